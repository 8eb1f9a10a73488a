package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/** Replaces the state of a VaccinationPresenter by a single loading cell (moved out of ActionConsumer4, default case). */
public final class VaccinationLoadingConsumer implements Consumer {

    public final Object target;

    public VaccinationLoadingConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        VaccinationPresenter this_8 = (VaccinationPresenter) this.target;
        // The state is replaced by a list holding only the loading cell.
        List singleton2 = java.util.Collections.singletonList(LoadingCell2.INSTANCE);
        this_8.stateSubject.onNext(singleton2);
        return;
    }
}
