/*
 * Turns a push payload map into PushRedirectData through a Gson round trip. The map is serialized
 * to JSON, read back as PushMessage, and its fields are copied across. Each step catches any
 * Exception, logs the error and the raw input, and returns null.
 */
package unnamed

import com.google.gson.Gson

import timber.log.Timber

class PushMessageParser2(
    val gson: Gson
) {
    fun parsePushMessage(stringMap: Map<String, String>): PushRedirectData? {
        val jsonString: String
        try {
            jsonString = gson.toJson(stringMap)
        } catch (throwable: Exception) {
            // The treeCount guard skips building the log text when no Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.e(throwable, "Failed to convert push message raw Map<String, String> into JSON")
            }
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, stringMap.toString())
            }
            return null
        }

        val dto: PushMessage
        try {
            // Parsing the JSON lets Gson bind the map's keys to PushMessage fields by name, while
            // unmatched keys are ignored.
            dto = gson.fromJson(jsonString, PushMessage::class.java) as PushMessage
        } catch (throwable: Exception) {
            if (Timber.treeCount() > 0) {
                Timber.e(throwable, "Failed to convert push message JSON into PushMessageRawDto object")
            }
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, jsonString)
            }
            return null
        }

        // Arguments are positional, so their order must match the PushRedirectData constructor.
        return PushRedirectData(
            dto.ehrId,
            dto.childEhrId,
            dto.pushType,
            dto.resultId,
            dto.additionalResultId,
            dto.trigger,
            dto.pushDateTime,
            dto.analyticsText,
            dto.redirectSection,
            dto.resourceId
        )
    }
}
