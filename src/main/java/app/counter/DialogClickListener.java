/*
 * Builds and shows one of five dialogs, or copies every counter to the clipboard, when a view is
 * clicked; which of these happens is fixed by the mode passed at construction. Each dialog is
 * filled from the arrays and flags held on the CounterActivity (names, counts, colour indices,
 * sound indices, soundOn) and then wired to listener objects that receive this instance, through
 * which that same activity state is reachable. Every dialog follows the same order: inflate its
 * layout, fill the views, attach listeners, create, set the volume stream, show, and only then set
 * the button sounds. Every branch except the reset dialog reads counter slots 0 to 7, so the
 * activity's per-counter arrays must hold at least eight entries.
 */
package app.counter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ralvalor.counter.CounterActivity;
import com.ralvalor.counter.R;

import listeners.ButtonClickListener;
import listeners.DismissClickListener;

/**
 * A click handler whose action is chosen once, by mode, when it is built; the same class can be
 * attached to several views, each with its own mode. Modes 0 to 4 each open a dialog, and every
 * other value, negative ones included, falls to the clipboard copy. Nothing is cached between
 * clicks, so each click inflates a fresh layout and builds a new dialog from the activity's
 * current values.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. It is final, so one instance always performs the same
     * action, and a different action needs a different instance. Values 0, 1, 2, 3 and 4 open the
     * reset, name, value, settings and colour dialogs; any other value copies the counters to the
     * clipboard.
     */
    public final int mode;
    /**
     * The activity that owns all counter state read and written here, and the Context used to
     * inflate layouts, build dialogs, reach the clipboard service and show the toast. The
     * listeners built in onClick receive this whole object, so this public field is how that
     * activity is reachable from them.
     */
    public final CounterActivity activity;

    /**
     * Stores both arguments without checking them. A null context is not rejected here and would
     * only fail once onClick uses it. Any int is accepted as the mode, because values with no
     * matching case are handled by the default branch.
     */
    public DialogClickListener(CounterActivity context, int clickModeSelect) {
        this.mode = clickModeSelect;
        this.activity = context;
    }

    /**
     * Runs the branch selected by mode; the clicked view v is never read, so the result depends
     * only on mode and the activity's state at click time. Each dialog branch returns as soon as
     * show() and the sound settings are done; what the user then picks is handled later by the
     * listener objects attached before showing, not by this method.
     */
    @Override
    public final void onClick(View v) {
        // Each branch ends with break, so control never falls through into the next dialog. The
        // default branch is last and needs no break because nothing follows it.
        switch (mode) {
            // Reset confirmation: a static layout plus two buttons, with no counter data read
            // here.
            case 0:
                // Start 'Reset All Counters' Dialog
                View resetDialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_reset, null);
                // The builder takes the activity as its context, so the dialog is themed from and
                // attached to that activity's window.
                AlertDialog.Builder resetDialogBuilder = new AlertDialog.Builder(activity);
                resetDialogBuilder.setView(resetDialogLayout);
                // The positive button is given this instance and the number 3, and the negative
                // button a DismissClickListener with 4. Setters on AlertDialog.Builder return the
                // builder, which is what allows the chained call, and an AlertDialog closes itself
                // after either of its buttons is pressed.
                resetDialogBuilder.setPositiveButton("Yes",  new ButtonClickListener(DialogClickListener.this, 3)).setNegativeButton("Cancel",  new DismissClickListener(4));
                final AlertDialog resetDialog = resetDialogBuilder.create();
                // While the dialog has focus, the hardware volume keys change the media (music)
                // stream rather than the default stream. Every dialog in this method makes the
                // same call before show().
                resetDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                resetDialog.show();
                // getButton only returns the dialog's buttons once show() has run, so these lines
                // must stay after it. Their click sound follows soundOn.
                resetDialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(activity.soundOn);
                resetDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(activity.soundOn);
                // End Dialog

                break;
            // Name editor: eight text fields, each preloaded with the current name of the counter
            // at the same index, beside a swatch tinted with that counter's colour.
            case 1:
                // Start Counter Name Editor
                View nEntry = LayoutInflater.from(activity).inflate(R.layout.name_entry, null);
                AlertDialog.Builder nBuilder = new AlertDialog.Builder(activity);
                nBuilder.setView(nEntry);

                // Ids entry1 to entry8 map to counters 0 to 7. The value dialog's layout reuses
                // the same ids, but each dialog is a separate inflation, so lookups on nEntry only
                // ever find this dialog's fields.
                final EditText nameEntry1 = (EditText) nEntry.findViewById(R.id.entry1);
                final EditText nameEntry2 = (EditText) nEntry.findViewById(R.id.entry2);
                final EditText nameEntry3 = (EditText) nEntry.findViewById(R.id.entry3);
                final EditText nameEntry4 = (EditText) nEntry.findViewById(R.id.entry4);
                final EditText nameEntry5 = (EditText) nEntry.findViewById(R.id.entry5);
                final EditText nameEntry6 = (EditText) nEntry.findViewById(R.id.entry6);
                final EditText nameEntry7 = (EditText) nEntry.findViewById(R.id.entry7);
                final EditText nameEntry8 = (EditText) nEntry.findViewById(R.id.entry8);

                // Swatch ids pick1 to pick8 also map to counters 0 to 7, whereas the colour
                // dialog's layout uses pick0 to pick7 for the same eight counters.
                ImageView pick1 = (ImageView) nEntry.findViewById(R.id.pick1);
                ImageView pick2 = (ImageView) nEntry.findViewById(R.id.pick2);
                ImageView pick3 = (ImageView) nEntry.findViewById(R.id.pick3);
                ImageView pick4 = (ImageView) nEntry.findViewById(R.id.pick4);
                ImageView pick5 = (ImageView) nEntry.findViewById(R.id.pick5);
                ImageView pick6 = (ImageView) nEntry.findViewById(R.id.pick6);
                ImageView pick7 = (ImageView) nEntry.findViewById(R.id.pick7);
                ImageView pick8 = (ImageView) nEntry.findViewById(R.id.pick8);

                // Each counterColors entry is used as an index into colorFilters. A value outside
                // the palette throws ArrayIndexOutOfBoundsException while the dialog is being
                // built, before it is shown.
                pick1.setColorFilter(activity.colorFilters[activity.counterColors[0]]);
                pick2.setColorFilter(activity.colorFilters[activity.counterColors[1]]);
                pick3.setColorFilter(activity.colorFilters[activity.counterColors[2]]);
                pick4.setColorFilter(activity.colorFilters[activity.counterColors[3]]);
                pick5.setColorFilter(activity.colorFilters[activity.counterColors[4]]);
                pick6.setColorFilter(activity.colorFilters[activity.counterColors[5]]);
                pick7.setColorFilter(activity.colorFilters[activity.counterColors[6]]);
                pick8.setColorFilter(activity.colorFilters[activity.counterColors[7]]);

                // resetButton is an ordinary view in the inflated layout, not one of the dialog's
                // buttons, so it already exists after inflation and its sound can be set before
                // show().
                Button resetButton = (Button) nEntry.findViewById(R.id.resetButton);
                resetButton.setSoundEffectsEnabled(activity.soundOn);
                // Names are written into the fields before any listener is attached. The reset and
                // save listeners below receive these same EditText objects, not their text, so any
                // later read through them sees what the user has typed since.
                nameEntry1.setText(activity.counterNames[0]);
                nameEntry2.setText(activity.counterNames[1]);
                nameEntry3.setText(activity.counterNames[2]);
                nameEntry4.setText(activity.counterNames[3]);
                nameEntry5.setText(activity.counterNames[4]);
                nameEntry6.setText(activity.counterNames[5]);
                nameEntry7.setText(activity.counterNames[6]);
                nameEntry8.setText(activity.counterNames[7]);
                // Because this is a layout button rather than one of the dialog's own buttons,
                // clicking it does not by itself close the dialog; its listener is given only the
                // eight name fields.
                resetButton.setOnClickListener(new CounterNameResetListener(nameEntry1, nameEntry2, nameEntry3, nameEntry4, nameEntry5, nameEntry6, nameEntry7, nameEntry8));

                // OK uses the same save listener class as the value editor. Apart from the set of
                // fields passed in, the only difference is the trailing number: 0 here and 1
                // there. Cancel here is given a ButtonClickListener with 4, whereas the other
                // dialogs pass a DismissClickListener to Cancel.
                nBuilder.setPositiveButton("OK", new CounterValueSaveListener(DialogClickListener.this, nameEntry1, nameEntry2, nameEntry3, nameEntry4, nameEntry5, nameEntry6, nameEntry7, nameEntry8, 0)).setNegativeButton("Cancel",  new ButtonClickListener(DialogClickListener.this, 4));
                final AlertDialog nDialog = nBuilder.create();
                nDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                nDialog.show();
                nDialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(activity.soundOn);
                nDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(activity.soundOn);

                // End Counter Name Editor
                break;
            // Value editor: it is built the same way as the name editor, but each field starts
            // with the counter's current count as text, and Cancel uses a DismissClickListener.
            case 2:
                // Start Counter Value Editor
                View vEntry = LayoutInflater.from(activity).inflate(R.layout.value_entry, null);
                AlertDialog.Builder vBuilder = new AlertDialog.Builder(activity);
                vBuilder.setView(vEntry);

                // These fields are the only link between this dialog and its save listener;
                // nothing is written back to counts in this method.
                final EditText valueEntry1 = (EditText) vEntry.findViewById(R.id.entry1);
                final EditText valueEntry2 = (EditText) vEntry.findViewById(R.id.entry2);
                final EditText valueEntry3 = (EditText) vEntry.findViewById(R.id.entry3);
                final EditText valueEntry4 = (EditText) vEntry.findViewById(R.id.entry4);
                final EditText valueEntry5 = (EditText) vEntry.findViewById(R.id.entry5);
                final EditText valueEntry6 = (EditText) vEntry.findViewById(R.id.entry6);
                final EditText valueEntry7 = (EditText) vEntry.findViewById(R.id.entry7);
                final EditText valueEntry8 = (EditText) vEntry.findViewById(R.id.entry8);

                // Fresh local names are required because a switch body is a single scope in Java:
                // pick1 to pick8 declared in the name-editor case are still in scope here, so
                // redeclaring them would not compile.
                ImageView pick10 = (ImageView) vEntry.findViewById(R.id.pick1);
                ImageView pick20 = (ImageView) vEntry.findViewById(R.id.pick2);
                ImageView pick30 = (ImageView) vEntry.findViewById(R.id.pick3);
                ImageView pick40 = (ImageView) vEntry.findViewById(R.id.pick4);
                ImageView pick50 = (ImageView) vEntry.findViewById(R.id.pick5);
                ImageView pick60 = (ImageView) vEntry.findViewById(R.id.pick6);
                ImageView pick70 = (ImageView) vEntry.findViewById(R.id.pick7);
                ImageView pick80 = (ImageView) vEntry.findViewById(R.id.pick8);

                pick10.setColorFilter(activity.colorFilters[activity.counterColors[0]]);
                pick20.setColorFilter(activity.colorFilters[activity.counterColors[1]]);
                pick30.setColorFilter(activity.colorFilters[activity.counterColors[2]]);
                pick40.setColorFilter(activity.colorFilters[activity.counterColors[3]]);
                pick50.setColorFilter(activity.colorFilters[activity.counterColors[4]]);
                pick60.setColorFilter(activity.colorFilters[activity.counterColors[5]]);
                pick70.setColorFilter(activity.colorFilters[activity.counterColors[6]]);
                pick80.setColorFilter(activity.colorFilters[activity.counterColors[7]]);

                // String.valueOf turns each count into the same text Java would print for it. The
                // user edits that text, and turning it back into a count is left to the save
                // listener.
                valueEntry1.setText(String.valueOf(activity.counts[0]));
                valueEntry2.setText(String.valueOf(activity.counts[1]));
                valueEntry3.setText(String.valueOf(activity.counts[2]));
                valueEntry4.setText(String.valueOf(activity.counts[3]));
                valueEntry5.setText(String.valueOf(activity.counts[4]));
                valueEntry6.setText(String.valueOf(activity.counts[5]));
                valueEntry7.setText(String.valueOf(activity.counts[6]));
                valueEntry8.setText(String.valueOf(activity.counts[7]));

                // OK passes the eight value fields and 1 to the save listener class used by the
                // name editor; Cancel passes 5 to a DismissClickListener.
                vBuilder.setPositiveButton("OK",  new CounterValueSaveListener(DialogClickListener.this, valueEntry1, valueEntry2, valueEntry3, valueEntry4, valueEntry5, valueEntry6, valueEntry7, valueEntry8, 1)).setNegativeButton("Cancel",  new DismissClickListener(5));

                final AlertDialog vDialog = vBuilder.create();
                vDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                vDialog.show();
                vDialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(activity.soundOn);
                vDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(activity.soundOn);
                // End Counter Value Editor
                break;
            // Settings dialog: eight radio groups, one per counter, each with five sound choices.
            // Ids buttonRC are read row by row: row R belongs to counter R-1 and column C to sound
            // index C-1, as the checks below show.
            case 3:
                // Start 'Settings' Dialog
                View sEntry = LayoutInflater.from(activity).inflate(R.layout.entry_settings, null);
                AlertDialog.Builder sBuilder = new AlertDialog.Builder(activity);
                sBuilder.setView(sEntry);

                // Each group is fetched together with the five buttons the code treats as its row.
                // The change listener is attached to the group, while checked state is set on the
                // individual buttons.
                RadioGroup radioGroup1 = (RadioGroup) sEntry.findViewById(R.id.radio11);
                RadioButton sRadio11 = (RadioButton) sEntry.findViewById(R.id.button11);
                RadioButton sRadio12 = (RadioButton) sEntry.findViewById(R.id.button12);
                RadioButton sRadio13 = (RadioButton) sEntry.findViewById(R.id.button13);
                RadioButton sRadio14 = (RadioButton) sEntry.findViewById(R.id.button14);
                RadioButton sRadio15 = (RadioButton) sEntry.findViewById(R.id.button15);
                RadioGroup radioGroup2 = (RadioGroup) sEntry.findViewById(R.id.radio21);
                RadioButton sRadio21 = (RadioButton) sEntry.findViewById(R.id.button21);
                RadioButton sRadio22 = (RadioButton) sEntry.findViewById(R.id.button22);
                RadioButton sRadio23 = (RadioButton) sEntry.findViewById(R.id.button23);
                RadioButton sRadio24 = (RadioButton) sEntry.findViewById(R.id.button24);
                RadioButton sRadio25 = (RadioButton) sEntry.findViewById(R.id.button25);
                RadioGroup radioGroup3 = (RadioGroup) sEntry.findViewById(R.id.radio31);
                RadioButton sRadio31 = (RadioButton) sEntry.findViewById(R.id.button31);
                RadioButton sRadio32 = (RadioButton) sEntry.findViewById(R.id.button32);
                RadioButton sRadio33 = (RadioButton) sEntry.findViewById(R.id.button33);
                RadioButton sRadio34 = (RadioButton) sEntry.findViewById(R.id.button34);
                RadioButton sRadio35 = (RadioButton) sEntry.findViewById(R.id.button35);
                RadioGroup radioGroup4 = (RadioGroup) sEntry.findViewById(R.id.radio41);
                RadioButton sRadio41 = (RadioButton) sEntry.findViewById(R.id.button41);
                RadioButton sRadio42 = (RadioButton) sEntry.findViewById(R.id.button42);
                RadioButton sRadio43 = (RadioButton) sEntry.findViewById(R.id.button43);
                RadioButton sRadio44 = (RadioButton) sEntry.findViewById(R.id.button44);
                RadioButton sRadio45 = (RadioButton) sEntry.findViewById(R.id.button45);
                RadioGroup radioGroup5 = (RadioGroup) sEntry.findViewById(R.id.radio51);
                RadioButton sRadio51 = (RadioButton) sEntry.findViewById(R.id.button51);
                RadioButton sRadio52 = (RadioButton) sEntry.findViewById(R.id.button52);
                RadioButton sRadio53 = (RadioButton) sEntry.findViewById(R.id.button53);
                RadioButton sRadio54 = (RadioButton) sEntry.findViewById(R.id.button54);
                RadioButton sRadio55 = (RadioButton) sEntry.findViewById(R.id.button55);
                RadioGroup radioGroup6 = (RadioGroup) sEntry.findViewById(R.id.radio61);
                RadioButton sRadio61 = (RadioButton) sEntry.findViewById(R.id.button61);
                RadioButton sRadio62 = (RadioButton) sEntry.findViewById(R.id.button62);
                RadioButton sRadio63 = (RadioButton) sEntry.findViewById(R.id.button63);
                RadioButton sRadio64 = (RadioButton) sEntry.findViewById(R.id.button64);
                RadioButton sRadio65 = (RadioButton) sEntry.findViewById(R.id.button65);
                RadioGroup radioGroup7 = (RadioGroup) sEntry.findViewById(R.id.radio71);
                RadioButton sRadio71 = (RadioButton) sEntry.findViewById(R.id.button71);
                RadioButton sRadio72 = (RadioButton) sEntry.findViewById(R.id.button72);
                RadioButton sRadio73 = (RadioButton) sEntry.findViewById(R.id.button73);
                RadioButton sRadio74 = (RadioButton) sEntry.findViewById(R.id.button74);
                RadioButton sRadio75 = (RadioButton) sEntry.findViewById(R.id.button75);
                RadioGroup radioGroup8 = (RadioGroup) sEntry.findViewById(R.id.radio81);
                RadioButton sRadio81 = (RadioButton) sEntry.findViewById(R.id.button81);
                RadioButton sRadio82 = (RadioButton) sEntry.findViewById(R.id.button82);
                RadioButton sRadio83 = (RadioButton) sEntry.findViewById(R.id.button83);
                RadioButton sRadio84 = (RadioButton) sEntry.findViewById(R.id.button84);
                RadioButton sRadio85 = (RadioButton) sEntry.findViewById(R.id.button85);
                // Settings swatches reuse ids pick1 to pick8, again for counters 0 to 7. They need
                // new local names because of the shared switch scope.
                ImageView sColor1 = (ImageView) sEntry.findViewById(R.id.pick1);
                ImageView sColor2 = (ImageView) sEntry.findViewById(R.id.pick2);
                ImageView sColor3 = (ImageView) sEntry.findViewById(R.id.pick3);
                ImageView sColor4 = (ImageView) sEntry.findViewById(R.id.pick4);
                ImageView sColor5 = (ImageView) sEntry.findViewById(R.id.pick5);
                ImageView sColor6 = (ImageView) sEntry.findViewById(R.id.pick6);
                ImageView sColor7 = (ImageView) sEntry.findViewById(R.id.pick7);
                ImageView sColor8 = (ImageView) sEntry.findViewById(R.id.pick8);

                // Each row's swatch gets its counter's current colour through the same
                // colorFilters[counterColors[i]] lookup the two editors use.
                sColor1.setColorFilter(activity.colorFilters[activity.counterColors[0]]);
                sColor2.setColorFilter(activity.colorFilters[activity.counterColors[1]]);
                sColor3.setColorFilter(activity.colorFilters[activity.counterColors[2]]);
                sColor4.setColorFilter(activity.colorFilters[activity.counterColors[3]]);
                sColor5.setColorFilter(activity.colorFilters[activity.counterColors[4]]);
                sColor6.setColorFilter(activity.colorFilters[activity.counterColors[5]]);
                sColor7.setColorFilter(activity.colorFilters[activity.counterColors[6]]);
                sColor8.setColorFilter(activity.colorFilters[activity.counterColors[7]]);

                // Sound choices

                sRadio11.setSoundEffectsEnabled(false);
                // Together with the line above, these forty calls turn off click sounds with a
                // constant false. The other buttons in this method follow soundOn instead.
                sRadio12.setSoundEffectsEnabled(false);
                sRadio13.setSoundEffectsEnabled(false);
                sRadio14.setSoundEffectsEnabled(false);
                sRadio15.setSoundEffectsEnabled(false);
                sRadio21.setSoundEffectsEnabled(false);
                sRadio22.setSoundEffectsEnabled(false);
                sRadio23.setSoundEffectsEnabled(false);
                sRadio24.setSoundEffectsEnabled(false);
                sRadio25.setSoundEffectsEnabled(false);
                sRadio31.setSoundEffectsEnabled(false);
                sRadio32.setSoundEffectsEnabled(false);
                sRadio33.setSoundEffectsEnabled(false);
                sRadio34.setSoundEffectsEnabled(false);
                sRadio35.setSoundEffectsEnabled(false);
                sRadio41.setSoundEffectsEnabled(false);
                sRadio42.setSoundEffectsEnabled(false);
                sRadio43.setSoundEffectsEnabled(false);
                sRadio44.setSoundEffectsEnabled(false);
                sRadio45.setSoundEffectsEnabled(false);
                sRadio51.setSoundEffectsEnabled(false);
                sRadio52.setSoundEffectsEnabled(false);
                sRadio53.setSoundEffectsEnabled(false);
                sRadio54.setSoundEffectsEnabled(false);
                sRadio55.setSoundEffectsEnabled(false);
                sRadio61.setSoundEffectsEnabled(false);
                sRadio62.setSoundEffectsEnabled(false);
                sRadio63.setSoundEffectsEnabled(false);
                sRadio64.setSoundEffectsEnabled(false);
                sRadio65.setSoundEffectsEnabled(false);
                sRadio71.setSoundEffectsEnabled(false);
                sRadio72.setSoundEffectsEnabled(false);
                sRadio73.setSoundEffectsEnabled(false);
                sRadio74.setSoundEffectsEnabled(false);
                sRadio75.setSoundEffectsEnabled(false);
                sRadio81.setSoundEffectsEnabled(false);
                sRadio82.setSoundEffectsEnabled(false);
                sRadio83.setSoundEffectsEnabled(false);
                sRadio84.setSoundEffectsEnabled(false);
                sRadio85.setSoundEffectsEnabled(false);

                // Each counter's stored sound index decides which of its five buttons starts
                // checked. Index k checks button k+1 of that row; for example,
                // counterSoundIndex[2] == 3 checks sRadio34. An index outside 0 to 4 fails all
                // five tests, so this code leaves that row unchecked. These setChecked calls run
                // before the change listeners below are attached, so restoring the saved state
                // does not trigger them.
                if (activity.counterSoundIndex[0] == 0)
                    sRadio11.setChecked(true);
                if (activity.counterSoundIndex[0] == 1)
                    sRadio12.setChecked(true);
                if (activity.counterSoundIndex[0] == 2)
                    sRadio13.setChecked(true);
                if (activity.counterSoundIndex[0] == 3)
                    sRadio14.setChecked(true);
                if (activity.counterSoundIndex[0] == 4)
                    sRadio15.setChecked(true);
                if (activity.counterSoundIndex[1] == 0)
                    sRadio21.setChecked(true);
                if (activity.counterSoundIndex[1] == 1)
                    sRadio22.setChecked(true);
                if (activity.counterSoundIndex[1] == 2)
                    sRadio23.setChecked(true);
                if (activity.counterSoundIndex[1] == 3)
                    sRadio24.setChecked(true);
                if (activity.counterSoundIndex[1] == 4)
                    sRadio25.setChecked(true);
                if (activity.counterSoundIndex[2] == 0)
                    sRadio31.setChecked(true);
                if (activity.counterSoundIndex[2] == 1)
                    sRadio32.setChecked(true);
                if (activity.counterSoundIndex[2] == 2)
                    sRadio33.setChecked(true);
                if (activity.counterSoundIndex[2] == 3)
                    sRadio34.setChecked(true);
                if (activity.counterSoundIndex[2] == 4)
                    sRadio35.setChecked(true);
                if (activity.counterSoundIndex[3] == 0)
                    sRadio41.setChecked(true);
                if (activity.counterSoundIndex[3] == 1)
                    sRadio42.setChecked(true);
                if (activity.counterSoundIndex[3] == 2)
                    sRadio43.setChecked(true);
                if (activity.counterSoundIndex[3] == 3)
                    sRadio44.setChecked(true);
                if (activity.counterSoundIndex[3] == 4)
                    sRadio45.setChecked(true);
                if (activity.counterSoundIndex[4] == 0)
                    sRadio51.setChecked(true);
                if (activity.counterSoundIndex[4] == 1)
                    sRadio52.setChecked(true);
                if (activity.counterSoundIndex[4] == 2)
                    sRadio53.setChecked(true);
                if (activity.counterSoundIndex[4] == 3)
                    sRadio54.setChecked(true);
                if (activity.counterSoundIndex[4] == 4)
                    sRadio55.setChecked(true);
                if (activity.counterSoundIndex[5] == 0)
                    sRadio61.setChecked(true);
                if (activity.counterSoundIndex[5] == 1)
                    sRadio62.setChecked(true);
                if (activity.counterSoundIndex[5] == 2)
                    sRadio63.setChecked(true);
                if (activity.counterSoundIndex[5] == 3)
                    sRadio64.setChecked(true);
                if (activity.counterSoundIndex[5] == 4)
                    sRadio65.setChecked(true);
                if (activity.counterSoundIndex[6] == 0)
                    sRadio71.setChecked(true);
                if (activity.counterSoundIndex[6] == 1)
                    sRadio72.setChecked(true);
                if (activity.counterSoundIndex[6] == 2)
                    sRadio73.setChecked(true);
                if (activity.counterSoundIndex[6] == 3)
                    sRadio74.setChecked(true);
                if (activity.counterSoundIndex[6] == 4)
                    sRadio75.setChecked(true);
                if (activity.counterSoundIndex[7] == 0)
                    sRadio81.setChecked(true);
                if (activity.counterSoundIndex[7] == 1)
                    sRadio82.setChecked(true);
                if (activity.counterSoundIndex[7] == 2)
                    sRadio83.setChecked(true);
                if (activity.counterSoundIndex[7] == 3)
                    sRadio84.setChecked(true);
                if (activity.counterSoundIndex[7] == 4)
                    sRadio85.setChecked(true);

                // Each row's listener receives that row's five buttons in column order and the
                // counter index 0 to 7 that the checks above used for counterSoundIndex.
                radioGroup1.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio11, sRadio12, sRadio13, sRadio14, sRadio15, 0));
                radioGroup2.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio21, sRadio22, sRadio23, sRadio24, sRadio25, 1));
                radioGroup3.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio31, sRadio32, sRadio33, sRadio34, sRadio35, 2));
                radioGroup4.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio41, sRadio42, sRadio43, sRadio44, sRadio45, 3));
                radioGroup5.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio51, sRadio52, sRadio53, sRadio54, sRadio55, 4));
                radioGroup6.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio61, sRadio62, sRadio63, sRadio64, sRadio65, 5));
                radioGroup7.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio71, sRadio72, sRadio73, sRadio74, sRadio75, 6));
                radioGroup8.setOnCheckedChangeListener(new SoundChoiceListener(DialogClickListener.this, sRadio81, sRadio82, sRadio83, sRadio84, sRadio85, 7));

                // The forty buttons are passed counter by counter, five per counter, in row order.
                // Any change to this order must be mirrored in SoundSaveListener's parameters.
                sBuilder.setPositiveButton("OK", new SoundSaveListener(DialogClickListener.this, sRadio11, sRadio12, sRadio13, sRadio14, sRadio15, sRadio21, sRadio22, sRadio23, sRadio24, sRadio25, sRadio31, sRadio32, sRadio33, sRadio34, sRadio35, sRadio41, sRadio42, sRadio43, sRadio44, sRadio45, sRadio51, sRadio52, sRadio53, sRadio54, sRadio55, sRadio61, sRadio62, sRadio63, sRadio64, sRadio65, sRadio71, sRadio72, sRadio73, sRadio74, sRadio75, sRadio81, sRadio82, sRadio83, sRadio84, sRadio85)).setNegativeButton("Cancel",  new DismissClickListener(6));

                final AlertDialog sDialog = sBuilder.create();
                sDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                // Once the dialog is shown, the row listeners are live, and each change the user
                // makes in a row reaches that row's SoundChoiceListener immediately, without
                // waiting for OK or Cancel.
                sDialog.show();
                sDialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(activity.soundOn);
                sDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(activity.soundOn);
                // End Dialog
                break;
            // Colour dialog: twenty palette swatches, eight counter swatches and eight radio
            // groups that choose which counter is being recoloured. Unlike the other dialogs, it
            // writes activity state while it is being built, by resetting selectedCounter.
            case 4:
                // Start 'Counter Colours' Dialog
                View colorLayout = LayoutInflater.from(activity).inflate(R.layout.layout_theme_chooser, null);
                AlertDialog.Builder colorDialogBuilder = new AlertDialog.Builder(activity);
                colorDialogBuilder.setView(colorLayout);

                // palette0 to palette19 are the colour choices, and each is tinted below with the
                // colorFilters entry of the same number.
                ImageView pickP0 = (ImageView) colorLayout.findViewById(R.id.palette0);
                ImageView pickP1 = (ImageView) colorLayout.findViewById(R.id.palette1);
                ImageView pickP2 = (ImageView) colorLayout.findViewById(R.id.palette2);
                ImageView pickP3 = (ImageView) colorLayout.findViewById(R.id.palette3);
                ImageView pickP4 = (ImageView) colorLayout.findViewById(R.id.palette4);
                ImageView pickP5 = (ImageView) colorLayout.findViewById(R.id.palette5);
                ImageView pickP6 = (ImageView) colorLayout.findViewById(R.id.palette6);
                ImageView pickP7 = (ImageView) colorLayout.findViewById(R.id.palette7);
                ImageView pickP8 = (ImageView) colorLayout.findViewById(R.id.palette8);
                ImageView pickP9 = (ImageView) colorLayout.findViewById(R.id.palette9);
                ImageView pickP10 = (ImageView) colorLayout.findViewById(R.id.palette10);
                ImageView pickP11 = (ImageView) colorLayout.findViewById(R.id.palette11);
                ImageView pickP12 = (ImageView) colorLayout.findViewById(R.id.palette12);
                ImageView pickP13 = (ImageView) colorLayout.findViewById(R.id.palette13);
                ImageView pickP14 = (ImageView) colorLayout.findViewById(R.id.palette14);
                ImageView pickP15 = (ImageView) colorLayout.findViewById(R.id.palette15);
                ImageView pickP16 = (ImageView) colorLayout.findViewById(R.id.palette16);
                ImageView pickP17 = (ImageView) colorLayout.findViewById(R.id.palette17);
                ImageView pickP18 = (ImageView) colorLayout.findViewById(R.id.palette18);
                ImageView pickP19 = (ImageView) colorLayout.findViewById(R.id.palette19);

                // These eight views preview counters 0 to 7 through ids pick0 to pick7. Every
                // palette listener and the layout's OK listener receive all eight of them.
                ImageView sColor10 = (ImageView) colorLayout.findViewById(R.id.pick0);
                ImageView sColor11 = (ImageView) colorLayout.findViewById(R.id.pick1);
                ImageView sColor12 = (ImageView) colorLayout.findViewById(R.id.pick2);
                ImageView sColor13 = (ImageView) colorLayout.findViewById(R.id.pick3);
                ImageView sColor14 = (ImageView) colorLayout.findViewById(R.id.pick4);
                ImageView sColor15 = (ImageView) colorLayout.findViewById(R.id.pick5);
                ImageView sColor16 = (ImageView) colorLayout.findViewById(R.id.pick6);
                ImageView sColor17 = (ImageView) colorLayout.findViewById(R.id.pick7);

                // One radio group per counter; the checked counter gets the picked colour
                RadioGroup counterGroup0 = (RadioGroup) colorLayout.findViewById(R.id.radio01);
                // Only one button is fetched from each group. Group N is paired with button N0;
                // for example, radio31 goes with button30 for counter 3.
                RadioButton counterRadio0 = (RadioButton) colorLayout.findViewById(R.id.button00);
                RadioGroup counterGroup1 = (RadioGroup) colorLayout.findViewById(R.id.radio11);
                RadioButton counterRadio1 = (RadioButton) colorLayout.findViewById(R.id.button10);
                RadioGroup counterGroup2 = (RadioGroup) colorLayout.findViewById(R.id.radio21);
                RadioButton counterRadio2 = (RadioButton) colorLayout.findViewById(R.id.button20);
                RadioGroup counterGroup3 = (RadioGroup) colorLayout.findViewById(R.id.radio31);
                RadioButton counterRadio3 = (RadioButton) colorLayout.findViewById(R.id.button30);
                RadioGroup counterGroup4 = (RadioGroup) colorLayout.findViewById(R.id.radio41);
                RadioButton counterRadio4 = (RadioButton) colorLayout.findViewById(R.id.button40);
                RadioGroup counterGroup5 = (RadioGroup) colorLayout.findViewById(R.id.radio51);
                RadioButton counterRadio5 = (RadioButton) colorLayout.findViewById(R.id.button50);
                RadioGroup counterGroup6 = (RadioGroup) colorLayout.findViewById(R.id.radio61);
                RadioButton counterRadio6 = (RadioButton) colorLayout.findViewById(R.id.button60);
                RadioGroup counterGroup7 = (RadioGroup) colorLayout.findViewById(R.id.radio71);
                RadioButton counterRadio7 = (RadioButton) colorLayout.findViewById(R.id.button70);

                // The layout view with id resetButton is used here as okButton. Because it belongs
                // to the layout rather than the dialog, it exists before show().
                Button okButton = (Button) colorLayout.findViewById(R.id.resetButton);
                // selectedCounter is set to 0 just before the checks below, so the colour dialog always
                // opens with the first counter selected. Only the first of those checks can match.
                activity.selectedCounter = 0;

                // Counter swatches start tinted with each counter's stored colour index, the same
                // lookup used in the other dialogs.
                sColor10.setColorFilter(activity.colorFilters[activity.counterColors[0]]);
                sColor11.setColorFilter(activity.colorFilters[activity.counterColors[1]]);
                sColor12.setColorFilter(activity.colorFilters[activity.counterColors[2]]);
                sColor13.setColorFilter(activity.colorFilters[activity.counterColors[3]]);
                sColor14.setColorFilter(activity.colorFilters[activity.counterColors[4]]);
                sColor15.setColorFilter(activity.colorFilters[activity.counterColors[5]]);
                sColor16.setColorFilter(activity.colorFilters[activity.counterColors[6]]);
                sColor17.setColorFilter(activity.colorFilters[activity.counterColors[7]]);

                // The swatches read colorFilters[0] to [19], so the palette must hold at least
                // twenty colours.
                pickP0.setColorFilter(activity.colorFilters[0]);
                pickP1.setColorFilter(activity.colorFilters[1]);
                pickP2.setColorFilter(activity.colorFilters[2]);
                pickP3.setColorFilter(activity.colorFilters[3]);
                pickP4.setColorFilter(activity.colorFilters[4]);
                pickP5.setColorFilter(activity.colorFilters[5]);
                pickP6.setColorFilter(activity.colorFilters[6]);
                pickP7.setColorFilter(activity.colorFilters[7]);
                pickP8.setColorFilter(activity.colorFilters[8]);
                pickP9.setColorFilter(activity.colorFilters[9]);
                pickP10.setColorFilter(activity.colorFilters[10]);
                pickP11.setColorFilter(activity.colorFilters[11]);
                pickP12.setColorFilter(activity.colorFilters[12]);
                pickP13.setColorFilter(activity.colorFilters[13]);
                pickP14.setColorFilter(activity.colorFilters[14]);
                pickP15.setColorFilter(activity.colorFilters[15]);
                pickP16.setColorFilter(activity.colorFilters[16]);
                pickP17.setColorFilter(activity.colorFilters[17]);
                pickP18.setColorFilter(activity.colorFilters[18]);
                pickP19.setColorFilter(activity.colorFilters[19]);

                if (activity.selectedCounter == 0)
                    counterRadio0.setChecked(true);
                if (activity.selectedCounter == 1)
                    counterRadio1.setChecked(true);
                if (activity.selectedCounter == 2)
                    counterRadio2.setChecked(true);
                if (activity.selectedCounter == 3)
                    counterRadio3.setChecked(true);
                if (activity.selectedCounter == 4)
                    counterRadio4.setChecked(true);
                if (activity.selectedCounter == 5)
                    counterRadio5.setChecked(true);
                if (activity.selectedCounter == 6)
                    counterRadio6.setChecked(true);
                if (activity.selectedCounter == 7)
                    counterRadio7.setChecked(true);

                // The layout OK button, the eight counter radios and the twenty palette swatches
                // all follow soundOn, whereas the settings dialog's forty radios are always
                // silent.
                okButton.setSoundEffectsEnabled(activity.soundOn);

                counterRadio0.setSoundEffectsEnabled(activity.soundOn);
                counterRadio1.setSoundEffectsEnabled(activity.soundOn);
                counterRadio2.setSoundEffectsEnabled(activity.soundOn);
                counterRadio3.setSoundEffectsEnabled(activity.soundOn);
                counterRadio4.setSoundEffectsEnabled(activity.soundOn);
                counterRadio5.setSoundEffectsEnabled(activity.soundOn);
                counterRadio6.setSoundEffectsEnabled(activity.soundOn);
                counterRadio7.setSoundEffectsEnabled(activity.soundOn);

                // The swatches are ImageViews, and their click sound matters because each of them
                // receives a click listener below.
                pickP0.setSoundEffectsEnabled(activity.soundOn);
                pickP1.setSoundEffectsEnabled(activity.soundOn);
                pickP2.setSoundEffectsEnabled(activity.soundOn);
                pickP3.setSoundEffectsEnabled(activity.soundOn);
                pickP4.setSoundEffectsEnabled(activity.soundOn);
                pickP5.setSoundEffectsEnabled(activity.soundOn);
                pickP6.setSoundEffectsEnabled(activity.soundOn);
                pickP7.setSoundEffectsEnabled(activity.soundOn);
                pickP8.setSoundEffectsEnabled(activity.soundOn);
                pickP9.setSoundEffectsEnabled(activity.soundOn);
                pickP10.setSoundEffectsEnabled(activity.soundOn);
                pickP11.setSoundEffectsEnabled(activity.soundOn);
                pickP12.setSoundEffectsEnabled(activity.soundOn);
                pickP13.setSoundEffectsEnabled(activity.soundOn);
                pickP14.setSoundEffectsEnabled(activity.soundOn);
                pickP15.setSoundEffectsEnabled(activity.soundOn);
                pickP16.setSoundEffectsEnabled(activity.soundOn);
                pickP17.setSoundEffectsEnabled(activity.soundOn);
                pickP18.setSoundEffectsEnabled(activity.soundOn);
                pickP19.setSoundEffectsEnabled(activity.soundOn);

                // Each swatch's listener receives all eight counter swatches and a number, and
                // that number is not the swatch's position. For example, pickP0 shows
                // colorFilters[0] but passes 10, pickP9 passes 0 and pickP19 passes 11. Across the
                // twenty swatches and the layout OK button, each number from 0 to 20 appears
                // exactly once, so any change to this table has to match how
                // ColorFilterClickListener reads these numbers.
                pickP0.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 10));
                pickP1.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 13));
                pickP2.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 14));
                pickP3.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 15));
                pickP4.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 16));
                pickP5.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 17));
                pickP6.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 18));
                pickP7.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 19));
                pickP8.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 20));
                pickP9.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 0));
                pickP10.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 1));
                pickP11.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 2));
                pickP12.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 3));
                pickP13.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 4));
                pickP14.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 5));
                pickP15.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 6));
                pickP16.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 7));
                pickP17.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 8));
                pickP18.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 9));
                pickP19.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 11));

                // Each group's listener receives its own button, the other seven groups in
                // ascending order with its own left out, and its counter index; for example, group
                // 3 gets groups 0, 1, 2, 4, 5, 6 and 7. The listeners are attached after the
                // initial check above, so opening the dialog with counter 0 checked calls none of
                // them.
                counterGroup0.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio0, counterGroup1, counterGroup2, counterGroup3, counterGroup4, counterGroup5, counterGroup6, counterGroup7, 0));
                counterGroup1.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio1, counterGroup0, counterGroup2, counterGroup3, counterGroup4, counterGroup5, counterGroup6, counterGroup7, 1));
                counterGroup2.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio2, counterGroup0, counterGroup1, counterGroup3, counterGroup4, counterGroup5, counterGroup6, counterGroup7, 2));
                counterGroup3.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio3, counterGroup0, counterGroup1, counterGroup2, counterGroup4, counterGroup5, counterGroup6, counterGroup7, 3));
                counterGroup4.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio4, counterGroup0, counterGroup1, counterGroup2, counterGroup3, counterGroup5, counterGroup6, counterGroup7, 4));
                counterGroup5.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio5, counterGroup0, counterGroup1, counterGroup2, counterGroup3, counterGroup4, counterGroup6, counterGroup7, 5));
                counterGroup6.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio6, counterGroup0, counterGroup1, counterGroup2, counterGroup3, counterGroup4, counterGroup5, counterGroup7, 6));
                counterGroup7.setOnCheckedChangeListener(new CounterSelectListener(DialogClickListener.this, counterRadio7, counterGroup0, counterGroup1, counterGroup2, counterGroup3, counterGroup4, counterGroup5, counterGroup6, 7));
                // The layout OK button uses the colour listener with 12, the one number from 0 to
                // 20 that no palette swatch uses.
                okButton.setOnClickListener(new ColorFilterClickListener(DialogClickListener.this, sColor10, sColor11, sColor12, sColor13, sColor14, sColor15, sColor16, sColor17, 12));

                // The dialog's own OK button passes 5 to ButtonClickListener.
                colorDialogBuilder.setPositiveButton("OK",  new ButtonClickListener(DialogClickListener.this, 5));
                final AlertDialog colorDialog = colorDialogBuilder.create();
                colorDialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                // Showing comes last, after every swatch, radio and listener is in place, so the
                // dialog first appears with the stored colours and counter 0 selected.
                colorDialog.show();
                colorDialog.getButton(DialogInterface.BUTTON_POSITIVE).setSoundEffectsEnabled(activity.soundOn);
                colorDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setSoundEffectsEnabled(activity.soundOn);
                // End Dialog
                break;
            // Any mode other than 0 to 4 ends up here. It builds a plain-text summary of all eight
            // counters, puts it on the system clipboard and shows it in a long toast.
            default:
                // Start Clipboard Copy
                activity.copiedText = "";
                // copiedText has just been reset to empty on the activity, so each click rebuilds
                // the summary from scratch rather than appending to the previous one.
                for (int c = 0; c < 8; c++) {
                    // Each line is the name, a colon, a tab and the count; for example, a counter
                    // named Laps whose count prints as 12 gives "Laps:\t12". Java string
                    // concatenation turns a null name into the text null instead of throwing.
                    activity.copiedText = activity.copiedText + activity.counterNames[c] + ":\t" + String.valueOf(activity.counts[c]);
                    // A newline follows every line except the last (c == 7), so eight counters
                    // give eight lines joined by seven newlines, with none at the end.
                    if (c != 7)
                        activity.copiedText = activity.copiedText + "\n";
                }

                // getSystemService returns a plain Object, so the cast is required. The
                // android.content ClipboardManager imported here is the variant that accepts
                // ClipData.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is only a label describing the clip; the content that gets
                // pasted is copiedText alone.
                ClipData clipData = ClipData.newPlainText("Counter Values", activity.copiedText);
                // Setting the primary clip replaces whatever the clipboard held before.
                clipboard.setPrimaryClip(clipData);

                // The toast shows a heading, a blank line, then the copied text. The trailing
                // space is added only to the toast, not to the clipboard contents.
                Toast.makeText(activity, "Counter values copied to clipboard:\n\n" + activity.copiedText + " ", Toast.LENGTH_LONG).show();
                // End Clipboard Copy
        }
    }
}
