/*
 * Lets the user pick how many gifts to buy, shows the total cost and starts an order that goes on
 * to payment. The count comes from the two preset radio buttons or from a typed number, and is
 * kept in giftCount. The gift itself is kept in gift, which stays null until the presenter's
 * onGiftLoaded callback. refreshPrice reads both fields, so whichever arrives last triggers the
 * price display. A purchase goes from toBuy to the presenter, to onOrderCreated, to
 * ChatPayActivity, and ends in onActivityResult, which closes the screen once payment reports
 * RESULT_OK.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatGiftRechargeBinding;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftBuyContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatGiftBuyPresenter;
import com.lannedex.yibang.ui.chat.api.request.PayRequest;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 类描述：
 *     Describe: 聊天礼物充值界面
 */
public class ChatGiftRechargeActivity extends BaseActivity<ChatGiftBuyPresenter, ActivityChatGiftRechargeBinding> implements RadioGroup.OnCheckedChangeListener, ChatGiftBuyContract.View {

    /**
     * Request code that links ChatPayActivity's result back to onActivityResult.
     */
    private static final int REQUEST_PAY_CODE = 1;

    /**
     * 获取启动 Intent
     *
     * @param context 上下文对象
     */
    public static Intent newIntent(Context context) {
        // Explicit intent with no extras, since nothing is read from the launching intent.
        Intent intent = new Intent();
        intent.setClass(context, ChatGiftRechargeActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_gift_recharge;
    }

    @Override
    public int getPageCode() {
        // Returns the same page code as ChatGiftRecordActivity.
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // Passes the window's top inset to the toolbar container view.
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    private ViewController viewController;

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null && getIntent() != null) {

        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("充值");
        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.buyNumGroup.setOnCheckedChangeListener(this);
        // Every edit re-reads the typed count. Typing "5" sets giftCount to 5, reprices and labels
        // the field "5枚". Clearing the text sets the count to 0 and restores the label "其他".
        binding.inputNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editCount = editable.toString();
                if (StringUtils.isNotEmpty(editCount)) {
                    giftCount = NumberUtils.parseInt(editCount);
                    refreshPrice();
                    binding.showEditText.setText(giftCount + "枚");
                } else {
                    // refreshPrice only acts when NumberUtils.isPositive accepts the count, so a
                    // zero count leaves the price line as it was.
                    giftCount = 0;
                    refreshPrice();
                    binding.showEditText.setText("其他");
                }
            }
        });
        // The gift is loaded as soon as the screen is set up; onGiftLoaded prices the chosen count.
        // The order is placed only from toBuy, and onOrderCreated then opens the payment screen.
        presenter.loadGift();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Gift count currently chosen; 0 when nothing is selected or typed, and toBuy refuses to order
     * until it is positive.
     */
    private int giftCount;
    /**
     * Null until onGiftLoaded; refreshPrice and toBuy both check for it.
     */
    private ChatGiftDo gift;

    /**
     * Choosing a preset fixes the count at 2 or 10, hides the keyboard and swaps the input field
     * back to its label. RadioGroup.clearCheck in showEdit also calls this with -1, which matches
     * neither case.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_buy_two:
                giftCount = 2;
                refreshPrice();
                binding.buyMoneyText.clearFocus();
                ToolKeyBoard.hideSoftInput(binding.inputNumEdit, getContext());
                binding.showEditText.setVisibility(View.VISIBLE);
                binding.inputNumEdit.setVisibility(View.GONE);
                break;

            case R.id.rb_buy_ten:
                giftCount = 10;
                refreshPrice();
                binding.buyMoneyText.clearFocus();
                ToolKeyBoard.hideSoftInput(binding.inputNumEdit, getContext());
                binding.showEditText.setVisibility(View.VISIBLE);
                binding.inputNumEdit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Multiplies the unit price by the count in BigDecimal, converting the count through a string.
     * For example, a price of 1.5 and a count of 10 give 15.0 and the text "消耗￥15.0". The span
     * starts at index 3, so it colours only the amount after the three-character prefix.
     */
    private void refreshPrice() {
        if (NumberUtils.isPositive(giftCount) && gift != null) {
            BigDecimal price = gift.getPrice().multiply(new BigDecimal(String.valueOf(giftCount)));
            SpannableStringBuilder builder = new SpannableStringBuilder("消耗￥" + price.toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ee9235"));
            builder.setSpan(foregroundColorSpan, 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.buyMoneyText.setText(builder);
            if (giftCount > 0) {
                binding.buyButton.setBackgroundResource(R.drawable.btn_chat_pressed);
            } else {
                binding.buyButton.setBackgroundResource(R.drawable.btn_chat_nomal);
            }
        }
    }

    @Override
    public void onOrderCreated(OrderDo order) {
        // The order id goes into the PayRequest. ChatPayActivity receives the order price from the
        // server-side order, not the locally computed price.
        PayRequest request = new PayRequest();
        request.setAppOrderId(order.getId());
        startActivityForResult(ChatPayActivity.createIntent(getContext(), ChatPayActivity.class,
                order.getOrderPrice(), "购买鲜花", request), REQUEST_PAY_CODE);
    }

    @Override
    public void onGiftLoaded(ChatGiftDo gift) {
        // Repricing here covers a count that was chosen before the gift finished loading.
        this.gift = gift;
        refreshPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment under REQUEST_PAY_CODE shows the toast and closes the screen.
        // Otherwise the screen stays open, so the user can buy again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY_CODE:
                    showToast("充值成功");
                    finish();
                    break;
            }
        }
    }

    /**
     * Click handlers given to the layout binding in initView. As an inner class, they read and
     * write the activity's giftCount, gift and binding directly.
     */
    public class ViewController {

        @SingleClick
        public void toClose(View view) {
            getActivity().finish();
        }

        @SingleClick
        public void showEdit(View view) {
            // Clears the preset selection before showing the input field. Reading the field's
            // existing text afterwards restores a number typed earlier as the current count.
            getActivity().binding.buyNumGroup.clearCheck();
            binding.showEditText.setVisibility(View.GONE);
            binding.inputNumEdit.setVisibility(View.VISIBLE);
            binding.inputNumEdit.requestFocus();
            ToolKeyBoard.showSoftInput(binding.inputNumEdit, getContext());
            String editCount = binding.inputNumEdit.getText().toString();
            if (StringUtils.isNotEmpty(editCount)) {
                giftCount = NumberUtils.parseInt(editCount);
                refreshPrice();
            } else {
                giftCount = 0;
                refreshPrice();
            }
        }

        @CheckLogin
        @SingleClick
        public void toBuy(View view) {
            // Checks in order: gift loaded, then a positive count. Only when both pass does it ask
            // the presenter to buy that count of this gift id.
            if (gift == null) {
                getActivity().showToast("请等待礼物信息加载完成");
            } else if (!NumberUtils.isPositive(giftCount)) {
                getActivity().showToast("请选择礼物数");
            } else {
                presenter.buyGift(giftCount, gift.getId());
            }
        }

        /**
         * Returns the enclosing activity instance.
         */
        private ChatGiftRechargeActivity getActivity() {
            return ChatGiftRechargeActivity.this;
        }
    }
}
