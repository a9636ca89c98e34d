package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;

import java.util.List;

/**
 * What the meeting chat presenter drives on the chat screen: the message list, the input box and
 * send button, the private-chat target, and popups and toasts.
 */
public interface ChatView {
    void hideSoftKeyboard();

    String getInputText();

    void setSelectClickable(boolean isClickable);

    void dismissPopup();

    void setSendButtonEnabled(boolean canSend);

    void scrollToMessage(int position, int yOffset);

    void setInputText(String content);

    void showToast(String text);

    void updateMessage(Object message);

    void setMessageList(List data);

    void setInputStyle(int end);

    void setPrivateLabel(boolean isPrivate, int userType);

    boolean isMessageListEmpty();

    void showPopupWindow(View view, List menuItems, AdapterView.OnItemClickListener listener);

    void focusInputView();

    boolean canLoadMoreHistory();

    void setNavigationBackground(int res);

    void updatePrivateChat(AttendeeIdentityInfo info, int visible);

    void setSendButtonVisibility(int visible);

    void setInputHint(String hint);

    SoftDownListView getListView();

    void setInputTextIfNotNull(String info);

    void updateChatPermission();

    void setInputEnabled(boolean enable);

    void onNavigateBack();
}
