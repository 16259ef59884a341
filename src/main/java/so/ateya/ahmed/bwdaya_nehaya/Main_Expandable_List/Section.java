package so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List;

import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * A heading in the expandable index: the name of one book. It stands in the same list as the
 * book's chapters, and isExpanded says whether they show under it.
 */
public class Section extends BookItems {
    private final String name;
    public boolean isExpanded;

    public Section(String name, Boolean isExpanded) {
        super(0, name, name, null, null, 0);
        this.name = name;
        this.isExpanded = isExpanded;
    }

    public String getName() {
        return name;
    }
}
