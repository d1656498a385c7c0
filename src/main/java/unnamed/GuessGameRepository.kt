package unnamed

import com.pelviza.live.blinddate.entity.GuessGameData

/**
 * The outcomes of the three room games with their effect files: dice (1-6), finger guessing
 * (rock, scissors, paper) and the number game (0-9). A game message sends one of them at random.
 */
object GuessGameRepository {
    private fun game(prefix: String, results: List<String>) = results.map {
        GuessGameData(it, H5UrlConfig.gameEffectUrl("${prefix}_$it.pag"), H5UrlConfig.gameEffectUrl("${prefix}_$it.svga"))
    }

    fun getItems(): List<GuessGameData> = game("craps", (1..6).map { it.toString() })
    fun getBetItems(): List<GuessGameData> = game("finger", listOf("rock", "scissors", "paper"))
    fun getHistory(): List<GuessGameData> = game("number", (0..9).map { it.toString() })
}
