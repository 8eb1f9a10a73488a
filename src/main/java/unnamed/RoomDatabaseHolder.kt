package unnamed

import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase

class RoomDatabaseHolder(
    val database: ScandinaviaRoomDatabase,
    dataSource: SettingsStore
) {
    /**
     * The SettingsStore argument is exposed only through the SettingsSource type.
     */
    val dataSource: SettingsSource = dataSource
}
