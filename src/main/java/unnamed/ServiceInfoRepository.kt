package unnamed

class ServiceInfoRepository(
    val getServiceInfoUseCases: ServiceInfoUseCases,
    val serviceInfoDecorator: ServiceNameResolver
) {

    /**
     * Builds a new chain on each call, passing the schedule result through resolveServiceName.
     */
    fun loadServiceInfo(): io.reactivex.internal.operators.single.S0pL2XZBZA4<*, *> =
        io.reactivex.internal.operators.single.S0pL2XZBZA4(getServiceInfoUseCases.getScheduleDates()) { serviceInfo ->
            serviceInfoDecorator.resolveServiceName(serviceInfo)
        }
}
