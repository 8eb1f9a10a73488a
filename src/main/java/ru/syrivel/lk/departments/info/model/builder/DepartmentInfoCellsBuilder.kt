/*
 * Turns a department model, the user's location, a clinic phone number and a subway list into the
 * ordered list of cells for the department info screen. Cells are appended in a fixed order:
 * header, optional address, subways, optional entrance, an 8-unit divider, optional map preview,
 * phone, optional hours and optional arrival info. Each optional cell appears only when its source
 * data is present and non-empty. The map preview also requires the feature toggle to be enabled.
 * Captions are resolved through the injected resource provider.
 */
package ru.syrivel.lk.departments.info.model.builder

import com.google.android.gms.maps.model.LatLng

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel

import unnamed.BooleanProvider
import unnamed.DepartmentEntranceCell
import unnamed.EmptyState
import unnamed.DepartmentMarker
import unnamed.MapPreviewCell
import unnamed.PhoneNumberCell
import unnamed.PlainHeaderCell
import unnamed.PlainTextWithCaptionAndButtonsCell
import unnamed.ResourceProvider
import unnamed.SpaceDividerCell
import unnamed.SubwaysCellItem
import unnamed.singletonListOf

class DepartmentInfoCellsBuilder(
    private val context: ResourceProvider,
    private val featureToggles: BooleanProvider,
    private val mapMarkerFactory: EmptyState
) {

    /**
     * Returns a new list on each call, holding cells of mixed types. With an empty address, no
     * entrance link, no location, no available times and empty arrival info, the result is four
     * cells: header, subways, divider and phone.
     */
    fun buildCells(
        departmentModel: DepartmentModel,
        userLocation: LocationModel?,
        clinicPhone: String,
        subways : List<SubwayModel>
    ): ArrayList<Any> {
        val cells = arrayListOf<Any>()

        cells.add(
            PlainHeaderCell(
                count = null,
                text = departmentModel.name
            )
        )
        // Only an exactly empty address is skipped; an address of spaces still produces a cell.
        departmentModel.address
            .takeIf { it.isNotEmpty() }
            ?.let {
                cells.add(
                    PlainTextWithCaptionAndButtonsCell(
                        caption = context.getString(R.string.department_info_address),
                        content = it
                    )
                )
            }
        // Always added, even when subways is empty.
        cells.add(SubwaysCellItem(subways))

        departmentModel.entranceLink?.let {
            cells.add(DepartmentEntranceCell(title = it))
        }
        cells.add(SpaceDividerCell(8))
        // This chain yields a MapPreviewCell only if the toggle is enabled and location is
        // non-null; a null at any step skips the add below. The marker is built from the
        // department name and the location's latitude and longitude.
        featureToggles.takeIf { it.isEnabled() }
            ?.let {
                val department = departmentModel
                department.location
                    ?.let { departmentLocation ->
                        departmentModel.location
                            ?.let {
                                DepartmentMarker(
                                    departmentModel.name,
                                    LatLng(it.latitude, it.longitude)
                                )
                            }
                            ?.let { departmentMarker ->
                                MapPreviewCell(
                                    userLocation = userLocation,
                                    showBuildRouteButton = true,
                                    currentLocation = departmentLocation,
                                    markers = singletonListOf(departmentMarker)
                                )
                            }
                    }
            }
            ?.let {
                cells.add(it)
            }
        cells.add(PhoneNumberCell(clinicPhone))

        departmentModel
            .takeIf { it.availableTimes.isNotEmpty() }
            ?.let {
                // Each entry renders as "day: time", and entries are joined by CRLF. For example,
                // entries (Mon, 9-18) and (Tue, 9-18) give "Mon: 9-18\r\nTue: 9-18".
                val availableTimesStr = it.availableTimes.joinToString(
                    separator = "\r\n"
                ) { availableTime -> "${availableTime.day}: ${availableTime.time}" }
                PlainTextWithCaptionAndButtonsCell(
                    caption = context.getString(R.string.department_info_available_times),
                    content = availableTimesStr
                )
            }
            ?.let {
                cells.add(it)
            }

        // Only trailing CR and LF characters are removed; spaces are kept. Arrival info made only
        // of line breaks trims to "", which is still non-null, so a cell with empty content is
        // added.
        val trimmedString =
            departmentModel.arrivalInfo.takeIf { it.isNotEmpty() }?.trimEnd('\n', '\r')
        if (trimmedString != null) {
            cells.add(
                PlainTextWithCaptionAndButtonsCell(
                    caption = context.getString(R.string.department_info_arrival),
                    content = trimmedString
                )
            )
        }

        return cells
    }

}
