package unnamed;

import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Builds the call-doctor request from the selected EHR and sends it. A failed response is passed
 * to the repository's mapper, and a successful one is unwrapped by OptionalToMaybeMapper.
 */
public final class DoctorCallRequester implements ThrowingFunction {
    public final StateControlRepository repository;
    public final String comment;
    public final String doctorName;

    @Override
    public final Object apply(Object obj) {
        NullableValue selectedEhr = (NullableValue) obj;
        StateControlRepository repository = this.repository;
        NullChecks.checkParameterNotNull("this$0", repository);
        String comment = this.comment;
        NullChecks.checkParameterNotNull("$comment", comment);
        String doctorName = this.doctorName;
        NullChecks.checkParameterNotNull("$doctorName", doctorName);
        NullChecks.checkParameterNotNull("selectedEhr", selectedEhr);
        // The value is null when no EHR is selected. Patient name and phone are then sent as empty
        // strings.
        EhrModel ehrModel = (EhrModel) selectedEhr.value;
        String patientName = ehrModel != null ? ehrModel.getPatientRealName() : null;
        String phone = ehrModel != null ? ehrModel.getPhone() : null;
        // missing patient data is sent as empty strings
        ContactRequestDto request = new ContactRequestDto(comment, doctorName,
                patientName == null ? "" : patientName, phone != null ? phone : "");
        SingleResult response = repository.apiService.requestCallDoctor(request);
        // Kind 4 passes the error to the ErrorMapper. doOnError only observes it, so subscribers
        // still receive the error.
        TaskDispatcher errorHandler = new TaskDispatcher(4, repository.mapper);
        SingleDoOnError withErrorHandler = new SingleDoOnError<>(response, errorHandler);
        OptionalToMaybeMapper unwrapper = OptionalToMaybeMapper.INSTANCE;
        return new SingleFlatMap<>(withErrorHandler, unwrapper);
    }

    public DoctorCallRequester(StateControlRepository stateControlRepository, String comment, String doctorName) {
        this.repository = stateControlRepository;
        this.comment = comment;
        this.doctorName = doctorName;
    }
}
