/*
 * Shows a square, circular avatar with an optional stroke ring, a secondary image, four corner tip
 * images and a pressed-state overlay, all inflated from one layout into this ConstraintLayout. The
 * constructor reads XML attributes into the stroke, head-image and click fields first, then
 * initView inflates the children and applies those values. Images load either directly from
 * drawable resources or through the GlideRequests wrapper; the Glide paths for the head and sub
 * images first drop the request when the Activity context is destroyed or finishing. Clicks reach
 * pressMaskView through the setOnClickListener override, while clickEnabled can make the view
 * swallow every touch before its children see it.
 */
package com.pelviza.live.blinddate.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.mine.UserHomeActivity;

import unnamed.ActivityNavigator;
import unnamed.GlideRequests;
import unnamed.StyleableIds;
import unnamed.ToastUtils2;

public class HeadView extends ConstraintLayout {
    /**
     * When false, onInterceptTouchEvent claims every touch event, so the press overlay and corner
     * images never receive touches; set from XML attribute index 1, default true.
     */
    public boolean clickEnabled = true;

    public Context context;
    public ImageView headImage;
    public ImageView subImage;
    public View strokeView;
    public View pressMaskView;
    /**
     * Drawable id read from XML attribute index 0; 0 means none, and initView then leaves the head
     * image empty outside the layout editor.
     */
    public int headResId;

    /**
     * Stroke ring width in pixels, also used as the head image's margin on all four sides so the
     * avatar sits inside the ring.
     */
    public int strokeWidth;
    public int strokeColor;
    /**
     * The four corner images in the order left-top, right-top, left-bottom, right-bottom;
     * setTipUrls fills them by this index.
     */
    public ImageView[] tipImages;
    public ImageView leftTopImage;
    public ImageView rightTopImage;
    public ImageView leftBottomImage;
    public ImageView rightBottomImage;
    public ImageView mysteryManMineImage;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attributes must be parsed before initView, because initView reads strokeWidth,
        // strokeColor, headResId and clickEnabled while building the children.
        parseAttributes(attrs);
        initView(context);
    }

    /**
     * setOnClickListener(null) goes through the override below, which re-enables the overlay, so
     * disabling the overlay has to come after that call.
     */
    public void disableClickPressed() {
        setOnClickListener(null);
        pressMaskView.setEnabled(false);
    }

    /**
     * The listener goes on the full-size mask so taps anywhere on the avatar trigger it and show
     * the circular pressed background; a null listener still leaves the overlay enabled.
     */
    public void enabledClickPressed(@Nullable OnClickListener clickListener) {
        pressMaskView.setOnClickListener(clickListener);
        pressMaskView.setBackgroundResource(R.drawable.click_pressed_selector_circle_back);
        pressMaskView.setEnabled(true);
    }

    public void setBottomRightViewClickListener(OnClickListener clickListener) {
        rightBottomImage.setOnClickListener(clickListener);
    }

    /**
     * Only changes the flag read by onInterceptTouchEvent; setClickable was applied once in
     * initView from the attribute value.
     */
    public void setEnableClick(boolean enable) {
        this.clickEnabled = enable;
    }

    /**
     * Showing a plain resource also hides the stroke ring; the URL loaders leave the ring as it
     * is.
     */
    public void setHeadResource(@DrawableRes int resId) {
        headImage.setImageResource(resId);
        strokeView.setVisibility(View.GONE);
    }

    /**
     * A resId of 0 clears the image directly without Glide; any other id is loaded through Glide
     * with the male avatar placeholder, data-only disk caching and a circle crop.
     */
    public void setHeadUrl(@DrawableRes int resId) {
        if (resId == 0) {
            headImage.setImageResource(resId);
            return;
        }
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        GlideRequests.with(context)
                .load(resId)
                .placeholderAndCache(R.drawable.avatar_male, DiskCacheStrategy.DATA)
                .circleCrop()
                .into(this.headImage);
    }

    /**
     * Visibility follows the id: 0 hides the badge, any other id shows it with that drawable.
     */
    public void setMysteryManMineTip(int resId) {
        try {
            if (this.mysteryManMineImage != null) {
                this.mysteryManMineImage.setVisibility(resId == 0 ? GONE : VISIBLE);
                this.mysteryManMineImage.setImageResource(resId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        enabledClickPressed(l);

    }

    /**
     * A color of 0 is ignored. Margins are refreshed from the current strokeWidth first, so call
     * setStrokeWidth before this; the cast relies on initView having set the stroke shape as the
     * background.
     */
    public void setStrokeColor(int color) {
        if (color == 0) return;
        updateHeadMargin();
        GradientDrawable drawable = (GradientDrawable) strokeView.getBackground();
        drawable.setStroke(strokeWidth, color);
    }

    public void setStrokeVisible(boolean visiable) {
        if (visiable) strokeView.setVisibility(View.VISIBLE);
        else strokeView.setVisibility(View.GONE);
    }

    /**
     * Negative widths clamp to 0. Only the field changes; the ring and margins pick it up on the
     * next setStrokeColor call.
     */
    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth >= 0) this.strokeWidth = strokeWidth;
        else this.strokeWidth = 0;
    }

    /**
     * An empty string returns without hiding the sub image, unlike the int overload, where 0 hides
     * it.
     */
    public void setSubUrl(@NonNull String url) {
        if (url.isEmpty()) return;
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        subImage.setVisibility(VISIBLE);
        GlideRequests.with(getContext()).load(url).into(this.subImage);
    }

    public void setSubUrl(@DrawableRes int resId) {
        if (resId == 0) {
            subImage.setVisibility(GONE);
            subImage.setImageResource(0);
        } else {
            subImage.setVisibility(VISIBLE);
            subImage.setImageResource(resId);
        }
    }

    /**
     * A null or empty URL clears the corner image; the view's visibility is not changed.
     */
    public void setTipRightBottomUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            rightBottomImage.setImageResource(0);
        } else {
            GlideRequests.with(getContext()).load(url).into(this.rightBottomImage);
        }
    }

    public void setTipRightBottomUrl(int resId) {
        if (resId <= 0) {
            rightBottomImage.setImageResource(0);
        } else {
            rightBottomImage.setImageResource(resId);
        }
    }

    public void setTipRightTopUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            rightTopImage.setImageResource(0);
        } else {
            GlideRequests.with(getContext()).load(url).into(this.rightTopImage);
        }
    }

    public void setTipRightTopUrl(int resId) {
        if (resId <= 0) {
            rightTopImage.setImageResource(0);
        } else {
            rightTopImage.setImageResource(resId);
        }
    }

    /**
     * Accepts one to four entries mapped by position onto tipImages; zero or more than four
     * entries are ignored entirely, and empty entries leave that corner untouched. For example
     * setTipUrls("", "a") loads "a" into the right-top image only.
     */
    public void setTipUrls(String... urls) {
        if (urls.length > 4 || urls.length <= 0) return;
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                GlideRequests.with(getContext()).load(urls[i]).into(this.tipImages[i]);
            }
        }
    }

    /**
     * Same mapping as the String overload; ids of 0 or less skip their corner, and positive ids
     * still go through Glide rather than setImageResource.
     */
    public void setTipUrls(@DrawableRes int... resId) {
        if (resId.length > 4 || resId.length <= 0) return;
        for (int i = 0; i < resId.length; i++) {
            if (resId[i] > 0) {
                GlideRequests.with(getContext()).load(resId[i]).into(this.tipImages[i]);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes the whole gesture to this view's own touch handling, so children
        // stay untouchable while clicks are disabled.
        if (!clickEnabled) return true;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以宽度为边长，保持正方形
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(sizeWidth, sizeWidth);
        // The height spec never affects the result: a width spec of 120px gives a 120 by 120 view
        // whose children are measured with EXACTLY 120 on both axes.
        int exactMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY);
        super.onMeasure(exactMeasureSpec, exactMeasureSpec);
    }

    public final void initView(Context context) {
        // With attachToRoot true the layout's children are added under this view and the returned
        // root is this view, so the lookups below search its subtree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_head_view, this, true);
        tipImages = new ImageView[4];

        headImage = rootView.findViewById(R.id.iv_head_view);
        strokeView = rootView.findViewById(R.id.iv_stroke_view);
        subImage = rootView.findViewById(R.id.iv_sub_view);

        leftTopImage = rootView.findViewById(R.id.iv_left_top);
        rightTopImage = rootView.findViewById(R.id.iv_right_top);
        leftBottomImage = rootView.findViewById(R.id.iv_left_bottom);
        rightBottomImage = rootView.findViewById(R.id.iv_right_bottom);
        pressMaskView = rootView.findViewById(R.id.press_mask_view);
        mysteryManMineImage = rootView.findViewById(R.id.iv_mystic_head_mine);

        tipImages[0] = leftTopImage;
        tipImages[1] = rightTopImage;
        tipImages[2] = leftBottomImage;
        tipImages[3] = rightBottomImage;
        // Runs only after headImage is found, so the margins match the parsed stroke width.
        updateHeadMargin();

        if (headResId == 0) {
            // Inside the layout editor a placeholder avatar is shown so previews are not blank.
            if (isInEditMode()) {
                headImage.setImageResource(R.drawable.avatar_male);
            }
        } else {
            headImage.setImageResource(headResId);
        }

        // Setting the stroke shape here is what lets later setStrokeColor calls cast the
        // background to GradientDrawable and restyle it.
        strokeView.setBackgroundResource(R.drawable.head_view_stroke);
        GradientDrawable drawable = (GradientDrawable) strokeView.getBackground();
        drawable.setStroke(strokeWidth, strokeColor);

        setClickable(clickEnabled);
    }

    /**
     * An empty userId does nothing. Without an Activity context the view shows a toast and turns
     * off its press overlay instead of navigating; otherwise it starts UserHomeActivity with the
     * id under "key_user_id".
     */
    public void openUserHome(Context context, String userId) {
        if (userId.isEmpty()) return;
        if (!(context instanceof Activity)) {
            ToastUtils2.show("去看看别人吧");
            disableClickPressed();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", userId);
        ActivityNavigator.start((Activity) context, UserHomeActivity.class, bundle, 1);
    }

    /**
     * With no attributes the fields keep their Java defaults: width 0, color 0, headResId 0, and
     * clickEnabled true from its initializer.
     */
    public final void parseAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.HeadView);
        // The dimension at index 3 is truncated to int; the color at index 2 defaults to white.
        strokeWidth = (int) typedArray.getDimension(3, 0);
        strokeColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        headResId = typedArray.getResourceId(0, 0);
        clickEnabled = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }

    /**
     * Margins are written only when strokeWidth is positive, so a width of 0 leaves whatever
     * margins the layout or an earlier call set; setLayoutParams still runs to request a new
     * layout.
     */
    public final void updateHeadMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) headImage.getLayoutParams();
        if (strokeWidth > 0) {
            layoutParams.leftMargin = strokeWidth;
            layoutParams.topMargin = strokeWidth;
            layoutParams.rightMargin = strokeWidth;
            layoutParams.bottomMargin = strokeWidth;
        }
        headImage.setLayoutParams(layoutParams);
    }

    public void setHeadUrl(@Nullable String url) {
        // Null or empty URLs keep the current image; otherwise the same Glide pipeline as the int
        // overload is used.
        if (url == null || url.isEmpty()) return;
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        GlideRequests.with(context)
                .load(url)
                .placeholderAndCache(R.drawable.avatar_male, DiskCacheStrategy.DATA)
                .circleCrop()
                .into(this.headImage);
    }
}
