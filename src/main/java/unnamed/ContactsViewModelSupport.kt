package unnamed

internal fun DisposableDelegate.dispose2() = dispose()

/** Keeps that the location permissions were asked for (the delegate's ModelHolder: set permission was requested). */
fun AppointmentsViewModel.onLocationPermissionsRequested() = openDepartmentsMap()
