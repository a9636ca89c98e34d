package unnamed;

/**
 * 用户权限检测
 */
public interface PermissionChecker2 {

    /**
     * 检测用户权限
     *
     * @param permission 权限名称
     */
    void checkUserPermission(String permission);
}
