/*
 * Sets up the app process: registers itself for activity callbacks, starts ads SDK initialization,
 * applies a test device configuration, and observes the process lifecycle. Each time the process
 * moves to the foreground, the observer asks AppOpenAdManager to show its held full-screen ad over
 * the activity last recorded by onActivityStarted, or to start loading one if none is held.
 * AppOpenAdManager holds at most one ad, with flags for loading and showing. When an ad is
 * dismissed or fails to show, it drops the ad and loads the next. currentActivity and
 * appOpenAdManager are state shared between the callbacks and the observer.
 */
package com.dravebex.funnyface.editor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.RemoteException

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.handlers.AdActivity

import com.dravebex.funnyface.editor.activity.SplashScreenActivity

import app.ads.AdError
import app.ads.LoadAdError
import app.ads.NativeAdRequest
import app.fullscreen.FullScreenContentCallback
import i5.n_2

import java.util.Arrays
import java.util.Date

import p5.q2_2
import p5.r2_2
import p5.r_2
import p5.s2_2
import p5.t2_2

import q6.br
import q6.g90
import q6.ls
import q6.o90
import q6.x00

import startup.InitListener

class FunnyFace : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    override fun onCreate() {
        super.onCreate()
        // Registration must happen here so that onActivityStarted records currentActivity, which
        // the lifecycle observer reads.
        registerActivityLifecycleCallbacks(this)
        var testDeviceIds =  ArrayList<String>()

        val ids: List<String>? = Arrays.asList("431D3F121A8ED19AC53BFA6031C93DFB")
        testDeviceIds.clear()
        if (ids != null) {
            testDeviceIds.addAll(ids)
        }
        // The configuration is built from the id list now but is stored only later, under the
        // settings lock.
        val requestConfiguration = n_2(testDeviceIds)

        // Initializes the ads SDK once and queues the listener while initialization is pending
        val initListener = InitListener()
        val adsInitializer = t2_2.b()
        var startInitialization = false
        // Under lock a there are three branches. If c is set, the listener is queued. If neither c
        // nor d is set, c is marked, the listener is queued and startInitialization is set.
        // Otherwise a() is called. Only the middle branch runs the block below.
        synchronized(adsInitializer.a) {
            if (adsInitializer.c) {
                adsInitializer.b.add(initListener)
            } else if (!adsInitializer.d) {
                adsInitializer.c = true
                adsInitializer.b.add(initListener)
                startInitialization = true
            } else {
                adsInitializer.a()
            }
        }
        if (startInitialization) {
            // Lock e also guards the assignment of g further down.
            synchronized(adsInitializer.e) {
                try {
                    adsInitializer.e(this)
                    adsInitializer.f.G0(s2_2(adsInitializer))
                    adsInitializer.f.A0(x00())
                } catch (e: RemoteException) {
                    o90.a
                }
                br.b(this)
                // The thread is chosen by flags. If ls.a and br.p8 are both true, initialization
                // goes to executor g90.a. If ls.b and br.p8 are true, it goes to g90.b. Otherwise
                // d(this) runs inline on the calling thread.
                if (ls.a.d() as Boolean && r_2.d.c.a(br.p8) as Boolean) {
                    o90.b("Initializing on bg thread")
                    g90.a.execute(q2_2(adsInitializer, this, initListener))
                } else if (ls.b.d() as Boolean && r_2.d.c.a(br.p8) as Boolean) {
                    g90.b.execute(r2_2(adsInitializer, this, initListener))
                } else {
                    o90.b("Initializing on calling thread")
                    adsInitializer.d(this)
                }
            }
        }

        // Applies the test device configuration
        val adsSettings = t2_2.b()
        synchronized(adsSettings.e) {
            adsSettings.g = requestConfiguration
        }
        // appOpenAdManager must be assigned before the observer is added, because onStart and
        // onActivityStarted both read it.
        appOpenAdManager = AppOpenAdManager()
        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)
    }

    var defaultLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // When the process owner is destroyed, a() is called on the held object, if one
            // exists.
            AdActivity.adHolder?.a()
        }

        override fun onPause(owner: LifecycleOwner) {

        }

        // The launch count grows on every process start with the splash screen on top, even while
        // an ad is showing. If no ad is showing, the first splash start (count 1) goes on to show
        // an ad. A later splash start (count 2) returns without one.
        override fun onStart(owner: LifecycleOwner) {
            currentActivity?.localClassName
            if (currentActivity?.localClassName == "activity.SplashScreenActivity") {
                SplashScreenActivity.launchCount++
            }
            if (!AdActivity.adShowing) {
                if (currentActivity?.localClassName == "activity.SplashScreenActivity") {
                    if (SplashScreenActivity.launchCount > 1) {
                        return
                    }
                }
                // Nothing is shown if no activity has been recorded yet. The listener given here
                // does nothing.
                appOpenAdManager.showAdIfAvailable(currentActivity ?: return, object :
                    OnShowAdCompleteListener {
                    override fun onComplete() {}
                })
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        override fun onCreate(owner: LifecycleOwner) { }

        override fun onResume(owner: LifecycleOwner) {    }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Activities started while an ad is showing are not recorded, so currentActivity keeps its
        // earlier value.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    inner class AppOpenAdManager {
        /**
         * Holds at most one loaded ad. Null means none is held, and loadAd may fetch one.
         */
        var appOpenAd: k5.a_2? = null

        var isLoadingAd = false
        var isShowingAd = false

        fun loadAd(context: Context) {
            // Skips the load while another load is in flight or an ad is already held.
            if (isLoadingAd || appOpenAd != null) {
                return
            }
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var result = false
            // On API 29 and above, a network counts only if it has a cellular, Wi-Fi or Ethernet
            // transport. Below that, the active network must report connected. With no network, no
            // request is made and isLoadingAd stays false, so a later call can retry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    result =
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } else {
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION") if (networkInfo != null && networkInfo.isConnected) {
                    result = true
                }
            }
            if(result) {
                isLoadingAd = true
                val request: NativeAdRequest = NativeAdRequest(NativeAdRequest.NativeAdRequestBuilder())
                k5.a_2.b(
                    context, getString(R.string.app_open_ad_unit_id), request,
                    object : k5.a_2.a_3() {
                        // A successful load stores the ad, clears the loading flag and records the
                        // time in milliseconds.
                        override fun c(ad: Any) {
                            appOpenAd = ad as k5.a_2
                            isLoadingAd = false
                            loadTime = Date().time
                        }

                        // A failed load only clears the flag, so the next show attempt starts a
                        // new load.
                        override fun b(loadAdError: LoadAdError) {
                            isLoadingAd = false
                        }
                    })
            }
        }
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null
        }
        fun showAdIfAvailable(activity: Activity,listener: OnShowAdCompleteListener) {
            if (isShowingAd) {
                return
            }
            // With no ad held, the caller is released at once and a load is started for a later
            // show.
            if (!isAdAvailable()) {
                listener.onComplete()
                loadAd(activity)
                return
            }
            if(appOpenAd != null) {
                // The callback is set before the show call. Both the failure path and the dismiss
                // path clear the ad and the showing flag, notify the listener, and load a
                // replacement.
                appOpenAd!!.c(object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                        isShowingAd = false
                        listener.onComplete()
                        loadAd(activity)
                    }
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false
                        listener.onComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {

                    }
                })
                // The flag is set before d(activity), so any call made while the ad is up returns
                // early.
                isShowingAd = true
                if (appOpenAd != null) {
                    appOpenAd!!.d(activity)
                }
            }
        }
    }
    /**
     * Receives one onComplete call per showAdIfAvailable call that gets past the isShowingAd
     * check.
     */
    interface OnShowAdCompleteListener {
        fun onComplete()
    }

    var currentActivity: Activity? = null
    private var loadTime: Long = 0

    lateinit var appOpenAdManager: AppOpenAdManager

    companion object {
        private const val ZERO = 0
    }
}
