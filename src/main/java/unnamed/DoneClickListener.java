package unnamed;

import android.view.View;

/**
 * The dialog's done button confirms the input dialog.
 */
public class DoneClickListener implements View.OnClickListener {

    public final InputDialog dialog;

    public DoneClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputDialog.confirmDialog(dialog);
    }
}
