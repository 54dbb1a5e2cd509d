// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_lock.
package kotlinx.android.synthetic.main.activity_lock

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dornevan.android.R

val Activity.editText get() = findViewById<EditText>(R.id.editText)
val Activity.passwordHint get() = findViewById<View>(R.id.passwordHint)
val Activity.textForgotPassword get() = findViewById<TextView>(R.id.textForgotPassword)
