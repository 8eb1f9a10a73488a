package ru.syrivel.lk.data.common.initialization.system.room

import androidx.room.RoomDatabase
import unnamed.BaseFlatMapMaybeSource
import unnamed.BaseObservableSource
import unnamed.BaseRxUseCase
import unnamed.ChatRepository
import unnamed.Marker7
import unnamed.VaccinationsApi

/**
 * Room generates the implementing class; each abstract getter returns an accessor bound to this
 * database instance.
 */
internal abstract class ScandinaviaRoomDatabase : RoomDatabase() {

    abstract fun getFileDao(): BaseRxUseCase

    abstract fun getCacheDao(): BaseObservableSource

    abstract fun getChatDao(): ChatRepository

    abstract fun getDecisionDao(): BaseFlatMapMaybeSource

    abstract fun getSettingsDao(): VaccinationsApi

    class RoomCallback : Marker7

}
