/*
 * Builds a RequestConfig through chained setters that each return this, then shows it with show().
 */
package unnamed;

import android.content.Context;

public class TaskBuilder {

    private RequestConfig delegate;

    public TaskBuilder(Context context, RequestConfig.Kind kind) {
        // With no priority given, -1 is passed on to RequestConfig.
        this(context, kind, -1);
    }

    public TaskBuilder(Context context, RequestConfig.Kind kind, int priority) {
        this.delegate = new RequestConfig(context, kind, priority);
    }

    public TaskBuilder setLevel(int level) {
        delegate.setLevel(level);
        return this;
    }

    public TaskBuilder setName(String name) {
        delegate.setName(name);
        return this;
    }

    public void show() {
        delegate.show();
    }
}
