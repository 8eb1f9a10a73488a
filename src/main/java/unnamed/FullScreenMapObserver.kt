package unnamed

import android.os.RemoteException

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.reactivex.functions.Consumer

import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import ru.syrivel.lk.map.common.view.FullScreenMapFragment
import unnamed.CommonHelpers.Companion.toLatLng

class FullScreenMapObserver(private val fragment: FullScreenMapFragment) : Consumer<LocationModel?> {
	override fun accept(latLng: LocationModel?) {
		// A null location is ignored and nothing on the map changes.
		if (latLng == null) return
		val myLatLng = latLng.toLatLng()
		if (fragment.map != null) {
			// Перемещение камеры в департамент при изначальном позиционировании,
			// если:
			//  1) Координаты пользователя получены
			//  2) Служба геолокации устройства включена
			//  3) Были получены данные с сервера
			if (!fragment.viewModel.centeredOnUser && fragment.isLocationEnabled && fragment.viewModel.state != null) {
				// Set before positioning so the initial centering runs only once, even when the
				// marker has no distance and the camera stays put.
				fragment.viewModel.centeredOnUser = true
				val markers = fragment.viewModel.state!!.markers
				// Uses the first marker; an empty list throws.
				val department = markers[0]
				val coordinatesToPoint = LatLng(latLng.latitude, latLng.longitude)
				val markerDistance = department.index
				if (markerDistance != null) {
					// Если расстояние до ближайшего отделения меньше 30км
					// Охватываем на карте одновременно и пользователя, и ближайшее отделение
					// в противном случае используем только ближайшее отделение
					val latLngs = if (markerDistance < 30) {
						listOf<LatLng>(department.coordinates, coordinatesToPoint)
					} else {
						listOf<LatLng>(department.coordinates)
					}
					fragment.mapView.moveCameraToLatLngs(fragment.map, latLngs, isSingleMarker = false)
				}
			}

			// проверка для определения, как только получены координаты на текущее положение нужно показать
			// вы здесь и обновить камеру
			val userLocationMarkerData = fragment.userLocationMarker
			if (userLocationMarkerData != null) {
				// Once the marker exists, later fixes only move it and leave the camera alone.
				try {
					userLocationMarkerData.position = myLatLng
				} catch (e: RemoteException) {
					throw RuntimeRemoteException(e)
				}
			} else {
				// If marker creation returns null, the next fix tries again.
				val myLocation = fragment.mapView.addMyLocationMarker(fragment.map, myLatLng)
				if (myLocation != null) {
					fragment.userLocationMarker = myLocation
				}

				val coordinates = fragment.viewModel.userCoordinates()
				if (fragment.viewModel.observingMode == DepartmentFullScreenMapLocationObservingMode.MOVE_CAMERA) {
					var observingEnabled = true
					val cameraPosition = fragment.map.cameraPosition
					if (cameraPosition != null) {
						val targetOfCamera = cameraPosition.target
						if (targetOfCamera != null) {
							//если камера сфокусирована на ту же точку, что и текущее местоположение или изначальная
							//нужно при следующем изменении координаты продолжить двигать камеру
							val onDefaultLocation =
								FullScreenMapFragment.areCoordinatesEqual(fragment, targetOfCamera, fragment.defaultLatLng)
							// Keep following only while the camera still sits on the user or the
							// default point. Once the user has panned away, stop moving it.
							observingEnabled =
								FullScreenMapFragment.areCoordinatesEqual(fragment, targetOfCamera, myLatLng) || onDefaultLocation
						}
					}
					if (observingEnabled) {
						fragment.mapView.moveCameraToLatLngs(
							fragment.map,
							coordinates + myLatLng,
							isSingleMarker = true
						)
						// Returning here skips the permission branch below.
						return
					}
				}
				//вы здесь сработает только в случае, когда текущее местоположение было запрошено
				//нужно чтобы оно точно было показано
				if (fragment.permissionGranted) {
					// The flag is consumed so the forced centering happens once per grant.
					fragment.permissionGranted = false
					fragment.mapView.moveCameraToLatLngs(
						fragment.map,
						coordinates + myLatLng,
						isSingleMarker = true
					)
				}
			}
		}
	}
}
