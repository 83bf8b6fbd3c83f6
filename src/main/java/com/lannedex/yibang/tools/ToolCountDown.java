package com.lannedex.yibang.tools;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannedex.yibang.utils.StringUtils;

public class ToolCountDown extends CountDownTimer {

    private boolean    highlightEnabled = true;
    private boolean    finished         = false;
    private Context    context;
    private View       view;
    private String     format;
    private String     finishText;
    private OnTimeFinishListener finishListener;
    private OnTimeTickListener   tickListener;

    public ToolCountDown(Context context, long millisInFuture, final View view) {
        this(context, millisInFuture, 1000, view);
    }

    public ToolCountDown(Context context, final long millisInFuture, final long interval, final View view) {
        this(context, millisInFuture, interval, view, "");
    }

    public ToolCountDown(Context context, final long millisInFuture, final long interval, final View view, final String finishText) {
        this(context, millisInFuture, interval, view, finishText, null);
    }

    /**
     * Count down timer shown on a Button or TextView.
     * Example: new ToolCountDown(context, millisInFuture, 1000, button).setHighlightEnabled(false).start();
     * @param millisInFuture     the total time window.
     * @param interval              the tick time window.
     * @param view                  the target view, supporting Button and TextView.
     * @param finishText            the finished text.
     * @param format                the count down format.
     */
    public ToolCountDown(Context context, final long millisInFuture, final long interval, final View view, final String finishText, final String format) {
        super(millisInFuture, interval);
        this.context    = context;
        this.view       = view;
        this.finishText = finishText;
        this.format     = format;
    }

    /**
     * Specify high light text feature should enabled or not.
     * @param highlight true if enabled else false.
     * @return  This Object for method chain calls.
     */
    public ToolCountDown setHighlightEnabled(boolean highlight) {
        this.highlightEnabled = highlight;
        return this;
    }

    /**
     * Specify count down finish event listener.
     * @param listener  the finished listener, interface OnTimeFinishListener.
     * @return  This Object for method chain calls.
     */
    public ToolCountDown setOnTimeFinishListener(final OnTimeFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /**
     * Specify count down tick event listener.
     * @param listener  the tick listener, interface OnTimeTickListener
     * @return  This Object for method chain calls.
     */
    public ToolCountDown setOnTimeTickListener(final OnTimeTickListener listener) {
        tickListener = listener;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final long sec = millisUntilFinished / 1000;

        String str = String.valueOf(sec);
        if (this.format != null) {
            str = this.format;
            long dd = sec / (60 * 60 * 24);
            long HH = (sec - dd * 60 * 60 * 24) / (60 * 60);
            long mm = (sec - dd * 60 * 60 * 24 - HH * 60 * 60) / 60;
            long ss = sec % 60;
            if (str.contains("dd")) str = str.replaceFirst("dd", String.valueOf(dd));
            if (str.contains("HH")) str = str.replaceFirst("HH", String.valueOf(HH));
            if (str.contains("mm")) str = str.replaceFirst("mm", String.valueOf(mm));
            if (str.contains("ss")) str = str.replaceFirst("ss", String.valueOf(ss));
        }
        if (StringUtils.containsLetters((CharSequence) str)) str = str.toLowerCase();

        if (this.view != null) {
            this.view.setEnabled(false);
            if (this.view instanceof Button) {
                final Button btn = (Button) view;
                btn.setText(str);
                if (highlightEnabled) {
                    final Spannable span = new SpannableString(btn.getText().toString());
                    span.setSpan(new ForegroundColorSpan(Color.RED), 0, Math.min(2, span.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    btn.setText(span);
                }
            } else if (this.view instanceof TextView) {
                final TextView txt = (TextView) view;
                txt.setText(str);
                if (highlightEnabled) {
                    final Spannable span = new SpannableString(txt.getText().toString());
                    span.setSpan(new ForegroundColorSpan(Color.RED), 0, Math.min(2, span.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txt.setText(span);
                }
            }
        }

        if (tickListener != null) tickListener.onTimeTick(sec, format, str);
    }

    @Override
    public void onFinish() {
        cancel();
        if (this.view != null) {
            this.view.setEnabled(true);
            if (StringUtils.containsLetters((CharSequence) finishText)) {
                if (this.view instanceof Button) {
                    ((Button) this.view).setText(finishText);
                } else if (this.view instanceof TextView) {
                    ((TextView)this.view).setText(finishText);
                }
            }
        }
        if (finishListener != null) finishListener.onTimeFinish();
    }

    public interface OnTimeTickListener {
        /**
         * tick event callback.
         */
        void onTimeTick(long sec, String format, String realTime);

    }

    public interface OnTimeFinishListener {
        /**
         * finish event callback.
         */
        void onTimeFinish();

    }
}
