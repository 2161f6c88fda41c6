/*
 * Matches a map entry whose value is a list of URIs when at least one URI has the given port,
 * tested with PortPredicate.
 */
package net.ralmero;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class EntryPortPredicate implements Predicate {
    public final int port;
    
    public EntryPortPredicate(final int port) {
        this.port = port;
    }
    
    @Override
    public final boolean test(final Object o) {
        return ((List)((Map.Entry)o).getValue()).stream().anyMatch(new PortPredicate(this.port));
    }
}
