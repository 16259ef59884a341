/*
 * Keeps an ordered map from each section to its list of book items and flattens it into one list
 * that the grid adapter shows: each section header, followed by its items only while that section
 * is expanded. Callers add or remove sections and items by title, then call notifyDataSetChanged
 * to rebuild the flat list and refresh the adapter. The adapter reports header toggles back
 * through onSectionStateChanged, which flips the section and rebuilds. Sections are found by title
 * through mSectionMap, so it and mSectionDataMap must be changed together.
 */
package so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

public class SectionedExpandableLayoutHelper implements SectionStateChangeListener {

    private SectionedExpandableGridAdapter mSectionedExpandableGridAdapter;
    /**
     * A LinkedHashMap keeps insertion order, so headers appear in the order addSection was called.
     */
    private LinkedHashMap<Section, ArrayList<BookItems>> mSectionDataMap = new LinkedHashMap<Section, ArrayList<BookItems>>();
    /**
     * The same list object given to the adapter's constructor is cleared and refilled in place and
     * is never replaced. Since Section objects are added to it, Section must be a BookItems
     * subtype.
     */
    private ArrayList<BookItems> mDataArrayList = new ArrayList<BookItems>();
    private HashMap<String, Section> mSectionMap = new HashMap<String, Section>();
    RecyclerView mRecyclerView;
    Boolean sectionsExpanded = false;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener, int columnCount, Boolean sectionsExpanded) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        mSectionedExpandableGridAdapter = new SectionedExpandableGridAdapter(context, mDataArrayList,
                gridLayoutManager, itemClickListener, this);
        recyclerView.setAdapter(mSectionedExpandableGridAdapter);
        this.mRecyclerView = recyclerView;
        this.sectionsExpanded=sectionsExpanded;
    }

    public void notifyDataSetChanged() {
        generateDataList();
        mSectionedExpandableGridAdapter.notifyDataSetChanged();
    }

    public void addSection(String section, ArrayList<BookItems> items) {
        // New sections start in the expansion state passed to the constructor.
        mSectionMap.put(section, new Section(section, sectionsExpanded));
        mSectionDataMap.put(mSectionMap.get(section), items);
    }
    public void addItem(String section, BookItems item) {
        // The title must already have been added with addSection; otherwise both lookups yield
        // null and add throws a NullPointerException.
        mSectionDataMap.get(mSectionMap.get(section)).add(item);
    }
    public void removeItem(String section, BookItems item) {
        mSectionDataMap.get(mSectionMap.get(section)).remove(item);
    }
    public void removeSection(String section) {
        // The data entry is removed first because its key comes from mSectionMap, which the next
        // line clears.
        mSectionDataMap.remove(mSectionMap.get(section));
        mSectionMap.remove(section);
    }


    /**
     * Example: section A expanded with items a1 and a2, and B collapsed with three items, gives
     * [A, a1, a2, B].
     */
    private void generateDataList() {
        mDataArrayList.clear();
        for (Map.Entry<Section, ArrayList<BookItems>> entry : mSectionDataMap.entrySet()) {
            Section section = entry.getKey();
            mDataArrayList.add(section);
            if (section.isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
        }
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        // A toggle that arrives while the RecyclerView is computing layout is dropped, not
        // deferred, because notifying the adapter during layout makes RecyclerView throw.
        if (!mRecyclerView.isComputingLayout()) {
            section.isExpanded = isOpen;
            notifyDataSetChanged();
        }
    }
}
