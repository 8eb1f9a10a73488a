/*
 * Plain holder of five nullable category strings, including a payload.
 */
package unnamed

class AppointmentCategoryValues(
    val id: String?,
    val label: String?,
    val description: String?,
    val modeUrl: String?,
    val payload: String?,
)
