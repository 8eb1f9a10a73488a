package unnamed

import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.button.OnboardingButtonNavigationScreen

/**
 * Every label variant carries a text, which may be null, as may each variant's extra field.
 */
sealed class ButtonLabel : TextLabel {
    class PlainLabel(override val text: String?, val subtext: String?) : ButtonLabel()
    class BookingLabel(override val text: String?, val parameters: BookingParameters?) : ButtonLabel()
    class ServiceSection(override val text: String?, val subtitle: String?) : ButtonLabel()

    class NavigationLabel(override val text: String?, val screen: OnboardingButtonNavigationScreen?) : ButtonLabel()
    class TextOnlyLabel(override val text: String?) : ButtonLabel()
}
