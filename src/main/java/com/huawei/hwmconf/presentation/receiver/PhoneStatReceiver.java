/*
 * Turns telephony broadcasts into PhoneStateEvent posts on the default EventBus, so subscribers
 * can follow the phone's call state without reading it themselves. An outgoing-call broadcast
 * posts code 3. Any other broadcast queries TelephonyManager and posts 0, 1 or 2 for idle, ringing
 * or off-hook.
 */
package com.huawei.hwmconf.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import base.common.conf.presentation.event.PhoneStateEvent;

import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorLogHelper;

/**
 * 电话状态广播
 */
public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String logTag = PhoneStatReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ErrorLogHelper.logInfo(logTag, "on phone state receive");
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
            ErrorLogHelper.logInfo(logTag, "on call outgoing");
            // 3: 去电
            EventBus.getDefault().post(new PhoneStateEvent(3));
        } else {
            // The intent's extras are not read here. The state is queried at the moment of
            // receipt, so any non-outgoing action posts whatever state the phone is in then.
            TelephonyManager tvm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tvm.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    ErrorLogHelper.logInfo(logTag, "CallState -> CALL_STATE_IDLE");
                    EventBus.getDefault().post(new PhoneStateEvent(0));
                    break;
                }
                case TelephonyManager.CALL_STATE_RINGING: {
                    ErrorLogHelper.logInfo(logTag, "CallState -> CALL_STATE_RINGING");
                    EventBus.getDefault().post(new PhoneStateEvent(1));
                    break;
                }
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    ErrorLogHelper.logInfo(logTag, "CallState -> CALL_STATE_OFFHOOK");
                    EventBus.getDefault().post(new PhoneStateEvent(2));
                    break;
                }
                // A call state outside the three handled constants posts no event.
                default:
                    break;
            }

        }
    }
}
