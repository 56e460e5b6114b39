/*
 * Packs a file or a whole folder tree into one zip file: ZipFolder opens the output and hands the
 * source to zipFile, which walks folders depth first and adds one entry per folder and per file.
 * The output stream is closed on return or on error.
 */
package com.nordavio.szypgf.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件或文件夹
 */
public class ZipYsUtils {
    /**
     * Writes a zip of srcPath to zipPath. A folder goes in whole, under its own name.
     */
    public static void ZipFolder(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // The root entry is named after the source itself, so zipping "docs" yields entries
            // like "docs/sub/inner.txt", and a single file is stored under its bare name.
            zipFile(src, src.getName(), out);
        }
    }

    private static void zipFile(File file, String name, ZipOutputStream out) throws IOException {
        if (file.isDirectory()) {
            // A folder gets its own entry ending in "/", which keeps empty folders in the archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            // listFiles gives null when the folder cannot be read; such a folder is kept as an
            // empty entry.
            if (files != null) {
                for (File child : files) {
                    zipFile(child, name + "/" + child.getName(), out);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (FileInputStream in = new FileInputStream(file)) {
            FileHelper.copy(in, out);
        }
        out.closeEntry();
    }
}
