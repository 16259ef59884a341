package so.ateya.ahmed.bwdaya_nehaya.adapters;

import android.content.Context;

import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;

/**
 * Lists chapters with their notes; a tap opens the chapter in Details. It shows the caller's list
 * itself, so rows that Note_Activity removes from that list leave the screen once notified.
 */
public class Note_Adapter extends FilterAdaper {

    public Note_Adapter(Context context, List<BookItems> items) {
        super(context, items);
    }

    @Override
    protected String detail(BookItems item) {
        return item.getNote();
    }
}
