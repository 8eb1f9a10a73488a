/*
 * Contract for a session service that takes the Application, a contact id, identity attributes,
 * and success and error listeners, and updates the patient.
 */
package unnamed

import android.app.Application
import org.json.JSONException
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender

interface SessionService {
    fun initialize(app: Application)

    fun setSessionId(contactId: Long)

    fun subscribe(attribute: IdentityAttribute<*>)

    fun setListener(listener: AnalyticsEvent)

    fun setErrorListener(listener: AnalyticsEvent)

    @Throws(JSONException::class)
    fun updatePatient(gender: PatientGender, ehrId: String)
}
