// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_registration.
package kotlinx.android.synthetic.main.activity_registration

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import com.dornevan.android.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * This stub looks each view up on every read; the plugin caches found views per activity.
 */
val Activity.profileImage get() = findViewById<SimpleDraweeView>(R.id.profileImage)
val Activity.inputName get() = findViewById<EditText>(R.id.inputName)
val Activity.inputDOB get() = findViewById<TextView>(R.id.inputDOB)
val Activity.inputCountry get() = findViewById<AutoCompleteTextView>(R.id.inputCountry)
val Activity.inputLanguage get() = findViewById<AutoCompleteTextView>(R.id.inputLanguage)
val Activity.inputInterests get() = findViewById<MultiAutoCompleteTextView>(R.id.inputInterests)
val Activity.buttonNext get() = findViewById<View>(R.id.buttonNext)
val Activity.privacyPolicyCheck get() = findViewById<CheckBox>(R.id.privacyPolicyCheck)
