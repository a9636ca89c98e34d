package com.huawei.idea.ideasharesdk;

/**
 * resource IDs
 */
public final class R {
    private R() {
    }

    /**
     * dimen R
     */
    public static final class dimen {
        /**
         * air_presence_dialog_height
         */
        public static final int air_presence_dialog_height = 2131165265;

        /**
         * air_presence_dialog_width
         */
        public static final int air_presence_dialog_width = 2131165266;

        /**
         * belterex_mirror_control_dialog_height
         */
        public static final int belterex_mirror_control_dialog_height =
                2131165836;

        /**
         * belterex_mirror_control_dialog_width
         */
        public static final int belterex_mirror_control_dialog_width =
                2131165837;

        /**
         * mirror_control_dropdown_height
         */
        public static final int mirror_control_dropdown_height = 2131166274;

        /**
         * mirror_control_three_btn_dialog_height
         */
        public static final int mirror_control_three_btn_dialog_height =
                2131166275;

        private dimen() {
        }
    }

    /**
     * drawable R
     */
    public static final class drawable {
        /**
         * allowed_mirror_control
         */
        public static final int allowed_mirror_control = 2131230843;

        /**
         * allowed_share_screen
         */
        public static final int allowed_share_screen = 2131230844;

        /**
         * annotation_open
         */
        public static final int annotation_open = 2131230845;

        /**
         * back
         */
        public static final int back = 2131230848;

        /**
         * bg_dialog
         */
        public static final int bg_dialog = 2131230849;

        /**
         * camera_close
         */
        public static final int camera_close = 2131230858;

        /**
         * camera_open
         */
        public static final int camera_open = 2131230859;

        /**
         * closes_mirror_control
         */
        public static final int closes_mirror_control = 2131230860;

        /**
         * collapse_arrow
         */
        public static final int collapse_arrow = 2131230861;

        /**
         * connected_device_icon
         */
        public static final int connected_device_icon = 2131230862;

        /**
         * connected_key_icon
         */
        public static final int connected_key_icon = 2131230863;

        /**
         * connected_touch_icon
         */
        public static final int connected_touch_icon = 2131230864;

        /**
         * connected_windows_icon
         */
        public static final int connected_windows_icon = 2131230865;

        /**
         * custom_toast_bg
         */
        public static final int custom_toast_bg = 2131230867;

        /**
         * dialog_btn_bg
         */
        public static final int dialog_btn_bg = 2131230873;

        /**
         * expand_arrow
         */
        public static final int expand_arrow = 2131230882;

        /**
         * expand_arrow_bg
         */
        public static final int expand_arrow_bg = 2131230883;

        /**
         * home_page
         */
        public static final int home_page = 2131230884;

        /**
         * icon_sites_highlight
         */
        public static final int icon_sites_highlight = 2131232270;

        /**
         * belterex_common_dialog_btn_bg
         */
        public static final int belterex_common_dialog_btn_bg = 2131232271;

        /**
         * belterex_common_dialog_layout_btn
         */
        public static final int belterex_common_dialog_layout_btn = 2131232272;

        /**
         * belterex_mirror_control_slider_button
         */
        public static final int belterex_mirror_control_slider_button =
                2131232273;

        /**
         * belterex_mirror_control_volume_progress
         */
        public static final int belterex_mirror_control_volume_progress =
                2131232274;

        /**
         * belterex_slider_button_normal
         */
        public static final int belterex_slider_button_normal = 2131232275;

        /**
         * belterex_slider_button_press
         */
        public static final int belterex_slider_button_press = 2131232276;

        /**
         * belterex_te_img_selected
         */
        public static final int belterex_te_img_selected = 2131232277;

        /**
         * belterex_translucent
         */
        public static final int belterex_translucent = 2131232278;

        /**
         * microphone_close
         */
        public static final int microphone_close = 2131232307;

        /**
         * microphone_open
         */
        public static final int microphone_open = 2131232308;

        /**
         * mirror_control
         */
        public static final int mirror_control = 2131232309;

        /**
         * mirror_control_btn_bg
         */
        public static final int mirror_control_btn_bg = 2131232310;

        /**
         * mirror_control_exit
         */
        public static final int mirror_control_exit = 2131232311;

        /**
         * mirror_control_leave_meeting
         */
        public static final int mirror_control_leave_meeting = 2131232312;

        /**
         * more
         */
        public static final int more = 2131232313;

        /**
         * permission_manager
         */
        public static final int permission_manager = 2131232366;

        /**
         * permission_manager_back
         */
        public static final int permission_manager_back = 2131232367;

        /**
         * releasing_moderator_bg
         */
        public static final int releasing_moderator_bg = 2131232368;

        /**
         * screen_switch
         */
        public static final int screen_switch = 2131232389;

        /**
         * screen_switching_focused
         */
        public static final int screen_switching_focused = 2131232390;

        /**
         * screen_switching_normal
         */
        public static final int screen_switching_normal = 2131232391;

        /**
         * share_screen
         */
        public static final int share_screen = 2131232392;

        /**
         * toolbar_btn_foreground
         */
        public static final int toolbar_btn_foreground = 2131232395;

        /**
         * toolbar_btn_foreground_selector
         */
        public static final int toolbar_btn_foreground_selector = 2131232396;

        /**
         * toolbar_micro_camera_btn_fg
         */
        public static final int toolbar_micro_camera_btn_fg = 2131232397;

        /**
         * touch_click_tips
         */
        public static final int touch_click_tips = 2131232400;

        /**
         * touch_control_close
         */
        public static final int touch_control_close = 2131232401;

        /**
         * touch_control_open
         */
        public static final int touch_control_open = 2131232402;

        /**
         * two_finger_illustration
         */
        public static final int two_finger_illustration = 2131232403;

        /**
         * zoom_scale_bg
         */
        public static final int zoom_scale_bg = 2131232410;

        private drawable() {
        }
    }

    /**
     * id R
     */
    public static final class id {
        /**
         * btn_cancel
         */
        public static final int btn_cancel = 2131296500;

        /**
         * btn_confirm
         */
        public static final int btn_confirm = 2131296501;

        /**
         * camera_ll
         */
        public static final int camera_ll = 2131296525;

        /**
         * common_multi_btn_dialog_cancel
         */
        public static final int common_multi_btn_dialog_cancel = 2131296598;

        /**
         * common_multi_btn_dialog_layout
         */
        public static final int common_multi_btn_dialog_layout = 2131296599;

        /**
         * common_multi_btn_dialog_leave
         */
        public static final int common_multi_btn_dialog_leave = 2131296600;

        /**
         * common_multi_btn_dialog_msg
         */
        public static final int common_multi_btn_dialog_msg = 2131296601;

        /**
         * common_three_btn_cancel
         */
        public static final int common_three_btn_cancel = 2131296603;

        /**
         * common_three_btn_dlg_msg
         */
        public static final int common_three_btn_dlg_msg = 2131296604;

        /**
         * common_three_btn_leave
         */
        public static final int common_three_btn_leave = 2131296605;

        /**
         * common_three_btn_leave_and_end
         */
        public static final int common_three_btn_leave_and_end = 2131296606;

        /**
         * connected_device_icon
         */
        public static final int connected_device_icon = 2131297057;

        /**
         * connected_device_identities
         */
        public static final int connected_device_identities = 2131297058;

        /**
         * connected_device_mirror_status
         */
        public static final int connected_device_mirror_status = 2131297059;

        /**
         * connected_device_name
         */
        public static final int connected_device_name = 2131297060;

        /**
         * connected_device_share_status
         */
        public static final int connected_device_share_status = 2131297061;

        /**
         * fl_screen
         */
        public static final int fl_screen = 2131297383;

        /**
         * belterex_common_dialog_btn_confirm
         */
        public static final int belterex_common_dialog_btn_confirm = 2131298636;

        /**
         * belterex_common_dialog_btn_layout
         */
        public static final int belterex_common_dialog_btn_layout = 2131298637;

        /**
         * belterex_common_dialog_msg
         */
        public static final int belterex_common_dialog_msg = 2131298638;

        /**
         * ll_button_root
         */
        public static final int ll_button_root = 2131298759;

        /**
         * ll_connected_device_mirror_status
         */
        public static final int ll_connected_device_mirror_status = 2131298763;

        /**
         * ll_connected_device_share_status
         */
        public static final int ll_connected_device_share_status = 2131298764;

        /**
         * ll_mirror_control_leave_meeting
         */
        public static final int ll_mirror_control_leave_meeting = 2131298769;

        /**
         * menu_toolbar
         */
        public static final int menu_toolbar = 2131298830;

        /**
         * microphone_ll
         */
        public static final int microphone_ll = 2131298833;

        /**
         * mirror_control_annotate
         */
        public static final int mirror_control_annotate = 2131298892;

        /**
         * mirror_control_backhome
         */
        public static final int mirror_control_backhome = 2131298893;

        /**
         * mirror_control_brightness
         */
        public static final int mirror_control_brightness = 2131298894;

        /**
         * mirror_control_camera
         */
        public static final int mirror_control_camera = 2131298895;

        /**
         * mirror_control_leave_meeting
         */
        public static final int mirror_control_leave_meeting = 2131298896;

        /**
         * mirror_control_menu
         */
        public static final int mirror_control_menu = 2131298897;

        /**
         * mirror_control_microphone
         */
        public static final int mirror_control_microphone = 2131298898;

        /**
         * mirror_control_more
         */
        public static final int mirror_control_more = 2131298899;

        /**
         * mirror_control_more_action
         */
        public static final int mirror_control_more_action = 2131298900;

        /**
         * mirror_control_permission_manager
         */
        public static final int mirror_control_permission_manager = 2131298901;

        /**
         * mirror_control_rollback
         */
        public static final int mirror_control_rollback = 2131298902;

        /**
         * mirror_control_stop
         */
        public static final int mirror_control_stop = 2131298903;

        /**
         * mirror_control_touch
         */
        public static final int mirror_control_touch = 2131298904;

        /**
         * mirror_control_volume
         */
        public static final int mirror_control_volume = 2131298905;

        /**
         * mirror_control_zoom_layout
         */
        public static final int mirror_control_zoom_layout = 2131298906;

        /**
         * more_actions
         */
        public static final int more_actions = 2131298914;

        /**
         * permission_manager
         */
        public static final int permission_manager = 2131299097;

        /**
         * permission_manager_device_rv
         */
        public static final int permission_manager_device_rv = 2131299098;

        /**
         * permission_manager_devices
         */
        public static final int permission_manager_devices = 2131299099;

        /**
         * permission_manager_devices_num
         */
        public static final int permission_manager_devices_num = 2131299100;

        /**
         * permission_manager_ll
         */
        public static final int permission_manager_ll = 2131299101;

        /**
         * permission_manager_title
         */
        public static final int permission_manager_title = 2131299102;

        /**
         * rb_switch_home_screen
         */
        public static final int rb_switch_home_screen = 2131299215;

        /**
         * rb_switch_secondary_screen
         */
        public static final int rb_switch_secondary_screen = 2131299216;

        /**
         * releasing_moderator
         */
        public static final int releasing_moderator = 2131299235;

        /**
         * rg_switching_screens
         */
        public static final int rg_switching_screens = 2131299266;

        /**
         * screen_switching
         */
        public static final int screen_switching = 2131299319;

        /**
         * surfaceview_placeholder
         */
        public static final int surfaceview_placeholder = 2131299455;

        /**
         * toast_msg
         */
        public static final int toast_msg = 2131299532;

        /**
         * toolbar_collapse
         */
        public static final int toolbar_collapse = 2131299535;

        /**
         * tv_content
         */
        public static final int tv_content = 2131299572;

        /**
         * tv_restores_screen
         */
        public static final int tv_restores_screen = 2131299627;

        /**
         * tv_zoom_scale
         */
        public static final int tv_zoom_scale = 2131299629;

        /**
         * watch_only_stop
         */
        public static final int watch_only_stop = 2131299761;

        /**
         * with_picture_dialog_picture
         */
        public static final int with_picture_dialog_picture = 2131299798;

        /**
         * with_picture_prompt
         */
        public static final int with_picture_prompt = 2131299799;

        /**
         * with_picture_set_ok
         */
        public static final int with_picture_set_ok = 2131299800;

        private id() {
        }
    }

    /**
     * layout R
     */
    public static final class layout {
        /**
         * activity_mirror_control
         */
        public static final int activity_mirror_control = 2131492894;

        /**
         * common_multi_btn_dialog_layout
         */
        public static final int common_multi_btn_dialog_layout = 2131492895;

        /**
         * common_three_btn_dialog_layout
         */
        public static final int common_three_btn_dialog_layout = 2131492896;

        /**
         * connected_device_state
         */
        public static final int connected_device_state = 2131492897;

        /**
         * dialog_permission_req_tip
         */
        public static final int dialog_permission_req_tip = 2131492914;

        /**
         * belterex_common_dialog_layout
         */
        public static final int belterex_common_dialog_layout = 2131493423;

        /**
         * view_toast_custom
         */
        public static final int view_toast_custom = 2131493495;

        /**
         * with_picture_dialog_layout
         */
        public static final int with_picture_dialog_layout = 2131493496;

        private layout() {
        }
    }

    /**
     * string R
     */
    public static final class string {
        /**
         * authorization_canceled
         */
        public static final int authorization_canceled = 2131820605;

        /**
         * byom
         */
        public static final int byom = 2131820612;

        /**
         * camera
         */
        public static final int camera = 2131820620;

        /**
         * cancel
         */
        public static final int cancel = 2131820621;

        /**
         * connected
         */
        public static final int connected = 2131820626;

        /**
         * connected_device
         */
        public static final int connected_device = 2131820627;

        /**
         * control_disabled
         */
        public static final int control_disabled = 2131820628;

        /**
         * control_enabled
         */
        public static final int control_enabled = 2131820629;

        /**
         * device_control_permissions
         */
        public static final int device_control_permissions = 2131820630;

        /**
         * disabling_mirror_control
         */
        public static final int disabling_mirror_control = 2131820633;

        /**
         * endpoint_sleep_mirroring_stopped
         */
        public static final int endpoint_sleep_mirroring_stopped = 2131820636;

        /**
         * exit_mirror_control_function
         */
        public static final int exit_mirror_control_function = 2131820639;

        /**
         * leave
         */
        public static final int leave = 2131824327;

        /**
         * leave_and_end
         */
        public static final int leave_and_end = 2131824328;

        /**
         * leave_the_conference
         */
        public static final int leave_the_conference = 2131824329;

        /**
         * many_attempts
         */
        public static final int many_attempts = 2131824346;

        /**
         * microphone
         */
        public static final int microphone = 2131824369;

        /**
         * mirror_control_brightness
         */
        public static final int mirror_control_brightness = 2131824370;

        /**
         * mirror_control_canceled
         */
        public static final int mirror_control_canceled = 2131824371;

        /**
         * mirror control disconnect by network
         */
        public static final int mirror_control_disconnect_by_network = 2131824372;

        /**
         * mirror_control_leave_meeting
         */
        public static final int mirror_control_leave_meeting = 2131824373;

        /**
         * mirror control more
         */
        public static final int mirror_control_more = 2131824374;

        /**
         * mirror_control_touch_control
         */
        public static final int mirror_control_touch_control = 2131824375;

        /**
         * mirror_control_volume
         */
        public static final int mirror_control_volume = 2131824376;

        /**
         * mirroring
         */
        public static final int mirroring = 2131824377;

        /**
         * mirroring_disconnected
         */
        public static final int mirroring_disconnected = 2131824378;

        /**
         * mirroring_exit
         */
        public static final int mirroring_exit = 2131824379;

        /**
         * mirroring_network_reconnecting
         */
        public static final int mirroring_network_reconnecting = 2131824380;

        /**
         * mirroring_reconnecting
         */
        public static final int mirroring_reconnecting = 2131824381;

        /**
         * moderator_mirroring
         */
        public static final int moderator_mirroring = 2131824382;

        /**
         * multi_device_not_enabled
         */
        public static final int multi_device_not_enabled = 2131824445;

        /**
         * network_error_mirroring_stopped
         */
        public static final int network_error_mirroring_stopped = 2131824446;

        /**
         * ok
         */
        public static final int ok = 2131824447;

        /**
         * only_side_control
         */
        public static final int only_side_control = 2131824448;

        /**
         * permission_manager
         */
        public static final int permission_manager = 2131824456;

        /**
         * primary_screen
         */
        public static final int primary_screen = 2131824457;

        /**
         * primary_screen_displayed
         */
        public static final int primary_screen_displayed = 2131824458;

        /**
         * primary_screen_displayed_enabled
         */
        public static final int primary_screen_displayed_enabled = 2131824459;

        /**
         * projecting
         */
        public static final int projecting = 2131824460;

        /**
         * release_host_role
         */
        public static final int release_host_role = 2131824463;

        /**
         * releasing_moderator
         */
        public static final int releasing_moderator = 2131824464;

        /**
         * restore_screen
         */
        public static final int restore_screen = 2131824465;

        /**
         * secondary_screen
         */
        public static final int secondary_screen = 2131824482;

        /**
         * secondary_screen_displayed
         */
        public static final int secondary_screen_displayed = 2131824483;

        /**
         * secondary_screen_displayed_disabled
         */
        public static final int secondary_screen_displayed_disabled = 2131824484;

        /**
         * set_ok
         */
        public static final int set_ok = 2131824485;

        /**
         * switch_screen
         */
        public static final int switch_screen = 2131824489;

        /**
         * touch_control_disabled
         */
        public static final int touch_control_disabled = 2131824491;

        /**
         * touch_control_enabled
         */
        public static final int touch_control_enabled = 2131824492;

        /**
         * two_fingers_zoom
         */
        public static final int two_fingers_zoom = 2131824493;

        private string() {
        }
    }

    /**
     * style R
     */
    public static final class style {
        /**
         * DialogTranslucent
         */
        public static final int DialogTranslucent = 2131886373;

        /**
         * ThemeLauncher
         */
        public static final int ThemeLauncher = 2131886714;

        private style() {
        }
    }
}
