/*
 * Lets the user search for a label to add and hands the chosen name back to the calling screen.
 * The caller passes the labels already added as one comma-separated string; initParams splits it
 * into existingLabels and onSaveInstanceState joins it back. On start the presenter loads
 * recommended labels and returns them through showLabels, which marks any that are already present
 * and keeps them in recommendLabels. Typing replaces the list with a single entry built from the
 * text, and clearing the text restores the recommendations. Tapping an item's add button returns
 * its name under ATTR_NAME with RESULT_OK and closes the page.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivitySearchLabelBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.ui.nest.activity.adapter.RecommendLabelAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.SearchLabelContract;
import com.lannedex.yibang.ui.nest.activity.presenter.SearchLabelPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索添加标签页面
 */
public class SearchLabelActivity extends BaseActivity<SearchLabelPresenter, ActivitySearchLabelBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, SearchLabelContract.View {
    /**
     * Result extra key under which onItemChildClick returns the picked label name to the caller.
     */
    public static final String ATTR_NAME = "attrName";
    /**
     * Key for the comma-separated label string, used both for the launch Intent extra and for the
     * saved instance state.
     */
    private static final String LABELS_KEY = "labels";
    private ViewController viewController;
    /**
     * Labels already added, used to give matching entries status false; never null once initParams
     * has run.
     */
    private List<String> existingLabels;
    private RecommendLabelAdapter labelAdapter;
    //记录推荐的标签
    private List<NestAttrDo> recommendLabels;
    //获取搜索到的列表项目
    private List<NestAttrDo> searchResults = new ArrayList<>();
    //当前输入的标签
    private NestAttrDo inputAttr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_label;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);
        //列表
        binding.contentList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        labelAdapter = new RecommendLabelAdapter(R.layout.item_coterie_add_label, null);
        labelAdapter.setOnItemClickListener(this);
        labelAdapter.setOnItemChildClickListener(this);
        labelAdapter.bindToRecyclerView(binding.contentList);
        //输入
        binding.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One NestAttrDo is created lazily and reused on every keystroke, so the search
                // list always holds this same object with its fields overwritten.
                if (inputAttr == null) {
                    inputAttr = new NestAttrDo();
                }
                // Non-empty text turns the list into exactly one entry, the typed text with hot
                // value 0. Empty text brings the recommendation header back and hands the adapter
                // recommendLabels again.
                if (s.length() > 0) {
                    searchResults.clear();
                    binding.recommendText.setVisibility(View.GONE);
                    inputAttr.setAttrName(s.toString());
                    // Status starts true and is cleared below if any existing label equals the
                    // typed text.
                    inputAttr.setStatus(true);
                    inputAttr.setAttrHot(0);
                    if (CollectionUtils.allNotEmpty(existingLabels)) {
                        for (String attrContent : existingLabels) {
                            // The match is an exact comparison: typing "ab" while only "abc"
                            // exists keeps status true.
                            if (attrContent.equals(s.toString())) {
                                inputAttr.setStatus(false);
                            }
                        }
                    }
                    searchResults.add(inputAttr);
                    labelAdapter.setNewData(searchResults);
                } else {
                    binding.recommendText.setVisibility(View.VISIBLE);
                    labelAdapter.setNewData(recommendLabels);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //先显示推荐的列表
        presenter.searchLabels();
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        String labelsString = null;
        // A restored instance takes priority over the Intent, so the list written in
        // onSaveInstanceState survives recreation. Example: "a,b" becomes ["a", "b"]; otherwise an
        // empty list is used.
        if (savedInstanceState != null) {
            labelsString = savedInstanceState.getString(LABELS_KEY);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                labelsString = intent.getStringExtra(LABELS_KEY);
            }
        }
        //已添加的标签
        if (CollectionUtils.hasElements(labelsString)) {
            existingLabels = Arrays.asList(labelsString.split(","));
        } else {
            existingLabels = new ArrayList<>();
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Joins with the same comma that initParams splits on, so the list round-trips.
        outState.putString(LABELS_KEY, TextUtils.join(",", existingLabels));
    }

    /**
     * Builds the launch Intent; labels is the comma-separated list of labels already added.
     */
    public static Intent createIntent(Context context, String labels) {
        Intent intent = new Intent();
        intent.setClass(context, SearchLabelActivity.class);
        intent.putExtra(LABELS_KEY, labels);
        return intent;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.ll_search_label);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add button acts. Position indexes whatever list the adapter holds at that
        // moment, either the single typed entry or the recommendations.
        switch (view.getId()) {
            case R.id.btn_add:
                String attrName = ((NestAttrDo) labelAdapter.getData().get(position)).getAttrName();
                Intent intent = new Intent();
                intent.putExtra(ATTR_NAME, attrName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLabels(List<NestAttrDo> labels) {
        //初始化数据的时候
        if (CollectionUtils.isEmpty(labels)) {
            labels = new ArrayList<>();
        }
        //判断是否已经选择过
        for (NestAttrDo label : labels) {
            // Each label is reset to true first, then set to false if its name equals any existing
            // label.
            label.setStatus(true);
            String attrName = label.getAttrName();
            if (CollectionUtils.allNotEmpty(existingLabels)) {
                for (String attrContent : existingLabels) {
                    // Here too the match is exact: "football club" against "football" keeps
                    // status true.
                    if (StringUtils.equals(attrName, attrContent)) {
                        label.setStatus(false);
                    }
                }
            }
        }
        // Kept so that onTextChanged can restore this list when the input is cleared.
        recommendLabels = labels;
        labelAdapter.setNewData(labels);
    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Bound into the layout through setViewController; its finish handler closes the page.
     */
    public class ViewController {
        @SingleClick
        @CheckLogin
        public void finish(View view) {
            SearchLabelActivity.this.finish();
        }
    }
}
