/*
 * Lists the in-meeting toolbar menus, pairing each with an int id taken from ViewIds and a Chinese
 * label.
 */
package unnamed;

public enum InMeetingMenu {
       MIC_MENU(ViewIds.hwmconf_inmeeting_mic_btn,"麦克风菜单"),

       CAMERA_MENU(ViewIds.hwmconf_inmeeting_video_btn, "摄像头菜单"),

       SCREEN_SHARE_MENU(ViewIds.hwmconf_inmeeting_share_screen, "共享菜单"),

       PARTICIPANT_MENU(ViewIds.hwmconf_inmeeting_participants_btn,"与会者菜单"),

       MORE_MENU(ViewIds.hwmconf_inmeeting_more_btn,"更多菜单"),
    /**
     * This semicolon ends the constant list after the trailing comma, so fields can follow.
     */
    ;

    private String desc;
    private int menuId;
    /**
     * Takes the id first and the label second.
     */
    InMeetingMenu(int menuId, String desc) {
        this.desc = desc;
        this.menuId = menuId;
    }

    public String getDesc(){
        return desc;
    }

    public int getMenuId(){
        return menuId;
    }
}
