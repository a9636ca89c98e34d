/*
 * Declares 3708 named int constants and nothing else: no methods, no instances, no state that
 * changes. Values run from 0x7f110000 to 0x7f110f68. Names appear in character-code order, and
 * values climb with that order in four unbroken runs plus two single values at the end. Callers
 * read the fields statically. Each field is a constant variable, so javac copies its literal value
 * into every class that uses it, and a changed value here only reaches those classes once they are
 * recompiled.
 */
package unnamed;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; it works purely as a namespace. Every field is public static final
 * int with a literal initializer. That makes each one a compile-time constant, usable as a switch
 * case label and inlined into callers rather than read at run time.
 */
public final class HwmconfStringIds {
    /**
     * This is the lowest value in the class: 0x7f110000, or 2131820544 in decimal. From here
     * through abc_toolbar_collapse_description, the 27 declarations take the 27 values 0x7f110000
     * to 0x7f11001a in order, each one above the last.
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
     * This value, 0x7f11001a, closes the first run. The next declaration does not continue at
     * 0x7f11001b.
     */
    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * The value jumps here from 0x7f11001a to 0x7f110045, a step of 0x2b (43) rather than one.
     * Code must not derive a neighbouring constant by adding or subtracting one across this point;
     * name the field instead.
     */
    public static final int call_notification_answer_action = 0x7f110045;

    public static final int call_notification_answer_video_action = 0x7f110046;

    public static final int call_notification_decline_action = 0x7f110047;

    public static final int call_notification_hang_up_action = 0x7f110048;

    public static final int call_notification_incoming_text = 0x7f110049;

    public static final int call_notification_ongoing_text = 0x7f11004a;

    /**
     * This value, 0x7f11004b, closes a run of seven consecutive values that began at
     * call_notification_answer_action (0x7f110045).
     */
    public static final int call_notification_screening_text = 0x7f11004b;

    /**
     * Another jump, from 0x7f11004b to 0x7f11006b, a step of 32. From here the values run unbroken
     * up to hwmconf_media_services at 0x7f11073b. These upper-case 0060 names sort ahead of their
     * lower-case twins because capitals have lower character codes: 'H' is 0x48, 'h' is 0x68.
     */
    public static final int hwmconf_0060_HISTORY_DUE_AGAIN = 0x7f11006b;

    public static final int hwmconf_0060_HISTORY_ERROR = 0x7f11006c;

    public static final int hwmconf_0060_HISTORY_MEETING = 0x7f11006d;

    public static final int hwmconf_0060_MEETING_COPY = 0x7f11006e;

    /**
     * This is a separate field from hwmconf_0060_HISTORY_DUE_AGAIN, because Java names are
     * case-sensitive. The two values differ: 0x7f11006f here against 0x7f11006b. Typing the wrong
     * case compiles cleanly and silently yields the other value.
     */
    public static final int hwmconf_0060_history_due_again = 0x7f11006f;

    public static final int hwmconf_0060_history_error = 0x7f110070;

    public static final int hwmconf_0060_history_meeting = 0x7f110071;

    /**
     * Each lower-case 0060 name sits exactly four above its upper-case twin. For example,
     * MEETING_COPY is 0x7f11006e and meeting_copy is 0x7f110072, because the four capitalised
     * names all sort first.
     */
    public static final int hwmconf_0060_meeting_copy = 0x7f110072;

    /**
     * This name differs from hwmconf_interpret only in its capital I. That field holds 0x7f1105df,
     * this one 0x7f110073. The capital ('I' is 0x49) sorts this name before every lower-case
     * hwmconf_ name, which is why it sits so low in the range.
     */
    public static final int hwmconf_Interpret = 0x7f110073;

    /**
     * This is not the same field as hwmconf_qr_code, which holds 0x7f1109e3. The capital 'Q'
     * (0x51) sorts this one near the start of the hwmconf_ names, giving it 0x7f110074.
     */
    public static final int hwmconf_QR_code = 0x7f110074;

    /**
     * The doubled underscore is part of the name as it stands. '_' (0x5f) falls between 'Q' (0x51)
     * and 'a' (0x61), so this field sorts after the capitalised names and before
     * hwmconf_abnormal_leave_conf. It is a different field from hwmconf_detection_screaming_mute,
     * which holds 0x7f11041e.
     */
    public static final int hwmconf__detection_screaming_mute_suppression = 0x7f110075;

    public static final int hwmconf_abnormal_leave_conf = 0x7f110076;

    public static final int hwmconf_about_icp_title = 0x7f110077;

    public static final int hwmconf_about_us_third_sdk = 0x7f110078;

    public static final int hwmconf_accept = 0x7f110079;

    public static final int hwmconf_accept_invited_share_fail_tips = 0x7f11007a;

    public static final int hwmconf_accept_invited_share_timeout_tips = 0x7f11007b;

    public static final int hwmconf_account = 0x7f11007c;

    public static final int hwmconf_account_does_not_exist = 0x7f11007d;

    public static final int hwmconf_account_empty = 0x7f11007e;

    public static final int hwmconf_account_has_space = 0x7f11007f;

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

    public static final int hwmconf_activate_device_site_mismatched = 0x7f11008f;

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
     * This field and hwmconf_activate_timeout, just below, differ only by one underscore, yet they
     * hold different values: 0x7f11009a here and 0x7f11009b there. Swapping them compiles without
     * complaint.
     */
    public static final int hwmconf_activate_time_out = 0x7f11009a;

    /**
     * The missing underscore sorts this name after hwmconf_activate_time_out, because 'o' (0x6f)
     * follows '_' (0x5f). That gives this field 0x7f11009b, one above.
     */
    public static final int hwmconf_activate_timeout = 0x7f11009b;

    public static final int hwmconf_activate_timeout_desc = 0x7f11009c;

    public static final int hwmconf_activate_tv = 0x7f11009d;

    public static final int hwmconf_activated_webinar = 0x7f11009e;

    public static final int hwmconf_activity_safe_warning = 0x7f11009f;

    public static final int hwmconf_add = 0x7f1100a0;

    public static final int hwmconf_add_contact_delete_all = 0x7f1100a1;

    public static final int hwmconf_add_contact_delete_all_tips = 0x7f1100a2;

    public static final int hwmconf_add_contact_fail_tips = 0x7f1100a3;

    public static final int hwmconf_add_contact_more_item = 0x7f1100a4;

    public static final int hwmconf_add_contact_success_tips = 0x7f1100a5;

    public static final int hwmconf_add_exceed = 0x7f1100a6;

    public static final int hwmconf_add_member_success = 0x7f1100a7;

    public static final int hwmconf_add_member_without_address = 0x7f1100a8;

    public static final int hwmconf_address_book_permission = 0x7f1100a9;

    public static final int hwmconf_address_book_permission_desc = 0x7f1100aa;

    public static final int hwmconf_address_invite = 0x7f1100ab;

    public static final int hwmconf_adjust_agc_level = 0x7f1100ac;

    public static final int hwmconf_advanced_settings = 0x7f1100ad;

    public static final int hwmconf_after_closing_lite_mode = 0x7f1100ae;

    public static final int hwmconf_after_opening_lite_mode = 0x7f1100af;

    public static final int hwmconf_afternoon = 0x7f1100b0;

    public static final int hwmconf_agc_level = 0x7f1100b1;

    public static final int hwmconf_agree_request = 0x7f1100b2;

    public static final int hwmconf_agree_verify = 0x7f1100b3;

    public static final int hwmconf_agree_verify_label = 0x7f1100b4;

    public static final int hwmconf_agree_verify_label_new = 0x7f1100b5;

    public static final int hwmconf_agreement = 0x7f1100b6;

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

    public static final int hwmconf_all_can_share = 0x7f1100e3;

    public static final int hwmconf_all_images = 0x7f1100e4;

    public static final int hwmconf_all_mute_host_toast = 0x7f1100e5;

    public static final int hwmconf_all_mute_participant_can_not_unmute_toast = 0x7f1100e6;

    public static final int hwmconf_all_mute_participant_can_unmute_toast = 0x7f1100e7;

    public static final int hwmconf_all_mute_tip = 0x7f1100e8;

    public static final int hwmconf_all_mute_tip_title = 0x7f1100e9;

    public static final int hwmconf_all_photo = 0x7f1100ea;

    public static final int hwmconf_all_sd_card_picture = 0x7f1100eb;

    public static final int hwmconf_all_sd_card_video = 0x7f1100ec;

    public static final int hwmconf_all_unmute_host_toast = 0x7f1100ed;

    public static final int hwmconf_all_unmute_participant_toast = 0x7f1100ee;

    public static final int hwmconf_all_unmute_tip_title = 0x7f1100ef;

    public static final int hwmconf_allow = 0x7f1100f0;

    public static final int hwmconf_allow_all_annotate_toast = 0x7f1100f1;

    public static final int hwmconf_allow_all_attendees_to_open_camera = 0x7f1100f2;

    public static final int hwmconf_allow_annotate_timeout = 0x7f1100f3;

    public static final int hwmconf_allow_chat = 0x7f1100f4;

    public static final int hwmconf_allow_incoming_call = 0x7f1100f5;

    public static final int hwmconf_allow_initiator_annotate_toast = 0x7f1100f6;

    public static final int hwmconf_allow_open_video = 0x7f1100f7;

    public static final int hwmconf_allow_open_video_timeout = 0x7f1100f8;

    public static final int hwmconf_allow_others_annotate = 0x7f1100f9;

    public static final int hwmconf_allow_participant_rename = 0x7f1100fa;

    public static final int hwmconf_allow_record = 0x7f1100fb;

    public static final int hwmconf_allow_record_failed = 0x7f1100fc;

    public static final int hwmconf_allow_share_fail_tips = 0x7f1100fd;

    public static final int hwmconf_allow_share_success = 0x7f1100fe;

    public static final int hwmconf_allow_share_timeout_tips = 0x7f1100ff;

    public static final int hwmconf_allow_sharing = 0x7f110100;

    public static final int hwmconf_allow_to_unmute_attendees_reached_max = 0x7f110101;

    public static final int hwmconf_allow_ummute_self = 0x7f110102;

    public static final int hwmconf_allow_unmute = 0x7f110103;

    public static final int hwmconf_allow_unmute_fixed = 0x7f110104;

    public static final int hwmconf_allowed_all_participant_free_chat = 0x7f110105;

    public static final int hwmconf_allowed_all_participant_open_camera = 0x7f110106;

    public static final int hwmconf_allowed_all_participant_unmute = 0x7f110107;

    public static final int hwmconf_already_disconnect_audio = 0x7f110108;

    public static final int hwmconf_always_show_toolbar = 0x7f110109;

    public static final int hwmconf_america = 0x7f11010a;

    public static final int hwmconf_anno_color = 0x7f11010b;

    public static final int hwmconf_anno_empty = 0x7f11010c;

    public static final int hwmconf_anno_erase = 0x7f11010d;

    public static final int hwmconf_anno_error_others_are_marking = 0x7f11010e;

    public static final int hwmconf_anno_pen = 0x7f11010f;

    public static final int hwmconf_annotate_setting = 0x7f110110;

    public static final int hwmconf_annotation_fail_tips1 = 0x7f110111;

    public static final int hwmconf_annotation_fail_tips2 = 0x7f110112;

    public static final int hwmconf_annotation_participant_initiating = 0x7f110113;

    public static final int hwmconf_annotation_remote_control_fail = 0x7f110114;

    public static final int hwmconf_annotations_exit = 0x7f110115;

    public static final int hwmconf_annotator_name_hide = 0x7f110116;

    public static final int hwmconf_anonymous = 0x7f110117;

    public static final int hwmconf_anonymous_speak_risk_warning = 0x7f110118;

    public static final int hwmconf_anonymous_speak_risk_warning_title = 0x7f110119;

    public static final int hwmconf_anonymous_tip = 0x7f11011a;

    public static final int hwmconf_another_person_is_sharing_voice = 0x7f11011b;

    public static final int hwmconf_anytime = 0x7f11011c;

    public static final int hwmconf_ap_quit_pc_device = 0x7f11011d;

    public static final int hwmconf_apk_invalid_notification_description = 0x7f11011e;

    public static final int hwmconf_app_add_external_contact = 0x7f11011f;

    public static final int hwmconf_app_allow_server_collect_log = 0x7f110120;

    public static final int hwmconf_app_call_alert_setting_content_emui5 = 0x7f110121;

    public static final int hwmconf_app_call_alert_setting_content_emui8 = 0x7f110122;

    public static final int hwmconf_app_call_alert_setting_title = 0x7f110123;

    public static final int hwmconf_app_cancel = 0x7f110124;

    public static final int hwmconf_app_check = 0x7f110125;

    public static final int hwmconf_app_choose_file_in_ideahub = 0x7f110126;

    public static final int hwmconf_app_create_conversation = 0x7f110127;

    public static final int hwmconf_app_create_meeting = 0x7f110128;

    public static final int hwmconf_app_create_team = 0x7f110129;

    public static final int hwmconf_app_disconnect_tips = 0x7f11012a;

    public static final int hwmconf_app_edition_china = 0x7f11012b;

    public static final int hwmconf_app_edition_international = 0x7f11012c;

    public static final int hwmconf_app_edition_select = 0x7f11012d;

    public static final int hwmconf_app_feedback_message_tips = 0x7f11012e;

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

    public static final int hwmconf_app_push_tip_oneplus_android_o = 0x7f110140;

    public static final int hwmconf_app_push_tip_oppo_android_o = 0x7f110141;

    public static final int hwmconf_app_push_tip_oppo_below_android_o = 0x7f110142;

    public static final int hwmconf_app_push_tip_vivo_android_o = 0x7f110143;

    public static final int hwmconf_app_push_tip_vivo_android_s = 0x7f110144;

    public static final int hwmconf_app_push_tip_vivo_below_android_o = 0x7f110145;

    public static final int hwmconf_app_qr_code_expired_or_not_exist = 0x7f110146;

    public static final int hwmconf_app_qr_code_scan_failure = 0x7f110147;

    public static final int hwmconf_app_reconnecting = 0x7f110148;

    public static final int hwmconf_app_save_meeting_file_repeatedly = 0x7f110149;

    public static final int hwmconf_app_scan = 0x7f11014a;

    public static final int hwmconf_app_scan_failure_ok = 0x7f11014b;

    public static final int hwmconf_app_scan_qr_code_failed_tips = 0x7f11014c;

    public static final int hwmconf_app_scan_qr_code_success = 0x7f11014d;

    public static final int hwmconf_app_send_invite_success = 0x7f11014e;

    public static final int hwmconf_app_set = 0x7f11014f;

    public static final int hwmconf_app_share_download_link = 0x7f110150;

    public static final int hwmconf_app_simultaneous_online_notify = 0x7f110151;

    public static final int hwmconf_app_skip = 0x7f110152;

    public static final int hwmconf_app_station_china = 0x7f110153;

    public static final int hwmconf_app_station_international = 0x7f110154;

    public static final int hwmconf_app_sure = 0x7f110155;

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

    public static final int hwmconf_apply_verification = 0x7f110162;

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

    public static final int hwmconf_approve_newapply = 0x7f11016d;

    public static final int hwmconf_approve_newinvite = 0x7f11016e;

    public static final int hwmconf_approve_norejectlist = 0x7f11016f;

    public static final int hwmconf_approve_noreviewlist = 0x7f110170;

    public static final int hwmconf_approve_phonenum = 0x7f110171;

    public static final int hwmconf_approve_reason = 0x7f110172;

    public static final int hwmconf_approve_rejectall = 0x7f110173;

    public static final int hwmconf_approve_rejectallconfirm = 0x7f110174;

    public static final int hwmconf_approve_rejectlist = 0x7f110175;

    public static final int hwmconf_approve_rejectlist0 = 0x7f110176;

    public static final int hwmconf_approve_reviewer = 0x7f110177;

    public static final int hwmconf_approve_reviewlist = 0x7f110178;

    public static final int hwmconf_approve_reviewtime = 0x7f110179;

    public static final int hwmconf_approve_reviewtimeios = 0x7f11017a;

    public static final int hwmconf_approve_title = 0x7f11017b;

    /**
     * Month fields sit at their alphabetical positions, not in calendar order. For example, april
     * is 0x7f11017c and august is 0x7f1101d0. A month's value therefore cannot be computed from
     * its number or from another month's value.
     */
    public static final int hwmconf_april = 0x7f11017c;

    /**
     * Each _full variant sorts directly after its short form, since the shorter name is a prefix.
     * Here april_full is 0x7f11017d, one above hwmconf_april.
     */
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

    public static final int hwmconf_attendee_admission_number_error = 0x7f110188;

    public static final int hwmconf_attendee_move_group_error = 0x7f110189;

    public static final int hwmconf_attendee_number_is_empty = 0x7f11018a;

    public static final int hwmconf_attendee_number_is_error = 0x7f11018b;

    public static final int hwmconf_attendee_organization_tree = 0x7f11018c;

    public static final int hwmconf_attendee_organization_tree_failed = 0x7f11018d;

    public static final int hwmconf_attendee_profile = 0x7f11018e;

    public static final int hwmconf_attendee_state_already_in_audience = 0x7f11018f;

    public static final int hwmconf_attendee_state_already_in_waiting = 0x7f110190;

    public static final int hwmconf_attendee_state_busy = 0x7f110191;

    public static final int hwmconf_attendee_state_callfail = 0x7f110192;

    public static final int hwmconf_attendee_state_callfail_tip = 0x7f110193;

    public static final int hwmconf_attendee_state_calling = 0x7f110194;

    public static final int hwmconf_attendee_state_cannot_call_external = 0x7f110195;

    public static final int hwmconf_attendee_state_firbit_calling_from_extern = 0x7f110196;

    public static final int hwmconf_attendee_state_firbit_join_external_conf = 0x7f110197;

    public static final int hwmconf_attendee_state_hungup = 0x7f110198;

    public static final int hwmconf_attendee_state_joining = 0x7f110199;

    public static final int hwmconf_attendee_state_left = 0x7f11019a;

    public static final int hwmconf_attendee_state_no_answer = 0x7f11019b;

    public static final int hwmconf_attendee_state_not_joined = 0x7f11019c;

    public static final int hwmconf_attendee_state_not_register = 0x7f11019d;

    public static final int hwmconf_attendee_state_pstn_unavailable = 0x7f11019e;

    public static final int hwmconf_attendee_state_reject = 0x7f11019f;

    public static final int hwmconf_attendee_state_unable_call_direct = 0x7f1101a0;

    public static final int hwmconf_attendee_state_user_not_exists = 0x7f1101a1;

    public static final int hwmconf_attendees_reached_max = 0x7f1101a2;

    public static final int hwmconf_attribute = 0x7f1101a3;

    public static final int hwmconf_audience_await_entry_participant_tips = 0x7f1101a4;

    public static final int hwmconf_audience_await_entry_watch_enable_tips = 0x7f1101a5;

    public static final int hwmconf_audience_capacity_reached = 0x7f1101a6;

    public static final int hwmconf_audience_watch_option = 0x7f1101a7;

    public static final int hwmconf_audio = 0x7f1101a8;

    public static final int hwmconf_audio_adaptive = 0x7f1101a9;

    public static final int hwmconf_audio_device_frequent_change = 0x7f1101aa;

    public static final int hwmconf_audio_encryption_calling = 0x7f1101ab;

    public static final int hwmconf_audio_encryption_connected = 0x7f1101ac;

    /**
     * The six audio_error fields take consecutive values, so the suffix and the value advance
     * together. For example, hwmconf_audio_error_4 is 0x7f1101ad plus 3, which is 0x7f1101b0.
     */
    public static final int hwmconf_audio_error_1 = 0x7f1101ad;

    public static final int hwmconf_audio_error_2 = 0x7f1101ae;

    public static final int hwmconf_audio_error_3 = 0x7f1101af;

    public static final int hwmconf_audio_error_4 = 0x7f1101b0;

    public static final int hwmconf_audio_error_5 = 0x7f1101b1;

    public static final int hwmconf_audio_error_6 = 0x7f1101b2;

    public static final int hwmconf_audio_large_meeting_room = 0x7f1101b3;

    public static final int hwmconf_audio_mode_desc = 0x7f1101b4;

    public static final int hwmconf_audio_mode_desc1 = 0x7f1101b5;

    public static final int hwmconf_audio_mode_desc2 = 0x7f1101b6;

    public static final int hwmconf_audio_mode_desc3 = 0x7f1101b7;

    public static final int hwmconf_audio_noise_reduction = 0x7f1101b8;

    public static final int hwmconf_audio_normal_meeting_room = 0x7f1101b9;

    public static final int hwmconf_audio_pc = 0x7f1101ba;

    public static final int hwmconf_audio_record_disabled = 0x7f1101bb;

    public static final int hwmconf_audio_record_enable = 0x7f1101bc;

    public static final int hwmconf_audio_record_permission = 0x7f1101bd;

    public static final int hwmconf_audio_record_permission_all = 0x7f1101be;

    public static final int hwmconf_audio_record_permission_host = 0x7f1101bf;

    public static final int hwmconf_audio_record_permission_part = 0x7f1101c0;

    public static final int hwmconf_audio_reduction_and_enhancement_settings = 0x7f1101c1;

    public static final int hwmconf_audio_settings_ai_noise_reduction = 0x7f1101c2;

    public static final int hwmconf_audio_settings_audio_mode = 0x7f1101c3;

    public static final int hwmconf_audio_settings_noise_reduction_level = 0x7f1101c4;

    public static final int hwmconf_audio_settings_noise_reduction_level_high = 0x7f1101c5;

    public static final int hwmconf_audio_settings_noise_reduction_level_high_desc = 0x7f1101c6;

    public static final int hwmconf_audio_settings_noise_reduction_level_low = 0x7f1101c7;

    public static final int hwmconf_audio_settings_noise_reduction_level_low_desc = 0x7f1101c8;

    public static final int hwmconf_audio_system_error = 0x7f1101c9;

    public static final int hwmconf_audio_type_quiet_space = 0x7f1101ca;

    public static final int hwmconf_audio_watermark = 0x7f1101cb;

    public static final int hwmconf_audio_watermark_desc = 0x7f1101cc;

    public static final int hwmconf_audio_watermark_enabled = 0x7f1101cd;

    public static final int hwmconf_audio_watermark_not_enabled = 0x7f1101ce;

    public static final int hwmconf_audit_backscan_fail = 0x7f1101cf;

    public static final int hwmconf_august = 0x7f1101d0;

    public static final int hwmconf_august_full = 0x7f1101d1;

    public static final int hwmconf_auto = 0x7f1101d2;

    public static final int hwmconf_auto_accept_all_req = 0x7f1101d3;

    public static final int hwmconf_auto_admit = 0x7f1101d4;

    public static final int hwmconf_auto_flip_constraint = 0x7f1101d5;

    public static final int hwmconf_auto_flip_duration_desc = 0x7f1101d6;

    public static final int hwmconf_auto_flip_duration_tail = 0x7f1101d7;

    public static final int hwmconf_auto_flip_title = 0x7f1101d8;

    public static final int hwmconf_auto_no_translation = 0x7f1101d9;

    public static final int hwmconf_auto_open_lite_mode = 0x7f1101da;

    public static final int hwmconf_auto_open_lite_mode_tip = 0x7f1101db;

    public static final int hwmconf_auto_prolong = 0x7f1101dc;

    public static final int hwmconf_auto_prolong_by = 0x7f1101dd;

    public static final int hwmconf_auto_publish_summary = 0x7f1101de;

    public static final int hwmconf_auto_record_meeting = 0x7f1101df;

    public static final int hwmconf_auto_save_chat_record = 0x7f1101e0;

    public static final int hwmconf_auto_save_chat_record_tip1 = 0x7f1101e1;

    public static final int hwmconf_auto_save_chat_record_tip2 = 0x7f1101e2;

    public static final int hwmconf_auto_save_chat_record_tips = 0x7f1101e3;

    public static final int hwmconf_automatically_download_the_upgrade_program = 0x7f1101e4;

    public static final int hwmconf_automatice_generated = 0x7f1101e5;

    public static final int hwmconf_aux_demonstration_quality = 0x7f1101e6;

    public static final int hwmconf_banish_closing_camera = 0x7f1101e7;

    public static final int hwmconf_banish_opening_camera = 0x7f1101e8;

    public static final int hwmconf_base_setting = 0x7f1101e9;

    public static final int hwmconf_been_lock_success = 0x7f1101ea;

    public static final int hwmconf_been_move_to_waiting_room = 0x7f1101eb;

    public static final int hwmconf_been_unlock_success = 0x7f1101ec;

    public static final int hwmconf_bind_number = 0x7f1101ed;

    public static final int hwmconf_bind_number_conflict = 0x7f1101ee;

    public static final int hwmconf_bind_number_des = 0x7f1101ef;

    public static final int hwmconf_bluetooth = 0x7f1101f0;

    public static final int hwmconf_bluetooth_permission = 0x7f1101f1;

    public static final int hwmconf_board_already_in_conf = 0x7f1101f2;

    public static final int hwmconf_board_back = 0x7f1101f3;

    public static final int hwmconf_board_create_conf = 0x7f1101f4;

    public static final int hwmconf_board_create_conf_massage = 0x7f1101f5;

    public static final int hwmconf_board_duplicate_pair = 0x7f1101f6;

    public static final int hwmconf_board_in_meet = 0x7f1101f7;

    public static final int hwmconf_board_no_meet = 0x7f1101f8;

    public static final int hwmconf_board_not_same_corp = 0x7f1101f9;

    public static final int hwmconf_book_conf_fail = 0x7f1101fa;

    public static final int hwmconf_book_conf_success = 0x7f1101fb;

    public static final int hwmconf_book_conf_timeout = 0x7f1101fc;

    public static final int hwmconf_book_desc = 0x7f1101fd;

    public static final int hwmconf_book_meeting_duration_error = 0x7f1101fe;

    public static final int hwmconf_book_meeting_fixed = 0x7f1101ff;

    public static final int hwmconf_book_meeting_title_fixed = 0x7f110200;

    public static final int hwmconf_book_start_time = 0x7f110201;

    public static final int hwmconf_book_start_time_err_tip = 0x7f110202;

    public static final int hwmconf_book_title = 0x7f110203;

    public static final int hwmconf_brand = 0x7f110204;

    public static final int hwmconf_breakout_conf_remaining_duration_tip = 0x7f110205;

    /**
     * The hwmconf_breakoutrooms_ group starts here at 0x7f110206. Through
     * hwmconf_breakoutrooms_you_joined at 0x7f110279, it has 116 declarations covering 116 values.
     * That count includes the field declared under the existing comment further down.
     */
    public static final int hwmconf_breakoutrooms = 0x7f110206;

    public static final int hwmconf_breakoutrooms_accept = 0x7f110207;

    public static final int hwmconf_breakoutrooms_accept_invitation = 0x7f110208;

    public static final int hwmconf_breakoutrooms_accept_request = 0x7f110209;

    public static final int hwmconf_breakoutrooms_accept_request_failed = 0x7f11020a;

    public static final int hwmconf_breakoutrooms_add_failed = 0x7f11020b;

    public static final int hwmconf_breakoutrooms_add_rooms = 0x7f11020c;

    public static final int hwmconf_breakoutrooms_apply_to_be_host_failed = 0x7f11020d;

    public static final int hwmconf_breakoutrooms_ask_for_help = 0x7f11020e;

    public static final int hwmconf_breakoutrooms_ask_for_help_to_host = 0x7f11020f;

    public static final int hwmconf_breakoutrooms_ask_host_to_join = 0x7f110210;

    public static final int hwmconf_breakoutrooms_assign = 0x7f110211;

    public static final int hwmconf_breakoutrooms_assigned = 0x7f110212;

    public static final int hwmconf_breakoutrooms_auto_grouping = 0x7f110213;

    public static final int hwmconf_breakoutrooms_automatic_end_time = 0x7f110214;

    public static final int hwmconf_breakoutrooms_average_per_group = 0x7f110215;

    public static final int hwmconf_breakoutrooms_breakoutroom_end = 0x7f110216;

    public static final int hwmconf_breakoutrooms_can_cancel_request = 0x7f110217;

    /**
     * This field holds 0x7f110218. The field declared next,
     * hwmconf_breakoutrooms_cancel_request_failed, carries 0x7f110219, so the run continues
     * unbroken across the comment placed before it.
     */
    public static final int hwmconf_breakoutrooms_cancel_invitation = 0x7f110218;

    // Remaining identifiers of this class, declared alongside the rest of its fields.
    public static final int hwmconf_breakoutrooms_cancel_request_failed = 0x7f110219;

    /**
     * The run resumes at 0x7f11021a, one above hwmconf_breakoutrooms_cancel_request_failed, and
     * keeps rising by one.
     */
    public static final int hwmconf_breakoutrooms_choice = 0x7f11021a;

    public static final int hwmconf_breakoutrooms_close = 0x7f11021b;

    public static final int hwmconf_breakoutrooms_close_now = 0x7f11021c;

    public static final int hwmconf_breakoutrooms_closed_returning_to_mainroom = 0x7f11021d;

    public static final int hwmconf_breakoutrooms_come_to_end = 0x7f11021e;

    public static final int hwmconf_breakoutrooms_confirm_delete = 0x7f11021f;

    public static final int hwmconf_breakoutrooms_confirm_end = 0x7f110220;

    public static final int hwmconf_breakoutrooms_confirm_end_1 = 0x7f110221;

    public static final int hwmconf_breakoutrooms_confirm_end_2 = 0x7f110222;

    public static final int hwmconf_breakoutrooms_count_down = 0x7f110223;

    public static final int hwmconf_breakoutrooms_countdown_time = 0x7f110224;

    public static final int hwmconf_breakoutrooms_countdown_tips = 0x7f110225;

    public static final int hwmconf_breakoutrooms_create = 0x7f110226;

    public static final int hwmconf_breakoutrooms_create_failed = 0x7f110227;

    public static final int hwmconf_breakoutrooms_create_rooms = 0x7f110228;

    public static final int hwmconf_breakoutrooms_delete = 0x7f110229;

    public static final int hwmconf_breakoutrooms_delete_failed = 0x7f11022a;

    public static final int hwmconf_breakoutrooms_delete_failed_tips = 0x7f11022b;

    public static final int hwmconf_breakoutrooms_end = 0x7f11022c;

    public static final int hwmconf_breakoutrooms_end_countdown = 0x7f11022d;

    public static final int hwmconf_breakoutrooms_end_failed = 0x7f11022e;

    public static final int hwmconf_breakoutrooms_end_soon = 0x7f11022f;

    public static final int hwmconf_breakoutrooms_ended = 0x7f110230;

    public static final int hwmconf_breakoutrooms_ending_wait = 0x7f110231;

    public static final int hwmconf_breakoutrooms_entering = 0x7f110232;

    public static final int hwmconf_breakoutrooms_finish = 0x7f110233;

    public static final int hwmconf_breakoutrooms_free_choice = 0x7f110234;

    public static final int hwmconf_breakoutrooms_host_entered = 0x7f110235;

    public static final int hwmconf_breakoutrooms_host_move = 0x7f110236;

    public static final int hwmconf_breakoutrooms_host_send_message_rooms = 0x7f110237;

    public static final int hwmconf_breakoutrooms_inprogress = 0x7f110238;

    public static final int hwmconf_breakoutrooms_invitation_cancelled_successfully = 0x7f110239;

    public static final int hwmconf_breakoutrooms_invite_host = 0x7f11023a;

    public static final int hwmconf_breakoutrooms_invite_join = 0x7f11023b;

    public static final int hwmconf_breakoutrooms_invite_to_join = 0x7f11023c;

    public static final int hwmconf_breakoutrooms_join = 0x7f11023d;

    public static final int hwmconf_breakoutrooms_join_failed = 0x7f11023e;

    public static final int hwmconf_breakoutrooms_join_room = 0x7f11023f;

    public static final int hwmconf_breakoutrooms_join_successfully = 0x7f110240;

    public static final int hwmconf_breakoutrooms_joined = 0x7f110241;

    public static final int hwmconf_breakoutrooms_later = 0x7f110242;

    public static final int hwmconf_breakoutrooms_leave = 0x7f110243;

    public static final int hwmconf_breakoutrooms_manual_grouping = 0x7f110244;

    public static final int hwmconf_breakoutrooms_max = 0x7f110245;

    public static final int hwmconf_breakoutrooms_me = 0x7f110246;

    public static final int hwmconf_breakoutrooms_move = 0x7f110247;

    public static final int hwmconf_breakoutrooms_move_automatically = 0x7f110248;

    public static final int hwmconf_breakoutrooms_move_failed = 0x7f110249;

    public static final int hwmconf_breakoutrooms_move_to_mainroom = 0x7f11024a;

    public static final int hwmconf_breakoutrooms_no_one = 0x7f11024b;

    public static final int hwmconf_breakoutrooms_not_grouped = 0x7f11024c;

    public static final int hwmconf_breakoutrooms_not_joined = 0x7f11024d;

    public static final int hwmconf_breakoutrooms_not_started = 0x7f11024e;

    public static final int hwmconf_breakoutrooms_notify = 0x7f11024f;

    public static final int hwmconf_breakoutrooms_number_of_people = 0x7f110250;

    public static final int hwmconf_breakoutrooms_offline = 0x7f110251;

    public static final int hwmconf_breakoutrooms_open = 0x7f110252;

    public static final int hwmconf_breakoutrooms_people = 0x7f110253;

    public static final int hwmconf_breakoutrooms_permit_choose_room = 0x7f110254;

    public static final int hwmconf_breakoutrooms_permit_return_main_room = 0x7f110255;

    public static final int hwmconf_breakoutrooms_process_request = 0x7f110256;

    public static final int hwmconf_breakoutrooms_recreate = 0x7f110257;

    public static final int hwmconf_breakoutrooms_reject_request = 0x7f110258;

    public static final int hwmconf_breakoutrooms_reject_request_failed = 0x7f110259;

    public static final int hwmconf_breakoutrooms_remaining = 0x7f11025a;

    public static final int hwmconf_breakoutrooms_rename = 0x7f11025b;

    public static final int hwmconf_breakoutrooms_request_failed = 0x7f11025c;

    public static final int hwmconf_breakoutrooms_retrieve_host_failed = 0x7f11025d;

    public static final int hwmconf_breakoutrooms_return_automatically = 0x7f11025e;

    public static final int hwmconf_breakoutrooms_return_failed = 0x7f11025f;

    public static final int hwmconf_breakoutrooms_return_main_auto = 0x7f110260;

    public static final int hwmconf_breakoutrooms_return_to_mainroom = 0x7f110261;

    public static final int hwmconf_breakoutrooms_return_within_time = 0x7f110262;

    public static final int hwmconf_breakoutrooms_returned_to_mainroom = 0x7f110263;

    public static final int hwmconf_breakoutrooms_returning_to_mainroom = 0x7f110264;

    public static final int hwmconf_breakoutrooms_rooms = 0x7f110265;

    public static final int hwmconf_breakoutrooms_second = 0x7f110266;

    public static final int hwmconf_breakoutrooms_send = 0x7f110267;

    public static final int hwmconf_breakoutrooms_send_invitation_successfully = 0x7f110268;

    public static final int hwmconf_breakoutrooms_send_message = 0x7f110269;

    public static final int hwmconf_breakoutrooms_send_message_rooms = 0x7f11026a;

    public static final int hwmconf_breakoutrooms_send_successfully = 0x7f11026b;

    public static final int hwmconf_breakoutrooms_set_failed = 0x7f11026c;

    public static final int hwmconf_breakoutrooms_someone_ask_for_help = 0x7f11026d;

    public static final int hwmconf_breakoutrooms_start = 0x7f11026e;

    public static final int hwmconf_breakoutrooms_start_failed = 0x7f11026f;

    public static final int hwmconf_breakoutrooms_started_invite_join = 0x7f110270;

    public static final int hwmconf_breakoutrooms_time_to_close = 0x7f110271;

    public static final int hwmconf_breakoutrooms_to_all_breakoutrooms = 0x7f110272;

    public static final int hwmconf_breakoutrooms_to_all_rooms = 0x7f110273;

    public static final int hwmconf_breakoutrooms_try_again_later = 0x7f110274;

    public static final int hwmconf_breakoutrooms_unassigned = 0x7f110275;

    public static final int hwmconf_breakoutrooms_wait_host_finish = 0x7f110276;

    public static final int hwmconf_breakoutrooms_wait_to_be_assigned = 0x7f110277;

    public static final int hwmconf_breakoutrooms_will_end = 0x7f110278;

    public static final int hwmconf_breakoutrooms_you_joined = 0x7f110279;

    public static final int hwmconf_broadcast = 0x7f11027a;

    public static final int hwmconf_broadcast_cancel = 0x7f11027b;

    public static final int hwmconf_broadcast_cancel_tips = 0x7f11027c;

    public static final int hwmconf_broadcast_sharing = 0x7f11027d;

    public static final int hwmconf_broadcast_video = 0x7f11027e;

    public static final int hwmconf_broadcast_video_and_sharing = 0x7f11027f;

    public static final int hwmconf_broadcasting_tips = 0x7f110280;

    public static final int hwmconf_broken_picture = 0x7f110281;

    public static final int hwmconf_btn_send = 0x7f110282;

    public static final int hwmconf_bubble_message_mode = 0x7f110283;

    public static final int hwmconf_bullet_message_mode = 0x7f110284;

    public static final int hwmconf_ca_cert_is_not_trusted = 0x7f110285;

    public static final int hwmconf_ca_certificate = 0x7f110286;

    public static final int hwmconf_ca_download_fail = 0x7f110287;

    public static final int hwmconf_call_all = 0x7f110288;

    public static final int hwmconf_call_all_confirm = 0x7f110289;

    public static final int hwmconf_call_another_number_fixed = 0x7f11028a;

    public static final int hwmconf_call_btn_accept = 0x7f11028b;

    public static final int hwmconf_call_by_host = 0x7f11028c;

    public static final int hwmconf_call_cancel = 0x7f11028d;

    public static final int hwmconf_call_cell_phone = 0x7f11028e;

    public static final int hwmconf_call_connecting = 0x7f11028f;

    public static final int hwmconf_call_inform = 0x7f110290;

    public static final int hwmconf_call_missed = 0x7f110291;

    public static final int hwmconf_call_missed_tip = 0x7f110292;

    public static final int hwmconf_call_selected_after_confirm = 0x7f110293;

    public static final int hwmconf_call_title = 0x7f110294;

    public static final int hwmconf_call_title_callout = 0x7f110295;

    public static final int hwmconf_call_to_meeting = 0x7f110296;

    public static final int hwmconf_call_unreachable = 0x7f110297;

    public static final int hwmconf_call_video_answer = 0x7f110298;

    public static final int hwmconf_call_voice_answer = 0x7f110299;

    public static final int hwmconf_callee_busy = 0x7f11029a;

    public static final int hwmconf_callee_not_allow_join_external_conf = 0x7f11029b;

    public static final int hwmconf_callee_not_online = 0x7f11029c;

    public static final int hwmconf_callee_talking = 0x7f11029d;

    public static final int hwmconf_calling = 0x7f11029e;

    public static final int hwmconf_calling_failed = 0x7f11029f;

    public static final int hwmconf_camera = 0x7f1102a0;

    public static final int hwmconf_camera_common_error = 0x7f1102a1;

    public static final int hwmconf_camera_direction = 0x7f1102a2;

    public static final int hwmconf_camera_error_startup_exception = 0x7f1102a3;

    public static final int hwmconf_camera_permission = 0x7f1102a4;

    public static final int hwmconf_camera_permission_desc = 0x7f1102a5;

    public static final int hwmconf_camera_permission_request = 0x7f1102a6;

    public static final int hwmconf_camera_resolution_too_large = 0x7f1102a7;

    public static final int hwmconf_camera_restriction = 0x7f1102a8;

    public static final int hwmconf_camera_startup_error = 0x7f1102a9;

    public static final int hwmconf_can_not_call_myself_number = 0x7f1102aa;

    public static final int hwmconf_can_not_operator_without_permission = 0x7f1102ab;

    public static final int hwmconf_can_not_recive_share_data = 0x7f1102ac;

    public static final int hwmconf_can_not_send_massage = 0x7f1102ad;

    public static final int hwmconf_can_not_start_share_with_calling = 0x7f1102ae;

    public static final int hwmconf_cancel_all_recurring_meetings = 0x7f1102af;

    public static final int hwmconf_cancel_broadcast_sharing = 0x7f1102b0;

    public static final int hwmconf_cancel_broadcast_tips_fixed = 0x7f1102b1;

    public static final int hwmconf_cancel_broadcast_video = 0x7f1102b2;

    public static final int hwmconf_cancel_broadcast_video_and_sharing = 0x7f1102b3;

    public static final int hwmconf_cancel_conf_failed = 0x7f1102b4;

    public static final int hwmconf_cancel_conf_timeout = 0x7f1102b5;

    public static final int hwmconf_cancel_end_conf = 0x7f1102b6;

    public static final int hwmconf_cancel_fail_tip = 0x7f1102b7;

    public static final int hwmconf_cancel_meeting = 0x7f1102b8;

    public static final int hwmconf_cancel_mute = 0x7f1102b9;

    public static final int hwmconf_cancel_mute_all = 0x7f1102ba;

    public static final int hwmconf_cancel_ongoing_conf = 0x7f1102bb;

    public static final int hwmconf_cancel_select_watch = 0x7f1102bc;

    public static final int hwmconf_cancel_success_tip = 0x7f1102bd;

    public static final int hwmconf_cancel_text = 0x7f1102be;

    public static final int hwmconf_cancel_tips = 0x7f1102bf;

    public static final int hwmconf_cancel_watch_tip = 0x7f1102c0;

    public static final int hwmconf_cannot_activate_device = 0x7f1102c1;

    public static final int hwmconf_cannot_call_blank_number = 0x7f1102c2;

    public static final int hwmconf_cannot_cancel_tip = 0x7f1102c3;

    public static final int hwmconf_cannot_join_other_for_inmeeting_tips = 0x7f1102c4;

    public static final int hwmconf_cannot_recving_on_conf_leave = 0x7f1102c5;

    public static final int hwmconf_cannot_screen_share_tips = 0x7f1102c6;

    public static final int hwmconf_cannot_screen_share_tips_fixed = 0x7f1102c7;

    public static final int hwmconf_cannot_share_current_camera = 0x7f1102c8;

    public static final int hwmconf_cannot_share_current_camera_only_one = 0x7f1102c9;

    public static final int hwmconf_cannot_use_current_camera = 0x7f1102ca;

    public static final int hwmconf_cant_stop_force_upgrade_cancel = 0x7f1102cb;

    public static final int hwmconf_cant_stop_force_upgrade_desc = 0x7f1102cc;

    public static final int hwmconf_case_number = 0x7f1102cd;

    public static final int hwmconf_cast = 0x7f1102ce;

    public static final int hwmconf_cast_not_support_tip = 0x7f1102cf;

    public static final int hwmconf_cert_expired = 0x7f1102d0;

    public static final int hwmconf_certificate_verify_failed = 0x7f1102d1;

    public static final int hwmconf_chair_end_conf = 0x7f1102d2;

    public static final int hwmconf_chair_password = 0x7f1102d3;

    public static final int hwmconf_chairman = 0x7f1102d4;

    public static final int hwmconf_chairman_released = 0x7f1102d5;

    public static final int hwmconf_chairman_title = 0x7f1102d6;

    public static final int hwmconf_change_guest_pwd_failed = 0x7f1102d7;

    public static final int hwmconf_change_guest_pwd_success = 0x7f1102d8;

    public static final int hwmconf_change_head_image = 0x7f1102d9;

    public static final int hwmconf_change_multi_share_warning = 0x7f1102da;

    public static final int hwmconf_change_name_success = 0x7f1102db;

    public static final int hwmconf_change_nick_name = 0x7f1102dc;

    public static final int hwmconf_change_nick_name_failed = 0x7f1102dd;

    public static final int hwmconf_change_nick_name_hint_fixed = 0x7f1102de;

    public static final int hwmconf_change_nick_name_hint_new_name = 0x7f1102df;

    public static final int hwmconf_change_nick_name_save = 0x7f1102e0;

    public static final int hwmconf_change_nick_name_timed_out = 0x7f1102e1;

    public static final int hwmconf_change_nick_name_title_fixed = 0x7f1102e2;

    public static final int hwmconf_change_one = 0x7f1102e3;

    public static final int hwmconf_change_other_nick_name_success = 0x7f1102e4;

    public static final int hwmconf_change_share_permission = 0x7f1102e5;

    public static final int hwmconf_change_speaking_language = 0x7f1102e6;

    public static final int hwmconf_change_vidio_info = 0x7f1102e7;

    public static final int hwmconf_channel = 0x7f1102e8;

    public static final int hwmconf_chat = 0x7f1102e9;

    public static final int hwmconf_chat_conf = 0x7f1102ea;

    public static final int hwmconf_chat_contain_emotion = 0x7f1102eb;

    public static final int hwmconf_chat_input_msg = 0x7f1102ec;

    public static final int hwmconf_chat_is_mute = 0x7f1102ed;

    public static final int hwmconf_chat_is_unmute = 0x7f1102ee;

    public static final int hwmconf_chat_only_chairman_can_send_msg = 0x7f1102ef;

    public static final int hwmconf_chat_records_saved_tip = 0x7f1102f0;

    public static final int hwmconf_chat_setting = 0x7f1102f1;

    public static final int hwmconf_chat_settings = 0x7f1102f2;

    public static final int hwmconf_chat_waitingroom = 0x7f1102f3;

    public static final int hwmconf_chat_waitingroom_no_x = 0x7f1102f4;

    public static final int hwmconf_check = 0x7f1102f5;

    public static final int hwmconf_check_for_updates = 0x7f1102f6;

    public static final int hwmconf_check_mic = 0x7f1102f7;

    public static final int hwmconf_check_result = 0x7f1102f8;

    public static final int hwmconf_check_subtitle_record = 0x7f1102f9;

    public static final int hwmconf_check_voice_device = 0x7f1102fa;

    public static final int hwmconf_checkbox_message_permission_tips = 0x7f1102fb;

    public static final int hwmconf_checking_network_environment = 0x7f1102fc;

    public static final int hwmconf_china = 0x7f1102fd;

    public static final int hwmconf_chinese = 0x7f1102fe;

    public static final int hwmconf_chinese_site_user = 0x7f1102ff;

    public static final int hwmconf_choose_cancle_this_meeting = 0x7f110300;

    public static final int hwmconf_choose_cancle_this_recurring_meeting = 0x7f110301;

    public static final int hwmconf_clear = 0x7f110302;

    public static final int hwmconf_clear_all_annotations = 0x7f110303;

    public static final int hwmconf_clear_conf_list = 0x7f110304;

    public static final int hwmconf_clear_mine_annotations = 0x7f110305;

    public static final int hwmconf_clear_others_annotations = 0x7f110306;

    public static final int hwmconf_click_close_lite_mode = 0x7f110307;

    public static final int hwmconf_click_close_lite_mode_tip = 0x7f110308;

    public static final int hwmconf_click_detect = 0x7f110309;

    public static final int hwmconf_click_open_lite_mode = 0x7f11030a;

    public static final int hwmconf_click_open_lite_mode_tip = 0x7f11030b;

    public static final int hwmconf_click_to_answer = 0x7f11030c;

    public static final int hwmconf_click_to_view = 0x7f11030d;

    public static final int hwmconf_click_to_view_pnr_record_file = 0x7f11030e;

    public static final int hwmconf_client_not_support = 0x7f11030f;

    public static final int hwmconf_close = 0x7f110310;

    public static final int hwmconf_close_beauty_fixed = 0x7f110311;

    public static final int hwmconf_close_bullet_message_tips = 0x7f110312;

    public static final int hwmconf_close_conf_config = 0x7f110313;

    public static final int hwmconf_close_detect = 0x7f110314;

    public static final int hwmconf_close_fixed = 0x7f110315;

    public static final int hwmconf_close_lite_mode = 0x7f110316;

    public static final int hwmconf_close_lite_mode_tip = 0x7f110317;

    public static final int hwmconf_close_pip_fixed = 0x7f110318;

    public static final int hwmconf_close_share_watermark_fail = 0x7f110319;

    public static final int hwmconf_close_share_watermark_timeout = 0x7f11031a;

    public static final int hwmconf_close_subtitle = 0x7f11031b;

    public static final int hwmconf_close_video = 0x7f11031c;

    public static final int hwmconf_close_video_timeout = 0x7f11031d;

    public static final int hwmconf_close_waiting_room = 0x7f11031e;

    public static final int hwmconf_closed_recently = 0x7f11031f;

    public static final int hwmconf_cloud_copyright_content = 0x7f110320;

    public static final int hwmconf_cloud_meeting = 0x7f110321;

    public static final int hwmconf_cloud_meeting_beta = 0x7f110322;

    public static final int hwmconf_cloud_meeting_hard_terminal_access_account = 0x7f110323;

    public static final int hwmconf_cloud_meeting_management_platform = 0x7f110324;

    public static final int hwmconf_cloud_meeting_pangu_assistant = 0x7f110325;

    public static final int hwmconf_cloud_meeting_privacy_statement = 0x7f110326;

    public static final int hwmconf_cloud_meeting_room = 0x7f110327;

    public static final int hwmconf_cloud_meeting_service_agreement = 0x7f110328;

    public static final int hwmconf_cloud_meeting_upgrade = 0x7f110329;

    public static final int hwmconf_cloud_record_file = 0x7f11032a;

    public static final int hwmconf_cloud_record_live_with_speaker_view = 0x7f11032b;

    public static final int hwmconf_cloud_record_with_speaker_view = 0x7f11032c;

    public static final int hwmconf_cloud_recording_ports_used_up = 0x7f11032d;

    public static final int hwmconf_cloud_virtual_background_open_menu = 0x7f11032e;

    public static final int hwmconf_cloud_virtual_background_open_menu_toast = 0x7f11032f;

    public static final int hwmconf_cloud_virtual_background_setting_error = 0x7f110330;

    public static final int hwmconf_cloudrecord_request_is_rejected = 0x7f110331;

    public static final int hwmconf_cloudrecord_request_title = 0x7f110332;

    public static final int hwmconf_co_host = 0x7f110333;

    public static final int hwmconf_collaborate = 0x7f110334;

    public static final int hwmconf_collect_logs_help_tips = 0x7f110335;

    public static final int hwmconf_common_allow_auto_start = 0x7f110336;

    public static final int hwmconf_common_allow_server_collect_logs = 0x7f110337;

    public static final int hwmconf_common_ok = 0x7f110338;

    public static final int hwmconf_common_use_country = 0x7f110339;

    public static final int hwmconf_complete = 0x7f11033a;

    public static final int hwmconf_complete_info = 0x7f11033b;

    public static final int hwmconf_complete_info_backpressed_tip = 0x7f11033c;

    public static final int hwmconf_complete_info_time_out = 0x7f11033d;

    public static final int hwmconf_complete_name = 0x7f11033e;

    public static final int hwmconf_comui_time_zone = 0x7f11033f;

    public static final int hwmconf_concurrent_resources_reaches_upper_limit = 0x7f110340;

    public static final int hwmconf_conf_assistant = 0x7f110341;

    public static final int hwmconf_conf_attendee_state_calling = 0x7f110342;

    public static final int hwmconf_conf_auto_record_tip = 0x7f110343;

    public static final int hwmconf_conf_back_to_conf = 0x7f110344;

    public static final int hwmconf_conf_benefit = 0x7f110345;

    public static final int hwmconf_conf_chat_permission = 0x7f110346;

    public static final int hwmconf_conf_continuation_back_tip_str = 0x7f110347;

    public static final int hwmconf_conf_continuation_tip_str = 0x7f110348;

    public static final int hwmconf_conf_disconnect_audio = 0x7f110349;

    public static final int hwmconf_conf_exist_host_or_cohost = 0x7f11034a;

    public static final int hwmconf_conf_forbidden_invit_share = 0x7f11034b;

    public static final int hwmconf_conf_frequent_operations = 0x7f11034c;

    public static final int hwmconf_conf_id_waiting_before_conf = 0x7f11034d;

    public static final int hwmconf_conf_in_setting_language_channel = 0x7f11034e;

    public static final int hwmconf_conf_limited_minutes = 0x7f11034f;

    public static final int hwmconf_conf_not_allow_anonymous = 0x7f110350;

    public static final int hwmconf_conf_notice = 0x7f110351;

    public static final int hwmconf_conf_only_allow_in_company = 0x7f110352;

    public static final int hwmconf_conf_only_allow_invited = 0x7f110353;

    public static final int hwmconf_conf_portal_fail_offline = 0x7f110354;

    public static final int hwmconf_conf_portal_participant_hangup_by_chair_rest = 0x7f110355;

    public static final int hwmconf_conf_preference_config = 0x7f110356;

    public static final int hwmconf_conf_pwd_change_error_alert = 0x7f110357;

    public static final int hwmconf_conf_remaining_duration_tip = 0x7f110358;

    public static final int hwmconf_conf_resource_is_used_in_other_conf = 0x7f110359;

    public static final int hwmconf_conf_resources = 0x7f11035a;

    public static final int hwmconf_conf_role_authentication_failed = 0x7f11035b;

    public static final int hwmconf_conf_running_mode = 0x7f11035c;

    public static final int hwmconf_conf_satisfaction_feedback = 0x7f11035d;

    public static final int hwmconf_conf_securety = 0x7f11035e;

    public static final int hwmconf_conf_select_audio = 0x7f11035f;

    public static final int hwmconf_conf_status_illegal = 0x7f110360;

    public static final int hwmconf_conf_status_ongoing = 0x7f110361;

    public static final int hwmconf_conf_status_upcoming = 0x7f110362;

    public static final int hwmconf_conf_subject = 0x7f110363;

    public static final int hwmconf_conf_topic = 0x7f110364;

    public static final int hwmconf_conf_watermark = 0x7f110365;

    public static final int hwmconf_conf_watermark_close = 0x7f110366;

    public static final int hwmconf_conf_watermark_open = 0x7f110367;

    public static final int hwmconf_conf_watermark_tip = 0x7f110368;

    public static final int hwmconf_conference_id = 0x7f110369;

    public static final int hwmconf_conference_recording_no_enough = 0x7f11036a;

    public static final int hwmconf_conference_recording_not_purchase = 0x7f11036b;

    public static final int hwmconf_conference_services = 0x7f11036c;

    public static final int hwmconf_confidential_call = 0x7f11036d;

    public static final int hwmconf_confidential_meeting = 0x7f11036e;

    public static final int hwmconf_confirm = 0x7f11036f;

    public static final int hwmconf_confirm_endconf_content = 0x7f110370;

    public static final int hwmconf_confirm_password = 0x7f110371;

    public static final int hwmconf_confirm_password_placehold = 0x7f110372;

    public static final int hwmconf_confirm_password_title = 0x7f110373;

    public static final int hwmconf_confirm_speaking_language = 0x7f110374;

    public static final int hwmconf_confirm_speaking_language_tips = 0x7f110375;

    public static final int hwmconf_confirm_to_close_lite_mode = 0x7f110376;

    public static final int hwmconf_confirm_to_open_lite_mode = 0x7f110377;

    public static final int hwmconf_confirm_unmute_all = 0x7f110378;

    public static final int hwmconf_conflict_conf_id = 0x7f110379;

    public static final int hwmconf_conflict_i_know = 0x7f11037a;

    public static final int hwmconf_connect_audio_device = 0x7f11037b;

    public static final int hwmconf_connect_audio_in_order_to_share_voice = 0x7f11037c;

    public static final int hwmconf_connectivity_test = 0x7f11037d;

    public static final int hwmconf_contact_add = 0x7f11037e;

    public static final int hwmconf_contact_add_contact = 0x7f11037f;

    public static final int hwmconf_contact_add_empty = 0x7f110380;

    public static final int hwmconf_contact_add_exceed = 0x7f110381;

    public static final int hwmconf_contact_add_hard_terminal = 0x7f110382;

    public static final int hwmconf_contact_add_new = 0x7f110383;

    public static final int hwmconf_contact_add_new_contact = 0x7f110384;

    public static final int hwmconf_contact_add_search_hint = 0x7f110385;

    public static final int hwmconf_contact_added = 0x7f110386;

    public static final int hwmconf_contact_detail_address = 0x7f110387;

    public static final int hwmconf_contact_detail_already_collect = 0x7f110388;

    public static final int hwmconf_contact_detail_audio_call = 0x7f110389;

    public static final int hwmconf_contact_detail_call_by_conf = 0x7f11038a;

    public static final int hwmconf_contact_detail_call_by_mobile = 0x7f11038b;

    public static final int hwmconf_contact_detail_call_delete_contact = 0x7f11038c;

    public static final int hwmconf_contact_detail_corp = 0x7f11038d;

    public static final int hwmconf_contact_detail_delete = 0x7f11038e;

    public static final int hwmconf_contact_detail_dial_by_mobile = 0x7f11038f;

    public static final int hwmconf_contact_detail_edit = 0x7f110390;

    public static final int hwmconf_contact_detail_external = 0x7f110391;

    public static final int hwmconf_contact_detail_hard_terminal_no = 0x7f110392;

    public static final int hwmconf_contact_detail_in_calling = 0x7f110393;

    public static final int hwmconf_contact_detail_job = 0x7f110394;

    public static final int hwmconf_contact_detail_label = 0x7f110395;

    public static final int hwmconf_contact_detail_personal_external = 0x7f110396;

    public static final int hwmconf_contact_detail_personal_id = 0x7f110397;

    public static final int hwmconf_contact_detail_soft_terminal_no = 0x7f110398;

    public static final int hwmconf_contact_detail_sure_cancel_collect = 0x7f110399;

    public static final int hwmconf_contact_detail_video_call = 0x7f11039a;

    public static final int hwmconf_contact_dial_not_supported = 0x7f11039b;

    public static final int hwmconf_contact_empty = 0x7f11039c;

    public static final int hwmconf_contact_looking_for = 0x7f11039d;

    public static final int hwmconf_contact_organization = 0x7f11039e;

    public static final int hwmconf_contact_search_all = 0x7f11039f;

    public static final int hwmconf_contact_search_empty = 0x7f1103a0;

    public static final int hwmconf_contact_search_enterprise = 0x7f1103a1;

    public static final int hwmconf_contact_search_mine = 0x7f1103a2;

    public static final int hwmconf_contact_search_phone_contact = 0x7f1103a3;

    public static final int hwmconf_contact_select_all = 0x7f1103a4;

    public static final int hwmconf_contacts = 0x7f1103a5;

    public static final int hwmconf_contain_sensitive_word = 0x7f1103a6;

    public static final int hwmconf_content_watermark_desc = 0x7f1103a7;

    public static final int hwmconf_content_watermark_title = 0x7f1103a8;

    public static final int hwmconf_continuation_choose_layout = 0x7f1103a9;

    public static final int hwmconf_continuation_conf_layout = 0x7f1103aa;

    public static final int hwmconf_continuation_host_is_broadcasting = 0x7f1103ab;

    public static final int hwmconf_continuation_layout_fixed = 0x7f1103ac;

    public static final int hwmconf_continuation_permission_tip = 0x7f1103ad;

    public static final int hwmconf_continuation_with_ideahub_nearby = 0x7f1103ae;

    public static final int hwmconf_continue_no_voice_record = 0x7f1103af;

    public static final int hwmconf_continue_record = 0x7f1103b0;

    public static final int hwmconf_control_code = 0x7f1103b1;

    public static final int hwmconf_control_conect = 0x7f1103b2;

    public static final int hwmconf_control_connected = 0x7f1103b3;

    public static final int hwmconf_control_connected_meeting = 0x7f1103b4;

    public static final int hwmconf_control_controller = 0x7f1103b5;

    public static final int hwmconf_control_dialog1 = 0x7f1103b6;

    public static final int hwmconf_control_dialog2 = 0x7f1103b7;

    public static final int hwmconf_control_dialog3 = 0x7f1103b8;

    public static final int hwmconf_control_disconnect = 0x7f1103b9;

    public static final int hwmconf_control_invitation1 = 0x7f1103ba;

    public static final int hwmconf_control_invitation_meeting = 0x7f1103bb;

    public static final int hwmconf_control_invitation_screen = 0x7f1103bc;

    public static final int hwmconf_control_more = 0x7f1103bd;

    public static final int hwmconf_control_pad_normal_str = 0x7f1103be;

    public static final int hwmconf_control_pad_poor_network_str = 0x7f1103bf;

    public static final int hwmconf_control_pad_share_str = 0x7f1103c0;

    public static final int hwmconf_control_pair_code = 0x7f1103c1;

    public static final int hwmconf_control_scan = 0x7f1103c2;

    public static final int hwmconf_control_screencode = 0x7f1103c3;

    public static final int hwmconf_control_sharecode = 0x7f1103c4;

    public static final int hwmconf_control_sharecodeing = 0x7f1103c5;

    public static final int hwmconf_control_showcard = 0x7f1103c6;

    public static final int hwmconf_control_showcarding = 0x7f1103c7;

    public static final int hwmconf_control_signal = 0x7f1103c8;

    public static final int hwmconf_control_stopedshare = 0x7f1103c9;

    public static final int hwmconf_control_stopedshow = 0x7f1103ca;

    public static final int hwmconf_control_stopshare = 0x7f1103cb;

    public static final int hwmconf_control_stopshow = 0x7f1103cc;

    public static final int hwmconf_control_tips = 0x7f1103cd;

    public static final int hwmconf_control_tips2 = 0x7f1103ce;

    public static final int hwmconf_controller = 0x7f1103cf;

    public static final int hwmconf_controller_force_content = 0x7f1103d0;

    public static final int hwmconf_controller_force_continue = 0x7f1103d1;

    public static final int hwmconf_controller_mode_tip = 0x7f1103d2;

    public static final int hwmconf_controller_pair_code_invalid_tip = 0x7f1103d3;

    public static final int hwmconf_controller_pair_different_corp_hint = 0x7f1103d4;

    public static final int hwmconf_controller_pair_unavailable_hint = 0x7f1103d5;

    public static final int hwmconf_controller_pairing = 0x7f1103d6;

    public static final int hwmconf_controller_settings = 0x7f1103d7;

    public static final int hwmconf_controller_unavailable_when_in_meeting = 0x7f1103d8;

    public static final int hwmconf_convert_redio_fail = 0x7f1103d9;

    public static final int hwmconf_copy = 0x7f1103da;

    public static final int hwmconf_copy_right = 0x7f1103db;

    public static final int hwmconf_copyright_imprint = 0x7f1103dc;

    public static final int hwmconf_corp_conference_resource_has_been_run_out = 0x7f1103dd;

    public static final int hwmconf_corp_conference_resource_not_enough = 0x7f1103de;

    public static final int hwmconf_corp_not_support_send_sms = 0x7f1103df;

    public static final int hwmconf_corp_pstn_warn = 0x7f1103e0;

    public static final int hwmconf_corp_status_illegal = 0x7f1103e1;

    public static final int hwmconf_cpu_reminder = 0x7f1103e2;

    public static final int hwmconf_cpu_usage_tips = 0x7f1103e3;

    public static final int hwmconf_create = 0x7f1103e4;

    public static final int hwmconf_create_conf_config = 0x7f1103e5;

    public static final int hwmconf_create_corp = 0x7f1103e6;

    public static final int hwmconf_create_desc = 0x7f1103e7;

    public static final int hwmconf_create_enterprise_confirm = 0x7f1103e8;

    public static final int hwmconf_create_enterprise_tip = 0x7f1103e9;

    public static final int hwmconf_create_error = 0x7f1103ea;

    /**
     * The create_fail_reason fields are ordered by the spelling of their suffixes, not their
     * meaning. five is 0x7f1103eb, four 0x7f1103ec, one 0x7f1103ed, three 0x7f1103ee and two
     * 0x7f1103ef. A value cannot be reached by counting from _one.
     */
    public static final int hwmconf_create_fail_reason_five = 0x7f1103eb;

    public static final int hwmconf_create_fail_reason_four = 0x7f1103ec;

    public static final int hwmconf_create_fail_reason_one = 0x7f1103ed;

    public static final int hwmconf_create_fail_reason_three = 0x7f1103ee;

    public static final int hwmconf_create_fail_reason_two = 0x7f1103ef;

    public static final int hwmconf_create_join_detect_port_fail = 0x7f1103f0;

    public static final int hwmconf_create_or_join_conf = 0x7f1103f1;

    public static final int hwmconf_create_title = 0x7f1103f2;

    public static final int hwmconf_cret_access_error = 0x7f1103f3;

    public static final int hwmconf_crop_share_vmr_has_been_run_out = 0x7f1103f4;

    public static final int hwmconf_ctd_callbak_toast = 0x7f1103f5;

    public static final int hwmconf_ctd_calling = 0x7f1103f6;

    public static final int hwmconf_ctd_desc_hint = 0x7f1103f7;

    public static final int hwmconf_ctd_number_hint = 0x7f1103f8;

    public static final int hwmconf_ctd_warn = 0x7f1103f9;

    public static final int hwmconf_current_listening = 0x7f1103fa;

    public static final int hwmconf_current_user_already_disconnect_audio = 0x7f1103fb;

    public static final int hwmconf_current_version_not_support = 0x7f1103fc;

    public static final int hwmconf_current_vmr_is_using = 0x7f1103fd;

    public static final int hwmconf_custom_dialog_agree = 0x7f1103fe;

    public static final int hwmconf_custom_dialog_agreement = 0x7f1103ff;

    public static final int hwmconf_custom_dialog_confirm_fixed = 0x7f110400;

    public static final int hwmconf_custom_dialog_privacy = 0x7f110401;

    public static final int hwmconf_custom_dialog_refuse = 0x7f110402;

    public static final int hwmconf_custom_dialog_retry = 0x7f110403;

    public static final int hwmconf_custom_dialog_upgrade = 0x7f110404;

    public static final int hwmconf_data_conf_error_prompt = 0x7f110405;

    public static final int hwmconf_data_conf_reconnect = 0x7f110406;

    public static final int hwmconf_data_conf_reconnect_contents = 0x7f110407;

    public static final int hwmconf_data_picker_date_format = 0x7f110408;

    public static final int hwmconf_data_picker_year_format = 0x7f110409;

    /**
     * The date format fields also follow spelling order. date_format is 0x7f11040a, then five,
     * four, one, seven, six, three, two up to 0x7f110411. So hwmconf_date_format_one is
     * 0x7f11040d, not the value just after the base name.
     */
    public static final int hwmconf_date_format = 0x7f11040a;

    public static final int hwmconf_date_format_five = 0x7f11040b;

    public static final int hwmconf_date_format_four = 0x7f11040c;

    public static final int hwmconf_date_format_one = 0x7f11040d;

    public static final int hwmconf_date_format_seven = 0x7f11040e;

    public static final int hwmconf_date_format_six = 0x7f11040f;

    public static final int hwmconf_date_format_three = 0x7f110410;

    public static final int hwmconf_date_format_two = 0x7f110411;

    public static final int hwmconf_december = 0x7f110412;

    public static final int hwmconf_december_full = 0x7f110413;

    public static final int hwmconf_dedicated_virtual_meeting_room = 0x7f110414;

    /**
     * This field and hwmconf_defaulthint differ only by case, and hwmconf_default_subject sorts
     * between them. The order follows character codes: 'H' (0x48) comes before '_' (0x5f), which
     * comes before 'h' (0x68). The values are 0x7f110415, 0x7f110416 and 0x7f110417.
     */
    public static final int hwmconf_defaultHint = 0x7f110415;

    public static final int hwmconf_default_subject = 0x7f110416;

    /**
     * This is the lower-case counterpart of hwmconf_defaultHint. It is a distinct field two values
     * higher, at 0x7f110417, and the choice of case at the use site decides which value is read.
     */
    public static final int hwmconf_defaulthint = 0x7f110417;

    public static final int hwmconf_deivce_cloud = 0x7f110418;

    public static final int hwmconf_deivce_cloud_des = 0x7f110419;

    public static final int hwmconf_delete = 0x7f11041a;

    public static final int hwmconf_delete_contact_fail_tips = 0x7f11041b;

    public static final int hwmconf_delete_contact_success_tips = 0x7f11041c;

    public static final int hwmconf_detection_screaming = 0x7f11041d;

    public static final int hwmconf_detection_screaming_mute = 0x7f11041e;

    public static final int hwmconf_detection_screaming_mute_m = 0x7f11041f;

    public static final int hwmconf_device = 0x7f110420;

    public static final int hwmconf_device_activated = 0x7f110421;

    public static final int hwmconf_device_cancel_pair = 0x7f110422;

    public static final int hwmconf_device_certificate = 0x7f110423;

    public static final int hwmconf_device_controller_input_cast_code_tips = 0x7f110424;

    public static final int hwmconf_device_controller_no_conf_tips = 0x7f110425;

    public static final int hwmconf_device_controller_not_support = 0x7f110426;

    public static final int hwmconf_device_controller_unpair_btn = 0x7f110427;

    public static final int hwmconf_device_is_activated = 0x7f110428;

    public static final int hwmconf_device_model = 0x7f110429;

    public static final int hwmconf_device_name = 0x7f11042a;

    public static final int hwmconf_device_no_found_micro_s = 0x7f11042b;

    public static final int hwmconf_device_no_found_speaker_s = 0x7f11042c;

    public static final int hwmconf_device_no_support_share = 0x7f11042d;

    public static final int hwmconf_device_not_support_forbid_screenshot = 0x7f11042e;

    public static final int hwmconf_device_not_support_move_waiting_room = 0x7f11042f;

    public static final int hwmconf_device_pair_fail = 0x7f110430;

    public static final int hwmconf_device_pair_success = 0x7f110431;

    public static final int hwmconf_device_version_too_early_tips = 0x7f110432;

    public static final int hwmconf_dial = 0x7f110433;

    public static final int hwmconf_dialog_cancle_btn_str = 0x7f110434;

    public static final int hwmconf_dialog_confirm_btn_str = 0x7f110435;

    public static final int hwmconf_dialog_edit_text_title = 0x7f110436;

    public static final int hwmconf_dialog_end_conf_str = 0x7f110437;

    public static final int hwmconf_dialog_exit = 0x7f110438;

    public static final int hwmconf_dialog_leave_conf_str = 0x7f110439;

    public static final int hwmconf_digital_agc = 0x7f11043a;

    public static final int hwmconf_disable_audio = 0x7f11043b;

    public static final int hwmconf_disable_pc_audio = 0x7f11043c;

    public static final int hwmconf_disconnect_audio_tips = 0x7f11043d;

    public static final int hwmconf_display_bilingual = 0x7f11043e;

    public static final int hwmconf_dm_host_tips = 0x7f11043f;

    public static final int hwmconf_dm_host_tips_total = 0x7f110440;

    public static final int hwmconf_dm_unable_host = 0x7f110441;

    public static final int hwmconf_do_not_listen = 0x7f110442;

    public static final int hwmconf_do_not_push_trial_version_upgrade = 0x7f110443;

    public static final int hwmconf_do_not_remind_again = 0x7f110444;

    public static final int hwmconf_do_not_show_again = 0x7f110445;

    public static final int hwmconf_do_start = 0x7f110446;

    public static final int hwmconf_doc_crop_no_open_call_admin = 0x7f110447;

    public static final int hwmconf_doc_crop_no_open_go_to_open = 0x7f110448;

    public static final int hwmconf_document_add = 0x7f110449;

    public static final int hwmconf_document_add_arrow = 0x7f11044a;

    public static final int hwmconf_document_add_not_arrow = 0x7f11044b;

    public static final int hwmconf_document_contact_meeting_user = 0x7f11044c;

    public static final int hwmconf_document_count = 0x7f11044d;

    public static final int hwmconf_document_create_failed = 0x7f11044e;

    public static final int hwmconf_document_creator_no_phone = 0x7f11044f;

    public static final int hwmconf_document_crop_no_open = 0x7f110450;

    public static final int hwmconf_document_crop_no_open_call_admin = 0x7f110451;

    public static final int hwmconf_document_crop_no_open_go_to_open = 0x7f110452;

    public static final int hwmconf_document_go_to_open = 0x7f110453;

    public static final int hwmconf_document_has_no = 0x7f110454;

    public static final int hwmconf_document_need_phone_tip = 0x7f110455;

    public static final int hwmconf_document_shimo_error = 0x7f110456;

    public static final int hwmconf_document_shimo_title = 0x7f110457;

    public static final int hwmconf_document_title = 0x7f110458;

    public static final int hwmconf_document_welcome_use = 0x7f110459;

    public static final int hwmconf_domain_name = 0x7f11045a;

    public static final int hwmconf_dotting_services = 0x7f11045b;

    public static final int hwmconf_download_background = 0x7f11045c;

    public static final int hwmconf_download_fail_crt_error = 0x7f11045d;

    public static final int hwmconf_download_fail_net_error = 0x7f11045e;

    public static final int hwmconf_download_minimize = 0x7f11045f;

    public static final int hwmconf_drag_again = 0x7f110460;

    public static final int hwmconf_drag_the_slider = 0x7f110461;

    public static final int hwmconf_duration = 0x7f110462;

    /**
     * Again the suffixes follow spelling rather than count. one is 0x7f110463, three 0x7f110464
     * and two 0x7f110465, so _two holds the highest of the three.
     */
    public static final int hwmconf_duration_format_one = 0x7f110463;

    public static final int hwmconf_duration_format_three = 0x7f110464;

    public static final int hwmconf_duration_format_two = 0x7f110465;

    public static final int hwmconf_dynamic_resource_downloaded = 0x7f110466;

    public static final int hwmconf_dynamic_resource_downloading_please_waiting = 0x7f110467;

    public static final int hwmconf_earpiece = 0x7f110468;

    public static final int hwmconf_echo_cancel = 0x7f110469;

    public static final int hwmconf_echo_cancellation_desc = 0x7f11046a;

    public static final int hwmconf_edit_conf = 0x7f11046b;

    public static final int hwmconf_edit_conf_timeout = 0x7f11046c;

    public static final int hwmconf_edit_contact = 0x7f11046d;

    public static final int hwmconf_edit_contact_address = 0x7f11046e;

    public static final int hwmconf_edit_contact_china = 0x7f11046f;

    public static final int hwmconf_edit_contact_company = 0x7f110470;

    public static final int hwmconf_edit_contact_department = 0x7f110471;

    public static final int hwmconf_edit_contact_email = 0x7f110472;

    public static final int hwmconf_edit_contact_email_reg = 0x7f110473;

    public static final int hwmconf_edit_contact_fail_tips = 0x7f110474;

    public static final int hwmconf_edit_contact_failed = 0x7f110475;

    public static final int hwmconf_edit_contact_job = 0x7f110476;

    public static final int hwmconf_edit_contact_more_item = 0x7f110477;

    public static final int hwmconf_edit_contact_name = 0x7f110478;

    public static final int hwmconf_edit_contact_phone = 0x7f110479;

    public static final int hwmconf_edit_contact_success_tips = 0x7f11047a;

    public static final int hwmconf_edit_failed = 0x7f11047b;

    public static final int hwmconf_edit_my_profile = 0x7f11047c;

    public static final int hwmconf_edit_sub_conf = 0x7f11047d;

    public static final int hwmconf_edit_success = 0x7f11047e;

    public static final int hwmconf_email = 0x7f11047f;

    public static final int hwmconf_email_format_not_correct = 0x7f110480;

    public static final int hwmconf_email_share_title = 0x7f110481;

    public static final int hwmconf_email_verification_code = 0x7f110482;

    public static final int hwmconf_enable_audio = 0x7f110483;

    public static final int hwmconf_enable_audio_watermark = 0x7f110484;

    public static final int hwmconf_enable_camera_failed = 0x7f110485;

    public static final int hwmconf_enable_pc_audio = 0x7f110486;

    public static final int hwmconf_enable_picture_enhanced = 0x7f110487;

    public static final int hwmconf_enable_scream_suppression = 0x7f110488;

    public static final int hwmconf_enable_share_content_watermark = 0x7f110489;

    public static final int hwmconf_enable_share_voice_tips = 0x7f11048a;

    public static final int hwmconf_enable_waiting_room = 0x7f11048b;

    public static final int hwmconf_enable_waiting_room_help = 0x7f11048c;

    public static final int hwmconf_enable_waiting_room_help_in_web = 0x7f11048d;

    public static final int hwmconf_enable_waiting_room_toast = 0x7f11048e;

    public static final int hwmconf_encryption_enabled = 0x7f11048f;

    public static final int hwmconf_encryptvoip_connected = 0x7f110490;

    public static final int hwmconf_end_at = 0x7f110491;

    public static final int hwmconf_end_cloud_record_confirm = 0x7f110492;

    public static final int hwmconf_end_control = 0x7f110493;

    public static final int hwmconf_end_local_record_confirm = 0x7f110494;

    public static final int hwmconf_end_projection = 0x7f110495;

    public static final int hwmconf_end_projection_share_tips = 0x7f110496;

    public static final int hwmconf_end_projection_tips = 0x7f110497;

    public static final int hwmconf_end_record = 0x7f110498;

    public static final int hwmconf_end_record_ex = 0x7f110499;

    public static final int hwmconf_end_record_fail = 0x7f11049a;

    public static final int hwmconf_end_record_timeout = 0x7f11049b;

    public static final int hwmconf_end_remote_control = 0x7f11049c;

    public static final int hwmconf_english = 0x7f11049d;

    public static final int hwmconf_enhance_video_quality = 0x7f11049e;

    public static final int hwmconf_enhance_video_quality_desc = 0x7f11049f;

    public static final int hwmconf_enter_account = 0x7f1104a0;

    public static final int hwmconf_enter_ar_confirm = 0x7f1104a1;

    public static final int hwmconf_enter_lock_multiview_guest = 0x7f1104a2;

    public static final int hwmconf_enter_meeting_id = 0x7f1104a3;

    public static final int hwmconf_enter_meeting_name = 0x7f1104a4;

    public static final int hwmconf_enter_password = 0x7f1104a5;

    public static final int hwmconf_enter_phone_number = 0x7f1104a6;

    public static final int hwmconf_enter_server_address = 0x7f1104a7;

    public static final int hwmconf_enter_server_port = 0x7f1104a8;

    public static final int hwmconf_enter_settled_corp_prefix = 0x7f1104a9;

    public static final int hwmconf_enterprise = 0x7f1104aa;

    public static final int hwmconf_enterprise_connector_resources_insufficient = 0x7f1104ab;

    public static final int hwmconf_enterprise_create = 0x7f1104ac;

    public static final int hwmconf_enterprise_create_already_has_an_account = 0x7f1104ad;

    public static final int hwmconf_enterprise_create_choose = 0x7f1104ae;

    public static final int hwmconf_enterprise_create_choose_industry = 0x7f1104af;

    public static final int hwmconf_enterprise_create_choose_province = 0x7f1104b0;

    public static final int hwmconf_enterprise_create_complete_enterprise_details = 0x7f1104b1;

    public static final int hwmconf_enterprise_create_corporate_directory = 0x7f1104b2;

    public static final int hwmconf_enterprise_create_enterprise_management = 0x7f1104b3;

    public static final int hwmconf_enterprise_create_enterprise_name = 0x7f1104b4;

    public static final int hwmconf_enterprise_create_enterprise_organization = 0x7f1104b5;

    public static final int hwmconf_enterprise_create_experience_free = 0x7f1104b6;

    public static final int hwmconf_enterprise_create_fail = 0x7f1104b7;

    public static final int hwmconf_enterprise_create_improved_meeting_experience = 0x7f1104b8;

    public static final int hwmconf_enterprise_create_industry = 0x7f1104b9;

    public static final int hwmconf_enterprise_create_member_management = 0x7f1104ba;

    public static final int hwmconf_enterprise_create_now = 0x7f1104bb;

    public static final int hwmconf_enterprise_create_one_account = 0x7f1104bc;

    public static final int hwmconf_enterprise_create_one_to_one_calls = 0x7f1104bd;

    public static final int hwmconf_enterprise_create_region = 0x7f1104be;

    public static final int hwmconf_enterprise_create_success = 0x7f1104bf;

    public static final int hwmconf_enterprise_create_upgraded_to_n_party = 0x7f1104c0;

    public static final int hwmconf_enterprise_name_all_space = 0x7f1104c1;

    public static final int hwmconf_enterprise_name_error_format = 0x7f1104c2;

    public static final int hwmconf_enterprise_sharing = 0x7f1104c3;

    public static final int hwmconf_enterprise_user = 0x7f1104c4;

    public static final int hwmconf_enterprise_user_delete = 0x7f1104c5;

    public static final int hwmconf_enterprise_user_dismiss = 0x7f1104c6;

    public static final int hwmconf_enterprise_user_join_the_corp = 0x7f1104c7;

    public static final int hwmconf_enterprise_user_leave_the_corp = 0x7f1104c8;

    public static final int hwmconf_err_rtc_lib_load_failed = 0x7f1104c9;

    public static final int hwmconf_error_account_pwd_tip = 0x7f1104ca;

    public static final int hwmconf_error_args_error = 0x7f1104cb;

    public static final int hwmconf_error_conf_is_not_exist = 0x7f1104cc;

    public static final int hwmconf_error_conf_time_conflict = 0x7f1104cd;

    public static final int hwmconf_error_no_resource_book_conf = 0x7f1104ce;

    public static final int hwmconf_error_no_support_ssologin = 0x7f1104cf;

    public static final int hwmconf_error_pwd_is_not_correct = 0x7f1104d0;

    public static final int hwmconf_error_same_as_chairman_pwd = 0x7f1104d1;

    public static final int hwmconf_error_same_as_meeting_id = 0x7f1104d2;

    public static final int hwmconf_error_trans_to_conf_fail = 0x7f1104d3;

    public static final int hwmconf_error_unknow = 0x7f1104d4;

    public static final int hwmconf_error_unlogin = 0x7f1104d5;

    public static final int hwmconf_error_vmr_is_not_start = 0x7f1104d6;

    public static final int hwmconf_error_vmr_number_has_reach_limit = 0x7f1104d7;

    public static final int hwmconf_error_vmr_resource_has_reach_limit_two = 0x7f1104d8;

    public static final int hwmconf_error_vmr_resource_has_reach_the_limit = 0x7f1104d9;

    public static final int hwmconf_every = 0x7f1104da;

    public static final int hwmconf_every_num_day = 0x7f1104db;

    public static final int hwmconf_every_num_month = 0x7f1104dc;

    public static final int hwmconf_every_num_week = 0x7f1104dd;

    public static final int hwmconf_everyone = 0x7f1104de;

    public static final int hwmconf_exceeds_allowed_range = 0x7f1104df;

    public static final int hwmconf_exit = 0x7f1104e0;

    public static final int hwmconf_exit_anno = 0x7f1104e1;

    public static final int hwmconf_exit_anno_confirm_save = 0x7f1104e2;

    public static final int hwmconf_exit_annotate_confirm = 0x7f1104e3;

    public static final int hwmconf_exit_device_activation = 0x7f1104e4;

    public static final int hwmconf_exit_split_before_annotaion = 0x7f1104e5;

    public static final int hwmconf_exit_split_show_annotaion = 0x7f1104e6;

    public static final int hwmconf_experience_meeting = 0x7f1104e7;

    public static final int hwmconf_experience_meeting_video = 0x7f1104e8;

    public static final int hwmconf_experience_plan0 = 0x7f1104e9;

    public static final int hwmconf_experience_plan1 = 0x7f1104ea;

    public static final int hwmconf_experience_plan_agree = 0x7f1104eb;

    public static final int hwmconf_experience_plan_confirm = 0x7f1104ec;

    public static final int hwmconf_experience_plan_exit = 0x7f1104ed;

    public static final int hwmconf_experience_plan_exit_fail = 0x7f1104ee;

    public static final int hwmconf_experience_plan_join = 0x7f1104ef;

    public static final int hwmconf_experience_plan_join_fail = 0x7f1104f0;

    public static final int hwmconf_export_all_details = 0x7f1104f1;

    public static final int hwmconf_extend_duration_conf = 0x7f1104f2;

    public static final int hwmconf_external = 0x7f1104f3;

    public static final int hwmconf_extra_meeting_tips = 0x7f1104f4;

    public static final int hwmconf_fail_connect_server_left_meeting = 0x7f1104f5;

    public static final int hwmconf_failed = 0x7f1104f6;

    public static final int hwmconf_failed_verify_auth_info = 0x7f1104f7;

    public static final int hwmconf_feature_under_development = 0x7f1104f8;

    public static final int hwmconf_february = 0x7f1104f9;

    public static final int hwmconf_february_full = 0x7f1104fa;

    public static final int hwmconf_feedback = 0x7f1104fb;

    public static final int hwmconf_feedback_back_edit = 0x7f1104fc;

    public static final int hwmconf_feedback_bad = 0x7f1104fd;

    public static final int hwmconf_feedback_close = 0x7f1104fe;

    public static final int hwmconf_feedback_close_never = 0x7f1104ff;

    public static final int hwmconf_feedback_commonly = 0x7f110500;

    public static final int hwmconf_feedback_empty = 0x7f110501;

    public static final int hwmconf_feedback_excellent = 0x7f110502;

    public static final int hwmconf_feedback_file_over_limit = 0x7f110503;

    public static final int hwmconf_feedback_frequently = 0x7f110504;

    public static final int hwmconf_feedback_good1 = 0x7f110505;

    public static final int hwmconf_feedback_good2 = 0x7f110506;

    public static final int hwmconf_feedback_more = 0x7f110507;

    public static final int hwmconf_feedback_poor1 = 0x7f110508;

    public static final int hwmconf_feedback_poor2 = 0x7f110509;

    public static final int hwmconf_feedback_reached_max = 0x7f11050a;

    public static final int hwmconf_feedback_share = 0x7f11050b;

    public static final int hwmconf_feedback_title1 = 0x7f11050c;

    public static final int hwmconf_feedback_title2 = 0x7f11050d;

    public static final int hwmconf_feedback_title3 = 0x7f11050e;

    public static final int hwmconf_feedback_toast_success = 0x7f11050f;

    public static final int hwmconf_feedback_video1 = 0x7f110510;

    public static final int hwmconf_feedback_video2 = 0x7f110511;

    public static final int hwmconf_feedback_voice1 = 0x7f110512;

    public static final int hwmconf_feedback_voice2 = 0x7f110513;

    public static final int hwmconf_feedback_voice3 = 0x7f110514;

    public static final int hwmconf_feedback_voice4 = 0x7f110515;

    public static final int hwmconf_feedback_zip_over_limit = 0x7f110516;

    public static final int hwmconf_file_cannot_open = 0x7f110517;

    public static final int hwmconf_file_create_fail = 0x7f110518;

    public static final int hwmconf_file_download_exception = 0x7f110519;

    public static final int hwmconf_file_exist = 0x7f11051a;

    public static final int hwmconf_file_folder_create_fail = 0x7f11051b;

    public static final int hwmconf_file_local = 0x7f11051c;

    public static final int hwmconf_file_name = 0x7f11051d;

    public static final int hwmconf_file_no_app_open = 0x7f11051e;

    public static final int hwmconf_file_no_sdcard = 0x7f11051f;

    public static final int hwmconf_file_not_found = 0x7f110520;

    public static final int hwmconf_file_sdcard = 0x7f110521;

    public static final int hwmconf_file_store = 0x7f110522;

    public static final int hwmconf_file_store_tip = 0x7f110523;

    public static final int hwmconf_file_too_large = 0x7f110524;

    public static final int hwmconf_file_unknow_type = 0x7f110525;

    public static final int hwmconf_file_upload_size_exceed_limit = 0x7f110526;

    public static final int hwmconf_finish = 0x7f110527;

    public static final int hwmconf_finish_slider_verification = 0x7f110528;

    public static final int hwmconf_flexus_edition = 0x7f110529;

    public static final int hwmconf_float_audio_notify = 0x7f11052a;

    public static final int hwmconf_float_conf_notify = 0x7f11052b;

    public static final int hwmconf_float_share_notify = 0x7f11052c;

    public static final int hwmconf_float_video_notify = 0x7f11052d;

    public static final int hwmconf_flow_micro = 0x7f11052e;

    public static final int hwmconf_forbid_all_attendees_to_open_camera = 0x7f11052f;

    public static final int hwmconf_forbid_all_participant_chat = 0x7f110530;

    public static final int hwmconf_forbid_all_participant_open_camera = 0x7f110531;

    public static final int hwmconf_forbid_all_participant_unmute = 0x7f110532;

    public static final int hwmconf_forbid_screenshot_close = 0x7f110533;

    public static final int hwmconf_forbid_screenshot_desc = 0x7f110534;

    public static final int hwmconf_forbid_screenshot_open = 0x7f110535;

    public static final int hwmconf_forbid_share = 0x7f110536;

    public static final int hwmconf_forbidden = 0x7f110537;

    public static final int hwmconf_forbidden_open_camera = 0x7f110538;

    public static final int hwmconf_forbidden_screen_shots = 0x7f110539;

    public static final int hwmconf_forbidden_screen_shots_desc = 0x7f11053a;

    public static final int hwmconf_forbidden_screen_shots_title = 0x7f11053b;

    public static final int hwmconf_forbidden_screenshot_conference_disable_save_annotation = 0x7f11053c;

    public static final int hwmconf_force_end_conf = 0x7f11053d;

    public static final int hwmconf_force_leave_conf = 0x7f11053e;

    public static final int hwmconf_force_open_camera_confirm_content = 0x7f11053f;

    public static final int hwmconf_force_open_camera_confirm_title = 0x7f110540;

    public static final int hwmconf_force_open_camera_double_check_content = 0x7f110541;

    public static final int hwmconf_force_open_camera_double_check_title = 0x7f110542;

    public static final int hwmconf_force_pair_tip = 0x7f110543;

    public static final int hwmconf_forced_screenshot_conf = 0x7f110544;

    public static final int hwmconf_forced_watermark_conf = 0x7f110545;

    public static final int hwmconf_forced_watermark_corp = 0x7f110546;

    public static final int hwmconf_forced_watermark_corp_inconf = 0x7f110547;

    public static final int hwmconf_forced_watermark_tip = 0x7f110548;

    public static final int hwmconf_forget_pwd_account_input_hint_international = 0x7f110549;

    public static final int hwmconf_forget_pwd_e_err_name_or_pwd = 0x7f11054a;

    public static final int hwmconf_forget_pwd_max_times_per_day = 0x7f11054b;

    public static final int hwmconf_forget_pwd_over_limit = 0x7f11054c;

    public static final int hwmconf_found_new_version_tips = 0x7f11054d;

    public static final int hwmconf_foundation_permission_dialog_cancel_string = 0x7f11054e;

    public static final int hwmconf_foundation_permission_dialog_confirm_string = 0x7f11054f;

    public static final int hwmconf_foundation_rationale_ask = 0x7f110550;

    public static final int hwmconf_foundation_rationale_ask_again = 0x7f110551;

    public static final int hwmconf_foundation_title_settings_dialog = 0x7f110552;

    public static final int hwmconf_free_account_book_conf_tips = 0x7f110553;

    public static final int hwmconf_free_account_tips = 0x7f110554;

    public static final int hwmconf_free_conf_limit_time = 0x7f110555;

    public static final int hwmconf_free_conf_limit_time_for_host = 0x7f110556;

    public static final int hwmconf_free_conf_remaining_duration_tip = 0x7f110557;

    public static final int hwmconf_free_edition = 0x7f110558;

    public static final int hwmconf_free_enterprise_conf_resources = 0x7f110559;

    public static final int hwmconf_free_meeting = 0x7f11055a;

    public static final int hwmconf_free_meeting_limit = 0x7f11055b;

    public static final int hwmconf_free_org_not_allowed_invite = 0x7f11055c;

    public static final int hwmconf_free_personal_conf_resources = 0x7f11055d;

    public static final int hwmconf_free_user_ad1 = 0x7f11055e;

    public static final int hwmconf_free_user_ad2 = 0x7f11055f;

    public static final int hwmconf_french = 0x7f110560;

    public static final int hwmconf_friday = 0x7f110561;

    public static final int hwmconf_full_image = 0x7f110562;

    public static final int hwmconf_function_not_supported = 0x7f110563;

    public static final int hwmconf_gateway_services = 0x7f110564;

    public static final int hwmconf_general_errors_tips = 0x7f110565;

    public static final int hwmconf_general_or_meeting_issues = 0x7f110566;

    public static final int hwmconf_german = 0x7f110567;

    public static final int hwmconf_get_slider_failed = 0x7f110568;

    public static final int hwmconf_go_download = 0x7f110569;

    public static final int hwmconf_go_to_view = 0x7f11056a;

    public static final int hwmconf_goto_login = 0x7f11056b;

    public static final int hwmconf_goto_view = 0x7f11056c;

    public static final int hwmconf_gpu_too_high = 0x7f11056d;

    public static final int hwmconf_grant_single_rocod_permission_in_list = 0x7f11056e;

    public static final int hwmconf_greatest_picture_count = 0x7f11056f;

    public static final int hwmconf_greatest_picture_count_one = 0x7f110570;

    public static final int hwmconf_guest = 0x7f110571;

    public static final int hwmconf_guest_pas_setting = 0x7f110572;

    public static final int hwmconf_guest_password = 0x7f110573;

    public static final int hwmconf_guest_password_require = 0x7f110574;

    public static final int hwmconf_guest_password_setting = 0x7f110575;

    public static final int hwmconf_guest_pwd = 0x7f110576;

    public static final int hwmconf_hand_up_tips = 0x7f110577;

    public static final int hwmconf_hand_up_tips_two = 0x7f110578;

    public static final int hwmconf_hands_down_fail = 0x7f110579;

    public static final int hwmconf_hands_down_tips = 0x7f11057a;

    public static final int hwmconf_hands_up_fail = 0x7f11057b;

    public static final int hwmconf_hands_up_tips = 0x7f11057c;

    public static final int hwmconf_handsup_attendees_reached_max = 0x7f11057d;

    public static final int hwmconf_handup = 0x7f11057e;

    public static final int hwmconf_hang_up = 0x7f11057f;

    public static final int hwmconf_hard_terminal_empty = 0x7f110580;

    public static final int hwmconf_hard_terminal_join_conf = 0x7f110581;

    public static final int hwmconf_has_account_logining = 0x7f110582;

    public static final int hwmconf_has_been_known = 0x7f110583;

    public static final int hwmconf_has_been_locked = 0x7f110584;

    public static final int hwmconf_has_not_started = 0x7f110585;

    public static final int hwmconf_hd_meeting = 0x7f110586;

    public static final int hwmconf_hello_world = 0x7f110587;

    public static final int hwmconf_hicar_camera_init_error = 0x7f110588;

    public static final int hwmconf_high_fidelity_music_mode = 0x7f110589;

    public static final int hwmconf_high_fidelity_music_mode_desc = 0x7f11058a;

    public static final int hwmconf_hint_phone_number = 0x7f11058b;

    public static final int hwmconf_history_conf_scheduler = 0x7f11058c;

    public static final int hwmconf_history_conf_start_date = 0x7f11058d;

    public static final int hwmconf_history_meeting_management_platform = 0x7f11058e;

    public static final int hwmconf_history_meeting_tip_one = 0x7f11058f;

    public static final int hwmconf_history_meeting_tip_two = 0x7f110590;

    public static final int hwmconf_history_more_conf_simple_tips = 0x7f110591;

    public static final int hwmconf_history_more_conf_tips = 0x7f110592;

    public static final int hwmconf_home_number = 0x7f110593;

    public static final int hwmconf_hongkong = 0x7f110594;

    public static final int hwmconf_hook_debug_close = 0x7f110595;

    public static final int hwmconf_hook_debug_open = 0x7f110596;

    public static final int hwmconf_host_changed_your_name = 0x7f110597;

    public static final int hwmconf_host_close_video = 0x7f110598;

    public static final int hwmconf_host_end_interpretation = 0x7f110599;

    public static final int hwmconf_host_ended_meeting = 0x7f11059a;

    public static final int hwmconf_host_give_floor_to_participant = 0x7f11059b;

    public static final int hwmconf_host_has_stop_share = 0x7f11059c;

    public static final int hwmconf_host_have_rescinded_co_host = 0x7f11059d;

    public static final int hwmconf_host_invites_all_attendees_to_open_camera = 0x7f11059e;

    public static final int hwmconf_host_not_allow_attendee_annotation = 0x7f11059f;

    public static final int hwmconf_host_not_allow_open_video = 0x7f1105a0;

    public static final int hwmconf_host_require_open_video = 0x7f1105a1;

    public static final int hwmconf_host_require_unmute = 0x7f1105a2;

    public static final int hwmconf_hour = 0x7f1105a3;

    public static final int hwmconf_hover_micro = 0x7f1105a4;

    public static final int hwmconf_how_to_pair = 0x7f1105a5;

    public static final int hwmconf_howling_unmute = 0x7f1105a6;

    public static final int hwmconf_hwid_login = 0x7f1105a7;

    public static final int hwmconf_hwid_privacy_and_agreement = 0x7f1105a8;

    public static final int hwmconf_hwmbiz_click_to_answer = 0x7f1105a9;

    public static final int hwmconf_hwmbiz_receive_voice_call = 0x7f1105aa;

    public static final int hwmconf_hwmbiz_share_log_to_mail_title = 0x7f1105ab;

    /**
     * The repeated hwmconf_ prefix is part of the name as it stands. This field holds 0x7f1105ac.
     * It is a separate constant from hwmconf_login_err_network_err, which holds 0x7f1106f3, and
     * the two are not interchangeable.
     */
    public static final int hwmconf_hwmconf_login_err_network_err = 0x7f1105ac;

    public static final int hwmconf_icp_record_number = 0x7f1105ad;

    public static final int hwmconf_id_copied = 0x7f1105ae;

    public static final int hwmconf_id_not_exist = 0x7f1105af;

    public static final int hwmconf_id_psd_not_exist = 0x7f1105b0;

    public static final int hwmconf_id_type = 0x7f1105b1;

    public static final int hwmconf_ideahub_in_conf_tip_str = 0x7f1105b2;

    public static final int hwmconf_ideahub_not_login_tip_str = 0x7f1105b3;

    public static final int hwmconf_ideahub_privacy = 0x7f1105b4;

    public static final int hwmconf_identity_auth = 0x7f1105b5;

    public static final int hwmconf_im_copy = 0x7f1105b6;

    public static final int hwmconf_im_video_call = 0x7f1105b7;

    public static final int hwmconf_im_voice_call = 0x7f1105b8;

    public static final int hwmconf_images_permission = 0x7f1105b9;

    public static final int hwmconf_impt = 0x7f1105ba;

    public static final int hwmconf_in_a_meeting_and_cannot_update = 0x7f1105bb;

    public static final int hwmconf_in_calling = 0x7f1105bc;

    public static final int hwmconf_in_calling_fixed = 0x7f1105bd;

    public static final int hwmconf_in_conference = 0x7f1105be;

    public static final int hwmconf_in_connect = 0x7f1105bf;

    public static final int hwmconf_inappropriate_content = 0x7f1105c0;

    public static final int hwmconf_include_computer_audio = 0x7f1105c1;

    public static final int hwmconf_include_original_audio_detail = 0x7f1105c2;

    public static final int hwmconf_incoming_audio_call_desc = 0x7f1105c3;

    public static final int hwmconf_incoming_audio_conf_desc = 0x7f1105c4;

    public static final int hwmconf_incoming_call_detect_port_fail = 0x7f1105c5;

    public static final int hwmconf_incoming_call_switch_desc = 0x7f1105c6;

    public static final int hwmconf_incoming_call_vibrate = 0x7f1105c7;

    public static final int hwmconf_incoming_video_call_desc = 0x7f1105c8;

    public static final int hwmconf_incoming_video_conf_desc = 0x7f1105c9;

    public static final int hwmconf_indonesian = 0x7f1105ca;

    public static final int hwmconf_info = 0x7f1105cb;

    public static final int hwmconf_information_security = 0x7f1105cc;

    public static final int hwmconf_initiate_annotation_desc = 0x7f1105cd;

    public static final int hwmconf_input_conf_id_title_fixed = 0x7f1105ce;

    public static final int hwmconf_input_conf_name_id = 0x7f1105cf;

    public static final int hwmconf_input_info_to_auth = 0x7f1105d0;

    public static final int hwmconf_input_new_pwd = 0x7f1105d1;

    public static final int hwmconf_input_project_or_share_code = 0x7f1105d2;

    public static final int hwmconf_input_tomuch_error_pwd = 0x7f1105d3;

    public static final int hwmconf_input_verification_code = 0x7f1105d4;

    public static final int hwmconf_input_verification_code_error = 0x7f1105d5;

    public static final int hwmconf_input_verification_much = 0x7f1105d6;

    public static final int hwmconf_insufficient_media_resources = 0x7f1105d7;

    public static final int hwmconf_insufficient_memory = 0x7f1105d8;

    public static final int hwmconf_insufficient_memory_recv_share = 0x7f1105d9;

    public static final int hwmconf_insufficient_record_resources = 0x7f1105da;

    public static final int hwmconf_insufficient_recording_resources = 0x7f1105db;

    public static final int hwmconf_intelligent_faq = 0x7f1105dc;

    public static final int hwmconf_interactive_annotation = 0x7f1105dd;

    public static final int hwmconf_international_site_user = 0x7f1105de;

    public static final int hwmconf_interpret = 0x7f1105df;

    public static final int hwmconf_interpret_ai_synthesis_tips = 0x7f1105e0;

    public static final int hwmconf_interpret_do_not_listen = 0x7f1105e1;

    public static final int hwmconf_interpret_listen_channel = 0x7f1105e2;

    public static final int hwmconf_interpret_listen_channel_desc = 0x7f1105e3;

    public static final int hwmconf_interpret_origin_audio_listen_desc = 0x7f1105e4;

    public static final int hwmconf_interpret_speak_channel_desc = 0x7f1105e5;

    public static final int hwmconf_interpretation_receive_background_original_audio = 0x7f1105e6;

    public static final int hwmconf_interpretation_receive_background_original_audio_tips = 0x7f1105e7;

    public static final int hwmconf_interpreter = 0x7f1105e8;

    public static final int hwmconf_interpreter_not_work = 0x7f1105e9;

    public static final int hwmconf_interpreter_not_work_tips = 0x7f1105ea;

    public static final int hwmconf_interpreting = 0x7f1105eb;

    public static final int hwmconf_invisible_watermark_desc = 0x7f1105ec;

    public static final int hwmconf_invisible_watermark_desc_inconf = 0x7f1105ed;

    public static final int hwmconf_invisible_watermark_effect_new_share = 0x7f1105ee;

    public static final int hwmconf_invisible_watermark_title = 0x7f1105ef;

    public static final int hwmconf_invite_all_attendees_to_open_camera = 0x7f1105f0;

    public static final int hwmconf_invite_attedene = 0x7f1105f1;

    public static final int hwmconf_invite_audience = 0x7f1105f2;

    public static final int hwmconf_invite_busy = 0x7f1105f3;

    public static final int hwmconf_invite_control = 0x7f1105f4;

    public static final int hwmconf_invite_download = 0x7f1105f5;

    public static final int hwmconf_invite_forbidden = 0x7f1105f6;

    public static final int hwmconf_invite_guest = 0x7f1105f7;

    public static final int hwmconf_invite_hard_terminal_failed = 0x7f1105f8;

    public static final int hwmconf_invite_invite = 0x7f1105f9;

    public static final int hwmconf_invite_joinus = 0x7f1105fa;

    public static final int hwmconf_invite_meeting = 0x7f1105fb;

    public static final int hwmconf_invite_member = 0x7f1105fc;

    public static final int hwmconf_invite_method = 0x7f1105fd;

    public static final int hwmconf_invite_participant = 0x7f1105fe;

    public static final int hwmconf_invite_qrcode = 0x7f1105ff;

    public static final int hwmconf_invite_scan = 0x7f110600;

    public static final int hwmconf_invite_sharewechat = 0x7f110601;

    public static final int hwmconf_invite_validtime = 0x7f110602;

    public static final int hwmconf_invite_welcome = 0x7f110603;

    public static final int hwmconf_invited_share_fail_tips = 0x7f110604;

    public static final int hwmconf_invited_share_timeout_tips = 0x7f110605;

    public static final int hwmconf_invited_to_share = 0x7f110606;

    public static final int hwmconf_invited_to_share_accept = 0x7f110607;

    public static final int hwmconf_invited_to_share_reject = 0x7f110608;

    public static final int hwmconf_invited_user = 0x7f110609;

    public static final int hwmconf_ip_phone_number = 0x7f11060a;

    public static final int hwmconf_is_broadcast_fixed = 0x7f11060b;

    public static final int hwmconf_is_cancel_current_modify = 0x7f11060c;

    public static final int hwmconf_is_chairman = 0x7f11060d;

    public static final int hwmconf_is_co_host = 0x7f11060e;

    public static final int hwmconf_is_controlling = 0x7f11060f;

    public static final int hwmconf_is_del_current_external_contacts = 0x7f110610;

    public static final int hwmconf_is_encrypted_ex = 0x7f110611;

    public static final int hwmconf_is_end_current_meeting = 0x7f110612;

    public static final int hwmconf_is_ended = 0x7f110613;

    public static final int hwmconf_is_held = 0x7f110614;

    public static final int hwmconf_is_locked = 0x7f110615;

    public static final int hwmconf_is_locked_description = 0x7f110616;

    public static final int hwmconf_is_not_exist = 0x7f110617;

    public static final int hwmconf_is_on_meeting = 0x7f110618;

    public static final int hwmconf_is_share = 0x7f110619;

    public static final int hwmconf_is_sharing = 0x7f11061a;

    public static final int hwmconf_italian = 0x7f11061b;

    public static final int hwmconf_january = 0x7f11061c;

    public static final int hwmconf_january_full = 0x7f11061d;

    public static final int hwmconf_japanese = 0x7f11061e;

    public static final int hwmconf_join_before_host = 0x7f11061f;

    public static final int hwmconf_join_conf_audio_use_mobile = 0x7f110620;

    public static final int hwmconf_join_conf_auto_connect_audio = 0x7f110621;

    public static final int hwmconf_join_conf_auto_mute = 0x7f110622;

    public static final int hwmconf_join_conf_by_continuation = 0x7f110623;

    public static final int hwmconf_join_conf_fail_network_abnormal = 0x7f110624;

    public static final int hwmconf_join_conf_failed = 0x7f110625;

    public static final int hwmconf_join_conference_fixed = 0x7f110626;

    public static final int hwmconf_join_conference_title_fixed = 0x7f110627;

    public static final int hwmconf_join_data_fail = 0x7f110628;

    public static final int hwmconf_join_desc = 0x7f110629;

    public static final int hwmconf_join_fail_tip = 0x7f11062a;

    public static final int hwmconf_join_failed_max_participant = 0x7f11062b;

    public static final int hwmconf_join_failed_on_is_over = 0x7f11062c;

    public static final int hwmconf_join_failed_on_no_right = 0x7f11062d;

    public static final int hwmconf_join_failed_on_not_allow = 0x7f11062e;

    public static final int hwmconf_join_hwmeeting = 0x7f11062f;

    public static final int hwmconf_join_input_pwd_hint = 0x7f110630;

    public static final int hwmconf_join_input_pwd_title = 0x7f110631;

    public static final int hwmconf_join_input_wrong_pwd_alter = 0x7f110632;

    public static final int hwmconf_join_international_site = 0x7f110633;

    public static final int hwmconf_join_mismatched_site = 0x7f110634;

    public static final int hwmconf_join_need_password = 0x7f110635;

    public static final int hwmconf_join_pwd_error_reached_limit = 0x7f110636;

    public static final int hwmconf_join_room_auth_fail = 0x7f110637;

    public static final int hwmconf_join_text = 0x7f110638;

    /**
     * The trailing underscore belongs to the name. A name that is a prefix of another sorts first,
     * so this field's 0x7f110639 comes just before hwmconf_joinbeforehost_anytime at 0x7f11063a.
     */
    public static final int hwmconf_joinbeforehost_ = 0x7f110639;

    public static final int hwmconf_joinbeforehost_anytime = 0x7f11063a;

    public static final int hwmconf_joinbeforehost_comfirm_leave = 0x7f11063b;

    public static final int hwmconf_joinbeforehost_comfirm_leave_waiting = 0x7f11063c;

    public static final int hwmconf_joinbeforehost_deny = 0x7f11063d;

    public static final int hwmconf_joinbeforehost_enter_correct_password = 0x7f11063e;

    public static final int hwmconf_joinbeforehost_error_pwd_too_much = 0x7f11063f;

    public static final int hwmconf_joinbeforehost_guest_in_advance = 0x7f110640;

    public static final int hwmconf_joinbeforehost_guest_join_unlimited = 0x7f110641;

    public static final int hwmconf_joinbeforehost_guest_unlimited = 0x7f110642;

    public static final int hwmconf_joinbeforehost_host_in_the_meeting = 0x7f110643;

    public static final int hwmconf_joinbeforehost_how_long = 0x7f110644;

    public static final int hwmconf_joinbeforehost_join_time = 0x7f110645;

    public static final int hwmconf_joinbeforehost_leave_waiting = 0x7f110646;

    public static final int hwmconf_joinbeforehost_meeting_cancelled = 0x7f110647;

    public static final int hwmconf_joinbeforehost_minute = 0x7f110648;

    public static final int hwmconf_joinbeforehost_network_exception = 0x7f110649;

    public static final int hwmconf_joinbeforehost_password_error = 0x7f11064a;

    public static final int hwmconf_joinbeforehost_permit = 0x7f11064b;

    public static final int hwmconf_joinbeforehost_select_join_time = 0x7f11064c;

    public static final int hwmconf_joinbeforehost_start_time = 0x7f11064d;

    public static final int hwmconf_joinbeforehost_time_before_start = 0x7f11064e;

    public static final int hwmconf_joinbeforehost_topic = 0x7f11064f;

    public static final int hwmconf_joinbeforehost_wait_host = 0x7f110650;

    public static final int hwmconf_joinbeforehost_wait_host_toast = 0x7f110651;

    public static final int hwmconf_joinbeforehost_wait_timeout = 0x7f110652;

    public static final int hwmconf_joinbeforehost_wait_timeout_leave_waiting = 0x7f110653;

    public static final int hwmconf_joinconf_auth_failed_tips = 0x7f110654;

    public static final int hwmconf_joinconf_clear_nickname = 0x7f110655;

    public static final int hwmconf_joinconf_input_your_nickname = 0x7f110656;

    public static final int hwmconf_joinconf_nickname_changed = 0x7f110657;

    public static final int hwmconf_joinconf_your_new_nickname = 0x7f110658;

    public static final int hwmconf_joinconf_your_nickname = 0x7f110659;

    public static final int hwmconf_joining_conference = 0x7f11065a;

    public static final int hwmconf_july = 0x7f11065b;

    public static final int hwmconf_july_full = 0x7f11065c;

    public static final int hwmconf_june = 0x7f11065d;

    public static final int hwmconf_june_full = 0x7f11065e;

    public static final int hwmconf_keep_closed = 0x7f11065f;

    public static final int hwmconf_keep_closed_timeout = 0x7f110660;

    public static final int hwmconf_keep_disconnect_audio = 0x7f110661;

    public static final int hwmconf_keep_mute = 0x7f110662;

    public static final int hwmconf_keep_mute_timeout = 0x7f110663;

    public static final int hwmconf_korean = 0x7f110664;

    public static final int hwmconf_lack_of_authority = 0x7f110665;

    public static final int hwmconf_lack_of_permission = 0x7f110666;

    public static final int hwmconf_lang_native_add_attendee_timeout = 0x7f110667;

    public static final int hwmconf_lang_native_anno_clearall = 0x7f110668;

    public static final int hwmconf_lang_native_anno_clearallc_copy = 0x7f110669;

    public static final int hwmconf_lang_native_anno_clearmine = 0x7f11066a;

    public static final int hwmconf_lang_native_cloudrecord_title = 0x7f11066b;

    public static final int hwmconf_lang_native_connetiion_timeconsuming_gateway = 0x7f11066c;

    public static final int hwmconf_lang_native_connetiion_timeconsuming_proxy = 0x7f11066d;

    public static final int hwmconf_lang_native_leave_or_end_conf = 0x7f11066e;

    public static final int hwmconf_lang_native_no_stream_tip = 0x7f11066f;

    public static final int hwmconf_lang_native_recv_share_timeout = 0x7f110670;

    public static final int hwmconf_lang_native_switch_role_err_webinar_is_pause = 0x7f110671;

    public static final int hwmconf_lang_qos_venue = 0x7f110672;

    public static final int hwmconf_lang_venue_control_operation_failed = 0x7f110673;

    public static final int hwmconf_large_screen_controller_unvailing = 0x7f110674;

    public static final int hwmconf_launcher_agree = 0x7f110675;

    public static final int hwmconf_launcher_cancel = 0x7f110676;

    public static final int hwmconf_launcher_continue_use = 0x7f110677;

    public static final int hwmconf_launcher_first_login_join_conference_btn_text = 0x7f110678;

    public static final int hwmconf_launcher_first_login_login_btn_text = 0x7f110679;

    public static final int hwmconf_launcher_first_login_setting_btn_text = 0x7f11067a;

    public static final int hwmconf_launcher_first_login_signin_btn_text = 0x7f11067b;

    public static final int hwmconf_launcher_first_login_welcome_to_cloudlink = 0x7f11067c;

    public static final int hwmconf_launcher_is_root = 0x7f11067d;

    public static final int hwmconf_launcher_permission_go_setting = 0x7f11067e;

    public static final int hwmconf_launcher_permission_go_setting_msg = 0x7f11067f;

    public static final int hwmconf_launcher_permission_images = 0x7f110680;

    public static final int hwmconf_launcher_permission_launcher = 0x7f110681;

    public static final int hwmconf_launcher_permission_phone = 0x7f110682;

    public static final int hwmconf_launcher_permission_rationale = 0x7f110683;

    public static final int hwmconf_launcher_permission_storage = 0x7f110684;

    public static final int hwmconf_launcher_privacy_text = 0x7f110685;

    public static final int hwmconf_launcher_privacy_title = 0x7f110686;

    public static final int hwmconf_launcher_refuse = 0x7f110687;

    public static final int hwmconf_launcher_register_tips = 0x7f110688;

    public static final int hwmconf_launcher_root_logout = 0x7f110689;

    public static final int hwmconf_launcher_safe_remind = 0x7f11068a;

    public static final int hwmconf_launcher_signature_error = 0x7f11068b;

    public static final int hwmconf_launcher_sure = 0x7f11068c;

    public static final int hwmconf_launcher_upgrade_tip = 0x7f11068d;

    public static final int hwmconf_launcher_welcome1_text1 = 0x7f11068e;

    public static final int hwmconf_launcher_welcome1_title1 = 0x7f11068f;

    public static final int hwmconf_launcher_welcome2_text1 = 0x7f110690;

    public static final int hwmconf_launcher_welcome2_title1 = 0x7f110691;

    public static final int hwmconf_launcher_welcome3_start_using = 0x7f110692;

    public static final int hwmconf_launcher_welcome3_title = 0x7f110693;

    public static final int hwmconf_layout_menu_broadcast = 0x7f110694;

    public static final int hwmconf_layout_menu_gallery = 0x7f110695;

    public static final int hwmconf_layout_menu_pip = 0x7f110696;

    public static final int hwmconf_layout_menu_presenter = 0x7f110697;

    public static final int hwmconf_layout_menu_share = 0x7f110698;

    public static final int hwmconf_leads_to_chat = 0x7f110699;

    public static final int hwmconf_leave_conf_and_logout = 0x7f11069a;

    public static final int hwmconf_leave_conf_title = 0x7f11069b;

    public static final int hwmconf_leave_confirm = 0x7f11069c;

    public static final int hwmconf_leave_e2e_encrypt_conf_tips = 0x7f11069d;

    public static final int hwmconf_leave_pair_confirm = 0x7f11069e;

    public static final int hwmconf_let_him_control_me = 0x7f11069f;

    public static final int hwmconf_limit_minute = 0x7f1106a0;

    public static final int hwmconf_listen_original_audio = 0x7f1106a1;

    public static final int hwmconf_listen_same_time = 0x7f1106a2;

    public static final int hwmconf_listen_same_time_tips = 0x7f1106a3;

    public static final int hwmconf_lite_mode = 0x7f1106a4;

    public static final int hwmconf_lite_mode_closing = 0x7f1106a5;

    public static final int hwmconf_lite_mode_disabled = 0x7f1106a6;

    public static final int hwmconf_lite_mode_enabled = 0x7f1106a7;

    public static final int hwmconf_lite_mode_guide_tip = 0x7f1106a8;

    public static final int hwmconf_lite_mode_menu_disabled_tip = 0x7f1106a9;

    public static final int hwmconf_lite_mode_menu_disabled_title = 0x7f1106aa;

    public static final int hwmconf_lite_mode_opening = 0x7f1106ab;

    public static final int hwmconf_lite_mode_tip = 0x7f1106ac;

    public static final int hwmconf_live = 0x7f1106ad;

    public static final int hwmconf_live_boradcasting = 0x7f1106ae;

    public static final int hwmconf_live_copy_address = 0x7f1106af;

    public static final int hwmconf_live_copy_successfully = 0x7f1106b0;

    public static final int hwmconf_live_error_start_exception = 0x7f1106b1;

    public static final int hwmconf_live_error_stop_exception = 0x7f1106b2;

    public static final int hwmconf_live_go = 0x7f1106b3;

    public static final int hwmconf_live_in_progess = 0x7f1106b4;

    public static final int hwmconf_live_link_tips = 0x7f1106b5;

    public static final int hwmconf_live_resource_not_enough = 0x7f1106b6;

    public static final int hwmconf_live_start = 0x7f1106b7;

    public static final int hwmconf_live_start_failed = 0x7f1106b8;

    public static final int hwmconf_live_started = 0x7f1106b9;

    public static final int hwmconf_live_stop = 0x7f1106ba;

    public static final int hwmconf_live_stop_failed = 0x7f1106bb;

    public static final int hwmconf_live_stopped = 0x7f1106bc;

    public static final int hwmconf_live_tips = 0x7f1106bd;

    public static final int hwmconf_live_viewing_address = 0x7f1106be;

    public static final int hwmconf_live_with_speaker_view = 0x7f1106bf;

    public static final int hwmconf_load_fail = 0x7f1106c0;

    public static final int hwmconf_loading = 0x7f1106c1;

    public static final int hwmconf_loading_meeting_view = 0x7f1106c2;

    public static final int hwmconf_local_contact = 0x7f1106c3;

    public static final int hwmconf_local_control = 0x7f1106c4;

    public static final int hwmconf_local_poor_network = 0x7f1106c5;

    public static final int hwmconf_local_record_audio_file = 0x7f1106c6;

    public static final int hwmconf_local_record_file = 0x7f1106c7;

    public static final int hwmconf_local_record_tips_prefix = 0x7f1106c8;

    public static final int hwmconf_local_record_tips_suffix = 0x7f1106c9;

    public static final int hwmconf_lock = 0x7f1106ca;

    public static final int hwmconf_lock_failed = 0x7f1106cb;

    public static final int hwmconf_lock_share_comfirm_tip = 0x7f1106cc;

    public static final int hwmconf_lock_success = 0x7f1106cd;

    public static final int hwmconf_log = 0x7f1106ce;

    public static final int hwmconf_log_in_again = 0x7f1106cf;

    public static final int hwmconf_log_in_interrupt = 0x7f1106d0;

    public static final int hwmconf_log_in_tips = 0x7f1106d1;

    public static final int hwmconf_log_service = 0x7f1106d2;

    public static final int hwmconf_login_about = 0x7f1106d3;

    public static final int hwmconf_login_account_input_hint = 0x7f1106d4;

    public static final int hwmconf_login_account_input_hint_new = 0x7f1106d5;

    public static final int hwmconf_login_account_input_international_hint = 0x7f1106d6;

    public static final int hwmconf_login_auto_change_site_tips = 0x7f1106d7;

    public static final int hwmconf_login_base_setting = 0x7f1106d8;

    public static final int hwmconf_login_ca_certificate = 0x7f1106d9;

    public static final int hwmconf_login_certificate = 0x7f1106da;

    /**
     * This group has capitalised LogByEmail in its names and is distinct from the lower-case
     * collectlogbyemail group below. The capitals sort first, so each of these three values is
     * three below its lower-case twin: collecting is 0x7f1106db here against 0x7f1106de.
     */
    public static final int hwmconf_login_collectLogByEmail_collecting = 0x7f1106db;

    public static final int hwmconf_login_collectLogByEmail_failed = 0x7f1106dc;

    public static final int hwmconf_login_collectLogByEmail_success = 0x7f1106dd;

    /**
     * These are the lower-case twins of the collectLogByEmail fields above. The names differ only
     * in case, and the values are 0x7f1106de to 0x7f1106e0 against 0x7f1106db to 0x7f1106dd.
     */
    public static final int hwmconf_login_collectlogbyemail_collecting = 0x7f1106de;

    public static final int hwmconf_login_collectlogbyemail_failed = 0x7f1106df;

    public static final int hwmconf_login_collectlogbyemail_success = 0x7f1106e0;

    public static final int hwmconf_login_company_tip = 0x7f1106e1;

    public static final int hwmconf_login_copyright_content = 0x7f1106e2;

    public static final int hwmconf_login_copyright_content3 = 0x7f1106e3;

    public static final int hwmconf_login_device_certificate = 0x7f1106e4;

    public static final int hwmconf_login_enter_server_address = 0x7f1106e5;

    public static final int hwmconf_login_enter_server_port = 0x7f1106e6;

    public static final int hwmconf_login_err_account_locked = 0x7f1106e7;

    public static final int hwmconf_login_err_account_pwd_err = 0x7f1106e8;

    public static final int hwmconf_login_err_account_pwd_err_new = 0x7f1106e9;

    public static final int hwmconf_login_err_account_pwd_err_tip_chinese = 0x7f1106ea;

    public static final int hwmconf_login_err_account_pwd_err_tip_international = 0x7f1106eb;

    public static final int hwmconf_login_err_already_login = 0x7f1106ec;

    public static final int hwmconf_login_err_certificate_verify_failed = 0x7f1106ed;

    public static final int hwmconf_login_err_corp_or_account_inactive = 0x7f1106ee;

    public static final int hwmconf_login_err_fist_login_change_password = 0x7f1106ef;

    public static final int hwmconf_login_err_general = 0x7f1106f0;

    public static final int hwmconf_login_err_ip_or_device_forbidden = 0x7f1106f1;

    public static final int hwmconf_login_err_net_request_timeout = 0x7f1106f2;

    public static final int hwmconf_login_err_network_err = 0x7f1106f3;

    public static final int hwmconf_login_err_param = 0x7f1106f4;

    public static final int hwmconf_login_err_request_timeout = 0x7f1106f5;

    public static final int hwmconf_login_err_server_upgrade = 0x7f1106f6;

    public static final int hwmconf_login_error_corp_or_account_inactive = 0x7f1106f7;

    public static final int hwmconf_login_feedback = 0x7f1106f8;

    /**
     * This name differs from hwmconf_login_feedback_addimage only by the capital I. It holds
     * 0x7f1106f9 and the lower-case one holds 0x7f1106fa.
     */
    public static final int hwmconf_login_feedback_addImage = 0x7f1106f9;

    public static final int hwmconf_login_feedback_addimage = 0x7f1106fa;

    public static final int hwmconf_login_feedback_back = 0x7f1106fb;

    public static final int hwmconf_login_feedback_contact = 0x7f1106fc;

    public static final int hwmconf_login_feedback_desc_title = 0x7f1106fd;

    public static final int hwmconf_login_feedback_failed = 0x7f1106fe;

    public static final int hwmconf_login_feedback_failed_txt1 = 0x7f1106ff;

    public static final int hwmconf_login_feedback_failed_txt2 = 0x7f110700;

    public static final int hwmconf_login_feedback_giveup = 0x7f110701;

    public static final int hwmconf_login_feedback_hint_contact = 0x7f110702;

    public static final int hwmconf_login_feedback_hint_desc = 0x7f110703;

    public static final int hwmconf_login_feedback_picture_limit = 0x7f110704;

    public static final int hwmconf_login_feedback_retry = 0x7f110705;

    public static final int hwmconf_login_feedback_submit = 0x7f110706;

    public static final int hwmconf_login_feedback_submit_txt = 0x7f110707;

    public static final int hwmconf_login_feedback_success = 0x7f110708;

    public static final int hwmconf_login_feedback_success_txt1 = 0x7f110709;

    public static final int hwmconf_login_feedback_success_txt2 = 0x7f11070a;

    public static final int hwmconf_login_feedback_success_txt3 = 0x7f11070b;

    public static final int hwmconf_login_feedback_success_txt4 = 0x7f11070c;

    public static final int hwmconf_login_feedback_upload_log = 0x7f11070d;

    public static final int hwmconf_login_feedback_word_limit = 0x7f11070e;

    public static final int hwmconf_login_forget_password = 0x7f11070f;

    public static final int hwmconf_login_info_expired = 0x7f110710;

    public static final int hwmconf_login_log = 0x7f110711;

    public static final int hwmconf_login_loginpage_login = 0x7f110712;

    public static final int hwmconf_login_loginsetting = 0x7f110713;

    public static final int hwmconf_login_open_source = 0x7f110714;

    public static final int hwmconf_login_password_input_hint = 0x7f110715;

    public static final int hwmconf_login_problem = 0x7f110716;

    public static final int hwmconf_login_register = 0x7f110717;

    public static final int hwmconf_login_server_address = 0x7f110718;

    public static final int hwmconf_login_server_port = 0x7f110719;

    public static final int hwmconf_login_server_setting = 0x7f11071a;

    public static final int hwmconf_login_server_setting_save = 0x7f11071b;

    public static final int hwmconf_login_setting = 0x7f11071c;

    public static final int hwmconf_login_setting_privacy = 0x7f11071d;

    public static final int hwmconf_login_setting_send_log = 0x7f11071e;

    public static final int hwmconf_login_setting_share_link = 0x7f11071f;

    public static final int hwmconf_login_sso_account_tips = 0x7f110720;

    public static final int hwmconf_login_sso_company_tips = 0x7f110721;

    public static final int hwmconf_login_sso_login = 0x7f110722;

    public static final int hwmconf_login_sso_type = 0x7f110723;

    public static final int hwmconf_login_sso_type_account = 0x7f110724;

    public static final int hwmconf_login_sso_type_company = 0x7f110725;

    public static final int hwmconf_login_sure = 0x7f110726;

    public static final int hwmconf_login_timeout = 0x7f110727;

    public static final int hwmconf_logon_service = 0x7f110728;

    public static final int hwmconf_low_bw_close_camera = 0x7f110729;

    public static final int hwmconf_low_bw_end_open_camera = 0x7f11072a;

    public static final int hwmconf_lower_version_no_response = 0x7f11072b;

    public static final int hwmconf_m_global_loading = 0x7f11072c;

    public static final int hwmconf_malay = 0x7f11072d;

    public static final int hwmconf_march = 0x7f11072e;

    public static final int hwmconf_march_full = 0x7f11072f;

    public static final int hwmconf_max_failed_auth_attempts_reached = 0x7f110730;

    public static final int hwmconf_max_meeting_resources = 0x7f110731;

    public static final int hwmconf_max_number_of_meetings_tip = 0x7f110732;

    public static final int hwmconf_max_participants = 0x7f110733;

    public static final int hwmconf_maxhub_join_success = 0x7f110734;

    public static final int hwmconf_may = 0x7f110735;

    public static final int hwmconf_may_full = 0x7f110736;

    public static final int hwmconf_mcu_not_supported = 0x7f110737;

    public static final int hwmconf_me_fixed = 0x7f110738;

    public static final int hwmconf_media_management_services = 0x7f110739;

    public static final int hwmconf_media_projection_lost = 0x7f11073a;

    /**
     * This value, 0x7f11073b, is the last of the run that began at hwmconf_0060_HISTORY_DUE_AGAIN
     * (0x7f11006b). Over that stretch, 1745 declarations cover exactly 1745 values.
     */
    public static final int hwmconf_media_services = 0x7f11073b;

    /**
     * The value jumps from 0x7f11073b to 0x7f11073e, a step of three, so arithmetic on neighbours
     * breaks here. Separately, the capital ID sorts this name before
     * hwmconf_meeting_already_exists. It is distinct from hwmconf_meeting_id, which holds
     * 0x7f11074d.
     */
    public static final int hwmconf_meeting_ID = 0x7f11073e;

    public static final int hwmconf_meeting_already_exists = 0x7f11073f;

    public static final int hwmconf_meeting_brand = 0x7f110740;

    public static final int hwmconf_meeting_chat_unknow = 0x7f110741;

    public static final int hwmconf_meeting_concurrent = 0x7f110742;

    public static final int hwmconf_meeting_concurrent_resources_insufficient = 0x7f110743;

    public static final int hwmconf_meeting_connector_resources_insufficient = 0x7f110744;

    public static final int hwmconf_meeting_date = 0x7f110745;

    public static final int hwmconf_meeting_detail_mobile_link = 0x7f110746;

    public static final int hwmconf_meeting_detail_mobile_link_cn = 0x7f110747;

    public static final int hwmconf_meeting_detail_mobile_link_en = 0x7f110748;

    public static final int hwmconf_meeting_detail_p_mobile_link = 0x7f110749;

    public static final int hwmconf_meeting_detail_p_mobile_link_cn = 0x7f11074a;

    public static final int hwmconf_meeting_detail_p_mobile_link_en = 0x7f11074b;

    public static final int hwmconf_meeting_has_ended = 0x7f11074c;

    /**
     * This is the lower-case counterpart of hwmconf_meeting_ID. It holds 0x7f11074d, fifteen above
     * that field, because every meeting_ name starting with a letter from 'a' to 'h' sorts between
     * them.
     */
    public static final int hwmconf_meeting_id = 0x7f11074d;

    public static final int hwmconf_meeting_id_select = 0x7f11074e;

    public static final int hwmconf_meeting_invitation_detail_mobile_link = 0x7f11074f;

    public static final int hwmconf_meeting_invitation_detail_mobile_link_cn = 0x7f110750;

    public static final int hwmconf_meeting_invitation_detail_mobile_link_en = 0x7f110751;

    public static final int hwmconf_meeting_invitation_detail_p_mobile_link = 0x7f110752;

    public static final int hwmconf_meeting_invitation_detail_p_mobile_link_cn = 0x7f110753;

    public static final int hwmconf_meeting_invitation_detail_p_mobile_link_en = 0x7f110754;

    public static final int hwmconf_meeting_minutes = 0x7f110755;

    public static final int hwmconf_meeting_minutes_info = 0x7f110756;

    public static final int hwmconf_meeting_not_exist = 0x7f110757;

    public static final int hwmconf_meeting_not_exist_or_ended = 0x7f110758;

    public static final int hwmconf_meeting_progressing = 0x7f110759;

    public static final int hwmconf_meeting_room_device = 0x7f11075a;

    public static final int hwmconf_meeting_room_device_auto_mute = 0x7f11075b;

    public static final int hwmconf_meeting_temp_translation_cancel_by_host = 0x7f11075c;

    public static final int hwmconf_meeting_time = 0x7f11075d;

    public static final int hwmconf_meeting_username_cannot_contain_sensitive_word = 0x7f11075e;

    public static final int hwmconf_meetingspace_download_failed = 0x7f11075f;

    public static final int hwmconf_meetingspace_end_download = 0x7f110760;

    public static final int hwmconf_meetingspace_loading = 0x7f110761;

    public static final int hwmconf_meetingspace_loading_more = 0x7f110762;

    public static final int hwmconf_meetingspace_no_view_app_installed = 0x7f110763;

    public static final int hwmconf_meetingspace_no_whiteboard_list_desc = 0x7f110764;

    public static final int hwmconf_meetingspace_refresh_fail = 0x7f110765;

    public static final int hwmconf_meetingspace_start_download = 0x7f110766;

    public static final int hwmconf_menu_allow_chat = 0x7f110767;

    public static final int hwmconf_message = 0x7f110768;

    public static final int hwmconf_message_incoming = 0x7f110769;

    public static final int hwmconf_message_notify_mode = 0x7f11076a;

    public static final int hwmconf_message_request_exception = 0x7f11076b;

    public static final int hwmconf_message_verification_code = 0x7f11076c;

    public static final int hwmconf_mic_and_camera_permission_desc = 0x7f11076d;

    public static final int hwmconf_mic_mute = 0x7f11076e;

    public static final int hwmconf_mic_permission_request = 0x7f11076f;

    public static final int hwmconf_microphone = 0x7f110770;

    public static final int hwmconf_microphone_enable_oncall = 0x7f110771;

    public static final int hwmconf_microphone_muted = 0x7f110772;

    public static final int hwmconf_microphone_permission = 0x7f110773;

    public static final int hwmconf_microphone_permission_desc = 0x7f110774;

    public static final int hwmconf_microphone_select = 0x7f110775;

    public static final int hwmconf_min = 0x7f110776;

    public static final int hwmconf_mine_about = 0x7f110777;

    public static final int hwmconf_mine_about_meeting = 0x7f110778;

    public static final int hwmconf_mine_auto_collection = 0x7f110779;

    public static final int hwmconf_mine_auto_collection_help_tips = 0x7f11077a;

    public static final int hwmconf_mine_base_setting = 0x7f11077b;

    public static final int hwmconf_mine_calling_setting = 0x7f11077c;

    public static final int hwmconf_mine_calling_setting_auto_accept = 0x7f11077d;

    public static final int hwmconf_mine_calling_setting_callbacknumber = 0x7f11077e;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit = 0x7f11077f;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_empty_tips = 0x7f110780;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_finish = 0x7f110781;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_max_tips = 0x7f110782;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_number = 0x7f110783;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_number_add = 0x7f110784;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips1 = 0x7f110785;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips2 = 0x7f110786;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips3 = 0x7f110787;

    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips4 = 0x7f110788;

    public static final int hwmconf_mine_calling_setting_calltype = 0x7f110789;

    public static final int hwmconf_mine_calling_setting_calltype_auto_callback = 0x7f11078a;

    public static final int hwmconf_mine_calling_setting_calltype_auto_callback_tips = 0x7f11078b;

    public static final int hwmconf_mine_calling_setting_calltype_voip = 0x7f11078c;

    public static final int hwmconf_mine_calling_setting_calltype_voip_tips = 0x7f11078d;

    public static final int hwmconf_mine_calling_setting_high_resolution = 0x7f11078e;

    public static final int hwmconf_mine_calling_setting_howl_auto_mute = 0x7f11078f;

    public static final int hwmconf_mine_calling_setting_incoming_ring = 0x7f110790;

    public static final int hwmconf_mine_calling_setting_incoming_vibrate = 0x7f110791;

    public static final int hwmconf_mine_calling_setting_push_switch = 0x7f110792;

    public static final int hwmconf_mine_calling_setting_selfdefine = 0x7f110793;

    public static final int hwmconf_mine_cancel = 0x7f110794;

    public static final int hwmconf_mine_collectlog_collecting = 0x7f110795;

    public static final int hwmconf_mine_collectlog_failed = 0x7f110796;

    public static final int hwmconf_mine_collectlog_success = 0x7f110797;

    public static final int hwmconf_mine_department = 0x7f110798;

    public static final int hwmconf_mine_details = 0x7f110799;

    public static final int hwmconf_mine_email = 0x7f11079a;

    public static final int hwmconf_mine_feedback = 0x7f11079b;

    public static final int hwmconf_mine_head = 0x7f11079c;

    public static final int hwmconf_mine_head_image_has_change = 0x7f11079d;

    public static final int hwmconf_mine_help = 0x7f11079e;

    public static final int hwmconf_mine_inconf_tips = 0x7f11079f;

    public static final int hwmconf_mine_job = 0x7f1107a0;

    public static final int hwmconf_mine_language = 0x7f1107a1;

    public static final int hwmconf_mine_language_chinese = 0x7f1107a2;

    public static final int hwmconf_mine_language_english = 0x7f1107a3;

    public static final int hwmconf_mine_language_francais = 0x7f1107a4;

    public static final int hwmconf_mine_log = 0x7f1107a5;

    public static final int hwmconf_mine_log_out = 0x7f1107a6;

    public static final int hwmconf_mine_logout = 0x7f1107a7;

    public static final int hwmconf_mine_message_notification = 0x7f1107a8;

    public static final int hwmconf_mine_message_notification_calling = 0x7f1107a9;

    public static final int hwmconf_mine_message_notification_goto_system_setting = 0x7f1107aa;

    public static final int hwmconf_mine_message_notification_newmsg = 0x7f1107ab;

    public static final int hwmconf_mine_message_notification_recv_call = 0x7f1107ac;

    public static final int hwmconf_mine_message_notification_ringandshock = 0x7f1107ad;

    public static final int hwmconf_mine_message_notification_shock = 0x7f1107ae;

    public static final int hwmconf_mine_name = 0x7f1107af;

    public static final int hwmconf_mine_name_none = 0x7f1107b0;

    public static final int hwmconf_mine_none = 0x7f1107b1;

    public static final int hwmconf_mine_number = 0x7f1107b2;

    public static final int hwmconf_mine_phone = 0x7f1107b3;

    public static final int hwmconf_mine_reset_pwd = 0x7f1107b4;

    public static final int hwmconf_mine_save = 0x7f1107b5;

    public static final int hwmconf_mine_scan = 0x7f1107b6;

    public static final int hwmconf_mine_select_from_album = 0x7f1107b7;

    public static final int hwmconf_mine_select_picture = 0x7f1107b8;

    public static final int hwmconf_mine_send_log = 0x7f1107b9;

    /**
     * The capital R makes this a separate field from hwmconf_mine_setting_about_copyright, just
     * below. This one is 0x7f1107ba and that one 0x7f1107bb.
     */
    public static final int hwmconf_mine_setting_about_copyRight = 0x7f1107ba;

    public static final int hwmconf_mine_setting_about_copyright = 0x7f1107bb;

    public static final int hwmconf_mine_setting_about_force_upgrade_tip = 0x7f1107bc;

    public static final int hwmconf_mine_setting_about_logout = 0x7f1107bd;

    public static final int hwmconf_mine_setting_about_newest_version_now = 0x7f1107be;

    public static final int hwmconf_mine_setting_about_privacy = 0x7f1107bf;

    public static final int hwmconf_mine_setting_about_software_version = 0x7f1107c0;

    public static final int hwmconf_mine_setting_about_upgrade_download_again = 0x7f1107c1;

    public static final int hwmconf_mine_setting_about_upgrade_download_error = 0x7f1107c2;

    public static final int hwmconf_mine_setting_about_upgrade_download_prepare = 0x7f1107c3;

    public static final int hwmconf_mine_setting_about_upgrade_downloading = 0x7f1107c4;

    public static final int hwmconf_mine_setting_about_upgrade_later = 0x7f1107c5;

    public static final int hwmconf_mine_setting_about_upgrade_now = 0x7f1107c6;

    public static final int hwmconf_mine_setting_about_upgrade_title = 0x7f1107c7;

    public static final int hwmconf_mine_setting_sure_logout = 0x7f1107c8;

    public static final int hwmconf_mine_setting_version_updates = 0x7f1107c9;

    public static final int hwmconf_mine_settings = 0x7f1107ca;

    public static final int hwmconf_mine_share = 0x7f1107cb;

    public static final int hwmconf_mine_signature = 0x7f1107cc;

    public static final int hwmconf_mine_submit = 0x7f1107cd;

    public static final int hwmconf_mine_sure = 0x7f1107ce;

    public static final int hwmconf_mine_take_picture = 0x7f1107cf;

    public static final int hwmconf_mine_take_picture_failed = 0x7f1107d0;

    public static final int hwmconf_mine_upload_head_image_fail = 0x7f1107d1;

    public static final int hwmconf_mine_word_exceed_limit = 0x7f1107d2;

    public static final int hwmconf_mirror_tips = 0x7f1107d3;

    public static final int hwmconf_mmr_rejoin_failed = 0x7f1107d4;

    public static final int hwmconf_mng_server_busy = 0x7f1107d5;

    public static final int hwmconf_mobile_in_conf_tip_str = 0x7f1107d6;

    public static final int hwmconf_mobile_recv_share_forbidden = 0x7f1107d7;

    public static final int hwmconf_mobile_recv_share_forbidden_enabled = 0x7f1107d8;

    public static final int hwmconf_mobile_register = 0x7f1107d9;

    public static final int hwmconf_mod_pwd_too_frequently = 0x7f1107da;

    public static final int hwmconf_modify_proxy_tip = 0x7f1107db;

    public static final int hwmconf_modify_pwd_confirm_and_new_is_not_equal = 0x7f1107dc;

    public static final int hwmconf_modify_pwd_contains_invaild_char = 0x7f1107dd;

    public static final int hwmconf_modify_pwd_low_timeinterval = 0x7f1107de;

    public static final int hwmconf_modify_pwd_new_pwd_no_length = 0x7f1107df;

    public static final int hwmconf_modify_pwd_newpwd_has_too_many_same_cahr_with_oldpwd = 0x7f1107e0;

    public static final int hwmconf_modify_pwd_newpwd_same_oldpwd = 0x7f1107e1;

    public static final int hwmconf_modify_pwd_old_pwd_no_length = 0x7f1107e2;

    public static final int hwmconf_modify_pwd_oldpwd_wrong = 0x7f1107e3;

    public static final int hwmconf_monday = 0x7f1107e4;

    public static final int hwmconf_more = 0x7f1107e5;

    public static final int hwmconf_more_rights = 0x7f1107e6;

    public static final int hwmconf_moring = 0x7f1107e7;

    public static final int hwmconf_move_small_screen = 0x7f1107e8;

    public static final int hwmconf_multi_server_avc_cancel = 0x7f1107e9;

    public static final int hwmconf_multi_server_avc_start = 0x7f1107ea;

    public static final int hwmconf_multi_server_avc_start_in_data_conf = 0x7f1107eb;

    public static final int hwmconf_multi_share_bar_tip = 0x7f1107ec;

    public static final int hwmconf_multi_share_incompatible_with_earlier_versions = 0x7f1107ed;

    public static final int hwmconf_multi_share_setting = 0x7f1107ee;

    public static final int hwmconf_multi_share_switch_close = 0x7f1107ef;

    public static final int hwmconf_multi_share_switch_open = 0x7f1107f0;

    public static final int hwmconf_multi_sharing_new_screen_share_tip = 0x7f1107f1;

    public static final int hwmconf_multi_sharing_new_screen_share_tip_send = 0x7f1107f2;

    public static final int hwmconf_multi_sharing_setting_title = 0x7f1107f3;

    public static final int hwmconf_multi_terminal_join_conflict = 0x7f1107f4;

    public static final int hwmconf_multidevice_login_msg = 0x7f1107f5;

    public static final int hwmconf_multiple_can_share_at_same_time = 0x7f1107f6;

    public static final int hwmconf_music_mode = 0x7f1107f7;

    public static final int hwmconf_music_mode_desc = 0x7f1107f8;

    public static final int hwmconf_must_required = 0x7f1107f9;

    public static final int hwmconf_must_required_new = 0x7f1107fa;

    public static final int hwmconf_mute = 0x7f1107fb;

    public static final int hwmconf_mute_all = 0x7f1107fc;

    public static final int hwmconf_mute_interpreter_tips = 0x7f1107fd;

    public static final int hwmconf_mute_tip = 0x7f1107fe;

    public static final int hwmconf_muti_watch_hd = 0x7f1107ff;

    public static final int hwmconf_muti_watch_sd = 0x7f110800;

    public static final int hwmconf_my_conf_list = 0x7f110801;

    public static final int hwmconf_myself_speaking_language = 0x7f110802;

    public static final int hwmconf_myself_speaking_language_tips = 0x7f110803;

    public static final int hwmconf_name = 0x7f110804;

    public static final int hwmconf_name_contains_invalid_char = 0x7f110805;

    public static final int hwmconf_name_contains_special_chars = 0x7f110806;

    public static final int hwmconf_name_spaces = 0x7f110807;

    public static final int hwmconf_name_tips = 0x7f110808;

    public static final int hwmconf_native_on_camera_share = 0x7f110809;

    public static final int hwmconf_nearby_device = 0x7f11080a;

    public static final int hwmconf_nearby_equipment = 0x7f11080b;

    public static final int hwmconf_nearby_equipment_des = 0x7f11080c;

    public static final int hwmconf_need_agree_confirm = 0x7f11080d;

    public static final int hwmconf_need_agree_popup = 0x7f11080e;

    public static final int hwmconf_need_agree_tips = 0x7f11080f;

    public static final int hwmconf_need_mobile_verify = 0x7f110810;

    public static final int hwmconf_need_rejoin_tips = 0x7f110811;

    public static final int hwmconf_need_upgrade_higher_version = 0x7f110812;

    public static final int hwmconf_net_abnormal = 0x7f110813;

    public static final int hwmconf_net_check_status_help = 0x7f110814;

    public static final int hwmconf_net_exception_need_restart_sharing = 0x7f110815;

    public static final int hwmconf_network_abnormal = 0x7f110816;

    public static final int hwmconf_network_cancel_detection = 0x7f110817;

    public static final int hwmconf_network_check = 0x7f110818;

    public static final int hwmconf_network_check_export_details = 0x7f110819;

    public static final int hwmconf_network_check_partially_abnormal = 0x7f11081a;

    public static final int hwmconf_network_check_proxy = 0x7f11081b;

    public static final int hwmconf_network_check_status_help = 0x7f11081c;

    public static final int hwmconf_network_check_view_details = 0x7f11081d;

    public static final int hwmconf_network_complete_detection_status_abnormal = 0x7f11081e;

    public static final int hwmconf_network_complete_detection_status_good = 0x7f11081f;

    public static final int hwmconf_network_connection_exception = 0x7f110820;

    public static final int hwmconf_network_connectivity_test = 0x7f110821;

    public static final int hwmconf_network_contact_customer_service = 0x7f110822;

    public static final int hwmconf_network_detect_again = 0x7f110823;

    public static final int hwmconf_network_detecting = 0x7f110824;

    public static final int hwmconf_network_detection = 0x7f110825;

    public static final int hwmconf_network_err = 0x7f110826;

    public static final int hwmconf_network_err_check_conn = 0x7f110827;

    public static final int hwmconf_network_error = 0x7f110828;

    public static final int hwmconf_network_error_pairing_failed = 0x7f110829;

    public static final int hwmconf_network_feedback_problem = 0x7f11082a;

    public static final int hwmconf_network_internet_connection = 0x7f11082b;

    public static final int hwmconf_network_internet_connection_address = 0x7f11082c;

    public static final int hwmconf_network_is_abnormal = 0x7f11082d;

    public static final int hwmconf_network_no_signal_switch_another = 0x7f11082e;

    public static final int hwmconf_network_normal = 0x7f11082f;

    public static final int hwmconf_network_poor = 0x7f110830;

    public static final int hwmconf_network_proxy = 0x7f110831;

    public static final int hwmconf_network_proxy_setting = 0x7f110832;

    public static final int hwmconf_network_server_connection = 0x7f110833;

    public static final int hwmconf_network_services = 0x7f110834;

    public static final int hwmconf_network_start_detecting = 0x7f110835;

    public static final int hwmconf_network_status_abnormal = 0x7f110836;

    public static final int hwmconf_network_status_normal = 0x7f110837;

    public static final int hwmconf_network_time_consuming = 0x7f110838;

    public static final int hwmconf_network_title = 0x7f110839;

    public static final int hwmconf_network_unable_to_resolve = 0x7f11083a;

    public static final int hwmconf_network_unstable = 0x7f11083b;

    public static final int hwmconf_never_show = 0x7f11083c;

    public static final int hwmconf_new_app_name = 0x7f11083d;

    public static final int hwmconf_new_call_reminder = 0x7f11083e;

    public static final int hwmconf_new_message_reminder = 0x7f11083f;

    public static final int hwmconf_new_old_password_same = 0x7f110840;

    public static final int hwmconf_new_password_invalid_complexity = 0x7f110841;

    public static final int hwmconf_new_password_is_weak = 0x7f110842;

    public static final int hwmconf_new_password_length_invalid = 0x7f110843;

    public static final int hwmconf_new_password_same_with_history = 0x7f110844;

    public static final int hwmconf_new_password_three_repeat_char = 0x7f110845;

    public static final int hwmconf_new_password_title = 0x7f110846;

    public static final int hwmconf_next = 0x7f110847;

    /**
     * Two fields with near-identical names hold different values:
     * hwmconf_nick_name_cannot_be_empty is 0x7f110848 and hwmconf_nick_name_cannot_empty is
     * 0x7f110849. Each use site reads whichever it names.
     */
    public static final int hwmconf_nick_name_cannot_be_empty = 0x7f110848;

    public static final int hwmconf_nick_name_cannot_empty = 0x7f110849;

    public static final int hwmconf_nick_name_too_long = 0x7f11084a;

    public static final int hwmconf_nmg_failed = 0x7f11084b;

    public static final int hwmconf_no_again_alert = 0x7f11084c;

    public static final int hwmconf_no_bluetooth_permission = 0x7f11084d;

    public static final int hwmconf_no_camera_when_virtual = 0x7f11084e;

    public static final int hwmconf_no_conf = 0x7f11084f;

    public static final int hwmconf_no_conf_resources = 0x7f110850;

    public static final int hwmconf_no_conference_login_phone = 0x7f110851;

    public static final int hwmconf_no_detection_screaming = 0x7f110852;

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

    public static final int hwmconf_no_private_chat = 0x7f110861;

    public static final int hwmconf_no_private_chat_tips = 0x7f110862;

    public static final int hwmconf_no_pwd = 0x7f110863;

    public static final int hwmconf_no_recent_invited = 0x7f110864;

    public static final int hwmconf_no_related_contact_found = 0x7f110865;

    public static final int hwmconf_no_remote_control_warn = 0x7f110866;

    public static final int hwmconf_no_restriction_for_camera = 0x7f110867;

    public static final int hwmconf_no_right_view_detail = 0x7f110868;

    public static final int hwmconf_no_save = 0x7f110869;

    public static final int hwmconf_no_search = 0x7f11086a;

    public static final int hwmconf_no_share_data_permission = 0x7f11086b;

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

    public static final int hwmconf_noise_reduction_tips = 0x7f110879;

    public static final int hwmconf_nolonger_recv_request = 0x7f11087a;

    public static final int hwmconf_not_allow_activate_device = 0x7f11087b;

    public static final int hwmconf_not_allow_anonymous_remind = 0x7f11087c;

    public static final int hwmconf_not_allow_attendee_annotation = 0x7f11087d;

    public static final int hwmconf_not_allow_chat = 0x7f11087e;

    public static final int hwmconf_not_allow_join_external_conf = 0x7f11087f;

    public static final int hwmconf_not_allow_modify_pwd = 0x7f110880;

    public static final int hwmconf_not_allow_participant_rename = 0x7f110881;

    public static final int hwmconf_not_allow_unmute = 0x7f110882;

    public static final int hwmconf_not_allow_unmute_tip = 0x7f110883;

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

    public static final int hwmconf_notification_channel_conf = 0x7f110891;

    public static final int hwmconf_notification_channel_normal = 0x7f110892;

    public static final int hwmconf_notifications_permission = 0x7f110893;

    public static final int hwmconf_notifications_permission_desc = 0x7f110894;

    public static final int hwmconf_notified_by_email = 0x7f110895;

    public static final int hwmconf_notified_by_email_calendar = 0x7f110896;

    public static final int hwmconf_notified_by_sms = 0x7f110897;

    public static final int hwmconf_notify_join_failed_max_participant = 0x7f110898;

    public static final int hwmconf_november = 0x7f110899;

    public static final int hwmconf_november_full = 0x7f11089a;

    public static final int hwmconf_now_sharing_screen = 0x7f11089b;

    public static final int hwmconf_now_sharing_whiteboard = 0x7f11089c;

    public static final int hwmconf_nslocalnetworkusagedescription = 0x7f11089d;

    public static final int hwmconf_nss_answer_subname = 0x7f11089e;

    public static final int hwmconf_nss_feedback_finish = 0x7f11089f;

    public static final int hwmconf_nss_feedback_finish_msg = 0x7f1108a0;

    public static final int hwmconf_nss_feedback_title = 0x7f1108a1;

    public static final int hwmconf_obtain_mic_perm_for_voice_sharing = 0x7f1108a2;

    /**
     * The six oct_ fields take the consecutive values 0x7f1108a3 through 0x7f1108a8. The suffixes
     * 11 to 16 and the values rise together, so oct_14 is 0x7f1108a3 plus 3.
     */
    public static final int hwmconf_oct_11 = 0x7f1108a3;

    public static final int hwmconf_oct_12 = 0x7f1108a4;

    public static final int hwmconf_oct_13 = 0x7f1108a5;

    public static final int hwmconf_oct_14 = 0x7f1108a6;

    public static final int hwmconf_oct_15 = 0x7f1108a7;

    public static final int hwmconf_oct_16 = 0x7f1108a8;

    public static final int hwmconf_october = 0x7f1108a9;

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

    public static final int hwmconf_only_allow_enterprise_remind = 0x7f1108b4;

    public static final int hwmconf_only_allow_invit_from_belong_crop = 0x7f1108b5;

    public static final int hwmconf_only_allow_invited_remind = 0x7f1108b6;

    public static final int hwmconf_only_host_can_invite_attendee = 0x7f1108b7;

    public static final int hwmconf_only_host_can_invite_attendees = 0x7f1108b8;

    public static final int hwmconf_only_host_can_share = 0x7f1108b9;

    public static final int hwmconf_only_host_can_share_please_contact = 0x7f1108ba;

    public static final int hwmconf_only_host_start_cloudrecord = 0x7f1108bb;

    public static final int hwmconf_only_one_can_share_at_a_time = 0x7f1108bc;

    public static final int hwmconf_only_watch_video = 0x7f1108bd;

    public static final int hwmconf_open = 0x7f1108be;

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

    public static final int hwmconf_open_subtitle = 0x7f1108ce;

    public static final int hwmconf_open_subtitle_failed = 0x7f1108cf;

    public static final int hwmconf_open_video = 0x7f1108d0;

    public static final int hwmconf_open_video_require_sendout = 0x7f1108d1;

    public static final int hwmconf_open_video_timeout = 0x7f1108d2;

    public static final int hwmconf_open_website = 0x7f1108d3;

    public static final int hwmconf_operable_during_dual_screen_in_conf = 0x7f1108d4;

    public static final int hwmconf_operation_failed = 0x7f1108d5;

    public static final int hwmconf_operation_successful = 0x7f1108d6;

    public static final int hwmconf_operation_time_out_try_again = 0x7f1108d7;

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

    public static final int hwmconf_other_phone_number = 0x7f1108ed;

    public static final int hwmconf_other_phone_number_two = 0x7f1108ee;

    public static final int hwmconf_other_sharing_dialog_tip = 0x7f1108ef;

    public static final int hwmconf_other_sharing_tips = 0x7f1108f0;

    public static final int hwmconf_overseas_join_unsafe = 0x7f1108f1;

    public static final int hwmconf_p2p_conf_audio_calling = 0x7f1108f2;

    public static final int hwmconf_p2p_conf_callee_not_exist = 0x7f1108f3;

    public static final int hwmconf_p2p_conf_callee_refused = 0x7f1108f4;

    public static final int hwmconf_p2p_conf_callee_timeout = 0x7f1108f5;

    public static final int hwmconf_p2p_conf_callee_unlogin = 0x7f1108f6;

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

    public static final int hwmconf_pair_join_conf_ing = 0x7f110902;

    public static final int hwmconf_pair_smart_screen_controller = 0x7f110903;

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

    public static final int hwmconf_participant_invite_to_share = 0x7f11090f;

    public static final int hwmconf_participant_item_hide_video = 0x7f110910;

    public static final int hwmconf_participant_item_show_video = 0x7f110911;

    public static final int hwmconf_participant_list_option_absent = 0x7f110912;

    public static final int hwmconf_participant_list_option_meeting = 0x7f110913;

    public static final int hwmconf_participant_list_option_waiting = 0x7f110914;

    public static final int hwmconf_participant_list_tab_option_absent = 0x7f110915;

    public static final int hwmconf_participant_list_tabs_un_joined = 0x7f110916;

    public static final int hwmconf_participant_me = 0x7f110917;

    public static final int hwmconf_participant_name = 0x7f110918;

    public static final int hwmconf_participant_num = 0x7f110919;

    public static final int hwmconf_participant_num_only_online = 0x7f11091a;

    public static final int hwmconf_participant_number = 0x7f11091b;

    public static final int hwmconf_participant_reach_max_num = 0x7f11091c;

    public static final int hwmconf_participant_receive_give_floor_require = 0x7f11091d;

    public static final int hwmconf_participant_receive_given_floor_and_unmute = 0x7f11091e;

    public static final int hwmconf_participant_stop_sharing = 0x7f11091f;

    public static final int hwmconf_participant_title_and_num = 0x7f110920;

    public static final int hwmconf_participants_exceed = 0x7f110921;

    public static final int hwmconf_participants_number_limit_tips = 0x7f110922;

    public static final int hwmconf_password = 0x7f110923;

    public static final int hwmconf_password_empty = 0x7f110924;

    public static final int hwmconf_password_is_empty = 0x7f110925;

    public static final int hwmconf_password_is_weak = 0x7f110926;

    public static final int hwmconf_password_login = 0x7f110927;

    public static final int hwmconf_password_rule = 0x7f110928;

    public static final int hwmconf_password_rule_1 = 0x7f110929;

    public static final int hwmconf_password_rule_2 = 0x7f11092a;

    public static final int hwmconf_pause_recording = 0x7f11092b;

    public static final int hwmconf_permission_audio = 0x7f11092c;

    public static final int hwmconf_permission_call_audio = 0x7f11092d;

    public static final int hwmconf_permission_call_camera = 0x7f11092e;

    public static final int hwmconf_permission_call_camera_and_audio = 0x7f11092f;

    public static final int hwmconf_permission_camera = 0x7f110930;

    public static final int hwmconf_permission_dialog_cancel_string = 0x7f110931;

    public static final int hwmconf_permission_dialog_confirm_string = 0x7f110932;

    public static final int hwmconf_permission_go_setting = 0x7f110933;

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

    public static final int hwmconf_personal_conf_id = 0x7f11093f;

    public static final int hwmconf_phone_des = 0x7f110940;

    public static final int hwmconf_phone_mobile = 0x7f110941;

    public static final int hwmconf_phone_num_registered = 0x7f110942;

    public static final int hwmconf_phone_number = 0x7f110943;

    public static final int hwmconf_phone_number_verification = 0x7f110944;

    public static final int hwmconf_phone_office = 0x7f110945;

    public static final int hwmconf_phone_permission = 0x7f110946;

    public static final int hwmconf_phone_permission_des = 0x7f110947;

    public static final int hwmconf_phone_state_perm_desc = 0x7f110948;

    public static final int hwmconf_phone_state_perm_desc_test = 0x7f110949;

    public static final int hwmconf_phone_state_permission = 0x7f11094a;

    public static final int hwmconf_phone_state_permission_desc = 0x7f11094b;

    public static final int hwmconf_phone_state_permission_title = 0x7f11094c;

    public static final int hwmconf_phone_vertify = 0x7f11094d;

    public static final int hwmconf_phone_vertify_descrip = 0x7f11094e;

    public static final int hwmconf_photo_permission = 0x7f11094f;

    public static final int hwmconf_pick_date = 0x7f110950;

    public static final int hwmconf_pick_time = 0x7f110951;

    public static final int hwmconf_picture_ratio = 0x7f110952;

    public static final int hwmconf_picture_ratio_adaptive_display = 0x7f110953;

    public static final int hwmconf_picture_ratio_desc = 0x7f110954;

    public static final int hwmconf_picture_ratio_original_size = 0x7f110955;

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

    public static final int hwmconf_poor_network_create_conf_timeout = 0x7f110962;

    public static final int hwmconf_poor_network_join_conf_timeout = 0x7f110963;

    public static final int hwmconf_poor_network_share_time_out = 0x7f110964;

    public static final int hwmconf_poor_network_stop_share_rejoin_conf = 0x7f110965;

    public static final int hwmconf_pop_item_end_conf = 0x7f110966;

    public static final int hwmconf_pop_item_leave_conf = 0x7f110967;

    public static final int hwmconf_pop_title_leave_conf_chairman = 0x7f110968;

    public static final int hwmconf_pop_title_leave_conf_other = 0x7f110969;

    public static final int hwmconf_portuguese = 0x7f11096a;

    public static final int hwmconf_power_by_eshare = 0x7f11096b;

    public static final int hwmconf_pre_meeting_host = 0x7f11096c;

    public static final int hwmconf_preempt_other_sharing_tip = 0x7f11096d;

    public static final int hwmconf_preempt_share_all_attendee = 0x7f11096e;

    public static final int hwmconf_preempt_share_all_attendee_tip = 0x7f11096f;

    public static final int hwmconf_preempt_share_only_host = 0x7f110970;

    public static final int hwmconf_preempt_share_only_host_tip = 0x7f110971;

    public static final int hwmconf_preempt_share_permission = 0x7f110972;

    public static final int hwmconf_preempt_share_permission_tip = 0x7f110973;

    public static final int hwmconf_prepare_share_waiting = 0x7f110974;

    public static final int hwmconf_privacy = 0x7f110975;

    public static final int hwmconf_privacy_change_detail = 0x7f110976;

    public static final int hwmconf_privacy_dialog_message1 = 0x7f110977;

    public static final int hwmconf_privacy_dialog_message1_first = 0x7f110978;

    public static final int hwmconf_privacy_dialog_message2 = 0x7f110979;

    public static final int hwmconf_privacy_dialog_privacy_color = 0x7f11097a;

    public static final int hwmconf_privacy_dialog_service_color = 0x7f11097b;

    public static final int hwmconf_privacy_dialog_title = 0x7f11097c;

    public static final int hwmconf_privacy_internet_connection = 0x7f11097d;

    public static final int hwmconf_privacy_page_privacy_title = 0x7f11097e;

    public static final int hwmconf_privacy_page_service_title = 0x7f11097f;

    public static final int hwmconf_privacy_privacy_url = 0x7f110980;

    public static final int hwmconf_privacy_re_confirm_dialog_message = 0x7f110981;

    public static final int hwmconf_privacy_re_confirm_dialog_title = 0x7f110982;

    public static final int hwmconf_privacy_remind = 0x7f110983;

    public static final int hwmconf_privacy_request_timed_out = 0x7f110984;

    public static final int hwmconf_privacy_service_url = 0x7f110985;

    public static final int hwmconf_privacy_sign_again_p1 = 0x7f110986;

    public static final int hwmconf_privacy_sign_again_p2 = 0x7f110987;

    public static final int hwmconf_privacy_statement_summary = 0x7f110988;

    public static final int hwmconf_private_change_detail = 0x7f110989;

    public static final int hwmconf_private_change_detail_link = 0x7f11098a;

    public static final int hwmconf_private_chat = 0x7f11098b;

    public static final int hwmconf_private_chat_fail_toast = 0x7f11098c;

    public static final int hwmconf_private_chat_free = 0x7f11098d;

    public static final int hwmconf_private_chat_host = 0x7f11098e;

    public static final int hwmconf_private_chat_no_host = 0x7f11098f;

    public static final int hwmconf_private_chat_no_receive = 0x7f110990;

    public static final int hwmconf_private_chat_no_x_host = 0x7f110991;

    public static final int hwmconf_private_chat_p = 0x7f110992;

    public static final int hwmconf_private_chat_recieve = 0x7f110993;

    public static final int hwmconf_private_chat_recieve1 = 0x7f110994;

    public static final int hwmconf_private_chat_recommend = 0x7f110995;

    public static final int hwmconf_private_chat_select = 0x7f110996;

    public static final int hwmconf_private_chat_sent = 0x7f110997;

    public static final int hwmconf_private_chat_sent_title = 0x7f110998;

    public static final int hwmconf_private_chat_sent_to = 0x7f110999;

    public static final int hwmconf_private_chat_tips = 0x7f11099a;

    public static final int hwmconf_private_chat_tips_link = 0x7f11099b;

    public static final int hwmconf_private_chat_waitingroom = 0x7f11099c;

    public static final int hwmconf_private_chat_waitingroom_p = 0x7f11099d;

    public static final int hwmconf_private_chat_x_fail_toast = 0x7f11099e;

    public static final int hwmconf_progrom_minimize_annotations_fail = 0x7f11099f;

    public static final int hwmconf_prohibit_open_video_timeout = 0x7f1109a0;

    public static final int hwmconf_prohibited_share = 0x7f1109a1;

    public static final int hwmconf_projection = 0x7f1109a2;

    public static final int hwmconf_projection_connect_fail = 0x7f1109a3;

    public static final int hwmconf_projection_connection = 0x7f1109a4;

    public static final int hwmconf_projection_connection_eshare = 0x7f1109a5;

    public static final int hwmconf_projection_connection_fail = 0x7f1109a6;

    public static final int hwmconf_projection_connection_belterex = 0x7f1109a7;

    public static final int hwmconf_projection_connection_in_meeting = 0x7f1109a8;

    public static final int hwmconf_projection_control_fail = 0x7f1109a9;

    public static final int hwmconf_projection_disconnected = 0x7f1109aa;

    public static final int hwmconf_projection_end_meeting_fail = 0x7f1109ab;

    public static final int hwmconf_projection_fail = 0x7f1109ac;

    public static final int hwmconf_projection_fail_retry_or_install = 0x7f1109ad;

    public static final int hwmconf_projection_help = 0x7f1109ae;

    public static final int hwmconf_projection_leave_meeting = 0x7f1109af;

    public static final int hwmconf_projection_leave_meeting_fail = 0x7f1109b0;

    public static final int hwmconf_projection_tips = 0x7f1109b1;

    public static final int hwmconf_prompt = 0x7f1109b2;

    public static final int hwmconf_proxy_auto = 0x7f1109b3;

    public static final int hwmconf_proxy_inner = 0x7f1109b4;

    public static final int hwmconf_proxy_outer = 0x7f1109b5;

    public static final int hwmconf_proxy_server = 0x7f1109b6;

    public static final int hwmconf_proxy_server_accout = 0x7f1109b7;

    public static final int hwmconf_proxy_server_address = 0x7f1109b8;

    public static final int hwmconf_proxy_server_address_empty = 0x7f1109b9;

    public static final int hwmconf_proxy_server_address_invalid = 0x7f1109ba;

    public static final int hwmconf_proxy_server_pass = 0x7f1109bb;

    public static final int hwmconf_proxy_server_port = 0x7f1109bc;

    public static final int hwmconf_proxy_server_port_empty = 0x7f1109bd;

    public static final int hwmconf_proxy_services = 0x7f1109be;

    public static final int hwmconf_proxy_type = 0x7f1109bf;

    public static final int hwmconf_public_img_count = 0x7f1109c0;

    public static final int hwmconf_public_video_count = 0x7f1109c1;

    public static final int hwmconf_push_appId = 0x7f1109c2;

    public static final int hwmconf_push_appid = 0x7f1109c3;

    public static final int hwmconf_push_tip_above_android_12 = 0x7f1109c4;

    public static final int hwmconf_push_tip_honor = 0x7f1109c5;

    public static final int hwmconf_push_tip_xiaomi_above_android_o = 0x7f1109c6;

    public static final int hwmconf_push_tip_xiaomi_below_android_o = 0x7f1109c7;

    public static final int hwmconf_put_hands_down = 0x7f1109c8;

    public static final int hwmconf_pwd_different = 0x7f1109c9;

    public static final int hwmconf_pwd_not_correct = 0x7f1109ca;

    public static final int hwmconf_pwd_setting = 0x7f1109cb;

    public static final int hwmconf_pwd_setting_cloud_conf_tips = 0x7f1109cc;

    public static final int hwmconf_pwd_setting_personal_conf_tips = 0x7f1109cd;

    public static final int hwmconf_qos_audio_quality = 0x7f1109ce;

    public static final int hwmconf_qos_aux_quality = 0x7f1109cf;

    public static final int hwmconf_qos_avc_title = 0x7f1109d0;

    public static final int hwmconf_qos_bandwidth = 0x7f1109d1;

    public static final int hwmconf_qos_conf_info = 0x7f1109d2;

    public static final int hwmconf_qos_conf_safe = 0x7f1109d3;

    public static final int hwmconf_qos_copy_conf_url = 0x7f1109d4;

    public static final int hwmconf_qos_delay = 0x7f1109d5;

    public static final int hwmconf_qos_fps = 0x7f1109d6;

    public static final int hwmconf_qos_framerate = 0x7f1109d7;

    public static final int hwmconf_qos_jitter = 0x7f1109d8;

    public static final int hwmconf_qos_local_recv = 0x7f1109d9;

    public static final int hwmconf_qos_local_send = 0x7f1109da;

    public static final int hwmconf_qos_lost = 0x7f1109db;

    public static final int hwmconf_qos_lost_fixed = 0x7f1109dc;

    public static final int hwmconf_qos_mic_close = 0x7f1109dd;

    public static final int hwmconf_qos_network_quality = 0x7f1109de;

    public static final int hwmconf_qos_protocol = 0x7f1109df;

    public static final int hwmconf_qos_recv = 0x7f1109e0;

    public static final int hwmconf_qos_trans_mode = 0x7f1109e1;

    public static final int hwmconf_qos_video_quality = 0x7f1109e2;

    public static final int hwmconf_qr_code = 0x7f1109e3;

    public static final int hwmconf_qr_code_chairman = 0x7f1109e4;

    public static final int hwmconf_qr_code_meeting_guest_pwd = 0x7f1109e5;

    public static final int hwmconf_qr_code_meeting_id = 0x7f1109e6;

    public static final int hwmconf_qr_code_save_failure = 0x7f1109e7;

    public static final int hwmconf_qr_code_save_success = 0x7f1109e8;

    public static final int hwmconf_qr_code_tip = 0x7f1109e9;

    public static final int hwmconf_query_rtm_message_network_err = 0x7f1109ea;

    public static final int hwmconf_query_rtm_message_server_err = 0x7f1109eb;

    public static final int hwmconf_query_vmr_Info_request_failed = 0x7f1109ec;

    public static final int hwmconf_query_vmr_Info_requesting = 0x7f1109ed;

    public static final int hwmconf_query_vmr_info_request_failed = 0x7f1109ee;

    public static final int hwmconf_query_vmr_info_requesting = 0x7f1109ef;

    public static final int hwmconf_query_vmr_request_none = 0x7f1109f0;

    public static final int hwmconf_quest_time_out_try_again = 0x7f1109f1;

    public static final int hwmconf_quick_feedback_tips = 0x7f1109f2;

    public static final int hwmconf_quiet_space = 0x7f1109f3;

    public static final int hwmconf_quiet_space_auto_on = 0x7f1109f4;

    public static final int hwmconf_quiet_space_closed = 0x7f1109f5;

    public static final int hwmconf_quiet_space_component_close_btn = 0x7f1109f6;

    public static final int hwmconf_quiet_space_component_close_tips = 0x7f1109f7;

    public static final int hwmconf_quiet_space_component_device_disconnected_tips = 0x7f1109f8;

    public static final int hwmconf_quiet_space_component_disable_tips = 0x7f1109f9;

    public static final int hwmconf_quiet_space_component_no_voiceprint_auto_record_tips = 0x7f1109fa;

    public static final int hwmconf_quiet_space_component_no_voiceprint_tips = 0x7f1109fb;

    public static final int hwmconf_quiet_space_component_open_btn = 0x7f1109fc;

    public static final int hwmconf_quiet_space_component_open_tips = 0x7f1109fd;

    public static final int hwmconf_quiet_space_component_voiceprint_recording_tips = 0x7f1109fe;

    public static final int hwmconf_quiet_space_device_no_support = 0x7f1109ff;

    public static final int hwmconf_quiet_space_function_desc = 0x7f110a00;

    public static final int hwmconf_quiet_space_function_statement_content = 0x7f110a01;

    public static final int hwmconf_quiet_space_function_statement_title = 0x7f110a02;

    public static final int hwmconf_quiet_space_not_wearing_headphones = 0x7f110a03;

    public static final int hwmconf_quiet_space_not_wearing_headphones_2 = 0x7f110a04;

    public static final int hwmconf_quiet_space_title = 0x7f110a05;

    public static final int hwmconf_quiet_space_voiceprint_auto_record = 0x7f110a06;

    public static final int hwmconf_quiet_space_voiceprint_record = 0x7f110a07;

    public static final int hwmconf_quiet_space_voiceprint_record_automatic = 0x7f110a08;

    public static final int hwmconf_quiet_space_voiceprint_record_desc = 0x7f110a09;

    public static final int hwmconf_quiet_space_voiceprint_record_desc_key = 0x7f110a0a;

    public static final int hwmconf_quiet_space_voiceprint_record_disable = 0x7f110a0b;

    public static final int hwmconf_quiet_space_voiceprint_record_manual = 0x7f110a0c;

    public static final int hwmconf_quiet_space_voiceprint_record_not_in_conf = 0x7f110a0d;

    public static final int hwmconf_quiet_space_wired_headset_changed = 0x7f110a0e;

    public static final int hwmconf_quiet_space_wired_headset_tips = 0x7f110a0f;

    public static final int hwmconf_quiet_space_wired_headset_title = 0x7f110a10;

    public static final int hwmconf_quiet_space_wired_headset_unchanged = 0x7f110a11;

    public static final int hwmconf_quit_directly = 0x7f110a12;

    public static final int hwmconf_random_conf_id = 0x7f110a13;

    public static final int hwmconf_random_generate = 0x7f110a14;

    public static final int hwmconf_random_id_conf_pwd = 0x7f110a15;

    public static final int hwmconf_reactivate = 0x7f110a16;

    public static final int hwmconf_reactivate_tip = 0x7f110a17;

    public static final int hwmconf_reason_chair_hangup = 0x7f110a18;

    public static final int hwmconf_reason_nostream_hangup = 0x7f110a19;

    public static final int hwmconf_reason_session_timer_timeout = 0x7f110a1a;

    public static final int hwmconf_reason_stop_conf_hangup = 0x7f110a1b;

    public static final int hwmconf_recall = 0x7f110a1c;

    public static final int hwmconf_receive1 = 0x7f110a1d;

    public static final int hwmconf_receive2 = 0x7f110a1e;

    public static final int hwmconf_receive3 = 0x7f110a1f;

    public static final int hwmconf_receive_share_invitation_with_no_permission = 0x7f110a20;

    public static final int hwmconf_receive_voice_call = 0x7f110a21;

    public static final int hwmconf_recent_invited = 0x7f110a22;

    public static final int hwmconf_reconnecting_tip = 0x7f110a23;

    public static final int hwmconf_record = 0x7f110a24;

    public static final int hwmconf_record_cancel_permission = 0x7f110a25;

    public static final int hwmconf_record_confirm_content = 0x7f110a26;

    public static final int hwmconf_record_confirm_start = 0x7f110a27;

    public static final int hwmconf_record_confirm_title = 0x7f110a28;

    public static final int hwmconf_record_end = 0x7f110a29;

    public static final int hwmconf_record_end_i_know = 0x7f110a2a;

    public static final int hwmconf_record_end_show_msg = 0x7f110a2b;

    public static final int hwmconf_record_end_show_msg_not_scheduer = 0x7f110a2c;

    public static final int hwmconf_record_error_not_buy_recspace = 0x7f110a2d;

    public static final int hwmconf_record_error_not_enough = 0x7f110a2e;

    public static final int hwmconf_record_error_paused_exception = 0x7f110a2f;

    public static final int hwmconf_record_error_start_exception = 0x7f110a30;

    public static final int hwmconf_record_error_stop_exception = 0x7f110a31;

    public static final int hwmconf_record_error_tips = 0x7f110a32;

    public static final int hwmconf_record_everyone = 0x7f110a33;

    public static final int hwmconf_record_everyone_result = 0x7f110a34;

    public static final int hwmconf_record_failed_common_tips = 0x7f110a35;

    public static final int hwmconf_record_file_link = 0x7f110a36;

    public static final int hwmconf_record_file_location_tips = 0x7f110a37;

    public static final int hwmconf_record_forbidden_user = 0x7f110a38;

    public static final int hwmconf_record_go_on = 0x7f110a39;

    public static final int hwmconf_record_grant_permission = 0x7f110a3a;

    public static final int hwmconf_record_meeting_fixed = 0x7f110a3b;

    public static final int hwmconf_record_menu_item = 0x7f110a3c;

    public static final int hwmconf_record_onlyone = 0x7f110a3d;

    public static final int hwmconf_record_onlyone_result = 0x7f110a3e;

    public static final int hwmconf_record_partuser = 0x7f110a3f;

    public static final int hwmconf_record_partuser_result = 0x7f110a40;

    public static final int hwmconf_record_pause_tip = 0x7f110a41;

    public static final int hwmconf_record_prevent_user = 0x7f110a42;

    public static final int hwmconf_record_prompt = 0x7f110a43;

    public static final int hwmconf_record_reminder = 0x7f110a44;

    public static final int hwmconf_record_stop = 0x7f110a45;

    public static final int hwmconf_record_stopped = 0x7f110a46;

    public static final int hwmconf_record_storage_space_full = 0x7f110a47;

    public static final int hwmconf_record_tip = 0x7f110a48;

    public static final int hwmconf_record_user_allow = 0x7f110a49;

    public static final int hwmconf_record_user_been_allow = 0x7f110a4a;

    public static final int hwmconf_record_voice_without_you = 0x7f110a4b;

    public static final int hwmconf_recording = 0x7f110a4c;

    public static final int hwmconf_recording_notify_confirm_content = 0x7f110a4d;

    public static final int hwmconf_recording_notify_confirm_content_host_p1 = 0x7f110a4e;

    public static final int hwmconf_recording_notify_confirm_content_host_p2 = 0x7f110a4f;

    public static final int hwmconf_recording_notify_confirm_content_p1 = 0x7f110a50;

    public static final int hwmconf_recording_notify_confirm_content_p2 = 0x7f110a51;

    public static final int hwmconf_recording_notify_confirm_title = 0x7f110a52;

    public static final int hwmconf_recovery_tips = 0x7f110a53;

    public static final int hwmconf_recurrence = 0x7f110a54;

    public static final int hwmconf_recurrence2 = 0x7f110a55;

    /**
     * The spelling recurrin_ puts this field ahead of hwmconf_recurring, because '_' (0x5f) sorts
     * before 'g' (0x67). Its value is 0x7f110a56, and hwmconf_recurring follows at 0x7f110a57.
     */
    public static final int hwmconf_recurrin_week_saturday = 0x7f110a56;

    public static final int hwmconf_recurring = 0x7f110a57;

    public static final int hwmconf_recurring_according_choice = 0x7f110a58;

    public static final int hwmconf_recurring_advance_notice = 0x7f110a59;

    public static final int hwmconf_recurring_book_recurring_meeting_succeed = 0x7f110a5a;

    public static final int hwmconf_recurring_cancel_all_meetings = 0x7f110a5b;

    public static final int hwmconf_recurring_cancel_confirmation = 0x7f110a5c;

    public static final int hwmconf_recurring_cancle_recurring_meeting = 0x7f110a5d;

    public static final int hwmconf_recurring_confirm_cancel_recurring_meeting = 0x7f110a5e;

    public static final int hwmconf_recurring_custom_cycle = 0x7f110a5f;

    public static final int hwmconf_recurring_daily = 0x7f110a60;

    public static final int hwmconf_recurring_date_format_eight = 0x7f110a61;

    public static final int hwmconf_recurring_date_format_seven = 0x7f110a62;

    public static final int hwmconf_recurring_day1 = 0x7f110a63;

    public static final int hwmconf_recurring_day2 = 0x7f110a64;

    public static final int hwmconf_recurring_day2_one = 0x7f110a65;

    public static final int hwmconf_recurring_day2_other = 0x7f110a66;

    public static final int hwmconf_recurring_edit_recurring_meeting = 0x7f110a67;

    public static final int hwmconf_recurring_edit_this_meeting = 0x7f110a68;

    public static final int hwmconf_recurring_end_time_earlier = 0x7f110a69;

    public static final int hwmconf_recurring_end_time_later_error = 0x7f110a6a;

    public static final int hwmconf_recurring_every_2_weeks = 0x7f110a6b;

    public static final int hwmconf_recurring_every_day = 0x7f110a6c;

    public static final int hwmconf_recurring_every_month = 0x7f110a6d;

    public static final int hwmconf_recurring_every_week = 0x7f110a6e;

    public static final int hwmconf_recurring_every_weekday = 0x7f110a6f;

    public static final int hwmconf_recurring_frequency = 0x7f110a70;

    public static final int hwmconf_recurring_meeting = 0x7f110a71;

    public static final int hwmconf_recurring_meeting_cancelled = 0x7f110a72;

    public static final int hwmconf_recurring_meeting_list = 0x7f110a73;

    public static final int hwmconf_recurring_meeting_number_exceeds_maximum = 0x7f110a74;

    public static final int hwmconf_recurring_meeting_unable = 0x7f110a75;

    public static final int hwmconf_recurring_mode = 0x7f110a76;

    public static final int hwmconf_recurring_month = 0x7f110a77;

    public static final int hwmconf_recurring_month_one = 0x7f110a78;

    public static final int hwmconf_recurring_month_other = 0x7f110a79;

    public static final int hwmconf_recurring_monthly = 0x7f110a7a;

    public static final int hwmconf_recurring_no_meeting = 0x7f110a7b;

    public static final int hwmconf_recurring_no_notice = 0x7f110a7c;

    public static final int hwmconf_recurring_num_sum = 0x7f110a7d;

    public static final int hwmconf_recurring_remaining_meetings = 0x7f110a7e;

    public static final int hwmconf_recurring_select = 0x7f110a7f;

    public static final int hwmconf_recurring_select_action = 0x7f110a80;

    public static final int hwmconf_recurring_start_time_earlier_error = 0x7f110a81;

    public static final int hwmconf_recurring_time_select = 0x7f110a82;

    public static final int hwmconf_recurring_time_year_month = 0x7f110a83;

    public static final int hwmconf_recurring_time_year_month_new = 0x7f110a84;

    public static final int hwmconf_recurring_today = 0x7f110a85;

    public static final int hwmconf_recurring_week = 0x7f110a86;

    /**
     * The recurring_week_ fields are in alphabetical order, so the weekday names are interleaved
     * with _one and _other. friday is 0x7f110a87, monday 0x7f110a88, one 0x7f110a89, other
     * 0x7f110a8a, then sunday to wednesday at 0x7f110a8b to 0x7f110a8e. None can be found by
     * weekday offset.
     */
    public static final int hwmconf_recurring_week_friday = 0x7f110a87;

    public static final int hwmconf_recurring_week_monday = 0x7f110a88;

    public static final int hwmconf_recurring_week_one = 0x7f110a89;

    public static final int hwmconf_recurring_week_other = 0x7f110a8a;

    public static final int hwmconf_recurring_week_sunday = 0x7f110a8b;

    public static final int hwmconf_recurring_week_thursday = 0x7f110a8c;

    public static final int hwmconf_recurring_week_tuesday = 0x7f110a8d;

    public static final int hwmconf_recurring_week_wednesday = 0x7f110a8e;

    public static final int hwmconf_recurring_weekly = 0x7f110a8f;

    public static final int hwmconf_recv_request_localrecord_permission = 0x7f110a90;

    public static final int hwmconf_recv_request_start_cloudrecord = 0x7f110a91;

    public static final int hwmconf_refresh_code = 0x7f110a92;

    public static final int hwmconf_refresh_failed = 0x7f110a93;

    public static final int hwmconf_refresh_in_placeholder_seconds = 0x7f110a94;

    public static final int hwmconf_register = 0x7f110a95;

    public static final int hwmconf_register_continue = 0x7f110a96;

    public static final int hwmconf_register_device_illigal_name = 0x7f110a97;

    public static final int hwmconf_register_log_in = 0x7f110a98;

    public static final int hwmconf_register_resignup = 0x7f110a99;

    public static final int hwmconf_register_terminate = 0x7f110a9a;

    public static final int hwmconf_registration = 0x7f110a9b;

    public static final int hwmconf_reject = 0x7f110a9c;

    public static final int hwmconf_reject_invited_share_fail_tips = 0x7f110a9d;

    public static final int hwmconf_reject_invited_share_timeout_tips = 0x7f110a9e;

    public static final int hwmconf_reject_open_video_require = 0x7f110a9f;

    public static final int hwmconf_reject_unmute_require = 0x7f110aa0;

    public static final int hwmconf_rejected_invition_share = 0x7f110aa1;

    public static final int hwmconf_release_chairman = 0x7f110aa2;

    public static final int hwmconf_release_chairman_fail = 0x7f110aa3;

    public static final int hwmconf_release_chairman_success = 0x7f110aa4;

    public static final int hwmconf_release_chairman_tip = 0x7f110aa5;

    public static final int hwmconf_release_control_before_switch = 0x7f110aa6;

    public static final int hwmconf_reload = 0x7f110aa7;

    public static final int hwmconf_relogin_or_reactivate = 0x7f110aa8;

    public static final int hwmconf_remaining_duration_tip = 0x7f110aa9;

    public static final int hwmconf_remind_to_annotate = 0x7f110aaa;

    public static final int hwmconf_remote_control_high_privilege_no_more_tip = 0x7f110aab;

    public static final int hwmconf_remote_control_high_privilege_window = 0x7f110aac;

    public static final int hwmconf_remote_control_high_privilege_window_warn = 0x7f110aad;

    public static final int hwmconf_remote_participant = 0x7f110aae;

    public static final int hwmconf_remote_poor_network = 0x7f110aaf;

    public static final int hwmconf_remote_work_tips = 0x7f110ab0;

    public static final int hwmconf_remove_participant = 0x7f110ab1;

    public static final int hwmconf_remove_participants_enter = 0x7f110ab2;

    public static final int hwmconf_remove_timeout = 0x7f110ab3;

    public static final int hwmconf_rename = 0x7f110ab4;

    public static final int hwmconf_rename_contain_sensitiveword = 0x7f110ab5;

    public static final int hwmconf_rename_success = 0x7f110ab6;

    public static final int hwmconf_report = 0x7f110ab7;

    public static final int hwmconf_report_analysis = 0x7f110ab8;

    public static final int hwmconf_report_detail = 0x7f110ab9;

    public static final int hwmconf_report_detail_tips = 0x7f110aba;

    public static final int hwmconf_report_fail = 0x7f110abb;

    public static final int hwmconf_report_feedback_contact = 0x7f110abc;

    public static final int hwmconf_report_feedback_contact_tips = 0x7f110abd;

    public static final int hwmconf_report_id = 0x7f110abe;

    public static final int hwmconf_report_phone = 0x7f110abf;

    public static final int hwmconf_report_picture = 0x7f110ac0;

    public static final int hwmconf_report_reasons = 0x7f110ac1;

    public static final int hwmconf_report_reasons1 = 0x7f110ac2;

    public static final int hwmconf_report_reasons2 = 0x7f110ac3;

    public static final int hwmconf_report_reasons3 = 0x7f110ac4;

    public static final int hwmconf_report_reasons4 = 0x7f110ac5;

    public static final int hwmconf_report_success = 0x7f110ac6;

    public static final int hwmconf_report_upload_over_upper_limit = 0x7f110ac7;

    public static final int hwmconf_request_chairman = 0x7f110ac8;

    public static final int hwmconf_request_chairman_fail_already_has_one = 0x7f110ac9;

    public static final int hwmconf_request_chairman_fail_tip = 0x7f110aca;

    public static final int hwmconf_request_chairman_pwd_hint = 0x7f110acb;

    public static final int hwmconf_request_chairman_pwd_title = 0x7f110acc;

    public static final int hwmconf_request_chairman_success = 0x7f110acd;

    public static final int hwmconf_request_fail = 0x7f110ace;

    public static final int hwmconf_request_failed_check_verification_code = 0x7f110acf;

    public static final int hwmconf_request_failed_register = 0x7f110ad0;

    public static final int hwmconf_request_failed_register_preverify = 0x7f110ad1;

    public static final int hwmconf_request_failed_request_slider = 0x7f110ad2;

    public static final int hwmconf_request_failed_reset_password = 0x7f110ad3;

    public static final int hwmconf_request_failed_send_verification_code = 0x7f110ad4;

    public static final int hwmconf_request_host_start_cloudrecord = 0x7f110ad5;

    public static final int hwmconf_request_is_sended = 0x7f110ad6;

    public static final int hwmconf_request_localrecord_permisson_title = 0x7f110ad7;

    public static final int hwmconf_request_permission_camera_meeting = 0x7f110ad8;

    public static final int hwmconf_request_permission_camera_preview = 0x7f110ad9;

    public static final int hwmconf_request_permission_camera_vrbk = 0x7f110ada;

    public static final int hwmconf_request_permission_media_vrbk = 0x7f110adb;

    public static final int hwmconf_request_permission_microphone_meeting = 0x7f110adc;

    public static final int hwmconf_request_permission_microphone_share_audio = 0x7f110add;

    public static final int hwmconf_request_permission_photo_qrcode = 0x7f110ade;

    public static final int hwmconf_request_permission_photo_vrbk = 0x7f110adf;

    public static final int hwmconf_request_permission_storage_vrbk = 0x7f110ae0;

    public static final int hwmconf_request_record = 0x7f110ae1;

    public static final int hwmconf_request_time_out_check_verification_code = 0x7f110ae2;

    public static final int hwmconf_request_time_out_register = 0x7f110ae3;

    public static final int hwmconf_request_time_out_register_preverify = 0x7f110ae4;

    public static final int hwmconf_request_time_out_request_slider = 0x7f110ae5;

    public static final int hwmconf_request_time_out_reset_password = 0x7f110ae6;

    public static final int hwmconf_request_time_out_send_verification_code = 0x7f110ae7;

    public static final int hwmconf_request_time_out_try_again = 0x7f110ae8;

    public static final int hwmconf_request_timeout = 0x7f110ae9;

    public static final int hwmconf_require_all_attendees_to_open_camera = 0x7f110aea;

    public static final int hwmconf_rescinded_co_host = 0x7f110aeb;

    public static final int hwmconf_rescinded_co_host_failed = 0x7f110aec;

    public static final int hwmconf_resend_code = 0x7f110aed;

    public static final int hwmconf_resend_code_count_down = 0x7f110aee;

    public static final int hwmconf_resend_verification = 0x7f110aef;

    public static final int hwmconf_resend_verify = 0x7f110af0;

    public static final int hwmconf_reset_pwd_success = 0x7f110af1;

    public static final int hwmconf_reset_pwd_time_out = 0x7f110af2;

    public static final int hwmconf_reshare = 0x7f110af3;

    public static final int hwmconf_resource_package_download = 0x7f110af4;

    public static final int hwmconf_resource_recycled = 0x7f110af5;

    public static final int hwmconf_restart_app_when_virtual = 0x7f110af6;

    public static final int hwmconf_restart_now = 0x7f110af7;

    public static final int hwmconf_restore_whiteboard_window = 0x7f110af8;

    public static final int hwmconf_restrict_guest_invite = 0x7f110af9;

    public static final int hwmconf_retrieve_host = 0x7f110afa;

    public static final int hwmconf_retrieve_host_notify_name = 0x7f110afb;

    public static final int hwmconf_retrieve_host_permissions = 0x7f110afc;

    public static final int hwmconf_retrieve_password = 0x7f110afd;

    public static final int hwmconf_retrieve_test_test = 0x7f110afe;

    public static final int hwmconf_review_summary = 0x7f110aff;

    public static final int hwmconf_role_change_host = 0x7f110b00;

    public static final int hwmconf_rollcall = 0x7f110b01;

    public static final int hwmconf_rooms_device_content = 0x7f110b02;

    public static final int hwmconf_rooms_device_title = 0x7f110b03;

    /**
     * The angle suffixes sort as text, giving the order 0, 180, 270, 90 with values 0x7f110b04 to
     * 0x7f110b07. As a result, hwmconf_rotation_90 holds the highest of the four, and a value
     * cannot be derived from an angle.
     */
    public static final int hwmconf_rotation_0 = 0x7f110b04;

    public static final int hwmconf_rotation_180 = 0x7f110b05;

    public static final int hwmconf_rotation_270 = 0x7f110b06;

    public static final int hwmconf_rotation_90 = 0x7f110b07;

    public static final int hwmconf_route_to_controller_page_when_start = 0x7f110b08;

    /**
     * These four error fields take consecutive values. The suffix is not the value: error022 is
     * 0x7f110b0c, only one above error020 at 0x7f110b0b.
     */
    public static final int hwmconf_rtc_joinmeeting_error018 = 0x7f110b09;

    public static final int hwmconf_rtc_joinmeeting_error019 = 0x7f110b0a;

    public static final int hwmconf_rtc_joinmeeting_error020 = 0x7f110b0b;

    public static final int hwmconf_rtc_joinmeeting_error022 = 0x7f110b0c;

    public static final int hwmconf_rtc_unsupport = 0x7f110b0d;

    public static final int hwmconf_russian = 0x7f110b0e;

    public static final int hwmconf_safety_notice = 0x7f110b0f;

    public static final int hwmconf_safety_notice_content = 0x7f110b10;

    public static final int hwmconf_saturday = 0x7f110b11;

    public static final int hwmconf_save = 0x7f110b12;

    public static final int hwmconf_save_and_enable = 0x7f110b13;

    public static final int hwmconf_save_and_exit = 0x7f110b14;

    public static final int hwmconf_save_chat_record = 0x7f110b15;

    public static final int hwmconf_save_conf_detail = 0x7f110b16;

    public static final int hwmconf_save_file_to = 0x7f110b17;

    public static final int hwmconf_scan = 0x7f110b18;

    public static final int hwmconf_scan_code_join_conf_error = 0x7f110b19;

    public static final int hwmconf_scan_code_success = 0x7f110b1a;

    public static final int hwmconf_scan_code_success_new = 0x7f110b1b;

    public static final int hwmconf_scan_dealog_description = 0x7f110b1c;

    public static final int hwmconf_scan_history = 0x7f110b1d;

    public static final int hwmconf_scan_history_title = 0x7f110b1e;

    public static final int hwmconf_scan_operation_timeout = 0x7f110b1f;

    public static final int hwmconf_scan_permission_tip = 0x7f110b20;

    public static final int hwmconf_scan_qr_code_again = 0x7f110b21;

    public static final int hwmconf_scan_qr_tip = 0x7f110b22;

    public static final int hwmconf_scan_suggest = 0x7f110b23;

    public static final int hwmconf_scan_text = 0x7f110b24;

    public static final int hwmconf_scan_title = 0x7f110b25;

    public static final int hwmconf_schedule_meeting_auto_record = 0x7f110b26;

    public static final int hwmconf_scheduler = 0x7f110b27;

    public static final int hwmconf_scream_suppression = 0x7f110b28;

    public static final int hwmconf_scream_suppression_open_common_tips = 0x7f110b29;

    public static final int hwmconf_scream_suppression_open_tips = 0x7f110b2a;

    public static final int hwmconf_scream_suppression_open_title = 0x7f110b2b;

    public static final int hwmconf_scream_suppression_tips = 0x7f110b2c;

    public static final int hwmconf_screen_annotate = 0x7f110b2d;

    public static final int hwmconf_screen_lock_stop_share = 0x7f110b2e;

    public static final int hwmconf_screen_major = 0x7f110b2f;

    public static final int hwmconf_screen_minor = 0x7f110b30;

    public static final int hwmconf_screen_share_fixed = 0x7f110b31;

    public static final int hwmconf_screen_shotcut_forbidden = 0x7f110b32;

    public static final int hwmconf_screen_shotcut_forbidden_enabled = 0x7f110b33;

    public static final int hwmconf_screen_watch_sharing = 0x7f110b34;

    public static final int hwmconf_screenshot_close_confirmation = 0x7f110b35;

    public static final int hwmconf_screenshot_leave_errror = 0x7f110b36;

    public static final int hwmconf_screenshot_open_tip = 0x7f110b37;

    public static final int hwmconf_screenshot_setting = 0x7f110b38;

    public static final int hwmconf_search = 0x7f110b39;

    public static final int hwmconf_search_cat_all = 0x7f110b3a;

    public static final int hwmconf_sec = 0x7f110b3b;

    public static final int hwmconf_secondary_dialing = 0x7f110b3c;

    public static final int hwmconf_secondary_dialing_disabled = 0x7f110b3d;

    public static final int hwmconf_secondary_dialing_tip = 0x7f110b3e;

    public static final int hwmconf_secure_checkbos_message = 0x7f110b3f;

    public static final int hwmconf_secure_message = 0x7f110b40;

    public static final int hwmconf_secure_title = 0x7f110b41;

    public static final int hwmconf_security = 0x7f110b42;

    public static final int hwmconf_select_advance_notification_days = 0x7f110b43;

    public static final int hwmconf_select_call_type = 0x7f110b44;

    public static final int hwmconf_select_channel_fail = 0x7f110b45;

    public static final int hwmconf_select_complete = 0x7f110b46;

    /**
     * The capital ID sorts this name just before hwmconf_select_conf_id. It holds 0x7f110b47,
     * against 0x7f110b48 for the lower-case field.
     */
    public static final int hwmconf_select_conf_ID = 0x7f110b47;

    public static final int hwmconf_select_conf_id = 0x7f110b48;

    public static final int hwmconf_select_conf_to_join = 0x7f110b49;

    public static final int hwmconf_select_country_code = 0x7f110b4a;

    public static final int hwmconf_select_duration_conf = 0x7f110b4b;

    public static final int hwmconf_select_listen_channel_time_out = 0x7f110b4c;

    public static final int hwmconf_select_resource_fail = 0x7f110b4d;

    public static final int hwmconf_select_screen = 0x7f110b4e;

    public static final int hwmconf_select_start_time_title = 0x7f110b4f;

    public static final int hwmconf_select_system_album = 0x7f110b50;

    public static final int hwmconf_select_watch = 0x7f110b51;

    public static final int hwmconf_select_watching_view = 0x7f110b52;

    public static final int hwmconf_selectcurr = 0x7f110b53;

    public static final int hwmconf_self_end_record_tip = 0x7f110b54;

    public static final int hwmconf_self_unmute = 0x7f110b55;

    public static final int hwmconf_send = 0x7f110b56;

    public static final int hwmconf_send_bullet_message_failed = 0x7f110b57;

    public static final int hwmconf_send_log = 0x7f110b58;

    public static final int hwmconf_send_request = 0x7f110b59;

    public static final int hwmconf_send_verification_code = 0x7f110b5a;

    public static final int hwmconf_send_verification_code_failed = 0x7f110b5b;

    public static final int hwmconf_send_verification_code_locked = 0x7f110b5c;

    /**
     * The sep_ group has 18 fields with the consecutive values 0x7f110b5d to 0x7f110b6e, while
     * their suffixes jump about. For example, sep_31 is 0x7f110b66, just one above sep_29 at
     * 0x7f110b65, and sep_97 ends the group at 0x7f110b6e.
     */
    public static final int hwmconf_sep_21 = 0x7f110b5d;

    public static final int hwmconf_sep_22 = 0x7f110b5e;

    public static final int hwmconf_sep_23 = 0x7f110b5f;

    public static final int hwmconf_sep_24 = 0x7f110b60;

    public static final int hwmconf_sep_25 = 0x7f110b61;

    public static final int hwmconf_sep_26 = 0x7f110b62;

    public static final int hwmconf_sep_27 = 0x7f110b63;

    public static final int hwmconf_sep_28 = 0x7f110b64;

    public static final int hwmconf_sep_29 = 0x7f110b65;

    public static final int hwmconf_sep_31 = 0x7f110b66;

    public static final int hwmconf_sep_32 = 0x7f110b67;

    public static final int hwmconf_sep_44 = 0x7f110b68;

    public static final int hwmconf_sep_51 = 0x7f110b69;

    public static final int hwmconf_sep_52 = 0x7f110b6a;

    public static final int hwmconf_sep_92 = 0x7f110b6b;

    public static final int hwmconf_sep_93 = 0x7f110b6c;

    public static final int hwmconf_sep_95 = 0x7f110b6d;

    public static final int hwmconf_sep_97 = 0x7f110b6e;

    public static final int hwmconf_september = 0x7f110b6f;

    public static final int hwmconf_september_full = 0x7f110b70;

    public static final int hwmconf_server_address = 0x7f110b71;

    public static final int hwmconf_server_address_empty = 0x7f110b72;

    public static final int hwmconf_server_address_format_error = 0x7f110b73;

    public static final int hwmconf_server_address_invalid = 0x7f110b74;

    public static final int hwmconf_server_area_change = 0x7f110b75;

    public static final int hwmconf_server_port = 0x7f110b76;

    public static final int hwmconf_server_port_empty = 0x7f110b77;

    public static final int hwmconf_server_setting = 0x7f110b78;

    public static final int hwmconf_service_customized = 0x7f110b79;

    public static final int hwmconf_service_error_join_failed = 0x7f110b7a;

    public static final int hwmconf_service_type = 0x7f110b7b;

    public static final int hwmconf_session_has_expired = 0x7f110b7c;

    public static final int hwmconf_set_allow_rename = 0x7f110b7d;

    public static final int hwmconf_set_allow_rename_fail = 0x7f110b7e;

    public static final int hwmconf_set_allow_rename_time_out = 0x7f110b7f;

    public static final int hwmconf_set_chairman = 0x7f110b80;

    public static final int hwmconf_set_co_host = 0x7f110b81;

    public static final int hwmconf_set_co_host_failed = 0x7f110b82;

    public static final int hwmconf_set_controller_mode_automatically = 0x7f110b83;

    public static final int hwmconf_set_device_name_failed = 0x7f110b84;

    public static final int hwmconf_set_device_name_to_activate = 0x7f110b85;

    public static final int hwmconf_set_fixed = 0x7f110b86;

    public static final int hwmconf_set_host_leave = 0x7f110b87;

    public static final int hwmconf_set_host_leave_button = 0x7f110b88;

    public static final int hwmconf_set_host_leave_confirm = 0x7f110b89;

    public static final int hwmconf_set_host_leave_fail = 0x7f110b8a;

    public static final int hwmconf_set_host_leave_item = 0x7f110b8b;

    public static final int hwmconf_set_listen_channel = 0x7f110b8c;

    public static final int hwmconf_set_name_and_password = 0x7f110b8d;

    public static final int hwmconf_set_new_pwd = 0x7f110b8e;

    public static final int hwmconf_set_not_allow_rename_time_out = 0x7f110b8f;

    public static final int hwmconf_setting_audio_video = 0x7f110b90;

    public static final int hwmconf_setting_beauty = 0x7f110b91;

    public static final int hwmconf_setting_close_ca_tips = 0x7f110b92;

    public static final int hwmconf_setting_common = 0x7f110b93;

    public static final int hwmconf_setting_conf_in_control = 0x7f110b94;

    public static final int hwmconf_setting_file_store = 0x7f110b95;

    public static final int hwmconf_setting_howling_detect = 0x7f110b96;

    public static final int hwmconf_setting_local_record_not_share = 0x7f110b97;

    public static final int hwmconf_setting_local_record_share = 0x7f110b98;

    public static final int hwmconf_setting_others = 0x7f110b99;

    public static final int hwmconf_setting_participant_permission = 0x7f110b9a;

    public static final int hwmconf_setting_pip = 0x7f110b9b;

    public static final int hwmconf_setting_safe = 0x7f110b9c;

    public static final int hwmconf_setting_share_at_same_time = 0x7f110b9d;

    public static final int hwmconf_setting_share_permission = 0x7f110b9e;

    /**
     * The eleven settled_error fields take consecutive values, and their suffixes 4042 to 4052 are
     * consecutive too. Value and suffix therefore advance in step: 4047 is 0x7f110b9f plus 5,
     * which is 0x7f110ba4. The suffix itself is never the field's value.
     */
    public static final int hwmconf_settled_error_4042 = 0x7f110b9f;

    public static final int hwmconf_settled_error_4043 = 0x7f110ba0;

    public static final int hwmconf_settled_error_4044 = 0x7f110ba1;

    public static final int hwmconf_settled_error_4045 = 0x7f110ba2;

    public static final int hwmconf_settled_error_4046 = 0x7f110ba3;

    public static final int hwmconf_settled_error_4047 = 0x7f110ba4;

    public static final int hwmconf_settled_error_4048 = 0x7f110ba5;

    public static final int hwmconf_settled_error_4049 = 0x7f110ba6;

    public static final int hwmconf_settled_error_4050 = 0x7f110ba7;

    public static final int hwmconf_settled_error_4051 = 0x7f110ba8;

    public static final int hwmconf_settled_error_4052 = 0x7f110ba9;

    public static final int hwmconf_share = 0x7f110baa;

    public static final int hwmconf_share_advice = 0x7f110bab;

    public static final int hwmconf_share_capture_failed = 0x7f110bac;

    public static final int hwmconf_share_cloudlink_invite_copy = 0x7f110bad;

    public static final int hwmconf_share_cloudlink_invite_email = 0x7f110bae;

    public static final int hwmconf_share_cloudlink_invite_im_fixed = 0x7f110baf;

    public static final int hwmconf_share_cloudlink_invite_sms = 0x7f110bb0;

    public static final int hwmconf_share_cloudlink_invite_wechat = 0x7f110bb1;

    public static final int hwmconf_share_cloudlink_to_copy_success = 0x7f110bb2;

    public static final int hwmconf_share_cloudlink_to_copy_success_default = 0x7f110bb3;

    public static final int hwmconf_share_cloudlink_to_email_message = 0x7f110bb4;

    public static final int hwmconf_share_cloudlink_to_email_title = 0x7f110bb5;

    public static final int hwmconf_share_cloudlink_to_email_uninstalled = 0x7f110bb6;

    public static final int hwmconf_share_cloudlink_to_sms_message = 0x7f110bb7;

    public static final int hwmconf_share_cloudlink_to_wechat_message = 0x7f110bb8;

    public static final int hwmconf_share_cloudlink_to_wechat_title = 0x7f110bb9;

    public static final int hwmconf_share_cloudlink_to_wechat_uninstalled = 0x7f110bba;

    public static final int hwmconf_share_code_has_incorrect_to_limit = 0x7f110bbb;

    public static final int hwmconf_share_compatibility_exception = 0x7f110bbc;

    public static final int hwmconf_share_compatibility_exception_desc = 0x7f110bbd;

    public static final int hwmconf_share_conf = 0x7f110bbe;

    public static final int hwmconf_share_content = 0x7f110bbf;

    public static final int hwmconf_share_content_watermark_disabled = 0x7f110bc0;

    public static final int hwmconf_share_content_watermark_enabled = 0x7f110bc1;

    public static final int hwmconf_share_content_watermark_not_enabled = 0x7f110bc2;

    public static final int hwmconf_share_continue = 0x7f110bc3;

    public static final int hwmconf_share_continue_tips = 0x7f110bc4;

    public static final int hwmconf_share_info_content = 0x7f110bc5;

    public static final int hwmconf_share_info_content_rtc = 0x7f110bc6;

    public static final int hwmconf_share_info_in_conf_no_pwd_content = 0x7f110bc7;

    public static final int hwmconf_share_info_in_conf_no_pwd_content_international = 0x7f110bc8;

    public static final int hwmconf_share_info_in_conf_rtc_no_pwd_content = 0x7f110bc9;

    public static final int hwmconf_share_info_in_conf_rtc_with_pwd_content = 0x7f110bca;

    public static final int hwmconf_share_info_in_conf_webinar_audience = 0x7f110bcb;

    public static final int hwmconf_share_info_in_conf_webinar_guest = 0x7f110bcc;

    public static final int hwmconf_share_info_in_conf_with_pwd_content = 0x7f110bcd;

    public static final int hwmconf_share_info_in_conf_with_pwd_content_international = 0x7f110bce;

    public static final int hwmconf_share_info_no_pwd_content = 0x7f110bcf;

    public static final int hwmconf_share_info_no_pwd_content_rtc = 0x7f110bd0;

    public static final int hwmconf_share_info_prepare_conf_no_pwd_content = 0x7f110bd1;

    public static final int hwmconf_share_info_prepare_conf_no_pwd_content_international = 0x7f110bd2;

    public static final int hwmconf_share_info_prepare_conf_rtc_no_pwd_content = 0x7f110bd3;

    public static final int hwmconf_share_info_prepare_conf_rtc_with_pwd_content = 0x7f110bd4;

    public static final int hwmconf_share_info_prepare_conf_webinar_audience = 0x7f110bd5;

    public static final int hwmconf_share_info_prepare_conf_webinar_guest = 0x7f110bd6;

    public static final int hwmconf_share_info_prepare_conf_with_pwd_content = 0x7f110bd7;

    public static final int hwmconf_share_info_prepare_conf_with_pwd_content_international = 0x7f110bd8;

    public static final int hwmconf_share_international_info_content = 0x7f110bd9;

    public static final int hwmconf_share_international_info_no_pwd_content = 0x7f110bda;

    public static final int hwmconf_share_link = 0x7f110bdb;

    public static final int hwmconf_share_lock = 0x7f110bdc;

    public static final int hwmconf_share_lock_dialog_tips = 0x7f110bdd;

    public static final int hwmconf_share_lock_failed = 0x7f110bde;

    public static final int hwmconf_share_lock_success = 0x7f110bdf;

    public static final int hwmconf_share_log_to_mail_title = 0x7f110be0;

    public static final int hwmconf_share_no_frame_error = 0x7f110be1;

    public static final int hwmconf_share_option = 0x7f110be2;

    public static final int hwmconf_share_reconnect = 0x7f110be3;

    public static final int hwmconf_share_setting = 0x7f110be4;

    public static final int hwmconf_share_stop = 0x7f110be5;

    public static final int hwmconf_share_stopped = 0x7f110be6;

    public static final int hwmconf_share_stopped_and_stay_in_meeting = 0x7f110be7;

    public static final int hwmconf_share_stopped_and_switch_to_conf = 0x7f110be8;

    public static final int hwmconf_share_unlock = 0x7f110be9;

    public static final int hwmconf_share_unlock_failed = 0x7f110bea;

    public static final int hwmconf_share_unlock_success = 0x7f110beb;

    public static final int hwmconf_share_user_exceeds_max = 0x7f110bec;

    public static final int hwmconf_share_video_quality_change_tip = 0x7f110bed;

    public static final int hwmconf_share_vmr = 0x7f110bee;

    public static final int hwmconf_share_vmr_enterprise_sharing = 0x7f110bef;

    public static final int hwmconf_share_vmr_tip = 0x7f110bf0;

    public static final int hwmconf_share_voice_close = 0x7f110bf1;

    public static final int hwmconf_share_voice_fail = 0x7f110bf2;

    public static final int hwmconf_share_voice_open = 0x7f110bf3;

    public static final int hwmconf_share_watermark = 0x7f110bf4;

    public static final int hwmconf_share_watermark_version = 0x7f110bf5;

    public static final int hwmconf_shared_alarms = 0x7f110bf6;

    public static final int hwmconf_shared_screen_with_speaker_view_tip = 0x7f110bf7;

    public static final int hwmconf_shared_window_not_in_foreground_tips = 0x7f110bf8;

    public static final int hwmconf_shareing_request_remotecontrol2 = 0x7f110bf9;

    public static final int hwmconf_sharer_exit_annotate = 0x7f110bfa;

    public static final int hwmconf_sharing_camera_info = 0x7f110bfb;

    public static final int hwmconf_sharing_camera_item_desc = 0x7f110bfc;

    public static final int hwmconf_sharing_camera_tip = 0x7f110bfd;

    public static final int hwmconf_sharing_failed = 0x7f110bfe;

    public static final int hwmconf_sharing_interruption = 0x7f110bff;

    public static final int hwmconf_sharing_invitation_sent = 0x7f110c00;

    public static final int hwmconf_sharing_not_remote_control = 0x7f110c01;

    public static final int hwmconf_sharing_screen_and_program = 0x7f110c02;

    public static final int hwmconf_sharing_screen_name = 0x7f110c03;

    public static final int hwmconf_sharing_screen_share_name = 0x7f110c04;

    public static final int hwmconf_sharing_stopped = 0x7f110c05;

    public static final int hwmconf_sharing_timeout = 0x7f110c06;

    /**
     * This spelling with a doubled h is its own field, distinct from
     * hwmconf_sharing_whiteboard_name. It holds 0x7f110c07 and the other holds 0x7f110c08.
     */
    public static final int hwmconf_sharing_whhiteboard_name = 0x7f110c07;

    public static final int hwmconf_sharing_whiteboard_name = 0x7f110c08;

    public static final int hwmconf_shift_host_auto_unmute_require = 0x7f110c09;

    public static final int hwmconf_shift_host_unmute_require = 0x7f110c0a;

    public static final int hwmconf_short_number = 0x7f110c0b;

    public static final int hwmconf_shorthand_h = 0x7f110c0c;

    public static final int hwmconf_shorthand_min = 0x7f110c0d;

    public static final int hwmconf_show_bullet_message_tips = 0x7f110c0e;

    public static final int hwmconf_show_chair_password_tip = 0x7f110c0f;

    public static final int hwmconf_side_by_side_gallery = 0x7f110c10;

    public static final int hwmconf_side_by_side_speaker = 0x7f110c11;

    public static final int hwmconf_silence_message_mode = 0x7f110c12;

    public static final int hwmconf_silent_record_mic_and_speaker_error = 0x7f110c13;

    public static final int hwmconf_silent_record_mic_error = 0x7f110c14;

    public static final int hwmconf_silent_record_muted = 0x7f110c15;

    public static final int hwmconf_simcall_active = 0x7f110c16;

    public static final int hwmconf_simcall_all_disabled = 0x7f110c17;

    public static final int hwmconf_simcall_audio_setting_disabled = 0x7f110c18;

    public static final int hwmconf_simcall_bluetooth_disabled = 0x7f110c19;

    public static final int hwmconf_simcall_camera_disabled = 0x7f110c1a;

    public static final int hwmconf_simcall_earpiece_disabled = 0x7f110c1b;

    public static final int hwmconf_simcall_mic_disabled = 0x7f110c1c;

    public static final int hwmconf_simcall_nearlink_disabled = 0x7f110c1d;

    public static final int hwmconf_simcall_speaker_disabled = 0x7f110c1e;

    public static final int hwmconf_simul_interpretation = 0x7f110c1f;

    public static final int hwmconf_simul_interpretation_setting = 0x7f110c20;

    public static final int hwmconf_simultaneous_interpretation_enabled = 0x7f110c21;

    public static final int hwmconf_simultaneous_interpretation_in_multiple_language = 0x7f110c22;

    public static final int hwmconf_simultaneous_open_meeting_minutes = 0x7f110c23;

    public static final int hwmconf_simultaneous_ringing = 0x7f110c24;

    public static final int hwmconf_simultaneous_share_version_tips = 0x7f110c25;

    public static final int hwmconf_single_meeting_duration = 0x7f110c26;

    public static final int hwmconf_sip_disconnect_create_error = 0x7f110c27;

    public static final int hwmconf_sip_disconnect_join_error = 0x7f110c28;

    public static final int hwmconf_sip_disconnect_start_call_error = 0x7f110c29;

    public static final int hwmconf_sip_terminal = 0x7f110c2a;

    public static final int hwmconf_slider_verification_title = 0x7f110c2b;

    public static final int hwmconf_slient_message_incoming_app_in_backgroud = 0x7f110c2c;

    public static final int hwmconf_smart_customer_service = 0x7f110c2d;

    public static final int hwmconf_smart_customer_service_feedback = 0x7f110c2e;

    public static final int hwmconf_smart_meeting_room = 0x7f110c2f;

    public static final int hwmconf_smart_meeting_room_more1 = 0x7f110c30;

    public static final int hwmconf_smart_meeting_room_more2 = 0x7f110c31;

    public static final int hwmconf_smart_meeting_room_projection_tips = 0x7f110c32;

    public static final int hwmconf_smartroom_cancel_fixed_device_title = 0x7f110c33;

    public static final int hwmconf_smartroom_code_join = 0x7f110c34;

    public static final int hwmconf_smartroom_coming_soon = 0x7f110c35;

    public static final int hwmconf_smartroom_controller_cancel_fixed_device = 0x7f110c36;

    public static final int hwmconf_smartroom_controller_fixed_device = 0x7f110c37;

    public static final int hwmconf_smartroom_controller_manage_title = 0x7f110c38;

    public static final int hwmconf_smartroom_controller_offline = 0x7f110c39;

    public static final int hwmconf_smartroom_controller_online = 0x7f110c3a;

    public static final int hwmconf_smartroom_controller_pair_by_pair_code = 0x7f110c3b;

    public static final int hwmconf_smartroom_controller_pair_by_scan = 0x7f110c3c;

    public static final int hwmconf_smartroom_controller_pair_success = 0x7f110c3d;

    public static final int hwmconf_smartroom_controller_pair_verify_code = 0x7f110c3e;

    public static final int hwmconf_smartroom_controller_pairing = 0x7f110c3f;

    public static final int hwmconf_smartroom_controller_qrcode_tip = 0x7f110c40;

    public static final int hwmconf_smartroom_controller_set_fixed_device = 0x7f110c41;

    public static final int hwmconf_smartroom_controller_unbind = 0x7f110c42;

    public static final int hwmconf_smartroom_download_app = 0x7f110c43;

    public static final int hwmconf_smartroom_download_tip = 0x7f110c44;

    public static final int hwmconf_smartroom_empty_controller_list_tip = 0x7f110c45;

    public static final int hwmconf_smartroom_or = 0x7f110c46;

    public static final int hwmconf_smartroom_qr_code_tip = 0x7f110c47;

    public static final int hwmconf_smartroom_qr_code_with_controller_desc = 0x7f110c48;

    public static final int hwmconf_smartroom_schedule = 0x7f110c49;

    public static final int hwmconf_smartroom_secondary_verification_code_tip = 0x7f110c4a;

    public static final int hwmconf_smartroom_secondary_verification_code_title = 0x7f110c4b;

    public static final int hwmconf_smartroom_set_fixed_device_desc = 0x7f110c4c;

    public static final int hwmconf_smartroom_set_fixed_device_title = 0x7f110c4d;

    public static final int hwmconf_smartroom_show_controller_qr = 0x7f110c4e;

    public static final int hwmconf_smartroom_unbind_desc = 0x7f110c4f;

    public static final int hwmconf_smartroom_welcome = 0x7f110c50;

    public static final int hwmconf_smartrooms_has_not_resource = 0x7f110c51;

    public static final int hwmconf_smartrooms_server_is_expire = 0x7f110c52;

    public static final int hwmconf_sms_reaches_upper_limit = 0x7f110c53;

    public static final int hwmconf_soft_copyright_description = 0x7f110c54;

    public static final int hwmconf_someone_in_localrecord = 0x7f110c55;

    public static final int hwmconf_someone_is_sharing = 0x7f110c56;

    public static final int hwmconf_someone_is_sharing_try_later = 0x7f110c57;

    public static final int hwmconf_someone_sharing = 0x7f110c58;

    public static final int hwmconf_spanish = 0x7f110c59;

    public static final int hwmconf_speaker = 0x7f110c5a;

    public static final int hwmconf_speaking_people = 0x7f110c5b;

    public static final int hwmconf_speaking_tips = 0x7f110c5c;

    public static final int hwmconf_sso_email = 0x7f110c5d;

    public static final int hwmconf_sso_login = 0x7f110c5e;

    public static final int hwmconf_sso_login_continue = 0x7f110c5f;

    public static final int hwmconf_sso_login_domain = 0x7f110c60;

    public static final int hwmconf_sso_login_domain_consult = 0x7f110c61;

    public static final int hwmconf_sso_login_domain_kown = 0x7f110c62;

    public static final int hwmconf_sso_login_domain_no_found = 0x7f110c63;

    public static final int hwmconf_sso_login_domain_tips = 0x7f110c64;

    public static final int hwmconf_sso_login_domain_unkown = 0x7f110c65;

    public static final int hwmconf_sso_login_email_fault = 0x7f110c66;

    public static final int hwmconf_sso_login_email_no_found = 0x7f110c67;

    public static final int hwmconf_sso_login_email_tips = 0x7f110c68;

    public static final int hwmconf_sso_login_fail_tips = 0x7f110c69;

    public static final int hwmconf_sso_login_page_route_desc = 0x7f110c6a;

    public static final int hwmconf_sso_login_page_route_title = 0x7f110c6b;

    public static final int hwmconf_sso_url_check = 0x7f110c6c;

    public static final int hwmconf_sso_url_refuse = 0x7f110c6d;

    public static final int hwmconf_start_activate = 0x7f110c6e;

    public static final int hwmconf_start_meeting_fixed = 0x7f110c6f;

    public static final int hwmconf_start_meeting_title_fixed = 0x7f110c70;

    public static final int hwmconf_start_now = 0x7f110c71;

    public static final int hwmconf_start_projection = 0x7f110c72;

    public static final int hwmconf_start_recall = 0x7f110c73;

    public static final int hwmconf_start_record_fail = 0x7f110c74;

    public static final int hwmconf_start_record_timeout = 0x7f110c75;

    public static final int hwmconf_start_recording = 0x7f110c76;

    public static final int hwmconf_start_sharing_camera_tip = 0x7f110c77;

    public static final int hwmconf_start_time_fixed = 0x7f110c78;

    public static final int hwmconf_status_data_error = 0x7f110c79;

    public static final int hwmconf_status_hide_error = 0x7f110c7a;

    public static final int hwmconf_status_network_error = 0x7f110c7b;

    public static final int hwmconf_status_page_error = 0x7f110c7c;

    public static final int hwmconf_status_page_refresh = 0x7f110c7d;

    public static final int hwmconf_status_page_reload = 0x7f110c7e;

    public static final int hwmconf_status_request_error = 0x7f110c7f;

    public static final int hwmconf_status_return_error = 0x7f110c80;

    public static final int hwmconf_status_server_error = 0x7f110c81;

    public static final int hwmconf_status_server_timeout = 0x7f110c82;

    public static final int hwmconf_status_sever_error = 0x7f110c83;

    public static final int hwmconf_status_show_error = 0x7f110c84;

    public static final int hwmconf_stay_in_meeting = 0x7f110c85;

    public static final int hwmconf_stop_ar_assist = 0x7f110c86;

    public static final int hwmconf_stop_attendee_sharing = 0x7f110c87;

    public static final int hwmconf_stop_broadcast = 0x7f110c88;

    public static final int hwmconf_stop_cloud_record_tips = 0x7f110c89;

    public static final int hwmconf_stop_projection_by_conf = 0x7f110c8a;

    public static final int hwmconf_stop_recording = 0x7f110c8b;

    public static final int hwmconf_stop_sharing = 0x7f110c8c;

    public static final int hwmconf_stop_sharing_and_invite_share = 0x7f110c8d;

    public static final int hwmconf_stop_sharing_fail_tips = 0x7f110c8e;

    public static final int hwmconf_stop_sharing_timeout_tips = 0x7f110c8f;

    public static final int hwmconf_stop_your_sharing_and_invite_share = 0x7f110c90;

    public static final int hwmconf_stopped_share_tips = 0x7f110c91;

    public static final int hwmconf_storage_permission = 0x7f110c92;

    public static final int hwmconf_subject_emoji_error = 0x7f110c93;

    public static final int hwmconf_subject_is_empty = 0x7f110c94;

    public static final int hwmconf_submit = 0x7f110c95;

    public static final int hwmconf_subtitle_ai_generated_tips = 0x7f110c96;

    public static final int hwmconf_subtitle_ai_tips = 0x7f110c97;

    public static final int hwmconf_subtitle_en = 0x7f110c98;

    public static final int hwmconf_subtitle_gr = 0x7f110c99;

    public static final int hwmconf_subtitle_record = 0x7f110c9a;

    public static final int hwmconf_subtitle_setting = 0x7f110c9b;

    public static final int hwmconf_subtitle_translate = 0x7f110c9c;

    public static final int hwmconf_subtitle_translation_language = 0x7f110c9d;

    public static final int hwmconf_succeed = 0x7f110c9e;

    public static final int hwmconf_successful_verification = 0x7f110c9f;

    public static final int hwmconf_sunday = 0x7f110ca0;

    public static final int hwmconf_support_hard_terminal_join_conf = 0x7f110ca1;

    public static final int hwmconf_support_hard_terminal_tips = 0x7f110ca2;

    public static final int hwmconf_support_multi_share = 0x7f110ca3;

    public static final int hwmconf_support_multi_share_switch = 0x7f110ca4;

    public static final int hwmconf_support_multi_share_switch_desc = 0x7f110ca5;

    public static final int hwmconf_support_multi_sharing_desc = 0x7f110ca6;

    public static final int hwmconf_sure_to_set_co_host = 0x7f110ca7;

    public static final int hwmconf_suspended = 0x7f110ca8;

    public static final int hwmconf_suspended_des = 0x7f110ca9;

    public static final int hwmconf_swap = 0x7f110caa;

    public static final int hwmconf_swap_sharing = 0x7f110cab;

    public static final int hwmconf_swindle_warn = 0x7f110cac;

    public static final int hwmconf_switch = 0x7f110cad;

    public static final int hwmconf_switch_camera = 0x7f110cae;

    public static final int hwmconf_switch_sites_log_in = 0x7f110caf;

    public static final int hwmconf_switch_to_cloud_conf = 0x7f110cb0;

    public static final int hwmconf_switch_to_settled_conf = 0x7f110cb1;

    public static final int hwmconf_switch_to_video_rejected_tip = 0x7f110cb2;

    public static final int hwmconf_switch_to_video_tips = 0x7f110cb3;

    public static final int hwmconf_system_apo = 0x7f110cb4;

    public static final int hwmconf_system_apo_auto = 0x7f110cb5;

    public static final int hwmconf_system_apo_close = 0x7f110cb6;

    public static final int hwmconf_system_apo_open = 0x7f110cb7;

    public static final int hwmconf_system_apo_post = 0x7f110cb8;

    public static final int hwmconf_system_apo_pre = 0x7f110cb9;

    public static final int hwmconf_system_apo_tip = 0x7f110cba;

    public static final int hwmconf_system_not_support = 0x7f110cbb;

    public static final int hwmconf_system_notification_switch = 0x7f110cbc;

    public static final int hwmconf_system_notification_switch_desc = 0x7f110cbd;

    public static final int hwmconf_system_permission_dialog_content = 0x7f110cbe;

    public static final int hwmconf_system_permission_dialog_go_setting = 0x7f110cbf;

    public static final int hwmconf_system_permission_dialog_title = 0x7f110cc0;

    public static final int hwmconf_tab_share_screen = 0x7f110cc1;

    public static final int hwmconf_taiwan = 0x7f110cc2;

    public static final int hwmconf_take_photo = 0x7f110cc3;

    public static final int hwmconf_take_pic_or_video = 0x7f110cc4;

    public static final int hwmconf_takepicture_permission_tip = 0x7f110cc5;

    public static final int hwmconf_telephone_audio_equipment = 0x7f110cc6;

    public static final int hwmconf_telephone_audio_equipment_content = 0x7f110cc7;

    public static final int hwmconf_telephone_audio_equipment_title = 0x7f110cc8;

    public static final int hwmconf_temp_record_audio_file_save_note = 0x7f110cc9;

    public static final int hwmconf_terminal_invite_failed = 0x7f110cca;

    public static final int hwmconf_terminal_not_support_invite_share = 0x7f110ccb;

    public static final int hwmconf_terminal_number = 0x7f110ccc;

    public static final int hwmconf_terminal_number_new = 0x7f110ccd;

    public static final int hwmconf_test_webinar_admin_inform = 0x7f110cce;

    public static final int hwmconf_test_webinar_host_inform = 0x7f110ccf;

    public static final int hwmconf_text_and_invisible_watermark = 0x7f110cd0;

    public static final int hwmconf_text_messages_exceed = 0x7f110cd1;

    public static final int hwmconf_text_messages_frequently = 0x7f110cd2;

    public static final int hwmconf_text_watermark = 0x7f110cd3;

    public static final int hwmconf_thai = 0x7f110cd4;

    /**
     * The capital ID sorts this name ahead of hwmconf_the_meeting_id. This field is 0x7f110cd5 and
     * that one 0x7f110cd6.
     */
    public static final int hwmconf_the_meeting_ID = 0x7f110cd5;

    public static final int hwmconf_the_meeting_id = 0x7f110cd6;

    public static final int hwmconf_theme = 0x7f110cd7;

    public static final int hwmconf_thursday = 0x7f110cd8;

    public static final int hwmconf_time = 0x7f110cd9;

    public static final int hwmconf_time_delay = 0x7f110cda;

    public static final int hwmconf_time_desc = 0x7f110cdb;

    public static final int hwmconf_time_limit = 0x7f110cdc;

    public static final int hwmconf_time_picker_day = 0x7f110cdd;

    public static final int hwmconf_time_picker_hour = 0x7f110cde;

    public static final int hwmconf_time_picker_minute = 0x7f110cdf;

    public static final int hwmconf_time_picker_month = 0x7f110ce0;

    public static final int hwmconf_time_picker_today = 0x7f110ce1;

    public static final int hwmconf_time_picker_year = 0x7f110ce2;

    public static final int hwmconf_time_zone = 0x7f110ce3;

    public static final int hwmconf_timeover_end_conf = 0x7f110ce4;

    public static final int hwmconf_tips_move_small_screen = 0x7f110ce5;

    public static final int hwmconf_tips_other_end_record = 0x7f110ce6;

    public static final int hwmconf_tips_self_end_record = 0x7f110ce7;

    public static final int hwmconf_tips_start_record = 0x7f110ce8;

    public static final int hwmconf_title_end_record = 0x7f110ce9;

    public static final int hwmconf_toast_data_parse_error = 0x7f110cea;

    public static final int hwmconf_toast_email_format_error = 0x7f110ceb;

    public static final int hwmconf_toast_location_fail = 0x7f110cec;

    public static final int hwmconf_toast_mobile_format_error = 0x7f110ced;

    public static final int hwmconf_toast_no_permission = 0x7f110cee;

    public static final int hwmconf_toast_operation_fail = 0x7f110cef;

    public static final int hwmconf_toast_out_of_memory = 0x7f110cf0;

    public static final int hwmconf_toast_save_fail = 0x7f110cf1;

    public static final int hwmconf_toast_save_success = 0x7f110cf2;

    public static final int hwmconf_toast_serverdata_format_error = 0x7f110cf3;

    public static final int hwmconf_toast_submit_error = 0x7f110cf4;

    public static final int hwmconf_today = 0x7f110cf5;

    public static final int hwmconf_token_expired = 0x7f110cf6;

    public static final int hwmconf_tomorrow = 0x7f110cf7;

    public static final int hwmconf_tool_bar_conf_id = 0x7f110cf8;

    public static final int hwmconf_toolbar_btn_add_str = 0x7f110cf9;

    public static final int hwmconf_toolbar_btn_camera_str = 0x7f110cfa;

    public static final int hwmconf_toolbar_btn_invite_str = 0x7f110cfb;

    public static final int hwmconf_toolbar_btn_layout_str = 0x7f110cfc;

    public static final int hwmconf_toolbar_btn_mic_str = 0x7f110cfd;

    public static final int hwmconf_toolbar_btn_more_str = 0x7f110cfe;

    public static final int hwmconf_toolbar_btn_participant_str = 0x7f110cff;

    public static final int hwmconf_toolbar_btn_share_str = 0x7f110d00;

    public static final int hwmconf_toolbar_btn_stop_share_str = 0x7f110d01;

    public static final int hwmconf_topbar_btn_leave = 0x7f110d02;

    public static final int hwmconf_trans_chairman_failed = 0x7f110d03;

    public static final int hwmconf_trans_chairman_success = 0x7f110d04;

    public static final int hwmconf_trans_chairman_tip = 0x7f110d05;

    public static final int hwmconf_trans_video = 0x7f110d06;

    public static final int hwmconf_translation_in_subtitle = 0x7f110d07;

    public static final int hwmconf_translation_language = 0x7f110d08;

    public static final int hwmconf_trial_now = 0x7f110d09;

    public static final int hwmconf_trust_and_download = 0x7f110d0a;

    public static final int hwmconf_tuesday = 0x7f110d0b;

    public static final int hwmconf_turkish = 0x7f110d0c;

    public static final int hwmconf_type = 0x7f110d0d;

    public static final int hwmconf_type_audio = 0x7f110d0e;

    public static final int hwmconf_type_video = 0x7f110d0f;

    public static final int hwmconf_ultimate_edition = 0x7f110d10;

    public static final int hwmconf_um_load_again = 0x7f110d11;

    public static final int hwmconf_um_look = 0x7f110d12;

    public static final int hwmconf_um_video_look = 0x7f110d13;

    public static final int hwmconf_unallow_share_dialog_tips = 0x7f110d14;

    public static final int hwmconf_unallow_share_fail_tips = 0x7f110d15;

    public static final int hwmconf_unallow_share_success = 0x7f110d16;

    public static final int hwmconf_unallow_share_success_nosupprot_inviteshare = 0x7f110d17;

    public static final int hwmconf_unallow_share_timeout_tips = 0x7f110d18;

    public static final int hwmconf_unallow_share_tips = 0x7f110d19;

    public static final int hwmconf_universal_conf_scheduler = 0x7f110d1a;

    public static final int hwmconf_universal_conf_setting = 0x7f110d1b;

    public static final int hwmconf_unlimited_time = 0x7f110d1c;

    public static final int hwmconf_unlock = 0x7f110d1d;

    public static final int hwmconf_unlock_failed = 0x7f110d1e;

    public static final int hwmconf_unlock_for_permission = 0x7f110d1f;

    public static final int hwmconf_unlock_success = 0x7f110d20;

    public static final int hwmconf_unmute = 0x7f110d21;

    public static final int hwmconf_unmute_all_require_sendout = 0x7f110d22;

    public static final int hwmconf_unmute_require_sendout = 0x7f110d23;

    public static final int hwmconf_unmute_system_permission_dialog_content = 0x7f110d24;

    public static final int hwmconf_unmute_tip = 0x7f110d25;

    public static final int hwmconf_unmute_tip_fixed = 0x7f110d26;

    public static final int hwmconf_unsafe_meeting_next_step = 0x7f110d27;

    public static final int hwmconf_unselected = 0x7f110d28;

    public static final int hwmconf_unsupport_call_phone = 0x7f110d29;

    public static final int hwmconf_unsupport_costum_keys = 0x7f110d2a;

    public static final int hwmconf_unsupport_external_member_invite_to_conf = 0x7f110d2b;

    public static final int hwmconf_until_date = 0x7f110d2c;

    public static final int hwmconf_upgrade_after_meeting_show = 0x7f110d2d;

    public static final int hwmconf_upgrade_auto_download_tip = 0x7f110d2e;

    public static final int hwmconf_upgrade_force_tip = 0x7f110d2f;

    public static final int hwmconf_upgrade_modal_title = 0x7f110d30;

    public static final int hwmconf_upgrade_next_show = 0x7f110d31;

    public static final int hwmconf_upgrade_now = 0x7f110d32;

    public static final int hwmconf_upgrade_open_auto_download = 0x7f110d33;

    public static final int hwmconf_upgrade_right = 0x7f110d34;

    public static final int hwmconf_upgrade_this_never_show = 0x7f110d35;

    public static final int hwmconf_upgrade_this_never_show_checked = 0x7f110d36;

    public static final int hwmconf_use_function_after_login = 0x7f110d37;

    public static final int hwmconf_use_mobile_audio = 0x7f110d38;

    public static final int hwmconf_use_now = 0x7f110d39;

    /**
     * Four related names are ordered by character code. ID is 0x7f110d3a, conf_id 0x7f110d3b and
     * conf_id_fixed 0x7f110d3c all come before id at 0x7f110d3d, because 'I' (0x49) sorts before
     * 'c' (0x63) and 'c' before 'i' (0x69).
     */
    public static final int hwmconf_use_personal_ID = 0x7f110d3a;

    public static final int hwmconf_use_personal_conf_id = 0x7f110d3b;

    public static final int hwmconf_use_personal_conf_id_fixed = 0x7f110d3c;

    public static final int hwmconf_use_personal_id = 0x7f110d3d;

    public static final int hwmconf_use_virtual_background_suggestion = 0x7f110d3e;

    public static final int hwmconf_use_vmr_id = 0x7f110d3f;

    public static final int hwmconf_use_vmr_res = 0x7f110d40;

    public static final int hwmconf_user_logout = 0x7f110d41;

    public static final int hwmconf_user_not_exists = 0x7f110d42;

    public static final int hwmconf_using_free_conf_resource = 0x7f110d43;

    public static final int hwmconf_using_mobile_traffic = 0x7f110d44;

    public static final int hwmconf_using_vip_conf_resource = 0x7f110d45;

    public static final int hwmconf_vb_add_image_format_failed = 0x7f110d46;

    public static final int hwmconf_vb_add_image_max_failed = 0x7f110d47;

    public static final int hwmconf_vb_add_image_min_failed = 0x7f110d48;

    public static final int hwmconf_vericode_exceed_max_num = 0x7f110d49;

    public static final int hwmconf_verification_code_error = 0x7f110d4a;

    public static final int hwmconf_verification_code_error_exceed_max = 0x7f110d4b;

    public static final int hwmconf_verification_code_error_input_again = 0x7f110d4c;

    public static final int hwmconf_verification_code_error_server = 0x7f110d4d;

    public static final int hwmconf_verification_code_has_incorrect_to_limit = 0x7f110d4e;

    public static final int hwmconf_verification_code_has_send = 0x7f110d4f;

    public static final int hwmconf_verification_code_has_send_to_rooms = 0x7f110d50;

    public static final int hwmconf_verification_code_has_send_to_smartrooms = 0x7f110d51;

    public static final int hwmconf_verification_code_has_sent = 0x7f110d52;

    public static final int hwmconf_verification_code_is_out_of_date = 0x7f110d53;

    public static final int hwmconf_verification_code_is_wrong = 0x7f110d54;

    public static final int hwmconf_verification_code_login = 0x7f110d55;

    public static final int hwmconf_verification_code_register = 0x7f110d56;

    public static final int hwmconf_verification_code_send_smartroom = 0x7f110d57;

    public static final int hwmconf_verification_send_success = 0x7f110d58;

    public static final int hwmconf_verifing = 0x7f110d59;

    public static final int hwmconf_verify_code_sent_to = 0x7f110d5a;

    public static final int hwmconf_version_update_ignore_this_time = 0x7f110d5b;

    public static final int hwmconf_video = 0x7f110d5c;

    public static final int hwmconf_video_mirroring = 0x7f110d5d;

    public static final int hwmconf_video_recorder_hint = 0x7f110d5e;

    public static final int hwmconf_video_sort_tip = 0x7f110d5f;

    public static final int hwmconf_video_take = 0x7f110d60;

    public static final int hwmconf_video_take_effect_in_realtime = 0x7f110d61;

    public static final int hwmconf_video_to_audio = 0x7f110d62;

    public static final int hwmconf_vidio_watch = 0x7f110d63;

    public static final int hwmconf_view_details = 0x7f110d64;

    public static final int hwmconf_view_video_audio_quality = 0x7f110d65;

    public static final int hwmconf_vip_conf_auto_prolong_tip = 0x7f110d66;

    public static final int hwmconf_virtual_add_image_format_failed = 0x7f110d67;

    public static final int hwmconf_virtual_add_image_max_failed = 0x7f110d68;

    public static final int hwmconf_virtual_add_image_min_failed = 0x7f110d69;

    public static final int hwmconf_virtual_background = 0x7f110d6a;

    public static final int hwmconf_virtual_background_choose = 0x7f110d6b;

    public static final int hwmconf_virtual_background_effective_immediately_tips = 0x7f110d6c;

    public static final int hwmconf_virtual_background_error_close_camera = 0x7f110d6d;

    public static final int hwmconf_virtual_background_no_video = 0x7f110d6e;

    public static final int hwmconf_virtual_background_not_support = 0x7f110d6f;

    public static final int hwmconf_virtual_background_setting = 0x7f110d70;

    public static final int hwmconf_virtual_background_short = 0x7f110d71;

    public static final int hwmconf_virtual_background_usage_tip = 0x7f110d72;

    public static final int hwmconf_virtual_blurring = 0x7f110d73;

    public static final int hwmconf_virtual_costum_picture = 0x7f110d74;

    public static final int hwmconf_virtual_cpu_tip = 0x7f110d75;

    public static final int hwmconf_virtual_custome_image_exceed_tips = 0x7f110d76;

    public static final int hwmconf_virtual_del_image_custom_failed = 0x7f110d77;

    public static final int hwmconf_virtual_del_virtual_bg = 0x7f110d78;

    public static final int hwmconf_virtual_education = 0x7f110d79;

    public static final int hwmconf_virtual_file_broken = 0x7f110d7a;

    public static final int hwmconf_virtual_image_already_deleted = 0x7f110d7b;

    public static final int hwmconf_virtual_image_incorrect = 0x7f110d7c;

    /**
     * The trailing underscore is part of the name. Because the name is a prefix of
     * hwmconf_virtual_limit_condition, it sorts first and holds 0x7f110d7d, with that field next
     * at 0x7f110d7e.
     */
    public static final int hwmconf_virtual_limit_ = 0x7f110d7d;

    public static final int hwmconf_virtual_limit_condition = 0x7f110d7e;

    public static final int hwmconf_virtual_mirror = 0x7f110d7f;

    public static final int hwmconf_virtual_nature = 0x7f110d80;

    public static final int hwmconf_virtual_no = 0x7f110d81;

    public static final int hwmconf_virtual_no_virtual = 0x7f110d82;

    public static final int hwmconf_virtual_no_virtual_tips = 0x7f110d83;

    public static final int hwmconf_virtual_office = 0x7f110d84;

    public static final int hwmconf_virtual_remove_confirm = 0x7f110d85;

    public static final int hwmconf_virtual_set_failed = 0x7f110d86;

    public static final int hwmconf_virtual_set_is_loading = 0x7f110d87;

    public static final int hwmconf_virtual_settings = 0x7f110d88;

    public static final int hwmconf_virtual_technology = 0x7f110d89;

    public static final int hwmconf_virtul_background_home = 0x7f110d8a;

    public static final int hwmconf_vmr_conf_pwd = 0x7f110d8b;

    public static final int hwmconf_vmr_conf_pwd_close = 0x7f110d8c;

    public static final int hwmconf_vmr_conf_pwd_confirm = 0x7f110d8d;

    public static final int hwmconf_vmr_conf_pwd_fixed = 0x7f110d8e;

    public static final int hwmconf_vmr_config_meeting_tips = 0x7f110d8f;

    public static final int hwmconf_vmr_meeting_is_progress = 0x7f110d90;

    public static final int hwmconf_vmr_no_show_tip = 0x7f110d91;

    public static final int hwmconf_vmr_resource_is_unavailable = 0x7f110d92;

    public static final int hwmconf_voice_answer_conf = 0x7f110d93;

    public static final int hwmconf_voice_answered = 0x7f110d94;

    public static final int hwmconf_voice_dectect_notify_user = 0x7f110d95;

    public static final int hwmconf_voice_sites_not_support = 0x7f110d96;

    public static final int hwmconf_voiceprint_delete_btn = 0x7f110d97;

    public static final int hwmconf_voiceprint_exists = 0x7f110d98;

    public static final int hwmconf_voiceprint_exists_wired_headset = 0x7f110d99;

    public static final int hwmconf_voiceprint_not_exist = 0x7f110d9a;

    public static final int hwmconf_voiceprint_record = 0x7f110d9b;

    public static final int hwmconf_voiceprint_record_btn = 0x7f110d9c;

    public static final int hwmconf_voiceprint_record_cancel_btn = 0x7f110d9d;

    public static final int hwmconf_voiceprint_record_end_btn = 0x7f110d9e;

    public static final int hwmconf_voiceprint_record_fail_others = 0x7f110d9f;

    public static final int hwmconf_voiceprint_record_fail_tips1 = 0x7f110da0;

    public static final int hwmconf_voiceprint_record_fail_tips2 = 0x7f110da1;

    public static final int hwmconf_voiceprint_record_fail_tips4 = 0x7f110da2;

    public static final int hwmconf_voiceprint_record_fail_tips5 = 0x7f110da3;

    public static final int hwmconf_voiceprint_record_failed = 0x7f110da4;

    public static final int hwmconf_voiceprint_record_failed_desc = 0x7f110da5;

    public static final int hwmconf_voiceprint_record_poems = 0x7f110da6;

    public static final int hwmconf_voiceprint_record_poems2 = 0x7f110da7;

    public static final int hwmconf_voiceprint_record_poems3 = 0x7f110da8;

    public static final int hwmconf_voiceprint_record_poems4 = 0x7f110da9;

    public static final int hwmconf_voiceprint_record_poems5 = 0x7f110daa;

    public static final int hwmconf_voiceprint_record_poems_change = 0x7f110dab;

    public static final int hwmconf_voiceprint_record_poems_title = 0x7f110dac;

    public static final int hwmconf_voiceprint_record_recognizing = 0x7f110dad;

    public static final int hwmconf_voiceprint_record_restart_btn = 0x7f110dae;

    public static final int hwmconf_voiceprint_record_start_btn = 0x7f110daf;

    public static final int hwmconf_voiceprint_record_start_tips = 0x7f110db0;

    public static final int hwmconf_voiceprint_record_start_tips_highlight = 0x7f110db1;

    public static final int hwmconf_voiceprint_record_stop_dialog = 0x7f110db2;

    public static final int hwmconf_voiceprint_record_success = 0x7f110db3;

    public static final int hwmconf_voiceprint_record_success_and_auto_open = 0x7f110db4;

    public static final int hwmconf_voiceprint_record_success_btn = 0x7f110db5;

    public static final int hwmconf_voiceprint_record_success_desc = 0x7f110db6;

    public static final int hwmconf_voiceprint_recording_disabled_mic_tips = 0x7f110db7;

    public static final int hwmconf_voiceprint_start_record_when_mute = 0x7f110db8;

    public static final int hwmconf_voiceprint_statement_disagree = 0x7f110db9;

    public static final int hwmconf_vote_guest_button = 0x7f110dba;

    public static final int hwmconf_vote_guest_newvote = 0x7f110dbb;

    public static final int hwmconf_vote_guest_newvote_go = 0x7f110dbc;

    public static final int hwmconf_vote_guest_tips = 0x7f110dbd;

    public static final int hwmconf_vote_multivote = 0x7f110dbe;

    public static final int hwmconf_vote_multivote_go = 0x7f110dbf;

    public static final int hwmconf_vote_newshare = 0x7f110dc0;

    public static final int hwmconf_vote_newshare_go = 0x7f110dc1;

    public static final int hwmconf_vrbk_audit_fail = 0x7f110dc2;

    public static final int hwmconf_vrbk_audit_fail_tip = 0x7f110dc3;

    public static final int hwmconf_vrbk_edit_tip = 0x7f110dc4;

    public static final int hwmconf_vrbk_empty = 0x7f110dc5;

    public static final int hwmconf_vrbk_image_replaced = 0x7f110dc6;

    public static final int hwmconf_vrbk_image_replaced_tip = 0x7f110dc7;

    public static final int hwmconf_vrbk_inauditing = 0x7f110dc8;

    public static final int hwmconf_vrbk_inauditing_tip = 0x7f110dc9;

    public static final int hwmconf_vrbk_not_passed = 0x7f110dca;

    public static final int hwmconf_vrbk_status_uploading = 0x7f110dcb;

    public static final int hwmconf_vrbk_upload_fail_tip = 0x7f110dcc;

    public static final int hwmconf_vrbk_upload_failed = 0x7f110dcd;

    public static final int hwmconf_vrbk_uploading = 0x7f110dce;

    public static final int hwmconf_vrimg_audit_delete = 0x7f110dcf;

    public static final int hwmconf_vrimg_audit_illegal = 0x7f110dd0;

    public static final int hwmconf_waiting_room = 0x7f110dd1;

    public static final int hwmconf_waiting_room_admit = 0x7f110dd2;

    public static final int hwmconf_waiting_room_admit_all = 0x7f110dd3;

    public static final int hwmconf_waiting_room_admit_all_guests_in_waiting_room_to_meeting = 0x7f110dd4;

    public static final int hwmconf_waiting_room_admit_dialog_yes = 0x7f110dd5;

    public static final int hwmconf_waiting_room_allow_corporate_user = 0x7f110dd6;

    public static final int hwmconf_waiting_room_allow_everyone = 0x7f110dd7;

    public static final int hwmconf_waiting_room_allow_invited_user = 0x7f110dd8;

    public static final int hwmconf_waiting_room_disabled = 0x7f110dd9;

    public static final int hwmconf_waiting_room_dont_show_again = 0x7f110dda;

    public static final int hwmconf_waiting_room_fail_to_admit_all_guests = 0x7f110ddb;

    public static final int hwmconf_waiting_room_fail_to_admit_guest = 0x7f110ddc;

    public static final int hwmconf_waiting_room_fail_to_disable_waiting_room = 0x7f110ddd;

    public static final int hwmconf_waiting_room_fail_to_enable_waiting_room = 0x7f110dde;

    public static final int hwmconf_waiting_room_fail_to_modify_scope_of_user = 0x7f110ddf;

    public static final int hwmconf_waiting_room_fail_to_move_participant_to_waiting_room = 0x7f110de0;

    public static final int hwmconf_waiting_room_fail_to_remove_all_guest = 0x7f110de1;

    public static final int hwmconf_waiting_room_fail_to_remove_guest = 0x7f110de2;

    public static final int hwmconf_waiting_room_float_window_in_waiting = 0x7f110de3;

    public static final int hwmconf_waiting_room_in_meeting = 0x7f110de4;

    public static final int hwmconf_waiting_room_in_waiting_room = 0x7f110de5;

    public static final int hwmconf_waiting_room_max_guest_in_waiting_room_reach = 0x7f110de6;

    public static final int hwmconf_waiting_room_move_to_waiting_room = 0x7f110de7;

    public static final int hwmconf_waiting_room_no = 0x7f110de8;

    public static final int hwmconf_waiting_room_not_enabled_to_open = 0x7f110de9;

    public static final int hwmconf_waiting_room_participant_name = 0x7f110dea;

    public static final int hwmconf_waiting_room_people_limited = 0x7f110deb;

    public static final int hwmconf_waiting_room_placeholder_is_in_waiting_room = 0x7f110dec;

    public static final int hwmconf_waiting_room_placeholder_people_are_in_waiting_room = 0x7f110ded;

    public static final int hwmconf_waiting_room_remove = 0x7f110dee;

    public static final int hwmconf_waiting_room_remove_all = 0x7f110def;

    public static final int hwmconf_waiting_room_remove_all_dialog_yes = 0x7f110df0;

    public static final int hwmconf_waiting_room_remove_all_guests_from_waiting_room = 0x7f110df1;

    public static final int hwmconf_waiting_room_remove_dialog_yes = 0x7f110df2;

    public static final int hwmconf_waiting_room_remove_placeholder_from_waiting_room = 0x7f110df3;

    public static final int hwmconf_waiting_room_the_version_is_too_early = 0x7f110df4;

    public static final int hwmconf_waiting_room_user_joined = 0x7f110df5;

    public static final int hwmconf_waiting_room_user_leave = 0x7f110df6;

    public static final int hwmconf_waiting_room_version_dialog_yes = 0x7f110df7;

    public static final int hwmconf_waiting_room_view = 0x7f110df8;

    public static final int hwmconf_waiting_room_wait_admit_join = 0x7f110df9;

    public static final int hwmconf_waiting_room_wait_for_the_host_to_admit_you_to_meeting = 0x7f110dfa;

    public static final int hwmconf_waiting_room_you_move_to_waiting_room_by_host = 0x7f110dfb;

    public static final int hwmconf_waiting_share = 0x7f110dfc;

    public static final int hwmconf_waitingroom_all = 0x7f110dfd;

    public static final int hwmconf_waitingroom_all_wait = 0x7f110dfe;

    public static final int hwmconf_waitingroom_chat_no_host = 0x7f110dff;

    public static final int hwmconf_waitingroom_chat_no_x_host = 0x7f110e00;

    public static final int hwmconf_waitingroom_to_all = 0x7f110e01;

    public static final int hwmconf_watch_detail = 0x7f110e02;

    public static final int hwmconf_watch_tip = 0x7f110e03;

    public static final int hwmconf_watching_screen_share_with_share_list_count = 0x7f110e04;

    public static final int hwmconf_watermark_close_confirmation = 0x7f110e05;

    public static final int hwmconf_watermark_leave_error = 0x7f110e06;

    public static final int hwmconf_watermark_open_tip = 0x7f110e07;

    public static final int hwmconf_watermark_type = 0x7f110e08;

    public static final int hwmconf_web_view_error = 0x7f110e09;

    public static final int hwmconf_web_view_error_and_try_to_refresh = 0x7f110e0a;

    public static final int hwmconf_web_view_refresh = 0x7f110e0b;

    public static final int hwmconf_webinar_about_to_start = 0x7f110e0c;

    public static final int hwmconf_webinar_allow_audience_join_btn = 0x7f110e0d;

    public static final int hwmconf_webinar_allow_speak = 0x7f110e0e;

    public static final int hwmconf_webinar_allow_speak_prompt = 0x7f110e0f;

    public static final int hwmconf_webinar_attendee = 0x7f110e10;

    public static final int hwmconf_webinar_attendee_num = 0x7f110e11;

    public static final int hwmconf_webinar_attendee_pwd = 0x7f110e12;

    public static final int hwmconf_webinar_attendee_unable_view = 0x7f110e13;

    public static final int hwmconf_webinar_attendee_view_after_start = 0x7f110e14;

    public static final int hwmconf_webinar_attendee_view_or_not = 0x7f110e15;

    public static final int hwmconf_webinar_attendee_view_or_pause = 0x7f110e16;

    public static final int hwmconf_webinar_attendee_view_start = 0x7f110e17;

    public static final int hwmconf_webinar_attendee_watch = 0x7f110e18;

    public static final int hwmconf_webinar_been_muted = 0x7f110e19;

    public static final int hwmconf_webinar_been_unmuted = 0x7f110e1a;

    public static final int hwmconf_webinar_block_speak = 0x7f110e1b;

    public static final int hwmconf_webinar_degrade_attendee_self = 0x7f110e1c;

    public static final int hwmconf_webinar_degrade_attendee_someone = 0x7f110e1d;

    public static final int hwmconf_webinar_degrading_attendee = 0x7f110e1e;

    public static final int hwmconf_webinar_detail = 0x7f110e1f;

    public static final int hwmconf_webinar_disable_attendee_view = 0x7f110e20;

    public static final int hwmconf_webinar_disabled_mic = 0x7f110e21;

    public static final int hwmconf_webinar_disabled_mic_prompt = 0x7f110e22;

    public static final int hwmconf_webinar_dispaayed_max_attendee = 0x7f110e23;

    public static final int hwmconf_webinar_enable_attendee_view = 0x7f110e24;

    public static final int hwmconf_webinar_enable_attendee_view_before_transfer = 0x7f110e25;

    public static final int hwmconf_webinar_half_time_tip = 0x7f110e26;

    public static final int hwmconf_webinar_id = 0x7f110e27;

    public static final int hwmconf_webinar_is_being_used = 0x7f110e28;

    public static final int hwmconf_webinar_join_conf = 0x7f110e29;

    public static final int hwmconf_webinar_max_attendee = 0x7f110e2a;

    public static final int hwmconf_webinar_max_panelists = 0x7f110e2b;

    public static final int hwmconf_webinar_no_guest = 0x7f110e2c;

    public static final int hwmconf_webinar_operate_mic = 0x7f110e2d;

    public static final int hwmconf_webinar_operation_time_out_try_again = 0x7f110e2e;

    public static final int hwmconf_webinar_panelist = 0x7f110e2f;

    public static final int hwmconf_webinar_panelist_num = 0x7f110e30;

    public static final int hwmconf_webinar_participant_title_and_num = 0x7f110e31;

    public static final int hwmconf_webinar_pause_and_unable_hand = 0x7f110e32;

    public static final int hwmconf_webinar_pause_and_unable_mic = 0x7f110e33;

    public static final int hwmconf_webinar_pause_and_unable_operate = 0x7f110e34;

    public static final int hwmconf_webinar_pause_attendee_view = 0x7f110e35;

    public static final int hwmconf_webinar_qr_code = 0x7f110e36;

    public static final int hwmconf_webinar_qr_code_tip = 0x7f110e37;

    public static final int hwmconf_webinar_resource_is_unavailable = 0x7f110e38;

    public static final int hwmconf_webinar_set_as_attendee = 0x7f110e39;

    public static final int hwmconf_webinar_set_as_panelist = 0x7f110e3a;

    public static final int hwmconf_webinar_set_as_panelist_confirm_message = 0x7f110e3b;

    public static final int hwmconf_webinar_set_as_panelist_confirm_title = 0x7f110e3c;

    public static final int hwmconf_webinar_set_attendee_failed = 0x7f110e3d;

    public static final int hwmconf_webinar_set_attendee_timeout = 0x7f110e3e;

    public static final int hwmconf_webinar_set_panelist_failed = 0x7f110e3f;

    public static final int hwmconf_webinar_set_panelist_timeout = 0x7f110e40;

    public static final int hwmconf_webinar_share_audience = 0x7f110e41;

    public static final int hwmconf_webinar_share_audience_info_content = 0x7f110e42;

    public static final int hwmconf_webinar_share_audience_international_info_content = 0x7f110e43;

    public static final int hwmconf_webinar_share_guest = 0x7f110e44;

    public static final int hwmconf_webinar_share_guest_info_content = 0x7f110e45;

    public static final int hwmconf_webinar_share_guest_international_info_content = 0x7f110e46;

    public static final int hwmconf_webinar_spectators_pwd = 0x7f110e47;

    public static final int hwmconf_webinar_system_exception_set_attendee_failed = 0x7f110e48;

    public static final int hwmconf_webinar_system_exception_set_panelist_failed = 0x7f110e49;

    public static final int hwmconf_webinar_unable_view_and_chat = 0x7f110e4a;

    public static final int hwmconf_webinar_upgrade_panelist_self = 0x7f110e4b;

    public static final int hwmconf_webinar_upgrade_panelist_someone = 0x7f110e4c;

    public static final int hwmconf_webinar_upgrading_panelist = 0x7f110e4d;

    public static final int hwmconf_webinar_zero_view_tips = 0x7f110e4e;

    public static final int hwmconf_webner_attendee_change_host_fail = 0x7f110e4f;

    public static final int hwmconf_webview_network_error = 0x7f110e50;

    public static final int hwmconf_wednesday = 0x7f110e51;

    /**
     * The week_ fields are alphabetical, not calendar order. fri is 0x7f110e52, mon 0x7f110e53,
     * sat 0x7f110e54, sun 0x7f110e55, thu 0x7f110e56, tue 0x7f110e57 and wed 0x7f110e58, so none
     * can be reached by adding a day index to another.
     */
    public static final int hwmconf_week_fri = 0x7f110e52;

    public static final int hwmconf_week_mon = 0x7f110e53;

    public static final int hwmconf_week_sat = 0x7f110e54;

    public static final int hwmconf_week_sun = 0x7f110e55;

    public static final int hwmconf_week_thu = 0x7f110e56;

    public static final int hwmconf_week_tue = 0x7f110e57;

    public static final int hwmconf_week_wed = 0x7f110e58;

    public static final int hwmconf_weixin = 0x7f110e59;

    public static final int hwmconf_weixin_login_fail = 0x7f110e5a;

    public static final int hwmconf_weixin_register_fail = 0x7f110e5b;

    public static final int hwmconf_weixin_token_expired = 0x7f110e5c;

    public static final int hwmconf_welcome_sign_in = 0x7f110e5d;

    public static final int hwmconf_welcome_to = 0x7f110e5e;

    public static final int hwmconf_welcome_to_login = 0x7f110e5f;

    public static final int hwmconf_welcome_to_register = 0x7f110e60;

    public static final int hwmconf_weninar_attendee_view_disable = 0x7f110e61;

    public static final int hwmconf_weninar_attendee_view_enabled = 0x7f110e62;

    public static final int hwmconf_weninar_attendees = 0x7f110e63;

    public static final int hwmconf_weninar_click_and_view = 0x7f110e64;

    public static final int hwmconf_weninar_enable_attendee_view_and_view = 0x7f110e65;

    public static final int hwmconf_weninar_the_version_too_early = 0x7f110e66;

    public static final int hwmconf_when_nocontent = 0x7f110e67;

    public static final int hwmconf_whiteboard_error_others_are_marking = 0x7f110e68;

    public static final int hwmconf_whiteboard_filename_regulation = 0x7f110e69;

    public static final int hwmconf_whiteboard_folder = 0x7f110e6a;

    public static final int hwmconf_whiteboard_please_save_again = 0x7f110e6b;

    public static final int hwmconf_whiteboard_save_fail = 0x7f110e6c;

    public static final int hwmconf_whiteboard_save_fail_reason = 0x7f110e6d;

    public static final int hwmconf_whiteboard_save_success = 0x7f110e6e;

    public static final int hwmconf_whiteboard_saving = 0x7f110e6f;

    public static final int hwmconf_whiteboard_scan = 0x7f110e70;

    public static final int hwmconf_whiteboard_window_is_hidden = 0x7f110e71;

    public static final int hwmconf_wirelessdisplay_conflict_toast = 0x7f110e72;

    public static final int hwmconf_wirelessdisplay_guide_tips1 = 0x7f110e73;

    public static final int hwmconf_wirelessdisplay_guide_tips10 = 0x7f110e74;

    public static final int hwmconf_wirelessdisplay_guide_tips6 = 0x7f110e75;

    public static final int hwmconf_wirelessdisplay_guide_tips7 = 0x7f110e76;

    public static final int hwmconf_wirelessdisplay_loading_screen = 0x7f110e77;

    public static final int hwmconf_wirelessdisplay_main_cast_conflict_toast = 0x7f110e78;

    public static final int hwmconf_wirelessdisplay_main_cast_not_support_toast = 0x7f110e79;

    public static final int hwmconf_wirelessdisplay_main_cast_start = 0x7f110e7a;

    public static final int hwmconf_wirelessdisplay_main_cast_stop = 0x7f110e7b;

    public static final int hwmconf_wirelessdisplay_main_cast_stop_auto = 0x7f110e7c;

    public static final int hwmconf_wirelessdisplay_main_casted = 0x7f110e7d;

    public static final int hwmconf_wirelessdisplay_main_config_network = 0x7f110e7e;

    public static final int hwmconf_wirelessdisplay_main_connect_error = 0x7f110e7f;

    /**
     * The input_ fields sort as text, so digits come first and multi-character suffixes fall among
     * the single ones. This field, input_0, is 0x7f110e80. After it come input_1 at 0x7f110e81,
     * input_123 at 0x7f110e82 and input_2 at 0x7f110e83.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_0 = 0x7f110e80;

    public static final int hwmconf_wirelessdisplay_main_connect_input_1 = 0x7f110e81;

    public static final int hwmconf_wirelessdisplay_main_connect_input_123 = 0x7f110e82;

    public static final int hwmconf_wirelessdisplay_main_connect_input_2 = 0x7f110e83;

    public static final int hwmconf_wirelessdisplay_main_connect_input_3 = 0x7f110e84;

    public static final int hwmconf_wirelessdisplay_main_connect_input_4 = 0x7f110e85;

    public static final int hwmconf_wirelessdisplay_main_connect_input_5 = 0x7f110e86;

    public static final int hwmconf_wirelessdisplay_main_connect_input_6 = 0x7f110e87;

    public static final int hwmconf_wirelessdisplay_main_connect_input_7 = 0x7f110e88;

    public static final int hwmconf_wirelessdisplay_main_connect_input_8 = 0x7f110e89;

    public static final int hwmconf_wirelessdisplay_main_connect_input_9 = 0x7f110e8a;

    /**
     * The letter fields input_a through input_z sit after the digits, because '9' (0x39) sorts
     * before 'a' (0x61). They start here at 0x7f110e8b, but the words clear and ok are interleaved
     * among them, so a letter's value is not 0x7f110e8b plus its alphabet position.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_a = 0x7f110e8b;

    public static final int hwmconf_wirelessdisplay_main_connect_input_b = 0x7f110e8c;

    public static final int hwmconf_wirelessdisplay_main_connect_input_c = 0x7f110e8d;

    /**
     * "clear" sorts between "c" and "d", so this field holds 0x7f110e8e. input_c is 0x7f110e8d
     * below it and input_d is 0x7f110e8f above.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_clear = 0x7f110e8e;

    public static final int hwmconf_wirelessdisplay_main_connect_input_d = 0x7f110e8f;

    public static final int hwmconf_wirelessdisplay_main_connect_input_e = 0x7f110e90;

    public static final int hwmconf_wirelessdisplay_main_connect_input_f = 0x7f110e91;

    public static final int hwmconf_wirelessdisplay_main_connect_input_g = 0x7f110e92;

    public static final int hwmconf_wirelessdisplay_main_connect_input_h = 0x7f110e93;

    public static final int hwmconf_wirelessdisplay_main_connect_input_i = 0x7f110e94;

    public static final int hwmconf_wirelessdisplay_main_connect_input_j = 0x7f110e95;

    public static final int hwmconf_wirelessdisplay_main_connect_input_k = 0x7f110e96;

    public static final int hwmconf_wirelessdisplay_main_connect_input_l = 0x7f110e97;

    public static final int hwmconf_wirelessdisplay_main_connect_input_m = 0x7f110e98;

    public static final int hwmconf_wirelessdisplay_main_connect_input_n = 0x7f110e99;

    public static final int hwmconf_wirelessdisplay_main_connect_input_o = 0x7f110e9a;

    /**
     * "ok" sorts right after "o", so this field takes 0x7f110e9b. From here on, every later letter
     * is one higher than its alphabet position would suggest; input_p, for example, is 0x7f110e9c.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_ok = 0x7f110e9b;

    public static final int hwmconf_wirelessdisplay_main_connect_input_p = 0x7f110e9c;

    public static final int hwmconf_wirelessdisplay_main_connect_input_q = 0x7f110e9d;

    public static final int hwmconf_wirelessdisplay_main_connect_input_r = 0x7f110e9e;

    public static final int hwmconf_wirelessdisplay_main_connect_input_s = 0x7f110e9f;

    public static final int hwmconf_wirelessdisplay_main_connect_input_t = 0x7f110ea0;

    public static final int hwmconf_wirelessdisplay_main_connect_input_u = 0x7f110ea1;

    public static final int hwmconf_wirelessdisplay_main_connect_input_v = 0x7f110ea2;

    public static final int hwmconf_wirelessdisplay_main_connect_input_w = 0x7f110ea3;

    public static final int hwmconf_wirelessdisplay_main_connect_input_x = 0x7f110ea4;

    public static final int hwmconf_wirelessdisplay_main_connect_input_y = 0x7f110ea5;

    /**
     * input_z is 0x7f110ea6, the last of the input_ fields.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_z = 0x7f110ea6;

    public static final int hwmconf_wirelessdisplay_main_connect_to_same_screen = 0x7f110ea7;

    public static final int hwmconf_wirelessdisplay_main_connect_wifi = 0x7f110ea8;

    public static final int hwmconf_wirelessdisplay_main_connect_wifi_offline = 0x7f110ea9;

    public static final int hwmconf_wirelessdisplay_main_help = 0x7f110eaa;

    public static final int hwmconf_wirelessdisplay_main_incoming_call = 0x7f110eab;

    public static final int hwmconf_wirelessdisplay_main_no_network = 0x7f110eac;

    public static final int hwmconf_wirelessdisplay_main_not_cast = 0x7f110ead;

    public static final int hwmconf_wirelessdisplay_main_offline_no_network_tips = 0x7f110eae;

    public static final int hwmconf_wirelessdisplay_main_server_err_toast = 0x7f110eaf;

    public static final int hwmconf_wirelessdisplay_main_title = 0x7f110eb0;

    public static final int hwmconf_wirelessdisplay_mirror_mirroring = 0x7f110eb1;

    public static final int hwmconf_wirelessdisplay_notification_channelname = 0x7f110eb2;

    public static final int hwmconf_wirelessdisplay_notification_content1 = 0x7f110eb3;

    public static final int hwmconf_wirelessdisplay_notification_title = 0x7f110eb4;

    public static final int hwmconf_wirelessdisplay_permission_dialog_cancel = 0x7f110eb5;

    public static final int hwmconf_wirelessdisplay_permission_dialog_content = 0x7f110eb6;

    public static final int hwmconf_wirelessdisplay_permission_dialog_ok = 0x7f110eb7;

    public static final int hwmconf_wirelessdisplay_permission_dialog_title = 0x7f110eb8;

    public static final int hwmconf_wirelessdisplay_share_conflict_toast = 0x7f110eb9;

    public static final int hwmconf_wirelessdisplay_text_help = 0x7f110eba;

    public static final int hwmconf_wirelessdisplay_text_wireleesdisaplay_help = 0x7f110ebb;

    public static final int hwmconf_without_any_resource = 0x7f110ebc;

    public static final int hwmconf_wxwork_login_failed = 0x7f110ebd;

    public static final int hwmconf_wxwork_share = 0x7f110ebe;

    public static final int hwmconf_yesterday = 0x7f110ebf;

    public static final int hwmconf_you_are_co_host = 0x7f110ec0;

    public static final int hwmconf_you_are_sharing_screen = 0x7f110ec1;

    public static final int hwmconf_you_have_a_select_limit = 0x7f110ec2;

    public static final int hwmconf_you_have_rescinded_co_host = 0x7f110ec3;

    /**
     * This value, 0x7f110ec4, closes the run that started at hwmconf_meeting_ID (0x7f11073e). That
     * run has 1927 declarations covering exactly 1927 values.
     */
    public static final int hwmconf_zero_begin_time = 0x7f110ec4;

    /**
     * The value jumps from 0x7f110ec4 to 0x7f110f5e, a step of 0x9a (154). This name sorts after
     * every hwmconf_ name because 's' (0x73) comes after 'h' (0x68).
     */
    public static final int search_menu_title = 0x7f110f5e;

    /**
     * This is the highest value in the class, 0x7f110f68, ten above search_menu_title. In decimal
     * it is 2131824488, still below Integer.MAX_VALUE (2147483647), so every constant here is a
     * positive int.
     */
    public static final int status_bar_notification_info_overflow = 0x7f110f68;

    /**
     * An empty private constructor is the only constructor. With the class final, outside code
     * cannot write new HwmconfStringIds() or extend the class, so the static fields are the only
     * thing it offers.
     */
    private HwmconfStringIds() {}
}
