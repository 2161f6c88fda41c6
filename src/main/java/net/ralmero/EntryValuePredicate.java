/*
 * Predicate whose test depends on a kind code. With kind 0, it matches a map entry when its URI
 * list holds a URI with the stored host. Any other kind checks whether a key manager is an
 * instance of the stored class.
 */
package net.ralmero;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManager;

public final class EntryValuePredicate implements Predicate {
    public final Object value;
    public final int kind;
    
    public EntryValuePredicate(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }
    
    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                return ((List)((Map.Entry)o).getValue()).stream().anyMatch(new HostPredicate((String)this.value));
            }
            default: {
                // A value that is not a KeyManager throws ClassCastException before the instance
                // check runs.
                return ((Class)this.value).isInstance((KeyManager)o);
            }
        }
    }
}
