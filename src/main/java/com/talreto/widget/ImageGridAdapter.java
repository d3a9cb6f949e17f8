/*
 * Only the add cell is wired to the listener; picture cells just load their image through
 * ImageLoader. The images list is held by reference, so its owner changes that list and then has
 * the ImageLayout rebuild its cells.
 */
package com.talreto.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talreto.R;
import com.talreto.activity.common.image.ImagePicker;
import com.talreto.utils.ImageLoader;

import java.util.List;

/**
 * Cells of an ImageLayout: one per picture path or url. An editable grid ends with an add cell
 * while it holds fewer than ImagePicker.MAX_IMAGES pictures.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final boolean editable;
    private final List<String> images;
    private final OnAddImageListener listener;

    public ImageGridAdapter(Context context, boolean editable, List<String> images, OnAddImageListener listener) {
        this.context = context;
        this.editable = editable;
        this.images = images;
        this.listener = listener;
    }

    private boolean showsAddCell() {
        // At the limit the add cell disappears: 8 pictures give 9 cells, and 9 pictures give 9
        // cells with no add cell.
        return editable && images.size() < ImagePicker.MAX_IMAGES;
    }

    @Override
    public int getCount() {
        return images.size() + (showsAddCell() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so null is returned there.
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.grid_image);
        if (position < images.size()) {
            ImageLoader.load(image, images.get(position));
            // A reused view may have been the add cell; clearing the listener alone is not enough,
            // because setOnClickListener marks the view clickable even for null, hence
            // setClickable(false).
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        } else {
            image.setImageResource(android.R.drawable.ic_input_add);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves the add cell inert.
                    if (listener != null) {
                        listener.onAddImage();
                    }
                }
            });
        }
        return convertView;
    }

    public interface OnAddImageListener {
        void onAddImage();
    }
}
