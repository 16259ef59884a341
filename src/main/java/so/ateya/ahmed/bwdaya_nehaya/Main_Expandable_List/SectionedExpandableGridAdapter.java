/*
 * Binds a flat list of chapters, with Section headings between them, to a RecyclerView grid. The
 * constructor installs a span lookup on the given GridLayoutManager that reads the same list as
 * the adapter, so headings take a full row and chapters one cell each. A heading tap reports to
 * ItemClickListener first, then asks SectionStateChangeListener for the opposite of the heading's
 * isExpanded; the adapter changes neither isExpanded nor the list. The list is held as passed, so
 * its owner must call a notify method after changing it.
 */
package so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.adapters.BookHolder;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * Shows the helper's flat list: a section row spans the grid's width and opens or closes its
 * section when tapped; a chapter row shows its title and reports the tap.
 */
public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout ids double as view types: they are distinct ints, and onCreateViewHolder chooses
     * what to build by comparing against them.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.row_section;
    private static final int VIEW_TYPE_ITEM = R.layout.row_book;

    private final Context mContext;
    private final ArrayList<BookItems> mDataArrayList;
    private final ItemClickListener mItemClickListener;
    private final SectionStateChangeListener mSectionStateChangeListener;

    public SectionedExpandableGridAdapter(Context context, ArrayList<BookItems> dataArrayList,
                                          final GridLayoutManager gridLayoutManager, ItemClickListener itemClickListener,
                                          SectionStateChangeListener sectionStateChangeListener) {
        mContext = context;
        mItemClickListener = itemClickListener;
        mSectionStateChangeListener = sectionStateChangeListener;
        mDataArrayList = dataArrayList;
        // The lookup reads the same list as getItemViewType, so in a 3-column grid a heading at
        // position 0 spans 3 and each chapter after it spans 1; it only takes effect if this
        // manager is the one set on the RecyclerView.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mDataArrayList.get(position) instanceof Section ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mDataArrayList.get(position) instanceof Section ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.row_section, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass; the heading row needs no
            // fields because bind casts its root view to a TextView.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new BookHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookItems item = mDataArrayList.get(position);
        if (item instanceof Section) {
            final Section section = (Section) item;
            ((TextView) holder.itemView).setText(section.getName());
            // Listeners are set on each bind because holders are reused across positions; the
            // lambda captures this position's section.
            holder.itemView.setOnClickListener(v -> {
                mItemClickListener.itemClicked(section);
                // Passes the requested state, which is the negation of isExpanded, e.g. true for a
                // closed section; flipping isExpanded is left to the listener.
                mSectionStateChangeListener.onSectionStateChanged(section, !section.isExpanded);
            });
        } else {
            BookHolder bookHolder = (BookHolder) holder;
            bookHolder.title.setText(item.getTitle());
            // Index rows show only the title, so BookHolder's detail line is hidden.
            bookHolder.sub.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mItemClickListener.itemClicked(item));
        }
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }
}
