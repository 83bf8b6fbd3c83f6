/*
 * Shows one service in detail. The service id comes from saved state, the "service_id" extra, or
 * the "id" query parameter of a view-action URI. initViews builds the comment list with a header
 * and asks the presenter for the detail. showServiceDetail then stores the Service, fills the
 * header (banner, region text, rating) and the comment list; pull-to-refresh repeats that load.
 * Clicks are gated on a stored login token and on loaded data, then lead to booking, editing,
 * pausing or resuming, favoriting, following, chat, the owner's profile or a phone call. Presenter
 * callbacks flip the local flags and rebind the views, and the app bar fades in as the list
 * scrolls. Two bus events close the screen.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.helper.ActivityUtils;
import com.lannedex.baselib.helper.PhoneUtils;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityServiceDetailBinding;
import com.lannedex.yibang.databinding.ServiceDetailHeaderBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.database.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.library.network.entities.base.Evaluate;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.library.network.entities.base.gen.AddressDao;
import com.lannedex.yibang.library.network.entities.response.ServiceModel;
import com.lannedex.yibang.ui.base.activity.ImageActivity;
import com.lannedex.yibang.ui.home.activity.mvp.ServiceDetailsContract;
import com.lannedex.yibang.ui.home.activity.mvp.ServiceDetailsPresenter;
import com.lannedex.yibang.ui.home.activity.adapter.ServiceDetailAdapter;
import com.lannedex.yibang.ui.order.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.profile.activity.AttestationActivity;
import com.lannedex.yibang.ui.profile.activity.LoginActivity;
import com.lannedex.yibang.ui.profile.activity.PersonalHomepageActivity;
import com.lannedex.yibang.ui.publish.activity.PublishServiceActivity;
import com.lannedex.yibang.widget.BannerImageLoader;
import com.lannedex.yibang.widget.recyclerview.decoration.DividerItemDecoration;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsPresenter, ActivityServiceDetailBinding> implements BaseQuickAdapter.OnItemChildClickListener,OnRefreshListener, ServiceDetailsContract.View {
    /**
     * Passed to the presenter on every load and to the booking and edit screens. btn_edit parses
     * it with Integer.valueOf, so the id must be numeric for that path.
     */
    private String serviceId = "";
    private AppBarLayout appBar;
    private ServiceDetailAdapter adapter;
    private ServiceDetailHeaderBinding headerBinding;
    /**
     * Null until a detail response with a non-empty list arrives. The click guard and the bt_call
     * case check it before use.
     */
    private Service service;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initViews() {
        // Order matters: the adapter has to exist before addHeaderView attaches the header, and
        // the header binding has to be inflated before that. The load request goes last so its
        // callback finds every view already built.
        initRecyclerView();
        initHeaderBinding();
        addHeaderView();
        presenter.loadServiceDetail(serviceId);
    }

    private void addHeaderView() {
        // The header scrolls with the comments because the adapter shows it as its header row.
        adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initHeaderBinding() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_service_detail, null, false);
        headerBinding.setEvent(this);
    }

    private void initRecyclerView() {
        // Starts with no data; showServiceDetail fills it from the response's comment list.
        adapter = new ServiceDetailAdapter(R.layout.item_service_detail, null);
        adapter.enableLoadMoreEndClick(true);
        adapter.setOnItemChildClickListener(this);
        // A pull calls onRefresh, which reloads the detail. showServiceDetail then ends the
        // refresh spinner.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivityContext(), 1));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动的y坐标
            public int scrollY;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // There are three bands. At 0 or above the top, the bar is transparent with no
                // title. From 1 to 125, the primary colour fades in with alpha 2*scrollY, so 60
                // gives 120 and 125 gives 250. Above 125, the bar is fully opaque with the title
                // and elevation.
                if (scrollY <= 0) {
                    setToolbarTitle("");
                    appBar.setBackgroundResource(android.R.color.transparent);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBar.setElevation(0);
                    }
                } else if (scrollY > 125) {
                    appBar.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorPrimary));
                    // mutate() gives this background its own drawable state, so the alpha change
                    // does not spread to other users of the same resource.
                    appBar.getBackground().mutate().setAlpha(255);
                    setToolbarTitle("服务详情");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBar.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                    }
                    return;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBar.setElevation(0);
                    }
                    setToolbarTitle("");
                    appBar.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorPrimary));
                    appBar.getBackground().mutate().setAlpha(2 * scrollY);

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.setEvent(this);
        // Assigned after the listener is registered, but before any scroll callback can run and
        // read it.
        appBar = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        appBar.setBackgroundResource(android.R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBar.setTargetElevation(0);
        }
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public void applyInsets(Rect rect) {
        applyInsets(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every click except bt_call needs a stored token, or it shows the login prompt. Every
        // click except bt_call also needs the detail loaded, since the cases
        // below read service.
        if (v.getId() != R.id.bt_call) {
            String token = SharedPrefs.getInstance().getString("token");
            if (StringUtils.isEmpty(token)) {
                new AlertDialog.Builder(getActivityContext())
                        .setTitle("登录")
                        .setMessage("您还没有登录，请登录后进行操作！")
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                                ActivityUtils.startActivity(ServiceDetailsActivity.this, intent, R.anim.slide_in_bottom_to_top, R.anim.anim_empty);
                            }
                        })
                        .setNegativeButton("取消", null).create().show();
                return;
            } else if (service == null){
                showToast("请等待数据加载完成后进行操作！");
                return;
            }
        }
        switch (v.getId()) {
            case R.id.btn_edit:
                // Opens the publish screen in edit mode for this id.
                startActivity(PublishServiceActivity.newIntent(getActivityContext(), Integer.valueOf(serviceId)));
                break;
            case R.id.btn_submit:
                // Blocks booking the user's own service by comparing the owner id with the stored
                // "user_id", which defaults to "0".
                if(service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0"))){
                    showToast("不能预约自己的服务");
                }else {
                    String userAuth = SharedPrefs.getInstance().getString("user_authen");
                    boolean isAuthSuccess = "1".equals(userAuth);
                    // The verification prompt appears only when "user_authen" is stored and is not
                    // "1". An empty or missing value goes straight to the order screen.
                    if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("user_authen")) && !isAuthSuccess) {
                        new AlertDialog.Builder(getActivityContext())
                                .setTitle("认证")
                                .setMessage("您还没有实名认证成功，立即前往认证！")
                                .setPositiveButton("认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        Intent intent = new Intent();
                                        intent.setClass(getActivityContext(), AttestationActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null).create().show();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, MakeSureOrderActivity.class);
                        intent.putExtra("service_id", serviceId);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.btn_status:
                // Status "2" offers to resume and sends 5; status "1" offers to pause and sends 4.
                // Any other status does nothing. onStatusChanged maps these codes back.
                String status = service.getService_status();
                switch (status) {
                    case "2":
                        new AlertDialog.Builder(getActivityContext())
                                .setTitle("确认恢复服务吗？")
                                .setMessage("恢复服务后，他人就可以在服务中看到你的服务内容。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        presenter.changeServiceStatus(5, serviceId);
                                    }
                                })
                                .setNegativeButton("取消", null).create().show();
                        break;
                    case "1":
                        new AlertDialog.Builder(getActivityContext())
                                .setTitle("确认暂停服务吗？")
                                .setMessage("服务暂停后，在服务列表中将无法找到您发布的内容，您也可以“恢复服务”。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        presenter.changeServiceStatus(4, serviceId);
                                    }
                                })
                                .setNegativeButton("取消", null).create().show();
                        break;
                }
                break;
            case R.id.ll_favorite:
                // An isfavorite value of 1 sends 2, and anything else sends 1.
                // toggleFavoriteResult flips the local flag after the presenter reports back.
                if(service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0"))){
                    showToast("不能收藏自己");
                }else if(service.getIsfavorite() == 1){
                    presenter.favoriteService(service.getService_id(), 2);
                }else {
                    presenter.favoriteService(service.getService_id(), 1);
                }
                break;
            case R.id.ll_user_info:
                startActivity(PersonalHomepageActivity.newIntent(this, service.getService_userid()));
                break;
            case R.id.ll_user_message:
                if (service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0"))) {
                    showToast("不能和自己聊天");
                } else {
                    // headerBinding holds the same Service object that bindService set, so it
                    // matches the service checked above.
                    RongIM.getInstance().startPrivateChat(this, headerBinding.getService().getService_userid(), headerBinding.getService().getUser_nickname());
                }
                break;
            case R.id.bt_follow:
                if(service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0"))){
                    showToast("不能关注自己");
                }else if(service.getIsfollow() == 1){
                    presenter.followUser(service.getService_userid(), 2);
                }else {
                    presenter.followUser(service.getService_userid(), 1);
                }
                break;
            case R.id.bt_call:
                // bt_call bypasses the login and loaded-data guard above, so it checks for a
                // loaded service itself. Calling needs no login.
                if (service == null) {
                    showToast("请等待数据加载完成后进行操作！");
                    break;
                }
                PhoneUtils.call(getActivityContext(), service.getUser_regmobile());
                break;
        }
    }

    @Override
    public boolean readArguments(@Nullable Bundle savedInstanceState) {
        // Saved state first, then the intent. For a view action, a non-null URI replaces the extra
        // with its "id" query parameter, which is null when that parameter is absent.
        if (savedInstanceState != null) {
            serviceId = savedInstanceState.getString("service_id");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                serviceId = intent.getStringExtra("service_id");
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        serviceId = uri.getQueryParameter("id");
                    }
                }
            }
        }
        return super.readArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("service_id", serviceId);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showServiceDetail(ServiceModel model) {
        // An empty list leaves the current service unchanged, while the comment count is still
        // updated.
        if(!model.getList().isEmpty()){
            service = model.getList().get(0);
            bindService(service);
            binding.setService(service);
        }
        if (model.getComment().isEmpty()) {
            headerBinding.setCommentCount(0);
        } else {
            headerBinding.setCommentCount(model.getComment().size());
            adapter.setNewData(model.getComment());
        }
        // isSelf is true only when a service is loaded and its owner id matches the stored
        // "user_id".
        binding.setIsSelf(service != null && service.getService_userid().equals(SharedPrefs.getInstance().getString("user_id", "0")));
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void toggleFavoriteResult() {
        // Flips between 1 and 2, matching the codes ll_favorite sends. Then it redraws the icon
        // and invalidates the binding.
        if (service.getIsfavorite() == 1) {
            showToast("取消收藏成功！");
            service.setIsfavorite(2);
        } else {
            showToast("收藏成功！");
            service.setIsfavorite(1);
        }
        binding.ivFavorite.setImageResource(service.getIsfavorite() == 1 ? R.mipmap.collect_pre : R.mipmap.collect);
        binding.invalidateAll();
    }

    @Override
    public void onFollowToggled(ResponseData data) {
        showToast(data.getRetmsg());
        // Shows the server message, flips isfollow between 1 and 0, and invalidates the header
        // binding so it redraws.
        if (service.getIsfollow() == 1) {
            service.setIsfollow(0);
        } else {
            service.setIsfollow(1);
        }
        headerBinding.invalidateAll();
    }

    private void bindService(Service service) {
        String userId = SharedPrefs.getInstance().getString("user_id", "0");
        // For the user's own service, both flags are set to 0, so the favorite icon shows as
        // unselected and the follow branch treats the owner as not followed.
        if(userId.equals(service.getService_userid())){
            service.setIsfavorite(0);
            service.setIsfollow(0);
        }
        // Splits the comma-separated photo names and prefixes each with the image host. For
        // example, "a.jpg,b.jpg" becomes two banner URLs, and tapping one opens ImageActivity at
        // that position.
        String photos[] = service.getService_photos().split(",");
        final List<String> images = new ArrayList<String>();
        for (int i = 0; i < photos.length; i++) {
            images.add("http://image.server.example/" + photos[i]);
        }
        headerBinding.banner.setImageLoader(new BannerImageLoader());
        headerBinding.banner.setImages(images);
        headerBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = ImageActivity.newIntent(getActivityContext(), images, position);
                startActivity(intent);
            }
        });
        headerBinding.banner.start();

        headerBinding.ivHeadPic.setImageURI("http://image.server.example/" + service.getUser_headpic());
        binding.ivFavorite.setImageResource(service.getIsfavorite() == 1 ? R.mipmap.collect_pre : R.mipmap.collect);
        AddressDao addressDao = DaoManager.getInstance().getDaoSession().getAddressDao();
        // The region text needs the city code to resolve in the local Address table; otherwise it
        // stays empty. If the first district is "ALL", the whole-city label is added. Otherwise
        // each district code is looked up and unknown codes are skipped, so "A,B" with only A
        // known gives "City A ".
        Address address = addressDao.queryBuilder().where(AddressDao.Properties.Code.eq(service.getScopeCity())).unique();
        StringBuffer buffer = new StringBuffer();
        if(address != null){
            buffer.append(address.getName() + " ");
            String[] districts = service.getScopeDistrict().split(",");
            if(districts[0].equals("ALL")){
                buffer.append("全城 ");
            }else {
                for (int i = 0; i < districts.length; i++){
                    Address district = addressDao.queryBuilder().where(AddressDao.Properties.Code.eq(districts[i])).unique();
                    if(district != null){
                        buffer.append(district.getName() + " ");
                    }
                }
            }
        }
        // Both zero checks keep the division below from running with a zero count; the header
        // shows "0" instead.
        if(service.getService_evaluatestar() == 0 || service.getService_evaluatecount() == 0){
            headerBinding.tvRating.setText("0");
            headerBinding.ratingBar.setRating(0);
        }else {
            // Divides getService_evaluatestar by getService_evaluatecount, then formats the result
            // to one decimal with the "0.0" pattern for the label.
            float rate = service.getService_evaluatestar() / service.getService_evaluatecount();
            DecimalFormat df = new DecimalFormat("0.0");
            String rating = df.format(rate);
            headerBinding.tvRating.setText(rating);
            headerBinding.ratingBar.setRating(rate);
        }
        headerBinding.setAddress(buffer.toString());
        headerBinding.setService(service);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the same id; showServiceDetail handles the response and stops the spinner.
        presenter.loadServiceDetail(serviceId);
    }

    /**
     * Both bus handlers ignore the event text and only close the screen.
     */
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String event) {
        finish();
    }

    @Subscribe(tag = 65543)
    public void PaySuccess(String event) {
        finish();
    }

    @Override
    public void onStatusChanged(int status) {
        // Maps the presenter's code back to a stored status: 4 becomes "2" and 5 becomes "1". The
        // screen then rebinds, returns RESULT_OK to the caller and closes.
        if (status == 4) {
            service.setService_status("2");
        } else if (status == 5) {
            service.setService_status("1");
        }
        bindService(service);
        binding.setService(service);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                // A tap on a comment's user area opens that commenter's profile, with the
                // Evaluate's userId converted to a string.
                startActivity(PersonalHomepageActivity.newIntent(this, String.valueOf(((Evaluate)adapter.getItem(position)).getUserId())));
                break;
        }
    }

}
