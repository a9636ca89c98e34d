package unnamed;

// View resource ids.
public final class HwmconfResourceIds {
  /**
   * Every initialised constant has a literal value, so it is a compile-time constant. javac copies
   * the number into each class that reads it, so a changed value reaches those classes only when
   * they are recompiled.
   */
  public static final int hwmconf_search_result_empty = 2131298473;

  /**
   * Upper-case "CA" sorts before lower-case "back" in ASCII order, which is why this entry and its
   * two close_ entries come first in the serversetting group and hold the lower values.
   */
  public static final int hwmconf_serversetting_CA_cert = 2131298474;

  /**
   * This entry and the confirm entry below are consecutive (…475, …476) but are separate ids. A
   * handler that tells cancel from confirm must compare against the exact constant, not an offset
   * from the cert id.
   */
  public static final int hwmconf_serversetting_CA_cert_close_cancel = 2131298475;

  public static final int hwmconf_serversetting_CA_cert_close_confirm = 2131298476;

  public static final int hwmconf_serversetting_back = 2131298477;

  public static final int hwmconf_serversetting_save_btn = 2131298478;

  public static final int hwmconf_serversetting_server_address_input = 2131298479;

  /**
   * Each input id is directly followed by its _clean id, one higher. That adjacency only reflects
   * the name order here and is not a relation to compute with.
   */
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

  public static final int hwmconf_share_to_wechat = 2131298497;

  public static final int hwmconf_sidebar;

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

  /**
   * The value jumps from 2131298521 to 2131298524, skipping two numbers. Code must never step from
   * one id to the next by adding 1.
   */
  public static final int hwmconf_switch_camera_component_image = 2131298524;

  public static final int hwmconf_switch_camera_component_wrapper = 2131298525;

  public static final int hwmconf_switch_to_domain = 2131298526;

  public static final int hwmconf_switch_to_email = 2131298527;

  public static final int hwmconf_text = 2131298528;

  public static final int hwmconf_time_picker_month = 2131298529;

  /**
   * 2131298530 is absent between the month picker and this entry, another hole in the sequence.
   */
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

  /**
   * Six numbers (2131298553 to 2131298558) are skipped before this entry. The next entry is one
   * higher, 2131298560.
   */
  public static final int hwmconf_uidKey = 2131298559;

  public static final int hwmconf_uriKey = 2131298560;

  /**
   * Five numbers are skipped after hwmconf_uriKey (2131298561 to 2131298565).
   */
  public static final int hwmconf_verify_phone_privacy_check = 2131298566;

  public static final int hwmconf_video_invite_operate_image = 2131298567;

  public static final int hwmconf_view_foreground = 2131298568;

  /**
   * 2131298569 is skipped, so view_foreground and virtual_back are two apart.
   */
  public static final int hwmconf_virtual_back = 2131298570;

  public static final int hwmconf_virtual_bottom = 2131298571;

  public static final int hwmconf_virtual_complete = 2131298572;

  public static final int hwmconf_virtual_empty = 2131298573;

  public static final int hwmconf_virtual_mirror_container = 2131298574;

  public static final int hwmconf_virtual_mirror_image = 2131298575;

  public static final int hwmconf_virtual_mirror_switch = 2131298576;

  public static final int hwmconf_virtual_recycle_view = 2131298577;

  public static final int hwmconf_virtual_video_local_view = 2131298578;

  /**
   * Four numbers (2131298579 to 2131298582) lie between the last virtual_ entry and this one.
   */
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

  /**
   * 2131298608 is skipped between the join button and this login button, so the welcome-screen ids
   * are not a contiguous block.
   */
  public static final int hwmconf_welcome_login_btn = 2131298609;

  public static final int hwmconf_welcome_login_setting_btn = 2131298610;

  /**
   * Three numbers (2131298611 to 2131298613) are skipped after the login setting button.
   */
  public static final int hwmconf_whiteboardactivity_whiteboard_back = 2131298614;

  public static final int hwmconf_whiteboardactivity_whiteboard_note = 2131298615;

  public static final int hwmconf_widget_titlebar_common_layout = 2131298616;

  /**
   * The prefix changes from hwmconf_ to hwmeeting_ here and the value jumps by five (616 to 621).
   * Entries with different prefixes share one numbering, so the prefix says nothing about the
   * range a value falls in.
   */
  public static final int hwmeeting_chat_fragment = 2131298621;

  /**
   * Seven numbers lie between hwmeeting_chat_fragment and this entry.
   */
  public static final int hwmeeting_query_rtm_message = 2131298629;

  public static final int hwmeeting_query_rtm_message_note = 2131298630;

  /**
   * 2131298631 is skipped between the two hwmeeting_ query entries and this one.
   */
  public static final int hwmeeting_select_fragment = 2131298632;

  public static final int ic_back = 2131298633;

  public static final int icon = 2131298634;

  public static final int icon_group = 2131298635;

  /**
   * Six numbers (2131298636 to 2131298641) are skipped after icon_group.
   */
  public static final int ignore = 2131298642;

  public static final int ignoreRequest = 2131298643;

  public static final int im_bottom_function_bar_lay = 2131298644;

  public static final int image;

  public static final int image_photo = 2131298646;

  public static final int image_switch = 2131298647;

  public static final int imagelayout = 2131298648;

  /**
   * Eight numbers (2131298649 to 2131298656) are skipped after imagelayout.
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

  /**
   * The value jumps by ten after invisible (678 to 688), one of the larger holes in the class.
   */
  public static final int inward = 2131298688;

  /**
   * 2131298689 is skipped between inward and italic.
   */
  public static final int italic = 2131298690;

  public static final int item_touch_helper_previous_elevation = 2131298691;

  /**
   * Two numbers are skipped after item_touch_helper_previous_elevation.
   */
  public static final int iv_arrow = 2131298694;

  public static final int iv_cloud_record_pause = 2131298695;

  public static final int iv_cloud_record_stop = 2131298696;

  public static final int iv_dir_item_image = 2131298697;

  /**
   * Three numbers (2131298698 to 2131298700) are skipped after iv_dir_item_image.
   */
  public static final int iv_net_error_icon = 2131298701;

  public static final int iv_pic = 2131298702;

  public static final int iv_record_divider = 2131298703;

  public static final int iv_record_state = 2131298704;

  public static final int iv_select = 2131298705;

  /**
   * Two numbers are skipped after iv_select.
   */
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

  /**
   * 2131298719 is skipped before large_default_camera.
   */
  public static final int large_default_camera = 2131298720;

  public static final int large_view = 2131298721;

  public static final int large_view_audience_zero_layout = 2131298722;

  public static final int large_view_img_layout = 2131298723;

  public static final int large_view_network_tips = 2131298724;

  /**
   * Two numbers (2131298725, 2131298726) are skipped before layout.
   */
  public static final int layout = 2131298727;

  public static final int layout_area_left = 2131298728;

  public static final int layout_area_right = 2131298729;

  public static final int layout_area_top = 2131298730;

  /**
   * Four numbers (2131298731 to 2131298734) are skipped after layout_area_top.
   */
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

  /**
   * 2131298745 is skipped between legacy and line.
   */
  public static final int line = 2131298746;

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

  /**
   * 2131298759 is skipped after llMessageBody. Capitalised ll names sort before ll_ names because
   * upper-case letters come before underscore in ASCII.
   */
  public static final int ll_cloud_record_container = 2131298760;

  public static final int ll_cloud_record_control_area = 2131298761;

  public static final int ll_container = 2131298765;

  public static final int ll_content = 2131298766;

  public static final int ll_local_record_container = 2131298768;

  public static final int ll_name_container = 2131298770;

  public static final int ll_net_error_view = 2131298771;

  public static final int ll_select = 2131298773;

  public static final int ll_verifyView = 2131298775;

  public static final int load_pic_logo = 2131298776;

  public static final int load_pic_process_txt = 2131298777;

  public static final int loading_cover_bg = 2131298778;

  public static final int loading_desc = 2131298779;

  public static final int loading_img = 2131298780;

  public static final int loading_layout = 2131298781;

  public static final int loading_message = 2131298782;

  public static final int loading_overlay = 2131298783;

  public static final int local_recording_component_image = 2131298785;

  /**
   * Nine numbers are skipped after local_recording_component_image (786 to 794).
   */
  public static final int lvChatHistory = 2131298795;

  public static final int m3_side_sheet = 2131298796;

  public static final int main_container = 2131298799;

  public static final int major_signal_img = 2131298800;

  public static final int marquee = 2131298801;

  public static final int masked = 2131298802;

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
   * The value jumps by sixteen after middle (834 to 850).
   */
  public static final int mine_goto_select_audio = 2131298850;

  /**
   * 2131298851 is skipped between the two mine_goto_ entries.
   */
  public static final int mine_goto_select_subtitles_language_select_btn = 2131298852;

  /**
   * Thirty-three numbers are skipped before mine_setting_new_image, the largest hole in the class.
   */
  public static final int mine_setting_new_image = 2131298886;

  public static final int mini = 2131298891;

  /**
   * Sixteen numbers are skipped after mini (891 to 908).
   */
  public static final int month_grid = 2131298908;

  public static final int month_navigation_bar = 2131298909;

  public static final int month_navigation_fragment_toggle = 2131298910;

  public static final int month_navigation_next = 2131298911;

  public static final int month_navigation_previous = 2131298912;

  public static final int month_title = 2131298913;

  /**
   * Two numbers are skipped after month_title.
   */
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

  /**
   * Two numbers are skipped after music_base_layout.
   */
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
}
