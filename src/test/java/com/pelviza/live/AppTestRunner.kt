package com.pelviza.live

import com.pelviza.live.backend.TestServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the server stand-in: the stand-in starts before the application is created, and
 * its classes (and Gson, which both use) come from the parent class loader, so a test sees the
 * very store the app calls.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        TestServer.get()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.pelviza.live.backend")
            .doNotAcquirePackage("com.google.gson")
            .build()
}
