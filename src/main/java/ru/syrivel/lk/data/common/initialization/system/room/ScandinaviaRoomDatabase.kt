/*
 * Abstract RoomDatabase subclass with five abstract getters, each returning a different accessor
 * type (files, cache, chat, decisions, settings). A concrete subclass must supply them. It also
 * nests RoomCallback, an empty class implementing Marker7.
 */
package ru.syrivel.lk.data.common.initialization.system.room

import androidx.room.RoomDatabase
import unnamed.AuthDao
import unnamed.BaseFlatMapMaybeSource
import unnamed.BaseObservableSource
import unnamed.BaseRxUseCase
import unnamed.Marker7
import unnamed.MessageRepository

abstract class ScandinaviaRoomDatabase : RoomDatabase() {

    abstract fun getFileDao(): BaseRxUseCase

    abstract fun getCacheDao(): BaseObservableSource

    abstract fun getChatDao(): MessageRepository

    abstract fun getDecisionDao(): BaseFlatMapMaybeSource

    abstract fun getSettingsDao(): AuthDao

    class RoomCallback : Marker7

}
