package unnamed

import androidx.lifecycle.F8CrHFXSB6zpELVxaxFeBhZoK

interface LiveDataProvider {

  /**
   * The result is star-projected, so callers must cast it to the expected type.
   */
  fun getLiveData(key: String): F8CrHFXSB6zpELVxaxFeBhZoK<*>

}
