/*
 * Holds a flat table of named int constants that other code reads directly by field name; there
 * are no methods, no instance state and no required order of calls. Each value is a compile-time
 * constant, and the values rise strictly from the first field to the last, so every name maps to a
 * different number within this class. The class is final, so it cannot be subclassed. It declares
 * no constructor, so Java supplies a public no-argument one, and an instance created with it
 * carries no data because every field is static.
 */
package unnamed;

/**
 * View ID constants.
 */
public final class IdRes2 {
    /**
     * Each field is a constant variable, meaning a static final primitive set from a literal. The
     * compiler therefore copies the number into every class that reads it. A changed value here
     * reaches already-compiled readers only after they are recompiled as well.
     */
    public static final int conf_setting_record_permission_text = 2131296968;
    public static final int conf_setting_route = 2131296969;
    public static final int conf_setting_route_camera_tv = 2131296970;
    public static final int conf_setting_route_text = 2131296971;
    public static final int conf_setting_route_with_text = 2131296972;
    public static final int conf_setting_route_with_text_tv = 2131296973;
    /**
     * The numbers follow the case-sensitive ASCII order of the field names, not any grouping by
     * screen. For example, conf_setting_switch, conf_setting_switch_switch and the
     * conf_setting_switch_with_text_ names run consecutively from 2131296974 to 2131296979.
     */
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
    /**
     * The sequence jumps from 2131296983 on the previous field to 2131296988 here. No code should
     * derive an ID by adding an offset to a neighbouring constant; only the named field gives the
     * right number.
     */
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
    /**
     * Neighbouring fields step by 4 and then by 2 here (2131297005, 2131297009, 2131297011), so
     * adjacent names do not imply adjacent values.
     */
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
     * conf_verifyView sorts before conf_verify_has_send because uppercase 'V' (code 86) comes
     * before '_' (code 95) in ASCII. The same rule places dragDown before drag_bar_layout and
     * fitXY before fit_center further down.
     */
    public static final int conf_verifyView = 2131297042;
    public static final int conf_verify_has_send = 2131297043;
    public static final int conf_vertify_phone_page = 2131297044;
    /**
     * After the conf_ block, the order continues with confirm_, conflict_ and then confsetting_.
     * At the fifth character, '_' (95) sorts below 'i' (105), so every conf_ name comes before
     * confirm_button.
     */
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
    /**
     * A name that is a prefix of another sorts first, so content (2131297071) comes immediately
     * before contentPanel (2131297072).
     */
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
    /**
     * These are plain ints, so the compiler cannot stop one of them being passed where an
     * unrelated int, such as a count or a colour, is expected. Callers must pick the intended
     * field by name.
     */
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
    /**
     * From data_conf_datashare_signal_img at 2131297128 to design_navigation_view at 2131297175,
     * every integer is used exactly once. That is 48 fields in a row with no skipped value
     * (2131297175 − 2131297128 + 1 = 48).
     */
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
    /**
     * Each field is a constant expression, so it can serve as a case label in a switch. Two labels
     * in one switch must differ, and the strictly rising values guarantee that for any mix of
     * fields from this class.
     */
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
     * dpv_day at 2131297247 follows divider_line_top_group_line at 2131297244, so two integers in
     * between belong to no field here.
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
    /**
     * dtp_hour sorts after dropdown_menu because, at the second character, 't' (116) comes after
     * 'r' (114). Ordering is character by character, not by word.
     */
    public static final int dtp_hour = 2131297264;
    public static final int dtp_minute = 2131297265;
    public static final int easeIn = 2131297266;
    public static final int easeInOut = 2131297267;
    public static final int easeOut = 2131297268;
    public static final int edge = 2131297269;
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
    /**
     * escape at 2131297348 follows end_by_title at 2131297294. That step of 54 is the widest
     * between any two neighbouring fields in this class.
     */
    public static final int escape = 2131297348;
    public static final int et_txt_input = 2131297349;
    public static final int expand_activities_button = 2131297351;
    public static final int expanded_menu = 2131297352;
    public static final int fade = 2131297353;
    public static final int fail_holder = 2131297354;
    public static final int fail_tip_head = 2131297355;
    public static final int fill = 2131297366;
    public static final int filled = 2131297369;
    public static final int fitCenter = 2131297370;
    public static final int fitEnd = 2131297371;
    public static final int fitStart = 2131297372;
    /**
     * The camelCase fit names come before the underscore forms, because uppercase letters sort
     * below '_'. fitStart is 2131297372 and fitXY is 2131297374, so 2131297373 is not used by
     * either spelling.
     */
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
     * The frame names are ordered as text, so frame10 through frame15 (2131297409 to 2131297414)
     * sit between frame1 (2131297408) and frame2 (2131297415). Arithmetic on the suffix therefore
     * fails. For example, frame0 + 2 gives 2131297409, which is frame10, not frame2.
     */
    public static final int frame0 = 2131297407;
    public static final int frame1 = 2131297408;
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
    /**
     * Java identifiers are case-sensitive, so this field must be referenced with its mixed-case
     * spelling exactly as declared, including the capital L.
     */
    public static final int header_title_splitting_Line = 2131297444;
    public static final int hicar_dialog_button_layout_bottom = 2131297448;
    public static final int hicar_dialog_message = 2131297449;
    public static final int hicar_dialog_title = 2131297450;
    public static final int hide_ime_id = 2131297455;
    public static final int hint_textview = 2131297457;
    public static final int home = 2131297463;
    public static final int honorRequest = 2131297465;
    /**
     * Fields sharing the hwmconf_ prefix run from 2131297471 here to the last field in the class.
     * Within them, ordering continues by the characters after the prefix, as everywhere else.
     */
    public static final int hwmconf_about_collection_data = 2131297471;
    public static final int hwmconf_about_copyright = 2131297472;
    public static final int hwmconf_about_icp = 2131297473;
    public static final int hwmconf_about_open_source_statement = 2131297474;
    public static final int hwmconf_about_personal_data_share = 2131297475;
    public static final int hwmconf_about_privacy_notification = 2131297476;
    /**
     * Every value is positive and below Integer.MAX_VALUE (2147483647). The largest, 2131297600,
     * leaves about 16 million of headroom, so adding a small offset to any of them cannot overflow
     * int.
     */
    public static final int hwmconf_about_third_data_share = 2131297477;
    public static final int hwmconf_about_third_sdk = 2131297478;
    public static final int hwmconf_activateideahub_activate_start = 2131297481;
    public static final int hwmconf_activateideahub_back = 2131297482;
    public static final int hwmconf_activateideahub_privacy_notification = 2131297483;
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
    /**
     * The shorter name sorts first, then its suffixed variants in letter order, and then
     * meeting_ID_input, because 'd' precedes 'i'. This gives the consecutive run 2131297503 to
     * 2131297506.
     */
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
    /**
     * For the banner names, the uppercase letter after "banner" decides the order: C, D, T, V.
     * That yields 2131297540 to 2131297543, and then hwmconf_bg_ follows because 'a' precedes 'g'.
     */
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
    /**
     * The hwmconf_breakout_ fields take the unbroken run 2131297567 to 2131297582, 16 values for
     * 16 names.
     */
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
    /**
     * hwmconf_callbacknumbersetting_ sorts before hwmconf_callingsetting_ because, after "call",
     * 'b' (98) comes before 'i' (105).
     */
    public static final int hwmconf_callbacknumbersetting_back = 2131297591;
    public static final int hwmconf_callbacknumbersetting_callback_number_add = 2131297592;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit = 2131297593;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit_back = 2131297594;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit_done = 2131297595;
    public static final int hwmconf_callbacknumbersetting_callback_number_select = 2131297596;
    public static final int hwmconf_callingsetting_auto_answer = 2131297597;
    public static final int hwmconf_callingsetting_back = 2131297599;
    /**
     * This is the last and largest value. Between auto_answer (2131297597) and back (2131297599),
     * one integer is unused. Overall, the 387 fields spread over 633 possible values (2131297600 −
     * 2131296968 + 1), so the field count cannot be inferred from the first and last numbers.
     */
    public static final int hwmconf_callingsetting_call_mode = 2131297600;
}
