/*
 * Declares a table of named int constants and nothing else. The class is final and its only
 * constructor is private, so it cannot be subclassed or instantiated, and callers read each value
 * as HwmconfResourceIds2.name. Every field is static, final and set from an int literal, which
 * makes each one a compile-time constant: javac copies the number into any class that reads it,
 * and the field can serve as a case label in a switch. The values rise down the list, from
 * 2131296352 in the first field to 2131299805 in the last, with runs of consecutive numbers broken
 * by gaps. No method reads or changes them, so there is no shared mutable state and no call order
 * to respect.
 */
package unnamed;

/**
 * Each field below is a constant variable: static, final, primitive and initialised from a
 * literal. Java therefore inlines its value into every class that reads it. If a number here is
 * edited, a reader that is not recompiled keeps the old literal in its bytecode and silently
 * disagrees with this class.
 */
public final class HwmconfResourceIds2 {
    // Also assigns identifiers that are declared elsewhere in this class.
    public static final int anonymous_join_conf_clear_conf_name_btn = 2131296352;

    public static final int anonymous_join_conf_conf_name_edit = 2131296353;

    /**
     * The step from anonymous_join_conf_conf_name_edit (2131296353) to here is 32. That leaves the
     * 31 numbers from 2131296354 to 2131296384 with no name in this class, so a field's value
     * cannot be worked out from its position in the list.
     */
    public static final int audience_pwd = 2131296385;

    public static final int audience_pwd_layout = 2131296386;

    /**
     * chairman_pwd lies 157 above audience_pwd_layout (2131296386). None of the 156 numbers in
     * between, 2131296387 to 2131296542, belongs to a field here.
     */
    public static final int chairman_pwd = 2131296543;

    /**
     * The uppercase QR is part of the identifier, and Java identifiers are case-sensitive.
     * conf_QR_code is therefore a different field from conf_qr_code_by_scan, conf_qr_code_img and
     * conf_qr_code_scroll further down (2131296906 to 2131296908), and its value differs from each
     * of theirs.
     */
    public static final int conf_QR_code = 2131296614;

    public static final int conf_advanced_setting_page = 2131296618;

    public static final int conf_allow_incoming_layout = 2131296619;

    public static final int conf_anonymous_join_page = 2131296620;

    public static final int conf_app_logo_img = 2131296621;

    public static final int conf_app_name = 2131296622;

    public static final int conf_app_name_tv = 2131296623;

    /**
     * The doubled underscore must be typed exactly as shown. conf_attendee_horizontal_avatar, with
     * a single underscore, is a separate field two lines down (2131296627). The value just below
     * this one, 2131296624, is not used by any field.
     */
    public static final int conf_attendee__horizontal_name = 2131296625;

    public static final int conf_attendee_avatar = 2131296626;

    public static final int conf_attendee_horizontal_avatar = 2131296627;

    public static final int conf_attendee_horizontal_flag = 2131296628;

    public static final int conf_attendee_horizontal_list = 2131296629;

    /**
     * The value 2131296630 is skipped just before this field. For example, subtracting the first
     * value, 2131296352, turns this field into offset 279, while offset 278 maps to no name.
     * Offsets taken this way are therefore not a dense index.
     */
    public static final int conf_attendee_list = 2131296631;

    public static final int conf_attendee_name = 2131296632;

    public static final int conf_attendee_no = 2131296633;

    public static final int conf_attendee_num = 2131296634;

    public static final int conf_attendee_number = 2131296635;

    public static final int conf_attendee_page = 2131296637;

    public static final int conf_attendee_tv = 2131296638;

    /**
     * The five numbers from 2131296639 to 2131296643 lie unused between conf_attendee_tv and this
     * field.
     */
    public static final int conf_audience_password = 2131296644;

    public static final int conf_audience_password_line = 2131296645;

    public static final int conf_audience_password_ll = 2131296646;

    /**
     * conf_audience_password_ll is 2131296646 and this field is 2131296673, a step of 27. The 26
     * numbers in between have no name in this class.
     */
    public static final int conf_book_advanced_setting_page = 2131296673;

    public static final int conf_book_attendee_page = 2131296674;

    public static final int conf_book_information_security_page = 2131296675;

    public static final int conf_book_main_page = 2131296676;

    public static final int conf_book_pwd_setting_page = 2131296678;

    public static final int conf_book_time_zone_page = 2131296679;

    public static final int conf_btn_confirm = 2131296682;

    public static final int conf_btn_one = 2131296683;

    public static final int conf_chairman = 2131296689;

    public static final int conf_chairman_password = 2131296690;

    /**
     * Thirteen numbers, 2131296691 to 2131296703, separate conf_chairman_password from this field.
     */
    public static final int conf_create_attendee_page = 2131296704;

    public static final int conf_create_information_security_page = 2131296705;

    public static final int conf_create_page = 2131296707;

    public static final int conf_create_pwd_setting_page = 2131296708;

    public static final int conf_cycle_conf = 2131296714;

    public static final int conf_cycle_custom_setting_page = 2131296716;

    public static final int conf_cycle_custom_setting_page_edit = 2131296717;

    public static final int conf_cycle_cycle_date = 2131296718;

    public static final int conf_cycle_cycle_num = 2131296719;

    public static final int conf_cycle_display_result = 2131296720;

    public static final int conf_cycle_end_by_date = 2131296721;

    public static final int conf_cycle_end_by_layout = 2131296723;

    public static final int conf_cycle_meeting_switch_layout = 2131296725;

    /**
     * The values 2131296726 to 2131296728 are unused between conf_cycle_meeting_switch_layout and
     * this field. The next field, conf_cycle_time_dimen_layout, skips 2131296730 as well.
     */
    public static final int conf_cycle_time_dimen = 2131296729;

    public static final int conf_cycle_time_dimen_layout = 2131296731;

    public static final int conf_cycle_view = 2131296734;

    public static final int conf_date_choose_title = 2131296736;

    public static final int conf_detail_page = 2131296739;

    public static final int conf_duration_tag = 2131296741;

    public static final int conf_edit_advanced_setting_page = 2131296743;

    public static final int conf_edit_attendee_page = 2131296744;

    public static final int conf_edit_divide = 2131296745;

    public static final int conf_edit_information_security_page = 2131296746;

    public static final int conf_edit_time_zone_page = 2131296748;

    public static final int conf_email_calendar_layout = 2131296749;

    public static final int conf_enable_meeting_room_device_status = 2131296751;

    public static final int conf_enable_meeting_room_device_switch_layout = 2131296752;

    public static final int conf_enable_personal_client_status = 2131296754;

    public static final int conf_enable_personal_client_switch_layout = 2131296755;

    public static final int conf_enable_waiting_room_status = 2131296757;

    public static final int conf_enable_waiting_room_switch_layout = 2131296758;

    public static final int conf_end_date = 2131296764;

    public static final int conf_end_time = 2131296765;

    public static final int conf_end_time_super = 2131296766;

    public static final int conf_forbidden_screen_shots_layout = 2131296768;

    public static final int conf_forbidden_screen_shots_status = 2131296769;

    public static final int conf_forbidden_screen_shots_switch_layout = 2131296770;

    public static final int conf_guest_password = 2131296773;

    public static final int conf_guest_password_line = 2131296774;

    public static final int conf_guest_password_ll = 2131296775;

    public static final int conf_guest_password_text = 2131296776;

    public static final int conf_guest_password_tv = 2131296777;

    public static final int conf_guest_password_without_id = 2131296778;

    public static final int conf_guest_start_conf = 2131296779;

    public static final int conf_guest_start_conf_layout = 2131296780;

    public static final int conf_host_password_switch = 2131296782;

    public static final int conf_id = 2131296783;

    /**
     * The eight numbers from 2131296784 to 2131296791 sit between conf_id and this field without a
     * name.
     */
    public static final int conf_include_clear_conf_id_btn = 2131296792;

    public static final int conf_include_clear_corp_id_btn = 2131296793;

    public static final int conf_include_conf_drop_down_btn = 2131296794;

    public static final int conf_include_conf_id_edit = 2131296795;

    public static final int conf_include_conf_meeting_setting = 2131296797;

    public static final int conf_include_conf_name_drop_down_btn = 2131296798;

    public static final int conf_include_conf_name_up_btn = 2131296799;

    public static final int conf_include_conf_password_edit = 2131296800;

    public static final int conf_include_conf_prefix_code = 2131296801;

    public static final int conf_include_conf_up_btn = 2131296802;

    public static final int conf_include_local_include_setting = 2131296806;

    /**
     * conf_include_local_include_setting is 2131296806, so the thirteen values 2131296807 to
     * 2131296819 are unused before this field.
     */
    public static final int conf_input_edittext = 2131296820;

    public static final int conf_item_chairman_text = 2131296824;

    public static final int conf_item_conf_status = 2131296825;

    public static final int conf_item_conf_subject_text = 2131296826;

    public static final int conf_item_cycle_conf = 2131296827;

    public static final int conf_item_media_type_img = 2131296828;

    public static final int conf_join_advanced_setting_page = 2131296833;

    public static final int conf_join_before_host_time = 2131296834;

    public static final int conf_join_before_host_time_layout = 2131296835;

    public static final int conf_join_main_page = 2131296836;

    public static final int conf_list_empty = 2131296837;

    /**
     * conf_list_is_empty and conf_list_empty (2131296837) are two fields whose names differ by one
     * word. Their values are two apart, with 2131296838 between them unused, so code comparing
     * against one never matches the other.
     */
    public static final int conf_list_is_empty = 2131296839;

    public static final int conf_list_item_join_btn = 2131296840;

    public static final int conf_list_item_title = 2131296841;

    public static final int conf_list_recyclerview = 2131296842;

    public static final int conf_mail_layout = 2131296849;

    public static final int conf_main_page = 2131296851;

    public static final int conf_main_page_one = 2131296852;

    /**
     * The four conf_main_page_one_*_layout fields step by two: 2131296854, 2131296856, 2131296858
     * and 2131296860. The odd numbers between them, such as 2131296855, belong to no field here.
     */
    public static final int conf_main_page_one_book_conf_layout = 2131296854;

    public static final int conf_main_page_one_cloud_meeting_layout = 2131296856;

    public static final int conf_main_page_one_create_conf_layout = 2131296858;

    public static final int conf_main_page_one_join_conf_layout = 2131296860;

    public static final int conf_main_page_two = 2131296862;

    public static final int conf_main_page_two_cloud_meeting_layout = 2131296863;

    public static final int conf_media_type = 2131296865;

    /**
     * The eight numbers from 2131296866 to 2131296873 are unused between conf_media_type and this
     * field.
     */
    public static final int conf_no_meeting_to_attend = 2131296874;

    public static final int conf_open_water_mark_detail_layout = 2131296876;

    public static final int conf_open_water_mark_detail_status = 2131296877;

    public static final int conf_open_water_mark_layout = 2131296879;

    /**
     * conf_open_water_mark_layout is 2131296879, so this field follows a gap of ten unused values,
     * 2131296880 to 2131296889.
     */
    public static final int conf_participant_type = 2131296890;

    public static final int conf_pre_mind = 2131296894;

    public static final int conf_pre_mind_enter_sub_page_btn = 2131296895;

    public static final int conf_pwd_set = 2131296900;

    public static final int conf_qr_code_by_scan = 2131296906;

    public static final int conf_qr_code_img = 2131296907;

    public static final int conf_qr_code_scroll = 2131296908;

    public static final int conf_record = 2131296909;

    public static final int conf_record_layout = 2131296910;

    public static final int conf_recurrence_pattern = 2131296911;

    public static final int conf_repeat_frequency = 2131296916;

    public static final int conf_repeat_interval_layout = 2131296920;

    public static final int conf_repeat_meeting_layout = 2131296921;

    public static final int conf_restrict = 2131296922;

    public static final int conf_review_summary = 2131296923;

    public static final int conf_review_summary_layout = 2131296924;

    public static final int conf_scheduler_line = 2131296926;

    public static final int conf_scheduler_ll = 2131296927;

    public static final int conf_selected_duration = 2131296937;

    public static final int conf_selected_meeting_id = 2131296938;

    public static final int conf_selected_start_time = 2131296940;

    public static final int conf_selected_time_zone = 2131296941;

    public static final int conf_selected_type = 2131296942;

    public static final int conf_set_duration_layout = 2131296948;

    public static final int conf_set_participant_num_btn = 2131296949;

    public static final int conf_set_start_time_layout = 2131296952;

    public static final int conf_set_time_zone_enter_sub_page_btn = 2131296953;

    /**
     * The step from conf_set_time_zone_enter_sub_page_btn (2131296953) to this field is 31. That
     * leaves 30 numbers, 2131296954 to 2131296983, unassigned.
     */
    public static final int conf_sms_layout = 2131296984;

    public static final int conf_start_date = 2131296985;

    public static final int conf_start_time = 2131296986;

    public static final int conf_status = 2131296987;

    public static final int conf_status_bar = 2131296988;

    public static final int conf_subject = 2131296989;

    /**
     * conf_subject is 2131296989 and this field is 2131297003, a step of 14 with thirteen unused
     * values between them. The values are plain ints, so moving from the ...296xxx range into the
     * ...297xxx range has no special meaning.
     */
    public static final int conf_summary = 2131297003;

    public static final int conf_summary_layout = 2131297004;

    public static final int conf_support_multi_share_status = 2131297006;

    public static final int conf_support_multi_share_switch_layout = 2131297007;

    public static final int conf_switch_camera_layout = 2131297009;

    public static final int conf_switch_mic_layout = 2131297011;

    public static final int conf_time = 2131297012;

    public static final int conf_time_day_plus = 2131297014;

    public static final int conf_time_length = 2131297015;

    public static final int conf_time_zone = 2131297016;

    public static final int conf_title_back_view = 2131297026;

    public static final int conf_title_text = 2131297030;

    /**
     * Sixteen values, 2131297031 to 2131297046, separate conf_title_text from conf_week_list.
     */
    public static final int conf_week_list = 2131297047;

    /**
     * From conf_week_list (2131297047) to this field the step is 31. The 30 numbers 2131297048 to
     * 2131297077 carry no name here.
     */
    public static final int controller_button = 2131297078;

    /**
     * cycle_conf_date lies 34 above controller_button (2131297078), so 2131297079 to 2131297111
     * are unused, 33 values in all.
     */
    public static final int cycle_conf_date = 2131297112;

    public static final int cycle_conf_end_at = 2131297113;

    public static final int cycle_conf_list = 2131297115;

    public static final int cycle_conf_list_main_page = 2131297116;

    public static final int cycle_conf_num = 2131297119;

    public static final int cycle_conf_time = 2131297120;

    public static final int cycle_conf_time_day_plus = 2131297121;

    public static final int cycle_conf_time_zone = 2131297122;

    public static final int cycle_conf_title = 2131297123;

    public static final int cycle_display_area = 2131297124;

    public static final int cycle_pattern_display = 2131297125;

    public static final int cycle_sub_dates_num_display = 2131297126;

    /**
     * A step of 42 from cycle_sub_dates_num_display (2131297126) leaves the 41 values 2131297127
     * to 2131297167 unassigned before this field.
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
     * The 28 numbers 2131297176 to 2131297203 are unused between design_navigation_view and
     * dial_content.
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
     * dialog_tilte and dialog_title on the next line are two separate fields with neighbouring
     * values, 2131297224 and 2131297225. A comparison written against one spelling does not match
     * the other, and they differ by exactly one.
     */
    public static final int dialog_tilte = 2131297224;

    public static final int dialog_title = 2131297225;

    public static final int dialpad_edit_text = 2131297226;

    public static final int dialpad_keyboard_view = 2131297227;

    public static final int dialpad_layout = 2131297228;

    public static final int directory_capacity = 2131297231;

    public static final int directory_name = 2131297232;

    public static final int directory_recent_image = 2131297233;

    /**
     * The four numbers 2131297234 to 2131297237 are unused between directory_recent_image and this
     * field.
     */
    public static final int disjoint = 2131297238;

    public static final int display_year = 2131297239;

    public static final int divide_line = 2131297240;

    /**
     * divider, divider_line, divide_line (2131297240) and hwmconf_divide_line (2131298001) are
     * four distinct fields with four distinct values. A similar name never means a shared value in
     * this class.
     */
    public static final int divider = 2131297241;

    public static final int divider_line = 2131297242;

    public static final int divider_line_top = 2131297243;

    public static final int divider_line_top_group_line = 2131297244;

    /**
     * The dpv_* fields (2131297247 to 2131297250) and the dtp_hour and dtp_minute fields further
     * down (2131297264 and 2131297265) are separate groups. dpv_hour and dtp_hour, for example,
     * differ by 16.
     */
    public static final int dpv_day = 2131297247;

    public static final int dpv_hour = 2131297248;

    public static final int dpv_minute = 2131297249;

    public static final int dpv_year = 2131297250;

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

    public static final int dtp_hour = 2131297264;

    public static final int dtp_minute = 2131297265;

    /**
     * easeIn, easeInOut and easeOut take the three consecutive values 2131297266 to 2131297268, so
     * easeIn + 2 equals easeOut.
     */
    public static final int easeIn = 2131297266;

    public static final int easeInOut = 2131297267;

    public static final int easeOut = 2131297268;

    public static final int edge = 2131297269;

    public static final int edit_conf_main_page = 2131297270;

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

    /**
     * end is 2131297289, one below endToStart. The value 2131297288 between embed and end is
     * unused, as is 2131297286 before embed.
     */
    public static final int end = 2131297289;

    public static final int endToStart = 2131297290;

    public static final int end_by_confirm = 2131297291;

    public static final int end_by_day_unit = 2131297292;

    public static final int end_by_month_unit = 2131297293;

    public static final int end_by_title = 2131297294;

    /**
     * escape lies 54 above end_by_title (2131297294). The 53 numbers 2131297295 to 2131297347 have
     * no name in this class.
     */
    public static final int escape = 2131297348;

    public static final int et_txt_input = 2131297349;

    public static final int expand_activities_button = 2131297351;

    public static final int expanded_menu = 2131297352;

    public static final int fade = 2131297353;

    public static final int fail_holder = 2131297354;

    public static final int fail_tip_head = 2131297355;

    /**
     * fill and filled are separate fields, 2131297366 and 2131297369, with 2131297367 and
     * 2131297368 unused between them. The ten values 2131297356 to 2131297365 before fill are
     * unused too.
     */
    public static final int fill = 2131297366;

    public static final int filled = 2131297369;

    /**
     * fitCenter, fitEnd, fitStart and fitXY (2131297370 to 2131297374) and fit_center, fit_end,
     * fit_start and fit_xy (2131297375 to 2131297378) are eight separate values. fitCenter and
     * fit_center, for example, differ by 5, so the two spellings are not interchangeable.
     */
    public static final int fitCenter = 2131297370;

    public static final int fitEnd = 2131297371;

    public static final int fitStart = 2131297372;

    /**
     * 2131297373 is skipped between fitStart and fitXY, so fitStart + 1 is not fitXY. The two
     * differ by 2.
     */
    public static final int fitXY = 2131297374;

    /**
     * fit_center through fit_xy take four consecutive values, 2131297375 to 2131297378, directly
     * after fitXY.
     */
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
     * The frame fields are not numbered by their digit. frame0 + 2 gives 2131297409, which is
     * frame10, not frame2, so a frame value cannot be computed from frame0 plus a count.
     */
    public static final int frame0 = 2131297407;

    public static final int frame1 = 2131297408;

    /**
     * frame10 through frame15 (2131297409 to 2131297414) lie between frame1 (2131297408) and
     * frame2 (2131297415) in value.
     */
    public static final int frame10 = 2131297409;

    public static final int frame11 = 2131297410;

    public static final int frame12 = 2131297411;

    public static final int frame13 = 2131297412;

    public static final int frame14 = 2131297413;

    public static final int frame15 = 2131297414;

    public static final int frame2 = 2131297415;

    public static final int frame3 = 2131297416;

    public static final int frame4 = 2131297417;

    public static final int frame5 = 2131297418;

    public static final int frame6 = 2131297419;

    public static final int frame7 = 2131297420;

    public static final int frame8 = 2131297421;

    /**
     * frame9 is frame0 + 15 (2131297422 against 2131297407), while frame15 is frame0 + 7. The
     * sixteen frame values form one unbroken run from 2131297407 to 2131297422, in an order that
     * does not follow the digits.
     */
    public static final int frame9 = 2131297422;

    public static final int full_image = 2131297423;

    public static final int full_image_layout = 2131297424;

    public static final int fullscreen_header = 2131297425;

    /**
     * The uppercase L is part of the identifier. gallery_Layout and gallery_Layout_landscape are
     * consecutive values, 2131297426 and 2131297427.
     */
    public static final int gallery_Layout = 2131297426;

    public static final int gallery_Layout_landscape = 2131297427;

    public static final int glide_custom_view_target_tag = 2131297429;

    public static final int glide_iv = 2131297430;

    /**
     * gone holds 2131297431, a value of its own in this class. No shown code ties it to any other
     * constant with a similar meaning, and invisible further down is a different number,
     * 2131298678.
     */
    public static final int gone = 2131297431;

    public static final int grid = 2131297435;

    public static final int gridView = 2131297436;

    public static final int group_divider = 2131297437;

    public static final int guest_pwd = 2131297439;

    public static final int half_time_container = 2131297440;

    public static final int half_time_iv = 2131297441;

    public static final int half_time_tips = 2131297442;

    public static final int header_title = 2131297443;

    public static final int header_title_splitting_Line = 2131297444;

    public static final int hicar_dialog_button_layout_bottom = 2131297448;

    public static final int hicar_dialog_message = 2131297449;

    public static final int hicar_dialog_title = 2131297450;

    public static final int hide_ime_id = 2131297455;

    public static final int hint_textview = 2131297457;

    public static final int history_conf_text = 2131297462;

    /**
     * home is 2131297463. honorRequest follows at 2131297465, leaving 2131297464 unused.
     */
    public static final int home = 2131297463;

    public static final int honorRequest = 2131297465;

    public static final int horizontalscrollview = 2131297466;

    /**
     * hwmconf_about_collection_data through hwmconf_about_third_sdk hold eight consecutive values,
     * 2131297471 to 2131297478. Any one of them can be reached from the first by adding 0 to 7.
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

    public static final int hwmconf_activity_contact_page_container = 2131297484;

    public static final int hwmconf_activity_contact_page_view_layout = 2131297485;

    public static final int hwmconf_add_external_contacts = 2131297487;

    public static final int hwmconf_advance_join_conf_time = 2131297488;

    public static final int hwmconf_advanced_settings = 2131297489;

    public static final int hwmconf_agree_apply = 2131297490;

    public static final int hwmconf_all_agree_apply = 2131297493;

    public static final int hwmconf_all_reject_apply = 2131297495;

    public static final int hwmconf_allow_join_before_host = 2131297496;

    public static final int hwmconf_annotation_setting_permission = 2131297497;

    public static final int hwmconf_annotation_setting_permission_text = 2131297498;

    public static final int hwmconf_anonymousjoinconf_back = 2131297499;

    public static final int hwmconf_anonymousjoinconf_camera_switch = 2131297500;

    public static final int hwmconf_anonymousjoinconf_input_layout = 2131297501;

    public static final int hwmconf_anonymousjoinconf_join_conf_btn = 2131297502;

    /**
     * For the eight suffixes this group shares with the hwmconf_joinconf_* fields, the joinconf
     * value is 627 higher. For example, the back fields are 2131297499 here and 2131298126 there.
     * Nothing in this class links the two groups, and name_input, name_input_clean and
     * qr_code_scan have no joinconf counterpart.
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

    public static final int hwmconf_auto_mute = 2131297534;

    public static final int hwmconf_auto_mute_container = 2131297535;

    public static final int hwmconf_auto_mute_menu_close_button = 2131297536;

    public static final int hwmconf_auto_mute_menu_gray_area = 2131297537;

    public static final int hwmconf_auto_mute_popup = 2131297538;

    /**
     * The value 2131297539 is unused before hwmconf_bannerContainer. The four banner fields that
     * follow take 2131297540 to 2131297543 in a row.
     */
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

    /**
     * 2131297598 is unused between hwmconf_callingsetting_auto_answer and
     * hwmconf_callingsetting_back. The values 2131297603 and 2131297604 are unused between
     * conf_nss and incoming_ring.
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

    public static final int hwmconf_can_join_time_text = 2131297616;

    public static final int hwmconf_can_join_time_tips = 2131297617;

    public static final int hwmconf_capture_cancel_btn = 2131297618;

    public static final int hwmconf_capture_confirm_btn = 2131297619;

    public static final int hwmconf_casthelpers_back = 2131297620;

    public static final int hwmconf_casthelpers_cast_btn = 2131297621;

    public static final int hwmconf_castmain_back = 2131297622;

    public static final int hwmconf_castmain_cast_code_input = 2131297623;

    public static final int hwmconf_castmain_cast_help = 2131297624;

    /**
     * From hwmconf_chat_bubble (2131297626) to hwmconf_ctrl_trans_chair_and_leave_conf
     * (2131297979), each field is one above the one before it. This forms a run of 354 values with
     * no gap, even across the section comments inside it. Subtracting 2131297626 maps that run
     * onto 0 to 353 without holes; for example, hwmconf_ctrl_end_conf becomes 350.
     */
    public static final int hwmconf_chat_bubble = 2131297626;

    public static final int hwmconf_chat_bullet_screen = 2131297627;

    public static final int hwmconf_chat_fragment = 2131297628;

    public static final int hwmconf_chat_fragment_empty = 2131297629;

    public static final int hwmconf_chat_fragment_layout = 2131297630;

    public static final int hwmconf_chat_holderKey = 2131297631;

    /**
     * hwmconf_chat_holderKey (2131297631) is not hwmconf_holderKey (2131298060). The two names
     * share a suffix but their values differ by 429.
     */
    public static final int hwmconf_chat_is_sender = 2131297632;

    public static final int hwmconf_chat_itemKey = 2131297633;

    public static final int hwmconf_chat_layout = 2131297634;

    public static final int hwmconf_chat_layout_type = 2131297635;

    public static final int hwmconf_chat_message_number = 2131297636;

    public static final int hwmconf_chat_name = 2131297637;

    /**
     * hwmconf_chat_objKey (2131297638) and hwmconf_objKey (2131298313) are separate fields with a
     * gap of 675 between their values.
     */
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
     * The identifier is spelled emal, not email. A search for hwmconf_common_email_log will not
     * find it, even though its value, 2131297656, directly follows
     * hwmconf_common_email_log_send_cancel.
     */
    public static final int hwmconf_common_emal_log_draft_save = 2131297656;

    public static final int hwmconf_common_meeting_link_share_cancel = 2131297657;

    /**
     * The identifier ends in refreh as written. Referring to it by any other spelling fails to
     * compile rather than resolving to some other field.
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

    public static final int hwmconf_conf_auto_record_switch = 2131297667;

    public static final int hwmconf_conf_detail_conf_right_desc = 2131297668;

    public static final int hwmconf_conf_detail_conf_right_title = 2131297669;

    public static final int hwmconf_conf_detail_qr = 2131297670;

    public static final int hwmconf_conf_link_share = 2131297671;

    public static final int hwmconf_conf_media_resource_btn = 2131297672;

    public static final int hwmconf_conf_media_type_btn = 2131297673;

    // conference
    public static final int hwmconf_conf_p2p_conf_audio_accept_icon = 2131297674;

    /**
     * The p2p fields take 2131297674 to 2131297679 in a row. The audio accept has separate icon
     * and text fields, while the video accept is a single field.
     */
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

    public static final int hwmconf_conf_watermark_textview = 2131297685;

    public static final int hwmconf_conf_watermark_tip_textview = 2131297686;

    public static final int hwmconf_confadvancesetting_book_advance_seeting_back = 2131297687;

    public static final int hwmconf_confadvancesetting_conf_advance_setting_back = 2131297688;

    public static final int hwmconf_confadvancesetting_conf_recording_btn = 2131297689;

    public static final int hwmconf_confadvancesetting_email_calendar = 2131297690;

    public static final int hwmconf_confadvancesetting_email_notify = 2131297691;

    public static final int hwmconf_confadvancesetting_fixedid_switch_change_layout = 2131297692;

    public static final int hwmconf_confadvancesetting_joinbeforehost = 2131297693;

    public static final int hwmconf_confadvancesetting_premind_days = 2131297694;

    public static final int hwmconf_confadvancesetting_select_time_joinbeforehost_btn = 2131297695;

    public static final int hwmconf_confadvancesetting_selected_time_joinbeforehost = 2131297696;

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
     * The hwmconf_confsetting_* fields run from 2131297720 to 2131297758 with no gap. The contact
     * fields after them continue at 2131297759.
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

    public static final int hwmconf_confsetting_noise_reduction = 2131297751;

    public static final int hwmconf_confsetting_noise_reduction_and_enhancement = 2131297752;

    public static final int hwmconf_confsetting_picture_ratio = 2131297753;

    public static final int hwmconf_confsetting_preempt_share_type = 2131297754;

    public static final int hwmconf_confsetting_subtitles_language = 2131297755;

    public static final int hwmconf_confsetting_video_mirror = 2131297756;

    public static final int hwmconf_confsetting_watermark = 2131297757;

    public static final int hwmconf_confsetting_whistle_detection = 2131297758;

    // contact add
    public static final int hwmconf_contact_add_contact_title_back = 2131297759;

    public static final int hwmconf_contact_add_contact_title_back_text = 2131297760;

    public static final int hwmconf_contact_add_contact_title_back_view = 2131297761;

    public static final int hwmconf_contact_add_contact_title_layout = 2131297762;

    public static final int hwmconf_contact_add_container = 2131297763;

    public static final int hwmconf_contact_add_enterprise_layout = 2131297764;

    public static final int hwmconf_contact_add_favourite_layout = 2131297765;

    public static final int hwmconf_contact_add_fragment_main = 2131297766;

    public static final int hwmconf_contact_add_gridview = 2131297767;

    public static final int hwmconf_contact_add_gridview_layout = 2131297768;

    public static final int hwmconf_contact_add_hard_terminal_layout = 2131297769;

    public static final int hwmconf_contact_add_layout = 2131297770;

    public static final int hwmconf_contact_add_phone_layout = 2131297771;

    public static final int hwmconf_contact_add_search_item_add_external = 2131297772;

    public static final int hwmconf_contact_add_search_item_avatar = 2131297773;

    public static final int hwmconf_contact_add_search_item_avatar_layout = 2131297774;

    public static final int hwmconf_contact_add_search_item_check = 2131297775;

    public static final int hwmconf_contact_add_search_item_description = 2131297776;

    public static final int hwmconf_contact_add_search_item_expand_image = 2131297777;

    public static final int hwmconf_contact_add_search_item_external = 2131297778;

    public static final int hwmconf_contact_add_search_item_fold_image = 2131297779;

    public static final int hwmconf_contact_add_search_item_me = 2131297780;

    public static final int hwmconf_contact_add_search_item_name = 2131297781;

    public static final int hwmconf_contact_add_search_item_name_layout = 2131297782;

    public static final int hwmconf_contact_add_search_item_sub_phone = 2131297783;

    public static final int hwmconf_contact_add_search_item_sub_phone_avatar = 2131297784;

    public static final int hwmconf_contact_add_search_item_sub_phone_check = 2131297785;

    public static final int hwmconf_contact_add_search_item_sub_phone_description = 2131297786;

    public static final int hwmconf_contact_add_search_item_sub_sip = 2131297787;

    public static final int hwmconf_contact_add_search_item_sub_sip_avatar = 2131297788;

    public static final int hwmconf_contact_add_search_item_sub_sip_check = 2131297789;

    public static final int hwmconf_contact_add_search_item_sub_sip_description = 2131297790;

    public static final int hwmconf_contact_add_search_item_title_layout = 2131297791;

    public static final int hwmconf_contact_add_search_item_title_sub = 2131297792;

    public static final int hwmconf_contact_add_search_item_title_top = 2131297793;

    public static final int hwmconf_contact_add_search_item_un_check = 2131297794;

    public static final int hwmconf_contact_add_search_layout = 2131297795;

    public static final int hwmconf_contact_add_selected_contact_confirm = 2131297796;

    public static final int hwmconf_contact_add_selected_contact_confirm_layout = 2131297797;

    public static final int hwmconf_contact_add_selected_contact_layout = 2131297798;

    public static final int hwmconf_contact_add_selected_contact_list = 2131297799;

    public static final int hwmconf_contact_add_selected_contact_tips = 2131297800;

    public static final int hwmconf_contact_add_selected_contact_title_layout = 2131297801;

    public static final int hwmconf_contact_add_selected_item_avatar = 2131297802;

    public static final int hwmconf_contact_add_selected_item_holder_key = 2131297803;

    public static final int hwmconf_contact_add_selected_item_layout = 2131297804;

    public static final int hwmconf_contact_add_selected_item_layout2 = 2131297805;

    public static final int hwmconf_contact_add_selected_item_name = 2131297806;

    public static final int hwmconf_contact_add_selected_item_split = 2131297807;

    public static final int hwmconf_contact_add_selected_item_type = 2131297808;

    public static final int hwmconf_contact_add_selected_title = 2131297809;

    // contact dept
    public static final int hwmconf_contact_department_title_layout = 2131297810;

    // contact detail
    public static final int hwmconf_contact_detail_address = 2131297811;

    public static final int hwmconf_contact_detail_address_layout = 2131297812;

    public static final int hwmconf_contact_detail_address_title = 2131297813;

    public static final int hwmconf_contact_detail_cancel_collect = 2131297814;

    public static final int hwmconf_contact_detail_collect = 2131297815;

    public static final int hwmconf_contact_detail_container = 2131297816;

    public static final int hwmconf_contact_detail_corp = 2131297817;

    public static final int hwmconf_contact_detail_corp_divider = 2131297818;

    public static final int hwmconf_contact_detail_corp_layout = 2131297819;

    public static final int hwmconf_contact_detail_corp_title = 2131297820;

    public static final int hwmconf_contact_detail_dept = 2131297821;

    public static final int hwmconf_contact_detail_dept_layout = 2131297822;

    public static final int hwmconf_contact_detail_dept_title = 2131297823;

    public static final int hwmconf_contact_detail_email = 2131297824;

    public static final int hwmconf_contact_detail_email_img_layout = 2131297825;

    public static final int hwmconf_contact_detail_email_layout = 2131297826;

    public static final int hwmconf_contact_detail_email_title = 2131297827;

    public static final int hwmconf_contact_detail_empty = 2131297828;

    public static final int hwmconf_contact_detail_external = 2131297829;

    public static final int hwmconf_contact_detail_external_divider = 2131297830;

    public static final int hwmconf_contact_detail_external_layout = 2131297831;

    public static final int hwmconf_contact_detail_external_title = 2131297832;

    public static final int hwmconf_contact_detail_head_avatar = 2131297833;

    public static final int hwmconf_contact_detail_head_layout = 2131297834;

    public static final int hwmconf_contact_detail_head_name = 2131297835;

    public static final int hwmconf_contact_detail_job = 2131297836;

    public static final int hwmconf_contact_detail_job_layout = 2131297837;

    public static final int hwmconf_contact_detail_job_title = 2131297838;

    public static final int hwmconf_contact_detail_menu = 2131297839;

    public static final int hwmconf_contact_detail_mobile = 2131297840;

    public static final int hwmconf_contact_detail_mobile_audio = 2131297841;

    public static final int hwmconf_contact_detail_mobile_img_layout = 2131297842;

    public static final int hwmconf_contact_detail_mobile_layout = 2131297843;

    public static final int hwmconf_contact_detail_mobile_title = 2131297844;

    public static final int hwmconf_contact_detail_p2p_start_conf_audio = 2131297845;

    public static final int hwmconf_contact_detail_p2p_start_conf_audio_des = 2131297846;

    public static final int hwmconf_contact_detail_p2p_start_conf_video = 2131297847;

    public static final int hwmconf_contact_detail_personal_confid = 2131297848;

    public static final int hwmconf_contact_detail_personal_confid_audio = 2131297849;

    public static final int hwmconf_contact_detail_personal_confid_img_layout = 2131297850;

    public static final int hwmconf_contact_detail_personal_confid_layout = 2131297851;

    public static final int hwmconf_contact_detail_personal_confid_title = 2131297852;

    public static final int hwmconf_contact_detail_personal_confid_video = 2131297853;

    public static final int hwmconf_contact_detail_scroll = 2131297854;

    public static final int hwmconf_contact_detail_sip_number = 2131297855;

    public static final int hwmconf_contact_detail_sip_number_audio = 2131297856;

    public static final int hwmconf_contact_detail_sip_number_img_layout = 2131297857;

    public static final int hwmconf_contact_detail_sip_number_layout = 2131297858;

    public static final int hwmconf_contact_detail_sip_number_title = 2131297859;

    public static final int hwmconf_contact_detail_sip_number_video = 2131297860;

    // contact enterprise
    public static final int hwmconf_contact_enterprise_bread_crumbs = 2131297861;

    public static final int hwmconf_contact_enterprise_container = 2131297862;

    public static final int hwmconf_contact_enterprise_list = 2131297863;

    public static final int hwmconf_contact_enterprise_list_empty = 2131297864;

    public static final int hwmconf_contact_enterprise_list_layout = 2131297865;

    public static final int hwmconf_contact_enterprise_select_all = 2131297866;

    public static final int hwmconf_contact_enterprise_select_check = 2131297867;

    public static final int hwmconf_contact_enterprise_swiper = 2131297868;

    public static final int hwmconf_contact_enterprise_title_back = 2131297869;

    public static final int hwmconf_contact_enterprise_title_back_search = 2131297870;

    public static final int hwmconf_contact_enterprise_title_back_text = 2131297871;

    public static final int hwmconf_contact_enterprise_title_back_view = 2131297872;

    public static final int hwmconf_contact_enterprise_title_dept_tree = 2131297873;

    public static final int hwmconf_contact_enterprise_title_layout = 2131297874;

    // contact fragment
    public static final int hwmconf_contact_fragment_container = 2131297875;

    public static final int hwmconf_contact_fragment_enterprise_layout = 2131297876;

    public static final int hwmconf_contact_fragment_favourite_layout = 2131297877;

    public static final int hwmconf_contact_fragment_hard_terminal_layout = 2131297878;

    public static final int hwmconf_contact_fragment_phone_layout = 2131297879;

    public static final int hwmconf_contact_fragment_search_layout = 2131297880;

    public static final int hwmconf_contact_fragment_title_add = 2131297881;

    public static final int hwmconf_contact_fragment_title_container = 2131297882;

    public static final int hwmconf_contact_fragment_title_desc = 2131297883;

    // contact item dept
    public static final int hwmconf_contact_item_dept = 2131297884;

    public static final int hwmconf_contact_item_dept_check = 2131297885;

    public static final int hwmconf_contact_item_dept_check_container = 2131297886;

    public static final int hwmconf_contact_item_dept_count = 2131297887;

    public static final int hwmconf_contact_item_dept_count_btn = 2131297888;

    public static final int hwmconf_contact_item_dept_image = 2131297889;

    public static final int hwmconf_contact_item_dept_image_layout = 2131297890;

    public static final int hwmconf_contact_item_dept_me = 2131297891;

    // contact looking for and main
    public static final int hwmconf_contact_looking_for = 2131297892;

    public static final int hwmconf_contact_looking_list = 2131297893;

    public static final int hwmconf_contact_main_enterprise = 2131297894;

    public static final int hwmconf_contact_main_hard_terminal = 2131297895;

    public static final int hwmconf_contact_main_my_favourite = 2131297896;

    public static final int hwmconf_contact_main_phone_contact = 2131297897;

    public static final int hwmconf_contact_main_root = 2131297898;

    public static final int hwmconf_contact_main_search_edit = 2131297899;

    public static final int hwmconf_contact_main_share = 2131297900;

    public static final int hwmconf_contact_main_title = 2131297901;

    public static final int hwmconf_contact_main_title_back = 2131297902;

    public static final int hwmconf_contact_main_title_back_text = 2131297903;

    public static final int hwmconf_contact_main_title_back_view = 2131297904;

    // contact my dept
    public static final int hwmconf_contact_my_dept = 2131297905;

    public static final int hwmconf_contact_my_dept_count = 2131297906;

    public static final int hwmconf_contact_my_dept_name = 2131297907;

    public static final int hwmconf_contact_my_dept_view2 = 2131297908;

    // contact my favourite
    public static final int hwmconf_contact_my_favourite_container = 2131297909;

    public static final int hwmconf_contact_my_favourite_external = 2131297910;

    public static final int hwmconf_contact_my_favourite_list = 2131297911;

    public static final int hwmconf_contact_my_favourite_list_empty = 2131297912;

    public static final int hwmconf_contact_my_favourite_list_layout = 2131297913;

    public static final int hwmconf_contact_my_favourite_select_all = 2131297914;

    public static final int hwmconf_contact_my_favourite_select_all_layout = 2131297915;

    public static final int hwmconf_contact_my_favourite_select_check = 2131297916;

    public static final int hwmconf_contact_my_favourite_title_back = 2131297917;

    public static final int hwmconf_contact_my_favourite_title_back_add_external = 2131297918;

    public static final int hwmconf_contact_my_favourite_title_back_search = 2131297919;

    public static final int hwmconf_contact_my_favourite_title_back_text = 2131297920;

    public static final int hwmconf_contact_my_favourite_title_back_view = 2131297921;

    public static final int hwmconf_contact_my_favourite_title_dept_tree = 2131297922;

    public static final int hwmconf_contact_my_favourite_title_layout = 2131297923;

    public static final int hwmconf_contact_page_sub_enterprise = 2131297924;

    // contact phone contact
    public static final int hwmconf_contact_phone_contact_list = 2131297925;

    public static final int hwmconf_contact_phone_contact_list_empty = 2131297926;

    public static final int hwmconf_contact_phone_contact_list_layout = 2131297927;

    public static final int hwmconf_contact_phone_contact_title_back = 2131297928;

    public static final int hwmconf_contact_phone_contact_title_back_search = 2131297929;

    public static final int hwmconf_contact_phone_contact_title_back_text = 2131297930;

    public static final int hwmconf_contact_phone_contact_title_back_view = 2131297931;

    public static final int hwmconf_contact_phone_contact_title_layout = 2131297932;

    // contact search
    public static final int hwmconf_contact_search_back = 2131297933;

    public static final int hwmconf_contact_search_back_text = 2131297934;

    public static final int hwmconf_contact_search_back_view = 2131297935;

    public static final int hwmconf_contact_search_container = 2131297936;

    public static final int hwmconf_contact_search_edit = 2131297937;

    public static final int hwmconf_contact_search_head_layout = 2131297938;

    // contact search results
    public static final int hwmconf_contact_search_mine_contact_empty = 2131297939;

    public static final int hwmconf_contact_search_mine_contact_layout = 2131297940;

    public static final int hwmconf_contact_search_mine_contact_list = 2131297941;

    public static final int hwmconf_contact_search_mine_contact_more = 2131297942;

    public static final int hwmconf_contact_search_result_item_avatar = 2131297943;

    public static final int hwmconf_contact_search_result_item_avatar_layout = 2131297944;

    public static final int hwmconf_contact_search_result_item_description = 2131297945;

    public static final int hwmconf_contact_search_result_item_external = 2131297946;

    public static final int hwmconf_contact_search_result_item_image = 2131297947;

    public static final int hwmconf_contact_search_result_item_me = 2131297948;

    public static final int hwmconf_contact_search_result_item_name = 2131297949;

    public static final int hwmconf_contact_search_result_title_layout = 2131297950;

    public static final int hwmconf_contact_search_root_description = 2131297951;

    public static final int hwmconf_contact_search_root_divider = 2131297952;

    public static final int hwmconf_contact_search_root_layout = 2131297953;

    public static final int hwmconf_contact_search_show_all_contact_layout = 2131297954;

    public static final int hwmconf_contact_search_show_all_contact_list = 2131297955;

    public static final int hwmconf_contact_search_show_all_contact_more = 2131297956;

    public static final int hwmconf_contact_search_splitline = 2131297957;

    public static final int hwmconf_contact_search_title = 2131297958;

    public static final int hwmconf_contact_search_title_divider = 2131297959;

    public static final int hwmconf_contact_search_title_layout = 2131297960;

    public static final int hwmconf_contact_top_layout = 2131297961;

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
     * 2131297980 is unused, so this field ends the unbroken run that began at hwmconf_chat_bubble.
     * Offsets counted from 2131297626 stop being dense here.
     */
    public static final int hwmconf_cycle_meeting_switch = 2131297981;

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

    /**
     * hwmconf_dialog_button_left (2131297995) is a different field from dialog_button_left
     * (2131297210), 785 lower. The same holds for the two right-button fields. 2131297994 is
     * unused just before this one.
     */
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

    public static final int hwmconf_edit_contact = 2131298005;

    public static final int hwmconf_edit_contact_address = 2131298006;

    public static final int hwmconf_edit_contact_company = 2131298007;

    public static final int hwmconf_edit_contact_container = 2131298008;

    public static final int hwmconf_edit_contact_country_code = 2131298009;

    public static final int hwmconf_edit_contact_department = 2131298010;

    public static final int hwmconf_edit_contact_dividing_line = 2131298011;

    public static final int hwmconf_edit_contact_down = 2131298012;

    public static final int hwmconf_edit_contact_email = 2131298013;

    public static final int hwmconf_edit_contact_job = 2131298014;

    public static final int hwmconf_edit_contact_more_layout = 2131298015;

    public static final int hwmconf_edit_contact_name = 2131298016;

    public static final int hwmconf_edit_contact_ok = 2131298017;

    public static final int hwmconf_edit_contact_phone = 2131298018;

    public static final int hwmconf_edit_contact_phone_icon = 2131298019;

    public static final int hwmconf_edit_contact_phone_layout = 2131298020;

    public static final int hwmconf_edit_contact_phone_layout1 = 2131298021;

    public static final int hwmconf_edit_contact_phone_underline = 2131298022;

    public static final int hwmconf_edit_contact_scroll = 2131298023;

    public static final int hwmconf_edit_contact_show_more = 2131298024;

    public static final int hwmconf_email_sso_login_btn = 2131298025;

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

    public static final int hwmconf_forbidden_screen_shots_switch = 2131298044;

    public static final int hwmconf_forbidden_screen_shots_text = 2131298045;

    /**
     * hwmconf_fullUriKey (2131298046), hwmconf_uidKey and hwmconf_uriKey (2131298559 and
     * 2131298560) are three separate values. Only the last two are adjacent.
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

    public static final int hwmconf_holderKey = 2131298060;

    /**
     * hwmconf_image1 to hwmconf_image4 are consecutive, 2131298061 to 2131298064, so
     * hwmconf_image1 + 2 equals hwmconf_image3.
     */
    public static final int hwmconf_image1 = 2131298061;

    public static final int hwmconf_image2 = 2131298062;

    public static final int hwmconf_image3 = 2131298063;

    public static final int hwmconf_image4 = 2131298064;

    public static final int hwmconf_imageview = 2131298065;

    public static final int hwmconf_in_meeting_tab = 2131298066;

    public static final int hwmconf_include_language_simul_origin_layout_id = 2131298067;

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

    public static final int hwmconf_iv_set_conf_id_enter_sub_page = 2131298124;

    public static final int hwmconf_join_conf_btn = 2131298125;

    public static final int hwmconf_joinconf_back = 2131298126;

    public static final int hwmconf_joinconf_camera_switch = 2131298127;

    public static final int hwmconf_joinconf_input_layout = 2131298128;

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
     * The uppercase CN and EN are part of the identifiers. The two fields and
     * hwmconf_languagesetting_back hold three consecutive values, 2131298140 to 2131298142.
     */
    public static final int hwmconf_languagesetting_CN = 2131298140;

    public static final int hwmconf_languagesetting_EN = 2131298141;

    public static final int hwmconf_languagesetting_back = 2131298142;

    public static final int hwmconf_large_video_local_image = 2131298143;

    public static final int hwmconf_large_video_remote_image = 2131298144;

    public static final int hwmconf_large_view_container = 2131298145;

    public static final int hwmconf_large_view_layout = 2131298146;

    /**
     * The six numbers from 2131298147 to 2131298152 are unused between hwmconf_large_view_layout
     * and this field. 2131298154 is skipped just after it.
     */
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
     * hwmconf_loginsetting_about_HWCM is unrelated in value to hwmconf_minesetting_about_hwcm
     * (2131298247). Besides the differing case of the suffix, the two differ by 63.
     */
    public static final int hwmconf_loginsetting_about_HWCM = 2131298184;

    public static final int hwmconf_loginsetting_download_link_share = 2131298185;

    public static final int hwmconf_loginsetting_email_log = 2131298186;

    public static final int hwmconf_loginsetting_network_detect = 2131298187;

    public static final int hwmconf_loginsetting_server_setting_btn = 2131298188;

    public static final int hwmconf_maxhub_join_success = 2131298189;

    /**
     * hwmconf_meeting_ID_personal, hwmconf_meeting_ID_random, hwmconf_meeting_ID_size and
     * hwmconf_meeting_ID_type use uppercase ID. hwmconf_meeting_id below, 2131298194, is a
     * separate field with a lowercase suffix.
     */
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

    /**
     * The three numbers 2131298259 to 2131298261 are unused between
     * hwmconf_minesetting_password_change and this field.
     */
    public static final int hwmconf_minesetting_report = 2131298262;

    public static final int hwmconf_minesettingaccountsecurity_deregister_account = 2131298263;

    /**
     * The three values 2131298264 to 2131298266 are unused here. The
     * hwmconf_minesettingmodifypassword_* fields then run without a gap from 2131298267 to
     * 2131298277.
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
     * 2131298291 is skipped before these four fields. hwmconf_multi_screen_default_camera_1 to _4
     * are consecutive, so _1 + 3 equals _4, 2131298295.
     */
    public static final int hwmconf_multi_screen_default_camera_1 = 2131298292;

    public static final int hwmconf_multi_screen_default_camera_2 = 2131298293;

    public static final int hwmconf_multi_screen_default_camera_3 = 2131298294;

    public static final int hwmconf_multi_screen_default_camera_4 = 2131298295;

    public static final int hwmconf_multiple_at_one_time = 2131298296;

    /**
     * hwmconf_name1 to hwmconf_name4 take 2131298297 to 2131298300 in a row. Each is 236 above the
     * hwmconf_imageN with the same digit; for example, 2131298297 − 2131298061 = 236.
     */
    public static final int hwmconf_name1 = 2131298297;

    public static final int hwmconf_name2 = 2131298298;

    public static final int hwmconf_name3 = 2131298299;

    public static final int hwmconf_name4 = 2131298300;

    public static final int hwmconf_networkdetection_back = 2131298301;

    public static final int hwmconf_networkdetection_detect_cancel = 2131298302;

    public static final int hwmconf_networkdetection_detect_restart = 2131298303;

    public static final int hwmconf_networkdetection_detect_start = 2131298304;

    public static final int hwmconf_noise_reduction = 2131298305;

    public static final int hwmconf_noise_reduction_level_close_item = 2131298306;

    public static final int hwmconf_noise_reduction_level_high_item = 2131298307;

    public static final int hwmconf_noise_reduction_level_low_item = 2131298308;

    public static final int hwmconf_not_in_conf_tab = 2131298309;

    public static final int hwmconf_not_remind = 2131298310;

    public static final int hwmconf_numIndicator = 2131298311;

    public static final int hwmconf_numIndicatorInside = 2131298312;

    public static final int hwmconf_objKey = 2131298313;

    public static final int hwmconf_one_at_one_time = 2131298314;

    public static final int hwmconf_open_password = 2131298315;

    public static final int hwmconf_open_water_mark_switch = 2131298316;

    public static final int hwmconf_p2p_conf_avatar = 2131298317;

    public static final int hwmconf_p2p_conf_container = 2131298318;

    public static final int hwmconf_p2p_conf_start_conf_container = 2131298319;

    /**
     * 2131298320 and 2131298321 are unused between hwmconf_p2p_conf_start_conf_container and this
     * field.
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

    public static final int hwmconf_participant_release_host = 2131298394;

    public static final int hwmconf_participant_release_host_cancel = 2131298395;

    public static final int hwmconf_participant_release_host_confirm = 2131298396;

    public static final int hwmconf_participant_remove_all = 2131298397;

    public static final int hwmconf_participant_retrieve_chair = 2131298398;

    public static final int hwmconf_participant_unlock_meeting = 2131298399;

    public static final int hwmconf_participant_unmute_all = 2131298400;

    /**
     * hwmconf_participants_add (2131298402), hwmconf_participant_participants_add (2131298391),
     * hwmconf_participantshow_participants_add (2131298406) and hwmconf_bookconf_participants_add
     * (2131297555) are four different values. The shared wording of the names does not carry over
     * to the numbers.
     */
    public static final int hwmconf_participants = 2131298401;

    public static final int hwmconf_participants_add = 2131298402;

    public static final int hwmconf_participants_allowed = 2131298403;

    public static final int hwmconf_participants_root = 2131298404;

    public static final int hwmconf_participantshow_number_of_participants_back = 2131298405;

    public static final int hwmconf_participantshow_participants_add = 2131298406;

    public static final int hwmconf_participantshow_participants_delete = 2131298407;

    public static final int hwmconf_participantshow_participants_remove = 2131298408;

    public static final int hwmconf_password_input = 2131298409;

    /**
     * The numbers 2131298410 and 2131298411 are unused between hwmconf_password_input and this
     * field.
     */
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

    /**
     * hwmconf_right_part lies eleven above hwmconf_recurring_week (2131298457), leaving the ten
     * values 2131298458 to 2131298467 unused.
     */
    public static final int hwmconf_right_part = 2131298468;

    public static final int hwmconf_screen_annotate = 2131298470;

    public static final int hwmconf_screen_share = 2131298471;

    public static final int hwmconf_screen_share_audio = 2131298472;

    public static final int hwmconf_search_result_empty = 2131298473;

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

    /**
     * hwmconf_share_to_wechat, hwmconf_wechat_invite (2131298605) and hwmconf_common_wechat_invite
     * (2131297663) hold three different values.
     */
    public static final int hwmconf_share_to_wechat = 2131298497;

    public static final int hwmconf_sidebar = 2131298498;

    public static final int hwmconf_signaturesubmit_signature_input = 2131298499;

    public static final int hwmconf_signaturesubmit_signature_submit = 2131298500;

    public static final int hwmconf_slide_list_menu = 2131298501;

    public static final int hwmconf_slidelist_breakout_conf = 2131298502;

    public static final int hwmconf_slidelist_rotate_screen = 2131298503;

    public static final int hwmconf_slidercaptcha_verify_picture_drag = 2131298504;

    public static final int hwmconf_slidercaptcha_verify_picture_renew = 2131298505;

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

    public static final int hwmconf_support_multi_share_container = 2131298522;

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

    public static final int hwmconf_tv_conf_duration_tag = 2131298554;

    public static final int hwmconf_tv_conf_item_duration_tag = 2131298555;

    public static final int hwmconf_tv_conf_item_resource = 2131298556;

    public static final int hwmconf_tv_conf_selected_resource = 2131298557;

    public static final int hwmconf_tv_share_vmr_info = 2131298558;

    public static final int hwmconf_uidKey = 2131298559;

    public static final int hwmconf_uriKey = 2131298560;

    /**
     * The five numbers 2131298561 to 2131298565 are unused between hwmconf_uriKey and this field.
     */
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

    public static final int hwmconf_vmr_config_bar = 2131298579;

    public static final int hwmconf_vmr_config_close_btn = 2131298580;

    public static final int hwmconf_vmr_config_tips = 2131298581;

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

    public static final int hwmconf_widget_titlebar_common_layout = 2131298616;

    /**
     * The hwmeeting_ prefix differs from hwmconf_. hwmeeting_chat_fragment (2131298621) is not
     * hwmconf_chat_fragment (2131297628), and the four numbers 2131298617 to 2131298620 before
     * this field are unused.
     */
    public static final int hwmeeting_chat_fragment = 2131298621;

    public static final int hwmeeting_query_rtm_message = 2131298629;

    public static final int hwmeeting_query_rtm_message_note = 2131298630;

    public static final int hwmeeting_select_fragment = 2131298632;

    public static final int ic_back = 2131298633;

    public static final int icon = 2131298634;

    public static final int icon_group = 2131298635;

    /**
     * The six values 2131298636 to 2131298641 are unused between icon_group and this field.
     */
    public static final int ignore = 2131298642;

    public static final int ignoreRequest = 2131298643;

    public static final int im_bottom_function_bar_lay = 2131298644;

    public static final int image = 2131298645;

    public static final int image_photo = 2131298646;

    public static final int image_switch = 2131298647;

    public static final int imagelayout = 2131298648;

    public static final int img_btn = 2131298649;

    /**
     * Seven numbers, 2131298650 to 2131298656, separate img_btn from indeterminate.
     */
    public static final int indeterminate = 2131298657;

    public static final int info = 2131298658;

    public static final int input_container = 2131298659;

    public static final int input_vmr_conf_pwd_layout = 2131298660;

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

    /**
     * The trailing 0 is part of both title0 identifiers. This class declares no title1
     * counterpart.
     */
    public static final int invite_hard_terminal_meeting_list_title0 = 2131298680;

    public static final int invite_hard_terminal_meeting_list_title_layout0 = 2131298681;

    public static final int invite_hard_terminal_page = 2131298682;

    public static final int invite_max_hub_meeting_list_title = 2131298683;

    public static final int invite_max_hub_meeting_list_title_layout = 2131298684;

    public static final int invite_maxhub_page = 2131298685;

    public static final int invite_maxhub_success_layout = 2131298686;

    public static final int invite_success_layout = 2131298687;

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

    public static final int join_pair_conf_page = 2131298706;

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

    public static final int line = 2131298746;

    /**
     * line3 is line1 + 1, 2131298748, and this class declares no line2, so no value sits between
     * them.
     */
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

    public static final int loading_view = 2131298784;

    public static final int local_recording_component_image = 2131298785;

    /**
     * Nine values, 2131298786 to 2131298794, are unused between local_recording_component_image
     * and this field.
     */
    public static final int lvChatHistory = 2131298795;

    public static final int m3_side_sheet = 2131298796;

    public static final int main_container = 2131298799;

    public static final int major_signal_img = 2131298800;

    public static final int marquee = 2131298801;

    public static final int masked = 2131298802;

    /**
     * match_parent is an ordinary int of this class, 2131298803, as is wrap_content at 2131299803.
     * Neither holds a small or negative number, and the two differ by 1000.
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

    /**
     * mine_goto_select_audio lies 16 above middle (2131298834), so the fifteen numbers 2131298835
     * to 2131298849 have no name here.
     */
    public static final int mine_goto_select_audio = 2131298850;

    public static final int mine_goto_select_subtitles_language_select_btn = 2131298852;

    /**
     * The 33 values 2131298853 to 2131298885 are unused between
     * mine_goto_select_subtitles_language_select_btn and this field.
     */
    public static final int mine_setting_new_image = 2131298886;

    public static final int mini = 2131298891;

    /**
     * The sixteen numbers 2131298892 to 2131298907 lie unused between mini and month_grid.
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

    public static final int navigation_sure_img = 2131298970;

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
     * network_time_consuming_status is 2131298996, so the eleven values 2131298997 to 2131299007
     * precede this field without a name.
     */
    public static final int noise_reduction_level_layout = 2131299008;

    public static final int none = 2131299009;

    public static final int normal = 2131299010;

    public static final int normal_display_area = 2131299011;

    public static final int notification_background = 2131299012;

    public static final int notification_main_column = 2131299013;

    public static final int notification_main_column_container = 2131299014;

    /**
     * off and on are ints, 2131299015 and 2131299016, not booleans. A test such as off == 0 is
     * false, and on − off is 1 only because the two happen to be adjacent.
     */
    public static final int off = 2131299015;

    public static final int on = 2131299016;

    public static final int on_premises_conf_blue_under_line = 2131299017;

    public static final int on_premises_conf_text = 2131299018;

    public static final int on_premises_layout = 2131299019;

    public static final int on_site_conf_password_layout = 2131299020;

    public static final int on_site_conf_prefix_code_layout = 2131299021;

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

    public static final int pair_conf_chairman = 2131299049;

    public static final int pair_conf_chairman_layout = 2131299050;

    public static final int pair_conf_id = 2131299051;

    public static final int pair_conf_id_layout = 2131299052;

    public static final int pair_conf_start_time = 2131299053;

    public static final int pair_conf_start_time_layout = 2131299054;

    public static final int pair_conf_subject = 2131299055;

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

    /**
     * participant_name_layout and participant_name_layout1 are separate adjacent values,
     * 2131299074 and 2131299075. The trailing digit does not make one derive from the other.
     */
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
     * The six numbers 2131299097 to 2131299102 lie unused between percent and picker_confirm.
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

    public static final int popup_window_item_title = 2131299119;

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

    public static final int privacy_dialog_message = 2131299142;

    /**
     * public_cloud_conf_blue_under_line is 43 above privacy_dialog_message (2131299142), leaving
     * the 42 values 2131299143 to 2131299184 unassigned.
     */
    public static final int public_cloud_conf_blue_under_line = 2131299185;

    public static final int public_cloud_conf_text = 2131299186;

    public static final int public_cloud_layout = 2131299187;

    public static final int qr_page = 2131299189;

    /**
     * set_conf_pwd_layout lies 163 above qr_page (2131299189). The 162 numbers 2131299190 to
     * 2131299351 belong to no field in this class.
     */
    public static final int set_conf_pwd_layout = 2131299352;

    public static final int share_conf_type = 2131299358;

    /**
     * The 73 values 2131299359 to 2131299431 are unused between share_conf_type and sub_conf_date.
     */
    public static final int sub_conf_date = 2131299432;

    public static final int sub_conf_day_plus = 2131299433;

    public static final int sub_conf_end_time = 2131299434;

    public static final int sub_conf_layout = 2131299435;

    public static final int sub_conf_start_time = 2131299436;

    /**
     * 2131299437 is skipped between sub_conf_start_time and sub_conf_status, so
     * sub_conf_start_time + 1 is not sub_conf_status.
     */
    public static final int sub_conf_status = 2131299438;

    public static final int sub_conf_sub_page_btn = 2131299439;

    public static final int sub_conf_week = 2131299440;

    /**
     * The 39 numbers 2131299441 to 2131299479 sit unused between sub_conf_week and
     * terminal_number.
     */
    public static final int terminal_number = 2131299480;

    /**
     * textview_clear_history is 29 above terminal_number, so 2131299481 to 2131299508 are unused,
     * 28 values.
     */
    public static final int textview_clear_history = 2131299509;

    public static final int textview_day = 2131299510;

    public static final int textview_id = 2131299511;

    public static final int textview_name = 2131299512;

    /**
     * The four values 2131299513 to 2131299516 are unused between textview_name and timezone_list.
     */
    public static final int timezone_list = 2131299517;

    /**
     * vmr_conf_id_tips is 212 above timezone_list (2131299517). The 211 numbers 2131299518 to
     * 2131299728 carry no name in this class.
     */
    public static final int vmr_conf_id_tips = 2131299729;

    /**
     * The fourteen numbers 2131299730 to 2131299743 lie unused before this field. The voiceprint_*
     * fields that follow run consecutively to 2131299751.
     */
    public static final int voiceprint_exists_layout = 2131299744;

    public static final int voiceprint_record_automatic = 2131299745;

    public static final int voiceprint_record_automatic_image = 2131299746;

    public static final int voiceprint_record_automatic_text = 2131299747;

    public static final int voiceprint_record_manual = 2131299748;

    public static final int voiceprint_record_manual_text = 2131299749;

    public static final int voiceprint_record_re_recording_button = 2131299750;

    public static final int voiceprint_recording_item = 2131299751;

    public static final int vote_background = 2131299754;

    public static final int vote_webview = 2131299755;

    public static final int wait_before_conf_text = 2131299756;

    public static final int wait_before_conf_view = 2131299757;

    public static final int waiting_room_container = 2131299758;

    public static final int waiting_room_text = 2131299759;

    public static final int waiting_room_view = 2131299760;

    public static final int watermark_img = 2131299762;

    public static final int wb_content = 2131299763;

    public static final int webinar_bubble_view = 2131299765;

    public static final int webinar_live_container = 2131299766;

    public static final int webinar_live_loading_img = 2131299767;

    public static final int webinar_live_loading_layout = 2131299768;

    public static final int webinar_participant_page = 2131299769;

    public static final int webinar_participant_tl = 2131299770;

    public static final int webinar_participant_view_pager = 2131299771;

    public static final int webinar_toolbar = 2131299772;

    public static final int webviewContainer = 2131299774;

    public static final int webview_reload = 2131299776;

    /**
     * with_icon is 21 above webview_reload (2131299776), leaving twenty unused values.
     * withinBounds then skips 2131299798 to 2131299800.
     */
    public static final int with_icon = 2131299797;

    public static final int withinBounds = 2131299801;

    /**
     * wrap, wrap_content, zero_view_img and zoom_iv close the class with four consecutive values,
     * 2131299802 to 2131299805.
     */
    public static final int wrap = 2131299802;

    public static final int wrap_content = 2131299803;

    public static final int zero_view_img = 2131299804;

    /**
     * zoom_iv is the largest value, 2131299805, which is 16183842 below Integer.MAX_VALUE. Adding
     * two of these values in int arithmetic overflows: zoom_iv + zoom_iv gives 4262599610 −
     * 4294967296 = −32367686.
     */
    public static final int zoom_iv = 2131299805;

    /**
     * This empty private constructor replaces the public default constructor Java would otherwise
     * add. As a result, new HwmconfResourceIds2() does not compile outside this class, and nothing
     * inside the class calls it.
     */
    private HwmconfResourceIds2() {
    }
}
