package com.talreto.activity.common.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.talreto.widget.PictureSelectorPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures through the system gallery and camera. The screen offers the choice in a
 * PictureSelectorPopup, passes its activity results to handleResult, and gets the picked files'
 * paths back through its ImagePickListener.
 */
public class ImagePicker {
    /**
     * The most pictures one selection can hold.
     */
    public static final int MAX_IMAGES = 9;

    private static final int REQUEST_CAMERA = 9006;

    /**
     * Request code and room left of the last gallery pick, so handleResult knows which result is
     * the gallery's.
     */
    private static int pickRequestCode;
    private static int pickLimit = MAX_IMAGES;

    /**
     * Shows the take photo / pick picture / cancel popup. Taking a photo goes through the
     * listener's openCamera; picking opens the gallery, whose result comes back under
     * requestCode. picked is how many pictures the screen already holds, so at most
     * MAX_IMAGES - picked are kept from the gallery.
     */
    public static void showPicker(final Activity activity, final ImagePickListener listener, int picked, final int requestCode) {
        pickRequestCode = requestCode;
        pickLimit = MAX_IMAGES - picked;
        final PictureSelectorPopup popup = new PictureSelectorPopup(activity);
        popup.setListener(new PictureSelectorPopup.PictureOptionListener() {
            @Override
            public void onOptionSelected(View view, int optionType) {
                popup.hide();
                switch (optionType) {
                    case 0:
                        listener.openCamera();
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickLimit > 1);
                        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
                        break;
                }
            }
        });
        popup.show(activity);
    }

    /**
     * Starts the system camera. The file the photo will be saved to is handed to the listener
     * first, which keeps it until the result arrives.
     */
    public static void openCamera(Activity activity, ImagePickListener listener) {
        File photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        listener.setSelectedImagePath(photo.getAbsolutePath());
        // Without an output uri the camera returns the photo itself in the "data" extra, which
        // needs neither a storage permission nor a shared file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Call from onActivityResult with every result. A camera photo is saved to the listener's
     * kept path and reported through onPhotoTaken; gallery pictures are copied to
     * files and reported together through onImagesSelected. Other results are ignored.
     */
    public static void handleResult(Context context, int requestCode, int resultCode, Intent data, ImagePickListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
            String path = listener.getSelectedImagePath();
            if (bitmap == null || path == null) {
                return;
            }
            try {
                OutputStream out = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException e) {
                return;
            }
            listener.onPhotoTaken(path);
        } else if (requestCode == pickRequestCode) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                if (paths.size() >= pickLimit) {
                    break;
                }
                String path = copyToFile(context, uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
            listener.onImagesSelected(paths);
        }
    }

    /**
     * Gallery pictures come as content uris; the upload needs a file, so each is copied into the
     * cache directory. Returns null when the picture cannot be read.
     */
    private static String copyToFile(Context context, Uri uri, int index) {
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public interface ImagePickListener {
        /**
         * Keeps the path the camera photo will be saved to.
         */
        void setSelectedImagePath(String path);

        /**
         * Returns the path kept by setSelectedImagePath.
         */
        String getSelectedImagePath();

        /**
         * One picture, taken with the camera.
         */
        void onPhotoTaken(String path);

        /**
         * Asked when the camera option is chosen; the screen calls ImagePicker.openCamera.
         */
        void openCamera();

        /**
         * The pictures picked from the gallery.
         */
        void onImagesSelected(List<String> paths);
    }
}
