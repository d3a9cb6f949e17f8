// Stand-in for Tencent's ad SDK (GDT) InterstitialAD: never serves an ad; loadAD tells the listener there is
// none, on the main thread, so show has nothing to show.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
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

    public void show() {
    }

    public void closePopupWindow() {
    }

    public void destroy() {
    }
}
