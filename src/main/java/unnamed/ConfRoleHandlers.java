package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取角色管理项上下文
 */
public class ConfRoleHandlers {
    /**
     * One handler instance per role, created at class load and shared by every caller.
     */
    private static final Map<ConfRole, ConfStateListener> roleHandlers = new HashMap<>();

    static {
        roleHandlers.put(ConfRole.ROLE_AUDIENCE, new AudienceLayoutPresenter());
        roleHandlers.put(ConfRole.ROLE_ATTENDEE, new CellularWatchPresenter());
    }

    /**
     * 获取所有角色控制器
     */
    public static ArrayList<ConfStateListener> getAllHandlers() {
        // A new list is built on each call. Its order follows HashMap iteration, not insertion
        // order.
        ArrayList<ConfStateListener> handlerList = new ArrayList<>();
        handlerList.addAll(roleHandlers.values());
        return handlerList;
    }

    /**
     * 获取当前角色控制器
     */
    public static ConfStateListener getSelfRoleHandler() {
        // Any role other than ROLE_AUDIENCE, null included, falls back to the attendee handler.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        int index = 0;
        if (role == ConfRole.ROLE_AUDIENCE) {
            index = 1;
        }
        if (index == 0) {
            role = ConfRole.ROLE_ATTENDEE;
        }
        return (ConfStateListener) roleHandlers.get(role);
    }
}
