/*
 * Loads schedule dates through the gateway and maps the result through the name resolver,
 * producing the service info as a Single.
 */
package unnamed

class ServiceInfoRepository(
    val getServiceInfoUseCases: ScheduleGatewayWrapper,
    val serviceInfoDecorator: ServiceNameResolver
) {

    /**
     * Resolution runs once per successful emission, and errors pass through without it.
     */
    fun loadServiceInfo(): io.reactivex.internal.operators.single.SingleMap<*, *> =
        io.reactivex.internal.operators.single.SingleMap(getServiceInfoUseCases.getScheduleDates()) { serviceInfo ->
            serviceInfoDecorator.resolveServiceName(serviceInfo)
        }
}
