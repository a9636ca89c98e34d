/*
 * Wraps a call to f1.a with a context, a name and a NotificationChannel so it can be run as a
 * Callable. The call's result is returned as a string.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.Context;

import com.xiaomi.push.service.f1;

import java.util.concurrent.Callable;

class ChannelCreateTask implements Callable<String> {
  final NotificationChannelManager manager;

  final NotificationChannel channel;

  final String name;

  final Context context;

  ChannelCreateTask(NotificationChannelManager manager, Context context, String name, NotificationChannel channel) {
    this.manager = manager;
    this.context = context;
    this.name = name;
    this.channel = channel;
  }

  public String execute() {
    // String.valueOf converts whatever f1.a returns into the task's String result.
    return String.valueOf(f1.a(this.context, this.name, this.channel));
  }

  @Override
  public String call() {
    // Only delegates, so the same work runs whether this is called directly or submitted to an
    // executor.
    return execute();
  }
}
