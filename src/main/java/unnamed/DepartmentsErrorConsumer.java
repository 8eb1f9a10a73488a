package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;
import timber.log.Timber;

/** Logs a departments load error and shows it as a single zero-data item of a DepartmentInfoViewModel (moved out of ActionConsumer4, case 6). */
public final class DepartmentsErrorConsumer implements Consumer {

    public final Object target;

    public DepartmentsErrorConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        DepartmentInfoViewModel this_6 = (DepartmentInfoViewModel) this.target;
        List singleton;
        Timber.e((Throwable) obj);
        // The error becomes a single list entry, so subscribers get a list rather than a
        // terminated stream.
        singleton = AppointmentMappers.singletonList(this_6.zeroData.map((Throwable) obj));
        this_6.departmentsSubject.onNext(singleton);
        return;
    }
}
