/*
 * Binds a service screen layout to a Service, share settings, a click listener and a
 * ViewController, writing title, price, mode, range, sharing help text and settings visibility
 * into its views. Each setter records which input changed as a bit in mDirtyFlags and schedules a
 * rebind. executeBindings later snapshots and clears those bits under the object lock and updates
 * only the views whose inputs changed. Two edit fields are two-way: typed text flows back into the
 * controller's dealPrice and sharePrice through inverse listeners. The included toolbar binding
 * and any inflated view stubs are bound after this screen's own views.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.share.activity.ServiceGeneralizeActivity;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;

/**
 * Instances come from the static inflate and bind methods, which check the root view's tag before
 * calling the constructor.
 */
public class ActivityServiceGeneralizeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twenty-seven binding slots. Slot 1, the RelativeLayout, holds the layout_toolbar
        // include, and that include's binding lands in slot 14.
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{14},
                new int[]{R.layout.layout_toolbar});
        // Views that have ids but no bound expressions take slots 15 to 26. They follow the
        // expression-bound views in slots 0 to 13 and the toolbar in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.rav_content, 17);
        sViewsWithIds.put(R.id.ll_score, 18);
        sViewsWithIds.put(R.id.rb_score, 19);
        sViewsWithIds.put(R.id.tv_score, 20);
        sViewsWithIds.put(R.id.det_name, 21);
        sViewsWithIds.put(R.id.acs_share_count, 22);
        sViewsWithIds.put(R.id.acs_commission, 23);
        sViewsWithIds.put(R.id.tv_amount, 24);
        sViewsWithIds.put(R.id.vs_not_found, 25);
        sViewsWithIds.put(R.id.vs_load_error, 26);
    }

    @NonNull
    public final android.support.v7.widget.AppCompatSpinner acsCommission;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner acsShareCount;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText detName;
    @NonNull
    public final android.widget.EditText etFee;
    @NonNull
    public final android.widget.EditText etLimit;
    @NonNull
    public final android.widget.LinearLayout llScore;
    /**
     * The toolbar's binding is invalidated, checked for pending work and executed together with
     * this binding.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView11;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView12;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView13;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvContent;
    @NonNull
    public final com.lannedex.yibang.widget.RealAuthView rav;
    @NonNull
    public final android.widget.RatingBar rb;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvAmount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShare;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvScore;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShareToFriend;
    @NonNull
    public final android.databinding.ViewStubProxy vsLoadError;
    @NonNull
    public final android.databinding.ViewStubProxy vsNotFound;
    @Nullable
    private Service mService;
    @Nullable
    private String mServiceRange;
    /**
     * The value 210 selects the pay-by-result help texts in executeBindings; any other value
     * selects the other pair.
     */
    private int mShareLimit;
    private boolean mSharing;
    /**
     * Hides the settings block. In executeBindings, sharing being true also hides it, whatever
     * this value holds.
     */
    private boolean mHidden;
    /**
     * Copies etFee's text into the controller's dealPrice on every edit. It sets no dirty bit, so
     * an edit does not itself schedule a rebind that would rewrite the field. With no controller
     * set, the edit is dropped.
     */
    private InverseBindingListener etFeeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewController.dealPrice
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etFee);
            // localize variables for thread safety
            com.lannedex.yibang.ui.share.activity.ServiceGeneralizeActivity.ViewController viewController = mViewController;
            if (viewController != null) {
                viewController.dealPrice = callbackArg_0;
            }
        }
    };
    /**
     * Copies etLimit's text into the controller's sharePrice on every edit. As with etFee, no
     * dirty bit is set, and with no controller the edit is dropped.
     */
    private InverseBindingListener etLimitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewController.sharePrice
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLimit);
            // localize variables for thread safety
            com.lannedex.yibang.ui.share.activity.ServiceGeneralizeActivity.ViewController viewController = mViewController;
            if (viewController != null) {
                viewController.sharePrice = callbackArg_0;
            }
        }
    };
    /**
     * A single click adapter, created the first time a non-null controller is bound and retargeted
     * on later binds.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    private ServiceGeneralizeActivity.ViewController mViewController;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x100 before the
     * first pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public ActivityServiceGeneralizeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.acsCommission = (android.support.v7.widget.AppCompatSpinner) bindings[23];
        this.acsShareCount = (android.support.v7.widget.AppCompatSpinner) bindings[22];
        this.banner = (com.youth.banner.Banner) bindings[16];
        this.btnAction = (android.widget.Button) bindings[13];
        this.btnAction.setTag(null);
        this.detName = (com.lannedex.baselib.widget.DelEditText) bindings[21];
        this.etFee = (android.widget.EditText) bindings[10];
        this.etFee.setTag(null);
        this.etLimit = (android.widget.EditText) bindings[8];
        this.etLimit.setTag(null);
        this.llScore = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names don't follow slot numbers: mboundView1 is slot 14, mboundView10 is slot 2,
        // 11 to 13 are slots 3 to 5, 3 and 4 are slots 11 and 12, and 5 is slot 6.
        this.mboundView1 = (LayoutToolbarBinding) bindings[14];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (android.widget.LinearLayout) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView7.setTag(null);
        this.nsvContent = (android.support.v4.widget.NestedScrollView) bindings[15];
        this.rav = (com.lannedex.yibang.widget.RealAuthView) bindings[17];
        this.rb = (android.widget.RatingBar) bindings[19];
        this.tvAmount = (android.support.v7.widget.AppCompatTextView) bindings[24];
        this.tvShare = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.tvShare.setTag(null);
        this.tvScore = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.tvShareToFriend = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.tvShareToFriend.setTag(null);
        // Each stub is wrapped so that, once it is inflated, its binding can be reached through
        // getBinding and is rebound at the end of executeBindings.
        this.vsLoadError = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[26]);
        this.vsLoadError.setContainingBinding(this);
        this.vsNotFound = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[25]);
        this.vsNotFound.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the all-dirty bit. Every mask tested in executeBindings includes it, so
            // this forces each section to run.
            mDirtyFlags = 0x100L;
        }
        // The toolbar is invalidated as well, so a full rebind reaches it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps variable ids to setters; each id is the same one its setter passes to
        // notifyPropertyChanged. Unknown ids return false. A null passed for shareLimit, sharing
        // or hidden throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (128 == variableId) {
            setService((Service) variable);
        } else if (131 == variableId) {
            setServiceRange((String) variable);
        } else if (118 == variableId) {
            setShareLimit(((Integer) variable).intValue());
        } else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (73 == variableId) {
            setSharing(((Boolean) variable).booleanValue());
        } else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (67 == variableId) {
            setHidden(((Boolean) variable).booleanValue());
        } else if (159 == variableId) {
            setViewController((ServiceGeneralizeActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit into mDirtyFlags under the lock, notifies the
     * property id and schedules a rebind. The bits are: service 0x1, range 0x2, share limit 0x4,
     * click listener 0x8, sharing 0x10, hidden 0x40, controller 0x80.
     */
    public void setService(@Nullable Service Service) {
        this.mService = Service;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Nullable
    public Service getService() {
        return mService;
    }

    public void setServiceRange(@Nullable String ServiceRange) {
        this.mServiceRange = ServiceRange;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Nullable
    public String getServiceRange() {
        return mServiceRange;
    }

    public void setShareLimit(int shareLimit) {
        this.mShareLimit = shareLimit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    public int getShareLimit() {
        return mShareLimit;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setSharing(boolean sharing) {
        this.mSharing = sharing;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public boolean isSharing() {
        return mSharing;
    }

    /**
     * Stores the value only. It sets no dirty bit, sends no notification, schedules no rebind, and
     * executeBindings does not read it.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setHidden(boolean hidden) {
        this.mHidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setViewController(@Nullable ServiceGeneralizeActivity.ViewController viewController) {
        this.mViewController = viewController;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ServiceGeneralizeActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter called during this pass
        // sets a fresh bit and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Service service = mService;
        String serviceUnit = null;
        String serviceRange = mServiceRange;
        int shareLimit = mShareLimit;
        View.OnClickListener clickListener = mClickListener;
        boolean sharing = mSharing;
        String serviceTitle = null;
        BigDecimal servicePrice = null;
        boolean hidden = mHidden;
        ServiceGeneralizeActivity.ViewController viewController = mViewController;
        String priceText;
        boolean serviceModeInPerson;
        String serviceModeText;
        // Runs when the service, the range or everything changed. The range text depends on the
        // service mode, so the mode is recomputed for range changes too.
        if ((dirtyFlags & 0x103L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (service != null) {
                    serviceUnit = service.getServiceUnit();
                    serviceTitle = service.getServiceTitle();
                    servicePrice = service.getServicePrice();
                }
                // With a null service, the price and unit stay null and concatenate as "null".
                // Example: price 80 and unit "h" give "80元/h".
                String priceWithCurrency = servicePrice + "元";
                String priceWithSlash = priceWithCurrency + "/";
                priceText = priceWithSlash + serviceUnit;
            } else {
                priceText = null;
            }
            // safeUnbox turns a null service or a null mode into 0, which counts as not in-person.
            int serviceMode = DynamicUtil.safeUnbox(service != null ? service.getServiceMode() : null);
            // service mode 1 is the in-person service
            serviceModeInPerson = NumberUtils.isEqual((Comparable) Integer.valueOf(1), (Comparable) Integer.valueOf(serviceMode));
            if ((dirtyFlags & 0x103L) != 0) {
                if (serviceModeInPerson) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (serviceModeInPerson) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                // Picks one of two fixed mode labels. It is recomputed only when the service
                // itself changed, not when only the range did.
                serviceModeText = serviceModeInPerson ? "服务方式：当面服务" : "服务方式：在线服务";
            } else {
                serviceModeText = null;
            }
        } else {
            // Fallback values only. The views they feed are written under masks that also fail
            // here, so these nulls never reach a view.
            serviceModeText = null;
            serviceTitle = null;
            priceText = null;
            serviceModeInPerson = false;
        }
        String shareIntro;
        String shareHint;
        if ((dirtyFlags & 0x104L) != 0) {
            // 210 selects the pay-by-result sharing text, anything else the pay-per-share text
            boolean payByResult = NumberUtils.isEqual((Comparable) Integer.valueOf(shareLimit), (Comparable) Integer.valueOf(210));
            // Example: shareLimit 210 selects the first escaped intro and the first hint. Any
            // other value, such as 0 or 1, selects the second pair.
            shareIntro = payByResult
                    ? "\u6548\u679c\u4ed8\u8d39\u662f\u5176\u4ed6\u7528\u6237\u5206\u4eab\u60a8\u7684\u670d\u52a1\u540e\uff0c\u901a\u8fc7\u5206\u4eab\u7684\u94fe\u63a5\u6709\u4eba\u8d2d\u4e70\u4e86\u60a8\u7684\u670d\u52a1\uff0c\u4ea4\u6613\u5b8c\u6210\u540e\uff0c\u5206\u4eab\u8005\u83b7\u5f97\u63a8\u5e7f\u8d39\u7528\u3002\u4e00\u4e2a\u7528\u6237\u53ef\u4ee5\u4e0d\u9650\u6b21\u6570\u5206\u4eab\u3002"
                    : "\u5355\u6b21\u5206\u4eab\u4ed8\u8d39\u662f\u5176\u4ed6\u7528\u6237\u5c06\u60a8\u7684\u670d\u52a1\u5206\u4eab\u5230\u81ea\u5df1\u7684\u670b\u53cb\u5708\u7b49\u793e\u4ea4\u5e73\u53f0\u4e0a\uff0c\u4e00\u4e2a\u5e10\u53f7\u4e00\u5929\u6700\u591a\u53ea\u80fd\u5206\u4eab\u4e00\u6b21\u6bcf\u5206\u4eab\u4e00\u6b21\uff0c\u6263\u8d39\u4e00\u6b21\u3002";
            if ((dirtyFlags & 0x104L) != 0) {
                if (payByResult) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            shareHint = payByResult
                    ? "\u5b8c\u6210\u8bbe\u7f6e\u7684\u6210\u5355\u6b21\u6570\u540e\u5173\u95ed"
                    : "\u4e00\u4e2a\u5e10\u53f7\u4e00\u5929\u53ea\u80fd\u5206\u4eab\u4e00\u6b21";
        } else {
            shareHint = null;
            shareIntro = null;
        }
        if ((dirtyFlags & 0x150L) != 0) {
            if (sharing) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        String viewControllerDealPrice;
        String viewControllerSharePrice;
        OnClickListenerImpl onClickListener;
        // Controller texts and the button listener are read only when the controller or everything
        // changed. A null controller yields a null listener and sets both fields to null text.
        if ((dirtyFlags & 0x180L) != 0 && viewController != null) {
            viewControllerDealPrice = viewController.dealPrice;
            viewControllerSharePrice = viewController.sharePrice;
            OnClickListenerImpl listenerImpl;
            // The adapter is allocated once and retargeted, so repeated binds keep the same
            // listener object on the button.
            if (mAndroidViewViewOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                mAndroidViewViewOnClickListener = listenerImpl;
            } else {
                listenerImpl = mAndroidViewViewOnClickListener;
            }
            onClickListener = listenerImpl.setValue(viewController);
        } else {
            onClickListener = null;
            viewControllerSharePrice = null;
            viewControllerDealPrice = null;
        }
        // In-person services show the bound range after the label; any other mode shows a fixed
        // literal. An in-person service with a null range shows the label followed by "null".
        String serviceRangeText = (dirtyFlags & 0x103L) != 0 ? "服务范围：" + (serviceModeInPerson ? serviceRange : "全国") : null;
        int settingsVisibility;
        if ((dirtyFlags & 0x150L) != 0) {
            // Sharing overrides hidden only in this local copy; mHidden keeps its value. Example:
            // sharing true and hidden false give GONE, while both false give VISIBLE.
            if (sharing) {
                hidden = true;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            settingsVisibility = hidden ? View.GONE : View.VISIBLE;
        } else {
            // Placeholder value; the visibility is applied only under the same 0x150 mask.
            settingsVisibility = 0;
        }

        if ((dirtyFlags & 0x180L) != 0) {
            this.btnAction.setOnClickListener(onClickListener);
            // On the first pass these texts are set before the watchers below are attached, so the
            // initial values are not sent back into the controller by the inverse listeners.
            TextViewBindingAdapter.setText(this.etFee, viewControllerDealPrice);
            TextViewBindingAdapter.setText(this.etLimit, viewControllerSharePrice);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers are attached only on a full invalidation, so ordinary rebinds do not
            // install them again.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFee, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFeeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLimit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLimitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, shareIntro);
            TextViewBindingAdapter.setText(this.mboundView4, shareHint);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.mboundView10.setVisibility(settingsVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, serviceTitle);
            TextViewBindingAdapter.setText(this.mboundView12, priceText);
            TextViewBindingAdapter.setText(this.mboundView13, serviceModeText);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, serviceRangeText);
        }
        // Both share views get the same listener, and a null listener clears their click handling.
        if ((dirtyFlags & 0x108L) != 0) {
            this.tvShare.setOnClickListener(clickListener);
            this.tvShareToFriend.setOnClickListener(clickListener);
        }
        // The toolbar and any already inflated stubs are bound last. A stub that has not been
        // inflated returns no binding and is skipped.
        executeBindingsOn(mboundView1);
        if (vsLoadError.getBinding() != null) {
            executeBindingsOn(vsLoadError.getBinding());
        }
        if (vsNotFound.getBinding() != null) {
            executeBindingsOn(vsNotFound.getBinding());
        }
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServiceGeneralizeBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_generalize, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and without attaching it, then passes it through
        // bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_generalize, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceGeneralizeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root tag must name this layout. Any other view, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_service_generalize_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityServiceGeneralizeBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the controller's onViewClick. setValue returns null for a null
     * controller, so no listener is installed in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ServiceGeneralizeActivity.ViewController value;

        public OnClickListenerImpl setValue(ServiceGeneralizeActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0);
        }
    }
}
