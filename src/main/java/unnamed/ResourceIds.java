/*
 * Holds a flat table of named int constants inside a final class whose only constructor is
 * private, so callers read them as ResourceIds.name and never create or extend it. Every field is
 * static, final and set from an int literal, which makes each one a compile-time constant. Javac
 * copies these into any class that uses them and lets them serve as switch case labels. There is
 * no mutable state and no call order to respect. Down the whole class, names run in character-code
 * order and values strictly increase, so no two names share a value.
 */
package unnamed;

// Generated view id resource constants.
public final class ResourceIds {
    /**
     * The smallest value in the class, 2131296280, and the only one below the
     * accessibility_custom_action run. It is exactly one less than accessibility_custom_action_0
     * on the next constant, so the two runs meet with no gap between them.
     */
    public static final int accessibility_action_clickable_span = 2131296280;

    /**
     * Starts a run of 32 constants, suffixes 0 through 31, with consecutive values from 2131296281
     * to 2131296312. The suffixes are ordered as text, not as numbers, so _10 through _19 sit
     * between _1 and _2. An index cannot be turned into an id by adding it to _0's value. For
     * example, _2 is 2131296293, which is _0 plus 12, not plus 2. Code that maps a number to one
     * of these must name each constant or hold its own lookup table.
     */
    public static final int accessibility_custom_action_0 = 2131296281;
    public static final int accessibility_custom_action_1 = 2131296282;
    public static final int accessibility_custom_action_10 = 2131296283;
    public static final int accessibility_custom_action_11 = 2131296284;
    public static final int accessibility_custom_action_12 = 2131296285;
    public static final int accessibility_custom_action_13 = 2131296286;
    public static final int accessibility_custom_action_14 = 2131296287;
    public static final int accessibility_custom_action_15 = 2131296288;
    public static final int accessibility_custom_action_16 = 2131296289;
    public static final int accessibility_custom_action_17 = 2131296290;
    public static final int accessibility_custom_action_18 = 2131296291;
    public static final int accessibility_custom_action_19 = 2131296292;
    /**
     * Because of the text ordering, _2 follows _19 and precedes _20, and its value 2131296293
     * comes straight after _19's 2131296292. The single-digit suffixes 3 through 9 are likewise
     * spread out, each placed after the two-digit run that shares its first digit.
     */
    public static final int accessibility_custom_action_2 = 2131296293;
    public static final int accessibility_custom_action_20 = 2131296294;
    public static final int accessibility_custom_action_21 = 2131296295;
    public static final int accessibility_custom_action_22 = 2131296296;
    public static final int accessibility_custom_action_23 = 2131296297;
    public static final int accessibility_custom_action_24 = 2131296298;
    public static final int accessibility_custom_action_25 = 2131296299;
    public static final int accessibility_custom_action_26 = 2131296300;
    public static final int accessibility_custom_action_27 = 2131296301;
    public static final int accessibility_custom_action_28 = 2131296302;
    public static final int accessibility_custom_action_29 = 2131296303;
    public static final int accessibility_custom_action_3 = 2131296304;
    public static final int accessibility_custom_action_30 = 2131296305;
    public static final int accessibility_custom_action_31 = 2131296306;
    public static final int accessibility_custom_action_4 = 2131296307;
    public static final int accessibility_custom_action_5 = 2131296308;
    public static final int accessibility_custom_action_6 = 2131296309;
    public static final int accessibility_custom_action_7 = 2131296310;
    public static final int accessibility_custom_action_8 = 2131296311;

    /**
     * The last member of the custom action run, 2131296312. The next constant starts at
     * 2131296315, so 2131296313 and 2131296314 belong to no name in this class. A lookup that
     * walks these values and expects every integer in between to have a name will not find those
     * two.
     */
    public static final int accessibility_custom_action_9 = 2131296312;
    /**
     * The action_ group runs with consecutive values from 2131296315 to 2131296334, ending with
     * add. After that, the gaps between neighbours widen: alertTitle is four above add and async
     * is 33 above alertTitle.
     */
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296322;
    public static final int action_context_bar = 2131296323;
    public static final int action_divider = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_menu_divider = 2131296326;
    public static final int action_menu_presenter = 2131296327;
    public static final int action_mode_bar = 2131296328;
    public static final int action_mode_bar_stub = 2131296329;
    public static final int action_mode_close_button = 2131296330;
    public static final int action_text = 2131296331;
    public static final int actions = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296334;
    /**
     * The name is mixed case and still sits between add and async, because the ordering compares
     * character codes. Here 'l' falls between 'd' and 's'. The same code-point order puts
     * upper-case letters before the underscore and the underscore before lower-case letters
     * throughout the class.
     */
    public static final int alertTitle = 2131296338;
    public static final int async = 2131296367;

    public static final int back = 2131296424;
    public static final int blocking = 2131296442;
    public static final int buttonPanel = 2131296517;
    public static final int checkbox = 2131296570;
    public static final int checked = 2131296578;
    public static final int chronometer = 2131296582;
    /**
     * This value is 489 above chronometer's 2131296582, the widest jump so far. The values stay
     * strictly increasing, but nothing here depends on neighbouring names being adjacent numbers.
     */
    public static final int content = 2131297071;
    public static final int contentPanel = 2131297072;
    public static final int custom = 2131297102;
    public static final int customPanel = 2131297103;
    public static final int decor_content_parent = 2131297165;
    public static final int default_activity_button = 2131297166;
    public static final int dialog_button = 2131297208;
    public static final int edit_query = 2131297283;
    public static final int expand_activities_button = 2131297351;
    public static final int expanded_menu = 2131297352;
    public static final int forever = 2131297402;
    public static final int group_divider = 2131297437;
    public static final int home = 2131297463;
    /**
     * At 2131298634 this is 1171 above home's 2131297463, the largest gap between neighbours in
     * the class. Code that checks whether an id falls inside a range of these constants must not
     * assume the range is dense.
     */
    public static final int icon = 2131298634;
    public static final int icon_group = 2131298635;
    public static final int image = 2131298645;
    public static final int info = 2131298658;
    public static final int italic = 2131298690;
    /**
     * line1 and line3 hold the adjacent values 2131298747 and 2131298748. The class has no line2
     * constant, so any code that steps through line names by number finds nothing between them.
     */
    public static final int line1 = 2131298747;
    public static final int line3 = 2131298748;
    /**
     * listMode sorts ahead of list_item because 'M' has a lower character code than '_'. Their
     * values, 2131298750 and 2131298751, follow that order.
     */
    public static final int listMode = 2131298750;
    public static final int list_item = 2131298751;
    public static final int message = 2131298831;
    public static final int multiply = 2131298953;

    /**
     * Three network_time_consuming constants take the consecutive values 2131298994 to 2131298996.
     * The next value, 2131299008, is twelve above the last of them.
     */
    public static final int network_time_consuming_container = 2131298994;
    public static final int network_time_consuming_detail = 2131298995;
    public static final int network_time_consuming_status = 2131298996;
    public static final int noise_reduction_level_layout = 2131299008;

    /**
     * From none at 2131299009 the values climb through the on/off pair and the open_search_view
     * group with only small skips. The open_search_view group itself takes the unbroken range
     * 2131299023 to 2131299035.
     */
    public static final int none = 2131299009;
    public static final int normal = 2131299010;
    public static final int notification_background = 2131299012;
    public static final int notification_main_column = 2131299013;
    public static final int notification_main_column_container = 2131299014;
    public static final int off = 2131299015;
    public static final int on = 2131299016;
    public static final int open_search_bar_text_view = 2131299022;
    public static final int open_search_view_background = 2131299023;
    public static final int open_search_view_clear_button = 2131299024;
    public static final int open_search_view_content_container = 2131299025;
    public static final int open_search_view_divider = 2131299026;
    public static final int open_search_view_dummy_toolbar = 2131299027;
    public static final int open_search_view_edit_text = 2131299028;
    public static final int open_search_view_header_container = 2131299029;
    public static final int open_search_view_root = 2131299030;
    public static final int open_search_view_scrim = 2131299031;
    public static final int open_search_view_search_prefix = 2131299032;
    public static final int open_search_view_status_bar_spacer = 2131299033;
    public static final int open_search_view_toolbar = 2131299034;
    public static final int open_search_view_toolbar_container = 2131299035;
    /**
     * Six original_voice_volume constants fill 2131299036 to 2131299041 without a break. The bare
     * name sorts first because a shorter prefix orders before its extensions, and the suffixed
     * names follow by their next character.
     */
    public static final int original_voice_volume = 2131299036;
    public static final int original_voice_volume_checkbox = 2131299037;
    public static final int original_voice_volume_checkbox_desc = 2131299038;
    public static final int original_voice_volume_count = 2131299039;
    public static final int original_voice_volume_layout = 2131299040;
    public static final int original_voice_volume_seek_bar = 2131299041;
    public static final int outline = 2131299042;
    public static final int outward = 2131299043;
    public static final int packed = 2131299044;
    public static final int page_index = 2131299045;
    public static final int pagerContainer = 2131299046;
    public static final int pager_tabs_layout = 2131299047;
    public static final int parallax = 2131299058;
    public static final int parent = 2131299059;
    public static final int parentPanel = 2131299060;
    public static final int parentRelative = 2131299061;
    /**
     * The participant constants form one unbroken run of 29 values, from 2131299062 for
     * participant_admit_button to 2131299090 for participant_waitingroom_more. The blank line
     * further down does not interrupt the numbering.
     */
    public static final int participant_admit_button = 2131299062;
    public static final int participant_avatar = 2131299063;
    public static final int participant_center_container = 2131299064;
    public static final int participant_conf_status = 2131299065;
    public static final int participant_container = 2131299066;
    public static final int participant_description = 2131299067;
    public static final int participant_device = 2131299068;
    public static final int participant_displayname = 2131299069;
    public static final int participant_external = 2131299070;
    public static final int participant_fl = 2131299071;
    public static final int participant_hangup_button = 2131299072;
    public static final int participant_image_container = 2131299073;
    public static final int participant_name_layout = 2131299074;

    /**
     * participant_name_layout1 is one above participant_name_layout (2131299074), following the
     * shorter-prefix-first rule. The suffix digit plays no part in how the value is chosen.
     */
    public static final int participant_name_layout1 = 2131299075;
    public static final int participant_page = 2131299076;
    public static final int participant_remove_button = 2131299077;
    public static final int participant_state_img_audio_record = 2131299078;
    public static final int participant_state_img_calling = 2131299079;
    public static final int participant_state_img_calling_circle = 2131299080;
    public static final int participant_state_img_camera = 2131299081;
    public static final int participant_state_img_cloud_record = 2131299082;
    public static final int participant_state_img_handup = 2131299083;
    public static final int participant_state_img_local_record = 2131299084;
    public static final int participant_state_img_mic = 2131299085;
    public static final int participant_state_img_share = 2131299086;
    public static final int participant_state_in_conf = 2131299087;
    public static final int participant_status = 2131299088;
    public static final int participant_waitingroom_joining = 2131299089;
    public static final int participant_waitingroom_more = 2131299090;
    public static final int password_toggle = 2131299091;
    public static final int path = 2131299092;
    public static final int pathRelative = 2131299093;
    /**
     * pb_picturescan is 2131299094 and percent on the next line is 2131299096. The skipped
     * 2131299095 has no name here.
     */
    public static final int pb_picturescan = 2131299094;
    public static final int percent = 2131299096;
    public static final int picker_confirm = 2131299103;
    public static final int picker_data_one = 2131299104;
    public static final int picker_data_two = 2131299105;
    public static final int picker_day = 2131299106;
    public static final int picker_left_text = 2131299107;
    public static final int picker_month = 2131299108;
    public static final int picker_right_text = 2131299109;
    public static final int picker_title = 2131299110;
    public static final int picture_del = 2131299111;
    public static final int picture_scan_root = 2131299112;
    public static final int picture_scan_root_list = 2131299113;
    public static final int picture_select = 2131299114;
    public static final int picture_viewpager = 2131299115;
    public static final int pin = 2131299116;
    public static final int play_btn_big = 2131299117;
    /**
     * The popupdialog and popupwindow constants together fill 2131299120 to 2131299138 with no
     * gaps, 19 values in all. popupdialog sorts before popupwindow because 'd' precedes 'w'.
     */
    public static final int popupdialog_bottom = 2131299120;
    public static final int popupdialog_container_layout = 2131299121;
    public static final int popupdialog_foot = 2131299122;
    public static final int popupdialog_foot_text = 2131299123;
    public static final int popupdialog_landspace_container = 2131299124;
    public static final int popupdialog_main_container = 2131299125;
    public static final int popupdialog_title = 2131299126;
    public static final int popupdialog_title_div = 2131299127;
    public static final int popupdialog_title_text = 2131299128;
    public static final int popupdialog_top = 2131299129;
    public static final int popupwindow_container = 2131299130;
    public static final int popupwindow_container_layout = 2131299131;
    public static final int popupwindow_container_scrollview = 2131299132;
    public static final int popupwindow_head_layout = 2131299133;
    public static final int popupwindow_item_layout = 2131299134;
    public static final int popupwindow_root = 2131299135;
    public static final int popupwindow_root_layout = 2131299136;
    public static final int popupwindow_title = 2131299137;
    public static final int popupwindow_title_large = 2131299138;
    public static final int position = 2131299139;
    public static final int postLayout = 2131299140;
    public static final int pressed = 2131299141;
    public static final int privacy_dialog_message = 2131299142;

    /**
     * The numbered privacy_dialog_message variants sit directly after the unsuffixed
     * privacy_dialog_message at 2131299142, so message1 and message2 take 2131299143 and
     * 2131299144. The group then continues with scrollview, title and update_detail up to
     * 2131299147.
     */
    public static final int privacy_dialog_message1 = 2131299143;
    public static final int privacy_dialog_message2 = 2131299144;
    public static final int privacy_dialog_scrollview = 2131299145;
    public static final int privacy_dialog_title = 2131299146;
    public static final int privacy_dialog_update_detail = 2131299147;
    public static final int private_chat_avatar = 2131299148;
    public static final int private_chat_displayname = 2131299149;
    public static final int private_chat_everyone = 2131299150;
    public static final int private_chat_external = 2131299151;
    public static final int private_chat_name = 2131299152;
    public static final int private_chat_selected = 2131299153;
    public static final int private_label = 2131299154;
    public static final int progress_circular = 2131299167;
    public static final int progress_horizontal = 2131299168;
    public static final int progress_layout = 2131299169;
    public static final int progressbar = 2131299170;
    public static final int prompt_cancel = 2131299171;
    public static final int prompt_date_tv = 2131299172;
    public static final int prompt_layout = 2131299173;
    public static final int prompt_text = 2131299174;
    public static final int qos_btn = 2131299188;

    /**
     * The quiet_space names form an unbroken run of 17 values, from 2131299193 to 2131299209. The
     * popup_menu sub-names are ordered by character code after the common prefix.
     */
    public static final int quiet_space_auto_voiceprint_record_first_btn = 2131299193;
    public static final int quiet_space_button = 2131299194;
    public static final int quiet_space_button_icon = 2131299195;
    public static final int quiet_space_button_text = 2131299196;
    public static final int quiet_space_component_layout = 2131299197;
    public static final int quiet_space_layout = 2131299198;
    public static final int quiet_space_never_show_check_box = 2131299199;
    public static final int quiet_space_popup_menu = 2131299200;
    public static final int quiet_space_popup_menu_desc = 2131299201;
    public static final int quiet_space_popup_menu_open_or_close = 2131299202;
    public static final int quiet_space_popup_menu_open_or_close_btn = 2131299203;
    public static final int quiet_space_popup_menu_settings_btn = 2131299204;
    public static final int quiet_space_popup_menu_title = 2131299205;
    public static final int quiet_space_voiceprint_auto_recording = 2131299206;
    public static final int quiet_space_wired_headset_changed = 2131299207;
    public static final int quiet_space_wired_headset_check = 2131299208;
    public static final int quiet_space_wired_headset_unchanged = 2131299209;
    public static final int radio = 2131299210;
    public static final int record_logo_image = 2131299217;
    public static final int record_status_component_layout = 2131299218;
    public static final int record_sub_layout = 2131299219;
    public static final int recording_component_image = 2131299220;
    public static final int recording_component_text = 2131299221;
    public static final int recording_component_wrapper = 2131299222;
    public static final int recording_status_layout = 2131299223;
    public static final int recording_status_text = 2131299224;
    public static final int recording_tips_wrapper = 2131299225;
    public static final int rectangles = 2131299226;
    public static final int red_point = 2131299227;
    public static final int register_privacy_dialog_message = 2131299231;
    public static final int relative_camera = 2131299234;
    public static final int remote_container = 2131299236;
    public static final int remote_control_conf_toolbar = 2131299237;
    public static final int remote_half_time = 2131299238;
    public static final int remote_half_time_view = 2131299239;
    public static final int remote_poor_network_tips = 2131299240;
    public static final int remote_video_view = 2131299241;
    public static final int report_drawn = 2131299242;
    public static final int resume_load_btn = 2131299264;
    public static final int reverseSawtooth = 2131299265;
    public static final int right = 2131299267;
    public static final int rightToLeft = 2131299268;
    public static final int right_arrow_img = 2131299269;
    public static final int right_btn = 2131299270;
    public static final int right_guideline = 2131299274;
    public static final int right_icon = 2131299275;
    public static final int right_side = 2131299276;
    /**
     * rlPlayer, rlPlayerStart, rlRoot and rlSeekBar are consecutive from 2131299277 to 2131299280.
     * The extended name rlPlayerStart follows its prefix rlPlayer, and 'R' then 'S' decide the
     * rest.
     */
    public static final int rlPlayer = 2131299277;
    public static final int rlPlayerStart = 2131299278;
    public static final int rlRoot = 2131299279;
    public static final int rlSeekBar = 2131299280;
    public static final int root_container_layout = 2131299283;
    public static final int root_layout = 2131299284;
    public static final int rounded = 2131299285;

    public static final int row_index_key = 2131299286;
    public static final int sawtooth = 2131299287;
    public static final int sbVideo = 2131299288;
    public static final int scale = 2131299289;
    /**
     * screen is 2131299316, and screen_share__status_tip, whose double underscore is part of its
     * name, follows at 2131299317. Its value is 27 above scale's 2131299289.
     */
    public static final int screen = 2131299316;

    public static final int screen_share__status_tip = 2131299317;
    public static final int screen_share_mask = 2131299318;
    /**
     * This group shows the code-point order clearly. scrollIndicatorDown and scrollIndicatorUp
     * precede scrollView, which precedes scrollable, because 'I' and 'V' are upper case and sort
     * before 'a'. Their values run consecutively from 2131299321 to 2131299324.
     */
    public static final int scrollIndicatorDown = 2131299321;
    public static final int scrollIndicatorUp = 2131299322;
    public static final int scrollView = 2131299323;
    public static final int scrollable = 2131299324;
    public static final int search_badge = 2131299325;
    public static final int search_bar = 2131299326;
    public static final int search_button = 2131299327;
    public static final int search_close_btn = 2131299328;
    public static final int search_edit_frame = 2131299329;
    public static final int search_go_btn = 2131299330;
    public static final int search_mag_icon = 2131299331;
    public static final int search_plate = 2131299332;
    public static final int search_src_text = 2131299333;
    public static final int search_voice_btn = 2131299334;
    public static final int security_image_2 = 2131299335;
    public static final int select_delegate = 2131299336;
    public static final int select_dialog_listview = 2131299337;
    public static final int select_full_image = 2131299338;
    public static final int select_img_background = 2131299339;
    public static final int select_iv = 2131299340;
    public static final int select_layout = 2131299341;
    public static final int select_list = 2131299342;
    public static final int selectable_item_check = 2131299343;
    public static final int selectable_item_icon_image = 2131299344;
    public static final int selectable_item_icon_text = 2131299345;
    public static final int selectable_item_text = 2131299346;
    public static final int selected = 2131299347;
    public static final int selection_type = 2131299348;
    public static final int send_progressbar = 2131299349;
    public static final int share_area_bottom = 2131299353;
    public static final int share_area_left = 2131299354;
    public static final int share_area_right = 2131299355;
    public static final int share_area_top = 2131299356;
    public static final int share_audio_icon = 2131299357;
    public static final int share_contacts_area = 2131299359;
    public static final int share_icon = 2131299360;
    public static final int share_item_desc = 2131299361;
    public static final int share_item_image = 2131299362;
    public static final int share_items_container = 2131299363;
    public static final int share_name = 2131299364;
    public static final int share_remind_layout = 2131299365;
    public static final int share_tip_wrapper = 2131299366;
    public static final int shortcut = 2131299367;
    public static final int signal_image = 2131299371;
    public static final int signal_image_2 = 2131299372;
    public static final int signal_img = 2131299373;
    public static final int signal_tips_image = 2131299374;
    public static final int signal_tips_wrapper = 2131299375;
    public static final int sim_call_status_iv = 2131299378;
    public static final int sin = 2131299379;
    public static final int slide = 2131299382;
    public static final int small_view = 2131299385;
    public static final int small_view_img_layout = 2131299386;
    public static final int small_view_layout = 2131299387;
    public static final int small_view_network_tips = 2131299388;
    public static final int snackbar_action = 2131299390;
    public static final int snackbar_text = 2131299391;
    public static final int softdown_listview_header_content = 2131299394;
    public static final int softdown_listview_header_progressbar = 2131299395;
    public static final int sp_bottom_margin = 2131299396;
    public static final int sp_top_margin = 2131299397;
    public static final int space_start = 2131299398;
    public static final int spacer = 2131299399;

    public static final int special_effects_controller_view_tag = 2131299401;
    public static final int spline = 2131299402;
    public static final int split_action_bar = 2131299403;
    public static final int splitting_line = 2131299404;
    public static final int spokesman_img = 2131299405;
    public static final int spokesman_img_two = 2131299406;
    public static final int spokesman_one = 2131299407;
    public static final int spokesman_one_name = 2131299408;
    public static final int spokesman_two = 2131299409;
    public static final int spokesman_two_name = 2131299410;
    public static final int spread = 2131299411;
    public static final int spread_inside = 2131299412;
    public static final int square = 2131299413;
    public static final int src_atop = 2131299414;
    public static final int src_in = 2131299415;
    public static final int src_over = 2131299416;
    public static final int standard = 2131299420;
    public static final int start = 2131299421;
    /**
     * start, startHorizontal, startToEnd and startVertical take 2131299421 to 2131299424 in that
     * order, since 'H', 'T' and 'V' rise in character code. staticLayout then follows at
     * 2131299426.
     */
    public static final int startHorizontal = 2131299422;
    public static final int startToEnd = 2131299423;
    public static final int startVertical = 2131299424;
    public static final int staticLayout = 2131299426;
    public static final int staticPostLayout = 2131299427;
    public static final int status_contain_layout = 2131299428;
    public static final int status_img = 2131299429;
    public static final int stop = 2131299430;
    public static final int stretch = 2131299431;
    public static final int sub_item_name = 2131299441;
    public static final int submenuarrow = 2131299443;
    public static final int submit_area = 2131299444;
    public static final int subtitles_component_layout = 2131299447;
    public static final int subtitles_record_avatar = 2131299448;
    public static final int subtitles_record_content = 2131299449;
    public static final int subtitles_record_name = 2131299450;
    public static final int subtitles_record_timestamp = 2131299451;
    public static final int subtitles_record_translate_content = 2131299452;
    public static final int surface_view = 2131299454;
    public static final int svPlayer = 2131299456;
    public static final int switch_role_loading_message = 2131299458;
    public static final int switch_role_loading_overlay = 2131299459;
    public static final int symbol_tv = 2131299460;
    public static final int tabMode = 2131299461;

    /**
     * Thirteen tag_ constants fill 2131299466 to 2131299478 with no gaps. Like every field here,
     * each can appear as a case label in one switch without a duplicate-label error, because no
     * two values are equal.
     */
    public static final int tag_accessibility_actions = 2131299466;
    public static final int tag_accessibility_clickable_spans = 2131299467;
    public static final int tag_accessibility_heading = 2131299468;
    public static final int tag_accessibility_pane_title = 2131299469;
    public static final int tag_on_apply_window_listener = 2131299470;
    public static final int tag_on_receive_content_listener = 2131299471;
    public static final int tag_on_receive_content_mime_types = 2131299472;
    public static final int tag_screen_reader_focusable = 2131299473;
    public static final int tag_state_description = 2131299474;
    public static final int tag_transition_group = 2131299475;
    public static final int tag_unhandled_key_event_manager = 2131299476;
    public static final int tag_unhandled_key_listeners = 2131299477;
    public static final int tag_window_insets_animation_callback = 2131299478;
    public static final int take_photo = 2131299479;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle and text_context follow the order '2' <
     * 'S' < '_'. Their values are 2131299481, 2131299482, 2131299484, 2131299485 and 2131299489.
     * The later textinput_ names come after the text_ names because '_' sorts before 'i'.
     */
    public static final int text = 2131299481;
    public static final int text2 = 2131299482;
    public static final int textSpacerNoButtons = 2131299484;
    public static final int textSpacerNoTitle = 2131299485;
    public static final int text_context = 2131299489;
    public static final int text_file_number_downloaded = 2131299494;
    public static final int text_input_end_icon = 2131299495;
    public static final int text_input_error_icon = 2131299496;
    public static final int text_input_start_icon = 2131299497;
    public static final int text_name = 2131299498;
    public static final int text_name_wrapper = 2131299499;
    public static final int text_progress_percentage = 2131299501;
    public static final int textinput_counter = 2131299503;
    public static final int textinput_error = 2131299504;
    public static final int textinput_helper_text = 2131299505;
    public static final int textinput_placeholder = 2131299506;
    public static final int textinput_prefix_text = 2131299507;
    public static final int textinput_suffix_text = 2131299508;
    public static final int time = 2131299513;
    public static final int time_layout = 2131299514;
    public static final int timezone_back = 2131299515;
    public static final int timezone_item = 2131299516;
    public static final int timezone_list = 2131299517;
    public static final int timezone_title = 2131299518;
    public static final int tips_container = 2131299519;
    public static final int title = 2131299520;
    public static final int titleDividerNoCustom = 2131299521;
    public static final int title_bar_left = 2131299523;
    public static final int title_bar_refresh = 2131299524;
    public static final int title_layout = 2131299526;
    public static final int title_template = 2131299529;
    public static final int title_text = 2131299530;
    public static final int toast_img = 2131299531;
    public static final int toast_text = 2131299533;
    public static final int toolbar_conf_detail = 2131299536;
    public static final int toolbar_conf_id = 2131299537;
    public static final int toolbar_conf_signal = 2131299538;
    public static final int toolbar_container = 2131299539;
    public static final int toolbar_mulch = 2131299540;
    public static final int top = 2131299541;
    public static final int topPanel = 2131299542;
    public static final int top_audio_bar_upline = 2131299543;
    public static final int top_bar = 2131299544;
    public static final int top_bar_container = 2131299545;
    public static final int top_bar_layout = 2131299546;
    public static final int top_bar_title = 2131299547;
    public static final int top_layout1 = 2131299548;
    public static final int topbar = 2131299549;
    public static final int touch_outside = 2131299550;
    public static final int tp_hour = 2131299551;
    public static final int tp_minute = 2131299552;
    public static final int trans_mode = 2131299553;
    public static final int trans_mode_des = 2131299554;
    public static final int transfer_layer = 2131299555;
    public static final int triangle = 2131299559;
    /**
     * The tv names with an upper-case letter after the prefix, such as tvChaterName and
     * tvTotalTime, precede every tv_ name, because upper-case letters sort before '_'. tvTotalTime
     * is 2131299566 and tv_chat_permission is 2131299567.
     */
    public static final int tvChaterName = 2131299560;
    public static final int tvContent = 2131299561;
    public static final int tvCurrTime = 2131299562;
    public static final int tvDesc = 2131299563;
    public static final int tvNewFeatureRedTip = 2131299564;
    public static final int tvPrivateChat = 2131299565;
    public static final int tvTotalTime = 2131299566;
    public static final int tv_chat_permission = 2131299567;
    public static final int tv_choose_dir = 2131299568;
    public static final int tv_cloud_record_status = 2131299569;
    public static final int tv_confirm = 2131299570;
    public static final int tv_content = 2131299572;
    public static final int tv_dir_item_count = 2131299573;
    public static final int tv_dir_item_name = 2131299574;
    public static final int tv_hour_unit = 2131299575;
    /**
     * tv_net_error_tip at 2131299620 is 45 above tv_hour_unit's 2131299575. Nothing between those
     * two values has a name in this class.
     */
    public static final int tv_net_error_tip = 2131299620;
    public static final int tv_pic_count = 2131299622;
    public static final int tv_record_perm = 2131299623;
    public static final int tv_record_perm_desc = 2131299624;
    public static final int tv_record_state_btn = 2131299625;
    public static final int tv_record_state_name = 2131299626;
    public static final int tv_title = 2131299628;
    public static final int txt_input_area = 2131299630;
    public static final int txt_label_external = 2131299631;
    public static final int txt_send_to = 2131299632;
    public static final int txt_to_all_sub_conf = 2131299633;
    public static final int unchecked = 2131299634;
    public static final int uniform = 2131299635;
    public static final int unlabeled = 2131299636;
    public static final int up = 2131299637;

    /**
     * The six verify_code digit constants are 2131299646 to 2131299651. The matching cursor
     * constants below are each exactly 7 higher. For example, verify_code_3 is 2131299648 and
     * verify_code_cursor_3 is 2131299655. That offset holds only for suffixes 1 to 6, and only
     * while the container constant alone sits between the two sets.
     */
    public static final int verify_code_1 = 2131299646;
    public static final int verify_code_2 = 2131299647;
    public static final int verify_code_3 = 2131299648;
    public static final int verify_code_4 = 2131299649;
    public static final int verify_code_5 = 2131299650;
    public static final int verify_code_6 = 2131299651;
    /**
     * verify_code_container sorts before verify_code_cursor_ because 'o' precedes 'u'. Both follow
     * the digit-suffixed names, since digits sort before letters.
     */
    public static final int verify_code_container = 2131299652;

    public static final int verify_code_cursor_1 = 2131299653;
    public static final int verify_code_cursor_2 = 2131299654;
    public static final int verify_code_cursor_3 = 2131299655;
    public static final int verify_code_cursor_4 = 2131299656;
    public static final int verify_code_cursor_5 = 2131299657;
    public static final int verify_code_cursor_6 = 2131299658;
    /**
     * verify_code_input at 2131299659 lies between the cursor run and the layout run. The layout
     * constants that follow stop at suffix 3, so code expecting six layouts like the six codes and
     * cursors will find only three.
     */
    public static final int verify_code_input = 2131299659;

    public static final int verify_code_layout_1 = 2131299660;
    public static final int verify_code_layout_2 = 2131299661;
    public static final int verify_code_layout_3 = 2131299662;
    /**
     * web_view at 2131299764 is 102 above verify_code_layout_3 (2131299662).
     */
    public static final int web_view = 2131299764;
    /**
     * This is the largest value in the class, 2131299803. The class spans 3523 from its smallest
     * value, and every value stays below Integer.MAX_VALUE, so none overflows int.
     */
    public static final int wrap_content = 2131299803;

    /**
     * The empty private constructor stops code outside the class from creating an instance, and
     * together with the final class it stops subclassing. Since every constant is copied into
     * callers when they are compiled, changing a value here takes effect in another class only
     * after that class is recompiled.
     */
    private ResourceIds() { }
}
