package unnamed;

/**
 * Holds only static int constants and no behaviour. Each value marks one view or tag slot by name.
 * Code that compares or looks up these numbers depends on every name keeping a number of its own.
 */
public final class ViewIds {
    /**
     * Each field given a literal here is a compile-time constant. The Java compiler copies the
     * value into every class that reads it. Changing a number therefore reaches other classes only
     * after they are recompiled. Until then, the old number stays in their compiled code.
     */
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
    public static final int hwmconf_can_join_time_text;
    public static final int hwmconf_can_join_time_tips;
    public static final int hwmconf_capture_cancel_btn = 2131297618;
    public static final int hwmconf_capture_confirm_btn = 2131297619;
    public static final int hwmconf_casthelpers_back = 2131297620;
    public static final int hwmconf_casthelpers_cast_btn = 2131297621;
    public static final int hwmconf_castmain_back = 2131297622;
    public static final int hwmconf_castmain_cast_code_input = 2131297623;
    public static final int hwmconf_castmain_cast_help = 2131297624;
    public static final int hwmconf_chat_bubble;
    public static final int hwmconf_chat_bullet_screen;
    public static final int hwmconf_chat_fragment = 2131297628;
    public static final int hwmconf_chat_fragment_empty;
    public static final int hwmconf_chat_fragment_layout;
    public static final int hwmconf_chat_holderKey;
    public static final int hwmconf_chat_is_sender;
    public static final int hwmconf_chat_itemKey;
    public static final int hwmconf_chat_layout;
    public static final int hwmconf_chat_layout_type;
    public static final int hwmconf_chat_message_number = 2131297636;
    public static final int hwmconf_chat_name;
    public static final int hwmconf_chat_objKey;
    public static final int hwmconf_chat_tag_item_data;
    public static final int hwmconf_circleIndicator = 2131297640;
    public static final int hwmconf_cloud_live_component;
    public static final int hwmconf_cloud_virtual_background_container;
    public static final int hwmconf_cloud_virtual_background_image = 2131297643;
    public static final int hwmconf_cloud_virtual_background_switch;
    public static final int hwmconf_common_address_invite = 2131297645;
    public static final int hwmconf_common_back = 2131297646;
    public static final int hwmconf_common_contact_tab = 2131297647;
    public static final int hwmconf_common_draft_delete = 2131297648;
    public static final int hwmconf_common_draft_save = 2131297649;
    public static final int hwmconf_common_email_invite;
    public static final int hwmconf_common_email_invite_send = 2131297651;
    public static final int hwmconf_common_email_invite_send_cancel = 2131297652;
    public static final int hwmconf_common_email_log_draft_delete = 2131297653;
    public static final int hwmconf_common_email_log_send = 2131297654;
    public static final int hwmconf_common_email_log_send_cancel = 2131297655;
    /**
     * "emal" is spelled this way in the identifier, next to the "email" entries. A reference with
     * the other spelling will not compile against this name.
     */
    public static final int hwmconf_common_emal_log_draft_save = 2131297656;
    public static final int hwmconf_common_meeting_link_share_cancel = 2131297657;
    /**
     * The spelling "refreh" is part of the public name. Renaming it breaks every reference that
     * uses the current spelling, so treat the name as fixed.
     */
    public static final int hwmconf_common_refreh = 2131297658;
    public static final int hwmconf_common_sms_invite;
    public static final int hwmconf_common_sms_invite_cancel = 2131297660;
    public static final int hwmconf_common_video_btn;
    public static final int hwmconf_common_voice_btn;
    public static final int hwmconf_common_wechat_invite = 2131297663;
    public static final int hwmconf_common_wechat_invite_fail = 2131297664;
    public static final int hwmconf_common_wechat_invite_open = 2131297665;
    public static final int hwmconf_common_wework_invite = 2131297666;
    public static final int hwmconf_conf_auto_record_switch = 2131297667;
    public static final int hwmconf_conf_detail_conf_right_desc;
    public static final int hwmconf_conf_detail_conf_right_title = 2131297669;
    public static final int hwmconf_conf_detail_qr;
    public static final int hwmconf_conf_media_resource_btn = 2131297672;
    public static final int hwmconf_conf_media_type_btn = 2131297673;
    public static final int hwmconf_conf_p2p_conf_audio_accept_icon;
    public static final int hwmconf_conf_p2p_conf_audio_accept_text;
    public static final int hwmconf_conf_p2p_conf_desc;
    public static final int hwmconf_conf_p2p_conf_hang_up;
    public static final int hwmconf_conf_p2p_conf_name;
    public static final int hwmconf_conf_p2p_conf_video_accept;
    public static final int hwmconf_conf_review_summary_switch = 2131297680;
    public static final int hwmconf_conf_subject;
    public static final int hwmconf_conf_summary_switch = 2131297682;
    public static final int hwmconf_conf_time_limit_tip_free_user;
    public static final int hwmconf_conf_time_limit_tip_premium_user;
    /**
     * "seeting" belongs to the field name as written. Code that refers to it must use the same
     * spelling.
     */
    public static final int hwmconf_confadvancesetting_book_advance_seeting_back = 2131297687;
    public static final int hwmconf_confadvancesetting_conf_advance_setting_back = 2131297688;
    public static final int hwmconf_confadvancesetting_conf_recording_btn = 2131297689;
    public static final int hwmconf_confadvancesetting_email_calendar = 2131297690;
    public static final int hwmconf_confadvancesetting_email_notify = 2131297691;
    public static final int hwmconf_confadvancesetting_premind_days = 2131297694;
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
    public static final int hwmconf_confmsg_allow_chat;
    public static final int hwmconf_confmsg_back = 2131297709;
    public static final int hwmconf_confmsg_cancel = 2131297710;
    public static final int hwmconf_confmsg_chat_setting = 2131297711;
    public static final int hwmconf_confmsg_chat_with;
    public static final int hwmconf_confmsg_forbid_chat;
    public static final int hwmconf_confmsg_free_chat;
    public static final int hwmconf_confmsg_host_only_chat;
    public static final int hwmconf_confmsg_message_copy = 2131297716;
    public static final int hwmconf_confmsg_message_input = 2131297717;
    public static final int hwmconf_confmsg_message_press = 2131297718;
    public static final int hwmconf_confmsg_message_send;
    public static final int hwmconf_confsetting_allow_annotation;
    public static final int hwmconf_confsetting_allow_join_conf;
    public static final int hwmconf_confsetting_allow_open_camera;
    public static final int hwmconf_confsetting_allow_rename;
    public static final int hwmconf_confsetting_allow_sharing;
    public static final int hwmconf_confsetting_allow_unmute;
    public static final int hwmconf_confsetting_auto_mute_item;
    public static final int hwmconf_confsetting_banish_closing_camera;
    public static final int hwmconf_confsetting_banish_opening_camera;
    public static final int hwmconf_confsetting_beauty;
    public static final int hwmconf_confsetting_camera_direction;
    public static final int hwmconf_confsetting_camera_restriction;
    public static final int hwmconf_confsetting_chat_message_remind;
    public static final int hwmconf_confsetting_chat_permission;
    public static final int hwmconf_confsetting_enable_brighten;
    public static final int hwmconf_confsetting_enable_waiting_room;
    public static final int hwmconf_confsetting_feedback_btn;
    public static final int hwmconf_confsetting_forbiddenscreenshots;
    public static final int hwmconf_confsetting_hide_self;
    public static final int hwmconf_confsetting_high_resolution;
    public static final int hwmconf_confsetting_language_speaking;
    public static final int hwmconf_confsetting_local_record_allow_all_attendee;
    public static final int hwmconf_confsetting_local_record_allow_only_chair;
    public static final int hwmconf_confsetting_local_record_allow_part_attendee;
    public static final int hwmconf_confsetting_local_record_permission;
    public static final int hwmconf_confsetting_lock_meeting;
    /**
     * These two literals, 2131297746 and 2131297747, sit between many confsetting names that have
     * no literal. The next literal in the file is 2131297962 at contactselect_back, so the
     * confsetting block spans a wide stretch of numbers.
     */
    public static final int hwmconf_confsetting_lock_sharing_cancel = 2131297746;
    public static final int hwmconf_confsetting_lock_sharing_confirm = 2131297747;
    public static final int hwmconf_confsetting_multi_sharing;
    public static final int hwmconf_confsetting_network_detect;
    public static final int hwmconf_confsetting_no_restriction_for_camera;
    public static final int hwmconf_confsetting_noise_reduction;
    public static final int hwmconf_confsetting_noise_reduction_and_enhancement;
    public static final int hwmconf_confsetting_picture_ratio;
    public static final int hwmconf_confsetting_preempt_share_type;
    public static final int hwmconf_confsetting_subtitles_language;
    public static final int hwmconf_confsetting_video_mirror;
    public static final int hwmconf_confsetting_watermark;
    public static final int hwmconf_confsetting_whistle_detection;
    /**
     * The value here is 2131297962, which is 215 above the 2131297747 on lock_sharing_confirm.
     * Numbers are not reused inside that stretch in this file, so adding a literal there must not
     * repeat one used elsewhere.
     */
    public static final int hwmconf_contactselect_back = 2131297962;
    public static final int hwmconf_contactselect_participants_add_done = 2131297963;
    public static final int hwmconf_contactselect_participants_search = 2131297964;
    public static final int hwmconf_contactselect_participants_search_clean = 2131297965;
    public static final int hwmconf_createconf_all_users;
    /**
     * "conferece" stays as spelled because it is the field name, not text shown to anyone by this
     * class.
     */
    public static final int hwmconf_createconf_conferece_start = 2131297967;
    public static final int hwmconf_createconf_enterprise_users;
    public static final int hwmconf_createconf_guest_password_confirm = 2131297969;
    public static final int hwmconf_createconf_invited_users;
    public static final int hwmconf_createconf_meeting_ID_type_back = 2131297971;
    public static final int hwmconf_createconf_participants_allowed_cancel = 2131297972;
    public static final int hwmconf_createconf_password = 2131297973;
    public static final int hwmconf_createconf_password_input_clean = 2131297974;
    public static final int hwmconf_ctrl_back_to_main_conf;
    public static final int hwmconf_ctrl_end_conf;
    public static final int hwmconf_ctrl_leave_conf;
    public static final int hwmconf_ctrl_leave_conf_and_logout;
    public static final int hwmconf_ctrl_trans_chair_and_leave_conf;
    public static final int hwmconf_data_local_view;
    public static final int hwmconf_data_local_view_container;
    public static final int hwmconf_data_local_view_layout;
    public static final int hwmconf_data_mask;
    public static final int hwmconf_data_share_view_container;
    public static final int hwmconf_data_small_view_img;
    public static final int hwmconf_data_small_view_img_layout;
    public static final int hwmconf_department_back = 2131297989;
    public static final int hwmconf_department_corporate_contacts = 2131297990;
    public static final int hwmconf_department_corporate_contacts_done = 2131297991;
    public static final int hwmconf_detail_agree_apply = 2131297992;
    public static final int hwmconf_detail_reject_apply = 2131297993;
    public static final int hwmconf_dialog_button_left = 2131297995;
    public static final int hwmconf_dialog_button_right = 2131297996;
    public static final int hwmconf_dialog_empty_layout = 2131297997;
    public static final int hwmconf_dialog_layout = 2131297998;
    public static final int hwmconf_dialog_root_layout = 2131297999;
    public static final int hwmconf_display_bilingual_switch;
    public static final int hwmconf_divide_line;
    public static final int hwmconf_domain_name_input = 2131298002;
    public static final int hwmconf_domain_sso_login_btn = 2131298003;
    public static final int hwmconf_download_to_album = 2131298004;
    public static final int hwmconf_email_sso_login_btn = 2131298025;
    public static final int hwmconf_empty_view;
    public static final int hwmconf_enable_waiting_room_switch = 2131298027;
    public static final int hwmconf_end_breakout_confirm_dialog_cancel_btn;
    public static final int hwmconf_end_breakout_confirm_dialog_ok_btn;
    public static final int hwmconf_enterprise_email_input = 2131298030;
    public static final int hwmconf_fab_label = 2131298031;
    public static final int hwmconf_feedback_auto_upload_logs = 2131298032;
    public static final int hwmconf_feedback_back = 2131298033;
    public static final int hwmconf_feedback_contact_info = 2131298034;
    public static final int hwmconf_feedback_email_info = 2131298035;
    public static final int hwmconf_feedback_feedback_image = 2131298036;
    public static final int hwmconf_feedback_feedback_input = 2131298037;
    public static final int hwmconf_feedback_feedback_submit = 2131298038;
    public static final int hwmconf_finish_breakout_confirm_dialog_close_btn;
    public static final int hwmconf_finish_breakout_confirm_dialog_keep_btn;
    public static final int hwmconf_float_default_camera_avatar;
    public static final int hwmconf_float_signal_img;
    public static final int hwmconf_float_video_network_tips;
    /**
     * Names ending in Key draw from the same run of numbers as the view names around them. For
     * example, fullUriKey is 2131298046, between the float_ entries and galaxyhybrid_back at
     * 2131298047. A number used here must stay unique across the whole class, not only among the
     * Key names.
     */
    public static final int hwmconf_fullUriKey = 2131298046;
    public static final int hwmconf_galaxyhybrid_back = 2131298047;
    public static final int hwmconf_galaxyhybrid_common_problem_select = 2131298048;
    public static final int hwmconf_galaxyhybrid_function_guidance = 2131298049;
    public static final int hwmconf_galaxyhybrid_usage_problem = 2131298050;
    public static final int hwmconf_galaxyhybrid_usage_problem_select = 2131298051;
    public static final int hwmconf_gallery_avatar_img;
    public static final int hwmconf_guest_password = 2131298053;
    public static final int hwmconf_guest_password_setting = 2131298054;
    public static final int hwmconf_header_bar = 2131298055;
    public static final int hwmconf_header_snap = 2131298056;
    public static final int hwmconf_hide_annotator_name_setting;
    public static final int hwmconf_hide_annotator_name_switch;
    public static final int hwmconf_hide_annotator_name_text;
    /**
     * holderKey (2131298060) is a different field from chat_holderKey. Each carries its own value,
     * and they must not be swapped for one another.
     */
    public static final int hwmconf_holderKey = 2131298060;
    public static final int hwmconf_image1 = 2131298061;
    public static final int hwmconf_image2 = 2131298062;
    public static final int hwmconf_image3 = 2131298063;
    public static final int hwmconf_image4 = 2131298064;
    public static final int hwmconf_imageview = 2131298065;
    public static final int hwmconf_in_meeting_tab;
    /**
     * The name carries the suffix layout_id, but it is an int constant like its neighbours. Its
     * value 2131298067 continues the same ascending run.
     */
    public static final int hwmconf_include_language_simul_origin_layout_id = 2131298067;
    public static final int hwmconf_indicatorInside = 2131298068;
    public static final int hwmconf_information_security = 2131298069;
    public static final int hwmconf_inmeeting_chat_btn;
    public static final int hwmconf_inmeeting_chat_pop;
    public static final int hwmconf_inmeeting_check_network;
    public static final int hwmconf_inmeeting_check_network_close = 2131298073;
    public static final int hwmconf_inmeeting_cloud_live;
    public static final int hwmconf_inmeeting_conf_info;
    public static final int hwmconf_inmeeting_conf_setting;
    public static final int hwmconf_inmeeting_connect_audio;
    public static final int hwmconf_inmeeting_data_anno;
    public static final int hwmconf_inmeeting_data_anno_clean;
    public static final int hwmconf_inmeeting_data_anno_cleanall;
    public static final int hwmconf_inmeeting_data_anno_close;
    public static final int hwmconf_inmeeting_data_anno_color;
    public static final int hwmconf_inmeeting_data_anno_drag = 2131298083;
    public static final int hwmconf_inmeeting_data_anno_pen;
    public static final int hwmconf_inmeeting_data_anno_setting;
    public static final int hwmconf_inmeeting_dial_btn;
    public static final int hwmconf_inmeeting_disconnect_audio;
    public static final int hwmconf_inmeeting_end_meeting = 2131298088;
    public static final int hwmconf_inmeeting_hands_up_toast;
    public static final int hwmconf_inmeeting_hide;
    public static final int hwmconf_inmeeting_host_password;
    public static final int hwmconf_inmeeting_invite_audience_btn;
    public static final int hwmconf_inmeeting_invite_btn;
    public static final int hwmconf_inmeeting_invite_guest_btn;
    public static final int hwmconf_inmeeting_leave_btn;
    public static final int hwmconf_inmeeting_leave_cancel = 2131298096;
    public static final int hwmconf_inmeeting_leave_confirm = 2131298097;
    public static final int hwmconf_inmeeting_meeting_ID_copy;
    public static final int hwmconf_inmeeting_mic_btn;
    public static final int hwmconf_inmeeting_more_btn;
    public static final int hwmconf_inmeeting_page_switch = 2131298101;
    public static final int hwmconf_inmeeting_participants_btn;
    public static final int hwmconf_inmeeting_recording_start;
    public static final int hwmconf_inmeeting_recording_stop = 2131298104;
    public static final int hwmconf_inmeeting_rootview;
    public static final int hwmconf_inmeeting_share_audio;
    public static final int hwmconf_inmeeting_share_screen;
    public static final int hwmconf_inmeeting_share_screen_go2app = 2131298108;
    public static final int hwmconf_inmeeting_share_screen_ok = 2131298109;
    public static final int hwmconf_inmeeting_share_screen_start = 2131298110;
    public static final int hwmconf_inmeeting_share_screen_stop;
    public static final int hwmconf_inmeeting_show;
    public static final int hwmconf_inmeeting_simul_interpret;
    public static final int hwmconf_inmeeting_speaker_btn;
    public static final int hwmconf_inmeeting_toolbar_tap = 2131298115;
    public static final int hwmconf_inmeeting_video_btn;
    public static final int hwmconf_inmeeting_virtual_bg;
    public static final int hwmconf_inmeeting_vote;
    public static final int hwmconf_inmeeting_vote_btn;
    public static final int hwmconf_inmeeting_window_minimize;
    public static final int hwmconf_inmeeting_window_restored = 2131298121;
    public static final int hwmconf_invite_enterprise_members = 2131298122;
    public static final int hwmconf_invite_members = 2131298123;
    /**
     * The number moves from 2131298123 on invite_members to 2131298126 here, skipping two values.
     * Later names continue from 2131298126 upward.
     */
    public static final int hwmconf_joinconf_back = 2131298126;
    public static final int hwmconf_joinconf_camera_switch = 2131298127;
    public static final int hwmconf_joinconf_join_conf_btn = 2131298129;
    public static final int hwmconf_joinconf_meeting_ID_dropdown = 2131298130;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_cleanhist = 2131298131;
    public static final int hwmconf_joinconf_meeting_ID_dropdown_select = 2131298132;
    public static final int hwmconf_joinconf_meeting_ID_input = 2131298133;
    public static final int hwmconf_joinconf_mic_switch = 2131298134;
    public static final int hwmconf_keyboard_popup_input;
    public static final int hwmconf_keyboard_popup_layout = 2131298136;
    public static final int hwmconf_language_im_speaking_init;
    public static final int hwmconf_language_simul_origin_text = 2131298138;
    public static final int hwmconf_language_speaking_textview = 2131298139;
    /**
     * The upper-case suffixes CN and EN are part of the names as written. Java names are
     * case-sensitive, so a lower-case reference would not match these fields.
     */
    public static final int hwmconf_languagesetting_CN = 2131298140;
    public static final int hwmconf_languagesetting_EN = 2131298141;
    public static final int hwmconf_languagesetting_back = 2131298142;
    public static final int hwmconf_large_video_local_image;
    public static final int hwmconf_large_video_remote_image;
    public static final int hwmconf_large_view_container;
    public static final int hwmconf_large_view_layout;
    public static final int hwmconf_live_component_wrapper = 2131298153;
    public static final int hwmconf_loadingKey = 2131298155;
    public static final int hwmconf_loading_img;
    public static final int hwmconf_loading_tips_tv;
    public static final int hwmconf_local_loading_img;
    public static final int hwmconf_localcontact_back = 2131298159;
    public static final int hwmconf_localcontact_phone_contacts = 2131298160;
    /**
     * 2131298161 is the highest literal in the class. A new name placed after
     * localcontact_phone_contacts_done in alphabetical order would, by the pattern above, take a
     * number greater than this one.
     */
    public static final int hwmconf_localcontact_phone_contacts_done = 2131298161;
}
