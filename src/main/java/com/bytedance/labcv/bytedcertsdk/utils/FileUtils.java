package com.bytedance.labcv.bytedcertsdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.io.FileInputStream;

/**
 * Files the SDK keeps in the app's files directory: engine models copied from the assets, the
 * recorded video and the voice resources.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Path of name inside the app's files directory. */
    public static String getFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    /**
     * Copies the asset at assetPath to the same relative path in the files directory unless it is
     * already there. Returns whether the file is in place.
     */
    public static boolean copyFileIfNeed(Context context, String assetPath) {
        File target = new File(getFilePath(context, assetPath));
        if (target.exists() && target.length() > 0) {
            return true;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            BLog.w("BytedCert", "copyFileIfNeed " + assetPath + ": " + e.getMessage());
            target.delete();
            return false;
        }
    }

    public static boolean deleteFileByPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Extracts every entry of the zip file into targetDir; entries leaving targetDir are refused. */
    public static void unzip(String zipPath, String targetDir) throws IOException {
        File dir = new File(targetDir);
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zip, os);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
