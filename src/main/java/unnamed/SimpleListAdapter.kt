package unnamed

import android.content.Context
import android.view.View

/**
 * Items shown one view each by a list-like view such as BannerView; [getView] may reuse the
 * view it is given.
 */
abstract class SimpleListAdapter<T>(val context: Context, val mDataList: List<T>) {

    open fun getCount(): Int = mDataList.size

    abstract fun getView(position: Int, convertView: View?): View
}
