package app.counter;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralvalor.counter.CounterActivity;

/**
 * Draws every frame on its own thread from state held in the activity pt. It also writes back to
 * pt: the current canvas, expired flash flags and loadingScreen.
 */
public final class CounterRenderView extends SurfaceView implements Runnable {
	public final CounterActivity pt;
	
	public Thread renderThread = null;
	public boolean running = false;
	
	public final SurfaceHolder holder = getHolder();
	
	public CounterRenderView(CounterActivity owner, CounterActivity context)
	{
		super(context);
		pt = owner;
	}
	
	public final void drawSlot(float offsetX, float offsetY, int counter, boolean text)
	{
		Paint p = new Paint();
		if (counter >= 0 && counter < 20) p.setColorFilter(pt.counterFilters[pt.counterColors[counter]]);
	
		Matrix matrix = new Matrix();
		matrix.reset();
		float fact = pt.slotSize / pt.baseSize;
		matrix.postScale(fact, fact);
		matrix.postTranslate(offsetX+pt.slotOffsetX, offsetY+pt.slotOffsetY);
		pt.canvas.drawBitmap(pt.bmpSlot, matrix, p);
		
		if (counter >= 0 && counter < 20) pt.textPaint.setColorFilter(pt.counterFilters[pt.counterColors[counter]]);
		pt.canvas.drawText(pt.counterNames[counter], offsetX+pt.slotNameX, offsetY+pt.slotNameY, pt.textPaint);
		
		float sl = pt.textPaint.measureText(pt.counterNames[counter]);
		
		//Cover and fade out a name that runs under the value
		if (pt.counterValues[counter] > 99999) 
		{
			// Values above 99999 widen the value box by two big digits to the left, so the name
			// has that much less room.
			if (sl > pt.slotTextWidth - pt.bigDigitWidth-pt.bigDigitWidth)
			{
				// Covers the name from the value box to the right edge, then fades it over 32
				// pixels leftwards. Alpha falls from 255 to 255-(int)(31*7.8) = 14.
				pt.canvas.drawRect(offsetX + pt.valueRightX-pt.bigDigitWidth-pt.bigDigitWidth, offsetY + pt.valueTopY, pt.screenWidth-1, offsetY + pt.valueTopY + pt.valueHeight, pt.bgPaint);
			
				for (int a=0;a<32;a++)
				{
					pt.fadePaint.setAlpha(255-(int)(a*7.8f));
					pt.canvas.drawLine(offsetX + pt.valueRightX-a-pt.bigDigitWidth-pt.bigDigitWidth, offsetY + pt.valueTopY, offsetX + pt.valueRightX-a-pt.bigDigitWidth-pt.bigDigitWidth, offsetY + pt.valueTopY + pt.valueHeight, pt.fadePaint);
				}
			}
		}
		else
		{
			if (sl > pt.slotTextWidth)
			{
				pt.canvas.drawRect(offsetX + pt.valueRightX, offsetY + pt.valueTopY, pt.screenWidth-1, offsetY + pt.valueTopY + pt.valueHeight, pt.bgPaint);
			
				for (int a=0;a<32;a++)
				{
					pt.fadePaint.setAlpha(255-(int)(a*7.8f));
					pt.canvas.drawLine(offsetX + pt.valueRightX-a, offsetY + pt.valueTopY, offsetX + pt.valueRightX-a, offsetY + pt.valueTopY + pt.valueHeight, pt.fadePaint);
				}
			}
		}
		
		// Large values get 7 big digits and others get 5; anything above 9999999 shows only its
		// lowest 7 digits.
		if (pt.counterValues[counter] > 99999) drawDigits(pt.counterValues[counter], offsetX + pt.digitsX, offsetY + pt.digitsY, true, 7);
		else drawDigits(pt.counterValues[counter], offsetX + pt.digitsX, offsetY + pt.digitsY, true, 5);

		if (pt.hitFlash[counter])
		{
			Paint paint = new Paint();
			if (counter >= 0 && counter < 20) paint.setColorFilter(pt.pressedFilters[pt.counterColors[counter]]);
			pt.canvas.drawBitmap(pt.bmpButton, offsetX + pt.buttonOffsetX, offsetY + pt.slotOffsetY, paint);
			// A flash lasts until the first frame drawn more than 250 ms after it started.
			if (System.currentTimeMillis()-pt.hitFlashTime[counter] > 250) pt.hitFlash[counter] = false;
		}
		else pt.canvas.drawBitmap(pt.bmpButton, offsetX + pt.buttonOffsetX, offsetY + pt.slotOffsetY, p);
		
		if (pt.pressFlash[counter])
		{
			Paint paint = new Paint();
			if (counter >= 0 && counter < 20) paint.setColorFilter(pt.pressedFilters[pt.counterColors[counter]]);
			
			if (pt.counterValues[counter] > 99999) pt.canvas.drawBitmap(pt.bmpValueRect, offsetX + pt.valueRightX - pt.bigDigitWidth-pt.bigDigitWidth, offsetY + pt.valueTopY, paint);
			else pt.canvas.drawBitmap(pt.bmpValueRect, offsetX + pt.valueRightX, offsetY + pt.valueTopY, paint);
			
			if (System.currentTimeMillis()-pt.pressFlashTime[counter] > 250) pt.pressFlash[counter] = false;
		}
		else
		{
			if (pt.counterValues[counter] > 99999) pt.canvas.drawBitmap(pt.bmpValueRect, offsetX + pt.valueRightX - pt.bigDigitWidth-pt.bigDigitWidth, offsetY + pt.valueTopY, p);
			else pt.canvas.drawBitmap(pt.bmpValueRect, offsetX + pt.valueRightX, offsetY + pt.valueTopY, p);
		}
		
		// Drawn last so the highlight lies over the whole slot.
		if (text) pt.canvas.drawRect(offsetX, offsetY, pt.screenWidth-1, offsetY + pt.highlightHeight, pt.highlightPaint);
	}
	
	//Draws the number right to left from xl, leading positions blank
	public final void drawDigits(long num, float xl, float yl, boolean big, int digits)
	{
		float offset = big ? pt.bigDigitWidth : pt.smallDigitWidth;
		
		for (int a=0;a<digits;a++)
		{
			// Steps left before drawing, so the first digit's right edge sits at the given xl.
			xl -= offset;
			
			int digit = -1;
			
			// Once the number is used up, positions are blank, except position 0, so a value of 0
			// shows a single 0. Only the lowest `digits` digits are ever drawn.
			if (num == 0)
			{
				if (a == 0) digit = 0;
				else digit = -1;
			}
			else
			{
				// Takes the lowest digit and drops it, so 407 over five positions draws 7, 0, 4
				// and then two blanks from right to left. An inner zero is still drawn because num
				// is not yet zero.
				digit = (int)(num % 10);
				num -= digit;
				if (num != 0) num /= 10; 
			}
			
			if (digit == -1)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBigBlank, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame1, xl, yl, null);
			}
			else if (digit == 0)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig0, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame2, xl, yl, null);
			}
			else if (digit == 1)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig1, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame3, xl, yl, null);
			}
			else if (digit == 2)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig2, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame4, xl, yl, null);
			}
			else if (digit == 3)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig3, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame5, xl, yl, null);
			}
			else if (digit == 4)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig4, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame6, xl, yl, null);
			}
			else if (digit == 5)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig5, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame7, xl, yl, null);
			}
			else if (digit == 6)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig6, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame8, xl, yl, null);
			}
			else if (digit == 7)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig7, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame9, xl, yl, null);
			}
			else if (digit == 8)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig8, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame10, xl, yl, null);
			}
			else if (digit == 9)
			{
				if (big) pt.canvas.drawBitmap(pt.bmpBig9, xl, yl, null);
				else pt.canvas.drawBitmap(pt.bmpCounterFrame11, xl, yl, null);
			}
		}
	}
	
	
	@Override
	public final void run()
	{
		while (running)
		{
			// Retries at once with no sleep while the surface is not ready.
			if (!holder.getSurface().isValid()) continue;
			
			// Sleeps 10 ms and then re-reads the clock, so the frame uses the time after the
			// pause.
			pt.lastTimeLong = System.currentTimeMillis();
			if (pt.startTimeLong - pt.lastTimeLong < 10)
			{
				try { Thread.sleep(10); } catch(InterruptedException e) { }
				pt.lastTimeLong = System.currentTimeMillis();
			}
			
			if (pt.loadingScreen)
			{
				Paint loadingPaint = new Paint();
				loadingPaint.setColor(Color.argb (255, 250, 250, 250));
				float textsize = pt.screenWidth;
				// Text and ring scale with the shorter screen side.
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
					
					if (pt.showBackground) pt.canvas.drawBitmap(pt.scaledBgBitmap, pt.bgX, pt.bgY, null);
					
					//Progress ring: limited by both loading progress and elapsed time
					float startRad = (360f * pt.bitmapsLoaded / pt.vibrateMs);
					float endRad = (360f * (pt.lastTimeLong-pt.progressStartTime) / pt.progressDuration);
					if (endRad < startRad) startRad = endRad;
					if (startRad > 360) startRad = 360;
					
					for (float b=0;b<startRad;b++)
					{
						// Alpha rises from 50 to about 200 around the ring. Past 120 degrees, the
						// first (startRad-120)*1.5 degrees switch to a brighter ramp starting at
						// 104, so at 360 the whole ring is bright.
						int c = (int)(50f+150f*b/360f);
						if (startRad > 120.0f) if (b < (startRad-120.0f)*1.5f) c = (int)(104f+150f*b/360f); 
						rPaint.setAlpha(c);
						float x = (float)(0.2f*textsize*Math.cos((float)(b/180.0f*Math.PI)));
						float y = (float)(0.2f*textsize*Math.sin((float)(b/180.0f*Math.PI)));
						pt.canvas.drawLine(pt.screenWidth*0.5f+x, pt.screenHeight*0.7f+y, pt.screenWidth*0.5f+x*0.7f, pt.screenHeight*0.7f+y*0.7f, rPaint);
					}
					
					pt.canvas.drawText("Loading", pt.screenWidth*0.5f-loadingPaint.measureText("Loading")*0.5f, pt.screenHeight*0.685f + textsize*0.04f, loadingPaint);
					pt.canvas.drawText("Counter", pt.screenWidth*0.5f-cPaint.measureText("Counter")*0.5f, pt.screenHeight*0.1f + textsize*0.04f, cPaint);
					
					// The loading screen ends only after the full duration has passed and started
					// is set. Until then every pass skips the normal frame.
					if (pt.lastTimeLong - pt.progressStartTime > pt.progressDuration)
					{
						if (pt.started) pt.loadingScreen = false;
					}
					
					holder.unlockCanvasAndPost(pt.canvas);
				}
			
				continue;
			}

			pt.canvas = holder.lockCanvas();
			if (pt.canvas != null)
			{
				pt.canvas.drawRGB(0, 0, 0);
			
				Paint p = new Paint();
				
				// startTimeLong is only updated on normal frames, not during loading.
				pt.startTimeLong = pt.lastTimeLong;
				
				if (pt.counterMode == 0 || pt.counterMode == 1)
				{
					// Eight slot bitmaps are spaced evenly across rowWidth.
					float inc = pt.rowWidth/8.0f;
					float xpos = pt.rowStartX;
					
					for (int a=0;a<8;a++)
					{
						p.setColorFilter(pt.counterFilters[pt.counterColors[a]]);
						pt.canvas.drawBitmap(pt.bmpSlot, xpos, pt.rowY, p);
						xpos += inc;
					}
				}
			
				if (pt.counterMode == 0)
				{
					p.setColorFilter(pt.counterFilters[pt.counterColors[pt.currentCounter]]);
				
					if (pt.firstButtonFlash[0])
					{
						pt.canvas.drawBitmap(pt.bmpFirstButtonFlash, pt.firstButtonX[0], pt.firstButtonY[0], null);
						if (System.currentTimeMillis()-pt.firstButtonFlashTime[0] > 250) pt.firstButtonFlash[0] = false;
					}
					else pt.canvas.drawBitmap(pt.bmpFirstButton, pt.firstButtonX[0], pt.firstButtonY[0], null);
					
					if (pt.secondButtonFlash[0])
					{
						pt.canvas.drawBitmap(pt.bmpSecondButtonFlash, pt.secondButtonX[0], pt.secondButtonY[0], null);
						if (System.currentTimeMillis()-pt.secondButtonFlashTime[0] > 250) pt.secondButtonFlash[0] = false;
					}
					else pt.canvas.drawBitmap(pt.bmpSecondButton, pt.secondButtonX[0], pt.secondButtonY[0], null);
					
					if (pt.thirdButtonFlash[0])
					{
						pt.canvas.drawBitmap(pt.bmpThirdButtonFlash, pt.thirdButtonX[0], pt.thirdButtonY[0], null);
						if (System.currentTimeMillis()-pt.thirdButtonFlashTime[0] > 250) pt.thirdButtonFlash[0] = false;
					}
					else pt.canvas.drawBitmap(pt.bmpThirdButton, pt.thirdButtonX[0], pt.thirdButtonY[0], null);
			
					pt.canvas.drawBitmap(pt.bmpIcon, pt.iconX[0], pt.iconY[0], p);
					
					// Overlays go on top of the buttons and icon. A flashing overlay uses the
					// selected filter rather than the counter filter.
					if (pt.firstButtonFlash[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.selectedFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.bmpFirstButtonOverlayFlash, pt.firstButtonX[0], pt.firstButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.bmpFirstButtonOverlay, pt.firstButtonX[0], pt.firstButtonY[0], p);
					
					if (pt.secondButtonFlash[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.selectedFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.bmpSecondButtonOverlayFlash, pt.secondButtonX[0], pt.secondButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.bmpSecondButtonOverlay, pt.secondButtonX[0], pt.secondButtonY[0], p);
					
					if (pt.thirdButtonFlash[0])
					{
						Paint pp = new Paint();
						pp.setColorFilter(pt.selectedFilters[pt.counterColors[pt.currentCounter]]);
						pt.canvas.drawBitmap(pt.bmpThirdButtonOverlayFlash, pt.thirdButtonX[0], pt.thirdButtonY[0], pp);
					}
					else pt.canvas.drawBitmap(pt.bmpThirdButtonOverlay, pt.thirdButtonX[0], pt.thirdButtonY[0], p);
			
					drawDigits(pt.counterValues[pt.currentCounter], pt.valueX[0], pt.valueY[0], false, 8);
			
					pt.counterNamePaint.setColorFilter(pt.counterFilters[pt.counterColors[pt.currentCounter]]);
					float nameLength = pt.counterNamePaint.measureText(pt.counterNames[pt.currentCounter]);
					pt.canvas.drawText(pt.counterNames[pt.currentCounter], pt.nameX[0]-nameLength*0.5f, pt.nameY[0], pt.counterNamePaint);
				}
				else if (pt.counterMode == 1)
				{
					// Rows 1 to 4 use indices 1 to 4 of the per-button arrays; index 0 belongs to
					// the single-counter view.
					for (int a=1;a<5;a++)
					{
						int counter = -1;
						boolean sameCounter = false;
						long value = 0;
						
						counter = pt.currentCounter1;
						value = pt.counterValues[pt.currentCounter1];
						
						//Mark a row that shows the same counter as an earlier row
						if (a == 2)
						{
							counter = pt.currentCounter2;
							value = pt.counterValues[pt.currentCounter2];
							if (pt.currentCounter1 == pt.currentCounter2) sameCounter = true;
						}
						else if (a == 3)
						{
							counter = pt.currentCounter3;
							value = pt.counterValues[pt.currentCounter3];
							if (pt.currentCounter3 == pt.currentCounter2) sameCounter = true;
							if (pt.currentCounter3 == pt.currentCounter1) sameCounter = true;
						}
						else if (a == 4)
						{
							counter = pt.currentCounter4;
							value = pt.counterValues[pt.currentCounter4];
							if (pt.currentCounter4 == pt.currentCounter3) sameCounter = true;
							if (pt.currentCounter4 == pt.currentCounter2) sameCounter = true;
							if (pt.currentCounter4 == pt.currentCounter1) sameCounter = true;
						}
						
						// If counter is out of range, p keeps the filter from the previous row.
						if (counter >= 0 && counter < 20) p.setColorFilter(pt.counterFilters[pt.counterColors[counter]]); 
				
						if (pt.firstButtonFlash[a])
						{
							pt.canvas.drawBitmap(pt.bmpRowFirstButtonFlash, pt.firstButtonX[a], pt.firstButtonY[a], null);
							if (System.currentTimeMillis()-pt.firstButtonFlashTime[a] > 250) pt.firstButtonFlash[a] = false;
						}
						else pt.canvas.drawBitmap(pt.bmpRowFirstButton, pt.firstButtonX[a], pt.firstButtonY[a], null);
						
						if (pt.secondButtonFlash[a])
						{
							pt.canvas.drawBitmap(pt.bmpRowSecondButtonFlash, pt.secondButtonX[a], pt.secondButtonY[a], null);
							if (System.currentTimeMillis()-pt.secondButtonFlashTime[a] > 250) pt.secondButtonFlash[a] = false;
						}
						else pt.canvas.drawBitmap(pt.bmpRowSecondButton, pt.secondButtonX[a], pt.secondButtonY[a], null);
						
						if (pt.thirdButtonFlash[a])
						{
							pt.canvas.drawBitmap(pt.bmpRowThirdButtonFlash, pt.thirdButtonX[a], pt.thirdButtonY[a], null);
							if (System.currentTimeMillis()-pt.thirdButtonFlashTime[a] > 250) pt.thirdButtonFlash[a] = false;
						}
						else pt.canvas.drawBitmap(pt.bmpRowThirdButton, pt.thirdButtonX[a], pt.thirdButtonY[a], null);
				
						pt.canvas.drawBitmap(pt.bmpRowIcon, pt.iconX[a], pt.iconY[a], p);
						
						if (pt.firstButtonFlash[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.selectedFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.bmpRowFirstButtonOverlayFlash, pt.firstButtonX[a], pt.firstButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.bmpRowFirstButtonOverlay, pt.firstButtonX[a], pt.firstButtonY[a], p);
						
						if (pt.secondButtonFlash[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.selectedFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.bmpRowSecondButtonOverlayFlash, pt.secondButtonX[a], pt.secondButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.bmpRowSecondButtonOverlay, pt.secondButtonX[a], pt.secondButtonY[a], p);
						
						if (pt.thirdButtonFlash[a])
						{
							Paint pp = new Paint();
							pp.setColorFilter(pt.selectedFilters[pt.counterColors[counter]]);
							pt.canvas.drawBitmap(pt.bmpRowThirdButtonOverlayFlash, pt.thirdButtonX[a], pt.thirdButtonY[a], pp);
						}
						else pt.canvas.drawBitmap(pt.bmpRowThirdButtonOverlay, pt.thirdButtonX[a], pt.thirdButtonY[a], p);
						
						drawDigits(value, pt.valueX[a], pt.valueY[a], true, 8);
						
						if (counter >= 0 && counter < 20) pt.textPaint.setColorFilter(pt.counterFilters[pt.counterColors[counter]]);
						
						float l = pt.textPaint.measureText(pt.counterNames[counter]);
						
						// A name wider than its space is drawn left-aligned and faded out over its
						// last 32 pixels. Rows 1 and 3 also blank everything to the right of that
						// space first.
						if (l > pt.textMaxWidth[a])
						{
							pt.canvas.drawText(pt.counterNames[counter], pt.textX[a], pt.nameY[a], pt.textPaint);
							
							if (a == 1 || a == 3) pt.canvas.drawRect(pt.textX[a]+pt.textMaxWidth[a], pt.textTop[a], pt.screenWidth-1, pt.iconY[a], pt.bgPaint);
							
							float x = pt.textX[a] + pt.textMaxWidth[a] - 1;
							
							//Fade out the end of a name that is too long
							for (int i=0;i<32;i++)
							{
								pt.fadePaint.setAlpha(255-(int)(i*7.8f));
								pt.canvas.drawLine(x-i, pt.textTop[a], x-i, pt.iconY[a], pt.fadePaint);
							}
							
						}
						else pt.canvas.drawText(pt.counterNames[counter], pt.nameX[a]-l*0.5f, pt.nameY[a], pt.textPaint);
						
						// The highlight marks a row repeating a counter already shown higher up.
						if (sameCounter) pt.canvas.drawBitmap(pt.bmpRowHighlight, pt.iconX[a], pt.iconY[a], null);
					}
					
					if (pt.showSelector)
					{
						// If selectedIndex is out of range, the selector takes the last row's
						// filter.
						if (pt.selectedIndex >= 0 && pt.selectedIndex < 20) p.setColorFilter(pt.counterFilters[pt.counterColors[pt.selectedIndex]]);
						pt.canvas.drawBitmap(pt.bmpSelector, pt.selectorX-pt.selectorInsetX, pt.selectorY-pt.selectorInsetY, p);
					}
				}
				else if (pt.counterMode == 2)
				{
					float offs = pt.listStartY;
					
					for (int a=0;a<8;a++)
					{
						// listItemIndex maps each of the eight list positions to a counter.
						int li = pt.listItemIndex[a];
						
						if (pt.dragging && li == pt.selectedItem) drawSlot(0, offs, li, true);
						else drawSlot(0, offs, li, false);
						offs += pt.highlightHeight;
					}
					
					//Draw the dragged slot following the touch
					if (pt.dragging)
					{
						// The dragged copy starts at its slot's row and moves by the touch delta.
						// It is drawn after the list so it lies on top.
						float starty = pt.listStartY+pt.dragSlot*pt.highlightHeight;
						float tdx = pt.touchX-pt.touchDownX;
						float tdy = pt.touchY-pt.touchDownY;
						drawSlot(0+tdx, starty+tdy, pt.selectedItem, false);
					}
				}
				
				// The header is drawn after the mode content, so it covers anything scrolled or
				// dragged beneath it.
				pt.canvas.drawText("Brightleaf", pt.brandX, pt.brandY, pt.brandPaint);
				pt.canvas.drawText("Counter", pt.titleX, pt.titleY, pt.titlePaint);
				
				if (pt.logoFlash)
				{
					pt.canvas.drawBitmap(pt.bmpLogo, 0, 0, pt.logoFlashPaint);
					// Logo and title flashes last 400 ms, longer than button flashes.
					if (System.currentTimeMillis()-pt.logoFlashTime > 400) pt.logoFlash = false;
				}
				else pt.canvas.drawBitmap(pt.bmpLogo, 0, 0, null);
				
				if (pt.titleFlash)
				{
					pt.canvas.drawBitmap(pt.bmpTitle, pt.titleBmpX, 0, pt.logoFlashPaint);
					if (System.currentTimeMillis()-pt.titleFlashTime > 400) pt.titleFlash = false;
				}
				else pt.canvas.drawBitmap(pt.bmpTitle, pt.titleBmpX, 0, null);
				
				// Only the tab for the current mode is drawn with tabPaint.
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
				
				// The surface can be released between lock and post, which throws
				// IllegalStateException; that frame is dropped.
				try { holder.unlockCanvasAndPost(pt.canvas); }
				catch (IllegalStateException e) { }
			}
		}
	}
	
}
