/*
 * Maps a page of appointment records from the server into a paged success result of dated notices.
 * An access-denied error body becomes an empty page, and any other error throws.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

internal class EhrListResponseHandler(
  source: ServiceProxyFactory,
  private val formatter: DateTimeFormatter2
) : AbstractResponseHandler<ApiResponse2, Any>(source) {

  override fun mapResponse(response: ApiResponse2): Any {
    val body = response as AppointmentsPage
    val totalPages = body.pagination?.totalPages.intOrMinusOne()
    val currentPage = body.pagination?.page.intOrMinusOne()
    // A missing data list still counts as success: it gives an empty list with both page numbers
    // -1, not an error.
    val page = body.data ?: return DecisionPage.Success(emptyList(), -1, -1)
    // Presizes the list to the source size when it is a collection, or to 10 otherwise.
    val tempList = java.util.ArrayList<DatedNotice>(if (page is Collection<*>) page.size else 10)
    for (item in page) {
      val doctorId = item.doctor?.doctorId
      val doctorName = item.doctor?.fullName ?: ""
      val formattedDate = doctorId?.let { this.formatter.formatTime(it, true) } ?: ""
      val oid = item.oid

      // The appointment time stays null when the record has no date.
      val appointmentTime = item.date?.let { DateTimeModel(it) }

      tempList.add(
        DatedNotice(
          oid,
          doctorName,
          appointmentTime,
          formattedDate,
          item.confidential.booleanOrFalse(),
          item.speciality ?: "",
          item.isNew.booleanOrFalse()
        )
      )
    }
    return DecisionPage.Success(tempList, currentPage, totalPages)
  }

  override fun handleErrorBody(errorBody: ErrorBody): Any {
    val code = errorBody.code
    // Only this code is treated as "nothing to show". Every other error code throws below and
    // fails the request.
    if (code == "COMMON_ERROR_ACCESS_DENIED") {
      return DecisionPage.Empty
    }
    throw IllegalStateException("Common error occurred on server side")
  }

}
