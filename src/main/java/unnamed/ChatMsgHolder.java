package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of a chat message row; a view the row's layout lacks stays null.
 */
public class ChatMsgHolder extends ChatItemHolder {
    public View chatWithView;
    public ImageView failTipView;
    public ProgressBar sendProgressBar;
    public TextView descView;
    public TextView externalLabel;
    public View privateChatLayout;
    public TextView privateChatView;
    public TextView sendToView;
    public TextView toAllSubConfView;
    public View messageBody;
}
