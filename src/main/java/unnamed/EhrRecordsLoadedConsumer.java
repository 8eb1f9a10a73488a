package unnamed;

import io.reactivex.functions.Consumer;

/** Clears the loading flag of an EhrSelectorViewModel once EHR records arrive (moved out of EventConsumer, case 5; that view model is missing). */
public final class EhrRecordsLoadedConsumer implements Consumer {

    public final Object target;

    public EhrRecordsLoadedConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        EhrSelectorViewModel ehrListPresenter = (EhrSelectorViewModel) this.target;
        // The records are unused here; only the loading flag is cleared.
        EhrRecords ehrRecords = (EhrRecords) obj;
        ehrListPresenter.setLoading(false);
        return;
    }
}
