/*
 * Holds the Room database and a SettingsStore, each as a read-only property.
 */
package unnamed

import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase

class RoomDatabaseHolder(
    val database: ScandinaviaRoomDatabase,
    dataSource: SettingsStore
) {
    val dataSource: SettingsStore = dataSource
}
