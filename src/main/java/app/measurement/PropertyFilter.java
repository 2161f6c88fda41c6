package app.measurement;

/**
 * Names the app whose conditional properties a lookup asks for.
 */
public final class PropertyFilter {
    public final String appId;

    /**
     * The appId is stored as given; null is not rejected.
     */
    public PropertyFilter(final String appId) {
        this.appId = appId;
    }
}
