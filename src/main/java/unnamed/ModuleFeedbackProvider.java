/*
 * Supplies a new FeedbackComponentImpl inner instance of the given AppComponent on each get()
 * call.
 */
package unnamed;

public final class ModuleFeedbackProvider implements Provider3 {
    public final AppComponent module;

    public ModuleFeedbackProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override
    public Object get() {
        return this.module.new FeedbackComponentImpl();
    }
}
