package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Container that creates the registered components lazily and indexes them by the interfaces
 * they provide.
 */
public class ComponentRuntime extends ComponentContainer {
  /*
   * Shared provider returned when no set components are registered for a type.
   */
  private static final Provider<Set<Object>> emptySetProvider = () -> Collections.emptySet();

  /**
   * Keyed by component. Each component gets one Lazy, and both interface indexes below hand out
   * that same Lazy rather than a new one.
   */
  private final Map<Component<?>, Lazy<?>> providers = new HashMap<>();
  private final Map<Class<?>, Lazy<?>> providersByInterface = new HashMap<>();
  private final Map<Class<?>, Lazy<Set<?>>> setProvidersByInterface = new HashMap<>();
  private final EventBus eventBus;

  /**
   * Creates a new container initialized with the components.
   */
  public ComponentRuntime(
      Executor defaultExecutor,
      Iterable<ComponentRegistrar> registrars,
      Component<?>... additionalComponents) {
    eventBus = new EventBus(defaultExecutor);

    List<Component<?>> components = new ArrayList<>();

    // The bus is registered as a component itself, so other components can declare EventBus,
    // Subscriber or Publisher as dependencies.
    components.add(Component.of(eventBus, EventBus.class, Subscriber.class, Publisher.class));

    for (ComponentRegistrar registrar : registrars) {
      components.addAll(registrar.getComponents());
    }

    Collections.addAll(components, additionalComponents);

    // Sorting happens before any Lazy is built. The HashMap filled below does not keep this order
    // when iterated.
    ComponentSorter.sort(components);

    for (Component<?> component : components) {
      // Each component is built on first use, seeing only a container restricted to its dependencies.
      providers.put(component, new Lazy<>(
          () -> component.getFactory().create(new RestrictedComponentContainer(component, this))));
    }

    // This also runs validateDependencies, so it must come after every component is in providers.
    indexValueComponents();
    indexSetProviders();
  }

  /**
   * Only components reporting isValue are put in providersByInterface, so only they are reachable
   * through getProvider. If two provide one interface, the one iterated last wins, and HashMap
   * order is unspecified.
   */
  private void indexValueComponents() {
    for (Map.Entry<Component<?>, Lazy<?>> entry : providers.entrySet()) {
      Component<?> component = entry.getKey();
      if (!component.isValue()) {
        continue;
      }

      Lazy<?> provider = entry.getValue();
      for (Class<?> anInterface : component.getProvidedInterfaces()) {
        providersByInterface.put(anInterface, provider);
      }
    }

    validateDependencies();
  }

  /**
   * Set components are grouped by interface. Each interface gets one Lazy set that creates
   * every member on its first get. Interfaces with no members get no entry here.
   */
  private void indexSetProviders() {
    Map<Class<?>, Set<Lazy<?>>> setProviders = new HashMap<>();

    for (Map.Entry<Component<?>, Lazy<?>> entry : providers.entrySet()) {
      Component<?> component = entry.getKey();
      if (component.isValue()) {
        continue;
      }
      Lazy<?> provider = entry.getValue();
      for (Class<?> anInterface : component.getProvidedInterfaces()) {
        if (!setProviders.containsKey(anInterface)) {
          setProviders.put(anInterface, new HashSet<Lazy<?>>());
        }

        setProviders.get(anInterface).add(provider);
      }
    }

    for (Map.Entry<Class<?>, Set<Lazy<?>>> entry : setProviders.entrySet()) {
      Set<Lazy<?>> lazies = entry.getValue();
      setProvidersByInterface.put(
          entry.getKey(), new Lazy<Set<?>>(() -> {
            Set<Object> instances = new HashSet<>();
            for (Lazy<?> lazy : lazies) {
              instances.add(lazy.get());
            }
            // Instances that are equal collapse to one entry, and the returned set cannot be
            // modified.
            return Collections.unmodifiableSet(instances);
          }));
    }
  }

  /**
   * Only required dependencies are checked, and only against providersByInterface, which holds
   * value components alone. The first miss throws DependencyException from the constructor.
   */
  private void validateDependencies() {
    for (Component<?> component : providers.keySet()) {
      for (Dependency dependency : component.getDependencies()) {
        if (dependency.isRequired() && !providersByInterface.containsKey(dependency.getInterface())) {
          throw new DependencyException(String.format(
              "Unsatisfied dependency for component %s: %s", component, dependency.getInterface()));
        }
      }
    }
  }

  /**
   * Eagerly initializes all components that are registered needing such initialization.
   */
  public void initializeEagerComponents(boolean inDefaultApp) {
    for (Map.Entry<Component<?>, Lazy<?>> entry : providers.entrySet()) {
      Component<?> component = entry.getKey();
      Lazy<?> lazy = entry.getValue();
      // Always-eager components are created on every call. Default-app-eager ones are created only
      // when inDefaultApp is true.
      if (component.isAlwaysEager() || (component.isEagerInDefaultApp() && inDefaultApp)) {
        lazy.get();
      }
    }

    // Draining comes after creation, so events published while eager components were being built
    // are delivered once, to whoever has subscribed by now.
    eventBus.drainPendingEvents();
  }

  /**
   * Returns a {@link Provider} containing an instance of the specified class,
   * or null if no such component is registered.
   *
   * @param anInterface The class object of the component (or an interface that it implements).
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    // A null interface throws. An unregistered interface returns null, not an empty provider.
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    return (Provider<T>) providersByInterface.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> Provider<Set<T>> getSetProvider(Class<T> type) {
    // Unlike getProvider, this never returns null; unregistered types share the empty-set
    // provider.
    Lazy<Set<?>> provider = setProvidersByInterface.get(type);
    if (provider != null) {
      return (Provider<Set<T>>) (Object) provider;
    }

    return (Provider<Set<T>>) (Object) emptySetProvider;
  }
}
