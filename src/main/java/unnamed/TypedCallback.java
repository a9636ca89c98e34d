package unnamed;

/**
 * 事件回调
 */
public interface TypedCallback extends BaseListener {
}
