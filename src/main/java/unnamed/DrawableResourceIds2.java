/*
 * Holds a flat table of named int ids as public static final fields on a final class that cannot
 * be instantiated, so callers only read them through static access. Most fields have a literal
 * initializer, which makes them constant variables that javac copies into every class that reads
 * them. The rest are blank finals filled in by the static initializer at the end, so reads of
 * those go to this class at run time. Every value has 0x7f08 as its upper sixteen bits. In
 * declaration order the values strictly rise from 0x7f08002c to 0x7f08068f, so no two fields share
 * a value.
 */
package unnamed;

/**
 * The final modifier and the private constructor at the bottom mean the class can be neither
 * subclassed nor instantiated. Every member is static, so the class works only as a namespace for
 * the ids.
 */
public final class DrawableResourceIds2 {
    /**
     * A literal initializer makes this a constant variable, so the compiler writes 0x7f08002c
     * (2131230764 in decimal) straight into each class that reads it. If a value here changes,
     * every reader must be recompiled, or it keeps the old number. Values 0x7f08002c through
     * 0x7f08007a run from here without a gap, one per line.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
    public static final int abc_action_bar_item_background_material = 0x7f08002d;
    public static final int abc_btn_borderless_material = 0x7f08002e;
    public static final int abc_btn_check_material = 0x7f08002f;
    public static final int abc_btn_check_material_anim = 0x7f080030;
    /**
     * The suffixes 000 here and 015 on the next line differ by fifteen, but the ids differ by one
     * (0x7f080031 and 0x7f080032), so numbers inside the names say nothing about the ids.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
    public static final int abc_btn_colored_material = 0x7f080033;
    public static final int abc_btn_default_mtrl_shape = 0x7f080034;
    public static final int abc_btn_radio_material = 0x7f080035;
    public static final int abc_btn_radio_material_anim = 0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
    /**
     * In the same way, the suffixes 00001 and 00012 map to the consecutive ids 0x7f080039 and
     * 0x7f08003a.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
    public static final int abc_cab_background_internal_bg = 0x7f08003b;
    public static final int abc_cab_background_top_material = 0x7f08003c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
    public static final int abc_control_background_material = 0x7f08003e;
    public static final int abc_dialog_material_background = 0x7f08003f;
    public static final int abc_edit_text_material = 0x7f080040;
    public static final int abc_ic_ab_back_material = 0x7f080041;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
    public static final int abc_ic_clear_material = 0x7f080043;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_go_search_api_material = 0x7f080045;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_overflow_material = 0x7f080048;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_search_api_material = 0x7f08004c;
    public static final int abc_ic_voice_search_api_material = 0x7f08004d;
    public static final int abc_item_background_holo_dark = 0x7f08004e;
    public static final int abc_item_background_holo_light = 0x7f08004f;
    public static final int abc_list_divider_material = 0x7f080050;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080051;
    public static final int abc_list_focused_holo = 0x7f080052;
    public static final int abc_list_longpressed_holo = 0x7f080053;
    public static final int abc_list_pressed_holo_dark = 0x7f080054;
    public static final int abc_list_pressed_holo_light = 0x7f080055;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080056;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080057;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080058;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080059;
    public static final int abc_list_selector_holo_dark = 0x7f08005a;
    public static final int abc_list_selector_holo_light = 0x7f08005b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005d;
    public static final int abc_ratingbar_indicator_material = 0x7f08005e;
    public static final int abc_ratingbar_material = 0x7f08005f;
    public static final int abc_ratingbar_small_material = 0x7f080060;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080065;
    public static final int abc_seekbar_thumb_material = 0x7f080066;
    public static final int abc_seekbar_tick_mark_material = 0x7f080067;
    public static final int abc_seekbar_track_material = 0x7f080068;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080069;
    public static final int abc_spinner_textfield_background_material = 0x7f08006a;
    public static final int abc_star_black_48dp = 0x7f08006b;
    public static final int abc_star_half_black_48dp = 0x7f08006c;
    public static final int abc_switch_thumb_material = 0x7f08006d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006e;
    public static final int abc_tab_indicator_material = 0x7f08006f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080070;
    public static final int abc_text_cursor_material = 0x7f080071;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080072;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080073;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080074;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
    public static final int abc_textfield_search_material = 0x7f080079;
    public static final int abc_vector_test = 0x7f08007a;
    /**
     * The value jumps here from 0x7f08007a to 0x7f08007e, the first gap in the table. The ids are
     * therefore not one contiguous run, and code must name the field it wants rather than derive
     * an id from a neighbor by adding an offset.
     */
    public static final int avd_hide_password = 0x7f08007e;
    public static final int avd_show_password = 0x7f08007f;
    /**
     * Another gap: 0x7f08007f above is followed by 0x7f080082. The eight btn_ fields from here run
     * 0x7f080082 to 0x7f080089 without a break.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080082;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080083;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080084;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080085;
    public static final int btn_radio_off_mtrl = 0x7f080086;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080087;
    public static final int btn_radio_on_mtrl = 0x7f080088;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080089;
    /**
     * After 0x7f080089 the sequence resumes at 0x7f080094, and the five design_ fields are
     * contiguous through 0x7f080098.
     */
    public static final int design_fab_background = 0x7f080094;
    public static final int design_ic_visibility = 0x7f080095;
    public static final int design_ic_visibility_off = 0x7f080096;
    public static final int design_password_eye = 0x7f080097;
    public static final int design_snackbar_background = 0x7f080098;
    /**
     * The hwmconf_ fields start here at 0x7f0800aa and run down to 0x7f0805af with many gaps. They
     * mix literal constants with blank finals that the static block assigns.
     */
    public static final int hwmconf_add_participant = 0x7f0800aa;
    public static final int hwmconf_add_participant_normal = 0x7f0800ab;
    public static final int hwmconf_add_participant_pressed = 0x7f0800ac;
    public static final int hwmconf_address_invite_bg = 0x7f0800ad;
    /**
     * The step from 0x7f0800ad to 0x7f0800d4 is 0x27, the largest gap up to this point in the
     * table.
     */
    public static final int hwmconf_background_five = 0x7f0800d4;
    public static final int hwmconf_bg_bottom_sheet = 0x7f0800d7;
    /**
     * The suffixes in these bg_button names do not feed into the values, which are plain literals.
     * The eight fields from here take 0x7f0800d9 through 0x7f0800e0, and the next field skips to
     * 0x7f0800e2.
     */
    public static final int hwmconf_bg_button_b2f34b4b = 0x7f0800d9;
    public static final int hwmconf_bg_button_blue = 0x7f0800da;
    public static final int hwmconf_bg_button_cccccc = 0x7f0800db;
    public static final int hwmconf_bg_button_e6f4ff = 0x7f0800dc;
    public static final int hwmconf_bg_button_e7f4ff = 0x7f0800dd;
    public static final int hwmconf_bg_button_f34b4b = 0x7f0800de;
    public static final int hwmconf_bg_button_f7f7f7 = 0x7f0800df;
    public static final int hwmconf_bg_button_f7f7f7_50 = 0x7f0800e0;
    public static final int hwmconf_bg_button_focus = 0x7f0800e2;
    public static final int hwmconf_bg_button_net_error_refresh_dark = 0x7f0800e3;
    public static final int hwmconf_bg_button_net_error_refresh_light = 0x7f0800e4;
    public static final int hwmconf_bg_button_white = 0x7f0800e5;
    public static final int hwmconf_bg_cloud_btn_blue = 0x7f0800e6;
    public static final int hwmconf_bg_cloud_btn_blue_withframe = 0x7f0800e7;
    public static final int hwmconf_bg_cloud_btn_gray = 0x7f0800e8;
    public static final int hwmconf_bg_cloud_btn_gray_withframe = 0x7f0800e9;
    public static final int hwmconf_bg_cloud_btn_orange = 0x7f0800ea;
    public static final int hwmconf_bg_cloud_btn_orange_withframe = 0x7f0800eb;
    public static final int hwmconf_bg_common_toast = 0x7f0800ec;
    public static final int hwmconf_bg_conf_time_limit_free_user = 0x7f0800ed;
    public static final int hwmconf_bg_conf_time_limit_premium_user = 0x7f0800ee;
    public static final int hwmconf_bg_conf_time_tip_desc = 0x7f0800f0;
    public static final int hwmconf_bg_conf_time_warning_icon = 0x7f0800f1;
    public static final int hwmconf_bg_custom_toast = 0x7f0800f2;
    public static final int hwmconf_bg_round_corner_button_white = 0x7f0800f7;
    public static final int hwmconf_bg_sim_call_status = 0x7f0800f9;
    public static final int hwmconf_bg_simple_prompt = 0x7f0800fa;
    public static final int hwmconf_board_around_shadow = 0x7f0800fe;
    public static final int hwmconf_board_back = 0x7f0800ff;
    public static final int hwmconf_board_keyboard = 0x7f080103;
    public static final int hwmconf_board_setting = 0x7f080106;
    public static final int hwmconf_border_e9e9e9 = 0x7f08010b;
    public static final int hwmconf_btn_blue_txt_color = 0x7f080115;
    public static final int hwmconf_btn_gray_txt_color = 0x7f08011f;
    public static final int hwmconf_btn_orange_txt_color = 0x7f080120;
    /**
     * The thirteen btn_style_color fields and btn_text_color after them form one unbroken run of
     * fourteen ids, 0x7f080122 to 0x7f08012f.
     */
    public static final int hwmconf_btn_style_color_bg_blue_focus = 0x7f080122;
    public static final int hwmconf_btn_style_color_bg_blue_normal = 0x7f080123;
    public static final int hwmconf_btn_style_color_bg_orange_focus = 0x7f080124;
    public static final int hwmconf_btn_style_color_bg_orange_normal = 0x7f080125;
    public static final int hwmconf_btn_style_color_blue_with_frame_bg_focus = 0x7f080126;
    public static final int hwmconf_btn_style_color_blue_with_frame_bg_normal = 0x7f080127;
    public static final int hwmconf_btn_style_color_blue_with_frame_frame_color = 0x7f080128;
    public static final int hwmconf_btn_style_color_gray_with_frame_bg_focus = 0x7f080129;
    public static final int hwmconf_btn_style_color_gray_with_frame_bg_normal = 0x7f08012a;
    public static final int hwmconf_btn_style_color_gray_with_frame_frame_color = 0x7f08012b;
    public static final int hwmconf_btn_style_color_orange_with_frame_bg_focus = 0x7f08012c;
    public static final int hwmconf_btn_style_color_orange_with_frame_bg_normal = 0x7f08012d;
    public static final int hwmconf_btn_style_color_orange_with_frame_frame_color = 0x7f08012e;
    public static final int hwmconf_btn_text_color = 0x7f08012f;
    public static final int hwmconf_bubble_bg_left = 0x7f080130;
    /**
     * The ids jump here from 0x7f080130 to 0x7f08018b, a step of 0x5b.
     */
    public static final int hwmconf_common_alert_icon = 0x7f08018b;
    public static final int hwmconf_common_alert_prompt = 0x7f08018c;
    /**
     * This is the first blank final. It has no initializer, so the static block must assign it
     * exactly once (it gets 0x7f080191), or compilation fails. Its value still falls between
     * 0x7f08018c above and 0x7f080193 below, which keeps the ascending order across both kinds of
     * field. It is not a constant expression, so unlike the literal fields it cannot serve as a
     * switch case label or an annotation element value.
     */
    public static final int hwmconf_commonui_account_arrow_down;
    public static final int hwmconf_commonui_account_arrow_up;
    /**
     * Reading a literal field like this one from another class does not initialize this class,
     * because the value is inlined. Reading a blank final, such as the two above, does initialize
     * it, and the whole static block runs first.
     */
    public static final int hwmconf_commonui_bg_button_gray = 0x7f080193;
    public static final int hwmconf_commonui_bg_popupwindow_root = 0x7f080194;
    public static final int hwmconf_commonui_bg_vercode = 0x7f080195;
    /**
     * These two blank finals receive 0x7f080196 and 0x7f080197, which fill the space between
     * bg_vercode at 0x7f080195 and cursor_color at 0x7f080198.
     */
    public static final int hwmconf_commonui_bg_vercode_blue;
    public static final int hwmconf_commonui_bg_vercode_white;
    public static final int hwmconf_commonui_cursor_color = 0x7f080198;
    public static final int hwmconf_commonui_icon_password_hide = 0x7f080199;
    public static final int hwmconf_commonui_icon_password_show = 0x7f08019a;
    public static final int hwmconf_commonui_icon_station = 0x7f08019b;
    public static final int hwmconf_commonui_po_seekbar = 0x7f08019c;
    /**
     * pwd_hide and pwd_view are blank finals with 0x7f08019d and 0x7f08019e. They are separate ids
     * from icon_password_hide and icon_password_show above, which are 0x7f080199 and 0x7f08019a.
     */
    public static final int hwmconf_commonui_pwd_hide;
    public static final int hwmconf_commonui_pwd_view;
    public static final int hwmconf_commonui_refresh = 0x7f08019f;
    /**
     * This blank final is assigned 0x7f0801a0, between refresh at 0x7f08019f and star_bar at
     * 0x7f0801a1.
     */
    public static final int hwmconf_commonui_slider;
    public static final int hwmconf_commonui_star_bar = 0x7f0801a1;
    /**
     * The 39 picking_default fields are all blank finals and take one unbroken run, 0x7f0801a2 to
     * 0x7f0801c8. The digits 0 to 9 are one apart (0 is 0x7f0801a2 and 9 is 0x7f0801ab), but the
     * letters are not evenly spaced from a. hashtag, ot and star_key sit inside the run, so h is
     * 0x7f0801b3 while i is 0x7f0801b5, not h plus one.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_0;
    public static final int hwmconf_commonui_svg_col_picking_default_1;
    public static final int hwmconf_commonui_svg_col_picking_default_2;
    public static final int hwmconf_commonui_svg_col_picking_default_3;
    public static final int hwmconf_commonui_svg_col_picking_default_4;
    public static final int hwmconf_commonui_svg_col_picking_default_5;
    public static final int hwmconf_commonui_svg_col_picking_default_6;
    public static final int hwmconf_commonui_svg_col_picking_default_7;
    public static final int hwmconf_commonui_svg_col_picking_default_8;
    public static final int hwmconf_commonui_svg_col_picking_default_9;
    public static final int hwmconf_commonui_svg_col_picking_default_a;
    public static final int hwmconf_commonui_svg_col_picking_default_b;
    public static final int hwmconf_commonui_svg_col_picking_default_c;
    public static final int hwmconf_commonui_svg_col_picking_default_d;
    public static final int hwmconf_commonui_svg_col_picking_default_e;
    public static final int hwmconf_commonui_svg_col_picking_default_f;
    public static final int hwmconf_commonui_svg_col_picking_default_g;
    public static final int hwmconf_commonui_svg_col_picking_default_h;
    /**
     * hashtag takes 0x7f0801b4 between h and i, which shifts i and every later entry of this
     * series up by one.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_hashtag;
    public static final int hwmconf_commonui_svg_col_picking_default_i;
    public static final int hwmconf_commonui_svg_col_picking_default_j;
    public static final int hwmconf_commonui_svg_col_picking_default_k;
    public static final int hwmconf_commonui_svg_col_picking_default_l;
    public static final int hwmconf_commonui_svg_col_picking_default_m;
    public static final int hwmconf_commonui_svg_col_picking_default_n;
    public static final int hwmconf_commonui_svg_col_picking_default_o;
    /**
     * ot takes 0x7f0801bc between o and p, a second shift, so p is 0x7f0801bd rather than o plus
     * one.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_ot;
    public static final int hwmconf_commonui_svg_col_picking_default_p;
    public static final int hwmconf_commonui_svg_col_picking_default_q;
    public static final int hwmconf_commonui_svg_col_picking_default_r;
    public static final int hwmconf_commonui_svg_col_picking_default_s;
    /**
     * star_key takes 0x7f0801c1 between s and t, the third shift. The series ends with z at
     * 0x7f0801c8.
     */
    public static final int hwmconf_commonui_svg_col_picking_default_star_key;
    public static final int hwmconf_commonui_svg_col_picking_default_t;
    public static final int hwmconf_commonui_svg_col_picking_default_u;
    public static final int hwmconf_commonui_svg_col_picking_default_v;
    public static final int hwmconf_commonui_svg_col_picking_default_w;
    public static final int hwmconf_commonui_svg_col_picking_default_x;
    public static final int hwmconf_commonui_svg_col_picking_default_y;
    public static final int hwmconf_commonui_svg_col_picking_default_z;
    /**
     * The 42 small_default fields continue directly after picking_default z, from 0x7f0801c9 to
     * 0x7f0801f2. This series holds six entries that are not single letters or digits, against
     * three in the picking series, so no single offset maps one series to the other. Picking a is
     * 0x7f0801ac and small a is 0x7f0801d3, a difference of 0x27, while the two z entries differ
     * by 0x2a.
     */
    public static final int hwmconf_commonui_svg_col_small_default_0;
    public static final int hwmconf_commonui_svg_col_small_default_1;
    public static final int hwmconf_commonui_svg_col_small_default_2;
    public static final int hwmconf_commonui_svg_col_small_default_3;
    public static final int hwmconf_commonui_svg_col_small_default_4;
    public static final int hwmconf_commonui_svg_col_small_default_5;
    public static final int hwmconf_commonui_svg_col_small_default_6;
    public static final int hwmconf_commonui_svg_col_small_default_7;
    public static final int hwmconf_commonui_svg_col_small_default_8;
    public static final int hwmconf_commonui_svg_col_small_default_9;
    public static final int hwmconf_commonui_svg_col_small_default_a;
    public static final int hwmconf_commonui_svg_col_small_default_b;
    public static final int hwmconf_commonui_svg_col_small_default_c;
    public static final int hwmconf_commonui_svg_col_small_default_d;
    public static final int hwmconf_commonui_svg_col_small_default_e;
    /**
     * email takes 0x7f0801d8, between e at 0x7f0801d7 and f at 0x7f0801d9.
     */
    public static final int hwmconf_commonui_svg_col_small_default_email;
    public static final int hwmconf_commonui_svg_col_small_default_f;
    public static final int hwmconf_commonui_svg_col_small_default_g;
    public static final int hwmconf_commonui_svg_col_small_default_h;
    /**
     * hardterminal and hashtag take 0x7f0801dc and 0x7f0801dd, so i lands at 0x7f0801de, three
     * past h at 0x7f0801db.
     */
    public static final int hwmconf_commonui_svg_col_small_default_hardterminal;
    public static final int hwmconf_commonui_svg_col_small_default_hashtag;
    public static final int hwmconf_commonui_svg_col_small_default_i;
    public static final int hwmconf_commonui_svg_col_small_default_j;
    public static final int hwmconf_commonui_svg_col_small_default_k;
    public static final int hwmconf_commonui_svg_col_small_default_l;
    public static final int hwmconf_commonui_svg_col_small_default_m;
    public static final int hwmconf_commonui_svg_col_small_default_n;
    public static final int hwmconf_commonui_svg_col_small_default_o;
    public static final int hwmconf_commonui_svg_col_small_default_ot;
    public static final int hwmconf_commonui_svg_col_small_default_p;
    /**
     * phone takes 0x7f0801e7, between p at 0x7f0801e6 and q at 0x7f0801e8.
     */
    public static final int hwmconf_commonui_svg_col_small_default_phone;
    public static final int hwmconf_commonui_svg_col_small_default_q;
    public static final int hwmconf_commonui_svg_col_small_default_r;
    public static final int hwmconf_commonui_svg_col_small_default_s;
    public static final int hwmconf_commonui_svg_col_small_default_star_key;
    public static final int hwmconf_commonui_svg_col_small_default_t;
    public static final int hwmconf_commonui_svg_col_small_default_u;
    public static final int hwmconf_commonui_svg_col_small_default_v;
    public static final int hwmconf_commonui_svg_col_small_default_w;
    public static final int hwmconf_commonui_svg_col_small_default_x;
    public static final int hwmconf_commonui_svg_col_small_default_y;
    public static final int hwmconf_commonui_svg_col_small_default_z;
    /**
     * Literal constants resume here at 0x7f0801f3, right after small_default z.
     */
    public static final int hwmconf_commonui_thumb_dislike = 0x7f0801f3;
    public static final int hwmconf_commonui_thumb_like = 0x7f0801f4;
    public static final int hwmconf_commonui_verify_code_cursor = 0x7f0801f5;
    public static final int hwmconf_comui_back_selected = 0x7f0801f6;
    /**
     * 0x7f0801f6 above is followed by 0x7f0801f9, so 0x7f0801f7 and 0x7f0801f8 belong to no field
     * in this class.
     */
    public static final int hwmconf_comui_checkbox_selected = 0x7f0801f9;
    public static final int hwmconf_comui_clear_selector = 0x7f0801fa;
    public static final int hwmconf_comui_dialog_bg_common = 0x7f0801fb;
    public static final int hwmconf_comui_dialog_bg_top = 0x7f0801fc;
    public static final int hwmconf_comui_dialog_button_selector = 0x7f0801fd;
    /**
     * This blank final is given 0x7f0801fe by the static block, between dialog_button_selector and
     * edittext_clear_normal. Despite the similar name, it is a separate field from
     * hwmconf_edittext_clear further down, which is the literal 0x7f080275.
     */
    public static final int hwmconf_comui_edittext_clear;
    public static final int hwmconf_comui_edittext_clear_normal = 0x7f0801ff;
    public static final int hwmconf_comui_edittext_clear_pressed = 0x7f080200;
    public static final int hwmconf_comui_edittext_cursor = 0x7f080201;
    public static final int hwmconf_comui_edittext_underline = 0x7f080202;
    /**
     * The five ic_share_to fields run from 0x7f080203 to 0x7f080207 without a gap.
     */
    public static final int hwmconf_comui_ic_share_to_email = 0x7f080203;
    public static final int hwmconf_comui_ic_share_to_im = 0x7f080204;
    public static final int hwmconf_comui_ic_share_to_link = 0x7f080205;
    public static final int hwmconf_comui_ic_share_to_msg = 0x7f080206;
    public static final int hwmconf_comui_ic_share_to_qr_code = 0x7f080207;
    public static final int hwmconf_comui_loading_anim = 0x7f080208;
    public static final int hwmconf_comui_loading_cover_bg = 0x7f080209;
    public static final int hwmconf_comui_share_to_address = 0x7f08020a;
    public static final int hwmconf_comui_share_to_cancel = 0x7f08020b;
    /**
     * These six blank finals are assigned 0x7f08020c through 0x7f080211. share_to_email and
     * share_to_msg here (0x7f08020d and 0x7f08020e) are different ids from ic_share_to_email and
     * ic_share_to_msg above (0x7f080203 and 0x7f080206), so the two sets cannot be swapped.
     */
    public static final int hwmconf_comui_share_to_clipboard;
    public static final int hwmconf_comui_share_to_email;
    public static final int hwmconf_comui_share_to_msg;
    public static final int hwmconf_comui_share_to_qr_code;
    public static final int hwmconf_comui_share_to_wechat;
    public static final int hwmconf_comui_share_to_wework;
    public static final int hwmconf_comui_tick_green = 0x7f080212;
    public static final int hwmconf_comui_timezone_check_selector = 0x7f080213;
    /**
     * The ids jump here from 0x7f080213 to 0x7f080232.
     */
    public static final int hwmconf_continuation_not_activated = 0x7f080232;
    public static final int hwmconf_custom_te_img_selected = 0x7f08023c;
    public static final int hwmconf_cycle_bg = 0x7f08023e;
    public static final int hwmconf_dialog_copy_message = 0x7f080256;
    public static final int hwmconf_edit_text_search = 0x7f08026f;
    public static final int hwmconf_edit_text_subline = 0x7f080270;
    public static final int hwmconf_edit_text_subline_conf = 0x7f080271;
    public static final int hwmconf_edit_text_subline_focus = 0x7f080272;
    public static final int hwmconf_edit_text_subline_normal = 0x7f080273;
    public static final int hwmconf_edit_text_subline_register = 0x7f080274;
    /**
     * These three literals (0x7f080275 to 0x7f080277) parallel the comui_edittext_clear fields
     * above (0x7f0801fe to 0x7f080200) in name only. Their values differ.
     */
    public static final int hwmconf_edittext_clear = 0x7f080275;
    public static final int hwmconf_edittext_clear_normal = 0x7f080276;
    public static final int hwmconf_edittext_clear_pressed = 0x7f080277;
    public static final int hwmconf_first_login_btn_bg = 0x7f08028a;
    public static final int hwmconf_gradient_shap = 0x7f0802a0;
    /**
     * This blank final is assigned 0x7f0802a5. It differs from hwmconf_translucent further down,
     * which is the literal 0x7f080553.
     */
    public static final int hwmconf_half_translucent;
    public static final int hwmconf_hwmeeting_tabs_icon_contact_pressed_common = 0x7f0802de;
    public static final int hwmconf_ic_back = 0x7f0802e9;
    /**
     * This blank final is assigned 0x7f0802ea, the value between ic_back at 0x7f0802e9 and ic_icp
     * at 0x7f0802eb. It is a different id from userprofile_forward, which is 0x7f080559.
     */
    public static final int hwmconf_ic_forward;
    public static final int hwmconf_ic_icp = 0x7f0802eb;
    public static final int hwmconf_ic_item_server_setting = 0x7f0802ed;
    public static final int hwmconf_ic_item_server_setting_pressed = 0x7f0802ee;
    /**
     * ic_switch, ic_switch_off and ic_switch_on are contiguous, 0x7f0802f4 to 0x7f0802f6. They are
     * separate from the switch_thumb and switch_track fields further down.
     */
    public static final int hwmconf_ic_switch = 0x7f0802f4;
    public static final int hwmconf_ic_switch_off = 0x7f0802f5;
    public static final int hwmconf_ic_switch_on = 0x7f0802f6;
    public static final int hwmconf_large_video_name_circle = 0x7f080324;
    public static final int hwmconf_leave_btn_bg = 0x7f080337;
    public static final int hwmconf_leave_btn_bg_focus = 0x7f080338;
    public static final int hwmconf_leave_btn_bg_normal = 0x7f080339;
    public static final int hwmconf_leave_btn_red_bg = 0x7f08033a;
    /**
     * The thirteen mediapicker literals from here run 0x7f08034b to 0x7f080357. Together with the
     * blank finals the static block fills in, the mediapicker ids form one unbroken run through
     * 0x7f08036a.
     */
    public static final int hwmconf_mediapicker_bar_anim = 0x7f08034b;
    public static final int hwmconf_mediapicker_bg_corner_square_no_shadow_black = 0x7f08034c;
    public static final int hwmconf_mediapicker_bg_custom_toast = 0x7f08034d;
    public static final int hwmconf_mediapicker_btn_gray = 0x7f08034e;
    public static final int hwmconf_mediapicker_btn_gray_press = 0x7f08034f;
    public static final int hwmconf_mediapicker_camera_circle_press_after = 0x7f080350;
    public static final int hwmconf_mediapicker_camera_circle_press_before = 0x7f080351;
    public static final int hwmconf_mediapicker_camera_selector = 0x7f080352;
    public static final int hwmconf_mediapicker_common_radio_normal = 0x7f080353;
    public static final int hwmconf_mediapicker_common_radio_selected = 0x7f080354;
    public static final int hwmconf_mediapicker_common_video_icon = 0x7f080355;
    public static final int hwmconf_mediapicker_cornor_time_background = 0x7f080356;
    public static final int hwmconf_mediapicker_full_image_selector = 0x7f080357;
    /**
     * These three blank finals take 0x7f080358 to 0x7f08035a, which link the literal runs before
     * and after them.
     */
    public static final int hwmconf_mediapicker_ic_camera;
    public static final int hwmconf_mediapicker_icon_video_pause_select;
    public static final int hwmconf_mediapicker_icon_video_play_select;
    public static final int hwmconf_mediapicker_layout_selector = 0x7f08035b;
    public static final int hwmconf_mediapicker_member_selector = 0x7f08035c;
    public static final int hwmconf_mediapicker_pic_selector = 0x7f08035d;
    public static final int hwmconf_mediapicker_playbackbar = 0x7f08035e;
    /**
     * This blank final takes 0x7f08035f, the one place inside the later part of the mediapicker
     * run that is not a literal.
     */
    public static final int hwmconf_mediapicker_scan_list_shape;
    public static final int hwmconf_mediapicker_seekbar_blue = 0x7f080360;
    public static final int hwmconf_mediapicker_seekbar_grey = 0x7f080361;
    public static final int hwmconf_mediapicker_selector_btn_gray = 0x7f080362;
    public static final int hwmconf_mediapicker_text_indicator_normal = 0x7f080363;
    public static final int hwmconf_mediapicker_text_indicator_pressed = 0x7f080364;
    public static final int hwmconf_mediapicker_text_indicator_selector = 0x7f080365;
    public static final int hwmconf_mediapicker_um_player_seekbar = 0x7f080366;
    public static final int hwmconf_mediapicker_um_seekbar_blue = 0x7f080367;
    public static final int hwmconf_mediapicker_um_seekbar_grey = 0x7f080368;
    public static final int hwmconf_mediapicker_video_play_big_selector = 0x7f080369;
    public static final int hwmconf_mediapicker_video_play_small_selector = 0x7f08036a;
    /**
     * These two blank finals are assigned 0x7f08036e and 0x7f08036f. The ids then jump to
     * 0x7f08038d for the more_menu fields.
     */
    public static final int hwmconf_menu_allow;
    public static final int hwmconf_menu_white_allow;
    public static final int hwmconf_more_menu_ai_bate = 0x7f08038d;
    public static final int hwmconf_more_menu_drag_bar_bg = 0x7f08038e;
    public static final int hwmconf_more_menu_new = 0x7f08038f;
    /**
     * net_error and net_error_dark are blank finals (0x7f080399 and 0x7f08039a). They are separate
     * from the literal bg_button_net_error_refresh fields above, at 0x7f0800e3 and 0x7f0800e4.
     */
    public static final int hwmconf_net_error;
    public static final int hwmconf_net_error_dark;
    /**
     * This blank final is assigned 0x7f0803bf. red_rectangle_bg further down is a different
     * literal, 0x7f080440.
     */
    public static final int hwmconf_new_feature_red_rectangle_bg;
    public static final int hwmconf_notification_download_progressbar = 0x7f0803c2;
    public static final int hwmconf_pdf_list_item_focus = 0x7f08040a;
    /**
     * popdialog_background (0x7f08040e) and popupdialog_bg two lines down (0x7f080411) are both
     * blank finals with similar names but distinct ids. Check which one a reference needs before
     * changing it.
     */
    public static final int hwmconf_popdialog_background;
    public static final int hwmconf_popupdialog_back_icon = 0x7f080410;
    public static final int hwmconf_popupdialog_bg;
    public static final int hwmconf_popupdialog_bg_light = 0x7f080412;
    public static final int hwmconf_popupdialog_foot_bg = 0x7f080413;
    /**
     * These five blank finals take 0x7f080416 through 0x7f08041a, a contiguous run assigned in the
     * static block in the same order.
     */
    public static final int hwmconf_popupwindow_out_shadow_bg;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top;
    public static final int hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark;
    /**
     * In each popwindow group, the base field is a blank final and its focus and normal variants
     * are literals on the next two ids. Dark item_mid is 0x7f08041b, its focus 0x7f08041c and its
     * normal 0x7f08041d. Dark item_top repeats the pattern from 0x7f08041e.
     */
    public static final int hwmconf_popwindow_bg_dark_item_mid;
    public static final int hwmconf_popwindow_bg_dark_item_mid_focus = 0x7f08041c;
    public static final int hwmconf_popwindow_bg_dark_item_mid_normal = 0x7f08041d;
    public static final int hwmconf_popwindow_bg_dark_item_top;
    public static final int hwmconf_popwindow_bg_dark_item_top_focus = 0x7f08041f;
    public static final int hwmconf_popwindow_bg_dark_item_top_normal = 0x7f080420;
    /**
     * Light item_mid follows the same pattern at 0x7f080421 to 0x7f080423. Light item_top and the
     * two titlebg fields are blank finals at 0x7f080424 to 0x7f080426.
     */
    public static final int hwmconf_popwindow_bg_light_item_mid;
    public static final int hwmconf_popwindow_bg_light_item_mid_focus = 0x7f080422;
    public static final int hwmconf_popwindow_bg_light_item_mid_normal = 0x7f080423;
    public static final int hwmconf_popwindow_bg_light_item_top;
    public static final int hwmconf_popwindow_dark_titlebg;
    public static final int hwmconf_popwindow_light_titlebg;
    /**
     * Literal values resume at 0x7f080432. From here to the end of the table every field is a
     * literal, so the last blank final in declaration order is light_titlebg at 0x7f080426.
     */
    public static final int hwmconf_qos_trans_mode_icon = 0x7f080432;
    public static final int hwmconf_red_rectangle_bg = 0x7f080440;
    public static final int hwmconf_reddot_shape = 0x7f080441;
    public static final int hwmconf_selector_btn_orange = 0x7f080459;
    public static final int hwmconf_server_setting_save = 0x7f08045b;
    public static final int hwmconf_setting_item_color_02 = 0x7f08045d;
    public static final int hwmconf_share_to_cancel_focus = 0x7f08046c;
    /**
     * The seven switch fields run without a gap from 0x7f080496 to 0x7f08049c.
     */
    public static final int hwmconf_switch_thumb = 0x7f080496;
    public static final int hwmconf_switch_track_off = 0x7f080497;
    public static final int hwmconf_switch_track_off_dark = 0x7f080498;
    public static final int hwmconf_switch_track_on = 0x7f080499;
    public static final int hwmconf_switch_track_selector = 0x7f08049a;
    public static final int hwmconf_switch_track_selector_dark = 0x7f08049b;
    public static final int hwmconf_switch_track_unenable = 0x7f08049c;
    public static final int hwmconf_toolbar_btn_ar_camera_extension = 0x7f0804b8;
    /**
     * The ids jump from 0x7f0804b8 to 0x7f080521 here, the widest step in the table, 0x69.
     */
    public static final int hwmconf_toolbar_button_clicked = 0x7f080521;
    public static final int hwmconf_toolbar_button_normal = 0x7f080522;
    public static final int hwmconf_toolbar_button_selected = 0x7f080523;
    public static final int hwmconf_translucent = 0x7f080553;
    public static final int hwmconf_userprofile_forward = 0x7f080559;
    public static final int hwmconf_vmr_dialog_bg = 0x7f080570;
    public static final int hwmconf_waiting_room_close = 0x7f080588;
    public static final int hwmconf_waiting_room_close_clicked = 0x7f080589;
    public static final int hwmconf_waiting_room_close_normal = 0x7f08058a;
    public static final int hwmconf_web_refresh_selector = 0x7f080594;
    public static final int hwmconf_white = 0x7f0805af;
    /**
     * The eighteen ic_ fields are contiguous, 0x7f0805fc to 0x7f08060d.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0805fc;
    public static final int ic_call_answer = 0x7f0805fd;
    public static final int ic_call_answer_low = 0x7f0805fe;
    public static final int ic_call_answer_video = 0x7f0805ff;
    public static final int ic_call_answer_video_low = 0x7f080600;
    public static final int ic_call_decline = 0x7f080601;
    public static final int ic_call_decline_low = 0x7f080602;
    public static final int ic_clear_black_24 = 0x7f080603;
    public static final int ic_clock_black_24dp = 0x7f080604;
    public static final int ic_keyboard_black_24dp = 0x7f080605;
    public static final int ic_m3_chip_check = 0x7f080606;
    public static final int ic_m3_chip_checked_circle = 0x7f080607;
    public static final int ic_m3_chip_close = 0x7f080608;
    public static final int ic_mtrl_checked_circle = 0x7f080609;
    public static final int ic_mtrl_chip_checked_black = 0x7f08060a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08060b;
    public static final int ic_mtrl_chip_close_circle = 0x7f08060c;
    public static final int ic_search_black_24 = 0x7f08060d;
    public static final int indeterminate_static = 0x7f080617;
    /**
     * The m3_ fields and the material_ fields after them form one run of 21 ids, 0x7f08061e to
     * 0x7f080632.
     */
    public static final int m3_avd_hide_password = 0x7f08061e;
    public static final int m3_avd_show_password = 0x7f08061f;
    public static final int m3_bottom_sheet_drag_handle = 0x7f080620;
    public static final int m3_password_eye = 0x7f080621;
    public static final int m3_popupmenu_background_overlay = 0x7f080622;
    public static final int m3_radiobutton_ripple = 0x7f080623;
    public static final int m3_selection_control_ripple = 0x7f080624;
    public static final int m3_tabs_background = 0x7f080625;
    public static final int m3_tabs_line_indicator = 0x7f080626;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080627;
    public static final int m3_tabs_transparent_background = 0x7f080628;
    public static final int material_cursor_drawable = 0x7f080629;
    public static final int material_ic_calendar_black_24dp = 0x7f08062a;
    public static final int material_ic_clear_black_24dp = 0x7f08062b;
    public static final int material_ic_edit_black_24dp = 0x7f08062c;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08062d;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08062e;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08062f;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080630;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080631;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080632;
    /**
     * The mtrl_ fields and navigation_empty_icon form one unbroken run of 38 ids, from 0x7f08063a
     * to 0x7f08065f.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08063a;
    public static final int mtrl_checkbox_button = 0x7f08063b;
    /**
     * checkbox_button_checked_unchecked (0x7f08063c) and checkbox_button_icon_checked_unchecked
     * (0x7f08063f) differ only by the icon part of the name, but they hold different ids.
     */
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08063c;
    public static final int mtrl_checkbox_button_icon = 0x7f08063d;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08063e;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08063f;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080640;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080641;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080642;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080643;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080644;
    public static final int mtrl_dialog_background = 0x7f080645;
    public static final int mtrl_dropdown_arrow = 0x7f080646;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080647;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080648;
    public static final int mtrl_ic_cancel = 0x7f080649;
    public static final int mtrl_ic_check_mark = 0x7f08064a;
    public static final int mtrl_ic_checkbox_checked = 0x7f08064b;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f08064c;
    public static final int mtrl_ic_error = 0x7f08064d;
    public static final int mtrl_ic_indeterminate = 0x7f08064e;
    public static final int mtrl_navigation_bar_item_background = 0x7f08064f;
    public static final int mtrl_popupmenu_background = 0x7f080650;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080651;
    /**
     * The ten switch_thumb fields take 0x7f080652 to 0x7f08065b in order. Pairs such as
     * checked_pressed and pressed_checked are separate ids, 0x7f080654 and 0x7f080657.
     */
    public static final int mtrl_switch_thumb = 0x7f080652;
    public static final int mtrl_switch_thumb_checked = 0x7f080653;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080654;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080655;
    public static final int mtrl_switch_thumb_pressed = 0x7f080656;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080657;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080658;
    public static final int mtrl_switch_thumb_unchecked = 0x7f080659;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08065a;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08065b;
    public static final int mtrl_switch_track = 0x7f08065c;
    public static final int mtrl_switch_track_decoration = 0x7f08065d;
    public static final int mtrl_tabs_default_indicator = 0x7f08065e;
    public static final int navigation_empty_icon = 0x7f08065f;
    /**
     * After navigation_empty_icon at 0x7f08065f, the value 0x7f080660 is skipped. The thirteen
     * notification fields then run 0x7f080661 to 0x7f08066d.
     */
    public static final int notification_action_background = 0x7f080661;
    public static final int notification_bg = 0x7f080662;
    public static final int notification_bg_low = 0x7f080663;
    public static final int notification_bg_low_normal = 0x7f080664;
    public static final int notification_bg_low_pressed = 0x7f080665;
    public static final int notification_bg_normal = 0x7f080666;
    public static final int notification_bg_normal_pressed = 0x7f080667;
    public static final int notification_icon_background = 0x7f080668;
    public static final int notification_oversize_large_icon_bg = 0x7f080669;
    public static final int notification_template_icon_bg = 0x7f08066a;
    public static final int notification_template_icon_low_bg = 0x7f08066b;
    public static final int notification_tile_bg = 0x7f08066c;
    public static final int notify_panel_notification_icon_bg = 0x7f08066d;
    /**
     * The ids jump from 0x7f08066d to 0x7f080689 here.
     */
    public static final int smartrooms_foreground_service_icon = 0x7f080689;
    public static final int test_level_drawable = 0x7f08068a;
    public static final int tooltip_frame_dark = 0x7f08068e;
    /**
     * This is the last and largest id, 0x7f08068f (2131232399 in decimal). It lies 0x663 (1635)
     * above the first id, 0x7f08002c, so that span holds 1636 values. Only 496 fields use them,
     * one value each.
     */
    public static final int tooltip_frame_light = 0x7f08068f;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Runs once, when the class is initialized. Each blank final declared above must be
        // assigned here exactly once; dropping a line or repeating one is a compile error. No
        // assignment reads another field, so their order does not change any result, though here
        // it follows declaration order.
        hwmconf_commonui_account_arrow_down = 0x7f080191;
        hwmconf_commonui_account_arrow_up = 0x7f080192;
        hwmconf_commonui_bg_vercode_blue = 0x7f080196;
        hwmconf_commonui_bg_vercode_white = 0x7f080197;
        hwmconf_commonui_pwd_hide = 0x7f08019d;
        hwmconf_commonui_pwd_view = 0x7f08019e;
        hwmconf_commonui_slider = 0x7f0801a0;
        // The picking series is assigned in declaration order, one apart, from 0x7f0801a2 down to
        // z at 0x7f0801c8.
        hwmconf_commonui_svg_col_picking_default_0 = 0x7f0801a2;
        hwmconf_commonui_svg_col_picking_default_1 = 0x7f0801a3;
        hwmconf_commonui_svg_col_picking_default_2 = 0x7f0801a4;
        hwmconf_commonui_svg_col_picking_default_3 = 0x7f0801a5;
        hwmconf_commonui_svg_col_picking_default_4 = 0x7f0801a6;
        hwmconf_commonui_svg_col_picking_default_5 = 0x7f0801a7;
        hwmconf_commonui_svg_col_picking_default_6 = 0x7f0801a8;
        hwmconf_commonui_svg_col_picking_default_7 = 0x7f0801a9;
        hwmconf_commonui_svg_col_picking_default_8 = 0x7f0801aa;
        hwmconf_commonui_svg_col_picking_default_9 = 0x7f0801ab;
        hwmconf_commonui_svg_col_picking_default_a = 0x7f0801ac;
        hwmconf_commonui_svg_col_picking_default_b = 0x7f0801ad;
        hwmconf_commonui_svg_col_picking_default_c = 0x7f0801ae;
        hwmconf_commonui_svg_col_picking_default_d = 0x7f0801af;
        hwmconf_commonui_svg_col_picking_default_e = 0x7f0801b0;
        hwmconf_commonui_svg_col_picking_default_f = 0x7f0801b1;
        hwmconf_commonui_svg_col_picking_default_g = 0x7f0801b2;
        hwmconf_commonui_svg_col_picking_default_h = 0x7f0801b3;
        // hashtag receives 0x7f0801b4, which is why i on the next line is 0x7f0801b5 rather than
        // one past h.
        hwmconf_commonui_svg_col_picking_default_hashtag = 0x7f0801b4;
        hwmconf_commonui_svg_col_picking_default_i = 0x7f0801b5;
        hwmconf_commonui_svg_col_picking_default_j = 0x7f0801b6;
        hwmconf_commonui_svg_col_picking_default_k = 0x7f0801b7;
        hwmconf_commonui_svg_col_picking_default_l = 0x7f0801b8;
        hwmconf_commonui_svg_col_picking_default_m = 0x7f0801b9;
        hwmconf_commonui_svg_col_picking_default_n = 0x7f0801ba;
        hwmconf_commonui_svg_col_picking_default_o = 0x7f0801bb;
        hwmconf_commonui_svg_col_picking_default_ot = 0x7f0801bc;
        hwmconf_commonui_svg_col_picking_default_p = 0x7f0801bd;
        hwmconf_commonui_svg_col_picking_default_q = 0x7f0801be;
        hwmconf_commonui_svg_col_picking_default_r = 0x7f0801bf;
        hwmconf_commonui_svg_col_picking_default_s = 0x7f0801c0;
        hwmconf_commonui_svg_col_picking_default_star_key = 0x7f0801c1;
        hwmconf_commonui_svg_col_picking_default_t = 0x7f0801c2;
        hwmconf_commonui_svg_col_picking_default_u = 0x7f0801c3;
        hwmconf_commonui_svg_col_picking_default_v = 0x7f0801c4;
        hwmconf_commonui_svg_col_picking_default_w = 0x7f0801c5;
        hwmconf_commonui_svg_col_picking_default_x = 0x7f0801c6;
        hwmconf_commonui_svg_col_picking_default_y = 0x7f0801c7;
        hwmconf_commonui_svg_col_picking_default_z = 0x7f0801c8;
        // The small series begins at 0x7f0801c9, one past picking z, and continues one apart
        // through z at 0x7f0801f2.
        hwmconf_commonui_svg_col_small_default_0 = 0x7f0801c9;
        hwmconf_commonui_svg_col_small_default_1 = 0x7f0801ca;
        hwmconf_commonui_svg_col_small_default_2 = 0x7f0801cb;
        hwmconf_commonui_svg_col_small_default_3 = 0x7f0801cc;
        hwmconf_commonui_svg_col_small_default_4 = 0x7f0801cd;
        hwmconf_commonui_svg_col_small_default_5 = 0x7f0801ce;
        hwmconf_commonui_svg_col_small_default_6 = 0x7f0801cf;
        hwmconf_commonui_svg_col_small_default_7 = 0x7f0801d0;
        hwmconf_commonui_svg_col_small_default_8 = 0x7f0801d1;
        hwmconf_commonui_svg_col_small_default_9 = 0x7f0801d2;
        hwmconf_commonui_svg_col_small_default_a = 0x7f0801d3;
        hwmconf_commonui_svg_col_small_default_b = 0x7f0801d4;
        hwmconf_commonui_svg_col_small_default_c = 0x7f0801d5;
        hwmconf_commonui_svg_col_small_default_d = 0x7f0801d6;
        hwmconf_commonui_svg_col_small_default_e = 0x7f0801d7;
        // email receives 0x7f0801d8, so f becomes 0x7f0801d9 rather than one past e at 0x7f0801d7.
        hwmconf_commonui_svg_col_small_default_email = 0x7f0801d8;
        hwmconf_commonui_svg_col_small_default_f = 0x7f0801d9;
        hwmconf_commonui_svg_col_small_default_g = 0x7f0801da;
        hwmconf_commonui_svg_col_small_default_h = 0x7f0801db;
        hwmconf_commonui_svg_col_small_default_hardterminal = 0x7f0801dc;
        hwmconf_commonui_svg_col_small_default_hashtag = 0x7f0801dd;
        hwmconf_commonui_svg_col_small_default_i = 0x7f0801de;
        hwmconf_commonui_svg_col_small_default_j = 0x7f0801df;
        hwmconf_commonui_svg_col_small_default_k = 0x7f0801e0;
        hwmconf_commonui_svg_col_small_default_l = 0x7f0801e1;
        hwmconf_commonui_svg_col_small_default_m = 0x7f0801e2;
        hwmconf_commonui_svg_col_small_default_n = 0x7f0801e3;
        hwmconf_commonui_svg_col_small_default_o = 0x7f0801e4;
        hwmconf_commonui_svg_col_small_default_ot = 0x7f0801e5;
        hwmconf_commonui_svg_col_small_default_p = 0x7f0801e6;
        hwmconf_commonui_svg_col_small_default_phone = 0x7f0801e7;
        hwmconf_commonui_svg_col_small_default_q = 0x7f0801e8;
        hwmconf_commonui_svg_col_small_default_r = 0x7f0801e9;
        hwmconf_commonui_svg_col_small_default_s = 0x7f0801ea;
        hwmconf_commonui_svg_col_small_default_star_key = 0x7f0801eb;
        hwmconf_commonui_svg_col_small_default_t = 0x7f0801ec;
        hwmconf_commonui_svg_col_small_default_u = 0x7f0801ed;
        hwmconf_commonui_svg_col_small_default_v = 0x7f0801ee;
        hwmconf_commonui_svg_col_small_default_w = 0x7f0801ef;
        hwmconf_commonui_svg_col_small_default_x = 0x7f0801f0;
        hwmconf_commonui_svg_col_small_default_y = 0x7f0801f1;
        hwmconf_commonui_svg_col_small_default_z = 0x7f0801f2;
        // This is the only blank final between the small series and the share_to group. Its value,
        // 0x7f0801fe, lies between literals declared above.
        hwmconf_comui_edittext_clear = 0x7f0801fe;
        // The six share_to assignments are consecutive, 0x7f08020c to 0x7f080211, matching their
        // declaration order.
        hwmconf_comui_share_to_clipboard = 0x7f08020c;
        hwmconf_comui_share_to_email = 0x7f08020d;
        hwmconf_comui_share_to_msg = 0x7f08020e;
        hwmconf_comui_share_to_qr_code = 0x7f08020f;
        hwmconf_comui_share_to_wechat = 0x7f080210;
        hwmconf_comui_share_to_wework = 0x7f080211;
        // From here on, each assignment fills a single slot that the literal fields leave open, so
        // a value like 0x7f0802a5 sits between the literals around its declaration.
        hwmconf_half_translucent = 0x7f0802a5;
        hwmconf_ic_forward = 0x7f0802ea;
        hwmconf_mediapicker_ic_camera = 0x7f080358;
        hwmconf_mediapicker_icon_video_pause_select = 0x7f080359;
        hwmconf_mediapicker_icon_video_play_select = 0x7f08035a;
        hwmconf_mediapicker_scan_list_shape = 0x7f08035f;
        // menu_allow and menu_white_allow receive the adjacent values 0x7f08036e and 0x7f08036f.
        hwmconf_menu_allow = 0x7f08036e;
        hwmconf_menu_white_allow = 0x7f08036f;
        hwmconf_net_error = 0x7f080399;
        hwmconf_net_error_dark = 0x7f08039a;
        hwmconf_new_feature_red_rectangle_bg = 0x7f0803bf;
        // The values 0x7f08040e and 0x7f080411 differ by three, and the literals at 0x7f080410,
        // 0x7f080412 and 0x7f080413 sit around them.
        hwmconf_popdialog_background = 0x7f08040e;
        hwmconf_popupdialog_bg = 0x7f080411;
        // The five popupwindow assignments are one apart, 0x7f080416 to 0x7f08041a.
        hwmconf_popupwindow_out_shadow_bg = 0x7f080416;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom = 0x7f080417;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark = 0x7f080418;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_top = 0x7f080419;
        hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark = 0x7f08041a;
        // The four popwindow base fields go in steps of three: 0x7f08041b, 0x7f08041e, 0x7f080421
        // and 0x7f080424. The ids between them belong to the literal focus and normal fields.
        hwmconf_popwindow_bg_dark_item_mid = 0x7f08041b;
        hwmconf_popwindow_bg_dark_item_top = 0x7f08041e;
        hwmconf_popwindow_bg_light_item_mid = 0x7f080421;
        hwmconf_popwindow_bg_light_item_top = 0x7f080424;
        hwmconf_popwindow_dark_titlebg = 0x7f080425;
        // The last assignment, 0x7f080426, is the largest value that any blank final receives.
        hwmconf_popwindow_light_titlebg = 0x7f080426;
    }

    /**
     * The private constructor replaces the default public one, so no code outside this class can
     * create an instance. Its body has nothing to do, because every field is static and set
     * without an object.
     */
    private DrawableResourceIds2() { /* Does nothing */ }
}
