package unnamed

import android.content.Context

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

class ZeroDataExaminationsCell(
    gatewayWrapper: ScheduleGatewayWrapper,
    specialityIdProvider: AppointmentSourceProvider,
    serviceNameProvider: ServiceNameResolver,
    context: Context,
    sessionProvider: SessionService
) : DefaultZeroDataFactory(gatewayWrapper, specialityIdProvider, serviceNameProvider, context, sessionProvider) {

    /**
     * Only the empty state is overridden, so examination screens show their own title, image and
     * message for it.
     */
    override fun getEmptyState(): ZeroDataItem =
        ZeroDataItem(
            R.string.zero_data_examinations_title,
            R.drawable.ic_zero_data_examinations,
            R.string.zero_data_examinations_message
        )
}
