/*
 * Holds typed references to the thirty-seven views of one inflated layout, from its LinearLayout
 * root down to buttons, images, text views and two custom kinds, DegradedRadioButton and
 * DegradedTextView. The private constructor receives every view in a single call and stores each
 * one in a final field. After that the set of references is fixed, while the views themselves stay
 * mutable. Callers read the public fields directly instead of searching the hierarchy by id, and
 * getRoot returns the root for attaching to a parent.
 */
package com.huawei.cloudlink.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.hwmcommonui.ui.view.DegradedRadioButton;
import com.huawei.hwmcommonui.ui.view.DegradedTextView;

public final class HwmconfEnterpriseFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout asrLanguageDiffrent;

    @NonNull
    public final Button btnEnterpriseStart;

    /**
     * enterpriseScrollView is a child reference only. The binding's root is the LinearLayout, not
     * this ScrollView.
     */
    @NonNull
    public final ScrollView enterpriseScrollView;

    @NonNull
    public final RelativeLayout enterPriseMuteAndCaptions;

    @NonNull
    public final ImageView enterpriseVersionImg;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final TextView languageType;

    /**
     * languageTypeChs is a radio button and languageTypeChsTextview is its text view. The English
     * pair reverses that naming: languageTypeEnglish is the radio button and languageTypeEn is the
     * text view.
     */
    @NonNull
    public final DegradedRadioButton languageTypeChs;

    @NonNull
    public final LinearLayout languageTypeChsLayout;

    @NonNull
    public final DegradedTextView languageTypeChsTextview;

    @NonNull
    public final LinearLayout languageTypeChsTip;

    /**
     * Despite the short name, languageTypeEn is a DegradedTextView, not a radio button.
     */
    @NonNull
    public final DegradedTextView languageTypeEn;

    @NonNull
    public final LinearLayout languageTypeEnLayout;

    @NonNull
    public final DegradedRadioButton languageTypeEnglish;

    @NonNull
    public final LinearLayout languageTypeTitleLayout;

    @NonNull
    public final LinearLayout mainDistribution;

    @NonNull
    public final LinearLayout mainMeetingSetting;

    /**
     * The main* views come in image and text pairs, for example mainSendPstn with mainSendPstnText
     * and mainWebTerminal with mainWebTerminalText. Fields without an Img suffix, such as
     * mainSendPstn and mainSipTerminal, are still ImageViews.
     */
    @NonNull
    public final ImageView mainSendPstn;

    @NonNull
    public final TextView mainSendPstnText;

    /**
     * mainSharing and mainSummary are LinearLayout containers, separate from their ImageView and
     * TextView fields.
     */
    @NonNull
    public final LinearLayout mainSharing;

    @NonNull
    public final ImageView mainSharingImg;

    @NonNull
    public final TextView mainSharingText;

    @NonNull
    public final ImageView mainSipTerminal;

    @NonNull
    public final TextView mainSipTerminalText;

    @NonNull
    public final LinearLayout mainSummary;

    @NonNull
    public final ImageView mainSummaryImg;

    @NonNull
    public final TextView mainSummaryText;

    /**
     * mainMeetingTerminalLayout sits between the summary and web terminal groups, and it takes the
     * same position in the constructor.
     */
    @NonNull
    public final LinearLayout mainMeetingTerminalLayout;

    @NonNull
    public final ImageView mainWebTerminal;

    @NonNull
    public final TextView mainWebTerminalText;

    /**
     * messageText, noticeText, promptText and remarkText are four TextViews of the same type, so
     * only their position in the constructor call tells them apart.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final LinearLayout richTextLayout;

    @NonNull
    public final TextView richTextLanguage;

    /**
     * Thirteen parameters, the root included, are LinearLayout and eleven are TextView. An
     * argument in the wrong slot among these still compiles and silently binds a field to the
     * wrong view, so calls must follow this exact order.
     */
    private HwmconfEnterpriseFragmentBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout asrLanguageDiffrent,
                                             @NonNull Button btnEnterpriseStart,
                                             @NonNull ScrollView enterpriseScrollView,
                                             @NonNull RelativeLayout enterPriseMuteAndCaptions,
                                             @NonNull ImageView enterpriseVersionImg,
                                             @NonNull LinearLayout languageLayout,
                                             @NonNull TextView languageType,
                                             @NonNull DegradedRadioButton languageTypeChs,
                                             @NonNull LinearLayout languageTypeChsLayout,
                                             @NonNull DegradedTextView languageTypeChsTextview,
                                             @NonNull LinearLayout languageTypeChsTip,
                                             @NonNull DegradedTextView languageTypeEn,
                                             @NonNull LinearLayout languageTypeEnLayout,
                                             @NonNull DegradedRadioButton languageTypeEnglish,
                                             @NonNull LinearLayout languageTypeTitleLayout,
                                             @NonNull LinearLayout mainDistribution,
                                             @NonNull LinearLayout mainMeetingSetting,
                                             @NonNull ImageView mainSendPstn,
                                             @NonNull TextView mainSendPstnText,
                                             @NonNull LinearLayout mainSharing,
                                             @NonNull ImageView mainSharingImg,
                                             @NonNull TextView mainSharingText,
                                             @NonNull ImageView mainSipTerminal,
                                             @NonNull TextView mainSipTerminalText,
                                             @NonNull LinearLayout mainSummary,
                                             @NonNull ImageView mainSummaryImg,
                                             @NonNull TextView mainSummaryText,
                                             @NonNull LinearLayout mainMeetingTerminalLayout,
                                             @NonNull ImageView mainWebTerminal,
                                             @NonNull TextView mainWebTerminalText,
                                             @NonNull TextView messageText,
                                             @NonNull TextView noticeText,
                                             @NonNull TextView promptText,
                                             @NonNull TextView remarkText,
                                             @NonNull LinearLayout richTextLayout,
                                             @NonNull TextView richTextLanguage) {
        // Assignments follow the parameters one to one, and every final field must be set here.
        // Adding a view therefore means adding both a field and a matching parameter.
        this.rootView = rootView;
        this.asrLanguageDiffrent = asrLanguageDiffrent;
        this.btnEnterpriseStart = btnEnterpriseStart;
        this.enterpriseScrollView = enterpriseScrollView;
        this.enterPriseMuteAndCaptions = enterPriseMuteAndCaptions;
        this.enterpriseVersionImg = enterpriseVersionImg;
        this.languageLayout = languageLayout;
        this.languageType = languageType;
        this.languageTypeChs = languageTypeChs;
        this.languageTypeChsLayout = languageTypeChsLayout;
        this.languageTypeChsTextview = languageTypeChsTextview;
        this.languageTypeChsTip = languageTypeChsTip;
        this.languageTypeEn = languageTypeEn;
        this.languageTypeEnLayout = languageTypeEnLayout;
        this.languageTypeEnglish = languageTypeEnglish;
        this.languageTypeTitleLayout = languageTypeTitleLayout;
        this.mainDistribution = mainDistribution;
        this.mainMeetingSetting = mainMeetingSetting;
        this.mainSendPstn = mainSendPstn;
        this.mainSendPstnText = mainSendPstnText;
        this.mainSharing = mainSharing;
        this.mainSharingImg = mainSharingImg;
        this.mainSharingText = mainSharingText;
        this.mainSipTerminal = mainSipTerminal;
        this.mainSipTerminalText = mainSipTerminalText;
        this.mainSummary = mainSummary;
        this.mainSummaryImg = mainSummaryImg;
        this.mainSummaryText = mainSummaryText;
        this.mainMeetingTerminalLayout = mainMeetingTerminalLayout;
        this.mainWebTerminal = mainWebTerminal;
        this.mainWebTerminalText = mainWebTerminalText;
        this.messageText = messageText;
        this.noticeText = noticeText;
        this.promptText = promptText;
        this.remarkText = remarkText;
        this.richTextLayout = richTextLayout;
        this.richTextLanguage = richTextLanguage;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
