/*
 * Moves and shrinks a circular avatar as a Toolbar moves inside a CoordinatorLayout. On each
 * toolbar change, the start and end centres and sizes are captured, and the toolbar's Y becomes a
 * fraction os of its travel. The avatar's centre and square size are then interpolated: at os 1 it
 * keeps its start place and height, and at os 0 it sits at the toolbar end point with the final
 * width.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.lannedex.yibang.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 toolBar和avatarImageView缩放逻辑滑动实现
 */
public class AvatarImageBehavior extends CoordinatorLayout.Behavior {

    private static final int AVATAR_SIZE_DP = 80;
    private final Context context;
    private int finalCenterY;
    private int startCenterY;
    private float startToolbarCenterY;
    private float startOffset;
    private int startCenterX;
    private int finalCenterX;
    private int startHeight;
    private int finalWidth;
    private static final float MIN_SCALE = 0.3f;

    /**
     * The child is cast to CircleImageView, so this behavior can only be attached to that view
     * type.
     */
    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final View child,
                                   final View dependency) {
        return dependsOnToolbar(parent, (CircleImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child,
                                          final View dependency) {
        return updateAvatarPosition(parent, (CircleImageView) child, dependency);
    }

    /**
     * CoordinatorLayout creates a behavior named in a layout attribute through this (Context,
     * AttributeSet) constructor.
     */
    public AvatarImageBehavior(final Context context, final AttributeSet attrs) {
        this.context = context;
        initialize();
    }

    private void initialize() {
        setupDefaults();
    }

    private void setupDefaults() {
    }

    public boolean dependsOnToolbar(final CoordinatorLayout parent, final CircleImageView child,
                                    final View dependency) {
        return dependency instanceof Toolbar;
    }

    /**
     * The travel is the toolbar's starting centre Y minus the status bar height, and os is the
     * toolbar's current Y divided by that travel. For example, with startHeight 240, finalWidth 96
     * and os 0.5, scaleDelta is 144 * 0.5 = 72 and the avatar becomes 168 px square. Half the
     * current size is added to each offset, so setX and setY place the top-left corner around the
     * interpolated centre.
     */
    public boolean updateAvatarPosition(final CoordinatorLayout parent, final CircleImageView child,
                                        final View dependency) {

        // 初始化所有开始和结束的值
        captureStartMetrics(child, dependency);// avatarImageView和ToolBar

        // ToolBar滑动的距离，避开任务栏状态
        int toolBarSlideDistance = (int) (startToolbarCenterY - getStatusBarHeight());

        // ToolBar滑动的比例
        float os = dependency.getY() / toolBarSlideDistance;

        // ToolBar移动AvatarImageViewa的位移
        float translationY = ((startCenterY - finalCenterY) * (1 - os))
                + (child.getHeight() / 2);

        // ToolBar移动AvatarImageViewa的放大缩小的偏移量
        float translationX = ((startCenterX - finalCenterX) * (1 - os))
                + (child.getWidth() / 2);

        // ToolBar移动时AvatarImageViewa缩小的变化量
        float scaleDelta = ((startHeight - finalWidth) * (1 - os));

        // translationY，translationX坐标偏移
        child.setY(startCenterY - translationY);
        child.setX(startCenterX - translationX);


        final CoordinatorLayout.LayoutParams lp =
                (CoordinatorLayout.LayoutParams) child.getLayoutParams();

        // 最终大小
        lp.width = (int) (startHeight - scaleDelta);
        lp.height = (int) (startHeight - scaleDelta);

        // Returning true tells CoordinatorLayout that the child's position or size changed.
        child.setLayoutParams(lp);
        return true;
    }

    /**
     * Each value is filled only while it is still zero, so the first call fixes it for every later
     * call; a value that really measures zero is measured again on each call. finalCenterX is the
     * action-bar content inset plus half the final width.
     */
    private void captureStartMetrics(final CircleImageView avatar, final View toolbar) {
        if (startCenterY == 0)// avatar中心点在Y轴位置
            startCenterY = (int) (avatar.getY() + (avatar.getHeight() / 2));

        if (finalCenterY == 0)// toolbar中心点在Y轴位置
            finalCenterY = (toolbar.getHeight() / 2);

        if (startHeight == 0)// avatar高
            startHeight = avatar.getHeight();

        if (finalWidth == 0)// avater最终宽
            finalWidth = context.getResources().getDimensionPixelOffset(R.dimen.image_final_width);

        if (startCenterX == 0)// avatar中心点在X轴位置
            startCenterX = (int) (avatar.getX() + (avatar.getWidth() / 2));

        if (finalCenterX == 0)// toolbar中心点在X轴位置
            finalCenterX = context.getResources().getDimensionPixelOffset(
                    R.dimen.abc_action_bar_content_inset_material)
                    + (finalWidth / 2);

        if (startToolbarCenterY == 0.0f)// startY位置
            startToolbarCenterY = (toolbar.getY() + (toolbar.getHeight() / 2));
    }

    /**
     * @return the height of the system status bar.
     */
    public int getStatusBarHeight() {
        // Looks up the framework status_bar_height dimension by name and returns 0 when the
        // resource does not exist.
        Resources resources = context.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
