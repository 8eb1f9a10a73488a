/*
 * Posts a value to a shared live-data holder, with the kind given at construction deciding how the
 * incoming object is cast. Kind 0 expects a Boolean, kind 1 a LiveDataValue, and any other kind a
 * String phone value.
 */
package unnamed;

public final class LiveDataConsumer implements ThrowingConsumer {

  public final int kind;
  public final LiveDataHolder liveData;

  public LiveDataConsumer(LiveDataHolder liveData, int kind) {
    this.kind = kind;
    this.liveData = liveData;
  }

  @Override
  public final void accept(Object it) {
    switch (kind) {
      case 0:
        Boolean hasMissed = (Boolean) it;
        LiveDataHolder data = this.liveData;
        // The holder is checked for null in this branch and the default one, but not in kind 1.
        Intrinsics.checkNotNullParameter("$singleEventLiveDataDelegate", data);
        data.postResult(hasMissed);
        break;
      case 1:
        LiveDataValue it2 = (LiveDataValue) it;
        LiveDataHolder data2 = this.liveData;
        data2.postResult(it2);
        break;
      default:
        String it3 = (String) it;
        LiveDataHolder data3 = this.liveData;
        Intrinsics.checkNotNullParameter("$liveData", data3);
        // A null phone value throws before anything is posted.
        Intrinsics.checkParameterIsNotNull("phone", it3);
        data3.postResult(it3);
        break;
    }
  }
}
