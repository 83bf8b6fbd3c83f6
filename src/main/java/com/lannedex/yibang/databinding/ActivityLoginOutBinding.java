/*
 * Binds the logout screen's one button to a View.OnClickListener supplied by the caller.
 * setClickListener sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under a lock and, when either bit was set, installs the current
 * listener on the button, passing null through to remove it. The static inflate and bind methods
 * create instances from the activity_login_out layout after checking the root tag.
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

import com.lannedex.yibang.R;

public class ActivityLoginOutBinding extends ViewDataBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No view has an id without a binding expression, so mapping relies only on tags.
		sViewsWithIds = null;
	}
	@NonNull
	private final RelativeLayout rootLayout;
	@NonNull
	private final Button logoutButton;
	@Nullable
	private View.OnClickListener clickListener;
	/**
	 * -1 marks every bit dirty until the constructor's invalidateAll resets the flags to 0x2.
	 */
	private long dirtyFlags = -1l;

	public ActivityLoginOutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots: 0 holds the root RelativeLayout and 1 the logout button.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.logoutButton = (Button) bindings[1];
		this.logoutButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x2l;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Variable id 24 is the only one accepted; other ids return false.
			if (24 == variableId) {
				setClickListener((View.OnClickListener) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	/**
	 * The button keeps its previous listener until executeBindings runs.
	 */
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized(this) {
			dirtyFlags |= 0x1l;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}
	@Nullable
	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Read and clear happen together under the lock, so a setClickListener call during
			// this pass leaves its bit set for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;

		// Flags 0x1, 0x2 and 0x3 all pass this mask; a null listener clears the button's click
		// handler.
		if ((dirtyFlags & 0x3l) != 0) {

			this.logoutButton.setOnClickListener(clickListener);
		}
	}
	@NonNull
	public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityLoginOutBinding)DataBindingUtil.<ActivityLoginOutBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_login_out, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached and then goes through bind, so the tag check still applies.
		return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_login_out, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityLoginOutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must be tagged "layout/activity_login_out_0"; any other tag raises a
		// RuntimeException.
		if (!"layout/activity_login_out_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityLoginOutBinding(bindingComponent, view);
	}
}
