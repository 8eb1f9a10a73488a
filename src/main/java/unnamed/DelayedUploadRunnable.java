/*
 * Runs a deferred upload. It prepares the UploadManager, installs its configured error logger on
 * AnalyticsApp, logs the start and then starts the uploader.
 */
package unnamed;

public final class DelayedUploadRunnable extends DelayedRunnable {

    public final UploadManager uploadManager;

    public DelayedUploadRunnable(UploadManager uploadManager, AnalyticsApp analyticsApp) {
        super(analyticsApp);
        this.uploadManager = uploadManager;
    }

    @Override
    public final void run() {
        UploadManager uploadManager = this.uploadManager;
        // prepare runs first, before the config's logger is read and the uploader started.
        uploadManager.prepare();

        ErrorLogger errorLogger = uploadManager.config.errorLogger;
        // The logger is installed globally before the start message is logged.
        AnalyticsApp.setErrorLogger(errorLogger);
        errorLogger.logChannel.log("Starting upload from DelayedRunnable");

        uploadManager.uploader.start();
    }
}
