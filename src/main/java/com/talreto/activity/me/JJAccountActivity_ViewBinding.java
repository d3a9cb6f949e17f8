/*
 * Binds the views of the JJAccountActivity layout to the activity's fields and wires two click
 * handlers: image_back to onImageBackClicked and dh to onDhViewClicked. The constructor is
 * annotated to run on the UI thread once the layout exists. unbind reverses every assignment and
 * detaches both listeners, and a second unbind throws.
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

 public class JJAccountActivity_ViewBinding<T extends JJAccountActivity> implements Unbinder {
   protected T target;

   /**
    * Kept only so unbind can detach this view's listener, because the target's own imageBack field
    * is nulled first.
    */
   private View imageBackView;

   private View dhView;

   @UiThread
   public JJAccountActivity_ViewBinding(final T target, View source) {
     this.target = target;

     View view;
     // findRequiredView throws with the quoted description when source has no image_back, so a
     // layout without that id fails at bind time rather than on first use.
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
     target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
     view = Utils.findRequiredView(source, R.id.dh, "field 'dh' and method 'onDhViewClicked'");
     target.dh = Utils.castView(view, R.id.dh, "field 'dh'", TextView.class);
     dhView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onDhViewClicked();
       }
     });
   }

   @Override
   @CallSuper
   public void unbind() {
     T target = this.target;
     // target is set to null at the end of the first unbind, so a second call always lands here.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");

     target.imageBack = null;
     target.title = null;
     target.zrsyCount = null;
     target.llTmsy = null;
     target.list = null;
     target.dh = null;

     // Removing the listeners drops the anonymous classes' hold on the target, so these views no
     // longer keep the activity reachable.
     imageBackView.setOnClickListener(null);
     imageBackView = null;
     dhView.setOnClickListener(null);
     dhView = null;

     this.target = null;
   }
 }
