/*
 * Handles broadcasts from the JPush push SDK and branches on the intent action. Most actions are
 * only logged. A tapped notification is the one case that starts an activity: its extras JSON is
 * parsed by GsonConvertUtil into a CustomPushMessage. The screen it opens depends on whether the
 * app still has live activities and on the saved login flag. Any exception raised inside is caught
 * and printed, so the receiver itself never throws.
 */
package com.velmemex.driver.module.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velmemex.driver.app.App;
import com.velmemex.driver.model.annotation.PushType;
import com.velmemex.driver.module.common.activity.LoginActivity;
import com.velmemex.driver.module.common.activity.MainActivity;
import com.velmemex.driver.module.money.activity.IncomeRecordActivity;
import com.velmemex.driver.module.order.activity.OrderListActivity;
import com.velmemex.driver.module.personal.activity.NoticeListActivity;
import com.velmemex.driver.util.GsonConvertUtil;
import com.velmemex.driver.util.LogUtil;
import com.velmemex.driver.util.SpUtil;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();
            // Without extras no branch runs, including the CONNECTION action, which reads its
            // value from the intent rather than the bundle.
            if (null != bundle) {
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    LogUtil.d("[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    LogUtil.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    String extra = bundle.getString("cn.jpush.android.EXTRA");
                    // The extras JSON is parsed only when present and non-empty, so a notification
                    // without extras just logs its ID.
                    if (!TextUtils.isEmpty(extra)) {
                        CustomPushMessage msgBean = GsonConvertUtil.fromJson(extra, CustomPushMessage.class);
                        if (null != msgBean && !TextUtils.isEmpty(msgBean.type) && PushType.ORDER_ACCEPT.equals(msgBean.type)) {
                        }
                    }
                    LogUtil.d("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    LogUtil.d("[MyReceiver] 用户点击打开了通知");
                    //打开自定义的Activity
                    String extra = bundle.getString("cn.jpush.android.EXTRA");
                    // A null parse result or an empty type skips all navigation below, so nothing
                    // is opened for such a notification.
                    CustomPushMessage msgBean = GsonConvertUtil.fromJson(extra, CustomPushMessage.class);
                    if (null != msgBean && !TextUtils.isEmpty(msgBean.type)) {
                        // A positive activity count means the app's task is still alive, so the
                        // target screen is opened directly by message type instead of going
                        // through login or the main page.
                        if (App.getInstance().getActivityCount() > 0) {//app中仍有存活的Activity
                            Intent mi = new Intent();
                            // NEW_TASK is required because a receiver's context is not an
                            // activity, and Android rejects starting an activity from it without
                            // this flag.
                            mi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Passing the bean as an extra works because CustomPushMessage
                            // implements Serializable.
                            mi.putExtra("message_bean", msgBean);
                            // The type is already known to be non-empty here, so the string switch
                            // cannot hit null. For example, a type equal to PushType.INCOME opens
                            // IncomeRecordActivity, while order cancel and notice share
                            // NoticeListActivity. Any unlisted type falls back to MainActivity.
                            switch (msgBean.type){
                                case PushType.ORDER_ACCEPT:
                                    mi.setClass(context, OrderListActivity.class);
                                    break;
                                case PushType.MESSAGE_ORDER_CANCEL:
                                case PushType.NOTICE:
                                    mi.setClass(context, NoticeListActivity.class);
                                    break;
                                case PushType.INCOME:
                                    mi.setClass(context, IncomeRecordActivity.class);
                                    break;
                                default:
                                    mi.setClass(context, MainActivity.class);
                                    break;
                            }
                            context.startActivity(mi);
                        } else if (!SpUtil.getInstance().getBoolean("login_state",false)) {//未登录，进入登录页
                            Intent mi = new Intent();
                            mi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mi.putExtra("from_push",true);
                            mi.putExtra("message_bean", msgBean);
                            mi.setClass(context, LoginActivity.class);
                            context.startActivity(mi);
                        } else {
                            // On a cold start while logged in, MainActivity receives the same
                            // from_push and message extras.
                            Intent mi = new Intent();
                            mi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //已登录，进入主页面
                            mi.putExtra("from_push",true);
                            mi.putExtra("message_bean", msgBean);
                            mi.setClass(context, MainActivity.class);
                            context.startActivity(mi);
                        }
                    }
                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    LogUtil.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // The connection flag defaults to false when the extra is absent.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    LogUtil.w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                } else {
                    LogUtil.d("[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
