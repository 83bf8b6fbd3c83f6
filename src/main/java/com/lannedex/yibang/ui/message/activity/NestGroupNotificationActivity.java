/*
 * Shows one stored group notification and lets the user accept or ignore it. initParams reads the
 * notification id, which initData then uses to load the YiBangMessage row through MessageManager,
 * mark it read, bind it and pick the content or empty state. ViewController receives button clicks
 * from the layout binding: accepting sends the entry id parsed from the message's JSON to the
 * presenter, and ignoring saves status 5 locally. The presenter's callbacks, onNotificationHandled
 * and showError, update the stored status or re-enable the button. updateActionButtons maps the
 * status to button labels, colours and enabled state.
 */
package com.lannedex.yibang.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.ActivityNestGroupNotifyBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.domain.notify.NestNotify;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupNotificationContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupNotificationPresenter;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Calendar;

public class NestGroupNotificationActivity extends BaseActivity<NestGroupNotificationPresenter, ActivityNestGroupNotifyBinding> implements NestGroupNotificationContract.View {

    private final static String EXTRA_NOTIFY_ID = "notifyId";
    private long notifyId;

    private ViewController viewController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_group_notify;
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(final Rect insets) {
        applyTopInset(insets, new int[] {R.id.rl_toolbar_parent});
    }

    /**
     * Created in initData and then used by the accept, ignore and callback paths to persist status
     * changes.
     */
    private MessageManager messageManager;

    @Override
    public void initData() {
        setTitle("圈子消息");
        viewController = new ViewController();
        binding.setViewController(viewController);
        messageManager = new MessageManager(getContext());

        // When notifyId fails isValidId, the screen is closed and nothing is loaded.
        if(NumberUtils.isValidId(Long.valueOf(notifyId))){
            YiBangMessage message = messageManager.loadByRowId(notifyId, YiBangMessage.class);
            if(null != message){
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(message.getTime());
                String date = DateUtils.formatDate(calendar.getTime());
                binding.tvTime.setText(date);
                binding.setMessage(message);
                // The read flag is saved at once, so the notification counts as read even if the
                // user takes no action.
                message.setIsRead(1);
                messageManager.update(message);

                // Buttons are styled from the stored status before the content state is shown, so
                // a notification handled earlier opens already disabled.
                updateActionButtons(message);

                binding.reloadLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }else{
                binding.reloadLayout.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }else{
            onBackPressed();
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        // A non-null bundle is read first, and the launch intent is read only when it is null; in
        // either case a missing key leaves notifyId at 0.
        if(null != bundle){
            notifyId = bundle.getLong(EXTRA_NOTIFY_ID, 0);
        }else{
            Intent intent = getIntent();
            if(null != intent){
                notifyId = intent.getLongExtra(EXTRA_NOTIFY_ID, 0);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onNotificationHandled() {
        YiBangMessage message = binding.getMessage();
        if(null !=  message){
            message.setStatus(2);
            messageManager.update(message);

            updateActionButtons(message);
        }
    }

    @Override
    public void showError() {
        // Re-enables the accept button that toUpdate disabled, so the user can try again.
        binding.btnUpdate.setEnabled(true);
    }

    public static Intent newIntent(Context context, long notifyId){
        Intent intent = new Intent();
        intent.setClass(context, NestGroupNotificationActivity.class);
        intent.putExtra(EXTRA_NOTIFY_ID, notifyId);
        return intent;
    }

    /**
     * Unboxes into newIntent, so a null Long throws NullPointerException.
     */
    public static Intent createIntent(Context context, Long notifyId){
        return newIntent(context, notifyId);
    }

    public class ViewController {

        @SingleClick
        @CheckLogin
        public void toUpdate(View view, YiBangMessage message) {
            // 仅在已登录且通过防重复点击过滤时执行
            if(null != message){
                // The button is disabled before the request to block repeat taps. It is re-enabled
                // when there is no custom content, or by showError; on success, status 2 keeps it
                // disabled.
                binding.btnUpdate.setEnabled(false);
                String customContent = message.getCustomContent();
                if(StringUtils.isEmpty(customContent)){
                    binding.btnUpdate.setEnabled(true);
                    return;
                }
                NestNotify nestNotify = ToolGson.getInstance().fromJson(customContent, NestNotify.class);
                presenter.acceptJoinRequest(nestNotify.getNestEntryId());
            }
        }

        @SingleClick
        @CheckLogin
        public void toIgnore(View view, YiBangMessage message) {
            // 仅在已登录且通过防重复点击过滤时执行
            if(null != message){
                // Ignoring only changes the local row; no request goes through the presenter.
                message.setStatus(5);
                messageManager.update(message);

                updateActionButtons(message);
            }
        }

    }

    /**
     * Status 2 disables both buttons and labels accept as agreed or joined, depending on the
     * notify type. Status 5 disables both and labels ignore as ignored. Status 1 only sets the
     * agree or join label. Any other status leaves the buttons as they are.
     */
    private void updateActionButtons(YiBangMessage message){
        switch (message.getStatus()){
            case 2:
                binding.btnIgnore.setEnabled(false);
                binding.btnIgnore.setBackgroundResource(R.drawable.btn_coterie_info_ignore);
                binding.btnUpdate.setEnabled(false);
                binding.btnUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_yellow));
                binding.btnUpdate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.joy_white));
                if(StringUtils.equals(message.getNotifyType(), "applyJoinGroup")){
                    binding.btnUpdate.setText("已同意");
                }else if(StringUtils.equals(message.getNotifyType(), "inviteJoinGroup")){
                    binding.btnUpdate.setText("已加入");
                }
                break;
            case 5:
                if(StringUtils.equals(message.getNotifyType(), "applyJoinGroup")){
                    binding.btnUpdate.setText("同意");
                }else if(StringUtils.equals(message.getNotifyType(), "inviteJoinGroup")){
                    binding.btnUpdate.setText("加入");
                }
                binding.btnUpdate.setEnabled(false);
                binding.btnUpdate.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_3));
                binding.btnUpdate.setBackgroundResource(R.drawable.btn_coterie_info_ignore);

                binding.btnIgnore.setEnabled(false);
                binding.btnIgnore.setBackgroundResource(R.drawable.btn_coterie_info_ignore);
                binding.btnIgnore.setText("已忽略");
                break;
            case 1:
                if(StringUtils.equals(message.getNotifyType(), "applyJoinGroup")){
                    binding.btnUpdate.setText("同意");
                }else if(StringUtils.equals(message.getNotifyType(), "inviteJoinGroup")){
                    binding.btnUpdate.setText("加入");
                }
                break;
        }
    }
}
