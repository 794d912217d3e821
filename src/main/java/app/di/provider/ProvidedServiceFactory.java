/*
 * Dagger factory that also yields a ProvidedComponent, here from ProviderModule.serviceProvider().
 * Each get() calls that method afresh and rejects null.
 */
package app.di.provider;

public final class ProvidedServiceFactory implements dagger.internal.Factory<ProvidedComponent> {
  public static ProvidedServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProvidedComponent provideService() {
    return dagger.internal.Preconditions.checkNotNull(ProviderModule.serviceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProvidedComponent get() {
    return provideService();
  }

  public abstract static class InstanceHolder {
    /**
     * Created eagerly when InstanceHolder is first loaded; every create() call returns this same
     * object.
     */
    public static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();

    public static ProvidedServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
