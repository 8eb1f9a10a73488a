/*
 * Contract for code that starts and stops Android jobs and handles intents.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    void startJob(JobParameters jobParameters);
    void handleIntent(Intent intent);
    boolean stopJob(int jobId);
}
