package unnamed

/** The general recommendation's doctor cell kinds, one per button (GeneralRecommendationAction). */
object GeneralDoctorRecommendedCell {
    enum class Type { ONLINE_BOOKING, SHOW_PRICES, CALL, PASS_TEST, VACCINATION_LIST }
}
