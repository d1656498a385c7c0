/*
 * Pairs a ViewPager banner with a horizontal thumbnail strip whose selected item follows the
 * current page. The constructor reads width and height ratios, inflates the layout and finds both
 * views. bindAdapters must then be called to link page changes to the strip and strip clicks to
 * the pager. It also sizes the pager from the ratios once this view has a width. Page positions
 * run one ahead of strip positions, and page 0 maps to the last thumbnail.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.IndicatorBean;
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter;

import java.util.List;

import unnamed.DefaultAvatarResolver;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.StyleableIds;
import unnamed.UserInfoManager;

public class BannerScaleIndicatorView extends RelativeLayout {
    /**
     * Together with heightRatio, sets the banner aspect as height = measured width * heightRatio /
     * widthRatio.
     */
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public RecyclerViewPager viewPager;
    public RecyclerView indicatorView;
    public PagerAdapter pagerAdapter;

    public BannerScaleIndicatorView(Context context) {
        this(context, null);
    }

    public BannerScaleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerScaleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        RelativeLayout.inflate(context, R.layout.ui_banner_scale_indicator_layout, this);
        initViews(context);
    }

    /**
     * Attribute index 1 is the width ratio and index 0 the height ratio; each keeps its default of
     * 1 when absent.
     */
    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BannerScaleIndicatorView);
        widthRatio = array.getFloat(1, widthRatio);
        heightRatio = array.getFloat(0, heightRatio);
        array.recycle();
    }

    public final void initViews(Context context) {
        viewPager = findViewById(R.id.banner_viewpager);
        indicatorView = findViewById(R.id.recyclerView_indicator);
        indicatorView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public void bindAdapters(PagerAdapter pagerAdapter, ScaleIndicatorAdapter adapter) {
        this.pagerAdapter = pagerAdapter;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Maps the page to a thumbnail index with a wrap at page 0. With 5 thumbnails,
                // page 0 selects index 4 and page 3 selects index 2.
                int p = position;
                if(position == 0){
                    p = adapter.getItemCount();
                }
                int curSelect = p - 1;

                List<IndicatorBean> indicatorBeans = adapter.getData();
                // Only the bean at curSelect is flagged as selected. The full refresh that follows
                // lets convert redraw every stroke color.
                for(int j = 0; j< indicatorBeans.size(); j++){
                    IndicatorBean bean = indicatorBeans.get(j);
                    if(j == curSelect){
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                getIndicatorView(BannerScaleIndicatorView.this).smoothScrollToPosition(curSelect);
                adapter.notifyDataSetChanged();
            }
        });
        // Sizing is posted so it runs after layout, when getMeasuredWidth is set. The pager
        // adapter is attached only inside this block, after the height is fixed. A 1080-pixel
        // width with ratios 4 and 3 gives both this view and the pager a height of 810. A zero
        // ratio returns before the adapter is set.
        post(() -> {
            if (heightRatio == 0 || widthRatio == 0) {
                return;
            }
            int w = getMeasuredWidth();
            int h = (int) (w * heightRatio / widthRatio);
            getLayoutParams().height = h;
            viewPager.getLayoutParams().height = h;
            viewPager.getLayoutParams().width = w;
            viewPager.setAdapter(this.pagerAdapter);
        });
        indicatorView.setAdapter(adapter);
        // A click selects thumbnail p and jumps the pager without animation to page p + 1, the
        // inverse of the page-to-strip mapping above. When the page actually changes,
        // onPageSelected applies the same selection again.
        adapter.setOnItemClickListener(p -> {
            List<IndicatorBean> indicatorBeans = adapter.getData();
            for(int j = 0; j< indicatorBeans.size(); j++){
                IndicatorBean bean = indicatorBeans.get(j);
                if(j == p){
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(p + 1,false);
        });
    }

    public static RecyclerView getIndicatorView(BannerScaleIndicatorView bannerScaleIndicatorView) {
        return bannerScaleIndicatorView.indicatorView;
    }

    /**
     * Binds IndicatorBean items to thumbnails with a border that marks the selected one. The
     * stroke is 1 dp and the unselected color is the transparent resource, so only the selected
     * thumbnail shows a visible border.
     */
    public static class ScaleIndicatorAdapter extends RecyclerViewCommonAdapter<IndicatorBean> {
        public int strokeWidth = 2;
        public int unselectedColor;
        public int selectedColor;
        public ScaleIndicatorAdapter(@NonNull Context context, @NonNull List<IndicatorBean> data) {
            super(context, data, R.layout.item_album_scale_indicator);
            strokeWidth = (int) DensityUtils.dp2px(1);
            unselectedColor = context.getResources().getColor(R.color.transparent);
            selectedColor = context.getResources().getColor(R.color.color_FCDB43);
        }

        @Override
        public void convert(
                @NonNull RecyclerViewCommonViewHolder holder,
                @NonNull IndicatorBean item,
                @NonNull int position) {

            ImageView iv = (ImageView) holder.getView(R.id.imageViewIndicator);
            // The album_holder marker shows the default avatar for the current user's sex instead
            // of loading a URL. Any other URL gets an image-processing query appended that asks
            // for a 150 by 150 resize.
            if ("album_holder".equals(item.getImageUrl())){
                int res = DefaultAvatarResolver.getDefaultAvatar(UserInfoManager.INSTANCE.getSex());
                iv.setImageResource(res);
            }else {
                GlideRequests.with(this.context)
                        .load(item.getImageUrl() + "?x-oss-process=image/resize,m_lfit,h_150,w_150")
                        .centerCrop()
                        .roundedCorners((int) DensityUtils.dp2px(2))
                        .into(iv);
            }

            ImageView ivStroke = (ImageView) holder.getView(R.id.ivStrokeView);
            // The background is reset on every bind and then cast to GradientDrawable, so the
            // shape resource must inflate to a GradientDrawable for the cast to succeed.
            ivStroke.setBackgroundResource(R.drawable.shape_album_scale_stroke);
            ((GradientDrawable) ivStroke.getBackground()).setStroke(strokeWidth, strokeWidth);
            if(item.isSelect()){//选中状态
                ((GradientDrawable) ivStroke.getBackground()).setStroke(strokeWidth, selectedColor);
            } else {
                ((GradientDrawable) ivStroke.getBackground()).setStroke(strokeWidth, unselectedColor);
            }
        }
    }

}
