/*
 * Returns a new object on each get call, chosen by kind: 0 gives a BufferedPublisher and any other
 * kind an ItemsHolder.
 */
package unnamed;

public final class SwitchProvider2 implements Provider2 {
    public final int kind;
    public final Object target;

    public SwitchProvider2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The target is only cast and null-checked, so a null or wrongly typed target
                // throws.
                Object object = this.target;
                ((FormatHelper) object).getClass();
                return new BufferedPublisher();
            default:
                Object source = this.target;
                ((ColorSpaceUtils) source).getClass();
                return new ItemsHolder();
        }
    }
}
