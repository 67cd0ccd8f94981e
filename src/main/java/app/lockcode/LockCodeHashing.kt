package app.lockcode

import at.favre.lib.crypto.bcrypt.BCrypt

/** The bcrypt work factor of stored lock-code hashes. */
object LockCodeHashing {
    const val COST: Int = 12
}

/**
 * Hashes a new lock code with bcrypt (version 2a, fresh random salt); only this hash is stored,
 * never the code itself.
 */
internal fun AccountComparator(lockCode: String): String =
    BCrypt.withDefaults().hashToString(LockCodeHashing.COST, lockCode.toCharArray())

/** Whether the lock code matches a stored bcrypt hash; an empty or malformed hash never matches. */
internal fun verifyLockCodeHash(lockCode: String, storedHash: String?): Boolean {
    if (storedHash.isNullOrEmpty()) return false
    return BCrypt.verifyer().verify(lockCode.toCharArray(), storedHash).verified
}
