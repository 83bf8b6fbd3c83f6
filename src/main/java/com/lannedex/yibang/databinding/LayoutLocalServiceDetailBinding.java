/*
 * Binds the local-service detail layout to three inputs: a news list, a showContent flag and a
 * click controller. Each setter stores its value, sets its own dirty bit and asks for a rebind,
 * and executeBindings later takes a snapshot of those bits and applies only the view updates whose
 * inputs changed. An empty news list hides the news section, made up of the news layout, two
 * spaces and the local-service list. showContent switches the banner, title, divider and top space
 * between visible and gone. The controller supplies the click action for the "more" text, and
 * invalidateAll sets a bit that every mask includes, which forces all three updates.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.youth.banner.Banner;

import java.util.List;

public class LayoutLocalServiceDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rvServiceCategory has no expression, so it is found by id at slot 10. Slots 0 to 9 are
        // located by binding tag, which gives the count of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.rv_service_category, 10);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final Space spaceTop;
    @NonNull
    private final LinearLayout newsLayout;
    @NonNull
    private final TextView moreText;
    @NonNull
    private final Space spaceBottom;
    @NonNull
    private final Space spaceMiddle;
    @NonNull
    public final RecyclerView rvLocalService;
    @NonNull
    public final RecyclerView rvServiceCategory;
    // variables
    @Nullable
    private List<com.lannedex.yibang.domain.content.News> news;
    @Nullable
    private boolean showContent;
    @Nullable
    private com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController controller;
    // listeners
    private OnClickListenerImpl onClickListener;
    /**
     * Bit 0x1 is news, 0x2 is showContent, 0x4 is controller and 0x8 is full invalidation. The
     * field starts as all ones, and the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutLocalServiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.banner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.spaceTop = (Space) bindings[4];
        this.spaceTop.setTag(null);
        this.newsLayout = (LinearLayout) bindings[5];
        this.newsLayout.setTag(null);
        this.moreText = (TextView) bindings[6];
        this.moreText.setTag(null);
        this.spaceBottom = (Space) bindings[7];
        this.spaceBottom.setTag(null);
        this.spaceMiddle = (Space) bindings[9];
        this.spaceMiddle.setTag(null);
        this.rvLocalService = (RecyclerView) bindings[8];
        this.rvLocalService.setTag(null);
        // This view is found by id rather than by a binding tag, so unlike the views above its tag
        // is not cleared.
        this.rvServiceCategory = (RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is part of each mask that executeBindings tests (0x9, 0xa and 0xc), so one
                // full invalidation refreshes the news visibility, the content visibility and the
                // click listener together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id to the matching setter. An unknown id returns false and
        // changes nothing.
        if (102 == variableId) {
            setNews((List<com.lannedex.yibang.domain.content.News>) variable);
        }
        else if (60 == variableId) {
            setShowContent((boolean) variable);
        }
        else if (159 == variableId) {
            setController((com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable List<com.lannedex.yibang.domain.content.News> news) {
        // The list is kept as given and its contents are not observed, because onFieldChange
        // returns false. Changing elements inside it sets no bit, so only another setNews call
        // refreshes the visibility.
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public List<com.lannedex.yibang.domain.content.News> getNews() {
        return news;
    }
    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public boolean isShowContent() {
        return showContent;
    }
    public void setController(@Nullable com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController controller) {
        this.controller = controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController getController() {
        return controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step. A setter that runs after this
            // point sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a single pass works with one consistent set of
        // values.
        java.util.List<com.lannedex.yibang.domain.content.News> news = this.news;
        boolean showContent = this.showContent;
        com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController controller = this.controller;

        int showContentViewVISIBLEViewGONE = 0;
        boolean isNewsEmptyBooleanFalse = false;
        int isNewsEmptyViewGONEViewVISIBLE = 0;
        OnClickListenerImpl controllerUpdateNewsPageListener = null;

        // This block runs when the news bit or the invalidation bit is set. For example, setNews
        // with an empty list sets 0x1, and 0x1 & 0x9 is nonzero, so isEmpty yields true and the
        // four news views get GONE. A non-empty list gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read com.lannedex.yibang.utils.CollectionUtils.a(news)
                isNewsEmptyBooleanFalse = com.lannedex.yibang.utils.CollectionUtils.isEmpty(news);
            if((dirtyFlags & 0x9L) != 0) {
                // The 0x40 and 0x80 bits here, like 0x10 and 0x20 below, mark the branch taken in
                // the local copy only. mDirtyFlags has already been cleared.
                if(isNewsEmptyBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read com.lannedex.yibang.utils.CollectionUtils.a(news) ? View.GONE : View.VISIBLE
                isNewsEmptyViewGONEViewVISIBLE = ((isNewsEmptyBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, setShowContent(false) sets 0x2, and 0x2 & 0xa is nonzero, so the banner,
        // title, divider and top space get GONE. Passing true gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(showContent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showContent ? View.VISIBLE : View.GONE
                showContentViewVISIBLEViewGONE = ((showContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One listener instance is reused across passes and pointed at whichever controller is
        // current. With a null controller the local listener stays null, so the 0xc block below
        // sets a null listener on moreText and removes any earlier one.
        if ((dirtyFlags & 0xcL) != 0 && controller != null) {
            // reuse a single listener instance, bound to the current controller
            if (onClickListener == null) {
                onClickListener = new OnClickListenerImpl();
            }
            controllerUpdateNewsPageListener = onClickListener.setController(controller);
        }


        // View updates are applied only after every value has been computed. Each update is
        // guarded by the same mask used to compute its value, so views whose inputs did not change
        // are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.newsLayout.setVisibility(isNewsEmptyViewGONEViewVISIBLE);
            this.spaceBottom.setVisibility(isNewsEmptyViewGONEViewVISIBLE);
            this.spaceMiddle.setVisibility(isNewsEmptyViewGONEViewVISIBLE);
            this.rvLocalService.setVisibility(isNewsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.banner.setVisibility(showContentViewVISIBLEViewGONE);
            this.titleText.setVisibility(showContentViewVISIBLEViewGONE);
            this.divider.setVisibility(showContentViewVISIBLEViewGONE);
            this.spaceTop.setVisibility(showContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.moreText.setOnClickListener(controllerUpdateNewsPageListener);
        }
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLocalServiceDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_local_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind, so the root tag check runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_local_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLocalServiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
        // Only a root inflated from this layout carries this tag. Any other tag, including null,
        // throws with the tag shown in the message.
        if (!"layout/layout_local_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLocalServiceDetailBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController controller;
        /**
         * Returns itself only when a controller is present, so a null controller yields a null
         * listener.
         */
        public OnClickListenerImpl setController(com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity.ViewController controller) {
            this.controller = controller;
            return this.controller == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller set most recently. executeBindings
            // attaches this listener only after a non-null controller has been set on it.
            this.controller.updateNewsPage(arg0);
        }
    }
}
