package app.di.provider;

/**
 * Provides a new component on every call, for ProvidedComponentFactory and ProvidedServiceFactory.
 */
public final class ProviderModule {

    public static ProvidedComponent componentProvider() {
        return new ProvidedComponent();
    }

    public static ProvidedComponent serviceProvider() {
        return new ProvidedComponent();
    }
}
