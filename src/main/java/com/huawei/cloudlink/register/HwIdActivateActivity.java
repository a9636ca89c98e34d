/*
 * Collects a display name and, where the privacy check box is shown, consent, and lets the join
 * button call the presenter's activate only when both are given. initView finds the views, builds
 * the privacy text with two clickable links and opens the keyboard. initData then wires the
 * button, the name watcher and the check box, so it needs initView to have run first. Every name
 * edit or check change goes through updateSubmitState, which recomputes the button's enabled state
 * and background.
 */
package com.huawei.cloudlink.register;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.KeyboardUtil;
import unnamed.DebouncedClickListener;
import unnamed.TextTruncateUtil;
import unnamed.UrlOpener;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.cloudlink.presenter.HwIdActivatePresenter;
import unnamed.JoinConfView;
import unnamed.SiteConfig;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

/**
 * 华为账号激活页面
 */
public class HwIdActivateActivity extends BaseLoginActivity implements JoinConfView {

    /**
     * Created in initObservers and used only by the join click.
     */
    private HwIdActivatePresenter presenter;

    private MultifunctionEditText nameInput;

    private Button joinButton;

    private CheckBox privacyCheckBox;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity_hwid_activate;
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initListeners() {
        initNavigationBar("", 0);
    }

    @Override
    public void initData() {
        joinButton.setOnClickListener(clickListener);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to the limit of 30 as TextTruncateUtil counts it. Writing the cut
                // text back runs this watcher again, which then has nothing to cut. The cursor is
                // moved to the end of the shortened text.
                String newString = TextTruncateUtil.truncate(s.toString(), 30);
                if (!s.toString().equals(newString)) {
                    nameInput.setText(newString);
                    nameInput.setSelection(newString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the truncation above, so the enabled state reflects the final text.
                updateSubmitState();
            }
        });
        privacyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateSubmitState());
    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.hwmconf_hwid_activate_name_input);
        nameInput.requestFocus();
        joinButton = findViewById(R.id.hwmconf_hwid_activate_join_hwmeeting);
        privacyCheckBox = findViewById(R.id.hwmconf_hwid_activate_privacy_checkbox);
        initPrivacyText();
        KeyboardUtil.showSoftInput(getWindow(), nameInput);
    }

    @Override
    protected void dismissBlockingDialogs() {
        KeyboardUtil.hideSoftInput(this, nameInput);
    }

    @Override
    public void initObservers() {
        presenter = new HwIdActivatePresenter(this);
    }

    private DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override protected void onDebouncedClick(View view) {
            // Only the join button id is acted on.
            if (view.getId() == R.id.hwmconf_hwid_activate_join_hwmeeting) {
                presenter.activate();
            }
        }
    };

    private void updateSubmitState() {
        // Posted through runOnUiThread, which runs the action at once when the caller is already
        // on the UI thread.
        runOnUiThread(() -> {
            boolean isActivate = true;
            // A hidden check box never blocks activation; a visible one must be checked and the
            // name must be non-empty, so an empty name with a ticked box still disables the
            // button.
            if (privacyCheckBox.getVisibility() == View.VISIBLE && !privacyCheckBox.isChecked()) {
                isActivate = false;
            }
            if (nameInput.getText()
                         .length() <= 0) {
                isActivate = false;
            }
            // Clickable, enabled and background are set together so the button looks and acts the
            // same: the save drawable when active, the grey drawable otherwise.
            joinButton.setClickable(isActivate);
            joinButton.setEnabled(isActivate);
            joinButton.setBackground(getDrawable(
                isActivate ? R.drawable.hwmconf_server_setting_save : R.drawable.hwmconf_commonui_bg_button_gray));
        });
    }

    private void initPrivacyText() {
        // The check box is hidden on the China site, so there updateSubmitState ignores consent.
        privacyCheckBox.setVisibility(SiteConfig.getDbSettingsUpdater().isChinaSite() ? View.GONE : View.VISIBLE);
        TextView privacyContent = findViewById(R.id.hwmconf_hwid_activate_privacy_content);
        String privacyText = getString(R.string.hwmconf_privacy_dialog_privacy_color);
        String serviceText = getString(R.string.hwmconf_privacy_dialog_service_color);
        String hwIdPrivacy = getString(R.string.hwmconf_hwid_privacy_and_agreement);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(hwIdPrivacy);

        // Both coloured phrases must occur inside hwIdPrivacy: indexOf gives the start and adding
        // the phrase length gives the exclusive end, and a missing phrase would give -1, which
        // setSpan rejects.
        spannable.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue)),
            hwIdPrivacy.indexOf(privacyText), hwIdPrivacy.indexOf(privacyText) + privacyText.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_blue)),
            hwIdPrivacy.indexOf(serviceText), hwIdPrivacy.indexOf(serviceText) + serviceText.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each URL comes from the privacy API with a string resource passed in, and is looked up
        // before the spans that capture it are built.
        String serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl(getString(R.string.hwmconf_privacy_service_url));
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl(getString(R.string.hwmconf_privacy_privacy_url));
        // The clickable span covers the same range as the colour span and opens the URL through a
        // cloudlink deep link; the URL and page title each go through Uri.encode so they survive
        // as query values.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(
                    "cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" + Uri.encode(privacyUrl) + "&pageTitle="
                        + Uri.encode(getString(R.string.hwmconf_privacy_page_privacy_title)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Underline is turned off so the link shows only through its colour span.
                ds.setUnderlineText(false);
            }

        }, hwIdPrivacy.indexOf(privacyText), hwIdPrivacy.indexOf(privacyText) + privacyText.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same construction for the service phrase, with the service URL and title.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(
                    "cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" + Uri.encode(serviceUrl) + "&pageTitle="
                        + Uri.encode(getString(R.string.hwmconf_privacy_page_service_title)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        }, hwIdPrivacy.indexOf(serviceText), hwIdPrivacy.indexOf(serviceText) + serviceText.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyContent.setText(spannable);
        // A transparent highlight hides the tap highlight on the spans, and LinkMovementMethod is
        // what makes the ClickableSpans respond to touches.
        privacyContent.setHighlightColor(Color.TRANSPARENT);
        privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
