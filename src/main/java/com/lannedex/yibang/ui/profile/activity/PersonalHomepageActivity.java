/*
 * Shows a user's homepage: head picture, nickname, intro, follow state and a list of that user's
 * services. The presenter loads these for the id from the launch intent or from restored state.
 * targetId comes from initParams, and onHomepageLoaded fills userId, nickname and followStatus,
 * which the follow button, the chat button and the collapsing title then read. followStatus holds
 * the action the next follow tap requests, and onFollowResult flips it from the server's answer.
 * Tapping a service opens its details screen.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.PersonalHomepageBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.base.PersonalHomepageBean;
import com.lannedex.yibang.library.network.entities.response.PersonalHomepageModel;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.profile.activity.presenter.PersonalHomepageContract;
import com.lannedex.yibang.ui.profile.activity.presenter.PersonalHomepagePresenter;
import com.lannedex.yibang.ui.profile.activity.adapter.PersonalHomepageServiceAdapter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageActivity extends BaseActivity<PersonalHomepagePresenter,PersonalHomepageBinding> implements BaseQuickAdapter.OnItemClickListener,PersonalHomepageContract.View2{

    /**
     * Starts empty and is replaced by the loaded list. onItemClick indexes it by adapter position,
     * so it has to stay the same list the adapter was given.
     */
    private List<PersonalHomepageBean.UserServiceListBean> services;
    private PersonalHomepageServiceAdapter serviceAdapter;
    /**
     * targetId is the id the page was opened for; userId is the id returned by the server, and
     * follow and chat use it.
     */
    private String targetId;
    private String userId;
    private String nickname;
    /*关注状态 1:添加关注  2:取消关注 */
    private int followStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    public void initView() {
        services = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        binding.rvService.setLayoutManager(manager);
        binding.rvService.setNestedScrollingEnabled(false);
        // When the target is the saved user_id, the bottom bar with follow and chat is hidden.
        // Both branches load the homepage of that same id; this relies on initParams having set
        // targetId.
        if(!targetId.equals(SharedPrefs.getInstance().getString("user_id"))){
            binding.bottomBar.setVisibility(View.VISIBLE);
            presenter.loadHomepage(targetId);
        }else{
            binding.bottomBar.setVisibility(View.GONE);
            presenter.loadHomepage(SharedPrefs.getInstance().getString("user_id"));
        }
        // The adapter starts with no data; setNewData in onHomepageLoaded fills it.
        serviceAdapter = new PersonalHomepageServiceAdapter(R.layout.item_personal_service, null);
        serviceAdapter.setOnItemClickListener(this);
        binding.rvService.setAdapter(serviceAdapter);
        binding.tvTalk.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        initToolbar();
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Restored state takes priority over the intent. After a restore a missing id becomes
            // 0, while an intent without the extra leaves targetId null.
            targetId = bundle.getString("id", "0");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                targetId = intent.getStringExtra("id");
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving targetId lets initParams rebuild the same page when the activity is recreated.
        outState.putString("id", targetId);
    }

    public void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.icon_back); //添加自定义的
        binding.toolbar.setOverflowIcon(getResources().getDrawable(R.mipmap.back));
        //设置监听
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //设置滚动监听
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= - binding.headerLayout.getHeight()/2){
                    // With a non-null targetId the loaded nickname is shown; the saved
                    // user_nickname is used only when no id was given.
                    if(targetId!=null){
                        binding.collapsingToolbar.setTitle(nickname);
                    }else{
                        binding.collapsingToolbar.setTitle(SharedPrefs.getInstance().getString("user_nickname"));
                    }
                } else {
                    binding.collapsingToolbar.setTitle(" ");
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_follow:
                // The current status is sent. onFollowResult sets it from the server's answer.
                presenter.changeFollow(String.valueOf(followStatus),userId);
                break;
            case R.id.tv_talk:
                // userId stays null until onHomepageLoaded finds an entry, so chat taps before
                // that are ignored.
                if (userId == null) {
                    break;
                }
                RongIM.getInstance().startPrivateChat(this, userId, nickname);
                break;
        }
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void onHomepageLoaded(PersonalHomepageModel homepage) {
        // Only the first list entry is used for the header.
        if(homepage.getList().size()>0){
            binding.ivHead.setImageURI("http://images.example/"+homepage.getList().get(0).getUser_headpic());
            nickname = homepage.getList().get(0).getUser_nickname();
            userId = homepage.getList().get(0).getUser_id();
            binding.tvNickname.setText(homepage.getList().get(0).getUser_nickname());
            if(homepage.getList().get(0).getUser_intro()!=null&&!homepage.getList().get(0).getUser_intro().equals("")){
                binding.tvIntro.setText(homepage.getList().get(0).getUser_intro());
            }else{
                binding.tvIntro.setText("还没有添加简介哦");
            }
            binding.ivFollow.setImageResource(homepage.getList().get(0).getIsfollow() == 1 ? R.mipmap.icon_followed : R.mipmap.icon_follow);
            binding.tvFollow.setText(homepage.getList().get(0).getIsfollow() == 1 ? "已关注" : "加关注");
        }
        // When there is no entry, or the entry has no services, the service title and list are
        // hidden.
        if(!homepage.getList().isEmpty() && homepage.getList().get(0).getUserServiceList().size() > 0){
            services = homepage.getList().get(0).getUserServiceList();
            serviceAdapter.setNewData(services);
        }else{
            binding.tvServiceTitle.setVisibility(View.GONE);
            binding.rvService.setVisibility(View.GONE);
        }
        if(!homepage.getList().isEmpty()){
            // isfollow 1 means the user is already followed, so the next tap sends 2 to unfollow;
            // any other value makes it send 1 to follow.
            followStatus=homepage.getList().get(0).getIsfollow()==1?2:1;
        }

    }

    @Override
    public void onFollowResult(String result) {
        //关注状态 1:添加关注  2:取消关注
        switch (result){
            case "1":
                binding.tvFollow.setText("已关注");
                binding.ivFollow.setImageResource(R.mipmap.icon_followed);
                followStatus=2;
                showToast("添加关注成功");
                break;
            case "2":
                binding.tvFollow.setText("加关注");
                binding.ivFollow.setImageResource(R.mipmap.icon_follow);
                followStatus=1;
                showToast("取消关注成功");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // service_id is parsed with Integer.valueOf, so it has to be a decimal number.
        startActivity(ServiceDetailsActivity.newIntent(this, Integer.valueOf(services.get(position).getService_id())));
    }

    /**
     * Builds the launch intent with the id extra that initParams reads.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalHomepageActivity.class);
        intent.putExtra("id", id);
        return intent;
    }



}
