/*
 * Gathers view ids into one non-instantiable holder of public static final int fields, each set
 * from the R.id field of the same name, so callers can use ViewIdConstants.NAME wherever an id is
 * expected. The class has no methods and no state other than these values. Fields are kept in
 * plain character (ASCII) order of their names, so uppercase-initial names come first, a name
 * sorts ahead of any longer name it is a prefix of, and numbered series run 1, 10, 11 before 2.
 * Adding an id means adding a line in that order whose initializer names an existing R.id field.
 */
package unnamed;

import androidx.constraintlayout.widget.Guideline;

/**
 * Declared final so it can't be subclassed. If a given R.id field is itself a compile-time
 * constant, the matching field here is one too, and Java copies its value into callers at compile
 * time, so callers pick up a changed id only when they are recompiled.
 */
public final class ViewIdConstants {
    /**
     * Private and empty, so no code outside this class can create an instance; every member is
     * static.
     */
    private ViewIdConstants() {
    }

    /**
     * Names starting with an uppercase letter come first because in ASCII 'A' to 'Z' (65 to 90)
     * sort below '_' (95) and 'a' to 'z' (97 to 122). A new name with an uppercase first letter
     * belongs in this leading block.
     */
    public final static int BOTTOM_END = R.id.BOTTOM_END;

    public final static int BOTTOM_START = R.id.BOTTOM_START;

    public final static int FixedBehind = R.id.FixedBehind;

    public final static int FixedFront = R.id.FixedFront;

    public final static int Full = R.id.Full;

    /**
     * This field has the same simple name as the imported Guideline class. Both compile because
     * Java keeps variable names and type names apart. Where a simple name could mean either, the
     * variable wins, so inside this class Guideline.something resolves against this int field, not
     * the class. Code here that needs the class must use its fully qualified name.
     */
    public final static int Guideline = R.id.Guideline;

    public final static int Half = R.id.Half;

    public final static int MatchLayout = R.id.MatchLayout;

    public final static int NO_DEBUG = R.id.NO_DEBUG;

    public final static int SHOW_ALL = R.id.SHOW_ALL;

    public final static int SHOW_PATH = R.id.SHOW_PATH;

    public final static int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

    /**
     * Scale and the lowercase scale further down are two separate fields, because Java names are
     * case-sensitive. Each has its own R.id source, so changing or removing one leaves the other
     * untouched.
     */
    public final static int Scale = R.id.Scale;

    public final static int TOP_END = R.id.TOP_END;

    public final static int TOP_START = R.id.TOP_START;

    public final static int Translate = R.id.Translate;

    /**
     * Ends the uppercase block: the next entry begins with lowercase 'a', and every later name
     * also starts lowercase.
     */
    public final static int ViewPager2_layout = R.id.ViewPager2_layout;

    public final static int accelerate = R.id.accelerate;

    /**
     * accessibility_custom_action_0 to _31 form a run of 32 fields in character order, not numeric
     * order. So _10 to _19 sit between _1 and _2, _20 to _29 sit between _2 and _3, and _30 and
     * _31 follow _3. A new _32 would go after _31 and before _4.
     */
    public final static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    public final static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    public final static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    public final static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    public final static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    public final static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    public final static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    public final static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    public final static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    public final static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    public final static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    public final static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    public final static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    public final static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    public final static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    public final static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    public final static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    public final static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    public final static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    public final static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    public final static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    public final static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    public final static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    public final static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    public final static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    public final static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    public final static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    public final static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    public final static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    public final static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    public final static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    public final static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    public final static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    public final static int action_bar = R.id.action_bar;

    public final static int action_bar_activity_content = R.id.action_bar_activity_content;

    public final static int action_bar_container = R.id.action_bar_container;

    public final static int action_bar_root = R.id.action_bar_root;

    public final static int action_bar_spinner = R.id.action_bar_spinner;

    public final static int action_bar_subtitle = R.id.action_bar_subtitle;

    public final static int action_bar_title = R.id.action_bar_title;

    public final static int action_container = R.id.action_container;

    public final static int action_context_bar = R.id.action_context_bar;

    public final static int action_divider = R.id.action_divider;

    public final static int action_image = R.id.action_image;

    public final static int action_menu_divider = R.id.action_menu_divider;

    public final static int action_menu_presenter = R.id.action_menu_presenter;

    public final static int action_mode_bar = R.id.action_mode_bar;

    public final static int action_mode_bar_stub = R.id.action_mode_bar_stub;

    public final static int action_mode_close_button = R.id.action_mode_close_button;

    public final static int action_text = R.id.action_text;

    public final static int actions = R.id.actions;

    public final static int activity_chooser_view_content = R.id.activity_chooser_view_content;

    public final static int add = R.id.add;

    public final static int ai_label_image = R.id.ai_label_image;

    public final static int alertTitle = R.id.alertTitle;

    public final static int aligned = R.id.aligned;

    public final static int animateToEnd = R.id.animateToEnd;

    public final static int animateToStart = R.id.animateToStart;

    public final static int anno_float_button = R.id.anno_float_button;

    public final static int anno_toolbar = R.id.anno_toolbar;

    public final static int annot_drawing_view = R.id.annot_drawing_view;

    public final static int annot_drawing_window_layout = R.id.annot_drawing_window_layout;

    public final static int annot_fullscreen_trans_layout = R.id.annot_fullscreen_trans_layout;

    public final static int annot_icon = R.id.annot_icon;

    public final static int annot_toolbar_float_window_layout = R.id.annot_toolbar_float_window_layout;

    public final static int annot_toolbar_layout = R.id.annot_toolbar_layout;

    public final static int anonymous_join_conf_clear_conf_name_btn = R.id.anonymous_join_conf_clear_conf_name_btn;

    public final static int anonymous_join_conf_conf_name_edit = R.id.anonymous_join_conf_conf_name_edit;

    public final static int anonymous_join_conf_conf_name_layout = R.id.anonymous_join_conf_conf_name_layout;

    public final static int anonymous_join_conf_conf_name_underline = R.id.anonymous_join_conf_conf_name_underline;

    public final static int arc = R.id.arc;

    public final static int area_right = R.id.area_right;

    public final static int array_down = R.id.array_down;

    public final static int array_up = R.id.array_up;

    public final static int asConfigured = R.id.asConfigured;

    public final static int async = R.id.async;

    public final static int attendee_list_right_image = R.id.attendee_list_right_image;

    public final static int attendee_list_right_text = R.id.attendee_list_right_text;

    public final static int attendee_list_title_text = R.id.attendee_list_title_text;

    public final static int audience_avatar = R.id.audience_avatar;

    public final static int audience_center_container = R.id.audience_center_container;

    public final static int audience_device = R.id.audience_device;

    public final static int audience_displayname = R.id.audience_displayname;

    public final static int audience_external = R.id.audience_external;

    public final static int audience_image_container = R.id.audience_image_container;

    public final static int audience_item_footer_layout = R.id.audience_item_footer_layout;

    public final static int audience_item_layout = R.id.audience_item_layout;

    public final static int audience_name_layout = R.id.audience_name_layout;

    /**
     * Placed right after audience_name_layout because a name that is a prefix of another sorts
     * first.
     */
    public final static int audience_name_layout1 = R.id.audience_name_layout1;

    public final static int audience_poor_network_tips = R.id.audience_poor_network_tips;

    public final static int audience_poor_network_tips_area = R.id.audience_poor_network_tips_area;

    public final static int audience_state_img_handsup = R.id.audience_state_img_handsup;

    public final static int audience_state_img_mic = R.id.audience_state_img_mic;

    public final static int audience_watch_or_pause_image = R.id.audience_watch_or_pause_image;

    public final static int audience_watch_or_pause_tips = R.id.audience_watch_or_pause_tips;

    public final static int audience_watch_or_pause_tips_wrapper = R.id.audience_watch_or_pause_tips_wrapper;

    public final static int audience_zero = R.id.audience_zero;

    public final static int audience_zero_view = R.id.audience_zero_view;

    public final static int audio_bandwidth = R.id.audio_bandwidth;

    public final static int audio_bottom = R.id.audio_bottom;

    public final static int audio_call_time = R.id.audio_call_time;

    public final static int audio_delay = R.id.audio_delay;

    public final static int audio_float_window_layout = R.id.audio_float_window_layout;

    public final static int audio_img = R.id.audio_img;

    public final static int audio_jitter = R.id.audio_jitter;

    public final static int audio_list = R.id.audio_list;

    public final static int audio_lost = R.id.audio_lost;

    public final static int audio_optimization_type_selected = R.id.audio_optimization_type_selected;

    public final static int audio_protocol = R.id.audio_protocol;

    public final static int audio_reduction_and_enhancement_settings = R.id.audio_reduction_and_enhancement_settings;

    public final static int audio_send_or_receive = R.id.audio_send_or_receive;

    public final static int audio_signal_layout = R.id.audio_signal_layout;

    /**
     * Follows audio_signal_layout by the same prefix rule: the shorter name ends first and so
     * sorts first.
     */
    public final static int audio_signal_layout0 = R.id.audio_signal_layout0;

    public final static int audio_signal_title = R.id.audio_signal_title;

    public final static int audio_signal_title_layout = R.id.audio_signal_title_layout;

    public final static int audio_signal_title_split = R.id.audio_signal_title_split;

    public final static int audio_signal_top_layout = R.id.audio_signal_top_layout;

    public final static int audio_type_select_btn = R.id.audio_type_select_btn;

    public final static int auto = R.id.auto;

    public final static int autoComplete = R.id.autoComplete;

    public final static int autoCompleteToEnd = R.id.autoCompleteToEnd;

    public final static int autoCompleteToStart = R.id.autoCompleteToStart;

    public final static int auto_on_quiet_space_insensible_btn = R.id.auto_on_quiet_space_insensible_btn;

    public final static int auto_recording_chronometer = R.id.auto_recording_chronometer;

    public final static int auto_recording_image = R.id.auto_recording_image;

    public final static int avatar_contain_layout = R.id.avatar_contain_layout;

    public final static int avatar_simcall_layout = R.id.avatar_simcall_layout;

    public final static int back_iv = R.id.back_iv;

    public final static int badge = R.id.badge;

    public final static int base_dialog_aligned_message = R.id.base_dialog_aligned_message;

    public final static int base_dialog_content = R.id.base_dialog_content;

    public final static int base_dialog_message = R.id.base_dialog_message;

    public final static int base_dialog_message2 = R.id.base_dialog_message2;

    public final static int base_dialog_title = R.id.base_dialog_title;

    public final static int base_dialog_title_icon = R.id.base_dialog_title_icon;

    public final static int baseline = R.id.baseline;

    public final static int big_head = R.id.big_head;

    public final static int blocking = R.id.blocking;

    public final static int bottom = R.id.bottom;

    public final static int bottom_bar = R.id.bottom_bar;

    public final static int bottom_chat_tips = R.id.bottom_chat_tips;

    public final static int bottom_guideline = R.id.bottom_guideline;

    public final static int bottom_list = R.id.bottom_list;

    public final static int bottom_sheet_button_left = R.id.bottom_sheet_button_left;

    public final static int bottom_sheet_button_right = R.id.bottom_sheet_button_right;

    public final static int bottom_sheet_dialog_buttons = R.id.bottom_sheet_dialog_buttons;

    public final static int bottom_sheet_dialog_close = R.id.bottom_sheet_dialog_close;

    public final static int bottom_sheet_dialog_content = R.id.bottom_sheet_dialog_content;

    public final static int bottom_sheet_dialog_content_tv = R.id.bottom_sheet_dialog_content_tv;

    public final static int bottom_sheet_dialog_title = R.id.bottom_sheet_dialog_title;

    public final static int bottom_sheet_dialog_title_tv = R.id.bottom_sheet_dialog_title_tv;

    public final static int bottom_tips = R.id.bottom_tips;

    public final static int bottom_tool_bar = R.id.bottom_tool_bar;

    public final static int bounce = R.id.bounce;

    public final static int breakout_list_accept_btn = R.id.breakout_list_accept_btn;

    public final static int breakout_list_accept_invitation_btn = R.id.breakout_list_accept_invitation_btn;

    public final static int breakout_list_ask_help_btn = R.id.breakout_list_ask_help_btn;

    public final static int breakout_list_attendee_bottom_layout = R.id.breakout_list_attendee_bottom_layout;

    public final static int breakout_list_cancel_ask_help_btn = R.id.breakout_list_cancel_ask_help_btn;

    public final static int breakout_list_countdown_tip_view = R.id.breakout_list_countdown_tip_view;

    public final static int breakout_list_finish_btn = R.id.breakout_list_finish_btn;

    public final static int breakout_list_has_joined_room_tv = R.id.breakout_list_has_joined_room_tv;

    public final static int breakout_list_header_tv = R.id.breakout_list_header_tv;

    public final static int breakout_list_host_bottom_layout = R.id.breakout_list_host_bottom_layout;

    public final static int breakout_list_item_layout = R.id.breakout_list_item_layout;

    public final static int breakout_list_item_name_tv = R.id.breakout_list_item_name_tv;

    public final static int breakout_list_item_num_tv = R.id.breakout_list_item_num_tv;

    public final static int breakout_list_join_room_btn = R.id.breakout_list_join_room_btn;

    public final static int breakout_list_layout = R.id.breakout_list_layout;

    public final static int breakout_list_reject_btn = R.id.breakout_list_reject_btn;

    public final static int breakout_list_rv = R.id.breakout_list_rv;

    public final static int breakout_list_send_msg_btn = R.id.breakout_list_send_msg_btn;

    public final static int breakout_list_top_split_view = R.id.breakout_list_top_split_view;

    public final static int breakout_title_countdown_tip_view = R.id.breakout_title_countdown_tip_view;

    public final static int btn_audio_exit = R.id.btn_audio_exit;

    public final static int btn_audio_exit_layout = R.id.btn_audio_exit_layout;

    public final static int btn_play = R.id.btn_play;

    public final static int btn_speaker = R.id.btn_speaker;

    public final static int btn_switch_camera = R.id.btn_switch_camera;

    public final static int bubble_remind_txt = R.id.bubble_remind_txt;

    public final static int bullet_screen_area = R.id.bullet_screen_area;

    public final static int bullet_screen_container = R.id.bullet_screen_container;

    public final static int bullet_screen_expand = R.id.bullet_screen_expand;

    public final static int bullet_screen_item_container = R.id.bullet_screen_item_container;

    public final static int bullet_screen_layout = R.id.bullet_screen_layout;

    public final static int bullet_screen_layout_container = R.id.bullet_screen_layout_container;

    public final static int buttom_layout = R.id.buttom_layout;

    public final static int buttonPanel = R.id.buttonPanel;

    public final static int camera_desc = R.id.camera_desc;

    public final static int camera_direction_auto = R.id.camera_direction_auto;

    public final static int camera_direction_local_video = R.id.camera_direction_local_video;

    public final static int camera_direction_rotation = R.id.camera_direction_rotation;

    public final static int camera_view = R.id.camera_view;

    public final static int camera_view_title = R.id.camera_view_title;

    public final static int cancel_button = R.id.cancel_button;

    public final static int capture_layout = R.id.capture_layout;

    public final static int cb_open_conf_summary = R.id.cb_open_conf_summary;

    public final static int center = R.id.center;

    /**
     * centerCrop and center_crop two entries below are distinct fields with distinct R.id sources.
     * The compiler accepts either, so code that looks a view up must name the intended one.
     */
    public final static int centerCrop = R.id.centerCrop;

    public final static int centerInside = R.id.centerInside;

    public final static int centerLayout = R.id.centerLayout;

    /**
     * Sorts after centerCrop, centerInside and centerLayout because '_' (95) is above every
     * uppercase letter, so the camel-case forms of this prefix come first.
     */
    public final static int center_crop = R.id.center_crop;

    public final static int center_inside = R.id.center_inside;

    public final static int chain = R.id.chain;

    public final static int chairman_label = R.id.chairman_label;

    public final static int change_speaking_language = R.id.change_speaking_language;

    /**
     * Sorts before chat_bottom_layout because 'N' (78) is below '_' (95). Under a shared prefix, a
     * camel-case name with an uppercase letter lands ahead of names joined with underscores.
     */
    public final static int chatName_tv = R.id.chatName_tv;

    public final static int chat_bottom_layout = R.id.chat_bottom_layout;

    public final static int chat_bottom_private_layout = R.id.chat_bottom_private_layout;

    public final static int chat_forbidden_bubble = R.id.chat_forbidden_bubble;

    public final static int chat_im_lyt = R.id.chat_im_lyt;

    public final static int chat_image = R.id.chat_image;

    public final static int chat_input_container = R.id.chat_input_container;

    public final static int chat_name = R.id.chat_name;

    public final static int chat_name_and_txt_container = R.id.chat_name_and_txt_container;

    public final static int chat_pick = R.id.chat_pick;

    public final static int chat_select_list = R.id.chat_select_list;

    public final static int chat_select_page = R.id.chat_select_page;

    public final static int chat_select_result_empty = R.id.chat_select_result_empty;

    public final static int chat_select_result_empty_picture = R.id.chat_select_result_empty_picture;

    public final static int chat_select_search_layout = R.id.chat_select_search_layout;

    public final static int chat_select_tab = R.id.chat_select_tab;

    public final static int chat_text = R.id.chat_text;

    public final static int chat_toolbar_container = R.id.chat_toolbar_container;

    public final static int chat_toolbar_layout = R.id.chat_toolbar_layout;

    public final static int chat_txt = R.id.chat_txt;

    public final static int checkbox = R.id.checkbox;

    public final static int checkbox_dialog_box = R.id.checkbox_dialog_box;

    public final static int checkbox_dialog_box_layout = R.id.checkbox_dialog_box_layout;

    public final static int checkbox_dialog_box_layout_secondary = R.id.checkbox_dialog_box_layout_secondary;

    public final static int checkbox_dialog_box_secondary = R.id.checkbox_dialog_box_secondary;

    public final static int checkbox_dialog_message = R.id.checkbox_dialog_message;

    public final static int checkbox_dialog_title = R.id.checkbox_dialog_title;

    public final static int checked = R.id.checked;

    public final static int chooseCheck = R.id.chooseCheck;

    public final static int choose_confirm = R.id.choose_confirm;

    public final static int choose_title = R.id.choose_title;

    public final static int chronometer = R.id.chronometer;

    public final static int circle = R.id.circle;

    public final static int circle_center = R.id.circle_center;

    public final static int clear_all_anno_text = R.id.clear_all_anno_text;

    public final static int clear_my_anno_text = R.id.clear_my_anno_text;

    public final static int clear_other_anno_text = R.id.clear_other_anno_text;

    public final static int clear_text = R.id.clear_text;

    public final static int clip_view = R.id.clip_view;

    public final static int clockwise = R.id.clockwise;

    public final static int close_signal_btn = R.id.close_signal_btn;

    public final static int close_signal_img = R.id.close_signal_img;

    public final static int common_picker = R.id.common_picker;

    public final static int compress = R.id.compress;

    public final static int conf_accept_btn = R.id.conf_accept_btn;

    public final static int conf_attendee = R.id.conf_attendee;

    public final static int conf_audience_bottom_area = R.id.conf_audience_bottom_area;

    public final static int conf_audience_list = R.id.conf_audience_list;

    public final static int conf_audience_list_max_num = R.id.conf_audience_list_max_num;

    public final static int conf_audience_oper_area = R.id.conf_audience_oper_area;

    public final static int conf_audience_pwd = R.id.conf_audience_pwd;

    public final static int conf_audience_pwd_layout = R.id.conf_audience_pwd_layout;

    public final static int conf_audience_pwd_title = R.id.conf_audience_pwd_title;

    public final static int conf_audience_search_layout = R.id.conf_audience_search_layout;

    public final static int conf_audio_accept_btn = R.id.conf_audio_accept_btn;

    public final static int conf_audio_call_encryptinfo = R.id.conf_audio_call_encryptinfo;

    public final static int conf_audio_call_toolbar = R.id.conf_audio_call_toolbar;

    public final static int conf_audio_conf_desc = R.id.conf_audio_conf_desc;

    public final static int conf_audio_conf_encryptinfo = R.id.conf_audio_conf_encryptinfo;

    public final static int conf_audio_conf_encryption = R.id.conf_audio_conf_encryption;

    public final static int conf_audio_conf_status_bar_layout = R.id.conf_audio_conf_status_bar_layout;

    public final static int conf_audio_conf_title = R.id.conf_audio_conf_title;

    public final static int conf_audio_desc = R.id.conf_audio_desc;

    public final static int conf_audio_desc_area = R.id.conf_audio_desc_area;

    public final static int conf_audio_detail_area = R.id.conf_audio_detail_area;

    public final static int conf_audio_encryption = R.id.conf_audio_encryption;

    public final static int conf_audio_info_container = R.id.conf_audio_info_container;

    public final static int conf_audio_page = R.id.conf_audio_page;

    public final static int conf_audio_signal_image = R.id.conf_audio_signal_image;

    public final static int conf_audio_status_bar_layout = R.id.conf_audio_status_bar_layout;

    public final static int conf_audio_title = R.id.conf_audio_title;

    public final static int conf_audio_title_id = R.id.conf_audio_title_id;

    public final static int conf_audio_title_layout = R.id.conf_audio_title_layout;

    public final static int conf_audio_title_lock = R.id.conf_audio_title_lock;

    public final static int conf_background_layer = R.id.conf_background_layer;

    public final static int conf_bottom_background = R.id.conf_bottom_background;

    public final static int conf_btn_call_access = R.id.conf_btn_call_access;

    public final static int conf_btn_one = R.id.conf_btn_one;

    public final static int conf_bubble_layout = R.id.conf_bubble_layout;

    public final static int conf_bubble_text = R.id.conf_bubble_text;

    public final static int conf_call_access = R.id.conf_call_access;

    public final static int conf_cancel_search = R.id.conf_cancel_search;

    public final static int conf_chairman_pwd = R.id.conf_chairman_pwd;

    public final static int conf_chairman_pwd_layout = R.id.conf_chairman_pwd_layout;

    public final static int conf_chairman_pwd_title = R.id.conf_chairman_pwd_title;

    public final static int conf_chat_tips_content = R.id.conf_chat_tips_content;

    public final static int conf_chat_tips_external = R.id.conf_chat_tips_external;

    public final static int conf_chat_tips_name = R.id.conf_chat_tips_name;

    public final static int conf_chat_tips_view = R.id.conf_chat_tips_view;

    public final static int conf_country_code = R.id.conf_country_code;

    public final static int conf_country_code_page = R.id.conf_country_code_page;

    public final static int conf_country_list = R.id.conf_country_list;

    public final static int conf_country_name = R.id.conf_country_name;

    public final static int conf_country_number = R.id.conf_country_number;

    public final static int conf_ctd_desc_hint = R.id.conf_ctd_desc_hint;

    public final static int conf_ctd_hint = R.id.conf_ctd_hint;

    public final static int conf_ctd_number_hint = R.id.conf_ctd_number_hint;

    public final static int conf_ctd_warn = R.id.conf_ctd_warn;

    public final static int conf_data_qos = R.id.conf_data_qos;

    public final static int conf_dividing_line = R.id.conf_dividing_line;

    public final static int conf_empty_view = R.id.conf_empty_view;

    public final static int conf_encryption_area = R.id.conf_encryption_area;

    public final static int conf_encryption_conf_desc = R.id.conf_encryption_conf_desc;

    public final static int conf_encryption_desc = R.id.conf_encryption_desc;

    public final static int conf_encryption_image = R.id.conf_encryption_image;

    public final static int conf_ext_area = R.id.conf_ext_area;

    public final static int conf_get_verification_time = R.id.conf_get_verification_time;

    public final static int conf_hang_up_btn = R.id.conf_hang_up_btn;

    public final static int conf_id = R.id.conf_id;

    public final static int conf_id_layout = R.id.conf_id_layout;

    public final static int conf_id_title = R.id.conf_id_title;

    public final static int conf_include_local_include_setting = R.id.conf_include_local_include_setting;

    public final static int conf_include_phone_code_input = R.id.conf_include_phone_code_input;

    public final static int conf_include_phone_number_underline = R.id.conf_include_phone_number_underline;

    public final static int conf_include_phone_vertify = R.id.conf_include_phone_vertify;

    public final static int conf_include_phone_vertify_code = R.id.conf_include_phone_vertify_code;

    public final static int conf_include_phone_vertify_descrip = R.id.conf_include_phone_vertify_descrip;

    public final static int conf_include_phone_vertify_info = R.id.conf_include_phone_vertify_info;

    public final static int conf_incoming = R.id.conf_incoming;

    public final static int conf_incoming_desc = R.id.conf_incoming_desc;

    public final static int conf_incoming_name = R.id.conf_incoming_name;

    public final static int conf_incoming_oper_layout = R.id.conf_incoming_oper_layout;

    public final static int conf_incoming_title = R.id.conf_incoming_title;

    public final static int conf_incoming_title_layout = R.id.conf_incoming_title_layout;

    public final static int conf_inmeeting_security = R.id.conf_inmeeting_security;

    public final static int conf_input_edittext = R.id.conf_input_edittext;

    public final static int conf_input_layout = R.id.conf_input_layout;

    public final static int conf_input_phone_number_layout = R.id.conf_input_phone_number_layout;

    public final static int conf_input_title = R.id.conf_input_title;

    public final static int conf_item_name = R.id.conf_item_name;

    public final static int conf_item_right_arrow = R.id.conf_item_right_arrow;

    public final static int conf_item_right_text = R.id.conf_item_right_text;

    public final static int conf_lock_desc = R.id.conf_lock_desc;

    public final static int conf_lock_image = R.id.conf_lock_image;

    public final static int conf_lock_img = R.id.conf_lock_img;

    public final static int conf_lock_layout = R.id.conf_lock_layout;

    public final static int conf_lock_layout_child = R.id.conf_lock_layout_child;

    public final static int conf_lock_tip = R.id.conf_lock_tip;

    public final static int conf_main_alert_layout = R.id.conf_main_alert_layout;

    public final static int conf_main_page_one_create_conf_img = R.id.conf_main_page_one_create_conf_img;

    public final static int conf_menu_audio_router = R.id.conf_menu_audio_router;

    public final static int conf_menu_audio_router_text = R.id.conf_menu_audio_router_text;

    public final static int conf_menu_camera = R.id.conf_menu_camera;

    public final static int conf_menu_content = R.id.conf_menu_content;

    public final static int conf_menu_leave = R.id.conf_menu_leave;

    public final static int conf_menu_mic = R.id.conf_menu_mic;

    public final static int conf_mute_status = R.id.conf_mute_status;

    public final static int conf_no_audience = R.id.conf_no_audience;

    public final static int conf_number_select = R.id.conf_number_select;

    public final static int conf_p2p_conf = R.id.conf_p2p_conf;

    public final static int conf_p2p_conf_incoming = R.id.conf_p2p_conf_incoming;

    public final static int conf_participant_bottom_area = R.id.conf_participant_bottom_area;

    public final static int conf_participant_has_spokesman = R.id.conf_participant_has_spokesman;

    public final static int conf_participant_list = R.id.conf_participant_list;

    public final static int conf_participant_list_tabs = R.id.conf_participant_list_tabs;

    public final static int conf_participant_no_spokesman = R.id.conf_participant_no_spokesman;

    public final static int conf_participant_oper_area = R.id.conf_participant_oper_area;

    public final static int conf_participant_search_layout = R.id.conf_participant_search_layout;

    public final static int conf_participant_spokesman = R.id.conf_participant_spokesman;

    public final static int conf_participant_type = R.id.conf_participant_type;

    public final static int conf_phone_number = R.id.conf_phone_number;

    public final static int conf_phone_verify_code = R.id.conf_phone_verify_code;

    public final static int conf_pic_enhanced_layout = R.id.conf_pic_enhanced_layout;

    public final static int conf_pwd = R.id.conf_pwd;

    public final static int conf_pwd_layout = R.id.conf_pwd_layout;

    public final static int conf_pwd_show = R.id.conf_pwd_show;

    public final static int conf_pwd_title = R.id.conf_pwd_title;

    public final static int conf_qos = R.id.conf_qos;

    public final static int conf_qos_h_scrollview = R.id.conf_qos_h_scrollview;

    public final static int conf_qos_v_scrollview = R.id.conf_qos_v_scrollview;

    public final static int conf_record_layout = R.id.conf_record_layout;

    public final static int conf_refresh_image = R.id.conf_refresh_image;

    public final static int conf_reject_btn = R.id.conf_reject_btn;

    public final static int conf_right_layout = R.id.conf_right_layout;

    public final static int conf_search = R.id.conf_search;

    public final static int conf_search_layout = R.id.conf_search_layout;

    public final static int conf_security = R.id.conf_security;

    public final static int conf_security_info_list = R.id.conf_security_info_list;

    public final static int conf_security_info_list_item = R.id.conf_security_info_list_item;

    public final static int conf_security_info_list_item_img = R.id.conf_security_info_list_item_img;

    public final static int conf_security_info_list_item_text = R.id.conf_security_info_list_item_text;

    public final static int conf_seekbar = R.id.conf_seekbar;

    public final static int conf_select_country_code = R.id.conf_select_country_code;

    public final static int conf_selected_start_time = R.id.conf_selected_start_time;

    public final static int conf_selected_time_zone = R.id.conf_selected_time_zone;

    public final static int conf_service_and_privacy_txt = R.id.conf_service_and_privacy_txt;

    public final static int conf_set_allow_call_type_btn = R.id.conf_set_allow_call_type_btn;

    public final static int conf_set_start_time_enter_sub_page_btn = R.id.conf_set_start_time_enter_sub_page_btn;

    public final static int conf_set_start_time_layout = R.id.conf_set_start_time_layout;

    public final static int conf_set_time_zone_enter_sub_page_btn = R.id.conf_set_time_zone_enter_sub_page_btn;

    public final static int conf_setting_audio_record_permission = R.id.conf_setting_audio_record_permission;

    public final static int conf_setting_audio_record_permission_show = R.id.conf_setting_audio_record_permission_show;

    public final static int conf_setting_audio_record_permission_text = R.id.conf_setting_audio_record_permission_text;

    public final static int conf_setting_camera_restriction = R.id.conf_setting_camera_restriction;

    public final static int conf_setting_camera_restriction_show = R.id.conf_setting_camera_restriction_show;

    public final static int conf_setting_camera_restriction_text = R.id.conf_setting_camera_restriction_text;

    public final static int conf_setting_container = R.id.conf_setting_container;

    public final static int conf_setting_container_text = R.id.conf_setting_container_text;

    public final static int conf_setting_local_record_permission = R.id.conf_setting_local_record_permission;

    public final static int conf_setting_local_record_tv = R.id.conf_setting_local_record_tv;

    public final static int conf_setting_main_page = R.id.conf_setting_main_page;

    public final static int conf_setting_page = R.id.conf_setting_page;

    public final static int conf_setting_question_mark = R.id.conf_setting_question_mark;

    public final static int conf_setting_record_permission_text = R.id.conf_setting_record_permission_text;

    public final static int conf_setting_route = R.id.conf_setting_route;

    public final static int conf_setting_route_camera_tv = R.id.conf_setting_route_camera_tv;

    public final static int conf_setting_route_text = R.id.conf_setting_route_text;

    public final static int conf_setting_route_with_text = R.id.conf_setting_route_with_text;

    public final static int conf_setting_route_with_text_tv = R.id.conf_setting_route_with_text_tv;

    public final static int conf_setting_switch = R.id.conf_setting_switch;

    public final static int conf_setting_switch_switch = R.id.conf_setting_switch_switch;

    public final static int conf_setting_switch_text = R.id.conf_setting_switch_text;

    public final static int conf_setting_switch_with_text_desc = R.id.conf_setting_switch_with_text_desc;

    public final static int conf_setting_switch_with_text_switch = R.id.conf_setting_switch_with_text_switch;

    public final static int conf_setting_switch_with_text_text = R.id.conf_setting_switch_with_text_text;

    public final static int conf_signal_tip = R.id.conf_signal_tip;

    public final static int conf_slider_seekbar_content = R.id.conf_slider_seekbar_content;

    public final static int conf_slider_verify_result_image = R.id.conf_slider_verify_result_image;

    public final static int conf_slider_verify_result_text = R.id.conf_slider_verify_result_text;

    public final static int conf_status_bar = R.id.conf_status_bar;

    public final static int conf_subject = R.id.conf_subject;

    public final static int conf_subject_layout = R.id.conf_subject_layout;

    public final static int conf_subject_meet = R.id.conf_subject_meet;

    public final static int conf_subject_title = R.id.conf_subject_title;

    public final static int conf_subtitle_click_view_record_txt = R.id.conf_subtitle_click_view_record_txt;

    public final static int conf_subtitle_container = R.id.conf_subtitle_container;

    public final static int conf_subtitle_content_text = R.id.conf_subtitle_content_text;

    public final static int conf_subtitle_list = R.id.conf_subtitle_list;

    public final static int conf_subtitle_list_item = R.id.conf_subtitle_list_item;

    public final static int conf_subtitle_listening_img = R.id.conf_subtitle_listening_img;

    public final static int conf_subtitle_listening_layout = R.id.conf_subtitle_listening_layout;

    public final static int conf_subtitle_listening_txt = R.id.conf_subtitle_listening_txt;

    public final static int conf_subtitle_name = R.id.conf_subtitle_name;

    public final static int conf_subtitle_translate_content_text = R.id.conf_subtitle_translate_content_text;

    public final static int conf_super_resolution_tip = R.id.conf_super_resolution_tip;

    public final static int conf_switch_camera_layout = R.id.conf_switch_camera_layout;

    public final static int conf_switch_mic_layout = R.id.conf_switch_mic_layout;

    public final static int conf_timer_tip_area = R.id.conf_timer_tip_area;

    public final static int conf_timer_tip_desc = R.id.conf_timer_tip_desc;

    public final static int conf_tips_button = R.id.conf_tips_button;

    public final static int conf_tips_img = R.id.conf_tips_img;

    public final static int conf_tips_text = R.id.conf_tips_text;

    public final static int conf_tips_view = R.id.conf_tips_view;

    public final static int conf_tips_wrapper = R.id.conf_tips_wrapper;

    public final static int conf_title = R.id.conf_title;

    public final static int conf_title_back = R.id.conf_title_back;

    public final static int conf_title_back_view = R.id.conf_title_back_view;

    public final static int conf_title_layout = R.id.conf_title_layout;

    public final static int conf_title_right_btn = R.id.conf_title_right_btn;

    public final static int conf_title_right_two_btn = R.id.conf_title_right_two_btn;

    public final static int conf_title_text = R.id.conf_title_text;

    public final static int conf_titlebar_popwindow_content = R.id.conf_titlebar_popwindow_content;

    public final static int conf_toolbar = R.id.conf_toolbar;

    public final static int conf_toolbar_speaker_area = R.id.conf_toolbar_speaker_area;

    public final static int conf_toolbar_switch_camera_area = R.id.conf_toolbar_switch_camera_area;

    public final static int conf_top_background = R.id.conf_top_background;

    public final static int conf_transparent_background_one = R.id.conf_transparent_background_one;

    public final static int conf_transparent_background_two = R.id.conf_transparent_background_two;

    public final static int conf_type_audio = R.id.conf_type_audio;

    public final static int conf_type_audio_selected_img = R.id.conf_type_audio_selected_img;

    public final static int conf_type_video = R.id.conf_type_video;

    public final static int conf_type_video_selected_img = R.id.conf_type_video_selected_img;

    public final static int conf_verifyView = R.id.conf_verifyView;

    public final static int conf_verify_has_send = R.id.conf_verify_has_send;

    public final static int conf_vertify_phone_page = R.id.conf_vertify_phone_page;

    public final static int confirm_button = R.id.confirm_button;

    public final static int conflict_conf_id = R.id.conflict_conf_id;

    public final static int conflict_conf_theme = R.id.conflict_conf_theme;

    public final static int conflict_host_click_cancel = R.id.conflict_host_click_cancel;

    public final static int conflict_id = R.id.conflict_id;

    public final static int conflict_topic = R.id.conflict_topic;

    public final static int confsetting_audio_mode = R.id.confsetting_audio_mode;

    public final static int confsetting_noise_reduction_level = R.id.confsetting_noise_reduction_level;

    public final static int contacts_invite = R.id.contacts_invite;

    public final static int container = R.id.container;

    public final static int content = R.id.content;

    public final static int contentPanel = R.id.contentPanel;

    public final static int contiguous = R.id.contiguous;

    public final static int control_pad_float_window_img = R.id.control_pad_float_window_img;

    public final static int control_pad_float_window_layout = R.id.control_pad_float_window_layout;

    public final static int control_pad_float_window_text = R.id.control_pad_float_window_text;

    public final static int controller_container = R.id.controller_container;

    public final static int coordinator = R.id.coordinator;

    public final static int copy_dialog_copy_btn = R.id.copy_dialog_copy_btn;

    public final static int copy_dialog_message = R.id.copy_dialog_message;

    public final static int copy_dialog_title = R.id.copy_dialog_title;

    public final static int copy_message_layout = R.id.copy_message_layout;

    public final static int cos = R.id.cos;

    public final static int counterclockwise = R.id.counterclockwise;

    public final static int cradle = R.id.cradle;

    public final static int custom = R.id.custom;

    public final static int customPanel = R.id.customPanel;

    public final static int custom_language_icon_text = R.id.custom_language_icon_text;

    public final static int custom_sub_view_bottom_center_container = R.id.custom_sub_view_bottom_center_container;

    public final static int custom_sub_view_bottom_right_container = R.id.custom_sub_view_bottom_right_container;

    public final static int custom_sub_view_bottom_right_position = R.id.custom_sub_view_bottom_right_position;

    public final static int custom_sub_view_top_left_container = R.id.custom_sub_view_top_left_container;

    public final static int custom_sub_view_top_left_position = R.id.custom_sub_view_top_left_position;

    public final static int custom_toast_layout = R.id.custom_toast_layout;

    public final static int cut = R.id.cut;

    public final static int data_conf_datashare_signal_img = R.id.data_conf_datashare_signal_img;

    public final static int data_conf_datashare_status = R.id.data_conf_datashare_status;

    public final static int data_conf_major_signal_img = R.id.data_conf_major_signal_img;

    public final static int data_conf_mute_status = R.id.data_conf_mute_status;

    public final static int data_conf_remote_name = R.id.data_conf_remote_name;

    public final static int data_conf_remote_tip = R.id.data_conf_remote_tip;

    public final static int data_conf_share_name = R.id.data_conf_share_name;

    public final static int data_conf_share_tip = R.id.data_conf_share_tip;

    public final static int data_conf_signal_img = R.id.data_conf_signal_img;

    public final static int data_local_recv_bandwidth = R.id.data_local_recv_bandwidth;

    public final static int data_local_recv_delay = R.id.data_local_recv_delay;

    public final static int data_local_recv_fps = R.id.data_local_recv_fps;

    public final static int data_local_recv_jitter = R.id.data_local_recv_jitter;

    public final static int data_local_recv_name = R.id.data_local_recv_name;

    public final static int data_local_recv_packet_loss = R.id.data_local_recv_packet_loss;

    public final static int data_local_recv_protocol = R.id.data_local_recv_protocol;

    public final static int data_local_recv_resolution = R.id.data_local_recv_resolution;

    public final static int data_local_recv_signal_layout = R.id.data_local_recv_signal_layout;

    public final static int data_local_send_bandwidth = R.id.data_local_send_bandwidth;

    public final static int data_local_send_delay = R.id.data_local_send_delay;

    public final static int data_local_send_fps = R.id.data_local_send_fps;

    public final static int data_local_send_jitter = R.id.data_local_send_jitter;

    public final static int data_local_send_packet_loss = R.id.data_local_send_packet_loss;

    public final static int data_local_send_protocol = R.id.data_local_send_protocol;

    public final static int data_local_send_resolution = R.id.data_local_send_resolution;

    public final static int data_local_send_signal_layout = R.id.data_local_send_signal_layout;

    public final static int data_picker = R.id.data_picker;

    public final static int data_signal_layout = R.id.data_signal_layout;

    public final static int data_signal_title = R.id.data_signal_title;

    public final static int data_signal_title_layout = R.id.data_signal_title_layout;

    public final static int data_signal_title_split = R.id.data_signal_title_split;

    public final static int dataconf_background_view = R.id.dataconf_background_view;

    public final static int dataconf_container = R.id.dataconf_container;

    public final static int date_picker_actions = R.id.date_picker_actions;

    public final static int decelerate = R.id.decelerate;

    public final static int decelerateAndComplete = R.id.decelerateAndComplete;

    public final static int decode_process_img = R.id.decode_process_img;

    public final static int decor_content_parent = R.id.decor_content_parent;

    public final static int default_activity_button = R.id.default_activity_button;

    public final static int deltaRelative = R.id.deltaRelative;

    public final static int deprecated_sdk_hint_close = R.id.deprecated_sdk_hint_close;

    public final static int deprecated_sdk_hint_layout = R.id.deprecated_sdk_hint_layout;

    public final static int deprecated_sdk_hint_text = R.id.deprecated_sdk_hint_text;

    public final static int design_bottom_sheet = R.id.design_bottom_sheet;

    public final static int design_menu_item_action_area = R.id.design_menu_item_action_area;

    public final static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    public final static int design_menu_item_text = R.id.design_menu_item_text;

    public final static int design_navigation_view = R.id.design_navigation_view;

    public final static int dial_content = R.id.dial_content;

    public final static int dial_item_content = R.id.dial_item_content;

    public final static int dial_rv = R.id.dial_rv;

    public final static int dialog_bottom_line = R.id.dialog_bottom_line;

    public final static int dialog_button = R.id.dialog_button;

    public final static int dialog_button_layout_bottom = R.id.dialog_button_layout_bottom;

    public final static int dialog_button_left = R.id.dialog_button_left;

    public final static int dialog_button_right = R.id.dialog_button_right;

    public final static int dialog_checkbox_auto_admit = R.id.dialog_checkbox_auto_admit;

    public final static int dialog_close = R.id.dialog_close;

    public final static int dialog_close_button = R.id.dialog_close_button;

    public final static int dialog_container = R.id.dialog_container;

    public final static int dialog_edit_list_clear = R.id.dialog_edit_list_clear;

    public final static int dialog_edit_list_clear_history = R.id.dialog_edit_list_clear_history;

    public final static int dialog_edit_list_name = R.id.dialog_edit_list_name;

    public final static int dialog_slider_view = R.id.dialog_slider_view;

    public final static int dialpad_edit_text = R.id.dialpad_edit_text;

    public final static int dialpad_keyboard_view = R.id.dialpad_keyboard_view;

    public final static int dialpad_layout = R.id.dialpad_layout;

    public final static int directory_capacity = R.id.directory_capacity;

    public final static int directory_name = R.id.directory_name;

    public final static int directory_recent_image = R.id.directory_recent_image;

    public final static int disjoint = R.id.disjoint;

    public final static int display_year = R.id.display_year;

    public final static int divide_line = R.id.divide_line;

    public final static int divider = R.id.divider;

    public final static int divider_line = R.id.divider_line;

    public final static int divider_line_top = R.id.divider_line_top;

    public final static int divider_line_top_group_line = R.id.divider_line_top_group_line;

    public final static int dpv_day = R.id.dpv_day;

    public final static int dpv_hour = R.id.dpv_hour;

    public final static int dpv_minute = R.id.dpv_minute;

    public final static int dpv_year = R.id.dpv_year;

    public final static int dragDown = R.id.dragDown;

    public final static int dragEnd = R.id.dragEnd;

    public final static int dragLeft = R.id.dragLeft;

    public final static int dragRight = R.id.dragRight;

    public final static int dragStart = R.id.dragStart;

    public final static int dragUp = R.id.dragUp;

    public final static int drag_bar_layout = R.id.drag_bar_layout;

    public final static int drag_float_action_btn = R.id.drag_float_action_btn;

    public final static int drag_float_action_btn_hide = R.id.drag_float_action_btn_hide;

    public final static int drag_float_action_btn_hide_img = R.id.drag_float_action_btn_hide_img;

    public final static int drag_float_action_btn_image = R.id.drag_float_action_btn_image;

    public final static int drag_float_action_btn_text = R.id.drag_float_action_btn_text;

    public final static int dropdown_menu = R.id.dropdown_menu;

    public final static int dtp_hour = R.id.dtp_hour;

    public final static int dtp_minute = R.id.dtp_minute;

    public final static int easeIn = R.id.easeIn;

    public final static int easeInOut = R.id.easeInOut;

    public final static int easeOut = R.id.easeOut;

    public final static int edge = R.id.edge;

    public final static int edit_dialog_clear = R.id.edit_dialog_clear;

    public final static int edit_dialog_drop_down_btn = R.id.edit_dialog_drop_down_btn;

    public final static int edit_dialog_edit_text = R.id.edit_dialog_edit_text;

    public final static int edit_dialog_edit_text_layout = R.id.edit_dialog_edit_text_layout;

    public final static int edit_dialog_hide_or_clear = R.id.edit_dialog_hide_or_clear;

    public final static int edit_dialog_read_only_edittext_layout = R.id.edit_dialog_read_only_edittext_layout;

    public final static int edit_dialog_text_alert = R.id.edit_dialog_text_alert;

    public final static int edit_dialog_text_message = R.id.edit_dialog_text_message;

    public final static int edit_dialog_text_title = R.id.edit_dialog_text_title;

    public final static int edit_dialog_up_btn = R.id.edit_dialog_up_btn;

    public final static int edit_query = R.id.edit_query;

    public final static int edit_text_id = R.id.edit_text_id;

    public final static int elastic = R.id.elastic;

    public final static int embed = R.id.embed;

    public final static int end = R.id.end;

    public final static int endToStart = R.id.endToStart;

    public final static int end_by_confirm = R.id.end_by_confirm;

    public final static int end_by_day_unit = R.id.end_by_day_unit;

    public final static int end_by_month_unit = R.id.end_by_month_unit;

    public final static int end_by_title = R.id.end_by_title;

    public final static int escape = R.id.escape;

    public final static int et_txt_input = R.id.et_txt_input;

    public final static int expand_activities_button = R.id.expand_activities_button;

    public final static int expanded_menu = R.id.expanded_menu;

    public final static int fade = R.id.fade;

    public final static int fail_holder = R.id.fail_holder;

    public final static int fail_tip_head = R.id.fail_tip_head;

    public final static int fill = R.id.fill;

    public final static int filled = R.id.filled;

    /**
     * fitCenter, fitEnd, fitStart and fitXY come before fit_center, fit_end, fit_start and fit_xy
     * for the same reason: uppercase letters sort below '_'. The two sets are separate fields.
     */
    public final static int fitCenter = R.id.fitCenter;

    public final static int fitEnd = R.id.fitEnd;

    public final static int fitStart = R.id.fitStart;

    public final static int fitXY = R.id.fitXY;

    public final static int fit_center = R.id.fit_center;

    public final static int fit_end = R.id.fit_end;

    public final static int fit_start = R.id.fit_start;

    public final static int fit_xy = R.id.fit_xy;

    public final static int fixed = R.id.fixed;

    public final static int fl_mask = R.id.fl_mask;

    public final static int flip = R.id.flip;

    public final static int float_color_pick_list = R.id.float_color_pick_list;

    public final static int float_default_camera_container = R.id.float_default_camera_container;

    public final static int floating = R.id.floating;

    public final static int flow_video_layout = R.id.flow_video_layout;

    public final static int flow_window_layout = R.id.flow_window_layout;

    public final static int focus_view = R.id.focus_view;

    public final static int footer = R.id.footer;

    public final static int footer_content = R.id.footer_content;

    public final static int forever = R.id.forever;

    public final static int fragment_container_view_tag = R.id.fragment_container_view_tag;

    public final static int fragment_layout = R.id.fragment_layout;

    public final static int fragment_layout_container = R.id.fragment_layout_container;

    public final static int fragment_share_container = R.id.fragment_share_container;

    /**
     * frame0 to frame15 are 16 fields, also in character order: frame0, frame1, frame10 to
     * frame15, then frame2 to frame9.
     */
    public final static int frame0 = R.id.frame0;

    public final static int frame1 = R.id.frame1;

    public final static int frame10 = R.id.frame10;

    public final static int frame11 = R.id.frame11;

    public final static int frame12 = R.id.frame12;

    public final static int frame13 = R.id.frame13;

    public final static int frame14 = R.id.frame14;

    public final static int frame15 = R.id.frame15;

    public final static int frame2 = R.id.frame2;

    public final static int frame3 = R.id.frame3;

    public final static int frame4 = R.id.frame4;

    public final static int frame5 = R.id.frame5;

    public final static int frame6 = R.id.frame6;

    public final static int frame7 = R.id.frame7;

    public final static int frame8 = R.id.frame8;

    public final static int frame9 = R.id.frame9;

    public final static int full_image = R.id.full_image;

    public final static int full_image_layout = R.id.full_image_layout;

    public final static int fullscreen_header = R.id.fullscreen_header;

    public final static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

    public final static int glide_iv = R.id.glide_iv;

    public final static int gone = R.id.gone;

    public final static int gridView = R.id.gridView;

    public final static int group_divider = R.id.group_divider;

    public final static int half_time_container = R.id.half_time_container;

    public final static int half_time_iv = R.id.half_time_iv;

    public final static int half_time_tips = R.id.half_time_tips;

    public final static int header_title = R.id.header_title;

    public final static int header_title_splitting_Line = R.id.header_title_splitting_Line;

    public final static int hicar_dialog_button_layout_bottom = R.id.hicar_dialog_button_layout_bottom;

    public final static int hicar_dialog_message = R.id.hicar_dialog_message;

    public final static int hicar_dialog_title = R.id.hicar_dialog_title;

    public final static int hide_ime_id = R.id.hide_ime_id;

    public final static int hint_textview = R.id.hint_textview;

    public final static int home = R.id.home;

    public final static int honorRequest = R.id.honorRequest;

    public final static int hwmconf_about_collection_data = R.id.hwmconf_about_collection_data;

    public final static int hwmconf_about_copyright = R.id.hwmconf_about_copyright;

    public final static int hwmconf_about_icp = R.id.hwmconf_about_icp;

    public final static int hwmconf_about_open_source_statement = R.id.hwmconf_about_open_source_statement;

    public final static int hwmconf_about_personal_data_share = R.id.hwmconf_about_personal_data_share;

    public final static int hwmconf_about_privacy_notification = R.id.hwmconf_about_privacy_notification;

    public final static int hwmconf_about_third_data_share = R.id.hwmconf_about_third_data_share;

    public final static int hwmconf_about_third_sdk = R.id.hwmconf_about_third_sdk;

    public final static int hwmconf_activateideahub_activate_start = R.id.hwmconf_activateideahub_activate_start;

    public final static int hwmconf_activateideahub_back = R.id.hwmconf_activateideahub_back;

    public final static int hwmconf_activateideahub_privacy_notification = R.id.hwmconf_activateideahub_privacy_notification;

    public final static int hwmconf_add_external_contacts = R.id.hwmconf_add_external_contacts;

    public final static int hwmconf_advance_join_conf_time = R.id.hwmconf_advance_join_conf_time;

    public final static int hwmconf_advanced_settings = R.id.hwmconf_advanced_settings;

    public final static int hwmconf_agree_apply = R.id.hwmconf_agree_apply;

    public final static int hwmconf_all_agree_apply = R.id.hwmconf_all_agree_apply;

    public final static int hwmconf_all_reject_apply = R.id.hwmconf_all_reject_apply;

    public final static int hwmconf_allow_join_before_host = R.id.hwmconf_allow_join_before_host;

    public final static int hwmconf_annotation_setting_permission = R.id.hwmconf_annotation_setting_permission;

    public final static int hwmconf_annotation_setting_permission_text = R.id.hwmconf_annotation_setting_permission_text;

    public final static int hwmconf_anonymousjoinconf_back = R.id.hwmconf_anonymousjoinconf_back;

    public final static int hwmconf_anonymousjoinconf_camera_switch = R.id.hwmconf_anonymousjoinconf_camera_switch;

    public final static int hwmconf_anonymousjoinconf_join_conf_btn = R.id.hwmconf_anonymousjoinconf_join_conf_btn;

    public final static int hwmconf_anonymousjoinconf_meeting_ID_dropdown = R.id.hwmconf_anonymousjoinconf_meeting_ID_dropdown;

    public final static int hwmconf_anonymousjoinconf_meeting_ID_dropdown_cleanhist = R.id.hwmconf_anonymousjoinconf_meeting_ID_dropdown_cleanhist;

    public final static int hwmconf_anonymousjoinconf_meeting_ID_dropdown_select = R.id.hwmconf_anonymousjoinconf_meeting_ID_dropdown_select;

    public final static int hwmconf_anonymousjoinconf_meeting_ID_input = R.id.hwmconf_anonymousjoinconf_meeting_ID_input;

    public final static int hwmconf_anonymousjoinconf_mic_switch = R.id.hwmconf_anonymousjoinconf_mic_switch;

    public final static int hwmconf_anonymousjoinconf_name_input = R.id.hwmconf_anonymousjoinconf_name_input;

    public final static int hwmconf_anonymousjoinconf_name_input_clean = R.id.hwmconf_anonymousjoinconf_name_input_clean;

    public final static int hwmconf_anonymousjoinconf_qr_code_scan = R.id.hwmconf_anonymousjoinconf_qr_code_scan;

    public final static int hwmconf_apply_item = R.id.hwmconf_apply_item;

    public final static int hwmconf_audience_speaker_large_view_img = R.id.hwmconf_audience_speaker_large_view_img;

    public final static int hwmconf_audience_speaker_small_view_img = R.id.hwmconf_audience_speaker_small_view_img;

    public final static int hwmconf_audio_head_avatar = R.id.hwmconf_audio_head_avatar;

    public final static int hwmconf_audio_invite_operate_image = R.id.hwmconf_audio_invite_operate_image;

    public final static int hwmconf_audio_record_permission = R.id.hwmconf_audio_record_permission;

    public final static int hwmconf_audio_record_permission_all_grant = R.id.hwmconf_audio_record_permission_all_grant;

    public final static int hwmconf_audio_record_permission_only_host = R.id.hwmconf_audio_record_permission_only_host;

    public final static int hwmconf_audio_record_permission_part_forbidden = R.id.hwmconf_audio_record_permission_part_forbidden;

    public final static int hwmconf_auto_mute = R.id.hwmconf_auto_mute;

    public final static int hwmconf_auto_mute_container = R.id.hwmconf_auto_mute_container;

    public final static int hwmconf_auto_mute_menu_close_button = R.id.hwmconf_auto_mute_menu_close_button;

    public final static int hwmconf_auto_mute_menu_gray_area = R.id.hwmconf_auto_mute_menu_gray_area;

    public final static int hwmconf_auto_mute_popup = R.id.hwmconf_auto_mute_popup;

    public final static int hwmconf_bannerContainer = R.id.hwmconf_bannerContainer;

    public final static int hwmconf_bannerDefaultImage = R.id.hwmconf_bannerDefaultImage;

    public final static int hwmconf_bannerTitle = R.id.hwmconf_bannerTitle;

    public final static int hwmconf_bannerViewPager = R.id.hwmconf_bannerViewPager;

    public final static int hwmconf_bg_conf_close_tip_desc = R.id.hwmconf_bg_conf_close_tip_desc;

    public final static int hwmconf_bookconf_advanced_settings = R.id.hwmconf_bookconf_advanced_settings;

    public final static int hwmconf_bookconf_back = R.id.hwmconf_bookconf_back;

    public final static int hwmconf_bookconf_conf_duration = R.id.hwmconf_bookconf_conf_duration;

    public final static int hwmconf_bookconf_conf_duration_back = R.id.hwmconf_bookconf_conf_duration_back;

    public final static int hwmconf_bookconf_conf_duration_okay = R.id.hwmconf_bookconf_conf_duration_okay;

    public final static int hwmconf_bookconf_conf_media_type_btn = R.id.hwmconf_bookconf_conf_media_type_btn;

    public final static int hwmconf_bookconf_conf_schedule = R.id.hwmconf_bookconf_conf_schedule;

    public final static int hwmconf_bookconf_guest_password = R.id.hwmconf_bookconf_guest_password;

    public final static int hwmconf_bookconf_meeting_ID_type = R.id.hwmconf_bookconf_meeting_ID_type;

    public final static int hwmconf_bookconf_number_of_participants = R.id.hwmconf_bookconf_number_of_participants;

    public final static int hwmconf_bookconf_participants_add = R.id.hwmconf_bookconf_participants_add;

    public final static int hwmconf_bookconf_participants_allowed = R.id.hwmconf_bookconf_participants_allowed;

    public final static int hwmconf_bookconf_start_time = R.id.hwmconf_bookconf_start_time;

    public final static int hwmconf_bookconf_start_time_back = R.id.hwmconf_bookconf_start_time_back;

    public final static int hwmconf_bookconf_start_time_okay = R.id.hwmconf_bookconf_start_time_okay;

    public final static int hwmconf_bookconf_topic_input = R.id.hwmconf_bookconf_topic_input;

    public final static int hwmconf_bookconf_topic_input_clean = R.id.hwmconf_bookconf_topic_input_clean;

    public final static int hwmconf_bottom_bar = R.id.hwmconf_bottom_bar;

    public final static int hwmconf_breakout_conf_entrance_btn = R.id.hwmconf_breakout_conf_entrance_btn;

    public final static int hwmconf_breakout_confirm_dialog_attendee_invite_cancel_btn = R.id.hwmconf_breakout_confirm_dialog_attendee_invite_cancel_btn;

    public final static int hwmconf_breakout_confirm_dialog_attendee_invite_host_btn = R.id.hwmconf_breakout_confirm_dialog_attendee_invite_host_btn;

    public final static int hwmconf_breakout_confirm_dialog_cancel_btn = R.id.hwmconf_breakout_confirm_dialog_cancel_btn;

    public final static int hwmconf_breakout_confirm_dialog_host_invited_accept_btn = R.id.hwmconf_breakout_confirm_dialog_host_invited_accept_btn;

    public final static int hwmconf_breakout_confirm_dialog_host_invited_wait_btn = R.id.hwmconf_breakout_confirm_dialog_host_invited_wait_btn;

    public final static int hwmconf_breakout_confirm_dialog_join_btn = R.id.hwmconf_breakout_confirm_dialog_join_btn;

    public final static int hwmconf_breakout_confirm_dialog_wait_btn = R.id.hwmconf_breakout_confirm_dialog_wait_btn;

    public final static int hwmconf_breakout_confirm_finish_dialog_ok_btn = R.id.hwmconf_breakout_confirm_finish_dialog_ok_btn;

    public final static int hwmconf_breakout_confirm_finish_dialog_wait_btn = R.id.hwmconf_breakout_confirm_finish_dialog_wait_btn;

    public final static int hwmconf_breakout_confirm_receive_request_help_dialog_accept_btn = R.id.hwmconf_breakout_confirm_receive_request_help_dialog_accept_btn;

    public final static int hwmconf_breakout_confirm_receive_request_help_dialog_wait_btn = R.id.hwmconf_breakout_confirm_receive_request_help_dialog_wait_btn;

    public final static int hwmconf_breakout_item_send_msg_cancel = R.id.hwmconf_breakout_item_send_msg_cancel;

    public final static int hwmconf_breakout_item_send_msg_confirm = R.id.hwmconf_breakout_item_send_msg_confirm;

    public final static int hwmconf_breakout_tip_dialog_attendee_rejected_retry_btn = R.id.hwmconf_breakout_tip_dialog_attendee_rejected_retry_btn;

    public final static int hwmconf_breakout_tip_dialog_attendee_rejected_wait_btn = R.id.hwmconf_breakout_tip_dialog_attendee_rejected_wait_btn;

    public final static int hwmconf_bubble_arrow_view = R.id.hwmconf_bubble_arrow_view;

    public final static int hwmconf_bubble_container = R.id.hwmconf_bubble_container;

    public final static int hwmconf_bubble_textView = R.id.hwmconf_bubble_textView;

    public final static int hwmconf_bullet_private = R.id.hwmconf_bullet_private;

    public final static int hwmconf_bullet_private_chat_container = R.id.hwmconf_bullet_private_chat_container;

    public final static int hwmconf_bullet_private_chat_txt = R.id.hwmconf_bullet_private_chat_txt;

    public final static int hwmconf_bullet_screen_list_container = R.id.hwmconf_bullet_screen_list_container;

    public final static int hwmconf_bullet_screen_txt = R.id.hwmconf_bullet_screen_txt;

    public final static int hwmconf_callbacknumbersetting_back = R.id.hwmconf_callbacknumbersetting_back;

    public final static int hwmconf_callbacknumbersetting_callback_number_add = R.id.hwmconf_callbacknumbersetting_callback_number_add;

    public final static int hwmconf_callbacknumbersetting_callback_number_edit = R.id.hwmconf_callbacknumbersetting_callback_number_edit;

    public final static int hwmconf_callbacknumbersetting_callback_number_edit_back = R.id.hwmconf_callbacknumbersetting_callback_number_edit_back;

    public final static int hwmconf_callbacknumbersetting_callback_number_edit_done = R.id.hwmconf_callbacknumbersetting_callback_number_edit_done;

    public final static int hwmconf_callbacknumbersetting_callback_number_select = R.id.hwmconf_callbacknumbersetting_callback_number_select;

    public final static int hwmconf_callingsetting_auto_answer = R.id.hwmconf_callingsetting_auto_answer;

    public final static int hwmconf_callingsetting_back = R.id.hwmconf_callingsetting_back;

    public final static int hwmconf_callingsetting_call_mode = R.id.hwmconf_callingsetting_call_mode;

    public final static int hwmconf_callingsetting_callback_number = R.id.hwmconf_callingsetting_callback_number;

    public final static int hwmconf_callingsetting_conf_nss = R.id.hwmconf_callingsetting_conf_nss;

    public final static int hwmconf_callingsetting_incoming_ring = R.id.hwmconf_callingsetting_incoming_ring;

    public final static int hwmconf_callingsetting_incoming_vibrate = R.id.hwmconf_callingsetting_incoming_vibrate;

    public final static int hwmconf_callingsetting_noise_reduction = R.id.hwmconf_callingsetting_noise_reduction;

    public final static int hwmconf_callingsetting_noise_reduction_and_enhancement = R.id.hwmconf_callingsetting_noise_reduction_and_enhancement;

    public final static int hwmconf_callingsetting_push = R.id.hwmconf_callingsetting_push;

    public final static int hwmconf_callingsetting_video_mirror = R.id.hwmconf_callingsetting_video_mirror;

    public final static int hwmconf_callingsetting_whistle_detected_auto_mute = R.id.hwmconf_callingsetting_whistle_detected_auto_mute;

    public final static int hwmconf_calltypesetting_auto_callback = R.id.hwmconf_calltypesetting_auto_callback;

    public final static int hwmconf_calltypesetting_back = R.id.hwmconf_calltypesetting_back;

    public final static int hwmconf_calltypesetting_voIP = R.id.hwmconf_calltypesetting_voIP;

    public final static int hwmconf_camera_switch = R.id.hwmconf_camera_switch;

    public final static int hwmconf_can_join_time_text = R.id.hwmconf_can_join_time_text;

    public final static int hwmconf_can_join_time_tips = R.id.hwmconf_can_join_time_tips;

    public final static int hwmconf_capture_cancel_btn = R.id.hwmconf_capture_cancel_btn;

    public final static int hwmconf_capture_confirm_btn = R.id.hwmconf_capture_confirm_btn;

    public final static int hwmconf_casthelpers_back = R.id.hwmconf_casthelpers_back;

    public final static int hwmconf_casthelpers_cast_btn = R.id.hwmconf_casthelpers_cast_btn;

    public final static int hwmconf_castmain_back = R.id.hwmconf_castmain_back;

    public final static int hwmconf_castmain_cast_code_input = R.id.hwmconf_castmain_cast_code_input;

    public final static int hwmconf_castmain_cast_help = R.id.hwmconf_castmain_cast_help;

    public final static int hwmconf_chat_bubble = R.id.hwmconf_chat_bubble;

    public final static int hwmconf_chat_bullet_screen = R.id.hwmconf_chat_bullet_screen;

    public final static int hwmconf_chat_fragment = R.id.hwmconf_chat_fragment;

    public final static int hwmconf_chat_fragment_empty = R.id.hwmconf_chat_fragment_empty;

    public final static int hwmconf_chat_fragment_layout = R.id.hwmconf_chat_fragment_layout;

    public final static int hwmconf_chat_holderKey = R.id.hwmconf_chat_holderKey;

    public final static int hwmconf_chat_is_sender = R.id.hwmconf_chat_is_sender;

    public final static int hwmconf_chat_itemKey = R.id.hwmconf_chat_itemKey;

    public final static int hwmconf_chat_layout = R.id.hwmconf_chat_layout;

    public final static int hwmconf_chat_layout_type = R.id.hwmconf_chat_layout_type;

    public final static int hwmconf_chat_message_number = R.id.hwmconf_chat_message_number;

    public final static int hwmconf_chat_name = R.id.hwmconf_chat_name;

    public final static int hwmconf_chat_objKey = R.id.hwmconf_chat_objKey;

    public final static int hwmconf_chat_tag_item_data = R.id.hwmconf_chat_tag_item_data;

    public final static int hwmconf_circleIndicator = R.id.hwmconf_circleIndicator;

    public final static int hwmconf_cloud_live_component = R.id.hwmconf_cloud_live_component;

    public final static int hwmconf_cloud_virtual_background_container = R.id.hwmconf_cloud_virtual_background_container;

    public final static int hwmconf_cloud_virtual_background_image = R.id.hwmconf_cloud_virtual_background_image;

    public final static int hwmconf_cloud_virtual_background_switch = R.id.hwmconf_cloud_virtual_background_switch;

    public final static int hwmconf_common_address_invite = R.id.hwmconf_common_address_invite;

    public final static int hwmconf_common_back = R.id.hwmconf_common_back;

    public final static int hwmconf_common_contact_tab = R.id.hwmconf_common_contact_tab;

    public final static int hwmconf_common_draft_delete = R.id.hwmconf_common_draft_delete;

    public final static int hwmconf_common_draft_save = R.id.hwmconf_common_draft_save;

    public final static int hwmconf_common_email_invite = R.id.hwmconf_common_email_invite;

    public final static int hwmconf_common_email_invite_send = R.id.hwmconf_common_email_invite_send;

    public final static int hwmconf_common_email_invite_send_cancel = R.id.hwmconf_common_email_invite_send_cancel;

    public final static int hwmconf_common_email_log_draft_delete = R.id.hwmconf_common_email_log_draft_delete;

    public final static int hwmconf_common_email_log_send = R.id.hwmconf_common_email_log_send;

    public final static int hwmconf_common_email_log_send_cancel = R.id.hwmconf_common_email_log_send_cancel;

    public final static int hwmconf_common_emal_log_draft_save = R.id.hwmconf_common_emal_log_draft_save;

    public final static int hwmconf_common_meeting_link_share_cancel = R.id.hwmconf_common_meeting_link_share_cancel;

    public final static int hwmconf_common_refreh = R.id.hwmconf_common_refreh;

    public final static int hwmconf_common_sms_invite = R.id.hwmconf_common_sms_invite;

    public final static int hwmconf_common_sms_invite_cancel = R.id.hwmconf_common_sms_invite_cancel;

    public final static int hwmconf_common_video_btn = R.id.hwmconf_common_video_btn;

    public final static int hwmconf_common_voice_btn = R.id.hwmconf_common_voice_btn;

    public final static int hwmconf_common_wechat_invite = R.id.hwmconf_common_wechat_invite;

    public final static int hwmconf_common_wechat_invite_fail = R.id.hwmconf_common_wechat_invite_fail;

    public final static int hwmconf_common_wechat_invite_open = R.id.hwmconf_common_wechat_invite_open;

    public final static int hwmconf_common_wework_invite = R.id.hwmconf_common_wework_invite;

    public final static int hwmconf_conf_auto_record_switch = R.id.hwmconf_conf_auto_record_switch;

    public final static int hwmconf_conf_detail_conf_right_desc = R.id.hwmconf_conf_detail_conf_right_desc;

    public final static int hwmconf_conf_detail_conf_right_title = R.id.hwmconf_conf_detail_conf_right_title;

    public final static int hwmconf_conf_detail_qr = R.id.hwmconf_conf_detail_qr;

    public final static int hwmconf_conf_media_resource_btn = R.id.hwmconf_conf_media_resource_btn;

    public final static int hwmconf_conf_media_type_btn = R.id.hwmconf_conf_media_type_btn;

    public final static int hwmconf_conf_p2p_conf_audio_accept_icon = R.id.hwmconf_conf_p2p_conf_audio_accept_icon;

    public final static int hwmconf_conf_p2p_conf_audio_accept_text = R.id.hwmconf_conf_p2p_conf_audio_accept_text;

    public final static int hwmconf_conf_p2p_conf_desc = R.id.hwmconf_conf_p2p_conf_desc;

    public final static int hwmconf_conf_p2p_conf_hang_up = R.id.hwmconf_conf_p2p_conf_hang_up;

    public final static int hwmconf_conf_p2p_conf_name = R.id.hwmconf_conf_p2p_conf_name;

    public final static int hwmconf_conf_p2p_conf_video_accept = R.id.hwmconf_conf_p2p_conf_video_accept;

    public final static int hwmconf_conf_review_summary_switch = R.id.hwmconf_conf_review_summary_switch;

    public final static int hwmconf_conf_subject = R.id.hwmconf_conf_subject;

    public final static int hwmconf_conf_summary_switch = R.id.hwmconf_conf_summary_switch;

    public final static int hwmconf_conf_time_limit_tip_free_user = R.id.hwmconf_conf_time_limit_tip_free_user;

    public final static int hwmconf_conf_time_limit_tip_premium_user = R.id.hwmconf_conf_time_limit_tip_premium_user;

    public final static int hwmconf_confadvancesetting_book_advance_seeting_back = R.id.hwmconf_confadvancesetting_book_advance_seeting_back;

    public final static int hwmconf_confadvancesetting_conf_advance_setting_back = R.id.hwmconf_confadvancesetting_conf_advance_setting_back;

    public final static int hwmconf_confadvancesetting_conf_recording_btn = R.id.hwmconf_confadvancesetting_conf_recording_btn;

    public final static int hwmconf_confadvancesetting_email_calendar = R.id.hwmconf_confadvancesetting_email_calendar;

    public final static int hwmconf_confadvancesetting_email_notify = R.id.hwmconf_confadvancesetting_email_notify;

    public final static int hwmconf_confadvancesetting_premind_days = R.id.hwmconf_confadvancesetting_premind_days;

    public final static int hwmconf_confadvancesetting_sms_notify = R.id.hwmconf_confadvancesetting_sms_notify;

    public final static int hwmconf_confadvancesetting_time_select_joinbeforehost_help = R.id.hwmconf_confadvancesetting_time_select_joinbeforehost_help;

    public final static int hwmconf_confadvancesetting_time_zone = R.id.hwmconf_confadvancesetting_time_zone;

    public final static int hwmconf_conflist_cast_btn = R.id.hwmconf_conflist_cast_btn;

    public final static int hwmconf_conflist_conf_create_btn = R.id.hwmconf_conflist_conf_create_btn;

    public final static int hwmconf_conflist_conf_schedule = R.id.hwmconf_conflist_conf_schedule;

    public final static int hwmconf_conflist_download_link_share = R.id.hwmconf_conflist_download_link_share;

    public final static int hwmconf_conflist_join_meeting = R.id.hwmconf_conflist_join_meeting;

    public final static int hwmconf_conflist_meetings_tab = R.id.hwmconf_conflist_meetings_tab;

    public final static int hwmconf_conflist_more_conf_create_btn = R.id.hwmconf_conflist_more_conf_create_btn;

    public final static int hwmconf_conflist_qr_code_scan = R.id.hwmconf_conflist_qr_code_scan;

    public final static int hwmconf_confmsg_allow_chat = R.id.hwmconf_confmsg_allow_chat;

    public final static int hwmconf_confmsg_back = R.id.hwmconf_confmsg_back;

    public final static int hwmconf_confmsg_cancel = R.id.hwmconf_confmsg_cancel;

    public final static int hwmconf_confmsg_chat_setting = R.id.hwmconf_confmsg_chat_setting;

    public final static int hwmconf_confmsg_chat_with = R.id.hwmconf_confmsg_chat_with;

    public final static int hwmconf_confmsg_forbid_chat = R.id.hwmconf_confmsg_forbid_chat;

    public final static int hwmconf_confmsg_free_chat = R.id.hwmconf_confmsg_free_chat;

    public final static int hwmconf_confmsg_host_only_chat = R.id.hwmconf_confmsg_host_only_chat;

    public final static int hwmconf_confmsg_message_copy = R.id.hwmconf_confmsg_message_copy;

    public final static int hwmconf_confmsg_message_input = R.id.hwmconf_confmsg_message_input;

    public final static int hwmconf_confmsg_message_press = R.id.hwmconf_confmsg_message_press;

    public final static int hwmconf_confmsg_message_send = R.id.hwmconf_confmsg_message_send;

    public final static int hwmconf_confsetting_allow_annotation = R.id.hwmconf_confsetting_allow_annotation;

    public final static int hwmconf_confsetting_allow_join_conf = R.id.hwmconf_confsetting_allow_join_conf;

    public final static int hwmconf_confsetting_allow_open_camera = R.id.hwmconf_confsetting_allow_open_camera;

    public final static int hwmconf_confsetting_allow_rename = R.id.hwmconf_confsetting_allow_rename;

    public final static int hwmconf_confsetting_allow_sharing = R.id.hwmconf_confsetting_allow_sharing;

    public final static int hwmconf_confsetting_allow_unmute = R.id.hwmconf_confsetting_allow_unmute;

    public final static int hwmconf_confsetting_auto_mute_item = R.id.hwmconf_confsetting_auto_mute_item;

    public final static int hwmconf_confsetting_banish_closing_camera = R.id.hwmconf_confsetting_banish_closing_camera;

    public final static int hwmconf_confsetting_banish_opening_camera = R.id.hwmconf_confsetting_banish_opening_camera;

    public final static int hwmconf_confsetting_beauty = R.id.hwmconf_confsetting_beauty;

    public final static int hwmconf_confsetting_camera_direction = R.id.hwmconf_confsetting_camera_direction;

    public final static int hwmconf_confsetting_camera_restriction = R.id.hwmconf_confsetting_camera_restriction;

    public final static int hwmconf_confsetting_chat_message_remind = R.id.hwmconf_confsetting_chat_message_remind;

    public final static int hwmconf_confsetting_chat_permission = R.id.hwmconf_confsetting_chat_permission;

    public final static int hwmconf_confsetting_enable_brighten = R.id.hwmconf_confsetting_enable_brighten;

    public final static int hwmconf_confsetting_enable_waiting_room = R.id.hwmconf_confsetting_enable_waiting_room;

    public final static int hwmconf_confsetting_feedback_btn = R.id.hwmconf_confsetting_feedback_btn;

    public final static int hwmconf_confsetting_forbiddenscreenshots = R.id.hwmconf_confsetting_forbiddenscreenshots;

    public final static int hwmconf_confsetting_hide_self = R.id.hwmconf_confsetting_hide_self;

    public final static int hwmconf_confsetting_high_resolution = R.id.hwmconf_confsetting_high_resolution;

    public final static int hwmconf_confsetting_language_speaking = R.id.hwmconf_confsetting_language_speaking;

    public final static int hwmconf_confsetting_local_record_allow_all_attendee = R.id.hwmconf_confsetting_local_record_allow_all_attendee;

    public final static int hwmconf_confsetting_local_record_allow_only_chair = R.id.hwmconf_confsetting_local_record_allow_only_chair;

    public final static int hwmconf_confsetting_local_record_allow_part_attendee = R.id.hwmconf_confsetting_local_record_allow_part_attendee;

    public final static int hwmconf_confsetting_local_record_permission = R.id.hwmconf_confsetting_local_record_permission;

    public final static int hwmconf_confsetting_lock_meeting = R.id.hwmconf_confsetting_lock_meeting;

    public final static int hwmconf_confsetting_lock_sharing_cancel = R.id.hwmconf_confsetting_lock_sharing_cancel;

    public final static int hwmconf_confsetting_lock_sharing_confirm = R.id.hwmconf_confsetting_lock_sharing_confirm;

    public final static int hwmconf_confsetting_multi_sharing = R.id.hwmconf_confsetting_multi_sharing;

    public final static int hwmconf_confsetting_network_detect = R.id.hwmconf_confsetting_network_detect;

    public final static int hwmconf_confsetting_no_restriction_for_camera = R.id.hwmconf_confsetting_no_restriction_for_camera;

    public final static int hwmconf_confsetting_noise_reduction = R.id.hwmconf_confsetting_noise_reduction;

    public final static int hwmconf_confsetting_noise_reduction_and_enhancement = R.id.hwmconf_confsetting_noise_reduction_and_enhancement;

    public final static int hwmconf_confsetting_picture_ratio = R.id.hwmconf_confsetting_picture_ratio;

    public final static int hwmconf_confsetting_preempt_share_type = R.id.hwmconf_confsetting_preempt_share_type;

    public final static int hwmconf_confsetting_subtitles_language = R.id.hwmconf_confsetting_subtitles_language;

    public final static int hwmconf_confsetting_video_mirror = R.id.hwmconf_confsetting_video_mirror;

    public final static int hwmconf_confsetting_watermark = R.id.hwmconf_confsetting_watermark;

    public final static int hwmconf_confsetting_whistle_detection = R.id.hwmconf_confsetting_whistle_detection;

    public final static int hwmconf_contactselect_back = R.id.hwmconf_contactselect_back;

    public final static int hwmconf_contactselect_participants_add_done = R.id.hwmconf_contactselect_participants_add_done;

    public final static int hwmconf_contactselect_participants_search = R.id.hwmconf_contactselect_participants_search;

    public final static int hwmconf_contactselect_participants_search_clean = R.id.hwmconf_contactselect_participants_search_clean;

    public final static int hwmconf_createconf_all_users = R.id.hwmconf_createconf_all_users;

    public final static int hwmconf_createconf_conferece_start = R.id.hwmconf_createconf_conferece_start;

    public final static int hwmconf_createconf_enterprise_users = R.id.hwmconf_createconf_enterprise_users;

    public final static int hwmconf_createconf_guest_password_confirm = R.id.hwmconf_createconf_guest_password_confirm;

    public final static int hwmconf_createconf_invited_users = R.id.hwmconf_createconf_invited_users;

    public final static int hwmconf_createconf_meeting_ID_type_back = R.id.hwmconf_createconf_meeting_ID_type_back;

    public final static int hwmconf_createconf_participants_allowed_cancel = R.id.hwmconf_createconf_participants_allowed_cancel;

    public final static int hwmconf_createconf_password = R.id.hwmconf_createconf_password;

    public final static int hwmconf_createconf_password_input_clean = R.id.hwmconf_createconf_password_input_clean;

    public final static int hwmconf_ctrl_back_to_main_conf = R.id.hwmconf_ctrl_back_to_main_conf;

    public final static int hwmconf_ctrl_end_conf = R.id.hwmconf_ctrl_end_conf;

    public final static int hwmconf_ctrl_leave_conf = R.id.hwmconf_ctrl_leave_conf;

    public final static int hwmconf_ctrl_leave_conf_and_logout = R.id.hwmconf_ctrl_leave_conf_and_logout;

    public final static int hwmconf_ctrl_trans_chair_and_leave_conf = R.id.hwmconf_ctrl_trans_chair_and_leave_conf;

    public final static int hwmconf_data_local_view = R.id.hwmconf_data_local_view;

    public final static int hwmconf_data_local_view_container = R.id.hwmconf_data_local_view_container;

    public final static int hwmconf_data_local_view_layout = R.id.hwmconf_data_local_view_layout;

    public final static int hwmconf_data_mask = R.id.hwmconf_data_mask;

    public final static int hwmconf_data_share_view_container = R.id.hwmconf_data_share_view_container;

    public final static int hwmconf_data_small_view_img = R.id.hwmconf_data_small_view_img;

    public final static int hwmconf_data_small_view_img_layout = R.id.hwmconf_data_small_view_img_layout;

    public final static int hwmconf_department_back = R.id.hwmconf_department_back;

    public final static int hwmconf_department_corporate_contacts = R.id.hwmconf_department_corporate_contacts;

    public final static int hwmconf_department_corporate_contacts_done = R.id.hwmconf_department_corporate_contacts_done;

    public final static int hwmconf_detail_agree_apply = R.id.hwmconf_detail_agree_apply;

    public final static int hwmconf_detail_reject_apply = R.id.hwmconf_detail_reject_apply;

    public final static int hwmconf_dialog_button_left = R.id.hwmconf_dialog_button_left;

    public final static int hwmconf_dialog_button_right = R.id.hwmconf_dialog_button_right;

    public final static int hwmconf_dialog_empty_layout = R.id.hwmconf_dialog_empty_layout;

    public final static int hwmconf_dialog_layout = R.id.hwmconf_dialog_layout;

    public final static int hwmconf_dialog_root_layout = R.id.hwmconf_dialog_root_layout;

    public final static int hwmconf_display_bilingual_switch = R.id.hwmconf_display_bilingual_switch;

    public final static int hwmconf_divide_line = R.id.hwmconf_divide_line;

    public final static int hwmconf_domain_name_input = R.id.hwmconf_domain_name_input;

    public final static int hwmconf_domain_sso_login_btn = R.id.hwmconf_domain_sso_login_btn;

    public final static int hwmconf_download_to_album = R.id.hwmconf_download_to_album;

    public final static int hwmconf_email_sso_login_btn = R.id.hwmconf_email_sso_login_btn;

    public final static int hwmconf_empty_view = R.id.hwmconf_empty_view;

    public final static int hwmconf_enable_waiting_room_switch = R.id.hwmconf_enable_waiting_room_switch;

    public final static int hwmconf_end_breakout_confirm_dialog_cancel_btn = R.id.hwmconf_end_breakout_confirm_dialog_cancel_btn;

    public final static int hwmconf_end_breakout_confirm_dialog_ok_btn = R.id.hwmconf_end_breakout_confirm_dialog_ok_btn;

    public final static int hwmconf_enterprise_email_input = R.id.hwmconf_enterprise_email_input;

    public final static int hwmconf_fab_label = R.id.hwmconf_fab_label;

    public final static int hwmconf_feedback_auto_upload_logs = R.id.hwmconf_feedback_auto_upload_logs;

    public final static int hwmconf_feedback_back = R.id.hwmconf_feedback_back;

    public final static int hwmconf_feedback_contact_info = R.id.hwmconf_feedback_contact_info;

    public final static int hwmconf_feedback_email_info = R.id.hwmconf_feedback_email_info;

    public final static int hwmconf_feedback_feedback_image = R.id.hwmconf_feedback_feedback_image;

    public final static int hwmconf_feedback_feedback_input = R.id.hwmconf_feedback_feedback_input;

    public final static int hwmconf_feedback_feedback_submit = R.id.hwmconf_feedback_feedback_submit;

    public final static int hwmconf_finish_breakout_confirm_dialog_close_btn = R.id.hwmconf_finish_breakout_confirm_dialog_close_btn;

    public final static int hwmconf_finish_breakout_confirm_dialog_keep_btn = R.id.hwmconf_finish_breakout_confirm_dialog_keep_btn;

    public final static int hwmconf_float_default_camera_avatar = R.id.hwmconf_float_default_camera_avatar;

    public final static int hwmconf_float_signal_img = R.id.hwmconf_float_signal_img;

    public final static int hwmconf_float_video_network_tips = R.id.hwmconf_float_video_network_tips;

    public final static int hwmconf_fullUriKey = R.id.hwmconf_fullUriKey;

    public final static int hwmconf_galaxyhybrid_back = R.id.hwmconf_galaxyhybrid_back;

    public final static int hwmconf_galaxyhybrid_common_problem_select = R.id.hwmconf_galaxyhybrid_common_problem_select;

    public final static int hwmconf_galaxyhybrid_function_guidance = R.id.hwmconf_galaxyhybrid_function_guidance;

    public final static int hwmconf_galaxyhybrid_usage_problem = R.id.hwmconf_galaxyhybrid_usage_problem;

    public final static int hwmconf_galaxyhybrid_usage_problem_select = R.id.hwmconf_galaxyhybrid_usage_problem_select;

    public final static int hwmconf_gallery_avatar_img = R.id.hwmconf_gallery_avatar_img;

    public final static int hwmconf_guest_password = R.id.hwmconf_guest_password;

    public final static int hwmconf_guest_password_setting = R.id.hwmconf_guest_password_setting;

    public final static int hwmconf_header_bar = R.id.hwmconf_header_bar;

    public final static int hwmconf_header_snap = R.id.hwmconf_header_snap;

    public final static int hwmconf_hide_annotator_name_setting = R.id.hwmconf_hide_annotator_name_setting;

    public final static int hwmconf_hide_annotator_name_switch = R.id.hwmconf_hide_annotator_name_switch;

    public final static int hwmconf_hide_annotator_name_text = R.id.hwmconf_hide_annotator_name_text;

    public final static int hwmconf_holderKey = R.id.hwmconf_holderKey;

    /**
     * hwmconf_image1 to _image4, and hwmconf_name1 to _name4 further down, use single digits only,
     * so their character order matches numeric order.
     */
    public final static int hwmconf_image1 = R.id.hwmconf_image1;

    public final static int hwmconf_image2 = R.id.hwmconf_image2;

    public final static int hwmconf_image3 = R.id.hwmconf_image3;

    public final static int hwmconf_image4 = R.id.hwmconf_image4;

    public final static int hwmconf_imageview = R.id.hwmconf_imageview;

    public final static int hwmconf_in_meeting_tab = R.id.hwmconf_in_meeting_tab;

    public final static int hwmconf_include_language_simul_origin_layout_id = R.id.hwmconf_include_language_simul_origin_layout_id;

    public final static int hwmconf_indicatorInside = R.id.hwmconf_indicatorInside;

    public final static int hwmconf_information_security = R.id.hwmconf_information_security;

    public final static int hwmconf_inmeeting_chat_btn = R.id.hwmconf_inmeeting_chat_btn;

    public final static int hwmconf_inmeeting_chat_pop = R.id.hwmconf_inmeeting_chat_pop;

    public final static int hwmconf_inmeeting_check_network = R.id.hwmconf_inmeeting_check_network;

    public final static int hwmconf_inmeeting_check_network_close = R.id.hwmconf_inmeeting_check_network_close;

    public final static int hwmconf_inmeeting_cloud_live = R.id.hwmconf_inmeeting_cloud_live;

    public final static int hwmconf_inmeeting_conf_info = R.id.hwmconf_inmeeting_conf_info;

    public final static int hwmconf_inmeeting_conf_setting = R.id.hwmconf_inmeeting_conf_setting;

    public final static int hwmconf_inmeeting_connect_audio = R.id.hwmconf_inmeeting_connect_audio;

    public final static int hwmconf_inmeeting_data_anno = R.id.hwmconf_inmeeting_data_anno;

    public final static int hwmconf_inmeeting_data_anno_clean = R.id.hwmconf_inmeeting_data_anno_clean;

    public final static int hwmconf_inmeeting_data_anno_cleanall = R.id.hwmconf_inmeeting_data_anno_cleanall;

    public final static int hwmconf_inmeeting_data_anno_close = R.id.hwmconf_inmeeting_data_anno_close;

    public final static int hwmconf_inmeeting_data_anno_color = R.id.hwmconf_inmeeting_data_anno_color;

    public final static int hwmconf_inmeeting_data_anno_drag = R.id.hwmconf_inmeeting_data_anno_drag;

    public final static int hwmconf_inmeeting_data_anno_pen = R.id.hwmconf_inmeeting_data_anno_pen;

    public final static int hwmconf_inmeeting_data_anno_setting = R.id.hwmconf_inmeeting_data_anno_setting;

    public final static int hwmconf_inmeeting_dial_btn = R.id.hwmconf_inmeeting_dial_btn;

    public final static int hwmconf_inmeeting_disconnect_audio = R.id.hwmconf_inmeeting_disconnect_audio;

    public final static int hwmconf_inmeeting_end_meeting = R.id.hwmconf_inmeeting_end_meeting;

    public final static int hwmconf_inmeeting_hands_up_toast = R.id.hwmconf_inmeeting_hands_up_toast;

    public final static int hwmconf_inmeeting_hide = R.id.hwmconf_inmeeting_hide;

    public final static int hwmconf_inmeeting_host_password = R.id.hwmconf_inmeeting_host_password;

    public final static int hwmconf_inmeeting_invite_audience_btn = R.id.hwmconf_inmeeting_invite_audience_btn;

    public final static int hwmconf_inmeeting_invite_btn = R.id.hwmconf_inmeeting_invite_btn;

    public final static int hwmconf_inmeeting_invite_guest_btn = R.id.hwmconf_inmeeting_invite_guest_btn;

    public final static int hwmconf_inmeeting_leave_btn = R.id.hwmconf_inmeeting_leave_btn;

    public final static int hwmconf_inmeeting_leave_cancel = R.id.hwmconf_inmeeting_leave_cancel;

    public final static int hwmconf_inmeeting_leave_confirm = R.id.hwmconf_inmeeting_leave_confirm;

    public final static int hwmconf_inmeeting_meeting_ID_copy = R.id.hwmconf_inmeeting_meeting_ID_copy;

    public final static int hwmconf_inmeeting_mic_btn = R.id.hwmconf_inmeeting_mic_btn;

    public final static int hwmconf_inmeeting_more_btn = R.id.hwmconf_inmeeting_more_btn;

    public final static int hwmconf_inmeeting_page_switch = R.id.hwmconf_inmeeting_page_switch;

    public final static int hwmconf_inmeeting_participants_btn = R.id.hwmconf_inmeeting_participants_btn;

    public final static int hwmconf_inmeeting_recording_start = R.id.hwmconf_inmeeting_recording_start;

    public final static int hwmconf_inmeeting_recording_stop = R.id.hwmconf_inmeeting_recording_stop;

    public final static int hwmconf_inmeeting_rootview = R.id.hwmconf_inmeeting_rootview;

    public final static int hwmconf_inmeeting_share_audio = R.id.hwmconf_inmeeting_share_audio;

    public final static int hwmconf_inmeeting_share_screen = R.id.hwmconf_inmeeting_share_screen;

    public final static int hwmconf_inmeeting_share_screen_go2app = R.id.hwmconf_inmeeting_share_screen_go2app;

    public final static int hwmconf_inmeeting_share_screen_ok = R.id.hwmconf_inmeeting_share_screen_ok;

    public final static int hwmconf_inmeeting_share_screen_start = R.id.hwmconf_inmeeting_share_screen_start;

    public final static int hwmconf_inmeeting_share_screen_stop = R.id.hwmconf_inmeeting_share_screen_stop;

    public final static int hwmconf_inmeeting_show = R.id.hwmconf_inmeeting_show;

    public final static int hwmconf_inmeeting_simul_interpret = R.id.hwmconf_inmeeting_simul_interpret;

    public final static int hwmconf_inmeeting_speaker_btn = R.id.hwmconf_inmeeting_speaker_btn;

    public final static int hwmconf_inmeeting_toolbar_tap = R.id.hwmconf_inmeeting_toolbar_tap;

    public final static int hwmconf_inmeeting_video_btn = R.id.hwmconf_inmeeting_video_btn;

    public final static int hwmconf_inmeeting_virtual_bg = R.id.hwmconf_inmeeting_virtual_bg;

    public final static int hwmconf_inmeeting_vote = R.id.hwmconf_inmeeting_vote;

    public final static int hwmconf_inmeeting_vote_btn = R.id.hwmconf_inmeeting_vote_btn;

    public final static int hwmconf_inmeeting_window_minimize = R.id.hwmconf_inmeeting_window_minimize;

    public final static int hwmconf_inmeeting_window_restored = R.id.hwmconf_inmeeting_window_restored;

    public final static int hwmconf_invite_enterprise_members = R.id.hwmconf_invite_enterprise_members;

    public final static int hwmconf_invite_members = R.id.hwmconf_invite_members;

    public final static int hwmconf_joinconf_back = R.id.hwmconf_joinconf_back;

    public final static int hwmconf_joinconf_camera_switch = R.id.hwmconf_joinconf_camera_switch;

    public final static int hwmconf_joinconf_join_conf_btn = R.id.hwmconf_joinconf_join_conf_btn;

    public final static int hwmconf_joinconf_meeting_ID_dropdown = R.id.hwmconf_joinconf_meeting_ID_dropdown;

    public final static int hwmconf_joinconf_meeting_ID_dropdown_cleanhist = R.id.hwmconf_joinconf_meeting_ID_dropdown_cleanhist;

    public final static int hwmconf_joinconf_meeting_ID_dropdown_select = R.id.hwmconf_joinconf_meeting_ID_dropdown_select;

    public final static int hwmconf_joinconf_meeting_ID_input = R.id.hwmconf_joinconf_meeting_ID_input;

    public final static int hwmconf_joinconf_mic_switch = R.id.hwmconf_joinconf_mic_switch;

    public final static int hwmconf_keyboard_popup_input = R.id.hwmconf_keyboard_popup_input;

    public final static int hwmconf_keyboard_popup_layout = R.id.hwmconf_keyboard_popup_layout;

    public final static int hwmconf_language_im_speaking_init = R.id.hwmconf_language_im_speaking_init;

    public final static int hwmconf_language_simul_origin_text = R.id.hwmconf_language_simul_origin_text;

    public final static int hwmconf_language_speaking_textview = R.id.hwmconf_language_speaking_textview;

    /**
     * hwmconf_languagesetting_CN and _EN come before _back because their uppercase letters sort
     * below every lowercase letter.
     */
    public final static int hwmconf_languagesetting_CN = R.id.hwmconf_languagesetting_CN;

    public final static int hwmconf_languagesetting_EN = R.id.hwmconf_languagesetting_EN;

    public final static int hwmconf_languagesetting_back = R.id.hwmconf_languagesetting_back;

    public final static int hwmconf_large_video_local_image = R.id.hwmconf_large_video_local_image;

    public final static int hwmconf_large_video_remote_image = R.id.hwmconf_large_video_remote_image;

    public final static int hwmconf_large_view_container = R.id.hwmconf_large_view_container;

    public final static int hwmconf_large_view_layout = R.id.hwmconf_large_view_layout;

    public final static int hwmconf_live_component_wrapper = R.id.hwmconf_live_component_wrapper;

    public final static int hwmconf_loadingKey = R.id.hwmconf_loadingKey;

    public final static int hwmconf_loading_img = R.id.hwmconf_loading_img;

    public final static int hwmconf_loading_tips_tv = R.id.hwmconf_loading_tips_tv;

    public final static int hwmconf_local_loading_img = R.id.hwmconf_local_loading_img;

    public final static int hwmconf_localcontact_back = R.id.hwmconf_localcontact_back;

    public final static int hwmconf_localcontact_phone_contacts = R.id.hwmconf_localcontact_phone_contacts;

    public final static int hwmconf_localcontact_phone_contacts_done = R.id.hwmconf_localcontact_phone_contacts_done;

    public final static int hwmconf_login_account_clean = R.id.hwmconf_login_account_clean;

    public final static int hwmconf_login_account_dropdown = R.id.hwmconf_login_account_dropdown;

    public final static int hwmconf_login_account_dropdown_delete = R.id.hwmconf_login_account_dropdown_delete;

    public final static int hwmconf_login_account_dropdown_select = R.id.hwmconf_login_account_dropdown_select;

    public final static int hwmconf_login_account_input = R.id.hwmconf_login_account_input;

    public final static int hwmconf_login_back = R.id.hwmconf_login_back;

    public final static int hwmconf_login_confirm = R.id.hwmconf_login_confirm;

    public final static int hwmconf_login_forget_password = R.id.hwmconf_login_forget_password;

    public final static int hwmconf_login_help_btn = R.id.hwmconf_login_help_btn;

    public final static int hwmconf_login_login_btn = R.id.hwmconf_login_login_btn;

    public final static int hwmconf_login_password_clean = R.id.hwmconf_login_password_clean;

    public final static int hwmconf_login_password_input = R.id.hwmconf_login_password_input;

    public final static int hwmconf_login_password_login = R.id.hwmconf_login_password_login;

    public final static int hwmconf_login_password_show = R.id.hwmconf_login_password_show;

    public final static int hwmconf_login_phone_number_input = R.id.hwmconf_login_phone_number_input;

    public final static int hwmconf_login_phone_number_input_clean = R.id.hwmconf_login_phone_number_input_clean;

    public final static int hwmconf_login_register_btn = R.id.hwmconf_login_register_btn;

    public final static int hwmconf_login_site_cancel = R.id.hwmconf_login_site_cancel;

    public final static int hwmconf_login_site_cn = R.id.hwmconf_login_site_cn;

    public final static int hwmconf_login_site_intl = R.id.hwmconf_login_site_intl;

    public final static int hwmconf_login_site_transition = R.id.hwmconf_login_site_transition;

    public final static int hwmconf_login_verify_code_login = R.id.hwmconf_login_verify_code_login;

    public final static int hwmconf_loginsetting_about_HWCM = R.id.hwmconf_loginsetting_about_HWCM;

    public final static int hwmconf_loginsetting_download_link_share = R.id.hwmconf_loginsetting_download_link_share;

    public final static int hwmconf_loginsetting_email_log = R.id.hwmconf_loginsetting_email_log;

    public final static int hwmconf_loginsetting_network_detect = R.id.hwmconf_loginsetting_network_detect;

    public final static int hwmconf_loginsetting_server_setting_btn = R.id.hwmconf_loginsetting_server_setting_btn;

    /**
     * hwmconf_meeting_ID_personal, _ID_random, _ID_size and _ID_type come before
     * hwmconf_meeting_id, because 'I' (73) is below 'i' (105). These are separate fields,
     * unrelated except by spelling.
     */
    public final static int hwmconf_meeting_ID_personal = R.id.hwmconf_meeting_ID_personal;

    public final static int hwmconf_meeting_ID_random = R.id.hwmconf_meeting_ID_random;

    public final static int hwmconf_meeting_ID_size = R.id.hwmconf_meeting_ID_size;

    public final static int hwmconf_meeting_ID_type = R.id.hwmconf_meeting_ID_type;

    public final static int hwmconf_meeting_id = R.id.hwmconf_meeting_id;

    public final static int hwmconf_meeting_room_device_switch = R.id.hwmconf_meeting_room_device_switch;

    public final static int hwmconf_meeting_space_tab = R.id.hwmconf_meeting_space_tab;

    public final static int hwmconf_menu_allow_chat = R.id.hwmconf_menu_allow_chat;

    public final static int hwmconf_menu_allow_speak_or_not = R.id.hwmconf_menu_allow_speak_or_not;

    public final static int hwmconf_menu_attendee_profile = R.id.hwmconf_menu_attendee_profile;

    public final static int hwmconf_menu_audience_join = R.id.hwmconf_menu_audience_join;

    public final static int hwmconf_menu_broadcast_sharing = R.id.hwmconf_menu_broadcast_sharing;

    public final static int hwmconf_menu_broadcast_video = R.id.hwmconf_menu_broadcast_video;

    public final static int hwmconf_menu_broast_or_cancel = R.id.hwmconf_menu_broast_or_cancel;

    public final static int hwmconf_menu_call_other_number = R.id.hwmconf_menu_call_other_number;

    public final static int hwmconf_menu_camera = R.id.hwmconf_menu_camera;

    public final static int hwmconf_menu_chat = R.id.hwmconf_menu_chat;

    public final static int hwmconf_menu_contact = R.id.hwmconf_menu_contact;

    public final static int hwmconf_menu_hands = R.id.hwmconf_menu_hands;

    public final static int hwmconf_menu_hangup = R.id.hwmconf_menu_hangup;

    public final static int hwmconf_menu_invite = R.id.hwmconf_menu_invite;

    public final static int hwmconf_menu_mic = R.id.hwmconf_menu_mic;

    public final static int hwmconf_menu_more = R.id.hwmconf_menu_more;

    public final static int hwmconf_menu_mute_or_unmute = R.id.hwmconf_menu_mute_or_unmute;

    public final static int hwmconf_menu_not_allow_chat = R.id.hwmconf_menu_not_allow_chat;

    public final static int hwmconf_menu_participant = R.id.hwmconf_menu_participant;

    public final static int hwmconf_menu_participant_delete = R.id.hwmconf_menu_participant_delete;

    public final static int hwmconf_menu_participant_share = R.id.hwmconf_menu_participant_share;

    public final static int hwmconf_menu_recall = R.id.hwmconf_menu_recall;

    public final static int hwmconf_menu_remove_participant = R.id.hwmconf_menu_remove_participant;

    public final static int hwmconf_menu_rename = R.id.hwmconf_menu_rename;

    public final static int hwmconf_menu_select_watch = R.id.hwmconf_menu_select_watch;

    public final static int hwmconf_menu_set_as_chairman = R.id.hwmconf_menu_set_as_chairman;

    public final static int hwmconf_menu_set_attendee = R.id.hwmconf_menu_set_attendee;

    public final static int hwmconf_menu_set_panelist = R.id.hwmconf_menu_set_panelist;

    public final static int hwmconf_menu_share = R.id.hwmconf_menu_share;

    public final static int hwmconf_menu_share_conf_link = R.id.hwmconf_menu_share_conf_link;

    public final static int hwmconf_menu_speaker = R.id.hwmconf_menu_speaker;

    public final static int hwmconf_menu_trans_video = R.id.hwmconf_menu_trans_video;

    public final static int hwmconf_mic_switch = R.id.hwmconf_mic_switch;

    public final static int hwmconf_mine_download_link_share = R.id.hwmconf_mine_download_link_share;

    public final static int hwmconf_mine_feedback_btn = R.id.hwmconf_mine_feedback_btn;

    public final static int hwmconf_mine_header_scan = R.id.hwmconf_mine_header_scan;

    public final static int hwmconf_mine_help_btn = R.id.hwmconf_mine_help_btn;

    public final static int hwmconf_mine_meeting_space = R.id.hwmconf_mine_meeting_space;

    public final static int hwmconf_mine_mine_tab = R.id.hwmconf_mine_mine_tab;

    public final static int hwmconf_mine_personal_info = R.id.hwmconf_mine_personal_info;

    public final static int hwmconf_mine_qr_code_scan = R.id.hwmconf_mine_qr_code_scan;

    public final static int hwmconf_mine_settings = R.id.hwmconf_mine_settings;

    public final static int hwmconf_mine_smart_customer_service = R.id.hwmconf_mine_smart_customer_service;

    public final static int hwmconf_minedetail_profile_picture = R.id.hwmconf_minedetail_profile_picture;

    public final static int hwmconf_minedetail_profile_picture_cancel = R.id.hwmconf_minedetail_profile_picture_cancel;

    public final static int hwmconf_minedetail_select_from_album = R.id.hwmconf_minedetail_select_from_album;

    public final static int hwmconf_minedetail_signature_btn = R.id.hwmconf_minedetail_signature_btn;

    public final static int hwmconf_minedetail_take_picture = R.id.hwmconf_minedetail_take_picture;

    public final static int hwmconf_minesetting_about_hwcm = R.id.hwmconf_minesetting_about_hwcm;

    public final static int hwmconf_minesetting_account_security = R.id.hwmconf_minesetting_account_security;

    public final static int hwmconf_minesetting_auto_collect_logs = R.id.hwmconf_minesetting_auto_collect_logs;

    public final static int hwmconf_minesetting_auto_collect_logs_help = R.id.hwmconf_minesetting_auto_collect_logs_help;

    public final static int hwmconf_minesetting_back = R.id.hwmconf_minesetting_back;

    public final static int hwmconf_minesetting_call_setting = R.id.hwmconf_minesetting_call_setting;

    public final static int hwmconf_minesetting_check_update = R.id.hwmconf_minesetting_check_update;

    public final static int hwmconf_minesetting_email_log = R.id.hwmconf_minesetting_email_log;

    public final static int hwmconf_minesetting_language = R.id.hwmconf_minesetting_language;

    public final static int hwmconf_minesetting_log_out = R.id.hwmconf_minesetting_log_out;

    public final static int hwmconf_minesetting_network_detection = R.id.hwmconf_minesetting_network_detection;

    public final static int hwmconf_minesetting_password_change = R.id.hwmconf_minesetting_password_change;

    public final static int hwmconf_minesetting_report = R.id.hwmconf_minesetting_report;

    public final static int hwmconf_minesettingaccountsecurity_deregister_account = R.id.hwmconf_minesettingaccountsecurity_deregister_account;

    public final static int hwmconf_minesettingmodifypassword_back = R.id.hwmconf_minesettingmodifypassword_back;

    public final static int hwmconf_minesettingmodifypassword_confirm_password = R.id.hwmconf_minesettingmodifypassword_confirm_password;

    public final static int hwmconf_minesettingmodifypassword_confirm_password_input = R.id.hwmconf_minesettingmodifypassword_confirm_password_input;

    public final static int hwmconf_minesettingmodifypassword_confirm_password_input_clean = R.id.hwmconf_minesettingmodifypassword_confirm_password_input_clean;

    public final static int hwmconf_minesettingmodifypassword_new_password = R.id.hwmconf_minesettingmodifypassword_new_password;

    public final static int hwmconf_minesettingmodifypassword_new_password_input = R.id.hwmconf_minesettingmodifypassword_new_password_input;

    public final static int hwmconf_minesettingmodifypassword_new_password_input_clean = R.id.hwmconf_minesettingmodifypassword_new_password_input_clean;

    public final static int hwmconf_minesettingmodifypassword_old_password = R.id.hwmconf_minesettingmodifypassword_old_password;

    public final static int hwmconf_minesettingmodifypassword_old_password_input = R.id.hwmconf_minesettingmodifypassword_old_password_input;

    public final static int hwmconf_minesettingmodifypassword_old_password_input_clean = R.id.hwmconf_minesettingmodifypassword_old_password_input_clean;

    public final static int hwmconf_minesettingmodifypassword_password_change_done = R.id.hwmconf_minesettingmodifypassword_password_change_done;

    public final static int hwmconf_minimize_layout = R.id.hwmconf_minimize_layout;

    public final static int hwmconf_more_invite = R.id.hwmconf_more_invite;

    public final static int hwmconf_more_menu_audio_to_video = R.id.hwmconf_more_menu_audio_to_video;

    public final static int hwmconf_more_menu_chat = R.id.hwmconf_more_menu_chat;

    public final static int hwmconf_more_menu_conf_setting = R.id.hwmconf_more_menu_conf_setting;

    public final static int hwmconf_more_menu_feedback = R.id.hwmconf_more_menu_feedback;

    public final static int hwmconf_more_menu_handup_or_handsdown = R.id.hwmconf_more_menu_handup_or_handsdown;

    public final static int hwmconf_more_menu_lock_or_unlock_conf = R.id.hwmconf_more_menu_lock_or_unlock_conf;

    public final static int hwmconf_more_menu_open_or_close_record = R.id.hwmconf_more_menu_open_or_close_record;

    public final static int hwmconf_more_menu_release_or_request_chairman = R.id.hwmconf_more_menu_release_or_request_chairman;

    public final static int hwmconf_more_menu_start_or_stop_share = R.id.hwmconf_more_menu_start_or_stop_share;

    public final static int hwmconf_more_menu_switch_camera = R.id.hwmconf_more_menu_switch_camera;

    public final static int hwmconf_more_menu_video_to_audio = R.id.hwmconf_more_menu_video_to_audio;

    /**
     * hwmconf_multi_screen_default_camera_1 to _4 use single digits, so character order and
     * numeric order agree.
     */
    public final static int hwmconf_multi_screen_default_camera_1 = R.id.hwmconf_multi_screen_default_camera_1;

    public final static int hwmconf_multi_screen_default_camera_2 = R.id.hwmconf_multi_screen_default_camera_2;

    public final static int hwmconf_multi_screen_default_camera_3 = R.id.hwmconf_multi_screen_default_camera_3;

    public final static int hwmconf_multi_screen_default_camera_4 = R.id.hwmconf_multi_screen_default_camera_4;

    public final static int hwmconf_multiple_at_one_time = R.id.hwmconf_multiple_at_one_time;

    public final static int hwmconf_name1 = R.id.hwmconf_name1;

    public final static int hwmconf_name2 = R.id.hwmconf_name2;

    public final static int hwmconf_name3 = R.id.hwmconf_name3;

    public final static int hwmconf_name4 = R.id.hwmconf_name4;

    public final static int hwmconf_networkdetection_back = R.id.hwmconf_networkdetection_back;

    public final static int hwmconf_networkdetection_detect_cancel = R.id.hwmconf_networkdetection_detect_cancel;

    public final static int hwmconf_networkdetection_detect_restart = R.id.hwmconf_networkdetection_detect_restart;

    public final static int hwmconf_networkdetection_detect_start = R.id.hwmconf_networkdetection_detect_start;

    public final static int hwmconf_noise_reduction = R.id.hwmconf_noise_reduction;

    public final static int hwmconf_noise_reduction_level_close_item = R.id.hwmconf_noise_reduction_level_close_item;

    public final static int hwmconf_noise_reduction_level_high_item = R.id.hwmconf_noise_reduction_level_high_item;

    public final static int hwmconf_noise_reduction_level_low_item = R.id.hwmconf_noise_reduction_level_low_item;

    public final static int hwmconf_not_in_conf_tab = R.id.hwmconf_not_in_conf_tab;

    public final static int hwmconf_not_remind = R.id.hwmconf_not_remind;

    public final static int hwmconf_numIndicator = R.id.hwmconf_numIndicator;

    public final static int hwmconf_numIndicatorInside = R.id.hwmconf_numIndicatorInside;

    public final static int hwmconf_objKey = R.id.hwmconf_objKey;

    public final static int hwmconf_one_at_one_time = R.id.hwmconf_one_at_one_time;

    public final static int hwmconf_open_password = R.id.hwmconf_open_password;

    public final static int hwmconf_p2p_conf_avatar = R.id.hwmconf_p2p_conf_avatar;

    public final static int hwmconf_p2p_conf_container = R.id.hwmconf_p2p_conf_container;

    public final static int hwmconf_participant_admit_all = R.id.hwmconf_participant_admit_all;

    public final static int hwmconf_participant_allow_unmute_self = R.id.hwmconf_participant_allow_unmute_self;

    public final static int hwmconf_participant_apply_chair = R.id.hwmconf_participant_apply_chair;

    public final static int hwmconf_participant_apply_chair_cancel = R.id.hwmconf_participant_apply_chair_cancel;

    public final static int hwmconf_participant_apply_chair_confirm = R.id.hwmconf_participant_apply_chair_confirm;

    public final static int hwmconf_participant_apply_cohost = R.id.hwmconf_participant_apply_cohost;

    public final static int hwmconf_participant_bottom_all_mute = R.id.hwmconf_participant_bottom_all_mute;

    public final static int hwmconf_participant_bottom_cancel_all_mute = R.id.hwmconf_participant_bottom_cancel_all_mute;

    public final static int hwmconf_participant_bottom_hands_down = R.id.hwmconf_participant_bottom_hands_down;

    public final static int hwmconf_participant_bottom_hands_up = R.id.hwmconf_participant_bottom_hands_up;

    public final static int hwmconf_participant_bottom_handup = R.id.hwmconf_participant_bottom_handup;

    public final static int hwmconf_participant_bottom_more = R.id.hwmconf_participant_bottom_more;

    public final static int hwmconf_participant_bottom_put_hands_down = R.id.hwmconf_participant_bottom_put_hands_down;

    public final static int hwmconf_participant_bottom_request_chairman = R.id.hwmconf_participant_bottom_request_chairman;

    public final static int hwmconf_participant_call_all = R.id.hwmconf_participant_call_all;

    public final static int hwmconf_participant_download_link_share = R.id.hwmconf_participant_download_link_share;

    public final static int hwmconf_participant_forbid_unmute = R.id.hwmconf_participant_forbid_unmute;

    public final static int hwmconf_participant_individuals = R.id.hwmconf_participant_individuals;

    public final static int hwmconf_participant_item_admit = R.id.hwmconf_participant_item_admit;

    public final static int hwmconf_participant_item_apply_chair = R.id.hwmconf_participant_item_apply_chair;

    public final static int hwmconf_participant_item_apply_chair_cancel = R.id.hwmconf_participant_item_apply_chair_cancel;

    public final static int hwmconf_participant_item_apply_chair_confirm = R.id.hwmconf_participant_item_apply_chair_confirm;

    public final static int hwmconf_participant_item_apply_cohost = R.id.hwmconf_participant_item_apply_cohost;

    public final static int hwmconf_participant_item_audio_record_permission = R.id.hwmconf_participant_item_audio_record_permission;

    public final static int hwmconf_participant_item_auto_admit = R.id.hwmconf_participant_item_auto_admit;

    public final static int hwmconf_participant_item_broadcast = R.id.hwmconf_participant_item_broadcast;

    public final static int hwmconf_participant_item_broadcast_sharing = R.id.hwmconf_participant_item_broadcast_sharing;

    public final static int hwmconf_participant_item_call_other_numbers = R.id.hwmconf_participant_item_call_other_numbers;

    public final static int hwmconf_participant_item_call_other_numbers_back = R.id.hwmconf_participant_item_call_other_numbers_back;

    public final static int hwmconf_participant_item_call_other_numbers_cancel = R.id.hwmconf_participant_item_call_other_numbers_cancel;

    public final static int hwmconf_participant_item_call_other_numbers_select = R.id.hwmconf_participant_item_call_other_numbers_select;

    public final static int hwmconf_participant_item_cancel_watch = R.id.hwmconf_participant_item_cancel_watch;

    public final static int hwmconf_participant_item_chat_with = R.id.hwmconf_participant_item_chat_with;

    public final static int hwmconf_participant_item_hands_down = R.id.hwmconf_participant_item_hands_down;

    public final static int hwmconf_participant_item_hands_up = R.id.hwmconf_participant_item_hands_up;

    public final static int hwmconf_participant_item_hang_up = R.id.hwmconf_participant_item_hang_up;

    public final static int hwmconf_participant_item_individuals_cancel = R.id.hwmconf_participant_item_individuals_cancel;

    public final static int hwmconf_participant_item_invite_screen_share = R.id.hwmconf_participant_item_invite_screen_share;

    public final static int hwmconf_participant_item_local_record = R.id.hwmconf_participant_item_local_record;

    public final static int hwmconf_participant_item_move_to_waiting_room = R.id.hwmconf_participant_item_move_to_waiting_room;

    public final static int hwmconf_participant_item_mute_unmute = R.id.hwmconf_participant_item_mute_unmute;

    public final static int hwmconf_participant_item_password = R.id.hwmconf_participant_item_password;

    public final static int hwmconf_participant_item_password_input = R.id.hwmconf_participant_item_password_input;

    public final static int hwmconf_participant_item_redial = R.id.hwmconf_participant_item_redial;

    public final static int hwmconf_participant_item_release_host = R.id.hwmconf_participant_item_release_host;

    public final static int hwmconf_participant_item_release_host_cancel = R.id.hwmconf_participant_item_release_host_cancel;

    public final static int hwmconf_participant_item_release_host_confirm = R.id.hwmconf_participant_item_release_host_confirm;

    public final static int hwmconf_participant_item_remove = R.id.hwmconf_participant_item_remove;

    public final static int hwmconf_participant_item_remove_cancel = R.id.hwmconf_participant_item_remove_cancel;

    public final static int hwmconf_participant_item_remove_confirm = R.id.hwmconf_participant_item_remove_confirm;

    public final static int hwmconf_participant_item_rename = R.id.hwmconf_participant_item_rename;

    public final static int hwmconf_participant_item_rename_cancel = R.id.hwmconf_participant_item_rename_cancel;

    public final static int hwmconf_participant_item_rename_confirm = R.id.hwmconf_participant_item_rename_confirm;

    public final static int hwmconf_participant_item_rename_input = R.id.hwmconf_participant_item_rename_input;

    public final static int hwmconf_participant_item_rename_input_clean = R.id.hwmconf_participant_item_rename_input_clean;

    public final static int hwmconf_participant_item_report = R.id.hwmconf_participant_item_report;

    public final static int hwmconf_participant_item_set_chair = R.id.hwmconf_participant_item_set_chair;

    public final static int hwmconf_participant_item_set_chair_cancel = R.id.hwmconf_participant_item_set_chair_cancel;

    public final static int hwmconf_participant_item_set_chair_confirm = R.id.hwmconf_participant_item_set_chair_confirm;

    public final static int hwmconf_participant_item_set_cohost = R.id.hwmconf_participant_item_set_cohost;

    public final static int hwmconf_participant_item_watch = R.id.hwmconf_participant_item_watch;

    public final static int hwmconf_participant_lock_meeting = R.id.hwmconf_participant_lock_meeting;

    public final static int hwmconf_participant_meeting_link_copy = R.id.hwmconf_participant_meeting_link_copy;

    public final static int hwmconf_participant_meeting_qr_code = R.id.hwmconf_participant_meeting_qr_code;

    public final static int hwmconf_participant_more_allow_unmute_or_not = R.id.hwmconf_participant_more_allow_unmute_or_not;

    public final static int hwmconf_participant_more_btn = R.id.hwmconf_participant_more_btn;

    public final static int hwmconf_participant_mute_all = R.id.hwmconf_participant_mute_all;

    public final static int hwmconf_participant_mute_all_cancel = R.id.hwmconf_participant_mute_all_cancel;

    public final static int hwmconf_participant_mute_all_confirm = R.id.hwmconf_participant_mute_all_confirm;

    public final static int hwmconf_participant_participants_add = R.id.hwmconf_participant_participants_add;

    public final static int hwmconf_participant_password = R.id.hwmconf_participant_password;

    public final static int hwmconf_participant_password_input = R.id.hwmconf_participant_password_input;

    public final static int hwmconf_participant_release_host = R.id.hwmconf_participant_release_host;

    public final static int hwmconf_participant_release_host_cancel = R.id.hwmconf_participant_release_host_cancel;

    public final static int hwmconf_participant_release_host_confirm = R.id.hwmconf_participant_release_host_confirm;

    public final static int hwmconf_participant_remove_all = R.id.hwmconf_participant_remove_all;

    public final static int hwmconf_participant_retrieve_chair = R.id.hwmconf_participant_retrieve_chair;

    public final static int hwmconf_participant_unlock_meeting = R.id.hwmconf_participant_unlock_meeting;

    public final static int hwmconf_participant_unmute_all = R.id.hwmconf_participant_unmute_all;

    public final static int hwmconf_participants = R.id.hwmconf_participants;

    public final static int hwmconf_participants_add = R.id.hwmconf_participants_add;

    public final static int hwmconf_participants_allowed = R.id.hwmconf_participants_allowed;

    public final static int hwmconf_participantshow_number_of_participants_back = R.id.hwmconf_participantshow_number_of_participants_back;

    public final static int hwmconf_participantshow_participants_add = R.id.hwmconf_participantshow_participants_add;

    public final static int hwmconf_participantshow_participants_delete = R.id.hwmconf_participantshow_participants_delete;

    public final static int hwmconf_participantshow_participants_remove = R.id.hwmconf_participantshow_participants_remove;

    public final static int hwmconf_password_input = R.id.hwmconf_password_input;

    public final static int hwmconf_personal_client_switch = R.id.hwmconf_personal_client_switch;

    public final static int hwmconf_phoneverification_complete_info_back = R.id.hwmconf_phoneverification_complete_info_back;

    public final static int hwmconf_phoneverification_continue = R.id.hwmconf_phoneverification_continue;

    public final static int hwmconf_phoneverification_enter_cloud_meeting = R.id.hwmconf_phoneverification_enter_cloud_meeting;

    public final static int hwmconf_phoneverification_login_immediately = R.id.hwmconf_phoneverification_login_immediately;

    public final static int hwmconf_phoneverification_name_input = R.id.hwmconf_phoneverification_name_input;

    public final static int hwmconf_phoneverification_name_input_clean = R.id.hwmconf_phoneverification_name_input_clean;

    public final static int hwmconf_phoneverification_password = R.id.hwmconf_phoneverification_password;

    public final static int hwmconf_phoneverification_password_input = R.id.hwmconf_phoneverification_password_input;

    public final static int hwmconf_phoneverification_password_input_clean = R.id.hwmconf_phoneverification_password_input_clean;

    public final static int hwmconf_phoneverification_phone_number_back = R.id.hwmconf_phoneverification_phone_number_back;

    public final static int hwmconf_phoneverification_phone_number_input = R.id.hwmconf_phoneverification_phone_number_input;

    public final static int hwmconf_phoneverification_phone_number_input_clean = R.id.hwmconf_phoneverification_phone_number_input_clean;

    public final static int hwmconf_phoneverification_quit = R.id.hwmconf_phoneverification_quit;

    public final static int hwmconf_phoneverification_register_again = R.id.hwmconf_phoneverification_register_again;

    public final static int hwmconf_phoneverification_register_next_step = R.id.hwmconf_phoneverification_register_next_step;

    public final static int hwmconf_phoneverification_verify_code_back = R.id.hwmconf_phoneverification_verify_code_back;

    public final static int hwmconf_phoneverification_verify_code_input = R.id.hwmconf_phoneverification_verify_code_input;

    public final static int hwmconf_phoneverification_verify_code_resend = R.id.hwmconf_phoneverification_verify_code_resend;

    public final static int hwmconf_picture_ratio_adaptive_display = R.id.hwmconf_picture_ratio_adaptive_display;

    public final static int hwmconf_picture_ratio_cancel = R.id.hwmconf_picture_ratio_cancel;

    public final static int hwmconf_picture_ratio_original_size = R.id.hwmconf_picture_ratio_original_size;

    public final static int hwmconf_picturepreview_select_from_album = R.id.hwmconf_picturepreview_select_from_album;

    public final static int hwmconf_popupdialog_item_root_layout = R.id.hwmconf_popupdialog_item_root_layout;

    public final static int hwmconf_popupdialog_profile_forward = R.id.hwmconf_popupdialog_profile_forward;

    public final static int hwmconf_popupdialog_profile_icon = R.id.hwmconf_popupdialog_profile_icon;

    public final static int hwmconf_popupdialog_profile_layout = R.id.hwmconf_popupdialog_profile_layout;

    public final static int hwmconf_popupdialog_profile_name = R.id.hwmconf_popupdialog_profile_name;

    public final static int hwmconf_popupdialog_profile_name_text = R.id.hwmconf_popupdialog_profile_name_text;

    public final static int hwmconf_popupdialog_profile_tem = R.id.hwmconf_popupdialog_profile_tem;

    public final static int hwmconf_popupdialog_recyclerview = R.id.hwmconf_popupdialog_recyclerview;

    public final static int hwmconf_popwindow_item_red_point = R.id.hwmconf_popwindow_item_red_point;

    public final static int hwmconf_preempt_share_all_attendee = R.id.hwmconf_preempt_share_all_attendee;

    public final static int hwmconf_preempt_share_cancel = R.id.hwmconf_preempt_share_cancel;

    public final static int hwmconf_preempt_share_only_host = R.id.hwmconf_preempt_share_only_host;

    public final static int hwmconf_privacyalert_agree = R.id.hwmconf_privacyalert_agree;

    public final static int hwmconf_privacyalert_reject = R.id.hwmconf_privacyalert_reject;

    public final static int hwmconf_privatechatselect_chat_with = R.id.hwmconf_privatechatselect_chat_with;

    public final static int hwmconf_qrcode_invite = R.id.hwmconf_qrcode_invite;

    public final static int hwmconf_qrcode_meeting_qr_code_download = R.id.hwmconf_qrcode_meeting_qr_code_download;

    public final static int hwmconf_qrcode_meeting_qr_code_download_confirm = R.id.hwmconf_qrcode_meeting_qr_code_download_confirm;

    public final static int hwmconf_qrcode_meeting_qr_code_download_no = R.id.hwmconf_qrcode_meeting_qr_code_download_no;

    public final static int hwmconf_quiet_space = R.id.hwmconf_quiet_space;

    public final static int hwmconf_quiet_space_voiceprint_record_desc = R.id.hwmconf_quiet_space_voiceprint_record_desc;

    public final static int hwmconf_recurring_day2 = R.id.hwmconf_recurring_day2;

    public final static int hwmconf_recurring_week = R.id.hwmconf_recurring_week;

    public final static int hwmconf_right_part = R.id.hwmconf_right_part;

    public final static int hwmconf_screen_annotate = R.id.hwmconf_screen_annotate;

    public final static int hwmconf_screen_share = R.id.hwmconf_screen_share;

    public final static int hwmconf_screen_share_audio = R.id.hwmconf_screen_share_audio;

    public final static int hwmconf_search_result_empty = R.id.hwmconf_search_result_empty;

    /**
     * hwmconf_serversetting_CA_cert and its two _close_ variants come before _back because 'C'
     * sorts below 'b'.
     */
    public final static int hwmconf_serversetting_CA_cert = R.id.hwmconf_serversetting_CA_cert;

    public final static int hwmconf_serversetting_CA_cert_close_cancel = R.id.hwmconf_serversetting_CA_cert_close_cancel;

    public final static int hwmconf_serversetting_CA_cert_close_confirm = R.id.hwmconf_serversetting_CA_cert_close_confirm;

    public final static int hwmconf_serversetting_back = R.id.hwmconf_serversetting_back;

    public final static int hwmconf_serversetting_save_btn = R.id.hwmconf_serversetting_save_btn;

    public final static int hwmconf_serversetting_server_address_input = R.id.hwmconf_serversetting_server_address_input;

    public final static int hwmconf_serversetting_server_address_input_clean = R.id.hwmconf_serversetting_server_address_input_clean;

    public final static int hwmconf_serversetting_server_port_input = R.id.hwmconf_serversetting_server_port_input;

    public final static int hwmconf_serversetting_server_port_input_clean = R.id.hwmconf_serversetting_server_port_input_clean;

    public final static int hwmconf_setting_menu_allow_release_mute = R.id.hwmconf_setting_menu_allow_release_mute;

    public final static int hwmconf_setting_menu_allow_share = R.id.hwmconf_setting_menu_allow_share;

    public final static int hwmconf_setting_menu_audio_video = R.id.hwmconf_setting_menu_audio_video;

    public final static int hwmconf_setting_menu_common = R.id.hwmconf_setting_menu_common;

    public final static int hwmconf_setting_menu_feedback = R.id.hwmconf_setting_menu_feedback;

    public final static int hwmconf_setting_menu_information_security = R.id.hwmconf_setting_menu_information_security;

    public final static int hwmconf_setting_menu_lock_or_unlock_conf = R.id.hwmconf_setting_menu_lock_or_unlock_conf;

    public final static int hwmconf_setting_menu_network_detect = R.id.hwmconf_setting_menu_network_detect;

    public final static int hwmconf_setting_menu_open_or_close_beauty = R.id.hwmconf_setting_menu_open_or_close_beauty;

    public final static int hwmconf_setting_menu_open_or_close_howl_detect = R.id.hwmconf_setting_menu_open_or_close_howl_detect;

    public final static int hwmconf_setting_menu_open_or_close_pip = R.id.hwmconf_setting_menu_open_or_close_pip;

    public final static int hwmconf_setting_menu_paticipant_permission = R.id.hwmconf_setting_menu_paticipant_permission;

    public final static int hwmconf_setting_menu_security = R.id.hwmconf_setting_menu_security;

    public final static int hwmconf_setting_menu_share_permission = R.id.hwmconf_setting_menu_share_permission;

    public final static int hwmconf_share_to_wechat = R.id.hwmconf_share_to_wechat;

    public final static int hwmconf_sidebar = R.id.hwmconf_sidebar;

    public final static int hwmconf_signaturesubmit_signature_input = R.id.hwmconf_signaturesubmit_signature_input;

    public final static int hwmconf_signaturesubmit_signature_submit = R.id.hwmconf_signaturesubmit_signature_submit;

    public final static int hwmconf_slide_list_menu = R.id.hwmconf_slide_list_menu;

    public final static int hwmconf_slidelist_breakout_conf = R.id.hwmconf_slidelist_breakout_conf;

    public final static int hwmconf_slidelist_rotate_screen = R.id.hwmconf_slidelist_rotate_screen;

    public final static int hwmconf_slidercaptcha_verify_picture_drag = R.id.hwmconf_slidercaptcha_verify_picture_drag;

    public final static int hwmconf_slidercaptcha_verify_picture_renew = R.id.hwmconf_slidercaptcha_verify_picture_renew;

    public final static int hwmconf_small_view_container = R.id.hwmconf_small_view_container;

    public final static int hwmconf_sso_login_domain_clean = R.id.hwmconf_sso_login_domain_clean;

    public final static int hwmconf_sso_login_email_clean = R.id.hwmconf_sso_login_email_clean;

    public final static int hwmconf_start_time_text = R.id.hwmconf_start_time_text;

    public final static int hwmconf_start_time_tips = R.id.hwmconf_start_time_tips;

    public final static int hwmconf_subbtitle_setting_textview = R.id.hwmconf_subbtitle_setting_textview;

    public final static int hwmconf_subtilesrecord_item = R.id.hwmconf_subtilesrecord_item;

    public final static int hwmconf_subtitle_btn = R.id.hwmconf_subtitle_btn;

    public final static int hwmconf_subtitle_language_init = R.id.hwmconf_subtitle_language_init;

    public final static int hwmconf_subtitle_setting = R.id.hwmconf_subtitle_setting;

    public final static int hwmconf_subtitle_setting_btn = R.id.hwmconf_subtitle_setting_btn;

    public final static int hwmconf_subtitle_setting_page = R.id.hwmconf_subtitle_setting_page;

    public final static int hwmconf_subtitles_records_list = R.id.hwmconf_subtitles_records_list;

    public final static int hwmconf_support_annotation_permission = R.id.hwmconf_support_annotation_permission;

    public final static int hwmconf_support_hard_terminal = R.id.hwmconf_support_hard_terminal;

    public final static int hwmconf_support_multi_share = R.id.hwmconf_support_multi_share;

    public final static int hwmconf_switch_camera_component_image = R.id.hwmconf_switch_camera_component_image;

    public final static int hwmconf_switch_camera_component_wrapper = R.id.hwmconf_switch_camera_component_wrapper;

    public final static int hwmconf_switch_to_domain = R.id.hwmconf_switch_to_domain;

    public final static int hwmconf_switch_to_email = R.id.hwmconf_switch_to_email;

    public final static int hwmconf_text = R.id.hwmconf_text;

    public final static int hwmconf_time_picker_month = R.id.hwmconf_time_picker_month;

    public final static int hwmconf_timezone_back = R.id.hwmconf_timezone_back;

    public final static int hwmconf_timezone_time_zone_select = R.id.hwmconf_timezone_time_zone_select;

    public final static int hwmconf_titleView = R.id.hwmconf_titleView;

    public final static int hwmconf_toolbar_participant_invite_bubble = R.id.hwmconf_toolbar_participant_invite_bubble;

    public final static int hwmconf_toolbar_participant_invite_bubble_text = R.id.hwmconf_toolbar_participant_invite_bubble_text;

    public final static int hwmconf_toolbar_slide_list_menu = R.id.hwmconf_toolbar_slide_list_menu;

    public final static int hwmconf_toolbar_slide_list_menu_image = R.id.hwmconf_toolbar_slide_list_menu_image;

    public final static int hwmconf_toolbar_vote_bubble = R.id.hwmconf_toolbar_vote_bubble;

    public final static int hwmconf_toolbar_vote_bubble_text = R.id.hwmconf_toolbar_vote_bubble_text;

    public final static int hwmconf_top_bar = R.id.hwmconf_top_bar;

    public final static int hwmconf_top_mask = R.id.hwmconf_top_mask;

    public final static int hwmconf_transfer_chair_participant_avatar = R.id.hwmconf_transfer_chair_participant_avatar;

    public final static int hwmconf_transfer_chair_participant_center_container = R.id.hwmconf_transfer_chair_participant_center_container;

    public final static int hwmconf_transfer_chair_participant_device = R.id.hwmconf_transfer_chair_participant_device;

    public final static int hwmconf_transfer_chair_participant_displayname = R.id.hwmconf_transfer_chair_participant_displayname;

    public final static int hwmconf_transfer_chair_participant_external = R.id.hwmconf_transfer_chair_participant_external;

    public final static int hwmconf_transfer_chair_participant_individuals = R.id.hwmconf_transfer_chair_participant_individuals;

    public final static int hwmconf_transfer_chair_participant_list = R.id.hwmconf_transfer_chair_participant_list;

    public final static int hwmconf_transfer_chair_participant_name_layout = R.id.hwmconf_transfer_chair_participant_name_layout;

    public final static int hwmconf_transfer_chair_participant_name_layout_sub = R.id.hwmconf_transfer_chair_participant_name_layout_sub;

    public final static int hwmconf_transfer_chair_participant_page = R.id.hwmconf_transfer_chair_participant_page;

    public final static int hwmconf_transfer_chair_participant_search_layout = R.id.hwmconf_transfer_chair_participant_search_layout;

    public final static int hwmconf_uidKey = R.id.hwmconf_uidKey;

    public final static int hwmconf_uriKey = R.id.hwmconf_uriKey;

    public final static int hwmconf_verify_phone_privacy_check = R.id.hwmconf_verify_phone_privacy_check;

    public final static int hwmconf_video_invite_operate_image = R.id.hwmconf_video_invite_operate_image;

    public final static int hwmconf_view_foreground = R.id.hwmconf_view_foreground;

    public final static int hwmconf_virtual_back = R.id.hwmconf_virtual_back;

    public final static int hwmconf_virtual_bottom = R.id.hwmconf_virtual_bottom;

    public final static int hwmconf_virtual_complete = R.id.hwmconf_virtual_complete;

    public final static int hwmconf_virtual_empty = R.id.hwmconf_virtual_empty;

    public final static int hwmconf_virtual_mirror_container = R.id.hwmconf_virtual_mirror_container;

    public final static int hwmconf_virtual_mirror_image = R.id.hwmconf_virtual_mirror_image;

    public final static int hwmconf_virtual_mirror_switch = R.id.hwmconf_virtual_mirror_switch;

    public final static int hwmconf_virtual_recycle_view = R.id.hwmconf_virtual_recycle_view;

    public final static int hwmconf_virtual_video_local_view = R.id.hwmconf_virtual_video_local_view;

    public final static int hwmconf_voiceprint_exists_device_name = R.id.hwmconf_voiceprint_exists_device_name;

    public final static int hwmconf_waiting_befor_conf_background = R.id.hwmconf_waiting_befor_conf_background;

    public final static int hwmconf_waiting_before_conf_title = R.id.hwmconf_waiting_before_conf_title;

    public final static int hwmconf_waiting_room_background = R.id.hwmconf_waiting_room_background;

    public final static int hwmconf_waiting_room_chat_badge = R.id.hwmconf_waiting_room_chat_badge;

    public final static int hwmconf_waiting_room_chat_container = R.id.hwmconf_waiting_room_chat_container;

    public final static int hwmconf_waiting_room_chat_image = R.id.hwmconf_waiting_room_chat_image;

    public final static int hwmconf_waiting_room_conf_id = R.id.hwmconf_waiting_room_conf_id;

    public final static int hwmconf_waiting_room_conf_id_ll = R.id.hwmconf_waiting_room_conf_id_ll;

    public final static int hwmconf_waiting_room_conf_id_text = R.id.hwmconf_waiting_room_conf_id_text;

    public final static int hwmconf_waiting_room_conf_name = R.id.hwmconf_waiting_room_conf_name;

    public final static int hwmconf_waiting_room_conf_name_btn = R.id.hwmconf_waiting_room_conf_name_btn;

    public final static int hwmconf_waiting_room_conf_name_ll = R.id.hwmconf_waiting_room_conf_name_ll;

    public final static int hwmconf_waiting_room_conf_name_text = R.id.hwmconf_waiting_room_conf_name_text;

    public final static int hwmconf_waiting_room_container = R.id.hwmconf_waiting_room_container;

    public final static int hwmconf_waiting_room_divider = R.id.hwmconf_waiting_room_divider;

    public final static int hwmconf_waiting_room_layout = R.id.hwmconf_waiting_room_layout;

    public final static int hwmconf_waiting_room_question_mark = R.id.hwmconf_waiting_room_question_mark;

    public final static int hwmconf_waiting_room_title = R.id.hwmconf_waiting_room_title;

    public final static int hwmconf_waiting_tab = R.id.hwmconf_waiting_tab;

    public final static int hwmconf_webinar_enable_and_text = R.id.hwmconf_webinar_enable_and_text;

    public final static int hwmconf_webinar_enable_view = R.id.hwmconf_webinar_enable_view;

    public final static int hwmconf_wechat_invite = R.id.hwmconf_wechat_invite;

    public final static int hwmconf_welcome_account_register_btn = R.id.hwmconf_welcome_account_register_btn;

    public final static int hwmconf_welcome_join_conf_btn = R.id.hwmconf_welcome_join_conf_btn;

    public final static int hwmconf_welcome_login_btn = R.id.hwmconf_welcome_login_btn;

    public final static int hwmconf_welcome_login_setting_btn = R.id.hwmconf_welcome_login_setting_btn;

    public final static int hwmconf_whiteboardactivity_whiteboard_back = R.id.hwmconf_whiteboardactivity_whiteboard_back;

    public final static int hwmconf_whiteboardactivity_whiteboard_note = R.id.hwmconf_whiteboardactivity_whiteboard_note;

    public final static int hwmconf_widget_titlebar_common_layout = R.id.hwmconf_widget_titlebar_common_layout;

    public final static int hwmeeting_chat_fragment = R.id.hwmeeting_chat_fragment;

    public final static int hwmeeting_query_rtm_message = R.id.hwmeeting_query_rtm_message;

    public final static int hwmeeting_query_rtm_message_note = R.id.hwmeeting_query_rtm_message_note;

    public final static int hwmeeting_select_fragment = R.id.hwmeeting_select_fragment;

    public final static int ic_back = R.id.ic_back;

    public final static int icon = R.id.icon;

    public final static int icon_group = R.id.icon_group;

    public final static int ignore = R.id.ignore;

    public final static int ignoreRequest = R.id.ignoreRequest;

    public final static int im_bottom_function_bar_lay = R.id.im_bottom_function_bar_lay;

    public final static int image = R.id.image;

    public final static int image_photo = R.id.image_photo;

    public final static int image_switch = R.id.image_switch;

    public final static int imagelayout = R.id.imagelayout;

    public final static int indeterminate = R.id.indeterminate;

    public final static int info = R.id.info;

    public final static int input_container = R.id.input_container;

    public final static int input_vmr_conf_pwd_layout = R.id.input_vmr_conf_pwd_layout;

    public final static int interpret_listening_channel = R.id.interpret_listening_channel;

    public final static int interpret_listening_channel_desc = R.id.interpret_listening_channel_desc;

    public final static int interpret_listening_original_channel = R.id.interpret_listening_original_channel;

    public final static int interpret_listening_original_channel_tip = R.id.interpret_listening_original_channel_tip;

    public final static int interpret_listening_select_enter = R.id.interpret_listening_select_enter;

    public final static int interpret_listening_selected_channel = R.id.interpret_listening_selected_channel;

    public final static int interpret_listening_selected_channel_icon = R.id.interpret_listening_selected_channel_icon;

    public final static int interpret_listening_selected_original_channel = R.id.interpret_listening_selected_original_channel;

    public final static int interpret_speaking_channel = R.id.interpret_speaking_channel;

    public final static int interpret_speaking_channel_desc = R.id.interpret_speaking_channel_desc;

    public final static int interpret_speaking_select_enter = R.id.interpret_speaking_select_enter;

    public final static int interpret_speaking_selected_channel = R.id.interpret_speaking_selected_channel;

    public final static int interpreting_text = R.id.interpreting_text;

    public final static int interpreting_tip_image = R.id.interpreting_tip_image;

    public final static int interpreting_tip_text = R.id.interpreting_tip_text;

    public final static int interpreting_tips_wrapper = R.id.interpreting_tips_wrapper;

    public final static int interval_picker = R.id.interval_picker;

    public final static int invisible = R.id.invisible;

    public final static int inward = R.id.inward;

    public final static int italic = R.id.italic;

    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    public final static int iv_arrow = R.id.iv_arrow;

    public final static int iv_cloud_record_pause = R.id.iv_cloud_record_pause;

    public final static int iv_cloud_record_stop = R.id.iv_cloud_record_stop;

    public final static int iv_dir_item_image = R.id.iv_dir_item_image;

    public final static int iv_net_error_icon = R.id.iv_net_error_icon;

    public final static int iv_pic = R.id.iv_pic;

    public final static int iv_record_divider = R.id.iv_record_divider;

    public final static int iv_record_state = R.id.iv_record_state;

    public final static int iv_select = R.id.iv_select;

    public final static int jumpToEnd = R.id.jumpToEnd;

    public final static int jumpToStart = R.id.jumpToStart;

    public final static int label = R.id.label;

    public final static int label_tv = R.id.label_tv;

    public final static int labeled = R.id.labeled;

    public final static int language_channel_interpret_listening = R.id.language_channel_interpret_listening;

    public final static int language_channel_interpret_listening_original = R.id.language_channel_interpret_listening_original;

    public final static int language_channel_interpret_listening_original_desc = R.id.language_channel_interpret_listening_original_desc;

    public final static int language_channel_interpret_speaking = R.id.language_channel_interpret_speaking;

    public final static int language_simul_origin_desc_rl = R.id.language_simul_origin_desc_rl;

    public final static int language_simul_origin_desc_text = R.id.language_simul_origin_desc_text;

    public final static int large_default_camera = R.id.large_default_camera;

    public final static int large_view = R.id.large_view;

    public final static int large_view_audience_zero_layout = R.id.large_view_audience_zero_layout;

    public final static int large_view_img_layout = R.id.large_view_img_layout;

    public final static int large_view_network_tips = R.id.large_view_network_tips;

    public final static int layout = R.id.layout;

    public final static int layout_area_left = R.id.layout_area_left;

    public final static int layout_area_right = R.id.layout_area_right;

    public final static int layout_area_top = R.id.layout_area_top;

    public final static int layout_load = R.id.layout_load;

    public final static int layout_private_chat = R.id.layout_private_chat;

    public final static int layout_top = R.id.layout_top;

    public final static int leave_btn = R.id.leave_btn;

    public final static int leave_desc = R.id.leave_desc;

    public final static int left = R.id.left;

    public final static int leftToRight = R.id.leftToRight;

    public final static int left_guideline = R.id.left_guideline;

    public final static int left_layout = R.id.left_layout;

    public final static int legacy = R.id.legacy;

    public final static int line = R.id.line;

    public final static int line1 = R.id.line1;

    public final static int line3 = R.id.line3;

    public final static int linear = R.id.linear;

    public final static int listMode = R.id.listMode;

    public final static int list_item = R.id.list_item;

    public final static int listen_origin_channel_tip = R.id.listen_origin_channel_tip;

    public final static int listview_choose_dir = R.id.listview_choose_dir;

    public final static int live_component = R.id.live_component;

    public final static int live_component_image = R.id.live_component_image;

    public final static int live_tips_wrapper = R.id.live_tips_wrapper;

    /**
     * llContent and llMessageBody come before ll_cloud_record_container because 'C' and 'M' sort
     * below '_'. The same holds for the camel-case rl and tv names later in the list.
     */
    public final static int llContent = R.id.llContent;

    public final static int llMessageBody = R.id.llMessageBody;

    public final static int ll_cloud_record_container = R.id.ll_cloud_record_container;

    public final static int ll_cloud_record_control_area = R.id.ll_cloud_record_control_area;

    public final static int ll_container = R.id.ll_container;

    public final static int ll_content = R.id.ll_content;

    public final static int ll_local_record_container = R.id.ll_local_record_container;

    public final static int ll_name_container = R.id.ll_name_container;

    public final static int ll_net_error_view = R.id.ll_net_error_view;

    public final static int ll_select = R.id.ll_select;

    public final static int ll_verifyView = R.id.ll_verifyView;

    public final static int load_pic_logo = R.id.load_pic_logo;

    public final static int load_pic_process_txt = R.id.load_pic_process_txt;

    public final static int loading_cover_bg = R.id.loading_cover_bg;

    public final static int loading_desc = R.id.loading_desc;

    public final static int loading_img = R.id.loading_img;

    public final static int loading_layout = R.id.loading_layout;

    public final static int loading_message = R.id.loading_message;

    public final static int loading_overlay = R.id.loading_overlay;

    public final static int local_recording_component_image = R.id.local_recording_component_image;

    public final static int lvChatHistory = R.id.lvChatHistory;

    public final static int m3_side_sheet = R.id.m3_side_sheet;

    public final static int main_container = R.id.main_container;

    public final static int major_signal_img = R.id.major_signal_img;

    public final static int marquee = R.id.marquee;

    public final static int masked = R.id.masked;

    public final static int match_parent = R.id.match_parent;

    public final static int material_clock_display = R.id.material_clock_display;

    public final static int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;

    public final static int material_clock_face = R.id.material_clock_face;

    public final static int material_clock_hand = R.id.material_clock_hand;

    public final static int material_clock_level = R.id.material_clock_level;

    public final static int material_clock_period_am_button = R.id.material_clock_period_am_button;

    public final static int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

    public final static int material_clock_period_toggle = R.id.material_clock_period_toggle;

    public final static int material_hour_text_input = R.id.material_hour_text_input;

    public final static int material_hour_tv = R.id.material_hour_tv;

    public final static int material_label = R.id.material_label;

    public final static int material_minute_text_input = R.id.material_minute_text_input;

    public final static int material_minute_tv = R.id.material_minute_tv;

    public final static int material_textinput_timepicker = R.id.material_textinput_timepicker;

    public final static int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

    public final static int material_timepicker_container = R.id.material_timepicker_container;

    public final static int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

    public final static int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

    public final static int material_timepicker_view = R.id.material_timepicker_view;

    public final static int material_value_index = R.id.material_value_index;

    public final static int matrix = R.id.matrix;

    public final static int meetingspace_activity_whiteboard = R.id.meetingspace_activity_whiteboard;

    public final static int menu_desc = R.id.menu_desc;

    public final static int menu_name = R.id.menu_name;

    public final static int message = R.id.message;

    public final static int mic_desc = R.id.mic_desc;

    public final static int middle = R.id.middle;

    public final static int mine_goto_select_audio = R.id.mine_goto_select_audio;

    public final static int mine_goto_select_subtitles_language_select_btn = R.id.mine_goto_select_subtitles_language_select_btn;

    public final static int mine_setting_new_image = R.id.mine_setting_new_image;

    public final static int mini = R.id.mini;

    public final static int month_grid = R.id.month_grid;

    public final static int month_navigation_bar = R.id.month_navigation_bar;

    public final static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

    public final static int month_navigation_next = R.id.month_navigation_next;

    public final static int month_navigation_previous = R.id.month_navigation_previous;

    public final static int month_title = R.id.month_title;

    public final static int more_chat_message_number = R.id.more_chat_message_number;

    public final static int more_item_can_jump = R.id.more_item_can_jump;

    public final static int more_item_content_with_tag = R.id.more_item_content_with_tag;

    public final static int more_item_icon = R.id.more_item_icon;

    public final static int more_item_new_feature = R.id.more_item_new_feature;

    public final static int more_item_new_image = R.id.more_item_new_image;

    public final static int more_item_red_point = R.id.more_item_red_point;

    public final static int more_layout = R.id.more_layout;

    public final static int more_menu_content = R.id.more_menu_content;

    public final static int motion_base = R.id.motion_base;

    public final static int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

    public final static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

    public final static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

    public final static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

    public final static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

    public final static int mtrl_calendar_months = R.id.mtrl_calendar_months;

    public final static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

    public final static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

    public final static int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

    public final static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

    public final static int mtrl_child_content_container = R.id.mtrl_child_content_container;

    public final static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    public final static int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

    public final static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

    public final static int mtrl_picker_header = R.id.mtrl_picker_header;

    public final static int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

    public final static int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

    public final static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

    public final static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

    public final static int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

    public final static int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

    public final static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

    public final static int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

    public final static int multi_share_bar = R.id.multi_share_bar;

    public final static int multi_share_bar_tip = R.id.multi_share_bar_tip;

    public final static int multi_share_bar_tip_content = R.id.multi_share_bar_tip_content;

    public final static int multi_share_bar_tip_never_show = R.id.multi_share_bar_tip_never_show;

    public final static int multiply = R.id.multiply;

    public final static int music_base_layout = R.id.music_base_layout;

    public final static int name_tv = R.id.name_tv;

    public final static int navigatin_back_txt = R.id.navigatin_back_txt;

    public final static int navigation_back = R.id.navigation_back;

    public final static int navigation_back_btn = R.id.navigation_back_btn;

    public final static int navigation_back_container = R.id.navigation_back_container;

    public final static int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

    public final static int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

    public final static int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

    public final static int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

    public final static int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

    public final static int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

    public final static int navigation_header_container = R.id.navigation_header_container;

    public final static int navigation_menu_list = R.id.navigation_menu_list;

    public final static int navigation_sure_img = R.id.navigation_sure_img;

    public final static int navigation_sure_img_layout = R.id.navigation_sure_img_layout;

    public final static int navigation_sure_txt = R.id.navigation_sure_txt;

    public final static int network_anim = R.id.network_anim;

    public final static int network_detecting_container = R.id.network_detecting_container;

    public final static int network_detecting_text = R.id.network_detecting_text;

    public final static int network_detection_complete = R.id.network_detection_complete;

    public final static int network_detection_complete_container = R.id.network_detection_complete_container;

    public final static int network_detection_text = R.id.network_detection_text;

    public final static int network_feedback_problem_container = R.id.network_feedback_problem_container;

    public final static int network_internet_connection = R.id.network_internet_connection;

    public final static int network_internet_connection_address = R.id.network_internet_connection_address;

    public final static int network_internet_connection_address_container = R.id.network_internet_connection_address_container;

    public final static int network_internet_connection_address_detail = R.id.network_internet_connection_address_detail;

    public final static int network_internet_connection_address_status = R.id.network_internet_connection_address_status;

    public final static int network_internet_connection_container = R.id.network_internet_connection_container;

    public final static int network_internet_connection_detail = R.id.network_internet_connection_detail;

    public final static int network_internet_connection_status = R.id.network_internet_connection_status;

    public final static int network_server_connection = R.id.network_server_connection;

    public final static int network_server_connection_container = R.id.network_server_connection_container;

    public final static int network_server_connection_detail = R.id.network_server_connection_detail;

    public final static int network_server_connection_status = R.id.network_server_connection_status;

    public final static int network_status_text = R.id.network_status_text;

    public final static int network_time_consuming = R.id.network_time_consuming;

    public final static int network_time_consuming_container = R.id.network_time_consuming_container;

    public final static int network_time_consuming_detail = R.id.network_time_consuming_detail;

    public final static int network_time_consuming_status = R.id.network_time_consuming_status;

    public final static int noise_reduction_level_layout = R.id.noise_reduction_level_layout;

    public final static int none = R.id.none;

    public final static int normal = R.id.normal;

    public final static int notification_background = R.id.notification_background;

    public final static int notification_main_column = R.id.notification_main_column;

    public final static int notification_main_column_container = R.id.notification_main_column_container;

    public final static int off = R.id.off;

    public final static int on = R.id.on;

    public final static int open_search_bar_text_view = R.id.open_search_bar_text_view;

    public final static int open_search_view_background = R.id.open_search_view_background;

    public final static int open_search_view_clear_button = R.id.open_search_view_clear_button;

    public final static int open_search_view_content_container = R.id.open_search_view_content_container;

    public final static int open_search_view_divider = R.id.open_search_view_divider;

    public final static int open_search_view_dummy_toolbar = R.id.open_search_view_dummy_toolbar;

    public final static int open_search_view_edit_text = R.id.open_search_view_edit_text;

    public final static int open_search_view_header_container = R.id.open_search_view_header_container;

    public final static int open_search_view_root = R.id.open_search_view_root;

    public final static int open_search_view_scrim = R.id.open_search_view_scrim;

    public final static int open_search_view_search_prefix = R.id.open_search_view_search_prefix;

    public final static int open_search_view_status_bar_spacer = R.id.open_search_view_status_bar_spacer;

    public final static int open_search_view_toolbar = R.id.open_search_view_toolbar;

    public final static int open_search_view_toolbar_container = R.id.open_search_view_toolbar_container;

    public final static int original_voice_volume = R.id.original_voice_volume;

    public final static int original_voice_volume_checkbox = R.id.original_voice_volume_checkbox;

    public final static int original_voice_volume_checkbox_desc = R.id.original_voice_volume_checkbox_desc;

    public final static int original_voice_volume_count = R.id.original_voice_volume_count;

    public final static int original_voice_volume_layout = R.id.original_voice_volume_layout;

    public final static int original_voice_volume_seek_bar = R.id.original_voice_volume_seek_bar;

    public final static int outline = R.id.outline;

    public final static int outward = R.id.outward;

    public final static int packed = R.id.packed;

    public final static int page_index = R.id.page_index;

    public final static int pagerContainer = R.id.pagerContainer;

    public final static int pager_tabs_layout = R.id.pager_tabs_layout;

    public final static int parallax = R.id.parallax;

    public final static int parent = R.id.parent;

    public final static int parentPanel = R.id.parentPanel;

    public final static int parentRelative = R.id.parentRelative;

    public final static int participant_admit_button = R.id.participant_admit_button;

    public final static int participant_avatar = R.id.participant_avatar;

    public final static int participant_center_container = R.id.participant_center_container;

    public final static int participant_conf_status = R.id.participant_conf_status;

    public final static int participant_container = R.id.participant_container;

    public final static int participant_description = R.id.participant_description;

    public final static int participant_device = R.id.participant_device;

    public final static int participant_displayname = R.id.participant_displayname;

    public final static int participant_external = R.id.participant_external;

    public final static int participant_fl = R.id.participant_fl;

    public final static int participant_hangup_button = R.id.participant_hangup_button;

    public final static int participant_image_container = R.id.participant_image_container;

    public final static int participant_name_layout = R.id.participant_name_layout;

    public final static int participant_name_layout1 = R.id.participant_name_layout1;

    public final static int participant_page = R.id.participant_page;

    public final static int participant_remove_button = R.id.participant_remove_button;

    public final static int participant_state_img_audio_record = R.id.participant_state_img_audio_record;

    public final static int participant_state_img_calling = R.id.participant_state_img_calling;

    public final static int participant_state_img_calling_circle = R.id.participant_state_img_calling_circle;

    public final static int participant_state_img_camera = R.id.participant_state_img_camera;

    public final static int participant_state_img_cloud_record = R.id.participant_state_img_cloud_record;

    public final static int participant_state_img_handup = R.id.participant_state_img_handup;

    public final static int participant_state_img_local_record = R.id.participant_state_img_local_record;

    public final static int participant_state_img_mic = R.id.participant_state_img_mic;

    public final static int participant_state_img_share = R.id.participant_state_img_share;

    public final static int participant_state_in_conf = R.id.participant_state_in_conf;

    public final static int participant_status = R.id.participant_status;

    public final static int participant_waitingroom_joining = R.id.participant_waitingroom_joining;

    public final static int participant_waitingroom_more = R.id.participant_waitingroom_more;

    public final static int password_toggle = R.id.password_toggle;

    public final static int path = R.id.path;

    public final static int pathRelative = R.id.pathRelative;

    public final static int pb_picturescan = R.id.pb_picturescan;

    public final static int percent = R.id.percent;

    public final static int picker_confirm = R.id.picker_confirm;

    public final static int picker_data_one = R.id.picker_data_one;

    public final static int picker_data_two = R.id.picker_data_two;

    public final static int picker_day = R.id.picker_day;

    public final static int picker_left_text = R.id.picker_left_text;

    public final static int picker_month = R.id.picker_month;

    public final static int picker_right_text = R.id.picker_right_text;

    public final static int picker_title = R.id.picker_title;

    public final static int picture_del = R.id.picture_del;

    public final static int picture_scan_root = R.id.picture_scan_root;

    public final static int picture_scan_root_list = R.id.picture_scan_root_list;

    public final static int picture_select = R.id.picture_select;

    public final static int picture_viewpager = R.id.picture_viewpager;

    public final static int pin = R.id.pin;

    public final static int play_btn_big = R.id.play_btn_big;

    public final static int popupdialog_bottom = R.id.popupdialog_bottom;

    public final static int popupdialog_container_layout = R.id.popupdialog_container_layout;

    public final static int popupdialog_foot = R.id.popupdialog_foot;

    public final static int popupdialog_foot_text = R.id.popupdialog_foot_text;

    public final static int popupdialog_landspace_container = R.id.popupdialog_landspace_container;

    public final static int popupdialog_main_container = R.id.popupdialog_main_container;

    public final static int popupdialog_title = R.id.popupdialog_title;

    public final static int popupdialog_title_div = R.id.popupdialog_title_div;

    public final static int popupdialog_title_text = R.id.popupdialog_title_text;

    public final static int popupdialog_top = R.id.popupdialog_top;

    public final static int popupwindow_container = R.id.popupwindow_container;

    public final static int popupwindow_container_layout = R.id.popupwindow_container_layout;

    public final static int popupwindow_container_scrollview = R.id.popupwindow_container_scrollview;

    public final static int popupwindow_head_layout = R.id.popupwindow_head_layout;

    public final static int popupwindow_item_layout = R.id.popupwindow_item_layout;

    public final static int popupwindow_root = R.id.popupwindow_root;

    public final static int popupwindow_root_layout = R.id.popupwindow_root_layout;

    public final static int popupwindow_title = R.id.popupwindow_title;

    public final static int popupwindow_title_large = R.id.popupwindow_title_large;

    public final static int position = R.id.position;

    public final static int postLayout = R.id.postLayout;

    public final static int pressed = R.id.pressed;

    public final static int privacy_dialog_message = R.id.privacy_dialog_message;

    public final static int privacy_dialog_message1 = R.id.privacy_dialog_message1;

    public final static int privacy_dialog_message2 = R.id.privacy_dialog_message2;

    public final static int privacy_dialog_scrollview = R.id.privacy_dialog_scrollview;

    public final static int privacy_dialog_title = R.id.privacy_dialog_title;

    public final static int privacy_dialog_update_detail = R.id.privacy_dialog_update_detail;

    public final static int private_chat_avatar = R.id.private_chat_avatar;

    public final static int private_chat_displayname = R.id.private_chat_displayname;

    public final static int private_chat_everyone = R.id.private_chat_everyone;

    public final static int private_chat_external = R.id.private_chat_external;

    public final static int private_chat_name = R.id.private_chat_name;

    public final static int private_chat_selected = R.id.private_chat_selected;

    public final static int private_label = R.id.private_label;

    public final static int progress_circular = R.id.progress_circular;

    public final static int progress_horizontal = R.id.progress_horizontal;

    public final static int progress_layout = R.id.progress_layout;

    public final static int progressbar = R.id.progressbar;

    public final static int prompt_cancel = R.id.prompt_cancel;

    public final static int prompt_date_tv = R.id.prompt_date_tv;

    public final static int prompt_layout = R.id.prompt_layout;

    public final static int prompt_text = R.id.prompt_text;

    public final static int qos_btn = R.id.qos_btn;

    public final static int quiet_space_auto_voiceprint_record_first_btn = R.id.quiet_space_auto_voiceprint_record_first_btn;

    public final static int quiet_space_button = R.id.quiet_space_button;

    public final static int quiet_space_button_icon = R.id.quiet_space_button_icon;

    public final static int quiet_space_button_text = R.id.quiet_space_button_text;

    public final static int quiet_space_component_layout = R.id.quiet_space_component_layout;

    public final static int quiet_space_layout = R.id.quiet_space_layout;

    public final static int quiet_space_never_show_check_box = R.id.quiet_space_never_show_check_box;

    public final static int quiet_space_popup_menu = R.id.quiet_space_popup_menu;

    public final static int quiet_space_popup_menu_desc = R.id.quiet_space_popup_menu_desc;

    public final static int quiet_space_popup_menu_open_or_close = R.id.quiet_space_popup_menu_open_or_close;

    public final static int quiet_space_popup_menu_open_or_close_btn = R.id.quiet_space_popup_menu_open_or_close_btn;

    public final static int quiet_space_popup_menu_settings_btn = R.id.quiet_space_popup_menu_settings_btn;

    public final static int quiet_space_popup_menu_title = R.id.quiet_space_popup_menu_title;

    public final static int quiet_space_voiceprint_auto_recording = R.id.quiet_space_voiceprint_auto_recording;

    public final static int quiet_space_wired_headset_changed = R.id.quiet_space_wired_headset_changed;

    public final static int quiet_space_wired_headset_check = R.id.quiet_space_wired_headset_check;

    public final static int quiet_space_wired_headset_unchanged = R.id.quiet_space_wired_headset_unchanged;

    public final static int radio = R.id.radio;

    public final static int record_logo_image = R.id.record_logo_image;

    public final static int record_status_component_layout = R.id.record_status_component_layout;

    public final static int record_sub_layout = R.id.record_sub_layout;

    public final static int recording_component_image = R.id.recording_component_image;

    public final static int recording_component_text = R.id.recording_component_text;

    public final static int recording_component_wrapper = R.id.recording_component_wrapper;

    public final static int recording_status_layout = R.id.recording_status_layout;

    public final static int recording_status_text = R.id.recording_status_text;

    public final static int recording_tips_wrapper = R.id.recording_tips_wrapper;

    public final static int rectangles = R.id.rectangles;

    public final static int red_point = R.id.red_point;

    public final static int register_privacy_dialog_message = R.id.register_privacy_dialog_message;

    public final static int relative_camera = R.id.relative_camera;

    public final static int remote_container = R.id.remote_container;

    public final static int remote_control_conf_toolbar = R.id.remote_control_conf_toolbar;

    public final static int remote_half_time = R.id.remote_half_time;

    public final static int remote_half_time_view = R.id.remote_half_time_view;

    public final static int remote_poor_network_tips = R.id.remote_poor_network_tips;

    public final static int remote_video_view = R.id.remote_video_view;

    public final static int report_drawn = R.id.report_drawn;

    public final static int resume_load_btn = R.id.resume_load_btn;

    public final static int reverseSawtooth = R.id.reverseSawtooth;

    public final static int right = R.id.right;

    public final static int rightToLeft = R.id.rightToLeft;

    public final static int right_arrow_img = R.id.right_arrow_img;

    public final static int right_btn = R.id.right_btn;

    public final static int right_guideline = R.id.right_guideline;

    public final static int right_icon = R.id.right_icon;

    public final static int right_side = R.id.right_side;

    public final static int rlPlayer = R.id.rlPlayer;

    public final static int rlPlayerStart = R.id.rlPlayerStart;

    public final static int rlRoot = R.id.rlRoot;

    public final static int rlSeekBar = R.id.rlSeekBar;

    public final static int root_container_layout = R.id.root_container_layout;

    public final static int root_layout = R.id.root_layout;

    public final static int rounded = R.id.rounded;

    public final static int row_index_key = R.id.row_index_key;

    public final static int sawtooth = R.id.sawtooth;

    public final static int sbVideo = R.id.sbVideo;

    /**
     * Lowercase twin of Scale near the top of the class; the two are independent fields with
     * separate R.id sources.
     */
    public final static int scale = R.id.scale;

    public final static int screen = R.id.screen;

    /**
     * The double underscore has to match the R.id name character for character. It also places
     * this field before screen_share_mask, because the second '_' (95) sorts below 'm' (109).
     */
    public final static int screen_share__status_tip = R.id.screen_share__status_tip;

    public final static int screen_share_mask = R.id.screen_share_mask;

    public final static int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public final static int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public final static int scrollView = R.id.scrollView;

    public final static int scrollable = R.id.scrollable;

    public final static int search_badge = R.id.search_badge;

    public final static int search_bar = R.id.search_bar;

    public final static int search_button = R.id.search_button;

    public final static int search_close_btn = R.id.search_close_btn;

    public final static int search_edit_frame = R.id.search_edit_frame;

    public final static int search_go_btn = R.id.search_go_btn;

    public final static int search_mag_icon = R.id.search_mag_icon;

    public final static int search_plate = R.id.search_plate;

    public final static int search_src_text = R.id.search_src_text;

    public final static int search_voice_btn = R.id.search_voice_btn;

    public final static int security_image_2 = R.id.security_image_2;

    public final static int select_delegate = R.id.select_delegate;

    public final static int select_dialog_listview = R.id.select_dialog_listview;

    public final static int select_full_image = R.id.select_full_image;

    public final static int select_img_background = R.id.select_img_background;

    public final static int select_iv = R.id.select_iv;

    public final static int select_layout = R.id.select_layout;

    public final static int select_list = R.id.select_list;

    public final static int selectable_item_check = R.id.selectable_item_check;

    public final static int selectable_item_icon_image = R.id.selectable_item_icon_image;

    public final static int selectable_item_icon_text = R.id.selectable_item_icon_text;

    public final static int selectable_item_text = R.id.selectable_item_text;

    public final static int selected = R.id.selected;

    public final static int selection_type = R.id.selection_type;

    public final static int send_progressbar = R.id.send_progressbar;

    public final static int share_area_bottom = R.id.share_area_bottom;

    public final static int share_area_left = R.id.share_area_left;

    public final static int share_area_right = R.id.share_area_right;

    public final static int share_area_top = R.id.share_area_top;

    public final static int share_audio_icon = R.id.share_audio_icon;

    public final static int share_contacts_area = R.id.share_contacts_area;

    public final static int share_icon = R.id.share_icon;

    public final static int share_item_desc = R.id.share_item_desc;

    public final static int share_item_image = R.id.share_item_image;

    public final static int share_items_container = R.id.share_items_container;

    public final static int share_name = R.id.share_name;

    public final static int share_remind_layout = R.id.share_remind_layout;

    public final static int share_tip_wrapper = R.id.share_tip_wrapper;

    public final static int shortcut = R.id.shortcut;

    public final static int signal_image = R.id.signal_image;

    public final static int signal_image_2 = R.id.signal_image_2;

    public final static int signal_img = R.id.signal_img;

    public final static int signal_tips_image = R.id.signal_tips_image;

    public final static int signal_tips_wrapper = R.id.signal_tips_wrapper;

    public final static int sim_call_status_iv = R.id.sim_call_status_iv;

    public final static int sin = R.id.sin;

    public final static int slide = R.id.slide;

    public final static int small_view = R.id.small_view;

    public final static int small_view_img_layout = R.id.small_view_img_layout;

    public final static int small_view_layout = R.id.small_view_layout;

    public final static int small_view_network_tips = R.id.small_view_network_tips;

    public final static int snackbar_action = R.id.snackbar_action;

    public final static int snackbar_text = R.id.snackbar_text;

    public final static int softdown_listview_header_content = R.id.softdown_listview_header_content;

    public final static int softdown_listview_header_progressbar = R.id.softdown_listview_header_progressbar;

    public final static int sp_bottom_margin = R.id.sp_bottom_margin;

    public final static int sp_top_margin = R.id.sp_top_margin;

    public final static int space_start = R.id.space_start;

    public final static int spacer = R.id.spacer;

    public final static int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

    public final static int spline = R.id.spline;

    public final static int split_action_bar = R.id.split_action_bar;

    public final static int splitting_line = R.id.splitting_line;

    public final static int spokesman_img = R.id.spokesman_img;

    public final static int spokesman_img_two = R.id.spokesman_img_two;

    public final static int spokesman_one = R.id.spokesman_one;

    public final static int spokesman_one_name = R.id.spokesman_one_name;

    public final static int spokesman_two = R.id.spokesman_two;

    public final static int spokesman_two_name = R.id.spokesman_two_name;

    public final static int spread = R.id.spread;

    public final static int spread_inside = R.id.spread_inside;

    public final static int square = R.id.square;

    public final static int src_atop = R.id.src_atop;

    public final static int src_in = R.id.src_in;

    public final static int src_over = R.id.src_over;

    public final static int standard = R.id.standard;

    public final static int start = R.id.start;

    public final static int startHorizontal = R.id.startHorizontal;

    public final static int startToEnd = R.id.startToEnd;

    public final static int startVertical = R.id.startVertical;

    public final static int staticLayout = R.id.staticLayout;

    public final static int staticPostLayout = R.id.staticPostLayout;

    public final static int status_contain_layout = R.id.status_contain_layout;

    public final static int status_img = R.id.status_img;

    public final static int stop = R.id.stop;

    public final static int stretch = R.id.stretch;

    public final static int sub_item_name = R.id.sub_item_name;

    public final static int submenuarrow = R.id.submenuarrow;

    public final static int submit_area = R.id.submit_area;

    public final static int subtitles_component_layout = R.id.subtitles_component_layout;

    public final static int subtitles_record_avatar = R.id.subtitles_record_avatar;

    public final static int subtitles_record_content = R.id.subtitles_record_content;

    public final static int subtitles_record_name = R.id.subtitles_record_name;

    public final static int subtitles_record_timestamp = R.id.subtitles_record_timestamp;

    public final static int subtitles_record_translate_content = R.id.subtitles_record_translate_content;

    public final static int surface_view = R.id.surface_view;

    public final static int svPlayer = R.id.svPlayer;

    public final static int switch_role_loading_message = R.id.switch_role_loading_message;

    public final static int switch_role_loading_overlay = R.id.switch_role_loading_overlay;

    public final static int symbol_tv = R.id.symbol_tv;

    public final static int tabMode = R.id.tabMode;

    public final static int tag_accessibility_actions = R.id.tag_accessibility_actions;

    public final static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    public final static int tag_accessibility_heading = R.id.tag_accessibility_heading;

    public final static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    public final static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

    public final static int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

    public final static int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

    public final static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    public final static int tag_state_description = R.id.tag_state_description;

    public final static int tag_transition_group = R.id.tag_transition_group;

    public final static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public final static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    public final static int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

    public final static int take_photo = R.id.take_photo;

    public final static int text = R.id.text;

    public final static int text2 = R.id.text2;

    public final static int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public final static int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public final static int text_context = R.id.text_context;

    public final static int text_file_number_downloaded = R.id.text_file_number_downloaded;

    public final static int text_input_end_icon = R.id.text_input_end_icon;

    public final static int text_input_error_icon = R.id.text_input_error_icon;

    public final static int text_input_start_icon = R.id.text_input_start_icon;

    public final static int text_name = R.id.text_name;

    public final static int text_name_wrapper = R.id.text_name_wrapper;

    public final static int text_progress_percentage = R.id.text_progress_percentage;

    public final static int textinput_counter = R.id.textinput_counter;

    public final static int textinput_error = R.id.textinput_error;

    public final static int textinput_helper_text = R.id.textinput_helper_text;

    public final static int textinput_placeholder = R.id.textinput_placeholder;

    public final static int textinput_prefix_text = R.id.textinput_prefix_text;

    public final static int textinput_suffix_text = R.id.textinput_suffix_text;

    public final static int time = R.id.time;

    public final static int time_layout = R.id.time_layout;

    public final static int timezone_back = R.id.timezone_back;

    public final static int timezone_item = R.id.timezone_item;

    public final static int timezone_list = R.id.timezone_list;

    public final static int timezone_title = R.id.timezone_title;

    public final static int tips_container = R.id.tips_container;

    public final static int title = R.id.title;

    public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public final static int title_bar_left = R.id.title_bar_left;

    public final static int title_bar_refresh = R.id.title_bar_refresh;

    public final static int title_layout = R.id.title_layout;

    public final static int title_template = R.id.title_template;

    public final static int title_text = R.id.title_text;

    public final static int toast_img = R.id.toast_img;

    public final static int toast_text = R.id.toast_text;

    public final static int toolbar_conf_detail = R.id.toolbar_conf_detail;

    public final static int toolbar_conf_id = R.id.toolbar_conf_id;

    public final static int toolbar_conf_signal = R.id.toolbar_conf_signal;

    public final static int toolbar_container = R.id.toolbar_container;

    public final static int toolbar_mulch = R.id.toolbar_mulch;

    public final static int top = R.id.top;

    public final static int topPanel = R.id.topPanel;

    public final static int top_audio_bar_upline = R.id.top_audio_bar_upline;

    public final static int top_bar = R.id.top_bar;

    public final static int top_bar_container = R.id.top_bar_container;

    public final static int top_bar_layout = R.id.top_bar_layout;

    public final static int top_bar_title = R.id.top_bar_title;

    public final static int touch_outside = R.id.touch_outside;

    public final static int tp_hour = R.id.tp_hour;

    public final static int tp_minute = R.id.tp_minute;

    public final static int trans_mode = R.id.trans_mode;

    public final static int trans_mode_des = R.id.trans_mode_des;

    public final static int transfer_layer = R.id.transfer_layer;

    public final static int triangle = R.id.triangle;

    /**
     * tvChaterName to tvTotalTime come before tv_chat_permission because uppercase letters after
     * "tv" sort below '_'.
     */
    public final static int tvChaterName = R.id.tvChaterName;

    public final static int tvContent = R.id.tvContent;

    public final static int tvCurrTime = R.id.tvCurrTime;

    public final static int tvDesc = R.id.tvDesc;

    public final static int tvNewFeatureRedTip = R.id.tvNewFeatureRedTip;

    public final static int tvPrivateChat = R.id.tvPrivateChat;

    public final static int tvTotalTime = R.id.tvTotalTime;

    public final static int tv_chat_permission = R.id.tv_chat_permission;

    public final static int tv_choose_dir = R.id.tv_choose_dir;

    public final static int tv_cloud_record_status = R.id.tv_cloud_record_status;

    public final static int tv_confirm = R.id.tv_confirm;

    public final static int tv_content = R.id.tv_content;

    public final static int tv_dir_item_count = R.id.tv_dir_item_count;

    public final static int tv_dir_item_name = R.id.tv_dir_item_name;

    public final static int tv_hour_unit = R.id.tv_hour_unit;

    public final static int tv_net_error_tip = R.id.tv_net_error_tip;

    public final static int tv_pic_count = R.id.tv_pic_count;

    public final static int tv_record_perm = R.id.tv_record_perm;

    public final static int tv_record_perm_desc = R.id.tv_record_perm_desc;

    public final static int tv_record_state_btn = R.id.tv_record_state_btn;

    public final static int tv_record_state_name = R.id.tv_record_state_name;

    public final static int tv_title = R.id.tv_title;

    public final static int txt_input_area = R.id.txt_input_area;

    public final static int txt_label_external = R.id.txt_label_external;

    public final static int txt_send_to = R.id.txt_send_to;

    public final static int txt_to_all_sub_conf = R.id.txt_to_all_sub_conf;

    public final static int unchecked = R.id.unchecked;

    public final static int uniform = R.id.uniform;

    public final static int unlabeled = R.id.unlabeled;

    public final static int up = R.id.up;

    /**
     * verify_code_1 to _6 come before verify_code_container because digits (48 to 57) sort below
     * letters. The cursor_1 to _6 and layout_1 to _6 runs below follow the same rule within their
     * own prefixes.
     */
    public final static int verify_code_1 = R.id.verify_code_1;

    public final static int verify_code_2 = R.id.verify_code_2;

    public final static int verify_code_3 = R.id.verify_code_3;

    public final static int verify_code_4 = R.id.verify_code_4;

    public final static int verify_code_5 = R.id.verify_code_5;

    public final static int verify_code_6 = R.id.verify_code_6;

    public final static int verify_code_container = R.id.verify_code_container;

    public final static int verify_code_cursor_1 = R.id.verify_code_cursor_1;

    public final static int verify_code_cursor_2 = R.id.verify_code_cursor_2;

    public final static int verify_code_cursor_3 = R.id.verify_code_cursor_3;

    public final static int verify_code_cursor_4 = R.id.verify_code_cursor_4;

    public final static int verify_code_cursor_5 = R.id.verify_code_cursor_5;

    public final static int verify_code_cursor_6 = R.id.verify_code_cursor_6;

    public final static int verify_code_input = R.id.verify_code_input;

    public final static int verify_code_layout_1 = R.id.verify_code_layout_1;

    public final static int verify_code_layout_2 = R.id.verify_code_layout_2;

    public final static int verify_code_layout_3 = R.id.verify_code_layout_3;

    public final static int verify_code_layout_4 = R.id.verify_code_layout_4;

    public final static int verify_code_layout_5 = R.id.verify_code_layout_5;

    public final static int verify_code_layout_6 = R.id.verify_code_layout_6;

    public final static int videoSize = R.id.videoSize;

    public final static int video_bandwidth = R.id.video_bandwidth;

    public final static int video_bottom = R.id.video_bottom;

    public final static int video_container_layout = R.id.video_container_layout;

    public final static int video_cover_view = R.id.video_cover_view;

    public final static int video_delay = R.id.video_delay;

    public final static int video_flow_window_layout = R.id.video_flow_window_layout;

    public final static int video_fps = R.id.video_fps;

    public final static int video_jitter = R.id.video_jitter;

    public final static int video_large_network_tips = R.id.video_large_network_tips;

    public final static int video_large_tips_area = R.id.video_large_tips_area;

    public final static int video_list = R.id.video_list;

    public final static int video_local_network_tips = R.id.video_local_network_tips;

    public final static int video_local_view = R.id.video_local_view;

    public final static int video_local_view_camera = R.id.video_local_view_camera;

    public final static int video_local_view_layout = R.id.video_local_view_layout;

    public final static int video_lost = R.id.video_lost;

    public final static int video_play_btn = R.id.video_play_btn;

    public final static int video_player_close_btn = R.id.video_player_close_btn;

    public final static int video_player_tips_view = R.id.video_player_tips_view;

    public final static int video_player_view = R.id.video_player_view;

    public final static int video_preview = R.id.video_preview;

    public final static int video_protocol = R.id.video_protocol;

    public final static int video_remote_view = R.id.video_remote_view;

    public final static int video_resolution = R.id.video_resolution;

    public final static int video_send_or_receive = R.id.video_send_or_receive;

    public final static int video_signal_content_layout = R.id.video_signal_content_layout;

    public final static int video_signal_layout0 = R.id.video_signal_layout0;

    public final static int video_signal_title_layout = R.id.video_signal_title_layout;

    public final static int video_signal_title_split = R.id.video_signal_title_split;

    public final static int video_signal_top_layout = R.id.video_signal_top_layout;

    public final static int video_small_hide = R.id.video_small_hide;

    public final static int video_small_hide_float_win = R.id.video_small_hide_float_win;

    public final static int video_time_tv = R.id.video_time_tv;

    public final static int video_tip = R.id.video_tip;

    public final static int video_tip_iv = R.id.video_tip_iv;

    public final static int video_tips_play_btn = R.id.video_tips_play_btn;

    public final static int view_offset_helper = R.id.view_offset_helper;

    public final static int view_pager = R.id.view_pager;

    public final static int view_pager_layout = R.id.view_pager_layout;

    public final static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

    public final static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

    public final static int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

    public final static int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

    public final static int virtual_background_edit = R.id.virtual_background_edit;

    public final static int virtual_background_help = R.id.virtual_background_help;

    public final static int virtual_item_click_bg = R.id.virtual_item_click_bg;

    public final static int virtual_item_delete = R.id.virtual_item_delete;

    public final static int virtual_item_image_one = R.id.virtual_item_image_one;

    public final static int virtual_item_progress_bar = R.id.virtual_item_progress_bar;

    public final static int virtual_item_status = R.id.virtual_item_status;

    public final static int virtual_item_status_img = R.id.virtual_item_status_img;

    public final static int virtual_item_status_tv = R.id.virtual_item_status_tv;

    public final static int virtual_item_text = R.id.virtual_item_text;

    public final static int visible = R.id.visible;

    public final static int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

    public final static int vmr_conf_id_tips = R.id.vmr_conf_id_tips;

    public final static int voice_print_record_animate_image_view = R.id.voice_print_record_animate_image_view;

    public final static int voice_print_record_chronometer = R.id.voice_print_record_chronometer;

    public final static int voice_print_record_chronometer_layout = R.id.voice_print_record_chronometer_layout;

    public final static int voice_print_record_end_auto_switch = R.id.voice_print_record_end_auto_switch;

    public final static int voice_print_record_end_content = R.id.voice_print_record_end_content;

    public final static int voice_print_record_end_icon = R.id.voice_print_record_end_icon;

    public final static int voice_print_record_end_switch_layout = R.id.voice_print_record_end_switch_layout;

    public final static int voice_print_record_end_title = R.id.voice_print_record_end_title;

    public final static int voice_print_record_poems = R.id.voice_print_record_poems;

    public final static int voice_print_record_poems_layout = R.id.voice_print_record_poems_layout;

    public final static int voice_print_record_refresh_menu = R.id.voice_print_record_refresh_menu;

    public final static int voice_print_record_tips = R.id.voice_print_record_tips;

    public final static int voiceprint_capture_layout = R.id.voiceprint_capture_layout;

    public final static int voiceprint_delete_button = R.id.voiceprint_delete_button;

    public final static int voiceprint_exists_layout = R.id.voiceprint_exists_layout;

    public final static int voiceprint_record_automatic = R.id.voiceprint_record_automatic;

    public final static int voiceprint_record_automatic_image = R.id.voiceprint_record_automatic_image;

    public final static int voiceprint_record_automatic_text = R.id.voiceprint_record_automatic_text;

    public final static int voiceprint_record_manual = R.id.voiceprint_record_manual;

    public final static int voiceprint_record_manual_text = R.id.voiceprint_record_manual_text;

    public final static int voiceprint_record_re_recording_button = R.id.voiceprint_record_re_recording_button;

    public final static int voiceprint_recording_item = R.id.voiceprint_recording_item;

    public final static int vote_background = R.id.vote_background;

    public final static int vote_webview = R.id.vote_webview;

    public final static int wait_before_conf_text = R.id.wait_before_conf_text;

    public final static int wait_before_conf_view = R.id.wait_before_conf_view;

    public final static int waiting_room_container = R.id.waiting_room_container;

    public final static int waiting_room_text = R.id.waiting_room_text;

    public final static int waiting_room_view = R.id.waiting_room_view;

    public final static int watermark_img = R.id.watermark_img;

    public final static int wb_content = R.id.wb_content;

    public final static int webinar_bubble_view = R.id.webinar_bubble_view;

    public final static int webinar_live_container = R.id.webinar_live_container;

    public final static int webinar_live_loading_img = R.id.webinar_live_loading_img;

    public final static int webinar_live_loading_layout = R.id.webinar_live_loading_layout;

    public final static int webinar_participant_page = R.id.webinar_participant_page;

    public final static int webinar_participant_tl = R.id.webinar_participant_tl;

    public final static int webinar_participant_view_pager = R.id.webinar_participant_view_pager;

    public final static int webinar_toolbar = R.id.webinar_toolbar;

    public final static int webview_reload = R.id.webview_reload;

    public final static int with_icon = R.id.with_icon;

    public final static int withinBounds = R.id.withinBounds;

    public final static int wrap = R.id.wrap;

    public final static int wrap_content = R.id.wrap_content;

    public final static int zero_view_img = R.id.zero_view_img;

    /**
     * Last field in sort order; a name that sorts after zoom_iv goes below this line, just before
     * the closing brace.
     */
    public final static int zoom_iv = R.id.zoom_iv;
}
