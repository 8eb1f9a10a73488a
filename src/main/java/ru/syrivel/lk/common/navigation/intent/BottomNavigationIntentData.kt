package ru.syrivel.lk.common.navigation.intent

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Данные навигации для нижней панели вкладок.
 *
 * @property tabId Данные переключения вкладки. Может быть `null`.
 * @property destinations Цепочка назначений, по которым выполняется переход по порядку.
 * @property inAuthorizedGraph Признак авторизованного графа навигации.
 **/
@Parcelize
data class BottomNavigationIntentData(
    val tabId: TabSwitchData?,
    val destinations: List<DestinationData>,
    val inAuthorizedGraph: Boolean
) : Parcelable
