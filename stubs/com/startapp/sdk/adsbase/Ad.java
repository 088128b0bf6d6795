// Stand-in for StartApp (not served here): base of every ad.
package com.startapp.sdk.adsbase;

public abstract class Ad {}
