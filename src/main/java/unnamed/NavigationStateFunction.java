package unnamed;

/**
 * Case 1 of ActionHandler3.apply, moved here: it was written against another version of
 * ThreePartHolder (SingleTask is missing and the holder's second has no get()); nothing constructs it.
 */
public final class NavigationStateFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public NavigationStateFunction(Object captured) {
        this.captured = captured;
    }

    @Override
    public Object apply(Object input) {
                ThreePartHolder holder = (ThreePartHolder) this.captured;
                NavigationState state = (NavigationState) input;
                NullChecks.checkNotNullParameter("this$0", holder);
                NullChecks.checkNotNullParameter("result", state);
                // This returns the single held by holder.second. The navigation state is handed to
                // the callable, which runs after that single completes.
                SingleTask single = holder.getSecond().get();
                io.reactivex.internal.operators.completable.CompletableFromSingle completableFromSingle = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
                BonusInfoSubscriber subscriber = new BonusInfoSubscriber(completableFromSingle);
                DispatchCallable callable = new DispatchCallable(2, state);
                CallableSingle2 singleFromCallable = new CallableSingle2<>(subscriber, callable);
                return singleFromCallable;
    }
}
