/*
 * Script module named internal.remoteConfig that exposes a getValue function backed by the given
 * ConfigSource. Calling the module itself returns undefined, whatever the arguments.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigPlugin extends NativeModule {
    public RemoteConfigPlugin(ConfigSource source) {
        super("internal.remoteConfig");
        this.functions.put("getValue", new GetValueFunction(source));
    }

    @Override
    public final ScriptValue call(ScriptScope scope, List args) {
        return ScriptValue.UNDEFINED;
    }
}
