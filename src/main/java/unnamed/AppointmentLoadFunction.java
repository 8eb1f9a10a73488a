/*
 * Rx mapping step for an appointment model. It saves the mapped request model on the loader, then
 * picks the primary or secondary repository by the loader's source type, and returns that
 * repository's load-by-type call for the loader's appointment type.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.NoWhenBranchMatchedException;

/**
 * Case 0 of DispatchingFunction.apply, moved here: AppointmentLoader and its Primary/Secondary
 * AppointmentRepository are missing; nothing constructs it.
 */
public final class AppointmentLoadFunction implements io.reactivex.functions.Function {
    public final Object f$0;

    public AppointmentLoadFunction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
                AppointmentLoader this$0 = (AppointmentLoader) this.f$0;
                AppointmentModel model = (AppointmentModel) obj;
                NullChecks.checkParameterNotNull("this$0", this$0);
                NullChecks.checkParameterNotNull("model", model);
                // The request model is replaced on each apply, before the repository is chosen, so
                // it holds the last mapped model even when the load later throws.
                this$0.requestModel = this$0.modelMapper.map(model);
                // The switch goes by enum ordinal: 0 chooses the primary repository, 1 the
                // secondary, and any other ordinal throws NoWhenBranchMatchedException.
                int sourceOrdinal = this$0.sourceType.ordinal();
                String appointmentType = this$0.appointmentType;
                SingleFlatMap single;
                switch (sourceOrdinal) {
                    case 0:
                        PrimaryAppointmentRepository primaryRepository = this$0.primaryRepository;
                        // getClass() only dereferences the repository, so a null one fails here
                        // with a NullPointerException before the type is checked.
                        primaryRepository.getClass();
                        NullChecks.checkParameterNotNull("appointmentType", appointmentType);
                        single = primaryRepository.api.loadByType(appointmentType);
                        break;
                    case 1:
                        SecondaryAppointmentRepository secondaryRepository = this$0.secondaryRepository;
                        secondaryRepository.getClass();
                        NullChecks.checkParameterNotNull("appointmentType", appointmentType);
                        single = secondaryRepository.api.loadByType(appointmentType);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return single;
    }
}
