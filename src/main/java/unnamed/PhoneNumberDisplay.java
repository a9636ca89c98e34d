/*
 * Builds a localized label for one phone number by inserting it into a string resource chosen by
 * its numeric type. Only type 0 numbers go through the phone number formatter, which is asked to
 * mask them depending on the masking settings. The other types insert the number exactly as given.
 */
package unnamed;

import android.text.TextUtils;

public class PhoneNumberDisplay {
    private int numberType;
    private HideType maskMode;
    private boolean skipMasking;
    private String phoneNumber;

    public PhoneNumberDisplay(String phoneNumber, int numberType, HideType maskMode, boolean skipMasking) {
        this.phoneNumber = phoneNumber;
        this.numberType = numberType;
        this.maskMode = maskMode;
        this.skipMasking = skipMasking;
    }

    /**
     * A null or empty number gives an empty string, and so does any type code outside 0 to 6. For
     * type 0 the formatter receives true only when skipMasking is false and maskMode is
     * HIDE_MIDDLE. For example, skipMasking true with HIDE_MIDDLE passes false.
     */
    public String getDisplayText() {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }

        String displayText = "";
        if (numberType == 1) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_home_number), phoneNumber);
        } else if (numberType == 0) {
            String formattedNumber;
            if (!skipMasking && maskMode == HideType.HIDE_MIDDLE) {
                formattedNumber = PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getContext(), phoneNumber, true);
            } else {
                formattedNumber = PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getContext(), phoneNumber, false);
            }
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_phone_mobile), formattedNumber);
        } else if (numberType == 2) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_phone_office), phoneNumber);
        } else if (numberType == 3) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_other_phone_number), phoneNumber);
        } else if (numberType == 4) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_other_phone_number_two), phoneNumber);
        } else if (numberType == 5) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_short_number), phoneNumber);
        } else if (numberType == 6) {
            displayText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_ip_phone_number), phoneNumber);
        }
        return displayText;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
