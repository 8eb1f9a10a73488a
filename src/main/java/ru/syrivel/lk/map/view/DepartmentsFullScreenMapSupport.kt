package ru.syrivel.lk.map.view

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.ChipGroup
import ru.syrivel.lk.common.view.arguments.NavigatorBottomSheetCellArgument
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.common.view.FullScreenMapFragment
import unnamed.MarkerData
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

// The full-screen clinics map's names for what its arguments, base screen and views have.

/** The user's location was known when the map was opened. */
internal val DepartmentsFullScreenMapArguments.locationEnabled: Boolean get() = location != null

internal fun FullScreenMapFragment.restoreState(savedInstanceState: Bundle?) = setSavedState(savedInstanceState)

internal fun FullScreenMapFragment.hideMapPopup() = removeMarkerOverlay()

internal val NavigatorBottomSheetCellArgument.latLng: LatLng get() = coordinates

/** One chip per subway of the marker's clinic; no subways hide the group. */
internal fun ChipGroup.renderSubways(marker: MarkerData, context: Context) {
    removeAllViews()
    if (marker.subways.isNotEmpty()) {
        setVisible()
        for (subwayModel in marker.subways) {
            addView(SubwayView(context).apply { bind(subwayModel) })
        }
    } else {
        setGone()
    }
}
