// Stand-in for the JMessage SDK (cn.jiguang.sdk:jmessage, not served): BasicCallback.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public BasicCallback() {
    }

    public BasicCallback(boolean isRunInUIThread) {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
