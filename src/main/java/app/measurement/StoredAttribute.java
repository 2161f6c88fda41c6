package app.measurement;

/**
 * A user attribute as it is stored.
 */
public final class StoredAttribute {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    /**
     * Fields are stored as given; no value is checked or copied.
     */
    public StoredAttribute(final String name, final long timestamp, final Object value, final String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }
}
