/*
 * Builds and shows a popup menu for a selected meeting participant. showParticipantPopup takes the
 * profile item from the given list, or builds one for the attendee, then shows a
 * PopupDialogBuilder sheet 100 ms later: at the bottom in portrait, on the right in landscape. The
 * profile item's avatar fills in step by step. A type icon or local avatar comes first, then a
 * portrait bitmap loaded on a worker thread, whose theme-colour pick also sets the popup
 * background. The fragment stays registered with EventBus from attach to detach, so
 * HeadPortraitEvent posts can refresh the background too. popupLayout is shared state: it is
 * reused across shows and cleared on dismiss and on configuration change.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.AvatarDownloadPolicy;
import unnamed.AvatarLoader;
import unnamed.BitmapCallback;
import unnamed.ConfUiManager;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.HeadPortraitEvent;
import unnamed.HeadPortraitInfoImpl;
import unnamed.HwmconfStringIds;
import unnamed.InitialAvatarDrawable;
import unnamed.MainThreadHandler;
import unnamed.ParticipantInfoFactory;
import unnamed.ParticipantModel;
import unnamed.PopItemClickListener;
import unnamed.PopupDialogBuilder;
import unnamed.ThemeColorPicker;
import unnamed.UtReporter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ParticipantBaseFragment extends Fragment implements BitmapCallback {
    private static final String TAG = "ParticipantBaseFragment";
    /**
     * Reused by showPopWindow while non-null. Set to null on dismiss or configuration change so
     * the next show builds a new one.
     */
    protected PopupDialogBuilder popupLayout;
    /**
     * Reset on every showParticipantPopup. The async avatar callbacks read it when they finish, so
     * a late callback updates whichever item is current then.
     */
    private PopWindowItem participantItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so events arrive only while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换时直接关闭弹框
        hideParticipantPopupLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    private void hideParticipantPopupLayout() {
        ErrorLogHelper.logError(TAG,
                "hideParticipantPopupLayout, mParticipantPopupLayout != null : " + (popupLayout != null));
        if (popupLayout != null) {
            popupLayout.dismissDialog();
            popupLayout = null;
        }
    }
    /**
     * Empty by default; subclasses override this pair to pass item groups to markNewGroups.
     */
    protected List getPrimaryItems() {
        return Collections.emptyList();
    }

    protected List getSecondaryItems() {
        return Collections.emptyList();
    }

    public void showParticipantPopup(AttendeeInfo attendeeInfo, List popWindowItems, String title,
                                     PopItemClickListener popItemClickListener, boolean canReplayItem) {
        Activity activity = getActivity();
        // Cleared before the activity check so a profile item from an earlier popup is never
        // carried over.
        participantItem =  null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The first item flagged as a user profile is taken out of the list and used as the
        // selected item. This mutates the caller's list, so the list must be modifiable.
        for (int i = 0; i < popWindowItems.size(); i++) {
            PopWindowItem item = (PopWindowItem) popWindowItems.get(i);
            if (item != null && item.isUserProfile()) {
                participantItem = item;
                popWindowItems.remove(item);
                break;
            }
        }
        // When the list has no profile item, one is built with the title as text and starts its
        // avatar load. It is made non-clickable.
        if (participantItem == null && attendeeInfo != null) {
            participantItem = new PopWindowItem(AppContextUtils.getContext(), title);
            loadUserProfile(attendeeInfo);
            participantItem.setClickable(false);
        }

        // The show runs 100 ms later on the main handler, using the activity, list, listener,
        // title and flag captured now.
        MainThreadHandler.getInstance().postDelayed(() -> showPopWindow(activity, popWindowItems,
                popItemClickListener, title, canReplayItem), 100);
    }

    private void showPopWindow(Activity activity, List popWindowItems,
                               PopItemClickListener popItemClickListener, String title, boolean canReplayItem) {
        // An existing builder is reused; a new one gets the items only when none is open.
        if (null == popupLayout) {
            ErrorLogHelper.logError(TAG, "mParticipantPopupLayout is null, new PopupLayout()");
            popupLayout = new PopupDialogBuilder(activity, R.style.hwmconf_popupLayout_dialog,
                    popWindowItems);
        }

        int rotation = getResources().getConfiguration().orientation;
        // Only portrait and landscape show the popup; any other orientation value is only logged.
        if (rotation == Configuration.ORIENTATION_PORTRAIT || rotation == Configuration.ORIENTATION_LANDSCAPE) {
            ErrorLogHelper.logError(TAG, "showPopWindow rotation : " + rotation);
            boolean isPortrait = rotation == Configuration.ORIENTATION_PORTRAIT;
            popupLayout.setCallback(popItemClickListener)
                    .setDismissCallback(ParticipantBaseFragment.this::onPopupDismiss)
                    .setFocusable(true)
                    .setSelectedItem(participantItem)
                    .markNewGroups(getPrimaryItems(), getSecondaryItems())
                    .setGravity(R.color.hwmconf_white)
                    .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                    .setItems(popWindowItems)
                    .setTitle(title)
                    .setCancelButtonText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text))
                    .setCancelable(true)
                    .setShowAsFullScreen(true)
                    .setOutsideTouchable(canReplayItem)
                    .setCanceledOnTouchOutside(true)
                    .setTouchable(false);
            popupLayout.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // In landscape, outside touches are always turned off, overriding canReplayItem.
            if (!isPortrait) {
                popupLayout.setOutsideTouchable(false);
            }
            popupLayout.show(isPortrait ? Gravity.BOTTOM : Gravity.RIGHT);
            ErrorLogHelper.logError(TAG, isPortrait + "showPopWindow rotation : "
                    + DisplayUtils.getRealSizeWidth(AppContextUtils.getContext()) / 2);
        } else {
            ErrorLogHelper.logError(TAG, "rotation: " + rotation);
        }
    }
    private void setUserProfileHead(AttendeeInfo attendeeInfo, int defaultImage,
                                    Bitmap participantBitmap) {
        // With no portrait bitmap, the item falls back to its type icon or local avatar.
        if (participantBitmap == null) {
            ErrorLogHelper.logError(TAG, "setUserProfileHead bitmap is null");
            setUserProfileIcon(attendeeInfo, defaultImage);
            return;
        }
        // The callback holds the fragment and bitmap so the picked colour can update both the item
        // and the popup background.
        ThemeColorPicker.pickColor(participantBitmap, new ThemeColorCallback(this, participantBitmap));
    }
    private void setUserProfileIcon(AttendeeInfo attendeeInfo, int icon) {
        if (participantItem == null) {
            return;
        }
        // Any value other than -1 is used directly as a drawable resource; -1 falls through to the
        // local avatar lookup.
        if (icon != -1) {
            participantItem.setItemImageRes(icon);
            return;
        }

        // Blocks the calling thread for up to 200 ms while the path is looked up on the sub-thread
        // scheduler. A timeout yields an empty path, which leads to the initials drawable.
        String destPath = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
                .getAvatarPathLocal(attendeeInfo.getUserUuid())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .timeout(200, TimeUnit.MILLISECONDS, Observable.just(""))
                .blockingFirst();
        if (TextUtils.isEmpty(destPath)) {
            participantItem.setItemImageRes(0);
            InitialAvatarDrawable incidence = ParticipantInfoFactory.createFromAttendee(attendeeInfo);
            participantItem.setUserProfileDrawable(incidence);
        } else {
            Bitmap bitmap = AvatarLoader.loadBitmap(new HeadPortraitEvent(destPath));
            participantItem.setItemImageRes(0);
            participantItem.setUserProfileDrawable(new BitmapDrawable(
                    AppContextUtils.getApplication().getResources(), bitmap));
        }
    }
    private void loadUserProfile(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null || participantItem == null) {
            return;
        }
        // Marks the item as a profile entry before any icon is set.
        participantItem.setUserProfile(true);
        ParticipantModel participantModel = ParticipantModel.fromAttendeeInfo(attendeeInfo);
        // The computed value is also the icon passed to setUserProfileIcon, where -1 triggers the
        // avatar-path lookup.
        int drawable = AvatarLoader.computeAttendeeType(participantModel, attendeeInfo.getClientDeviceType());
        participantModel.setAttendeeType(drawable);
        setUserProfileIcon(attendeeInfo, drawable);
        // Sets the global avatar download policy to force download before the portrait fetch
        // below.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.FORCE_DOWNLOAD);
        // The portrait is fetched on the sub-thread scheduler and the result is handled on the
        // main thread. An error falls back to the same icon path as a null bitmap.
        Observable.fromCallable(() -> getBitmapFromPortrait(participantModel))
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        portrait -> setUserProfileHead(attendeeInfo, drawable, portrait),
                        error -> onUserProfileError(attendeeInfo, drawable, error));
    }
    private static Bitmap getBitmapFromPortrait(ParticipantModel participantModel) {
        return ConfUiManager.getParticipantAvatar(participantModel);
    }
    private void onUserProfileError(AttendeeInfo attendeeInfo, int drawable, Throwable e) {
        setUserProfileIcon(attendeeInfo, drawable);
    }
    /**
     * Sets the popup background from the bitmap. Does nothing once the popup has been dismissed.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (popupLayout != null) {
            popupLayout.updateBackground(new BitmapDrawable(
                    AppContextUtils.getApplication().getResources(), bitmap));
        }
    }
    /**
     * EventBus delivers on the main thread, so the popup can be touched directly. Events with no
     * loadable bitmap are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPortraitState(HeadPortraitEvent portraitState) {
        ErrorLogHelper.logError(TAG, "receive portraitState:" + portraitState);
        Bitmap avatar = AvatarLoader.loadBitmap(portraitState);
        if (popupLayout != null && avatar != null) {
            popupLayout.updateBackground(new BitmapDrawable(
                    AppContextUtils.getApplication().getResources(), avatar));
        }
    }
    /**
     * Dismiss callback; dropping the reference makes the next show build a fresh builder.
     */
    private void onPopupDismiss() {
        ErrorLogHelper.logError(TAG,
                "mParticipantPopupLayout onDismiss, mParticipantPopupLayout != null : " + (popupLayout != null));
        popupLayout = null;
    }

    /**
     * A static nested class that holds an explicit fragment reference to reach participantItem and
     * onBitmapReady.
     */
    static class ThemeColorCallback implements FailureCallback {
        final ParticipantBaseFragment fragment;
        final Bitmap bitmap;

        ThemeColorCallback(ParticipantBaseFragment fragment, Bitmap bitmap) {
            this.fragment = fragment;
            this.bitmap = bitmap;
        }

        @Override
        public void onSuccess(Object backgroundColor) {
            // The result is cast to Integer, so the colour picker must report an Integer.
            onColorPicked((Integer) backgroundColor);
        }

        @Override
        public void onFailed(int code, String err) {
            // On failure, the item keeps its earlier icon and the background stays unchanged.
            ErrorLogHelper.logWarning(TAG, "pick theme color failed");
        }

        public void onColorPicked(Integer backgroundColor) {
            // Runs only while a profile item still exists; it then swaps the icon for the bitmap
            // avatar and reuses the same bitmap as the popup background.
            if (fragment.participantItem != null) {
                fragment.participantItem.setItemImageRes(0);
                fragment.participantItem.setUserProfileDrawable(
                        new InitialAvatarDrawable(bitmap));
                fragment.onBitmapReady(bitmap);
            }
        }
    }
}
