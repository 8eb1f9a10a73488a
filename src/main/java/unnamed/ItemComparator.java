/*
 * Orders script values for a sort. With a compare function, it is run in the given execution
 * context; without one, the values' string forms are compared. Undefined values sort last and
 * compare equal to each other.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ItemComparator implements Comparator {

    public final NativeModule compareFunction;

    public final ExecutionContext context;

    public ItemComparator(NativeModule nativeModule, ExecutionContext executionContext) {
        this.compareFunction = nativeModule;
        this.context = executionContext;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ScriptValue scriptValue = (ScriptValue) obj;
        ScriptValue scriptValue2 = (ScriptValue) obj2;
        boolean z = scriptValue instanceof UndefinedValue;
        int i = 1;
        // Undefined values always sort after every other value
        if (z) {
            // If both values are undefined the result is 0; otherwise i keeps its value of 1,
            // which places the undefined first value after the second.
            if (scriptValue2 instanceof UndefinedValue) {
                return 0;
            }
        } else if (scriptValue2 instanceof UndefinedValue) {
            i = -1;
        } else {
            NativeModule nativeModule = this.compareFunction;
            if (nativeModule == null) {
                // String order treats numbers as text, so 10 sorts before 9 because "1" is less
                // than "9".
                i = scriptValue.asString().compareTo(scriptValue2.asString());
            } else {
                // Both values are passed as the function's two arguments. A result of -2.5 gives
                // -1, and a NaN result casts to 0, so the pair counts as equal.
                List list = Arrays.asList(new ScriptValue[]{scriptValue, scriptValue2});
                // The sign of the function's numeric result sets the order.
                i = (int) Math.signum(nativeModule.call(this.context, list).asNumber());
            }
        }
        return i;
    }
}
