/*
 * Holds a nullable ExaminationsApi reference in one read-only property.
 */
package unnamed

class ExaminationsApiHolder(
    val api: ExaminationsApi?
)
