/*
 * Connects the news-detail screen's layout to its views: an embedded toolbar binding, a state
 * view, a content area, a time label, a title label and a web view. Only the title is bound.
 * setNews stores a News object and raises a dirty bit, and executeBindings reads its title into
 * the title label; the other views are exposed for the activity to fill. Invalidation, pending
 * checks and binding passes are forwarded to the toolbar binding. The static inflate and bind
 * methods produce instances after checking the root view's tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.widget.X5WebView;

public class ActivityNewsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts bindingIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        bindingIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2},
                new int[]{R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        // These four views are located by id; the root, the title and the toolbar are placed by
        // slot number.
        sparseViewIds.put(R.id.state_view, 3);
        sparseViewIds.put(R.id.ll_content, 4);
        sparseViewIds.put(R.id.tv_time, 5);
        sparseViewIds.put(R.id.wv_content, 6);
    }

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final X5WebView webView;
    @NonNull
    private final LinearLayout rootLayout;

    // variables
    @Nullable
    private News news;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;

    public ActivityNewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, bindingIncludes, sparseViewIds);
        this.contentLayout = (LinearLayout) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateView = (MultiStateView) bindings[3];
        this.timeText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.webView = (X5WebView) bindings[6];
        setRootTag(root);
        // Ensures the first binding pass writes the title even if setNews is never called.
        invalidateAll();
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewsDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_news_detail_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar's invalidation is chained so both layouts rebind together.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending for this screen too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 102; other ids return false without changing state.
        if (102 == variableId) {
            setNews((News) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNews(@Nullable News news) {
        this.news = news;
        synchronized (this) {
            // Bit 0x1 records a News change, and executeBindings picks it up on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Nullable
    public News getNews() {
        return news;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass
            // raise fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        News news = this.news;
        java.lang.String newsNewsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null News leaves the title null rather than failing. For example, setNews(null)
            // still sets bit 0x1, passes the mask check, and the label is given null.
            if (news != null) {
                // read news.newsTitle
                newsNewsTitle = news.getNewsTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches both a News change and a full invalidation, so either one rewrites
            // the title.
            TextViewBindingAdapter.setText(this.titleText, newsNewsTitle);
        }
        // Runs the toolbar's bindings in the same pass, after the title.
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
