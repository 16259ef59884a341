package so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List;

import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * What the screen hears when a chapter or a section of the expandable index is tapped.
 */
public interface ItemClickListener {
    void itemClicked(BookItems item);

    void itemClicked(Section section);
}
