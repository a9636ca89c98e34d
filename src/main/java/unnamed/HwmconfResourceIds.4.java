package unnamed;

// Resource identifier constants for the conference user interface.
public final class HwmconfResourceIds {
  /**
   * Each of these is a compile-time constant, so Java copies the number into every class that
   * reads it. After a value changes here, callers that are already compiled keep the old number
   * until they are rebuilt as well.
   */
  public static final int hwmconf_large_view_container = 2131298145;

  /**
   * The numbers are not contiguous. This one is 2131298146, but the next constant is 2131298153,
   * not 2131298147. Never work out an id by adding an offset to a neighbour; always refer to it by
   * name.
   */
  public static final int hwmconf_large_view_layout = 2131298146;

  /**
   * Every value in this class appears only once, so the constants can share one switch statement
   * as case labels. Giving two of them the same number would make such a switch fail to compile
   * with a duplicate label.
   */
  public static final int hwmconf_live_component_wrapper = 2131298153;

  public static final int hwmconf_loadingKey = 2131298155;

  public static final int hwmconf_loading_img = 2131298156;

  public static final int hwmconf_loading_tips_tv = 2131298157;

  public static final int hwmconf_local_loading_img = 2131298158;

  public static final int hwmconf_localcontact_back = 2131298159;

  public static final int hwmconf_localcontact_phone_contacts = 2131298160;

  public static final int hwmconf_localcontact_phone_contacts_done = 2131298161;

  public static final int hwmconf_login_account_clean = 2131298162;

  public static final int hwmconf_login_account_dropdown = 2131298163;

  public static final int hwmconf_login_account_dropdown_delete = 2131298164;

  public static final int hwmconf_login_account_dropdown_select = 2131298165;

  public static final int hwmconf_login_account_input = 2131298166;

  public static final int hwmconf_login_back = 2131298167;

  public static final int hwmconf_login_confirm = 2131298168;

  public static final int hwmconf_login_forget_password = 2131298169;

  public static final int hwmconf_login_help_btn = 2131298170;

  public static final int hwmconf_login_login_btn = 2131298171;

  public static final int hwmconf_login_password_clean = 2131298172;

  public static final int hwmconf_login_password_input = 2131298173;

  public static final int hwmconf_login_password_login = 2131298174;

  public static final int hwmconf_login_password_show = 2131298175;

  public static final int hwmconf_login_phone_number_input = 2131298176;

  public static final int hwmconf_login_phone_number_input_clean = 2131298177;

  public static final int hwmconf_login_register_btn = 2131298178;

  public static final int hwmconf_login_site_cancel = 2131298179;

  public static final int hwmconf_login_site_cn = 2131298180;

  public static final int hwmconf_login_site_intl = 2131298181;

  public static final int hwmconf_login_site_transition = 2131298182;

  public static final int hwmconf_login_verify_code_login = 2131298183;

  public static final int hwmconf_loginsetting_about_HWCM = 2131298184;

  public static final int hwmconf_loginsetting_download_link_share = 2131298185;

  public static final int hwmconf_loginsetting_email_log = 2131298186;

  public static final int hwmconf_loginsetting_network_detect = 2131298187;

  public static final int hwmconf_loginsetting_server_setting_btn = 2131298188;

  /**
   * This is another break in the sequence: the previous constant is 2131298188 and this one is
   * 2131298190. Code that loops over a numeric range of these ids would pick up a number that
   * matches no field in this class.
   */
  public static final int hwmconf_meeting_ID_personal = 2131298190;

  public static final int hwmconf_meeting_ID_random = 2131298191;

  public static final int hwmconf_meeting_ID_size = 2131298192;

  public static final int hwmconf_meeting_ID_type = 2131298193;

  public static final int hwmconf_meeting_id = 2131298194;

  public static final int hwmconf_meeting_room_device_switch = 2131298195;

  public static final int hwmconf_meeting_space_tab = 2131298196;

  public static final int hwmconf_menu_allow_chat = 2131298197;

  public static final int hwmconf_menu_allow_speak_or_not = 2131298198;

  public static final int hwmconf_menu_attendee_profile = 2131298199;

  public static final int hwmconf_menu_audience_join = 2131298200;

  public static final int hwmconf_menu_broadcast_sharing = 2131298201;

  public static final int hwmconf_menu_broadcast_video = 2131298202;

  public static final int hwmconf_menu_broast_or_cancel = 2131298203;

  public static final int hwmconf_menu_call_other_number = 2131298204;

  public static final int hwmconf_menu_camera = 2131298205;

  public static final int hwmconf_menu_chat = 2131298206;

  public static final int hwmconf_menu_contact = 2131298207;

  public static final int hwmconf_menu_hands = 2131298208;

  public static final int hwmconf_menu_hangup = 2131298209;

  public static final int hwmconf_menu_invite = 2131298210;

  public static final int hwmconf_menu_mic = 2131298211;

  public static final int hwmconf_menu_more = 2131298212;

  public static final int hwmconf_menu_mute_or_unmute = 2131298213;

  public static final int hwmconf_menu_not_allow_chat = 2131298214;

  public static final int hwmconf_menu_participant = 2131298215;

  public static final int hwmconf_menu_participant_delete = 2131298216;

  public static final int hwmconf_menu_participant_share = 2131298217;

  public static final int hwmconf_menu_recall = 2131298218;

  public static final int hwmconf_menu_remove_participant = 2131298219;

  public static final int hwmconf_menu_rename = 2131298220;

  public static final int hwmconf_menu_select_watch = 2131298221;

  public static final int hwmconf_menu_set_as_chairman = 2131298222;

  public static final int hwmconf_menu_set_attendee = 2131298223;

  public static final int hwmconf_menu_set_panelist = 2131298224;

  public static final int hwmconf_menu_share = 2131298225;

  public static final int hwmconf_menu_share_conf_link = 2131298226;

  public static final int hwmconf_menu_speaker = 2131298227;

  public static final int hwmconf_menu_trans_video = 2131298228;

  public static final int hwmconf_mic_switch = 2131298229;

  public static final int hwmconf_mine_download_link_share = 2131298232;

  public static final int hwmconf_mine_feedback_btn = 2131298233;

  public static final int hwmconf_mine_header_scan = 2131298234;

  public static final int hwmconf_mine_help_btn = 2131298235;

  public static final int hwmconf_mine_meeting_space = 2131298236;

  public static final int hwmconf_mine_mine_tab = 2131298237;

  public static final int hwmconf_mine_personal_info = 2131298238;

  public static final int hwmconf_mine_qr_code_scan = 2131298239;

  public static final int hwmconf_mine_settings = 2131298240;

  public static final int hwmconf_mine_smart_customer_service = 2131298241;

  public static final int hwmconf_minedetail_profile_picture = 2131298242;

  public static final int hwmconf_minedetail_profile_picture_cancel = 2131298243;

  public static final int hwmconf_minedetail_select_from_album = 2131298244;

  public static final int hwmconf_minedetail_signature_btn = 2131298245;

  public static final int hwmconf_minedetail_take_picture = 2131298246;

  public static final int hwmconf_minesetting_about_hwcm = 2131298247;

  public static final int hwmconf_minesetting_account_security = 2131298248;

  public static final int hwmconf_minesetting_auto_collect_logs = 2131298249;

  public static final int hwmconf_minesetting_auto_collect_logs_help = 2131298250;

  public static final int hwmconf_minesetting_back = 2131298251;

  public static final int hwmconf_minesetting_call_setting = 2131298252;

  public static final int hwmconf_minesetting_check_update = 2131298253;

  public static final int hwmconf_minesetting_email_log = 2131298254;

  public static final int hwmconf_minesetting_language = 2131298255;

  public static final int hwmconf_minesetting_log_out = 2131298256;

  public static final int hwmconf_minesetting_network_detection = 2131298257;

  public static final int hwmconf_minesetting_password_change = 2131298258;

  /**
   * The sequence jumps from 2131298258 to 2131298262 here, so the password-change and report ids
   * are not adjacent.
   */
  public static final int hwmconf_minesetting_report = 2131298262;

  public static final int hwmconf_minesettingaccountsecurity_deregister_account = 2131298263;

  public static final int hwmconf_minesettingmodifypassword_back = 2131298267;

  public static final int hwmconf_minesettingmodifypassword_confirm_password = 2131298268;

  public static final int hwmconf_minesettingmodifypassword_confirm_password_input = 2131298269;

  public static final int hwmconf_minesettingmodifypassword_confirm_password_input_clean = 2131298270;

  public static final int hwmconf_minesettingmodifypassword_new_password = 2131298271;

  public static final int hwmconf_minesettingmodifypassword_new_password_input = 2131298272;

  public static final int hwmconf_minesettingmodifypassword_new_password_input_clean = 2131298273;

  public static final int hwmconf_minesettingmodifypassword_old_password = 2131298274;

  public static final int hwmconf_minesettingmodifypassword_old_password_input = 2131298275;

  public static final int hwmconf_minesettingmodifypassword_old_password_input_clean = 2131298276;

  public static final int hwmconf_minesettingmodifypassword_password_change_done = 2131298277;

  public static final int hwmconf_minimize_layout = 2131298278;

  public static final int hwmconf_more_invite = 2131298279;

  public static final int hwmconf_more_menu_audio_to_video = 2131298280;

  public static final int hwmconf_more_menu_chat = 2131298281;

  public static final int hwmconf_more_menu_conf_setting = 2131298282;

  public static final int hwmconf_more_menu_feedback = 2131298283;

  public static final int hwmconf_more_menu_handup_or_handsdown = 2131298284;

  public static final int hwmconf_more_menu_lock_or_unlock_conf = 2131298285;

  public static final int hwmconf_more_menu_open_or_close_record = 2131298286;

  public static final int hwmconf_more_menu_release_or_request_chairman = 2131298287;

  public static final int hwmconf_more_menu_start_or_stop_share = 2131298288;

  public static final int hwmconf_more_menu_switch_camera = 2131298289;

  public static final int hwmconf_more_menu_video_to_audio = 2131298290;

  /**
   * The four camera ids happen to be consecutive (2131298292 to 2131298295), but nothing here
   * guarantees that. Pick each one by its name rather than by computing camera_1 plus an index.
   */
  public static final int hwmconf_multi_screen_default_camera_1 = 2131298292;

  public static final int hwmconf_multi_screen_default_camera_2 = 2131298293;

  public static final int hwmconf_multi_screen_default_camera_3 = 2131298294;

  public static final int hwmconf_multi_screen_default_camera_4 = 2131298295;

  public static final int hwmconf_multiple_at_one_time = 2131298296;

  /**
   * Like the camera ids, name1 to name4 run from 2131298297 to 2131298300 only as a matter of fact
   * here. Refer to each field directly instead of deriving one from another.
   */
  public static final int hwmconf_name1 = 2131298297;

  public static final int hwmconf_name2 = 2131298298;

  public static final int hwmconf_name3 = 2131298299;

  public static final int hwmconf_name4 = 2131298300;

  public static final int hwmconf_networkdetection_back = 2131298301;

  public static final int hwmconf_networkdetection_detect_cancel = 2131298302;

  public static final int hwmconf_networkdetection_detect_restart = 2131298303;

  public static final int hwmconf_networkdetection_detect_start = 2131298304;

  public static final int hwmconf_noise_reduction = 2131298305;

  /**
   * The three level ids follow name order (close 2131298306, high 2131298307, low 2131298308), not
   * the order of the levels. Comparing these ids would rank high between close and low, so they
   * must not be used to order or rank levels.
   */
  public static final int hwmconf_noise_reduction_level_close_item = 2131298306;

  public static final int hwmconf_noise_reduction_level_high_item = 2131298307;

  public static final int hwmconf_noise_reduction_level_low_item = 2131298308;

  public static final int hwmconf_not_in_conf_tab = 2131298309;

  public static final int hwmconf_not_remind = 2131298310;

  public static final int hwmconf_numIndicator = 2131298311;

  public static final int hwmconf_numIndicatorInside = 2131298312;

  public static final int hwmconf_objKey = 2131298313;

  public static final int hwmconf_one_at_one_time = 2131298314;

  public static final int hwmconf_open_password = 2131298315;

  public static final int hwmconf_p2p_conf_avatar = 2131298317;

  public static final int hwmconf_p2p_conf_container = 2131298318;

  public static final int hwmconf_p2p_conf_start_conf_container;

  public static final int hwmconf_participant_admit_all = 2131298322;

  public static final int hwmconf_participant_allow_unmute_self = 2131298323;

  public static final int hwmconf_participant_apply_chair = 2131298324;

  public static final int hwmconf_participant_apply_chair_cancel = 2131298325;

  public static final int hwmconf_participant_apply_chair_confirm = 2131298326;

  public static final int hwmconf_participant_apply_cohost = 2131298327;

  public static final int hwmconf_participant_bottom_all_mute = 2131298328;

  public static final int hwmconf_participant_bottom_cancel_all_mute = 2131298329;

  public static final int hwmconf_participant_bottom_hands_down = 2131298330;

  public static final int hwmconf_participant_bottom_hands_up = 2131298331;

  public static final int hwmconf_participant_bottom_handup = 2131298332;

  public static final int hwmconf_participant_bottom_more = 2131298333;

  public static final int hwmconf_participant_bottom_put_hands_down = 2131298334;

  public static final int hwmconf_participant_bottom_request_chairman = 2131298335;

  public static final int hwmconf_participant_call_all = 2131298336;

  public static final int hwmconf_participant_download_link_share = 2131298337;

  public static final int hwmconf_participant_forbid_unmute = 2131298338;

  public static final int hwmconf_participant_individuals = 2131298339;

  public static final int hwmconf_participant_item_admit = 2131298340;

  public static final int hwmconf_participant_item_apply_chair = 2131298341;

  public static final int hwmconf_participant_item_apply_chair_cancel = 2131298342;

  public static final int hwmconf_participant_item_apply_chair_confirm = 2131298343;

  public static final int hwmconf_participant_item_apply_cohost = 2131298344;

  public static final int hwmconf_participant_item_audio_record_permission = 2131298345;

  public static final int hwmconf_participant_item_auto_admit = 2131298346;

  public static final int hwmconf_participant_item_broadcast = 2131298347;

  public static final int hwmconf_participant_item_broadcast_sharing = 2131298348;

  public static final int hwmconf_participant_item_call_other_numbers = 2131298349;

  public static final int hwmconf_participant_item_call_other_numbers_back = 2131298350;

  public static final int hwmconf_participant_item_call_other_numbers_cancel = 2131298351;

  public static final int hwmconf_participant_item_call_other_numbers_select = 2131298352;

  public static final int hwmconf_participant_item_cancel_watch = 2131298353;

  public static final int hwmconf_participant_item_chat_with = 2131298354;

  public static final int hwmconf_participant_item_hands_down = 2131298355;

  public static final int hwmconf_participant_item_hands_up = 2131298356;

  public static final int hwmconf_participant_item_hang_up = 2131298357;

  public static final int hwmconf_participant_item_individuals_cancel = 2131298358;

  public static final int hwmconf_participant_item_invite_screen_share = 2131298359;

  public static final int hwmconf_participant_item_local_record = 2131298360;

  public static final int hwmconf_participant_item_move_to_waiting_room = 2131298361;

  public static final int hwmconf_participant_item_mute_unmute = 2131298362;

  public static final int hwmconf_participant_item_password = 2131298363;

  public static final int hwmconf_participant_item_password_input = 2131298364;

  public static final int hwmconf_participant_item_redial = 2131298365;

  public static final int hwmconf_participant_item_release_host = 2131298366;

  public static final int hwmconf_participant_item_release_host_cancel = 2131298367;

  public static final int hwmconf_participant_item_release_host_confirm = 2131298368;

  public static final int hwmconf_participant_item_remove = 2131298369;

  public static final int hwmconf_participant_item_remove_cancel = 2131298370;

  public static final int hwmconf_participant_item_remove_confirm = 2131298371;

  public static final int hwmconf_participant_item_rename = 2131298372;

  public static final int hwmconf_participant_item_rename_cancel = 2131298373;

  public static final int hwmconf_participant_item_rename_confirm = 2131298374;

  public static final int hwmconf_participant_item_rename_input = 2131298375;

  public static final int hwmconf_participant_item_rename_input_clean = 2131298376;

  public static final int hwmconf_participant_item_report = 2131298377;

  public static final int hwmconf_participant_item_set_chair = 2131298378;

  public static final int hwmconf_participant_item_set_chair_cancel = 2131298379;

  public static final int hwmconf_participant_item_set_chair_confirm = 2131298380;

  public static final int hwmconf_participant_item_set_cohost = 2131298381;

  public static final int hwmconf_participant_item_watch = 2131298382;

  public static final int hwmconf_participant_lock_meeting = 2131298383;

  public static final int hwmconf_participant_meeting_link_copy = 2131298384;

  public static final int hwmconf_participant_meeting_qr_code = 2131298385;

  public static final int hwmconf_participant_more_allow_unmute_or_not = 2131298386;

  public static final int hwmconf_participant_more_btn = 2131298387;

  public static final int hwmconf_participant_mute_all = 2131298388;

  public static final int hwmconf_participant_mute_all_cancel = 2131298389;

  public static final int hwmconf_participant_mute_all_confirm = 2131298390;

  public static final int hwmconf_participant_participants_add = 2131298391;

  public static final int hwmconf_participant_password = 2131298392;

  public static final int hwmconf_participant_password_input = 2131298393;

  public static final int hwmconf_participant_release_host = 2131298394;

  public static final int hwmconf_participant_release_host_cancel = 2131298395;

  public static final int hwmconf_participant_release_host_confirm = 2131298396;

  public static final int hwmconf_participant_remove_all = 2131298397;

  public static final int hwmconf_participant_retrieve_chair = 2131298398;

  public static final int hwmconf_participant_unlock_meeting = 2131298399;

  public static final int hwmconf_participant_unmute_all = 2131298400;

  public static final int hwmconf_participants = 2131298401;

  public static final int hwmconf_participants_add = 2131298402;

  public static final int hwmconf_participants_allowed = 2131298403;

  public static final int hwmconf_participantshow_number_of_participants_back = 2131298405;

  public static final int hwmconf_participantshow_participants_add = 2131298406;

  public static final int hwmconf_participantshow_participants_delete = 2131298407;

  public static final int hwmconf_participantshow_participants_remove = 2131298408;

  public static final int hwmconf_password_input = 2131298409;

  public static final int hwmconf_personal_client_switch = 2131298412;

  public static final int hwmconf_phoneverification_complete_info_back = 2131298413;

  public static final int hwmconf_phoneverification_continue = 2131298414;

  public static final int hwmconf_phoneverification_enter_cloud_meeting = 2131298415;

  public static final int hwmconf_phoneverification_login_immediately = 2131298416;

  public static final int hwmconf_phoneverification_name_input = 2131298417;

  public static final int hwmconf_phoneverification_name_input_clean = 2131298418;

  public static final int hwmconf_phoneverification_password = 2131298419;

  public static final int hwmconf_phoneverification_password_input = 2131298420;

  public static final int hwmconf_phoneverification_password_input_clean = 2131298421;

  public static final int hwmconf_phoneverification_phone_number_back = 2131298422;

  public static final int hwmconf_phoneverification_phone_number_input = 2131298423;

  public static final int hwmconf_phoneverification_phone_number_input_clean = 2131298424;

  public static final int hwmconf_phoneverification_quit = 2131298425;

  public static final int hwmconf_phoneverification_register_again = 2131298426;

  public static final int hwmconf_phoneverification_register_next_step = 2131298427;

  public static final int hwmconf_phoneverification_verify_code_back = 2131298428;

  public static final int hwmconf_phoneverification_verify_code_input = 2131298429;

  public static final int hwmconf_phoneverification_verify_code_resend = 2131298430;

  public static final int hwmconf_picture_ratio_adaptive_display = 2131298431;

  public static final int hwmconf_picture_ratio_cancel = 2131298432;

  public static final int hwmconf_picture_ratio_original_size = 2131298433;

  public static final int hwmconf_picturepreview_select_from_album = 2131298434;

  public static final int hwmconf_popupdialog_item_root_layout = 2131298435;

  public static final int hwmconf_popupdialog_profile_forward = 2131298436;

  public static final int hwmconf_popupdialog_profile_icon = 2131298437;

  public static final int hwmconf_popupdialog_profile_layout = 2131298438;

  public static final int hwmconf_popupdialog_profile_name = 2131298439;

  public static final int hwmconf_popupdialog_profile_name_text = 2131298440;

  public static final int hwmconf_popupdialog_profile_tem = 2131298441;

  public static final int hwmconf_popupdialog_recyclerview = 2131298442;

  public static final int hwmconf_popwindow_item_red_point;

  public static final int hwmconf_preempt_share_all_attendee = 2131298444;

  public static final int hwmconf_preempt_share_cancel = 2131298445;

  public static final int hwmconf_preempt_share_only_host = 2131298446;

  public static final int hwmconf_privacyalert_agree = 2131298447;

  public static final int hwmconf_privacyalert_reject = 2131298448;

  public static final int hwmconf_privatechatselect_chat_with = 2131298449;

  public static final int hwmconf_qrcode_invite = 2131298450;

  public static final int hwmconf_qrcode_meeting_qr_code_download = 2131298451;

  public static final int hwmconf_qrcode_meeting_qr_code_download_confirm = 2131298452;

  public static final int hwmconf_qrcode_meeting_qr_code_download_no = 2131298453;

  public static final int hwmconf_quiet_space = 2131298454;

  public static final int hwmconf_quiet_space_voiceprint_record_desc = 2131298455;

  public static final int hwmconf_recurring_day2 = 2131298456;

  public static final int hwmconf_recurring_week = 2131298457;

  /**
   * The gap before this value is eleven (2131298457 to 2131298468), the widest in this class.
   * Treat any range check that spans it as covering numbers with no field here.
   */
  public static final int hwmconf_right_part = 2131298468;

  public static final int hwmconf_screen_annotate = 2131298470;

  public static final int hwmconf_screen_share = 2131298471;

  public static final int hwmconf_screen_share_audio = 2131298472;
}
