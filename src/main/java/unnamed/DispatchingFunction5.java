/*
 * Implements one RxJava Function whose apply body is picked by an int code fixed at construction,
 * with the target object doing the work. Codes 0, 1 and 2 pass the input to a chat message send or
 * to one of two retrofit Response adapters. Every other code builds a summary for an EHR id: it
 * requests five fixed kinds of sections, maps and flattens them, and zips them with the attachment
 * download for the same id. The target and input are cast without checks, so a mismatched pair
 * fails with a ClassCastException inside apply.
 */
package unnamed;

import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.summary.api.services.SummaryApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class DispatchingFunction5 implements io.reactivex.functions.Function {
    public final int type;

    /**
     * The receiver is cast to a code-specific type in apply, so its type must match the code.
     */
    public final Object target;

    public DispatchingFunction5(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // The type chosen at construction selects which body runs.
    @Override
    public final Object apply(Object v1) {
        switch (type) {
            // Any type other than 0, 1 or 2 runs this body, so target must be a
            // SummaryAttachmentStore and the input an EhrId.
            default: {
                SummaryAttachmentStore this$0 = (SummaryAttachmentStore) target;
                EhrId selectedEhrId = (EhrId) v1;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(selectedEhrId, "selectedEhrId");

                List arrayOfString = kotlin.collections.CollectionsKt.listOf(
                        new String[]{"EXAM", "DECISION", "MEDICAL_TEST", "VACCINE", "REFERRAL"});
                SummaryApiService summaryApiService = this$0.apiService;
                long ehrId = selectedEhrId.getValue();
                Single result =
                        summaryApiService.getSummarySections(ehrId, arrayOfString);
                SwitchFunction2 sectionsMapper = new SwitchFunction2(10, this$0.sectionsMapper);
                // Dereferencing the Single makes a null from the service fail here with a
                // NullPointerException before it is wrapped.
                result.getClass();
                io.reactivex.internal.operators.single.SingleMap mappedSections =
                        new io.reactivex.internal.operators.single.SingleMap<>(result, sectionsMapper);
                SectionsFlatMapper flatMapper = SectionsFlatMapper.INSTANCE;
                // The zip emits once both the sections and the attachment succeed; an error from
                // either source fails the whole result.
                return Single.zip(
                        new SingleFlatMap<>(mappedSections, flatMapper),
                        this$0.downloadAttachment(ehrId),
                        new ResultCombiner<>(this$0));
            }
            case 0:
                return ChatInteractor.sendMessage((ChatInteractor) target,
                        (ChatMessageEntity) v1);
            case 1:
                return ((GeneralRecommendationTestMapper) target)
                        .adaptResponse((retrofit2.Response) v1);
            case 2:
                return ((AvailableDateMapper) target).adaptResponse((retrofit2.Response) v1);
        }
    }
}
