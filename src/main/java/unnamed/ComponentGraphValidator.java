/*
 * Checks a list of components for duplicate providers and for dependency cycles. It first maps
 * each provided interface, paired with a flag, to the nodes that provide it. It then links nodes
 * through their direct-injection dependencies and runs a topological sort that peels off nodes
 * with no remaining dependencies. If fewer nodes are peeled off than there are components, the
 * nodes still linked both ways are reported in a DependencyCycleException.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Validates Component container structure.
 */
public final class ComponentGraphValidator {
    /**
     * Validates dependencies for all components in the collection.
     *
     * @throws IllegalArgumentException When more than one component provides the same non-set interface.
     * @throws DependencyCycleException When there is a cyclic dependency between provided interfaces.
     */
    public static void validateDependencies(ArrayList components) {
        HashMap nodesByKey = new HashMap(components.size());
        Iterator componentIterator = components.iterator();
        while (true) {
            if (!componentIterator.hasNext()) {
                break;
            }
            Component component = (Component) componentIterator.next();
            // A new node is made for each list entry and the same node is stored under every
            // interface it provides, so the distinct nodes number the same as the components
            // counted at the end.
            ComponentNode node = new ComponentNode(component);
            for (Iterator interfaceIterator = component.getProvidedInterfaces().iterator(); interfaceIterator.hasNext();) {
                Class cls = (Class) interfaceIterator.next();
                boolean direct = !component.isValue();
                ComponentKey componentKey = new ComponentKey(cls, direct);
                if (!nodesByKey.containsKey(componentKey)) {
                    nodesByKey.put(componentKey, new HashSet());
                }
                Set<ComponentNode> set = (Set) nodesByKey.get(componentKey);
                // An occupied key is rejected only when direct is false, which is the case for
                // components whose isValue returns true; with direct true, further providers join
                // the same set.
                if (!set.isEmpty() && !direct) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{cls}));
                }
                set.add(node);
            }
        }
        for (Set<ComponentNode> nodes : (Collection<Set<ComponentNode>>) nodesByKey.values()) {
            for (ComponentNode node : nodes) {
                for (Dependency dependency : node.component.getDependencies()) {
                    // Only dependencies with a zero kind link nodes in the graph.
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }
                    // The lookup pairs the interface with dependency.isSet(); a dependency with no
                    // matching provider in the list adds no edge.
                    boolean direct = dependency.isSet();
                    Set providers = (Set) nodesByKey.get(new ComponentKey(dependency.getInterface(), direct));
                    if (providers == null) {
                        continue;
                    }
                    for (ComponentNode provider : (Set<ComponentNode>) providers) {
                        // For node A depending on provider B, A gains B in dependents and B gains
                        // A in dependencies, so B is released only after A.
                        node.dependents.add(provider);
                        provider.dependencies.add(node);
                    }
                }
            }
        }
        HashSet allNodes = new HashSet();
        for (Set nodeSet : (Collection<Set>) nodesByKey.values()) {
            allNodes.addAll(nodeSet);
        }
        HashSet roots = new HashSet();
        for (Object next : allNodes) {
            if (((ComponentNode) next).dependencies.isEmpty()) {
                roots.add((ComponentNode) next);
            }
        }
        int usableProcessorCount = 0;
        // Example: if A depends only on B, A is the sole root; removing it empties B's
        // dependencies, B becomes a root, the count reaches 2 and the method returns. If A and B
        // depend on each other, there is no root and the count stays 0.
        while (!roots.isEmpty()) {
            Iterator rootIterator = roots.iterator();
            ComponentNode root = (ComponentNode) rootIterator.next();
            rootIterator.remove();
            usableProcessorCount++;
            for (ComponentNode dependent : (HashSet<ComponentNode>) root.dependents) {
                dependent.dependencies.remove(root);
                if (dependent.dependencies.isEmpty()) {
                    roots.add(dependent);
                }
            }
        }
        if (usableProcessorCount == components.size()) {
            return;
        }
        ArrayList cycleComponents = new ArrayList();
        for (ComponentNode node : (HashSet<ComponentNode>) allNodes) {
            // In the two-node cycle above, both A and B keep both sets non-empty and are reported.
            if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
                cycleComponents.add(node.component);
            }
        }
        throw new DependencyCycleException(cycleComponents);
    }

    public static final class ComponentNode {
        public final HashSet dependents = new HashSet();
        public final HashSet dependencies = new HashSet();
        public final Component<?> component;

        public ComponentNode(Component<?> component) {
            this.component = component;
        }
    }

    public static final class ComponentKey {
        public final Class<?> type;
        public final boolean direct;

        public ComponentKey(Class cls, boolean direct) {
            this.type = cls;
            this.direct = direct;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ComponentKey)) {
                return false;
            }
            ComponentKey componentKey = (ComponentKey) obj;
            if (componentKey.type.equals(this.type) && componentKey.direct == this.direct) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the type's hash with the flag's Boolean hash, 1231 for true and 1237 for
            // false, so keys that are equal by equals get equal hashes.
            return (((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.direct).hashCode());
        }

        public ComponentKey() {
            throw null;
        }
    }
}
