package unnamed

import android.content.Context

interface PhotoLoaderFactory {

    /**
     * Takes a Context so each implementation can build its PhotoLoader from it.
     */
    fun createPhotoLoader(context: Context): PhotoLoader

}
