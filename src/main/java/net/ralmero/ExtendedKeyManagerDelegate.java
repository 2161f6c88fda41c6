/*
 * Wraps an X509ExtendedKeyManager and forwards all four alias-choosing methods to it with the same
 * arguments; the lookup methods come from the base class. Because engine calls pass the SSLEngine
 * through, the delegate can use the engine's peer host and port. This differs from
 * KeyManagerDelegate, which drops the engine.
 */
package net.ralmero;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

public final class ExtendedKeyManagerDelegate extends DelegatingKeyManager<X509ExtendedKeyManager>
{
    public ExtendedKeyManagerDelegate(final X509ExtendedKeyManager x509ExtendedKeyManager) {
        super(x509ExtendedKeyManager);
    }
    
    @Override
    public final String chooseClientAlias(final String[] keyTypes, final Principal[] issuers, final Socket socket) {
        return super.delegate.chooseClientAlias(keyTypes, issuers, socket);
    }
    
    @Override
    public final String chooseEngineClientAlias(final String[] keyTypes, final Principal[] issuers, final SSLEngine sslEngine) {
        return super.delegate.chooseEngineClientAlias(keyTypes, issuers, sslEngine);
    }
    
    @Override
    public final String chooseEngineServerAlias(final String keyType, final Principal[] issuers, final SSLEngine sslEngine) {
        return super.delegate.chooseEngineServerAlias(keyType, issuers, sslEngine);
    }
    
    @Override
    public final String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
        return super.delegate.chooseServerAlias(keyType, issuers, socket);
    }
}
