package unnamed;

// Identifier constants for views, listed alphabetically.
public final class ViewIds
{

    /**
     * Names are kept in plain character-code order, not dictionary order: digits sort before
     * capitals, capitals before '_', and '_' before lowercase letters. Every assigned value rises
     * in that same order, from 2131299091 at password_toggle to 2131299805 at zoom_iv, so a new
     * entry goes where its name sorts.
     */
    public static final int participant_waitingroom_joining;

    public static final int participant_waitingroom_more;

    /**
     * Each field with an initializer is a compile-time constant, so javac copies the number into
     * every class that reads it. A changed value reaches those classes only when they are
     * recompiled, and these fields can serve as switch case labels.
     */
    public static final int password_toggle = 2131299091;

    /**
     * "path" sorts before "pathRelative" because a name that is a prefix of another always comes
     * first. The values follow: 2131299092, then 2131299093.
     */
    public static final int path = 2131299092;

    public static final int pathRelative = 2131299093;

    public static final int pb_picturescan = 2131299094;

    /**
     * The numbers are not consecutive: pb_picturescan is 2131299094 and percent is 2131299096.
     * Never work out an id from its neighbour; use the field.
     */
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

    /**
     * "position" comes before "postLayout" because 'i' sorts before 't' at the fourth character.
     * That gives 2131299139, then 2131299140.
     */
    public static final int position = 2131299139;

    public static final int postLayout = 2131299140;

    public static final int pressed = 2131299141;

    /**
     * All privacy_dialog_* entries come before private_chat_* because 'c' sorts before 't' after
     * "priva".
     */
    public static final int privacy_dialog_message = 2131299142;

    public static final int privacy_dialog_message1 = 2131299143;

    public static final int privacy_dialog_message2 = 2131299144;

    public static final int privacy_dialog_scrollview = 2131299145;

    public static final int privacy_dialog_title = 2131299146;

    public static final int privacy_dialog_update_detail = 2131299147;

    /**
     * A field with no initializer is not a constant expression. Callers read its value when this
     * class is initialized instead of having it copied in, and it cannot be a switch case label.
     */
    public static final int private_chat_avatar;

    public static final int private_chat_displayname;

    public static final int private_chat_everyone;

    public static final int private_chat_external;

    public static final int private_chat_name;

    public static final int private_chat_selected;

    public static final int private_label;

    public static final int progress_circular = 2131299167;

    public static final int progress_horizontal = 2131299168;

    public static final int progress_layout = 2131299169;

    /**
     * progressbar (2131299170) follows progress_layout (2131299169) because '_' (0x5F) sorts
     * before 'b' (0x62).
     */
    public static final int progressbar = 2131299170;

    public static final int prompt_cancel = 2131299171;

    public static final int prompt_date_tv;

    public static final int prompt_layout = 2131299173;

    public static final int prompt_text = 2131299174;

    public static final int qos_btn = 2131299188;

    public static final int quiet_space_auto_voiceprint_record_first_btn;

    public static final int quiet_space_button;

    public static final int quiet_space_button_icon;

    public static final int quiet_space_button_text = 2131299196;

    public static final int quiet_space_component_layout;

    public static final int quiet_space_layout;

    public static final int quiet_space_never_show_check_box;

    public static final int quiet_space_popup_menu;

    public static final int quiet_space_popup_menu_desc;

    public static final int quiet_space_popup_menu_open_or_close;

    public static final int quiet_space_popup_menu_open_or_close_btn;

    public static final int quiet_space_popup_menu_settings_btn;

    public static final int quiet_space_popup_menu_title;

    public static final int quiet_space_voiceprint_auto_recording;

    public static final int quiet_space_wired_headset_changed;

    public static final int quiet_space_wired_headset_check;

    public static final int quiet_space_wired_headset_unchanged;

    public static final int radio = 2131299210;

    public static final int record_logo_image;

    public static final int record_status_component_layout = 2131299218;

    public static final int record_sub_layout;

    public static final int recording_component_image;

    public static final int recording_component_text;

    public static final int recording_component_wrapper;

    public static final int recording_status_layout = 2131299223;

    public static final int recording_status_text = 2131299224;

    public static final int recording_tips_wrapper;

    public static final int rectangles = 2131299226;

    public static final int red_point;

    public static final int register_privacy_dialog_message = 2131299231;

    public static final int relative_camera = 2131299234;

    public static final int remote_container;

    public static final int remote_control_conf_toolbar;

    public static final int remote_half_time = 2131299238;

    public static final int remote_half_time_view;

    public static final int remote_poor_network_tips;

    public static final int remote_video_view;

    public static final int report_drawn = 2131299242;

    public static final int resume_load_btn = 2131299264;

    public static final int reverseSawtooth = 2131299265;

    /**
     * Three names share the "right" stem. Bare "right" comes first, then "rightToLeft", because
     * 'T' (0x54) sorts before '_' (0x5F), then "right_arrow_img". The values run 2131299267,
     * 2131299268, 2131299269.
     */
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

    public static final int root_layout;

    public static final int rounded = 2131299285;

    public static final int row_index_key = 2131299286;

    public static final int sawtooth = 2131299287;

    public static final int sbVideo = 2131299288;

    public static final int scale = 2131299289;

    public static final int screen = 2131299316;

    public static final int screen_share__status_tip;

    public static final int screen_share_mask;

    /**
     * The capitalized "scrollIndicatorDown" and "scrollIndicatorUp" sort ahead of "scrollView" and
     * "scrollable". "scrollView" (2131299323) comes before "scrollable" (2131299324) because 'V'
     * sorts before 'a'.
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

    /**
     * select_list (2131299342) comes before selectable_item_check (2131299343) because '_' sorts
     * before 'a'.
     */
    public static final int select_list = 2131299342;

    public static final int selectable_item_check = 2131299343;

    public static final int selectable_item_icon_image = 2131299344;

    public static final int selectable_item_icon_text = 2131299345;

    public static final int selectable_item_text = 2131299346;

    public static final int selected = 2131299347;

    public static final int selection_type = 2131299348;

    public static final int send_progressbar;

    public static final int share_area_bottom = 2131299353;

    public static final int share_area_left = 2131299354;

    public static final int share_area_right = 2131299355;

    public static final int share_area_top = 2131299356;

    public static final int share_audio_icon;

    public static final int share_contacts_area = 2131299359;

    public static final int share_icon = 2131299360;

    public static final int share_item_desc = 2131299361;

    public static final int share_item_image = 2131299362;

    public static final int share_items_container = 2131299363;

    public static final int share_name;

    public static final int share_remind_layout;

    public static final int share_tip_wrapper;

    public static final int shortcut = 2131299367;

    public static final int signal_image;

    public static final int signal_image_2;

    public static final int signal_img;

    public static final int signal_tips_image;

    public static final int signal_tips_wrapper;

    public static final int sim_call_status_iv;

    public static final int sin = 2131299379;

    public static final int slide = 2131299382;

    public static final int small_view;

    public static final int small_view_img_layout;

    public static final int small_view_layout;

    public static final int small_view_network_tips;

    public static final int snackbar_action = 2131299390;

    public static final int snackbar_text = 2131299391;

    public static final int softdown_listview_header_content;

    public static final int softdown_listview_header_progressbar;

    /**
     * sp_bottom_margin and sp_top_margin come before space_start, since "sp_" sorts ahead of
     * "spa". That gives 2131299396, 2131299397, then 2131299398.
     */
    public static final int sp_bottom_margin = 2131299396;

    public static final int sp_top_margin = 2131299397;

    public static final int space_start = 2131299398;

    public static final int spacer = 2131299399;

    public static final int special_effects_controller_view_tag = 2131299401;

    public static final int spline = 2131299402;

    public static final int split_action_bar = 2131299403;

    public static final int splitting_line;

    public static final int spokesman_img = 2131299405;

    public static final int spokesman_img_two = 2131299406;

    public static final int spokesman_one;

    public static final int spokesman_one_name;

    public static final int spokesman_two;

    public static final int spokesman_two_name;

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

    public static final int status_contain_layout;

    public static final int status_img;

    public static final int stop = 2131299430;

    public static final int stretch = 2131299431;

    public static final int sub_item_name;

    public static final int submenuarrow = 2131299443;

    public static final int submit_area = 2131299444;

    public static final int subtitles_component_layout;

    public static final int subtitles_record_avatar;

    public static final int subtitles_record_content;

    public static final int subtitles_record_name;

    public static final int subtitles_record_timestamp;

    public static final int subtitles_record_translate_content;

    public static final int surface_view;

    public static final int svPlayer = 2131299456;

    public static final int switch_role_loading_message;

    public static final int switch_role_loading_overlay;

    public static final int symbol_tv = 2131299460;

    public static final int tabMode = 2131299461;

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
     * The "text" stem runs in this order: bare "text" (2131299481), "text2" (2131299482) with its
     * digit, capitalized "textSpacer..." (2131299484), then "text_..." (2131299489).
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

    public static final int text_name;

    public static final int text_name_wrapper;

    public static final int text_progress_percentage = 2131299501;

    /**
     * textinput_* entries follow every text_* entry because '_' sorts before 'i'. For example,
     * text_progress_percentage is 2131299501 and textinput_counter is 2131299503.
     */
    public static final int textinput_counter = 2131299503;

    public static final int textinput_error = 2131299504;

    public static final int textinput_helper_text = 2131299505;

    public static final int textinput_placeholder = 2131299506;

    public static final int textinput_prefix_text = 2131299507;

    public static final int textinput_suffix_text = 2131299508;

    public static final int time = 2131299513;

    public static final int time_layout = 2131299514;

    public static final int timezone_back = 2131299515;

    public static final int timezone_item;

    public static final int timezone_list = 2131299517;

    public static final int timezone_title = 2131299518;

    public static final int tips_container;

    public static final int title;

    public static final int titleDividerNoCustom = 2131299521;

    public static final int title_bar_left = 2131299523;

    public static final int title_bar_refresh = 2131299524;

    public static final int title_layout = 2131299526;

    public static final int title_template = 2131299529;

    public static final int title_text = 2131299530;

    public static final int toast_img = 2131299531;

    public static final int toast_text = 2131299533;

    public static final int toolbar_conf_detail;

    public static final int toolbar_conf_id;

    public static final int toolbar_conf_signal;

    public static final int toolbar_container;

    public static final int toolbar_mulch;

    public static final int top = 2131299541;

    public static final int topPanel = 2131299542;

    public static final int top_audio_bar_upline = 2131299543;

    public static final int top_bar;

    public static final int top_bar_container = 2131299545;

    public static final int top_bar_layout = 2131299546;

    public static final int top_bar_title;

    public static final int touch_outside = 2131299550;

    public static final int tp_hour = 2131299551;

    public static final int tp_minute = 2131299552;

    public static final int trans_mode;

    public static final int trans_mode_des;

    public static final int transfer_layer;

    public static final int triangle = 2131299559;

    /**
     * The camel-case tv* names (tvChaterName through tvTotalTime) all come before the tv_* names,
     * because capitals sort before '_'. tvTotalTime is 2131299566 and tv_choose_dir is 2131299568.
     */
    public static final int tvChaterName;

    public static final int tvContent;

    public static final int tvCurrTime = 2131299562;

    public static final int tvDesc;

    public static final int tvNewFeatureRedTip = 2131299564;

    public static final int tvPrivateChat;

    public static final int tvTotalTime = 2131299566;

    public static final int tv_chat_permission;

    public static final int tv_choose_dir = 2131299568;

    public static final int tv_cloud_record_status;

    public static final int tv_confirm = 2131299570;

    public static final int tv_content;

    public static final int tv_dir_item_count = 2131299573;

    public static final int tv_dir_item_name = 2131299574;

    public static final int tv_hour_unit = 2131299575;

    /**
     * This entry jumps from 2131299575 at tv_hour_unit to 2131299620. Size the spacing by the
     * assigned numbers, not by how many names sit between them.
     */
    public static final int tv_net_error_tip = 2131299620;

    public static final int tv_pic_count = 2131299622;

    public static final int tv_record_perm = 2131299623;

    public static final int tv_record_perm_desc;

    public static final int tv_record_state_btn;

    public static final int tv_record_state_name;

    public static final int tv_title = 2131299628;

    public static final int txt_input_area = 2131299630;

    public static final int txt_label_external;

    public static final int txt_send_to;

    public static final int txt_to_all_sub_conf;

    public static final int unchecked = 2131299634;

    public static final int uniform = 2131299635;

    public static final int unlabeled = 2131299636;

    public static final int up = 2131299637;

    public static final int verify_code_1 = 2131299646;

    public static final int verify_code_2 = 2131299647;

    public static final int verify_code_3 = 2131299648;

    public static final int verify_code_4 = 2131299649;

    public static final int verify_code_5 = 2131299650;

    public static final int verify_code_6 = 2131299651;

    public static final int verify_code_container = 2131299652;

    public static final int verify_code_cursor_1 = 2131299653;

    public static final int verify_code_cursor_2 = 2131299654;

    public static final int verify_code_cursor_3 = 2131299655;

    public static final int verify_code_cursor_4 = 2131299656;

    public static final int verify_code_cursor_5 = 2131299657;

    public static final int verify_code_cursor_6 = 2131299658;

    public static final int verify_code_input;

    /**
     * verify_code_layout_1 through _6 take six consecutive values, 2131299660 to 2131299665, as do
     * verify_code_1 to _6 and verify_code_cursor_1 to _6. Each set keeps digit order because the
     * names differ only in that last digit.
     */
    public static final int verify_code_layout_1 = 2131299660;

    public static final int verify_code_layout_2 = 2131299661;

    public static final int verify_code_layout_3 = 2131299662;

    public static final int verify_code_layout_4 = 2131299663;

    public static final int verify_code_layout_5 = 2131299664;

    public static final int verify_code_layout_6 = 2131299665;

    /**
     * "videoSize" (2131299670) comes before every video_* entry because 'S' sorts before '_'.
     */
    public static final int videoSize = 2131299670;

    public static final int video_bandwidth;

    public static final int video_bottom;

    public static final int video_container_layout;

    public static final int video_cover_view;

    public static final int video_delay;

    public static final int video_flow_window_layout;

    public static final int video_fps;

    public static final int video_jitter;

    public static final int video_large_network_tips;

    public static final int video_large_tips_area;

    public static final int video_list;

    public static final int video_local_network_tips;

    public static final int video_local_view;

    public static final int video_local_view_camera;

    public static final int video_local_view_layout;

    public static final int video_lost;

    public static final int video_play_btn;

    public static final int video_player_close_btn;

    public static final int video_player_tips_view;

    public static final int video_player_view;

    public static final int video_preview = 2131299691;

    public static final int video_protocol;

    public static final int video_remote_view;

    public static final int video_resolution;

    public static final int video_send_or_receive;

    public static final int video_signal_content_layout = 2131299696;

    public static final int video_signal_layout0 = 2131299697;

    public static final int video_signal_title_layout = 2131299698;

    public static final int video_signal_title_split = 2131299699;

    public static final int video_signal_top_layout;

    public static final int video_small_hide;

    public static final int video_small_hide_float_win;

    public static final int video_time_tv = 2131299703;

    public static final int video_tip = 2131299704;

    public static final int video_tip_iv = 2131299705;

    public static final int video_tips_play_btn;

    public static final int view_offset_helper = 2131299707;

    public static final int view_pager;

    public static final int view_pager_layout = 2131299709;

    public static final int view_tree_lifecycle_owner = 2131299710;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;

    public static final int view_tree_saved_state_registry_owner = 2131299712;

    public static final int view_tree_view_model_store_owner = 2131299713;

    public static final int virtual_background_edit;

    public static final int virtual_background_help;

    public static final int virtual_item_click_bg;

    public static final int virtual_item_delete;

    public static final int virtual_item_image_one;

    public static final int virtual_item_progress_bar;

    public static final int virtual_item_status;

    public static final int virtual_item_status_img;

    public static final int virtual_item_status_tv;

    public static final int virtual_item_text;

    public static final int visible = 2131299727;

    public static final int visible_removing_fragment_view_tag = 2131299728;

    public static final int vmr_conf_id_tips = 2131299729;

    /**
     * voice_print_* entries come before voiceprint_*, because '_' sorts before 'p' after "voice".
     * voice_print_record_poems_layout is 2131299739 and voiceprint_record_automatic_image is
     * 2131299746.
     */
    public static final int voice_print_record_animate_image_view;

    public static final int voice_print_record_chronometer;

    public static final int voice_print_record_chronometer_layout = 2131299732;

    public static final int voice_print_record_end_auto_switch;

    public static final int voice_print_record_end_content;

    public static final int voice_print_record_end_icon;

    public static final int voice_print_record_end_switch_layout;

    public static final int voice_print_record_end_title;

    public static final int voice_print_record_poems;

    public static final int voice_print_record_poems_layout = 2131299739;

    public static final int voice_print_record_refresh_menu;

    public static final int voice_print_record_tips;

    public static final int voiceprint_capture_layout;

    public static final int voiceprint_delete_button;

    public static final int voiceprint_exists_layout;

    public static final int voiceprint_record_automatic;

    public static final int voiceprint_record_automatic_image = 2131299746;

    public static final int voiceprint_record_automatic_text = 2131299747;

    public static final int voiceprint_record_manual;

    public static final int voiceprint_record_manual_text;

    public static final int voiceprint_record_re_recording_button;

    public static final int voiceprint_recording_item = 2131299751;

    public static final int vote_background = 2131299754;

    public static final int vote_webview;

    public static final int wait_before_conf_text = 2131299756;

    public static final int wait_before_conf_view;

    public static final int waiting_room_container;

    public static final int waiting_room_text = 2131299759;

    public static final int waiting_room_view = 2131299760;

    public static final int watermark_img;

    public static final int wb_content = 2131299763;

    public static final int webinar_bubble_view;

    public static final int webinar_live_container;

    public static final int webinar_live_loading_img;

    public static final int webinar_live_loading_layout;

    public static final int webinar_participant_page = 2131299769;

    public static final int webinar_participant_tl;

    public static final int webinar_participant_view_pager;

    public static final int webinar_toolbar;

    public static final int webview_reload = 2131299776;

    /**
     * with_icon (2131299797) comes before withinBounds (2131299801) because '_' sorts before 'i'.
     */
    public static final int with_icon = 2131299797;

    public static final int withinBounds = 2131299801;

    public static final int wrap = 2131299802;

    public static final int wrap_content = 2131299803;

    public static final int zero_view_img = 2131299804;

    public static final int zoom_iv = 2131299805;
}
