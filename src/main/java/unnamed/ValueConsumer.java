/*
 * One-method callback receiving a value of type O whose nullness is left unannotated.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface ValueConsumer<O> {

    void accept(@SuppressLint("UnknownNullness") O value);


}
