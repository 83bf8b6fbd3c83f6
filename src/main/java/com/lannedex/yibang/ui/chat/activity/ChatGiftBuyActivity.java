/*
 * Runs a screen for buying a quantity of a gift and paying for it. The presenter loads the gift,
 * and onGiftLoaded stores it. The quantity comes from the two radio buttons or from typed text,
 * and either way it lands in buyCount. Each change calls updatePriceText, which shows the price
 * multiplied by the count. The data-binding ViewController routes clicks to static helpers that
 * reach back into the activity. Buying asks the presenter for an order, onOrderCreated opens the
 * payment screen, and a successful payment result closes this screen.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lannedex.yibang.databinding.ActivityChatGiftBuyBinding;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftBuyContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatGiftBuyPresenter;
import com.lannedex.yibang.ui.chat.api.request.PayRequest;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;

public class ChatGiftBuyActivity extends BaseActivity<ChatGiftBuyPresenter, ActivityChatGiftBuyBinding> implements RadioGroup.OnCheckedChangeListener, ChatGiftBuyContract.View {

    private static final int REQUEST_CODE_PAY = 1;
    /**
     * Bound into the layout so that its public methods serve as the click handlers for buy, close
     * and edit.
     */
    private ViewController viewController;

    /**
     * Current quantity: 2 or 10 from the radio buttons, the parsed typed value, or 0 when the
     * input is blank.
     */
    private int buyCount;
    /**
     * Null until the presenter delivers the gift; the price display and purchase both wait on it.
     */
    private ChatGiftDo giftInfo;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatGiftBuyActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_gift_buy;
    }

    @Override
    public int getPageCode() {
        return 4;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.numGroup.setOnCheckedChangeListener(this);
        binding.inputNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps buyCount, the price and the label in sync with every edit, so the label
                // shows the typed count with its unit suffix.
                String countStr = s.toString();
                if (StringUtils.isNotBlank(countStr)) {
                    buyCount = NumberUtils.parseInt(countStr);
                    updatePriceText();

                    binding.editLabel.setText(buyCount + "枚");
                } else {
                    // Clearing the field resets the count to 0 and puts the label back to its
                    // default text, instead of keeping the last typed value.
                    buyCount = 0;
                    updatePriceText();

                    binding.editLabel.setText("其他");
                }
            }
        });

        // Starts the async gift load; the price shows nothing until onGiftLoaded runs.
        presenter.loadGift();
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        if(arguments != null || getIntent() == null) {

        }
        return super.initParams(arguments);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When showEditMode calls clearCheck, this listener fires with -1, which matches no case,
        // so the edit mode it sets up is left alone.
        switch (checkedId) {
            case R.id.rb_buy_two:
                buyCount = 2;
                updatePriceText();

                // A preset choice switches back to label mode: it drops focus, hides the keyboard
                // and swaps the input field for the label.
                binding.moneyText.clearFocus();
                ToolKeyBoard.hideSoftInput(binding.inputNumEdit, getContext());
                binding.editLabel.setVisibility(View.VISIBLE);
                binding.inputNumEdit.setVisibility(View.GONE);
                break;
            case R.id.rb_buy_ten:
                buyCount = 10;
                updatePriceText();

                binding.moneyText.clearFocus();
                ToolKeyBoard.hideSoftInput(binding.inputNumEdit, getContext());
                binding.editLabel.setVisibility(View.VISIBLE);
                binding.inputNumEdit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing, leaving the previous text and button style, until the count passes
     * isValidNumber and the gift is loaded.
     */
    private void updatePriceText() {
        if(NumberUtils.isValidNumber(buyCount) && giftInfo != null) {
            // Multiplying through a string-built BigDecimal avoids float rounding; for example, a
            // price of 1.5 with a count of 2 gives 3.0, shown as "消耗￥3.0".
            BigDecimal price = giftInfo.getPrice().multiply(new BigDecimal(String.valueOf(buyCount)));
            String priceStr = "消耗￥" + price.toString();

            SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ee9235"));
            // The span starts at index 3, just past the three-character prefix "消耗￥", so only the
            // amount is colored.
            builder.setSpan(redSpan, 3, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.moneyText.setText(builder);

            // A zero count still shows a price but keeps the button in its normal look.
            if(buyCount > 0) {
                binding.buyButton.setBackgroundResource(R.drawable.btn_chat_pressed);;
            } else {
                binding.buyButton.setBackgroundResource(R.drawable.btn_chat_nomal);;
            }
        }
    }

    @Override
    public void onOrderCreated(OrderDo order) {
        // The payment screen receives only the order id and price, and it is started for a result
        // so that this screen can react when payment ends.
        PayRequest payRequest = new PayRequest();
        payRequest.setAppOrderId(order.getId());

        Intent intent = ChatPayActivity.createIntent(getContext(), ChatPayActivity.class, order.getOrderPrice(), "购买鲜花", payRequest);
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    public void onGiftLoaded(ChatGiftDo giftDo) {
        this.giftInfo = giftDo;
        updatePriceText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This screen closes only after a successful payment; a cancelled or failed payment leaves
        // it open so the user can retry.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            finish();
        }
    }

    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toBuy(View view) {
            submitBuy(this);
        }

        @SingleClick
        public void toClose(View view) {
            closeActivity(this);
        }

        @SingleClick
        public void showEdit(View view) {
            showEditMode(this);
        }

        /**
         * Lets the static helpers below reach the activity's fields and binding.
         */
        private ChatGiftBuyActivity getActivity() {
            return ChatGiftBuyActivity.this;
        }
    }

    private static void closeActivity(ViewController viewController) {
        viewController.getActivity().finish();
    }

    private static void showEditMode(ViewController viewController) {
        // Clearing the radio selection means only the typed value decides the count in edit mode.
        viewController.getActivity().binding.numGroup.clearCheck();
        viewController.getActivity().binding.editLabel.setVisibility(View.GONE);
        viewController.getActivity().binding.inputNumEdit.setVisibility(View.VISIBLE);
        viewController.getActivity().binding.inputNumEdit.requestFocus();
        ToolKeyBoard.showSoftInput(viewController.getActivity().binding.inputNumEdit, viewController.getActivity().getContext());

        // Re-reads any text already in the field, so returning to edit mode restores the typed
        // count instead of the last preset.
        String countStr = viewController.getActivity().binding.inputNumEdit.getText().toString();
        if (StringUtils.isNotBlank(countStr)) {
            viewController.getActivity().buyCount = NumberUtils.parseInt(countStr);
            viewController.getActivity().updatePriceText();
        } else {
            viewController.getActivity().buyCount = 0;
            viewController.getActivity().updatePriceText();
        }
    }

    private static void submitBuy(ViewController viewController) {
        // The gift must be loaded first, because the order needs its id.
        if(viewController.getActivity().giftInfo == null) {
            viewController.getActivity().showToast("请等待礼物信息加载完成");
            return;
        }

        if(!NumberUtils.isValidNumber(viewController.getActivity().buyCount)) {
            viewController.getActivity().showToast("请选择礼物数");
            return;
        }

        // Only the count and gift id go to the presenter, which reports back through
        // onOrderCreated.
        viewController.getActivity().presenter.buyGift(viewController.getActivity().buyCount, viewController.getActivity().giftInfo.getId());
    }
}
