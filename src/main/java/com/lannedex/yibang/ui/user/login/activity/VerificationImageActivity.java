/*
 * Shows an image code, decoded from Base64 inside a JSON ImageModel, and checks the user's entry
 * through the presenter. VerificationCodeActivity opens it with the image JSON, phone, SMS type
 * and optional platform, which initParams restores from saved state or the extras. The refresh
 * link asks the presenter for a new image, and onImageRefreshed swaps the model and redraws it. A
 * correct code returns RESULT_OK with the new "smsId". The back key returns
 * AppConstants.Result.BACK so the caller closes too.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;

import com.jkb.vcedittext.VerificationAction;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.response.common.ImageModel;
import com.lannedex.yibang.base.network.entities.response.common.Sms;
import com.lannedex.yibang.databinding.ActivityVerificationImageBinding;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.user.login.activity.p.VerificationImageContract;
import com.lannedex.yibang.ui.user.login.activity.p.VerificationImagePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 图片验证码
 */

public class VerificationImageActivity
        extends BaseActivity<VerificationImagePresenter, ActivityVerificationImageBinding>
        implements VerificationAction.OnVerificationCodeChangedListener, VerificationImageContract.View {

    /**
     * Keys shared by newIntent, initParams and onSaveInstanceState.
     */
    private static final String DATA_KEY = "data";
    private static final String PHONE_KEY = "phone";
    private static final String TYPE_KEY = "type";
    private static final String PLATFORM_KEY = "platform";

    public static final String TAG = VerificationImageActivity.class.getSimpleName();

    /**
     * Replaced on refresh; its image id is sent with the typed code so the check matches the image
     * on screen.
     */
    private ImageModel imageModel;
    private String phone;
    private String smsType;
    private String platform;

    /**
     * Decoded from imageModel and recycled in onDestroy.
     */
    private Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_image;
    }

    @Override
    public void initView() {
        // 末尾两个字可点击刷新
        String message = binding.tvRefresh.getText().toString();
        // The span covers the last two characters, from length-2 to length; a 10-character text
        // gives indices 8 to 10.
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes the tapped TextView, whose id tv_refresh is the case onNoDoubleClick
                // handles.
                VerificationImageActivity.this.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.colorTextEF8200));
                ds.setUnderlineText(false);
            }
        }, message.length() - 2, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvRefresh.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRefresh.setText(style);

        binding.etImageCode.setOnVerificationCodeChangedListener(this);

        showImageCode();
    }

    private void showImageCode() {
        if (imageModel != null) {
            // Drawing is skipped if the text is empty, the decoded bytes are empty or
            // BitmapFactory returns null; the image already shown then stays.
            String imageCode = imageModel.getImageCodeFile();
            if (StringUtils.isNotEmpty(imageCode)) {
                final byte[] bytes = Base64.decode(imageCode, Base64.DEFAULT);
                if (CollectionUtils.isNotEmpty(bytes)) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        binding.ivImageCode.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the bitmap's pixel memory before the activity goes away.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        String data = null;

        // Saved state takes precedence over the extras; missing keys read as "".
        if (bundle != null) {
            data = bundle.getString(DATA_KEY, "");
            phone = bundle.getString(PHONE_KEY, "");
            smsType = bundle.getString(TYPE_KEY, "");
            platform = bundle.getString(PLATFORM_KEY, "");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                data = intent.getStringExtra(DATA_KEY);
                phone = intent.getStringExtra(PHONE_KEY);
                smsType = intent.getStringExtra(TYPE_KEY);
                platform = intent.getStringExtra(PLATFORM_KEY);
            }
        }

        if (StringUtils.isNotEmpty(data)) {
            imageModel = ToolGson.getInstance().fromJson(data, ImageModel.class);
        }

        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The strings are written every time, the image JSON only when a model exists.
        outState.putString(TYPE_KEY, smsType);
        outState.putString(PHONE_KEY, phone);
        outState.putString(PLATFORM_KEY, platform);
        if (imageModel != null) {
            outState.putString(DATA_KEY, ToolGson.getInstance().toJson(imageModel));
        }
    }

    @Override
    public void onConsumeInsets(Rect insets) {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                if (presenter != null) {
                    // The refresh request has phone, type and device id but no image id; the
                    // answer arrives in onImageRefreshed.
                    CheckRequest request = new CheckRequest();
                    request.setUserMobile(phone);
                    request.setSmsType(smsType);
                    request.setSmsDevice(JoyUtils.getDeviceId(getContext()));

                    presenter.refresh(request);
                }
                break;
        }
    }

    @Override
    protected void onCheckParams(int what, Object... args) throws Exception {

    }

    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
        // 去掉输入中的空格
        if (s.toString().contains(" ")) {
            String stripped = s.toString().replace(" ", "");
            // Rewriting the text may call this listener again, but the stripped text has no space,
            // so that call does nothing. The cursor is then moved to the end.
            binding.etImageCode.setText(stripped);
            binding.etImageCode.setSelection(stripped.length());
        }
    }

    @Override
    public void onInputCompleted(CharSequence imageCode) {
        ToolKeyBoard.hideSoftInput(binding.etImageCode, getContext());

        CheckRequest request = new CheckRequest();
        request.setUserMobile(phone);
        request.setSmsType(smsType);
        request.setSmsDevice(JoyUtils.getDeviceId(getContext()));
        // The image id ties the entry to the image shown; platform is set only when non-empty.
        if (imageModel != null) {
            request.setImageCodeId(imageModel.getImageCodeId());
        }
        request.setImageCodeValue(imageCode.toString());
        if (StringUtils.isNotEmpty(platform)) {
            request.setPlatform(platform);
        }

        // The answer arrives either in onImageCodeChecked, which returns the result, or in
        // onImageCodeError, which clears the input.
        presenter.checkImageCode(request);
    }

    // ====================== 暴露方法 ==================================
    public static Intent newIntent(Context context, String data, String phone, String smsType, String platform) {
        Intent intent = new Intent();
        intent.setClass(context, VerificationImageActivity.class);
        // data and platform are added only when non-empty, so initParams then reads them as null.
        if (StringUtils.isNotEmpty(data)) {
            intent.putExtra(DATA_KEY, data);
        }
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(TYPE_KEY, smsType);
        if (StringUtils.isNotEmpty(platform)) {
            intent.putExtra(PLATFORM_KEY, platform);
        }

        return intent;
    }

    // ========================= P回调信息 =================================
    @Override
    public void onImageRefreshed(ImageModel imageModel) {
        // A null model keeps the old image, but the input is still cleared and refocused.
        if (imageModel != null) {
            this.imageModel = imageModel;

            showImageCode();
        }

        if (binding != null) {
            binding.etImageCode.setText("");
            binding.etImageCode.requestFocus();
            ToolKeyBoard.showSoftInput(binding.etImageCode, getContext());
        }
    }

    @Override
    public void onImageCodeError() {
        if (binding != null) {
            binding.etImageCode.setText("");
            binding.etImageCode.requestFocus();
            ToolKeyBoard.showSoftInput(binding.etImageCode, getContext());
        }
        showToast("\u9a8c\u8bc1\u7801\u9519\u8bef");
    }

    @Override
    public void onImageCodeChecked(Sms sms) {
        // 数据返回
        Intent intent = new Intent();
        // This key matches SMS_ID_KEY in VerificationCodeActivity, whose onActivityResult reads
        // it.
        intent.putExtra("smsId", sms.getSmsId());

        // 参数返回
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns BACK rather than cancelled; VerificationCodeActivity treats this result from the
        // image screen as a signal to close as well.
        setResult(AppConstants.Result.BACK);
        finish();
    }
}
