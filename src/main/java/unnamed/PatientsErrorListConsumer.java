package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import java.util.List;
import timber.log.Timber;

/**
 * Accept case 5 of SwitchingLambda, moved here because PatientDataViewModel stays out of the build
 * for now (its own errors); nothing constructs it.
 */
public final class PatientsErrorListConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public PatientsErrorListConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object o) {
                PatientDataViewModel cntx = (PatientDataViewModel) this.target;
                Throwable t = (Throwable) o;

                Timber.e(t);
                // On error, the subject receives a one-item list holding the mapped error value in
                // place of patients.
                List errVal = CollectionsKt.listOf(cntx.errorMapper.getEmptyState());
                cntx.patientsSubject.onNext(errVal);
    }
}
