/*
 * Declares the remote map calls. They read UI settings, camera position, projection and map type,
 * add markers, move, set or animate the camera, clear the map, and register click and
 * camera-change listeners. As an IInterface, each method may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.annotation.Nullable;

/**
 * Delegate to send and receive IPC calls for GoogleMap.
 */
public interface GoogleMapDelegate extends IInterface {
  UiSettingsDelegate getUiSettings() throws RemoteException;
  int getMapType() throws RemoteException;
  MarkerRemote addMarker(MarkerOptions options) throws RemoteException;
  void setOnMapClickListener(@Nullable ComponentHolder listener) throws RemoteException;
  /**
   * Camera updates are passed as ObjectWrapper handles, and the callback may be null.
   */
  void animateCamera(ObjectWrapper cameraUpdate, @Nullable MapViewHandler callback) throws RemoteException;
  void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException;
  void setOnCameraChangeListener(@Nullable ResultHolder5 listener) throws RemoteException;
  CameraPosition getCameraPosition() throws RemoteException;
  void setCamera(ObjectWrapper cameraUpdate) throws RemoteException;
  void clear() throws RemoteException;
  /**
   * Counterpart to getMapType, taking the same int map-type value.
   */
  void setMapType(int mapType) throws RemoteException;
  void setOnMarkerClickListener(@Nullable MarkerClickListenerHolder listener) throws RemoteException;
  ProjectionDelegate getProjection() throws RemoteException;
}
