/*
 * Checks FileHelper's size text and folder listing, and the transfer-size text of
 * RateOfProgressManager. Test files are made by sized, which only sets the length through
 * RandomAccessFile.setLength and writes no data, so even a one-gibibyte file is cheap to make.
 */
package com.nordavio.szypgf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordavio.szypgf.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

public class FileHelperTest extends AppTestBase {

    private File sized(String name, long length) throws Exception {
        File file = new File(root, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file;
    }

    @Test
    public void fileSizeTextAtEachUnitBoundary() throws Exception {
        // Each pair sits on either side of a unit step. 1048575 bytes is 1023.999 KB yet reads
        // 1023KB, so the size is cut to a whole number, not rounded up to the next unit.
        long[] lengths = {0, 1023, 1024, 1048575, 1048576, 1073741823L, 1073741824L};
        String[] texts = {"0B", "1023B", "1KB", "1023KB", "1MB", "1023MB", "1GB"};
        for (int i = 0; i < lengths.length; i++) {
            String size = FileHelper.getFileSize(sized("f" + i, lengths[i]));
            // Only the prefix is compared because the text goes on with the modification time,
            // which differs on every run.
            assertTrue(size, size.startsWith(texts[i] + " - 修改 "));
        }
    }

    @Test
    public void transferSizeTextAtEachUnitBoundary() {
        RateOfProgressManager manager = new RateOfProgressManager(null, app, "", "", "");
        assertEquals("0.00 KB", manager.getConversionFlows(null));
        // The text "null" gives zero just as a null reference does.
        assertEquals("0.00 KB", manager.getConversionFlows("null"));
        // 1536 / 1024 = 1.5, shown with two decimals.
        assertEquals("1.50 KB", manager.getConversionFlows("1536"));
        // 1048565 / 1024 = 1023.989, which rounds to 1023.99 and stays in KB.
        assertEquals("1023.99 KB", manager.getConversionFlows("1048565"));
        // One byte short of 1 MB still reads 1.00 MB, since 1048575 / 1048576 = 0.99999 rounds up
        // at two places; getFileSize shows the same length as 1023KB.
        assertEquals("1.00 MB", manager.getConversionFlows("1048575"));
        assertEquals("1.00 GB", manager.getConversionFlows("1073741824"));
        // 1099511627776 is 1024 to the fourth power, beyond int range, so the text has to be
        // parsed into a type wider than int.
        assertEquals("1.00 TB", manager.getConversionFlows("1099511627776"));
    }

    @Test
    public void oneLetterNameGetsItsExtensionAndAHiddenFileNone() throws Exception {
        sized("a.jpg", 1);
        // .txt has a leading dot and nothing before it, so it must get no extension, while the
        // one-letter a.jpg still gets jpg.
        sized(".txt", 1);
        List<DirectoryListData> rows = FileHelper.getFolder(app, root.getPath());
        // The first row is the parent-folder entry, ahead of the files.
        assertEquals("上一级", rows.get(0).getFileName());
        for (DirectoryListData row : rows.subList(1, rows.size())) {
            if (row.getFileName().equals("a.jpg")) {
                assertEquals("jpg", row.getFileExtension());
            } else {
                assertNull(row.getFileExtension());
            }
        }
        // Two files plus the parent entry gives 3, so the hidden file is listed, not left out.
        assertEquals(3, rows.size());
    }
}
