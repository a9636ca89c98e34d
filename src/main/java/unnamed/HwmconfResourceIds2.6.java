package unnamed;

/**
 * Resource identifier constants for conference, meeting and related UI elements.
 */
public final class HwmconfResourceIds2 {

    /**
     * This field and every other field without an initializer is a blank final. Each must be
     * assigned exactly once in the static block below, or the class does not compile. Because of
     * that, these values are not compile-time constants. They cannot be used as switch case labels
     * or annotation values, and callers read them at run time instead of copying them into their
     * own class files.
     */
    public static final int anonymous_join_conf_clear_conf_name_btn;

    public static final int anonymous_join_conf_conf_name_edit;

    /**
     * audience_pwd and conf_audience_password are separate fields with different values
     * (2131296385 and 2131296644). Keep each lookup on the one its layout uses.
     */
    public static final int audience_pwd;

    public static final int audience_pwd_layout;

    public static final int chairman_pwd;

    public static final int conf_QR_code;

    public static final int conf_advanced_setting_page;

    public static final int conf_allow_incoming_layout;

    public static final int conf_anonymous_join_page;

    public static final int conf_app_logo_img;

    public static final int conf_app_name;

    public static final int conf_app_name_tv;

    public static final int conf_attendee__horizontal_name;

    public static final int conf_attendee_avatar;

    public static final int conf_attendee_horizontal_avatar;

    public static final int conf_attendee_horizontal_flag;

    public static final int conf_attendee_horizontal_list;

    public static final int conf_attendee_list;

    public static final int conf_attendee_name;

    /**
     * conf_attendee_no, conf_attendee_num and conf_attendee_number are three distinct ids
     * (2131296633, 2131296634, 2131296635). They are not aliases, so swapping one for another
     * targets a different element.
     */
    public static final int conf_attendee_no;

    public static final int conf_attendee_num;

    public static final int conf_attendee_number;

    public static final int conf_attendee_page;

    public static final int conf_attendee_tv;

    public static final int conf_audience_password;

    public static final int conf_audience_password_line;

    public static final int conf_audience_password_ll;

    public static final int conf_book_advanced_setting_page;

    public static final int conf_book_attendee_page;

    public static final int conf_book_information_security_page;

    public static final int conf_book_main_page;

    public static final int conf_book_pwd_setting_page;

    public static final int conf_book_time_zone_page;

    public static final int conf_btn_confirm;

    public static final int conf_btn_one;

    public static final int conf_chairman;

    public static final int conf_chairman_password;

    public static final int conf_create_attendee_page;

    public static final int conf_create_information_security_page;

    public static final int conf_create_page;

    public static final int conf_create_pwd_setting_page;

    public static final int conf_cycle_conf;

    public static final int conf_cycle_custom_setting_page;

    public static final int conf_cycle_custom_setting_page_edit;

    public static final int conf_cycle_cycle_date;

    public static final int conf_cycle_cycle_num;

    public static final int conf_cycle_display_result;

    public static final int conf_cycle_end_by_date;

    public static final int conf_cycle_end_by_layout;

    public static final int conf_cycle_meeting_switch_layout;

    public static final int conf_cycle_time_dimen;

    public static final int conf_cycle_time_dimen_layout;

    public static final int conf_cycle_view;

    public static final int conf_date_choose_title;

    public static final int conf_detail_page;

    public static final int conf_duration_tag;

    public static final int conf_edit_advanced_setting_page;

    public static final int conf_edit_attendee_page;

    public static final int conf_edit_divide;

    public static final int conf_edit_information_security_page;

    public static final int conf_edit_time_zone_page;

    public static final int conf_email_calendar_layout;

    public static final int conf_enable_meeting_room_device_status;

    public static final int conf_enable_meeting_room_device_switch_layout;

    public static final int conf_enable_personal_client_status;

    public static final int conf_enable_personal_client_switch_layout;

    public static final int conf_enable_waiting_room_status;

    public static final int conf_enable_waiting_room_switch_layout;

    public static final int conf_end_date;

    public static final int conf_end_time;

    public static final int conf_end_time_super;

    public static final int conf_forbidden_screen_shots_layout;

    public static final int conf_forbidden_screen_shots_status;

    public static final int conf_forbidden_screen_shots_switch_layout;

    public static final int conf_guest_password;

    public static final int conf_guest_password_line;

    public static final int conf_guest_password_ll;

    public static final int conf_guest_password_text;

    public static final int conf_guest_password_tv;

    public static final int conf_guest_password_without_id;

    public static final int conf_guest_start_conf;

    public static final int conf_guest_start_conf_layout;

    public static final int conf_host_password_switch;

    public static final int conf_id;

    public static final int conf_include_clear_conf_id_btn;

    public static final int conf_include_clear_corp_id_btn;

    public static final int conf_include_conf_drop_down_btn;

    public static final int conf_include_conf_id_edit;

    public static final int conf_include_conf_meeting_setting;

    public static final int conf_include_conf_name_drop_down_btn;

    public static final int conf_include_conf_name_up_btn;

    public static final int conf_include_conf_password_edit;

    public static final int conf_include_conf_prefix_code;

    public static final int conf_include_conf_up_btn;

    public static final int conf_include_local_include_setting;

    public static final int conf_input_edittext;

    public static final int conf_item_chairman_text;

    public static final int conf_item_conf_status;

    public static final int conf_item_conf_subject_text;

    public static final int conf_item_cycle_conf;

    public static final int conf_item_media_type_img;

    public static final int conf_join_advanced_setting_page;

    public static final int conf_join_before_host_time;

    public static final int conf_join_before_host_time_layout;

    public static final int conf_join_main_page;

    /**
     * conf_list_empty (2131296837) and conf_list_is_empty (2131296839) are distinct ids and cannot
     * stand in for each other.
     */
    public static final int conf_list_empty;

    public static final int conf_list_is_empty;

    public static final int conf_list_item_join_btn;

    public static final int conf_list_item_title;

    public static final int conf_list_recyclerview;

    public static final int conf_mail_layout;

    /**
     * The bare name line is a blank final like the conf_ fields. Its value, 2131298746, is set in
     * the static block, not here.
     */
    public static final int line;

    /**
     * From here down, each field carries its value in the declaration, so it is a compile-time
     * constant. The compiler copies it into every class that references it. Changing a number here
     * therefore takes effect only after those classes are recompiled too.
     */
    public static final int voiceprint_exists_layout = 2131299744;

    public static final int voiceprint_record_automatic = 2131299745;

    public static final int voiceprint_record_automatic_image = 2131299746;

    public static final int voiceprint_record_automatic_text = 2131299747;

    public static final int voiceprint_record_manual = 2131299748;

    public static final int voiceprint_record_manual_text = 2131299749;

    public static final int voiceprint_record_re_recording_button = 2131299750;

    /**
     * Neighbouring ids are not always consecutive. For example, 2131299751 is followed by
     * 2131299754, and 2131299772 by 2131299774. Do not derive one id from another by adding an
     * offset.
     */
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

    /**
     * webviewContainer and withinBounds use camel case, unlike the other names. They must be
     * referenced exactly as spelled.
     */
    public static final int webviewContainer = 2131299774;

    public static final int webview_reload = 2131299776;

    public static final int with_icon = 2131299797;

    public static final int withinBounds = 2131299801;

    public static final int wrap = 2131299802;

    public static final int wrap_content = 2131299803;

    public static final int zero_view_img = 2131299804;

    public static final int zoom_iv = 2131299805;

    // Also assigns identifiers that are declared elsewhere in this class.
    static {
        // Every assignment here runs once, when the class is initialized, before any caller can
        // read a field. A blank final assigned twice, or left out, is a compile error. Within this
        // block the values rise in the order written, from 2131296352 to 2131299729, with gaps.
        // For example, 2131296353 is followed by 2131296385.
        anonymous_join_conf_clear_conf_name_btn = 2131296352;
        anonymous_join_conf_conf_name_edit = 2131296353;
        audience_pwd = 2131296385;
        audience_pwd_layout = 2131296386;
        chairman_pwd = 2131296543;
        conf_QR_code = 2131296614;
        conf_advanced_setting_page = 2131296618;
        conf_allow_incoming_layout = 2131296619;
        conf_anonymous_join_page = 2131296620;
        conf_app_logo_img = 2131296621;
        conf_app_name = 2131296622;
        conf_app_name_tv = 2131296623;
        // The doubled underscore in conf_attendee__horizontal_name is part of the identifier. It
        // is a different field from conf_attendee_horizontal_avatar and its siblings.
        conf_attendee__horizontal_name = 2131296625;
        conf_attendee_avatar = 2131296626;
        conf_attendee_horizontal_avatar = 2131296627;
        conf_attendee_horizontal_flag = 2131296628;
        conf_attendee_horizontal_list = 2131296629;
        conf_attendee_list = 2131296631;
        conf_attendee_name = 2131296632;
        conf_attendee_no = 2131296633;
        conf_attendee_num = 2131296634;
        conf_attendee_number = 2131296635;
        conf_attendee_page = 2131296637;
        conf_attendee_tv = 2131296638;
        conf_audience_password = 2131296644;
        conf_audience_password_line = 2131296645;
        conf_audience_password_ll = 2131296646;
        conf_book_advanced_setting_page = 2131296673;
        conf_book_attendee_page = 2131296674;
        conf_book_information_security_page = 2131296675;
        conf_book_main_page = 2131296676;
        conf_book_pwd_setting_page = 2131296678;
        conf_book_time_zone_page = 2131296679;
        conf_btn_confirm = 2131296682;
        conf_btn_one = 2131296683;
        conf_chairman = 2131296689;
        conf_chairman_password = 2131296690;
        conf_create_attendee_page = 2131296704;
        conf_create_information_security_page = 2131296705;
        conf_create_page = 2131296707;
        conf_create_pwd_setting_page = 2131296708;
        conf_cycle_conf = 2131296714;
        conf_cycle_custom_setting_page = 2131296716;
        conf_cycle_custom_setting_page_edit = 2131296717;
        conf_cycle_cycle_date = 2131296718;
        conf_cycle_cycle_num = 2131296719;
        conf_cycle_display_result = 2131296720;
        conf_cycle_end_by_date = 2131296721;
        conf_cycle_end_by_layout = 2131296723;
        conf_cycle_meeting_switch_layout = 2131296725;
        conf_cycle_time_dimen = 2131296729;
        conf_cycle_time_dimen_layout = 2131296731;
        conf_cycle_view = 2131296734;
        conf_date_choose_title = 2131296736;
        conf_detail_page = 2131296739;
        conf_duration_tag = 2131296741;
        conf_edit_advanced_setting_page = 2131296743;
        conf_edit_attendee_page = 2131296744;
        conf_edit_divide = 2131296745;
        conf_edit_information_security_page = 2131296746;
        conf_edit_time_zone_page = 2131296748;
        conf_email_calendar_layout = 2131296749;
        conf_enable_meeting_room_device_status = 2131296751;
        conf_enable_meeting_room_device_switch_layout = 2131296752;
        conf_enable_personal_client_status = 2131296754;
        conf_enable_personal_client_switch_layout = 2131296755;
        conf_enable_waiting_room_status = 2131296757;
        conf_enable_waiting_room_switch_layout = 2131296758;
        conf_end_date = 2131296764;
        conf_end_time = 2131296765;
        conf_end_time_super = 2131296766;
        conf_forbidden_screen_shots_layout = 2131296768;
        conf_forbidden_screen_shots_status = 2131296769;
        conf_forbidden_screen_shots_switch_layout = 2131296770;
        conf_guest_password = 2131296773;
        conf_guest_password_line = 2131296774;
        conf_guest_password_ll = 2131296775;
        conf_guest_password_text = 2131296776;
        conf_guest_password_tv = 2131296777;
        conf_guest_password_without_id = 2131296778;
        conf_guest_start_conf = 2131296779;
        conf_guest_start_conf_layout = 2131296780;
        conf_host_password_switch = 2131296782;
        conf_id = 2131296783;
        conf_include_clear_conf_id_btn = 2131296792;
        conf_include_clear_corp_id_btn = 2131296793;
        conf_include_conf_drop_down_btn = 2131296794;
        conf_include_conf_id_edit = 2131296795;
        conf_include_conf_meeting_setting = 2131296797;
        conf_include_conf_name_drop_down_btn = 2131296798;
        conf_include_conf_name_up_btn = 2131296799;
        conf_include_conf_password_edit = 2131296800;
        conf_include_conf_prefix_code = 2131296801;
        conf_include_conf_up_btn = 2131296802;
        conf_include_local_include_setting = 2131296806;
        conf_input_edittext = 2131296820;
        conf_item_chairman_text = 2131296824;
        conf_item_conf_status = 2131296825;
        conf_item_conf_subject_text = 2131296826;
        conf_item_cycle_conf = 2131296827;
        conf_item_media_type_img = 2131296828;
        conf_join_advanced_setting_page = 2131296833;
        conf_join_before_host_time = 2131296834;
        conf_join_before_host_time_layout = 2131296835;
        conf_join_main_page = 2131296836;
        conf_list_empty = 2131296837;
        conf_list_is_empty = 2131296839;
        conf_list_item_join_btn = 2131296840;
        conf_list_item_title = 2131296841;
        conf_list_recyclerview = 2131296842;
        conf_mail_layout = 2131296849;
        // From this assignment on, the names assigned here have no declaration among the blank
        // finals listed above. They still receive exactly one value each, and that value is fixed
        // from class initialization on.
        conf_main_page = 2131296851;
        conf_main_page_one = 2131296852;
        conf_main_page_one_book_conf_layout = 2131296854;
        conf_main_page_one_cloud_meeting_layout = 2131296856;
        conf_main_page_one_create_conf_layout = 2131296858;
        conf_main_page_one_join_conf_layout = 2131296860;
        conf_main_page_two = 2131296862;
        conf_main_page_two_cloud_meeting_layout = 2131296863;
        conf_media_type = 2131296865;
        conf_no_meeting_to_attend = 2131296874;
        conf_open_water_mark_detail_layout = 2131296876;
        conf_open_water_mark_detail_status = 2131296877;
        conf_open_water_mark_layout = 2131296879;
        conf_participant_type = 2131296890;
        conf_pre_mind = 2131296894;
        conf_pre_mind_enter_sub_page_btn = 2131296895;
        conf_pwd_set = 2131296900;
        conf_qr_code_by_scan = 2131296906;
        conf_qr_code_img = 2131296907;
        conf_qr_code_scroll = 2131296908;
        conf_record = 2131296909;
        conf_record_layout = 2131296910;
        conf_recurrence_pattern = 2131296911;
        conf_repeat_frequency = 2131296916;
        conf_repeat_interval_layout = 2131296920;
        conf_repeat_meeting_layout = 2131296921;
        conf_restrict = 2131296922;
        conf_review_summary = 2131296923;
        conf_review_summary_layout = 2131296924;
        conf_scheduler_line = 2131296926;
        conf_scheduler_ll = 2131296927;
        conf_selected_duration = 2131296937;
        conf_selected_meeting_id = 2131296938;
        conf_selected_start_time = 2131296940;
        conf_selected_time_zone = 2131296941;
        conf_selected_type = 2131296942;
        conf_set_duration_layout = 2131296948;
        conf_set_participant_num_btn = 2131296949;
        conf_set_start_time_layout = 2131296952;
        conf_set_time_zone_enter_sub_page_btn = 2131296953;
        conf_sms_layout = 2131296984;
        conf_start_date = 2131296985;
        conf_start_time = 2131296986;
        conf_status = 2131296987;
        conf_status_bar = 2131296988;
        conf_subject = 2131296989;
        conf_summary = 2131297003;
        conf_summary_layout = 2131297004;
        conf_support_multi_share_status = 2131297006;
        conf_support_multi_share_switch_layout = 2131297007;
        conf_switch_camera_layout = 2131297009;
        conf_switch_mic_layout = 2131297011;
        conf_time = 2131297012;
        conf_time_day_plus = 2131297014;
        conf_time_length = 2131297015;
        conf_time_zone = 2131297016;
        conf_title_back_view = 2131297026;
        conf_title_text = 2131297030;
        conf_week_list = 2131297047;
        controller_button = 2131297078;
        cycle_conf_date = 2131297112;
        cycle_conf_end_at = 2131297113;
        cycle_conf_list = 2131297115;
        cycle_conf_list_main_page = 2131297116;
        cycle_conf_num = 2131297119;
        cycle_conf_time = 2131297120;
        cycle_conf_time_day_plus = 2131297121;
        cycle_conf_time_zone = 2131297122;
        cycle_conf_title = 2131297123;
        cycle_display_area = 2131297124;
        cycle_pattern_display = 2131297125;
        cycle_sub_dates_num_display = 2131297126;
        edit_conf_main_page = 2131297270;
        history_conf_text = 2131297462;
        hwmconf_advance_join_conf_time = 2131297488;
        hwmconf_advanced_settings = 2131297489;
        hwmconf_allow_join_before_host = 2131297496;
        hwmconf_anonymousjoinconf_input_layout = 2131297501;
        hwmconf_auto_mute = 2131297534;
        hwmconf_camera_switch = 2131297615;
        hwmconf_conf_auto_record_switch = 2131297667;
        hwmconf_conf_link_share = 2131297671;
        hwmconf_conf_media_resource_btn = 2131297672;
        hwmconf_conf_media_type_btn = 2131297673;
        hwmconf_conf_review_summary_switch = 2131297680;
        hwmconf_conf_summary_switch = 2131297682;
        hwmconf_conf_watermark_textview = 2131297685;
        hwmconf_conf_watermark_tip_textview = 2131297686;
        hwmconf_confadvancesetting_email_calendar = 2131297690;
        hwmconf_confadvancesetting_email_notify = 2131297691;
        hwmconf_confadvancesetting_fixedid_switch_change_layout = 2131297692;
        hwmconf_confadvancesetting_joinbeforehost = 2131297693;
        hwmconf_confadvancesetting_premind_days = 2131297694;
        hwmconf_confadvancesetting_select_time_joinbeforehost_btn = 2131297695;
        hwmconf_confadvancesetting_selected_time_joinbeforehost = 2131297696;
        hwmconf_confadvancesetting_sms_notify = 2131297697;
        hwmconf_confadvancesetting_time_select_joinbeforehost_help = 2131297698;
        hwmconf_confadvancesetting_time_zone = 2131297699;
        hwmconf_conflist_conf_create_btn = 2131297701;
        hwmconf_conflist_conf_schedule = 2131297702;
        hwmconf_conflist_join_meeting = 2131297704;
        hwmconf_cycle_meeting_switch = 2131297981;
        hwmconf_enable_waiting_room_switch = 2131298027;
        hwmconf_forbidden_screen_shots_switch = 2131298044;
        hwmconf_guest_password = 2131298053;
        hwmconf_guest_password_setting = 2131298054;
        hwmconf_information_security = 2131298069;
        hwmconf_iv_set_conf_id_enter_sub_page = 2131298124;
        hwmconf_join_conf_btn = 2131298125;
        hwmconf_joinconf_input_layout = 2131298128;
        hwmconf_meeting_id = 2131298194;
        hwmconf_mic_switch = 2131298229;
        hwmconf_open_password = 2131298315;
        hwmconf_open_water_mark_switch = 2131298316;
        hwmconf_participants = 2131298401;
        hwmconf_participants_add = 2131298402;
        hwmconf_participants_allowed = 2131298403;
        hwmconf_participants_root = 2131298404;
        hwmconf_participantshow_participants_add = 2131298406;
        hwmconf_participantshow_participants_delete = 2131298407;
        hwmconf_participantshow_participants_remove = 2131298408;
        hwmconf_password_input = 2131298409;
        hwmconf_support_multi_share = 2131298521;
        hwmconf_support_multi_share_container = 2131298522;
        hwmconf_tv_conf_duration_tag = 2131298554;
        hwmconf_tv_conf_item_duration_tag = 2131298555;
        hwmconf_tv_conf_item_resource = 2131298556;
        hwmconf_tv_conf_selected_resource = 2131298557;
        hwmconf_tv_share_vmr_info = 2131298558;
        hwmconf_vmr_config_bar = 2131298579;
        hwmconf_vmr_config_close_btn = 2131298580;
        hwmconf_vmr_config_tips = 2131298581;
        hwmconf_waiting_room_question_mark = 2131298600;
        input_vmr_conf_pwd_layout = 2131298660;
        invite_hard_terminal_page = 2131298682;
        invite_maxhub_page = 2131298685;
        invite_success_layout = 2131298687;
        join_pair_conf_page = 2131298706;
        // This is the only assignment to line. Since line has no initializer, it holds 2131298746
        // from class initialization on.
        line = 2131298746;
        loading_view = 2131298784;
        navigation_sure_img = 2131298970;
        normal_display_area = 2131299011;
        on_premises_conf_blue_under_line = 2131299017;
        on_premises_conf_text = 2131299018;
        on_premises_layout = 2131299019;
        on_site_conf_password_layout = 2131299020;
        on_site_conf_prefix_code_layout = 2131299021;
        pair_conf_chairman = 2131299049;
        pair_conf_id = 2131299051;
        pair_conf_start_time = 2131299053;
        pair_conf_subject = 2131299055;
        popup_window_item_title = 2131299119;
        public_cloud_conf_blue_under_line = 2131299185;
        public_cloud_conf_text = 2131299186;
        public_cloud_layout = 2131299187;
        qr_page = 2131299189;
        set_conf_pwd_layout = 2131299352;
        share_conf_type = 2131299358;
        sub_conf_date = 2131299432;
        sub_conf_day_plus = 2131299433;
        sub_conf_end_time = 2131299434;
        sub_conf_layout = 2131299435;
        sub_conf_start_time = 2131299436;
        sub_conf_status = 2131299438;
        sub_conf_sub_page_btn = 2131299439;
        sub_conf_week = 2131299440;
        terminal_number = 2131299480;
        textview_clear_history = 2131299509;
        textview_day = 2131299510;
        textview_id = 2131299511;
        textview_name = 2131299512;
        timezone_list = 2131299517;
        vmr_conf_id_tips = 2131299729;
    }

    /**
     * The private constructor, together with final on the class, means the class is never
     * instantiated or subclassed. Its values are only reached through the static fields.
     */
    private HwmconfResourceIds2() {

    }
}
