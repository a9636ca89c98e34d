package unnamed;

import java.util.List;

/**
 * View side of the anonymous join form: the conference ID and nickname inputs, their history
 * drop-downs and clear buttons.
 */
public interface NickNameView {
    void setHistoryBtnVisibility(int visibility);

    void setHistoryBtnUpVisibility(int visibility);

    void setNickNameBtnVisibility(int visibility);

    void setNickNameUpVisibility(int visibility);

    void setClearNickNameBtnVisibility(int visibility);

    void setHistoryBtnVisibilityClear(int visibility);

    void hideSoftKeyboard();

    void setHistoryItems(List items);

    void setNickNameHistory(List items);

    void clearInput();

    void clearNickNameInput();

    void setNickName(String nickName);

    void adjustInputLayout();
}
