package unnamed;

/**
 * Adapts a plain Runnable to RunnableBase by running it from execute.
 */
public final class RunnableWrapper extends RunnableBase {
  public final Runnable runnable;

  public RunnableWrapper(Runnable runnable) {
    super();
    this.runnable = runnable;
  }

  @Override
  public final void execute() {
    runnable.run();
  }
}
