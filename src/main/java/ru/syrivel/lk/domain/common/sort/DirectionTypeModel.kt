/*
 * Sort direction choice: ascending or descending order.
 */
package ru.syrivel.lk.domain.common.sort

enum class DirectionTypeModel { ASC, DESC }
