/*
 * Binds the satisfaction survey popup's views: bind looks up each required child by resource ID
 * under the given root, stops at the first one not found, and otherwise builds a binding holding
 * the root plus thirteen view references. The root itself also serves as contentLayout, so those
 * two fields hold the same object. A missing child ends in a NullPointerException naming the
 * resource of the ID whose lookup failed.
 */
package com.huawei.cloudlink.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.RatingBar;

/**
 * The ViewBinding of hwmconf_popupwindow_satisfaction_survey.xml
 */
public final class HwmconfPopupwindowSatisfactionSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CheckBox dialogCheckBox;

    @NonNull
    public final Button closeButton;

    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * 灰色区域
     */
    @NonNull
    public final View grayAreaView;

    /**
     * 满意度问卷调查提示语
     */
    @NonNull
    public final TextView satisfactionSurveyTip;

    /**
     * 评价区域
     */
    @NonNull
    public final LinearLayout ratingArea;

    /**
     * 评分
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView ratingDescription;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LinearLayout submittedLayout;

    private HwmconfPopupwindowSatisfactionSurveyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull CheckBox dialogCheckBox,
            @NonNull Button closeButton, @NonNull ImageView closeImage,
            @NonNull LinearLayout contentLayout, @NonNull View grayAreaView,
            @NonNull TextView satisfactionSurveyTip, @NonNull LinearLayout ratingArea,
            @NonNull RatingBar ratingBar, @NonNull TextView ratingDescription,
            @NonNull LinearLayout ratingLayout, @NonNull Button submitButton,
            @NonNull LinearLayout submittedLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.dialogCheckBox = dialogCheckBox;
        this.closeButton = closeButton;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.grayAreaView = grayAreaView;
        this.satisfactionSurveyTip = satisfactionSurveyTip;
        this.ratingArea = ratingArea;
        this.ratingBar = ratingBar;
        this.ratingDescription = ratingDescription;
        this.ratingLayout = ratingLayout;
        this.submitButton = submitButton;
        this.submittedLayout = submittedLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the already inflated root of the survey layout; the root must be a LinearLayout, since
     * it is cast to one both for contentLayout and for the constructor's root argument, so any
     * other view type throws ClassCastException.
     */
    @NonNull
    public static HwmconfPopupwindowSatisfactionSurveyBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // A labeled block: every failed lookup breaks out of it to the error path below, and only
        // the return at its end leaves the method normally.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.checkbox_dialog_box;
            CheckBox dialogCheckBox = ViewBindings.findChildViewById(view, id);
            if (dialogCheckBox == null) {
                break missingId;
            }

            id = R.id.close_btn;
            Button closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            // contentLayout is not looked up by ID but is the root view itself, so it and getRoot
            // return the same object; the cast leaves id unchanged, so a later failure still
            // reports the right ID.
            LinearLayout contentLayout = (LinearLayout) view;

            id = R.id.gray_area_view;
            View grayAreaView = ViewBindings.findChildViewById(view, id);
            if (grayAreaView == null) {
                break missingId;
            }

            id = R.id.hwmconf_satisfaction_survey_tip;
            TextView satisfactionSurveyTip = ViewBindings.findChildViewById(view, id);
            if (satisfactionSurveyTip == null) {
                break missingId;
            }

            id = R.id.mRatingArea;
            LinearLayout ratingArea = ViewBindings.findChildViewById(view, id);
            if (ratingArea == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing, only the first
            // one reached is reported; if both rating_bar and submit_btn are absent, for example,
            // the message names rating_bar.
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(view, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rating_description;
            TextView ratingDescription = ViewBindings.findChildViewById(view, id);
            if (ratingDescription == null) {
                break missingId;
            }

            id = R.id.rating_layout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(view, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.submitted_layout;
            LinearLayout submittedLayout = ViewBindings.findChildViewById(view, id);
            if (submittedLayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root is cast to LinearLayout
            // again here as the first argument, alongside contentLayout.
            return new HwmconfPopupwindowSatisfactionSurveyBinding((LinearLayout) view, bottomLayout,
                    dialogCheckBox, closeButton, closeImage, contentLayout, grayAreaView, satisfactionSurveyTip,
                    ratingArea, ratingBar, ratingDescription, ratingLayout, submitButton, submittedLayout);
        }
        // Turns the failing ID into its full resource name through the view's Resources, so the
        // message shows a readable name rather than a number.
        String missingId = view.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
