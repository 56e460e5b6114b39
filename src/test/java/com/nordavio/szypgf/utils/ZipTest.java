/*
 * Round-trips a folder through ZipYsUtils.ZipFolder and ZipFileUtil.upZipFile and checks that the
 * same tree comes back, nested under a folder named after the source. TemporaryFolder gives each
 * run fresh directories and deletes them afterwards.
 */
package com.nordavio.szypgf.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class ZipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compressedFolderExtractsBackToTheSameTree() throws Exception {
        File src = tmp.newFolder("photos");
        new File(src, "trip/day1").mkdirs();
        new File(src, "empty").mkdirs();
        byte[] big = new byte[50_000];
        for (int i = 0; i < big.length; i++) {
            // i * 31 cut to a byte makes a varying pattern, so a misplaced, dropped or truncated
            // chunk changes the bytes and fails the exact comparison.
            big[i] = (byte) (i * 31);
        }
        Files.write(new File(src, "trip/day1/a.bin").toPath(), big);
        Files.write(new File(src, "b.txt").toPath(), "b".getBytes("UTF-8"));
        // The archive file ends in .rar, but upZipFile reads that same file back, so the extension
        // plays no part in the format.
        File rar = new File(tmp.getRoot(), "photos.rar");

        ZipYsUtils.ZipFolder(src.getPath(), rar.getPath());
        File out = tmp.newFolder("out");
        ZipFileUtil.upZipFile(rar, out.getPath());

        // Paths begin with photos/, so the archive keeps the source folder's own name as its top
        // entry.
        assertArrayEquals(big, Files.readAllBytes(new File(out, "photos/trip/day1/a.bin").toPath()));
        assertEquals("b", new String(Files.readAllBytes(new File(out, "photos/b.txt").toPath()), "UTF-8"));
        // The empty folder must come back too, which takes a directory entry of its own in the
        // archive, since it has no files to imply it.
        assertTrue(new File(out, "photos/empty").isDirectory());
    }
}
