package unnamed;

import java.util.List;

/**
 * View contract driven by the presenter: stop, bind popup items with a click listener, refresh,
 * set the title from a resource, and show a toast.
 */
public interface ControlCallback extends BaseView2 {
    void stop();

    void bindData(List items, String text, PopItemClickListener listener);

    void refresh();

    void setNavigationBarTitleRes(int resId);

    void showToast(String text, int offsetY, int gravity);
}
