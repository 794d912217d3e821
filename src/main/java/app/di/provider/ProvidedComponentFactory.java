/*
 * Dagger factory for ProvidedComponent. create() returns one shared instance held in
 * InstanceHolder, and each get() calls ProviderModule.componentProvider() afresh and rejects a
 * null result.
 */
package app.di.provider;

public final class ProvidedComponentFactory implements dagger.internal.Factory<ProvidedComponent> {
  public static ProvidedComponentFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProvidedComponent provideComponent() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNull(ProviderModule.componentProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProvidedComponent get() {
    return provideComponent();
  }

  public abstract static class InstanceHolder {
    public static final ProvidedComponentFactory INSTANCE = new ProvidedComponentFactory();

    public static ProvidedComponentFactory getInstance() {
      return INSTANCE;
    }
  }
}
