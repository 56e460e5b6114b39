/*
 * Builds the list model for one directory, formats file sizes and modification dates for display,
 * converts bitmaps to and from Base64, and copies streams. getFolder turns each subfolder and each
 * file not named with ".nomedia" into a DirectoryListData. It puts a "上一级" parent entry first
 * unless the directory is /storage/emulated/0, then orders the result by the shared
 * StaticsVariable.sort key. The size and date text comes from getFileSize, and the sort time from
 * getLastModifiedTime.
 */
package com.nordavio.szypgf.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class FileHelper {

    public static List<DirectoryListData> getFolder(Context context, String dir) {
        List<DirectoryListData> fileNames = new ArrayList<>();
        // listFiles returns null when dir is not a readable directory; the result then holds only
        // the parent entry, or nothing at the root.
        File file = new File(dir + "/");

        File[] files = file.listFiles();
        if (!dir.equals("/storage/emulated/0")) {
            DirectoryListData directoryListData = new DirectoryListData();
            directoryListData.setFileName("上一级");
            directoryListData.setFileType(0);
            directoryListData.setFileExtension("folder");
            directoryListData.setFilePathUrl("...");
            // These very large size and time values put the parent entry first under the
            // descending "dx" and "rq" sorts, as long as no real entry exceeds them.
            directoryListData.setFileSize(999999999999L);
            directoryListData.setTime(999999999999999L);
            fileNames.add(directoryListData);
        }
        Integer count = 0;
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    Log.e("文件夹", files[i].toString());
                    DirectoryListData directoryListData = new DirectoryListData();
                    directoryListData.setFileName(files[i].getName());
                    directoryListData.setFileType(0);
                    directoryListData.setFileExtension("folder");
                    directoryListData.setFilePathUrl(files[i].getPath());
                    fileNames.add(directoryListData);
                    // Folders get the same time and size fields as files, so they take part in
                    // every sort.
                    Long time = getLastModifiedTime(files[i]);
                    long size = files[i].length();
                    directoryListData.setFileSize(size);
                    String sizeText = getFileSize(files[i]);
                    directoryListData.setTime(time);
                    directoryListData.setSize(sizeText);
                    count++;
                } else if (files[i].isFile() && !files[i].getName().contains(".nomedia")) {
                    Log.e("文件", files[i].toString());
                    DirectoryListData directoryListData = new DirectoryListData();
                    String fileName = files[i].getName();
                    directoryListData.setFileName(fileName);
                    directoryListData.setFileType(1);
                    Long time = getLastModifiedTime(files[i]);
                    directoryListData.setTime(time);
                    String sizeText = getFileSize(files[i]);
                    long size = files[i].length();
                    directoryListData.setFileSize(size);
                    directoryListData.setSize(sizeText);
                    directoryListData.setFilePathUrl(files[i].getPath());
                    // An extension is set only when the last dot is past index 0, e.g. "a.txt"
                    // gives "txt", but ".txt" gets none. The extension keeps its original case.
                    if (fileName.toLowerCase().lastIndexOf(".") > 0) {
                        String subStr = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                        directoryListData.setFileExtension(subStr);
                    }
                    directoryListData.setFileImage(files[i].getPath());
                    fileNames.add(directoryListData);
                    count++;
                }
            }

            // All three sorts are descending: "mc" is reverse name order, "rq" is newest first,
            // "dx" is largest first. Below Android N, or for any other key, the list keeps
            // listFiles order with the parent entry first.
            if (StaticsVariable.sort.equals("mc")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return fileNames.stream().sorted(Comparator.comparing(DirectoryListData::getFileName).reversed()).collect(Collectors.toList());
                } else {
                    return fileNames;
                }
            }else  if (StaticsVariable.sort.equals("rq")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return fileNames.stream().sorted(Comparator.comparing(DirectoryListData::getTime).reversed()).collect(Collectors.toList());
                } else {
                    return fileNames;
                }
            }else if (StaticsVariable.sort.equals("dx")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<DirectoryListData> list=fileNames.stream().sorted(Comparator.comparing(DirectoryListData::getFileSize).reversed()).collect(Collectors.toList());
                    return list;
                } else {
                    return fileNames;
                }
            }
        }

        return fileNames;
    }
    /**
     * Encodes as JPEG at quality 100; Base64.DEFAULT inserts line breaks into long output.
     */
    public static String bitmapTobase64(Bitmap bmp) {//bmp为一个Bitmap对象
        Objects.requireNonNull(bmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    static Bitmap base64toBitmap(String base64String) {
        //将字符串转换成Bitmap类型
        Objects.requireNonNull(base64String);
        byte[] bitmapArray;
        // Only the text before the first comma is decoded, and a string without a comma is decoded
        // whole; decodeByteArray returns null when the bytes are not an image.
        bitmapArray = Base64.decode(base64String.split(",")[0], Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * 转换文件大小
     */
    public static String getFileSize(File file) {
        // Uses whole-unit integer division, e.g. 1536 bytes gives "1KB" and 5,000,000 bytes gives
        // "4MB"; the returned text also carries " - 修改 " and the modification date.
        Long i = file.length();
        String fileSize = "0B";
        if (i == 0) {
            fileSize = "0B";
        } else if (i < 1024) {
            fileSize = i + "B";
        } else if (i < 1048576) {
            fileSize = (i / 1024) + "KB";
        } else if (i < 1073741824L) {
            fileSize = (i / 1048576) + "MB";
        } else {
            fileSize = (i / 1073741824) + "GB";
        }
        return fileSize+" - 修改 "+getLastModifiedData(file);
    }
    public static String getLastModifiedData(File file) {
        // The pattern has year, month and day, with no character after the day number.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(file.lastModified());
        return sdf.format(calendar.getTime());
    }

    /**
     * Copies in to out through a 10 KB buffer; the caller closes both.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024 * 10];
        int len;
        // The loop stops when read returns 0 or -1; nothing is flushed here.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
    }

    public static Long getLastModifiedTime(File file) {
        // Round-trips lastModified through a Calendar, so the value equals file.lastModified(),
        // which is 0 for a missing file.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(file.lastModified());
        return calendar.getTimeInMillis();
    }
}
