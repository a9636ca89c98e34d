/*
 * Shows the signed-in user's profile details and lets the user replace their avatar. initData
 * registers with EventBus, fills the text fields from the MyInfoCache stream, and starts an Rx
 * chain that draws an initials placeholder, downloads the head portrait for the user UUID on a
 * background scheduler, decodes it and shows it as a circle. Tapping the avatar opens an
 * album/camera menu; either source yields a file, which goes through ClipImageActivity (request
 * 254), and the clipped result is uploaded behind a progress dialog. EventBus events for corp
 * type, avatar upload and signature changes re-layout or refresh the screen, and logDestroy
 * unregisters.
 */
package com.huawei.cloudlink.mine.details;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.api.HeadPortraitInfoApi;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmmediapicker.media.clipimage.ClipImageActivity;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.AppUtils;
import unnamed.FileUtil;
import unnamed.PrivateSdkApi;
import unnamed.BitmapUtils;
import unnamed.SiteConfig;
import unnamed.CameraCaptureLauncher;
import unnamed.ConfDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.DialogStack;
import unnamed.CorpTypeInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FlagHolder;
import unnamed.ImagePicker;
import unnamed.InitialAvatarDrawable;
import unnamed.FailureCallback;
import unnamed.LanguageUtil;
import unnamed.CameraConfig;
import unnamed.UriPathUtils;
import unnamed.MediaPermissionHelper;
import unnamed.ImageItem;
import unnamed.LoginInfoCache;
import unnamed.ApiException;
import unnamed.MyInfoCache;
import unnamed.PopItemClickListener2;
import unnamed.ServerEndpoint;
import unnamed.ServiceErrorCode;
import unnamed.HeaderImageUploadEvent;
import unnamed.AttendeePickerDialog;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;
import unnamed.UtReporter;

public class MineDetailActivity extends BaseActivity {
    private static final String TAG = MineDetailActivity.class.getSimpleName();

    private View profilePictureView;

    private View signatureBtnView;

    private View detailsContainer;

    private TextView nameText;

    private TextView signatureText;

    private TextView accountText;

    private TextView departmentText;

    private TextView phoneText;

    private TextView emailText;

    private ImageView headImage;

    /**
     * Canonical path of the file handed to the system camera. createImageFile sets it, and the
     * request-14234 branch of onActivityResult reads it. It is saved and restored through the
     * instance-state bundle because the activity may be recreated while the camera app is in
     * front.
     */
    private String cameraImagePath;

    /**
     * Holds the latest CorpTypeInfo.isPublicRegister(). It starts false, so the layout only
     * changes once an event reports true.
     */
    private boolean isEnterprise = false;

    private ImageView namePicImage;

    private RelativeLayout accountLayout;

    private RelativeLayout departmentLayout;
    private RelativeLayout phoneLayout;

    private RelativeLayout nicknameLayout;

    private TextView wechatNameText;

    /**
     * Shared by the avatar, the signature button and the nickname row, which initView binds to it.
     * DebouncedClickListener filters repeated taps before onDebouncedClick runs. A tap on the
     * nickname row opens NameChangeActivity only while isEnterprise is true; otherwise the tap
     * does nothing.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            // 头像
            if (view.getId() == R.id.hwmconf_minedetail_profile_picture) {
                showImageSourceMenu();
            } else if (view.getId() == R.id.hwmconf_minedetail_signature_btn) { // 个性签名
                ErrorLogHelper.logDebug(TAG, "signature");
                Intent intent = new Intent(MineDetailActivity.this, SignatureSubmitActivity.class);
                ActivityNavigator.startActivity(MineDetailActivity.this, intent);
            } else if (view.getId() == R.id.detail_nickname_layout) { // 昵称
                if (isEnterprise) {
                    ErrorLogHelper.logDebug(TAG, "change name");
                    Intent intent = new Intent(MineDetailActivity.this, NameChangeActivity.class);
                    ActivityNavigator.startActivity(MineDetailActivity.this, intent);
                }
            }
        }
    };

    /**
     * Names the file from the current time in milliseconds, as JPEG_<millis>.jpg, inside the cache
     * pictures folder, which is created first if needed. It stores the canonical path in
     * cameraImagePath as a side effect, so it must run before the camera intent starts.
     * getCanonicalPath may throw IOException, which takePicture catches.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        FileUtil.ensureDir(getPicturesDir());

        File image = new File(getPicturesDir(), imageFileName);

        cameraImagePath = image.getCanonicalPath();
        return image;
    }

    /**
     * Opens the in-app picker limited to one image and without a camera tile. The first picked
     * item's path goes to startClipImage; an empty result does nothing, and failures are only
     * logged.
     */
    private void pickImageFromAlbum() {
        new ImagePicker.Builder(MineDetailActivity.this)
                .setLanguage(LanguageUtil.getSavedLanguage(this))
                .setShowCamera(false)
                .setMaxCount(1)
                .setConfirmText(AppContextUtils.getContext().getString(R.string.hwmconf_complete))
                .setCallback(new FailureCallback<List<ImageItem>>() {
                    // Not an override: onSuccess delegates here, so this holds the real handling
                    // of a successful pick.
                    public void onImagesPicked(List<ImageItem> result) {
                        ErrorLogHelper.logError(TAG, "picker image  result size:" + result.size());
                        if (result.size() > 0) {
                            startClipImage(result.get(0).getPath());
                        }
                    }
                    @Override
                    public void onFailed(int errorCode, String error) {
                        ErrorLogHelper.logWarning(TAG, "pick image fail");
                    }
                    @Override
                    public void onSuccess(List<ImageItem> result) {
                        onImagesPicked(result);
                    }
                }).build().show();
    }

    /**
     * Prefers the system camera app. When an activity resolves ACTION_IMAGE_CAPTURE and the target
     * file can be created, the app starts it for request 14234. If no camera app resolves, or
     * createImageFile failed and left photoFile null, it falls back to the in-app capture in
     * launchCameraCapture.
     */
    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ErrorLogHelper.logWarning(TAG, "catch IOException : " + ex);
            }
            if (photoFile != null) {
                // The URI comes from a FileProvider under the authority
                // "<packageName>.fileprovider", so the camera app can write into the app's cache
                // directory.
                String authority = getPackageName() + ".fileprovider";
                Uri photoURI = UtReporter.getFileProvider().getFileUri(MineDetailActivity.this,
                        authority, photoFile);
                // With EXTRA_OUTPUT set, the photo lands in the file rather than in the result
                // intent, so onActivityResult uses cameraImagePath instead of the returned data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 14234);
            } else {
                launchCameraCapture();
            }
        } else {
            launchCameraCapture();
        }
    }

    /**
     * In-app capture used when the system camera path is unavailable. A result with a non-null
     * path goes to startClipImage, and onFailed is ignored. A RuntimeException from open() is
     * logged and turned into the "take picture failed" toast rather than crashing the screen.
     */
    private void launchCameraCapture() {
        CameraCaptureLauncher captureLauncher = new CameraCaptureLauncher.Builder(this)
                .setEventKey(LanguageUtil.getSavedLanguage(this))
                .setMode(CameraConfig.Mode.ONLY_CAPTURE)
                .setCallback(new FailureCallback<ImageItem>() {
                    public void onCameraResult(ImageItem result) {
                        ErrorLogHelper.logError(TAG, "take camera  result ");
                        if (result.getPath() != null) {
                            startClipImage(result.getPath());
                        }
                    }
                    @Override
                    public void onFailed(int errorCode, String error) {
                    }
                    @Override
                    public void onSuccess(ImageItem result) {
                        onCameraResult(result);
                    }
                }).build();
        try {
            captureLauncher.open();
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "takeCamera failed");
            ToastHelper.getInstance().setContext(this)
                    .setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_take_picture_failed))
                    .show();
        }
    }

    /**
     * The "pictures/" subfolder of the app cache path; createImageFile creates it before placing a
     * file in it.
     */
    private String getPicturesDir() {
        return AppUtils.getCachePath(AppContext.getApplication()) + "/pictures/";
    }

    /**
     * Adapts the callback-style download into an Observable of the path to decode. A failure
     * arrives as an empty string, not as an error.
     */
    private Observable<String> getHeadPortraitObservable(String userUuid) {
        return Observable.create(emitter -> downloadHeadPortrait(userUuid, emitter));
    }

    /**
     * For each MyInfoModel emission, it first resets headImage to an initials drawable on the main
     * thread. It then switches to the user UUID stream, downloads and decodes on the sub-thread
     * scheduler, and returns to the main thread to show the circular bitmap. An empty path or a
     * failed decode ends that branch with no item, so the placeholder stays. Each call subscribes
     * a new chain and passes it to addDisposable.
     */
    private synchronized void refreshHeaderImage() {
        Application application = this.getApplication();
        addDisposable(MyInfoCache.getInstance(application)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(model -> updateAvatarPlaceholder(application, model))
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(userUuid -> getHeadPortraitObservable(userUuid))
                .flatMap(path -> decodeHeadBitmap(path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bitmap -> showHeadBitmap(bitmap),
                        throwable -> logHeadBitmapError(throwable)));
    }

    /**
     * Binds showMyInfo to every MyInfoCache emission for the text fields. The WeChat name is read
     * once, synchronously, from the login state: an empty name shows the "not bound" string, and a
     * null state leaves the text unchanged.
     */
    private synchronized void refreshMyInfo() {
        addDisposable(MyInfoCache.getInstance(AppContext.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        myInfoModel -> showMyInfo(myInfoModel),
                        throwable -> logMyInfoError(throwable)));

        // 微信昵称
        if (wechatNameText != null) {
            LoginPrivateStateInfo privateStateInfo = PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2();
            if (privateStateInfo != null) {
                String weChatName = privateStateInfo.getWeChatName();
                wechatNameText.setText(TextUtils.isEmpty(weChatName) ? getString(R.string.hwmconf_not_bind_number) : weChatName);
            }
        }
    }

    private void bindClick(View v, View.OnClickListener clickListener) {
        if (v != null) {
            v.setOnClickListener(clickListener);
        }
    }

    /**
     * Bridges the download into the emitter. Success emits result.getQuery(), which
     * decodeHeadBitmap later reads as a file path. Failure emits "" instead of signalling an
     * error, so the outer chain keeps running and decodeHeadBitmap drops the item. Neither branch
     * completes the emitter.
     */
    private static void downloadHeadPortrait(String userUuid, ObservableEmitter<String> emitter) {
        SiteConfig.getHeadPortraitInfoApi().downloadHeadPortrait(userUuid).subscribe(
                result -> onHeadPortraitNext(emitter, result),
                error -> onHeadPortraitError(emitter, error));
    }

    private static void onHeadPortraitNext(ObservableEmitter<String> emitter, ServerEndpoint result) {
        emitter.onNext(result.getQuery());
    }

    private static void onHeadPortraitError(ObservableEmitter<String> emitter, Throwable error) {
        emitter.onNext("");
    }

    /**
     * Draws the initials avatar from the pinyin and the name, so something is visible before the
     * download finishes. It then hands the chain over to the user UUID stream that feeds the
     * download step.
     */
    private ObservableSource<String> updateAvatarPlaceholder(Application application, MyInfoModel model) {
        headImage.setImageDrawable(new InitialAvatarDrawable(this, model.getPinYin(), model.getName()));
        return LoginInfoCache.getInstance(application).observeUserUuid();
    }

    /**
     * Samples the file against headImage's current width and height. Observable.empty() is
     * returned for an empty path or a null bitmap, so showHeadBitmap is not called and the
     * initials placeholder remains.
     */
    private ObservableSource<? extends Bitmap> decodeHeadBitmap(String path) {
        boolean isEmpty = TextUtils.isEmpty(path);
        ErrorLogHelper.logError(TAG, "[initHeaderImage] get head path. is path empty:" + isEmpty);

        if (isEmpty) {
            return Observable.empty();
        }

        Bitmap source = BitmapUtils.decodeSampledFile(
                path, headImage.getWidth(), headImage.getHeight());

        if (source == null) {
            return Observable.empty();
        } else {
            return Observable.just(source);
        }
    }

    /**
     * Wraps the bitmap in a circular RoundedBitmapDrawable with anti-aliasing turned on, so the
     * round edge is smoothed.
     */
    private void showHeadBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(this.getResources(), bitmap);
        circularBitmapDrawable.getPaint().setAntiAlias(true);
        circularBitmapDrawable.setCircular(true);
        headImage.setImageDrawable(circularBitmapDrawable);
    }

    private static void logHeadBitmapError(Throwable throwable) {
        ErrorLogHelper.logWarning("CircleHeaderDrawable set bitmap failed: ",
                throwable.toString());
    }

    /**
     * Each field shows the hwmconf_mine_none string when StringHelper.isInvalid reports its value
     * as invalid; otherwise it shows the raw value.
     */
    private void showMyInfo(MyInfoModel myInfoModel) {
        nameText.setText(StringHelper.isInvalid(myInfoModel.getName()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getName());
        signatureText.setText(StringHelper.isInvalid(myInfoModel.getSignature()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getSignature());
        phoneText.setText(StringHelper.isInvalid(myInfoModel.getMobile()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getMobile());
        accountText.setText(StringHelper.isInvalid(myInfoModel.getShowAccount()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getShowAccount());
        departmentText.setText(StringHelper.isInvalid(myInfoModel.getDeptName()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getDeptName());
        emailText.setText(StringHelper.isInvalid(myInfoModel.getEmail()) ?
                getString(R.string.hwmconf_mine_none) : myInfoModel.getEmail());
    }

    private static void logMyInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Called for each progress value of the upload stream. For example, 50 is only logged, while
     * 100 or -1 dismisses the progress dialog shown in uploadHeadPortrait and shows the "head
     * image changed" toast. Both end values produce the same toast.
     */
    private void onUploadProgress(Integer progress) {
        ErrorLogHelper.logInfo(TAG, "head image uploading...process:" + progress + "%");
        if (progress == 100 || progress == -1) {
            DialogStack.dismissTop();
            ToastHelper.getInstance().setContext(MineDetailActivity.this)
                    .setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_head_image_has_change))
                    .show();
        }
    }

    /**
     * The progress dialog is dismissed first on every error path. A disconnect shows a network
     * toast and a timeout shows a modal alert; both return early. Any other ApiException
     * logs its code and then, like non-file errors, falls through to the generic failure toast.
     */
    private void onUploadError(Throwable error) {
        DialogStack.dismissTop();
        if (error instanceof ApiException) {
            ApiException e = (ApiException) error;
            if (e.getError() == ServiceErrorCode.Common_Network_Disconnected) {
                ToastHelper.getInstance().setContext(MineDetailActivity.this)
                        .setText(AppContextUtils.getContext().getString(R.string.hwmconf_network_error))
                        .show();
                return;
            } else if (e.getError() == ServiceErrorCode.Common_Network_Timeout) {
                String timeoutTips = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_quest_time_out_try_again),
                        AppContextUtils.getContext().getString(R.string.hwmconf_change_head_image));
                new CommonDialogBuilder(MineDetailActivity.this)
                        .setMessage(timeoutTips)
                        .setCancelable(false)
                        .setMessageGravity(Gravity.CENTER)
                        .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), null)
                        .show();
                return;
            }
            ErrorLogHelper.logWarning(TAG, "other error:"
                    + (e.getError() != null ? e.getError().getCode() : "null"));
        }
        ToastHelper.getInstance().setContext(MineDetailActivity.this)
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_upload_head_image_fail))
                .show();
    }

    /**
     * Does nothing if the file does not exist, for example when the camera returned without
     * writing to cameraImagePath. Otherwise it launches ClipImageActivity with a file URI and a
     * "distSize" extra of 300, for request 254, whose result onActivityResult uploads.
     */
    private void startClipImage(String filePath) {
        File file = new File(filePath);
        if(file.exists()){
            Intent intent = new Intent(this, ClipImageActivity.class);
            Uri uri = Uri.fromFile(file);
            intent.putExtra("uri", uri);
            intent.putExtra("distSize", 300);
            startActivityForResult(intent, 254);
        }
    }

    /**
     * Once the picker permission is granted, it opens the album picker; a refusal or failure is
     * only logged with its code.
     */
    private void pickImageWithPermission() {
        MediaPermissionHelper.requestImagePickerPermission(MineDetailActivity.this, false,
                new FailureCallback<Integer>() {
                    public void onPermissionGranted(Integer result) {
                        pickImageFromAlbum();
                    }
                    @Override
                    public void onFailed(int errorCode, String error) {
                        ErrorLogHelper.logError(TAG, "showPictureActivity retCode :" + errorCode);
                    }
                    @Override
                    public void onSuccess(Integer result) {
                        onPermissionGranted(result);
                    }
                });
    }

    /**
     * Builds a two-item popup anchored at the bottom of detailsContainer. The click handler
     * compares the item's name with the album string instead of using the ids set on the items, so
     * any item not named like the album entry starts the camera path.
     */
    private void showImageSourceMenu() {
        List<PopWindowItem> list = new ArrayList<>();
        PopWindowItem album = new PopWindowItem(this,
                getString(R.string.hwmconf_mine_select_from_album));
        album.setId(R.id.hwmconf_minedetail_select_from_album);
        list.add(album);

        PopWindowItem camera = new PopWindowItem(this,
                getString(R.string.hwmconf_mine_take_picture));
        camera.setId(R.id.hwmconf_minedetail_take_picture);
        list.add(camera);
        new AttendeePickerDialog(MineDetailActivity.this)
                .setItems(list)
                .setItemClickListener(new PopItemClickListener2() {
                    @Override
                    public void onItemClick(PopWindowItem item, int menuItemPosition) {
                        if (item.getItemName().equals(
                                AppContextUtils.getContext().getString(R.string.hwmconf_mine_select_from_album))) {
                            pickImageWithPermission();
                        } else {
                            takePictureWithPermission();
                        }
                    }
                })
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setTouchable(true)
                .showAtLocation(detailsContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Once the camera permission is granted, it runs takePicture; a refusal or failure is only
     * logged with its code.
     */
    private void takePictureWithPermission() {
        MediaPermissionHelper.requestTakePicturePermission(MineDetailActivity.this,
                new FailureCallback<Integer>() {
                    public void onPermissionGranted(Integer result) {
                        takePicture();
                    }
                    @Override
                    public void onFailed(int errorCode, String error) {
                        ErrorLogHelper.logError(TAG, "showTakeCameraActivity retCode :" + errorCode);
                    }
                    @Override
                    public void onSuccess(Integer result) {
                        onPermissionGranted(result);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_mine_details;
    }

    @Override
    protected void onBackClick() {
        ErrorLogHelper.logDebug(TAG, "login_setting_back");
        this.onBackPressed();
    }

    @Override
    public void logDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Registering also delivers the last sticky CorpTypeInfo, if there is one, to
        // subscriberEnterpriseTypeState.
        EventBus.getDefault().register(this);

        // Both refreshes write to views that initView assigns, and the header chain also reads
        // headImage's size when decoding.
        refreshMyInfo();
        refreshHeaderImage();

        // The phone row is shown only when the settings report a China site, and hidden otherwise.
        if (!SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_mine_details), "");

    }
    @Override
    public void parseIntentExtras(Bundle intentExtras) {

    }

    @Override
    public void initView() {
        profilePictureView = findViewById(R.id.hwmconf_minedetail_profile_picture);
        bindClick(profilePictureView, clickListener);

        signatureBtnView = findViewById(R.id.hwmconf_minedetail_signature_btn);
        bindClick(signatureBtnView, clickListener);

        detailsContainer = findViewById(R.id.mine_details_container);

        nameText = findViewById(R.id.detail_name);

        signatureText = findViewById(R.id.detail_signature);

        accountLayout = findViewById(R.id.detail_account_layout);

        departmentLayout = findViewById(R.id.detail_department_layout);

        accountText = findViewById(R.id.detail_account);

        departmentText = findViewById(R.id.detail_department);

        phoneText = findViewById(R.id.detail_phone);

        emailText = findViewById(R.id.detail_email);

        headImage = findViewById(R.id.detail_head);

        namePicImage = findViewById(R.id.name_pic);

        nicknameLayout = findViewById(R.id.detail_nickname_layout);

        wechatNameText = findViewById(R.id.hwmconf_mine_detail_wechat_nickname);

        bindClick(nicknameLayout, clickListener);
        // Assigned here because initData sets the visibility of this row.
        phoneLayout = findViewById(R.id.detail_phone_layout);

    }

    @Override
    public void initObservers() {

    }

    /**
     * Results other than RESULT_OK are ignored. Request 254 comes from the clipper: its data URI
     * is turned into a file path and uploaded, and a null URI shows the upload-failed toast
     * instead. Request 14234 comes from the system camera, which wrote to cameraImagePath, so that
     * file goes on to the clipper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 254) {
                Uri resultUri = data.getData();
                if (resultUri == null) {
                    ToastHelper.getInstance().setContext(MineDetailActivity.this)
                            .setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_upload_head_image_fail))
                            .show();
                    return;
                }
                uploadHeadPortrait(UriPathUtils.getPath(MineDetailActivity.this, resultUri));
            } else if (requestCode == 14234) {
                startClipImage(cameraImagePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation; onRestoreInstanceState reads it back
        // under the same key.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImagePath = savedInstanceState.getString("cameraImagePath");
    }

    /**
     * Because the subscription is sticky, the latest CorpTypeInfo arrives at registration as well
     * as on later posts. The layout changes only when isPublicRegister differs from the stored
     * flag. True hides the department row, shows the name icon, sets the name's end margin to
     * hwmconf_dp_40 and gives the nickname row a background. False sets the margin to
     * hwmconf_dp_16, hides the icon and shows the department row, but leaves the background
     * unchanged. The account row's visibility is set on every event and is visible only for
     * LOGIN_CORP_TYPE_ENTERPRISE.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeInfo enterpriseTypeState) {
        ErrorLogHelper.logError(TAG, "subscriberEnterpriseTypeState. type:" + enterpriseTypeState.getCorpType());
        if (isEnterprise != enterpriseTypeState.isPublicRegister()) {
            isEnterprise = enterpriseTypeState.isPublicRegister();
            // Assumes nameText's parent gives it MarginLayoutParams; the params are re-applied
            // with setLayoutParams so the new margin takes effect.
            ViewGroup.MarginLayoutParams nameLayoutParams = (ViewGroup.MarginLayoutParams) nameText.getLayoutParams();
            if (isEnterprise) {
                departmentLayout.setVisibility(View.GONE);
                namePicImage.setVisibility(View.VISIBLE);
                nameLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_40));
                nicknameLayout.setBackground(getResources().getDrawable(R.drawable.hwmconf_ic_item_server_setting));

            } else {
                nameLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
                namePicImage.setVisibility(View.GONE);
                departmentLayout.setVisibility(View.VISIBLE);
            }
            nameText.setLayoutParams(nameLayoutParams);
        }

        if (enterpriseTypeState.getCorpType() == LoginCorpType.LOGIN_CORP_TYPE_ENTERPRISE) {
            accountLayout.setVisibility(View.VISIBLE);
        } else {
            accountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A new avatar was uploaded, so the header chain is run again to download and show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberHeaderImageUpload(HeaderImageUploadEvent headerImageUploadEvent) {
        refreshHeaderImage();
    }

    /**
     * A FlagHolder whose flag is off is ignored. When it is on, both the text fields and the
     * avatar are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberSignatureUpload(FlagHolder flagHolder) {
        if (flagHolder.getEnabled()) {
            refreshMyInfo();
            refreshHeaderImage();
        }
    }

    /**
     * Shows the progress dialog before subscribing; onUploadProgress (at 100 or -1) or
     * onUploadError closes it with DialogStack.dismissTop. The path from UriPathUtils is passed on
     * without any check.
     */
    public void uploadHeadPortrait(String path) {
        HeadPortraitInfoApi api = SiteConfig.getHeadPortraitInfoApi();

        new ConfDialogBuilder(MineDetailActivity.this).show();
        addDisposable(api.uploadHeadPortrait(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onUploadProgress(result),
                        error -> onUploadError(error)));
    }
}
