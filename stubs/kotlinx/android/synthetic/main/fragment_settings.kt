// Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_settings.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dornevan.android.R

/**
 * With no fragment view this throws IllegalStateException; the plugin returns null instead.
 */
val Fragment.profile get() = requireView().findViewById<View>(R.id.profile)
val Fragment.btnChangeLanguage get() = requireView().findViewById<View>(R.id.btnChangeLanguage)
val Fragment.textLanguage get() = requireView().findViewById<TextView>(R.id.textLanguage)
val Fragment.changePassword get() = requireView().findViewById<View>(R.id.changePassword)
val Fragment.settingsAbout get() = requireView().findViewById<View>(R.id.settingsAbout)
val Fragment.settingsRating get() = requireView().findViewById<View>(R.id.settingsRating)
val Fragment.switchNotification get() = requireView().findViewById<CompoundButton>(R.id.switchNotification)
val Fragment.switchBackup get() = requireView().findViewById<CompoundButton>(R.id.switchBackup)
