/*
 * Each row shows the text "Abc" in one font. fontNames serves both as the list items and as the
 * asset paths the typefaces load from. Rows are inflated from bday_theme_item or reused from
 * convertView, and the typeface is set again on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralladex.photo.frame.BirthdayPhotoFrame.R;

/**
 * A sample of each asset font, in the order of the font names. The item id is the position.
 */
public class FontAdapter extends BaseAdapter {

    public Context context;
    public String[] fontNames;
    public LayoutInflater inflater;

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            view = inflater.inflate(R.layout.bday_theme_item, null);
        }
        TextView sample = (TextView) view.findViewById(R.id.img_theme);
        // Creates a new Typeface on every call, even for a reused row, because that row may have
        // shown another font.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames[position]));
        sample.setText("Abc");
        return view;
    }
}
