/*
 * Hosts a form for creating or editing an external contact, with a country-code picker on the same
 * screen that can take the form's place. parseIntentExtras reads the mode flag and the
 * ContactDetailModel from the launching intent. initView binds the views and wires the form,
 * picker, title and back arrow, and initData hands the detail to the form. Confirming the form
 * builds an ExternalContactInfoModel and sends it to ExternalContactInfoImpl as a modify or an
 * add; the result callbacks show a toast and then call finishEditing, which closes the screen only
 * on success. The flags showingCountryCode and subtitleHidden are shared by showCountryCode, the
 * device-state callback and refreshTitle, which derives the title text and which title row is
 * visible from them.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.view.EditContact;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.CountryCode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.Serializable;

import unnamed.AppContextUtils;
import unnamed.ComponentHelperUtil;
import unnamed.ConfContactHelper;
import unnamed.DeviceStateHelper;
import unnamed.ErrorLogHelper;
import unnamed.EventSourceUtils;
import unnamed.ExternalContactInfoImpl;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.JsonPayload;
import unnamed.ServerException;
import unnamed.ToastHelper;
import org.greenrobot.eventbus.EventBus;

public class EditContactActivity extends BaseActivity {
    private static final String TAG = EditContactActivity.class.getSimpleName();

    private EditContact editContactView;

    private CountryCode countryCodePage;

    /**
     * Chooses between modifyExternalContact (true) and addExternalContact (false) in saveContact;
     * parseIntentExtras overwrites it with false when the intent lacks the "isEditContact" extra.
     */
    private boolean isEditMode = true;

    private ImageView backButton;

    private TextView titleView;

    private TextView subtitleView;

    /**
     * Set only when the "contactDetail" extra is a ContactDetailModel; its contact id becomes the
     * id of the model that saveContact sends.
     */
    private ContactDetailModel contactDetail;

    /**
     * 页面是否处于选择国家码模式
     */
    private boolean showingCountryCode;

    /**
     * 此变量标识副标题是否被隐藏。
     */
    private boolean subtitleHidden = false;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_edit_contact_activity;
    }

    @Override
    public void initData() {
        // editContactView is assigned in initView, so this needs initView to have run first;
        // contactDetail may still be null here if the extra was missing or of another type.
        editContactView.setContactParam(contactDetail);
    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_white);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent the defaults stay: edit mode true and no contact detail.
        if (intent == null) {
            return;
        }
        try {
            // A missing extra yields false, so the screen creates a new contact instead of
            // modifying one.
            isEditMode = intent.getBooleanExtra("isEditContact", false);
            Serializable paramSerializable = intent.getSerializableExtra("contactDetail");
            if (paramSerializable != null) {
                // Serializable values of any other type are ignored without a log, leaving
                // contactDetail null.
                if (paramSerializable instanceof ContactDetailModel) {
                    contactDetail = (ContactDetailModel) paramSerializable;
                }
            }
        } catch (Exception e) {
            // Any exception while reading the extras is only logged; fields already set before the
            // failure keep their values.
            ErrorLogHelper.logWarning(TAG, e.toString());
        }
    }

    @Override
    public void initView() {
        editContactView = findViewById(HwmconfResourceIds.edit_contact);
        countryCodePage = findViewById(HwmconfResourceIds.conf_country_code_page);
        backButton = findViewById(HwmconfResourceIds.common_top_back);
        titleView = findViewById(HwmconfResourceIds.common_top_title1);
        subtitleView = findViewById(HwmconfResourceIds.common_top_title2);

        countryCodePage.getCountryList();
        // 设置为编辑联系人or新建联系人模式
        editContactView.setEditContact(isEditMode);

        titleView.setText(editContactView.getComponentHelper().getTitle());
        subtitleView.setText(editContactView.getComponentHelper().getTitle());

        // Picking a code writes it into the form and swaps the picker back out for the form.
        countryCodePage.setListener(this::onCountryCodeSelected);
        // Tapping the title behaves like the back arrow, through onBackPressed.
        titleView.setOnClickListener(this::onTitleClicked);
        backButton.setOnClickListener(this::onBackButtonClicked);

        // A null ContactInfo is ignored; otherwise the keyboard is hidden and the loading dialog
        // stays up until finishEditing dismisses it from a result callback.
        editContactView.setListener(new EditContact.ContactActionListener() {
            @Override
            public void onContactConfirmed(EditContact.ContactInfo contactInfo) {
                if (contactInfo == null) {
                    return;
                }
                hideSoftKeyboard();
                setLoadingDialogVisible(true);
                saveContact(contactInfo);
            }

            @Override
            public void onCountryCodeClicked() {
                hideSoftKeyboard();
                showCountryCode(true);
            }
        });

        // The device-state callback only flips subtitleHidden; the subtitle height it receives is
        // not used, and refreshTitle recomputes both title rows from the flags.
        DeviceStateHelper.register(this, new DeviceStateHelper.StateCallback() {
            @Override
            public void onSubtitleShown(int subtitleHeight) {
                subtitleHidden = false;
                refreshTitle();
            }

            @Override
            public void onSubtitleHidden(int subtitleHeight) {
                subtitleHidden = true;
                refreshTitle();
            }
        });
    }

    /**
     * Copies the form fields into a new ExternalContactInfoModel, always marked external with type
     * "PERSONAL", and submits it asynchronously; the result arrives in one of the four success and
     * error handlers below.
     */
    private void saveContact(EditContact.ContactInfo contactInfo) {
        if (contactInfo == null) {
            return;
        }

        ExternalContactInfoModel externalContactInfo = new ExternalContactInfoModel();
        externalContactInfo.setAddress(contactInfo.getAddress());
        externalContactInfo.setCorpName(contactInfo.getCompany());
        externalContactInfo.setCountry(contactInfo.getRegion());
        // Country code and number are joined with no separator; for example "+1" and "5550100"
        // become "+15550100".
        externalContactInfo.setPhone(contactInfo.getCountryCode() + contactInfo.getPhone());
        externalContactInfo.setType("PERSONAL");
        externalContactInfo.setDeptName(contactInfo.getDepartment());
        externalContactInfo.setEmail(contactInfo.getEmail());
        externalContactInfo.setExternalContact(true);
        // The id comes from the detail passed in the intent, which identifies which contact the
        // modify call changes.
        externalContactInfo.setId(contactDetail.getContactId());
        externalContactInfo.setName(contactInfo.getName());
        externalContactInfo.setPosition(contactInfo.getJob());
        // Results are observed on the main thread because every handler touches views, toasts and
        // the activity result.
        if (isEditMode) {
            ExternalContactInfoImpl.getInstance(getApplication()).modifyExternalContact(externalContactInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEditSuccess, this::onEditError);
        } else {
            ExternalContactInfoImpl.getInstance(getApplication()).addExternalContact(externalContactInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAddSuccess, this::onAddError);
        }
    }

    /**
     * On success the activity returns RESULT_OK with an empty intent, finishes and posts the
     * reload event; on failure it stays open with the form intact. The loading dialog is dismissed
     * in both cases.
     */
    private void finishEditing(boolean isSuccess) {
        hideSoftKeyboard();
        if (isSuccess) {
            setResult(RESULT_OK, new Intent());
            finish();
            notifyContactListReload();
        }
        dismissLoadingDialogSafely();
    }

    private void onEditSuccess(Boolean aBoolean) {
        ConfContactHelper.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_contact_success_tips), this);
        finishEditing(true);
    }

    private void onEditError(Throwable throwable) {
        // A rate-limit (HTTP 429) error gets its own toast instead of the generic edit-failure
        // text.
        if (ServerException.isHttpError429(throwable)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            ConfContactHelper.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_contact_fail_tips), this);
        }
        finishEditing(false);
    }

    private void onAddSuccess(Boolean aBoolean) {
        ConfContactHelper.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_add_contact_success_tips), this);
        finishEditing(true);
    }

    private void onAddError(Throwable throwable) {
        // Same 429 handling as onEditError, with the add-failure text otherwise.
        if (ServerException.isHttpError429(throwable)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            ConfContactHelper.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_add_contact_fail_tips), this);
        }
        finishEditing(false);
    }

    /**
     * 用户选取一个国家码，使用该国家码，并将页面设置为编辑模式。
     *
     * @param code 选取的国家码
     */
    private void onCountryCodeSelected(String code) {
        // Despite the name above, this only stores the code in the form and hides the picker so
        // the form shows again.
        editContactView.setCountryCode(code);
        showCountryCode(false);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        // While editContactView is null (before initView) back does nothing; when the picker is
        // open, back closes only the picker rather than the whole screen.
        if (editContactView != null) {
            if (showingCountryCode) {
                showCountryCode(false);
            } else {
                finish();
            }
        }
    }

    /**
     * 点击顶部标题后，相当于点击返回箭头。
     *
     * @param unused 无用参数
     */
    private void onTitleClicked(View unused) {
        onBackPressed();
    }

    /**
     * 点击返回箭头
     *
     * @param unused 无用参数
     */
    private void onBackButtonClicked(View unused) {
        onBackPressed();
    }

    private void notifyContactListReload() {
        ErrorLogHelper.logError(TAG, "reloadContactList ");
        // Posts a "reloadContactList" JsonPayload on the default EventBus so subscribers elsewhere
        // can refresh their contact lists after a save.
        EventBus.getDefault().post(new JsonPayload("reloadContactList", EventSourceUtils.getSourceId(), null));
    }

    /**
     * 刷新标题内容
     */
    private void refreshTitle() {
        // The picker's title is used while the picker is shown, otherwise the form's title.
        titleView.setText((showingCountryCode ? countryCodePage.getComponentHelper()
                : editContactView.getComponentHelper()).getTitle());
        // Exactly one of the two rows is visible: with subtitleHidden false and the picker closed,
        // titleView is GONE and subtitleView is VISIBLE; either flag true reverses that.
        titleView.setVisibility(subtitleHidden || showingCountryCode ? View.VISIBLE : View.GONE);
        subtitleView.setVisibility(subtitleHidden || showingCountryCode ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示或者隐藏国家码选择界面。
     *
     * @param show True表示显示，反之表示不显示。
     */
    private void showCountryCode(boolean show) {
        // show=true hides the form and shows the picker; show=false hides the picker and shows the
        // form.
        ComponentHelperUtil.setVisibility(this,
                show ? editContactView.getComponentHelper() : countryCodePage.getComponentHelper(), View.GONE);
        ComponentHelperUtil.setVisibility(this,
                show ? countryCodePage.getComponentHelper() : editContactView.getComponentHelper(), View.VISIBLE);
        // The flag must be stored before refreshTitle, which reads it to pick the title and the
        // visible row.
        showingCountryCode = show;
        refreshTitle();
    }
}
