/*
 * Measures and empties the internal and external cache directories by walking each tree
 * recursively; a null or missing directory counts as zero bytes and nothing to delete.
 */
package com.lc.kaozhengtong.util;

import android.content.Context;

import java.io.File;

// 缓存
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        double kiloByte = size / 1024d;
        // Below 1 KB the result is 0K; otherwise it shows two decimals in the largest unit under
        // 1024, e.g. 1536 bytes gives 1.50KB and 5,242,880 gives 5.00MB. The default locale sets
        // the decimal separator.
        if (kiloByte < 1) {
            return "0K";
        }
        if (kiloByte < 1024) {
            return String.format("%.2fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format("%.2fMB", megaByte);
        }
        return String.format("%.2fGB", megaByte / 1024);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error, so the loop then adds nothing.
        for (int i = 0; files != null && i < files.length; i++) {
            size += getFolderSize(files[i]);
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                deleteDir(files[i]);
            }
            // A subdirectory is emptied first because delete fails on non-empty directories; the
            // top cache directory itself is kept, and a failed delete is ignored.
            files[i].delete();
        }
    }
}
