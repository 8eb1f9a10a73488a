/*
 * Draws an animated progress bar with segment dividers for the referral achievements view, and is
 * run as a Runnable. The first constructor value, capped at seven, becomes the view's count (the
 * number of segments), and the second, also capped, becomes its position (the number filled). A
 * count of zero hides the view. Otherwise the indicator's progress is animated from 0 and the
 * frame layout is rebuilt with divider views placed at equal widths.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsView;

/**
 * Reads its three fields only inside run, so the counts are fixed when the object is built.
 */
public final class AchievementsIndicatorUpdater implements Runnable {
    public final AchievementsReferralsView view;

    public final int currentCount;

    public final int totalCount;

    public AchievementsIndicatorUpdater(AchievementsReferralsView achievementsReferralsView, int i, int i2) {
        this.view = achievementsReferralsView;
        this.currentCount = i;
        this.totalCount = i2;
    }

    @Override
    public final void run() {
        int initialPosition = AchievementsReferralsView.initialPosition;
        AchievementsReferralsView view = this.view;
        NullChecks.checkNotNullParameter("this$0", view);
        int currentCount = this.currentCount;
        // at most seven segments are shown
        int currentCountState;
        if (currentCount > 7) {
            currentCountState = 7;
        } else {
            currentCountState = currentCount;
        }
        view.setCount(currentCountState);
        int totalCount = this.totalCount;
        // count holds the capped first argument (segments) and position the capped second (filled).
        view.setPosition(totalCount > 7 ? 7 : totalCount);
        // Hiding the view on zero segments also keeps the division by segmentCount below from ever
        // seeing zero.
        if (currentCountState == 0) {
            ViewUtils2.INSTANCE.setGone(view);
        } else {
            ViewUtils2.INSTANCE.setVisible(view);
            int index = 1;
            // more achievements than segments: the bar is never shown as full
            boolean overflow = totalCount >= 7 && currentCount != totalCount;
            int segmentCount = view.getCount();
            int maxSegments = view.getPosition();
            // The per-segment percentage is truncated before multiplying: 3 segments with 2 filled
            // gives (int)33.33 = 33, times 2 = 66, and 5 with 3 gives 20 × 3 = 60.
            int progress = (int) (100.0F / segmentCount) * maxSegments;
            if (overflow) {
                progress = 93;
            } else if (segmentCount == maxSegments) {
                progress = 100;
            }
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view.getProgressIndicator(), "progress", new int[] {0, progress});
            objectAnimator.setDuration(750L);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
            int segments = view.getCount();
            int filled = view.getPosition();
            // There is one divider between each pair of neighbouring segments, so 1 segment gives
            // 0 dividers and 7 give 6.
            int dividerCount;
            if (segments == 1) {
                dividerCount = 0;
            } else {
                dividerCount = segments - 1;
            }
            FrameLayout container = view.getFrameLayout();
            // Dividers from an earlier run are removed first so that repeated runs don't stack
            // them.
            container.removeAllViews();
            // Integer division uses the container's width at the moment run executes. If that
            // width is 0, every divider gets a start margin of 0.
            int segmentWidth = container.getWidth() / segments;
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            if (1 <= dividerCount) {
                while (true) {
                    NullChecks.checkNotNullExpressionValue("inflater", inflater);
                    View frame = inflater.inflate(R.layout.view_group_achievements_indicator, container, false);
                    NullChecks.checkNotNullExpressionValue("inflater.inflate(R.layou\u2026indicator, parent, false)", frame);
                    // Divider n is placed at a start margin of n × segmentWidth. Its end, top and
                    // bottom margins are kept from the inflated layout.
                    ViewUtils2.INSTANCE.setMarginsRelative(frame, segmentWidth * index, ViewUtils2.INSTANCE.getMarginLayoutParams(frame).getMarginEnd(), ViewUtils2.INSTANCE.getMarginLayoutParams(frame).topMargin, ViewUtils2.INSTANCE.getMarginLayoutParams(frame).bottomMargin);
                    // Dividers inside the filled part take the filled colour, and those past it
                    // take the empty colour. The divider exactly at the filled boundary is hidden,
                    // so the fill meets the empty part with no line. For example, 5 segments with
                    // 3 filled: dividers 1 and 2 are filled, 3 is gone and 4 is empty.
                    if (index < filled) {
                        frame.setBackgroundResource(R.color.achievements_filled_color);
                    } else if (index == filled) {
                        ViewUtils2.INSTANCE.setGone(frame);
                    } else {
                        frame.setBackgroundResource(R.color.achievements_empty_color);
                    }
                    container.addView(frame);
                    if (index == dividerCount) {
                        return;
                    }
                    index++;
                }
            }
        }
    }
}
