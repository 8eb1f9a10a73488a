package unnamed;

// One class serves several lambdas; "kind" selects which one runs.
public final class SwitchRunnable3 implements RunAction {
    public final int kind;
    public final Object payload;

    public SwitchRunnable3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 run the same subscriber action; any other kind increments the holder's
        // counter.
        switch (kind) {
            case 0: {
                LifecycleSubscriber subscriber = (LifecycleSubscriber) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.currentValue();
                return;
            }
            case 1: {
                LifecycleSubscriber subscriber = (LifecycleSubscriber) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.currentValue();
                return;
            }
            case 2: {
                LifecycleSubscriber subscriber = (LifecycleSubscriber) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.currentValue();
                return;
            }
            default: {
                CounterHolder holder = (CounterHolder) this.payload;
                NullChecks.checkNotNull("this$0", holder);
                IntCounter counter = holder.counter;
                // The value is read, then set, so 4 becomes 5.
                counter.set(counter.get() + 1);
                return;
            }
		}
    }
}
