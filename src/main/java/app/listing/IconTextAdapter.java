/*
 * ListView-style adapter that shows each Span as one row: the span's end goes into the text view,
 * and its start, a drawable resource id, goes into the icon. Rows reuse the given convertView when
 * there is one.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.obnetec.R;

import member.remarks.Span;

import java.util.ArrayList;

public final class IconTextAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Span> items;

    public IconTextAdapter(Context context, ArrayList<Span> items) {
        this.context = context;
        this.items = items;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        ArrayList<Span> arrayList = this.items;
        // A null list counts as empty.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Every row has id 0.
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse; not attaching it leaves
            // that to the list.
            convertView = layoutInflater.inflate(R.layout.icon_text_item, parent, false);
        }
        Span span = this.items.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(span.end);
        int i = span.start;
        // -1 means the item has no icon
        if (i != -1) {
            imageView.setImageResource(i);
        } else {
            // The icon is cleared so a reused row does not keep the previous item's image.
            imageView.setImageDrawable(null);
        }
        return convertView;
    }
}
