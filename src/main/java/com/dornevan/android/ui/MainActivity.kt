/*
 * Hosts the app's four main tabs and routes incoming intents: shared text and images, chat and
 * call links, and "UserId" extras. A ViewPager and a bottom navigation bar mirror each other
 * through two index mappings that must stay in the same order. onPostCreate builds the pager and
 * then runs startup work: push registration, chat groups, the notification channel, blocked-user
 * listening, profile loading and contact sync. It also passes the launch intent through
 * onNewIntent, so first launches and later intents share one routing path. Shared images are
 * turned into a file path, by copying into the cache on newer Android versions, before being
 * handed to ShareChatActivity.
 */
package com.dornevan.android.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mesibo.api.Mesibo
import com.mesibo.calls.MesiboCall
import com.dornevan.android.DornevanChat
import com.dornevan.android.R
import com.dornevan.android.core.BaseActivity
import com.dornevan.android.core.UserPreference
import com.dornevan.android.core.toast
import com.dornevan.android.core.notification.DornevanNotificationManager
import com.dornevan.android.core.webcalls.APIResult
import com.dornevan.android.core.webcalls.WebInterface
import com.dornevan.android.models.Profile
import com.dornevan.android.ui.fragments.CallsFragment
import com.dornevan.android.ui.fragments.ContactsFragment
import com.dornevan.android.ui.fragments.MessagesFragment
import com.dornevan.android.ui.fragments.SettingsFragment
import com.dornevan.android.utils.AlertDialog
import com.dornevan.android.viewmodel.ContactViewModel
import com.dornevan.android.xmpp.FireDB

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class MainActivity : BaseActivity() {

    /**
     * Created in onPostCreate, before syncContacts or a permission result can use it.
     */
    private lateinit var viewModel: ContactViewModel

    /**
     * Maps each bottom-bar item to a pager page: home 0, call 1, dashboard 2, notifications 3;
     * unknown ids return false so the item is not selected.
     */
    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            when (item.itemId) {
                R.id.navigation_home -> {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0, true)
                    return true
                }
                R.id.navigation_call -> {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, true)
                    return true
                }
                R.id.navigation_dashboard -> {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(2, true)
                    return true
                }
                R.id.navigation_notifications -> {
                    findViewById<ViewPager>(R.id.viewpager).setCurrentItem(3, true)
                    return true
                }
            }
            return false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Without a stored access token, every task activity is closed and the user is sent back
        // to SplashActivity before any intent is routed.
        if (UserPreference.getInstance().accessToken.isEmpty()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finishAffinity()
            return
        }

        if(intent != null) {
            when {
                // Only plain text and image MIME types are routed; other ACTION_SEND types are
                // ignored.
                intent.action == Intent.ACTION_SEND -> {
                    if ("text/plain" == intent.type) {
                        handleSendText(intent) // Handle text being sent
                    }
                    else if (intent.type?.startsWith("image/") == true) {
                        handleSendImage(intent) // Handle single image being sent
                    }
                }
                else -> {
                    // Handle other intents, such as being started from the home screen
                    if(intent.hasExtra("UserId")) {
                        // A missing "UserId" value becomes an empty string; isGroup defaults to
                        // false.
                        ChatActivity.start(this, intent.getStringExtra("UserId") ?: "", intent.getBooleanExtra("isGroup", false))
                    }

                    // This block runs even if the "UserId" branch already opened a chat, so one
                    // intent can trigger both.
                    if(intent.data != null) {

                        if (intent.data?.lastPathSegment != null) {
                            // The host is matched by substring and "chat" is checked first, so a
                            // host containing both words opens a chat. For example, a host
                            // containing "call" with last path segment "42" shows "Start a call
                            // with 42?".
                            if (intent.data?.host?.contains("chat") == true) {
                                ChatActivity.start(this, intent.data?.lastPathSegment!!, false)
                            }else if (intent.data?.host?.contains("call") == true) {
                                val peer = intent.data?.lastPathSegment!!
                                // The profile is fetched before the dialog appears and is captured
                                // by the CALL handler.
                                val profile = Mesibo.getUserProfile(peer)
                                AlertDialog.newInstance(this)
                                    .withTitle("Call")
                                    .withMessage("Start a call with $peer?")
                                    .withPositiveButton("CALL", object : DialogInterface.OnClickListener{
                                        override fun onClick(di: DialogInterface?, p1: Int) {
                                            MesiboCall.getInstance().call(this@MainActivity, Mesibo.random(), profile, false)
                                        }

                                    })
                                    .withNegativeButton("CANCEL", object : DialogInterface.OnClickListener{
                                        override fun onClick(p0: DialogInterface?, p1: Int) {

                                        }

                                    })
                                    .show()
                            }

                        }

                        println("URI DATA = " + intent.data?.lastPathSegment)

                    }
                }
            }

        }

    }

    private fun handleSendText(intent: Intent) {
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
            ShareChatActivity.start(this, it)
        }
    }

    /**
     * Only a single Uri in EXTRA_STREAM is handled; any other Parcelable type makes the cast yield
     * null and nothing happens.
     */
    private fun handleSendImage(intent: Intent) {
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            val uri = it

            println("Shared file : " + uri.path)
            println("Shared file : " + convertMediaUriToPath(uri))

            // On newer Android versions each call to convertMediaUriToPath copies the content
            // again into the same cache file.
            var path = convertMediaUriToPath(uri)
            if (path == null) {
                toast("File not found. Please try again")
                return
            }

            ShareChatActivity.startImageSharing(this, path)

        }
    }

    // On newer Android versions the shared content is copied into the cache directory
    private fun convertMediaUriToPath(uri: Uri): String? {
        // Above Android 9 the content is read through a file descriptor and copied into the app
        // cache. Older versions look up the MediaStore DATA column for the real path.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                    val pfd = contentResolver?.openFile(uri, "r", null) ?: return null

                    // getStatSize returns -1 when the size is unknown, which makes
                    // readBinaryStream fall back to 4096-byte chunks.
                    val path = readBinaryStream(FileInputStream(pfd.fileDescriptor), pfd.getStatSize().toInt())

                    // The fixed name means each shared image overwrites the previous copy.
                    val fileToShare = File(cacheDir, "fileToShare")
                    if (writeFile(fileToShare, path)) return fileToShare.absolutePath
                    else return null

                } catch (e: IOException) {
            }

            return null
        }

        else {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = contentResolver!!.query(uri, proj, null, null, null)
            cursor?.use {
                val column_index = it.getColumnIndex(MediaStore.Images.Media.DATA)
                // Returns null if the provider has no DATA column or the cursor has no rows.
                if (column_index < 0 || !it.moveToFirst()) return null
                return it.getString(column_index)
            }
            return null
        }
    }

    private fun writeFile(cachedFile: File, data: ByteArray): Boolean {
        // Any exception during open or write becomes false; use closes the stream on both paths.
        return try {
            val buf = BufferedOutputStream(FileOutputStream(cachedFile))
            buf.use {  // will close resource when finished
                buf.write(data)
                buf.flush()
            }

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the stream to its end into memory and closes it whether or not reading fails. An
     * IOException is printed and rethrown to the caller.
     */
    private fun readBinaryStream(stream: InputStream, length: Int): ByteArray {
        val os = ByteArrayOutputStream()
        try {
            // A known length sizes the buffer so the whole file usually arrives in one read. For
            // example, length 2,000,000 gives one 2,000,000-byte read and then -1, while length 0
            // or -1 reads in 4096-byte chunks.
            val buffer = ByteArray(if (length > 0) length else 4096)
            var count = 0
            // read returns -1 only at end of stream, and a 0-byte read writes nothing.
            while ((stream.read(buffer).also { count = it }) >= 0) {
                os.write(buffer, 0, count)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return os.toByteArray()
    }



    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        viewModel = ContactViewModel()

        findViewById<ViewPager>(R.id.viewpager).adapter = ViewPagerAdapter(supportFragmentManager)
        // ViewPager treats limits below 1 as 1, so neighbouring pages are still kept.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 0
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Reverse of the navigation listener's mapping, so swiping keeps the bottom bar
                // selection in step with the page.
                findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = when(position) {
                    1 -> R.id.navigation_call
                    2 -> R.id.navigation_dashboard
                    3 -> R.id.navigation_notifications
                    else -> R.id.navigation_home
                }

                setTitle(when(position){
                    1 -> "Calls"
                    2 -> "Contacts"
                    3 -> "Settings"
                    else -> "Dornevan"
                })
            }

        })


        registerPush()
        DornevanChat.getInstance(this).loadChatGroups()
        DornevanNotificationManager.getInstance(this).createMessageNotification()
        // Routes the launching intent; later intents arrive through the system's onNewIntent call.
        onNewIntent(intent)
        FireDB.getInstance(this).listenForBlockedUsers()

        // Runs after onNewIntent, so it still runs when onNewIntent has just redirected to
        // SplashActivity.
        loadProfile()

        syncContacts()


    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the others
     * stop at STARTED. getItem is called only when the FragmentManager has no fragment for that
     * position yet.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {

            // Page order must match both the navigation listener and onPageSelected; position 0
            // and any other value give MessagesFragment.
            return when(position) {
                1 -> CallsFragment.newInstance()
                2 -> ContactsFragment.newInstance()
                3 -> SettingsFragment.newInstance()
                else -> MessagesFragment.newInstance()
            }

        }

        override fun getCount(): Int {
            return 4
        }
    }

    private fun loadProfile() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                // The result data is cast to Profile unchecked before being stored.
                UserPreference.getInstance().saveUserData(result.data as Profile)
            }
        }).getProfile()
    }

    /**
     * Up to Android 5.1 permissions are granted at install time, so the runtime check is skipped.
     */
    fun checkContactsPermission() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    private fun registerPush() {
        WebInterface(object : WebInterface.APICallBack() {
            override fun onFail(message: String, statusCode: Int) {
                super.onFail(message, statusCode)
                println("PUSH REGISTER FAILED")
            }

            override fun onSuccess(result: APIResult<*>, statusCode: Int) {
                super.onSuccess(result, statusCode)
                println("PUSH REGISTER SUCCESS")
            }
        }).registerPush(UserPreference.getInstance().fcmToken)
    }

    private fun syncContacts() {
        if(checkContactsPermission()) viewModel.syncContacts()
        else {
            AlertDialog.newInstance(this)
                .withTitle("Contacts Permission")
                .withMessage("We need to constantly upload your contacts to our servers and cross check for new users in your contact list to add them as your buddy. However, after cross checking we'll discard these uploaded contact details, and we will not store or share them with any 3rd parties. Please allow us to access our contacts for a better experience.\n")
                .withPositiveButton("I AGREE", object : DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, p1: Int) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            // Request code 102 is matched in onRequestPermissionsResult; below
                            // Android 6 this path is not reached because checkContactsPermission
                            // already returned true.
                            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 102)
                    }

                })
                .withNegativeButton("DISAGREE", object : DialogInterface.OnClickListener{
                    override fun onClick(p0: DialogInterface?, p1: Int) {

                    }

                })
                .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 102) {
            // grantResults can be empty if the request was interrupted, so the size is checked
            // before reading index 0.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) viewModel.syncContacts()
        }
    }

}
