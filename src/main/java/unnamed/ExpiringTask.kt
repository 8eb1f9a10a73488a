package unnamed

/**
 * При каждом вызове [getOrder] вызывает [expires] и возвращает -1.
 */
class ExpiringTask(
    name: String,
    val expires: ResultSupplier<InstanceHolder>
) : NamedOption(name, true)
{

    /**
     * The result of expires is discarded. Only the call itself matters.
     */
    override fun getOrder(): Long
    {
        expires.threadLocalResponse()
        return -1L
    }

}
