/*
 * Binds topic rows: each row gets its data-binding model, a resized, cross-faded group icon and
 * its content text. The first time a row's content measures wider with the view's paint than the
 * view's own measured width, a per-character limit is derived and kept in the adapter's fields.
 * From then on, every bound row caps its ems and shortens its content to that limit. Clicks on the
 * photo view are registered as child clicks.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestHomeTopicBinding;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

public class ChoiceTopicAdapter extends JoyDataBindingAdapter<NestTopicDo, ItemNestHomeTopicBinding> {

    private double maxWidth;
    private int maxEms = -1;
    /**
     * Set once a measurement has produced maxEms, so later bindings skip measuring and the limit
     * from the first long row is never recomputed.
     */
    private boolean textMeasured = false;

    public ChoiceTopicAdapter(int layoutResId) {
        super(layoutResId);
        maxWidth = SysEnv.getInstance().getDisplayMetrics().widthPixels * 0.618;
    }

    public ChoiceTopicAdapter(int layoutResId, @Nullable List<NestTopicDo> data) {
        super(layoutResId, data);
    }

    public ChoiceTopicAdapter(@Nullable List<NestTopicDo> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder<ItemNestHomeTopicBinding> holder, NestTopicDo item) {
        ItemNestHomeTopicBinding binding = holder.getBinding();
        binding.setNestTopicDo(item);
        binding.executePendingBindings();

        String photoUrl = JoyUtils.getImageUrl(item.getGroupIcon());
        // Asks the URL helper for a 106 by 80 resized copy of the icon before handing it to the
        // image loader.
        photoUrl = JoyUtils.buildOssResizeUrl(photoUrl, 106, 80);
        ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder(binding.ivPhoto, photoUrl);
        builder.setCrossFade(true);
        ImageLoaderOptions options = builder.build();
        ImageLoaderManager.getInstance().loadImage(options);

        TextView contentText = holder.getView(R.id.tv_nest_topic_content);
        contentText.setText(item.getContent());

        if (!textMeasured) {
            TextPaint paint = contentText.getPaint();
            paint.setTextSize(contentText.getTextSize());
            int textWidth = (int) paint.measureText(item.getContent());
            contentText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int measuredWidth = contentText.getMeasuredWidth();
            if (textWidth > measuredWidth) {
                textMeasured = true;
                float width = measuredWidth;
                // The limit is how many copies of one full-width character fit in the measured
                // width, e.g. 400 px over a 40 px glyph gives 10.
                maxEms = (int) (width / paint.measureText("测"));
            }
        }
        // maxEms stays at its initial -1 until a measurement assigns it, and this check decides
        // whether the cap and truncation apply.
        if (NumberUtils.isValid(maxEms)) {
            contentText.setMaxEms(maxEms);
            String content = item.getContent();
            int length = StringUtils.toFullWidth(content);
            // Content is cut to maxEms * 1.5 characters plus an ellipsis, so with maxEms 10 any
            // content whose toFullWidth length exceeds 15 keeps its first 15 chars.
            if (length > maxEms * 1.5) {
                content = content.substring(0, (int) (maxEms * 1.5)) + "...";
            }
            contentText.setText(content);
        }

        holder.addOnClickListener(R.id.iv_nest_photo);
    }
}
