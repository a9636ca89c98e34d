/*
 * Contract for a layout that is told its orientation and asked for its content height.
 */
package unnamed;

public interface ContentLayout {
    void setLandscape(boolean isLandscape);

    int getContentHeight();
}
