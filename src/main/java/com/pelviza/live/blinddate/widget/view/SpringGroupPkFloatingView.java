/*
 * A floating card for a two-room PK, shown over a live room. It can be dragged inside its parent
 * and slides to the nearer side when released. It switches between a waiting layout and a PK
 * layout that shows names, avatars or result images, a score bar and a countdown. Callers push
 * server state in through updateGoldPkData or showWaitingState, and the card reports button taps
 * and the end of the countdown through the SpringTwoRoomPkListener. Child views and the shared
 * disposables are set up in onFinishInflate, so the update and timer methods rely on the card
 * having been inflated from XML first. The card's lifecycle follows window attachment and
 * visibility, and detaching disposes its timers.
 */
package com.pelviza.live.blinddate.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.GoldPKData;
import com.pelviza.live.blinddate.entity.TwoRoomPkData;
import com.pelviza.live.blinddate.widget.view.anim.AudioPlayer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.DensityUtils;
import unnamed.OnViewClickListener;
import unnamed.DateUtils;
import unnamed.RxTimer;
import unnamed.StyleableIds;
import unnamed.UserInfoManager;
import unnamed.SpringTwoRoomPkListener;

public class SpringGroupPkFloatingView extends ConstraintLayout implements LifecycleOwner {

    /**
     * Last measured size of the parent, in pixels, refreshed on each measure pass. Both stay 0
     * until the card has a parent. They bound dragging and choose the snap side.
     */
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * Read from the view's XML attributes in readAttributes, and each defaults to true when unset.
     * With draggable off, touches go to the normal ConstraintLayout handling.
     */
    private boolean snapToEdge;
    private boolean draggable;
    /**
     * System touch slop in pixels: the largest step a move may make while the gesture still counts
     * as a tap.
     */
    private int touchSlop;

    private LifecycleRegistry lifecycleRegistry;
    /**
     * Holds only the current countdown's subscriptions, kept apart from the other entries in
     * disposables. A new countdown can then stop the old one without cancelling a pending hide
     * timer.
     */
    private ArrayList<Disposable> countdownDisposables = new ArrayList<>();
    /**
     * 等待匹配对手的UI
     */
    private View waitingContainer;
    /**
     * PKing 的UI
     */
    private View pkingContainer;
    /**
     * Holds the countdown text. It is shown in the matched state and hidden in the result state.
     */
    private View timeContainer;
    /**
     * 取消匹配
     */
    private TextView cancelPkText;
    /**
     * 我方昵称
     */
    private TextView selfNickNameText;
    /**
     * 正在直播的语音房是我方,昵称显示敌方的
     */
    private TextView otherNickNameText;
    /**
     * 正在直播的语音房是我方
     */
    private HeadView selfHeadView;
    /**
     * 正在直播的语音房是我方头像显示的是敌方
     */
    private HeadView otherHeadView;
    /**
     * PK进度条
     */
    private PKProgressBar pkProgressBar;
    /**
     * PK 倒计时
     */
    private TextView timeText;
    /**
     * 等待下一场 PK
     */
    private TextView waitNextPkText;
    /**
     * 隐藏悬浮窗的 View
     */
    private View hideView;

    /**
     * Set once a move step reaches 2 px and reset on each ACTION_DOWN.
     */
    private boolean hasMoved = false;
    private boolean clickPending = false; // 是否准备执行点击逻辑（未拖动）
    private float touchStartX; // 记录 ACTION_DOWN 时的 X
    private float touchStartY;
    /**
     * The pkStatus value for a matched PK that is counting down; "2" is handled as the result
     * state.
     */
    private String readyStatus = "1";
    private SpringTwoRoomPkListener floatListener;
    private OnViewClickListener clickListener;
    /**
     * Plays the alert sound at the 10-second tick of the countdown.
     */
    private AudioPlayer audioPlayer;
    /**
     * Receiver for stop, start-next and countdown-end events. It may stay null, and every call
     * site checks it.
     */
    public void setOnSpringTwoRoomPKFloatListener(SpringTwoRoomPkListener springTwoRoomPkListener) {
        this.floatListener = springTwoRoomPkListener;
    }

    public SpringGroupPkFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public SpringGroupPkFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The child click handlers are not attached yet but are wrapped in
     * clickListener, because the child views are looked up only later, in onFinishInflate.
     */
    public SpringGroupPkFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lifecycleRegistry = new LifecycleRegistry(this);
        clickListener = new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Cancel ends matching through onStopClick, and wait-next asks for a new match
                // through onStartClick. The hide button only sets this card to GONE.
                cancelPkText.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(@NonNull View view) {
                        if (floatListener != null) {
                            floatListener.onStopClick();
                        }
                    }
                });
                waitNextPkText.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(@NonNull View view) {
                        if (floatListener != null) {
                            floatListener.onStartClick();
                        }
                    }
                });
                hideView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(@NonNull View view) {
                        setVisibility(GONE);
                    }
                });
            }
        };
        readAttributes(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        audioPlayer = new AudioPlayer(this);
    }

    /**
     * The registry is driven only by the attach, detach and window visibility callbacks in this
     * class.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Schedules the card to go GONE after the delay. A negative delay becomes 4000 ms, while 0 is
     * passed through unchanged. The subscription joins disposables so that detaching cancels it,
     * which needs onFinishInflate to have created that composite. Timer errors are only logged.
     */
    @SuppressLint("CheckResult")
    private void hideAfterDelay(long delayMillis) {
        try {
            disposables.add(RxTimer.delay(delayMillis < 0 ? 4000 : delayMillis).subscribe(aLong -> {
                setVisibility(GONE);
            }, throwable -> {
                Logger.debug("RedFloatingView", throwable.getMessage());
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 of the styleable array is snapToEdge and index 1 is draggable; both are true when
     * missing. The array is recycled right after reading.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.SpringGroupPkFloatingView);
        snapToEdge = array.getBoolean(0, true);
        draggable = array.getBoolean(1, true);
        array.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching moves the lifecycle to CREATED; START and RESUME come from
        // onWindowVisibilityChanged.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching ends the lifecycle and disposes every timer still held, the countdown and any
        // pending hide included. The composite stays usable if the card is attached again.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Looks up every child by id, then runs clickListener once to attach the three button
     * handlers. That call must come after the lookups, because the handlers are set on those
     * fields. The timer composite is created here, so no timer may start before inflation
     * finishes.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        waitingContainer = findViewById(R.id.lfsgp_containerWaiting);
        pkingContainer = findViewById(R.id.lfsgp_containerPking);
        timeContainer = findViewById(R.id.lfsgp_containerTime);
        cancelPkText = findViewById(R.id.lfsgp_tvCancelPk);
        selfNickNameText = findViewById(R.id.lfsgp_tvNickName);
        otherNickNameText = findViewById(R.id.lfsgp_tvOtherNickName);
        selfHeadView = findViewById(R.id.lfsgp_headView);
        otherHeadView = findViewById(R.id.lfsgp_headViewOther);
        pkProgressBar = findViewById(R.id.lfsgp_pkProgressbar);
        timeText = findViewById(R.id.lfsgp_tvTime);
        waitNextPkText = findViewById(R.id.lfsgp_tvWaitNextPk);
        hideView = findViewById(R.id.lfsgp_ivHide);
        clickListener.onViewClick(this);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's size is read after this view measures itself. The bounds are only as fresh
        // as this view's last measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            int[] location = new int[2];
            parentView.getLocationOnScreen(location);
            parentHeight = parentView.getMeasuredHeight();
            parentWidth = parentView.getMeasuredWidth();
        }
    }

    /**
     * When draggable, every touch is handled here and the parent is told not to intercept, so a
     * scrolling container cannot take the drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    hasMoved = false; // 初始化标志位
                    clickPending = true;
                    touchStartX = x;
                    touchStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // x and y are relative to this view, and the view moves by the delta on each
                    // event. The finger therefore stays near the same local point, and the delta
                    // is the step since the last event rather than since ACTION_DOWN.
                    float deltaX = x - touchStartX;
                    float deltaY = y - touchStartY;
                    // 如果移动距离超过阈值，不再视为点击
                    if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                        clickPending = false;
                    }
                    if (!hasMoved) {
                        // Euclidean step length. For example, a step of (3, 4) gives 5, which
                        // marks the gesture as moved.
                        double moveDistance = Math.sqrt((deltaX * deltaX + deltaY * deltaY));
                        if (moveDistance < 2.0) {
                            hasMoved = false;
                        } else {
                            hasMoved = true;
                        }
                    }
                    // 移动 View
                    float newX = getX() + deltaX;
                    float newY = getY() + deltaY;
                    // 限制控件在父容器内
                    float maxX = parentWidth - getWidth();
                    // Vertical room ends DensityUtils.dp2px(75 + paddingBottom) above the parent's
                    // bottom and dp2px(8) below its top. Example: a parent 1000 wide and a card
                    // 300 wide give maxX 700, so a newX of 760 clamps to 700 and -20 clamps to 0.
                    float maxY = parentHeight - getHeight() - DensityUtils.dp2px(75 + getPaddingBottom());
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > maxX) {
                        newX = maxX;
                    }
                    if (newY < DensityUtils.dp2px(8f)) {
                        newY = DensityUtils.dp2px(8f);
                    } else if (newY > maxY) {
                        newY = maxY;
                    }
                    setX(newX);
                    setY(newY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the card slides, with a 400 ms overshoot, to 16 dp from the left
                    // or right edge. The side comes from comparing the finger's screen X with half
                    // the parent width. centerX uses integer division, so a 1081 px parent gives
                    // 540.
                    if (snapToEdge) {
                        float centerX = parentWidth / 2;
                        if (event.getRawX() <= centerX) {
                            // 移动到左边
                            animate().setInterpolator(new OvershootInterpolator())
                                .setDuration(400)
                                .x(DensityUtils.dp2px(16f))
                                .start();
                        } else {
                            // 移到右边
                            animate().setInterpolator(new OvershootInterpolator())
                                .setDuration(400)
                                .x(parentWidth - getWidth() - DensityUtils.dp2px(16f))
                                .start();
                        }
                    }
                    // 如果准备执行点击逻辑且未发生拖动，执行点击事件
                    if (clickPending) {
                        // A gesture whose steps all stayed within the slop counts as a tap: this
                        // view is passed to clickListener.onClick and false is returned. Drags
                        // fall through to return true.
                        clickListener.onClick(this);
                        return false;
                    }
                    clickPending = false;
                    break;
            }
            return true;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Visible windows move the lifecycle through START then RESUME. GONE or INVISIBLE windows
        // move it through PAUSE then STOP.
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == GONE || visibility == INVISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Only pkType "TWOROOMPK" is handled. pkStatus "2" shows the result, and readyStatus ("1")
     * shows the live PK with a countdown; any other value changes nothing. The side is chosen by
     * comparing roomId with the red room name, so any other roomId is treated as blue.
     */
    public void updateGoldPkData(String uniqueId, GoldPKData goldPkData, String roomId, String status) {
        String pkType = goldPkData.getPkType();
        String pkStatus = goldPkData.getPkStatus();
        String pkEndTime = goldPkData.getPkEndTime();
        if ("TWOROOMPK".equals(pkType)) {
            // This result branch never calls setVisibility(VISIBLE). It updates a card that is
            // already showing, and a hidden card stays hidden.
            if ("2".equals(pkStatus)) {
                pkingContainer.setVisibility(VISIBLE);
                waitingContainer.setVisibility(GONE);
                timeContainer.setVisibility(GONE);
                // The wait-next and hide buttons appear only when uniqueId is the logged-in user's
                // id. Anyone else sees the result for 4 seconds before the card goes GONE.
                if (uniqueId.equals(UserInfoManager.loadUserId())) {
                    // 自己的通知
                    waitNextPkText.setVisibility(VISIBLE);
                    hideView.setVisibility(VISIBLE);
                } else {
                    // 其他人的通知
                    waitNextPkText.setVisibility(GONE);
                    hideView.setVisibility(GONE);
                    // 四秒自动消失
                    hideAfterDelay(4000);
                }
                TwoRoomPkData twoRoomPkData = goldPkData.getTwoRoomPkData();
                if (twoRoomPkData != null) {
                    // 红队直播间
                    String roomId1 = twoRoomPkData.getRedRoomName();
                    // 蓝队直播间
                    String roomId2 = twoRoomPkData.getBlueRoomName();
                    // 红队PK积分
                    int scoreIdentity1 = 0;
                    // An empty score counts as 0. Non-numeric text makes Integer.parseInt throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(twoRoomPkData.getRedAmount())) {
                        scoreIdentity1 = Integer.parseInt(twoRoomPkData.getRedAmount());
                    }
                    // 蓝队PK积分
                    int scoreIdentity2 = 0;
                    if (!TextUtils.isEmpty(twoRoomPkData.getBlueAmount())) {
                        scoreIdentity2 = Integer.parseInt(twoRoomPkData.getBlueAmount());
                    }
                    // 判断当前房间是否是红队
                    if (roomId.equals(roomId1)) {
                        // 我方是红队，他方是蓝队
                        selfNickNameText.setText("我方");
                        otherNickNameText.setText(twoRoomPkData.getBlueNickName());
                        // The score bar always takes this room's score first, and the flag is true
                        // when this room is red.
                        pkProgressBar.setScoresAndColors(scoreIdentity1, scoreIdentity2, true);
                        // Example: red 120 and blue 80, with this room red, gives the win image on
                        // this side and the fail image on the other. Equal scores give the tie
                        // image on both.
                        if (scoreIdentity1 > scoreIdentity2) {
                            // 红队赢
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_win);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_fail);
                        } else if (scoreIdentity1 == scoreIdentity2) {
                            // 平局
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_tie);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_tie);
                        } else {
                            // 蓝队赢
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_fail);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_win);
                        }
                    } else {
                        // 我方是蓝队，他方是红队
                        selfNickNameText.setText("我方");
                        otherNickNameText.setText(twoRoomPkData.getRedNickName());
                        pkProgressBar.setScoresAndColors(scoreIdentity2, scoreIdentity1, false);
                        selfHeadView.setHeadUrl(twoRoomPkData.getBlueAvatarUrl());
                        otherHeadView.setHeadUrl(twoRoomPkData.getRedAvatarUrl());
                        if (scoreIdentity2 > scoreIdentity1) {
                            // 蓝队赢
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_win);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_fail);
                        } else if (scoreIdentity1 == scoreIdentity2) {
                            // 平局
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_tie);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_tie);
                        } else {
                            // 红队赢
                            selfHeadView.setHeadUrl(R.drawable.text_spring_pk_fail);
                            otherHeadView.setHeadUrl(R.drawable.text_spring_pk_win);
                        }
                    }
                }
            } else if (readyStatus.equals(pkStatus)) {
                // 匹配成功开始倒计时
                setVisibility(VISIBLE);
                // Matched state: the card is forced visible with the PK and timer areas shown, and
                // the result-only buttons are hidden.
                pkingContainer.setVisibility(VISIBLE);
                waitingContainer.setVisibility(GONE);
                timeContainer.setVisibility(VISIBLE);
                waitNextPkText.setVisibility(GONE);
                hideView.setVisibility(GONE);
                TwoRoomPkData twoRoomPkData = goldPkData.getTwoRoomPkData();
                if (twoRoomPkData != null) {
                    // 红队直播间
                    String roomId1 = twoRoomPkData.getRedRoomName();
                    // 红队PK积分
                    int scoreIdentity1 = 0;
                    if (!TextUtils.isEmpty(twoRoomPkData.getRedAmount())) {
                        scoreIdentity1 = Integer.parseInt(twoRoomPkData.getRedAmount());
                    }
                    // 蓝队PK积分
                    int scoreIdentity2 = 0;
                    if (!TextUtils.isEmpty(twoRoomPkData.getBlueAmount())) {
                        scoreIdentity2 = Integer.parseInt(twoRoomPkData.getBlueAmount());
                    }
                    // Avatars and names follow the same red/blue test as the result branch, and
                    // this room's score goes first to the bar.
                    if (roomId.equals(roomId1)) {
                        // 当前房间是红队
                        selfHeadView.setHeadUrl(twoRoomPkData.getRedAvatarUrl());
                        selfNickNameText.setText("我方");
                        otherHeadView.setHeadUrl(twoRoomPkData.getBlueAvatarUrl());
                        otherNickNameText.setText(twoRoomPkData.getBlueNickName());
                        pkProgressBar.setScoresAndColors(scoreIdentity1, scoreIdentity2, true);
                    } else {
                        // 当前房间是蓝队
                        selfHeadView.setHeadUrl(twoRoomPkData.getBlueAvatarUrl());
                        selfNickNameText.setText("我方");
                        otherHeadView.setHeadUrl(twoRoomPkData.getRedAvatarUrl());
                        otherNickNameText.setText(twoRoomPkData.getRedNickName());
                        pkProgressBar.setScoresAndColors(scoreIdentity2, scoreIdentity1, false);
                    }
                }
                // The timer starts only when status is "0" or "1" and an end time is present. The
                // text is first reset to 9 sp white, because the last ten seconds of an earlier
                // countdown leave it at 12 sp red. The remaining milliseconds are truncated to
                // whole seconds, so 1500 ms starts at 1 and 999 ms gives 0.
                if (("0".equals(status) || "1".equals(status)) && !TextUtils.isEmpty(pkEndTime)) {
                    timeText.setTextSize(9);
                    timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    // PK 结束的剩余毫秒数
                    long pkEndTimeMillis = DateUtils.parseMillisWith(pkEndTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                    // The countdown counts the remaining seconds: an end 90 s away (90000 ms)
                    // counts from 90. An end time already past hides the text.
                    startCountdown(pkEndTimeMillis / 1000);
                }
            }
        }
    }

    /**
     * Shows the waiting-for-opponent layout. The timer area and buttons keep whatever visibility
     * the last update gave them.
     */
    public void showWaitingState() {
        setVisibility(VISIBLE);
        waitingContainer.setVisibility(VISIBLE);
        pkingContainer.setVisibility(GONE);
    }

    /**
     * Every timer subscription of the card. It is created in onFinishInflate and cleared on
     * detach.
     */
    private CompositeDisposable disposables;

    @SuppressLint("CheckResult")
    private void startCountdown(long totalTime) {
        for (Disposable old : countdownDisposables) {
            disposables.remove(old);
        }
        countdownDisposables.clear();
        if (totalTime > 0) {
            timeText.setVisibility(VISIBLE);
            RxTimer.countdown(totalTime).doOnSubscribe(disposable -> {
                disposables.add(disposable);
                countdownDisposables.add(disposable);
            }).subscribe(aLong -> {
                // Each tick is shown as whole seconds; for example, 42 becomes "42s".
                timeText.setText(String.format("%ss", aLong));
                // At tick 10 the text grows to 12 sp and turns red, and the alert sound is played.
                if (aLong == 10L) {
                    timeText.setTextSize(12);
                    timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F4382F));
                    if (audioPlayer != null) {
                        audioPlayer.playAsyncAutoAdaptVolume("https://cdn.example/appImage/pkdaojishi.m4a", false);
                    }
                }
                // A tick below 1 reports the end of the PK through onPunishClick.
                if (aLong < 1 && floatListener != null) {
                    floatListener.onPunishClick();
                }
            }, throwable -> {
                // Timer errors are only logged, and the text keeps its last value.
                Logger.debug("RedFloatingView", throwable.getMessage());
            });
        } else {
            timeText.setText("");
            timeText.setVisibility(INVISIBLE);
        }
    }
}
