// Stand-in for the app-open ad library's initial delay (not served here, shrunk name): c = no delay.
package com.lazygeniouz.aoa.idelay;

public enum b { c }
