/*
 * Names the action strings and the result code used by download handling, and the directory for
 * downloaded APK files. That directory is built once, when the class loads, from the application's
 * root path plus apk and a trailing separator. The application instance must therefore already
 * exist by then, and a file name can be appended directly.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.utils.FileUtils;

import java.io.File;

/**
 * 下载配置
 */
@SuppressWarnings("unused")
public class DownloadConfig {

    /**
     * 更新
     */
    public static final String actionUpdate = "YIBANG_PURCHASE_ACTION_UPDATE";

    /**
     * 开始
     */
    public static final String actionStart = "YIBANG_ACTION_START";

    /**
     * 停止
     */
    public static final String actionStop = "YIBANG_PURCHASE_ACTION_STOP";

    /**
     * 删除
     */
    public static final String actionDelete = "YIBANG_ACTION_DEL";

    /**
     * 完成
     */
    public static final String actionFinish = "YIBANG_PURCHASE_ACTION_FINISH";

    public static final int RESULT_OK = 0;

    /**
     * APK存储目录
     */
    public static final String apkDirectory = FileUtils.getRootPath(YIApplication.getInstance()) + File.separator + "apk" + File.separator;
}
