package unnamed

import ru.syrivel.lk.dashboard.view.adapter.delegates.referrals.ReferralItemInCardCellDelegate
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

internal class ReferralsAdapter(onReferralClick: (ReferralModel) -> Unit) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

  init {
    addDelegate(ReferralItemInCardCellDelegate(onReferralClick))
  }

  override fun test(index: Int): Boolean {
    // Excludes the last position and negatives: if itemCount is 5, only indices 0 through 3
    // pass.
    return index >= 0 && index < this.itemCount - 1
  }

}
