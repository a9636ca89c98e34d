package unnamed;

/**
 * A list adapter that tells which of its rows are group headers, so a layout manager can keep
 * the current group's header pinned at the top.
 */
public interface HeaderItemChecker {
    boolean isHeaderItem(int position);
}
