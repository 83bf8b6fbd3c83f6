/*
 * Helpers for the soft keyboard: a cached keyboard height, showing and hiding the input method, a
 * full-screen check and a text height measure. The height lives in a static field that starts at
 * -1 and is mirrored in an int in the default SharedPreferences, so a value stored by
 * saveKeyboardHeight survives restarts and overrides the 300 dp default on later getKeyboardHeight
 * calls. The hide methods all end in InputMethodManager.hideSoftInputFromWindow, taking the window
 * token from a given view, the focused view or the caller.
 */
package com.lannedex.yibang.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class ToolKeyBoard {
	
	private final static int DEFAULT_KEYBOARD_HEIGHT = 300;

	private final static String KEY_KEYBOARD_HEIGHT = "DEF_KEYBOARDHEIGHT";
	/**
	 * -1 means no height is known yet; the first getKeyboardHeight call replaces it with the
	 * default converted by ToolDensity.dip2px.
	 */
	private static int keyboardHeight = -1;

	public static int getKeyboardHeight(Context context) {
		if (keyboardHeight < 0) {
			// default height
			keyboardHeight = ToolDensity.dip2px(context, (float) DEFAULT_KEYBOARD_HEIGHT);
		}

		// check out cache
		int savedKeyboardHeight = PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_KEYBOARD_HEIGHT, 0);
		// getInt yields 0 when nothing is stored, so only a positive saved height overrides the
		// cached or default value.
		if (savedKeyboardHeight > 0 && keyboardHeight != savedKeyboardHeight) {
			keyboardHeight = savedKeyboardHeight;
		}

		return keyboardHeight;
	}

	public static void saveKeyboardHeight(Context context, int height) {
		// Writes only when the height differs from the cached value; commit() stores it
		// synchronously before the cache is updated.
		if (keyboardHeight != height) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_KEYBOARD_HEIGHT, height).commit();
			keyboardHeight = height;
		}
	}

	/**
	 * 判断是否为全屏幕
	 */
	public static boolean isFullScreen(Activity activity) {
		// Tests the FLAG_FULLSCREEN bit in the window's layout flags.
		if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
			return false;
		} else {
			return true;
		}
	}

	public static void showSoftInput(EditText edit, Context context) {
		// A null edit skips the focus requests, but the input method calls below still run with
		// it.
		if (edit != null) {
			edit.setFocusable(true);
			edit.setFocusableInTouchMode(true);
			edit.requestFocus();
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(EditText edit, Context context) {
		hideSoftInputFromToken(edit.getWindowToken(), context);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(View view, Context context) {
		hideSoftInputFromToken(view.getWindowToken(), context);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInputFromToken(IBinder token, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(token, 0);
		}

	}

	/**
	 * 获取当前焦点,输入框并隐藏键盘
	 */
	public static void hideSoftInputFromFocus(Context context) {
		// Returns at once unless the context is an Activity with a focused view, since the window
		// token comes from that view.
		if (context == null || !(context instanceof Activity) || (((Activity) context).getCurrentFocus()) == null) {
			return;
		}
		try {
			View v = (((Activity) context).getCurrentFocus());

			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (v != null && imm != null) {
				// Focus is cleared before hiding, so the field does not keep the caret after the
				// keyboard closes.
				v.clearFocus();
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInputFromView(View view) {
		// getWindowToken is null until the view is attached to a window, so detached views are
		// skipped.
		if (view != null && view.getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 获取TextView的高度
	 */
	public static int getTextHeight(TextView v) {
		int h = 0;
		// A fresh Paint gets only the view's text size, so its typeface and line spacing are not
		// counted; bottom minus top is rounded up, e.g. 37.2 gives 38.
		Paint paint = new Paint();
		paint.setTextSize(v.getTextSize());

		Paint.FontMetrics fm = paint.getFontMetrics();

		h = (int) Math.ceil(fm.bottom - fm.top);
		return h;
	}

}
