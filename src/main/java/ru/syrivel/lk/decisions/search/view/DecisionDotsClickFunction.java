/*
 * Adapts a search fragment's dots-click handler to a two-argument callable. Given a list position
 * and the tapped view, it looks up the item through the fragment's view model search use case. If
 * that item is a decision cell, it opens a sharing popup for the cell's id anchored to the view;
 * any other item type is ignored. Unit is returned in every case.
 */
package ru.syrivel.lk.decisions.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import unnamed.DecisionsListCell;
import kotlin.jvm.functions.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import kotlin.Unit;

public final class DecisionDotsClickFunction extends FunctionReference implements Function2 {
  @Override
  public final Object invoke(Object positionArg, Object viewArg) {
    // The position arrives boxed, so it is unboxed through Number; a non-numeric argument fails
    // the cast.
    int position = ((Number)positionArg).intValue();
    View p2 = (View)viewArg;
    // Only the view is null-checked, and the failure message names it p1.
    Intrinsics.checkNotNullParameter(p2, "p1");
    DecisionsSearchFragment $this$onDecisionDotsClick = (DecisionsSearchFragment)this.receiver;
    Object listItem = $this$onDecisionDotsClick.getViewModel().getSearchUseCase().getItem(position);
    DecisionsListCell decisionItem;
    if (listItem instanceof DecisionsListCell) {
      decisionItem = (DecisionsListCell)listItem;
    } else {
      // Non-decision rows at this position fall through to null, so their dots clicks do nothing.
      decisionItem = null;
    }
    if (decisionItem != null) {
      // Shares the clicked decision anchored to the tapped view, with no query parameter.
      $this$onDecisionDotsClick.displaySharingPopup(decisionItem.getId(), p2, "");
    }

    return Unit.INSTANCE;
  }

  public DecisionDotsClickFunction(Object receiver) {
    // Arity 2 matches the position and view arguments that invoke unpacks.
    super(2, receiver, DecisionsSearchFragment.class, "onDecisionDotsClick", "onDecisionDotsClick(ILandroid/view/View;)V", 0);
  }
}
