/*
 * Wraps an Intent in a new JobWorkItem for the platform's job scheduling API.
 */
package unnamed;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class JobWorkItemFactory {
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
