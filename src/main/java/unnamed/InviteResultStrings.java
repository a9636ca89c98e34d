/*
 * Turns an invite result into the text shown for an attendee's state. A null result or success
 * gives an empty string. A mapped result gives its resource string, and any unmapped result falls
 * back to the not-joined string. Many results share one message, grouped as user-not-found, busy,
 * no answer, reject, hang-up, external-calling restriction, PSTN unavailable, cannot call
 * directly, not joined, left, already in audience and already in waiting room.
 */
package unnamed;

import com.huawei.hwmsdk.enums.InviteResult;

import java.util.HashMap;
import java.util.Map;

public class InviteResultStrings {
    /**
     * An anonymous HashMap subclass filled once when the class loads, holding string resource ids.
     * Adding a result here changes its text; leaving a result out makes it show the not-joined
     * text.
     */
    private static final Map<InviteResult,Integer> stateMessages = new HashMap<InviteResult,Integer>(){
        {
            put(InviteResult.CONF_PARTICIPANT_NO_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_user_not_exists));
            put(InviteResult.CONF_PARTICIPANT_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_busy));
            put(InviteResult.CONF_PARTICIPANT_NO_ANSWER, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_no_answer));
            // An unavailable portal participant is shown the same as an unanswered call.
            put(InviteResult.CONF_PORTAL_PARTICIPANT_UNAVAILABLE, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_no_answer));
            put(InviteResult.CONF_PARTICIPANT_REJECT, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_reject));
            put(InviteResult.CONF_CHAIR_HANGUP, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_hungup));
            put(InviteResult.CONF_PORTAL_ASSISTANT_HANGUP, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_hungup));
            put(InviteResult.CONF_ONLY_ALLOW_INVITATIONS_FROM_BELONG_ORG, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_firbit_calling_from_extern));
            put(InviteResult.CONF_PSTN_SERVICE_UNAVAILABLE, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_pstn_unavailable));
            put(InviteResult.CONF_UNABLE_CALL_DIRECTLY, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_unable_call_direct));
            // A failed call is also shown as no answer.
            put(InviteResult.CONF_PARTICIPANT_CALL_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_no_answer));
            // Server, join and resource failures, and a full meeting, all map to the same
            // not-joined text used as the fallback for unmapped results.
            put(InviteResult.CONF_USER_STATE_ABNORMAL, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_SERVER_ABNORMAL, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_JOINC_CONF_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_MMR_PARTICIPANT_REACH_MAX_NUM, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_PORTAL_PARTICIPANT_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            put(InviteResult.CONF_PORTAL_PARTICIPANT_MEDIA_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_not_joined));
            // Shares the external-calling text with the organisation restriction above.
            put(InviteResult.CONF_ONLY_ALLOW_INVITATIONS_FROM_BELONG_CROP, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_firbit_calling_from_extern));
            put(InviteResult.CONF_PARTICIPANT_LEAVE, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_left));
            put(InviteResult.CONF_HAS_IN_AUDIENCE_LIST, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_already_in_audience));
            put(InviteResult.CONF_HAS_IN_WAITING_ROOM_LIST, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_state_already_in_waiting));
        }
    };

    public static String getInviteStateText(InviteResult state) {
        // Success needs no state text, so "" is returned before the map is consulted.
        if (state == null || state == InviteResult.CONF_INVITESUCCESS) {
            return "";
        }
        // Both the missing-key check and the null check lead to the not-joined text. Every value
        // stored above is non-null, so in practice the key check decides.
        if (!stateMessages.containsKey(state)) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_attendee_state_not_joined);
        }
        Integer stateResId = stateMessages.get(state);
        if (stateResId == null) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_attendee_state_not_joined);
        }
        return AppContextUtils.getContext().getString(stateResId);
    }
}
