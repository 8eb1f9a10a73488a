/*
 * Script-callable native function named getVersion that ignores its arguments and always returns
 * 0.
 */
package unnamed;

import java.util.List;

public final class GetVersionFunction extends NativeModule {

    public GetVersionFunction() {
        super("getVersion");
    }

    @Override
    public final ScriptValue call(Scope scope, List arguments) {
        return new NumberValue(0.0);
    }
}
