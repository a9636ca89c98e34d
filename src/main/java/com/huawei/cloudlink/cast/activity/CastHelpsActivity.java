/*
 * Shows the wireless-display help screen, or closes at once, depending on how it was opened.
 * initView first drops any opening that comes within two seconds of the previous one, then reads
 * the launch intent through hasCastInfo. If cast details are present, it sets the first_tag
 * preference to 1 and closes. If they are absent, it shows the screen only on a first visit
 * (first_tag not yet 1) or when a show extra is present, and wires its buttons through bindViews.
 * The detail button opens a help web page, and the cast and back controls close the screen.
 */
package com.huawei.cloudlink.cast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.db.ConfigStore;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.LanguageUtil;
import unnamed.SiteConfig;
import unnamed.GalaxyHybridManager;
import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.ErrorLogHelper;

public class CastHelpsActivity extends BaseActivity implements
        View.OnClickListener {

    private static final String TAG = CastHelpsActivity.class.getSimpleName();
    private LinearLayout detailLayout, backLayout;
    private Button castButton;
    /**
     * Local and mirror cast details, each set of three copied from the launch intent extras by
     * hasCastInfo; they are only read to decide whether any cast detail came in.
     */
    private String pincode;
    private String ip;
    private String mac;
    private String mirrorPincode;
    private String mirrorIp;
    private String mirrorMac;
    /**
     * Starts as empty text and stays so when the intent has no extras; when extras exist but lack
     * the show key, hasCastInfo sets it to null, which TextUtils.isEmpty also counts as empty.
     */
    private String show = "";
    /**
     * Static, so the two-second guard in initView spans every instance of this screen in the
     * process; it starts at 0, so the first opening passes.
     */
    private static long lastClickTime;

    //判断是否带入投屏信息
    private boolean hasCastInfo() {
        boolean HasCastInfo;
        Intent CastInfoIntent = getIntent();
        // Without extras nothing is read and the fields keep their current values, so show stays
        // empty.
        if (null != CastInfoIntent && null != CastInfoIntent.getExtras()) {
            pincode = CastInfoIntent.getStringExtra("pincode");
            ip = CastInfoIntent.getStringExtra("ip");
            mac = CastInfoIntent.getStringExtra("mac");
            mirrorPincode = CastInfoIntent.getStringExtra("mirrorPincode");
            mirrorIp = CastInfoIntent.getStringExtra("mirrorIp");
            mirrorMac = CastInfoIntent.getStringExtra("mirrorMac");
            show = CastInfoIntent.getStringExtra("show");

            //本地控制
            boolean localNull = (TextUtils.isEmpty(pincode)
                    && TextUtils.isEmpty(ip) && TextUtils.isEmpty(mac));
            //镜像控制
            boolean mirrorNull = (TextUtils.isEmpty(mirrorPincode)
                    && TextUtils.isEmpty(mirrorIp) && TextUtils.isEmpty(mirrorMac));
            //二者同时为空
            boolean isNull = (localNull && mirrorNull);
            // True when at least one of the six extras is non-empty; for example, only mirrorIp
            // set gives localNull true, mirrorNull false and isNull false, so the result is true.
            HasCastInfo = !isNull;
        } else {
            HasCastInfo = false;
        }
        return HasCastInfo;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_wirelessdisplay_activity_help;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {
        initNavigationBar(AppContextUtils.getContext().getString(
                R.string.hwmconf_wirelessdisplay_text_wireleesdisaplay_help), 0);
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
    }


    /**
     * Called only on the path where the screen stays open; it registers this activity as the click
     * listener of the detail, cast and back views, so onClick handles all three.
     */
    private void bindViews() {
        detailLayout = findViewById(R.id.btn_detail);
        detailLayout.setOnClickListener(this);

        castButton = findViewById(R.id.hwmconf_casthelpers_cast_btn);
        castButton.setOnClickListener(this);

        backLayout = findViewById(R.id.backLinearLayout);
        backLayout.setOnClickListener(this);
        // The language is only logged here; nothing else in this class uses it.
        String language = LanguageUtil.getLanguage2(getApplication());
        ErrorLogHelper.logInfo(TAG, "language=" + language);
    }


    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, "HelpsActivity onCreate");
        final long BUTTON_INTERVAL = 2000;
        long nowTime = System.currentTimeMillis();
        // Math.abs makes a clock that moved backwards count too. Example: a previous opening at
        // 10000 ms and this one at 11500 ms gives 1500 < 2000, so the screen closes.
        if (Math.abs(nowTime - lastClickTime) < BUTTON_INTERVAL) {
            ErrorLogHelper.logInfo(TAG, "HelpsActivity Less than 2 seconds");
            /*两次点击间隔小于阈值，则直接关掉页面*/
            finish();
            // The timestamp is still updated, so a run of quick openings keeps closing as long as
            // each comes within two seconds of the one before.
            lastClickTime = nowTime;
            return;
        }
        lastClickTime = nowTime;

        if (hasCastInfo()) {
            // Opening with cast details also counts as the first visit, so a later plain opening
            // without a show extra will close.
            PreferenceUtil.putLong("mjet_preferences", "first_tag", 1L, this);
            finish();
        } else {
            long local = PreferenceUtil.getLong("mjet_preferences", "first_tag", 0L, this);
            // A first_tag other than 1 means the screen has not been marked as seen yet, and a
            // non-empty show extra forces display regardless; either way the tag is then set to 1.
            if (!TextUtils.isEmpty(show) || local != 1) {
                PreferenceUtil.putLong("mjet_preferences", "first_tag", 1L, this);
                //初始化view
                bindViews();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_detail) {
            // The detail URL is fetched from the site config; a successful value goes to
            // openHelpPage, a failure is only logged, and the subscription is handed to
            // addDisposable.
            addDisposable(SiteConfig.getUsgConfigApi().getCastHelpDetailUrl()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> openHelpPage(url), throwable -> logClickError(throwable)));
        } else if (view.getId() == R.id.hwmconf_casthelpers_cast_btn
                || view.getId() == R.id.backLinearLayout) {
            // Both the cast button and the back area just close the screen.
            finish();
        } else {
            ErrorLogHelper.logInfo(TAG, "onclick");
        }
    }

    private void openHelpPage(final String helpUrl) throws Throwable {
        // An empty or null URL from the config falls back to the help URL held in ConfigStore.
        String url = TextUtils.isEmpty(helpUrl) ? ConfigStore.Companion.getInstance().getHelpUrl() : helpUrl;
        GHConfigModel model = new GHConfigModel(url);
        model.setPageTitle(AppContextUtils.getContext().getString(R.string.hwmconf_wirelessdisplay_text_wireleesdisaplay_help));
        GalaxyHybridManager.getInstance().openGalaxyHybrid(this, model);
    }

    private static void logClickError(final Throwable throwable) throws Throwable {
        ErrorLogHelper.logError(TAG, "[onClick]: " + throwable.toString());
    }


}
