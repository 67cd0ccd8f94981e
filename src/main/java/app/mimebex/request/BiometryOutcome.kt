package app.mimebex.request

/**
 * Outcome of a use case or a code-service call: BiometrySuccess with its value, or BiometryFailure
 * with the error (already mapped by BpCodeService.mapError where a service call failed).
 *
 * The view models read it under several names: `BiometrySuccess`/`BiometryFailure`, the nested
 * `Success`/`Failure` (HomeViewModel imports this class as `Outcome`), the value as `value` or
 * `data` and the error as `error` or `throwable`. All of them are these classes.
 */
sealed class BiometryOutcome<out T> {

    sealed class Success<out T>(@JvmField val value: T) : BiometryOutcome<T>() {
        val data: T get() = value

        override fun equals(other: Any?): Boolean = other is Success<*> && other.value == value
        override fun hashCode(): Int = value?.hashCode() ?: 0
        override fun toString(): String = "BiometrySuccess(value=$value)"
    }

    sealed class Failure(@JvmField val error: Throwable) : BiometryOutcome<Nothing>() {
        val throwable: Throwable get() = error

        override fun equals(other: Any?): Boolean = other is Failure && other.error == error
        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "BiometryFailure(error=$error)"
    }
}

class BiometrySuccess<out T>(value: T) : BiometryOutcome.Success<T>(value)

class BiometryFailure(error: Throwable) : BiometryOutcome.Failure(error)
