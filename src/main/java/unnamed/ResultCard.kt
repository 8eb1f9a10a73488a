package unnamed

/**
 * The post-covid test's result cell (PostcovidStepsViewModel): its picture, title and text, and the specialities to
 * visit (none when null).
 */
fun ResultCard(imageRes: Int, titleRes: Int, descriptionRes: Int, specialities: List<String>?) =
    PostCovidResultCell(imageRes, titleRes, descriptionRes, specialities = specialities ?: emptyList())
