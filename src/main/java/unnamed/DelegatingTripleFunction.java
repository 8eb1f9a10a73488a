/*
 * Adapts a Function3 to the TripleFunction interface, null-checking it on each call and forwarding
 * the three arguments and result unchanged.
 */
package unnamed;

public final class DelegatingTripleFunction implements TripleFunction {
    public final Function3 delegate;

    public DelegatingTripleFunction(Function3 function3) {
        this.delegate = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function3 function3 = this.delegate;
        Intrinsics.checkNotNullParameter("$tmp0", function3);
        return function3.invoke(obj, obj2, obj3);
    }
}
