/*
 * Runs a full-screen tally counter with eight persistent long counts that can be shown one at a
 * time, four at once, or as a reorderable list of rows. onCreate measures the window, sizes the
 * title bar and the bottom banner, restores every setting and count from SharedPreferences, starts
 * a worker thread, and installs a CounterRenderView built with this activity as the content.
 * Touches arrive in onTouch, which passes each new finger to handleTouch and tracks drags itself;
 * handleTouch changes counts, press flags and mode, opens the rename, reset, settings and info
 * dialogs, and arms a one-second hold task. onResume restarts the view's thread, the SoundPool and
 * the banner, and onPause stops them, releases the sounds and saves state through savePreferences,
 * so each pause must follow a resume.
 */
package com.ralvalor.counter;

import C0.g_2;
import C0.h_2;
import C0.j_2;

import listeners.DismissClickListener;

import U1.a_2;

import app.counter.ConsentFailureListener;
import app.counter.ConsentSuccessListener;
import app.counter.CounterDismissListener;
import app.counter.CounterRenderView;
import app.counter.LinkOpenListener;
import app.counter.CounterDialogClick;
import app.counter.ResetCounterListener;
import app.counter.DialogClickListener;
import app.counter.ScreenOnToggleListener;
import app.counter.CounterOptionsListener;
import ui.SoundCheckListener;
import app.counter.CounterTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.Ne;

import consent.ConsentManager;

import y0.f_2;

/**
 * The activity is its own touch listener, since onCreate registers it on renderView. Nearly all
 * state is public so the listener, task and view classes built with this activity can read and
 * change it directly.
 */
public class CounterActivity extends Activity implements View.OnTouchListener {
    /**
     * These static ad fields belong to the class, not to one activity instance, so they keep their
     * values across recreation; onCreate clears adViewAdded and adViewShownFlag, and also the
     * three session flags when ads are enabled, before anything reads them.
     */
    public static boolean adsSessionFlag;
    public static boolean adsInitFlag;
    public static boolean adsActive;
    /**
     * adViewAdded means showAdBanner has built adLayout; adViewShownFlag means adLayout is
     * currently attached to rootFrame. Each removal of adLayout in this class also clears
     * adViewShownFlag, and onResume attaches it only while that flag is false, so the two must
     * change together to avoid adding the same view twice.
     */
    public static boolean adViewAdded;
    public static boolean adViewShownFlag;
    /**
     * Static root of the content view, replaced in each onCreate; it holds renderView and, while
     * shown, adLayout on top of it.
     */
    public static FrameLayout rootFrame;
    /**
     * Pixel position and height of the banner, set in onCreate; the banner is placed so that its
     * bottom edge meets the bottom of the measured window height.
     */
    public static float adTopMarginPx;
    public static float adHeightPxValue;
    /**
     * Banner size in density-independent pixels, handed to the banner when showAdBanner builds it.
     */
    public static int adWidthDpValue;
    public static int adHeightDpValue;

    /**
     * loadBitmaps reads the width, height and size fields in this block as pixel dimensions and
     * truncates each to int; Bitmap.createScaledBitmap rejects a width or height of zero, so every
     * such field must hold at least 1 before it runs.
     */
    public float draggedHalfHeight;
    public float listDragY;
    public Bitmap plusSingleBmp1;
    public float plusSizeSingle;
    public int listDragCounter;
    public Bitmap plusSingleBmp2;
    public float plusSizeQuad;
    public int listDragRow;
    public Bitmap plusSingleBmp0;
    public float nameHeightSingle;
    public float minusSizeSingle;
    public Bitmap plusSingleBmp3;
    public float nameHeightQuad;
    public float minusSizeQuad;
    public Bitmap plusQuadBmp1;
    public float resetSizeSingle;
    public Bitmap plusQuadBmp2;
    public float resetSizeQuad;
    public Bitmap plusQuadBmp0;
    public Bitmap plusQuadBmp3;
    public Bitmap minusSingleBmp1;
    public Bitmap minusSingleBmp2;
    public Bitmap minusSingleBmp0;
    public Bitmap minusSingleBmp3;
    public Bitmap minusQuadBmp1;
    public float digitWidthSingle;
    public Bitmap minusQuadBmp2;
    public float digitHeightSingle;
    public Bitmap minusQuadBmp0;
    public float digitWidthQuad;
    public Bitmap minusQuadBmp3;
    public float digitHeightQuad;
    public Bitmap resetSingleBmp1;
    public float titleFrameWidth;
    public float digitSpacingSingle;
    public Bitmap resetSingleBmp2;
    public float titleFrameHeight;
    public float digitSpacingQuad;
    public Bitmap resetSingleBmp0;
    public float panelFrameWidth;
    /**
     * Time of the last settings tap, recorded together with settingsPressed; infoPressTime does
     * the same for the info button.
     */
    public long settingsPressTime;
    public Bitmap resetSingleBmp3;
    public Vibrator vibrator;
    public float panelFrameHeight;
    public Bitmap resetQuadBmp1;
    public float dragHandleWidth;
    public float listRowHeight;
    public long infoPressTime;
    public Bitmap resetQuadBmp2;
    /**
     * screenWidth and screenHeight start as the window size in pixels; when ads are enabled
     * onCreate later shrinks screenHeight to the space above the banner, while screenHeightOrig
     * keeps the full height used to size the settings dialog.
     */
    public float screenWidth;
    public float dragHandleHeight;
    public float dragHandleOffsetY;
    public Bitmap digitBmp0;
    public Bitmap resetQuadBmp0;
    public float screenHeight;
    public float settingsWidth;
    public float dragHandleX;
    public Bitmap digitBmp1;
    public Bitmap resetQuadBmp3;
    public float screenHeightOrig;
    public float settingsHeight;
    public float listNameX;
    public Bitmap digitBmp2;
    public Bitmap draggedHandleBmp;
    /**
     * Holds densityDpi, dots per inch such as 420, not the scale factor, which is why the
     * conversions in onCreate divide by 160 to turn dp into pixels and back.
     */
    public float screenDensity;
    public float infoX;
    public float listNameOffsetY;
    public Bitmap digitBmp3;
    public Bitmap panelHighlightBmp;
    public float layoutWidth;
    public float infoWidth;
    public float smallTitleTextSize;
    public Bitmap digitBmp4;
    public Bitmap listPlusBmp;
    public float titleBarWidth;
    public float infoHeight;
    public float titleTextSize;
    public Bitmap digitBmp5;
    public Bitmap listMinusBmp;
    public float titleBarHeight;
    public float headerTitleX;
    public float bgWidth;
    public Bitmap digitBmp6;
    public Paint headerTitlePaint;
    public float selectorX;
    public float titleTextY;
    public float bgHeight;
    public Bitmap digitBmp7;
    public Paint headerSubtitlePaint;
    public float selectorWidth;
    public float headerTitleSize;
    public Bitmap digitBmp8;
    public Paint shadowPaint;
    public float selectorY;
    public float bgY;
    public long createTime;
    public Bitmap digitBmp9;
    public Paint titlePaint;
    public float selectorHeight;
    public float slotTextWidth;
    public Bitmap digitBmp10;
    public Paint textPaint;
    public float counterAreaWidth;
    public float bgX;
    public Bitmap scaledBgBitmap;
    public Bitmap smallDigitBmp0;
    public Paint panelFillPaint;
    public float counterAreaY;
    public float tab1X;
    public Bitmap smallDigitBmp1;
    public Paint panelBorderPaint;
    /**
     * The ConsentManager obtained in initAds, kept for the lifetime of this instance.
     */
    public ConsentManager adsSession;
    public float counterAreaHeight;
    public float singleModeWidth;
    public Bitmap smallDigitBmp2;
    public Paint panelFramePaint;
    public float listWidth;
    public float singleModeHeight;
    public Bitmap smallDigitBmp3;
    public Paint fadePaint;
    public float listTop;
    public float tab2X;
    public Bitmap smallDigitBmp4;
    public Paint backgroundPaint;
    public float contentHeight;
    public float quadModeWidth;
    public Bitmap smallDigitBmp5;
    public Paint highlightPaint;
    public RelativeLayout adLayout;
    public float listCountRight;
    public float quadModeHeight;
    public Bitmap smallDigitBmp6;
    public Paint dividerPaint;
    /**
     * Preferences file named "prefs"; opened in onCreate and written again by savePreferences,
     * which must use exactly the same keys.
     */
    public SharedPreferences prefs;
    public float listCountOffsetY;
    public float tab3X;
    public Bitmap smallDigitBmp7;
    public Paint tabPaint;
    public Canvas canvas;
    public float headerSubtitleX;
    public float listModeWidth;
    public Bitmap smallDigitBmp8;
    public Paint lightBlueFilterPaint;
    public CounterRenderView renderView;
    public float headerSubtitleY;
    public float listModeHeight;
    public Bitmap smallDigitBmp9;
    public float headerSubtitleSize;
    public float listPlusHeight;
    public Bitmap smallDigitBmp10;
    /**
     * Worker thread started once in onCreate with a CounterTask of variant 2; it is separate from
     * renderView's own thread and onPause waits for it to end.
     */
    public Thread gameThread;
    public float listPlusWidth;
    public Bitmap titleFrameBmp;
    public float listPlusX;
    public float selectorDragX;
    public Bitmap settingsBmp;
    public float slotOffsetY;
    public float selectorDragY;
    public Bitmap infoBmp;
    public float listMinusHeight;
    public int selectorDragCounter;
    public Bitmap dragHandleBmp;
    public ColorMatrixColorFilter blueFilter;
    /**
     * Boxed start and last timestamps, both reset to the same current time in onCreate and again
     * in every onResume.
     */
    public Long startTimeLong;
    public float listMinusWidth;
    public Bitmap bmpTab1;
    public ColorMatrixColorFilter lightBlueFilter;
    public Long lastTimeLong;
    public float listMinusX;
    public float listDragStartX;
    public Bitmap bmpTab2;
    /**
     * Rebuilt in every onResume and released in every onPause, so it is only usable between the
     * two.
     */
    public SoundPool soundPool;
    public float listMinusOffsetY;
    public float listDragX;
    public Bitmap bmpTab3;
    public float draggedHalfWidth;
    public float listDragStartY;
    public Bitmap panelFrameBmp;
    /**
     * Both flags are final and true, so every branch guarded by them runs as written and the else
     * branch in showAdBanner is never taken.
     */
    public final boolean adRealFlag = true;
    public final boolean adsEnabledFlag = true;
    /**
     * Each flag is raised when its dialog opens; info and settings refuse to open a second copy
     * while theirs is set, and onResume reattaches the banner only while all three are false.
     */
    public boolean infoShowing = false;
    public boolean settingsShowing = false;
    public boolean counterDialogFlag = false;
    /**
     * onTouch ignores every event while this is FALSE, which covers the time between onPause and
     * the end of the next onResume.
     */
    public Boolean resumedFlag = Boolean.FALSE;
    public boolean mPaused = false;
    /**
     * loadBitmaps adds one for each bitmap it creates; onCreate zeroes it just before starting the
     * worker thread.
     */
    public int bitmapCount = 0;
    public final int bitmapTotal = 62;
    /**
     * SoundPool ids loaded in onResume; zero is their value before loading and after onPause, and
     * every play call checks for zero first, so no sound is played while the pool is released.
     */
    public int decrementSoundId = 0;
    public int tapSoundId = 0;
    public int deniedSoundId = 0;
    public int soundSlot0 = 0;
    public int soundSlot1 = 0;
    public int soundSlot2 = 0;
    public int soundSlot3 = 0;
    public int soundSlot4 = 0;
    /**
     * Left and right volumes passed to SoundPool.play, in the range 0 to 1.
     */
    public final float decrementVolume = 1.0F;
    public final float tapVolume = 1.0F;
    /**
     * The refusal sound is played at 15% volume, and at 70% of that (0.105) when an inactive quad
     * panel is touched.
     */
    public final float deniedVolume = 0.15F;
    public final float counterVolume0 = 1.0F;
    public final float counterVolume1 = 1.0F;
    public final float counterVolume2 = 1.0F;
    public final float counterVolume3 = 1.0F;
    public final float counterVolume4 = 1.0F;
    public boolean soundOn = true;
    /**
     * 0 leaves the volume keys to the system, 1 makes both keys count up, 2 makes volume up count
     * up and volume down count down; see onKeyDown.
     */
    public int volControlMode = 0;
    public boolean vibrateOn = true;
    public boolean hasVibrator = false;
    public boolean stayAwake = false;
    /**
     * Vibration length in milliseconds for every tap feedback.
     */
    public final int vibrateMillis = 50;
    /**
     * Per-panel geometry: index 0 is the single-counter panel and indices 1 to 4 are the four quad
     * panels.
     */
    public final float[] panelX = new float[5];
    public final float[] panelY = new float[5];
    public final float[] panelWidth = new float[5];
    public final float[] panelHeight = new float[5];
    public final float[] firstButtonX = new float[5];
    public final float[] firstButtonY = new float[5];
    public final float[] secondButtonX = new float[5];
    public final float[] secondButtonY = new float[5];
    public final float[] thirdButtonX = new float[5];
    public final float[] thirdButtonY = new float[5];
    public final float[] nameY = new float[5];
    /**
     * 0 is single-counter mode, 1 is quad mode and 2 is list mode; handleTouch, onKeyDown and
     * onTouch all branch on it.
     */
    public int counterMode = 0;
    /**
     * Counter shown in single mode, and the counters shown in quad panels 1 to 4; all are indices
     * 0 to 7 into counts, clamped to that range wherever a touch sets them.
     */
    public int currentCounter = 1;
    public int currentCounter1 = 0;
    public int currentCounter2 = 1;
    public int currentCounter3 = 2;
    public int currentCounter4 = 3;
    /**
     * Counter and panel that the most recently opened quad reset or rename dialog concerns; they
     * stay set after the dialog closes.
     */
    public int editCounter = 0;
    public int editPanel = 0;
    /**
     * Eight counts, indexed by counter id; the minus paths in this class decrement only when the
     * count is above zero, so they never take a count below 0.
     */
    public final long[] counts = new long[8];
    /**
     * Default names, written to preferences only when no stored name exists yet and then replaced
     * by the stored value.
     */
    public final String[] counterNames = new String[]{"Counter 1", "Counter 2", "Counter 3", "Counter 4", "Counter 5",
            "Counter 6", "Counter 7", "Counter 8"};
    /**
     * Maps list row to counter id; onCreate starts it as 0 to 7 and the drop logic in onTouch
     * moves one entry at a time, so it stays a permutation of 0 to 7.
     */
    public final int[] listOrder = new int[8];
    /**
     * Per-counter choice among the five sound slots, 0 to 4; playCounterSound plays nothing for
     * any other value.
     */
    public final int[] counterSoundIndex = new int[8];
    public final float[] nameX = new float[5];
    public final float[] nameTextY = new float[5];
    public final float[] imageLeft = new float[5];
    public final float[] imageTop = new float[5];
    public final float[] imageWidth = new float[5];
    public final float[] imageHeight = new float[5];
    public final float[] countRightX = new float[5];
    public final float[] countTopY = new float[5];
    public boolean bmpScaledBgCreated = false;
    public final int progressDuration = 500;
    public boolean loadingScreen = true;
    /**
     * volatile makes a write from one thread visible to reads on another without extra locking.
     */
    public volatile boolean layoutReady = false;
    /**
     * Circular hit areas for the plus, minus and reset buttons of each panel, using the same 0 to
     * 4 panel index as the geometry arrays.
     */
    public final float[] plusCenterX = new float[5];
    public final float[] plusCenterY = new float[5];
    public final float[] plusRadius = new float[5];
    public final float[] minusCenterX = new float[5];
    public final float[] minusCenterY = new float[5];
    public final float[] minusRadius = new float[5];
    public final float[] resetCenterX = new float[5];
    public final float[] resetCenterY = new float[5];
    public final float[] resetRadius = new float[5];
    /**
     * Boxed flags for the two drags onTouch tracks: dragging a counter from the selector strip in
     * quad mode, and dragging a list row by its handle.
     */
    public Boolean selectorDragFlag = Boolean.FALSE;
    public Boolean listDragFlag = Boolean.FALSE;
    /**
     * State of a pending long press: holdFlag is true while holdTask is posted, holdStartX and
     * holdStartY are where it began, and holdTarget is a panel index in quad mode but a counter id
     * in list mode.
     */
    public boolean holdFlag = false;
    public String copiedText = "";
    public int holdTarget = 0;
    public float holdStartX = 0.0F;
    public float holdStartY = 0.0F;
    /**
     * Press flags and times for panel buttons are indexed by panel 0 to 4, while the list button
     * arrays are indexed by counter id, not by row, so a pressed state follows its counter when
     * rows move.
     */
    public final boolean[] plusPressed = new boolean[5];
    public final long[] plusPressTime = new long[5];
    public final boolean[] minusPressed = new boolean[5];
    public final long[] minusPressTime = new long[5];
    public final boolean[] resetPressed = new boolean[5];
    public final long[] resetPressTime = new long[5];
    public final boolean[] listPlusPressed = new boolean[8];
    public final long[] listPlusPressTime = new long[8];
    public final boolean[] listMinusPressed = new boolean[8];
    public final long[] listMinusPressTime = new long[8];
    public boolean settingsPressed = false;
    public boolean infoPressed = false;
    /**
     * Three tables of 20 colour filters each; counterColors entries are stored per counter
     * alongside them.
     */
    public final ColorMatrixColorFilter[] colorFilters = new ColorMatrixColorFilter[20];
    public final ColorMatrixColorFilter[] themeHighlightFilters = new ColorMatrixColorFilter[20];
    public final ColorMatrixColorFilter[] themePressedFilters = new ColorMatrixColorFilter[20];
    public int selectedCounter = 0;
    public final int[] counterColors = new int[8];
    /**
     * Handler() binds to the looper of the thread constructing the activity, so tasks posted to
     * either handler run on that thread.
     */
    public final Handler handlerA = new Handler();
    /**
     * CounterTask variants: 0 is posted in onResume until the ads are initialized, 1 is removed in
     * onPause, 3 is posted one second after a hold begins, and variant 2 runs on gameThread.
     */
    public final CounterTask adsInitTask = new CounterTask(this, 0);
    public final CounterTask pauseTask = new CounterTask(this, 1);
    public final Handler handlerB = new Handler();
    public final CounterTask holdTask = new CounterTask(this, 3);

    //Bitmaps scaled to the current layout sizes
    public static void loadBitmaps(CounterActivity activity) {
        // Every bitmap is decoded at its resource pixel size and then scaled with filtering to a
        // size read from the activity's layout fields, so those fields must be computed before
        // this runs.
        final Resources res = activity.getResources();
        BitmapFactory.Options bmpFac = new BitmapFactory.Options();
        bmpFac.inScaled = false;								//unscaled
        bmpFac.inSampleSize = 1;
        bmpFac.inTargetDensity = 320;

        // The background is made first, and bmpScaledBgCreated is raised only after it exists.
        activity.scaledBgBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.logo, bmpFac),
                (int) activity.bgWidth, (int) activity.bgHeight, true);
        activity.bitmapCount++;
        activity.bmpScaledBgCreated = true;

        // Large digits 0 to 9 for the single-counter panel; index 10 holds the blank digit image
        // at the same size.
        activity.digitBmp0 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit0, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit1, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit2, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit3, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit4, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit5, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit6, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit7, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit8, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit9, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;
        activity.digitBmp10 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit_blank, bmpFac),
                (int) activity.digitWidthSingle, (int) activity.digitHeightSingle, true);
        activity.bitmapCount++;

        // The same eleven digit images again at the smaller size used by the quad panels and list
        // rows.
        activity.smallDigitBmp0 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit0, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit1, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit2, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit3, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit4, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit5, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit6, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit7, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit8, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit9, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;
        activity.smallDigitBmp10 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.digit_blank, bmpFac),
                (int) activity.digitWidthQuad, (int) activity.digitHeightQuad, true);
        activity.bitmapCount++;

        // The panel image is scaled twice, once for the title frame and once for the counter
        // panels.
        activity.titleFrameBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.panel, bmpFac),
                (int) activity.titleFrameWidth, (int) activity.titleFrameHeight, true);
        activity.bitmapCount++;
        activity.panelFrameBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.panel, bmpFac),
                (int) activity.panelFrameWidth, (int) activity.panelFrameHeight, true);
        activity.bitmapCount++;
        activity.settingsBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.btn_settings, bmpFac),
                (int) activity.settingsWidth, (int) activity.settingsHeight, true);
        activity.bitmapCount++;
        activity.infoBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.btn_info, bmpFac),
                (int) activity.infoWidth, (int) activity.infoHeight, true);
        activity.bitmapCount++;
        activity.dragHandleBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.slot, bmpFac),
                (int) activity.dragHandleWidth, (int) activity.dragHandleHeight, true);
        activity.bitmapCount++;
        activity.bmpTab1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.mode_single, bmpFac),
                (int) activity.singleModeWidth, (int) activity.singleModeHeight, true);
        activity.bitmapCount++;
        activity.bmpTab2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.mode_quad, bmpFac),
                (int) activity.quadModeWidth, (int) activity.quadModeHeight, true);
        activity.bitmapCount++;
        activity.bmpTab3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.mode_list, bmpFac),
                (int) activity.listModeWidth, (int) activity.listModeHeight, true);
        activity.bitmapCount++;
        activity.listPlusBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.list_plus, bmpFac),
                (int) activity.listPlusWidth, (int) activity.listPlusHeight, true);
        activity.bitmapCount++;
        activity.listMinusBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.list_minus, bmpFac),
                (int) activity.listMinusWidth, (int) activity.listMinusHeight, true);
        activity.bitmapCount++;
        // The same image as the list drag handle, sized to twice the stored half width and half
        // height for the row being dragged.
        activity.draggedHandleBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.slot, bmpFac),
                (int) (activity.draggedHalfWidth * 2.0F), (int) (activity.draggedHalfHeight * 2.0F), true);
        activity.bitmapCount++;
        // Highlight image scaled to exactly the panel frame size, so it can cover a panel drawn
        // with panelFrameBmp.
        activity.panelHighlightBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.panel_repeat, bmpFac),
                (int) activity.panelFrameWidth, (int) activity.panelFrameHeight, true);
        activity.bitmapCount++;

        // Each round button gets four state images (resources 0 to 3) at two sizes, one for single
        // mode and one for quad mode; btim and size are reused for each decode.
        Bitmap btim;
        int size;

        btim = BitmapFactory.decodeResource(res, R.drawable.plus0, bmpFac);
        size = (int) activity.plusSizeSingle;
        activity.plusSingleBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus3, bmpFac);
        size = (int) activity.plusSizeSingle;
        activity.plusSingleBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus1, bmpFac);
        size = (int) activity.plusSizeSingle;
        activity.plusSingleBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus2, bmpFac);
        size = (int) activity.plusSizeSingle;
        activity.plusSingleBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;

        btim = BitmapFactory.decodeResource(res, R.drawable.plus0, bmpFac);
        size = (int) activity.plusSizeQuad;
        activity.plusQuadBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus3, bmpFac);
        size = (int) activity.plusSizeQuad;
        activity.plusQuadBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus1, bmpFac);
        size = (int) activity.plusSizeQuad;
        activity.plusQuadBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.plus2, bmpFac);
        size = (int) activity.plusSizeQuad;
        activity.plusQuadBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;

        btim = BitmapFactory.decodeResource(res, R.drawable.minus0, bmpFac);
        size = (int) activity.minusSizeSingle;
        activity.minusSingleBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus3, bmpFac);
        size = (int) activity.minusSizeSingle;
        activity.minusSingleBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus1, bmpFac);
        size = (int) activity.minusSizeSingle;
        activity.minusSingleBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus2, bmpFac);
        size = (int) activity.minusSizeSingle;
        activity.minusSingleBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;

        btim = BitmapFactory.decodeResource(res, R.drawable.minus0, bmpFac);
        size = (int) activity.minusSizeQuad;
        activity.minusQuadBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus3, bmpFac);
        size = (int) activity.minusSizeQuad;
        activity.minusQuadBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus1, bmpFac);
        size = (int) activity.minusSizeQuad;
        activity.minusQuadBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.minus2, bmpFac);
        size = (int) activity.minusSizeQuad;
        activity.minusQuadBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;

        btim = BitmapFactory.decodeResource(res, R.drawable.reset0, bmpFac);
        size = (int) activity.resetSizeSingle;
        activity.resetSingleBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset3, bmpFac);
        size = (int) activity.resetSizeSingle;
        activity.resetSingleBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset1, bmpFac);
        size = (int) activity.resetSizeSingle;
        activity.resetSingleBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset2, bmpFac);
        size = (int) activity.resetSizeSingle;
        activity.resetSingleBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;

        btim = BitmapFactory.decodeResource(res, R.drawable.reset0, bmpFac);
        size = (int) activity.resetSizeQuad;
        activity.resetQuadBmp0 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset3, bmpFac);
        size = (int) activity.resetSizeQuad;
        activity.resetQuadBmp3 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset1, bmpFac);
        size = (int) activity.resetSizeQuad;
        activity.resetQuadBmp1 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
        btim = BitmapFactory.decodeResource(res, R.drawable.reset2, bmpFac);
        size = (int) activity.resetSizeQuad;
        activity.resetQuadBmp2 = Bitmap.createScaledBitmap(btim, size, size, true);
        activity.bitmapCount++;
    }

    /**
     * Reacts to one new finger at (x, y) in view pixels. The regions are tested with separate if
     * statements rather than else-if, so a point inside overlapping regions triggers every
     * matching action in the order written: title bar, selector strip, panel buttons, names, then
     * list rows.
     */
    public final void handleTouch(float x, float y) {
        //Title bar: settings, info and mode buttons
        if (y >= 0.0F && y < titleBarHeight + 0.0F && x >= 0.0F && x < titleBarWidth + 0.0F) {
            // The settings button sits at the top-left corner of the title bar; a second tap while
            // the dialog is open is ignored.
            if (y >= 0.0F && y < settingsHeight + 0.0F && x >= 0.0F && x < settingsWidth + 0.0F && !settingsShowing) {
                // The banner is detached before any dialog opens and adViewShownFlag cleared, so
                // onResume can attach it again later.
                if (adViewAdded && adViewShownFlag) {
                    if (adLayout != null) {
                        rootFrame.removeView(adLayout);
                    }
                    adViewShownFlag = false;
                }
                settingsPressed = true;
                settingsPressTime = System.currentTimeMillis();
                showSettingsDialog();
                if (tapSoundId != 0 && soundOn) {
                    // SoundPool.play takes left and right volume, priority, loop count and
                    // playback rate; title bar taps play the tap sound at half volume and at rate
                    // 2.0, twice the normal speed.
                    soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                }
                if (hasVibrator && vibrateOn) {
                    vibrator.vibrate(vibrateMillis);
                }
            }
            if (y >= 0.0F && y < infoHeight + 0.0F) {
                if (x >= infoX && x < infoX + infoWidth && !infoShowing) {
                    infoPressed = true;
                    infoPressTime = System.currentTimeMillis();
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                    }
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                    if (adViewAdded && adViewShownFlag) {
                        if (adLayout != null) {
                            rootFrame.removeView(adLayout);
                        }
                        adViewShownFlag = false;
                    }
                    showInfoDialog();
                }
            }
            if (y >= 0.0F && y < singleModeHeight + 0.0F) {
                // Switching to single mode clears the press flags of panel 0 so a stale pressed
                // state is not shown on the new panel; nothing happens when this mode is already
                // active.
                if (x >= tab1X && x < tab1X + singleModeWidth && counterMode != 0) {
                    counterMode = 0;
                    plusPressed[0] = false;
                    minusPressed[0] = false;
                    resetPressed[0] = false;
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                    }
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
            }
            if (y >= 0.0F && y < quadModeHeight + 0.0F) {
                if (x >= tab2X && x < tab2X + quadModeWidth && counterMode != 1) {
                    counterMode = 1;
                    // Entering quad mode clears the press flags of panels 1 to 4 only, since panel
                    // 0 belongs to single mode.
                    for (int panel = 1; panel < 5; panel++) {
                        plusPressed[panel] = false;
                        minusPressed[panel] = false;
                        resetPressed[panel] = false;
                    }
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                    }
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
            }
            if (y >= 0.0F && y < listModeHeight + 0.0F) {
                if (x >= tab3X && x < tab3X + listModeWidth && counterMode != 2) {
                    counterMode = 2;
                    // List mode uses per-counter press flags, so all eight are cleared.
                    for (int counter = 0; counter < 8; counter++) {
                        listPlusPressed[counter] = false;
                        listMinusPressed[counter] = false;
                    }
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                    }
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
            }
        }

        //Counter selector strip in single counter mode
        if (counterMode == 0) {
            // The strip is split into eight equal slots, one per counter. Example: selectorX 40
            // and selectorWidth 800 make each slot 100 px; x = 295 gives (255 / 800) × 8 = 2.55,
            // floored to counter 2. The clamp keeps the result in 0 to 7.
            if (y >= selectorY && y < selectorY + selectorHeight) {
                if (x >= selectorX && x < selectorX + selectorWidth) {
                    int counter = (int) Math.floor((x - selectorX) / selectorWidth * 8.0F);
                    if (counter < 0) {
                        counter = 0;
                    }
                    if (counter > 7) {
                        counter = 7;
                    }
                    // Press flags are cleared only when the selection really changes, while the
                    // tap sound at rate 1.5 plays even when the same slot is tapped again.
                    if (currentCounter != counter) {
                        plusPressed[0] = false;
                        minusPressed[0] = false;
                        resetPressed[0] = false;
                    }
                    currentCounter = counter;
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume, tapVolume, 0, 0, 1.5F);
                    }
                }
            }
        }

        //Plus, minus, reset and hold regions of the counter panels
        if (y >= counterAreaY && y < counterAreaY + counterAreaHeight && x >= 0.0F && x < counterAreaWidth + 0.0F) {
            int mode = counterMode;
            if (mode == 0) {
                float dx = x - plusCenterX[0];
                float dy = y - plusCenterY[0];
                // A button counts as hit when the touch lies strictly inside its circle. Example:
                // centre (200, 300) and radius 50; a touch at (230, 340) is exactly 50 away and
                // misses, while (230, 330) is about 42.4 away and hits.
                if ((float) Math.sqrt(dy * dy + dx * dx) < plusRadius[0]) {
                    counts[currentCounter] += 1L;
                    plusPressTime[0] = System.currentTimeMillis();
                    plusPressed[0] = true;
                    playCounterSound(currentCounter);
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
                float minusDx = x - minusCenterX[0];
                float minusDy = y - minusCenterY[0];
                if ((float) Math.sqrt(minusDy * minusDy + minusDx * minusDx) < minusRadius[0]) {
                    int counter = currentCounter;
                    long count = counts[counter];
                    // A count already at zero stays at zero and plays the quiet refusal sound
                    // instead; the pressed flag and time are set either way.
                    if (count > 0L) {
                        counts[counter] = count - 1L;
                        if (decrementSoundId != 0 && soundOn) {
                            soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                        }
                    } else {
                        if (deniedSoundId != 0 && soundOn) {
                            soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                        }
                    }
                    minusPressTime[0] = System.currentTimeMillis();
                    minusPressed[0] = true;
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
                float resetDx = x - resetCenterX[0];
                float resetDy = y - resetCenterY[0];
                if ((float) Math.sqrt(resetDy * resetDy + resetDx * resetDx) < resetRadius[0]) {
                    // Resetting a counter that is already zero only gives refusal feedback;
                    // otherwise a confirmation dialog opens and the count itself is left to
                    // ResetCounterListener variant 0.
                    if (counts[currentCounter] == 0L) {
                        if (deniedSoundId != 0 && soundOn) {
                            soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                        }
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    } else {
                        resetPressTime[0] = System.currentTimeMillis();
                        resetPressed[0] = true;
                        if (tapSoundId != 0 && soundOn) {
                            soundPool.play(tapSoundId, tapVolume, tapVolume, 0, 0, 1.3F);
                        }
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                        if (adViewAdded && adViewShownFlag) {
                            rootFrame.removeView(adLayout);
                            adViewShownFlag = false;
                        }
                        // Set before the dialog is shown so onResume will not reattach the banner
                        // while the dialog is up.
                        counterDialogFlag = true;
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reset_one, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        builder.setNegativeButton("Cancel", new DismissClickListener(7))
                                .setPositiveButton("Yes", new ResetCounterListener(this, 0));
                        AlertDialog dialog = builder.create();
                        dialog.setOnDismissListener(new CounterDismissListener(this, 5));
                        dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
                //Long hold on the count starts the hold task
                float countTop = countTopY[0];
                // The hold area spans eight single-mode digit widths to the left of the count's
                // right edge. Example: countRightX 900 and digitSpacingSingle 90 give x from 180
                // up to 900 within one digit height. After 1000 ms holdTask runs unless onTouch
                // cancels it.
                if (y >= countTop && y < countTop + digitHeightSingle) {
                    float countRight = countRightX[0];
                    if (x >= countRight - digitSpacingSingle * 8.0F && x < countRight) {
                        holdFlag = true;
                        holdStartX = x;
                        holdStartY = y;
                        handlerB.postDelayed(holdTask, 1000L);
                    }
                }
            } else if (mode == 1) {
                // Each quad panel resolves which counter it shows, then applies the same plus,
                // minus and reset handling as single mode to that counter.
                for (int panel = 1; panel < 5; panel++) {
                    //A panel showing the same counter as an earlier panel is inactive
                    int counter = currentCounter1;
                    boolean duplicate = false;
                    if (panel == 2) {
                        counter = currentCounter2;
                        duplicate = counter == currentCounter1;
                    }
                    if (panel == 3) {
                        counter = currentCounter3;
                        if (counter == currentCounter2) {
                            duplicate = true;
                        }
                        if (counter == currentCounter1) {
                            duplicate = true;
                        }
                    }
                    if (panel == 4) {
                        counter = currentCounter4;
                        if (counter == currentCounter3) {
                            duplicate = true;
                        }
                        if (counter == currentCounter2) {
                            duplicate = true;
                        }
                        if (counter == currentCounter1) {
                            duplicate = true;
                        }
                    }
                    // Touching anywhere inside an inactive panel plays the refusal sound at 70% of
                    // its usual volume and rate 0.8, and none of its buttons act.
                    if (duplicate) {
                        float left = panelX[panel];
                        if (x > left && x < left + panelWidth[panel]) {
                            float top = panelY[panel];
                            if (y > top && y < top + panelHeight[panel]) {
                                if (deniedSoundId != 0 && soundOn) {
                                    float volume = deniedVolume * 0.7F;
                                    soundPool.play(deniedSoundId, volume, volume, 0, 0, 0.8F);
                                }
                            }
                        }
                    } else {
                        float dx = x - plusCenterX[panel];
                        float dy = y - plusCenterY[panel];
                        if ((float) Math.sqrt(dy * dy + dx * dx) < plusRadius[panel]) {
                            counts[counter] += 1L;
                            plusPressTime[panel] = System.currentTimeMillis();
                            plusPressed[panel] = true;
                            playCounterSound(counter);
                            if (hasVibrator && vibrateOn) {
                                vibrator.vibrate(vibrateMillis);
                            }
                        }
                        float minusDx = x - minusCenterX[panel];
                        float minusDy = y - minusCenterY[panel];
                        if ((float) Math.sqrt(minusDy * minusDy + minusDx * minusDx) < minusRadius[panel]) {
                            long count = counts[counter];
                            if (count > 0L) {
                                counts[counter] = count - 1L;
                                if (decrementSoundId != 0 && soundOn) {
                                    soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                                }
                            } else {
                                if (deniedSoundId != 0 && soundOn) {
                                    soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                                }
                            }
                            minusPressTime[panel] = System.currentTimeMillis();
                            minusPressed[panel] = true;
                            if (hasVibrator && vibrateOn) {
                                vibrator.vibrate(vibrateMillis);
                            }
                        }
                        float resetDx = x - resetCenterX[panel];
                        float resetDy = y - resetCenterY[panel];
                        if ((float) Math.sqrt(resetDy * resetDy + resetDx * resetDx) < resetRadius[panel]) {
                            if (counts[counter] == 0L) {
                                if (deniedSoundId != 0 && soundOn) {
                                    soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                                }
                                if (hasVibrator && vibrateOn) {
                                    vibrator.vibrate(vibrateMillis);
                                }
                            } else {
                                resetPressTime[panel] = System.currentTimeMillis();
                                resetPressed[panel] = true;
                                if (tapSoundId != 0 && soundOn) {
                                    soundPool.play(tapSoundId, tapVolume, tapVolume, 0, 0, 1.3F);
                                }
                                if (hasVibrator && vibrateOn) {
                                    vibrator.vibrate(vibrateMillis);
                                }
                                // The counter and panel are stored in fields because
                                // ResetCounterListener is given only this activity and a variant
                                // number.
                                editCounter = counter;
                                editPanel = panel;
                                if (adViewAdded && adViewShownFlag) {
                                    rootFrame.removeView(adLayout);
                                    adViewShownFlag = false;
                                }
                                counterDialogFlag = true;
                                View view = LayoutInflater.from(this).inflate(R.layout.dialog_reset_one, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setView(view);
                                builder.setNegativeButton("Cancel", new DismissClickListener(8))
                                        .setPositiveButton("Yes", new ResetCounterListener(this, 1));
                                AlertDialog dialog = builder.create();
                                dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                                dialog.setOnDismissListener(new CounterDismissListener(this, 6));
                                dialog.show();
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);
                            }
                        }
                    }
                    // The hold check sits outside the duplicate test, so a hold can also start on
                    // an inactive panel; holdTarget records the panel index here.
                    float countTop = countTopY[panel];
                    if (y >= countTop && y < countTop + digitHeightQuad) {
                        float countRight = countRightX[panel];
                        // The quad hold area is eight small-digit widths wide, measured leftward
                        // from the count's right edge.
                        if (x >= countRight - digitSpacingQuad * 8.0F && x < countRight) {
                            holdFlag = true;
                            holdTarget = panel;
                            holdStartX = x;
                            holdStartY = y;
                            handlerB.postDelayed(holdTask, 1000L);
                        }
                    }
                }
            }
        }

        //Counter names: tap to rename
        int mode = counterMode;
        // In single mode the name strip spans the whole panel width, and the rename dialog is
        // prefilled with the current counter's name.
        if (mode == 0) {
            float top = nameY[0];
            if (y >= top && y < top + nameHeightSingle) {
                float left = panelX[0];
                if (x >= left && x < left + panelWidth[0]) {
                    if (tapSoundId != 0 && soundOn) {
                        soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                    }
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                    if (adViewAdded && adViewShownFlag) {
                        rootFrame.removeView(adLayout);
                        adViewShownFlag = false;
                    }
                    counterDialogFlag = true;
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_rename, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(view);
                    EditText text = (EditText) view.findViewById(R.id.rename_text);
                    text.setText(counterNames[currentCounter]);
                    text.requestFocus();
                    builder.setNegativeButton("Cancel", new DismissClickListener(1))
                            .setPositiveButton("OK", new CounterDialogClick(this, text, 0));
                    AlertDialog dialog = builder.create();
                    dialog.setOnDismissListener(new CounterDismissListener(this, 0));
                    dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        } else if (mode == 1) {
            // Renaming in quad mode has no duplicate test, so the name of an inactive panel can
            // still be edited; editCounter records which counter the dialog is for.
            for (int panel = 1; panel < 5; panel++) {
                int counter = currentCounter1;
                if (panel == 2) {
                    counter = currentCounter2;
                }
                if (panel == 3) {
                    counter = currentCounter3;
                }
                if (panel == 4) {
                    counter = currentCounter4;
                }
                float top = nameY[panel];
                if (y >= top && y < top + nameHeightQuad) {
                    float left = panelX[panel];
                    if (x >= left && x < left + panelWidth[panel]) {
                        if (tapSoundId != 0 && soundOn) {
                            soundPool.play(tapSoundId, tapVolume * 0.5F, tapVolume * 0.5F, 0, 0, 2.0F);
                        }
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                        if (adViewAdded && adViewShownFlag) {
                            rootFrame.removeView(adLayout);
                            adViewShownFlag = false;
                        }
                        counterDialogFlag = true;
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rename, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        EditText text = (EditText) view.findViewById(R.id.rename_text);
                        editCounter = counter;
                        text.setText(counterNames[counter]);
                        text.requestFocus();
                        builder.setNegativeButton("Cancel", new DismissClickListener(2))
                                .setPositiveButton("OK", new CounterDialogClick(this, text, 1));
                        AlertDialog dialog = builder.create();
                        dialog.setOnDismissListener(new CounterDismissListener(this, 1));
                        dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            }
        }

        //List mode rows
        if (counterMode == 2) {
            // Rows are laid out from listTop, each listRowHeight tall, with rowTop advanced after
            // every row. Example: listTop 200 and listRowHeight 150 put row 3 at y 650 up to 800.
            float rowTop = listTop;
            for (int row = 0; row < 8; row++) {
                // Row positions go through listOrder, so the row touched is mapped to the counter
                // currently shown there.
                int counter = listOrder[row];
                if (y >= rowTop && y < listRowHeight + rowTop && (x >= 0.0F && x < listWidth + 0.0F)) {
                    // The plus button sits slotOffsetY below the top of its row, at a fixed x of
                    // listPlusX.
                    float plusTop = slotOffsetY + rowTop;
                    if (y >= plusTop && y < plusTop + listPlusHeight) {
                        float plusLeft = listPlusX + 0.0F;
                        if (x >= plusLeft && x < plusLeft + listPlusWidth) {
                            counts[counter] += 1L;
                            listPlusPressTime[counter] = System.currentTimeMillis();
                            listPlusPressed[counter] = true;
                            playCounterSound(counter);
                            if (hasVibrator && vibrateOn) {
                                vibrator.vibrate(vibrateMillis);
                            }
                        }
                    }

                    //Counts above 99999 take two extra digit widths
                    long count = counts[counter];
                    float minusTop = listMinusOffsetY + rowTop;
                    boolean minusHit;
                    // The count is read after the plus test, so a tap on plus that pushes it past
                    // 99999 already moves the minus area. Example: listMinusX 600 and
                    // digitSpacingQuad 30 put the minus area at 540 instead of 600.
                    if (count > 99999L) {
                        minusHit = y >= minusTop && y < minusTop + listMinusHeight
                                && x >= 0.0F - digitSpacingQuad - digitSpacingQuad + listMinusX
                                && x < 0.0F + listMinusX - digitSpacingQuad - digitSpacingQuad + listMinusWidth;
                    } else {
                        float minusLeft = listMinusX + 0.0F;
                        minusHit = y >= minusTop && y < minusTop + listMinusHeight
                                && x >= minusLeft && x < minusLeft + listMinusWidth;
                    }
                    if (minusHit) {
                        if (count > 0L) {
                            counts[counter] = count - 1L;
                            if (decrementSoundId != 0 && soundOn) {
                                soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                            }
                        } else {
                            if (deniedSoundId != 0 && soundOn) {
                                soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                            }
                        }
                        listMinusPressTime[counter] = System.currentTimeMillis();
                        listMinusPressed[counter] = true;
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    }

                    boolean nameHit;
                    // The name area runs from listNameX to 2 px before the left edge of the minus
                    // area, whichever position that has. It rereads the count, so a decrement made
                    // by this same tap is already reflected.
                    if (counts[counter] > 99999L) {
                        nameHit = y >= minusTop && y < minusTop + listMinusHeight && x >= listNameX + 0.0F
                                && x < 0.0F - digitSpacingQuad - digitSpacingQuad + listMinusX - 2.0F;
                    } else {
                        nameHit = y >= minusTop && y < minusTop + listMinusHeight && x >= listNameX + 0.0F
                                && x < listMinusX + 0.0F - 2.0F;
                    }
                    if (nameHit) {
                        if (adViewAdded && adViewShownFlag) {
                            rootFrame.removeView(adLayout);
                            adViewShownFlag = false;
                        }
                        counterDialogFlag = true;
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rename, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        EditText text = (EditText) view.findViewById(R.id.rename_text);
                        editCounter = counter;
                        text.setText(counterNames[counter]);
                        text.requestFocus();
                        builder.setNegativeButton("Cancel", new DismissClickListener(3))
                                .setPositiveButton("OK", new CounterDialogClick(this, text, 2));
                        AlertDialog dialog = builder.create();
                        dialog.setOnDismissListener(new CounterDismissListener(this, 2));
                        dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                    // Holding on a list count arms holdTask with holdTarget set to the counter id.
                    // The area is five small-digit widths wide, or seven once the count exceeds
                    // 99999.
                    float countTop = listCountOffsetY + rowTop;
                    if (counts[counter] > 99999L) {
                        if (y >= countTop && y < countTop + digitHeightQuad) {
                            if (x >= 0.0F + listCountRight - digitSpacingQuad * 7.0F && x < listCountRight) {
                                holdFlag = true;
                                holdTarget = counter;
                                holdStartX = x;
                                holdStartY = y;
                                handlerB.postDelayed(holdTask, 1000L);
                            }
                        }
                    } else {
                        if (y >= countTop && y < countTop + digitHeightQuad) {
                            if (x >= 0.0F + listCountRight - digitSpacingQuad * 5.0F && x < listCountRight) {
                                holdFlag = true;
                                holdTarget = counter;
                                holdStartX = x;
                                holdStartY = y;
                                handlerB.postDelayed(holdTask, 1000L);
                            }
                        }
                    }
                }
                rowTop += listRowHeight;
            }
        }
    }

    //Builds the banner ad view inside its own layout
    public final void showAdBanner() {
        // Builds adLayout only while adsActive is set, sized screenWidth by adHeightPxValue with
        // its top margin at adTopMarginPx. It marks adViewAdded but does not attach adLayout;
        // onResume does that and raises adViewShownFlag.
        if (adsActive) {
            if (adsEnabledFlag) {
                adLayout = new RelativeLayout(this);
                final RelativeLayout.LayoutParams paramsB =
                        new RelativeLayout.LayoutParams((int) screenWidth, (int) adHeightPxValue);
                paramsB.leftMargin = 0;
                paramsB.topMargin = (int) (adTopMarginPx);

                final LinearLayout parentView = new LinearLayout(this);
                parentView.setOrientation(LinearLayout.VERTICAL);

                if (adsEnabledFlag) {
                    // The banner object is built with this activity as its context and given the
                    // dp size computed in onCreate.
                    final j_2 adBanner = new h_2(this);
                    adBanner.setAdSize(new g_2(adWidthDpValue, adHeightDpValue));

                    // An extras Bundle is built and passed into the request builder before the
                    // request is created.
                    final Bundle variants = new Bundle();
                    variants.putString("npa", "1");
                    final f_2 requestBuilder = new f_2(1);
                    requestBuilder.x(variants);
                    final C0.f_2 adRequest = new C0.f_2(requestBuilder);

                    if (adRealFlag) {
                        adBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    } else {
                        adBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    }

                    adBanner.a(adRequest);
                    parentView.addView(adBanner);
                }

                // The vertical LinearLayout holding the banner is added to adLayout with the size
                // and margin prepared above.
                adLayout.addView(parentView, paramsB);
                adViewAdded = true;
            }
        }
    }

    //Requests the consent information update
    public final void initAds() {
        // Builds the request parameters, keeps the manager in adsSession and starts the
        // request. Called from onCreate when ads are enabled.
        a_2 paramsBuilder = new a_2(0);
        paramsBuilder.i = true;
        a_2 params = new a_2(paramsBuilder);
        ConsentManager manager = (ConsentManager) q1.c.c(this).n.a_4();
        adsSession = manager;
        ConsentSuccessListener successListener = new ConsentSuccessListener(this);
        ConsentFailureListener failureListener = new ConsentFailureListener();
        // loaded is written while holding manager.lock, so any thread that synchronizes on the
        // same lock sees the new value.
        synchronized (manager.lock) {
            manager.loaded = true;
        }
        q1.c consentClient = manager.b;
        // The request task receives this activity, the parameters and both listeners and is handed
        // to the client's execute call; initAds returns without waiting, so the results arrive
        // through ConsentSuccessListener and ConsentFailureListener.
        Ne task = new Ne(consentClient, this, params, successListener, failureListener);
        consentClient.j.execute(task);
    }

    public final void showInfoDialog() {
        // Raised first, so a second tap on the info button is ignored while the dialog is being
        // built and shown.
        infoShowing = true;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The layout is a horizontal header row with the title and a link, then a second link, a
        // short caption and a WebView, all inside one ScrollView so long content can scroll.
        final ScrollView scrollView = new ScrollView(this);
        final LinearLayout linLay = new LinearLayout(this);
        final TextView generalTitle = new TextView(this);
        final TextView detailText = new TextView(this);

        linLay.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout linLay2 = new LinearLayout(this);
        linLay2.setOrientation(LinearLayout.HORIZONTAL);

        TextView clickText2;

        generalTitle.setText("Info");
        generalTitle.setTextSize(20);
        generalTitle.setPadding(4, 0, 4, 2);
        linLay2.addView(generalTitle);

        clickText2 = new TextView(this);
        clickText2.setText("    Tap here for more apps from Example Studio");
        clickText2.setTextColor(Color.rgb(30, 170, 250));
        clickText2.setTextSize(12);
        clickText2.setPadding(4, 0, 4, 8);
        linLay2.addView(clickText2);

        // LinkOpenListener variants 0 and 1 are given the tapped TextView; the two links differ
        // only in that variant number.
        clickText2.setOnClickListener(new LinkOpenListener(this, clickText2, 0));

        linLay.addView(linLay2);

        final TextView clickText = new TextView(this);
        clickText.setText("Tap here for Privacy Policy");
        clickText.setTextColor(Color.rgb(30, 170, 250));
        clickText.setTextSize(12);
        clickText.setPadding(4, 20, 4, 20);

        clickText.setOnClickListener(new LinkOpenListener(this, clickText, 1));

        linLay.addView(clickText);

        detailText.setText("A brief guide to this app follows:");
        detailText.setTextSize(12);
        detailText.setPadding(4, 8, 4, 8);

        final WebView web = new WebView(this);

        linLay.addView(detailText);
        linLay.addView(web);

        scrollView.addView(linLay);

        web.loadUrl("file:///android_asset/index_counter.html");

        builder.setView(scrollView);
        final Dialog dialog = builder.create();
        dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Dismiss listener variant 4 is attached to this dialog; the info, settings, rename and
        // reset dialogs each use their own variant number.
        dialog.setOnDismissListener(new CounterDismissListener(this, 4));
        dialog.show();
    }

    public final void showSettingsDialog() {
        // Raised before the dialog exists, so the title bar handler refuses a second settings
        // dialog.
        settingsShowing = true;

        final View settingsView = LayoutInflater.from(this).inflate(R.layout.dialog_settings, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(settingsView);

        final CheckBox soundCheckBox = (CheckBox) settingsView.findViewById(R.id.check_sound);
        final CheckBox sleepCheckBox = (CheckBox) settingsView.findViewById(R.id.check_screen_on);
        final CheckBox vibrateCheckBox = (CheckBox) settingsView.findViewById(R.id.check_vibrate);

        final Button optionButton0 = (Button) settingsView.findViewById(R.id.reset_all);
        final Button optionButton1 = (Button) settingsView.findViewById(R.id.edit_names);
        final Button optionButton2 = (Button) settingsView.findViewById(R.id.edit_values);
        final Button optionButton3 = (Button) settingsView.findViewById(R.id.sounds);
        final Button optionButton4 = (Button) settingsView.findViewById(R.id.colours);
        final Button optionButton5 = (Button) settingsView.findViewById(R.id.copy_all);

        final RadioButton rb1 = (RadioButton) settingsView.findViewById(R.id.volume_change);
        final RadioButton rb2 = (RadioButton) settingsView.findViewById(R.id.volume_count_up);
        final RadioButton rb3 = (RadioButton) settingsView.findViewById(R.id.volume_up_down);

        // The radio button matching volControlMode is preselected; a value outside 0 to 2 leaves
        // all three unchecked.
        if (volControlMode == 0) rb1.setChecked(true);
        if (volControlMode == 1) rb2.setChecked(true);
        if (volControlMode == 2) rb3.setChecked(true);

        // Click sounds of every control follow soundOn, and the vibrate box is greyed out on
        // devices without a vibrator.
        soundCheckBox.setChecked(soundOn);
        sleepCheckBox.setSoundEffectsEnabled(soundOn);
        vibrateCheckBox.setSoundEffectsEnabled(soundOn);
        optionButton0.setSoundEffectsEnabled(soundOn);
        optionButton1.setSoundEffectsEnabled(soundOn);
        optionButton2.setSoundEffectsEnabled(soundOn);
        optionButton3.setSoundEffectsEnabled(soundOn);
        optionButton4.setSoundEffectsEnabled(soundOn);
        optionButton5.setSoundEffectsEnabled(soundOn);
        rb1.setSoundEffectsEnabled(soundOn);
        rb2.setSoundEffectsEnabled(soundOn);
        rb3.setSoundEffectsEnabled(soundOn);
        vibrateCheckBox.setChecked(vibrateOn);
        vibrateCheckBox.setEnabled(hasVibrator);
        sleepCheckBox.setChecked(stayAwake);

        // CounterOptionsListener receives the three check boxes and three radio buttons so the
        // Done button can act on their final state.
        builder.setPositiveButton("Done",
                new CounterOptionsListener(this, soundCheckBox, vibrateCheckBox, sleepCheckBox, rb1, rb2, rb3));

        final AlertDialog dialog = builder.create();

        dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        dialog.setOnDismissListener(new CounterDismissListener(this, 3));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(soundOn);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(soundOn);

        // The window size is set after show(), to 95% of screenWidth and 95% of screenHeightOrig,
        // the full height before the banner was subtracted. Example: a 1080 by 2200 window gives a
        // 1026 by 2090 dialog.
        WindowManager.LayoutParams layout = new WindowManager.LayoutParams();

        layout.copyFrom(dialog.getWindow().getAttributes());
        layout.width = (int) (screenWidth * 0.95f);
        layout.height = (int) (screenHeightOrig * 0.95f);
        layout.x = 0;
        layout.y = 0;
        layout.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layout);

        // Each of the six option buttons gets DialogClickListener with its own variant 0 to 5.
        optionButton0.setOnClickListener(new DialogClickListener(this, 0));
        optionButton1.setOnClickListener(new DialogClickListener(this, 1));
        optionButton2.setOnClickListener(new DialogClickListener(this, 2));
        optionButton3.setOnClickListener(new DialogClickListener(this, 3));
        optionButton4.setOnClickListener(new DialogClickListener(this, 4));
        optionButton5.setOnClickListener(new DialogClickListener(this, 5));

        // The check-change listeners are attached only after the boxes have been given their
        // initial states, so that setup does not trigger them.
        sleepCheckBox.setOnCheckedChangeListener(new ScreenOnToggleListener(this, 0));
        soundCheckBox.setOnCheckedChangeListener(new SoundCheckListener(this, sleepCheckBox, vibrateCheckBox,
                optionButton0, optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, rb1, rb2, rb3));
        vibrateCheckBox.setOnCheckedChangeListener(new ScreenOnToggleListener(this, 1));
    }

    /**
     * Plays the sound chosen for a counter. counterSoundIndex picks one of five loaded slots, each
     * with its own volume; the counter index must be 0 to 7, an index outside 0 to 4 plays
     * nothing, and nothing plays when sound is off or the slot's id is still zero.
     */
    public final void playCounterSound(int counter) {
        if (soundOn) {
            if (counterSoundIndex[counter] == 0) {
                if (soundSlot0 != 0) {
                    soundPool.play(soundSlot0, counterVolume0, counterVolume0, 0, 0, 1.0F);
                }
            }
            if (counterSoundIndex[counter] == 1) {
                if (soundSlot1 != 0) {
                    soundPool.play(soundSlot1, counterVolume1, counterVolume1, 0, 0, 1.0F);
                }
            }
            if (counterSoundIndex[counter] == 2) {
                if (soundSlot2 != 0) {
                    soundPool.play(soundSlot2, counterVolume2, counterVolume2, 0, 0, 1.0F);
                }
            }
            if (counterSoundIndex[counter] == 3) {
                if (soundSlot3 != 0) {
                    soundPool.play(soundSlot3, counterVolume3, counterVolume3, 0, 0, 1.0F);
                }
            }
            if (counterSoundIndex[counter] == 4) {
                if (soundSlot4 != 0) {
                    soundPool.play(soundSlot4, counterVolume4, counterVolume4, 0, 0, 1.0F);
                }
            }
        }
    }

    /**
     * Default colour values per counter, set before onCreate writes missing preferences, so a
     * stored CounterColor value replaces them.
     */
    public final void initColors() {
        counterColors[0] = 0;
        counterColors[1] = 3;
        counterColors[2] = 4;
        counterColors[3] = 5;
        counterColors[4] = 6;
        counterColors[5] = 9;
        counterColors[6] = 8;
        counterColors[7] = 7;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title bar must be turned off before any content is set, hence this runs before
        // super.onCreate and long before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);

        //Avoid a second instance when relaunched from the launcher
        if (!isTaskRoot()) {
            // Only a launcher MAIN intent arriving at a task that already has this activity below
            // it is dropped; finish and return skip all the remaining setup.
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }

        // The banner flags are cleared because the static values may still describe a previous
        // instance's views.
        adViewAdded = false;
        adViewShownFlag = false;

        if (adsEnabledFlag) {
            adsSessionFlag = false;
            adsInitFlag = false;
            adsActive = false;

            // initAds runs early, before the screen is measured, so the consent request can
            // proceed while the rest of setup continues.
            initAds();
        }

        // Volume keys then adjust the music stream, the same stream the SoundPool and dialogs use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        createTime = System.currentTimeMillis();
        screenDensity = getResources().getDisplayMetrics().densityDpi;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        //On Android R and later use the window bounds without the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            screenHeight = windowManager
                    .getCurrentWindowMetrics()
                    .getBounds()
                    .top;
            // The usable height is the window bounds minus the system bar insets at top and
            // bottom. Example: bounds 0 to 2400 with a 90 px status bar and a 110 px navigation
            // bar give 2200.
            screenHeight = windowManager
                    .getCurrentWindowMetrics()
                    .getBounds()
                    .bottom - screenHeight
                    - windowManager
                    .getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    .top
                    - windowManager
                    .getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    .bottom;
        }
        // Saved before the banner space is subtracted, since the settings dialog is sized from the
        // full height.
        screenHeightOrig = screenHeight;
        // When the window starts wider than tall, orientation is left to the sensor in all four
        // directions.
        if (screenWidth > screenHeightOrig) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        titleBarWidth = screenWidth;
        // The title bar is one eighth of the width, cut to a whole pixel, and capped at 0.4375 ×
        // densityDpi. Example: 1080 px wide at 420 dpi gives 135, under the cap of 183.75; 2560 px
        // at 320 dpi gives 320, capped to 140.
        titleBarHeight = (int) (screenWidth / 8.0F);
        float maxTitleHeight = screenDensity * 0.4375F;
        if (maxTitleHeight < titleBarHeight) {
            titleBarHeight = maxTitleHeight;
        }

        //Size of the banner ad and the space left for the counters
        if (adsEnabledFlag) {
            int widthPx = (int) screenWidth;
            g_2 defaultSize = g_2.i;
            Lt adsClient = M0.e_2.b;
            // The height in dp comes from the display metrics, falling back to -1 when resources,
            // metrics or configuration are unavailable.
            Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
            DisplayMetrics displayMetrics;
            int heightDp;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                heightDp = -1;
            }
            int limitedHeight = 90;
            int bannerHeight = 50;
            g_2 adaptiveSize;
            if (heightDp == -1) {
                adaptiveSize = g_2.k;
            } else {
                // The candidate banner height scales with widthPx in steps, then is clamped
                // between 50 and the smaller of 90 and 15% of the screen height. Example: widthPx
                // 1080 and heightDp 891 give round(1080 / 728 × 90) = 134, clamped to 90.
                int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
                int anchoredHeight = Math.max(Math.min(widthPx > 655 ? Math.round(widthPx / 728.0F * 90.0F)
                        : widthPx > 632 ? 81
                        : widthPx > 526 ? Math.round(widthPx / 468.0F * 60.0F)
                        : widthPx > 432 ? 68 : Math.round(widthPx / 320.0F * 50.0F),
                        maxHeight), 50);
                adaptiveSize = new g_2(widthPx, anchoredHeight);
            }
            adaptiveSize.d = true;
            int adHeight;
            if (adaptiveSize != g_2.k) {
                adHeight = adaptiveSize.b;
            } else {
                adHeight = 0;
            }
            float width = screenWidth;
            float density = screenDensity;
            // Width in dp from pixels and densityDpi. Example: 1080 px at 420 dpi gives 411, which
            // is below 468, so minHeight is 50.
            int widthDp = (int) (width * 160.0F / density);
            adWidthDpValue = widthDp;
            int finalHeight = 60;
            int minHeight;
            if (widthDp >= 468) {
                minHeight = 60;
            } else {
                minHeight = 50;
            }
            float heightPx = screenHeight;
            // spareDp is the height left after the title bar allowance, a counter area that grows
            // with width, and minHeight. Example: 2200 px at 420 dpi is 838 dp; minus 118.3 for a
            // 135 px title bar, minus 548 for 411 dp of width, minus 50 leaves 121.7, so spare is
            // 121.
            float spareDp = (int) (heightPx * 160.0F / density)
                    - (titleBarHeight * 2.3F * 160.0F / density + widthDp / 720.0F * 960.0F * 100.0F * 0.01F) - minHeight;
            int spare = spareDp > 0.0F ? (int) spareDp : 0;
            // A candidate from 50 to 90 is capped at minHeight plus spare, one above 90 falls back
            // to minHeight, and one below 50 becomes minHeight. With the numbers above, 90 stays
            // 90 since the cap is 171.
            if (adHeight >= 50) {
                if (adHeight >= minHeight) {
                    if (adHeight <= 90) {
                        minHeight += spare;
                        if (adHeight > minHeight) {
                            adHeight = minHeight;
                        }
                    } else {
                        adHeight = minHeight;
                    }
                }
            } else {
                adHeight = minHeight;
            }
            // The chain keeps the result between 50 and 60 dp: bannerHeight is at least 50,
            // limitedHeight at most 90, and finalHeight takes limitedHeight only when it is 60 or
            // less. In the example, 90 becomes 60.
            if (adHeight >= 50) {
                bannerHeight = adHeight;
            }
            if (bannerHeight <= 90) {
                limitedHeight = bannerHeight;
            }
            if (limitedHeight <= 60) {
                finalHeight = limitedHeight;
            }
            adHeightDpValue = finalHeight;
            // dp to pixels plus one pixel. Example: 60 dp at 420 dpi is 157.5 + 1 = 158.5 px, so
            // the banner top sits at 2200 - 158.5 = 2041.5.
            adHeightPxValue = density / 160.0F * finalHeight + 1.0F;
            adTopMarginPx = heightPx - adHeightPxValue;
            // The counter layout ends a gap of 4% of the width above the banner. Example: 2041.5 -
            // 43.2 = 1998.3 px.
            screenHeight = adTopMarginPx - width * 0.04F;
        }
        layoutWidth = screenWidth;

        //Without a vibrator the sound is on by default
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // These two values are only defaults: they are written to preferences when no stored value
        // exists and are then replaced by whatever is stored.
        hasVibrator = vibrator.hasVibrator();
        if (hasVibrator) {
            soundOn = false;
            vibrateOn = true;
        } else {
            soundOn = true;
            vibrateOn = false;
        }
        // The colour, order and sound defaults must exist before the preference block below copies
        // them into missing keys.
        initColors();
        lastTimeLong = startTimeLong = System.currentTimeMillis();

        for (int i = 0; i < 8; i++) {
            counts[i] = 0L;
            listOrder[i] = i;
            counterSoundIndex[i] = 0;
        }
        // Counters 1 to 4 default to sound slots 1 to 4, while counters 0 and 5 to 7 share slot 0.
        counterSoundIndex[1] = 1;
        counterSoundIndex[2] = 2;
        counterSoundIndex[3] = 3;
        counterSoundIndex[4] = 4;

        //Store defaults for any missing settings, then load the settings
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Each key is written only when absent, so a fresh install stores the defaults once and
        // later launches keep the stored values; the keys must match savePreferences exactly,
        // including the lowercase "vibrateOn" and "stayAwake".
        if (!prefs.contains("CounterMode")) {
            editor.putInt("CounterMode", counterMode);
        }
        if (!prefs.contains("CurrentCounter")) {
            editor.putInt("CurrentCounter", currentCounter);
        }
        if (!prefs.contains("CurrentCounter1")) {
            editor.putInt("CurrentCounter1", currentCounter1);
        }
        if (!prefs.contains("CurrentCounter2")) {
            editor.putInt("CurrentCounter2", currentCounter2);
        }
        if (!prefs.contains("CurrentCounter3")) {
            editor.putInt("CurrentCounter3", currentCounter3);
        }
        if (!prefs.contains("CurrentCounter4")) {
            editor.putInt("CurrentCounter4", currentCounter4);
        }
        if (!prefs.contains("SoundOn")) {
            editor.putBoolean("SoundOn", soundOn);
        }
        if (!prefs.contains("vibrateOn")) {
            editor.putBoolean("vibrateOn", vibrateOn);
        }
        if (!prefs.contains("stayAwake")) {
            editor.putBoolean("stayAwake", stayAwake);
        }
        if (!prefs.contains("VolControlMode")) {
            editor.putInt("VolControlMode", volControlMode);
        }
        for (int i = 0; i < 8; i++) {
            if (!prefs.contains("Count" + i)) {
                editor.putLong("Count" + i, counts[i]);
            }
            if (!prefs.contains("ListItem" + i)) {
                editor.putInt("ListItem" + i, listOrder[i]);
            }
            if (!prefs.contains("CounterSound" + i)) {
                editor.putInt("CounterSound" + i, counterSoundIndex[i]);
            }
            if (!prefs.contains("CounterColor" + i)) {
                editor.putInt("CounterColor" + i, counterColors[i]);
            }
            if (!prefs.contains("CounterNames" + i)) {
                editor.putString("CounterNames" + i, counterNames[i]);
            }
        }
        // commit writes synchronously, so the reads that follow find every key present and their
        // fallback arguments serve only as a guard.
        editor.commit();
        counterMode = prefs.getInt("CounterMode", counterMode);
        currentCounter = prefs.getInt("CurrentCounter", currentCounter);
        currentCounter1 = prefs.getInt("CurrentCounter1", currentCounter1);
        currentCounter2 = prefs.getInt("CurrentCounter2", currentCounter2);
        currentCounter3 = prefs.getInt("CurrentCounter3", currentCounter3);
        currentCounter4 = prefs.getInt("CurrentCounter4", currentCounter4);
        soundOn = prefs.getBoolean("SoundOn", soundOn);
        vibrateOn = prefs.getBoolean("vibrateOn", vibrateOn);
        stayAwake = prefs.getBoolean("stayAwake", stayAwake);
        volControlMode = prefs.getInt("VolControlMode", volControlMode);
        for (int i = 0; i < 8; i++) {
            counts[i] = prefs.getLong("Count" + i, counts[i]);
            listOrder[i] = prefs.getInt("ListItem" + i, listOrder[i]);
            counterSoundIndex[i] = prefs.getInt("CounterSound" + i, counterSoundIndex[i]);
            counterColors[i] = prefs.getInt("CounterColor" + i, counterColors[i]);
            counterNames[i] = prefs.getString("CounterNames" + i, counterNames[i]);
        }

        // The keep-screen-on flag is only added here; a stored false adds nothing.
        if (stayAwake) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPaused = false;

        // bitmapCount is zeroed before the worker thread starts so the count begins from nothing
        // on every create.
        bitmapCount = 0;
        gameThread = new Thread(new CounterTask(this, 2));
        gameThread.start();

        // The render view gets this activity both as context and as its second argument, and this
        // activity as its touch listener.
        renderView = new CounterRenderView(this, this);
        renderView.setOnTouchListener(this);

        // A fresh root frame replaces the static one, so views from an earlier instance are not
        // reused.
        rootFrame = new FrameLayout(this);
        rootFrame.addView(renderView);

        setContentView(rootFrame);
    }

    //Volume keys count up or down, depending on the volume control mode
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only modes 1 and 2 take over the two volume keys; every other key, and both volume keys
        // in mode 0, go to the default handling, which changes the volume.
        int mode = volControlMode;
        if (mode > 0 && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            if (mode == 0) {
                return true;
            }
            // In mode 1 both keys count up exactly like a tap on plus, including press flag,
            // counter sound and vibration.
            if (mode == 1) {
                if (counterMode == 0) {
                    counts[currentCounter] += 1L;
                    plusPressTime[0] = System.currentTimeMillis();
                    plusPressed[0] = true;
                    playCounterSound(currentCounter);
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                } else if (counterMode == 1) {
                    int counter = currentCounter1;
                    counts[counter] += 1L;
                    plusPressTime[1] = System.currentTimeMillis();
                    plusPressed[1] = true;
                    playCounterSound(counter);
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                } else {
                    int counter = listOrder[0];
                    counts[counter] += 1L;
                    listPlusPressTime[counter] = System.currentTimeMillis();
                    listPlusPressed[counter] = true;
                    playCounterSound(counter);
                    if (hasVibrator && vibrateOn) {
                        vibrator.vibrate(vibrateMillis);
                    }
                }
                // Returning true consumes the key, so the system volume does not change while a
                // key mode is active.
                return true;
            }
            if (mode == 2) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    if (counterMode == 0) {
                        counts[currentCounter] += 1L;
                        plusPressTime[0] = System.currentTimeMillis();
                        plusPressed[0] = true;
                        playCounterSound(currentCounter);
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    } else if (counterMode == 1) {
                        int counter = currentCounter1;
                        counts[counter] += 1L;
                        plusPressTime[1] = System.currentTimeMillis();
                        plusPressed[1] = true;
                        playCounterSound(counter);
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    } else {
                        int counter = listOrder[0];
                        counts[counter] += 1L;
                        listPlusPressTime[counter] = System.currentTimeMillis();
                        listPlusPressed[counter] = true;
                        playCounterSound(counter);
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    if (counterMode == 0) {
                        int counter = currentCounter;
                        long count = counts[counter];
                        if (count > 0L) {
                            counts[counter] = count - 1L;
                            if (decrementSoundId != 0 && soundOn) {
                                soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                            }
                        } else {
                            if (deniedSoundId != 0 && soundOn) {
                                soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                            }
                        }
                        minusPressTime[0] = System.currentTimeMillis();
                        minusPressed[0] = true;
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    } else if (counterMode == 1) {
                        int counter = currentCounter1;
                        long count = counts[counter];
                        if (count > 0L) {
                            counts[counter] = count - 1L;
                            if (decrementSoundId != 0 && soundOn) {
                                soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                            }
                        } else {
                            if (deniedSoundId != 0 && soundOn) {
                                soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                            }
                        }
                        minusPressTime[1] = System.currentTimeMillis();
                        minusPressed[1] = true;
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    } else {
                        int counter = listOrder[0];
                        long count = counts[counter];
                        if (count > 0L) {
                            counts[counter] = count - 1L;
                            if (decrementSoundId != 0 && soundOn) {
                                soundPool.play(decrementSoundId, decrementVolume, decrementVolume, 0, 0, 1.0F);
                            }
                        } else {
                            if (deniedSoundId != 0 && soundOn) {
                                soundPool.play(deniedSoundId, deniedVolume, deniedVolume, 0, 0, 1.0F);
                            }
                        }
                        listMinusPressTime[counter] = System.currentTimeMillis();
                        listMinusPressed[counter] = true;
                        if (hasVibrator && vibrateOn) {
                            vibrator.vibrate(vibrateMillis);
                        }
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing mainThreadFlag and then joining the view's thread blocks until that thread has
        // finished, before sounds are released below.
        CounterRenderView panel = renderView;
        panel.mainThreadFlag = false;
        try {
            panel.gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Pending pause and ad-init tasks and any armed hold are removed, so none of them runs
        // while the activity is paused.
        if (handlerA != null) {
            handlerA.removeCallbacks(pauseTask);
            handlerA.removeCallbacks(adsInitTask);
        }
        if (handlerB != null) {
            handlerB.removeCallbacks(holdTask);
        }
        // Lowering this flag first makes onTouch ignore further events during and after the
        // shutdown.
        resumedFlag = Boolean.FALSE;

        // State is saved on every pause, since no other place in this class writes it back.
        savePreferences();

        // The pool is released and every id set to zero, so the zero checks before play skip
        // sounds until onResume builds a new pool.
        soundPool.release();
        deniedSoundId = 0;
        tapSoundId = 0;
        decrementSoundId = 0;
        soundSlot4 = 0;
        soundSlot3 = 0;
        soundSlot2 = 0;
        soundSlot1 = 0;
        soundSlot0 = 0;

        if (adViewAdded && adViewShownFlag) {
            if (adLayout != null) {
                rootFrame.removeView(adLayout);
            }
            adViewShownFlag = false;
        }

        // The worker thread started in onCreate is waited for if it is still running, blocking
        // this callback until it ends.
        if (gameThread.isAlive()) {
            try {
                //Wait for the thread exit
                gameThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A Thread cannot be started twice, so a new one wrapping the view is created on each
        // resume after the previous one was joined in onPause.
        CounterRenderView panel = renderView;
        panel.mainThreadFlag = true;
        panel.gameThread = new Thread(panel);
        panel.gameThread.start();

        // Until initialization has finished the ad-init task is posted; after that the banner is
        // built once and reattached, but not while an info, settings or counter dialog is open.
        if (adsEnabledFlag) {
            if (!adsInitFlag) {
                handlerA.post(adsInitTask);
            } else if (!infoShowing && !settingsShowing && !counterDialogFlag) {
                if (!adViewAdded) {
                    showAdBanner();
                }
                if (adViewAdded && !adViewShownFlag) {
                    if (adLayout != null) {
                        rootFrame.addView(adLayout);
                        adViewShownFlag = true;
                    }
                }
            }
        }

        // Press flags are cleared so no button appears held from before the pause.
        for (int i = 0; i < 5; i++) {
            plusPressed[i] = false;
            minusPressed[i] = false;
            resetPressed[i] = false;
        }

        for (int i = 0; i < 8; i++) {
            listPlusPressed[i] = false;
            listMinusPressed[i] = false;
        }
        settingsPressed = false;
        infoPressed = false;

        // A pool of up to five simultaneous streams on the music stream. Note that slot 1 is
        // loaded from the same raw resource as the tap sound.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        decrementSoundId = soundPool.load(this, R.raw.decrement, 1);
        tapSoundId = soundPool.load(this, R.raw.tap, 1);
        deniedSoundId = soundPool.load(this, R.raw.denied, 1);
        soundSlot0 = soundPool.load(this, R.raw.tone0, 1);
        soundSlot1 = soundPool.load(this, R.raw.tap, 1);
        soundSlot2 = soundPool.load(this, R.raw.tone2, 1);
        soundSlot3 = soundPool.load(this, R.raw.tone3, 1);
        soundSlot4 = soundPool.load(this, R.raw.tone4, 1);

        lastTimeLong = startTimeLong = System.currentTimeMillis();
        listDragFlag = selectorDragFlag = Boolean.FALSE;
        // Raised last, so touches are handled only once the sound ids and drag flags are ready.
        resumedFlag = Boolean.TRUE;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent me) {
        if (resumedFlag) {
            // The masked action ignores the pointer index bits, and getActionIndex tells which
            // finger went down or up.
            final int action = me.getActionMasked();        // get the current action
            final int eInd = me.getActionIndex();            // get the event index of this touch action

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    final float x1Hit = me.getX(eInd), y1Hit = me.getY(eInd);

                    // Taps and drag starts both use the first finger: handleTouch acts on the tap,
                    // then the drag checks below run on the same point.
                    handleTouch(x1Hit, y1Hit);

                    //Start dragging a counter from the selector strip onto a panel
                    if (counterMode == 1) {
                        if (y1Hit >= selectorY && y1Hit < (selectorY + selectorHeight)) {
                            if (x1Hit >= selectorX && x1Hit < (selectorX + selectorWidth)) {
                                selectorDragFlag = Boolean.TRUE;
                                selectorDragX = x1Hit;
                                selectorDragY = y1Hit;
                                // The dragged counter is taken from x divided by the full screen
                                // width. Example: a 1080 px screen gives 135 px per slot, so x =
                                // 300 gives 2.22, counter 2.
                                int counter = (int) Math.floor(x1Hit / screenWidth * 8.0F);
                                if (counter < 0) counter = 0;
                                selectorDragCounter = counter <= 7 ? counter : 7;
                            } else {
                                selectorDragFlag = Boolean.FALSE;
                            }
                        } else {
                            selectorDragFlag = Boolean.FALSE;
                        }
                    }

                    //Start dragging a list row by its handle
                    if (counterMode == 2) {
                        float t = listTop;

                        for (int i = 0; i < 8; i++) {
                            int mIndx = listOrder[i];
                            float handleTop = dragHandleOffsetY + t;

                            if (y1Hit >= handleTop && y1Hit < (handleTop + dragHandleHeight)) {
                                float handleLeft = 0.0f + dragHandleX;
                                // Requiring listDragFlag to be false keeps the first matching
                                // handle, so a second row cannot take over a drag already in
                                // progress.
                                if (x1Hit >= handleLeft && x1Hit < (handleLeft + dragHandleWidth) && !listDragFlag) {
                                    listDragFlag = Boolean.TRUE;
                                    listDragStartX = x1Hit;
                                    listDragX = x1Hit;
                                    listDragStartY = y1Hit;
                                    listDragY = y1Hit;
                                    listDragCounter = mIndx;
                                    listDragRow = i;
                                }
                            }
                            t += listRowHeight;
                        }
                    }
                    break;
                }
                // Extra fingers only tap; they never start a drag.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    final float x1Hit = me.getX(eInd), y1Hit = me.getY(eInd);

                    handleTouch(x1Hit, y1Hit);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Lifting the first finger cancels a hold that has not fired yet.
                    if (holdFlag) {
                        holdFlag = false;
                        handlerB.removeCallbacks(holdTask);
                    }
                    if (counterMode == 1) {
                        if (selectorDragFlag) {
                            float x1Hit = me.getX(eInd), y1Hit = me.getY(eInd);

                            // The drop goes to the first quad panel containing the lift point;
                            // releasing outside all four changes nothing, but the drag ends either
                            // way.
                            if (y1Hit >= panelY[1] && y1Hit < panelY[1] + panelHeight[1]
                                    && x1Hit >= panelX[1] && x1Hit < panelX[1] + panelWidth[1]) {
                                currentCounter1 = selectorDragCounter;
                                plusPressed[1] = false;
                                minusPressed[1] = false;
                                resetPressed[1] = false;
                            } else if (y1Hit >= panelY[2] && y1Hit < panelY[2] + panelHeight[2]
                                    && x1Hit >= panelX[2] && x1Hit < panelX[2] + panelWidth[2]) {
                                currentCounter2 = selectorDragCounter;
                                plusPressed[2] = false;
                                minusPressed[2] = false;
                                resetPressed[2] = false;
                            } else if (y1Hit >= panelY[3] && y1Hit < panelY[3] + panelHeight[3]
                                    && x1Hit >= panelX[3] && x1Hit < panelX[3] + panelWidth[3]) {
                                currentCounter3 = selectorDragCounter;
                                plusPressed[3] = false;
                                minusPressed[3] = false;
                                resetPressed[3] = false;
                            } else if (y1Hit >= panelY[4] && y1Hit < panelY[4] + panelHeight[4]
                                    && x1Hit >= panelX[4] && x1Hit < panelX[4] + panelWidth[4]) {
                                currentCounter4 = selectorDragCounter;
                                plusPressed[4] = false;
                                minusPressed[4] = false;
                                resetPressed[4] = false;
                            }

                            selectorDragFlag = Boolean.FALSE;
                        }
                    } else if (counterMode == 2) {
                        if (listDragFlag) {
                            float y1Hit = me.getY(eInd);

                            //Find the row the counter was dropped on
                            float t = listTop;
                            int targetRow = -1;

                            // A drop above or below the list leaves targetRow at -1, so the order
                            // is kept.
                            for (int i = 0; i < 8; i++) {
                                if (y1Hit >= t && y1Hit < (listRowHeight + t)) {
                                    targetRow = i;
                                }
                                t += listRowHeight;
                            }

                            // The dragged entry is removed by shifting later rows up, then rows
                            // after the target shift down to open a gap. Example: moving row 2 of
                            // 0..7 to row 5 goes 0,1,3,4,5,6,7,7, then 0,1,3,4,5,6,6,7, then
                            // 0,1,3,4,5,2,6,7.
                            if (targetRow >= 0) {

                                //Now shift rest of counters.
                                for (int i = listDragRow; i < 8; i++) {
                                    if (i < 7) listOrder[i] = listOrder[i + 1];
                                }

                                //Now shift this counter.
                                for (int i = 7; i > targetRow; i--) {
                                    listOrder[i] = listOrder[i - 1];
                                }

                                //Now insert this counter in its new proper place in the list.
                                listOrder[targetRow] = listDragCounter;
                            }

                            listDragFlag = Boolean.FALSE;
                        }
                    }

                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled gesture drops both drags without moving anything and disarms the
                    // hold.
                    listDragFlag = selectorDragFlag = Boolean.FALSE;
                    if (holdFlag) {
                        holdFlag = false;
                        handlerB.removeCallbacks(holdTask);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float x1Hit = me.getX(eInd), y1Hit = me.getY(eInd);
                    //Moving too far cancels a pending hold
                    if (holdFlag) {
                        // The hold survives only while the finger stays within 3% of the screen
                        // width on both axes. Example: a 1080 px screen allows less than 32.4 px
                        // of movement.
                        float sens = screenWidth * 0.03f;

                        if (!(Math.abs(x1Hit - holdStartX) < sens) || !(Math.abs(y1Hit - holdStartY) < sens)) {
                            holdFlag = false;
                            handlerB.removeCallbacks(holdTask);
                        }
                    }
                    int m = counterMode;

                    // In single mode sliding along the selector strip switches counters as the
                    // finger passes each slot, with a tap sound only when the counter actually
                    // changes.
                    if (m == 0) {
                        if (y1Hit >= selectorY && y1Hit < (selectorY + selectorHeight)) {
                            if (x1Hit >= selectorX && x1Hit < (selectorX + selectorWidth)) {
                                int m1 = (int) Math.floor(x1Hit / screenWidth * 8.0F);
                                if (m1 < 0) m1 = 0;
                                if (m1 > 7) m1 = 7;

                                if (currentCounter != m1) {
                                    currentCounter = m1;
                                    plusPressed[0] = false;
                                    minusPressed[0] = false;
                                    resetPressed[0] = false;

                                    if (tapSoundId != 0 && soundOn) {
                                        soundPool.play(tapSoundId, tapVolume, tapVolume, 0, 0, 1.5f);
                                    }
                                }
                            }
                        }
                    } else if (m == 1) {
                        // During a drag the finger position is stored each move so it can be read
                        // while drawing the dragged item.
                        if (selectorDragFlag) {
                            selectorDragX = x1Hit;
                            selectorDragY = y1Hit;
                        }
                    } else if (m == 2) {
                        if (listDragFlag) {
                            listDragX = x1Hit;
                            listDragY = y1Hit;
                        }
                    }
                    break;
                }
            }
        }

        // Returning true claims the whole gesture, so this view keeps receiving its move and up
        // events, even while touches are ignored.
        return true;
    }

    /**
     * Writes every setting, count, list position, sound, colour and name under the same keys that
     * onCreate reads, overwriting any stored value.
     */
    public final void savePreferences() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CounterMode", counterMode);
        editor.putInt("CurrentCounter", currentCounter);
        editor.putInt("CurrentCounter1", currentCounter1);
        editor.putInt("CurrentCounter2", currentCounter2);
        editor.putInt("CurrentCounter3", currentCounter3);
        editor.putInt("CurrentCounter4", currentCounter4);
        editor.putBoolean("SoundOn", soundOn);
        editor.putBoolean("vibrateOn", vibrateOn);
        editor.putBoolean("stayAwake", stayAwake);
        editor.putInt("VolControlMode", volControlMode);
        for (int i = 0; i < 8; i++) {
            editor.putLong("Count" + i, counts[i]);
            editor.putInt("ListItem" + i, listOrder[i]);
            editor.putInt("CounterSound" + i, counterSoundIndex[i]);
            editor.putInt("CounterColor" + i, counterColors[i]);
            editor.putString("CounterNames" + i, counterNames[i]);
        }
        // commit writes to storage before returning, so state is on disk by the time onPause
        // finishes.
        editor.commit();
    }
}
