/*
 * Shows a block of text cut to four lines, with a button that expands it to at most 100 lines. The
 * constructor inflates the layout into this view and wires the button. While the button is
 * visible, onMeasure measures the full text and a four-line sample, then either hides the button
 * when the text already fits or caps the text at four lines. Once the button is gone, onMeasure no
 * longer changes the line limit.
 */
package ru.syrivel.lk.appointments.make.confirm.view.adapter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.avapeter.selfservice.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ViewClickExtensions;

public final class ExpandableTextView extends LinearLayoutCompat {
   public final AppCompatTextView contentTextView;
   public final AppCompatTextView buttonTextView;

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      CharSequence text = this.contentTextView.getText();
      // Visibility 0 is View.VISIBLE. Raising the limit to 100 first lets the next measurement
      // report the full text height rather than an earlier four-line cap.
      if (this.buttonTextView.getVisibility() == 0) {
         this.contentTextView.setMaxLines(100);
      }
      this.measureChild(this.contentTextView, widthMeasureSpec, heightMeasureSpec);
      int fullHeight = this.contentTextView.getMeasuredHeight();
      // Measure the height of four lines to compare the full text against
      this.contentTextView.setText("\n\n\n");
      this.measureChild(this.contentTextView, widthMeasureSpec, heightMeasureSpec);
      int collapsedHeight = this.contentTextView.getMeasuredHeight();
      // The real text is put back before any decision is made, so only the two measured heights
      // carry over from the sample.
      this.contentTextView.setText(text);
      // Example: three lines of text are no taller than the four-line sample, so the button is set
      // to 8 (View.GONE) and the text keeps the 100-line limit. Six lines are taller, so the text
      // is cut to four.
      if (this.buttonTextView.getVisibility() == 0 && fullHeight <= collapsedHeight) {
         this.buttonTextView.setVisibility(8);
      } else if (this.buttonTextView.getVisibility() == 0 && fullHeight > collapsedHeight) {
         this.contentTextView.setMaxLines(4);
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public ExpandableTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(context, "context");
      View view = inflate(context, R.layout.view_expandable_text_view, this);
      View foundView = view.findViewById(R.id.titleTextView);
      Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.titleTextView)");
      AppCompatTextView titleTextView = (AppCompatTextView)foundView;
      foundView = view.findViewById(R.id.expandableContentTextView);
      Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.expandableContentTextView)");
      this.contentTextView = (AppCompatTextView)foundView;
      foundView = view.findViewById(R.id.buttonTextView);
      Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.buttonTextView)");
      this.buttonTextView = (AppCompatTextView)foundView;
      // Tapping expands the text and removes the button. Nothing in this class shows the button
      // again, so later measurements leave the text expanded.
      ViewClickExtensions.setOnClickAction(this.buttonTextView, new Function0() {
         @Override
         public Object invoke() {
            ExpandableTextView.this.contentTextView.setMaxLines(100);
            ExpandableTextView.this.buttonTextView.setVisibility(8);
            return Unit.INSTANCE;
         }
      });
   }
}
