package unnamed;

/**
 * The class is final and holds only int constants, so it carries no state. Every field with an
 * initializer is a compile-time constant, and Java copies its value into each class that reads it.
 * A changed value here does not reach callers that are already compiled until they are recompiled
 * too.
 */
public final class HwmconfStringIds {
    public static final int hwmconf_network_unable_to_resolve;
    /**
     * Initialized values rise by one per line in declaration order, and the count includes the
     * fields that have no initializer. For example, this field is 0x7f11083b and the next is
     * 0x7f11083c. The line after that has no initializer, and the one after it is 0x7f11083e.
     * Every initialized value in the class is distinct, so no two names share an id.
     */
    public static final int hwmconf_network_unstable = 0x7f11083b;
    public static final int hwmconf_never_show = 0x7f11083c;
    public static final int hwmconf_new_app_name;
    public static final int hwmconf_new_call_reminder = 0x7f11083e;
    public static final int hwmconf_new_message_reminder = 0x7f11083f;
    public static final int hwmconf_new_old_password_same = 0x7f110840;
    public static final int hwmconf_new_password_invalid_complexity = 0x7f110841;
    public static final int hwmconf_new_password_is_weak = 0x7f110842;
    public static final int hwmconf_new_password_length_invalid = 0x7f110843;
    public static final int hwmconf_new_password_same_with_history = 0x7f110844;
    public static final int hwmconf_new_password_three_repeat_char = 0x7f110845;
    public static final int hwmconf_new_password_title = 0x7f110846;
    public static final int hwmconf_next;
    public static final int hwmconf_nick_name_cannot_be_empty;
    public static final int hwmconf_nick_name_cannot_empty;
    public static final int hwmconf_nick_name_too_long;
    public static final int hwmconf_nmg_failed = 0x7f11084b;
    public static final int hwmconf_no_again_alert = 0x7f11084c;
    public static final int hwmconf_no_bluetooth_permission = 0x7f11084d;
    public static final int hwmconf_no_camera_when_virtual = 0x7f11084e;
    public static final int hwmconf_no_conf = 0x7f11084f;
    public static final int hwmconf_no_conf_resources = 0x7f110850;
    public static final int hwmconf_no_conference_login_phone = 0x7f110851;
    public static final int hwmconf_no_detection_screaming;
    public static final int hwmconf_no_history_meeting = 0x7f110853;
    public static final int hwmconf_no_ideahub_devices_nearby = 0x7f110854;
    public static final int hwmconf_no_meeting_operate_on_phone = 0x7f110855;
    public static final int hwmconf_no_meeting_recent_new = 0x7f110856;
    public static final int hwmconf_no_meeting_to_attend = 0x7f110857;
    public static final int hwmconf_no_more_meetings = 0x7f110858;
    public static final int hwmconf_no_other_conf_resources = 0x7f110859;
    public static final int hwmconf_no_password = 0x7f11085a;
    public static final int hwmconf_no_permission_camera_meeting = 0x7f11085b;
    public static final int hwmconf_no_permission_camera_vrbk = 0x7f11085c;
    public static final int hwmconf_no_permission_media_vrbk = 0x7f11085d;
    public static final int hwmconf_no_permission_microphone_meeting = 0x7f11085e;
    public static final int hwmconf_no_permission_microphone_share_audio = 0x7f11085f;
    public static final int hwmconf_no_permission_storage_vrbk = 0x7f110860;
    public static final int hwmconf_no_private_chat;
    public static final int hwmconf_no_private_chat_tips = 0x7f110862;
    public static final int hwmconf_no_pwd;
    public static final int hwmconf_no_recent_invited = 0x7f110864;
    public static final int hwmconf_no_related_contact_found = 0x7f110865;
    public static final int hwmconf_no_remote_control_warn = 0x7f110866;
    public static final int hwmconf_no_restriction_for_camera;
    public static final int hwmconf_no_right_view_detail;
    public static final int hwmconf_no_save = 0x7f110869;
    public static final int hwmconf_no_search;
    public static final int hwmconf_no_share_data_permission;
    public static final int hwmconf_no_spokeman = 0x7f11086c;
    public static final int hwmconf_no_stream_after_time = 0x7f11086d;
    public static final int hwmconf_no_support_to_recv = 0x7f11086e;
    public static final int hwmconf_no_system_permission_dialog_title = 0x7f11086f;
    public static final int hwmconf_no_tip = 0x7f110870;
    public static final int hwmconf_no_translation = 0x7f110871;
    public static final int hwmconf_no_whiteboard_notes_yet = 0x7f110872;
    public static final int hwmconf_nocloudrecordfile = 0x7f110873;
    public static final int hwmconf_nohost = 0x7f110874;
    public static final int hwmconf_noise_reduce_level_auto = 0x7f110875;
    public static final int hwmconf_noise_reduce_level_high = 0x7f110876;
    public static final int hwmconf_noise_reduce_level_low = 0x7f110877;
    public static final int hwmconf_noise_reduce_level_middle = 0x7f110878;
    public static final int hwmconf_noise_reduction_tips;
    public static final int hwmconf_nolonger_recv_request = 0x7f11087a;
    public static final int hwmconf_not_allow_activate_device;
    public static final int hwmconf_not_allow_anonymous_remind;
    public static final int hwmconf_not_allow_attendee_annotation;
    public static final int hwmconf_not_allow_chat;
    /**
     * This field and the next each have a value, 0x7f11087f and 0x7f110880. The not_allow names on
     * the lines before and after them have no initializer.
     */
    public static final int hwmconf_not_allow_join_external_conf = 0x7f11087f;
    public static final int hwmconf_not_allow_modify_pwd = 0x7f110880;
    public static final int hwmconf_not_allow_participant_rename;
    public static final int hwmconf_not_allow_unmute;
    public static final int hwmconf_not_allow_unmute_tip;
    public static final int hwmconf_not_bind_number = 0x7f110884;
    public static final int hwmconf_not_enable_annotate_authority = 0x7f110885;
    public static final int hwmconf_not_found_or_auth_failed = 0x7f110886;
    public static final int hwmconf_not_in_conf = 0x7f110887;
    public static final int hwmconf_not_login_to_activate = 0x7f110888;
    public static final int hwmconf_not_reach_server = 0x7f110889;
    public static final int hwmconf_not_recv_more_request = 0x7f11088a;
    public static final int hwmconf_not_share_on_mobile = 0x7f11088b;
    public static final int hwmconf_not_share_use_desktop_client = 0x7f11088c;
    public static final int hwmconf_not_support_hard_terminal_tips = 0x7f11088d;
    public static final int hwmconf_not_support_multi_sharing_desc = 0x7f11088e;
    public static final int hwmconf_not_wifi = 0x7f11088f;
    public static final int hwmconf_notice_title = 0x7f110890;
    public static final int hwmconf_notification_channel_conf;
    public static final int hwmconf_notification_channel_normal;
    public static final int hwmconf_notifications_permission = 0x7f110893;
    public static final int hwmconf_notifications_permission_desc = 0x7f110894;
    public static final int hwmconf_notified_by_email = 0x7f110895;
    public static final int hwmconf_notified_by_email_calendar = 0x7f110896;
    public static final int hwmconf_notified_by_sms = 0x7f110897;
    public static final int hwmconf_notify_join_failed_max_participant;
    public static final int hwmconf_november;
    public static final int hwmconf_november_full = 0x7f11089a;
    public static final int hwmconf_now_sharing_screen = 0x7f11089b;
    public static final int hwmconf_now_sharing_whiteboard = 0x7f11089c;
    public static final int hwmconf_nslocalnetworkusagedescription = 0x7f11089d;
    public static final int hwmconf_nss_answer_subname = 0x7f11089e;
    public static final int hwmconf_nss_feedback_finish = 0x7f11089f;
    public static final int hwmconf_nss_feedback_finish_msg = 0x7f1108a0;
    public static final int hwmconf_nss_feedback_title = 0x7f1108a1;
    public static final int hwmconf_obtain_mic_perm_for_voice_sharing;
    public static final int hwmconf_oct_11;
    /**
     * The oct_12 to oct_16 names map one-to-one onto 0x7f1108a4 to 0x7f1108a8. The numeric suffix
     * in each name rises in step with its value.
     */
    public static final int hwmconf_oct_12 = 0x7f1108a4;
    public static final int hwmconf_oct_13 = 0x7f1108a5;
    public static final int hwmconf_oct_14 = 0x7f1108a6;
    public static final int hwmconf_oct_15 = 0x7f1108a7;
    public static final int hwmconf_oct_16 = 0x7f1108a8;
    public static final int hwmconf_october;
    public static final int hwmconf_october_full = 0x7f1108aa;
    public static final int hwmconf_offline_server_change_area = 0x7f1108ab;
    public static final int hwmconf_old_password_placehold = 0x7f1108ac;
    public static final int hwmconf_old_password_title = 0x7f1108ad;
    public static final int hwmconf_old_version_cannot_confidential_call = 0x7f1108ae;
    public static final int hwmconf_older = 0x7f1108af;
    public static final int hwmconf_on_close_ditect = 0x7f1108b0;
    public static final int hwmconf_on_open_ditect = 0x7f1108b1;
    public static final int hwmconf_only_all_participant_host_chat = 0x7f1108b2;
    public static final int hwmconf_only_all_participant_public_chat = 0x7f1108b3;
    public static final int hwmconf_only_allow_enterprise_remind;
    public static final int hwmconf_only_allow_invit_from_belong_crop = 0x7f1108b5;
    public static final int hwmconf_only_allow_invited_remind = 0x7f1108b6;
    /**
     * This name and the one below differ only by a trailing "s", yet they carry different values,
     * 0x7f1108b7 and 0x7f1108b8. The two constants cannot be swapped for each other.
     */
    public static final int hwmconf_only_host_can_invite_attendee = 0x7f1108b7;
    public static final int hwmconf_only_host_can_invite_attendees = 0x7f1108b8;
    public static final int hwmconf_only_host_can_share;
    public static final int hwmconf_only_host_can_share_please_contact = 0x7f1108ba;
    public static final int hwmconf_only_host_start_cloudrecord = 0x7f1108bb;
    public static final int hwmconf_only_one_can_share_at_a_time = 0x7f1108bc;
    public static final int hwmconf_only_watch_video = 0x7f1108bd;
    public static final int hwmconf_open;
    public static final int hwmconf_open_beauty_fixed = 0x7f1108bf;
    public static final int hwmconf_open_camera_and_rejoin_conf = 0x7f1108c0;
    public static final int hwmconf_open_camera_force = 0x7f1108c1;
    public static final int hwmconf_open_camera_force_enabled = 0x7f1108c2;
    public static final int hwmconf_open_camera_or_removed_from_conf = 0x7f1108c3;
    public static final int hwmconf_open_detect = 0x7f1108c4;
    public static final int hwmconf_open_lite_mode = 0x7f1108c5;
    public static final int hwmconf_open_lite_mode_tip = 0x7f1108c6;
    public static final int hwmconf_open_main_window = 0x7f1108c7;
    public static final int hwmconf_open_meeting_minutes_during_recording = 0x7f1108c8;
    public static final int hwmconf_open_pip_fixed = 0x7f1108c9;
    public static final int hwmconf_open_pwd = 0x7f1108ca;
    public static final int hwmconf_open_share_watermark_fail = 0x7f1108cb;
    public static final int hwmconf_open_share_watermark_timeout = 0x7f1108cc;
    public static final int hwmconf_open_source = 0x7f1108cd;
    public static final int hwmconf_open_subtitle;
    public static final int hwmconf_open_subtitle_failed = 0x7f1108cf;
    public static final int hwmconf_open_video;
    public static final int hwmconf_open_video_require_sendout;
    public static final int hwmconf_open_video_timeout;
    public static final int hwmconf_open_website = 0x7f1108d3;
    public static final int hwmconf_operable_during_dual_screen_in_conf = 0x7f1108d4;
    public static final int hwmconf_operation_failed = 0x7f1108d5;
    public static final int hwmconf_operation_successful = 0x7f1108d6;
    public static final int hwmconf_operation_time_out_try_again;
    public static final int hwmconf_operation_timeout = 0x7f1108d8;
    public static final int hwmconf_operator_move_attendee_error = 0x7f1108d9;
    public static final int hwmconf_oppsite_hang_up = 0x7f1108da;
    public static final int hwmconf_organization = 0x7f1108db;
    public static final int hwmconf_origin_audio_listen = 0x7f1108dc;
    public static final int hwmconf_original_audio = 0x7f1108dd;
    public static final int hwmconf_original_size = 0x7f1108de;
    public static final int hwmconf_original_sound_off = 0x7f1108df;
    public static final int hwmconf_original_sound_off_tips = 0x7f1108e0;
    public static final int hwmconf_original_sound_on = 0x7f1108e1;
    public static final int hwmconf_original_sound_on_tips = 0x7f1108e2;
    public static final int hwmconf_original_sound_turn_off = 0x7f1108e3;
    public static final int hwmconf_original_sound_turn_on = 0x7f1108e4;
    public static final int hwmconf_original_voice_volume = 0x7f1108e5;
    public static final int hwmconf_original_voice_volume_checkbox_desc = 0x7f1108e6;
    public static final int hwmconf_origion_voice = 0x7f1108e7;
    public static final int hwmconf_origion_voice_tips = 0x7f1108e8;
    public static final int hwmconf_other_is_sharing_tip = 0x7f1108e9;
    public static final int hwmconf_other_is_sharing_tip_fixed = 0x7f1108ea;
    public static final int hwmconf_other_number = 0x7f1108eb;
    public static final int hwmconf_other_party_status_busy = 0x7f1108ec;
    public static final int hwmconf_other_phone_number;
    public static final int hwmconf_other_phone_number_two;
    public static final int hwmconf_other_sharing_dialog_tip;
    public static final int hwmconf_other_sharing_tips;
    public static final int hwmconf_overseas_join_unsafe;
    public static final int hwmconf_p2p_conf_audio_calling = 0x7f1108f2;
    public static final int hwmconf_p2p_conf_callee_not_exist;
    public static final int hwmconf_p2p_conf_callee_refused;
    public static final int hwmconf_p2p_conf_callee_timeout;
    public static final int hwmconf_p2p_conf_callee_unlogin;
    public static final int hwmconf_p2p_conf_callee_user_expiration = 0x7f1108f7;
    public static final int hwmconf_p2p_conf_caller_canceled = 0x7f1108f8;
    public static final int hwmconf_p2p_conf_initiate_incoming_call = 0x7f1108f9;
    public static final int hwmconf_p2p_conf_received_incoming_audio_call = 0x7f1108fa;
    public static final int hwmconf_p2p_conf_received_incoming_call = 0x7f1108fb;
    public static final int hwmconf_p2p_conf_received_incoming_video_call = 0x7f1108fc;
    public static final int hwmconf_p2p_conf_subject = 0x7f1108fd;
    public static final int hwmconf_p2p_conf_video_calling = 0x7f1108fe;
    public static final int hwmconf_pair_code_error_input_again = 0x7f1108ff;
    public static final int hwmconf_pair_disconnect_tip = 0x7f110900;
    public static final int hwmconf_pair_join_conf_failed = 0x7f110901;
    public static final int hwmconf_pair_join_conf_ing;
    public static final int hwmconf_pair_smart_screen_controller = 0x7f110903;
    /**
     * The numbered desc names that follow keep their suffix order in their values. desc_1 to
     * desc_3 here are 0x7f110904 to 0x7f110906, and the smartrooms desc_1 to desc_4 are 0x7f110908
     * to 0x7f11090b.
     */
    public static final int hwmconf_pair_with_sip_terminal_desc_1 = 0x7f110904;
    public static final int hwmconf_pair_with_sip_terminal_desc_2 = 0x7f110905;
    public static final int hwmconf_pair_with_sip_terminal_desc_3 = 0x7f110906;
    public static final int hwmconf_pair_with_sip_terminal_hint = 0x7f110907;
    public static final int hwmconf_pair_with_smartrooms_desc_1 = 0x7f110908;
    public static final int hwmconf_pair_with_smartrooms_desc_2 = 0x7f110909;
    public static final int hwmconf_pair_with_smartrooms_desc_3 = 0x7f11090a;
    public static final int hwmconf_pair_with_smartrooms_desc_4 = 0x7f11090b;
    public static final int hwmconf_pair_with_smartrooms_hint = 0x7f11090c;
    public static final int hwmconf_pairing = 0x7f11090d;
    public static final int hwmconf_panelists_reached_max = 0x7f11090e;
    public static final int hwmconf_participant_invite_to_share;
    public static final int hwmconf_participant_item_hide_video = 0x7f110910;
    public static final int hwmconf_participant_item_show_video = 0x7f110911;
    public static final int hwmconf_participant_list_option_absent = 0x7f110912;
    public static final int hwmconf_participant_list_option_meeting = 0x7f110913;
    public static final int hwmconf_participant_list_option_waiting = 0x7f110914;
    public static final int hwmconf_participant_list_tab_option_absent = 0x7f110915;
    public static final int hwmconf_participant_list_tabs_un_joined = 0x7f110916;
    public static final int hwmconf_participant_me;
    public static final int hwmconf_participant_name = 0x7f110918;
    public static final int hwmconf_participant_num = 0x7f110919;
    public static final int hwmconf_participant_num_only_online;
    public static final int hwmconf_participant_number;
    public static final int hwmconf_participant_reach_max_num;
    public static final int hwmconf_participant_receive_give_floor_require;
    public static final int hwmconf_participant_receive_given_floor_and_unmute;
    public static final int hwmconf_participant_stop_sharing;
    public static final int hwmconf_participant_title_and_num;
    public static final int hwmconf_participants_exceed = 0x7f110921;
    public static final int hwmconf_participants_number_limit_tips;
    public static final int hwmconf_password = 0x7f110923;
    public static final int hwmconf_password_empty;
    public static final int hwmconf_password_is_empty;
    public static final int hwmconf_password_is_weak = 0x7f110926;
    public static final int hwmconf_password_login = 0x7f110927;
    public static final int hwmconf_password_rule = 0x7f110928;
    /**
     * The numbered rule names follow the plain password_rule at 0x7f110928 with the next two
     * values, 0x7f110929 and 0x7f11092a.
     */
    public static final int hwmconf_password_rule_1 = 0x7f110929;
    public static final int hwmconf_password_rule_2 = 0x7f11092a;
    public static final int hwmconf_pause_recording;
    public static final int hwmconf_permission_audio = 0x7f11092c;
    public static final int hwmconf_permission_call_audio = 0x7f11092d;
    public static final int hwmconf_permission_call_camera = 0x7f11092e;
    public static final int hwmconf_permission_call_camera_and_audio = 0x7f11092f;
    public static final int hwmconf_permission_camera = 0x7f110930;
    public static final int hwmconf_permission_dialog_cancel_string = 0x7f110931;
    public static final int hwmconf_permission_dialog_confirm_string;
    public static final int hwmconf_permission_go_setting = 0x7f110933;
    /**
     * The go_setting variants, including the unsuffixed one, occupy 0x7f110933 to 0x7f110935. Each
     * is a separate constant rather than an alias of the others.
     */
    public static final int hwmconf_permission_go_setting2 = 0x7f110934;
    public static final int hwmconf_permission_go_setting3 = 0x7f110935;
    public static final int hwmconf_permission_management = 0x7f110936;
    public static final int hwmconf_permission_rationale = 0x7f110937;
    public static final int hwmconf_permission_vrbk_photo = 0x7f110938;
    public static final int hwmconf_permissions_revoked = 0x7f110939;
    public static final int hwmconf_personal_client = 0x7f11093a;
    public static final int hwmconf_personal_client_and_room_device = 0x7f11093b;
    public static final int hwmconf_personal_client_auto_mute = 0x7f11093c;
    public static final int hwmconf_personal_client_content = 0x7f11093d;
    public static final int hwmconf_personal_client_title = 0x7f11093e;
    public static final int hwmconf_personal_conf_id;
    public static final int hwmconf_phone_des = 0x7f110940;
    public static final int hwmconf_phone_mobile;
    public static final int hwmconf_phone_num_registered = 0x7f110942;
    public static final int hwmconf_phone_number = 0x7f110943;
    public static final int hwmconf_phone_number_verification = 0x7f110944;
    public static final int hwmconf_phone_office;
    public static final int hwmconf_phone_permission = 0x7f110946;
    public static final int hwmconf_phone_permission_des = 0x7f110947;
    public static final int hwmconf_phone_state_perm_desc = 0x7f110948;
    public static final int hwmconf_phone_state_perm_desc_test = 0x7f110949;
    public static final int hwmconf_phone_state_permission = 0x7f11094a;
    public static final int hwmconf_phone_state_permission_desc = 0x7f11094b;
    public static final int hwmconf_phone_state_permission_title = 0x7f11094c;
    public static final int hwmconf_phone_vertify;
    public static final int hwmconf_phone_vertify_descrip = 0x7f11094e;
    public static final int hwmconf_photo_permission = 0x7f11094f;
    public static final int hwmconf_pick_date = 0x7f110950;
    public static final int hwmconf_pick_time = 0x7f110951;
    public static final int hwmconf_picture_ratio;
    public static final int hwmconf_picture_ratio_adaptive_display;
    public static final int hwmconf_picture_ratio_desc = 0x7f110954;
    public static final int hwmconf_picture_ratio_original_size;
    public static final int hwmconf_please_enter_the_meeting_number = 0x7f110956;
    public static final int hwmconf_please_enter_your_email = 0x7f110957;
    public static final int hwmconf_please_enter_your_mobile_number = 0x7f110958;
    public static final int hwmconf_please_input_controller_pair_code = 0x7f110959;
    public static final int hwmconf_please_login = 0x7f11095a;
    public static final int hwmconf_please_release_control = 0x7f11095b;
    public static final int hwmconf_please_revoke_control = 0x7f11095c;
    public static final int hwmconf_please_share_in_conf = 0x7f11095d;
    public static final int hwmconf_please_type_contact = 0x7f11095e;
    public static final int hwmconf_please_type_content = 0x7f11095f;
    public static final int hwmconf_poor_network = 0x7f110960;
    public static final int hwmconf_poor_network_connecting = 0x7f110961;
    public static final int hwmconf_poor_network_create_conf_timeout;
    public static final int hwmconf_poor_network_join_conf_timeout = 0x7f110963;
    public static final int hwmconf_poor_network_share_time_out;
    public static final int hwmconf_poor_network_stop_share_rejoin_conf;
    public static final int hwmconf_pop_item_end_conf;
    public static final int hwmconf_pop_item_leave_conf;
    public static final int hwmconf_pop_title_leave_conf_chairman = 0x7f110968;
    public static final int hwmconf_pop_title_leave_conf_other;
    public static final int hwmconf_portuguese = 0x7f11096a;
    public static final int hwmconf_power_by_eshare = 0x7f11096b;
    public static final int hwmconf_pre_meeting_host = 0x7f11096c;
    public static final int hwmconf_preempt_other_sharing_tip;
    public static final int hwmconf_preempt_share_all_attendee;
    public static final int hwmconf_preempt_share_all_attendee_tip = 0x7f11096f;
    public static final int hwmconf_preempt_share_only_host;
    public static final int hwmconf_preempt_share_only_host_tip = 0x7f110971;
    public static final int hwmconf_preempt_share_permission;
    public static final int hwmconf_preempt_share_permission_tip = 0x7f110973;
    public static final int hwmconf_prepare_share_waiting;
    public static final int hwmconf_privacy;
    public static final int hwmconf_privacy_change_detail;
    public static final int hwmconf_privacy_dialog_message1;
    public static final int hwmconf_privacy_dialog_message1_first;
    public static final int hwmconf_privacy_dialog_message2;
    public static final int hwmconf_privacy_dialog_privacy_color;
    public static final int hwmconf_privacy_dialog_service_color;
    public static final int hwmconf_privacy_dialog_title = 0x7f11097c;
    public static final int hwmconf_privacy_internet_connection = 0x7f11097d;
    public static final int hwmconf_privacy_page_privacy_title;
    public static final int hwmconf_privacy_page_service_title;
    /**
     * Despite the name, this field is an int id, 0x7f110980, and not the text of an address. The
     * same holds for privacy_service_url at 0x7f110985.
     */
    public static final int hwmconf_privacy_privacy_url = 0x7f110980;
    public static final int hwmconf_privacy_re_confirm_dialog_message;
    public static final int hwmconf_privacy_re_confirm_dialog_title = 0x7f110982;
    public static final int hwmconf_privacy_remind = 0x7f110983;
    public static final int hwmconf_privacy_request_timed_out = 0x7f110984;
    public static final int hwmconf_privacy_service_url = 0x7f110985;
    /**
     * The p1 and p2 names take the adjacent values 0x7f110986 and 0x7f110987.
     */
    public static final int hwmconf_privacy_sign_again_p1 = 0x7f110986;
    public static final int hwmconf_privacy_sign_again_p2 = 0x7f110987;
    public static final int hwmconf_privacy_statement_summary = 0x7f110988;
    public static final int hwmconf_private_change_detail = 0x7f110989;
    public static final int hwmconf_private_change_detail_link = 0x7f11098a;
    public static final int hwmconf_private_chat;
    public static final int hwmconf_private_chat_fail_toast;
    public static final int hwmconf_private_chat_free;
    public static final int hwmconf_private_chat_host;
    public static final int hwmconf_private_chat_no_host = 0x7f11098f;
}
