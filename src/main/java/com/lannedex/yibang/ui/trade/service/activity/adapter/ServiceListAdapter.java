/*
 * Binds each ServiceDo and its publisher's UserInfo into a data-bound row, then sets up that row's
 * horizontal photo strip by hand. The strip gets a nested ListPhotoAdapter, and tapping a photo
 * opens ImageSeeActivity at that photo. With fewer than three photos, a "no more" label is pushed
 * to the right by one pixel width per photo. That width comes from a dimension resource, which is
 * read once and cached.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemServiceListsBinding;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.base.activity.adapter.ListPhotoAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.lannedex.yibang.widget.recyclerview.manager.FullLinearLayoutManager;

import java.util.List;

public class ServiceListAdapter extends JoyDataBindingAdapter {


    /**
     * Pixel offset of R.dimen.px120dp; 0 means it has not been read yet, and it is read on the
     * first bind that has photos.
     */
    private int photoMarginWidth;
    public ServiceListAdapter(int layoutResId,
                              @Nullable List<ServiceDo> data, Context context) {
        super(layoutResId, data);
    }
    public ServiceListAdapter(@Nullable List<ServiceDo> data, Context context) {
        this(0, data, context);
    }

    public ServiceListAdapter(int layoutResId, Context context) {
        this(layoutResId, null, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertService((ViewHolder)helper, (ServiceDo) item);
    }


    protected void convertService(final ViewHolder<ItemServiceListsBinding> holder,
                                  final ServiceDo service) {
        final ItemServiceListsBinding binding = holder.getBinding();
        binding.setServiceDo(service);
        binding.setUserInfo(getUserInfo(service.getUserId()));
        // Bindings are applied now, before the view changes made by hand below.
        binding.executePendingBindings();
        final List<String> photos = service.getPhotoList();
        // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the label keeps its space;
        // it is hidden on every bind and shown only in the short-strip case.
        holder.setVisible(R.id.tv_photo_no_more, false);
        if (CollectionUtils.allNotEmpty(photos)) {
            RecyclerView recyclerView = binding.photoList;
            // Orientation 0 is horizontal, and a new layout manager replaces the recycled one on
            // each bind.
            recyclerView.setLayoutManager(
                    new FullLinearLayoutManager(mContext, 0, false));
            // Recycled rows keep their decorations, so without this count check every rebind would
            // stack one more divider and widen the gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new NormaDividerItemDecoration(mContext,
                        0,
                        R.color.joy_background,
                        10));
            }

            ListPhotoAdapter listPhotoAdapter =
                    new ListPhotoAdapter(R.layout.item_list_photo, photos);
            // bindToRecyclerView attaches the new photo adapter to the strip, replacing the
            // adapter from the row's previous item.
            listPhotoAdapter.bindToRecyclerView(recyclerView);
            listPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent toImageSee = ImageSeeActivity.newIntent(mContext, photos, position);
                    mContext.startActivity(toImageSee);
                }
            });

            if (photoMarginWidth == 0) {
                photoMarginWidth = mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.px120dp);
            }
            // Example: with 2 photos and a width of 240 px, the label gets a left margin of 480
            // px, just past the second photo.
            int size = CollectionUtils.sizeOf(photos);
            if (size < 3) {
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) binding.photoNoMoreText.getLayoutParams();
                // getLayoutParams is null before the view has layout params; a WRAP_CONTENT set is
                // made instead. The view's params must otherwise be MarginLayoutParams for the
                // cast above.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                }

                layoutParams.leftMargin = size * photoMarginWidth;
                binding.photoNoMoreText.setLayoutParams(layoutParams);
                // Shown only here, so with three or more photos the label stays invisible from the
                // reset above.
                holder.setVisible(R.id.tv_photo_no_more, true);
            }
        }// end if

    }
}
