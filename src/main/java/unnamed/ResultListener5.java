/*
 * Callback contract that receives a GoogleMap once one is produced.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public interface ResultListener5 {
   void onResult(GoogleMap result);
}
