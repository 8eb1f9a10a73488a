package unnamed

// The eco step screen's names for the build's classes (EcoStepFragment imports them under these names).
typealias EcoStepViewModel = StepViewModel
typealias EcoStepMap = StepNeighborsMap
typealias EcoStepImageDelegate = StoriesGroupPage
typealias EcoStepLoadingCell = LoadingCell2
typealias EcoStepDescriptionCell = DescriptionCell
typealias EcoStepFaqCell = FaqCellHolder
typealias EcoStepRatingCell = EcoStepRatingItem
typealias EcoStepWishCell = WishMessageStepItem
typealias EcoStepContactCell = ContactInformationCell

/** The step list's adapter, its callbacks in ConfigurableCellAdapter's order. */
class EcoStepListAdapter(
    onEcoFaqClick: (String, Boolean) -> Unit,
    imageDelegate: EcoStepImageDelegate,
    onStepForwardClick: (Int) -> Unit,
    onStepBackwardClick: (Int) -> Unit,
    onRetryClick: () -> Unit,
    onRatingChange: (Int, Int) -> Unit,
    onWishMessageSent: (Int, String) -> Unit,
    onContactPhoneClick: (String) -> Unit,
    onEcoLinkClick: (String) -> Unit
) : ConfigurableCellAdapter(
    onEcoFaqClick, imageDelegate, onStepForwardClick, onStepBackwardClick, onRetryClick,
    onRatingChange, onWishMessageSent, onContactPhoneClick, onEcoLinkClick
)

/** The previous/next buttons: previous goes to the primary button, next to the secondary one. */
fun EcoStepNavigationCell(previous: Int?, next: Int?) = EcoStepButtonsItem(previous, next)

/** Opens the dialer with the phone filled in. */
fun android.content.Context.openSystemDialer(phone: String) = dialPhone(phone)
