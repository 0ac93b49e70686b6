// Stand-in for the ad SDK's banner view: a plain View drawn as a solid bar with the word "Ad" at
// the size it is given. Loading an ad is accepted and does nothing else.
package C0;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class j_2 extends View {
    public g_2 adSize = g_2.i;
    public String adUnitId;
    public final Paint paint = new Paint();

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
        requestLayout();
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Loads an ad: the stand-in accepts the request and shows its bar. */
    public void a(f_2 request) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.a * density), widthMeasureSpec),
                resolveSize((int) (adSize.b * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(60, 60, 70));
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() * 0.5F);
        canvas.drawText("Ad", getWidth() * 0.5F, getHeight() * 0.68F, paint);
    }
}
