// Stand-in for Tencent's ad SDK (GDT) interstitial listener: the callbacks the app overrides.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onNoAD(AdError error);

    public abstract void onADReceive();
}
