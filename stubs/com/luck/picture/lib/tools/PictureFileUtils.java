package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for PictureSelector's PictureFileUtils (not served): removes the compressed copies the
 * picker left in the cache dir.
 */
public class PictureFileUtils {

    /** The folder in the cache dir that holds the compressed copies. */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_compress");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
