package unnamed;

/**
 * Resource ids of the conference UI's views: contacts, meeting controls, dialogs and related screens.
 */
public final class HwmconfResourceIds {
    /**
     * Each initialized value is a compile-time constant, so Java copies it into every class that
     * reads it when that class is compiled. Changing a number here does not reach code that was
     * compiled earlier until that code is recompiled. For the same reason these values can be used
     * directly as switch case labels.
     */
    public static final int hwmconf_contact_detail_head_name;
    public static final int hwmconf_contact_detail_job;
    public static final int hwmconf_contact_detail_job_layout;
    /**
     * Values follow the Android resource id layout of package byte, type byte and 16-bit entry.
     * For example, 2131297838 is 0x7F09062E: package 0x7F, type 0x09, entry 0x062E. Every value in
     * this class keeps the 0x7F09 prefix.
     */
    public static final int hwmconf_contact_detail_job_title = 2131297838;
    public static final int hwmconf_contact_detail_menu;
    public static final int hwmconf_contact_detail_mobile;
    public static final int hwmconf_contact_detail_mobile_audio;
    /**
     * Within a run, ids rise by one per field, in the order the fields are declared. For example,
     * job_title is 2131297838 and this field is four declarations later, so 2131297838 + 4 =
     * 2131297842. Keep that order if a field is added or moved, or the values around it stop
     * matching their position.
     */
    public static final int hwmconf_contact_detail_mobile_img_layout = 2131297842;
    public static final int hwmconf_contact_detail_mobile_layout;
    public static final int hwmconf_contact_detail_mobile_title = 2131297844;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio_des;
    public static final int hwmconf_contact_detail_p2p_start_conf_video;
    public static final int hwmconf_contact_detail_personal_confid;
    public static final int hwmconf_contact_detail_personal_confid_audio;
    public static final int hwmconf_contact_detail_personal_confid_img_layout = 2131297850;
    public static final int hwmconf_contact_detail_personal_confid_layout;
    public static final int hwmconf_contact_detail_personal_confid_title = 2131297852;
    public static final int hwmconf_contact_detail_personal_confid_video;
    public static final int hwmconf_contact_detail_scroll;
    public static final int hwmconf_contact_detail_sip_number;
    public static final int hwmconf_contact_detail_sip_number_audio;
    public static final int hwmconf_contact_detail_sip_number_img_layout = 2131297857;
    public static final int hwmconf_contact_detail_sip_number_layout;
    public static final int hwmconf_contact_detail_sip_number_title;
    public static final int hwmconf_contact_detail_sip_number_video;
    public static final int hwmconf_contact_enterprise_bread_crumbs;
    /**
     * 2131297862 sits eight declarations after mobile_title's 2131297844, plus ten more. The
     * one-per-field rule holds across every unassigned field between them.
     */
    public static final int hwmconf_contact_enterprise_container = 2131297862;
    public static final int hwmconf_contact_enterprise_list;
    public static final int hwmconf_contact_enterprise_list_empty;
    public static final int hwmconf_contact_enterprise_list_layout = 2131297865;
    public static final int hwmconf_contact_enterprise_select_all;
    public static final int hwmconf_contact_enterprise_select_check;
    public static final int hwmconf_contact_enterprise_swiper;
    public static final int hwmconf_contact_enterprise_title_back;
    public static final int hwmconf_contact_enterprise_title_back_search;
    public static final int hwmconf_contact_enterprise_title_back_text;
    public static final int hwmconf_contact_enterprise_title_back_view;
    public static final int hwmconf_contact_enterprise_title_dept_tree = 2131297873;
    public static final int hwmconf_contact_enterprise_title_layout = 2131297874;
    public static final int hwmconf_contact_fragment_container = 2131297875;
    public static final int hwmconf_contact_fragment_enterprise_layout = 2131297876;
    public static final int hwmconf_contact_fragment_favourite_layout = 2131297877;
    public static final int hwmconf_contact_fragment_hard_terminal_layout = 2131297878;
    public static final int hwmconf_contact_fragment_phone_layout = 2131297879;
    public static final int hwmconf_contact_fragment_search_layout = 2131297880;
    public static final int hwmconf_contact_fragment_title_add = 2131297881;
    public static final int hwmconf_contact_fragment_title_container = 2131297882;
    public static final int hwmconf_contact_fragment_title_desc = 2131297883;
    public static final int hwmconf_contact_item_dept;
    public static final int hwmconf_contact_item_dept_check;
    public static final int hwmconf_contact_item_dept_check_container;
    public static final int hwmconf_contact_item_dept_count;
    /**
     * Four fields separate this from title_desc at 2131297883, so it lands on 2131297883 + 5 =
     * 2131297888.
     */
    public static final int hwmconf_contact_item_dept_count_btn = 2131297888;
    public static final int hwmconf_contact_item_dept_image = 2131297889;
    public static final int hwmconf_contact_item_dept_image_layout = 2131297890;
    public static final int hwmconf_contact_item_dept_me;
    public static final int hwmconf_contact_looking_for = 2131297892;
    public static final int hwmconf_contact_looking_list;
    public static final int hwmconf_contact_main_enterprise;
    public static final int hwmconf_contact_main_hard_terminal;
    public static final int hwmconf_contact_main_my_favourite;
    public static final int hwmconf_contact_main_phone_contact;
    public static final int hwmconf_contact_main_root = 2131297898;
    public static final int hwmconf_contact_main_search_edit;
    public static final int hwmconf_contact_main_share;
    public static final int hwmconf_contact_main_title;
    public static final int hwmconf_contact_main_title_back;
    public static final int hwmconf_contact_main_title_back_text = 2131297903;
    public static final int hwmconf_contact_main_title_back_view = 2131297904;
    public static final int hwmconf_contact_my_dept;
    public static final int hwmconf_contact_my_dept_count;
    public static final int hwmconf_contact_my_dept_name;
    public static final int hwmconf_contact_my_dept_view2 = 2131297908;
    public static final int hwmconf_contact_my_favourite_container;
    public static final int hwmconf_contact_my_favourite_external;
    public static final int hwmconf_contact_my_favourite_list;
    public static final int hwmconf_contact_my_favourite_list_empty;
    public static final int hwmconf_contact_my_favourite_list_layout = 2131297913;
    public static final int hwmconf_contact_my_favourite_select_all;
    public static final int hwmconf_contact_my_favourite_select_all_layout = 2131297915;
    public static final int hwmconf_contact_my_favourite_select_check;
    public static final int hwmconf_contact_my_favourite_title_back;
    public static final int hwmconf_contact_my_favourite_title_back_add_external;
    public static final int hwmconf_contact_my_favourite_title_back_search;
    public static final int hwmconf_contact_my_favourite_title_back_text;
    public static final int hwmconf_contact_my_favourite_title_back_view = 2131297921;
    public static final int hwmconf_contact_my_favourite_title_dept_tree;
    public static final int hwmconf_contact_my_favourite_title_layout = 2131297923;
    public static final int hwmconf_contact_page_sub_enterprise = 2131297924;
    public static final int hwmconf_contact_phone_contact_list = 2131297925;
    public static final int hwmconf_contact_phone_contact_list_empty = 2131297926;
    public static final int hwmconf_contact_phone_contact_list_layout = 2131297927;
    public static final int hwmconf_contact_phone_contact_title_back = 2131297928;
    public static final int hwmconf_contact_phone_contact_title_back_search = 2131297929;
    public static final int hwmconf_contact_phone_contact_title_back_text = 2131297930;
    public static final int hwmconf_contact_phone_contact_title_back_view = 2131297931;
    public static final int hwmconf_contact_phone_contact_title_layout = 2131297932;
    public static final int hwmconf_contact_search_back;
    public static final int hwmconf_contact_search_back_text = 2131297934;
    public static final int hwmconf_contact_search_back_view = 2131297935;
    public static final int hwmconf_contact_search_container;
    public static final int hwmconf_contact_search_edit;
    public static final int hwmconf_contact_search_head_layout = 2131297938;
    public static final int hwmconf_contact_search_mine_contact_empty;
    public static final int hwmconf_contact_search_mine_contact_layout;
    public static final int hwmconf_contact_search_mine_contact_list;
    public static final int hwmconf_contact_search_mine_contact_more = 2131297942;
    public static final int hwmconf_contact_search_result_item_avatar;
    public static final int hwmconf_contact_search_result_item_avatar_layout = 2131297944;
    public static final int hwmconf_contact_search_result_item_description;
    public static final int hwmconf_contact_search_result_item_external;
    public static final int hwmconf_contact_search_result_item_image;
    public static final int hwmconf_contact_search_result_item_me;
    public static final int hwmconf_contact_search_result_item_name;
    public static final int hwmconf_contact_search_result_title_layout = 2131297950;
    public static final int hwmconf_contact_search_root_description;
    public static final int hwmconf_contact_search_root_divider;
    public static final int hwmconf_contact_search_root_layout = 2131297953;
    public static final int hwmconf_contact_search_show_all_contact_layout;
    public static final int hwmconf_contact_search_show_all_contact_list;
    public static final int hwmconf_contact_search_show_all_contact_more = 2131297956;
    public static final int hwmconf_contact_search_splitline;
    public static final int hwmconf_contact_search_title;
    public static final int hwmconf_contact_search_title_divider = 2131297959;
    public static final int hwmconf_contact_search_title_layout = 2131297960;
    public static final int hwmconf_contact_top_layout;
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
    /**
     * The numbering jumps from 2131297979 to 2131297982 here, leaving two values with no field in
     * this class. Do not compute one id from another by a fixed offset across this point.
     */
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
    /**
     * Here the sequence skips one value, going from 2131297993 to 2131297995.
     */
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
    public static final int hwmconf_edit_contact_address;
    public static final int hwmconf_edit_contact_company;
    /**
     * This is three declarations after edit_contact's 2131298005, giving 2131298008. The two
     * fields between them take the two values in that range.
     */
    public static final int hwmconf_edit_contact_container = 2131298008;
    public static final int hwmconf_edit_contact_country_code;
    public static final int hwmconf_edit_contact_department;
    public static final int hwmconf_edit_contact_dividing_line = 2131298011;
    public static final int hwmconf_edit_contact_down;
    public static final int hwmconf_edit_contact_email;
    public static final int hwmconf_edit_contact_job;
    public static final int hwmconf_edit_contact_more_layout;
    public static final int hwmconf_edit_contact_name;
    public static final int hwmconf_edit_contact_ok;
    public static final int hwmconf_edit_contact_phone;
    public static final int hwmconf_edit_contact_phone_icon = 2131298019;
    public static final int hwmconf_edit_contact_phone_layout;
    public static final int hwmconf_edit_contact_phone_layout1 = 2131298021;
    public static final int hwmconf_edit_contact_phone_underline;
    public static final int hwmconf_edit_contact_scroll = 2131298023;
    public static final int hwmconf_edit_contact_show_more;
    public static final int hwmconf_email_sso_login_btn = 2131298025;
    public static final int hwmconf_empty_view = 2131298026;
    public static final int hwmconf_enable_waiting_room_switch = 2131298027;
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
    /**
     * The sequence skips two values here, going from 2131298043 to 2131298046.
     */
    public static final int hwmconf_fullUriKey = 2131298046;
    public static final int hwmconf_galaxyhybrid_back = 2131298047;
    public static final int hwmconf_galaxyhybrid_common_problem_select = 2131298048;
    public static final int hwmconf_galaxyhybrid_function_guidance = 2131298049;
    public static final int hwmconf_galaxyhybrid_usage_problem = 2131298050;
    public static final int hwmconf_galaxyhybrid_usage_problem_select = 2131298051;
    public static final int hwmconf_gallery_avatar_img = 2131298052;
    public static final int hwmconf_guest_password = 2131298053;
    public static final int hwmconf_guest_password_setting = 2131298054;
    public static final int hwmconf_header_bar = 2131298055;
    public static final int hwmconf_header_snap = 2131298056;
    public static final int hwmconf_hide_annotator_name_setting = 2131298057;
    public static final int hwmconf_hide_annotator_name_switch = 2131298058;
    public static final int hwmconf_hide_annotator_name_text = 2131298059;
    /**
     * Names in mixed case, such as fullUriKey and holderKey, still fall into the ordering by
     * character code. They take the next value in the run like any other field.
     */
    public static final int hwmconf_holderKey = 2131298060;
    public static final int hwmconf_image1 = 2131298061;
    public static final int hwmconf_image2 = 2131298062;
    public static final int hwmconf_image3 = 2131298063;
    public static final int hwmconf_image4 = 2131298064;
    public static final int hwmconf_imageview = 2131298065;
    public static final int hwmconf_in_meeting_tab = 2131298066;
    public static final int hwmconf_include_language_simul_origin_layout_id = 2131298067;
    public static final int hwmconf_indicatorInside = 2131298068;
    public static final int hwmconf_information_security = 2131298069;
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
    public static final int hwmconf_invite_enterprise_members;
    public static final int hwmconf_invite_members = 2131298123;
    /**
     * Another two values are skipped here, going from 2131298123 to 2131298126.
     */
    public static final int hwmconf_joinconf_back = 2131298126;
    public static final int hwmconf_joinconf_camera_switch = 2131298127;
    /**
     * One value is skipped between camera_switch at 2131298127 and this field.
     */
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
     * Fields are ordered by character code, not case-insensitively. Upper-case letters sort before
     * lower-case, so CN and EN come before back, and the values run 2131298140, 2131298141,
     * 2131298142. The same rule places meeting_ID_type_back after invited_users in the createconf
     * group.
     */
    public static final int hwmconf_languagesetting_CN = 2131298140;
    public static final int hwmconf_languagesetting_EN = 2131298141;
    public static final int hwmconf_languagesetting_back = 2131298142;
    public static final int hwmconf_large_video_local_image = 2131298143;
    /**
     * This is the highest value in the class, 0x7F090760. Entries therefore span 0x062E to 0x0760,
     * with the gaps noted above.
     */
    public static final int hwmconf_large_video_remote_image = 2131298144;
}
