/*
 * View contract for a set of contact call buttons: callers post runnables, set an icon and a badge
 * count, bind a contact with a default avatar id, and set each button type's state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

public interface CallButtonView extends BaseView2 {
    void postRunnable(Runnable acAssistantInfoRunnable);

    void setIcon(Drawable drawable);

    void bindContact(CorporateContactInfoModel contactInfoModel, int defaultAvatarID);

    void setCallButtonState(CallButtonType callButtonType, ButtonState buttonState);

    void setBadgeCount(int count);

    enum ButtonState {
        BTN_ENABLED,BTN_DISABLED,BTN_GONE
    }
    enum CallButtonType {
        BTN_CHAT,BTN_VOICE_CALL,BTN_VIDEO_CALL
    }
}
