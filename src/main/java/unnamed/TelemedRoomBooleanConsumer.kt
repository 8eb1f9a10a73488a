/*
 * Observer that forwards each received flag to TelemedRoomViewModel.onChatClickStateChanged,
 * together with its held view model and two shared boolean refs.
 */
package unnamed

import kotlin.jvm.internal.Ref
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel

class TelemedRoomBooleanConsumer(
        val viewModel: DownloadRequest,
        val confirmedFlag: Ref.BooleanRef,
        val pendingFlag: Ref.BooleanRef
) : Observer<Boolean> {

    override fun accept(flag: Boolean) {
        TelemedRoomViewModel.onChatClickStateChanged(confirmedFlag, viewModel, pendingFlag, flag)
    }
}
