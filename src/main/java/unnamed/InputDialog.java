/*
 * Full-screen translucent dialog for editing the text of an InputData item. initViews wires a
 * character-count watcher, an editor-action listener and a done button, and the watcher keeps the
 * count view updated as the user types. confirm reads that count view to refuse text over the
 * limit, then dismisses the dialog and passes the text to the registered listener. setInputData
 * should run before confirm so the listener receives the item being edited.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

public class InputDialog extends Dialog {

    public InputData inputData;
    public Context context;
    public TextView doneView;
    public EditText inputField;
    public OnConfirmListener onConfirmListener;
    public final String defaultText;
    public TextView countView;

    public InputDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.defaultText = context.getString(R.string.double_click_input_text);

        initViews();
    }

    @Override
    public void dismiss() {
        // Hiding the soft keyboard with the input field's window token stops it from staying open
        // after the dialog closes.
        super.dismiss();
        ((InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
    }

    @Override
    public void show() {
        super.show();
        // Posts a DismissDelayRunnable to run 500 ms after the dialog appears, on a handler bound
        // to the calling thread's looper.
        new Handler().postDelayed(new DismissDelayRunnable(this), 500L);
    }

    public void setInputData(InputData inputData) {
        this.inputData = inputData;

        // Text equal to the placeholder string is shown as an empty field, so the user does not
        // have to delete the prompt first. Other text is loaded with the cursor placed after its
        // last character.
        if (this.defaultText.equals(this.inputData.getText())) {
            inputField.setText("");
        } else {
            inputField.setText(inputData.getText());
            inputField.setSelection(inputData.getText().length());
        }
    }

    public final void initViews() {

        setContentView(R.layout.bday_view_input_dialog);

        doneView = (TextView) findViewById(R.id.tv_action_done);
        inputField = (EditText) findViewById(R.id.et_bubble_input);
        countView = (TextView) findViewById(R.id.tv_show_count);

        // setTextSize(float) reads 50 as scaled pixels. confirm sets the same size again.
        inputField.setTextSize(50);
        inputField.addTextChangedListener(new CountTextWatcher(this));
        inputField.setOnEditorActionListener(new EditorActionListener(this));

        doneView.setOnClickListener(new DoneClickListener(this));
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public final void confirm() {
        // The count view holds 33 minus the character count, so a negative value means the limit
        // is exceeded. For example, 35 characters gives -2: a toast appears and the dialog stays
        // open.
        if (Integer.valueOf(countView.getText().toString()) < 0) {
            Toast.makeText(context, context.getString(R.string.over_text_limit), Toast.LENGTH_SHORT).show();
            return;
        }

        dismiss();

        if (onConfirmListener != null) {
            String string;
            // An empty field is passed on as an empty string, so the listener never gets back the
            // placeholder text.
            if (TextUtils.isEmpty(inputField.getText())) {
                string = "";
            } else {
                string = inputField.getText().toString();
                inputField.setTextSize(50);
            }
            onConfirmListener.onConfirm(inputData, string);
        }
    }

    public interface OnConfirmListener {
        public void onConfirm(final View view, final String strText);
    }

    /**
     * These static accessors let the separate listener classes read the dialog's fields and
     * trigger confirm.
     */
    public static Context getContext(InputDialog dialog) {
        return dialog.context;
    }

    public static TextView getCountView(InputDialog dialog) {
        return dialog.countView;
    }

    public static EditText getInputField(InputDialog dialog) {
        return dialog.inputField;
    }

    public static void confirmDialog(InputDialog dialog) {
        dialog.confirm();
    }
}
