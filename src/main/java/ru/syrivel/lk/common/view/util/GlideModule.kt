/*
 * Sets up Glide for the app. Image requests go through an OkHttp client that carries a header
 * interceptor taken from the app component. SVG input streams are decoded to SVG and then turned
 * into PictureDrawables.
 */
package ru.syrivel.lk.common.view.util

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.caverock.androidsvg.SVG

import java.io.InputStream

import ru.syrivel.lk.ScandinaviaApp

import unnamed.AppGlideModule
import unnamed.DashboardModule
import unnamed.HeaderInterceptor
import unnamed.LegacySvgDecoder
import unnamed.OkHttpConfigurator
import unnamed.SvgDrawableTranscoder

class GlideModule : AppGlideModule() {

    /**
     * Assigned at the start of registerComponents; reading it before then throws, since it is
     * lateinit.
     */
    lateinit var stormWallProtectorSignatureSetInterceptor: HeaderInterceptor

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // Assumes the application is ScandinaviaApp and its component is a DashboardModule;
        // otherwise a cast throws ClassCastException.
        stormWallProtectorSignatureSetInterceptor =
            ((context.applicationContext as ScandinaviaApp).component as DashboardModule).historyProvider.get()

        // Image loading goes through an OkHttp client carrying the signature interceptor
        val okHttpConfiguratorBuilder = OkHttpConfigurator.Builder()
        okHttpConfiguratorBuilder.addInterceptor(this@GlideModule.stormWallProtectorSignatureSetInterceptor)
        val okHttpConfigurator = OkHttpConfigurator(okHttpConfiguratorBuilder)

        registry.qT1dEAEPr3mj(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.iWxGtQnFK3Ejj4XQu0(LegacySvgDecoder(), InputStream::class.java, SVG::class.java, "legacy_append")
        registry.mxa6r0Zve7E0ROGthnl1jyF8(
            OkHttpUrlLoader.Factory(okHttpConfigurator)
        )
    }

    /**
     * Nothing is set on the builder, so Glide's defaults apply.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

}
