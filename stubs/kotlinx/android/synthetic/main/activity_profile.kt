// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_profile.
package kotlinx.android.synthetic.main.activity_profile

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import com.dornevan.android.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Each read here calls findViewById anew, unlike the Kotlin Android Extensions, which cache found
 * views per activity.
 */
val Activity.profileImage get() = findViewById<SimpleDraweeView>(R.id.profileImage)
val Activity.personName get() = findViewById<EditText>(R.id.personName)
val Activity.inputMobile get() = findViewById<TextView>(R.id.inputMobile)
val Activity.inputEmail get() = findViewById<EditText>(R.id.inputEmail)
val Activity.inputCareer get() = findViewById<EditText>(R.id.inputCareer)
val Activity.inputCountry get() = findViewById<AutoCompleteTextView>(R.id.inputCountry)
val Activity.inputDOB get() = findViewById<TextView>(R.id.inputDOB)
val Activity.inputInterests get() = findViewById<MultiAutoCompleteTextView>(R.id.inputInterests)
val Activity.logout get() = findViewById<View>(R.id.logout)
val Activity.editProfile get() = findViewById<View>(R.id.editProfile)
