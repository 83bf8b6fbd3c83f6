/*
 * Binds attribute chips and gives each chip's name view a background chosen at random from a
 * supplied drawable list, avoiding the index used for the previously bound chip. Without
 * drawables, the plain background resource is used instead. The last index is adapter state, so
 * the no-repeat rule holds between consecutive bindings rather than between neighbouring
 * positions.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestHomeAttrBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class NestAttrAdapter extends JoyDataBindingAdapter<NestAttrDo, ItemNestHomeAttrBinding> {
    /**
     * Index of the drawable given to the most recently bound item; it starts at -1, so the first
     * pick always passes.
     */
    private int lastIndex = -1;
    List<Drawable> drawables = null;

    public NestAttrAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NestAttrAdapter(Context context, int layoutResId, @Nullable List<NestAttrDo> data, List<Drawable> drawables) {
        super(layoutResId, data);
        this.drawables = drawables;
    }

    public NestAttrAdapter(@Nullable List<NestAttrDo> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder<ItemNestHomeAttrBinding> holder, NestAttrDo item) {
        ItemNestHomeAttrBinding binding = holder.getBinding();
        binding.setNestAttr(item);
        binding.executePendingBindings();

        TextView attrNameView = binding.attrNameView;

        if (CollectionUtils.allNotEmpty(drawables)) {
            // pick a random background that differs from the previous item's
            boolean looper = true;
            while (looper) {
                int index = (int) (Math.random() * CollectionUtils.sizeOf(drawables));
                // A single drawable can never differ from the last index, so the size check is
                // what ends the loop in that case.
                if (NumberUtils.isNotEqual(index, lastIndex) || CollectionUtils.sizeOf(drawables) == 1) {
                    lastIndex = index;
                    Drawable drawable = drawables.get(index);
                    attrNameView.setBackground(drawable);
                    looper = false;
                }
            }
        } else {
            attrNameView.setBackgroundResource(R.drawable.ico_bg_nest_attr);
        }

    }


    /**
     * Applies the color filter to the given drawable itself and returns that same object.
     */
    public Drawable tintDrawable(Drawable drawable, int color) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }


}
