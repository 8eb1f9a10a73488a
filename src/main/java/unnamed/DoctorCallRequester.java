/*
 * Builds a call-doctor request from the selected EHR and returns a Single that sends it through
 * the repository's API service. The repository and the two strings are captured at construction
 * and reused on every apply. The incoming value must be an Optional holding an EhrModel or
 * nothing. The response is passed through the repository mapper, and the resulting Optional is
 * then unwrapped into the final Single.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class DoctorCallRequester implements Function {
    public final StateControlRepository repository;
    public final String comment;
    public final String doctorName;

    @Override
    public final Object apply(Object obj) {
        Optional selectedEhr = (Optional) obj;
        StateControlRepository repository = this.repository;
        // The captured fields are checked on each call rather than at construction.
        NullChecks.checkParameterNotNull("this$0", repository);
        String comment = this.comment;
        NullChecks.checkParameterNotNull("$comment", comment);
        String doctorName = this.doctorName;
        NullChecks.checkParameterNotNull("$doctorName", doctorName);
        NullChecks.checkParameterNotNull("selectedEhr", selectedEhr);
        // An empty selection yields a null model, so the name and phone both become "" in the
        // request.
        EhrModel ehrModel = (EhrModel) selectedEhr.getValue();
        String patientName = ehrModel != null ? ehrModel.getPatientRealName() : null;
        String phone = ehrModel != null ? ehrModel.getPhone() : null;
        // missing patient data is sent as empty strings
        ContactRequestDto request = new ContactRequestDto(comment, doctorName,
                patientName == null ? "" : patientName, phone != null ? phone : "");
        Single response = repository.getApiService().requestCallDoctor(request);
        // The repository mapper turns the raw API response into an Optional, which the next step
        // consumes.
        SingleMap withErrorHandler = new SingleMap<>(response, repository.getMapper());
        Function unwrapper = optional -> OptionalToSingleKt.toSingle((Optional) optional);
        // flatMap makes the returned Single emit the unwrapped Optional content rather than the
        // Optional itself.
        return new SingleFlatMap<>(withErrorHandler, unwrapper);
    }

    public DoctorCallRequester(StateControlRepository stateControlRepository, String comment, String doctorName) {
        this.repository = stateControlRepository;
        this.comment = comment;
        this.doctorName = doctorName;
    }
}
