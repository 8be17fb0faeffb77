package com.quadarix.pricetag.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.quadarix.pricetag.InitApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * The app's file store: folders images, videos, tags and tasks under the app's external files
 * directory.
 */
public class FileUtils {

    /**
     * Falls back to internal storage when getExternalFilesDir returns null. The folder is created
     * on every call, and mkdirs returning false for an existing folder is expected.
     */
    private static File getDir(String folder) {
        Context context = InitApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), folder);
        dir.mkdirs();
        return dir;
    }

    /**
     * Absolute path of a stored file, or null when it does not exist.
     */
    public static String getFilePath(String folder, String name) {
        // Also creates the folder if it is missing.
        File file = new File(getDir(folder), name);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /**
     * Extension with its dot, e.g. ".jpg"; empty when the name has none.
     */
    public static String getFileExt(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the name part is searched, so a dot in a folder name does not count. The last dot
        // wins: "a.tar.gz" gives ".gz", and ".nomedia" gives ".nomedia".
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * Copies an asset into images (type "image") or videos (type "video"); returns the new path.
     */
    public static String assets2Path(Context context, String assetName, String destName, String type) {
        // The folder is the type plus "s", so "video" gives videos. An existing file of that name
        // is overwritten, and any error returns null.
        File dest = new File(getDir(type + "s"), destName);
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, dest);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean copyImage(String srcPath, String destName) {
        return copyFile(srcPath, new File(getDir("images"), destName));
    }

    public static boolean copyVideo(String srcPath, String destName) {
        return copyFile(srcPath, new File(getDir("videos"), destName));
    }

    private static boolean copyFile(String srcPath, File dest) {
        try (InputStream in = new FileInputStream(srcPath)) {
            copy(in, dest);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Truncates any existing dest. Only the output is closed here; the caller owns in.
     */
    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Writes a tag picture as JPEG into tags.
     */
    public static void bitmap2TagFile(Bitmap bitmap, String fileName) {
        try (OutputStream out = new FileOutputStream(new File(getDir("tags"), fileName))) {
            // Quality 100 is the highest JPEG quality. The name is used as given, whatever its
            // extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a task file into tasks.
     */
    public static void json2File(String json, String fileName) {
        try (OutputStream out = new FileOutputStream(new File(getDir("tasks"), fileName))) {
            // Always UTF-8, whatever the device default. An existing file is replaced.
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lower-case hex MD5 of a file's content, or null when it cannot be read.
     */
    public static String getFileMD5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // The 16 digest bytes give 32 hex digits. Locale.ROOT keeps the lowering independent
            // of the device language.
            return ByteUtils.bytesToHexString(digest.digest()).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
