/*
 * Parses the custom JSON of each Xinge text push and routes it by notifyCategory. notifyType
 * chooses the broadcast in the apply and logout cases and is stored with saved messages. A
 * category matched by no case is dropped.
 */
package com.lannedex.yibang.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.lannedex.yibang.base.config.MessageConfig;
import com.lannedex.yibang.base.config.NotifyConfig;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.po.vendor.PushMessagePo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送消息：评论、点赞、硬币和圈子通知存入本地消息表，订单、申请和下线通知转为应用内广播
 */
public class PushMessageReceiver extends XGPushBaseReceiver {

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String customContent = message.getCustomContent();
        // A push with no custom JSON carries no category, so it is ignored before parsing.
        if (StringUtils.isBlank(customContent)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(customContent);
            // optString never returns null, so the switch cannot throw on a missing key. A missing
            // or unknown category matches no case.
            String category = jsonObject.optString("notifyCategory");
            String type = jsonObject.optString("notifyType");
            switch (category) {
                case NotifyConfig.NOTIFY_MESSAGE:
                    // 评论、点赞、硬币：列表页按 appPushMessageDo 解析
                    PushMessagePo messagePo = ToolGson.getInstance().fromJson(jsonObject.optString("appPushMessageDo"), PushMessagePo.class);
                    // Gson gives null for a missing or empty appPushMessageDo, and then nothing is
                    // stored.
                    if (messagePo != null) {
                        // Uses the server's creation time when it is present. Otherwise it uses
                        // the arrival time: a null timestamp received at 1000 ms stores 1000.
                        saveMessage(category, type, message, NumberUtils.defaultIfNull(messagePo.getCreateTimeStamp(), System.currentTimeMillis()));
                    }
                    break;
                case NotifyConfig.NEST_NOTIFY:
                    // 申请加入、邀请加入圈子
                    saveMessage(category, type, message, System.currentTimeMillis());
                    break;
                case NotifyConfig.APP_ORDER_NOTIFY:
                    // serviceOrderId is checked first, so a push with both ids sends only the
                    // service broadcast. A push with neither falls back to the general order
                    // action.
                    if (jsonObject.has("serviceOrderId")) {
                        context.sendBroadcast(new Intent("com.lannedex.yibang.ACTION_PUSH_SERVICE_ORDER_STATUS"));
                    } else if (jsonObject.has("demandOrderId")) {
                        context.sendBroadcast(new Intent("com.lannedex.yibang.ACTION_PUSH_DEMAND_ORDER_STATUS"));
                    } else {
                        context.sendBroadcast(new Intent(NotifyConfig.Action.ACTION_ORDER));
                    }
                    break;
                case NotifyConfig.APP_TRADE_APPLY_NOTIFY:
                    // 帮手申请的通知给需求方（申请我的），需求方同意或拒绝的通知给帮手（我申请的）
                    if (type.startsWith("demander")) {
                        context.sendBroadcast(new Intent(NotifyConfig.Action.ACTION_MY_APPLY));
                    } else {
                        context.sendBroadcast(new Intent(NotifyConfig.Action.ACTION_APPLY_TO_ME));
                    }
                    break;
                case "appUserNotify":
                    // Any other type in this category is ignored.
                    if (StringUtils.equals(type, "userLogout")) {
                        Intent intent = new Intent("com.lannedex.yibang.ACTION_PUSH_USER_LOGOUT");
                        // Receivers get an empty string, never null, when the mobile key is
                        // missing.
                        intent.putExtra("mobile", jsonObject.optString("mobile"));
                        context.sendBroadcast(intent);
                    }
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; the push is lost.
            e.printStackTrace();
        }
    }

    /**
     * 存入当前用户的消息表，未读，圈子通知待处理（status 1）
     */
    private void saveMessage(String category, String type, XGPushTextMessage message, long time) {
        // The owner is whoever is signed in when the push arrives. The full custom JSON is kept so
        // screens can parse it later.
        YiBangMessage yiBangMessage = new YiBangMessage(null, JoyUtils.getUserId(), category, type, message.getTitle(),
                message.getContent(), message.getCustomContent(), time, 0, 1);
        MessageConfig.messageManager.get().insert(yiBangMessage);
    }
}
