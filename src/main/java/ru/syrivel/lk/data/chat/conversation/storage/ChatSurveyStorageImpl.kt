/*
 * Persists chat ids as a string set under one preferences key, which is loaded lazily on first
 * access; selecting adds an id, and clearing stores an empty set.
 */
package ru.syrivel.lk.data.chat.conversation.storage

import unnamed.SelectionState
import unnamed.SettingsStore

class ChatSurveyStorageImpl(private val preferences: SettingsStore) : SelectionState {
    // Ids of the chats in which the survey block has already been shown
    private val shownSurveyChats = lazy {
        preferences.getStringSet("survey_block_is_shown", setOf<String>())
    }

    override val selectedIds: Set<String>
        get() = shownSurveyChats.value.value

    override fun clearSelection() {
        shownSurveyChats.value.value = setOf()
    }

    override fun selectId(id: Long) {
        val selectedChats = shownSurveyChats.value.value
        // Writes back a new set, so selecting an id that is already present changes nothing.
        shownSurveyChats.value.value = selectedChats + id.toString()
    }
}
