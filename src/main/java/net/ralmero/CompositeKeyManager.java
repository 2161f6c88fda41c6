/*
 * Combines several X509ExtendedKeyManager instances into one and asks them in list order.
 * Server-side alias choices, certificate chains and private keys come from the first manager that
 * returns something. Alias lists are the concatenation across all managers, or null when every
 * manager's list is empty. Client-side choices can be pinned: urisByAlias maps an alias to URIs,
 * and when the peer's host and port match an alias's URIs, only that alias is accepted from the
 * managers.
 */
package net.ralmero;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

public final class CompositeKeyManager extends X509ExtendedKeyManager
{
    public final List<X509ExtendedKeyManager> keyManagers;
    public final HashMap urisByAlias;
    
    public CompositeKeyManager(final List<? extends X509ExtendedKeyManager> keyManagers, final Map<String, List<URI>> urisByAlias) {
        // This is an unmodifiable view, so later changes to the caller's list still show through.
        // The URI map is copied shallowly, so the inner lists stay shared with the caller.
        this.keyManagers = Collections.unmodifiableList(keyManagers);
        this.urisByAlias = new HashMap<>(urisByAlias);
    }
    
    public final Optional<String> findAlias(final String host, final int port) {
        // Host and port are filtered separately, so an entry matches when one of its URIs has the
        // host and one of them, possibly a different one, has the port. If several entries match,
        // HashMap iteration order decides which alias is returned.
        return this.urisByAlias.entrySet().stream().filter(new EntryValuePredicate(host, 0)).filter(new EntryPortPredicate(port)).findFirst().map(entry -> ((Map.Entry) entry).getKey());
    }
    
    @Override
    public final String chooseClientAlias(final String[] keyTypes, final Principal[] issuers, final Socket socket) {
        Optional<String> preferredAlias;
        // With no mappings, no socket, or a peer address that is not an InetSocketAddress, there
        // is no preference and any manager's non-null alias is accepted.
        if (this.urisByAlias.isEmpty() || socket == null || !(socket.getRemoteSocketAddress() instanceof InetSocketAddress)) {
            preferredAlias = Optional.empty();
        }
        else {
            final InetSocketAddress inetSocketAddress = (InetSocketAddress)socket.getRemoteSocketAddress();
            // getHostName may perform a reverse name lookup when the address was created from an
            // IP literal.
            preferredAlias = this.findAlias(inetSocketAddress.getHostName(), inetSocketAddress.getPort());
        }
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final String chooseClientAlias = x509ExtendedKeyManager.chooseClientAlias(keyTypes, issuers, socket);
            // Example: the preferred alias is "b", the first manager returns "a" and the second
            // returns "b", so "b" is returned. If no manager returns "b", the result is null even
            // though "a" was available.
            if (chooseClientAlias != null && (!preferredAlias.isPresent() || preferredAlias.get().equals(chooseClientAlias))) {
                return chooseClientAlias;
            }
        }
        return null;
    }
    
    @Override
    public final String chooseEngineClientAlias(final String[] keyTypes, final Principal[] issuers, final SSLEngine sslEngine) {
        Optional<String> preferredAlias;
        if (this.urisByAlias.isEmpty() || sslEngine == null) {
            preferredAlias = Optional.empty();
        }
        else {
            // Host and port are those the engine was created with, not values read from a socket.
            preferredAlias = this.findAlias(sslEngine.getPeerHost(), sslEngine.getPeerPort());
        }
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final String chooseEngineClientAlias = x509ExtendedKeyManager.chooseEngineClientAlias(keyTypes, issuers, sslEngine);
            if (chooseEngineClientAlias != null && (!preferredAlias.isPresent() || preferredAlias.get().equals(chooseEngineClientAlias))) {
                return chooseEngineClientAlias;
            }
        }
        return null;
    }
    
    @Override
    public final String chooseEngineServerAlias(final String keyType, final Principal[] issuers, final SSLEngine sslEngine) {
        // No pinning applies on the server side; the first non-null alias wins.
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final String chooseEngineServerAlias = x509ExtendedKeyManager.chooseEngineServerAlias(keyType, issuers, sslEngine);
            if (chooseEngineServerAlias != null) {
                return chooseEngineServerAlias;
            }
        }
        return null;
    }
    
    @Override
    public final String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final String chooseServerAlias = x509ExtendedKeyManager.chooseServerAlias(keyType, issuers, socket);
            if (chooseServerAlias != null) {
                return chooseServerAlias;
            }
        }
        return null;
    }
    
    @Override
    public final X509Certificate[] getCertificateChain(final String alias) {
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final X509Certificate[] certificateChain = x509ExtendedKeyManager.getCertificateChain(alias);
            // An empty chain is treated like a missing one, so the next manager is asked.
            if (certificateChain != null && certificateChain.length > 0) {
                return certificateChain;
            }
        }
        return null;
    }
    
    @Override
    public final String[] getClientAliases(final String keyType, final Principal[] issuers) {
        final ArrayList<String> list = new ArrayList<>();
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            // Managers that return null are skipped. Duplicate aliases across managers are kept,
            // in manager order.
            Optional.ofNullable(x509ExtendedKeyManager.getClientAliases(keyType, issuers)).ifPresent(new ConsumerAdapter(list, 0));
        }
        final String[] aliases = list.toArray(new String[0]);
        // Returns null rather than an empty array when no manager supplied any alias.
        if (aliases.length == 0) {
            return null;
        }
        return aliases;
    }
    
    @Override
    public final PrivateKey getPrivateKey(final String alias) {
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            final PrivateKey privateKey = x509ExtendedKeyManager.getPrivateKey(alias);
            if (privateKey != null) {
                return privateKey;
            }
        }
        return null;
    }
    
    @Override
    public final String[] getServerAliases(final String keyType, final Principal[] issuers) {
        final ArrayList<String> list = new ArrayList<>();
        for (final X509ExtendedKeyManager x509ExtendedKeyManager : this.keyManagers) {
            Optional.ofNullable(x509ExtendedKeyManager.getServerAliases(keyType, issuers)).ifPresent(new StringArrayCollector(list));
        }
        final String[] aliases = list.toArray(new String[0]);
        if (aliases.length == 0) {
            return null;
        }
        return aliases;
    }
}
