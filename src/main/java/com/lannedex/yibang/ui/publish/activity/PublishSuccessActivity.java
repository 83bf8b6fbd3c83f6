/*
 * Shown after publishing, this screen routes the user onward by publish kind and the pressed
 * button. The kind and class id come from saved state or the launching intent and are saved again
 * for restore. Its title's back arrow is hidden and the back key is swallowed, so the only ways
 * out are the buttons handled in onNoDoubleClick. Each of those buttons opens either the user's
 * publish list or a cluster map, then finishes this screen.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity;
import com.lannedex.yibang.ui.base.activity.ServiceClusterMapActivity;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;

public class PublishSuccessActivity extends BaseActivity{

    /**
     * Extra and saved-state keys: callers put the publish kind under KEY_TYPE as TYPE_DEMAND or
     * TYPE_SERVICE, and a class id under KEY_CLASS_ID, which only the TYPE_SERVICE branch reads.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_CLASS_ID = "classId";
    public static final int TYPE_DEMAND = 1;
    public static final int TYPE_SERVICE = 2;
    private int publishType;
    private Handler handler;
    private Thread pendingThread;
    private int classId;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        setCenterTitle("发布成功");
        setRightText("完成", this);
        // Hides the title's back arrow; together with the swallowed back key below, the user must
        // pick a destination.
        findView(R.id.title_left).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(pendingThread);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the screen from being dismissed without going through
        // onNoDoubleClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect inset) {
        applyTopInset(inset, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent; a missing extra falls back to TYPE_DEMAND
        // and class id 0, while a null intent leaves publishType at 0, which onNoDoubleClick
        // ignores.
        if (savedInstanceState != null) {
            publishType = savedInstanceState.getInt(KEY_TYPE, TYPE_DEMAND);
            classId = savedInstanceState.getInt(KEY_CLASS_ID, 0);
        } else {
            // -----------------------Intent传值---------------------------
            Intent intent = getIntent();
            if (intent != null) {
                publishType = intent.getIntExtra(KEY_TYPE, TYPE_DEMAND);
                classId = intent.getIntExtra(KEY_CLASS_ID, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, publishType);
        outState.putInt(KEY_CLASS_ID, classId);
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The right title button opens the publish list, and any other view opens a map. Demand
        // publishing leads to the service map, and service publishing leads to the demand map for
        // classId. finish() then drops this screen from the back stack.
        switch (publishType) {
            case TYPE_DEMAND:
                if (view.getId() == R.id.tv_title_right) {
                    startActivity(UserPublishActivity.createIntent(this, 120, false));
                } else {
                    startActivity(ServiceClusterMapActivity.newIntent(this, null));
                }
                finish();
                break;
            case TYPE_SERVICE:
                if (view.getId() == R.id.tv_title_right) {
                    startActivity(UserPublishActivity.createIntent(this, 110, false));
                } else {
                    startActivity(DemandClusterMapActivity.getStartIntent(this, classId));
                }
                finish();
                break;
            default:
                break;
        }
    }
}
