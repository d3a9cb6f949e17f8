// Stand-in for Tencent's ad SDK (GDT) banner sizes: the one size the app asks for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
