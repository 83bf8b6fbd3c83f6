/*
 * Shows map POI search results as list rows, can tint each occurrence of a search keyword, and
 * marks one row as checked. The caller sets the keyword and the checked index, and bindItem reads
 * both on every bind, so a change shows only after rows are rebound. The checked row gets orange
 * text and a visible check icon; the other rows get gray text.
 */
package com.lannedex.yibang.ui.publish.activity.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PoiAdapter extends JoyAdapter {

    /**
     * Index of the checked row. Because it starts at 0, the first row shows as checked until the
     * caller picks another.
     */
    private Integer checkedPosition = 0;
    private String keyword;

    public PoiAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        this.bindItem(helper, (PoiItem) item);

    }

    protected void bindItem(BaseViewHolder helper, PoiItem item) {

        final int colorHighlight = Color.parseColor("#f08519");
        final int colorGray = Color.parseColor("#666666");

        // With a keyword, both title and subtitle go through highlightKeyword; the subtitle is
        // city name, district name and snippet joined with no separator.
        if (StringUtils.allNotBlankObjects(keyword)) {
            helper.setText(R.id.text_title, this.highlightKeyword(colorHighlight, item.getTitle(), keyword))
                    .setText(R.id.text_title_sub, this.highlightKeyword(colorHighlight, item.getCityName() + item.getAdName() + item.getSnippet(), keyword));
        } else {
            helper.setText(R.id.text_title, item.getTitle())
                    .setText(R.id.text_title_sub, item.getCityName() + item.getAdName() + item.getSnippet());
        }

        // The row's adapter position is compared with checkedPosition, so the highlight follows
        // the position, not the POI shown there.
        if (NumberUtils.isEqual(helper.getAdapterPosition(), checkedPosition)) {
            helper.setTextColor(R.id.text_title, colorHighlight);
            helper.setTextColor(R.id.text_title_sub, colorHighlight);
        } else {
            helper.setTextColor(R.id.text_title, colorGray);
            helper.setTextColor(R.id.text_title_sub, colorGray);
        }

        //选中的item显示选中icon
        helper.setGone(R.id.image_check, NumberUtils.isEqual(helper.getAdapterPosition(), checkedPosition));
    }

    /**
     * Only stores the index; callers must refresh the adapter for rows to repaint.
     */
    public void setCheckedPosition(Integer checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public Integer getCheckedPosition() {
        return this.checkedPosition;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Matching ignores case: matches are found in a lower-cased copy and the spans are laid on the
     * original text at the same offsets. For text "Beijing Station" and keyword "STA", the match
     * runs from 8 to 11, so "Sta" is coloured; each match gets its own span.
     */
    public SpannableString highlightKeyword(int color, String text, String keyword) {
        String lowerText = text.toLowerCase();
        keyword = keyword.toLowerCase();
        int start; int end;
        // the keyword is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(lowerText);
        SpannableString word = new SpannableString(text);
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            word.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return word;
    }
}
