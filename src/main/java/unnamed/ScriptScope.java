/*
 * Chain of variable scopes for evaluating script values. Each scope owns a values map and a
 * constants map, links to its parent and shares one FunctionEvaluator with its children. Reads
 * walk up the chain, assign updates the nearest scope that defines a name or else the current one,
 * and a null value removes the name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class ScriptScope {
    public final HashMap constants;
    public final FunctionEvaluator function;
    public final ScriptScope parent;
    public final HashMap values;

    public ScriptScope(ScriptScope scriptScope, FunctionEvaluator functionEvaluator) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        this.constants = new HashMap();
        this.parent = scriptScope;
        this.function = functionEvaluator;
    }

    public final ScriptScope child() {
        return new ScriptScope(this, this.function);
    }

    /**
     * Writes only to this scope, and a name listed in this scope's constants map is left
     * unchanged.
     */
    public final void defineConstant(String str, ScriptValue scriptValue) {
        if (!this.constants.containsKey(str)) {
            HashMap hashMap = this.values;
            if (scriptValue == null) {
                hashMap.remove(str);
            } else {
                hashMap.put(str, scriptValue);
            }
        }
    }

    public final ScriptValue evaluate(ScriptValue scriptValue) {
        return this.function.evaluate(this, scriptValue);
    }

    public final ScriptValue evaluateAll(ScriptOperands scriptOperands) {
        // Empty operands yield UNDEFINED. A ScriptSignal result stops the loop and is returned as
        // it is.
        ScriptValue scriptValue = ScriptValue.UNDEFINED;
        Iterator it = scriptOperands.indexIterator();
        while (it.hasNext()) {
            scriptValue = this.function.evaluate(this, scriptOperands.get(((Integer) it.next()).intValue()));
            if (scriptValue instanceof ScriptSignal) {
                break;
            }
        }
        return scriptValue;
    }

    public final boolean isDefined(String str) {
        if (this.values.containsKey(str)) {
            return true;
        }
        ScriptScope scriptScope = this.parent;
        if (scriptScope != null) {
            return scriptScope.isDefined(str);
        }
        return false;
    }

    public final ScriptValue lookup(String str) {
        HashMap hashMap = this.values;
        if (hashMap.containsKey(str)) {
            return (ScriptValue) hashMap.get(str);
        }
        ScriptScope scriptScope = this.parent;
        if (scriptScope != null) {
            return scriptScope.lookup(str);
        }
        // Reached only when no scope in the chain holds the name; for x the message is "x is not
        // defined".
        throw new IllegalArgumentException(String.format("%s is not defined", str));
    }

    public final void assign(String str, ScriptValue scriptValue) {
        HashMap hashMap = this.values;
        // Example: the parent defines x and this scope does not, so x is updated in the parent. If
        // no scope defines x, it is created here.
        if (!hashMap.containsKey(str)) {
            ScriptScope scriptScope = this.parent;
            if (scriptScope != null && scriptScope.isDefined(str)) {
                scriptScope.assign(str, scriptValue);
                return;
            }
        }
        if (!this.constants.containsKey(str)) {
            if (scriptValue == null) {
                hashMap.remove(str);
            } else {
                hashMap.put(str, scriptValue);
            }
        }
    }
}
