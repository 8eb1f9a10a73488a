/*
 * Holds one camera-move listener, stored at construction, in an OnCameraMoveListenerStub subclass.
 */
package unnamed;

public final class ResultHolder5 extends OnCameraMoveListenerStub {
    public final GoogleMapWrapper.CameraMoveListener value;

    public ResultHolder5(Listener listener) {
        this.value = listener;
    }
}
