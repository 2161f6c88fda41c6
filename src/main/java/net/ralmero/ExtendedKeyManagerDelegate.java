package net.ralmero;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

/**
 * Forwards all four choosers unchanged, including the SSLEngine. Engine-based connections
 * therefore keep the delegate's own engine-aware selection.
 */
public final class ExtendedKeyManagerDelegate extends DelegatingKeyManager<X509ExtendedKeyManager>
{
    public ExtendedKeyManagerDelegate(final X509ExtendedKeyManager x509ExtendedKeyManager) {
        super(x509ExtendedKeyManager);
    }
    
    @Override
    public final String chooseClientAlias(final String[] array, final Principal[] array2, final Socket socket) {
        return super.delegate.chooseClientAlias(array, array2, socket);
    }
    
    @Override
    public final String chooseEngineClientAlias(final String[] array, final Principal[] array2, final SSLEngine sslEngine) {
        // The engine is passed through, so the delegate can choose by peer host and port.
        return super.delegate.chooseEngineClientAlias(array, array2, sslEngine);
    }
    
    @Override
    public final String chooseEngineServerAlias(final String s, final Principal[] array, final SSLEngine sslEngine) {
        return super.delegate.chooseEngineServerAlias(s, array, sslEngine);
    }
    
    @Override
    public final String chooseServerAlias(final String s, final Principal[] array, final Socket socket) {
        return super.delegate.chooseServerAlias(s, array, socket);
    }
}
