/*
 * Implements a floating card that shows a room count and an avatar, moves with the finger inside
 * its parent, snaps to the nearer side edge on release and treats a short touch as a tap that
 * opens the friend live-room screen. onFinishInflate binds the three child views that
 * bindRoomCount fills. onMeasure records the parent size used to clamp dragging, and
 * onInterceptTouchEvent routes touches inside the card to onTouchEvent. The down coordinates and
 * isClick are shared across the down, move and up events of one gesture.
 */
package com.pelviza.live.blinddate.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.live.FriendLiveRoomCountBean;
import com.pelviza.live.blinddate.page.rec.LiveRoomForFriendActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityStackManager;
import unnamed.DensityUtils;
import unnamed.OnViewClickListener;
import unnamed.StringFormatUtil;
import unnamed.ActivityNavigator;
import unnamed.DateUtils;
import unnamed.StyleableIds;
import unnamed.UserInfoManager;

public class MoveFloatingView extends ConstraintLayout {

    /**
     * Both flags come from styled attributes and default to true; with draggable false, touches go
     * to the default ConstraintLayout handling.
     */
    public boolean stickToEdge;
    public boolean draggable;
    public int parentWidth = 0;
    public int parentHeight = 0;
    /**
     * Platform distance in pixels that a finger may travel before a touch stops counting as a tap.
     */
    public int touchSlop;
    private float downRawX, downRawY;
    public float touchDownX;
    public float touchDownY;
    public boolean isDragging = false;

    public HeadView headView;
    public TextView titleView;
    public TextView descView;

    /**
     * Runs when a gesture ends as a tap: starts LiveRoomForFriendActivity from whichever activity
     * is on top of the stack and logs an analytics event carrying DateUtils.getFjStaticTime(). It
     * does nothing when no activity is on top.
     */
    public OnViewClickListener onClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            AppCompatActivity activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity != null) {
                ActivityNavigator.start(activity, LiveRoomForFriendActivity.class, null, 1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("fjTime", DateUtils.getFjStaticTime());
                MobclickAgent.onEventObject(activity, "event_clickMatchingFloatBtn", map);
            }
        }
    };

    public boolean isClick = false;


    /**
     * Compares raw screen coordinates with the view's visible rectangle in screen space, so the
     * test follows the card after setX/setY have moved it.
     */
    public final boolean isTouchInView(View view, MotionEvent event) {
        Rect viewLocation = new Rect();
        view.getGlobalVisibleRect(viewLocation);
        //判断点击事件的x、y是否在控件的范围内
        if (viewLocation.contains((int) event.getRawX(), (int) event.getRawY())) {
            return true;
        } else {
            return false;
        }
    }

    public MoveFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public MoveFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        initAttributes(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.MoveFloatingView);
        stickToEdge = ta.getBoolean(0, true);
        draggable = ta.getBoolean(1, true);
        ta.recycle();
    }


    public void bindRoomCount(FriendLiveRoomCountBean roomCountBean) {
        setVisibility(View.VISIBLE);
        // A count of "0" shows a fixed label without the number; any other count is placed into
        // the "%s" pattern.
        if ("0".equals(roomCountBean.getCount())) {
            descView.setText(StringFormatUtil.format("正在相亲中", roomCountBean.getCount()));
        } else {
            descView.setText(StringFormatUtil.format("%s人正在相亲", roomCountBean.getCount()));
        }
        // Without an avatar URL, a bundled drawable is picked from the current user's sex value,
        // with "1" giving the female avatar. Otherwise an image-processing query asking for a
        // fit-within 200×200 resize is appended to the URL.
        if (TextUtils.isEmpty(roomCountBean.getAvatarUrl())) {
            if ("1".equals(UserInfoManager.INSTANCE.getSex())) {
                headView.setHeadUrl(R.drawable.avatar_female);
            } else {
                headView.setHeadUrl(R.drawable.avatar_male);
            }
        } else {
            headView.setHeadUrl(roomCountBean.getAvatarUrl() + "?x-oss-process=image/resize,m_lfit,h_200,w_200");
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.floatHeadView);
        titleView = findViewById(R.id.floatTvTitle);
        descView = findViewById(R.id.floatTvDes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch whose raw point lies inside this card is taken from the children, so taps on
        // the avatar or texts also reach onTouchEvent and become drags or card taps.
        return isTouchInView(this, ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewParent viewParent = getParent();
        if (viewParent != null) { // 外层布局
            ViewGroup parentGroup = (ViewGroup) viewParent;
            int[] location = new int[2];
            parentGroup.getLocationOnScreen(location);
            // The cached parent size bounds the drag clamping and the half-width test that picks
            // the snap edge; it stays 0 until this view is first measured with a parent.
            parentHeight = parentGroup.getMeasuredHeight();
            parentWidth = parentGroup.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            // Stops scrolling ancestors from taking over the gesture while the card is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    isClick = true;
                    touchDownX = x;
                    touchDownY = y;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // x and y are relative to the card, which follows the finger, so the delta
                    // from the down point is the step since the last move rather than the total
                    // drag.
                    float dx = x - touchDownX;
                    float dy = y - touchDownY;
                    // Moving past the slop from the down point on either axis cancels the tap for
                    // the rest of the gesture.
                    if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                        isClick = false;
                    }
                    boolean intercept = true;
                    if (!isDragging) {
                        // Moves shorter than 2px leave isDragging false; once a larger move sets
                        // it, it stays true until the next down.
                        if (Math.sqrt(dx * dx + dy * dy) < 2) {
                            isDragging = false;
                        } else {
                            isDragging = true;
                        }
                    }
                    // Horizontal range is [0, parentWidth - width], e.g. 0 to 780 for a 300px card
                    // in a 1080px parent. The vertical range starts 117dp from the top and ends
                    // above the bottom by the card height plus dp2px(paddingBottom + 20).
                    float maxRight = parentWidth - getWidth();
                    float maxBottom = (float) parentHeight - getHeight() - DensityUtils.dp2px(getPaddingBottom() + 20);
                    float newX = getX() + dx;
                    float newY = getY() + dy;
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > maxRight) {
                        newX = maxRight;
                    }
                    if (newY < DensityUtils.dp2px(0 + 117)) {
                        newY = DensityUtils.dp2px(0 + 117);
                    } else if (newY > maxBottom) {
                        newY = maxBottom;
                    }
                    setX(newX);
                    setY(newY);
                    return intercept;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (stickToEdge) {
                        // The finger's raw X is compared with half the parent width; for example,
                        // a release at 400 in a 1080px parent slides x to 0 with a 400ms
                        // overshooting animation.
                        if (event.getRawX() <= parentWidth / 2) {
                            animate().setInterpolator(new OvershootInterpolator())
                                    .setDuration(400)
                                    .x(DensityUtils.dp2px(0))
                                    .start();
                        } else {
                            animate().setInterpolator(new OvershootInterpolator())
                                    .setDuration(400)
                                    .x(parentWidth - getWidth() - DensityUtils.dp2px(0))
                                    .start();
                        }
                    }
                    // Only a gesture that never left the slop counts as a tap; isClick is cleared
                    // so it holds again only after the next down.
                    if (isClick) {
                        onClickListener.onClick(this);
                    }
                    isClick = false;
                    break;
                default:
                    break;
            }
            // Every event is consumed while draggable, so the card receives the rest of the
            // gesture after the down.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
