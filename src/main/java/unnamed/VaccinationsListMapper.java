/*
 * Turns a selected EHR id into the repository API call that fetches a page of vaccinations, using
 * the sort type and offset captured at construction. Sorting by DATE asks for descending order,
 * and every other sort type asks for ascending order. The page size is fixed at 20.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel;
import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType;

public final class VaccinationsListMapper implements Pp9OWelMb3ZnnUiyKe1lsMOu {
    public final VaccinationsListSortType sortType;
    public final VaccinationsRepository2 owner;
    public final int offset;

    public VaccinationsListMapper(VaccinationsListSortType vaccinationsListSortType, VaccinationsRepository2 vaccinationsRepository, int i) {
        this.sortType = vaccinationsListSortType;
        this.owner = vaccinationsRepository;
        this.offset = i;
    }

    @Override
    public final Object apply(Object obj) {
        VaccinationsListSortType vaccinationsListSortType = this.sortType;
        VaccinationsRepository2 vaccinationsRepository = this.owner;
        int i = this.offset;
        EhrId ehrId = (EhrId) obj;
        Intrinsics.checkNotNullParameter(vaccinationsListSortType, "$sortType");
        Intrinsics.checkNotNullParameter(vaccinationsRepository, "this$0");
        // Example: DATE gives DESC, and any other sort type gives ASC.
        DirectionTypeModel directionTypeModel = vaccinationsListSortType == VaccinationsListSortType.DATE ? DirectionTypeModel.DESC : DirectionTypeModel.ASC;
        VaccinationsApiService vaccinationsApiService = vaccinationsRepository.vaccinationsApi;
        // The sort type is sent as its toString text, while the direction is sent as its enum
        // name.
        String str = vaccinationsListSortType.toString();
        String name = directionTypeModel.name();
        Intrinsics.checkNotNullExpressionValue(ehrId, "selectedEhrId");
        // The arguments are, in order, the EHR id value, the captured offset, the sort text, the
        // page size of 20 and the direction name.
        return vaccinationsApiService.getVaccinations(ehrId.value, i, str, 20, name);
    }
}
