package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted just after the input dialog shows: focuses the input field and brings up the soft
 * keyboard for it.
 */
public class DismissDelayRunnable implements Runnable {

    public final InputDialog dialog;

    public DismissDelayRunnable(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        InputDialog.getInputField(dialog).requestFocus();
        ((InputMethodManager) InputDialog.getContext(dialog).getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(InputDialog.getInputField(dialog), 0);
    }
}
