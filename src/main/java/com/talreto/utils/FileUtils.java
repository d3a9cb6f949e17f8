/*
 * Helpers for files: one makes a directory under external storage, and two read and write whole
 * app-private files as UTF-8 text, turning failures into a null result or a log line.
 */
package com.talreto.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates the directory at the given path below getRootPath.
     */
    public static void createDir(String path) {
        // The path is appended with no separator, so it should start with a slash; mkdirs also
        // makes missing parent directories, and its result is ignored.
        new File(getRootPath() + path).mkdirs();
    }

    /**
     * Reads the app-private file with the given name; null if it does not exist.
     */
    public static String readString(Context context, String name) {
        try {
            FileInputStream in = context.openFileInput(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Decoding once, after all bytes are gathered, keeps intact any multi-byte
                // character that spans two 4096-byte reads.
                return out.toString("utf-8");
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // A file never written reads as null without a log line; other read failures are
            // logged and also give null.
            return null;
        } catch (IOException e) {
            LogUtils.log("read " + name + " failed: " + e);
            return null;
        }
    }

    /**
     * Replaces the app-private file with the given name by the given text.
     */
    public static void writeString(Context context, String name, String text) {
        try {
            // MODE_PRIVATE replaces any old content; a failed write is only logged and not
            // reported to the caller.
            FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
            try {
                out.write(text.getBytes("utf-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.log("write " + name + " failed: " + e);
        }
    }
}
