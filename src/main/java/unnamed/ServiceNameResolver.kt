package unnamed

class ServiceNameResolver(
    private val repository: ObdProvider
) {
    /**
     * get() is called on every lookup, and only the phone is used.
     */
    fun resolveServiceName(serviceInfo: ContactsState) = repository.get().format(serviceInfo.phone)
}
