package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Evaluates script function and operator nodes.
 *
 * <p>Operator and function handlers are registered by name; a name without a registered
 * handler is passed to the fallback handler.
 */
public final class FunctionEvaluator {
    /**
     * These fields are typed Object because the second constructor stores unrelated types in them.
     * registerHandler and evaluate cast them back, so they work only on an instance built with the
     * no-arg constructor.
     */
    public final Object handlersByName;
    public final Object fallbackHandler;

    public FunctionEvaluator() {
        this.handlersByName = new HashMap<>();
        this.fallbackHandler = new FunctionInvoker();
        registerHandler(new FirstBuiltInHandler());
        registerHandler(new SecondBuiltInHandler());
        registerHandler(new ThirdBuiltInHandler());
        registerHandler(new FourthBuiltInHandler());
        registerHandler(new FifthBuiltInHandler());
        registerHandler(new SixthBuiltInHandler());
        // Order matters: a later handler that declares a name already registered replaces the
        // earlier one.
        registerHandler(new SeventhBuiltInHandler());
    }

    // This form reuses the two fields to hold the given formatting dependencies.
    public FunctionEvaluator(PasswordRequirement phoneFormat, DateParser dateFormatResolver) {
        Intrinsics.checkNotNullParameter(phoneFormat, "phoneFormat");
        Intrinsics.checkNotNullParameter(dateFormatResolver, "dateFormatResolver");
        this.handlersByName = phoneFormat;
        this.fallbackHandler = dateFormatResolver;
    }

    /**
     * Registers a handler under all operation/function names it declares.
     */
    public final void registerHandler(FunctionHandler handler) {
        // Handlers are keyed by the operation's string form, which is the name evaluate looks up.
        for (zzbl operation : (ArrayList<zzbl>) handler.names) {
            ((Map) this.handlersByName).put(operation.EfcVhBKTa1o48OMCgwn4().toString(), handler);
        }
    }

    /**
     * Evaluates a value in the provided scope.
     *
     * <p>The node's name identifies the operation or function, and the node's arguments are
     * passed to the corresponding handler.
     */
    public final ScriptValue evaluate(ScriptScope scope, ScriptValue value) {
        ScriptValue scriptValue;
        // The scope is checked first, even for values that are returned unchanged.
        ScriptChecks.validateScope(scope);
        if (value instanceof FunctionCall) {
            FunctionCall callNode = (FunctionCall) value;
            ArrayList arguments = callNode.arguments;
            Map map = (Map) this.handlersByName;
            String functionName = callNode.functionName;
            // A name with no registered handler goes to the fallback invoker instead of failing
            // here.
            if (map.containsKey(functionName)) {
                scriptValue = ((FunctionHandler) map.get(functionName)).invoke(functionName, scope, arguments);
            } else {
                FunctionInvoker invoker = (FunctionInvoker) this.fallbackHandler;
                scriptValue = invoker.invoke(functionName, scope, arguments);
            }
            return scriptValue;
        }
        // Anything that is not a function call is already a value and is returned as is.
        return value;
    }
}
