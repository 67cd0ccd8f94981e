package app.lockcode

import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment

/** Whether the lock code entered on the request screen matches the stored hash. */
internal fun LockCodeVerifier(lockCode: String, fragment: LockCodeRequestFragment): Boolean =
    verifyLockCodeHash(lockCode, fragment.storedLockCodeHash())
