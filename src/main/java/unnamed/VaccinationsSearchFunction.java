/*
 * Maps a selected EhrId to the result of a vaccinations search on the repository's API service,
 * passing along the captured int and text.
 */
package unnamed;

import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class VaccinationsSearchFunction implements Function2 {
    public final VaccinationsRepository repository;
    public final int size;
    public final String text;

    public VaccinationsSearchFunction(VaccinationsRepository vaccinationsRepository, int i, String str) {
        this.repository = vaccinationsRepository;
        this.size = i;
        this.text = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.size;
        EhrId ehrId = (EhrId) obj;
        VaccinationsRepository vaccinationsRepository = this.repository;
        // The captured repository and text are checked for null before any API call is made.
        Intrinsics.checkNotNullParameter("this$0", vaccinationsRepository);
        String str = this.text;
        Intrinsics.checkNotNullParameter("$text", str);
        VaccinationsApiService vaccinationsApiService = vaccinationsRepository.vaccinationsApi;
        Intrinsics.checkNotNullExpressionValue("selectedEhrId", ehrId);
        // The id's raw value, the captured int, the text and the fixed value 20 go to
        // searchForVaccinations in that order, and its result is returned unchanged.
        return vaccinationsApiService.searchForVaccinations(ehrId.value, i, str, 20);
    }
}
