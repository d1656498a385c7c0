package unnamed

import android.graphics.Bitmap

/**
 * One PAG effect for [com.pelviza.live.blinddate.widget.view.anim.PagHelper] or
 * [com.pelviza.live.blinddate.widget.view.anim.GameAnimHelper]: the local file, the view it plays on
 * ([type] 1, 2 or 3), its music, the texts and images put into its editable layers by index, and,
 * for a game result, the game type and result.
 */
class PagConfig private constructor(builder: Builder) {
    private val type = builder.type
    private val path = builder.path
    private val music = builder.music
    private val texts = builder.texts
    private val images = builder.images
    private val image = builder.image
    private val displayMode = builder.displayMode
    private val gameType = builder.gameType
    private val gameResult = builder.gameResult

    fun type(): Int = type
    fun path(): String = path
    fun music(): String = music
    fun texts(): List<String> = texts
    fun images(): List<Bitmap> = images
    fun image(): Bitmap? = image

    override fun toString(): String =
        "PagConfig(type=$type, path=$path, music=$music, texts=$texts, images=${images.size}, " +
            "image=${image != null}, displayMode=$displayMode, gameType=$gameType, gameResult=$gameResult)"

    class Builder {
        internal var type = 1
        internal var path = ""
        internal var music = ""
        internal var texts: List<String> = emptyList()
        internal var images: List<Bitmap> = emptyList()
        internal var image: Bitmap? = null
        internal var displayMode = PagDisplayMode.SCALE
        internal var gameType = ""
        internal var gameResult = ""
        private var scaleMode = ""
        private var avatarUrls: List<String> = emptyList()

        fun type(type: Int) = apply { this.type = type }
        fun path(path: String) = apply { this.path = path }
        fun music(music: String) = apply { this.music = music }
        fun texts(texts: List<String>) = apply { this.texts = texts }
        fun images(images: List<Bitmap>) = apply { this.images = images }
        fun image(image: Bitmap?) = apply { this.image = image }
        fun displayMode(mode: PagDisplayMode) = apply { this.displayMode = mode }
        fun setGameType(gameType: String) = apply { this.gameType = gameType }
        fun setGameResult(gameResult: String) = apply { this.gameResult = gameResult }

        /** The effect config's scale mode ("1" = full screen). */
        fun setScaleMode(scaleMode: String) = apply { this.scaleMode = scaleMode }
        fun screenMode(): String = scaleMode

        /** URLs of the avatars to put into the effect's image layers. */
        fun setImages(urls: List<String>) = apply { this.avatarUrls = urls }
        fun avatarUrls(): List<String> = avatarUrls

        fun build(): PagConfig = PagConfig(this)
    }
}
