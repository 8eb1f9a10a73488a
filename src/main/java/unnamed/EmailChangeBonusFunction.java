/*
 * Given an email change result, builds a Single from a newly created source of the provider. That
 * source is wrapped in CompletableFromSource and BonusInfoSubscriber, then paired with
 * SwitchCallable(2, result) in a CallableSingle2.
 */
package unnamed;

import java.util.Objects;

/**
 * Case 12 of SwitchFunction2.apply, moved here because SingleProvider and CompletableFromSource are missing; nothing constructs SwitchFunction2(12, ..).
 */
public final class EmailChangeBonusFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public EmailChangeBonusFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                SingleProvider provider = (SingleProvider) this.payload;
                EmailChangeResult response = (EmailChangeResult) object;
                final String a = "this$0";
                Intrinsics.checkNotNullParameter(a, provider);
                final String b = "result";
                Intrinsics.checkNotNullParameter(b, response);
                // create() is called on every apply, so each result gets its own source.
                Single g = provider.source.create();
                // A null source throws NullPointerException here, before any wrapper is built.
                Objects.requireNonNull(g);
                CompletableFromSource completable = new CompletableFromSource<>(g);
                BonusInfoSubscriber subscriber = new BonusInfoSubscriber(completable);
                SwitchCallable sw = new SwitchCallable(2, response);
                return new CallableSingle2<>(subscriber, sw);

    }
}
