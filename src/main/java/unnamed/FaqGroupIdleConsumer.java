package unnamed;

import io.reactivex.functions.Consumer;

/** Sets a FaqGroupViewModel2's state to idle on subscribe (moved out of DispatchConsumer, index 14). */
public final class FaqGroupIdleConsumer implements Consumer {

    public final Object context0;

    public FaqGroupIdleConsumer(Object context0) {
        this.context0 = context0;
    }

    @Override
    public void accept(Object context1) {
                FaqGroupViewModel2 viewModel0 = (FaqGroupViewModel2) context0;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) context1;
                NullChecks.checkNotNullParameter("this$0", viewModel0);
                MedicalInfoState.IdleState instance = MedicalInfoState.IdleState.INSTANCE;
                viewModel0.getStateSubject().onNext(instance);
                return;
    }
}
