package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * The base of the app's function-object classes (R8 kept Kotlin's lambda base under this name): Kotlin's Lambda with
 * its arity.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
