/*
 * Returns a new holder object on each get, chosen by switchId: 0 gives SeenIdsHolder, 1 gives
 * EmptyHolder2, and any other value gives ResponseFactory. The module object is cast to the type
 * each case expects and null-checked through getClass, so a mismatched module throws
 * ClassCastException.
 */
package unnamed;

public final class SwitchingProvider28 implements Provider2 {
    public final Object module;
    public final int switchId;

    public SwitchingProvider28(int i, Object obj) {
        this.switchId = i;
        this.module = obj;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        int i = this.switchId;
        Object obj = this.module;
        switch (i) {
            case 0:
                ((ViewExtensionsKt) obj).getClass();
                return new SeenIdsHolder();
            case 1:
                ((ProgressDialogHelper) obj).getClass();
                return new EmptyHolder2();
            default:
                ((CommonHelpers) obj).getClass();
                return new ResponseFactory();
        }
    }
}
