/*
 * Turns numeric error codes and SDKERR values from the conference SDK into localized, user-facing
 * strings, and forwards error codes to UtReporter. Four static tables built during class
 * initialization drive it: one keyed by raw int codes, one keyed by SDKERR, one for conference end
 * reasons, and a set of SDKERR values that reportError skips. Each message lookup first asks
 * RemoteErrorChecker for a custom message and returns it if it is non-empty. Otherwise it resolves
 * a string resource id from the tables and loads it through the application Context. For a code no
 * table knows, the SDKERR and end-reason lookups return an empty string, and the int lookup
 * returns whatever the custom lookup left, which starts out as an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.SDKERR;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members. All of its state lives in the static tables below, which are filled
 * once when the class initializes and are only read afterwards by the methods shown.
 */
public class ErrorCodeMessages {

    /**
     * Resolved once at class initialization from the SDKERR constant's numeric value, so callers
     * can compare raw int codes against it without going through SDKERR.
     */
    public static final int commonErrorCode = SDKERR.UISDK_COMMON_ERROR.getValue();
    /**
     * Keys are raw int error codes and values are HwmconfStringIds resource ids. The declared type
     * is a raw Map, so get returns Object, which is why getErrorMessage(int) casts each result to
     * Integer. The double-brace initializer runs the puts in order, so when a key appears twice
     * the last put decides the stored value.
     */
    private static final Map codeResIds = new HashMap<Integer, Integer>() {
        {
            // Several codes share one resource id. For example, 17, 90000003 and 112 all map to
            // hwmconf_is_ended, so a change to that string affects every one of those codes.
            put(14, Integer.valueOf(HwmconfStringIds.hwmconf_sip_disconnect_join_error));
            put(17, Integer.valueOf(HwmconfStringIds.hwmconf_is_ended));
            put(842, Integer.valueOf(HwmconfStringIds.hwmconf_has_been_locked));
            put(90000003, Integer.valueOf(HwmconfStringIds.hwmconf_is_ended));
            put(90000005, Integer.valueOf(HwmconfStringIds.hwmconf_calling_failed));
            put(90000006, Integer.valueOf(HwmconfStringIds.hwmconf_has_not_started));
            put(90000007, Integer.valueOf(HwmconfStringIds.hwmconf_has_been_locked));
            put(90000008, Integer.valueOf(HwmconfStringIds.hwmconf_ca_cert_is_not_trusted));
            put(90000009, Integer.valueOf(HwmconfStringIds.hwmconf_not_allow_anonymous_remind));
            put(90000157, Integer.valueOf(HwmconfStringIds.hwmconf_create_join_detect_port_fail));
            // Many codes appear in two numeric forms, such as 11070005 and 111070005, and each
            // form needs its own entry. Adding only one form leaves the other unmapped in this
            // table.
            put(11070005, Integer.valueOf(HwmconfStringIds.hwmconf_error_conf_is_not_exist));
            put(111070005, Integer.valueOf(HwmconfStringIds.hwmconf_error_conf_is_not_exist));
            put(11071005, Integer.valueOf(HwmconfStringIds.hwmconf_error_conf_time_conflict));
            put(111071005, Integer.valueOf(HwmconfStringIds.hwmconf_error_conf_time_conflict));
            put(111071013, Integer.valueOf(HwmconfStringIds.hwmconf_book_start_time_err_tip));
            put(11071025, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_error));
            put(111071025, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_error));
            put(11071058, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_is_not_start));
            put(111071058, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_is_not_start));
            put(11071060, Integer.valueOf(HwmconfStringIds.hwmconf_error_no_resource_book_conf));
            put(111071060, Integer.valueOf(HwmconfStringIds.hwmconf_error_no_resource_book_conf));
            put(11071067, Integer.valueOf(HwmconfStringIds.hwmconf_cannot_cancel_tip));
            put(111071067, Integer.valueOf(HwmconfStringIds.hwmconf_cannot_cancel_tip));
            put(11072031, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_empty));
            put(111072031, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_empty));
            put(11072033, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_admission_number_error));
            put(111072033, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_admission_number_error));
            put(11072050, Integer.valueOf(HwmconfStringIds.hwmconf_has_been_locked));
            put(111081007, Integer.valueOf(HwmconfStringIds.hwmconf_has_been_locked));
            put(11072065, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(111072067, Integer.valueOf(HwmconfStringIds.hwmconf_record_storage_space_full));
            put(11076003, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_resource_has_reach_limit_two));
            put(111076003, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_resource_has_reach_limit_two));
            put(11081006, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(111081006, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(15022001, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(115022001, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(285212898, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_one));
            put(285212899, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_two));
            put(285212900, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_three));
            put(285212901, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_four));
            put(111071066, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_five));
            // The same key 111071074 is put again a few entries below with
            // hwmconf_conf_only_allow_in_company. That later put replaces this value, so lookups
            // of 111071074 return the later string.
            put(111071074, Integer.valueOf(HwmconfStringIds.hwmconf_only_allow_enterprise_remind));
            put(195, Integer.valueOf(HwmconfStringIds.hwmconf_lang_native_switch_role_err_webinar_is_pause));
            put(11071073, Integer.valueOf(HwmconfStringIds.hwmconf_conf_not_allow_anonymous));
            put(111071073, Integer.valueOf(HwmconfStringIds.hwmconf_conf_not_allow_anonymous));
            put(111071074, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_in_company));
            put(11071074, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_in_company));
            put(111071075, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_invited));
            put(11071075, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_invited));
            put(11071065, Integer.valueOf(HwmconfStringIds.hwmconf_is_held));
            put(111071065, Integer.valueOf(HwmconfStringIds.hwmconf_is_held));
            put(111070001, Integer.valueOf(HwmconfStringIds.hwmconf_status_request_error));
            put(111081002, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist_or_ended));
            put(11071059, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_number_has_reach_limit));
            put(111071059, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_number_has_reach_limit));
            put(111072065, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(95, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_not_allow));
            put(111071004, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_not_allow));
            put(103, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_is_not_start));
            put(91, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_no_right));
            put(111070010, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_no_right));
            put(201080006, Integer.valueOf(HwmconfStringIds.hwmconf_error_same_as_chairman_pwd));
            put(201080017, Integer.valueOf(HwmconfStringIds.hwmconf_error_same_as_meeting_id));
            // These keys come from SDKERR getValue() calls evaluated at class initialization. If
            // one of them equals a literal key elsewhere in this block, whichever put runs later
            // sets the value. If SDKERR.enumOf maps the code back to a constant with its own entry
            // in sdkErrorResIds, that entry overrides this one in getErrorMessage(int).
            put(SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getValue(), Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            // RTC_SDK_ROOM_FULL and RTC_SDK_NETWORK_FAILED also appear in sdkErrorResIds with the
            // same resource ids, so the message is the same whichever table ends up supplying it.
            put(SDKERR.RTC_SDK_ROOM_FULL.getValue(), Integer.valueOf(HwmconfStringIds.hwmconf_participants_number_limit_tips));
            put(SDKERR.RTC_SDK_NETWORK_FAILED.getValue(), Integer.valueOf(HwmconfStringIds.hwmconf_join_conf_fail_network_abnormal));
            put(157, Integer.valueOf(HwmconfStringIds.hwmconf_create_join_detect_port_fail));
            put(111100001, Integer.valueOf(HwmconfStringIds.hwmconf_get_slider_failed));
            put(111100003, Integer.valueOf(HwmconfStringIds.hwmconf_session_has_expired));
            put(112, Integer.valueOf(HwmconfStringIds.hwmconf_is_ended));
            put(111071072, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_has_ended));
            put(111100010, Integer.valueOf(HwmconfStringIds.hwmconf_input_verification_much));
            put(111100008, Integer.valueOf(HwmconfStringIds.hwmconf_apply_verification));
            put(111100009, Integer.valueOf(HwmconfStringIds.hwmconf_verification_code_error));
            put(111100007, Integer.valueOf(HwmconfStringIds.hwmconf_send_verification_code_failed));
            put(11071014, Integer.valueOf(HwmconfStringIds.hwmconf_exceeds_allowed_range));
            put(111071014, Integer.valueOf(HwmconfStringIds.hwmconf_exceeds_allowed_range));
            put(111100012, Integer.valueOf(HwmconfStringIds.hwmconf_join_mismatched_site));
            put(111071053, Integer.valueOf(HwmconfStringIds.hwmconf_conf_frequent_operations));
            put(111072203, Integer.valueOf(HwmconfStringIds.hwmconf_panelists_reached_max));
            put(111072202, Integer.valueOf(HwmconfStringIds.hwmconf_attendees_reached_max));
            // The strings for 111072102 and 111072103 are run through String.format with the
            // argument 100 in getErrorMessage(int). Their resource text is expected to carry a
            // format specifier for that number.
            put(111072102, Integer.valueOf(HwmconfStringIds.hwmconf_handsup_attendees_reached_max));
            put(111072103, Integer.valueOf(HwmconfStringIds.hwmconf_allow_to_unmute_attendees_reached_max));
            put(111073007, Integer.valueOf(HwmconfStringIds.hwmconf_vmr_resource_is_unavailable));
            put(111073013, Integer.valueOf(HwmconfStringIds.hwmconf_webinar_resource_is_unavailable));
            put(111072204, Integer.valueOf(HwmconfStringIds.hwmconf_webinar_is_being_used));
            put(111072111, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(111072106, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(420000001, Integer.valueOf(HwmconfStringIds.hwmconf_terminal_not_support_invite_share));
            put(11070009, Integer.valueOf(HwmconfStringIds.hwmconf_failed_verify_auth_info));
            put(111072019, Integer.valueOf(HwmconfStringIds.hwmconf_insufficient_media_resources));
            put(111072207, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(111076004, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(111071106, Integer.valueOf(HwmconfStringIds.hwmconf_conf_resource_is_used_in_other_conf));
            // A single-digit code maps to the request-timeout text. Like every other key here, it
            // is matched exactly, not by range.
            put(3, Integer.valueOf(HwmconfStringIds.hwmconf_request_time_out_try_again));
            put(111112008, Integer.valueOf(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early));
            put(111112001, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(111081010, Integer.valueOf(HwmconfStringIds.hwmconf_waiting_room_people_limited));
            put(990000022, Integer.valueOf(HwmconfStringIds.hwmconf_join_room_auth_fail));
            put(189, Integer.valueOf(HwmconfStringIds.hwmconf_err_rtc_lib_load_failed));
            put(403, Integer.valueOf(HwmconfStringIds.hwmconf_join_fail_tip));
            put(111072101, Integer.valueOf(HwmconfStringIds.hwmconf_notify_join_failed_max_participant));
            put(10006, Integer.valueOf(HwmconfStringIds.hwmconf_login_err_account_pwd_err_new));
            put(10007, Integer.valueOf(HwmconfStringIds.hwmconf_login_err_account_locked));
        }
    };
    /**
     * SDKERR constants that reportError does not forward to UtReporter. It uses a raw HashSet, and
     * enum constants compare by identity, so only these exact constants are suppressed. Because no
     * null is added, a code that SDKERR.enumOf does not resolve never matches and is always
     * reported.
     */
    private static final Set silentErrors = new HashSet() {
        {
            add(SDKERR.CMS_AUTH_INVALID_UUID);
            add(SDKERR.USG_INVALID_TOKEN);
        }
    };
    /**
     * Keyed by SDKERR constants rather than raw ints. Both getErrorMessage overloads read this
     * table, and in the int overload an entry here overrides any codeResIds entry for the same
     * numeric code.
     */
    private static final Map sdkErrorResIds = new HashMap<SDKERR, Integer>() {
        {
            // Each put maps one SDKERR constant to a resource id. Many constants share an id: for
            // example, several resource-exhaustion constants all map to
            // hwmconf_corp_conference_resource_has_been_run_out.
            put(SDKERR.SDK_SVN_DETECT_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_create_join_detect_port_fail));
            put(SDKERR.CMS_CLIENT_NOT_SUPPORT, Integer.valueOf(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early));
            put(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, Integer.valueOf(HwmconfStringIds.hwmconf_conf_resource_is_used_in_other_conf));
            put(SDKERR.CMS_WAITING_USER_LIMIT, Integer.valueOf(HwmconfStringIds.hwmconf_waiting_room_people_limited));
            put(SDKERR.CMS_AUDIENCE_VMR_LOGIC_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_attendees_reached_max));
            put(SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(SDKERR.CMS_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_panelists_reached_max));
            put(SDKERR.CMS_CONF_ROLE_AUTHENTICATION_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_no_right));
            put(SDKERR.CMS_CONF_LINK_LOGIN_LOCKED, Integer.valueOf(HwmconfStringIds.hwmconf_conf_frequent_operations));
            put(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(SDKERR.CMS_AUTH_INVALID_RANDOM, Integer.valueOf(HwmconfStringIds.hwmconf_session_has_expired));
            put(SDKERR.CMS_SEND_VERIFY_CODE_FAIL, Integer.valueOf(HwmconfStringIds.hwmconf_send_verification_code_failed));
            put(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED, Integer.valueOf(HwmconfStringIds.hwmconf_input_verification_much));
            put(SDKERR.CMS_CONF_NOT_ON_LOCAL_STATION, Integer.valueOf(HwmconfStringIds.hwmconf_join_mismatched_site));
            put(SDKERR.CMS_CONF_DATA_NOT_FOUND, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_VMR_DATA_NOT_FOUND, Integer.valueOf(HwmconfStringIds.hwmconf_resource_recycled));
            put(SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS, Integer.valueOf(HwmconfStringIds.hwmconf_conf_not_allow_anonymous));
            put(SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_in_company));
            put(SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED, Integer.valueOf(HwmconfStringIds.hwmconf_conf_only_allow_invited));
            put(SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED_AND_USER_IN_ORG, Integer.valueOf(HwmconfStringIds.hwmconf_joinconf_auth_failed_tips));
            put(SDKERR.CMS_CONF_BAD_REQUEST, Integer.valueOf(HwmconfStringIds.hwmconf_status_request_error));
            put(SDKERR.CMS_VMR_CONF_CONFLICT, Integer.valueOf(HwmconfStringIds.hwmconf_error_conf_time_conflict));
            put(SDKERR.SDK_ERR_SWITCH_ROLE_CONF_PAUSE, Integer.valueOf(HwmconfStringIds.hwmconf_lang_native_switch_role_err_webinar_is_pause));
            put(SDKERR.CMS_WAITING_ROOM_ADD_MEMBER_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(SDKERR.CMS_PARTICIPANT_NOT_SUPPORT_INVITE_SHARE, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE, Integer.valueOf(HwmconfStringIds.hwmconf_terminal_not_support_invite_share));
            put(SDKERR.SDK_ERR_RTC_LIB_LOAD_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_err_rtc_lib_load_failed));
            put(SDKERR.CMS_VMR_ONLY_ALLOW_CHAIR_START_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_join_failed_on_not_allow));
            put(SDKERR.CMS_CONF_CLOSED_RECENTLY, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_has_ended));
            put(SDKERR.CMS_VMR_DATA_STATUS_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_vmr_resource_is_unavailable));
            put(SDKERR.CMS_WEBINAR_VMR_DATA_STATUS_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_webinar_resource_is_unavailable));
            put(SDKERR.CMS_STARTED_FAIL_WEBINAR_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_webinar_is_being_used));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.CMS_CONF_NOT_FIND_CANMOVESITE_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_insufficient_media_resources));
            put(SDKERR.CMS_CONF_START_TIME_OVER_MAX_SCHEDULE_TIME, Integer.valueOf(HwmconfStringIds.hwmconf_exceeds_allowed_range));
            put(SDKERR.CMS_CONF_SIZE_OVER_COMMUNAL_VMR_MAXNUM, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO, Integer.valueOf(HwmconfStringIds.hwmconf_error_no_resource_book_conf));
            put(SDKERR.CMS_AUTH_SLIDE_GET_IMAGE_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_get_slider_failed));
            put(SDKERR.CMS_AUTH_VERIFY_CODE_EXPIRED, Integer.valueOf(HwmconfStringIds.hwmconf_apply_verification));
            put(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL, Integer.valueOf(HwmconfStringIds.hwmconf_verification_code_error));
            put(SDKERR.CMS_NOT_ALLOWED_GUEST_FIRST_JOIN, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_is_not_start));
            put(SDKERR.CMS_CONF_MODIFY_FAIL_AS_CONF_ALREADY_STARTED, Integer.valueOf(HwmconfStringIds.hwmconf_is_held));
            // These two constants are the ones getErrorMessage(SDKERR) passes through
            // String.format with 100. Their strings must keep a matching format specifier.
            put(SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER, Integer.valueOf(HwmconfStringIds.hwmconf_handsup_attendees_reached_max));
            put(SDKERR.CMS_OVER_MAX_ALLOW_SPEAK_NUMBER, Integer.valueOf(HwmconfStringIds.hwmconf_allow_to_unmute_attendees_reached_max));
            put(SDKERR.SDK_LOGIN_TIMEOUT, Integer.valueOf(HwmconfStringIds.hwmconf_request_time_out_try_again));
            put(SDKERR.SDK_ACCESS_ERROR, Integer.valueOf(HwmconfStringIds.hwmconf_sip_disconnect_join_error));
            put(SDKERR.CMS_PARTICIPANT_CONF_IS_LOCKED, Integer.valueOf(HwmconfStringIds.hwmconf_has_been_locked));
            put(SDKERR.SDK_LOGIN_CA_VERIFY_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_certificate_verify_failed));
            put(SDKERR.CMS_CONF_START_TIME_LESS_THAN_CURRENT_TIME, Integer.valueOf(HwmconfStringIds.hwmconf_book_start_time_err_tip));
            put(SDKERR.CMS_CONF_SMS_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_error));
            put(SDKERR.CMS_CONF_CANCEL_FAIL_AS_CONF_STARTED, Integer.valueOf(HwmconfStringIds.hwmconf_cannot_cancel_tip));
            put(SDKERR.CMS_SITE_CALL_NUMBER_IS_EMPTY, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_empty));
            put(SDKERR.CMS_SITE_CALL_NUMBER_ILLEGAL_URI, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_admission_number_error));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_error_vmr_resource_has_reach_limit_two));
            put(SDKERR.CMS_PARTICIPANT_AUTHENTICATION_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_id_psd_not_exist));
            put(SDKERR.CMS_LOGICRES_PNUM_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.CMS_PARTICIPANT_APPLY_RESOURCE_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.CMS_CONF_ATTENDEES_NUMBER_EXCEED_LIMIT, Integer.valueOf(HwmconfStringIds.hwmconf_create_fail_reason_five));
            put(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist_or_ended));
            put(SDKERR.CMS_PARTICIPANT_NOT_SUPPORT_COHOST, Integer.valueOf(HwmconfStringIds.hwmconf_client_not_support));
            put(SDKERR.CMS_OVER_MAX_PARTICIPANT_NUMBER, Integer.valueOf(HwmconfStringIds.hwmconf_notify_join_failed_max_participant));
            // Timeout, DNS and auth failures share hwmconf_calling_failed, while the request
            // failure between them gets its own message.
            put(SDKERR.SDK_EVVOVEX_TIMEOUT, Integer.valueOf(HwmconfStringIds.hwmconf_calling_failed));
            put(SDKERR.SDK_EVVOVEX_DNS_ERROR, Integer.valueOf(HwmconfStringIds.hwmconf_calling_failed));
            put(SDKERR.SDK_EVVOVEX_REQUEST_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_message_request_exception));
            put(SDKERR.SDK_EVVOVEX_AUTH_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_calling_failed));
            put(SDKERR.USG_VMR_PWD_SAME_AS_CHAIRMAN_PWD, Integer.valueOf(HwmconfStringIds.hwmconf_error_same_as_chairman_pwd));
            put(SDKERR.USG_VMR_PWM_SAME_AS_MEETING_PWD, Integer.valueOf(HwmconfStringIds.hwmconf_error_same_as_meeting_id));
            // SDK_EVVOVEX_CONF_END_SELF_END and the chair and timeover end constants are listed
            // only here, not in endReasonResIds. getEndReasonMessage therefore returns an empty
            // string for them, while getErrorMessage returns these texts.
            put(SDKERR.SDK_EVVOVEX_CONF_END_SELF_END, Integer.valueOf(HwmconfStringIds.hwmconf_is_ended));
            put(SDKERR.SDK_EVVOVEX_E_ERR_CHAIR_END_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_chair_end_conf));
            put(SDKERR.SDK_EVVOVEX_E_ERR_TIMEOVER_END_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_timeover_end_conf));
            put(SDKERR.CMS_MEDIARES_MEDIA_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_insufficient_media_resources));
            put(SDKERR.CMS_RECORD_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_insufficient_record_resources));
            put(SDKERR.RTC_SDK_JOIN_ROOM_FAIL, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error018));
            put(SDKERR.RTC_SDK_JOIN_ROOM_STATUS_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error019));
            put(SDKERR.RTC_SDK_JOIN_ROOM_SERVER_ERROR, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020));
            put(SDKERR.RTC_SDK_JOIN_ROOM_AUTH_FAIL, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error022));
            put(SDKERR.RTC_SDK_JOIN_ROOM_URL_NOT_RIGHT, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error022));
            // These three end constants map to the join-before-host messages only through this
            // table.
            put(SDKERR.SDK_EVVOVEX_CONF_END_CONCLUDE, Integer.valueOf(HwmconfStringIds.hwmconf_joinbeforehost_meeting_cancelled));
            put(SDKERR.SDK_EVVOVEX_CONF_END_TIMEOUT_HANGUP, Integer.valueOf(HwmconfStringIds.hwmconf_joinbeforehost_wait_timeout));
            put(SDKERR.SDK_EVVOVEX_CONF_END_NETWORK_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_joinbeforehost_network_exception));
            put(SDKERR.SDK_EVVOVEX_E_ERR_HTTP_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020));
            put(SDKERR.SDK_LOGIN_E_ERR_HTTP_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020));
            put(SDKERR.RTC_SDK_ROOM_FULL, Integer.valueOf(HwmconfStringIds.hwmconf_participants_number_limit_tips));
            put(SDKERR.RTC_SDK_NETWORK_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_join_conf_fail_network_abnormal));
            put(SDKERR.SDK_CONF_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_already_exists));
            put(SDKERR.CMS_ACCESS_NUMBER_NOT_FOUND, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_PARTICIPANT_DATA_NOT_FOUND, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_PARTICIPANT_NOT_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_CONFERENCE_NOT_FOUND, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_MEDIARES_CONF_NOT_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist));
            put(SDKERR.CMS_MMR_PARTICIPANT_REACH_MAX_NUM, Integer.valueOf(HwmconfStringIds.hwmconf_participant_reach_max_num));
            put(SDKERR.CMS_ORG_NOT_BUY_RECSPACE, Integer.valueOf(HwmconfStringIds.hwmconf_record_error_not_buy_recspace));
            put(SDKERR.CMS_ORG_RECSPACE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_record_error_not_enough));
            put(SDKERR.CMS_RECORD_START_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_record_error_start_exception));
            put(SDKERR.CMS_RECORD_PAUSED_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_record_error_paused_exception));
            put(SDKERR.CMS_RECORD_STOP_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_record_error_stop_exception));
            put(SDKERR.CMS_LIVE_START_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_live_error_start_exception));
            put(SDKERR.CMS_LIVE_STOP_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_live_error_stop_exception));
            put(SDKERR.CMS_CONF_STATUS_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_conf_status_illegal));
            put(SDKERR.CMS_CONF_USER_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_CONF_ORG_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_CONF_SP_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_LOGIN_ACCOUNT_DISABLED, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_LOGICRES_RECORED_NUM_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_cloud_recording_ports_used_up));
            put(SDKERR.CMS_LOGICRES_LSNUM_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_live_resource_not_enough));
            put(SDKERR.SDK_EVVOVEX_E_ERR_NOT_SUPPORT_OFFLINE_JOIN, Integer.valueOf(HwmconfStringIds.hwmconf_join_conf_failed));
            put(SDKERR.CMS_CONF_NETWORK_ERR_NEED_RESTART_SHARE, Integer.valueOf(HwmconfStringIds.hwmconf_net_exception_need_restart_sharing));
            put(SDKERR.CMS_CONF_NUM_OVER_MAX_ALLOWED, Integer.valueOf(HwmconfStringIds.hwmconf_query_vmr_request_none));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP, Integer.valueOf(HwmconfStringIds.hwmconf_open_camera_and_rejoin_conf));
            put(SDKERR.CMS_CONF_NUM_UP_TO_LIMIT, Integer.valueOf(HwmconfStringIds.hwmconf_max_number_of_meetings_tip));
            put(SDKERR.CMS_CONF_MANAGER_SERVER_REGION_CHANGING, Integer.valueOf(HwmconfStringIds.hwmconf_offline_server_change_area));
            put(SDKERR.CMS_CONF_FORBID_AUDIENCE_JOIN, Integer.valueOf(HwmconfStringIds.hwmconf_offline_server_change_area));
            put(SDKERR.CMS_CTRL_HANGUP_CONF_CONFLICT, Integer.valueOf(HwmconfStringIds.hwmconf_multi_terminal_join_conflict));
            put(SDKERR.CMS_LIVE_STOP_SENSITIVE_WORDS, Integer.valueOf(HwmconfStringIds.hwmconf_contain_sensitive_word));
            put(SDKERR.SDK_CALL_NOT_SUPPORT_MCU_CALL_AND_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_mcu_not_supported));
            put(SDKERR.CMS_CONF_SERVER_FLOW_CONTROL, Integer.valueOf(HwmconfStringIds.hwmconf_rtc_joinmeeting_error020));
            put(SDKERR.USG_APPID_ACCOUNT_DISABLED, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_USER_TOKEN_AUTH_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_sip_disconnect_join_error));
            put(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_already_exists));
            put(SDKERR.SDK_LOGIN_CURLE_COULDNT_CONNECT, Integer.valueOf(HwmconfStringIds.hwmconf_network_error));
            put(SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_REFUSED_END_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_refused));
            put(SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_TIMEOUT_END_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_timeout));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_NO_RESPONSE, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_timeout));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_TIMEOUT, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_timeout));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_NOT_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_not_exist));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_UNAVAILABLE, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_unlogin));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_refused));
            put(SDKERR.CMS_CONF_PORTAL_PARTICIPANT_REFUSED, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_refused));
            put(SDKERR.CMS_CONF_MANAGER_SHARE_VMR_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_crop_share_vmr_has_been_run_out));
            put(SDKERR.CMS_CONF_MANAGER_NO_UPSCALE_VMR, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.SDK_LOGINLOGIC_NETWORK_ERROR, Integer.valueOf(HwmconfStringIds.hwmconf_network_err_check_conn));
            put(SDKERR.CMS_FORBIDDEN_MOBILE_INVITE_SHARE, Integer.valueOf(HwmconfStringIds.hwmconf_conf_forbidden_invit_share));
            put(SDKERR.CMS_ONLY_ALLOW_INVITATIONS_FROM_BELONG_ORG, Integer.valueOf(HwmconfStringIds.hwmconf_unsupport_external_member_invite_to_conf));
            put(SDKERR.CMS_NOT_SUPPORT_AUX_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_need_upgrade_higher_version));
            put(SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_not_allow_join_external_conf));
            put(SDKERR.CMS_CONF_MANAGER_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_callee_not_allow_join_external_conf));
            put(SDKERR.USG_PROJECTION_CODE_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_verification_code_is_out_of_date));
            put(SDKERR.USG_PROJECTION_IP_BEEN_LOCKED, Integer.valueOf(HwmconfStringIds.hwmconf_share_code_has_incorrect_to_limit));
            put(SDKERR.USG_PROJECTION_DOUBLE_CHECK_REACH_MAX_TIME, Integer.valueOf(HwmconfStringIds.hwmconf_verification_code_has_incorrect_to_limit));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_PROJECTION_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_projection_fail));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_PROJECTION_CANCEL, Integer.valueOf(HwmconfStringIds.hwmconf_host_has_stop_share));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_PROJECTION_BY_RECEIVER, Integer.valueOf(HwmconfStringIds.hwmconf_host_has_stop_share));
            put(SDKERR.CMS_CONF_INVITE_USER_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_p2p_conf_callee_user_expiration));
            put(SDKERR.CMS_SITE_CALL_NUMBER_LENGTH_TOO_LONG, Integer.valueOf(HwmconfStringIds.hwmconf_attendee_number_is_error));
            put(SDKERR.CMS_CONTENT_MODERATION_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_inappropriate_content));
            put(SDKERR.USG_VERIFY_ACTIVATION_CREDENTIAL_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_app_qr_code_expired_or_not_exist));
            put(SDKERR.USG_NOT_ALLOW_ACTIVATE_DEVICE, Integer.valueOf(HwmconfStringIds.hwmconf_not_allow_activate_device));
            put(SDKERR.USG_SITE_MISMATCHED, Integer.valueOf(HwmconfStringIds.hwmconf_activate_device_site_mismatched));
            put(SDKERR.CMS_CONF_LOCKED, Integer.valueOf(HwmconfStringIds.hwmconf_been_lock_success));
            put(SDKERR.CMS_SMS_SEND_FREQUENTLY, Integer.valueOf(HwmconfStringIds.hwmconf_text_messages_frequently));
            put(SDKERR.CMS_SMS_EXCEEDED_DAILY_LIMIT_OF_ENTERPRISE, Integer.valueOf(HwmconfStringIds.hwmconf_text_messages_exceed));
            put(SDKERR.CMS_RESTRICT_GUEST_INVITE_WHEN_WAITING_ROOM, Integer.valueOf(HwmconfStringIds.hwmconf_restrict_guest_invite));
            put(SDKERR.CMS_REQUEST_INCLUDE_SPECIAL_CHARACTER, Integer.valueOf(HwmconfStringIds.hwmconf_name_contains_invalid_char));
            put(SDKERR.CMS_AUDIO_SITE_NOT_SUPPORT, Integer.valueOf(HwmconfStringIds.hwmconf_voice_sites_not_support));
            // Each cascade-related constant maps to its own numbered settled_error string. A later
            // entry reuses one of them for an RTC message timeout.
            put(SDKERR.CMS_USG_CORP_CASCADE_CONF_NOT_CONFIG, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4042));
            put(SDKERR.CMS_USG_CORP_NOT_CONFIG_SIP_FOR_CASCADE_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4043));
            put(SDKERR.CMS_USG_CORP_NO_RESOURCE_FOR_CASCADE_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4044));
            put(SDKERR.CMS_USG_CREATING_CASCADE_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4045));
            put(SDKERR.CMS_USG_PRE_CORP_CODE_ERROR, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4046));
            put(SDKERR.CMS_USG_CORP_HAS_NOT_SUPPORT_CASCADE_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4047));
            put(SDKERR.CMS_USG_CORP_NOT_IN_TRUST_LIST, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4048));
            put(SDKERR.CMS_USG_CALL_CONF_CTRL_INTERFACE_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4049));
            put(SDKERR.CMS_USG_CALL_CONF_CTRL_INTERFACE_RESPONSE_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4050));
            put(SDKERR.CMS_USG_CALL_CONF_NEED_PASSWORD, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4051));
            put(SDKERR.CMS_USG_CALL_CONF_INSUFFICIENT_RESOURCES, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4052));
            put(SDKERR.CMS_SHARE_WEBINAR_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_not_enough));
            put(SDKERR.CMS_SHARE_WEBINAR_AUDIENCE_RESOURCE_NOT_ENOURH, Integer.valueOf(HwmconfStringIds.hwmconf_corp_conference_resource_has_been_run_out));
            put(SDKERR.CMS_CONF_NOT_STARTED, Integer.valueOf(HwmconfStringIds.hwmconf_joinbeforehost_wait_host_toast));
            put(SDKERR.CMS_CORP_STATUS_ILLEGAL, Integer.valueOf(HwmconfStringIds.hwmconf_corp_status_illegal));
            put(SDKERR.CMS_DEVICE_NOT_SUPPORT_MOVE_WAITING_ROOM, Integer.valueOf(HwmconfStringIds.hwmconf_device_not_support_move_waiting_room));
            put(SDKERR.USG_NO_SMS_MSG_SEND_FUNCTION, Integer.valueOf(HwmconfStringIds.hwmconf_corp_not_support_send_sms));
            put(SDKERR.USG_MESSAGE_FLOW_CONTROL, Integer.valueOf(HwmconfStringIds.hwmconf_conf_frequent_operations));
            put(SDKERR.USG_REACHES_UPPER_LIMIT_OF_DAY, Integer.valueOf(HwmconfStringIds.hwmconf_sms_reaches_upper_limit));
            put(SDKERR.USG_EMAIL_ADDRESS_INVALID, Integer.valueOf(HwmconfStringIds.hwmconf_email_format_not_correct));
            put(SDKERR.CMS_NORMAL_AUDIENCE_REACH_MAX, Integer.valueOf(HwmconfStringIds.hwmconf_audience_capacity_reached));
            put(SDKERR.SDK_CONF_SWITCH_TEMPLATE_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_join_conf_fail_network_abnormal));
            put(SDKERR.RTC_SDK_MRC_RECEIVE_MESSAGE_TIMEOUT, Integer.valueOf(HwmconfStringIds.hwmconf_settled_error_4049));
            put(SDKERR.CMS_USER_AUTHENTICATION_FAILED, Integer.valueOf(HwmconfStringIds.hwmconf_failed_verify_auth_info));
            put(SDKERR.CMS_CONNECTOR_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_enterprise_connector_resources_insufficient));
            put(SDKERR.CMS_CONF_CONCURRENT_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_concurrent_resources_insufficient));
            put(SDKERR.CMS_CONF_CONNECTOR_RESOURCE_NOT_ENOUGH, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_connector_resources_insufficient));
            put(SDKERR.RTC_SDK_CLIENT_CRYPTO_METHOD_IS_WRONG, Integer.valueOf(HwmconfStringIds.hwmconf_join_fail_tip));
            put(SDKERR.SDK_CONF_MNG_SERVER_BUSY, Integer.valueOf(HwmconfStringIds.hwmconf_mng_server_busy));
            put(SDKERR.CMS_CONF_EXCEPTION, Integer.valueOf(HwmconfStringIds.hwmconf_invite_busy));
            put(SDKERR.USG_VMR_PWD_NOT_ALLOWED_TO_MODIFY, Integer.valueOf(HwmconfStringIds.hwmconf_current_vmr_is_using));
            put(SDKERR.CMS_CONF_PORTAL_OVER_MAX_PARTICIPANT_NUMBER, Integer.valueOf(HwmconfStringIds.hwmconf_notify_join_failed_max_participant));
            put(SDKERR.SDK_LOGIN_E_ERR_LOGIN_INTERRUPTION, Integer.valueOf(HwmconfStringIds.hwmconf_log_in_interrupt));
            put(SDKERR.CMS_NOT_INTERNAL_PARTICIPANT, Integer.valueOf(HwmconfStringIds.hwmconf_lack_of_authority));
            put(SDKERR.CMS_HOST_OR_COHOST_ALREADY_EXISTS, Integer.valueOf(HwmconfStringIds.hwmconf_conf_exist_host_or_cohost));
            put(SDKERR.CMS_NOT_SUPPORT_APPLY_CO_HOST, Integer.valueOf(HwmconfStringIds.hwmconf_function_not_supported));
        }
    };
    /**
     * Conference end reasons have their own table, read only by getEndReasonMessage.
     * SDK_EVVOVEX_E_ERR_END_EXPIRATION and CMS_PARTICIPANT_CONF_NOT_EXIST are also keys in
     * sdkErrorResIds. Editing one table does not change the other.
     */
    private static final Map endReasonResIds = new HashMap<SDKERR, Integer>() {
        {
            // Read only by getEndReasonMessage. Its keys are SDKERR end reasons, looked up by the
            // enum constant itself.
            put(SDKERR.SDK_EVVOVEX_CONF_END_TIMEOUOT, Integer.valueOf(HwmconfStringIds.hwmconf_reason_session_timer_timeout));
            put(SDKERR.SDK_EVVOVEX_CONF_END_NOSTREAM, Integer.valueOf(HwmconfStringIds.hwmconf_reason_nostream_hangup));
            put(SDKERR.SDK_EVVOVEX_CONF_END_STOP_CONF, Integer.valueOf(HwmconfStringIds.hwmconf_reason_stop_conf_hangup));
            put(SDKERR.SDK_EVVOVEX_E_ERR_END_EXPIRATION, Integer.valueOf(HwmconfStringIds.hwmconf_login_error_corp_or_account_inactive));
            put(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST, Integer.valueOf(HwmconfStringIds.hwmconf_meeting_not_exist_or_ended));
        }
    };

    /**
     * Private so the class cannot be instantiated. Every member is static.
     */
    private ErrorCodeMessages() {
    }

    /**
     * Converts the raw code to SDKERR only to test it against silentErrors. It reports every other
     * code, including codes with no message in either table.
     */
    public static void reportError(String classname, int errorCode) {
        if (!silentErrors.contains(SDKERR.enumOf(errorCode))) {
            // Passes the caller's class name, a null second argument, and the code as a decimal
            // string such as "90000005" to UtReporter.
            UtReporter.getInstance().reportEvent(classname, null, String.valueOf(errorCode));
        }
    }

    // A custom message wins; otherwise the SDKERR mapping takes precedence over the raw code mapping.
    public static String getErrorMessage(int errorCode) {
        // Runs on every call before any lookup, so it records even codes that end up with an empty
        // message.
        UtReporter.getInstance().reportEvent("ut_event_api_call", "GetErrorMessage", errorCode);
        String errorMessage = "";
        // The custom lookup uses the raw int, so a remotely configured message can replace any
        // code, including codes with no entry in either table.
        CustomErrorInfo customErrorInfo = RemoteErrorChecker.getCustomErrorInfo(errorCode);
        if (customErrorInfo != null) {
            errorMessage = RemoteErrorChecker.getCustomMessage(customErrorInfo);
            // TextUtils.isEmpty is true for both null and "". When custom info exists but its
            // message is empty, the lookup falls through to the tables with that empty value still
            // held in errorMessage.
            if (!TextUtils.isEmpty(errorMessage)) {
                return errorMessage;
            }
        }
        // errorMessage carries over whatever the custom lookup left. When there is no custom info,
        // that is the "" set above, and it is the result whenever neither table has the code.
        // This returns early only when the raw code maps to resource id 0 and the code has no
        // SDKERR entry. An id of 0 counts as "no message", and the fallback comes back without the
        // format step below. Every other case goes on to the two lookups.
        if (!(sdkErrorResIds.containsKey(SDKERR.enumOf(errorCode)) || codeResIds.get(Integer.valueOf(errorCode)) == null || ((Integer) codeResIds.get(Integer.valueOf(errorCode))).intValue() != 0)) {
            return errorMessage;
        }
        // An id of 0 is skipped because Context.getString(0) throws Resources.NotFoundException
        // instead of returning text. Without a raw-code entry, errorMessage keeps the fallback.
        if (!(codeResIds.get(Integer.valueOf(errorCode)) == null || ((Integer) codeResIds.get(Integer.valueOf(errorCode))).intValue() == 0)) {
            // Example: for 90000005 this loads hwmconf_calling_failed. That text is kept unless
            // SDKERR.enumOf(90000005) yields a constant with its own entry in sdkErrorResIds,
            // which the next step would write over it.
            errorMessage = AppContextUtils.getContext().getString(((Integer) codeResIds.get(Integer.valueOf(errorCode))).intValue());
        }
        // Runs after the raw-code step and overwrites its result. This also supplies the message
        // when only the SDKERR table knows the code. The null check keeps an unresolved code from
        // being looked up.
        if (!(SDKERR.enumOf(errorCode) == null || sdkErrorResIds.get(SDKERR.enumOf(errorCode)) == null)) {
            errorMessage = AppContextUtils.getContext().getString(((Integer) sdkErrorResIds.get(SDKERR.enumOf(errorCode))).intValue());
        }
        // These messages carry a placeholder for the limit
        if (errorCode == 111072102 || errorCode == 111072103) {
            // String.format uses the default locale, so the 100 is rendered with that locale's
            // digits. If the text has no specifier, the extra argument is ignored and the text
            // comes back unchanged.
            return String.format(errorMessage, 100);
        }
        // This is the raw-code text, the SDKERR text, the custom-lookup leftover, or the starting
        // "", depending on which of the steps above matched.
        return errorMessage;
    }

    /**
     * Unlike the int overload, this one does not call UtReporter and never reads codeResIds. An
     * SDKERR whose numeric value appears only in codeResIds gets "" here but a message from
     * getErrorMessage(int).
     */
    public static String getErrorMessage(SDKERR sdkerror) {
        String errorMessage = "";
        // Returns before sdkerror.getValue() is called, so a null argument yields "" instead of
        // throwing.
        if (sdkerror == null) {
            return errorMessage;
        }
        // The custom lookup uses the enum's numeric value, so a custom message configured for a
        // code applies to both overloads.
        CustomErrorInfo customErrorInfo = RemoteErrorChecker.getCustomErrorInfo(sdkerror.getValue());
        if (customErrorInfo != null) {
            errorMessage = RemoteErrorChecker.getCustomMessage(customErrorInfo);
            if (!TextUtils.isEmpty(errorMessage)) {
                return errorMessage;
            }
        }
        // Returns a literal "" rather than errorMessage, so an empty custom message left by the
        // previous step is discarded here.
        if (!sdkErrorResIds.containsKey(sdkerror)) {
            return "";
        }
        // Unlike the int overload, there is no check for a zero resource id before getString.
        String string = AppContextUtils.getContext().getString(((Integer) sdkErrorResIds.get(sdkerror)).intValue());
        // Enum constants compare by identity, so only these two exact constants get the 100
        // formatted in, matching the two entries in sdkErrorResIds that carry the limit.
        if (sdkerror == SDKERR.CMS_OVER_MAX_ALLOW_HAND_NUMBER || sdkerror == SDKERR.CMS_OVER_MAX_ALLOW_SPEAK_NUMBER) {
            return String.format(string, 100);
        }
        return string;
    }

    /**
     * Appends a single space after the decimal code, for example 90000005 becomes "90000005 " and
     * -1 becomes "-1 ". Callers concatenate their own text after it.
     */
    public static String formatErrorCode(int errorCode) {
        return errorCode + " ";
    }

    /**
     * Reads only endReasonResIds and has no custom-message step. End reasons that appear only in
     * sdkErrorResIds give "".
     */
    public static String getEndReasonMessage(SDKERR endReason) {
        // A null argument or an unmapped end reason returns "" before any Context access.
        if (endReason == null || endReasonResIds.get(endReason) == null) {
            return "";
        }
        // Loads the mapped resource through the application Context. For example,
        // SDK_EVVOVEX_CONF_END_NOSTREAM yields the text of hwmconf_reason_nostream_hangup.
        return AppContextUtils.getContext().getString(((Integer) endReasonResIds.get(endReason)).intValue());
    }

    /**
     * Always loads one fixed resource. No custom-message lookup, table lookup or reporting happens
     * here.
     */
    public static String getTooManyPasswordErrorsMessage() {
        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_input_tomuch_error_pwd);
    }
}
