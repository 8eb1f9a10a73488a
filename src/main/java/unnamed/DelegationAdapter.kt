/*
 * Recycler adapter whose three constructors each pass a new ItemDiffCallback to the base class and
 * then register exactly one cell delegate in the inherited delegatesManager. The constructor
 * chosen fixes which cell type the adapter can show.
 */
package unnamed

import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.referrals.DashboardReferralByDoctorCellDelegate
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

class DelegationAdapter : ItemsAdapter {

    constructor() : super(ItemDiffCallback()) {
        delegatesManager.addDelegate(EmptyDelegate())
    }

    constructor(doctorPhotoDelegate: BinaryTransform<Int, Int, Unit>, onReferralClick: ResultSupplier<Unit>) : super(ItemDiffCallback()) {
        // Method references adapt the two callbacks to the function parameters of
        // TestQuestionsCellDelegate.
        delegatesManager.addDelegate(TestQuestionsCellDelegate(doctorPhotoDelegate::apply, onReferralClick::currentValue))
    }

    constructor(onReferralClick: ValueFunction<in ReferralModel, Any?>, doctorPhotoDelegate: DoctorPhotoLoader) : super(ItemDiffCallback()) {
        // onReferralClick::invoke passes the click function, and the photo loader is passed as is.
        delegatesManager.addDelegate(DashboardReferralByDoctorCellDelegate(onReferralClick::invoke, doctorPhotoDelegate))
    }
}
