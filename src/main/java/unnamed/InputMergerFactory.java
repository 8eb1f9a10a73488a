/*
 * Abstract base for combining a list of inputs into one WorkManager Data. TAG is a log tag built
 * with the work library's prefix.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayList;

public abstract class InputMergerFactory {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList arrayList);
}
