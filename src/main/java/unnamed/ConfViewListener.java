/*
 * Callbacks for refreshing a conference view, its loading dialog, title and configuration.
 */
package unnamed;

public interface ConfViewListener {
    void onRefresh();

    void setLoadingDialogVisible(boolean visible);

    void dismissLoadingDialogSafely();

    void onTitleChanged(String title);

    void onConfigChanged();
}
