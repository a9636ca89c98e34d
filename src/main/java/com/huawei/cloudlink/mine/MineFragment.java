/*
 * Builds the "mine" page. initViewAndEventListeners binds the profile, settings, help, feedback,
 * share, about, QR scan and benefit card views; initData then creates a MinePresenter and starts
 * loading the avatar and nickname. The presenter reports back through the MineView update methods,
 * most of which post view changes to the UI thread and drop calls made while the fragment is
 * detached. Avatar loading reads the head portrait cache and, when no usable image file exists,
 * falls back to an initial-letter avatar built from my-info data. Two busy flags stop repeated
 * triggers from onResume and configuration changes from starting overlapping loads. Clicks go
 * through one debounced listener that dispatches by view id, mostly to deep links opened by
 * UrlOpener.
 */
package com.huawei.cloudlink.mine;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.mine.setting.AboutActivity;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.GalaxyHybridManager;
import unnamed.UriUtils;
import unnamed.UtReporter;
import unnamed.MinePresenter;
import unnamed.MyInfoCache;
import unnamed.AppContextUtils;
import unnamed.PermissionUtil;
import unnamed.ErrorLogHelper;
import unnamed.ShareLinkProvider;
import unnamed.ActivityNavigator;
import unnamed.ServerEndpoint;
import unnamed.UrlOpener;
import unnamed.ShareDialogBuilder;
import unnamed.InitialAvatarDrawable;
import unnamed.DebouncedClickListener;
import unnamed.MyHeadPortraitCache;
import unnamed.DeviceRomChecker;
import unnamed.MineView;
import unnamed.PermissionCallback;
import unnamed.BitmapUtils;

/**
 * 功能描述: 我的页面
 */

public class MineFragment extends HCBaseFragment implements MineView
{
    private static final String TAG = "MineFragment";
    
    private ImageView headerImage;
    
    private TextView nicknameView;
    
    private View qrCodeScanView;
    
    private View settingsView;
    
    private View smartServiceView;
    
    private View helpButton;
    
    private View feedbackButton;
    
    private View downloadShareView;
    
    private View aboutView;
    
    private View newIconView;
    
    private LinearLayout rightCard;
    
    private TextView rightNameView;
    
    private LinearLayout boughtResourcesLayout;
    
    private Button vmrManualButton;
    
    private TextView resourcesValueView;
    
    private TextView durationView;
    
    /**
     * Set by createPresenter during initData; onDestroy calls it without a null check, so initData
     * is expected to have run first.
     */
    private MinePresenter presenter;
    
    /**
     * True while an avatar load is in flight. It is set in initHeaderImage and cleared by
     * loadHeaderImage after a bitmap is shown, by showDefaultHeader, or by onHeaderError.
     */
    private boolean isHeaderLoading;
    
    /**
     * True while a nickname load is in flight; set in initMyInfo and cleared by showNickname or
     * onInfoError.
     */
    private boolean isInfoLoading;
    
    /**
     * Shared by every clickable view on the page. The if-chain runs at most one action, then
     * handleRightCardClick runs for every id and acts only on the two benefit card ids.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener()
    {
        @Override
        protected void onDebouncedClick(View v)
        {
            if (v == null)
            {
                return;
            }
            
            int id = v.getId();
            if (id == R.id.hwmconf_mine_qr_code_scan)
            {
                ErrorLogHelper.logDebug(getLogTag(), "scan");
                onCameraScanClick();
            }
            else if (id == R.id.hwmconf_mine_settings)
            {
                ErrorLogHelper.logDebug(getLogTag(), "setting");
                UrlOpener.openUrl("cloudlink://hwmeeting/mine?action=setting");
            }
            else if (id == R.id.hwmconf_mine_smart_customer_service)
            {
                ErrorLogHelper.logDebug(getLogTag(), "smart customer service");
                openSmartCustomerService();
            }
            else if (id == R.id.hwmconf_mine_help_btn)
            {
                ErrorLogHelper.logDebug(getLogTag(), "help");
                // The help link goes through the launcher deep link only when
                // UriUtils.interceptUrl returns false for it. requestUrl and pageTitle are
                // URL-encoded with Uri.encode so they survive as query parameters.
                if (presenter != null && !UriUtils.interceptUrl(getContext(), presenter.getHelpUrl()))
                {
                    UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
                        + Uri.encode(presenter.getHelpUrl())
                        + "&pageTitle="
                        + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_mine_help)));
                }
            }
            else if (id == R.id.hwmconf_mine_feedback_btn)
            {
                ErrorLogHelper.logDebug(getLogTag(), "feedback");
                // Skips the feedback deep link when the fragment has no host activity.
                if (getActivity() == null)
                {
                    return;
                }
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=feedback");
            }
            else if (id == R.id.hwmconf_mine_download_link_share)
            {
                ErrorLogHelper.logDebug(getLogTag(), "share");
                // Builds the share dialog over the link list from ShareLinkProvider.
                List linkList = ShareLinkProvider.getShareLinks();
                new ShareDialogBuilder(getActivity()).setItems(linkList).build();
            }
            else if (id == R.id.hwmconf_mine_personal_info)
            {
                ErrorLogHelper.logError(TAG, "go route to my detail page");
                UrlOpener.openUrl("cloudlink://hwmeeting/mine?action=details");
            }
            else if (id == R.id.hwmconf_minesetting_about_hwcm)
            {
                // About is opened with a direct Intent rather than a deep link.
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                ActivityNavigator.startActivity(getActivity(), intent);
            }
            
            handleRightCardClick(id);
        }
    };
    
    @Override
    protected Boolean isEventBusEnabled()
    {
        return Boolean.FALSE;
    }
    
    @Override
    protected boolean shouldInitTitleBar()
    {
        return false;
    }
    
    /**
     * Posts the change to the UI thread so the presenter may call it from any thread; a call made
     * while the fragment has no activity is dropped. The other update methods follow the same
     * pattern, except updateNewIconVisibility.
     */
    @Override
    public void updateSmartServiceVisibility(int visibility)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setSmartServiceVisibility(visibility));
        }
    }
    
    @Override
    public void updateResourcesValue(final String value)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setResourcesValue(value));
        }
    }
    
    @Override
    public void updateRightCardVisibility(int visibility)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setRightCardVisibility(visibility));
        }
    }
    
    @Override
    public void updateDurationText(final String value)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setDurationText(value));
        }
    }
    
    /**
     * Unlike the other update methods, this one sets the view directly, so it must be called on
     * the main thread. Before initViewAndEventListeners has run, it only logs a warning.
     */
    @Override
    public void updateNewIconVisibility(int visibility)
    {
        if (newIconView != null)
        {
            newIconView.setVisibility(visibility);
        }
        else
        {
            ErrorLogHelper.logWarning(TAG, "newIconView is null.");
        }
    }
    
    @Override
    public void updateBoughtResourcesVisibility(final int visibility)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setBoughtResourcesVisibility(visibility));
        }
    }
    
    @Override
    public void updateHelpButtonVisibility(final int visibility)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setHelpButtonVisibility(visibility));
        }
    }
    
    @Override
    public void updateRightName(final String value, final int color)
    {
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(() -> setRightNameText(value, color));
        }
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.hwmconf_mine_fragment_mine;
    }
    
    /**
     * Each clickable view is bound through bindClickListener, which tolerates null, so a layout
     * lacking an id leaves that entry inert. rightCard, rightNameView, boughtResourcesLayout, the
     * two value text views and newIconView are only stored for the update methods.
     */
    @Override
    public void initViewAndEventListeners(View rootView)
    {
        headerImage = rootView.findViewById(R.id.mine_fragment_header_img);
        nicknameView = rootView.findViewById(R.id.mine_nickname);
        qrCodeScanView = rootView.findViewById(R.id.hwmconf_mine_qr_code_scan);
        bindClickListener(qrCodeScanView, clickListener);
        // Must follow the qrCodeScanView lookup; updateQrCodeVisibility returns early while the
        // field is null.
        updateQrCodeVisibility();
        settingsView = rootView.findViewById(R.id.hwmconf_mine_settings);
        bindClickListener(settingsView, clickListener);
        smartServiceView = rootView.findViewById(R.id.hwmconf_mine_smart_customer_service);
        bindClickListener(smartServiceView, clickListener);
        helpButton = rootView.findViewById(R.id.hwmconf_mine_help_btn);
        bindClickListener(helpButton, clickListener);
        feedbackButton = rootView.findViewById(R.id.hwmconf_mine_feedback_btn);
        bindClickListener(feedbackButton, clickListener);
        downloadShareView = rootView.findViewById(R.id.hwmconf_mine_download_link_share);
        bindClickListener(downloadShareView, clickListener);
        aboutView = rootView.findViewById(R.id.hwmconf_minesetting_about_hwcm);
        bindClickListener(aboutView, clickListener);
        newIconView = rootView.findViewById(R.id.mine_fragment_setting_item_new_icon);
        RelativeLayout personalInfoLayout = rootView.findViewById(R.id.hwmconf_mine_personal_info);
        rightCard = rootView.findViewById(R.id.mine_fragment_right_card);
        RelativeLayout rightConfResourcesLayout = rootView.findViewById(R.id.hwmconf_more_rights);
        bindClickListener(rightConfResourcesLayout, clickListener);
        rightNameView = rootView.findViewById(R.id.hwmconf_right_name);
        boughtResourcesLayout =
            rootView.findViewById(R.id.hwmconf_bought_meeting_resources_not_displayed_layout);
        vmrManualButton = rootView.findViewById(R.id.hwmconf_vmr_manual);
        bindClickListener(vmrManualButton, clickListener);
        resourcesValueView = rootView.findViewById(R.id.right_conf_resources_value);
        durationView = rootView.findViewById(R.id.right_duration_of_single_conf);
        bindClickListener(personalInfoLayout, clickListener);
    }
    
    /**
     * Synchronized together with the busy flag, so a second call while a load is pending returns
     * early. Results are observed on the main thread and go to showNickname or onInfoError, which
     * both clear the flag. With no activity, the flag is cleared at once.
     */
    @Override
    public synchronized void initMyInfo()
    {
        if (isInfoLoading)
        {
            ErrorLogHelper.logError(TAG, "[initMyInfo] initing");
            return;
        }
        isInfoLoading = true;
        if (getActivity() != null)
        {
            ErrorLogHelper.logError(TAG, "start init my info.");
            MyInfoCache.getInstance(getActivity().getApplication())
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNickname, this::onInfoError);
        }
        else
        {
            ErrorLogHelper.logError(TAG, "activity is null.");
            isInfoLoading = false;
        }
    }
    
    /**
     * Observes the head portrait cache on the UtReporter sub-thread scheduler and maps each value
     * in loadHeaderImage. That step either posts a circular bitmap itself and yields an empty
     * stream, or yields the my-info stream. Any my-info emission is then drawn on the main thread
     * by showDefaultHeader. The subscription is handed to addDisposable.
     */
    @Override
    public synchronized void initHeaderImage()
    {
        if (isHeaderLoading)
        {
            ErrorLogHelper.logError(TAG, "[initHeaderImage] initing.");
            return;
        }
        isHeaderLoading = true;
        FragmentActivity activity = getActivity();
        if (activity == null)
        {
            ErrorLogHelper.logWarning(TAG, "[initHeaderImage] activity is null.");
            return;
        }
        final Application application = activity.getApplication();
        addDisposable(MyHeadPortraitCache.getInstance(application)
            .observe()
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .flatMap(
                headPortrait -> loadHeaderImage(application, activity, headPortrait))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(myInfo -> showDefaultHeader(activity, myInfo), this::onHeaderError));
    }
    
    /**
     * The presenter is created first because initHelpView and initSmartCustomerServiceView are
     * called on it right after the avatar and nickname loads start.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        createPresenter();
        initHeaderImage();
        initMyInfo();
        presenter.initHelpView();
        presenter.initSmartCustomerServiceView();
    }
    
    public void createPresenter()
    {
        ErrorLogHelper.logError(TAG, " setPresenter ");
        presenter = new MinePresenter(this);
    }
    
    @Override
    public void refreshPage()
    {
    
    }
    
    @Override
    public String getLogTag()
    {
        return MineFragment.class.getSimpleName();
    }
    
    /**
     * Reloads the avatar here and in onResume. The isHeaderLoading guard drops a call that
     * overlaps a load still running.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        initHeaderImage();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.onDestroy();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        initHeaderImage();
    }
    
    private void setBoughtResourcesVisibility(int visibility)
    {
        if (boughtResourcesLayout != null)
        {
            boughtResourcesLayout.setVisibility(visibility);
        }
    }
    
    private void setHelpButtonVisibility(int visibility)
    {
        if (helpButton != null)
        {
            helpButton.setVisibility(visibility);
        }
    }
    
    private void setResourcesValue(String value)
    {
        if (resourcesValueView != null)
        {
            resourcesValueView.setText(value);
        }
    }
    
    private void setRightCardVisibility(int visibility)
    {
        if (rightCard != null)
        {
            rightCard.setVisibility(visibility);
        }
    }
    
    private void setDurationText(String value)
    {
        if (durationView != null)
        {
            durationView.setText(value);
        }
    }
    
    private void setSmartServiceVisibility(int visibility)
    {
        if (smartServiceView != null)
        {
            smartServiceView.setVisibility(visibility);
        }
    }
    
    private void setRightNameText(String value, int color)
    {
        if (rightNameView != null)
        {
            rightNameView.setText(value);
            rightNameView.setTextColor(color);
        }
    }
    
    private void updateQrCodeVisibility()
    {
        if (qrCodeScanView == null)
        {
            return;
        }
        // The scan entry is hidden when DeviceRomChecker.isIcsModel() is true and shown otherwise.
        if (DeviceRomChecker.isIcsModel())
        {
            qrCodeScanView.setVisibility(View.GONE);
        }
        else
        {
            qrCodeScanView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Scans at once when the camera permission is already held. Otherwise it requests the
     * permission with request code 0 and scans from onGrant; a denial is only logged.
     */
    private void onCameraScanClick()
    {
        if (PermissionUtil.hasPermission("CAMERA_PERMISSION"))
        {
            onCameraPermissionGranted();
        }
        else
        {
            FragmentActivity activity = getActivity();
            if (activity == null)
            {
                ErrorLogHelper.logWarning(TAG, "getActivity is null");
                return;
            }
            PermissionUtil.requestPermission(activity,
                "CAMERA_PERMISSION",
                0,
                new PermissionCallback()
                {
                    @Override
                    public void onDeny()
                    {
                        ErrorLogHelper.logError(TAG, "startPicturePreviewActivity requestPermission onDeny:CAMERA_PERMISSION");
                    }

                    @Override
                    public void onGrant()
                    {
                        onCameraPermissionGranted();
                    }
                });
        }
    }
    
    private void onCameraPermissionGranted()
    {
        // Scanning is delegated to HomePageActivity; when hosted by any other activity, the click
        // does nothing.
        if (getActivity() instanceof HomePageActivity)
        {
            ((HomePageActivity) getActivity()).scanQrCode();
        }
    }
    
    /**
     * Runs after the main if-chain for every click. Both branches ask the presenter to query VMR
     * info and then open the benefit deep link; the manual button adds request=vmrUserManual.
     */
    private void handleRightCardClick(int id)
    {
        if (id == R.id.hwmconf_more_rights)
        {
            ErrorLogHelper.logError(TAG, "onclick right card");
            if (presenter != null)
            {
                presenter.onClickQueryVmrInfo();
            }
            UrlOpener.openUrl("cloudlink://hwmeeting/mine?action=benefit");
        }
        else if (id == R.id.hwmconf_vmr_manual)
        {
            ErrorLogHelper.logError(TAG, "onclick bought resource not display button");
            if (presenter != null)
            {
                presenter.onClickQueryVmrInfo();
            }
            UrlOpener.openUrl("cloudlink://hwmeeting/mine?action=benefit&request=vmrUserManual");
        }
    }
    
    private void openSmartCustomerService()
    {
        // No presenter or an empty address makes the click a no-op.
        if (presenter == null || TextUtils.isEmpty(presenter.getSmartCustomerServiceAddress2()))
        {
            return;
        }
        // The stored address is URL-decoded as UTF-8 before it is handed to the hybrid page.
        String address =
            UriUtils.decode(presenter.getSmartCustomerServiceAddress2(), StandardCharsets.UTF_8.name());
        GHConfigModel configModel = new GHConfigModel(address);
        configModel.setPageTitle(
            AppContextUtils.getContext().getString(R.string.hwmconf_smart_customer_service));
        // The open-in-browser flag is set on Android 8.0 (API 26) and earlier and cleared on newer
        // versions.
        configModel.setOpenUrlInBrowser(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O);
        GalaxyHybridManager.getInstance().openGalaxyHybrid(getActivity(), configModel);
    }
    
    /**
     * Tolerates views absent from the layout so one missing id does not break the rest of the
     * binding.
     */
    private void bindClickListener(@Nullable View view, View.OnClickListener listener)
    {
        if (view != null)
        {
            view.setOnClickListener(listener);
        }
    }
    
    private void setHeaderDrawable(RoundedBitmapDrawable drawable)
    {
        headerImage.setImageDrawable(drawable);
    }
    
    /**
     * Runs inside flatMap before observeOn, so it is not on the main thread and the drawable is
     * posted with runOnUiThread. An empty path or an undecodable file falls back to the my-info
     * stream, whose emissions reach showDefaultHeader. On success, this method clears the busy
     * flag and returns Observable.empty(), which emits nothing to the subscriber.
     */
    private ObservableSource<MyInfoModel> loadHeaderImage(Application application, FragmentActivity activity, ServerEndpoint headPortrait)
    {
        boolean isPathEmpty = TextUtils.isEmpty(headPortrait.getQuery());
        ErrorLogHelper.logError(TAG, "[initHeaderImage] get head path. is path empty:" + isPathEmpty);
        if (isPathEmpty)
        {
            return MyInfoCache.getInstance(application).observe();
        }
        // Decodes the file sampled to the header view's current width and height.
        Bitmap bitmap = BitmapUtils.decodeSampledFile(headPortrait.getQuery(), headerImage.getWidth(), headerImage.getHeight());
        if (bitmap == null)
        {
            ErrorLogHelper.logError(TAG, "[initHeaderImage] decodeBitmapFromFile is null");
            return MyInfoCache.getInstance(application).observe();
        }
        ErrorLogHelper.logError(TAG, "[initHeaderImage] get head bitmap");
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // Anti-aliasing smooths the edge of the circular crop set next.
        drawable.getPaint().setAntiAlias(true);
        drawable.setCircular(true);
        activity.runOnUiThread(() -> setHeaderDrawable(drawable));
        isHeaderLoading = false;
        return Observable.empty();
    }
    
    private void showDefaultHeader(FragmentActivity activity, MyInfoModel myInfo)
    {
        ErrorLogHelper.logError(TAG, "[initHeaderImage] get my info");
        // Builds an InitialAvatarDrawable from the user's pinyin and name as the fallback avatar,
        // then clears the busy flag.
        headerImage.setImageDrawable(new InitialAvatarDrawable(activity, myInfo.getPinYin(), myInfo.getName()));
        isHeaderLoading = false;
    }
    
    private void onHeaderError(Throwable e)
    {
        // Errors from either the portrait stream or the fallback my-info stream end here; clearing
        // the flag lets the next resume retry.
        ErrorLogHelper.logWarning("CircleHeaderDrawable set bitmap failed: ", e.toString());
        isHeaderLoading = false;
    }
    
    private void showNickname(MyInfoModel myInfo)
    {
        // Runs on the main thread because initMyInfo observes on AndroidSchedulers.mainThread().
        nicknameView.setText(myInfo.getName());
        isInfoLoading = false;
    }
    
    private void onInfoError(Throwable e)
    {
        ErrorLogHelper.logWarning(TAG, "[initMyInfo] error:" + e.toString());
        isInfoLoading = false;
    }
}
