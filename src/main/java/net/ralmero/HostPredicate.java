package net.ralmero;

import java.net.URI;
import java.util.function.Predicate;

public final class HostPredicate implements Predicate {
    public final String host;
    
    public HostPredicate(final String host) {
        this.host = host;
    }
    
    @Override
    public final boolean test(final Object o) {
        // The comparison is exact and case-sensitive, so "Example.com" and "example.com" differ.
        return ((URI)o).getHost().equals(this.host);
    }
}
