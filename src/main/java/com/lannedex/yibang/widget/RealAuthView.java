/*
 * A row of two small labels built in code: one shows whether the real-name status is certified,
 * and a second label with fixed text is shown only when its own status equals 2. setUserInfo sets
 * both; before it is called the row shows the uncertified state.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * 用户认证标识: 实名认证状态(2 为已认证) 和 芝麻信用(2 为已认证时显示)
 */
public class RealAuthView extends LinearLayout {

    private final TextView realAuthText;
    private final TextView zmxyAuthText;

    public RealAuthView(Context context) {
        this(context, null);
    }

    public RealAuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both labels take their size, padding, margin and colours from createLabel.
        realAuthText = createLabel(context);
        zmxyAuthText = createLabel(context);
        zmxyAuthText.setText("芝麻信用");
        // Hidden until setUserInfo sees a status of 2.
        zmxyAuthText.setVisibility(GONE);
        addView(realAuthText);
        addView(zmxyAuthText);
        // Starts in the uncertified look.
        setRealAuth(false);
    }

    private TextView createLabel(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // 4dp in pixels, used both as the horizontal padding and as the gap after each label.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = padding;
        textView.setLayoutParams(params);
        textView.setTextColor(Color.WHITE);
        // A starting background only; setRealAuth overwrites it for the first label.
        textView.setBackgroundColor(Color.parseColor("#FF8D01"));
        return textView;
    }

    private void setRealAuth(boolean authed) {
        realAuthText.setText(authed ? "实名认证" : "未认证");
        // Orange for certified, grey otherwise.
        realAuthText.setBackgroundColor(authed ? Color.parseColor("#FF8D01") : Color.GRAY);
    }

    public void setUserInfo(UserInfo userInfo) {
        // Only a status equal to 2 counts as certified; any other value shows the uncertified
        // label. userInfo must not be null.
        setRealAuth(NumberUtils.isEqual(userInfo.getRealAuthStatus(), 2));
        zmxyAuthText.setVisibility(NumberUtils.isEqual(userInfo.getZmxyAuthStatus(), 2) ? VISIBLE : GONE);
    }

    /**
     * Sets one listener for the whole row.
     */
    public void setClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
