/*
 * Feedback form where the user writes text, attaches up to three images and may switch on log
 * upload. The text, image and switch handlers enable submit when they add content, and grey it
 * mostly when the other two are also empty; the content field's Boolean tag records whether text
 * exists. Site config read in initData chooses the phone field (China site) or the email field,
 * which the presenter pre-fills and checkInput validates. initData relies on initObservers having
 * created the presenter and registers on EventBus, which logDestroy undoes. Submitting opens a
 * progress dialog, sends a FeedbackModel off the main thread and feeds the dialog from sticky
 * progress events until a result handler dismisses it.
 */
package com.huawei.cloudlink.login.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiException;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppStateHolder;
import unnamed.BitmapUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.CustomerServicePresenter;
import unnamed.CustomerServiceView;
import unnamed.DebouncedClickListener;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FailureCallback;
import unnamed.FeedbackModel;
import unnamed.FeedbackType;
import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.KeyboardUtil;
import unnamed.LanguageUtil;
import unnamed.MainThreadHandler;
import unnamed.MediaPermissionHelper;
import unnamed.NavigationBar;
import unnamed.PhoneNumberFormatter;
import unnamed.ServerException;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.UploadProgressEvent;
import unnamed.UtReporter;

public class FeedBackActivity extends BaseActivity implements CustomerServiceView {
    private final static String TAG = "FeedBackActivity";

    /**
     * True until initData reads the site config. It picks which contact field is visible and
     * whether checkInput validates a phone number or an email.
     */
    private boolean isChinaSite = true;
    private Button mSubmitButton;
    private EditText mContentInput;
    private TextView mCountText;
    private TextView mImageCountText;
    private LinearLayout mImageLayout;
    private EditText contactInput;
    private ImageView mAddImageView;
    private Switch mAutoUploadSwitch;
    /**
     * Created afresh by each doSubmit; the progress subscriber and both submit callbacks write to
     * or dismiss it.
     */
    private ConfDialogBuilder mProgressDialog;
    /**
     * Original paths of attached images in the order added. Each thumbnail's tag holds the same
     * path, so removeImage can drop the matching entry, and the size drives the add view, the
     * count label and the picker limit.
     */
    private List<String> selectedImages = new LinkedList<>();
    private EditText emailInput;
    private CustomerServicePresenter presenter;


    @Override
    public void initView() {
        mCountText = findViewById(R.id.feedback_count_desc);

        mAddImageView = findViewById(R.id.hwmconf_feedback_feedback_image);
        mImageCountText = findViewById(R.id.feedback_count_add_image);
        mImageLayout = findViewById(R.id.feedback_add_image_container);
        mContentInput = findViewById(R.id.hwmconf_feedback_feedback_input);
        contactInput = findViewById(R.id.hwmconf_feedback_contact_info);
        emailInput = findViewById(R.id.hwmconf_feedback_email_info);
        mAutoUploadSwitch = findViewById(R.id.hwmconf_feedback_auto_upload_logs);
        mSubmitButton = findViewById(R.id.hwmconf_feedback_feedback_submit);

        mAddImageView.setOnClickListener(clickListener);
        mSubmitButton.setOnClickListener(clickListener);
        mAutoUploadSwitch.setOnCheckedChangeListener(checkedListener);
        // The tag holds a Boolean that is true while the content has text. updateImageState and
        // onAutoUploadChanged cast it, so it must be set before either runs.
        mContentInput.setTag(false);
        mContentInput.addTextChangedListener(new ContentWatcher());

        // Focuses the content field and opens the keyboard so typing can start at once.
        mContentInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), mContentInput);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_feedback;
    }

    @Override
    public void setEmail(String email) {
        emailInput.setText(email);
    }

    /**
     * Keeps the character counter and the submit button in step with the content field.
     */
    private class ContentWatcher implements TextWatcher {

        /**
         * Latest text from onTextChanged, read in afterTextChanged for its length.
         */
        private CharSequence s;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.s = s;
        }

        /**
         * With text, the tag becomes true and submit is enabled. When empty, the tag becomes false
         * and submit is greyed only if the log switch is off and no image is attached.
         */
        @Override
        public void afterTextChanged(Editable s) {
            mCountText.setText(String.valueOf(this.s.length()));
            if (this.s.length() >= 1) {
                mContentInput.setTag(true);
                if (!mSubmitButton.isEnabled()) {
                    enableSubmitButton();
                }
            } else {
                mContentInput.setTag(false);
                if (mSubmitButton.isEnabled()) {
                    if (!mAutoUploadSwitch.isChecked() && selectedImages.size() == 0) {
                        disableSubmitButton();
                    }
                }
            }
            // Past 200 characters the user is only warned by toast; nothing trims the text, and
            // the counter shows the real length, e.g. 201.
            if (this.s.length() > 200) {
                ToastHelper.getInstance()
                        .setContext(FeedBackActivity.this)
                        .setText(AppContextUtils.getContext().getString(R.string.hwmconf_login_feedback_word_limit))
                        .show();
            }
        }
    }

    @Override
    protected void onBackClick() {
        // A non-empty draft needs confirmation: cancel only closes the dialog, while confirm
        // closes it and finishes. An empty draft leaves at once, hiding the keyboard first.
        if (!TextUtils.isEmpty(mContentInput.getText())) {
            CommonDialogBuilder giveUpBuilder = new CommonDialogBuilder(this);
            giveUpBuilder.setTitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_feedback_giveup))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text), R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, widget, which)
                            -> dismissDialog(dialog, widget, which))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_custom_dialog_confirm_fixed),
                            R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, widget, which) -> onGiveUpConfirm(dialog, widget, which))
                    .show();
        } else {
            hideKeyboard();
            finish();
        }
    }

    @Override
    public void logDestroy() {
        // Releases the presenter, guarded because it is set only in initObservers, and drops the
        // EventBus registration made in initData.
        if (presenter != null) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initObservers() {
        presenter = new CustomerServicePresenter(this);
    }



    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_feedback), null);
        // Requests the smart customer service address and handles it on the main thread. A
        // non-empty result turns the navigation bar's confirm slot into a customer service button,
        // and errors are only logged as warnings.
        SiteConfig.getUsgConfigApi()
                .getSmartCustomerServiceAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::setCustomerServiceButton,
                        FeedBackActivity::logError
                );

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        super.onNavigationBarConfirmClicked();
        // The confirm slot is the customer service entry set up by setCustomerServiceButton, so it
        // opens the chat bot through the presenter.
        if (presenter != null) {
            presenter.openSmartChatBot();
        }
    }

    @Override
    public void setContact(String contact) {
        contactInput.setText(contact);
    }


    @Override
    public void initData() {
        // Uses presenter without a null check, so initObservers must have run first. The China
        // site shows and pre-fills the phone field; other sites use the email field.
        isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        EventBus.getDefault().register(this);
        if (isChinaSite) {
            presenter.initPhoneNum();
            contactInput.setVisibility(View.VISIBLE);
            emailInput.setVisibility(View.GONE);
        } else {
            presenter.initEmail();
            contactInput.setVisibility(View.GONE);
            emailInput.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sticky progress events handled on the main thread update the dialog that doSubmit creates,
     * e.g. progress 42 shows "42%".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeFeedbackProgressState(UploadProgressEvent event) {
        mProgressDialog.setMessage(String.valueOf(event.getProgress()) + "%");
    }

    /**
     * Adds a thumbnail and a recorded path for each picked image. The thumbnail is decoded from
     * the compressed file when the item is compressed, but the stored and submitted path is always
     * the original.
     */
    private void addSelectedImages(List<ImageItem> paths) {
        try {
            for (final ImageItem imageItem : paths) {
                final String pic = imageItem.isCompressed() ? imageItem.getCompressedPath() : imageItem.getPath();
                ErrorLogHelper.logError(TAG, "selected image path:" + StringHelper.maskGeneric(imageItem.getPath()));
                File file = new File(imageItem.getPath());
                ErrorLogHelper.logError(TAG, "selected image size:" + file.length());
                View item = getLayoutInflater().inflate(R.layout.hwmconf_login_activity_feedback_add_image_item, null);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(DensityUtil.dpToPx(72), DensityUtil.dpToPx(72)));
                param.setMarginEnd(DensityUtil.dpToPx(16));
                param.gravity = Gravity.CENTER;

                ImageView image = item.findViewById(R.id.feedback_added_image);
                // inSampleSize 4 decodes at a quarter of width and height, e.g. a 4000x3000 photo
                // becomes 1000x750, enough for a 72 dp thumbnail.
                BitmapFactory.Options destOpts = new BitmapFactory.Options();
                destOpts.inSampleSize = 4;
                Bitmap destBitmap = BitmapUtils.decodeFileWithOptions(pic, destOpts);
                // An undecodable image is skipped before it is recorded, so the path list and the
                // thumbnails stay matched.
                if (destBitmap == null) {
                    ErrorLogHelper.logError(TAG, "BitmapFactory decodeFile failed.");
                    continue;
                }
                selectedImages.add(imageItem.getPath());
                image.setImageBitmap(destBitmap);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.setTag(imageItem.getPath());
                // Inserting at childCount - 1 keeps the container's last child at the end. For
                // example, with two thumbnails plus one trailing child, the new thumbnail goes to
                // index 2.
                mImageLayout.addView(item, mImageLayout.getChildCount() - 1, param);
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[scanPicture]: " + e.toString());
        }

        // Thumbnails occupy the first selectedImages.size() children, so those get a remove
        // listener. Children bound on an earlier pick already have one and are skipped.
        for (int i = 0; i < selectedImages.size(); i++) {
            View view = mImageLayout.getChildAt(i);
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(v -> removeImage(view, v));
            }
        }
        mImageCountText.setText(String.valueOf(selectedImages.size()));
        updateImageState();
    }

    /**
     * At three or more images only the add view is hidden, and one or two images enable submit.
     * With none, submit is greyed only if it is enabled, the log switch is off and the content tag
     * is false.
     */
    private void updateImageState() {
        if (selectedImages.size() >= 3) {
            mAddImageView.setVisibility(View.GONE);
        } else if (selectedImages.size() > 0) {
            // 当前输入框有截图，启用发送按钮
            enableSubmitButton();
        } else if (mSubmitButton.isEnabled() && !mAutoUploadSwitch.isChecked() && !(boolean) mContentInput.getTag()) {
            // 没有截图，也没有打开日志上传开关，没有检测到输入框输入内容，按钮置灰
            disableSubmitButton();
        }
    }

    /**
     * Checks run in order and the first failure wins. Content must be non-empty; on the China site
     * a phone number is optional but must be valid when given, and other sites need a value
     * StringHelper.isEmail accepts. The hint is toasted and false returned.
     */
    private boolean checkInput() {
        final String content = mContentInput.getText().toString();
        final String contact = contactInput.getText().toString();
        final String email = emailInput.getText().toString();
        String hintText = "";
        if (TextUtils.isEmpty(content)) {
            hintText = AppContextUtils.getContext().getString(R.string.hwmconf_please_type_content);
        } else if (isChinaSite) {
            if (!TextUtils.isEmpty(contact) && !PhoneNumberFormatter.isValidChinaPhoneNumber(contact)) {
                hintText = AppContextUtils.getContext().getString(R.string.hwmconf_toast_mobile_format_error);
            }
        } else if (!StringHelper.isEmail(email)) {
            hintText = AppContextUtils.getContext().getString(R.string.hwmconf_toast_email_format_error);
        }
        if (!TextUtils.isEmpty(hintText)) {
            ToastHelper.getInstance()
                    .setText(hintText)
                    .setOffsetY(2000)
                    .setContext(this)
                    .show();
            return false;
        }

        return true;
    }

    private CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> onAutoUploadChanged(buttonView, isChecked);

    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v == null) {
                return;
            }

            int id = v.getId();
            if (id == R.id.hwmconf_feedback_feedback_image) {
                // The limit is read from the count label, which addSelectedImages and removeImage
                // keep equal to selectedImages.size().
                if (StringHelper.parseInt(mImageCountText.getText().toString()) < 3) {
                    showPictureActivity();
                }
            } else if (id == R.id.hwmconf_feedback_feedback_submit) {
                // Submit rechecks the enabled state and runs checkInput before sending.
                if (mSubmitButton.isEnabled() && checkInput()) {
                    doSubmit();
                }
            }
        }
    };

    /**
     * The picker may return only the remaining slots, e.g. one attached image allows two more. A
     * successful pick goes to addSelectedImages, and a failure is only logged.
     */
    private void openImagePicker() {
        final ImagePicker.Builder builder = new ImagePicker.Builder(this)
                .setLanguage(LanguageUtil.getSavedLanguage(this))
                .setMultiSelect(true)
                .setMaxCount(3 - selectedImages.size())
                .setConfirmText(AppContextUtils.getContext().getString(R.string.hwmconf_complete));

        builder.setCallback(new FailureCallback<List<ImageItem>>() {
            @Override
            public void onSuccess(final List<ImageItem> pickResult) {
                ErrorLogHelper.logError(TAG, "feedback picker image  result size:" + pickResult.size());
                addSelectedImages(pickResult);
            }

            @Override
            public void onFailed(int retCode, String reason) {
                ErrorLogHelper.logError(TAG, "feedback picker camera fail");
            }
        }).build().start();
    }

    /**
     * Opens the picker only after the image permission request succeeds; a failure is logged with
     * its return code.
     */
    private void showPictureActivity() {
        MediaPermissionHelper.requestImagePickerPermission(this, true, new FailureCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                openImagePicker();
            }

            @Override
            public void onFailed(int retCode, String reason) {
                ErrorLogHelper.logError(TAG, "showPictureActivity retCode :" + retCode);
            }
        });
    }

    /**
     * Enabling also sets the blue background, and disabling the grey colour, so the state and the
     * look change together.
     */
    private void enableSubmitButton() {
        mSubmitButton.setEnabled(true);
        mSubmitButton.setBackground(getResources().getDrawable(R.drawable.hwmconf_bg_cloud_btn_blue));
    }

    private void disableSubmitButton() {
        mSubmitButton.setEnabled(false);
        mSubmitButton.setBackgroundColor(getResources().getColor(R.color.hwmconf_color_gray_cccccc));
    }

    /**
     * Fields, switch and join type are read at click time. The dialog shows 0% before the request
     * so progress events have a target, and the request runs on the reporter's sub-thread
     * scheduler with results on the main thread.
     */
    private void doSubmit() {
        final String content = mContentInput.getText().toString();
        final String contact = contactInput.getText().toString();
        final String email = emailInput.getText().toString();
        final boolean autoUploadLogs = mAutoUploadSwitch.isChecked();

        mProgressDialog = new ConfDialogBuilder(this);
        mProgressDialog.setMessage("0%");
        mProgressDialog.show();

        boolean isAnonymous = AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN);
        ErrorLogHelper.logError(TAG, "isAnonymous:" + isAnonymous);
        FeedbackModel feedbackModel = new FeedbackModel(FeedbackType.SUBMIT_FEEDBACK, content, selectedImages,
                autoUploadLogs, contact, email, isAnonymous);
        SiteConfig.getFeedbackApi().submitForwardlyFeedback(feedbackModel)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSubmitSuccess,
                        this::onSubmitError);
    }

    /**
     * Turning the switch on always enables submit. Turning it off greys submit only when there is
     * no text and no image.
     */
    private void onAutoUploadChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }

        if (!isChecked) {
            if (mSubmitButton.isEnabled()
                    && !(boolean) mContentInput.getTag()
                    && selectedImages.size() == 0) {
                disableSubmitButton();
            }
        } else {
            if (!mSubmitButton.isEnabled()) {
                enableSubmitButton();
            }
        }
    }

    /**
     * A null or empty address leaves the navigation bar unchanged.
     */
    private void setCustomerServiceButton(String address) {
        if (!TextUtils.isEmpty(address)) {
            NavigationBar navigationBar = this.navigationBar;
            if (navigationBar != null) {
                navigationBar.setSureText(getString(R.string.hwmconf_smart_customer_service));
                navigationBar.setSureTextSize(14);
                navigationBar.setSureImage(R.drawable.hwmconf_customer_service_blue);
                navigationBar.setSureTextColor(getResources().getColor(R.color.hwmconf_color_0d94ff));
            }
        }
    }

    private static void logError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, t.toString());
    }

    /**
     * Cancel in the give-up dialog: only closes it, keeping the draft.
     */
    private static void dismissDialog(Dialog dialog, Button widget, int which) {
        dialog.dismiss();
    }

    /**
     * Confirm in the give-up dialog: closes it before finishing, which discards the draft.
     */
    private void onGiveUpConfirm(Dialog dialog, Button widget, int which) {
        dialog.dismiss();
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(mContentInput.getWindowToken(), 0);
        }
    }

    /**
     * item is the thumbnail bound in addSelectedImages, and its tag gives the path whose first
     * matching entry is removed. Fewer than three images remain afterwards, so the add view is
     * shown again.
     */
    private void removeImage(View item, View view) {
        ErrorLogHelper.logError(TAG, "remove image.");
        // 从父View中移除
        mImageLayout.removeView(item);
        // 移除历史选择
        String imgPath = (String) item.getTag();
        selectedImages.remove(imgPath);
        updateImageState();
        mImageCountText.setText(String.valueOf(selectedImages.size()));
        mAddImageView.setVisibility(View.VISIBLE);
    }

    private void onSubmitSuccess(Boolean isSuccess) {
        // Only a true result leaves the screen. A false result closes the dialog and shows the
        // generic failure text.
        if (isSuccess) {
            // The dialog shows 100% and is dismissed before leaving. The success toast is posted
            // one second later through the application context, because this activity is closing
            // via onBackPressed.
            mProgressDialog.setMessage("100%");
            mProgressDialog.dismiss();
            MainThreadHandler.getInstance().postDelayed(() -> showSuccessToast(), 1000);
            onBackPressed();
        } else {
            mProgressDialog.dismiss();
            ToastHelper.getInstance()
                    .setContext(this)
                    .setText(getString(R.string.hwmconf_login_feedback_failed))
                    .show();
        }
    }

    /**
     * Static and built on the application context, so it does not need this activity once it has
     * closed.
     */
    private static void showSuccessToast() {
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_login_feedback_success))
                .show();
    }

    /**
     * Dismisses the dialog first, and HTTP 429 gets its own toast and stops. The listed
     * ApiException errors map to specific messages, with the file limit message filled with
     * "100MB"; any other error shows the generic failure text.
     */
    private void onSubmitError(Throwable t) {
        ErrorLogHelper.logWarning(TAG, "[uploadFeedbackData]: " + t.toString());
        mProgressDialog.dismiss();
        if (ServerException.isHttpError429(t)) {
            ToastHelper.getInstance().showJoinErrorToast();
            return;
        }
        String errorString = getString(R.string.hwmconf_login_feedback_failed);
        if (t instanceof ApiException) {
            ApiException apiException = (ApiException) t;
            switch (apiException.getError()) {
                case Feedback_GetUploadInfo_UpToMaxUploadError:
                    errorString = getString(R.string.hwmconf_feedback_reached_max);
                    break;
                case Feedback_UploadFeedbackZip_ZipSizeExceedLimit:
                    errorString = String.format(getString(R.string.hwmconf_feedback_file_over_limit), "100MB");
                    break;
                case Feedback_USG_Log_Upload_Times_Exceed:
                    errorString = getString(R.string.hwmconf_conf_frequent_operations);
                    break;
                case Common_Network_Disconnected:
                    errorString = getString(R.string.hwmconf_network_error);
                    break;
                case Feedback_UploadFeedbackFile_FileSizeExceedLimit:
                    errorString = getString(R.string.hwmconf_file_upload_size_exceed_limit);
                    break;
                default:
                    break;
            }
        }
        ErrorLogHelper.logError(TAG, "International set feedback toast: " + errorString);
        ToastHelper.getInstance()
                .setContext(this)
                .setText(errorString)
                .show();
    }

}
