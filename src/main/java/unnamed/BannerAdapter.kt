/*
 * Shows each banner's image, loaded by Glide into a centre-cropped ImageView.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.blinddate.entity.AppBannerItem

/**
 * The images of the home list's banners.
 */
class BannerAdapter(context: Context, banners: List<AppBannerItem>) : SimpleListAdapter<AppBannerItem>(context, banners) {

    override fun getView(position: Int, convertView: View?): View {
        // A recycled ImageView is reused and loaded again; any other view is replaced by a new
        // one.
        val imageView = convertView as? ImageView ?: ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        Glide.with(context).load(mDataList[position].imgUrl).into(imageView)
        return imageView
    }
}
