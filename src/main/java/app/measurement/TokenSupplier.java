package app.measurement;

import internal.TokenFlags;

import java.util.function.Supplier;

/**
 * Stateless supplier; each get() goes through the TokenFlags supplier, so it returns the current
 * token flag.
 */
public final class TokenSupplier implements Supplier {
    public static final TokenSupplier INSTANCE;

    @Override
    public final Object get() {
        return TokenFlags.INSTANCE.supplier.get().token();
    }

    static {
        INSTANCE = new TokenSupplier();
    }
}
