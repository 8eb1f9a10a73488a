package unnamed;

import io.reactivex.functions.Consumer;

/** Shows a banner load error of a CuprumBannersViewModel as an Empty state (moved out of CaseDispatcher, case 7). */
public final class CuprumBannersErrorConsumer implements Consumer {

    public final Object target;

    public CuprumBannersErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        CuprumBannersViewModel viewModel = (CuprumBannersViewModel)this.target;
        Throwable error = (Throwable)obj;
        NullChecks.checkNotNullParameter("this$0", viewModel);
        NullChecks.checkParameterIsNotNull("error", error);
        viewModel.getBannersSubject().setValue(new BannersState.Empty(viewModel.getZeroDataFactory().fromError(error)));
        return;
    }
}
