// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: BasePickerView, a dialog at the
// bottom of the screen (or centred, isDialog) with cancel / title / submit above the picker's wheels, or the
// caller's own layout (setLayoutRes) handed to its CustomListener. Submit reports the pick (returnData).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected View contentView;
    protected View clickView;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        // Always a Dialog here; the library shows a non-dialog picker inside the activity's decor
        // view, with animations, and uses a Dialog only when isDialog is set.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
    }

    /** Puts the wheels under a cancel / title / submit bar, or inflates the caller's layout instead. */
    protected void initViews(View wheels) {
        // The choice rests on layoutRes here; the library's OptionsPickerView uses the caller's
        // layout only when a CustomListener is set.
        if (mPickerOptions.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, null, false);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(contentView);
            }
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText(mPickerOptions.textContentCancel);
            cancel.setTextColor(mPickerOptions.textColorCancel);
            cancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(mPickerOptions.textContentTitle);
            title.setTextColor(mPickerOptions.textColorTitle);
            title.setTextSize(mPickerOptions.textSizeTitle);
            Button submit = new Button(context);
            submit.setText(mPickerOptions.textContentConfirm);
            submit.setTextColor(mPickerOptions.textColorConfirm);
            submit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView = root;
        }
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A view of the caller's layout by its id name (e.g. "options1"), or null. */
    protected View findViewByName(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 || contentView == null ? null : contentView.findViewById(id);
    }

    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
