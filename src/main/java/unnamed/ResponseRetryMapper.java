package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ResponseRetryMapper implements FetchContinuation {

    public final Context context;
    public final Intent intent;

    public ResponseRetryMapper(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Object onResult(AsyncResult result) {
        // A 402 result code hands the intent over to the scheduler; any other result passes through
        if (RetryPolicy.shouldRetry() && ((Integer) result.getErrorCode()).intValue() == 402)
            return RetryScheduler.forIntent(context,intent).retry(new TaskLock(), new CursorRowMapper());

        return result;
    }
}
