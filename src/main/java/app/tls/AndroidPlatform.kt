package app.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform() {

  @JvmField
  val socketAdapters: ArrayList<i8.k_2>

  init {
    // Adapters whose c() returns false are dropped. Order matters, because lookups use the first
    // adapter that accepts a socket. i8.a_2 is only added when isSupported.
    socketAdapters = listOfNotNull<i8.k_2>(
      if (isSupported) i8.a_2() else null,
      i8.j_2(i8.f_2.f),
      i8.j_2(i8.i_2.a),
      i8.j_2(i8.g_2.a)
    ).filterTo(ArrayList()) { it.c() }
  }

  companion object {
    @JvmField
    val isSupported: Boolean = isAndroid &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }

  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    // Defers to the app's network security policy for this host.
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(
    trustManager: X509TrustManager
  ): a5.a_2 {
    var extensions: X509TrustManagerExtensions? = null

    // The constructor throws IllegalArgumentException for trust managers it cannot wrap. In that
    // case the trust-root-index cleaner below is used.
    try {
      extensions = X509TrustManagerExtensions(trustManager)
    } catch (_: IllegalArgumentException) {
    }

    if (extensions != null) {
      return i8.b_2(trustManager, extensions)
    }
    return k8.a_2(buildTrustRootIndex(trustManager))
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<z7.t_2>
  ) {
    // No TLS extensions if no adapter matches the socket.
    socketAdapters
    .firstOrNull { it.a(sslSocket) }
    ?.d(sslSocket, hostname, protocols)
  }

  /**
   * Null when no adapter accepts the socket.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return socketAdapters.firstOrNull { it.a(sslSocket) }?.b(sslSocket)
  }
}
