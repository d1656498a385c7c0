/*
 * Shows a square avatar layered with a circular stroke ring, an avatar frame that is either a
 * static image or an SVGA animation, corner badges and a press overlay. The constructor inflates
 * the layout, looks up the children, applies XML size and stroke attributes, then initialises the
 * shared SVGA parser; initViews has to run before parseAttributes because the latter resizes the
 * looked-up views. Head setters go through two private setUrl overloads and frame setters through
 * two setStrokeUrl overloads, and the frame value decides which of the three frame layers is
 * visible. Animated frames load via GiftEffectManager and are decoded on completion, with
 * currentSvgaUrl dropping results that no longer match the latest request.
 */
package com.pelviza.live.blinddate.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ActivityNavigator;
import unnamed.GlideRequests;
import unnamed.Logger;
import unnamed.StyleableIds;
import unnamed.GiftEffectManager;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import unnamed.ToastUtils2;

public class HeadViewLayer extends ConstraintLayout {
    /**
     * Head image side in pixels from XML index 2; 0 makes the head fill the view, and negative
     * values are clamped to 0.
     */
    public int headSize = 0;

    /**
     * Ring width in pixels; the ring image is sized headSize plus twice this value.
     */
    public int strokeWidth = 0;

    public int strokeColor = 0;

    public Context context;

    public SVGAImageView svgaImage;
    public SVGAParser svgaManager;
    /**
     * The URL of the most recent loadSvga call; decode results for any other URL are discarded.
     */
    private String currentSvgaUrl;

    public ImageView headImage;          //用户头像
    public ImageView circleStrokeImage; //圆形描边背景
    public ImageView avatarStrokeImage; //头像框图片
    public ImageView leftTopImage;
    public ImageView rightTopImage;
    public ImageView leftBottomImage;
    public ImageView rightBottomImage;
    public View pressMaskView; //按压效果视图
    public ImageView mysteryManMineImage;      //神秘人头像


    public HeadViewLayer(@NonNull Context context) {
        this(context, null);
    }

    public HeadViewLayer(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadViewLayer(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Children must exist before initViews looks them up, and parseAttributes needs headImage
        // and circleStrokeImage from initViews.
        inflate(context, R.layout.head_view_layer, this);

        initViews();

        parseAttributes(context, attrs);

        // The shared parser is initialised with the context here so later loadSvga calls can
        // decode with it.
        svgaManager = SVGAParser.Companion.shareParser();
        svgaManager.init(context);
    }

    public void disableClickPressed() {
        // setOnClickListener(null) re-enables the overlay through the override below, so disabling
        // it must come after.
        setOnClickListener(null);
        pressMaskView.setEnabled(false);
    }

    public void enabledClickPressed(@Nullable OnClickListener clickListener) {
        pressMaskView.setOnClickListener(clickListener);
        pressMaskView.setBackgroundResource(R.drawable.click_pressed_selector_circle_back);
        pressMaskView.setEnabled(true);
    }

    /**
     * Exposes the head image id so callers can locate or constrain against that child.
     */
    public int getIvHeadId() {
        return R.id.ivHead;
    }

    public void hideMysteryManMine() {
        if (this.mysteryManMineImage != null) this.mysteryManMineImage.setVisibility(GONE);
    }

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

    public void setBottomRightViewClickListener(OnClickListener clickListener) {
        rightBottomImage.setOnClickListener(clickListener);
    }

    /**
     * Each combined setter applies the head first and then the frame.
     */
    public void setHeadAndStrokeRes(@DrawableRes int headResId, int strokeResId) {
        setUrl(headResId);
        setStrokeUrl(strokeResId);
    }

    public void setHeadAndStrokeUrl(String url, String strokeUrl) {
        setUrl(url);
        setStrokeUrl(strokeUrl);
    }

    public void setHeadUrlAndStrokeRes(String url, int strokeResId) {
        setUrl(url);
        setStrokeUrl(strokeResId);
    }

    /**
     * Sets the head directly and hides the animated and image frames; the circular ring keeps its
     * current visibility.
     */
    public void setHeadDefault(@DrawableRes int headResId) {
        headImage.setImageResource(headResId);

        if (svgaImage != null) {
            svgaImage.setVisibility(View.GONE);
        }
        if (avatarStrokeImage != null) {
            avatarStrokeImage.setVisibility(View.GONE);
        }
    }

    public void setHeadResAndStrokeUrl(@DrawableRes int headResId, String strokeUrl) {
        setUrl(headResId);
        setStrokeUrl(strokeUrl);
    }

    public void setHeadUrl(String url) {
        setUrl(url);
    }

    private void setUrl(@Nullable String url) {
        // Null or empty URLs, a missing context or head view, and a destroyed or finishing
        // Activity all return early; otherwise the head is made visible and loaded with a
        // placeholder, data-only caching and a circle crop.
        if (url == null || url.isEmpty() || context == null || headImage == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }
        headImage.setVisibility(VISIBLE);
        GlideRequests.with(context)
                .load(url)
                .placeholderAndCache(R.drawable.avatar_male, DiskCacheStrategy.DATA)
                .circleCrop()
                .into(this.headImage);
    }

    private void setUrl(@DrawableRes int resId) {
        // 0 clears the head without Glide; unlike the String overload, this path does not change
        // the head's visibility.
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
     * A width of 0 or less makes the head fill the view; the ring size is not recomputed here.
     */
    public void setHeadWidth(int width) {
        if (headImage == null) return;
        LayoutParams layoutParams = (LayoutParams) headImage.getLayoutParams();

        if (width <= 0) {
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = width;
            layoutParams.width = width;
        }

        headImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping and clearing the animation on detach keeps an off-screen view from continuing
        // to animate.
        super.onDetachedFromWindow();
        if (svgaImage != null) {
            svgaImage.stopAnimation();
            svgaImage.clear();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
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

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The same listener goes to the press overlay, so taps on the mask trigger it and show the
        // pressed background.
        super.setOnClickListener(l);
        enabledClickPressed(l);
    }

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

    public void showMysteryManMine(int resId) {
        if (this.mysteryManMineImage != null && resId != 0) {
            this.mysteryManMineImage.setVisibility(VISIBLE);
            this.mysteryManMineImage.setImageResource(resId);
        }
    }

    public void stopSvga() {
        // Acts only while an animation is running; a loaded but stopped animation stays visible.
        if (svgaImage != null && svgaImage.isAnimating()) {
            svgaImage.stopAnimation(true);
            svgaImage.setVisibility(GONE);
        }
    }

    public final void initViews() {
        headImage = findViewById(R.id.ivHead);
        svgaImage = findViewById(R.id.svgaImage);
        circleStrokeImage = findViewById(R.id.ivCircleStroke);
        avatarStrokeImage = findViewById(R.id.ivAvatarStroke);
        leftTopImage = findViewById(R.id.ivLeftTop);
        leftBottomImage = findViewById(R.id.ivLeftBottom);
        rightTopImage = findViewById(R.id.ivRightTop);
        rightBottomImage = findViewById(R.id.ivRightBottom);
        pressMaskView = findViewById(R.id.pressMaskView);
        mysteryManMineImage = findViewById(R.id.ivMysteryManMine);
    }

    /**
     * Records the URL as current before the asynchronous load. GiftEffectManager's callback key is
     * opened as a file path and decoded by the shared parser. If loadSvga is called with A and
     * then B before A finishes, A's onComplete sees a different currentSvgaUrl and returns, so
     * only B is shown. Errors starting the load are printed, and file or parse failures are
     * logged.
     */
    public final void loadSvga(String url) {
        if (svgaImage == null) return;
        currentSvgaUrl = url;
        try {
            GiftEffectManager.getInstance().loadEffect(url, new GiftEffectManager.Callback() {
                @Override
                public void onEffectLoaded(@NonNull String key, @Nullable Object msg) {
                    try {
                    svgaManager.decodeFromInputStream(new java.io.FileInputStream(key), key, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity item) {
                            if (!TextUtils.equals(url, currentSvgaUrl)) return;
                            svgaImage.setVideoItem(item);
                            // Passing true steps to frame 0 and starts playback from the
                            // beginning.
                            svgaImage.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            Logger.error("HeadViewLayer", "解析出错");
                        }
                    }, true);
                    } catch (java.io.IOException e) {
                        Logger.error("HeadViewLayer", "解析出错");
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads color (index 0, default white), stroke width (index 1) and head size (index 2), each
     * dimension truncated to int. The head sizing, ring resize and ring background run even
     * without attributes, so a view created in code gets a full-size head and a ring stroke of
     * width 0.
     */
    public final void parseAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HeadViewLayer);
            int size = (int) typedArray.getDimension(2, headSize);
            strokeWidth = (int) typedArray.getDimension(1, strokeWidth);
            strokeColor = typedArray.getColor(0, getResources().getColor(R.color.white));
            typedArray.recycle();

            if (size >= 0) this.headSize = size;
            else headSize = 0;
        }

        LayoutParams layoutParams = (LayoutParams) headImage.getLayoutParams();

        if (headSize <= 0) {
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.width = LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = headSize;
            layoutParams.width = headSize;
        }

        headImage.setLayoutParams(layoutParams);

        updateStrokeSize();

        // Setting this shape background is what makes the GradientDrawable cast here and in
        // resetStroke valid.
        circleStrokeImage.setBackgroundResource(R.drawable.head_view_stroke_translate);
        GradientDrawable drawable = (GradientDrawable) circleStrokeImage.getBackground();
        drawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Shows the circle ring and hides both frame layers; when width or color is 0 the ring keeps
     * its existing stroke and size.
     */
    public final void resetStroke() {
        circleStrokeImage.setVisibility(VISIBLE);
        avatarStrokeImage.setVisibility(GONE);
        svgaImage.setVisibility(GONE);
        if (strokeWidth == 0 || strokeColor == 0 || headImage == null) {
            return;
        }
        updateStrokeSize();
        GradientDrawable drawable = (GradientDrawable) circleStrokeImage.getBackground();
        drawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * An empty value resets to the ring, a ".svga" suffix selects the animated layer, and anything
     * else loads a static frame via Glide; endsWith is case-sensitive, so "frame.SVGA" takes the
     * Glide path.
     */
    private void setStrokeUrl(@Nullable String strokeUrl) {
        if (svgaImage == null || avatarStrokeImage == null)
            return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        if (TextUtils.isEmpty(strokeUrl)) {
            resetStroke();
        } else if (strokeUrl.endsWith(".svga")) {
            svgaImage.setVisibility(VISIBLE);
            circleStrokeImage.setVisibility(GONE);
            avatarStrokeImage.setVisibility(GONE);
            loadSvga(strokeUrl);
        } else {
            svgaImage.setVisibility(GONE);
            circleStrokeImage.setVisibility(GONE);
            avatarStrokeImage.setVisibility(VISIBLE);
            GlideRequests.with(getContext()).load(strokeUrl).into(avatarStrokeImage);
        }
    }

    /**
     * 0 clears the frame image and resets to the ring; any other id shows the static frame but
     * leaves the SVGA and ring visibility as they were.
     */
    private void setStrokeUrl(@DrawableRes int strokeResId) {
        if (svgaImage == null || avatarStrokeImage == null)
            return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        if (strokeResId == 0) {
            avatarStrokeImage.setImageResource(0);
            resetStroke();
        } else {
            avatarStrokeImage.setImageResource(strokeResId);
            avatarStrokeImage.setVisibility(VISIBLE);
        }
    }

    /**
     * For example, headSize 60 and strokeWidth 3 give a 66px ring, 3px larger on each side; when
     * either value is 0 or less the ring keeps its layout size.
     */
    public final void updateStrokeSize() {
        if (strokeWidth <= 0 || headSize <= 0) return;
        ViewGroup.LayoutParams params = circleStrokeImage.getLayoutParams();
        params.height = headSize + strokeWidth * 2;
        params.width = headSize + strokeWidth * 2;
        circleStrokeImage.setLayoutParams(params);
    }
}
