/*
 * Sets up the referrals list adapter by registering delegates for loading, empty state, referral
 * rows, next-page progress and next-page error cells. Each constructor callback is passed to the
 * delegate that uses it.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

class ReferralsListAdapter(
    onItemClick: (ReferralModel) -> Unit,
    onRetry: () -> Unit,
    onEmptyButtonClick: () -> Unit,
    photoLoader: DoctorPhotoLoader,
    dateFormatter: DateTimeFormatter
) : ItemsAdapter(ItemDiffCallback()) {
    init {
        delegatesManager.run {
            // Both the loading cell and the empty-state cell animate. The empty cell's button
            // calls onEmptyButtonClick.
            addDelegate(LoadingCell(animateOnBind = true))
            addDelegate(
                ZeroDataCell3(
                    animate = true,
                    onButtonClickListener = onEmptyButtonClick
                )
            )
            // Referral rows receive the click handler, photo loader and date formatter.
            addDelegate(ReferralsAdapter2(onItemClick, photoLoader, dateFormatter))
            addDelegate(NextPageProgressDelegate())
            // In this adapter, onRetry is wired only to the next-page error cell.
            addDelegate(NextPageErrorCellDelegate(onRetry))
        }

    }
}
