package unnamed;

// Resource ids of the hwmconf views.
public final class HwmconfResourceIds2 {
    /**
     * Each initialized field is a compile-time constant, so javac copies the number into every
     * class that reads it. Changing a value here has no effect on those callers until they are
     * recompiled as well.
     */
    public static final int hwmconf_live_component_wrapper = 2131298153;
    /**
     * No two initialized fields in this class share a value. If a duplicate were added, two names
     * would resolve to the same element, and a lookup through either one would return whichever
     * element carries that id.
     */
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
    /**
     * This field and hwmconf_minesetting_about_hwcm are separate fields with separate values
     * (2131298184 and 2131298247). Their names differ in both prefix and letter case, so one
     * cannot stand in for the other.
     */
    public static final int hwmconf_loginsetting_about_HWCM = 2131298184;
    public static final int hwmconf_loginsetting_download_link_share = 2131298185;
    public static final int hwmconf_loginsetting_email_log = 2131298186;
    public static final int hwmconf_loginsetting_network_detect = 2131298187;
    public static final int hwmconf_loginsetting_server_setting_btn = 2131298188;
    public static final int hwmconf_maxhub_join_success = 2131298189;
    /**
     * The four hwmconf_meeting_ID_ fields are distinct identifiers from hwmconf_meeting_id,
     * because Java names are case-sensitive. Each holds its own value, from 2131298190 to
     * 2131298193.
     */
    public static final int hwmconf_meeting_ID_personal = 2131298190;
    public static final int hwmconf_meeting_ID_random = 2131298191;
    public static final int hwmconf_meeting_ID_size = 2131298192;
    public static final int hwmconf_meeting_ID_type = 2131298193;
    public static final int hwmconf_meeting_id;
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
    public static final int hwmconf_mic_switch;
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
    public static final int hwmconf_minesetting_report = 2131298262;
    public static final int hwmconf_minesettingaccountsecurity_deregister_account = 2131298263;
    public static final int hwmconf_minesettingmodifypassword_back = 2131298267;
    public static final int hwmconf_minesettingmodifypassword_confirm_password = 2131298268;
    public static final int hwmconf_minesettingmodifypassword_confirm_password_input = 2131298269;
    public static final int hwmconf_minesettingmodifypassword_confirm_password_input_clean = 2131298270;
    /**
     * From here on the values are lower than those above, because the fields are grouped by name
     * rather than by value. Code must not assume that declaration order follows numeric order, and
     * a new field has to take its value from the resource table, not from the position where it is
     * inserted.
     */
    public static final int hwmconf_contact_search_root_layout = 2131297953;
    public static final int hwmconf_contact_search_show_all_contact_layout = 2131297954;
    public static final int hwmconf_contact_search_show_all_contact_list = 2131297955;
    public static final int hwmconf_contact_search_show_all_contact_more = 2131297956;
    public static final int hwmconf_contact_search_splitline = 2131297957;
    public static final int hwmconf_contact_search_title = 2131297958;
    public static final int hwmconf_contact_search_title_divider = 2131297959;
    public static final int hwmconf_contact_search_title_layout = 2131297960;
    public static final int hwmconf_contact_top_layout = 2131297961;
    public static final int hwmconf_contactselect_back = 2131297962;
    public static final int hwmconf_contactselect_participants_add_done = 2131297963;
    public static final int hwmconf_contactselect_participants_search = 2131297964;
    public static final int hwmconf_contactselect_participants_search_clean = 2131297965;
    public static final int hwmconf_createconf_all_users = 2131297966;
    public static final int hwmconf_createconf_conferece_start = 2131297967;
    public static final int hwmconf_createconf_enterprise_users = 2131297968;
    public static final int hwmconf_createconf_guest_password_confirm = 2131297969;
    public static final int hwmconf_createconf_invited_users = 2131297970;
    public static final int hwmconf_createconf_meeting_ID_type_back = 2131297971;
    public static final int hwmconf_createconf_participants_allowed_cancel = 2131297972;
    public static final int hwmconf_createconf_password = 2131297973;
    public static final int hwmconf_createconf_password_input_clean = 2131297974;
    public static final int hwmconf_ctrl_back_to_main_conf = 2131297975;
    public static final int hwmconf_ctrl_end_conf = 2131297976;
    public static final int hwmconf_ctrl_leave_conf = 2131297977;
    public static final int hwmconf_ctrl_leave_conf_and_logout = 2131297978;
    public static final int hwmconf_ctrl_trans_chair_and_leave_conf = 2131297979;
    public static final int hwmconf_cycle_meeting_switch;
    public static final int hwmconf_data_local_view = 2131297982;
    public static final int hwmconf_data_local_view_container = 2131297983;
    public static final int hwmconf_data_local_view_layout = 2131297984;
    public static final int hwmconf_data_mask = 2131297985;
    public static final int hwmconf_data_share_view_container = 2131297986;
    public static final int hwmconf_data_small_view_img = 2131297987;
    public static final int hwmconf_data_small_view_img_layout = 2131297988;
    public static final int hwmconf_department_back = 2131297989;
    public static final int hwmconf_department_corporate_contacts = 2131297990;
    public static final int hwmconf_department_corporate_contacts_done = 2131297991;
    public static final int hwmconf_detail_agree_apply = 2131297992;
    public static final int hwmconf_detail_reject_apply = 2131297993;
    public static final int hwmconf_dialog_button_left = 2131297995;
    public static final int hwmconf_dialog_button_right = 2131297996;
    public static final int hwmconf_dialog_empty_layout = 2131297997;
    public static final int hwmconf_dialog_layout = 2131297998;
    public static final int hwmconf_dialog_root_layout = 2131297999;
    public static final int hwmconf_display_bilingual_switch = 2131298000;
    public static final int hwmconf_divide_line = 2131298001;
    public static final int hwmconf_domain_name_input = 2131298002;
    public static final int hwmconf_domain_sso_login_btn = 2131298003;
    public static final int hwmconf_download_to_album = 2131298004;
    public static final int hwmconf_edit_contact = 2131298005;
    public static final int hwmconf_edit_contact_address = 2131298006;
    public static final int hwmconf_edit_contact_company = 2131298007;
    public static final int hwmconf_edit_contact_container = 2131298008;
    public static final int hwmconf_edit_contact_country_code = 2131298009;
    public static final int hwmconf_edit_contact_department = 2131298010;
    public static final int hwmconf_edit_contact_dividing_line = 2131298011;
    public static final int hwmconf_edit_contact_down = 2131298012;
    public static final int hwmconf_edit_contact_email = 2131298013;
    public static final int hwmconf_edit_contact_job = 2131298014;
    public static final int hwmconf_edit_contact_more_layout = 2131298015;
    public static final int hwmconf_edit_contact_name = 2131298016;
    public static final int hwmconf_edit_contact_ok = 2131298017;
    public static final int hwmconf_edit_contact_phone = 2131298018;
    public static final int hwmconf_edit_contact_phone_icon = 2131298019;
    public static final int hwmconf_edit_contact_phone_layout = 2131298020;
    /**
     * This id is distinct from hwmconf_edit_contact_phone_layout, which is one lower at
     * 2131298020. The trailing digit is part of the name, and a lookup with the wrong one returns
     * the neighbouring element.
     */
    public static final int hwmconf_edit_contact_phone_layout1 = 2131298021;
    public static final int hwmconf_edit_contact_phone_underline = 2131298022;
    public static final int hwmconf_edit_contact_scroll = 2131298023;
    public static final int hwmconf_edit_contact_show_more = 2131298024;
    public static final int hwmconf_email_sso_login_btn = 2131298025;
    public static final int hwmconf_empty_view = 2131298026;
    public static final int hwmconf_enable_waiting_room_switch;
    public static final int hwmconf_end_breakout_confirm_dialog_cancel_btn = 2131298028;
    public static final int hwmconf_end_breakout_confirm_dialog_ok_btn = 2131298029;
    public static final int hwmconf_enterprise_email_input = 2131298030;
    public static final int hwmconf_fab_label = 2131298031;
    public static final int hwmconf_feedback_auto_upload_logs = 2131298032;
    public static final int hwmconf_feedback_back = 2131298033;
    public static final int hwmconf_feedback_contact_info = 2131298034;
    public static final int hwmconf_feedback_email_info = 2131298035;
    public static final int hwmconf_feedback_feedback_image = 2131298036;
    public static final int hwmconf_feedback_feedback_input = 2131298037;
    public static final int hwmconf_feedback_feedback_submit = 2131298038;
    public static final int hwmconf_finish_breakout_confirm_dialog_close_btn = 2131298039;
    public static final int hwmconf_finish_breakout_confirm_dialog_keep_btn = 2131298040;
    public static final int hwmconf_float_default_camera_avatar = 2131298041;
    public static final int hwmconf_float_signal_img = 2131298042;
    public static final int hwmconf_float_video_network_tips = 2131298043;
    public static final int hwmconf_forbidden_screen_shots_switch;
    public static final int hwmconf_forbidden_screen_shots_text = 2131298045;
    public static final int hwmconf_fullUriKey = 2131298046;
    public static final int hwmconf_galaxyhybrid_back = 2131298047;
    public static final int hwmconf_galaxyhybrid_common_problem_select = 2131298048;
    public static final int hwmconf_galaxyhybrid_function_guidance = 2131298049;
    public static final int hwmconf_galaxyhybrid_usage_problem = 2131298050;
    public static final int hwmconf_galaxyhybrid_usage_problem_select = 2131298051;
    public static final int hwmconf_gallery_avatar_img = 2131298052;
    public static final int hwmconf_guest_password;
    public static final int hwmconf_guest_password_setting;
    public static final int hwmconf_header_bar = 2131298055;
    public static final int hwmconf_header_snap = 2131298056;
    public static final int hwmconf_hide_annotator_name_setting = 2131298057;
    public static final int hwmconf_hide_annotator_name_switch = 2131298058;
    public static final int hwmconf_hide_annotator_name_text = 2131298059;
    public static final int hwmconf_holderKey = 2131298060;
    /**
     * The fields hwmconf_image1 to hwmconf_image4 hold the consecutive values 2131298061 to
     * 2131298064, one higher per step. Keep that pairing if the run is renumbered.
     */
    public static final int hwmconf_image1 = 2131298061;
    public static final int hwmconf_image2 = 2131298062;
    public static final int hwmconf_image3 = 2131298063;
    public static final int hwmconf_image4 = 2131298064;
    public static final int hwmconf_imageview = 2131298065;
    public static final int hwmconf_in_meeting_tab = 2131298066;
    public static final int hwmconf_include_language_simul_origin_layout_id = 2131298067;
    public static final int hwmconf_indicatorInside = 2131298068;
    public static final int hwmconf_information_security;
    public static final int hwmconf_inmeeting_chat_btn = 2131298070;
    public static final int hwmconf_inmeeting_chat_pop = 2131298071;
    public static final int hwmconf_inmeeting_check_network = 2131298072;
    public static final int hwmconf_inmeeting_check_network_close = 2131298073;
    public static final int hwmconf_inmeeting_cloud_live = 2131298074;
    public static final int hwmconf_inmeeting_conf_info = 2131298075;
    public static final int hwmconf_inmeeting_conf_setting = 2131298076;
    public static final int hwmconf_inmeeting_connect_audio = 2131298077;
    public static final int hwmconf_inmeeting_data_anno = 2131298078;
    public static final int hwmconf_inmeeting_data_anno_clean = 2131298079;
    public static final int hwmconf_inmeeting_data_anno_cleanall = 2131298080;
    public static final int hwmconf_inmeeting_data_anno_close = 2131298081;
    public static final int hwmconf_inmeeting_data_anno_color = 2131298082;
    public static final int hwmconf_inmeeting_data_anno_drag = 2131298083;
    public static final int hwmconf_inmeeting_data_anno_pen = 2131298084;
    public static final int hwmconf_inmeeting_data_anno_setting = 2131298085;
    public static final int hwmconf_inmeeting_dial_btn = 2131298086;
    public static final int hwmconf_inmeeting_disconnect_audio = 2131298087;
    public static final int hwmconf_inmeeting_end_meeting = 2131298088;
    public static final int hwmconf_inmeeting_hands_up_toast = 2131298089;
    public static final int hwmconf_inmeeting_hide = 2131298090;
    public static final int hwmconf_inmeeting_host_password = 2131298091;
    public static final int hwmconf_inmeeting_invite_audience_btn = 2131298092;
    public static final int hwmconf_inmeeting_invite_btn = 2131298093;
    public static final int hwmconf_inmeeting_invite_guest_btn = 2131298094;
    public static final int hwmconf_inmeeting_leave_btn = 2131298095;
    public static final int hwmconf_inmeeting_leave_cancel = 2131298096;
    public static final int hwmconf_inmeeting_leave_confirm = 2131298097;
    public static final int hwmconf_inmeeting_meeting_ID_copy = 2131298098;
    public static final int hwmconf_inmeeting_mic_btn = 2131298099;
    public static final int hwmconf_inmeeting_more_btn = 2131298100;
    public static final int hwmconf_inmeeting_page_switch = 2131298101;
    public static final int hwmconf_inmeeting_participants_btn = 2131298102;
    public static final int hwmconf_inmeeting_recording_start = 2131298103;
    public static final int hwmconf_inmeeting_recording_stop = 2131298104;
    public static final int hwmconf_inmeeting_rootview = 2131298105;
    public static final int hwmconf_inmeeting_share_audio = 2131298106;
    public static final int hwmconf_inmeeting_share_screen = 2131298107;
    public static final int hwmconf_inmeeting_share_screen_go2app = 2131298108;
    public static final int hwmconf_inmeeting_share_screen_ok = 2131298109;
    public static final int hwmconf_inmeeting_share_screen_start = 2131298110;
    public static final int hwmconf_inmeeting_share_screen_stop = 2131298111;
    public static final int hwmconf_inmeeting_show = 2131298112;
    public static final int hwmconf_inmeeting_simul_interpret = 2131298113;
    public static final int hwmconf_inmeeting_speaker_btn = 2131298114;
    public static final int hwmconf_inmeeting_toolbar_tap = 2131298115;
    public static final int hwmconf_inmeeting_video_btn = 2131298116;
    public static final int hwmconf_inmeeting_virtual_bg = 2131298117;
    public static final int hwmconf_inmeeting_vote = 2131298118;
    public static final int hwmconf_inmeeting_vote_btn = 2131298119;
    public static final int hwmconf_inmeeting_window_minimize = 2131298120;
    public static final int hwmconf_inmeeting_window_restored = 2131298121;
    public static final int hwmconf_invite_enterprise_members = 2131298122;
    public static final int hwmconf_invite_members = 2131298123;
    public static final int hwmconf_iv_set_conf_id_enter_sub_page;
    public static final int hwmconf_join_conf_btn;
    public static final int hwmconf_joinconf_back = 2131298126;
    public static final int hwmconf_joinconf_camera_switch = 2131298127;
    public static final int hwmconf_joinconf_input_layout;
    public static final int hwmconf_joinconf_join_conf_btn = 2131298129;
    public static final int hwmconf_joinconf_meeting_ID_dropdown = 2131298130;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_cleanhist = 2131298131;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_select = 2131298132;
    public static final int hwmconf_joinconf_meeting_ID_input = 2131298133;
    public static final int hwmconf_joinconf_mic_switch = 2131298134;
    public static final int hwmconf_keyboard_popup_input = 2131298135;
    public static final int hwmconf_keyboard_popup_layout = 2131298136;
    public static final int hwmconf_language_im_speaking_init = 2131298137;
    public static final int hwmconf_language_simul_origin_text = 2131298138;
    public static final int hwmconf_language_speaking_textview = 2131298139;
    /**
     * The uppercase suffixes are part of the field names as declared. These two ids differ by one
     * (2131298140 and 2131298141), and each must match the element it names.
     */
    public static final int hwmconf_languagesetting_CN = 2131298140;
    public static final int hwmconf_languagesetting_EN = 2131298141;
    public static final int hwmconf_languagesetting_back = 2131298142;
    public static final int hwmconf_large_video_local_image = 2131298143;
    public static final int hwmconf_large_video_remote_image = 2131298144;
    public static final int hwmconf_large_view_container = 2131298145;
    public static final int hwmconf_large_view_layout = 2131298146;
}
