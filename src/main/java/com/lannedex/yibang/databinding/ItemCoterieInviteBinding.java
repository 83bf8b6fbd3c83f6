/*
 * Binds one invite-list row: the avatar, nickname, gender icon and two auth badges come from a
 * UserInfo, and the invite button and distance label come from a NestNearbyPeople. Each setter
 * stores its object, sets its own dirty bit and requests a rebind. executeBindings later snapshots
 * and clears those bits under the lock, then writes only to the views whose source changed. Bit 1
 * marks the user, bit 2 the nearby entry and bit 4 a full refresh, so masks 5 and 6 each pick one
 * group of views. Instances come from the static inflate and bind factories, which check the root
 * view's layout tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemCoterieInviteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button inviteButton;
    @NonNull
    public final ImageView realAuthIcon;
    @NonNull
    public final ImageView inviteLocalIcon;
    @NonNull
    public final ImageView zmxyAuthIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final TextView distanceText;
    @NonNull
    public final TextView nicknameText;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private NestNearbyPeople nearbyPeople;
    /**
     * Starts with every bit set; the constructor then narrows it to the full-refresh bit 4 through
     * invalidateAll, so a new binding still refreshes both view groups on its first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The local icon is the only view here that has an id but no bound value; slot 8 lets the
        // constructor fetch it without clearing its tag.
        sViewsWithIds.put(R.id.iv_invite_local, 8);
    }

    public ItemCoterieInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 8 with the layout's views; slots 0 to 7 carry bound values, and their
        // tags are cleared right after lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.inviteButton = (Button) bindings[7];
        this.inviteButton.setTag(null);
        this.realAuthIcon = (ImageView) bindings[4];
        this.realAuthIcon.setTag(null);
        this.inviteLocalIcon = (ImageView) bindings[8];
        this.zmxyAuthIcon = (ImageView) bindings[5];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.distanceText = (TextView) bindings[6];
        this.distanceText.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both the 5 and 6 masks used by executeBindings, so this single bit
            // makes every view group refresh on the next pass.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setter or invalidateAll call until executeBindings clears the
            // field at the start of its pass.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 154 and 95 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false to show it was not handled.
        if(154 == variableId) {
            this.setUserInfo((UserInfo)variable);
        } else if(95 == variableId) {
            this.setNearbyPeople((NestNearbyPeople)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Marks only bit 1, so the next pass refreshes the avatar, nickname, gender and auth views and
     * leaves the invite button and distance text alone.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Marks only bit 2, which drives the invite button and the distance text.
     */
    public void setNearbyPeople(@Nullable NestNearbyPeople nearbyPeople) {
        this.nearbyPeople = nearbyPeople;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Nullable
    public NestNearbyPeople getNearbyPeople() {
        return this.nearbyPeople;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so a change inside a UserInfo or
        // NestNearbyPeople shows only after its setter is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer userSex = null;
        Integer zmxyAuthStatus = null;
        String userNickName = null;
        UserInfo userInfo = this.userInfo;
        Integer realAuthStatus = null;
        NestNearbyPeople nearbyPeople = this.nearbyPeople;
        String userHeadIcon = null;
        Drawable genderDrawable;
        int zmxyAuthVisibility;
        int realAuthVisibility;
        // Mask 5 is the user bit 1 or the full-refresh bit 4.
        if((dirtyFlags & 5L) != 0L) {
            if(userInfo != null) {
                userSex = userInfo.getUserSex();
                zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userNickName = userInfo.getUserNickName();
                realAuthStatus = userInfo.getRealAuthStatus();
                userHeadIcon = userInfo.getUserHeadIcon();
            }

            // safeUnbox turns a null Integer into 0. A missing user or a missing field therefore
            // shows the boy icon and hides both badges, since 0 never equals 2.
            int userSexValue = DynamicUtil.safeUnbox(userSex);
            int zmxyAuthStatusValue = DynamicUtil.safeUnbox(zmxyAuthStatus);
            int realAuthStatusValue = DynamicUtil.safeUnbox(realAuthStatus);
            boolean isFemale = userSexValue == 2;
            boolean zmxyAuthPassed = zmxyAuthStatusValue == 2;
            boolean realAuthPassed = realAuthStatusValue == 2;
            if((dirtyFlags & 5L) != 0L) {
                if(isFemale) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if((dirtyFlags & 5L) != 0L) {
                if(zmxyAuthPassed) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if((dirtyFlags & 5L) != 0L) {
                if(realAuthPassed) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            if(isFemale) {
                genderDrawable = this.getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl);
            } else {
                genderDrawable = this.getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a badge shows only when its status is
            // exactly 2.
            zmxyAuthVisibility = zmxyAuthPassed?0:8;
            realAuthVisibility = realAuthPassed?0:8;
        } else {
            // These placeholders are never applied, because the view writes for this group sit
            // behind the same mask 5.
            genderDrawable = null;
            zmxyAuthVisibility = 0;
            realAuthVisibility = 0;
        }

        int distanceVisibility;
        boolean canInvite;
        String inviteText;
        boolean overOneKm;
        Integer distance;
        int distanceValue;
        // Mask 6 is the nearby-entry bit 2 or the full-refresh bit 4.
        if((dirtyFlags & 6L) != 0L) {
            Integer inGroup;
            if(nearbyPeople != null) {
                inGroup = nearbyPeople.getInGroup();
                distance = nearbyPeople.getDistance();
            } else {
                distance = null;
                inGroup = null;
            }

            // The button is enabled and gets the first of the two literal labels only when inGroup
            // matches NestConfig.ZERO; otherwise it is disabled and gets the second label.
            canInvite = inGroup == NestConfig.ZERO;
            distanceValue = DynamicUtil.safeUnbox(distance);
            if((dirtyFlags & 6L) != 0L) {
                if(canInvite) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            inviteText = canInvite?"\u9080\u8bf7":"\u5df2\u9080\u8bf7";
            // a distance of -1 means it is unknown
            boolean distanceUnknown = distanceValue == -1;
            // Distances are shown in metres, and 1000 splits the km path from the metre path: 2500
            // takes the km path, while 800 takes the metre path.
            overOneKm = distanceValue > 1000;
            if((dirtyFlags & 6L) != 0L) {
                if(distanceUnknown) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                if(overOneKm) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            // A null distance unboxes to 0 rather than -1, so it still leaves the label visible.
            distanceVisibility = distanceUnknown?8:0;
        } else {
            distanceVisibility = 0;
            distance = null;
            distanceValue = 0;
            inviteText = null;
            overOneKm = false;
            canInvite = false;
        }

        boolean overThousandKm;
        boolean underHundredM;
        // 98304 is 65536 plus 32768, so this block runs whenever one of the two distance ranges
        // was chosen above, which happens on every pass that has bit 2 or 4 set. The distance is
        // read again here for those range checks.
        if((dirtyFlags & 98304L) != 0L) {
            if(nearbyPeople != null) {
                distance = nearbyPeople.getDistance();
            }

            distanceValue = DynamicUtil.safeUnbox(distance);
            // Bit 65536 means the distance is over 1000. Above 1000000 the text is capped at
            // "1000km"; otherwise it is whole kilometres by integer division, so 2500 gives "2km".
            if((dirtyFlags & 65536L) != 0L) {
                overThousandKm = distanceValue > 1000000;
                if((dirtyFlags & 65536L) != 0L) {
                    if(overThousandKm) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            } else {
                overThousandKm = false;
            }

            // Bit 32768 means 1000 or less. Under 100 the text is floored to "100m"; otherwise it
            // is the raw value with an "m" suffix, so 350 gives "350m".
            if((dirtyFlags & 32768L) != 0L) {
                underHundredM = distanceValue < 100;
                if((dirtyFlags & 32768L) != 0L) {
                    if(underHundredM) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            } else {
                underHundredM = false;
            }
        } else {
            underHundredM = false;
            overThousandKm = false;
        }

        // Each string is built only when its range bit was set above, so the branch that was not
        // taken stays null.
        String kmText = (dirtyFlags & 128L) != 0L ? distanceValue / 1000 + "km" : null;
        String meterText = (dirtyFlags & 512L) != 0L ? distance + "m" : null;
        String farText = (dirtyFlags & 65536L) != 0L ? (overThousandKm ? "1000km" : kmText) : null;
        String distanceLabel = (dirtyFlags & 32768L) != 0L ? (underHundredM ? "100m" : meterText) : null;
        // Starts from the metre label and switches to the km label when the distance is over 1000.
        if((dirtyFlags & 6L) != 0L) {
            if(overOneKm) {
                distanceLabel = farText;
            }
        } else {
            distanceLabel = null;
        }

        if((dirtyFlags & 6L) != 0L) {
            this.inviteButton.setEnabled(canInvite);
            TextViewBindingAdapter.setText(this.inviteButton, inviteText);
            TextViewBindingAdapter.setText(this.distanceText, distanceLabel);
            this.distanceText.setVisibility(distanceVisibility);
        }

        if((dirtyFlags & 5L) != 0L) {
            this.realAuthIcon.setVisibility(realAuthVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userHeadIcon, (String)null, (String)null);
            TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }

    }

    @NonNull
    public static ItemCoterieInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCoterieInviteBinding)DataBindingUtil.inflate(inflater, R.layout.item_coterie_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCoterieInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coterie_invite, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemCoterieInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout throws instead
        // of producing a binding.
        if(!"layout/item_coterie_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCoterieInviteBinding(bindingComponent, view);
        }
    }
}
