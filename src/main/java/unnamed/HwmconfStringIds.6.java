package unnamed;

/**
 * String resource identifiers for the HWMConf login, feedback, meeting, mine and network screens.
 */
public final class HwmconfStringIds {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it. A
     * changed value reaches those classes only after they are recompiled too.
     */
    public static final int hwmconf_login_err_net_request_timeout = 2131822322;
    /**
     * Values rise by one from line to line, for example 2131822322 on the line above and
     * 2131822323 here. Every value given in this file is therefore distinct, and a new entry
     * should take a value no other field already holds.
     */
    public static final int hwmconf_login_err_network_err = 2131822323;
    public static final int hwmconf_login_err_param = 2131822324;
    /**
     * This constant, the one above and hwmconf_login_timeout are three separate fields with three
     * different values, so choosing one over another picks a different resource.
     */
    public static final int hwmconf_login_err_request_timeout = 2131822325;
    public static final int hwmconf_login_err_server_upgrade = 2131822326;
    public static final int hwmconf_login_error_corp_or_account_inactive;
    public static final int hwmconf_login_feedback = 2131822328;
    /**
     * Java names are case-sensitive, so this field and hwmconf_login_feedback_addimage below are
     * two constants with different values (2131822329 and 2131822330). Renaming either to the
     * other's spelling would clash at compile time.
     */
    public static final int hwmconf_login_feedback_addImage = 2131822329;
    /**
     * This differs from the line above only by letter case. It holds the next value, 2131822330.
     */
    public static final int hwmconf_login_feedback_addimage = 2131822330;
    public static final int hwmconf_login_feedback_back;
    public static final int hwmconf_login_feedback_contact = 2131822332;
    public static final int hwmconf_login_feedback_desc_title = 2131822333;
    public static final int hwmconf_login_feedback_failed = 2131822334;
    public static final int hwmconf_login_feedback_failed_txt1 = 2131822335;
    public static final int hwmconf_login_feedback_failed_txt2 = 2131822336;
    public static final int hwmconf_login_feedback_giveup = 2131822337;
    public static final int hwmconf_login_feedback_hint_contact = 2131822338;
    public static final int hwmconf_login_feedback_hint_desc = 2131822339;
    public static final int hwmconf_login_feedback_picture_limit = 2131822340;
    public static final int hwmconf_login_feedback_retry = 2131822341;
    public static final int hwmconf_login_feedback_submit = 2131822342;
    public static final int hwmconf_login_feedback_submit_txt = 2131822343;
    public static final int hwmconf_login_feedback_success = 2131822344;
    public static final int hwmconf_login_feedback_success_txt1 = 2131822345;
    public static final int hwmconf_login_feedback_success_txt2 = 2131822346;
    public static final int hwmconf_login_feedback_success_txt3 = 2131822347;
    public static final int hwmconf_login_feedback_success_txt4 = 2131822348;
    public static final int hwmconf_login_feedback_upload_log = 2131822349;
    public static final int hwmconf_login_feedback_word_limit = 2131822350;
    public static final int hwmconf_login_forget_password = 2131822351;
    public static final int hwmconf_login_info_expired = 2131822352;
    public static final int hwmconf_login_log = 2131822353;
    public static final int hwmconf_login_loginpage_login = 2131822354;
    public static final int hwmconf_login_loginsetting = 2131822355;
    public static final int hwmconf_login_open_source = 2131822356;
    public static final int hwmconf_login_password_input_hint = 2131822357;
    public static final int hwmconf_login_problem = 2131822358;
    public static final int hwmconf_login_register = 2131822359;
    public static final int hwmconf_login_server_address = 2131822360;
    public static final int hwmconf_login_server_port = 2131822361;
    public static final int hwmconf_login_server_setting = 2131822362;
    public static final int hwmconf_login_server_setting_save = 2131822363;
    public static final int hwmconf_login_setting = 2131822364;
    public static final int hwmconf_login_setting_privacy = 2131822365;
    public static final int hwmconf_login_setting_send_log = 2131822366;
    public static final int hwmconf_login_setting_share_link = 2131822367;
    public static final int hwmconf_login_sso_account_tips = 2131822368;
    public static final int hwmconf_login_sso_company_tips = 2131822369;
    public static final int hwmconf_login_sso_login = 2131822370;
    public static final int hwmconf_login_sso_type = 2131822371;
    public static final int hwmconf_login_sso_type_account = 2131822372;
    public static final int hwmconf_login_sso_type_company = 2131822373;
    public static final int hwmconf_login_sure = 2131822374;
    public static final int hwmconf_login_timeout = 2131822375;
    public static final int hwmconf_logon_service = 2131822376;
    public static final int hwmconf_low_bw_close_camera = 2131822377;
    public static final int hwmconf_low_bw_end_open_camera;
    public static final int hwmconf_lower_version_no_response = 2131822379;
    public static final int hwmconf_m_global_loading = 2131822380;
    public static final int hwmconf_malay = 2131822381;
    public static final int hwmconf_march;
    public static final int hwmconf_march_full = 2131822383;
    public static final int hwmconf_max_failed_auth_attempts_reached = 2131822384;
    public static final int hwmconf_max_meeting_resources = 2131822385;
    public static final int hwmconf_max_number_of_meetings_tip = 2131822386;
    public static final int hwmconf_max_participants = 2131822387;
    public static final int hwmconf_maxhub_join_success = 2131822388;
    public static final int hwmconf_may;
    public static final int hwmconf_may_full = 2131822390;
    public static final int hwmconf_mcu_not_supported = 2131822391;
    public static final int hwmconf_me_fixed;
    public static final int hwmconf_media_management_services = 2131822393;
    public static final int hwmconf_media_projection_lost;
    public static final int hwmconf_media_services = 2131822395;
    /**
     * This field and hwmconf_meeting_id further down differ only by case and are separate
     * constants. The numbering also jumps here from 2131822395 to 2131822398, so no initialized
     * field in this file holds 2131822396 or 2131822397.
     */
    public static final int hwmconf_meeting_ID = 2131822398;
    public static final int hwmconf_meeting_already_exists;
    public static final int hwmconf_meeting_brand = 2131822400;
    public static final int hwmconf_meeting_chat_unknow = 2131822401;
    public static final int hwmconf_meeting_concurrent = 2131822402;
    public static final int hwmconf_meeting_concurrent_resources_insufficient;
    public static final int hwmconf_meeting_connector_resources_insufficient;
    public static final int hwmconf_meeting_date = 2131822405;
    public static final int hwmconf_meeting_detail_mobile_link = 2131822406;
    /**
     * The _cn and _en fields are separate constants from the unsuffixed one above, each with its
     * own value, so choosing among them selects a different resource.
     */
    public static final int hwmconf_meeting_detail_mobile_link_cn = 2131822407;
    public static final int hwmconf_meeting_detail_mobile_link_en = 2131822408;
    /**
     * The _p_ fields are distinct from the three link constants above, even though the names match
     * apart from that part.
     */
    public static final int hwmconf_meeting_detail_p_mobile_link = 2131822409;
    public static final int hwmconf_meeting_detail_p_mobile_link_cn = 2131822410;
    public static final int hwmconf_meeting_detail_p_mobile_link_en = 2131822411;
    public static final int hwmconf_meeting_has_ended;
    public static final int hwmconf_meeting_id;
    public static final int hwmconf_meeting_id_select = 2131822414;
    public static final int hwmconf_meeting_invitation_detail_mobile_link;
    public static final int hwmconf_meeting_invitation_detail_mobile_link_cn;
    public static final int hwmconf_meeting_invitation_detail_mobile_link_en;
    public static final int hwmconf_meeting_invitation_detail_p_mobile_link;
    public static final int hwmconf_meeting_invitation_detail_p_mobile_link_cn;
    public static final int hwmconf_meeting_invitation_detail_p_mobile_link_en;
    public static final int hwmconf_meeting_minutes = 2131822421;
    public static final int hwmconf_meeting_minutes_info = 2131822422;
    public static final int hwmconf_meeting_not_exist;
    public static final int hwmconf_meeting_not_exist_or_ended;
    public static final int hwmconf_meeting_progressing = 2131822425;
    public static final int hwmconf_meeting_room_device = 2131822426;
    public static final int hwmconf_meeting_room_device_auto_mute = 2131822427;
    public static final int hwmconf_meeting_temp_translation_cancel_by_host = 2131822428;
    public static final int hwmconf_meeting_time = 2131822429;
    public static final int hwmconf_meeting_username_cannot_contain_sensitive_word = 2131822430;
    public static final int hwmconf_meetingspace_download_failed = 2131822431;
    public static final int hwmconf_meetingspace_end_download = 2131822432;
    public static final int hwmconf_meetingspace_loading = 2131822433;
    public static final int hwmconf_meetingspace_loading_more = 2131822434;
    public static final int hwmconf_meetingspace_no_view_app_installed = 2131822435;
    public static final int hwmconf_meetingspace_no_whiteboard_list_desc = 2131822436;
    public static final int hwmconf_meetingspace_refresh_fail = 2131822437;
    public static final int hwmconf_meetingspace_start_download = 2131822438;
    public static final int hwmconf_menu_allow_chat = 2131822439;
    public static final int hwmconf_message = 2131822440;
    public static final int hwmconf_message_incoming = 2131822441;
    public static final int hwmconf_message_notify_mode;
    public static final int hwmconf_message_request_exception;
    public static final int hwmconf_message_verification_code = 2131822444;
    public static final int hwmconf_mic_and_camera_permission_desc = 2131822445;
    public static final int hwmconf_mic_mute = 2131822446;
    public static final int hwmconf_mic_permission_request = 2131822447;
    public static final int hwmconf_microphone = 2131822448;
    public static final int hwmconf_microphone_enable_oncall = 2131822449;
    public static final int hwmconf_microphone_muted = 2131822450;
    public static final int hwmconf_microphone_permission = 2131822451;
    public static final int hwmconf_microphone_permission_desc = 2131822452;
    public static final int hwmconf_microphone_select = 2131822453;
    public static final int hwmconf_min = 2131822454;
    public static final int hwmconf_mine_about = 2131822455;
    public static final int hwmconf_mine_about_meeting = 2131822456;
    public static final int hwmconf_mine_auto_collection = 2131822457;
    public static final int hwmconf_mine_auto_collection_help_tips = 2131822458;
    public static final int hwmconf_mine_base_setting = 2131822459;
    public static final int hwmconf_mine_calling_setting = 2131822460;
    public static final int hwmconf_mine_calling_setting_auto_accept = 2131822461;
    public static final int hwmconf_mine_calling_setting_callbacknumber = 2131822462;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit = 2131822463;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_empty_tips = 2131822464;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_finish = 2131822465;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_max_tips = 2131822466;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_number = 2131822467;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_number_add = 2131822468;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips1 = 2131822469;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips2 = 2131822470;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips3 = 2131822471;
    public static final int hwmconf_mine_calling_setting_callbacknumber_edit_tips4 = 2131822472;
    public static final int hwmconf_mine_calling_setting_calltype = 2131822473;
    public static final int hwmconf_mine_calling_setting_calltype_auto_callback = 2131822474;
    public static final int hwmconf_mine_calling_setting_calltype_auto_callback_tips = 2131822475;
    public static final int hwmconf_mine_calling_setting_calltype_voip = 2131822476;
    public static final int hwmconf_mine_calling_setting_calltype_voip_tips = 2131822477;
    public static final int hwmconf_mine_calling_setting_high_resolution = 2131822478;
    public static final int hwmconf_mine_calling_setting_howl_auto_mute = 2131822479;
    public static final int hwmconf_mine_calling_setting_incoming_ring = 2131822480;
    public static final int hwmconf_mine_calling_setting_incoming_vibrate = 2131822481;
    public static final int hwmconf_mine_calling_setting_push_switch = 2131822482;
    public static final int hwmconf_mine_calling_setting_selfdefine;
    public static final int hwmconf_mine_cancel;
    public static final int hwmconf_mine_collectlog_collecting = 2131822485;
    public static final int hwmconf_mine_collectlog_failed = 2131822486;
    public static final int hwmconf_mine_collectlog_success = 2131822487;
    public static final int hwmconf_mine_department = 2131822488;
    public static final int hwmconf_mine_details = 2131822489;
    public static final int hwmconf_mine_email;
    public static final int hwmconf_mine_feedback = 2131822491;
    public static final int hwmconf_mine_head = 2131822492;
    public static final int hwmconf_mine_head_image_has_change = 2131822493;
    public static final int hwmconf_mine_help = 2131822494;
    public static final int hwmconf_mine_inconf_tips = 2131822495;
    public static final int hwmconf_mine_job = 2131822496;
    public static final int hwmconf_mine_language = 2131822497;
    public static final int hwmconf_mine_language_chinese = 2131822498;
    public static final int hwmconf_mine_language_english = 2131822499;
    public static final int hwmconf_mine_language_francais = 2131822500;
    public static final int hwmconf_mine_log = 2131822501;
    /**
     * hwmconf_mine_log_out and hwmconf_mine_logout below differ only by the underscore. They hold
     * different values (2131822502 and 2131822503) and are not interchangeable.
     */
    public static final int hwmconf_mine_log_out = 2131822502;
    public static final int hwmconf_mine_logout = 2131822503;
    public static final int hwmconf_mine_message_notification = 2131822504;
    public static final int hwmconf_mine_message_notification_calling = 2131822505;
    public static final int hwmconf_mine_message_notification_goto_system_setting = 2131822506;
    public static final int hwmconf_mine_message_notification_newmsg = 2131822507;
    public static final int hwmconf_mine_message_notification_recv_call = 2131822508;
    public static final int hwmconf_mine_message_notification_ringandshock = 2131822509;
    public static final int hwmconf_mine_message_notification_shock = 2131822510;
    public static final int hwmconf_mine_name = 2131822511;
    public static final int hwmconf_mine_name_none = 2131822512;
    public static final int hwmconf_mine_none = 2131822513;
    public static final int hwmconf_mine_number = 2131822514;
    public static final int hwmconf_mine_phone = 2131822515;
    public static final int hwmconf_mine_reset_pwd = 2131822516;
    public static final int hwmconf_mine_save = 2131822517;
    public static final int hwmconf_mine_scan = 2131822518;
    public static final int hwmconf_mine_select_from_album = 2131822519;
    public static final int hwmconf_mine_select_picture = 2131822520;
    public static final int hwmconf_mine_send_log = 2131822521;
    public static final int hwmconf_mine_setting_about_copyRight = 2131822522;
    public static final int hwmconf_mine_setting_about_copyright = 2131822523;
    public static final int hwmconf_mine_setting_about_force_upgrade_tip = 2131822524;
    public static final int hwmconf_mine_setting_about_logout = 2131822525;
    public static final int hwmconf_mine_setting_about_newest_version_now = 2131822526;
    public static final int hwmconf_mine_setting_about_privacy = 2131822527;
    public static final int hwmconf_mine_setting_about_software_version = 2131822528;
    public static final int hwmconf_mine_setting_about_upgrade_download_again = 2131822529;
    public static final int hwmconf_mine_setting_about_upgrade_download_error = 2131822530;
    public static final int hwmconf_mine_setting_about_upgrade_download_prepare = 2131822531;
    public static final int hwmconf_mine_setting_about_upgrade_downloading = 2131822532;
    public static final int hwmconf_mine_setting_about_upgrade_later = 2131822533;
    public static final int hwmconf_mine_setting_about_upgrade_now = 2131822534;
    public static final int hwmconf_mine_setting_about_upgrade_title = 2131822535;
    public static final int hwmconf_mine_setting_sure_logout = 2131822536;
    public static final int hwmconf_mine_setting_version_updates = 2131822537;
    public static final int hwmconf_mine_settings = 2131822538;
    public static final int hwmconf_mine_share = 2131822539;
    public static final int hwmconf_mine_signature = 2131822540;
    public static final int hwmconf_mine_submit = 2131822541;
    public static final int hwmconf_mine_sure = 2131822542;
    public static final int hwmconf_mine_take_picture = 2131822543;
    public static final int hwmconf_mine_take_picture_failed = 2131822544;
    public static final int hwmconf_mine_upload_head_image_fail = 2131822545;
    public static final int hwmconf_mine_word_exceed_limit = 2131822546;
    public static final int hwmconf_mirror_tips;
    public static final int hwmconf_mmr_rejoin_failed = 2131822548;
    public static final int hwmconf_mng_server_busy;
    public static final int hwmconf_mobile_in_conf_tip_str = 2131822550;
    public static final int hwmconf_mobile_recv_share_forbidden = 2131822551;
    public static final int hwmconf_mobile_recv_share_forbidden_enabled = 2131822552;
    public static final int hwmconf_mobile_register = 2131822553;
    public static final int hwmconf_mod_pwd_too_frequently = 2131822554;
    public static final int hwmconf_modify_proxy_tip = 2131822555;
    public static final int hwmconf_modify_pwd_confirm_and_new_is_not_equal = 2131822556;
    public static final int hwmconf_modify_pwd_contains_invaild_char = 2131822557;
    public static final int hwmconf_modify_pwd_low_timeinterval = 2131822558;
    public static final int hwmconf_modify_pwd_new_pwd_no_length = 2131822559;
    public static final int hwmconf_modify_pwd_newpwd_has_too_many_same_cahr_with_oldpwd = 2131822560;
    public static final int hwmconf_modify_pwd_newpwd_same_oldpwd = 2131822561;
    public static final int hwmconf_modify_pwd_old_pwd_no_length = 2131822562;
    public static final int hwmconf_modify_pwd_oldpwd_wrong = 2131822563;
    public static final int hwmconf_monday;
    public static final int hwmconf_more;
    public static final int hwmconf_more_rights = 2131822566;
    public static final int hwmconf_moring = 2131822567;
    public static final int hwmconf_move_small_screen = 2131822568;
    public static final int hwmconf_multi_server_avc_cancel;
    public static final int hwmconf_multi_server_avc_start;
    public static final int hwmconf_multi_server_avc_start_in_data_conf;
    public static final int hwmconf_multi_share_bar_tip = 2131822572;
    public static final int hwmconf_multi_share_incompatible_with_earlier_versions = 2131822573;
    public static final int hwmconf_multi_share_setting = 2131822574;
    public static final int hwmconf_multi_share_switch_close = 2131822575;
    public static final int hwmconf_multi_share_switch_open = 2131822576;
    public static final int hwmconf_multi_sharing_new_screen_share_tip = 2131822577;
    public static final int hwmconf_multi_sharing_new_screen_share_tip_send = 2131822578;
    public static final int hwmconf_multi_sharing_setting_title = 2131822579;
    public static final int hwmconf_multi_terminal_join_conflict = 2131822580;
    public static final int hwmconf_multidevice_login_msg = 2131822581;
    public static final int hwmconf_multiple_can_share_at_same_time = 2131822582;
    public static final int hwmconf_music_mode = 2131822583;
    public static final int hwmconf_music_mode_desc = 2131822584;
    public static final int hwmconf_must_required = 2131822585;
    /**
     * The _new suffix makes this a separate constant from hwmconf_must_required above. Its value,
     * 2131822586, is one higher.
     */
    public static final int hwmconf_must_required_new = 2131822586;
    public static final int hwmconf_mute;
    public static final int hwmconf_mute_all;
    public static final int hwmconf_mute_interpreter_tips;
    public static final int hwmconf_mute_tip = 2131822590;
    public static final int hwmconf_muti_watch_hd = 2131822591;
    public static final int hwmconf_muti_watch_sd = 2131822592;
    public static final int hwmconf_my_conf_list = 2131822593;
    public static final int hwmconf_myself_speaking_language;
    public static final int hwmconf_myself_speaking_language_tips = 2131822595;
    public static final int hwmconf_name = 2131822596;
    public static final int hwmconf_name_contains_invalid_char;
    public static final int hwmconf_name_contains_special_chars = 2131822598;
    public static final int hwmconf_name_spaces = 2131822599;
    public static final int hwmconf_name_tips = 2131822600;
    public static final int hwmconf_native_on_camera_share = 2131822601;
    public static final int hwmconf_nearby_device = 2131822602;
    public static final int hwmconf_nearby_equipment = 2131822603;
    public static final int hwmconf_nearby_equipment_des = 2131822604;
    public static final int hwmconf_need_agree_confirm = 2131822605;
    public static final int hwmconf_need_agree_popup;
    public static final int hwmconf_need_agree_tips = 2131822607;
    public static final int hwmconf_need_mobile_verify = 2131822608;
    public static final int hwmconf_need_rejoin_tips = 2131822609;
    public static final int hwmconf_need_upgrade_higher_version = 2131822610;
    public static final int hwmconf_net_abnormal;
    public static final int hwmconf_net_check_status_help = 2131822612;
    public static final int hwmconf_net_exception_need_restart_sharing = 2131822613;
    public static final int hwmconf_network_abnormal;
    public static final int hwmconf_network_cancel_detection = 2131822615;
    public static final int hwmconf_network_check;
    public static final int hwmconf_network_check_export_details = 2131822617;
    public static final int hwmconf_network_check_partially_abnormal = 2131822618;
    public static final int hwmconf_network_check_proxy = 2131822619;
    public static final int hwmconf_network_check_status_help = 2131822620;
    public static final int hwmconf_network_check_view_details = 2131822621;
    public static final int hwmconf_network_complete_detection_status_abnormal = 2131822622;
    public static final int hwmconf_network_complete_detection_status_good = 2131822623;
    public static final int hwmconf_network_connection_exception = 2131822624;
    public static final int hwmconf_network_connectivity_test;
    public static final int hwmconf_network_contact_customer_service = 2131822626;
    public static final int hwmconf_network_detect_again;
    public static final int hwmconf_network_detecting;
    public static final int hwmconf_network_detection = 2131822629;
    /**
     * hwmconf_network_err and hwmconf_network_error below are distinct fields, so the
     * near-matching names cannot be used in place of each other.
     */
    public static final int hwmconf_network_err = 2131822630;
    public static final int hwmconf_network_err_check_conn;
    public static final int hwmconf_network_error;
    public static final int hwmconf_network_error_pairing_failed = 2131822633;
    public static final int hwmconf_network_feedback_problem;
    public static final int hwmconf_network_internet_connection = 2131822635;
    public static final int hwmconf_network_internet_connection_address = 2131822636;
    /**
     * Several similar fields exist in this file, namely hwmconf_net_abnormal,
     * hwmconf_network_abnormal and this one, and each is its own constant. Where a value is given,
     * as here with 2131822637, it belongs to that name alone.
     */
    public static final int hwmconf_network_is_abnormal = 2131822637;
    public static final int hwmconf_network_no_signal_switch_another = 2131822638;
    public static final int hwmconf_network_normal;
    public static final int hwmconf_network_poor;
    public static final int hwmconf_network_proxy = 2131822641;
    public static final int hwmconf_network_proxy_setting = 2131822642;
    public static final int hwmconf_network_server_connection = 2131822643;
    public static final int hwmconf_network_services = 2131822644;
    public static final int hwmconf_network_start_detecting;
    public static final int hwmconf_network_status_abnormal;
    public static final int hwmconf_network_status_normal;
    public static final int hwmconf_network_time_consuming = 2131822648;
    public static final int hwmconf_network_title = 2131822649;
}
