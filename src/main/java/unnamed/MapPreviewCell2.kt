/*
 * Binds a map preview cell to a holder that wraps a Google map: each bind redraws the cell's
 * markers and route button state, and recycling wipes the map. The map type marks setup: bind
 * styles the map and registers its click listener only when the type is 0, and recycle sets it
 * back to 0. RemoteException from map calls is rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed

import android.os.Bundle
import android.os.RemoteException
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.android.synthetic.main.cell_map_preview.*
import ru.avapeter.selfservice.R

class MapPreviewCell2(
        val mapStateProvider: ResultSupplier<Unit>,
        val savedState: Bundle?,
        val routeProvider: ResultSupplier<Unit>?
) : LayoutItem<Countable, RecyclerView.ViewHolder>(R.layout.cell_map_preview) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MapViewHolder(
                with(ViewUtils2) { parent.inflateView(R.layout.cell_map_preview, false) },
                savedState, routeProvider, mapStateProvider
        )
    }

    override fun onBindCell(cell2: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if the adapter passes another cell or holder type.
        val cell = cell2 as MapPreviewCell
        val holder1 = holder as MapViewHolder
        val gMap = holder1.map
        if (gMap != null) {
            val mapType = try {
                gMap.mapType
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Map type 0 means the map is not styled yet or was reset on unbind
            if (mapType == 0) {
                holder1.mapView.setMapStyle(gMap)
                // The listener ignores the tapped point and only calls currentValue on the
                // holder's provider.
                gMap.setOnMapClickListener { holder1.onMapClickListener.currentValue() }
            }
        }
        if (holder1.map != null) {
            // Old markers are removed from the map before the list is cleared, so a rebind does
            // not stack markers.
            for (mark in holder1.markers) {
                try {
                    mark.remove()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            holder1.markers.clear()
            holder1.drawMapObjects(holder1.map!!, cell)
        }
        // Stored on every bind, including when the map is still null.
        holder1.pendingMapData = cell

        holder1.buildRouteButton.setVisibleIf(cell.showBuildRouteButton)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val holder1 = holder as MapViewHolder
        val gMap = holder1.map
        if (gMap != null) {
            // Unbind clears map objects, drops the click listener and resets the map type to 0, so
            // the next bind restyles and re-registers.
            holder1.markers.clear()
            val delegate = gMap
            try {
                delegate.clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            gMap.setOnMapClickListener(null)
            try {
                delegate.mapType = 0
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

}
