/*
 * Shows the envelope record screen as two swipeable pages of GiftRecordFragment, built with
 * AppConstants.oneStatus and twoStatus, under a two-button RadioGroup. Checking a radio button
 * moves the pager to the matching page, and selecting a page checks the matching button, so each
 * control updates the other. The toolbar's right text opens GiftBalanceActivity once the user is
 * logged in.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityEnvelopeRecordBinding;
import com.lannedex.yibang.ui.gift.fragment.GiftRecordFragment;
import com.lannedex.yibang.ui.profile.activity.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnvelopeRecordActivity extends BaseActivity<BasePresenter, ActivityEnvelopeRecordBinding> implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * List order is the page order: index 0 is the received page and index 1 the sent page, which
     * onPageSelected and onCheckedChanged rely on.
     */
    private List<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.activity_envelope_record;
    }

    @Override
    public void initView() {
        setToolbarTitle("红包");
        // Passing this routes the right-text click to onNoDoubleClick, where it is handled under
        // tv_title_right.
        setRightText("余额",this);
        setRightTitleColorRes(R.color.colorTextYellow);

        // 构建fragment数据集
        fragments = new ArrayList<>();
        fragments.add(GiftRecordFragment.newInstance(AppConstants.oneStatus));
        fragments.add(GiftRecordFragment.newInstance(AppConstants.twoStatus));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter shows the fragments in list order.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments, null);
        binding.listPager.setAdapter(mAdapter);
        // Starts on the page that onCheckedChanged ties to rb_get_envelope.
        binding.listPager.setCurrentItem(AppConstants.zeroStatus);
        binding.listPager.addOnPageChangeListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                if (!isLogin()) {
                    toLogin(false);
                    return;
                }
                startActivity(new Intent(this, GiftBalanceActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the id from the group rather than from checkedId. The pairing holds only while
        // zeroStatus and oneStatus equal the literal 0 and 1 used in onPageSelected.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_get_envelope://收到红包
                binding.listPager.setCurrentItem(AppConstants.zeroStatus);
                break;
            case R.id.rb_send_envelope://     发出红包
                binding.listPager.setCurrentItem(AppConstants.oneStatus);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position back to its radio button. Positions other than 0 and 1 leave the
        // group unchanged.
        switch (position) {
            case 0:
                binding.radioGroup.check(R.id.rb_get_envelope);
                break;
            case 1:
                binding.radioGroup.check(R.id.rb_send_envelope);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
