package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * What the in-meeting top dialog (MeetingTopDialog) shows: its kind, a title, a content line, the
 * sender of a broadcast message, up to two buttons, and what happens when it closes.
 */
public class NoticeDialogConfig {
    private TipsType dialogType;

    private String title;

    private String content;

    private String extraContent;

    private boolean cancelable;

    private final List<CommonDialogBuilder.ButtonSpec> buttons = new ArrayList<>();

    private DialogInterface.OnDismissListener onDismissListener;

    public TipsType getDialogType() {
        return dialogType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The sender of a message to all participants (BREAKOUT_RECEIVE_ALL_MSG_TIPS).
     */
    public String getExtraContent() {
        return extraContent;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public List<CommonDialogBuilder.ButtonSpec> getButtons() {
        return buttons;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public static class Builder {
        private final NoticeDialogConfig config = new NoticeDialogConfig();

        public Builder setType(TipsType type) {
            config.dialogType = type;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setContent(String content) {
            config.content = content;
            return this;
        }

        public Builder setSender(String sender) {
            config.extraContent = sender;
            return this;
        }

        /**
         * Whether the dialog shows its checkbox (automatic admission, for the waiting room).
         */
        public Builder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder addButton(CommonDialogBuilder.ButtonSpec button) {
            config.buttons.add(button);
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            config.onDismissListener = listener;
            return this;
        }

        public NoticeDialogConfig build() {
            return config;
        }
    }
}
