/*
 * Lists the four navigator app choices, with no data or behavior attached.
 */
package ru.syrivel.lk.common.map.model.navigator

enum class NavigatorAppType {
    GOOGLE_MAPS,
    YANDEX_NAVI,
    YANDEX_MAPS,
    DGIS
}
