/*
 * Builds a two-page help panel for the remote control, using the _land layouts when
 * DisplayUtils.isFoldedScreen() is true and the regular ones otherwise. Pages sit in a ViewPager
 * whose adapter reuses the inflated views, and the two tab labels stay highlighted in step with
 * the current page whether the user taps a tab or swipes. Each page change is reported as an
 * event, the close button is forwarded to an optional listener, and the content height depends on
 * the display language.
 */
package com.huawei.cloudlink.cast.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.CloudLink.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentLayout;
import unnamed.DisplayUtils;
import unnamed.LanguageUtil;
import unnamed.UtReporter;

/**
 * 遥控器帮助界面类
 */
public class ControllerHelpView extends FrameLayout implements ContentLayout, View.OnClickListener {
    /**
     * 帮助页关闭按钮点击监听器
     */
    public interface OnCloseClickListener {
        /**
         * 关闭点击事件
         */
        void onClose();
    }

    /**
     * Its current item drives the tab highlight through the page-change listener.
     */
    private ViewPager viewPager;
    private TextView tabSmartRooms;
    private TextView tabSipTerminal;

    /**
     * Optional; while null the close button does nothing.
     */
    private OnCloseClickListener closeListener;

    /**
     * 帮助页面构造函数
     *
     * @param context 上下文对象
     */
    public ControllerHelpView(@NonNull Context context) {
        super(context);
        initViews(context);

    }

    private void initViews(Context context) {

        View view;
        boolean landscape = DisplayUtils.isFoldedScreen();
        if (landscape) {
            // Inflating into this view attaches the layout to it, so the returned view is this
            // panel and the lookups below search its children.
            view = LayoutInflater.from(context).inflate(
                R.layout.hwmconf_controller_help_dialog_layout_land, this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.hwmconf_controller_help_dialog_layout, this);
        }

        View close = view.findViewById(R.id.controller_help_close);
        close.setOnClickListener(this);

        tabSmartRooms = (TextView)view.findViewById(R.id.controller_help_tab_smartrooms);
        tabSmartRooms.setOnClickListener(this);
        tabSipTerminal = (TextView)view.findViewById(R.id.controller_help_tab_sip_terminal);
        tabSipTerminal.setOnClickListener(this);

        List<View> views = new ArrayList<>();
        if (landscape) {
            // Pages are inflated without a parent because the adapter adds them to the pager
            // itself.
            views.add(LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_controller_help_tab_smartrooms_land, null));
            views.add(LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_controller_help_tab_sip_terminal_land, null));

        } else {
            views.add(LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_controller_help_tab_smartrooms, null));
            views.add(LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_controller_help_tab_sip_terminal, null));
        }

        // Index 0 is the smart-rooms page and index 1 the SIP-terminal page, matching the position
        // checks in the listener and in onClick.
        PagerAdapter adapter = new HelpPagerAdapter(views);

        viewPager = (ViewPager)view.findViewById(R.id.controller_help_view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Keeps the tabs in step with swipes; any position other than 0 counts as the
                // second tab.
                setTabSelected(position == 0);

                String action = position == 0
                    ? "controller_help_smartrooms"
                    : "controller_help_sip_terminal";
                // Fires for swipes and also when a tab tap changes the page, because
                // setCurrentItem triggers onPageSelected.
                UtReporter.getInstance().reportEvent("", action, null);
            }
        });
    }

    private void setTabSelected(boolean selectedFirst) {

        // The selected tab gets blue text and the white rounded background; the other gets gray
        // text and no background, since resource 0 clears it.
        int nColorFirst = selectedFirst
            ? getResources().getColor(R.color.hwmconf_color_blue_007DFF)
            : getResources().getColor(R.color.hwmconf_color_gray_333333);
        tabSmartRooms.setTextColor(nColorFirst);

        int nColorbgFirst = selectedFirst
            ? R.drawable.hwmconf_solid_white_radius_6
            : 0;
        tabSmartRooms.setBackgroundResource(nColorbgFirst);

        int nColorSecond = selectedFirst
            ? getResources().getColor(R.color.hwmconf_color_gray_333333)
            : getResources().getColor(R.color.hwmconf_color_blue_007DFF);

        tabSipTerminal.setTextColor(nColorSecond);

        int nColorbgSecond = selectedFirst
            ? 0
            : R.drawable.hwmconf_solid_white_radius_6;
        tabSipTerminal.setBackgroundResource(nColorbgSecond);
    }

    @Override
    public int getContentHeight() {
        String language = LanguageUtil.getLanguage2(getContext());
        // Height in dp before conversion: 600 for languages starting with zh (e.g. zh-CN), 640 for
        // all others such as en.
        int h = 640;
        if (language.toLowerCase()
            .startsWith("zh")) {
            h = 600;
        }
        return DisplayUtils.dpToPxInt(getContext(), h);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.controller_help_close) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        } else if (id == R.id.controller_help_tab_smartrooms) {
            viewPager.setCurrentItem(0);
            // Set directly as well, because setCurrentItem does not fire onPageSelected when that
            // page is already current.
            setTabSelected(true);
        } else if (id == R.id.controller_help_tab_sip_terminal) {
            viewPager.setCurrentItem(1);
            setTabSelected(false);
        }
    }

    /**
     * Serves a fixed list of prebuilt page views; each view object is its own page key, so an
     * identity check matches them.
     */
    class HelpPagerAdapter extends PagerAdapter {
        /**
         * 页面view列表
         */
        private List views;

        /**
         * 帮助页面ViewPager构造函数
         *
         * @param views 页面view列表
         */
        public HelpPagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * 销毁page
         *
         * @param container 容器view
         * @param position 位置
         * @param object page对象
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list and is added again when the page comes
            // back.
            container.removeView((View)views.get(position));
        }

        /**
         * 页面数量
         *
         * @return 页面数量
         */
        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * 获取page标题
         *
         * @param position 位置
         * @return page对应标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The title is just the index as text, e.g. "0" or "1".
            return position + "";
        }

        /**
         * 实例化Page
         *
         * @param container 容器view
         * @param position 位置
         * @return page列表中对应的view
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = (View)views.get(position);
            // Adding a view that still has a parent throws, so this depends on destroyItem having
            // removed it first.
            container.addView(view);
            return view;
        }

        /**
         * 是否由对象生成页面
         *
         * @param view View对象
         * @param object page对象
         * @return true or false
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * 设置page关闭点击监听
     *
     * @param closeListener 监听对象
     */
    public void setOnCloseClickListener(OnCloseClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void setLandscape(boolean isLandscape) {

    }
}
