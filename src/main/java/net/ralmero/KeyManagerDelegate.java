package net.ralmero;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509KeyManager;

/**
 * Lets a plain X509KeyManager be used where the extended type is required.
 */
public final class KeyManagerDelegate extends DelegatingKeyManager<X509KeyManager>
{
    public KeyManagerDelegate(final X509KeyManager x509KeyManager) {
        super(x509KeyManager);
    }
    
    @Override
    public final String chooseClientAlias(final String[] array, final Principal[] array2, final Socket socket) {
        return super.delegate.chooseClientAlias(array, array2, socket);
    }
    
    @Override
    public final String chooseEngineClientAlias(final String[] array, final Principal[] array2, final SSLEngine sslEngine) {
        // A plain key manager has no engine variant. The socket method is called with a null
        // socket, so no peer details reach the delegate.
        return super.delegate.chooseClientAlias(array, array2, null);
    }
    
    @Override
    public final String chooseEngineServerAlias(final String s, final Principal[] array, final SSLEngine sslEngine) {
        return super.delegate.chooseServerAlias(s, array, null);
    }
    
    @Override
    public final String chooseServerAlias(final String s, final Principal[] array, final Socket socket) {
        return super.delegate.chooseServerAlias(s, array, socket);
    }
}
