package com.nordavio.szypgf;

import android.os.Handler;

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

}
