package unnamed;

// Resource identifier constants for the conference settings, contact and related screens.
public final class HwmconfResourceIds2 {

    // conference
    public static final int hwmconf_conf_p2p_conf_audio_accept_icon = R.id.hwmconf_conf_p2p_conf_audio_accept_icon;
    /**
     * Each field copies the R.id entry with exactly the same name. R is generated from the layout
     * resources, so renaming or deleting an id there stops this class compiling until the matching
     * field is changed too.
     */
    public static final int hwmconf_conf_p2p_conf_audio_accept_text = R.id.hwmconf_conf_p2p_conf_audio_accept_text;
    /**
     * The numbers come from the resource build, not from this class. They can differ between
     * builds, so compare them only inside the same running app and never write them to storage or
     * send them elsewhere.
     */
    public static final int hwmconf_conf_p2p_conf_desc = R.id.hwmconf_conf_p2p_conf_desc;
    public static final int hwmconf_conf_p2p_conf_hang_up = R.id.hwmconf_conf_p2p_conf_hang_up;
    public static final int hwmconf_conf_p2p_conf_name = R.id.hwmconf_conf_p2p_conf_name;
    public static final int hwmconf_conf_p2p_conf_video_accept = R.id.hwmconf_conf_p2p_conf_video_accept;
    public static final int hwmconf_conf_review_summary_switch;
    public static final int hwmconf_conf_subject = R.id.hwmconf_conf_subject;
    public static final int hwmconf_conf_summary_switch;
    public static final int hwmconf_conf_time_limit_tip_free_user = R.id.hwmconf_conf_time_limit_tip_free_user;
    public static final int hwmconf_conf_time_limit_tip_premium_user = R.id.hwmconf_conf_time_limit_tip_premium_user;
    public static final int hwmconf_conf_watermark_textview;
    public static final int hwmconf_conf_watermark_tip_textview;
    /**
     * The field name has to be spelled exactly like the resource id it reads. Correcting the
     * spelling on one side alone breaks the build, so rename the layout id and this field
     * together.
     */
    public static final int hwmconf_confadvancesetting_book_advance_seeting_back = R.id.hwmconf_confadvancesetting_book_advance_seeting_back;
    public static final int hwmconf_confadvancesetting_conf_advance_setting_back = R.id.hwmconf_confadvancesetting_conf_advance_setting_back;
    public static final int hwmconf_confadvancesetting_conf_recording_btn = R.id.hwmconf_confadvancesetting_conf_recording_btn;
    public static final int hwmconf_confadvancesetting_email_calendar;
    public static final int hwmconf_confadvancesetting_email_notify;
    public static final int hwmconf_confadvancesetting_fixedid_switch_change_layout;
    public static final int hwmconf_confadvancesetting_joinbeforehost;
    public static final int hwmconf_confadvancesetting_premind_days;
    public static final int hwmconf_confadvancesetting_select_time_joinbeforehost_btn;
    public static final int hwmconf_confadvancesetting_selected_time_joinbeforehost;
    public static final int hwmconf_confadvancesetting_sms_notify;
    public static final int hwmconf_confadvancesetting_time_select_joinbeforehost_help;
    public static final int hwmconf_confadvancesetting_time_zone;
    /**
     * Fields are kept in alphabetical order of the resource name, not in screen order. Their order
     * and the section headings have no effect on the values, so moving a line changes nothing at
     * runtime.
     */
    public static final int hwmconf_conflist_cast_btn = R.id.hwmconf_conflist_cast_btn;
    public static final int hwmconf_conflist_conf_create_btn;
    public static final int hwmconf_conflist_conf_schedule;
    public static final int hwmconf_conflist_download_link_share = R.id.hwmconf_conflist_download_link_share;
    public static final int hwmconf_conflist_join_meeting;
    public static final int hwmconf_conflist_meetings_tab = R.id.hwmconf_conflist_meetings_tab;
    public static final int hwmconf_conflist_more_conf_create_btn = R.id.hwmconf_conflist_more_conf_create_btn;
    public static final int hwmconf_conflist_qr_code_scan = R.id.hwmconf_conflist_qr_code_scan;
    /**
     * Each chat permission option has its own id. Code that works out which option was picked has
     * to compare against every one of these constants, so adding an option means adding both a
     * resource id and a field here.
     */
    public static final int hwmconf_confmsg_allow_chat = R.id.hwmconf_confmsg_allow_chat;
    public static final int hwmconf_confmsg_back = R.id.hwmconf_confmsg_back;
    public static final int hwmconf_confmsg_cancel = R.id.hwmconf_confmsg_cancel;
    public static final int hwmconf_confmsg_chat_setting = R.id.hwmconf_confmsg_chat_setting;
    public static final int hwmconf_confmsg_chat_with = R.id.hwmconf_confmsg_chat_with;
    public static final int hwmconf_confmsg_forbid_chat = R.id.hwmconf_confmsg_forbid_chat;
    public static final int hwmconf_confmsg_free_chat = R.id.hwmconf_confmsg_free_chat;
    public static final int hwmconf_confmsg_host_only_chat = R.id.hwmconf_confmsg_host_only_chat;
    public static final int hwmconf_confmsg_message_copy = R.id.hwmconf_confmsg_message_copy;
    public static final int hwmconf_confmsg_message_input = R.id.hwmconf_confmsg_message_input;
    public static final int hwmconf_confmsg_message_press = R.id.hwmconf_confmsg_message_press;
    public static final int hwmconf_confmsg_message_send = R.id.hwmconf_confmsg_message_send;
    public static final int hwmconf_confsetting_allow_annotation = R.id.hwmconf_confsetting_allow_annotation;
    public static final int hwmconf_confsetting_allow_join_conf = R.id.hwmconf_confsetting_allow_join_conf;
    public static final int hwmconf_confsetting_allow_open_camera = R.id.hwmconf_confsetting_allow_open_camera;
    public static final int hwmconf_confsetting_allow_rename = R.id.hwmconf_confsetting_allow_rename;
    public static final int hwmconf_confsetting_allow_sharing = R.id.hwmconf_confsetting_allow_sharing;
    public static final int hwmconf_confsetting_allow_unmute = R.id.hwmconf_confsetting_allow_unmute;
    public static final int hwmconf_confsetting_auto_mute_item = R.id.hwmconf_confsetting_auto_mute_item;
    public static final int hwmconf_confsetting_banish_closing_camera = R.id.hwmconf_confsetting_banish_closing_camera;
    public static final int hwmconf_confsetting_banish_opening_camera = R.id.hwmconf_confsetting_banish_opening_camera;
    public static final int hwmconf_confsetting_beauty = R.id.hwmconf_confsetting_beauty;
    public static final int hwmconf_confsetting_camera_direction = R.id.hwmconf_confsetting_camera_direction;
    public static final int hwmconf_confsetting_camera_restriction = R.id.hwmconf_confsetting_camera_restriction;
    public static final int hwmconf_confsetting_chat_message_remind = R.id.hwmconf_confsetting_chat_message_remind;
    public static final int hwmconf_confsetting_chat_permission = R.id.hwmconf_confsetting_chat_permission;
    public static final int hwmconf_confsetting_enable_brighten = R.id.hwmconf_confsetting_enable_brighten;
    public static final int hwmconf_confsetting_enable_waiting_room = R.id.hwmconf_confsetting_enable_waiting_room;
    public static final int hwmconf_confsetting_feedback_btn = R.id.hwmconf_confsetting_feedback_btn;
    public static final int hwmconf_confsetting_forbiddenscreenshots = R.id.hwmconf_confsetting_forbiddenscreenshots;
    public static final int hwmconf_confsetting_hide_self = R.id.hwmconf_confsetting_hide_self;
    public static final int hwmconf_confsetting_high_resolution = R.id.hwmconf_confsetting_high_resolution;
    public static final int hwmconf_confsetting_language_speaking = R.id.hwmconf_confsetting_language_speaking;
    /**
     * The three local record choices follow the same rule as the chat options. Each is a separate
     * id, so a handler matching them must list all three or an unmatched choice will fall through.
     */
    public static final int hwmconf_confsetting_local_record_allow_all_attendee = R.id.hwmconf_confsetting_local_record_allow_all_attendee;
    public static final int hwmconf_confsetting_local_record_allow_only_chair = R.id.hwmconf_confsetting_local_record_allow_only_chair;
    public static final int hwmconf_confsetting_local_record_allow_part_attendee = R.id.hwmconf_confsetting_local_record_allow_part_attendee;
    public static final int hwmconf_confsetting_local_record_permission = R.id.hwmconf_confsetting_local_record_permission;
    public static final int hwmconf_confsetting_lock_meeting = R.id.hwmconf_confsetting_lock_meeting;
    public static final int hwmconf_confsetting_lock_sharing_cancel = R.id.hwmconf_confsetting_lock_sharing_cancel;
    public static final int hwmconf_confsetting_lock_sharing_confirm = R.id.hwmconf_confsetting_lock_sharing_confirm;
    public static final int hwmconf_confsetting_multi_sharing = R.id.hwmconf_confsetting_multi_sharing;
    public static final int hwmconf_confsetting_network_detect = R.id.hwmconf_confsetting_network_detect;
    public static final int hwmconf_confsetting_no_restriction_for_camera = R.id.hwmconf_confsetting_no_restriction_for_camera;
    public static final int hwmconf_confsetting_noise_reduction = R.id.hwmconf_confsetting_noise_reduction;
    public static final int hwmconf_confsetting_noise_reduction_and_enhancement = R.id.hwmconf_confsetting_noise_reduction_and_enhancement;
    public static final int hwmconf_confsetting_picture_ratio = R.id.hwmconf_confsetting_picture_ratio;
    public static final int hwmconf_confsetting_preempt_share_type = R.id.hwmconf_confsetting_preempt_share_type;
    public static final int hwmconf_confsetting_subtitles_language = R.id.hwmconf_confsetting_subtitles_language;
    public static final int hwmconf_confsetting_video_mirror = R.id.hwmconf_confsetting_video_mirror;
    public static final int hwmconf_confsetting_watermark = R.id.hwmconf_confsetting_watermark;
    public static final int hwmconf_confsetting_whistle_detection = R.id.hwmconf_confsetting_whistle_detection;

    // contact add
    public static final int hwmconf_contact_add_contact_title_back = R.id.hwmconf_contact_add_contact_title_back;
    public static final int hwmconf_contact_add_contact_title_back_text = R.id.hwmconf_contact_add_contact_title_back_text;
    public static final int hwmconf_contact_add_contact_title_back_view = R.id.hwmconf_contact_add_contact_title_back_view;
    public static final int hwmconf_contact_add_contact_title_layout = R.id.hwmconf_contact_add_contact_title_layout;
    public static final int hwmconf_contact_add_container = R.id.hwmconf_contact_add_container;
    public static final int hwmconf_contact_add_enterprise_layout = R.id.hwmconf_contact_add_enterprise_layout;
    public static final int hwmconf_contact_add_favourite_layout = R.id.hwmconf_contact_add_favourite_layout;
    public static final int hwmconf_contact_add_fragment_main = R.id.hwmconf_contact_add_fragment_main;
    public static final int hwmconf_contact_add_gridview = R.id.hwmconf_contact_add_gridview;
    public static final int hwmconf_contact_add_gridview_layout = R.id.hwmconf_contact_add_gridview_layout;
    public static final int hwmconf_contact_add_hard_terminal_layout = R.id.hwmconf_contact_add_hard_terminal_layout;
    public static final int hwmconf_contact_add_layout = R.id.hwmconf_contact_add_layout;
    public static final int hwmconf_contact_add_phone_layout = R.id.hwmconf_contact_add_phone_layout;
    public static final int hwmconf_contact_add_search_item_add_external = R.id.hwmconf_contact_add_search_item_add_external;
    public static final int hwmconf_contact_add_search_item_avatar = R.id.hwmconf_contact_add_search_item_avatar;
    public static final int hwmconf_contact_add_search_item_avatar_layout = R.id.hwmconf_contact_add_search_item_avatar_layout;
    public static final int hwmconf_contact_add_search_item_check = R.id.hwmconf_contact_add_search_item_check;
    public static final int hwmconf_contact_add_search_item_description = R.id.hwmconf_contact_add_search_item_description;
    public static final int hwmconf_contact_add_search_item_expand_image = R.id.hwmconf_contact_add_search_item_expand_image;
    public static final int hwmconf_contact_add_search_item_external = R.id.hwmconf_contact_add_search_item_external;
    public static final int hwmconf_contact_add_search_item_fold_image = R.id.hwmconf_contact_add_search_item_fold_image;
    public static final int hwmconf_contact_add_search_item_me = R.id.hwmconf_contact_add_search_item_me;
    public static final int hwmconf_contact_add_search_item_name = R.id.hwmconf_contact_add_search_item_name;
    public static final int hwmconf_contact_add_search_item_name_layout = R.id.hwmconf_contact_add_search_item_name_layout;
    public static final int hwmconf_contact_add_search_item_sub_phone = R.id.hwmconf_contact_add_search_item_sub_phone;
    public static final int hwmconf_contact_add_search_item_sub_phone_avatar = R.id.hwmconf_contact_add_search_item_sub_phone_avatar;
    public static final int hwmconf_contact_add_search_item_sub_phone_check = R.id.hwmconf_contact_add_search_item_sub_phone_check;
    public static final int hwmconf_contact_add_search_item_sub_phone_description = R.id.hwmconf_contact_add_search_item_sub_phone_description;
    public static final int hwmconf_contact_add_search_item_sub_sip = R.id.hwmconf_contact_add_search_item_sub_sip;
    public static final int hwmconf_contact_add_search_item_sub_sip_avatar = R.id.hwmconf_contact_add_search_item_sub_sip_avatar;
    public static final int hwmconf_contact_add_search_item_sub_sip_check = R.id.hwmconf_contact_add_search_item_sub_sip_check;
    public static final int hwmconf_contact_add_search_item_sub_sip_description = R.id.hwmconf_contact_add_search_item_sub_sip_description;
    public static final int hwmconf_contact_add_search_item_title_layout = R.id.hwmconf_contact_add_search_item_title_layout;
    public static final int hwmconf_contact_add_search_item_title_sub = R.id.hwmconf_contact_add_search_item_title_sub;
    public static final int hwmconf_contact_add_search_item_title_top = R.id.hwmconf_contact_add_search_item_title_top;
    public static final int hwmconf_contact_add_search_item_un_check = R.id.hwmconf_contact_add_search_item_un_check;
    public static final int hwmconf_contact_add_search_layout = R.id.hwmconf_contact_add_search_layout;
    public static final int hwmconf_contact_add_selected_contact_confirm = R.id.hwmconf_contact_add_selected_contact_confirm;
    public static final int hwmconf_contact_add_selected_contact_confirm_layout = R.id.hwmconf_contact_add_selected_contact_confirm_layout;
    public static final int hwmconf_contact_add_selected_contact_layout = R.id.hwmconf_contact_add_selected_contact_layout;
    public static final int hwmconf_contact_add_selected_contact_list = R.id.hwmconf_contact_add_selected_contact_list;
    public static final int hwmconf_contact_add_selected_contact_tips = R.id.hwmconf_contact_add_selected_contact_tips;
    public static final int hwmconf_contact_add_selected_contact_title_layout = R.id.hwmconf_contact_add_selected_contact_title_layout;
    public static final int hwmconf_contact_add_selected_item_avatar = R.id.hwmconf_contact_add_selected_item_avatar;
    /**
     * If this is passed as the key to View.setTag(int, Object), it must stay an application
     * resource id, because the platform rejects keys that are not. Replacing it with a plain
     * literal would then throw at runtime.
     */
    public static final int hwmconf_contact_add_selected_item_holder_key = R.id.hwmconf_contact_add_selected_item_holder_key;
    public static final int hwmconf_contact_add_selected_item_layout = R.id.hwmconf_contact_add_selected_item_layout;
    /**
     * The numbered suffix is part of the resource name. Keep it as it is so it still matches the
     * generated R.id field.
     */
    public static final int hwmconf_contact_add_selected_item_layout2 = R.id.hwmconf_contact_add_selected_item_layout2;
    public static final int hwmconf_contact_add_selected_item_name = R.id.hwmconf_contact_add_selected_item_name;
    public static final int hwmconf_contact_add_selected_item_split = R.id.hwmconf_contact_add_selected_item_split;
    public static final int hwmconf_contact_add_selected_item_type = R.id.hwmconf_contact_add_selected_item_type;
    public static final int hwmconf_contact_add_selected_title = R.id.hwmconf_contact_add_selected_title;

    // contact dept
    public static final int hwmconf_contact_department_title_layout = R.id.hwmconf_contact_department_title_layout;

    // contact detail
    public static final int hwmconf_contact_detail_address = R.id.hwmconf_contact_detail_address;
    public static final int hwmconf_contact_detail_address_layout = R.id.hwmconf_contact_detail_address_layout;
    public static final int hwmconf_contact_detail_address_title = R.id.hwmconf_contact_detail_address_title;
    public static final int hwmconf_contact_detail_cancel_collect = R.id.hwmconf_contact_detail_cancel_collect;
    public static final int hwmconf_contact_detail_collect = R.id.hwmconf_contact_detail_collect;
    public static final int hwmconf_contact_detail_container = R.id.hwmconf_contact_detail_container;
    public static final int hwmconf_contact_detail_corp = R.id.hwmconf_contact_detail_corp;
    public static final int hwmconf_contact_detail_corp_divider = R.id.hwmconf_contact_detail_corp_divider;
    public static final int hwmconf_contact_detail_corp_layout = R.id.hwmconf_contact_detail_corp_layout;
    public static final int hwmconf_contact_detail_corp_title = R.id.hwmconf_contact_detail_corp_title;
    public static final int hwmconf_contact_detail_dept = R.id.hwmconf_contact_detail_dept;
    public static final int hwmconf_contact_detail_dept_layout = R.id.hwmconf_contact_detail_dept_layout;
    public static final int hwmconf_contact_detail_dept_title = R.id.hwmconf_contact_detail_dept_title;
    public static final int hwmconf_contact_detail_email = R.id.hwmconf_contact_detail_email;
    public static final int hwmconf_contact_detail_email_img_layout = R.id.hwmconf_contact_detail_email_img_layout;
    public static final int hwmconf_contact_detail_email_layout = R.id.hwmconf_contact_detail_email_layout;
    public static final int hwmconf_contact_detail_email_title = R.id.hwmconf_contact_detail_email_title;
    public static final int hwmconf_contact_detail_empty = R.id.hwmconf_contact_detail_empty;
    public static final int hwmconf_contact_detail_external = R.id.hwmconf_contact_detail_external;
    public static final int hwmconf_contact_detail_external_divider = R.id.hwmconf_contact_detail_external_divider;
    public static final int hwmconf_contact_detail_external_layout = R.id.hwmconf_contact_detail_external_layout;
    public static final int hwmconf_contact_detail_external_title = R.id.hwmconf_contact_detail_external_title;
    public static final int hwmconf_contact_detail_head_avatar = R.id.hwmconf_contact_detail_head_avatar;
    public static final int hwmconf_contact_detail_head_layout = R.id.hwmconf_contact_detail_head_layout;
    public static final int hwmconf_contact_detail_head_name = R.id.hwmconf_contact_detail_head_name;
    public static final int hwmconf_contact_detail_job = R.id.hwmconf_contact_detail_job;
    public static final int hwmconf_contact_detail_job_layout = R.id.hwmconf_contact_detail_job_layout;
    public static final int hwmconf_contact_detail_job_title = R.id.hwmconf_contact_detail_job_title;
    public static final int hwmconf_contact_detail_menu = R.id.hwmconf_contact_detail_menu;
    public static final int hwmconf_contact_detail_mobile = R.id.hwmconf_contact_detail_mobile;
    public static final int hwmconf_contact_detail_mobile_audio = R.id.hwmconf_contact_detail_mobile_audio;
    public static final int hwmconf_contact_detail_mobile_img_layout = R.id.hwmconf_contact_detail_mobile_img_layout;
    public static final int hwmconf_contact_detail_mobile_layout = R.id.hwmconf_contact_detail_mobile_layout;
    public static final int hwmconf_contact_detail_mobile_title = R.id.hwmconf_contact_detail_mobile_title;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio = R.id.hwmconf_contact_detail_p2p_start_conf_audio;
    public static final int hwmconf_contact_detail_p2p_start_conf_audio_des = R.id.hwmconf_contact_detail_p2p_start_conf_audio_des;
    public static final int hwmconf_contact_detail_p2p_start_conf_video = R.id.hwmconf_contact_detail_p2p_start_conf_video;
    public static final int hwmconf_contact_detail_personal_confid = R.id.hwmconf_contact_detail_personal_confid;
    public static final int hwmconf_contact_detail_personal_confid_audio = R.id.hwmconf_contact_detail_personal_confid_audio;
    public static final int hwmconf_contact_detail_personal_confid_img_layout = R.id.hwmconf_contact_detail_personal_confid_img_layout;
    public static final int hwmconf_contact_detail_personal_confid_layout = R.id.hwmconf_contact_detail_personal_confid_layout;
    public static final int hwmconf_contact_detail_personal_confid_title = R.id.hwmconf_contact_detail_personal_confid_title;
    public static final int hwmconf_contact_detail_personal_confid_video = R.id.hwmconf_contact_detail_personal_confid_video;
    public static final int hwmconf_contact_detail_scroll = R.id.hwmconf_contact_detail_scroll;
    public static final int hwmconf_contact_detail_sip_number = R.id.hwmconf_contact_detail_sip_number;
    public static final int hwmconf_contact_detail_sip_number_audio = R.id.hwmconf_contact_detail_sip_number_audio;
    public static final int hwmconf_contact_detail_sip_number_img_layout = R.id.hwmconf_contact_detail_sip_number_img_layout;
    public static final int hwmconf_contact_detail_sip_number_layout = R.id.hwmconf_contact_detail_sip_number_layout;
    public static final int hwmconf_contact_detail_sip_number_title = R.id.hwmconf_contact_detail_sip_number_title;
    public static final int hwmconf_contact_detail_sip_number_video = R.id.hwmconf_contact_detail_sip_number_video;

    // contact enterprise
    public static final int hwmconf_contact_enterprise_bread_crumbs = R.id.hwmconf_contact_enterprise_bread_crumbs;
    public static final int hwmconf_contact_enterprise_container = R.id.hwmconf_contact_enterprise_container;
    public static final int hwmconf_contact_enterprise_list = R.id.hwmconf_contact_enterprise_list;
    public static final int hwmconf_contact_enterprise_list_empty = R.id.hwmconf_contact_enterprise_list_empty;
    public static final int hwmconf_contact_enterprise_list_layout = R.id.hwmconf_contact_enterprise_list_layout;
    public static final int hwmconf_contact_enterprise_select_all = R.id.hwmconf_contact_enterprise_select_all;
    public static final int hwmconf_contact_enterprise_select_check = R.id.hwmconf_contact_enterprise_select_check;
    public static final int hwmconf_contact_enterprise_swiper = R.id.hwmconf_contact_enterprise_swiper;
    public static final int hwmconf_contact_enterprise_title_back = R.id.hwmconf_contact_enterprise_title_back;
    public static final int hwmconf_contact_enterprise_title_back_search = R.id.hwmconf_contact_enterprise_title_back_search;
    public static final int hwmconf_contact_enterprise_title_back_text = R.id.hwmconf_contact_enterprise_title_back_text;
    public static final int hwmconf_contact_enterprise_title_back_view = R.id.hwmconf_contact_enterprise_title_back_view;
    public static final int hwmconf_contact_enterprise_title_dept_tree = R.id.hwmconf_contact_enterprise_title_dept_tree;
    public static final int hwmconf_contact_enterprise_title_layout = R.id.hwmconf_contact_enterprise_title_layout;

    // contact fragment
    public static final int hwmconf_contact_fragment_container = R.id.hwmconf_contact_fragment_container;
    public static final int hwmconf_contact_fragment_enterprise_layout = R.id.hwmconf_contact_fragment_enterprise_layout;
    public static final int hwmconf_contact_fragment_favourite_layout = R.id.hwmconf_contact_fragment_favourite_layout;
    public static final int hwmconf_contact_fragment_hard_terminal_layout = R.id.hwmconf_contact_fragment_hard_terminal_layout;
    public static final int hwmconf_contact_fragment_phone_layout = R.id.hwmconf_contact_fragment_phone_layout;
    public static final int hwmconf_contact_fragment_search_layout = R.id.hwmconf_contact_fragment_search_layout;
    public static final int hwmconf_contact_fragment_title_add = R.id.hwmconf_contact_fragment_title_add;
    public static final int hwmconf_contact_fragment_title_container = R.id.hwmconf_contact_fragment_title_container;
    public static final int hwmconf_contact_fragment_title_desc = R.id.hwmconf_contact_fragment_title_desc;

    // contact item dept
    public static final int hwmconf_contact_item_dept = R.id.hwmconf_contact_item_dept;
    public static final int hwmconf_contact_item_dept_check = R.id.hwmconf_contact_item_dept_check;
    public static final int hwmconf_contact_item_dept_check_container = R.id.hwmconf_contact_item_dept_check_container;
    public static final int hwmconf_contact_item_dept_count = R.id.hwmconf_contact_item_dept_count;
    public static final int hwmconf_contact_item_dept_count_btn = R.id.hwmconf_contact_item_dept_count_btn;
    public static final int hwmconf_contact_item_dept_image = R.id.hwmconf_contact_item_dept_image;
    public static final int hwmconf_contact_item_dept_image_layout = R.id.hwmconf_contact_item_dept_image_layout;
    public static final int hwmconf_contact_item_dept_me = R.id.hwmconf_contact_item_dept_me;

    // contact looking for and main
    public static final int hwmconf_contact_looking_for = R.id.hwmconf_contact_looking_for;
    public static final int hwmconf_contact_looking_list = R.id.hwmconf_contact_looking_list;
    public static final int hwmconf_contact_main_enterprise = R.id.hwmconf_contact_main_enterprise;
    public static final int hwmconf_contact_main_hard_terminal = R.id.hwmconf_contact_main_hard_terminal;
    public static final int hwmconf_contact_main_my_favourite = R.id.hwmconf_contact_main_my_favourite;
    public static final int hwmconf_contact_main_phone_contact = R.id.hwmconf_contact_main_phone_contact;
    public static final int hwmconf_contact_main_root = R.id.hwmconf_contact_main_root;
    public static final int hwmconf_contact_main_search_edit = R.id.hwmconf_contact_main_search_edit;
    public static final int hwmconf_contact_main_share = R.id.hwmconf_contact_main_share;
    public static final int hwmconf_contact_main_title = R.id.hwmconf_contact_main_title;
    public static final int hwmconf_contact_main_title_back = R.id.hwmconf_contact_main_title_back;
    public static final int hwmconf_contact_main_title_back_text = R.id.hwmconf_contact_main_title_back_text;
    public static final int hwmconf_contact_main_title_back_view = R.id.hwmconf_contact_main_title_back_view;

    // contact my dept
    public static final int hwmconf_contact_my_dept = R.id.hwmconf_contact_my_dept;
    public static final int hwmconf_contact_my_dept_count = R.id.hwmconf_contact_my_dept_count;
    public static final int hwmconf_contact_my_dept_name = R.id.hwmconf_contact_my_dept_name;
    /**
     * Same rule as the other numbered names: the suffix must match the resource id exactly.
     */
    public static final int hwmconf_contact_my_dept_view2 = R.id.hwmconf_contact_my_dept_view2;

    // contact my favourite
    public static final int hwmconf_contact_my_favourite_container = R.id.hwmconf_contact_my_favourite_container;
    public static final int hwmconf_contact_my_favourite_external = R.id.hwmconf_contact_my_favourite_external;
    public static final int hwmconf_contact_my_favourite_list = R.id.hwmconf_contact_my_favourite_list;
    public static final int hwmconf_contact_my_favourite_list_empty = R.id.hwmconf_contact_my_favourite_list_empty;
    public static final int hwmconf_contact_my_favourite_list_layout = R.id.hwmconf_contact_my_favourite_list_layout;
    public static final int hwmconf_contact_my_favourite_select_all = R.id.hwmconf_contact_my_favourite_select_all;
    public static final int hwmconf_contact_my_favourite_select_all_layout = R.id.hwmconf_contact_my_favourite_select_all_layout;
    public static final int hwmconf_contact_my_favourite_select_check = R.id.hwmconf_contact_my_favourite_select_check;
    public static final int hwmconf_contact_my_favourite_title_back = R.id.hwmconf_contact_my_favourite_title_back;
    public static final int hwmconf_contact_my_favourite_title_back_add_external = R.id.hwmconf_contact_my_favourite_title_back_add_external;
    public static final int hwmconf_contact_my_favourite_title_back_search = R.id.hwmconf_contact_my_favourite_title_back_search;
    public static final int hwmconf_contact_my_favourite_title_back_text = R.id.hwmconf_contact_my_favourite_title_back_text;
    public static final int hwmconf_contact_my_favourite_title_back_view = R.id.hwmconf_contact_my_favourite_title_back_view;
    public static final int hwmconf_contact_my_favourite_title_dept_tree = R.id.hwmconf_contact_my_favourite_title_dept_tree;
    public static final int hwmconf_contact_my_favourite_title_layout = R.id.hwmconf_contact_my_favourite_title_layout;
    /**
     * This field sits under the favourite heading but belongs to a separate resource name, and its
     * value does not depend on which section it is grouped under.
     */
    public static final int hwmconf_contact_page_sub_enterprise = R.id.hwmconf_contact_page_sub_enterprise;

    // contact phone contact
    public static final int hwmconf_contact_phone_contact_list = R.id.hwmconf_contact_phone_contact_list;
    public static final int hwmconf_contact_phone_contact_list_empty = R.id.hwmconf_contact_phone_contact_list_empty;
    public static final int hwmconf_contact_phone_contact_list_layout = R.id.hwmconf_contact_phone_contact_list_layout;
    public static final int hwmconf_contact_phone_contact_title_back = R.id.hwmconf_contact_phone_contact_title_back;
    public static final int hwmconf_contact_phone_contact_title_back_search = R.id.hwmconf_contact_phone_contact_title_back_search;
    public static final int hwmconf_contact_phone_contact_title_back_text = R.id.hwmconf_contact_phone_contact_title_back_text;
    public static final int hwmconf_contact_phone_contact_title_back_view = R.id.hwmconf_contact_phone_contact_title_back_view;
    public static final int hwmconf_contact_phone_contact_title_layout = R.id.hwmconf_contact_phone_contact_title_layout;

    // contact search
    public static final int hwmconf_contact_search_back = R.id.hwmconf_contact_search_back;
    public static final int hwmconf_contact_search_back_text = R.id.hwmconf_contact_search_back_text;
    public static final int hwmconf_contact_search_back_view = R.id.hwmconf_contact_search_back_view;
    public static final int hwmconf_contact_search_container = R.id.hwmconf_contact_search_container;
    public static final int hwmconf_contact_search_edit = R.id.hwmconf_contact_search_edit;
    public static final int hwmconf_contact_search_head_layout = R.id.hwmconf_contact_search_head_layout;

    // contact search results
    public static final int hwmconf_contact_search_mine_contact_empty = R.id.hwmconf_contact_search_mine_contact_empty;
    public static final int hwmconf_contact_search_mine_contact_layout = R.id.hwmconf_contact_search_mine_contact_layout;
    public static final int hwmconf_contact_search_mine_contact_list = R.id.hwmconf_contact_search_mine_contact_list;
    public static final int hwmconf_contact_search_mine_contact_more = R.id.hwmconf_contact_search_mine_contact_more;
    /**
     * Search result rows and add-contact search rows use different ids even where their parts
     * match (avatar, name, description). Code that binds one kind of row cannot reuse the other's
     * ids to find its views.
     */
    public static final int hwmconf_contact_search_result_item_avatar = R.id.hwmconf_contact_search_result_item_avatar;
    public static final int hwmconf_contact_search_result_item_avatar_layout = R.id.hwmconf_contact_search_result_item_avatar_layout;
    public static final int hwmconf_contact_search_result_item_description = R.id.hwmconf_contact_search_result_item_description;
    public static final int hwmconf_contact_search_result_item_external = R.id.hwmconf_contact_search_result_item_external;
    public static final int hwmconf_contact_search_result_item_image = R.id.hwmconf_contact_search_result_item_image;
    public static final int hwmconf_contact_search_result_item_me = R.id.hwmconf_contact_search_result_item_me;
    public static final int hwmconf_contact_search_result_item_name = R.id.hwmconf_contact_search_result_item_name;
    public static final int hwmconf_contact_search_result_title_layout = R.id.hwmconf_contact_search_result_title_layout;
    /**
     * The last two fields close the class. A new id added to the layouts is not available here
     * until a matching field with the same name is added, copied from R.id like the rest.
     */
    public static final int hwmconf_contact_search_root_description = R.id.hwmconf_contact_search_root_description;
    public static final int hwmconf_contact_search_root_divider = R.id.hwmconf_contact_search_root_divider;
}
