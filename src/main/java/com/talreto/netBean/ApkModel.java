/*
 * Serializable record of an APK's icon URL, name and download URL.
 */
package com.talreto.netBean;

import java.io.Serializable;
import java.util.Random;

public class ApkModel implements Serializable {
    private static final long serialVersionUID = 2072893447591548402L;
    /** apk icon*/
    public String iconUrl;
    public String name;
    /** 下载地址 */
    public String url;

    /**
     * Each instance draws a priority from 0 to 99.
     */
    public int priority = new Random().nextInt(100);

}
