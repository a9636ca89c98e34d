/*
 * Shows one contact's details and lets the user call them, start a two-party conference, join
 * their personal meeting, collect or uncollect them, or edit and delete an external contact. The
 * contact arrives in the "contactDetail" intent extra. initData needs that model and the views
 * found in initView, and then calls loadContactData, which reloads the record from the local
 * repository, the server or the cache; each successful path ends in fillDetailInfo, updateAvatar
 * and updateMenuResource. The model and the flags externalContact, hardTerminal, collected and
 * isSelf are rewritten by these loads and read by the click handlers, the menus and the navigation
 * bar icon. Audio actions first ask for the site's call type, then choose a CTD call, a P2P
 * conference or a basic call. Scrolling fades the header, and EventBus delivers conference-end
 * results and avatar updates.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.contact.view.GradationLayout;
import com.huawei.hwmcommonui.ui.view.MScrollView;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.AttendeeSelectCallback;
import unnamed.AvatarDownloadPolicy;
import unnamed.AvatarLoader;
import unnamed.AppContextUtils;
import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.AttendeePickerDialog;
import unnamed.CancelCallback;
import unnamed.CommonDialogBuilder;
import unnamed.ConfBaseWrapper;
import unnamed.ConfConflictDialogs;
import unnamed.ConfContactHelper;
import unnamed.SlideMenuHost;
import unnamed.ConfUiManager;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactInfoCacheHelper;
import unnamed.CorporateContactRepository;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorCodeMessages;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventSourceUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ExternalContactInfoImpl;
import unnamed.ExternalContactType;
import unnamed.FailureCallback;
import unnamed.FavouriteIconType;
import unnamed.FeatureMarker;
import unnamed.GsonUtils;
import unnamed.HeadPortraitEvent;
import unnamed.HideType;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.InitialAvatarDrawable;
import unnamed.JsonPayload;
import unnamed.MyInfoCache;
import unnamed.ParticipantAvatarUtil;
import unnamed.PhoneNumberFormatter;
import unnamed.PopItemClickListener2;
import unnamed.RemoteErrorChecker;
import unnamed.ResourceIds3;
import unnamed.SdkResultInfo;
import unnamed.ServerException;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ThemeColorPicker;
import unnamed.ToastHelper;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;

/**
 * 联系人详情
 */
public class ContactDetailActivity extends BaseActivity implements View.OnClickListener, FeatureMarker {
    private static final String TAG = "ContactDetailActivity";

    private ImageView headAvatar;

    private GradationLayout headLayout;

    private View externalLayout;

    private View externalDivider;

    private TextView externalText;

    private TextView headName;

    private View startConfContainer;

    private View sipNumberLayout;

    private TextView sipNumberTitle;

    private TextView sipNumber;

    private View sipAudioButton;

    private View sipVideoButton;

    private View confidLayout;

    private TextView confidText;

    private View confidAudioButton;

    private View confidVideoButton;

    private View mobileLayout;

    private TextView mobileText;

    private View mobileAudioButton;

    private View emailLayout;

    private TextView emailText;

    private View addressLayout;

    private TextView addressText;

    private View corpDivider;

    private View corpLayout;

    private TextView corpText;

    private View deptLayout;

    private TextView deptText;

    private View jobLayout;

    private TextView jobText;

    /**
     * The contact being shown. It is set from the intent and then replaced by each successful
     * load, and most methods return early while it is null.
     */
    private ContactDetailModel contactDetailModel;

    private View containerView;

    /**
     * Created in initObservers. It reads the media switches in initData and sends personal-meeting
     * joins.
     */
    private ConfBaseWrapper presenter;

    /**
     * Copied from the model. It chooses the reload query, the bar menu and whether the own-account
     * check runs.
     */
    private boolean externalContact = false;

    /**
     * Hard terminals get a special avatar and skip the own-account check; the flag is also sent
     * with call reports.
     */
    private boolean hardTerminal = false;

    /**
     * Whether the contact is collected. Each load sets it and a delete clears it, and it decides
     * the bar icon and what a tap on that icon does.
     */
    boolean collected = false;

    /**
     * True once the user's own account matches this contact. It blocks calls to the user's own
     * numbers and unmasks the mobile row.
     */
    private boolean isSelf = false;


    /**
     * Starts an audio contact attempt. Both feature switches are read now, and the choice is made
     * later in onCallTypeResult once the call type arrives. useBindNumber picks the bound number
     * (true) or the mobile (false). A call-type error is only logged, so the tap then has no
     * visible effect.
     */
    private void doStartCallOrP2PConf(final ContactDetailModel detail, final boolean useBindNumber) {
        if (detail == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }

        // 拨打电话与开始会议分开控制
        final boolean enablePstn = ConfContactHelper.isPstnEnabled();
        final boolean enableStartP2PConf = ConfContactHelper.isNewP2PEnabled();
        ErrorLogHelper.logInfo(TAG, " doStartCallOrP2PConf enablePstn : " + enablePstn + " , " + "enableStartP2PConf : "
                + enableStartP2PConf);
        // The call type arrives asynchronously; observing it on the main thread lets
        // onCallTypeResult show dialogs and toasts directly.
        SiteConfig.getCtdConfigApi().getCallType().observeOn(AndroidSchedulers.mainThread())
                .subscribe(callType -> onCallTypeResult(enablePstn, detail, useBindNumber, enableStartP2PConf, callType),
                        error -> onCallTypeError(error));
    }

    /**
     * Starts a two-party conference with video on or off and passes useStartNumber on unchanged.
     * It stops if another call or conference is active, in which case the helper notifies the
     * user; otherwise it shows a loading dialog that each of the three callbacks dismisses.
     */
    private void startP2PConf(ContactDetailModel contactDetailModel, final boolean video, final boolean useStartNumber) {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, " startP2PConf contactDetailModel is null ");
            return;
        }

        if (ConfContactHelper.isInCallAndNotify(this)) {
            ErrorLogHelper.logInfo(TAG, " startP2PConf checkCallOrConfConnected ");
            return;
        }
        // The dialog is shown only after both guards pass, so no early return leaves a dialog
        // open.
        setLoadingDialogVisible(true);

        ConfContactHelper.startP2PConf(contactDetailModel, video, useStartNumber,
                new CancelCallback<SlideMenuHost>() {
                    @Override
                    public void onSuccess(SlideMenuHost data) {
                        ErrorLogHelper.logInfo(TAG, "startP2PConf onSuccess");
                        dismissLoadingDialogSafely();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        ErrorLogHelper.logError(TAG, "startP2PConf onFailed retCode : " + errorCode);
                        dismissLoadingDialogSafely();
                        // Codes matched by the remote error table are presented elsewhere, so no
                        // local message is added on top of them.
                        if(RemoteErrorChecker.isRemoteError(errorCode)){
                            ErrorLogHelper.logInfo(TAG, "find match error code from remote json, do not show local message!");
                            return;
                        }
                        // These two quota codes get a blocking dialog with the mapped message
                        // instead of a toast.
                        if (errorCode == SDKERR.CMS_ORG_CONCURRENT_PARTICIPANTS_NUMBER_IS_ZERO.getValue()
                                || errorCode == SDKERR.CMS_CONF_SIZE_OVER_COMMUNAL_VMR_MAXNUM.getValue()) {
                            showErrorByCode(errorCode);
                        } else if (errorCode == SDKERR.CMS_CONF_MANAGER_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                            ConfConflictDialogs.showCalleeNotAllowJoinExternalConfDialog();
                        } else {
                            ConfContactHelper.showToast(
                                    AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_sip_disconnect_start_call_error),
                                    ContactDetailActivity.this);
                        }
                    }

                    @Override
                    public void onCancel() {
                        ErrorLogHelper.logWarning(TAG, "startP2PConf onCancel");
                        dismissLoadingDialogSafely();
                    }
                });
    }

    /**
     * Joins the department path into one styled line, with each name in the black text colour and
     * " | " separators in a second colour. For ["R&D", "Cloud", "Team"] the text is "R&D | Cloud |
     * Team" with two separators, and a single entry gets none. The only caller never passes an
     * empty list.
     */
    private SpannableStringBuilder buildDeptSpannable(final List<String> deptDatas) {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();

        for (int i = 0; i < deptDatas.size(); i++) {
            String datas = deptDatas.get(i);
            SpannableString ssDatas = new SpannableString(datas);
            ssDatas.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(getActivity(), R.color.hwmconf_text_black)), 0,
                    deptDatas.get(i).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spBuilder.append(ssDatas);
            // Adds no separator after the last entry.
            if (i < deptDatas.size() - 1) {
                String dotStr = " | ";
                SpannableString ssDotStr = new SpannableString(dotStr);
                ssDotStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                                R.color.hwmconf_chat_recv_click_bg)), 0, ssDotStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spBuilder.append(ssDotStr);
            }
        }
        return spBuilder;
    }

    /**
     * Handles the audio button of both the SIP row and the P2P layout. A contact with a mobile but
     * no bound number is called on the mobile through startAudioCall. Otherwise the bound number
     * is used, unless the contact is the user.
     */
    private void onCallClicked() {
        if (isMobileOnly()) {
            startAudioCall();
        } else {
            // 判断是是不是自己的手机号码
            if (isSelf) {
                ConfContactHelper
                        .showToast(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_can_not_call_myself_number), this);
            } else {
                doStartCallOrP2PConf(contactDetailModel, true);
            }
        }
    }

    /**
     * Writes the current model into the rows and tags. showTextField only makes rows visible and
     * never hides them, so a refresh with a missing value keeps the visibility the row already
     * had. It runs after every load and also on load errors, so it must cope with partly filled
     * models.
     */
    private void fillDetailInfo() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // 判断联系人类型
        externalContact = contactDetailModel.isExternalContact();
        hardTerminal = contactDetailModel.isHardTerminal();

        showTextField(headName, headName, contactDetailModel.getName());
        // With P2P conferencing on, the start-conference buttons take the place of the SIP number;
        // the bound number is shown only when basic calling is available.
        if (ConfContactHelper.isNewP2PEnabled()) {
            ErrorLogHelper.logInfo(TAG, "P2P conf is enabled.");
            initP2PConfLayout();
        } else if (ConfContactHelper.canBasicCall()){
            ErrorLogHelper.logInfo(TAG, "Basic call is enabled.");
            showTextField(sipNumber, sipNumberLayout, contactDetailModel.getBindNumber());
        } else {
            ErrorLogHelper.logWarning(TAG, "P2P conf and basic call are both disabled.");
        }
        // The ID is compared with the literal text "null" here, while empty values are left to
        // showTextField's own check.
        if (!"null".equals(contactDetailModel.getVmrId())) {
            showTextField(confidText, confidLayout,
                    StringHelper.formatWithSpaces(contactDetailModel.getVmrId()));
        }

        showTextField(emailText, emailLayout, contactDetailModel.getEmail());
        showTextField(addressText, addressLayout, contactDetailModel.getAddress());
        showTextField(corpText, corpLayout, contactDetailModel.getCorpName());
        showTextField(jobText, jobLayout, contactDetailModel.getTitle());
        // Outside the China site only the departments are added and the mobile row stays as laid
        // out. On the China site the mobile is added first, in a form that depends on who is
        // viewed.
        if (!SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            fillDepartmentInfo();
        }
        else {
            // isSelf is usually still false on the first render; onMyInfoLoaded rewrites the row
            // through updateMobileDisplay once the match is known. For other contacts, HIDE_ALL
            // leaves the row untouched, HIDE_MIDDLE passes true as the formatter's third argument,
            // and any other hide type passes false.
            if(isSelf){
                showTextField(mobileText, mobileLayout, PhoneNumberFormatter.formatPhoneNumber(this,
                        contactDetailModel.getMobile(), false));
            } else {
                if(HideType.HIDE_ALL.getValue() != contactDetailModel.getHideType()) {
                    showTextField(mobileText, mobileLayout, PhoneNumberFormatter.formatPhoneNumber(this,
                            contactDetailModel.getMobile(), HideType.HIDE_MIDDLE.getValue() == contactDetailModel
                                    .getHideType()));
                }
            }
            fillDepartmentInfo();
        }
        // 外部联系人添加提示标签
        if (externalContact) {
            ConfContactHelper.setViewVisibility(externalLayout, LinearLayout.VISIBLE);
            ConfContactHelper.setViewVisibility(externalDivider, LinearLayout.VISIBLE);
            // Only enterprise-type external contacts get this label text; others keep the label's
            // text from the layout.
            if(ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE.getType().equals(contactDetailModel.getExternalType())){
                externalText.setText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_contact_detail_external));
            }
        }
        updateDividerVisibility(!SiteConfig.getDbSettingsUpdater().isChinaSite());
    }

    /**
     * True when the contact can be reached only by mobile, meaning the bound number is empty and
     * the mobile is not. A null model counts as not mobile-only, so callers take the bound-number
     * path.
     */
    private boolean isMobileOnly(){
        if(contactDetailModel == null){
            return false;
        }
        return TextUtils.isEmpty(contactDetailModel.getBindNumber()) && !TextUtils.isEmpty(contactDetailModel.getMobile());
    }

    /**
     * Shows the start-conference container and sets up its two buttons. For a mobile-only contact
     * the audio button is relabelled as a phone call and the video button is made INVISIBLE, which
     * keeps its space so the audio button does not move. Any missing view ends the setup early
     * without binding clicks.
     */
    private void initP2PConfLayout(){
        if (startConfContainer == null) {
            ErrorLogHelper.logWarning(TAG, "initP2PConfLayout error, mContactStartP2PConfLayout == null");
            return;
        }
        startConfContainer.setVisibility(View.VISIBLE);
        LinearLayout confAudioView = startConfContainer.findViewById(HwmconfResourceIds.hwmconf_contact_detail_p2p_start_conf_audio);
        LinearLayout confVideoView = startConfContainer.findViewById(HwmconfResourceIds.hwmconf_contact_detail_p2p_start_conf_video);
        if (confAudioView == null || confVideoView == null) {
            ErrorLogHelper.logWarning(TAG, "initP2PConfLayout error, confAudioView == null or confVideoView == null");
            return;
        }

        if (isMobileOnly()) {
            TextView textView = confAudioView.findViewById(HwmconfResourceIds.hwmconf_contact_detail_p2p_start_conf_audio_des);
            if (textView == null) {
                ErrorLogHelper.logWarning(TAG, "initP2PConfLayout error, textView == null");
                return;
            }
            textView.setText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_call_cell_phone));
            confAudioView.setVisibility(View.VISIBLE);
            confVideoView.setVisibility(View.INVISIBLE);
        } else {
            confAudioView.setVisibility(View.VISIBLE);
            confVideoView.setVisibility(View.VISIBLE);
        }
        // Both buttons are bound even when video is hidden; an INVISIBLE view receives no touches.
        bindClick(confAudioView);
        bindClick(confVideoView);
    }

    /**
     * Routes the view's clicks to onClick, which dispatches on the view ID. Null views, which
     * findViewById returns for IDs absent from the layout, are skipped.
     */
    private void bindClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onStateChanged(int state) {}

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_contact_detail_layout;
    }

    @Override
    protected void onBackClick() {
        finish();
    }

    /**
     * Pairs with the EventBus registration in initData, so the subscriber methods stop receiving
     * events.
     */
    @Override
    protected void logDestroy() {
        super.logDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the presenter from initObservers and the model from parseIntentExtras. Without a model
     * the page neither loads nor registers for EventBus events.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            // Reads the camera and microphone settings that a join from this page uses.
            presenter.observeMediaSwitches(getIntent());
        }
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // 获取详情
        loadContactData();
        EventBus.getDefault().register(this);
    }

    /**
     * Makes the navigation bar transparent so the gradient header shows through it. It also clears
     * the margins of the window's first content child, so the layout starts at the content's top
     * edge under the bar.
     */
    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle("", "");
        if (navigationBar != null) {
            setNavigationBarBackgroundColor(R.color.hwmconf_transparent);
            ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            View realContentView = contentView.getChildAt(0);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) realContentView.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            realContentView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void onReady() {

    }

    /**
     * Accepts the "contactDetail" extra either as a ContactDetailModel or as a
     * CorporateContactInfoModel converted by ConfContactHelper. Any exception while reading it is
     * logged rather than rethrown, so initData's null check decides whether the page loads.
     */
    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        try {
            final Serializable serializable = intent.getSerializableExtra("contactDetail");
            if (null == serializable) {
                return;
            }

            if (serializable instanceof ContactDetailModel) {
                contactDetailModel = (ContactDetailModel) serializable;
            } else if (serializable instanceof CorporateContactInfoModel) {
                contactDetailModel =
                        ConfContactHelper.corpContactToDetail((CorporateContactInfoModel) serializable);
            }
            // Set early so that loadContactData can choose its query before fillDetailInfo
            // recomputes the flag.
            externalContact = contactDetailModel.isExternalContact();
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, e.toString());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String msg, int errorCode, int what) {
        ConfContactHelper.showToast(msg, this);
    }

    @Override
    public void onShowLoading() {
        setLoadingDialogVisible(true);
    }

    @Override
    public void onHideLoading() {
        dismissLoadingDialogSafely();
    }

    @Override
    public void onProgress(int percent) {

    }

    /**
     * Every close, including onBackClick and the close after a delete, reports RESULT_OK with an
     * empty intent to the caller.
     */
    @Override
    public void finish() {
        Intent backIntent = new Intent();
        setResult(Activity.RESULT_OK, backIntent);
        super.finish();
    }

    @Override
    public void showCommonDialog(String title, String msg, DialogHelper.DialogButtonListener positiveListener,
                                 String cancelLabel, DialogHelper.DialogButtonListener cancelListener) {

    }

    @Override
    public void onStatusChanged(boolean connected) {

    }

    /**
     * Looks up every row once, and fillDetailInfo and the click handlers later use these
     * references. The row buttons are bound here, while the P2P buttons are bound only when
     * initP2PConfLayout runs.
     */
    @Override
    public void initView() {
        containerView = findViewById(HwmconfResourceIds.hwmconf_contact_detail_container);
        externalLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_external_layout);
        externalText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_external);
        externalDivider = findViewById(HwmconfResourceIds.hwmconf_contact_detail_external_divider);

        MScrollView scrollView = findViewById(HwmconfResourceIds.hwmconf_contact_detail_scroll);
        // Every scroll re-evaluates the title bar; the listener's offsets are not used for that.
        scrollView.setOnScrollListener((x, y, oldX, oldY) -> onScrollChanged(x, y, oldX, oldY));
        headLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_head_layout);
        headAvatar = findViewById(HwmconfResourceIds.hwmconf_contact_detail_head_avatar);
        headName = findViewById(HwmconfResourceIds.hwmconf_contact_detail_head_name);
        startConfContainer = findViewById(HwmconfResourceIds.hwmconf_p2p_conf_start_conf_container);
        sipNumberLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_sip_number_layout);
        sipNumberTitle = findViewById(HwmconfResourceIds.hwmconf_contact_detail_sip_number_title);
        sipNumber = findViewById(HwmconfResourceIds.hwmconf_contact_detail_sip_number);
        sipAudioButton = findViewById(HwmconfResourceIds.hwmconf_contact_detail_sip_number_audio);
        sipVideoButton = findViewById(HwmconfResourceIds.hwmconf_contact_detail_sip_number_video);
        bindClick(sipAudioButton);
        bindClick(sipVideoButton);
        confidLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_personal_confid_layout);
        confidText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_personal_confid);
        confidAudioButton = findViewById(HwmconfResourceIds.hwmconf_contact_detail_personal_confid_audio);
        // The audio button of the personal meeting row is hidden but still bound, and both of its
        // buttons lead to the same join.
        ConfContactHelper.setViewVisibility(confidAudioButton, View.GONE);
        confidVideoButton = findViewById(HwmconfResourceIds.hwmconf_contact_detail_personal_confid_video);
        bindClick(confidAudioButton);
        bindClick(confidVideoButton);

        mobileLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_mobile_layout);
        mobileText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_mobile);
        mobileAudioButton = findViewById(HwmconfResourceIds.hwmconf_contact_detail_mobile_audio);
        bindClick(mobileAudioButton);
        emailLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_email_layout);
        emailText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_email);
        addressLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_address_layout);
        addressText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_address);
        corpDivider = findViewById(HwmconfResourceIds.hwmconf_contact_detail_corp_divider);
        corpLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_corp_layout);
        corpText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_corp);
        deptLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_dept_layout);
        deptText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_dept);
        jobLayout = findViewById(HwmconfResourceIds.hwmconf_contact_detail_job_layout);
        jobText = findViewById(HwmconfResourceIds.hwmconf_contact_detail_job);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The bar's right icon works as a menu for external contacts and as a collect toggle for
     * everyone else. collected, set by the last load, decides between confirming a removal and
     * adding the contact.
     */
    @Override
    protected void onNavigationBarConfirmClicked() {
        if (externalContact) {
            showMoreMenu();
        } else {
            if (collected) {
                showCancelCollectDialog();
            } else {
                collectUser();
            }
        }
    }

    /**
     * 显示取消收藏提示框
     */
    private void showCancelCollectDialog() {
        // Only the confirm button calls cancelCollect; the cancel button just closes the dialog.
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_contact_detail_sure_cancel_collect))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_mine_cancel),
                        R.style.hwmconf_ClBtnGrayNoBg, (dialog, button, resId) -> dialog.dismiss())
                .addButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_confirm),
                        R.style.hwmconf_ClBtnBlueNoBg, (dialog, button, resId) -> {
                            dialog.dismiss();
                            cancelCollect();
                        })
                .show();
    }

    /**
     * 显示消息提示框
     */
    private void showMessageDialog(final String meg) {
        // The dialog is not cancelable, so the message stays until its single button is pressed.
        new CommonDialogBuilder(this)
                .setMessage(meg)
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_record_end_i_know),
                        R.style.hwmconf_ClBtnBlueNoBg, (dialog, button, resId) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Opens the mobile options popup anchored to the page container, and the chosen item comes
     * back through onDialItemClicked.
     */
    private void showDialMenu() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        PopItemClickListener2 listener = (PopItemClickListener2) (popItem, postion) -> onDialItemClicked(popItem, postion);
        ConfContactHelper.showMobileOptionsPopup(true, containerView, this, listener, contactDetailModel);
    }


    /**
     * 更多菜单弹出框
     */
     private void showMoreMenu() {
        // Builds the external-contact menu, with edit offered only on the China site and delete
        // always offered.
        List<ViewGroup> itemList = new ArrayList<>();
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            itemList.add(createPopupItem("CONTACT_DETAIL_EDIT", ResourceIds3.hwmconf_contact_detail_edit,
                    getString(HwmconfStringIds.hwmconf_contact_detail_edit)));
        }
        itemList.add(createPopupItem("CONTACT_DETAIL_DELETE", ResourceIds3.hwmconf_contact_detail_delete,
                getString(HwmconfStringIds.hwmconf_contact_detail_delete)));

        AttendeeSelectCallback callback =
                (tag, position) -> onMenuAction(tag, position);

        // Width limits are raw pixels on tablets and dp-converted on phones. Each item's measured
        // width plus its padding can raise the minimum, which is then capped at the maximum. On a
        // phone at 3 px per dp the limits are 600 and 360, so a 340 px item leaves 360, a 590 px
        // item gives 590, and a 700 px item is cut to 600.
        int maxW = DisplayUtils.isTablet(this) ? 700 : DisplayUtils.dpToPxInt(this, 200.0F);
        int minW = DisplayUtils.isTablet(this) ? 400 : DisplayUtils.dpToPxInt(this, 120.0F);
        for (ViewGroup item : itemList) {
            //对宽度重新测量
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            minW = Math.max(item.getMeasuredWidth() + item.getPaddingStart() + item.getPaddingEnd(), minW);
        }
        minW = Math.min(maxW, minW);
        // Every item gets the same minimum width, so the rows match the popup width set below.
        for (ViewGroup item : itemList) {
            //设置最小宽度
            item.setMinimumWidth(minW);
        }

        AttendeePickerDialog dialog = new AttendeePickerDialog(this);
        // The drop-down is anchored to the bar's right icon, the same icon that opened it.
        dialog.setItemViews(itemList).setDismissOnOutsideClick(true)
                .setSelectCallback(callback).setWidth(minW)
                .showAsDropDown(navigationBar.getSureImageView());
    }

    /**
     * 创建一个菜单的布局
     */
    private ViewGroup createPopupItem(String tag, int id, String text) {
        // The item is inflated without a parent, so it gets explicit WRAP_CONTENT params before
        // showMoreMenu measures it. The tag names the action that onMenuAction matches later.
        ViewGroup item = (ViewGroup) LayoutInflater.from(ActivityStackManager.getInstance().getResumeActivity())
                .inflate(R.layout.hwmconf_contact_detail_popupwindow_item, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setTag(tag);
        TextView textView = item.findViewById(HwmconfResourceIds.text);
        textView.setText(text);
        ImageView imageView = item.findViewById(HwmconfResourceIds.image);
        imageView.setBackgroundResource(id);
        return item;
    }


    /**
     * The meeting option goes to the audio call flow. The mobile option dials directly only when
     * the hide type is SHOW_ALL; any masked state shows a toast instead.
     */
    private void onDialItemClicked(final PopWindowItem popItem, final int position) {
        if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(popItem.getTag())) {
            startAudioCall();
        } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(popItem.getTag())) {
            // 隐号状态为显示，执行呼叫，否则弹出提示
            if (contactDetailModel.getHideType() == HideType.SHOW_ALL.getValue()) {
                ConfContactHelper.dialMobileNumber(contactDetailModel.getMobile(), this);
            } else {
                ErrorLogHelper.logInfo(TAG, " contact mobile is hide ");
                ToastHelper.getInstance().setContext(this)
                        .setText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_unsupport_call_phone)).show();
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "no matched item clicked");
        }
    }


    /**
     * Any OK result from a child page, such as the editor started with request code 100, closes
     * this page too, and finish then passes RESULT_OK further back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Dispatches every bound button by its view ID. The model guard covers all branches, and
     * joining the personal meeting also checks for an active call first.
     */
    @Override
    public void onClick(View view) {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        if (view.getId() == HwmconfResourceIds.hwmconf_contact_detail_mobile_audio) {
            showDialMenu();
        } else if (view.getId() == HwmconfResourceIds.hwmconf_contact_detail_personal_confid_audio
                || view.getId() == HwmconfResourceIds.hwmconf_contact_detail_personal_confid_video) {
            if (ConfContactHelper.isInCallAndNotify(this)) {
                return;
            }
            joinConf(contactDetailModel.getVmrId());
        } else if (view.getId() == HwmconfResourceIds.hwmconf_contact_detail_sip_number_audio
                || view.getId() == HwmconfResourceIds.hwmconf_contact_detail_p2p_start_conf_audio) {
            onCallClicked();
        } else if (view.getId() == HwmconfResourceIds.hwmconf_contact_detail_sip_number_video
                || view.getId() == HwmconfResourceIds.hwmconf_contact_detail_p2p_start_conf_video) {
            // 判断是是不是自己的手机号码
            if (isSelf) {
                ConfContactHelper
                        .showToast(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_can_not_call_myself_number), this);
            } else {
                // The video buttons always use the bound number, never the mobile.
                final boolean enableStartP2PConf = ConfContactHelper.isNewP2PEnabled();
                ErrorLogHelper.logInfo(TAG, " click sip number video enableStartP2PConf : " + enableStartP2PConf);

                if (enableStartP2PConf) {
                    startP2PConf(contactDetailModel, true, true);
                } else {
                    startCall(contactDetailModel, true, true);
                }
                // 上报使用的是 bind_no
                UtReporter.getInstance().reportEvent("ut_event_call", contactDetailModel.getBindNumber(), true, hardTerminal, true, "bind_no");
            }
        } else {
            ErrorLogHelper.logError(TAG, "unknown clicked");
        }
    }

    /**
     * Joins the contact's personal meeting through the presenter, passing an empty second
     * argument. An empty meeting ID is logged and ignored.
     */
    private void joinConf(final String vmrNumber) {
        if (TextUtils.isEmpty(vmrNumber)) {
            ErrorLogHelper.logInfo(TAG, "joinConf error confId is empty");
            return;
        }
        presenter.userJoinConfCloud(vmrNumber, "");
    }

    /**
     * A true result asks other screens to reload the contact list. Either way the page reloads, so
     * collected and the bar icon show the stored state.
     */
    private void onCancelCollectResult(Boolean b1) {
        if (b1) {
            EventBus.getDefault().post(new JsonPayload("reloadContactList", EventSourceUtils.getSourceId(), null));
        } else {
            ConfContactHelper.showToast(
                    AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_toast_operation_fail), this);
        }
        loadContactData();
    }

    /**
     * Unlike the result path, an error does not reload the page, so the icon keeps its earlier
     * state.
     */
    private void onCancelCollectError(Throwable e) {
        ConfContactHelper.showToast(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_toast_operation_fail),
                this);
        ErrorLogHelper.logError(TAG, e.toString());
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        ErrorLogHelper.logInfo(TAG, "cancelCollectContact ");
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }

        // The Boolean emitted for the contact's account is handled in onCancelCollectResult on the
        // main thread.
        CorporateContactRepository.getInstance(getApplication()).searchCorporateContacts(contactDetailModel.getAccount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> onCancelCollectResult(b1),
                        error -> onCancelCollectError(error));
    }


    /**
     * Mirrors onCancelCollectResult, except that a success also shows the already-collected toast;
     * the page reloads in every case.
     */
    private void onCollectResult(Boolean b1) {
        if (b1) {
            EventBus.getDefault().post(new JsonPayload("reloadContactList", EventSourceUtils.getSourceId(), null));
            ConfContactHelper.showToast(
                    AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_contact_detail_already_collect), this);
        } else {
            ConfContactHelper.showToast(
                    AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_toast_operation_fail), this);
        }
        loadContactData();
    }

    /**
     * Errors only reach the log; they show no toast and trigger no reload.
     */
    private static void onCollectError(Throwable e) {
        ErrorLogHelper.logError(TAG, e.toString());
    }

    /**
     * The emitted value is not checked, so any emission counts as a completed delete. The bar icon
     * and collected are reset before finish closes the page with RESULT_OK.
     */
    private void onDeleteResult(Boolean b1) {
        // 重新获取列表
        EventBus.getDefault().post(new JsonPayload("reloadContactList", EventSourceUtils.getSourceId(), null));
        if (navigationBar != null) {
            navigationBar.getSureImageView().setId(FavouriteIconType.RESOURCES_ID_UNFAVOURTITE.getId());
            navigationBar.setSureImage(FavouriteIconType.RESOURCES_ID_UNFAVOURTITE.getResourcesId());
        }
        collected = false;
        ConfContactHelper.showToast(
                AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_delete_contact_success_tips), this);
        finish();
    }

    /**
     * An HTTP 429 from the server gets ToastHelper's join-error toast; every other failure shows
     * the delete-failed message.
     */
    private void onDeleteError(Throwable error) {
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            ConfContactHelper
                    .showToast(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_delete_contact_fail_tips), this);
        }
        ErrorLogHelper.logError(TAG, "deleteExternalContact failed : " + error);
    }

    /**
     * 编辑联系人
     */
    private void openEditContact() {
        // Opens the editor with the current model under the same "contactDetail" key this page
        // reads. Request code 100 comes back through onActivityResult.
        Intent intent = new Intent(this, EditContactActivity.class);
        intent.putExtra("contactDetail", contactDetailModel);
        intent.putExtra("isEditContact", true);
        ActivityNavigator.startActivityForResult(this, intent, 100);
    }


    /**
     * Sets the text and shows the parent only for a non-null view and a value that is neither
     * empty nor the literal "null". Otherwise nothing changes, including the parent's visibility.
     * updateAvatar passes a null parent.
     */
    private void showTextField(TextView textView, View parentLayout, String displayString) {
        if (textView != null && !TextUtils.isEmpty(displayString) && !displayString.equals("null")) {
            textView.setText(displayString);
            ConfContactHelper.setViewVisibility(parentLayout, LinearLayout.VISIBLE);
        }
    }

    /**
     * Only the edit tag is checked here; any other tag, in practice the delete item, opens the
     * delete confirmation.
     */
    private void onMenuAction(final String tag, final int position) {
        if ("CONTACT_DETAIL_EDIT".equals(tag)) {
            openEditContact();
        } else {
            showDeleteDialog();
        }
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // The contact ID is read when the delete button is pressed, so it comes from whatever
        // model is current at that moment.
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_contact_detail_call_delete_contact))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_mine_cancel),
                        R.style.hwmconf_ClBtnGrayNoBg, (dialog, button, resId) -> dialog.dismiss())
                .addButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_delete),
                        R.style.hwmconf_ClBtnBlueNoBg, (dialog, button, resId) -> {
                            dialog.dismiss();
                            deleteExternalContact2(contactDetailModel.getContactId());
                        })
                .show();
    }

    private void deleteExternalContact2(final String contactDlinkId)
    {
        ErrorLogHelper.logInfo(TAG, "deleteExternalContact ");
        ExternalContactInfoImpl.getInstance(getApplication()).deleteExternalContact(contactDlinkId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> onDeleteResult(b1),
                        error -> onDeleteError(error));
    }

    /**
     * 是否显示横线
     */
    private void updateDividerVisibility(boolean notChinaSite) {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // The corporate divider appears only when the corporate block (company, departments or
        // title) has something to separate from. That means contact details (bound number, mobile
        // or email) or address details (address or meeting ID). Example: a company plus an email
        // shows the divider, while a company alone does not.
        if (externalContact) {
            ConfContactHelper.setViewVisibility(externalDivider, LinearLayout.VISIBLE);
        }
        // deptFullName holds a JSON array of strings. A parse that gives null or an empty list
        // counts as having no departments.
        List<String> deptFullNameList = (List<String>) GsonUtils
                .fromJson(contactDetailModel.getDeptFullName(), new TypeToken<List<String>>() {
                }.getType());
        boolean hasDept = deptFullNameList != null && !deptFullNameList.isEmpty();
        boolean hasCorpInfo =
                !TextUtils.isEmpty(contactDetailModel.getCorpName()) || hasDept
                        || !TextUtils.isEmpty(contactDetailModel.getTitle());
        boolean hasContactInfo = !TextUtils.isEmpty(contactDetailModel.getBindNumber())
                        || !TextUtils.isEmpty(contactDetailModel.getMobile()) || !TextUtils
                        .isEmpty(contactDetailModel.getEmail());
        boolean hasAddressInfo = !TextUtils.isEmpty(contactDetailModel.getAddress())
                || !TextUtils.isEmpty(contactDetailModel.getVmrId());
        if (hasCorpInfo && (hasContactInfo || hasAddressInfo)) {
            ConfContactHelper.setViewVisibility(corpDivider, LinearLayout.VISIBLE);
        }
    }


    /**
     * 更新标题栏
     */
    private void updateTitleBar() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // The name's alpha, set from its screen position, decides the bar. A fully faded name
        // (alpha 0) means it has scrolled out, so the bar shows the name on white; otherwise the
        // bar stays transparent with no text.
        updateViewAlpha(headName);
        if (navigationBar != null) {
            if (0.0f == headName.getAlpha()) {
                navigationBar.setBackText(contactDetailModel.getName());
                navigationBar.setBackgroundColor(R.color.hwmconf_white);
            } else {
                navigationBar.setBackgroundColor(R.color.hwmconf_transparent);
                navigationBar.setBackText("");
            }
        }
        updateViewAlpha(headAvatar);
    }

    /**
     * 滚动监听
     */
    private void onScrollChanged(final int page, final int lastPage, final int totalRow, final int oldPage) {
        // The scroll offsets are ignored; positions are read from the views themselves.
        updateTitleBar();
    }

    /**
     *  刷新界面
     */
    private void refreshViews(ContactDetailModel detail){
        // Renders from the field contactDetailModel, which the caller replaced before the cache
        // lookup.
        fillDetailInfo();
        updateAvatar();
        updateMenuResource();
    }

    /**
     * Rebuilds the model from the stored record's JSON and marks it collected. A null record
     * changes nothing. A JSONException thrown inside the subscriber's onNext lambda goes to its
     * error handler, logQueryError.
     */
    private void onExternalContactLoaded(CorporateContactInfoModel externalContactInfoModel) throws JSONException {
        if (externalContactInfoModel != null)
        {
            contactDetailModel = new ContactDetailModel(externalContactInfoModel.getJSON());
            collected = true;
            ContactInfoCacheHelper.getContactDetail(contactDetailModel, detail -> refreshViews(detail));
        }
    }

    private static void logQueryError(Throwable throwable){
        ErrorLogHelper.logError(TAG, "queryAllCorporateContactInfoByUuid failed" + throwable.toString());
    }

    /**
     * Only this path, the local account lookup, goes on to load the user's own info, so isSelf can
     * become true only after it.
     */
    private void onContactDetailLoaded(ContactDetailModel type1)
    {
        fillDetailInfo();
        updateAvatar();
        updateMenuResource();
        loadMyInfo();
    }


    /**
     * Takes the first record with a non-empty contact ID, or the last record if none has one.
     * Example: records with the IDs "", "c7" and "c9" stop at "c7", which also makes the contact
     * collected. A null or empty list leaves the page as it is.
     */
    private void onAccountContactsLoaded(List<CorporateContactInfoModel> corporateContactInfoModels) throws JSONException {
        if (corporateContactInfoModels != null && corporateContactInfoModels.size() > 0)
        {
            String contactId = "";
            for (CorporateContactInfoModel corporateContactInfoModel : corporateContactInfoModels)
            {
                contactId = corporateContactInfoModel.getContactId();
                contactDetailModel = new ContactDetailModel(corporateContactInfoModel.getJSON());
                if (!TextUtils.isEmpty(contactId)) {
                    break;
                }
            }
            // && binds tighter than ||, so this reads as isCollected() || (ID non-empty && ID not
            // "null").
            collected = contactDetailModel.isCollected()  || !TextUtils.isEmpty(contactId)&&!"null".equals(contactId);
            ContactInfoCacheHelper.getContactDetail(contactDetailModel, type0 -> onContactDetailLoaded(type0));
        }
    }


    /**
     * Renders the record downloaded after a failed local lookup. Unlike onContactDetailLoaded, it
     * does not load the user's own info.
     */
    private void onDetailReloaded(ContactDetailModel type1)
    {
        fillDetailInfo();
        updateAvatar();
        updateMenuResource();
    }

    /**
     * This is the server record after a failed local lookup; here collected follows only the
     * record's own flag.
     */
    private void onDownloadUserDetail(CorporateContactInfoModel corporateContactInfoModel) throws JSONException {
        if (corporateContactInfoModel != null)
        {
            contactDetailModel = new ContactDetailModel(corporateContactInfoModel.getJSON());
            collected = contactDetailModel.isCollected();
            ContactInfoCacheHelper.getContactDetail(contactDetailModel, type0 -> onDetailReloaded(type0));
        }
    }

    /**
     * Falls back to rendering the model the page already holds.
     */
    private void onDownloadUserDetailError(Throwable error)
    {
        fillDetailInfo();
        updateAvatar();
        updateMenuResource();
        ErrorLogHelper.logError(TAG, "downloadUserDetail failed" + error.toString());
    }

    private void onQueryContactError(String userUuid, Throwable error)
    {
        // A failed local lookup falls back to downloading the detail by account, and if the
        // download fails too, whatever the page already holds is rendered.
        ErrorLogHelper.logError(TAG, "queryAllCorporateContactInfoByUuid failed" + error.toString());
        // 本地查询失败时下载联系人详情
        ContactInfoApiImpl.getInstance(getApplication()).downloadUserDetail(userUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onDownloadUserDetail(model),
                        e -> onDownloadUserDetailError(e));
    }
    /**
     * 获取联系人详情
     */
    private  void loadContactData() {
        // Chooses the data source by contact kind and ends each successful path in a full render.
        // It runs at start and again after every collect or uncollect result.
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // 外部联系人，重新获取详情
        if (externalContact && !ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE.getType().equals(contactDetailModel
                .getExternalType())) {
            // Non-enterprise external contacts are looked up by contact ID. A failure is only
            // logged, leaving the page unrendered.
            CorporateContactRepository.getInstance(getApplication())
                    .searchContacts(contactDetailModel.getContactId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(type1 -> onExternalContactLoaded(type1),
                            error -> logQueryError(error));
        } else {
            // Without an account there is nothing to query, so the model already held is rendered
            // directly.
            String userUuid = contactDetailModel.getAccount();
            if (TextUtils.isEmpty(userUuid)) {
                fillDetailInfo();
                updateAvatar();
                updateMenuResource();
                return;
            }
            List<String> accountList = new ArrayList<>();
            accountList.add(userUuid);
            // The list emitted for the account goes to onAccountContactsLoaded. An error falls
            // back to onQueryContactError with the same account.
            CorporateContactRepository.getInstance(getApplication()).deleteContact(userUuid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(type -> onAccountContactsLoaded(type),
                            error -> onQueryContactError(userUuid, error));
        }
    }



    /**
     * 添加收藏
     */
    private void collectUser() {
        // Downloads the latest detail by account and then saves it as a collected record. The
        // Boolean from the save decides the toast in onCollectResult.
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // 先下载详情，然后保存数据到本地数据库
        ContactInfoApiImpl.getInstance(getApplication()).downloadUserDetail(contactDetailModel.getAccount())
                .flatMap(data -> collectContact(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> onCollectResult(b1),
                        error -> onCollectError(error));
    }

    private ObservableSource<Boolean> collectContact(CorporateContactInfoModel corporateContactInfoModel)
    {

        // Before saving, the record gets the event source ID as its contact ID and the collected
        // flag. A null record emits FALSE instead, which ends in the operation-failed toast.
        if (corporateContactInfoModel != null)
        {
            corporateContactInfoModel.setContactId("" + EventSourceUtils.getSourceId());
            corporateContactInfoModel.setCollected(true);
            CorporateContactRepository corporateTypeRepository = CorporateContactRepository.getInstance(getApplication());
            return corporateTypeRepository.saveCorporateContact(corporateContactInfoModel);
        }
        return Observable.just(Boolean.FALSE);
    }

    private void loadMyInfo() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // Hard terminals and external contacts skip the own-account check, so isSelf stays false
        // for them.
        if (hardTerminal || externalContact) {
            ErrorLogHelper.logError(TAG, "do not doShowMyInfo return");
            return;
        }
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> onMyInfoLoaded(type),
                        error -> onMyInfoError(error));
    }

    /**
     * Rewrites the mobile row unmasked once the contact is known to be the user. For anyone else
     * it does nothing, leaving fillDetailInfo's masking in place.
     */
    private void updateMobileDisplay() {
        if(!isSelf){
            return;
        }
        if (mobileText != null && mobileLayout != null && contactDetailModel != null) {
            showTextField(mobileText, mobileLayout, PhoneNumberFormatter.formatPhoneNumber(this,
                    contactDetailModel.getMobile(), false));
        }
    }

    /**
     * 拿到我的信息后，判断当前联系人是否为自己
     */
    private void onMyInfoLoaded(MyInfoModel myInfoModel) {
        if (myInfoModel == null) {
            return;
        }
        String myAccount = myInfoModel.getAccount();
        String contactAccount = contactDetailModel.getAccount();
        // An empty contact account never matches. isSelf is set only when the navigation bar
        // exists; the collect icon is then swapped for the empty one, and calls to the user's own
        // numbers are refused in the click handlers.
        if (!TextUtils.isEmpty(contactAccount) && contactAccount.equals(myAccount)) {
            if (navigationBar != null) {
                isSelf = true;
                navigationBar.getSureImageView().setId(FavouriteIconType.RESOURCES_ID_EMPTY.getId());
                navigationBar.setSureImage(FavouriteIconType.RESOURCES_ID_EMPTY.getResourcesId());
                updateMobileDisplay();
            }
        }
    }

    private static void onMyInfoError(Throwable throwable){
        ErrorLogHelper.logError(TAG, throwable.toString());
    }

    /**
     * Call type 1 with PSTN enabled makes a CTD call. Otherwise a P2P audio conference starts if
     * that feature is enabled, or else a basic audio call, and only the basic call is reported
     * with its number type. Example: useBindNumber false, call type 0 and P2P off calls the mobile
     * and reports "mobile".
     */
    private void onCallTypeResult(boolean enablePstn,ContactDetailModel detail, final boolean useBindNumber, boolean enableStartP2PConf, Integer callType){
        if (callType.intValue() == 1 && enablePstn) {
            // A fresh model leaves the field contactDetailModel untouched, since this local
            // variable shadows it. Its mobile field holds whichever number was chosen.
            ContactDetailModel contactDetailModel = new ContactDetailModel();
            contactDetailModel.setHideType(detail.getHideType());
            contactDetailModel.setMobile(useBindNumber ? detail.getBindNumber() : detail.getMobile());
            contactDetailModel.setName(detail.getName());
            contactDetailModel.setAccount(detail.getAccount());
            //开启ctd拨打电话
            ConfContactHelper.startCtdCall(contactDetailModel, this);
        } else {
            if (enableStartP2PConf) {
                startP2PConf(detail, false,useBindNumber);
            } else {
                startCall(detail, false,useBindNumber);
                // 上报呼叫使用的号码类型
                UtReporter.getInstance().reportEvent("ut_event_call", useBindNumber ? detail.getBindNumber(): detail.getMobile(), false, hardTerminal, useBindNumber,
                        useBindNumber?"bind_no":"mobile");
            }
        }
    }

    private static void onCallTypeError(Throwable error){
        ErrorLogHelper.logError(TAG, " doStartCallOrP2PConf getCallType error : " + error.toString());
    }

    /**
     * Starts a basic call to the bound number or the mobile. The number and the name must both be
     * non-empty and no other call or conference may be active, otherwise it returns before showing
     * the loading dialog. Each callback dismisses that dialog.
     */
    private void startCall(final ContactDetailModel detail, final boolean video, boolean useStartNumber) {
        if (detail == null) {
            ErrorLogHelper.logError(TAG, " startCall contactDetailModel is null ");
            return;
        }

        final String number = useStartNumber ? detail.getBindNumber():detail.getMobile();
        final String name = detail.getName();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(name)) {
            ErrorLogHelper.logError(TAG, " startCall invalid param ");
            return;
        }

        if (ConfContactHelper.isInCallAndNotify(this)) {
            ErrorLogHelper.logInfo(TAG, " startCall checkCallOrConfConnected ");
            return;
        }
        setLoadingDialogVisible(true);

        ConfContactHelper.startCall2(video, number, name, new CancelCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                ErrorLogHelper.logInfo(TAG, "startCall onSuccess");
                dismissLoadingDialogSafely();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ErrorLogHelper.logError(TAG, "startCall onFailed retCode : " + errorCode);
                // This code gets a blocking message dialog instead of a toast.
                if (errorCode == SDKERR.UISDK_NOT_SUPPORT_END.getValue()) {
                    showErrorMessageStatic(ContactDetailActivity.this,
                            AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_doc_crop_no_open_call_admin));
                } else if (errorCode == SDKERR.CMS_CONF_MANAGER_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                    ConfConflictDialogs.showCalleeNotAllowJoinExternalConfDialog();
                } else {
                    ConfContactHelper.showToast(
                            AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_sip_disconnect_start_call_error),
                            ContactDetailActivity.this);
                }
                dismissLoadingDialogSafely();
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logWarning(TAG, "startCall onCancel");
                dismissLoadingDialogSafely();
            }
        });
    }

    /**
     * Hard terminals use the shared hard-terminal bitmap when one exists, and otherwise fall back
     * to an initials drawable seeded with "-". Other contacts get the initials drawable (pinyin if
     * present, else the name) only while the image is empty, then fetch the real photo when an
     * account exists.
     */
    private void updateAvatar() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        if (hardTerminal) {
            Bitmap bitmap = null;
            if (ParticipantAvatarUtil.getAvatarStyle() != null && headAvatar != null) {
                bitmap = ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar();
                if (bitmap != null) {
                    headAvatar.setImageBitmap(bitmap);
                    return;
                }
            }
            // 没有获取到硬件类型默认头像时，设置默认填充头像
            setDefaultAvatar(new InitialAvatarDrawable(this, "-", contactDetailModel.getName()));
            // Reached only when no hard-terminal bitmap was shown; the SIP title is relabelled
            // only on this fallback path.
            showTextField(sipNumberTitle, null, this.getString(HwmconfStringIds.hwmconf_contact_detail_hard_terminal_no));
        } else {
            // Checking the drawable stops later refreshes from overwriting a downloaded photo with
            // initials.
            if (headAvatar.getDrawable() == null) {
                // 设置默认填充头像
                setDefaultAvatar(new InitialAvatarDrawable(this,
                        TextUtils.isEmpty(contactDetailModel.getPingYing()) ? contactDetailModel.getName() : contactDetailModel.getPingYing(),
                        contactDetailModel.getName()));
            }
            // 有UUID，则加载头像
            if (!TextUtils.isEmpty(contactDetailModel.getAccount())) {
                loadHeadPortrait();
            }
        }
    }

    private void setDefaultAvatar(InitialAvatarDrawable drawable) {
        if (drawable != null) {
            if (headAvatar != null) {
                headAvatar.setImageDrawable(drawable);
            }
            if (headLayout != null) {
                // The header gradient starts with the avatar's light colour,
                // keeping the two visually matched.
                headLayout.setColorStart(drawable.getLightColor());
                headLayout.postInvalidate();
            }
        }
    }

    /**
     * Runs on the scheduler chosen in loadHeadPortrait, not on the main thread.
     */
    private Bitmap getContactInfoBitmap(){
        return ConfUiManager.getParticipantAvatar(contactDetailModel.getContactInfo());
    }

    /**
     * The bitmap is shown only after its colour is picked. ThemeColorCallback ignores a failed
     * pick, so the earlier image stays.
     */
    private void applyThemeColor(Bitmap bitmap){
        ThemeColorPicker.pickColor(bitmap, new ThemeColorCallback(this, bitmap));
    }

    /**
     * Also reached when the fetch returns null, because RxJava's fromCallable signals a null
     * result as an error.
     */
    private void onHeadPortraitError(Throwable throwable){
        ErrorLogHelper.logError(TAG, "setHeadPortrait : " + throwable.toString());
        // 没有获取到头像时，设置默认填充头像
        setDefaultAvatar(new InitialAvatarDrawable(this,
                TextUtils.isEmpty(contactDetailModel.getPingYing()) ? contactDetailModel.getName() : contactDetailModel.getPingYing(),
                contactDetailModel.getName()));
    }

    /**
     * 获取头像
     */
    private void loadHeadPortrait() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        // Forced download is requested before the fetch. The fetch runs on UtReporter's background
        // scheduler, and its result is handled on the main thread.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.FORCE_DOWNLOAD);
        Observable.fromCallable(() -> getContactInfoBitmap())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> applyThemeColor(bitmap),
                        error -> onHeadPortraitError(error));
    }

    /**
     * These package-private accessors let ThemeColorCallback reach private fields; the views are
     * null until initView has run.
     */
    static ImageView getHeadImageView(ContactDetailActivity activity) {
        return activity.headAvatar;
    }

    static GradationLayout getHeaderLayout(ContactDetailActivity activity) {
        return activity.headLayout;
    }

    static void showErrorMessageStatic(ContactDetailActivity activity, String message) {
        activity.showMessageDialog(message);
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Maps an SDK error code to its message and shows it in the blocking message dialog.
     */
    private void showErrorByCode(int errorCode) {
        showMessageDialog(ErrorCodeMessages.getErrorMessage(errorCode));
    }

    /**
     * Audio call on the mobile number (useBindNumber false). It returns early, with the helper's
     * notice, while another call or conference is active.
     */
    private void startAudioCall() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }

        if (ConfContactHelper.isInCallAndNotify(this)) {
            return;
        }

        doStartCallOrP2PConf(contactDetailModel, false);
    }

    /**
     * Fades a view by the top edge of its on-screen position. Between 0 and 100 px from the top it
     * fades linearly, above the screen it is fully transparent, and lower down it is opaque.
     * Examples: y=40 gives 0.4, y=-12 gives 0, and y=150 gives 1.
     */
    private void updateViewAlpha(View view) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int y = location[1];
        if (y < 100 && y >= 0) {
            view.setAlpha(y / 100f);
        } else if (y < 0){
            view.setAlpha(0);
        } else {
            view.setAlpha(1);
        }
    }

    /**
     * Picks the bar's right icon and its view ID together, so the ID always changes with the icon.
     * External contacts get the menu, except enterprise-type ones, which get the empty icon.
     * Internal contacts without a department name also get the empty icon, and the rest show
     * favourite or unfavourite according to collected.
     */
    private void updateMenuResource() {
        if (contactDetailModel == null) {
            ErrorLogHelper.logError(TAG, "contact detail model is null!");
            return;
        }
        int resourceId;
        int id;
        if (externalContact) {
            resourceId = FavouriteIconType.RESOURCES_ID_MENU.getResourcesId();
            id = FavouriteIconType.RESOURCES_ID_MENU.getId();
            if(ExternalContactType.EXTERNAL_CONTACT_TYPE_ENTERPRISE.getType().equals(contactDetailModel
                    .getExternalType())) {
                resourceId = FavouriteIconType.RESOURCES_ID_EMPTY.getResourcesId();
                id = FavouriteIconType.RESOURCES_ID_EMPTY.getId();
            }
        } else if (TextUtils.isEmpty(contactDetailModel.getDeptName())) {
            resourceId = FavouriteIconType.RESOURCES_ID_EMPTY.getResourcesId();
            id = FavouriteIconType.RESOURCES_ID_EMPTY.getId();
        } else {
            resourceId = collected ? FavouriteIconType.RESOURCES_ID_FAVOURTITE.getResourcesId()
                    : FavouriteIconType.RESOURCES_ID_UNFAVOURTITE.getResourcesId();
            id = collected ? FavouriteIconType.RESOURCES_ID_FAVOURTITE.getId()
                    : FavouriteIconType.RESOURCES_ID_UNFAVOURTITE.getId();
        }

        if (navigationBar != null) {
            navigationBar.getSureImageView().setId(id);
            navigationBar.setSureImage(resourceId);
        }
    }

    /**
     * Prefers the full department path from the JSON array in deptFullName, shown as one styled
     * line, and falls back to the plain department name. With neither, the row stays as it was.
     */
    private void fillDepartmentInfo() {
        List<String> deptFullNameList = (List<String>) GsonUtils.fromJson(contactDetailModel.getDeptFullName(), new TypeToken<List<String>>() {
        }.getType());
        String deptName = contactDetailModel.getDeptName();
        List<String> deptArray = new ArrayList<>();
        if(deptFullNameList != null) {
            deptArray.addAll(deptFullNameList);
        }
        if (!deptArray.isEmpty()) {
            SpannableStringBuilder spBuilder = buildDeptSpannable(deptArray);
            deptText.setText(spBuilder);
            deptLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(deptName)) {
            deptText.setText(deptName);
            deptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onList(List list) {

    }

    @Override
    public void initObservers() {
        // Creates the presenter used by initData and joinConf, so it must run before any join.
        presenter = new ConfBaseWrapper(this);
    }

    /**
     * Conference-end results arrive on the main thread. Only callee timeout and callee refusal
     * show a dialog; other codes and null events are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConfEndEvent(SdkResultInfo event){
        // The cast to Object lets the conditional mix a String and an Integer for the log text.
        ErrorLogHelper.logInfo(TAG, " subscribeConfEndEvent event : " + (event == null ? "" : (Object) Integer.valueOf(event.getCode().getValue())));
        if (event == null) {
            return;
        }
        if (event.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_TIMEOUT_END_CONF) {
            showMessageDialog(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_p2p_conf_callee_timeout));
        } else if (event.getCode() == SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_REFUSED_END_CONF) {
            showMessageDialog(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_p2p_conf_callee_refused));
        }
    }

    /**
     * Inline counterpart of ThemeColorCallback: the bitmap from the event is shown with its picked
     * colour, and a failed pick is only logged. A null bitmap changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(final HeadPortraitEvent event) {
        Bitmap bitmap = AvatarLoader.loadBitmap(event);
        if(bitmap != null){
            ThemeColorPicker.pickColor(bitmap,new FailureCallback<Integer>() {
                @Override
                public void onSuccess(Integer centerColor) {
                    if (getHeadImageView(ContactDetailActivity.this) != null) {
                            getHeadImageView(ContactDetailActivity.this).setImageBitmap(bitmap);
                    }
                    if (getHeaderLayout(ContactDetailActivity.this) != null) {
                        getHeaderLayout(ContactDetailActivity.this).setColorStart(centerColor);
                        getHeaderLayout(ContactDetailActivity.this).postInvalidate();
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    ErrorLogHelper.logError(getLogTag(), "pick theme color failed");
                }
        });
        }
    }
}
