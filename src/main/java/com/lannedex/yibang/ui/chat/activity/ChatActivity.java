/*
 * Shows a chat screen with three pages ("latest", "hot" and "follow") in a ViewPager tied to a
 * TabLayout, plus toolbar actions for publishing, the user's own page and search. After layout,
 * each tab's private view is reached by reflection and given its index as a tag and a shared click
 * listener. The listener moves the pager to the clicked tab unless it is the third one and the
 * user is not logged in; then it holds the pager on the last page that onPageSelected recorded and
 * opens the login screen. ViewController is handed to the data binding, so the layout's click
 * handlers call its methods.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityChatBinding;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.chat.fragment.ChatHomeFollowFragment;
import com.lannedex.yibang.ui.chat.fragment.ChatHomeFragment;
import com.lannedex.yibang.ui.chat.fragment.ChatHomeHotFragment;
import com.lannedex.yibang.ui.home.activity.MineActivity;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;
import com.lannedex.yibang.widget.viewpage.ViewPageHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity<BasePresenter, ActivityChatBinding>
        implements ViewPager.OnPageChangeListener {

    private ViewController viewController;
    private View.OnClickListener tabClickListener;
    private ViewPageHelper viewPageHelper;
    /**
     * Last page index reported by onPageSelected; it stays -1 until the pager first reports a
     * selection.
     */
    private int selectedPage = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        setToolbarTitle("畅言");

        // Must be set on the binding before the layout's click expressions can reach the
        // controller methods.
        viewController = new ChatActivity.ViewController();
        binding.setViewController(viewController);

        //页签标题
        String[] titleArray = {"最新", "热门", "关注"};
        // Order must match titleArray, because the adapter pairs fragments and titles by position
        // and the click listener treats index 2 as the follow page.
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(ChatHomeFragment.newInstance());
        listFragments.add(ChatHomeHotFragment.newInstance());
        listFragments.add(ChatHomeFollowFragment.newInstance());

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager, listFragments, titleArray);

        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so this must run after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer index stored in the posted runnable below; views without
                // a tag are ignored.
                Object v = view.getTag();
                if (v != null) {
                    int value = (int) v;
                    // the third tab requires a logged-in user
                    if (value == 2
                            && !isLogin()) {
                        // Moves back to the page that was showing, so the login-only page is not
                        // shown to a logged-out user.
                        viewPageHelper.setCurrentItemSmooth(selectedPage, false);
                        ActivityHelper.startLoginActivity(getActivityContext(), false);
                    } else {
                        viewPageHelper.setCurrentItemSmooth(value, false);
                    }
                }
            }
        };

        // Posted so the tab views exist before reflection reads them; by the time a user can
        // click, viewPageHelper is also assigned.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    // TabLayout.Tab keeps its view in a private field named "view", so reflection
                    // is the only way to reach it and attach the custom listener.
                    Class c = tab.getClass();
                    Field view = null;
                    try {
                        view = c.getDeclaredField("view");
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    view.setAccessible(true);
                    LinearLayout tabview = null;
                    try {
                        tabview = (LinearLayout) view.get(tab);
                        // The loop index becomes the tag, so the listener's value matches the
                        // pager position, for example 2 for the third tab.
                        tabview.setTag(i);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (tabview != null) {
                        tabview.setOnClickListener(tabClickListener);
                    }
                }

                //设置Tab间距
                int item = 0;
                // Called with 0 for both sides, so every tab gets zero side margins and no
                // padding.
                setTabPadding(binding.tabLayout, item, item);
            }
        });

        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(this);

        viewPageHelper = new ViewPageHelper(binding.viewPager);
    }

    /**
     * Gives every tab in TabLayout's internal strip zero padding and equal width, with the given
     * side margins in dp.
     */
    public void setTabPadding(TabLayout tabLayout, int leftPadding, int rightPadding) {
        Class c = tabLayout.getClass();
        Field field = null;
        try {
            // Reads TabLayout's private strip (slidingTabIndicator) that holds the tab views.
            field = c.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) field.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display density; for example, 10 dp at density 2.0
        // becomes 20 px, truncated by the int cast.
        int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftPadding, Resources.getSystem().getDisplayMetrics());
        int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightPadding, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View tabView = layout.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dp10;
            params.rightMargin = dp20;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null
                && getIntent() != null) {
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        // Fixed code for this screen, returned to the base activity.
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // Only the toolbar container receives the top inset.
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    public static Intent createIntent(Context context) {
        // Explicit intent with no extras, so this screen needs no input parameters.
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        return intent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the current page so the tab listener can return to it when access to the follow
        // page is refused.
        selectedPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ToolLog.logDebug("state:" + state);
    }

    //region ViewController
    public class ViewController {
        @CheckLogin
        @SingleClick
        public void toPublish(View view) {
            // Opens the publish screen with 0 as its second argument.
            Intent intent = ChatPublishActivity.createIntent(getActivity().getActivityContext(), 0);
            getActivity().startActivity(intent);
        }

        @SingleClick
        public void toMine(View view) {
            Intent intent = MineActivity.intentFor(getActivity().getActivityContext());
            getActivity().startActivity(intent);
        }

        @SingleClick
        public void toSearch(View view) {
            Intent intent = ChatSearchActivity.createIntent(getActivity().getActivityContext());
            getActivity().startActivity(intent);
        }

        /**
         * Gives the inner controller the outer activity for its context and for starting screens.
         */
        private ChatActivity getActivity() {
            return ChatActivity.this;
        }
    }
    //endregion
}
