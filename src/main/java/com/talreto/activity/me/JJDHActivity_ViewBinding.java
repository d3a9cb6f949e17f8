/*
 * Binds the eight views of the JJDHActivity layout to its fields. Clicks on image_back go to
 * onImageBackClicked and clicks on btn_dh go to onViewClicked, through listeners that suppress
 * rapid repeat clicks. The binding is created when JJDHActivity.onCreate calls ButterKnife.bind,
 * before that activity touches any bound view. unbind nulls every field and removes both
 * listeners, and a second call throws.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

 public class JJDHActivity_ViewBinding<T extends JJDHActivity> implements Unbinder {
   protected T target;

   private View imageBackView;

   /**
    * Held only so unbind can clear this view's listener after the target's btnDh field has been
    * nulled.
    */
   private View btnDhView;

   @UiThread
   public JJDHActivity_ViewBinding(final T target, View source) {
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
     target.jjz = Utils.findRequiredViewAsType(source, R.id.jjz, "field 'jjz'", TextView.class);
     target.lmbDh = Utils.findRequiredViewAsType(source, R.id.lmb_dh, "field 'lmbDh'", TextView.class);
     target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
     target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
     // btn_dh is looked up untyped first so that the same View receives both the cast field and
     // the listener. A missing id, or a view that is not a Button, throws with the quoted
     // description.
     view = Utils.findRequiredView(source, R.id.btn_dh, "field 'btnDh' and method 'onViewClicked'");
     target.btnDh = Utils.castView(view, R.id.btn_dh, "field 'btnDh'", Button.class);
     btnDhView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onViewClicked();
       }
     });
     target.dhsl = Utils.findRequiredViewAsType(source, R.id.dhsl, "field 'dhsl'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
     T target = this.target;
     if (target == null) throw new IllegalStateException("Bindings already cleared.");

     target.imageBack = null;
     target.title = null;
     target.jjz = null;
     target.lmbDh = null;
     target.tip = null;
     target.etAccount = null;
     target.btnDh = null;
     target.dhsl = null;

     // Clearing the listeners stops the anonymous classes from keeping the activity reachable
     // through these views.
     imageBackView.setOnClickListener(null);
     imageBackView = null;
     btnDhView.setOnClickListener(null);
     btnDhView = null;

     this.target = null;
   }
 }
