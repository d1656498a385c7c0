package unnamed

import java.io.File

/**
 * Checks on effect files: existence, and the effect format by file extension (of a local path or
 * of a URL's path, query ignored).
 */
object FileUtils {
    /** true for an existing regular file at [path]. */
    @JvmStatic
    fun isExistFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.isFile
    }

    /** true when [path] names a PAG file (".pag"). */
    @JvmStatic
    fun isPagFile(path: String?): Boolean = extension(path) == "pag"

    /** true when [path] names an SVGA file (".svga"). */
    @JvmStatic
    fun isSvgaFile(path: String?): Boolean = extension(path) == "svga"

    /** Lower-case extension of the last path segment, without query or fragment; "" if none. */
    @JvmStatic
    fun extension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val name = path.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }
}
