/*
 * Callback interface for render events, for rendered resources with their data source type, and
 * for a state query.
 */
package unnamed;


public interface RenderListener {
    void onEvent(RenderEvent renderEvent);

    void onRender(Resource handle, DataSourceType dataSourceType, boolean flag);

    Object getState();
}
