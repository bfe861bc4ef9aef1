/*
 * Measures and clears the app's cache folders, the update download folder and the CommonPrefs
 * preferences. getCacheSize adds up three folder trees through the recursive sizeOf. The clear
 * methods walk the same trees with deleteContents, which empties a folder but keeps the folder
 * itself. clearImages only touches the image_cache subfolder, which clearTempFiles also covers.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calretro.gs.kdyg.widget.UpdateTipDialog;

import java.io.File;
import java.util.Locale;

/**
 * The More screen's cache: its size and its clearing. The cache is the app's cache folders (the
 * image pipeline's disk cache "image_cache" and the web view's cache among them) and the update
 * packages in UpdateTipDialog.downloadDir.
 */
public final class CacheManager {
    private final Context context;
    private final TimeFormatter timeFormatter;

    public CacheManager(Context context, TimeFormatter timeFormatter) {
        this.context = context;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Human-readable, e.g. "0KB", "512KB", "12.3MB".
     */
    public final String getCacheSize() {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())
                + sizeOf(new File(UpdateTipDialog.downloadDir));
        // Below 1 MiB the size is shown in whole kilobytes by integer division, so 1023 bytes
        // shows "0KB" and 524288 shows "512KB". Above that it uses one decimal, e.g. 5000000 bytes
        // is 4.77 MiB, shown as "4.8MB".
        if (size < 1024 * 1024) {
            return size / 1024 + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * Removes the stored "CommonPrefs" values except the data versions and the online flag, which
     * decide what the next requests fetch and whether the game tab shows.
     */
    public final void clearPreferences() {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            // Any key that contains _version anywhere is kept, not only keys that end with it.
            if (!key.contains("_version") && !key.equals("isOnline")) {
                editor.remove(key);
            }
        }
        // commit writes synchronously, so the keys are gone when this returns.
        editor.commit();
    }

    /**
     * The image pipeline's disk cache files.
     */
    public final void clearImages() {
        deleteContents(new File(context.getCacheDir(), "image_cache"));
    }

    /**
     * Everything else in the cache folders, and the downloaded update packages.
     */
    public final void clearTempFiles() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        deleteContents(new File(UpdateTipDialog.downloadDir));
    }

    private static long sizeOf(File file) {
        // The null check covers getExternalCacheDir, which returns null when external storage is
        // unavailable.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or an unreadable path, and such a folder then
        // counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before delete because File.delete fails on a non-empty
                // folder. A failed delete is ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
