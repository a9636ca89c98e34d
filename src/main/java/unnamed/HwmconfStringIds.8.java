package unnamed;

/**
 * A class that contains static integer constants used to define various
 * application-wide resources.
 */
public final class HwmconfStringIds {
    /**
     * Every field that has an initializer is a compile-time constant, so javac copies its number
     * into each class that reads it. Changing a value here takes effect elsewhere only after those
     * readers are recompiled too. Initialized values rise by exactly one per declaration line,
     * from 2131822992 here to 2131823333 on the last line. For example, 2131822992 + 9 =
     * 2131823001 at hwmconf_private_chat_sent_to, nine lines below, and 2131822992 + 341 =
     * 2131823333 at hwmconf_request_time_out_request_slider.
     */
    public static final int hwmconf_private_chat_no_receive= 2131822992;
    public static final int hwmconf_private_chat_no_x_host= 2131822993;
    public static final int hwmconf_private_chat_p= 2131822994;
    public static final int hwmconf_private_chat_recieve= 2131822995;
    public static final int hwmconf_private_chat_recieve1= 2131822996;
    public static final int hwmconf_private_chat_recommend= 2131822997;
    public static final int hwmconf_private_chat_select= 2131822998;
    public static final int hwmconf_private_chat_sent= 2131822999;
    /**
     * Fields without an initializer, like this one, are blank finals. Java needs exactly one
     * assignment to each before class initialization finishes. They are not constant expressions,
     * so readers fetch them at run time instead of inlining them, and reading one triggers
     * initialization of this class. They cannot serve as case labels in a switch, whereas the
     * initialized fields can. This one sits where the one-per-line sequence skips a number,
     * between 2131822999 above and 2131823001 below.
     */
    public static final int hwmconf_private_chat_sent_title;
    public static final int hwmconf_private_chat_sent_to= 2131823001;
    public static final int hwmconf_private_chat_tips= 2131823002;
    public static final int hwmconf_private_chat_tips_link= 2131823003;
    /**
     * Another blank final in a gap of the sequence, between 2131823003 and 2131823005. Whatever
     * holds this field's number is invisible to anyone reading this line.
     */
    public static final int hwmconf_private_chat_waitingroom;
    public static final int hwmconf_private_chat_waitingroom_p= 2131823005;
    public static final int hwmconf_private_chat_x_fail_toast= 2131823006;
    public static final int hwmconf_progrom_minimize_annotations_fail= 2131823007;
    public static final int hwmconf_prohibit_open_video_timeout;
    public static final int hwmconf_prohibited_share;
    public static final int hwmconf_projection= 2131823010;
    public static final int hwmconf_projection_connect_fail= 2131823011;
    public static final int hwmconf_projection_connection= 2131823012;
    public static final int hwmconf_projection_connection_eshare= 2131823013;
    public static final int hwmconf_projection_connection_fail= 2131823014;
    public static final int hwmconf_projection_connection_belterex= 2131823015;
    public static final int hwmconf_projection_connection_in_meeting= 2131823016;
    public static final int hwmconf_projection_control_fail= 2131823017;
    public static final int hwmconf_projection_disconnected= 2131823018;
    public static final int hwmconf_projection_end_meeting_fail= 2131823019;
    public static final int hwmconf_projection_fail= 2131823020;
    public static final int hwmconf_projection_fail_retry_or_install= 2131823021;
    public static final int hwmconf_projection_help= 2131823022;
    public static final int hwmconf_projection_leave_meeting= 2131823023;
    public static final int hwmconf_projection_leave_meeting_fail= 2131823024;
    public static final int hwmconf_projection_tips= 2131823025;
    /**
     * Blank final in the gap between 2131823025 and 2131823027. Code that switches on ids can list
     * hwmconf_projection_tips or hwmconf_proxy_auto as a case, but not this field.
     */
    public static final int hwmconf_prompt;
    public static final int hwmconf_proxy_auto= 2131823027;
    public static final int hwmconf_proxy_inner= 2131823028;
    public static final int hwmconf_proxy_outer= 2131823029;
    public static final int hwmconf_proxy_server= 2131823030;
    public static final int hwmconf_proxy_server_accout= 2131823031;
    public static final int hwmconf_proxy_server_address= 2131823032;
    public static final int hwmconf_proxy_server_address_empty;
    public static final int hwmconf_proxy_server_address_invalid;
    public static final int hwmconf_proxy_server_pass= 2131823035;
    public static final int hwmconf_proxy_server_port= 2131823036;
    public static final int hwmconf_proxy_server_port_empty;
    public static final int hwmconf_proxy_services= 2131823038;
    public static final int hwmconf_proxy_type= 2131823039;
    public static final int hwmconf_public_img_count= 2131823040;
    public static final int hwmconf_public_video_count= 2131823041;
    /**
     * Java identifiers are case-sensitive, so hwmconf_push_appId and hwmconf_push_appid on the
     * next line are two separate constants with different numbers, 2131823042 and 2131823043. Code
     * that picks one gets a different id from code that picks the other, and renaming either to
     * the other's spelling would not compile while both are declared.
     */
    public static final int hwmconf_push_appId= 2131823042;
    public static final int hwmconf_push_appid= 2131823043;
    public static final int hwmconf_push_tip_above_android_12;
    public static final int hwmconf_push_tip_honor= 2131823045;
    public static final int hwmconf_push_tip_xiaomi_above_android_o= 2131823046;
    public static final int hwmconf_push_tip_xiaomi_below_android_o= 2131823047;
    public static final int hwmconf_put_hands_down;
    public static final int hwmconf_pwd_different= 2131823049;
    public static final int hwmconf_pwd_not_correct= 2131823050;
    public static final int hwmconf_pwd_setting= 2131823051;
    public static final int hwmconf_pwd_setting_cloud_conf_tips;
    public static final int hwmconf_pwd_setting_personal_conf_tips;
    public static final int hwmconf_qos_audio_quality= 2131823054;
    public static final int hwmconf_qos_aux_quality= 2131823055;
    public static final int hwmconf_qos_avc_title= 2131823056;
    public static final int hwmconf_qos_bandwidth= 2131823057;
    public static final int hwmconf_qos_conf_info= 2131823058;
    public static final int hwmconf_qos_conf_safe= 2131823059;
    public static final int hwmconf_qos_copy_conf_url= 2131823060;
    public static final int hwmconf_qos_delay= 2131823061;
    public static final int hwmconf_qos_fps= 2131823062;
    public static final int hwmconf_qos_framerate= 2131823063;
    public static final int hwmconf_qos_jitter= 2131823064;
    public static final int hwmconf_qos_local_recv= 2131823065;
    public static final int hwmconf_qos_local_send;
    public static final int hwmconf_qos_lost= 2131823067;
    public static final int hwmconf_qos_lost_fixed= 2131823068;
    public static final int hwmconf_qos_mic_close= 2131823069;
    public static final int hwmconf_qos_network_quality= 2131823070;
    public static final int hwmconf_qos_protocol= 2131823071;
    public static final int hwmconf_qos_recv= 2131823072;
    public static final int hwmconf_qos_trans_mode= 2131823073;
    public static final int hwmconf_qos_video_quality= 2131823074;
    public static final int hwmconf_qr_code;
    public static final int hwmconf_qr_code_chairman= 2131823076;
    public static final int hwmconf_qr_code_meeting_guest_pwd;
    public static final int hwmconf_qr_code_meeting_id= 2131823078;
    public static final int hwmconf_qr_code_save_failure;
    public static final int hwmconf_qr_code_save_success;
    public static final int hwmconf_qr_code_tip;
    public static final int hwmconf_query_rtm_message_network_err= 2131823082;
    public static final int hwmconf_query_rtm_message_server_err= 2131823083;
    /**
     * Same case-sensitivity applies here. hwmconf_query_vmr_Info_request_failed (2131823084) and
     * hwmconf_query_vmr_info_request_failed (2131823086) are distinct fields, as are
     * hwmconf_query_vmr_Info_requesting (2131823085) and hwmconf_query_vmr_info_requesting
     * (2131823087). Each pair differs only in the capital letter, and the numbers differ by two
     * because the lowercase pair comes after both capitalized entries.
     */
    public static final int hwmconf_query_vmr_Info_request_failed= 2131823084;
    public static final int hwmconf_query_vmr_Info_requesting= 2131823085;
    public static final int hwmconf_query_vmr_info_request_failed= 2131823086;
    public static final int hwmconf_query_vmr_info_requesting= 2131823087;
    public static final int hwmconf_query_vmr_request_none= 2131823088;
    public static final int hwmconf_quest_time_out_try_again= 2131823089;
    public static final int hwmconf_quick_feedback_tips= 2131823090;
    public static final int hwmconf_quiet_space= 2131823091;
    public static final int hwmconf_quiet_space_auto_on= 2131823092;
    public static final int hwmconf_quiet_space_closed= 2131823093;
    public static final int hwmconf_quiet_space_component_close_btn= 2131823094;
    public static final int hwmconf_quiet_space_component_close_tips= 2131823095;
    public static final int hwmconf_quiet_space_component_device_disconnected_tips= 2131823096;
    public static final int hwmconf_quiet_space_component_disable_tips= 2131823097;
    public static final int hwmconf_quiet_space_component_no_voiceprint_auto_record_tips= 2131823098;
    public static final int hwmconf_quiet_space_component_no_voiceprint_tips= 2131823099;
    public static final int hwmconf_quiet_space_component_open_btn= 2131823100;
    public static final int hwmconf_quiet_space_component_open_tips= 2131823101;
    public static final int hwmconf_quiet_space_component_voiceprint_recording_tips= 2131823102;
    public static final int hwmconf_quiet_space_device_no_support= 2131823103;
    public static final int hwmconf_quiet_space_function_desc= 2131823104;
    public static final int hwmconf_quiet_space_function_statement_content= 2131823105;
    public static final int hwmconf_quiet_space_function_statement_title= 2131823106;
    public static final int hwmconf_quiet_space_not_wearing_headphones= 2131823107;
    public static final int hwmconf_quiet_space_not_wearing_headphones_2= 2131823108;
    public static final int hwmconf_quiet_space_title= 2131823109;
    public static final int hwmconf_quiet_space_voiceprint_auto_record= 2131823110;
    public static final int hwmconf_quiet_space_voiceprint_record= 2131823111;
    public static final int hwmconf_quiet_space_voiceprint_record_automatic= 2131823112;
    public static final int hwmconf_quiet_space_voiceprint_record_desc= 2131823113;
    public static final int hwmconf_quiet_space_voiceprint_record_desc_key= 2131823114;
    public static final int hwmconf_quiet_space_voiceprint_record_disable= 2131823115;
    public static final int hwmconf_quiet_space_voiceprint_record_manual= 2131823116;
    public static final int hwmconf_quiet_space_voiceprint_record_not_in_conf= 2131823117;
    public static final int hwmconf_quiet_space_wired_headset_changed= 2131823118;
    public static final int hwmconf_quiet_space_wired_headset_tips= 2131823119;
    public static final int hwmconf_quiet_space_wired_headset_title= 2131823120;
    public static final int hwmconf_quiet_space_wired_headset_unchanged= 2131823121;
    public static final int hwmconf_quit_directly= 2131823122;
    public static final int hwmconf_random_conf_id= 2131823123;
    public static final int hwmconf_random_generate= 2131823124;
    public static final int hwmconf_random_id_conf_pwd;
    public static final int hwmconf_reactivate= 2131823126;
    public static final int hwmconf_reactivate_tip= 2131823127;
    /**
     * A run of five blank finals follows, through hwmconf_recall. They match the five numbers
     * skipped between 2131823127 above and 2131823133 below, so none of them can be inlined or
     * used as switch labels.
     */
    public static final int hwmconf_reason_chair_hangup;
    public static final int hwmconf_reason_nostream_hangup;
    public static final int hwmconf_reason_session_timer_timeout;
    public static final int hwmconf_reason_stop_conf_hangup;
    public static final int hwmconf_recall;
    /**
     * Numbered suffixes name separate fields. hwmconf_receive1, 2 and 3 hold 2131823133,
     * 2131823134 and 2131823135 only because they are declared one after another, so adjacency of
     * the numbers follows declaration order, not the digit in the name.
     */
    public static final int hwmconf_receive1= 2131823133;
    public static final int hwmconf_receive2= 2131823134;
    public static final int hwmconf_receive3= 2131823135;
    public static final int hwmconf_receive_share_invitation_with_no_permission;
    public static final int hwmconf_receive_voice_call= 2131823137;
    public static final int hwmconf_recent_invited= 2131823138;
    public static final int hwmconf_reconnecting_tip;
    public static final int hwmconf_record= 2131823140;
    public static final int hwmconf_record_cancel_permission;
    public static final int hwmconf_record_confirm_content= 2131823142;
    public static final int hwmconf_record_confirm_start= 2131823143;
    public static final int hwmconf_record_confirm_title= 2131823144;
    public static final int hwmconf_record_end= 2131823145;
    public static final int hwmconf_record_end_i_know;
    public static final int hwmconf_record_end_show_msg= 2131823147;
    public static final int hwmconf_record_end_show_msg_not_scheduer= 2131823148;
    public static final int hwmconf_record_error_not_buy_recspace= 2131823149;
    public static final int hwmconf_record_error_not_enough= 2131823150;
    public static final int hwmconf_record_error_paused_exception= 2131823151;
    public static final int hwmconf_record_error_start_exception= 2131823152;
    public static final int hwmconf_record_error_stop_exception= 2131823153;
    public static final int hwmconf_record_error_tips= 2131823154;
    public static final int hwmconf_record_everyone;
    public static final int hwmconf_record_everyone_result= 2131823156;
    public static final int hwmconf_record_failed_common_tips;
    public static final int hwmconf_record_file_link= 2131823158;
    public static final int hwmconf_record_file_location_tips= 2131823159;
    public static final int hwmconf_record_forbidden_user;
    public static final int hwmconf_record_go_on= 2131823161;
    public static final int hwmconf_record_grant_permission;
    public static final int hwmconf_record_meeting_fixed= 2131823163;
    public static final int hwmconf_record_menu_item;
    public static final int hwmconf_record_onlyone;
    public static final int hwmconf_record_onlyone_result= 2131823166;
    public static final int hwmconf_record_partuser;
    public static final int hwmconf_record_partuser_result= 2131823168;
    public static final int hwmconf_record_pause_tip= 2131823169;
    public static final int hwmconf_record_prevent_user= 2131823170;
    public static final int hwmconf_record_prompt;
    public static final int hwmconf_record_reminder= 2131823172;
    public static final int hwmconf_record_stop= 2131823173;
    public static final int hwmconf_record_stopped= 2131823174;
    public static final int hwmconf_record_storage_space_full;
    public static final int hwmconf_record_tip= 2131823176;
    public static final int hwmconf_record_user_allow;
    public static final int hwmconf_record_user_been_allow= 2131823178;
    public static final int hwmconf_record_voice_without_you= 2131823179;
    public static final int hwmconf_recording= 2131823180;
    public static final int hwmconf_recording_notify_confirm_content= 2131823181;
    public static final int hwmconf_recording_notify_confirm_content_host_p1= 2131823182;
    public static final int hwmconf_recording_notify_confirm_content_host_p2= 2131823183;
    public static final int hwmconf_recording_notify_confirm_content_p1= 2131823184;
    public static final int hwmconf_recording_notify_confirm_content_p2= 2131823185;
    public static final int hwmconf_recording_notify_confirm_title= 2131823186;
    public static final int hwmconf_recovery_tips= 2131823187;
    public static final int hwmconf_recurrence= 2131823188;
    /**
     * Long stretches from here on alternate between initialized and blank fields. Whether a given
     * name can be inlined or used as a case label depends on its own declaration, not on its
     * neighbours. In this stretch, hwmconf_recurrence is a constant but hwmconf_recurrence2 is
     * not.
     */
    public static final int hwmconf_recurrence2;
    public static final int hwmconf_recurrin_week_saturday;
    public static final int hwmconf_recurring;
    public static final int hwmconf_recurring_according_choice= 2131823192;
    public static final int hwmconf_recurring_advance_notice= 2131823193;
    public static final int hwmconf_recurring_book_recurring_meeting_succeed;
    public static final int hwmconf_recurring_cancel_all_meetings= 2131823195;
    public static final int hwmconf_recurring_cancel_confirmation;
    public static final int hwmconf_recurring_cancle_recurring_meeting= 2131823197;
    public static final int hwmconf_recurring_confirm_cancel_recurring_meeting;
    public static final int hwmconf_recurring_custom_cycle= 2131823199;
    public static final int hwmconf_recurring_daily;
    public static final int hwmconf_recurring_date_format_eight;
    public static final int hwmconf_recurring_date_format_seven;
    public static final int hwmconf_recurring_day1= 2131823203;
    public static final int hwmconf_recurring_day2= 2131823204;
    /**
     * hwmconf_recurring_day2_one and hwmconf_recurring_day2_other are both blank finals, while
     * hwmconf_recurring_day2 just above is initialized to 2131823204. Only the latter is a
     * constant expression.
     */
    public static final int hwmconf_recurring_day2_one;
    public static final int hwmconf_recurring_day2_other;
    public static final int hwmconf_recurring_edit_recurring_meeting;
    public static final int hwmconf_recurring_edit_this_meeting;
    public static final int hwmconf_recurring_end_time_earlier= 2131823209;
    public static final int hwmconf_recurring_end_time_later_error;
    public static final int hwmconf_recurring_every_2_weeks= 2131823211;
    public static final int hwmconf_recurring_every_day= 2131823212;
    public static final int hwmconf_recurring_every_month= 2131823213;
    public static final int hwmconf_recurring_every_week= 2131823214;
    public static final int hwmconf_recurring_every_weekday= 2131823215;
    public static final int hwmconf_recurring_frequency;
    public static final int hwmconf_recurring_meeting= 2131823217;
    public static final int hwmconf_recurring_meeting_cancelled;
    public static final int hwmconf_recurring_meeting_list;
    public static final int hwmconf_recurring_meeting_number_exceeds_maximum;
    public static final int hwmconf_recurring_meeting_unable= 2131823221;
    public static final int hwmconf_recurring_mode;
    public static final int hwmconf_recurring_month= 2131823223;
    public static final int hwmconf_recurring_month_one;
    public static final int hwmconf_recurring_month_other;
    public static final int hwmconf_recurring_monthly;
    public static final int hwmconf_recurring_no_meeting;
    public static final int hwmconf_recurring_no_notice;
    public static final int hwmconf_recurring_num_sum;
    public static final int hwmconf_recurring_remaining_meetings;
    public static final int hwmconf_recurring_select= 2131823231;
    public static final int hwmconf_recurring_select_action= 2131823232;
    public static final int hwmconf_recurring_start_time_earlier_error;
    public static final int hwmconf_recurring_time_select= 2131823234;
    public static final int hwmconf_recurring_time_year_month= 2131823235;
    public static final int hwmconf_recurring_time_year_month_new= 2131823236;
    public static final int hwmconf_recurring_today= 2131823237;
    public static final int hwmconf_recurring_week= 2131823238;
    public static final int hwmconf_recurring_week_friday;
    public static final int hwmconf_recurring_week_monday;
    public static final int hwmconf_recurring_week_one;
    public static final int hwmconf_recurring_week_other;
    public static final int hwmconf_recurring_week_sunday;
    public static final int hwmconf_recurring_week_thursday;
    public static final int hwmconf_recurring_week_tuesday;
    public static final int hwmconf_recurring_week_wednesday;
    public static final int hwmconf_recurring_weekly;
    public static final int hwmconf_recv_request_localrecord_permission= 2131823248;
    public static final int hwmconf_recv_request_start_cloudrecord= 2131823249;
    public static final int hwmconf_refresh_code= 2131823250;
    public static final int hwmconf_refresh_failed= 2131823251;
    public static final int hwmconf_refresh_in_placeholder_seconds= 2131823252;
    public static final int hwmconf_register= 2131823253;
    public static final int hwmconf_register_continue= 2131823254;
    public static final int hwmconf_register_device_illigal_name= 2131823255;
    public static final int hwmconf_register_log_in= 2131823256;
    public static final int hwmconf_register_resignup= 2131823257;
    public static final int hwmconf_register_terminate= 2131823258;
    public static final int hwmconf_registration= 2131823259;
    public static final int hwmconf_reject= 2131823260;
    public static final int hwmconf_reject_invited_share_fail_tips;
    public static final int hwmconf_reject_invited_share_timeout_tips;
    public static final int hwmconf_reject_open_video_require;
    public static final int hwmconf_reject_unmute_require;
    public static final int hwmconf_rejected_invition_share;
    /**
     * The four hwmconf_release_chairman fields are all blank finals and fill the gap between
     * 2131823260 and 2131823270, together with the five reject fields above them.
     */
    public static final int hwmconf_release_chairman;
    public static final int hwmconf_release_chairman_fail;
    public static final int hwmconf_release_chairman_success;
    public static final int hwmconf_release_chairman_tip;
    public static final int hwmconf_release_control_before_switch= 2131823270;
    public static final int hwmconf_reload= 2131823271;
    public static final int hwmconf_relogin_or_reactivate= 2131823272;
    public static final int hwmconf_remaining_duration_tip= 2131823273;
    public static final int hwmconf_remind_to_annotate= 2131823274;
    public static final int hwmconf_remote_control_high_privilege_no_more_tip= 2131823275;
    public static final int hwmconf_remote_control_high_privilege_window= 2131823276;
    public static final int hwmconf_remote_control_high_privilege_window_warn= 2131823277;
    public static final int hwmconf_remote_participant;
    public static final int hwmconf_remote_poor_network= 2131823279;
    public static final int hwmconf_remote_work_tips= 2131823280;
    public static final int hwmconf_remove_participant;
    public static final int hwmconf_remove_participants_enter;
    public static final int hwmconf_remove_timeout;
    public static final int hwmconf_rename= 2131823284;
    public static final int hwmconf_rename_contain_sensitiveword= 2131823285;
    public static final int hwmconf_rename_success= 2131823286;
    public static final int hwmconf_report= 2131823287;
    public static final int hwmconf_report_analysis= 2131823288;
    public static final int hwmconf_report_detail= 2131823289;
    public static final int hwmconf_report_detail_tips= 2131823290;
    public static final int hwmconf_report_fail= 2131823291;
    public static final int hwmconf_report_feedback_contact= 2131823292;
    public static final int hwmconf_report_feedback_contact_tips= 2131823293;
    public static final int hwmconf_report_id= 2131823294;
    public static final int hwmconf_report_phone= 2131823295;
    public static final int hwmconf_report_picture= 2131823296;
    public static final int hwmconf_report_reasons= 2131823297;
    public static final int hwmconf_report_reasons1= 2131823298;
    public static final int hwmconf_report_reasons2= 2131823299;
    public static final int hwmconf_report_reasons3= 2131823300;
    public static final int hwmconf_report_reasons4= 2131823301;
    public static final int hwmconf_report_success= 2131823302;
    public static final int hwmconf_report_upload_over_upper_limit= 2131823303;
    /**
     * The first five hwmconf_request_chairman fields are blank finals, but
     * hwmconf_request_chairman_success is initialized to 2131823309. Code that switches over the
     * chairman-request ids can use only the success id as a case label.
     */
    public static final int hwmconf_request_chairman;
    public static final int hwmconf_request_chairman_fail_already_has_one;
    public static final int hwmconf_request_chairman_fail_tip;
    public static final int hwmconf_request_chairman_pwd_hint;
    public static final int hwmconf_request_chairman_pwd_title;
    public static final int hwmconf_request_chairman_success= 2131823309;
    public static final int hwmconf_request_fail= 2131823310;
    public static final int hwmconf_request_failed_check_verification_code= 2131823311;
    public static final int hwmconf_request_failed_register= 2131823312;
    public static final int hwmconf_request_failed_register_preverify= 2131823313;
    public static final int hwmconf_request_failed_request_slider= 2131823314;
    public static final int hwmconf_request_failed_reset_password= 2131823315;
    public static final int hwmconf_request_failed_send_verification_code= 2131823316;
    public static final int hwmconf_request_host_start_cloudrecord= 2131823317;
    public static final int hwmconf_request_is_sended= 2131823318;
    public static final int hwmconf_request_localrecord_permisson_title= 2131823319;
    public static final int hwmconf_request_permission_camera_meeting= 2131823320;
    public static final int hwmconf_request_permission_camera_preview= 2131823321;
    public static final int hwmconf_request_permission_camera_vrbk= 2131823322;
    public static final int hwmconf_request_permission_media_vrbk= 2131823323;
    public static final int hwmconf_request_permission_microphone_meeting= 2131823324;
    public static final int hwmconf_request_permission_microphone_share_audio= 2131823325;
    public static final int hwmconf_request_permission_photo_qrcode= 2131823326;
    public static final int hwmconf_request_permission_photo_vrbk= 2131823327;
    public static final int hwmconf_request_permission_storage_vrbk= 2131823328;
    public static final int hwmconf_request_record= 2131823329;
    public static final int hwmconf_request_time_out_check_verification_code= 2131823330;
    public static final int hwmconf_request_time_out_register= 2131823331;
    public static final int hwmconf_request_time_out_register_preverify= 2131823332;
    public static final int hwmconf_request_time_out_request_slider= 2131823333;
}
