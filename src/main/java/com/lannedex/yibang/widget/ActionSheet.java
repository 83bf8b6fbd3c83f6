/*
 * Shows a bottom action sheet as a fragment. Builder packs the enter title, row titles and an
 * outside-touch flag into arguments, instantiates the fragment and calls show, which commits an
 * add transaction from a posted Handler message. The fragment does not use its own container:
 * onCreateView adds a dimmed full-window overlay, with a column of rows and an enter button,
 * straight to the activity's decor view. Tapping a row checks it and records its index, enter
 * dismisses and reports that index, and tapping the dim area only dismisses. onDestroyView
 * animates the overlay out, removes it later and reports to the listener whether the sheet was
 * cancelled.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ItemActionSheetBinding;
import com.lannedex.yibang.utils.NumberUtils;

import java.lang.reflect.Method;

public class ActionSheet extends Fragment implements View.OnClickListener {
  private static final String ARG_ENTER_BUTTON_TITLE = "enter_button_title";
  private static final String ARG_OTHER_BUTTON_TITLES = "other_button_titles";
  private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";
  /**
   * onClick uses these view ids to tell the enter button and the dim background apart; any other
   * clicked view is handled as a row.
   */
  private static final int ENTER_BUTTON_ID = 100;
  private static final int CANCEL_BUTTON_ID = 10;
  /**
   * Lengths in milliseconds. FADE_DURATION is also the delay before the overlay leaves the decor
   * view, so it outlasts the 200 ms slide-out.
   */
  private static final int SLIDE_DURATION = 200;
  private static final int FADE_DURATION = 300;
  private static final String EXTRA_DISMISSED = "extra_dismissed";
  private View dimView;
  private LinearLayout buttonContainer;
  private ViewGroup decorView;
  private View containerLayout;
  private Attributes attributes;
  private ActionSheetListener listener;
  /**
   * show() and dismiss() flip this flag before posting their work, so a repeated call made before
   * the posted transaction runs is ignored.
   */
  private boolean dismissed = true;
  /**
   * Passed to onDismiss. It starts true, and only a row tap sets it to false; nothing here sets it
   * back.
   */
  private boolean cancelled = true;

  /**
   * Index of the last tapped row. It defaults to 0, so pressing enter without tapping a row
   * reports 0.
   */
  private int selectedIndex;

  /**
   * Fragment.instantiate in Builder.show() needs this public no-argument constructor.
   */
  public ActionSheet() {
  }

  /**
   * The no-argument Handler binds to the calling thread's looper, so this must run on a thread
   * that has one. commitAllowingStateLoss lets the add proceed after the activity has saved its
   * state, and the back-stack entry lets Back remove the sheet.
   */
  public void show(final FragmentManager manager, final String tag) {
    if (dismissed && !manager.isDestroyed()) {
      dismissed = false;
      new Handler().post(new Runnable() {
        @Override public void run() {
          FragmentTransaction ft = manager.beginTransaction();
          ft.add(ActionSheet.this, tag);
          ft.addToBackStack(null);
          ft.commitAllowingStateLoss();
        }
      });
    }
  }

  /**
   * Pops the entry added by show() and then removes the fragment in its own transaction, both from
   * one posted task; does nothing when the sheet is already dismissed.
   */
  public void dismiss() {
    if (!dismissed) {
      dismissed = true;
      new Handler().post(new Runnable() {
        @Override public void run() {
          getFragmentManager().popBackStack();
          FragmentTransaction ft = getFragmentManager().beginTransaction();
          ft.remove(ActionSheet.this);
          ft.commitAllowingStateLoss();
        }
      });
    }
  }

  /**
   * The saved flag is read back in onCreate, so a recreated instance keeps its show/dismiss guard.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(EXTRA_DISMISSED, dismissed);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      dismissed = savedInstanceState.getBoolean(EXTRA_DISMISSED);
    }
  }

  /**
   * Hides any open soft keyboard, builds the overlay and attaches it to the decor view so it
   * covers the whole window, then starts the fade and slide. The view returned is whatever the
   * base Fragment gives.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      View view = getActivity().getCurrentFocus();
      if (view != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
    // createContentView must run before setupButtons, because it creates the buttonContainer that
    // setupButtons fills.
    containerLayout = createContentView();
    decorView = (ViewGroup) getActivity().getWindow().getDecorView();
    setupButtons();
    decorView.addView(containerLayout);
    dimView.startAnimation(createFadeInAnimation());
    buttonContainer.startAnimation(createSlideInAnimation());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Both exit animations keep their end state, so the overlay stays hidden until its removal
   * FADE_DURATION later. The listener call and the dismissed reset run on every view teardown,
   * including one caused by Back rather than dismiss().
   */
  @Override public void onDestroyView() {
    buttonContainer.startAnimation(createSlideOutAnimation());
    dimView.startAnimation(createFadeOutAnimation());
    containerLayout.postDelayed(new Runnable() {
      @Override public void run() {
        decorView.removeView(containerLayout);
      }
    }, FADE_DURATION);
    if (listener != null) {
      listener.onDismiss(this, cancelled);
    }
    dismissed = true;
    super.onDestroyView();
  }

  /**
   * Starts one full own height below its place (1.0 relative to self) and slides up to 0.
   */
  private Animation createSlideInAnimation() {
    TranslateAnimation animation =
        new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    animation.setDuration(SLIDE_DURATION);
    return animation;
  }

  private Animation createFadeInAnimation() {
    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
    animation.setDuration(FADE_DURATION);
    return animation;
  }

  private Animation createSlideOutAnimation() {
    TranslateAnimation animation =
        new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
    animation.setDuration(SLIDE_DURATION);
    animation.setFillAfter(true);
    return animation;
  }

  private Animation createFadeOutAnimation() {
    AlphaAnimation animation = new AlphaAnimation(1f, 0f);
    animation.setDuration(FADE_DURATION);
    animation.setFillAfter(true);
    return animation;
  }

  /**
   * Builds a full-window FrameLayout holding a dim view and a bottom-aligned vertical column. The
   * column is added last, so it draws on top and takes taps inside its area before the dim view.
   */
  private View createContentView() {
    FrameLayout containerLayout = new FrameLayout(getActivity());
    containerLayout.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));

    dimView = new View(getActivity());
    dimView.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
    // Black at alpha 136 of 255, about 53 percent opaque.
    dimView.setBackgroundColor(Color.argb(136, 0, 0, 0));
    dimView.setId(CANCEL_BUTTON_ID);
    dimView.setOnClickListener(this);

    buttonContainer = new LinearLayout(getActivity());
    FrameLayout.LayoutParams buttonContainerParams =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    buttonContainerParams.gravity = Gravity.BOTTOM;
    buttonContainer.setLayoutParams(buttonContainerParams);
    buttonContainer.setOrientation(LinearLayout.VERTICAL);

    // The decor view spans the navigation bar area, so a bottom padding equal to the bar's height
    // keeps the rows above the bar; the padding is 0 when no bar is found.
    int bottomPadding = getNavigationBarHeight(getActivity());
    containerLayout.setPadding(0, 0, 0, bottomPadding);
    containerLayout.addView(dimView);
    containerLayout.addView(buttonContainer);

    return containerLayout;
  }

  /**
   * Returns the system navigation_bar_height dimension in pixels only on API 21 or later, when
   * that resource exists and hasNavigationBar is true; otherwise returns 0.
   */
  public int getNavigationBarHeight(Context context) {
    int result = 0;
    if (Build.VERSION.SDK_INT >= 21) {
      Resources res = context.getResources();
      int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
      if (resourceId > 0 && hasNavigationBar(context)) {
        result = res.getDimensionPixelSize(resourceId);
      }
    }
    return result;
  }

  /**
   * Starts from the framework flag config_showNavigationBar, then lets the system property
   * qemu.hw.mainkeys override it: "1" gives false, "0" gives true, and any other value keeps the
   * flag. The property is read by reflection, and on any failure the exception is printed and the
   * flag stands.
   */
  private boolean hasNavigationBar(Context context) {
    boolean hasNavigationBar = false;
    Resources rs = context.getResources();
    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
    if (id > 0) {
      hasNavigationBar = rs.getBoolean(id);
    }
    try {
      Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method m = systemPropertiesClass.getMethod("get", String.class);
      String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
      if ("1".equals(navBarOverride)) {
        hasNavigationBar = false;
      } else if ("0".equals(navBarOverride)) {
        hasNavigationBar = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return hasNavigationBar;
  }

  /**
   * Rows are added first, one per title in order, so child i of buttonContainer is row i; the
   * enter button is added last. A null title array gives only the enter button. Its text size 48
   * and minimum height 124 are raw pixels, not dp.
   */
  private void setupButtons() {
    String[] titles = getOtherButtonTitles();
    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
    if (titles != null) {
      for (int i = 0; i < titles.length; i++) {
        ItemActionSheetBinding itemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_action_sheet, null, false);
        itemBinding.setTitle(titles[i]);
        itemBinding.setClickListener(this);
        // The row index is stored as a string on the clickable layout and parsed back in onClick.
        itemBinding.itemLayout.setTag(String.valueOf(i));
        // The root keeps its binding as its tag, which is how updateSelection finds rows; the
        // enter button has no tag and is skipped there.
        itemBinding.getRoot().setTag(itemBinding);
        buttonContainer.addView(itemBinding.getRoot());
      }
    }

    TextView tvEnter = new TextView(getActivity());
    tvEnter.setBackgroundResource(R.drawable.selector_line_click);
    tvEnter.setGravity(Gravity.CENTER);
    tvEnter.setText(getEnterButtonTitle());
    int buttonId = ENTER_BUTTON_ID;
    tvEnter.setId(buttonId);
    tvEnter.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48.0f);
    tvEnter.setOnClickListener(this);
    tvEnter.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextYellow));
    createButtonLayoutParams();
    tvEnter.setMinHeight(124);
    buttonContainer.addView(tvEnter);
  }

  public LinearLayout.LayoutParams createButtonLayoutParams() {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    return params;
  }

  private String getEnterButtonTitle() {
    return getArguments().getString(ARG_ENTER_BUTTON_TITLE);
  }

  private String[] getOtherButtonTitles() {
    return getArguments().getStringArray(ARG_OTHER_BUTTON_TITLES);
  }

  private boolean isCancelableOnTouchOutside() {
    return getArguments().getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE);
  }

  public void setActionSheetListener(ActionSheetListener listener) {
    this.listener = listener;
  }

  /**
   * The dim view only dismisses, leaving cancelled as it was. Enter dismisses and then reports
   * selectedIndex, which reaches the listener before the posted removal runs. A row updates the
   * check marks and marks the sheet as not cancelled.
   */
  @Override public void onClick(View v) {
    if (v.getId() == CANCEL_BUTTON_ID) {
      dismiss();
    } else if (v.getId() == ENTER_BUTTON_ID) {
      dismiss();
      // The enter button reports the chosen index to the listener, when one is set.
      if (listener != null) {
        listener.onOtherButtonClick(this, selectedIndex);
      }
    } else {
      if (v.getTag() != null) {
        selectedIndex = NumberUtils.toInt(v.getTag().toString());
        updateSelection(selectedIndex);
      }
      cancelled = false;
    }
  }

  /**
   * Gives the row whose child position equals the index the checked image and every other row the
   * unchecked one; children without a binding tag are left untouched.
   */
  private void updateSelection(int position) {
    int argsCount = buttonContainer.getChildCount();
    for (int i = 0; i < argsCount; i++) {
      View view = buttonContainer.getChildAt(i);
      Object tagObj = view.getTag();
      if (tagObj != null && tagObj instanceof ViewDataBinding) {
        ItemActionSheetBinding itemBinding = (ItemActionSheetBinding) tagObj;
        if (i == position) {
          itemBinding.ivCheck.setImageResource(R.mipmap.me_dl_ty_pre);
        } else {
          itemBinding.ivCheck.setImageResource(R.mipmap.me_dl_ty);
        }
      }
    }
  }

  public static ActionSheet.Builder createBuilder(Context context, FragmentManager fragmentManager) {
    return new ActionSheet.Builder(context, fragmentManager);
  }

  /**
   * Default colours, drawables and dp-based sizes resolved against the given context.
   */
  private static class Attributes {
    private Context context;
    Drawable transparentDrawable;
    Drawable blackDrawable;
    Drawable normalDrawable;
    Drawable buttonBackground;
    Drawable topDrawable;
    Drawable bottomDrawable;
    int defaultTextColor;
    int titleColor;
    int paddingLarge;
    int dividerHeight;
    int paddingSmall;
    float textSize;

    public Attributes(Context context) {
      this.context = context;

      transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
      blackDrawable = new ColorDrawable(Color.BLACK);
      normalDrawable = new ColorDrawable(Color.GRAY);
      buttonBackground = normalDrawable;
      topDrawable = normalDrawable;
      bottomDrawable = normalDrawable;

      defaultTextColor = Color.WHITE;
      titleColor = Color.BLACK;

      paddingLarge = dpToPx(20);
      dividerHeight = dpToPx(2);
      paddingSmall = dpToPx(10);

      textSize = dpToPx(16);
    }

    /**
     * Multiplies by the screen density and truncates; for example, dpToPx(20) at a density of 2.0
     * gives 40.
     */
    private int dpToPx(int dp) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
          context.getResources().getDisplayMetrics());
    }

    /**
     * A StateListDrawable background is replaced by the drawable at index 7 of the ActionSheet
     * styleable, resolved through the actionSheetStyle theme attribute. Any other drawable is
     * returned as stored.
     */
    public Drawable getButtonBackground() {
      if (buttonBackground instanceof StateListDrawable) {
        TypedArray typedArray = context.getTheme()
            .obtainStyledAttributes(null, R.styleable.ActionSheet, R.attr.actionSheetStyle, 0);
        buttonBackground = typedArray.getDrawable(7);
        typedArray.recycle();
      }
      return buttonBackground;
    }
  }

  /**
   * onOtherButtonClick receives the selected row index when enter is pressed. onDismiss receives
   * true unless a row was tapped.
   */
  public interface ActionSheetListener {
    void onOtherButtonClick(ActionSheet actionSheet, int index);

    void onDismiss(ActionSheet actionSheet, boolean isCancel);
  }

  public static class Builder {
    private ActionSheetListener listener;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Fragment tag passed to show() unless setTag replaces it.
     */
    private String tag = "actionSheet";
    private String title;
    private String[] otherButtons;
    private boolean cancelableOnTouchOutside;

    public Builder(Context context, FragmentManager fragmentManager) {
      this.context = context;
      this.fragmentManager = fragmentManager;
    }

    public Builder setEnterButtonTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setTitleResId(int titleResId) {
      return setEnterButtonTitle(context.getString(titleResId));
    }

    public Builder setOtherButtonTitles(String... titles) {
      this.otherButtons = titles;
      return this;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setActionSheetListener(ActionSheetListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setCancelableOnTouchOutside(boolean cancel) {
      this.cancelableOnTouchOutside = cancel;
      return this;
    }

    /**
     * Unset values go in as null or false; a null row array later makes setupButtons add only the
     * enter button.
     */
    public Bundle createArguments() {
      Bundle bundle = new Bundle();
      bundle.putString(ARG_ENTER_BUTTON_TITLE, title);
      bundle.putStringArray(ARG_OTHER_BUTTON_TITLES, otherButtons);
      bundle.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
      return bundle;
    }

    /**
     * Creates and shows the sheet; a later show(manager, tag) on it is ignored until it is dismissed.
     */
    public ActionSheet show() {
      // Fragment.instantiate builds the sheet through the public no-argument constructor and
      // attaches the arguments. The listener lives only in a field, so an instance recreated by
      // the system has none until it is set again.
      ActionSheet actionSheet =
          (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), createArguments());
      actionSheet.setActionSheetListener(listener);
      actionSheet.show(fragmentManager, tag);
      return actionSheet;
    }
  }
}
