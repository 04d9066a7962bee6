/*
 * An immutable holder pairs a render Uri with a metadata string, exposes them as renderUri and
 * metadata, and gives value equality over both fields.
 */
package androidx.privacysandbox.ads.adservices.common

import android.net.Uri

class AdData(val renderUri: Uri, val metadata: String) {
    override fun toString(): String = "AdData: renderUri=$renderUri, metadata='$metadata'"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AdData) return false
        return renderUri == other.renderUri && metadata == other.metadata
    }

    override fun hashCode(): Int {
        var result = renderUri.hashCode()
        // This uses the usual multiply-by-31 combination over the same two fields that equals
        // compares, so equal objects hash alike.
        result = 31 * result + metadata.hashCode()
        return result
    }
}
