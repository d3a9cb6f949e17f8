/*
 * Builds storage paths under FileUtils.getRootPath and requests each directory the app uses, with
 * parents listed before their children.
 */
package com.talreto.state;

import com.talreto.utils.FileUtils;

public class AppStorage {

    public static String getLargeImgPath() {
        return FileUtils.getRootPath() + "/lme/image/largeImgPath";
    }

    public static void createDirs() {
        FileUtils.createDir("/lme");
        FileUtils.createDir("/lme/image");
        FileUtils.createDir("/lme/image/largeImgPath");
        FileUtils.createDir("/lme/image/smallImgPath");
        FileUtils.createDir("/lme/headIconThumb");
    }

}
