/*
 * An RxJava Function that turns each emitted EhrId into a decision search. The repository, page
 * and text are captured at construction and null-checked on each apply. It then calls the
 * repository's apiService with the id's value, the page, the text and a fixed 20, and returns that
 * result unchanged.
 */
package unnamed;

import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class EhrSearchFunction implements io.reactivex.functions.Function {

    public final DecisionsRepository repository;
    public final int page;
    public final String text;

    public EhrSearchFunction(
            DecisionsRepository decisionsRepository,
            int page,
            String str
    ) {
        this.repository = decisionsRepository;
        this.page = page;
        this.text = str;
    }

    @Override
    public final Object apply(Object obj) {
        final int i = this.page;
        // Throws ClassCastException if the upstream emits anything but an EhrId.
        final EhrId selectedEhrId = (EhrId) obj;
        final DecisionsRepository this$0 = this.repository;
        NullChecks.checkNotNullParameter("this$0", this$0);
        final String str = this.text;
        NullChecks.checkNotNullParameter("$text", str);
        final DecisionsApiService decisionsApiService = this$0.apiService;
        NullChecks.checkParameterIsNotNull("selectedEhrId", selectedEhrId);
        return decisionsApiService.searchForDecisions(selectedEhrId.getValue(), i, str, 20);
    }
}
