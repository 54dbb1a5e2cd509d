// Stand-in for the Kotlin Android Extensions synthetic views (on a View) of layout fragment_messages.
package kotlinx.android.synthetic.main.fragment_messages.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R

val View.messagesList get() = findViewById<RecyclerView>(R.id.messagesList)
