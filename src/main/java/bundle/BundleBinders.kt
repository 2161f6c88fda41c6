/*
 * Static helper that stores an IBinder, which may be null, in a Bundle under a key.
 */
package bundle

import android.os.Bundle
import android.os.IBinder

object BundleBinders {
	@JvmStatic fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
		bundle.putBinder(key, binder)
	}
}
