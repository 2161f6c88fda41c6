package app.measurement;

public final class Keys {
    public static final ConfigKey<Long> LONG_KEY = new ConfigKey<>("long");
}
