/*
 * onCreate fixes one order: the window hooks first, then the binding from bindingFactory and
 * beforeInit, the six intent hooks, the content view with the optional toolbar, the status-bar
 * chain, and finally the view, listener, observer and data hooks. mBinding exists for every hook
 * except the two window hooks. The loading dialog and mainScope belong to the activity and are
 * released in onDestroy. The remaining helpers close the page with or without the exit animation
 * and adjust the window.
 */
package com.pelviza.live.blinddate.base.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.toolbar.BarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base of the screens: inflates the binding with [bindingFactory], reads the intent, puts a
 * [BarView] above the binding when a toolbar hook sets a title, styles the status bar, then calls the
 * view, listener, observer and data hooks. Subclasses name the same hook in several ways; every
 * name is an open member here and all of them are called.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * Assigned in onCreate just before beforeInit; reading it or binding from configWindow or
     * setupWindow throws because it is not initialised yet.
     */
    lateinit var mBinding: VB
    val binding: VB get() = mBinding
    val pageName: String get() = javaClass.simpleName
    val TAG: String get() = pageName
    /**
     * The JvmName keeps this getter from sharing the JVM signature of getLogTag below.
     */
    @get:JvmName("logTagValue") val logTag: String get() = pageName
    val activityTag: String get() = pageName
    /**
     * Cancelled in onDestroy, so coroutines launched in it stop with the screen.
     */
    val mainScope: CoroutineScope = MainScope()
    var barView: BarView? = null
        private set
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window hooks run before the binding is inflated, and their Boolean results are
        // ignored.
        configWindow()
        setupWindow()
        mBinding = bindingFactory(layoutInflater)
        beforeInit()
        // The intent hooks run after beforeInit, so in a CommonActivity the view model already
        // exists while extras are read; their return values are ignored.
        parseIntent(); readIntentExtras(); initParams(); parseArguments(); parseIntentParams(); readArguments()
        // The toolbar hooks run inside wrapWithToolbar after the intent hooks, so a title can
        // depend on the extras.
        setContentView(wrapWithToolbar(mBinding.root))
        if (isImmersionEnabled()) {
            // Each status-bar hook receives the previous one's result. By default only
            // setupImmersionBar changes the bar, through setDefaultImmersionBar, and init applies
            // the whole chain once.
            var bar = setupImmersionBar(ImmersionBar.with(this))
            bar = initImmersionBar(bar)
            bar = configImmersionBar(bar)
            bar = configureImmersionBar(bar)
            bar = setImmersionBar(bar)
            bar.init()
        }
        // These run after setContentView, so the binding's views are attached and barView is set
        // whenever a title was given.
        initialize(); initView(); initViews(); setupViews(); bindViews(); initRecyclerView(); setupPages(); applyInitialValues()
        initListener(); initListeners(); bindListeners(); setListeners(); bindClickListeners(); bindEvents(); bindRefreshListener()
        observeData(); observeViewModel(); initObserver()
        initData(); loadData(); onLoadComplete()
    }

    /** Runs after the binding and before the hooks; [CommonActivity] creates its view model here. */
    protected open fun beforeInit() {}

    private fun wrapWithToolbar(content: View): View {
        var builder = BarView.Builder()
        // Each of the twelve toolbar hooks receives the builder returned by the one before, in
        // this order, so a later hook can overwrite what an earlier one set.
        for (hook in listOf<(BarView.Builder) -> BarView.Builder>(
            ::configToolbar, ::configureBar, ::setupToolbar, ::initBarView, ::configBar, ::buildBar, ::configureToolbar,
            ::initToolBar, ::initBar, ::configTitleBar, ::initToolbar, ::configureTitleBar
        )) builder = hook(builder)
        // A null title means no bar: the binding root becomes the content view directly and
        // barView stays null. For example, a screen that only sets a right text gets no toolbar.
        if (!isToolbarEnabled() || builder.title == null) return content
        val bar = BarView(this).also { barView = it }
        // The back icon falls back to onBackPressed unless the builder set its own back listener.
        bar.apply(builder) { onBackPressed() }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 makes the content fill whatever height the bar leaves.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    // toolbar hooks
    open fun isToolbarEnabled(): Boolean = true
    open fun configToolbar(builder: BarView.Builder): BarView.Builder = builder
    open fun configureBar(builder: BarView.Builder): BarView.Builder = builder
    open fun setupToolbar(builder: BarView.Builder): BarView.Builder = builder
    open fun initBarView(builder: BarView.Builder): BarView.Builder = builder
    open fun configBar(builder: BarView.Builder): BarView.Builder = builder
    open fun buildBar(builder: BarView.Builder): BarView.Builder = builder
    open fun configureToolbar(builder: BarView.Builder): BarView.Builder = builder
    open fun initToolBar(builder: BarView.Builder): BarView.Builder = builder
    open fun initBar(builder: BarView.Builder): BarView.Builder = builder
    open fun configTitleBar(builder: BarView.Builder): BarView.Builder = builder
    open fun initToolbar(builder: BarView.Builder): BarView.Builder = builder
    open fun configureTitleBar(builder: BarView.Builder): BarView.Builder = builder
    fun titleBarView(): View? = barView

    // status bar hooks
    open fun isImmersionEnabled(): Boolean = true
    /**
     * The value must be a string Color.parseColor accepts, such as #RRGGBB; any other form makes
     * setDefaultImmersionBar throw IllegalArgumentException.
     */
    open fun getStatusBarColor(): String = "#FFFFFF"
    open fun setupImmersionBar(immersionBar: ImmersionBar): ImmersionBar = setDefaultImmersionBar(immersionBar)
    open fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar = immersionBar
    open fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar = immersionBar
    open fun configureImmersionBar(immersionBar: ImmersionBar): ImmersionBar = immersionBar
    open fun setImmersionBar(immersionBar: ImmersionBar): ImmersionBar = immersionBar
    fun setDefaultImmersionBar(immersionBar: ImmersionBar): ImmersionBar =
        immersionBar.statusBarColorInt(Color.parseColor(getStatusBarColor())).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
    fun applyDefaultImmersionBar(immersionBar: ImmersionBar): ImmersionBar = setDefaultImmersionBar(immersionBar)

    // window hooks
    open fun configWindow(): Boolean = true
    open fun setupWindow(): Boolean = true

    // intent hooks
    open fun parseIntent(): Boolean = true
    open fun readIntentExtras(): Boolean = true
    open fun initParams(): Boolean = true
    open fun parseArguments(): Boolean = true
    open fun parseIntentParams(): Boolean = true
    open fun readArguments(): Boolean = true

    // view, listener, observer and data hooks
    open fun initialize() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindViews() {}
    open fun initRecyclerView() {}
    open fun setupPages() {}
    open fun applyInitialValues() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun setListeners() {}
    open fun bindClickListeners() {}
    open fun bindEvents() {}
    open fun bindRefreshListener() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun initObserver() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onLoadComplete() {}

    fun getLogTag(): String = pageName
    fun mainScope(): CoroutineScope = mainScope

    fun setPageBackground(drawable: Drawable?) {
        // A null drawable falls back to white, and clearing the root's background lets the window
        // background show through.
        window.setBackgroundDrawable(drawable ?: ColorDrawable(Color.WHITE))
        mBinding.root.background = null
    }

    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun showLoadingDialog() {
        // A call while the dialog is showing, or once the activity is finishing, does nothing.
        if (isFinishing || loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(this@BaseViewBindingActivity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Because the dialog is not cancelable, only dismissLoadingDialog removes it;
            // onDestroy also calls that method.
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    fun showLoading() = showLoadingDialog()
    fun hideLoading() = dismissLoadingDialog()

    /** Closes the page; [animType] 0 closes without the exit animation. */
    fun finishPage(animType: Int = 1) {
        finish()
        // Calling overridePendingTransition(0, 0) right after finish suppresses the exit
        // animation; any other animType keeps the default animation.
        if (animType == 0) overridePendingTransition(0, 0)
    }

    fun finishWithResult(animType: Int = 1) {
        // RESULT_OK is set before finish so the calling screen receives it.
        setResult(RESULT_OK)
        finishPage(animType)
    }

    fun onToolbarClick(animType: Int) = finishPage(animType)

    override fun onDestroy() {
        dismissLoadingDialog()
        // The dialog is dismissed before the window goes away, and every coroutine in mainScope is
        // cancelled.
        mainScope.cancel()
        super.onDestroy()
    }
}
