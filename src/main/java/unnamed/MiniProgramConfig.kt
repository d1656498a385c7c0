package unnamed

/**
 * The WeChat mini program the app shares and pays through: its id and which build (0 release,
 * 2 preview) a share opens, following the server environment.
 */
class MiniProgramConfig private constructor() {
    val userName: String = "YOUR_MINI_PROGRAM_ID"

    fun getMiniProgramType(): Int =
        if (ServiceLocator.getInstance().getEnvironment() == ServiceLocator.Environment.PROD) 0 else 2

    companion object {
        val instance = MiniProgramConfig()
        fun instance(): MiniProgramConfig = instance
    }
}
