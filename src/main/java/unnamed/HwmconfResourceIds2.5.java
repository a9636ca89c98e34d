package unnamed;

// Integer resource identifiers for UI elements, from the waiting room and webinar
// views through the network detection and popup screens.
public final class HwmconfResourceIds2 {

    /**
     * The lowest value in the class. Values rise in declaration order from here up to
     * privacy_dialog_message at 2131299142. A new field added in the middle should keep that
     * ordering if the ascending sequence is to hold.
     */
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

    public static final int hwmconf_waiting_room_question_mark;

    public static final int hwmconf_waiting_room_title = 2131298601;

    public static final int hwmconf_waiting_tab = 2131298602;

    public static final int hwmconf_webinar_enable_and_text = 2131298603;

    public static final int hwmconf_webinar_enable_view = 2131298604;

    public static final int hwmconf_wechat_invite = 2131298605;

    public static final int hwmconf_welcome_account_register_btn = 2131298606;

    public static final int hwmconf_welcome_join_conf_btn = 2131298607;

    /**
     * 2131298608 is skipped between the join button and this login button. The numbering has gaps,
     * so a neighbouring id cannot be found by adding or subtracting 1. Each id must be read from
     * its own field.
     */
    public static final int hwmconf_welcome_login_btn = 2131298609;

    public static final int hwmconf_welcome_login_setting_btn = 2131298610;

    /**
     * The gap here is wider. After 2131298610 the next value is 2131298614, so three numbers in
     * between belong to no field in this class.
     */
    public static final int hwmconf_whiteboardactivity_whiteboard_back = 2131298614;

    public static final int hwmconf_whiteboardactivity_whiteboard_note = 2131298615;

    public static final int hwmconf_widget_titlebar_common_layout = 2131298616;

    /**
     * The ids jump from 2131298616 to 2131298621, and the name prefix changes from hwmconf to
     * hwmeeting. A range check over the hwmconf ids cannot assume the hwmeeting ones follow
     * without a break.
     */
    public static final int hwmeeting_chat_fragment = 2131298621;

    public static final int hwmeeting_query_rtm_message = 2131298629;

    public static final int hwmeeting_query_rtm_message_note = 2131298630;

    public static final int hwmeeting_select_fragment = 2131298632;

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

    public static final int img_btn = 2131298649;

    public static final int indeterminate = 2131298657;

    public static final int info = 2131298658;

    public static final int input_container = 2131298659;

    public static final int input_vmr_conf_pwd_layout;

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

    public static final int invisible = 2131298678;

    public static final int invite_hard_terminal = 2131298679;

    public static final int invite_hard_terminal_meeting_list_title0 = 2131298680;

    public static final int invite_hard_terminal_meeting_list_title_layout0 = 2131298681;

    public static final int invite_hard_terminal_page;

    public static final int invite_max_hub_meeting_list_title = 2131298683;

    public static final int invite_max_hub_meeting_list_title_layout = 2131298684;

    public static final int invite_maxhub_page;

    public static final int invite_maxhub_success_layout = 2131298686;

    public static final int invite_success_layout;

    public static final int inward = 2131298688;

    public static final int italic = 2131298690;

    public static final int item_touch_helper_previous_elevation = 2131298691;

    public static final int ivFlash = 2131298692;

    public static final int ivScan = 2131298693;

    public static final int iv_arrow = 2131298694;

    public static final int iv_cloud_record_pause = 2131298695;

    public static final int iv_cloud_record_stop = 2131298696;

    public static final int iv_dir_item_image = 2131298697;

    public static final int iv_net_error_icon = 2131298701;

    public static final int iv_pic = 2131298702;

    public static final int iv_record_divider = 2131298703;

    public static final int iv_record_state = 2131298704;

    public static final int iv_select = 2131298705;

    public static final int join_pair_conf_page;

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

    public static final int leave_btn = 2131298738;

    public static final int leave_desc = 2131298739;

    public static final int left = 2131298740;

    public static final int leftToRight = 2131298741;

    public static final int left_guideline = 2131298742;

    public static final int left_layout = 2131298743;

    public static final int legacy = 2131298744;

    public static final int line;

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

    public static final int llContent = 2131298757;

    public static final int llMessageBody = 2131298758;

    public static final int ll_cloud_record_container = 2131298760;

    public static final int ll_cloud_record_control_area = 2131298761;

    public static final int ll_conf_subject = 2131298762;

    public static final int ll_container = 2131298765;

    public static final int ll_content = 2131298766;

    public static final int ll_local_record_container = 2131298768;

    public static final int ll_name_container = 2131298770;

    public static final int ll_net_error_view = 2131298771;

    public static final int ll_select = 2131298773;

    public static final int ll_top = 2131298774;

    public static final int ll_verifyView = 2131298775;

    public static final int load_pic_logo = 2131298776;

    public static final int load_pic_process_txt = 2131298777;

    public static final int loading_cover_bg = 2131298778;

    public static final int loading_desc = 2131298779;

    public static final int loading_img = 2131298780;

    public static final int loading_layout = 2131298781;

    public static final int loading_message = 2131298782;

    public static final int loading_overlay = 2131298783;

    public static final int loading_view;

    public static final int local_recording_component_image = 2131298785;

    /**
     * lvChatHistory is 2131298795, ten above local_recording_component_image at 2131298785.
     * Lookups that walk an id range would step over nine unused values here.
     */
    public static final int lvChatHistory = 2131298795;

    public static final int m3_side_sheet = 2131298796;

    public static final int main_container = 2131298799;

    public static final int major_signal_img = 2131298800;

    public static final int marquee = 2131298801;

    public static final int masked = 2131298802;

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

    /**
     * The mine_ entries are spread out. 2131298850, 2131298852 and 2131298886 sit far apart, so
     * they do not form one contiguous block.
     */
    public static final int mine_goto_select_audio = 2131298850;

    public static final int mine_goto_select_subtitles_language_select_btn = 2131298852;

    public static final int mine_setting_new_image = 2131298886;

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

    public static final int my_schedule_text = 2131298955;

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

    public static final int navigation_sure_img;

    public static final int navigation_sure_img_layout = 2131298971;

    public static final int navigation_sure_txt = 2131298972;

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

    /**
     * After network_time_consuming_status at 2131298996 the next value is 2131299008, which skips
     * eleven numbers. The network detection ids therefore end here and do not run straight into
     * the noise reduction ones.
     */
    public static final int noise_reduction_level_layout = 2131299008;

    public static final int none = 2131299009;

    public static final int normal = 2131299010;

    public static final int normal_display_area;

    public static final int notification_background = 2131299012;

    public static final int notification_main_column = 2131299013;

    public static final int notification_main_column_container = 2131299014;

    /**
     * off and on hold consecutive values, 2131299015 and 2131299016. That adjacency comes only
     * from declaration order, and no code here depends on it.
     */
    public static final int off = 2131299015;

    public static final int on = 2131299016;

    public static final int on_premises_conf_blue_under_line;

    public static final int on_premises_conf_text;

    public static final int on_premises_layout;

    public static final int on_site_conf_password_layout;

    public static final int on_site_conf_prefix_code_layout;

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

    /**
     * The pair_conf ids alternate with their _layout ids. Each _layout field is odd (2131299050,
     * 2131299052, 2131299054, 2131299056), and the field declared just above it sits in the even
     * slot before it.
     */
    public static final int pair_conf_chairman;

    public static final int pair_conf_chairman_layout = 2131299050;

    public static final int pair_conf_id;

    public static final int pair_conf_id_layout = 2131299052;

    public static final int pair_conf_start_time;

    public static final int pair_conf_start_time_layout = 2131299054;

    public static final int pair_conf_subject;

    public static final int pair_conf_subject_layout = 2131299056;

    public static final int parallax = 2131299058;

    public static final int parent = 2131299059;

    public static final int parentPanel = 2131299060;

    public static final int parentRelative = 2131299061;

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

    /**
     * The picker_ ids run without a break from 2131299103 to 2131299110, eight values for eight
     * fields. The jump from percent at 2131299096 to picker_confirm leaves six unused numbers.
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

    public static final int popup_window_item_title;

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
     * The highest value in the class, 2131299142. Any new id meant to follow this list in sequence
     * would take a larger number.
     */
    public static final int privacy_dialog_message = 2131299142;

}
