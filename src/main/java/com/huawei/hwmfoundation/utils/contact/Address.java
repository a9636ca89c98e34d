/*
 * Immutable contact address model: six strings that Gson maps to short JSON keys, plus an
 * AddressType and a formatted address without annotations. Package-private constructors either fix
 * the type to CUSTOM with a label or take a type with no label; both delegate to one private
 * constructor.
 */
package com.huawei.hwmfoundation.utils.contact;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

public class Address extends BaseModel {
    @SerializedName("street") private final String streetStr;
    @SerializedName("city") private final String cityStr;
    @SerializedName("region") private final String regionStr;
    @SerializedName("postcode") private final String postcodeStr;
    @SerializedName("country") private final String countryStr;
    @SerializedName("label") private final String labelStr;
    /**
     * These two fields carry no SerializedName, so any Gson mapping uses the field names as keys.
     */
    private final AddressType type;
    private final String formattedAddress;

    public enum AddressType {
        CUSTOM,
        HOME,
        WORK,
        OTHER,
        UNKNOWN;

        /**
         * Maps integer codes 0 to 3 onto CUSTOM, HOME, WORK and OTHER; any other value, such as -1
         * or 7, becomes UNKNOWN. Example: 2 gives WORK.
         */
        static AddressType fromValue(int value) {
            switch (value) {
                case 0:
                    return CUSTOM;
                case 1:
                    return HOME;
                case 2:
                    return WORK;
                case 3:
                    return OTHER;
                default:
                    return UNKNOWN;
            }
        }
    }

    private Address(String formattedAddress, String streetStr, String cityStr, String regionStr,
                   String postcodeStr, String countryStr, AddressType type, String label) {
        this.formattedAddress = formattedAddress;
        this.streetStr = streetStr;
        this.cityStr = cityStr;
        this.regionStr = regionStr;
        this.postcodeStr = postcodeStr;
        this.countryStr = countryStr;
        this.type = type;
        this.labelStr = label;
    }

    Address(String formattedAddress, String streetStr, String cityStr, String regionStr,
           String postcodeStr, String countryStr, String label) {
        // A custom address always carries type CUSTOM together with the caller's label.
        this(
                formattedAddress,
                streetStr,
                cityStr,
                regionStr,
                postcodeStr,
                countryStr,
                AddressType.CUSTOM,
                label);
    }

    Address(String formattedAddress, String streetStr, String cityStr, String regionStr,
           String postcodeStr, String countryStr, AddressType type) {
        // A typed address has a null label.
        this(formattedAddress,
                streetStr,
                cityStr,
                regionStr,
                postcodeStr,
                countryStr,
                type,
                null);
    }

    public String getCity() {
        return cityStr;
    }

    public String getCountry() {
        return countryStr;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getLabel() {
        return labelStr;
    }

    public String getPostcode() {
        return postcodeStr;
    }

    public String getRegion() {
        return regionStr;
    }

    public String getStreet() {
        return streetStr;
    }

    public AddressType getType() {
        return type;
    }
}
