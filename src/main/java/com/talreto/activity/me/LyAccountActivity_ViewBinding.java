/*
 * Binds the five views of the LyAccountActivity layout to its fields and sends clicks on
 * image_back to onImageBackClicked, through a listener that suppresses rapid repeat clicks. The
 * binding is created when LyAccountActivity.onCreate calls ButterKnife.bind. unbind nulls the
 * fields and the listener, and calling it twice throws.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

 public class LyAccountActivity_ViewBinding<T extends LyAccountActivity> implements Unbinder {
   protected T target;

   private View imageBackView;

   @UiThread
   public LyAccountActivity_ViewBinding(final T target, View source) {
     this.target = target;

     View view;
     view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
     target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
     imageBackView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onImageBackClicked();
       }
     });
     target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
     target.zrsyCount = Utils.findRequiredViewAsType(source, R.id.zrsy_count, "field 'zrsyCount'", TextView.class);
     target.llTmsy = Utils.findRequiredViewAsType(source, R.id.ll_tmsy, "field 'llTmsy'", RelativeLayout.class);
     // list must be a ListView, because onCreate sets the HistoryAdapter on it right after
     // binding.
     target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
     T target = this.target;
     if (target == null) throw new IllegalStateException("Bindings already cleared.");

     target.imageBack = null;
     target.title = null;
     target.zrsyCount = null;
     target.llTmsy = null;
     target.list = null;

     // Only image_back has a listener, so it is the one view kept here for unbind to clear.
     imageBackView.setOnClickListener(null);
     imageBackView = null;

     this.target = null;
   }
 }
