package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.avapeter.selfservice.R

/**
 * Both buttons default to shown and specialities to an empty list, so the simplest cell needs only
 * the three resources.
 */
data class PostCovidResultCell(
    /**
     * Ресурс идентификатора изображения ячейки
     */
    @DrawableRes val imageRes: Int,
    /**
     * Ресурс идентификатора текста заголовока ячейки
     */
    @StringRes val titleRes: Int,
    /**
     * Ресурс идентификатора текста описания ячейки
     */
    @StringRes val descriptionRes: Int,
    /**
     * Требуется ли деть кнопку рекомендаций
     * True, если падо, иначе False
     */
    val needRecommendationButton: Boolean = true,
    /**
     * Требуется ли деть кнопку записи к специалисту
     * True, если падо, иначе False
     */
    val needAppointmentButton: Boolean = true,
    /**
     * Список наименований специальностей, к которым требуется падо записаться
     */
    val specialities: List<String> = emptyList()
) : Countable {

    private val layoutRes = R.layout.cell_postcovid_result

    /**
     * Returns the layout resource id, not an item count; every instance yields
     * cell_postcovid_result.
     */
    override fun count(): Int = layoutRes

}
