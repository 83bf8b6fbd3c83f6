/*
 * Shows the screen that follows a successful group creation, displaying the group's name and icon
 * and offering two ways on: inviting friends or opening the group's detail page. The name, icon
 * and id come from the launching intent, or from saved state after recreation. createIntent writes
 * them under the same keys that initParams and onSaveInstanceState use. A ViewController bound
 * into the layout handles both buttons. The back key is consumed, so the page cannot be dismissed
 * with it.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityNestGroupCreateSuccessBinding;

/**
 * 圈子创建成功页
 */

public class NestGroupCreateSuccessActivity extends BaseActivity<BasePresenter, ActivityNestGroupCreateSuccessBinding> {

    private ViewController viewController;
    /**
     * These three keys are shared by createIntent, initParams and onSaveInstanceState, so renaming
     * one breaks the round trip between them.
     */
    private static final String groupNameKey = "groupName";
    private static final String groupIconKey = "groupIcon";
    private static final String groupIdKey = "groupId";

    private String groupName;
    private String groupIcon;
    /**
     * Boxed so it can stay null when neither saved state nor an intent supplied a value; otherwise
     * it holds the stored id or 0.
     */
    private Integer groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_group_create_success;
    }

    @Override
    public void initView() {
        viewController = new ViewController();
        binding.setViewController(viewController);
        // The fields read here are assigned only in initParams.
        binding.groupNameText.setText(groupName + "圈");
        binding.successHeadPhoto.setImageURI(groupIcon);
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.ll_create_coterie_success});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so values survive recreation even though the
        // intent is not read again; a missing id becomes 0.
        if (savedInstanceState != null) {
            groupName = savedInstanceState.getString(groupNameKey);
            groupIcon = savedInstanceState.getString(groupIconKey);
            groupId = savedInstanceState.getInt(groupIdKey, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                groupName = intent.getStringExtra(groupNameKey);
                groupIcon = intent.getStringExtra(groupIconKey);
                groupId = intent.getIntExtra(groupIdKey, 0);
            }
        }
        // Whether the page goes on is left to the base class.
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(groupNameKey, groupName);
        outState.putString(groupIconKey, groupIcon);
        // putInt takes a primitive, so a null groupId would throw on unboxing; the key is then
        // just left out.
        if (groupId != null) {
            outState.putInt(groupIdKey, groupId);
        }
    }

    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toInvite(View view) {
            //邀请朋友加入圈子
            Intent intent = NestInviteActivity.newIntent(getContext(), groupId, "创建圈子");
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toNestGroup(View view) {
            //进入圈子详情页
            Intent intent = NestGroupInfoActivity.newIntent(getContext(), groupId);
            startActivity(intent);
            // The result is set before finish so the launching page receives RESULT_OK. toInvite
            // leaves this page open instead.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public static Intent createIntent(Context context, String groupName, String groupIcon, int groupId) {
        Intent intent = new Intent();
        intent.setClass(context, NestGroupCreateSuccessActivity.class);
        intent.putExtra(groupNameKey, groupName);
        intent.putExtra(groupIconKey, groupIcon);
        intent.putExtra(groupIdKey, groupId);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不让返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
