/*
 * Mutable content settings: a creator name, search tags, a page size and a result cap.
 */
package com.weldenex.hdwallpaper.config

object ContentConfig {
    var creatorName: String ="maxicreator"
    var searchTags= listOf("terminatorwallpaper")
    var pageSize = 50
    var maxResults = 100
}
