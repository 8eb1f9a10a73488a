/*
 * Card row that shows an icon, a title and an optional content line. The constructor inflates the
 * card item layout into this ConstraintLayout and keeps its three child views. bind sets the icon
 * and title and shows or hides the content line. bindTitle wraps a plain title in a
 * SpannableString and then calls bind.
 */
package ru.syrivel.lk.appointments.make.card.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.avapeter.selfservice.R;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewUtils2;

public final class AppointmentCardItemView extends ConstraintLayout {
    public final TextView contentTextView;
    public final ImageView imageView;
    public final TextView titleTextView;

    public AppointmentCardItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // With this as the root, the inflated children attach to this view, so the lookups below
        // search them.
        View view = View.inflate(context, R.layout.view_confirm_appointment_card_item, this);
        View findViewById = view.findViewById(R.id.iconImageView);
        // Throws at construction if the layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iconImageView)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.titleTextView)");
        this.titleTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.contentTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.contentTextView)");
        this.contentTextView = (TextView) findViewById3;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getTitleTextView() {
        return this.titleTextView;
    }

    public final TextView getContentTextView() {
        return this.contentTextView;
    }

    /**
     * Takes an icon drawable resource id; str is the optional content text and null hides the
     * content line.
     */
    public final void bindTitle(int i, String title, String str) {
        Intrinsics.checkNotNullParameter(title, "title");
        SpannableString valueOf = SpannableString.valueOf(title);
        Intrinsics.checkExpressionValueIsNotNull(valueOf, "SpannableString.valueOf(this)");
        bind(i, valueOf, str);
    }

    public final void bind(int i, Spannable title, String str) {
        this.imageView.setImageResource(i);
        this.titleTextView.setText(title);
        // On null the old text stays in the view but is not shown, because the view is gone.
        if (str != null) {
            getContentTextView().setText(str);
        }
        // Visibility is set on every call, so a reused row that showed content hides it when the
        // next str is null.
        ViewUtils2.INSTANCE.setVisibleOrGone(this.contentTextView, str != null);
    }
}
