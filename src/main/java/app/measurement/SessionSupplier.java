package app.measurement;

import internal.MeasurementFlags;

import java.util.function.Supplier;

/**
 * Stateless supplier; the shared INSTANCE is the only instance created here, and each get() reads
 * the current session flag.
 */
public final class SessionSupplier implements Supplier {
    public static final SessionSupplier INSTANCE;

    @Override
    public final Object get() {
        return MeasurementFlags.INSTANCE.get().session();
    }

    static {
        INSTANCE = new SessionSupplier();
    }
}
