// Stand-in for Tencent's ad SDK (GDT) BannerView: an empty view that never serves an ad; loadAD tells the
// listener there is none, on the main thread.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {

    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * The refresh interval in seconds; nothing is ever loaded, so there is nothing to refresh.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * Nothing is loaded or refreshing, so there is nothing to release.
     */
    public void destroy() {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(0, "no ad: ads are not served in this build"));
            }
        });
    }
}
