/*
 * Gson maps the board response onto these nested classes, with one data class per JSON object
 * level.
 */
package com.weldenex.hdwallpaper.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A board's pins page: data.pins[].images."564x".url and data.board.description.
 */
data class ListPhotoPinterestResponse(val data: Data) {
    data class Data(val pins: List<Pin>, val board: Board)
    data class Pin(val id: String, val images: Images)
    /**
     * The annotation is needed because the JSON key "564x" starts with a digit and cannot be a
     * Kotlin property name.
     */
    data class Images(@SerializedName("564x") val x564: Image)
    data class Image(val url: String)
    data class Board(val description: String)
}
