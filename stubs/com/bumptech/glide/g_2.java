// Compile stand-in for an obfuscated Glide name used by com/bumptech/glide/load/resource/c/f.java (no Glide release has it):
// the entry point f.java reaches the bitmap pool, the request builder and target clearing through.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.a.c;
import com.bumptech.glide.load.resource.c.g;

public class g_2 {

    public static g_2 a(Context context) {
        return new g_2();
    }

    public static g_2 b(Context context) {
        return new g_2();
    }

    public static void a(com.bumptech.glide.request.b.g<?> target) {
    }

    public c a() {
        return new c();
    }

    public <T> c_2<T, T, Bitmap, Bitmap> a(g modelLoader, Class<T> dataClass) {
        return new c_2<>();
    }
}
