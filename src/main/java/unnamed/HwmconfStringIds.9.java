package unnamed;

/**
 * Holds only public static final int fields, with no methods or instance state, and the class is
 * final so it cannot be subclassed. Every field with an initializer is a compile-time constant,
 * and Java copies such values into each class that reads them when that class is compiled.
 * Changing a number here therefore does not reach already-compiled callers until they are
 * recompiled. Names run in plain text order, uppercase before lowercase and digits compared as
 * characters. Every value is exactly one more than the line above it, counting lines that carry no
 * initializer.
 */
public final class HwmconfStringIds {
    /**
     * First and lowest value in the run. An entry's value equals this number plus how many
     * declarations lie between them. Adding, removing or moving a line mid-list breaks that run
     * unless every later value shifts by the same amount.
     */
    public static final int hwmconf_request_time_out_reset_password = 2131823334;
    public static final int hwmconf_request_time_out_send_verification_code = 2131823335;
    public static final int hwmconf_request_time_out_try_again;
    /**
     * Three declarations below the first one, so 2131823334 + 3 = 2131823337, even though the line
     * in between has no value written here.
     */
    public static final int hwmconf_request_timeout                 = 2131823337;
    public static final int hwmconf_require_all_attendees_to_open_camera;
    public static final int hwmconf_rescinded_co_host;
    public static final int hwmconf_rescinded_co_host_failed        = 2131823340;
    public static final int hwmconf_resend_code;
    public static final int hwmconf_resend_code_count_down;
    public static final int hwmconf_resend_verification             = 2131823343;
    public static final int hwmconf_resend_verify                   = 2131823344;
    public static final int hwmconf_reset_pwd_success               = 2131823345;
    public static final int hwmconf_reset_pwd_time_out              = 2131823346;
    public static final int hwmconf_reshare                         = 2131823347;
    public static final int hwmconf_resource_package_download       = 2131823348;
    public static final int hwmconf_resource_recycled;
    public static final int hwmconf_restart_app_when_virtual;
    public static final int hwmconf_restart_now                     = 2131823351;
    public static final int hwmconf_restore_whiteboard_window       = 2131823352;
    public static final int hwmconf_restrict_guest_invite           = 2131823353;
    public static final int hwmconf_retrieve_host;
    public static final int hwmconf_retrieve_host_notify_name       = 2131823355;
    public static final int hwmconf_retrieve_host_permissions       = 2131823356;
    public static final int hwmconf_retrieve_password               = 2131823357;
    public static final int hwmconf_retrieve_test_test              = 2131823358;
    public static final int hwmconf_review_summary                  = 2131823359;
    public static final int hwmconf_role_change_host;
    public static final int hwmconf_rollcall                        = 2131823361;
    public static final int hwmconf_rooms_device_content            = 2131823362;
    public static final int hwmconf_rooms_device_title              = 2131823363;
    /**
     * The four rotation entries are sorted as text, not by angle, so _90 comes after _270. Any
     * code that wants them in angle order cannot rely on their numeric order.
     */
    public static final int hwmconf_rotation_0;
    public static final int hwmconf_rotation_180;
    public static final int hwmconf_rotation_270;
    public static final int hwmconf_rotation_90;
    public static final int hwmconf_route_to_controller_page_when_start = 2131823368;
    public static final int hwmconf_rtc_joinmeeting_error018;
    public static final int hwmconf_rtc_joinmeeting_error019;
    public static final int hwmconf_rtc_joinmeeting_error020;
    public static final int hwmconf_rtc_joinmeeting_error022;
    public static final int hwmconf_rtc_unsupport                   = 2131823373;
    public static final int hwmconf_russian                         = 2131823374;
    public static final int hwmconf_safety_notice                   = 2131823375;
    public static final int hwmconf_safety_notice_content           = 2131823376;
    public static final int hwmconf_saturday;
    public static final int hwmconf_save                            = 2131823378;
    public static final int hwmconf_save_and_enable                 = 2131823379;
    public static final int hwmconf_save_and_exit                   = 2131823380;
    public static final int hwmconf_save_chat_record                = 2131823381;
    public static final int hwmconf_save_conf_detail;
    public static final int hwmconf_save_file_to                    = 2131823383;
    public static final int hwmconf_scan;
    public static final int hwmconf_scan_code_join_conf_error;
    public static final int hwmconf_scan_code_success               = 2131823386;
    public static final int hwmconf_scan_code_success_new           = 2131823387;
    public static final int hwmconf_scan_dealog_description;
    public static final int hwmconf_scan_history                    = 2131823389;
    public static final int hwmconf_scan_history_title              = 2131823390;
    public static final int hwmconf_scan_operation_timeout          = 2131823391;
    public static final int hwmconf_scan_permission_tip             = 2131823392;
    public static final int hwmconf_scan_qr_code_again;
    public static final int hwmconf_scan_qr_tip                     = 2131823394;
    public static final int hwmconf_scan_suggest                    = 2131823395;
    public static final int hwmconf_scan_text;
    public static final int hwmconf_scan_title                      = 2131823397;
    public static final int hwmconf_schedule_meeting_auto_record    = 2131823398;
    public static final int hwmconf_scheduler                       = 2131823399;
    public static final int hwmconf_scream_suppression              = 2131823400;
    public static final int hwmconf_scream_suppression_open_common_tips = 2131823401;
    public static final int hwmconf_scream_suppression_open_tips    = 2131823402;
    public static final int hwmconf_scream_suppression_open_title   = 2131823403;
    public static final int hwmconf_scream_suppression_tips         = 2131823404;
    public static final int hwmconf_screen_annotate;
    public static final int hwmconf_screen_lock_stop_share          = 2131823406;
    public static final int hwmconf_screen_major                    = 2131823407;
    public static final int hwmconf_screen_minor                    = 2131823408;
    public static final int hwmconf_screen_share_fixed;
    public static final int hwmconf_screen_shotcut_forbidden;
    public static final int hwmconf_screen_shotcut_forbidden_enabled = 2131823411;
    public static final int hwmconf_screen_watch_sharing            = 2131823412;
    public static final int hwmconf_screenshot_close_confirmation;
    public static final int hwmconf_screenshot_leave_errror         = 2131823414;
    public static final int hwmconf_screenshot_open_tip;
    public static final int hwmconf_screenshot_setting              = 2131823416;
    public static final int hwmconf_search                          = 2131823417;
    public static final int hwmconf_search_cat_all                  = 2131823418;
    public static final int hwmconf_sec                             = 2131823419;
    public static final int hwmconf_secondary_dialing;
    public static final int hwmconf_secondary_dialing_disabled      = 2131823421;
    public static final int hwmconf_secondary_dialing_tip;
    public static final int hwmconf_secure_checkbos_message;
    public static final int hwmconf_secure_message;
    public static final int hwmconf_secure_title;
    public static final int hwmconf_security                        = 2131823426;
    public static final int hwmconf_select_advance_notification_days;
    public static final int hwmconf_select_call_type                = 2131823428;
    public static final int hwmconf_select_channel_fail             = 2131823429;
    public static final int hwmconf_select_complete                 = 2131823430;
    /**
     * Java identifiers are case-sensitive, so this field and hwmconf_select_conf_id below are two
     * separate constants. Their values are 2131823431 and 2131823432. Uppercase sorts before
     * lowercase, which is why the _ID form comes first.
     */
    public static final int hwmconf_select_conf_ID                  = 2131823431;
    public static final int hwmconf_select_conf_id                  = 2131823432;
    public static final int hwmconf_select_conf_to_join             = 2131823433;
    public static final int hwmconf_select_country_code;
    public static final int hwmconf_select_duration_conf            = 2131823435;
    public static final int hwmconf_select_listen_channel_time_out;
    public static final int hwmconf_select_resource_fail            = 2131823437;
    public static final int hwmconf_select_screen                   = 2131823438;
    public static final int hwmconf_select_start_time_title;
    public static final int hwmconf_select_system_album             = 2131823440;
    public static final int hwmconf_select_watch;
    public static final int hwmconf_select_watching_view            = 2131823442;
    public static final int hwmconf_selectcurr                      = 2131823443;
    public static final int hwmconf_self_end_record_tip             = 2131823444;
    public static final int hwmconf_self_unmute                     = 2131823445;
    public static final int hwmconf_send                            = 2131823446;
    public static final int hwmconf_send_bullet_message_failed;
    public static final int hwmconf_send_log                        = 2131823448;
    public static final int hwmconf_send_request                    = 2131823449;
    public static final int hwmconf_send_verification_code          = 2131823450;
    public static final int hwmconf_send_verification_code_failed;
    public static final int hwmconf_send_verification_code_locked   = 2131823452;
    /**
     * The numeric suffixes in the sep_ group have gaps (no 30, jumps to 44, 51, 92 and more), but
     * the values have none. sep_21 = 2131823453 and sep_97 = 2131823470 differ by 17, matching the
     * 17 declarations between them rather than 97 - 21 = 76. A suffix therefore cannot be turned
     * into a value by arithmetic.
     */
    public static final int hwmconf_sep_21                          = 2131823453;
    public static final int hwmconf_sep_22                          = 2131823454;
    public static final int hwmconf_sep_23                          = 2131823455;
    public static final int hwmconf_sep_24                          = 2131823456;
    public static final int hwmconf_sep_25                          = 2131823457;
    public static final int hwmconf_sep_26                          = 2131823458;
    public static final int hwmconf_sep_27                          = 2131823459;
    public static final int hwmconf_sep_28                          = 2131823460;
    public static final int hwmconf_sep_29                          = 2131823461;
    public static final int hwmconf_sep_31;
    public static final int hwmconf_sep_32                          = 2131823463;
    public static final int hwmconf_sep_44                          = 2131823464;
    public static final int hwmconf_sep_51                          = 2131823465;
    public static final int hwmconf_sep_52;
    public static final int hwmconf_sep_92;
    public static final int hwmconf_sep_93                          = 2131823468;
    public static final int hwmconf_sep_95                          = 2131823469;
    public static final int hwmconf_sep_97                          = 2131823470;
    /**
     * hwmconf_september sorts after every hwmconf_sep_NN name because '_' is compared against 't'
     * as characters. That is why it follows hwmconf_sep_97 and not hwmconf_sep_21.
     */
    public static final int hwmconf_september;
    public static final int hwmconf_september_full                  = 2131823472;
    public static final int hwmconf_server_address                  = 2131823473;
    public static final int hwmconf_server_address_empty;
    public static final int hwmconf_server_address_format_error     = 2131823475;
    public static final int hwmconf_server_address_invalid;
    public static final int hwmconf_server_area_change              = 2131823477;
    public static final int hwmconf_server_port                     = 2131823478;
    public static final int hwmconf_server_port_empty;
    public static final int hwmconf_server_setting                  = 2131823480;
    public static final int hwmconf_service_customized              = 2131823481;
    public static final int hwmconf_service_error_join_failed;
    public static final int hwmconf_service_type                    = 2131823483;
    public static final int hwmconf_session_has_expired;
    public static final int hwmconf_set_allow_rename;
    public static final int hwmconf_set_allow_rename_fail;
    public static final int hwmconf_set_allow_rename_time_out;
    public static final int hwmconf_set_chairman;
    public static final int hwmconf_set_co_host;
    public static final int hwmconf_set_co_host_failed              = 2131823490;
    public static final int hwmconf_set_controller_mode_automatically = 2131823491;
    public static final int hwmconf_set_device_name_failed          = 2131823492;
    public static final int hwmconf_set_device_name_to_activate     = 2131823493;
    public static final int hwmconf_set_fixed;
    public static final int hwmconf_set_host_leave;
    public static final int hwmconf_set_host_leave_button           = 2131823496;
    public static final int hwmconf_set_host_leave_confirm;
    public static final int hwmconf_set_host_leave_fail;
    public static final int hwmconf_set_host_leave_item;
    public static final int hwmconf_set_listen_channel;
    public static final int hwmconf_set_name_and_password           = 2131823501;
    public static final int hwmconf_set_new_pwd                     = 2131823502;
    public static final int hwmconf_set_not_allow_rename_time_out   = 2131823503;
    public static final int hwmconf_setting_audio_video             = 2131823504;
    public static final int hwmconf_setting_beauty                  = 2131823505;
    public static final int hwmconf_setting_close_ca_tips           = 2131823506;
    public static final int hwmconf_setting_common                  = 2131823507;
    public static final int hwmconf_setting_conf_in_control         = 2131823508;
    public static final int hwmconf_setting_file_store              = 2131823509;
    public static final int hwmconf_setting_howling_detect          = 2131823510;
    public static final int hwmconf_setting_local_record_not_share  = 2131823511;
    public static final int hwmconf_setting_local_record_share      = 2131823512;
    public static final int hwmconf_setting_others                  = 2131823513;
    public static final int hwmconf_setting_participant_permission  = 2131823514;
    public static final int hwmconf_setting_pip                     = 2131823515;
    public static final int hwmconf_setting_safe                    = 2131823516;
    public static final int hwmconf_setting_share_at_same_time;
    public static final int hwmconf_setting_share_permission        = 2131823518;
    /**
     * The settled_error suffixes 4042 to 4052 happen to step by one alongside the values. 4052 -
     * 4042 = 10 = 2131823529 - 2131823519. This holds only because the run has no gap, and it
     * would stop matching if a name were added inside it.
     */
    public static final int hwmconf_settled_error_4042              = 2131823519;
    public static final int hwmconf_settled_error_4043              = 2131823520;
    public static final int hwmconf_settled_error_4044              = 2131823521;
    public static final int hwmconf_settled_error_4045              = 2131823522;
    public static final int hwmconf_settled_error_4046              = 2131823523;
    public static final int hwmconf_settled_error_4047              = 2131823524;
    public static final int hwmconf_settled_error_4048              = 2131823525;
    public static final int hwmconf_settled_error_4049;
    public static final int hwmconf_settled_error_4050              = 2131823527;
    public static final int hwmconf_settled_error_4051              = 2131823528;
    public static final int hwmconf_settled_error_4052              = 2131823529;
    public static final int hwmconf_share;
    public static final int hwmconf_share_advice;
    public static final int hwmconf_share_capture_failed            = 2131823532;
    public static final int hwmconf_share_cloudlink_invite_copy;
    public static final int hwmconf_share_cloudlink_invite_email;
    /**
     * Entries ending in _fixed or _default are separate constants from their shorter-named
     * neighbours, each with its own value in the sequence, not aliases of them.
     */
    public static final int hwmconf_share_cloudlink_invite_im_fixed = 2131823535;
    public static final int hwmconf_share_cloudlink_invite_sms;
    public static final int hwmconf_share_cloudlink_invite_wechat;
    public static final int hwmconf_share_cloudlink_to_copy_success = 2131823538;
    public static final int hwmconf_share_cloudlink_to_copy_success_default;
    public static final int hwmconf_share_cloudlink_to_email_message = 2131823540;
    public static final int hwmconf_share_cloudlink_to_email_title  = 2131823541;
    public static final int hwmconf_share_cloudlink_to_email_uninstalled;
    public static final int hwmconf_share_cloudlink_to_sms_message  = 2131823543;
    public static final int hwmconf_share_cloudlink_to_wechat_message = 2131823544;
    public static final int hwmconf_share_cloudlink_to_wechat_title = 2131823545;
    public static final int hwmconf_share_cloudlink_to_wechat_uninstalled;
    public static final int hwmconf_share_code_has_incorrect_to_limit = 2131823547;
    public static final int hwmconf_share_compatibility_exception   = 2131823548;
    public static final int hwmconf_share_compatibility_exception_desc = 2131823549;
    public static final int hwmconf_share_conf                      = 2131823550;
    public static final int hwmconf_share_content                   = 2131823551;
    public static final int hwmconf_share_content_watermark_disabled = 2131823552;
    public static final int hwmconf_share_content_watermark_enabled = 2131823553;
    public static final int hwmconf_share_content_watermark_not_enabled = 2131823554;
    public static final int hwmconf_share_continue                  = 2131823555;
    public static final int hwmconf_share_continue_tips             = 2131823556;
    public static final int hwmconf_share_info_content              = 2131823557;
    public static final int hwmconf_share_info_content_rtc          = 2131823558;
    public static final int hwmconf_share_info_in_conf_no_pwd_content = 2131823559;
    public static final int hwmconf_share_info_in_conf_no_pwd_content_international;
    public static final int hwmconf_share_info_in_conf_rtc_no_pwd_content;
    public static final int hwmconf_share_info_in_conf_rtc_with_pwd_content;
    public static final int hwmconf_share_info_in_conf_webinar_audience;
    public static final int hwmconf_share_info_in_conf_webinar_guest;
    public static final int hwmconf_share_info_in_conf_with_pwd_content = 2131823565;
    public static final int hwmconf_share_info_in_conf_with_pwd_content_international;
    public static final int hwmconf_share_info_no_pwd_content       = 2131823567;
    public static final int hwmconf_share_info_no_pwd_content_rtc   = 2131823568;
    public static final int hwmconf_share_info_prepare_conf_no_pwd_content = 2131823569;
    public static final int hwmconf_share_info_prepare_conf_no_pwd_content_international;
    public static final int hwmconf_share_info_prepare_conf_rtc_no_pwd_content;
    public static final int hwmconf_share_info_prepare_conf_rtc_with_pwd_content;
    public static final int hwmconf_share_info_prepare_conf_webinar_audience;
    public static final int hwmconf_share_info_prepare_conf_webinar_guest;
    public static final int hwmconf_share_info_prepare_conf_with_pwd_content = 2131823575;
    public static final int hwmconf_share_info_prepare_conf_with_pwd_content_international;
    public static final int hwmconf_share_international_info_content = 2131823577;
    public static final int hwmconf_share_international_info_no_pwd_content = 2131823578;
    public static final int hwmconf_share_link                      = 2131823579;
    public static final int hwmconf_share_lock                      = 2131823580;
    public static final int hwmconf_share_lock_dialog_tips          = 2131823581;
    public static final int hwmconf_share_lock_failed               = 2131823582;
    public static final int hwmconf_share_lock_success              = 2131823583;
    public static final int hwmconf_share_log_to_mail_title         = 2131823584;
    public static final int hwmconf_share_no_frame_error            = 2131823585;
    public static final int hwmconf_share_option                    = 2131823586;
    public static final int hwmconf_share_reconnect;
    public static final int hwmconf_share_setting;
    public static final int hwmconf_share_stop                      = 2131823589;
    public static final int hwmconf_share_stopped                   = 2131823590;
    public static final int hwmconf_share_stopped_and_stay_in_meeting = 2131823591;
    public static final int hwmconf_share_stopped_and_switch_to_conf = 2131823592;
    public static final int hwmconf_share_unlock                    = 2131823593;
    public static final int hwmconf_share_unlock_failed             = 2131823594;
    public static final int hwmconf_share_unlock_success            = 2131823595;
    public static final int hwmconf_share_user_exceeds_max;
    public static final int hwmconf_share_video_quality_change_tip  = 2131823597;
    public static final int hwmconf_share_vmr                       = 2131823598;
    public static final int hwmconf_share_vmr_enterprise_sharing;
    public static final int hwmconf_share_vmr_tip                   = 2131823600;
    public static final int hwmconf_share_voice_close;
    public static final int hwmconf_share_voice_fail;
    public static final int hwmconf_share_voice_open;
    public static final int hwmconf_share_watermark                 = 2131823604;
    public static final int hwmconf_share_watermark_version         = 2131823605;
    public static final int hwmconf_shared_alarms;
    public static final int hwmconf_shared_screen_with_speaker_view_tip = 2131823607;
    public static final int hwmconf_shared_window_not_in_foreground_tips = 2131823608;
    public static final int hwmconf_shareing_request_remotecontrol2 = 2131823609;
    public static final int hwmconf_sharer_exit_annotate            = 2131823610;
    public static final int hwmconf_sharing_camera_info             = 2131823611;
    public static final int hwmconf_sharing_camera_item_desc        = 2131823612;
    public static final int hwmconf_sharing_camera_tip              = 2131823613;
    public static final int hwmconf_sharing_failed;
    public static final int hwmconf_sharing_interruption            = 2131823615;
    public static final int hwmconf_sharing_invitation_sent;
    public static final int hwmconf_sharing_not_remote_control      = 2131823617;
    public static final int hwmconf_sharing_screen_and_program      = 2131823618;
    public static final int hwmconf_sharing_screen_name             = 2131823619;
    public static final int hwmconf_sharing_screen_share_name       = 2131823620;
    public static final int hwmconf_sharing_stopped;
    public static final int hwmconf_sharing_timeout                 = 2131823622;
    /**
     * hwmconf_sharing_whhiteboard_name and hwmconf_sharing_whiteboard_name are two distinct
     * fields. Their values are 2131823623 and 2131823624. Renaming or merging either one changes
     * which number callers compile against.
     */
    public static final int hwmconf_sharing_whhiteboard_name        = 2131823623;
    public static final int hwmconf_sharing_whiteboard_name         = 2131823624;
    public static final int hwmconf_shift_host_auto_unmute_require  = 2131823625;
    public static final int hwmconf_shift_host_unmute_require       = 2131823626;
    public static final int hwmconf_short_number;
    public static final int hwmconf_shorthand_h                     = 2131823628;
    public static final int hwmconf_shorthand_min                   = 2131823629;
    public static final int hwmconf_show_bullet_message_tips        = 2131823630;
    public static final int hwmconf_show_chair_password_tip;
    public static final int hwmconf_side_by_side_gallery            = 2131823632;
    public static final int hwmconf_side_by_side_speaker            = 2131823633;
    public static final int hwmconf_silence_message_mode;
    public static final int hwmconf_silent_record_mic_and_speaker_error = 2131823635;
    public static final int hwmconf_silent_record_mic_error         = 2131823636;
    public static final int hwmconf_silent_record_muted             = 2131823637;
    public static final int hwmconf_simcall_active;
    public static final int hwmconf_simcall_all_disabled;
    public static final int hwmconf_simcall_audio_setting_disabled;
    public static final int hwmconf_simcall_bluetooth_disabled;
    public static final int hwmconf_simcall_camera_disabled         = 2131823642;
    public static final int hwmconf_simcall_earpiece_disabled;
    public static final int hwmconf_simcall_mic_disabled;
    /**
     * Entries from here on drop the column alignment used above. Spacing does not affect the
     * values, which keep stepping by one: 2131823642 three lines up, 2131823645 here.
     */
    public static final int hwmconf_simcall_nearlink_disabled = 2131823645;
    public static final int hwmconf_simcall_speaker_disabled;
    public static final int hwmconf_simul_interpretation = 2131823647;
    public static final int hwmconf_simul_interpretation_setting = 2131823648;
    public static final int hwmconf_simultaneous_interpretation_enabled;
    public static final int hwmconf_simultaneous_interpretation_in_multiple_language;
    public static final int hwmconf_simultaneous_open_meeting_minutes = 2131823651;
    public static final int hwmconf_simultaneous_ringing = 2131823652;
    public static final int hwmconf_simultaneous_share_version_tips = 2131823653;
    public static final int hwmconf_single_meeting_duration = 2131823654;
    public static final int hwmconf_sip_disconnect_create_error;
    public static final int hwmconf_sip_disconnect_join_error;
    public static final int hwmconf_sip_disconnect_start_call_error;
    public static final int hwmconf_sip_terminal = 2131823658;
    public static final int hwmconf_slider_verification_title = 2131823659;
    public static final int hwmconf_slient_message_incoming_app_in_backgroud = 2131823660;
    public static final int hwmconf_smart_customer_service = 2131823661;
    public static final int hwmconf_smart_customer_service_feedback = 2131823662;
    public static final int hwmconf_smart_meeting_room = 2131823663;
    public static final int hwmconf_smart_meeting_room_more1 = 2131823664;
    public static final int hwmconf_smart_meeting_room_more2 = 2131823665;
    public static final int hwmconf_smart_meeting_room_projection_tips = 2131823666;
    public static final int hwmconf_smartroom_cancel_fixed_device_title = 2131823667;
    public static final int hwmconf_smartroom_code_join = 2131823668;
    public static final int hwmconf_smartroom_coming_soon = 2131823669;
    public static final int hwmconf_smartroom_controller_cancel_fixed_device = 2131823670;
    public static final int hwmconf_smartroom_controller_fixed_device = 2131823671;
    public static final int hwmconf_smartroom_controller_manage_title = 2131823672;
    public static final int hwmconf_smartroom_controller_offline = 2131823673;
    public static final int hwmconf_smartroom_controller_online = 2131823674;
    public static final int hwmconf_smartroom_controller_pair_by_pair_code = 2131823675;
    public static final int hwmconf_smartroom_controller_pair_by_scan = 2131823676;
    public static final int hwmconf_smartroom_controller_pair_success = 2131823677;
    public static final int hwmconf_smartroom_controller_pair_verify_code = 2131823678;
    public static final int hwmconf_smartroom_controller_pairing = 2131823679;
    /**
     * Last and highest value in the file. 2131823680 leaves 2147483647 - 2131823680 = 15659967
     * before Integer.MAX_VALUE, so every value here is a positive int and a compare or subtract
     * between two of them cannot overflow.
     */
    public static final int hwmconf_smartroom_controller_qrcode_tip = 2131823680;
}
