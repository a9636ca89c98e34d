/*
 * A form view for adding or editing a contact. It inflates the contact layout, keeps the OK button
 * enabled only while the required fields are filled, and checks the phone and email on OK. It then
 * copies every field into a ContactInfo and passes it to the registered ContactActionListener. The
 * stored app edition is read once at construction; the AP edition hides the phone row and drops
 * the phone requirement. A host can prefill the form through setContactParam and write back a
 * chosen dialling code through setCountryCode, and setEditContact switches the wording used by the
 * title helper and the "more" link.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.contact.model.ContactDetailModel;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.ConfContactHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.PhoneNumberFormatter;
import unnamed.PreferenceUtil;
import unnamed.RateLimiter;
import unnamed.ResponseData;
import unnamed.StringHelper;
import unnamed.ToastHelper;

/**
 * The view is the single click listener for the OK button, the down arrow, the country code label
 * and the "more" link, and onClick tells them apart by view id.
 */
public class EditContact extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "EditContact";
    /**
     * While this is null, onClick returns at once, so no click has any effect, including expanding
     * the extra fields.
     */
    private ContactActionListener listener;
    /**
     * Built during field initialisation with this view; its title reads editMode each time it is
     * asked, not once.
     */
    private ActivityBinder componentHelper = new ComponentTitleHelper(this);
    /**
     * Starts true, so the title and "more" text use the edit wording until setEditContact(false)
     * is called.
     */
    private boolean editMode = true;
    private ImageView phoneUnderline;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText companyEdit;
    private EditText departmentEdit;
    private EditText jobEdit;
    private EditText addressEdit;
    private ImageView arrowDown;
    private TextView showMoreView;
    private View moreLayout;
    private TextView countryCodeView;
    private Button okButton;
    /**
     * Runs on every phone edit: it refreshes the OK button and, with "+86" shown, trims input
     * longer than 11 characters.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateOkButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is read before any deletion, because it decides which character is
            // removed and where the cursor goes back.
            selectionStart = phoneEdit.getSelectionStart();
            selectionEnd = phoneEdit.getSelectionEnd();
            // Mainland China numbers are limited to 11 digits
            if (lastText.length() > 11 && "+86".equals(countryCodeView.getText().toString())) {
                // Removes the character just before the cursor together with any selection. For
                // example, typing a 12th digit at the end gives selection 12..12, so range 11..12
                // is deleted, dropping the digit just typed. With the cursor at 0 nothing is
                // deleted, but the text is still set again.
                if (selectionStart > 0 && selectionEnd >= selectionStart) {
                    s.delete(selectionStart - 1, selectionEnd);
                }
                // Captured as a final copy because setText below fires this watcher again and
                // overwrites selectionStart.
                final int selectionIndex = selectionStart;
                phoneEdit.setText(s);
                DisplayUtils.setSafeSelection(phoneEdit, selectionIndex);
            }
        }
    };
    /**
     * One instance is created in initViews and overwritten on every confirmed OK, so the listener
     * receives the same object each time and sees later changes to it.
     */
    private ContactInfo contactInfo;
    private Context context;
    /**
     * True only when the stored edition equals the AP site description; it changes both
     * updateOkButton and validateInput.
     */
    private boolean isApEdition;
    /**
     * Recolours the underline below the phone field, using one colour while it has focus and
     * another when it loses it.
     */
    private View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                phoneUnderline.setImageDrawable(AppContextUtils.getApplication().getDrawable(R.color.hwmconf_color_0d94ff));
            } else {
                phoneUnderline.setImageDrawable(AppContextUtils.getApplication().getDrawable(R.color.hwmconf_color_gray_cccccc));
            }
        }
    };

    /**
     * Every constructor delegates to initViews, so the views and listeners exist whichever
     * constructor the inflater or caller uses.
     */
    public EditContact(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public EditContact(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EditContact(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EditContact(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Reads the edition with the CN site description as the default, so a missing preference
     * counts as not AP. It then binds the child views and wires the listeners. updateOkButton is
     * not called here, so the OK button keeps the enabled state from the layout until the name or
     * phone text first changes.
     */
    private void initViews(Context context) {
        String appEdition = PreferenceUtil.getString("mjet_preferences", "app_edition", ResponseData.SITE_TYPE_HEC_CN.getDescription(),
                AppContextUtils.getApplication());
        this.context = context;
        if (ResponseData.SITE_TYPE_HEC_AP.getDescription().equals(appEdition)) {
            isApEdition = true;
        } else {
            isApEdition = false;
        }

        // Inflated without attaching and then added, so the layout's root becomes the single child
        // of this FrameLayout.
        View contactView = LayoutInflater.from(context).inflate(R.layout.hwmconf_edit_contact, this, false);
        addView(contactView);
        phoneUnderline = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_phone_underline);
        nameEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_name);
        phoneEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_phone);
        emailEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_email);
        companyEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_company);
        departmentEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_department);
        jobEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_job);
        addressEdit = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_address);
        arrowDown = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_down);
        showMoreView = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_show_more);
        moreLayout = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_more_layout);
        countryCodeView = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_country_code);
        okButton = contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_ok);
        contactInfo = new ContactInfo();
        okButton.setOnClickListener(this);
        arrowDown.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);
        showMoreView.setOnClickListener(this);
        phoneEdit.setOnFocusChangeListener(phoneFocusListener);
        // The name field only needs onTextChanged, so the OK state follows every name edit.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateOkButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phoneEdit.addTextChangedListener(phoneTextWatcher);
        // In the AP edition the phone row is gone, but phoneEdit still exists and its text is
        // still read on OK.
        if (this.isApEdition) {
            contactView.findViewById(HwmconfResourceIds.hwmconf_edit_contact_phone_layout).setVisibility(GONE);
        }
    }

    /**
     * OK is enabled when the name is non-empty and, outside AP, the phone is non-empty too. For
     * example, name "A" with an empty phone gives false normally and true in AP. Only the raw
     * length counts, so a name of spaces enables OK, while the confirmed value is trimmed to
     * empty.
     */
    private void updateOkButton() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        boolean setOkBtnEnable = !TextUtils.isEmpty(name) && (isApEdition || !TextUtils.isEmpty(phone));
        ErrorLogHelper.logError(TAG, "setOkBtnEnable" + setOkBtnEnable);
        okButton.setEnabled(setOkBtnEnable);
    }

    /**
     * 注册监听
     *
     * @param listener 监听
     */
    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null model yields a ContactInfo whose fields are all null.
     */
    private ContactInfo buildContactInfo(ContactDetailModel contactDetailModel) {
        ContactInfo contactInfo = new ContactInfo();
        if (contactDetailModel == null) {
            return contactInfo;
        }
        contactInfo.setName(contactDetailModel.getName());
        String mobile = contactDetailModel.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            // A leading "+" is kept only when splitting the raw mobile yields a non-empty first
            // part. Every other non-digit is then stripped, so "+86 138-0000-0000" becomes
            // "+8613800000000". A mobile of only symbols and no plus becomes "" and sets no phone
            // fields.
            boolean hasCountryCode = mobile.startsWith("+") && ConfContactHelper.splitCountryCode(mobile)[0].length() > 0;
            String format = (hasCountryCode ? "+" : "") + mobile.replaceAll("[^\\d]", "");
            if (!TextUtils.isEmpty(format)) {
                // The normalised number is split again, and parts 0, 1 and 2 are stored as country
                // code, phone and region.
                String[] mobileItems = ConfContactHelper.splitCountryCode(format);
                contactInfo.setCountryCode(mobileItems[0]);
                contactInfo.setPhone(mobileItems[1]);
                contactInfo.setRegion(mobileItems[2]);
                // getCountryCode reads the field written by setCountryCode above. A 13-digit +86
                // number keeps its first 11 digits.
                if ((contactInfo.getPhone() != null) && (contactInfo.getPhone().length() > 11) && ("+86".equals(contactInfo.getCountryCode()))) {
                    contactInfo.setPhone(contactInfo.getPhone().substring(0, 11));
                }
            }
        }
        // The remaining fields are copied as they are, even when the mobile was empty, so they can
        // be null.
        contactInfo.setEmail(contactDetailModel.getEmail());
        contactInfo.setAddress(contactDetailModel.getAddress());
        contactInfo.setCompany(contactDetailModel.getCorpName());
        contactInfo.setDepartment(contactDetailModel.getDeptName());
        contactInfo.setJob(contactDetailModel.getTitle());
        return contactInfo;
    }


    /**
     * Hosts read the title from this helper, and it follows the latest setEditContact value.
     */
    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }


    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        // Both the code label and the arrow only notify the listener; the label changes only when
        // the host calls setCountryCode.
        if (id == HwmconfResourceIds.hwmconf_edit_contact_country_code || id == HwmconfResourceIds.hwmconf_edit_contact_down) {//弹出国家码列表选择
            listener.onCountryCodeClicked();
            return;
        }
        // Expanding is one-way: the "more" link hides itself and no code path shows it again.
        if (id == HwmconfResourceIds.hwmconf_edit_contact_show_more) {//展开更多
            moreLayout.setVisibility(VISIBLE);
            showMoreView.setVisibility(GONE);
            return;
        }
        if (id == HwmconfResourceIds.hwmconf_edit_contact_ok) {//确定
            // A throttled click is dropped before validation, so no toast appears for it.
            if (RateLimiter.isThrottled()) {
                return;
            }
            if (!validateInput()) {
                return;
            }
            // Every field is trimmed before it is stored. The region is derived from the shown
            // code text rather than kept from a prefilled model.
            contactInfo.setName(nameEdit.getText().toString().trim());
            contactInfo.setCountryCode(countryCodeView.getText().toString().trim());
            contactInfo.setRegion(ConfContactHelper.getCountryCodeByName(countryCodeView.getText().toString().trim()));
            contactInfo.setPhone(phoneEdit.getText().toString().trim());
            contactInfo.setEmail(emailEdit.getText().toString().trim());
            contactInfo.setCompany(companyEdit.getText().toString().trim());
            contactInfo.setDepartment(departmentEdit.getText().toString().trim());
            contactInfo.setJob(jobEdit.getText().toString().trim());
            contactInfo.setAddress(addressEdit.getText().toString().trim());
            listener.onContactConfirmed(contactInfo);
        }
    }

    /**
     * Returns true only when neither check sets a hint. Outside AP, "+86" numbers go to
     * PhoneNumberFormatter, and any other code needs 6 to 14 characters inclusive, so "12345"
     * fails and "123456" passes. The length check uses the untrimmed text. The AP edition skips
     * both phone checks.
     */
    private boolean validateInput() {
        String mobile = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String errorHint = "";
        String countryCode = countryCodeView.getText().toString();
        if (!isApEdition
                && countryCode.equals("+86")
                && !PhoneNumberFormatter.isValidPhoneNumber(mobile)) {
            errorHint = AppContextUtils.
                    getContext().
                    getString(HwmconfStringIds.hwmconf_toast_mobile_format_error);
        } else if (!isApEdition && !countryCode.equals("+86") && (mobile.length() < 6 || mobile.length() > 14)) {
            errorHint = AppContextUtils.
                    getContext().
                    getString(HwmconfStringIds.hwmconf_toast_mobile_format_error);
        }
        // Email is checked only when the phone passed, so at most one toast is shown and a phone
        // error takes precedence.
        if (errorHint.length() == 0 && !StringHelper.isEmail(email)) {
            errorHint = AppContextUtils
                    .getContext()
                    .getString(HwmconfStringIds.hwmconf_toast_email_format_error);
        }
        // Any hint becomes a toast with a vertical offset of 2000, shown through the context saved
        // in initViews, and OK does nothing further.
        if (errorHint.length() > 0) {
            ToastHelper.getInstance()
                    .setText(errorHint)
                    .setOffsetY(2000)
                    .setContext(context)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 预置联系人信息
     *
     * @param contactDetailModel 联系人信息
     */
    public void setContactParam(ContactDetailModel contactDetailModel) {
        ContactInfo info = buildContactInfo(contactDetailModel);
        if (!TextUtils.isEmpty(info.getName())) {
            nameEdit.setText(info.getName());
        }
        if (!TextUtils.isEmpty(info.getPhone())) {
            phoneEdit.setText(info.getPhone());
        }
        if (!TextUtils.isEmpty(info.getCountryCode())) {
            setCountryCode(info.getCountryCode());
        }
        if (!TextUtils.isEmpty(info.getAddress())) {
            addressEdit.setText(info.getAddress());
        }
        if (!TextUtils.isEmpty(info.getEmail())) {
            emailEdit.setText(info.getEmail());
        }
        if (!TextUtils.isEmpty(info.getDepartment())) {
            departmentEdit.setText(info.getDepartment());
        }
        if (!TextUtils.isEmpty(info.getJob())) {
            jobEdit.setText(info.getJob());
        }
        if (!TextUtils.isEmpty(info.getCompany())) {
            companyEdit.setText(info.getCompany());
        }
    }

    /**
     * 修改电话区号
     *
     * @param name 区号名称
     */
    public void setCountryCode(String name) {
        // Switching to "+86" cuts the current phone text to its first 11 characters before the
        // label changes, so "123456789012" becomes "12345678901". Other codes leave the number as
        // it is, and the text is not checked against any list.
        String number = phoneEdit.getText().toString();
        if ("+86".equals(name) && (number.length() > 11)) {
            phoneEdit.setText(number.substring(0, 11));
        }
        countryCodeView.setText(name);
    }

    /**
     * 添加联系人和修改联系人
     *
     * @param isEdit true 修改联系人  false 添加联系人
     */
    public void setEditContact(boolean isEdit) {
        // editMode is stored first so the title helper uses it even if showMoreView were missing.
        // The null check only matters when the layout lacks the "more" view.
        this.editMode = isEdit;
        if (showMoreView != null) {
            if (isEdit) {//修改联系人
                showMoreView.setText(HwmconfStringIds.hwmconf_edit_contact_more_item);
            } else {
                showMoreView.setText(HwmconfStringIds.hwmconf_add_contact_more_item);
            }
        }
    }

    /**
     * Implemented by the host: onCountryCodeClicked asks it to offer a code choice, and
     * onContactConfirmed hands over the form's reused ContactInfo.
     */
    public interface ContactActionListener {

        /**
         * 编辑联系人确定
         *
         * @param contactInfo 联系人信息
         */
        void onContactConfirmed(ContactInfo contactInfo);

        /**
         * 弹出国家码列表选择
         */
        void onCountryCodeClicked();
    }

    /**
     * Holds one contact as built from a preset model or from the form. Any field may be null when
     * built from a model that lacks it. setCountryCode writes the countryCode field.
     */
    public class ContactInfo {
        private String name;
        /**
         * Holds a code such as "+86" taken either from the split mobile or from the label text.
         */
        private String countryCode;
        /**
         * Set from the third split part when prefilled, or from getCountryCodeByName on the label
         * text when confirmed.
         */
        private String region;
        /**
         * Holds the digits without the code; a prefilled "+86" number is cut to 11 characters in
         * buildContactInfo.
         */
        private String phone;
        private String email;
        private String company;
        private String department;
        private String job;
        private String address;

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getRegion() {
            return region;
        }

        public String getDepartment() {
            return department;
        }

        public String getEmail() {
            return email;
        }

        public String getJob() {
            return job;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * An inner class, so getTitle reads the enclosing view's editMode on every call and picks the
     * edit title or the add-external-contact title.
     */
    class ComponentTitleHelper extends ActivityBinder {

        public ComponentTitleHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils
                    .getContext()
                    .getString(editMode ? HwmconfStringIds.hwmconf_edit_contact : HwmconfStringIds.hwmconf_app_add_external_contact);
        }
    }
}
