package app.measurement;

/**
 * Names a configuration value of type T.
 */
public final class ConfigKey<T> {
    public final String name;

    public ConfigKey(final String name) {
        this.name = name;
    }
}
