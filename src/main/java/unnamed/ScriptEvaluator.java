/*
 * Single-method contract turning a ScriptValue into a ScriptEnvironment.
 */
package unnamed;

public abstract interface ScriptEvaluator
{
    ScriptEnvironment evaluate(final ScriptValue p0);
}
