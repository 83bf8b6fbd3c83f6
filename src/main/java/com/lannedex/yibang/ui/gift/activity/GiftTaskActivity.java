/*
 * Lists reward tasks under a header of total and remaining counts, and lets the user claim rewards
 * or carry out unfinished tasks. Loading starts in onResume, which requests the task list on every
 * resume. showTasks replaces the rows, adds the header on first use, then requests progress, which
 * showTaskProgress writes into that header. Claiming disables the row's button until the presenter
 * reports success or failure; success opens a dialog whose closing marks the task and reloads
 * progress. Share tasks open the share board with this activity as listener, and a successful
 * share reports its platform and leads to a reload.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.PlatformConfig;
import com.lannedex.yibang.databinding.ActivityBaseListBinding;
import com.lannedex.yibang.databinding.LayoutEnvelopeTaskBinding;
import com.lannedex.yibang.domain.gift.GiftTask;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.gift.activity.adapter.GiftTaskAdapter;
import com.lannedex.yibang.ui.gift.activity.p.GiftTaskContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftTaskPresenter;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.UrlUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包任务界面
 */
public class GiftTaskActivity
        extends BaseActivity<GiftTaskPresenter, ActivityBaseListBinding>
        implements GiftTaskContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        UMShareListener {

    public static final String TAG = GiftTaskActivity.class.getSimpleName();

    private GiftTaskAdapter adapter;

    /**
     * Set when the share board reports a start and cleared by any share callback. If it is still
     * set in onResume, none of onResult, onError or onCancel has run yet.
     */
    private boolean isSharing = false;

    /**
     * Stays null until the first showTasks, so showTaskProgress skips updates before then.
     */
    private LayoutEnvelopeTaskBinding headerBinding;

    /**
     * Each reward builds a new dialog and replaces the one held here.
     */
    private IOSDialogUtils dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initViews() {
        setTitle("任务");

        // Starts with no data. Nothing is requested here; the first load comes from onResume.
        adapter = new GiftTaskAdapter(R.layout.item_envelope_task, null);
        adapter.setOnItemChildClickListener(this);
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter is set on contentList through bindToRecyclerView. No load-more listener is
        // set, so each response replaces the whole list.
        adapter.bindToRecyclerView(binding.contentList);
    }

    /**
     * Guarded so that repeated showTasks calls add the header only once.
     */
    private void addHeaderIfNeeded() {
        // 为当前界面添加 HeaderView
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.layout_envelope_task, null, false);

            adapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Handles only the reload button of the error view, which onTaskLoadError wires to this
        // activity.
        switch (v.getId()) {
            case R.id.btn_reload: {
                // 重新加载
                presenter.loadTaskList();
                break;
            }
        }
    }

    @Override
    protected void onCheckParams(int messageId, Object... data) throws Exception {

    }

    @Override
    public void showTasks(List<GiftTask> tasks) {
        // Null becomes an empty list, so an empty response still clears the old rows and adds the
        // header.
        if (CollectionUtils.isEmpty(tasks)) {
            tasks = new ArrayList<>();
        }

        List<GiftTask> list = adapter.getData();
        if (CollectionUtils.allNotEmpty(list)) {
            // The adapter's own list is cleared in place and the view is notified; addData below
            // then notifies the inserted tasks. Every reload replaces the tasks this way.
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // The header is added, and only then is progress requested, so showTaskProgress has a
        // header to write into.
        adapter.addData(tasks);

        // 添加 headerView
        addHeaderIfNeeded();

        // 加载任务进度
        presenter.loadTaskProgress();
    }

    @Override
    public void onTaskLoadError() {
        // The error layout becomes the view shown when the adapter has no rows, and its reload
        // button is routed to onNoDoubleClick.
        adapter.setEmptyView(R.layout.layout_load_error);
        adapter.getEmptyView().findViewById(R.id.btn_reload)
                .setOnClickListener(this);
    }

    @Override
    public void onTaskRewarded(final View targetView,
                             final int position) {
        if (targetView != null) {
            // Re-enables the button that onItemChildClick disabled before sending the claim.
            targetView.setEnabled(true);
        }

        // 弹出提示框，提示用户当前为成功领取
        dialog = new IOSDialogUtils
                .Builder(getContext())
                .setTitle("领取成功")
                .setNeutralText("关闭").useDefaultNeutralTextColor()
                .setNeutralListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更新 View，表示已领取
                        if (adapter != null) {
                            List<GiftTask> tasks = adapter.getData();
                            if (CollectionUtils.allNotEmpty(tasks)) {
                                // position was captured when the button was tapped. The size check
                                // skips the update if the list has since become shorter, for
                                // example after a reload.
                                if (position < tasks.size()) {
                                    GiftTask task = tasks.get(position);
                                    // Status TWO takes the row out of the ONE branch in
                                    // onItemChildClick, so tapping it again sends no further
                                    // claim.
                                    task.setTaskCompleteStatus(AppConstants.TWO);

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // 更新任务进度
                        if (presenter != null) {
                            // The header's remaining count is refreshed only after the dialog is
                            // closed.
                            presenter.loadTaskProgress();
                        }
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onTaskRewardFailed(View targetView) {
        if (targetView != null) {
            // A failed claim only re-enables the button, so the user can tap it again.
            targetView.setEnabled(true);
        }
    }

    @Override
    public void showTaskProgress(Integer existTimes, Integer finishTimes) {
        // Skipped until showTasks has added the header.
        if (headerBinding != null) {
            // 总次数
            existTimes = NumberUtils.defaultIfNull(existTimes, AppConstants.ZERO);
            headerBinding.tvDayGiftLimit.setText(existTimes + "次");

            // 完成次数
            finishTimes = NumberUtils.defaultIfNull(finishTimes, AppConstants.ZERO);

            // 剩余次数
            Integer remainTimes = existTimes - finishTimes;
            // Remaining is the total minus the finished count, with null read as zero. For
            // example, 5 and 2 show "5次" and "3".
            headerBinding.tvDaySurpChance.setText(remainTimes.toString());
        }
    }

    @Override
    public void onShareTaskCompleted() {
        // The data is cleared and the view notified; the reload that follows repopulates the list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

        // 重新加载任务列表
        presenter.loadTaskList();
    }

    @Override
    public void onTaskProgressLoadError() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,
                                 View view, int position) {
        switch (view.getId()) {
            case R.id.btn_receive: {
                // Only btn_receive is handled. Status ONE claims and status ZERO opens the task's
                // link; any other status does nothing.
                List<GiftTask> tasks = this.adapter.getData();
                if (CollectionUtils.allNotEmpty(tasks)) {
                    if (position < tasks.size()) {
                        GiftTask task = tasks.get(position);
                        // 判断当前状态
                        Integer finished = task.getTaskCompleteStatus();
                        // Status 1 means the reward can be claimed. The button is disabled to
                        // block repeat taps until onTaskRewarded or onTaskRewardFailed
                        // re-enables it.
                        if (NumberUtils.isEqual(finished, AppConstants.ONE)) {
                            // 判断用户是否登陆
                            if (!isLogin()) {
                                toLogin(false);
                                return;
                            }

                            // 点击立即领取
                            view.setEnabled(false);
                            // 按钮触发的任务
                            presenter.claimTaskReward(task.getTaskId(), view, position);

                        } else if (NumberUtils.isEqual(finished, AppConstants.ZERO)) {
                            // 判断用户是否登陆
                            if (!isLogin()) {
                                toLogin(false);
                                return;
                            }

                            // 未完成状态，跳到任务对应的链接上
                            String taskUrl = tasks.get(position).getTaskUrl();
                            // A null or blank URL does nothing.
                            if (StringUtils.allNotBlankObjects(taskUrl)) {
                                // Trimmed first so that leading spaces cannot defeat the prefix
                                // checks below.
                                taskUrl = taskUrl.trim();

                                // Prefixes are checked in order: http (which also matches https)
                                // opens the in-app web page with an empty title, then the app's
                                // page scheme, then its share scheme, and anything else goes to
                                // UrlUtils.openUrl. A share link takes its platform, url, title,
                                // content and icon from query parameters, with 0 passed as the
                                // platform fallback, and this activity receives the share
                                // callbacks.
                                if (taskUrl.startsWith("http")) {
                                    // 跳到 H5 页面
                                    startActivity(H5PageActivity.createActionIntent(getContext(),
                                            "", taskUrl));

                                } else if (taskUrl.startsWith("yibangapp://page")) {
                                    // 跳到APP主视图
                                    Intent intent = new Intent();
                                    // The tab comes from the URL's ending; any other ending sends
                                    // no position extra.
                                    if (taskUrl.endsWith("home")) {
                                        // 顶部标签显示为首页
                                        intent.putExtra("position", 0);

                                    } else if (taskUrl.endsWith("news")) {
                                        // 顶部标签显示为新闻
                                        intent.putExtra("position", 1);

                                    } else if (taskUrl.endsWith("discovery")) {
                                        // 顶部标签显示为发现
                                        intent.putExtra("position", 2);
                                    }
                                    // 发送广播
                                    intent.setAction("com.lannedex.yibang.ACTION_MAIN_MOVE_AT_POSITION");
                                    sendBroadcast(intent);

                                    // The broadcast went out while the intent had only an action
                                    // and extras. The same intent is then given MainActivity as
                                    // its class and started, carrying the same position.
                                    intent.setClass(this, MainActivity.class);
                                    startActivity(intent);

                                } else if (taskUrl.startsWith("yibangapp://share")) {
                                    // 跳出分享框
                                    Uri uri = Uri.parse(taskUrl);
                                    // 解析平台
                                    int platform = NumberUtils.parseInt(uri.getQueryParameter("platform"), 0);
                                    // 分享链接
                                    String url = uri.getQueryParameter("url");
                                    // 显示分享提示框
                                    ShareUtils.showShareBoard(this, this,
                                            uri.getQueryParameter("title"),
                                            uri.getQueryParameter("content"),
                                            JoyUtils.replaceImagePathPlaceholder(uri.getQueryParameter("icon")),
                                            url, platform);

                                } else {
                                    // 跳到 URL 地址上
                                    UrlUtils.openUrl(this, taskUrl);
                                }
                            }
                        }
                    }
                }

                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Hides the loading dialog from onStart when the user returns before any share callback
        // has cleared the flag.
        if (isSharing) {
            isSharing = false;

            // 隐藏对话框
            hideLoading();
        }

        // 加载任务
        if (presenter != null) {
            // Runs on every resume, including the first, so returning from a task's page or link
            // refreshes the statuses.
            presenter.loadTaskList();
        }

        super.onResume();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The loading dialog stays up until a share callback or onResume hides it.
        isSharing = true;
        showLoading();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        isSharing = false;

        // 结束对话框
        hideLoading();

        // 按分享的平台完成分享任务
        if (presenter != null) {
            int platformId = PlatformConfig.getPlatformId(share_media);
            // The share task is reported done for the platform shared to; onShareTaskCompleted
            // then reloads the task list.
            presenter.completeShareTask(platformId);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // A failed share reports no task, so the list is not reloaded here.
        isSharing = false;

        // 结束对话框
        hideLoading();

        // 分享失败
        showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // A cancel is reported through showError like a failure, and no task is completed.
        isSharing = false;

        // 结束对话框
        hideLoading();

        // 取消分享
        showError("取消分享");
    }
}
