/*
 * Hosts two pages in a ViewPager: page 0 is MsgFragment and page 1 is MessageFragment, switched by
 * swiping or by the two buttons in ViewController. The start page comes from the intent extra, or
 * after recreation from the saved page, and the binding's currentTab follows every page change.
 * Each resume recomputes the two tab badges, one from the local MessageManager unread count and
 * one from the JMessage unread count.
 */
package com.lannedex.yibang.ui.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.LayoutChatAndMsgBinding;
import com.lannedex.yibang.ui.message.fragment.MessageFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.ui.vendor.fragment.MsgFragment;
import com.lannedex.yibang.utils.JoyUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/**
 * 消息中心：第0页通知（评论、赞、硬币、圈子通知），第1页私信。标签上的红点表示有未读
 */
public class ChatAndMsgActivity extends BaseActivity<BasePresenter, LayoutChatAndMsgBinding> implements ViewPager.OnPageChangeListener {

    /**
     * The same key names the intent extra and the saved-state entry, so both sources hold a page
     * index.
     */
    private static final String KEY_TAB = "tab";
    private int tab;

    /**
     * tab is a page index, 0 or 1, and is passed on unchecked.
     */
    public static Intent newIntent(Context context, int tab) {
        Intent intent = new Intent();
        intent.setClass(context, ChatAndMsgActivity.class);
        intent.putExtra(KEY_TAB, tab);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_chat_and_msg;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so after recreation the page last shown
        // returns instead of the one first asked for. A missing extra means page 0.
        tab = savedInstanceState != null ? savedInstanceState.getInt(KEY_TAB)
                : getIntent().getIntExtra(KEY_TAB, 0);
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager's current page is saved rather than the field tab, because tab still holds the
        // start page after the user swipes.
        outState.putInt(KEY_TAB, binding.viewPager.getCurrentItem());
    }

    @Override
    public void initView() {
        setToolbarTitle("消息");
        binding.setViewController(new ViewController());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MsgFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        binding.viewPager.addOnPageChangeListener(this);
        // currentTab is set directly here as well as in onPageSelected, so the tab state matches
        // the start page without depending on a pager callback.
        binding.viewPager.setCurrentItem(tab);
        binding.setCurrentTab(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This badge shows only for a logged-in user with at least one unread message in the local
        // store, counted with both filters null. A new MessageManager is built on each resume.
        binding.setChatVisible(JoyUtils.isLoggedIn() && new MessageManager(getContext()).countUnread(null, null) > 0);
        binding.setMsgVisible(JMessageClient.getAllUnReadMsgCount() > 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        binding.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Click handlers bound from the layout. Each only moves the pager, and onPageSelected then
     * updates currentTab.
     */
    public class ViewController {

        public void toNotify(View view) {
            binding.viewPager.setCurrentItem(0);
        }

        public void toMessage(View view) {
            binding.viewPager.setCurrentItem(1);
        }
    }
}
