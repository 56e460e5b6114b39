/*
 * Tests the archives tab: it browses with a path of its own apart from the files tab, sorts and
 * pastes like it, asks for file access through its own explanation dialog, and extracts archives
 * through the row menu, including the cases of a file that is not an archive, a broken archive and
 * a failed paste.
 */
package com.nordavio.szypgf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Dialog;

import com.nordavio.szypgf.R;
import com.nordavio.szypgf.utils.StaticsVariable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DashboardFragmentTest extends FileListTestBase {

    /**
     * Opens MainActivity, which starts on the files tab, then switches to the archives tab.
     */
    private void openArchives() {
        open();
        showArchivesTab();
    }

    private void showArchivesTab() {
        activity.findViewById(R.id.record_tab).performClick();
        idle();
    }

    @Test
    public void browsesSortsAndPastesInItsOwnFolder() throws Exception {
        consent();
        write(new File(root, "b.txt"), "bb");
        write(new File(root, "a.txt"), "aa");
        write(new File(root, "arc/inner.txt"), "x");
        write(new File(root, "docs/other.txt"), "y");
        open();
        // Going into docs on the files tab first shows that the archives tab does not follow it
        // and still starts at the root.
        tap("docs");
        showArchivesTab();
        assertEquals(root.getPath(), path());
        activity.findViewById(R.id.mc).performClick();
        // The name sort puts names in descending order with folders mixed among files, here docs,
        // b.txt, arc, a.txt, and keeps the up row first even at the root.
        assertEquals(List.of("上一级", "docs", "b.txt", "arc", "a.txt"), names());

        tap("arc");
        assertEquals(root.getPath() + "/arc", path());
        // Moving inside the archives tab leaves the files tab's StaticsVariable.nowFilePath at
        // docs.
        assertEquals(root.getPath() + "/docs", StaticsVariable.nowFilePath);
        tap("上一级");
        assertEquals(root.getPath(), path());

        // Copy a.txt from the root, then paste it into arc; the copy is named with the 复制- prefix.
        menu("a.txt", R.id.fz);
        tap("arc");
        activity.findViewById(R.id.copy).performClick();
        File pasted = new File(root, "arc/复制-a.txt");
        // The paste finishes on a worker thread, so the test waits first for the file and then for
        // the refreshed list.
        waitFor(pasted::exists);
        waitFor(() -> names().contains("复制-a.txt"));
        assertEquals("aa", read(pasted));
    }

    @Test
    public void withoutAccessItsOwnDialogExplainsThenAsksThenLists() throws Exception {
        consent();
        write(new File(root, "a.txt"), "hello");
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        open();
        // The files tab shows its own explanation dialog at start; declining it there leaves only
        // the archives tab's request to answer.
        for (Dialog filesTab : ShadowDialog.getShownDialogs()) {
            filesTab.findViewById(R.id.jj).performClick();
        }
        showArchivesTab();
        // The archives list stays empty until access is granted.
        assertEquals(0, list().getChildCount());
        agreeInExplanation(true);
        assertTrue(names().contains("a.txt"));
        assertEquals(root.getPath(), path());
    }

    @Test
    public void extractsAZipWithSubFoldersIntoAFolderNamedAfterIt() throws Exception {
        consent();
        // The zip holds a file at the top, a folder entry with no files, and a file two folders
        // deep with no entries for those folders; putNextEntry closes the previous entry itself.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "pack.zip")))) {
            zip.putNextEntry(new ZipEntry("top.txt"));
            zip.write("top".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("empty/"));
            zip.putNextEntry(new ZipEntry("deep/er/leaf.txt"));
            zip.write("leaf".getBytes("UTF-8"));
            zip.closeEntry();
        }
        openArchives();
        menu("pack.zip", R.id.yasuo);
        // Extraction runs off the main thread and ends with a completion toast and the loading
        // dialog closed.
        waitFor(() -> "操作完成".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Files land in a folder named after the archive without its extension, pack, beside the
        // archive.
        assertEquals("top", read(new File(root, "pack/top.txt")));
        assertEquals("leaf", read(new File(root, "pack/deep/er/leaf.txt")));
        assertTrue(new File(root, "pack/empty").isDirectory());
        assertTrue(names().contains("pack"));
    }

    @Test
    public void refusesToExtractAnotherFile() throws Exception {
        consent();
        write(new File(root, "notes.txt"), "plain");
        openArchives();
        menu("notes.txt", R.id.yasuo);
        // A file that is not an archive gets a toast at once, and no folder or dialog is made.
        assertEquals("当前文件不是压缩文件", lastToast());
        assertFalse(new File(root, "notes").exists());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aBrokenArchiveIsReported() throws Exception {
        consent();
        // With a .rar name the file gets past the archive check, and its plain text contents then
        // end in the failure toast.
        write(new File(root, "broken.rar"), "not an archive");
        openArchives();
        menu("broken.rar", R.id.yasuo);
        waitFor(() -> "解压失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPasteThatFailsIsReported() throws Exception {
        consent();
        write(new File(root, "docs/inner.txt"), "x");
        openArchives();
        // Marking the folder docs for copying makes the paste fail, as on the files tab.
        menu("docs", R.id.fz);
        pasteFailsAndClosesItsDialog();
    }
}
