/*
 * Applies a photo filter when an item in the filter list is tapped. The effect adapter first
 * records the tapped position as selected and refreshes. The position then picks one of nineteen
 * filter functions, numbered 0 to 18, each given the edit screen's filterImage. filterImage is
 * invalidated, and the returned bitmap is handed to the photo view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.BDAY_activity.BDAY_EditActivity;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The edit screen whose effect adapter, filterImage and photoView are read on each tap.
     */
    public final BDAY_EditActivity activity;

    public FilterItemClickListener(BDAY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before notifyDataSetChanged so the refreshed rows see the new
        // position.
        BDAY_EditActivity.getEffectAdapter(activity).setSelectedPosition(position);
        BDAY_EditActivity.getEffectAdapter(activity).notifyDataSetChanged();

        // Every branch runs the same three steps and differs only in which filter method is
        // called. Adding a filter needs a list item at the matching index and a new branch here.
        if(position==0){
            // filterImage is the source. The filtered result comes back as a separate Bitmap
            // reference.
            Bitmap image = FilterEffects.applyFilter0(activity.filterImage);
            // filterImage is invalidated so it redraws, and this happens before the photo view
            // receives the new bitmap.
            activity.filterImage.invalidate();
            // The photo view gets the filtered bitmap. What it does with it is handled inside the
            // photo view.
            activity.photoView.setFilterProgress(image);
        }
        else if(position==1){
            Bitmap image = FilterEffects.applyFilter1(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==2){
            Bitmap image = FilterEffects.applyFilter2(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==3){
            Bitmap image = FilterEffects.applyFilter3(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==4){
            Bitmap image = FilterEffects.applyFilter4(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==5){
            Bitmap image = FilterEffects.applyFilter5(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==6){
            Bitmap image = FilterEffects.applyFilter6(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==7){
            Bitmap image = FilterEffects.applyFilter7(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==8){
            Bitmap image = FilterEffects.applyFilter8(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==9){
            Bitmap image = FilterEffects.applyFilter9(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==10){
            // The number in each method name always equals the list position, so, for example,
            // position 10 runs applyFilter10.
            Bitmap image = FilterEffects.applyFilter10(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==11){
            Bitmap image = FilterEffects.applyFilter11(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==12){
            Bitmap image = FilterEffects.applyFilter12(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==13){
            Bitmap image = FilterEffects.applyFilter13(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==14){
            Bitmap image = FilterEffects.applyFilter14(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==15){
            Bitmap image = FilterEffects.applyFilter15(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==16){
            Bitmap image = FilterEffects.applyFilter16(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==17){
            Bitmap image = FilterEffects.applyFilter17(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
        else if(position==18){
            // Position 18 is the last value handled. A tap on any later item only moves the
            // selection highlight and applies no filter.
            Bitmap image = FilterEffects.applyFilter18(activity.filterImage);
            activity.filterImage.invalidate();
            activity.photoView.setFilterProgress(image);
        }
    }
}
