package unnamed;

import android.content.Context;

/**
 * What PushAnalyticsTracker needs to queue a received push's analytics: the context of the work
 * manager and the parser of the push's data.
 */
public final class ReceivedPushSource {
    public final Context context;
    public final PushMessageParser2 parser;

    public ReceivedPushSource(Context context, PushMessageParser2 parser) {
        this.context = context;
        this.parser = parser;
    }
}
