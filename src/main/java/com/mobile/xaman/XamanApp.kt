package com.mobile.xaman

import android.app.Application
import app.di.AppModules
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Initialises Firebase from the google_app_id / google_api_key / project_id string resources and
 * starts Koin with the application context, which the factories look up as Context.
 */
class XamanApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@XamanApp)
            modules(AppModules.coreModule, AppModules.remixModule, AppModules.presenterModule)
        }
    }
}
