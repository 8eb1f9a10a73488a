package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 of TaskDispatcher.accept, moved here because its host ContentViewModel exists nowhere in the tree (nothing constructs this kind).
 */
public final class ContentLoadingConsumer implements Consumer {

    public final Object target;

    public ContentLoadingConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                ContentViewModel contentViewModel = (ContentViewModel) target;
                NullChecks.checkParameterNotNull("this$0", contentViewModel);
                ContentState.Loading loading = ContentState.Loading.INSTANCE;
                contentViewModel.stateSubject.onNext(loading);
                return;
    }
}
