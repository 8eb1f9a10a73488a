package unnamed

import android.content.Context

interface PhotoLoaderFactory {

    /**
     * Takes a Context so each implementation can build the storage from it.
     */
    fun createPhotoLoader(context: Context): RoomDatabaseHolder

}
