/*
 * One RxJava consumer for three unrelated callbacks chosen by kind. Kind 0 shows a registration
 * success message, kind 1 hands a login result to the login view model, and any other kind reacts
 * to a vaccination state.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate;
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel;

public final class PageFunction implements Consumer {
    public final int kind;
    public final Object target;

    public PageFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(final Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Each kind assumes a fixed target type and input type; a mismatch throws
        // ClassCastException.
        switch (i) {
            case 0:
                RegistrationViewModel viewModel = (RegistrationViewModel) obj2;
                RegistrationResult.RegistrationText text = (RegistrationResult.RegistrationText) obj;
                NullChecks.checkNotNull("this$0", viewModel);
                // The success text is stored in the view model's error message holder, not in a
                // separate success holder.
                viewModel.getErrorMessageData().setValue(text.getMessageSuccess());
                return;
            case 1:
                ((LoginViewModel) obj2).handleEvent((LoginResultModel) obj);
                return;
            default:
                PagedSearchViewModelDelegate delegate = (RecallSearchPagingDelegate) obj2;
                VaccinationsState vaccinationsState = (VaccinationsState) obj;
                NullChecks.checkNotNull("this$0", delegate);
                // Only an Empty state pushes Unit into the delegate's retry subject; every other
                // state is ignored.
                if (vaccinationsState instanceof VaccinationsState.Empty) {
                    delegate.retrySubject.setValue(kotlin.Unit.INSTANCE);
                    return;
                } else {
                    return;
                }
        }
    }
}
