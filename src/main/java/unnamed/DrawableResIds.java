/*
 * Declares drawable ids as static int constants in a final class that cannot be instantiated. All
 * but one are set with literals. That makes them compile-time constants, which the compiler copies
 * into every class that reads them, so a changed value takes effect in those classes only after
 * they are recompiled. hwmconf_ic_launcher is instead a blank final assigned in the static
 * initializer. It is therefore read at run time, its first read from outside triggers this class's
 * initialization, and it cannot be used as a switch case label.
 */
package unnamed;

/**
 * Final and holding only static members, so it is neither subclassed nor used through instances.
 */
public final class DrawableResIds {
    /**
     * The private constructor stops other classes from creating instances.
     */
    private DrawableResIds() {
    }

    /**
     * Blank final: the compiler requires it to be assigned exactly once, which happens in the
     * static block at the end of the class. Because it is not a constant expression, other classes
     * read it from this class at run time instead of holding a copy.
     */
    public final static int hwmconf_ic_launcher;

    /**
     * From here on, each field is initialized with a literal, so readers compile against a copy of
     * the value and must be rebuilt when it changes.
     */
    public final static int hwmconf_ic_launcher_white = 2131624104;

    /**
     * Like the field above, this is a compile-time constant and so is valid as a switch case
     * label, unlike hwmconf_ic_launcher.
     */
    public final static int hwmconf_ic_meeting_space = 2131624105;

    /**
     * 键盘图标 正常
     */
    public final static int hwmconf_board_keyboard_normal = 2131623938;

    /**
     * 键盘图标 按下
     */
    public final static int hwmconf_board_keyboard_pressed = 2131623939;

    /**
     * 返回图标 正常
     */
    public final static int hwmconf_board_back_normal = 2131623936;

    /**
     * 返回图标 按下
     */
    public final static int hwmconf_board_back_pressed = 2131623937;

    /**
     * 设置图标 正常
     */
    public final static int hwmconf_board_setting_normal = 2131623941;

    /**
     * 设置图标 按下
     */
    public final static int hwmconf_board_setting_pressed = 2131623942;

    /**
     * 加入会议图标 正常
     */
    public final static int hwmconf_join_conf_img_normal = 2131624108;

    /**
     * 加入会议图标 按下
     */
    public final static int hwmconf_join_conf_img_focus = 2131624107;

    /**
     * 创建会议图标 正常
     */
    public final static int hwmconf_create_conf_img_normal = 2131624087;

    /**
     * 创建会议图标 按下
     */
    public final static int hwmconf_create_conf_img_focus = 2131624086;

    /**
     * 预约会议图标 正常
     */
    public final static int hwmconf_book_conf_img_normal = 2131623944;

    /**
     * 预约会议图标 按下
     */
    public final static int hwmconf_book_conf_img_focus = 2131623943;

    /**
     * 账号向下箭头 正常
     */
    public final static int hwmconf_commonui_account_arrow_down_normal =
        2131623967;

    /**
     * 账号向下箭头 按下
     */
    public final static int hwmconf_commonui_account_arrow_down_clicked =
        2131623966;

    /**
     * 账号向上箭头 正常
     */
    public final static int hwmconf_commonui_account_arrow_up_normal =
        2131623969;

    /**
     * 账号向上箭头 按下
     */
    public final static int hwmconf_commonui_account_arrow_up_clicked =
        2131623968;

    /**
     * 添加图标 正常
     */
    public final static int hwmconf_login_image_add_normal = 2131624109;

    /**
     * 添加图标 按下
     */
    public final static int hwmconf_login_image_add_press = 2131624110;

    /**
     * 删除图标 正常
     */
    public final static int hwmconf_login_image_del_normal = 2131624111;

    /**
     * 删除图标 按下
     */
    public final static int hwmconf_login_image_del_press = 2131624112;

    /**
     * 编辑联系人 全名
     */
    public final static int hwmconf_edit_contact_name = 2131624098;

    /**
     * 编辑联系人 职位
     */
    public final static int hwmconf_edit_contact_job = 2131624097;

    /**
     * 编辑联系人 部门
     */
    public final static int hwmconf_edit_contact_department = 2131624095;

    /**
     * 编辑联系人 地址
     */
    public final static int hwmconf_edit_contact_address = 2131624094;

    /**
     * 编辑联系人 邮箱
     */
    public final static int hwmconf_edit_contact_email = 2131624096;

    /**
     * <p>搜索Icon 选中</p>
     */
    public final static int hwmconf_contact_search_img_focus = 2131624071;

    /**
     * <p>搜索图标 正常</p>
     */
    public final static int hwmconf_contact_search_img_normal = 2131624072;

    /**
     * <p>搜索更多 正常</p>
     */
    public final static int hwmconf_contact_search_more_normal = 2131624074;

    /**
     * <p>搜索更多 选中</p>
     */
    public final static int hwmconf_contact_search_more_focus = 2131624073;

    /**
     * <p>搜索结果空搜索结果图标</p>
     */
    public final static int hwmconf_contact_search_empty = 2131624070;

    /**
     * <p>联系人界面 我的收藏 正常图标</p>
     */
    public final static int hwmconf_contact_my_favourite_normal = 2131624066;

    /**
     * <p>联系人界面 我的收藏 选中图标</p>
     */
    public final static int hwmconf_contact_my_favourite_focus = 2131624065;

    /**
     * <p>联系人界面 企业 正常图标</p>
     */
    public final static int hwmconf_contact_enterprise_normal = 2131624057;

    /**
     * <p>联系人界面 企业 选中图标</p>
     */
    public final static int hwmconf_contact_enterprise_focus = 2131624056;

    /**
     *  联系人界面 新增（创建联系人） 正常图标
     */
    public final static int hwmconf_contact_fragment_add_normal = 2131624059;

    /**
     *  联系人界面 新增（创建联系人） 选中图标
     */
    public final static int hwmconf_contact_fragment_add_focus = 2131624058;

    /**
     * <p>进入子页面图标</p>
     */
    public final static int hwmconf_enter_sub_page = 2131624099;

    /**
     * <p>进入子页面灰色图标</p>
     */
    public final static int hwmconf_enter_sub_page_disable = 2131624100;

    /**
     * <p>更多图标</p>
     */
    public final static int hwmconf_more = 2131624131;

    /**
     * <p>网页刷新按钮</p>
     */
    public final static int hwmconf_web_refresh = 2131624140;

    /**
     * <p>网页刷新按钮点击</p>
     */
    public final static int hwmconf_web_refresh_click = 2131624141;

    /**
     * <p>扫码返回镜像图标</p>
     */
    public final static int scankit_back_mirroring = 2131624144;

    /**
     * <p>扫码相册图标</p>
     */
    public final static int scankit_ic_photo= 2131624145;

    /**
     * <p>返回箭头</p>
     */
    public final static int hwmconf_ic_back = 2131624102;

    /**
     * 通用返回图标 按下
     */
    public final static int hwmconf_comui_back_pressed
        = 2131624000;

    /**
     * 通用返回图标 正常
     */
    public final static int hwmconf_comui_back
            = 2131623999;

    /**
     * 通用清除按钮图标
     */
    public final static int hwmconf_comui_icon_clear
            = 2131624007;

    /**
     * 通用checkbox 未选中状态（可用）
     */
    public final static int hwmconf_comui_checkbox_normal
            = 2131624004;

    /**
     * 通用checkbox 未选中状态（不可用）
     */
    public final static int hwmconf_comui_checkbox_normal_disable
            = 2131624005;

    /**
     * 通用checkbox 选中状态（可用）
     */
    public final static int hwmconf_comui_checkbox_checked
            = 2131624002;

    /**
     * 通用checkbox 选中状态（不可用）
     */
    public final static int hwmconf_comui_checkbox_checked_disable
            = 2131624003;

    /**
     * Has no doc comment but follows the same rule as the fields above: a literal initializer, so
     * the value is inlined wherever it is used.
     */
    public final static int hwmconf_comui_ic_warn
            = 2131624006;

    /**
     * Another inlined literal constant without a doc comment.
     */
    public final static int hwmconf_comui_loading
            = 2131624008;

    /**
     * Distinct from hwmconf_comui_loading above: 2131624009 versus 2131624008.
     */
    public final static int hwmconf_comui_loading_blue
        = 2131624009;

    /**
     * The clicked and normal constants in this run come in pairs that differ by one. For example,
     * clicked is 2131624010 and normal is 2131624011, with the clicked value always the lower of
     * the two.
     */
    public final static int hwmconf_comui_share_to_clipboard_clicked =
        2131624010;
    /**
     * The normal counterpart of the field above, one higher than it.
     */
    public final static int hwmconf_comui_share_to_clipboard_normal =
        2131624011;
    public final static int hwmconf_comui_share_to_contact_clicked =
        2131624012;
    public final static int hwmconf_comui_share_to_contact_normal =
        2131624013;
    /**
     * The run is not in numeric order: the msg pair holds 2131624016 and 2131624017, while the
     * email pair further down holds the lower 2131624014 and 2131624015.
     */
    public final static int hwmconf_comui_share_to_msg_clicked =
        2131624016;
    public final static int hwmconf_comui_share_to_msg_normal =
        2131624017;
    public final static int hwmconf_comui_share_to_qr_code_clicked =
        2131624018;
    public final static int hwmconf_comui_share_to_qr_code_normal =
        2131624019;
    public final static int hwmconf_comui_share_to_wechat_clicked =
        2131624020;
    public final static int hwmconf_comui_share_to_wechat_normal =
        2131624021;
    /**
     * Declared after the wechat pair even though its value is lower, so sorting by value would not
     * match the order of declaration here.
     */
    public final static int hwmconf_comui_share_to_email_clicked =
            2131624014;
    public final static int hwmconf_comui_share_to_email_normal =
            2131624015;
    /**
     * The last pair in the run, 2131624022 and 2131624023, is the highest of the group.
     */
    public final static int hwmconf_comui_share_to_wework_clicked =
        2131624022;
    public final static int hwmconf_comui_share_to_wework_normal =
        2131624023;

    /**
     * 通用文件浏览 联系人 默认图标
     */
    public final static int hwmconf_mediapicker_contact_checkmark_non =
            2131624121;

    /**
     * 通用文件浏览 联系人 点击图标
     */
    public final static int hwmconf_mediapicker_contact_checkmark_blue =
            2131624120;

    /**
     * 通用文件浏览 返回图标
     */
    public final static int hwmconf_mediapicker_im_icon_back =
            2131624126;

    /**
     * 通用文件浏览 相机图标
     */
    public final static int hwmconf_mediapicker_camera_normal =
            2131624117;

    /**
     * 通用文件浏览 图片未选中图标
     */
    public final static int hwmconf_mediapicker_pic_selected_normal =
            2131624128;

    /**
     * 通用文件浏览 图片已选中图标
     */
    public final static int hwmconf_mediapicker_pic_selected_click =
            2131624127;

    /**
     * 通用文件浏览 图片展示默认图标
     */
    public final static int hwmconf_mediapicker_um_load_pic_normal =
        2131624130;

    /**
     * 暂停状态图标(正常)
     */
    public final static int hwmconf_mediapicker_icon_video_pause_normal =
            2131624123;

    /**
     * 暂停状态图标(点击)
     */
    public final static int hwmconf_mediapicker_icon_video_pause_click =
            2131624122;

    /**
     * 播放状态图标(正常)
     */
    public final static int hwmconf_mediapicker_icon_video_play_normal =
        2131624124;

    /**
     * 播放状态图标(点击)
     */
    public final static int hwmconf_mediapicker_icon_video_play_pressed =
        2131624125;

    /**
     * 通用文件浏览 正在处理动画图标
     */
    public final static int hwmconf_mediapicker_processing_anmi_icon =
        2131624129;

    /**
     * 圆形默认图片小图标
     */
    public final static int hwmconf_mediapicker_circle_pic_default_small =
        2131624118;

    /**
     * 圆形视频默认图标
     */
    public final static int hwmconf_mediapicker_circle_video_default =
        2131624119;

    /**
     * Starts a run of constants without doc comments. Each is a literal, so code that reads it
     * holds a copied value.
     */
    public final static int hwmconf_commonui_icon_arrow_right =
        2131623975;
    public final static int hwmconf_commonui_icon_hard_terminal =
        2131623978;
    /**
     * In this pair the clicked value is one below the normal one (2131623988 and 2131623989).
     */
    public final static int hwmconf_commonui_icon_station_clicked =
        2131623988;
    public final static int hwmconf_commonui_icon_station_normal =
        2131623989;
    /**
     * The order here is reversed: the normal value 2131623987 comes before the clicked value
     * 2131623986, so the pairing cannot be assumed from the order of declaration.
     */
    public final static int hwmconf_commonui_icon_slider_normal =
        2131623987;
    public final static int hwmconf_commonui_icon_slider_clicked =
        2131623986;
    /**
     * Normal 2131623985 is one above clicked 2131623984, the same numeric relation as the slider
     * pair even though the fields are declared in a different order.
     */
    public final static int hwmconf_commonui_icon_refresh_normal =
        2131623985;
    public final static int hwmconf_commonui_icon_refresh_clicked =
        2131623984;
    /**
     * Sits among the commonui fields but holds a value (2131624001) close to the comui checkbox
     * constants declared earlier.
     */
    public final static int hwmconf_comui_check =
        2131624001;
    public final static int hwmconf_commonui_close_black =
        2131623973;
    public final static int hwmconf_commonui_icon_email =
        2131623977;
    public final static int hwmconf_commonui_icon_domain =
        2131623976;
    public final static int hwmconf_commonui_icon_password =
        2131623979;
    /**
     * The four password hide and show fields hold consecutive values from 2131623980 to
     * 2131623983, with clicked before normal for each.
     */
    public final static int hwmconf_commonui_icon_password_hide_clicked =
        2131623980;
    public final static int hwmconf_commonui_icon_password_hide_normal =
        2131623981;
    public final static int hwmconf_commonui_icon_password_show_clicked =
        2131623982;
    public final static int hwmconf_commonui_icon_password_show_normal =
        2131623983;
    /**
     * Clicked 2131623970 is one below normal 2131623971.
     */
    public final static int hwmconf_commonui_capture_album_clicked =
        2131623970;
    public final static int hwmconf_commonui_capture_album_normal =
        2131623971;
    /**
     * The last constant of this undocumented run. It is still a literal, so it is inlined like the
     * rest.
     */
    public final static int hwmconf_commonui_icon_username =
        2131623992;

    /**
     * <p>联系人 详情页 视频图标 正常</p>
     */
    public final static int hwmconf_contact_detail_video_normal =
        2131624051;

    /**
     * <p>联系人 详情页 视频图标 选中</p>
     */
    public final static int hwmconf_contact_detail_video_focus =
        2131624050;

    /**
     * <p>联系人 详情页 音频图标 正常</p>
     */
    public final static int hwmconf_contact_detail_audio_normal =
        2131624037;

    /**
     * <p>联系人 详情页 音频图标 选中</p>
     */
    public final static int hwmconf_contact_detail_audio_focus =
        2131624036;

    /**
     * <p>联系人 详情页 手机图标 正常</p>
     */
    public final static int hwmconf_contact_detail_mobile_normal =
        2131624047;
    /**
     * <p>联系人 详情页 手机图标 选中</p>
     */
    public final static int hwmconf_contact_detail_mobile_focus =
        2131624046;

    /**
     * <p>联系人 详情页 收藏图标</p>
     */
    public final static int hwmconf_contact_detail_favorites_normal =
        2131624043;
    /**
     * <p>联系人 详情页 收藏图标 效果</p>
     */
    public final static int hwmconf_contact_detail_favorites_focus =
        2131624042;

    /**
     * <p>联系人 详情页 取消收藏图标</p>
     */
    public final static int hwmconf_contact_detail_unfavorites_normal =
        2131624049;
    /**
     * <p>联系人 详情页 取消收藏图标 效果</p>
     */
    public final static int hwmconf_contact_detail_unfavorites_focus =
        2131624048;

    /**
     * <p>联系人 详情页 编辑图标</p>
     */
    public final static int hwmconf_contact_detail_edit_normal =
        2131624041;
    /**
     * <p>联系人 详情页 编辑图标 效果</p>
     */
    public final static int hwmconf_contact_detail_edit_focus =
        2131624040;

    /**
     * <p>联系人 详情页 删除图标</p>
     */
    public final static int hwmconf_contact_detail_delete_normal =
        2131624039;
    /**
     * <p>联系人 详情页 删除图标 效果</p>
     */
    public final static int hwmconf_contact_detail_delete_focus =
        2131624038;

    /**
     * <p>联系人 详情页 菜单</p>
     */
    public final static int hwmconf_contact_detail_menu_normal =
        2131624045;
    /**
     * <p>联系人 详情页 菜单 效果</p>
     */
    public final static int hwmconf_contact_detail_menu_focus =
        2131624044;

    /**
     * <p>弹窗关闭图标</p>
     */
    public final static int hwmconf_popupwindow_close =
        2131624133;

    /**
     * <p>联系人 列表 电话标识</P>
     */
    public final static int hwmconf_contact_add_list_item_phone =
        2131624030;

    /**
     * <p>警告图标</P>
     */
    public final static int hwmconf_report_warning =
        2131624135;

    /**
     * <p>联系人 邀请成员 勾选框 正常状态</P>
     */
    public final static int hwmconf_contact_add_list_item_unchecked_normal =
        2131624033;

    /**
     * <p>联系人 邀请成员 勾选框 不可用状态</P>
     */
    public final static int hwmconf_contact_add_list_item_unchecked_disabled =
        2131624032;

    /**
     * <p>联系人 邀请成员 勾选框 选中状态 可用</P>
     */
    public final static int hwmconf_contact_add_list_item_checked_normal =
        2131624025;

    /**
     * <p>联系人 邀请成员 勾选框 选中状态 不可用</P>
     */
    public final static int hwmconf_contact_add_list_item_checked_disabled =
        2131624024;

    /**
     * <p>联系人 邀请成员 折叠 普通状态 </P>
     */
    public final static int hwmconf_contact_add_list_item_folded_normal =
        2131624029;

    /**
     * <p>联系人 邀请成员 折叠 焦点状态 </P>
     */
    public final static int hwmconf_contact_add_list_item_folded_focus =
        2131624028;

    /**
     * <p>联系人 邀请成员 展开 普通状态 </P>
     */
    public final static int hwmconf_contact_add_list_item_expand_normal =
        2131624027;

    /**
     * <p>联系人 邀请成员 展开 焦点状态 </P>
     */
    public final static int hwmconf_contact_add_list_item_expand_focus =
        2131624026;

    /**
     * <p>联系人 邀请成员 人员列表 号码 普通状态 </P>
     */
    public final static int hwmconf_contact_add_list_item_sipnumber =
        2131624031;

    /**
     * <p>联系人 邀请成员 勾选框 正常状态</P>
     */
    public final static int hwmconf_commonui_icon_tick_gray =
        2131623990;

    /**
     * <p>联系人 邀请成员 勾选框 选中状态</P>
     */
    public final static int hwmconf_commonui_icon_tick_green =
        2131623991;

    /**
     * Has no doc comment. Its literal value, 2131624034, still makes it an inlined constant.
     */
    public final static int hwmconf_contact_add_slide =
        2131624034;

    /**
     * <p>联系人 列表  企业目录 普通图标</P>
     */
    public final static int hwmconf_contact_enterprise_dept_tree_normal =
        2131624055;

    /**
     * <p>联系人 列表 企业目录 焦点图标</P>
     */
    public final static int hwmconf_contact_enterprise_dept_tree_focus =
        2131624054;

    /**
     * <p>联系人 列表 面包屑  普通状态</P>
     */
    public final static int hwmconf_contact_bread_crumbs_sub =
        2131624035;

    /**
     * <p>联系人 列表 外部联系人背景</P>
     */
    public final static int hwmconf_contact_item_external_bg =
        2131624063;

    /**
     * <p>联系人 列表 部门图标</P>
     */
    public final static int hwmconf_contact_item_dept =
        2131624062;

    /**
     * <p>关闭图标</p>
     */
    public static final int hwmconf_commonui_close = 2131623972;

    /**
     * <p>联系人 列表 手机联系人 正常</p>
     */
    public static final int hwmconf_contact_phone_contact_normal =
            2131624068;

    /**
     * <p>联系人 列表 手机联系人 选中</p>
     */
    public static final int hwmconf_contact_phone_contact_focus =
            2131624067;;

    /**
     * <p>联系人 列表 硬终端 正常</p>
     */
    public static final int hwmconf_contact_hard_terminal_normal =
            2131624061;

    /**
     * <p>联系人 列表 硬终端 选中</p>
     */
    public static final int hwmconf_contact_hard_terminal_focus = 2131624060;

    /**
     * <p>联系人 列表 我</p>
     */
    public static final int hwmconf_contact_me = 2131624064;

    /**
     * <p>联系人 文件浏览 下载图标</p>
     */
    public static final int hwmconf_contact_download_album_normal = 2131624052;

    /**
     * <p>联系人 文件浏览 下载图标 按下</p>
     */
    public static final int hwmconf_contact_download_album_press = 2131624053;

    /**
     * <p>联系人 微信分享图标</p>
     */
    public static final int hwmconf_contact_share_wechat_normal = 2131624075;

    /**
     * <p>联系人 微信分享图标 按下</p>
     */
    public static final int hwmconf_contact_share_wechat_press = 2131624076;

    /**
     * <p>星星</p>
     */
    public static final int hwmconf_commonui_star = 2131623993;

    /**
     * <p>星星进度</p>
     */
    public static final int hwmconf_commonui_star_progress = 2131623994;

    /**
     * <p>点踩（未点击）</p>
     */
    public static final int hwmconf_commonui_thumb_dislike_normal = 2131623996;

    /**
     * <p>点踩（已点击）</p>
     */
    public static final int hwmconf_commonui_thumb_dislike_clicked = 2131623995;

    /**
     * <p>点赞（未点击）</p>
     */
    public static final int hwmconf_commonui_thumb_like_normal = 2131623998;

    /**
     * <p>点赞（已点击）</p>
     */
    public static final int hwmconf_commonui_thumb_like_clicked = 2131623997;

    /**
     * <p>下拉向下箭头（黑色图标）</p>
     */
    public static final int hwmconf_commonui_icon_arrow_down_black = 2131623974;

    /**
     * <p>表情图标</p>
     */
    public static final int hwmconf_im_emotions = 2131624106;

    /**
     * <p>等候室关闭 点击</p>
     */
    public static final int hwmconf_waiting_room_close_clicked = 2131624138;

    /**
     * <p>等候室关闭 正常</p>
     */
    public static final int hwmconf_waiting_room_close_normal = 2131624139;

    static {
        // Runs once, when the class is initialized. Because this is the only assignment, the value
        // can change without rebuilding the classes that read the field.
        hwmconf_ic_launcher = 2131624103;
    }

}
