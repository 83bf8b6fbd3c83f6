/*
 * Shows the message switch and keeps its state as a number. initView sets the switch from a stored
 * status string and only then registers the listener, so the initial state does not pass through
 * onCheckedChanged. Each later toggle records 1 or 0 in notifySwitch. showUnreadCount writes both
 * switch fields to preferences when the presenter reports a count of exactly 1.
 * isNotificationEnabled separately checks the system notification permission through AppOpsManager
 * by reflection.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.widget.CompoundButton;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityNotifyAndMessageBinding;
import com.lannedex.yibang.ui.profile.activity.p.NotifyAndMessageContract;
import com.lannedex.yibang.ui.profile.activity.p.NotifyAndMessagePresenter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通知与消息
 */

public class NotifyAndMessageActivity extends BaseActivity<NotifyAndMessagePresenter, ActivityNotifyAndMessageBinding>
        implements CompoundButton.OnCheckedChangeListener, NotifyAndMessageContract.View {

    /**
     * These are the method and constant names that isNotificationEnabled looks up by reflection on
     * AppOpsManager.
     */
    private static final String CHECK_OP_NO_THROW_METHOD = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";

    /**
     * Set to 1 when the switch is turned on and 0 when it is turned off; it stays at the int
     * default of 0 until the first toggle.
     */
    private int notifySwitch;

    private int messageSwitch;

    private boolean switchChanged;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_and_message;
    }

    @Override
    public void initView() {
        setToolbarTitle("通知与消息");

        String status = Utils.getPreference().getString("", "");

        // Any stored status other than "0" shows the switch as on.
        binding.messageSwitch.setChecked(!status.equals("0"));

        binding.messageSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @SuppressLint("NewApi")
    public boolean isNotificationEnabled(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);

            // The constant is a static field, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Returns true only when the op mode for this app's uid and package equals
            // MODE_ALLOWED. Any reflection failure below is logged and gives false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            notifySwitch = 1;
        } else {
            notifySwitch = 0;
        }
    }

    @Override
    public void showUnreadCount(int unreadCount) {

        if(unreadCount == 1){
            // Each switch field is written as its decimal string, "1" or "0".
            Utils.getPreference().put("", (Object) (notifySwitch + ""));
            Utils.getPreference().put("", (Object) (messageSwitch + ""));
        }
    }
}
