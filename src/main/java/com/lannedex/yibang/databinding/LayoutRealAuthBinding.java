/*
 * Binds a user's nickname and two authentication-status indicators onto a real-name authentication
 * layout, and routes one click listener to its entry row and button. A setter stores its value,
 * marks a bit in dirtyFlags and asks the base class for a rebind. executeBindings later takes and
 * clears those bits under the lock. It then writes only the views whose inputs changed. The static
 * inflate and bind helpers create the view tree or check an existing one, and each ends in the
 * constructor, which maps the views and forces a full first binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

public class LayoutRealAuthBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views that carry no binding expression are found by id and placed after the tagged views,
     * here in slots 6 and 7 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.sdv_user_icon, 6);
        viewIdMap.put(R.id.iv_sex, 7);
    }

    /**
     * Both variables are read without the lock in executeBindings, so a setter's change shows up
     * in the next rebind pass rather than at once.
     */
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private UserInfo userInfo;

    @NonNull
    public final Button authButton;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final LinearLayout authEntryLayout;
    @NonNull
    public final SimpleDraweeView userIcon;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final LinearLayout realAuthLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView zmxyStatusIcon;

    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass. Bit 0x1
     * means the listener changed, 0x2 the user info changed and 0x4 a full refresh.
     */
    private long dirtyFlags = -1L;

    public LayoutRealAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots: the tagged views 0–5 from the layout's binding tags, then the id-mapped
        // views 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.authButton = (Button) bindings[5];
        // The binding tag is cleared once the view has been captured; the id-mapped views
        // (sexIcon, userIcon) have no such tag to clear.
        this.authButton.setTag(null);
        this.sexIcon = (ImageView) bindings[7];
        this.authEntryLayout = (LinearLayout) bindings[0];
        this.authEntryLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.realAuthLayout = (LinearLayout) bindings[2];
        this.realAuthLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.zmxyStatusIcon = (ImageView) bindings[4];
        this.zmxyStatusIcon.setTag(null);
        this.userIcon = (SimpleDraweeView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits already set; 0x4 is included in both masks
            // executeBindings tests, so every view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer userInfoZmxyAuthStatus = null;
        String userInfoUserNickName = null;
        View.OnClickListener clickListener = this.clickListener;
        UserInfo userInfo = this.userInfo;
        Integer userInfoRealAuthStatus = null;
        int statusTextVisibility;
        int realAuthLayoutVisibility;
        int zmxyStatusIconVisibility;

        // 0x6 covers the user-info bit and the full-refresh bit, so the nickname and visibility
        // values are computed only when either is set.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userInfo != null) {
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoUserNickName = userInfo.getUserNickName();
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
            }

            // safeUnbox turns a null Integer into 0, so a null userInfo or a null status is
            // compared as 0 rather than throwing.
            int zmxyAuthStatusValue = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus);
            int realAuthStatusValue = DynamicUtil.safeUnbox(userInfoRealAuthStatus);
            int twoStatusValue = DynamicUtil.safeUnbox(AppConstants.twoStatus);
            boolean zmxyStatusMatches = NumberUtils.matches(Integer.valueOf(twoStatusValue),
                    Integer.valueOf(zmxyAuthStatusValue));
            boolean realAuthStatusMatches = NumberUtils.matches(Integer.valueOf(twoStatusValue),
                    Integer.valueOf(realAuthStatusValue));
            // true when either the real-name or the zmxy status matches
            boolean anyStatusMatches = NumberUtils.matchesAny(Integer.valueOf(twoStatusValue),
                    new Integer[]{Integer.valueOf(realAuthStatusValue), Integer.valueOf(zmxyAuthStatusValue)});
            if ((dirtyFlags & 0x6L) != 0) {
                if (zmxyStatusMatches) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (realAuthStatusMatches) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (anyStatusMatches) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Each flag becomes VISIBLE or GONE: the status text follows the real-name status
            // alone, the zmxy icon follows the zmxy status alone, and the enclosing layout shows
            // if either matches.
            statusTextVisibility = realAuthStatusMatches ? View.VISIBLE : View.GONE;
            realAuthLayoutVisibility = anyStatusMatches ? View.VISIBLE : View.GONE;
            zmxyStatusIconVisibility = zmxyStatusMatches ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the same 0x6 test guards the writes
            // below.
            zmxyStatusIconVisibility = 0;
            statusTextVisibility = 0;
            realAuthLayoutVisibility = 0;
        }

        // 0x5 covers the listener bit and the full-refresh bit. For example, after only
        // setUserInfo the flags are 0x2: 0x2 & 0x5 is 0, so the listeners are left alone, while
        // 0x2 & 0x6 is nonzero, so the text and visibilities are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            this.authButton.setOnClickListener(clickListener);
            this.authEntryLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null nickname reaches the adapter when userInfo is null.
            TextViewBindingAdapter.setText(this.nicknameView, userInfoUserNickName);
            this.realAuthLayout.setVisibility(realAuthLayoutVisibility);
            this.statusText.setVisibility(statusTextVisibility);
            this.zmxyStatusIcon.setVisibility(zmxyStatusIconVisibility);
        }
    }

    @NonNull
    public static LayoutRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRealAuthBinding)DataBindingUtil.<LayoutRealAuthBinding>inflate(inflater, R.layout.layout_real_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.layout_real_auth, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutRealAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRealAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. A view from any other layout, or one
        // already bound (the constructor's setRootTag replaces this tag), fails with a
        // RuntimeException.
        if (!"layout/layout_real_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRealAuthBinding(bindingComponent, view);
    }
}
