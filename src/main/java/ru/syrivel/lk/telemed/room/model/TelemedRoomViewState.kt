/*
 * Closed set of room states, where Waiting, PacientOnly and NoVideo each carry a Countable, while
 * DoctorOnly and PacientAndDoctor are stateless singletons.
 */
package ru.syrivel.lk.telemed.room.model

import unnamed.Countable

sealed class TelemedRoomViewState {
    class Waiting(val content: Countable): TelemedRoomViewState()
    class PacientOnly(val content: Countable): TelemedRoomViewState()
    object DoctorOnly: TelemedRoomViewState()
    object PacientAndDoctor: TelemedRoomViewState()
    class NoVideo(val content: Countable): TelemedRoomViewState()
}
