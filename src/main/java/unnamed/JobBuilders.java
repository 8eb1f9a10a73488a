/*
 * Marks a job being built as expedited on the given builder.
 */
package unnamed;

import android.app.job.JobInfo;

public final class JobBuilders {

    public static void makeExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
