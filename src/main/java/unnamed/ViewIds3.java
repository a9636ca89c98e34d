/*
 * Declares 1247 public int constants in a final class that cannot be instantiated, so they are
 * read only through the class name, for example ViewIds3.add. Each field is static final and set
 * from an int literal, which makes it a compile-time constant in Java: the compiler copies the
 * number into each class that reads it, and it can serve as a case label in a switch. Names run in
 * character-code order, and values rise strictly with that order, from 2131296257 at the top to
 * 2131299805 at the bottom, with gaps between many neighbours. No method reads or changes any of
 * them.
 */
package unnamed;

/**
 * View id constants.
 */
public final class ViewIds3 {

    /**
     * The sole constructor is private, so no code outside the class can create an instance, and an
     * instance would hold nothing because all members are static. The final modifier on the class
     * separately bars subclassing, so the set of fields cannot be extended by inheritance.
     */
    private ViewIds3() {
    }

    /**
     * Upper-case names come first because the order is by character code, where 'A' to 'Z' (65 to
     * 90) precede 'a' to 'z' (97 to 122). BOTTOM_END and BOTTOM_START take the adjacent values
     * 2131296257 and 2131296258. Because each field is a compile-time constant, a class compiled
     * against an older number keeps that number until it is recompiled, so changing a value here
     * means rebuilding every class that reads it.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * FixedBehind is 2131296261 while the previous field is 2131296258, so 2131296259 and
     * 2131296260 appear nowhere in the class. Values are not contiguous in general. Never derive
     * one constant by adding an offset to another; name the field you mean.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int Full = 2131296263;
    /**
     * Half (2131296265) skips 2131296264 after Full (2131296263), and MatchLayout (2131296267)
     * skips 2131296266. These are two more of the holes that make neighbour arithmetic unreliable.
     */
    public static final int Half = 2131296265;
    public static final int MatchLayout = 2131296267;
    public static final int NO_DEBUG = 2131296268;
    public static final int SHOW_ALL = 2131296270;
    public static final int SHOW_PATH = 2131296271;
    public static final int SHOW_PROGRESS = 2131296272;
    /**
     * Java names are case-sensitive, so Scale here (2131296274) and scale near the end of the
     * class (2131299289) are separate fields whose values differ by 3015. Using the wrong
     * capitalisation still compiles but yields the other number, and a comparison against one
     * never matches the other.
     */
    public static final int Scale = 2131296274;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    /**
     * Translate (2131296277) closes the upper-case block. The lower-case run opens with accelerate
     * at 2131296279, so 2131296278 is absent.
     */
    public static final int Translate = 2131296277;
    public static final int accelerate = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296280;
    /**
     * The 32 names accessibility_custom_action_0 to _31 hold the unbroken run 2131296281 to
     * 2131296312, but the run follows text order, not numeric order. After _1 (2131296282) comes
     * _10 (2131296283), because the character '0' in "10" is compared before the string's length
     * matters. So base 2131296281 plus 2 gives _10, not _2. Look each index up by name.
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
     * _2 lands at 2131296293, after _10 through _19 have used 2131296283 to 2131296292. That is 12
     * above _0 rather than 2, which shows how text order moves the single-digit indices.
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
     * _30 (2131296305) sits between _3 (2131296304) and _31 (2131296306), because "3" is a prefix
     * of "30" and sorts first. _4 then resumes at 2131296307.
     */
    public static final int accessibility_custom_action_30 = 2131296305;
    public static final int accessibility_custom_action_31 = 2131296306;
    public static final int accessibility_custom_action_4 = 2131296307;
    public static final int accessibility_custom_action_5 = 2131296308;
    public static final int accessibility_custom_action_6 = 2131296309;
    public static final int accessibility_custom_action_7 = 2131296310;
    public static final int accessibility_custom_action_8 = 2131296311;
    /**
     * _9 takes 2131296312, the last value of the 32-name run. The next field, action_bar, is
     * 2131296315, so 2131296313 and 2131296314 are absent.
     */
    public static final int accessibility_custom_action_9 = 2131296312;
    /**
     * From action_bar through activity_chooser_view_content, 19 names take the unbroken values
     * 2131296315 to 2131296333. action_bar_activity_content sorts right after action_bar because a
     * name sorts before any longer name that begins with it.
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
     * add is 2131296334 and alertTitle is 2131296338, so three numbers between them are absent.
     * alertTitle sorts after add because 'l' (108) follows 'd' (100) in the second character.
     */
    public static final int add = 2131296334;
    public static final int alertTitle = 2131296338;
    public static final int aligned = 2131296339;
    public static final int animateToEnd = 2131296342;
    public static final int animateToStart = 2131296343;
    /**
     * arc (2131296362) lies 19 above animateToStart (2131296343). This is one of the wider gaps in
     * the lower part of the range.
     */
    public static final int arc = 2131296362;
    public static final int asConfigured = 2131296366;
    public static final int async = 2131296367;
    /**
     * auto (2131296414) lies 47 above async (2131296367). It then starts the unbroken run auto,
     * autoComplete, autoCompleteToEnd and autoCompleteToStart, 2131296414 to 2131296417, ordered
     * by prefix and then by 'E' before 'S'.
     */
    public static final int auto = 2131296414;
    public static final int autoComplete = 2131296415;
    public static final int autoCompleteToEnd = 2131296416;
    public static final int autoCompleteToStart = 2131296417;
    public static final int back_iv = 2131296426;
    /**
     * Six base_dialog names hold 2131296431 to 2131296436 without a hole, and baseline follows at
     * 2131296437. base_dialog_message2 comes right after base_dialog_message because the shorter
     * name is its prefix.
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
    public static final int bottom = 2131296460;
    public static final int bottom_list = 2131296465;
    /**
     * Eight bottom_sheet names occupy 2131296467 to 2131296474 in a row. button_left precedes
     * button_right, and dialog_buttons precedes dialog_close, because 'b' (98) sorts before 'c'
     * (99) at the first differing character.
     */
    public static final int bottom_sheet_button_left = 2131296467;
    public static final int bottom_sheet_button_right = 2131296468;
    public static final int bottom_sheet_dialog_buttons = 2131296469;
    public static final int bottom_sheet_dialog_close = 2131296470;
    public static final int bottom_sheet_dialog_content = 2131296471;
    public static final int bottom_sheet_dialog_content_tv = 2131296472;
    public static final int bottom_sheet_dialog_title = 2131296473;
    public static final int bottom_sheet_dialog_title_tv = 2131296474;
    public static final int bounce = 2131296477;
    public static final int btn_play = 2131296503;
    public static final int bubble_remind_txt = 2131296509;
    public static final int buttom_layout = 2131296516;
    public static final int buttonPanel = 2131296517;
    public static final int camera_view = 2131296526;
    public static final int camera_view_title = 2131296527;
    public static final int cancel_button = 2131296528;
    public static final int capture_layout = 2131296529;
    /**
     * The camel-case names center, centerCrop, centerInside and centerLayout (2131296532 to
     * 2131296535) come before the underscore names center_crop (2131296536) and center_inside
     * (2131296538). Here 'C', 'I' and 'L' (67, 73, 76) sort below '_' (95). centerCrop and
     * center_crop are distinct ints, so code written against one does not match the other.
     */
    public static final int center = 2131296532;
    public static final int centerCrop = 2131296533;
    public static final int centerInside = 2131296534;
    public static final int centerLayout = 2131296535;
    public static final int center_crop = 2131296536;
    public static final int center_inside = 2131296538;
    public static final int chain = 2131296540;
    public static final int chatName_tv = 2131296547;
    public static final int checkbox = 2131296570;
    /**
     * checkbox_dialog_box_layout_secondary (2131296573) precedes checkbox_dialog_box_secondary
     * (2131296574) because "layout" sorts before "secondary". The whole checkbox block runs
     * unbroken from checkbox at 2131296570 to checkbox_dialog_title at 2131296576.
     */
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
    public static final int circle_center = 2131296584;
    public static final int clear_text = 2131296588;
    public static final int clip_view = 2131296591;
    public static final int clockwise = 2131296592;
    public static final int common_picker = 2131296602;
    public static final int compress = 2131296613;
    /**
     * conf_main_alert_layout (2131296850) lies 237 above compress (2131296613). None of the 236
     * numbers between them appears in the class.
     */
    public static final int conf_main_alert_layout = 2131296850;
    public static final int conf_main_page_one_create_conf_img = 2131296857;
    public static final int conf_refresh_image = 2131296913;
    public static final int conf_seekbar = 2131296935;
    public static final int conf_slider_seekbar_content = 2131296981;
    public static final int conf_slider_verify_result_image = 2131296982;
    public static final int conf_slider_verify_result_text = 2131296983;
    /**
     * conf_verifyView (2131297042) comes before confirm_button (2131297048) because, after "conf",
     * '_' (95) sorts below 'i' (105). All conf_ underscore names therefore precede confirm_button
     * and the conflict_ names.
     */
    public static final int conf_verifyView = 2131297042;
    public static final int confirm_button = 2131297048;
    public static final int conflict_conf_id = 2131297049;
    public static final int conflict_conf_theme = 2131297050;
    public static final int conflict_host_click_cancel = 2131297051;
    public static final int conflict_id = 2131297052;
    public static final int conflict_topic = 2131297053;
    public static final int contacts_invite = 2131297068;
    public static final int container = 2131297069;
    public static final int content = 2131297071;
    public static final int contentPanel = 2131297072;
    public static final int contiguous = 2131297073;
    public static final int coordinator = 2131297088;
    /**
     * copy_dialog_copy_btn, copy_dialog_message and copy_dialog_title take 2131297090 to
     * 2131297092, and copy_message_layout follows at 2131297093. "copy_d" sorts before "copy_m",
     * so the three dialog names come first.
     */
    public static final int copy_dialog_copy_btn = 2131297090;
    public static final int copy_dialog_message = 2131297091;
    public static final int copy_dialog_title = 2131297092;
    public static final int copy_message_layout = 2131297093;
    public static final int cos = 2131297098;
    public static final int counterclockwise = 2131297099;
    public static final int cradle = 2131297100;
    public static final int custom = 2131297102;
    public static final int customPanel = 2131297103;
    /**
     * custom_language_icon_text is 2131297104 and custom_toast_layout is 2131297110, leaving
     * 2131297105 to 2131297109 absent.
     */
    public static final int custom_language_icon_text = 2131297104;
    public static final int custom_toast_layout = 2131297110;
    public static final int cut = 2131297111;
    public static final int data_picker = 2131297154;
    public static final int date_picker_actions = 2131297161;
    public static final int decelerate = 2131297162;
    public static final int decelerateAndComplete = 2131297163;
    public static final int decor_content_parent = 2131297165;
    public static final int default_activity_button = 2131297166;
    public static final int deltaRelative = 2131297167;
    public static final int design_bottom_sheet = 2131297171;
    public static final int design_menu_item_action_area = 2131297172;
    public static final int design_menu_item_action_area_stub = 2131297173;
    public static final int design_menu_item_text = 2131297174;
    public static final int design_navigation_view = 2131297175;
    /**
     * Twelve dialog_ names, from dialog_bottom_line to dialog_edit_list_name, take the unbroken
     * values 2131297207 to 2131297218.
     */
    public static final int dialog_bottom_line = 2131297207;
    public static final int dialog_button = 2131297208;
    public static final int dialog_button_layout_bottom = 2131297209;
    public static final int dialog_button_left = 2131297210;
    public static final int dialog_button_right = 2131297211;
    public static final int dialog_checkbox_auto_admit = 2131297212;
    public static final int dialog_close = 2131297213;
    public static final int dialog_close_button = 2131297214;
    public static final int dialog_container = 2131297215;
    /**
     * dialog_edit_list_clear (2131297216) and dialog_edit_list_clear_history (2131297217) differ
     * by one, and the shorter name comes first as a prefix. dialog_slider_view then jumps to
     * 2131297222, leaving three values absent.
     */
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
    public static final int divider = 2131297241;
    public static final int divider_line_top = 2131297243;
    public static final int divider_line_top_group_line = 2131297244;
    /**
     * dpv_day, dpv_hour, dpv_minute and dpv_year follow letter order, so year comes last at
     * 2131297250 although it is the largest calendar unit. Code that walks these by value visits
     * them in that letter order.
     */
    public static final int dpv_day = 2131297247;
    public static final int dpv_hour = 2131297248;
    public static final int dpv_minute = 2131297249;
    public static final int dpv_year = 2131297250;
    /**
     * The six drag names take 2131297251 to 2131297256 in the letter order Down, End, Left, Right,
     * Start, Up.
     */
    public static final int dragDown = 2131297251;
    public static final int dragEnd = 2131297252;
    public static final int dragLeft = 2131297253;
    public static final int dragRight = 2131297254;
    public static final int dragStart = 2131297255;
    public static final int dragUp = 2131297256;
    public static final int dropdown_menu = 2131297263;
    public static final int dtp_hour = 2131297264;
    public static final int dtp_minute = 2131297265;
    /**
     * easeIn, easeInOut and easeOut hold 2131297266 to 2131297268. easeInOut sits between the
     * other two because easeIn is its prefix and 'I' (73) sorts below 'O' (79).
     */
    public static final int easeIn = 2131297266;
    public static final int easeInOut = 2131297267;
    public static final int easeOut = 2131297268;
    public static final int edge = 2131297269;
    /**
     * Ten edit_dialog names run unbroken from 2131297273 to 2131297282. edit_query (2131297283)
     * and edit_text_id (2131297284) continue the same run.
     */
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
    /**
     * end (2131297289) is followed by endToStart (2131297290) before any end_by_ name, because 'T'
     * (84) sorts below '_' (95). The four end_by_ names then take 2131297291 to 2131297294 in the
     * order confirm, day_unit, month_unit, title.
     */
    public static final int end_by_confirm = 2131297291;
    public static final int end_by_day_unit = 2131297292;
    public static final int end_by_month_unit = 2131297293;
    public static final int end_by_title = 2131297294;
    /**
     * escape (2131297348) lies 54 above end_by_title (2131297294).
     */
    public static final int escape = 2131297348;
    public static final int expand_activities_button = 2131297351;
    public static final int expanded_menu = 2131297352;
    public static final int fade = 2131297353;
    public static final int fill = 2131297366;
    public static final int filled = 2131297369;
    /**
     * fitCenter, fitEnd, fitStart and fitXY (2131297370 to 2131297374, with 2131297373 absent)
     * precede fit_center through fit_xy (2131297375 to 2131297378), again because upper-case
     * letters sort below '_'. Each camel-case name and its underscore twin are different numbers.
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
    public static final int floating = 2131297390;
    public static final int focus_view = 2131297396;
    public static final int footer = 2131297397;
    public static final int forever = 2131297402;
    /**
     * fragment_container_view_tag is 2131297403 and fragment_layout_container is 2131297405, so
     * 2131297404 is absent. fragment_share_container follows at 2131297406.
     */
    public static final int fragment_container_view_tag = 2131297403;
    public static final int fragment_layout_container = 2131297405;
    public static final int fragment_share_container = 2131297406;
    public static final int full_image = 2131297423;
    public static final int full_image_layout = 2131297424;
    public static final int fullscreen_header = 2131297425;
    public static final int glide_custom_view_target_tag = 2131297429;
    public static final int glide_iv = 2131297430;
    public static final int gone = 2131297431;
    public static final int gridView = 2131297436;
    public static final int group_divider = 2131297437;
    public static final int header_title = 2131297443;
    public static final int hicar_dialog_button_layout_bottom = 2131297448;
    public static final int hicar_dialog_message = 2131297449;
    public static final int hicar_dialog_title = 2131297450;
    public static final int hide_ime_id = 2131297455;
    public static final int home = 2131297463;
    public static final int honorRequest = 2131297465;
    /**
     * The hwmconf_ names start here at 2131297471 and end at 2131298616 with
     * hwmconf_widget_titlebar_common_layout. That span covers 1146 numbers but holds only 565
     * names, so most integers inside it appear nowhere in the class.
     */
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
    public static final int hwmconf_add_external_contacts = 2131297487;
    public static final int hwmconf_advance_join_conf_time = 2131297488;
    public static final int hwmconf_advanced_settings = 2131297489;
    public static final int hwmconf_agree_apply = 2131297490;
    public static final int hwmconf_all_agree_apply = 2131297493;
    public static final int hwmconf_all_reject_apply = 2131297495;
    public static final int hwmconf_allow_join_before_host = 2131297496;
    /**
     * The anonymousjoinconf names sort meeting_ID_dropdown, then _dropdown_cleanhist, then
     * _dropdown_select, then _input, before mic_switch, because "me" precedes "mi". join_conf_btn
     * is 2131297502 after camera_switch at 2131297500, so 2131297501 is absent.
     */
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
    /**
     * The bare hwmconf_audio_record_permission (2131297530) comes before its variants all_grant,
     * only_host and part_forbidden (2131297531 to 2131297533) because it is their prefix. The
     * local_record group under confsetting sorts the other way, for a different reason.
     */
    public static final int hwmconf_audio_record_permission = 2131297530;
    public static final int hwmconf_audio_record_permission_all_grant = 2131297531;
    public static final int hwmconf_audio_record_permission_only_host = 2131297532;
    public static final int hwmconf_audio_record_permission_part_forbidden = 2131297533;
    public static final int hwmconf_auto_mute = 2131297534;
    public static final int hwmconf_bannerContainer = 2131297540;
    public static final int hwmconf_bannerDefaultImage = 2131297541;
    public static final int hwmconf_bannerTitle = 2131297542;
    public static final int hwmconf_bannerViewPager = 2131297543;
    /**
     * Seventeen bookconf names take 2131297545 to 2131297561 without a hole. conf_duration_back
     * and conf_duration_okay follow conf_duration directly because it is their prefix.
     */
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
    /**
     * Sixteen breakout names occupy 2131297567 to 2131297582 in a row. The confirm_dialog buttons
     * come before confirm_finish and confirm_receive because "dialog" sorts before "finish" and
     * "receive".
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
    /**
     * The six callbacknumbersetting names run unbroken from 2131297591 to 2131297596.
     * callback_number_edit_back and _edit_done sit right after callback_number_edit, whose name
     * they extend.
     */
    public static final int hwmconf_callbacknumbersetting_back = 2131297591;
    public static final int hwmconf_callbacknumbersetting_callback_number_add = 2131297592;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit = 2131297593;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit_back = 2131297594;
    public static final int hwmconf_callbacknumbersetting_callback_number_edit_done = 2131297595;
    public static final int hwmconf_callbacknumbersetting_callback_number_select = 2131297596;
    /**
     * callingsetting_auto_answer is 2131297597 and callingsetting_back is 2131297599, so
     * 2131297598 is absent. conf_nss (2131297602) and incoming_ring (2131297605) leave 2131297603
     * and 2131297604 absent as well.
     */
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
    public static final int hwmconf_capture_cancel_btn = 2131297618;
    public static final int hwmconf_capture_confirm_btn = 2131297619;
    public static final int hwmconf_casthelpers_back = 2131297620;
    public static final int hwmconf_casthelpers_cast_btn = 2131297621;
    public static final int hwmconf_castmain_back = 2131297622;
    public static final int hwmconf_castmain_cast_code_input = 2131297623;
    public static final int hwmconf_castmain_cast_help = 2131297624;
    public static final int hwmconf_chat_bubble = 2131297626;
    public static final int hwmconf_chat_bullet_screen = 2131297627;
    public static final int hwmconf_chat_message_number = 2131297636;
    public static final int hwmconf_circleIndicator = 2131297640;
    /**
     * Twenty-two hwmconf_common names take the unbroken values 2131297645 to 2131297666, from
     * address_invite to wework_invite.
     */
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
    public static final int hwmconf_conf_media_resource_btn = 2131297672;
    public static final int hwmconf_conf_media_type_btn = 2131297673;
    public static final int hwmconf_conf_review_summary_switch = 2131297680;
    public static final int hwmconf_conf_summary_switch = 2131297682;
    /**
     * The confadvancesetting names skip 2131297692, 2131297693, 2131297695 and 2131297696.
     * email_notify is 2131297691 and premind_days 2131297694, while sms_notify is 2131297697, so
     * these neighbours are three apart rather than one.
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
    /**
     * Twelve confmsg names hold 2131297708 to 2131297719 in a row. message_copy, message_input,
     * message_press and message_send follow letter order, not the order in which a user would act.
     */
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
     * The 38 confsetting names span 39 numbers, 2131297720 to 2131297758. The one absent value is
     * 2131297740, between high_resolution (2131297739) and local_record_allow_all_attendee
     * (2131297741). In that local_record group, the bare _permission name (2131297744) sorts after
     * its _allow_ siblings because "allow" precedes "permission".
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
    /**
     * hwmconf_contactselect_back (2131297962) lies 204 above hwmconf_confsetting_whistle_detection
     * (2131297758). "conf" sorts before "cont" because 'f' (102) precedes 't' (116).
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
    public static final int hwmconf_domain_name_input = 2131298002;
    public static final int hwmconf_domain_sso_login_btn = 2131298003;
    public static final int hwmconf_download_to_album = 2131298004;
    public static final int hwmconf_email_sso_login_btn = 2131298025;
    public static final int hwmconf_end_breakout_confirm_dialog_cancel_btn = 2131298028;
    public static final int hwmconf_end_breakout_confirm_dialog_ok_btn = 2131298029;
    public static final int hwmconf_enterprise_email_input = 2131298030;
    public static final int hwmconf_feedback_auto_upload_logs = 2131298032;
    public static final int hwmconf_feedback_back = 2131298033;
    public static final int hwmconf_feedback_contact_info = 2131298034;
    public static final int hwmconf_feedback_email_info = 2131298035;
    public static final int hwmconf_feedback_feedback_image = 2131298036;
    public static final int hwmconf_feedback_feedback_input = 2131298037;
    public static final int hwmconf_feedback_feedback_submit = 2131298038;
    public static final int hwmconf_finish_breakout_confirm_dialog_close_btn = 2131298039;
    public static final int hwmconf_finish_breakout_confirm_dialog_keep_btn = 2131298040;
    public static final int hwmconf_fullUriKey = 2131298046;
    public static final int hwmconf_galaxyhybrid_back = 2131298047;
    public static final int hwmconf_galaxyhybrid_common_problem_select = 2131298048;
    public static final int hwmconf_galaxyhybrid_function_guidance = 2131298049;
    public static final int hwmconf_galaxyhybrid_usage_problem = 2131298050;
    public static final int hwmconf_galaxyhybrid_usage_problem_select = 2131298051;
    public static final int hwmconf_guest_password = 2131298053;
    public static final int hwmconf_guest_password_setting = 2131298054;
    public static final int hwmconf_header_bar = 2131298055;
    public static final int hwmconf_header_snap = 2131298056;
    public static final int hwmconf_holderKey = 2131298060;
    public static final int hwmconf_indicatorInside = 2131298068;
    public static final int hwmconf_information_security = 2131298069;
    /**
     * The 47 inmeeting names span 52 numbers, 2131298070 to 2131298121. The five absent values are
     * 2131298090, 2131298105, 2131298106, 2131298112 and 2131298113, for example between
     * hands_up_toast (2131298089) and host_password (2131298091).
     */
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
    public static final int hwmconf_inmeeting_share_screen = 2131298107;
    public static final int hwmconf_inmeeting_share_screen_go2app = 2131298108;
    public static final int hwmconf_inmeeting_share_screen_ok = 2131298109;
    public static final int hwmconf_inmeeting_share_screen_start = 2131298110;
    public static final int hwmconf_inmeeting_share_screen_stop = 2131298111;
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
    /**
     * The joinconf names repeat the anonymousjoinconf layout with their own values. back is
     * 2131298126, camera_switch 2131298127, then join_conf_btn 2131298129, with the value after
     * camera_switch again absent. Similar suffixes in the two groups never share a number.
     */
    public static final int hwmconf_joinconf_meeting_ID_dropdown = 2131298130;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_cleanhist = 2131298131;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_select = 2131298132;
    public static final int hwmconf_joinconf_meeting_ID_input = 2131298133;
    public static final int hwmconf_joinconf_mic_switch = 2131298134;
    /**
     * languagesetting_CN (2131298140) and languagesetting_EN (2131298141) come before
     * languagesetting_back (2131298142) because their upper-case letters sort below 'b'.
     */
    public static final int hwmconf_languagesetting_CN = 2131298140;
    public static final int hwmconf_languagesetting_EN = 2131298141;
    public static final int hwmconf_languagesetting_back = 2131298142;
    public static final int hwmconf_loadingKey = 2131298155;
    public static final int hwmconf_localcontact_back = 2131298159;
    public static final int hwmconf_localcontact_phone_contacts = 2131298160;
    public static final int hwmconf_localcontact_phone_contacts_done = 2131298161;
    /**
     * Twenty-two login names, from login_account_clean to login_verify_code_login, take the
     * unbroken values 2131298162 to 2131298183.
     */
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
     * The loginsetting names (2131298184 to 2131298188) follow every login_ name because '_' (95)
     * sorts below 's' (115) after "login".
     */
    public static final int hwmconf_loginsetting_about_HWCM = 2131298184;
    public static final int hwmconf_loginsetting_download_link_share = 2131298185;
    public static final int hwmconf_loginsetting_email_log = 2131298186;
    public static final int hwmconf_loginsetting_network_detect = 2131298187;
    public static final int hwmconf_loginsetting_server_setting_btn = 2131298188;
    /**
     * hwmconf_meeting_ID_type (2131298193) and hwmconf_meeting_id (2131298194) differ only in
     * letter case and take adjacent values. The upper-case ID names sort first because 'I' (73) is
     * below 'i' (105).
     */
    public static final int hwmconf_meeting_ID_personal = 2131298190;
    public static final int hwmconf_meeting_ID_random = 2131298191;
    public static final int hwmconf_meeting_ID_size = 2131298192;
    public static final int hwmconf_meeting_ID_type = 2131298193;
    public static final int hwmconf_meeting_id = 2131298194;
    public static final int hwmconf_meeting_space_tab = 2131298196;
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
     * minesetting_password_change is 2131298258 and minesetting_report is 2131298262, so
     * 2131298259 to 2131298261 are absent. minesettingaccountsecurity_deregister_account then
     * follows at 2131298263, since '_' sorts below 'a'.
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
    /**
     * The eleven minesettingmodifypassword names hold 2131298267 to 2131298277 without a hole.
     * Each password field name is followed directly by its _input and _input_clean extensions.
     */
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
    public static final int hwmconf_multiple_at_one_time = 2131298296;
    public static final int hwmconf_networkdetection_back = 2131298301;
    public static final int hwmconf_networkdetection_detect_cancel = 2131298302;
    public static final int hwmconf_networkdetection_detect_restart = 2131298303;
    public static final int hwmconf_networkdetection_detect_start = 2131298304;
    public static final int hwmconf_noise_reduction = 2131298305;
    /**
     * The three noise_reduction_level names follow letter order close, high, low (2131298306 to
     * 2131298308), not strength order. A reader cannot compare these values to rank levels.
     */
    public static final int hwmconf_noise_reduction_level_close_item = 2131298306;
    public static final int hwmconf_noise_reduction_level_high_item = 2131298307;
    public static final int hwmconf_noise_reduction_level_low_item = 2131298308;
    public static final int hwmconf_not_remind = 2131298310;
    public static final int hwmconf_numIndicator = 2131298311;
    public static final int hwmconf_numIndicatorInside = 2131298312;
    public static final int hwmconf_objKey = 2131298313;
    public static final int hwmconf_one_at_one_time = 2131298314;
    public static final int hwmconf_open_password = 2131298315;
    /**
     * The participant names before the item_ block leave holes. bottom_hands_down is 2131298330
     * after apply_cohost at 2131298327, and call_all is 2131298336 after bottom_hands_up at
     * 2131298331, so 2131298328, 2131298329 and 2131298332 to 2131298335 are absent.
     */
    public static final int hwmconf_participant_admit_all = 2131298322;
    public static final int hwmconf_participant_allow_unmute_self = 2131298323;
    public static final int hwmconf_participant_apply_chair = 2131298324;
    public static final int hwmconf_participant_apply_chair_cancel = 2131298325;
    public static final int hwmconf_participant_apply_chair_confirm = 2131298326;
    public static final int hwmconf_participant_apply_cohost = 2131298327;
    public static final int hwmconf_participant_bottom_hands_down = 2131298330;
    public static final int hwmconf_participant_bottom_hands_up = 2131298331;
    public static final int hwmconf_participant_call_all = 2131298336;
    public static final int hwmconf_participant_download_link_share = 2131298337;
    public static final int hwmconf_participant_forbid_unmute = 2131298338;
    public static final int hwmconf_participant_individuals = 2131298339;
    /**
     * The 43 participant_item names take the unbroken run 2131298340 (item_admit) to 2131298382
     * (item_watch). For example, item_rename_cancel is 2131298373, one above item_rename.
     */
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
    /**
     * hwmconf_participant_unmute_all (2131298400) precedes hwmconf_participants (2131298401)
     * because '_' sorts below 's'. hwmconf_participants_allowed (2131298403) likewise precedes the
     * participantshow names, which start at 2131298405, because '_' sorts below 'h'.
     */
    public static final int hwmconf_participants = 2131298401;
    public static final int hwmconf_participants_add = 2131298402;
    public static final int hwmconf_participants_allowed = 2131298403;
    public static final int hwmconf_participantshow_number_of_participants_back = 2131298405;
    public static final int hwmconf_participantshow_participants_add = 2131298406;
    public static final int hwmconf_participantshow_participants_delete = 2131298407;
    public static final int hwmconf_participantshow_participants_remove = 2131298408;
    public static final int hwmconf_password_input = 2131298409;
    /**
     * Eighteen phoneverification names occupy 2131298413 to 2131298430 in a row, from
     * complete_info_back to verify_code_resend.
     */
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
     * The three picture_ratio names (2131298431 to 2131298433) precede
     * picturepreview_select_from_album (2131298434) because "picture_" sorts before "picturep".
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
    public static final int hwmconf_recurring_day2 = 2131298456;
    public static final int hwmconf_recurring_week = 2131298457;
    /**
     * serversetting_CA_cert and its two close_ variants (2131298474 to 2131298476) precede
     * serversetting_back (2131298477) because 'C' sorts below 'b'. The port input and its clean
     * partner end the group at 2131298481 and 2131298482.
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
    public static final int hwmconf_share_to_wechat = 2131298497;
    public static final int hwmconf_signaturesubmit_signature_input = 2131298499;
    public static final int hwmconf_signaturesubmit_signature_submit = 2131298500;
    public static final int hwmconf_slidelist_breakout_conf = 2131298502;
    public static final int hwmconf_slidelist_rotate_screen = 2131298503;
    public static final int hwmconf_slidercaptcha_verify_picture_drag = 2131298504;
    public static final int hwmconf_slidercaptcha_verify_picture_renew = 2131298505;
    public static final int hwmconf_sso_login_domain_clean = 2131298507;
    public static final int hwmconf_sso_login_email_clean = 2131298508;
    public static final int hwmconf_subtitle_btn = 2131298513;
    public static final int hwmconf_subtitle_setting = 2131298515;
    public static final int hwmconf_support_hard_terminal = 2131298520;
    public static final int hwmconf_support_multi_share = 2131298521;
    public static final int hwmconf_switch_to_domain = 2131298526;
    public static final int hwmconf_switch_to_email = 2131298527;
    public static final int hwmconf_time_picker_month = 2131298529;
    public static final int hwmconf_timezone_back = 2131298531;
    public static final int hwmconf_timezone_time_zone_select = 2131298532;
    public static final int hwmconf_titleView = 2131298533;
    public static final int hwmconf_uidKey = 2131298559;
    public static final int hwmconf_uriKey = 2131298560;
    public static final int hwmconf_wechat_invite = 2131298605;
    public static final int hwmconf_welcome_account_register_btn = 2131298606;
    public static final int hwmconf_welcome_join_conf_btn = 2131298607;
    public static final int hwmconf_welcome_login_btn = 2131298609;
    public static final int hwmconf_welcome_login_setting_btn = 2131298610;
    public static final int hwmconf_whiteboardactivity_whiteboard_back = 2131298614;
    public static final int hwmconf_whiteboardactivity_whiteboard_note = 2131298615;
    /**
     * This is the last hwmconf_ name, at 2131298616. The next field, ic_back, is 2131298633,
     * seventeen higher.
     */
    public static final int hwmconf_widget_titlebar_common_layout = 2131298616;
    public static final int ic_back = 2131298633;
    public static final int icon = 2131298634;
    public static final int icon_group = 2131298635;
    public static final int ignore = 2131298642;
    public static final int ignoreRequest = 2131298643;
    public static final int image = 2131298645;
    public static final int image_photo = 2131298646;
    public static final int image_switch = 2131298647;
    public static final int imagelayout = 2131298648;
    public static final int indeterminate = 2131298657;
    public static final int info = 2131298658;
    public static final int interval_picker = 2131298677;
    public static final int invisible = 2131298678;
    public static final int inward = 2131298688;
    public static final int italic = 2131298690;
    public static final int item_touch_helper_previous_elevation = 2131298691;
    public static final int iv_dir_item_image = 2131298697;
    public static final int iv_net_error_icon = 2131298701;
    public static final int iv_pic = 2131298702;
    public static final int jumpToEnd = 2131298708;
    public static final int jumpToStart = 2131298709;
    public static final int label = 2131298710;
    public static final int label_tv = 2131298711;
    public static final int labeled = 2131298712;
    public static final int layout = 2131298727;
    public static final int layout_area_left = 2131298728;
    public static final int layout_area_right = 2131298729;
    public static final int layout_area_top = 2131298730;
    public static final int layout_load = 2131298735;
    public static final int left = 2131298740;
    public static final int leftToRight = 2131298741;
    public static final int left_layout = 2131298743;
    public static final int legacy = 2131298744;
    public static final int line = 2131298746;
    public static final int line1 = 2131298747;
    public static final int line3 = 2131298748;
    public static final int linear = 2131298749;
    public static final int listMode = 2131298750;
    public static final int list_item = 2131298751;
    public static final int listview_choose_dir = 2131298753;
    public static final int ll_net_error_view = 2131298771;
    public static final int ll_verifyView = 2131298775;
    public static final int load_pic_logo = 2131298776;
    public static final int load_pic_process_txt = 2131298777;
    public static final int loading_cover_bg = 2131298778;
    public static final int loading_desc = 2131298779;
    public static final int loading_img = 2131298780;
    public static final int loading_layout = 2131298781;
    /**
     * m3_side_sheet (2131298796) sorts before marquee (2131298801) because the digit '3' (51) is
     * below every letter.
     */
    public static final int m3_side_sheet = 2131298796;
    public static final int marquee = 2131298801;
    public static final int masked = 2131298802;
    public static final int match_parent = 2131298803;
    /**
     * From marquee at 2131298801 to matrix at 2131298824, 24 names take consecutive values,
     * including the 20 material_ names from 2131298804 to 2131298823.
     */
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
    public static final int message = 2131298831;
    public static final int middle = 2131298834;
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
    public static final int more_menu_content = 2131298924;
    public static final int motion_base = 2131298925;
    /**
     * motion_base (2131298925) and the 23 mtrl_ names that follow form the unbroken run 2131298925
     * to 2131298948. multiply then resumes at 2131298953.
     */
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
    public static final int multiply = 2131298953;
    public static final int music_base_layout = 2131298954;
    public static final int navigatin_back_txt = 2131298958;
    public static final int navigation_back = 2131298959;
    public static final int navigation_back_btn = 2131298960;
    public static final int navigation_back_container = 2131298961;
    /**
     * The six navigation_bar_item names hold 2131298962 to 2131298967. large_label_view precedes
     * small_label_view by letter order.
     */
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
     * none (2131299009) lies 37 above navigation_sure_txt (2131298972). normal follows at
     * 2131299010.
     */
    public static final int none = 2131299009;
    public static final int normal = 2131299010;
    public static final int notification_background = 2131299012;
    public static final int notification_main_column = 2131299013;
    public static final int notification_main_column_container = 2131299014;
    public static final int off = 2131299015;
    public static final int on = 2131299016;
    /**
     * off and on are 2131299015 and 2131299016, and the open_search names start at 2131299022. The
     * fourteen open_search names then run unbroken up to open_search_view_toolbar_container at
     * 2131299035.
     */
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
    public static final int outline = 2131299042;
    public static final int outward = 2131299043;
    public static final int packed = 2131299044;
    public static final int parallax = 2131299058;
    public static final int parent = 2131299059;
    public static final int parentPanel = 2131299060;
    public static final int parentRelative = 2131299061;
    public static final int password_toggle = 2131299091;
    public static final int path = 2131299092;
    public static final int pathRelative = 2131299093;
    public static final int pb_picturescan = 2131299094;
    public static final int percent = 2131299096;
    /**
     * Eight picker_ names take 2131299103 to 2131299110. picker_month here and
     * hwmconf_time_picker_month (2131298529) are unrelated numbers despite the shared ending.
     */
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
     * Nineteen popupdialog and popupwindow names run unbroken from 2131299120 to 2131299138.
     * popupdialog_ names come first because 'd' precedes 'w'.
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
     * The six privacy_dialog names occupy 2131299142 to 2131299147.
     * register_privacy_dialog_message (2131299231) sorts under 'r', far from them, so a search by
     * prefix will not find it here.
     */
    public static final int privacy_dialog_message = 2131299142;
    public static final int privacy_dialog_message1 = 2131299143;
    public static final int privacy_dialog_message2 = 2131299144;
    public static final int privacy_dialog_scrollview = 2131299145;
    public static final int privacy_dialog_title = 2131299146;
    public static final int privacy_dialog_update_detail = 2131299147;
    public static final int progress_circular = 2131299167;
    public static final int progress_horizontal = 2131299168;
    public static final int progress_layout = 2131299169;
    public static final int progressbar = 2131299170;
    public static final int prompt_cancel = 2131299171;
    public static final int prompt_layout = 2131299173;
    public static final int prompt_text = 2131299174;
    public static final int radio = 2131299210;
    public static final int rectangles = 2131299226;
    public static final int register_privacy_dialog_message = 2131299231;
    public static final int relative_camera = 2131299234;
    public static final int report_drawn = 2131299242;
    public static final int resume_load_btn = 2131299264;
    public static final int reverseSawtooth = 2131299265;
    public static final int right = 2131299267;
    public static final int rightToLeft = 2131299268;
    public static final int right_btn = 2131299270;
    public static final int right_icon = 2131299275;
    public static final int right_side = 2131299276;
    /**
     * rlPlayer, rlPlayerStart, rlRoot and rlSeekBar take 2131299277 to 2131299280. Here rlPlayer
     * precedes rlPlayerStart as its prefix, and 'P' precedes 'R' and 'S'.
     */
    public static final int rlPlayer = 2131299277;
    public static final int rlPlayerStart = 2131299278;
    public static final int rlRoot = 2131299279;
    public static final int rlSeekBar = 2131299280;
    public static final int rounded = 2131299285;
    public static final int row_index_key = 2131299286;
    public static final int sawtooth = 2131299287;
    public static final int sbVideo = 2131299288;
    public static final int scale = 2131299289;
    public static final int screen = 2131299316;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable hold 2131299321 to
     * 2131299324. scrollView comes before scrollable because 'V' (86) is below 'a' (97).
     */
    public static final int scrollIndicatorDown = 2131299321;
    public static final int scrollIndicatorUp = 2131299322;
    public static final int scrollView = 2131299323;
    public static final int scrollable = 2131299324;
    /**
     * Ten search_ names take the unbroken run 2131299325 to 2131299334, continuing directly from
     * scrollable at 2131299324.
     */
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
    public static final int select_delegate = 2131299336;
    public static final int select_dialog_listview = 2131299337;
    public static final int select_full_image = 2131299338;
    public static final int select_img_background = 2131299339;
    public static final int select_iv = 2131299340;
    public static final int select_layout = 2131299341;
    public static final int select_list = 2131299342;
    public static final int selected = 2131299347;
    public static final int selection_type = 2131299348;
    /**
     * share_area_bottom, left, right and top take 2131299353 to 2131299356 in letter order, not in
     * a clockwise or top-first order.
     */
    public static final int share_area_bottom = 2131299353;
    public static final int share_area_left = 2131299354;
    public static final int share_area_right = 2131299355;
    public static final int share_area_top = 2131299356;
    public static final int share_contacts_area = 2131299359;
    public static final int share_item_desc = 2131299361;
    public static final int share_item_image = 2131299362;
    public static final int share_items_container = 2131299363;
    public static final int shortcut = 2131299367;
    public static final int sin = 2131299379;
    public static final int slide = 2131299382;
    public static final int snackbar_action = 2131299390;
    public static final int snackbar_text = 2131299391;
    public static final int sp_bottom_margin = 2131299396;
    public static final int sp_top_margin = 2131299397;
    public static final int spacer = 2131299399;
    public static final int special_effects_controller_view_tag = 2131299401;
    public static final int spline = 2131299402;
    public static final int split_action_bar = 2131299403;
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
    public static final int stop = 2131299430;
    public static final int stretch = 2131299431;
    public static final int submenuarrow = 2131299443;
    public static final int submit_area = 2131299444;
    public static final int svPlayer = 2131299456;
    public static final int symbol_tv = 2131299460;
    public static final int tabMode = 2131299461;
    /**
     * Thirteen tag_ names hold 2131299466 to 2131299478 in a row, and take_photo continues the run
     * at 2131299479.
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
    public static final int text = 2131299481;
    public static final int text2 = 2131299482;
    public static final int textSpacerNoButtons = 2131299484;
    public static final int textSpacerNoTitle = 2131299485;
    public static final int text_context = 2131299489;
    public static final int text_file_number_downloaded = 2131299494;
    /**
     * The text_input_ names (2131299495 to 2131299497) precede the textinput_ names (2131299503 to
     * 2131299508) because '_' sorts below 'i'. A pair such as text_input_error_icon and
     * textinput_error are separate values.
     */
    public static final int text_input_end_icon = 2131299495;
    public static final int text_input_error_icon = 2131299496;
    public static final int text_input_start_icon = 2131299497;
    public static final int text_progress_percentage = 2131299501;
    public static final int textinput_counter = 2131299503;
    public static final int textinput_error = 2131299504;
    public static final int textinput_helper_text = 2131299505;
    public static final int textinput_placeholder = 2131299506;
    public static final int textinput_prefix_text = 2131299507;
    public static final int textinput_suffix_text = 2131299508;
    public static final int time = 2131299513;
    public static final int time_layout = 2131299514;
    /**
     * timezone_back (2131299515) and hwmconf_timezone_back (2131298531) share a suffix but not a
     * value.
     */
    public static final int timezone_back = 2131299515;
    public static final int timezone_item = 2131299516;
    public static final int timezone_list = 2131299517;
    public static final int timezone_title = 2131299518;
    public static final int title = 2131299520;
    public static final int titleDividerNoCustom = 2131299521;
    public static final int title_bar_left = 2131299523;
    public static final int title_bar_refresh = 2131299524;
    public static final int title_layout = 2131299526;
    public static final int title_template = 2131299529;
    public static final int title_text = 2131299530;
    public static final int toast_img = 2131299531;
    public static final int toast_text = 2131299533;
    public static final int top = 2131299541;
    public static final int topPanel = 2131299542;
    public static final int touch_outside = 2131299550;
    /**
     * tp_hour and tp_minute (2131299551, 2131299552), dtp_hour and dtp_minute (2131297264,
     * 2131297265), and dpv_hour and dpv_minute (2131297248, 2131297249) are six distinct numbers.
     * Each view must be matched by its own field.
     */
    public static final int tp_hour = 2131299551;
    public static final int tp_minute = 2131299552;
    public static final int triangle = 2131299559;
    public static final int tvCurrTime = 2131299562;
    public static final int tvNewFeatureRedTip = 2131299564;
    public static final int tvTotalTime = 2131299566;
    public static final int tv_choose_dir = 2131299568;
    public static final int tv_confirm = 2131299570;
    public static final int tv_dir_item_count = 2131299573;
    public static final int tv_dir_item_name = 2131299574;
    public static final int tv_hour_unit = 2131299575;
    public static final int tv_net_error_tip = 2131299620;
    public static final int tv_pic_count = 2131299622;
    public static final int tv_title = 2131299628;
    public static final int unchecked = 2131299634;
    public static final int uniform = 2131299635;
    public static final int unlabeled = 2131299636;
    public static final int up = 2131299637;
    /**
     * The twenty verify_code names run unbroken from 2131299646 to 2131299665. The digits 1 to 6
     * (49 to 54) sort before 'c', 'i' and 'l', so the order is _1 to _6, container, cursor_1 to
     * _6, input, then layout_1 to _6. For example, verify_code_cursor_3 is verify_code_1 plus 9,
     * which is 2131299655.
     */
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
    public static final int verify_code_input = 2131299659;
    public static final int verify_code_layout_1 = 2131299660;
    public static final int verify_code_layout_2 = 2131299661;
    public static final int verify_code_layout_3 = 2131299662;
    public static final int verify_code_layout_4 = 2131299663;
    public static final int verify_code_layout_5 = 2131299664;
    public static final int verify_code_layout_6 = 2131299665;
    public static final int videoSize = 2131299670;
    public static final int video_preview = 2131299691;
    public static final int video_time_tv = 2131299703;
    public static final int video_tip = 2131299704;
    public static final int video_tip_iv = 2131299705;
    public static final int view_offset_helper = 2131299707;
    public static final int view_tree_lifecycle_owner = 2131299710;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;
    public static final int view_tree_saved_state_registry_owner = 2131299712;
    public static final int view_tree_view_model_store_owner = 2131299713;
    public static final int visible = 2131299727;
    public static final int visible_removing_fragment_view_tag = 2131299728;
    public static final int wb_content = 2131299763;
    public static final int webview_reload = 2131299776;
    /**
     * with_icon (2131299797) precedes withinBounds (2131299801) because '_' (95) sorts below 'i'
     * (105), and 2131299798 to 2131299800 are absent.
     */
    public static final int with_icon = 2131299797;
    public static final int withinBounds = 2131299801;
    public static final int wrap = 2131299802;
    public static final int wrap_content = 2131299803;
    /**
     * zoom_iv holds the largest value, 2131299805, which is 3548 above the first field's
     * 2131296257. It still leaves 16183842 below Integer.MAX_VALUE, 2147483647, so every value
     * fits a signed int literal without overflow. Because the values rise strictly through the
     * class, no two fields share one, and any subset of them can appear together as case labels in
     * a single switch.
     */
    public static final int zoom_iv = 2131299805;
}
