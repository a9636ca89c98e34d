/*
 * Runs secondary dialing as a lazily created singleton whose constructor registers one
 * conference-state callback with the SDK. Notifications update three cached values: the support
 * flag, the count of in-conference attendees and the chosen dial target. They also ask the
 * registered view to refresh when dialing should close. Callers check canDial, collect keys with
 * appendDialContent, and send each key with doDial to the cached target. reset returns the cached
 * values to their initial state so they are fetched or recounted on next use.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.SecondaryDialingInfo;

import java.util.Iterator;
import java.util.List;

// 管理二次拨号相关
public class DialManager {
    /**
     * Buffer filled by appendDialContent; it is emptied on reset, when self leaves the conference,
     * or when the target leaves the in-conference state.
     */
    private final StringBuilder dialContent;

    /**
     * Only view told to refresh when dialing should close; it may be null, and every refresh call
     * checks for that.
     */
    private Refreshable dialView;
    /**
     * Cached dial target; null means none is chosen yet, and findDialAttendee or an attendee-list
     * change fills it.
     */
    private AttendeeInfo dialAttendee;

    /**
     * Zero is treated as unknown and makes isTwoWayCalls recount from the SDK; counting may stop
     * early, so values above 2 only mean more than two.
     */
    private int inConfAttendeeCount;

    /**
     * Null means not yet known; isSecondaryDialingSupported then fetches it from the SDK.
     */
    private Boolean supportSecondaryDialing; // 缓存会议是否支持二次拨号

    /**
     * Every handler except the support notification does nothing unless support is TRUE, and
     * checking may first query the SDK.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList param) {
            if (Boolean.TRUE.equals(DialManager.this.isSecondaryDialingSupported())) {
                DialManager.this.handleAttendeeListChanged(param);
            }
        }

        @Override
        public void onSupportSecondaryDialingNotify(boolean isSupport) {
            // Overwrites the cached flag, including with false, so later notifications are ignored
            // until support turns true again.
            DialManager.this.supportSecondaryDialing = isSupport;
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            ErrorLogHelper.logError("DialManager", "onSelfRoleChanged");
            if (Boolean.TRUE.equals(DialManager.this.isSecondaryDialingSupported())) {
                DialManager.this.handleSelfRoleChanged(role);
            }
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType type) {
            ErrorLogHelper.logError("DialManager", "onJoinStatusChanged");
            if (Boolean.TRUE.equals(DialManager.this.isSecondaryDialingSupported())) {
                DialManager.this.handleJoinStatusChanged(type);
            }
        }
    };

    /**
     * The holder class creates the instance on first call, which also registers the SDK callback.
     */
    public static DialManager getInstance() {
        return DialManager.SingletonHolder.instance;
    }

    /**
     * Returns the cached target if set; otherwise takes the first SDK attendee that is not self,
     * has dialing capability, is in conference and is not ringing, and caches it. Returns null
     * when the list is null or no attendee qualifies.
     */
    private AttendeeInfo findDialAttendee() {
        if (this.getDialAttendee() != null) {
            return this.getDialAttendee();
        } else {
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            if (attendeeList != null) {
                Iterator attendee = attendeeList.iterator();

                while(attendee.hasNext()) {
                    AttendeeInfo attendeeInfo = (AttendeeInfo)attendee.next();
                    if (attendeeInfo != null && !attendeeInfo.getIsSelf() && attendeeInfo.getHasSecondaryDialingCapability() && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF && !attendeeInfo.getIsRinging()) {
                        this.setDialAttendee(attendeeInfo);
                        return this.getDialAttendee();
                    }
                }
            }

            return null;
        }
    }

    /**
     * Returns true when no target is cached or the attendee has the target's user id, and false
     * for any other attendee. When the target itself is no longer in conference, it refreshes the
     * view, empties the buffer and drops the target, so a new one can be picked.
     */
    private boolean checkDialAttendee(AttendeeInfo attendee) {
        if (dialAttendee == null) {
            return true;
        } else if (dialAttendee.getUserId() != attendee.getUserId()) {
            return false;
        } else {
            if (attendee.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                if (dialView != null) {
                    ErrorLogHelper.logError("DialManager", "dialAttendee state is " + attendee.getState() + " closeDialView ");
                    dialView.refresh();
                }
                DialManager.this.clearDialContent();
                this.setDialAttendee(null);
            }
            return true;
        }
    }

    /**
     * Counts in-conference attendees and keeps the last qualifying attendee seen as target, so a
     * later match overwrites an earlier one. Example with no target and list [self, A], both in
     * conference, A capable: self gives count 1; A gives count 2 and becomes the target. The
     * stored count is 2, so no refresh happens.
     */
    private void handleAttendeeListChanged(AttendeeList attendeeList) {
        if (attendeeList != null) {
            // A list without attendee infos leaves the count and target unchanged.
            if (attendeeList.getAttendeeInfos() == null) return;
            
            int i = 0;
            for (AttendeeInfo attendee : attendeeList.getAttendeeInfos()) {
                if (attendee == null) continue;
                ConfAttendeeState confAttendeeState = attendee.getState();
                if (confAttendeeState == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                    i++;
                }
                // Runs before the eligibility test, so a target that has left is cleared before
                // another attendee can replace it.
                boolean check = this.checkDialAttendee(attendee);
                // Stops only once the count passes two and the attendee is not some other user
                // than the cached target.
                if (i > 2 && check) {
                    ErrorLogHelper.logError("DialManager", "handleAttendeeListChanged brak");
                    break;
                }

                if (!attendee.getIsSelf() && attendee.getHasSecondaryDialingCapability() && attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF && !attendee.getIsRinging()) {
                    this.setDialAttendee(attendee);
                }
            }
            // Any stored count other than 2 refreshes the view, since canDial needs exactly two
            // attendees in conference.
            this.setInConfAttendeeCount(i);
            if (i != 2) {
                if (this.dialView != null) {
                    this.dialView.refresh();
                }

            }
        }
    }

    /**
     * Any status other than in-conference refreshes the view and empties the buffer, but keeps the
     * target and count.
     */
    private void handleJoinStatusChanged(JoinStatusType joinStatus) {
        if (joinStatus != JoinStatusType.JOIN_STATUS_INCONF) {
            ErrorLogHelper.logError("DialManager", "self joinStatus is " + joinStatus + " closeDialView ");
            if (this.dialView != null) {
                this.dialView.refresh();
            }

            DialManager.this.clearDialContent();
        }

    }

    /**
     * Losing host and co-host roles only refreshes the view; the buffer and target stay.
     */
    private void handleSelfRoleChanged(ConfRole role) {
        if (role != ConfRole.ROLE_HOST && role != ConfRole.ROLE_COHOST) {
            ErrorLogHelper.logError("DialManager", "self role is " + role + " closeDialView ");
            if (this.dialView != null) {
                this.dialView.refresh();
            }
        }
    }

    /**
     * Called once, from the constructor; the callback is never removed.
     */
    private void addListener() {
        ErrorLogHelper.logError("DialManager", " addListener ");
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.confStateCallback);
    }

    /**
     * Trusts a nonzero cached count: 2 gives true, any other nonzero value gives false. A zero
     * cache recounts from the SDK and stops past 2. Example: three in-conference attendees store 3
     * and return false. A real count of 0 is stored as 0, so the next call recounts again.
     */
    private boolean isTwoWayCalls() {
        int count = this.getInConfAttendeeCount();
        if (count == 2) {
            ErrorLogHelper.logError("DialManager", "isTwoWayCalls, getInConfAttendeeSizeCache num is 2");
            return true;
        } else if (this.getInConfAttendeeCount() != 0) {
            ErrorLogHelper.logError("DialManager", "isTwoWayCalls, getInConfAttendeeSizeCache num is 1 or 2+");
            return false;
        } else {
            int inConfCount = 0;
            List attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            if (attendeeList != null) {
                Iterator it = attendeeList.iterator();
                while (it.hasNext()) {
                    AttendeeInfo item = (AttendeeInfo) it.next();
                    if (item == null) {
                        continue;
                    }
                    if (item.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                        inConfCount++;
                    }
                    if (inConfCount > 2) {
                        ErrorLogHelper.logError("DialManager", "isTwoWayCalls num is 2+");
                        break;
                    }
                }
            }
            this.setInConfAttendeeCount(inConfCount);
            boolean isTwo = inConfCount == 2;
            ErrorLogHelper.logError("DialManager", "isTwoWayCalls num:" + inConfCount);
            return isTwo;
        }
    }

    /**
     * Null support forces a new SDK query, and a zero count forces a recount.
     */
    public void reset() {
        this.supportSecondaryDialing = null;
        this.setInConfAttendeeCount(0);
        this.setDialAttendee(null);
        this.clearDialContent();
    }

    public void clearDialContent() {
        this.dialContent.setLength(0);
    }

    /**
     * Sends the content of the given key, not the buffer. With no target found, the request still
     * goes out without a user id set, after a fatal log. Success and failure are only logged.
     */
    public void doDial(DialKey dialKey) {
        SecondaryDialingInfo secondaryDialingInfo = new SecondaryDialingInfo();
        AttendeeInfo anonyDialInfo = this.findDialAttendee();
        if (anonyDialInfo != null) {
            secondaryDialingInfo.setUserId(anonyDialInfo.getUserId());
            ErrorLogHelper.logError("DialManager", "doDial getSupportDialAttendeeInfo userId is " + anonyDialInfo.getUserId());
        } else {
            ErrorLogHelper.logFatal("DialManager", "doDial getSupportDialAttendeeInfo is null");
        }

        secondaryDialingInfo.setDialContent(dialKey.getSecondaryDialingContent());
        NativeSDK.getEvvoVexApi().callSecondaryDialing(secondaryDialingInfo, new SdkCallback<Void>() {
            public void handleSuccess(Void data) {
                ErrorLogHelper.logError("DialManager", "doDial success ");
            }

            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError("DialManager", "doDial failed " + error);
            }

            public void onSuccess(Void data) {
                this.handleSuccess(data);
            }
        });
    }

    public AttendeeInfo getDialAttendee() {
        return this.dialAttendee;
    }

    public String getDialContent() {
        return this.dialContent.toString();
    }

    public int getInConfAttendeeCount() {
        return this.inConfAttendeeCount;
    }

    /**
     * Once fetched or notified, the value stays cached until reset.
     */
    public Boolean isSecondaryDialingSupported() {
        if (this.supportSecondaryDialing == null) {
            this.supportSecondaryDialing = NativeSDK.getConfStateApi().getConfSupportSecondaryDialing();
        }

        return this.supportSecondaryDialing;
    }

    /**
     * isTwoWayCalls and findDialAttendee run only when dialing is enabled; both may query the SDK,
     * and the second may cache a target.
     */
    public boolean canDial() {
        if (!this.isDialingEnabled()) {
            return false;
        } else {
            return this.isTwoWayCalls() && this.findDialAttendee() != null;
        }
    }

    /**
     * Needs cached or fetched support and the role check for host or co-host.
     */
    public boolean isDialingEnabled() {
        return this.isSecondaryDialingSupported() && ConfRoleUtil.isSelfHostOrCoHost();
    }

    public void setDialAttendee(AttendeeInfo dialAttendee) {
        this.dialAttendee = dialAttendee;
    }

    /**
     * Appends with no separator, so keys accumulate as one string.
     */
    public void appendDialContent(String content) {
        this.dialContent.append(content);
    }

    public void setInConfAttendeeCount(int count) {
        this.inConfAttendeeCount = count;
    }

    /**
     * Replaces any earlier view; passing null stops refreshes.
     */
    public void setDialView(Refreshable refreshable) {
        this.dialView = refreshable;
    }

    /**
     * Starts with every cached value unknown and subscribes to the SDK before the instance is
     * returned.
     */
    private DialManager() {
        this.dialAttendee = null;
        this.inConfAttendeeCount = 0;
        this.supportSecondaryDialing = null;
        this.dialContent = new StringBuilder();
        ErrorLogHelper.logError("DialManager", "new instance DialManager: " + this);
        this.addListener();
    }

    private static class SingletonHolder {
        public static final DialManager instance = new DialManager();
    }
}
