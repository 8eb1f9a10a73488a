/*
 * Marker type for sort options; being Serializable, implementations can be put into a Bundle.
 */
package ru.syrivel.lk.domain.common.sort

import java.io.Serializable

interface SortTypeModel : Serializable
