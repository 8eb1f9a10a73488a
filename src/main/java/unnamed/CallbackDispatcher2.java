/*
 * Runs two groups of script callbacks against one execution context, each group in ascending key
 * order of its TreeMap, with one shared argument wrapping the context. Primary handlers run first
 * and may have their state changes undone, while secondary handlers run afterwards with no state
 * saving.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public final class CallbackDispatcher2 {
    public final TreeMap primaryHandlers = new TreeMap<>();
    public final TreeMap secondaryHandlers = new TreeMap<>();

    public final void dispatch(ScriptScope scope, ExecutionContext context) {
        boolean restoreContext;
        ContextArgument arg = new ContextArgument(context);
        for (Integer key : (Set<Integer>) this.primaryHandlers.keySet()) {
            // A fresh copy is taken for each handler, so each rollback returns to the state just
            // before that handler.
            ContextState prevState = context.state.clone();
            ScriptValue result = ((ScriptFunction) this.primaryHandlers.get(key)).invoke(scope, Collections.singletonList(arg));
            // The value stays -1 for results that are not numbers, so those results also restore.
            int code = -1;
            if (result instanceof ScriptNumber) {
                code = NumberCodes.toCode(result.asNumber());
            }
            // The saved state comes back unless the handler returned a code other than 2
            restoreContext = true;
            if (code != 2 && code != -1) {
                restoreContext = false;
            }
            if (restoreContext) {
                context.state = prevState;
            }
        }
        for (Integer key2 : (Set<Integer>) this.secondaryHandlers.keySet()) {
            ScriptValue result2 = ((ScriptFunction) this.secondaryHandlers.get(key2)).invoke(scope, Collections.singletonList(arg));
            if (result2 instanceof ScriptNumber) {
                NumberCodes.toCode(result2.asNumber());
            }
        }
    }
}
