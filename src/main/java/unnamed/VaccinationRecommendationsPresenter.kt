/*
 * Builds a fixed vaccination-recommendation list once, in init, and hands it to cellsLiveData;
 * nothing in the class rebuilds it afterwards. The list is a header whose text comes from
 * cellsBuilder's context, one cell holding the SurveyItem entries, and a footer. targetGroup only
 * decides whether the measles entry is included. The tracker, the phone use case and
 * callDisposable are exposed for the call button and take no part in building the list.
 */
package unnamed

import io.reactivex.disposables.Disposable

import android.os.Looper
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup

class VaccinationRecommendationsPresenter(
        targetGroup: GeneralRecommendationTargetGroup,
        cellsBuilder: ListBuilder,
        private val eventTracker: EventTracker,
        private val getFormattedServicePhoneUseCase: FormattedServicePhoneUseCase,
        val schedulers: SchedulerProvider
) : BaseViewModel() {

    private var view: Disposable? = null

    /**
     * Observed for the list of cells; it is written only from init.
     */
    val cellsLiveData = ObservableLiveData<List<Any>>()

    // The call button's request (the fragment's onCallClick): the service phone, the analytics of the tap, the request running now.
    val analytics: EventTracker get() = eventTracker
    val callInteractor: FormattedServicePhoneUseCase get() = getFormattedServicePhoneUseCase
    var callDisposable: Disposable? = null

    /**
     * The order of the adds is the order of the list: header, survey items, footer.
     */
    init {
        val cells = mutableListOf<Any>()
        // The header is the only cell whose text comes from resources, through cellsBuilder's
        // context; cellsBuilder is not kept after init.
        cells.add(SingleHeaderCell(cellsBuilder.context.getString(R.string.appointments_recommended_vaccinations_list_yours)))
        cells.add(
            SurveyItemsCell(mutableListOf<SurveyItem>()
                .also { items ->
                    if (targetGroup !== GeneralRecommendationTargetGroup.FEMALE_GROWN &&
                        targetGroup !== GeneralRecommendationTargetGroup.MALE_GROWN) {
                        items.add(
                            SurveyItem(
                                "Корь",
                                "Ранее не привитые, не болевшие, не имеющие сведений и однократно привитые",
                                "Корь — крайне заразная инфекция. Осложнениями кори являются не только пневмония и энцефалит, она также может угнетать иммунитет в течение двух лет после перенесенного заболевания."
                            )
                        )
                    }
                    // These five entries are added for every target group, always in this order.
                    items.add(
                        SurveyItem(
                            "Дифтерия, Столбняк, Коклюш",
                            "Делаются одновременно, единой прививкой каждые 10 лет с момента последней вакцинации",
                            "Дифтерия – инфекционное заболевание, провоцирует обструкцию верхних дыхательных путей. Столбняк представляет собой опасное инфекционное заболевание которое оказывает влияние на нервную систему. Коклюш – крайне заразное заболевание, для него характерны поражение дыхательной, сердечно-сосудистой и нервной систем."
                        )
                    )
                    items.add(
                        SurveyItem(
                            "Грипп",
                            "Не привитые в течение года",
                            "Прививка снижает вероятность заболевания гриппом каждый сезон на 60-70%, а если человек все же заболеет, то риск госпитализации и смерти будет значительно ниже. Особенно это важно для людей старшего возраста."
                        )
                    )
                    items.add(
                        SurveyItem(
                            "Гепатит B",
                            "Ранее не привитые, не болевшие, не имеющие сведений",
                            "Медицинских ограничений по возрасту для прививки против гепатита \u0412 нет. Прививаться от гепатита \u0412 нужно, чтобы предотвратить развитие заболеваний печени и рака, вызываемые этим гепатитом. Эти заболевания обычно смертельно опасны."
                        )
                    )
                    items.add(
                        SurveyItem(
                            "Пневмококк",
                            "Ранее не привитые, не болевшие, не имеющие сведений",
                            "Вызывается опасной бактерией Streptococcus pneumoniae. Может спровоцировать такие заболевания, как пневмония, отит, менингит, синусит, а также пневмококковый сепсис."
                        )
                    )
                    items.add(
                        SurveyItem(
                            "Коронавирус",
                            "Не привитые в течение 6 месяцев после болезни или полного курса вакцинации, ранее не привитые",
                            "COVID-19 ― это инфекционное заболевание, которое вызвано коронавирусом SARS-CoV-2. Основные симптомы ― это высокая температура, сухой кашель и утомляемость. Примерно в одном из шести случаев проявляются серьезные симптомы с развитием дыхательной недостаточности.")
                    )
                }
            )
        )
        // The footer closes the list, so it is added after the survey cell.
        cells.add(FooterCell())

        // Set the value directly on the main thread, post it from any other thread
        try {
            val mainLooper = Looper.getMainLooper()
            // If no main looper is returned, nothing is published and cellsLiveData keeps no
            // value.
            if (mainLooper != null) {
                // Comparing the current thread's looper with the main one tells whether this
                // constructor runs on the main thread; a thread without a looper gets null here
                // and so takes the post path.
                if (Looper.myLooper() == mainLooper) {
                    cellsLiveData.setValue(cells)
                } else {
                    cellsLiveData.postValue(cells)
                }
            }
        } catch (e: Exception) {
            // Any exception from the looper checks or from setting the value falls back to posting
            // the same list.
            cellsLiveData.postValue(cells)
        }
    }

}
