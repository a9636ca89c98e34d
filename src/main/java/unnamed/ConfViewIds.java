/*
 * Holds int constants, one per view or layout name, so other code can refer to each element by a
 * fixed number. Each one is a public static final int with a literal initializer, which makes it a
 * compile-time constant. The Java compiler copies such a constant into every class that reads it,
 * so changing a value here has no effect on those classes until they are recompiled as well. The
 * class keeps no state, has no methods and needs no particular call order. Down the listing each
 * value is larger than the one above it, and the names run in ASCII order, with capitals and
 * underscores placed by their character codes.
 */
package unnamed;

/**
 * Resource identifier constants for views and layout elements.
 */
public final class ConfViewIds {
    /**
     * The names starting with a capital letter come first because ASCII puts capital letters
     * before lowercase ones. BOTTOM_END holds 2131296257, the lowest value in the class.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;

    /**
     * The values jump from 2131296258 straight to 2131296261, so the numbers are not contiguous.
     * An id can never be found by adding an offset to a neighbouring id; each one has to be read
     * by its own name.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int Full = 2131296263;
    public static final int Guideline = 2131296264;
    public static final int Half = 2131296265;

    /**
     * MatchLayout, at 2131296267, is two above Half at 2131296265. Blank lines in this listing do
     * not reliably mark such jumps: NO_DEBUG to SHOW_ALL, just below, also skips one value with no
     * blank line between them.
     */
    public static final int MatchLayout = 2131296267;
    public static final int NO_DEBUG = 2131296268;
    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;
    /**
     * Scale, at 2131296274, skips one value past SHOW_PROGRESS at 2131296272. TOP_END through
     * ViewPager2_layout then run on by one each.
     */
    public static final int Scale = 2131296274;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    public static final int Translate = 2131296277;
    /**
     * ViewPager2_layout is the last name that begins with a capital letter. The digit and
     * underscores inside it do not affect its place, because ordering is decided by the first
     * character that differs.
     */
    public static final int ViewPager2_layout = 2131296278;

    /**
     * accelerate starts the lowercase names at 2131296279, directly after ViewPager2_layout at
     * 2131296278, so this boundary has no jump.
     */
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;

    /**
     * The thirty-two accessibility_custom_action constants fill the unbroken run 2131296281 to
     * 2131296312. They are numbered in the text order of their names, not by the trailing number:
     * _0 is 2131296281, _1 is 2131296282 and _10 is 2131296283. An index n therefore cannot be
     * turned into its id as _0 plus n; code that needs the id for a given n has to list the
     * constants explicitly, for example in an array indexed by n.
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
     * As a check of that order, _19 is 2131296292 and _2 is 2131296293, so _2 sits twelve above _0
     * rather than two. Likewise _3 is 2131296304, and _9 is 2131296312, which ends the run.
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
     * The sequence resumes at 2131296315, three above accessibility_custom_action_9, skipping
     * 2131296313 and 2131296314. The action_ names then rise by one each, up to
     * activity_chooser_view_content.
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
    /**
     * add holds 2131296334, and the next value, on ai_label_image, is 2131296337. Two values are
     * skipped between names that sit next to each other in ASCII order.
     */
    public static final int add = 2131296334;
    public static final int ai_label_image = 2131296337;
    /**
     * alertTitle sorts before aligned because the capital T in position six comes before the
     * lowercase i in ASCII. The same rule places every mixed-case name in this class.
     */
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
    /**
     * The four anonymous_join_conf ids take 2131296352 to 2131296355 without a break. arc then
     * jumps to 2131296362, six values on.
     */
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
    /**
     * attendee_list_right_image, at 2131296370, is three above async at 2131296367. The gap and
     * its size cannot be worked out from the names alone.
     */
    public static final int attendee_list_right_image = 2131296370;
    public static final int attendee_list_right_text = 2131296371;
    public static final int attendee_list_title_text = 2131296372;
    /**
     * The audience_ ids run without a break from 2131296373 to 2131296393, which is twenty-one
     * values. The audio_ ids carry straight on from 2131296394, so through this stretch names that
     * are next to each other differ by exactly one.
     */
    public static final int audience_avatar = 2131296373;
    public static final int audience_center_container = 2131296374;
    public static final int audience_device = 2131296375;
    public static final int audience_displayname = 2131296376;
    public static final int audience_external = 2131296377;
    public static final int audience_image_container = 2131296378;
    public static final int audience_item_footer_layout = 2131296379;
    public static final int audience_item_layout = 2131296380;
    public static final int audience_name_layout = 2131296381;
    /**
     * audience_name_layout1 follows audience_name_layout directly because a name that is a prefix
     * of another sorts before it. The same rule puts audio_signal_layout0 after
     * audio_signal_layout further down.
     */
    public static final int audience_name_layout1 = 2131296382;
    public static final int audience_poor_network_tips = 2131296383;
    public static final int audience_poor_network_tips_area = 2131296384;
    public static final int audience_pwd = 2131296385;
    public static final int audience_pwd_layout = 2131296386;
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
    /**
     * The auto group (auto, autoComplete, autoCompleteToEnd, autoCompleteToStart, then auto_focus)
     * shows capitals sorting before the underscore: C is 67 and _ is 95 in ASCII.
     */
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
    /**
     * back_img_in, at 2131296425, skips 2131296424 after avatar_simcall_layout. The back_ ids then
     * rise by one up to badge at 2131296429.
     */
    public static final int back_img_in = 2131296425;
    public static final int back_iv = 2131296426;
    public static final int back_layout = 2131296427;
    public static final int back_layout_landscape = 2131296428;
    public static final int badge = 2131296429;
    /**
     * The base_dialog_ ids start at 2131296431, two above badge. Together with baseline they run
     * unbroken to 2131296437.
     */
    public static final int base_dialog_aligned_message = 2131296431;
    public static final int base_dialog_content = 2131296432;
    public static final int base_dialog_message = 2131296433;
    public static final int base_dialog_message2 = 2131296434;
    public static final int base_dialog_title = 2131296435;
    public static final int base_dialog_title_icon = 2131296436;
    public static final int baseline = 2131296437;
    /**
     * big_head holds 2131296441, four above baseline. blocking follows at 2131296442.
     */
    public static final int big_head = 2131296441;
    public static final int blocking = 2131296442;
    /**
     * bottom holds 2131296460, eighteen above blocking at 2131296442, which is the widest jump
     * seen so far in the listing.
     */
    public static final int bottom = 2131296460;
    public static final int bottom_bar = 2131296461;
    public static final int bottom_chat_tips = 2131296462;
    public static final int bottom_guideline = 2131296463;
    public static final int bottom_list = 2131296465;
    /**
     * The bottom_sheet ids begin at 2131296467, two above bottom_list at 2131296465.
     * bottom_sheet_dialog_title_tv reaches 2131296474.
     */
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
    /**
     * The twenty breakout_ ids, from breakout_list_accept_btn to
     * breakout_title_countdown_tip_view, fill 2131296478 to 2131296497 with no gap.
     */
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
    /**
     * Within the btn_ names the values jump several times: 2131296499 to 2131296503 and 2131296503
     * to 2131296507. Even names that share a prefix are not numbered consecutively.
     */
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
    /**
     * camera_desc, at 2131296521, is four above buttonPanel at 2131296517. The camera_direction
     * ids follow at 2131296522 to 2131296524.
     */
    public static final int camera_desc = 2131296521;
    public static final int camera_direction_auto = 2131296522;
    public static final int camera_direction_local_video = 2131296523;
    public static final int camera_direction_rotation = 2131296524;
    public static final int camera_view = 2131296526;
    public static final int camera_view_title = 2131296527;
    public static final int cancel_button = 2131296528;
    public static final int capture_layout = 2131296529;
    public static final int cb_open_conf_summary = 2131296531;
    /**
     * center, centerCrop, centerInside and centerLayout take 2131296532 to 2131296535, and
     * center_crop comes next at 2131296536. Capital letters sort before the underscore, so the
     * mixed-case forms all come first.
     */
    public static final int center = 2131296532;
    public static final int centerCrop = 2131296533;
    public static final int centerInside = 2131296534;
    public static final int centerLayout = 2131296535;

    /**
     * center_crop and center_inside are two apart, 2131296536 and 2131296538. A name that differs
     * only in case style from one above still has its own distinct value.
     */
    public static final int center_crop = 2131296536;
    public static final int center_inside = 2131296538;
    public static final int chain = 2131296540;
    public static final int chairman_label = 2131296542;
    public static final int chairman_pwd = 2131296543;
    public static final int change_speaking_language = 2131296546;
    /**
     * chatName_tv, at 2131296547, comes before chat_bottom_layout at 2131296548 for the same
     * reason: N is 78 and _ is 95 in ASCII.
     */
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
    /**
     * checkbox holds 2131296570, four above chat_txt at 2131296566. The checkbox_dialog ids fill
     * 2131296571 to 2131296576.
     */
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
    /**
     * common_picker, at 2131296602, is six above close_signal_img at 2131296596. common_top_back
     * then jumps a further five, to 2131296607.
     */
    public static final int common_picker = 2131296602;
    public static final int common_top_back = 2131296607;
    public static final int common_top_layout0 = 2131296608;
    public static final int common_top_title1 = 2131296609;
    public static final int common_top_title2 = 2131296610;
    public static final int compress = 2131296613;
    /**
     * The conf_ ids run from 2131296614 here to 2131297047 at conf_week_list. Inside that span the
     * only values skipped are 2131296639, 2131296698, 2131296713, 2131296784 and 2131296786.
     * conf_QR_code comes first among them because Q is a capital letter.
     */
    public static final int conf_QR_code = 2131296614;
    public static final int conf_accept_btn = 2131296615;
    public static final int conf_add_attendee_avatar = 2131296616;
    public static final int conf_add_attendee_name = 2131296617;
    public static final int conf_advanced_setting_page = 2131296618;
    public static final int conf_allow_incoming_layout = 2131296619;
    public static final int conf_anonymous_join_page = 2131296620;
    public static final int conf_app_logo_img = 2131296621;
    public static final int conf_app_name = 2131296622;
    public static final int conf_app_name_tv = 2131296623;
    public static final int conf_attendee = 2131296624;
    /**
     * The doubled underscore in conf_attendee__horizontal_name is part of the name as written. It
     * sorts before conf_attendee_avatar because _ comes before a in ASCII, so it must be
     * referenced exactly as spelled.
     */
    public static final int conf_attendee__horizontal_name = 2131296625;
    public static final int conf_attendee_avatar = 2131296626;
    public static final int conf_attendee_horizontal_avatar = 2131296627;
    public static final int conf_attendee_horizontal_flag = 2131296628;
    public static final int conf_attendee_horizontal_list = 2131296629;
    public static final int conf_attendee_item_layout = 2131296630;
    public static final int conf_attendee_list = 2131296631;
    public static final int conf_attendee_name = 2131296632;
    public static final int conf_attendee_no = 2131296633;
    public static final int conf_attendee_num = 2131296634;
    public static final int conf_attendee_number = 2131296635;
    public static final int conf_attendee_number_layout = 2131296636;
    public static final int conf_attendee_page = 2131296637;
    public static final int conf_attendee_tv = 2131296638;
    /**
     * conf_audience_bottom_area, at 2131296640, is two above conf_attendee_tv at 2131296638. This
     * is the first of the five values skipped inside the conf_ span.
     */
    public static final int conf_audience_bottom_area = 2131296640;
    public static final int conf_audience_list = 2131296641;

    /**
     * conf_audience_list_max_num is an id like every other field here, holding 2131296642. It is
     * not a count, and using it as a limit in arithmetic would give a number in the billions.
     */
    public static final int conf_audience_list_max_num = 2131296642;
    public static final int conf_audience_oper_area = 2131296643;
    public static final int conf_audience_password = 2131296644;
    public static final int conf_audience_password_line = 2131296645;
    public static final int conf_audience_password_ll = 2131296646;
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
    public static final int conf_book_advanced_setting_page = 2131296673;
    public static final int conf_book_attendee_page = 2131296674;
    public static final int conf_book_information_security_page = 2131296675;
    public static final int conf_book_main_page = 2131296676;
    public static final int conf_book_oper_area = 2131296677;
    public static final int conf_book_pwd_setting_page = 2131296678;
    public static final int conf_book_time_zone_page = 2131296679;
    public static final int conf_bottom_background = 2131296680;
    public static final int conf_btn_call_access = 2131296681;
    public static final int conf_btn_confirm = 2131296682;
    public static final int conf_btn_one = 2131296683;
    public static final int conf_btn_oper_area = 2131296684;
    public static final int conf_bubble_layout = 2131296685;
    public static final int conf_bubble_text = 2131296686;
    public static final int conf_call_access = 2131296687;
    public static final int conf_cancel_search = 2131296688;
    public static final int conf_chairman = 2131296689;
    public static final int conf_chairman_password = 2131296690;
    public static final int conf_chairman_pwd = 2131296691;
    public static final int conf_chairman_pwd_layout = 2131296692;
    public static final int conf_chairman_pwd_title = 2131296693;
    public static final int conf_chat_tips_content = 2131296694;
    public static final int conf_chat_tips_external = 2131296695;
    public static final int conf_chat_tips_name = 2131296696;
    public static final int conf_chat_tips_view = 2131296697;
    /**
     * conf_country_code, at 2131296699, skips 2131296698 after conf_chat_tips_view. This is the
     * second jump inside the conf_ span.
     */
    public static final int conf_country_code = 2131296699;
    public static final int conf_country_code_page = 2131296700;
    public static final int conf_country_list = 2131296701;
    public static final int conf_country_name = 2131296702;
    public static final int conf_country_number = 2131296703;
    public static final int conf_create_attendee_page = 2131296704;
    public static final int conf_create_information_security_page = 2131296705;
    public static final int conf_create_oper_area = 2131296706;
    public static final int conf_create_page = 2131296707;
    public static final int conf_create_pwd_setting_page = 2131296708;
    public static final int conf_ctd_desc_hint = 2131296709;
    public static final int conf_ctd_hint = 2131296710;
    public static final int conf_ctd_number_hint = 2131296711;
    public static final int conf_ctd_warn = 2131296712;
    /**
     * conf_cycle_conf, at 2131296714, skips 2131296713 after conf_ctd_warn. The conf_cycle_ ids
     * then run unbroken to conf_cycle_view at 2131296734.
     */
    public static final int conf_cycle_conf = 2131296714;
    public static final int conf_cycle_content = 2131296715;
    public static final int conf_cycle_custom_setting_page = 2131296716;
    public static final int conf_cycle_custom_setting_page_edit = 2131296717;
    public static final int conf_cycle_cycle_date = 2131296718;
    public static final int conf_cycle_cycle_num = 2131296719;
    public static final int conf_cycle_display_result = 2131296720;
    public static final int conf_cycle_end_by_date = 2131296721;
    public static final int conf_cycle_end_by_enter_sub_page_btn = 2131296722;
    public static final int conf_cycle_end_by_layout = 2131296723;
    public static final int conf_cycle_end_by_title = 2131296724;
    public static final int conf_cycle_meeting_switch_layout = 2131296725;
    public static final int conf_cycle_meeting_txt = 2131296726;
    public static final int conf_cycle_pattern_title = 2131296727;
    public static final int conf_cycle_sub_page_btn = 2131296728;
    public static final int conf_cycle_time_dimen = 2131296729;
    public static final int conf_cycle_time_dimen_btn = 2131296730;
    public static final int conf_cycle_time_dimen_layout = 2131296731;
    public static final int conf_cycle_time_dimen_tag = 2131296732;
    public static final int conf_cycle_title = 2131296733;
    public static final int conf_cycle_view = 2131296734;
    public static final int conf_data_qos = 2131296735;
    public static final int conf_date_choose_title = 2131296736;
    public static final int conf_detail_edit_conf = 2131296737;
    public static final int conf_detail_oper_area = 2131296738;
    public static final int conf_detail_page = 2131296739;

    public static final int conf_dividing_line = 2131296740;
    public static final int conf_duration_tag = 2131296741;
    public static final int conf_duration_title = 2131296742;
    public static final int conf_edit_advanced_setting_page = 2131296743;
    public static final int conf_edit_attendee_page = 2131296744;
    public static final int conf_edit_divide = 2131296745;
    public static final int conf_edit_information_security_page = 2131296746;
    public static final int conf_edit_oper_area = 2131296747;
    public static final int conf_edit_time_zone_page = 2131296748;
    public static final int conf_email_calendar_layout = 2131296749;
    public static final int conf_empty_view = 2131296750;
    public static final int conf_enable_meeting_room_device_status = 2131296751;
    public static final int conf_enable_meeting_room_device_switch_layout = 2131296752;
    public static final int conf_enable_meeting_room_device_txt = 2131296753;
    public static final int conf_enable_personal_client_status = 2131296754;
    public static final int conf_enable_personal_client_switch_layout = 2131296755;
    public static final int conf_enable_personal_client_txt = 2131296756;
    public static final int conf_enable_waiting_room_status = 2131296757;
    public static final int conf_enable_waiting_room_switch_layout = 2131296758;
    public static final int conf_enable_waiting_room_txt = 2131296759;
    public static final int conf_encryption_area = 2131296760;
    public static final int conf_encryption_conf_desc = 2131296761;
    public static final int conf_encryption_desc = 2131296762;
    public static final int conf_encryption_image = 2131296763;
    public static final int conf_end_date = 2131296764;
    public static final int conf_end_time = 2131296765;
    public static final int conf_end_time_super = 2131296766;
    public static final int conf_ext_area = 2131296767;
    public static final int conf_forbidden_screen_shots_layout = 2131296768;
    public static final int conf_forbidden_screen_shots_status = 2131296769;
    public static final int conf_forbidden_screen_shots_switch_layout = 2131296770;
    public static final int conf_forbidden_screen_shots_txt = 2131296771;
    public static final int conf_get_verification_time = 2131296772;
    public static final int conf_guest_password = 2131296773;
    public static final int conf_guest_password_line = 2131296774;
    public static final int conf_guest_password_ll = 2131296775;
    public static final int conf_guest_password_text = 2131296776;
    public static final int conf_guest_password_tv = 2131296777;
    public static final int conf_guest_password_without_id = 2131296778;
    public static final int conf_guest_start_conf = 2131296779;
    public static final int conf_guest_start_conf_layout = 2131296780;
    public static final int conf_hang_up_btn = 2131296781;
    public static final int conf_host_password_switch = 2131296782;
    /**
     * conf_id holds 2131296783. The two names after it, conf_id_layout and conf_id_title, are each
     * two apart at 2131296785 and 2131296787, giving the last two jumps inside the conf_ span.
     */
    public static final int conf_id = 2131296783;

    public static final int conf_id_layout = 2131296785;

    public static final int conf_id_title = 2131296787;
    public static final int conf_id_tv = 2131296788;
    public static final int conf_include_anony_conf_id_layout = 2131296789;
    public static final int conf_include_anony_conf_message = 2131296790;
    public static final int conf_include_anony_descrip = 2131296791;
    public static final int conf_include_clear_conf_id_btn = 2131296792;
    public static final int conf_include_clear_corp_id_btn = 2131296793;
    public static final int conf_include_conf_drop_down_btn = 2131296794;
    public static final int conf_include_conf_id_edit = 2131296795;
    public static final int conf_include_conf_id_underline = 2131296796;
    public static final int conf_include_conf_meeting_setting = 2131296797;
    public static final int conf_include_conf_name_drop_down_btn = 2131296798;
    public static final int conf_include_conf_name_up_btn = 2131296799;
    public static final int conf_include_conf_password_edit = 2131296800;
    public static final int conf_include_conf_prefix_code = 2131296801;
    public static final int conf_include_conf_up_btn = 2131296802;
    public static final int conf_include_information_security_setting = 2131296803;
    public static final int conf_include_join_on_site_conf_password = 2131296804;
    public static final int conf_include_join_on_site_conf_prefix_code = 2131296805;
    public static final int conf_include_local_include_setting = 2131296806;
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
    public static final int conf_input_edittext = 2131296820;
    public static final int conf_input_layout = 2131296821;
    public static final int conf_input_phone_number_layout = 2131296822;
    public static final int conf_input_title = 2131296823;
    public static final int conf_item_chairman_text = 2131296824;
    public static final int conf_item_conf_status = 2131296825;
    public static final int conf_item_conf_subject_text = 2131296826;
    public static final int conf_item_cycle_conf = 2131296827;
    public static final int conf_item_media_type_img = 2131296828;
    public static final int conf_item_name = 2131296829;
    public static final int conf_item_right_arrow = 2131296830;
    public static final int conf_item_right_text = 2131296831;
    public static final int conf_item_time_layout = 2131296832;
    public static final int conf_join_advanced_setting_page = 2131296833;
    public static final int conf_join_before_host_time = 2131296834;
    public static final int conf_join_before_host_time_layout = 2131296835;
    public static final int conf_join_main_page = 2131296836;
    public static final int conf_list_empty = 2131296837;
    public static final int conf_list_empty_title = 2131296838;
    public static final int conf_list_is_empty = 2131296839;
    public static final int conf_list_item_join_btn = 2131296840;
    public static final int conf_list_item_title = 2131296841;
    public static final int conf_list_recyclerview = 2131296842;
    public static final int conf_lock_desc = 2131296843;
    public static final int conf_lock_image = 2131296844;
    public static final int conf_lock_img = 2131296845;
    public static final int conf_lock_layout = 2131296846;
    public static final int conf_lock_layout_child = 2131296847;
    public static final int conf_lock_tip = 2131296848;
    public static final int conf_mail_layout = 2131296849;
    public static final int conf_main_alert_layout = 2131296850;
    public static final int conf_main_page = 2131296851;
    /**
     * The conf_main_page_one_ ids rise by one from 2131296852 to 2131296860. The book,
     * cloud_meeting, create and join names are interleaved in ASCII order, so each _img id sits
     * directly before its matching _layout id.
     */
    public static final int conf_main_page_one = 2131296852;
    public static final int conf_main_page_one_book_conf_img = 2131296853;
    public static final int conf_main_page_one_book_conf_layout = 2131296854;
    public static final int conf_main_page_one_cloud_meeting_img = 2131296855;
    public static final int conf_main_page_one_cloud_meeting_layout = 2131296856;
    public static final int conf_main_page_one_create_conf_img = 2131296857;
    public static final int conf_main_page_one_create_conf_layout = 2131296858;
    public static final int conf_main_page_one_join_conf_img = 2131296859;
    public static final int conf_main_page_one_join_conf_layout = 2131296860;
    public static final int conf_main_page_tip_text = 2131296861;
    public static final int conf_main_page_two = 2131296862;
    public static final int conf_main_page_two_cloud_meeting_layout = 2131296863;
    public static final int conf_main_page_two_oper_layout = 2131296864;
    public static final int conf_media_type = 2131296865;
    public static final int conf_menu_audio_router = 2131296866;
    public static final int conf_menu_audio_router_text = 2131296867;
    public static final int conf_menu_camera = 2131296868;
    public static final int conf_menu_content = 2131296869;
    public static final int conf_menu_leave = 2131296870;
    public static final int conf_menu_mic = 2131296871;
    public static final int conf_mute_status = 2131296872;
    public static final int conf_no_audience = 2131296873;
    public static final int conf_no_meeting_to_attend = 2131296874;
    public static final int conf_number_select = 2131296875;
    public static final int conf_open_water_mark_detail_layout = 2131296876;
    public static final int conf_open_water_mark_detail_status = 2131296877;
    public static final int conf_open_water_mark_detail_text = 2131296878;
    public static final int conf_open_water_mark_layout = 2131296879;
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
    public static final int conf_participant_type = 2131296890;
    public static final int conf_phone_number = 2131296891;
    public static final int conf_phone_verify_code = 2131296892;
    public static final int conf_pic_enhanced_layout = 2131296893;
    public static final int conf_pre_mind = 2131296894;
    public static final int conf_pre_mind_enter_sub_page_btn = 2131296895;
    public static final int conf_pre_mind_tag = 2131296896;
    public static final int conf_pre_mind_title = 2131296897;
    public static final int conf_pwd = 2131296898;
    public static final int conf_pwd_layout = 2131296899;
    public static final int conf_pwd_set = 2131296900;
    public static final int conf_pwd_show = 2131296901;
    public static final int conf_pwd_title = 2131296902;
    public static final int conf_qos = 2131296903;
    public static final int conf_qos_h_scrollview = 2131296904;
    public static final int conf_qos_v_scrollview = 2131296905;
    public static final int conf_qr_code_by_scan = 2131296906;
    public static final int conf_qr_code_img = 2131296907;
    public static final int conf_qr_code_scroll = 2131296908;
    public static final int conf_record = 2131296909;
    public static final int conf_record_layout = 2131296910;
    public static final int conf_recurrence_pattern = 2131296911;
    public static final int conf_recurrence_title = 2131296912;
    public static final int conf_refresh_image = 2131296913;
    public static final int conf_reject_btn = 2131296914;
    public static final int conf_repeat_enter_sub_page_btn = 2131296915;
    public static final int conf_repeat_frequency = 2131296916;
    public static final int conf_repeat_frequency_btn = 2131296917;
    public static final int conf_repeat_frequency_tag = 2131296918;
    public static final int conf_repeat_frequency_title = 2131296919;
    public static final int conf_repeat_interval_layout = 2131296920;
    public static final int conf_repeat_meeting_layout = 2131296921;
    public static final int conf_restrict = 2131296922;
    public static final int conf_review_summary = 2131296923;
    public static final int conf_review_summary_layout = 2131296924;
    public static final int conf_right_layout = 2131296925;
    public static final int conf_scheduler_line = 2131296926;
    public static final int conf_scheduler_ll = 2131296927;
    public static final int conf_search = 2131296928;
    public static final int conf_search_layout = 2131296929;
    public static final int conf_security = 2131296930;
    public static final int conf_security_info_list = 2131296931;
    public static final int conf_security_info_list_item = 2131296932;
    public static final int conf_security_info_list_item_img = 2131296933;
    public static final int conf_security_info_list_item_text = 2131296934;
    public static final int conf_seekbar = 2131296935;
    public static final int conf_select_country_code = 2131296936;
    public static final int conf_selected_duration = 2131296937;
    public static final int conf_selected_meeting_id = 2131296938;
    public static final int conf_selected_recur = 2131296939;
    public static final int conf_selected_start_time = 2131296940;
    public static final int conf_selected_time_zone = 2131296941;
    public static final int conf_selected_type = 2131296942;
    public static final int conf_service_and_privacy_txt = 2131296943;
    public static final int conf_set_allow_call_type_btn = 2131296944;
    public static final int conf_set_cycle_enter_sub_page_btn = 2131296945;
    public static final int conf_set_cycle_layout = 2131296946;
    public static final int conf_set_duration_enter_sub_page_btn = 2131296947;
    public static final int conf_set_duration_layout = 2131296948;
    public static final int conf_set_participant_num_btn = 2131296949;
    public static final int conf_set_resource_right_btn = 2131296950;
    public static final int conf_set_start_time_enter_sub_page_btn = 2131296951;
    public static final int conf_set_start_time_layout = 2131296952;
    public static final int conf_set_time_zone_enter_sub_page_btn = 2131296953;
    public static final int conf_set_type_enter_sub_page_btn = 2131296954;
    /**
     * The conf_setting_ ids fill 2131296955 to 2131296979 without a break.
     * conf_setting_switch_with_text_text, the last of them, is 2131296979.
     */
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
    public static final int conf_sms_layout = 2131296984;
    public static final int conf_start_date = 2131296985;
    public static final int conf_start_time = 2131296986;
    public static final int conf_status = 2131296987;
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
    public static final int conf_summary = 2131297003;
    public static final int conf_summary_layout = 2131297004;
    public static final int conf_super_resolution_tip = 2131297005;
    public static final int conf_support_multi_share_status = 2131297006;
    public static final int conf_support_multi_share_switch_layout = 2131297007;
    public static final int conf_support_multi_share_txt = 2131297008;
    public static final int conf_switch_camera_layout = 2131297009;
    public static final int conf_switch_joinbeforehost_layout = 2131297010;
    public static final int conf_switch_mic_layout = 2131297011;
    public static final int conf_time = 2131297012;
    public static final int conf_time_con = 2131297013;
    public static final int conf_time_day_plus = 2131297014;
    public static final int conf_time_length = 2131297015;
    public static final int conf_time_zone = 2131297016;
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
     * conf_verifyView, at 2131297042, precedes conf_verify_has_send at 2131297043 because V (86)
     * sorts before _ (95) in ASCII.
     */
    public static final int conf_verifyView = 2131297042;
    public static final int conf_verify_has_send = 2131297043;
    public static final int conf_vertify_phone_page = 2131297044;
    public static final int conf_view_hold = 2131297045;
    public static final int conf_watermark_tip_textview = 2131297046;
    public static final int conf_week_list = 2131297047;

    /**
     * confirm_button comes after every conf_ name because its fifth character, i, follows _ in
     * ASCII. It takes 2131297048, the value right after conf_week_list at 2131297047.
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
     * contacts_invite holds 2131297068, twelve above confsetting_noise_reduction_level at
     * 2131297056, so eleven values are skipped between two neighbouring names.
     */
    public static final int contacts_invite = 2131297068;
    public static final int container = 2131297069;
    /**
     * content, at 2131297071, skips one value past container at 2131297069. contentPanel follows
     * at 2131297072, since a name sorts before a longer name that starts with it.
     */
    public static final int content = 2131297071;

    public static final int contentPanel = 2131297072;
    public static final int contiguous = 2131297073;
    public static final int control_pad_float_window_img = 2131297074;
    public static final int control_pad_float_window_layout = 2131297075;
    public static final int control_pad_float_window_text = 2131297076;
    public static final int controller_button = 2131297078;
    public static final int controller_container = 2131297079;

    /**
     * coordinator holds 2131297088, nine above controller_container at 2131297079.
     */
    public static final int coordinator = 2131297088;
    public static final int copy_dialog_copy_btn = 2131297090;
    public static final int copy_dialog_message = 2131297091;
    public static final int copy_dialog_title = 2131297092;
    public static final int copy_message_layout = 2131297093;
    /**
     * cos, at 2131297098, and cradle, at 2131297100, each skip past neighbouring values, while
     * counterclockwise fills 2131297099 between them.
     */
    public static final int cos = 2131297098;
    public static final int counterclockwise = 2131297099;
    public static final int cradle = 2131297100;
    /**
     * custom and customPanel are adjacent, at 2131297102 and 2131297103, because P sorts before _.
     * The custom_ ids then run on to custom_toast_layout at 2131297110.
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
     * The fifteen cycle_ ids, from cycle_conf_date to cycle_sub_dates_num_display, take 2131297112
     * to 2131297126 with no gap, directly after cut at 2131297111.
     */
    public static final int cycle_conf_date = 2131297112;
    public static final int cycle_conf_end_at = 2131297113;
    public static final int cycle_conf_end_at_view = 2131297114;
    public static final int cycle_conf_list = 2131297115;
    public static final int cycle_conf_list_main_page = 2131297116;
    public static final int cycle_conf_list_oper_area = 2131297117;
    public static final int cycle_conf_list_view = 2131297118;
    public static final int cycle_conf_num = 2131297119;
    public static final int cycle_conf_time = 2131297120;
    public static final int cycle_conf_time_day_plus = 2131297121;
    public static final int cycle_conf_time_zone = 2131297122;
    public static final int cycle_conf_title = 2131297123;
    public static final int cycle_display_area = 2131297124;
    public static final int cycle_pattern_display = 2131297125;
    public static final int cycle_sub_dates_num_display = 2131297126;
    /**
     * data_conf_datashare_signal_img, at 2131297128, skips one value past
     * cycle_sub_dates_num_display. The data_ ids then rise by one up to data_signal_title_split at
     * 2131297158.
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
    /**
     * The data_local_recv_ ids, 2131297137 to 2131297145, come before the data_local_send_ ids,
     * 2131297146 to 2131297153, because r sorts before s. Within each group the suffixes follow
     * the same ASCII order.
     */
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
     * decelerateAndComplete, at 2131297163, comes straight after decelerate at 2131297162 because
     * a name sorts before any longer name that starts with it.
     */
    public static final int decelerateAndComplete = 2131297163;
    public static final int decode_process_img = 2131297164;
    public static final int decor_content_parent = 2131297165;
    public static final int default_activity_button = 2131297166;

    /**
     * deltaRelative holds 2131297167, the largest value in the class, so every constant here lies
     * between 2131296257 and 2131297167, a span of 910. All of them are below Integer.MAX_VALUE
     * (2147483647) and therefore positive. Because all of them are constants and no two are equal,
     * any subset can serve as case labels in one switch statement. A constant added later must
     * take an unused value, or a switch that lists both equal constants stops compiling.
     */
    public static final int deltaRelative = 2131297167;
}
