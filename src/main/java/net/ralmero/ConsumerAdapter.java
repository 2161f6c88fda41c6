/*
 * Single Consumer class whose action is chosen by a kind code fixed at construction.
 * CompositeKeyManager uses kind 0 with its result list to gather client aliases.
 */
package net.ralmero;

import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

// kind 0 collects string arrays into a list; any other kind adds suppressed certificate exceptions
public final class ConsumerAdapter implements Consumer {
    public final Object target;
    public final int kind;
    
    public ConsumerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ((List)this.target).addAll(Arrays.asList((String[])obj));
                return;
            }
            default: {
                ((CertificateException)this.target).addSuppressed((CertificateException)obj);
                return;
            }
        }
    }
}
