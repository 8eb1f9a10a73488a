/*
 * Each type expects a matching target class and input shape; a mismatch fails with
 * ClassCastException when apply runs. Type 0 turns a schedule, doctor-description and bonus-flag
 * triple into view-model cells. Type 1 gates EHR records. Other types pass a Retrofit Response to
 * the target's adaptResponse.
 */
package unnamed;

import kotlin.Triple;

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;

/**
 * Maps a value using one of several functions, selected by {@code type}.
 */
public final class MappingFunction3 implements io.reactivex.functions.Function {
    public final int type;
    public final Object target;

    public MappingFunction3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                {
                    TimeChooseViewModel viewModel = (TimeChooseViewModel) this.target;
                    Triple triple = (Triple) obj;
                    OptionalValue schedule = (OptionalValue) triple.getFirst();
                    SectionModel doctorDescription = (SectionModel) triple.getSecond();
                    Boolean isShowBonusInfo = (Boolean) triple.getThird();
                    // Runs before buildCells, with the same schedule and the third triple element
                    // as the flag.
                    viewModel.checkBonusInfo(schedule, isShowBonusInfo);
                    return viewModel.buildCells(schedule, doctorDescription);
                }
            case 1:
                {
                    EhrRecords records = (EhrRecords) obj;
                    // Records without EHRs become the failure result carrying this message instead
                    // of a Single of the records.
                    return records.getHasEhr() ? io.reactivex.Single.just(records)
                            : FragmentUtils.failure("Failed to load User's EHRs list");
                }
            case 2:
                return ((ScheduledAppointmentsMapper) this.target).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((ErrorBodyMapper) this.target).adaptResponse((retrofit2.Response) obj);
            case 4:
                return ((ErrorBodyMapper3) this.target).adaptResponse((retrofit2.Response) obj);
            // Any type other than 0 to 4, including negative values, lands here.
            default:
                return ((ErrorResponseHandler) this.target).adaptResponse((retrofit2.Response) obj);
        }
    }
}
