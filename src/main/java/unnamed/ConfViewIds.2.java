package unnamed;

// View resource ids for the conference screens.
public final class ConfViewIds {
    /**
     * A final int with a literal initializer is a compile-time constant. Other classes copy its
     * value in when they are compiled, so changing a literal here has no effect on them until they
     * are recompiled too.
     */
    public static final int conf_detail_oper_area = 2131296738;
    /**
     * A final field with no initializer is not a compile-time constant, even though it is static
     * and final. It cannot be used as a switch case label, and other classes read it at run time
     * instead of inlining it.
     */
    public static final int conf_detail_page;
    /**
     * The compiler does not stop two fields from sharing a value. Check any new or edited literal
     * against the whole list, because a duplicate would make two names point to one id without any
     * error.
     */
    public static final int conf_dividing_line = 2131296740;
    public static final int conf_duration_tag;
    public static final int conf_duration_title = 2131296742;
    public static final int conf_edit_advanced_setting_page;
    public static final int conf_edit_attendee_page;
    public static final int conf_edit_divide;
    public static final int conf_edit_information_security_page;
    public static final int conf_edit_oper_area = 2131296747;
    public static final int conf_edit_time_zone_page;
    public static final int conf_email_calendar_layout;
    public static final int conf_empty_view = 2131296750;
    public static final int conf_enable_meeting_room_device_status;
    public static final int conf_enable_meeting_room_device_switch_layout;
    public static final int conf_enable_meeting_room_device_txt = 2131296753;
    public static final int conf_enable_personal_client_status;
    public static final int conf_enable_personal_client_switch_layout;
    public static final int conf_enable_personal_client_txt = 2131296756;
    public static final int conf_enable_waiting_room_status;
    public static final int conf_enable_waiting_room_switch_layout;
    public static final int conf_enable_waiting_room_txt = 2131296759;
    public static final int conf_encryption_area = 2131296760;
    public static final int conf_encryption_conf_desc = 2131296761;
    public static final int conf_encryption_desc = 2131296762;
    public static final int conf_encryption_image = 2131296763;
    public static final int conf_end_date;
    public static final int conf_end_time;
    public static final int conf_end_time_super;
    public static final int conf_ext_area = 2131296767;
    public static final int conf_forbidden_screen_shots_layout;
    public static final int conf_forbidden_screen_shots_status;
    public static final int conf_forbidden_screen_shots_switch_layout;
    public static final int conf_forbidden_screen_shots_txt = 2131296771;
    public static final int conf_get_verification_time = 2131296772;
    public static final int conf_guest_password;
    public static final int conf_guest_password_line;
    public static final int conf_guest_password_ll;
    public static final int conf_guest_password_text;
    public static final int conf_guest_password_tv;
    public static final int conf_guest_password_without_id;
    public static final int conf_guest_start_conf;
    public static final int conf_guest_start_conf_layout;
    public static final int conf_hang_up_btn = 2131296781;
    public static final int conf_host_password_switch;
    public static final int conf_id;
    /**
     * Values skip from 2131296785 here to 2131296787 on the next line, a step of 2. No field in
     * this class holds the value in between.
     */
    public static final int conf_id_layout = 2131296785;
    /**
     * Ids only need to be distinct, not consecutive, so gaps like the one before this line are not
     * a problem. Do not fill them without checking the full list for clashes.
     */
    public static final int conf_id_title = 2131296787;
    public static final int conf_id_tv = 2131296788;
    public static final int conf_include_anony_conf_id_layout = 2131296789;
    public static final int conf_include_anony_conf_message = 2131296790;
    public static final int conf_include_anony_descrip = 2131296791;
    public static final int conf_include_clear_conf_id_btn;
    public static final int conf_include_clear_corp_id_btn;
    public static final int conf_include_conf_drop_down_btn;
    public static final int conf_include_conf_id_edit;
    public static final int conf_include_conf_id_underline = 2131296796;
    public static final int conf_include_conf_meeting_setting;
    public static final int conf_include_conf_name_drop_down_btn;
    public static final int conf_include_conf_name_up_btn;
    public static final int conf_include_conf_password_edit;
    public static final int conf_include_conf_prefix_code;
    public static final int conf_include_conf_up_btn;
    public static final int conf_include_information_security_setting = 2131296803;
    public static final int conf_include_join_on_site_conf_password = 2131296804;
    public static final int conf_include_join_on_site_conf_prefix_code = 2131296805;
    public static final int conf_include_local_include_setting;
    public static final int conf_include_phone_code_input = 2131296807;
    public static final int conf_include_phone_number_underline = 2131296808;
    public static final int conf_include_phone_vertify = 2131296809;
    public static final int conf_include_phone_vertify_code = 2131296810;
    public static final int conf_include_phone_vertify_descrip = 2131296811;
    public static final int conf_include_phone_vertify_info = 2131296812;
    public static final int conf_incoming = 2131296813;
    public static final int conf_incoming_desc = 2131296814;
    public static final int conf_incoming_name = 2131296815;
    public static final int conf_incoming_oper_layout = 2131296816;
    public static final int conf_incoming_title = 2131296817;
    public static final int conf_incoming_title_layout = 2131296818;
    public static final int conf_inmeeting_security = 2131296819;
    public static final int conf_input_edittext;
    public static final int conf_input_layout = 2131296821;
    public static final int conf_input_phone_number_layout = 2131296822;
    public static final int conf_input_title = 2131296823;
    public static final int conf_item_chairman_text;
    public static final int conf_item_conf_status;
    public static final int conf_item_conf_subject_text;
    public static final int conf_item_cycle_conf;
    public static final int conf_item_media_type_img;
    public static final int conf_item_name = 2131296829;
    public static final int conf_item_right_arrow = 2131296830;
    public static final int conf_item_right_text = 2131296831;
    public static final int conf_item_time_layout = 2131296832;
    public static final int conf_join_advanced_setting_page;
    public static final int conf_join_before_host_time;
    public static final int conf_join_before_host_time_layout;
    public static final int conf_join_main_page;
    public static final int conf_list_empty;
    public static final int conf_list_empty_title = 2131296838;
    public static final int conf_list_is_empty;
    public static final int conf_list_item_join_btn;
    public static final int conf_list_item_title;
    public static final int conf_list_recyclerview;
    public static final int conf_lock_desc = 2131296843;
    public static final int conf_lock_image = 2131296844;
    public static final int conf_lock_img = 2131296845;
    public static final int conf_lock_layout = 2131296846;
    public static final int conf_lock_layout_child = 2131296847;
    public static final int conf_lock_tip = 2131296848;
    public static final int conf_mail_layout;
    public static final int conf_main_alert_layout = 2131296850;
    public static final int conf_main_page;
    public static final int conf_main_page_one;
    public static final int conf_main_page_one_book_conf_img = 2131296853;
    public static final int conf_main_page_one_book_conf_layout;
    public static final int conf_main_page_one_cloud_meeting_img = 2131296855;
    public static final int conf_main_page_one_cloud_meeting_layout;
    public static final int conf_main_page_one_create_conf_img = 2131296857;
    public static final int conf_main_page_one_create_conf_layout;
    public static final int conf_main_page_one_join_conf_img = 2131296859;
    public static final int conf_main_page_one_join_conf_layout;
    public static final int conf_main_page_tip_text = 2131296861;
    public static final int conf_main_page_two;
    public static final int conf_main_page_two_cloud_meeting_layout;
    public static final int conf_main_page_two_oper_layout = 2131296864;
    public static final int conf_media_type;
    public static final int conf_menu_audio_router = 2131296866;
    public static final int conf_menu_audio_router_text = 2131296867;
    public static final int conf_menu_camera = 2131296868;
    public static final int conf_menu_content = 2131296869;
    public static final int conf_menu_leave = 2131296870;
    public static final int conf_menu_mic = 2131296871;
    public static final int conf_mute_status = 2131296872;
    public static final int conf_no_audience = 2131296873;
    public static final int conf_no_meeting_to_attend;
    public static final int conf_number_select = 2131296875;
    public static final int conf_open_water_mark_detail_layout;
    public static final int conf_open_water_mark_detail_status;
    public static final int conf_open_water_mark_detail_text = 2131296878;
    public static final int conf_open_water_mark_layout;
    public static final int conf_p2p_conf = 2131296880;
    public static final int conf_p2p_conf_incoming = 2131296881;
    public static final int conf_participant_bottom_area = 2131296882;
    public static final int conf_participant_has_spokesman = 2131296883;
    public static final int conf_participant_list = 2131296884;
    public static final int conf_participant_list_tabs = 2131296885;
    public static final int conf_participant_no_spokesman = 2131296886;
    public static final int conf_participant_oper_area = 2131296887;
    public static final int conf_participant_search_layout = 2131296888;
    public static final int conf_participant_spokesman = 2131296889;
    public static final int conf_participant_type;
    public static final int conf_phone_number = 2131296891;
    public static final int conf_phone_verify_code = 2131296892;
    public static final int conf_pic_enhanced_layout = 2131296893;
    public static final int conf_pre_mind;
    public static final int conf_pre_mind_enter_sub_page_btn;
    public static final int conf_pre_mind_tag = 2131296896;
    public static final int conf_pre_mind_title = 2131296897;
    public static final int conf_pwd = 2131296898;
    public static final int conf_pwd_layout = 2131296899;
    public static final int conf_pwd_set;
    public static final int conf_pwd_show = 2131296901;
    public static final int conf_pwd_title = 2131296902;
    public static final int conf_qos = 2131296903;
    public static final int conf_qos_h_scrollview = 2131296904;
    public static final int conf_qos_v_scrollview = 2131296905;
    public static final int conf_qr_code_by_scan;
    public static final int conf_qr_code_img;
    public static final int conf_qr_code_scroll;
    public static final int conf_record;
    public static final int conf_record_layout;
    public static final int conf_recurrence_pattern;
    public static final int conf_recurrence_title = 2131296912;
    public static final int conf_refresh_image = 2131296913;
    public static final int conf_reject_btn = 2131296914;
    public static final int conf_repeat_enter_sub_page_btn = 2131296915;
    public static final int conf_repeat_frequency;
    public static final int conf_repeat_frequency_btn = 2131296917;
    public static final int conf_repeat_frequency_tag = 2131296918;
    public static final int conf_repeat_frequency_title = 2131296919;
    public static final int conf_repeat_interval_layout;
    public static final int conf_repeat_meeting_layout;
    public static final int conf_restrict;
    public static final int conf_review_summary;
    public static final int conf_review_summary_layout;
    public static final int conf_right_layout = 2131296925;
    public static final int conf_scheduler_line;
    public static final int conf_scheduler_ll;
    public static final int conf_search = 2131296928;
    public static final int conf_search_layout = 2131296929;
    public static final int conf_security = 2131296930;
    public static final int conf_security_info_list = 2131296931;
    public static final int conf_security_info_list_item = 2131296932;
    public static final int conf_security_info_list_item_img = 2131296933;
    public static final int conf_security_info_list_item_text = 2131296934;
    public static final int conf_seekbar = 2131296935;
    public static final int conf_select_country_code = 2131296936;
    public static final int conf_selected_duration;
    public static final int conf_selected_meeting_id;
    public static final int conf_selected_recur = 2131296939;
    public static final int conf_selected_start_time;
    public static final int conf_selected_time_zone;
    public static final int conf_selected_type;
    public static final int conf_service_and_privacy_txt = 2131296943;
    public static final int conf_set_allow_call_type_btn = 2131296944;
    public static final int conf_set_cycle_enter_sub_page_btn = 2131296945;
    public static final int conf_set_cycle_layout = 2131296946;
    public static final int conf_set_duration_enter_sub_page_btn = 2131296947;
    public static final int conf_set_duration_layout;
    public static final int conf_set_participant_num_btn;
    public static final int conf_set_resource_right_btn = 2131296950;
    public static final int conf_set_start_time_enter_sub_page_btn = 2131296951;
    public static final int conf_set_start_time_layout;
    public static final int conf_set_time_zone_enter_sub_page_btn;
    public static final int conf_set_type_enter_sub_page_btn = 2131296954;
    public static final int conf_setting_audio_record_permission = 2131296955;
    public static final int conf_setting_audio_record_permission_show = 2131296956;
    public static final int conf_setting_audio_record_permission_text = 2131296957;
    public static final int conf_setting_camera_restriction = 2131296958;
    public static final int conf_setting_camera_restriction_show = 2131296959;
    public static final int conf_setting_camera_restriction_text = 2131296960;
    public static final int conf_setting_container = 2131296961;
    public static final int conf_setting_container_text = 2131296962;
    public static final int conf_setting_local_record_permission = 2131296963;
    public static final int conf_setting_local_record_tv = 2131296964;
    public static final int conf_setting_main_page = 2131296965;
    public static final int conf_setting_page = 2131296966;
    public static final int conf_setting_question_mark = 2131296967;
    public static final int conf_setting_record_permission_text = 2131296968;
    public static final int conf_setting_route = 2131296969;
    public static final int conf_setting_route_camera_tv = 2131296970;
    public static final int conf_setting_route_text = 2131296971;
    public static final int conf_setting_route_with_text = 2131296972;
    public static final int conf_setting_route_with_text_tv = 2131296973;
    public static final int conf_setting_switch = 2131296974;
    public static final int conf_setting_switch_switch = 2131296975;
    public static final int conf_setting_switch_text = 2131296976;
    public static final int conf_setting_switch_with_text_desc = 2131296977;
    public static final int conf_setting_switch_with_text_switch = 2131296978;
    public static final int conf_setting_switch_with_text_text = 2131296979;
    public static final int conf_signal_tip = 2131296980;
    public static final int conf_slider_seekbar_content = 2131296981;
    public static final int conf_slider_verify_result_image = 2131296982;
    public static final int conf_slider_verify_result_text = 2131296983;
    public static final int conf_sms_layout;
    public static final int conf_start_date;
    public static final int conf_start_time;
    public static final int conf_status;
    public static final int conf_status_bar;
    public static final int conf_subject;
    public static final int conf_subject_layout = 2131296990;
    public static final int conf_subject_meet = 2131296991;
    public static final int conf_subject_title = 2131296992;
    public static final int conf_subtitle_click_view_record_txt = 2131296993;
    public static final int conf_subtitle_container = 2131296994;
    public static final int conf_subtitle_content_text = 2131296995;
    public static final int conf_subtitle_list = 2131296996;
    public static final int conf_subtitle_list_item = 2131296997;
    public static final int conf_subtitle_listening_img = 2131296998;
    public static final int conf_subtitle_listening_layout = 2131296999;
    public static final int conf_subtitle_listening_txt = 2131297000;
    public static final int conf_subtitle_name = 2131297001;
    public static final int conf_subtitle_translate_content_text = 2131297002;
    public static final int conf_summary;
    public static final int conf_summary_layout;
    public static final int conf_super_resolution_tip = 2131297005;
    public static final int conf_support_multi_share_status;
    public static final int conf_support_multi_share_switch_layout;
    public static final int conf_support_multi_share_txt = 2131297008;
    public static final int conf_switch_camera_layout;
    public static final int conf_switch_joinbeforehost_layout = 2131297010;
    public static final int conf_switch_mic_layout;
    public static final int conf_time;
    public static final int conf_time_con = 2131297013;
    public static final int conf_time_day_plus;
    public static final int conf_time_length;
    public static final int conf_time_zone;
    public static final int conf_timer_tip_area = 2131297017;
    public static final int conf_timer_tip_desc = 2131297018;
    public static final int conf_tips_button = 2131297019;
    public static final int conf_tips_img = 2131297020;
    public static final int conf_tips_text = 2131297021;
    public static final int conf_tips_view = 2131297022;
    public static final int conf_tips_wrapper = 2131297023;
    public static final int conf_title = 2131297024;
    public static final int conf_title_back = 2131297025;
    public static final int conf_title_back_view;
    public static final int conf_title_layout = 2131297027;
    public static final int conf_title_right_btn = 2131297028;
    public static final int conf_title_right_two_btn = 2131297029;
    public static final int conf_title_text;
    public static final int conf_titlebar_popwindow_content = 2131297031;
    public static final int conf_toolbar = 2131297032;
    public static final int conf_toolbar_speaker_area = 2131297033;
    public static final int conf_toolbar_switch_camera_area = 2131297034;
    /**
     * The values in this run go up by exactly 1 per line, from 2131297017 at conf_timer_tip_area
     * to 2131297046 at conf_watermark_tip_textview. Inserting a name inside a consecutive run
     * cannot keep the value order unless other literals change as well.
     */
    public static final int conf_top_background = 2131297035;
    public static final int conf_transparent_background_one = 2131297036;
    public static final int conf_transparent_background_two = 2131297037;
    public static final int conf_type_audio = 2131297038;
    public static final int conf_type_audio_selected_img = 2131297039;
    public static final int conf_type_video = 2131297040;
    public static final int conf_type_video_selected_img = 2131297041;
    /**
     * This mixed-case name sorts before conf_verify_has_send because uppercase letters come before
     * the underscore in character order ('V' is 86, '_' is 95). The values follow that order:
     * 2131297042 then 2131297043.
     */
    public static final int conf_verifyView = 2131297042;
    public static final int conf_verify_has_send = 2131297043;
    public static final int conf_vertify_phone_page = 2131297044;
    public static final int conf_view_hold = 2131297045;
    public static final int conf_watermark_tip_textview = 2131297046;
    public static final int conf_week_list;
    /**
     * From here on, names no longer share the conf_ prefix, but sorting is still by full character
     * code. That is why confirm_button (2131297048) follows conf_week_list: '_' comes before 'i'.
     */
    public static final int confirm_button = 2131297048;
    public static final int conflict_conf_id = 2131297049;
    public static final int conflict_conf_theme = 2131297050;
    public static final int conflict_host_click_cancel = 2131297051;
    public static final int conflict_id = 2131297052;
    public static final int conflict_topic = 2131297053;
    public static final int conflist_title_layout = 2131297054;
    public static final int confsetting_audio_mode = 2131297055;
    public static final int confsetting_noise_reduction_level = 2131297056;
    /**
     * The value jumps by 12 from confsetting_noise_reduction_level (2131297056), so eleven values
     * in between are not used by any field in this class.
     */
    public static final int contacts_invite = 2131297068;
    public static final int container = 2131297069;
    public static final int content = 2131297071;
    /**
     * contentPanel sorts after content because the shorter name is a prefix of the longer one. The
     * values follow that order, 2131297071 then 2131297072.
     */
    public static final int contentPanel = 2131297072;
    public static final int contiguous = 2131297073;
    public static final int control_pad_float_window_img = 2131297074;
    public static final int control_pad_float_window_layout = 2131297075;
    public static final int control_pad_float_window_text = 2131297076;
    public static final int controller_button;
    public static final int controller_container = 2131297079;
    /**
     * Another gap of 9 from controller_container (2131297079). Values between sorted neighbours
     * can be far apart, so the position of a name says nothing exact about its value.
     */
    public static final int coordinator = 2131297088;
    public static final int copy_dialog_copy_btn = 2131297090;
    public static final int copy_dialog_message = 2131297091;
    public static final int copy_dialog_title = 2131297092;
    public static final int copy_message_layout = 2131297093;
    public static final int cos = 2131297098;
    public static final int counterclockwise = 2131297099;
    public static final int cradle = 2131297100;
    public static final int custom = 2131297102;
    public static final int customPanel = 2131297103;
    public static final int custom_language_icon_text = 2131297104;
    public static final int custom_sub_view_bottom_center_container = 2131297105;
    public static final int custom_sub_view_bottom_right_container = 2131297106;
    public static final int custom_sub_view_bottom_right_position = 2131297107;
    public static final int custom_sub_view_top_left_container = 2131297108;
    public static final int custom_sub_view_top_left_position = 2131297109;
    public static final int custom_toast_layout = 2131297110;
    /**
     * Single-word names such as cut, cos and custom follow the same sorted layout as the prefixed
     * ones. Their short names are used as they stand.
     */
    public static final int cut = 2131297111;
    public static final int cycle_conf_date;
    public static final int cycle_conf_end_at;
    public static final int cycle_conf_end_at_view = 2131297114;
    public static final int cycle_conf_list;
    public static final int cycle_conf_list_main_page;
    public static final int cycle_conf_list_oper_area = 2131297117;
    public static final int cycle_conf_list_view = 2131297118;
    public static final int cycle_conf_num;
    public static final int cycle_conf_time;
    public static final int cycle_conf_time_day_plus;
    public static final int cycle_conf_time_zone;
    public static final int cycle_conf_title;
    public static final int cycle_display_area;
    public static final int cycle_pattern_display;
    public static final int cycle_sub_dates_num_display;
    public static final int data_conf_datashare_signal_img = 2131297128;
    public static final int data_conf_datashare_status = 2131297129;
    public static final int data_conf_major_signal_img = 2131297130;
    public static final int data_conf_mute_status = 2131297131;
    public static final int data_conf_remote_name = 2131297132;
    public static final int data_conf_remote_tip = 2131297133;
    public static final int data_conf_share_name = 2131297134;
    public static final int data_conf_share_tip = 2131297135;
    public static final int data_conf_signal_img = 2131297136;
    public static final int data_local_recv_bandwidth = 2131297137;
    public static final int data_local_recv_delay = 2131297138;
    public static final int data_local_recv_fps = 2131297139;
    public static final int data_local_recv_jitter = 2131297140;
    public static final int data_local_recv_name = 2131297141;
    public static final int data_local_recv_packet_loss = 2131297142;
    public static final int data_local_recv_protocol = 2131297143;
    public static final int data_local_recv_resolution = 2131297144;
    public static final int data_local_recv_signal_layout = 2131297145;
    public static final int data_local_send_bandwidth = 2131297146;
    public static final int data_local_send_delay = 2131297147;
    public static final int data_local_send_fps = 2131297148;
    public static final int data_local_send_jitter = 2131297149;
    public static final int data_local_send_packet_loss = 2131297150;
    public static final int data_local_send_protocol = 2131297151;
    public static final int data_local_send_resolution = 2131297152;
    public static final int data_local_send_signal_layout = 2131297153;
    public static final int data_picker = 2131297154;
    public static final int data_signal_layout = 2131297155;
    public static final int data_signal_title = 2131297156;
    public static final int data_signal_title_layout = 2131297157;
    public static final int data_signal_title_split = 2131297158;
    public static final int dataconf_background_view = 2131297159;
    public static final int dataconf_container = 2131297160;
    public static final int date_picker_actions = 2131297161;
    public static final int decelerate = 2131297162;
    /**
     * decelerateAndComplete follows decelerate for the same prefix reason as contentPanel. The
     * values step from 2131297162 to 2131297163.
     */
    public static final int decelerateAndComplete = 2131297163;
    public static final int decode_process_img = 2131297164;
    public static final int decor_content_parent = 2131297165;
    public static final int default_activity_button = 2131297166;
    /**
     * This is the largest literal in the class, 2131297167. An int literal must not exceed
     * 2147483647 or the file will not compile. That leaves 2147483647 − 2131297167 = 16186480 of
     * headroom above this value.
     */
    public static final int deltaRelative = 2131297167;
}
