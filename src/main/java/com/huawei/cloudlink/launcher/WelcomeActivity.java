/*
 * Shows a three-page swipeable welcome guide with a row of indicator dots and a skip control, then
 * opens the first-login page through a deep link. initView inflates the three page layouts, keeps
 * their text views, and connects a ViewPager to MyPagerAdapter and a PageIndicator listener. On
 * each page change, PageIndicator marks the matching dot and rewrites that page's text, colouring
 * one language-dependent keyword blue. PageIndicator writes currentPage, updateGuideText uses it
 * to choose the view it writes to, and the skip handler reports it. The skip text and the last
 * page's button both end in openFirstLogin, which finishes this activity.
 */
package com.huawei.cloudlink.launcher;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextUtils;
import unnamed.DebouncedClickListener;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.MultiWindowModeUtils;
import unnamed.UrlOpener;
import unnamed.UtReporter;

public class WelcomeActivity extends BaseActivity {
    /**
     * log tag
     */
    private static final String logTag = "WelcomeActivity";

    /**
     * 引导页视图集合
     */
    private List pageViews;

    /**
     * 页面切换
     */
    private ViewPager viewPager;

    /**
     * 页面切换指示器
     */
    private LinearLayout dotLayout;

    /**
     * 当前页码
     */
    private int currentPage = 0;

    /**
     * The three page text views are set in initView before the PageIndicator exists;
     * updateGuideText does nothing while any of them is null.
     */
    private TextView page1Text;

    private TextView page2Text;

    private TextView page3Text;

    private TextView skipText;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_launcher_activity_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void parseIntentExtras(Bundle extras) {

    }

    @Override
    public void initObservers() {

    }

    @Override
    protected boolean shouldCheckActivityStack() {
        // Returns false so this screen does not use the base class's activity-stack check.
        return false;
    }

    /**
     * Keeps the dots and page texts in step with the pager; as an inner class it reads and writes
     * the activity's currentPage and page text views.
     */
    public class PageIndicator implements ViewPager.OnPageChangeListener {

        /**
         * 页数
         */
        private int pageCount;

        /**
         * 选中
         */
        private int selectedDot;

        /**
         * 未选中
         */
        private int unselectedDot;

        /**
         * 指示器集合
         */
        private List dotViews;

        /**
         * Field initializers run before the constructor body, so titles is filled when the
         * constructor calls updateGuideText; each index pairs with the same index in zhTitles and
         * enTitles.
         */
        private String[] titles = {
                AppContextUtils.getContext().getString(R.string.hwmconf_organization),
                AppContextUtils.getContext().getString(R.string.hwmconf_collaborate),
                AppContextUtils.getContext().getString(R.string.hwmconf_security)
        };
        private String[] zhTitles = {
                "便捷", "高效", "安全"
        };
        private String[] enTitles = {
                "convenience", "real time", "Secure"
        };

        /**
         * size is the number of dots created; the caller passes 3 to match the three guide pages.
         */
        public PageIndicator(Context context, LinearLayout linearLayout, int size) {
            this.pageCount = size;
            this.dotViews = new ArrayList();
            this.selectedDot = R.drawable.hwmconf_dot_select;
            this.unselectedDot = R.drawable.hwmconf_dot_unselect;
            // Each dot is a 6dp square with 5dp margins on both sides; the first starts selected
            // because the pager opens on page 0.
            int width = DensityUtil.dpToPx(6.0F);
            for (int i = 0; i < pageCount; i++) {
                View inflateView = new ImageView(context);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                linearParams.leftMargin = DensityUtil.dpToPx(5.0F);
                linearParams.rightMargin = DensityUtil.dpToPx(5.0F);
                linearParams.height = width;
                linearParams.width = width;
                if (i == 0) {
                    inflateView.setBackgroundResource(selectedDot);
                } else {
                    inflateView.setBackgroundResource(unselectedDot);
                }
                linearLayout.addView(inflateView, linearParams);
                dotViews.add(inflateView);
            }
            // Writes the first page's text at construction so it is highlighted before any swipe
            // happens.
            updateGuideText(currentPage);
        }

        /**
         * 滑动后页码处理
         */
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < pageCount; i++) {
                // The dot is picked by position % pageCount; with 3 dots, position 1 selects dot 1
                // and clears dots 0 and 2.
                if (position % pageCount == i) {
                    ((ImageView)dotViews.get(i)).setBackgroundResource(selectedDot);
                    // currentPage is set before updateGuideText runs, because that method picks
                    // its target view from currentPage.
                    currentPage = position;
                    updateGuideText(currentPage);
                } else {
                    ((ImageView)dotViews.get(i)).setBackgroundResource(unselectedDot);
                }
            }
        }

        /**
         * 滑动中，当前页不变
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * 滑动状态改变
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        private void updateGuideText (int page) {
            // Valid pages are 0 to 2, matching the three entries in each title array; any other
            // value is logged and the text is left unchanged.
            if (page < 0 || page > 2) {
                ErrorLogHelper.logWarning(logTag, " Index Out of Bounds ");
                return;
            }
            if (page1Text == null || page2Text == null || page3Text == null) {
                ErrorLogHelper.logWarning(logTag, " Welcome guide text is null ");
                return;
            }
            String text = titles[page];
            SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(text);
            ForegroundColorSpan fchsSpan1 = new ForegroundColorSpan(WelcomeActivity.this.getResources().getColor(R.color.hwmconf_color_blue));
            // A device language starting with zh, in any case, selects the Chinese keyword; any
            // other language selects the English one.
            String spanKey = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase().startsWith("zh")
                    ? zhTitles[page] : enTitles[page];
            int indexOf = text.indexOf(spanKey);
            int indexEnd = spanKey.length() + indexOf;
            // No span is set when the keyword is missing (indexOf gives -1) or empty. Example:
            // text "fast and Secure" with key "Secure" gives start 9 and end 15, within length 15,
            // so characters 9 to 14 turn blue.
            if (indexOf < 0 || indexEnd > text.length() || indexEnd <= indexOf) {
                // do nothing
            } else {
                stringBuilder1.setSpan(fchsSpan1, indexOf, spanKey.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The view is chosen from currentPage rather than the page argument; both callers pass
            // currentPage itself, so the two agree.
            if (currentPage == 0) {
                page1Text.setText(stringBuilder1);
            } else if (currentPage == 1) {
                page2Text.setText(stringBuilder1);
            } else if (currentPage == 2) {
                page3Text.setText(stringBuilder1);
            }
        }
    }

    private void navigateToLogin() {
        // Runs openFirstLogin on the UI thread whichever thread calls this.
        runOnUiThread(() -> openFirstLogin());
    }

    private void onSkipClicked(View view) {
        try {
            // num is the one-based page number where the user skipped; a JSON failure is only
            // logged and navigation still happens.
            UtReporter.getInstance().reportEvent("Welcome", "skip_guide",
                    new JSONObject().put("num", currentPage + 1));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(logTag, "[welcome skip track failed]");
        }
        navigateToLogin();
    }

    private void openFirstLogin() {
        // finish removes the guide from the back stack, so going back from the login page does not
        // return here.
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
        finish();
    }

    /**
     * Serves the prebuilt page views: instantiateItem returns the view itself as the key, and
     * isViewFromObject matches keys by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List pageViews;
        public MyPagerAdapter(List<View> views) {
            this.pageViews = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view leaves the container but stays in the list, so instantiateItem can add the
            // same instance again later.
            container.removeView((View) pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is just the index as text, for example "0" for the first page.
            return "" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = (View) pageViews.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

    }

    @Override
    public void initView() {
        pageViews = new ArrayList();
        LayoutInflater layoutInflater = getLayoutInflater();
        // With no inflater nothing is built and skipText stays null, which adjustSkipMargin checks
        // for when a multi-window change calls it.
        if (layoutInflater == null) {
            ErrorLogHelper.logWarning(logTag, " layoutInflater is null ");
            return;
        }
        //view1
        View view1 = layoutInflater.inflate(R.layout.hwmconf_launcher_welcome_view1, null);
        // The text views are captured before the PageIndicator is created, because its constructor
        // writes the first page's text.
        page1Text = (TextView)view1.findViewById(R.id.welcome_text_1);

        //view2
        View view2 = layoutInflater.inflate(R.layout.hwmconf_launcher_welcome_view2, null);
        page2Text = (TextView)view2.findViewById(R.id.welcome_text_2);

        //view3
        View view3 = layoutInflater.inflate(R.layout.hwmconf_launcher_welcome_view3, null);
        page3Text = (TextView)view3.findViewById(R.id.welcome_text_3);
        // Only the third layout has a next button, and it goes to login just as the skip text
        // does.
        Button nextView = (Button) view3.findViewById(R.id.next);
        nextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                navigateToLogin();
            }
        });

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);

        //ViewPager设置适配器
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(pageViews);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotLayout = (LinearLayout) findViewById(R.id.dot_horizontal);
        // The dot count of 3 below is a fixed number that has to match the three views added
        // above, since updateGuideText only accepts pages 0 to 2.
        viewPager.setAdapter(pagerAdapter);
        //设置指示点
        viewPager.addOnPageChangeListener(new PageIndicator(this, dotLayout, 3));

        skipText = findViewById(R.id.skip_text);
        adjustSkipMargin();
        skipText.setOnClickListener(this::onSkipClicked);
    }

    private void adjustSkipMargin() {
        if (skipText == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams
                = (ViewGroup.MarginLayoutParams) skipText.getLayoutParams();
        // The status bar is not counted in multi-window mode. Example: a 72 px status bar plus a
        // 48 px dimension gives a 120 px top margin, or 48 px in multi-window mode.
        int statusBarHeight = MultiWindowModeUtils.isInMultiWindowMode() ? 0 : DisplayUtils.getStatusBarHeight(this);
        marginLayoutParams.topMargin = statusBarHeight + getResources()
                .getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        skipText.setLayoutParams(marginLayoutParams);
        // bringToFront keeps the skip text drawn above the pager.
        skipText.bringToFront();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // 分屏模式变化时重新调整跳过按钮的上边距
        adjustSkipMargin();
    }
}
