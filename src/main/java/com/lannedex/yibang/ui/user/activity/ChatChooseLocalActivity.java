/*
 * Supplies a factory for a city-picking Intent addressed to PickCityActivity, and itself only
 * names the pick-city layout.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Context;
import android.content.Intent;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityPickCityBinding;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

public class ChatChooseLocalActivity extends BaseActivity<BasePresenter, ActivityPickCityBinding> {

    private static final String EXTRA_DISTRICT = "district";
    private static final String EXTRA_CITY = "city";
    public static final String EXTRA_TYPE = "mType";

    /**
     * Each extra is added only when its argument passes its check, so a receiver must treat a
     * missing type, city or district as absent; the type is stored as a primitive int under the
     * public EXTRA_TYPE key.
     */
    public static Intent createIntent(Context context, Integer pickType, String city, String district) {
        Intent intent = new Intent();
        intent.setClass(context, PickCityActivity.class);
        if (NumberUtils.isValidNumber(pickType)) {
            intent.putExtra(EXTRA_TYPE, pickType.intValue());
        }
        if (StringUtils.isNotBlank(district)) {
            intent.putExtra(EXTRA_DISTRICT, district);
        }
        if (StringUtils.isNotBlank(city)) {
            intent.putExtra(EXTRA_CITY, city);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public void initView() {

    }
}
