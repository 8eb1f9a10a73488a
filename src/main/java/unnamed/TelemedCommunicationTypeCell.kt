/*
 * View model, despite its Cell name, that publishes telemedicine communication choices as
 * LiveData: a video option flagged true and a call option flagged false. eventTracker is stored as
 * a property.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import ru.avapeter.selfservice.R

class TelemedCommunicationTypeCell(
        val eventTracker: EventTracker,
        cellBuilder: ValueWrapper3
) : BaseViewModel() {

    val state: MutableLiveData<List<CommunicationTypeChooseCell>>

    init {
        // Состояние создаётся пустым, затем заполняется вариантами способа связи
        val stateHolder: StateHolder<List<CommunicationTypeChooseCell>> =
                StateHolder<List<CommunicationTypeChooseCell>>(null)
        // state is a val without an initializer, so it must be assigned here; it holds the
        // holder's observable, cast to MutableLiveData.
        state = stateHolder.observable as MutableLiveData<List<CommunicationTypeChooseCell>>
        stateHolder.setValue(
                listOf(
                        CommunicationTypeChooseCell(true, R.string.telemed_communication_type_video, R.drawable.ic_video),
                        CommunicationTypeChooseCell(false, R.string.telemed_communication_type_microphone, R.drawable.ic_call),
                )
        )
    }

}
