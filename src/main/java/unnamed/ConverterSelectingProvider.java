/*
 * Builds one of three mapper objects on each get(), choosing by the selector fixed at
 * construction: 0 gives a GatewayIdResolver and 1 an EhrListMapper, both from a
 * ServiceProxyFactory, and any other value a ReferralGroupMapper from a DateTimeFormatter2. Each
 * call asks source afresh and returns a new instance.
 */
package unnamed;

public final class ConverterSelectingProvider implements Provider2 {

    public final int selector;
    public final RetrofitHolder holder;
    public final Provider3 source;

    public ConverterSelectingProvider(RetrofitHolder owner, Provider3 source, int selector) {
        this.selector = selector;
        this.holder = owner;
        this.source = source;
    }

    @Override
    public final Object get() {
        int selector = this.selector;
        RetrofitHolder holder = this.holder;
        Provider3 source = this.source;
        Object result;
        // The selector decides which mapper is built from the provided dependency.
        switch (selector) {
            case 0: {
                // The cast on the next line assumes source yields a ServiceProxyFactory for
                // selectors 0 and 1; any other type throws ClassCastException.
                Object value = source.get();
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory)value;
                // Throws NullPointerException if holder is null; the returned class is unused.
                holder.getClass();
                NullChecks.checkParameter("errorBodyConverter", errorBodyConverter);
                result = new GatewayIdResolver(errorBodyConverter);
                break;
            }
            case 1:
            {
                Object value = source.get();
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory)value;
                holder.getClass();
                NullChecks.checkParameter("errorBodyConverter", errorBodyConverter);
                result = new EhrListMapper(errorBodyConverter);
                break;
            }
            // Every selector other than 0 or 1, negatives included, lands here, so source must
            // then yield a DateTimeFormatter2.
            default:
            {
                Object value = source.get();
                DateTimeFormatter2 doctorPhotoUrlResolver = (DateTimeFormatter2)value;
                holder.getClass();
                NullChecks.checkParameter("doctorPhotoUrlResolver", doctorPhotoUrlResolver);
                result = new ReferralGroupMapper(doctorPhotoUrlResolver);
                break;
            }
        }

        return result;
    }

}
