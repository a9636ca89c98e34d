package unnamed;

/**
 * Resource identifier constants for views and view tags.
 */
public final class ViewIds {

    /**
     * Every value is a compile-time constant, so javac copies the number into each class that
     * reads it. Changing a value here has no effect on classes already compiled against the old
     * one until they are rebuilt too. Each number must stay unique. If two names shared one
     * number, a lookup by either name would reach whichever view or tag was registered under it.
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

    /**
     * The numbers rise in step with the names but are not contiguous. private_label is 2131299154
     * and progress_circular is 2131299167, a gap of 13. So an ID cannot be worked out from its
     * neighbour by counting fields; read it by name.
     */
    public static final int progress_circular = 2131299167;

    public static final int progress_horizontal = 2131299168;

    public static final int progress_layout = 2131299169;

    public static final int progressbar = 2131299170;

    public static final int prompt_cancel = 2131299171;

    public static final int prompt_date_tv = 2131299172;

    public static final int prompt_layout = 2131299173;

    public static final int prompt_text = 2131299174;

    public static final int public_cloud_conf_blue_under_line;

    public static final int public_cloud_conf_text;

    public static final int public_cloud_layout;

    public static final int qos_btn = 2131299188;

    public static final int qr_page;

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

    public static final int scanLayout = 2131299290;

    public static final int scan_parent_view = 2131299291;

    public static final int scan_title = 2131299298;

    public static final int scan_title_landscape = 2131299299;

    public static final int scan_title_layout = 2131299300;

    public static final int scankit_back_img_in_land = 2131299301;

    public static final int scankit_decode = 2131299302;

    public static final int scankit_decode_failed = 2131299303;

    public static final int scankit_decode_succeeded = 2131299304;

    public static final int scankit_img_btn_in_land = 2131299305;

    public static final int scankit_launch_product_query = 2131299306;

    public static final int scankit_quit = 2131299307;

    public static final int scankit_restart_preview = 2131299308;

    public static final int scankit_return_scan_result = 2131299309;

    public static final int scankit_title_frame = 2131299310;

    public static final int scankit_title_scan_land = 2131299311;

    public static final int scankit_title_scan_land_level_two = 2131299312;

    public static final int schedule_area = 2131299314;

    public static final int screen = 2131299316;

    /**
     * The double underscore is part of the name and must match the resource name exactly, or
     * references to it will not resolve.
     */
    public static final int screen_share__status_tip = 2131299317;

    public static final int screen_share_mask = 2131299318;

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

    public static final int set_conf_id_message = 2131299350;

    public static final int set_conf_pwd_enter_sub_page_btn = 2131299351;

    public static final int set_conf_pwd_layout;

    public static final int share_area_bottom = 2131299353;

    public static final int share_area_left = 2131299354;

    public static final int share_area_right = 2131299355;

    public static final int share_area_top = 2131299356;

    public static final int share_audio_icon = 2131299357;

    public static final int share_conf_type;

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

    public static final int startHorizontal = 2131299422;

    public static final int startToEnd = 2131299423;

    public static final int startVertical = 2131299424;

    public static final int staticLayout = 2131299426;

    public static final int staticPostLayout = 2131299427;

    public static final int status_contain_layout = 2131299428;

    public static final int status_img = 2131299429;

    public static final int stop = 2131299430;

    public static final int stretch = 2131299431;

    public static final int sub_conf_date;

    public static final int sub_conf_day_plus;

    public static final int sub_conf_end_time;

    public static final int sub_conf_layout;

    public static final int sub_conf_start_time;

    public static final int sub_conf_start_time0 = 2131299437;

    public static final int sub_conf_status;

    public static final int sub_conf_sub_page_btn;

    public static final int sub_conf_week;

    public static final int sub_item_name = 2131299441;

    public static final int submenuarrow = 2131299443;

    public static final int submit_area = 2131299444;

    public static final int subtitles_component_layout = 2131299447;

    public static final int subtitles_record_avatar = 2131299448;

    public static final int subtitles_record_content = 2131299449;

    public static final int subtitles_record_name = 2131299450;

    public static final int subtitles_record_timestamp = 2131299451;

    public static final int subtitles_record_translate_content = 2131299452;

    /**
     * surfaceView (2131299453) and surface_view (2131299454) are two distinct IDs. Looking up a
     * view by one never finds a view declared with the other.
     */
    public static final int surfaceView = 2131299453;

    public static final int surface_view = 2131299454;

    public static final int svPlayer = 2131299456;

    public static final int switch_role_loading_message = 2131299458;

    public static final int switch_role_loading_overlay = 2131299459;

    public static final int symbol_tv = 2131299460;

    public static final int tabMode = 2131299461;

    /**
     * The tag_ entries are keys for View.setTag(int, Object) and View.getTag(int). The platform
     * accepts only resource identifiers as keys there, which is why these are declared as IDs
     * rather than as plain int constants. A tag stored under one key is invisible under any other,
     * so a writer and its reader must use the same constant.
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

    public static final int terminal_number;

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

    public static final int textview_clear_history;

    public static final int textview_day;

    public static final int textview_id;

    public static final int textview_name;

    public static final int time = 2131299513;

    public static final int time_layout = 2131299514;

    public static final int timezone_back = 2131299515;

    public static final int timezone_item = 2131299516;

    public static final int timezone_list;

    public static final int timezone_title = 2131299518;

    public static final int tips_container = 2131299519;

    public static final int title = 2131299520;

    public static final int titleDividerNoCustom = 2131299521;

    public static final int title_bar_left = 2131299523;

    public static final int title_bar_refresh = 2131299524;

    public static final int title_layout = 2131299526;

    public static final int title_scan = 2131299527;

    public static final int title_scan_level_two = 2131299528;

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

    public static final int touch_outside = 2131299550;

    public static final int tp_hour = 2131299551;

    public static final int tp_minute = 2131299552;

    public static final int trans_mode = 2131299553;

    public static final int trans_mode_des = 2131299554;

    public static final int transfer_layer = 2131299555;

    public static final int triangle = 2131299559;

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
     * Another gap: tv_hour_unit is 2131299575 and this is 2131299620, 45 apart. The range between
     * them belongs to no name in this class.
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
     * The six digit IDs run consecutively from 2131299646 (verify_code_1) to 2131299651
     * (verify_code_6). verify_code_1 plus an index 0 to 5 gives digit index + 1, for example plus
     * 3 gives 2131299649, verify_code_4. An offset of 6 gives 2131299652, which is
     * verify_code_container, not a seventh digit.
     */
    public static final int verify_code_1 = 2131299646;

    public static final int verify_code_2 = 2131299647;

    public static final int verify_code_3 = 2131299648;

    public static final int verify_code_4 = 2131299649;

    public static final int verify_code_5 = 2131299650;

    public static final int verify_code_6 = 2131299651;

    public static final int verify_code_container = 2131299652;

    /**
     * The cursor IDs are likewise consecutive, 2131299653 to 2131299658. Each lies 7 above the
     * digit with the same suffix, for example verify_code_2 2131299647 and verify_code_cursor_2
     * 2131299654. That spacing holds only while no ID is inserted between the two groups.
     */
    public static final int verify_code_cursor_1 = 2131299653;

    public static final int verify_code_cursor_2 = 2131299654;

    public static final int verify_code_cursor_3 = 2131299655;

    public static final int verify_code_cursor_4 = 2131299656;

    public static final int verify_code_cursor_5 = 2131299657;

    public static final int verify_code_cursor_6 = 2131299658;

    public static final int verify_code_input = 2131299659;

    /**
     * The layout IDs run 2131299660 to 2131299665, 14 above the digits and 7 above the cursors
     * with the same suffix. verify_code_input, 2131299659, sits just before the first layout.
     * Counting back from verify_code_layout_1 therefore lands on the input, not on a cursor.
     */
    public static final int verify_code_layout_1 = 2131299660;

    public static final int verify_code_layout_2 = 2131299661;

    public static final int verify_code_layout_3 = 2131299662;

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

    /**
     * The trailing 0 is part of the name; there is no video_signal_layout1 among these IDs.
     */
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

    /**
     * The view_tree_ entries sit between ordinary view IDs and share their number space. A view ID
     * and one of these keys never coincide, so storing an owner under such a key does not disturb
     * a lookup by view ID.
     */
    public static final int view_tree_lifecycle_owner = 2131299710;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;

    public static final int view_tree_saved_state_registry_owner = 2131299712;

    public static final int view_tree_view_model_store_owner = 2131299713;

    public static final int viewfinderView = 2131299714;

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

    public static final int vmr_conf_id_tips;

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

}
