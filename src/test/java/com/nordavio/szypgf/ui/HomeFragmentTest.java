/*
 * Tests the files tab through MainActivity: browsing into a folder and back, what shows without
 * consent or without all-files access, the three sort buttons and their highlighting, and the row
 * menu actions copy, cut, delete, rename and compress with the paste that follows them. File work
 * that runs off the main thread is waited for with waitFor, and each test builds its folder tree
 * under the root set up by AppTestBase.
 */
package com.nordavio.szypgf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;

import com.nordavio.szypgf.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class HomeFragmentTest extends FileListTestBase {

    @Test
    public void browsesIntoAFolderAndBackUp() throws Exception {
        consent();
        write(new File(root, "docs/inner.txt"), "x");
        write(new File(root, "a.txt"), "hello");
        open();
        // containsAll allows for the up row and any other entries the root holds.
        assertTrue(names().containsAll(List.of("docs", "a.txt")));
        assertEquals(root.getPath(), path());

        tap("docs");
        assertEquals(root.getPath() + "/docs", path());
        // Inside a folder the first row is 上一级, which leads back to the parent, followed by the
        // folder's entries.
        assertEquals(List.of("上一级", "inner.txt"), names());

        tap("上一级");
        assertEquals(root.getPath(), path());
        assertTrue(names().contains("docs"));
    }

    @Test
    public void withoutConsentOneToastAndNoList() throws Exception {
        write(new File(root, "a.txt"), "hello");
        open();
        // Without stored consent the tab shows one toast and lists nothing.
        assertEquals("您未同意用户协议和用户隐私,app无法获取权限，部分功能受限", lastToast());
        assertEquals(0, list().getChildCount());
        // The sort button is tapped after counting toasts, to show that it adds no second toast
        // while consent is missing.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        activity.findViewById(R.id.mc).performClick();
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void withoutAccessExplainsThenAsksThenLists() throws Exception {
        consent();
        write(new File(root, "a.txt"), "hello");
        // MODE_IGNORED withholds all-files access, so opening shows the explanation dialog instead
        // of a list.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        open();
        assertEquals(0, list().getChildCount());
        agreeInExplanation(true);
        assertTrue(names().contains("a.txt"));
    }

    @Test
    public void refusedAccessToastsAndListsNothing() throws Exception {
        consent();
        write(new File(root, "a.txt"), "hello");
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        open();
        // Agreeing but leaving access off brings the toast that file access was not granted and
        // keeps the list empty.
        agreeInExplanation(false);
        assertEquals("未获得文件访问权限，无法浏览文件", lastToast());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void sortButtonsReorderKeepingUpFirstAndHighlightTheChoice() throws Exception {
        consent();
        // Set up so each sort gives a different order: by name c, b, a; by time a (3,000,000)
        // before c (2,000,000) before b (1,000,000); by size b (30 bytes) before c (10) before a
        // (3).
        write(new File(root, "b.txt"), "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbb").setLastModified(1_000_000L);
        write(new File(root, "a.txt"), "aaa").setLastModified(3_000_000L);
        write(new File(root, "c.txt"), "cccccccccc").setLastModified(2_000_000L);
        open();
        // mc sorts names descending, rq puts the newest first and dx the largest first, and the up
        // row stays on top each time.
        activity.findViewById(R.id.mc).performClick();
        assertEquals(List.of("上一级", "c.txt", "b.txt", "a.txt"), names());
        activity.findViewById(R.id.rq).performClick();
        assertEquals(List.of("上一级", "a.txt", "c.txt", "b.txt"), names());
        activity.findViewById(R.id.dx).performClick();
        assertEquals(List.of("上一级", "b.txt", "c.txt", "a.txt"), names());

        // After dx is chosen its label turns white on the linearlayoutroundrigth background, while
        // mr goes back to colorPrimary text on linearlayoutleftdef.
        int white = activity.getResources().getColor(R.color.white);
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(white, ((TextView) activity.findViewById(R.id.dxt)).getCurrentTextColor());
        assertEquals(primary, ((TextView) activity.findViewById(R.id.mrt)).getCurrentTextColor());
        assertEquals(R.drawable.linearlayoutroundrigth, shadowOf(activity.findViewById(R.id.dx).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.linearlayoutleftdef, shadowOf(activity.findViewById(R.id.mr).getBackground()).getCreatedFromResId());
    }

    @Test
    public void copyThenPasteIntoTheOpenFolderWithProgress() throws Exception {
        consent();
        File source = write(new File(root, "a.txt"), "hello");
        new File(root, "dst").mkdirs();
        open();
        // Copy only marks the file; the paste button appears and stays until a paste is done.
        menu("a.txt", R.id.fz);
        View paste = activity.findViewById(R.id.copy);
        assertEquals(View.VISIBLE, paste.getVisibility());
        // Pasting goes into whatever folder is open at the time, here dst.
        tap("dst");
        paste.performClick();
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The paste runs on a worker; the progress dialog shows the source path as title and
        // reaches 100% before it closes.
        waitFor(() -> !progress.isShowing());
        assertEquals(source.getPath(), ((TextView) progress.findViewById(R.id.t_title)).getText().toString());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.percentage)).getText().toString());
        // The copy gets the 复制- prefix and the source stays.
        assertEquals("hello", read(new File(root, "dst/复制-a.txt")));
        assertTrue(source.exists());
        assertEquals(View.GONE, paste.getVisibility());
        assertTrue(names().contains("复制-a.txt"));
    }

    @Test
    public void cutThenPasteRemovesTheSource() throws Exception {
        consent();
        File source = write(new File(root, "docs/a.txt"), "hello");
        open();
        tap("docs");
        // Cut marks a.txt inside docs; the paste then goes to the root after going up.
        menu("a.txt", R.id.jq);
        tap("上一级");
        activity.findViewById(R.id.copy).performClick();
        // Once the paste has moved the file, the source is gone and copypath is cleared to "".
        waitFor(() -> !source.exists());
        assertEquals("hello", read(new File(root, "复制-a.txt")));
        assertEquals("", com.nordavio.szypgf.utils.StaticsVariable.copypath);
    }

    @Test
    public void aPasteThatFailsIsReportedAndTheCutSourceKept() throws Exception {
        consent();
        // write returns the file, so getParentFile gives the docs folder itself.
        File folder = write(new File(root, "docs/inner.txt"), "x").getParentFile();
        open();
        // Cutting a folder makes the paste fail, and the failed paste must leave the cut folder
        // and its file in place.
        menu("docs", R.id.jq);
        pasteFailsAndClosesItsDialog();
        assertEquals("x", read(new File(folder, "inner.txt")));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheWholeFolder() throws Exception {
        consent();
        File folder = new File(root, "docs");
        write(new File(folder, "sub/inner.txt"), "x");
        open();
        menu("docs", R.id.del);
        // qx cancels and leaves the folder; qd confirms and removes it together with its nested
        // sub folder.
        ShadowDialog.getLatestDialog().findViewById(R.id.qx).performClick();
        assertTrue(folder.exists());
        menu("docs", R.id.del);
        ShadowDialog.getLatestDialog().findViewById(R.id.qd).performClick();
        assertFalse(folder.exists());
        assertFalse(names().contains("docs"));
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        consent();
        write(new File(root, "a.txt"), "hello");
        open();
        // cmm opens the rename dialog on the row; the old extension is added to the name typed in,
        // so "notes" on a.txt gives notes.txt.
        menu("a.txt", R.id.cmm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.folder_name)).setText("notes");
        dialog.findViewById(R.id.determine).performClick();
        assertEquals("hello", read(new File(root, "notes.txt")));
        assertFalse(new File(root, "a.txt").exists());
        assertTrue(names().contains("notes.txt"));
    }

    @Test
    public void renameRefusesAnEmptyNameAndRenamesANameWithoutADot() throws Exception {
        consent();
        new File(root, "docs").mkdirs();
        open();
        menu("docs", R.id.cmm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.folder_name)).setText("  ");
        // A name of only spaces counts as empty: a toast, the dialog stays open, and nothing is
        // renamed.
        dialog.findViewById(R.id.determine).performClick();
        assertEquals("文件夹名不能为空", lastToast());
        assertTrue(dialog.isShowing());
        assertTrue(new File(root, "docs").isDirectory());
        ((TextView) dialog.findViewById(R.id.folder_name)).setText("papers");
        // docs has no dot, so the new name is used as typed with nothing added.
        dialog.findViewById(R.id.determine).performClick();
        assertTrue(new File(root, "papers").isDirectory());
        assertFalse(new File(root, "docs").exists());
    }

    @Test
    public void compressWritesAZipOfTheFolderNamedRar() throws Exception {
        consent();
        write(new File(root, "docs/sub/inner.txt"), "inside");
        open();
        // yasuo on a folder writes docs.rar beside it, a zip in spite of the name, holding paths
        // under the folder's name.
        menu("docs", R.id.yasuo);
        waitFor(() -> "操作完成".equals(lastToast()));
        // Only the loading dialog is shown during compression, and it is closed when the
        // completion toast comes.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        try (ZipFile zip = new ZipFile(new File(root, "docs.rar"))) {
            ZipEntry entry = zip.getEntry("docs/sub/inner.txt");
            assertEquals("inside", new String(zip.getInputStream(entry).readAllBytes(), "UTF-8"));
        }
        assertTrue(names().contains("docs.rar"));
    }

    @Test
    public void aCompressionThatFailsIsReported() throws Exception {
        consent();
        write(new File(root, "a.txt"), "hello");
        // A folder named a.rar takes the place where the archive of a.txt would be written, so
        // compression fails.
        new File(root, "a.rar").mkdirs();
        open();
        menu("a.txt", R.id.yasuo);
        waitFor(() -> "压缩失败".equals(lastToast()));
        // The failure also closes the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
