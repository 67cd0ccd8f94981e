/*
 * Holds one authorization request as seven strings, with equality and hashing over all seven
 * fields, so instances can act as keys in hash-based collections.
 */
package app.auth

class AuthRequest(
    val requestId: String,
    val merchantName: String,
    val browserName: String,
    val requestReference: String,
    val createTime: String,
    val expireTime: String,
    val status: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals an
        // AuthRequest.
        if (javaClass != other?.javaClass) return false

        other as AuthRequest

        if (requestId != other.requestId) return false
        if (merchantName != other.merchantName) return false
        if (browserName != other.browserName) return false
        if (requestReference != other.requestReference) return false
        if (createTime != other.createTime) return false
        if (expireTime != other.expireTime) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in order as result = 31 * result + field hash, wrapping silently on Int
        // overflow, so objects equal under equals always hash alike.
        var result = requestId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + browserName.hashCode()
        result = 31 * result + requestReference.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
