/*
 * Keeps one activity's AdMob interstitial and consent state, and builds the consent form in a web
 * view. loadConsentForm wires ConsentFormShower and NativeAdLoadListener to the form load.
 * showInterstitial shows whatever interstitialAd currently holds; InterstitialLoadCallback sets
 * that field on load and InterstitialShowCallback clears it once the ad is shown.
 */
package com.dravivan.myadslibrary.adsmanager

import android.app.Activity
import android.os.Looper
import android.webkit.WebView

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ec1
import com.google.android.gms.internal.ads.fc0
import com.google.android.gms.internal.consent_sdk.h0
import com.google.android.gms.internal.consent_sdk.m0
import com.google.android.gms.internal.consent_sdk.n0
import com.google.android.gms.internal.consent_sdk.zzj

class ConsentAdManager(val activity: Activity) {

    var interstitialAd: InterstitialAd? = null
    @JvmField var consentInformation: com.google.android.ump.c? = null
    var onConsentDone: (() -> Unit)? = null
    @JvmField @JvmSuppressWildcards
    var nativeAds: List<NativeAd> = ArrayList()

    /**
     * Uses the activity passed in, not the activity property. n0.a(activity) and c() run before
     * the main-thread check, so only the form-building steps below it are guarded.
     */
    fun loadConsentForm(activity: Activity) {
        val loadFormListener = ConsentFormShower(this, activity)
        val adLoadListener = NativeAdLoadListener(this, 2)
        val objName = n0.a(activity)
        val consentInfo = objName.c()

        // The consent form is built and loaded into its web view on the main thread only
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formData = consentInfo.b.get()
        if (formData == null) {
            // Without form data no web view is created, and the error goes to adLoadListener
            // instead of the form listener.
            adLoadListener.a(zzj(3, "No available form can be built.").a())
        } else {
            val builder = consentInfo.a.zzb()
            builder.e = formData
            androidx.appcompat.a.i(formData, com.google.android.gms.internal.consent_sdk.p::class.java)
            val form = (ec1(
                builder.d as com.google.android.gms.internal.consent_sdk.e,
                builder.e as com.google.android.gms.internal.consent_sdk.p,
                null
            ).g as m0).zzb() as com.google.android.gms.internal.consent_sdk.m
            val webView = (form.e as com.google.android.gms.internal.consent_sdk.s).zzb()
            form.g = webView
            // A color of 0 makes the web view background fully transparent. JavaScript is enabled
            // before any page content is loaded.
            webView.setBackgroundColor(0)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = com.google.android.gms.internal.consent_sdk.q(webView)
            form.i.set(com.google.android.gms.internal.consent_sdk.l(loadFormListener, adLoadListener))
            val formWebView: WebView = form.g
            val formContent = form.d
            formWebView.loadDataWithBaseURL(formContent.a, formContent.b, "text/html", "UTF-8", null)
            // Posts a task built from the form to run 10000 ms after loading starts.
            h0.a.postDelayed(fc0(form), 10000L)
        }
    }
    /**
     * If no interstitial is stored, onNotShown runs instead. Because show returns Unit, the elvis
     * branch fires only when interstitialAd is null.
     */
    fun showInterstitial(onNotShown: () -> Unit) {
        interstitialAd?.let { ad ->
            ad.show(activity)
        } ?: onNotShown()
    }
}
