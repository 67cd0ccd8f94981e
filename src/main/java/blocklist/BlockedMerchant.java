/*
 * Value object for one blocked merchant whose equality and hash code depend on all four fields.
 */
package blocklist;

import java.util.Objects;

/** One merchant of a BlockedResponse: its id, status byte, name and description. */
public final class BlockedMerchant {
    public final int id;
    public final byte status;
    public final String name;
    public final String description;

    public BlockedMerchant(int id, byte status, String name, String description) {
        this.id = id;
        this.status = status;
        this.name = name;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public byte getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlockedMerchant)) {
            return false;
        }
        BlockedMerchant that = (BlockedMerchant) other;
        // All four fields must match; name and description may be null and go through
        // Objects.equals, so two nulls count as equal.
        return id == that.id && status == that.status && Objects.equals(name, that.name)
                && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal merchants always share a hash
        // code.
        return Objects.hash(id, status, name, description);
    }

    @Override
    public String toString() {
        // The description is left out, so two merchants that differ only in description print the
        // same text.
        return "BlockedMerchant(id=" + id + ", status=" + status + ", name=" + name + ")";
    }
}
