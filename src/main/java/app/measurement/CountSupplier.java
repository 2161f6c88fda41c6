/*
 * Singleton supplier that re-reads the count from the measurement flags on every get call rather
 * than storing it.
 */
package app.measurement;

import internal.MeasurementFlags;

import java.util.function.Supplier;

public final class CountSupplier implements Supplier {
    public static final CountSupplier INSTANCE;

    @Override
    public final Object get() {
        return MeasurementFlags.INSTANCE.get().count();
    }

    static {
        INSTANCE = new CountSupplier();
    }
}
