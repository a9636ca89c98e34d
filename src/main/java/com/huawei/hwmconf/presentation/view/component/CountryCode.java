/*
 * Shows a searchable list of countries and dialing codes, grouped under section titles, with a
 * letter sidebar. getCountryList fills the shared countries list from a "name*code" string array
 * plus four entries grouped under a common-use title. It then sorts the list, rebuilds the sidebar
 * letters and refreshes the adapter. Scrolling moves the sidebar highlight, touching a sidebar
 * letter scrolls the list, and tapping a row sends that row's code to the listener, which
 * setListener installs along with the sidebar hook.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.adapter.CountryAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.DensityUtil;
import unnamed.EntryComparator;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfArrayIds;
import unnamed.HwmconfStringIds;
import unnamed.PinyinConverter;
import unnamed.StringTriple;
import unnamed.ViewIds;

public class CountryCode extends FrameLayout {

    private static final String TAG = CountryCode.class.getSimpleName();

    private RecyclerView countryList;
    private SideBar sideBar;
    private CountryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Each triple holds the section title (first), the display name (second) and the dialing code
     * (third). The adapter, the decoration and the scroll listener all read this one list, so it
     * is changed in place and never replaced.
     */
    private List<StringTriple> countries;
    private EntryComparator comparator;
    private CountryCodeListener listener;

    private ActivityBinder componentHelper = new CountryCodeHelper(this);

    public CountryCode(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CountryCode(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_country_code_layout, this,
            false));
        countryList = findViewById(ViewIds.conf_country_list);
        sideBar = findViewById(ViewIds.hwmconf_sidebar);

        countries = new ArrayList<>();
        comparator = new EntryComparator();
        adapter = new CountryAdapter(countries);
        countryList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        countryList.setLayoutManager(layoutManager);
        // Section headers come from each row's first value, with sizes converted from dp or sp to
        // pixels. Positions outside the list get an empty title.
        countryList.addItemDecoration(new SectionDecoration(context, DensityUtil.dpToPx(context, 30),
            DensityUtil.spToPx(context, 14.0F), DensityUtil.dpToPx(context, 16), new SectionDecoration.SectionTitleProvider() {
            @Override
            public String getTitle(int position) {
                if (position >= 0 && position <= countries.size() - 1) {
                    return countries.get(position).first;
                }
                return "";
            }
        }));
        adapter.setOnCountryClickListener((view, position)-> {
            onItemClick(view, position);
        });

        // 所在选项按钮滚动时，右边字母索引也跟着变化
        countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 when nothing is shown, and the range
                // check ignores that case.
                final int currFirstVisiPos = layoutManager.findFirstVisibleItemPosition();
                if (0 <= currFirstVisiPos && currFirstVisiPos < countries.size()) {
                    sideBar.setChooseLetter("" + countries.get(currFirstVisiPos).first.charAt(0));
                }
            }
        });
    }

    private void onItemClick(View view, int position) {
        // Reports the third value, the trimmed dialing code, rather than the name.
        String selectedCode = countries.get(position).third;
        listener.onCountrySelected(selectedCode);
    }

    private void setSideBarLetters(List<String> letters, Boolean observable) {
        sideBar.setAlphabetArray(letters);
    }

    private void scrollToLetter(String letter) {
        // The adapter returns -1 when no row starts with this letter, and the scroll is then
        // skipped. With offset 0, the section's first row lands at the top.
        int index = adapter.getPositionForSection(letter.charAt(0));
        if (index != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) countryList.
                getLayoutManager();
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    private void setupLetterIndex() {
        if (sideBar != null) {
            List<String> sideBarList = new ArrayList<>();
            // Collects distinct initials in list order. Because the list is already sorted, the
            // sidebar letters follow the comparator's order.
            for (int i = 0; i < countries.size(); i++) {
                char nameInitial = countries.get(i).first.charAt(0);
                if (!sideBarList.contains("" + nameInitial)) {
                    sideBarList.add("" + nameInitial);
                }
            }
            // Applies the letters on the Android main thread. Any error is logged.
            Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe((observable)-> {
                setSideBarLetters(sideBarList, observable);
            }, (throwable)-> {
                logError(throwable);
            });
        }
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, throwable.toString());
    }

    public ActivityBinder getComponentHelper() {
        return this.componentHelper;
    }

    /**
     * Entries are appended, and the list is not cleared first. Each call therefore adds the
     * array's rows again.
     */
    public void getCountryList() {
        String[] countryCodeList = AppContextUtils.getApplication().getResources().
            getStringArray(HwmconfArrayIds.hwmconf_country_code_list);

        for (String s : countryCodeList) {
            // Only entries containing "*" are kept. For example, a "name*code" entry yields the
            // name and the trimmed code, and anything without the separator is skipped.
            String[] split = s.split("\\*");
            if (split.length > 1) {
                String name = split[0];
                String code = split[1].trim();
                // The section title is the first letter of the pinyin for the name's first
                // character.
                StringTriple euCountry = new StringTriple(PinyinConverter.charToPinyin(name.charAt(0)).substring(0, 1), name, code);
                countries.add(euCountry);
            }
        }

        String[] copiedClonedList = {
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_china) + "+86",
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hongkong) + "+852",
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_taiwan) + "+886",
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_america) + "+1"
        };

        for (int i = 0; i < 4; i++) {
            // These four use the same "*" split as the array entries. Their codes are not trimmed,
            // and they are only added when the split gives two or more parts.
            String[] split = copiedClonedList[i].split("\\*");
            if (split.length > 1) {
                String name = split[0];
                String code = split[1];
                // All four share the localized common-use title as their section, so they sort and
                // display as one group.
                StringTriple euCountry = new StringTriple(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_common_use_country), name, code);
                countries.add(euCountry);
            }
        }

        // Sorting must come before building the letter index and refreshing the adapter, because
        // both read positions in the sorted list.
        Collections.sort(countries, comparator);
        setupLetterIndex();
        adapter.notifyDataSetChanged();
    }

    public void setListener(CountryCodeListener listener) {
        this.listener = listener;
        // The sidebar's touch hook is installed here rather than in initViews, so letter scrolling
        // starts only after a listener is set.
        sideBar.setOnTouchingLetterChangedListener((letter)-> {
            scrollToLetter(letter);
        });
    }

    class CountryCodeHelper extends ActivityBinder {

        public CountryCodeHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_country_code);
        }
    }

    public interface CountryCodeListener {
        void onCountrySelected(String code);
    }
}
