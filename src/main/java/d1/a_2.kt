/*
 * An immutable holder pairs a render Uri with a metadata string, exposes them through b() and a(),
 * and gives value equality over both fields.
 */
package d1

import android.net.Uri

class a_2(private val renderUri: Uri, private val metadata: String) {
    override fun toString(): String = "AdData: renderUri=$renderUri, metadata='$metadata'"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is a_2) return false
        return renderUri == other.renderUri && metadata == other.metadata
    }

    fun a(): String {
        return metadata
    }

    fun b(): Uri {
        return renderUri
    }

    override fun hashCode(): Int {
        var result = renderUri.hashCode()
        // This uses the usual multiply-by-31 combination over the same two fields that equals
        // compares, so equal objects hash alike.
        result = 31 * result + metadata.hashCode()
        return result
    }
}
