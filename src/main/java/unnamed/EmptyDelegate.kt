package unnamed

import ru.avapeter.selfservice.R

/**
 * Delegate of the operation-care cards (ReferralsOperationCell counts cell_referrals_operation_care_card);
 * that layout has no child views, so there is nothing to bind.
 */
class EmptyDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_care_card)
