package unnamed;

// One class serves several lambdas; "kind" selects which one runs.
// (The merged library kind, a holder's counter increment, was dropped: no app code uses it.)
public final class SwitchRunnable3 implements io.reactivex.functions.Action {
    public final int kind;
    public final Object payload;

    public SwitchRunnable3(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every kind runs the same captured function.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 subscriber = (kotlin.jvm.functions.Function0) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.invoke();
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function0 subscriber = (kotlin.jvm.functions.Function0) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.invoke();
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 subscriber = (kotlin.jvm.functions.Function0) this.payload;
                NullChecks.checkNotNull("$tmp0", subscriber);
                subscriber.invoke();
                return;
            }
		}
    }
}
