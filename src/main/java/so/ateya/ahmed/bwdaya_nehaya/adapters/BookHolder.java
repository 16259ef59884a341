package so.ateya.ahmed.bwdaya_nehaya.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ateya.ahmed.bwdaya_nehaya.R;

/**
 * A row of the chapter lists (layout row_book): the chapter's title over one line of detail.
 */
public class BookHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView sub;

    public BookHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book, parent, false));
        title = itemView.findViewById(R.id.txt_row_title);
        sub = itemView.findViewById(R.id.txt_row_sub);
    }
}
