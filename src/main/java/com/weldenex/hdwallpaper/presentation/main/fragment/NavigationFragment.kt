/*
 * Builds a settings screen with intro text, two seek bars and a Cube view that tilts with the
 * device. Each seek bar starts from a stored int and writes back to "parallax_range" or
 * "parallax_speed" only on user drags. While the fragment is started, a RotationSensorListener
 * turns sensor angles from radians to degrees and posts them as ParallaxEvents on the default
 * EventBus. onMessageEvent then receives them on the main thread and rotates the cube. onStart and
 * onStop pair the bus registration and the sensor start and stop, so events arrive only between
 * them.
 */
package com.weldenex.hdwallpaper.presentation.main.fragment

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.data.pref.PrefsManager
import com.weldenex.hdwallpaper.parallax.Cube
import com.weldenex.hdwallpaper.parallax.event.ParallaxEvent
import com.weldenex.hdwallpaper.parallax.sensor.RotationSensorListener
import com.weldenex.hdwallpaper.presentation.main.fragment.FragmentClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class NavigationFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val prefs by inject<PrefsManager>()
    private var cube: Cube? = null
    private var rotationListener: RotationSensorListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        val introductionText = rootView.findViewById(R.id.introduction) as TextView
        introductionText.text = SpannableString(Html.fromHtml(resources.getString(R.string.introduction2)))

        val seekBarRange = rootView.findViewById(R.id.seekBarRange) as SeekBar
        // Sets the stored range before the listener is attached. Even later, the fromUser check
        // keeps programmatic changes from being saved.
        seekBarRange.progress = prefs.getInt("parallax_range")
        seekBarRange.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    prefs.save("parallax_range", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        val seekBarSpeed = rootView.findViewById(R.id.seekBarDelay) as SeekBar
        // The seekBarDelay view is bound to the "parallax_speed" key.
        seekBarSpeed.progress = prefs.getInt("parallax_speed")
        seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    prefs.save("parallax_speed", progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // The cube is assigned here, before onStart registers for events, so onMessageEvent can
        // rely on it being set.
        cube = rootView.findViewById(R.id.cube) as Cube

        return rootView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ParallaxEvent) {
        // The event handler runs only while the fragment is registered, which happens after
        // onCreateView, so the !! holds. Any ParallaxEvent posted to the default bus moves this
        // cube, not just ones from this fragment.
        val cube = this.cube!!
        // Each angle is scaled by the cube's rotationRatio. For example, an xAngle of 30 with a
        // ratio of 0.5 gives 15.
        cube.xRotationAngle = event.xAngle * cube.rotationRatio
        cube.yRotationAngle = event.yAngle * cube.rotationRatio
        // The cube is redrawn by invalidating it after both angles change.
        cube.invalidate()
    }

    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
        // The callback ignores the third sensor value. x and y arrive in radians and are posted in
        // degrees, so 0.5 rad becomes about 28.65°. A new listener is created on each start.
        rotationListener = RotationSensorListener(requireContext(), { x, y, _ ->
            EventBus.getDefault().post(ParallaxEvent(Math.toDegrees(x.toDouble()).toFloat(), Math.toDegrees(y.toDouble()).toFloat()))
        }, 16666).apply { start() }
    }

    override fun onStop() {
        super.onStop()
        // The safe call covers the case where onStart never ran and no listener exists.
        rotationListener?.stop()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = requireView().findViewById(R.id.btnBack) as AppCompatImageView
        backButton.setOnClickListener(FragmentClickListener(this))
    }
}
