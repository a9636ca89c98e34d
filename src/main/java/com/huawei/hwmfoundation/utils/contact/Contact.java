package com.huawei.hwmfoundation.utils.contact;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the device's address book with its phone numbers and e-mail addresses. The lists
 * are never null.
 */
public class Contact extends BaseModel {
    @SerializedName("displayName") private final String displayName;
    @SerializedName("phoneNumbers") private final List<PhoneNumber> phoneNumbers = new ArrayList<>();
    @SerializedName("emails") private final List<Email> emails = new ArrayList<>();

    Contact(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Email> getEmails() {
        return emails;
    }
}
