/*
 * Binds DemandDo rows into data-binding items and adds a horizontal photo strip to each row.
 * bindDemand first fills the binding with the demand and its user info. It then, only when the
 * demand has photos, gives the row's RecyclerView a fresh ListPhotoAdapter whose clicks open the
 * full-screen viewer. When there are fewer than three photos, a "no more photos" text is placed
 * just after the last photo. photoSpacing is resolved once and shared by all rows.
 */
package com.lannedex.yibang.ui.trade.demand.activity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemDemandListsBinding;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.base.activity.adapter.ListPhotoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.lannedex.yibang.widget.recyclerview.manager.FullLinearLayoutManager;

import java.util.List;

/**
 * 需求列表适配器
 *
 */
public class DemandListAdapter extends JoyDataBindingAdapter {
    private int photoSpacing;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        this.bindDemand((DemandListAdapter.ViewHolder) holder, (DemandDo) o);
    }

    public DemandListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public DemandListAdapter(@Nullable List data) {
        // Layout id 0 is passed through to the base constructor, along with the given data.
        this(0, data);
    }

    public DemandListAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected void bindDemand(DemandListAdapter.ViewHolder<ItemDemandListsBinding> holder, DemandDo demandObj) {
        ItemDemandListsBinding binding = holder.getBinding();
        binding.setDemand(demandObj);
        // The user info is looked up by the demand's user id through the base adapter.
        // executePendingBindings applies both values immediately rather than on the next frame, so
        // a recycled row does not briefly show old data.
        binding.setUserInfo(getUserInfo(demandObj.getUserId()));
        binding.executePendingBindings();

        final List<String> photoList = demandObj.getPhotoList();
        // Hidden first because rows are recycled. It is shown again below only for a non-empty
        // photo list with fewer than 3 photos.
        holder.setVisible(R.id.tv_photo_no_more, false);
        if (CollectionUtils.allNotEmpty(photoList)) {
            RecyclerView recyclerView = binding.photoList;
            recyclerView.setLayoutManager(new FullLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Decorations pile up on a reused RecyclerView, so a divider is added only when none
            // is present yet.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new NormaDividerItemDecoration(mContext,
                        LinearLayoutManager.HORIZONTAL,
                        R.color.joy_background, 10));
            }

            // A new photo adapter is built on every bind and attached to the row's RecyclerView,
            // replacing the one from any earlier bind.
            ListPhotoAdapter photoAdapter = new ListPhotoAdapter(R.layout.item_list_photo, photoList);
            photoAdapter.bindToRecyclerView(recyclerView);
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The viewer receives the whole list and the tapped index, so it opens at that
                    // photo.
                    Intent intent = ImageSeeActivity.newIntent(mContext, photoList, position);
                    mContext.startActivity(intent);
                }
            });

            if (photoSpacing == 0) {
                photoSpacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px120dp);
            }
            final int photoCount = CollectionUtils.sizeOf(photoList);
            if (photoCount < 3) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.noMorePhotosText.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                }
                // Places the text right after the photos. With 2 photos and a spacing of 360 px,
                // the left margin is 720 px.
                params.leftMargin = photoCount * photoSpacing;

                binding.noMorePhotosText.setLayoutParams(params);
                holder.setVisible(R.id.tv_photo_no_more, true);
            }

        }
    }
}
