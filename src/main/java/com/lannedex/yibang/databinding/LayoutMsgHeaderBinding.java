/*
 * Binds three counters and a controller to the message header views. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. A count at zero or below
 * hides its label, and a count above 99 shows the fixed text "99". The controller is handed to
 * three reused click listeners, which forward taps on the reply, like and coin rows to its
 * toReplyNotify, toLike and toCoin methods.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.vendor.fragment.MsgFragment;

public class LayoutMsgHeaderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The icons are found by resource id and take the last three slots, 7 to 9, of the ten-slot
    // array that mapBindings fills; slots 0 to 6 are the root, rows and labels that the layout
    // marks for binding.
    sViewsWithIds.put(R.id.iv_comment, 7);
    sViewsWithIds.put(R.id.iv_like, 8);
    sViewsWithIds.put(R.id.iv_coin, 9);
  }
  // views
  @NonNull
  public final AppCompatImageView coinIcon;
  @NonNull
  public final AppCompatImageView commentIcon;
  @NonNull
  public final AppCompatImageView likeIcon;
  @NonNull
  private final LinearLayout headerContainer;
  @NonNull
  private final LinearLayout replyLayout;
  @NonNull
  private final TextView replyCountText;
  @NonNull
  private final LinearLayout likeLayout;
  @NonNull
  private final TextView likeCountText;
  @NonNull
  private final LinearLayout coinLayout;
  @NonNull
  private final TextView coinCountText;
  // cached click listeners
  private OnClickListenerImpl likeListener;
  private OnClickListenerImpl1 coinListener;
  private OnClickListenerImpl2 replyListener;
  // variables
  @Nullable
  private int likeCount;
  @Nullable
  private int coinCount;
  @Nullable
  private int replyCount;
  @Nullable
  private MsgFragment.ViewController viewController;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutMsgHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each slot index read below must match the view at that position, or its cast fails while the
    // binding is being built.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.coinIcon = (AppCompatImageView) bindings[9];
    this.commentIcon = (AppCompatImageView) bindings[7];
    this.likeIcon = (AppCompatImageView) bindings[8];
    this.headerContainer = (LinearLayout) bindings[0];
    // The root, rows and labels were found through their binding tags, and each of those tags is
    // cleared once the view is held in a field.
    this.headerContainer.setTag(null);
    this.replyLayout = (LinearLayout) bindings[1];
    this.replyLayout.setTag(null);
    this.replyCountText = (TextView) bindings[2];
    this.replyCountText.setTag(null);
    this.likeLayout = (LinearLayout) bindings[3];
    this.likeLayout.setTag(null);
    this.likeCountText = (TextView) bindings[4];
    this.likeCountText.setTag(null);
    this.coinLayout = (LinearLayout) bindings[5];
    this.coinLayout.setTag(null);
    this.coinCountText = (TextView) bindings[6];
    this.coinCountText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass: with all counts at 0, every label gets the text "0" and is
    // hidden, and with no controller each row's click listener is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x10 is inside every mask that executeBindings tests (0x11, 0x12, 0x14, 0x18), so a
            // full invalidation refreshes all four groups of views.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidateAll call until executeBindings takes the flags and
      // resets them to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids not handled here return false. For the three count ids the value must be a non-null
    // Integer, because the cast to int unboxes it.
    boolean variableSet = true;
    if (151 == variableId) {
      setLikeCount((int) variable);
    }
    else if (25 == variableId) {
      setCoinCount((int) variable);
    }
    else if (27 == variableId) {
      setReplyCount((int) variable);
    }
    else if (159 == variableId) {
      setViewController((MsgFragment.ViewController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
    synchronized(this) {
      // Bit 0x1 selects only the like label group in executeBindings; setting an equal value still
      // causes a rebind, since old and new values are never compared.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  public int getLikeCount() {
    return this.likeCount;
  }
  public void setCoinCount(int coinCount) {
    this.coinCount = coinCount;
    synchronized(this) {
      // Bit 0x2 refreshes only the coin label's text and visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  public int getCoinCount() {
    return this.coinCount;
  }
  public void setReplyCount(int replyCount) {
    this.replyCount = replyCount;
    synchronized(this) {
      // Bit 0x4 refreshes only the reply label's text and visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public int getReplyCount() {
    return this.replyCount;
  }
  public void setViewController(@Nullable MsgFragment.ViewController viewController) {
    this.viewController = viewController;
    synchronized(this) {
      // Bit 0x8 only re-points the three row listeners; no label is touched.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }
  @Nullable
  public MsgFragment.ViewController getViewController() {
    return this.viewController;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given 0 observed fields, so no field change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // sets its bit for the next pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every view in this pass is fed from these copies, even if a setter changes a field while the
    // pass runs.
    int likeCount = this.likeCount;
    int coinCount = this.coinCount;
    int replyCount = this.replyCount;
    MsgFragment.ViewController viewController = this.viewController;
    boolean likeCountGreaterThanZero = false;
    boolean likeCountGreaterThen99 = false;
    boolean coinCountGreaterThanZero = false;
    boolean coinCountGreaterThen99 = false;
    boolean replyCountGreaterThanZero = false;
    boolean replyCountGreaterThen99 = false;
    int likeCountVisibility = 0;
    int coinCountVisibility = 0;
    int replyCountVisibility = 0;
    String likeCountString = null;
    String coinCountString = null;
    String replyCountString = null;
    String likeCountDisplay = null;
    String coinCountDisplay = null;
    String replyCountDisplay = null;
    OnClickListenerImpl likeListenerOnClick = null;
    OnClickListenerImpl1 coinListenerOnClick = null;
    OnClickListenerImpl2 replyListenerOnClick = null;

    if ((dirtyFlags & 0x11L) != 0) {
      likeCountGreaterThanZero = (likeCount) > (0);
      likeCountGreaterThen99 = (likeCount) > (99);
      if ((dirtyFlags & 0x11L) != 0) {
        if (likeCountGreaterThanZero) {
                    dirtyFlags |= 0x10000L;
        }
        else {
                    dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x11L) != 0) {
        // Below, bit 0x20 (count 99 or less) decides whether the like number has to be turned into
        // text.
        if (likeCountGreaterThen99) {
                    dirtyFlags |= 0x40L;
        }
        else {
                    dirtyFlags |= 0x20L;
        }
      }
      // likeCountGreaterThanZero ? View.VISIBLE : View.GONE
      likeCountVisibility = ((likeCountGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      coinCountGreaterThen99 = (coinCount) > (99);
      coinCountGreaterThanZero = (coinCount) > (0);
      if ((dirtyFlags & 0x12L) != 0) {
        if (coinCountGreaterThen99) {
                    dirtyFlags |= 0x4000L;
        }
        else {
                    dirtyFlags |= 0x2000L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (coinCountGreaterThanZero) {
                    dirtyFlags |= 0x100L;
        }
        else {
                    dirtyFlags |= 0x80L;
        }
      }
      // coinCountGreaterThanZero ? View.VISIBLE : View.GONE
      coinCountVisibility = ((coinCountGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      replyCountGreaterThanZero = (replyCount) > (0);
      replyCountGreaterThen99 = (replyCount) > (99);
      if ((dirtyFlags & 0x14L) != 0) {
        if (replyCountGreaterThanZero) {
                    dirtyFlags |= 0x400L;
        }
        else {
                    dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x14L) != 0) {
        if (replyCountGreaterThen99) {
                    dirtyFlags |= 0x1000L;
        }
        else {
                    dirtyFlags |= 0x800L;
        }
      }
      // replyCountGreaterThanZero ? View.VISIBLE : View.GONE
      replyCountVisibility = ((replyCountGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
    }
    // With a null controller this block is skipped, the three listener locals stay null, and the
    // rows lose their click listeners further down.
    if ((dirtyFlags & 0x18L) != 0 && viewController != null) {
      // reuse the cached listener objects, pointing them at the current controller
      if (likeListener == null) {
        likeListener = new OnClickListenerImpl();
      }
      // setViewController returns the same listener object for a non-null controller, so only its
      // target changes from one pass to the next.
      likeListenerOnClick = likeListener.setViewController(viewController);
      if (coinListener == null) {
        coinListener = new OnClickListenerImpl1();
      }
      coinListenerOnClick = coinListener.setViewController(viewController);
      if (replyListener == null) {
        replyListener = new OnClickListenerImpl2();
      }
      replyListenerOnClick = replyListener.setViewController(viewController);
    }
    if ((dirtyFlags & 0x2000L) != 0) {
      // The text is built only when the coin count is 99 or less; above that the fixed "99" is
      // shown instead.
      coinCountString = ""+coinCount;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      likeCountString = ""+likeCount;
    }
    if ((dirtyFlags & 0x800L) != 0) {
      replyCountString = ""+replyCount;
    }
    // Example: likeCount 150 shows "99" and is visible; 42 shows "42" and is visible; 0 sets "0"
    // but the label is GONE, and so does any negative count.
    if ((dirtyFlags & 0x11L) != 0) {
      // likeCountGreaterThen99 ? "99" : (""+likeCount)
      likeCountDisplay = (likeCountGreaterThen99) ? ("99") : (likeCountString);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // replyCountGreaterThen99 ? "99" : (""+replyCount)
      replyCountDisplay = (replyCountGreaterThen99) ? ("99") : (replyCountString);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // coinCountGreaterThen99 ? "99" : (""+coinCount)
      coinCountDisplay = (coinCountGreaterThen99) ? ("99") : (coinCountString);
    }
      // A controller change or a full invalidation resets all three row listeners together, and
      // sets them to null when no controller is set.
      if ((dirtyFlags & 0x18L) != 0) {
            this.replyLayout.setOnClickListener(replyListenerOnClick);
        this.likeLayout.setOnClickListener(likeListenerOnClick);
        this.coinLayout.setOnClickListener(coinListenerOnClick);
      }
      // Text and visibility are written under the same bit, so a label never shows a new number
      // with an outdated visibility.
      if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.replyCountText, replyCountDisplay);
        this.replyCountText.setVisibility(replyCountVisibility);
      }
      if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.likeCountText, likeCountDisplay);
        this.likeCountText.setVisibility(likeCountVisibility);
      }
      if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindingAdapter.setText(this.coinCountText, coinCountDisplay);
        this.coinCountText.setVisibility(coinCountVisibility);
      }
  }
  // Listener Stub Implementations
          public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private MsgFragment.ViewController value;
            /**
             * Returning null for a null controller lets the result go straight to
             * setOnClickListener, which then clears the row's listener.
             */
            public OnClickListenerImpl setViewController(MsgFragment.ViewController value) {
              this.value = value;
              return value == null ? null:this;
            }
            @Override
            public void onClick(android.view.View arg0) {
          // A tap on the like row goes to whichever controller was last passed in here.
          this.value.toLike(arg0);
            }
          }
          public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private MsgFragment.ViewController value;
            public OnClickListenerImpl2 setViewController(MsgFragment.ViewController value) {
              this.value = value;
              return value == null ? null:this;
            }
            @Override
            public void onClick(android.view.View arg0) {
          // A tap on the reply row is forwarded to the controller's toReplyNotify.
          this.value.toReplyNotify(arg0);
            }
          }
          public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private MsgFragment.ViewController value;
            public OnClickListenerImpl1 setViewController(MsgFragment.ViewController value) {
              this.value = value;
              return value == null ? null:this;
            }
            @Override
            public void onClick(android.view.View arg0) {
          // A tap on the coin row is forwarded to the controller's toCoin.
          this.value.toCoin(arg0);
            }
          }
  @NonNull
  public static LayoutMsgHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The overload below lets DataBindingUtil inflate
    // layout_msg_header under the given parent and create the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMsgHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutMsgHeaderBinding>inflate(inflater, R.layout.layout_msg_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutMsgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMsgHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root tag is still checked.
    return bind(inflater.inflate(R.layout.layout_msg_header, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutMsgHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutMsgHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from another layout, or one with no tag, fails
    // here rather than at a cast in the constructor.
    if (!"layout/layout_msg_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutMsgHeaderBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): likeCount
        flag 1 (0x2L): coinCount
        flag 2 (0x4L): replyCount
        flag 3 (0x8L): viewController
        flag 4 (0x10L): null
        higher flags mark which branch of the > 0 / > 99 checks was taken
    flag mapping end*/
}
