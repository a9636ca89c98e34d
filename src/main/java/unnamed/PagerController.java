/*
 * Declares lifecycle calls, item access, refresh and cache clearing, plus callbacks for page
 * scroll state and page selection.
 */
package unnamed;

import java.util.List;

public interface PagerController {
    void initialize();

    void pause();

    void resume();

    void stop();

    void destroy();

    List getItems();

    void refresh();

    void clearCache();

    void onPageScrollStateChanged(int pageScrollState);

    void onPageSelected(int pageSelected);
}
