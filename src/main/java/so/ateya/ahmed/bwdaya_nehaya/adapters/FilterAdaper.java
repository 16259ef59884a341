/*
 * Shows a list of chapters as BookHolder rows and narrows it by word search. mAllItems keeps the
 * list given to the constructor, and every filter pass scans it. mShownItems starts as that same
 * list and is replaced by each published result, so a later query searches the full list again,
 * not the last result. detail supplies each row's second line and is the hook that subclasses
 * change. The caller's list is kept, not copied.
 */
package so.ateya.ahmed.bwdaya_nehaya.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.activies.Details;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * Lists chapters with the name of their book; a tap opens the chapter in Details. Its filter keeps
 * the chapters whose title or text holds every word of the query, and an empty query keeps all.
 */
public class FilterAdaper extends RecyclerView.Adapter<BookHolder> implements Filterable {
    private final Context mContext;
    private final List<BookItems> mAllItems;
    private List<BookItems> mShownItems;

    public FilterAdaper(Context context, List<BookItems> items) {
        this.mContext = context;
        this.mAllItems = items;
        this.mShownItems = items;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        BookItems item = mShownItems.get(position);
        holder.title.setText(item.getTitle());
        holder.sub.setText(detail(item));
        // Each bind sets a new listener, so a reused row opens the chapter it now shows.
        holder.itemView.setOnClickListener(v -> Details.open(mContext, item));
    }

    /**
     * The line under the chapter's title: the name of its book.
     */
    protected String detail(BookItems item) {
        return item.getCate();
    }

    @Override
    public int getItemCount() {
        return mShownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Words are split on runs of whitespace after trimming. A null query gives no
                // words, and an empty query gives the single word "", which every string contains,
                // so both keep all items. The query "a b" keeps an item only if its title plus
                // text contains both "a" and "b" as case-sensitive substrings, in any order.
                String[] words = constraint == null ? new String[0] : constraint.toString().trim().split("\\s+");
                List<BookItems> found = new ArrayList<>();
                for (BookItems item : mAllItems) {
                    // The joining space stops a word from matching across the end of the title and
                    // the start of the text.
                    String where = item.getTitle() + " " + item.getText();
                    boolean holdsAll = true;
                    for (String word : words) {
                        if (!where.contains(word)) {
                            holdsAll = false;
                            break;
                        }
                    }
                    if (holdsAll) {
                        found.add(item);
                    }
                }
                // performFiltering runs off the main thread; only the new list leaves it, through
                // results.
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so the swap and the notify happen where
                // RecyclerView expects them.
                mShownItems = (List<BookItems>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
