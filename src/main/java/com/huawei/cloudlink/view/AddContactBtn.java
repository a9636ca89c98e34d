/*
 * Shows an add-contact button that opens a popup for adding a contact or, when the enterprise
 * allows it, inviting enterprise members, with a red dot prompting users who have not yet tapped
 * it. The invitation flag starts from the corp config read at inflation. After that, an SDK login
 * callback keeps it current, and that callback is registered only while the view is attached to a
 * window. Both the callback and a tap either call updateRedPointVisibility or hide the dot
 * directly. The tap is remembered in shared preferences, so the dot stays hidden across restarts.
 */
package com.huawei.cloudlink.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import unnamed.ActivityStackManager;
import unnamed.AttendeeSelectCallback;
import unnamed.AppContextUtils;
import unnamed.ConfContactHelper;
import unnamed.ErrorLogHelper;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.UrlOpener;

public class AddContactBtn extends FrameLayout implements View.OnClickListener {

    private static final String logTag = AddContactBtn.class.getSimpleName();

    private ImageView redPointView;

    private FrameLayout addContactButton;

    /**
     * Defaults to true until corp config or a callback says otherwise; it both gates the red dot
     * and is passed to the popup when the popup is built.
     */
    boolean invitationEnabled = true;

    /**
     * Each SDK notification overwrites invitationEnabled and recomputes the dot; a null config is
     * logged and ignored, so the last known value stays.
     */
    private PrivateLoginNotifyCallback loginNotifyCallback =
        new PrivateLoginNotifyCallback() {
            @Override
            public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
                if (corpConfigParam == null) {
                    ErrorLogHelper.logWarning(logTag, "corpConfigParam is null");
                    return;
                }
                invitationEnabled = corpConfigParam.getIsCorpEnableInvitation();
                ErrorLogHelper.logDebug(logTag,
                    "onCorpConfigInfoChanged isEnableInvitation: " + invitationEnabled);
                updateRedPointVisibility();
            }

            @Override
            public void onInvitationSettingChanged(boolean isEnableInvitation) {
                ErrorLogHelper.logDebug(logTag, "onInvitationSettingChanged: " + isEnableInvitation);
                invitationEnabled = isEnableInvitation;
                updateRedPointVisibility();
            }
        };

    public AddContactBtn(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public AddContactBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AddContactBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public AddContactBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the layout becomes this
        // frame's child and the findViewById calls below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_add_btn_layout, this, false);
        addView(view);

        addContactButton = (FrameLayout) findViewById(R.id.hwmconf_add_btn);
        addContactButton.setOnClickListener(this);

        redPointView = (ImageView) findViewById(R.id.add_btn_red_point);
        // If the SDK returns no config here, the flag keeps its default of true and the dot keeps
        // its layout visibility until a callback arrives.
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            invitationEnabled = corpConfigParam.getIsCorpEnableInvitation();
            ErrorLogHelper.logDebug(logTag, "isEnableInvitation: " + invitationEnabled);
            updateRedPointVisibility();
        }
    }

    private void showAddContactMenu() {
        if (addContactButton == null) {
            ErrorLogHelper.logWarning(logTag, "mHeaderAddExternal is null");
            return;
        }
        // The tag of the picked item decides the action. The add-contact tag opens the contact
        // editor with an empty model on the current top activity, and does nothing when there is
        // none. The invite tag records in preferences that the invite entry was used and opens the
        // invite-member route.
        AttendeeSelectCallback callback = new AttendeeSelectCallback() {
            @Override
            public void onItemSelected(String tag, int position) {
                if ("CONTACT_DETAIL_ADD_CONTACT".equals(tag)) {
                    ErrorLogHelper.logDebug(logTag, "startEditContactActivity");
                    Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                    if (activity != null) {
                        ConfContactHelper.openEditContact(activity, new ContactDetailModel(), false);
                    }
                } else if ("CONTACT_DETAIL_INVITE_ENTERPRISE_MEMBERS".equals(tag)) {
                    ErrorLogHelper.logDebug(logTag, "startInviteEnterpriseMemberActivity");
                    PreferenceUtil.putBoolean("mjet_preferences", "is_click_invite_enterprise_members", true,
                        AppContextUtils.getApplication());
                    UrlOpener.openUrl("cloudlink://hwmeeting/InviteEnterpriseMemberActivity");
                } else {
                    ErrorLogHelper.logDebug(logTag, "tag is not exist");
                }
            }
        };

        // The popup is anchored to the inner button and gets the flag's value as it is at tap
        // time.
        ConfContactHelper.showAddContactPopup(addContactButton, invitationEnabled, callback);
    }

    private void updateRedPointVisibility() {
        // The dot is visible only when invitations are enabled and the tap flag is still false.
        // For example, enabled with no prior tap shows it, while enabled after a tap, or disabled,
        // hides it.
        boolean isClickAddContact = PreferenceUtil
            .getBoolean("mjet_preferences", "is_click_add_contact", false, AppContextUtils.getApplication());
        if (redPointView == null) {
            return;
        }
        if (invitationEnabled) {
            redPointView.setVisibility(isClickAddContact ? View.GONE : View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            ErrorLogHelper.logWarning(logTag, "view is null");
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.hwmconf_add_btn) {
            ErrorLogHelper.logDebug(logTag, "showAddMembersPopupWindow");
            // The tap is recorded only while invitations are enabled, so a tap made while they are
            // off still lets the dot appear once they are turned on.
            if (invitationEnabled) {
                PreferenceUtil.putBoolean("mjet_preferences", "is_click_add_contact", true,
                    AppContextUtils.getApplication());
                if (redPointView != null) {
                    redPointView.setVisibility(View.GONE);
                }
            }
            showAddContactMenu();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment and paired with removal in
        // onDetachedFromWindow, so a detached view gets no invitation updates.
        PrivateSdkApi.getLoginApi().addNotifyCallback(loginNotifyCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PrivateSdkApi.getLoginApi().removeNotifyCallback(loginNotifyCallback);
    }
}
