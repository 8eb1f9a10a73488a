package ru.syrivel.lk.decisions.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import unnamed.DecisionItem;
import unnamed.DecisionListItem;
import unnamed.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.Unit;

public final class DecisionDotsClickFunction extends FunctionReference implements Function2 {
  @Override
  public final Object invoke(Object positionArg, Object viewArg) {
    int position = ((Number)positionArg).intValue();
    View p2 = (View)viewArg;
    // The view argument must not be null; it is checked under the name "p1".
    Intrinsics.checkNotNullParameter(p2, "p1");
    DecisionsSearchFragment $this$onDecisionDotsClick = (DecisionsSearchFragment)this.receiver;
    // The position must be valid for the adapter's items; rows that are not DecisionItem are
    // ignored.
    DecisionListItem listItem = $this$onDecisionDotsClick.getAdapter().items.getItem(position);
    DecisionItem decisionItem;
    if (listItem instanceof DecisionItem) {
      decisionItem = (DecisionItem)listItem;
    } else {
      decisionItem = null;
    }
    if (decisionItem != null) {
      // Shares the clicked decision anchored to the tapped view; the null argument takes its
      // default value.
      SharingObjectFragment.share$default($this$onDecisionDotsClick, decisionItem.getDecision(), p2, null, 4, null);
    }

    return Unit.INSTANCE;
  }

  public DecisionDotsClickFunction(Object receiver) {
    // Arity 2: invoke takes the position and the view.
    super(2, receiver, DecisionsSearchFragment.class, "onDecisionDotsClick", "onDecisionDotsClick(ILandroid/view/View;)V", 0);
  }
}
