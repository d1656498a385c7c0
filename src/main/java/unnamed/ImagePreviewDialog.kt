/*
 * Shows image URLs in a full-screen dialog. show() inflates the photo page binding and gives the
 * pager an adapter that creates one Glide-loaded ImageView per page. A page listener keeps the
 * counter text in step, and the pager starts at the requested position. Each call builds a new
 * dialog, and nothing is kept between calls.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityPhotoPageBinding

/**
 * Full-screen preview of photos, swiped through by a pager on the photo page layout; a tap closes
 * it. With showNumber the position ("2/5") is shown.
 */
class ImagePreviewDialog(private val context: Context) {

    fun show(urls: List<String>, position: Int, showNumber: Boolean = false) {
        // An empty list shows nothing; this also keeps coerceIn below from getting the empty range
        // 0..-1.
        if (urls.isEmpty()) return
        val dialog = AppCompatDialog(context, R.style.WidgetImagePreviewDialog)
        val binding = ActivityPhotoPageBinding.inflate(LayoutInflater.from(context))
        binding.pager.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The counter stays hidden for a single image, even when showNumber is true.
        binding.number.visibility = if (showNumber && urls.size > 1) View.VISIBLE else View.GONE
        // Draws the counter above the pager.
        binding.number.bringToFront()
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // The page key is the ImageView itself, as returned by instantiateItem.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                // Tapping any image closes the whole dialog.
                image.setOnClickListener { dialog.dismiss() }
                Glide.with(container.context).load(urls[position]).fitCenter().into(image)
                container.addView(image, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ))
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.number.text = "${position + 1}/${urls.size}"
            }
        })
        // Out-of-range positions are clamped: 7 with 5 URLs starts at index 4, which shows 5/5.
        val start = position.coerceIn(0, urls.size - 1)
        // Initial text for the starting page; later pages update it through onPageSelected.
        binding.number.text = "${start + 1}/${urls.size}"
        binding.pager.currentItem = start
        dialog.setContentView(binding.root)
        // The window layout is set after setContentView so the dialog fills the screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }
}
