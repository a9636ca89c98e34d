/*
 * Builds a DatePickCallbackHolder from its constructor arguments and forwards start() to it.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

public class TimerHolder {
    private DatePickCallbackHolder timer;

    public TimerHolder(Context context, DatePickCallbackHolder.DatePickListener listener, long gradation,
                       Date startDate) {
        timer = new DatePickCallbackHolder(context, listener, gradation, startDate);
    }

    public void start() {
        timer.start();
    }
}
