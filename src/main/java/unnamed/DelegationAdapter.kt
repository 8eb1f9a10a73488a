package unnamed

import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.referrals.DashboardReferralByDoctorCellDelegate

/**
 * Each constructor registers exactly one delegate on a fresh ItemDiffCallback.
 */
class DelegationAdapter : ItemsAdapter {

    constructor() : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(EmptyDelegate())
    }

    /**
     * The two-argument constructors differ only in parameter types and order, which picks the
     * delegate.
     */
    constructor(doctorPhotoDelegate: BinaryTransform, onReferralClick: ResultSupplier) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(TestQuestionsCellDelegate(doctorPhotoDelegate, onReferralClick))
    }

    constructor(onReferralClick: ValueFunction, doctorPhotoDelegate: DoctorPhotoLoader) : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(DashboardReferralByDoctorCellDelegate(onReferralClick, doctorPhotoDelegate))
    }
}
