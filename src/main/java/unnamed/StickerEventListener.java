/*
 * Reacts to events from one InputData text sticker on the edit screen. Deleting removes it from
 * the sticker list and the frame layout, and editing opens the input dialog on it. Bring-to-front
 * moves it to the end of the sticker list, and selecting makes it the current text sticker and
 * shows the footer.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class StickerEventListener implements InputData.Listener

{
    public final BDAY_EditActivity activity;
    public final InputData sticker;

    public StickerEventListener(BDAY_EditActivity activity, InputData sticker)
    {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete()
    {
        BDAY_EditActivity.getStickerViews(activity).remove(sticker);
        activity.mainFrameLayout.removeView(sticker);
    }

    @Override
    public void onEdit(InputData sticker)
    {
        BDAY_EditActivity.getInputDialog(activity).setInputData(sticker);
        BDAY_EditActivity.getInputDialog(activity).show();
    }

    @Override
    public void onBringToFront(InputData mParent)
    {
        // If mParent is already the last entry it stays where it is. For example, in a list of 3
        // with the sticker at index 1, it is removed and appended, ending at index 2.
        int lOverlayPosition = BDAY_EditActivity.getStickerViews(activity).indexOf(mParent);

        if (lOverlayPosition == BDAY_EditActivity.getStickerViews(activity).size() - 1)
        {
            return;
        }

        // Only the sticker list order changes here. The view's position in mainFrameLayout is not
        // changed.
        InputData lOverlayViewCopy = (InputData) BDAY_EditActivity.getStickerViews(activity).remove(lOverlayPosition);

        BDAY_EditActivity.getStickerViews(activity).add(BDAY_EditActivity.getStickerViews(activity).size(), lOverlayViewCopy);
    }

    @Override
    public void onSelected(InputData sticker)
    {


        if(BDAY_EditActivity.currentImageSticker != null)
            BDAY_EditActivity.currentImageSticker.setInEdit(false);

        BDAY_EditActivity.currentTextSticker.setInEdit(false);

        BDAY_EditActivity.currentTextSticker = sticker;
        BDAY_EditActivity.currentTextSticker.setInEdit(true);
        // Selecting a text sticker shows the footer again after a canvas touch has hidden it.
        this.activity.footerLayout.setVisibility(View.VISIBLE);
    }
}
