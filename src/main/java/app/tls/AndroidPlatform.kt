/*
 * Supplies Android-specific TLS behaviour to OkHttp's Platform. Cleartext checks go to the system
 * network security policy, and certificate chain cleaning prefers the Android trust manager
 * extensions. ALPN setup and protocol reading are handed to socket adapters. The adapter list is
 * built once, when the object is constructed, from the adapters that report support.
 * configureTlsExtensions and getSelectedProtocol each pick the first adapter in that list that
 * matches the socket, so for a given socket both calls reach the same adapter.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidPlatform : Platform() {

  @JvmField
  val socketAdapters: ArrayList<SocketAdapter>

  init {
    // Adapters whose isSupported() returns false are dropped. Order matters, because lookups use the
    // first adapter that accepts a socket. Android10SocketAdapter is only added when isSupported.
    socketAdapters = listOfNotNull<SocketAdapter>(
      if (isSupported) Android10SocketAdapter() else null,
      DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
      DeferredSocketAdapter(ConscryptSocketAdapter.factory),
      DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filterTo(ArrayList()) { it.isSupported() }
  }

  companion object {
    /**
     * True only when running on Android at API level 29 (Q) or higher; it also decides whether
     * Android10SocketAdapter joins the adapter list.
     */
    @JvmField
    val isSupported: Boolean = isAndroid &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }

  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(
    trustManager: X509TrustManager
  ): CertificateChainCleaner {
    // If X509TrustManagerExtensions rejects the trust manager with IllegalArgumentException,
    // extensions stays null and the basic cleaner built from the trust manager's root index is
    // used instead.
    var extensions: X509TrustManagerExtensions? = null

    try {
      extensions = X509TrustManagerExtensions(trustManager)
    } catch (_: IllegalArgumentException) {
    }

    if (extensions != null) {
      return AndroidCertificateChainCleaner(trustManager, extensions)
    }
    return BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // No TLS extensions if no adapter matches the socket.
    socketAdapters
    .firstOrNull { it.matchesSocket(sslSocket) }
    ?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  /**
   * Returns null when no adapter matches the socket, or when the matching adapter itself reports
   * no protocol.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
  }
}
