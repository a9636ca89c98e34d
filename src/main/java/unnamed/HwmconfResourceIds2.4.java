package unnamed;

// Public static final int constants that map hwmconf view resource names to their numeric IDs.
public final class HwmconfResourceIds2 {
    /**
     * Each initialized field copies the int from the R.id field of the same name, so the two names
     * must match exactly. Renaming a constant here without renaming the resource, or the other way
     * round, stops compilation. This final class holds no other state, so these values are all it
     * provides.
     */
    public static final int hwmconf_minesettingmodifypassword_new_password = R.id.hwmconf_minesettingmodifypassword_new_password;
    public static final int hwmconf_minesettingmodifypassword_new_password_input = R.id.hwmconf_minesettingmodifypassword_new_password_input;
    public static final int hwmconf_minesettingmodifypassword_new_password_input_clean = R.id.hwmconf_minesettingmodifypassword_new_password_input_clean;
    public static final int hwmconf_minesettingmodifypassword_old_password = R.id.hwmconf_minesettingmodifypassword_old_password;
    public static final int hwmconf_minesettingmodifypassword_old_password_input = R.id.hwmconf_minesettingmodifypassword_old_password_input;
    public static final int hwmconf_minesettingmodifypassword_old_password_input_clean = R.id.hwmconf_minesettingmodifypassword_old_password_input_clean;
    public static final int hwmconf_minesettingmodifypassword_password_change_done = R.id.hwmconf_minesettingmodifypassword_password_change_done;
    public static final int hwmconf_minimize_layout = R.id.hwmconf_minimize_layout;
    public static final int hwmconf_more_invite = R.id.hwmconf_more_invite;
    public static final int hwmconf_more_menu_audio_to_video = R.id.hwmconf_more_menu_audio_to_video;
    public static final int hwmconf_more_menu_chat = R.id.hwmconf_more_menu_chat;
    public static final int hwmconf_more_menu_conf_setting = R.id.hwmconf_more_menu_conf_setting;
    public static final int hwmconf_more_menu_feedback = R.id.hwmconf_more_menu_feedback;
    public static final int hwmconf_more_menu_handup_or_handsdown = R.id.hwmconf_more_menu_handup_or_handsdown;
    public static final int hwmconf_more_menu_lock_or_unlock_conf = R.id.hwmconf_more_menu_lock_or_unlock_conf;
    public static final int hwmconf_more_menu_open_or_close_record = R.id.hwmconf_more_menu_open_or_close_record;
    public static final int hwmconf_more_menu_release_or_request_chairman = R.id.hwmconf_more_menu_release_or_request_chairman;
    public static final int hwmconf_more_menu_start_or_stop_share = R.id.hwmconf_more_menu_start_or_stop_share;
    public static final int hwmconf_more_menu_switch_camera = R.id.hwmconf_more_menu_switch_camera;
    public static final int hwmconf_more_menu_video_to_audio = R.id.hwmconf_more_menu_video_to_audio;
    /**
     * The four camera constants differ only in their numeric suffix. Each maps to its own R.id
     * entry, and the numbering here is only part of the name.
     */
    public static final int hwmconf_multi_screen_default_camera_1 = R.id.hwmconf_multi_screen_default_camera_1;
    public static final int hwmconf_multi_screen_default_camera_2 = R.id.hwmconf_multi_screen_default_camera_2;
    public static final int hwmconf_multi_screen_default_camera_3 = R.id.hwmconf_multi_screen_default_camera_3;
    public static final int hwmconf_multi_screen_default_camera_4 = R.id.hwmconf_multi_screen_default_camera_4;
    public static final int hwmconf_multiple_at_one_time = R.id.hwmconf_multiple_at_one_time;
    /**
     * The numbered names follow the same pattern. hwmconf_name1 and hwmconf_name2 are separate
     * IDs, not an array or a range.
     */
    public static final int hwmconf_name1 = R.id.hwmconf_name1;
    public static final int hwmconf_name2 = R.id.hwmconf_name2;
    public static final int hwmconf_name3 = R.id.hwmconf_name3;
    public static final int hwmconf_name4 = R.id.hwmconf_name4;
    public static final int hwmconf_networkdetection_back = R.id.hwmconf_networkdetection_back;
    public static final int hwmconf_networkdetection_detect_cancel = R.id.hwmconf_networkdetection_detect_cancel;
    public static final int hwmconf_networkdetection_detect_restart = R.id.hwmconf_networkdetection_detect_restart;
    public static final int hwmconf_networkdetection_detect_start = R.id.hwmconf_networkdetection_detect_start;
    public static final int hwmconf_noise_reduction = R.id.hwmconf_noise_reduction;
    public static final int hwmconf_noise_reduction_level_close_item = R.id.hwmconf_noise_reduction_level_close_item;
    public static final int hwmconf_noise_reduction_level_high_item = R.id.hwmconf_noise_reduction_level_high_item;
    public static final int hwmconf_noise_reduction_level_low_item = R.id.hwmconf_noise_reduction_level_low_item;
    public static final int hwmconf_not_in_conf_tab = R.id.hwmconf_not_in_conf_tab;
    public static final int hwmconf_not_remind = R.id.hwmconf_not_remind;
    public static final int hwmconf_numIndicator = R.id.hwmconf_numIndicator;
    public static final int hwmconf_numIndicatorInside = R.id.hwmconf_numIndicatorInside;
    public static final int hwmconf_objKey = R.id.hwmconf_objKey;
    public static final int hwmconf_one_at_one_time = R.id.hwmconf_one_at_one_time;
    /**
     * This field has no initializer, so Java requires this blank final to be assigned exactly once
     * in a static initializer of this class. The compiler rejects both a missing assignment and a
     * second one. Because it is blank, it is not a compile-time constant and cannot be used as a
     * switch case label, unlike a field whose initializer is a constant expression.
     */
    public static final int hwmconf_open_password;
    /**
     * This blank final follows the same rule as the one above. Code that reads it before its
     * assigning static block has run sees the default int 0, not an ID.
     */
    public static final int hwmconf_open_water_mark_switch;
    public static final int hwmconf_p2p_conf_avatar = R.id.hwmconf_p2p_conf_avatar;
    public static final int hwmconf_p2p_conf_container = R.id.hwmconf_p2p_conf_container;
    public static final int hwmconf_p2p_conf_start_conf_container = R.id.hwmconf_p2p_conf_start_conf_container;
    public static final int hwmconf_pair_conf_tick_image = R.id.hwmconf_pair_conf_tick_image;
    public static final int hwmconf_participant_admit_all = R.id.hwmconf_participant_admit_all;
    public static final int hwmconf_participant_allow_unmute_self = R.id.hwmconf_participant_allow_unmute_self;
    public static final int hwmconf_participant_apply_chair = R.id.hwmconf_participant_apply_chair;
    public static final int hwmconf_participant_apply_chair_cancel = R.id.hwmconf_participant_apply_chair_cancel;
    public static final int hwmconf_participant_apply_chair_confirm = R.id.hwmconf_participant_apply_chair_confirm;
    public static final int hwmconf_participant_apply_cohost = R.id.hwmconf_participant_apply_cohost;
    public static final int hwmconf_participant_bottom_all_mute = R.id.hwmconf_participant_bottom_all_mute;
    public static final int hwmconf_participant_bottom_cancel_all_mute = R.id.hwmconf_participant_bottom_cancel_all_mute;
    public static final int hwmconf_participant_bottom_hands_down = R.id.hwmconf_participant_bottom_hands_down;
    public static final int hwmconf_participant_bottom_hands_up = R.id.hwmconf_participant_bottom_hands_up;
    public static final int hwmconf_participant_bottom_handup = R.id.hwmconf_participant_bottom_handup;
    public static final int hwmconf_participant_bottom_more = R.id.hwmconf_participant_bottom_more;
    public static final int hwmconf_participant_bottom_put_hands_down = R.id.hwmconf_participant_bottom_put_hands_down;
    public static final int hwmconf_participant_bottom_request_chairman = R.id.hwmconf_participant_bottom_request_chairman;
    public static final int hwmconf_participant_call_all = R.id.hwmconf_participant_call_all;
    public static final int hwmconf_participant_download_link_share = R.id.hwmconf_participant_download_link_share;
    public static final int hwmconf_participant_forbid_unmute = R.id.hwmconf_participant_forbid_unmute;
    public static final int hwmconf_participant_individuals = R.id.hwmconf_participant_individuals;
    public static final int hwmconf_participant_item_admit = R.id.hwmconf_participant_item_admit;
    public static final int hwmconf_participant_item_apply_chair = R.id.hwmconf_participant_item_apply_chair;
    public static final int hwmconf_participant_item_apply_chair_cancel = R.id.hwmconf_participant_item_apply_chair_cancel;
    public static final int hwmconf_participant_item_apply_chair_confirm = R.id.hwmconf_participant_item_apply_chair_confirm;
    public static final int hwmconf_participant_item_apply_cohost = R.id.hwmconf_participant_item_apply_cohost;
    public static final int hwmconf_participant_item_audio_record_permission = R.id.hwmconf_participant_item_audio_record_permission;
    public static final int hwmconf_participant_item_auto_admit = R.id.hwmconf_participant_item_auto_admit;
    public static final int hwmconf_participant_item_broadcast = R.id.hwmconf_participant_item_broadcast;
    public static final int hwmconf_participant_item_broadcast_sharing = R.id.hwmconf_participant_item_broadcast_sharing;
    public static final int hwmconf_participant_item_call_other_numbers = R.id.hwmconf_participant_item_call_other_numbers;
    public static final int hwmconf_participant_item_call_other_numbers_back = R.id.hwmconf_participant_item_call_other_numbers_back;
    public static final int hwmconf_participant_item_call_other_numbers_cancel = R.id.hwmconf_participant_item_call_other_numbers_cancel;
    public static final int hwmconf_participant_item_call_other_numbers_select = R.id.hwmconf_participant_item_call_other_numbers_select;
    public static final int hwmconf_participant_item_cancel_watch = R.id.hwmconf_participant_item_cancel_watch;
    public static final int hwmconf_participant_item_chat_with = R.id.hwmconf_participant_item_chat_with;
    public static final int hwmconf_participant_item_hands_down = R.id.hwmconf_participant_item_hands_down;
    public static final int hwmconf_participant_item_hands_up = R.id.hwmconf_participant_item_hands_up;
    public static final int hwmconf_participant_item_hang_up = R.id.hwmconf_participant_item_hang_up;
    public static final int hwmconf_participant_item_individuals_cancel = R.id.hwmconf_participant_item_individuals_cancel;
    public static final int hwmconf_participant_item_invite_screen_share = R.id.hwmconf_participant_item_invite_screen_share;
    public static final int hwmconf_participant_item_local_record = R.id.hwmconf_participant_item_local_record;
    public static final int hwmconf_participant_item_move_to_waiting_room = R.id.hwmconf_participant_item_move_to_waiting_room;
    public static final int hwmconf_participant_item_mute_unmute = R.id.hwmconf_participant_item_mute_unmute;
    public static final int hwmconf_participant_item_password = R.id.hwmconf_participant_item_password;
    public static final int hwmconf_participant_item_password_input = R.id.hwmconf_participant_item_password_input;
    public static final int hwmconf_participant_item_redial = R.id.hwmconf_participant_item_redial;
    public static final int hwmconf_participant_item_release_host = R.id.hwmconf_participant_item_release_host;
    public static final int hwmconf_participant_item_release_host_cancel = R.id.hwmconf_participant_item_release_host_cancel;
    public static final int hwmconf_participant_item_release_host_confirm = R.id.hwmconf_participant_item_release_host_confirm;
    public static final int hwmconf_participant_item_remove = R.id.hwmconf_participant_item_remove;
    public static final int hwmconf_participant_item_remove_cancel = R.id.hwmconf_participant_item_remove_cancel;
    public static final int hwmconf_participant_item_remove_confirm = R.id.hwmconf_participant_item_remove_confirm;
    public static final int hwmconf_participant_item_rename = R.id.hwmconf_participant_item_rename;
    public static final int hwmconf_participant_item_rename_cancel = R.id.hwmconf_participant_item_rename_cancel;
    public static final int hwmconf_participant_item_rename_confirm = R.id.hwmconf_participant_item_rename_confirm;
    public static final int hwmconf_participant_item_rename_input = R.id.hwmconf_participant_item_rename_input;
    public static final int hwmconf_participant_item_rename_input_clean = R.id.hwmconf_participant_item_rename_input_clean;
    public static final int hwmconf_participant_item_report = R.id.hwmconf_participant_item_report;
    public static final int hwmconf_participant_item_set_chair = R.id.hwmconf_participant_item_set_chair;
    public static final int hwmconf_participant_item_set_chair_cancel = R.id.hwmconf_participant_item_set_chair_cancel;
    public static final int hwmconf_participant_item_set_chair_confirm = R.id.hwmconf_participant_item_set_chair_confirm;
    public static final int hwmconf_participant_item_set_cohost = R.id.hwmconf_participant_item_set_cohost;
    public static final int hwmconf_participant_item_watch = R.id.hwmconf_participant_item_watch;
    public static final int hwmconf_participant_lock_meeting = R.id.hwmconf_participant_lock_meeting;
    public static final int hwmconf_participant_meeting_link_copy = R.id.hwmconf_participant_meeting_link_copy;
    public static final int hwmconf_participant_meeting_qr_code = R.id.hwmconf_participant_meeting_qr_code;
    public static final int hwmconf_participant_more_allow_unmute_or_not = R.id.hwmconf_participant_more_allow_unmute_or_not;
    public static final int hwmconf_participant_more_btn = R.id.hwmconf_participant_more_btn;
    public static final int hwmconf_participant_mute_all = R.id.hwmconf_participant_mute_all;
    public static final int hwmconf_participant_mute_all_cancel = R.id.hwmconf_participant_mute_all_cancel;
    public static final int hwmconf_participant_mute_all_confirm = R.id.hwmconf_participant_mute_all_confirm;
    public static final int hwmconf_participant_participants_add = R.id.hwmconf_participant_participants_add;
    public static final int hwmconf_participant_password = R.id.hwmconf_participant_password;
    public static final int hwmconf_participant_password_input = R.id.hwmconf_participant_password_input;
    public static final int hwmconf_participant_release_host = R.id.hwmconf_participant_release_host;
    public static final int hwmconf_participant_release_host_cancel = R.id.hwmconf_participant_release_host_cancel;
    public static final int hwmconf_participant_release_host_confirm = R.id.hwmconf_participant_release_host_confirm;
    public static final int hwmconf_participant_remove_all = R.id.hwmconf_participant_remove_all;
    public static final int hwmconf_participant_retrieve_chair = R.id.hwmconf_participant_retrieve_chair;
    public static final int hwmconf_participant_unlock_meeting = R.id.hwmconf_participant_unlock_meeting;
    public static final int hwmconf_participant_unmute_all = R.id.hwmconf_participant_unmute_all;
    /**
     * Another run of blank finals, placed among the initialized fields in plain alphabetical
     * order. Field initializers and static blocks run in textual order. Any static code placed
     * above the block that assigns these fields therefore reads 0 for them.
     */
    public static final int hwmconf_participants;
    public static final int hwmconf_participants_add;
    public static final int hwmconf_participants_allowed;
    public static final int hwmconf_participants_root;
    public static final int hwmconf_participantshow_number_of_participants_back = R.id.hwmconf_participantshow_number_of_participants_back;
    /**
     * These three are blank finals, while hwmconf_participantshow_number_of_participants_back just
     * above is initialized inline. Related names here do not share one initialization path.
     */
    public static final int hwmconf_participantshow_participants_add;
    public static final int hwmconf_participantshow_participants_delete;
    public static final int hwmconf_participantshow_participants_remove;
    /**
     * This is a blank final as well. It must be assigned once in a static initializer before any
     * code relies on it as a real ID. Until then a read from another class during this class's
     * initialization returns 0.
     */
    public static final int hwmconf_password_input;
    public static final int hwmconf_personal_client_switch = R.id.hwmconf_personal_client_switch;
    public static final int hwmconf_phoneverification_complete_info_back = R.id.hwmconf_phoneverification_complete_info_back;
    public static final int hwmconf_phoneverification_continue = R.id.hwmconf_phoneverification_continue;
    public static final int hwmconf_phoneverification_enter_cloud_meeting = R.id.hwmconf_phoneverification_enter_cloud_meeting;
    public static final int hwmconf_phoneverification_login_immediately = R.id.hwmconf_phoneverification_login_immediately;
    public static final int hwmconf_phoneverification_name_input = R.id.hwmconf_phoneverification_name_input;
    public static final int hwmconf_phoneverification_name_input_clean = R.id.hwmconf_phoneverification_name_input_clean;
    public static final int hwmconf_phoneverification_password = R.id.hwmconf_phoneverification_password;
    public static final int hwmconf_phoneverification_password_input = R.id.hwmconf_phoneverification_password_input;
    public static final int hwmconf_phoneverification_password_input_clean = R.id.hwmconf_phoneverification_password_input_clean;
    public static final int hwmconf_phoneverification_phone_number_back = R.id.hwmconf_phoneverification_phone_number_back;
    public static final int hwmconf_phoneverification_phone_number_input = R.id.hwmconf_phoneverification_phone_number_input;
    public static final int hwmconf_phoneverification_phone_number_input_clean = R.id.hwmconf_phoneverification_phone_number_input_clean;
    public static final int hwmconf_phoneverification_quit = R.id.hwmconf_phoneverification_quit;
    public static final int hwmconf_phoneverification_register_again = R.id.hwmconf_phoneverification_register_again;
    public static final int hwmconf_phoneverification_register_next_step = R.id.hwmconf_phoneverification_register_next_step;
    public static final int hwmconf_phoneverification_verify_code_back = R.id.hwmconf_phoneverification_verify_code_back;
    public static final int hwmconf_phoneverification_verify_code_input = R.id.hwmconf_phoneverification_verify_code_input;
    public static final int hwmconf_phoneverification_verify_code_resend = R.id.hwmconf_phoneverification_verify_code_resend;
    public static final int hwmconf_picture_ratio_adaptive_display = R.id.hwmconf_picture_ratio_adaptive_display;
    public static final int hwmconf_picture_ratio_cancel = R.id.hwmconf_picture_ratio_cancel;
    public static final int hwmconf_picture_ratio_original_size = R.id.hwmconf_picture_ratio_original_size;
    public static final int hwmconf_picturepreview_select_from_album = R.id.hwmconf_picturepreview_select_from_album;
    public static final int hwmconf_popupdialog_item_root_layout = R.id.hwmconf_popupdialog_item_root_layout;
    public static final int hwmconf_popupdialog_profile_forward = R.id.hwmconf_popupdialog_profile_forward;
    public static final int hwmconf_popupdialog_profile_icon = R.id.hwmconf_popupdialog_profile_icon;
    public static final int hwmconf_popupdialog_profile_layout = R.id.hwmconf_popupdialog_profile_layout;
    public static final int hwmconf_popupdialog_profile_name = R.id.hwmconf_popupdialog_profile_name;
    public static final int hwmconf_popupdialog_profile_name_text = R.id.hwmconf_popupdialog_profile_name_text;
    public static final int hwmconf_popupdialog_profile_tem = R.id.hwmconf_popupdialog_profile_tem;
    public static final int hwmconf_popupdialog_recyclerview = R.id.hwmconf_popupdialog_recyclerview;
    public static final int hwmconf_popwindow_item_red_point = R.id.hwmconf_popwindow_item_red_point;
    public static final int hwmconf_preempt_share_all_attendee = R.id.hwmconf_preempt_share_all_attendee;
    public static final int hwmconf_preempt_share_cancel = R.id.hwmconf_preempt_share_cancel;
    public static final int hwmconf_preempt_share_only_host = R.id.hwmconf_preempt_share_only_host;
    public static final int hwmconf_privacyalert_agree = R.id.hwmconf_privacyalert_agree;
    public static final int hwmconf_privacyalert_reject = R.id.hwmconf_privacyalert_reject;
    public static final int hwmconf_privatechatselect_chat_with = R.id.hwmconf_privatechatselect_chat_with;
    public static final int hwmconf_qrcode_invite = R.id.hwmconf_qrcode_invite;
    public static final int hwmconf_qrcode_meeting_qr_code_download = R.id.hwmconf_qrcode_meeting_qr_code_download;
    public static final int hwmconf_qrcode_meeting_qr_code_download_confirm = R.id.hwmconf_qrcode_meeting_qr_code_download_confirm;
    public static final int hwmconf_qrcode_meeting_qr_code_download_no = R.id.hwmconf_qrcode_meeting_qr_code_download_no;
    public static final int hwmconf_quiet_space = R.id.hwmconf_quiet_space;
    public static final int hwmconf_quiet_space_voiceprint_record_desc = R.id.hwmconf_quiet_space_voiceprint_record_desc;
    public static final int hwmconf_recurring_day2 = R.id.hwmconf_recurring_day2;
    public static final int hwmconf_recurring_week = R.id.hwmconf_recurring_week;
    public static final int hwmconf_right_part = R.id.hwmconf_right_part;
    public static final int hwmconf_screen_annotate = R.id.hwmconf_screen_annotate;
    public static final int hwmconf_screen_share = R.id.hwmconf_screen_share;
    public static final int hwmconf_screen_share_audio = R.id.hwmconf_screen_share_audio;
    public static final int hwmconf_search_result_empty = R.id.hwmconf_search_result_empty;
    public static final int hwmconf_serversetting_CA_cert = R.id.hwmconf_serversetting_CA_cert;
    public static final int hwmconf_serversetting_CA_cert_close_cancel = R.id.hwmconf_serversetting_CA_cert_close_cancel;
    public static final int hwmconf_serversetting_CA_cert_close_confirm = R.id.hwmconf_serversetting_CA_cert_close_confirm;
    public static final int hwmconf_serversetting_back = R.id.hwmconf_serversetting_back;
    public static final int hwmconf_serversetting_save_btn = R.id.hwmconf_serversetting_save_btn;
    public static final int hwmconf_serversetting_server_address_input = R.id.hwmconf_serversetting_server_address_input;
    public static final int hwmconf_serversetting_server_address_input_clean = R.id.hwmconf_serversetting_server_address_input_clean;
    public static final int hwmconf_serversetting_server_port_input = R.id.hwmconf_serversetting_server_port_input;
    public static final int hwmconf_serversetting_server_port_input_clean = R.id.hwmconf_serversetting_server_port_input_clean;
    public static final int hwmconf_setting_menu_allow_release_mute = R.id.hwmconf_setting_menu_allow_release_mute;
    public static final int hwmconf_setting_menu_allow_share = R.id.hwmconf_setting_menu_allow_share;
    public static final int hwmconf_setting_menu_audio_video = R.id.hwmconf_setting_menu_audio_video;
    public static final int hwmconf_setting_menu_common = R.id.hwmconf_setting_menu_common;
    public static final int hwmconf_setting_menu_feedback = R.id.hwmconf_setting_menu_feedback;
    public static final int hwmconf_setting_menu_information_security = R.id.hwmconf_setting_menu_information_security;
    public static final int hwmconf_setting_menu_lock_or_unlock_conf = R.id.hwmconf_setting_menu_lock_or_unlock_conf;
    public static final int hwmconf_setting_menu_network_detect = R.id.hwmconf_setting_menu_network_detect;
    public static final int hwmconf_setting_menu_open_or_close_beauty = R.id.hwmconf_setting_menu_open_or_close_beauty;
    public static final int hwmconf_setting_menu_open_or_close_howl_detect = R.id.hwmconf_setting_menu_open_or_close_howl_detect;
    public static final int hwmconf_setting_menu_open_or_close_pip = R.id.hwmconf_setting_menu_open_or_close_pip;
    /**
     * The name must match its R.id field character for character. Editing the spelling on only one
     * side stops compilation.
     */
    public static final int hwmconf_setting_menu_paticipant_permission = R.id.hwmconf_setting_menu_paticipant_permission;
    public static final int hwmconf_setting_menu_security = R.id.hwmconf_setting_menu_security;
    public static final int hwmconf_setting_menu_share_permission = R.id.hwmconf_setting_menu_share_permission;
    public static final int hwmconf_share_to_wechat = R.id.hwmconf_share_to_wechat;
    public static final int hwmconf_sidebar = R.id.hwmconf_sidebar;
    public static final int hwmconf_signaturesubmit_signature_input = R.id.hwmconf_signaturesubmit_signature_input;
    public static final int hwmconf_signaturesubmit_signature_submit = R.id.hwmconf_signaturesubmit_signature_submit;
    public static final int hwmconf_slide_list_menu = R.id.hwmconf_slide_list_menu;
    public static final int hwmconf_slidelist_breakout_conf = R.id.hwmconf_slidelist_breakout_conf;
    public static final int hwmconf_slidelist_rotate_screen = R.id.hwmconf_slidelist_rotate_screen;
    public static final int hwmconf_slidercaptcha_verify_picture_drag = R.id.hwmconf_slidercaptcha_verify_picture_drag;
    public static final int hwmconf_slidercaptcha_verify_picture_renew = R.id.hwmconf_slidercaptcha_verify_picture_renew;
    public static final int hwmconf_small_view_container = R.id.hwmconf_small_view_container;
    public static final int hwmconf_sso_login_domain_clean = R.id.hwmconf_sso_login_domain_clean;
    public static final int hwmconf_sso_login_email_clean = R.id.hwmconf_sso_login_email_clean;
    public static final int hwmconf_start_time_text = R.id.hwmconf_start_time_text;
    public static final int hwmconf_start_time_tips = R.id.hwmconf_start_time_tips;
    /**
     * This name also matches its R.id field exactly. It is a different identifier from
     * hwmconf_subtitle_setting and hwmconf_subtitle_setting_btn further down.
     */
    public static final int hwmconf_subbtitle_setting_textview = R.id.hwmconf_subbtitle_setting_textview;
    /**
     * This name must match its R.id entry exactly. It is not interchangeable with
     * hwmconf_subtitles_records_list.
     */
    public static final int hwmconf_subtilesrecord_item = R.id.hwmconf_subtilesrecord_item;
    public static final int hwmconf_subtitle_btn = R.id.hwmconf_subtitle_btn;
    public static final int hwmconf_subtitle_language_init = R.id.hwmconf_subtitle_language_init;
    public static final int hwmconf_subtitle_setting = R.id.hwmconf_subtitle_setting;
    public static final int hwmconf_subtitle_setting_btn = R.id.hwmconf_subtitle_setting_btn;
    public static final int hwmconf_subtitle_setting_page = R.id.hwmconf_subtitle_setting_page;
    public static final int hwmconf_subtitles_records_list = R.id.hwmconf_subtitles_records_list;
    public static final int hwmconf_support_annotation_permission = R.id.hwmconf_support_annotation_permission;
    public static final int hwmconf_support_hard_terminal = R.id.hwmconf_support_hard_terminal;
    /**
     * hwmconf_support_multi_share and its _container field are blank finals, but
     * hwmconf_support_multi_share_content below is initialized from R.id. Changing how one of the
     * three is set does not affect the others.
     */
    public static final int hwmconf_support_multi_share;
    public static final int hwmconf_support_multi_share_container;
    public static final int hwmconf_support_multi_share_content = R.id.hwmconf_support_multi_share_content;
    public static final int hwmconf_switch_camera_component_image = R.id.hwmconf_switch_camera_component_image;
    public static final int hwmconf_switch_camera_component_wrapper = R.id.hwmconf_switch_camera_component_wrapper;
    public static final int hwmconf_switch_to_domain = R.id.hwmconf_switch_to_domain;
    public static final int hwmconf_switch_to_email = R.id.hwmconf_switch_to_email;
    public static final int hwmconf_text = R.id.hwmconf_text;
    public static final int hwmconf_time_picker_month = R.id.hwmconf_time_picker_month;
    public static final int hwmconf_time_select_joinbeforehost_text = R.id.hwmconf_time_select_joinbeforehost_text;
    public static final int hwmconf_timezone_back = R.id.hwmconf_timezone_back;
    public static final int hwmconf_timezone_time_zone_select = R.id.hwmconf_timezone_time_zone_select;
    public static final int hwmconf_titleView = R.id.hwmconf_titleView;
    public static final int hwmconf_toolbar_participant_invite_bubble = R.id.hwmconf_toolbar_participant_invite_bubble;
    public static final int hwmconf_toolbar_participant_invite_bubble_text = R.id.hwmconf_toolbar_participant_invite_bubble_text;
    public static final int hwmconf_toolbar_slide_list_menu = R.id.hwmconf_toolbar_slide_list_menu;
    public static final int hwmconf_toolbar_slide_list_menu_image = R.id.hwmconf_toolbar_slide_list_menu_image;
    public static final int hwmconf_toolbar_vote_bubble = R.id.hwmconf_toolbar_vote_bubble;
    public static final int hwmconf_toolbar_vote_bubble_text = R.id.hwmconf_toolbar_vote_bubble_text;
    public static final int hwmconf_top_bar = R.id.hwmconf_top_bar;
    public static final int hwmconf_top_mask = R.id.hwmconf_top_mask;
    public static final int hwmconf_transfer_chair_participant_avatar = R.id.hwmconf_transfer_chair_participant_avatar;
    public static final int hwmconf_transfer_chair_participant_center_container = R.id.hwmconf_transfer_chair_participant_center_container;
    public static final int hwmconf_transfer_chair_participant_device = R.id.hwmconf_transfer_chair_participant_device;
    public static final int hwmconf_transfer_chair_participant_displayname = R.id.hwmconf_transfer_chair_participant_displayname;
    public static final int hwmconf_transfer_chair_participant_external = R.id.hwmconf_transfer_chair_participant_external;
    public static final int hwmconf_transfer_chair_participant_individuals = R.id.hwmconf_transfer_chair_participant_individuals;
    public static final int hwmconf_transfer_chair_participant_list = R.id.hwmconf_transfer_chair_participant_list;
    public static final int hwmconf_transfer_chair_participant_name_layout = R.id.hwmconf_transfer_chair_participant_name_layout;
    public static final int hwmconf_transfer_chair_participant_name_layout_sub = R.id.hwmconf_transfer_chair_participant_name_layout_sub;
    public static final int hwmconf_transfer_chair_participant_page = R.id.hwmconf_transfer_chair_participant_page;
    public static final int hwmconf_transfer_chair_participant_search_layout = R.id.hwmconf_transfer_chair_participant_search_layout;
    public static final int hwmconf_tv_conf_conf_resource = R.id.hwmconf_tv_conf_conf_resource;
    /**
     * Five blank finals come in a row here, while hwmconf_tv_conf_conf_resource just above is
     * initialized directly. Because they are blank, none of these can appear in a switch case
     * label, and each needs exactly one assignment in a static initializer.
     */
    public static final int hwmconf_tv_conf_duration_tag;
    public static final int hwmconf_tv_conf_item_duration_tag;
    public static final int hwmconf_tv_conf_item_resource;
    public static final int hwmconf_tv_conf_selected_resource;
    public static final int hwmconf_tv_share_vmr_info;
    public static final int hwmconf_uidKey = R.id.hwmconf_uidKey;
    public static final int hwmconf_uriKey = R.id.hwmconf_uriKey;
    public static final int hwmconf_verify_phone_privacy_check = R.id.hwmconf_verify_phone_privacy_check;
    public static final int hwmconf_video_invite_operate_image = R.id.hwmconf_video_invite_operate_image;
    public static final int hwmconf_view_foreground = R.id.hwmconf_view_foreground;
    public static final int hwmconf_virtual_back = R.id.hwmconf_virtual_back;
    public static final int hwmconf_virtual_bottom = R.id.hwmconf_virtual_bottom;
    public static final int hwmconf_virtual_complete = R.id.hwmconf_virtual_complete;
    public static final int hwmconf_virtual_empty = R.id.hwmconf_virtual_empty;
    public static final int hwmconf_virtual_mirror_container = R.id.hwmconf_virtual_mirror_container;
    public static final int hwmconf_virtual_mirror_image = R.id.hwmconf_virtual_mirror_image;
    public static final int hwmconf_virtual_mirror_switch = R.id.hwmconf_virtual_mirror_switch;
    public static final int hwmconf_virtual_recycle_view = R.id.hwmconf_virtual_recycle_view;
    public static final int hwmconf_virtual_video_local_view = R.id.hwmconf_virtual_video_local_view;
    /**
     * These three blank finals follow the same single-assignment rule. Until their static
     * initializer runs, any read from other code during this class's initialization yields 0.
     */
    public static final int hwmconf_vmr_config_bar;
    public static final int hwmconf_vmr_config_close_btn;
    public static final int hwmconf_vmr_config_tips;
    public static final int hwmconf_voiceprint_exists_device_name = R.id.hwmconf_voiceprint_exists_device_name;
    /**
     * The name must match its R.id field exactly. It differs by one letter from the next field,
     * and the two are separate IDs, so neither can stand in for the other.
     */
    public static final int hwmconf_waiting_befor_conf_background = R.id.hwmconf_waiting_befor_conf_background;
    /**
     * This is a separate ID from hwmconf_waiting_befor_conf_background above, even though the two
     * names share most of their text.
     */
    public static final int hwmconf_waiting_before_conf_title = R.id.hwmconf_waiting_before_conf_title;
    public static final int hwmconf_waiting_room_background = R.id.hwmconf_waiting_room_background;
    public static final int hwmconf_waiting_room_chat_badge = R.id.hwmconf_waiting_room_chat_badge;
    public static final int hwmconf_waiting_room_chat_container = R.id.hwmconf_waiting_room_chat_container;
}
