package app.measurement;

/**
 * What the measurement parts share: the logger and the utilities.
 */
public final class Core {
    /**
     * Both are made once per Core, and every caller gets these same instances.
     */
    private final MeasurementLogger logger = new MeasurementLogger();
    private final Utilities utilities = new Utilities();

    public final MeasurementLogger logger() {
        return logger;
    }

    public final Utilities utilities() {
        return utilities;
    }
}
