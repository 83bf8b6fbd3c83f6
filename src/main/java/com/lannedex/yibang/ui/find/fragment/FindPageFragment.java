package com.lannedex.yibang.ui.find.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentFindBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.db.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.base.Find;
import com.lannedex.yibang.library.network.entities.base.gen.AddressDao;
import com.lannedex.yibang.library.network.entities.response.FindModel;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.find.fragment.presenter.FindPresenter;
import com.lannedex.yibang.ui.find.fragment.presenter.FindViewContract;
import com.lannedex.yibang.ui.find.fragment.adapter.FindHotActivityAdapter;
import com.lannedex.yibang.ui.find.fragment.adapter.FindReferralServiceAdapter;
import com.lannedex.yibang.widget.BannerImageLoader;
import com.lannedex.yibang.widget.HomepageCustomView.util.DensityUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.GridSpaceItemDecoration;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */

public class FindPageFragment extends BaseFragment<FindPresenter, FragmentFindBinding> implements BaseQuickAdapter.OnItemClickListener, FindViewContract.View {

    private FindReferralServiceAdapter referralServiceAdapter;
    private FindHotActivityAdapter hotActivityAdapter;

    /**
     * Arguments are set to an empty Bundle.
     */
    public static FindPageFragment newInstance() {

        Bundle args = new Bundle();

        FindPageFragment fragment = new FindPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {

        setToolbarTitle("发现");
        String cityId;
        // With no saved city the default code is used; otherwise the saved city name is looked up
        // in the local Address table and the first match's code is taken, falling back to the
        // default when nothing matches.
        if (SharedPrefs.getInstance().getString("user_city") == null) {
            cityId = "000100";
        } else {
            //查询本地数据库 获取 城市id
            List<Address> result = DaoManager.getInstance().getDaoSession().getAddressDao().queryBuilder().
                    where(AddressDao.Properties.Name.eq(SharedPrefs.getInstance().getString("user_city")))
                    .list();
            if (result == null || result.isEmpty()) {
                cityId = "000100";
            } else {
                cityId = result.get(0).getCode();
            }
        }
        // Both requests use the same city code; their results arrive through showBanners and
        // showFindData.
        presenter.loadBanners(cityId);
        presenter.loadFindData(cityId);

        referralServiceAdapter = new FindReferralServiceAdapter(R.layout.item_find_referral_service, null);
        // Two columns with 10dp gaps, matching the two-span grid layout manager below.
        binding.rvReferralService.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtils.dp2px(getContext(), 10.0F), false));
        binding.rvReferralService.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvReferralService.setAdapter(referralServiceAdapter);
        // Nested scrolling is turned off so the list scrolls together with its parent instead of
        // on its own.
        binding.rvReferralService.setNestedScrollingEnabled(false);


        hotActivityAdapter = new FindHotActivityAdapter(R.layout.item_find_hot_activity, null);
        binding.rvHotActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHotActivity.addItemDecoration(new SpaceItemDecoration(getContext(), DensityUtils.dp2px(getContext(), 10.0F)));
        binding.rvHotActivity.setAdapter(hotActivityAdapter);
        binding.rvHotActivity.setNestedScrollingEnabled(false);

        // Only the hot-activity list has a click listener; taps on the grid are not handled here.
        hotActivityAdapter.setOnItemClickListener(this);
    }


    @Override
    public void showFindData(FindModel data) {
        // The list is only replaced when it has items, so an empty response leaves whatever is
        // already shown.
        if (data.getData().getActivityList().size() > 0) {
            hotActivityAdapter.setNewData(data.getData().getActivityList());
        }
    }

    @Override
    public void showBanners(final List<Banner> banners) {
        List<String> images = new ArrayList<>();
        // Each banner's image name is joined to the image host to make a full URL; with no banners
        // the carousel is hidden but still configured, with an empty list.
        if (banners.size() != 0) {
            for (int i = 0; i < banners.size(); i++) {
                images.add("http://image.server.example/" + banners.get(i).getImage());
            }
            binding.banner.setVisibility(View.VISIBLE);
        } else {
            binding.banner.setVisibility(View.GONE);
        }

        //设置图片加载器
        binding.banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        binding.banner.setImages(images);
        //设置点击监听
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes banners, which lines up with images because both were
                // filled in the same order.
                String url = banners.get(position).getUrl();
                if (url == null) {
                    return;
                }
                if (url.startsWith("app://")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } else {
                    startActivity(H5PageActivity.createIntent(getContext(), "", url));
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        binding.banner.start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the hot-activity adapter holding only Find.ActivityListBean items,
        // and url must not be null for startsWith.
        Find.ActivityListBean bean = (Find.ActivityListBean) adapter.getItem(position);
        String title = bean.getTitle();
        String url = bean.getUrl();
        if (url.startsWith("app://")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            // Unlike the banner path, the activity title is passed through as the page title.
            startActivity(H5PageActivity.createIntent(getContext(), title, url));
        }
    }

}
