/*
 * Script function getValue(key, fallback): evaluates both arguments, finds the override map stored
 * in the config under the definition's key, and returns the entry for the first argument's string
 * as a ScriptString. If there is no map or no entry, it returns the evaluated fallback. Both
 * arguments are evaluated before the lookup.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class GetValueFunction extends NativeModule {
    public final GetValueDefinition definition;

    public GetValueFunction(GetValueDefinition getValueDefinition) {
        super("getValue");
        this.definition = getValueDefinition;
    }

    @Override
    public final ScriptValue call(ScriptEnvironment scriptEnvironment, List list) {
        ArgumentValidator.checkArity("getValue", 2, list);
        ScriptValue evaluate = scriptEnvironment.evaluate((ScriptValue) list.get(0));
        ScriptValue evaluate2 = scriptEnvironment.evaluate((ScriptValue) list.get(1));
        String asString = evaluate.asString();
        Map map = (Map) this.definition.config.overrides.getOrDefault(this.definition.key, null);
        String str = (String) (map != null ? map.getOrDefault(asString, (Object) null) : null);
        return str != null ? new ScriptString(str) : evaluate2;
    }
}
