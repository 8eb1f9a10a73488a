/*
 * Builds the view model for RecallOnSitesFragment. It reads RecallOnSitesArguments from the
 * fragment's bundle, chooses a status text from the site id, and registers an initializer with a
 * factory for ViewModelProvider. The provider is scoped to the fragment, so a cached instance is
 * returned without running the initializer again.
 */
package ru.syrivel.lk.recall.di

import android.os.Parcelable

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.recall.arguments.RecallOnSitesArguments
import ru.syrivel.lk.recall.view.RecallOnSitesFragment
import ru.syrivel.lk.recall.view.adapter.builder.RecallOnSitesCellBuilder

import unnamed.TokenRetriever
import unnamed.RecallOnSitesCellViewModel
import unnamed.StatusText
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

object RecallOnSitesModule {
    @JvmStatic
    fun provideRecallOnSitesViewModel(
        recallOnSitesCellBuilder: RecallOnSitesCellBuilder,
        fragment: RecallOnSitesFragment
    ): RecallOnSitesCellViewModel {
        // The lazy value is read at once through .value. A missing bundle or argument therefore
        // throws IllegalArgumentException here, not inside the factory.
        val args = lazy(LazyThreadSafetyMode.NONE) {
            val bundle = fragment.arguments
            val parcelable: Parcelable? = if (bundle != null) {
                TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
            } else {
                null
            }
            requireNotNull(parcelable) { "${RecallOnSitesArguments::class.java.name} not found in bundle" }
        }.value as RecallOnSitesArguments
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(RecallOnSitesCellViewModel::class) {
            // A site id gives a RecallExitStatus for that site, and a null id falls back to
            // DoneStatus.
            val statusText = args.siteId?.let { siteId -> StatusText.RecallExitStatus(siteId) }
                ?: StatusText.DoneStatus()
            RecallOnSitesCellViewModel(statusText, recallOnSitesCellBuilder)
        }
        val factory: ViewModelFactory = builder.build()
        return ViewModelProvider(fragment, factory).get(RecallOnSitesCellViewModel::class.java)
    }
}
