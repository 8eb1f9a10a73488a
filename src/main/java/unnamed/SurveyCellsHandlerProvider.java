package unnamed;

import ru.syrivel.lk.survey.model.SurveyCellsHandler;

/**
 * Builds a new SurveyCellsHandler on each get(): every survey screen keeps its own cells.
 */
public final class SurveyCellsHandlerProvider implements Provider2<SurveyCellsHandler> {

    @Override
    public final SurveyCellsHandler get() {
        return new SurveyCellsHandler();
    }
}
