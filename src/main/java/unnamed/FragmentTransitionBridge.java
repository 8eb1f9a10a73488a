/*
 * Adapts the transition hooks of jtioOGmaObA, which pass transitions as plain Object, to
 * QtOmu8eQto7WWQkYr and its container subtype Hekwc4Djj4mcMzM, whose child list
 * BqRHWPfkTc6ZT0YMe3OI6 the recursive target walks descend through. Its methods clone, wrap and
 * merge transitions, set and swap target views, start a transition on a container, and attach
 * listeners for completion, cancellation and view visibility. The bridge has no fields, so all
 * state lives on the transitions and lists passed in, and several methods change those lists in
 * place.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

@SuppressLint({"RestrictedApi"})
public class FragmentTransitionBridge
    extends jtioOGmaObA {

    @Override
    public final Object CzZMYoHvXo6Z8(final Object transition) {
        // A null transition yields null rather than an empty set.
        if (transition == null) {
            return null;
        }
        // Wraps the single transition as the only child of a new container.
        final Hekwc4Djj4mcMzM transitionSet = new Hekwc4Djj4mcMzM();
        transitionSet.BqRHWPfkTc6ZT0YMe3OI6((QtOmu8eQto7WWQkYr)transition);
        return transitionSet;
    }

    // Only attaches a new EmptyTransitionListener through IY9Gts0EqPUqBgLBhE; the rect argument is
    // not read here.
    @Override
    public final void D6GCTfKS7CbSrzB(final Object obj, final Rect rect) {
        ((QtOmu8eQto7WWQkYr)obj).IY9Gts0EqPUqBgLBhE(new EmptyTransitionListener());
    }

    @Override
    public final void KrrcSMReOtn2xhK0dNZvdMKPVMS(final ViewGroup viewGroup, final Object obj) {
        // Starting is delegated to TransitionHelper with the cast transition and the container.
        TransitionHelper.beginTransition(viewGroup, (QtOmu8eQto7WWQkYr)obj);
    }

    @Override
    public final void S8XFiHFE1Or1VbnW8l33sE6MOIX8(final Object obj, final View view, final ArrayList<View> list) {
        // The cast requires a container; any other non-null object throws ClassCastException.
        final QtOmu8eQto7WWQkYr transition = (Hekwc4Djj4mcMzM)obj;
        final ArrayList<View> targets = transition.BxFPvgh2cvFknqktkqu7;
        // Old targets are dropped, then each view in list goes to iIilfuZaFlSg5L1puZ with the
        // target list, and finally the given view is appended to both lists, so a caller's list
        // [a, b] becomes [a, b, view] before X3Yl47W6qeLqh applies it.
        targets.clear();
        for (int i = 0, size = list.size(); i < size; ++i) {
            jtioOGmaObA.iIilfuZaFlSg5L1puZ(list.get(i), targets);
        }
        targets.add(view);
        list.add(view);
        this.X3Yl47W6qeLqh(transition, list);
    }

    @Override
    public final void X3Yl47W6qeLqh(final Object o, final ArrayList<View> list) {
        final QtOmu8eQto7WWQkYr transition = (QtOmu8eQto7WWQkYr)o;
        // Stops the recursion for a null transition, including a null child.
        if (transition == null) {
            return;
        }
        // A container is never given targets itself; each child is visited recursively with the
        // same list.
        if (transition instanceof Hekwc4Djj4mcMzM) {
            final Hekwc4Djj4mcMzM set = (Hekwc4Djj4mcMzM)transition;
            for (int size = set.BqRHWPfkTc6ZT0YMe3OI6.size(), i = 0; i < size; ++i) {
                QtOmu8eQto7WWQkYr child;
                if (i >= 0 && i < set.BqRHWPfkTc6ZT0YMe3OI6.size()) {
                    child = (QtOmu8eQto7WWQkYr)set.BqRHWPfkTc6ZT0YMe3OI6.get(i);
                }
                else {
                    child = null;
                }
                this.X3Yl47W6qeLqh(child, list);
            }
        }
        else {
            // only a transition without target ids and without targets takes the views
            final boolean hasTargetIds = !(jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(transition.qx4bPtDWsiJ4bEaAtS)
                    && jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(null)
                    && jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(null));
            if (!hasTargetIds && jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(transition.BxFPvgh2cvFknqktkqu7)) {
                for (int size2 = list.size(), j = 0; j < size2; ++j) {
                    // Each view is passed to KrrcSMReOtn2xhK0dNZvdMKPVMS in list order.
                    transition.KrrcSMReOtn2xhK0dNZvdMKPVMS(list.get(j));
                }
            }
        }
    }

    // Recursively visits children of containers; in a leaf whose target list matches list, every
    // view of list2 is passed to KrrcSMReOtn2xhK0dNZvdMKPVMS and then every view of list to
    // tPpPApliEa0.
    public final void replaceTransitionTargets(final Object o, final ArrayList<View> list, final ArrayList<View> list2) {
        final QtOmu8eQto7WWQkYr transition = (QtOmu8eQto7WWQkYr)o;
        if (transition instanceof Hekwc4Djj4mcMzM) {
            final Hekwc4Djj4mcMzM set = (Hekwc4Djj4mcMzM)transition;
            for (int size = set.BqRHWPfkTc6ZT0YMe3OI6.size(), i = 0; i < size; ++i) {
                QtOmu8eQto7WWQkYr child;
                if (i >= 0 && i < set.BqRHWPfkTc6ZT0YMe3OI6.size()) {
                    child = (QtOmu8eQto7WWQkYr)set.BqRHWPfkTc6ZT0YMe3OI6.get(i);
                }
                else {
                    child = null;
                }
                this.replaceTransitionTargets(child, list, list2);
            }
        }
        else {
            final boolean hasTargetIds = !(jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(transition.qx4bPtDWsiJ4bEaAtS)
                    && jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(null)
                    && jtioOGmaObA.EfcVhBKTa1o48OMCgwn4(null));
            if (!hasTargetIds) {
                final ArrayList<View> targets = transition.BxFPvgh2cvFknqktkqu7;
                // A match needs equal sizes and every view of list present in targets; targets [a,
                // b] with list [b, a] match, with list [a] they do not.
                if (targets.size() == list.size() && targets.containsAll(list)) {
                    int size2;
                    // A null list2 adds nothing, but the old views are still handed to
                    // tPpPApliEa0.
                    if (list2 == null) {
                        size2 = 0;
                    }
                    else {
                        size2 = list2.size();
                    }
                    for (int j = 0; j < size2; ++j) {
                        transition.KrrcSMReOtn2xhK0dNZvdMKPVMS(list2.get(j));
                    }
                    // Walks list from last to first, so for [a, b] b is passed after a...
                    // reversed: a goes after b.
                    for (int k = list.size() - 1; k >= 0; --k) {
                        transition.tPpPApliEa0(list.get(k));
                    }
                }
            }
        }
    }

    // Combines up to three transitions: the first two become a new container with
    // Wh426y1NzevIsIvzC(1) when both exist, otherwise whichever is non-null is used alone; a
    // non-null third then wraps that result and itself in another container. All three null gives
    // null, and only the third gives a container holding just it.
    @Override
    public final Object YRCqs4nyxZgF(final Object o, final Object o2, final Object o3) {
        QtOmu8eQto7WWQkYr transition;
        final QtOmu8eQto7WWQkYr transition2 = (QtOmu8eQto7WWQkYr)o;
        final QtOmu8eQto7WWQkYr transition3 = (QtOmu8eQto7WWQkYr)o2;
        final QtOmu8eQto7WWQkYr transition4 = (QtOmu8eQto7WWQkYr)o3;
        if (transition2 != null && transition3 != null) {
            final Hekwc4Djj4mcMzM sequence = new Hekwc4Djj4mcMzM();
            sequence.BqRHWPfkTc6ZT0YMe3OI6(transition2);
            sequence.BqRHWPfkTc6ZT0YMe3OI6(transition3);
            sequence.Wh426y1NzevIsIvzC(1);
            transition = sequence;
        }
        else if (transition2 != null) {
            transition = transition2;
        }
        else if (transition3 != null) {
            transition = transition3;
        }
        else {
            transition = null;
        }
        // The outer container lists the combined result first and the third transition last.
        if (transition4 != null) {
            final Hekwc4Djj4mcMzM set = new Hekwc4Djj4mcMzM();
            if (transition != null) {
                set.BqRHWPfkTc6ZT0YMe3OI6(transition);
            }
            set.BqRHWPfkTc6ZT0YMe3OI6(transition4);
            return set;
        }
        return transition;
    }

    @Override
    public final void aL2u3fEBzufTBCrjxExSp5UkhufQ4(final View view, final Object obj) {
        // With a null view the transition is left unchanged.
        if (view != null) {
            final QtOmu8eQto7WWQkYr transition = (QtOmu8eQto7WWQkYr)obj;
            final Rect epicenter = new Rect();
            // Fills the new rect from the view via A4nX1bliVOu5tt3JaUwef6k before the listener is
            // attached.
            jtioOGmaObA.A4nX1bliVOu5tt3JaUwef6k(view, epicenter);
            transition.IY9Gts0EqPUqBgLBhE(new EpicenterTransitionListener());
        }
    }

    @Override
    public final void aum4cuEdsXhUXrukbQHtp3(final Object o, final ArrayList<View> list, final ArrayList<View> list2) {
        // The object must be a container; null skips all work.
        final QtOmu8eQto7WWQkYr set = (Hekwc4Djj4mcMzM)o;
        if (set != null) {
            final ArrayList<View> targets = set.BxFPvgh2cvFknqktkqu7;
            // The container's own targets become exactly list2, then its children get list's views
            // swapped for list2 by replaceTransitionTargets.
            targets.clear();
            targets.addAll(list2);
            this.replaceTransitionTargets(set, list, list2);
        }
    }

    @Override
    public final Object gSqg6zhiM8ID7mTz5vNKOZBoGYSA(final Object o, final Object o2) {
        // A null first argument is skipped, while the second is always added as the last child.
        final Hekwc4Djj4mcMzM set = new Hekwc4Djj4mcMzM();
        if (o != null) {
            set.BqRHWPfkTc6ZT0YMe3OI6((QtOmu8eQto7WWQkYr)o);
        }
        set.BqRHWPfkTc6ZT0YMe3OI6((QtOmu8eQto7WWQkYr)o2);
        return set;
    }

    @Override
    public final void hD6dDu8oil2N(final Object o, final CancellationHandle cancellationHandle, final androidx.fragment.app.QTnAS2VLWKvQX3c7psg2cCQUPf callback) {
        final QtOmu8eQto7WWQkYr transition = (QtOmu8eQto7WWQkYr)o;
        // The cancel listener is registered on the handle before the completion adapter is
        // attached to the transition.
        cancellationHandle.setOnCancelListener(new TransitionStartWrapper(transition));
        transition.X3Yl47W6qeLqh(new RunnableCallbackAdapter(callback));
    }

    // Passes the single view to KrrcSMReOtn2xhK0dNZvdMKPVMS on the cast transition.
    @Override
    public final void iWxGtQnFK3Ejj4XQu0(final View view, final Object o) {
        ((QtOmu8eQto7WWQkYr)o).KrrcSMReOtn2xhK0dNZvdMKPVMS(view);
    }

    // Attaches a WritableEntryBatch carrying this bridge and the remaining four arguments.
    @Override
    public final void mxa6r0Zve7E0ROGthnl1jyF8(final Object o, final Object o2, final ArrayList list, final Object o3, final ArrayList list2) {
        ((QtOmu8eQto7WWQkYr)o).X3Yl47W6qeLqh(new WritableEntryBatch(this, o2, list, o3, list2));
    }

    // Attaches a listener that, when the transition ends, hides view and shows every view in list.
    @Override
    public final void qT1dEAEPr3mj(final Object o, final View view, final ArrayList<View> list) {
        ((QtOmu8eQto7WWQkYr)o).X3Yl47W6qeLqh(new VisibilityRestoreListener(view, list));
    }

    @Override
    public final boolean y61wN2d5JekZpCxk2eKuJ8mngVO2Y(final Object o) {
        // Null is not an instance, so null returns false.
        return o instanceof QtOmu8eQto7WWQkYr;
    }

    @Override
    public final Object zProvqpaUMaefPSeh(final Object o) {
        // Non-null transitions are cloned and null passes through as null.
        if (o != null) {
            return ((QtOmu8eQto7WWQkYr)o).clone();
        }
        return null;
    }
}
