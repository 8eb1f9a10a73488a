/*
 * Plain holder of two read-only strings, a slug and a name, with no behaviour.
 */
package ru.syrivel.lk.telemed.room.model

class EventUserConnect(
    val slug: String,
    val name: String,
)
