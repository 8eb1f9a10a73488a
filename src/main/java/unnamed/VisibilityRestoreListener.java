package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Hides view with 8 (View.GONE) and shows each entry of views with 0 (View.VISIBLE). Every entry
 * must be a View, or the cast fails.
 */
public final class VisibilityRestoreListener implements QtOmu8eQto7WWQkYr.V4hbTMcyoa {
    public final View view;
    public final ArrayList views;

    public VisibilityRestoreListener(View view, ArrayList list) {
        this.view = view;
        this.views = list;
    }

    @Override
    public final void KrrcSMReOtn2xhK0dNZvdMKPVMS(QtOmu8eQto7WWQkYr transition) {
        transition.V2yqa6wwhpgk(this);
        this.view.setVisibility(8);
        int n = this.views.size();
        for (int i = 0; i < n; ++i) {
            ((View)this.views.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void X3Yl47W6qeLqh() {
    }

    @Override
    public final void iIilfuZaFlSg5L1puZ() {
    }

    @Override
    public final void iWxGtQnFK3Ejj4XQu0(QtOmu8eQto7WWQkYr transition) {
        // Calls V2yqa6wwhpgk and then X3Yl47W6qeLqh with this listener, in that order.
        transition.V2yqa6wwhpgk(this);
        transition.X3Yl47W6qeLqh(this);
    }

    @Override
    public final void y61wN2d5JekZpCxk2eKuJ8mngVO2Y() {
    }
}
