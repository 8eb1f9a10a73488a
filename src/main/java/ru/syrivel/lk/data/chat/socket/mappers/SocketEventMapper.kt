/*
 * Turns JSON payloads from the chat socket into typed events. Each map method builds its event
 * inside parseOrNull, so a missing key, a wrong type or a Gson failure gives null instead of
 * throwing. Three of the events carry a list of chat ids read through parseChatIds. The
 * new-message event carries a chat id and a message that Gson decodes from the nested data object.
 */
package ru.syrivel.lk.data.chat.socket.mappers

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import unnamed.Gson
import unnamed.MessageData
import unnamed.SocketEvent

class SocketEventMapper {
    fun mapNewChat(json: JSONObject): SocketEvent.NewChatEvent? {
        return json.parseOrNull {
            SocketEvent.NewChatEvent(
                chatIds = parseChatIds(
                    json.getJSONArray(
                        "chatIds"
                    )
                )
            )
        }
    }

    fun mapArchivedChat(json: JSONObject): SocketEvent.ArchivedChatEvent? {
        return json.parseOrNull {
            SocketEvent.ArchivedChatEvent(
                chatIds = parseChatIds(
                    json.getJSONArray(
                        "chatIds"
                    )
                )
            )
        }
    }

    fun mapNewMessage(json: JSONObject): SocketEvent.NewMessageEvent? {
        return json.parseOrNull {
            SocketEvent.NewMessageEvent(
                chatId = json.getLong("chatId"),
                message = json.getJSONObject("data")
                    .toString()
                    .let { Gson().fromJson(it, MessageData::class.java) }
            )
        }
    }

    fun mapProlongedChat(json: JSONObject): SocketEvent.ProlongedChatEvent? {
        return json.parseOrNull {
            SocketEvent.ProlongedChatEvent(
                chatIds = parseChatIds(
                    json.getJSONArray(
                        "chatIds"
                    )
                )
            )
        }
    }

    companion object {
        // Runs the parser and returns null, logging the error, if parsing fails
        private fun <T : SocketEvent> JSONObject.parseOrNull(parser: JSONObject.() -> T): T? {
            // Runs the lambda with this object as its receiver. Catching Throwable also covers
            // JSONException from missing keys and TypeCastException from parseChatIds.
            return try {
                this.run { parser() }
            } catch (e: Throwable) {
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(e, "Json parsing error: $this")
                }
                null
            }
        }

        /**
         * Accepts only integral items: an Int is widened to Long and a Long is kept as it is. Any
         * other item, such as the string "5" or 1.5, throws, and parseOrNull turns that into a
         * null event.
         */
        private fun parseChatIds(array: JSONArray): ArrayList<Long> {
            val chatIds = arrayListOf<Long>()
            val length = array.length()

            for (i in 0 until length) {
                val item = array[i]

                when (item) {
                    is Int -> chatIds.add(item.toLong())
                    is Long -> chatIds.add(item)
                    else -> throw TypeCastException("Invalid item type: ${item::class.simpleName}")
                }
            }

            return chatIds
        }
    }
}
