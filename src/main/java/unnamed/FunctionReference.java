package unnamed;

/** Kotlin's bound function reference (kotlin.jvm.internal.FunctionReference) under the name the debug screen's reference uses. */
public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReference {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
