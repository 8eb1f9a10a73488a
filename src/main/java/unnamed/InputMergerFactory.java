package unnamed;

import androidx.work.Data;

import java.util.ArrayList;

/**
 * Subclasses combine a list of inputs into one Data. TAG is this type's prefixed log tag.
 */
public abstract class InputMergerFactory {
    public static final String TAG = WorkLogger.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList arrayList);
}
