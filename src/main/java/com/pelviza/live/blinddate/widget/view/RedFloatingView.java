/*
 * Shows a draggable floating red-pack badge with an avatar, a count and a mm:ss countdown to the
 * pack's start, and opens a red-pack dialog when tapped. Packs go through enqueueRedPack, which
 * binds one at once or queues it. bindRedPack fills the views and may call startCountdown, and a
 * countdown that reaches zero binds the next queued pack. Two private fields tie these together:
 * countdownToken ends old countdowns, and countingDown holds new packs back. Touches inside the
 * badge are intercepted for onTouchEvent, which drags within the parent size recorded in
 * onMeasure, snaps to a side edge and turns a short press into a click. The child views are looked
 * up in onFinishInflate and must exist before any pack is bound.
 */
package com.pelviza.live.blinddate.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult;
import com.pelviza.live.blinddate.page.dialog.red.PlatformRedDialog;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;

import unnamed.ActivityStackManager;
import unnamed.Logger;
import unnamed.DensityUtils;
import unnamed.OnViewClickListener;
import unnamed.DateUtils;
import unnamed.RedPackType;
import unnamed.RxTimer;
import unnamed.StyleableIds;

/**
 * 悬浮控件
 *
 */
public class RedFloatingView extends ConstraintLayout {
    /**
     * 贴边
     */
    public boolean autoAttachEdge;
    /**
     * 是否可拖动
     */
    public boolean draggable;
    /**
     * 父布局的最大宽度
     */
    public int parentWidth = 0;
    /**
     * 父布局的最大高度
     */
    public int parentHeight = 0;
    /**
     * x,y坐标
     */
    public float lastX, lastY;
    /**
     * 判断是否在拖动
     */
    public boolean isDragging = false;
    /**
     * 红包数量
     */
    public TextView tvCount;
    /**
     * 红包倒计时
     */
    public TextView tvTime;
    /**
     * ImageView
     */
    public ImageView ivCover;
    /**
     * 头像
     */
    public HeadView headView;
    /**
     * View点击监听
     */
    public OnViewClickListener clickListener;
    /**
     * 红包详情
     */
    public LiveRedPackResult redPackResult;
    /**
     * 房间名称
     */
    public String roomName = "";
    /**
     * 红包队列
     */
    public Deque<LiveRedPackResult> redPackQueue = new LinkedList<>();

    public RedFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public RedFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The click listener is built first, then the two XML flags are
     * read and the system touch slop is stored for click detection.
     */
    public RedFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();

        clickListener = new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                FragmentActivity fragmentActivity = ActivityStackManager.getInstance().getTopActivity();
                // The dialog opens only if there is a top activity and a bound pack, and roomName
                // is non-empty. Otherwise a tap does nothing.
                if (null != fragmentActivity && null != redPackResult && !TextUtils.isEmpty(roomName)) {
                    PlatformRedDialog.newInstance(roomName, redPackResult.getRedPackId(), redPackResult.getRedPackType()).show(fragmentActivity.getSupportFragmentManager());
                }
            }
        };

        initAttrs(context, attrs);

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The four children are looked up by id in the inflated layout, and bindRedPack and
        // startCountdown use them without null checks.
        tvCount = findViewById(R.id.tvCount);
        tvTime = findViewById(R.id.tvTime);
        ivCover = findViewById(R.id.ivCover);
        headView = findViewById(R.id.headView);
    }

    /**
     * 触发拖动的最小距离
     */
    public int touchSlop;

    /**
     * 按下后未移动超过最小距离时视为点击
     */
    public boolean pendingClick = false;

    /**
     * 按下时的屏幕坐标
     */
    private float downRawX, downRawY;

    /**
     * 倒计时序号, 变化后旧倒计时停止
     */
    private int countdownToken;

    /**
     * 是否正在倒计时
     */
    private boolean countingDown;

    /**
     * 初始化属性
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        // Index 0 of the styleable array is autoAttachEdge and index 1 is draggable. Both default
        // to true when the attribute is absent, so a view created in code is draggable and snaps
        // to an edge.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RedFloatingView);
        autoAttachEdge = typedArray.getBoolean(0, true);
        draggable = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }


    /**
     * 入队红包数据
     */
    public void enqueueRedPack(LiveRedPackResult liveRedPackResult, String roomName) {
        // A null pack or one with an empty type is dropped. The room name is stored on the pack so
        // it can be bound later when it leaves the queue.
        if (null != liveRedPackResult && !TextUtils.isEmpty(liveRedPackResult.getRedPackType())) {
            liveRedPackResult.setCustomRoomName(roomName);
            // A pack is shown at once only while the queue is empty and no countdown is running.
            // Later ones wait here until a countdown reaches zero and pops the next.
            if (!redPackQueue.isEmpty() || countingDown) {
                redPackQueue.offer(liveRedPackResult);
                return;
            }
            // The queue is empty on this path, so the pack is added and popped again at once and
            // bound right away.
            redPackQueue.offer(liveRedPackResult);
            if (!redPackQueue.isEmpty()) {
                LiveRedPackResult pop = redPackQueue.pop();
                bindRedPack(pop, pop.getCustomRoomName());
            }
        }
    }

    /**
     * 刷新倒计时时长
     *
     * @param time  距离开始的时长
     */
    @SuppressLint("CheckResult")
    public final void startCountdown(long time) {
        // The token is raised before the new timer starts. Any earlier timer fails its takeWhile
        // check on its next tick and stops, so only one countdown ever writes to tvTime.
        final int token = ++countdownToken;
        countingDown = time > 0;
        if (time > 0) {
            tvTime.setVisibility(VISIBLE);
            RxTimer.countdown(time).takeWhile(tick -> token == countdownToken).doOnSubscribe(disposable -> {

            }).subscribe(count -> {
                // Each emitted count is split into minutes and seconds, for example 125 gives 2
                // and 5, shown as "02:05".
                long mLeft = count / 60;
                long sLeft = count - mLeft * 60;
                String timeStr = String.format("%02d:%02d", mLeft, sLeft);
                tvTime.setText(timeStr);
                // A count below 1 ends this countdown. The next queued pack is bound, which starts
                // its own countdown if needed, or the empty time is hidden.
                if (count < 1) {
                    countingDown = false;
                    if (!redPackQueue.isEmpty()) {
                        LiveRedPackResult pop = redPackQueue.pop();
                        bindRedPack(pop, pop.getCustomRoomName());
                    } else {
                        tvTime.setVisibility(INVISIBLE);
                    }
                }
            }, throwable -> {
                Logger.debug("RedFloatingView", throwable.getMessage());
            });
        } else {
            // A start time at or before now clears the text and leaves countingDown false, so the
            // next enqueued pack is bound at once.
            tvTime.setText("");
            tvTime.setVisibility(INVISIBLE);
        }
    }

    /**
     * 拦截范围内点击事件
     *
     * @param view        View
     * @param motionEvent 移动的事件
     * @return 触点是否在View范围内
     */
    public final boolean isTouchInside(View view, MotionEvent motionEvent) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for any touch inside the visible bounds takes the whole gesture from the
        // children and sends it to onTouchEvent, so child views never see those touches.
        return isTouchInside(this, ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup viewGroup = (ViewGroup) this.getParent();
        if (null != viewGroup) {
            int[] location = new int[2];
            viewGroup.getLocationOnScreen(location);
            // The parent's measured size is kept for the drag limits and the edge snap. Both stay
            // 0 until a measure pass with a parent has run.
            parentHeight = viewGroup.getMeasuredHeight();
            parentWidth = viewGroup.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            // This stops the parent, for example a scrolling container, from taking over the
            // gesture while the badge is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            float nextX = event.getX(), nextY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // lastX and lastY are view-local and are set only on ACTION_DOWN. The view
                    // moves by the delta on each move, so the finger keeps returning near that
                    // local point and the delta stays per event. For example, a down at 40 and a
                    // move to 50 shifts the view by 10.
                    float tranX = nextX - lastX, tranY = nextY - lastY;
                    // Once the finger has moved more than touchSlop from the down point in screen
                    // coordinates, the gesture is no longer treated as a click.
                    if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                        pendingClick = false;
                    }
                    if (!isDragging) {
                        // Movement shorter than 2 pixels does not mark a drag. Once set,
                        // isDragging stays true until the next ACTION_DOWN.
                        if (Math.sqrt(tranX * tranX + tranY * tranY) < 2) {
                            isDragging = false;
                        } else {
                            isDragging = true;
                        }
                    }
                    float currentX = getX(), currentY = getY();
                    float xPos = currentX + tranX, yPos = currentY + tranY;
                    // Example: a parent width of 1080 and a view width of 200 give a maxWidth of
                    // 880, which keeps the right edge inside the parent.
                    float maxWidth = parentWidth - getWidth();
                    // The bottom limit keeps clear of the padding plus 75, both passed through dp.
                    // The top limit, set below, is 60dp.
                    float maxHeight = parentHeight - getHeight() - DensityUtils.dp2px(getPaddingBottom() + 75);
                    if (xPos < 0) {
                        xPos = 0;
                    } else if (xPos > maxWidth) {
                        xPos = maxWidth;
                    }

                    if (yPos < DensityUtils.dp2px(60.0F)) {
                        yPos = DensityUtils.dp2px(60.0F);
                    } else if (yPos > maxHeight) {
                        yPos = maxHeight;
                    }
                    setX(xPos);
                    setY(yPos);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // 贴边处理
                    if (autoAttachEdge) {
                        int centerX = parentWidth / 2;
                        // The screen X of the release is compared with half the parent width. The
                        // view then animates to a 16dp margin on the nearer side with an overshoot
                        // bounce over 400 ms.
                        if (event.getRawX() <= centerX) {
                            animate().setInterpolator(new OvershootInterpolator()).setDuration(400).x(DensityUtils.dp2px(16.0F)).start();
                        } else {
                            animate().setInterpolator(new OvershootInterpolator()).setDuration(400).x(parentWidth - getWidth() - DensityUtils.dp2px(16.0F)).start();
                        }
                    }
                    // The click fires whether or not the view is snapped, but only if the press
                    // never moved past touchSlop.
                    if (pendingClick) {
                        clickListener.onClick(this);
                    }
                    pendingClick = false;
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    isDragging = false;
                    pendingClick = true;
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    lastX = nextX;
                    lastY = nextY;
                    break;
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 绑定红包数据
     */
    public final void bindRedPack(LiveRedPackResult liveRedPackResult, String roomName) {
        // The avatar URL gets an image-resize query that fits the picture within 200 by 200.
        headView.setHeadUrl(liveRedPackResult.getAvatarUrl() + "?x-oss-process=image/resize,m_lfit,h_200,w_200");
        // Only statuses "0", "1" and "4" show the badge. Any other status hides it and leaves the
        // previous pack, timer and flags as they were.
        if (!liveRedPackResult.getStatus().equals("0") &&
                !liveRedPackResult.getStatus().equals("1") &&
                !liveRedPackResult.getStatus().equals("4")) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            // Raising the token and clearing countingDown stops any countdown still running for
            // the previous pack before the new pack is bound.
            countdownToken++;
            countingDown = false;
            redPackResult = liveRedPackResult;
            this.roomName = roomName;
            String num = liveRedPackResult.getRedPackNum();
            // num must be numeric text here. The badge number appears only for more than one pack,
            // and a single pack hides it.
            if (!TextUtils.isEmpty(num) && Integer.parseInt(num) > 1) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(num);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
                tvCount.setText("1");
            }
            // 倒计时
            long startTime = 0;
            if (!TextUtils.isEmpty(liveRedPackResult.getStartTime())) {
                // This gives seconds until the start, which is negative once the start has
                // passed. A value of zero or less makes startCountdown clear and hide the time.
                startTime = (DateUtils.parseMillisWith(liveRedPackResult.getStartTime(), "yyyy-MM-dd HH:mm:ss") - DateUtils.nowMillis()) / 1000;
            }
            //  直播间玫瑰红包
            if (liveRedPackResult.getRedPackType().equals(RedPackType.LIVEROOMROSEPACK.getValue())) {
                // A rose pack always starts a countdown, whatever its status. For example, a start
                // 90 seconds away shows "01:30" and counts down.
                startCountdown(startTime);
            } else if (liveRedPackResult.getRedPackType().equals(RedPackType.LIVEROOMGIFTPACK.getValue())) {
                //  直播间礼物红包
                tvTime.setVisibility(VISIBLE);
                // 等待开启
                if (liveRedPackResult.getStatus().equals("0")) {
                    tvTime.setText("待开启");
                } else if (liveRedPackResult.getStatus().equals("1")) {
                    // A gift pack counts down only with status "1". Status "0" shows the waiting
                    // text, and other statuses leave tvTime visible with its earlier text.
                    startCountdown(startTime);
                }
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug("RedFloatingView", "========>>>> onDetachedFromWindow");
        // Raising the token makes the running timer's takeWhile end it. Clearing countingDown lets
        // a later enqueueRedPack bind its pack at once instead of queueing it.
        countdownToken++;
        countingDown = false;
    }

}
