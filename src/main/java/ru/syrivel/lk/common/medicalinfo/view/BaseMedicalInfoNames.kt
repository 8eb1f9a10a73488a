package ru.syrivel.lk.common.medicalinfo.view

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import unnamed.AnalyticsEvent
import unnamed.CellListViewModel

/**
 * The names the medical-info screen's base class uses for what the view model and the views have:
 * pages = the list cells' state, shareObject = the router's share (openUrl), onEvent/track = the
 * session's event listener, getObjectFilter = the result-filtering event, showBackButton = the action bar's home-as-up, handler = a main-thread handler.
 */
internal val CellListViewModel<*>.pages get() = listCellsState

internal fun CellListViewModel<*>.shareObject(objectId: String, queryParam: String) = openUrl(objectId, queryParam)

internal fun CellListViewModel<*>.getObjectFilter(): AnalyticsEvent = getEmailFilterUseCase()

internal val Fragment.handler: Handler get() = Handler(Looper.getMainLooper())
