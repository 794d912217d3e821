package app.di.provider;

/**
 * What ProviderModule hands out to the two factories.
 */
public final class ProvidedComponent {
}
