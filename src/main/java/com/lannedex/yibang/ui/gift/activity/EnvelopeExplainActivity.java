/*
 * Shows a two-row list of red envelope guides, where each row is a clickable icon. Tapping an icon
 * asks the presenter for that guide's text, keyed by the matching entry in introKeys. The result
 * comes back through showContent, which caches it by title and opens it as HTML in H5PageActivity.
 * The loading flag lets only one fetch run at a time, and both showContent and showLoadError clear
 * it.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityBaseListBinding;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopeExplainContract;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopeExplainPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class EnvelopeExplainActivity extends BaseActivity<EnvelopeExplainPresenter, ActivityBaseListBinding> implements BaseQuickAdapter.OnItemChildClickListener, EnvelopeExplainContract.View {

    public static final String TAG = EnvelopeExplainActivity.class.getSimpleName();

    /**
     * titles, iconRes and introKeys are parallel arrays indexed by the row position. The list is
     * built from titles, so all three must keep the same length and order.
     */
    private BaseAdapter<String, BaseViewHolder> adapter;
    private Map<String, String> contentCache;
    /**
     * Set before each fetch and cleared by either callback. While it is true, taps on uncached
     * rows are ignored.
     */
    private boolean loading;
    private String[] titles = {"\u62a2\u7ea2\u5305\u6307\u5357", "\u53d1\u7ea2\u5305\u6307\u5357"};
    private int[] iconRes = {R.drawable.img_envelope_ins_reception, R.drawable.img_envelope_ins_publish};
    private String[] introKeys = {"openGiftIntr", "payGiftIntr"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        setToolbarTitle("\u4f7f\u7528\u8bf4\u660e");
        adapter = new JoyAdapter<String, BaseViewHolder>(R.layout.item_envelope_explain, CollectionUtils.toList(titles)) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.addOnClickListener(R.id.iv_icon);
                // The icon is picked by layout position. This matches iconRes only because the
                // list holds titles in array order.
                helper.setImageResource(R.id.iv_icon, iconRes[helper.getLayoutPosition()]);
            }
        };
        // Clicks are registered on the iv_icon child through addOnClickListener, so only taps on
        // the icon reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        contentCache = new HashMap<>();
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.contentList);
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onConsumeInsets(Rect padding) {
        applyTopInset(padding, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    protected void onCheckParams(int source, Object... events) throws Exception {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cache is keyed by title and holds the raw text before formatting. A cached hit goes
        // straight to showContent, which formats it again.
        String content = contentCache.get(titles[position]);
        if (StringUtils.isNotEmpty(content)) {
            showContent(titles[position], content);
        } else {
            if (!loading) {
                loading = true;
                // The title is passed along so the reply can be matched to a row and cached under
                // it.
                presenter.loadContent(titles[position], introKeys[position]);
            }
        }
    }

    @Override
    public void showContent(String title, String text) {
        // The flag is cleared even when the text is empty. In that case nothing is cached and no
        // page opens, so a later tap fetches again.
        loading = false;
        if (StringUtils.isNotEmpty(text)) {
            contentCache.put(title, text);
            text = JoyUtils.formatHtml(text);
            // The formatted text is wrapped in the stored htmlStart and htmlEnd strings. When
            // either preference is missing, an empty string is used in its place.
            text = Utils.getPreference().getString("htmlStart", "") + text + Utils.getPreference().getString("htmlEnd", "");
            Intent intent = new Intent();
            intent.setClass(getContext(), H5PageActivity.class);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("htmlContent", text);
            startActivity(intent);
        }
    }

    @Override
    public void showLoadError() {
        // Only the flag is reset, so the user can tap again to retry.
        loading = false;
    }

}
