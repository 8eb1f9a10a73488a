/*
 * Turns a VaccinationsState into the vaccination screen's state. Success becomes a Content with
 * its total pages and the page's cells, Empty becomes EmptyState, and any other state becomes a
 * Content with zero pages and no cells. A Success page yields one VaccinationCell per record. When
 * the sort type is DATE, a TextItem month label goes before each record whose month differs from
 * the one before. Cells already shown come from getItems unless this is page 0; they are only
 * scanned for labels and are not part of the returned list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import kotlin.collections.EmptyList;
import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType;

/**
 * The default case of MappingDispatcher.apply, moved here: VaccinationsSortViewModelDelegate's page-to-cells mapping.
 */
public final class VaccinationCellsFunction implements io.reactivex.functions.Function {
    public final Object target;

    public VaccinationCellsFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                VaccinationsSortViewModelDelegate self = (VaccinationsSortViewModelDelegate) target;
                VaccinationsState state = (VaccinationsState) arg;
                self.getClass();
                if (state instanceof VaccinationsState.Success) {
                    VaccinationsState.Success st = (VaccinationsState.Success) state;
                    Iterable newVaccinations = st.getVaccinations();
                    List prevCells;
                    // Page 0 starts with no earlier cells, so its first record always gets its
                    // label. Later pages compare against the items already held, which may be null
                    // and then count as none.
                    if (st.getCurrentPage() == 0) {
                        prevCells = EmptyList.INSTANCE;
                    } else {
                        prevCells = (List) self.getItems().getValue();
                        if (prevCells == null) {
                            prevCells = EmptyList.INSTANCE;
                        }
                    }
                    // Labels are made only for DATE. Any other or null sort type leaves every
                    // newMonthLabel null, so the page holds only VaccinationCells.
                    VaccinationsListSortType sortType = (VaccinationsListSortType) self.getSortType().getValue();
                    MonthLabelFormatters2 formatters = self.monthFormatters;
                    formatters.getClass();
                    NullChecks.checkNotNullParameter("newVaccinations", newVaccinations);
                    NullChecks.checkNotNullParameter("previousCells", prevCells);
                    ArrayList cellsWithMonthLabels = new ArrayList<>();
                    VaccinationRecord prev = null;
                    for (VaccinationRecord it2 : (Iterable<VaccinationRecord>) newVaccinations) {
                        // The combined list puts this page's cells first and the earlier cells
                        // after them.
                        List cellsToScan = kotlin.collections.CollectionsKt.plus(cellsWithMonthLabels, prevCells);
                        String newMonthLabel = null;
                        if (sortType == VaccinationsListSortType.DATE) {
                            DateTimeModel dateTimeModel = it2.getDate();
                            DateTimeModel previousDateTimeModel = prev != null ? prev.getDate() : null;
                            if (dateTimeModel != null) {
                                DateModel curr = dateTimeModel;
                                if (curr != null) {
                                    DateModel prevDate = previousDateTimeModel;
                                    // A label is produced only where the month or year changes
                                    if (!(prevDate != null && curr.getMonth() == prevDate.getMonth() && curr.getYear() == prevDate.getYear())) {
                                        // A record in the current year gets the month format, and
                                        // one in any other year gets the month-and-year format.
                                        // Text that is blank after formatting gives no label.
                                        int actualYear = new DateModel(new Date()).getYear();
                                        String s = curr.getYear() != actualYear
                                                ? formatters.getMonthYearFormat().format(curr.getDate())
                                                : formatters.getMonthFormat().format(curr.getDate());
                                        NullChecks.checkNotNullExpressionValue("if (curr.year != actualY\u2026rmat(curr.date)\n        }", s);
                                        newMonthLabel = TextChecks.nullIfBlank(s);
                                    }
                                }
                            }
                        }
                        // Find the most recent month label among the cells seen so far
                        ListIterator listIterator = cellsToScan.listIterator(cellsToScan.size());
                        // Walking backward from the end finds the last TextItem of the earlier
                        // cells first. This page's own labels are reached only when the earlier
                        // cells hold none.
                        Object obj;
                        do {
                            if (!listIterator.hasPrevious()) {
                                obj = null;
                                break;
                            }
                            obj = listIterator.previous();
                        } while (!(((Countable) obj) instanceof TextItem));
                        TextItem prevLabel = obj instanceof TextItem ? (TextItem) obj : null;
                        TextItem labelToAppend;
                        // For example, if page 2 opens with a record in the same month as the last
                        // label of page 1, the labels are equal and none is added. A record in a
                        // new month yields a TextItem whose second argument is true only for the
                        // page's first record.
                        if (prevLabel != null && NullChecks.areEqual(prevLabel.getText(), newMonthLabel) || newMonthLabel == null) {
                            labelToAppend = null;
                        } else {
                            labelToAppend = new TextItem(newMonthLabel, prev == null);
                        }
                        String dateFormat = formatters.getDateTimeFormatter().formatDayMonthFullYear(it2.getDate());
                        long id2 = it2.getId();
                        String date = it2.getInfection();
                        String kind = it2.getInfectionType();
                        String type = it2.getVaccine();
                        String extra = it2.getComment();
                        VaccinationCell vaccinationCell = new VaccinationCell(dateFormat, date, kind, id2, type, extra);
                        if (labelToAppend != null) {
                            cellsWithMonthLabels.add(labelToAppend);
                        }
                        // Each record's cell follows its label, if it has one, and the record
                        // becomes prev for the next month comparison.
                        cellsWithMonthLabels.add(vaccinationCell);
                        prev = it2;
                    }
                    List cells = kotlin.collections.CollectionsKt.toList(cellsWithMonthLabels);
                    return new ScreenState8.Content(st.getTotalPages(), cells);
                }
                return (state instanceof VaccinationsState.Empty)
                        ? ScreenState8.EmptyState.INSTANCE
                        : new ScreenState8.Content(0, EmptyList.INSTANCE);
    }
}
