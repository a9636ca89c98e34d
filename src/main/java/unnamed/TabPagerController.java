/*
 * Contract for a tab pager: count, clearing, refresh, adding a TabLayout tab and selecting by
 * position.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public interface TabPagerController {
    int getCount();

    void clear();

    void notifyDataChanged();

    void addTab(final TabLayout.Tab tab);

    void selectTab(final int position);
}
