package unnamed;

/**
 * String resource ids.
 */
public final class HwmconfStringIds {
    /**
     * Each value assigned in this class is exactly one more than the value of the field declared
     * just above it. Declaration order and value order therefore match. Inserting, removing or
     * moving a line breaks that match for every field below it, unless every later value moves
     * with it.
     */
    public static final int hwmconf_change_other_nick_name_success;
    /**
     * This is the lowest value in the class. Because these fields are static final ints with
     * constant initializers, the Java compiler copies their values into every class that reads
     * them. Changing a number here does not reach callers until they are recompiled.
     */
    public static final int hwmconf_change_share_permission = 2131821285;
    public static final int hwmconf_change_speaking_language = 2131821286;
    public static final int hwmconf_change_vidio_info = 2131821287;
    public static final int hwmconf_channel = 2131821288;
    public static final int hwmconf_chat;
    /**
     * Declarations are ordered by character code, so hwmconf_chat sorts before hwmconf_chat_conf.
     * A name that is a prefix of another always comes first, since the shorter string sorts lower.
     */
    public static final int hwmconf_chat_conf = 2131821290;
    public static final int hwmconf_chat_contain_emotion = 2131821291;
    public static final int hwmconf_chat_input_msg;
    public static final int hwmconf_chat_is_mute = 2131821293;
    public static final int hwmconf_chat_is_unmute = 2131821294;
    public static final int hwmconf_chat_only_chairman_can_send_msg;
    public static final int hwmconf_chat_records_saved_tip = 2131821296;
    public static final int hwmconf_chat_setting;
    /**
     * This is a separate constant from hwmconf_chat_setting two lines up, one value apart. The
     * names differ only by the trailing s, so a reference to the wrong one still compiles and just
     * resolves to the other id.
     */
    public static final int hwmconf_chat_settings = 2131821298;
    public static final int hwmconf_chat_waitingroom = 2131821299;
    public static final int hwmconf_chat_waitingroom_no_x = 2131821300;
    public static final int hwmconf_check;
    public static final int hwmconf_check_for_updates = 2131821302;
    public static final int hwmconf_check_mic = 2131821303;
    public static final int hwmconf_check_result = 2131821304;
    public static final int hwmconf_check_subtitle_record = 2131821305;
    public static final int hwmconf_check_voice_device = 2131821306;
    public static final int hwmconf_checkbox_message_permission_tips;
    public static final int hwmconf_checking_network_environment;
    public static final int hwmconf_china;
    public static final int hwmconf_chinese = 2131821310;
    public static final int hwmconf_chinese_site_user = 2131821311;
    public static final int hwmconf_choose_cancle_this_meeting = 2131821312;
    public static final int hwmconf_choose_cancle_this_recurring_meeting = 2131821313;
    public static final int hwmconf_clear = 2131821314;
    public static final int hwmconf_clear_all_annotations = 2131821315;
    public static final int hwmconf_clear_conf_list;
    public static final int hwmconf_clear_mine_annotations = 2131821317;
    public static final int hwmconf_clear_others_annotations = 2131821318;
    public static final int hwmconf_click_close_lite_mode = 2131821319;
    public static final int hwmconf_click_close_lite_mode_tip = 2131821320;
    public static final int hwmconf_click_detect;
    public static final int hwmconf_click_open_lite_mode = 2131821322;
    public static final int hwmconf_click_open_lite_mode_tip = 2131821323;
    public static final int hwmconf_click_to_answer = 2131821324;
    public static final int hwmconf_click_to_view = 2131821325;
    public static final int hwmconf_click_to_view_pnr_record_file = 2131821326;
    public static final int hwmconf_client_not_support;
    public static final int hwmconf_close = 2131821328;
    public static final int hwmconf_close_beauty_fixed = 2131821329;
    public static final int hwmconf_close_bullet_message_tips = 2131821330;
    public static final int hwmconf_close_conf_config = 2131821331;
    public static final int hwmconf_close_detect = 2131821332;
    public static final int hwmconf_close_fixed;
    public static final int hwmconf_close_lite_mode = 2131821334;
    public static final int hwmconf_close_lite_mode_tip = 2131821335;
    public static final int hwmconf_close_pip_fixed = 2131821336;
    public static final int hwmconf_close_share_watermark_fail = 2131821337;
    public static final int hwmconf_close_share_watermark_timeout = 2131821338;
    public static final int hwmconf_close_subtitle;
    public static final int hwmconf_close_video;
    public static final int hwmconf_close_video_timeout;
    public static final int hwmconf_close_waiting_room = 2131821342;
    public static final int hwmconf_closed_recently = 2131821343;
    public static final int hwmconf_cloud_copyright_content = 2131821344;
    public static final int hwmconf_cloud_meeting = 2131821345;
    public static final int hwmconf_cloud_meeting_beta = 2131821346;
    public static final int hwmconf_cloud_meeting_hard_terminal_access_account = 2131821347;
    public static final int hwmconf_cloud_meeting_management_platform = 2131821348;
    public static final int hwmconf_cloud_meeting_pangu_assistant = 2131821349;
    public static final int hwmconf_cloud_meeting_privacy_statement = 2131821350;
    public static final int hwmconf_cloud_meeting_room = 2131821351;
    public static final int hwmconf_cloud_meeting_service_agreement = 2131821352;
    public static final int hwmconf_cloud_meeting_upgrade = 2131821353;
    public static final int hwmconf_cloud_record_file = 2131821354;
    public static final int hwmconf_cloud_record_live_with_speaker_view = 2131821355;
    public static final int hwmconf_cloud_record_with_speaker_view = 2131821356;
    public static final int hwmconf_cloud_recording_ports_used_up = 2131821357;
    public static final int hwmconf_cloud_virtual_background_open_menu = 2131821358;
    public static final int hwmconf_cloud_virtual_background_open_menu_toast = 2131821359;
    public static final int hwmconf_cloud_virtual_background_setting_error = 2131821360;
    public static final int hwmconf_cloudrecord_request_is_rejected = 2131821361;
    public static final int hwmconf_cloudrecord_request_title = 2131821362;
    public static final int hwmconf_co_host;
    public static final int hwmconf_collaborate = 2131821364;
    public static final int hwmconf_collect_logs_help_tips = 2131821365;
    public static final int hwmconf_common_allow_auto_start = 2131821366;
    public static final int hwmconf_common_allow_server_collect_logs = 2131821367;
    public static final int hwmconf_common_ok;
    public static final int hwmconf_common_use_country;
    public static final int hwmconf_complete;
    public static final int hwmconf_complete_info = 2131821371;
    public static final int hwmconf_complete_info_backpressed_tip = 2131821372;
    public static final int hwmconf_complete_info_time_out = 2131821373;
    public static final int hwmconf_complete_name = 2131821374;
    public static final int hwmconf_comui_time_zone = 2131821375;
    public static final int hwmconf_concurrent_resources_reaches_upper_limit = 2131821376;
    public static final int hwmconf_conf_assistant = 2131821377;
    public static final int hwmconf_conf_attendee_state_calling = 2131821378;
    public static final int hwmconf_conf_auto_record_tip = 2131821379;
    public static final int hwmconf_conf_back_to_conf;
    public static final int hwmconf_conf_benefit = 2131821381;
    public static final int hwmconf_conf_chat_permission = 2131821382;
    public static final int hwmconf_conf_continuation_back_tip_str = 2131821383;
    public static final int hwmconf_conf_continuation_tip_str = 2131821384;
    public static final int hwmconf_conf_disconnect_audio;
    public static final int hwmconf_conf_exist_host_or_cohost;
    public static final int hwmconf_conf_forbidden_invit_share = 2131821387;
    public static final int hwmconf_conf_frequent_operations;
    public static final int hwmconf_conf_id_waiting_before_conf = 2131821389;
    public static final int hwmconf_conf_in_setting_language_channel;
    public static final int hwmconf_conf_limited_minutes = 2131821391;
    public static final int hwmconf_conf_not_allow_anonymous;
    public static final int hwmconf_conf_notice = 2131821393;
    public static final int hwmconf_conf_only_allow_in_company;
    public static final int hwmconf_conf_only_allow_invited;
    public static final int hwmconf_conf_portal_fail_offline = 2131821396;
    public static final int hwmconf_conf_portal_participant_hangup_by_chair_rest = 2131821397;
    public static final int hwmconf_conf_preference_config = 2131821398;
    public static final int hwmconf_conf_pwd_change_error_alert = 2131821399;
    public static final int hwmconf_conf_remaining_duration_tip = 2131821400;
    public static final int hwmconf_conf_resource_is_used_in_other_conf = 2131821401;
    public static final int hwmconf_conf_resources = 2131821402;
    public static final int hwmconf_conf_role_authentication_failed = 2131821403;
    public static final int hwmconf_conf_running_mode = 2131821404;
    public static final int hwmconf_conf_satisfaction_feedback = 2131821405;
    public static final int hwmconf_conf_securety = 2131821406;
    public static final int hwmconf_conf_select_audio;
    public static final int hwmconf_conf_status_illegal = 2131821408;
    public static final int hwmconf_conf_status_ongoing;
    public static final int hwmconf_conf_status_upcoming;
    public static final int hwmconf_conf_subject = 2131821411;
    public static final int hwmconf_conf_topic = 2131821412;
    public static final int hwmconf_conf_watermark;
    public static final int hwmconf_conf_watermark_close = 2131821414;
    public static final int hwmconf_conf_watermark_open = 2131821415;
    public static final int hwmconf_conf_watermark_tip = 2131821416;
    public static final int hwmconf_conference_id = 2131821417;
    public static final int hwmconf_conference_recording_no_enough = 2131821418;
    public static final int hwmconf_conference_recording_not_purchase = 2131821419;
    public static final int hwmconf_conference_services = 2131821420;
    public static final int hwmconf_confidential_call = 2131821421;
    public static final int hwmconf_confidential_meeting = 2131821422;
    public static final int hwmconf_confirm;
    public static final int hwmconf_confirm_endconf_content = 2131821424;
    public static final int hwmconf_confirm_password = 2131821425;
    public static final int hwmconf_confirm_password_placehold = 2131821426;
    public static final int hwmconf_confirm_password_title = 2131821427;
    public static final int hwmconf_confirm_speaking_language = 2131821428;
    public static final int hwmconf_confirm_speaking_language_tips;
    public static final int hwmconf_confirm_to_close_lite_mode = 2131821430;
    public static final int hwmconf_confirm_to_open_lite_mode = 2131821431;
    public static final int hwmconf_confirm_unmute_all = 2131821432;
    public static final int hwmconf_conflict_conf_id = 2131821433;
    public static final int hwmconf_conflict_i_know;
    public static final int hwmconf_connect_audio_device = 2131821435;
    public static final int hwmconf_connect_audio_in_order_to_share_voice = 2131821436;
    public static final int hwmconf_connectivity_test = 2131821437;
    public static final int hwmconf_contact_add = 2131821438;
    public static final int hwmconf_contact_add_contact = 2131821439;
    public static final int hwmconf_contact_add_empty;
    public static final int hwmconf_contact_add_exceed;
    public static final int hwmconf_contact_add_hard_terminal = 2131821442;
    public static final int hwmconf_contact_add_new;
    public static final int hwmconf_contact_add_new_contact = 2131821444;
    public static final int hwmconf_contact_add_search_hint;
    public static final int hwmconf_contact_added = 2131821446;
    public static final int hwmconf_contact_detail_address = 2131821447;
    public static final int hwmconf_contact_detail_already_collect;
    public static final int hwmconf_contact_detail_audio_call = 2131821449;
    public static final int hwmconf_contact_detail_call_by_conf;
    public static final int hwmconf_contact_detail_call_by_mobile = 2131821451;
    public static final int hwmconf_contact_detail_call_delete_contact;
    public static final int hwmconf_contact_detail_corp = 2131821453;
    public static final int hwmconf_contact_detail_delete;
    public static final int hwmconf_contact_detail_dial_by_mobile;
    public static final int hwmconf_contact_detail_edit;
    public static final int hwmconf_contact_detail_external;
    public static final int hwmconf_contact_detail_hard_terminal_no;
    public static final int hwmconf_contact_detail_in_calling;
    public static final int hwmconf_contact_detail_job = 2131821460;
    public static final int hwmconf_contact_detail_label = 2131821461;
    public static final int hwmconf_contact_detail_personal_external = 2131821462;
    public static final int hwmconf_contact_detail_personal_id = 2131821463;
    public static final int hwmconf_contact_detail_soft_terminal_no = 2131821464;
    public static final int hwmconf_contact_detail_sure_cancel_collect;
    public static final int hwmconf_contact_detail_video_call = 2131821466;
    public static final int hwmconf_contact_dial_not_supported;
    public static final int hwmconf_contact_empty = 2131821468;
    public static final int hwmconf_contact_looking_for = 2131821469;
    public static final int hwmconf_contact_organization;
    public static final int hwmconf_contact_search_all;
    public static final int hwmconf_contact_search_empty = 2131821472;
    public static final int hwmconf_contact_search_enterprise;
    public static final int hwmconf_contact_search_mine;
    public static final int hwmconf_contact_search_phone_contact;
    public static final int hwmconf_contact_select_all = 2131821476;
    public static final int hwmconf_contacts;
    public static final int hwmconf_contain_sensitive_word;
    public static final int hwmconf_content_watermark_desc = 2131821479;
    public static final int hwmconf_content_watermark_title = 2131821480;
    public static final int hwmconf_continuation_choose_layout = 2131821481;
    public static final int hwmconf_continuation_conf_layout = 2131821482;
    public static final int hwmconf_continuation_host_is_broadcasting = 2131821483;
    public static final int hwmconf_continuation_layout_fixed = 2131821484;
    public static final int hwmconf_continuation_permission_tip = 2131821485;
    public static final int hwmconf_continuation_with_ideahub_nearby = 2131821486;
    public static final int hwmconf_continue_no_voice_record = 2131821487;
    public static final int hwmconf_continue_record = 2131821488;
    public static final int hwmconf_control_code = 2131821489;
    public static final int hwmconf_control_conect = 2131821490;
    public static final int hwmconf_control_connected = 2131821491;
    public static final int hwmconf_control_connected_meeting = 2131821492;
    public static final int hwmconf_control_controller = 2131821493;
    /**
     * The numbered variants dialog1, dialog2 and dialog3 run 2131821494, 2131821495 and
     * 2131821496. Their ids follow the digit, but only because single digits sort the same way as
     * numbers.
     */
    public static final int hwmconf_control_dialog1 = 2131821494;
    public static final int hwmconf_control_dialog2 = 2131821495;
    public static final int hwmconf_control_dialog3 = 2131821496;
    public static final int hwmconf_control_disconnect = 2131821497;
    public static final int hwmconf_control_invitation1 = 2131821498;
    public static final int hwmconf_control_invitation_meeting = 2131821499;
    public static final int hwmconf_control_invitation_screen = 2131821500;
    public static final int hwmconf_control_more = 2131821501;
    public static final int hwmconf_control_pad_normal_str = 2131821502;
    public static final int hwmconf_control_pad_poor_network_str = 2131821503;
    public static final int hwmconf_control_pad_share_str = 2131821504;
    public static final int hwmconf_control_pair_code = 2131821505;
    public static final int hwmconf_control_scan = 2131821506;
    public static final int hwmconf_control_screencode = 2131821507;
    public static final int hwmconf_control_sharecode = 2131821508;
    public static final int hwmconf_control_sharecodeing = 2131821509;
    public static final int hwmconf_control_showcard = 2131821510;
    public static final int hwmconf_control_showcarding = 2131821511;
    public static final int hwmconf_control_signal = 2131821512;
    public static final int hwmconf_control_stopedshare = 2131821513;
    public static final int hwmconf_control_stopedshow = 2131821514;
    public static final int hwmconf_control_stopshare = 2131821515;
    public static final int hwmconf_control_stopshow = 2131821516;
    public static final int hwmconf_control_tips = 2131821517;
    /**
     * hwmconf_control_tips2 (2131821518) comes right after hwmconf_control_tips (2131821517). The
     * bare name is a prefix of the suffixed one, so it sorts first.
     */
    public static final int hwmconf_control_tips2 = 2131821518;
    public static final int hwmconf_controller = 2131821519;
    public static final int hwmconf_controller_force_content = 2131821520;
    public static final int hwmconf_controller_force_continue = 2131821521;
    public static final int hwmconf_controller_mode_tip = 2131821522;
    public static final int hwmconf_controller_pair_code_invalid_tip = 2131821523;
    public static final int hwmconf_controller_pair_different_corp_hint = 2131821524;
    public static final int hwmconf_controller_pair_unavailable_hint = 2131821525;
    public static final int hwmconf_controller_pairing = 2131821526;
    public static final int hwmconf_controller_settings = 2131821527;
    public static final int hwmconf_controller_unavailable_when_in_meeting = 2131821528;
    public static final int hwmconf_convert_redio_fail;
    public static final int hwmconf_copy = 2131821530;
    public static final int hwmconf_copy_right = 2131821531;
    public static final int hwmconf_copyright_imprint = 2131821532;
    public static final int hwmconf_corp_conference_resource_has_been_run_out;
    public static final int hwmconf_corp_conference_resource_not_enough = 2131821534;
    public static final int hwmconf_corp_not_support_send_sms = 2131821535;
    public static final int hwmconf_corp_pstn_warn;
    public static final int hwmconf_corp_status_illegal = 2131821537;
    public static final int hwmconf_cpu_reminder = 2131821538;
    public static final int hwmconf_cpu_usage_tips = 2131821539;
    public static final int hwmconf_create;
    public static final int hwmconf_create_conf_config = 2131821541;
    public static final int hwmconf_create_corp = 2131821542;
    public static final int hwmconf_create_desc = 2131821543;
    public static final int hwmconf_create_enterprise_confirm = 2131821544;
    public static final int hwmconf_create_enterprise_tip;
    public static final int hwmconf_create_error;
    /**
     * The create_fail_reason names end in spelled-out words. Declaration order is therefore
     * alphabetical by word (five, four, one, three, two), not by the number the word names. Code
     * that walks these ids in value order gets that alphabetical sequence.
     */
    public static final int hwmconf_create_fail_reason_five;
    public static final int hwmconf_create_fail_reason_four;
    public static final int hwmconf_create_fail_reason_one;
    public static final int hwmconf_create_fail_reason_three;
    public static final int hwmconf_create_fail_reason_two;
    public static final int hwmconf_create_join_detect_port_fail;
    public static final int hwmconf_create_or_join_conf = 2131821553;
    public static final int hwmconf_create_title = 2131821554;
    public static final int hwmconf_cret_access_error = 2131821555;
    public static final int hwmconf_crop_share_vmr_has_been_run_out = 2131821556;
    public static final int hwmconf_ctd_callbak_toast;
    public static final int hwmconf_ctd_calling = 2131821558;
    public static final int hwmconf_ctd_desc_hint = 2131821559;
    public static final int hwmconf_ctd_number_hint = 2131821560;
    public static final int hwmconf_ctd_warn = 2131821561;
    public static final int hwmconf_current_listening = 2131821562;
    public static final int hwmconf_current_user_already_disconnect_audio = 2131821563;
    public static final int hwmconf_current_version_not_support = 2131821564;
    public static final int hwmconf_current_vmr_is_using;
    public static final int hwmconf_custom_dialog_agree = 2131821566;
    public static final int hwmconf_custom_dialog_agreement = 2131821567;
    public static final int hwmconf_custom_dialog_confirm_fixed;
    public static final int hwmconf_custom_dialog_privacy = 2131821569;
    public static final int hwmconf_custom_dialog_refuse = 2131821570;
    public static final int hwmconf_custom_dialog_retry;
    public static final int hwmconf_custom_dialog_upgrade = 2131821572;
    public static final int hwmconf_data_conf_error_prompt = 2131821573;
    public static final int hwmconf_data_conf_reconnect = 2131821574;
    public static final int hwmconf_data_conf_reconnect_contents = 2131821575;
    public static final int hwmconf_data_picker_date_format;
    public static final int hwmconf_data_picker_year_format;
    public static final int hwmconf_date_format = 2131821578;
    /**
     * The same rule applies to the date_format variants. date_format_four is 2131821580,
     * date_format_seven is 2131821582 and date_format_three is 2131821584, so the values do not
     * rise with the numeral in the name. Choose a variant by name, not by arithmetic on its id.
     */
    public static final int hwmconf_date_format_five;
    public static final int hwmconf_date_format_four = 2131821580;
    public static final int hwmconf_date_format_one;
    public static final int hwmconf_date_format_seven = 2131821582;
    public static final int hwmconf_date_format_six;
    public static final int hwmconf_date_format_three = 2131821584;
    public static final int hwmconf_date_format_two;
    public static final int hwmconf_december;
    /**
     * hwmconf_december_full follows hwmconf_december. Only the longer name has a value here, and
     * the two are distinct constants.
     */
    public static final int hwmconf_december_full = 2131821587;
    public static final int hwmconf_dedicated_virtual_meeting_room = 2131821588;
    /**
     * hwmconf_defaultHint and hwmconf_defaulthint are two different fields, because Java
     * identifiers are case-sensitive. Ordering by character code places uppercase H (72) before
     * underscore (95) before lowercase h (104). That is why hwmconf_default_subject sits between
     * them, and why this field is 2131821589 while the lowercase one is 2131821591.
     */
    public static final int hwmconf_defaultHint = 2131821589;
    public static final int hwmconf_default_subject;
    /**
     * This is the all-lowercase counterpart of hwmconf_defaultHint, two values higher. A reference
     * that differs only in letter case picks a different id.
     */
    public static final int hwmconf_defaulthint = 2131821591;
    /**
     * Names such as deivce_cloud keep their spelling exactly as declared. Referencing code must
     * use the identifier as written here, or it will not compile.
     */
    public static final int hwmconf_deivce_cloud = 2131821592;
    public static final int hwmconf_deivce_cloud_des = 2131821593;
    public static final int hwmconf_delete;
    public static final int hwmconf_delete_contact_fail_tips;
    public static final int hwmconf_delete_contact_success_tips;
    public static final int hwmconf_detection_screaming = 2131821597;
    public static final int hwmconf_detection_screaming_mute = 2131821598;
    public static final int hwmconf_detection_screaming_mute_m;
    public static final int hwmconf_device;
    public static final int hwmconf_device_activated = 2131821601;
    public static final int hwmconf_device_cancel_pair;
    public static final int hwmconf_device_certificate = 2131821603;
    public static final int hwmconf_device_controller_input_cast_code_tips = 2131821604;
    public static final int hwmconf_device_controller_no_conf_tips = 2131821605;
    public static final int hwmconf_device_controller_not_support = 2131821606;
    public static final int hwmconf_device_controller_unpair_btn = 2131821607;
    public static final int hwmconf_device_is_activated = 2131821608;
    public static final int hwmconf_device_model = 2131821609;
    public static final int hwmconf_device_name = 2131821610;
    public static final int hwmconf_device_no_found_micro_s = 2131821611;
    public static final int hwmconf_device_no_found_speaker_s = 2131821612;
    public static final int hwmconf_device_no_support_share;
    public static final int hwmconf_device_not_support_forbid_screenshot = 2131821614;
    public static final int hwmconf_device_not_support_move_waiting_room = 2131821615;
    public static final int hwmconf_device_pair_fail = 2131821616;
    public static final int hwmconf_device_pair_success = 2131821617;
    public static final int hwmconf_device_version_too_early_tips = 2131821618;
    public static final int hwmconf_dial;
    public static final int hwmconf_dialog_cancle_btn_str;
    public static final int hwmconf_dialog_confirm_btn_str;
    public static final int hwmconf_dialog_edit_text_title = 2131821622;
    public static final int hwmconf_dialog_end_conf_str = 2131821623;
    public static final int hwmconf_dialog_exit;
    public static final int hwmconf_dialog_leave_conf_str = 2131821625;
    public static final int hwmconf_digital_agc = 2131821626;
    public static final int hwmconf_disable_audio = 2131821627;
    public static final int hwmconf_disable_pc_audio = 2131821628;
    public static final int hwmconf_disconnect_audio_tips = 2131821629;
    public static final int hwmconf_display_bilingual = 2131821630;
    /**
     * This is the last value in the class. Counting from 2131821285 at
     * hwmconf_change_share_permission, 346 declarations later gives 2131821285 + 346 = 2131821631.
     * This confirms the one-per-line step holds across the whole class.
     */
    public static final int hwmconf_dm_host_tips = 2131821631;
}
