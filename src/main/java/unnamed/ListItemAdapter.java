/*
 * An adapter base that can redraw one list row in place instead of refreshing the whole list.
 * renderItem passes the row index to a Renderer strategy. By default that strategy finds the row's
 * child view on screen and rebinds it through getView.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

public abstract class ListItemAdapter extends BaseAdapter {
    static String getTag() {
        return TAG;
    }

    private static final String TAG = "sl6";
    private static Renderer DEFAULT_RENDERER = new NoopRenderer();

    private Renderer visibleRenderer = new VisibleItemRenderer(this);
    private Renderer renderer = visibleRenderer;

    /**
     * index is the adapter position and does not count header views.
     */
    public void renderItem(ListView listView, int index) {
        renderer.render(listView, index);
    }

    private interface Renderer {
        void render(ListView listView, int index);
    }

    // 对可见 item 进行渲染
    private static class VisibleItemRenderer implements Renderer {
        private BaseAdapter adapter;

        public VisibleItemRenderer(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void render(ListView listView, int index) {
            if (listView == null) {
                ErrorLogHelper.logWarning(getTag(), " no available ListView ");
                return;
            }

            // index 取得不对应该是 -1
            if (-1 >= index) {
                ErrorLogHelper.logWarning(getTag(), " no item ");
                return;
            }

            // first and last are both shifted by the header count before index is compared.
            int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
            int last = listView.getLastVisiblePosition() - listView.getHeaderViewsCount();
            if (index >= first && index <= last) {
                int viewIndex = index - first;
                int count = listView.getChildCount();

                // Clamps to the last child when the computed slot is past the children on screen.
                if (count <= viewIndex) {
                    viewIndex = count - 1;
                }

                View view = listView.getChildAt(viewIndex);
                if (view != null) {
                    // getView rebinds the existing child as convertView. Its return value is
                    // ignored, so subclasses must update that view in place.
                    adapter.getView(index, view, listView);
                }
            } else {
                ErrorLogHelper.logError(getTag(), " not visible ");
            }

        }
    }

    // 禁用 render 方式
    private static class NoopRenderer implements Renderer {

        @Override
        public void render(ListView listView, int index) {
            // does nothing
        }
    }
}
