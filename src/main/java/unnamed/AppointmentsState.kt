/*
 * Either a Loading marker or a Success holding one page of appointments with current and total
 * page numbers.
 */
package unnamed

sealed class AppointmentsState {

    object Loading : AppointmentsState()

    data class Success(
        val appointments: List<AppointmentModel>,
        val currentPage: Int,
        val totalPage: Int
    ) : AppointmentsState()

}
