package unnamed;

/**
 * Holder for int view ids, one constant per name. The class is final and every member is static,
 * so callers read the values through the class name and never through an instance. The values
 * written out here are all different and rise strictly in the same order as the names, from
 * 0x7f0908bd up to 0x7f090b03. Any new value has to stay unique. Android's findViewById returns
 * only the first view it finds with a given id, so two names sharing one number would resolve to
 * the same view.
 */
public final class ViewIds {

    /**
     * Every constant with a literal initializer is a compile-time constant, so javac copies the
     * number into each class that reads it. A changed value here reaches those classes only after
     * they are recompiled as well. The high byte 0x7f keeps each value below 0x7fffffff, so it
     * stays positive as a Java int. For example, 0x7f0908bd prints as 2131298493 when logged in
     * decimal.
     */
    public static final int hwmconf_setting_menu_open_or_close_pip = 0x7f0908bd;

    public static final int hwmconf_setting_menu_paticipant_permission;

    public static final int hwmconf_setting_menu_security;

    public static final int hwmconf_setting_menu_share_permission;

    public static final int hwmconf_share_to_wechat = 0x7f0908c1;

    public static final int hwmconf_sidebar;

    public static final int hwmconf_signaturesubmit_signature_input = 0x7f0908c3;

    public static final int hwmconf_signaturesubmit_signature_submit = 0x7f0908c4;

    public static final int hwmconf_slide_list_menu;

    public static final int hwmconf_slidelist_breakout_conf;

    public static final int hwmconf_slidelist_rotate_screen;

    public static final int hwmconf_slidercaptcha_verify_picture_drag = 0x7f0908c8;

    public static final int hwmconf_slidercaptcha_verify_picture_renew = 0x7f0908c9;

    public static final int hwmconf_small_view_container;

    public static final int hwmconf_sso_login_domain_clean = 0x7f0908cb;

    public static final int hwmconf_sso_login_email_clean = 0x7f0908cc;

    public static final int hwmconf_start_time_text;

    public static final int hwmconf_start_time_tips;

    public static final int hwmconf_subbtitle_setting_textview = 0x7f0908cf;

    public static final int hwmconf_subtilesrecord_item = 0x7f0908d0;

    public static final int hwmconf_subtitle_btn;

    public static final int hwmconf_subtitle_language_init;

    public static final int hwmconf_subtitle_setting;

    public static final int hwmconf_subtitle_setting_btn;

    public static final int hwmconf_subtitle_setting_page;

    public static final int hwmconf_subtitles_records_list;

    public static final int hwmconf_support_annotation_permission;

    public static final int hwmconf_support_hard_terminal = 0x7f0908d8;

    public static final int hwmconf_support_multi_share = 0x7f0908d9;

    public static final int hwmconf_switch_camera_component_image = 0x7f0908dc;

    public static final int hwmconf_switch_camera_component_wrapper;

    public static final int hwmconf_switch_to_domain = 0x7f0908de;

    public static final int hwmconf_switch_to_email = 0x7f0908df;

    public static final int hwmconf_text;

    public static final int hwmconf_time_picker_month = 0x7f0908e1;

    public static final int hwmconf_timezone_back = 0x7f0908e3;

    public static final int hwmconf_timezone_time_zone_select = 0x7f0908e4;

    public static final int hwmconf_titleView = 0x7f0908e5;

    public static final int hwmconf_toolbar_participant_invite_bubble;

    public static final int hwmconf_toolbar_participant_invite_bubble_text = 0x7f0908e7;

    public static final int hwmconf_toolbar_slide_list_menu;

    public static final int hwmconf_toolbar_slide_list_menu_image;

    public static final int hwmconf_toolbar_vote_bubble;

    public static final int hwmconf_toolbar_vote_bubble_text = 0x7f0908eb;

    public static final int hwmconf_top_bar;

    public static final int hwmconf_top_mask;

    public static final int hwmconf_transfer_chair_participant_avatar;

    public static final int hwmconf_transfer_chair_participant_center_container = 0x7f0908ef;

    public static final int hwmconf_transfer_chair_participant_device;

    public static final int hwmconf_transfer_chair_participant_displayname;

    public static final int hwmconf_transfer_chair_participant_external;

    public static final int hwmconf_transfer_chair_participant_individuals = 0x7f0908f3;

    public static final int hwmconf_transfer_chair_participant_list;

    public static final int hwmconf_transfer_chair_participant_name_layout = 0x7f0908f5;

    public static final int hwmconf_transfer_chair_participant_name_layout_sub = 0x7f0908f6;

    public static final int hwmconf_transfer_chair_participant_page = 0x7f0908f7;

    public static final int hwmconf_transfer_chair_participant_search_layout;

    /**
     * If this value or uriKey is passed as the key of View.setTag(int, Object), its top byte of
     * 0x7f meets that method's rule that the key must be an application resource id. A small plain
     * int would make that call throw IllegalArgumentException.
     */
    public static final int hwmconf_uidKey = 0x7f0908ff;

    public static final int hwmconf_uriKey = 0x7f090900;

    public static final int hwmconf_verify_phone_privacy_check;

    public static final int hwmconf_video_invite_operate_image;

    public static final int hwmconf_view_foreground;

    public static final int hwmconf_virtual_back;

    public static final int hwmconf_virtual_bottom;

    public static final int hwmconf_virtual_complete;

    public static final int hwmconf_virtual_empty;

    public static final int hwmconf_virtual_mirror_container;

    public static final int hwmconf_virtual_mirror_image = 0x7f09090f;

    public static final int hwmconf_virtual_mirror_switch;

    public static final int hwmconf_virtual_recycle_view;

    public static final int hwmconf_virtual_video_local_view;

    public static final int hwmconf_voiceprint_exists_device_name;

    public static final int hwmconf_waiting_befor_conf_background;

    public static final int hwmconf_waiting_before_conf_title;

    public static final int hwmconf_waiting_room_background;

    public static final int hwmconf_waiting_room_chat_badge;

    public static final int hwmconf_waiting_room_chat_container;

    public static final int hwmconf_waiting_room_chat_image = 0x7f09091d;

    public static final int hwmconf_waiting_room_conf_id;

    public static final int hwmconf_waiting_room_conf_id_ll = 0x7f09091f;

    public static final int hwmconf_waiting_room_conf_id_text = 0x7f090920;

    public static final int hwmconf_waiting_room_conf_name;

    public static final int hwmconf_waiting_room_conf_name_btn;

    public static final int hwmconf_waiting_room_conf_name_ll = 0x7f090923;

    public static final int hwmconf_waiting_room_conf_name_text = 0x7f090924;

    public static final int hwmconf_waiting_room_container = 0x7f090925;

    public static final int hwmconf_waiting_room_divider = 0x7f090926;

    public static final int hwmconf_waiting_room_layout;

    public static final int hwmconf_waiting_room_question_mark = 0x7f090928;

    public static final int hwmconf_waiting_room_title;

    public static final int hwmconf_waiting_tab;

    public static final int hwmconf_webinar_enable_and_text;

    public static final int hwmconf_webinar_enable_view;

    public static final int hwmconf_wechat_invite = 0x7f09092d;

    public static final int hwmconf_welcome_account_register_btn = 0x7f09092e;

    public static final int hwmconf_welcome_join_conf_btn = 0x7f09092f;

    public static final int hwmconf_welcome_login_btn = 0x7f090931;

    public static final int hwmconf_welcome_login_setting_btn = 0x7f090932;

    public static final int hwmconf_whiteboardactivity_whiteboard_back = 0x7f090936;

    public static final int hwmconf_whiteboardactivity_whiteboard_note = 0x7f090937;

    public static final int hwmconf_widget_titlebar_common_layout = 0x7f090938;

    public static final int hwmeeting_chat_fragment;

    public static final int hwmeeting_query_rtm_message;

    public static final int hwmeeting_query_rtm_message_note = 0x7f090946;

    public static final int hwmeeting_select_fragment;

    public static final int ic_back = 0x7f090949;

    public static final int icon;

    public static final int icon_group = 0x7f09094b;

    public static final int ignore = 0x7f090952;

    public static final int ignoreRequest = 0x7f090953;

    public static final int im_bottom_function_bar_lay = 0x7f090954;

    public static final int image = 0x7f090955;

    public static final int image_photo = 0x7f090956;

    public static final int image_switch = 0x7f090957;

    public static final int imagelayout = 0x7f090958;

    public static final int indeterminate = 0x7f090961;

    public static final int info = 0x7f090962;

    public static final int input_container = 0x7f090963;

    public static final int input_vmr_conf_pwd_layout = 0x7f090964;

    public static final int interpret_listening_channel = 0x7f090965;

    public static final int interpret_listening_channel_desc = 0x7f090966;

    public static final int interpret_listening_original_channel;

    public static final int interpret_listening_original_channel_tip;

    public static final int interpret_listening_select_enter;

    public static final int interpret_listening_selected_channel;

    public static final int interpret_listening_selected_channel_icon;

    public static final int interpret_listening_selected_original_channel;

    public static final int interpret_speaking_channel = 0x7f09096d;

    public static final int interpret_speaking_channel_desc = 0x7f09096e;

    public static final int interpret_speaking_select_enter = 0x7f09096f;

    public static final int interpret_speaking_selected_channel;

    public static final int interpreting_text;

    public static final int interpreting_tip_image;

    public static final int interpreting_tip_text;

    public static final int interpreting_tips_wrapper;

    public static final int interval_picker = 0x7f090975;

    public static final int invisible = 0x7f090976;

    public static final int inward = 0x7f090980;

    public static final int italic = 0x7f090982;

    public static final int item_touch_helper_previous_elevation = 0x7f090983;

    public static final int iv_arrow;

    public static final int iv_cloud_record_pause;

    public static final int iv_cloud_record_stop;

    public static final int iv_dir_item_image = 0x7f090989;

    public static final int iv_net_error_icon = 0x7f09098d;

    public static final int iv_pic = 0x7f09098e;

    public static final int iv_record_divider;

    public static final int iv_record_state;

    public static final int iv_select;

    public static final int jumpToEnd = 0x7f090994;

    public static final int jumpToStart = 0x7f090995;

    public static final int label = 0x7f090996;

    public static final int label_tv = 0x7f090997;

    public static final int labeled = 0x7f090998;

    public static final int language_channel_interpret_listening;

    public static final int language_channel_interpret_listening_original;

    public static final int language_channel_interpret_listening_original_desc;

    public static final int language_channel_interpret_speaking;

    public static final int language_simul_origin_desc_rl = 0x7f09099d;

    public static final int language_simul_origin_desc_text = 0x7f09099e;

    public static final int large_default_camera;

    public static final int large_view;

    public static final int large_view_audience_zero_layout;

    public static final int large_view_img_layout;

    public static final int large_view_network_tips;

    public static final int layout = 0x7f0909a7;

    public static final int layout_area_left = 0x7f0909a8;

    public static final int layout_area_right = 0x7f0909a9;

    public static final int layout_area_top = 0x7f0909aa;

    public static final int layout_load = 0x7f0909af;

    public static final int layout_private_chat;

    public static final int layout_top;

    public static final int leave_btn;

    public static final int leave_desc;

    public static final int left = 0x7f0909b4;

    public static final int leftToRight = 0x7f0909b5;

    public static final int left_guideline = 0x7f0909b6;

    public static final int left_layout = 0x7f0909b7;

    public static final int legacy = 0x7f0909b8;

    public static final int line;

    public static final int line1 = 0x7f0909bb;

    public static final int line3 = 0x7f0909bc;

    public static final int linear = 0x7f0909bd;

    public static final int listMode = 0x7f0909be;

    public static final int list_item = 0x7f0909bf;

    public static final int listen_origin_channel_tip = 0x7f0909c0;

    public static final int listview_choose_dir = 0x7f0909c1;

    public static final int live_component;

    public static final int live_component_image = 0x7f0909c3;

    public static final int live_tips_wrapper = 0x7f0909c4;

    public static final int llContent = 0x7f0909c5;

    public static final int llMessageBody;

    public static final int ll_cloud_record_container;

    public static final int ll_cloud_record_control_area;

    public static final int ll_container;

    public static final int ll_content = 0x7f0909ce;

    public static final int ll_local_record_container;

    public static final int ll_name_container = 0x7f0909d2;

    public static final int ll_net_error_view = 0x7f0909d3;

    public static final int ll_select;

    public static final int ll_verifyView = 0x7f0909d7;

    public static final int load_pic_logo = 0x7f0909d8;

    public static final int load_pic_process_txt = 0x7f0909d9;

    public static final int loading_cover_bg = 0x7f0909da;

    public static final int loading_desc = 0x7f0909db;

    public static final int loading_img;

    public static final int loading_layout = 0x7f0909dd;

    public static final int loading_message = 0x7f0909de;

    public static final int loading_overlay;

    public static final int local_recording_component_image;

    public static final int lvChatHistory;

    public static final int m3_side_sheet = 0x7f0909ec;

    public static final int main_container;

    public static final int major_signal_img;

    public static final int marquee = 0x7f0909f1;

    public static final int masked = 0x7f0909f2;

    public static final int match_parent = 0x7f0909f3;

    public static final int material_clock_display = 0x7f0909f4;

    public static final int material_clock_display_and_toggle = 0x7f0909f5;

    public static final int material_clock_face = 0x7f0909f6;

    public static final int material_clock_hand = 0x7f0909f7;

    public static final int material_clock_level = 0x7f0909f8;

    public static final int material_clock_period_am_button = 0x7f0909f9;

    public static final int material_clock_period_pm_button = 0x7f0909fa;

    public static final int material_clock_period_toggle = 0x7f0909fb;

    public static final int material_hour_text_input = 0x7f0909fc;

    public static final int material_hour_tv = 0x7f0909fd;

    public static final int material_label = 0x7f0909fe;

    public static final int material_minute_text_input = 0x7f0909ff;

    public static final int material_minute_tv = 0x7f090a00;

    public static final int material_textinput_timepicker = 0x7f090a01;

    public static final int material_timepicker_cancel_button = 0x7f090a02;

    public static final int material_timepicker_container = 0x7f090a03;

    public static final int material_timepicker_mode_button = 0x7f090a04;

    public static final int material_timepicker_ok_button = 0x7f090a05;

    public static final int material_timepicker_view = 0x7f090a06;

    public static final int material_value_index = 0x7f090a07;

    public static final int matrix = 0x7f090a08;

    public static final int meetingspace_activity_whiteboard = 0x7f090a0b;

    public static final int menu_desc;

    public static final int menu_name;

    public static final int message = 0x7f090a0f;

    public static final int mic_desc;

    public static final int middle = 0x7f090a12;

    public static final int mine_goto_select_audio = 0x7f090a22;

    public static final int mine_goto_select_subtitles_language_select_btn = 0x7f090a24;

    public static final int mine_setting_new_image;

    public static final int mini = 0x7f090a4b;

    public static final int month_grid = 0x7f090a5c;

    public static final int month_navigation_bar = 0x7f090a5d;

    public static final int month_navigation_fragment_toggle = 0x7f090a5e;

    public static final int month_navigation_next = 0x7f090a5f;

    public static final int month_navigation_previous = 0x7f090a60;

    public static final int month_title = 0x7f090a61;

    public static final int more_chat_message_number = 0x7f090a64;

    public static final int more_item_can_jump = 0x7f090a65;

    public static final int more_item_content_with_tag = 0x7f090a66;

    public static final int more_item_icon = 0x7f090a67;

    public static final int more_item_new_feature = 0x7f090a68;

    public static final int more_item_new_image = 0x7f090a69;

    public static final int more_item_red_point = 0x7f090a6a;

    public static final int more_layout;

    public static final int more_menu_content = 0x7f090a6c;

    public static final int motion_base = 0x7f090a6d;

    public static final int mtrl_anchor_parent = 0x7f090a6e;

    public static final int mtrl_calendar_day_selector_frame = 0x7f090a6f;

    public static final int mtrl_calendar_days_of_week = 0x7f090a70;

    public static final int mtrl_calendar_frame = 0x7f090a71;

    public static final int mtrl_calendar_main_pane = 0x7f090a72;

    public static final int mtrl_calendar_months = 0x7f090a73;

    public static final int mtrl_calendar_selection_frame = 0x7f090a74;

    public static final int mtrl_calendar_text_input_frame = 0x7f090a75;

    public static final int mtrl_calendar_year_selector_frame = 0x7f090a76;

    public static final int mtrl_card_checked_layer_id = 0x7f090a77;

    public static final int mtrl_child_content_container = 0x7f090a78;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090a79;

    public static final int mtrl_motion_snapshot_view = 0x7f090a7a;

    public static final int mtrl_picker_fullscreen = 0x7f090a7b;

    public static final int mtrl_picker_header = 0x7f090a7c;

    public static final int mtrl_picker_header_selection_text = 0x7f090a7d;

    public static final int mtrl_picker_header_title_and_selection = 0x7f090a7e;

    public static final int mtrl_picker_header_toggle = 0x7f090a7f;

    public static final int mtrl_picker_text_input_date = 0x7f090a80;

    public static final int mtrl_picker_text_input_range_end = 0x7f090a81;

    public static final int mtrl_picker_text_input_range_start = 0x7f090a82;

    public static final int mtrl_picker_title_text = 0x7f090a83;

    public static final int mtrl_view_tag_bottom_padding = 0x7f090a84;

    public static final int multi_share_bar;

    public static final int multi_share_bar_tip = 0x7f090a86;

    public static final int multi_share_bar_tip_content;

    public static final int multi_share_bar_tip_never_show;

    public static final int multiply = 0x7f090a89;

    public static final int music_base_layout = 0x7f090a8a;

    public static final int name_tv;

    public static final int navigatin_back_txt = 0x7f090a8e;

    public static final int navigation_back = 0x7f090a8f;

    public static final int navigation_back_btn = 0x7f090a90;

    public static final int navigation_back_container;

    public static final int navigation_bar_item_active_indicator_view = 0x7f090a92;

    public static final int navigation_bar_item_icon_container = 0x7f090a93;

    public static final int navigation_bar_item_icon_view = 0x7f090a94;

    public static final int navigation_bar_item_labels_group = 0x7f090a95;

    public static final int navigation_bar_item_large_label_view = 0x7f090a96;

    public static final int navigation_bar_item_small_label_view = 0x7f090a97;

    public static final int navigation_header_container = 0x7f090a98;

    public static final int navigation_menu_list = 0x7f090a99;

    public static final int navigation_sure_img = 0x7f090a9a;

    public static final int navigation_sure_img_layout = 0x7f090a9b;

    public static final int navigation_sure_txt = 0x7f090a9c;

    public static final int network_anim;

    public static final int network_detecting_container;

    public static final int network_detecting_text;

    public static final int network_detection_complete;

    public static final int network_detection_complete_container;

    public static final int network_detection_text;

    public static final int network_feedback_problem_container;

    public static final int network_internet_connection = 0x7f090aa4;

    public static final int network_internet_connection_address = 0x7f090aa5;

    public static final int network_internet_connection_address_container = 0x7f090aa6;

    public static final int network_internet_connection_address_detail;

    public static final int network_internet_connection_address_status;

    public static final int network_internet_connection_container = 0x7f090aa9;

    public static final int network_internet_connection_detail;

    public static final int network_internet_connection_status;

    public static final int network_server_connection = 0x7f090aac;

    public static final int network_server_connection_container = 0x7f090aad;

    public static final int network_server_connection_detail;

    public static final int network_server_connection_status;

    public static final int network_status_text;

    public static final int network_time_consuming = 0x7f090ab1;

    public static final int network_time_consuming_container = 0x7f090ab2;

    public static final int network_time_consuming_detail = 0x7f090ab3;

    public static final int network_time_consuming_status;

    public static final int noise_reduction_level_layout;

    public static final int none = 0x7f090ac1;

    public static final int normal = 0x7f090ac2;

    public static final int notification_background = 0x7f090ac4;

    public static final int notification_main_column = 0x7f090ac5;

    public static final int notification_main_column_container = 0x7f090ac6;

    /**
     * This value and the next one are two distinct ids, 0x7f090ac7 and 0x7f090ac8, not a boolean
     * pair. Code comparing against them has to match the exact number.
     */
    public static final int off = 0x7f090ac7;

    public static final int on = 0x7f090ac8;

    public static final int open_search_bar_text_view = 0x7f090ace;

    public static final int open_search_view_background = 0x7f090acf;

    public static final int open_search_view_clear_button = 0x7f090ad0;

    public static final int open_search_view_content_container = 0x7f090ad1;

    public static final int open_search_view_divider = 0x7f090ad2;

    public static final int open_search_view_dummy_toolbar = 0x7f090ad3;

    public static final int open_search_view_edit_text = 0x7f090ad4;

    public static final int open_search_view_header_container = 0x7f090ad5;

    public static final int open_search_view_root = 0x7f090ad6;

    public static final int open_search_view_scrim = 0x7f090ad7;

    public static final int open_search_view_search_prefix = 0x7f090ad8;

    public static final int open_search_view_status_bar_spacer = 0x7f090ad9;

    public static final int open_search_view_toolbar = 0x7f090ada;

    public static final int open_search_view_toolbar_container = 0x7f090adb;

    public static final int original_voice_volume = 0x7f090adc;

    public static final int original_voice_volume_checkbox;

    public static final int original_voice_volume_checkbox_desc = 0x7f090ade;

    public static final int original_voice_volume_count;

    public static final int original_voice_volume_layout;

    public static final int original_voice_volume_seek_bar;

    public static final int outline = 0x7f090ae2;

    public static final int outward = 0x7f090ae3;

    public static final int packed = 0x7f090ae4;

    public static final int page_index;

    public static final int pagerContainer = 0x7f090ae6;

    public static final int pager_tabs_layout;

    public static final int parallax = 0x7f090af2;

    public static final int parent = 0x7f090af3;

    public static final int parentPanel = 0x7f090af4;

    public static final int parentRelative = 0x7f090af5;

    public static final int participant_admit_button;

    public static final int participant_avatar;

    public static final int participant_center_container = 0x7f090af8;

    public static final int participant_conf_status;

    public static final int participant_container;

    public static final int participant_description;

    public static final int participant_device;

    public static final int participant_displayname;

    public static final int participant_external;

    public static final int participant_fl = 0x7f090aff;

    public static final int participant_hangup_button;

    public static final int participant_image_container = 0x7f090b01;

    public static final int participant_name_layout = 0x7f090b02;

    public static final int participant_name_layout1 = 0x7f090b03;

    public static final int participant_page;

    public static final int participant_remove_button;

    public static final int participant_state_img_audio_record;

    public static final int participant_state_img_calling;

    public static final int participant_state_img_calling_circle;

    public static final int participant_state_img_camera;

    public static final int participant_state_img_cloud_record;

    public static final int participant_state_img_handup;

    public static final int participant_state_img_local_record;

    public static final int participant_state_img_mic;

    public static final int participant_state_img_share;

    public static final int participant_state_in_conf;

    public static final int participant_status;

}
