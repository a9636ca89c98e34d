/*
 * Holds a fixed table of named int constants that other code reads as static fields. The class has
 * no state and no behavior, and it cannot be instantiated. Each value is a compile-time constant,
 * so any class that reads one copies the number into its own compiled code. A change to a number
 * here therefore reaches those readers only after they are recompiled too.
 */
package unnamed;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is reached through the class name. Values are plain ints with no
 * enclosing type, so the compiler cannot tell one of these from any other int passed in its place.
 */
public final class HwmconfResourceIds {
  /**
   * Every field is a public static final int initialized with a literal, which makes it a constant
   * expression: it can label a case in a switch, and two fields with equal values could not both
   * label cases of one switch. The values sit just below Integer.MAX_VALUE (2147483647); for this
   * first one, adding more than 16187040 (2147483647 minus 2131296607) overflows to a negative
   * number.
   */
  public static final int common_top_back = 2131296607;

  /**
   * The two title constants are consecutive, 2131296609 and 2131296610, in the same order as their
   * numeric suffixes.
   */
  public static final int common_top_title1 = 2131296609;

  public static final int common_top_title2 = 2131296610;

  public static final int conf_country_code_page = 2131296700;

  public static final int conf_participant_search_layout = 2131296888;

  public static final int conf_participant_spokesman = 2131296889;

  public static final int conf_participant_type = 2131296890;

  public static final int conf_phone_number = 2131296891;

  public static final int conf_phone_verify_code = 2131296892;

  public static final int conf_pic_enhanced_layout = 2131296893;

  public static final int conf_pwd = 2131296898;

  public static final int conf_pwd_layout = 2131296899;

  public static final int conf_pwd_show = 2131296901;

  public static final int conf_pwd_title = 2131296902;

  public static final int conf_qos = 2131296903;

  public static final int conf_qos_h_scrollview = 2131296904;

  public static final int conf_qos_v_scrollview = 2131296905;

  public static final int conf_record_layout = 2131296910;

  public static final int conf_refresh_image = 2131296913;

  public static final int conf_reject_btn = 2131296914;

  public static final int conf_right_layout = 2131296925;

  public static final int conf_search = 2131296928;

  public static final int conf_search_layout = 2131296929;

  public static final int conf_security = 2131296930;

  public static final int conf_security_info_list = 2131296931;

  public static final int conf_security_info_list_item = 2131296932;

  public static final int conf_security_info_list_item_img = 2131296933;

  public static final int conf_security_info_list_item_text = 2131296934;

  public static final int conf_seekbar = 2131296935;

  public static final int conf_select_country_code = 2131296936;

  public static final int conf_selected_start_time = 2131296940;

  public static final int conf_selected_time_zone = 2131296941;

  public static final int conf_service_and_privacy_txt = 2131296943;

  public static final int conf_set_allow_call_type_btn = 2131296944;

  public static final int conf_set_start_time_enter_sub_page_btn = 2131296951;

  public static final int conf_set_start_time_layout = 2131296952;

  public static final int conf_set_time_zone_enter_sub_page_btn = 2131296953;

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

  public static final int conf_status_bar = 2131296988;

  public static final int conf_subject = 2131296989;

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

  public static final int conf_super_resolution_tip = 2131297005;

  public static final int conf_switch_camera_layout = 2131297009;

  public static final int conf_switch_mic_layout = 2131297011;

  public static final int conf_timer_tip_area = 2131297017;

  public static final int conf_timer_tip_desc = 2131297018;

  public static final int conf_tips_button = 2131297019;

  public static final int conf_tips_img = 2131297020;

  public static final int conf_tips_text = 2131297021;

  public static final int conf_tips_view = 2131297022;

  public static final int conf_tips_wrapper = 2131297023;

  public static final int conf_title = 2131297024;

  public static final int conf_title_back = 2131297025;

  public static final int conf_title_back_view = 2131297026;

  public static final int conf_title_layout = 2131297027;

  public static final int conf_title_right_btn = 2131297028;

  public static final int conf_title_right_two_btn = 2131297029;

  public static final int conf_title_text = 2131297030;

  public static final int conf_titlebar_popwindow_content = 2131297031;

  public static final int conf_toolbar = 2131297032;

  public static final int conf_toolbar_speaker_area = 2131297033;

  public static final int conf_toolbar_switch_camera_area = 2131297034;

  public static final int conf_top_background = 2131297035;

  public static final int conf_transparent_background_one = 2131297036;

  public static final int conf_transparent_background_two = 2131297037;

  public static final int conf_type_audio = 2131297038;

  public static final int conf_type_audio_selected_img = 2131297039;

  public static final int conf_type_video = 2131297040;

  public static final int conf_type_video_selected_img = 2131297041;

  /**
   * Despite the shared suffix, this constant (2131297042) and ll_verifyView further down
   * (2131298775) are different values, so a check against one never matches the other.
   */
  public static final int conf_verifyView = 2131297042;

  public static final int conf_verify_has_send = 2131297043;

  public static final int conf_vertify_phone_page = 2131297044;

  public static final int confirm_button = 2131297048;

  public static final int conflict_conf_id = 2131297049;

  public static final int conflict_conf_theme = 2131297050;

  public static final int conflict_host_click_cancel = 2131297051;

  public static final int conflict_id = 2131297052;

  public static final int conflict_topic = 2131297053;

  public static final int confsetting_audio_mode = 2131297055;

  public static final int confsetting_noise_reduction_level = 2131297056;

  public static final int contacts_invite = 2131297068;

  public static final int container = 2131297069;

  public static final int content = 2131297071;

  public static final int contentPanel = 2131297072;

  public static final int contiguous = 2131297073;

  public static final int control_pad_float_window_img = 2131297074;

  public static final int control_pad_float_window_layout = 2131297075;

  public static final int control_pad_float_window_text = 2131297076;

  public static final int controller_container = 2131297079;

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

  public static final int cut = 2131297111;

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

  public static final int decelerateAndComplete = 2131297163;

  public static final int decode_process_img = 2131297164;

  public static final int decor_content_parent = 2131297165;

  public static final int default_activity_button = 2131297166;

  public static final int deltaRelative = 2131297167;

  public static final int deprecated_sdk_hint_close = 2131297168;

  public static final int deprecated_sdk_hint_layout = 2131297169;

  public static final int deprecated_sdk_hint_text = 2131297170;

  public static final int design_bottom_sheet = 2131297171;

  public static final int design_menu_item_action_area = 2131297172;

  public static final int design_menu_item_action_area_stub = 2131297173;

  public static final int design_menu_item_text = 2131297174;

  public static final int design_navigation_view = 2131297175;

  public static final int dial_content = 2131297204;

  public static final int dial_item_content = 2131297205;

  public static final int dial_rv = 2131297206;

  public static final int dialog_bottom_line = 2131297207;

  public static final int dialog_button = 2131297208;

  public static final int dialog_button_layout_bottom = 2131297209;

  public static final int dialog_button_left = 2131297210;

  public static final int dialog_button_right = 2131297211;

  public static final int dialog_checkbox_auto_admit = 2131297212;

  public static final int dialog_close = 2131297213;

  public static final int dialog_close_button = 2131297214;

  public static final int dialog_container = 2131297215;

  public static final int dialog_edit_list_clear = 2131297216;

  public static final int dialog_edit_list_clear_history = 2131297217;

  public static final int dialog_edit_list_name = 2131297218;

  public static final int dialog_slider_view = 2131297222;

  public static final int dialpad_edit_text = 2131297226;

  public static final int dialpad_keyboard_view = 2131297227;

  public static final int dialpad_layout = 2131297228;

  public static final int directory_capacity = 2131297231;

  public static final int directory_name = 2131297232;

  public static final int directory_recent_image = 2131297233;

  public static final int disjoint = 2131297238;

  public static final int display_year = 2131297239;

  public static final int divide_line = 2131297240;

  public static final int divider = 2131297241;

  public static final int divider_line = 2131297242;

  public static final int divider_line_top = 2131297243;

  public static final int divider_line_top_group_line = 2131297244;

  /**
   * These four are consecutive in declaration order: day 2131297247, hour 2131297248, minute
   * 2131297249, year 2131297250. This order is not the alphabetical order of a time unit's size.
   */
  public static final int dpv_day = 2131297247;

  public static final int dpv_hour = 2131297248;

  public static final int dpv_minute = 2131297249;

  public static final int dpv_year = 2131297250;

  public static final int dragDown = 2131297251;

  public static final int dragEnd = 2131297252;

  public static final int dragLeft = 2131297253;

  public static final int dragRight = 2131297254;

  public static final int dragStart = 2131297255;

  public static final int dragUp = 2131297256;

  public static final int drag_bar_layout = 2131297257;

  public static final int drag_float_action_btn = 2131297258;

  public static final int drag_float_action_btn_hide = 2131297259;

  public static final int drag_float_action_btn_hide_img = 2131297260;

  public static final int drag_float_action_btn_image = 2131297261;

  public static final int drag_float_action_btn_text = 2131297262;

  public static final int dropdown_menu = 2131297263;

  public static final int dtp_hour = 2131297264;

  public static final int dtp_minute = 2131297265;

  public static final int easeIn = 2131297266;

  public static final int easeInOut = 2131297267;

  public static final int easeOut = 2131297268;

  public static final int edge = 2131297269;

  public static final int edit_contact = 2131297271;

  public static final int edit_contact_activity = 2131297272;

  public static final int edit_dialog_clear = 2131297273;

  public static final int edit_dialog_drop_down_btn = 2131297274;

  public static final int edit_dialog_edit_text = 2131297275;

  public static final int edit_dialog_edit_text_layout = 2131297276;

  public static final int edit_dialog_hide_or_clear = 2131297277;

  public static final int edit_dialog_read_only_edittext_layout = 2131297278;

  public static final int edit_dialog_text_alert = 2131297279;

  public static final int edit_dialog_text_message = 2131297280;

  public static final int edit_dialog_text_title = 2131297281;

  public static final int edit_dialog_up_btn = 2131297282;

  public static final int edit_query = 2131297283;

  public static final int edit_text_id = 2131297284;

  public static final int elastic = 2131297285;

  public static final int embed = 2131297287;

  public static final int end = 2131297289;

  public static final int endToStart = 2131297290;

  public static final int end_by_confirm = 2131297291;

  public static final int end_by_day_unit = 2131297292;

  public static final int end_by_month_unit = 2131297293;

  public static final int end_by_title = 2131297294;

  public static final int escape = 2131297348;

  public static final int et_txt_input = 2131297349;

  public static final int expand_activities_button = 2131297351;

  public static final int expanded_menu = 2131297352;

  public static final int fade = 2131297353;

  public static final int fail_holder = 2131297354;

  public static final int fail_tip_head = 2131297355;

  public static final int fill = 2131297366;

  public static final int filled = 2131297369;

  /**
   * The camel-case fit constants and the snake-case fit constants below are separate fields with
   * separate values: fitCenter is 2131297370 while fit_center is 2131297375, and fitXY is
   * 2131297374 while fit_xy is 2131297378. Code comparing against one spelling will not match the
   * other.
   */
  public static final int fitCenter = 2131297370;

  public static final int fitEnd = 2131297371;

  public static final int fitStart = 2131297372;

  public static final int fitXY = 2131297374;

  public static final int fit_center = 2131297375;

  public static final int fit_end = 2131297376;

  public static final int fit_start = 2131297377;

  public static final int fit_xy = 2131297378;

  public static final int fixed = 2131297379;

  public static final int fl_mask = 2131297382;

  public static final int flip = 2131297387;

  public static final int float_color_pick_list = 2131297388;

  public static final int float_default_camera_container = 2131297389;

  public static final int floating = 2131297390;

  public static final int flow_video_layout = 2131297394;

  public static final int flow_window_layout = 2131297395;

  public static final int focus_view = 2131297396;

  public static final int footer = 2131297397;

  public static final int footer_content = 2131297399;

  public static final int forever = 2131297402;

  public static final int fragment_container_view_tag = 2131297403;

  public static final int fragment_layout = 2131297404;

  public static final int fragment_layout_container = 2131297405;

  public static final int fragment_share_container = 2131297406;

  /**
   * The sixteen frame constants are declared in text order of their names, so frame10 through
   * frame15 come right after frame1. As a result a frame's value cannot be computed as frame0 plus
   * its suffix: frame2 is 2131297415, not 2131297409.
   */
  public static final int frame0 = 2131297407;

  public static final int frame1 = 2131297408;

  /**
   * Worked case of the ordering above: frame1 is 2131297408 and frame10 takes the next number,
   * 2131297409, followed by frame11 at 2131297410 up to frame15 at 2131297414 before frame2
   * resumes at 2131297415.
   */
  public static final int frame10 = 2131297409;

  public static final int frame11 = 2131297410;

  public static final int frame12 = 2131297411;

  public static final int frame13 = 2131297412;

  public static final int frame14 = 2131297413;

  public static final int frame15 = 2131297414;

  public static final int frame2 = 2131297415;

  public static final int frame3 = 2131297416;

  public static final int frame4 = 2131297417;

  public static final int frame5 = 2131297418;

  public static final int frame6 = 2131297419;

  public static final int frame7 = 2131297420;

  public static final int frame8 = 2131297421;

  public static final int frame9 = 2131297422;

  public static final int full_image = 2131297423;

  public static final int full_image_layout = 2131297424;

  public static final int fullscreen_header = 2131297425;

  public static final int glide_custom_view_target_tag = 2131297429;

  public static final int glide_iv = 2131297430;

  public static final int gone = 2131297431;

  public static final int gridView = 2131297436;

  public static final int group_divider = 2131297437;

  public static final int half_time_container = 2131297440;

  public static final int half_time_iv = 2131297441;

  public static final int half_time_tips = 2131297442;

  public static final int header_title = 2131297443;

  public static final int header_title_splitting_Line = 2131297444;

  public static final int hicar_dialog_button_layout_bottom = 2131297448;

  public static final int hicar_dialog_message = 2131297449;

  public static final int hicar_dialog_title = 2131297450;

  public static final int hide_ime_id = 2131297455;

  public static final int hint_textview = 2131297457;

  public static final int home = 2131297463;

  public static final int honorRequest = 2131297465;

  public static final int horizontalscrollview = 2131297466;

  public static final int hwmconf_about_collection_data = 2131297471;

  public static final int hwmconf_about_copyright = 2131297472;

  public static final int hwmconf_about_icp = 2131297473;

  public static final int hwmconf_about_open_source_statement = 2131297474;

  public static final int hwmconf_about_personal_data_share = 2131297475;

  public static final int hwmconf_about_privacy_notification = 2131297476;

  public static final int hwmconf_about_third_data_share = 2131297477;

  public static final int hwmconf_about_third_sdk = 2131297478;

  public static final int hwmconf_activateideahub_activate_start = 2131297481;

  public static final int hwmconf_activateideahub_back = 2131297482;

  public static final int hwmconf_activateideahub_privacy_notification = 2131297483;

  public static final int hwmconf_activity_contact_page_container = 2131297484;

  public static final int hwmconf_activity_contact_page_view_layout = 2131297485;

  public static final int hwmconf_add_external_contacts = 2131297487;

  public static final int hwmconf_advance_join_conf_time = 2131297488;

  public static final int hwmconf_advanced_settings = 2131297489;

  public static final int hwmconf_agree_apply = 2131297490;

  public static final int hwmconf_all_agree_apply = 2131297493;

  public static final int hwmconf_all_reject_apply = 2131297495;

  public static final int hwmconf_allow_join_before_host = 2131297496;

  public static final int hwmconf_annotation_setting_permission = 2131297497;

  public static final int hwmconf_annotation_setting_permission_text = 2131297498;

  public static final int hwmconf_anonymousjoinconf_back = 2131297499;

  public static final int hwmconf_anonymousjoinconf_camera_switch = 2131297500;

  public static final int hwmconf_anonymousjoinconf_join_conf_btn = 2131297502;

  public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown = 2131297503;

  public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown_cleanhist = 2131297504;

  public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown_select = 2131297505;

  public static final int hwmconf_anonymousjoinconf_meeting_ID_input = 2131297506;

  public static final int hwmconf_anonymousjoinconf_mic_switch = 2131297507;

  public static final int hwmconf_anonymousjoinconf_name_input = 2131297508;

  public static final int hwmconf_anonymousjoinconf_name_input_clean = 2131297509;

  public static final int hwmconf_anonymousjoinconf_qr_code_scan = 2131297510;

  public static final int hwmconf_apply_item = 2131297517;

  public static final int hwmconf_audience_speaker_large_view_img = 2131297526;

  public static final int hwmconf_audience_speaker_small_view_img = 2131297527;

  public static final int hwmconf_audio_head_avatar = 2131297528;

  public static final int hwmconf_audio_invite_operate_image = 2131297529;

  public static final int hwmconf_audio_record_permission = 2131297530;

  public static final int hwmconf_audio_record_permission_all_grant = 2131297531;

  public static final int hwmconf_audio_record_permission_only_host = 2131297532;

  public static final int hwmconf_audio_record_permission_part_forbidden = 2131297533;

  public static final int hwmconf_auto_mute = 2131297534;

  public static final int hwmconf_auto_mute_container = 2131297535;

  public static final int hwmconf_auto_mute_menu_close_button = 2131297536;

  public static final int hwmconf_auto_mute_menu_gray_area = 2131297537;

  public static final int hwmconf_auto_mute_popup = 2131297538;

  public static final int hwmconf_bannerContainer = 2131297540;

  public static final int hwmconf_bannerDefaultImage = 2131297541;

  public static final int hwmconf_bannerTitle = 2131297542;

  public static final int hwmconf_bannerViewPager = 2131297543;

  public static final int hwmconf_bg_conf_close_tip_desc = 2131297544;

  public static final int hwmconf_bookconf_advanced_settings = 2131297545;

  public static final int hwmconf_bookconf_back = 2131297546;

  public static final int hwmconf_bookconf_conf_duration = 2131297547;

  public static final int hwmconf_bookconf_conf_duration_back = 2131297548;

  public static final int hwmconf_bookconf_conf_duration_okay = 2131297549;

  public static final int hwmconf_bookconf_conf_media_type_btn = 2131297550;

  public static final int hwmconf_bookconf_conf_schedule = 2131297551;

  public static final int hwmconf_bookconf_guest_password = 2131297552;

  public static final int hwmconf_bookconf_meeting_ID_type = 2131297553;

  public static final int hwmconf_bookconf_number_of_participants = 2131297554;

  public static final int hwmconf_bookconf_participants_add = 2131297555;

  public static final int hwmconf_bookconf_participants_allowed = 2131297556;

  public static final int hwmconf_bookconf_start_time = 2131297557;

  public static final int hwmconf_bookconf_start_time_back = 2131297558;

  public static final int hwmconf_bookconf_start_time_okay = 2131297559;

  public static final int hwmconf_bookconf_topic_input = 2131297560;

  public static final int hwmconf_bookconf_topic_input_clean = 2131297561;

  public static final int hwmconf_bottom_bar = 2131297562;

  public static final int hwmconf_breadcrombs_arrow = 2131297564;

  public static final int hwmconf_breadcrombs_layout = 2131297565;

  public static final int hwmconf_breadcrombs_text = 2131297566;

  public static final int hwmconf_breakout_conf_entrance_btn = 2131297567;

  public static final int hwmconf_breakout_confirm_dialog_attendee_invite_cancel_btn = 2131297568;

  public static final int hwmconf_breakout_confirm_dialog_attendee_invite_host_btn = 2131297569;

  public static final int hwmconf_breakout_confirm_dialog_cancel_btn = 2131297570;

  public static final int hwmconf_breakout_confirm_dialog_host_invited_accept_btn = 2131297571;

  public static final int hwmconf_breakout_confirm_dialog_host_invited_wait_btn = 2131297572;

  public static final int hwmconf_breakout_confirm_dialog_join_btn = 2131297573;

  public static final int hwmconf_breakout_confirm_dialog_wait_btn = 2131297574;

  public static final int hwmconf_breakout_confirm_finish_dialog_ok_btn = 2131297575;

  public static final int hwmconf_breakout_confirm_finish_dialog_wait_btn = 2131297576;

  public static final int hwmconf_breakout_confirm_receive_request_help_dialog_accept_btn = 2131297577;

  public static final int hwmconf_breakout_confirm_receive_request_help_dialog_wait_btn = 2131297578;

  public static final int hwmconf_breakout_item_send_msg_cancel = 2131297579;

  public static final int hwmconf_breakout_item_send_msg_confirm = 2131297580;

  public static final int hwmconf_breakout_tip_dialog_attendee_rejected_retry_btn = 2131297581;

  public static final int hwmconf_breakout_tip_dialog_attendee_rejected_wait_btn = 2131297582;

  public static final int hwmconf_bubble_arrow_view = 2131297583;

  public static final int hwmconf_bubble_container = 2131297584;

  public static final int hwmconf_bubble_textView = 2131297585;

  public static final int hwmconf_bullet_private = 2131297586;

  public static final int hwmconf_bullet_private_chat_container = 2131297587;

  public static final int hwmconf_bullet_private_chat_txt = 2131297588;

  public static final int hwmconf_bullet_screen_list_container = 2131297589;

  public static final int hwmconf_bullet_screen_txt = 2131297590;

  public static final int hwmconf_callbacknumbersetting_back = 2131297591;

  public static final int hwmconf_callbacknumbersetting_callback_number_add = 2131297592;

  public static final int hwmconf_callbacknumbersetting_callback_number_edit = 2131297593;

  public static final int hwmconf_callbacknumbersetting_callback_number_edit_back = 2131297594;

  public static final int hwmconf_callbacknumbersetting_callback_number_edit_done = 2131297595;

  public static final int hwmconf_callbacknumbersetting_callback_number_select = 2131297596;

  public static final int hwmconf_callingsetting_auto_answer = 2131297597;

  public static final int hwmconf_callingsetting_back = 2131297599;

  public static final int hwmconf_callingsetting_call_mode = 2131297600;

  public static final int hwmconf_callingsetting_callback_number = 2131297601;

  public static final int hwmconf_callingsetting_conf_nss = 2131297602;

  public static final int hwmconf_callingsetting_incoming_ring = 2131297605;

  public static final int hwmconf_callingsetting_incoming_vibrate = 2131297606;

  public static final int hwmconf_callingsetting_noise_reduction = 2131297607;

  public static final int hwmconf_callingsetting_noise_reduction_and_enhancement = 2131297608;

  public static final int hwmconf_callingsetting_push = 2131297609;

  public static final int hwmconf_callingsetting_video_mirror = 2131297610;

  public static final int hwmconf_callingsetting_whistle_detected_auto_mute = 2131297611;

  public static final int hwmconf_calltypesetting_auto_callback = 2131297612;

  public static final int hwmconf_calltypesetting_back = 2131297613;

  public static final int hwmconf_calltypesetting_voIP = 2131297614;

  public static final int hwmconf_camera_switch = 2131297615;

  public static final int hwmconf_can_join_time_text = 2131297616;

  public static final int hwmconf_can_join_time_tips = 2131297617;

  public static final int hwmconf_capture_cancel_btn = 2131297618;

  public static final int hwmconf_capture_confirm_btn = 2131297619;

  public static final int hwmconf_casthelpers_back = 2131297620;

  public static final int hwmconf_casthelpers_cast_btn = 2131297621;

  public static final int hwmconf_castmain_back = 2131297622;

  public static final int hwmconf_castmain_cast_code_input = 2131297623;

  public static final int hwmconf_castmain_cast_help = 2131297624;

  public static final int hwmconf_chat_bubble = 2131297626;

  public static final int hwmconf_chat_bullet_screen = 2131297627;

  public static final int hwmconf_chat_fragment = 2131297628;

  public static final int hwmconf_chat_fragment_empty = 2131297629;

  public static final int hwmconf_chat_fragment_layout = 2131297630;

  public static final int hwmconf_chat_holderKey = 2131297631;

  public static final int hwmconf_chat_is_sender = 2131297632;

  public static final int hwmconf_chat_itemKey = 2131297633;

  public static final int hwmconf_chat_layout = 2131297634;

  public static final int hwmconf_chat_layout_type = 2131297635;

  public static final int hwmconf_chat_message_number = 2131297636;

  public static final int hwmconf_chat_name = 2131297637;

  public static final int hwmconf_chat_objKey = 2131297638;

  public static final int hwmconf_chat_tag_item_data = 2131297639;

  public static final int hwmconf_circleIndicator = 2131297640;

  public static final int hwmconf_cloud_live_component = 2131297641;

  public static final int hwmconf_cloud_virtual_background_container = 2131297642;

  public static final int hwmconf_cloud_virtual_background_image = 2131297643;

  public static final int hwmconf_cloud_virtual_background_switch = 2131297644;

  public static final int hwmconf_common_address_invite = 2131297645;

  public static final int hwmconf_common_back = 2131297646;

  public static final int hwmconf_common_contact_tab = 2131297647;

  public static final int hwmconf_common_draft_delete = 2131297648;

  public static final int hwmconf_common_draft_save = 2131297649;

  public static final int hwmconf_common_email_invite = 2131297650;

  public static final int hwmconf_common_email_invite_send = 2131297651;

  public static final int hwmconf_common_email_invite_send_cancel = 2131297652;

  public static final int hwmconf_common_email_log_draft_delete = 2131297653;

  public static final int hwmconf_common_email_log_send = 2131297654;

  public static final int hwmconf_common_email_log_send_cancel = 2131297655;

  public static final int hwmconf_common_emal_log_draft_save = 2131297656;

  public static final int hwmconf_common_meeting_link_share_cancel = 2131297657;

  public static final int hwmconf_common_refreh = 2131297658;

  public static final int hwmconf_common_sms_invite = 2131297659;

  public static final int hwmconf_common_sms_invite_cancel = 2131297660;

  public static final int hwmconf_common_video_btn = 2131297661;

  public static final int hwmconf_common_voice_btn = 2131297662;

  public static final int hwmconf_common_wechat_invite = 2131297663;

  public static final int hwmconf_common_wechat_invite_fail = 2131297664;

  public static final int hwmconf_common_wechat_invite_open = 2131297665;

  public static final int hwmconf_common_wework_invite = 2131297666;

  public static final int hwmconf_conf_auto_record_switch = 2131297667;

  public static final int hwmconf_conf_detail_conf_right_desc = 2131297668;

  public static final int hwmconf_conf_detail_conf_right_title = 2131297669;

  public static final int hwmconf_conf_detail_qr = 2131297670;

  public static final int hwmconf_conf_media_resource_btn = 2131297672;

  public static final int hwmconf_conf_media_type_btn = 2131297673;

  public static final int hwmconf_conf_p2p_conf_audio_accept_icon = 2131297674;

  public static final int hwmconf_conf_p2p_conf_audio_accept_text = 2131297675;

  public static final int hwmconf_conf_p2p_conf_desc = 2131297676;

  public static final int hwmconf_conf_p2p_conf_hang_up = 2131297677;

  public static final int hwmconf_conf_p2p_conf_name = 2131297678;

  public static final int hwmconf_conf_p2p_conf_video_accept = 2131297679;

  public static final int hwmconf_conf_review_summary_switch = 2131297680;

  public static final int hwmconf_conf_subject = 2131297681;

  public static final int hwmconf_conf_summary_switch = 2131297682;

  public static final int hwmconf_conf_time_limit_tip_free_user = 2131297683;

  public static final int hwmconf_conf_time_limit_tip_premium_user = 2131297684;

  public static final int hwmconf_confadvancesetting_book_advance_seeting_back = 2131297687;

  public static final int hwmconf_confadvancesetting_conf_advance_setting_back = 2131297688;

  public static final int hwmconf_confadvancesetting_conf_recording_btn = 2131297689;

  public static final int hwmconf_confadvancesetting_email_calendar = 2131297690;

  public static final int hwmconf_confadvancesetting_email_notify = 2131297691;

  public static final int hwmconf_confadvancesetting_premind_days = 2131297694;

  public static final int hwmconf_confadvancesetting_sms_notify = 2131297697;

  public static final int hwmconf_confadvancesetting_time_select_joinbeforehost_help = 2131297698;

  public static final int hwmconf_confadvancesetting_time_zone = 2131297699;

  public static final int hwmconf_conflist_cast_btn = 2131297700;

  public static final int hwmconf_conflist_conf_create_btn = 2131297701;

  public static final int hwmconf_conflist_conf_schedule = 2131297702;

  public static final int hwmconf_conflist_download_link_share = 2131297703;

  public static final int hwmconf_conflist_join_meeting = 2131297704;

  public static final int hwmconf_conflist_meetings_tab = 2131297705;

  public static final int hwmconf_conflist_more_conf_create_btn = 2131297706;

  public static final int hwmconf_conflist_qr_code_scan = 2131297707;

  public static final int hwmconf_confmsg_allow_chat = 2131297708;

  public static final int hwmconf_confmsg_back = 2131297709;

  public static final int hwmconf_confmsg_cancel = 2131297710;

  public static final int hwmconf_confmsg_chat_setting = 2131297711;

  public static final int hwmconf_confmsg_chat_with = 2131297712;

  public static final int hwmconf_confmsg_forbid_chat = 2131297713;

  public static final int hwmconf_confmsg_free_chat = 2131297714;

  public static final int hwmconf_confmsg_host_only_chat = 2131297715;

  public static final int hwmconf_confmsg_message_copy = 2131297716;

  public static final int hwmconf_confmsg_message_input = 2131297717;

  public static final int hwmconf_confmsg_message_press = 2131297718;

  public static final int hwmconf_confmsg_message_send = 2131297719;

  public static final int hwmconf_confsetting_allow_annotation = 2131297720;

  public static final int hwmconf_confsetting_allow_join_conf = 2131297721;

  public static final int hwmconf_confsetting_allow_open_camera = 2131297722;

  public static final int hwmconf_confsetting_allow_rename = 2131297723;

  public static final int hwmconf_confsetting_allow_sharing = 2131297724;

  public static final int hwmconf_confsetting_allow_unmute = 2131297725;

  public static final int hwmconf_confsetting_auto_mute_item = 2131297726;

  public static final int hwmconf_confsetting_banish_closing_camera = 2131297727;

  public static final int hwmconf_confsetting_banish_opening_camera = 2131297728;

  public static final int hwmconf_confsetting_beauty = 2131297729;

  public static final int hwmconf_confsetting_camera_direction = 2131297730;

  public static final int hwmconf_confsetting_camera_restriction = 2131297731;

  public static final int hwmconf_confsetting_chat_message_remind = 2131297732;

  public static final int hwmconf_confsetting_chat_permission = 2131297733;

  public static final int hwmconf_confsetting_enable_brighten = 2131297734;

  public static final int hwmconf_confsetting_enable_waiting_room = 2131297735;

  public static final int hwmconf_confsetting_feedback_btn = 2131297736;

  public static final int hwmconf_confsetting_forbiddenscreenshots = 2131297737;

  public static final int hwmconf_confsetting_hide_self = 2131297738;

  public static final int hwmconf_confsetting_high_resolution = 2131297739;

  public static final int hwmconf_confsetting_language_speaking = 2131297740;

  public static final int hwmconf_confsetting_local_record_allow_all_attendee = 2131297741;

  public static final int hwmconf_confsetting_local_record_allow_only_chair = 2131297742;

  public static final int hwmconf_confsetting_local_record_allow_part_attendee = 2131297743;

  public static final int hwmconf_confsetting_local_record_permission = 2131297744;

  public static final int hwmconf_confsetting_lock_meeting = 2131297745;

  public static final int hwmconf_confsetting_lock_sharing_cancel = 2131297746;

  public static final int hwmconf_confsetting_lock_sharing_confirm = 2131297747;

  public static final int hwmconf_confsetting_multi_sharing = 2131297748;

  public static final int hwmconf_confsetting_network_detect = 2131297749;

  public static final int hwmconf_confsetting_no_restriction_for_camera = 2131297750;

  public static final int hwmconf_confsetting_noise_reduction = 2131297751;

  public static final int hwmconf_confsetting_noise_reduction_and_enhancement = 2131297752;

  public static final int hwmconf_confsetting_picture_ratio = 2131297753;

  public static final int hwmconf_confsetting_preempt_share_type = 2131297754;

  public static final int hwmconf_confsetting_subtitles_language = 2131297755;

  public static final int hwmconf_confsetting_video_mirror = 2131297756;

  public static final int hwmconf_confsetting_watermark = 2131297757;

  public static final int hwmconf_confsetting_whistle_detection = 2131297758;

  public static final int hwmconf_contact_add_contact_title_back = 2131297759;

  public static final int hwmconf_contact_add_contact_title_back_text = 2131297760;

  public static final int hwmconf_contact_add_contact_title_back_view = 2131297761;

  public static final int hwmconf_contact_add_contact_title_layout = 2131297762;

  public static final int hwmconf_contact_add_container = 2131297763;

  public static final int hwmconf_contact_add_enterprise_layout = 2131297764;

  public static final int hwmconf_contact_add_favourite_layout = 2131297765;

  public static final int hwmconf_contact_add_fragment_main = 2131297766;

  public static final int hwmconf_contact_add_gridview = 2131297767;

  public static final int hwmconf_contact_add_gridview_layout = 2131297768;

  public static final int hwmconf_contact_add_hard_terminal_layout = 2131297769;

  public static final int hwmconf_contact_add_layout = 2131297770;

  public static final int hwmconf_contact_add_phone_layout = 2131297771;

  public static final int hwmconf_contact_add_search_item_add_external = 2131297772;

  public static final int hwmconf_contact_add_search_item_avatar = 2131297773;

  public static final int hwmconf_contact_add_search_item_avatar_layout = 2131297774;

  public static final int hwmconf_contact_add_search_item_check = 2131297775;

  public static final int hwmconf_contact_add_search_item_description = 2131297776;

  public static final int hwmconf_contact_add_search_item_expand_image = 2131297777;

  public static final int hwmconf_contact_add_search_item_external = 2131297778;

  public static final int hwmconf_contact_add_search_item_fold_image = 2131297779;

  public static final int hwmconf_contact_add_search_item_me = 2131297780;

  public static final int hwmconf_contact_add_search_item_name = 2131297781;

  public static final int hwmconf_contact_add_search_item_name_layout = 2131297782;

  public static final int hwmconf_contact_add_search_item_sub_phone = 2131297783;

  public static final int hwmconf_contact_add_search_item_sub_phone_avatar = 2131297784;

  public static final int hwmconf_contact_add_search_item_sub_phone_check = 2131297785;

  public static final int hwmconf_contact_add_search_item_sub_phone_description = 2131297786;

  public static final int hwmconf_contact_add_search_item_sub_sip = 2131297787;

  public static final int hwmconf_contact_add_search_item_sub_sip_avatar = 2131297788;

  public static final int hwmconf_contact_add_search_item_sub_sip_check = 2131297789;

  public static final int hwmconf_contact_add_search_item_sub_sip_description = 2131297790;

  public static final int hwmconf_contact_add_search_item_title_layout = 2131297791;

  public static final int hwmconf_contact_add_search_item_title_sub = 2131297792;

  public static final int hwmconf_contact_add_search_item_title_top = 2131297793;

  public static final int hwmconf_contact_add_search_item_un_check = 2131297794;

  public static final int hwmconf_contact_add_search_layout = 2131297795;

  public static final int hwmconf_contact_add_selected_contact_confirm = 2131297796;

  public static final int hwmconf_contact_add_selected_contact_confirm_layout = 2131297797;

  public static final int hwmconf_contact_add_selected_contact_layout = 2131297798;

  public static final int hwmconf_contact_add_selected_contact_list = 2131297799;

  public static final int hwmconf_contact_add_selected_contact_tips = 2131297800;

  public static final int hwmconf_contact_add_selected_contact_title_layout = 2131297801;

  public static final int hwmconf_contact_add_selected_item_avatar = 2131297802;

  public static final int hwmconf_contact_add_selected_item_holder_key = 2131297803;

  public static final int hwmconf_contact_add_selected_item_layout = 2131297804;

  public static final int hwmconf_contact_add_selected_item_layout2 = 2131297805;

  public static final int hwmconf_contact_add_selected_item_name = 2131297806;

  public static final int hwmconf_contact_add_selected_item_split = 2131297807;

  public static final int hwmconf_contact_add_selected_item_type = 2131297808;

  public static final int hwmconf_contact_add_selected_title = 2131297809;

  public static final int hwmconf_contact_department_title_layout = 2131297810;

  public static final int hwmconf_contact_detail_address = 2131297811;

  public static final int hwmconf_contact_detail_address_layout = 2131297812;

  public static final int hwmconf_contact_detail_address_title = 2131297813;

  public static final int hwmconf_contact_detail_cancel_collect = 2131297814;

  public static final int hwmconf_contact_detail_collect = 2131297815;

  public static final int hwmconf_contact_detail_container = 2131297816;

  public static final int hwmconf_contact_detail_corp = 2131297817;

  public static final int hwmconf_contact_detail_corp_divider = 2131297818;

  public static final int hwmconf_contact_detail_corp_layout = 2131297819;

  public static final int hwmconf_contact_detail_corp_title = 2131297820;

  public static final int hwmconf_contact_detail_dept = 2131297821;

  public static final int hwmconf_contact_detail_dept_layout = 2131297822;

  public static final int hwmconf_contact_detail_dept_title = 2131297823;

  public static final int hwmconf_contact_detail_email = 2131297824;

  public static final int hwmconf_contact_detail_email_img_layout = 2131297825;

  public static final int hwmconf_contact_detail_email_layout = 2131297826;

  public static final int hwmconf_contact_detail_email_title = 2131297827;

  public static final int hwmconf_contact_detail_empty = 2131297828;

  public static final int hwmconf_contact_detail_external = 2131297829;

  public static final int hwmconf_contact_detail_external_divider = 2131297830;

  public static final int hwmconf_contact_detail_external_layout = 2131297831;

  public static final int hwmconf_contact_detail_external_title = 2131297832;

  public static final int hwmconf_contact_detail_head_avatar = 2131297833;

  public static final int hwmconf_contact_detail_head_layout = 2131297834;

  public static final int hwmconf_contact_detail_head_name = 2131297835;

  public static final int hwmconf_contact_detail_job = 2131297836;

  public static final int hwmconf_contact_detail_job_layout = 2131297837;

  public static final int hwmconf_contact_detail_job_title = 2131297838;

  public static final int hwmconf_contact_detail_menu = 2131297839;

  public static final int hwmconf_contact_detail_mobile = 2131297840;

  public static final int hwmconf_contact_detail_mobile_audio = 2131297841;

  public static final int hwmconf_contact_detail_mobile_img_layout = 2131297842;

  public static final int hwmconf_contact_detail_mobile_layout = 2131297843;

  public static final int hwmconf_contact_detail_mobile_title = 2131297844;

  public static final int hwmconf_contact_detail_p2p_start_conf_audio = 2131297845;

  public static final int hwmconf_contact_detail_p2p_start_conf_audio_des = 2131297846;

  public static final int hwmconf_contact_detail_p2p_start_conf_video = 2131297847;

  public static final int hwmconf_contact_detail_personal_confid = 2131297848;

  public static final int hwmconf_contact_detail_personal_confid_audio = 2131297849;

  public static final int hwmconf_contact_detail_personal_confid_img_layout = 2131297850;

  public static final int hwmconf_contact_detail_personal_confid_layout = 2131297851;

  public static final int hwmconf_contact_detail_personal_confid_title = 2131297852;

  public static final int hwmconf_contact_detail_personal_confid_video = 2131297853;

  public static final int hwmconf_contact_detail_scroll = 2131297854;

  public static final int hwmconf_contact_detail_sip_number = 2131297855;

  public static final int hwmconf_contact_detail_sip_number_audio = 2131297856;

  public static final int hwmconf_contact_detail_sip_number_img_layout = 2131297857;

  public static final int hwmconf_contact_detail_sip_number_layout = 2131297858;

  public static final int hwmconf_contact_detail_sip_number_title = 2131297859;

  public static final int hwmconf_contact_detail_sip_number_video = 2131297860;

  public static final int hwmconf_contact_enterprise_bread_crumbs = 2131297861;

  public static final int hwmconf_contact_enterprise_container = 2131297862;

  public static final int hwmconf_contact_enterprise_list = 2131297863;

  public static final int hwmconf_contact_enterprise_list_empty = 2131297864;

  public static final int hwmconf_contact_enterprise_list_layout = 2131297865;

  public static final int hwmconf_contact_enterprise_select_all = 2131297866;

  public static final int hwmconf_contact_enterprise_select_check = 2131297867;

  public static final int hwmconf_contact_enterprise_swiper = 2131297868;

  public static final int hwmconf_contact_enterprise_title_back = 2131297869;

  public static final int hwmconf_contact_enterprise_title_back_search = 2131297870;

  public static final int hwmconf_contact_enterprise_title_back_text = 2131297871;

  public static final int hwmconf_contact_enterprise_title_back_view = 2131297872;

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

  public static final int hwmconf_contact_item_dept = 2131297884;

  public static final int hwmconf_contact_item_dept_check = 2131297885;

  public static final int hwmconf_contact_item_dept_check_container = 2131297886;

  public static final int hwmconf_contact_item_dept_count = 2131297887;

  public static final int hwmconf_contact_item_dept_count_btn = 2131297888;

  public static final int hwmconf_contact_item_dept_image = 2131297889;

  public static final int hwmconf_contact_item_dept_image_layout = 2131297890;

  public static final int hwmconf_contact_item_dept_me = 2131297891;

  public static final int hwmconf_contact_looking_for = 2131297892;

  public static final int hwmconf_contact_looking_list = 2131297893;

  public static final int hwmconf_contact_main_enterprise = 2131297894;

  public static final int hwmconf_contact_main_hard_terminal = 2131297895;

  public static final int hwmconf_contact_main_my_favourite = 2131297896;

  public static final int hwmconf_contact_main_phone_contact = 2131297897;

  public static final int hwmconf_contact_main_root = 2131297898;

  public static final int hwmconf_contact_main_search_edit = 2131297899;

  public static final int hwmconf_contact_main_share = 2131297900;

  public static final int hwmconf_contact_main_title = 2131297901;

  public static final int hwmconf_contact_main_title_back = 2131297902;

  public static final int hwmconf_contact_main_title_back_text = 2131297903;

  public static final int hwmconf_contact_main_title_back_view = 2131297904;

  public static final int hwmconf_contact_my_dept = 2131297905;

  public static final int hwmconf_contact_my_dept_count = 2131297906;

  public static final int hwmconf_contact_my_dept_name = 2131297907;

  public static final int hwmconf_contact_my_dept_view2 = 2131297908;

  public static final int hwmconf_contact_my_favourite_container = 2131297909;

  public static final int hwmconf_contact_my_favourite_external = 2131297910;

  public static final int hwmconf_contact_my_favourite_list = 2131297911;

  public static final int hwmconf_contact_my_favourite_list_empty = 2131297912;

  public static final int hwmconf_contact_my_favourite_list_layout = 2131297913;

  public static final int hwmconf_contact_my_favourite_select_all = 2131297914;

  public static final int hwmconf_contact_my_favourite_select_all_layout = 2131297915;

  public static final int hwmconf_contact_my_favourite_select_check = 2131297916;

  public static final int hwmconf_contact_my_favourite_title_back = 2131297917;

  public static final int hwmconf_contact_my_favourite_title_back_add_external = 2131297918;

  public static final int hwmconf_contact_my_favourite_title_back_search = 2131297919;

  public static final int hwmconf_contact_my_favourite_title_back_text = 2131297920;

  public static final int hwmconf_contact_my_favourite_title_back_view = 2131297921;

  public static final int hwmconf_contact_my_favourite_title_dept_tree = 2131297922;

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

  public static final int hwmconf_contact_search_back = 2131297933;

  public static final int hwmconf_contact_search_back_text = 2131297934;

  public static final int hwmconf_contact_search_back_view = 2131297935;

  public static final int hwmconf_contact_search_container = 2131297936;

  public static final int hwmconf_contact_search_edit = 2131297937;

  public static final int hwmconf_contact_search_head_layout = 2131297938;

  public static final int hwmconf_contact_search_mine_contact_empty = 2131297939;

  public static final int hwmconf_contact_search_mine_contact_layout = 2131297940;

  public static final int hwmconf_contact_search_mine_contact_list = 2131297941;

  public static final int hwmconf_contact_search_mine_contact_more = 2131297942;

  public static final int hwmconf_contact_search_result_item_avatar = 2131297943;

  public static final int hwmconf_contact_search_result_item_avatar_layout = 2131297944;

  public static final int hwmconf_contact_search_result_item_description = 2131297945;

  public static final int hwmconf_contact_search_result_item_external = 2131297946;

  public static final int hwmconf_contact_search_result_item_image = 2131297947;

  public static final int hwmconf_contact_search_result_item_me = 2131297948;

  public static final int hwmconf_contact_search_result_item_name = 2131297949;

  public static final int hwmconf_contact_search_result_title_layout = 2131297950;

  public static final int hwmconf_contact_search_root_description = 2131297951;

  public static final int hwmconf_contact_search_root_divider = 2131297952;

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

  public static final int hwmconf_edit_contact_phone_layout1 = 2131298021;

  public static final int hwmconf_edit_contact_phone_underline = 2131298022;

  public static final int hwmconf_edit_contact_scroll = 2131298023;

  public static final int hwmconf_edit_contact_show_more = 2131298024;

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

  public static final int hwmconf_holderKey = 2131298060;

  /**
   * The four numbered image constants are consecutive, 2131298061 through 2131298064, in the same
   * order as their suffixes.
   */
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

  public static final int hwmconf_invite_enterprise_members = 2131298122;

  public static final int hwmconf_invite_members = 2131298123;

  public static final int hwmconf_joinconf_back = 2131298126;

  public static final int hwmconf_joinconf_camera_switch = 2131298127;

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
   * The two language-setting constants are consecutive, 2131298140 for the CN one and 2131298141
   * for the EN one.
   */
  public static final int hwmconf_languagesetting_CN = 2131298140;

  public static final int hwmconf_languagesetting_EN = 2131298141;

  public static final int hwmconf_languagesetting_back = 2131298142;

  public static final int hwmconf_large_video_local_image = 2131298143;

  public static final int hwmconf_large_video_remote_image = 2131298144;

  public static final int hwmconf_large_view_container = 2131298145;

  public static final int hwmconf_large_view_layout = 2131298146;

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
   * The four numbered camera constants are consecutive, 2131298292 through 2131298295, matching
   * their suffixes 1 to 4.
   */
  public static final int hwmconf_multi_screen_default_camera_1 = 2131298292;

  public static final int hwmconf_multi_screen_default_camera_2 = 2131298293;

  public static final int hwmconf_multi_screen_default_camera_3 = 2131298294;

  public static final int hwmconf_multi_screen_default_camera_4 = 2131298295;

  public static final int hwmconf_multiple_at_one_time = 2131298296;

  /**
   * The four numbered name constants are consecutive, 2131298297 through 2131298300, matching
   * their suffixes 1 to 4.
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

  public static final int hwmconf_p2p_conf_start_conf_container = 2131298319;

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

  public static final int hwmconf_popwindow_item_red_point = 2131298443;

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

  public static final int hwmconf_right_part = 2131298468;

  public static final int hwmconf_screen_annotate = 2131298470;

  public static final int hwmconf_screen_share = 2131298471;

  public static final int hwmconf_screen_share_audio = 2131298472;

  public static final int hwmconf_search_result_empty = 2131298473;

  public static final int hwmconf_serversetting_CA_cert = 2131298474;

  public static final int hwmconf_serversetting_CA_cert_close_cancel = 2131298475;

  public static final int hwmconf_serversetting_CA_cert_close_confirm = 2131298476;

  public static final int hwmconf_serversetting_back = 2131298477;

  public static final int hwmconf_serversetting_save_btn = 2131298478;

  public static final int hwmconf_serversetting_server_address_input = 2131298479;

  public static final int hwmconf_serversetting_server_address_input_clean = 2131298480;

  public static final int hwmconf_serversetting_server_port_input = 2131298481;

  public static final int hwmconf_serversetting_server_port_input_clean = 2131298482;

  public static final int hwmconf_setting_menu_allow_release_mute = 2131298483;

  public static final int hwmconf_setting_menu_allow_share = 2131298484;

  public static final int hwmconf_setting_menu_audio_video = 2131298485;

  public static final int hwmconf_setting_menu_common = 2131298486;

  public static final int hwmconf_setting_menu_feedback = 2131298487;

  public static final int hwmconf_setting_menu_information_security = 2131298488;

  public static final int hwmconf_setting_menu_lock_or_unlock_conf = 2131298489;

  public static final int hwmconf_setting_menu_network_detect = 2131298490;

  public static final int hwmconf_setting_menu_open_or_close_beauty = 2131298491;

  public static final int hwmconf_setting_menu_open_or_close_howl_detect = 2131298492;

  public static final int hwmconf_setting_menu_open_or_close_pip = 2131298493;

  public static final int hwmconf_setting_menu_paticipant_permission = 2131298494;

  public static final int hwmconf_setting_menu_security = 2131298495;

  public static final int hwmconf_setting_menu_share_permission = 2131298496;

  public static final int hwmconf_share_to_wechat = 2131298497;

  public static final int hwmconf_sidebar = 2131298498;

  public static final int hwmconf_signaturesubmit_signature_input = 2131298499;

  public static final int hwmconf_signaturesubmit_signature_submit = 2131298500;

  public static final int hwmconf_slide_list_menu = 2131298501;

  public static final int hwmconf_slidelist_breakout_conf = 2131298502;

  public static final int hwmconf_slidelist_rotate_screen = 2131298503;

  public static final int hwmconf_slidercaptcha_verify_picture_drag = 2131298504;

  public static final int hwmconf_slidercaptcha_verify_picture_renew = 2131298505;

  public static final int hwmconf_small_view_container = 2131298506;

  public static final int hwmconf_sso_login_domain_clean = 2131298507;

  public static final int hwmconf_sso_login_email_clean = 2131298508;

  public static final int hwmconf_start_time_text = 2131298509;

  public static final int hwmconf_start_time_tips = 2131298510;

  public static final int hwmconf_subbtitle_setting_textview = 2131298511;

  public static final int hwmconf_subtilesrecord_item = 2131298512;

  public static final int hwmconf_subtitle_btn = 2131298513;

  public static final int hwmconf_subtitle_language_init = 2131298514;

  public static final int hwmconf_subtitle_setting = 2131298515;

  public static final int hwmconf_subtitle_setting_btn = 2131298516;

  public static final int hwmconf_subtitle_setting_page = 2131298517;

  public static final int hwmconf_subtitles_records_list = 2131298518;

  public static final int hwmconf_support_annotation_permission = 2131298519;

  public static final int hwmconf_support_hard_terminal = 2131298520;

  public static final int hwmconf_support_multi_share = 2131298521;

  public static final int hwmconf_switch_camera_component_image = 2131298524;

  public static final int hwmconf_switch_camera_component_wrapper = 2131298525;

  public static final int hwmconf_switch_to_domain = 2131298526;

  public static final int hwmconf_switch_to_email = 2131298527;

  public static final int hwmconf_text = 2131298528;

  public static final int hwmconf_time_picker_month = 2131298529;

  public static final int hwmconf_timezone_back = 2131298531;

  public static final int hwmconf_timezone_time_zone_select = 2131298532;

  public static final int hwmconf_titleView = 2131298533;

  public static final int hwmconf_toolbar_participant_invite_bubble = 2131298534;

  public static final int hwmconf_toolbar_participant_invite_bubble_text = 2131298535;

  public static final int hwmconf_toolbar_slide_list_menu = 2131298536;

  public static final int hwmconf_toolbar_slide_list_menu_image = 2131298537;

  public static final int hwmconf_toolbar_vote_bubble = 2131298538;

  public static final int hwmconf_toolbar_vote_bubble_text = 2131298539;

  public static final int hwmconf_top_bar = 2131298540;

  public static final int hwmconf_top_mask = 2131298541;

  public static final int hwmconf_transfer_chair_participant_avatar = 2131298542;

  public static final int hwmconf_transfer_chair_participant_center_container = 2131298543;

  public static final int hwmconf_transfer_chair_participant_device = 2131298544;

  public static final int hwmconf_transfer_chair_participant_displayname = 2131298545;

  public static final int hwmconf_transfer_chair_participant_external = 2131298546;

  public static final int hwmconf_transfer_chair_participant_individuals = 2131298547;

  public static final int hwmconf_transfer_chair_participant_list = 2131298548;

  public static final int hwmconf_transfer_chair_participant_name_layout = 2131298549;

  public static final int hwmconf_transfer_chair_participant_name_layout_sub = 2131298550;

  public static final int hwmconf_transfer_chair_participant_page = 2131298551;

  public static final int hwmconf_transfer_chair_participant_search_layout = 2131298552;

  public static final int hwmconf_uidKey = 2131298559;

  public static final int hwmconf_uriKey = 2131298560;

  public static final int hwmconf_verify_phone_privacy_check = 2131298566;

  public static final int hwmconf_video_invite_operate_image = 2131298567;

  public static final int hwmconf_view_foreground = 2131298568;

  public static final int hwmconf_virtual_back = 2131298570;

  public static final int hwmconf_virtual_bottom = 2131298571;

  public static final int hwmconf_virtual_complete = 2131298572;

  public static final int hwmconf_virtual_empty = 2131298573;

  public static final int hwmconf_virtual_mirror_container = 2131298574;

  public static final int hwmconf_virtual_mirror_image = 2131298575;

  public static final int hwmconf_virtual_mirror_switch = 2131298576;

  public static final int hwmconf_virtual_recycle_view = 2131298577;

  public static final int hwmconf_virtual_video_local_view = 2131298578;

  public static final int hwmconf_voiceprint_exists_device_name = 2131298583;

  public static final int hwmconf_waiting_befor_conf_background = 2131298584;

  public static final int hwmconf_waiting_before_conf_title = 2131298585;

  public static final int hwmconf_waiting_room_background = 2131298586;

  public static final int hwmconf_waiting_room_chat_badge = 2131298587;

  public static final int hwmconf_waiting_room_chat_container = 2131298588;

  public static final int hwmconf_waiting_room_chat_image = 2131298589;

  public static final int hwmconf_waiting_room_conf_id = 2131298590;

  public static final int hwmconf_waiting_room_conf_id_ll = 2131298591;

  public static final int hwmconf_waiting_room_conf_id_text = 2131298592;

  public static final int hwmconf_waiting_room_conf_name = 2131298593;

  public static final int hwmconf_waiting_room_conf_name_btn = 2131298594;

  public static final int hwmconf_waiting_room_conf_name_ll = 2131298595;

  public static final int hwmconf_waiting_room_conf_name_text = 2131298596;

  public static final int hwmconf_waiting_room_container = 2131298597;

  public static final int hwmconf_waiting_room_divider = 2131298598;

  public static final int hwmconf_waiting_room_layout = 2131298599;

  public static final int hwmconf_waiting_room_question_mark = 2131298600;

  public static final int hwmconf_waiting_room_title = 2131298601;

  public static final int hwmconf_waiting_tab = 2131298602;

  public static final int hwmconf_webinar_enable_and_text = 2131298603;

  public static final int hwmconf_webinar_enable_view = 2131298604;

  public static final int hwmconf_wechat_invite = 2131298605;

  public static final int hwmconf_welcome_account_register_btn = 2131298606;

  public static final int hwmconf_welcome_join_conf_btn = 2131298607;

  public static final int hwmconf_welcome_login_btn = 2131298609;

  public static final int hwmconf_welcome_login_setting_btn = 2131298610;

  public static final int hwmconf_whiteboardactivity_whiteboard_back = 2131298614;

  public static final int hwmconf_whiteboardactivity_whiteboard_note = 2131298615;

  public static final int hwmconf_widget_titlebar_common_layout = 2131298616;

  public static final int hwmeeting_chat_fragment = 2131298621;

  public static final int hwmeeting_query_rtm_message = 2131298629;

  public static final int hwmeeting_query_rtm_message_note = 2131298630;

  public static final int hwmeeting_select_fragment = 2131298632;

  public static final int ic_back = 2131298633;

  public static final int icon = 2131298634;

  public static final int icon_group = 2131298635;

  public static final int ignore = 2131298642;

  public static final int ignoreRequest = 2131298643;

  public static final int im_bottom_function_bar_lay = 2131298644;

  public static final int image = 2131298645;

  public static final int image_photo = 2131298646;

  public static final int image_switch = 2131298647;

  public static final int imagelayout = 2131298648;

  public static final int indeterminate = 2131298657;

  public static final int info = 2131298658;

  public static final int input_container = 2131298659;

  public static final int input_vmr_conf_pwd_layout = 2131298660;

  public static final int interpret_listening_channel = 2131298661;

  public static final int interpret_listening_channel_desc = 2131298662;

  public static final int interpret_listening_original_channel = 2131298663;

  public static final int interpret_listening_original_channel_tip = 2131298664;

  public static final int interpret_listening_select_enter = 2131298665;

  public static final int interpret_listening_selected_channel = 2131298666;

  public static final int interpret_listening_selected_channel_icon = 2131298667;

  public static final int interpret_listening_selected_original_channel = 2131298668;

  public static final int interpret_speaking_channel = 2131298669;

  public static final int interpret_speaking_channel_desc = 2131298670;

  public static final int interpret_speaking_select_enter = 2131298671;

  public static final int interpret_speaking_selected_channel = 2131298672;

  public static final int interpreting_text = 2131298673;

  public static final int interpreting_tip_image = 2131298674;

  public static final int interpreting_tip_text = 2131298675;

  public static final int interpreting_tips_wrapper = 2131298676;

  public static final int interval_picker = 2131298677;

  public static final int invisible = 2131298678;

  public static final int inward = 2131298688;

  public static final int italic = 2131298690;

  public static final int item_touch_helper_previous_elevation = 2131298691;

  public static final int iv_arrow = 2131298694;

  public static final int iv_cloud_record_pause = 2131298695;

  public static final int iv_cloud_record_stop = 2131298696;

  public static final int iv_dir_item_image = 2131298697;

  public static final int iv_net_error_icon = 2131298701;

  public static final int iv_pic = 2131298702;

  public static final int iv_record_divider = 2131298703;

  public static final int iv_record_state = 2131298704;

  public static final int iv_select = 2131298705;

  public static final int jumpToEnd = 2131298708;

  public static final int jumpToStart = 2131298709;

  public static final int label = 2131298710;

  public static final int label_tv = 2131298711;

  public static final int labeled = 2131298712;

  public static final int language_channel_interpret_listening = 2131298713;

  public static final int language_channel_interpret_listening_original = 2131298714;

  public static final int language_channel_interpret_listening_original_desc = 2131298715;

  public static final int language_channel_interpret_speaking = 2131298716;

  public static final int language_simul_origin_desc_rl = 2131298717;

  public static final int language_simul_origin_desc_text = 2131298718;

  public static final int large_default_camera = 2131298720;

  public static final int large_view = 2131298721;

  public static final int large_view_audience_zero_layout = 2131298722;

  public static final int large_view_img_layout = 2131298723;

  public static final int large_view_network_tips = 2131298724;

  public static final int layout = 2131298727;

  public static final int layout_area_left = 2131298728;

  public static final int layout_area_right = 2131298729;

  public static final int layout_area_top = 2131298730;

  public static final int layout_load = 2131298735;

  public static final int layout_private_chat = 2131298736;

  public static final int layout_top = 2131298737;

  public static final int leave_btn = 2131298738;

  public static final int leave_desc = 2131298739;

  public static final int left = 2131298740;

  public static final int leftToRight = 2131298741;

  public static final int left_guideline = 2131298742;

  public static final int left_layout = 2131298743;

  public static final int legacy = 2131298744;

  public static final int line = 2131298746;

  public static final int line1 = 2131298747;

  public static final int line3 = 2131298748;

  public static final int linear = 2131298749;

  public static final int listMode = 2131298750;

  public static final int list_item = 2131298751;

  public static final int listen_origin_channel_tip = 2131298752;

  public static final int listview_choose_dir = 2131298753;

  public static final int live_component = 2131298754;

  public static final int live_component_image = 2131298755;

  public static final int live_tips_wrapper = 2131298756;

  public static final int llContent = 2131298757;

  public static final int llMessageBody = 2131298758;

  public static final int ll_cloud_record_container = 2131298760;

  public static final int ll_cloud_record_control_area = 2131298761;

  public static final int ll_container = 2131298765;

  public static final int ll_content = 2131298766;

  public static final int ll_local_record_container = 2131298768;

  public static final int ll_name_container = 2131298770;

  public static final int ll_net_error_view = 2131298771;

  public static final int ll_select = 2131298773;

  public static final int ll_verifyView = 2131298775;

  public static final int load_pic_logo = 2131298776;

  public static final int load_pic_process_txt = 2131298777;

  public static final int loading_cover_bg = 2131298778;

  public static final int loading_desc = 2131298779;

  public static final int loading_img = 2131298780;

  public static final int loading_layout = 2131298781;

  public static final int loading_message = 2131298782;

  public static final int loading_overlay = 2131298783;

  public static final int local_recording_component_image = 2131298785;

  public static final int lvChatHistory = 2131298795;

  public static final int m3_side_sheet = 2131298796;

  public static final int main_container = 2131298799;

  public static final int major_signal_img = 2131298800;

  public static final int marquee = 2131298801;

  public static final int masked = 2131298802;

  public static final int match_parent = 2131298803;

  public static final int material_clock_display = 2131298804;

  public static final int material_clock_display_and_toggle = 2131298805;

  public static final int material_clock_face = 2131298806;

  public static final int material_clock_hand = 2131298807;

  public static final int material_clock_level = 2131298808;

  public static final int material_clock_period_am_button = 2131298809;

  public static final int material_clock_period_pm_button = 2131298810;

  public static final int material_clock_period_toggle = 2131298811;

  public static final int material_hour_text_input = 2131298812;

  public static final int material_hour_tv = 2131298813;

  public static final int material_label = 2131298814;

  public static final int material_minute_text_input = 2131298815;

  public static final int material_minute_tv = 2131298816;

  public static final int material_textinput_timepicker = 2131298817;

  public static final int material_timepicker_cancel_button = 2131298818;

  public static final int material_timepicker_container = 2131298819;

  public static final int material_timepicker_mode_button = 2131298820;

  public static final int material_timepicker_ok_button = 2131298821;

  public static final int material_timepicker_view = 2131298822;

  public static final int material_value_index = 2131298823;

  public static final int matrix = 2131298824;

  public static final int meetingspace_activity_whiteboard = 2131298827;

  public static final int menu_desc = 2131298828;

  public static final int menu_name = 2131298829;

  public static final int message = 2131298831;

  public static final int mic_desc = 2131298832;

  public static final int middle = 2131298834;

  public static final int mine_goto_select_audio = 2131298850;

  public static final int mine_goto_select_subtitles_language_select_btn = 2131298852;

  public static final int mine_setting_new_image = 2131298886;

  public static final int mini = 2131298891;

  public static final int month_grid = 2131298908;

  public static final int month_navigation_bar = 2131298909;

  public static final int month_navigation_fragment_toggle = 2131298910;

  public static final int month_navigation_next = 2131298911;

  public static final int month_navigation_previous = 2131298912;

  public static final int month_title = 2131298913;

  public static final int more_chat_message_number = 2131298916;

  public static final int more_item_can_jump = 2131298917;

  public static final int more_item_content_with_tag = 2131298918;

  public static final int more_item_icon = 2131298919;

  public static final int more_item_new_feature = 2131298920;

  public static final int more_item_new_image = 2131298921;

  public static final int more_item_red_point = 2131298922;

  public static final int more_layout = 2131298923;

  public static final int more_menu_content = 2131298924;

  public static final int motion_base = 2131298925;

  public static final int mtrl_anchor_parent = 2131298926;

  public static final int mtrl_calendar_day_selector_frame = 2131298927;

  public static final int mtrl_calendar_days_of_week = 2131298928;

  public static final int mtrl_calendar_frame = 2131298929;

  public static final int mtrl_calendar_main_pane = 2131298930;

  public static final int mtrl_calendar_months = 2131298931;

  public static final int mtrl_calendar_selection_frame = 2131298932;

  public static final int mtrl_calendar_text_input_frame = 2131298933;

  public static final int mtrl_calendar_year_selector_frame = 2131298934;

  public static final int mtrl_card_checked_layer_id = 2131298935;

  public static final int mtrl_child_content_container = 2131298936;

  public static final int mtrl_internal_children_alpha_tag = 2131298937;

  public static final int mtrl_motion_snapshot_view = 2131298938;

  public static final int mtrl_picker_fullscreen = 2131298939;

  public static final int mtrl_picker_header = 2131298940;

  public static final int mtrl_picker_header_selection_text = 2131298941;

  public static final int mtrl_picker_header_title_and_selection = 2131298942;

  public static final int mtrl_picker_header_toggle = 2131298943;

  public static final int mtrl_picker_text_input_date = 2131298944;

  public static final int mtrl_picker_text_input_range_end = 2131298945;

  public static final int mtrl_picker_text_input_range_start = 2131298946;

  public static final int mtrl_picker_title_text = 2131298947;

  public static final int mtrl_view_tag_bottom_padding = 2131298948;

  public static final int multi_share_bar = 2131298949;

  public static final int multi_share_bar_tip = 2131298950;

  public static final int multi_share_bar_tip_content = 2131298951;

  public static final int multi_share_bar_tip_never_show = 2131298952;

  public static final int multiply = 2131298953;

  public static final int music_base_layout = 2131298954;

  public static final int name_tv = 2131298957;

  public static final int navigatin_back_txt = 2131298958;

  public static final int navigation_back = 2131298959;

  public static final int navigation_back_btn = 2131298960;

  public static final int navigation_back_container = 2131298961;

  public static final int navigation_bar_item_active_indicator_view = 2131298962;

  public static final int navigation_bar_item_icon_container = 2131298963;

  public static final int navigation_bar_item_icon_view = 2131298964;

  public static final int navigation_bar_item_labels_group = 2131298965;

  public static final int navigation_bar_item_large_label_view = 2131298966;

  public static final int navigation_bar_item_small_label_view = 2131298967;

  public static final int navigation_header_container = 2131298968;

  public static final int navigation_menu_list = 2131298969;

  public static final int navigation_sure_img = 2131298970;

  public static final int navigation_sure_img_layout = 2131298971;

  public static final int navigation_sure_txt = 2131298972;

  public static final int network_anim = 2131298973;

  public static final int network_detecting_container = 2131298974;

  public static final int network_detecting_text = 2131298975;

  public static final int network_detection_complete = 2131298976;

  public static final int network_detection_complete_container = 2131298977;

  public static final int network_detection_text = 2131298978;

  public static final int network_feedback_problem_container = 2131298979;

  public static final int network_internet_connection = 2131298980;

  public static final int network_internet_connection_address = 2131298981;

  public static final int network_internet_connection_address_container = 2131298982;

  public static final int network_internet_connection_address_detail = 2131298983;

  public static final int network_internet_connection_address_status = 2131298984;

  public static final int network_internet_connection_container = 2131298985;

  public static final int network_internet_connection_detail = 2131298986;

  public static final int network_internet_connection_status = 2131298987;

  public static final int network_server_connection = 2131298988;

  public static final int network_server_connection_container = 2131298989;

  public static final int network_server_connection_detail = 2131298990;

  public static final int network_server_connection_status = 2131298991;

  public static final int network_status_text = 2131298992;

  public static final int network_time_consuming = 2131298993;

  public static final int text = 2131299481;

  /**
   * The three numbered layout constants are consecutive, 2131299663 for suffix 4 through
   * 2131299665 for suffix 6, so their suffix order and numeric order agree.
   */
  public static final int verify_code_layout_4 = 2131299663;

  public static final int verify_code_layout_5 = 2131299664;

  public static final int verify_code_layout_6 = 2131299665;

  public static final int videoSize = 2131299670;

  public static final int video_bandwidth = 2131299671;

  public static final int video_bottom = 2131299672;

  public static final int video_container_layout = 2131299673;

  public static final int video_cover_view = 2131299674;

  public static final int video_delay = 2131299675;

  public static final int video_flow_window_layout = 2131299676;

  public static final int video_fps = 2131299677;

  public static final int video_jitter = 2131299678;

  public static final int video_large_network_tips = 2131299679;

  public static final int video_large_tips_area = 2131299680;

  public static final int video_list = 2131299681;

  public static final int video_local_network_tips = 2131299682;

  public static final int video_local_view = 2131299683;

  public static final int video_local_view_camera = 2131299684;

  public static final int video_local_view_layout = 2131299685;

  public static final int video_lost = 2131299686;

  public static final int video_play_btn = 2131299687;

  public static final int video_player_close_btn = 2131299688;

  public static final int video_player_tips_view = 2131299689;

  public static final int video_player_view = 2131299690;

  public static final int video_preview = 2131299691;

  public static final int video_protocol = 2131299692;

  public static final int video_remote_view = 2131299693;

  public static final int video_resolution = 2131299694;

  public static final int video_send_or_receive = 2131299695;

  public static final int video_signal_content_layout = 2131299696;

  public static final int video_signal_layout0 = 2131299697;

  public static final int video_signal_title_layout = 2131299698;

  public static final int video_signal_title_split = 2131299699;

  public static final int video_signal_top_layout = 2131299700;

  public static final int video_small_hide = 2131299701;

  public static final int video_small_hide_float_win = 2131299702;

  public static final int video_time_tv = 2131299703;

  public static final int video_tip = 2131299704;

  public static final int video_tip_iv = 2131299705;

  public static final int video_tips_play_btn = 2131299706;

  public static final int view_offset_helper = 2131299707;

  public static final int view_pager = 2131299708;

  public static final int view_pager_layout = 2131299709;

  public static final int view_tree_lifecycle_owner = 2131299710;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;

  public static final int view_tree_saved_state_registry_owner = 2131299712;

  public static final int view_tree_view_model_store_owner = 2131299713;

  public static final int virtual_background_edit = 2131299717;

  public static final int virtual_background_help = 2131299718;

  public static final int virtual_item_click_bg = 2131299719;

  public static final int virtual_item_delete = 2131299720;

  public static final int virtual_item_image_one = 2131299721;

  public static final int virtual_item_progress_bar = 2131299722;

  public static final int virtual_item_status = 2131299723;

  public static final int virtual_item_status_img = 2131299724;

  public static final int virtual_item_status_tv = 2131299725;

  public static final int virtual_item_text = 2131299726;

  public static final int visible = 2131299727;

  public static final int visible_removing_fragment_view_tag = 2131299728;

  public static final int vmr_conf_id_tips = 2131299729;

  public static final int voice_print_record_animate_image_view = 2131299730;

  public static final int voice_print_record_chronometer = 2131299731;

  public static final int voice_print_record_chronometer_layout = 2131299732;

  public static final int voice_print_record_end_auto_switch = 2131299733;

  public static final int voice_print_record_end_content = 2131299734;

  public static final int voice_print_record_end_icon = 2131299735;

  public static final int voice_print_record_end_switch_layout = 2131299736;

  public static final int voice_print_record_end_title = 2131299737;

  public static final int voice_print_record_poems = 2131299738;

  public static final int voice_print_record_poems_layout = 2131299739;

  public static final int voice_print_record_refresh_menu = 2131299740;

  public static final int voice_print_record_tips = 2131299741;

  public static final int voiceprint_capture_layout = 2131299742;

  public static final int voiceprint_delete_button = 2131299743;

  public static final int voiceprint_exists_layout = 2131299744;

  public static final int voiceprint_record_automatic = 2131299745;

  public static final int voiceprint_record_automatic_image = 2131299746;

  public static final int voiceprint_record_automatic_text = 2131299747;

  public static final int voiceprint_record_manual = 2131299748;

  public static final int voiceprint_record_manual_text = 2131299749;

  public static final int voiceprint_record_re_recording_button = 2131299750;

  public static final int voiceprint_recording_item = 2131299751;

  public static final int vote_background = 2131299754;

  public static final int vote_webview = 2131299755;

  public static final int wait_before_conf_text = 2131299756;

  public static final int wait_before_conf_view = 2131299757;

  public static final int waiting_room_container = 2131299758;

  public static final int waiting_room_text = 2131299759;

  public static final int waiting_room_view = 2131299760;

  public static final int watermark_img = 2131299762;

  public static final int wb_content = 2131299763;

  public static final int webinar_bubble_view = 2131299765;

  public static final int webinar_live_container = 2131299766;

  public static final int webinar_live_loading_img = 2131299767;

  public static final int webinar_live_loading_layout = 2131299768;

  public static final int webinar_participant_page = 2131299769;

  public static final int webinar_participant_tl = 2131299770;

  public static final int webinar_participant_view_pager = 2131299771;

  public static final int webinar_toolbar = 2131299772;

  public static final int webviewContainer = 2131299774;

  public static final int webview_reload = 2131299776;

  public static final int with_icon = 2131299797;

  public static final int withinBounds = 2131299801;

  public static final int wrap = 2131299802;

  public static final int wrap_content = 2131299803;

  public static final int zero_view_img = 2131299804;

  public static final int zoom_iv = 2131299805;

  /**
   * Private so that no instance is ever created from outside; nothing in the class needs an
   * instance, since every member is static.
   */
  private HwmconfResourceIds() {
  }
}
