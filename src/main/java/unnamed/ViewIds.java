/*
 * Defines integer identifiers as named constants so other code can refer to views, layouts and
 * related items by name instead of by number. The class keeps no state and has no behavior; apart
 * from the private constructor, each member is a public static final int set from a literal. Such
 * fields are constant variables, so javac copies their values into every class that reads them,
 * and they may serve as switch case labels. A changed number here only reaches a caller once that
 * caller is recompiled as well.
 */
package unnamed;

// Resource IDs of views and layouts.
public final class ViewIds {
  /**
   * The upper-case and mixed-case names at the top are separate constants from the lower-case
   * words further down. BOTTOM_END is 2131296257, while bottom is 2131296460. The two are not
   * interchangeable.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * BOTTOM_START (2131296258) sits next to BOTTOM_END in both position and value. Its counterparts
   * TOP_START and TOP_END are declared further on, at 2131296276 and 2131296275.
   */
  public static final int BOTTOM_START = 2131296258;

  /**
   * FixedBehind (2131296261) and FixedFront (2131296262) are two distinct values, one apart. A
   * switch over them needs one case label for each.
   */
  public static final int FixedBehind = 2131296261;

  public static final int FixedFront = 2131296262;

  /**
   * Full (2131296263) and Half (2131296265) are plain ints. Nothing in this class relates one to
   * the other beyond their position in the list.
   */
  public static final int Full = 2131296263;

  public static final int Guideline = 2131296264;

  public static final int Half = 2131296265;

  public static final int MatchLayout = 2131296267;

  /**
   * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are four separate constants, 2131296268 to
   * 2131296272. They are not bit flags: SHOW_PATH (2131296271) plus SHOW_PROGRESS (2131296272)
   * does not give SHOW_ALL (2131296270).
   */
  public static final int NO_DEBUG = 2131296268;

  public static final int SHOW_ALL = 2131296270;

  public static final int SHOW_PATH = 2131296271;

  public static final int SHOW_PROGRESS = 2131296272;

  /**
   * Scale differs from the lower-case scale only in letter case. Java names are case-sensitive, so
   * Scale is 2131296274 and scale is 2131299289. Writing one in place of the other still compiles
   * but selects a different identifier.
   */
  public static final int Scale = 2131296274;

  /**
   * TOP_END (2131296275) is not top (2131299541). As with the BOTTOM_ pair, the upper-case name is
   * its own constant.
   */
  public static final int TOP_END = 2131296275;

  public static final int TOP_START = 2131296276;

  /**
   * Translate has no lower-case twin in this class. A reference to translate would fail to compile
   * rather than fall back to this value.
   */
  public static final int Translate = 2131296277;

  /**
   * ViewPager2_layout (2131296278) is a different constant from view_pager_layout (2131299709) and
   * view_pager (2131299708). Code that looks up one of them will not find a view registered under
   * another.
   */
  public static final int ViewPager2_layout = 2131296278;

  /**
   * accelerate (2131296279) is the first lower-case name. The names with a capital first letter
   * are all declared above it.
   */
  public static final int accelerate = 2131296279;

  /**
   * accessibility_action_clickable_span (2131296280) is declared before the numbered
   * accessibility_custom_action_ series and is not part of it. Counting through that series must
   * not include this value.
   */
  public static final int accessibility_action_clickable_span = 2131296280;

  /**
   * accessibility_custom_action_0 through _31 make 32 constants, declared in text order rather
   * than numeric order. Their values run consecutively in that same text order, so an index cannot
   * become an ID by adding it to _0. For example, _1 is _0 + 1, but _2 is 2131296293, which is _0
   * + 12, and _9 is 2131296312, which is _0 + 31.
   */
  public static final int accessibility_custom_action_0 = 2131296281;

  /**
   * accessibility_custom_action_1 (2131296282) is followed directly in value by _10 (2131296283),
   * not by _2.
   */
  public static final int accessibility_custom_action_1 = 2131296282;

  /**
   * accessibility_custom_action_10 to _19 fill 2131296283 to 2131296292, between _1 and _2. For
   * example, _15 is 2131296288.
   */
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
   * accessibility_custom_action_2 comes after _19 in both position and value: _19 is 2131296292
   * and _2 is 2131296293.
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

  /**
   * accessibility_custom_action_3 (2131296304) follows _29 (2131296303). _30 and _31 come next, at
   * 2131296305 and 2131296306.
   */
  public static final int accessibility_custom_action_3 = 2131296304;

  public static final int accessibility_custom_action_30 = 2131296305;

  /**
   * accessibility_custom_action_31 (2131296306) is the highest index in the series but not the
   * highest value. _4 to _9 follow it, up to 2131296312.
   */
  public static final int accessibility_custom_action_31 = 2131296306;

  public static final int accessibility_custom_action_4 = 2131296307;

  public static final int accessibility_custom_action_5 = 2131296308;

  public static final int accessibility_custom_action_6 = 2131296309;

  public static final int accessibility_custom_action_7 = 2131296310;

  public static final int accessibility_custom_action_8 = 2131296311;

  /**
   * accessibility_custom_action_9 holds the largest value in the series, 2131296312, which is 31
   * above _0 (2131296281). The series spans exactly 32 consecutive integers.
   */
  public static final int accessibility_custom_action_9 = 2131296312;

  /**
   * action_bar (2131296315) and the action_bar_* names that follow are separate constants.
   * action_bar_root (2131296318) is not derived from action_bar.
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
   * add (2131296334) is a single generic word that could be confused with other constants. It only
   * means this number, so a caller must use this exact name to get 2131296334.
   */
  public static final int add = 2131296334;

  public static final int ai_label_image = 2131296337;

  public static final int alertTitle = 2131296338;

  public static final int aligned = 2131296339;

  public static final int animateToEnd = 2131296342;

  public static final int animateToStart = 2131296343;

  /**
   * anno_float_button and anno_toolbar use the prefix anno_, while the entries below use annot_.
   * anno_toolbar is 2131296345 and annot_toolbar_layout is 2131296351, so the two prefixes must
   * not be mixed up.
   */
  public static final int anno_float_button = 2131296344;

  public static final int anno_toolbar = 2131296345;

  /**
   * 批注窗口DrawingView
   */
  public static final int annot_drawing_view = 2131296346;

  /**
   * annot_drawing_window_layout (2131296347) is one above annot_drawing_view (2131296346). They
   * are two identifiers, and a lookup with one does not return the item registered under the
   * other.
   */
  public static final int annot_drawing_window_layout = 2131296347;

  public static final int annot_fullscreen_trans_layout = 2131296348;

  public static final int annot_icon = 2131296349;

  public static final int annot_toolbar_float_window_layout = 2131296350;

  public static final int annot_toolbar_layout = 2131296351;

  /**
   * The four anonymous_join_conf_ constants run consecutively from 2131296352 to 2131296355, in
   * the same order as their name suffixes.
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

  public static final int attendee_list_right_image = 2131296370;

  public static final int attendee_list_right_text = 2131296371;

  public static final int attendee_list_title_text = 2131296372;

  /**
   * audience_avatar, audience_displayname and the other audience_ entries are distinct from the
   * participant_ entries of the same shape. For example, audience_avatar is 2131296373 and
   * participant_avatar is 2131299063.
   */
  public static final int audience_avatar = 2131296373;

  public static final int audience_center_container = 2131296374;

  public static final int audience_device = 2131296375;

  public static final int audience_displayname = 2131296376;

  public static final int audience_external = 2131296377;

  public static final int audience_image_container = 2131296378;

  public static final int audience_item_footer_layout = 2131296379;

  public static final int audience_item_layout = 2131296380;

  /**
   * audience_name_layout (2131296381) and audience_name_layout1 (2131296382) are two constants.
   * The trailing digit is part of the name, not an index that can be added to the base value.
   */
  public static final int audience_name_layout = 2131296381;

  public static final int audience_name_layout1 = 2131296382;

  public static final int audience_poor_network_tips = 2131296383;

  public static final int audience_poor_network_tips_area = 2131296384;

  public static final int audience_state_img_handsup = 2131296387;

  public static final int audience_state_img_mic = 2131296388;

  public static final int audience_watch_or_pause_image = 2131296389;

  public static final int audience_watch_or_pause_tips = 2131296390;

  public static final int audience_watch_or_pause_tips_wrapper = 2131296391;

  /**
   * audience_zero (2131296392) and audience_zero_view (2131296393) are separate constants, and
   * both differ from zero_view_img (2131299804) near the end of the class.
   */
  public static final int audience_zero = 2131296392;

  public static final int audience_zero_view = 2131296393;

  /**
   * audio_bandwidth, audio_delay, audio_jitter, audio_lost and audio_protocol have video_
   * counterparts with different values. For example, audio_delay is 2131296397 and video_delay is
   * 2131299675.
   */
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

  /**
   * audio_signal_layout (2131296407) and audio_signal_layout0 (2131296408) differ by one. The 0
   * suffix belongs to the name and does not select item zero of a series.
   */
  public static final int audio_signal_layout = 2131296407;

  public static final int audio_signal_layout0 = 2131296408;

  public static final int audio_signal_title = 2131296409;

  public static final int audio_signal_title_layout = 2131296410;

  public static final int audio_signal_title_split = 2131296411;

  public static final int audio_signal_top_layout = 2131296412;

  public static final int audio_type_select_btn = 2131296413;

  public static final int auto = 2131296414;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart run consecutively from 2131296415 to
   * 2131296417. They are independent constants, not a base plus offsets.
   */
  public static final int autoComplete = 2131296415;

  public static final int autoCompleteToEnd = 2131296416;

  public static final int autoCompleteToStart = 2131296417;

  public static final int auto_on_quiet_space_insensible_btn = 2131296419;

  public static final int auto_recording_chronometer = 2131296420;

  public static final int auto_recording_image = 2131296421;

  public static final int avatar_contain_layout = 2131296422;

  public static final int avatar_simcall_layout = 2131296423;

  public static final int back_iv = 2131296426;

  public static final int badge = 2131296429;

  /**
   * base_dialog_message (2131296433) and base_dialog_message2 (2131296434) are two identifiers.
   * base_dialog_aligned_message (2131296431) is a third, distinct one.
   */
  public static final int base_dialog_aligned_message = 2131296431;

  public static final int base_dialog_content = 2131296432;

  public static final int base_dialog_message = 2131296433;

  public static final int base_dialog_message2 = 2131296434;

  public static final int base_dialog_title = 2131296435;

  public static final int base_dialog_title_icon = 2131296436;

  public static final int baseline = 2131296437;

  public static final int big_head = 2131296441;

  public static final int blocking = 2131296442;

  /**
   * bottom (2131296460) is the lower-case word, separate from BOTTOM_END and BOTTOM_START at the
   * top of the class.
   */
  public static final int bottom = 2131296460;

  public static final int bottom_bar = 2131296461;

  public static final int bottom_chat_tips = 2131296462;

  public static final int bottom_guideline = 2131296463;

  public static final int bottom_list = 2131296465;

  /**
   * bottom_sheet_button_left (2131296467) and bottom_sheet_button_right (2131296468) differ from
   * hwmconf_dialog_button_left and hwmconf_dialog_button_right (2131297995 and 2131297996).
   */
  public static final int bottom_sheet_button_left = 2131296467;

  public static final int bottom_sheet_button_right = 2131296468;

  public static final int bottom_sheet_dialog_buttons = 2131296469;

  /**
   * BottomSheetDialog的关闭按钮
   */
  public static final int bottom_sheet_dialog_close = 2131296470;

  /**
   * bottom_sheet_dialog_content (2131296471) and bottom_sheet_dialog_content_tv (2131296472) are
   * separate constants. The same holds for the title pair at 2131296473 and 2131296474.
   */
  public static final int bottom_sheet_dialog_content = 2131296471;

  public static final int bottom_sheet_dialog_content_tv = 2131296472;

  public static final int bottom_sheet_dialog_title = 2131296473;

  public static final int bottom_sheet_dialog_title_tv = 2131296474;

  public static final int bottom_tips = 2131296475;

  public static final int bottom_tool_bar = 2131296476;

  public static final int bounce = 2131296477;

  /**
   * The breakout_list_ constants run from 2131296478 to 2131296496 in name order. A new entry
   * inserted in the middle would shift nothing here, because each value is a literal.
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
   * btn_audio_exit (2131296498) and btn_audio_exit_layout (2131296499) are adjacent but unrelated
   * as far as this class shows. Each must be referenced by its own name.
   */
  public static final int btn_audio_exit = 2131296498;

  public static final int btn_audio_exit_layout = 2131296499;

  public static final int btn_play = 2131296503;

  public static final int btn_speaker = 2131296507;

  public static final int btn_switch_camera = 2131296508;

  public static final int bubble_remind_txt = 2131296509;

  public static final int bullet_screen_area = 2131296510;

  /**
   * bullet_screen_container (2131296511) is distinct from bullet_screen_layout_container
   * (2131296515) and from hwmconf_bullet_screen_list_container (2131297589).
   */
  public static final int bullet_screen_container = 2131296511;

  public static final int bullet_screen_expand = 2131296512;

  public static final int bullet_screen_item_container = 2131296513;

  public static final int bullet_screen_layout = 2131296514;

  public static final int bullet_screen_layout_container = 2131296515;

  public static final int buttom_layout = 2131296516;

  public static final int buttonPanel = 2131296517;

  public static final int camera_desc = 2131296521;

  /**
   * The three camera_direction_ constants (2131296522 to 2131296524) are separate values. They are
   * not an ordinal sequence that code may step through by adding one.
   */
  public static final int camera_direction_auto = 2131296522;

  public static final int camera_direction_local_video = 2131296523;

  public static final int camera_direction_rotation = 2131296524;

  public static final int camera_view = 2131296526;

  public static final int camera_view_title = 2131296527;

  public static final int cancel_button = 2131296528;

  public static final int capture_layout = 2131296529;

  /**
   * 勾选查看会议记录
   */
  public static final int cb_open_conf_summary = 2131296531;

  /**
   * center (2131296532) is not center_crop or centerCrop. The two spellings of crop and inside are
   * separate constants, listed below.
   */
  public static final int center = 2131296532;

  /**
   * centerCrop (2131296533) and center_crop (2131296536) differ only in spelling style but hold
   * different values. Using the wrong one compiles and yields the other identifier.
   */
  public static final int centerCrop = 2131296533;

  /**
   * centerInside (2131296534) and center_inside (2131296538) are likewise two constants, four
   * apart in value.
   */
  public static final int centerInside = 2131296534;

  public static final int centerLayout = 2131296535;

  public static final int center_crop = 2131296536;

  public static final int center_inside = 2131296538;

  public static final int chain = 2131296540;

  public static final int chairman_label = 2131296542;

  public static final int change_speaking_language = 2131296546;

  /**
   * chatName_tv (2131296547) is declared before chat_bottom_layout and has a lower value. It is
   * also separate from chat_name (2131296554) and hwmconf_chat_name (2131297637).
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

  /**
   * chat_text (2131296563) and chat_txt (2131296566) are two constants with similar names. Neither
   * stands in for the other.
   */
  public static final int chat_text = 2131296563;

  public static final int chat_toolbar_container = 2131296564;

  public static final int chat_toolbar_layout = 2131296565;

  public static final int chat_txt = 2131296566;

  /**
   * checkbox (2131296570) is distinct from the checkbox_dialog_ entries that follow, which run
   * from 2131296571 to 2131296576.
   */
  public static final int checkbox = 2131296570;

  public static final int checkbox_dialog_box = 2131296571;

  public static final int checkbox_dialog_box_layout = 2131296572;

  public static final int checkbox_dialog_box_layout_secondary = 2131296573;

  public static final int checkbox_dialog_box_secondary = 2131296574;

  public static final int checkbox_dialog_message = 2131296575;

  public static final int checkbox_dialog_title = 2131296576;

  /**
   * checked (2131296578) pairs by name with unchecked (2131299634) far below. Nothing here makes
   * one derivable from the other.
   */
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

  /**
   * clockwise (2131296592) has no counter-clockwise partner in this class. Code that expects one
   * will not find it here.
   */
  public static final int clockwise = 2131296592;

  public static final int close_signal_btn = 2131296595;

  public static final int close_signal_img = 2131296596;

  public static final int common_picker = 2131296602;

  public static final int common_top_back = 2131296607;

  /**
   * common_top_layout0 (2131296608), common_top_title1 (2131296609) and common_top_title2
   * (2131296610) are three separate constants. Their digits are part of the names.
   */
  public static final int common_top_layout0 = 2131296608;

  public static final int common_top_title1 = 2131296609;

  public static final int common_top_title2 = 2131296610;

  public static final int compress = 2131296613;

  /**
   * The conf_ entries begin here. They are separate from the hwmconf_ and confsetting_ entries,
   * even where the name suffixes match.
   */
  public static final int conf_accept_btn = 2131296615;

  public static final int conf_attendee = 2131296624;

  public static final int conf_audience_bottom_area = 2131296640;

  public static final int conf_audience_list = 2131296641;

  public static final int conf_audience_list_max_num = 2131296642;

  public static final int conf_audience_oper_area = 2131296643;

  /**
   * conf_audience_pwd (2131296648) and conf_chairman_pwd (2131296691) each have their own _layout
   * and _title companions. Each companion sits one and two above its base in value.
   */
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

  public static final int conf_bottom_background = 2131296680;

  public static final int conf_btn_call_access = 2131296681;

  public static final int conf_btn_one = 2131296683;

  public static final int conf_bubble_layout = 2131296685;

  public static final int conf_bubble_text = 2131296686;

  public static final int conf_call_access = 2131296687;

  public static final int conf_cancel_search = 2131296688;

  public static final int conf_chairman_pwd = 2131296691;

  public static final int conf_chairman_pwd_layout = 2131296692;

  public static final int conf_chairman_pwd_title = 2131296693;

  public static final int conf_chat_tips_content = 2131296694;

  public static final int conf_chat_tips_external = 2131296695;

  public static final int conf_chat_tips_name = 2131296696;

  /**
   * conf_chat_tips_view (2131296697) is distinct from conf_tips_view (2131297022). A caller must
   * pick the one that matches the item it means.
   */
  public static final int conf_chat_tips_view = 2131296697;

  public static final int conf_country_code = 2131296699;

  public static final int conf_country_code_page = 2131296700;

  public static final int conf_country_list = 2131296701;

  public static final int conf_country_name = 2131296702;

  public static final int conf_country_number = 2131296703;

  public static final int conf_ctd_desc_hint = 2131296709;

  public static final int conf_ctd_hint = 2131296710;

  public static final int conf_ctd_number_hint = 2131296711;

  public static final int conf_ctd_warn = 2131296712;

  public static final int conf_data_qos = 2131296735;

  public static final int conf_dividing_line = 2131296740;

  /**
   * conf_empty_view (2131296750) and hwmconf_empty_view (2131298026) are different constants.
   */
  public static final int conf_empty_view = 2131296750;

  public static final int conf_encryption_area = 2131296760;

  public static final int conf_encryption_conf_desc = 2131296761;

  public static final int conf_encryption_desc = 2131296762;

  public static final int conf_encryption_image = 2131296763;

  public static final int conf_ext_area = 2131296767;

  public static final int conf_get_verification_time = 2131296772;

  public static final int conf_hang_up_btn = 2131296781;

  /**
   * conf_id (2131296783), conf_id_layout (2131296785) and conf_id_title (2131296787) are spaced
   * two apart here. They are not consecutive, so a layout or title ID cannot be found by adding
   * one to conf_id.
   */
  public static final int conf_id = 2131296783;

  public static final int conf_id_layout = 2131296785;

  public static final int conf_id_title = 2131296787;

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

  /**
   * 会议输入号码页面
   */
  public static final int conf_input_phone_number_layout = 2131296822;

  public static final int conf_input_title = 2131296823;

  public static final int conf_item_name = 2131296829;

  public static final int conf_item_right_arrow = 2131296830;

  public static final int conf_item_right_text = 2131296831;

  public static final int conf_lock_desc = 2131296843;

  /**
   * conf_lock_image (2131296844) and conf_lock_img (2131296845) are two constants differing only
   * in the spelling of the last word.
   */
  public static final int conf_lock_image = 2131296844;

  public static final int conf_lock_img = 2131296845;

  public static final int conf_lock_layout = 2131296846;

  public static final int conf_lock_layout_child = 2131296847;

  public static final int conf_lock_tip = 2131296848;

  public static final int conf_main_alert_layout = 2131296850;

  public static final int conf_main_page_one_create_conf_img = 2131296857;

  public static final int conf_menu_audio_router = 2131296866;

  public static final int conf_menu_audio_router_text = 2131296867;

  public static final int conf_menu_camera = 2131296868;

  public static final int conf_menu_content = 2131296869;

  public static final int conf_menu_leave = 2131296870;

  /**
   * conf_menu_mic (2131296871) and hwmconf_menu_mic (2131298211) are distinct. So are
   * conf_menu_camera (2131296868) and hwmconf_menu_camera (2131298205).
   */
  public static final int conf_menu_mic = 2131296871;

  /**
   * conf_mute_status (2131296872) differs from data_conf_mute_status (2131297131).
   */
  public static final int conf_mute_status = 2131296872;

  public static final int conf_no_audience = 2131296873;

  public static final int conf_number_select = 2131296875;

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

  /**
   * conf_pwd (2131296898), conf_pwd_layout (2131296899) and conf_pwd_title (2131296902) belong
   * together by name only. Their values are not a fixed offset apart.
   */
  public static final int conf_pwd = 2131296898;

  public static final int conf_pwd_layout = 2131296899;

  /**
   * 密码查看/隐藏按钮
   */
  public static final int conf_pwd_show = 2131296901;

  public static final int conf_pwd_title = 2131296902;

  /**
   * conf_qos (2131296903) is a different constant from qos_btn (2131299188) and from conf_data_qos
   * (2131296735).
   */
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

  /**
   * 服务准则和隐私说明文本
   */
  public static final int conf_service_and_privacy_txt = 2131296943;

  /**
   * 设置允许接受呼叫类型按钮
   */
  public static final int conf_set_allow_call_type_btn = 2131296944;

  /**
   * conf_set_start_time_enter_sub_page_btn (2131296951) and conf_set_start_time_layout
   * (2131296952) are adjacent. conf_set_time_zone_enter_sub_page_btn follows at 2131296953.
   */
  public static final int conf_set_start_time_enter_sub_page_btn = 2131296951;

  public static final int conf_set_start_time_layout = 2131296952;

  public static final int conf_set_time_zone_enter_sub_page_btn = 2131296953;

  /**
   * The three conf_setting_audio_record_permission constants occupy 2131296955 to 2131296957. The
   * three conf_setting_camera_restriction constants occupy 2131296958 to 2131296960.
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

  public static final int conf_setting_route_text = 2131296971;

  public static final int conf_setting_route_with_text = 2131296972;

  public static final int conf_setting_route_with_text_tv = 2131296973;

  public static final int conf_setting_switch_switch = 2131296975;

  public static final int conf_setting_switch_text = 2131296976;

  public static final int conf_setting_switch_with_text_desc = 2131296977;

  public static final int conf_setting_switch_with_text_switch = 2131296978;

  public static final int conf_setting_switch_with_text_text = 2131296979;

  /**
   * conf_subject (2131296989) and hwmconf_conf_subject (2131297681) are separate identifiers.
   */
  public static final int conf_subject = 2131296989;

  public static final int conf_subject_layout = 2131296990;

  public static final int conf_subtitle_container = 2131296994;

  public static final int conf_subtitle_content_text = 2131296995;

  public static final int conf_subtitle_list = 2131296996;

  public static final int conf_subtitle_listening_layout = 2131296999;

  public static final int conf_subtitle_name = 2131297001;

  public static final int conf_subtitle_translate_content_text = 2131297002;

  public static final int conf_timer_tip_area = 2131297017;

  public static final int conf_timer_tip_desc = 2131297018;

  public static final int conf_tips_button = 2131297019;

  public static final int conf_tips_img = 2131297020;

  public static final int conf_tips_text = 2131297021;

  public static final int conf_tips_view = 2131297022;

  public static final int conf_tips_wrapper = 2131297023;

  /**
   * conf_title (2131297024) is not conf_title_text (2131297030) or title (2131299520).
   */
  public static final int conf_title = 2131297024;

  public static final int conf_title_back = 2131297025;

  public static final int conf_title_back_view = 2131297026;

  public static final int conf_title_right_btn = 2131297028;

  public static final int conf_title_text = 2131297030;

  public static final int conf_titlebar_popwindow_content = 2131297031;

  public static final int conf_toolbar = 2131297032;

  public static final int conf_toolbar_speaker_area = 2131297033;

  public static final int conf_toolbar_switch_camera_area = 2131297034;

  public static final int conf_top_background = 2131297035;

  public static final int conf_type_audio = 2131297038;

  public static final int conf_type_audio_selected_img = 2131297039;

  public static final int conf_type_video = 2131297040;

  public static final int conf_type_video_selected_img = 2131297041;

  public static final int conf_vertify_phone_page = 2131297044;

  /**
   * confsetting_audio_mode (2131297055) is declared after every conf_ name, because the underscore
   * in conf_ is ordered before the letter s. It is separate from the hwmconf_confsetting_ group.
   */
  public static final int confsetting_audio_mode = 2131297055;

  /**
   * confsetting_noise_reduction_level (2131297056) is distinct from
   * hwmconf_confsetting_noise_reduction (2131297751) and from noise_reduction_level_layout
   * (2131299008).
   */
  public static final int confsetting_noise_reduction_level = 2131297056;

  public static final int controller_container = 2131297079;

  public static final int custom_sub_view_bottom_center_container = 2131297105;

  public static final int custom_sub_view_bottom_right_container = 2131297106;

  public static final int custom_sub_view_bottom_right_position = 2131297107;

  public static final int custom_sub_view_top_left_container = 2131297108;

  public static final int custom_sub_view_top_left_position = 2131297109;

  /**
   * The data_conf_ constants (2131297128 to 2131297136) and the data_local_ constants that follow
   * are separate from the conf_ ones of similar meaning. For example, data_conf_mute_status is not
   * conf_mute_status.
   */
  public static final int data_conf_datashare_signal_img = 2131297128;

  public static final int data_conf_major_signal_img = 2131297130;

  public static final int data_conf_mute_status = 2131297131;

  public static final int data_conf_remote_name = 2131297132;

  public static final int data_conf_remote_tip = 2131297133;

  public static final int data_conf_share_name = 2131297134;

  public static final int data_conf_share_tip = 2131297135;

  public static final int data_conf_signal_img = 2131297136;

  /**
   * The data_local_recv_ and data_local_send_ constants mirror each other in name but not in a
   * fixed value offset. recv_bandwidth is 2131297137 and send_bandwidth is 2131297146, nine apart.
   * recv_name (2131297141) has no send_ twin, so the gap changes from entry to entry.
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

  public static final int data_signal_title = 2131297156;

  public static final int dataconf_background_view = 2131297159;

  public static final int decode_process_img = 2131297164;

  /**
   * The three deprecated_sdk_hint_ constants run from 2131297168 to 2131297170.
   */
  public static final int deprecated_sdk_hint_close = 2131297168;

  public static final int deprecated_sdk_hint_layout = 2131297169;

  public static final int deprecated_sdk_hint_text = 2131297170;

  public static final int dial_content = 2131297204;

  public static final int dial_item_content = 2131297205;

  public static final int dial_rv = 2131297206;

  public static final int divider_line = 2131297242;

  public static final int drag_bar_layout = 2131297257;

  /**
   * drag_float_action_btn and its four variants occupy 2131297258 to 2131297262. Each is its own
   * identifier.
   */
  public static final int drag_float_action_btn = 2131297258;

  public static final int drag_float_action_btn_hide = 2131297259;

  public static final int drag_float_action_btn_hide_img = 2131297260;

  public static final int drag_float_action_btn_image = 2131297261;

  public static final int drag_float_action_btn_text = 2131297262;

  public static final int et_txt_input = 2131297349;

  public static final int fail_tip_head = 2131297355;

  public static final int float_color_pick_list = 2131297388;

  public static final int float_default_camera_container = 2131297389;

  public static final int flow_video_layout = 2131297394;

  public static final int flow_window_layout = 2131297395;

  public static final int footer_content = 2131297399;

  public static final int fragment_layout = 2131297404;

  /**
   * frame0 through frame15 make 16 constants in text order, with values consecutive in that order
   * from 2131297407 to 2131297422. An index therefore cannot be added to frame0: frame1 is frame0
   * + 1, but frame2 is 2131297415, which is frame0 + 8.
   */
  public static final int frame0 = 2131297407;

  /**
   * frame1 (2131297408) is followed in value by frame10 (2131297409), not by frame2.
   */
  public static final int frame1 = 2131297408;

  /**
   * frame10 to frame15 fill 2131297409 to 2131297414, between frame1 and frame2. For example,
   * frame12 is 2131297411.
   */
  public static final int frame10 = 2131297409;

  public static final int frame11 = 2131297410;

  public static final int frame12 = 2131297411;

  public static final int frame13 = 2131297412;

  public static final int frame14 = 2131297413;

  public static final int frame15 = 2131297414;

  /**
   * frame2 (2131297415) comes right after frame15 (2131297414). frame3 to frame9 then follow one
   * apart each.
   */
  public static final int frame2 = 2131297415;

  public static final int frame3 = 2131297416;

  public static final int frame4 = 2131297417;

  public static final int frame5 = 2131297418;

  public static final int frame6 = 2131297419;

  public static final int frame7 = 2131297420;

  public static final int frame8 = 2131297421;

  /**
   * frame9 holds the largest value in the frame series, 2131297422, which is 15 above frame0.
   */
  public static final int frame9 = 2131297422;

  public static final int half_time_container = 2131297440;

  public static final int header_title_splitting_Line = 2131297444;

  /**
   * A long run of names sharing the hwmconf_ prefix starts here and continues to
   * hwmconf_widget_titlebar_common_layout. Its values climb from 2131297497 to 2131298616.
   */
  public static final int hwmconf_annotation_setting_permission = 2131297497;

  public static final int hwmconf_annotation_setting_permission_text = 2131297498;

  public static final int hwmconf_audience_speaker_large_view_img = 2131297526;

  public static final int hwmconf_audience_speaker_small_view_img = 2131297527;

  public static final int hwmconf_audio_invite_operate_image = 2131297529;

  public static final int hwmconf_audio_record_permission = 2131297530;

  /**
   * The three hwmconf_audio_record_permission_ options (2131297531 to 2131297533) are separate
   * constants. They are not an ordered scale that code may step through.
   */
  public static final int hwmconf_audio_record_permission_all_grant = 2131297531;

  public static final int hwmconf_audio_record_permission_only_host = 2131297532;

  public static final int hwmconf_audio_record_permission_part_forbidden = 2131297533;

  public static final int hwmconf_auto_mute_container = 2131297535;

  public static final int hwmconf_auto_mute_menu_close_button = 2131297536;

  public static final int hwmconf_auto_mute_menu_gray_area = 2131297537;

  public static final int hwmconf_auto_mute_popup = 2131297538;

  public static final int hwmconf_bg_conf_close_tip_desc = 2131297544;

  public static final int hwmconf_bottom_bar = 2131297562;

  /**
   * The hwmconf_breakout_confirm_ constants are distinct from the hwmconf_end_breakout_ ones
   * (2131298028, 2131298029) and the hwmconf_finish_breakout_ ones (2131298039, 2131298040).
   */
  public static final int hwmconf_breakout_confirm_dialog_attendee_invite_cancel_btn = 2131297568;

  public static final int hwmconf_breakout_confirm_dialog_attendee_invite_host_btn = 2131297569;

  public static final int hwmconf_breakout_confirm_dialog_cancel_btn = 2131297570;

  public static final int hwmconf_breakout_confirm_dialog_join_btn = 2131297573;

  public static final int hwmconf_breakout_confirm_dialog_wait_btn = 2131297574;

  public static final int hwmconf_breakout_confirm_finish_dialog_ok_btn = 2131297575;

  public static final int hwmconf_breakout_confirm_finish_dialog_wait_btn = 2131297576;

  public static final int hwmconf_breakout_confirm_receive_request_help_dialog_accept_btn = 2131297577;

  public static final int hwmconf_breakout_confirm_receive_request_help_dialog_wait_btn = 2131297578;

  public static final int hwmconf_breakout_item_send_msg_cancel = 2131297579;

  public static final int hwmconf_breakout_item_send_msg_confirm = 2131297580;

  public static final int hwmconf_bubble_textView = 2131297585;

  public static final int hwmconf_bullet_private_chat_container = 2131297587;

  public static final int hwmconf_bullet_private_chat_txt = 2131297588;

  public static final int hwmconf_bullet_screen_list_container = 2131297589;

  public static final int hwmconf_bullet_screen_txt = 2131297590;

  public static final int hwmconf_callingsetting_callback_number = 2131297601;

  public static final int hwmconf_callingsetting_conf_nss = 2131297602;

  public static final int hwmconf_callingsetting_incoming_ring = 2131297605;

  public static final int hwmconf_callingsetting_incoming_vibrate = 2131297606;

  /**
   * hwmconf_callingsetting_noise_reduction (2131297607) is one of three similarly named constants.
   * hwmconf_confsetting_noise_reduction is 2131297751 and hwmconf_noise_reduction is 2131298305.
   */
  public static final int hwmconf_callingsetting_noise_reduction = 2131297607;

  public static final int hwmconf_callingsetting_noise_reduction_and_enhancement = 2131297608;

  public static final int hwmconf_callingsetting_push = 2131297609;

  public static final int hwmconf_callingsetting_video_mirror = 2131297610;

  public static final int hwmconf_callingsetting_whistle_detected_auto_mute = 2131297611;

  public static final int hwmconf_calltypesetting_auto_callback = 2131297612;

  public static final int hwmconf_calltypesetting_back = 2131297613;

  public static final int hwmconf_calltypesetting_voIP = 2131297614;

  /**
   * hwmconf_camera_switch (2131297615) is not hwmconf_joinconf_camera_switch (2131298127).
   */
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

  /**
   * hwmconf_chat_fragment (2131297628) differs from hwmeeting_chat_fragment (2131298621). The
   * prefixes hwmconf_ and hwmeeting_ are separate.
   */
  public static final int hwmconf_chat_fragment = 2131297628;

  public static final int hwmconf_chat_fragment_empty = 2131297629;

  public static final int hwmconf_chat_fragment_layout = 2131297630;

  /**
   * hwmconf_chat_holderKey (2131297631), hwmconf_chat_itemKey (2131297633) and hwmconf_chat_objKey
   * (2131297638) have unprefixed twins without chat_: hwmconf_holderKey (2131298060) and
   * hwmconf_objKey (2131298313). These hold different values.
   */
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

  /**
   * hwmconf_common_emal_log_draft_save (2131297656) must be referenced with exactly this spelling.
   * The near-identical hwmconf_common_email_log_draft_delete is 2131297653.
   */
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

  /**
   * The two hwmconf_confadvancesetting_ back constants, book_advance_seeting_back and
   * conf_advance_setting_back, are adjacent (2131297687 and 2131297688) but distinct.
   */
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

  /**
   * The hwmconf_confsetting_ entries run from 2131297720 to 2131297758. Several share suffixes
   * with hwmconf_setting_menu_ entries, such as lock_or_unlock_conf at 2131298489, yet hold other
   * values.
   */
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

  /**
   * hwmconf_confsetting_noise_reduction (2131297751) is separate from
   * hwmconf_confsetting_noise_reduction_and_enhancement (2131297752), one above it.
   */
  public static final int hwmconf_confsetting_noise_reduction = 2131297751;

  public static final int hwmconf_confsetting_noise_reduction_and_enhancement = 2131297752;

  public static final int hwmconf_confsetting_picture_ratio = 2131297753;

  public static final int hwmconf_confsetting_preempt_share_type = 2131297754;

  public static final int hwmconf_confsetting_subtitles_language = 2131297755;

  public static final int hwmconf_confsetting_video_mirror = 2131297756;

  public static final int hwmconf_confsetting_watermark = 2131297757;

  public static final int hwmconf_confsetting_whistle_detection = 2131297758;

  /**
   * Values jump from 2131297758 to 2131297962 between these two neighbors. Code must not infer
   * anything from how close two identifiers are in value.
   */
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
   * hwmconf_data_local_view (2131297982) differs from video_local_view (2131299683).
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

  public static final int hwmconf_email_sso_login_btn = 2131298025;

  /**
   * hwmconf_empty_view (2131298026) is not conf_empty_view (2131296750).
   */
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
   * hwmconf_fullUriKey (2131298046) and hwmconf_uriKey (2131298560) are different constants. A
   * value stored under one is not found under the other.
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
   * hwmconf_holderKey (2131298060) is not hwmconf_chat_holderKey (2131297631).
   */
  public static final int hwmconf_holderKey = 2131298060;

  /**
   * hwmconf_image1 to hwmconf_image4 are consecutive, 2131298061 to 2131298064. Here imageN equals
   * image1 + (N − 1): image3 is 2131298063. This only holds for these literal values.
   */
  public static final int hwmconf_image1 = 2131298061;

  public static final int hwmconf_image2 = 2131298062;

  public static final int hwmconf_image3 = 2131298063;

  /**
   * hwmconf_image4 (2131298064) is directly followed by hwmconf_imageview (2131298065). Stepping
   * past image4 would reach a different identifier.
   */
  public static final int hwmconf_image4 = 2131298064;

  public static final int hwmconf_imageview = 2131298065;

  public static final int hwmconf_in_meeting_tab = 2131298066;

  public static final int hwmconf_include_language_simul_origin_layout_id = 2131298067;

  /**
   * hwmconf_indicatorInside (2131298068) differs from hwmconf_numIndicatorInside (2131298312) and
   * hwmconf_circleIndicator (2131297640).
   */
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

  /**
   * hwmconf_inmeeting_share_screen (2131298107) is distinct from hwmconf_screen_share (2131298471)
   * and from its own _start, _stop, _ok and _go2app variants.
   */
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

  /**
   * hwmconf_joinconf_camera_switch (2131298127) and hwmconf_joinconf_mic_switch (2131298134)
   * differ from hwmconf_camera_switch and hwmconf_mic_switch.
   */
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
   * hwmconf_languagesetting_CN (2131298140) and hwmconf_languagesetting_EN (2131298141) are two
   * constants one apart. The letter case in their names must match when they are referenced.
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

  /**
   * hwmconf_loginsetting_about_HWCM (2131298184) and hwmconf_minesetting_about_hwcm (2131298247)
   * differ in both prefix and letter case.
   */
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

  /**
   * hwmconf_mic_switch (2131298229) differs from hwmconf_joinconf_mic_switch (2131298134) and from
   * hwmconf_menu_mic (2131298211).
   */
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

  /**
   * hwmconf_minesetting_about_hwcm is written in lower case, unlike
   * hwmconf_loginsetting_about_HWCM. The two hold different values.
   */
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

  /**
   * The hwmconf_minesettingmodifypassword_ constants run from 2131298267 to 2131298277. Each
   * password field has a plain, an _input and an _input_clean entry, three consecutive values.
   */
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
   * hwmconf_multi_screen_default_camera_1 to _4 are consecutive, 2131298292 to 2131298295.
   * camera_N equals camera_1 + (N − 1) for these four values, and there is no _0.
   */
  public static final int hwmconf_multi_screen_default_camera_1 = 2131298292;

  public static final int hwmconf_multi_screen_default_camera_2 = 2131298293;

  public static final int hwmconf_multi_screen_default_camera_3 = 2131298294;

  public static final int hwmconf_multi_screen_default_camera_4 = 2131298295;

  public static final int hwmconf_multiple_at_one_time = 2131298296;

  /**
   * hwmconf_name1 to hwmconf_name4 are consecutive, 2131298297 to 2131298300. They line up by
   * index with hwmconf_image1 to hwmconf_image4, but the two groups are 236 apart.
   */
  public static final int hwmconf_name1 = 2131298297;

  public static final int hwmconf_name2 = 2131298298;

  public static final int hwmconf_name3 = 2131298299;

  public static final int hwmconf_name4 = 2131298300;

  public static final int hwmconf_networkdetection_back = 2131298301;

  public static final int hwmconf_networkdetection_detect_cancel = 2131298302;

  public static final int hwmconf_networkdetection_detect_restart = 2131298303;

  public static final int hwmconf_networkdetection_detect_start = 2131298304;

  /**
   * hwmconf_noise_reduction (2131298305) is the unprefixed member of three noise-reduction
   * constants. The three noise_reduction_level_ items that follow (2131298306 to 2131298308) are
   * separate from it.
   */
  public static final int hwmconf_noise_reduction = 2131298305;

  public static final int hwmconf_noise_reduction_level_close_item = 2131298306;

  public static final int hwmconf_noise_reduction_level_high_item = 2131298307;

  public static final int hwmconf_noise_reduction_level_low_item = 2131298308;

  public static final int hwmconf_not_in_conf_tab = 2131298309;

  public static final int hwmconf_not_remind = 2131298310;

  /**
   * hwmconf_numIndicator (2131298311) and hwmconf_numIndicatorInside (2131298312) are adjacent.
   * Neither equals hwmconf_indicatorInside.
   */
  public static final int hwmconf_numIndicator = 2131298311;

  public static final int hwmconf_numIndicatorInside = 2131298312;

  /**
   * hwmconf_objKey (2131298313) differs from hwmconf_chat_objKey (2131297638).
   */
  public static final int hwmconf_objKey = 2131298313;

  public static final int hwmconf_one_at_one_time = 2131298314;

  public static final int hwmconf_open_password = 2131298315;

  public static final int hwmconf_p2p_conf_avatar = 2131298317;

  public static final int hwmconf_p2p_conf_container = 2131298318;

  /**
   * The hwmconf_participant_ entries continue to 2131298408 under several sub-prefixes, such as
   * item_ and more_. Similar suffixes under different sub-prefixes, such as release_host and
   * item_release_host, are separate values.
   */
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

  /**
   * hwmconf_participant_release_host (2131298394) is not hwmconf_participant_item_release_host
   * (2131298366). Each has its own _cancel and _confirm pair.
   */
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

  /**
   * The three hwmconf_picture_ratio_ entries (2131298431 to 2131298433) are separate options, not
   * a numeric ratio.
   */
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

  /**
   * hwmconf_serversetting_CA_cert (2131298474) uses upper-case CA. Its _close_cancel and
   * _close_confirm entries follow at 2131298475 and 2131298476.
   */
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

  /**
   * hwmconf_small_view_container (2131298506) differs from small_view (2131299385) and
   * hwmconf_large_view_container (2131298145).
   */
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

  /**
   * hwmconf_uidKey (2131298559) and hwmconf_uriKey (2131298560) are adjacent but unrelated apart
   * from naming.
   */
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

  /**
   * The hwmconf_waiting_ entries begin here. hwmconf_waiting_room_container (2131298597) differs
   * from waiting_room_container (2131299758).
   */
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

  /**
   * hwmconf_widget_titlebar_common_layout (2131298616) is the last hwmconf_ constant. The
   * hwmeeting_ names that follow are a separate group.
   */
  public static final int hwmconf_widget_titlebar_common_layout = 2131298616;

  /**
   * hwmeeting_chat_fragment (2131298621) is not hwmconf_chat_fragment (2131297628).
   */
  public static final int hwmeeting_chat_fragment = 2131298621;

  public static final int hwmeeting_query_rtm_message = 2131298629;

  public static final int hwmeeting_query_rtm_message_note = 2131298630;

  public static final int hwmeeting_select_fragment = 2131298632;

  /**
   * ic_back (2131298633) differs from the many *_back constants, such as common_top_back
   * (2131296607) and hwmconf_common_back (2131297646).
   */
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

  /**
   * The interpret_listening_ and interpret_speaking_ entries run from 2131298661 to 2131298673.
   * They are distinct from the language_channel_interpret_ entries further on.
   */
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

  /**
   * invisible (2131298678) pairs by name with visible (2131299727). The two are unrelated ints,
   * far apart in value.
   */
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

  /**
   * iv_select (2131298705) is a different constant from select_iv (2131299340).
   */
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

  /**
   * leave_btn (2131298738) is distinct from hwmconf_inmeeting_leave_btn (2131298095).
   */
  public static final int leave_btn = 2131298738;

  public static final int leave_desc = 2131298739;

  /**
   * left (2131298740) and right (2131299267) are plain constants. leftToRight (2131298741) and
   * rightToLeft (2131299268) are two more, separate from them.
   */
  public static final int left = 2131298740;

  public static final int leftToRight = 2131298741;

  public static final int left_guideline = 2131298742;

  public static final int left_layout = 2131298743;

  public static final int legacy = 2131298744;

  /**
   * line (2131298746), line1 (2131298747) and line3 (2131298748) are consecutive. Their digits are
   * part of the names, so line3 is not line + 3.
   */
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

  /**
   * llContent (2131298757) is declared before ll_cloud_record_container and is a different
   * constant from ll_content (2131298766).
   */
  public static final int llContent = 2131298757;

  public static final int llMessageBody = 2131298758;

  public static final int ll_cloud_record_container = 2131298760;

  public static final int ll_cloud_record_control_area = 2131298761;

  public static final int ll_container = 2131298765;

  /**
   * ll_content (2131298766) differs from llContent (2131298757) despite the similar name.
   */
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

  /**
   * match_parent (2131298803) is an identifier constant here, one of the ints in this class.
   * wrap_content (2131299803) and wrap (2131299802) are two more.
   */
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

  /**
   * The month_ and mtrl_calendar_ constants are separate groups. month_grid (2131298908) is not
   * mtrl_calendar_months (2131298931).
   */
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

  /**
   * The network_ detection entries run from 2131298973 to 2131298996. The _status, _detail and
   * _container variants of each item are separate ints that are not at a fixed offset.
   */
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

  public static final int network_time_consuming_container = 2131298994;

  public static final int network_time_consuming_detail = 2131298995;

  public static final int network_time_consuming_status = 2131298996;

  public static final int noise_reduction_level_layout = 2131299008;

  public static final int none = 2131299009;

  public static final int normal = 2131299010;

  public static final int notification_background = 2131299012;

  public static final int notification_main_column = 2131299013;

  public static final int notification_main_column_container = 2131299014;

  /**
   * off (2131299015) and on (2131299016) are adjacent but remain two independent constants. A
   * boolean cannot be added to off to get on.
   */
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
   * The six original_voice_volume constants occupy 2131299036 to 2131299041, one for each suffix.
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

  /**
   * page_index (2131299045) and row_index_key (2131299286) hold identifier values. They do not
   * hold positions.
   */
  public static final int page_index = 2131299045;

  public static final int pagerContainer = 2131299046;

  public static final int pager_tabs_layout = 2131299047;

  public static final int parallax = 2131299058;

  public static final int parent = 2131299059;

  public static final int parentPanel = 2131299060;

  public static final int parentRelative = 2131299061;

  /**
   * participant_avatar and its siblings differ from both the audience_ and the
   * hwmconf_transfer_chair_participant_ entries with the same suffixes. For example,
   * participant_displayname is 2131299069, while hwmconf_transfer_chair_participant_displayname is
   * 2131298545.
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

  public static final int participant_name_layout1 = 2131299075;

  public static final int participant_page = 2131299076;

  public static final int participant_remove_button = 2131299077;

  /**
   * The participant_state_img_ constants run from 2131299078 to 2131299086, with one entry per
   * state name.
   */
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
   * The popupdialog_ and popupwindow_ entries are separate groups. popupdialog_container_layout is
   * 2131299121 and popupwindow_container_layout is 2131299131.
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

  /**
   * privacy_dialog_message, message1 and message2 are consecutive (2131299142 to 2131299144).
   * register_privacy_dialog_message (2131299231) is separate.
   */
  public static final int privacy_dialog_message = 2131299142;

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

  public static final int public_cloud_conf_blue_under_line = 2131299185;

  public static final int public_cloud_conf_text = 2131299186;

  public static final int public_cloud_layout = 2131299187;

  public static final int qos_btn = 2131299188;

  public static final int qr_page = 2131299189;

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

  /**
   * quiet_space_voiceprint_auto_recording (2131299206) differs from
   * hwmconf_quiet_space_voiceprint_record_desc (2131298455) and from the voiceprint_record_
   * entries.
   */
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

  /**
   * right (2131299267) is not rightToLeft (2131299268) or right_side (2131299276).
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

  public static final int root_layout = 2131299284;

  public static final int rounded = 2131299285;

  public static final int row_index_key = 2131299286;

  public static final int sawtooth = 2131299287;

  public static final int sbVideo = 2131299288;

  /**
   * scale (2131299289) is the lower-case counterpart of Scale (2131296274). The two hold different
   * values.
   */
  public static final int scale = 2131299289;

  public static final int scanLayout = 2131299290;

  public static final int scan_parent_view = 2131299291;

  public static final int scan_title = 2131299298;

  public static final int scan_title_landscape = 2131299299;

  public static final int scan_title_layout = 2131299300;

  public static final int scankit_back_img_in_land = 2131299301;

  /**
   * The scankit_ entries run from 2131299301 to 2131299312. scankit_decode, _decode_failed and
   * _decode_succeeded are three separate ints.
   */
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
   * screen_share__status_tip has two underscores in its name. A reference with one underscore
   * names nothing here and fails to compile.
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

  public static final int set_conf_pwd_layout = 2131299352;

  /**
   * share_area_bottom, share_area_left, share_area_right and share_area_top run from 2131299353 to
   * 2131299356. Their order follows their names, not their position on screen.
   */
  public static final int share_area_bottom = 2131299353;

  public static final int share_area_left = 2131299354;

  public static final int share_area_right = 2131299355;

  public static final int share_area_top = 2131299356;

  public static final int share_audio_icon = 2131299357;

  public static final int share_conf_type = 2131299358;

  public static final int share_contacts_area = 2131299359;

  public static final int share_icon = 2131299360;

  public static final int share_item_desc = 2131299361;

  public static final int share_item_image = 2131299362;

  public static final int share_items_container = 2131299363;

  public static final int share_name = 2131299364;

  public static final int share_remind_layout = 2131299365;

  public static final int share_tip_wrapper = 2131299366;

  public static final int shortcut = 2131299367;

  /**
   * signal_image (2131299371), signal_image_2 (2131299372) and signal_img (2131299373) are three
   * distinct constants with close names.
   */
  public static final int signal_image = 2131299371;

  public static final int signal_image_2 = 2131299372;

  public static final int signal_img = 2131299373;

  public static final int signal_tips_image = 2131299374;

  public static final int signal_tips_wrapper = 2131299375;

  public static final int sim_call_status_iv = 2131299378;

  public static final int sin = 2131299379;

  public static final int slide = 2131299382;

  /**
   * small_view (2131299385) is not large_view (2131298721). Each has its own _img_layout and
   * _network_tips companions.
   */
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

  /**
   * spokesman_one and spokesman_two each have a _name companion, in the order one, one_name, two,
   * two_name (2131299407 to 2131299410).
   */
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

  public static final int sub_conf_date = 2131299432;

  public static final int sub_conf_day_plus = 2131299433;

  public static final int sub_conf_end_time = 2131299434;

  public static final int sub_conf_layout = 2131299435;

  public static final int sub_conf_start_time = 2131299436;

  public static final int sub_conf_start_time0 = 2131299437;

  public static final int sub_conf_status = 2131299438;

  public static final int sub_conf_sub_page_btn = 2131299439;

  public static final int sub_conf_week = 2131299440;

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
   * surfaceView (2131299453) and surface_view (2131299454) are adjacent constants that differ only
   * in naming style. Either one compiles, so the wrong one fails quietly.
   */
  public static final int surfaceView = 2131299453;

  public static final int surface_view = 2131299454;

  public static final int svPlayer = 2131299456;

  public static final int switch_role_loading_message = 2131299458;

  public static final int switch_role_loading_overlay = 2131299459;

  public static final int symbol_tv = 2131299460;

  public static final int tabMode = 2131299461;

  /**
   * The tag_ constants run from 2131299466 to 2131299478. Each is its own key value.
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

  public static final int terminal_number = 2131299480;

  /**
   * text (2131299481) and text2 (2131299482) are two constants. text2 is not text multiplied or
   * offset by 2 in any meaningful way; it is simply the next value.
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

  public static final int textview_clear_history = 2131299509;

  public static final int textview_day = 2131299510;

  public static final int textview_id = 2131299511;

  public static final int textview_name = 2131299512;

  public static final int time = 2131299513;

  public static final int time_layout = 2131299514;

  public static final int timezone_back = 2131299515;

  public static final int timezone_item = 2131299516;

  public static final int timezone_list = 2131299517;

  public static final int timezone_title = 2131299518;

  public static final int tips_container = 2131299519;

  /**
   * title (2131299520) differs from title_text (2131299530), tv_title (2131299628) and conf_title
   * (2131297024).
   */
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

  /**
   * top (2131299541) is the lower-case word, separate from TOP_END and TOP_START at the top of the
   * class.
   */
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

  /**
   * tvContent (2131299561) and tv_content (2131299572) are two constants, eleven apart.
   */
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

  /**
   * unchecked (2131299634) is not a negation of checked (2131296578). Both are plain positive
   * ints.
   */
  public static final int unchecked = 2131299634;

  public static final int uniform = 2131299635;

  public static final int unlabeled = 2131299636;

  public static final int up = 2131299637;

  /**
   * verify_code_1 to verify_code_6 are consecutive, 2131299646 to 2131299651. verify_code_N equals
   * verify_code_1 + (N − 1); for example, verify_code_4 is 2131299649.
   */
  public static final int verify_code_1 = 2131299646;

  public static final int verify_code_2 = 2131299647;

  public static final int verify_code_3 = 2131299648;

  public static final int verify_code_4 = 2131299649;

  public static final int verify_code_5 = 2131299650;

  public static final int verify_code_6 = 2131299651;

  /**
   * verify_code_container (2131299652) sits between the code digits and the cursors. Stepping one
   * past verify_code_6 therefore lands on the container, not on a cursor.
   */
  public static final int verify_code_container = 2131299652;

  /**
   * verify_code_cursor_1 to _6 are consecutive, 2131299653 to 2131299658. Each cursor is 7 above
   * the verify_code_ with the same index.
   */
  public static final int verify_code_cursor_1 = 2131299653;

  public static final int verify_code_cursor_2 = 2131299654;

  public static final int verify_code_cursor_3 = 2131299655;

  public static final int verify_code_cursor_4 = 2131299656;

  public static final int verify_code_cursor_5 = 2131299657;

  public static final int verify_code_cursor_6 = 2131299658;

  /**
   * verify_code_input (2131299659) separates the cursors from the layouts, in the same way the
   * container separates the codes from the cursors.
   */
  public static final int verify_code_input = 2131299659;

  /**
   * verify_code_layout_1 to _6 are consecutive, 2131299660 to 2131299665. Each layout is 14 above
   * the verify_code_ with the same index: layout_3 is 2131299662 and verify_code_3 is 2131299648.
   */
  public static final int verify_code_layout_1 = 2131299660;

  public static final int verify_code_layout_2 = 2131299661;

  public static final int verify_code_layout_3 = 2131299662;

  public static final int verify_code_layout_4 = 2131299663;

  public static final int verify_code_layout_5 = 2131299664;

  public static final int verify_code_layout_6 = 2131299665;

  public static final int videoSize = 2131299670;

  /**
   * The video_ statistics constants (bandwidth, delay, fps, jitter, lost, protocol, resolution)
   * are separate from the audio_ ones. For example, video_jitter is 2131299678 and audio_jitter is
   * 2131296400.
   */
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

  /**
   * video_local_view (2131299683), video_local_view_camera (2131299684) and
   * video_local_view_layout (2131299685) are three consecutive constants.
   */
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

  /**
   * The four view_tree_ constants run from 2131299710 to 2131299713. Each is its own key value.
   */
  public static final int view_tree_lifecycle_owner = 2131299710;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;

  public static final int view_tree_saved_state_registry_owner = 2131299712;

  public static final int view_tree_view_model_store_owner = 2131299713;

  public static final int viewfinderView = 2131299714;

  public static final int virtual_background_edit = 2131299717;

  public static final int virtual_background_help = 2131299718;

  /**
   * The virtual_item_ entries run from 2131299719 to 2131299726. virtual_item_status, _status_img
   * and _status_tv are separate ints.
   */
  public static final int virtual_item_click_bg = 2131299719;

  public static final int virtual_item_delete = 2131299720;

  public static final int virtual_item_image_one = 2131299721;

  public static final int virtual_item_progress_bar = 2131299722;

  public static final int virtual_item_status = 2131299723;

  public static final int virtual_item_status_img = 2131299724;

  public static final int virtual_item_status_tv = 2131299725;

  public static final int virtual_item_text = 2131299726;

  /**
   * visible (2131299727) is not the opposite of invisible (2131298678) in value.
   * visible_removing_fragment_view_tag (2131299728) is another separate constant.
   */
  public static final int visible = 2131299727;

  public static final int visible_removing_fragment_view_tag = 2131299728;

  public static final int vmr_conf_id_tips = 2131299729;

  /**
   * The voice_print_record_ entries (2131299730 to 2131299741) and the voiceprint_ entries
   * (2131299742 to 2131299751) are two groups whose names differ by an underscore.
   */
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

  /**
   * vote_background (2131299754) and vote_webview (2131299755) differ from hwmconf_inmeeting_vote
   * (2131298118) and hwmconf_inmeeting_vote_btn (2131298119).
   */
  public static final int vote_background = 2131299754;

  public static final int vote_webview = 2131299755;

  public static final int wait_before_conf_text = 2131299756;

  public static final int wait_before_conf_view = 2131299757;

  public static final int waiting_room_container = 2131299758;

  public static final int waiting_room_text = 2131299759;

  public static final int waiting_room_view = 2131299760;

  public static final int watermark_img = 2131299762;

  public static final int wb_content = 2131299763;

  /**
   * The webinar_ constants run from 2131299765 to 2131299772. webinar_participant_page
   * (2131299769) is separate from participant_page (2131299076).
   */
  public static final int webinar_bubble_view = 2131299765;

  public static final int webinar_live_container = 2131299766;

  public static final int webinar_live_loading_img = 2131299767;

  public static final int webinar_live_loading_layout = 2131299768;

  public static final int webinar_participant_page = 2131299769;

  public static final int webinar_participant_tl = 2131299770;

  public static final int webinar_participant_view_pager = 2131299771;

  public static final int webinar_toolbar = 2131299772;

  public static final int webview_reload = 2131299776;

  public static final int with_icon = 2131299797;

  public static final int withinBounds = 2131299801;

  /**
   * wrap (2131299802) and wrap_content (2131299803) are adjacent but separate constants.
   */
  public static final int wrap = 2131299802;

  public static final int wrap_content = 2131299803;

  /**
   * zero_view_img (2131299804) differs from audience_zero_view (2131296393) and audience_zero
   * (2131296392).
   */
  public static final int zero_view_img = 2131299804;

  /**
   * zoom_iv (2131299805) is the last constant. Like the first one, BOTTOM_END (2131296257), it is
   * a positive value well within the int range.
   */
  public static final int zoom_iv = 2131299805;

  /**
   * The constructor is private and empty, so no instance can be created. Since the class is also
   * final, the constants are read only statically, as ViewIds.NAME.
   */
  private ViewIds() {
  }
}
