package unnamed;

// Resource identifiers for the hwmconf views.
public final class HwmconfResourceIds {
  /**
   * Each field with a literal initializer is a compile-time constant, so javac copies its value
   * into every class that reads it. After changing a number here, recompile those callers too, or
   * they keep the old value.
   */
  public static final int hwmconf_auto_mute_menu_close_button = 2131297536;
  public static final int hwmconf_auto_mute_menu_gray_area = 2131297537;
  public static final int hwmconf_auto_mute_popup = 2131297538;
  /**
   * The value 2131297539 is skipped between auto_mute_popup (2131297538) and bannerContainer
   * (2131297540). An ID therefore cannot be derived from its neighbour by adding one; always refer
   * to the named field.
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
  /**
   * The name must keep its upper-case "ID" segment; meeting_id_type would be a different,
   * undeclared identifier.
   */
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
  public static final int hwmconf_breadcrombs_arrow;
  public static final int hwmconf_breadcrombs_layout;
  public static final int hwmconf_breadcrombs_text;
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
  public static final int hwmconf_callingsetting_auto_answer = 2131297597;
  /**
   * The value 2131297598 is skipped here, between auto_answer (2131297597) and back (2131297599),
   * so the callingsetting block is not contiguous.
   */
  public static final int hwmconf_callingsetting_back = 2131297599;
  public static final int hwmconf_callingsetting_call_mode = 2131297600;
  public static final int hwmconf_callingsetting_callback_number = 2131297601;
  public static final int hwmconf_callingsetting_conf_nss = 2131297602;
  /**
   * The values 2131297603 and 2131297604 are skipped after conf_nss (2131297602). Code that
   * iterates over a numeric range of these IDs would hit values that no field here holds.
   */
  public static final int hwmconf_callingsetting_incoming_ring = 2131297605;
  public static final int hwmconf_callingsetting_incoming_vibrate = 2131297606;
  public static final int hwmconf_callingsetting_noise_reduction = 2131297607;
  public static final int hwmconf_callingsetting_noise_reduction_and_enhancement = 2131297608;
  public static final int hwmconf_callingsetting_push = 2131297609;
  public static final int hwmconf_callingsetting_video_mirror = 2131297610;
  public static final int hwmconf_callingsetting_whistle_detected_auto_mute = 2131297611;
  public static final int hwmconf_calltypesetting_auto_callback = 2131297612;
  public static final int hwmconf_calltypesetting_back = 2131297613;
  /**
   * voIP is matched case-sensitively; callers must use exactly this mixed case.
   */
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
   * The value 2131297625 is skipped between castmain_cast_help (2131297624) and chat_bubble
   * (2131297626).
   */
  public static final int hwmconf_chat_bubble = 2131297626;
  public static final int hwmconf_chat_bullet_screen = 2131297627;
  public static final int hwmconf_chat_fragment = 2131297628;
  public static final int hwmconf_chat_fragment_empty = 2131297629;
  public static final int hwmconf_chat_fragment_layout = 2131297630;
  /**
   * holderKey, itemKey and objKey are plain ints like the rest, each distinct from every other
   * value in this class. Two names sharing a number would make them indistinguishable wherever the
   * number alone is compared.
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
  public static final int hwmconf_common_draft_delete = 2131297648;
  public static final int hwmconf_common_draft_save = 2131297649;
  public static final int hwmconf_common_email_invite = 2131297650;
  public static final int hwmconf_common_email_invite_send = 2131297651;
  public static final int hwmconf_common_email_invite_send_cancel = 2131297652;
  public static final int hwmconf_common_email_log_draft_delete = 2131297653;
  public static final int hwmconf_common_email_log_send = 2131297654;
  public static final int hwmconf_common_email_log_send_cancel = 2131297655;
  /**
   * This name reads "emal" while its neighbours read "email". It must stay as written, because
   * renaming a public field changes the identifier every caller compiles against.
   */
  public static final int hwmconf_common_emal_log_draft_save = 2131297656;
  public static final int hwmconf_common_meeting_link_share_cancel = 2131297657;
  /**
   * "refreh" is kept as written for the same reason: the field is referenced by this exact name.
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
  /**
   * The value 2131297671 is skipped between conf_detail_qr (2131297670) and
   * conf_media_resource_btn (2131297672).
   */
  public static final int hwmconf_conf_media_resource_btn = 2131297672;
  public static final int hwmconf_conf_media_type_btn = 2131297673;
  public static final int hwmconf_conf_p2p_conf_audio_accept_icon = 2131297674;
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
  /**
   * The values 2131297685 and 2131297686 are skipped after time_limit_tip_premium_user
   * (2131297684). "seeting" in this name is kept as written because callers reference it verbatim.
   */
  public static final int hwmconf_confadvancesetting_book_advance_seeting_back = 2131297687;
  public static final int hwmconf_confadvancesetting_conf_advance_setting_back = 2131297688;
  public static final int hwmconf_confadvancesetting_conf_recording_btn = 2131297689;
  public static final int hwmconf_confadvancesetting_email_calendar = 2131297690;
  public static final int hwmconf_confadvancesetting_email_notify = 2131297691;
  /**
   * The values 2131297692 and 2131297693 are skipped between email_notify (2131297691) and
   * premind_days (2131297694).
   */
  public static final int hwmconf_confadvancesetting_premind_days = 2131297694;
  /**
   * The values 2131297695 and 2131297696 are skipped before sms_notify (2131297697).
   */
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
  /**
   * The contact_add_contact_title_back, _back_text, _back_view and _layout entries take four
   * consecutive values, 2131297759 to 2131297762. Their names share a prefix but denote four
   * separate IDs.
   */
  public static final int hwmconf_contact_add_contact_title_back = 2131297759;
  public static final int hwmconf_contact_add_contact_title_back_text = 2131297760;
  public static final int hwmconf_contact_add_contact_title_back_view = 2131297761;
  public static final int hwmconf_contact_add_contact_title_layout = 2131297762;
  public static final int hwmconf_contact_add_container;
  public static final int hwmconf_contact_add_enterprise_layout;
  public static final int hwmconf_contact_add_favourite_layout;
  public static final int hwmconf_contact_add_fragment_main;
  public static final int hwmconf_contact_add_gridview;
  public static final int hwmconf_contact_add_gridview_layout = 2131297768;
  public static final int hwmconf_contact_add_hard_terminal_layout;
  public static final int hwmconf_contact_add_layout = 2131297770;
  public static final int hwmconf_contact_add_phone_layout;
  public static final int hwmconf_contact_add_search_item_add_external;
  public static final int hwmconf_contact_add_search_item_avatar;
  public static final int hwmconf_contact_add_search_item_avatar_layout = 2131297774;
  public static final int hwmconf_contact_add_search_item_check;
  public static final int hwmconf_contact_add_search_item_description;
  public static final int hwmconf_contact_add_search_item_expand_image;
  public static final int hwmconf_contact_add_search_item_external;
  public static final int hwmconf_contact_add_search_item_fold_image;
  public static final int hwmconf_contact_add_search_item_me;
  public static final int hwmconf_contact_add_search_item_name;
  public static final int hwmconf_contact_add_search_item_name_layout = 2131297782;
  public static final int hwmconf_contact_add_search_item_sub_phone;
  public static final int hwmconf_contact_add_search_item_sub_phone_avatar = 2131297784;
  public static final int hwmconf_contact_add_search_item_sub_phone_check;
  public static final int hwmconf_contact_add_search_item_sub_phone_description;
  public static final int hwmconf_contact_add_search_item_sub_sip;
  public static final int hwmconf_contact_add_search_item_sub_sip_avatar = 2131297788;
  public static final int hwmconf_contact_add_search_item_sub_sip_check;
  public static final int hwmconf_contact_add_search_item_sub_sip_description;
  public static final int hwmconf_contact_add_search_item_title_layout = 2131297791;
  public static final int hwmconf_contact_add_search_item_title_sub;
  public static final int hwmconf_contact_add_search_item_title_top = 2131297793;
  public static final int hwmconf_contact_add_search_item_un_check = 2131297794;
  public static final int hwmconf_contact_add_search_layout;
  public static final int hwmconf_contact_add_selected_contact_confirm;
  public static final int hwmconf_contact_add_selected_contact_confirm_layout;
  public static final int hwmconf_contact_add_selected_contact_layout = 2131297798;
  public static final int hwmconf_contact_add_selected_contact_list;
  public static final int hwmconf_contact_add_selected_contact_tips;
  public static final int hwmconf_contact_add_selected_contact_title_layout;
  public static final int hwmconf_contact_add_selected_item_avatar;
  public static final int hwmconf_contact_add_selected_item_holder_key = 2131297803;
  public static final int hwmconf_contact_add_selected_item_layout = 2131297804;
  public static final int hwmconf_contact_add_selected_item_layout2 = 2131297805;
  public static final int hwmconf_contact_add_selected_item_name;
  public static final int hwmconf_contact_add_selected_item_split;
  public static final int hwmconf_contact_add_selected_item_type = 2131297808;
  public static final int hwmconf_contact_add_selected_title;
  public static final int hwmconf_contact_department_title_layout = 2131297810;
  public static final int hwmconf_contact_detail_address;
  public static final int hwmconf_contact_detail_address_layout;
  public static final int hwmconf_contact_detail_address_title = 2131297813;
  public static final int hwmconf_contact_detail_cancel_collect;
  public static final int hwmconf_contact_detail_collect;
  public static final int hwmconf_contact_detail_container;
  public static final int hwmconf_contact_detail_corp;
  public static final int hwmconf_contact_detail_corp_divider;
  public static final int hwmconf_contact_detail_corp_layout;
  public static final int hwmconf_contact_detail_corp_title = 2131297820;
  public static final int hwmconf_contact_detail_dept;
  public static final int hwmconf_contact_detail_dept_layout;
  public static final int hwmconf_contact_detail_dept_title = 2131297823;
  public static final int hwmconf_contact_detail_email;
  public static final int hwmconf_contact_detail_email_img_layout = 2131297825;
  public static final int hwmconf_contact_detail_email_layout;
  public static final int hwmconf_contact_detail_email_title = 2131297827;
  public static final int hwmconf_contact_detail_empty;
  public static final int hwmconf_contact_detail_external;
  public static final int hwmconf_contact_detail_external_divider;
  public static final int hwmconf_contact_detail_external_layout;
  /**
   * The largest value here, 2131297832, still fits in a signed int. Integer.MAX_VALUE is
   * 2147483647, leaving 16185815 of headroom, so every value is positive and compares correctly as
   * an int.
   */
  public static final int hwmconf_contact_detail_external_title = 2131297832;
  public static final int hwmconf_contact_detail_head_avatar;
  public static final int hwmconf_contact_detail_head_layout;
}
