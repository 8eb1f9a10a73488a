/*
 * Forwards each value an Rx consumer receives to the target wrapper's setValue, after a cast
 * chosen by switchId.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class ConsumerAdapter2 implements Consumer {

  public final ValueWrapper2 target;

  public final int switchId;

  public ConsumerAdapter2(ValueWrapper2 target, int switchId) {
    this.target = target;
    this.switchId = switchId;
  }

  @Override
  public final void accept(Object obj) {
    ValueWrapper2 handler = target;
    Object value;
    switch (switchId) {
      case 0:
        value = (String) obj;
        break;

      // Any switchId other than 0 casts to List, and a value of another type throws
      // ClassCastException before setValue is reached.
      default:
        value = (List) obj;
        break;
    }
    handler.setValue(value);
  }
}
