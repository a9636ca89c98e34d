/*
 * Immutable email model whose address and label map to JSON keys through Gson; one constructor
 * sets a type with no label, the other forces CUSTOM with a label, and equality covers all three
 * fields.
 */
package com.huawei.hwmfoundation.utils.contact;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class Email extends BaseModel {
    @SerializedName("address") private final String addressStr;
    @SerializedName("label") private final String labelStr;
    private final EmailType type;

    public enum EmailType {
        CUSTOM,
        HOME,
        WORK,
        OTHER,
        MOBILE,
        UNKNOWN;

        /**
         * Codes 0 to 4 map to CUSTOM, HOME, WORK, OTHER and MOBILE; any other value, for example
         * 9, gives UNKNOWN.
         */
        static EmailType fromValue(int value) {
            switch (value) {
                case 0:
                    return CUSTOM;
                case 1:
                    return HOME;
                case 2:
                    return WORK;
                case 3:
                    return OTHER;
                case 4:
                    return MOBILE;
                default:
                    return UNKNOWN;
            }
        }
    }

    Email(String addressStr, EmailType type) {
        this.addressStr = addressStr;
        this.type = type;
        this.labelStr = null;
    }

    Email(String addressStr, String labelStr) {
        this.addressStr = addressStr;
        this.type = EmailType.CUSTOM;
        this.labelStr = labelStr;
    }

    public String getAddress() {
        return addressStr;
    }

    public String getLabel() {
        return labelStr;
    }

    public EmailType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Email email = (Email) o;
        // The address is compared by calling equals on this object's field, so it must be
        // non-null; the label may be null and is compared null-safely.
        return addressStr.equals(email.addressStr)
                && type == email.type
                && Objects.equals(labelStr, email.labelStr);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal emails hash alike; type must be
        // non-null here, and a null label adds 0.
        int result = addressStr.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (labelStr != null ? labelStr.hashCode() : 0);
        return result;
    }
}
