package unnamed;

/**
 * One part of a larger class of resource identifier constants. It declares the identifiers
 * for the conference contact screens and the video, voice print and webinar views. Its static
 * block also assigns identifiers that are declared in other parts of the class.
 */
public final class HwmconfResourceIds {
    /**
     * These fields are blank finals with no initializer, so they are not compile-time constants.
     * Callers read them when they run, and the first such read runs the static block below. They
     * cannot serve as case labels in a switch or as annotation arguments. Each one must be
     * assigned exactly once in the static block, or the class does not compile.
     */
    public static final int common_top_back;
    public static final int common_top_title1;
    public static final int common_top_title2;
    public static final int hwmconf_activity_contact_page_view_layout;

    public static final int hwmconf_add_external_contacts;
    public static final int hwmconf_apply_item;

    public static final int hwmconf_breadcrombs_layout;

    public static final int hwmconf_breadcrombs_arrow;
    public static final int hwmconf_breadcrombs_text;

    public static final int hwmconf_contact_detail_container;
    public static final int hwmconf_contact_detail_menu;
    public static final int hwmconf_contact_detail_scroll;
    public static final int hwmconf_contact_detail_head_layout;
    public static final int hwmconf_contact_detail_head_avatar;
    public static final int hwmconf_contact_detail_empty;
    public static final int hwmconf_contact_detail_head_name;
    public static final int hwmconf_contact_detail_job;
    public static final int hwmconf_contact_detail_job_layout;
    public static final int hwmconf_contact_detail_corp;
    public static final int hwmconf_contact_detail_dept;
    public static final int hwmconf_contact_detail_dept_layout;
    public static final int hwmconf_contact_detail_corp_layout;
    public static final int hwmconf_contact_detail_corp_divider;
    public static final int hwmconf_contact_detail_mobile;
    public static final int hwmconf_contact_detail_mobile_audio;
    public static final int hwmconf_contact_detail_mobile_layout;
    public static final int hwmconf_contact_detail_personal_confid;

    public static final int hwmconf_contact_detail_personal_confid_audio;
    public static final int hwmconf_contact_detail_personal_confid_layout;

    public static final int hwmconf_contact_detail_personal_confid_video;

    public static final int hwmconf_contact_detail_sip_number;
    public static final int hwmconf_contact_detail_sip_number_title;

    public static final int hwmconf_contact_detail_sip_number_audio;
    public static final int hwmconf_contact_detail_sip_number_layout;

    public static final int hwmconf_contact_detail_sip_number_video;

    public static final int hwmconf_contact_detail_email;
    public static final int hwmconf_contact_detail_email_layout;

    public static final int hwmconf_contact_detail_address;
    public static final int hwmconf_contact_detail_address_layout;
    public static final int hwmconf_contact_detail_external;
    public static final int hwmconf_contact_detail_external_divider;
    public static final int hwmconf_contact_detail_external_layout;
    public static final int hwmconf_contact_detail_cancel_collect;
    public static final int hwmconf_contact_detail_collect;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio_des;
    public static final int hwmconf_contact_detail_p2p_start_conf_video;

    public static final int hwmconf_contact_enterprise_bread_crumbs;
    public static final int hwmconf_contact_enterprise_list;
    public static final int hwmconf_contact_add_search_layout;
    public static final int hwmconf_contact_add_selected_contact_confirm_layout;
    public static final int hwmconf_contact_add_selected_contact_confirm;
    public static final int hwmconf_contact_add_selected_contact_tips;
    public static final int hwmconf_contact_add_selected_contact_list;
    public static final int hwmconf_contact_add_selected_contact_title_layout;
    public static final int hwmconf_contact_add_selected_title;

    public static final int hwmconf_contact_add_selected_item_avatar;
    public static final int hwmconf_contact_add_selected_item_name;
    public static final int hwmconf_contact_add_selected_item_split;

    public static final int hwmconf_contact_add_container;
    public static final int hwmconf_contact_add_enterprise_layout;
    public static final int hwmconf_contact_add_favourite_layout;
    public static final int hwmconf_contact_add_fragment_main;
    public static final int hwmconf_contact_add_gridview;
    public static final int hwmconf_contact_add_hard_terminal_layout;
    public static final int hwmconf_contact_add_phone_layout;
    public static final int hwmconf_contact_add_search_item_add_external;
    public static final int hwmconf_contact_add_search_item_avatar;
    public static final int hwmconf_contact_add_search_item_check;
    public static final int hwmconf_contact_add_search_item_description;
    public static final int hwmconf_contact_add_search_item_expand_image;
    public static final int hwmconf_contact_add_search_item_external;
    public static final int hwmconf_contact_add_search_item_fold_image;
    public static final int hwmconf_contact_add_search_item_me;
    public static final int hwmconf_contact_add_search_item_name;
    public static final int hwmconf_contact_add_search_item_sub_phone;
    public static final int hwmconf_contact_add_search_item_sub_phone_check;
    public static final int hwmconf_contact_add_search_item_sub_phone_description;
    public static final int hwmconf_contact_add_search_item_sub_sip;
    public static final int hwmconf_contact_add_search_item_sub_sip_check;
    public static final int hwmconf_contact_add_search_item_sub_sip_description;

    public static final int hwmconf_contact_add_search_item_title_sub;

    public static final int conf_country_code_page;

    public static final int edit_contact;

    public static final int horizontalscrollview;
    public static final int image;

    /**
     * From here, fields with a literal initializer are compile-time constants. Another class that
     * uses one gets the number copied into its own code when it is compiled, and reading it there
     * does not run the static block. Changing a value here reaches that class only after it is
     * recompiled too.
     */
    public static final int verify_code_layout_4 = 2131299663;
    public static final int verify_code_layout_5 = 2131299664;
    public static final int verify_code_layout_6 = 2131299665;
    /**
     * Values rise with the names in plain character order, where uppercase letters sort before the
     * underscore. So videoSize (2131299670) comes before video_bandwidth (2131299671) because 'S'
     * sorts before '_', and verify_code_layout_6 (2131299665) comes before both. Keeping that
     * order means a new identifier goes at its sorted place rather than at the end. Values are not
     * contiguous: 2131299666 through 2131299669 are skipped between verify_code_layout_6 and
     * videoSize, so the next number after a field is not a free slot to assume.
     */
    public static final int videoSize = 2131299670;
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
    public static final int view_tree_lifecycle_owner = 2131299710;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131299711;
    public static final int view_tree_saved_state_registry_owner = 2131299712;
    public static final int view_tree_view_model_store_owner = 2131299713;

    /**
     * 2131299714 through 2131299716 are skipped between view_tree_view_model_store_owner and this
     * field. The names still sort in the same order as the values.
     */
    public static final int virtual_background_edit = 2131299717;
    public static final int virtual_background_help = 2131299718;
    public static final int virtual_item_click_bg = 2131299719;
    public static final int virtual_item_delete = 2131299720;

    public static final int virtual_item_image_one = 2131299721;
    public static final int virtual_item_progress_bar = 2131299722;
    public static final int virtual_item_status = 2131299723;
    public static final int virtual_item_status_img = 2131299724;
    public static final int virtual_item_status_tv = 2131299725;

    public static final int virtual_item_text = 2131299726;

    public static final int visible = 2131299727;
    public static final int visible_removing_fragment_view_tag = 2131299728;
    public static final int vmr_conf_id_tips = 2131299729;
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
     * This is the one field in the literal-initialized run left blank. The static block assigns it
     * 2131299774, which still fits the sorted order: webinar_toolbar is 2131299772 and
     * webview_reload is 2131299776. Because it is not a compile-time constant, code elsewhere
     * reads it when it runs, while its neighbours are copied in when that code is compiled.
     */
    public static final int webviewContainer;
    public static final int webview_reload = 2131299776;

    /**
     * The values jump from webview_reload (2131299776) to 2131299797 here and then to 2131299801
     * for withinBounds. After that they run by one again through zoom_iv (2131299805).
     */
    public static final int with_icon = 2131299797;
    public static final int withinBounds = 2131299801;
    public static final int wrap = 2131299802;
    public static final int wrap_content = 2131299803;
    public static final int zero_view_img = 2131299804;
    public static final int zoom_iv = 2131299805;

    static {
        // The order of these assignments follows neither declaration order nor value order.
        // hwmconf_breadcrombs_layout (2131297565) is set before hwmconf_breadcrombs_arrow
        // (2131297564), which in turn is below hwmconf_breadcrombs_text (2131297566), matching the
        // sorted names arrow, layout, text. Each statement only stores a literal and reads no
        // other field, so reordering them changes no result.
        common_top_back = 2131296607;
        common_top_title1 = 2131296609;
        common_top_title2 = 2131296610;
        hwmconf_activity_contact_page_view_layout = 2131297485;

        hwmconf_add_external_contacts = 2131297487;
        hwmconf_apply_item = 2131297517;
        hwmconf_breadcrombs_layout = 2131297565;

        hwmconf_breadcrombs_arrow = 2131297564;
        hwmconf_breadcrombs_text = 2131297566;
        hwmconf_contact_detail_container = 2131297816;
        hwmconf_contact_detail_menu = 2131297839;
        hwmconf_contact_detail_scroll = 2131297854;
        hwmconf_contact_detail_head_layout = 2131297834;
        hwmconf_contact_detail_head_avatar = 2131297833;
        hwmconf_contact_detail_empty = 2131297828;
        hwmconf_contact_detail_head_name = 2131297835;
        hwmconf_contact_detail_job = 2131297836;
        hwmconf_contact_detail_job_layout = 2131297837;
        hwmconf_contact_detail_corp = 2131297817;
        hwmconf_contact_detail_dept = 2131297821;
        hwmconf_contact_detail_dept_layout = 2131297822;
        hwmconf_contact_detail_corp_layout = 2131297819;
        hwmconf_contact_detail_corp_divider = 2131297818;
        hwmconf_contact_detail_mobile = 2131297840;
        hwmconf_contact_detail_mobile_audio = 2131297841;
        hwmconf_contact_detail_mobile_layout = 2131297843;
        hwmconf_contact_detail_personal_confid = 2131297848;

        hwmconf_contact_detail_personal_confid_audio = 2131297849;
        hwmconf_contact_detail_personal_confid_layout = 2131297851;

        hwmconf_contact_detail_personal_confid_video = 2131297853;

        hwmconf_contact_detail_sip_number = 2131297855;
        hwmconf_contact_detail_sip_number_title = 2131297859;

        hwmconf_contact_detail_sip_number_audio = 2131297856;
        hwmconf_contact_detail_sip_number_layout = 2131297858;

        hwmconf_contact_detail_sip_number_video = 2131297860;

        hwmconf_contact_detail_email = 2131297824;
        hwmconf_contact_detail_email_layout = 2131297826;

        hwmconf_contact_detail_address = 2131297811;
        hwmconf_contact_detail_address_layout = 2131297812;

        hwmconf_contact_detail_external_layout = 2131297831;
        hwmconf_contact_detail_external_divider = 2131297830;
        hwmconf_contact_detail_external = 2131297829;
        hwmconf_contact_detail_cancel_collect = 2131297814;
        hwmconf_contact_detail_collect = 2131297815;
        hwmconf_contact_detail_p2p_start_conf_audio = 2131297845;
        hwmconf_contact_detail_p2p_start_conf_audio_des = 2131297846;
        hwmconf_contact_detail_p2p_start_conf_video = 2131297847;

        hwmconf_contact_enterprise_bread_crumbs = 2131297861;
        hwmconf_contact_enterprise_list = 2131297863;
        hwmconf_contact_add_search_layout = 2131297795;
        hwmconf_contact_add_selected_contact_confirm_layout = 2131297797;
        hwmconf_contact_add_selected_contact_confirm = 2131297796;
        hwmconf_contact_add_selected_contact_tips = 2131297800;
        hwmconf_contact_add_selected_contact_list = 2131297799;
        hwmconf_contact_add_selected_contact_title_layout = 2131297801;
        hwmconf_contact_add_selected_title = 2131297809;

        hwmconf_contact_add_selected_item_avatar = 2131297802;
        hwmconf_contact_add_selected_item_name = 2131297806;
        hwmconf_contact_add_selected_item_split = 2131297807;

        hwmconf_contact_add_container = 2131297763;
        hwmconf_contact_add_enterprise_layout = 2131297764;
        hwmconf_contact_add_favourite_layout = 2131297765;
        hwmconf_contact_add_fragment_main = 2131297766;
        hwmconf_contact_add_gridview = 2131297767;
        hwmconf_contact_add_hard_terminal_layout = 2131297769;
        hwmconf_contact_add_phone_layout = 2131297771;
        hwmconf_contact_add_search_item_add_external = 2131297772;
        hwmconf_contact_add_search_item_avatar = 2131297773;
        hwmconf_contact_add_search_item_check = 2131297775;
        hwmconf_contact_add_search_item_description = 2131297776;
        hwmconf_contact_add_search_item_expand_image = 2131297777;
        hwmconf_contact_add_search_item_external = 2131297778;
        hwmconf_contact_add_search_item_fold_image = 2131297779;
        hwmconf_contact_add_search_item_me = 2131297780;
        hwmconf_contact_add_search_item_name = 2131297781;
        hwmconf_contact_add_search_item_sub_phone = 2131297783;
        hwmconf_contact_add_search_item_sub_phone_check = 2131297785;
        hwmconf_contact_add_search_item_sub_phone_description = 2131297786;

        hwmconf_contact_add_search_item_sub_sip = 2131297787;
        hwmconf_contact_add_search_item_sub_sip_check = 2131297789;
        hwmconf_contact_add_search_item_sub_sip_description = 2131297790;

        hwmconf_contact_add_search_item_title_sub = 2131297792;

        // A static initializer may assign only the blank finals of its own class, so every name
        // set from here on must be such a field of this class. A second assignment to any of them,
        // here or in a field initializer, is a compile error. The values keep the sorted-name
        // order: hwmconf_contact_enterprise_list (2131297863) is followed by
        // hwmconf_contact_enterprise_list_empty (2131297864).
        hwmconf_contact_enterprise_list_empty = 2131297864;
        hwmconf_contact_enterprise_select_all = 2131297866;
        hwmconf_contact_enterprise_select_check = 2131297867;
        hwmconf_contact_enterprise_swiper = 2131297868;
        hwmconf_contact_enterprise_title_back = 2131297869;
        hwmconf_contact_enterprise_title_back_search = 2131297870;
        hwmconf_contact_enterprise_title_back_text = 2131297871;
        hwmconf_contact_enterprise_title_back_view = 2131297872;
        hwmconf_contact_item_dept = 2131297884;
        hwmconf_contact_item_dept_check = 2131297885;
        hwmconf_contact_item_dept_check_container = 2131297886;
        hwmconf_contact_item_dept_count = 2131297887;
        hwmconf_contact_item_dept_me = 2131297891;
        hwmconf_contact_looking_list = 2131297893;
        hwmconf_contact_main_enterprise = 2131297894;
        hwmconf_contact_main_hard_terminal = 2131297895;
        hwmconf_contact_main_my_favourite = 2131297896;
        hwmconf_contact_main_phone_contact = 2131297897;
        hwmconf_contact_main_search_edit = 2131297899;
        hwmconf_contact_main_share = 2131297900;
        hwmconf_contact_main_title = 2131297901;
        hwmconf_contact_main_title_back = 2131297902;
        hwmconf_contact_my_dept = 2131297905;
        hwmconf_contact_my_dept_count = 2131297906;
        hwmconf_contact_my_dept_name = 2131297907;
        hwmconf_contact_my_favourite_container = 2131297909;
        hwmconf_contact_my_favourite_external = 2131297910;
        hwmconf_contact_my_favourite_list = 2131297911;
        hwmconf_contact_my_favourite_list_empty = 2131297912;
        hwmconf_contact_my_favourite_select_all = 2131297914;
        hwmconf_contact_my_favourite_select_check = 2131297916;
        hwmconf_contact_my_favourite_title_back = 2131297917;
        hwmconf_contact_my_favourite_title_back_add_external = 2131297918;
        hwmconf_contact_my_favourite_title_back_search = 2131297919;
        hwmconf_contact_my_favourite_title_back_text = 2131297920;
        hwmconf_contact_my_favourite_title_dept_tree = 2131297922;
        hwmconf_contact_search_back = 2131297933;
        hwmconf_contact_search_container = 2131297936;
        hwmconf_contact_search_edit = 2131297937;
        hwmconf_contact_search_mine_contact_empty = 2131297939;
        hwmconf_contact_search_mine_contact_layout = 2131297940;
        hwmconf_contact_search_mine_contact_list = 2131297941;
        hwmconf_contact_search_result_item_avatar = 2131297943;
        hwmconf_contact_search_result_item_description = 2131297945;
        hwmconf_contact_search_result_item_external = 2131297946;
        hwmconf_contact_search_result_item_image = 2131297947;
        hwmconf_contact_search_result_item_me = 2131297948;
        hwmconf_contact_search_result_item_name = 2131297949;
        hwmconf_contact_search_root_description = 2131297951;
        hwmconf_contact_search_root_divider = 2131297952;
        hwmconf_contact_search_show_all_contact_layout = 2131297954;
        hwmconf_contact_search_show_all_contact_list = 2131297955;
        hwmconf_contact_search_splitline = 2131297957;
        hwmconf_contact_search_title = 2131297958;
        hwmconf_contact_top_layout = 2131297961;
        hwmconf_edit_contact_address = 2131298006;
        hwmconf_edit_contact_company = 2131298007;
        hwmconf_edit_contact_country_code = 2131298009;
        hwmconf_edit_contact_department = 2131298010;
        hwmconf_edit_contact_down = 2131298012;
        hwmconf_edit_contact_email = 2131298013;
        hwmconf_edit_contact_job = 2131298014;
        hwmconf_edit_contact_more_layout = 2131298015;
        hwmconf_edit_contact_name = 2131298016;
        hwmconf_edit_contact_ok = 2131298017;
        hwmconf_edit_contact_phone = 2131298018;
        hwmconf_edit_contact_phone_layout = 2131298020;
        hwmconf_edit_contact_phone_underline = 2131298022;
        hwmconf_edit_contact_show_more = 2131298024;
        hwmconf_invite_enterprise_members = 2131298122;
        hwmconf_p2p_conf_start_conf_container = 2131298319;
        hwmconf_popwindow_item_red_point = 2131298443;
        hwmconf_sidebar = 2131298498;

        // 2131296700 sorts between common_top_title2 (2131296610) and the hwmconf_ names, just as
        // "conf" sorts between "common" and "hwmconf".
        conf_country_code_page = 2131296700;

        // edit_contact (2131297271) sits below every hwmconf_ value, because "edit" sorts before
        // "hwmconf".
        edit_contact = 2131297271;

        horizontalscrollview = 2131297466;
        image = 2131298645;

        // Like the names above, this field must be a blank final of this class. Its value,
        // 2131299481, sits in the same sorted scheme: above image (2131298645) and below
        // verify_code_layout_4 (2131299663).
        text = 2131299481;
        webviewContainer = 2131299774;
    }

    /**
     * The private empty constructor, together with the final class, means no instance and no
     * subclass can exist. Members are reached only through the class name.
     */
    private HwmconfResourceIds() {
    }
}
