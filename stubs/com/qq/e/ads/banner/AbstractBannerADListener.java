// Stand-in for Tencent's ad SDK (GDT) banner listener: the callbacks the app overrides.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

    public abstract void onNoAD(AdError error);

    public abstract void onADReceiv();

    public abstract void onADClicked();
}
