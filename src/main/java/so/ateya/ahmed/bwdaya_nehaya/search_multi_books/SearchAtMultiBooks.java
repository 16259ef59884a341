package so.ateya.ahmed.bwdaya_nehaya.search_multi_books;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import so.ateya.ahmed.bwdaya_nehaya.search_one_book.SearchAtOneBook;

/**
 * Search in several books: as SearchAtOneBook, but each book has a check box, so that the reader
 * ticks as many books as wanted.
 */
public class SearchAtMultiBooks extends SearchAtOneBook {

    @Override
    protected CompoundButton makeBookButton() {
        return new CheckBox(this);
    }
}
