/*
 * Empties the internal and external cache directories depth first, keeping the directories
 * themselves.
 */
package com.zq.civil_servant.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    /**
     * 清除内部和外部缓存目录下的内容
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Children go before their parent because File.delete fails on a non-empty directory; a null
     * dir or a plain file ends the recursion.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
