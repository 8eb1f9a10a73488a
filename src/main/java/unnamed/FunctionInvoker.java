/*
 * Runs a named script function: the identifier is looked up in the scope, and only a NativeModule
 * value is invoked, with that scope and the argument list.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionInvoker extends FunctionBase {
  @Override
  public final ScriptValue invoke(String identifier,
      ScriptScope scope,
      ArrayList arguments) {
    // Null, empty or unbound names all fail with the command-not-found message.
    if (identifier != null && !identifier.isEmpty() && scope.isDefined(identifier)) {
      ScriptValue function = scope.lookup(identifier);
      if (function instanceof NativeModule) {
          return ((NativeModule) function).invoke(scope, arguments);
      } else {
        throw new IllegalArgumentException(String.format("Function %s is not defined", identifier));
      }
    } else {
      throw new IllegalArgumentException(String.format("Command not found: %s", identifier));
    }
  }
}
