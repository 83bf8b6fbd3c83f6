/*
 * Holds the SDK-wide switches the app turns on: auto login, compressed contact avatars, typing
 * status, read receipts and drafts, plus a one-day profile refresh gap. One lazily created
 * instance is shared through getInstance.
 */
package com.lannedex.yibang.base.alibaba;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

/**
 * 阿里IM SDK 全局配置
 */

public class YiBangYWSDKGlobalConfig extends YWSDKGlobalConfig {

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile YiBangYWSDKGlobalConfig mInstance = null;

    private YiBangYWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public static YiBangYWSDKGlobalConfig getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (YiBangYWSDKGlobalConfig.class) {
                if (mInstance == null) {
                    mInstance = new YiBangYWSDKGlobalConfig(null);
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    @Override
    public boolean enableCompressContactHead() {
        return true;
    }

    @Override
    public boolean enableInputStatus() {
        return true;
    }

    @Override
    public boolean enableMsgReadStatus() {
        return true;
    }

    @Override
    public long getReadyProfileReUpdateTimeGap() {
        // 24 * 60 * 60 = 86400, which is one day counted in seconds.
        return 24 * 60 * 60;
    }

    @Override
    public boolean enableConversationDraft() {
        return true;
    }
}
