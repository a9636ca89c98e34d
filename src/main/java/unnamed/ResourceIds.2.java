package unnamed;

/**
 * Values rise with the field names in string order, not in the numeric order of any suffix. There
 * are gaps between groups.
 */
public final class ResourceIds {

    private ResourceIds() { }

    public static final int accessibility_action_clickable_span = 2131296280;

    /**
     * A custom-action id can't be computed as accessibility_custom_action_0 plus N. For example,
     * 2131296281 + 2 is 2131296283, which is accessibility_custom_action_10, while
     * accessibility_custom_action_2 is 2131296293.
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
     * The 32 custom-action ids fill 2131296281 to 2131296312 without a break. action_bar then
     * starts at 2131296315.
     */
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

    public static final int alertTitle = 2131296338;

    public static final int async = 2131296367;

    /**
     * This is a blank final assigned in the static block, so it is not a compile-time constant. It
     * can't be a switch case label or an annotation value, and users read it at run time instead
     * of having it inlined.
     */
    public static final int back;

    public static final int blocking = 2131296442;

    public static final int buttonPanel = 2131296517;

    public static final int checkbox = 2131296570;

    public static final int checked = 2131296578;

    public static final int chronometer = 2131296582;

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

    public static final int icon = 2131298634;

    public static final int icon_group = 2131298635;

    public static final int image = 2131298645;

    public static final int info = 2131298658;

    public static final int italic = 2131298690;

    public static final int line1 = 2131298747;

    public static final int line3 = 2131298748;

    public static final int listMode = 2131298750;

    public static final int list_item = 2131298751;

    public static final int message = 2131298831;

    public static final int multiply = 2131298953;

    public static final int none = 2131299009;

    public static final int normal = 2131299010;

    public static final int notification_background = 2131299012;

    public static final int notification_main_column = 2131299013;

    public static final int notification_main_column_container = 2131299014;

    public static final int off = 2131299015;

    public static final int on = 2131299016;

    public static final int parentPanel = 2131299060;

    public static final int progress_circular = 2131299167;

    public static final int progress_horizontal = 2131299168;

    public static final int radio = 2131299210;

    public static final int right_icon = 2131299275;

    public static final int right_side = 2131299276;

    public static final int screen = 2131299316;

    public static final int scrollIndicatorDown = 2131299321;

    public static final int scrollIndicatorUp = 2131299322;

    public static final int scrollView = 2131299323;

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

    public static final int select_dialog_listview = 2131299337;

    public static final int shortcut = 2131299367;

    public static final int spacer = 2131299399;

    public static final int split_action_bar = 2131299403;

    public static final int src_atop = 2131299414;

    public static final int src_in = 2131299415;

    public static final int src_over = 2131299416;

    public static final int submenuarrow = 2131299443;

    public static final int submit_area = 2131299444;

    public static final int tabMode = 2131299461;

    /**
     * The tag_ ids run consecutively from 2131299466 to 2131299478.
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

    public static final int text = 2131299481;

    public static final int text2 = 2131299482;

    public static final int textSpacerNoButtons = 2131299484;

    public static final int textSpacerNoTitle = 2131299485;

    public static final int time = 2131299513;

    /**
     * Assigned in the static block like back, so it has the same limits on use as a constant.
     */
    public static final int title;

    public static final int titleDividerNoCustom = 2131299521;

    public static final int title_template = 2131299529;

    public static final int topPanel = 2131299542;

    public static final int topbar = 2131299549;

    public static final int unchecked = 2131299634;

    public static final int uniform = 2131299635;

    public static final int up = 2131299637;

    /**
     * Also set in the static block, with the same limits as back.
     */
    public static final int web_view;

    public static final int wrap_content = 2131299803;

    static {
        // These values keep the ascending order of the class. back falls between async and
        // blocking, title between time and titleDividerNoCustom, and web_view between up and
        // wrap_content.
        back = 2131296424;
        title = 2131299520;
        web_view = 2131299764;
    }
}
