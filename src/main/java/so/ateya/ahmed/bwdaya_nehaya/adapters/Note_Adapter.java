package so.ateya.ahmed.bwdaya_nehaya.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.activies.Details;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * Lists chapters with their notes; a tap opens the chapter in Details. It shows the caller's list
 * itself, so rows that Note_Activity removes from that list leave the screen once notified.
 */
public class Note_Adapter extends RecyclerView.Adapter<BookHolder> {
    private final Context mContext;
    private final List<BookItems> mItems;

    public Note_Adapter(Context context, List<BookItems> items) {
        this.mContext = context;
        this.mItems = items;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        BookItems item = mItems.get(position);
        holder.title.setText(item.getTitle());
        holder.sub.setText(item.getNote());
        holder.itemView.setOnClickListener(v -> Details.open(mContext, item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
