package unnamed;

/**
 * Counter of a list page that has no tab of its own: it only keeps the count the page sets.
 */
public class ListCounter extends BaseTabItem {

    @Override
    protected int getTabId() {
        return 0;
    }

    @Override
    public void notifyDataChanged() {
    }
}
