/*
 * Button actions form a closed set: each carries its label text plus an optional payload
 * (subtitle, booking parameters or FAQ screen) that the action kind needs.
 */
package unnamed

import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.FaqNavigationScreen

sealed class ButtonAction {

    abstract val text: String

    class TextOnlyAction(
        override val text: String,
        val subtitle: String?
    ) : ButtonAction()

    /**
     * Same fields as TextOnlyAction, so only the subtype tells the two apart.
     */
    class TextWithSubtitleAction(
        override val text: String,
        val subtitle: String?
    ) : ButtonAction()

    class BookingAction(override val text: String, val parameters: BookingParameters?) : ButtonAction()

    class FaqAction(override val text: String, val screen: FaqNavigationScreen?) : ButtonAction()
}
