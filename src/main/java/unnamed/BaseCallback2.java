package unnamed;

/**
 * 基本回调
 */
public interface BaseCallback2 extends BaseListener {
}
