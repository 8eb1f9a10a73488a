package ru.syrivel.lk.common.view.util

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG

import java.io.InputStream

import okhttp3.OkHttpClient

import ru.syrivel.lk.ScandinaviaApp

import unnamed.DashboardModule
import unnamed.HeaderInterceptor
import unnamed.LegacySvgDecoder
import unnamed.SvgDrawableTranscoder

class GlideModule : AppGlideModule() {

    lateinit var stormWallProtectorSignatureSetInterceptor: HeaderInterceptor

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // Assumes the application is a ScandinaviaApp whose component is a DashboardModule.
        // Otherwise this cast throws during Glide registration.
        stormWallProtectorSignatureSetInterceptor =
            ((context.applicationContext as ScandinaviaApp).component as DashboardModule).historyProvider.get()

        // Image loading goes through an OkHttp client carrying the signature interceptor
        val okHttpConfiguratorBuilder = OkHttpClient.Builder()
        // The lateinit interceptor is assigned just above. Reading it earlier would throw
        // UninitializedPropertyAccessException.
        okHttpConfiguratorBuilder.addInterceptor(this@GlideModule.stormWallProtectorSignatureSetInterceptor)
        val okHttpConfigurator = okHttpConfiguratorBuilder.build()

        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, LegacySvgDecoder())
        registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpConfigurator)
        )
    }

    /**
     * Left empty, so Glide keeps its default options.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

}
