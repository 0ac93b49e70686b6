/*
 * Runs one of four jobs on a CounterActivity, chosen by the action code fixed at construction.
 * Action 0 steps through ad consent: it initialises ads, or publishes a new configuration snapshot
 * and schedules pauseTask once ad requests are allowed, or otherwise schedules adsInitTask again.
 * Action 1 attaches the banner layout to the root frame. Action 2 derives every layout measurement
 * from the title bar height and screen size, then builds the paints and colour filters, loads the
 * bitmaps and sets layoutReady. Any other action copies the shown counter's name and value to the
 * clipboard. Results are written into the activity's fields and CounterActivity's static flags
 * rather than returned.
 */
package app.counter;

import settings.ConfigStore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvalor.counter.CounterActivity;

import java.util.ArrayList;

import consent.ConsentManager;
import config.ConfigBuilder;
import config.ConfigSnapshot;
import graphics.ColorFilters;

/**
 * Keeps no state between runs beyond its two final fields, so one instance can be posted again and
 * again and each run repeats the same job.
 */
public final class CounterTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1 and 2 have their own jobs, and every other value, negatives
     * included, falls through to the clipboard copy.
     */
    public final int action;
    /**
     * The activity whose fields each run reads and overwrites; it is not checked for null anywhere
     * in run.
     */
    public final CounterActivity activity;

    public CounterTask(CounterActivity counterActivity, int action) {
        this.action = action;
        this.activity = counterActivity;
    }

    /**
     * Each branch returns on its own, so exactly one job runs per call.
     */
    @Override
    public final void run() {
        switch (action) {
            case 0:
            // consent was just obtained: initialise the ads and check again later
            if (CounterActivity.adsSessionFlag) {
                // The flag is cleared before initAds, so unless something sets it again this
                // branch runs once, and the adsInitTask posted 2.5 s later reaches one of the
                // other two branches.
                CounterActivity.adsSessionFlag = false;
                activity.initAds();
                activity.handlerA.postDelayed(activity.adsInitTask, 2500L);
            } else if (activity.adsSession.canRequestAds()) {
                // Once ad requests are allowed, adsInitFlag records it and adsInitTask is not
                // posted again from here.
                CounterActivity.adsInitFlag = true;
                ConsentManager session = activity.adsSession;
                boolean consentLoaded;
                // loaded is read while holding the session lock, so a value written under that
                // same lock by another thread is seen.
                synchronized (session.lock) {
                    consentLoaded = session.loaded;
                }
                if (consentLoaded) {
                    session.store.preferences.getInt("consent_status", 0);
                }

                // copies the current configuration and replaces owner and session type
                ConfigSnapshot current = ConfigStore.getInstance().config;
                ConfigBuilder builder = new ConfigBuilder(0, false);
                builder.setSessionType(current.sessionType);
                builder.setOwner(current.owner);
                // The builder's list is cleared before copying, so it ends up holding exactly the
                // current snapshot's entries, or none if that list is null.
                ArrayList entries = (ArrayList) builder.entries;
                entries.clear();
                ArrayList currentEntries = current.entries;
                if (currentEntries != null) {
                    entries.addAll(currentEntries);
                }
                // Owner and session type are overwritten after the copy, so these two are the only
                // fields taken from elsewhere than the current snapshot; policy comes from the
                // builder rather than from the current snapshot.
                builder.setOwner("G");
                builder.setSessionType(1);
                ConfigSnapshot updated = new ConfigSnapshot(builder.sessionType, (String) builder.owner, (ArrayList) builder.entries, builder.policy);
                ConfigStore config = ConfigStore.getInstance();
                // Replacing the reference under config.lock means code that reads config under the
                // same lock sees either the whole old snapshot or the whole new one.
                synchronized (config.lock) {
                    config.config = updated;
                }
                CounterActivity.adsActive = true;
                // adsActive is set before pauseTask is posted, so when pauseTask runs 20 ms later
                // both adsInitFlag and adsActive are already true.
                activity.handlerA.postDelayed(activity.pauseTask, 20L);
            } else {
                ConsentManager session = activity.adsSession;
                boolean consentLoaded;
                synchronized (session.lock) {
                    consentLoaded = session.loaded;
                }
                if (consentLoaded) {
                    session.store.preferences.getInt("consent_status", 0);
                }
                // With no ad permission yet, nothing else changes and adsInitTask is posted again
                // after 250 ms, a shorter wait than the 2.5 s used after initAds.
                activity.handlerA.postDelayed(activity.adsInitTask, 250L);
            }
            return;

            case 1:
            // adds the banner view to the root layout once it exists
            if (!activity.infoShowing && !activity.settingsShowing && !activity.counterDialogFlag) {
                if (!CounterActivity.adViewAdded) {
                    // The next check is separate, not an else, so if showAdBanner sets
                    // adViewAdded, the banner is attached in this same run.
                    activity.showAdBanner();
                }

                if (CounterActivity.adViewAdded && !CounterActivity.adViewShownFlag) {
                    RelativeLayout bannerLayout = activity.adLayout;
                    // With no layout yet, adViewShownFlag stays false and a later run tries again;
                    // once true, the same view is never added to the root a second time.
                    if (bannerLayout != null) {
                        CounterActivity.rootFrame.addView(bannerLayout);
                        CounterActivity.adViewShownFlag = true;
                    }
                }
            }
            return;

            case 2:
            // computes the layout of the header, sliders, panels and rows
            activity.bitmapCount++;
            // titleBarHeight is the base unit for the whole layout. Example: unit 100, width 1080
            // and height 1920 give listTop 130 and contentHeight 1920 - 130 - 30 = 1760.
            float unit = activity.titleBarHeight;
            activity.listTop = (int) (unit * 1.3F + 0.0F);
            float headerHeight = activity.listTop;
            float width = activity.screenWidth;
            activity.listWidth = width;
            float height = activity.screenHeight;
            activity.contentHeight = height - headerHeight - unit * 0.3F;
            activity.selectorX = 0;

            // The slider row starts at 1.15 units, just above listTop at 1.3 units; with unit 100
            // it sits at y 115.
            activity.selectorY = (int) (unit * 1.15F + 0.0F);
            float slidersTop = activity.selectorY;
            activity.selectorWidth = activity.layoutWidth;
            // Eight sliders share the row, each an eighth of layoutWidth truncated to whole
            // pixels, with height kept at 225 for every 200 of width. Example: layoutWidth 1080
            // gives 135 wide and 151.875 high.
            float sliderWidth = (int) (activity.selectorWidth / 8.0F);
            activity.selectorHeight = sliderWidth / 200.0F * 225.0F;

            // limits the slider height and centers the narrowed slider row
            float maxSliderHeight = unit * 1.1F;
            // A height above 1.1 units is capped, and the row width is recomputed from it so the
            // eight sliders keep their 200:225 shape; selectorX then centres the narrower row.
            // Example: unit 100 caps 151.875 to 110, so the row is 110 / 225 * 200 * 8 ≈ 782.2
            // wide, selectorX is (1080 - 782.2) / 2 ≈ 148.9 and the slider width is 97.
            if (activity.selectorHeight > maxSliderHeight) {
                activity.selectorHeight = maxSliderHeight;
                activity.selectorWidth = maxSliderHeight / 225.0F * 200.0F * 8.0F;

                activity.selectorX = (width - activity.selectorWidth) * .5f;
                sliderWidth = (int) (activity.selectorWidth / 8.0F);
            }

            // Text sizes follow the slider width: titles use 0.6 of it and smaller text 0.7 of
            // that, so a slider width of 97 gives 58.2 and about 40.7.
            float titleTextSize = sliderWidth * 0.6F;
            activity.titleTextSize = titleTextSize;
            activity.smallTitleTextSize = titleTextSize * 0.7F;

            // Panels start 1.15 slider heights below the top of the slider row, truncated to whole
            // pixels; a row at 115 with height 110 gives (int) 241.5 = 241, leaving 1920 - 241 =
            // 1679 for the panels.
            float panelsTop = (int) (activity.selectorHeight * 1.15F + slidersTop);
            activity.counterAreaY = panelsTop;
            activity.counterAreaWidth = width;
            float panelsHeight = height - panelsTop;
            activity.counterAreaHeight = panelsHeight;

            // Slot 0 is the single panel filling the counter area; slots 1 to 4 are its quarters:
            // 1 top left, 2 top right, 3 bottom left, 4 bottom right.
            activity.panelX[0] = 0.0F;
            activity.panelY[0] = panelsTop;
            activity.panelWidth[0] = width;
            activity.panelHeight[0] = panelsHeight;

            activity.panelX[3] = 0.0F;
            activity.panelX[1] = 0.0F;
            activity.panelX[2] = activity.panelX[4] = width * 0.5F + 0.0F;

            activity.panelWidth[4] = width * 0.5F;
            activity.panelWidth[3] = width * 0.5F;
            activity.panelWidth[2] = width * 0.5F;
            activity.panelWidth[1] = width * 0.5F;

            activity.panelY[2] = panelsTop;
            activity.panelY[1] = panelsTop;
            activity.panelY[3] = activity.panelY[4] = panelsTop + panelsHeight * 0.5F;

            activity.panelHeight[4] = panelsHeight * 0.5F;
            activity.panelHeight[3] = panelsHeight * 0.5F;
            activity.panelHeight[2] = panelsHeight * 0.5F;
            activity.panelHeight[1] = panelsHeight * 0.5F;

            activity.nameHeightSingle = titleTextSize * 1.4F;
            activity.nameHeightQuad = activity.smallTitleTextSize * 1.4F;

            // Each of the five panels gets a title band on top, the larger name height for panel 0
            // and the smaller one for the quarters, and the image fills the rest; every per-panel
            // array here needs at least five entries.
            for (int i = 0; i < 5; i++) {
                float titleSpace = i == 0 ? activity.nameHeightSingle : activity.nameHeightQuad;
                float available = activity.panelHeight[i] - titleSpace;

                // fits the 1600x1800 counter image into the panel below its title
                if (available / activity.panelWidth[i] > 1.125F) {
                    activity.imageWidth[i] = activity.panelWidth[i];
                    activity.imageHeight[i] = activity.panelWidth[i] / 1600.0F * 1800.0F;
                    activity.imageLeft[i] = activity.panelX[i];
                    activity.imageTop[i] = (activity.panelHeight[i] - (activity.imageHeight[i] + titleSpace)) * 0.5F + activity.panelY[i] + titleSpace;
                } else {
                    activity.imageHeight[i] = available;
                    activity.imageWidth[i] = available / 1800.0F * 1600.0F;
                    activity.imageTop[i] = activity.panelY[i] + titleSpace;
                    activity.imageLeft[i] = (activity.panelWidth[i] - activity.imageWidth[i]) * 0.5F + activity.panelX[i];
                }

                // The name is centred on the panel. Its text baseline sits 0.4 of the title band
                // above the image top, moved down by 0.3 of the small text size, and nameY marks
                // the top of the title band.
                activity.nameX[i] = activity.panelWidth[i] * 0.5F + activity.panelX[i];
                activity.nameTextY[i] = activity.smallTitleTextSize * 0.3F + (activity.imageTop[i] - 0.4F * titleSpace);

                activity.nameY[i] = activity.imageTop[i] - titleSpace;
            }

            // Button sizes scale the artwork sizes of 600, 300 and 200, measured on the 1600-wide
            // image, to the drawn width. Panel 1 stands for all four quarters, since they have
            // equal sizes. Example: an image width of 540 gives a plus size of 202.5.
            activity.plusSizeSingle = 600.00f * (activity.imageWidth[0] / 1600.0F);
            activity.plusSizeQuad = 600.00f * (activity.imageWidth[1] / 1600.0F);
            activity.minusSizeSingle = 300.00f * (activity.imageWidth[0] / 1600.0F);
            activity.minusSizeQuad = 300.00f * (activity.imageWidth[1] / 1600.0F);
            activity.resetSizeSingle = 200.00f * (activity.imageWidth[0] / 1600.0F);
            activity.resetSizeQuad = 200.00f * (activity.imageWidth[1] / 1600.0F);

            // Digit height is 222 of the image's 1800 rows, truncated, and digit width keeps a 120
            // to 200 ratio; an image height of 607.5 gives digits 74 high and 44 wide, and the
            // spacing equals the width.
            activity.digitHeightSingle = (int) (activity.imageHeight[0] / 1800.0F * 222.00F);
            activity.digitWidthSingle = (int) (activity.digitHeightSingle / 200.0F * 120.00F);
            activity.digitHeightQuad = (int) (activity.imageHeight[1] / 1800.0F * 222.00F);
            activity.digitWidthQuad = (int) (activity.digitHeightQuad / 200.0F * 120.00F);
            activity.digitSpacingSingle = (int) (1.0F * activity.digitWidthSingle);
            activity.digitSpacingQuad = (int) (1.0F * activity.digitWidthQuad);

            // Hit points are fixed pixel positions on the 1600 by 1800 artwork, mapped into each
            // panel's drawn image; radii scale with image height and are widened by 4, 7 and 10
            // percent. Example: an image at left 0, top 385.5, width 540 and height 607.5 puts the
            // plus centre at x ≈ 363.5 and y ≈ 385.5 + 439.8 = 825.3.
            for (int i = 0; i < 5; ++i) {
                activity.plusCenterX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 1077.0F;
                activity.plusCenterY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 1303.0F;
                activity.plusRadius[i] = 0.0F + activity.imageHeight[i] / 1800.0F * 294.0F * 1.04F;

                activity.minusCenterX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 314.0F;
                activity.minusCenterY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 983.0F;
                activity.minusRadius[i] = 0.0F + activity.imageHeight[i] / 1800.0F * 138.0F * 1.07F;

                activity.resetCenterX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 308.0F;
                activity.resetCenterY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 255.0F;
                activity.resetRadius[i] = 0.0F + activity.imageHeight[i] / 1800.0F * 88.0F * 1.10F;

                activity.firstButtonX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 770.0F;
                activity.firstButtonY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 1000.0F;

                activity.secondButtonX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 170.0F;
                activity.secondButtonY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 830.0F;

                activity.thirdButtonX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 210.0F;
                activity.thirdButtonY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 160.0F;

                // The count area's top and right edge lie at artwork pixel 480 down and 1360
                // across.
                activity.countTopY[i] = 0.0F + activity.imageTop[i] + activity.imageHeight[i] / 1800.0F * 480.0F;
                activity.countRightX[i] = 0.0F + activity.imageLeft[i] + activity.imageWidth[i] / 1600.0F * 1360.0F;
            }

            activity.titleFrameWidth = activity.imageWidth[0];
            activity.titleFrameHeight = activity.imageHeight[0];
            activity.panelFrameWidth = activity.imageWidth[1];
            activity.panelFrameHeight = activity.imageHeight[1];

            // Header icons are squares one unit on a side. Info starts at x D, and the three mode
            // tabs are placed right to left from the bar's right edge: tab3 at width - D, tab2 at
            // width - 2D and tab1 at width - 3D.
            float D = activity.titleBarHeight;
            activity.settingsWidth = D;
            activity.settingsHeight = D;
            activity.infoX = (activity.infoWidth = D) + 0.0F;
            activity.infoHeight = D;

            activity.listModeWidth = D;
            activity.listModeHeight = D;
            activity.tab3X = (activity.titleBarWidth + 0.0F) - D;
            activity.quadModeWidth = D;

            activity.quadModeHeight = D;
            activity.tab2X = activity.tab3X - D;
            activity.singleModeWidth = D;
            activity.singleModeHeight = D;
            activity.tab1X = activity.tab2X - D;

            // The title is centred in the space between the two left icons and the three right
            // tabs; bar width 1080 and D 100 give (1080 - 500) / 2 + 200 = 490.
            activity.headerTitleX = ((activity.titleBarWidth - D * 5.0F) * 0.5F + D * 2.0F);
            activity.titleTextY = D * 0.87F;
            activity.headerTitleSize = 0.6F * D;
            activity.headerSubtitleX = activity.headerTitleX;
            activity.headerSubtitleY = 0.33F * D;
            activity.headerSubtitleSize = 0.3F * D;

            // The drag handle reuses the slider size. Its dragged size is 15 percent larger and is
            // computed after the handle sizes are truncated to whole pixels.
            activity.dragHandleWidth = sliderWidth;
            activity.dragHandleHeight = sliderWidth / 200.0F * 225.0F;

            activity.draggedHalfWidth = (int) sliderWidth * 1.15F;
            activity.draggedHalfHeight = (int) activity.dragHandleHeight * 1.15F;

            // The list fits eight rows into the content height, floored to whole pixels, so 1760
            // gives rows of 220.
            float rowHeight = (float) Math.floor(activity.contentHeight / 8.0F);
            activity.listRowHeight = rowHeight;
            activity.dragHandleOffsetY = (rowHeight - activity.dragHandleHeight) * 0.5F;
            activity.dragHandleX = activity.dragHandleWidth * 0.1F;
            // Row icons use the smaller of slider width and row height so they fit inside the row,
            // are centred vertically, and the plus icon sits at the row's right edge.
            float iconSize = sliderWidth > rowHeight ? rowHeight : sliderWidth;
            activity.listPlusHeight = iconSize;
            activity.listPlusWidth = iconSize;
            activity.slotOffsetY = (rowHeight - iconSize) * 0.5F;
            activity.listPlusX = activity.listWidth - iconSize;

            activity.listNameX = sliderWidth * 1.1F + activity.dragHandleX;
            float smallTitleTextSize = activity.smallTitleTextSize;
            activity.listNameOffsetY = smallTitleTextSize * 0.85F + (rowHeight - smallTitleTextSize) * 0.5F;
            // From the right, a row holds the plus icon, a gap of 0.1 slider width, a count with
            // room for five quarter-size digits, a gap of 0.1 icon and then the minus icon; the
            // name gets the width left between the drag handle and the minus icon.
            activity.listCountRight = (activity.listPlusX - sliderWidth * 0.1F);
            activity.listCountOffsetY = (rowHeight - activity.digitHeightQuad) * .5f;

            activity.listMinusHeight = iconSize;
            activity.listMinusWidth = iconSize;
            activity.listMinusOffsetY = activity.slotOffsetY;
            activity.listMinusX = (activity.listCountRight - 0.1F * iconSize - activity.digitSpacingQuad * 5.0F) - iconSize;
            activity.slotTextWidth = activity.listMinusX - activity.listNameX;

            // The loading image spans the middle half of the screen: it starts at a quarter of the
            // width, and its height reuses the half-width value.
            activity.bgX = activity.screenWidth * 0.25F;
            activity.bgWidth = activity.screenWidth * 0.5F;
            // bgY is also taken from the width, at 0.3 of it, so the image's position does not
            // depend on screen height.
            activity.bgY = activity.screenWidth * 0.3F;
            activity.bgHeight = activity.bgWidth;

            // sets up the paints
            activity.bitmapCount++;
            // Every paint is created anew, so a rerun of this branch replaces the earlier ones;
            // the text paints take their sizes from the values computed above, so they must be
            // built after the layout.
            activity.headerTitlePaint = new Paint();
            activity.headerTitlePaint.setColor(Color.argb(255, (200), (220), (220)));
            activity.headerTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            activity.headerTitlePaint.setTextAlign(Paint.Align.CENTER);
            activity.headerTitlePaint.setTextSize(activity.headerTitleSize);

            activity.headerSubtitlePaint = new Paint();
            activity.headerSubtitlePaint.setColor(Color.argb(255, 71, 164, 236));
            activity.headerSubtitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            activity.headerSubtitlePaint.setTextAlign(Paint.Align.CENTER);
            activity.headerSubtitlePaint.setTextSize(activity.headerSubtitleSize);

            activity.shadowPaint = new Paint();
            activity.shadowPaint.setColor(Color.argb(0xa5, 0, 0, 0));
            activity.shadowPaint.setStrokeWidth(1.0f);
            activity.shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            activity.titlePaint = new Paint();
            activity.titlePaint.setColor(Color.argb(0xff, 0x5b, 0x5b, 0x5b));
            activity.titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            activity.titlePaint.setTextSize(activity.titleTextSize);

            activity.textPaint = new Paint();
            activity.textPaint.setColor(Color.argb(0xff, 0x5b, 0x5b, 0x5b));
            activity.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            activity.textPaint.setTextSize(activity.smallTitleTextSize);

            activity.panelFillPaint = new Paint();
            activity.panelFillPaint.setColor(Color.argb(0xff, 0x5a, 0x47, 0x1e));
            activity.panelFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            activity.panelBorderPaint = new Paint();
            activity.panelBorderPaint.setColor(Color.argb(0xff, 0xee, 0xb5, 0x3f));
            activity.panelBorderPaint.setStrokeWidth(1.0f);
            activity.panelBorderPaint.setStyle(Paint.Style.STROKE);

            activity.panelFramePaint = new Paint();
            activity.panelFramePaint.setColor(Color.argb(0xff, 0xbb, 0x98, 0x4c));
            activity.panelFramePaint.setStrokeWidth(3.0f);
            activity.panelFramePaint.setStyle(Paint.Style.STROKE);

            activity.fadePaint = new Paint();
            activity.fadePaint.setColor(Color.argb(0xff, 0, 0, 0));
            activity.fadePaint.setStrokeWidth(1.0f);
            activity.fadePaint.setStyle(Paint.Style.STROKE);

            activity.backgroundPaint = new Paint();
            activity.backgroundPaint.setColor(Color.rgb(0, 0, 0));
            activity.backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            activity.highlightPaint = new Paint();
            activity.highlightPaint.setColor(Color.argb(0xff, 0xee, 0xdc, 0xa0));
            activity.highlightPaint.setStrokeWidth(5.0f);
            activity.highlightPaint.setStyle(Paint.Style.STROKE);

            activity.dividerPaint = new Paint();
            activity.dividerPaint.setColor(Color.argb(0x96, 0, 0, 0));
            activity.dividerPaint.setStrokeWidth(1.0f);
            activity.dividerPaint.setStyle(Paint.Style.STROKE);

            // fills arrays with filters
            ColorMatrix cm0 = new ColorMatrix();
            ColorMatrix cm1 = new ColorMatrix();
            ColorMatrix cm2 = new ColorMatrix();
            ColorMatrix cm3 = new ColorMatrix();
            ColorMatrix cm4 = new ColorMatrix();
            ColorMatrix cm5 = new ColorMatrix();

            // cm2 and cm1 are reused: each reset returns a matrix to identity, so only what was
            // set since the last reset takes effect.
            cm2.reset();
            cm2.setScale(0.8F, 1.2F, 1.5F, 1.0F);
            // A ColorMatrixColorFilter copies its matrix when built, so later changes to cm2 do
            // not alter blueFilter.
            activity.blueFilter = new ColorMatrixColorFilter(cm2);
            activity.tabPaint = new Paint();
            activity.tabPaint.setColorFilter(activity.blueFilter);

            cm2.reset();
            cm2.setScale(1.0F, 1.5F, 1.9F, 1.0F);
            activity.lightBlueFilter = new ColorMatrixColorFilter(cm2);
            activity.lightBlueFilterPaint = new Paint();
            activity.lightBlueFilterPaint.setColorFilter(activity.lightBlueFilter);

            // cm0 halves saturation and is later combined with the hue rotations to mute those
            // themes.
            cm0.reset();
            cm0.setSaturation(0.5F);

            cm3.reset();
            cm3.setScale(1.5F, 1.5F, 1.5F, 1.0F);

            cm4.reset();
            cm4.setScale(1.1F, 1.1F, 1.1F, 1.0F);

            // Themes 0 to 2 are plain brightness scales of 0.7, 1.2 and 1.6; each theme's
            // highlight and pressed filters come from ColorFilters.combine with its own base
            // matrix plus cm4 or cm3.
            cm1.reset();
            cm1.setScale(0.7F, 0.7F, 0.7F, 1.0F);
            activity.colorFilters[0] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[0] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[0] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.2F, 1.2F, 1.2F, 1.0F);
            activity.colorFilters[1] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[1] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[1] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.6F, 1.6F, 1.6F, 1.0F);
            activity.colorFilters[2] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[2] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[2] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            // From theme 3 to theme 9, cm2 carries a colour transform and cm1 a scale, and the two
            // are combined; theme 3 is full greyscale brightened 2.2 times.
            cm2.reset();
            cm2.setSaturation(0.0F);

            cm1.reset();
            cm1.setScale(2.2F, 2.2F, 2.2F, 1.0F);
            activity.colorFilters[3] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[3] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[3] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            // After the reset, setConcat(cm0, cm2) leaves just cm0's half saturation, so theme 4
            // is half-saturated with red scaled by 2.2, and theme 9 below is built the same way
            // with red 2 and green and blue 0.5.
            cm2.reset();
            cm2.setConcat(cm0, cm2);

            cm1.reset();
            cm1.setScale(2.2F, 1.0F, 1.0F, 1.0F);
            activity.colorFilters[4] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[4] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[4] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            cm2.reset();
            // setRotate with axis 1 turns hue about the green axis and axis 2 about the blue one;
            // themes 5, 7 and 8 add half saturation after the rotation, while theme 6 keeps full
            // saturation.
            cm2.setRotate(1, -45.0F);
            cm2.setConcat(cm0, cm2);

            cm1.reset();
            cm1.setScale(2.2F, 2.2F, 2.2F, 1.0F);
            activity.colorFilters[5] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[5] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[5] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            cm2.reset();
            cm2.setRotate(1, 45.0F);

            cm1.reset();
            cm1.setScale(1.8F, 1.8F, 1.8F, 1.0F);
            activity.colorFilters[6] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[6] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[6] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            cm2.reset();
            cm2.setRotate(2, -45.0F);
            cm2.setConcat(cm0, cm2);

            cm1.reset();
            // This scale also multiplies alpha by 1.4, unlike the other themes, which leave alpha
            // at 1.
            cm1.setScale(1.4F, 1.4F, 1.4F, 1.4F);
            activity.colorFilters[7] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[7] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[7] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            cm2.reset();
            cm2.setRotate(1, -110.0F);
            cm2.setConcat(cm0, cm2);

            cm1.reset();
            cm1.setScale(2.0F, 2.0F, 2.0F, 1.0F);
            activity.colorFilters[8] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[8] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[8] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            cm2.reset();
            cm2.setConcat(cm0, cm2);

            cm1.reset();
            cm1.setScale(2.0F, 0.5F, 0.5F, 1.0F);
            activity.colorFilters[9] = ColorFilters.combine(cm2, cm1, cm2, cm2);
            activity.themeHighlightFilters[9] = ColorFilters.combine(cm5, cm4, cm2, cm5);
            activity.themePressedFilters[9] = ColorFilters.combine(cm2, cm3, cm2, cm2);

            // Themes 10 to 19 are per-channel scales only, tinting the image without any colour
            // transform.
            cm1.reset();
            cm1.setScale(1.9F, 1.4F, 0.8F, 1.0F);
            activity.colorFilters[10] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[10] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[10] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(0.4F, 0.7F, 1.4F, 1.0F);
            activity.colorFilters[11] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[11] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[11] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.1F, 0.75F, 1.5F, 1.0F);
            activity.colorFilters[12] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[12] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[12] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.7F, 0.85F, 1.5F, 1.0F);
            activity.colorFilters[13] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[13] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[13] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(0.4F, 1.3F, 0.4F, 1.0F);
            activity.colorFilters[14] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[14] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[14] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.3F, 1.1F, 0.9F, 1.0F);
            activity.colorFilters[15] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[15] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[15] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.9F, 1.5F, 1.6F, 1.0F);
            activity.colorFilters[16] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[16] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[16] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.75F, 1.7F, 1.2F, 1.0F);
            activity.colorFilters[17] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[17] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[17] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.4F, 1.6F, 1.4F, 1.0F);
            activity.colorFilters[18] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[18] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[18] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            cm1.reset();
            cm1.setScale(1.1F, 1.3F, 1.5F, 1.0F);
            activity.colorFilters[19] = new ColorMatrixColorFilter(cm1);
            activity.themeHighlightFilters[19] = ColorFilters.combine(cm5, cm4, cm1, cm5);
            activity.themePressedFilters[19] = ColorFilters.combine(cm1, cm3, cm1, cm1);

            // Bitmaps are loaded only after every paint and filter exists, and layoutReady is set
            // last, after all the other fields of this branch are written.
            activity.bitmapCount++;

            CounterActivity.loadBitmaps(activity);
            activity.layoutReady = true;
            return;

            default:
            // copies the shown counter name and value to the clipboard
            if (activity.vibrateOn) {
                if (activity.hasVibrator) {
                    activity.vibrator.vibrate(activity.vibrateMillis);
                }
            }

            // copiedText starts as a single space, so a counterMode other than 0, 1 or 2 still
            // copies a non-empty string.
            activity.copiedText = " ";
            // Mode 0 copies the current counter. In mode 1, holdTarget 2, 3 or 4 picks the second,
            // third or fourth shown counter, and any other value picks the first. Mode 2 uses
            // holdTarget directly as the counter index. Example: a counter named Laps at 12 gives
            // "Laps: 12".
            if (activity.counterMode == 0) {
                activity.copiedText = activity.counterNames[activity.currentCounter] + ": " + String.valueOf(activity.counts[activity.currentCounter]);
            } else if (activity.counterMode == 1) {
                int index = activity.currentCounter1;

                if (activity.holdTarget == 2) {
                    index = activity.currentCounter2;
                }

                if (activity.holdTarget == 3) {
                    index = activity.currentCounter3;
                }

                if (activity.holdTarget == 4) {
                    index = activity.currentCounter4;
                }

                activity.copiedText = activity.counterNames[index] + ": " + String.valueOf(activity.counts[index]);
            } else if (activity.counterMode == 2) {
                activity.copiedText = activity.counterNames[activity.holdTarget] + ": " + String.valueOf(activity.counts[activity.holdTarget]);
            }

            if (activity.copiedText.length() < 1) {
                activity.copiedText = " ";
            }

            // The clip label is fixed, and the toast repeats the copied text in quotes.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Counter Value", activity.copiedText);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(activity, "\"" + activity.copiedText + "\" copied to clipboard", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
