/*
 * Plays GIF frames one after another: each step advances the GifDecoder, asks Glide for that
 * frame's Bitmap, and holds the result back until the frame's delay has passed. Control runs from
 * start to loadNextFrame, then to a Glide request into a DelayTarget, whose onResourceReady posts
 * message 1 at its target time. FrameLoaderCallback then hands it to onFrameReady, which makes it
 * current, tells the FrameCallback, posts message 2 to release the frame it replaced, and starts
 * the next load. The isRunning, isLoadPending and isCleared flags decide whether a new load starts
 * and whether an arriving frame is shown or released at once.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.util.UUID;

class FrameLoader {
    private final FrameCallback callback;
    /**
     * Target whose Bitmap is on screen; it stays referenced until the next frame replaces it or
     * clear runs, so its bitmap is not released while shown.
     */
    private DelayTarget current;
    private final Handler handler;
    private final GifDecoder gifDecoder;
    /**
     * True from the start of a request until its frame reaches onFrameReady, so only one frame
     * load is in flight. Example: stop then start during a load leaves this true, loadNextFrame
     * returns early, and the pending frame's onFrameReady starts the next load.
     */
    private boolean isLoadPending = false;
    private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;
    private boolean isRunning = false;
    /**
     * Set by clear and reset by start; while set, frames that still arrive are released instead of
     * shown.
     */
    private boolean isCleared;

    FrameLoader(FrameCallback frameCallback, GifDecoder gifDecoder, Handler handler,
      GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder) {
        // Without a supplied handler, messages 1 and 2 run on the main thread through
        // FrameLoaderCallback; a supplied handler is used as given.
        Handler frameHandler = handler == null
                ? new Handler(Looper.getMainLooper(), new FrameLoaderCallback())
                : handler;

        callback = frameCallback;
        this.gifDecoder = gifDecoder;
        this.handler = frameHandler;
        this.requestBuilder = requestBuilder;
    }

    public FrameLoader(Context context, FrameCallback frameCallback,
             GifDecoder gifDecoder, int width, int height) {

        // Frame requests are sized to width x height and decode into the application's BitmapPool.
        this(frameCallback, gifDecoder, null,
                getRequestBuilder(context, gifDecoder, width, height, Glide.get(context).getBitmapPool()));
    }

    public void setFrameTransformation(Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // transform returns a builder that is kept, so the transformation applies to every frame
        // request made after this call.
        requestBuilder = requestBuilder.transform(transformation);
    }

    public void start() {
        // A second start while running does nothing, and start never rewinds the decoder.
        if (isRunning) {
            return;
        }

        isRunning = true;
        isCleared = false;
        loadNextFrame();
    }

    public void stop() {
        // Only the flag changes: a frame already loading is still shown by onFrameReady, whose
        // loadNextFrame call then returns, so playback halts after that frame.
        isRunning = false;
    }

    public void clear() {
        stop();
        if (current != null) {
            // Releases the displayed frame's request and bitmap; isCleared is set afterwards so
            // any frame still loading is released when it arrives.
            Glide.clear(current);
            current = null;
        }
        isCleared = true;
    }

    public Bitmap getCurrentFrame() {
        // Null before the first frame is shown and after clear.
        return current != null ? current.getResource() : null;
    }


    private void loadNextFrame() {
        if (!isRunning || isLoadPending) {
            return;
        }

        isLoadPending = true;
        // Advancing first means the index and delay read next describe the frame about to be
        // requested.
        gifDecoder.advance();
        // The delay is counted from when the request starts, so decoding time falls inside it.
        // Example: a 100 ms delay and a 30 ms decode show the frame 70 ms after it is ready; if
        // decoding takes longer than the delay, the message is handled as soon as possible.
        long targetTime = SystemClock.uptimeMillis() + gifDecoder.getNextDelay();
        DelayTarget next = new DelayTarget(handler, gifDecoder.getCurrentFrameIndex(), targetTime);
        // Each request shares the same GifDecoder model, so a fresh random signature makes every
        // request distinct and keeps Glide from handing back an earlier frame's result.
        requestBuilder.signature(new FrameSignature()).into(next);
    }

    void onFrameReady(DelayTarget delayTarget) {
        if (isCleared) {
            // A frame arriving after clear is released without being shown.
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }

        DelayTarget previous = current;
        current = delayTarget;
        // The callback runs after current is updated, so getCurrentFrame already returns this
        // frame's bitmap.
        callback.onFrameReady(delayTarget.index);

        if (previous != null) {
            // The previous frame is released only after the new one has replaced it; the release
            // is posted and happens on a later pass of the handler.
            handler.obtainMessage(2, previous).sendToTarget();
        }
        isLoadPending = false;
        // The next load begins only once this frame is shown, which keeps frames in order.
        loadNextFrame();
    }

    private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> getRequestBuilder(
            Context context,
            GifDecoder gifDecoder,
            int width,
            int height,
            BitmapPool bitmapPool) {
        GifFrameResourceDecoder frameResourceDecoder =
                new GifFrameResourceDecoder(bitmapPool);

        GifFrameModelLoader frameModelLoader = new GifFrameModelLoader();

        Encoder<GifDecoder> sourceEncoder =
                NullEncoder.get();

        // Each frame is produced from the decoder by GifFrameModelLoader and
        // GifFrameResourceDecoder. Memory and disk caching are off because every request has its
        // own one-off signature. NullEncoder is set as the source encoder.
        return Glide.with(context)
                .using(frameModelLoader, GifDecoder.class)
                .load(gifDecoder)
                .as(Bitmap.class)
                .sourceEncoder(sourceEncoder)
                .decoder(frameResourceDecoder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height);
    }

    /**
     * Receives the index of the frame that has just become current.
     */
    public interface FrameCallback {
        void onFrameReady(int index);
    }

    // Message 1: a frame target is ready to be shown; message 2: a target is to be cleared.
    private class FrameLoaderCallback implements Handler.Callback {
        /**
         * Message 1 shows a frame and returns true; message 2 releases a target and then falls
         * through to return false.
         */
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            } else if (msg.what == 2) {
                Glide.clear((DelayTarget) msg.obj);
            }
            return false;
        }
    }

    /**
     * Keeps one frame's bitmap and index. Its onResourceReady does not report the frame at once
     * but schedules it for targetTime.
     */
    static class DelayTarget extends SimpleTarget<Bitmap> {
        private final Handler handler;
        private final int index;
        private final long targetTime;
        private Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onResourceReady(Bitmap resource,
                                            GlideAnimation<? super Bitmap> glideAnimation) {
            this.resource = resource;
            Message msg = handler.obtainMessage(1, this);
            // sendMessageAtTime reads its time on the uptimeMillis clock, the same clock
            // targetTime was computed from.
            handler.sendMessageAtTime(msg, targetTime);
        }
    }

    /**
     * Equality and hash come from the UUID alone, so two signatures match only when built from the
     * same UUID; the package-private constructor lets a chosen UUID be passed in.
     */
    static class FrameSignature implements Key {
        private final UUID uuid;

        public FrameSignature() {
            this(UUID.randomUUID());
        }

        FrameSignature(UUID id) {
            uuid = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof FrameSignature) {
                FrameSignature other = (FrameSignature) o;
                return other.uuid.equals(uuid);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Throws whenever it is called; the request builder above runs with
            // DiskCacheStrategy.NONE.
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
