/*
 * Shows a grid of share platforms, one cell per name, with an icon that looks disabled once that
 * platform has been shared to. Which platforms are already used is kept in an integer bit mask:
 * each cell position has its own flag, and a set bit selects the disabled icon. markPlatformShared
 * sets bits for the five social platforms and redraws the grid. One share type ignores the mask
 * and always shows normal icons.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.utils.NumberUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ShareLinkGridAdapter extends JoyAdapter<String, BaseViewHolder> {

    /**
     * The three arrays are parallel and are indexed by the cell's layout position, so the platform
     * names must come in the same order and number no more than seven.
     */
    private Integer[] platformIcons = new Integer[]{R.mipmap.icon_wechat, R.mipmap.icon_friend_circle,
            R.mipmap.icon_qq, R.mipmap.icon_weibo, R.mipmap.icon_qq_zone, R.mipmap.icon_link, R.mipmap.icon_qrcode};

    private Integer[] disabledPlatformIcons = new Integer[]{R.mipmap.icon_wechat_disable, R.mipmap.icon_friend_circle_disable,
            R.mipmap.icon_qq_disable, R.mipmap.icon_weibo_disable, R.mipmap.icon_qq_zone_disable, R.mipmap.icon_link, R.mipmap.icon_qrcode};

    private Integer[] platformFlags = new Integer[]{AppConstants.oneStatus, AppConstants.twoStatus,
            AppConstants.fourStatus, AppConstants.eightStatus, AppConstants.sixteenStatus, AppConstants.thirtyTwoCode, AppConstants.sixtyFourCode};

    private Integer platformMask;
    private Integer shareType;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertPlatform(helper, item);
    }

    public ShareLinkGridAdapter(@LayoutRes int layoutResId, List<String> data, Integer taskPlace) {
        super(layoutResId, data);
        // A null taskPlace starts with a mask of zeroStatus, so no platform shows as disabled.
        this.platformMask = NumberUtils.defaultIfNull(taskPlace, AppConstants.zeroStatus);
    }

    protected void convertPlatform(BaseViewHolder helper, String platformName) {
        // This covers setPlatformMask(null), so the bit test below never unboxes null.
        if (platformMask == null) {
            platformMask = AppConstants.zeroStatus;
        }
        int position = helper.getLayoutPosition();
        // For share type twoHundredTenCode the mask is not consulted, so every cell keeps its
        // normal icon.
        if (NumberUtils.isEqual(shareType, AppConstants.twoHundredTenCode)) { //该分享类型不使用平台标记
            helper.setImageResource(R.id.iv_platform_image, platformIcons[position]);
        } else {
            // For example, a mask holding the WEIXIN and QQ flags disables the icons at positions
            // 0 and 2; the last two cells use the same icon in both arrays, so they never look
            // disabled.
            if ((platformFlags[position] & platformMask) == 0) {
                helper.setImageResource(R.id.iv_platform_image, platformIcons[position]);
            } else {
                helper.setImageResource(R.id.iv_platform_image, disabledPlatformIcons[position]);
            }
        }
        helper.setText(R.id.tv_platform_name, platformName);
    }

    public void markPlatformShared(SHARE_MEDIA platform) {
        // Only these five media set a bit; any other value leaves the mask unchanged but still
        // redraws the grid.
        switch (platform) {
            case WEIXIN:
                platformMask |= AppConstants.oneStatus;
                break;
            case WEIXIN_CIRCLE:
                platformMask |= AppConstants.twoStatus;
                break;
            case QQ:
                platformMask |= AppConstants.fourStatus;
                break;
            case SINA:
                platformMask |= AppConstants.eightStatus;
                break;
            case QZONE:
                platformMask |= AppConstants.sixteenStatus;
                break;
        }
        notifyDataSetChanged();
    }

    public void setPlatformMask(Integer platforms) {
        this.platformMask = platforms;
        notifyDataSetChanged();
    }

    public void setShareType(Integer type) {
        // This does not call notifyDataSetChanged, so a new type affects only cells bound after
        // this call.
        this.shareType = type;
    }
}
