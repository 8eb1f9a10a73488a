/*
 * Holds four fixed analytics parameter sets, each mapping the key "Name" to a Russian-language
 * category label.
 */
package unnamed

import unnamed.AnalyticsParams.of

object CategoryLabels {
    val firstLabel = of(
        "Name", "Косметологические процедуры",
    )

    val secondLabel = of(
        "Name", "Услуги косметологии 1",
    )

    val thirdLabel = of(
        "Name", "Услуги косметологии 2",
    )

    val fourthLabel = of(
        "Name", "Прием косметолога",
    )
}
