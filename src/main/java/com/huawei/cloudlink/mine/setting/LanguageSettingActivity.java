/*
 * Lets the user pick Chinese, English or French as the app language and marks the current choice
 * with a check. All three rows share one debounced listener. It maps the tapped row to a Locale
 * and skips the work if that language is already stored. Otherwise it passes the locale to the
 * native SDK, saves it, applies it to the application and recreates the page. updateLanguageIcons
 * runs from initView, reads the saved language and puts the check drawable at the end of exactly
 * one row.
 */
package com.huawei.cloudlink.mine.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;

import java.util.Locale;

import unnamed.AppContextUtils;
import unnamed.AttendeeNameFormatter;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.ForegroundServiceManager;
import unnamed.LanguageChangeEvent;
import unnamed.LanguageUtil;
import org.greenrobot.eventbus.EventBus;

public class LanguageSettingActivity extends BaseActivity {
    private static final String TAG = LanguageSettingActivity.class
            .getSimpleName();

    private TextView chineseView;
    private TextView englishView;
    private TextView frenchView;  // 法语视图

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    /**
     * Shared by the three language rows; the view id of the tapped row selects the Locale.
     */
    private View.OnClickListener languageClickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            Locale locale;
            if(v.getId() == R.id.hwmconf_languagesetting_CN) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else if (v.getId() == R.id.hwmconf_languagesetting_EN) {
                locale = Locale.US;
            } else if (v.getId() == R.id.mine_language_setting_item_franch) {
                locale = Locale.FRANCE;  // 处理法语点击事件
            } else {
                // Any other view id falls back to the system locale.
                locale = LanguageUtil.getSystemLocale(AppContextUtils.getContext());
            }

            String attendeeLanguage2 = LanguageUtil.getLanguage2(getApplicationContext());
            // Compares BCP 47 tags: tapping English gives "en-US", and if that equals the stored
            // value the tap only logs and returns, so nothing is saved and the page is not
            // recreated.
            if(attendeeLanguage2!=null && attendeeLanguage2.equals(locale.toLanguageTag())){
                ErrorLogHelper.logError(TAG,"already set local to "+ locale.toLanguageTag());
                return;
            }

            // The SDK receives LanguageUtil.getLocaleTag(locale), while storage and the
            // application locale use toLanguageTag().
            NativeSDK.getConfMgrApi().setLocalLanguage(LanguageUtil.getLocaleTag(locale));
            LanguageUtil.saveLanguage(locale.toLanguageTag(), getApplicationContext());
            AttendeeNameFormatter.refresh();
            LanguageUtil.setLocale(AppContextUtils.getApplication(), locale.toLanguageTag());
            // recreate() rebuilds the page, so initView and updateLanguageIcons run again and mark
            // the language saved above.
            recreate();//重启当前页面，使用当前最新的语言
            EventBus.getDefault().post(new LanguageChangeEvent());
            ForegroundServiceManager.restartOnLanguageChange();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_language_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(
                AppContextUtils.getContext().getString(R.string.hwmconf_mine_language), "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        chineseView = (TextView) findViewById(R.id.hwmconf_languagesetting_CN);
        englishView = (TextView) findViewById(R.id.hwmconf_languagesetting_EN);
        frenchView = (TextView) findViewById(R.id.mine_language_setting_item_franch); // 初始化法语视图

        chineseView.setOnClickListener(languageClickListener);
        englishView.setOnClickListener(languageClickListener);
        frenchView.setOnClickListener(languageClickListener); // 设置法语点击事件

        updateLanguageIcons();
    }

    @Override
    public void initObservers() {

    }

    /**
     * setBounds is required because setCompoundDrawables draws with the bounds already set on the
     * drawable; one drawable instance is given to whichever row is selected.
     */
    private void updateLanguageIcons() {
        String savedLanguage = LanguageUtil.getSavedLanguage(getApplicationContext());

        final Drawable allowDraw = getResources().getDrawable(R.drawable.hwmconf_menu_allow);
        allowDraw.setBounds(0, 0, allowDraw.getMinimumWidth(), allowDraw.getMinimumHeight());

        Locale systemLocale = LanguageUtil.getSystemLocale(AppContextUtils.getContext());
        // With nothing saved, any system locale other than zh_CN (compared case-insensitively on
        // toString) counts as English, e.g. de_DE becomes "en-US"; a zh_CN or null system locale
        // leaves the value empty, which reaches the final branch.
        if (TextUtils.isEmpty(savedLanguage) && systemLocale != null
                && !Locale.SIMPLIFIED_CHINESE.toString().equalsIgnoreCase(systemLocale.toString())) {
            savedLanguage = Locale.US.toLanguageTag();
        }

        if (savedLanguage.equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag())) {
            chineseView.setCompoundDrawables(null, null, allowDraw, null);
            englishView.setCompoundDrawables(null, null, null, null);
            frenchView.setCompoundDrawables(null, null, null, null);
        } else if (savedLanguage.equals(Locale.US.toLanguageTag())) {
            chineseView.setCompoundDrawables(null, null, null, null);
            englishView.setCompoundDrawables(null, null, allowDraw, null);
            frenchView.setCompoundDrawables(null, null, null, null);
        } else if (savedLanguage.equals(Locale.FRANCE.toLanguageTag())) { // 处理法语图标
            chineseView.setCompoundDrawables(null, null, null, null);
            englishView.setCompoundDrawables(null, null, null, null);
            frenchView.setCompoundDrawables(null, null, allowDraw, null);
        } else {
            chineseView.setCompoundDrawables(null, null, allowDraw, null);
            englishView.setCompoundDrawables(null, null, null, null);
            frenchView.setCompoundDrawables(null, null, null, null);
        }
    }
}
