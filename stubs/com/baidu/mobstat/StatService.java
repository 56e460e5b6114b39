// Stand-in for a statistics service SDK (not served by a registry here): it sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
