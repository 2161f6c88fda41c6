/*
 * True when a URI's port equals the stored port. URI.getPort gives -1 when no port is written, so
 * such URIs only match -1.
 */
package net.ralmero;

import java.net.URI;
import java.util.function.Predicate;

public final class PortPredicate implements Predicate {
    public final int port;
    
    public PortPredicate(final int port) {
        this.port = port;
    }
    
    @Override
    public final boolean test(final Object o) {
        return ((URI)o).getPort() == this.port;
    }
}
