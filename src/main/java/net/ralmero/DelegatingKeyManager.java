/*
 * Abstract base that wraps an X509KeyManager and forwards the four lookup methods to it unchanged,
 * leaving the alias-choosing methods to subclasses. A null delegate is rejected with
 * NullPointerException at construction.
 */
package net.ralmero;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

public abstract class DelegatingKeyManager<T extends X509KeyManager> extends X509ExtendedKeyManager
{
    /**
     * Set in the constructor; subclasses read it directly to forward their alias-choosing calls.
     */
    public T delegate;
    
    public DelegatingKeyManager(final T delegate) {
        super();
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }
    
    public final X509Certificate[] getCertificateChain(final String alias) {
        return this.delegate.getCertificateChain(alias);
    }
    
    public final String[] getClientAliases(final String keyType, final Principal[] issuers) {
        return this.delegate.getClientAliases(keyType, issuers);
    }
    
    public final PrivateKey getPrivateKey(final String alias) {
        return this.delegate.getPrivateKey(alias);
    }
    
    public final String[] getServerAliases(final String keyType, final Principal[] issuers) {
        return this.delegate.getServerAliases(keyType, issuers);
    }
}
