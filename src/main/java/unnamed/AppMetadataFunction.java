/*
 * Exposes a wrapped callable to scripts: each evaluation ignores its arguments, runs the callable
 * and converts the result into a script value.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends NativeModule {

    public final Callable callable;

    public AppMetadataFunction(final AppMetadataCallable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    @Override
    public final ScriptValue evaluate(final ScriptScope context, final List arguments) {
        // Any exception from the callable or from the conversion is swallowed, and the script
        // receives UNDEFINED instead.
        try {
            final Object appMetadata = this.callable.call();
            return ScriptValueFactory.create(appMetadata);
        } catch (final Exception e) {
            return ScriptValue.UNDEFINED;
        }
    }

}
