/*
 * Gives dialog fragments one lifecycle: onCreateDialog applies the title, outside-touch and
 * back-key hooks, onCreateView stores the binding, and onViewCreated runs the restore, prepare,
 * style and view hooks in that order. Gravity and size live in fields, so a call made before the
 * window exists is kept and applied in onStart. The fragment owns a CompositeDisposable and an
 * optional loading dialog, and releases both in onDestroyView. Several helpers are aliases that
 * forward to one method.
 */
package com.pelviza.live.lib.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the dialogs: the binding comes from [createBinding], the window gets a transparent
 * background and the size set through [setWindowLayout] (applied when the dialog shows), then the
 * hooks run: restore, views, data.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /** Two-button callback of a dialog [D]. */
    interface OnButtonClickListener<D> {
        fun onCancel(dialog: D)
        fun onConfirm(dialog: D)
    }

    /**
     * Set in onCreateView from createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    /**
     * JvmName renames the property getter so that on the JVM it does not clash with getBinding()
     * below.
     */
    @get:JvmName("binding") val binding: VB get() = mBinding
    /**
     * Both are set in onAttach, so showLoading needs the fragment to be attached first.
     */
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity
    /**
     * Read from the runtime class on each access, so every subclass reports its own simple name.
     */
    val TAG: String get() = javaClass.simpleName
    val loggerTag: String get() = TAG
    /**
     * Window defaults are centred, full width and content height; setWindowLayout replaces all
     * three at once.
     */
    private var windowGravity = Gravity.CENTER
    private var windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private val disposables = CompositeDisposable()
    private var loadingDialog: Dialog? = null

    fun getBinding(): VB = mBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why it is done here rather than in onViewCreated.
        if (!shouldShowTitle()) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches cancel the dialog only when all three hooks return true; any one
        // returning false turns it off.
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside() && isTouchOutsideEnabled() && isCancelableOutside())
        // Consumes only the release of the back key, and only when interceptBackPressed returns
        // true, so the dialog does not handle that press; every other key and the key-down pass
        // through.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP && interceptBackPressed()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = createBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore hooks run before initDialogStyle and the view hooks, so the views can be built
        // from restored state.
        restoreState(savedInstanceState); onRestoreState(savedInstanceState); onRestoreData(savedInstanceState)
        onPrepare(savedInstanceState)
        initDialogStyle()
        runHooks(savedInstanceState)
    }

    /** The view, listener, observer and data hooks; [CommonDialogFragment] adds its own names. */
    protected open fun runHooks(savedInstanceState: Bundle?) {
        initViews()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the stored gravity and size are set
        // on the window once it is on screen.
        applyWindow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSaveInstance(outState)
    }

    override fun onDestroyView() {
        // clear disposes every held subscription but leaves the container usable, so addDisposable
        // still works if a new view is created.
        disposables.clear()
        hideLoading()
        super.onDestroyView()
    }

    // hooks
    open fun restoreState(savedInstanceState: Bundle?) {}
    open fun onRestoreState(savedInstanceState: Bundle?) {}
    open fun onRestoreData(savedInstanceState: Bundle?) {}
    open fun onPrepare(savedInstanceState: Bundle?) {}
    open fun onSaveInstance(outState: Bundle?) {}
    open fun initDialogStyle() { prepareDialog() }
    open fun initViews() {}
    open fun initData() {}
    open fun shouldShowTitle(): Boolean = false
    open fun interceptBackPressed(): Boolean = false
    open fun isCancelableOnTouchOutside(): Boolean = true
    open fun isTouchOutsideEnabled(): Boolean = true
    open fun isCancelableOutside(): Boolean = true

    /** Transparent window background, so the layout's own shape shows. */
    fun prepareDialog() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    fun fullDialog() = prepareDialog()
    fun setupDialogWindow() = prepareDialog()

    /** Sets the window's gravity and size in px; applied now if shown, else when the dialog starts. */
    fun setWindowLayout(gravity: Int, width: Int, height: Int) {
        windowGravity = gravity
        windowWidth = width
        windowHeight = height
        applyWindow()
    }
    fun resizePopupWindow(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun setWindowAttrs(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun setWindowParams(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun setDialogSize(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun setTranslucent(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    /**
     * Anchors the window to the bottom at full width; height is in px or a LayoutParams constant.
     */
    fun setDialogHeight(height: Int) = setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, height)
    fun setGravityBottom() = setWindowLayout(Gravity.BOTTOM, windowWidth, windowHeight)

    private fun applyWindow() {
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(windowGravity)
        window.setLayout(windowWidth, windowHeight)
    }

    /**
     * Returns the WRAP_CONTENT constant itself, not a measured height.
     */
    fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels
    fun getDialogWidth(): Int = getScreenWidth()
    fun windowWidth(): Int = getScreenWidth()
    /**
     * Converts dp to px without rounding: 10 dp at density 2.5 gives 25.0.
     */
    fun getRealScreenPixel(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    fun trackDisposable(disposable: Disposable) = addDisposable(disposable)

    fun showLoading() {
        // Skips when a loading dialog is already showing or the fragment is not added, so repeated
        // calls create at most one.
        if (loadingDialog?.isShowing == true || !isAdded) return
        loadingDialog = Dialog(mActivity).apply {
            setContentView(ProgressBar(mActivity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so back does not close it; only hideLoading, which onDestroyView
            // also calls, does.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        // Dismisses only a showing dialog, then drops the reference in every case.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    fun setLoading(show: Boolean) = if (show) showLoading() else hideLoading()

    fun show(manager: FragmentManager) {
        // Skips the show once the manager has saved its state, where committing the show
        // transaction would throw IllegalStateException; the tag is the class's simple name.
        if (!manager.isStateSaved) show(manager, javaClass.simpleName)
    }
}
