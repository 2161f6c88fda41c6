/*
 * Holds one process-wide token setting, read by calling the supplier on INSTANCE; assigning a new
 * supplier changes every later read.
 */
package internal;

import java.util.function.Supplier;

/**
 * The current token setting, read through its supplier.
 */
public final class TokenFlags {
    public static final TokenFlags INSTANCE = new TokenFlags();

    /**
     * Volatile, so a new supplier is seen across threads; the default builds a fresh Values with
     * token 0 on each call.
     */
    public volatile Supplier<Values> supplier = () -> new Values(0L);

    public static final class Values {
        private final long token;

        public Values(final long token) {
            this.token = token;
        }

        public long token() {
            return token;
        }
    }
}
