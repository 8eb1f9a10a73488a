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
 * Apply 11 of ActionDispatcher, moved here because DecisionsScreenState, DecisionsSortedListDelegate, DecisionItem and DecisionCell are missing.
 */
public final class DecisionsListFunction implements io.reactivex.functions.Function {
    public final Object target;

    public DecisionsListFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                DecisionsScreenState screenState;
                DecisionsSortedListDelegate this$05 = (DecisionsSortedListDelegate) this.target;
                DecisionPage pageResponse = (DecisionPage) arg0;
                if (pageResponse instanceof DecisionPage.Success) {
                    DecisionPage.Success page = (DecisionPage.Success) pageResponse;
                    Iterable newDecisions = page.decisions;
                    List previousCells;
                    // Page 0 starts a fresh list and drops the old cells. Later pages continue
                    // from the current cells, and a missing value counts as empty.
                    if (page.currentPage == 0) {
                        previousCells = EmptyList.INSTANCE;
                    } else {
                        previousCells = (List) this$05.currentCells.getValue();
                        if (previousCells == null) {
                            previousCells = EmptyList.INSTANCE;
                        }
                    }
                    DecisionsListSortType currentSortType = (DecisionsListSortType) this$05.sortType.get();
                    MonthLabelFormatters monthLabelFormatters = this$05.monthLabelFormatters;
                    NullChecks.checkNotNullParameter("newDecisions", newDecisions);
                    NullChecks.checkNotNullParameter("previousCells", previousCells);
                    ArrayList newItems = new ArrayList<>();
                    DecisionItem previous = null;
                    // Months are compared only with the previous item of this page, so the first
                    // item of each page always yields a label when it has a date. The header check
                    // below stops a duplicate of the last shown month.
                    for (DecisionItem current : (Iterable<DecisionItem>) newDecisions) {
                        ArrayList allCells = kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(newItems, previousCells);
                        String monthLabel = null;
                        // With any sort other than DATE, monthLabel stays null and no headers are
                        // added.
                        if (currentSortType == DecisionsListSortType.DATE) {
                            DateTimeModel currentDate = current.date;
                            DateTimeModel previousDate = previous != null ? previous.date : null;
                            if (currentDate != null) {
                                DateModel currentDay = currentDate.date;
                                if (currentDay != null) {
                                    DateModel previousDay = previousDate != null ? previousDate.date : null;
                                    // A new month starts a new header
                                    if (!(previousDay != null && currentDay.getMonth() == previousDay.getMonth())) {
                                        // Only items outside the current calendar year get the
                                        // month-and-year format. Items in the current year show
                                        // just the month.
                                        int actualYear = new DateModel(new Date()).getYear();
                                        String formatted;
                                        if (currentDay.getYear() != actualYear) {
                                            formatted = monthLabelFormatters.getMonthYearFormat().format(currentDay.getDate());
                                        } else {
                                            formatted = monthLabelFormatters.getMonthFormat().format(currentDay.getDate());
                                        }
                                        NullChecks.checkNotNullExpressionValue("if (curr.year != actualY\u2026rmat(curr.date)\n        }",
                                                formatted);
                                        monthLabel = StringUtils.capitalize(formatted);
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
                        } while (!((CellItem) found instanceof MonthHeaderCell));
                        MonthHeaderCell lastHeader = found instanceof MonthHeaderCell ? (MonthHeaderCell) found : null;
                        MonthHeaderCell header;
                        // No header is made when the label is null, or when it equals the title of
                        // the nearest MonthHeaderCell found scanning allCells from the end.
                        if (lastHeader != null && NullChecks.areEqual(lastHeader.title, monthLabel) || monthLabel == null) {
                            header = null;
                        } else {
                            // The flag is true only for the first item of this page, since
                            // previous is still null there.
                            header = new MonthHeaderCell(monthLabel, previous == null);
                        }
                        DateTimeModel itemDate = current.date;
                        DateModel day;
                        String dateText;
                        if (itemDate != null && (day = itemDate.date) != null) {
                            dateText = monthLabelFormatters.dateFormatter.format(day);
                        } else {
                            dateText = null;
                        }
                        // Items without a date show an empty date text rather than null.
                        if (dateText == null) {
                            dateText = "";
                        }
                        DecisionCell cell = new DecisionCell(current.id, dateText, current.title, current.subtitle,
                                current.isNew, current.caption, current.isAvailable);
                        if (header != null) {
                            newItems.add(header);
                        }
                        // A header always goes right before the cell that opened its month.
                        newItems.add(cell);
                        // Moving previous only after the cell is added keeps the month comparison
                        // against the item just placed.
                        previous = current;
                    }
                    List list = kotlin.collections.S0pL2XZBZA4.tuTl9SGgRZyEGEshlUfBL(newItems);
                    screenState = new DecisionsScreenState.Content(page.totalPages, list);
                } else if (pageResponse instanceof DecisionPage.Empty) {
                    screenState = DecisionsScreenState.EmptyState.INSTANCE;
                } else {
                    // Any response that is neither Success nor Empty yields content with zero
                    // pages and no cells.
                    screenState = new DecisionsScreenState.Content(0, EmptyList.INSTANCE);
                }
                return screenState;
    }
}
