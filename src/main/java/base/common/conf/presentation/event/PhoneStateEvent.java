package base.common.conf.presentation.event;

import unnamed.IntHolder;

/**
 * A phone call's state as PhoneStatReceiver posts it: 0 idle, 1 ringing, 2 off-hook, 3 outgoing.
 * It is the phone-state event that the meeting subscribes to (EventbusHandle.subscribePhoneState),
 * which the foreground service's PhoneCallStateListener posts too.
 */
public class PhoneStateEvent extends IntHolder {
    public PhoneStateEvent(int state) {
        super(state);
    }
}
