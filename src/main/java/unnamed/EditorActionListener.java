/*
 * Sends the keyboard's editor action down the same path as the done button.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done action confirms the input dialog.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    public final InputDialog dialog;

    public EditorActionListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are not checked, so any editor action confirms.
        InputDialog.confirmDialog(dialog);
        // Returning true consumes the action.
        return true;
    }
}
