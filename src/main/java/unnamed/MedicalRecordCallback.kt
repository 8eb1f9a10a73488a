package unnamed

import android.widget.FrameLayout
import ru.syrivel.lk.common.view.medical.MedicalRecordView

class MedicalRecordCallback(
	val host: DecisionsListAdapter,
	val router: CellViewHolder
) : MedicalRecordView.MedicalRecordListener {

	/**
	 * Card and menu taps pass the holder's position.
	 */
	override fun onCardClick() {
		host.onDecisionSelected(router.bindingAdapterPosition)
	}

	/**
	 * anchor is forwarded unchanged.
	 */
	override fun onMenuClick(anchor: FrameLayout) {
		host.onDotsClick(router.bindingAdapterPosition, anchor)
	}
}
