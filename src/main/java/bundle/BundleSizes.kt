/*
 * Static helpers that put a Size or SizeF, which may be null, into a Bundle under a key.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizes {
	@JvmStatic
	fun putSize(bundle: Bundle, key: String, size: Size?) {
		bundle.putSize(key, size)
	}

	@JvmStatic
	fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
		bundle.putSizeF(key, size)
	}
}
