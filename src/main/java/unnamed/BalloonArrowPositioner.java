/*
 * Runnable whose run() does one of two jobs, picked by switchId. With switchId 0 its three objects
 * are a Balloon, an anchor View and an arrow image. It may flip the arrow between TOP and BOTTOM
 * depending on where the balloon's content sits on screen relative to the anchor, then rotates,
 * places and shows or hides the arrow. Any other switchId hands the three objects to
 * EglRenderer.zProvqpaUMaefPSeh. The fields are untyped, so the caller must pass types that match
 * the chosen switchId or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.Balloon;

import java.util.WeakHashMap;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;

public final class BalloonArrowPositioner implements Runnable {
    /**
     * Holds the Balloon when switchId is 0 and the EglRenderer otherwise; the next two fields
     * likewise change meaning with switchId.
     */
    public final Object balloonOrRenderer;
    public final Object anchorOrSecond;
    public final Object arrowView;
    public final int switchId;

    public BalloonArrowPositioner(Object balloonOrRenderer, Object anchorOrSecond, Object arrowView, int switchId) {
        this.switchId = switchId;
        this.balloonOrRenderer = balloonOrRenderer;
        this.anchorOrSecond = anchorOrSecond;
        this.arrowView = arrowView;
    }

    @Override
    public final void run() {
        int switchId = this.switchId;
        Object balloonOrRenderer = this.balloonOrRenderer;
        Object anchorOrSecond = this.anchorOrSecond;
        Object arrowView = this.arrowView;
        switch (switchId) {
            case 0:
                Balloon balloon = (Balloon) balloonOrRenderer;
                View view = (View) anchorOrSecond;
                AppCompatImageView appCompatImageView = (AppCompatImageView) arrowView;
                Intrinsics.checkNotNullParameter("this$0", balloon);
                Intrinsics.checkNotNullParameter("$anchor", view);
                Intrinsics.checkNotNullParameter("$this_with", appCompatImageView);
                Balloon.S0pL2XZBZA4 builder = balloon.aum4cuEdsXhUXrukbQHtp3;
                // The orientation is re-evaluated only when the rule is not ALIGN_FIXED; with
                // ALIGN_FIXED the configured orientation is used as is.
                if (builder.gSqg6zhiM8ID7mTz5vNKOZBoGYSA != ArrowOrientationRules.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    // getLocationOnScreen fills this with the content view's screen x and y; only
                    // the y at index 1 is compared with the anchor's visible rectangle.
                    int[] iArr = {0, 0};
                    balloon.YGrmlw8EP2RkMqduGsSae.getContentView().getLocationOnScreen(iArr);
                    ArrowOrientation arrowOrientation = builder.qT1dEAEPr3mj;
                    ArrowOrientation arrowOrientation2 = ArrowOrientation.TOP;
                    // Example: a TOP arrow with content at screen y 300 and an anchor bottom at
                    // 400 gives 300 < 400, so the orientation becomes BOTTOM. A BOTTOM arrow flips
                    // to TOP when the content y is greater than the anchor's top. The new value is
                    // written into the builder, so later runs start from it.
                    if (arrowOrientation == arrowOrientation2 && iArr[1] < rect.bottom) {
                        ArrowOrientation arrowOrientation3 = ArrowOrientation.BOTTOM;
                        Intrinsics.checkNotNullParameter("value", arrowOrientation3);
                        builder.qT1dEAEPr3mj = arrowOrientation3;
                    } else if (arrowOrientation == ArrowOrientation.BOTTOM && iArr[1] > rect.top) {
                        Intrinsics.checkNotNullParameter("value", arrowOrientation2);
                        builder.qT1dEAEPr3mj = arrowOrientation2;
                    }
                    balloon.YRCqs4nyxZgF();
                }
                ArrowOrientation.S0pL2XZBZA4 companion = ArrowOrientation.Companion;
                ArrowOrientation arrowOrientation4 = builder.qT1dEAEPr3mj;
                companion.getClass();
                Intrinsics.checkNotNullParameter("<this>", arrowOrientation4);
                ArrowOrientation arrowOrientation5 = arrowOrientation4;
                // When the builder flag bonJCK8loJosWcu7Y6uxjf is set, START and LEFT become END,
                // and END and RIGHT become START, while TOP and BOTTOM pass through. Only the
                // local copy changes, not the builder.
                if (builder.bonJCK8loJosWcu7Y6uxjf) {
                    arrowOrientation5 = switch (arrowOrientation4) {
                        case START, LEFT -> ArrowOrientation.END;
                        case END, RIGHT -> ArrowOrientation.START;
                        default -> arrowOrientation5;
                    };
                }
                // Each case rotates the arrow and places it one pixel into an edge of
                // balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ, so the arrow overlaps the content. The
                // coordinate along that edge comes from balloon methods that take the anchor.
                switch (Balloon.J44KRH0nZ2CA768UcJxQf.$SwitchMap$com$skydoves$balloon$ArrowOrientation[arrowOrientation5.ordinal()]) {
                    case 1:
                        appCompatImageView.setRotation(180.0f);
                        appCompatImageView.setX(balloon.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(view));
                        appCompatImageView.setY((balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getY() + balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getHeight()) - 1);
                        WeakHashMap<View, ?> weakHashMap = ViewSupport.tags;
                        ViewSupport.impl.setElevation(appCompatImageView, 0.0f);
                        break;
                    case 2:
                        appCompatImageView.setRotation(0.0f);
                        appCompatImageView.setX(balloon.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(view));
                        appCompatImageView.setY((balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getY() - builder.A4nX1bliVOu5tt3JaUwef6k) + 1);
                        break;
                    case 3:
                    case 4:
                        appCompatImageView.setRotation(-90.0f);
                        appCompatImageView.setX((balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getX() - builder.A4nX1bliVOu5tt3JaUwef6k) + 1);
                        appCompatImageView.setY(balloon.zProvqpaUMaefPSeh(view));
                        break;
                    case 5:
                    case 6:
                        appCompatImageView.setRotation(90.0f);
                        appCompatImageView.setX((balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getX() + balloon.CzZMYoHvXo6Z8.iIilfuZaFlSg5L1puZ.getWidth()) - 1);
                        appCompatImageView.setY(balloon.zProvqpaUMaefPSeh(view));
                        break;
                    // Orientations without a case leave the arrow's rotation and position as they
                    // were.
                    default:
                        break;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, chosen by
                // builder.y61wN2d5JekZpCxk2eKuJ8mngVO2Y.
                appCompatImageView.setVisibility(builder.y61wN2d5JekZpCxk2eKuJ8mngVO2Y == true ? 0 : 8);
                return;
            default:
                EglRenderer.zProvqpaUMaefPSeh((EglRenderer) balloonOrRenderer, (EglBase.Context) anchorOrSecond, (int[]) arrowView);
                return;
        }
    }

}
