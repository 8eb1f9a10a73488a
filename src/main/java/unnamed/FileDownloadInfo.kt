/*
 * Groups an object id, file name, access token and API endpoint into one immutable value.
 */
package unnamed

data class FileDownloadInfo(
        val objectId: String,
        val fileName: String,
        val accessToken: String,
        val apiEndpoint: String
)
