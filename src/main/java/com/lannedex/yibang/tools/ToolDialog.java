/*
 * Builds themed dialogs: a single-button notice, a loading dialog, a confirm dialog and a
 * two-button dialog. All but the loading dialog inflate the same dialog_noaml layout, then label,
 * show or hide its title, content and button views; the loading dialog uses
 * dialog_loading_pregress instead. Each builder dims the background to 0.3, centers the window and
 * returns the dialog without showing it, so the caller must call show(). Button callbacks are
 * wired straight to the views, and apart from the confirm dialog's left button no button dismisses
 * the dialog on its own.
 */
package com.lannedex.yibang.tools;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.StringUtils;

public class ToolDialog {
    /**
     * 单按钮
     */
    public static Dialog createSingleButtonDialog(final Context context, String title,
                                                  String message, String buttonDesc, boolean forceExit, View.OnClickListener listener) {
        Dialog loadingDialog = new Dialog(context, R.style.theme_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_noaml, null);
        // setContentView must run before the window.findViewById calls below, because those
        // lookups search the window's view tree and find nothing until the content is set.
        loadingDialog.setContentView(v);

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.dimAmount = 0.3f;
        windowManager.gravity = Gravity.CENTER;
        window.setAttributes(windowManager);

        TextView titleText = (TextView) window.findViewById(R.id.tv_dialog_nomal_title);
        TextView contentText = (TextView) window.findViewById(R.id.tv_dialog_content);
        contentText.setText(message);
        titleText.setText(title);
        // Hides the ll_dialog_click container and shows bt_dialog_bottom instead, so the shared
        // layout offers only this one button.
        window.findViewById(R.id.ll_dialog_click).setVisibility(View.GONE);
        TextView bottomButton = (TextView) window.findViewById(R.id.bt_dialog_bottom);
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setText(buttonDesc);
        // The listener is attached as given and does not dismiss the dialog, so it must call
        // dismiss() itself if that is wanted; a null listener leaves the button with no click
        // action.
        bottomButton.setOnClickListener(listener);
        // Without forceExit, the cancel settings stay as Dialog and the theme set them.
        if (forceExit) {
            // 不可手动cancel
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    /**
     * 创建等待窗
     */
    public static Dialog createLoadingDialog(final Context context, String content) {
        Dialog loadingDialog = new Dialog(context, R.style.theme_dialog);
        // 创建
        loadingDialog.setContentView(R.layout.dialog_loading_pregress);
        // 设置位置和大小
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.dimAmount = 0.3f;
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the margin is 15
        // pixels on each side whatever the screen density.
        float left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15,
                context.getResources().getDisplayMetrics());
        // Width is the screen width minus both margins, e.g. 1080 px - 15 * 2 = 1050 px; the
        // height then wraps the content.
        windowManager.width = (int) (context.getResources().getDisplayMetrics().widthPixels - left * 2);
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowManager.gravity = Gravity.CENTER;
        window.setAttributes(windowManager);

        // 设置属性
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        return loadingDialog;

    }

    /**
     * 创建信息提示和操作窗
     *
     * @param context      上下文
     * @param content      提示内容
     * @param forceExit    是否强制退出
     * @param okClickedFun 确定按钮点击功能
     */
    public static Dialog createConfirmDialog(final Context context, String content, boolean forceExit, final View.OnClickListener okClickedFun) {
        Dialog tipDialog = new Dialog(context, R.style.theme_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_noaml, null);
        tipDialog.setContentView(v);

        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.dimAmount = 0.3f;
        windowManager.gravity = Gravity.CENTER;
        window.setAttributes(windowManager);

        TextView title = ToolFinder.findView(v, R.id.tv_dialog_nomal_title);
        TextView contentText = ToolFinder.findView(v, R.id.tv_dialog_content);
        contentText.setText(content);
        title.setText("");
        TextView leftButton = ToolFinder.findView(v, R.id.tv_dialog_left);
        TextView rightButton = (TextView) window.findViewById(R.id.tv_dialog_right);

        rightButton.setText("");
        // The right button forwards to okClickedFun only when it is non-null and leaves the dialog
        // open.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickedFun) {
                    okClickedFun.onClick(v);
                }
            }
        });
        // With forceExit, back and outside touches are disabled and the left button ends the whole
        // process with System.exit(0), so the user must choose one of the two buttons.
        if (forceExit) {
            leftButton.setText("");
            // 不可手动cancel
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
            ToolFinder.findView(v, R.id.tv_dialog_left).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.exit(0);
                }
            });
        } else {
            // tipDialog is captured by this anonymous listener, so it must not be reassigned after
            // creation or the capture no longer compiles.
            ToolFinder.findView(v, R.id.tv_dialog_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });

        }

        return tipDialog;

    }

    /**
     * 创建信息提示和操作窗
     *
     * @param context          上下文
     * @param content          提示内容
     * @param okClickListener  确定按钮
     * @param leftText         左侧按钮文案（取消）
     * @param cancelClickedFun 左侧按钮点击功能(取消)
     */
    public static Dialog createTwoButtonDialog(Context context, String title, String content, String okClickListener, String leftText, final View.OnClickListener okClickedFun
            , final View.OnClickListener cancelClickedFun) {

        final Dialog dialog = new Dialog(context, R.style.theme_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_noaml, null);
        dialog.setContentView(v);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.dimAmount = 0.3f;
        windowManager.gravity = Gravity.CENTER;
        window.setAttributes(windowManager);

        TextView titleTv = ToolFinder.findView(v, R.id.tv_dialog_nomal_title);
        // When StringUtils.isNotEmpty rejects the title it is set to GONE, so the layout gives it
        // no space; content is handled the same way below.
        if (StringUtils.isNotEmpty((CharSequence) title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        TextView contentText = ToolFinder.findView(v, R.id.tv_dialog_content);
        if (StringUtils.isNotEmpty((CharSequence) content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        TextView rightButton = (TextView) window.findViewById(R.id.tv_dialog_right);

        // okClickListener is a String here and becomes the right button's label.
        rightButton.setText(okClickListener);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickedFun) {
                    okClickedFun.onClick(v);
                }
            }
        });
        TextView leftButton = ToolFinder.findView(v, R.id.tv_dialog_left);
        leftButton.setText(leftText);
        // Neither button closes the dialog; each callback must dismiss it if needed, and a null
        // callback makes its button do nothing.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelClickedFun) {
                    cancelClickedFun.onClick(v);
                }
            }
        });

        return dialog;

    }

}
