/*
 * Initializes StatService with a key and the "Official" channel, marks collection as authorized,
 * then starts it.
 */
package com.nordavio.szypgf.utils;

import com.baidu.mobstat.StatService;
import com.nordavio.szypgf.App;

/**
 * 初始化管理器
 */

public class InitManager {
    public static void init(App app) {
        StatService.init(app, "YOUR_BAIDU_MTJ_APP_KEY", "Official");
        StatService.setAuthorizedState(app, true); //true表示允许;
        StatService.start(app);
    }


}
