package unnamed

import android.widget.FrameLayout
import ru.syrivel.lk.common.view.medical.MedicalRecordView

class MedicalRecordCallback(
	val host: DecisionsListAdapter,
	val router: CellViewHolder
) : MedicalRecordView.MedicalRecordListener {

	/**
	 * Card taps go through invokeWithPosition, while menu taps pass the holder's item directly.
	 */
	override fun onCardClick() {
		invokeWithPosition(router, host.onDecisionSelected)
	}

	/**
	 * anchor may be null and is forwarded unchanged.
	 */
	override fun onMenuClick(anchor: FrameLayout?) {
		host.dotsClickListener.onDotsClick(router.item(), anchor)
	}
}
