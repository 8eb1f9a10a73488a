/*
 * An RxJava function that runs one of several mappings, chosen by an integer fixed at
 * construction. Each case casts the captured object to its own collaborator and the input to the
 * type it expects, then delegates: a badge query, schedule building, three Retrofit response
 * adapters, or a mapped first-entrance stream. Case 2 builds its result here, pairing an
 * instruction title with display cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.common.instructiotions.blockItem.view.adapter.cells.DetailInstructionItemCell;
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel;
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsPointModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

// Shared mapper whose behaviour is selected by id, each case using the captured object.
public final class SwitchFunction implements io.reactivex.functions.Function {
   /**
    * Values 0 to 5 pick a named case, and any other value falls to the default branch, which
    * expects an EntranceChecker.
    */
   public final int id;
   public final Object captured;

   public SwitchFunction(int i, Object obj) {
      this.id = i;
      this.captured = obj;
   }

   @Override
   public final Object apply(Object input) {
      int i = this.id;
      // Casts happen only inside apply, so pairing an id with the wrong captured or input type
      // fails there with ClassCastException rather than at construction.
      Object obj = this.captured;
      switch (i) {
         case 0:
            AnxietyTestInfoViewModel screen = (AnxietyTestInfoViewModel) obj;
            Optional ehr = (Optional) input;
            Object value = ehr.getValue();
            return screen.getTestCountLoader().getRepository().sendQuery(new BadgeRequest(((EhrModel) value).getEhrId_9oMRRPU(), "TESTS", TestType.ANXIETY_TEST.toString(), TestSubType.BADGE.toString(), true));
         case 1:
            return ScheduleViewModel.buildScheduleContent((ScheduleViewModel) obj, (List) input);
         case 2:
            InstructionsViewModel viewModel = (InstructionsViewModel) obj;
            List data = (List) input;
            // CollectionsKt.first throws NoSuchElementException on an empty list, so empty input
            // fails before any cells are built; the title always comes from the first instruction.
            String str = ((TelemedInstructionsModel) kotlin.collections.CollectionsKt.first(data)).getTitle();
            InstructionsType instructionsType = viewModel.getInstructionsType();
            List cells;
            switch (instructionsType) {
               case TELEMED:
                  // For example, three instructions give three sheet cells, each titled by its own
                  // model.
                  cells = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                  for (TelemedInstructionsModel model : (List<TelemedInstructionsModel>) data) {
                     cells.add(new InstructionSheetCell(model.getTitle(), model));
                  }
                  break;
               case APPOINTMENT:
                  // One list of point cells per instruction, flattened afterwards
                  ArrayList pointCellGroups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                  Iterator iterator = data.iterator();
                  while (iterator.hasNext()) {
                     Iterable points = ((TelemedInstructionsModel) iterator.next()).getPoints();
                     ArrayList pointCells = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));
                     for (TelemedInstructionsPointModel point : (Iterable<TelemedInstructionsPointModel>) points) {
                        pointCells.add(new DetailInstructionItemCell(point, ru.avapeter.selfservice.R.drawable.ic_simple_check));
                     }
                     pointCellGroups.add(pointCells);
                  }
                  // For example, instructions with 2 and 3 points flatten to 5 detail cells, all
                  // with the same check icon; instruction titles add no cells here.
                  cells = kotlin.collections.CollectionsKt.flatten(pointCellGroups);
                  break;
               default:
                  // Reached for any InstructionsType constant other than these two.
                  throw new NoWhenBranchMatchedException();
            }
            return new Pair<>(str, cells);
         case 3:
            return ((AppointmentBookingConverter) obj).adaptResponse((retrofit2.Response) input);
         case 4:
            return ((ApiResultMapper) obj).adaptResponse((retrofit2.Response) input);
         case 5:
            return ((EhrRouteHandler) obj).adaptResponse((retrofit2.Response) input);
         default:
            EntranceChecker checker = (EntranceChecker) obj;
            Boolean firstEntrance = (Boolean) input;
            // Maps the checker's results stream with a SwitchingFunction of case 4 that carries
            // the first-entrance flag.
            return new io.reactivex.internal.operators.single.SingleMap<>(checker.value.getResultsStream(), new SwitchingFunction(4, firstEntrance));
      }
   }
}
