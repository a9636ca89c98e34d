package unnamed;

/*
 * String resource ID constants for the conference UI.
 */
public final class HwmconfStringIds {
    /**
     * Each value here is a compile-time constant, so javac copies the number into every class that
     * reads the field. After changing a value, recompile those readers as well, or they keep using
     * the old number.
     */
    public static final int hwmconf_dm_host_tips_total = 2131821632;
    public static final int hwmconf_dm_unable_host;
    public static final int hwmconf_do_not_listen = 2131821634;
    public static final int hwmconf_do_not_push_trial_version_upgrade = 2131821635;
    public static final int hwmconf_do_not_remind_again;
    public static final int hwmconf_do_not_show_again = 2131821637;
    public static final int hwmconf_do_start;
    /**
     * This ID and hwmconf_document_crop_no_open_call_admin below have nearly the same name but
     * different values (2131821639 against 2131821649). Code that checks for one does not match
     * the other.
     */
    public static final int hwmconf_doc_crop_no_open_call_admin = 2131821639;
    public static final int hwmconf_doc_crop_no_open_go_to_open = 2131821640;
    /**
     * Assigned values rise by one in alphabetical order of the names. For example,
     * hwmconf_document_add is 2131821641 and hwmconf_document_add_arrow is 2131821642. Give a new
     * constant a value not used by any other field here, because equal values would make two names
     * interchangeable.
     */
    public static final int hwmconf_document_add = 2131821641;
    public static final int hwmconf_document_add_arrow = 2131821642;
    public static final int hwmconf_document_add_not_arrow = 2131821643;
    public static final int hwmconf_document_contact_meeting_user = 2131821644;
    public static final int hwmconf_document_count = 2131821645;
    public static final int hwmconf_document_create_failed = 2131821646;
    public static final int hwmconf_document_creator_no_phone = 2131821647;
    /**
     * The three hwmconf_document_crop_no_open* IDs are separate values (2131821648 to 2131821650).
     * Code must pick the exact one it needs, since no value here stands for the whole group.
     */
    public static final int hwmconf_document_crop_no_open = 2131821648;
    public static final int hwmconf_document_crop_no_open_call_admin = 2131821649;
    public static final int hwmconf_document_crop_no_open_go_to_open = 2131821650;
    public static final int hwmconf_document_go_to_open = 2131821651;
    public static final int hwmconf_document_has_no = 2131821652;
    public static final int hwmconf_document_need_phone_tip = 2131821653;
    public static final int hwmconf_document_shimo_error = 2131821654;
    public static final int hwmconf_document_shimo_title = 2131821655;
    public static final int hwmconf_document_title = 2131821656;
    public static final int hwmconf_document_welcome_use = 2131821657;
    public static final int hwmconf_domain_name = 2131821658;
    public static final int hwmconf_dotting_services = 2131821659;
    public static final int hwmconf_download_background = 2131821660;
    /**
     * The certificate and network download failures have separate IDs, 2131821661 and 2131821662.
     * Code that maps a failure cause to a message must choose between them explicitly.
     */
    public static final int hwmconf_download_fail_crt_error = 2131821661;
    public static final int hwmconf_download_fail_net_error = 2131821662;
    public static final int hwmconf_download_minimize = 2131821663;
    public static final int hwmconf_drag_again;
    public static final int hwmconf_drag_the_slider;
    public static final int hwmconf_duration = 2131821666;
    public static final int hwmconf_duration_format_one;
    public static final int hwmconf_duration_format_three;
    public static final int hwmconf_duration_format_two;
    public static final int hwmconf_dynamic_resource_downloaded = 2131821670;
    public static final int hwmconf_dynamic_resource_downloading_please_waiting = 2131821671;
    public static final int hwmconf_earpiece;
    public static final int hwmconf_echo_cancel = 2131821673;
    public static final int hwmconf_echo_cancellation_desc = 2131821674;
    public static final int hwmconf_edit_conf;
    public static final int hwmconf_edit_conf_timeout;
    public static final int hwmconf_edit_contact;
    public static final int hwmconf_edit_contact_address = 2131821678;
    public static final int hwmconf_edit_contact_china;
    public static final int hwmconf_edit_contact_company = 2131821680;
    public static final int hwmconf_edit_contact_department = 2131821681;
    public static final int hwmconf_edit_contact_email = 2131821682;
    public static final int hwmconf_edit_contact_email_reg = 2131821683;
    public static final int hwmconf_edit_contact_fail_tips;
    public static final int hwmconf_edit_contact_failed = 2131821685;
    public static final int hwmconf_edit_contact_job = 2131821686;
    public static final int hwmconf_edit_contact_more_item = 2131821687;
    public static final int hwmconf_edit_contact_name = 2131821688;
    public static final int hwmconf_edit_contact_phone = 2131821689;
    public static final int hwmconf_edit_contact_success_tips;
    public static final int hwmconf_edit_failed;
    public static final int hwmconf_edit_my_profile = 2131821692;
    public static final int hwmconf_edit_sub_conf;
    public static final int hwmconf_edit_success;
    public static final int hwmconf_email = 2131821695;
    public static final int hwmconf_email_format_not_correct = 2131821696;
    public static final int hwmconf_email_share_title;
    public static final int hwmconf_email_verification_code = 2131821698;
    public static final int hwmconf_enable_audio;
    public static final int hwmconf_enable_audio_watermark = 2131821700;
    public static final int hwmconf_enable_camera_failed;
    public static final int hwmconf_enable_pc_audio = 2131821702;
    public static final int hwmconf_enable_picture_enhanced = 2131821703;
    public static final int hwmconf_enable_scream_suppression = 2131821704;
    public static final int hwmconf_enable_share_content_watermark = 2131821705;
    public static final int hwmconf_enable_share_voice_tips;
    public static final int hwmconf_enable_waiting_room = 2131821707;
    public static final int hwmconf_enable_waiting_room_help;
    public static final int hwmconf_enable_waiting_room_help_in_web;
    public static final int hwmconf_enable_waiting_room_toast;
    public static final int hwmconf_encryption_enabled = 2131821711;
    public static final int hwmconf_encryptvoip_connected = 2131821712;
    public static final int hwmconf_end_at = 2131821713;
    public static final int hwmconf_end_cloud_record_confirm = 2131821714;
    public static final int hwmconf_end_control = 2131821715;
    public static final int hwmconf_end_local_record_confirm = 2131821716;
    public static final int hwmconf_end_projection = 2131821717;
    public static final int hwmconf_end_projection_share_tips = 2131821718;
    public static final int hwmconf_end_projection_tips = 2131821719;
    public static final int hwmconf_end_record = 2131821720;
    public static final int hwmconf_end_record_ex = 2131821721;
    public static final int hwmconf_end_record_fail = 2131821722;
    public static final int hwmconf_end_record_timeout = 2131821723;
    public static final int hwmconf_end_remote_control = 2131821724;
    public static final int hwmconf_english = 2131821725;
    public static final int hwmconf_enhance_video_quality = 2131821726;
    public static final int hwmconf_enhance_video_quality_desc;
    public static final int hwmconf_enter_account = 2131821728;
    public static final int hwmconf_enter_ar_confirm = 2131821729;
    public static final int hwmconf_enter_lock_multiview_guest = 2131821730;
    public static final int hwmconf_enter_meeting_id = 2131821731;
    public static final int hwmconf_enter_meeting_name = 2131821732;
    public static final int hwmconf_enter_password = 2131821733;
    public static final int hwmconf_enter_phone_number = 2131821734;
    public static final int hwmconf_enter_server_address = 2131821735;
    public static final int hwmconf_enter_server_port = 2131821736;
    public static final int hwmconf_enter_settled_corp_prefix = 2131821737;
    public static final int hwmconf_enterprise = 2131821738;
    public static final int hwmconf_enterprise_connector_resources_insufficient;
    public static final int hwmconf_enterprise_create = 2131821740;
    public static final int hwmconf_enterprise_create_already_has_an_account = 2131821741;
    public static final int hwmconf_enterprise_create_choose;
    public static final int hwmconf_enterprise_create_choose_industry = 2131821743;
    public static final int hwmconf_enterprise_create_choose_province = 2131821744;
    public static final int hwmconf_enterprise_create_complete_enterprise_details = 2131821745;
    public static final int hwmconf_enterprise_create_corporate_directory = 2131821746;
    public static final int hwmconf_enterprise_create_enterprise_management = 2131821747;
    public static final int hwmconf_enterprise_create_enterprise_name = 2131821748;
    public static final int hwmconf_enterprise_create_enterprise_organization = 2131821749;
    public static final int hwmconf_enterprise_create_experience_free = 2131821750;
    public static final int hwmconf_enterprise_create_fail = 2131821751;
    public static final int hwmconf_enterprise_create_improved_meeting_experience = 2131821752;
    public static final int hwmconf_enterprise_create_industry = 2131821753;
    public static final int hwmconf_enterprise_create_member_management = 2131821754;
    public static final int hwmconf_enterprise_create_now = 2131821755;
    public static final int hwmconf_enterprise_create_one_account = 2131821756;
    public static final int hwmconf_enterprise_create_one_to_one_calls = 2131821757;
    public static final int hwmconf_enterprise_create_region = 2131821758;
    public static final int hwmconf_enterprise_create_success = 2131821759;
    public static final int hwmconf_enterprise_create_upgraded_to_n_party = 2131821760;
    public static final int hwmconf_enterprise_name_all_space = 2131821761;
    public static final int hwmconf_enterprise_name_error_format = 2131821762;
    public static final int hwmconf_enterprise_sharing;
    public static final int hwmconf_enterprise_user;
    public static final int hwmconf_enterprise_user_delete;
    public static final int hwmconf_enterprise_user_dismiss = 2131821766;
    public static final int hwmconf_enterprise_user_join_the_corp;
    public static final int hwmconf_enterprise_user_leave_the_corp;
    public static final int hwmconf_err_rtc_lib_load_failed;
    public static final int hwmconf_error_account_pwd_tip = 2131821770;
    public static final int hwmconf_error_args_error = 2131821771;
    public static final int hwmconf_error_conf_is_not_exist;
    public static final int hwmconf_error_conf_time_conflict;
    public static final int hwmconf_error_no_resource_book_conf;
    public static final int hwmconf_error_no_support_ssologin = 2131821775;
    public static final int hwmconf_error_pwd_is_not_correct = 2131821776;
    public static final int hwmconf_error_same_as_chairman_pwd;
    public static final int hwmconf_error_same_as_meeting_id;
    public static final int hwmconf_error_trans_to_conf_fail = 2131821779;
    public static final int hwmconf_error_unknow = 2131821780;
    public static final int hwmconf_error_unlogin = 2131821781;
    public static final int hwmconf_error_vmr_is_not_start;
    public static final int hwmconf_error_vmr_number_has_reach_limit;
    public static final int hwmconf_error_vmr_resource_has_reach_limit_two;
    public static final int hwmconf_error_vmr_resource_has_reach_the_limit = 2131821785;
    public static final int hwmconf_every;
    public static final int hwmconf_every_num_day;
    public static final int hwmconf_every_num_month;
    public static final int hwmconf_every_num_week;
    public static final int hwmconf_everyone;
    public static final int hwmconf_exceeds_allowed_range;
    public static final int hwmconf_exit;
    public static final int hwmconf_exit_anno = 2131821793;
    public static final int hwmconf_exit_anno_confirm_save = 2131821794;
    public static final int hwmconf_exit_annotate_confirm = 2131821795;
    public static final int hwmconf_exit_device_activation = 2131821796;
    public static final int hwmconf_exit_split_before_annotaion = 2131821797;
    public static final int hwmconf_exit_split_show_annotaion = 2131821798;
    public static final int hwmconf_experience_meeting;
    public static final int hwmconf_experience_meeting_video = 2131821800;
    /**
     * The 0 and 1 suffixes are part of the names, not indexes. Their values happen to be
     * consecutive (2131821801, 2131821802), but nothing here ties a suffix to a value, so look
     * each one up by name instead of adding to the first.
     */
    public static final int hwmconf_experience_plan0 = 2131821801;
    public static final int hwmconf_experience_plan1 = 2131821802;
    public static final int hwmconf_experience_plan_agree = 2131821803;
    public static final int hwmconf_experience_plan_confirm = 2131821804;
    public static final int hwmconf_experience_plan_exit = 2131821805;
    public static final int hwmconf_experience_plan_exit_fail = 2131821806;
    public static final int hwmconf_experience_plan_join = 2131821807;
    public static final int hwmconf_experience_plan_join_fail = 2131821808;
    public static final int hwmconf_export_all_details = 2131821809;
    public static final int hwmconf_extend_duration_conf = 2131821810;
    public static final int hwmconf_external = 2131821811;
    public static final int hwmconf_extra_meeting_tips = 2131821812;
    public static final int hwmconf_fail_connect_server_left_meeting = 2131821813;
    public static final int hwmconf_failed = 2131821814;
    public static final int hwmconf_failed_verify_auth_info;
    public static final int hwmconf_feature_under_development = 2131821816;
    public static final int hwmconf_february;
    public static final int hwmconf_february_full = 2131821818;
    public static final int hwmconf_feedback = 2131821819;
    public static final int hwmconf_feedback_back_edit = 2131821820;
    public static final int hwmconf_feedback_bad = 2131821821;
    public static final int hwmconf_feedback_close = 2131821822;
    public static final int hwmconf_feedback_close_never = 2131821823;
    public static final int hwmconf_feedback_commonly = 2131821824;
    public static final int hwmconf_feedback_empty = 2131821825;
    public static final int hwmconf_feedback_excellent = 2131821826;
    public static final int hwmconf_feedback_file_over_limit = 2131821827;
    public static final int hwmconf_feedback_frequently = 2131821828;
    /**
     * The same applies to the numbered feedback names, such as good1/good2 and voice1 through
     * voice4. Their values run in sequence, but computing hwmconf_feedback_voice3 as
     * hwmconf_feedback_voice1 + 2 depends on an ordering this class does not promise.
     */
    public static final int hwmconf_feedback_good1 = 2131821829;
    public static final int hwmconf_feedback_good2 = 2131821830;
    public static final int hwmconf_feedback_more = 2131821831;
    public static final int hwmconf_feedback_poor1 = 2131821832;
    public static final int hwmconf_feedback_poor2 = 2131821833;
    public static final int hwmconf_feedback_reached_max = 2131821834;
    public static final int hwmconf_feedback_share = 2131821835;
    public static final int hwmconf_feedback_title1 = 2131821836;
    public static final int hwmconf_feedback_title2 = 2131821837;
    public static final int hwmconf_feedback_title3 = 2131821838;
    public static final int hwmconf_feedback_toast_success = 2131821839;
    public static final int hwmconf_feedback_video1 = 2131821840;
    public static final int hwmconf_feedback_video2 = 2131821841;
    public static final int hwmconf_feedback_voice1 = 2131821842;
    public static final int hwmconf_feedback_voice2 = 2131821843;
    public static final int hwmconf_feedback_voice3 = 2131821844;
    public static final int hwmconf_feedback_voice4 = 2131821845;
    public static final int hwmconf_feedback_zip_over_limit = 2131821846;
    public static final int hwmconf_file_cannot_open = 2131821847;
    public static final int hwmconf_file_create_fail = 2131821848;
    public static final int hwmconf_file_download_exception = 2131821849;
    public static final int hwmconf_file_exist = 2131821850;
    public static final int hwmconf_file_folder_create_fail = 2131821851;
    public static final int hwmconf_file_local = 2131821852;
    public static final int hwmconf_file_name = 2131821853;
    public static final int hwmconf_file_no_app_open = 2131821854;
    public static final int hwmconf_file_no_sdcard = 2131821855;
    public static final int hwmconf_file_not_found = 2131821856;
    public static final int hwmconf_file_sdcard = 2131821857;
    public static final int hwmconf_file_store = 2131821858;
    public static final int hwmconf_file_store_tip = 2131821859;
    public static final int hwmconf_file_too_large = 2131821860;
    public static final int hwmconf_file_unknow_type = 2131821861;
    public static final int hwmconf_file_upload_size_exceed_limit = 2131821862;
    public static final int hwmconf_finish = 2131821863;
    public static final int hwmconf_finish_slider_verification = 2131821864;
    public static final int hwmconf_flexus_edition = 2131821865;
    public static final int hwmconf_float_audio_notify = 2131821866;
    public static final int hwmconf_float_conf_notify;
    public static final int hwmconf_float_share_notify;
    public static final int hwmconf_float_video_notify = 2131821869;
    public static final int hwmconf_flow_micro = 2131821870;
    public static final int hwmconf_forbid_all_attendees_to_open_camera = 2131821871;
    public static final int hwmconf_forbid_all_participant_chat = 2131821872;
    public static final int hwmconf_forbid_all_participant_open_camera = 2131821873;
    public static final int hwmconf_forbid_all_participant_unmute = 2131821874;
    /**
     * The close and open variants are two independent IDs, 2131821875 and 2131821877. The caller
     * chooses one from the current state, since neither value is derived from the other.
     */
    public static final int hwmconf_forbid_screenshot_close = 2131821875;
    public static final int hwmconf_forbid_screenshot_desc;
    public static final int hwmconf_forbid_screenshot_open = 2131821877;
    public static final int hwmconf_forbid_share = 2131821878;
    public static final int hwmconf_forbidden = 2131821879;
    public static final int hwmconf_forbidden_open_camera = 2131821880;
    public static final int hwmconf_forbidden_screen_shots = 2131821881;
    public static final int hwmconf_forbidden_screen_shots_desc = 2131821882;
    public static final int hwmconf_forbidden_screen_shots_title;
    public static final int hwmconf_forbidden_screenshot_conference_disable_save_annotation = 2131821884;
    public static final int hwmconf_force_end_conf = 2131821885;
    public static final int hwmconf_force_leave_conf;
    public static final int hwmconf_force_open_camera_confirm_content;
    public static final int hwmconf_force_open_camera_confirm_title;
    public static final int hwmconf_force_open_camera_double_check_content = 2131821889;
    public static final int hwmconf_force_open_camera_double_check_title = 2131821890;
    public static final int hwmconf_force_pair_tip = 2131821891;
    public static final int hwmconf_forced_screenshot_conf;
    public static final int hwmconf_forced_watermark_conf;
    public static final int hwmconf_forced_watermark_corp;
    public static final int hwmconf_forced_watermark_corp_inconf = 2131821895;
    public static final int hwmconf_forced_watermark_tip = 2131821896;
    public static final int hwmconf_forget_pwd_account_input_hint_international = 2131821897;
    public static final int hwmconf_forget_pwd_e_err_name_or_pwd = 2131821898;
    public static final int hwmconf_forget_pwd_max_times_per_day = 2131821899;
    public static final int hwmconf_forget_pwd_over_limit = 2131821900;
    public static final int hwmconf_found_new_version_tips = 2131821901;
    public static final int hwmconf_foundation_permission_dialog_cancel_string = 2131821902;
    public static final int hwmconf_foundation_permission_dialog_confirm_string = 2131821903;
    public static final int hwmconf_foundation_rationale_ask = 2131821904;
    public static final int hwmconf_foundation_rationale_ask_again = 2131821905;
    public static final int hwmconf_foundation_title_settings_dialog = 2131821906;
    public static final int hwmconf_free_account_book_conf_tips = 2131821907;
    public static final int hwmconf_free_account_tips = 2131821908;
    public static final int hwmconf_free_conf_limit_time = 2131821909;
    public static final int hwmconf_free_conf_limit_time_for_host = 2131821910;
    public static final int hwmconf_free_conf_remaining_duration_tip = 2131821911;
    public static final int hwmconf_free_edition = 2131821912;
    public static final int hwmconf_free_enterprise_conf_resources = 2131821913;
    public static final int hwmconf_free_meeting = 2131821914;
    public static final int hwmconf_free_meeting_limit = 2131821915;
    public static final int hwmconf_free_org_not_allowed_invite = 2131821916;
    public static final int hwmconf_free_personal_conf_resources = 2131821917;
    public static final int hwmconf_free_user_ad1 = 2131821918;
    public static final int hwmconf_free_user_ad2 = 2131821919;
    public static final int hwmconf_french = 2131821920;
    public static final int hwmconf_friday;
    public static final int hwmconf_full_image = 2131821922;
    public static final int hwmconf_function_not_supported;
    public static final int hwmconf_gateway_services = 2131821924;
    public static final int hwmconf_general_errors_tips;
    public static final int hwmconf_general_or_meeting_issues = 2131821926;
    public static final int hwmconf_german = 2131821927;
    public static final int hwmconf_get_slider_failed;
    public static final int hwmconf_go_download = 2131821929;
    /**
     * hwmconf_go_to_view (2131821930) and hwmconf_goto_view (2131821932) are different constants
     * despite the similar names. Swapping one for the other changes which resource is referenced.
     */
    public static final int hwmconf_go_to_view = 2131821930;
    public static final int hwmconf_goto_login;
    public static final int hwmconf_goto_view = 2131821932;
    public static final int hwmconf_gpu_too_high;
    public static final int hwmconf_grant_single_rocod_permission_in_list = 2131821934;
    /**
     * hwmconf_greatest_picture_count and hwmconf_greatest_picture_count_one are distinct IDs,
     * 2131821935 and 2131821936. A caller that needs both must pick between them itself.
     */
    public static final int hwmconf_greatest_picture_count = 2131821935;
    public static final int hwmconf_greatest_picture_count_one = 2131821936;
    public static final int hwmconf_guest = 2131821937;
    public static final int hwmconf_guest_pas_setting;
    public static final int hwmconf_guest_password = 2131821939;
    public static final int hwmconf_guest_password_require = 2131821940;
    public static final int hwmconf_guest_password_setting;
    public static final int hwmconf_guest_pwd = 2131821942;
    public static final int hwmconf_hand_up_tips = 2131821943;
    public static final int hwmconf_hand_up_tips_two;
    public static final int hwmconf_hands_down_fail;
    public static final int hwmconf_hands_down_tips;
    public static final int hwmconf_hands_up_fail;
    public static final int hwmconf_hands_up_tips;
    public static final int hwmconf_handsup_attendees_reached_max = 2131821949;
    public static final int hwmconf_handup;
    public static final int hwmconf_hang_up;
    public static final int hwmconf_hard_terminal_empty;
    public static final int hwmconf_hard_terminal_join_conf;
    public static final int hwmconf_has_account_logining = 2131821954;
    public static final int hwmconf_has_been_known;
    public static final int hwmconf_has_been_locked;
    public static final int hwmconf_has_not_started;
    public static final int hwmconf_hd_meeting = 2131821958;
    public static final int hwmconf_hello_world = 2131821959;
    public static final int hwmconf_hicar_camera_init_error = 2131821960;
    public static final int hwmconf_high_fidelity_music_mode = 2131821961;
    public static final int hwmconf_high_fidelity_music_mode_desc = 2131821962;
    public static final int hwmconf_hint_phone_number;
    public static final int hwmconf_history_conf_scheduler = 2131821964;
    public static final int hwmconf_history_conf_start_date;
    public static final int hwmconf_history_meeting_management_platform = 2131821966;
    public static final int hwmconf_history_meeting_tip_one = 2131821967;
    public static final int hwmconf_history_meeting_tip_two = 2131821968;
    public static final int hwmconf_history_more_conf_simple_tips = 2131821969;
    public static final int hwmconf_history_more_conf_tips = 2131821970;
    public static final int hwmconf_home_number;
    public static final int hwmconf_hongkong;
    /**
     * The close and open debug IDs are separate values, 2131821973 and 2131821974. Code that
     * toggles between them must select one per state rather than offsetting from the other.
     */
    public static final int hwmconf_hook_debug_close = 2131821973;
    public static final int hwmconf_hook_debug_open = 2131821974;
    public static final int hwmconf_host_changed_your_name;
    public static final int hwmconf_host_close_video;
    public static final int hwmconf_host_end_interpretation;
    public static final int hwmconf_host_ended_meeting;
    public static final int hwmconf_host_give_floor_to_participant;
    public static final int hwmconf_host_has_stop_share = 2131821980;
}
