// Stand-in for Anko (org.jetbrains.anko), not served by any registry:
// Context.startActivity<T>(pairs) starting T with the pairs as intent extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // This stub skips null and any value that is neither Int nor Serializable, unlike Anko,
        // which stores null and throws on unsupported types.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    startActivity(intent)
}
