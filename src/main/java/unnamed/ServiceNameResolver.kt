package unnamed

class ServiceNameResolver(
    private val repository: ObdProvider
) {
    /**
     * getResolver() is called on every lookup, and only the phone is used.
     */
    fun resolveServiceName(serviceInfo: ContactsState) = repository.getResolver().resolve(serviceInfo.phone)
}
