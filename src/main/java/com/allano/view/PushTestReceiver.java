/*
 * Turns push service callbacks into app actions. A successful bind stores the channel id in
 * MyApplication, and each message is sent on as a broadcast. A notification click opens one of two
 * screens, chosen by the type in its custom content.
 */
package com.allano.view;

import android.content.Context;
import android.content.Intent;

import com.allano.util.MLog;
import com.allano.view.my.MessageNoticeActivity;
import com.baidu.android.pushservice.PushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送：绑定结果保存 channel id（登录时发给服务器），消息转成 "com.baidu.push" 广播给船舶页，
 * 点击通知打开公告（{"type":"Notice"}）或维修通知（{"type":"Private letter"}）。
 * 消息的格式：{"data":1,"msg":"标题","s1":"内容"}，data 为 0 时清除报警。
 */
public class PushTestReceiver extends PushMessageReceiver {

    public static final String TAG = "PushTestReceiver";

    @Override
    public void onBind(Context context, int errorCode, String channelId) {
        // A failed bind leaves any earlier channel id in place.
        if (errorCode == 0) {
            MyApplication.U_Channel_Id = channelId;
        }
    }

    @Override
    public void onMessage(Context context, String message) {
        try {
            JSONObject json = new JSONObject(message);
            Intent intent = new Intent("com.baidu.push");
            // A message without data reads as 0, and a missing msg or s1 becomes an empty string,
            // so a bare "{}" still broadcasts with data 0.
            intent.putExtra("data", json.optInt("data", 0));
            intent.putExtra("msg", json.optString("msg"));
            intent.putExtra("s1", json.optString("s1"));
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            // Text that is not a JSON object sends no broadcast.
            MLog.e(TAG, "bad push message: " + message);
        }
    }

    @Override
    public void onNotificationClicked(Context context, String customContentString) {
        String type = "";
        try {
            if (customContentString != null) {
                type = new JSONObject(customContentString).optString("type");
            }
        } catch (JSONException e) {
            MLog.e(TAG, "bad notification content: " + customContentString);
        }
        Class<?> activity;
        if ("Notice".equals(type)) {
            activity = MessageNoticeActivity.class;
        } else if ("Private letter".equals(type)) {
            activity = MaintenanceNoticeActivity.class;
        } else {
            // Null content, bad JSON or any other type opens nothing.
            return;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra(TAG, type);
        // The receiver's context is not an activity, so starting an activity from it needs the new
        // task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
