/*
 * Shows balance, Alipay and WeChat Pay as a RecyclerView list and marks the one whose enum name
 * came in the launch intent as selected. createIntent packs that name under "payTypeName", and
 * initViews reads it back before attaching the adapter.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.databinding.LayoutListBaseBinding;
import com.lannedex.yibang.ui.base.activity.adapter.PayTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPayTypeActivity extends BaseActivity<BasePresenter,LayoutListBaseBinding> implements BaseQuickAdapter.OnItemClickListener{

    private PayTypeAdapter payTypeAdapter;
    private PayType selectedPayType;

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_base;
    }

    @Override
    public void initViews() {
        initListeners();
        List<PayType> payTypeList = new ArrayList<>();
        payTypeList.add(PayType.BALANCE);
        payTypeList.add(PayType.ALIPAY);
        payTypeList.add(PayType.WXPAY);
        payTypeAdapter = new PayTypeAdapter(R.layout.item_select_pay_type, payTypeList);
        payTypeAdapter.setOnItemClickListener(this);
        // The extra must be an exact PayType constant name, such as "ALIPAY". A missing or unknown
        // name leaves selectedPayType null, so nothing is marked.
        String payTypeName = getIntent().getStringExtra("payTypeName");
        // Checks every PayType constant, not only the three listed, so a constant absent from the
        // list can still become the selection.
        for (PayType payType : PayType.values()) {
            if (payType.name().equals(payTypeName)) {
                selectedPayType = payType;
            }
        }
        payTypeAdapter.setSelectedPayType(selectedPayType);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(payTypeAdapter);
    }

    private void initListeners() {

    }

    @Override
    public int getPageCode() {
        return 24;
    }

    public static Intent createIntent(Context context, String payTypeName){
        Intent intent = new Intent();
        intent.setClass(context,SelectPayTypeActivity.class);
        intent.putExtra("payTypeName", payTypeName);
        return intent;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public class ViewController{
        /**
         * Back taps go through the activity's normal back handling.
         */
        public void onBackClick(View view){
            onBackPressed();
        }
    }
}
