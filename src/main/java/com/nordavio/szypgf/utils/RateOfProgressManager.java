/*
 * Copies one file to another path and reports progress through the Handler given to the
 * constructor. startrun first sends a what=1100 message with progress 0, the source path as title
 * and its size text from getConversionFlows. It then sends one 1100 message per 10 KB chunk, a
 * final 100, and a what=1200 message once the copy is done. The copy runs on the calling thread,
 * so the caller learns of progress only through these messages.
 */
package com.nordavio.szypgf.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RateOfProgressManager {
    private Context mContext;

    private TextView title,filename,tv_progress;
    private Dialog dialog;
    private Handler mHandler;
    Integer counter = 0;
    public int filesize = 0;
    private final int DOWNLOADING = 1;
    private final int DOWNLOADED = 2;
    private final int DOWNLOAD_FAILED = 3;
    private boolean cancelFlag = false;
    private String  toFile,fromFile,titlestr;
    private AlertDialog alertDialog1,alertDialog2;
    private String type,updateDescription = "更新内容";
    private boolean forceUpdate = true;
    private ProgressBar mProgress;
    private List<String> path;
    /**
     * Only stores the handler, context, paths and title; nothing is opened until startrun.
     */
    public RateOfProgressManager(Handler handler, Context context, String fromFile, String toFile, String titlestr) {
        mHandler=handler;
        mContext=context;
        this.toFile=toFile;
        this.fromFile=fromFile;
        this.titlestr=titlestr;
    }

    public void startrun(){

        File sourceFile = new File(fromFile);
        File targetFile = new File(toFile);
        Message message = new Message();
        Bundle data = new Bundle();
        data.putInt("progress", 0);
        data.putString("title",sourceFile.getPath());
        data.putString("capacity",getConversionFlows(sourceFile.length()+""));
        message.setData(data);
        message.what = 1100;
        mHandler.sendMessage(message);
        // Both streams are closed whether the copy ends or fails.
        try (FileInputStream fis = new FileInputStream(sourceFile);
             FileOutputStream fos = new FileOutputStream(toFile)) {

            byte[] buffer = new byte[1024 * 10];
            int byteRead;
            // An empty source makes the first read return -1, so no per-chunk messages are sent
            // before the final 100.
            while ((byteRead = fis.read(buffer)) > 0) {
                fos.write(buffer,0,byteRead);
                Message message1 = new Message();
                Bundle data1 = new Bundle();
                // Percent is bytes written so far over the source length, e.g. a 25,600-byte file
                // gives 40, 80 and 100 after each 10,240-byte chunk.
                data1.putInt("progress",(int)((double)fos.getChannel().size() / sourceFile.length() * 100));
                message1.setData(data1);
                message1.what = 1100;
                mHandler.sendMessage(message1);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }  catch (IOException e) {
            throw new RuntimeException(e);
        }
        Message message1 = new Message();
        Bundle data1 = new Bundle();
        data1.putInt("progress",100);
        message1.setData(data1);
        message1.what = 1100;
        mHandler.sendMessage(message1);

        Message message2 = new Message();
        message2.what = 1200;
        mHandler.sendMessage(message2);
    }

    public String getConversionFlows(String flows) {
        String result = "";
        // The input is a byte count as text. It is divided by 1024 to two decimals, rounded half
        // up at each step, until it falls below 1024 or reaches TB. For example, "1536" gives
        // "1.50 KB", while "1048576" gives 1024.00 KB, which is not below 1024, so it becomes
        // "1.00 MB".
        if (flows != null && !flows.equals("") && !flows.equals("null")) {
            String size = RateOfProgressManager.div(flows, "1024", 2);
            if (RateOfProgressManager.compareBigDecimal(size, "1024") < 0) {
                result = size + " KB";
            } else {
                size = RateOfProgressManager.div(size, "1024", 2);
                if (RateOfProgressManager.compareBigDecimal(size, "1024") < 0) {
                    result = size + " MB";
                } else {
                    size = RateOfProgressManager.div(size, "1024", 2);
                    if (RateOfProgressManager.compareBigDecimal(size, "1024") < 0) {
                        result = size + " GB";
                    } else {
                        size = RateOfProgressManager.div(size, "1024", 2);
                        result = size + " TB";
                    }
                }
            }
        } else {
            // null, empty or "null" input reads as "0.00 KB".
            result = "0.00 KB";
        }
        return result;
    }

    public static String div(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // scale fixes the decimal places of the result, e.g. div("1", "3", 2) gives "0.33";
        // non-numeric text throws NumberFormatException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
    }

    public static int compareBigDecimal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1024.00" and "1024" compare equal and give 0.
        return b1.compareTo(b2);
    }


}
