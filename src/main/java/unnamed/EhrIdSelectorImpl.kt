/*
 * Holds one selected EhrId in a MutableObservable that starts at, and is reset by cancel() to,
 * EhrId(-1); setTimeMillis pushes new ids through its relay, the getters read its current value,
 * and booking and price wrap its flowable.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class EhrIdSelectorImpl : EhrIdSelector {

    val selectedId: MutableObservable<EhrId> = MutableObservable(EhrId(-1))

    override val booking: LoyaltyFlow<EhrId>
        get() = LoyaltyFlow(selectedId.flowable)

    override fun setTimeMillis(value: Long) {
        selectedId.relay.accept(EhrId(value))
    }

    override val price: ResultStream<*>
        get() = ResultStream(MappedFlow(booking, CellKeys()))

    override fun getDoctor(): EndViewParams {
        return Result3.wrap(selectedId.value)
    }

    override fun getTimeMillis(): Long {
        return selectedId.value.value
    }

    override fun cancel() {
        selectedId.relay.accept(EhrId(-1))
    }
}
