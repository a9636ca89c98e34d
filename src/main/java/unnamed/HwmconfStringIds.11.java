package unnamed;

// String resource identifiers for the hwmconf screens, from voiceprint recording through zero-begin-time.
public final class HwmconfStringIds {
    /**
     * Each field with a literal initializer is a compile-time constant, so javac copies its value
     * into every class that reads it. After a number here changes, every class that uses it must
     * be recompiled, or it keeps the old value. The shown values rise by one in the order the
     * names sort as text, not in any order of meaning. For example, this field is 2131824027 and
     * the next is 2131824028. Adding a name in the middle would shift every later number.
     */
    public static final int hwmconf_voiceprint_record = 2131824027;

    public static final int hwmconf_voiceprint_record_btn = 2131824028;

    public static final int hwmconf_voiceprint_record_cancel_btn = 2131824029;

    public static final int hwmconf_voiceprint_record_end_btn = 2131824030;

    public static final int hwmconf_voiceprint_record_fail_others = 2131824031;

    public static final int hwmconf_voiceprint_record_fail_tips1 = 2131824032;

    public static final int hwmconf_voiceprint_record_fail_tips2 = 2131824033;

    /**
     * There is no tips3 between tips2 and tips4, yet their ids are adjacent: tips2 is 2131824033
     * and tips4 is 2131824034. Adding 2 to tips1 (2131824032) gives tips4, not a "tips3". Look
     * each one up by name rather than by offset.
     */
    public static final int hwmconf_voiceprint_record_fail_tips4 = 2131824034;

    public static final int hwmconf_voiceprint_record_fail_tips5 = 2131824035;

    public static final int hwmconf_voiceprint_record_failed = 2131824036;

    public static final int hwmconf_voiceprint_record_failed_desc = 2131824037;

    /**
     * poems through poems5 are five consecutive ids, 2131824038 to 2131824042. The next id,
     * 2131824043, is poems_change, so a loop from poems must stop after five entries.
     */
    public static final int hwmconf_voiceprint_record_poems = 2131824038;

    public static final int hwmconf_voiceprint_record_poems2 = 2131824039;

    public static final int hwmconf_voiceprint_record_poems3 = 2131824040;

    public static final int hwmconf_voiceprint_record_poems4 = 2131824041;

    public static final int hwmconf_voiceprint_record_poems5 = 2131824042;

    public static final int hwmconf_voiceprint_record_poems_change = 2131824043;

    public static final int hwmconf_voiceprint_record_poems_title = 2131824044;

    public static final int hwmconf_voiceprint_record_recognizing = 2131824045;

    public static final int hwmconf_voiceprint_record_restart_btn = 2131824046;

    public static final int hwmconf_voiceprint_record_start_btn = 2131824047;

    public static final int hwmconf_voiceprint_record_start_tips = 2131824048;

    public static final int hwmconf_voiceprint_record_start_tips_highlight = 2131824049;

    public static final int hwmconf_voiceprint_record_stop_dialog = 2131824050;

    public static final int hwmconf_voiceprint_record_success = 2131824051;

    public static final int hwmconf_voiceprint_record_success_and_auto_open = 2131824052;

    public static final int hwmconf_voiceprint_record_success_btn = 2131824053;

    public static final int hwmconf_voiceprint_record_success_desc = 2131824054;

    public static final int hwmconf_voiceprint_recording_disabled_mic_tips = 2131824055;

    public static final int hwmconf_voiceprint_start_record_when_mute = 2131824056;

    public static final int hwmconf_voiceprint_statement_disagree = 2131824057;

    public static final int hwmconf_vote_guest_button;

    public static final int hwmconf_vote_guest_newvote = 2131824059;

    public static final int hwmconf_vote_guest_newvote_go = 2131824060;

    public static final int hwmconf_vote_guest_tips = 2131824061;

    public static final int hwmconf_vote_multivote = 2131824062;

    public static final int hwmconf_vote_multivote_go = 2131824063;

    public static final int hwmconf_vote_newshare = 2131824064;

    public static final int hwmconf_vote_newshare_go = 2131824065;

    public static final int hwmconf_vrbk_audit_fail = 2131824066;

    public static final int hwmconf_vrbk_audit_fail_tip = 2131824067;

    public static final int hwmconf_vrbk_edit_tip = 2131824068;

    public static final int hwmconf_vrbk_empty = 2131824069;

    public static final int hwmconf_vrbk_image_replaced = 2131824070;

    public static final int hwmconf_vrbk_image_replaced_tip = 2131824071;

    public static final int hwmconf_vrbk_inauditing;

    public static final int hwmconf_vrbk_inauditing_tip = 2131824073;

    public static final int hwmconf_vrbk_not_passed;

    public static final int hwmconf_vrbk_status_uploading;

    public static final int hwmconf_vrbk_upload_fail_tip = 2131824076;

    public static final int hwmconf_vrbk_upload_failed;

    public static final int hwmconf_vrbk_uploading = 2131824078;

    public static final int hwmconf_vrimg_audit_delete = 2131824079;

    public static final int hwmconf_vrimg_audit_illegal = 2131824080;

    public static final int hwmconf_waiting_room = 2131824081;

    public static final int hwmconf_waiting_room_admit;

    public static final int hwmconf_waiting_room_admit_all = 2131824083;

    public static final int hwmconf_waiting_room_admit_all_guests_in_waiting_room_to_meeting;

    public static final int hwmconf_waiting_room_admit_dialog_yes;

    public static final int hwmconf_waiting_room_allow_corporate_user = 2131824086;

    public static final int hwmconf_waiting_room_allow_everyone = 2131824087;

    public static final int hwmconf_waiting_room_allow_invited_user = 2131824088;

    public static final int hwmconf_waiting_room_disabled = 2131824089;

    public static final int hwmconf_waiting_room_dont_show_again;

    public static final int hwmconf_waiting_room_fail_to_admit_all_guests;

    public static final int hwmconf_waiting_room_fail_to_admit_guest;

    public static final int hwmconf_waiting_room_fail_to_disable_waiting_room = 2131824093;

    public static final int hwmconf_waiting_room_fail_to_enable_waiting_room = 2131824094;

    public static final int hwmconf_waiting_room_fail_to_modify_scope_of_user;

    public static final int hwmconf_waiting_room_fail_to_move_participant_to_waiting_room;

    public static final int hwmconf_waiting_room_fail_to_remove_all_guest;

    public static final int hwmconf_waiting_room_fail_to_remove_guest;

    public static final int hwmconf_waiting_room_float_window_in_waiting = 2131824099;

    public static final int hwmconf_waiting_room_in_meeting = 2131824100;

    public static final int hwmconf_waiting_room_in_waiting_room = 2131824101;

    public static final int hwmconf_waiting_room_max_guest_in_waiting_room_reach = 2131824102;

    public static final int hwmconf_waiting_room_move_to_waiting_room = 2131824103;

    public static final int hwmconf_waiting_room_no;

    public static final int hwmconf_waiting_room_not_enabled_to_open;

    public static final int hwmconf_waiting_room_participant_name = 2131824106;

    public static final int hwmconf_waiting_room_people_limited;

    public static final int hwmconf_waiting_room_placeholder_is_in_waiting_room;

    public static final int hwmconf_waiting_room_placeholder_people_are_in_waiting_room;

    public static final int hwmconf_waiting_room_remove = 2131824110;

    public static final int hwmconf_waiting_room_remove_all = 2131824111;

    public static final int hwmconf_waiting_room_remove_all_dialog_yes;

    public static final int hwmconf_waiting_room_remove_all_guests_from_waiting_room;

    public static final int hwmconf_waiting_room_remove_dialog_yes;

    public static final int hwmconf_waiting_room_remove_placeholder_from_waiting_room;

    public static final int hwmconf_waiting_room_the_version_is_too_early;

    public static final int hwmconf_waiting_room_user_joined = 2131824117;

    public static final int hwmconf_waiting_room_user_leave = 2131824118;

    public static final int hwmconf_waiting_room_version_dialog_yes;

    public static final int hwmconf_waiting_room_view;

    public static final int hwmconf_waiting_room_wait_admit_join = 2131824121;

    public static final int hwmconf_waiting_room_wait_for_the_host_to_admit_you_to_meeting = 2131824122;

    public static final int hwmconf_waiting_room_you_move_to_waiting_room_by_host;

    public static final int hwmconf_waiting_share = 2131824124;

    public static final int hwmconf_waitingroom_all = 2131824125;

    public static final int hwmconf_waitingroom_all_wait = 2131824126;

    public static final int hwmconf_waitingroom_chat_no_host = 2131824127;

    public static final int hwmconf_waitingroom_chat_no_x_host = 2131824128;

    public static final int hwmconf_waitingroom_to_all = 2131824129;

    public static final int hwmconf_watch_detail = 2131824130;

    public static final int hwmconf_watch_tip;

    public static final int hwmconf_watching_screen_share_with_share_list_count = 2131824132;

    public static final int hwmconf_watermark_close_confirmation;

    public static final int hwmconf_watermark_leave_error = 2131824134;

    public static final int hwmconf_watermark_open_tip;

    public static final int hwmconf_watermark_type = 2131824136;

    public static final int hwmconf_web_view_error = 2131824137;

    public static final int hwmconf_web_view_error_and_try_to_refresh = 2131824138;

    public static final int hwmconf_web_view_refresh = 2131824139;

    public static final int hwmconf_webinar_about_to_start = 2131824140;

    public static final int hwmconf_webinar_allow_audience_join_btn;

    public static final int hwmconf_webinar_allow_speak;

    public static final int hwmconf_webinar_allow_speak_prompt;

    public static final int hwmconf_webinar_attendee = 2131824144;

    public static final int hwmconf_webinar_attendee_num;

    public static final int hwmconf_webinar_attendee_pwd;

    public static final int hwmconf_webinar_attendee_unable_view;

    public static final int hwmconf_webinar_attendee_view_after_start;

    public static final int hwmconf_webinar_attendee_view_or_not;

    public static final int hwmconf_webinar_attendee_view_or_pause;

    public static final int hwmconf_webinar_attendee_view_start;

    public static final int hwmconf_webinar_attendee_watch;

    public static final int hwmconf_webinar_been_muted = 2131824153;

    public static final int hwmconf_webinar_been_unmuted = 2131824154;

    public static final int hwmconf_webinar_block_speak;

    public static final int hwmconf_webinar_degrade_attendee_self;

    public static final int hwmconf_webinar_degrade_attendee_someone;

    public static final int hwmconf_webinar_degrading_attendee;

    public static final int hwmconf_webinar_detail;

    public static final int hwmconf_webinar_disable_attendee_view;

    public static final int hwmconf_webinar_disabled_mic;

    public static final int hwmconf_webinar_disabled_mic_prompt;

    public static final int hwmconf_webinar_dispaayed_max_attendee = 2131824163;

    public static final int hwmconf_webinar_enable_attendee_view;

    public static final int hwmconf_webinar_enable_attendee_view_before_transfer = 2131824165;

    public static final int hwmconf_webinar_half_time_tip = 2131824166;

    public static final int hwmconf_webinar_id = 2131824167;

    public static final int hwmconf_webinar_is_being_used = 2131824168;

    public static final int hwmconf_webinar_join_conf;

    public static final int hwmconf_webinar_max_attendee;

    public static final int hwmconf_webinar_max_panelists;

    public static final int hwmconf_webinar_no_guest;

    public static final int hwmconf_webinar_operate_mic;

    public static final int hwmconf_webinar_operation_time_out_try_again;

    public static final int hwmconf_webinar_panelist;

    public static final int hwmconf_webinar_panelist_num;

    public static final int hwmconf_webinar_participant_title_and_num;

    public static final int hwmconf_webinar_pause_and_unable_hand;

    public static final int hwmconf_webinar_pause_and_unable_mic;

    public static final int hwmconf_webinar_pause_and_unable_operate = 2131824180;

    public static final int hwmconf_webinar_pause_attendee_view;

    public static final int hwmconf_webinar_qr_code;

    public static final int hwmconf_webinar_qr_code_tip;

    public static final int hwmconf_webinar_resource_is_unavailable = 2131824184;

    public static final int hwmconf_webinar_set_as_attendee;

    public static final int hwmconf_webinar_set_as_panelist;

    public static final int hwmconf_webinar_set_as_panelist_confirm_message;

    public static final int hwmconf_webinar_set_as_panelist_confirm_title;

    public static final int hwmconf_webinar_set_attendee_failed;

    public static final int hwmconf_webinar_set_attendee_timeout;

    public static final int hwmconf_webinar_set_panelist_failed;

    public static final int hwmconf_webinar_set_panelist_timeout;

    public static final int hwmconf_webinar_share_audience;

    public static final int hwmconf_webinar_share_audience_info_content = 2131824194;

    public static final int hwmconf_webinar_share_audience_international_info_content = 2131824195;

    public static final int hwmconf_webinar_share_guest;

    public static final int hwmconf_webinar_share_guest_info_content = 2131824197;

    public static final int hwmconf_webinar_share_guest_international_info_content = 2131824198;

    public static final int hwmconf_webinar_spectators_pwd = 2131824199;

    public static final int hwmconf_webinar_system_exception_set_attendee_failed;

    public static final int hwmconf_webinar_system_exception_set_panelist_failed;

    public static final int hwmconf_webinar_unable_view_and_chat;

    public static final int hwmconf_webinar_upgrade_panelist_self;

    public static final int hwmconf_webinar_upgrade_panelist_someone;

    public static final int hwmconf_webinar_upgrading_panelist;

    public static final int hwmconf_webinar_zero_view_tips = 2131824206;

    public static final int hwmconf_webner_attendee_change_host_fail;

    public static final int hwmconf_webview_network_error = 2131824208;

    public static final int hwmconf_wednesday;

    /**
     * The weekdays are numbered by the sort order of their suffixes: fri, mon, sat, sun, thu, tue,
     * wed. So week_mon (2131824211) is not week_sun (2131824213) plus one. A weekday index cannot
     * be added to one base id; map each day to its own field.
     */
    public static final int hwmconf_week_fri = 2131824210;

    public static final int hwmconf_week_mon = 2131824211;

    public static final int hwmconf_week_sat = 2131824212;

    public static final int hwmconf_week_sun = 2131824213;

    public static final int hwmconf_week_thu = 2131824214;

    public static final int hwmconf_week_tue = 2131824215;

    public static final int hwmconf_week_wed = 2131824216;

    public static final int hwmconf_weixin = 2131824217;

    public static final int hwmconf_weixin_login_fail = 2131824218;

    public static final int hwmconf_weixin_register_fail = 2131824219;

    public static final int hwmconf_weixin_token_expired = 2131824220;

    public static final int hwmconf_welcome_sign_in = 2131824221;

    public static final int hwmconf_welcome_to = 2131824222;

    public static final int hwmconf_welcome_to_login = 2131824223;

    public static final int hwmconf_welcome_to_register = 2131824224;

    public static final int hwmconf_weninar_attendee_view_disable;

    public static final int hwmconf_weninar_attendee_view_enabled;

    public static final int hwmconf_weninar_attendees;

    public static final int hwmconf_weninar_click_and_view;

    public static final int hwmconf_weninar_enable_attendee_view_and_view;

    public static final int hwmconf_weninar_the_version_too_early = 2131824230;

    public static final int hwmconf_when_nocontent = 2131824231;

    public static final int hwmconf_whiteboard_error_others_are_marking = 2131824232;

    public static final int hwmconf_whiteboard_filename_regulation = 2131824233;

    public static final int hwmconf_whiteboard_folder = 2131824234;

    public static final int hwmconf_whiteboard_please_save_again = 2131824235;

    public static final int hwmconf_whiteboard_save_fail = 2131824236;

    public static final int hwmconf_whiteboard_save_fail_reason = 2131824237;

    public static final int hwmconf_whiteboard_save_success = 2131824238;

    public static final int hwmconf_whiteboard_saving = 2131824239;

    public static final int hwmconf_whiteboard_scan = 2131824240;

    public static final int hwmconf_whiteboard_window_is_hidden = 2131824241;

    public static final int hwmconf_wirelessdisplay_conflict_toast;

    public static final int hwmconf_wirelessdisplay_guide_tips1 = 2131824243;

    /**
     * Names sort as text, so tips10 (2131824244) comes right after tips1 (2131824243) and before
     * tips6 (2131824245). The numbers in these names do not follow the order of the ids.
     */
    public static final int hwmconf_wirelessdisplay_guide_tips10 = 2131824244;

    public static final int hwmconf_wirelessdisplay_guide_tips6 = 2131824245;

    public static final int hwmconf_wirelessdisplay_guide_tips7 = 2131824246;

    public static final int hwmconf_wirelessdisplay_loading_screen = 2131824247;

    public static final int hwmconf_wirelessdisplay_main_cast_conflict_toast = 2131824248;

    public static final int hwmconf_wirelessdisplay_main_cast_not_support_toast = 2131824249;

    public static final int hwmconf_wirelessdisplay_main_cast_start = 2131824250;

    public static final int hwmconf_wirelessdisplay_main_cast_stop = 2131824251;

    public static final int hwmconf_wirelessdisplay_main_cast_stop_auto = 2131824252;

    public static final int hwmconf_wirelessdisplay_main_casted = 2131824253;

    public static final int hwmconf_wirelessdisplay_main_config_network = 2131824254;

    public static final int hwmconf_wirelessdisplay_main_connect_error = 2131824255;

    /**
     * The key labels are numbered in text-sort order, which puts input_123 between input_1 and
     * input_2. With input_0 = 2131824256, input_0 + 1 is input_1 (2131824257). But input_0 + 2 is
     * input_123 (2131824258), and input_2 is 2131824259. Computing a digit's id as input_0 plus
     * the digit is wrong for every digit from 2 up.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_0 = 2131824256;

    public static final int hwmconf_wirelessdisplay_main_connect_input_1 = 2131824257;

    public static final int hwmconf_wirelessdisplay_main_connect_input_123 = 2131824258;

    public static final int hwmconf_wirelessdisplay_main_connect_input_2 = 2131824259;

    public static final int hwmconf_wirelessdisplay_main_connect_input_3 = 2131824260;

    public static final int hwmconf_wirelessdisplay_main_connect_input_4 = 2131824261;

    public static final int hwmconf_wirelessdisplay_main_connect_input_5 = 2131824262;

    public static final int hwmconf_wirelessdisplay_main_connect_input_6 = 2131824263;

    public static final int hwmconf_wirelessdisplay_main_connect_input_7 = 2131824264;

    public static final int hwmconf_wirelessdisplay_main_connect_input_8 = 2131824265;

    public static final int hwmconf_wirelessdisplay_main_connect_input_9 = 2131824266;

    /**
     * The letters a to z are not one contiguous block. The entries clear and ok sort between them.
     * input_a is 2131824267, and input_a + 3 gives clear (2131824270), not input_d (2131824271).
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_a = 2131824267;

    public static final int hwmconf_wirelessdisplay_main_connect_input_b = 2131824268;

    public static final int hwmconf_wirelessdisplay_main_connect_input_c = 2131824269;

    /**
     * This entry splits the letter run after c. Every letter from d onward sits one id higher than
     * its place in the alphabet would give from input_a.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_clear = 2131824270;

    public static final int hwmconf_wirelessdisplay_main_connect_input_d = 2131824271;

    public static final int hwmconf_wirelessdisplay_main_connect_input_e = 2131824272;

    public static final int hwmconf_wirelessdisplay_main_connect_input_f = 2131824273;

    public static final int hwmconf_wirelessdisplay_main_connect_input_g = 2131824274;

    public static final int hwmconf_wirelessdisplay_main_connect_input_h = 2131824275;

    public static final int hwmconf_wirelessdisplay_main_connect_input_i = 2131824276;

    public static final int hwmconf_wirelessdisplay_main_connect_input_j = 2131824277;

    public static final int hwmconf_wirelessdisplay_main_connect_input_k = 2131824278;

    public static final int hwmconf_wirelessdisplay_main_connect_input_l = 2131824279;

    public static final int hwmconf_wirelessdisplay_main_connect_input_m = 2131824280;

    public static final int hwmconf_wirelessdisplay_main_connect_input_n = 2131824281;

    public static final int hwmconf_wirelessdisplay_main_connect_input_o = 2131824282;

    /**
     * This entry splits the letter run again after o. input_o is 2131824282 and input_p is
     * 2131824284, so letters from p onward sit two ids past a plain offset from input_a.
     */
    public static final int hwmconf_wirelessdisplay_main_connect_input_ok = 2131824283;

    public static final int hwmconf_wirelessdisplay_main_connect_input_p = 2131824284;

    public static final int hwmconf_wirelessdisplay_main_connect_input_q = 2131824285;

    public static final int hwmconf_wirelessdisplay_main_connect_input_r = 2131824286;

    public static final int hwmconf_wirelessdisplay_main_connect_input_s = 2131824287;

    public static final int hwmconf_wirelessdisplay_main_connect_input_t = 2131824288;

    public static final int hwmconf_wirelessdisplay_main_connect_input_u = 2131824289;

    public static final int hwmconf_wirelessdisplay_main_connect_input_v = 2131824290;

    public static final int hwmconf_wirelessdisplay_main_connect_input_w = 2131824291;

    public static final int hwmconf_wirelessdisplay_main_connect_input_x = 2131824292;

    public static final int hwmconf_wirelessdisplay_main_connect_input_y = 2131824293;

    public static final int hwmconf_wirelessdisplay_main_connect_input_z = 2131824294;

    public static final int hwmconf_wirelessdisplay_main_connect_to_same_screen = 2131824295;

    public static final int hwmconf_wirelessdisplay_main_connect_wifi = 2131824296;

    public static final int hwmconf_wirelessdisplay_main_connect_wifi_offline = 2131824297;

    public static final int hwmconf_wirelessdisplay_main_help = 2131824298;

    public static final int hwmconf_wirelessdisplay_main_incoming_call = 2131824299;

    public static final int hwmconf_wirelessdisplay_main_no_network = 2131824300;

    public static final int hwmconf_wirelessdisplay_main_not_cast = 2131824301;

    public static final int hwmconf_wirelessdisplay_main_offline_no_network_tips = 2131824302;

    public static final int hwmconf_wirelessdisplay_main_server_err_toast = 2131824303;

    public static final int hwmconf_wirelessdisplay_main_title = 2131824304;

    public static final int hwmconf_wirelessdisplay_mirror_mirroring = 2131824305;

    public static final int hwmconf_wirelessdisplay_notification_channelname = 2131824306;

    public static final int hwmconf_wirelessdisplay_notification_content1 = 2131824307;

    public static final int hwmconf_wirelessdisplay_notification_title = 2131824308;

    public static final int hwmconf_wirelessdisplay_permission_dialog_cancel = 2131824309;

    public static final int hwmconf_wirelessdisplay_permission_dialog_content = 2131824310;

    public static final int hwmconf_wirelessdisplay_permission_dialog_ok = 2131824311;

    public static final int hwmconf_wirelessdisplay_permission_dialog_title = 2131824312;

    public static final int hwmconf_wirelessdisplay_share_conflict_toast = 2131824313;

    public static final int hwmconf_wirelessdisplay_text_help = 2131824314;

    public static final int hwmconf_wirelessdisplay_text_wireleesdisaplay_help = 2131824315;

    public static final int hwmconf_without_any_resource = 2131824316;

    public static final int hwmconf_wxwork_login_failed = 2131824317;

    public static final int hwmconf_wxwork_share;

    public static final int hwmconf_yesterday;

    public static final int hwmconf_you_are_co_host;

    public static final int hwmconf_you_are_sharing_screen = 2131824321;

    public static final int hwmconf_you_have_a_select_limit = 2131824322;

    public static final int hwmconf_you_have_rescinded_co_host;

    /**
     * This is the last hwmconf entry in the sorted run, at 2131824324.
     */
    public static final int hwmconf_zero_begin_time = 2131824324;

    /**
     * The value jumps here from 2131824324 to 2131824478, a gap of 154. The ids in this class do
     * not form one unbroken range, so counting entries by subtracting the first id from the last
     * gives the wrong number.
     */
    public static final int search_menu_title = 2131824478;

    /**
     * 2131824488 is 10 past search_menu_title, so these two entries are not adjacent ids either.
     */
    public static final int status_bar_notification_info_overflow = 2131824488;
}
