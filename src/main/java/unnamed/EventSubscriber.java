package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅事件类型
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscriber {

    /**
     * 事件执行回调的线程模式
     *
     * @return 线程模式
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    /**
     * 是否是粘性事件；默认false
     *
     * @return 是否是粘性事件
     */
    boolean sticky() default false;

    /**
     * 优先级
     */
    int priority() default 0;

}
