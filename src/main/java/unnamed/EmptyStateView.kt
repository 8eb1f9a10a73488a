/*
 * Adds nothing to DefaultZeroDataFactory and passes its five constructor arguments straight
 * through to it in the same order.
 */
package unnamed

import android.content.Context
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class EmptyStateView(
    serviceInfo: ScheduleGatewayWrapper,
    appointmentSource: AppointmentSourceProvider,
    nameResolver: ServiceNameResolver,
    context: Context,
    router: SessionService
) : DefaultZeroDataFactory(serviceInfo, appointmentSource, nameResolver, context, router)
