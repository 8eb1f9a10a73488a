package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

/**
 * Case 15 of DispatchingConsumer4, moved here: it was written against another version of
 * VaccinationViewModel, which is still out of the build; nothing constructs it.
 */
public final class VaccinationCardsConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public VaccinationCardsConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object p0) {
					VaccinationViewModel vaccinationViewModel = (VaccinationViewModel) target;
					CardsState newState = (CardsState) p0;

					List<CellItem> result = vaccinationViewModel.cellsBuilder.build(newState);
					vaccinationViewModel.vaccinationsLiveData.setValue(result);
					return;
    }
}
