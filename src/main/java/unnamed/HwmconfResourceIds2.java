package unnamed;

/**
 * Integer id constants, one per name, declared in ASCII order of the name. Each shown initialiser
 * is a literal, so each such field is a compile-time constant. javac copies its value into every
 * class that reads it, which is why these names are valid as switch case labels. Changing a number
 * therefore takes effect only in classes compiled again after the change.
 */
public final class HwmconfResourceIds2 {
    /**
     * Across the file the assigned values rise with declaration order and no two are equal. A new
     * name placed out of alphabetical order, or reusing a number, would break both properties.
     * Lookups by two names sharing one value could no longer be told apart.
     */
    public static final int deprecated_sdk_hint_close = 2131297168;

    public static final int deprecated_sdk_hint_layout = 2131297169;

    public static final int deprecated_sdk_hint_text = 2131297170;

    public static final int design_bottom_sheet = 2131297171;

    public static final int design_menu_item_action_area = 2131297172;

    public static final int design_menu_item_action_area_stub = 2131297173;

    public static final int design_menu_item_text = 2131297174;

    public static final int design_navigation_view = 2131297175;

    /**
     * The sequence jumps here from 2131297175 to 2131297204, a step of 29 rather than 1. The
     * numbers are not contiguous, so no constant can be computed as a neighbour plus an offset.
     */
    public static final int dial_content = 2131297204;

    public static final int dial_item_content = 2131297205;

    public static final int dial_rv = 2131297206;

    public static final int dialog_bottom_line = 2131297207;

    public static final int dialog_button = 2131297208;

    public static final int dialog_button_layout_bottom = 2131297209;

    public static final int dialog_button_left = 2131297210;

    public static final int dialog_button_right = 2131297211;

    public static final int dialog_checkbox_auto_admit = 2131297212;

    public static final int dialog_close = 2131297213;

    public static final int dialog_close_button = 2131297214;

    public static final int dialog_container = 2131297215;

    public static final int dialog_edit_list_clear = 2131297216;

    public static final int dialog_edit_list_clear_history = 2131297217;

    public static final int dialog_edit_list_name = 2131297218;

    public static final int dialog_message = 2131297219;

    public static final int dialog_negative = 2131297220;

    public static final int dialog_positive = 2131297221;

    public static final int dialog_slider_view = 2131297222;

    public static final int dialog_sure_btn = 2131297223;

    /**
     * This name and dialog_title below are separate constants, 2131297224 and 2131297225. Passing
     * one where the other is expected targets a different id, and nothing here would flag it.
     */
    public static final int dialog_tilte = 2131297224;

    public static final int dialog_title = 2131297225;

    public static final int dialpad_edit_text = 2131297226;

    public static final int dialpad_keyboard_view = 2131297227;

    public static final int dialpad_layout = 2131297228;

    public static final int directory_capacity = 2131297231;

    public static final int directory_name = 2131297232;

    public static final int directory_recent_image = 2131297233;

    public static final int disjoint = 2131297238;

    public static final int display_year = 2131297239;

    public static final int divide_line = 2131297240;

    public static final int divider = 2131297241;

    public static final int divider_line = 2131297242;

    public static final int divider_line_top = 2131297243;

    public static final int divider_line_top_group_line = 2131297244;

    /**
     * The dpv_ group runs day, hour, minute, year, which is alphabetical order, not order of size.
     * Code that iterates them by value gets that sequence.
     */
    public static final int dpv_day = 2131297247;

    public static final int dpv_hour = 2131297248;

    public static final int dpv_minute = 2131297249;

    public static final int dpv_year = 2131297250;

    /**
     * The six drag directions are numbered in name order: Down, End, Left, Right, Start, Up, at
     * 2131297251 to 2131297256. Opposite directions are not adjacent, so no direction can be
     * derived from another by adding or subtracting one.
     */
    public static final int dragDown = 2131297251;

    public static final int dragEnd = 2131297252;

    public static final int dragLeft = 2131297253;

    public static final int dragRight = 2131297254;

    public static final int dragStart = 2131297255;

    public static final int dragUp = 2131297256;

    public static final int drag_bar_layout = 2131297257;

    public static final int drag_float_action_btn = 2131297258;

    public static final int drag_float_action_btn_hide = 2131297259;

    public static final int drag_float_action_btn_hide_img = 2131297260;

    public static final int drag_float_action_btn_image = 2131297261;

    public static final int drag_float_action_btn_text = 2131297262;

    public static final int dropdown_menu = 2131297263;

    /**
     * dtp_hour and dtp_minute are distinct from dpv_hour and dpv_minute above, 2131297264 against
     * 2131297248 for the hours. Mixing the prefixes selects a different id.
     */
    public static final int dtp_hour = 2131297264;

    public static final int dtp_minute = 2131297265;

    /**
     * The easing names take the next three consecutive values, so easeInOut is exactly easeIn plus
     * 1 only because of where the names sort. A name added between them would shift nothing here,
     * but it would end the adjacency.
     */
    public static final int easeIn = 2131297266;

    public static final int easeInOut = 2131297267;

    public static final int easeOut = 2131297268;

    public static final int edge = 2131297269;

    public static final int edit_conf_main_page;

    public static final int edit_contact = 2131297271;

    public static final int edit_contact_activity = 2131297272;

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

    public static final int end_by_confirm = 2131297291;

    public static final int end_by_day_unit = 2131297292;

    public static final int end_by_month_unit = 2131297293;

    public static final int end_by_title = 2131297294;

    public static final int escape = 2131297348;

    public static final int et_txt_input = 2131297349;

    public static final int expand_activities_button = 2131297351;

    public static final int expanded_menu = 2131297352;

    public static final int fade = 2131297353;

    public static final int fail_holder = 2131297354;

    public static final int fail_tip_head = 2131297355;

    public static final int fill = 2131297366;

    public static final int filled = 2131297369;

    /**
     * The camel-case fit names and the snake-case fit_ names further down are separate constants.
     * For example, fitCenter is 2131297370 and fit_center is 2131297375. Treating either spelling
     * as an alias of the other is not supported by these values.
     */
    public static final int fitCenter = 2131297370;

    public static final int fitEnd = 2131297371;

    public static final int fitStart = 2131297372;

    /**
     * fitXY is 2131297374, not fitStart plus 1: 2131297373 is skipped between them. Adjacency
     * holds only within unbroken runs.
     */
    public static final int fitXY = 2131297374;

    public static final int fit_center = 2131297375;

    public static final int fit_end = 2131297376;

    public static final int fit_start = 2131297377;

    public static final int fit_xy = 2131297378;

    public static final int fixed = 2131297379;

    public static final int fl_mask = 2131297382;

    public static final int flash_light_layout = 2131297384;

    public static final int flash_light_ll = 2131297385;

    public static final int flash_light_text = 2131297386;

    public static final int flip = 2131297387;

    public static final int float_color_pick_list = 2131297388;

    public static final int float_default_camera_container = 2131297389;

    public static final int floating = 2131297390;

    public static final int flow_video_layout = 2131297394;

    public static final int flow_window_layout = 2131297395;

    public static final int focus_view = 2131297396;

    public static final int footer = 2131297397;

    public static final int footer_content = 2131297399;

    public static final int forever = 2131297402;

    public static final int fragment_container_view_tag = 2131297403;

    public static final int fragment_layout = 2131297404;

    public static final int fragment_layout_container = 2131297405;

    public static final int fragment_share_container = 2131297406;

    /**
     * The frame constants are numbered in string order, not by their numeric suffix. The sequence
     * is frame0, frame1, frame10 through frame15, then frame2 through frame9. Code that indexes
     * them as frame0 plus n gets the wrong id for every n from 2 upward.
     */
    public static final int frame0 = 2131297407;

    public static final int frame1 = 2131297408;

    /**
     * frame10 is 2131297409, which is frame0 plus 2, because "frame10" sorts directly after
     * "frame1".
     */
    public static final int frame10 = 2131297409;

    public static final int frame11 = 2131297410;

    public static final int frame12 = 2131297411;

    public static final int frame13 = 2131297412;

    public static final int frame14 = 2131297413;

    public static final int frame15 = 2131297414;

    /**
     * frame2 is 2131297415, which is frame0 plus 8, not plus 2. A lookup table built from these
     * names must list each one explicitly.
     */
    public static final int frame2 = 2131297415;

    public static final int frame3 = 2131297416;

    public static final int frame4 = 2131297417;

    public static final int frame5 = 2131297418;

    public static final int frame6 = 2131297419;

    public static final int frame7 = 2131297420;

    public static final int frame8 = 2131297421;

    /**
     * frame9 closes the run at 2131297422, frame0 plus 15. The sixteen values are contiguous, but
     * their order differs from the suffix order.
     */
    public static final int frame9 = 2131297422;

    public static final int full_image = 2131297423;

    public static final int full_image_layout = 2131297424;

    public static final int fullscreen_header = 2131297425;

    /**
     * The capital L in gallery_Layout sorts before lowercase letters in ASCII. That is why both
     * gallery_Layout names come ahead of glide_ and gone here.
     */
    public static final int gallery_Layout = 2131297426;

    public static final int gallery_Layout_landscape = 2131297427;

    public static final int glide_custom_view_target_tag = 2131297429;

    public static final int glide_iv = 2131297430;

    public static final int gone = 2131297431;

    public static final int grid = 2131297435;

    public static final int gridView = 2131297436;

    public static final int group_divider = 2131297437;

    public static final int guest_pwd = 2131297439;

    public static final int half_time_container = 2131297440;

    public static final int half_time_iv = 2131297441;

    public static final int half_time_tips = 2131297442;

    public static final int header_title = 2131297443;

    /**
     * header_title_splitting_Line is a separate constant from header_title, 2131297444 against
     * 2131297443, despite the shared prefix.
     */
    public static final int header_title_splitting_Line = 2131297444;

    public static final int hicar_dialog_button_layout_bottom = 2131297448;

    public static final int hicar_dialog_message = 2131297449;

    public static final int hicar_dialog_title = 2131297450;

    public static final int hide_ime_id = 2131297455;

    public static final int hint_textview = 2131297457;

    public static final int history_conf_text;

    public static final int home = 2131297463;

    public static final int honorRequest = 2131297465;

    public static final int horizontalscrollview = 2131297466;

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

    public static final int hwmconf_activity_contact_page_container = 2131297484;

    public static final int hwmconf_activity_contact_page_view_layout = 2131297485;

    public static final int hwmconf_add_external_contacts = 2131297487;

    public static final int hwmconf_advance_join_conf_time;

    public static final int hwmconf_advanced_settings;

    public static final int hwmconf_agree_apply = 2131297490;

    public static final int hwmconf_all_agree_apply = 2131297493;

    public static final int hwmconf_all_reject_apply = 2131297495;

    public static final int hwmconf_allow_join_before_host;

    public static final int hwmconf_annotation_setting_permission = 2131297497;

    public static final int hwmconf_annotation_setting_permission_text = 2131297498;

    public static final int hwmconf_anonymousjoinconf_back = 2131297499;

    public static final int hwmconf_anonymousjoinconf_camera_switch = 2131297500;

    public static final int hwmconf_anonymousjoinconf_input_layout;

    public static final int hwmconf_anonymousjoinconf_join_conf_btn = 2131297502;

    /**
     * The three dropdown ids share the prefix of the dropdown itself and follow it at 2131297504
     * and 2131297505. Nothing ties them together beyond name order.
     */
    public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown = 2131297503;

    public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown_cleanhist = 2131297504;

    public static final int hwmconf_anonymousjoinconf_meeting_ID_dropdown_select = 2131297505;

    public static final int hwmconf_anonymousjoinconf_meeting_ID_input = 2131297506;

    public static final int hwmconf_anonymousjoinconf_mic_switch = 2131297507;

    public static final int hwmconf_anonymousjoinconf_name_input = 2131297508;

    public static final int hwmconf_anonymousjoinconf_name_input_clean = 2131297509;

    public static final int hwmconf_anonymousjoinconf_qr_code_scan = 2131297510;

    public static final int hwmconf_apply_item = 2131297517;

    public static final int hwmconf_audience_speaker_large_view_img = 2131297526;

    public static final int hwmconf_audience_speaker_small_view_img = 2131297527;

    public static final int hwmconf_audio_head_avatar = 2131297528;

    public static final int hwmconf_audio_invite_operate_image = 2131297529;

    public static final int hwmconf_audio_record_permission = 2131297530;

    public static final int hwmconf_audio_record_permission_all_grant = 2131297531;

    public static final int hwmconf_audio_record_permission_only_host = 2131297532;

    public static final int hwmconf_audio_record_permission_part_forbidden = 2131297533;

    public static final int hwmconf_auto_mute;

    public static final int hwmconf_auto_mute_container = 2131297535;

    public static final int hwmconf_auto_mute_menu_close_button = 2131297536;

    public static final int hwmconf_auto_mute_menu_gray_area = 2131297537;

    public static final int hwmconf_auto_mute_popup = 2131297538;

    public static final int hwmconf_bannerContainer = 2131297540;

    public static final int hwmconf_bannerDefaultImage = 2131297541;

    public static final int hwmconf_bannerTitle = 2131297542;

    public static final int hwmconf_bannerViewPager = 2131297543;

    public static final int hwmconf_bg_conf_close_tip_desc = 2131297544;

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

    public static final int hwmconf_bottom_bar = 2131297562;

    /**
     * The breadcrombs names are used exactly as spelled. Referring to any other spelling will not
     * compile against this class.
     */
    public static final int hwmconf_breadcrombs_arrow = 2131297564;

    public static final int hwmconf_breadcrombs_layout = 2131297565;

    public static final int hwmconf_breadcrombs_text = 2131297566;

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

    /**
     * The cancel and confirm ids for sending a breakout message are adjacent values, 2131297579
     * and 2131297580. Code must still compare against the named constant, not against a
     * neighbour's value.
     */
    public static final int hwmconf_breakout_item_send_msg_cancel = 2131297579;

    public static final int hwmconf_breakout_item_send_msg_confirm = 2131297580;

    public static final int hwmconf_breakout_tip_dialog_attendee_rejected_retry_btn = 2131297581;

    public static final int hwmconf_breakout_tip_dialog_attendee_rejected_wait_btn = 2131297582;

    public static final int hwmconf_bubble_arrow_view = 2131297583;

    public static final int hwmconf_bubble_container = 2131297584;

    public static final int hwmconf_bubble_textView = 2131297585;

    public static final int hwmconf_bullet_private = 2131297586;

    public static final int hwmconf_bullet_private_chat_container = 2131297587;

    public static final int hwmconf_bullet_private_chat_txt = 2131297588;

    public static final int hwmconf_bullet_screen_list_container = 2131297589;

    public static final int hwmconf_bullet_screen_txt = 2131297590;

    public static final int hwmconf_callbacknumbersetting_back = 2131297591;

    public static final int hwmconf_callbacknumbersetting_callback_number_add = 2131297592;

    public static final int hwmconf_callbacknumbersetting_callback_number_edit = 2131297593;

    public static final int hwmconf_callbacknumbersetting_callback_number_edit_back = 2131297594;

    public static final int hwmconf_callbacknumbersetting_callback_number_edit_done = 2131297595;

    public static final int hwmconf_callbacknumbersetting_callback_number_select = 2131297596;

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

    public static final int hwmconf_camera_switch;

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

    public static final int hwmconf_chat_fragment = 2131297628;

    public static final int hwmconf_chat_fragment_empty = 2131297629;

    public static final int hwmconf_chat_fragment_layout = 2131297630;

    /**
     * The chat key names holderKey, itemKey and objKey interleave with other chat ids in name
     * order, at 2131297631, 2131297633 and 2131297638. Their values do not form a block.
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

    /**
     * hwmconf_common_draft_save at 2131297649 and hwmconf_common_emal_log_draft_save at 2131297656
     * are different constants. The second name keeps its spelling as declared, and callers must
     * use that spelling exactly.
     */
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

    /**
     * hwmconf_common_refreh is referenced by this exact spelling. Nothing else in the file shares
     * its value.
     */
    public static final int hwmconf_common_refreh = 2131297658;

    public static final int hwmconf_common_sms_invite = 2131297659;

    public static final int hwmconf_common_sms_invite_cancel = 2131297660;

    public static final int hwmconf_common_video_btn = 2131297661;

    public static final int hwmconf_common_voice_btn = 2131297662;

    public static final int hwmconf_common_wechat_invite = 2131297663;

    public static final int hwmconf_common_wechat_invite_fail = 2131297664;

    public static final int hwmconf_common_wechat_invite_open = 2131297665;

    public static final int hwmconf_common_wework_invite = 2131297666;

    public static final int hwmconf_conf_auto_record_switch;

    public static final int hwmconf_conf_detail_conf_right_desc = 2131297668;

    public static final int hwmconf_conf_detail_conf_right_title = 2131297669;

    public static final int hwmconf_conf_detail_qr = 2131297670;

    public static final int hwmconf_conf_link_share;

    public static final int hwmconf_conf_media_resource_btn;

    public static final int hwmconf_conf_media_type_btn;

}
