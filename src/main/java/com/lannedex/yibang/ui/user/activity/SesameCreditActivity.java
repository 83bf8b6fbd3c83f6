package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.user.SesameCreditRequest;
import com.lannedex.yibang.databinding.ActivitySesameCreditBinding;
import com.lannedex.yibang.domain.user.SesameCredit;
import com.lannedex.yibang.ui.user.activity.p.SesameCreditContract;
import com.lannedex.yibang.ui.user.activity.p.SesameCreditPresenter;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.net.URLEncoder;
import java.util.List;

/**
 * 描述: 芝麻实名认证
 */
public class SesameCreditActivity extends BaseActivity<SesameCreditPresenter, ActivitySesameCreditBinding> implements SesameCreditContract.View{
    public static final String TAG = SesameCreditActivity.class.getSimpleName();
    /**
     * Query values from the redirect URI, set only by initParams on a fresh start and read once in
     * initData to decide whether to ask for the result.
     */
    private String backParams ;
    private String backSign;

    /**
     * Built the first time no wallet app is found and reused on later submits, so the dialog and
     * its listener are created once.
     */
    private IOSDialogUtils authDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sesame_credit;
    }

    @Override
    public void initData() {
        setToolbarTitle("芝麻实名认证");
        binding.setClick(this);
        // Only a launch that carried the redirect query reaches the result request; an ordinary
        // launch leaves both fields null and skips it.
        if(StringUtils.isNotEmpty(new Object[]{backParams,backSign})){
            //重定向回来的
            SesameCreditRequest request = new SesameCreditRequest();
            request.setBackParams(backParams);
            request.setBackSign(backSign);
            if(presenter != null){
                presenter.loadCertifyResult(request);
            }
        }
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Reading only on a fresh start keeps a recreated activity from asking for the result
        // again in initData, even though its original intent still carries the same URI.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            if(intent != null){
                Uri data = intent.getData();
                if(data != null){
                    backParams = data.getQueryParameter("params");
                    backSign = data.getQueryParameter("sign");
                }
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a redirect delivered to an instance that is already running; unlike initData it
        // does not test the values for emptiness and sends whatever the query holds, which is null
        // for an absent parameter.
        if(intent != null){
            Uri data = intent.getData();
            if(data != null){
                // These locals shadow the fields, so the fields keep their launch values.
                String backParams = data.getQueryParameter("params");
                String backSign = data.getQueryParameter("sign");
                SesameCreditRequest request = new SesameCreditRequest();
                request.setBackParams(backParams);
                request.setBackSign(backSign);
                if(presenter != null){
                    presenter.loadCertifyResult(request);
                }
            }
        }
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String name = binding.nameEdit.getText().toString();
        String idCard = binding.idCardEdit.getText().toString();

        //保存已经输入但未提交认证的信息
        outState.putString("name",name);
        outState.putString("idCard",idCard);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:{
                //提交芝麻信用实名认证申请
                if(checkParams(AppConstants.SESAME_CREDIT_CHECK)){
                    String name = binding.nameEdit.getText().toString();
                    String idCard = binding.idCardEdit.getText().toString();
                    presenter.requestCertify(name,idCard);
                }
            }
            break;
        }
    }

    @Override
    protected void onCheckParams(int requestCode, Object... extras) throws Exception{
        String name = binding.nameEdit.getText().toString();
        String idCard = binding.idCardEdit.getText().toString();
        // Each check carries the message for its own failure, and they run in order, so an empty
        // name stops before the ID number is looked at.
        JoyParamsCheck.checkNotEmpty(name,"请填写真实姓名");
        JoyParamsCheck.checkNotEmpty(idCard,"请填写证件号码");
        // checkIdCard yields an empty string for a valid number and otherwise the text to show,
        // which checkTrue reuses as its error message.
        String idCardMsg = MatchUtils.checkIdCard(idCard);
        JoyParamsCheck.checkTrue(idCardMsg.length() == 0,idCardMsg);
    }

    @Override
    public void showCertifyUrl(SesameCredit result) {
        // A null result is ignored without any feedback.
        if(null != result){
            if(isAlipayInstalled()){
                String certifyUrl = result.getCertifyUrl();
                //1,跳转到支付宝进行实名认证
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The certify URL is percent-encoded so its own query characters stay inside the
                // url parameter of the wallet scheme URI.
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                        + URLEncoder.encode(certifyUrl) ));
                startActivity(intent);
            }else{
                //2,提示下载支付宝
                if(null == authDialog){
                    authDialog = new IOSDialogUtils.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("是否下载并安装支付宝完成认证?")
                            .setNegativeText("算了")
                            .setPositiveButton("好的", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://m.alipay.com"));
                                    startActivity(intent);
                                }
                            })
                            .create();
                }
                // Shown again on every submit that finds no wallet app.
                authDialog.show();
            }
        }
    }

    @Override
    public void showCertifyResult(SesameCredit result) {
        if(null != result){
            //结具认证结果判断,保存认证结果标识
            Integer authStatus = NumberUtils.defaultIfNull(result.getAuthStatus(),AppConstants.AUTH_STATUS_DEFAULT);
            if(NumberUtils.isEqual(AppConstants.AUTH_STATUS_PASSED,authStatus)){
                //认证通过，跳转成功页面
                Utils.getPreference().putValue("userZMXYAuth",authStatus);

                Intent intent = new Intent();
                intent.setClass(SesameCreditActivity.this,SesameCreditSuccessActivity.class);
                startActivity(intent);
                // RESULT_OK lets a caller that started this screen for a result see success, and
                // finishing removes the form so going back from the success page does not return
                // to it.
                setResult(RESULT_OK);
                finish();
            }else{
                //认证未通过
                showToast("认证未通过");
            }
        }
    }

    /**
     * 检查是否安装支付宝钱包
     */
    private boolean isAlipayInstalled(){
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if(resolveInfos != null && resolveInfos.size() > 0){
            return true;
        }else{
            return false;
        }
    }
}
