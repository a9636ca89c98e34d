/*
 * Immutable message: the component id and status are fixed when it is built, and the getters only
 * return them.
 */
package unnamed;

/**
 * "uc_component_status_update": the component id and its new status.
 */
public class ComponentStatusUpdateNotifyMsg extends ExtendMsg {
    private final int componentId;
    private final int status;

    public ComponentStatusUpdateNotifyMsg(int componentId, int status) {
        this.componentId = componentId;
        this.status = status;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getStatus() {
        return status;
    }
}
