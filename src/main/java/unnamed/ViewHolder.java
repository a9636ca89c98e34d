package unnamed;

/**
 * expose data interface
 */
public interface ViewHolder {
    /**
     * Retrieves the {@link ViewProvider}.
     */
    ViewProvider  getViewProvider();

    /**
     * clear data
     */
    void clear();
}
