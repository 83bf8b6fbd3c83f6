/*
 * Lets the user make a wish by picking a category from a horizontal list, typing the wish text and
 * a whole-number amount, then submitting it through the presenter. initView wires the category
 * adapter and two text watchers, and each of them calls updateSubmitState to switch the submit
 * button's enabled flag in the binding. Categories arrive from presenter.loadWishCategories
 * through showWishCategories. On submit, ViewController checks the inputs, builds a WishRequest
 * and calls presenter.addWish; showAddedWish then returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.lannedex.yibang.ui.share.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.share.WishRequest;
import com.lannedex.yibang.databinding.ActivityWishBinding;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.domain.share.ShareUserWishCategory;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.share.activity.adapter.WishCategoryAdapter;
import com.lannedex.yibang.ui.share.activity.p.WishContract;
import com.lannedex.yibang.ui.share.activity.p.WishPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 许愿
 */

public class WishActivity extends BaseActivity<WishPresenter, ActivityWishBinding> implements TextWatcher, BaseQuickAdapter.OnItemClickListener, WishContract.View {

    /**
     * Holds the category list and the user's selection; its selected position gates both the
     * submit button and the parameter checks.
     */
    private WishCategoryAdapter categoryAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Exposed to the layout through the binding, it carries the wish text and the submit handler.
     */
    private ViewController viewController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish;
    }

    @Override
    public void initView() {
        setToolbarTitle("许愿");
        setTransparentToolbar();


        viewController = new ViewController();
        binding.setViewController(viewController);

        // Starts with no data; categories are appended later by showWishCategories.
        categoryAdapter = new WishCategoryAdapter(R.layout.item_wish_category,null);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.categoryList.setLayoutManager(layoutManager);
        categoryAdapter.bindToRecyclerView(binding.categoryList);
        categoryAdapter.setOnItemClickListener(this);

        // Plain number input accepts digits only, with no sign or decimal point, so the amount
        // text later parsed by new BigDecimal is a whole number.
        binding.amountInput.getInput().setInputType(InputType.TYPE_CLASS_NUMBER );
        // Both the wish text and the amount field call back into this activity's afterTextChanged,
        // which re-runs updateSubmitState after every edit.
        binding.contentInput.addTextChangedListener(this);
        binding.amountInput.setTextChangedListener(this);

        presenter.loadWishCategories();

    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect keyboardBounds) {
        applyTopInset(keyboardBounds,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void showWishCategories(List<ShareUserWishCategory> wishCategories) {
        // An empty or null result adds nothing, leaving the list as it was.
        if(!CollectionUtils.isEmpty(wishCategories)){
            categoryAdapter.addData(wishCategories);
        }
    }

    @Override
    public void showAddedWish(ShareUserWish userWish) {
        // A null wish means nothing was added, so the screen stays open.
        if(userWish != null){
            showToast("添加愿望成功！");
            // RESULT_OK tells the activity that started this one for a result that a wish was
            // added.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is recorded first so that updateSubmitState sees the new category.
        categoryAdapter.setSelectedPosition(position);
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    private void updateSubmitState(){
        // Enabled only when a category is selected (a non-null position), the wish text is
        // non-empty and the amount field is non-empty; range checks on the amount are left to
        // onCheckParams.
        boolean enabled = categoryAdapter.getSelectedPosition() != null && StringUtils.isNotEmptyText(viewController.wishContent) && StringUtils.isNotEmptyText(binding.amountInput.getText());
        if(enabled){
            binding.setEnabled(true);
        }else {
            binding.setEnabled(false);
        }
    }

    @Override
    protected void onCheckParams(int viewID, Object... params) throws Exception {
        // Checks run in order and the first failure throws with its message, so a missing category
        // is reported before empty content or amount.
        JoyParamsCheck.checkNotNull(categoryAdapter.getSelectedPosition(),"给自己的愿望选择一个分类!");
        JoyParamsCheck.checkNotEmpty(viewController.wishContent,"请输入我的愿望内容!");

        String wishAmountText = binding.amountInput.getText().toString();
        JoyParamsCheck.checkNotEmpty(wishAmountText,"请输入愿望金额!");
        BigDecimal wishAmount = new BigDecimal(wishAmountText);
        // Together these two checks bound the amount between 0 and 20000 using the ELT comparison;
        // for example, text "25000" passes the first check and fails the second with the 2W
        // message.
        JoyParamsCheck.checkTrue(NumberUtils.isNotNegative(wishAmount),"愿望金额不能小于0元!");
        JoyParamsCheck.checkTrue(NumberUtils.compareValues(wishAmount,CompareOperator.ELT,new BigDecimal(20000)),"愿望金额不能大于2W元!");
    }

    public class ViewController{

        /**愿望的内容*/
        public String wishContent;

        public void onSubmitClick(View view){
            // Nothing is built or sent unless checkParams returns true.
            if(checkParams(AppConstants.oneStatus)){
                ShareUserWishCategory selectedCategory = categoryAdapter.getSelectedCategory();
                String wishName = viewController.wishContent;
                String wishAmount = binding.amountInput.getText().toString();

                WishRequest wishRequest = new WishRequest();
                // The amount is sent as the raw field text and the category as the string form of
                // its id.
                wishRequest.setWishAmount(wishAmount);
                wishRequest.setWishName(wishName);
                wishRequest.setWishCategory(selectedCategory.getWishCategoryId().toString());

                presenter.addWish(wishRequest);
            }
        }

    }
}
