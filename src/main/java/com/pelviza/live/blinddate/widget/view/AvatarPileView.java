/*
 * Shows a horizontal row of circular avatar images that overlap each other by a fixed amount. One
 * of three setters rebuilds the children from a list of URLs, member items or edit beans.
 * onMeasure then forces every child to an itemSize square and sums their widths minus the overlap.
 * onLayout places them left to right using the same step. itemSize and overlap are set once by
 * initAttributes from each constructor and are read by both passes.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.AvatarPileBean;
import com.pelviza.live.blinddate.entity.live.PKMemberItem;

import java.util.List;

import unnamed.CircleImageLoader;
import unnamed.DensityUtils;
import unnamed.FlagUtils;
import unnamed.StyleableIds;

public class AvatarPileView extends ViewGroup {

    /**
     * Side length in pixels of each avatar square; initAttributes replaces this literal before any
     * measuring happens.
     */
    public int itemSize = 35;
    /**
     * Pixels by which each item after the first slides back over its left neighbor, so the step
     * between left edges is item width minus this value.
     */
    public int overlap = 13;//控制每个item带来的覆盖区域
    /**
     * avatar pile view 初始化属性
     * @param context context
     * @param attrs attrs
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Density-scaled defaults apply when there are no attributes. Once attrs exist, overlap
        // keeps this default if its attribute is absent, while itemSize is taken from attribute
        // index 0, which falls back to 20 before being doubled.
        itemSize = (int) DensityUtils.dp2px(35);
        overlap = (int) DensityUtils.dp2px(13);
        if (context != null && attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.AvatarPileView);
            itemSize = (int) array.getDimension(0, 20) * 2;
            overlap = (int) array.getDimension(1, overlap);
            array.recycle();
        }
    }

    public AvatarPileView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AvatarPileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AvatarPileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count > 0) {
            int start = 0;
            for (int i = 0; i < count; i++) {
                View item = getChildAt(i);
                int w = item.getMeasuredWidth();
                item.layout(start, 0, start + w, item.getMeasuredHeight());
                start = (i + 1) * (w - overlap);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wM = MeasureSpec.getMode(widthMeasureSpec);
        int hM = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int maxH = 0;
        int maxW = 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View item = getChildAt(i);
                ViewGroup.LayoutParams originLayoutParams = item.getLayoutParams();
                // Each child's layout params are overwritten with itemSize, so every avatar
                // becomes the same square however it was added.
                originLayoutParams.width = itemSize;
                originLayoutParams.height = itemSize;
                item.setLayoutParams(originLayoutParams);
                measureChild(item, widthMeasureSpec, heightMeasureSpec);
                int width = item.getMeasuredWidth();
                int height = item.getMeasuredHeight();
                // Width accumulates as the first full width plus each later width less overlap, so
                // three 105-pixel items with overlap 39 give 105 + 66 + 66 = 237.
                if (i == 0) {
                    maxW += width;
                } else {
                    maxW = maxW + width - overlap;
                }
                maxH = Math.max(maxH, height);
            }
        }
        int mWidth = 0;
        int mHeight = 0;
        // EXACTLY keeps the parent's size, while AT_MOST and UNSPECIFIED both report the content
        // size computed in the loop above.
        switch (wM){
            case MeasureSpec.EXACTLY:
                mWidth = w;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mWidth = maxW;
                break;
        }
        switch (hM){
            case MeasureSpec.EXACTLY:
                mHeight = h;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mHeight = maxH;
                break;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * A null list leaves the current children untouched and an empty list clears them. Each URL
     * gets a new ImageView loaded through CircleImageLoader and appended in list order.
     */
    public void setAvatars(List<String> avatars) {
        if (avatars != null) {
            removeAllViews();
            int len = avatars.size();
            if (len > 0) {
                for (String avatar : avatars) {
                    ImageView iv = new ImageView(getContext());
                    CircleImageLoader.loadUrl(getContext(), avatar, iv, true, getContext().getResources().getColor(R.color.white),1);
                    addView(iv);
                }
            }
        }
    }

    public void setAvatarsList(List<PKMemberItem> avatars) {
        if (avatars != null) {
            removeAllViews();
            int len = avatars.size();
            if (len > 0) {
                for (PKMemberItem avatar : avatars) {
                    ImageView iv = new ImageView(getContext());
                    // Mystery members show a local resource picked by FlagUtils instead of their
                    // avatar URL.
                    if (FlagUtils.isMysteryMan(avatar.getMysteryMan())){
                        CircleImageLoader.loadResource(getContext(), FlagUtils.getMysteryAvatar(avatar.getMysteryMan()), iv, true, getContext().getResources().getColor(R.color.white),1);
                    }else {
                        CircleImageLoader.loadUrl(getContext(), avatar.getAvatarUrl(), iv, true, getContext().getResources().getColor(R.color.white),1);
                    }
                    addView(iv);
                }
            }
        }
    }

    /**
     * Unlike the other setters, this clears the children even for a null list. Mode 1 adds an add
     * icon and mode 2 an edit icon. Each icon is blue when the type is exactly BLUEGROUP and red
     * for any other type, null included. Any other mode shows the member avatar.
     */
    public void setEditAvatars(List<AvatarPileBean> itemBeans){
        removeAllViews();
        if(itemBeans != null && itemBeans.size() > 0) {
            for (AvatarPileBean itemBean : itemBeans){

                ImageView iv = new ImageView(getContext());
                int mode = itemBean.getMode();
                String groupType = itemBean.getType();
                if(mode == 1){
                    int res = "BLUEGROUP".equals(groupType) ? R.drawable.ic_circle_add_blue : R.drawable.ic_circle_add_red;
                    CircleImageLoader.loadResource(getContext(), res, iv, false, getContext().getResources().getColor(R.color.red),1);
                    addView(iv);
                } else if(mode == 2){
                    int res = "BLUEGROUP".equals(groupType) ? R.drawable.ic_circle_edit_blue : R.drawable.ic_circle_edit_red;
                    CircleImageLoader.loadResource(getContext(), res, iv, false, getContext().getResources().getColor(R.color.red),1);
                    addView(iv);
                } else {
                    // A null member, or a non-mystery member with an empty URL, adds no view, so
                    // the child count can end up smaller than the bean count.
                    PKMemberItem avatar = itemBean.getItem();
                    if(avatar != null){
                        if(FlagUtils.isMysteryMan(avatar.getMysteryMan())){//神秘人
                            CircleImageLoader.loadResource(getContext(), FlagUtils.getMysteryAvatar(avatar.getMysteryMan()), iv, true, getContext().getResources().getColor(R.color.white),1);
                            addView(iv);
                            // Skips the URL branch once the mystery avatar view has been added.
                            continue;
                        }
                        String url = avatar.getAvatarUrl();
                        if(!TextUtils.isEmpty(url)){
                            CircleImageLoader.loadUrl(getContext(), url, iv, true, getContext().getResources().getColor(R.color.white),1);
                            addView(iv);
                        }
                    }
                }
            }
        }
    }
}
