/*
 * Adapts one untyped target object to several callback interfaces. Each method casts the target to
 * the type it needs, so a bridge works only through the interface matching the object it was
 * given, and any other call fails with ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public final class EmitterBridge implements FailureListener, ResultCallback9, SentryEventCallback {
    public final Object target;


    public EmitterBridge(final Object o) {
        this.target = o;
    }

    @Override
    public final void onEvent(final io.sentry.ukfGzx9lCcDpeLXLSL4XaRWp receiver) {
        receiver.X3Yl47W6qeLqh((SentryScopeData)this.target);
    }

    /**
     * Starts a transaction on the target database and always returns null; ending the transaction
     * is left to the caller.
     */
    public final Object beginTransaction() {
        final SQLiteDatabase database = (SQLiteDatabase)this.target;
        final DefaultValue unused = Defaults.VALUE;
        database.beginTransaction();
        return null;
    }

    @Override
    public final void emitError(final Exception ex) {
        final ErrorEmitter emitter = (ErrorEmitter)this.target;
        Intrinsics.checkNotNullParameter("$emitter", emitter);
        Intrinsics.checkNotNullParameter("exception", ex);
        emitter.onError(ex);
    }

    @Override
    public final void onResult(final Bundle bundle, final String s) {
        final BinaryTransform binaryTransform = (BinaryTransform)this.target;
        Intrinsics.checkNotNullParameter("$tmp0", binaryTransform);
        Intrinsics.checkNotNullParameter("p0", s);
        // The arguments are passed on in swapped order: the string comes first, the bundle second.
        binaryTransform.apply(s, bundle);
    }
}
