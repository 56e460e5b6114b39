/*
 * Unpacks a zip archive onto disk entry by entry, keeping the paths stored in the archive below
 * the target folder; any read or write error leaves as an IOException, and the files written up to
 * that point stay on disk.
 */
package com.nordavio.szypgf.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压缩
 */
public class ZipFileUtil {
    /**
     * Extracts every entry of zipFile into folderPath, creating the sub-folders it names.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Each entry's stored path, such as "deep/er/leaf.txt", is resolved under
                // folderPath.
                File target = new File(folderPath, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Archives need not hold entries for every folder, so for "deep/er/leaf.txt" the
                // folders deep and er are made here before the file is opened.
                target.getParentFile().mkdirs();
                // Both streams close at the end of each entry, before the next one is read.
                try (InputStream in = zf.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    FileHelper.copy(in, out);
                }
            }
        }
    }
}
