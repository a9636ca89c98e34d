/*
 * Detail screen for a single join applicant. It fills its views when a sticky ReviewDetailModel
 * event is delivered on the main thread, after registering with EventBus in initData. The agree
 * and reject buttons show a loading dialog and call the SDK with the id stored by bindDetails. On
 * success, both dismiss the dialog, show a "done" toast and close the screen. On failure, they
 * dismiss the dialog and pick a toast from the error code. Rejected applications hide the action
 * buttons and show who reviewed them and when.
 */
package com.huawei.cloudlink.adminreview;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.adminreview.model.ReviewDetailModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DateUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ServerException;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.PhoneNumberFormatter;
import unnamed.InitialAvatarDrawable;
import unnamed.ToastHelper;
import unnamed.DebouncedClickListener;
import unnamed.PinyinConverter;
import unnamed.PrivateSdkApi;
import unnamed.DateTimeUtils;

public class ReviewDetailsActivity extends BaseActivity {
    private static final String logTag = ReviewDetailsActivity.class.getSimpleName();

    private ImageView avatarView;
    private TextView nameView;
    private TextView corpView;
    private TextView phoneView;
    private TextView reasonView;
    private TextView applyNameView;
    private TextView applyTimeView;
    private LinearLayout auditLayout;
    private TextView approverNameView;
    private TextView reviewNameView;
    private LinearLayout reviewItemLayout;
    private TextView agreeButton;
    private TextView rejectButton;
    private TextView rejectedView;
    private View lineView;

    /**
     * Set only in bindDetails. The agree and reject clicks send this id to the SDK.
     */
    private String inviteeId;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_review_details_layout;
    }

    @Override
    public void logDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        avatarView = findViewById(R.id.hwmconf_user_avatar);
        nameView = findViewById(R.id.hwmconf_user_name);
        corpView = findViewById(R.id.hwmconf_user_corp);
        phoneView = findViewById(R.id.hwmconf_apply_phone);
        reasonView = findViewById(R.id.hwmconf_apply_reason);
        applyNameView = findViewById(R.id.hwmconf_apply_name);
        applyTimeView = findViewById(R.id.hwmconf_apply_time);
        auditLayout = findViewById(R.id.hwmconf_details_audit_layout);
        approverNameView = findViewById(R.id.hwmconf_approver_name);
        reviewNameView = findViewById(R.id.hwmconf_review_name);
        reviewItemLayout = findViewById(R.id.hwmconf_review_item);
        agreeButton = findViewById(R.id.hwmconf_detail_agree_apply);
        agreeButton.setOnClickListener(viewClickListener);
        rejectButton = findViewById(R.id.hwmconf_detail_reject_apply);
        rejectButton.setOnClickListener(viewClickListener);
        rejectedView = findViewById(R.id.hwmconf_rejected_view);
        lineView = findViewById(R.id.hwmconf_view_line);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_approve_title), "");
    }

    /**
     * 同意申请
     */
    private void agreeCorpApplicant(String inviteeId) {
        // Toasts go through showToastOnUiThread, so they are posted to the main thread whichever
        // thread delivers the callback.
        PrivateSdkApi.getLoginApi().acceptCorpApplicant2(inviteeId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleSuccess(aVoid);
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(logTag, "acceptCorpApplicant failed: " + error);
                dismissLoadingDialogSafely();
                // Error mapping: an invalid applicant shows the approve-fail text, and reaching
                // the corp user limit shows the limit text. An HTTP 429 shows the helper's
                // join-error toast, and anything else shows the generic "failed, try again" text.
                if (error == SDKERR.USG_CORP_APPLICANT_INVALID) {
                    showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_approve_fail));
                } else if (error == SDKERR.USG_CORP_USER_NUMBER_MAX) {
                    showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_approve_limit));
                } else if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    showToastOnUiThread(
                            AppContextUtils.getContext().getString(R.string.hwmconf_approve_failandtry));
                }
            }

            private void handleSuccess(Void aVoid) {
                dismissLoadingDialogSafely();
                showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_approve_done));
                // Closes the detail screen once the applicant has been accepted.
                finish();
            }
        });
    }

    /**
     * 拒绝申请
     */
    private void rejectCorpApplicant(String inviteeId) {
        PrivateSdkApi.getLoginApi().rejectCorpApplicant2(inviteeId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleSuccess(aVoid);
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(logTag, "rejectCorpApplicant failed: " + error);
                dismissLoadingDialogSafely();
                // Rejection has no code-specific messages apart from 429. Every other error shows
                // the generic retry text.
                if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    showToastOnUiThread(
                            AppContextUtils.getContext().getString(R.string.hwmconf_approve_failandtry));
                }
            }

            private void handleSuccess(Void aVoid) {
                dismissLoadingDialogSafely();
                showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_approve_done));
                finish();
            }
        });
    }

    private void showToastOnUiThread(String msg) {
        runOnUiThread(() -> showToastMessage(msg));
    }

    private static void showToastMessage(String message) {
        // Built on the application context rather than this activity, so the toast is not tied to
        // the activity that may already be finishing.
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(message)
                .setOffsetY(2000)
                .show();
    }

    private void bindDetails(ReviewDetailModel detailModel) {
        // Kept so the buttons act on the applicant currently shown. A later event replaces it.
        inviteeId = detailModel.getId();
        // The name's pinyin, joined with an empty separator, is the initials source for the avatar
        // drawable.
        String nameInitial = PinyinConverter.toPinyinWithSeparator(detailModel.getInviteeName(), "");
        InitialAvatarDrawable drawable = new InitialAvatarDrawable(getApplicationContext(),
                nameInitial, detailModel.getInviteeName());
        avatarView.setImageDrawable(drawable);
        nameView.setText(detailModel.getInviteeName());
        //申请加入 (dept_full_name)
        corpView.setText(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_approve_applyto),
                detailModel.getDeptFullName()));
        //手机号
        setHighlightedText(phoneView, String.format(AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_phonenum), PhoneNumberFormatter
                .formatPhoneNumber(getApplicationContext(), detailModel.getInviteeContact())));
        //申请原因
        setHighlightedText(reasonView, String.format(AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_reason), detailModel.getDescription()));
        //邀请人 name:XXXX
        setHighlightedText(applyNameView, String.format(AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_invitee), detailModel.getInviterName()));
        //申请时间
        setHighlightedText(applyTimeView, String.format(AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_applytimeios), DateTimeUtils
                .formatUnixTime(detailModel.getApplicationTime() / 1000,
                        AppContextUtils.getContext().getString(R.string.hwmconf_date_format_five))));

        // Only rejected applications change visibility here: the action row and its divider are
        // hidden, and the audit block and rejected label are shown. For other statuses, the
        // visibility from the layout is kept.
        if (detailModel.getStatus() == CorpApplicantStatus.APPLY_REJECT) {
            lineView.setVisibility(View.GONE);
            reviewItemLayout.setVisibility(View.GONE);
            auditLayout.setVisibility(View.VISIBLE);
            rejectedView.setVisibility(View.VISIBLE);
            //审核人 name:xxx
            setHighlightedText(approverNameView, String.format(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_approve_reviewer), detailModel.getAuditor()));
            //审核时间
            setHighlightedText(reviewNameView, String.format(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_approve_reviewtimeios), DateTimeUtils
                    .formatUnixTime(detailModel.getAuditTime() / 1000,
                            AppContextUtils.getContext().getString(R.string.hwmconf_date_format_five))));
        }
    }

    /**
     * Colors the text before the first colon with normal_three and the text after it with
     * normal_two. The colon itself gets no span. For example, "Phone:123" has its colon at index
     * 5, so the spans cover 0-5 and 6-9.
     */
    private void setHighlightedText(TextView textView, String showText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showText);
        int index = showText.indexOf(":");
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.hwmconf_color_normal_three)), 0, index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.hwmconf_color_normal_two)), index + 1,
                    showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            ErrorLogHelper.logWarning(logTag, "index is -1");
        }
    }

    /**
     * 接收申请通知
     *
     * @param detailModel 申请详情
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberApplicantItemContentModel(ReviewDetailModel detailModel) {
        // The sticky event is not removed after handling, so it stays available to later
        // subscribers.
        if (detailModel == null) {
            ErrorLogHelper.logWarning(logTag, "reviewDetailModel is null");
            return;
        }
        ErrorLogHelper.logError(logTag, "applicantItemContentModel " + detailModel.toString());
        bindDetails(detailModel);
    }

    /**
     * view点击事件监听
     */
    private View.OnClickListener viewClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                ErrorLogHelper.logWarning(logTag, "view is null");
                return;
            }
            if (view.getId() == R.id.hwmconf_detail_agree_apply) {
                ErrorLogHelper.logError(logTag, "userClick agree, inviteeId: " + inviteeId);
                // The loading dialog is shown before the SDK call. Every success and failure
                // branch in the callbacks dismisses it.
                setLoadingDialogVisible(true);
                agreeCorpApplicant(inviteeId);
            } else if (view.getId() == R.id.hwmconf_detail_reject_apply) {
                ErrorLogHelper.logError(logTag, "userClick reject");
                setLoadingDialogVisible(true);
                rejectCorpApplicant(inviteeId);
            }
        }
    };
}
