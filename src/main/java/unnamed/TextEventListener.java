/*
 * Reacts to events from one ImageStickerView on the edit screen. Delete removes it from the
 * sticker list and the frame layout, bring-to-front moves it to the end of that list, and select
 * makes it the current image sticker.
 */
package unnamed;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class TextEventListener implements ImageStickerView.Listener {
    public final ImageStickerView sticker;
    public final BDAY_EditActivity activity;

    public TextEventListener(BDAY_EditActivity activity, ImageStickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {

        BDAY_EditActivity.getStickerViews(activity).remove(this.sticker);
        activity.mainFrameLayout.removeView(this.sticker);
    }

    @Override
    public void onBringToFront(ImageStickerView mParent) {
        // Only the list order changes here. The child order in mainFrameLayout is not touched.
        int lOverlayPosition = BDAY_EditActivity.getStickerViews(activity).indexOf(mParent);

        if (lOverlayPosition == BDAY_EditActivity.getStickerViews(activity).size() - 1) {
            return;
        }

        ImageStickerView lOverlayViewCopy = (ImageStickerView) BDAY_EditActivity.getStickerViews(activity).remove(lOverlayPosition);

        BDAY_EditActivity.getStickerViews(activity).add(BDAY_EditActivity.getStickerViews(activity).size(), lOverlayViewCopy);
    }

    @Override
    public void onSelected(ImageStickerView sticker) {
        // The previous text and image stickers both leave edit mode before the tapped sticker
        // enters it, so only the tapped sticker ends up in edit mode.
        if (BDAY_EditActivity.currentTextSticker != null) {
            BDAY_EditActivity.currentTextSticker.setInEdit(false);
        }
        BDAY_EditActivity.currentImageSticker.setInEdit(false);

        BDAY_EditActivity.currentImageSticker = sticker;
        BDAY_EditActivity.currentImageSticker.setInEdit(true);
    }
}
