package app.tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Cleans a server's chain with the platform's own trust checks, which also apply the app's
 * network security config.
 */
class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
    // A certificate that is not X509 throws ClassCastException here, not
    // SSLPeerUnverifiedException.
    val certificates = chain.map { it as X509Certificate }.toTypedArray()
    try {
      // Returns the chain the platform built and verified up to a trusted root.
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      // Rethrown as a peer verification failure, keeping the original exception as its cause.
      throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
    }
  }

  // Two cleaners over the same trust manager clean alike.
  override fun equals(other: Any?): Boolean =
    other is AndroidCertificateChainCleaner && other.trustManager === trustManager

  /**
   * Matches equals, which compares the trust manager by identity.
   */
  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
