/*
 * Maps a decisions page result to the list's screen state: a Success page becomes content with
 * month header cells and one DecisionsListCell per decision, an Empty page becomes the empty
 * state, and any other result becomes content with zero pages and no cells. Month headers are made
 * only when the list is sorted by date. The delegate's current cells feed the header check, so a
 * later page can avoid repeating a header that is already on screen.
 */
package unnamed;

import org.json.JSONException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.EmptyList;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType;

/**
 * Apply 11 of ActionDispatcher: a page of decisions to the decisions list's month headers and cells.
 */
public final class DecisionsListFunction implements io.reactivex.functions.Function {
    /**
     * The DecisionsSortedListDelegate, cast on each apply call; its current cells, sort type and
     * formatters are read there.
     */
    public final Object target;

    public DecisionsListFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                ScreenState8 screenState;
                DecisionsSortedListDelegate this$05 = (DecisionsSortedListDelegate) this.target;
                DecisionPage pageResponse = (DecisionPage) arg0;
                if (pageResponse instanceof DecisionPage.Success) {
                    DecisionPage.Success page = (DecisionPage.Success) pageResponse;
                    Iterable newDecisions = page.decisions;
                    List previousCells;
                    // Page 0 starts a fresh list, so the cells already shown are ignored; later
                    // pages check against them, and a null value counts as no cells.
                    if (page.currentPage == 0) {
                        previousCells = EmptyList.INSTANCE;
                    } else {
                        previousCells = (List) this$05.currentCells.getValue();
                        if (previousCells == null) {
                            previousCells = EmptyList.INSTANCE;
                        }
                    }
                    DecisionsListSortType currentSortType = (DecisionsListSortType) this$05.getSortType().get();
                    MonthLabelFormatters monthLabelFormatters = this$05.monthLabelFormatters;
                    NullChecks.checkNotNullParameter("newDecisions", newDecisions);
                    NullChecks.checkNotNullParameter("previousCells", previousCells);
                    ArrayList newItems = new ArrayList<>();
                    DatedNotice previous = null;
                    // previous is the decision handled just before on this page; it is null only
                    // for the page's first decision.
                    for (DatedNotice current : (Iterable<DatedNotice>) newDecisions) {
                        // The list is this page's new cells followed by the earlier cells, rebuilt
                        // for each decision; searching it backwards, a header among the earlier
                        // cells is reached before any header added on this page.
                        List allCells = kotlin.collections.CollectionsKt.plus(newItems, previousCells);
                        String monthLabel = null;
                        // For any other sort type monthLabel stays null, so no headers are made.
                        if (currentSortType == DecisionsListSortType.DATE) {
                            DateTimeModel currentDate = current.date;
                            DateTimeModel previousDate = previous != null ? previous.date : null;
                            if (currentDate != null) {
                                DateModel currentDay = currentDate;
                                if (currentDay != null) {
                                    DateModel previousDay = previousDate;
                                    // A new month starts a new header
                                    if (!(previousDay != null && currentDay.getMonth() == previousDay.getMonth()
                                            && currentDay.getYear() == previousDay.getYear())) {
                                        // A month in the current year is labelled with the month
                                        // format; a month in any other year uses the
                                        // month-and-year format.
                                        int actualYear = new DateModel(new Date()).getYear();
                                        String formatted;
                                        if (currentDay.getYear() != actualYear) {
                                            formatted = monthLabelFormatters.getMonthYearFormat().format(currentDay.getDate());
                                        } else {
                                            formatted = monthLabelFormatters.getMonthFormat().format(currentDay.getDate());
                                        }
                                        NullChecks.checkNotNullExpressionValue("if (curr.year != actualY\u2026rmat(curr.date)\n        }",
                                                formatted);
                                        // The label shown starts with an upper-case letter.
                                        monthLabel = kotlin.text.StringsKt.capitalize(formatted);
                                    }
                                }
                            }
                        }
                        // Last month header among the cells built so far
                        ListIterator iterator = allCells.listIterator(allCells.size());
                        Object found;
                        do {
                            if (!iterator.hasPrevious()) {
                                found = null;
                                break;
                            }
                            found = iterator.previous();
                        } while (!(found instanceof TextItem));
                        TextItem lastHeader = found instanceof TextItem ? (TextItem) found : null;
                        TextItem header;
                        // No header is made when there is no label or when the last header found
                        // has the same text. For example, if page 2 opens in the same month that
                        // page 1's last header shows, no second header for that month is added.
                        if (lastHeader != null && NullChecks.areEqual(lastHeader.getText(), monthLabel) || monthLabel == null) {
                            header = null;
                        } else {
                            // The second argument is true only for a header made for the page's
                            // first decision.
                            header = new TextItem(monthLabel, previous == null);
                        }
                        DateTimeModel itemDate = current.date;
                        DateModel day;
                        String dateText;
                        // A decision without a date gets an empty date text instead of null.
                        if (itemDate != null && (day = itemDate) != null) {
                            dateText = monthLabelFormatters.getDateTimeFormatter().formatDayMonthFullYear(day);
                        } else {
                            dateText = null;
                        }
                        if (dateText == null) {
                            dateText = "";
                        }
                        DecisionsListCell cell = new DecisionsListCell(current.id, dateText, current.doctorName, current.doctorPhotoUrl,
                                current.isConfidential, current.doctorSpeciality, current.isNew);
                        if (header != null) {
                            // The header is added before the cell it introduces, so it sits above
                            // it in the list.
                            newItems.add(header);
                        }
                        newItems.add(cell);
                        previous = current;
                    }
                    // The content holds only this page's cells, together with the total page
                    // count; the earlier cells are not part of it.
                    List list = kotlin.collections.CollectionsKt.toList(newItems);
                    screenState = new ScreenState8.Content(page.totalPages, list);
                } else if (pageResponse instanceof DecisionPage.Empty) {
                    screenState = ScreenState8.EmptyState.INSTANCE;
                } else {
                    // Any result that is neither Success nor Empty ends up here.
                    screenState = new ScreenState8.Content(0, EmptyList.INSTANCE);
                }
                return screenState;
    }
}
