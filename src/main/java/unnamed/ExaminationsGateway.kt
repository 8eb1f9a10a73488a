package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.appointments.make.clinic.model.ClinicLambdaFunction
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction
import ru.syrivel.lk.data.common.sharing.DownloadGateway
import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType

class ExaminationsGateway(
    directories: Directories,
    viewStateStore: ViewStateStore,
    downloadCompleteObserver: DownloadCompleteObserver,
    dateTimeFormatter: DateTimeFormatter,
    apiEndpointGateway: ApiEndpointGateway,
    userAgentBuilder: UserAgentBuilder,
    val apiService: ExaminationsApiService,
    val listSource: AppointmentSource,
    val detailsSource: EmptyStub2,
    val scheduler3: ExaminationsScheduler,
    val cache: DateTimeMapper,
    val errorMapper: MedicalInfoMapper2
) : DownloadGateway(
    directories,
    viewStateStore,
    downloadCompleteObserver,
    dateTimeFormatter,
    apiEndpointGateway,
    userAgentBuilder
), ExaminationsApi {

    /**
     * Nothing runs until subscribed. The page request starts only after listSource.getDoctor()
     * emits, and each later step sees only the previous step's result.
     */
    override fun getExaminationsPage(
        page: Int,
        locale: String
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, PageFunction(this, page, locale)) }
            .let { SingleMap(it, IndexedMapFunction(3, scheduler3)) }
            .let { SingleFlatMap(it, AnxietyTestInfoModule) }

    /**
     * Unlike the list calls, this starts straight from the API with no listSource lookup, so it
     * does not wait for the doctor Single.
     */
    override fun getExamination(
        serial: String
    ) =
        apiService.getExamination(serial)
            .let { SingleMap(it, DispatchingFunction2(5, errorMapper)) }
            .let { SingleFlatMap(it, MedicalInfoMapper) }

    override fun getExaminationsSorted(
        page: Int,
        type: ExaminationsListSortType
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, ExaminationsRequestMapper(type, this, page)) }
            .let { SingleMap(it, DispatchFunction2(6, scheduler3)) }
            .let { SingleFlatMap(it, CommonHelpers) }

    // Same response as the sorted list, so the same mapping to ExaminationsState.
    override fun searchExaminations(
        page: Int,
        text: String
    ) =
        listSource.getDoctor()
            .let { SingleFlatMap(it, SearchExaminationsFunction(this, page, text)) }
            .let { SingleMap(it, DispatchFunction2(6, scheduler3)) }
            .let { SingleFlatMap(it, CommonHelpers) }

    /**
     * Short info is fetched first. The selected value is applied only in the last step, so an
     * error in any earlier step means the flag is never sent.
     */
    override fun setExaminationFlag(
        examinationId: String,
        selected: Boolean
    ) =
        apiService.getShortInfo(examinationId)
            .let { SingleMap(it, ErrorConsumer5(4, cache)) }
            .let { SingleFlatMap(it, OptionalExaminationMapper) }
            .let { SingleMap(it, ClinicLambdaFunction(3, this)) }
            .let { SingleFlatMap(it, ExaminationFlagFunction(this, selected)) }
}
