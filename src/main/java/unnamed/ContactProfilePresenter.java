/*
 * Drives a contact profile screen. setAccountAndLoad starts two independent RxJava loads, one for
 * contact details and one for the avatar bitmap, and both deliver on the main thread into the
 * CallButtonView. The loaded model is kept so handleImChat can open a conversation with that
 * account, after first securing the float-window permission through a confirm dialog when it is
 * missing. Avatar tinting comes either from the downloaded bitmap through HeaderColorCallback or
 * from HeadPortraitEvent broadcasts. Both set headerUpdated, which stops a later detail load from
 * covering a tinted avatar with a letter avatar.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmsdk.enums.LoginCorpType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Loads a contact's details and avatar into the call-button view and opens a chat with that
 * contact. It stays registered on EventBus from construction until onDestroy.
 */
public class ContactProfilePresenter extends MeetingInviteController {
    private static final String TAG = "p37";
    /**
     * Stays empty until setAccountAndLoad receives a valid account; loadHeaderBitmap builds its
     * ParticipantModel from this value.
     */
    private String account = "";
    /**
     * Stays null until the detail download succeeds; until then handleImChat returns without doing
     * anything.
     */
    private CorporateContactInfoModel contactInfo;
    /**
     * Set only once a tinted avatar has been applied; it makes onContactInfoLoaded skip its letter
     * avatar.
     */
    private boolean headerUpdated = false;
    /**
     * Stays null until a CorpTypeInfo event arrives, and null is treated like any non-enterprise
     * type.
     */
    private LoginCorpType corpType;
    private CallButtonView view;
    /**
     * Holds the two load subscriptions so onDestroy can cancel them before they touch the view.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Static accessors let HeaderColorCallback, which lives outside this class, read the view and
     * tag and set the private flag.
     */
    static void setHeaderUpdated(ContactProfilePresenter presenter, boolean headerUpdated) {
        presenter.headerUpdated = headerUpdated;
    }

    static String getTag() {
        return TAG;
    }

    static CallButtonView getView(ContactProfilePresenter presenter) {
        return presenter.view;
    }

    public ContactProfilePresenter(@NonNull CallButtonView callButtonView) {
        super(callButtonView);
        this.view = callButtonView;
        // Because the corp-type subscriber is sticky, registering here immediately delivers the
        // last posted CorpTypeInfo, if one exists.
        EventBus.getDefault().register(this);
    }

    public void handleImChat() {
        ErrorLogHelper.logError(TAG, "handleImChat");
        if (this.contactInfo == null) {
            return;
        }
        // With the permission already granted the chat opens at once. Otherwise the confirm
        // dialog's answer decides, delivered on the main thread.
        if (FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            openChatConversation();
        } else {
            createChatConfirmSingle().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::openChatIfConfirmed, ContactProfilePresenter::logChatCheckError);
        }
    }

    private void openChatConversation() {
        // The conversation is addressed by the loaded contact's account, with chat type 0 and an
        // empty serverChatIdStr.
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?action=openConversation&owner=" + this.contactInfo.getAccount() + "&chatType=0&serverChatIdStr=");
        FloatWindowManager.getInstance().checkAndShowFloatWindow();
    }

    private void openChatIfConfirmed(Boolean aBoolean) {
        if (aBoolean) {
            openChatConversation();
        }
    }

    private static void logChatCheckError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    private Single<Boolean> createChatConfirmSingle() {
        // Single.create runs showChatConfirmDialog once per subscription. Cancel only dismisses
        // the dialog, so on that path the Single never emits and no chat opens.
        return Single.create(this::showChatConfirmDialog);
    }

    private void showChatConfirmDialog(SingleEmitter<Boolean> emitter) {
        // Without a view or activity nothing is shown and the emitter is never signalled, so the
        // subscriber gets neither a result nor an error.
        if (this.view == null || this.view.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, "userProfileView is null");
        } else {
            new CommonDialogBuilder(this.view.getActivity()).setTitle(AppContextUtils.getContext().getString(PermissionUtil.getFloatWindowPermissionTip()))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str), ContactProfilePresenter::dismissDialog)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, i) ->
                            onChatConfirmed(emitter, dialog, button, i)).show();
        }
    }

    private static void dismissDialog(Dialog dialog, Button button, int i) {
        dialog.dismiss();
    }

    private void onChatConfirmed(SingleEmitter<Boolean> emitter, Dialog dialog, Button button, int i) {
        // The permission request uses request code 117. The re-check is handed to
        // view.postRunnable instead of running inside the click handler, and the Single emits
        // whatever the check returns at that point; openChatIfConfirmed opens the chat only on
        // true.
        FloatWindowManager.getInstance().applyFloatWindowPermission(this.view.getActivity(), 117);
        dialog.dismiss();
        this.view.postRunnable(() -> emitChatCheckResult(emitter));
    }

    private static void emitChatCheckResult(SingleEmitter<Boolean> emitter) {
        emitter.onSuccess(FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication()));
    }

    public void handleVideoCall() {
        ErrorLogHelper.logError(TAG, "handleVideoCall");
    }

    public void handleVoiceCall() {
        ErrorLogHelper.logError(TAG, "handleVoiceCall");
    }

    public void handleContactClick(String str) {
        ErrorLogHelper.logError(TAG, "handleContactClick: ");
    }

    public void setAccountAndLoad(String account) {
        // An invalid account leaves the previous account and view state untouched.
        if (!StringHelper.isValid(account)) {
            return;
        }
        this.account = account;
        // Both loads run concurrently and may finish in either order, which is why headerUpdated
        // exists.
        loadUserDetail();
        loadHeaderImage();
        if (this.view != null) {
            // The chat button is hidden and both call buttons are disabled as soon as loading
            // starts, whatever the loads later return.
            this.view.setCallButtonState(CallButtonView.CallButtonType.BTN_CHAT, CallButtonView.ButtonState.BTN_GONE);
            this.view.setCallButtonState(CallButtonView.CallButtonType.BTN_VOICE_CALL, CallButtonView.ButtonState.BTN_DISABLED);
            this.view.setCallButtonState(CallButtonView.CallButtonType.BTN_VIDEO_CALL, CallButtonView.ButtonState.BTN_DISABLED);
        }
    }

    private void loadUserDetail() {
        this.loadDisposables.add(ContactInfoApiImpl.getInstance(AppContextUtils.getApplication()).downloadUserDetail(this.account)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onContactInfoLoaded, ContactProfilePresenter::logContactInfoLoadError));
    }

    private void onContactInfoLoaded(CorporateContactInfoModel model) {
        // The second argument is 0 for an enterprise corp type and 8 otherwise. If no CorpTypeInfo
        // has arrived yet, corpType is null and 8 is passed.
        this.view.bindContact(model, this.corpType == LoginCorpType.LOGIN_CORP_TYPE_ENTERPRISE ? 0 : 8);
        // The letter avatar appears only if no tinted avatar arrived first. If the tint arrives
        // later, it replaces the letter avatar.
        if (!this.headerUpdated) {
            this.view.setIcon(new CharAvatarDrawable(this.view.getActivity(), model.getPinYin()));
        }
        // Assigned after binding, so handleImChat works only once a detail load has succeeded.
        this.contactInfo = model;
    }

    private static void logContactInfoLoadError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
        UtReporter.getInstance().reportEvent("ut_event_im_user_profile_load_info_failed", null, th.toString());
    }

    private void loadHeaderImage() {
        // Switches ConfUiManager to the forced-download avatar policy before the fetch is started.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.FORCE_DOWNLOAD);
        // The bitmap is fetched on UtReporter's sub-thread scheduler and colour picking starts on
        // the main thread. In RxJava 3, a null result from fromCallable reaches logHeaderLoadError
        // as a NullPointerException.
        this.loadDisposables.add(Observable.fromCallable(() -> loadHeaderBitmap())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::pickThemeColor, ContactProfilePresenter::logHeaderLoadError));
    }

    private static void logHeaderLoadError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, "get header bitmap failed: " + th.toString());
        UtReporter.getInstance().reportEvent("ut_event_im_user_profile_load_avatar_failed", null, th.toString());
    }

    private Bitmap loadHeaderBitmap() {
        return ConfUiManager.getParticipantAvatar(ParticipantModel.fromUuid(this.account));
    }

    private void pickThemeColor(Bitmap bitmap) {
        ThemeColorPicker.pickColor(bitmap, new HeaderColorCallback(this, bitmap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() cancels any pending loads but leaves the container usable. The EventBus
        // unregister must stay here, or the destroyed presenter would keep receiving events.
        this.loadDisposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberEnterpriseTypeState(CorpTypeInfo corpTypeInfo) {
        ErrorLogHelper.logError(TAG, "subscriberEnterpriseTypeState. type:" + corpTypeInfo.getCorpType());
        if (this.corpType != corpTypeInfo.getCorpType()) {
            this.corpType = corpTypeInfo.getCorpType();
        }
        if (this.view != null) {
            // Uses the same mapping as bindContact: 0 for enterprise and 8 for every other type.
            this.view.setBadgeCount(corpTypeInfo.getCorpType() == LoginCorpType.LOGIN_CORP_TYPE_ENTERPRISE ? 0 : 8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent headPortraitEvent) {
        // A null decode result is silently ignored and the current icon is kept.
        Bitmap decodeAvatar = AvatarLoader.loadBitmap(headPortraitEvent);
        if (decodeAvatar != null) {
            ThemeColorPicker.pickColor(decodeAvatar, new FailureCallback() {

                @Override
                public void onFailed(int i, String str) {
                    ErrorLogHelper.logWarning(ContactProfilePresenter.TAG, "pick theme color failed");
                }

                @Override
                public void onSuccess(Object result) {
                    onColorPicked((Integer) result);
                }

                public void onColorPicked(Integer num) {
                    // A null or zero colour is treated as no colour, so the icon and headerUpdated
                    // are left unchanged.
                    if (ContactProfilePresenter.this.view != null && ContactProfilePresenter.this.view.getActivity() != null
                            && num != null && num.intValue() != 0) {
                        ContactProfilePresenter.this.view.getActivity().runOnUiThread(
                                () -> this.applyHeaderColor(num, decodeAvatar));
                    } else {
                        ErrorLogHelper.logWarning(ContactProfilePresenter.TAG, "userProfileView is null");
                    }
                }

                private void applyHeaderColor(Integer num, Bitmap bitmap) {
                    ContactProfilePresenter.this.view.setIcon(new HeaderColorDrawable(num, bitmap));
                    // Marking the header updated keeps a detail load that finishes later from
                    // putting back the letter avatar.
                    ContactProfilePresenter.setHeaderUpdated(ContactProfilePresenter.this, true);
                }
            });
        }
    }
}
