package unnamed;

/**
 * Constant view identifiers, covering layout, action bar, audio and conference screens.
 */
public final class ViewIds {
  /**
   * Each initialized field is a compile-time constant, so javac copies the number into every class
   * that reads it. A changed value reaches existing callers only after they are recompiled too.
   * Because these are constant expressions, they can also serve as switch case labels.
   */
  public static final int BOTTOM_END = 2131296257;
  /**
   * Initialized values rise strictly in declaration order, from 2131296257 here up to 2131296961
   * at conf_setting_container, so no two of them share a number. The whole spread is 2131296961 -
   * 2131296257 = 704. That means every value sits within 705 of 2131296256.
   */
  public static final int BOTTOM_START = 2131296258;
  /**
   * The sequence has gaps: BOTTOM_START is 2131296258 and FixedBehind is 2131296261. Adding 1 to a
   * constant, or counting fields, does not give the next identifier.
   */
  public static final int FixedBehind = 2131296261;
  public static final int FixedFront = 2131296262;
  public static final int Full = 2131296263;
  public static final int Guideline = 2131296264;
  public static final int Half = 2131296265;
  public static final int MatchLayout = 2131296267;
  public static final int NO_DEBUG = 2131296268;
  public static final int SHOW_ALL = 2131296270;
  public static final int SHOW_PATH = 2131296271;
  public static final int SHOW_PROGRESS = 2131296272;
  public static final int Scale = 2131296274;
  public static final int TOP_END = 2131296275;
  public static final int TOP_START = 2131296276;
  public static final int Translate = 2131296277;
  public static final int ViewPager2_layout;
  /**
   * Values follow the ASCII order of the names, not alphabetical order ignoring case. Every name
   * starting with an uppercase letter, BOTTOM_END through Translate, gets a lower number than
   * accelerate (2131296279), since 'T' sorts before 'a'.
   */
  public static final int accelerate = 2131296279;
  public static final int accessibility_action_clickable_span = 2131296280;
  /**
   * These 32 fields, _0 through _31, are numbered in the text order of their names, not by their
   * numeric suffix. _1 is 2131296282, _10 is 2131296283 and _2 is 2131296293. So the field for
   * index n is not accessibility_custom_action_0 + n, and turning an index into a value needs an
   * explicit lookup, such as an array listing the fields in suffix order.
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
   * _2 comes only after _10 through _19, which occupy 2131296283 to 2131296292. That is why it
   * lands eleven above _1.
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
  /**
   * _30 and _31 fall between _3 (2131296304) and _4 (2131296307), again because of text order.
   */
  public static final int accessibility_custom_action_30 = 2131296305;
  public static final int accessibility_custom_action_31 = 2131296306;
  public static final int accessibility_custom_action_4 = 2131296307;
  public static final int accessibility_custom_action_5 = 2131296308;
  public static final int accessibility_custom_action_6 = 2131296309;
  public static final int accessibility_custom_action_7 = 2131296310;
  public static final int accessibility_custom_action_8 = 2131296311;
  public static final int accessibility_custom_action_9 = 2131296312;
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
  public static final int ai_label_image = 2131296337;
  public static final int alertTitle = 2131296338;
  public static final int aligned = 2131296339;
  public static final int animateToEnd = 2131296342;
  public static final int animateToStart = 2131296343;
  public static final int anno_float_button;
  public static final int anno_toolbar;
  /**
   * 批注窗口DrawingView
   */
  public static final int annot_drawing_view;
  public static final int annot_drawing_window_layout = 2131296347;
  public static final int annot_fullscreen_trans_layout = 2131296348;
  public static final int annot_icon = 2131296349;
  public static final int annot_toolbar_float_window_layout = 2131296350;
  public static final int annot_toolbar_layout = 2131296351;
  public static final int anonymous_join_conf_clear_conf_name_btn = 2131296352;
  public static final int anonymous_join_conf_conf_name_edit = 2131296353;
  public static final int anonymous_join_conf_conf_name_layout = 2131296354;
  public static final int anonymous_join_conf_conf_name_underline = 2131296355;
  public static final int arc = 2131296362;
  public static final int area_right = 2131296363;
  public static final int array_down = 2131296364;
  public static final int array_up = 2131296365;
  public static final int asConfigured = 2131296366;
  public static final int async = 2131296367;
  public static final int attendee_list_right_image;
  public static final int attendee_list_right_text;
  public static final int attendee_list_title_text;
  public static final int audience_avatar;
  public static final int audience_center_container;
  public static final int audience_device;
  public static final int audience_displayname;
  public static final int audience_external;
  public static final int audience_image_container = 2131296378;
  public static final int audience_item_footer_layout = 2131296379;
  public static final int audience_item_layout = 2131296380;
  public static final int audience_name_layout = 2131296381;
  public static final int audience_name_layout1 = 2131296382;
  public static final int audience_poor_network_tips;
  public static final int audience_poor_network_tips_area;
  public static final int audience_state_img_handsup;
  public static final int audience_state_img_mic;
  public static final int audience_watch_or_pause_image;
  public static final int audience_watch_or_pause_tips;
  public static final int audience_watch_or_pause_tips_wrapper;
  /**
   * The "zero" in this name has no link to its value. It is 2131296392, in the same ascending run
   * as its neighbours.
   */
  public static final int audience_zero = 2131296392;
  public static final int audience_zero_view;
  public static final int audio_bandwidth;
  public static final int audio_bottom;
  public static final int audio_call_time;
  public static final int audio_delay;
  public static final int audio_float_window_layout;
  public static final int audio_img = 2131296399;
  public static final int audio_jitter;
  public static final int audio_list;
  public static final int audio_lost;
  public static final int audio_optimization_type_selected;
  public static final int audio_protocol;
  public static final int audio_reduction_and_enhancement_settings;
  public static final int audio_send_or_receive;
  public static final int audio_signal_layout = 2131296407;
  public static final int audio_signal_layout0 = 2131296408;
  public static final int audio_signal_title = 2131296409;
  public static final int audio_signal_title_layout = 2131296410;
  public static final int audio_signal_title_split = 2131296411;
  public static final int audio_signal_top_layout;
  public static final int audio_type_select_btn = 2131296413;
  public static final int auto = 2131296414;
  public static final int autoComplete = 2131296415;
  public static final int autoCompleteToEnd = 2131296416;
  public static final int autoCompleteToStart = 2131296417;
  public static final int auto_on_quiet_space_insensible_btn;
  public static final int auto_recording_chronometer;
  public static final int auto_recording_image;
  public static final int avatar_contain_layout;
  public static final int avatar_simcall_layout;
  public static final int back_iv = 2131296426;
  public static final int badge;
  public static final int base_dialog_aligned_message = 2131296431;
  public static final int base_dialog_content = 2131296432;
  public static final int base_dialog_message = 2131296433;
  public static final int base_dialog_message2 = 2131296434;
  public static final int base_dialog_title = 2131296435;
  public static final int base_dialog_title_icon = 2131296436;
  public static final int baseline = 2131296437;
  public static final int big_head = 2131296441;
  public static final int blocking = 2131296442;
  public static final int bottom = 2131296460;
  public static final int bottom_bar;
  public static final int bottom_chat_tips;
  public static final int bottom_guideline = 2131296463;
  public static final int bottom_list = 2131296465;
  public static final int bottom_sheet_button_left;
  public static final int bottom_sheet_button_right;
  public static final int bottom_sheet_dialog_buttons = 2131296469;
  /**
   * BottomSheetDialog的关闭按钮
   */
  public static final int bottom_sheet_dialog_close;
  public static final int bottom_sheet_dialog_content;
  public static final int bottom_sheet_dialog_content_tv = 2131296472;
  public static final int bottom_sheet_dialog_title = 2131296473;
  public static final int bottom_sheet_dialog_title_tv = 2131296474;
  public static final int bottom_tips;
  public static final int bottom_tool_bar = 2131296476;
  public static final int bounce = 2131296477;
  public static final int breakout_list_accept_btn;
  public static final int breakout_list_accept_invitation_btn;
  public static final int breakout_list_ask_help_btn;
  public static final int breakout_list_attendee_bottom_layout;
  public static final int breakout_list_cancel_ask_help_btn;
  public static final int breakout_list_countdown_tip_view;
  public static final int breakout_list_finish_btn;
  public static final int breakout_list_has_joined_room_tv;
  public static final int breakout_list_header_tv;
  public static final int breakout_list_host_bottom_layout;
  public static final int breakout_list_item_layout = 2131296488;
  public static final int breakout_list_item_name_tv;
  public static final int breakout_list_item_num_tv;
  public static final int breakout_list_join_room_btn;
  public static final int breakout_list_layout = 2131296492;
  public static final int breakout_list_reject_btn;
  public static final int breakout_list_rv;
  public static final int breakout_list_send_msg_btn;
  public static final int breakout_list_top_split_view;
  public static final int breakout_title_countdown_tip_view;
  public static final int btn_audio_exit = 2131296498;
  public static final int btn_audio_exit_layout = 2131296499;
  public static final int btn_play = 2131296503;
  public static final int btn_speaker;
  public static final int btn_switch_camera;
  public static final int bubble_remind_txt = 2131296509;
  public static final int bullet_screen_area;
  public static final int bullet_screen_container;
  public static final int bullet_screen_expand;
  public static final int bullet_screen_item_container;
  public static final int bullet_screen_layout;
  public static final int bullet_screen_layout_container;
  public static final int buttom_layout = 2131296516;
  public static final int buttonPanel = 2131296517;
  public static final int camera_desc;
  public static final int camera_direction_auto;
  public static final int camera_direction_local_video;
  public static final int camera_direction_rotation;
  public static final int camera_view = 2131296526;
  public static final int camera_view_title = 2131296527;
  public static final int cancel_button = 2131296528;
  public static final int capture_layout = 2131296529;
  /**
   * 勾选查看会议记录
   */
  public static final int cb_open_conf_summary;
  public static final int center = 2131296532;
  public static final int centerCrop = 2131296533;
  public static final int centerInside = 2131296534;
  public static final int centerLayout = 2131296535;
  /**
   * center_crop (2131296536) and center_inside (2131296538) are separate constants from centerCrop
   * (2131296533) and centerInside (2131296534). A comparison against one spelling never matches
   * the other.
   */
  public static final int center_crop = 2131296536;
  public static final int center_inside = 2131296538;
  public static final int chain = 2131296540;
  public static final int chairman_label;
  public static final int change_speaking_language = 2131296546;
  /**
   * chatName_tv (2131296547) comes before chat_bottom_layout (2131296548) because 'N' sorts before
   * '_' in ASCII. This is the same rule that orders the uppercase names at the top.
   */
  public static final int chatName_tv = 2131296547;
  public static final int chat_bottom_layout = 2131296548;
  public static final int chat_bottom_private_layout;
  public static final int chat_forbidden_bubble;
  public static final int chat_im_lyt = 2131296551;
  public static final int chat_image;
  public static final int chat_input_container;
  public static final int chat_name;
  public static final int chat_name_and_txt_container;
  public static final int chat_pick;
  public static final int chat_select_list;
  public static final int chat_select_page;
  public static final int chat_select_result_empty;
  public static final int chat_select_result_empty_picture;
  public static final int chat_select_search_layout;
  public static final int chat_select_tab;
  public static final int chat_text;
  public static final int chat_toolbar_container;
  public static final int chat_toolbar_layout = 2131296565;
  public static final int chat_txt;
  public static final int checkbox = 2131296570;
  public static final int checkbox_dialog_box = 2131296571;
  public static final int checkbox_dialog_box_layout = 2131296572;
  public static final int checkbox_dialog_box_layout_secondary = 2131296573;
  public static final int checkbox_dialog_box_secondary = 2131296574;
  public static final int checkbox_dialog_message = 2131296575;
  public static final int checkbox_dialog_title = 2131296576;
  public static final int checked = 2131296578;
  public static final int chooseCheck = 2131296579;
  public static final int choose_confirm = 2131296580;
  public static final int choose_title = 2131296581;
  public static final int chronometer = 2131296582;
  public static final int circle = 2131296583;
  public static final int circle_center = 2131296584;
  public static final int clear_all_anno_text;
  public static final int clear_my_anno_text;
  public static final int clear_other_anno_text;
  public static final int clear_text = 2131296588;
  public static final int clip_view = 2131296591;
  public static final int clockwise = 2131296592;
  public static final int close_signal_btn;
  public static final int close_signal_img = 2131296596;
  public static final int common_picker = 2131296602;
  public static final int compress = 2131296613;
  public static final int conf_accept_btn;
  public static final int conf_attendee;
  public static final int conf_audience_bottom_area;
  public static final int conf_audience_list;
  /**
   * Despite "max_num" in the name, this is an identifier like the rest, 2131296642, and not a
   * count or a limit. Do not use it as a bound.
   */
  public static final int conf_audience_list_max_num = 2131296642;
  public static final int conf_audience_oper_area = 2131296643;
  public static final int conf_audience_pwd;
  public static final int conf_audience_pwd_layout;
  public static final int conf_audience_pwd_title = 2131296650;
  public static final int conf_audience_search_layout;
  public static final int conf_audio_accept_btn;
  public static final int conf_audio_call_encryptinfo = 2131296653;
  public static final int conf_audio_call_toolbar = 2131296654;
  public static final int conf_audio_conf_desc;
  public static final int conf_audio_conf_encryptinfo;
  public static final int conf_audio_conf_encryption = 2131296657;
  public static final int conf_audio_conf_status_bar_layout;
  public static final int conf_audio_conf_title;
  public static final int conf_audio_desc = 2131296660;
  public static final int conf_audio_desc_area;
  public static final int conf_audio_detail_area = 2131296662;
  public static final int conf_audio_encryption = 2131296663;
  public static final int conf_audio_info_container;
  public static final int conf_audio_page;
  public static final int conf_audio_signal_image = 2131296666;
  public static final int conf_audio_status_bar_layout = 2131296667;
  public static final int conf_audio_title = 2131296668;
  public static final int conf_audio_title_id = 2131296669;
  public static final int conf_audio_title_layout = 2131296670;
  public static final int conf_audio_title_lock = 2131296671;
  public static final int conf_background_layer = 2131296672;
  public static final int conf_bottom_background;
  public static final int conf_btn_call_access;
  public static final int conf_btn_one;
  public static final int conf_bubble_layout;
  public static final int conf_bubble_text;
  public static final int conf_call_access;
  public static final int conf_cancel_search;
  public static final int conf_chairman_pwd;
  public static final int conf_chairman_pwd_layout;
  public static final int conf_chairman_pwd_title = 2131296693;
  public static final int conf_chat_tips_content;
  public static final int conf_chat_tips_external;
  public static final int conf_chat_tips_name;
  public static final int conf_chat_tips_view = 2131296697;
  public static final int conf_country_code;
  public static final int conf_country_code_page;
  public static final int conf_country_list;
  public static final int conf_country_name;
  public static final int conf_country_number;
  public static final int conf_ctd_desc_hint = 2131296709;
  public static final int conf_ctd_hint = 2131296710;
  public static final int conf_ctd_number_hint = 2131296711;
  public static final int conf_ctd_warn = 2131296712;
  public static final int conf_data_qos;
  public static final int conf_dividing_line = 2131296740;
  public static final int conf_empty_view;
  public static final int conf_encryption_area;
  public static final int conf_encryption_conf_desc;
  public static final int conf_encryption_desc;
  public static final int conf_encryption_image;
  public static final int conf_ext_area;
  public static final int conf_get_verification_time;
  public static final int conf_hang_up_btn = 2131296781;
  public static final int conf_id;
  public static final int conf_id_layout;
  public static final int conf_id_title = 2131296787;
  public static final int conf_include_local_include_setting = 2131296806;
  public static final int conf_include_phone_code_input = 2131296807;
  public static final int conf_include_phone_number_underline;
  public static final int conf_include_phone_vertify = 2131296809;
  public static final int conf_include_phone_vertify_code = 2131296810;
  public static final int conf_include_phone_vertify_descrip = 2131296811;
  public static final int conf_include_phone_vertify_info;
  public static final int conf_incoming;
  public static final int conf_incoming_desc;
  public static final int conf_incoming_name;
  public static final int conf_incoming_oper_layout = 2131296816;
  public static final int conf_incoming_title;
  public static final int conf_incoming_title_layout = 2131296818;
  public static final int conf_inmeeting_security;
  public static final int conf_input_edittext = 2131296820;
  public static final int conf_input_layout = 2131296821;
  /**
   * 会议输入号码页面
   */
  public static final int conf_input_phone_number_layout = 2131296822;
  public static final int conf_input_title = 2131296823;
  public static final int conf_item_name;
  public static final int conf_item_right_arrow = 2131296830;
  public static final int conf_item_right_text;
  public static final int conf_lock_desc = 2131296843;
  public static final int conf_lock_image;
  public static final int conf_lock_img = 2131296845;
  public static final int conf_lock_layout;
  public static final int conf_lock_layout_child = 2131296847;
  public static final int conf_lock_tip = 2131296848;
  public static final int conf_main_alert_layout = 2131296850;
  public static final int conf_main_page_one_create_conf_img = 2131296857;
  public static final int conf_menu_audio_router = 2131296866;
  public static final int conf_menu_audio_router_text = 2131296867;
  public static final int conf_menu_camera = 2131296868;
  public static final int conf_menu_content;
  public static final int conf_menu_leave = 2131296870;
  public static final int conf_menu_mic = 2131296871;
  public static final int conf_mute_status;
  public static final int conf_no_audience;
  public static final int conf_number_select;
  public static final int conf_p2p_conf;
  public static final int conf_p2p_conf_incoming;
  public static final int conf_participant_bottom_area;
  public static final int conf_participant_has_spokesman;
  public static final int conf_participant_list;
  public static final int conf_participant_list_tabs;
  public static final int conf_participant_no_spokesman;
  public static final int conf_participant_oper_area;
  public static final int conf_participant_search_layout;
  public static final int conf_participant_spokesman;
  /**
   * This is an identifier, 2131296890, not a type code. Comparing it with a participant category
   * value would only succeed by coincidence.
   */
  public static final int conf_participant_type = 2131296890;
  public static final int conf_phone_number;
  public static final int conf_phone_verify_code;
  public static final int conf_pic_enhanced_layout;
  public static final int conf_pwd;
  public static final int conf_pwd_layout;
  /**
   * 密码查看/隐藏按钮
   */
  public static final int conf_pwd_show;
  public static final int conf_pwd_title = 2131296902;
  public static final int conf_qos;
  public static final int conf_qos_h_scrollview;
  public static final int conf_qos_v_scrollview;
  public static final int conf_record_layout = 2131296910;
  public static final int conf_refresh_image = 2131296913;
  public static final int conf_reject_btn;
  public static final int conf_right_layout;
  public static final int conf_search;
  public static final int conf_search_layout = 2131296929;
  public static final int conf_security = 2131296930;
  public static final int conf_security_info_list;
  public static final int conf_security_info_list_item = 2131296932;
  public static final int conf_security_info_list_item_img;
  public static final int conf_security_info_list_item_text;
  /**
   * conf_seekbar (2131296935) is a single identifier like the others. Nothing in this class stores
   * a progress range for it.
   */
  public static final int conf_seekbar = 2131296935;
  public static final int conf_select_country_code;
  public static final int conf_selected_start_time = 2131296940;
  public static final int conf_selected_time_zone = 2131296941;
  /**
   * 服务准则和隐私说明文本
   */
  public static final int conf_service_and_privacy_txt = 2131296943;
  /**
   * 设置允许接受呼叫类型按钮
   */
  public static final int conf_set_allow_call_type_btn = 2131296944;
  public static final int conf_set_start_time_enter_sub_page_btn = 2131296951;
  public static final int conf_set_start_time_layout = 2131296952;
  public static final int conf_set_time_zone_enter_sub_page_btn = 2131296953;
  public static final int conf_setting_audio_record_permission;
  public static final int conf_setting_audio_record_permission_show;
  public static final int conf_setting_audio_record_permission_text;
  public static final int conf_setting_camera_restriction;
  public static final int conf_setting_camera_restriction_show;
  public static final int conf_setting_camera_restriction_text;
  /**
   * This is the highest initialized value in the class, 2131296961. Any field added with a larger
   * value keeps declarations and values in the same ascending order only if it is placed after
   * this one in ASCII name order.
   */
  public static final int conf_setting_container = 2131296961;
  public static final int conf_setting_container_text;
  public static final int conf_setting_local_record_permission;
  public static final int conf_setting_local_record_tv;
  public static final int conf_setting_main_page;
  public static final int conf_setting_page;
  public static final int conf_setting_question_mark;
}
