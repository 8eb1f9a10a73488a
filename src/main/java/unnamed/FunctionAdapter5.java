/*
 * Adapts a FiveArgCallback to FiveArgFunction, passing all five arguments through unchanged and
 * returning the callback's result.
 */
package unnamed;

public final class FunctionAdapter5 implements FiveArgFunction {
    public final FiveArgCallback function;

    public FunctionAdapter5(FiveArgCallback fun) {
        this.function = fun;
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3, Object t4, Object t5) {
        NullChecks.checkParameter("$tmp0", this.function);
        return this.function.apply(t1, t2, t3, t4, t5);
    }
}
