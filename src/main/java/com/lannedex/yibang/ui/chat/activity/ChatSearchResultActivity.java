/*
 * Shows results for one search query in four tabbed pages, all built from the same query string.
 * The query arrives as an intent extra from createIntent, is restored from saved state when the
 * activity is recreated, and is saved under the same key so the tabs get it again after
 * recreation. toSearch, wired through the data binding, closes the screen with result code 100.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatSearchResultBinding;
import com.lannedex.yibang.ui.chat.fragment.ChatResultFragment;
import com.lannedex.yibang.ui.chat.fragment.ChatResultUserFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊约搜索结果 Activity
 */
public class ChatSearchResultActivity extends BaseActivity<BasePresenter, ActivityChatSearchResultBinding> {

    /**
     * view控制器
     */
    public class ViewController {

        @SingleClick
        public void toSearch(View view) {
            // Result code 100 is set before finish so it is delivered to a caller that started
            // this screen for a result.
            getActivity().setResult(100);
            getActivity().finish();
        }

        private ChatSearchResultActivity getActivity() {
            return ChatSearchResultActivity.this;
        }

    }

    /**
     * intent key, 搜索内容
     */
    private static final String EXTRA_SEARCH_CONTENT = "searchContent";

    private ViewController viewController;

    private String searchContent;

    public static Intent createIntent(Context context, String searchContent) {
        Intent intent = new Intent();
        intent.setClass(context, ChatSearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_CONTENT, searchContent);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_search_result;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);

        // searchContent is already filled here by initParams, from saved state or from the intent.
        binding.searchText.setText(searchContent);
        // Titles are listed in the same order as the fragments below: the flag pairs (true,false),
        // (false,false) and (false,true) feed the first, second and fourth tabs, and the third tab
        // is the user search.
        String[] titles = new String[]{"最热", "最新", "用户", "图片"};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ChatResultFragment.newInstance(searchContent, true, false));
        fragmentList.add(ChatResultFragment.newInstance(searchContent, false, false));
        fragmentList.add(ChatResultUserFragment.newInstance(searchContent));
        fragmentList.add(ChatResultFragment.newInstance(searchContent, false, true));

        FragmentManager fm = getSupportFragmentManager();
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(fm, fragmentList, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent; a missing saved value becomes an empty string, while a
        // missing intent extra leaves searchContent null.
        if (savedInstanceState != null) {
            searchContent = savedInstanceState.getString(EXTRA_SEARCH_CONTENT, "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                searchContent = intent.getStringExtra(EXTRA_SEARCH_CONTENT);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_SEARCH_CONTENT, searchContent);
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

        }
    }

}
