/*
 * Wraps a font request as a Callable: call passes the stored cache key, context, query and style
 * to FontFetchWorker.requestFont and returns its result. Any Throwable from that call is caught
 * and replaced by a FontResult built with code -3, so call does not throw.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class BackendInitCallable implements Callable {
    public final int style;
    public final String cacheKey;
    public final FontQuery query;
    public final Context context;

    public BackendInitCallable(String cacheKey, Context context, FontQuery query, int style) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.query = query;
        this.style = style;
    }

    @Override
    public final Object call() throws Exception {
        FontFetchWorker.FontResult result;
        try {
            return FontFetchWorker.requestFont(this.cacheKey, this.context, this.query, this.style);
        } catch (Throwable e) {
            result = new FontFetchWorker.FontResult(-3);
            return result;
        }
    }
}
