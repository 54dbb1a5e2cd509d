// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_create_chat.
package kotlinx.android.synthetic.main.activity_create_chat

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dornevan.android.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.contactsList get() = findViewById<RecyclerView>(R.id.contactsList)
val Activity.fabCreate get() = findViewById<FloatingActionButton>(R.id.fabCreate)
