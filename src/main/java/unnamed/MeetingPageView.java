/*
 * Lifecycle-aware meeting page that takes state flags, a position and a title.
 */
package unnamed;

public interface MeetingPageView extends LifecycleListener {
    void setData(StateFlags stateFlags);

    void setPosition(int i);

    void setTitle(String str);
}
