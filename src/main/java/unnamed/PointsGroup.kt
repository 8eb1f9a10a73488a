/*
 * Named groups of integer values keyed by Specialty, in two subclasses; equality depends only on
 * name and points, not on the subclass.
 */
package unnamed

sealed class PointsGroup(val name: String, val points: Map<Specialty, Int>) {

    class IncorrectNumberGroup(
        title: String,
        pointsBySpecialty: Map<Specialty, Int>
    ) : PointsGroup(title, pointsBySpecialty)

    class NotFoundGroup(title: String, pointsBySpecialty: Map<Specialty, Int>) : PointsGroup(title, pointsBySpecialty)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> return true
            // Any PointsGroup passes this check, so an IncorrectNumberGroup equals a NotFoundGroup
            // with the same name and points.
            other !is PointsGroup -> return false
            name != other.name -> return false
            points != other.points -> return false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal groups get equal hash codes.
        var result = name.hashCode()
        result = 31 * result + points.hashCode()
        return result
    }
}
