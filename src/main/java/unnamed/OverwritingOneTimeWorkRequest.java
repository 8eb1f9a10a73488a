/*
 * A one-time work request whose builder sets the work spec's input merger to WorkManager's
 * OverwritingInputMerger. The request passes the builder's id, work spec and tags to
 * WorkRequestRef.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class OverwritingOneTimeWorkRequest extends WorkRequestRef {

    public static final class Builder
            extends WorkRequestRef.BaseWorkRequestBuilderImpl<OverwritingOneTimeWorkRequest.Builder, OverwritingOneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> cls) {
            super(cls);
            // Runs after super(cls), so it overrides any merger name the base builder stored in
            // workSpec.
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }

    public OverwritingOneTimeWorkRequest(OverwritingOneTimeWorkRequest.Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }
}
