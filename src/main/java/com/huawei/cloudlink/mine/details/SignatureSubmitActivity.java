/*
 * Lets the user view, edit and submit a personal signature text. initView wires the input, the
 * character-count label and the submit button, and opens the keyboard shortly afterwards. initData
 * subscribes to the contact cache so the stored signature fills the input on the main thread.
 * While the user types, the watcher updates the count and trims the text to the length limit.
 * Tapping submit sends the text through the contact API, but only while the button is enabled; the
 * keyboard is then hidden and the screen closes without waiting for the upload result.
 */
package com.huawei.cloudlink.mine.details;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.AppContextUtils;
import unnamed.DebouncedClickListener;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.MyInfoCache;
import unnamed.SiteConfig;

public class SignatureSubmitActivity extends BaseActivity {
    private static final String TAG = "SignatureSubmitActivity";

    /**
     * Limit in UTF-16 chars, not code points. The count label shows the raw length, so an emoji
     * adds two.
     */
    private static final int COUNT_DESC_LIMIT = 170;

    private EditText signatureInput;

    private TextView countDesc;

    private Button submitButton;

    @Override
    public int getLayoutId()
    {
        return R.layout.hwmconf_mine_activity_submit_signature;
    }

    @Override
    public void initView()
    {
        signatureInput = (EditText) findViewById(R.id.hwmconf_signaturesubmit_signature_input);
        countDesc = (TextView) findViewById(R.id.signature_count_desc);
        submitButton = (Button) findViewById(R.id.hwmconf_signaturesubmit_signature_submit);
        submitButton.setOnClickListener(clickListener);
        signatureInput.addTextChangedListener(new SignatureCountWatcher());
        // Posting through the decor view with a 100 ms delay runs showSoftInput after initView
        // returns, once the view tree exists, rather than while the layout is still being set up.
        getWindow().getDecorView().postDelayed(() -> showSoftInput(), 100);
    }

    @Override
    public void initData()
    {
        loadSignature();
    }

    @Override
    public void initListeners()
    {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_mine_signature);
        initNavigationBarWithSubtitle(title, "");
    }

    @Override
    protected void onBackClick()
    {
        ErrorLogHelper.logDebug(TAG, "signature_setting_back");
        onBackPressed();
    }

    @Override
    public void initObservers()
    {
    }

    @Override
    public void parseIntentExtras(Bundle bundle)
    {
    }

    /**
     * A debounced listener, so rapid repeated taps do not upload the same signature twice; only
     * the submit button's id is handled.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener()
    {
        @Override
        protected void onDebouncedClick(View view)
        {
            if(view == null)
            {
                return;
            }

            int i = view.getId();
            if (i == R.id.hwmconf_signaturesubmit_signature_submit)
            {
                // The upload only starts here and is not awaited. onBackPressed runs straight
                // after, so its result arrives on the main thread after the screen begins closing,
                // and it is only logged.
                if (submitButton.isEnabled())
                {
                    String signature = signatureInput.getText().toString();
                    uploadSignature2(signature);
                }

                hideSoftInput();
                onBackPressed();
            }
        }
    };

    private void hideSoftInput() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(signatureInput.getWindowToken(), 0);
        }
    }

    private void showSoftInput()
    {
        InputMethodManager imm =
                (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // Focus has to move to the input first, because showSoftInput opens the keyboard for
            // the view that currently holds focus.
            signatureInput.requestFocus();
            imm.showSoftInput(signatureInput, 0);
        }
    }

    /**
     * Each value the cache observable emits replaces the whole input text, so an emission after
     * the user starts typing overwrites their edits.
     */
    private void loadSignature() {
        MyInfoCache.getInstance(AppContextUtils.getApplication())
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSignature, SignatureSubmitActivity::logLoadError);
    }

    private void showSignature(MyInfoModel myInfoModel) {
        signatureInput.setText(myInfoModel.getSignature());
        // Puts the caret after the loaded text so typing appends to it.
        DisplayUtils.setSafeSelection(signatureInput, myInfoModel.getSignature().length());
    }

    private static void logLoadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private class SignatureCountWatcher implements TextWatcher {
        /**
         * Set in onTextChanged, which TextWatcher calls before afterTextChanged for the same edit,
         * so afterTextChanged can read the new text's length from it.
         */
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            countDesc.setText(String.valueOf(lastText.length()));
            // When the text grows past 170 chars, it is cut to the first 170, or 169 if a surrogate
            // pair straddles the limit. The nested setText fires this watcher again with at most
            // 170 chars, which fails the check, so the
            // recursion stops after one level. For example, pasting 200 chars first shows 200,
            // then the nested pass shows 170.
            if (lastText.length() > COUNT_DESC_LIMIT) {
                // The cut moves back one char so that a surrogate pair is never split.
                int end = COUNT_DESC_LIMIT;
                if (Character.isHighSurrogate(s.charAt(end - 1))) {
                    end--;
                }
                signatureInput.setText(s.toString().substring(0, end));
                DisplayUtils.setSafeSelection(signatureInput, end);
            }
        }
    }

    /**
     * The Boolean result and any error only reach the log, and the screen shows no success or
     * failure.
     */
    private void uploadSignature2(String signature) {
        SiteConfig.getContactInfoApi().uploadSignature(signature)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SignatureSubmitActivity::onUploadSuccess, SignatureSubmitActivity::logUploadError);
    }

    private static void onUploadSuccess(Boolean result) {
        ErrorLogHelper.logError(TAG, "uploadSignature");
    }

    private static void logUploadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }
}
