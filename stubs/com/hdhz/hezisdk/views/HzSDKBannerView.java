// Stand-in for the HeZi ad SDK's banner view (not served). There are no ads here: showing a bean
// reports "no data" to the listener and the view stays hidden.
package com.hdhz.hezisdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;

public class HzSDKBannerView extends FrameLayout {
    private HzSDkBannerListener listener;
    private boolean autoLoop;
    private int pointBottomMargin, pointRightMargin, pointSize, normalPointColor, selectPointColor;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public HzSDKBannerView(Context context) {
        this(context, null);
    }

    public HzSDKBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
    }

    public void setPointBottomMargin(int px) {
        pointBottomMargin = px;
    }

    public void setPointRightMargin(int px) {
        pointRightMargin = px;
    }

    public void setPointSize(int px) {
        pointSize = px;
    }

    public void setNomalPointBgColor(int color) {
        normalPointColor = color;
    }

    public void setSelectPointBgColor(int color) {
        selectPointColor = color;
    }

    public void setImgScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setBannerListener(HzSDkBannerListener listener) {
        this.listener = listener;
    }

    public void disPlayWithBean(HzSDKBean bean) {
        setVisibility(GONE);
        if (listener != null) {
            listener.onBannerLoaded(this, false);
        }
    }
}
