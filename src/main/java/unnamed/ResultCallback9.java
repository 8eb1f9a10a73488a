/*
 * Callback receiving a result Bundle together with an error string.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback9 {

    void onResult(Bundle response, String error);
}
