/*
 * Maps names to fixed int values and holds no other state and no logic: each public static final
 * int field pairs a name with one number, and callers read the number by field name. Names are
 * declared in alphabetical order, and the values rise along with them from 2131230764 to
 * 2131232405, though the sequence skips values in many places. Most fields get a literal in their
 * declaration. Thirteen are declared without one and are set in the static block near the end,
 * which changes how they are compiled and read. Nothing computes, looks up or checks a value at
 * run time, so a wrong number shows up only where some caller uses it.
 */
package unnamed;

/**
 * Final, with only static members and a private constructor, so it cannot be subclassed or
 * instantiated and serves only as a namespace for its 1434 fields. No field's value depends on
 * another field. Reordering lines therefore changes no value, but the ascending order is what lets
 * a reader check a new entry against its neighbours.
 */
public final class ResourceIds3 {
    /**
     * Initialized in its declaration with an int literal, so by the Java language rules this is a
     * constant variable. Code in other classes that names it gets 2131230764 copied into its own
     * compiled form, and a changed number here is not seen there until that code is recompiled
     * too. The same holds for each field in this class that has an '=' in its declaration.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
    /**
     * 2131230765 is one more than the line above, and adjacent entries in this run differ by one.
     * Nothing here enforces that, though: each field's value is only the literal on its own line,
     * so editing one line never shifts any other.
     */
    public static final int abc_action_bar_item_background_material = 2131230765;
    public static final int abc_btn_borderless_material = 2131230766;
    public static final int abc_btn_check_material = 2131230767;
    public static final int abc_btn_check_material_anim = 2131230768;
    /**
     * The digits 000 and 015 in this name and the next are plain text and play no part in the
     * values, which are 2131230769 and 2131230770, just one apart. No value in this class can be
     * worked out from digits that appear in its name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public static final int abc_btn_colored_material = 2131230771;
    public static final int abc_btn_default_mtrl_shape = 2131230772;
    public static final int abc_btn_radio_material = 2131230773;
    public static final int abc_btn_radio_material_anim = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    public static final int abc_cab_background_internal_bg = 2131230779;
    public static final int abc_cab_background_top_material = 2131230780;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
    public static final int abc_control_background_material = 2131230782;
    public static final int abc_dialog_material_background = 2131230783;
    public static final int abc_edit_text_material = 2131230784;
    public static final int abc_ic_ab_back_material = 2131230785;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public static final int abc_ic_clear_material = 2131230787;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public static final int abc_ic_go_search_api_material = 2131230789;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_overflow_material = 2131230792;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static final int abc_ic_search_api_material = 2131230796;
    public static final int abc_ic_voice_search_api_material = 2131230797;
    /**
     * In each holo_dark / holo_light pair here and on the lines below, "dark" sorts before
     * "light". So the dark entry is the light entry minus one: 2131230798 and 2131230799 here,
     * then 2131230804 and 2131230805, and the same pattern for the selector pairs at 2131230806 to
     * 2131230811.
     */
    public static final int abc_item_background_holo_dark = 2131230798;
    public static final int abc_item_background_holo_light = 2131230799;
    public static final int abc_list_divider_material = 2131230800;
    public static final int abc_list_divider_mtrl_alpha = 2131230801;
    public static final int abc_list_focused_holo = 2131230802;
    public static final int abc_list_longpressed_holo = 2131230803;
    public static final int abc_list_pressed_holo_dark = 2131230804;
    public static final int abc_list_pressed_holo_light = 2131230805;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
    public static final int abc_list_selector_background_transition_holo_light = 2131230807;
    public static final int abc_list_selector_disabled_holo_dark = 2131230808;
    public static final int abc_list_selector_disabled_holo_light = 2131230809;
    public static final int abc_list_selector_holo_dark = 2131230810;
    public static final int abc_list_selector_holo_light = 2131230811;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public static final int abc_popup_background_mtrl_mult = 2131230813;
    public static final int abc_ratingbar_indicator_material = 2131230814;
    public static final int abc_ratingbar_material = 2131230815;
    public static final int abc_ratingbar_small_material = 2131230816;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
    public static final int abc_seekbar_thumb_material = 2131230822;
    public static final int abc_seekbar_tick_mark_material = 2131230823;
    public static final int abc_seekbar_track_material = 2131230824;
    public static final int abc_spinner_mtrl_am_alpha = 2131230825;
    public static final int abc_spinner_textfield_background_material = 2131230826;
    public static final int abc_star_black_48dp = 2131230827;
    public static final int abc_star_half_black_48dp = 2131230828;
    public static final int abc_switch_thumb_material = 2131230829;
    public static final int abc_switch_track_mtrl_alpha = 2131230830;
    public static final int abc_tab_indicator_material = 2131230831;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
    public static final int abc_text_cursor_material = 2131230833;
    public static final int abc_text_select_handle_left_mtrl = 2131230834;
    public static final int abc_text_select_handle_middle_mtrl = 2131230835;
    public static final int abc_text_select_handle_right_mtrl = 2131230836;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static final int abc_textfield_search_material = 2131230841;
    public static final int abc_vector_test = 2131230842;
    /**
     * The value jumps from 2131230842 on the line above to 2131230846, so no field in this class
     * holds 2131230843 to 2131230845. Code that steps through a range of these numbers by adding
     * one will meet values that match no name here.
     */
    public static final int avd_hide_password = 2131230846;
    public static final int avd_show_password = 2131230847;
    /**
     * This entry follows 2131230847, leaving 2131230848 and 2131230849 without a field. As a
     * result, the four checkbox entries that start here run 2131230850 to 2131230853 and do not
     * continue the run of the two lines above.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230850;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230851;
    public static final int btn_checkbox_unchecked_mtrl = 2131230852;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230853;
    public static final int btn_radio_off_mtrl = 2131230854;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230855;
    public static final int btn_radio_on_mtrl = 2131230856;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230857;
    /**
     * The field named custom gets 2131230866, eight values past 2131230857 on the line above. The
     * next line skips 2131230867 as well, so these two lines break the one-step pattern twice in a
     * row.
     */
    public static final int custom = 2131230866;
    public static final int design_fab_background = 2131230868;
    public static final int design_ic_visibility = 2131230869;
    public static final int design_ic_visibility_off = 2131230870;
    public static final int design_password_eye = 2131230871;
    public static final int design_snackbar_background = 2131230872;
    /**
     * 2131230872 on the line above jumps to 2131230885 here, 13 apart. So a field's place in this
     * list cannot be found by subtraction: this is the 96th field declared, yet 2131230885 minus
     * the first value 2131230764 is 121.
     */
    public static final int hwmconf_ad_close = 2131230885;
    public static final int hwmconf_add_contact = 2131230886;
    public static final int hwmconf_add_contact_search_item_checked = 2131230887;
    public static final int hwmconf_add_contact_search_item_expand = 2131230888;
    public static final int hwmconf_add_contact_search_item_fold = 2131230889;
    public static final int hwmconf_add_participant = 2131230890;
    public static final int hwmconf_add_participant_normal = 2131230891;
    public static final int hwmconf_add_participant_pressed = 2131230892;
    public static final int hwmconf_address_invite_bg = 2131230893;
    /**
     * A bare name followed by its _normal and _pressed forms gets three consecutive values,
     * because both suffixed names sort right after the bare one and "_normal" sorts before
     * "_pressed". Here that gives 2131230894, 2131230895 and 2131230896; the back group at
     * 2131230929 to 2131230931 follows the same rule.
     */
    public static final int hwmconf_admit_btn_bg = 2131230894;
    public static final int hwmconf_admit_btn_bg_normal = 2131230895;
    public static final int hwmconf_admit_btn_bg_pressed = 2131230896;
    public static final int hwmconf_admit_btn_text_color = 2131230897;
    public static final int hwmconf_ai_interpreter_cn_new = 2131230898;
    public static final int hwmconf_ai_interpreter_en_new = 2131230899;
    /**
     * The three-step rule above does not carry over here. _forbidden sorts between the bare name
     * and _normal, so the group runs 2131230900 (bare), 2131230901 (forbidden), 2131230902
     * (normal), 2131230903 (pressed), and pressed is the bare value plus 3 rather than plus 2.
     */
    public static final int hwmconf_anno_btn = 2131230900;
    public static final int hwmconf_anno_btn_forbidden = 2131230901;
    public static final int hwmconf_anno_btn_normal = 2131230902;
    public static final int hwmconf_anno_btn_pressed = 2131230903;
    public static final int hwmconf_anno_color_red_selector = 2131230904;
    public static final int hwmconf_anno_pen_red_selector = 2131230905;
    public static final int hwmconf_anony_id = 2131230906;
    public static final int hwmconf_anony_name = 2131230907;
    public static final int hwmconf_app_logo = 2131230908;
    public static final int hwmconf_ar_ai_in_meeting = 2131230909;
    public static final int hwmconf_ar_assist = 2131230910;
    public static final int hwmconf_ar_attendee_list = 2131230911;
    public static final int hwmconf_ar_dark = 2131230912;
    public static final int hwmconf_ar_in_meeting = 2131230913;
    public static final int hwmconf_ar_list = 2131230914;
    public static final int hwmconf_attendee_delete_btn = 2131230915;
    public static final int hwmconf_attendee_delete_normal = 2131230916;
    public static final int hwmconf_attendee_delete_pressed = 2131230917;
    public static final int hwmconf_attendee_menu_badge = 2131230918;
    public static final int hwmconf_attendee_title_add_normal = 2131230919;
    public static final int hwmconf_attendee_title_add_pressed = 2131230920;
    /**
     * Declared without an initializer, so this is a blank final. The compiler requires it to be
     * assigned exactly once before class initialization ends, which the static block does with
     * 2131230921. Since no constant expression sits in the declaration, other classes read this
     * field from this class at run time instead of copying the number. It also cannot be a switch
     * case label or an annotation element value.
     */
    public static final int hwmconf_attendee_title_btn_add;
    /**
     * Same blank-final form as the line above, assigned 2131230922 in the static block. Deleting
     * that assignment, or assigning the field a second time, would stop the class from compiling.
     */
    public static final int hwmconf_attendee_title_btn_delete;
    /**
     * Assigned 2131230923 in the static block, which places it between 2131230920 two lines above
     * this group and 2131230924 on the next line. That keeps the run from 2131230919 to 2131230925
     * free of skipped values.
     */
    public static final int hwmconf_attendee_title_delete_gray;
    public static final int hwmconf_attendee_title_delete_normal = 2131230924;
    public static final int hwmconf_attendee_title_delete_pressed = 2131230925;
    public static final int hwmconf_audio_encryption = 2131230926;
    public static final int hwmconf_audio_share_off_bg = 2131230927;
    public static final int hwmconf_audio_share_on_bg = 2131230928;
    public static final int hwmconf_back = 2131230929;
    public static final int hwmconf_back_normal = 2131230930;
    public static final int hwmconf_back_pressed = 2131230931;
    /**
     * Blank final set to 2131230932 in the static block, filling the slot between 2131230931 above
     * and 2131230933 below. As with any int static field, a read made before that block has run,
     * such as one reached through circular static initialization, sees the default 0.
     */
    public static final int hwmconf_background_five;
    public static final int hwmconf_background_record_btn = 2131230933;
    public static final int hwmconf_background_six = 2131230934;
    public static final int hwmconf_bg_bottom_sheet = 2131230935;
    public static final int hwmconf_bg_bottombar_remotecontrol = 2131230936;
    public static final int hwmconf_bg_button_b2f34b4b = 2131230937;
    public static final int hwmconf_bg_button_blue = 2131230938;
    public static final int hwmconf_bg_button_cccccc = 2131230939;
    public static final int hwmconf_bg_button_e6f4ff = 2131230940;
    public static final int hwmconf_bg_button_e7f4ff = 2131230941;
    public static final int hwmconf_bg_button_f34b4b = 2131230942;
    public static final int hwmconf_bg_button_f7f7f7 = 2131230943;
    public static final int hwmconf_bg_button_f7f7f7_50 = 2131230944;
    public static final int hwmconf_bg_button_fafafa = 2131230945;
    public static final int hwmconf_bg_button_focus = 2131230946;
    public static final int hwmconf_bg_button_net_error_refresh_dark = 2131230947;
    public static final int hwmconf_bg_button_net_error_refresh_light = 2131230948;
    public static final int hwmconf_bg_button_white = 2131230949;
    public static final int hwmconf_bg_cloud_btn_blue = 2131230950;
    public static final int hwmconf_bg_cloud_btn_blue_withframe = 2131230951;
    public static final int hwmconf_bg_cloud_btn_gray = 2131230952;
    public static final int hwmconf_bg_cloud_btn_gray_withframe = 2131230953;
    public static final int hwmconf_bg_cloud_btn_orange = 2131230954;
    public static final int hwmconf_bg_cloud_btn_orange_withframe = 2131230955;
    public static final int hwmconf_bg_common_toast = 2131230956;
    public static final int hwmconf_bg_conf_time_limit_free_user = 2131230957;
    public static final int hwmconf_bg_conf_time_limit_premium_user = 2131230958;
    public static final int hwmconf_bg_conf_time_tip_close = 2131230959;
    public static final int hwmconf_bg_conf_time_tip_desc = 2131230960;
    public static final int hwmconf_bg_conf_time_warning_icon = 2131230961;
    public static final int hwmconf_bg_custom_toast = 2131230962;
    public static final int hwmconf_bg_dial_number = 2131230963;
    public static final int hwmconf_bg_imagebutton_circle_red = 2131230964;
    public static final int hwmconf_bg_imagebutton_circle_white = 2131230965;
    public static final int hwmconf_bg_remotecontrol_button_dialog = 2131230966;
    public static final int hwmconf_bg_round_corner_button_white = 2131230967;
    public static final int hwmconf_bg_sim_call_mask = 2131230968;
    public static final int hwmconf_bg_sim_call_status = 2131230969;
    public static final int hwmconf_bg_simple_prompt = 2131230970;
    public static final int hwmconf_bg_slidelist_menu = 2131230971;
    public static final int hwmconf_bg_topbar_remotecontrol = 2131230972;
    public static final int hwmconf_blue_border_with_corner = 2131230973;
    public static final int hwmconf_board_around_shadow = 2131230974;
    public static final int hwmconf_board_back = 2131230975;
    /**
     * This group skips values twice. 2131230975 on the line above jumps to 2131230979 here, then
     * to 2131230982 on the next line, then to 2131230984 two lines down. The four board and book
     * lines therefore hold values 3, 2 and 1 apart rather than consecutive ones.
     */
    public static final int hwmconf_board_keyboard = 2131230979;
    public static final int hwmconf_board_setting = 2131230982;
    public static final int hwmconf_book_conf_img = 2131230984;
    public static final int hwmconf_border = 2131230985;
    public static final int hwmconf_border_background = 2131230986;
    public static final int hwmconf_border_e9e9e9 = 2131230987;
    public static final int hwmconf_border_gray = 2131230988;
    public static final int hwmconf_border_selected = 2131230989;
    public static final int hwmconf_bottom_arrow = 2131230990;
    public static final int hwmconf_bottom_chat_bg = 2131230991;
    public static final int hwmconf_breadcrumbs_subline = 2131230992;
    public static final int hwmconf_breakout_conf_icon_img = 2131230993;
    /**
     * Each call-button family from here down (audio accept, call accept, call access, call reject)
     * follows the bare / _normal / _pressed rule. For example, call_reject gives 2131231004,
     * 2131231005 and 2131231006, so pressed is the bare value plus 2 in each of these four groups.
     */
    public static final int hwmconf_btn_audio_accept = 2131230994;
    public static final int hwmconf_btn_audio_accept_normal = 2131230995;
    public static final int hwmconf_btn_audio_accept_pressed = 2131230996;
    public static final int hwmconf_btn_blue_txt_color = 2131230997;
    public static final int hwmconf_btn_call_accept = 2131230998;
    public static final int hwmconf_btn_call_accept_normal = 2131230999;
    public static final int hwmconf_btn_call_accept_pressed = 2131231000;
    public static final int hwmconf_btn_call_access = 2131231001;
    public static final int hwmconf_btn_call_access_normal = 2131231002;
    public static final int hwmconf_btn_call_access_pressed = 2131231003;
    public static final int hwmconf_btn_call_reject = 2131231004;
    public static final int hwmconf_btn_call_reject_normal = 2131231005;
    public static final int hwmconf_btn_call_reject_pressed = 2131231006;
    public static final int hwmconf_btn_gray_txt_color = 2131231007;
    public static final int hwmconf_btn_orange_txt_color = 2131231008;
    public static final int hwmconf_btn_p2p_voice_call = 2131231009;
    public static final int hwmconf_btn_style_color_bg_blue_focus = 2131231010;
    public static final int hwmconf_btn_style_color_bg_blue_normal = 2131231011;
    public static final int hwmconf_btn_style_color_bg_orange_focus = 2131231012;
    public static final int hwmconf_btn_style_color_bg_orange_normal = 2131231013;
    public static final int hwmconf_btn_style_color_blue_with_frame_bg_focus = 2131231014;
    public static final int hwmconf_btn_style_color_blue_with_frame_bg_normal = 2131231015;
    public static final int hwmconf_btn_style_color_blue_with_frame_frame_color = 2131231016;
    public static final int hwmconf_btn_style_color_gray_with_frame_bg_focus = 2131231017;
    public static final int hwmconf_btn_style_color_gray_with_frame_bg_normal = 2131231018;
    public static final int hwmconf_btn_style_color_gray_with_frame_frame_color = 2131231019;
    public static final int hwmconf_btn_style_color_orange_with_frame_bg_focus = 2131231020;
    public static final int hwmconf_btn_style_color_orange_with_frame_bg_normal = 2131231021;
    public static final int hwmconf_btn_style_color_orange_with_frame_frame_color = 2131231022;
    public static final int hwmconf_btn_text_color = 2131231023;
    public static final int hwmconf_bubble_bg_left = 2131231024;
    public static final int hwmconf_bullet_screen_bg = 2131231025;
    public static final int hwmconf_button_blue_bg_corner_4 = 2131231026;
    public static final int hwmconf_button_bule_text_activate = 2131231027;
    public static final int hwmconf_button_text_activate = 2131231028;
    public static final int hwmconf_button_white_bg_corner_4 = 2131231029;
    /**
     * Names sort as text, so the _v2_ set falls after _03: calling_01 to _03 hold 2131231030 to
     * 2131231032, and calling_v2_01 continues at 2131231033 instead of starting a separate range.
     */
    public static final int hwmconf_calling_01 = 2131231030;
    public static final int hwmconf_calling_02 = 2131231031;
    public static final int hwmconf_calling_03 = 2131231032;
    public static final int hwmconf_calling_v2_01 = 2131231033;
    public static final int hwmconf_calling_v2_02 = 2131231034;
    public static final int hwmconf_calling_v2_03 = 2131231035;
    public static final int hwmconf_camera_direction_auto = 2131231036;
    public static final int hwmconf_camera_direction_fixed = 2131231037;
    /**
     * The angle in these names does not order the values. Text sorting puts "0", "180", "270",
     * then "90", so fixed_0 is 2131231038, and fixed_90 gets the largest value, 2131231041, not
     * the second one.
     */
    public static final int hwmconf_camera_direction_fixed_0 = 2131231038;
    public static final int hwmconf_camera_direction_fixed_180 = 2131231039;
    public static final int hwmconf_camera_direction_fixed_270 = 2131231040;
    public static final int hwmconf_camera_direction_fixed_90 = 2131231041;
    /**
     * 2131231041 on the line above jumps to 2131231056 here, skipping fourteen values. Any table
     * or array indexed by (value minus 2131230764) would need fourteen empty slots at this point.
     */
    public static final int hwmconf_ch_attendee_list = 2131231056;
    public static final int hwmconf_ch_dark = 2131231057;
    public static final int hwmconf_ch_in_meeting = 2131231058;
    public static final int hwmconf_ch_list = 2131231059;
    public static final int hwmconf_chairman_label_bg = 2131231060;
    public static final int hwmconf_chat_bar_anim = 2131231061;
    public static final int hwmconf_chat_bg_item_selector = 2131231062;
    public static final int hwmconf_chat_bg_left_click = 2131231063;
    public static final int hwmconf_chat_bg_left_normal = 2131231064;
    public static final int hwmconf_chat_bg_left_text_selector = 2131231065;
    public static final int hwmconf_chat_bg_right_click_we = 2131231066;
    public static final int hwmconf_chat_bg_right_text_normal_we = 2131231067;
    public static final int hwmconf_chat_bg_right_text_selector = 2131231068;
    public static final int hwmconf_chat_common_warning_fill_palered = 2131231069;
    public static final int hwmconf_chat_edit_text_cursor_style = 2131231070;
    public static final int hwmconf_chat_edit_text_input_bg = 2131231071;
    public static final int hwmconf_chat_expand = 2131231072;
    public static final int hwmconf_chat_expand_bg = 2131231073;
    public static final int hwmconf_chat_expand_click = 2131231074;
    public static final int hwmconf_chat_expand_clicked = 2131231075;
    public static final int hwmconf_chat_load_progress_small = 2131231076;
    public static final int hwmconf_chat_lock = 2131231077;
    public static final int hwmconf_chat_pick = 2131231078;
    public static final int hwmconf_chat_pick_bg = 2131231079;
    public static final int hwmconf_chat_pick_transparent_bg = 2131231080;
    public static final int hwmconf_chat_pop_down = 2131231081;
    public static final int hwmconf_chat_pop_up = 2131231082;
    public static final int hwmconf_chat_private_bubble = 2131231083;
    public static final int hwmconf_chat_private_disabled_menu = 2131231084;
    public static final int hwmconf_chat_private_label_bg = 2131231085;
    public static final int hwmconf_chat_private_menu = 2131231086;
    public static final int hwmconf_chat_processing_anmi_icon = 2131231087;
    public static final int hwmconf_chat_setting_normal = 2131231088;
    public static final int hwmconf_chat_setting_pressed = 2131231089;
    public static final int hwmconf_chat_setting_selector = 2131231090;
    public static final int hwmconf_chat_text = 2131231091;
    public static final int hwmconf_chat_toolbar_bg = 2131231092;
    public static final int hwmconf_chat_toolbar_click = 2131231093;
    public static final int hwmconf_chat_toolbar_click_bg = 2131231094;
    public static final int hwmconf_chat_waitingroom_bg = 2131231095;
    public static final int hwmconf_checked = 2131231096;
    /**
     * 2131231096 is followed by 2131231098, so 2131231097 has no field in this class, between the
     * checked and closed entries.
     */
    public static final int hwmconf_closed = 2131231098;
    public static final int hwmconf_cloud_live = 2131231099;
    public static final int hwmconf_cloud_live_running = 2131231100;
    public static final int hwmconf_cloud_record_btn_continue = 2131231101;
    public static final int hwmconf_cloud_record_btn_pause = 2131231102;
    public static final int hwmconf_cloud_record_btn_pickup = 2131231103;
    public static final int hwmconf_cloud_record_btn_stop = 2131231104;
    public static final int hwmconf_cloud_record_continue_menu = 2131231105;
    public static final int hwmconf_cloud_record_pause = 2131231106;
    public static final int hwmconf_cloud_record_stop_menu = 2131231107;
    public static final int hwmconf_cloud_recording_state = 2131231108;
    public static final int hwmconf_cloud_recording_state_tips = 2131231109;
    public static final int hwmconf_cloud_virtual_background = 2131231110;
    public static final int hwmconf_cloudmeeting_img = 2131231111;
    public static final int hwmconf_cn_ai_in_meeting = 2131231112;
    public static final int hwmconf_color_000000_radius_8_bg = 2131231113;
    public static final int hwmconf_common_alert_hint = 2131231114;
    public static final int hwmconf_common_alert_icon = 2131231115;
    public static final int hwmconf_common_alert_prompt = 2131231116;
    public static final int hwmconf_common_button_small = 2131231117;
    public static final int hwmconf_common_close_hint = 2131231118;
    public static final int hwmconf_common_close_hint_normal = 2131231119;
    public static final int hwmconf_common_close_hint_pressed = 2131231120;
    public static final int hwmconf_commonui_account_arrow_down = 2131231121;
    public static final int hwmconf_commonui_account_arrow_up = 2131231122;
    public static final int hwmconf_commonui_bg_button_gray = 2131231123;
    public static final int hwmconf_commonui_bg_popupwindow_root = 2131231124;
    public static final int hwmconf_commonui_bg_vercode = 2131231125;
    public static final int hwmconf_commonui_bg_vercode_blue = 2131231126;
    public static final int hwmconf_commonui_bg_vercode_white = 2131231127;
    public static final int hwmconf_commonui_cursor_color = 2131231128;
    public static final int hwmconf_commonui_icon_password_hide = 2131231129;
    public static final int hwmconf_commonui_icon_password_show = 2131231130;
    public static final int hwmconf_commonui_icon_station = 2131231131;
    public static final int hwmconf_commonui_po_seekbar = 2131231132;
    public static final int hwmconf_commonui_pwd_hide = 2131231133;
    public static final int hwmconf_commonui_pwd_view = 2131231134;
    public static final int hwmconf_commonui_refresh = 2131231135;
    public static final int hwmconf_commonui_slider = 2131231136;
    public static final int hwmconf_commonui_star_bar = 2131231137;
    /**
     * The digit suffixes 0 to 9 here sort before any letter, so picking_default_n is 2131231138
     * plus n for n from 0 to 9. For example, _5 on the sixth line of the run is 2131231143.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_0 = 2131231138;
    public static final int hwmconf_commonui_svg_col_picking_default_1 = 2131231139;
    public static final int hwmconf_commonui_svg_col_picking_default_2 = 2131231140;
    public static final int hwmconf_commonui_svg_col_picking_default_3 = 2131231141;
    public static final int hwmconf_commonui_svg_col_picking_default_4 = 2131231142;
    public static final int hwmconf_commonui_svg_col_picking_default_5 = 2131231143;
    public static final int hwmconf_commonui_svg_col_picking_default_6 = 2131231144;
    public static final int hwmconf_commonui_svg_col_picking_default_7 = 2131231145;
    public static final int hwmconf_commonui_svg_col_picking_default_8 = 2131231146;
    public static final int hwmconf_commonui_svg_col_picking_default_9 = 2131231147;
    /**
     * Letters continue straight on from digit 9, so _a is 2131231148 and _h is 2131231155. The
     * simple "a plus letter index" rule holds only up to h, because the next entry interrupts it.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_a = 2131231148;
    public static final int hwmconf_commonui_svg_col_picking_default_b = 2131231149;
    public static final int hwmconf_commonui_svg_col_picking_default_c = 2131231150;
    public static final int hwmconf_commonui_svg_col_picking_default_d = 2131231151;
    public static final int hwmconf_commonui_svg_col_picking_default_e = 2131231152;
    public static final int hwmconf_commonui_svg_col_picking_default_f = 2131231153;
    public static final int hwmconf_commonui_svg_col_picking_default_g = 2131231154;
    public static final int hwmconf_commonui_svg_col_picking_default_h = 2131231155;
    /**
     * _hashtag sorts after _h and before _i, which pushes each letter from i onwards up by one: _i
     * is 2131231157, not 2131231156. _ot (after _o) and _star_key (after _s) push later letters up
     * by one more each, so _z ends at 2131231176.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_hashtag = 2131231156;
    public static final int hwmconf_commonui_svg_col_picking_default_i = 2131231157;
    public static final int hwmconf_commonui_svg_col_picking_default_j = 2131231158;
    public static final int hwmconf_commonui_svg_col_picking_default_k = 2131231159;
    public static final int hwmconf_commonui_svg_col_picking_default_l = 2131231160;
    public static final int hwmconf_commonui_svg_col_picking_default_m = 2131231161;
    public static final int hwmconf_commonui_svg_col_picking_default_n = 2131231162;
    public static final int hwmconf_commonui_svg_col_picking_default_o = 2131231163;
    public static final int hwmconf_commonui_svg_col_picking_default_ot = 2131231164;
    public static final int hwmconf_commonui_svg_col_picking_default_p = 2131231165;
    public static final int hwmconf_commonui_svg_col_picking_default_q = 2131231166;
    public static final int hwmconf_commonui_svg_col_picking_default_r = 2131231167;
    public static final int hwmconf_commonui_svg_col_picking_default_s = 2131231168;
    public static final int hwmconf_commonui_svg_col_picking_default_star_key = 2131231169;
    public static final int hwmconf_commonui_svg_col_picking_default_t = 2131231170;
    public static final int hwmconf_commonui_svg_col_picking_default_u = 2131231171;
    public static final int hwmconf_commonui_svg_col_picking_default_v = 2131231172;
    public static final int hwmconf_commonui_svg_col_picking_default_w = 2131231173;
    public static final int hwmconf_commonui_svg_col_picking_default_x = 2131231174;
    public static final int hwmconf_commonui_svg_col_picking_default_y = 2131231175;
    public static final int hwmconf_commonui_svg_col_picking_default_z = 2131231176;
    /**
     * The small set starts its own digit run: small_default_n is 2131231177 plus n for 0 to 9, so
     * _9 is 2131231186. It lies 39 above the matching picking_default digit: 2131231138 plus 39 is
     * 2131231177.
     */
    public static final int hwmconf_commonui_svg_col_small_default_0 = 2131231177;
    public static final int hwmconf_commonui_svg_col_small_default_1 = 2131231178;
    public static final int hwmconf_commonui_svg_col_small_default_2 = 2131231179;
    public static final int hwmconf_commonui_svg_col_small_default_3 = 2131231180;
    public static final int hwmconf_commonui_svg_col_small_default_4 = 2131231181;
    public static final int hwmconf_commonui_svg_col_small_default_5 = 2131231182;
    public static final int hwmconf_commonui_svg_col_small_default_6 = 2131231183;
    public static final int hwmconf_commonui_svg_col_small_default_7 = 2131231184;
    public static final int hwmconf_commonui_svg_col_small_default_8 = 2131231185;
    public static final int hwmconf_commonui_svg_col_small_default_9 = 2131231186;
    /**
     * small_default_a (2131231187) is 39 above picking_default_a (2131231148), the same offset as
     * for the digits. The next entries show that this offset does not hold across the whole letter
     * range.
     */
    public static final int hwmconf_commonui_svg_col_small_default_a = 2131231187;
    public static final int hwmconf_commonui_svg_col_small_default_b = 2131231188;
    public static final int hwmconf_commonui_svg_col_small_default_c = 2131231189;
    public static final int hwmconf_commonui_svg_col_small_default_d = 2131231190;
    public static final int hwmconf_commonui_svg_col_small_default_e = 2131231191;
    /**
     * _email sorts between _e and _f, an entry the picking set does not have. It pushes every
     * later small-set letter up by one, so from _f on the two sets are further apart.
     */
    public static final int hwmconf_commonui_svg_col_small_default_email = 2131231192;
    /**
     * small_default_f is 2131231193 against picking_default_f 2131231153, an offset of 40 rather
     * than 39, because of the _email line above. Mapping one set to the other needs a name-based
     * lookup, not a fixed offset.
     */
    public static final int hwmconf_commonui_svg_col_small_default_f = 2131231193;
    public static final int hwmconf_commonui_svg_col_small_default_g = 2131231194;
    public static final int hwmconf_commonui_svg_col_small_default_h = 2131231195;
    public static final int hwmconf_commonui_svg_col_small_default_hardterminal = 2131231196;
    public static final int hwmconf_commonui_svg_col_small_default_hashtag = 2131231197;
    public static final int hwmconf_commonui_svg_col_small_default_i = 2131231198;
    public static final int hwmconf_commonui_svg_col_small_default_j = 2131231199;
    public static final int hwmconf_commonui_svg_col_small_default_k = 2131231200;
    public static final int hwmconf_commonui_svg_col_small_default_l = 2131231201;
    public static final int hwmconf_commonui_svg_col_small_default_m = 2131231202;
    public static final int hwmconf_commonui_svg_col_small_default_n = 2131231203;
    public static final int hwmconf_commonui_svg_col_small_default_o = 2131231204;
    public static final int hwmconf_commonui_svg_col_small_default_ot = 2131231205;
    public static final int hwmconf_commonui_svg_col_small_default_p = 2131231206;
    public static final int hwmconf_commonui_svg_col_small_default_phone = 2131231207;
    public static final int hwmconf_commonui_svg_col_small_default_q = 2131231208;
    public static final int hwmconf_commonui_svg_col_small_default_r = 2131231209;
    public static final int hwmconf_commonui_svg_col_small_default_s = 2131231210;
    public static final int hwmconf_commonui_svg_col_small_default_star_key = 2131231211;
    public static final int hwmconf_commonui_svg_col_small_default_t = 2131231212;
    public static final int hwmconf_commonui_svg_col_small_default_u = 2131231213;
    public static final int hwmconf_commonui_svg_col_small_default_v = 2131231214;
    public static final int hwmconf_commonui_svg_col_small_default_w = 2131231215;
    public static final int hwmconf_commonui_svg_col_small_default_x = 2131231216;
    public static final int hwmconf_commonui_svg_col_small_default_y = 2131231217;
    /**
     * _z ends the small set at 2131231218, 42 above picking_default_z at 2131231176. The extra
     * lines _email, _hardterminal and _phone each added one to the offset along the way.
     */
    public static final int hwmconf_commonui_svg_col_small_default_z = 2131231218;
    public static final int hwmconf_commonui_thumb_dislike = 2131231219;
    public static final int hwmconf_commonui_thumb_like = 2131231220;
    public static final int hwmconf_commonui_verify_code_cursor = 2131231221;
    public static final int hwmconf_comui_back_selected = 2131231222;
    public static final int hwmconf_comui_checkbox_checked_hicar = 2131231223;
    public static final int hwmconf_comui_checkbox_normal_hicar = 2131231224;
    public static final int hwmconf_comui_checkbox_selected = 2131231225;
    public static final int hwmconf_comui_clear_selector = 2131231226;
    public static final int hwmconf_comui_dialog_bg_common = 2131231227;
    public static final int hwmconf_comui_dialog_bg_top = 2131231228;
    public static final int hwmconf_comui_dialog_button_selector = 2131231229;
    public static final int hwmconf_comui_edittext_clear = 2131231230;
    public static final int hwmconf_comui_edittext_clear_normal = 2131231231;
    public static final int hwmconf_comui_edittext_clear_pressed = 2131231232;
    public static final int hwmconf_comui_edittext_cursor = 2131231233;
    public static final int hwmconf_comui_edittext_underline = 2131231234;
    public static final int hwmconf_comui_ic_share_to_email = 2131231235;
    public static final int hwmconf_comui_ic_share_to_im = 2131231236;
    public static final int hwmconf_comui_ic_share_to_link = 2131231237;
    public static final int hwmconf_comui_ic_share_to_msg = 2131231238;
    public static final int hwmconf_comui_ic_share_to_qr_code = 2131231239;
    public static final int hwmconf_comui_loading_anim = 2131231240;
    public static final int hwmconf_comui_loading_cover_bg = 2131231241;
    public static final int hwmconf_comui_share_to_address = 2131231242;
    public static final int hwmconf_comui_share_to_cancel = 2131231243;
    public static final int hwmconf_comui_share_to_clipboard = 2131231244;
    public static final int hwmconf_comui_share_to_email = 2131231245;
    public static final int hwmconf_comui_share_to_msg = 2131231246;
    public static final int hwmconf_comui_share_to_qr_code = 2131231247;
    public static final int hwmconf_comui_share_to_wechat = 2131231248;
    public static final int hwmconf_comui_share_to_wework = 2131231249;
    public static final int hwmconf_comui_tick_green = 2131231250;
    public static final int hwmconf_comui_timezone_check_selector = 2131231251;
    /**
     * _focus sorts before _normal, so the focused entry comes first: 2131231253 for focus,
     * 2131231254 for normal. The same order appears in the contact_main_close group, which runs
     * 2131231272 (bare), 2131231273 (focus), 2131231274 (normal).
     */
    public static final int hwmconf_conf_detail_qr_image = 2131231252;
    public static final int hwmconf_conf_detail_qr_image_focus = 2131231253;
    public static final int hwmconf_conf_detail_qr_image_normal = 2131231254;
    public static final int hwmconf_contact_add_grid_bg = 2131231255;
    public static final int hwmconf_contact_detail_audio = 2131231256;
    public static final int hwmconf_contact_detail_delete = 2131231257;
    public static final int hwmconf_contact_detail_edit = 2131231258;
    public static final int hwmconf_contact_detail_favorites = 2131231259;
    public static final int hwmconf_contact_detail_menu = 2131231260;
    public static final int hwmconf_contact_detail_mobile = 2131231261;
    public static final int hwmconf_contact_detail_p2p_start_conf = 2131231262;
    /**
     * _focused also sorts before _normal, so 2131231263 and 2131231264 differ by one. The
     * following _text_color entry then takes 2131231265, so the bare p2p_start_conf value plus 3
     * lands on text_color, not on another state.
     */
    public static final int hwmconf_contact_detail_p2p_start_conf_focused = 2131231263;
    public static final int hwmconf_contact_detail_p2p_start_conf_normal = 2131231264;
    public static final int hwmconf_contact_detail_p2p_start_conf_text_color = 2131231265;
    public static final int hwmconf_contact_detail_unfavorites = 2131231266;
    public static final int hwmconf_contact_detail_video = 2131231267;
    public static final int hwmconf_contact_enterprise = 2131231268;
    public static final int hwmconf_contact_enterprises_dept_tree = 2131231269;
    public static final int hwmconf_contact_fragment_title_add = 2131231270;
    public static final int hwmconf_contact_hard_terminal = 2131231271;
    public static final int hwmconf_contact_main_close = 2131231272;
    public static final int hwmconf_contact_main_close_focus = 2131231273;
    public static final int hwmconf_contact_main_close_normal = 2131231274;
    public static final int hwmconf_contact_my_favourite = 2131231275;
    public static final int hwmconf_contact_phone_contact = 2131231276;
    public static final int hwmconf_contact_search_empty = 2131231277;
    public static final int hwmconf_contact_search_img = 2131231278;
    public static final int hwmconf_contact_search_mobile = 2131231279;
    public static final int hwmconf_contact_search_more = 2131231280;
    public static final int hwmconf_continuation_normal = 2131231281;
    public static final int hwmconf_continuation_not_activated = 2131231282;
    public static final int hwmconf_control_pad = 2131231283;
    /**
     * 2131231283 on the line above jumps to 2131231285 here, then to 2131231290 on the next line,
     * so the control_pad, controller_button_bg and create_conf_img entries hold values 2 and 5
     * apart.
     */
    public static final int hwmconf_controller_button_bg = 2131231285;
    public static final int hwmconf_create_conf_img = 2131231290;
    public static final int hwmconf_current_page_shape = 2131231291;
    public static final int hwmconf_custom_te_img_selected = 2131231292;
    /**
     * 2131231294 follows 2131231292, leaving 2131231293 without a field. The two blank finals on
     * the next lines take 2131231295 and 2131231296 from the static block.
     */
    public static final int hwmconf_cycle_bg = 2131231294;
    /**
     * Blank final assigned 2131231295 in the static block. Because it is not a compile-time
     * constant, a change to that assignment takes effect for callers without recompiling them,
     * unlike the literal-initialized fields around it.
     */
    public static final int hwmconf_cycle_day_selected;
    /**
     * Assigned 2131231296 in the static block, right before 2131231297 on the next line, so the
     * cycle and de entries run without a skipped value.
     */
    public static final int hwmconf_cycle_today_normal;
    public static final int hwmconf_de_ai_in_meeting = 2131231297;
    public static final int hwmconf_de_attendee_list = 2131231298;
    public static final int hwmconf_de_dark = 2131231299;
    public static final int hwmconf_de_in_meeting = 2131231300;
    public static final int hwmconf_de_list = 2131231301;
    public static final int hwmconf_default_headportrait = 2131231302;
    public static final int hwmconf_department_line = 2131231303;
    public static final int hwmconf_detail_enter = 2131231304;
    public static final int hwmconf_detail_enter_normal = 2131231305;
    public static final int hwmconf_detail_enter_pressed = 2131231306;
    /**
     * disabled, normal and pressed sort in that order, giving 2131231307, 2131231308 and
     * 2131231309. The item_join_btn group further down repeats the pattern at 2131231504 to
     * 2131231506.
     */
    public static final int hwmconf_detail_join_btn_bg_disabled = 2131231307;
    public static final int hwmconf_detail_join_btn_bg_normal = 2131231308;
    public static final int hwmconf_detail_join_btn_bg_pressed = 2131231309;
    /**
     * 2131231309 on the line above jumps to 2131231317 here, so seven values have no field in this
     * class between the join-button backgrounds and the dial layout entry.
     */
    public static final int hwmconf_dial_layout_bg = 2131231317;
    public static final int hwmconf_dialog_copy_message = 2131231318;
    /**
     * Each angle comes as a _click / _normal pair, and "click" sorts before "normal", so normal is
     * click plus one in all four pairs. The angles again sort as text, so the 90 pair comes last
     * at 2131231325 and 2131231326.
     */
    public static final int hwmconf_direction_0_click = 2131231319;
    public static final int hwmconf_direction_0_normal = 2131231320;
    public static final int hwmconf_direction_180_click = 2131231321;
    public static final int hwmconf_direction_180_normal = 2131231322;
    public static final int hwmconf_direction_270_click = 2131231323;
    public static final int hwmconf_direction_270_normal = 2131231324;
    public static final int hwmconf_direction_90_click = 2131231325;
    public static final int hwmconf_direction_90_normal = 2131231326;
    /**
     * _normal, _pressed and _selected sort in that order, giving 2131231327 to 2131231329. The
     * manual pair that follows continues at 2131231330 with _click before _normal.
     */
    public static final int hwmconf_direction_auto_normal = 2131231327;
    public static final int hwmconf_direction_auto_pressed = 2131231328;
    public static final int hwmconf_direction_auto_selected = 2131231329;
    public static final int hwmconf_direction_manual_click = 2131231330;
    public static final int hwmconf_direction_manual_normal = 2131231331;
    public static final int hwmconf_divider = 2131231332;
    public static final int hwmconf_dot_gray_999 = 2131231333;
    public static final int hwmconf_dot_select = 2131231334;
    public static final int hwmconf_dot_unselect = 2131231335;
    public static final int hwmconf_down_arrow_drawable = 2131231336;
    public static final int hwmconf_down_arrow_white = 2131231337;
    /**
     * Blank final set to 2131231338 in the static block, between 2131231337 above and 2131231339
     * below. A switch statement cannot use this field as a case label, although the _normal and
     * _pressed fields next to it can.
     */
    public static final int hwmconf_download;
    public static final int hwmconf_download_normal = 2131231339;
    public static final int hwmconf_download_pressed = 2131231340;
    public static final int hwmconf_download_to_album_icon = 2131231341;
    public static final int hwmconf_drag_float_action_btn_bg = 2131231342;
    public static final int hwmconf_edit_text_search = 2131231343;
    public static final int hwmconf_edit_text_subline = 2131231344;
    public static final int hwmconf_edit_text_subline_conf = 2131231345;
    public static final int hwmconf_edit_text_subline_focus = 2131231346;
    public static final int hwmconf_edit_text_subline_normal = 2131231347;
    public static final int hwmconf_edit_text_subline_register = 2131231348;
    public static final int hwmconf_edittext_clear = 2131231349;
    public static final int hwmconf_edittext_clear_normal = 2131231350;
    public static final int hwmconf_edittext_clear_pressed = 2131231351;
    public static final int hwmconf_empty_meeting_history_and_whitboard = 2131231352;
    /**
     * Each of these two-letter groups holds five names in a fixed text order (ai_in_meeting,
     * attendee_list, dark, in_meeting, list), so _list is the _ai_in_meeting value plus 4. Here
     * that is 2131231353 plus 4, giving 2131231357; the de, es, fr and later such groups follow
     * the same rule.
     */
    public static final int hwmconf_en_ai_in_meeting = 2131231353;
    public static final int hwmconf_en_attendee_list = 2131231354;
    public static final int hwmconf_en_dark = 2131231355;
    public static final int hwmconf_en_in_meeting = 2131231356;
    public static final int hwmconf_en_list = 2131231357;
    public static final int hwmconf_encrypt_conf_icon = 2131231358;
    public static final int hwmconf_enter_sub_page = 2131231359;
    public static final int hwmconf_enterprise_bg2 = 2131231360;
    public static final int hwmconf_enterprise_icon = 2131231361;
    public static final int hwmconf_enterprise_line_stroke = 2131231362;
    public static final int hwmconf_enterprise_manage = 2131231363;
    public static final int hwmconf_enterprise_upgrade = 2131231364;
    public static final int hwmconf_es_ai_in_meeting = 2131231365;
    public static final int hwmconf_es_attendee_list = 2131231366;
    public static final int hwmconf_es_dark = 2131231367;
    public static final int hwmconf_es_in_meeting = 2131231368;
    public static final int hwmconf_es_list = 2131231369;
    public static final int hwmconf_first_login_btn_bg = 2131231370;
    public static final int hwmconf_flash = 2131231371;
    public static final int hwmconf_float_anno_empty = 2131231372;
    public static final int hwmconf_float_anno_erase = 2131231373;
    public static final int hwmconf_float_anno_exit = 2131231374;
    public static final int hwmconf_float_anno_pen_black = 2131231375;
    public static final int hwmconf_float_anno_pen_blue = 2131231376;
    public static final int hwmconf_float_anno_pen_green = 2131231377;
    public static final int hwmconf_float_anno_pen_red = 2131231378;
    public static final int hwmconf_float_anno_setting = 2131231379;
    public static final int hwmconf_float_anno_toolbar_bg = 2131231380;
    public static final int hwmconf_float_anno_toolbar_bg_right_selector = 2131231381;
    public static final int hwmconf_float_border = 2131231382;
    public static final int hwmconf_float_color_black = 2131231383;
    public static final int hwmconf_float_color_blue = 2131231384;
    public static final int hwmconf_float_color_green = 2131231385;
    public static final int hwmconf_float_color_red = 2131231386;
    public static final int hwmconf_fr_ai_in_meeting = 2131231387;
    public static final int hwmconf_fr_attendee_list = 2131231388;
    public static final int hwmconf_fr_dark = 2131231389;
    public static final int hwmconf_fr_in_meeting = 2131231390;
    public static final int hwmconf_fr_list = 2131231391;
    public static final int hwmconf_gradient_shap = 2131231392;
    /**
     * 2131231392 is followed by 2131231394, skipping 2131231393 between the gradient and guest
     * entries.
     */
    public static final int hwmconf_guest_calling = 2131231394;
    public static final int hwmconf_guest_calling_v2 = 2131231395;
    public static final int hwmconf_guest_speaker = 2131231396;
    public static final int hwmconf_half_translucent = 2131231397;
    public static final int hwmconf_hard_terminal_join_conf = 2131231398;
    public static final int hwmconf_has_bg_cancel_handup_disabled_img = 2131231399;
    public static final int hwmconf_has_bg_cancel_handup_img = 2131231400;
    public static final int hwmconf_has_bg_cancel_handup_img_res = 2131231401;
    public static final int hwmconf_has_bg_handup_disabled_img = 2131231402;
    public static final int hwmconf_has_bg_handup_img = 2131231403;
    public static final int hwmconf_has_bg_handup_img_disabled = 2131231404;
    public static final int hwmconf_has_bg_handup_img_res = 2131231405;
    public static final int hwmconf_hicar_avatar_background = 2131231406;
    public static final int hwmconf_hicar_card_audio_conf = 2131231407;
    public static final int hwmconf_hicar_card_exit = 2131231408;
    public static final int hwmconf_hicar_card_mic_off = 2131231409;
    public static final int hwmconf_hicar_card_mic_on = 2131231410;
    public static final int hwmconf_hicar_card_video_conf = 2131231411;
    public static final int hwmconf_hicar_checkbox_drawable = 2131231412;
    public static final int hwmconf_hicar_conf_toolbar_background = 2131231413;
    public static final int hwmconf_hicar_create_conf_on_phone = 2131231414;
    public static final int hwmconf_hicar_current_page_shape = 2131231415;
    public static final int hwmconf_hicar_in_meeting_bluetooth = 2131231416;
    public static final int hwmconf_hicar_in_meeting_cam_off = 2131231417;
    public static final int hwmconf_hicar_in_meeting_cam_on = 2131231418;
    public static final int hwmconf_hicar_in_meeting_exit = 2131231419;
    public static final int hwmconf_hicar_in_meeting_headphone = 2131231420;
    public static final int hwmconf_hicar_in_meeting_mic_off = 2131231421;
    public static final int hwmconf_hicar_in_meeting_mic_on = 2131231422;
    public static final int hwmconf_hicar_in_meeting_speaker = 2131231423;
    public static final int hwmconf_hicar_in_meeting_white_circular_frame = 2131231424;
    /**
     * Blank final assigned 2131231425 in the static block. Reading it from another class makes
     * that class trigger this class's initialization, if it has not already happened, before the
     * value is returned.
     */
    public static final int hwmconf_hicar_list_audio_conf;
    /**
     * Assigned 2131231426 in the static block, directly after 2131231425 above and before
     * 2131231427 below.
     */
    public static final int hwmconf_hicar_list_video_conf;
    public static final int hwmconf_hicar_login_on_phone = 2131231427;
    public static final int hwmconf_hicar_other_page_shape = 2131231428;
    public static final int hwmconf_hicar_scrollbar_style = 2131231429;
    public static final int hwmconf_history_conf_audio = 2131231430;
    /**
     * 2131231430 on the line above is followed by 2131231432 here, so 2131231431 belongs to no
     * field between these two history entries.
     */
    public static final int hwmconf_history_conf_network_error = 2131231432;
    public static final int hwmconf_history_conf_start_time = 2131231433;
    public static final int hwmconf_history_conf_start_time_hour = 2131231434;
    public static final int hwmconf_history_conf_video = 2131231435;
    public static final int hwmconf_host = 2131231436;
    public static final int hwmconf_howing_tips_bg = 2131231437;
    public static final int hwmconf_hwmconf_invite_operate_image = 2131231438;
    public static final int hwmconf_hwmeeting_bg_account_list_item = 2131231439;
    public static final int hwmconf_hwmeeting_bg_free_right_card = 2131231440;
    /**
     * Two single-value skips sit close together: 2131231441 lies between 2131231440 on the line
     * above and 2131231442 here, and 2131231446 is skipped four lines down, between 2131231445 and
     * 2131231447.
     */
    public static final int hwmconf_hwmeeting_header_icon_projection = 2131231442;
    public static final int hwmconf_hwmeeting_header_icon_sacn = 2131231443;
    public static final int hwmconf_hwmeeting_loginstatus_loading = 2131231444;
    public static final int hwmconf_hwmeeting_loginstatus_warning = 2131231445;
    public static final int hwmconf_hwmeeting_multidevice = 2131231447;
    public static final int hwmconf_hwmeeting_multidevice_bar = 2131231448;
    public static final int hwmconf_hwmeeting_phone = 2131231449;
    public static final int hwmconf_hwmeeting_rtm_message_failed = 2131231450;
    public static final int hwmconf_hwmeeting_tabs_icon_contact = 2131231451;
    public static final int hwmconf_hwmeeting_tabs_icon_contact_normal = 2131231452;
    public static final int hwmconf_hwmeeting_tabs_icon_contact_pressed = 2131231453;
    public static final int hwmconf_hwmeeting_tabs_icon_contact_pressed_common = 2131231454;
    public static final int hwmconf_hwmeeting_tabs_icon_me = 2131231455;
    public static final int hwmconf_hwmeeting_tabs_icon_me_normal = 2131231456;
    public static final int hwmconf_hwmeeting_tabs_icon_me_pressed = 2131231457;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting = 2131231458;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting_normal = 2131231459;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting_pressed = 2131231460;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting_space = 2131231461;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting_space_normal = 2131231462;
    public static final int hwmconf_hwmeeting_tabs_icon_meeting_space_pressed = 2131231463;
    /**
     * Blank final set to 2131231464 in the static block, between 2131231463 above and 2131231465
     * below. Like the other twelve static-block fields, its number appears only in that block and
     * not on this line.
     */
    public static final int hwmconf_ic_audio;
    public static final int hwmconf_ic_back = 2131231465;
    public static final int hwmconf_ic_forward = 2131231466;
    public static final int hwmconf_ic_icp = 2131231467;
    public static final int hwmconf_ic_input_clear = 2131231468;
    public static final int hwmconf_ic_item_server_setting = 2131231469;
    public static final int hwmconf_ic_item_server_setting_pressed = 2131231470;
    public static final int hwmconf_ic_password_hide = 2131231471;
    public static final int hwmconf_ic_password_hide_white = 2131231472;
    public static final int hwmconf_ic_password_show = 2131231473;
    public static final int hwmconf_ic_password_show_white = 2131231474;
    public static final int hwmconf_ic_password_switch_white = 2131231475;
    /**
     * The bare name comes before _off and _on, and "_off" sorts before "_on", so the values are
     * 2131231476, 2131231477 and 2131231478 in that order.
     */
    public static final int hwmconf_ic_switch = 2131231476;
    public static final int hwmconf_ic_switch_off = 2131231477;
    public static final int hwmconf_ic_switch_on = 2131231478;
    public static final int hwmconf_ic_video = 2131231479;
    public static final int hwmconf_ic_webinar = 2131231480;
    public static final int hwmconf_icon_settings = 2131231481;
    public static final int hwmconf_id_ai_in_meeting = 2131231482;
    public static final int hwmconf_id_attendee_list = 2131231483;
    public static final int hwmconf_id_dark = 2131231484;
    public static final int hwmconf_id_in_meeting = 2131231485;
    public static final int hwmconf_id_list = 2131231486;
    public static final int hwmconf_im_chat = 2131231487;
    public static final int hwmconf_im_input_bg = 2131231488;
    public static final int hwmconf_im_profile_item_bg = 2131231489;
    public static final int hwmconf_im_video_call = 2131231490;
    public static final int hwmconf_im_voice_call = 2131231491;
    public static final int hwmconf_interpretation = 2131231492;
    public static final int hwmconf_invite_maxhub_controller_button = 2131231493;
    public static final int hwmconf_invite_maxhub_left_arrow = 2131231494;
    public static final int hwmconf_invite_member = 2131231495;
    public static final int hwmconf_ipad = 2131231496;
    public static final int hwmconf_it_ai_in_meeting = 2131231497;
    public static final int hwmconf_it_attendee_list = 2131231498;
    public static final int hwmconf_it_dark = 2131231499;
    public static final int hwmconf_it_in_meeting = 2131231500;
    public static final int hwmconf_it_list = 2131231501;
    /**
     * Blank final assigned 2131231502 in the static block. It and the next line take the two
     * values between 2131231501 above and 2131231504 two lines down.
     */
    public static final int hwmconf_item_bg_conf_status_ongoing;
    /**
     * Assigned 2131231503 in the static block. "upcoming" sorts after "ongoing", so this value is
     * one above its neighbour's.
     */
    public static final int hwmconf_item_bg_conf_status_upcoming;
    public static final int hwmconf_item_join_btn_bg_disabled = 2131231504;
    public static final int hwmconf_item_join_btn_bg_normal = 2131231505;
    public static final int hwmconf_item_join_btn_bg_pressed = 2131231506;
    public static final int hwmconf_ja_ai_in_meeting = 2131231507;
    public static final int hwmconf_join_btn_bg = 2131231508;
    public static final int hwmconf_join_conf_img = 2131231509;
    public static final int hwmconf_join_pair_conf_success = 2131231510;
    public static final int hwmconf_jp_attendee_list = 2131231511;
    public static final int hwmconf_jp_dark = 2131231512;
    public static final int hwmconf_jp_in_meeting = 2131231513;
    public static final int hwmconf_jp_list = 2131231514;
    public static final int hwmconf_ko_ai_in_meeting = 2131231515;
    public static final int hwmconf_kr_attendee_list = 2131231516;
    public static final int hwmconf_kr_dark = 2131231517;
    public static final int hwmconf_kr_in_meeting = 2131231518;
    public static final int hwmconf_kr_list = 2131231519;
    public static final int hwmconf_language_channel_interpret_bg = 2131231520;
    public static final int hwmconf_language_dark_background = 2131231521;
    public static final int hwmconf_language_in_meeting_background = 2131231522;
    public static final int hwmconf_language_list_background = 2131231523;
    public static final int hwmconf_large_video_name_circle = 2131231524;
    public static final int hwmconf_launcher_welcome1 = 2131231525;
    public static final int hwmconf_launcher_welcome2 = 2131231526;
    public static final int hwmconf_launcher_welcome3 = 2131231527;
    public static final int hwmconf_launcher_welcome_bg = 2131231528;
    /**
     * 2131231528 on the line above jumps to 2131231543 here, skipping fourteen values between the
     * launcher and leave entries.
     */
    public static final int hwmconf_leave_btn_bg = 2131231543;
    public static final int hwmconf_leave_btn_bg_focus = 2131231544;
    public static final int hwmconf_leave_btn_bg_normal = 2131231545;
    public static final int hwmconf_leave_btn_red_bg = 2131231546;
    public static final int hwmconf_list_empty_img = 2131231547;
    public static final int hwmconf_list_item_divider = 2131231548;
    public static final int hwmconf_loading_decode = 2131231549;
    public static final int hwmconf_local_recording_permission_state = 2131231550;
    public static final int hwmconf_local_recording_state_tips = 2131231551;
    public static final int hwmconf_local_video_avatar_background = 2131231552;
    public static final int hwmconf_local_video_background = 2131231553;
    public static final int hwmconf_login_help = 2131231554;
    public static final int hwmconf_login_image_add = 2131231555;
    public static final int hwmconf_login_image_del = 2131231556;
    public static final int hwmconf_login_setting = 2131231557;
    public static final int hwmconf_login_switch = 2131231558;
    public static final int hwmconf_main_projection_img_focus = 2131231559;
    public static final int hwmconf_main_projection_img_normal = 2131231560;
    public static final int hwmconf_main_scan_img_focus = 2131231561;
    public static final int hwmconf_main_scan_img_normal = 2131231562;
    public static final int hwmconf_mediapicker_bar_anim = 2131231563;
    public static final int hwmconf_mediapicker_bg_corner_square_no_shadow_black = 2131231564;
    public static final int hwmconf_mediapicker_bg_custom_toast = 2131231565;
    public static final int hwmconf_mediapicker_btn_gray = 2131231566;
    public static final int hwmconf_mediapicker_btn_gray_press = 2131231567;
    public static final int hwmconf_mediapicker_camera_circle_press_after = 2131231568;
    public static final int hwmconf_mediapicker_camera_circle_press_before = 2131231569;
    public static final int hwmconf_mediapicker_camera_selector = 2131231570;
    public static final int hwmconf_mediapicker_common_radio_normal = 2131231571;
    public static final int hwmconf_mediapicker_common_radio_selected = 2131231572;
    public static final int hwmconf_mediapicker_common_video_icon = 2131231573;
    public static final int hwmconf_mediapicker_cornor_time_background = 2131231574;
    public static final int hwmconf_mediapicker_full_image_selector = 2131231575;
    public static final int hwmconf_mediapicker_ic_camera = 2131231576;
    public static final int hwmconf_mediapicker_icon_video_pause_select = 2131231577;
    public static final int hwmconf_mediapicker_icon_video_play_select = 2131231578;
    public static final int hwmconf_mediapicker_layout_selector = 2131231579;
    public static final int hwmconf_mediapicker_member_selector = 2131231580;
    public static final int hwmconf_mediapicker_pic_selector = 2131231581;
    public static final int hwmconf_mediapicker_playbackbar = 2131231582;
    public static final int hwmconf_mediapicker_scan_list_shape = 2131231583;
    public static final int hwmconf_mediapicker_seekbar_blue = 2131231584;
    public static final int hwmconf_mediapicker_seekbar_grey = 2131231585;
    public static final int hwmconf_mediapicker_selector_btn_gray = 2131231586;
    public static final int hwmconf_mediapicker_text_indicator_normal = 2131231587;
    public static final int hwmconf_mediapicker_text_indicator_pressed = 2131231588;
    public static final int hwmconf_mediapicker_text_indicator_selector = 2131231589;
    public static final int hwmconf_mediapicker_um_player_seekbar = 2131231590;
    public static final int hwmconf_mediapicker_um_seekbar_blue = 2131231591;
    public static final int hwmconf_mediapicker_um_seekbar_grey = 2131231592;
    public static final int hwmconf_mediapicker_video_play_big_selector = 2131231593;
    public static final int hwmconf_mediapicker_video_play_small_selector = 2131231594;
    public static final int hwmconf_meeting_space_history_conf = 2131231595;
    public static final int hwmconf_meeting_space_whiteboard = 2131231596;
    public static final int hwmconf_meetingspace_scrollbar = 2131231597;
    public static final int hwmconf_menu_allow = 2131231598;
    public static final int hwmconf_menu_white_allow = 2131231599;
    /**
     * 2131231599 is followed by 2131231602, so 2131231600 and 2131231601 have no field in this
     * class.
     */
    public static final int hwmconf_mine_icon_about_us = 2131231602;
    public static final int hwmconf_mine_icon_add = 2131231603;
    public static final int hwmconf_mine_icon_add_press = 2131231604;
    public static final int hwmconf_mine_icon_callbacknum_edit = 2131231605;
    public static final int hwmconf_mine_icon_callbacknum_edit_focus = 2131231606;
    public static final int hwmconf_mine_icon_callbacknumber_add = 2131231607;
    public static final int hwmconf_mine_icon_callbacknumber_delete = 2131231608;
    public static final int hwmconf_mine_icon_callbacknumber_edit = 2131231609;
    public static final int hwmconf_mine_icon_delete = 2131231610;
    public static final int hwmconf_mine_icon_delete_press = 2131231611;
    public static final int hwmconf_mine_icon_feedback = 2131231612;
    public static final int hwmconf_mine_icon_help = 2131231613;
    public static final int hwmconf_mine_icon_question = 2131231614;
    public static final int hwmconf_mine_icon_scan = 2131231615;
    public static final int hwmconf_mine_icon_settings = 2131231616;
    public static final int hwmconf_mine_icon_share = 2131231617;
    public static final int hwmconf_mobile = 2131231618;
    public static final int hwmconf_more = 2131231619;
    public static final int hwmconf_more_item_chat = 2131231620;
    public static final int hwmconf_more_item_handup = 2131231621;
    public static final int hwmconf_more_item_invite = 2131231622;
    public static final int hwmconf_more_item_rename = 2131231623;
    public static final int hwmconf_more_item_rename_forbid = 2131231624;
    public static final int hwmconf_more_item_setting = 2131231625;
    public static final int hwmconf_more_item_switch_camera = 2131231626;
    public static final int hwmconf_more_item_trans_audio = 2131231627;
    public static final int hwmconf_more_item_vote = 2131231628;
    public static final int hwmconf_more_menu_ai_bate = 2131231629;
    public static final int hwmconf_more_menu_drag_bar_bg = 2131231630;
    public static final int hwmconf_more_menu_new = 2131231631;
    public static final int hwmconf_more_normal = 2131231632;
    public static final int hwmconf_more_pressed = 2131231633;
    public static final int hwmconf_ms_ai_in_meeting = 2131231634;
    public static final int hwmconf_ms_attendee_list = 2131231635;
    public static final int hwmconf_ms_dark = 2131231636;
    public static final int hwmconf_ms_in_meeting = 2131231637;
    public static final int hwmconf_ms_list = 2131231638;
    public static final int hwmconf_multi_share_bar_bg = 2131231639;
    public static final int hwmconf_multi_share_bar_tip_content_bg = 2131231640;
    public static final int hwmconf_net_error = 2131231641;
    public static final int hwmconf_net_error_dark = 2131231642;
    public static final int hwmconf_network_detection_fail = 2131231643;
    /**
     * The two-digit suffixes are zero-padded, so text order matches numeric order across this run:
     * frame_n is 2131231644 plus n for n from 0 to 31. For example, frame_17 is 2131231661.
     */
    public static final int hwmconf_network_detection_frame_00 = 2131231644;
    public static final int hwmconf_network_detection_frame_01 = 2131231645;
    public static final int hwmconf_network_detection_frame_02 = 2131231646;
    public static final int hwmconf_network_detection_frame_03 = 2131231647;
    public static final int hwmconf_network_detection_frame_04 = 2131231648;
    public static final int hwmconf_network_detection_frame_05 = 2131231649;
    public static final int hwmconf_network_detection_frame_06 = 2131231650;
    public static final int hwmconf_network_detection_frame_07 = 2131231651;
    public static final int hwmconf_network_detection_frame_08 = 2131231652;
    public static final int hwmconf_network_detection_frame_09 = 2131231653;
    /**
     * frame_10 is 2131231654, which is frame_00's 2131231644 plus 10. This holds only because of
     * the zero padding; compare the unpadded mic_v and mic_voice runs further down, where it does
     * not.
     */
    public static final int hwmconf_network_detection_frame_10 = 2131231654;
    public static final int hwmconf_network_detection_frame_11 = 2131231655;
    public static final int hwmconf_network_detection_frame_12 = 2131231656;
    public static final int hwmconf_network_detection_frame_13 = 2131231657;
    public static final int hwmconf_network_detection_frame_14 = 2131231658;
    public static final int hwmconf_network_detection_frame_15 = 2131231659;
    public static final int hwmconf_network_detection_frame_16 = 2131231660;
    public static final int hwmconf_network_detection_frame_17 = 2131231661;
    public static final int hwmconf_network_detection_frame_18 = 2131231662;
    public static final int hwmconf_network_detection_frame_19 = 2131231663;
    public static final int hwmconf_network_detection_frame_20 = 2131231664;
    public static final int hwmconf_network_detection_frame_21 = 2131231665;
    public static final int hwmconf_network_detection_frame_22 = 2131231666;
    public static final int hwmconf_network_detection_frame_23 = 2131231667;
    public static final int hwmconf_network_detection_frame_24 = 2131231668;
    public static final int hwmconf_network_detection_frame_25 = 2131231669;
    public static final int hwmconf_network_detection_frame_26 = 2131231670;
    public static final int hwmconf_network_detection_frame_27 = 2131231671;
    public static final int hwmconf_network_detection_frame_28 = 2131231672;
    public static final int hwmconf_network_detection_frame_29 = 2131231673;
    public static final int hwmconf_network_detection_frame_30 = 2131231674;
    public static final int hwmconf_network_detection_frame_31 = 2131231675;
    /**
     * _anim sorts after every digit suffix, so it takes 2131231676, one past frame_31's
     * 2131231675. The start and succeed entries that follow continue the run.
     */
    public static final int hwmconf_network_detection_frame_anim = 2131231676;
    public static final int hwmconf_network_detection_start = 2131231677;
    public static final int hwmconf_network_detection_succeed = 2131231678;
    public static final int hwmconf_new_feature_red_rectangle_bg = 2131231679;
    public static final int hwmconf_no_search_result = 2131231680;
    public static final int hwmconf_normal_upgrade_version_header = 2131231681;
    public static final int hwmconf_notification_download_progressbar = 2131231682;
    public static final int hwmconf_oepn = 2131231683;
    public static final int hwmconf_open = 2131231684;
    public static final int hwmconf_original_audio = 2131231685;
    public static final int hwmconf_original_audio_list = 2131231686;
    public static final int hwmconf_original_voice_volume_seek_bar_progress = 2131231687;
    public static final int hwmconf_original_voice_volume_seek_bar_thumb_white = 2131231688;
    public static final int hwmconf_other_page_shape = 2131231689;
    public static final int hwmconf_p2p_conf_head_bg = 2131231690;
    /**
     * 2131231690 on the line above jumps to 2131231698 here, leaving seven values without a field
     * between the p2p head background and the participant entries.
     */
    public static final int hwmconf_participant_add = 2131231698;
    public static final int hwmconf_participant_add_normal = 2131231699;
    public static final int hwmconf_participant_add_pressed = 2131231700;
    public static final int hwmconf_participant_external_bg = 2131231701;
    public static final int hwmconf_participant_external_bg2 = 2131231702;
    public static final int hwmconf_participant_external_bg3 = 2131231703;
    public static final int hwmconf_participant_headee_hardterminal_blue = 2131231704;
    public static final int hwmconf_participant_header_blue = 2131231705;
    public static final int hwmconf_participant_invite_bubble_bg = 2131231706;
    public static final int hwmconf_participant_invite_bubble_bg_normal = 2131231707;
    public static final int hwmconf_participant_invite_bubble_bg_pressed = 2131231708;
    public static final int hwmconf_participant_invite_bubble_icon = 2131231709;
    public static final int hwmconf_participant_list_handsup_bg = 2131231710;
    public static final int hwmconf_participant_list_un_joined_bg = 2131231711;
    public static final int hwmconf_participant_mic_state_disabled = 2131231712;
    public static final int hwmconf_participant_mini = 2131231713;
    public static final int hwmconf_participant_no_search = 2131231714;
    public static final int hwmconf_participant_oper_divider = 2131231715;
    public static final int hwmconf_participant_phone = 2131231716;
    public static final int hwmconf_participant_popup_admit = 2131231717;
    public static final int hwmconf_participant_popup_broadcast = 2131231718;
    public static final int hwmconf_participant_popup_broadcast_sharing = 2131231719;
    public static final int hwmconf_participant_popup_broadcast_sharing_now_watching = 2131231720;
    public static final int hwmconf_participant_popup_callother = 2131231721;
    public static final int hwmconf_participant_popup_handup = 2131231722;
    public static final int hwmconf_participant_popup_hangup = 2131231723;
    public static final int hwmconf_participant_popup_inviteshare = 2131231724;
    public static final int hwmconf_participant_popup_move_to_waitingroom = 2131231725;
    public static final int hwmconf_participant_popup_mute = 2131231726;
    public static final int hwmconf_participant_popup_mute_disabled = 2131231727;
    public static final int hwmconf_participant_popup_panelist = 2131231728;
    public static final int hwmconf_participant_popup_remove = 2131231729;
    public static final int hwmconf_participant_popup_rename = 2131231730;
    public static final int hwmconf_participant_popup_rename_forbid = 2131231731;
    public static final int hwmconf_participant_popup_requestchair = 2131231732;
    public static final int hwmconf_participant_popup_requestwatch = 2131231733;
    public static final int hwmconf_participant_popup_setcohost = 2131231734;
    public static final int hwmconf_participant_role_bg = 2131231735;
    public static final int hwmconf_participant_search = 2131231736;
    public static final int hwmconf_participant_spokeman = 2131231737;
    public static final int hwmconf_participant_spokesman_bg = 2131231738;
    public static final int hwmconf_participant_state_camera_off = 2131231739;
    public static final int hwmconf_participant_state_camera_off_disabled = 2131231740;
    public static final int hwmconf_participant_state_camera_on = 2131231741;
    public static final int hwmconf_participant_state_camera_on_disabled = 2131231742;
    public static final int hwmconf_participant_state_handup = 2131231743;
    public static final int hwmconf_participant_state_hangup = 2131231744;
    public static final int hwmconf_participant_state_invite_share = 2131231745;
    public static final int hwmconf_participant_state_mute = 2131231746;
    public static final int hwmconf_participant_state_recording = 2131231747;
    public static final int hwmconf_participant_state_roll_call = 2131231748;
    public static final int hwmconf_participant_state_share = 2131231749;
    public static final int hwmconf_participant_state_share_now_watching = 2131231750;
    public static final int hwmconf_participant_state_unmute = 2131231751;
    public static final int hwmconf_participant_web = 2131231752;
    public static final int hwmconf_pause_and_stop_selector = 2131231753;
    public static final int hwmconf_pdf_list_item_focus = 2131231754;
    public static final int hwmconf_play_btn_img = 2131231755;
    public static final int hwmconf_play_cover_img = 2131231756;
    public static final int hwmconf_player_tips_icon = 2131231757;
    public static final int hwmconf_popdialog_background = 2131231758;
    public static final int hwmconf_popup_window_arrow_up = 2131231759;
    public static final int hwmconf_popupdialog_back_icon = 2131231760;
    public static final int hwmconf_popupdialog_bg = 2131231761;
    public static final int hwmconf_popupdialog_bg_light = 2131231762;
    public static final int hwmconf_popupdialog_foot_bg = 2131231763;
    public static final int hwmconf_popupdialog_item_bg = 2131231764;
    public static final int hwmconf_popupwindow_item_bg = 2131231765;
    public static final int hwmconf_popupwindow_out_shadow_bg = 2131231766;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom = 2131231767;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark = 2131231768;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top = 2131231769;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark = 2131231770;
    public static final int hwmconf_popwindow_bg_dark_item_mid = 2131231771;
    public static final int hwmconf_popwindow_bg_dark_item_mid_focus = 2131231772;
    public static final int hwmconf_popwindow_bg_dark_item_mid_normal = 2131231773;
    public static final int hwmconf_popwindow_bg_dark_item_top = 2131231774;
    public static final int hwmconf_popwindow_bg_dark_item_top_focus = 2131231775;
    public static final int hwmconf_popwindow_bg_dark_item_top_normal = 2131231776;
    public static final int hwmconf_popwindow_bg_light_item_mid = 2131231777;
    public static final int hwmconf_popwindow_bg_light_item_mid_focus = 2131231778;
    public static final int hwmconf_popwindow_bg_light_item_mid_normal = 2131231779;
    public static final int hwmconf_popwindow_bg_light_item_top = 2131231780;
    public static final int hwmconf_popwindow_dark_titlebg = 2131231781;
    public static final int hwmconf_popwindow_light_titlebg = 2131231782;
    public static final int hwmconf_progress_indeterminate_horizontal = 2131231783;
    public static final int hwmconf_pt_ai_in_meeting = 2131231784;
    public static final int hwmconf_pt_attendee_list = 2131231785;
    public static final int hwmconf_pt_dark = 2131231786;
    public static final int hwmconf_pt_in_meeting = 2131231787;
    public static final int hwmconf_pt_list = 2131231788;
    public static final int hwmconf_pulldown_and_pickup = 2131231789;
    public static final int hwmconf_qos_bg = 2131231790;
    public static final int hwmconf_qos_btn_close = 2131231791;
    public static final int hwmconf_qos_close_btn_normal = 2131231792;
    public static final int hwmconf_qos_close_btn_pressed = 2131231793;
    public static final int hwmconf_qos_trans_mode_icon = 2131231794;
    /**
     * The quiet_space pair skips a value on each side: 2131231794 above jumps to 2131231796 here,
     * and the next line jumps again to 2131231798, so closed and opened are two apart, not one.
     */
    public static final int hwmconf_quiet_space_closed = 2131231796;
    public static final int hwmconf_quiet_space_opened = 2131231798;
    public static final int hwmconf_reconnect_anim = 2131231799;
    public static final int hwmconf_record_btn_bg_disabled = 2131231800;
    public static final int hwmconf_record_btn_bg_normal = 2131231801;
    public static final int hwmconf_record_btn_bg_pressed = 2131231802;
    public static final int hwmconf_record_container_bg = 2131231803;
    public static final int hwmconf_record_function = 2131231804;
    public static final int hwmconf_record_grant_permission = 2131231805;
    public static final int hwmconf_record_tips_bg = 2131231806;
    public static final int hwmconf_recording = 2131231807;
    public static final int hwmconf_red_rectangle_bg = 2131231808;
    public static final int hwmconf_reddot_shape = 2131231809;
    public static final int hwmconf_refresh_menu = 2131231810;
    public static final int hwmconf_report_warning = 2131231811;
    /**
     * 2131231811 is followed by 2131231813 here, so 2131231812 has no field between the report and
     * arrow entries.
     */
    public static final int hwmconf_right_arrow = 2131231813;
    public static final int hwmconf_ru_ai_in_meeting = 2131231814;
    public static final int hwmconf_ru_attendee_list = 2131231815;
    public static final int hwmconf_ru_dark = 2131231816;
    /**
     * This group has a sixth name, _es_in_meeting, which sorts between _dark and _in_meeting. As a
     * result, ru_list is the ru_ai_in_meeting value plus 5 (2131231814 to 2131231819), not plus 4
     * as in the other five-name groups.
     */
    public static final int hwmconf_ru_es_in_meeting = 2131231817;
    public static final int hwmconf_ru_in_meeting = 2131231818;
    public static final int hwmconf_ru_list = 2131231819;
    /**
     * 2131231819 on the line above jumps to 2131231821 here, skipping 2131231820 before the screen
     * entries start.
     */
    public static final int hwmconf_screen_annotate = 2131231821;
    public static final int hwmconf_screen_share = 2131231822;
    public static final int hwmconf_screen_share_close_bg = 2131231823;
    public static final int hwmconf_screen_share_open_bg = 2131231824;
    public static final int hwmconf_screen_share_stroke = 2131231825;
    public static final int hwmconf_screen_share_tool_hide = 2131231826;
    public static final int hwmconf_screen_share_tool_show = 2131231827;
    public static final int hwmconf_screen_start_annot_bg = 2131231828;
    public static final int hwmconf_screen_stop_share_bg = 2131231829;
    public static final int hwmconf_scroll_to_lan = 2131231830;
    public static final int hwmconf_scroll_to_ver = 2131231831;
    public static final int hwmconf_selected_img = 2131231832;
    public static final int hwmconf_selector_btn_orange = 2131231833;
    public static final int hwmconf_selector_password_gray_switch = 2131231834;
    public static final int hwmconf_server_setting_save = 2131231835;
    public static final int hwmconf_setting_btn = 2131231836;
    public static final int hwmconf_setting_item_color_02 = 2131231837;
    public static final int hwmconf_share = 2131231838;
    public static final int hwmconf_share_audio_icon_normal = 2131231839;
    public static final int hwmconf_share_audio_icon_selected = 2131231840;
    public static final int hwmconf_share_bg = 2131231841;
    public static final int hwmconf_share_bg_left = 2131231842;
    public static final int hwmconf_share_bg_right = 2131231843;
    public static final int hwmconf_share_mask_audio_button_bg = 2131231844;
    public static final int hwmconf_share_mask_audio_button_normal = 2131231845;
    public static final int hwmconf_share_mask_audio_button_pressed = 2131231846;
    public static final int hwmconf_share_mask_stop_button_bg = 2131231847;
    public static final int hwmconf_share_mask_stop_button_normal = 2131231848;
    public static final int hwmconf_share_mask_stop_button_pressed = 2131231849;
    public static final int hwmconf_share_normal = 2131231850;
    public static final int hwmconf_share_pressed = 2131231851;
    public static final int hwmconf_share_to_cancel_focus = 2131231852;
    public static final int hwmconf_slider_vertification_failed = 2131231853;
    public static final int hwmconf_slider_vertification_success = 2131231854;
    public static final int hwmconf_small_button_bg_disabled = 2131231855;
    public static final int hwmconf_small_button_bg_normal = 2131231856;
    public static final int hwmconf_small_button_bg_pressed = 2131231857;
    public static final int hwmconf_solid_666666_radius_2 = 2131231858;
    /**
     * The run starts at _02 with 2131231864, six past 2131231858 on the line above. Inside the
     * run, speaker_n is 2131231862 plus n for 02 to 11, so speaker_07 is 2131231869.
     */
    public static final int hwmconf_speaker_02 = 2131231864;
    public static final int hwmconf_speaker_03 = 2131231865;
    public static final int hwmconf_speaker_04 = 2131231866;
    public static final int hwmconf_speaker_05 = 2131231867;
    public static final int hwmconf_speaker_06 = 2131231868;
    public static final int hwmconf_speaker_07 = 2131231869;
    public static final int hwmconf_speaker_08 = 2131231870;
    public static final int hwmconf_speaker_09 = 2131231871;
    public static final int hwmconf_speaker_10 = 2131231872;
    public static final int hwmconf_speaker_11 = 2131231873;
    /**
     * 2131231873 on the line above jumps to 2131231889 here, fifteen values with no field between
     * the speaker and subtitle entries.
     */
    public static final int hwmconf_subtitle_bg = 2131231889;
    public static final int hwmconf_subtitle_listening = 2131231890;
    public static final int hwmconf_subtitle_menu = 2131231891;
    public static final int hwmconf_switch_camera_tips_bg = 2131231892;
    public static final int hwmconf_switch_camera_tips_layout_bg = 2131231893;
    public static final int hwmconf_switch_thumb = 2131231894;
    public static final int hwmconf_switch_track_off = 2131231895;
    public static final int hwmconf_switch_track_off_dark = 2131231896;
    public static final int hwmconf_switch_track_on = 2131231897;
    public static final int hwmconf_switch_track_selector = 2131231898;
    public static final int hwmconf_switch_track_selector_dark = 2131231899;
    public static final int hwmconf_switch_track_unenable = 2131231900;
    public static final int hwmconf_tab_background = 2131231901;
    public static final int hwmconf_tab_background_selected = 2131231902;
    public static final int hwmconf_tab_background_unselected = 2131231903;
    public static final int hwmconf_tab_custom_indicator = 2131231904;
    public static final int hwmconf_tab_line = 2131231905;
    public static final int hwmconf_te_audio_float_view_voice = 2131231906;
    public static final int hwmconf_text_loading_bg_shape = 2131231907;
    public static final int hwmconf_th_ai_in_meeting = 2131231908;
    public static final int hwmconf_th_attendee_list = 2131231909;
    public static final int hwmconf_th_dark = 2131231910;
    public static final int hwmconf_th_in_meeting = 2131231911;
    public static final int hwmconf_th_list = 2131231912;
    public static final int hwmconf_timezone_check_selector = 2131231913;
    public static final int hwmconf_tips_bg = 2131231914;
    public static final int hwmconf_tips_broadcast = 2131231915;
    public static final int hwmconf_tips_broadcast_cancel = 2131231916;
    public static final int hwmconf_tips_buttons_bg = 2131231917;
    public static final int hwmconf_tips_hand_up = 2131231918;
    public static final int hwmconf_tips_roll_call = 2131231919;
    public static final int hwmconf_tips_roll_call_cancel = 2131231920;
    public static final int hwmconf_tips_speaker = 2131231921;
    /**
     * Blank final set to 2131231922 in the static block, between 2131231921 above and 2131231923
     * below. It is the last of the thirteen fields declared this way, matching the last assignment
     * in that block.
     */
    public static final int hwmconf_title_scan;
    public static final int hwmconf_title_scan_normal = 2131231923;
    public static final int hwmconf_title_scan_pressed = 2131231924;
    public static final int hwmconf_toolbar_btn_allow_audience_join = 2131231925;
    public static final int hwmconf_toolbar_btn_allow_audience_join_normal = 2131231926;
    public static final int hwmconf_toolbar_btn_allow_audience_join_pressed = 2131231927;
    public static final int hwmconf_toolbar_btn_ar_camera_extension = 2131231928;
    public static final int hwmconf_toolbar_btn_bg_center_normal = 2131231929;
    public static final int hwmconf_toolbar_btn_bg_center_press = 2131231930;
    public static final int hwmconf_toolbar_btn_bg_end_active = 2131231931;
    public static final int hwmconf_toolbar_btn_bg_end_normal = 2131231932;
    public static final int hwmconf_toolbar_btn_bg_end_press = 2131231933;
    public static final int hwmconf_toolbar_btn_bg_end_side = 2131231934;
    public static final int hwmconf_toolbar_btn_bg_green_center_normal = 2131231935;
    public static final int hwmconf_toolbar_btn_bg_green_center_press = 2131231936;
    public static final int hwmconf_toolbar_btn_bg_red_center_normal = 2131231937;
    public static final int hwmconf_toolbar_btn_bg_red_center_press = 2131231938;
    public static final int hwmconf_toolbar_btn_bg_start_normal = 2131231939;
    public static final int hwmconf_toolbar_btn_bg_start_press = 2131231940;
    /**
     * camera_close and its variants sort before camera_disabled, because "c" comes before "d". So
     * camera_disabled is 2131231947, six above this entry's 2131231941, not one.
     */
    public static final int hwmconf_toolbar_btn_camera = 2131231941;
    public static final int hwmconf_toolbar_btn_camera_close = 2131231942;
    public static final int hwmconf_toolbar_btn_camera_close_disabled = 2131231943;
    public static final int hwmconf_toolbar_btn_camera_close_normal = 2131231944;
    public static final int hwmconf_toolbar_btn_camera_close_pressed = 2131231945;
    public static final int hwmconf_toolbar_btn_camera_close_simcall = 2131231946;
    public static final int hwmconf_toolbar_btn_camera_disabled = 2131231947;
    public static final int hwmconf_toolbar_btn_camera_normal = 2131231948;
    public static final int hwmconf_toolbar_btn_camera_pressed = 2131231949;
    public static final int hwmconf_toolbar_btn_camera_simcall = 2131231950;
    public static final int hwmconf_toolbar_btn_chat = 2131231951;
    public static final int hwmconf_toolbar_btn_chat_mute = 2131231952;
    public static final int hwmconf_toolbar_btn_chat_normal = 2131231953;
    public static final int hwmconf_toolbar_btn_chat_pressed = 2131231954;
    public static final int hwmconf_toolbar_btn_connect_audio = 2131231955;
    public static final int hwmconf_toolbar_btn_connect_audio_simcall = 2131231956;
    public static final int hwmconf_toolbar_btn_dial = 2131231957;
    public static final int hwmconf_toolbar_btn_dial_disabled = 2131231958;
    public static final int hwmconf_toolbar_btn_hands_down = 2131231959;
    public static final int hwmconf_toolbar_btn_hands_down_normal = 2131231960;
    public static final int hwmconf_toolbar_btn_hands_down_pressed = 2131231961;
    public static final int hwmconf_toolbar_btn_hands_up = 2131231962;
    public static final int hwmconf_toolbar_btn_hands_up_forbid = 2131231963;
    public static final int hwmconf_toolbar_btn_hands_up_normal = 2131231964;
    public static final int hwmconf_toolbar_btn_hands_up_pressed = 2131231965;
    public static final int hwmconf_toolbar_btn_howling_mic_mute = 2131231966;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_disabled = 2131231967;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_normal = 2131231968;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_pressed = 2131231969;
    public static final int hwmconf_toolbar_btn_howling_mic_mute_simcall = 2131231970;
    public static final int hwmconf_toolbar_btn_leave = 2131231971;
    public static final int hwmconf_toolbar_btn_mic = 2131231972;
    /**
     * _disable and _disabled are two separate fields with values 2131231973 and 2131231974.
     * Swapping one name for the other in a caller silently changes the number used.
     */
    public static final int hwmconf_toolbar_btn_mic_disable = 2131231973;
    public static final int hwmconf_toolbar_btn_mic_disabled = 2131231974;
    public static final int hwmconf_toolbar_btn_mic_forbid = 2131231975;
    public static final int hwmconf_toolbar_btn_mic_mute = 2131231976;
    public static final int hwmconf_toolbar_btn_mic_mute_normal = 2131231977;
    public static final int hwmconf_toolbar_btn_mic_mute_pressed = 2131231978;
    public static final int hwmconf_toolbar_btn_mic_normal = 2131231979;
    public static final int hwmconf_toolbar_btn_mic_pressed = 2131231980;
    public static final int hwmconf_toolbar_btn_mic_simcall = 2131231981;
    public static final int hwmconf_toolbar_btn_mic_v0 = 2131231982;
    public static final int hwmconf_toolbar_btn_mic_v1 = 2131231983;
    /**
     * The level suffix is not zero-padded, so text order puts v10 between v1 and v2. v10 gets
     * 2131231984, and adding a level of 2 to v0's 2131231982 lands on v10, not on v2.
     */
    public static final int hwmconf_toolbar_btn_mic_v10 = 2131231984;
    public static final int hwmconf_toolbar_btn_mic_v2 = 2131231985;
    public static final int hwmconf_toolbar_btn_mic_v3 = 2131231986;
    public static final int hwmconf_toolbar_btn_mic_v4 = 2131231987;
    public static final int hwmconf_toolbar_btn_mic_v5 = 2131231988;
    public static final int hwmconf_toolbar_btn_mic_v6 = 2131231989;
    public static final int hwmconf_toolbar_btn_mic_v7 = 2131231990;
    public static final int hwmconf_toolbar_btn_mic_v8 = 2131231991;
    public static final int hwmconf_toolbar_btn_mic_v9 = 2131231992;
    public static final int hwmconf_toolbar_btn_mic_voice_0 = 2131231993;
    public static final int hwmconf_toolbar_btn_mic_voice_1 = 2131231994;
    /**
     * The voice run has the same text ordering. voice_0 is 2131231993, and adding 10 gives
     * 2131232003, which is voice_9; voice_10 itself is 2131231995.
     */
    public static final int hwmconf_toolbar_btn_mic_voice_10 = 2131231995;
    public static final int hwmconf_toolbar_btn_mic_voice_2 = 2131231996;
    public static final int hwmconf_toolbar_btn_mic_voice_3 = 2131231997;
    public static final int hwmconf_toolbar_btn_mic_voice_4 = 2131231998;
    public static final int hwmconf_toolbar_btn_mic_voice_5 = 2131231999;
    public static final int hwmconf_toolbar_btn_mic_voice_6 = 2131232000;
    public static final int hwmconf_toolbar_btn_mic_voice_7 = 2131232001;
    public static final int hwmconf_toolbar_btn_mic_voice_8 = 2131232002;
    public static final int hwmconf_toolbar_btn_mic_voice_9 = 2131232003;
    public static final int hwmconf_toolbar_btn_more = 2131232004;
    public static final int hwmconf_toolbar_btn_more_normal = 2131232005;
    public static final int hwmconf_toolbar_btn_more_pressed = 2131232006;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join = 2131232007;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join_normal = 2131232008;
    public static final int hwmconf_toolbar_btn_not_allow_audience_join_pressed = 2131232009;
    public static final int hwmconf_toolbar_btn_participan_lock = 2131232010;
    public static final int hwmconf_toolbar_btn_participant = 2131232011;
    public static final int hwmconf_toolbar_btn_participant_lock_normal = 2131232012;
    public static final int hwmconf_toolbar_btn_participant_lock_pressed = 2131232013;
    public static final int hwmconf_toolbar_btn_participant_normal = 2131232014;
    public static final int hwmconf_toolbar_btn_participant_pressed = 2131232015;
    public static final int hwmconf_toolbar_btn_share = 2131232016;
    public static final int hwmconf_toolbar_btn_share_conf_link = 2131232017;
    public static final int hwmconf_toolbar_btn_share_conf_link_normal = 2131232018;
    public static final int hwmconf_toolbar_btn_share_conf_link_pressed = 2131232019;
    public static final int hwmconf_toolbar_btn_share_normal = 2131232020;
    public static final int hwmconf_toolbar_btn_share_pressed = 2131232021;
    public static final int hwmconf_toolbar_btn_sharing = 2131232022;
    public static final int hwmconf_toolbar_btn_sharing_locked = 2131232023;
    public static final int hwmconf_toolbar_btn_sharing_locked_normal = 2131232024;
    public static final int hwmconf_toolbar_btn_sharing_locked_pressed = 2131232025;
    public static final int hwmconf_toolbar_btn_sharing_normal = 2131232026;
    public static final int hwmconf_toolbar_btn_sharing_pressed = 2131232027;
    public static final int hwmconf_toolbar_btn_text_color = 2131232028;
    public static final int hwmconf_toolbar_btn_trans_video = 2131232029;
    public static final int hwmconf_toolbar_btn_trans_video_normal = 2131232030;
    public static final int hwmconf_toolbar_btn_trans_video_pressed = 2131232031;
    public static final int hwmconf_toolbar_bubble_right = 2131232032;
    public static final int hwmconf_toolbar_button_clicked = 2131232033;
    public static final int hwmconf_toolbar_button_normal = 2131232034;
    public static final int hwmconf_toolbar_button_selected = 2131232035;
    public static final int hwmconf_toolbar_copy = 2131232036;
    public static final int hwmconf_toolbar_picture_enhanced = 2131232037;
    public static final int hwmconf_top_mask_bg = 2131232038;
    /**
     * Each topbar device group has five names (bare, _disabled, _normal, _pressed, _simcall) in
     * consecutive values. For bluetooth that is 2131232039 to 2131232043, so _pressed is the bare
     * value plus 3 here and in the earpiece and speaker groups below.
     */
    public static final int hwmconf_topbar_btn_bluetooth = 2131232039;
    public static final int hwmconf_topbar_btn_bluetooth_disabled = 2131232040;
    public static final int hwmconf_topbar_btn_bluetooth_normal = 2131232041;
    public static final int hwmconf_topbar_btn_bluetooth_pressed = 2131232042;
    public static final int hwmconf_topbar_btn_bluetooth_simcall = 2131232043;
    public static final int hwmconf_topbar_btn_earpiece = 2131232044;
    public static final int hwmconf_topbar_btn_earpiece_disabled = 2131232045;
    public static final int hwmconf_topbar_btn_earpiece_normal = 2131232046;
    public static final int hwmconf_topbar_btn_earpiece_pressed = 2131232047;
    public static final int hwmconf_topbar_btn_earpiece_simcall = 2131232048;
    public static final int hwmconf_topbar_btn_exit = 2131232049;
    public static final int hwmconf_topbar_btn_exit_normal = 2131232050;
    public static final int hwmconf_topbar_btn_exit_pressed = 2131232051;
    public static final int hwmconf_topbar_btn_extend = 2131232052;
    public static final int hwmconf_topbar_btn_extend_normal = 2131232053;
    public static final int hwmconf_topbar_btn_extend_pressed = 2131232054;
    public static final int hwmconf_topbar_btn_leave = 2131232055;
    public static final int hwmconf_topbar_btn_leave_normal = 2131232056;
    public static final int hwmconf_topbar_btn_leave_pressed = 2131232057;
    public static final int hwmconf_topbar_btn_speaker = 2131232058;
    public static final int hwmconf_topbar_btn_speaker_disabled = 2131232059;
    public static final int hwmconf_topbar_btn_speaker_normal = 2131232060;
    public static final int hwmconf_topbar_btn_speaker_pressed = 2131232061;
    public static final int hwmconf_topbar_btn_speaker_simcall = 2131232062;
    public static final int hwmconf_topbar_img_encryption = 2131232063;
    public static final int hwmconf_topbar_img_encryption_big = 2131232064;
    public static final int hwmconf_topbar_img_lock = 2131232065;
    public static final int hwmconf_topbar_img_lock_big = 2131232066;
    /**
     * The strength word sorts as text (five, four, one, three, two), so the values do not follow
     * signal strength: five is 2131232067, four is 2131232069, three is 2131232072 and two is
     * 2131232074.
     */
    public static final int hwmconf_topbar_img_signal_five = 2131232067;
    public static final int hwmconf_topbar_img_signal_five_big = 2131232068;
    public static final int hwmconf_topbar_img_signal_four = 2131232069;
    public static final int hwmconf_topbar_img_signal_four_big = 2131232070;
    public static final int hwmconf_topbar_img_signal_one_big = 2131232071;
    public static final int hwmconf_topbar_img_signal_three = 2131232072;
    public static final int hwmconf_topbar_img_signal_three_big = 2131232073;
    public static final int hwmconf_topbar_img_signal_two = 2131232074;
    public static final int hwmconf_topbar_img_signal_two_big = 2131232075;
    public static final int hwmconf_topbar_subject_selector = 2131232076;
    public static final int hwmconf_tr_ai_in_meeting = 2131232077;
    public static final int hwmconf_tr_attendee_list = 2131232078;
    public static final int hwmconf_tr_dark = 2131232079;
    public static final int hwmconf_tr_in_meeting = 2131232080;
    public static final int hwmconf_tr_list = 2131232081;
    public static final int hwmconf_trans_mode_icon = 2131232082;
    public static final int hwmconf_translucent = 2131232083;
    public static final int hwmconf_transparent = 2131232084;
    public static final int hwmconf_trial_upgrade_version_header = 2131232085;
    public static final int hwmconf_type_audio_img = 2131232086;
    public static final int hwmconf_type_video_img = 2131232087;
    public static final int hwmconf_type_webinar_img = 2131232088;
    public static final int hwmconf_userprofile_forward = 2131232089;
    public static final int hwmconf_vector_drawable_datashare = 2131232090;
    public static final int hwmconf_vector_drawable_hand_up = 2131232091;
    public static final int hwmconf_vector_drawable_mute = 2131232092;
    /**
     * 2131232092 on the line above is followed by 2131232094, so 2131232093 belongs to no field
     * before the video loading entry.
     */
    public static final int hwmconf_video_loading_anim = 2131232094;
    public static final int hwmconf_video_player_close_btn = 2131232095;
    public static final int hwmconf_video_player_tips_bg = 2131232096;
    public static final int hwmconf_virtual_back_click = 2131232097;
    public static final int hwmconf_virtual_back_mirror = 2131232098;
    public static final int hwmconf_virtual_back_normal = 2131232099;
    public static final int hwmconf_virtual_back_selector = 2131232100;
    public static final int hwmconf_virtual_bg = 2131232101;
    public static final int hwmconf_virtual_delete = 2131232102;
    public static final int hwmconf_virtual_delete_bg_selector = 2131232103;
    public static final int hwmconf_virtual_empty = 2131232104;
    public static final int hwmconf_virtual_item_click_shape = 2131232105;
    public static final int hwmconf_virtual_no_picture = 2131232106;
    public static final int hwmconf_virtual_not_passed = 2131232107;
    public static final int hwmconf_virtual_retrying = 2131232108;
    public static final int hwmconf_virtual_under_review = 2131232109;
    public static final int hwmconf_virtual_under_upload_failed = 2131232110;
    public static final int hwmconf_vmr_config_bg = 2131232111;
    public static final int hwmconf_vmr_dialog_bg = 2131232112;
    public static final int hwmconf_voice_print_record_failed = 2131232113;
    public static final int hwmconf_voice_print_record_success = 2131232114;
    public static final int hwmconf_voiceprint_auto_recording = 2131232115;
    public static final int hwmconf_voiceprint_exists = 2131232116;
    public static final int hwmconf_voiceprint_recognizing = 2131232117;
    public static final int hwmconf_voiceprint_record_automatic = 2131232118;
    public static final int hwmconf_voiceprint_record_automatic_disable = 2131232119;
    public static final int hwmconf_voiceprint_record_automatic_image = 2131232120;
    public static final int hwmconf_voiceprint_record_automatic_pressed = 2131232121;
    public static final int hwmconf_voiceprint_record_btn_bg = 2131232122;
    public static final int hwmconf_voiceprint_record_manual = 2131232123;
    public static final int hwmconf_voiceprint_record_manual_disable = 2131232124;
    public static final int hwmconf_voiceprint_record_manual_image = 2131232125;
    public static final int hwmconf_voiceprint_record_manual_pressed = 2131232126;
    public static final int hwmconf_voiceprint_record_prepare = 2131232127;
    public static final int hwmconf_voiceprint_recording = 2131232128;
    public static final int hwmconf_waiting_room_arrow_down = 2131232129;
    public static final int hwmconf_waiting_room_arrow_down_clicked = 2131232130;
    public static final int hwmconf_waiting_room_arrow_down_normal = 2131232131;
    public static final int hwmconf_waiting_room_arrow_up = 2131232132;
    public static final int hwmconf_waiting_room_arrow_up_clicked = 2131232133;
    public static final int hwmconf_waiting_room_arrow_up_normal = 2131232134;
    public static final int hwmconf_waiting_room_background = 2131232135;
    public static final int hwmconf_waiting_room_close = 2131232136;
    public static final int hwmconf_waiting_room_close_clicked = 2131232137;
    public static final int hwmconf_waiting_room_close_normal = 2131232138;
    public static final int hwmconf_waiting_room_divider = 2131232139;
    public static final int hwmconf_waiting_room_help = 2131232140;
    public static final int hwmconf_waiting_room_help_clicked = 2131232141;
    public static final int hwmconf_waiting_room_help_normal = 2131232142;
    public static final int hwmconf_waiting_room_item_more = 2131232143;
    public static final int hwmconf_waiting_room_more = 2131232144;
    public static final int hwmconf_waiting_room_more_clicked = 2131232145;
    public static final int hwmconf_waiting_room_more_item_normal = 2131232146;
    public static final int hwmconf_waiting_room_more_normal = 2131232147;
    public static final int hwmconf_web_refresh_selector = 2131232148;
    public static final int hwmconf_webinar_allow_speak = 2131232149;
    public static final int hwmconf_webinar_intermission = 2131232150;
    public static final int hwmconf_webinar_no_attendee = 2131232151;
    public static final int hwmconf_webinar_pause = 2131232152;
    public static final int hwmconf_webinar_set_as_attendee = 2131232153;
    public static final int hwmconf_webinar_toolbar_button_left = 2131232154;
    public static final int hwmconf_webinar_toolbar_button_middle = 2131232155;
    public static final int hwmconf_webinar_view = 2131232156;
    public static final int hwmconf_webinar_zero_view_time = 2131232157;
    /**
     * 2131232157 is followed by 2131232159, skipping one value between the webinar and wechat
     * entries.
     */
    public static final int hwmconf_wechat_share_icon = 2131232159;
    public static final int hwmconf_welcome_bg = 2131232160;
    public static final int hwmconf_welcome_cloud = 2131232161;
    public static final int hwmconf_welcome_cloud_meeting = 2131232162;
    public static final int hwmconf_welcome_enterprise = 2131232163;
    /**
     * 2131232163 on the line above jumps to 2131232172 here, so eight values have no field in this
     * class between the welcome entries.
     */
    public static final int hwmconf_welcome_skip_bg = 2131232172;
    public static final int hwmconf_welcome_skip_click = 2131232173;
    public static final int hwmconf_welcome_skip_normal = 2131232174;
    public static final int hwmconf_white = 2131232175;
    public static final int hwmconf_whiteboard_file_img = 2131232176;
    public static final int hwmconf_whiteboard_img = 2131232177;
    public static final int hwmconf_whiteboard_list_empty_img = 2131232178;
    public static final int hwmconf_whiteboard_save_failed = 2131232179;
    public static final int hwmconf_whiteboard_save_success = 2131232180;
    /**
     * 2131232180 on the line above jumps to 2131232185 here, and four lines down 2131232188 jumps
     * to 2131232191, so this group holds two separate gaps.
     */
    public static final int hwmconf_wirelessdisplay_help_bottom_bg = 2131232185;
    public static final int hwmconf_wirelessdisplay_help_btn = 2131232186;
    public static final int hwmconf_wirelessdisplay_help_btn_focus = 2131232187;
    public static final int hwmconf_wirelessdisplay_help_top_bg = 2131232188;
    public static final int hwmconf_wirelessdisplay_ic_incoming_call = 2131232191;
    public static final int hwmconf_wirelessdisplay_ic_no_network = 2131232192;
    public static final int hwmconf_wirelessdisplay_ic_wait_for_cast_offline = 2131232193;
    public static final int hwmconf_wirelessdisplay_ic_wifi = 2131232194;
    public static final int hwmconf_wirelessdisplay_icon_succeed = 2131232195;
    public static final int hwmconf_wirelessdisplay_input_muber_bg = 2131232196;
    /**
     * hwmcong_ sorts after every hwmconf_ name because "g" follows "f", which is why this pair
     * comes here at 2131232197 and 2131232198, straight after 2131232196.
     */
    public static final int hwmcong_ai_interpret_cn = 2131232197;
    public static final int hwmcong_ai_interpret_eng = 2131232198;
    /**
     * hwnconf_ sorts after both hwmconf_ and hwmcong_ because "n" follows "m", so these two take
     * 2131232199 and 2131232200.
     */
    public static final int hwnconf_avatar_tell_call = 2131232199;
    public static final int hwnconf_pstn_avatar = 2131232200;
    /**
     * 2131232200 on the line above jumps to 2131232252 here, skipping 51 values between the
     * hwnconf entries and the ic_ entries.
     */
    public static final int ic_arrow_back_black_24 = 2131232252;
    public static final int ic_call_answer = 2131232253;
    public static final int ic_call_answer_low = 2131232254;
    public static final int ic_call_answer_video = 2131232255;
    public static final int ic_call_answer_video_low = 2131232256;
    public static final int ic_call_decline = 2131232257;
    public static final int ic_call_decline_low = 2131232258;
    public static final int ic_clear_black_24 = 2131232259;
    public static final int ic_clock_black_24dp = 2131232260;
    public static final int ic_keyboard_black_24dp = 2131232261;
    public static final int ic_m3_chip_check = 2131232262;
    public static final int ic_m3_chip_checked_circle = 2131232263;
    public static final int ic_m3_chip_close = 2131232264;
    public static final int ic_mtrl_checked_circle = 2131232265;
    public static final int ic_mtrl_chip_checked_black = 2131232266;
    public static final int ic_mtrl_chip_checked_circle = 2131232267;
    public static final int ic_mtrl_chip_close_circle = 2131232268;
    public static final int ic_search_black_24 = 2131232269;
    /**
     * 2131232269 on the line above jumps to 2131232279 here, nine values with no field before
     * indeterminate_static.
     */
    public static final int indeterminate_static = 2131232279;
    public static final int login_help_normal = 2131232280;
    public static final int login_help_press = 2131232281;
    public static final int login_setting_normal = 2131232282;
    public static final int login_setting_press = 2131232283;
    public static final int login_switch_normal = 2131232284;
    public static final int login_switch_press = 2131232285;
    public static final int m3_avd_hide_password = 2131232286;
    public static final int m3_avd_show_password = 2131232287;
    public static final int m3_bottom_sheet_drag_handle = 2131232288;
    public static final int m3_password_eye = 2131232289;
    public static final int m3_popupmenu_background_overlay = 2131232290;
    public static final int m3_radiobutton_ripple = 2131232291;
    public static final int m3_selection_control_ripple = 2131232292;
    public static final int m3_tabs_background = 2131232293;
    public static final int m3_tabs_line_indicator = 2131232294;
    public static final int m3_tabs_rounded_line_indicator = 2131232295;
    public static final int m3_tabs_transparent_background = 2131232296;
    public static final int material_cursor_drawable = 2131232297;
    public static final int material_ic_calendar_black_24dp = 2131232298;
    public static final int material_ic_clear_black_24dp = 2131232299;
    public static final int material_ic_edit_black_24dp = 2131232300;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232301;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232302;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232303;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232304;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232305;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232306;
    /**
     * 2131232306 on the line above jumps to 2131232314 here, so seven values have no field between
     * the material and mtrl entries.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232314;
    public static final int mtrl_checkbox_button = 2131232315;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232316;
    public static final int mtrl_checkbox_button_icon = 2131232317;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232318;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232319;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232320;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232321;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232322;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232323;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232324;
    public static final int mtrl_dialog_background = 2131232325;
    public static final int mtrl_dropdown_arrow = 2131232326;
    public static final int mtrl_ic_arrow_drop_down = 2131232327;
    public static final int mtrl_ic_arrow_drop_up = 2131232328;
    public static final int mtrl_ic_cancel = 2131232329;
    public static final int mtrl_ic_check_mark = 2131232330;
    public static final int mtrl_ic_checkbox_checked = 2131232331;
    public static final int mtrl_ic_checkbox_unchecked = 2131232332;
    public static final int mtrl_ic_error = 2131232333;
    public static final int mtrl_ic_indeterminate = 2131232334;
    public static final int mtrl_navigation_bar_item_background = 2131232335;
    public static final int mtrl_popupmenu_background = 2131232336;
    public static final int mtrl_popupmenu_background_overlay = 2131232337;
    /**
     * The thumb states sort as text, so the bare mtrl_switch_thumb is 2131232338 and the combined
     * names fall between the single ones. For example, _checked_pressed (2131232340) comes before
     * _pressed (2131232342).
     */
    public static final int mtrl_switch_thumb = 2131232338;
    public static final int mtrl_switch_thumb_checked = 2131232339;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232340;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232341;
    public static final int mtrl_switch_thumb_pressed = 2131232342;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232343;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232344;
    public static final int mtrl_switch_thumb_unchecked = 2131232345;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232346;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232347;
    public static final int mtrl_switch_track = 2131232348;
    public static final int mtrl_switch_track_decoration = 2131232349;
    public static final int mtrl_tabs_default_indicator = 2131232350;
    public static final int navigation_empty_icon = 2131232351;
    public static final int no_virtual = 2131232352;
    public static final int notification_action_background = 2131232353;
    public static final int notification_bg = 2131232354;
    public static final int notification_bg_low = 2131232355;
    public static final int notification_bg_low_normal = 2131232356;
    public static final int notification_bg_low_pressed = 2131232357;
    public static final int notification_bg_normal = 2131232358;
    public static final int notification_bg_normal_pressed = 2131232359;
    public static final int notification_icon_background = 2131232360;
    public static final int notification_oversize_large_icon_bg = 2131232361;
    public static final int notification_template_icon_bg = 2131232362;
    public static final int notification_template_icon_low_bg = 2131232363;
    public static final int notification_tile_bg = 2131232364;
    public static final int notify_panel_notification_icon_bg = 2131232365;
    /**
     * 2131232365 on the line above jumps to 2131232369 here, skipping three values before the
     * scankit entries.
     */
    public static final int scankit_appbar_pressed_selected = 2131232369;
    public static final int scankit_appbar_pressed_shape = 2131232370;
    public static final int scankit_back = 2131232371;
    public static final int scankit_dialog_bg = 2131232372;
    public static final int scankit_divider_h = 2131232373;
    public static final int scankit_flash_selected_selector2 = 2131232374;
    public static final int scankit_flash_selector = 2131232375;
    public static final int scankit_flashlight_layer_off = 2131232376;
    public static final int scankit_flashlight_layer_on = 2131232377;
    public static final int scankit_flashlight_off = 2131232378;
    public static final int scankit_flashlight_on = 2131232379;
    public static final int scankit_hivision_light = 2131232380;
    public static final int scankit_ic_back = 2131232381;
    public static final int scankit_ic_back_mirroring = 2131232382;
    public static final int scankit_ic_light_off = 2131232383;
    public static final int scankit_ic_light_on = 2131232384;
    public static final int scankit_ic_photo = 2131232385;
    public static final int scankit_photo = 2131232386;
    public static final int scankit_scan_light = 2131232387;
    public static final int scankit_scan_tail = 2131232388;
    /**
     * 2131232388 on the line above jumps to 2131232393 here. The next lines skip again: 2131232394
     * to 2131232398, then 2131232399 to 2131232404 at virtual.
     */
    public static final int smartrooms_foreground_service_icon = 2131232393;
    public static final int test_level_drawable = 2131232394;
    public static final int tooltip_frame_dark = 2131232398;
    public static final int tooltip_frame_light = 2131232399;
    public static final int virtual = 2131232404;
    /**
     * This is the largest value in the class. It still fits in an int, and any literal beyond the
     * int range would fail to compile. With 1434 fields spanning the 1642 values from 2131230764
     * to 2131232405 inclusive, 208 values in that range belong to no field here.
     */
    public static final int virtual_background_help = 2131232405;

    static {
        // This block runs once, during class initialization, after the field declarations above
        // it. Each line here must target a field declared without an initializer: assigning a
        // field that already has one, or assigning one of these twice, would not compile.
        hwmconf_attendee_title_btn_add = 2131230921;
        // 2131230922 is one above the value just assigned and one below the next line's, matching
        // the order in which the three attendee_title fields are declared.
        hwmconf_attendee_title_btn_delete = 2131230922;
        // 2131230923 closes the run begun two lines up and sits just below
        // hwmconf_attendee_title_delete_normal's 2131230924 in the field list.
        hwmconf_attendee_title_delete_gray = 2131230923;
        // 2131230932 fills the single slot between hwmconf_back_pressed (2131230931) and
        // hwmconf_background_record_btn (2131230933).
        hwmconf_background_five = 2131230932;
        // 2131231295 follows hwmconf_cycle_bg's 2131231294. The order of lines in this block does
        // not affect any value, since each assignment is independent.
        hwmconf_cycle_day_selected = 2131231295;
        // 2131231296 sits just below hwmconf_de_ai_in_meeting's 2131231297, completing the pair of
        // cycle fields.
        hwmconf_cycle_today_normal = 2131231296;
        // 2131231338 lies between hwmconf_down_arrow_white (2131231337) and
        // hwmconf_download_normal (2131231339).
        hwmconf_download = 2131231338;
        // 2131231425 follows hwmconf_hicar_in_meeting_white_circular_frame's 2131231424.
        hwmconf_hicar_list_audio_conf = 2131231425;
        // 2131231426 precedes hwmconf_hicar_login_on_phone's 2131231427, so the hicar list pair
        // stays consecutive.
        hwmconf_hicar_list_video_conf = 2131231426;
        // 2131231464 lies between 2131231463 and hwmconf_ic_back's 2131231465.
        hwmconf_ic_audio = 2131231464;
        // 2131231502 follows hwmconf_it_list's 2131231501.
        hwmconf_item_bg_conf_status_ongoing = 2131231502;
        // 2131231503 precedes hwmconf_item_join_btn_bg_disabled's 2131231504.
        hwmconf_item_bg_conf_status_upcoming = 2131231503;
        // 2131231922 lies between hwmconf_tips_speaker (2131231921) and hwmconf_title_scan_normal
        // (2131231923). Once this line runs, all thirteen blank finals hold their values and class
        // initialization can complete.
        hwmconf_title_scan = 2131231922;
    }

    /**
     * Private and empty, and nothing in the class calls it, so no instance is ever created. The
     * fields are reached only through the class name.
     */
    private ResourceIds3() {}
}
