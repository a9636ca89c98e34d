/*
 * Lets the user edit their display name. It loads the current name from MyInfoCache into the
 * input, keeps the typed text within what TextTruncateUtil.truncate allows for 30, and on confirm
 * uploads a non-empty name through the contact info API. The confirm handler hides the keyboard
 * and leaves the screen right after starting the upload, so the success or sensitive-word toast
 * appears once the result arrives. An empty name only shows a toast before leaving.
 */
package com.huawei.cloudlink.mine.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.ServerException;
import unnamed.AccessibilityUtil;
import unnamed.KeyboardUtil;
import unnamed.MyInfoCache;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.ServiceErrorCode;
import unnamed.SiteConfig;
import unnamed.TextTruncateUtil;
import unnamed.ToastHelper;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.DisplayUtils;

public class NameChangeActivity extends BaseActivity {

    private static final String TAG = NameChangeActivity.class.getSimpleName();

    private MultifunctionEditText nameInput;

    private Button confirmButton;

    /**
     * Closes the keyboard using the input's window token; it is skipped if the system service is
     * unavailable.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        }
    }

    /**
     * Fills the input from the cached profile on the main thread. Load errors are only logged.
     */
    private void loadMyInfo() {
        MyInfoCache.getInstance(AppContext.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showName, NameChangeActivity::logLoadError);
    }

    private void showName(MyInfoModel myInfoModel) {
        nameInput.setText(myInfoModel.getName());
        // Puts the cursor at the end of the loaded name; for example, a four-character name gives
        // selection 4.
        DisplayUtils.setSafeSelection(nameInput, myInfoModel.getName().length());
    }

    private static void logLoadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * accountOffset is passed straight to setOffsetY; both callers pass 2000.
     */
    private void showToast(String message, int accountOffset) {
        ToastHelper.getInstance().setContext(NameChangeActivity.this)
                .setText(message)
                .setOffsetY(accountOffset)
                .show();
    }

    private void onUploadSuccess(Boolean result) {
        ErrorLogHelper.logError(TAG, "uploadName result: " + result);
        showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_change_name_success),
                2000);
    }

    /**
     * Only a ServerException carrying the sensitive-words code shows a toast. Every other failure
     * is only logged.
     */
    private void onUploadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
        if (throwable instanceof ServerException &&
                ((ServerException) throwable).getError() == ServiceErrorCode.Member_HTTP_Error_Sensitive_words) {
            showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_meeting_username_cannot_contain_sensitive_word),
                    2000);
        }
    }

    private void uploadName(String name) {
        SiteConfig.getContactInfoApi().uploadName(name).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onUploadSuccess,
                        this::onUploadError);
    }

    /**
     * Posts through runOnUiThread so the toast is shown on the UI thread. The callers already
     * observe on the main thread, so in that case it runs immediately.
     */
    public void showToastOnUiThread(String message, int accountOffset) {
        runOnUiThread(()->showToast(message, accountOffset));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_change_name;
    }

    @Override
    protected void onBackClick() {
        ErrorLogHelper.logDebug(TAG, "name_change_back");
        this.onBackPressed();
    }

    @Override
    public void initData() {
        loadMyInfo();
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // If the text is longer than truncate(s, 30) keeps, the text is replaced with the
            // truncated form and the cursor moves to its end. That setText fires this watcher
            // again, but the second pass finds the text equal to its truncation and stops.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String truncated = TextTruncateUtil.truncate(s.toString(), 30);
                if (!s.toString().equals(truncated)) {
                    nameInput.setText(truncated);
                    DisplayUtils.setSafeSelection(nameInput, truncated.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_mine_name), "");

    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {

    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.change_name);
        confirmButton = findViewById(R.id.change_name_btn);
        confirmButton.setOnClickListener(clickListener);
        // Focuses the input and opens the keyboard as soon as the screen is built.
        nameInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), nameInput);
    }

    @Override
    public void initObservers() {

    }

    private View.OnClickListener clickListener = new DebouncedClickListener() {

        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            //确认
            if (view.getId() == R.id.change_name_btn) {
                if (confirmButton.isEnabled()) {
                    String newName = nameInput.getText().toString();
                    // Only the length is checked, so a name made only of spaces still reaches
                    // uploadName.
                    if (newName.length() == 0) {
                        ToastHelper.getInstance().setContext(NameChangeActivity.this)
                                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_mine_name_none))
                                .show();
                    } else {
                    uploadName(newName);
                    }
                }
                // Runs whether or not an upload started, so the screen closes even after the
                // empty-name toast.
                hideSoftInput();
                NameChangeActivity.this.onBackPressed();
            }
        }
    };
}
