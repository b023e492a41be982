/*
 * Static helpers used across the app: MD5 hashing, an install id kept through Storage, reading,
 * writing, copying and unzipping files, and screen and system-bar queries. The file helpers share
 * one buffered copy loop, and saveTextFile, copyFile and unzip create missing parent folders
 * before writing.
 */
package com.bramelia.android.common.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utils {

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public static String md5Hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
            // puts back leading zeros it drops, so the result always has 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Wraps the checked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** The folder of the app's own storage that holds covers, lists and books. */
    public static File getAppDirectory(Context context) {
        // getDir creates the folder if it is missing, so callers can write into it at once.
        return context.getDir("library", Context.MODE_PRIVATE);
    }

    /** A stable id of this install, made once and kept. */
    public static String generateSecrete(Context context) {
        // Kept in the shared store, so it is the same for every account and is made again only
        // after that store is cleared.
        String secrete = Storage.restoreString(context, "DEVICE_SECRETE", null);
        if (secrete == null) {
            secrete = UUID.randomUUID().toString();
            Storage.storeString(context, secrete, "DEVICE_SECRETE", null);
        }
        return secrete;
    }

    /** The whole file as text, or "" when it can't be read. */
    public static String loadTextFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An empty result cannot tell a missing file from an empty one.
            return "";
        }
    }

    public static void saveTextFile(String text, File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failure is only logged; the caller is not told that the file was not written.
            e.printStackTrace();
        }
    }

    /** A null source (an EPUB that names no cover) leaves the destination empty, as a side-loaded PDF's cover is. */
    public static void copyFile(File source, File destination) throws IOException {
        destination.getParentFile().mkdirs();
        // Both streams are closed even when the copy throws.
        try (InputStream in = source == null ? new ByteArrayInputStream(new byte[0]) : new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
    }

    /** Copies what a content:// address (a file manager's) holds into the cache under its display name. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        // Used when the provider returns no row for the display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                name = cursor.getString(0);
        }
        // A later copy with the same display name overwrites this file.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        return file;
    }

    /** Unzips the archive into the folder, which it returns. */
    public static File unzip(String zipFile, String folder) throws IOException {
        File target = new File(folder);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            // Entries come in archive order; a file whose folder entry comes later or not at all
            // still gets its parents from the mkdirs below.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Reading the zip stream ends at the end of the current entry, so copy
                        // stops there and the loop moves to the next one.
                        copy(zip, os);
                    }
                }
            }
        }
        return target;
    }

    public static boolean deleteDirectory(File path) {
        // listFiles gives null for a plain file, so the recursion stops there and only delete
        // runs.
        File[] children = path.listFiles();
        if (children != null)
            for (File child : children)
                deleteDirectory(child);
        // Returns whether the top path itself went; a child that could not be deleted leaves its
        // folder non-empty, so this also fails.
        return path.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Writes only the n bytes read, since the last read usually fills the buffer only in part.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
    }

    public static int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height over width of the screen. */
    public static float getAspectRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A 1080 by 2340 portrait screen gives about 2.17; the same screen in landscape gives
        // about 0.46.
        return (float) metrics.heightPixels / metrics.widthPixels;
    }

    public static boolean hasNavBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // When the platform has no such resource, a device without a hardware menu key is taken to
        // have on-screen bars.
        return id > 0 ? context.getResources().getBoolean(id) : !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void hideSystemUI(View decorView) {
        // With immersive sticky, a swipe shows the bars for a moment and they then hide again by
        // themselves.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
