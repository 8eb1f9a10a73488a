package io.reactivex.internal.operators.single

// The app's Kotlin files import RxJava's map operator under this name (lost in its build).
typealias S0pL2XZBZA4<T, R> = SingleMap<T, R>
