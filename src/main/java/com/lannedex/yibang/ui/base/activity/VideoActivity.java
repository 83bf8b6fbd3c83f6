/*
 * Plays one video in a GSY video player with a title, a back button and fullscreen rotation.
 * initParams resolves the URL before initView sets up the player and starts playback. Pause and
 * resume are forwarded to the player, and onDestroy releases all players and the orientation
 * listener.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.databinding.ActivityVideoBinding;
import com.lannedex.yibang.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoActivity extends BaseActivity<BasePresenter, ActivityVideoBinding> {

    /**
     * Holds an absolute URL once initParams has run.
     */
    private String videoUrl;
    private OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        binding.videoPlayer.setUp(videoUrl, true, "视频");
        //增加title
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        /**
         *视频全屏
         */
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);

        //全屏按钮切换横竖屏
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A restored state without a stored URL falls back to the intent extra.
            videoUrl = savedInstanceState.getString("videoUrl", getIntent().getStringExtra("videoUrl"));
        } else {
            videoUrl = getIntent().getStringExtra("videoUrl");
            if (StringUtils.isNullOrBlank(videoUrl)) {
                // A blank URL from the intent closes the screen straight away.
                finish();
                return true;
            }
        }
        // Anything starting with "http", including "https", is kept as is. Otherwise the server
        // prefix is added, so "videos/a.mp4" becomes Config.imageServerUrl + "videos/a.mp4".
        if (!StringUtils.startsWithPrefix(videoUrl, "http")) {
            videoUrl = Config.imageServerUrl + videoUrl;
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.getFullscreenButton().performClick();
        } else {
            // Player callbacks are detached before the activity closes.
            binding.videoPlayer.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

}
