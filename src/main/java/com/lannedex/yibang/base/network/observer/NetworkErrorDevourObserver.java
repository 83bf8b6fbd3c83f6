/*
 * Turns each failure of an RxJava request into one message shown through a BaseView, while items
 * flow from onNext through handleResponse to onResponse for subclasses to consume. onError sorts
 * the throwable: a YiBangErrorException is mapped by its response code to fixed text in
 * getErrorMessage, while any other throwable gets a message chosen by exception type and is also
 * written to a timestamped crash file with device details. Both onError and onComplete hide the
 * view's loading indicator, so a subclass that shows loading before subscribing need not hide it.
 * The Context is held only softly, so file logging returns early once it has been collected.
 */
package com.lannedex.yibang.base.network.observer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.StringUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.SoftReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * Abstract although it declares no abstract methods, so callers write a subclass, usually
 * anonymous, and override onResponse or handleResponse; T is the item type emitted by the observed
 * stream.
 */
public abstract class NetworkErrorDevourObserver<T> extends DisposableObserver<T> {

    /**
     * May be null; hideLoading and showToast both check it, so an observer without a view still
     * consumes results and logs errors.
     */
    private BaseView view;
    /**
     * Held softly so the garbage collector may reclaim the Context under memory pressure while a
     * request is pending; every use must check get() for null.
     */
    private SoftReference<Context> contextRef;

    /**
     * Either argument may be null: a null context just makes contextRef.get() return null, which
     * saveCrashLog and writeDeviceInfo treat as nothing to do.
     */
    public NetworkErrorDevourObserver(Context context, BaseView view) {
        this.view = view;
        this.contextRef = new SoftReference<>(context);
    }

    @Override
    public void onError(Throwable e) {
        // Fallback kept when the throwable matches none of the type checks below, for example a
        // NullPointerException thrown inside a map operator, which is still written to the crash
        // file.
        String toast = "未知错误";
        // Errors reported by the server take this branch only, so they get a code-specific message
        // and are never written to the crash file.
        if (e instanceof YiBangErrorException) {
            YiBangErrorException exception = (YiBangErrorException) e;
            toast = getErrorMessage(exception);// 服务返回错误
            e.printStackTrace();
        } else {
            // Order matters: UnknownHostException, ConnectException, SocketException and
            // SocketTimeoutException are all IOExceptions, so the plain IOException check must
            // stay last or it would catch them first with the wrong message.
            if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketException) {
                toast = "网络连接失败，请检查网络连接";// 连接错误
                e.printStackTrace();
            } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                toast = "网络连接超时，请重试";// 连接超时
                e.printStackTrace();
            } else if (e instanceof HttpException) {
                toast = "网络开小差了";
                e.printStackTrace();
            } else if (e instanceof IOException) {
                toast = "连接失败";
                e.printStackTrace();
            }
            // Reached for every non-server error, matched or not; an IOException while creating
            // the directory or file is only printed so the message below is still shown.
            try {
                saveCrashLog(e);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Loading is hidden before the message appears, and also when the message turns out to be
        // blank.
        hideLoading();
        // getErrorMessage can yield an empty string, or whatever the server sent in its default
        // case; a blank result shows nothing.
        if (StringUtils.isNotBlank(toast)) {
            showToast(toast);
        }
    }

    private void saveCrashLog(Throwable ex) throws IOException {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // The folder path ends with a separator, so the same string serves both for the directory
        // and as the parent of the log file.
        String path = FileUtils.getAppDirectory(context) + File.separator + "crash" + File.separator;
        File file = new File(path);
        // The mkdirs result is not checked; if the folder still does not exist, createNewFile
        // throws an IOException that propagates to onError.
        if (!file.exists()) {
            new File(path).mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The name has one-second resolution, so two errors within the same second share one file
        // name; createNewFile then returns false and the FileWriter, opened without append,
        // overwrites the earlier log.
        String dateStr = formatter.format(System.currentTimeMillis());
        File errorFile = new File(path, dateStr + ".txt");
        errorFile.createNewFile();
        // Any failure while writing, including NameNotFoundException from writeDeviceInfo, is
        // caught and printed here and never reaches onError.
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(errorFile)));
            pw.println(dateStr);
            writeDeviceInfo(pw);
            pw.println();
            // The stack trace follows a blank line after the device block, so the file reads:
            // timestamp, device lines, empty line, trace.
            ex.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Context again, since it may have been collected since saveCrashLog checked it; if
     * so the file holds only the timestamp and the trace.
     */
    private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Looks up this app's own package; NameNotFoundException is declared but is caught by
        // saveCrashLog's handler.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App version: ");
        pw.print(pi.versionName);
        pw.print("_");
        // Version name and code are joined by an underscore, for example name 1.2.0 and code 12
        // give "App version: 1.2.0_12".
        pw.println(pi.versionCode);

        // Android version
        pw.print("OS Version: ");
        // Release string and API level use the same underscore format, for example "OS Version:
        // 9_28".
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        // Device vendor and model
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        // Cpu architecture
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);

    }

    /**
     * Hands the result to handleResponse, which hands it to onResponse; subclasses override one of
     * the three.
     */
    @Override
    public void onNext(T t) {
        handleResponse(t);
    }

    /**
     * Default forwarding step; a subclass can override it to preprocess the item and then call
     * super or onResponse itself.
     */
    public void handleResponse(T t) {
        onResponse(t);
    }

    /**
     * Empty by default, so a subclass that overrides nothing simply drops each emitted item.
     */
    public void onResponse(T t) {
    }

    /**
     * Under the Rx contract a stream ends with either onComplete or onError, never both, so
     * loading is hidden once per terminal event.
     */
    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Protected so subclasses can also hide loading early, for example inside onResponse; it does
     * nothing when there is no view.
     */
    protected void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * The text goes to the view's showError, and is dropped when there is no view.
     */
    private void showToast(String text) {
        if (view != null) {
            view.showError(text);
        }
    }

    /**
     * Returns an empty string for a null exception, fixed text for each known response code, and
     * the server's own message for any other code.
     */
    private String getErrorMessage(YiBangErrorException exception) {
        String message = "";
        if (exception == null) {
            return message;
        }
        // Codes are grouped in negative values and positive ranges; several distinct codes share
        // one text, such as -4 and 1030, or 4102 and 4103.
        switch (exception.getResponseCode()) {
            case -18:
                message = "旧密码不正确";
                break;
            case -17:
                message = "订单只能延长一次";
                break;
            case -16:
                message = "订单状态不正确";
                break;
            case -15:
                message = "余额不足";
                break;
            case -14:
                message = "不能对自己关注";
                break;
            case -13:
                message = "手机号码错误";
                break;
            case -12:
                message = "账号或密码不正确";
                break;
            case -11:
                message = "没有权限";
                break;
            case -10:
                message = "超出次数";
                break;
            case -9:
                message = "已失效";
                break;
            case -8:
                message = "等级不正确";
                break;
            case -7:
                message = "积分不足";
                break;
            case -6:
                message = "操作太频繁";
                break;
            case -5:
                message = "验证码不正确";
                break;
            case -4:
                message = "数据不存在";
                break;
            case -3:
                message = "数据已存在";
                break;
            case -2:
                // Besides choosing the message, this code sends the user to the login screen by
                // passing the soft Context reference to ActivityHelper; code 300 below does the
                // same.
                ActivityHelper.startLoginActivity(contextRef);
                message = "登录信息失效，请重新登录";
                break;
            case -1:
                message = "网络请求错误";
                break;
            case 100:
                message = "网络数据错误";
                break;
            case 200:
                message = "系统维护中";
                break;
            case 300:
                // Same login redirect and message as code -2, so both codes end the session the
                // same way.
                ActivityHelper.startLoginActivity(contextRef);
                message = "登录信息失效，请重新登录";
                break;
            case 400:
                message = "对应的请求不存在";
                break;
            case 500:
                message = "无法连接服务器";
                break;
            case 501:
                message = "服务器错误";
                break;
            case 1001:
                message = "请开启定位权限";
                break;
            case 1030:
                message = "数据不存在";
                break;
            case 1031:
                message = "数据已存在";
                break;
            case 1032:
                message = "数据已过期";
                break;
            case 1034:
                message = "数据状态错误";
                break;
            case 1037:
                message = "数据不匹配";
                break;
            case 1070:
                message = "显示图形验证码";
                break;
            case 1071:
                message = "验证码错误";
                break;
            case 1100:
                message = "您没有访问权限";
                break;
            case 1101:
                message = "您无法获取不属于您的信息";
                break;
            case 1501:
                message = "您输入的验证码错误";
                break;
            case 1505:
                message = "您获取验证码的次数过于频繁";
                break;
            case 1506:
                message = "今日验证码已达上限";
                break;
            case 1509:
                message = "您获取验证码的次数过于频繁";
                break;
            case 1530:
                message = "请在通知中心开启推送通知权限";
                break;
            case 1540:
                message = "私信服务器网络异常";
                break;
            case 1552:
                message = "已经绑定当前账户";
                break;
            case 1553:
                message = "该账户已被绑定";
                break;
            case 1556:
                message = "您还未绑定微信";
                break;
            case 1601:
                message = "您输入的内容包含敏感词汇";
                break;
            case 1602:
                message = "包含违规信息";
                break;
            case 2601:
                message = "您的订单信息不存在";
                break;
            case 2604:
                message = "您的订单已超时";
                break;
            case 2610:
                message = "您的订单信息错误";
                break;
            case 2620:
                message = "订单退款信息错误";
                break;
            case 3001:
                message = "您查看的服务不存在";
                break;
            case 3005:
                message = "您不能购买自己的服务";
                break;
            case 3006:
                message = "您不能收藏自己的服务";
                break;
            case 3020:
                message = "服务信息状态错误";
                break;
            case 3101:
                message = "您查看的求助已被删除";
                break;
            case 3105:
                message = "您不能帮助自己";
                break;
            case 3120:
                message = "求助信息状态错误";
                break;
            case 3201:
                message = "您查看的火线求援已被删除";
                break;
            case 3205:
                message = "您不能火线援助自己";
                break;
            case 3220:
                message = "火线求援信息状态错误";
                break;
            case 4001:
                message = "这个推广计划不存在";
                break;
            case 4004:
                message = "这个推广计划已失效";
                break;
            case 4011:
                message = "您访问的推广计划不存在";
                break;
            case 4014:
                message = "您分享的任务状态错误";
                break;
            case 4051:
                message = "您的愿望不存在";
                break;
            case 4053:
                message = "你还有未完成的心愿";
                break;
            case 4081:
                message = "分享计划的余额不足";
                break;
            case 4085:
                message = "佣金已超出每日收入上限";
                break;
            case 4101:
                message = "当前红包不存在";
                break;
            case 4102:
                message = "红包已经领完";
                break;
            case 4103:
                message = "红包已经领完";
                break;
            case 4104:
                message = "红包状态错误";
                break;
            case 4106:
                message = "红包已经领过了";
                break;
            case 4107:
                message = "红包超出领取范围";
                break;
            case 4111:
                message = "红包券已经失效";
                break;
            case 4112:
                message = "红包券已经使用";
                break;
            case 4113:
                message = "红包券已经失效";
                break;
            case 4114:
                message = "红包券状态错误";
                break;
            case 4121:
                message = "今日领取已达上限";
                break;
            case 4125:
                message = "今日提现已达上限";
                break;
            case 4131:
                message = "红包余额不足";
                break;
            case 4201:
                message = "推广码无效";
                break;
            case 4301:
                message = "礼物不存在";
                break;
            case 4302:
                message = "礼物状态错误";
                break;
            case 4303:
                message = "礼物数量不够";
                break;
            case 4304:
                message = "一周只能提现一次";
                break;
            case 4305:
                message = "自己不能打赏自己";
                break;
            case 5001:
                message = "话题不存在";
                break;
            case 5004:
                message = "禁止删除";
                break;
            case 5011:
                message = "评论不存在";
                break;
            case 5014:
                message = "禁止删除";
                break;
            case 5021:
                message = "评论回复不存在";
                break;
            case 5024:
                message = "禁止删除";
                break;
            case 5031:
                message = "头条新闻不存在";
                break;
            case 5101:
                message = "畅言不存在";
                break;
            case 5102:
                message = "转发的畅言内容不允许修改";
                break;
            case 5103:
                message = "畅言评论的不存在";
                break;
            case 5105:
                message = "关注对象不存在";
                break;
            case 5201:
                message = "已关注";
                break;
            case 5202:
                message = "已取消关注";
                break;
            case 5204:
                message = "多选一必传";
                break;
            case 5301:
                message = "已赞过";
                break;
            case 6001:
                message = "该用户还未注册";
                break;
            case 6002:
                message = "该手机号已被绑定";
                break;
            case 6004:
                message = "用户不存在";
                break;
            case 6011:
                message = "用户名不符合规范";
                break;
            case 6012:
                message = "密码不符合规则或超出字符限制";
                break;
            case 6013:
                message = "支付密码不符合规则或超出字符限制";
                break;
            case 6021:
                message = "您的账户已被冻结";
                break;
            case 6024:
                message = "您的账户已被限制支付";
                break;
            case 6031:
                message = "您输入的密码错误";
                break;
            case 6041:
                message = "您输入的支付密码错误";
                break;
            case 6044:
                message = "请先设置支付密码";
                break;
            case 6101:
                message = "您还未提交实名认证";
                break;
            case 6102:
                message = "您已提交实名认证";
                break;
            case 6104:
                message = "您的实名认证未通过审核";
                break;
            case 6105:
                message = "你已通过实名认证";
                break;
            case 6201:
                message = "您还未提交芝麻认证";
                break;
            case 6205:
                message = "你已通过芝麻认证";
                break;
            case 6301:
                message = "你已领取过纸巾";
                break;
            case 7001:
                message = "您的账户被禁止充值";
                break;
            case 7002:
                message = "您的账户被禁止提现";
                break;
            case 7005:
                message = "您被禁止从事任何交易";
                break;
            case 7010:
                message = "您的账户余额不足";
                break;
            case 7011:
                message = "您的账户冻结金额不足";
                break;
            case 8001:
                message = "圈子不存在";
                break;
            case 8002:
                message = "你已创建过一个圈子";
                break;
            case 8101:
                message = "说说不存在";
                break;
            case 8201:
                message = "邀请/申请加入的圈子的记录不存在";
                break;
            default:
                // Unknown codes are logged as code, dash, message before the server's own text is
                // used; for example code 9999 with message "abc" logs "9999-abc" and shows "abc".
                ToolLog.d(exception.getResponseCode() + "-" + exception.getResponseMsg());
                message = exception.getResponseMsg();
                break;
        }
        return message;
    }
}
