package net.ralmero;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

/**
 * Adapts a single key manager. Alias lists, chains and keys pass straight through, and subclasses
 * supply the alias choosers.
 */
public abstract class DelegatingKeyManager<T extends X509KeyManager> extends X509ExtendedKeyManager
{
    public T delegate;
    
    public DelegatingKeyManager(final T t) {
        super();
        // A null delegate fails here at construction rather than on the first handshake.
        Objects.requireNonNull(t);
        this.delegate = t;
    }
    
    public final X509Certificate[] getCertificateChain(final String s) {
        return this.delegate.getCertificateChain(s);
    }
    
    public final String[] getClientAliases(final String s, final Principal[] array) {
        return this.delegate.getClientAliases(s, array);
    }
    
    public final PrivateKey getPrivateKey(final String s) {
        return this.delegate.getPrivateKey(s);
    }
    
    public final String[] getServerAliases(final String s, final Principal[] array) {
        return this.delegate.getServerAliases(s, array);
    }
}
