/*
 * Plays one audio file in a dialog with a play/pause button, a progress bar and labels for elapsed
 * and total time. newInstance puts the path in the arguments, and onCreate reads it back.
 * onViewCreated then builds a MediaPlayer from it, starts playback at once and starts a Timer
 * whose task pushes the player's position to the views on the UI thread. onDismiss tears down the
 * shared mp and timer: it cancels the timer, then stops and releases the player.
 */
package com.dornevan.android.ui

import android.app.DialogFragment
import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dornevan.android.R
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class AudioPlayerDialog : DialogFragment() {

    private var filePath : String? = null
    /**
     * Assigned in onViewCreated; the click, completion and timer callbacks all read it, so none of
     * them may run before the view has been created.
     */
    lateinit var mp : MediaPlayer
    var timer: Timer = Timer()

    companion object {
        // Stores the path under the "filePath" key, the same key onCreate reads back, so the value
        // is kept when the fragment is re-created from its arguments.
        fun newInstance(filePath: String) = AudioPlayerDialog().apply {
            arguments = Bundle().apply {
                putString("filePath", filePath)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filePath = arguments?.getString("filePath", "")
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.view_audio_player, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the full screen width
        val window = dialog!!.window
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player is created each time the view is created, and it is stopped and released
        // in onDismiss.
        mp = MediaPlayer.create(activity, Uri.parse(filePath))
        // The toggle uses the player's own isPlaying state to choose between pause and start, then
        // sets the icon to the action the next tap will take.
        this.view!!.findViewById<ImageView>(R.id.mediaControl).setOnClickListener {
            if(mp.isPlaying) {
                mp.pause()
                this.view!!.findViewById<ImageView>(R.id.mediaControl).setImageResource(android.R.drawable.ic_media_play)
            }
            else {
                mp.start()
                this.view!!.findViewById<ImageView>(R.id.mediaControl).setImageResource(android.R.drawable.ic_media_pause)
            }
        }

        mp.start()
        // When playback ends, the icon goes back to play, so the next tap takes the start branch.
        mp.setOnCompletionListener() {
            this.view!!.findViewById<ImageView>(R.id.mediaControl)?.setImageResource(android.R.drawable.ic_media_play)
        }
        this.view!!.findViewById<ImageView>(R.id.mediaControl)?.setImageResource(android.R.drawable.ic_media_pause)

        // Max is the duration in milliseconds, so the timer can assign currentPosition straight to
        // progress.
        this.view!!.findViewById<ProgressBar>(R.id.mediaProgress)?.max = mp.duration
        this.view!!.findViewById<ProgressBar>(R.id.mediaProgress)?.progress = mp.currentPosition

        startListeningProgress()
        this.view!!.findViewById<TextView>(R.id.textDuration)?.text = geDuration(mp.duration.toLong())
    }

    private fun startListeningProgress() {
        // Runs on the Timer's background thread with no initial delay, repeating every 50 ms; view
        // changes are posted with runOnUiThread, and a null view skips the update.
        timer.schedule(object: TimerTask() {
            override fun run() {
                println(mp.currentPosition)
                val miliseconds = mp.currentPosition.toLong()
                println(geDuration(miliseconds))
                activity?.runOnUiThread {
                    val v = view ?: return@runOnUiThread
                    v.findViewById<ProgressBar>(R.id.mediaProgress).progress = miliseconds.toInt()
                    v.findViewById<TextView>(R.id.textElapsedTime).text = geDuration(miliseconds)
                }
            }

        }, 0, 50)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Cancelling the timer before mp is stopped and released stops further scheduled ticks
        // from reading the player.
        timer.cancel()
        mp.stop()
        mp.release()
        super.onDismiss(dialog)
    }
    /**
     * Splits milliseconds into hours, the minutes left over and the seconds left over; e.g.
     * 3,725,000 ms gives 1 h, 62 - 60 = 2 min and 3725 - 3720 = 5 s, formatted as 01:02:05.
     */
    fun geDuration(millis: Long) : String {
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millis)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis)))
    }
}
