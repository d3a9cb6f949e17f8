/*
 * Shows a bottom popup with three choices: take a photo, pick a picture, or cancel. The
 * constructor inflates the layout and routes all three buttons to onClick, which maps them to
 * option codes 0, 1 and 2 on PictureOptionListener. show wraps the content in a new PopupWindow at
 * the bottom of the activity's decor view, and hide dismisses it. Selecting an option does not
 * hide the popup, so the listener or caller must call hide.
 */
package com.talreto.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.talreto.R;

/**
 * 图片选择器界面
 */
public class PictureSelectorPopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    /**
     * Set by show and cleared by hide. hide does nothing while it is null.
     */
    private PopupWindow popupWindow;
    private Button takePhotoButton;
    private Button pickPictureButton;
    private Button cancelButton;

    private PictureOptionListener listener;

    public PictureSelectorPopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.layout_picture_selector, null);
        takePhotoButton = (Button) contentView.findViewById(R.id.picture_selector_take_photo_btn);
        pickPictureButton = (Button) contentView.findViewById(R.id.picture_selector_pick_picture_btn);
        cancelButton = (Button) contentView.findViewById(R.id.picture_selector_cancel_btn);

        takePhotoButton.setOnClickListener(this);
        pickPictureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void show(Activity activity) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Unlike PayPasswordPopup, this window stays non-focusable. update() applies the settings
        // made after showAtLocation.
        popupWindow.setFocusable(false);
        popupWindow.update();
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three buttons fall through with no callback. With no listener set,
        // every click is ignored.
        switch (v.getId()) {
            case R.id.picture_selector_take_photo_btn:
                //拍摄一张照片
                if (listener != null) {
                    listener.onOptionSelected(v, 0);
                }
                break;
            case R.id.picture_selector_pick_picture_btn:
                //选择图片
                if (listener != null) {
                    listener.onOptionSelected(v, 1);
                }
                break;
            case R.id.picture_selector_cancel_btn:
                //取消选择
                if (listener != null) {
                    listener.onOptionSelected(v, 2);
                }
                break;
        }
    }


    public interface PictureOptionListener {
        void onOptionSelected(View view, int optionType);
    }

    public void setListener(PictureOptionListener listener) {
        this.listener = listener;
    }
}
