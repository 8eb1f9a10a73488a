/*
 * Supplies the empty-state content shown when there are no analysis results. It subclasses
 * DefaultZeroDataFactory and passes its five constructor dependencies to it unchanged.
 */
package unnamed

import android.content.Context
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

/**
 * Заглушка пустого результата анализов
 */
class AnalyzesZeroDataDelegate(
    accountGateway: ScheduleGatewayWrapper,
    analyzesGateway: AppointmentSourceProvider,
    clinicListSource: ServiceNameResolver,
    context: Context,
    moduleInfoDataSource: SessionService
) : DefaultZeroDataFactory(
    accountGateway,
    analyzesGateway,
    clinicListSource,
    context,
    moduleInfoDataSource
) {

    /**
     * Builds a fixed item from string and drawable resource ids; this override does not use any of
     * the injected gateways.
     */
    override fun getEmptyState(): ZeroDataItem {
        return ZeroDataItem(
            titleRes = R.string.zero_data_analyzes_title,
            iconRes = R.drawable.ic_zero_data_analyzes,
            subtitleRes = R.string.zero_data_analyzes_message
        )
    }

}
