/*
 * Turns system phone-state broadcasts into call events for one listener. register subscribes the
 * receiver. onReceive maps each broadcast's state extra to a telephony call-state constant, and
 * onCallStateChanged compares it with the previous state to pick the listener callback. The last
 * state and whether the current call is incoming are kept between broadcasts, so one receiver
 * object has to be used from register to unregister. The listener has to be set before the first
 * state change arrives, because every transition calls it directly.
 */
package com.huawei.cloudlink.cast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import unnamed.ErrorLogHelper;


public class PhonecallReceiver extends BroadcastReceiver
{
    private static final String TAG = PhonecallReceiver.class.getSimpleName();
    
    private Context context;
    
    /**
     * Starts idle, so an idle broadcast that arrives before any call is dropped by the repeat
     * check.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;
    
    /**
     * True from ringing until the call ends. It is read on the move to idle to tell an ended
     * incoming call from an ended outgoing one.
     */
    private boolean isIncoming;
    
    private PhonecallStateListener listener;
    
    public PhonecallReceiver(Context context)
    {
        this.context = context;
    }
    
    public void setListener(PhonecallStateListener listener)
    {
        this.listener = listener;
    }
    
    public void unregister()
    {
        try
        {
            // unregisterReceiver throws IllegalArgumentException when this receiver is not
            // currently registered, for example on a second unregister; that case is only logged.
            context.unregisterReceiver(this);
        }
        catch (IllegalArgumentException e)
        {
            ErrorLogHelper.logInfo(TAG, "PhonecallReceiver,unregisterNetworkReceiver e=" + e.getMessage());
        }
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null)
        {
            ErrorLogHelper.logError(TAG, "intent is null");
            return;
        }
        
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        
        // Outgoing-call broadcasts are only logged here; the dialled call is reported later
        // through the off-hook phone-state broadcast.
        if ((action != null) && (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)))
        {
            ErrorLogHelper.logInfo(TAG, "ACTION_NEW_OUTGOING_CALL");
        }
        else if (bundle == null)
        {
            ErrorLogHelper.logError(TAG, "intent.getExtras() null.");
        }
        else
        {
            String stateStr = bundle.getString("state");
            ErrorLogHelper.logInfo(TAG, "PhonecallReceiver,onReceive stateStr=" + stateStr);
            
            // Starts at 0, which is CALL_STATE_IDLE, so an idle state string, a missing one or any
            // unrecognised value all count as idle.
            int state = 0;
            if (stateStr != null)
            {
                if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
                {
                    state = TelephonyManager.CALL_STATE_OFFHOOK;
                }
                else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING))
                {
                    state = TelephonyManager.CALL_STATE_RINGING;
                }
            }
            
            String number = bundle.getString("incoming_number");
            onCallStateChanged(context, state, number);
        }
    }
    
    public void register()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        String receiverPermissoin = "com.huawei.CloudLink.wirelessdisplay.BroadcastPermission";
        ErrorLogHelper.logInfo(TAG, "registerPhonecallReceiver= " + receiverPermissoin);
        // Because a permission is passed, only senders holding it can deliver these broadcasts to
        // this receiver. The null handler makes onReceive run on the main thread.
        context.registerReceiver(this, filter, receiverPermissoin, null);
    }
    
    public void onCallStateChanged(Context context, int state, String number)
    {
        ErrorLogHelper.logInfo(TAG, "PhonecallReceiver,onCallStateChanged lastState=" + lastState + ",state=" + state);
        // A repeated state, such as two ringing broadcasts for one call, is dropped so that each
        // transition fires its callback once.
        if (lastState == state)
        {
            return;
        }
        
        switch (state)
        {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                listener.onIncomingCallRinging();
                break;
            
            case TelephonyManager.CALL_STATE_OFFHOOK:
                
                ErrorLogHelper.logInfo(TAG, "PhonecallReceiver,CALL_STATE_OFFHOOK lastState=" + lastState);
                // Off-hook straight after ringing means the incoming call was picked up; off-hook
                // from idle means a call was dialled out.
                if (lastState != TelephonyManager.CALL_STATE_RINGING)
                {
                    isIncoming = false;
                    listener.onOutgoingCallStarted();
                }
                else
                {
                    isIncoming = true;
                    listener.onIncomingCallAnswered();
                }
                break;
            
            case TelephonyManager.CALL_STATE_IDLE:
                
                ErrorLogHelper.logInfo(TAG, "PhonecallReceiver,CALL_STATE_IDLE lastState="
                    + lastState
                    + ",isIncoming="
                    + isIncoming);
                
                // Traces: ringing then idle reports a missed call; ringing, off-hook, idle reports
                // an answered incoming call that ended; idle, off-hook, idle reports an outgoing
                // call that ended.
                if (lastState == TelephonyManager.CALL_STATE_RINGING)
                {
                    listener.onMissedCall();
                }
                else if (isIncoming)
                {
                    listener.onIncomingCallEnded();
                }
                else
                {
                    listener.onOutgoingCallEnded();
                }
                break;
            
            default:
                break;
        }
        // Stored only after the switch, so that every branch above compares against the previous
        // state.
        lastState = state;
    }
    
    public interface PhonecallStateListener
    {
        void onMissedCall();
        
        void onIncomingCallRinging();
        
        void onOutgoingCallStarted();
        
        void onOutgoingCallEnded();
        
        void onIncomingCallEnded();
        
        void onIncomingCallAnswered();
    }
}
