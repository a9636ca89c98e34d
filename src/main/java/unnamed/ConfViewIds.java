package unnamed;

/**
 * Resource identifier constants for views and layout elements.
 */
public final class ConfViewIds {

    /**
     * Each initialized field is a compile-time constant, so javac copies its value into every
     * class that reads it. A changed number here reaches already compiled callers only after they
     * are rebuilt too. Values rise in declaration order, and that order follows the names compared
     * character by character.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The sequence jumps from 2131296258 to 2131296261 here, and similar jumps recur throughout,
     * so an id cannot be worked out by counting fields from a known one.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int Full = 2131296263;
    public static final int Guideline = 2131296264;
    public static final int Half = 2131296265;

    /**
     * No two initialized fields share a value, and a new one must not reuse any. Two equal
     * constants used as case labels in one switch would not compile, and an equality test could
     * not tell them apart. The sequence also jumps here, from 2131296265 to 2131296267.
     */
    public static final int MatchLayout = 2131296267;
    public static final int NO_DEBUG = 2131296268;

    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;

    public static final int Scale = 2131296274;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    public static final int Translate = 2131296277;
    public static final int ViewPager2_layout = 2131296278;
    /**
     * Lowercase names start only after all the capitalized ones: ViewPager2_layout is 2131296278
     * and accelerate follows at 2131296279, because uppercase letters sort ahead of lowercase.
     */
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;
    /**
     * The accessibility_custom_action_N ids are ordered by their names as text, not by N, so the
     * id of action_0 plus N does not give action_N.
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
     * An example of the text order: action_2 is 2131296293 and comes after action_19, while
     * action_0 + 2 = 2131296283 is the id of action_10. Code that turns an index into one of these
     * ids has to name each field, not use arithmetic.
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
    public static final int accessibility_custom_action_9 = 2131296312;

    /**
     * The sequence jumps again, from 2131296312 to 2131296315, so action_bar does not directly
     * follow accessibility_custom_action_9.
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

    public static final int ai_label_image = 2131296337;
    public static final int alertTitle = 2131296338;
    public static final int aligned = 2131296339;

    public static final int animateToEnd = 2131296342;
    public static final int animateToStart = 2131296343;
    public static final int anno_float_button = 2131296344;
    public static final int anno_toolbar = 2131296345;
    public static final int annot_drawing_view = 2131296346;
    public static final int annot_drawing_window_layout = 2131296347;
    public static final int annot_fullscreen_trans_layout = 2131296348;
    public static final int annot_icon = 2131296349;
    public static final int annot_toolbar_float_window_layout = 2131296350;
    public static final int annot_toolbar_layout = 2131296351;
    public static final int anonymous_join_conf_clear_conf_name_btn;
    public static final int anonymous_join_conf_conf_name_edit;
    public static final int anonymous_join_conf_conf_name_layout = 2131296354;
    public static final int anonymous_join_conf_conf_name_underline = 2131296355;

    public static final int arc = 2131296362;
    public static final int area_right = 2131296363;
    public static final int array_down = 2131296364;
    public static final int array_up = 2131296365;
    public static final int asConfigured = 2131296366;
    public static final int async = 2131296367;

    public static final int attendee_list_right_image = 2131296370;
    public static final int attendee_list_right_text = 2131296371;
    public static final int attendee_list_title_text = 2131296372;
    public static final int audience_avatar = 2131296373;
    public static final int audience_center_container = 2131296374;
    public static final int audience_device = 2131296375;
    public static final int audience_displayname = 2131296376;
    public static final int audience_external = 2131296377;
    public static final int audience_image_container = 2131296378;
    public static final int audience_item_footer_layout = 2131296379;
    public static final int audience_item_layout = 2131296380;
    public static final int audience_name_layout = 2131296381;
    public static final int audience_name_layout1 = 2131296382;
    public static final int audience_poor_network_tips = 2131296383;
    public static final int audience_poor_network_tips_area = 2131296384;
    public static final int audience_pwd;
    public static final int audience_pwd_layout;
    public static final int audience_state_img_handsup = 2131296387;
    public static final int audience_state_img_mic = 2131296388;
    public static final int audience_watch_or_pause_image = 2131296389;
    public static final int audience_watch_or_pause_tips = 2131296390;
    public static final int audience_watch_or_pause_tips_wrapper = 2131296391;
    public static final int audience_zero = 2131296392;
    public static final int audience_zero_view = 2131296393;
    public static final int audio_bandwidth = 2131296394;
    public static final int audio_bottom = 2131296395;
    public static final int audio_call_time = 2131296396;
    public static final int audio_delay = 2131296397;
    public static final int audio_float_window_layout = 2131296398;
    public static final int audio_img = 2131296399;
    public static final int audio_jitter = 2131296400;
    public static final int audio_list = 2131296401;
    public static final int audio_lost = 2131296402;
    public static final int audio_optimization_type_selected = 2131296403;
    public static final int audio_protocol = 2131296404;
    public static final int audio_reduction_and_enhancement_settings = 2131296405;
    public static final int audio_send_or_receive = 2131296406;
    public static final int audio_signal_layout = 2131296407;
    public static final int audio_signal_layout0 = 2131296408;
    public static final int audio_signal_title = 2131296409;
    public static final int audio_signal_title_layout = 2131296410;
    public static final int audio_signal_title_split = 2131296411;
    public static final int audio_signal_top_layout = 2131296412;
    public static final int audio_type_select_btn = 2131296413;
    public static final int auto = 2131296414;
    public static final int autoComplete = 2131296415;
    public static final int autoCompleteToEnd = 2131296416;
    public static final int autoCompleteToStart = 2131296417;
    public static final int auto_focus = 2131296418;
    public static final int auto_on_quiet_space_insensible_btn = 2131296419;
    public static final int auto_recording_chronometer = 2131296420;
    public static final int auto_recording_image = 2131296421;
    public static final int avatar_contain_layout = 2131296422;
    public static final int avatar_simcall_layout = 2131296423;

    public static final int back_img_in = 2131296425;
    public static final int back_iv = 2131296426;
    public static final int back_layout = 2131296427;
    public static final int back_layout_landscape = 2131296428;
    public static final int badge = 2131296429;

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
    public static final int bottom_bar = 2131296461;
    public static final int bottom_chat_tips = 2131296462;
    public static final int bottom_guideline = 2131296463;

    public static final int bottom_list = 2131296465;

    public static final int bottom_sheet_button_left = 2131296467;
    public static final int bottom_sheet_button_right = 2131296468;
    public static final int bottom_sheet_dialog_buttons = 2131296469;
    public static final int bottom_sheet_dialog_close = 2131296470;
    public static final int bottom_sheet_dialog_content = 2131296471;
    public static final int bottom_sheet_dialog_content_tv = 2131296472;
    public static final int bottom_sheet_dialog_title = 2131296473;
    public static final int bottom_sheet_dialog_title_tv = 2131296474;
    public static final int bottom_tips = 2131296475;
    public static final int bottom_tool_bar = 2131296476;
    public static final int bounce = 2131296477;
    public static final int breakout_list_accept_btn = 2131296478;
    public static final int breakout_list_accept_invitation_btn = 2131296479;
    public static final int breakout_list_ask_help_btn = 2131296480;
    public static final int breakout_list_attendee_bottom_layout = 2131296481;
    public static final int breakout_list_cancel_ask_help_btn = 2131296482;
    public static final int breakout_list_countdown_tip_view = 2131296483;
    public static final int breakout_list_finish_btn = 2131296484;
    public static final int breakout_list_has_joined_room_tv = 2131296485;
    public static final int breakout_list_header_tv = 2131296486;
    public static final int breakout_list_host_bottom_layout = 2131296487;
    public static final int breakout_list_item_layout = 2131296488;
    public static final int breakout_list_item_name_tv = 2131296489;
    public static final int breakout_list_item_num_tv = 2131296490;
    public static final int breakout_list_join_room_btn = 2131296491;
    public static final int breakout_list_layout = 2131296492;
    public static final int breakout_list_reject_btn = 2131296493;
    public static final int breakout_list_rv = 2131296494;
    public static final int breakout_list_send_msg_btn = 2131296495;
    public static final int breakout_list_top_split_view = 2131296496;
    public static final int breakout_title_countdown_tip_view = 2131296497;
    public static final int btn_audio_exit = 2131296498;
    public static final int btn_audio_exit_layout = 2131296499;

    public static final int btn_play = 2131296503;

    public static final int btn_speaker = 2131296507;
    public static final int btn_switch_camera = 2131296508;
    public static final int bubble_remind_txt = 2131296509;
    public static final int bullet_screen_area = 2131296510;
    public static final int bullet_screen_container = 2131296511;
    public static final int bullet_screen_expand = 2131296512;
    public static final int bullet_screen_item_container = 2131296513;
    public static final int bullet_screen_layout = 2131296514;
    public static final int bullet_screen_layout_container = 2131296515;
    public static final int buttom_layout = 2131296516;
    public static final int buttonPanel = 2131296517;

    public static final int camera_desc = 2131296521;
    public static final int camera_direction_auto = 2131296522;
    public static final int camera_direction_local_video = 2131296523;
    public static final int camera_direction_rotation = 2131296524;

    public static final int camera_view = 2131296526;
    public static final int camera_view_title = 2131296527;
    public static final int cancel_button = 2131296528;
    public static final int capture_layout = 2131296529;

    public static final int cb_open_conf_summary = 2131296531;
    public static final int center = 2131296532;
    public static final int centerCrop = 2131296533;
    public static final int centerInside = 2131296534;
    public static final int centerLayout = 2131296535;
    /**
     * center_crop (2131296536) and centerCrop (2131296533) are separate constants with different
     * values although their names differ only in form. A comparison against one never matches the
     * other, and the same holds for center_inside and centerInside.
     */
    public static final int center_crop = 2131296536;

    public static final int center_inside = 2131296538;

    public static final int chain = 2131296540;

    public static final int chairman_label = 2131296542;
    public static final int chairman_pwd;

    public static final int change_speaking_language = 2131296546;
    public static final int chatName_tv = 2131296547;
    public static final int chat_bottom_layout = 2131296548;
    public static final int chat_bottom_private_layout = 2131296549;
    public static final int chat_forbidden_bubble = 2131296550;
    public static final int chat_im_lyt = 2131296551;
    public static final int chat_image = 2131296552;
    public static final int chat_input_container = 2131296553;
    public static final int chat_name = 2131296554;
    public static final int chat_name_and_txt_container = 2131296555;
    public static final int chat_pick = 2131296556;
    public static final int chat_select_list = 2131296557;
    public static final int chat_select_page = 2131296558;
    public static final int chat_select_result_empty = 2131296559;
    public static final int chat_select_result_empty_picture = 2131296560;
    public static final int chat_select_search_layout = 2131296561;
    public static final int chat_select_tab = 2131296562;
    public static final int chat_text = 2131296563;
    public static final int chat_toolbar_container = 2131296564;
    public static final int chat_toolbar_layout = 2131296565;
    public static final int chat_txt = 2131296566;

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
    public static final int clear_all_anno_text = 2131296585;
    public static final int clear_my_anno_text = 2131296586;
    public static final int clear_other_anno_text = 2131296587;
    public static final int clear_text = 2131296588;

    public static final int clip_view = 2131296591;
    public static final int clockwise = 2131296592;

    public static final int close_signal_btn = 2131296595;
    public static final int close_signal_img = 2131296596;

    public static final int common_picker = 2131296602;

    public static final int common_top_back = 2131296607;
    public static final int common_top_layout0 = 2131296608;
    public static final int common_top_title1 = 2131296609;
    public static final int common_top_title2 = 2131296610;

    public static final int compress = 2131296613;
    public static final int conf_QR_code;
    public static final int conf_accept_btn = 2131296615;
    public static final int conf_add_attendee_avatar = 2131296616;
    public static final int conf_add_attendee_name = 2131296617;
    public static final int conf_advanced_setting_page;
    public static final int conf_allow_incoming_layout;
    public static final int conf_anonymous_join_page;
    public static final int conf_app_logo_img;
    public static final int conf_app_name;
    public static final int conf_app_name_tv;
    public static final int conf_attendee = 2131296624;
    public static final int conf_attendee__horizontal_name;
    public static final int conf_attendee_avatar;
    public static final int conf_attendee_horizontal_avatar;
    public static final int conf_attendee_horizontal_flag;
    public static final int conf_attendee_horizontal_list;
    public static final int conf_attendee_item_layout = 2131296630;
    public static final int conf_attendee_list;
    public static final int conf_attendee_name;
    public static final int conf_attendee_no;
    public static final int conf_attendee_num;
    public static final int conf_attendee_number;
    public static final int conf_attendee_number_layout = 2131296636;
    public static final int conf_attendee_page;
    public static final int conf_attendee_tv;

    public static final int conf_audience_bottom_area = 2131296640;
    public static final int conf_audience_list = 2131296641;
    /**
     * Despite its name, this holds an identifier in the same sequence as its neighbours
     * (2131296642), not a count or a limit.
     */
    public static final int conf_audience_list_max_num = 2131296642;
    public static final int conf_audience_oper_area = 2131296643;
    public static final int conf_audience_password;
    public static final int conf_audience_password_line;
    public static final int conf_audience_password_ll;
    public static final int conf_audience_password_tv = 2131296647;
    public static final int conf_audience_pwd = 2131296648;
    public static final int conf_audience_pwd_layout = 2131296649;
    public static final int conf_audience_pwd_title = 2131296650;
    public static final int conf_audience_search_layout = 2131296651;
    public static final int conf_audio_accept_btn = 2131296652;
    public static final int conf_audio_call_encryptinfo = 2131296653;
    public static final int conf_audio_call_toolbar = 2131296654;
    public static final int conf_audio_conf_desc = 2131296655;
    public static final int conf_audio_conf_encryptinfo = 2131296656;
    public static final int conf_audio_conf_encryption = 2131296657;
    public static final int conf_audio_conf_status_bar_layout = 2131296658;
    public static final int conf_audio_conf_title = 2131296659;
    public static final int conf_audio_desc = 2131296660;
    public static final int conf_audio_desc_area = 2131296661;
    public static final int conf_audio_detail_area = 2131296662;
    public static final int conf_audio_encryption = 2131296663;
    public static final int conf_audio_info_container = 2131296664;
    public static final int conf_audio_page = 2131296665;
    public static final int conf_audio_signal_image = 2131296666;
    public static final int conf_audio_status_bar_layout = 2131296667;
    public static final int conf_audio_title = 2131296668;
    public static final int conf_audio_title_id = 2131296669;
    public static final int conf_audio_title_layout = 2131296670;
    public static final int conf_audio_title_lock = 2131296671;
    public static final int conf_background_layer = 2131296672;
    public static final int conf_book_advanced_setting_page;
    public static final int conf_book_attendee_page;
    public static final int conf_book_information_security_page;
    public static final int conf_book_main_page;
    public static final int conf_book_oper_area = 2131296677;
    public static final int conf_book_pwd_setting_page;
    public static final int conf_book_time_zone_page;
    public static final int conf_bottom_background = 2131296680;
    public static final int conf_btn_call_access = 2131296681;
    public static final int conf_btn_confirm;
    public static final int conf_btn_one;
    public static final int conf_btn_oper_area = 2131296684;
    public static final int conf_bubble_layout = 2131296685;
    public static final int conf_bubble_text = 2131296686;
    public static final int conf_call_access = 2131296687;
    public static final int conf_cancel_search = 2131296688;
    public static final int conf_chairman;
    public static final int conf_chairman_password;
    public static final int conf_chairman_pwd = 2131296691;
    public static final int conf_chairman_pwd_layout = 2131296692;
    public static final int conf_chairman_pwd_title = 2131296693;
    public static final int conf_chat_tips_content = 2131296694;
    public static final int conf_chat_tips_external = 2131296695;
    public static final int conf_chat_tips_name = 2131296696;
    public static final int conf_chat_tips_view = 2131296697;

    public static final int conf_country_code = 2131296699;
    public static final int conf_country_code_page = 2131296700;
    public static final int conf_country_list = 2131296701;
    public static final int conf_country_name = 2131296702;
    public static final int conf_country_number = 2131296703;
    public static final int conf_create_attendee_page;
    public static final int conf_create_information_security_page;
    public static final int conf_create_oper_area = 2131296706;
    public static final int conf_create_page;
    public static final int conf_create_pwd_setting_page;
    public static final int conf_ctd_desc_hint = 2131296709;
    public static final int conf_ctd_hint = 2131296710;
    public static final int conf_ctd_number_hint = 2131296711;
    public static final int conf_ctd_warn = 2131296712;
    public static final int conf_cycle_conf;

    public static final int conf_cycle_content = 2131296715;
    public static final int conf_cycle_custom_setting_page;
    public static final int conf_cycle_custom_setting_page_edit;
    public static final int conf_cycle_cycle_date;
    public static final int conf_cycle_cycle_num;
    public static final int conf_cycle_display_result;
    public static final int conf_cycle_end_by_date;
    public static final int conf_cycle_end_by_enter_sub_page_btn = 2131296722;
    public static final int conf_cycle_end_by_layout;
    public static final int conf_cycle_end_by_title = 2131296724;
    public static final int conf_cycle_meeting_switch_layout;
    public static final int conf_cycle_meeting_txt = 2131296726;
    public static final int conf_cycle_pattern_title = 2131296727;
    public static final int conf_cycle_sub_page_btn = 2131296728;
    public static final int conf_cycle_time_dimen;
    public static final int conf_cycle_time_dimen_btn = 2131296730;
    public static final int conf_cycle_time_dimen_layout;
    public static final int conf_cycle_time_dimen_tag = 2131296732;
    public static final int conf_cycle_title = 2131296733;
    public static final int conf_cycle_view;
    public static final int conf_data_qos = 2131296735;
    public static final int conf_date_choose_title;
    public static final int conf_detail_edit_conf = 2131296737;

}
