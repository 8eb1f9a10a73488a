/*
 * Builds the contact screen's cell list from the contact info, the departments state and a flag
 * for the contacts button. It also records the contact info on the delegate as a side effect. The
 * list always starts with the top block. The clinics header, the optional map preview and the
 * department cells follow only when at least one department exists.
 */
package ru.syrivel.lk.contacts.model

import com.google.android.gms.maps.model.LatLng
import java.net.URI
import kotlin.jvm.internal.Lambda
import ru.avapeter.selfservice.R
import unnamed.Countable as CellItem
import unnamed.DepartmentCell
import unnamed.DepartmentsState
import unnamed.ContactsTopBlockCell
import unnamed.ItemKeyComparator
import unnamed.MapMarker
import unnamed.MapPreviewCell
import unnamed.ServiceInfo
import unnamed.SingleHeaderCell
import unnamed.TripleArgCallback

internal class ContactsDepartmentsViewModelDelegateUpdateViewState3(
  val delegate: ContactsDepartmentsViewModelDelegate,
) : Lambda<Any>(3), TripleArgCallback<Any?, Any?, Any?, Any> {
  public override fun invoke(
    firstParam: Any?,
    second: Any?,
    third: Any?,
  ): Any {
    val contactsInfo = firstParam as ServiceInfo
    val result = second as DepartmentsState
    val showContactsButton = third as Boolean
    // The info is stored before any cells are built, so it is saved even if the map step below
    // throws.
    delegate.lastContactsState = contactsInfo
    val showWebView = delegate.isMapAvailable
    val dependencies = delegate.dependencies
    val items = arrayListOf<CellItem>()
    items.add(ContactsTopBlockCell(
        phone = dependencies.eventBus.resolveServiceName(contactsInfo),
        email = contactsInfo.email,
        workHours = contactsInfo.mobileContactCenterHours,
        hasContactsButton = showContactsButton
      ))
    // Only the department cells use this sorted order, and each distance is looked up separately
    // through the data source.
    val departments = result.departments.sortedWith(ItemKeyComparator())
    val cells = departments.map { item ->
      val `object` = item.department
      DepartmentCell(`object`.id,
        `object`.name,
        `object`.address,
        dependencies.dataSource.getDistance(item),
        `object`.subways,
        `object`.entranceLink,
        showSelectClinicCheckBox = false,
        discountInfo = `object`.discountInfo)
    }
    // When there are no departments, the result holds only the top block, with no header, map or
    // department cells.
    if (!cells.isEmpty()) {
      items += SingleHeaderCell(dependencies.context.getString(R.string.contacts_our_clinics))
      if (showWebView) {
        // userLocation is null unless locationAvailable, while currentLocation always gets the
        // raw location.
        val location = result.selection?.location.takeIf {
          result.selection?.locationAvailable == true
        }
        // Markers follow the original (unsorted) department order.
        val markers = result.departments.mapNotNull { item ->
          item.department.location?.let { LatLng(it.latitude, it.longitude) }
            ?.let { MapMarker(item.department.name, it) }
        }
        // Departments without a location get no marker. When the map is shown, selection must not
        // be null, or the !! throws NullPointerException.
        items += MapPreviewCell(userLocation = location,
          showBuildRouteButton = false,
          currentLocation = result.selection!!.location, markers = markers)
      }
      items += cells
    }
    return items
  }
}
