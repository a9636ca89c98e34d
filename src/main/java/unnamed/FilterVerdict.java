package unnamed;

/**
 * 过滤结果
 */
public enum FilterVerdict {
    /**
     * 资源通过规则过滤
     */
    ALLOW,
    /**
     * 当前规则无法判定
     */
    INDECISIVE,
    /**
     * 拦截不可访问的资源
     */
    BLOCK_INACCESSIBLE,
    /**
     * 全部拦截
     */
    BLOCK_ALL
}
