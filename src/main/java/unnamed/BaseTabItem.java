/*
 * Base for a tab bound to a TabLayout.Tab. It keeps a count and a title, stores itself as the
 * tab's tag when attached, and pushes title changes onto the tab's view. Calling setTitle before
 * addTab only stores the title, which addTab then applies.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabItem implements TabPagerController {
    protected int count;
    private TabLayout.Tab tab;
    private CharSequence title;

    private static boolean isLongClickConsumed(View view) {
        return true;
    }

    @Override
    public void clear() {
        this.count = 0;
        this.title = null;
    }

    @Override
    public void selectTab(int count) {
        this.count = count;
    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        this.tab = tab;
        tab.setTag(this);
        this.tab.setText(this.title);
        // A tab id of 0 from the subclass means no id is set on the tab.
        if (getTabId() != 0) {
            this.tab.setId(getTabId());
        }
    }

    protected abstract int getTabId();

    protected String getStringOrEmpty(int id) {
        Context context = AppContextUtils.getContext();
        // Returns an empty string when no application context is available, instead of resolving
        // the resource.
        return context == null ? "" : context.getString(id);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    protected void setTitle(CharSequence title) {
        this.title = title;
        TabLayout.Tab tab = this.tab;
        if (tab == null || tab.view == null) {
            return;
        }
        this.tab.setText(title);
        // The listener returns true, so long presses are consumed. The tooltip is cleared only on
        // API 26 and above, where setTooltipText exists.
        this.tab.view.setOnLongClickListener(view -> isLongClickConsumed(view));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.tab.view.setTooltipText("");
        }
    }
}
