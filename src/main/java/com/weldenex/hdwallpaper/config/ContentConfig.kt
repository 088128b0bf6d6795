package com.weldenex.hdwallpaper.config

object ContentConfig {
    var albumId: String ="maxicreator"
    var albumSearchTerms= listOf("terminatorwallpaper")
    /**
     * 50 per page is half the per-album cap of 100.
     */
    var imgDefaultPerPage = 50
    var maxCountPerAlbum = 100
}
