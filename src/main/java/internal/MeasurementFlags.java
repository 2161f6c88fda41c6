/*
 * Holds one process-wide triple of measurement limits behind a Supplier. Writers pass set a new
 * Values and readers take it from get, so a reader sees the three fields of one set call together,
 * never a mix of two calls.
 */
package internal;

import java.util.function.Supplier;

/**
 * The current measurement limits; set replaces them as a whole.
 */
public final class MeasurementFlags implements Supplier<MeasurementFlags.Values> {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();

    /**
     * Volatile, so a set on one thread is seen by a later get on another thread; all three limits
     * start at 0.
     */
    private volatile Values values = new Values(0L, 0L, 0L);

    @Override
    public Values get() {
        return values;
    }

    public void set(final Values values) {
        this.values = values;
    }

    public static final class Values {
        private final long count;
        private final long counter;
        private final long session;

        public Values(final long count, final long counter, final long session) {
            this.count = count;
            this.counter = counter;
            this.session = session;
        }

        public long count() {
            return count;
        }

        public long counter() {
            return counter;
        }

        public long session() {
            return session;
        }
    }
}
