/*
 * Creates a new object on each get, chosen by the fixed kind: Placeholder22 for 0 and
 * MedicalInfoMapper3 for any other value.
 */
package unnamed;

public final class VariantProvider implements ProvisionFactory {
    public final int kind;
    public final RetrofitHolder factory;

    public VariantProvider(RetrofitHolder retrofitHolder, int i) {
        this.kind = i;
        this.factory = retrofitHolder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        RetrofitHolder retrofitHolder = this.factory;
        // kind selects which instance is created
        switch (i) {
            case 0:
                // Calling getClass() only makes a null holder throw NullPointerException; the
                // holder is not otherwise used.
                retrofitHolder.getClass();
                return new Placeholder22();
            default:
                retrofitHolder.getClass();
                return new MedicalInfoMapper3();
        }
    }
}
