/*
 * Lets the user pick service categories shown as selectable tags and submit the choice. initTags
 * loads top-level categories through ServiceCategoryManager, binds them to the tag flow layout,
 * and then asks the presenter for the saved selection. showGoodAt stores that selection as a list
 * of id strings and redraws the tags. Selecting or unselecting a tag adds or removes its id in
 * that same list. Submitting joins the list with commas and sends it through
 * presenter.submitGoodAt, and onGoodAtSubmitted shows a toast and closes the screen. Until
 * showGoodAt arrives the list is null, so taps only recolour tags and submit does nothing.
 */
package com.lannedex.yibang.ui.user.activity;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityUserGoodAtBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.user.activity.p.UserGoodAtContract;
import com.lannedex.yibang.ui.user.activity.p.UserGoodAtPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserGoodAtActivity extends BaseActivity<UserGoodAtPresenter, ActivityUserGoodAtBinding> implements UserGoodAtContract.View {
    /**
     * Category ids as strings. This is the list object passed to showGoodAt, changed in place by
     * tag selection.
     */
    private List<String> selectedIds;
    /**
     * The tag layout's position indexes this list in onSelected and unSelected.
     */
    private List<ServiceCategoryDo> serviceCategories;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_good_at;
    }

    @Override
    public void initView() {
        setToolbarTitle("我擅长的");
        binding.btSubmit.setOnClickListener(this);
        initTags();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit: {
                // Nothing is sent until showGoodAt has supplied a list.
                if (selectedIds == null) {
                    break;
                }
                StringBuffer selectedId = new StringBuffer();
                // Joins ids with commas and no trailing separator, for example ["3","7"] gives
                // "3,7". An empty list gives "" and is still submitted.
                for(int i=0;i<selectedIds.size();i++){
                    if(i == selectedIds.size()-1){
                        selectedId.append(selectedIds.get(i));
                    }else {
                        selectedId.append(selectedIds.get(i)+",");
                    }
                }
                presenter.submitGoodAt(selectedId.toString());
                break;
            }
        }
    }

    private void initTags( ){
        ServiceCategoryManager serviceCategoryManager = new ServiceCategoryManager(getActivityContext());
        serviceCategories = serviceCategoryManager.loadTopCategories();
        // With no stored categories the flow layout gets an empty list and shows no tags.
        if (CollectionUtils.isEmpty(serviceCategories)) {
            serviceCategories= new ArrayList<>();
        }
        binding.tagFlowLayout.setAdapter(new TagAdapter<ServiceCategoryDo>(serviceCategories) {

            @Override
            public View getView(FlowLayout parent, int position, ServiceCategoryDo o) {
                // The view is inflated without a parent, so it has no layout params. Explicit
                // margin params (6dp horizontal, 15dp vertical) are set on it instead.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label, null);
                ViewGroup.MarginLayoutParams  mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                mlp.setMargins(ToolDensity.dpToPx(getActivityContext(),6),ToolDensity.dpToPx(getActivityContext(),15),ToolDensity.dpToPx(getActivityContext(),6),ToolDensity.dpToPx(getActivityContext(),15));
                tv.setLayoutParams(mlp);
                tv.setText(o.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.label_yellow));
                tv.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.colorTextYellow));
                if (CollectionUtils.allNotEmpty(serviceCategories)){
                    ServiceCategoryDo serviceCategoryDo = serviceCategories.get(position);
                    // Adds the id only when the list exists and does not already hold it, so
                    // repeated selection events leave no duplicates.
                    if(selectedIds != null && !selectedIds.contains(String.valueOf(serviceCategoryDo.getId()))) {
                        selectedIds.add(String.valueOf(serviceCategoryDo.getId()));
                    }
                }
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setBackground(ContextCompat.getDrawable(getActivityContext(), R.drawable.label_gray));
                tv.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.colorText333333));
                if (CollectionUtils.allNotEmpty(serviceCategories)){
                    ServiceCategoryDo serviceCategoryDo = serviceCategories.get(position);
                    if(CollectionUtils.allNotEmpty(selectedIds) && selectedIds.contains(String.valueOf(serviceCategoryDo.getId()))){
                        // Passing a String calls remove(Object), so the list drops the matching id
                        // rather than an element at some index.
                        selectedIds.remove(String.valueOf(serviceCategoryDo.getId()));
                    }
                }
                super.unSelected(position, view);
            }

            @Override
            public boolean setSelected(int position, ServiceCategoryDo s) {
                // When the saved selection has entries, a tag starts checked exactly when its id
                // is in the list. Otherwise the adapter's default applies. This runs again after
                // notifyDataChanged in showGoodAt.
                return CollectionUtils.allNotEmpty(selectedIds) ? selectedIds.contains(String.valueOf(s.getId())): super.setSelected(position, s);
            }


        });
        // Requested after the adapter is set, so showGoodAt can redraw the tags through
        // getAdapter().
        presenter.loadGoodAt();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onGoodAtSubmitted() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void showGoodAt(List<String> selectedIds) {
        // Kept by reference, so later tag changes edit the caller's list.
        this.selectedIds = selectedIds;
        binding.tagFlowLayout.getAdapter().notifyDataChanged();
    }
}
