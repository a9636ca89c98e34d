/*
 * Callbacks that the join-by-id presenter uses to push state into the page: which sections are
 * shown, the camera and microphone switches, the nickname and the input history. getJoinConfType
 * is the only call that reads a value back from the page.
 */
package unnamed;

import java.util.List;

/**
 * The join-by-meeting-id page (JoinConfActivity) as JoinConfPresenter drives it. The login
 * screens' JoinConfView is another contract.
 */
public interface JoinConfPageView extends BaseJoinConfView {
    void refreshInputLayout();

    void setClearConfNickNameBtnVisibility(int visibility);

    void setConfSettingVisibility(int visibility);

    void setLocalSettingVisibility(int visibility);

    void setCameraSwitchChecked(boolean checked);

    void setMicSwitchChecked(boolean checked);

    ConfigType getJoinConfType();

    void updateInputHistory(List roomList);

    void setConfNickName(String nickName);

    void handleSoftInput();

    void setAdvancedSettingVisibility(int visibility);

    void setJoinPageVisibility(int visibility);

    void setHeaderVisibility(int visibility);
}
