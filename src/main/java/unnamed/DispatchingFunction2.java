/*
 * Implements an RxJava Function whose apply picks one mapping by the index fixed at construction,
 * with target as the captured receiver or value. Most cases pass a retrofit2.Response to a
 * handler's adaptResponse. One case saves a list of chat messages through the interactor's local
 * source, and another counts the elements not yet viewed. The default branch sends a badge request
 * built from an EHR id.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

// Runs one of several operations chosen by index; target holds the captured value.
public final class DispatchingFunction2 implements io.reactivex.functions.Function {
    public final int index;
    public final Object target;

    public DispatchingFunction2(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The index is fixed when the object is built, and the target must have the type its case
        // casts to, or a ClassCastException follows. Any index outside 0 to 10 runs the default
        // branch. Indexes 0, 1 and 10 (EhrIdSubject, other versions of the booking params and
        // of FullScreenStoriesViewModel) are left out.
        switch (this.index) {
            case 2:
                return ((ErrorMessageHandler) this.target).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((ResultMapper2) this.target).adaptResponse((retrofit2.Response) obj);
            case 4:
                ChatInteractor chatMessageRepository2 = (ChatInteractor) this.target;
                List list = (List) obj;
                // Kotlin's checkNotNullParameter throws a NullPointerException when either
                // argument is null, before any repository work starts.
                Intrinsics.checkNotNullParameter(chatMessageRepository2, "this$0");
                Intrinsics.checkNotNullParameter(list, "messages");
                // The result of saveAll is returned unchanged as this function's output.
                return chatMessageRepository2.getLocalSource().saveAll(list);
            case 5:
                return ((MedicalInfoMapper2) this.target).adaptResponse((retrofit2.Response) obj);
            case 6:
                // Cases 6 and 8 make the same call; only the concrete handler captured as target
                // tells them apart.
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) obj);
            case 7:
                List expectedElements = (List) this.target;
                Integer viewedAmount = (Integer) obj;
                Intrinsics.checkNotNullParameter(expectedElements, "$expectedElements");
                Intrinsics.checkNotNullParameter(viewedAmount, "viewedAmount");
                // Example: with 5 expected elements and 3 viewed this gives 2, autoboxed to
                // Integer. If more are viewed than expected, the result is negative.
                return expectedElements.size() - viewedAmount.intValue();
            case 8:
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) obj);
            case 9:
                return ((SurveyLoader) this.target).adaptResponse((retrofit2.Response) obj);
            default:
                SuccessAppointmentViewModel successAppointmentViewModel = (SuccessAppointmentViewModel) this.target;
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(successAppointmentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(optional, "ehr");
                // The optional is expected to hold an EhrModel; its value is passed to the null
                // check before being cast.
                Object value = optional.getValue();
                NullChecks.checkNotNull(value);
                // The request pairs the EHR id with a fixed "TESTS" category, the vision-test type
                // and the badge subtype, with true as the final flag.
                return successAppointmentViewModel.getNewBadgeRepository().getRepository().sendQuery(new BadgeRequest(((EhrModel) value).getEhrId_9oMRRPU(), "TESTS", TestType.VISION_TEST.toString(), TestSubType.BADGE.toString(), true));
        }
    }
}
