/*
 * Renders the counter screen on its own loop: run repeatedly locks the surface canvas, stores it
 * in pt.canvas, draws either a loading screen or one of three layouts chosen by pt.counterMode,
 * and posts the frame. Mode 0 shows one counter, mode 1 shows four panels, and mode 2 shows an
 * eight-row list drawn through drawSlot, which in turn uses drawDigits. All layout values,
 * bitmaps, paints, counts, names and pressed flags live on the owning activity pt, and the loop
 * clears each pressed flag once its press time is older than its flash length.
 */
package app.counter;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralvalor.counter.CounterActivity;

/**
 * The loop in run keeps going while mainThreadFlag is true; drawSlot and drawDigits draw into
 * pt.canvas, so they only work while run holds a locked canvas there.
 */
public final class CounterRenderView extends SurfaceView implements Runnable {
	/**
	 * Owning activity holding every value this view reads or writes, including the canvas for the
	 * current frame.
	 */
	public final CounterActivity pt;
	
	public Thread gameThread = null;
	/**
	 * Read at the top of each pass of run, so clearing it ends the loop after the pass in
	 * progress.
	 */
	public boolean mainThreadFlag = false;
	
	public final SurfaceHolder holder = getHolder();
	
	/**
	 * owner becomes pt, while context is passed to the SurfaceView as its Context; the two are
	 * separate arguments.
	 */
	public CounterRenderView(CounterActivity owner, CounterActivity context)
	{
		super(context);
		pt = owner;
	}
	
	/**
	 * Draws one list row for counter at the given offset: a scaled handle, the name, a fade where
	 * the name runs under the count, the count, the plus and minus buttons, and, when text is
	 * true, a highlightPaint overlay over the whole row. counter indexes counterNames and counts
	 * with no range check, so it must be valid there.
	 */
	public final void drawSlot(float offsetX, float offsetY, int counter, boolean text)
	{
		Paint p = new Paint();
		// p keeps no color filter when counter is outside 0 to 19, and it is reused for the
		// unpressed buttons below.
		if (counter >= 0 && counter < 20) p.setColorFilter(pt.colorFilters[pt.counterColors[counter]]);
	
		Matrix matrix = new Matrix();
		matrix.reset();
		// The handle bitmap is scaled by listPlusHeight / dragHandleHeight; for example 60 / 40
		// gives 1.5. Scaling happens before the translate, so the offsets are not scaled.
		float fact = pt.listPlusHeight / pt.dragHandleHeight;
		matrix.postScale(fact, fact);
		matrix.postTranslate(offsetX+pt.dragHandleX, offsetY+pt.slotOffsetY);
		pt.canvas.drawBitmap(pt.dragHandleBmp, matrix, p);
		
		// textPaint is shared, so this filter stays set for later users; with counter out of range
		// the previous filter is kept.
		if (counter >= 0 && counter < 20) pt.textPaint.setColorFilter(pt.colorFilters[pt.counterColors[counter]]);
		pt.canvas.drawText(pt.counterNames[counter], offsetX+pt.listNameX, offsetY+pt.listNameOffsetY, pt.textPaint);
		
		float sl = pt.textPaint.measureText(pt.counterNames[counter]);
		
		//Cover and fade out a name that runs under the value
		if (pt.counts[counter] > 99999) 
		{
			// Counts above 99999 take seven digit slots instead of five, so the space allowed for
			// the name shrinks by two digitSpacingQuad widths, and the cover, fade and minus
			// button all move left by the same amount.
			if (sl > pt.slotTextWidth - pt.digitSpacingQuad-pt.digitSpacingQuad)
			{
				// Background rectangle from the minus button to the right screen edge hides the
				// part of the name that runs under the count.
				pt.canvas.drawRect(offsetX + pt.listMinusX-pt.digitSpacingQuad-pt.digitSpacingQuad, offsetY + pt.listMinusOffsetY, pt.screenWidth-1, offsetY + pt.listMinusOffsetY + pt.listMinusHeight, pt.backgroundPaint);
			
				// 32 one-pixel lines stepping left, alpha falling from 255 at a=0 to 255-241=14 at
				// a=31, so the name fades out over 32 pixels.
				for (int a=0;a<32;a++)
				{
					pt.fadePaint.setAlpha(255-(int)(a*7.8f));
					pt.canvas.drawLine(offsetX + pt.listMinusX-a-pt.digitSpacingQuad-pt.digitSpacingQuad, offsetY + pt.listMinusOffsetY, offsetX + pt.listMinusX-a-pt.digitSpacingQuad-pt.digitSpacingQuad, offsetY + pt.listMinusOffsetY + pt.listMinusHeight, pt.fadePaint);
				}
			}
		}
		else
		{
			if (sl > pt.slotTextWidth)
			{
				pt.canvas.drawRect(offsetX + pt.listMinusX, offsetY + pt.listMinusOffsetY, pt.screenWidth-1, offsetY + pt.listMinusOffsetY + pt.listMinusHeight, pt.backgroundPaint);
			
				for (int a=0;a<32;a++)
				{
					pt.fadePaint.setAlpha(255-(int)(a*7.8f));
					pt.canvas.drawLine(offsetX + pt.listMinusX-a, offsetY + pt.listMinusOffsetY, offsetX + pt.listMinusX-a, offsetY + pt.listMinusOffsetY + pt.listMinusHeight, pt.fadePaint);
				}
			}
		}
		
		// Only the lowest digits fit: with 7 positions a count of 12345678 shows as 2345678.
		if (pt.counts[counter] > 99999) drawDigits(pt.counts[counter], offsetX + pt.listCountRight, offsetY + pt.listCountOffsetY, true, 7);
		else drawDigits(pt.counts[counter], offsetX + pt.listCountRight, offsetY + pt.listCountOffsetY, true, 5);

		if (pt.listPlusPressed[counter])
		{
			Paint paint = new Paint();
			if (counter >= 0 && counter < 20) paint.setColorFilter(pt.themePressedFilters[pt.counterColors[counter]]);
			pt.canvas.drawBitmap(pt.listPlusBmp, offsetX + pt.listPlusX, offsetY + pt.slotOffsetY, paint);
			// The flag is cleared only while this row is drawn, so the pressed look lasts until
			// the first frame more than 250 ms after the press.
			if (System.currentTimeMillis()-pt.listPlusPressTime[counter] > 250) pt.listPlusPressed[counter] = false;
		}
		else pt.canvas.drawBitmap(pt.listPlusBmp, offsetX + pt.listPlusX, offsetY + pt.slotOffsetY, p);
		
		if (pt.listMinusPressed[counter])
		{
			Paint paint = new Paint();
			if (counter >= 0 && counter < 20) paint.setColorFilter(pt.themePressedFilters[pt.counterColors[counter]]);
			
			// Same two-digit-spacing shift left as the cover rectangle, so the minus button clears
			// the seven-digit count.
			if (pt.counts[counter] > 99999) pt.canvas.drawBitmap(pt.listMinusBmp, offsetX + pt.listMinusX - pt.digitSpacingQuad-pt.digitSpacingQuad, offsetY + pt.listMinusOffsetY, paint);
			else pt.canvas.drawBitmap(pt.listMinusBmp, offsetX + pt.listMinusX, offsetY + pt.listMinusOffsetY, paint);
			
			if (System.currentTimeMillis()-pt.listMinusPressTime[counter] > 250) pt.listMinusPressed[counter] = false;
		}
		else
		{
			if (pt.counts[counter] > 99999) pt.canvas.drawBitmap(pt.listMinusBmp, offsetX + pt.listMinusX - pt.digitSpacingQuad-pt.digitSpacingQuad, offsetY + pt.listMinusOffsetY, p);
			else pt.canvas.drawBitmap(pt.listMinusBmp, offsetX + pt.listMinusX, offsetY + pt.listMinusOffsetY, p);
		}
		
		// Drawn last so the overlay lies over everything in the row, from offset to the right
		// screen edge.
		if (text) pt.canvas.drawRect(offsetX, offsetY, pt.screenWidth-1, offsetY + pt.listRowHeight, pt.highlightPaint);
	}
	
	//Draws the number right to left from xl, leading positions blank
	public final void drawDigits(long num, float xl, float yl, boolean big, int digits)
	{
		// big picks digitSpacingQuad and the smallDigitBmp set; otherwise digitSpacingSingle and
		// the digitBmp set.
		float offset = big ? pt.digitSpacingQuad : pt.digitSpacingSingle;
		
		for (int a=0;a<digits;a++)
		{
			// xl is the right edge: it moves left before each draw, so the lowest digit's left
			// edge is xl minus one spacing.
			xl -= offset;
			
			int digit = -1;
			
			// When num has run out, position 0 still draws 0 so a zero count shows one digit, and
			// every later position is -1, a leading blank.
			if (num == 0)
			{
				if (a == 0) digit = 0;
				else digit = -1;
			}
			else
			{
				digit = (int)(num % 10);
				// Strip the lowest digit, then divide. For num=305 and 5 positions: 5 (num 30), 0
				// (num 3), 3 (num 0), then two blanks, giving "  305".
				num -= digit;
				if (num != 0) num /= 10; 
			}
			
			// Blank positions are drawn with the index-10 bitmap of the chosen set rather than
			// left empty.
			if (digit == -1)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp10, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp10, xl, yl, null);
			}
			else if (digit == 0)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp0, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp0, xl, yl, null);
			}
			else if (digit == 1)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp1, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp1, xl, yl, null);
			}
			else if (digit == 2)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp2, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp2, xl, yl, null);
			}
			else if (digit == 3)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp3, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp3, xl, yl, null);
			}
			else if (digit == 4)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp4, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp4, xl, yl, null);
			}
			else if (digit == 5)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp5, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp5, xl, yl, null);
			}
			else if (digit == 6)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp6, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp6, xl, yl, null);
			}
			else if (digit == 7)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp7, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp7, xl, yl, null);
			}
			else if (digit == 8)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp8, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp8, xl, yl, null);
			}
			else if (digit == 9)
			{
				if (big) pt.canvas.drawBitmap(pt.smallDigitBmp9, xl, yl, null);
				else pt.canvas.drawBitmap(pt.digitBmp9, xl, yl, null);
			}
		}
	}
	
	
	@Override
	public final void run()
	{
		while (mainThreadFlag)
		{
			// While the surface is invalid the loop retries at once, with no sleep.
			if (!holder.getSurface().isValid()) continue;
			
			pt.lastTimeLong = System.currentTimeMillis();
			// When startTimeLong holds an earlier pass's time the difference is zero or negative,
			// so the pass sleeps 10 ms and then takes the time again.
			if (pt.startTimeLong - pt.lastTimeLong < 10)
			{
				try { Thread.sleep(10); } catch(InterruptedException e) { }
				pt.lastTimeLong = System.currentTimeMillis();
			}
			
			// The loading screen replaces the normal frame; its branch ends with continue.
			if (pt.loadingScreen)
			{
				Paint loadingPaint = new Paint();
				loadingPaint.setColor(Color.argb (255, 250, 250, 250));
				// Text size follows the smaller screen side; on 1080 by 1920 it is 1080, giving 81
				// px for the loading label and 86.4 px for the title.
				float textsize = pt.screenWidth;
				if (pt.screenHeight < pt.screenWidth) textsize = pt.screenHeight;
				loadingPaint.setTextSize(textsize*0.075f);
				loadingPaint.setStrokeWidth(2);
				
				Paint rPaint = new Paint();
				rPaint.setColor(Color.argb (255, 0x53, 0x7e, 0xcf));
				rPaint.setStrokeWidth(5);
				
				Paint cPaint = new Paint();
				cPaint.setColor(Color.argb (255, 250, 250, 250));
				cPaint.setTextSize(textsize*0.08f);
				cPaint.setStrokeWidth(2);
				cPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			
				pt.canvas = holder.lockCanvas();
				if (pt.canvas != null)
				{
					pt.canvas.drawRGB(0, 0, 0);
					
					if (pt.bmpScaledBgCreated) pt.canvas.drawBitmap(pt.scaledBgBitmap, pt.bgX, pt.bgY, null);
					
					//Progress ring: limited by both loading progress and elapsed time
					float startRad = (360f * pt.bitmapCount / pt.bitmapTotal);
					// startRad is the share of bitmaps loaded and endRad the share of
					// progressDuration elapsed, both in degrees; the ring shows the smaller one,
					// capped at 360. Example: 10 of 20 bitmaps gives 180, and 0.5 s of 2 s gives
					// 90, so 90 degrees are drawn.
					float endRad = (360f * (pt.lastTimeLong-pt.createTime) / pt.progressDuration);
					if (endRad < startRad) startRad = endRad;
					if (startRad > 360) startRad = 360;
					
					// One radial line per degree from radius 0.2 to 0.14 of textsize around (0.5
					// width, 0.7 height); with y growing downward, degrees run clockwise from the
					// right.
					for (float b=0;b<startRad;b++)
					{
						int c = (int)(50f+150f*b/360f);
						// Alpha rises from 50 toward 200 around the ring. Past 120 degrees the
						// leading part is brighter: with startRad 200, lines below b=120 use
						// 104+150b/360, so b=60 gets 129 instead of 75.
						if (startRad > 120.0f) if (b < (startRad-120.0f)*1.5f) c = (int)(104f+150f*b/360f); 
						rPaint.setAlpha(c);
						float x = (float)(0.2f*textsize*Math.cos((float)(b/180.0f*Math.PI)));
						float y = (float)(0.2f*textsize*Math.sin((float)(b/180.0f*Math.PI)));
						pt.canvas.drawLine(pt.screenWidth*0.5f+x, pt.screenHeight*0.7f+y, pt.screenWidth*0.5f+x*0.7f, pt.screenHeight*0.7f+y*0.7f, rPaint);
					}
					
					pt.canvas.drawText("Loading", pt.screenWidth*0.5f-loadingPaint.measureText("Loading")*0.5f, pt.screenHeight*0.685f + textsize*0.04f, loadingPaint);
					pt.canvas.drawText("Counter", pt.screenWidth*0.5f-cPaint.measureText("Counter")*0.5f, pt.screenHeight*0.1f + textsize*0.04f, cPaint);
					
					// The loading screen ends only after the full duration has passed and layoutReady
					// is set. Until then every pass skips the normal frame.
					if (pt.lastTimeLong - pt.createTime > pt.progressDuration)
					{
						if (pt.layoutReady) pt.loadingScreen = false;
					}
					
					// An IllegalStateException while posting is ignored, so that frame is dropped.
					try { holder.unlockCanvasAndPost(pt.canvas); }
					catch (IllegalStateException e) { }
				}
			
				continue;
			}

			pt.canvas = holder.lockCanvas();
			if (pt.canvas != null)
			{
				pt.canvas.drawRGB(0, 0, 0);
			
				Paint p = new Paint();
				
				// Frame start time, compared with the next pass's time before it sleeps.
				pt.startTimeLong = pt.lastTimeLong;
				
				// Both single and four-panel modes show the row of eight colored handles, one per
				// counter 0 to 7.
				if (pt.counterMode == 0 || pt.counterMode == 1)
				{
					// Eight slot bitmaps are spaced evenly across selectorWidth.
					float inc = pt.selectorWidth/8.0f;
					float xpos = pt.selectorX;
					
					for (int a=0;a<8;a++)
					{
						p.setColorFilter(pt.colorFilters[pt.counterColors[a]]);
						pt.canvas.drawBitmap(pt.dragHandleBmp, xpos, pt.selectorY, p);
						xpos += inc;
					}
				}
			
				if (pt.counterMode == 0)
				{
					// p carries the current counter's color filter for the frame and the unpressed
					// foreground layers.
					p.setColorFilter(pt.colorFilters[pt.counterColors[pt.currentCounter]]);
				
					// Each button is drawn in layers: an unfiltered base (bitmap 3 when pressed, 0
					// otherwise), then the frame, then a foreground (bitmap 2 with the highlight
					// filter when pressed, 1 with p). Changing this order changes what covers
					// what.
					if (pt.plusPressed[0])
					{
						pt.canvas.drawBitmap(pt.plusSingleBmp3, pt.firstButtonX[0], pt.firstButtonY[0], null);
						if (System.currentTimeMillis()-pt.plusPressTime[0] > 250) pt.plusPressed[0] = false;
					}
					else pt.canvas.drawBitmap(pt.plusSingleBmp0, pt.firstButtonX[0], pt.firstButtonY[0], null);
					
					if (pt.minusPressed[0])
					{
						pt.canvas.drawBitmap(pt.minusSingleBmp3, pt.secondButtonX[0], pt.secondButtonY[0], null);
						if (System.currentTimeMillis()-pt.minusPressTime[0] > 250) pt.minusPressed[0] = false;
					}
					else pt.canvas.drawBitmap(pt.minusSingleBmp0, pt.secondButtonX[0], pt.secondButtonY[0], null);
					
					if (pt.resetPressed[0])
					{
						pt.canvas.drawBitmap(pt.resetSingleBmp3, pt.thirdButtonX[0], pt.thirdButtonY[0], null);
						if (System.currentTimeMillis()-pt.resetPressTime[0] > 250) pt.resetPressed[0] = false;
					}
					else pt.canvas.drawBitmap(pt.resetSingleBmp0, pt.thirdButtonX[0], pt.thirdButtonY[0], null);
			
					pt.canvas.drawBitmap(pt.titleFrameBmp, pt.imageLeft[0], pt.imageTop[0], p);
					
					if (pt.plusPressed[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.plusSingleBmp2, pt.firstButtonX[0], pt.firstButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.plusSingleBmp1, pt.firstButtonX[0], pt.firstButtonY[0], p);
					
					if (pt.minusPressed[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.minusSingleBmp2, pt.secondButtonX[0], pt.secondButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.minusSingleBmp1, pt.secondButtonX[0], pt.secondButtonY[0], p);
					
					if (pt.resetPressed[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.resetSingleBmp2, pt.thirdButtonX[0], pt.thirdButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.resetSingleBmp1, pt.thirdButtonX[0], pt.thirdButtonY[0], p);
			
					// The single counter uses eight positions at digitSpacingSingle spacing.
					drawDigits(pt.counts[pt.currentCounter], pt.countRightX[0], pt.countTopY[0], false, 8);
			
					pt.titlePaint.setColorFilter(pt.colorFilters[pt.counterColors[pt.currentCounter]]);
					float nameLength = pt.titlePaint.measureText(pt.counterNames[pt.currentCounter]);
					// The name is centered on nameX[0] by subtracting half its measured width.
					pt.canvas.drawText(pt.counterNames[pt.currentCounter], pt.nameX[0]-nameLength*0.5f, pt.nameTextY[0], pt.titlePaint);
				}
				else if (pt.counterMode == 1)
				{
					// Panels use array indexes 1 to 4 of the shared button and layout arrays;
					// index 0 belongs to mode 0.
					for (int a=1;a<5;a++)
					{
						int counter = -1;
						boolean sameCounter = false;
						long value = 0;
						
						// Counter 1 is the default and is kept for a == 1.
						counter = pt.currentCounter1;
						value = pt.counts[pt.currentCounter1];
						
						//Mark a row that shows the same counter as an earlier row
						if (a == 2)
						{
							counter = pt.currentCounter2;
							value = pt.counts[pt.currentCounter2];
							if (pt.currentCounter1 == pt.currentCounter2) sameCounter = true;
						}
						else if (a == 3)
						{
							counter = pt.currentCounter3;
							value = pt.counts[pt.currentCounter3];
							if (pt.currentCounter3 == pt.currentCounter2) sameCounter = true;
							if (pt.currentCounter3 == pt.currentCounter1) sameCounter = true;
						}
						else if (a == 4)
						{
							counter = pt.currentCounter4;
							value = pt.counts[pt.currentCounter4];
							if (pt.currentCounter4 == pt.currentCounter3) sameCounter = true;
							if (pt.currentCounter4 == pt.currentCounter2) sameCounter = true;
							if (pt.currentCounter4 == pt.currentCounter1) sameCounter = true;
						}
						
						// With counter out of range, p keeps the filter left by the previous panel
						// or the selector row.
						if (counter >= 0 && counter < 20) p.setColorFilter(pt.colorFilters[pt.counterColors[counter]]); 
				
						if (pt.plusPressed[a])
						{
							pt.canvas.drawBitmap(pt.plusQuadBmp3, pt.firstButtonX[a], pt.firstButtonY[a], null);
							if (System.currentTimeMillis()-pt.plusPressTime[a] > 250) pt.plusPressed[a] = false;
						}
						else pt.canvas.drawBitmap(pt.plusQuadBmp0, pt.firstButtonX[a], pt.firstButtonY[a], null);
						
						if (pt.minusPressed[a])
						{
							pt.canvas.drawBitmap(pt.minusQuadBmp3, pt.secondButtonX[a], pt.secondButtonY[a], null);
							if (System.currentTimeMillis()-pt.minusPressTime[a] > 250) pt.minusPressed[a] = false;
						}
						else pt.canvas.drawBitmap(pt.minusQuadBmp0, pt.secondButtonX[a], pt.secondButtonY[a], null);
						
						if (pt.resetPressed[a])
						{
							pt.canvas.drawBitmap(pt.resetQuadBmp3, pt.thirdButtonX[a], pt.thirdButtonY[a], null);
							if (System.currentTimeMillis()-pt.resetPressTime[a] > 250) pt.resetPressed[a] = false;
						}
						else pt.canvas.drawBitmap(pt.resetQuadBmp0, pt.thirdButtonX[a], pt.thirdButtonY[a], null);
				
						pt.canvas.drawBitmap(pt.panelFrameBmp, pt.imageLeft[a], pt.imageTop[a], p);
						
						if (pt.plusPressed[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.plusQuadBmp2, pt.firstButtonX[a], pt.firstButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.plusQuadBmp1, pt.firstButtonX[a], pt.firstButtonY[a], p);
						
						if (pt.minusPressed[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.minusQuadBmp2, pt.secondButtonX[a], pt.secondButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.minusQuadBmp1, pt.secondButtonX[a], pt.secondButtonY[a], p);
						
						if (pt.resetPressed[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.themeHighlightFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.resetQuadBmp2, pt.thirdButtonX[a], pt.thirdButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.resetQuadBmp1, pt.thirdButtonX[a], pt.thirdButtonY[a], p);
						
						drawDigits(value, pt.countRightX[a], pt.countTopY[a], true, 8);
						
						if (counter >= 0 && counter < 20) pt.textPaint.setColorFilter(pt.colorFilters[pt.counterColors[counter]]);
						
						float l = pt.textPaint.measureText(pt.counterNames[counter]);
						
						// A name wider than its panel is left-aligned at panelX and faded over the
						// 32 pixels ending at the panel's right edge; panels 1 and 3 also get a
						// background rectangle from that edge to the screen edge, panels 2 and 4
						// do not.
						if (l > pt.panelWidth[a])
						{
							pt.canvas.drawText(pt.counterNames[counter], pt.panelX[a], pt.nameTextY[a], pt.textPaint);
							
							if (a == 1 || a == 3) pt.canvas.drawRect(pt.panelX[a]+pt.panelWidth[a], pt.nameY[a], pt.screenWidth-1, pt.imageTop[a], pt.backgroundPaint);
							
							float x = pt.panelX[a] + pt.panelWidth[a] - 1;
							
							//Fade out the end of a name that is too long
							for (int i=0;i<32;i++)
							{
								pt.fadePaint.setAlpha(255-(int)(i*7.8f));
								pt.canvas.drawLine(x-i, pt.nameY[a], x-i, pt.imageTop[a], pt.fadePaint);
							}
							
						}
						else pt.canvas.drawText(pt.counterNames[counter], pt.nameX[a]-l*0.5f, pt.nameTextY[a], pt.textPaint);
						
						// The highlight overlay marks a panel that repeats a counter shown in a
						// lower-numbered panel.
						if (sameCounter) pt.canvas.drawBitmap(pt.panelHighlightBmp, pt.imageLeft[a], pt.imageTop[a], null);
					}
					
					if (pt.selectorDragFlag)
					{
						// If selectorDragCounter is out of range, the selector takes the last row's
						// filter.
						if (pt.selectorDragCounter >= 0 && pt.selectorDragCounter < 20) p.setColorFilter(pt.colorFilters[pt.counterColors[pt.selectorDragCounter]]);
						// The dragged handle is centered on the touch point by subtracting half
						// its width and height.
						pt.canvas.drawBitmap(pt.draggedHandleBmp, pt.selectorDragX-pt.draggedHalfWidth, pt.selectorDragY-pt.draggedHalfHeight, p);
					}
				}
				else if (pt.counterMode == 2)
				{
					// Rows start at listTop and step down by listRowHeight.
					float offs = pt.listTop;
					
					for (int a=0;a<8;a++)
					{
						// listOrder maps each of the eight list positions to a counter.
						int li = pt.listOrder[a];
						
						// The dragged counter's own row is drawn with the highlight overlay.
						if (pt.listDragFlag && li == pt.listDragCounter) drawSlot(0, offs, li, true);
						else drawSlot(0, offs, li, false);
						offs += pt.listRowHeight;
					}
					
					//Draw the dragged slot following the touch
					if (pt.listDragFlag)
					{
						// The floating copy starts at the drag row and moves by the touch delta;
						// with listTop 200, listRowHeight 100, listDragRow 2 and a 30-pixel
						// downward drag it is drawn at 430. Drawn after the list, so it lies on
						// top.
						float starty = pt.listTop+pt.listDragRow*pt.listRowHeight;
						float tdx = pt.listDragX-pt.listDragStartX;
						float tdy = pt.listDragY-pt.listDragStartY;
						drawSlot(0+tdx, starty+tdy, pt.listDragCounter, false);
					}
				}
				
				// Header text, icons and tabs are drawn after the mode content, so they lie over
				// it.
				pt.canvas.drawText("Brightleaf", pt.headerSubtitleX, pt.headerSubtitleY, pt.headerSubtitlePaint);
				pt.canvas.drawText("Counter", pt.headerTitleX, pt.titleTextY, pt.headerTitlePaint);
				
				if (pt.settingsPressed)
				{
					pt.canvas.drawBitmap(pt.settingsBmp, 0, 0, pt.lightBlueFilterPaint);
					// Settings and info flashes last 400 ms, longer than button flashes.
					if (System.currentTimeMillis()-pt.settingsPressTime > 400) pt.settingsPressed = false;
				}
				else pt.canvas.drawBitmap(pt.settingsBmp, 0, 0, null);
				
				if (pt.infoPressed)
				{
					pt.canvas.drawBitmap(pt.infoBmp, pt.infoX, 0, pt.lightBlueFilterPaint);
					if (System.currentTimeMillis()-pt.infoPressTime > 400) pt.infoPressed = false;
				}
				else pt.canvas.drawBitmap(pt.infoBmp, pt.infoX, 0, null);
				
				// tabPaint marks the tab that matches counterMode; the other two are drawn
				// unfiltered.
				if (pt.counterMode == 0)
				{
					pt.canvas.drawBitmap(pt.bmpTab1, pt.tab1X, 0, pt.tabPaint);
					pt.canvas.drawBitmap(pt.bmpTab2, pt.tab2X, 0, null);
					pt.canvas.drawBitmap(pt.bmpTab3, pt.tab3X, 0, null);
				}
				else if (pt.counterMode == 1)
				{
					pt.canvas.drawBitmap(pt.bmpTab1, pt.tab1X, 0, null);
					pt.canvas.drawBitmap(pt.bmpTab2, pt.tab2X, 0, pt.tabPaint);
					pt.canvas.drawBitmap(pt.bmpTab3, pt.tab3X, 0, null);
				}
				else if (pt.counterMode == 2)
				{
					pt.canvas.drawBitmap(pt.bmpTab1, pt.tab1X, 0, null);
					pt.canvas.drawBitmap(pt.bmpTab2, pt.tab2X, 0, null);
					pt.canvas.drawBitmap(pt.bmpTab3, pt.tab3X, 0, pt.tabPaint);
				}
				
				// Same handling as the loading frame: a failed post is ignored.
				try { holder.unlockCanvasAndPost(pt.canvas); }
				catch (IllegalStateException e) { }
			}
		}
	}
	
}
