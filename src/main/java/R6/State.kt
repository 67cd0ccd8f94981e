package R6

/** The state of [AuthViewModel]: the same class the auth screen observes. */
typealias State = auth.viewmodel.AuthState
