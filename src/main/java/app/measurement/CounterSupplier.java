/*
 * Singleton supplier that re-reads the counter from the measurement flags on every get call rather
 * than storing it.
 */
package app.measurement;

import internal.MeasurementFlags;

import java.util.function.Supplier;

public final class CounterSupplier implements Supplier {
    public static final CounterSupplier INSTANCE;

    @Override
    public final Object get() {
        return MeasurementFlags.INSTANCE.get().counter();
    }

    static {
        INSTANCE = new CounterSupplier();
    }
}
