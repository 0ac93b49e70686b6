/*
 * Tests list mode, entered from the third title tab, where each row shows the counter that
 * listOrder maps to its display position. Row tops are listTop plus listRowHeight per row. Taps
 * aim at button centres within a row, and drags start from the row's handle.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;

public class ListModeTest extends AppHost {
    private float rowTop(int row) {
        return activity.listTop + activity.listRowHeight * row;
    }

    private void tapPlus(int row) {
        tap(activity.listPlusX + activity.listPlusWidth * 0.5F, rowTop(row) + activity.slotOffsetY + activity.listPlusHeight * 0.5F);
    }

    /**
     * Takes x so that the same row height can hit the minus button, a shifted minus button or the
     * name.
     */
    private void tapMinusAt(int row, float x) {
        tap(x, rowTop(row) + activity.listMinusOffsetY + activity.listMinusHeight * 0.5F);
    }

    private void dragRow(int from, int to) {
        float x = activity.dragHandleX + activity.dragHandleWidth * 0.5F;
        float offset = activity.dragHandleOffsetY + activity.dragHandleHeight * 0.5F;
        drag(x, rowTop(from) + offset, x, rowTop(to) + offset);
    }

    @Test
    public void rowsCountAndReorderByTheirHandles() throws Exception {
        start();
        tapTitle(activity.tab3X);
        tapPlus(3);
        tapPlus(3);
        tapMinusAt(3, activity.listMinusX + activity.listMinusWidth * 0.5F);
        assertEquals(1, activity.counts[3]);
        // Moving position 2 to 5 takes counter 2 out and shifts counters 3, 4 and 5 up one place.
        dragRow(2, 5);
        assertArrayEquals(new int[]{0, 1, 3, 4, 5, 2, 6, 7}, activity.listOrder);
        // Position 5 now holds counter 2, so its plus counts that counter.
        tapPlus(5);
        assertEquals(1, activity.counts[2]);
    }

    @Test
    public void reorderingKeepsAPermutation() throws Exception {
        start();
        tapTitle(activity.tab3X);
        // 6 to 0 gives 6,0,1,2,3,4,5,7; 0 to 7 then moves counter 6 to the end; a drag onto its
        // own row changes nothing.
        dragRow(6, 0);
        dragRow(0, 7);
        dragRow(4, 4);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 7, 6}, activity.listOrder);
        float x = activity.dragHandleX + activity.dragHandleWidth * 0.5F;
        // A drop at the top of row 9, past the eight rows, leaves the order unchanged.
        drag(x, rowTop(1) + activity.dragHandleOffsetY + 1, x, rowTop(9));
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 7, 6}, activity.listOrder);
    }

    @Test
    public void aWideCountMovesTheMinusButtonLeft() throws Exception {
        start();
        tapTitle(activity.tab3X);
        activity.counts[0] = 100000;
        // With six digits the minus button is expected far enough left to contain this point, two
        // digit spacings left of its usual x.
        float x = activity.listMinusX - activity.digitSpacingQuad * 2.0F + 1.0F;
        tapMinusAt(0, x);
        assertEquals(99999, activity.counts[0]);
        // At 99999 the count is one digit narrower, so the same point no longer hits the button
        // and the count stays.
        tapMinusAt(0, x);
        assertEquals(99999, activity.counts[0]);
    }

    @Test
    public void tappingARowNameRenamesItsCounter() throws Exception {
        start();
        tapTitle(activity.tab3X);
        dragRow(4, 0);
        // Row 0 now shows counter 4, whose default name is 1-based, hence Counter 5.
        tapMinusAt(0, activity.listNameX + 2.0F);
        EditText text = dialog().findViewById(R.id.rename_text);
        assertEquals("Counter 5", text.getText().toString());
        text.setText("Plums");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Plums", activity.counterNames[4]);
    }
}
