/*
 * Property for a CharSequence kept under the accessibility pane title tag id; reading and writing
 * both delegate to static helpers.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import ru.avapeter.selfservice.R;

public final class PaneTitleProperty extends PD48hfxFQ0D1pWHweV.J44KRH0nZ2CA768UcJxQf {
    public PaneTitleProperty() {
        super(R.id.tag_accessibility_pane_title, CharSequence.class, 8, 28);
    }

    @Override
    public final void KrrcSMReOtn2xhK0dNZvdMKPVMS(View view, Object obj) {
        PD48hfxFQ0D1pWHweV.LPLdYvLSWMltFf.EfcVhBKTa1o48OMCgwn4(view, (CharSequence) obj);
    }

    @Override
    public final Object X3Yl47W6qeLqh(View view) {
        return PD48hfxFQ0D1pWHweV.LPLdYvLSWMltFf.X3Yl47W6qeLqh(view);
    }

    @Override
    public final boolean zProvqpaUMaefPSeh(Object obj, Object obj2) {
        // Returns true only when the values differ; TextUtils.equals treats two nulls as equal, so
        // that pair returns false.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
