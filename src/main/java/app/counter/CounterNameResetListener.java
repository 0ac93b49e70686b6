/*
 * Button handler that puts the default labels Counter 1 to Counter 8 back into eight name fields.
 * It writes only the EditText text and no activity state.
 */
package app.counter;

import android.view.View;
import android.widget.EditText;

public final class CounterNameResetListener implements View.OnClickListener {
    public final EditText counterNameField1;
    public final EditText counterNameField2;
    public final EditText counterNameField3;
    public final EditText counterNameField4;
    public final EditText counterNameField5;
    public final EditText counterNameField6;
    public final EditText counterNameField7;
    public final EditText counterNameField8;

    /**
     * Field i receives the label Counter i, so the argument order must match counter order; for
     * example c3 becomes Counter 3.
     */
    public CounterNameResetListener(EditText c1, EditText c2, EditText c3, EditText c4, EditText c5, EditText c6, EditText c7, EditText c8) {
        this.counterNameField1 = c1;
        this.counterNameField2 = c2;
        this.counterNameField3 = c3;
        this.counterNameField4 = c4;
        this.counterNameField5 = c5;
        this.counterNameField6 = c6;
        this.counterNameField7 = c7;
        this.counterNameField8 = c8;
    }

    @Override
    public void onClick(View v) {
        // Calls setText on each field in turn; a null field throws and leaves the later fields
        // unchanged.
        counterNameField1.setText("Counter 1");
        counterNameField2.setText("Counter 2");
        counterNameField3.setText("Counter 3");
        counterNameField4.setText("Counter 4");
        counterNameField5.setText("Counter 5");
        counterNameField6.setText("Counter 6");
        counterNameField7.setText("Counter 7");
        counterNameField8.setText("Counter 8");
    }
}
