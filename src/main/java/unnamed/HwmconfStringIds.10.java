package unnamed;

// String resource ids.
public final class HwmconfStringIds {
    /**
     * Each constant with an initializer is a compile-time constant, so classes that read it get
     * the number copied in when they are compiled. Changing a value here means recompiling every
     * user, or they keep the old number. The values rise by one in name order: this field holds
     * 2131823681 and the next one 2131823682.
     */
    public static final int hwmconf_smartroom_controller_set_fixed_device = 2131823681;
    /**
     * Two names that share a value cannot be told apart by anything that looks an id up by its
     * number. Every initialized value here is different from the others.
     */
    public static final int hwmconf_smartroom_controller_unbind = 2131823682;
    public static final int hwmconf_smartroom_download_app = 2131823683;
    public static final int hwmconf_smartroom_download_tip = 2131823684;
    public static final int hwmconf_smartroom_empty_controller_list_tip = 2131823685;
    public static final int hwmconf_smartroom_or = 2131823686;
    public static final int hwmconf_smartroom_qr_code_tip = 2131823687;
    public static final int hwmconf_smartroom_qr_code_with_controller_desc = 2131823688;
    public static final int hwmconf_smartroom_schedule = 2131823689;
    public static final int hwmconf_smartroom_secondary_verification_code_tip = 2131823690;
    public static final int hwmconf_smartroom_secondary_verification_code_title = 2131823691;
    public static final int hwmconf_smartroom_set_fixed_device_desc = 2131823692;
    public static final int hwmconf_smartroom_set_fixed_device_title = 2131823693;
    public static final int hwmconf_smartroom_show_controller_qr = 2131823694;
    public static final int hwmconf_smartroom_unbind_desc = 2131823695;
    public static final int hwmconf_smartroom_welcome = 2131823696;
    /**
     * The prefix here is "smartrooms_", not the "smartroom_" used above. A search for one prefix
     * will not find these two fields.
     */
    public static final int hwmconf_smartrooms_has_not_resource = 2131823697;
    public static final int hwmconf_smartrooms_server_is_expire = 2131823698;
    public static final int hwmconf_sms_reaches_upper_limit = 2131823699;
    public static final int hwmconf_soft_copyright_description = 2131823700;
    public static final int hwmconf_someone_in_localrecord = 2131823701;
    /**
     * Three near-identical names have their own ids: someone_is_sharing is 2131823702,
     * someone_is_sharing_try_later is 2131823703 and someone_sharing is 2131823704. Swapping one
     * for another compiles fine but selects a different string.
     */
    public static final int hwmconf_someone_is_sharing = 2131823702;
    public static final int hwmconf_someone_is_sharing_try_later = 2131823703;
    public static final int hwmconf_someone_sharing = 2131823704;
    public static final int hwmconf_spanish = 2131823705;
    public static final int hwmconf_speaker;
    public static final int hwmconf_speaking_people = 2131823707;
    public static final int hwmconf_speaking_tips = 2131823708;
    public static final int hwmconf_sso_email = 2131823709;
    public static final int hwmconf_sso_login = 2131823710;
    public static final int hwmconf_sso_login_continue = 2131823711;
    public static final int hwmconf_sso_login_domain = 2131823712;
    public static final int hwmconf_sso_login_domain_consult = 2131823713;
    /**
     * The spellings "kown" and "unkown" are part of the field names. Correcting them renames the
     * fields and breaks every reference to them.
     */
    public static final int hwmconf_sso_login_domain_kown = 2131823714;
    public static final int hwmconf_sso_login_domain_no_found = 2131823715;
    public static final int hwmconf_sso_login_domain_tips = 2131823716;
    public static final int hwmconf_sso_login_domain_unkown = 2131823717;
    public static final int hwmconf_sso_login_email_fault = 2131823718;
    public static final int hwmconf_sso_login_email_no_found = 2131823719;
    public static final int hwmconf_sso_login_email_tips = 2131823720;
    public static final int hwmconf_sso_login_fail_tips = 2131823721;
    public static final int hwmconf_sso_login_page_route_desc = 2131823722;
    public static final int hwmconf_sso_login_page_route_title = 2131823723;
    public static final int hwmconf_sso_url_check = 2131823724;
    public static final int hwmconf_sso_url_refuse = 2131823725;
    public static final int hwmconf_start_activate = 2131823726;
    public static final int hwmconf_start_meeting_fixed = 2131823727;
    public static final int hwmconf_start_meeting_title_fixed;
    public static final int hwmconf_start_now;
    public static final int hwmconf_start_projection = 2131823730;
    public static final int hwmconf_start_recall;
    public static final int hwmconf_start_record_fail = 2131823732;
    public static final int hwmconf_start_record_timeout = 2131823733;
    public static final int hwmconf_start_recording = 2131823734;
    public static final int hwmconf_start_sharing_camera_tip = 2131823735;
    public static final int hwmconf_start_time_fixed = 2131823736;
    public static final int hwmconf_status_data_error = 2131823737;
    public static final int hwmconf_status_hide_error = 2131823738;
    public static final int hwmconf_status_network_error = 2131823739;
    public static final int hwmconf_status_page_error = 2131823740;
    public static final int hwmconf_status_page_refresh = 2131823741;
    public static final int hwmconf_status_page_reload = 2131823742;
    public static final int hwmconf_status_request_error;
    /**
     * This id, 2131823744, is separate from status_server_error (2131823745) and
     * status_sever_error (2131823747). The three are unrelated values despite their names.
     */
    public static final int hwmconf_status_return_error = 2131823744;
    public static final int hwmconf_status_server_error = 2131823745;
    public static final int hwmconf_status_server_timeout = 2131823746;
    /**
     * This name differs from status_server_error only by one missing letter, and its id is
     * 2131823747 rather than 2131823745. Renaming it to the other spelling would collide with an
     * existing field.
     */
    public static final int hwmconf_status_sever_error = 2131823747;
    public static final int hwmconf_status_show_error = 2131823748;
    public static final int hwmconf_stay_in_meeting;
    public static final int hwmconf_stop_ar_assist = 2131823750;
    public static final int hwmconf_stop_attendee_sharing = 2131823751;
    public static final int hwmconf_stop_broadcast;
    public static final int hwmconf_stop_cloud_record_tips = 2131823753;
    public static final int hwmconf_stop_projection_by_conf = 2131823754;
    public static final int hwmconf_stop_recording = 2131823755;
    public static final int hwmconf_stop_sharing = 2131823756;
    public static final int hwmconf_stop_sharing_and_invite_share = 2131823757;
    public static final int hwmconf_stop_sharing_fail_tips;
    public static final int hwmconf_stop_sharing_timeout_tips;
    public static final int hwmconf_stop_your_sharing_and_invite_share = 2131823760;
    public static final int hwmconf_stopped_share_tips;
    public static final int hwmconf_storage_permission = 2131823762;
    public static final int hwmconf_subject_emoji_error = 2131823763;
    public static final int hwmconf_subject_is_empty;
    public static final int hwmconf_submit = 2131823765;
    public static final int hwmconf_subtitle_ai_generated_tips = 2131823766;
    public static final int hwmconf_subtitle_ai_tips = 2131823767;
    public static final int hwmconf_subtitle_en = 2131823768;
    public static final int hwmconf_subtitle_gr = 2131823769;
    public static final int hwmconf_subtitle_record = 2131823770;
    public static final int hwmconf_subtitle_setting;
    public static final int hwmconf_subtitle_translate = 2131823772;
    public static final int hwmconf_subtitle_translation_language = 2131823773;
    public static final int hwmconf_succeed = 2131823774;
    public static final int hwmconf_successful_verification;
    public static final int hwmconf_sunday;
    public static final int hwmconf_support_hard_terminal_join_conf = 2131823777;
    public static final int hwmconf_support_hard_terminal_tips = 2131823778;
    public static final int hwmconf_support_multi_share = 2131823779;
    public static final int hwmconf_support_multi_share_switch = 2131823780;
    public static final int hwmconf_support_multi_share_switch_desc = 2131823781;
    public static final int hwmconf_support_multi_sharing_desc = 2131823782;
    public static final int hwmconf_sure_to_set_co_host;
    public static final int hwmconf_suspended = 2131823784;
    public static final int hwmconf_suspended_des = 2131823785;
    public static final int hwmconf_swap = 2131823786;
    public static final int hwmconf_swap_sharing = 2131823787;
    public static final int hwmconf_swindle_warn;
    public static final int hwmconf_switch = 2131823789;
    public static final int hwmconf_switch_camera;
    public static final int hwmconf_switch_sites_log_in = 2131823791;
    public static final int hwmconf_switch_to_cloud_conf = 2131823792;
    public static final int hwmconf_switch_to_settled_conf = 2131823793;
    public static final int hwmconf_switch_to_video_rejected_tip = 2131823794;
    public static final int hwmconf_switch_to_video_tips = 2131823795;
    public static final int hwmconf_system_apo = 2131823796;
    public static final int hwmconf_system_apo_auto = 2131823797;
    public static final int hwmconf_system_apo_close = 2131823798;
    public static final int hwmconf_system_apo_open = 2131823799;
    public static final int hwmconf_system_apo_post = 2131823800;
    public static final int hwmconf_system_apo_pre = 2131823801;
    public static final int hwmconf_system_apo_tip = 2131823802;
    public static final int hwmconf_system_not_support = 2131823803;
    public static final int hwmconf_system_notification_switch = 2131823804;
    public static final int hwmconf_system_notification_switch_desc = 2131823805;
    public static final int hwmconf_system_permission_dialog_content = 2131823806;
    public static final int hwmconf_system_permission_dialog_go_setting;
    public static final int hwmconf_system_permission_dialog_title = 2131823808;
    public static final int hwmconf_tab_share_screen = 2131823809;
    public static final int hwmconf_taiwan;
    public static final int hwmconf_take_photo = 2131823811;
    public static final int hwmconf_take_pic_or_video = 2131823812;
    public static final int hwmconf_takepicture_permission_tip = 2131823813;
    public static final int hwmconf_telephone_audio_equipment = 2131823814;
    public static final int hwmconf_telephone_audio_equipment_content = 2131823815;
    public static final int hwmconf_telephone_audio_equipment_title = 2131823816;
    public static final int hwmconf_temp_record_audio_file_save_note = 2131823817;
    public static final int hwmconf_terminal_invite_failed = 2131823818;
    public static final int hwmconf_terminal_not_support_invite_share;
    public static final int hwmconf_terminal_number = 2131823820;
    public static final int hwmconf_terminal_number_new = 2131823821;
    public static final int hwmconf_test_webinar_admin_inform = 2131823822;
    public static final int hwmconf_test_webinar_host_inform;
    public static final int hwmconf_text_and_invisible_watermark = 2131823824;
    public static final int hwmconf_text_messages_exceed = 2131823825;
    public static final int hwmconf_text_messages_frequently = 2131823826;
    public static final int hwmconf_text_watermark = 2131823827;
    public static final int hwmconf_thai = 2131823828;
    public static final int hwmconf_the_meeting_ID;
    public static final int hwmconf_the_meeting_id = 2131823830;
    public static final int hwmconf_theme = 2131823831;
    public static final int hwmconf_thursday;
    public static final int hwmconf_time = 2131823833;
    public static final int hwmconf_time_delay = 2131823834;
    public static final int hwmconf_time_desc = 2131823835;
    public static final int hwmconf_time_limit = 2131823836;
    public static final int hwmconf_time_picker_day = 2131823837;
    public static final int hwmconf_time_picker_hour = 2131823838;
    public static final int hwmconf_time_picker_minute;
    public static final int hwmconf_time_picker_month = 2131823840;
    public static final int hwmconf_time_picker_today;
    public static final int hwmconf_time_picker_year = 2131823842;
    public static final int hwmconf_time_zone;
    public static final int hwmconf_timeover_end_conf;
    public static final int hwmconf_tips_move_small_screen;
    public static final int hwmconf_tips_other_end_record;
    public static final int hwmconf_tips_self_end_record = 2131823847;
    public static final int hwmconf_tips_start_record;
    public static final int hwmconf_title_end_record = 2131823849;
    public static final int hwmconf_toast_data_parse_error = 2131823850;
    public static final int hwmconf_toast_email_format_error;
    public static final int hwmconf_toast_location_fail = 2131823852;
    public static final int hwmconf_toast_mobile_format_error;
    public static final int hwmconf_toast_no_permission = 2131823854;
    public static final int hwmconf_toast_operation_fail;
    public static final int hwmconf_toast_out_of_memory = 2131823856;
    public static final int hwmconf_toast_save_fail = 2131823857;
    public static final int hwmconf_toast_save_success = 2131823858;
    public static final int hwmconf_toast_serverdata_format_error = 2131823859;
    public static final int hwmconf_toast_submit_error = 2131823860;
    public static final int hwmconf_today;
    public static final int hwmconf_token_expired = 2131823862;
    public static final int hwmconf_tomorrow;
    public static final int hwmconf_tool_bar_conf_id = 2131823864;
    public static final int hwmconf_toolbar_btn_add_str = 2131823865;
    public static final int hwmconf_toolbar_btn_camera_str;
    public static final int hwmconf_toolbar_btn_invite_str;
    public static final int hwmconf_toolbar_btn_layout_str = 2131823868;
    public static final int hwmconf_toolbar_btn_mic_str;
    public static final int hwmconf_toolbar_btn_more_str;
    public static final int hwmconf_toolbar_btn_participant_str;
    public static final int hwmconf_toolbar_btn_share_str;
    public static final int hwmconf_toolbar_btn_stop_share_str;
    public static final int hwmconf_topbar_btn_leave = 2131823874;
    public static final int hwmconf_trans_chairman_failed;
    public static final int hwmconf_trans_chairman_success = 2131823876;
    public static final int hwmconf_trans_chairman_tip;
    public static final int hwmconf_trans_video = 2131823878;
    public static final int hwmconf_translation_in_subtitle = 2131823879;
    public static final int hwmconf_translation_language;
    public static final int hwmconf_trial_now = 2131823881;
    public static final int hwmconf_trust_and_download = 2131823882;
    public static final int hwmconf_tuesday;
    public static final int hwmconf_turkish = 2131823884;
    public static final int hwmconf_type;
    public static final int hwmconf_type_audio;
    public static final int hwmconf_type_video;
    public static final int hwmconf_ultimate_edition = 2131823888;
    public static final int hwmconf_um_load_again = 2131823889;
    public static final int hwmconf_um_look = 2131823890;
    public static final int hwmconf_um_video_look = 2131823891;
    public static final int hwmconf_unallow_share_dialog_tips = 2131823892;
    public static final int hwmconf_unallow_share_fail_tips;
    public static final int hwmconf_unallow_share_success;
    /**
     * The misspelling "nosupprot" is part of the name as referenced elsewhere, so it stays as
     * written.
     */
    public static final int hwmconf_unallow_share_success_nosupprot_inviteshare;
    public static final int hwmconf_unallow_share_timeout_tips;
    public static final int hwmconf_unallow_share_tips;
    public static final int hwmconf_universal_conf_scheduler = 2131823898;
    public static final int hwmconf_universal_conf_setting = 2131823899;
    public static final int hwmconf_unlimited_time = 2131823900;
    public static final int hwmconf_unlock;
    public static final int hwmconf_unlock_failed;
    public static final int hwmconf_unlock_for_permission = 2131823903;
    public static final int hwmconf_unlock_success;
    public static final int hwmconf_unmute;
    public static final int hwmconf_unmute_all_require_sendout;
    public static final int hwmconf_unmute_require_sendout;
    public static final int hwmconf_unmute_system_permission_dialog_content = 2131823908;
    public static final int hwmconf_unmute_tip = 2131823909;
    public static final int hwmconf_unmute_tip_fixed = 2131823910;
    public static final int hwmconf_unsafe_meeting_next_step;
    public static final int hwmconf_unselected = 2131823912;
    public static final int hwmconf_unsupport_call_phone = 2131823913;
    /**
     * The spelling "costum" matches the name as referenced, so it stays as written. The same
     * spelling appears in virtual_costum_picture.
     */
    public static final int hwmconf_unsupport_costum_keys = 2131823914;
    public static final int hwmconf_unsupport_external_member_invite_to_conf = 2131823915;
    public static final int hwmconf_until_date = 2131823916;
    public static final int hwmconf_upgrade_after_meeting_show = 2131823917;
    public static final int hwmconf_upgrade_auto_download_tip = 2131823918;
    public static final int hwmconf_upgrade_force_tip = 2131823919;
    public static final int hwmconf_upgrade_modal_title = 2131823920;
    public static final int hwmconf_upgrade_next_show = 2131823921;
    public static final int hwmconf_upgrade_now = 2131823922;
    public static final int hwmconf_upgrade_open_auto_download = 2131823923;
    public static final int hwmconf_upgrade_right = 2131823924;
    public static final int hwmconf_upgrade_this_never_show = 2131823925;
    public static final int hwmconf_upgrade_this_never_show_checked = 2131823926;
    public static final int hwmconf_use_function_after_login = 2131823927;
    public static final int hwmconf_use_mobile_audio = 2131823928;
    public static final int hwmconf_use_now = 2131823929;
    /**
     * Java names are case-sensitive, so use_personal_ID (2131823930) and use_personal_id
     * (2131823933) are two distinct fields. A case-only rename would clash with the other one.
     */
    public static final int hwmconf_use_personal_ID = 2131823930;
    public static final int hwmconf_use_personal_conf_id = 2131823931;
    public static final int hwmconf_use_personal_conf_id_fixed = 2131823932;
    public static final int hwmconf_use_personal_id = 2131823933;
    public static final int hwmconf_use_virtual_background_suggestion = 2131823934;
    public static final int hwmconf_use_vmr_id = 2131823935;
    public static final int hwmconf_use_vmr_res = 2131823936;
    public static final int hwmconf_user_logout = 2131823937;
    public static final int hwmconf_user_not_exists = 2131823938;
    public static final int hwmconf_using_free_conf_resource = 2131823939;
    public static final int hwmconf_using_mobile_traffic = 2131823940;
    public static final int hwmconf_using_vip_conf_resource = 2131823941;
    /**
     * The "vb_" fields have their own ids, starting at 2131823942 here. They are separate from the
     * similarly named "virtual_add_image_" fields further down.
     */
    public static final int hwmconf_vb_add_image_format_failed = 2131823942;
    public static final int hwmconf_vb_add_image_max_failed = 2131823943;
    public static final int hwmconf_vb_add_image_min_failed = 2131823944;
    public static final int hwmconf_vericode_exceed_max_num = 2131823945;
    public static final int hwmconf_verification_code_error;
    public static final int hwmconf_verification_code_error_exceed_max = 2131823947;
    public static final int hwmconf_verification_code_error_input_again = 2131823948;
    public static final int hwmconf_verification_code_error_server = 2131823949;
    public static final int hwmconf_verification_code_has_incorrect_to_limit = 2131823950;
    /**
     * has_send (2131823951) and has_sent (2131823954) are separate ids differing by one letter.
     * Each reference must name the intended one.
     */
    public static final int hwmconf_verification_code_has_send = 2131823951;
    /**
     * send_to_rooms (2131823952) and send_to_smartrooms (2131823953) are adjacent but distinct
     * values.
     */
    public static final int hwmconf_verification_code_has_send_to_rooms = 2131823952;
    public static final int hwmconf_verification_code_has_send_to_smartrooms = 2131823953;
    public static final int hwmconf_verification_code_has_sent = 2131823954;
    public static final int hwmconf_verification_code_is_out_of_date = 2131823955;
    public static final int hwmconf_verification_code_is_wrong = 2131823956;
    public static final int hwmconf_verification_code_login = 2131823957;
    public static final int hwmconf_verification_code_register = 2131823958;
    public static final int hwmconf_verification_code_send_smartroom = 2131823959;
    public static final int hwmconf_verification_send_success = 2131823960;
    public static final int hwmconf_verifing = 2131823961;
    public static final int hwmconf_verify_code_sent_to;
    public static final int hwmconf_version_update_ignore_this_time = 2131823963;
    public static final int hwmconf_video;
    public static final int hwmconf_video_mirroring = 2131823965;
    public static final int hwmconf_video_recorder_hint = 2131823966;
    public static final int hwmconf_video_sort_tip = 2131823967;
    public static final int hwmconf_video_take = 2131823968;
    public static final int hwmconf_video_take_effect_in_realtime = 2131823969;
    public static final int hwmconf_video_to_audio;
    /**
     * The spelling "vidio" is part of the field name and is kept as it stands.
     */
    public static final int hwmconf_vidio_watch = 2131823971;
    public static final int hwmconf_view_details = 2131823972;
    public static final int hwmconf_view_video_audio_quality = 2131823973;
    public static final int hwmconf_vip_conf_auto_prolong_tip = 2131823974;
    public static final int hwmconf_virtual_add_image_format_failed;
    public static final int hwmconf_virtual_add_image_max_failed;
    public static final int hwmconf_virtual_add_image_min_failed;
    public static final int hwmconf_virtual_background;
    public static final int hwmconf_virtual_background_choose = 2131823979;
    public static final int hwmconf_virtual_background_effective_immediately_tips;
    public static final int hwmconf_virtual_background_error_close_camera = 2131823981;
    public static final int hwmconf_virtual_background_no_video = 2131823982;
    public static final int hwmconf_virtual_background_not_support;
    public static final int hwmconf_virtual_background_setting = 2131823984;
    public static final int hwmconf_virtual_background_short = 2131823985;
    public static final int hwmconf_virtual_background_usage_tip = 2131823986;
    public static final int hwmconf_virtual_blurring = 2131823987;
    public static final int hwmconf_virtual_costum_picture = 2131823988;
    public static final int hwmconf_virtual_cpu_tip = 2131823989;
    public static final int hwmconf_virtual_custome_image_exceed_tips = 2131823990;
    public static final int hwmconf_virtual_del_image_custom_failed = 2131823991;
    public static final int hwmconf_virtual_del_virtual_bg;
    public static final int hwmconf_virtual_education;
    public static final int hwmconf_virtual_file_broken;
    public static final int hwmconf_virtual_image_already_deleted;
    public static final int hwmconf_virtual_image_incorrect = 2131823996;
    /**
     * The trailing underscore is part of this name, which holds 2131823997. It is a separate field
     * from virtual_limit_condition below.
     */
    public static final int hwmconf_virtual_limit_ = 2131823997;
    public static final int hwmconf_virtual_limit_condition;
    public static final int hwmconf_virtual_mirror = 2131823999;
    public static final int hwmconf_virtual_nature;
    public static final int hwmconf_virtual_no;
    public static final int hwmconf_virtual_no_virtual;
    public static final int hwmconf_virtual_no_virtual_tips = 2131824003;
    public static final int hwmconf_virtual_office;
    public static final int hwmconf_virtual_remove_confirm = 2131824005;
    public static final int hwmconf_virtual_set_failed = 2131824006;
    public static final int hwmconf_virtual_set_is_loading = 2131824007;
    public static final int hwmconf_virtual_settings = 2131824008;
    public static final int hwmconf_virtual_technology;
    public static final int hwmconf_virtul_background_home;
    public static final int hwmconf_vmr_conf_pwd = 2131824011;
    public static final int hwmconf_vmr_conf_pwd_close;
    public static final int hwmconf_vmr_conf_pwd_confirm;
    public static final int hwmconf_vmr_conf_pwd_fixed;
    public static final int hwmconf_vmr_config_meeting_tips;
    /**
     * The "vmr_" fields further down take values from 2131824016 upward. They continue the same
     * single-step sequence from the entries above.
     */
    public static final int hwmconf_vmr_meeting_is_progress = 2131824016;
    public static final int hwmconf_vmr_no_show_tip = 2131824017;
    public static final int hwmconf_vmr_resource_is_unavailable = 2131824018;
    public static final int hwmconf_voice_answer_conf = 2131824019;
    public static final int hwmconf_voice_answered = 2131824020;
    public static final int hwmconf_voice_dectect_notify_user;
    public static final int hwmconf_voice_sites_not_support = 2131824022;
    public static final int hwmconf_voiceprint_delete_btn = 2131824023;
    public static final int hwmconf_voiceprint_exists = 2131824024;
    public static final int hwmconf_voiceprint_exists_wired_headset = 2131824025;
    /**
     * This is the last field, with id 2131824026. A new name placed in order would shift every
     * later value by one, and any compiled user still holding the old numbers would then point at
     * the wrong string.
     */
    public static final int hwmconf_voiceprint_not_exist = 2131824026;
}
