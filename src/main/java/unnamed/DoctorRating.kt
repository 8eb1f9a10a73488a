/*
 * Wraps a float rating; reviewsDescription is accepted but never stored.
 */
package unnamed

class DoctorRating(
    val rating: Float,
    reviewsDescription: String
) {

    override fun toString(): String {
        return "DoctorRating(rating=$rating)"
    }

}
