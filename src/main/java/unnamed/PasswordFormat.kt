package unnamed

/**
 * Holds both password rules; neither field is nullable.
 */
data class PasswordFormat(
    /**
     * Минимально допустимая длина пароля
     */
    val minLength: Int,
    /**
     * Паттерн, описывающий требования к формату пароля
     */
    val pattern: String,
)
