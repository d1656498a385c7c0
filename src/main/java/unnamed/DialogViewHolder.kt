package unnamed

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import java.lang.ref.WeakReference

/**
 * 窗口内控件的持有者
 * @param dialog 所属 dialog
 */
class DialogViewHolder(val dialog: AlertDialog) {

    var rootView: View? = null
    /**
     * Weak references keep this cache from holding views alive. A cleared entry is looked up again
     * from rootView.
     */
    private val views = SparseArray<WeakReference<View>>()

    /**
     * 创建此类时同时传入 dialog Layout
     *
     * @param context 通过 context 解析 layout
     * @param layoutId R.layout.xxx
     * @param dialog 所属 dialog
     */
    constructor(context: Context, layoutId: Int, dialog: AlertDialog):
        this(dialog) {
        // Inflated with a null parent, so layout params on the layout's root element are not
        // applied.
        this.rootView = LayoutInflater.from(context).inflate(layoutId, null, false)
    }

    /**
     * 找控件
     *
     * @param id 控件 ID, R.id.xxx
     */
    fun <T : View> findViewById(id: Int): T =
        (views[id]?.get() ?: rootView?.findViewById<T>(id)?.also {
            // Only views that are found get cached. A missing id, or a null rootView, throws a
            // NullPointerException naming the id.
            views.put(id, WeakReference(it))
        }) as T? ?: throw NullPointerException("控件 id 未找到 $id")

    /**
     * 给控件设置点击事件
     *
     * @param id 控件 ID, R.id.xxx
     * @param listener 点击事件
     */
    fun setOnClickListener(id: Int, listener: View.OnClickListener) {
        findViewById<View>(id).setOnClickListener(listener)
    }

    /**
     * 给控件设置点击事件
     *
     * @param id 控件 ID, R.id.xxx
     * @param listener 点击事件，带 dialog 参数
     */
    fun setOnClickListenerWithDialog(id: Int, listener: ((View, AlertDialog) -> Unit)?) {
        findViewById<View>(id).apply {
            // A null listener leaves any existing click listener in place.
            listener?.also { setOnClickListener { view -> it(view!!, dialog) } }
        }
    }

    /**
     * 给控件设置文本
     *
     * @param id 控件 ID, R.id.xxx
     * @param text 文本内容
     */
    fun setText(id: Int, text: CharSequence) {
        findViewById<TextView>(id).text = text
    }
}
