package unnamed;

/**
 * Default case of MultiCaseFunction.apply, moved here: it was written against another version of ReceiptsRepository
 * (private mapper without load()) and needs the missing ResultHandlerFunction; nothing constructs it.
 */
public final class ReceiptsDeepLinkFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public ReceiptsDeepLinkFunction(Object obj) {
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
                ReceiptsRepository repository = (ReceiptsRepository) this.captured;
                DeepLinkAction deepLinkResult = (DeepLinkAction) obj;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkNotNullParameter("result", deepLinkResult);
                io.reactivex.Single load = repository.mapper.load();
                load.getClass();
                io.reactivex.internal.operators.completable.CompletableFromSingle completableFromSource = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(load);
                BonusInfoSubscriber bonusInfoSubscriber = new BonusInfoSubscriber(completableFromSource);
                // The deep link result is not used for the load. It is only handed on to the
                // handler step.
                ResultHandlerFunction resultHandler = new ResultHandlerFunction(1, deepLinkResult);
                return new CallableSingle2<>(bonusInfoSubscriber, resultHandler);
    }
}
