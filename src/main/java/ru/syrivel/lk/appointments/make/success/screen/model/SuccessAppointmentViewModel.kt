package ru.syrivel.lk.appointments.make.success.screen.model

import androidx.lifecycle.LiveData
import renrerel.kotlin.rx.subscribeSingle
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentCellBuilder
import unnamed.AppointmentSourceProvider
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder
import unnamed.ValueWrapper2

/**
 * ViewModel, содержащий логику отображения данных об успешной записи на приём
 *
 * @property cellsBuilder Для получения ячеек экрана успешной записи на приём
 * @property schedulers Для получения планировщиков
 * @constructor Создаёт ViewModel с указанным [cellsBuilder], [getFeatureTogglesUseCase] и [schedulers]
 *
 * @see DisposableViewModel
 *
 * @property itemsObservable Источник с информацией об ячейках
 */
class SuccessAppointmentViewModel(
    val cellsBuilder: SuccessAppointmentCellBuilder,
    getFeatureTogglesUseCase: FeatureTogglesHolder,
    private val schedulers: AppointmentSourceProvider
) : DisposableViewModel() {

    /**
     * Holds null until the cells are built.
     */
    private val itemsSubject = ValueWrapper2<List<Countable>?>(null)

    val itemsObservable: LiveData<List<Countable>?> = itemsSubject.observable

    /**
     * Runs once per ViewModel instance, so the toggles are fetched and the cells built only once,
     * even when the fragment is recreated.
     */
    init {
        // Подписываемся на получение feature-toggle
        val togglesSingle = getFeatureTogglesUseCase.fetchToggles()
            // Задаём планировщик подписки
            .subscribeOn(schedulers.referralSource)
        // Подставляем значение при ошибке получения feature-toggle'ов
        togglesSingle.onErrorReturnItem(FeatureToggles.DEFAULT)
            // Строим ячейки по полученным feature-toggle'ам
            .subscribeSingle(
                onSuccess = { featureToggles -> itemsSubject.postResult(cellsBuilder.build(featureToggles)) }
            )
    }
}
