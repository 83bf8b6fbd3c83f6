/*
 * Shows a withdrawal's progress as a horizontal list of steps, starting at step 1 with only the
 * commit time passed in the intent. A Timer ticks once a second and, when its countdown is used
 * up, posts RxBus tag 20007. This activity receives that post in newData, which adds the add time
 * and moves the list to step 2. initView registers with RxBus before starting the timer so the
 * post has a receiver, and onDestroy unregisters and cancels the timer.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityWithdrawCashProgressBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.CashProgressAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 提现进度
 */
public class WithdrawCashProgressActivity extends BaseActivity<BasePresenter, ActivityWithdrawCashProgressBinding> {

    private List<String> timeList;
    private CashProgressAdapter progressAdapter;
    /**
     * Ticks left before the event is posted; with runs at 0 s, 1 s and so on, the run at 59 s
     * brings it from 1 to 0, and the run at 60 s posts.
     */
    private int countdown = 60;
    private String commitTime;
    private String addTime;
    private Timer timer;
    /**
     * Current step handed to the adapter along with timeList: 1 at start, 2 once newData has run.
     */
    private int step = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_cash_progress;
    }

    @Override
    public void initView() {
        setToolbarTitle("提现");
        timeList = new ArrayList<>();
        binding.completeButton.setOnClickListener(this);
        // Both times come from intent extras; only the commit time is shown at first, and the add
        // time waits until the countdown ends.
        commitTime = getIntent().getStringExtra("commit_time");
        addTime = getIntent().getStringExtra("add_time");
        timeList.add(commitTime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.<RecyclerView>findView(R.id.rv_progress).setLayoutManager(linearLayoutManager);
        progressAdapter = new CashProgressAdapter(this, 3);
        progressAdapter.setData(step, timeList);
        this.<RecyclerView>findView(R.id.rv_progress).setAdapter(progressAdapter);

        // Registration has to come before startCountdown, or the tag 20007 post would have no
        // subscriber.
        RxBus.getDefault().register(this);
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The timer is only non-null once startCountdown has run, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown > 0) {
                    countdown--;
                } else {
                    RxBus.getDefault().post(20007, new Object());
                    // cancel() here stops only this TimerTask; the Timer itself is cancelled in
                    // onDestroy.
                    cancel();
                }
            }
        }, 0, 1000);
    }


    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.bt_complete) {
            finish();
        }
    }

    /**
     * The tag must equal the one posted in startCountdown.
     */
    @Subscribe(tag = 20007)
    public void newData(Object obj) {
        // timeList grows to two entries, commit time then add time, matching step 2.
        timeList.add(addTime);
        step = 2;
        progressAdapter.setData(step, timeList);
        progressAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect r) {
        applyTopInset(r, R.id.rl_toolbar_parent);
    }

}
