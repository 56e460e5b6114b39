package com.nordavio.szypgf.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.nordavio.szypgf.TypeEnum;

import java.io.File;
import java.util.List;

public class StaticsVariable {
    /**
     * These are process-wide mutable fields shared by every caller.
     */
    public static boolean state = false;
    /**
     * This holds a TypeEnum constant name and starts as dy.
     */
    public  static String type = TypeEnum.dy.name();//灯模式
    public static Handler serviceHandler;
    public static String sort = "mr";//排序 mr 默认 mc 名称 rq 日期 dx 大小
    public static boolean ats = true;//文件页未同意提示
    public static boolean gts = true;//压缩包页未同意提示
    public static String nowFilePath = Environment.getExternalStorageDirectory().getPath();//文件页当前目录
    public static String nowjyFilePath = Environment.getExternalStorageDirectory().getPath();//压缩包页当前目录
    public static String[] pic = {"JPG", "JPEG", "PNG", "GIF", "BMP", "WEBP"};
    public static String[] video = {"MP4", "3GP", "AVI", "MKV", "MOV", "FLV", "WMV"};
    public static String copypath = "";//复制剪切的文件
    public static String copytype = "";//0 复制 1 剪切

    /**
     * name is the row's filePath text: null lists the current folder again, "上一级" goes up, any
     * other name opens that sub-folder.
     */
    public static List<DirectoryListData> getFileList(Context context, String name) {
        nowFilePath = move(nowFilePath, name);
        return FileHelper.getFolder(context, nowFilePath);
    }

    public static List<DirectoryListData> getjyFileList(Context context, String name) {
        nowjyFilePath = move(nowjyFilePath, name);
        return FileHelper.getFolder(context, nowjyFilePath);
    }

    private static String move(String path, String name) {
        if (name == null) {
            return path;
        }
        if (name.equals("上一级")) {
            return new File(path).getParent();
        }
        return path + "/" + name;
    }
}
