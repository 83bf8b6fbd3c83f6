/*
 * Binds the dialog_share_prompt layout and exposes its two text views, knowTextView and
 * noPromptTextView, for callers to wire up themselves. No variables or binding expressions exist,
 * so executeBindings only clears state. The inflate and bind factories build the binding from a
 * fresh or existing view, and bind rejects a root whose tag does not name this layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class DialogSharePromptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;
    public final TextView knowTextView;
    public final TextView noPromptTextView;
    /**
     * Single flag bit 1, set by invalidateAll and cleared by executeBindings. The -1 at field
     * initialisation covers the time before the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_no_prompt, 1);
        // Both text views are found by their ids, into slots 1 and 2; only the root, in slot 0, is
        // taken by its layout marker.
        viewIndexMap.put(R.id.tv_know, 2);
    }


    public DialogSharePromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled, and the casts below assume tv_know is at 2 and tv_no_prompt is
        // at 1, as mapped above.
        Object[] views = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap);
        this.rootLayout = (LinearLayout) views[0];
        // Only the root has its marker tag cleared; the text views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.knowTextView = (TextView) views[2];
        this.noPromptTextView = (TextView) views[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then reset under the lock; the snapshot goes unused because nothing is
            // bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogSharePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSharePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates dialog_share_prompt under the given parent and attaches it only
        // when attachToRoot is true.
        return DataBindingUtil.<DialogSharePromptBinding>inflate(inflater, R.layout.dialog_share_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSharePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSharePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_share_prompt, null, false), component);
    }

    @NonNull
    public static DialogSharePromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSharePromptBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or mismatched tag fails equals and throws, reporting the tag it found.
        if (!"layout/dialog_share_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSharePromptBinding(component, view);
    }
}
