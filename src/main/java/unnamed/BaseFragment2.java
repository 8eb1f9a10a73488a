/*
 * Defers map-related work until a lifecycle delegate exists: work arrives as Counter2 tasks
 * through queueTask, which lazily creates a pending list, merges any saved-state Bundle and asks
 * the subclass to start the delegate through the shared DelegateLauncher. createView returns a
 * FrameLayout at once and fills it with a Play services error panel when no delegate is available
 * yet.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class BaseFragment2<T extends MapLifecycleDelegate> {
    /**
     * Null until the subclass supplies it from startDelegate, and while null, tasks accumulate in
     * pendingTasks.
     */
    public T delegate;
    public final DelegateLauncher loader = new DelegateLauncher(this);
    /**
     * Created on first queueTask, so it stays null until something is queued.
     */
    public LinkedList<Counter2> pendingTasks;
    /**
     * Holds the first non-null Bundle as a clone, so that later changes to the caller's Bundle do
     * not affect it, and later bundles merge into it with their keys overwriting.
     */
    public Bundle savedState;

    public static void showPlayServicesError(FrameLayout frameLayout) {
        ObjectHolder objectHolder = ObjectHolder.instance;
        Context context = frameLayout.getContext();
        // The availability code drives the title, button text and resolution intent, so all three
        // describe the same error.
        int i = objectHolder.isGooglePlayServicesAvailable(context);
        String errorTitle = ErrorMessages.getErrorTitle(context, i);
        String errorButtonText = ErrorMessages.getErrorButtonText(context, i);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        // Orientation 1 is vertical, so the title sits above the optional button; the -2 sizes are
        // wrap_content.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorTitle);
        linearLayout.addView(textView);
        Intent intent = objectHolder.getErrorResolutionIntent(i, context, null);
        // Offer a resolution button only when an intent for it exists
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(errorButtonText);
            linearLayout.addView(button);
            button.setOnClickListener(new ErrorClickListener(context, intent));
        }
    }

    public final FrameLayout createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        CreateViewTask createViewTask = new CreateViewTask(this, frameLayout, inflater, container, savedInstanceState);
        queueTask(savedInstanceState, createViewTask);
        // Checked after queueTask, because startDelegate may already have produced the delegate
        // synchronously, in which case no error panel is added.
        if (delegate == null) {
            showPlayServicesError(frameLayout);
        }
        return frameLayout;
    }

    /**
     * Pops tasks from the tail while their count is at least i and stops at the first smaller one;
     * for example, counts [1, 2, 3] with i=2 leave [1].
     */
    public final void removeTasksFrom(int i) {
        while (!pendingTasks.isEmpty() && pendingTasks.getLast().getCount() >= i) {
            pendingTasks.removeLast();
        }
    }

    // Runs the task at once when the delegate exists, otherwise queues it and starts the delegate
    public final void queueTask(Bundle bundle, Counter2 counter2) {
        T mapLifecycleDelegate = delegate;
        if (mapLifecycleDelegate != null) {
            counter2.reset();
            return;
        }
        if (pendingTasks == null) {
            pendingTasks = new LinkedList<>();
        }
        pendingTasks.add(counter2);
        if (bundle != null) {
            if (savedState == null) {
                savedState = (Bundle) bundle.clone();
            } else {
                savedState.putAll(bundle);
            }
        }
        startDelegate(loader);
    }

    /**
     * Subclasses either set delegate or leave it null, and createView shows the error panel in the
     * null case.
     */
    public abstract void startDelegate(DelegateLauncher launcher);
}
