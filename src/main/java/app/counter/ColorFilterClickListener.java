/*
 * Handles a click by storing a color index for the activity's selected counter and then repainting
 * eight image views from the activity's arrays. The stored index comes from a fixed table keyed on
 * this listener's mode. At click time the listener reaches the CounterActivity through the held
 * DialogClickListener. It writes one entry of counterColors, or in one mode calls initColors
 * instead, and then sets each slot view's filter to colorFilters[counterColors[i]] for i from 0 to
 * 7. The write comes before the eight reads so that the views show the new value, and because mode
 * is final, one instance always performs the same action.
 */
package app.counter;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.ralvalor.counter.CounterActivity;

/**
 * Mode to stored index: modes 0 through 9 store 9 through 18, mode 10 stores 0, mode 11 stores 19,
 * mode 12 calls initColors, and modes 13 through 19 store 1 through 7. Any other mode, including
 * negatives and values above 19, stores 8. The mode is therefore not the color index itself; for
 * example mode 3 stores 12 and mode 15 stores 3. Each of the twenty values 0 to 19 is written by
 * exactly one branch.
 */
public final class ColorFilterClickListener implements View.OnClickListener {

    /**
     * Its activity field is read afresh on every click rather than cached here, so the activity
     * used is whatever holder.activity points to when the click happens.
     */
    public final DialogClickListener holder;
    /**
     * Slot views pair by number with counterColors entries: slot0View always shows
     * counterColors[0], and so on up to slot7View. A slot does not necessarily show the selected
     * counter's color.
     */
    public final ImageView slot0View;
    public final ImageView slot1View;
    public final ImageView slot2View;
    public final ImageView slot3View;
    public final ImageView slot4View;
    public final ImageView slot5View;
    public final ImageView slot6View;
    /**
     * slot7View pairs with counterColors[7], the highest index read, so counterColors needs at
     * least eight entries for any branch to finish.
     */
    public final ImageView slot7View;
    /**
     * Fixed at construction and never range-checked, it selects one branch of onClick for the life
     * of the listener. Values outside the table fall to the default branch.
     */
    public final int mode;

    /**
     * Stores references only and reads nothing from the activity. The activity's arrays may
     * therefore be filled after construction, as long as that happens before the first click.
     */
    public ColorFilterClickListener(DialogClickListener dialog, ImageView slot0View, ImageView slot1View, ImageView slot2View, ImageView slot3View, ImageView slot4View, ImageView slot5View, ImageView slot6View, ImageView slot7View, int mode) {
        this.mode = mode;
        this.holder = dialog;
        this.slot0View = slot0View;
        this.slot1View = slot1View;
        this.slot2View = slot2View;
        this.slot3View = slot3View;
        this.slot4View = slot4View;
        this.slot5View = slot5View;
        this.slot6View = slot6View;
        this.slot7View = slot7View;
    }

    /**
     * The clicked view argument is ignored; the outcome depends only on mode, the activity's
     * selectedCounter and its two arrays. selectedCounter must be a valid index into
     * counterColors, and colorFilters must be longer than every value held in counterColors. That
     * means at least 20 entries once mode 11 has stored 19. Otherwise an
     * ArrayIndexOutOfBoundsException is thrown. If that happens during the repaint, the slots
     * already set keep their new filter and the rest keep their old one.
     */
    @Override
    public final void onClick(View view) {
        // Every branch except mode 12 follows the same write-then-repaint pattern; only the stored
        // number differs.
        switch(this.mode) {

            // Worked example: with selectedCounter 2, counterColors[2] becomes 9 and slot2View
            // receives colorFilters[9]. The other seven slots receive their existing filters
            // again.
            case  0 :
                final CounterActivity activity = holder.activity;
                // The write must precede the eight reads below. With the order reversed, the
                // selected slot would keep showing its previous color until a later click.
                activity.counterColors[activity.selectedCounter] = 9;
                // All eight slots are refreshed, not only the selected one, so any earlier change
                // to another entry of counterColors also becomes visible now.
                slot0View.setColorFilter(activity.colorFilters[activity.counterColors[0]]);
                slot1View.setColorFilter(activity.colorFilters[activity.counterColors[1]]);
                slot2View.setColorFilter(activity.colorFilters[activity.counterColors[2]]);
                slot3View.setColorFilter(activity.colorFilters[activity.counterColors[3]]);
                slot4View.setColorFilter(activity.colorFilters[activity.counterColors[4]]);
                slot5View.setColorFilter(activity.colorFilters[activity.counterColors[5]]);
                slot6View.setColorFilter(activity.colorFilters[activity.counterColors[6]]);
                slot7View.setColorFilter(activity.colorFilters[activity.counterColors[7]]);

                break;
            // Mode 1 stores 10. With selectedCounter 5, slot5View then gets colorFilters[10].
            case  1 :
                final CounterActivity activity2 = holder.activity;
                activity2.counterColors[activity2.selectedCounter] = 10;
                slot0View.setColorFilter(activity2.colorFilters[activity2.counterColors[0]]);
                slot1View.setColorFilter(activity2.colorFilters[activity2.counterColors[1]]);
                slot2View.setColorFilter(activity2.colorFilters[activity2.counterColors[2]]);
                slot3View.setColorFilter(activity2.colorFilters[activity2.counterColors[3]]);
                slot4View.setColorFilter(activity2.colorFilters[activity2.counterColors[4]]);
                slot5View.setColorFilter(activity2.colorFilters[activity2.counterColors[5]]);
                slot6View.setColorFilter(activity2.colorFilters[activity2.counterColors[6]]);
                slot7View.setColorFilter(activity2.colorFilters[activity2.counterColors[7]]);

                break;
            // Mode 2 stores 11, continuing the run in which the stored value is mode plus 9.
            case  2 :
                final CounterActivity activity1 = holder.activity;
                activity1.counterColors[activity1.selectedCounter] = 11;
                slot0View.setColorFilter(activity1.colorFilters[activity1.counterColors[0]]);
                slot1View.setColorFilter(activity1.colorFilters[activity1.counterColors[1]]);
                slot2View.setColorFilter(activity1.colorFilters[activity1.counterColors[2]]);
                slot3View.setColorFilter(activity1.colorFilters[activity1.counterColors[3]]);
                slot4View.setColorFilter(activity1.colorFilters[activity1.counterColors[4]]);
                slot5View.setColorFilter(activity1.colorFilters[activity1.counterColors[5]]);
                slot6View.setColorFilter(activity1.colorFilters[activity1.counterColors[6]]);
                slot7View.setColorFilter(activity1.colorFilters[activity1.counterColors[7]]);

                break;
            // Mode 3 stores 12. With selectedCounter 0, slot0View switches to colorFilters[12]
            // while slots 1 to 7 are repainted unchanged.
            case  3 :
                final CounterActivity activity7 = holder.activity;
                activity7.counterColors[activity7.selectedCounter] = 12;
                slot0View.setColorFilter(activity7.colorFilters[activity7.counterColors[0]]);
                slot1View.setColorFilter(activity7.colorFilters[activity7.counterColors[1]]);
                slot2View.setColorFilter(activity7.colorFilters[activity7.counterColors[2]]);
                slot3View.setColorFilter(activity7.colorFilters[activity7.counterColors[3]]);
                slot4View.setColorFilter(activity7.colorFilters[activity7.counterColors[4]]);
                slot5View.setColorFilter(activity7.colorFilters[activity7.counterColors[5]]);
                slot6View.setColorFilter(activity7.colorFilters[activity7.counterColors[6]]);
                slot7View.setColorFilter(activity7.colorFilters[activity7.counterColors[7]]);

                break;
            // Mode 4 stores 13 (4 plus 9).
            case  4 :
                final CounterActivity activity3 = holder.activity;
                activity3.counterColors[activity3.selectedCounter] = 13;
                slot0View.setColorFilter(activity3.colorFilters[activity3.counterColors[0]]);
                slot1View.setColorFilter(activity3.colorFilters[activity3.counterColors[1]]);
                slot2View.setColorFilter(activity3.colorFilters[activity3.counterColors[2]]);
                slot3View.setColorFilter(activity3.colorFilters[activity3.counterColors[3]]);
                slot4View.setColorFilter(activity3.colorFilters[activity3.counterColors[4]]);
                slot5View.setColorFilter(activity3.colorFilters[activity3.counterColors[5]]);
                slot6View.setColorFilter(activity3.colorFilters[activity3.counterColors[6]]);
                slot7View.setColorFilter(activity3.colorFilters[activity3.counterColors[7]]);

                break;
            // Mode 5 stores 14 (5 plus 9).
            case  5 :
                final CounterActivity activity4 = holder.activity;
                activity4.counterColors[activity4.selectedCounter] = 14;
                slot0View.setColorFilter(activity4.colorFilters[activity4.counterColors[0]]);
                slot1View.setColorFilter(activity4.colorFilters[activity4.counterColors[1]]);
                slot2View.setColorFilter(activity4.colorFilters[activity4.counterColors[2]]);
                slot3View.setColorFilter(activity4.colorFilters[activity4.counterColors[3]]);
                slot4View.setColorFilter(activity4.colorFilters[activity4.counterColors[4]]);
                slot5View.setColorFilter(activity4.colorFilters[activity4.counterColors[5]]);
                slot6View.setColorFilter(activity4.colorFilters[activity4.counterColors[6]]);
                slot7View.setColorFilter(activity4.colorFilters[activity4.counterColors[7]]);

                break;
            // Mode 6 stores 15. If selectedCounter is 6, slot6View then shows colorFilters[15].
            case  6 :
                final CounterActivity activity5 = holder.activity;
                activity5.counterColors[activity5.selectedCounter] = 15;
                slot0View.setColorFilter(activity5.colorFilters[activity5.counterColors[0]]);
                slot1View.setColorFilter(activity5.colorFilters[activity5.counterColors[1]]);
                slot2View.setColorFilter(activity5.colorFilters[activity5.counterColors[2]]);
                slot3View.setColorFilter(activity5.colorFilters[activity5.counterColors[3]]);
                slot4View.setColorFilter(activity5.colorFilters[activity5.counterColors[4]]);
                slot5View.setColorFilter(activity5.colorFilters[activity5.counterColors[5]]);
                slot6View.setColorFilter(activity5.colorFilters[activity5.counterColors[6]]);
                slot7View.setColorFilter(activity5.colorFilters[activity5.counterColors[7]]);

                break;
            // Mode 7 stores 16 (7 plus 9).
            case  7 :
                final CounterActivity activity6 = holder.activity;
                activity6.counterColors[activity6.selectedCounter] = 16;
                slot0View.setColorFilter(activity6.colorFilters[activity6.counterColors[0]]);
                slot1View.setColorFilter(activity6.colorFilters[activity6.counterColors[1]]);
                slot2View.setColorFilter(activity6.colorFilters[activity6.counterColors[2]]);
                slot3View.setColorFilter(activity6.colorFilters[activity6.counterColors[3]]);
                slot4View.setColorFilter(activity6.colorFilters[activity6.counterColors[4]]);
                slot5View.setColorFilter(activity6.colorFilters[activity6.counterColors[5]]);
                slot6View.setColorFilter(activity6.colorFilters[activity6.counterColors[6]]);
                slot7View.setColorFilter(activity6.colorFilters[activity6.counterColors[7]]);

                break;
            // Mode 8 has its own branch and stores 17, so it does not reach the default branch
            // even though the default stores 8.
            case  8 :
                final CounterActivity activity8 = holder.activity;
                activity8.counterColors[activity8.selectedCounter] = 17;
                slot0View.setColorFilter(activity8.colorFilters[activity8.counterColors[0]]);
                slot1View.setColorFilter(activity8.colorFilters[activity8.counterColors[1]]);
                slot2View.setColorFilter(activity8.colorFilters[activity8.counterColors[2]]);
                slot3View.setColorFilter(activity8.colorFilters[activity8.counterColors[3]]);
                slot4View.setColorFilter(activity8.colorFilters[activity8.counterColors[4]]);
                slot5View.setColorFilter(activity8.colorFilters[activity8.counterColors[5]]);
                slot6View.setColorFilter(activity8.colorFilters[activity8.counterColors[6]]);
                slot7View.setColorFilter(activity8.colorFilters[activity8.counterColors[7]]);

                break;
            // Mode 9 stores 18, the last value in the mode-plus-9 run.
            case  9 :
                final CounterActivity activity13 = holder.activity;
                activity13.counterColors[activity13.selectedCounter] = 18;
                slot0View.setColorFilter(activity13.colorFilters[activity13.counterColors[0]]);
                slot1View.setColorFilter(activity13.colorFilters[activity13.counterColors[1]]);
                slot2View.setColorFilter(activity13.colorFilters[activity13.counterColors[2]]);
                slot3View.setColorFilter(activity13.colorFilters[activity13.counterColors[3]]);
                slot4View.setColorFilter(activity13.colorFilters[activity13.counterColors[4]]);
                slot5View.setColorFilter(activity13.colorFilters[activity13.counterColors[5]]);
                slot6View.setColorFilter(activity13.colorFilters[activity13.counterColors[6]]);
                slot7View.setColorFilter(activity13.colorFilters[activity13.counterColors[7]]);

                break;
            // Mode 10 leaves the mode-plus-9 pattern and stores 0 rather than 19.
            case 10 :
                final CounterActivity activity14 = holder.activity;
                activity14.counterColors[activity14.selectedCounter] = 0 ;
                slot0View.setColorFilter(activity14.colorFilters[activity14.counterColors[0]]);
                slot1View.setColorFilter(activity14.colorFilters[activity14.counterColors[1]]);
                slot2View.setColorFilter(activity14.colorFilters[activity14.counterColors[2]]);
                slot3View.setColorFilter(activity14.colorFilters[activity14.counterColors[3]]);
                slot4View.setColorFilter(activity14.colorFilters[activity14.counterColors[4]]);
                slot5View.setColorFilter(activity14.colorFilters[activity14.counterColors[5]]);
                slot6View.setColorFilter(activity14.colorFilters[activity14.counterColors[6]]);
                slot7View.setColorFilter(activity14.colorFilters[activity14.counterColors[7]]);

                break;
            // Mode 11 stores 19, the largest index this class writes, so colorFilters needs at
            // least 20 entries once this branch has run.
            case 11 :
                final CounterActivity activity15 = holder.activity;
                activity15.counterColors[activity15.selectedCounter] = 19;
                slot0View.setColorFilter(activity15.colorFilters[activity15.counterColors[0]]);
                slot1View.setColorFilter(activity15.colorFilters[activity15.counterColors[1]]);
                slot2View.setColorFilter(activity15.colorFilters[activity15.counterColors[2]]);
                slot3View.setColorFilter(activity15.colorFilters[activity15.counterColors[3]]);
                slot4View.setColorFilter(activity15.colorFilters[activity15.counterColors[4]]);
                slot5View.setColorFilter(activity15.colorFilters[activity15.counterColors[5]]);
                slot6View.setColorFilter(activity15.colorFilters[activity15.counterColors[6]]);
                slot7View.setColorFilter(activity15.colorFilters[activity15.counterColors[7]]);

                break;
            // Mode 12 writes no single entry. It asks the activity to reinitialize its colors and
            // then repaints all eight slots from whatever counterColors holds afterwards.
            case 12 :
                // The call comes before the repaint so the slots read the values initColors leaves
                // behind. selectedCounter is never used in this branch, so here it need not be a
                // valid index.
                holder.activity.initColors();
                // The activity is read again after the call, so if initColors replaced the
                // counterColors array itself, the new array is the one read below.
                final CounterActivity activity10 = holder.activity;
                slot0View.setColorFilter(activity10.colorFilters[activity10.counterColors[0]]);
                slot1View.setColorFilter(activity10.colorFilters[activity10.counterColors[1]]);
                slot2View.setColorFilter(activity10.colorFilters[activity10.counterColors[2]]);
                slot3View.setColorFilter(activity10.colorFilters[activity10.counterColors[3]]);
                slot4View.setColorFilter(activity10.colorFilters[activity10.counterColors[4]]);
                slot5View.setColorFilter(activity10.colorFilters[activity10.counterColors[5]]);
                slot6View.setColorFilter(activity10.colorFilters[activity10.counterColors[6]]);
                slot7View.setColorFilter(activity10.colorFilters[activity10.counterColors[7]]);

                break;
            // Modes 13 to 19 store mode minus 12, so mode 13 stores 1.
            case 13 :
                final CounterActivity activity9 = holder.activity;
                // Example: with selectedCounter 4, counterColors[4] becomes 1 and slot4View shows
                // colorFilters[1].
                activity9.counterColors[activity9.selectedCounter] = 1 ;
                slot0View.setColorFilter(activity9.colorFilters[activity9.counterColors[0]]);
                slot1View.setColorFilter(activity9.colorFilters[activity9.counterColors[1]]);
                slot2View.setColorFilter(activity9.colorFilters[activity9.counterColors[2]]);
                slot3View.setColorFilter(activity9.colorFilters[activity9.counterColors[3]]);
                slot4View.setColorFilter(activity9.colorFilters[activity9.counterColors[4]]);
                slot5View.setColorFilter(activity9.colorFilters[activity9.counterColors[5]]);
                slot6View.setColorFilter(activity9.colorFilters[activity9.counterColors[6]]);
                slot7View.setColorFilter(activity9.colorFilters[activity9.counterColors[7]]);

                break;
            // Mode 14 stores 2 (14 minus 12).
            case 14 :
                final CounterActivity activity16 = holder.activity;
                activity16.counterColors[activity16.selectedCounter] = 2 ;
                slot0View.setColorFilter(activity16.colorFilters[activity16.counterColors[0]]);
                slot1View.setColorFilter(activity16.colorFilters[activity16.counterColors[1]]);
                slot2View.setColorFilter(activity16.colorFilters[activity16.counterColors[2]]);
                slot3View.setColorFilter(activity16.colorFilters[activity16.counterColors[3]]);
                slot4View.setColorFilter(activity16.colorFilters[activity16.counterColors[4]]);
                slot5View.setColorFilter(activity16.colorFilters[activity16.counterColors[5]]);
                slot6View.setColorFilter(activity16.colorFilters[activity16.counterColors[6]]);
                slot7View.setColorFilter(activity16.colorFilters[activity16.counterColors[7]]);

                break;
            // Mode 15 stores 3 (15 minus 12).
            case 15 :
                final CounterActivity activity17 = holder.activity;
                activity17.counterColors[activity17.selectedCounter] = 3 ;
                slot0View.setColorFilter(activity17.colorFilters[activity17.counterColors[0]]);
                slot1View.setColorFilter(activity17.colorFilters[activity17.counterColors[1]]);
                slot2View.setColorFilter(activity17.colorFilters[activity17.counterColors[2]]);
                slot3View.setColorFilter(activity17.colorFilters[activity17.counterColors[3]]);
                slot4View.setColorFilter(activity17.colorFilters[activity17.counterColors[4]]);
                slot5View.setColorFilter(activity17.colorFilters[activity17.counterColors[5]]);
                slot6View.setColorFilter(activity17.colorFilters[activity17.counterColors[6]]);
                slot7View.setColorFilter(activity17.colorFilters[activity17.counterColors[7]]);

                break;
            // Mode 16 stores 4. With selectedCounter 7, slot7View then shows colorFilters[4].
            case 16 :
                final CounterActivity activity18 = holder.activity;
                activity18.counterColors[activity18.selectedCounter] = 4 ;
                slot0View.setColorFilter(activity18.colorFilters[activity18.counterColors[0]]);
                slot1View.setColorFilter(activity18.colorFilters[activity18.counterColors[1]]);
                slot2View.setColorFilter(activity18.colorFilters[activity18.counterColors[2]]);
                slot3View.setColorFilter(activity18.colorFilters[activity18.counterColors[3]]);
                slot4View.setColorFilter(activity18.colorFilters[activity18.counterColors[4]]);
                slot5View.setColorFilter(activity18.colorFilters[activity18.counterColors[5]]);
                slot6View.setColorFilter(activity18.colorFilters[activity18.counterColors[6]]);
                slot7View.setColorFilter(activity18.colorFilters[activity18.counterColors[7]]);

                break;
            // Mode 17 stores 5 (17 minus 12).
            case 17 :
                final CounterActivity activity19 = holder.activity;
                activity19.counterColors[activity19.selectedCounter] = 5 ;
                slot0View.setColorFilter(activity19.colorFilters[activity19.counterColors[0]]);
                slot1View.setColorFilter(activity19.colorFilters[activity19.counterColors[1]]);
                slot2View.setColorFilter(activity19.colorFilters[activity19.counterColors[2]]);
                slot3View.setColorFilter(activity19.colorFilters[activity19.counterColors[3]]);
                slot4View.setColorFilter(activity19.colorFilters[activity19.counterColors[4]]);
                slot5View.setColorFilter(activity19.colorFilters[activity19.counterColors[5]]);
                slot6View.setColorFilter(activity19.colorFilters[activity19.counterColors[6]]);
                slot7View.setColorFilter(activity19.colorFilters[activity19.counterColors[7]]);

                break;
            // Mode 18 stores 6 (18 minus 12).
            case 18 :
                final CounterActivity activity20 = holder.activity;
                activity20.counterColors[activity20.selectedCounter] = 6 ;
                slot0View.setColorFilter(activity20.colorFilters[activity20.counterColors[0]]);
                slot1View.setColorFilter(activity20.colorFilters[activity20.counterColors[1]]);
                slot2View.setColorFilter(activity20.colorFilters[activity20.counterColors[2]]);
                slot3View.setColorFilter(activity20.colorFilters[activity20.counterColors[3]]);
                slot4View.setColorFilter(activity20.colorFilters[activity20.counterColors[4]]);
                slot5View.setColorFilter(activity20.colorFilters[activity20.counterColors[5]]);
                slot6View.setColorFilter(activity20.colorFilters[activity20.counterColors[6]]);
                slot7View.setColorFilter(activity20.colorFilters[activity20.counterColors[7]]);

                break;
            // Mode 19 stores 7, the last explicit case. Any higher mode is handled by the default
            // branch.
            case 19 :
                final CounterActivity activity21 = holder.activity;
                activity21.counterColors[activity21.selectedCounter] = 7 ;
                slot0View.setColorFilter(activity21.colorFilters[activity21.counterColors[0]]);
                slot1View.setColorFilter(activity21.colorFilters[activity21.counterColors[1]]);
                slot2View.setColorFilter(activity21.colorFilters[activity21.counterColors[2]]);
                slot3View.setColorFilter(activity21.colorFilters[activity21.counterColors[3]]);
                slot4View.setColorFilter(activity21.colorFilters[activity21.counterColors[4]]);
                slot5View.setColorFilter(activity21.colorFilters[activity21.counterColors[5]]);
                slot6View.setColorFilter(activity21.colorFilters[activity21.counterColors[6]]);
                slot7View.setColorFilter(activity21.colorFilters[activity21.counterColors[7]]);

                break;
            // Reached for any mode outside 0 to 19, for example -1 or 20, and stores 8. Value 8 is
            // written only here, since mode 8 itself has its own branch that stores 17.
            default :
                final CounterActivity activity11 = holder.activity;
                // As in every writing branch, this replaces the previous entry for the selected
                // counter outright. The old value is not consulted or kept.
                activity11.counterColors[activity11.selectedCounter] = 8 ;
                // The same eight-slot repaint as the other branches, so after any click every slot
                // matches counterColors entries 0 to 7, provided no lookup threw.
                slot0View.setColorFilter(activity11.colorFilters[activity11.counterColors[0]]);
                slot1View.setColorFilter(activity11.colorFilters[activity11.counterColors[1]]);
                slot2View.setColorFilter(activity11.colorFilters[activity11.counterColors[2]]);
                slot3View.setColorFilter(activity11.colorFilters[activity11.counterColors[3]]);
                slot4View.setColorFilter(activity11.colorFilters[activity11.counterColors[4]]);
                slot5View.setColorFilter(activity11.colorFilters[activity11.counterColors[5]]);
                slot6View.setColorFilter(activity11.colorFilters[activity11.counterColors[6]]);
                slot7View.setColorFilter(activity11.colorFilters[activity11.counterColors[7]]);

                break;
        }
    }
}
