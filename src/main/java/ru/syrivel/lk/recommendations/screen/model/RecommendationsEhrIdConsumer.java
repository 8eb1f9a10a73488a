package ru.syrivel.lk.recommendations.screen.model;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Hands each selected EHR id to the recommendations view model (moved out of ViewActionConsumer,
 * where it was case 6).
 */
public final class RecommendationsEhrIdConsumer implements Consumer {

    public final Object captured;

    public RecommendationsEhrIdConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public final void accept(Object obj) {
                ((RecommendationsViewModel) this.captured).handleEhrId(((EhrId) obj).getValue());
    }
}
