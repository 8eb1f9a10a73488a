/*
 * Implements format by returning the Single from api.filterAppointments called with objectId and
 * mode.
 */
package unnamed

class ObjectFetcher(val api: AppointmentsRepository2): TextFormatter2 {
    override fun format(objectId: String, queryParam: String, mode: Boolean): io.reactivex.Single<*> {
        return api.filterAppointments(objectId, mode)
    }
}
