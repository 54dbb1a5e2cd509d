/*
 * Adds contact display fields to GroupStatus as a data class, but equality, hashing and text come
 * from id and the parent class rather than the generated versions.
 */
package com.dornevan.android.db.model

data class GroupMessageStatus(
        var contactName: String? = null,
        var contactFirstName: String? = null,
        var profilePic: String? = null
) : GroupStatus() {

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Equality uses id alone.
     */
    override fun equals(other: Any?): Boolean {
        return other is GroupMessageStatus && id == other.id
    }

    override fun hashCode(): Int {
        // Depends only on id, in step with equals; for example, id 5 gives 5 * 31 + 5 = 160.
        return id * 31 + id.hashCode()
    }
}
