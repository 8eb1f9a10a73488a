package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

/**
 * Binds a fixed hint layout, so every cell renders identically.
 */
class ReferralsHintSecondDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_doctors_hint_second) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The hint layout is static, nothing to bind
    }
}
