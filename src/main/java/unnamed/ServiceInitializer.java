/*
 * Runs as a task step that looks up Settings through the shared context holder.
 */
package unnamed;

public final class ServiceInitializer
    implements Task2.TaskStep
{
    public @Override void run()
    {
        final FrameMetricsSink frameMetricsSink = Settings.frameMetricsSink;
        AppContextHolder2.instance().get( Settings.class );
    }
}
