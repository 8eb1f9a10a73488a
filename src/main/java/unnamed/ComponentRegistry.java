/*
 * Process-wide singleton that holds four components, each built from the application context and
 * one shared config. getInstance is synchronized, so concurrent first calls create only one
 * registry. After that, the context and config passed to later calls are ignored.
 */
package unnamed;

import android.content.Context;

public final class ComponentRegistry {

    public static ComponentRegistry instance;

    public final FirstComponent firstComponent;
    public final SecondComponent secondComponent;
    public final ThirdComponent thirdComponent;
    public final FourthComponent fourthComponent;

    public ComponentRegistry(Context context, ComponentConfig config) {
        // Uses the application context so the components do not keep a shorter-lived context such
        // as an activity.
        Context appContext = context.getApplicationContext();
        firstComponent = new FirstComponent(appContext, config);
        secondComponent = new SecondComponent(appContext, config);
        thirdComponent = new ThirdComponent(appContext, config);
        fourthComponent = new FourthComponent(appContext, config);
    }

    public static synchronized ComponentRegistry getInstance(Context context, ComponentConfig config) {
        if (instance == null) {
            instance = new ComponentRegistry(context, config);
        }
        return instance;
    }
}
