/*
 * A pager title item made of an image inside a stroked frame. initView inflates the layout, insets
 * the head image by the stroke width and gives the stroke view a GradientDrawable background. The
 * pager indicator's selection callbacks only recolour that stroke. The image is loaded by URL
 * through Glide, and the click listener goes on the head image only.
 */
package com.pelviza.live.blinddate.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pelviza.live.R;

import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.RoundedCornersTransform;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 在图片基础上加一层描边，选中状态切换描边颜色
 */
public class ImageTitleView extends RelativeLayout implements IPagerTitleView {

    public ImageView headView;
    public ImageView strokeView;
    public int strokeWidth = 0;
    /**
     * Field initialisers run after the RelativeLayout constructor, so getResources is available
     * here. The colours are resolved once per instance.
     */
    public int defaultStrokeColor = getResources().getColor(R.color.white);
    public int unselectedStrokeColor = getResources().getColor(R.color.transparent);
    public int selectedStrokeColor = getResources().getColor(R.color.color_FCDB43);

    public ImageTitleView(Context context) {
        this(context, null);
    }

    public ImageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before initView, which uses it for the head image's margins and the stroke;
        // in the opposite order both would be 0.
        strokeWidth = (int) DensityUtils.dp2px(1);
        initView(context);
    }

    /**
     * Only strokeView's background changes. It must stay the GradientDrawable set in initView, or
     * the cast throws. onDeselected applies the unselected colour, onSelected the selected one, and
     * onEnter and onLeave do nothing.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        GradientDrawable drawable = (GradientDrawable) strokeView.getBackground();
        drawable.setStroke(strokeWidth, unselectedStrokeColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        GradientDrawable drawable = (GradientDrawable) strokeView.getBackground();
        drawable.setStroke(strokeWidth, selectedStrokeColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    public final void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_album_scale_container, this, true);
        headView = layout.findViewById(R.id.iv_head_view);
        strokeView = layout.findViewById(R.id.iv_stroke_view);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headView.getLayoutParams();
        // These margins inset the image from each edge by exactly the stroke width.
        lp.leftMargin = strokeWidth;
        lp.topMargin = strokeWidth;
        lp.rightMargin = strokeWidth;
        lp.bottomMargin = strokeWidth;
        headView.setLayoutParams(lp);
        strokeView.setBackgroundResource(R.drawable.shape_album_scale_stroke);
        // The cast needs shape_album_scale_stroke to inflate to a GradientDrawable. New views
        // start with the white default stroke, not the unselected one.
        GradientDrawable drawable = (GradientDrawable) strokeView.getBackground();
        drawable.setStroke(strokeWidth, defaultStrokeColor);
    }

    // 设置头像图片
    public void setHeadView(String headUrl) {
        // A null or empty URL returns early and leaves any image already shown.
        if (headUrl == null || headUrl.isEmpty()) {
            return;
        }
        GlideRequests.with(getContext())
                .load(headUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                .transform(new CenterCrop(), new RoundedCornersTransform(2))
                .into(headView);
    }

    public void setOnImageViewClickListener(View.OnClickListener listener) {
        // null is ignored, so this cannot clear a listener that is already set.
        if (listener != null) {
            headView.setOnClickListener(listener);
        }
    }

}
