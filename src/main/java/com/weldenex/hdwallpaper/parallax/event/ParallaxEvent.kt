package com.weldenex.hdwallpaper.parallax.event

/** Rotation of the device in degrees about the x and y axes, posted on EventBus for the cube preview. */
data class ParallaxEvent(val xAngle: Float, val yAngle: Float)
