/*
 * Stacks one inflated row per string in a vertical layout and keeps them in viewList in display
 * order. open and close fade and slide the rows one after another, and only when an open animation
 * ends do the rows get click handlers that report position and text. Call setContentLayoutId
 * before setContent, because a row's layout is chosen when it is inflated. Every row layout must
 * contain R.id.tv_quick_content, which both text filling and click wiring look up.
 */
package com.lannedex.yibang.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiTextView extends LinearLayout {
  /**
   * Direction codes passed to startAnim; the onAnimationEnd callback also reads them to decide
   * whether to attach or remove click handlers.
   */
  private static final int TYPE_OPEN = 0;
  private static final int TYPE_CLOSE = 1;

  /**
   * Bottom margin in pixels, applied only to rows built from the default layout.
   */
  private int marginButtom = 25;
  private int textSize = 10;
  private Context mContext;
  private List<View> viewList;
  /**
   * Expanded state; it changes as soon as open or close is accepted, not when the animation ends.
   */
  private boolean flag = false;
  private LayoutInflater mLayoutInflater;
  private OnMultiViewClickListener
      onMultiViewClickListener;
  private int layoutId;
  /**
   * While true, open and close return without doing anything, so animations never overlap.
   */
  private boolean isAnimRuning = false;

  public MultiTextView(Context context) {
    super(context);
    init(context);
  }

  public MultiTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MultiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    viewList = new ArrayList<>();
    mContext = context;
    mLayoutInflater = LayoutInflater.from(mContext);
  }

  private View addTextView() {
    View view;
    // A custom layout is added with default layout params and no margin; the default layout gets
    // wrap-content params and the bottom margin.
    if (NumberUtils.isValidId(layoutId)) {
      view = mLayoutInflater.inflate(layoutId, null);
      this.addView(view);
    } else {
      view = mLayoutInflater.inflate(R.layout.layout_trade_quick_content, null);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0,0,0,marginButtom);
      this.addView(view,layoutParams);
    }
    viewList.add(view);
    return view;
  }

  public void addTextView(int
      num) {
    // Clears all existing rows first, so this replaces the rows rather than appending to them.
    reset();
    for (int i = 0; i < num; i++) {
      addTextView();
    }
  }

  //关闭快捷评论
  public void close() {
    if (!isAnimRuning) {
      if (CollectionUtils.sizeOf(viewList) >= 0) {
        isAnimRuning = true;
        // Closing starts at index 0, so rows hide from top to bottom.
        startAnim(0, TYPE_CLOSE);
      }
      flag = false;
    }
  }

  //打开快捷评论
  public void open() {
    if (!isAnimRuning) {
      int size = CollectionUtils.sizeOf(viewList);
      if (size > 0) {
        isAnimRuning = true;
        // Opening starts at the last index, so rows appear from bottom to top; with 3 rows,
        // indexes 2, 1 and 0 animate in that order.
        startAnim(size - 1, TYPE_OPEN);
      }
      // flag becomes true even when there are no rows to animate.
      flag = true;
    }
  }

  public void reset() {
    // The views and viewList are cleared together so list indexes keep matching child order.
    removeAllViews();
    viewList.clear();
    flag = false;
  }

  private void startAnim(final int i, final int type) {
    List<Animator> animators = new ArrayList<>();
    int size = CollectionUtils.sizeOf(viewList);
    //展开
    if (type == TYPE_OPEN) {
      // Clamps the start index to the last row; with size 2 and i=5, the loop starts at index 1.
      int index = size < i ? size - 1 : i;
      for (int j = index; j >= 0; j--) {
        final View view = viewList.get(j);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator translation = ObjectAnimator.ofFloat
                (view, "translationY", view.getHeight(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, translation);
        animators.add(animatorSet);
      }
    } else if (type == TYPE_CLOSE) {
      //关闭
      int index = i > size ? 0 : i;
      for (int j = index; j < size; j++) {
        final View view = viewList.get(j);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator translation = ObjectAnimator.ofFloat
                (view, "translationY", 0, view.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, translation);
        animators.add(animatorSet);
      }
    }

    // playSequentially runs one row's animation after another, and setDuration applies 100 ms to
    // each child, so three rows take 300 ms.
    AnimatorSet set = new AnimatorSet();
    set.playSequentially(animators);
    set.setDuration(100);
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        isAnimRuning = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        isAnimRuning = false;
        if (CollectionUtils.allNotEmpty(new Collection[]{viewList})) {
          int count = CollectionUtils.sizeOf(viewList);
          for (int j = 0; j < count; j++) {
            TextView textView = (TextView) viewList.get(j).findViewById(R.id.tv_quick_content);
            // The tag stores the row position that the click handler reads back.
            textView.setTag(j);
            if (type == TYPE_OPEN) {
              // The handler calls onMultiViewClickListener directly, so set it with
              // setOnMultiViewClickListner before rows can be clicked.
              textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                  TextView textView = ((TextView) v);
                  int pos = (int)textView.getTag();
                  String content = textView.getText().toString();
                  onMultiViewClickListener.onMultiViewClick(pos, content);
                }
              });
            } else {
              // Closed rows lose their handlers so that invisible rows do not react to taps.
              textView.setOnClickListener(null);
            }
          }
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // On cancel only the busy flag is cleared; handlers stay as they were before the animation
        // started.
        isAnimRuning = false;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    set.start();
  }

  /**
   * Rebuilds the rows and makes each one transparent, so the text stays hidden until open fades it
   * in.
   */
  public void setContent(String... datas) {
    if (datas != null) {
      addTextView(datas.length);
      int size = CollectionUtils.sizeOf(viewList);
      for (int i = 0; i < datas.length; i++) {
        // Writes text only into rows that exist, by index.
        if (size > i) {
          View view = viewList.get(i);
          view.setAlpha(0f);
          TextView textView = (TextView) view.findViewById(R.id.tv_quick_content);
          textView.setText(datas[i]);
        }
      }
    }
  }

  /**
   * Same as the varargs version; an empty or null list leaves the existing rows unchanged.
   */
  public void setContent(List<String> datas) {
    if (!CollectionUtils.isEmpty(datas)) {
      int length = CollectionUtils.sizeOf(datas);
      addTextView(length);
      int size = CollectionUtils.sizeOf(viewList);
      for (int j = 0; j < length; j++) {
        if (size > j) {
          View view =  viewList.get(j);
          view.setAlpha(0f);
          TextView textView = (TextView) view.findViewById(R.id.tv_quick_content);
          textView.setText(datas.get(j));
        }
      }

    }
  }


  /**
   * Reports the last accepted open or close request, which can be true while the open animation is
   * still running.
   */
  public boolean isExpand() {
    return flag;
  }

  public boolean isRuning() {
    return isAnimRuning;
  }

  public void setContentLayoutId(int layoutId) {
    this.layoutId = layoutId;
  }

  public void setOnMultiViewClickListner(OnMultiViewClickListener onMultiViewClickListner) {
    this.onMultiViewClickListener = onMultiViewClickListner;
  }

  public interface OnMultiViewClickListener {
    void onMultiViewClick(int position, String content);
  }
}
