/*
 * Keeps the input dialog's remaining-character counter in step with each edit: it writes 33 minus
 * the counted characters into the dialog's count view and turns that view red once the count goes
 * past the limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

public class CountTextWatcher implements TextWatcher {

    public final InputDialog owner;

    public CountTextWatcher(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        long num = CharCounter.count(s);
        // shows how many of the 33 allowed characters remain, red once exceeded
        InputDialog.getCountView(owner).setText(String.valueOf(33 - num));
        // At exactly 33 characters the counter shows 0 and stays grey. At 34 it shows -1 in red,
        // and the dialog's confirm step later refuses that.
        if (num > 33) {
            InputDialog.getCountView(owner).setTextColor(InputDialog.getContext(owner).getResources().getColor(R.color.red_e73a3d));
        } else {
            InputDialog.getCountView(owner).setTextColor(InputDialog.getContext(owner).getResources().getColor(R.color.grey_8b8b8b));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
