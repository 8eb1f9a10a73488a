package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Kind 2 of TaskDispatcher.accept, moved here because its host ResultViewModel exists nowhere in the tree (nothing constructs this kind).
 */
public final class ResultLoadingConsumer implements Consumer {

    public final Object target;

    public ResultLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                ResultViewModel resultViewModel = (ResultViewModel) target;
                NullChecks.checkParameterNotNull("this$0", resultViewModel);
                ResultState.Loading loading = ResultState.Loading.INSTANCE;
                resultViewModel.stateSubject.onNext(loading);
                return;
    }
}
