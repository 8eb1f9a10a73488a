/*
 * Decides for a class whether its instances are dispatched reflectively (1) or through generated
 * adapter constructors (2). It caches that answer in adapterTypeCache and, in the generated case,
 * the constructors to use in constructorCache. getObserverType first looks for a sibling class
 * named by getAdapterName that has a constructor taking the class. Failing that, it checks for
 * methods annotated OnLifecycleEvent through the shared ClassesInfoCache. Failing that, it
 * recurses into supertypes that implement LifecycleObserverMarker and joins their constructor
 * lists. newAdapterInstance then builds one adapter from a cached constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapterLookup
{
   private static final int REFLECTIVE_CALLBACK = 1;
   private static final int GENERATED_CALLBACK = 2;

   /**
    * Each resolved class maps to 1 or 2; this is read first, so each class's supertypes and
    * methods are searched at most once.
    */
   public static final HashMap<Class<?>, Integer> adapterTypeCache = new HashMap();
   /**
    * Holds entries only for classes resolved to GENERATED_CALLBACK; the supertype merge below
    * relies on that when it reads a supertype's list.
    */
   public static final HashMap<Class<?>, List<Constructor<? extends androidx.lifecycle.GeneratedAdapter>>> constructorCache = new HashMap();


    public static int getObserverType(Class<?> lifecycleObserverClass) {
        Integer adapterType = adapterTypeCache.get(lifecycleObserverClass);
        if (adapterType != null) {
            return adapterType;
        }

        String name = lifecycleObserverClass.getCanonicalName();
        // getCanonicalName yields null for anonymous and local classes; these cannot have a
        // generated adapter and go reflective at once.
        if (name == null) {
            adapterTypeCache.put(lifecycleObserverClass, REFLECTIVE_CALLBACK);
            return REFLECTIVE_CALLBACK;
        }

        // try to find generated GeneratedAdapter
        Constructor<? extends androidx.lifecycle.GeneratedAdapter> syntheticConstructor;
        try {
            Package classPackage = lifecycleObserverClass.getPackage();
            String packageName = classPackage != null ? classPackage.getName() : "";
            // Example: for a.b.Outer.Inner in package a.b, stripping "a.b." leaves "Outer.Inner",
            // and the class looked up is "a.b.Outer_Inner_LifecycleAdapter".
            String adapterName = getAdapterName(packageName.isEmpty() ? name : name.substring(packageName.length() + 1));
            syntheticConstructor = (Constructor<? extends androidx.lifecycle.GeneratedAdapter>) Class
                    .forName(packageName.isEmpty() ? adapterName : packageName + "." + adapterName)
                    .getDeclaredConstructor(lifecycleObserverClass);
            // Lets newAdapterInstance call a non-public constructor later.
            if (!syntheticConstructor.isAccessible()) {
                syntheticConstructor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            // A missing adapter class is the normal case and falls through to the other checks.
            syntheticConstructor = null;
        } catch (NoSuchMethodException e) {
            // An adapter class without a constructor taking the class is treated as fatal, not as
            // absent.
            throw new RuntimeException(e);
        }
        if (syntheticConstructor != null) {
            adapterType = GENERATED_CALLBACK;
            constructorCache.put(lifecycleObserverClass, Collections.<Constructor<? extends androidx.lifecycle.GeneratedAdapter>>singletonList(syntheticConstructor));
            adapterTypeCache.put(lifecycleObserverClass, adapterType);
            return adapterType;
        }

        // classes with annotated lifecycle methods are dispatched reflectively
        androidx.lifecycle.ClassesInfoCache classesInfoCache = androidx.lifecycle.ClassesInfoCache.sInstance;
        // Shared per-class Boolean cache, where null means the class has not been scanned yet.
        HashMap lifecycleMethodsCache = classesInfoCache.mHasLifecycleMethods;
        Boolean hasLifecycleMethods = (Boolean) lifecycleMethodsCache.get(lifecycleObserverClass);
        if (hasLifecycleMethods == null) {
            Method[] declaredMethods;
            try {
                // getDeclaredMethods can throw NoClassDefFoundError when a method signature names
                // a class that is absent at run time.
                declaredMethods = lifecycleObserverClass.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                        e);
            }
            hasLifecycleMethods = Boolean.FALSE;
            // Only methods declared on this class are scanned, not inherited ones; supertypes are
            // handled by the recursion below.
            for (Method method : declaredMethods) {
                if (method.getAnnotation(androidx.lifecycle.OnLifecycleEvent.class) != null) {
                    // createInfo gets the already fetched method array; this method itself stores
                    // only the FALSE result in the shared cache.
                    classesInfoCache.createInfo(lifecycleObserverClass, declaredMethods);
                    hasLifecycleMethods = Boolean.TRUE;
                    break;
                }
            }
            if (!hasLifecycleMethods) {
                lifecycleMethodsCache.put(lifecycleObserverClass, Boolean.FALSE);
            }
        }
        if (hasLifecycleMethods) {
            adapterTypeCache.put(lifecycleObserverClass, REFLECTIVE_CALLBACK);
            return REFLECTIVE_CALLBACK;
        }

        // otherwise combine the generated adapters of observer supertypes
        List<Constructor<? extends androidx.lifecycle.GeneratedAdapter>> adapterConstructors = null;
        Class<?> superclass = lifecycleObserverClass.getSuperclass();
        // Only supertypes assignable to LifecycleObserverMarker count, and a single reflective one
        // makes this whole class reflective.
        if (superclass != null && LifecycleObserverMarker.class.isAssignableFrom(superclass)) {
            if (getObserverType(superclass) == REFLECTIVE_CALLBACK) {
                adapterTypeCache.put(lifecycleObserverClass, REFLECTIVE_CALLBACK);
                return REFLECTIVE_CALLBACK;
            }
            // The list is copied because a cached list may be the immutable singletonList, and
            // addAll below must not change a supertype's entry.
            adapterConstructors = new ArrayList<>(constructorCache.get(superclass));
        }
        for (Class<?> observerInterface : lifecycleObserverClass.getInterfaces()) {
            if (observerInterface != null && LifecycleObserverMarker.class.isAssignableFrom(observerInterface)) {
                if (getObserverType(observerInterface) == REFLECTIVE_CALLBACK) {
                    adapterTypeCache.put(lifecycleObserverClass, REFLECTIVE_CALLBACK);
                    return REFLECTIVE_CALLBACK;
                }
                if (adapterConstructors == null) {
                    adapterConstructors = new ArrayList<>();
                }
                adapterConstructors.addAll(constructorCache.get(observerInterface));
            }
        }
        // The list stays null only when no marker supertype exists; that case falls to the
        // reflective default.
        if (adapterConstructors != null) {
            constructorCache.put(lifecycleObserverClass, adapterConstructors);
            adapterTypeCache.put(lifecycleObserverClass, GENERATED_CALLBACK);
            return GENERATED_CALLBACK;
        }

        adapterTypeCache.put(lifecycleObserverClass, REFLECTIVE_CALLBACK);
        return REFLECTIVE_CALLBACK;
    }

    /**
     * Example: "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
     */
    public static String getAdapterName(String className) {
            return className.replace(".", "_") + "_LifecycleAdapter";
        }
        /**
         * Wraps each checked reflection failure in RuntimeException; an exception thrown by the
         * adapter constructor arrives inside InvocationTargetException.
         */
        public static androidx.lifecycle.GeneratedAdapter newAdapterInstance(Constructor<? extends androidx.lifecycle.GeneratedAdapter> constructor, Object observer) {
                try {
                    return constructor.newInstance(observer);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InstantiationException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }

}
