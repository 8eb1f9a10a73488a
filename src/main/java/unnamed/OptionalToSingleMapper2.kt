/*
 * Adapts an Optional for flatMap use. An empty Optional yields the result of failure with a
 * message.
 */
package unnamed

import unnamed.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import ru.syrivel.lk.domain.appointments.survey.model.AppointmentQuestionnaireResultModel

object OptionalToSingleMapper2 : Function<Optional<*>, SingleSource<AppointmentQuestionnaireResultModel.Success>>
{

    override fun apply(optional: Optional<*>)
            : SingleSource<AppointmentQuestionnaireResultModel.Success>
    {
        return if (!optional.hasValue())
            failure("Optional value is null")
        else
        {
            val state = optional.value
            // A present value is cast and emitted as a questionnaire Success. A value of any other
            // type makes the cast throw ClassCastException.
            return Single.just(state as AppointmentQuestionnaireResultModel.Success)
        }
    }

}
