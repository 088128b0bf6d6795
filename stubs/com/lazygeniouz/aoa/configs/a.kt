// Stand-in for the app-open ad library's config (not served here, shrunk name).
package com.lazygeniouz.aoa.configs

import com.lazygeniouz.aoa.idelay.b

class a(val initialDelay: b, val adUnitId: String, val excludedActivities: List<Class<*>>)
