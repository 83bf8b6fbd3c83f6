/*
 * Binds one click listener to the action button of the empty-state layout for services.
 * setClickListener stores the listener, marks bit 0x1 and asks for a rebind. executeBindings then
 * takes and clears the flags under the lock. When bit 0x1 or the 0x2 set by invalidateAll is
 * present, it applies the listener to actionButton. The root layout and the flag text are exposed,
 * but nothing here changes them.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class LayoutMyServiceNoDataBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the flag text is found by resource id, and it takes slot 2 of the three-slot array;
    // slots 0 and 1, the root and the button, come from the layout's binding tags.
    sViewsWithIds.put(R.id.tv_flag, 2);
  }
  // views
  @NonNull
  public final Button actionButton;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView flagText;
  // variables
  @Nullable
  private View.OnClickListener clickListener;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutMyServiceNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.actionButton = (Button) bindings[1];
    this.actionButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // flagText is found by id, so its tag is left as it is.
    this.flagText = (TextView) bindings[2];
    setRootTag(root);
    // The first pass sets the button's listener to null until setClickListener is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation
            // reapplies the current listener.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false. This id accepts a View.OnClickListener or null, and any other
    // type makes the cast throw.
    if (103 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener for the next pass, even when the same listener is set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }
  @Nullable
  public View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a listener that is set during this pass marked
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // clickListener
    View.OnClickListener clickListener = this.clickListener;

    // A null listener removes any earlier one from the button.
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutMyServiceNoDataBinding>inflate(inflater, R.layout.layout_my_service_no_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.layout_my_service_no_data, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMyServiceNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view with another tag, or with none, throws here.
    if (!"layout/layout_my_service_no_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutMyServiceNoDataBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
