/*
 * Draws a full-screen burst of balloon or leaf images that fly across the activity. start launches
 * a background thread that posts a message to a Handler every 100 ms, and the handler spawns one
 * image with a random projectile path, adds it to this layout and animates it for three seconds.
 * Running animators are kept in a shared list so stop can end them once the spawning thread has
 * halted. attachTo and detachFrom place this view on, and take it off, the activity's decor view.
 */
package com.lorrano.fit_android.module.home.feedlucky;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aube.app_base.util.ScreenUtil;
import com.lorrano.fit_android.R;
import com.obviro.country.CountryUtil;

import java.util.ArrayList;
import java.util.List;

public class FeelLuckyView extends RelativeLayout {
    // 控制气球飞行的竖直方向范围
    private float minStartY;
    private float maxStartY;

    // 控制气球飞行的水平方向范围
    private float minVelocityX;
    private float maxVelocityX;

    private float minVelocityY;
    private float maxVelocityY;

    private float minLift;
    private float maxLift;

    // 气球起始位置
    private float minStartX;

    private float maxStartX;
    // 气球的图片
    private Drawable[] balloonDrawables;

    // 所有气球的动画（保存起来便于取消动画）
    private List<ValueAnimator> animators;

    // 气球动画的轨迹
    private class Trajectory {
        Trajectory(float x, float y, float vx, float vy, float a) {
            this.startX = x;
            this.startY = y;
            this.velocityX = vx;
            this.velocityY = vy;
            this.gravity = a;
        }

        float startX;

        float startY;

        float velocityX;

        float velocityY;

        float gravity;
    }

    /**
     * Read by the ticker thread and cleared by stop. Since nothing sets it back to true, a start
     * call made after stop spawns nothing.
     */
    private boolean running = true;

    private int screenWidth;

    /**
     * Sleeps 100 ms between messages, so while running about ten balloons are spawned each second.
     */
    private Runnable ticker = new Runnable() {

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(100);
                    Message message = handler.obtainMessage();
                    message.what = 0;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                spawnBalloon();
            }
        };
    };

    public FeelLuckyView(Context context) {
        super(context);
        init(context);
    }

    public FeelLuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each call starts another ticker thread, so calling it twice doubles the spawn rate.
     */
    public void start() {
        new Thread(ticker).start();
    }

    /**
     * Only animators still running are ended; the image views already added stay in this layout
     * until the view itself is removed.
     */
    @SuppressLint("NewApi")
    public void stop() {
        running = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (ValueAnimator animator : animators) {
                    if (animator.isRunning()) {
                        animator.end();
                    }
                }
                animators.clear();
            }
        }, 100); // 先让产生气球的线程停止才行，否则效果不能完全消失（后面还有产生气球）
    }

    /**
     * Picks one of two six-image sets by country code and derives every flight range from the
     * screen size. For example, on a 1000 x 2000 px screen the start height is 500 to 1600, the
     * horizontal speed is about (1000 + the 98 dp start offset) / 3 up to 1200 px/s, and the
     * upward lift is 1000 to 2000.
     */
    private void init(Context context) {
        // 设置气球的图片
        balloonDrawables = new Drawable[6];

        // 美国和墨西哥特殊处理
        String code = CountryUtil.getCountryCode(context);
        if (code.equalsIgnoreCase("US") || code.equalsIgnoreCase("MX")) {
            balloonDrawables[0] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_1);
            balloonDrawables[1] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_2);
            balloonDrawables[2] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_3);
            balloonDrawables[3] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_4);
            balloonDrawables[4] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_5);
            balloonDrawables[5] = ContextCompat.getDrawable(getContext(), R.mipmap.fl_leaf_6);
        } else {
            balloonDrawables[0] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon1);
            balloonDrawables[1] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon2);
            balloonDrawables[2] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon3);
            balloonDrawables[3] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon4);
            balloonDrawables[4] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon5);
            balloonDrawables[5] = ContextCompat.getDrawable(getContext(), R.mipmap.shuffle_balloon6);
        }

        final int h = ScreenUtil.getScreenHeight(context);
        final int w = ScreenUtil.getScreenWidth(context);
        this.screenWidth = w;
        // 设置水平方向气球开始运动的位置
        maxStartX = minStartX = ScreenUtil.dp2px(context, 98.0f);
        // 设置气球竖直方向运动的范围
        minStartY = h / 4.0f;
        maxStartY = 0.8f * h;
        // 设置气球水平方向运动的范围
        minVelocityX = (w + maxStartX) / 3.0f;
        maxVelocityX = w * 1.2f;
        minVelocityY = 0.0f;
        maxVelocityY = h / 3.0f;
        // h / 2 is integer division before the float assignment, so an odd height loses half a
        // pixel.
        minLift = h / 2;
        maxLift = h;

        animators = new ArrayList<>();
    }

    private void spawnBalloon() {
        // 设置气球飞行轨迹
        float startX = -randomBetween(minStartX, maxStartX);
        float startY = randomBetween(minStartY, maxStartY);
        float velocityX = randomBetween(minVelocityX, maxVelocityX);
        float velocityY = randomBetween(minVelocityY, maxVelocityY);
        float gravity = -randomBetween(minLift, maxLift);

        // The negative gravity makes the path bend upward.
        Trajectory trajectory = new Trajectory(startX, startY, velocityX, velocityY, gravity);

        // 设置气球样式
        ImageView balloonView = new ImageView(getContext());

        // randomBetween(0, 5) returns a value in [0, 6), since Math.random is below 1, so the cast
        // gives an index from 0 to 5 and every image can be picked.
        Drawable balloonDrawable = balloonDrawables[(int) randomBetween(0, 6 - 1)];
        balloonView.setBackgroundDrawable(balloonDrawable);

        launchBalloon(balloonView, trajectory); // 将气球添加到布局中并开始动画
    }

    // 随机返回一个在min到max+1之间的浮点数
    private float randomBetween(float min, float max) {
        // Because of the +1, a zero-width range is still usable: with min equal to max, as for the
        // start X, the result falls in [min, min + 1).
        return min + (float) (Math.random() * (max - min + 1));
    }

    @SuppressLint("NewApi")
    private void launchBalloon(final View view, final Trajectory trajectory) {
        // 将气球加入布局中
        LayoutParams balloonLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This margin only places the view before the first animation update; setX and setY then
        // move it to absolute positions inside this layout.
        balloonLP.leftMargin = -this.screenWidth / 2;
        addView(view, balloonLP);

        // 获取气球运动动画，然后启动动画
        final ValueAnimator animator = new ValueAnimator();
        // Kept so stop can end every balloon that is still flying.
        animators.add(animator);

        animator.setDuration(3000);
        // Only one value is given because the evaluator below ignores the start and end values and
        // computes the point from the fraction alone.
        animator.setObjectValues(new PointF(trajectory.startX, trajectory.startY));
        animator.setInterpolator(new LinearInterpolator());
        animator.setEvaluator(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // The 3000 ms duration is mapped to t from 0 to 3 seconds. For example, with
                // startY 1000, velocityY 300 and gravity -1500, y at t = 3 is 1000 + 900 - 6750 =
                // -4850, well above the top.
                float t = fraction * 3;

                PointF point = new PointF();
                point.x = trajectory.startX + trajectory.velocityX * t;
                point.y = trajectory.startY + trajectory.velocityY * t + 0.5f * trajectory.gravity * t * t;
                return point;
            }
        });

        animator.start();
        // The listener is added after start, but it sees every update that follows, and each
        // update copies the computed point to the view's position.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animator.getAnimatedValue();
                view.setX(point.x);
                view.setY(point.y);
            }
        });
    }

    /**
     * Attach this view to the decor view, which is the root view of an activity. So it appears on the screen. <br>
     */
    public void attachTo(Activity activity) {
        // A view that still has a parent cannot be added again, so it is first taken off any
        // earlier parent.
        detachFromParent();
        // The decor view is cast to FrameLayout, and the overlay is added on top of the whole
        // window at full size.
        FrameLayout wrapper = (FrameLayout) activity.getWindow().getDecorView();
        wrapper.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Detach the view of this widget from root view of current activity. <br>
     */
    public void detachFrom(Activity activity) {
        // release clears the activity reference, so a null activity here means the view is left
        // where it is.
        if (activity == null) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();
        frameLayout.removeView(this);
    }

    /**
     * Remove view of this widget from its parent. <br>
     */
    private void detachFromParent() {
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
