/*
 * Shows a submitted review. initParams takes the review id from saved state or the "id" extra,
 * initView asks the presenter to load it, and onEvaluateLoaded binds the result. The user name and
 * avatar shown come from the current user's SharedPrefs values, not from the loaded review.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.ActivityEvaluateDetBinding;
import com.lannedex.yibang.library.network.entities.base.Evaluate;
import com.lannedex.yibang.ui.order.activity.mvp.EvaluateDetContract;
import com.lannedex.yibang.ui.order.activity.mvp.EvaluateDetPresenter;

/**
 * 评论
 */
public class EvaluateDetActivity extends BaseActivity<EvaluateDetPresenter, ActivityEvaluateDetBinding> implements EvaluateDetContract.View {

    private int evaluateId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_det;
    }


    @Override
    public void initView() {
        setTitle("完成评价");
        presenter.loadEvaluate(evaluateId);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent. A missing extra leaves the id at 0, which is still
        // passed to loadEvaluate.
        if (savedInstanceState != null) {
            evaluateId = savedInstanceState.getInt("id");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                evaluateId = intent.getIntExtra("id", 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", evaluateId);
    }

    @Override
    public int getPageType() {
        return 13;
    }

    @Override
    public void applyToolbarInsets(Rect insets) {
        applyInsets(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onEvaluateLoaded(Evaluate evaluation) {
        // The stored nickname replaces the review's user name before binding, so the layout shows
        // the current user.
        evaluation.setUserName(SharedPrefs.getInstance().getString("user_nickname", ""));
        binding.setEvaluate(evaluation);
        binding.ivHeadpic.setImageURI("http://image.server.example/" + SharedPrefs.getInstance().getString("user_headpic"));
    }
}
