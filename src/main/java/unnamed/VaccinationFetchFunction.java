package unnamed;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

/**
 * Case 3 of MappingDispatcher.apply, moved here: written against another version of VaccinationRecord/DownloadGateway (private fields, no fetchVaccinations); nothing constructs it.
 */
public final class VaccinationFetchFunction implements io.reactivex.functions.Function {
    public final Object target;

    public VaccinationFetchFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                DownloadGateway self = (VaccinationsRepository2) target;
                VaccinationRecord rec = (VaccinationRecord) arg;
                // These checks throw before the repository call if either value is null.
                NullChecks.checkNotNullParameter("this$0", self);
                NullChecks.checkNotNullParameter("vaccination", rec);
                return self.fetchVaccinations(String.valueOf(rec.id), rec.vaccine, rec.date);
    }
}
