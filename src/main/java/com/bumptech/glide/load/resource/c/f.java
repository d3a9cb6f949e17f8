package com.bumptech.glide.load.resource.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.UUID;

class f {
    private final b a_3;
    private a g;
    private final Handler c;
    private final com.bumptech.glide.b.a b;
    private boolean e = false;
    private c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> f_3;
    private boolean d = false;
    private boolean h;

    f(b frameCallback, com.bumptech.glide.b.a gifDecoder, Handler handler2,
      c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> requestBuilder2) {
        Handler handler1 = handler2 == null
                ? new Handler(Looper.getMainLooper(), new c())
                : handler2;

        a_3 = frameCallback;
        b = gifDecoder;
        c = handler1;
        f_3 = requestBuilder2;
    }

    public f(Context context, b frameCallback,
             com.bumptech.glide.b.a gifDecoder, int width, int height) {

        this(frameCallback, gifDecoder, null,
                a(context, gifDecoder, width, height, g_2.a(context).a()));
    }

    public void a(com.bumptech.glide.load.f<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        f_3 = f_3.c(new com.bumptech.glide.load.f[]{transformation});
    }

    public void a() {
        if (d) {
            return;
        }

        d = true;
        h = false;
        e();
    }

    public void b() {
        d = false;
    }

    public void c() {
        b();
        if (g != null) {
            g_2.a(g);
            g = null;
        }
        h = true;
    }

    public Bitmap d() {
        return g != null ? g.a() : null;
    }


    private void e() {
        if (!d || e) {
            return;
        }

        e = true;
        b.a();
        long targetTime = SystemClock.uptimeMillis() + b.b();
        a next = new a(c, b.d(), targetTime);
        f_3.b(new d()).a(next);
    }

    void a(a delayTarget) {
        if (h) {
            c.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }

        a previous = g;
        g = delayTarget;
        a_3.b(delayTarget.b);

        if (previous != null) {
            c.obtainMessage(2, previous).sendToTarget();
        }
        e = false;
        e();
    }

    private static c_2<com.bumptech.glide.b.a, com.bumptech.glide.b.a, Bitmap, Bitmap> a(
            Context context,
            com.bumptech.glide.b.a gifDecoder,
            int width,
            int height,
            com.bumptech.glide.load.engine.a.c intBuilderBitmapPool) {
        h intBuilderFrameResourceDecoder =
                new h(intBuilderBitmapPool);

        g intBuilderagerJavaFileModelLoader = new g();

        a_2 options =
                com.bumptech.glide.load.resource.a_2.b();

        return g_2.b(context)
                .a(intBuilderagerJavaFileModelLoader, com.bumptech.glide.b.a.class)
                .a(gifDecoder)
                .a(Bitmap.class)
                .b(options)
                .b(intBuilderFrameResourceDecoder)
                .b(true)
                .b(DiskCacheStrategy.NONE)
                .b(width, height);
    }

    public interface b {
        void b(int index);
    }

    // Message 1: a frame target is ready to be shown; message 2: a target is to be cleared.
    private class c implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                a target = (a) msg.obj;
                a(target);
                return true;
            } else if (msg.what == 2) {
                g_2.a((a) msg.obj);
            }
            return false;
        }
    }

    static class a extends com.bumptech.glide.request.b.g<Bitmap> {
        private final Handler a;
        private final int b;
        private final long c;
        private Bitmap d;

        public a(Handler handler, int index, long targetTime) {
            a = handler;
            b = index;
            c = targetTime;
        }

        public Bitmap a() {
            return d;
        }

        @Override
        public void a(Bitmap resource,
                                            com.bumptech.glide.request.a.c<? super Bitmap> transition) {
            d = resource;
            Message msg = a.obtainMessage(1, this);
            a.sendMessageAtTime(msg, c);
        }
    }

    static class d implements b_2 {
        private final UUID a;

        public d() {
            this(UUID.randomUUID());
        }

        d(UUID id) {
            a = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof d) {
                d other = (d) o;
                return other.a.equals(a);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        @Override
        public void a(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
