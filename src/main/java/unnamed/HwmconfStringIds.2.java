package unnamed;

// String resource IDs for attendee states, audio, booking, breakout rooms, broadcast, calls, camera and related meeting texts.
public final class HwmconfStringIds {
    /**
     * Every initialized field here is a compile-time constant, so javac copies the number into
     * each class that reads it. After changing a value here, every class that uses it must be
     * recompiled, or that class keeps the old number.
     */
    public static final int hwmconf_attendee_state_firbit_join_external_conf = 2131820951;
    public static final int hwmconf_attendee_state_hungup = 2131820952;
    public static final int hwmconf_attendee_state_joining = 2131820953;
    public static final int hwmconf_attendee_state_left = 2131820954;
    public static final int hwmconf_attendee_state_no_answer = 2131820955;
    public static final int hwmconf_attendee_state_not_joined = 2131820956;
    public static final int hwmconf_attendee_state_not_register = 2131820957;
    public static final int hwmconf_attendee_state_pstn_unavailable = 2131820958;
    public static final int hwmconf_attendee_state_reject = 2131820959;
    public static final int hwmconf_attendee_state_unable_call_direct = 2131820960;
    public static final int hwmconf_attendee_state_user_not_exists = 2131820961;
    public static final int hwmconf_attendees_reached_max = 2131820962;
    public static final int hwmconf_attribute = 2131820963;
    public static final int hwmconf_audience_await_entry_participant_tips = 2131820964;
    public static final int hwmconf_audience_await_entry_watch_enable_tips = 2131820965;
    public static final int hwmconf_audience_capacity_reached = 2131820966;
    public static final int hwmconf_audience_watch_option = 2131820967;
    public static final int hwmconf_audio = 2131820968;
    public static final int hwmconf_audio_adaptive = 2131820969;
    public static final int hwmconf_audio_device_frequent_change = 2131820970;
    public static final int hwmconf_audio_encryption_calling = 2131820971;
    public static final int hwmconf_audio_encryption_connected = 2131820972;
    /**
     * The suffix of these six names does not match the low digits of their values. An index n from
     * 1 to 6 maps to 2131820972 + n, so hwmconf_audio_error_3 is 2131820972 + 3 = 2131820975. Any
     * lookup by index has to keep this offset and stay inside 1..6.
     */
    public static final int hwmconf_audio_error_1 = 2131820973;
    public static final int hwmconf_audio_error_2 = 2131820974;
    public static final int hwmconf_audio_error_3 = 2131820975;
    public static final int hwmconf_audio_error_4 = 2131820976;
    public static final int hwmconf_audio_error_5 = 2131820977;
    public static final int hwmconf_audio_error_6 = 2131820978;
    public static final int hwmconf_audio_large_meeting_room = 2131820979;
    /**
     * The base name and its numbered variants are contiguous. descN is 2131820980 + N, with N = 0
     * for hwmconf_audio_mode_desc itself, so desc2 is 2131820982. The same offset rule holds only
     * while the four lines stay adjacent.
     */
    public static final int hwmconf_audio_mode_desc = 2131820980;
    public static final int hwmconf_audio_mode_desc1 = 2131820981;
    public static final int hwmconf_audio_mode_desc2 = 2131820982;
    public static final int hwmconf_audio_mode_desc3 = 2131820983;
    public static final int hwmconf_audio_noise_reduction = 2131820984;
    public static final int hwmconf_audio_normal_meeting_room = 2131820985;
    public static final int hwmconf_audio_pc = 2131820986;
    /**
     * Fields in this run have no initializer, so they are not constant expressions. Their values
     * are read through the field at run time instead of being copied into callers. They also
     * cannot be used as case labels in a switch or as annotation element values, while the
     * numbered fields can.
     */
    public static final int hwmconf_audio_record_disabled;
    public static final int hwmconf_audio_record_enable;
    public static final int hwmconf_audio_record_permission;
    public static final int hwmconf_audio_record_permission_all;
    public static final int hwmconf_audio_record_permission_host;
    public static final int hwmconf_audio_record_permission_part;
    public static final int hwmconf_audio_reduction_and_enhancement_settings = 2131820993;
    public static final int hwmconf_audio_settings_ai_noise_reduction = 2131820994;
    public static final int hwmconf_audio_settings_audio_mode = 2131820995;
    public static final int hwmconf_audio_settings_noise_reduction_level = 2131820996;
    /**
     * Sorted name order puts high before low here. The ascending numbers therefore do not run from
     * weak to strong noise reduction, so code must not compare these values to rank levels.
     */
    public static final int hwmconf_audio_settings_noise_reduction_level_high = 2131820997;
    public static final int hwmconf_audio_settings_noise_reduction_level_high_desc = 2131820998;
    public static final int hwmconf_audio_settings_noise_reduction_level_low = 2131820999;
    public static final int hwmconf_audio_settings_noise_reduction_level_low_desc = 2131821000;
    public static final int hwmconf_audio_system_error = 2131821001;
    public static final int hwmconf_audio_type_quiet_space = 2131821002;
    public static final int hwmconf_audio_watermark = 2131821003;
    public static final int hwmconf_audio_watermark_desc = 2131821004;
    public static final int hwmconf_audio_watermark_enabled = 2131821005;
    public static final int hwmconf_audio_watermark_not_enabled = 2131821006;
    public static final int hwmconf_audit_backscan_fail = 2131821007;
    /**
     * The plain field and its _full variant are split across the two kinds of field. Only
     * hwmconf_august_full, 2131821009, is a constant expression usable in a switch.
     */
    public static final int hwmconf_august;
    public static final int hwmconf_august_full = 2131821009;
    public static final int hwmconf_auto;
    public static final int hwmconf_auto_accept_all_req = 2131821011;
    /**
     * Unlike the neighbouring auto_* names, this one is not a constant expression. Code that
     * switches over auto_* IDs must handle it with an if comparison rather than a case label.
     */
    public static final int hwmconf_auto_admit;
    public static final int hwmconf_auto_flip_constraint = 2131821013;
    public static final int hwmconf_auto_flip_duration_desc = 2131821014;
    public static final int hwmconf_auto_flip_duration_tail = 2131821015;
    public static final int hwmconf_auto_flip_title = 2131821016;
    public static final int hwmconf_auto_no_translation = 2131821017;
    public static final int hwmconf_auto_open_lite_mode = 2131821018;
    public static final int hwmconf_auto_open_lite_mode_tip = 2131821019;
    public static final int hwmconf_auto_prolong = 2131821020;
    public static final int hwmconf_auto_prolong_by = 2131821021;
    public static final int hwmconf_auto_publish_summary = 2131821022;
    public static final int hwmconf_auto_record_meeting = 2131821023;
    public static final int hwmconf_auto_save_chat_record = 2131821024;
    public static final int hwmconf_auto_save_chat_record_tip1 = 2131821025;
    public static final int hwmconf_auto_save_chat_record_tip2 = 2131821026;
    public static final int hwmconf_auto_save_chat_record_tips = 2131821027;
    public static final int hwmconf_automatically_download_the_upgrade_program = 2131821028;
    public static final int hwmconf_automatice_generated;
    public static final int hwmconf_aux_demonstration_quality = 2131821030;
    public static final int hwmconf_banish_closing_camera;
    public static final int hwmconf_banish_opening_camera;
    public static final int hwmconf_base_setting = 2131821033;
    public static final int hwmconf_been_lock_success;
    public static final int hwmconf_been_move_to_waiting_room = 2131821035;
    public static final int hwmconf_been_unlock_success;
    public static final int hwmconf_bind_number = 2131821037;
    public static final int hwmconf_bind_number_conflict = 2131821038;
    public static final int hwmconf_bind_number_des = 2131821039;
    public static final int hwmconf_bluetooth;
    public static final int hwmconf_bluetooth_permission = 2131821041;
    public static final int hwmconf_board_already_in_conf = 2131821042;
    public static final int hwmconf_board_back;
    public static final int hwmconf_board_create_conf = 2131821044;
    public static final int hwmconf_board_create_conf_massage = 2131821045;
    public static final int hwmconf_board_duplicate_pair = 2131821046;
    public static final int hwmconf_board_in_meet = 2131821047;
    public static final int hwmconf_board_no_meet = 2131821048;
    public static final int hwmconf_board_not_same_corp = 2131821049;
    /**
     * All three book_conf outcome names (fail, success, timeout) lack an initializer. A switch on
     * a result ID cannot list them as cases, but an equality test against the field works.
     */
    public static final int hwmconf_book_conf_fail;
    public static final int hwmconf_book_conf_success;
    public static final int hwmconf_book_conf_timeout;
    public static final int hwmconf_book_desc = 2131821053;
    public static final int hwmconf_book_meeting_duration_error;
    public static final int hwmconf_book_meeting_fixed;
    public static final int hwmconf_book_meeting_title_fixed;
    public static final int hwmconf_book_start_time = 2131821057;
    public static final int hwmconf_book_start_time_err_tip;
    public static final int hwmconf_book_title = 2131821059;
    public static final int hwmconf_brand = 2131821060;
    public static final int hwmconf_breakout_conf_remaining_duration_tip = 2131821061;
    public static final int hwmconf_breakoutrooms = 2131821062;
    public static final int hwmconf_breakoutrooms_accept;
    public static final int hwmconf_breakoutrooms_accept_invitation = 2131821064;
    public static final int hwmconf_breakoutrooms_accept_request = 2131821065;
    public static final int hwmconf_breakoutrooms_accept_request_failed;
    public static final int hwmconf_breakoutrooms_add_failed = 2131821067;
    public static final int hwmconf_breakoutrooms_add_rooms = 2131821068;
    public static final int hwmconf_breakoutrooms_apply_to_be_host_failed;
    public static final int hwmconf_breakoutrooms_ask_for_help = 2131821070;
    public static final int hwmconf_breakoutrooms_ask_for_help_to_host;
    public static final int hwmconf_breakoutrooms_ask_host_to_join;
    public static final int hwmconf_breakoutrooms_assign = 2131821073;
    public static final int hwmconf_breakoutrooms_assigned;
    public static final int hwmconf_breakoutrooms_auto_grouping = 2131821075;
    public static final int hwmconf_breakoutrooms_automatic_end_time = 2131821076;
    public static final int hwmconf_breakoutrooms_average_per_group = 2131821077;
    public static final int hwmconf_breakoutrooms_breakoutroom_end;
    public static final int hwmconf_breakoutrooms_can_cancel_request;
    public static final int hwmconf_breakoutrooms_cancel_invitation = 2131821080;
    public static final int hwmconf_breakoutrooms_cancel_request_failed;
    public static final int hwmconf_breakoutrooms_choice = 2131821082;
    public static final int hwmconf_breakoutrooms_close = 2131821083;
    public static final int hwmconf_breakoutrooms_close_now;
    public static final int hwmconf_breakoutrooms_closed_returning_to_mainroom;
    public static final int hwmconf_breakoutrooms_come_to_end;
    public static final int hwmconf_breakoutrooms_confirm_delete = 2131821087;
    /**
     * The three confirm_end names are all non-constant. Picking one of them by index needs an
     * explicit array or if chain, because there is no numeric offset to add.
     */
    public static final int hwmconf_breakoutrooms_confirm_end;
    public static final int hwmconf_breakoutrooms_confirm_end_1;
    public static final int hwmconf_breakoutrooms_confirm_end_2;
    /**
     * Count-down, countdown_time and countdown_tips are three separate, adjacent texts, 2131821091
     * to 2131821093. The spelling with and without the underscore is part of each name, and
     * callers must use the name exactly as written here.
     */
    public static final int hwmconf_breakoutrooms_count_down = 2131821091;
    public static final int hwmconf_breakoutrooms_countdown_time = 2131821092;
    public static final int hwmconf_breakoutrooms_countdown_tips = 2131821093;
    public static final int hwmconf_breakoutrooms_create = 2131821094;
    public static final int hwmconf_breakoutrooms_create_failed = 2131821095;
    public static final int hwmconf_breakoutrooms_create_rooms = 2131821096;
    public static final int hwmconf_breakoutrooms_delete = 2131821097;
    public static final int hwmconf_breakoutrooms_delete_failed = 2131821098;
    public static final int hwmconf_breakoutrooms_delete_failed_tips = 2131821099;
    public static final int hwmconf_breakoutrooms_end = 2131821100;
    public static final int hwmconf_breakoutrooms_end_countdown = 2131821101;
    public static final int hwmconf_breakoutrooms_end_failed;
    public static final int hwmconf_breakoutrooms_end_soon = 2131821103;
    public static final int hwmconf_breakoutrooms_ended;
    public static final int hwmconf_breakoutrooms_ending_wait = 2131821105;
    public static final int hwmconf_breakoutrooms_entering;
    public static final int hwmconf_breakoutrooms_finish;
    public static final int hwmconf_breakoutrooms_free_choice = 2131821108;
    public static final int hwmconf_breakoutrooms_host_entered = 2131821109;
    public static final int hwmconf_breakoutrooms_host_move;
    public static final int hwmconf_breakoutrooms_host_send_message_rooms = 2131821111;
    public static final int hwmconf_breakoutrooms_inprogress = 2131821112;
    public static final int hwmconf_breakoutrooms_invitation_cancelled_successfully;
    public static final int hwmconf_breakoutrooms_invite_host;
    public static final int hwmconf_breakoutrooms_invite_join;
    public static final int hwmconf_breakoutrooms_invite_to_join;
    public static final int hwmconf_breakoutrooms_join;
    public static final int hwmconf_breakoutrooms_join_failed;
    public static final int hwmconf_breakoutrooms_join_room;
    public static final int hwmconf_breakoutrooms_join_successfully;
    public static final int hwmconf_breakoutrooms_joined = 2131821121;
    public static final int hwmconf_breakoutrooms_later;
    public static final int hwmconf_breakoutrooms_leave = 2131821123;
    public static final int hwmconf_breakoutrooms_manual_grouping = 2131821124;
    public static final int hwmconf_breakoutrooms_max = 2131821125;
    public static final int hwmconf_breakoutrooms_me = 2131821126;
    public static final int hwmconf_breakoutrooms_move = 2131821127;
    public static final int hwmconf_breakoutrooms_move_automatically = 2131821128;
    public static final int hwmconf_breakoutrooms_move_failed = 2131821129;
    public static final int hwmconf_breakoutrooms_move_to_mainroom;
    public static final int hwmconf_breakoutrooms_no_one = 2131821131;
    public static final int hwmconf_breakoutrooms_not_grouped = 2131821132;
    public static final int hwmconf_breakoutrooms_not_joined = 2131821133;
    public static final int hwmconf_breakoutrooms_not_started = 2131821134;
    public static final int hwmconf_breakoutrooms_notify = 2131821135;
    public static final int hwmconf_breakoutrooms_number_of_people = 2131821136;
    public static final int hwmconf_breakoutrooms_offline = 2131821137;
    public static final int hwmconf_breakoutrooms_open;
    public static final int hwmconf_breakoutrooms_people;
    public static final int hwmconf_breakoutrooms_permit_choose_room = 2131821140;
    public static final int hwmconf_breakoutrooms_permit_return_main_room = 2131821141;
    public static final int hwmconf_breakoutrooms_process_request;
    public static final int hwmconf_breakoutrooms_recreate = 2131821143;
    public static final int hwmconf_breakoutrooms_reject_request = 2131821144;
    public static final int hwmconf_breakoutrooms_reject_request_failed;
    public static final int hwmconf_breakoutrooms_remaining;
    public static final int hwmconf_breakoutrooms_rename = 2131821147;
    public static final int hwmconf_breakoutrooms_request_failed;
    public static final int hwmconf_breakoutrooms_retrieve_host_failed = 2131821149;
    public static final int hwmconf_breakoutrooms_return_automatically = 2131821150;
    public static final int hwmconf_breakoutrooms_return_failed;
    public static final int hwmconf_breakoutrooms_return_main_auto;
    public static final int hwmconf_breakoutrooms_return_to_mainroom;
    public static final int hwmconf_breakoutrooms_return_within_time;
    public static final int hwmconf_breakoutrooms_returned_to_mainroom;
    public static final int hwmconf_breakoutrooms_returning_to_mainroom;
    public static final int hwmconf_breakoutrooms_rooms;
    public static final int hwmconf_breakoutrooms_second = 2131821158;
    public static final int hwmconf_breakoutrooms_send = 2131821159;
    public static final int hwmconf_breakoutrooms_send_invitation_successfully;
    public static final int hwmconf_breakoutrooms_send_message;
    public static final int hwmconf_breakoutrooms_send_message_rooms;
    public static final int hwmconf_breakoutrooms_send_successfully = 2131821163;
    public static final int hwmconf_breakoutrooms_set_failed = 2131821164;
    public static final int hwmconf_breakoutrooms_someone_ask_for_help;
    public static final int hwmconf_breakoutrooms_start = 2131821166;
    public static final int hwmconf_breakoutrooms_start_failed = 2131821167;
    public static final int hwmconf_breakoutrooms_started_invite_join;
    public static final int hwmconf_breakoutrooms_time_to_close;
    public static final int hwmconf_breakoutrooms_to_all_breakoutrooms = 2131821170;
    public static final int hwmconf_breakoutrooms_to_all_rooms = 2131821171;
    public static final int hwmconf_breakoutrooms_try_again_later;
    public static final int hwmconf_breakoutrooms_unassigned = 2131821173;
    public static final int hwmconf_breakoutrooms_wait_host_finish;
    public static final int hwmconf_breakoutrooms_wait_to_be_assigned;
    public static final int hwmconf_breakoutrooms_will_end = 2131821176;
    public static final int hwmconf_breakoutrooms_you_joined;
    /**
     * The plain hwmconf_broadcast and hwmconf_broadcast_video are non-constant, while their
     * _sharing and _video_and_sharing siblings are numbered, 2131821181 and 2131821183. Mixed
     * switches over broadcast texts can only name the numbered ones as cases.
     */
    public static final int hwmconf_broadcast;
    public static final int hwmconf_broadcast_cancel = 2131821179;
    public static final int hwmconf_broadcast_cancel_tips = 2131821180;
    public static final int hwmconf_broadcast_sharing = 2131821181;
    public static final int hwmconf_broadcast_video;
    public static final int hwmconf_broadcast_video_and_sharing = 2131821183;
    public static final int hwmconf_broadcasting_tips = 2131821184;
    public static final int hwmconf_broken_picture = 2131821185;
    public static final int hwmconf_btn_send = 2131821186;
    public static final int hwmconf_bubble_message_mode;
    public static final int hwmconf_bullet_message_mode;
    public static final int hwmconf_ca_cert_is_not_trusted;
    public static final int hwmconf_ca_certificate = 2131821190;
    public static final int hwmconf_ca_download_fail = 2131821191;
    public static final int hwmconf_call_all;
    public static final int hwmconf_call_all_confirm;
    public static final int hwmconf_call_another_number_fixed;
    public static final int hwmconf_call_btn_accept = 2131821195;
    public static final int hwmconf_call_by_host;
    public static final int hwmconf_call_cancel = 2131821197;
    public static final int hwmconf_call_cell_phone;
    public static final int hwmconf_call_connecting = 2131821199;
    public static final int hwmconf_call_inform;
    public static final int hwmconf_call_missed = 2131821201;
    public static final int hwmconf_call_missed_tip = 2131821202;
    public static final int hwmconf_call_selected_after_confirm = 2131821203;
    public static final int hwmconf_call_title = 2131821204;
    public static final int hwmconf_call_title_callout = 2131821205;
    public static final int hwmconf_call_to_meeting = 2131821206;
    public static final int hwmconf_call_unreachable;
    public static final int hwmconf_call_video_answer = 2131821208;
    public static final int hwmconf_call_voice_answer = 2131821209;
    public static final int hwmconf_callee_busy = 2131821210;
    public static final int hwmconf_callee_not_allow_join_external_conf = 2131821211;
    public static final int hwmconf_callee_not_online = 2131821212;
    public static final int hwmconf_callee_talking = 2131821213;
    public static final int hwmconf_calling = 2131821214;
    public static final int hwmconf_calling_failed;
    public static final int hwmconf_camera = 2131821216;
    public static final int hwmconf_camera_common_error = 2131821217;
    public static final int hwmconf_camera_direction;
    public static final int hwmconf_camera_error_startup_exception = 2131821219;
    public static final int hwmconf_camera_permission = 2131821220;
    public static final int hwmconf_camera_permission_desc = 2131821221;
    public static final int hwmconf_camera_permission_request = 2131821222;
    public static final int hwmconf_camera_resolution_too_large = 2131821223;
    public static final int hwmconf_camera_restriction;
    public static final int hwmconf_camera_startup_error = 2131821225;
    public static final int hwmconf_can_not_call_myself_number;
    public static final int hwmconf_can_not_operator_without_permission = 2131821227;
    public static final int hwmconf_can_not_recive_share_data;
    public static final int hwmconf_can_not_send_massage;
    public static final int hwmconf_can_not_start_share_with_calling = 2131821230;
    public static final int hwmconf_cancel_all_recurring_meetings;
    /**
     * The cancel_broadcast group mirrors the broadcast group above: sharing is 2131821232 and
     * video_and_sharing is 2131821235. Code that maps a broadcast text to its cancel text must go
     * by name, not by a fixed numeric distance. The distance is 51 for sharing (2131821232 -
     * 2131821181) and 52 for video_and_sharing (2131821235 - 2131821183).
     */
    public static final int hwmconf_cancel_broadcast_sharing = 2131821232;
    public static final int hwmconf_cancel_broadcast_tips_fixed = 2131821233;
    public static final int hwmconf_cancel_broadcast_video;
    public static final int hwmconf_cancel_broadcast_video_and_sharing = 2131821235;
    public static final int hwmconf_cancel_conf_failed;
    public static final int hwmconf_cancel_conf_timeout = 2131821237;
    public static final int hwmconf_cancel_end_conf = 2131821238;
    public static final int hwmconf_cancel_fail_tip;
    public static final int hwmconf_cancel_meeting;
    public static final int hwmconf_cancel_mute;
    public static final int hwmconf_cancel_mute_all;
    public static final int hwmconf_cancel_ongoing_conf;
    public static final int hwmconf_cancel_select_watch;
    public static final int hwmconf_cancel_success_tip;
    public static final int hwmconf_cancel_text;
    public static final int hwmconf_cancel_tips;
    public static final int hwmconf_cancel_watch_tip;
    public static final int hwmconf_cannot_activate_device = 2131821249;
    public static final int hwmconf_cannot_call_blank_number = 2131821250;
    public static final int hwmconf_cannot_cancel_tip;
    public static final int hwmconf_cannot_join_other_for_inmeeting_tips = 2131821252;
    public static final int hwmconf_cannot_recving_on_conf_leave;
    /**
     * A _fixed variant sorts directly after its base name, so here the pair is 2131821254 and
     * 2131821255. Base and variant are separate entries, and choosing one does not imply the
     * other.
     */
    public static final int hwmconf_cannot_screen_share_tips = 2131821254;
    public static final int hwmconf_cannot_screen_share_tips_fixed = 2131821255;
    /**
     * The two camera-sharing texts differ only by the _only_one suffix, 2131821256 versus
     * 2131821257. Callers pick between them by name, and neither value is derived from the other.
     */
    public static final int hwmconf_cannot_share_current_camera = 2131821256;
    public static final int hwmconf_cannot_share_current_camera_only_one = 2131821257;
    public static final int hwmconf_cannot_use_current_camera = 2131821258;
    public static final int hwmconf_cant_stop_force_upgrade_cancel = 2131821259;
    public static final int hwmconf_cant_stop_force_upgrade_desc = 2131821260;
    public static final int hwmconf_case_number = 2131821261;
    public static final int hwmconf_cast = 2131821262;
    /**
     * The numbered run from 2131821261 to 2131821264 spans four names across two prefixes (case,
     * cast, cert). Ranges of values therefore do not line up with name prefixes and must not be
     * used to test which group an ID belongs to.
     */
    public static final int hwmconf_cast_not_support_tip = 2131821263;
    public static final int hwmconf_cert_expired = 2131821264;
    public static final int hwmconf_certificate_verify_failed;
    public static final int hwmconf_chair_end_conf;
    public static final int hwmconf_chair_password = 2131821267;
    public static final int hwmconf_chairman;
    public static final int hwmconf_chairman_released = 2131821269;
    public static final int hwmconf_chairman_title = 2131821270;
    public static final int hwmconf_change_guest_pwd_failed;
    public static final int hwmconf_change_guest_pwd_success;
    public static final int hwmconf_change_head_image = 2131821273;
    public static final int hwmconf_change_multi_share_warning = 2131821274;
    public static final int hwmconf_change_name_success = 2131821275;
    public static final int hwmconf_change_nick_name;
    public static final int hwmconf_change_nick_name_failed;
    /**
     * Within the nick-name group only the two _fixed names carry numbers, 2131821278 and
     * 2131821282. The others are non-constant, so a switch over nick-name texts can list just
     * these two as cases.
     */
    public static final int hwmconf_change_nick_name_hint_fixed = 2131821278;
    public static final int hwmconf_change_nick_name_hint_new_name;
    public static final int hwmconf_change_nick_name_save;
    public static final int hwmconf_change_nick_name_timed_out;
    public static final int hwmconf_change_nick_name_title_fixed = 2131821282;
    /**
     * This is the last entry, 2131821283. Any field added after it in sorted name order would take
     * a higher number, and nothing in this class checks that values stay unique or ascending.
     */
    public static final int hwmconf_change_one = 2131821283;
}
