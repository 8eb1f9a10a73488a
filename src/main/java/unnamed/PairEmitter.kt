package unnamed

/**
 * lastBRef - ссылка на последнее значение B
 * lastARef - ссылка на последнее значение A
 *
 * При получении нового значения обновляет ссылку на последнее значение B
 * и, если оба значения не null, передаёт пару (A, B) в target
 */
class PairEmitter(
    private val lastBRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val lastARef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val target: DownloadRequest
) : Observer {
    override fun accept(value: Any?) {
        // B is stored first even when null; the pair is sent only when both A and this value are
        // non-null.
        lastBRef.element = value
        lastARef.element?.let {
            value?.let { value ->
                target.setValue(Pair(it, value))
            }
        }
    }
}
