/*
 * Consumes one value in one of two ways, chosen by kind. Kind 0 treats the value as a PageResult
 * and reports to Sentry when the analyzes list looks wrong. Every other kind logs the value as an
 * error through Timber.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.sentry.Sentry;
import timber.log.Timber;

public final class ErrorConsumer3
    implements Consumer
{
    public final int kind;

    public @Override void accept( Object o )
    {
        switch( kind )
            {
            case 0:
                {
                // Kind 0 reports two cases: a Success page whose analyzes list is empty, and an
                // Initial page, which is reported as access denied.
                final PageResult pageResult = (PageResult) o;
                if( pageResult instanceof PageResult.Success && ((PageResult.Success) pageResult).getAnalyzes().isEmpty() )
                    Sentry.captureMessage( "Empty analyzes list" );
                if( pageResult instanceof PageResult.Initial )
                    Sentry.captureMessage( "Analyzes list access denied" );
                break;
                }
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // For every kind but 0 the value must be a Throwable, or the cast throws
                // ClassCastException.
                Timber.e( (Throwable) o );
                break;
            }
    }

    public ErrorConsumer3( int kind )
    {
        this.kind = kind;
    }
}
