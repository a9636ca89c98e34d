package unnamed;

/**
 * @brief   Controller组件外部接口
 */
public interface Controller {

    /**
     * 模块启动
     *
     */
    void start();

    /**
     * 模块停止
     *
     */
    void stop();

    /**
     * 模块销毁
     *
     */
    void destroy();
}
