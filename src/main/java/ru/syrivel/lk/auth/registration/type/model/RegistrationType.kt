/*
 * Defines the two registration options a user can pick from.
 */
package ru.syrivel.lk.auth.registration.type.model

enum class RegistrationType {
  DEFAULT,
  ESIA
}
