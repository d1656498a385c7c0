/*
 * Immutable holder for an image's size and raw bytes. Its equality, hashing and printing all use
 * the byte contents rather than the array's identity.
 */
package unnamed

class TextureImage(
        val width: Int, val height: Int,
        val bytes: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TextureImage
        if (width != other.width) return false
        if (height != other.height) return false
        // contentEquals compares element by element. Plain == on arrays compares references, which
        // would make two equal images unequal.
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        return (width * 31 + height) * 31 + bytes.contentHashCode()
    }

    override fun toString(): String {
        return "TextureImage(width=" + width + ", height=" + height + ", bytes=" + bytes.contentToString() + ")"
    }
}
