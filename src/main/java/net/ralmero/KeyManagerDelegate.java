/*
 * Adapts a plain X509KeyManager, which has no engine-based methods, to the extended key manager
 * API. Socket calls are forwarded unchanged, and engine calls are mapped to the socket-based
 * methods.
 */
package net.ralmero;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509KeyManager;

public final class KeyManagerDelegate extends DelegatingKeyManager<X509KeyManager>
{
    public KeyManagerDelegate(final X509KeyManager x509KeyManager) {
        super(x509KeyManager);
    }
    
    @Override
    public final String chooseClientAlias(final String[] keyTypes, final Principal[] issuers, final Socket socket) {
        return super.delegate.chooseClientAlias(keyTypes, issuers, socket);
    }
    
    @Override
    public final String chooseEngineClientAlias(final String[] keyTypes, final Principal[] issuers, final SSLEngine sslEngine) {
        // The engine is replaced by a null socket, so the delegate sees neither the engine nor its
        // peer and chooses from key types and issuers alone.
        return super.delegate.chooseClientAlias(keyTypes, issuers, null);
    }
    
    @Override
    public final String chooseEngineServerAlias(final String keyType, final Principal[] issuers, final SSLEngine sslEngine) {
        return super.delegate.chooseServerAlias(keyType, issuers, null);
    }
    
    @Override
    public final String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
        return super.delegate.chooseServerAlias(keyType, issuers, socket);
    }
}
