/*
 * RxJava success consumer that ignores the emitted value and logs, at error level, the flag it was
 * built with. The popup passes the check box state as that flag.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

final class SwitchResultConsumer implements Consumer {
    final boolean isEnable;

    /**
     * 构造
     *
     * @param isEnable 是否开启
     */
    SwitchResultConsumer(final boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * 接受
     *
     * @param p1 输入的数据
     */
    @Override
    public void accept(Object p1) {
        ErrorLogHelper.logError("SatisfactionSurvey", "setEnableConfNSS is " + this.isEnable);
    }
}
