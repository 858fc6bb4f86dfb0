/*
 * Runs a guided workout screen that steps through the actions of one lesson, resuming at the saved
 * action when the lesson was paused. Once text-to-speech initialisation reports back,
 * startTraining shows the current action and starts a one-second ready countdown; when that
 * reaches zero, startActionPhase switches to a one-second action countdown that plays sounds,
 * speaks cues and updates the time display, then moves to the next action. The shared training
 * flag gates both loops: pausing (stop button, description, back, onStop) clears it and shows a
 * native ad, and tapping the bottom bar sets it again and restarts whichever phase was active.
 * After the last action, finishLesson stores completion in the database and preferences, posts an
 * event and opens the end screen with a preloaded ad. initViews must run before onInit, because
 * the callbacks read the lesson packet and views it sets up.
 */
package com.lorrano.fit_android.module.home.train;

import app.base.BannerAdView;
import app.base.DatabaseHelper;
import app.base.LessonCompletedEvent;
import app.base.Logger;
import app.base.RxAppCompatBaseActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aube.app_base.util.ThreadUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.ActionModel;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.LessonPacketModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.model.TrainLessonModel;
import com.lorrano.fit_android.module.vip.VipFeatureGate;
import com.lorrano.fit_android.utils.AppUtils;
import com.lorrano.fit_android.utils.DataManager;
import com.obviro.libad.ad.AdListener;
import com.obviro.libad.ad.BaseAd;
import com.obviro.libad.ad.FullAdType;
import com.obviro.libad.ad.FullScreenAd;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class TrainMainActivity extends RxAppCompatBaseActivity implements TextToSpeech.OnInitListener, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView backImage;

    @BindView(R.id.text_continue)
    TextView continueText;

    @BindView(R.id.text_count_desc)
    TextView countDescText;

    @BindView(R.id.text_count_down)
    TextView countDownText;

    @BindView(R.id.text_desc_info)
    TextView descInfoText;

    @BindView(R.id.text_desc_name)
    TextView descNameText;

    @BindView(R.id.text_current_count)
    TextView currentCountText;

    @BindView(R.id.text_total_count)
    TextView totalCountText;

    @BindView(R.id.bar_time)
    ProgressBar timeBar;

    @BindView(R.id.text_time)
    TextView timeText;

    @BindView(R.id.text_name)
    TextView nameText;

    @BindView(R.id.img_desc)
    ImageView descImage;

    @BindView(R.id.img_pre_action)
    ImageView preActionImage;

    @BindView(R.id.img_stop_action)
    ImageView stopActionImage;

    @BindView(R.id.img_next_action)
    ImageView nextActionImage;

    @BindView(R.id.layout_bottom)
    ConstraintLayout bottomLayout;

    @BindView(R.id.layout_desc)
    LinearLayout descLayout;

    @BindView(R.id.view_gif)
    GifImageView gifView;

    @BindView(R.id.text_sec)
    TextView secText;

    @BindView(R.id.group_info_panel)
    Group mInfoGroup;

    @BindView(R.id.layout_ad_container)
    FrameLayout mAdContainer;

    @BindView(R.id.layout_root)
    ConstraintLayout mRootView;

    /**
     * Used to write the lesson's status back on finish and in saveProgress; stays null if getDao
     * threw, since that exception is only printed.
     */
    private Dao<SelectLessonModel, Integer> lessonDao;
    /**
     * Deserialised from the "lesson_data" extra; its status and last action index decide where
     * training resumes, and finishLesson and saveProgress change and store them.
     */
    private SelectLessonModel lesson;

    /**
     * Read by both countdown loops and changed only through setTrainingState; while false the
     * loops keep running but their counters stay put.
     */
    private boolean training = false;
    /**
     * Sum of getTotalTime over the actions before actionIndex, used to work out how much lesson
     * time is left.
     */
    private int completedSeconds;

    /**
     * Handler and runnable of the ready loop; both are null whenever that loop is not scheduled.
     */
    private Handler readyHandler;
    private Runnable readyRunnable;

    private Handler countdownHandler;
    private Runnable countdownRunnable;

    /**
     * Seconds left before the action starts; a value of 0 or less means the ready phase is over,
     * which the bottom bar and resumeTraining use to jump straight to the action phase.
     */
    private float readyCountdown;
    /**
     * Seconds left in the current action; it equals the action's total time only before the first
     * action tick, and that is what triggers the start whistle.
     */
    private float remainingSeconds;

    /**
     * Index into lessonPacket.actionDataList of the action on screen.
     */
    private int actionIndex;
    /**
     * Taken from the "lesson_position" extra, -1 when start was used, and passed on unchanged to
     * TrainEndActivity.
     */
    private int lessonPosition;
    private ActionModel currentAction;
    private LessonPacketModel lessonPacket;

    private pl.droidsonroids.gif.GifDrawable gifDrawable;

    private TextToSpeech tts;
    /**
     * Created when the last action's countdown starts and handed to TrainEndActivity; null if that
     * point was never reached.
     */
    private BaseAd nextAd;
    /**
     * Banner shown in mAdContainer while training is paused; set to null in onDestroy so a late
     * load callback can detect that the screen is gone.
     */
    private BannerAdView nativeAd;

    private MediaPlayer mediaPlayer;

    private long startTime;

    /**
     * Launches the screen without a position extra, so initViews reads -1 for lessonPosition.
     */
    public static void start(Context context, SelectLessonModel data) {
        Intent intent = new Intent(context, TrainMainActivity.class);
        intent.putExtra("lesson_data", data);
        context.startActivity(intent);
    }

    public static void startAtPosition(Context context, SelectLessonModel data, int position) {
        LogUtils.d("TrainMainActivity", "jdoe lessonModel.id=" + data.getId() + ", lesson position=" + position);
        Intent intent = new Intent(context, TrainMainActivity.class);
        intent.putExtra("lesson_data", data);
        intent.putExtra("lesson_position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_train_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        nativeAd = new BannerAdView(getApplicationContext(), 2305, R.layout.view_native_ad2);
        // Falls back to -1 when the screen was opened through start rather than startAtPosition.
        lessonPosition = getIntent().getIntExtra("lesson_position", -1);
        LogUtils.d("TrainMainActivity", "initViews jdoe mPosition=" + lessonPosition);
        lesson = (SelectLessonModel) getIntent().getSerializableExtra("lesson_data");
        // Without a lesson there is nothing to train, so the screen closes before the speech
        // engine, DAO or media player are created.
        if (lesson == null) {
            Toast.makeText(getApplicationContext(), "lesson is not exist", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            lessonDao = DatabaseHelper.getInstance(this).getDao(SelectLessonModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Initialisation is asynchronous; onInit is the callback that starts training, so nothing
        // counts down before the engine answers.
        tts = new TextToSpeech(this, this);

        lessonPacket = DataManager.getInstance().getTargetLessonPacket(lesson.getId());

        // status 2: the lesson was interrupted, resume from the saved action
        if (lesson.getStatus() == SelectLessonModel.STATUS_PAUSE) {
            // A paused lesson resumes at its saved action, but always from that action's full
            // time, because only the index was saved.
            actionIndex = lesson.getLastActionIndex();
            currentAction = lessonPacket.actionDataList.get(actionIndex);
        } else {
            actionIndex = 0;
            currentAction = lessonPacket.actionDataList.get(actionIndex);
        }
        remainingSeconds = currentAction.getTotalTime();

        // Adds up the durations of the actions already done; with totals 30, 40 and 50 and
        // actionIndex 2 this gives 70.
        for (int i = 0; i < actionIndex; i++) {
            completedSeconds += lessonPacket.actionDataList.get(i).getTotalTime();
        }
        // lessonPacket.time is in minutes, matching completedSeconds / 60; with time 10 and 70
        // completed seconds, 10 − 1.1667 ≈ 8.83 is formatted.
        timeText.setText(AppUtils.formatHoursMinutes(lessonPacket.time - completedSeconds / 60.0f));
        // Pads the action count to two digits, so 8 actions show "/08" and 12 show "/12".
        if (lessonPacket.actionDataList.size() < 10) {
            totalCountText.setText("/0" + lessonPacket.actionDataList.size());
        } else {
            totalCountText.setText("/" + lessonPacket.actionDataList.size());
        }
        // The description panel stays hidden until descImage is tapped.
        descLayout.setVisibility(View.INVISIBLE);

        backImage.setOnClickListener(this);
        descImage.setOnClickListener(this);
        preActionImage.setOnClickListener(this);
        stopActionImage.setOnClickListener(this);
        nextActionImage.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        // A tap anywhere on the root resumes training only while the description panel is open;
        // see onClick.
        mRootView.setOnClickListener(this);
        // The bar's maximum is the action's length in seconds, and updateTimeDisplay sets the
        // seconds already used as its progress.
        timeBar.setMax(currentAction.getTotalTime());
        // Keep-screen-on is tied to the stop button view, which setTrainingState shows only while
        // training.
        stopActionImage.setKeepScreenOn(true);

        // One player is reused for every cue; playSound resets it before each clip.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onInit(int status) {
        // Training starts whether or not the engine initialised; only the language setup depends
        // on success.
        if (status == TextToSpeech.SUCCESS) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the first entry of the user's locale list is used; older
                // versions use the single default locale.
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            tts.setLanguage(locale);

            Logger.debug("init text2Speech succeed");

        } else {
            Logger.error("init text2Speech failed");
        }

        // Posting defers startTraining to the root view's UI thread after pending layout work.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                startTraining();
            }
        });
    }

    private void playSound(int resId) {
        AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
        // A null descriptor skips the sound, leaving the countdown unaffected.
        if (afd == null)
            return;
        try {
            // reset lets the same player take a new source even while it is still playing, so a
            // new cue cuts off the one before it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare is synchronous, so the clip is fully loaded before start is called.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.start();

            Logger.debug("start play sound %s", getResources().getResourceName(resId));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("play sound %d failed,%s", resId, e.getMessage());
        } finally {
            // MediaPlayer keeps its own reference after setDataSource, so the descriptor is closed
            // on every path, success or failure.
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void speak(String content) {
        // Null or empty text is ignored.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Logger.debug("text2Speech:" + tts.isSpeaking() + "    " + content);
        // QUEUE_FLUSH is used only when nothing is being spoken, so a cue that arrives during
        // speech is dropped rather than queued; for example, the action name spoken one second
        // after "next" is lost if "next" is still playing.
        if (tts != null && !tts.isSpeaking()) {
            Logger.debug("start speak %s", content);
            tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void showGif() {
        try {
            // The action's url is looked up by name as a drawable resource in this app's package.
            int id = getApplicationContext().getResources().getIdentifier(currentAction.getUrl(), "drawable",
                    getApplication().getPackageName());
            // The previous animation is recycled before a new one replaces it, freeing its native
            // bitmap memory.
            if (gifDrawable != null) {
                gifDrawable.recycle();
            }

            gifDrawable = new pl.droidsonroids.gif.GifDrawable(getApplicationContext().getResources(), id);
            gifDrawable.setLoopCount(32767);
            gifDrawable.addAnimationListener(new pl.droidsonroids.gif.AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                }
            });
            // Starting and pausing the animation is left to the callers: startTraining,
            // startActionPhase, the bottom bar, resumeTraining, onBackPressed and finishLesson.
            gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the flag is cleared here; both loops keep their schedule but hold their counters.
        setTrainingState(false);
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
        // The same quit fragment instance is toggled, so a second back press hides it again
        // instead of leaving the screen.
        if (QuitLessonFragment.getInstance().isUserVisible()) {
            QuitLessonFragment.getInstance().hide();
        } else {
            QuitLessonFragment.getInstance().show(this, R.id.layout_root, lesson);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing both loops keeps any further tick from running after the screen is destroyed.
        setActionCountdownRunning(false);
        setReadyCountdownRunning(false);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Speech and sound are released with the screen; onStop only stops speaking. Both are
        // null when initViews closed the screen for a missing lesson.
        if (tts != null) {
            tts.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    private void setReadyCountdownRunning(boolean running) {
        // Any existing loop is cancelled first, so calling with true restarts the loop and two
        // ready loops never run together.
        if (readyHandler != null) {
            readyHandler.removeCallbacks(readyRunnable);
            readyHandler = null;
            readyRunnable = null;
        }
        if (running) {
            readyHandler = new Handler();
            readyRunnable = new Runnable() {
                @Override
                public void run() {
                    // The tick reschedules itself even while training is false, but the value
                    // only falls while training, so a pause keeps it. With a ready time of 10, the
                    // first tick already shows 9.
                    if (training) {
                        readyCountdown--;
                        // When the count reaches zero, the ready loop ends and
                        // startActionPhase starts the action countdown, so no tick reposts
                        // after this return.
                        if (readyCountdown <= 0) {
                            startActionPhase();
                            return;
                        }
                        // With the count falling once per second, "ready" is spoken at 4, then
                        // "3", "2" and "1"; at 0 the action phase starts instead.
                        if (readyCountdown == 4.0f) {
                            speak("ready");
                        }
                        if (readyCountdown > 0 && readyCountdown < 4.0f) {
                            speak((int) readyCountdown + "");
                        }
                        // Rounding up with ceil means a fractional count shows as the next whole
                        // second.
                        String countText = String.valueOf((int) Math.ceil(readyCountdown));

                        countDownText.setText(countText);
                        String countDescStr = String.format(getResources().getText(R.string.count_desc).toString(), (int) Math.ceil(readyCountdown));
                        countDescText.setText(countDescStr);
                    }
                    // Reposted every second until cancelled or until the count reaches zero.
                    readyHandler.postDelayed(this, 1000);
                }
            };
            startTime = System.currentTimeMillis();
            // Posting without delay makes the first tick run at once, which is why the first value
            // shown is already one less than the ready time.
            readyHandler.post(readyRunnable);
            countDownText.setVisibility(View.VISIBLE);
            countDescText.setVisibility(View.VISIBLE);
        }
    }

    private void setActionCountdownRunning(boolean running) {
        // As with the ready loop, the previous action loop is removed before a new one can start.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler = null;
            countdownHandler = null;
        }
        if (running) {
            countdownHandler = new Handler();
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    if (training) {
                        // First tick of a fresh action: it plays the start whistle and takes one
                        // second off without updating the display. For a 30-second action, the
                        // next tick shows 29 with the countdown sound, and the count keeps falling
                        // by one each second.
                        if (remainingSeconds == currentAction.getTotalTime()) {
                            remainingSeconds--;
                            playSound(R.raw.begin_whistle);
                            countdownHandler.postDelayed(this, 1000);
                            return;
                        }
                        if (remainingSeconds > 0) {
                            playSound(R.raw.countdown);
                        }

                        updateTimeDisplay(remainingSeconds);

                        // At 7 seconds the encouragement is spoken, and at 5 down to 1 the number
                        // itself, subject to speak dropping cues while it is already talking.
                        int seconds = (int) remainingSeconds;
                        if (seconds == 7) {
                            speak("5 more seconds, come on!");
                        }
                        if (seconds > 0 && seconds <= 5) {
                            speak(seconds + "");
                        }

                        // At zero the end whistle plays and nextAction runs one second later;
                        // returning without a repost ends this loop.
                        if (remainingSeconds <= 0) {
                            playSound(R.raw.end_whistle);
                            ThreadUtil.postOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    nextAction();
                                }
                            }, 1000);
                            return;
                        }
                    }
                    // Like the ready loop, this reposts even when training is false, and only
                    // counts down while training.
                    if (training) {
                        remainingSeconds--;
                    }
                    countdownHandler.postDelayed(this, 1000);
                }
            };
            startTime = System.currentTimeMillis();
            countdownHandler.post(countdownRunnable);
        }
    }

    /**
     * resume selects whether the time shown is the seconds still left (true) or the action's full
     * length (false).
     */
    public void showAction(boolean resume) {
        countDownText.setVisibility(View.VISIBLE);
        countDescText.setVisibility(View.VISIBLE);

        // Shows a 1-based action number padded to two digits, so index 0 shows "01".
        final int count = actionIndex + 1;
        if (count < 10) {
            currentCountText.setText("0" + count);
        } else {
            currentCountText.setText(String.valueOf(count));
        }

        // Recomputed from scratch so that moving either forward or back leaves the sum correct.
        completedSeconds = 0;
        for (int i = 0; i < actionIndex; i++) {
            completedSeconds += lessonPacket.actionDataList.get(i).getTotalTime();
        }
        if (resume) {
            updateTimeDisplay(remainingSeconds);
        } else {
            updateTimeDisplay(currentAction.getTotalTime());
        }

        descNameText.setText(currentAction.getName());
        // The description text stores line breaks as a literal backslash and n, which are turned
        // into real newlines here.
        descInfoText.setText(currentAction.getDesc().replace("\\n", "\n"));

        nameText.setText(currentAction.getName());
        // The previous arrow is hidden on the first action and the next arrow on the last,
        // matching the bounds checked in previousAction and nextAction.
        if (actionIndex == 0) {
            preActionImage.setVisibility(View.INVISIBLE);
        } else {
            preActionImage.setVisibility(View.VISIBLE);
        }
        if (actionIndex == lessonPacket.actionDataList.size() - 1) {
            nextActionImage.setVisibility(View.INVISIBLE);
        } else {
            nextActionImage.setVisibility(View.VISIBLE);
        }
        showGif();
    }

    private void resetReadyCountdown() {
        // String.valueOf of a float gives text such as "10.0"; while training, the first ready
        // tick, run at once, replaces it with the integer form.
        readyCountdown = currentAction.getReadyTime();
        countDownText.setText(String.valueOf(readyCountdown));
        String countDescStr = String.format(getResources().getText(R.string.count_desc).toString(), (int) readyCountdown);
        countDescText.setText(countDescStr);

        // The action loop is stopped before the ready loop starts, so the two phases never tick
        // together.
        setActionCountdownRunning(false);
        setReadyCountdownRunning(true);
    }

    private void updateTimeDisplay(float seconds) {
        // Math.rint rounds to the nearest whole second, with halves going to the even value.
        secText.setText(String.format(getResources().getText(R.string.action_sec).toString(), (int) Math.rint(seconds)));
        int difference = (int) Math.rint(seconds);
        // Progress is the seconds already used: a 30-second action with 12 left shows 18.
        timeBar.setProgress(currentAction.getTotalTime() - difference);
        // Lesson minutes left = time − (completedSeconds + seconds used in this action) / 60; with
        // time 10, completedSeconds 70, total 40 and 12 left, that is 10 − 98/60 ≈ 8.37.
        float timeLast = lessonPacket.time - (completedSeconds + currentAction.getTotalTime() - seconds) / 60.0f;
        // Clamped so the display never shows negative time when the actions add up to more than
        // lessonPacket.time.
        if (timeLast < 0) {
            timeLast = 0;
        }
        timeText.setText(AppUtils.formatHoursMinutes(timeLast));
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            onBackPressed();
        } else if (v == descImage) {
            // Opening the description pauses training and cancels both loops, but readyCountdown
            // and remainingSeconds are kept, so the bottom bar resumes from where the user
            // stopped.
            setTrainingState(false);
            setReadyCountdownRunning(false);
            setActionCountdownRunning(false);
            descLayout.setVisibility(View.VISIBLE);
        } else if (v == preActionImage) {
            previousAction();
        } else if (v == stopActionImage) {
            // The pause button hides the info panel, shows and loads the banner ad, then cancels
            // both loops.
            toggleAdView(false);

            setActionCountdownRunning(false);
            setReadyCountdownRunning(false);
            setTrainingState(false);
        } else if (v == nextActionImage) {
            nextAction();
        } else if (v == bottomLayout) {
            // The bottom bar only has a listener while paused, since setTrainingState(true)
            // removes it; this branch restarts the action loop if the ready phase has ended,
            // otherwise the ready loop.
            setTrainingState(true);
            toggleAdView(true);

            if (readyCountdown <= 0) {
                startActionPhase();
            } else {
                if (gifDrawable != null) {
                    gifDrawable.start();
                }
                setReadyCountdownRunning(true);
            }
        } else if (v == mRootView) {
            // performClick reaches the bottom bar's listener because the description can only be
            // opened in a paused state.
            if (descLayout.getVisibility() == View.VISIBLE) {
                bottomLayout.performClick();
            }
        }
    }

    public void nextAction() {
        // Reaching the end, from the countdown or the next button, finishes the lesson instead of
        // moving on.
        if (actionIndex >= lessonPacket.actionDataList.size() - 1) {
            finishLesson();
            return;
        }
        currentAction = lessonPacket.actionDataList.get(++actionIndex);
        if (currentAction == null) {
            return;
        }

        speak("next");
        // Resetting to the full length makes the first action tick play the start whistle again.
        remainingSeconds = currentAction.getTotalTime();
        timeBar.setMax(currentAction.getTotalTime());
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                speak(currentAction.getName());
            }
        }, 1000);

        showAction(false);
        // The next action begins with its own ready countdown, and the action loop stops until
        // that countdown ends.
        resetReadyCountdown();
    }

    public void previousAction() {
        // Does nothing on the first action.
        if (actionIndex <= 0) {
            return;
        }
        currentAction = lessonPacket.actionDataList.get(--actionIndex);

        if (currentAction == null) {
            return;
        }

        showAction(false);
        resetReadyCountdown();
    }

    public void startActionPhase() {
        // The ready loop is cancelled before the action loop starts, so only one phase ticks at a
        // time.
        setReadyCountdownRunning(false);
        setActionCountdownRunning(true);
        countDownText.setVisibility(View.INVISIBLE);
        countDescText.setVisibility(View.INVISIBLE);
        String countDescStr = String.format(getResources().getText(R.string.count_desc).toString(), (int) readyCountdown);
        countDescText.setText(countDescStr);

        // On the last action the end-of-lesson ad is loaded during its countdown so it can be
        // handed to the end screen; this runs each time that phase starts, including after a
        // resume, so a new ad replaces nextAd.
        if (actionIndex + 1 == lessonPacket.actionDataList.size()) {
            loadLessonEndAd();
        }
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    private void startTraining() {
        // The flag is set before the ready loop starts, so its first tick already counts down.
        setTrainingState(true);

        // remainingSeconds still holds the value set in initViews here, which is the current
        // action's full length.
        showAction(true);
        resetReadyCountdown();
        if (gifDrawable != null) {
            gifDrawable.start();
        }

        // "start" is spoken at once and the first action's name one second later.
        speak("start");
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                speak("first action.  " + currentAction.getName());
            }
        }, 1000);
    }

    private void loadLessonEndAd() {
        // When another lesson follows, a banner is prepared; otherwise a full-screen in-app ad is
        // used.
        if (DataManager.getInstance().getNextLesson(lesson.getId()) != null) {
            nextAd = new BannerAdView(getApplicationContext(), 2306, R.layout.view_native_ad2);
        } else {
            nextAd = new FullScreenAd(getApplicationContext(), 2307, FullAdType.AppInner);
        }
        if (nextAd == null) {
            return;
        }

        nextAd.load(this, new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * The single place where the flag changes; it also swaps the controls, so the bottom bar is
     * clickable only while paused and the arrows and stop button appear only while training.
     */
    public void setTrainingState(boolean training) {
        this.training = training;
        if (training) {
            bottomLayout.setBackgroundResource(R.drawable.shape_corner);
            bottomLayout.setOnClickListener(null);
            // The arrows follow the same first-and-last rule as showAction, so they never point
            // past the ends of the list.
            if (actionIndex != 0) {
                preActionImage.setVisibility(View.VISIBLE);
            }
            if (actionIndex != lessonPacket.actionDataList.size() - 1) {
                nextActionImage.setVisibility(View.VISIBLE);
            }
            stopActionImage.setVisibility(View.VISIBLE);

            continueText.setVisibility(View.INVISIBLE);
            descLayout.setVisibility(View.INVISIBLE);
        } else {
            bottomLayout.setBackgroundResource(R.color.btn_action_bg);
            preActionImage.setVisibility(View.INVISIBLE);
            nextActionImage.setVisibility(View.INVISIBLE);
            stopActionImage.setVisibility(View.INVISIBLE);

            continueText.setVisibility(View.VISIBLE);
            bottomLayout.setOnClickListener(this);
        }
    }

    private void finishLesson() {
        // Both loops stop before anything is saved, so no tick runs during the finish.
        setReadyCountdownRunning(false);
        setActionCountdownRunning(false);
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
        // The lesson is marked finished, the resume index is cleared and the lasting-day count
        // goes up by one.
        lesson.setStatus(SelectLessonModel.STATUS_FINISHED);
        lesson.setLastTrainDate(System.currentTimeMillis());
        lesson.setLastActionIndex(0);
        lesson.setLessonLastingDay(lesson.getLessonLastingDay() + 1);
        try {
            // A failed update is only printed; the training record, event and totals below are
            // still written.
            lessonDao.update(lesson);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Date curDate = new Date();
        // Records today's date, local time, as yyyy-MM-dd; createIfNotExists adds the row only
        // when no row with the same id already exists.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String curStr = format.format(curDate);
        TrainLessonModel trainRecord = new TrainLessonModel(lesson.getId(), curStr);
        try {
            DatabaseHelper.getInstance(this).getDao(TrainLessonModel.class).createIfNotExists(trainRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        DataManager.getInstance().recordContinousDays();

        // Subscribers on the default EventBus are told that a lesson was completed.
        EventBus.getDefault().post(new LessonCompletedEvent());

        // Adds this lesson's minutes to the running total kept in shared preferences.
        final float trainTime = SPUtils.getInstance().getFloat(Config.KEY_TOTAL_TRAIN_TIME, 0.0f);
        SPUtils.getInstance().put(Config.KEY_TOTAL_TRAIN_TIME, trainTime + lessonPacket.time);
        try {
            // If starting the end screen throws, this screen stays open, because finish is
            // skipped.
            TrainEndActivity.start(lessonPacket, nextAd, lessonPosition);
            finish();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void saveProgress(boolean inProgress) {
        // true saves a paused status together with the current action index, which initViews uses
        // to resume; false resets to idle at index 0. Seconds within the action are not saved.
        if (inProgress) {
            lesson.setStatus(SelectLessonModel.STATUS_PAUSE);
            lesson.setLastActionIndex(actionIndex);
        } else {
            lesson.setStatus(SelectLessonModel.STATUS_IDEL);
            lesson.setLastActionIndex(0);
        }
        try {
            lessonDao.update(lesson);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void resumeTraining() {
        // Uses the same branching as the bottom bar, but neither sets the training flag nor hides
        // the ad.
        if (readyCountdown <= 0) {
            startActionPhase();
        } else {
            if (gifDrawable != null) {
                gifDrawable.start();
            }
            setReadyCountdownRunning(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping pauses training and swaps in the ad container, the same as tapping pause,
        // before speech is stopped. It is shut down in onDestroy, so it speaks again on return.
        stopActionImage.performClick();
        tts.stop();
    }

    private void toggleAdView(boolean showInfo) {
        // Restoring the info panel brings back the ready texts only while the ready countdown is
        // still running.
        if (showInfo) {
            mInfoGroup.setVisibility(View.VISIBLE);
            if (readyCountdown > 0) {
                countDescText.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.VISIBLE);
            }
            secText.setVisibility(View.VISIBLE);
            mAdContainer.setVisibility(View.GONE);
        } else {
            mInfoGroup.setVisibility(View.GONE);
            countDescText.setVisibility(View.INVISIBLE);
            countDownText.setVisibility(View.INVISIBLE);
            secText.setVisibility(View.GONE);
            mAdContainer.setVisibility(View.VISIBLE);
            // A new banner load is requested on each pause.
            nativeAd.load(this, new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The load may finish after onDestroy has released the banner, in which case
                    // nothing is shown.
                    if (nativeAd == null) {
                        return;
                    }
                    final View adView = nativeAd.getView();
                    if (adView != null && mAdContainer != null) {
                        final View closeBtn = adView.findViewById(R.id.iv_close);
                        if (closeBtn != null) {
                            closeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mAdContainer != null) {
                                        mAdContainer.removeAllViews();
                                        VipFeatureGate.isVipEnabled(TrainMainActivity.this);
                                    }
                                }
                            });
                        }
                        // The container is cleared before adding, so repeated pauses never stack
                        // ad views.
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(adView);
                    }
                }

                @Override
                public void onAdFailed() {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }
}
