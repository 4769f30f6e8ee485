/*
 * List adapter that shows each integer in a list as a solid colour swatch. Each row is the theme
 * item layout with its text view background set to that colour, and each row id is simply its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

import java.util.ArrayList;

public class ColorThemeAdapter extends BaseAdapter {

    public ArrayList<Integer> colors;

    public LayoutInflater inflater;
    public Context context;

    public ColorThemeAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;

        // The inflater is fetched once here and reused for every row.
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return this.colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is and only a null convertView triggers a new inflate.
        // The swatch colour is set in both cases.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's layout params are not applied.
            view = this.inflater.inflate(R.layout.bday_theme_item, null);
        }

        TextView swatch = (TextView) view.findViewById(R.id.img_theme);

        swatch.setBackgroundColor(this.colors.get(position));

        return view;
    }
}
