/*
 * Runs the screen where the user picks, adds and deletes virtual video backgrounds and turns
 * camera mirroring on or off. VirtualBackgroundPresenter owns the background list and the current
 * selection. The activity implements ConfVideoView so the presenter can call back into it, and
 * most of those callbacks post their UI work to the main thread. The adapter shows either the
 * presenter's backgrounds or, in edit mode, the cached items, and startVideo reloads it after each
 * change. A picked image is checked, decoded and recompressed to JPEG through UtReporter's start,
 * then posted back to the main thread to become a new custom item.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.adapter.VirtualBackgroundAdapter;
import com.huawei.hwmconf.presentation.audit.VirtualBackgroundItemsCache;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.SDKERR;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PermissionTipManager;
import unnamed.ViewIds;
import unnamed.UtReporter;
import unnamed.ImageCheckResult;
import unnamed.AppContextUtils;
import unnamed.CheckedChangeAdapter;
import unnamed.PermissionUtil;
import unnamed.PreferenceUtil;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.ActivityNavigator;
import unnamed.CameraMirrorController;
import unnamed.MediaPickerEvent;
import unnamed.VirtualBackgroundPresenter;
import unnamed.BackgroundType;
import unnamed.ConfMessageHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.PrivateSdkApi;
import unnamed.AppStateHolder;
import unnamed.ToastHelper;
import unnamed.ConfUiManager;
import unnamed.VirtualBackgroundHelper;
import unnamed.WindowFactory;
import unnamed.AuditStateManager;
import unnamed.ConfVideoView;
import unnamed.DisplayUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionType2;
import unnamed.BitmapUtils;
import unnamed.PermissionUtils2;
import unnamed.HwmconfStringIds;
import unnamed.FileUtil;

public class VirtualBackgroundActivity extends InMeetingBaseActivity implements View.OnClickListener,
    VirtualBackgroundAdapter.VirtualBackgroundListener, ConfVideoView {
    private static final String TAG = VirtualBackgroundActivity.class.getSimpleName();

    /**
     * Request code for a picker that returns a file path in the "imagePath" extra instead of a
     * content Uri. onActivityResult handles it together with the album code.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Request code used when openSystemAlbum launches ACTION_PICK. onActivityResult resolves its
     * result through a MediaStore query.
     */
    private static final int SYSTEM_ALBUM_REQUEST_CODE = 11;

    private RecyclerView mRecyclerView;

    private Switch mMirrorSwitch;

    private Switch mCloudBackgroundSwitch;

    private RelativeLayout mMirrorContainer;

    private RelativeLayout mCloudBackgroundContainer;

    private FrameLayout mLocalViewContainer;

    private View mDivideLine;

    private ImageView mBackgroundView;

    private Button mCompleteBtn;

    private VirtualBackgroundPresenter mVirtualBgPresenter;

    private VirtualBackgroundAdapter mVirtualBgAdapter;

    /**
     * Set in onResume and cleared in onPause. The callbacks delayed by 500 ms check it so they do
     * not fill the preview container after the screen has paused.
     */
    private boolean mActivityIsVisible;

    /**
     * 0 is normal mode and 1 is edit mode. The edit text view toggles it, and startVideo uses it
     * to pick which list the adapter shows.
     */
    private int mEditMode = 0;

    private ViewGroup mEmptyView;

    private TextView mDeleteHelpText;

    private TextView mEditText;

    /**
     * Bottom bar that is hidden, but keeps its space, while edit mode is on.
     */
    private ViewGroup mBottomView;

    @Override
    public void initView() {
        mLocalViewContainer = findViewById(ViewIds.hwmconf_virtual_video_local_view);
        mBackgroundView = findViewById(ViewIds.hwmconf_virtual_back);
        mRecyclerView = findViewById(ViewIds.hwmconf_virtual_recycle_view);
        mEmptyView = findViewById(ViewIds.hwmconf_virtual_empty);
        mMirrorSwitch = findViewById(ViewIds.hwmconf_virtual_mirror_switch);
        mMirrorContainer = findViewById(ViewIds.hwmconf_virtual_mirror_container);
        mCloudBackgroundSwitch = findViewById(ViewIds.hwmconf_cloud_virtual_background_switch);
        mCloudBackgroundContainer = findViewById(ViewIds.hwmconf_cloud_virtual_background_container);
        mDivideLine = findViewById(ViewIds.hwmconf_divide_line);
        mCompleteBtn = findViewById(ViewIds.hwmconf_virtual_complete);
        mDeleteHelpText = findViewById(ViewIds.virtual_background_help);
        mEditText = findViewById(ViewIds.virtual_background_edit);
        mBottomView = findViewById(ViewIds.hwmconf_virtual_bottom);
        initRecyclerView();
        mBackgroundView.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        mCompleteBtn.setOnClickListener(this);
    }

    @Override
    public void initObservers() {
        // initData builds the adapter from this presenter, so this method must run before
        // initData.
        mVirtualBgPresenter = new VirtualBackgroundPresenter(this);
    }

    @Override
    public void initData() {
        mVirtualBgAdapter = new VirtualBackgroundAdapter(mVirtualBgPresenter, this);
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(mVirtualBgAdapter);
        }
        if (mMirrorSwitch != null) {
            // Calls the SDK on every toggle. The preference is written only after the SDK reports
            // success, so the stored value matches what the camera actually uses.
            mMirrorSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView == null) {
                        return;
                    }
                    SDKERR returnCode = CameraMirrorController.controlCameraMirrorType(isChecked);
                    if (returnCode == SDKERR.SDKERR_SUCCESS) {
                        PreferenceUtil.putBoolean("mjet_preferences",
                                "ENABLE_OR_DISABLE_MIRROR", isChecked, VirtualBackgroundActivity.this);
                    } else {
                        // On failure the switch is flipped back with its listener detached, so
                        // setChecked does not re-enter onChecked and call the SDK again. Inside
                        // this anonymous class "this" is the listener itself, so the same listener
                        // is reattached.
                        mMirrorSwitch.setOnCheckedChangeListener(null);
                        mMirrorSwitch.setChecked(!isChecked);
                        mMirrorSwitch.setOnCheckedChangeListener(this);
                    }
                    // Reports the requested state even when the SDK call failed and the switch was
                    // reverted.
                    trackMirrorSwitch(isChecked);
                }
            });
        }
        // Asks the presenter to refresh the view state, then shows or hides the edit button
        // according to isCustomItemAllowed.
        mVirtualBgPresenter.updateVirtualBackgroundView();
        showLocalVideo();
    }

    @Override
    public void onPause() {
        // Cleared before the container is emptied, so a showLocalSurfaceView or
        // showLocalBackgroundImage still pending from a 500 ms post returns early instead of
        // attaching a view to a paused screen.
        mActivityIsVisible = false;
        if (mLocalViewContainer != null) {
            mLocalViewContainer.removeAllViews();
        }
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The back icon and the complete button both go through onBackPressed, so both reopen the
        // meeting screen when a conference is running.
        if (view.getId() == ViewIds.hwmconf_virtual_back
                || view.getId() == ViewIds.hwmconf_virtual_complete) {
            onBackPressed();
        } else if (view.getId() == ViewIds.virtual_background_edit) {
            // Flips 0 to 1 and 1 to 0. updateEditModeUi then applies the matching texts, bottom
            // bar and list.
            mEditMode = mEditMode == 0 ? 1 : 0;
            updateEditModeUi();
        }
    }

    /**
     * Does nothing unless all four views and the adapter exist. Each branch swaps the help and
     * action texts, shows or hides the bottom bar, tells the adapter the mode and reloads the list
     * through startVideo. The edit button's visibility is then checked again.
     */
    private void updateEditModeUi() {
        if (mDeleteHelpText == null || mEditText == null || mBottomView == null || mVirtualBgAdapter == null) {
            return;
        }
        if (mEditMode == 1) {
            mDeleteHelpText.setText(HwmconfStringIds.hwmconf_vrbk_edit_tip);
            mEditText.setText(HwmconfStringIds.hwmconf_cancel_text);
            mBottomView.setVisibility(View.INVISIBLE);
            mVirtualBgAdapter.setEditMode(true);
            startVideo();
        } else {
            mDeleteHelpText.setText(HwmconfStringIds.hwmconf_video_take_effect_in_realtime);
            mEditText.setText(HwmconfStringIds.hwmconf_contact_detail_edit);
            mBottomView.setVisibility(View.VISIBLE);
            mVirtualBgAdapter.setEditMode(false);
            startVideo();
        }
        showLocalVideo();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen first. When a conference is active it also starts InMeetingActivity
        // with the resume action in a new task, so the user returns to the meeting.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intentCoContent = new Intent(VirtualBackgroundActivity.this, InMeetingActivity.class);
            intentCoContent.setAction(AppStateHolder.ACTION_RESUME_CONF);
            intentCoContent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, intentCoContent);
        }
    }

    @Override
    protected void logDestroy() {
        if (mVirtualBgPresenter != null) {
            mVirtualBgPresenter.onDestroy();
        }
        super.logDestroy();
    }

    private void initRecyclerView() {
        if (mRecyclerView == null) {
            return;
        }
        // Shows the items as one horizontal strip. The view cache of 20 keeps up to 20
        // scrolled-off item views bound, so they are not rebound when they scroll back.
        CustomLayoutManager linearLayoutManager = new CustomLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
    }

    @Override
    public void startVideo() {
        if (mVirtualBgAdapter == null) {
            return;
        }
        List<VirtualBackgroundItem> items = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication())
            .getBackgroundItems();
        if (mEditMode == 1) {
            mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            mVirtualBgAdapter.setData(items);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mVirtualBgAdapter.setData(mVirtualBgPresenter.getBackgrounds());
        }
    }

    @Override
    public void stopVideo() {
        // Waits 500 ms before attaching the preview surface through showLocalSurfaceView.
        MainThreadHandler.getInstance().postDelayed(this::showLocalSurfaceView, 500L);
    }

    private void showLocalSurfaceView() {
        if (!mActivityIsVisible) {
            ErrorLogHelper.logError(TAG, "showLocalSurfaceView not visible");
            return;
        }
        // Attaches the SDK's surface only when the presenter reports isViewNotPreview. It then
        // calls setDataShareWatchParam with false and high resolution.
        if (mVirtualBgPresenter.isViewNotPreview()) {
            final SurfaceView view = WindowFactory.getWindow().getSurfaceView();
            DisplayUtils.showViewInGroup(view, mLocalViewContainer);
            PrivateSdkApi.getEvvoVexApi().setDataShareWatchParam(false, GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
    }

    @Override
    public void updateParticipants(List<VirtualBackgroundItem> items) {
        // Logs the whole list as JSON at error level before any null check.
        ErrorLogHelper.logError(TAG, "updateVirtualBackgroundItems. items = " + GsonUtils.toJson(items));
        if (mVirtualBgAdapter == null || mVirtualBgPresenter == null) {
            return;
        }
        // This callback may arrive on any thread, so the adapter update is posted to the UI
        // thread.
        runOnUiThread(() -> refreshItems(items));
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns a surface only when the container holds exactly one child and that child is a
        // SurfaceView. After showLocalBackgroundImage the single child is an ImageView, so the
        // result is null.
        if (mLocalViewContainer.getChildCount() == 1) {
            View mView = mLocalViewContainer.getChildAt(0);
            if (mView instanceof SurfaceView) {
                return (SurfaceView) mView;
            }
        }
        return null;
    }

    @Override
    public void refreshBackgroundImage() {
        // Waits 500 ms before replacing the preview with the current background bitmap.
        MainThreadHandler.getInstance().postDelayed(this::showLocalBackgroundImage, 500L);
    }

    @Override
    public void showFullScreen() {
        // Leaves edit mode only when it is active, so a call in normal mode changes nothing.
        if (mEditMode == 1) {
            runOnUiThread(this::resetEditMode);
        }
    }

    @Override
    public void showLocalVideo() {
        // Here this callback only re-evaluates whether the edit button is shown.
        runOnUiThread(this::updateEditButtonVisibility);
    }

    @Override
    public void onCustomLimitReached() {
        runOnUiThread(VirtualBackgroundActivity::showImageExceedTips);
    }

    @Override
    public void setMirrored(boolean isMirrored) {
        // Here this callback sets the cloud background row visible when true and gone when false.
        runOnUiThread(() -> setCloudContainerVisible(isMirrored));
    }

    @Override
    public void setAudioMuted(boolean isMuted) {
        // Here this callback sets the mirror row visible when true and gone when false.
        runOnUiThread(() -> setMirrorContainerVisible(isMuted));
    }

    private void updateDividerVisibility() {
        // The divider shows when at least one of the two rows is visible. For example, cloud GONE
        // and mirror VISIBLE gives VISIBLE, and both GONE gives GONE.
        int visibility = (mCloudBackgroundContainer.getVisibility() == View.VISIBLE
            || mMirrorContainer.getVisibility() == View.VISIBLE)
            ? View.VISIBLE
            : View.GONE;
        mDivideLine.setVisibility(visibility);
    }

    @Override
    public void hideVideo() {
        // Here this callback only recomputes the divider's visibility from the two rows.
        runOnUiThread(this::updateDividerVisibility);
    }

    private void setCloudContainerVisible(boolean isVisible) {
        if (mCloudBackgroundContainer != null) {
            mCloudBackgroundContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setMirrorContainerVisible(boolean isVisible) {
        if (mMirrorContainer != null) {
            mMirrorContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void updateEditButtonVisibility() {
        if (mEditText == null || mVirtualBgPresenter == null) {
            return;
        }
        // The edit entry appears only when the presenter allows custom items. Otherwise it is
        // GONE.
        mEditText.setVisibility(mVirtualBgPresenter.isCustomItemAllowed() ? View.VISIBLE : View.GONE);
    }

    private void refreshItems(List<VirtualBackgroundItem> items) {
        mVirtualBgAdapter.setData(items);
    }

    private void resetEditMode() {
        // Setting the mode before the UI refresh makes updateEditModeUi take the normal-mode
        // branch.
        mEditMode = 0;
        updateEditModeUi();
    }

    @Override
    public boolean shouldRegisterOrientationListener() {
        return true;
    }

    /**
     * Each time the screen returns, it restores the selection and the mirror state. A saved
     * background that is no longer available falls back to index 1 and the presenter resets the
     * background. An available one is selected at its index and applied again. With no saved
     * status, index 0 is selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mActivityIsVisible = true;
        if (mVirtualBgPresenter == null) {
            return;
        }
        VirtualBackgroundItem item = mVirtualBgPresenter.getVirtualStatus();
        if (item != null) {
            item = mVirtualBgPresenter.isItemAvailable(item) ? item : null;
            mVirtualBgAdapter.setSelectedPosition(item == null
                ? 1 : mVirtualBgPresenter.getItemIndex(item));
            startVideo();
            if (item == null) {
                mVirtualBgPresenter.resetVirtualBackground();
            } else {
                mVirtualBgPresenter.processVirtualBackground(item);
            }
        } else {
            mVirtualBgAdapter.setSelectedPosition(0);
            startVideo();
            ErrorLogHelper.logError(TAG, "VirtualBdPresenter getVirtualStatus() is null");
        }
        // The mirror preference defaults to true and is pushed to the SDK on every resume.
        // setChecked fires the switch listener only when the state changes, and then it repeats
        // the SDK call and rewrites the same preference.
        boolean isMirrored = PreferenceUtil.getBoolean("mjet_preferences",
            "ENABLE_OR_DISABLE_MIRROR", true, this);
        CameraMirrorController.controlCameraMirrorType(isMirrored);
        if (mMirrorSwitch != null) {
            mMirrorSwitch.setChecked(isMirrored);
        }
        // Called last so the presenter refreshes the camera state after the mirror setting is
        // applied.
        mVirtualBgPresenter.updateCameraStateView();
    }

    @Override
    public void setLayout(int positionId) {
        if (mVirtualBgAdapter != null) {
            mVirtualBgAdapter.setSelectedPosition(positionId);
        }
    }

    @Override
    public void onItemSelected(int positionId) {
        ErrorLogHelper.logError(TAG, "on user click setVirtualBackground, index :" + positionId);
        if (mVirtualBgPresenter != null && mVirtualBgPresenter.getBackgrounds() != null) {
            VirtualBackgroundItem item =
                (VirtualBackgroundItem) mVirtualBgPresenter.getBackgrounds().get(positionId);
            if (!mVirtualBgPresenter.isItemAvailable(item)) {
                mVirtualBgAdapter.setSelectedPosition(1);
                mVirtualBgPresenter.resetVirtualBackground();
                String des = VirtualBackgroundHelper.getDescriptionFromResult(ImageCheckResult.RESULT_IMAGE_DELETED);
                if (TextUtils.isEmpty(des)) {
                    return;
                }
                showErrorToast(des);
            } else {
                mVirtualBgPresenter.setVirtualBackgroundByClick(item);
            }
            startVideo();
            // Tracks the clicked item's name and type, even when it was unavailable and the
            // selection was reset.
            trackChangeVrbk("name: " + item.getName() + " ,type: " + item.getType());
        }
        mVirtualBgPresenter.updateVirtualBackgroundView();
    }

    private void showLocalBackgroundImage() {
        // Replaces whatever is in the preview container with a center-cropped ImageView of the
        // presenter's background bitmap. The visibility check stops the 500 ms delayed call from
        // running after pause.
        if (!mActivityIsVisible) {
            ErrorLogHelper.logError(TAG, "showVirtualBgImageView not visible");
            return;
        }
        mLocalViewContainer.removeAllViews();
        ImageView img = new ImageView(this);
        img.setImageBitmap(mVirtualBgPresenter.getVirtualBackgroundBitmap());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DisplayUtils.showViewInGroup(img, mLocalViewContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted for every result, including ignored ones. It pairs with the true event that
        // openSystemAlbum posts before the picker opens.
        EventBus.getDefault().post(new MediaPickerEvent(false));
        // Cancelled results, results without data and unknown request codes stop here.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != SYSTEM_ALBUM_REQUEST_CODE
                && requestCode != REQUEST_CODE)) {
            return;
        }
        Uri systemImageUri = null;
        String imagePath = "";
        // An album pick gives a content Uri. Its path comes from a MediaStore query and may be
        // empty or null.
        if (requestCode == SYSTEM_ALBUM_REQUEST_CODE) {
            systemImageUri = data.getData();
            imagePath = getSystemAlbumImagePath(data);
        }
        else {
            // The other picker supplies a file path, and the Uri is built from that file.
            imagePath = data.getStringExtra("imagePath");
            File file = new File(imagePath);
            systemImageUri = Uri.fromFile(file);
        }
        ImageCheckResult result = VirtualBackgroundHelper.checkImage(this, imagePath, systemImageUri);
        ErrorLogHelper.logError(TAG,
            "onActivityResult requestCode=" + requestCode + ", ImageCheckResult=" + result);
        if (result == ImageCheckResult.RESULT_OK) {
            final String imagePathFinal = imagePath;
            // The decode and save go through UtReporter's start. addVirtualBackgroundImage posts
            // the new item back to the main thread itself.
            UtReporter.getInstance().start(() -> addVirtualBackgroundImage(imagePathFinal));
        } else {
            // For a deleted image the presenter resets to its default background, and the adapter
            // highlights that default's index.
            if (mVirtualBgPresenter != null && result == ImageCheckResult.RESULT_IMAGE_DELETED) {
                VirtualBackgroundItem defaultItem = mVirtualBgPresenter.resetVirtualBackground();
                mVirtualBgAdapter.setSelectedPosition(mVirtualBgPresenter.getItemIndex(defaultItem));
            }
            String des = VirtualBackgroundHelper.getDescriptionFromResult(result);
            // The failure is tracked before the message check, so a result with no message is
            // still reported.
            trackAddVrbkFailed(des);
            if (TextUtils.isEmpty(des)) {
                ErrorLogHelper.logWarning(TAG, "onActivityResult des is null !");
                return;
            }
            showErrorToast(des);
            ErrorLogHelper.logWarning(TAG, "onActivityResult image is invalid !");
        }
    }

    private void showErrorToast(final String textMsg) {
        // The toast is posted through ConfMessageHandler's handler rather than shown from the
        // calling thread.
        ConfMessageHandler.getInstance().getHandler().post(() -> showToast(textMsg));
    }

    private static void showToast(final String textMsg) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
            .setText(textMsg)
            .setOffsetY(10000)
            .show();
    }

    /**
     * Returns "" when the intent has no Uri. It returns null when the query yields no cursor, no
     * row or no DATA column. Otherwise it returns the DATA column of the first row. A non-null
     * cursor is always closed before returning.
     */
    private String getSystemAlbumImagePath(Intent intent) {
        Uri imageUri = intent.getData();
        if (imageUri == null) {
            ErrorLogHelper.logWarning(TAG, "getSystemAlbumImagePath, image Uri is null!");
            return "";
        }
        final String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ErrorLogHelper.logError(TAG, "getSystemAlbumImagePath, cursor is available.");
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex != -1) {
                    path = cursor.getString(columnIndex); // 获取路径
                }
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void onItemStatusClick(VirtualBackgroundItem item, boolean isOnline) {
        if (mVirtualBgPresenter == null) {
            return;
        }
        mVirtualBgPresenter.handleRetryClick(item, isOnline);
        startVideo();
    }

    @Override
    public void onAddCustomClick() {
        ErrorLogHelper.logError(TAG, "add virtual background image, isCustomAdd=" + isCustomAdd());
        // The attempt is tracked before the album flow starts.
        trackAddVrbk();
        if (isCustomAdd()) {
            ConfUiManager.getInstance();
            throw null;
        }
        onAlbumClick();
    }

    private boolean isCustomAdd() {
        ConfUiManager.getInstance();
        return false;
    }

    private static void showImageExceedTips() {
        // Uses the application context and formats the number 5 into the exceed tip string.
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_virtual_custome_image_exceed_tips,
                5))
            .setOffsetY(1)
            .show();
    }

    @Override
    public void onDeleteItem(VirtualBackgroundItem item) {
        if (mVirtualBgAdapter == null) {
            return;
        }
        showAlert(AppContextUtils.getApplication().getResources()
            .getString(
                HwmconfStringIds.hwmconf_virtual_del_virtual_bg, item.getName()
            ),
            AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
            (dialog, confirmBtn, checkbox) -> onDeleteConfirmed(item, dialog, confirmBtn, checkbox));
    }

    private void onDeleteConfirmed(VirtualBackgroundItem item, Dialog dialog, Button confirmBtn, int checkbox) {
        // The list is updated before the dialog is dismissed and the deletion tracked.
        updateAfterDelete(item);
        dialog.dismiss();
        trackDelVrbk();
    }

    private void updateAfterDelete(final VirtualBackgroundItem item) {
        // The current selection is read and compared by UUID before removeItem, so isSelected
        // reflects the selection as it was when the deletion was confirmed.
        VirtualBackgroundItem selectedItem = mVirtualBgPresenter.getVirtualStatus();
        boolean isSelected = item != null && selectedItem != null && TextUtils.equals(
            selectedItem.getUuid(), item.getUuid());
        if (mVirtualBgAdapter == null || mVirtualBgPresenter == null) {
            return;
        }
        List<VirtualBackgroundItem> items = mVirtualBgPresenter.removeItem(item);
        // Selection is adjusted only while more than one background remains.
        if (mVirtualBgPresenter.getBackgrounds() != null
                && mVirtualBgPresenter.getBackgrounds().size() > 1) {
            if (isSelected) {
                // If the deleted item was selected, the item now at index 1 is applied. The
                // highlight moves to 1 only when the list returned by removeItem still has more
                // than one item.
                mVirtualBgPresenter.processVirtualBackground(
                    (VirtualBackgroundItem) mVirtualBgPresenter.getBackgrounds().get(1));
                if (items != null && items.size() > 1) {
                    mVirtualBgAdapter.setSelectedPosition(1);
                }
            } else {
                // Otherwise the old selection is looked up again, because removal can shift
                // positions. For example, a selection at 4 moves to 3 when the item at 2 is
                // deleted. An index of -1 leaves the highlight as it was.
                int index = mVirtualBgPresenter.getItemIndex(selectedItem);
                if (index != -1) {
                    mVirtualBgAdapter.setSelectedPosition(index);
                }
            }
        }
        startVideo();
    }

    @Override
    public void hideSelfView() {
        if (mVirtualBgAdapter != null) {
            mVirtualBgAdapter.setSelectedPosition(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_virtual_background;
    }

    /**
     * Opens the album directly when storage or media permission is already granted. Otherwise it
     * requests the permission and opens the album only from onGrant. A denial is just logged.
     */
    public void onAlbumClick() {
        ErrorLogHelper.logError(TAG, "user click to Album.");
        if (hasAlbumPermission()) {
            openSystemAlbum();
        } else {
            requestAlbumPermission();
        }
    }

    private boolean hasAlbumPermission() {
        return PermissionUtils2.hasPermission(this,
            PermissionUtil.getStoragePermissionName());
    }

    private void requestAlbumPermission() {
        final String permissionName = PermissionUtil.getStoragePermissionName();
        PermissionUtil.requestPermission(this, permissionName,
            PermissionUtil.getStorageRequestCode(), new PermissionCallback() {
                @Override
                public void onDeny() {
                    ErrorLogHelper.logWarning(TAG, "permission denied："
                        + permissionName);
                }

                @Override
                public void onGrant() {
                    openSystemAlbum();
                }
            });
    }

    public void openSystemAlbum() {
        // Shows the media tip when the storage permission name is READ_MEDIA_IMAGES, and the
        // storage tip otherwise.
        PermissionTipManager.showTip(this,
            "READ_MEDIA_IMAGES".equals(PermissionUtil.getStoragePermissionName())
                ? PermissionType2.MEDIA_VRBK
                : PermissionType2.STORAGE_VRBK);
        // Announces that the picker is opening. onActivityResult posts the matching false event.
        EventBus.getDefault().post(new MediaPickerEvent(true));
        // Picks one image from external images. If the launch throws, for example when no app
        // handles ACTION_PICK, a toast is shown and the error is logged.
        Intent getAlbum = new Intent(Intent.ACTION_PICK,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getAlbum.setType("image/*");
        try {
            ActivityNavigator.startActivityForResult(this, getAlbum, SYSTEM_ALBUM_REQUEST_CODE);
        } catch (Exception e) {
            showErrorToast(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_projection_control_fail));
            ErrorLogHelper.logWarning(TAG, "goSystemAlbum failed:" + e);
        }
    }

    private void addVirtualBackgroundImage(String imagePath) {
        // A random UUID becomes both the item's id and the saved file's name, so each added image
        // gets its own file.
        final String imageId = UUID.randomUUID().toString();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with options fills in outMimeType, which the next step uses to tell PNG input
        // apart.
        Bitmap bm = BitmapUtils.decodeFileWithOptions(imagePath, options);

        // PNG bitmaps are converted before saving, because every output file is written under a
        // .jpg name.
        if ("image/png".equals(options.outMimeType)) {
            bm = BitmapUtils.convertPngToJpg(bm);
        }
        if (bm != null) {
            // The output goes to the work path under virtualBackground, as <uuid>.jpg.
            String modifyImagePath =
                FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator
                    + "virtualBackground" + File.separator + imageId + ".jpg";
            // compressImage is called with 4096, and the item is then posted to the main thread. A
            // null bitmap is only logged, and no item is added.
            BitmapUtils.compressImage(bm, 4096, modifyImagePath);
            MainThreadHandler.getInstance().post(() -> onImageSaved(modifyImagePath, imageId));
        } else {
            ErrorLogHelper.logWarning(TAG, "addVirtualBackground failed, bitmap is null");
        }
    }

    private void onImageSaved(String modifyImagePath, String imageId) {
        addVirtualBackgroundItem(modifyImagePath, imageId);
    }

    /**
     * Builds a custom-type item with an empty name, the saved path and -1, and gives it the file's
     * UUID. addItem returns the updated list, and the new item's index is looked up only when that
     * list is not empty.
     */
    private void addVirtualBackgroundItem(String newImagePath, String imageId) {
        ErrorLogHelper.logError(TAG, "addVirtualBackgroundItem " + newImagePath);
        List<VirtualBackgroundItem> imagePaths = new ArrayList<>();
        VirtualBackgroundItem item = null;
        int position = -1;
        item = new VirtualBackgroundItem(BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType(),
            "", newImagePath, -1);
        item.setUuid(imageId);
        if (mVirtualBgPresenter != null) {
            imagePaths = mVirtualBgPresenter.addItem(item);
            if (imagePaths != null && !imagePaths.isEmpty()) {
                position = mVirtualBgPresenter.getItemIndex(item);
            }
            // When the item's audit state is not user-selectable, the item is applied at once and
            // highlighted at the position found.
            if (!AuditStateManager.getInstance().isUserSelectable(item.getAuditStateEnum())) {
                mVirtualBgPresenter.processVirtualBackground(item);
                mVirtualBgAdapter.setSelectedPosition(position);
            }
        }
        // Refreshing and success tracking happen only when the new item was found in the list.
        if (position != -1) {
            startVideo();
            trackAddVrbkSuccess("index: " + position + ", type: "
                + BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType());
        }
    }

    private void trackAddVrbk() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The type field comes from isCustomAdd.
            jsonObject.put("type", isCustomAdd() ? 1 : 0); //非0为自定义添加虚拟背景
            UtReporter.getInstance().reportEvent("VirtualBackground", "AddVrbk", jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addVrbkTrack track failed]: " + e);
        }
    }

    private void trackAddVrbkFailed(String state) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The status field carries the description from VirtualBackgroundHelper, which may be
            // empty.
            jsonObject.put("status", state);
            jsonObject.put("type", isCustomAdd() ? 1 : 0); //非0为自定义添加虚拟背景
            UtReporter.getInstance().reportEvent("VirtualBackground", "AddVrbk", jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addVrbkFailed track failed]: " + e);
        }
    }

    private void trackAddVrbkSuccess(String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Records the new item's index and type as a text string.
            jsonObject.put("vrbk_id", name);
            jsonObject.put("type", isCustomAdd() ? 1 : 0); //非0为自定义添加虚拟背景
            UtReporter.getInstance().reportEvent("VirtualBackground", "AddVrbk", jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addVrbkSuccess track failed]: " + e);
        }
    }

    private void trackDelVrbk() {
        // The deletion event is sent with no payload.
        UtReporter.getInstance().reportEvent("VirtualBackground", "DelVrbk", null);
    }

    private void trackChangeVrbk(String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Records the selected item's name and type as a text string.
            jsonObject.put("vrbk_id", name);
            UtReporter.getInstance().reportEvent("VirtualBackground", "Change VRBK", jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[addVrbkFailed track failed]: " + e);
        }
    }

    private void trackMirrorSwitch(boolean status) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Records 1 when mirroring is turned on and 0 when it is turned off.
            jsonObject.put("status", status ? 1 : 0);
            UtReporter.getInstance().reportEvent("VirtualBackground", "VideoMirrorSwitch", jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[video mirror track failed]: " + e);
        }
    }
}
