package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * The default branch (type 9) of MappingFunction2, moved here: it was written against another
 * version of EhrIdSource (ehrsRepository, BaseSingle, EhrFunction), which the tree does not have.
 */
public final class EhrIdSourceEhrsFunction implements io.reactivex.functions.Function {
    public final Object target;

    public EhrIdSourceEhrsFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
          EhrIdSource source = (EhrIdSource) target;
          EhrId id = (EhrId) obj;
          BaseSingle ehrs = source.ehrsRepository.getEhrs();
          EhrFunction function = new EhrFunction(6, id);
          return new io.reactivex.internal.operators.single.SingleMap<>(ehrs, function)
              .hD6dDu8oil2N();
    }
}
