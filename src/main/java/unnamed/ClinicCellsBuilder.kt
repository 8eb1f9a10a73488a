package unnamed

/**
 * Holds one WrappedModel reference; the clinic cells builder.
 */
class ClinicCellsBuilder(val model: WrappedModel) {

    /**
     * The distance text of a clinic cell: the rating (metres) in kilometres, one decimal; empty when
     * the distance is unknown. The unit text of the lost builder is not known.
     */
    fun buildLink(rating: DepartmentRating): String =
        rating.rating?.let { String.format("%.1f", it / 1000) } ?: ""
}
