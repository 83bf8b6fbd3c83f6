/*
 * Wires the login screen's views to a LoginActivity.ViewController. The constructor maps the
 * inflated view tree into fields, then invalidateAll marks everything dirty and asks for a rebind.
 * setViewController also sets a dirty bit and requests a rebind. When executeBindings runs, it
 * clears the flags under the lock and, if bit 0x1 or 0x2 was set, attaches seven click listeners
 * that each forward a click to one controller method, or removes them all when the controller is
 * null. The static inflate and bind methods create instances from the activity_login layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.login.activity.LoginActivity;

public class ActivityLoginBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// These views have ids but no binding expressions: det_phone and det_code fill slots 8 and
		// 9 of the bindings array, which is why phoneEdit and codeEdit read those slots and are
		// not tag-cleared like the others.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.det_phone, 8);
		sViewsWithIds.put(R.id.det_code, 9);
	}
	@NonNull
	public final Button smsCodeButton;
	@NonNull
	public final Button loginButton;
	@NonNull
	public final DelEditText codeEdit;
	@NonNull
	public final DelEditText phoneEdit;
	@NonNull
	public final ImageView qqButton;
	@NonNull
	public final ImageView wechatButton;
	@NonNull
	public final ImageView weiboButton;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final Button accountLoginButton;
	@NonNull
	private final Button registerButton;
	/**
	 * Target of every click listener; when it is null, every bound button is left without a click
	 * listener after the next rebind.
	 */
	@Nullable
	private LoginActivity.ViewController viewController;
	/**
	 * Each listener object is created the first time a non-null controller is bound, then reused
	 * on later rebinds and pointed at the current controller.
	 */
	private OnClickListenerImpl wechatListener;
	private OnClickListenerImpl1 qqListener;
	private OnClickListenerImpl2 accountLoginListener;
	private OnClickListenerImpl3 registerListener;
	private OnClickListenerImpl4 weiboListener;
	private OnClickListenerImpl5 loginListener;
	private OnClickListenerImpl6 smsCodeListener;
	/**
	 * Bit 0x1 marks a controller change and bit 0x2 a full invalidation; the starting value -1
	 * sets every bit until the constructor's invalidateAll replaces it with 0x2.
	 */
	private long dirtyFlags = -1l;

	public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Collects the layout's 10 views into an array indexed by binding slot; slot 0 is the root
		// layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.smsCodeButton = (Button) bindings[1];
		// Clears the tag that was used to locate this view while mapping.
		this.smsCodeButton.setTag(null);
		this.loginButton = (Button) bindings[2];
		this.loginButton.setTag(null);
		this.codeEdit = (DelEditText) bindings[9];
		this.phoneEdit = (DelEditText) bindings[8];
		this.qqButton = (ImageView) bindings[7];
		this.qqButton.setTag(null);
		this.wechatButton = (ImageView) bindings[5];
		this.wechatButton.setTag(null);
		this.weiboButton = (ImageView) bindings[6];
		this.weiboButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.accountLoginButton = (Button) bindings[3];
		this.accountLoginButton.setTag(null);
		this.registerButton = (Button) bindings[4];
		this.registerButton.setTag(null);
		// Registers this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// Schedules the first executeBindings pass, so the buttons' listeners are set, to null if
		// no controller has been given yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is a plain assignment, not an OR, so a pending 0x1 bit is dropped; that
				// does no harm because 0x2 alone already passes the 0x3 test in executeBindings.
				dirtyFlags = 0x2l;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit means executeBindings still has work to do.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Only variable id 159 is handled; any other id returns false so the caller knows this
			// binding has no such variable, and a value of the wrong type fails the cast.
			if (159 == variableId) {
				setViewController((LoginActivity.ViewController) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	/**
	 * The listeners do not change here, only on the next executeBindings pass; until then the
	 * buttons keep calling the previous controller.
	 */
	public void setViewController(@Nullable LoginActivity.ViewController viewController) {
		this.viewController = viewController;
		synchronized(this) {
			dirtyFlags |= 0x1l;
		}
		notifyPropertyChanged(159);
		super.requestRebind();
	}
	@Nullable
	public LoginActivity.ViewController getViewController() {
		return viewController;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and cleared under the lock, so a setter called during this pass sets
		// fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnClickListenerImpl wechatClick = null;
		LoginActivity.ViewController viewController = this.viewController;
		OnClickListenerImpl5 loginClick = null;
		OnClickListenerImpl1 qqClick = null;
		OnClickListenerImpl6 smsCodeClick = null;
		OnClickListenerImpl3 registerClick = null;
		OnClickListenerImpl4 weiboClick = null;
		OnClickListenerImpl2 accountLoginClick = null;

		// With flags 0x2 after construction or 0x3 after setViewController, the masked value is
		// nonzero; with flags 0 every step is skipped.
		if ((dirtyFlags & 0x3l) != 0) {



				// With a null controller every click local stays null.
				if (viewController != null) {
					// read viewController::toWechat
					wechatClick = (((wechatListener == null) ? (wechatListener = new OnClickListenerImpl()) : wechatListener).setViewController(viewController));
					// read viewController::login
					loginClick = (((loginListener == null) ? (loginListener = new OnClickListenerImpl5()) : loginListener).setViewController(viewController));
					// read viewController::toQQ
					qqClick = (((qqListener == null) ? (qqListener = new OnClickListenerImpl1()) : qqListener).setViewController(viewController));
					// read viewController::getSmsCode
					smsCodeClick = (((smsCodeListener == null) ? (smsCodeListener = new OnClickListenerImpl6()) : smsCodeListener).setViewController(viewController));
					// read viewController::toRegister
					registerClick = (((registerListener == null) ? (registerListener = new OnClickListenerImpl3()) : registerListener).setViewController(viewController));
					// read viewController::toWeibo
					weiboClick = (((weiboListener == null) ? (weiboListener = new OnClickListenerImpl4()) : weiboListener).setViewController(viewController));
					// read viewController::toAccountLogin
					accountLoginClick = (((accountLoginListener == null) ? (accountLoginListener = new OnClickListenerImpl2()) : accountLoginListener).setViewController(viewController));
				}
		}
		// Each button receives either a listener bound to the current controller or null, which
		// removes any listener left by an earlier controller.
		if ((dirtyFlags & 0x3l) != 0) {

			this.smsCodeButton.setOnClickListener(smsCodeClick);
			this.loginButton.setOnClickListener(loginClick);
			this.qqButton.setOnClickListener(qqClick);
			this.wechatButton.setOnClickListener(wechatClick);
			this.weiboButton.setOnClickListener(weiboClick);
			this.accountLoginButton.setOnClickListener(accountLoginClick);
			this.registerButton.setOnClickListener(registerClick);
		}
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		/**
		 * Returns itself, or null when the controller is null, so the result can go straight to
		 * setOnClickListener.
		 */
		public OnClickListenerImpl setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.toWechat(arg0); 
		}
	}
	/**
	 * Same pattern as OnClickListenerImpl, but clicks go to toQQ.
	 */
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl1 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.toQQ(arg0); 
		}
	}
	/**
	 * Same pattern; clicks go to toAccountLogin.
	 */
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl2 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.toAccountLogin(arg0); 
		}
	}
	public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl3 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.toRegister(arg0); 
		}
	}
	public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl4 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.toWeibo(arg0); 
		}
	}
	/**
	 * Same pattern; clicks go to login.
	 */
	public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl5 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.login(arg0); 
		}
	}
	public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
		private LoginActivity.ViewController value;
		public OnClickListenerImpl6 setViewController(LoginActivity.ViewController value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			this.value.getSmsCode(arg0); 
		}
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component; the four-argument form has DataBindingUtil inflate
		// activity_login and build this binding.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_login, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then goes through bind so the root tag check still runs.
		return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_login, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityLoginBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must carry the tag "layout/activity_login_0"; any other tag, null included,
		// raises a RuntimeException instead of producing a wrongly mapped binding.
		if (!"layout/activity_login_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityLoginBinding(bindingComponent, view);
	}
}
