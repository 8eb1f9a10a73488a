package unnamed;

public final class AppointmentScreenProvider implements u1dlaQNr2C5cfjmOYC8tRgK8eAR {
    public final AppComponent owner;

    public AppointmentScreenProvider(AppComponent owner) {
        this.owner = owner;
    }

    /**
     * Every call creates a new factory bound to the owning component.
     */
    @Override
    public final Object get() {
        return owner.new ViewModelFactory();
    }
}
