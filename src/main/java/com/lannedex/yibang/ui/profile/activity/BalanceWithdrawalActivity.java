/*
 * Lets the user withdraw part or all of their balance to a bound Alipay account, with a minimum of
 * 50. The caller passes the balance, real name, account number, bind flag and Alipay account as
 * extras, and these decide whether the account row or the choose row is shown. Tapping the choose
 * row leads to binding the account when a real name exists, or otherwise to real-name
 * certification, gated by the status from requestAuthStatus. Child screens report back by result
 * code, which makes the presenter reload the status or the bound account. A successful withdrawal
 * opens the progress screen with the submit times.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.BalanceWithdrawalBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;
import com.lannedex.yibang.ui.profile.activity.mvp.BalanceWithdrawalContract;
import com.lannedex.yibang.ui.profile.activity.mvp.BalanceWithdrawalPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 类描述：余额提现
 */
public class BalanceWithdrawalActivity extends BaseActivity<BalanceWithdrawalPresenter, BalanceWithdrawalBinding> implements BalanceWithdrawalContract.BalanceWithdrawalView {


    private String balanceMoney,trueName,accountNo,alipayAccount;
    /**
     * isBind comes from the intent and is -1 when the extra is missing. authStatus stays -1 until
     * updateAuthStatus finds the real-name entry, and only -1 lets the choose row open the
     * certification dialog.
     */
    private int isBind,authStatus=-1;
    private Button cancelButton,goButton;
    /**
     * Display strings captured when a withdrawal is submitted, then passed on to the progress
     * screen.
     */
    private String commitTime,addTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_withdrawal;
    }

    @Override
    public void initData() {
        setToolbarTitle("余额提现");
        // Sent before the extras are read; the answer arrives later in updateAuthStatus and only
        // matters once the choose row is tapped.
        presenter.requestAuthStatus();
        balanceMoney=getIntent().getStringExtra("balance_money");
        trueName=getIntent().getStringExtra("trueName");
        accountNo=getIntent().getStringExtra("accountNo");
        isBind=getIntent().getIntExtra("isBind",-1);
        alipayAccount= getIntent().getStringExtra("alipay");
        // Only isBind 0 counts as unbound. A missing extra (-1) takes the bound branch, which
        // still falls back to the choose row when no real name was passed.
        if (isBind==0){//未绑定
            binding.llChoose.setVisibility(View.VISIBLE);
            binding.llAccount.setVisibility(View.GONE);
        }else {//已绑定
            if (trueName!=null&&!trueName.equals("")){
                binding.llChoose.setVisibility(View.GONE);
                binding.llAccount.setVisibility(View.VISIBLE);
                binding.tvTrueName.setText(trueName);
                binding.tvAccount.setText("帐号："+alipayAccount);

            }else {//未绑身份证
                binding.llChoose.setVisibility(View.VISIBLE);
                binding.llAccount.setVisibility(View.GONE);

            }

        }
        binding.tvBalance.setText(balanceMoney);


        binding.tvBalanceAll.setOnClickListener(this);
        binding.llChoose.setOnClickListener(this);
        binding.btGo.setOnClickListener(this);



        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when some amount is typed and the account row is
                // visible. This check runs on text changes only, so a row shown later by
                // showBoundAccount takes effect at the next edit.
                if (!binding.etAmount.getText().toString().equals("")&&binding.llAccount.getVisibility()==View.VISIBLE){
                    binding.btGo.setBackgroundResource(R.drawable.round_button_border_yellow_deep);
                    binding.btGo.setEnabled(true);
                }else {
                    binding.btGo.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.btGo.setEnabled(false);
                }
            }
        });





    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.ll_choose:

                // When isBind is anything other than 0, the tap does nothing. A known real name
                // goes straight to binding. Without one, the real-name status decides: 0 and 2
                // only show a message, -1 offers certification, and 1 does nothing.
                if (isBind==0){
                    if (trueName!=null&&!trueName.equals("")){//绑定支付宝

                        Intent intent=new Intent(BalanceWithdrawalActivity.this,BindZFBActivity.class);
                        intent.putExtra("trueName",trueName).putExtra("account",accountNo);
                        // BindZFBActivity finishes with result code 222 on success, which
                        // onActivityResult turns into a reload of the bound account.
                        startActivityForResult(intent,444);


                    }else {//绑定身份证
                        if (authStatus==0){//正在审核
                            showMessage("您的实名认证正在审核，暂不能提现");

                        }else if (authStatus==2){//没通过审核
                            showMessage("您的实名认证未通过审核，请重新认证");
                        }else if (authStatus==-1){
                            showRealNameDialog();
                        }




                    }



                }
                break;
            case R.id.tv_balance_all://全部提现
                binding.etAmount.setText(balanceMoney);
                break;
            case R.id.bt_go://立即提现
                double amount;
                try {
                    // A blank or non-numeric field lands in the catch, where break leaves the
                    // switch so nothing is sent.
                    amount=Double.parseDouble(binding.etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的提现金额");
                    break;
                }
                // Amounts under 50 are refused locally, and 50 itself passes. The presenter gets
                // the raw field text, not the parsed double.
                if (amount<50){
                    showMessage("提现金额不得小于50元");
                }else{
                   SimpleDateFormat format=new SimpleDateFormat("MM-dd-HH:mm");
                    Calendar calendar=Calendar.getInstance();
                    commitTime=format.format(calendar.getTime());
                    // Calendar.getInstance is lenient, so minute 60 rolls into the next hour: a
                    // submit at 10:59 gives an addTime of 11:00.
                    calendar.set(Calendar.MINUTE,(calendar.get(Calendar.MINUTE)+1));
                    addTime =format.format(calendar.getTime());
                    presenter.withdraw( binding.etAmount.getText().toString());
                }
                break;
        }
    }

    private void showRealNameDialog() {
        final AlertDialog.Builder builder=new AlertDialog.Builder(BalanceWithdrawalActivity.this);
        View view=View.inflate(this,R.layout.dialog_balance_withdrawal,null);
        builder.setView(view);
        // Tapping outside the dialog or pressing back dismisses it, just as the cancel button
        // does.
        builder.setCancelable(true);
        cancelButton=view.findViewById(R.id.dialog_cancel);
        goButton=view.findViewById(R.id.dialog_go);
        final AlertDialog dialog=builder.create();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BalanceWithdrawalActivity.this,SMRZActivity.class);
                // Request code 123 is not checked; a result code 111 from the certification screen
                // reloads the auth status.
                startActivityForResult(intent,123);
                dialog.dismiss();
            }
        });

        dialog.show();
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
public void onWithdrawResult(String result) {
    // Only this exact message opens the progress screen and closes this one. Any other result
    // leaves the screen open, with nothing shown from here.
    if (result.equals("处理成功")){
        Intent intent=new Intent(this,WithdrawCashProgressActivity.class);
        intent.putExtra("commit_time",commitTime);
        intent.putExtra("add_time",addTime);
        startActivity(intent);
        finish();
    }

}

    @Override
    public void showBoundAccount(String account) {
        // Called after the bound account is reloaded; it reuses the trueName extra from the intent
        // for the name line.
        binding.llChoose.setVisibility(View.GONE);
        binding.llAccount.setVisibility(View.VISIBLE);
        binding.tvTrueName.setText(trueName);
        binding.tvAccount.setText("帐号："+account);
    }

    @Override
    public void updateAuthStatus(AttestationModel attestationModel) {
         // Only entries with auth_type "1" are read. If several match, the last one wins; if none
         // match, authStatus keeps its previous value.
         for (int i=0;i<attestationModel.getList().size();i++){
             if (attestationModel.getList().get(i).getAuth_type().equals("1")){
                 authStatus=attestationModel.getList().get(i).getAuth_status();
             }
         }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code the child sets, not on the request code. Other codes,
        // including a cancel, are ignored.
        switch (resultCode){
            case 111:
                presenter.requestAuthStatus();
                break;
            case 222:
                presenter.requestBoundAccount();
                break;
        }
    }
}
