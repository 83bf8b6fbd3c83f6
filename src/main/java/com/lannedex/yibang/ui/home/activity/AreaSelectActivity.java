/*
 * Lets the user pick a city, either from a province and city list read from the local area
 * database or from the device's current location. The area tree is built on a worker thread and
 * handed back through a Handler, which fills the adapter, inserts two header rows and attaches the
 * adapter to the list. A one-shot location request runs in parallel and updates the adapter's
 * locate state. A choice then either ends the welcome flow, by saving it to preferences and
 * opening the main screen, or returns the name and code to the caller as a result.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityAreaSelectBinding;
import com.lannedex.yibang.tools.ToolThreadManager;
import com.lannedex.yibang.ui.home.activity.adapter.AreaSelectAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

public class AreaSelectActivity extends BaseActivity<BasePresenter, ActivityAreaSelectBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CODE = "code";
    /**
     * Serves as both the extra and the saved-state key for the welcome-flow flag; newIntent always
     * sets it to true.
     */
    private static final String KEY_WELCOME = "isWelcome";
    public static final String TAG = AreaSelectActivity.class.getSimpleName();
    private AreaSelectAdapter areaAdapter;
    private boolean fromWelcome;
    private AMapLocationClient locationClient;
    /**
     * Created in initViews, so handleMessage runs on the thread that runs initViews and may change
     * views there; the worker thread only posts the finished list to it.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_select;
    }

    @Override
    public void initViews() {
        setToolbarTitle("选择城市");

        // 初始化适配器
        areaAdapter = new AreaSelectAdapter(null, this);
        // Child-view clicks, such as a tap on the located city, are delivered to onItemChildClick.
        areaAdapter.setOnItemChildClickListener(this);

        // 初始化UI
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is the list built by loadAreaTree on the worker thread.
                List<Area> areas = (List<Area>) msg.obj;
                areaAdapter.addData(areas);

                // 在同一位置依次插入类型为3和4的条目
                areaAdapter.addData(AppConstants.zeroStatus, new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 3;
                    }
                });

                areaAdapter.addData(AppConstants.zeroStatus, new MultiItemEntity() {
                    @Override
                    public int getItemType() {
                        return 4;
                    }
                });

                // The adapter is attached only after the area rows and headers are in. Then the
                // loading message shown before the worker started is hidden.
                binding.contentList.setAdapter(areaAdapter);
                hideLoading();
            }
        };

        // 加载省市列表
        showMessage("加载中");
        // The database read runs off the calling thread; its result goes back through handler so
        // that the adapter and views are changed on the thread that created them.
        ToolThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Area> areas = loadAreaTree();

                Message message = handler.obtainMessage();
                message.obj = areas;

                handler.sendMessage(message);
            }
        });

        // Location starts while the list is still loading; its listener only changes the adapter's
        // locate fields.
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 启用高德定位服务
        locationClient = new AMapLocationClient(this);

        // One high-accuracy fix is requested. A retry from the located-city row calls
        // startLocation again on this same client.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 获取一次定位结果
        option.setOnceLocation(true);
        // 设置高德定位参数
        locationClient.setLocationOption(option);

        // 添加定位事件
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored and leaves the locate state unchanged.
                if (aMapLocation != null) {
                    // 定位成功
                    if (aMapLocation.getErrorCode() == 0) {
                        // 获取省市区县
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();

                        // 获取城市AdCode
                        String cityAdCode = null;
                        String adCode = aMapLocation.getAdCode();
                        if (StringUtils.isNotEmpty(adCode)) {
                            // 缓存定位的区县代码
                            Utils.getPreference().put("locationDistrictCode", adCode);

                            AreaManager areaManager = new AreaManager(getContext());
                            cityAdCode = resolveCityCode(areaManager, adCode);
                        }

                        // State 888 carries the names and the resolved city code, which may be
                        // null. State 666 is set both when the code is empty and when the error
                        // code is non-zero, and it is the state in which a tap retries.
                        if (StringUtils.isNotEmpty(adCode)) {
                            areaAdapter.setLocateInfo(888, city, province, district, cityAdCode);
                        } else {
                            areaAdapter.setLocateInfo(666, null, null, null, null);
                        }
                    } else {
                        areaAdapter.setLocateInfo(666, null, null, null, null);
                    }
                }
            }
        });

        // 启用定位检测
        locationClient.startLocation();
    }

    /**
     * 解析城市区号
     *
     * @param areaManager 区域管理服务
     * @param adCode      区县代码
     * @return 城市区号
     */
    private String resolveCityCode(AreaManager areaManager, String adCode) {
        // Walks up the area table until it reaches an area that counts as a city. For example, a
        // code whose row has type 3 recurses on its parent code, and if that parent has type 4 or
        // 5, the parent's code is returned. A code that is not six characters long, the value
        // "100000", a code missing from the table, and any other area type all yield null.
        String cityAdCode = null;
        if (StringUtils.lengthOf(adCode) == 6 && !"100000".equals(adCode)) {
            Area currArea = areaManager.getAreaByCode(adCode);
            if (currArea != null) {
                // 查询当前行政区相关信息
                if (NumberUtils.isEqual(currArea.getAreaType(), 3) ||
                        NumberUtils.inArray(currArea.getAreaType(), 2)) {
                    // 向上级区域继续解析
                    cityAdCode = resolveCityCode(areaManager, currArea.getParentCode());
                } else if (NumberUtils.inArray(currArea.getAreaType(), 2, 4, 5)) {
                    cityAdCode = adCode;
                }
            }
        }
        return cityAdCode;
    }

    /**
     * 加载地区数据
     */
    private List<Area> loadAreaTree() {
        List<Area> areas = null;

        // 初始化区域管理者
        AreaManager areaManager = new AreaManager(getContext());
        // The top-level rows are whatever getAreasByAdminTypes returns. Each type 1 row gains its
        // children, and each type 4 row gains a single type 3 sub-item whose parent code is its
        // own code.
        areas = areaManager.getAreasByAdminTypes();

        if (!CollectionUtils.isEmpty(areas)) {
            for (Area parentArea : areas) {
                if (NumberUtils.isEqual(parentArea.getAreaType(), 1)) {
                    // 加载下级区域列表
                    List<Area> districtAreas = areaManager.getAreasByParentCode(parentArea.getAreaCode(), 0);
                    // Children are attached only when the list passes CollectionUtils.allNotEmpty;
                    // otherwise the type 1 row gets no sub-items.
                    if (CollectionUtils.allNotEmpty(districtAreas)) {
                        for (Area districtArea : districtAreas) {
                            // 向每个下级区域追加一个类型为3的子项
                            Area subArea = new Area();
                            subArea.setAreaType(3);

                            subArea.setParentCode(districtArea.getAreaCode());
                            districtArea.addSubItem(subArea);

                            parentArea.addSubItem(districtArea);
                        }
                    }
                } else if (NumberUtils.isEqual(parentArea.getAreaType(), 4)) {
                    Area subArea = new Area();
                    subArea.setAreaType(3);

                    subArea.setParentCode(parentArea.getAreaCode());
                    parentArea.addSubItem(subArea);
                }
            }
        }

        return areas;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect otherPadding) {
        // 除去工具栏以外默认加上边距
        applyTopInset(otherPadding, R.id.rl_toolbar_parent);
    }

    /**
     * 创建一个区域选择页面的Intent
     *
     * @param context 上下文对象
     * @return 区域选择页面的Intent
     */
    public static Intent newIntent(Context context) {
        // Every intent built here marks the welcome flow, so a choice made on a page opened this
        // way starts MainActivity instead of returning data.
        Intent intent = new Intent();
        intent.setClass(context, AreaSelectActivity.class);

        // 指定从欢迎页面进入
        intent.putExtra(KEY_WELCOME, true);

        return intent;
    }

    @Override
    protected void onCheckParams(int eventType, Object... values) throws Exception {
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so the flag survives recreation. With
        // neither present, it stays false and the page returns its choice as a result.
        if (savedInstanceState != null) {
            fromWelcome = savedInstanceState.getBoolean(KEY_WELCOME, false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                fromWelcome = intent.getBooleanExtra(KEY_WELCOME, false);
            }
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_located_city:
                // 点击定位城市
                if (NumberUtils.isEqual(areaAdapter.getLocateState(), 666)) {
                    // 当前定位失败，立刻获取定位信息
                    areaAdapter.setLocateInfo(111, null, null, null, null);
                    // State 111 is set before the restart, so further taps neither retry nor
                    // return a city until the listener sets 888 or 666.
                    locationClient.startLocation();
                } else if (NumberUtils.isEqual(areaAdapter.getLocateState(), 888)) {
                    // In the 888 state, the located city name and resolved code are returned; the
                    // code is null when resolveCityCode found no city.
                    finishWithResult(areaAdapter.getLocatedCity(), areaAdapter.getLocatedCityCode());
                }
                break;
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_WELCOME, fromWelcome);
    }

    @Override
    protected void onDestroy() {
        // The client exists only once startLocation has run, which is why it is checked for null
        // before it is stopped, destroyed and cleared.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    /**
     * 完成选择并返回结果
     * <p>
     * 如果是欢迎页面进入，则启动主页面
     * 如果是其他方式进入，则返回数据
     *
     * @param name 地名
     * @param code 地区码
     */
    private void finishWithResult(String name, String code) {
        // In the welcome flow, the name and code are stored under locationDistrict and
        // locationCityCode together with the first-open markers. Otherwise they go back as
        // RESULT_OK extras under EXTRA_NAME and EXTRA_CODE.
        if (fromWelcome) {
            Utils.getPreference().put("locationDistrict", name);
            Utils.getPreference().put("locationCityCode", code);

            // 标识不再是第一次打开
            Utils.getPreference().put("isFristOpen", false);
            // 标识已打开的版本
            Utils.getPreference().put("LastOpenVersion", "3.5.5");

            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);

            // 结束当前页面
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_CODE, code);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row at position is cast to Area, and its name and code are passed to
        // finishWithResult.
        Area currArea = (Area) adapter.getData().get(position);
        if (currArea != null) {
            finishWithResult(currArea.getAreaName(), currArea.getAreaCode());
        }
    }
}
