package unnamed;

/**
 * Each value packs an Android resource ID as 0xPPTTEEEE. The top byte 0x7f is the package byte
 * Android gives an application's own resources. The next byte 0x11 is shared by every assigned
 * value here, so all of them sit under one resource type. The low 16 bits are the entry index.
 * Keep new entries inside the 0x7f11 prefix. These fields are static final ints set from constant
 * expressions, so javac copies each value into every class that reads it. A changed value has no
 * effect on callers that are already compiled until they are rebuilt as well. For the same reason
 * these constants can serve as switch case labels.
 */
public final class HwmconfStringIds {
    /**
     * Entry indices rise with the alphabetical order of the names throughout the class. They start
     * at 0x0000 here and run to 0x001a at abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;

    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    /**
     * The indices are not contiguous: the next constant jumps from 0x001a to 0x0045. Never derive
     * one ID by adding an offset to another; always use the named constant.
     */
    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    public static final int call_notification_answer_action = 0x7f110045;

    public static final int call_notification_answer_video_action = 0x7f110046;

    public static final int call_notification_decline_action = 0x7f110047;

    public static final int call_notification_hang_up_action = 0x7f110048;

    public static final int call_notification_incoming_text = 0x7f110049;

    public static final int call_notification_ongoing_text = 0x7f11004a;

    public static final int call_notification_screening_text = 0x7f11004b;

    /**
     * The upper-case and lower-case spellings of the same name are separate fields with separate
     * IDs, for example 0x7f11006b here against 0x7f11006f for hwmconf_0060_history_due_again. Java
     * names are case-sensitive, so using one in place of the other still compiles but resolves to
     * a different entry.
     */
    public static final int hwmconf_0060_HISTORY_DUE_AGAIN = 0x7f11006b;

    public static final int hwmconf_0060_HISTORY_ERROR = 0x7f11006c;

    public static final int hwmconf_0060_HISTORY_MEETING = 0x7f11006d;

    public static final int hwmconf_0060_MEETING_COPY = 0x7f11006e;

    /**
     * The lower-case group starts four entries after its upper-case counterpart: 0x6f - 0x6b = 4,
     * and each pair keeps that spacing through hwmconf_0060_meeting_copy.
     */
    public static final int hwmconf_0060_history_due_again = 0x7f11006f;

    public static final int hwmconf_0060_history_error = 0x7f110070;

    public static final int hwmconf_0060_history_meeting = 0x7f110071;

    public static final int hwmconf_0060_meeting_copy = 0x7f110072;

    public static final int hwmconf_Interpret = 0x7f110073;

    public static final int hwmconf_QR_code = 0x7f110074;

    public static final int hwmconf__detection_screaming_mute_suppression = 0x7f110075;

    public static final int hwmconf_abnormal_leave_conf = 0x7f110076;

    public static final int hwmconf_about_icp_title = 0x7f110077;

    public static final int hwmconf_about_us_third_sdk = 0x7f110078;

    public static final int hwmconf_accept;

    public static final int hwmconf_accept_invited_share_fail_tips;

    public static final int hwmconf_accept_invited_share_timeout_tips;

    public static final int hwmconf_account = 0x7f11007c;

    public static final int hwmconf_account_does_not_exist = 0x7f11007d;

    public static final int hwmconf_account_empty;

    public static final int hwmconf_account_has_space;

    public static final int hwmconf_account_in_password = 0x7f110080;

    public static final int hwmconf_account_security_unbind_wechat = 0x7f110081;

    public static final int hwmconf_account_security_unbind_wechat_dialog_tips = 0x7f110082;

    public static final int hwmconf_account_security_unbind_wechat_dialog_title = 0x7f110083;

    public static final int hwmconf_account_security_unbind_wechat_failed = 0x7f110084;

    public static final int hwmconf_account_security_unbind_wechat_success = 0x7f110085;

    public static final int hwmconf_activate = 0x7f110086;

    public static final int hwmconf_activate_accept_privacy = 0x7f110087;

    public static final int hwmconf_activate_creat_enterprise = 0x7f110088;

    public static final int hwmconf_activate_creat_enterprise_desc1 = 0x7f110089;

    public static final int hwmconf_activate_creat_enterprise_desc2 = 0x7f11008a;

    public static final int hwmconf_activate_device = 0x7f11008b;

    public static final int hwmconf_activate_device_failed = 0x7f11008c;

    public static final int hwmconf_activate_device_name_desc = 0x7f11008d;

    public static final int hwmconf_activate_device_name_example = 0x7f11008e;

    public static final int hwmconf_activate_device_site_mismatched;

    public static final int hwmconf_activate_fail_desc = 0x7f110090;

    public static final int hwmconf_activate_failed = 0x7f110091;

    public static final int hwmconf_activate_success = 0x7f110092;

    public static final int hwmconf_activate_success_data_view = 0x7f110093;

    public static final int hwmconf_activate_success_device_manage = 0x7f110094;

    public static final int hwmconf_activate_success_meeting_set = 0x7f110095;

    public static final int hwmconf_activate_success_more = 0x7f110096;

    public static final int hwmconf_activate_success_more_entrance = 0x7f110097;

    public static final int hwmconf_activate_success_page = 0x7f110098;

    public static final int hwmconf_activate_success_resource_allocate = 0x7f110099;

    /**
     * hwmconf_activate_time_out and hwmconf_activate_timeout differ only by one underscore but are
     * different entries, 0x7f11009a and 0x7f11009b. Pick by exact name.
     */
    public static final int hwmconf_activate_time_out = 0x7f11009a;

    public static final int hwmconf_activate_timeout = 0x7f11009b;

    public static final int hwmconf_activate_timeout_desc = 0x7f11009c;

    public static final int hwmconf_activate_tv = 0x7f11009d;

    public static final int hwmconf_activated_webinar;

    public static final int hwmconf_activity_safe_warning = 0x7f11009f;

    /**
     * Worked split of this value: 0x7f1100a0 is package 0x7f, type 0x11 and entry index 0x00a0,
     * which is 160 in decimal.
     */
    public static final int hwmconf_add = 0x7f1100a0;

    public static final int hwmconf_add_contact_delete_all = 0x7f1100a1;

    public static final int hwmconf_add_contact_delete_all_tips = 0x7f1100a2;

    public static final int hwmconf_add_contact_fail_tips;

    public static final int hwmconf_add_contact_more_item = 0x7f1100a4;

    public static final int hwmconf_add_contact_success_tips;

    public static final int hwmconf_add_exceed = 0x7f1100a6;

    public static final int hwmconf_add_member_success;

    public static final int hwmconf_add_member_without_address = 0x7f1100a8;

    public static final int hwmconf_address_book_permission = 0x7f1100a9;

    public static final int hwmconf_address_book_permission_desc = 0x7f1100aa;

    public static final int hwmconf_address_invite = 0x7f1100ab;

    public static final int hwmconf_adjust_agc_level = 0x7f1100ac;

    public static final int hwmconf_advanced_settings;

    public static final int hwmconf_after_closing_lite_mode = 0x7f1100ae;

    public static final int hwmconf_after_opening_lite_mode = 0x7f1100af;

    public static final int hwmconf_afternoon = 0x7f1100b0;

    public static final int hwmconf_agc_level = 0x7f1100b1;

    public static final int hwmconf_agree_request = 0x7f1100b2;

    public static final int hwmconf_agree_verify = 0x7f1100b3;

    public static final int hwmconf_agree_verify_label = 0x7f1100b4;

    public static final int hwmconf_agree_verify_label_new = 0x7f1100b5;

    public static final int hwmconf_agreement;

    public static final int hwmconf_ai_assistant_ai_risk_tip = 0x7f1100b7;

    public static final int hwmconf_ai_assistant_answer_feekback = 0x7f1100b8;

    public static final int hwmconf_ai_assistant_answer_silence = 0x7f1100b9;

    public static final int hwmconf_ai_assistant_auto_open_subtitle = 0x7f1100ba;

    public static final int hwmconf_ai_assistant_button = 0x7f1100bb;

    public static final int hwmconf_ai_assistant_close_word = 0x7f1100bc;

    public static final int hwmconf_ai_assistant_failed = 0x7f1100bd;

    public static final int hwmconf_ai_assistant_full = 0x7f1100be;

    public static final int hwmconf_ai_assistant_interact_setting = 0x7f1100bf;

    public static final int hwmconf_ai_assistant_interrupt_word = 0x7f1100c0;

    public static final int hwmconf_ai_assistant_invite_join_content = 0x7f1100c1;

    public static final int hwmconf_ai_assistant_invite_join_success_tip = 0x7f1100c2;

    public static final int hwmconf_ai_assistant_invite_join_title = 0x7f1100c3;

    public static final int hwmconf_ai_assistant_invite_joining_tip = 0x7f1100c4;

    public static final int hwmconf_ai_assistant_invite_request_content = 0x7f1100c5;

    public static final int hwmconf_ai_assistant_invite_request_notify_content = 0x7f1100c6;

    public static final int hwmconf_ai_assistant_invite_request_title = 0x7f1100c7;

    public static final int hwmconf_ai_assistant_joined_again = 0x7f1100c8;

    public static final int hwmconf_ai_assistant_joined_tip_content = 0x7f1100c9;

    public static final int hwmconf_ai_assistant_name = 0x7f1100ca;

    public static final int hwmconf_ai_assistant_remove = 0x7f1100cb;

    public static final int hwmconf_ai_assistant_remove_confirm_content = 0x7f1100cc;

    public static final int hwmconf_ai_assistant_resource_not_enough = 0x7f1100cd;

    public static final int hwmconf_ai_assistant_setting_desc = 0x7f1100ce;

    public static final int hwmconf_ai_assistant_setting_state_answering = 0x7f1100cf;

    public static final int hwmconf_ai_assistant_setting_state_listening = 0x7f1100d0;

    public static final int hwmconf_ai_assistant_setting_state_sleep = 0x7f1100d1;

    public static final int hwmconf_ai_assistant_setting_state_thinking = 0x7f1100d2;

    public static final int hwmconf_ai_assistant_starting = 0x7f1100d3;

    public static final int hwmconf_ai_assistant_state_not_support = 0x7f1100d4;

    public static final int hwmconf_ai_assistant_talk_continuously = 0x7f1100d5;

    public static final int hwmconf_ai_assistant_talk_continuously_desc = 0x7f1100d6;

    public static final int hwmconf_ai_assistant_talk_lang = 0x7f1100d7;

    public static final int hwmconf_ai_assistant_wakeup_word = 0x7f1100d8;

    public static final int hwmconf_ai_generated_tips = 0x7f1100d9;

    public static final int hwmconf_ai_intelligent_ultraclear = 0x7f1100da;

    public static final int hwmconf_ai_intelligent_ultraclear_tips = 0x7f1100db;

    public static final int hwmconf_ai_interpret_btn = 0x7f1100dc;

    public static final int hwmconf_ai_interpret_ing = 0x7f1100dd;

    public static final int hwmconf_ai_interpret_ing_tips = 0x7f1100de;

    public static final int hwmconf_ai_interpret_tilte = 0x7f1100df;

    public static final int hwmconf_ai_interpret_warn_tips = 0x7f1100e0;

    public static final int hwmconf_ai_synthesis_tips = 0x7f1100e1;

    public static final int hwmconf_album = 0x7f1100e2;

    public static final int hwmconf_all_can_share;

    public static final int hwmconf_all_images = 0x7f1100e4;

    public static final int hwmconf_all_mute_host_toast;

    public static final int hwmconf_all_mute_participant_can_not_unmute_toast = 0x7f1100e6;

    public static final int hwmconf_all_mute_participant_can_unmute_toast = 0x7f1100e7;

    public static final int hwmconf_all_mute_tip;

    public static final int hwmconf_all_mute_tip_title;

    public static final int hwmconf_all_photo = 0x7f1100ea;

    public static final int hwmconf_all_sd_card_picture = 0x7f1100eb;

    public static final int hwmconf_all_sd_card_video = 0x7f1100ec;

    public static final int hwmconf_all_unmute_host_toast;

    public static final int hwmconf_all_unmute_participant_toast = 0x7f1100ee;

    public static final int hwmconf_all_unmute_tip_title;

    public static final int hwmconf_allow = 0x7f1100f0;

    public static final int hwmconf_allow_all_annotate_toast = 0x7f1100f1;

    public static final int hwmconf_allow_all_attendees_to_open_camera = 0x7f1100f2;

    public static final int hwmconf_allow_annotate_timeout = 0x7f1100f3;

    public static final int hwmconf_allow_chat = 0x7f1100f4;

    public static final int hwmconf_allow_incoming_call;

    public static final int hwmconf_allow_initiator_annotate_toast = 0x7f1100f6;

    public static final int hwmconf_allow_open_video = 0x7f1100f7;

    public static final int hwmconf_allow_open_video_timeout = 0x7f1100f8;

    public static final int hwmconf_allow_others_annotate = 0x7f1100f9;

    public static final int hwmconf_allow_participant_rename;

    public static final int hwmconf_allow_record;

    public static final int hwmconf_allow_record_failed;

    public static final int hwmconf_allow_share_fail_tips;

    public static final int hwmconf_allow_share_success = 0x7f1100fe;

    public static final int hwmconf_allow_share_timeout_tips;

    public static final int hwmconf_allow_sharing = 0x7f110100;

    public static final int hwmconf_allow_to_unmute_attendees_reached_max = 0x7f110101;

    public static final int hwmconf_allow_ummute_self = 0x7f110102;

    public static final int hwmconf_allow_unmute;

    public static final int hwmconf_allow_unmute_fixed;

    public static final int hwmconf_allowed_all_participant_free_chat = 0x7f110105;

    public static final int hwmconf_allowed_all_participant_open_camera = 0x7f110106;

    public static final int hwmconf_allowed_all_participant_unmute = 0x7f110107;

    public static final int hwmconf_already_disconnect_audio = 0x7f110108;

    public static final int hwmconf_always_show_toolbar = 0x7f110109;

    public static final int hwmconf_america;

    public static final int hwmconf_anno_color;

    public static final int hwmconf_anno_empty;

    public static final int hwmconf_anno_erase;

    public static final int hwmconf_anno_error_others_are_marking;

    public static final int hwmconf_anno_pen;

    public static final int hwmconf_annotate_setting = 0x7f110110;

    public static final int hwmconf_annotation_fail_tips1;

    public static final int hwmconf_annotation_fail_tips2;

    public static final int hwmconf_annotation_participant_initiating = 0x7f110113;

    public static final int hwmconf_annotation_remote_control_fail = 0x7f110114;

    public static final int hwmconf_annotations_exit = 0x7f110115;

    public static final int hwmconf_annotator_name_hide = 0x7f110116;

    public static final int hwmconf_anonymous = 0x7f110117;

    public static final int hwmconf_anonymous_speak_risk_warning;

    public static final int hwmconf_anonymous_speak_risk_warning_title;

    public static final int hwmconf_anonymous_tip = 0x7f11011a;

    public static final int hwmconf_another_person_is_sharing_voice = 0x7f11011b;

    public static final int hwmconf_anytime = 0x7f11011c;

    public static final int hwmconf_ap_quit_pc_device = 0x7f11011d;

    public static final int hwmconf_apk_invalid_notification_description = 0x7f11011e;

    public static final int hwmconf_app_add_external_contact;

    public static final int hwmconf_app_allow_server_collect_log = 0x7f110120;

    public static final int hwmconf_app_call_alert_setting_content_emui5;

    public static final int hwmconf_app_call_alert_setting_content_emui8;

    public static final int hwmconf_app_call_alert_setting_title = 0x7f110123;

    public static final int hwmconf_app_cancel;

    public static final int hwmconf_app_check = 0x7f110125;

    public static final int hwmconf_app_choose_file_in_ideahub = 0x7f110126;

    public static final int hwmconf_app_create_conversation = 0x7f110127;

    public static final int hwmconf_app_create_meeting = 0x7f110128;

    public static final int hwmconf_app_create_team = 0x7f110129;

    public static final int hwmconf_app_disconnect_tips = 0x7f11012a;

    public static final int hwmconf_app_edition_china = 0x7f11012b;

    public static final int hwmconf_app_edition_international = 0x7f11012c;

    public static final int hwmconf_app_edition_select = 0x7f11012d;

    public static final int hwmconf_app_feedback_message_tips;

    public static final int hwmconf_app_file_size_exceed_limit = 0x7f11012f;

    public static final int hwmconf_app_file_uploading = 0x7f110130;

    public static final int hwmconf_app_free_account_head_title = 0x7f110131;

    public static final int hwmconf_app_i_know_with_time = 0x7f110132;

    public static final int hwmconf_app_join_conf_failed = 0x7f110133;

    public static final int hwmconf_app_kick_pc = 0x7f110134;

    public static final int hwmconf_app_kickout_tips = 0x7f110135;

    public static final int hwmconf_app_later_go = 0x7f110136;

    public static final int hwmconf_app_my_meeting_space = 0x7f110137;

    public static final int hwmconf_app_name = 0x7f110138;

    public static final int hwmconf_app_network_err = 0x7f110139;

    public static final int hwmconf_app_not_support_cross_corp_open_file = 0x7f11013a;

    public static final int hwmconf_app_not_support_cross_corp_save_file = 0x7f11013b;

    public static final int hwmconf_app_pc_device_logined = 0x7f11013c;

    public static final int hwmconf_app_pc_logined_message_notify = 0x7f11013d;

    public static final int hwmconf_app_pc_logined_message_notify_close = 0x7f11013e;

    public static final int hwmconf_app_pc_logout = 0x7f11013f;

    public static final int hwmconf_app_push_tip_oneplus_android_o;

    public static final int hwmconf_app_push_tip_oppo_android_o;

    public static final int hwmconf_app_push_tip_oppo_below_android_o;

    public static final int hwmconf_app_push_tip_vivo_android_o;

    public static final int hwmconf_app_push_tip_vivo_android_s;

    public static final int hwmconf_app_push_tip_vivo_below_android_o;

    public static final int hwmconf_app_qr_code_expired_or_not_exist;

    public static final int hwmconf_app_qr_code_scan_failure = 0x7f110147;

    public static final int hwmconf_app_reconnecting = 0x7f110148;

    public static final int hwmconf_app_save_meeting_file_repeatedly = 0x7f110149;

    public static final int hwmconf_app_scan = 0x7f11014a;

    public static final int hwmconf_app_scan_failure_ok = 0x7f11014b;

    public static final int hwmconf_app_scan_qr_code_failed_tips;

    public static final int hwmconf_app_scan_qr_code_success = 0x7f11014d;

    public static final int hwmconf_app_send_invite_success = 0x7f11014e;

    public static final int hwmconf_app_set;

    public static final int hwmconf_app_share_download_link = 0x7f110150;

    public static final int hwmconf_app_simultaneous_online_notify = 0x7f110151;

    public static final int hwmconf_app_skip = 0x7f110152;

    public static final int hwmconf_app_station_china = 0x7f110153;

    public static final int hwmconf_app_station_international = 0x7f110154;

    public static final int hwmconf_app_sure;

    public static final int hwmconf_app_tab_conf = 0x7f110156;

    public static final int hwmconf_app_tab_contact = 0x7f110157;

    public static final int hwmconf_app_tab_im = 0x7f110158;

    public static final int hwmconf_app_tab_me = 0x7f110159;

    public static final int hwmconf_app_tab_meetingspace = 0x7f11015a;

    public static final int hwmconf_app_transferring = 0x7f11015b;

    public static final int hwmconf_app_try_scan_again = 0x7f11015c;

    public static final int hwmconf_apply_all_meetings = 0x7f11015d;

    public static final int hwmconf_apply_backgroud_popup_permission_tip = 0x7f11015e;

    public static final int hwmconf_apply_co_host_confirm = 0x7f11015f;

    public static final int hwmconf_apply_float_win_permission_tip_above_android_12 = 0x7f110160;

    public static final int hwmconf_apply_folat_win_permission_tip = 0x7f110161;

    public static final int hwmconf_apply_verification;

    /**
     * The ios-suffixed name on the next line is a separate entry, 0x7f110164 against 0x7f110163
     * here. hwmconf_approve_reviewtime and hwmconf_approve_reviewtimeios follow the same pattern,
     * 0x7f110179 and 0x7f11017a.
     */
    public static final int hwmconf_approve_applytime = 0x7f110163;

    public static final int hwmconf_approve_applytimeios = 0x7f110164;

    public static final int hwmconf_approve_applyto = 0x7f110165;

    public static final int hwmconf_approve_approveall = 0x7f110166;

    public static final int hwmconf_approve_approveallconfirm = 0x7f110167;

    public static final int hwmconf_approve_done = 0x7f110168;

    public static final int hwmconf_approve_fail = 0x7f110169;

    public static final int hwmconf_approve_failandtry = 0x7f11016a;

    public static final int hwmconf_approve_invitee = 0x7f11016b;

    public static final int hwmconf_approve_limit = 0x7f11016c;

    public static final int hwmconf_approve_newapply;

    public static final int hwmconf_approve_newinvite = 0x7f11016e;

    public static final int hwmconf_approve_norejectlist = 0x7f11016f;

    public static final int hwmconf_approve_noreviewlist = 0x7f110170;

    public static final int hwmconf_approve_phonenum = 0x7f110171;

    public static final int hwmconf_approve_reason = 0x7f110172;

    public static final int hwmconf_approve_rejectall = 0x7f110173;

    public static final int hwmconf_approve_rejectallconfirm = 0x7f110174;

    public static final int hwmconf_approve_rejectlist = 0x7f110175;

    /**
     * This differs from hwmconf_approve_rejectlist only by the trailing 0 and carries the next ID,
     * 0x7f110176 against 0x7f110175.
     */
    public static final int hwmconf_approve_rejectlist0 = 0x7f110176;

    public static final int hwmconf_approve_reviewer = 0x7f110177;

    public static final int hwmconf_approve_reviewlist = 0x7f110178;

    public static final int hwmconf_approve_reviewtime = 0x7f110179;

    public static final int hwmconf_approve_reviewtimeios = 0x7f11017a;

    public static final int hwmconf_approve_title;

    public static final int hwmconf_april;

    public static final int hwmconf_april_full = 0x7f11017d;

    public static final int hwmconf_ar_assist = 0x7f11017e;

    public static final int hwmconf_ar_assist_camera_tips = 0x7f11017f;

    public static final int hwmconf_ar_breakout_conflict_tips = 0x7f110180;

    public static final int hwmconf_ar_status_not_support_operation = 0x7f110181;

    public static final int hwmconf_ar_while_sharing_tips = 0x7f110182;

    public static final int hwmconf_arabic = 0x7f110183;

    public static final int hwmconf_aspect_ratio = 0x7f110184;

    public static final int hwmconf_aspect_ratio_origin = 0x7f110185;

    public static final int hwmconf_aspect_ratio_stretch = 0x7f110186;

    public static final int hwmconf_attachment_size_exceed_limit = 0x7f110187;

    public static final int hwmconf_attendee_admission_number_error;

    public static final int hwmconf_attendee_move_group_error = 0x7f110189;

    public static final int hwmconf_attendee_number_is_empty;

    public static final int hwmconf_attendee_number_is_error;

    public static final int hwmconf_attendee_organization_tree = 0x7f11018c;

    public static final int hwmconf_attendee_organization_tree_failed = 0x7f11018d;

    public static final int hwmconf_attendee_profile;

    public static final int hwmconf_attendee_state_already_in_audience = 0x7f11018f;

    public static final int hwmconf_attendee_state_already_in_waiting = 0x7f110190;

    public static final int hwmconf_attendee_state_busy = 0x7f110191;

    public static final int hwmconf_attendee_state_callfail = 0x7f110192;

    public static final int hwmconf_attendee_state_callfail_tip;

    public static final int hwmconf_attendee_state_calling = 0x7f110194;

    public static final int hwmconf_attendee_state_cannot_call_external = 0x7f110195;

    public static final int hwmconf_attendee_state_firbit_calling_from_extern = 0x7f110196;
}
