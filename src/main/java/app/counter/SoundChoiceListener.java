/*
 * Plays a preview of a sound whenever the choice in a group of five radio buttons changes. The
 * first checked button, tested in order from 1 to 5, selects soundSlot0 to soundSlot4 of
 * owner.activity, and that id is played once through owner.activity.soundPool. A slot holding 0 is
 * treated as having no sound, so nothing plays for it. Every mode runs the same branch, so the
 * value of mode never changes what the callback does. The selection itself is not stored here; the
 * listener only plays a sound.
 */
package app.counter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class SoundChoiceListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Button n pairs with soundSlot(n-1); for example, optionButton3 plays soundSlot2. All five
     * are read on each callback, and the group's checkedId is never used.
     */
    public final RadioButton optionButton1;
    public final RadioButton optionButton2;
    public final RadioButton optionButton3;
    public final RadioButton optionButton4;
    public final RadioButton optionButton5;
    /**
     * Gives access to owner.activity, whose soundPool and five slot ids are read on every change;
     * nothing is written back.
     */
    public final DialogClickListener owner;
    /**
     * Stored but has no effect on behaviour, because every case below, including the default, runs
     * identical code.
     */
    public final int mode;

    /**
     * Stores references only. The five buttons must be non-null, because each callback may call
     * isChecked on all of them in turn.
     */
    public SoundChoiceListener(final DialogClickListener owner,
                               final RadioButton in1,
                               final RadioButton in2,
                               final RadioButton in3,
                               final RadioButton in4,
                               final RadioButton in5,
                               final int inputMode) {
        mode = inputMode;
        this.owner = owner;
        this.optionButton1 = in1;
        this.optionButton2 = in2;
        this.optionButton3 = in3;
        this.optionButton4 = in4;
        this.optionButton5 = in5;
    }

    /**
     * Fires on every change in the group, including a clearCheck. In that case no button is
     * checked, no branch matches and nothing plays.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any value of mode, known or not, leads to the same test-and-play sequence, so this
        // switch could be removed without changing the result.
        switch (mode) {
            case 0:
                // The else-if chain plays at most one sound per callback. If more than one button
                // reports checked, the lowest-numbered one wins; for example, with buttons 2 and 4
                // both checked, only soundSlot1 plays.
                if (this.optionButton1.isChecked()) {
                    // A slot id of 0 means no sound is set for that option. The test skips play
                    // for it, so choosing that option is silent.
                    if (owner.activity.soundSlot0!=0) {
                        // SoundPool.play arguments: left and right volume 0.9 on a 0.0 to 1.0
                        // scale, priority 0 (the lowest), loop 0 (play once, with no repeat) and
                        // rate 1 (normal speed). Changing loop to -1 would repeat the preview
                        // until it is stopped.
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Identical to mode 0: it uses the same button-to-slot order, the same zero check and
            // the same play arguments.
            case 1:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Same sequence again, so a sound change made here must be repeated in every other
            // case to keep the modes consistent.
            case 2:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Mode 3 shares everything with the other cases; no slot is reserved for any
            // particular mode.
            case 3:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Mode 4 also plays the sound for whichever of the five buttons is checked first.
            case 4:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Mode 5 is identical, including a silent result when the matching slot holds 0.
            case 5:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Mode 6 is identical. The sound id always comes from the checked button, never from
            // the mode.
            case 6:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;

            // Reached for mode 7, negative modes and any other value above 6. It behaves exactly
            // like the numbered cases.
            default:
                if (this.optionButton1.isChecked()) {
                    if (owner.activity.soundSlot0!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot0, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton2.isChecked()) {
                    if (owner.activity.soundSlot1!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot1, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton3.isChecked()) {
                    if (owner.activity.soundSlot2!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot2, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton4.isChecked()) {
                    if (owner.activity.soundSlot3!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot3, 0.9f, 0.9f, 0, 0, 1);
                    }
                } else if (this.optionButton5.isChecked()) {
                    if (owner.activity.soundSlot4!=0) {
                        owner.activity.soundPool.play(owner.activity.soundSlot4, 0.9f, 0.9f, 0, 0, 1);
                    }
                }
                break;
        }


        // Nothing follows the switch. The method returns whether or not a sound was played, and it
        // gives no result to the caller.
        return;
    }
}
