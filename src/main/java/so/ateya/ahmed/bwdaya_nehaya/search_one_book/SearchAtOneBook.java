/*
 * Builds one button per book from the chapters' cate values, and rebuilds the result list whenever
 * a button changes or the query text changes. showResults is the single path: it collects the
 * labels of the checked buttons, keeps the chapters of those books from mAllItems, puts them in a
 * new FilterAdaper and filters it with the current query. query lives in a field, so switching
 * books keeps the words typed. Its start value "" shows every chapter of the chosen books.
 * makeBookButton is the hook that decides between one chosen book and several.
 */
package so.ateya.ahmed.bwdaya_nehaya.search_one_book;

import android.os.Bundle;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.adapters.FilterAdaper;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

/**
 * Search in one book: the reader picks the book, types words in the action bar's SearchView and
 * sees the chapters of that book that hold them; a tap opens Details.
 */
public class SearchAtOneBook extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    RadioGroup group_books;
    RecyclerView recycler_search;
    FilterAdaper sub_adapter;
    List<BookItems> mAllItems;
    String query = "";

    public SearchAtOneBook() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_books);
        try {
            mDBHelper = new DatabaseHelper(this);
            group_books = findViewById(R.id.group_books);
            recycler_search = findViewById(R.id.recycler_search);
            recycler_search.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            // One button a book, in the order of the chapters; the first book starts chosen.
            mAllItems = mDBHelper.getListBookItems();
            // LinkedHashSet drops repeated book names while keeping the order in which they first
            // appear; e.g. cates A, A, B give buttons A then B.
            Set<String> books = new LinkedHashSet<>();
            for (BookItems item : mAllItems) {
                books.add(item.getCate());
            }
            for (String book : books) {
                CompoundButton button = makeBookButton();
                button.setText(book);
                group_books.addView(button);
                // While the group starts empty, the child count is 1 after addView only for the
                // first button, so that button alone starts checked. The listener is added
                // afterwards, so this initial check does not call showResults.
                button.setChecked(group_books.getChildCount() == 1);
                button.setOnCheckedChangeListener((b, isChecked) -> showResults());
            }
            showResults();
        } catch (Exception e) {
        }
    }

    /**
     * The button that chooses a book: a radio button, so that one book alone is chosen.
     */
    protected CompoundButton makeBookButton() {
        return new RadioButton(this);
    }

    /**
     * Shows the chapters of the chosen books that hold the typed words.
     */
    void showResults() {
        // Books are matched by the buttons' labels, which are the cate strings set in onCreate.
        Set<String> chosen = new HashSet<>();
        for (int i = 0; i < group_books.getChildCount(); i++) {
            CompoundButton button = (CompoundButton) group_books.getChildAt(i);
            if (button.isChecked()) {
                chosen.add(button.getText().toString());
            }
        }
        List<BookItems> mProductList = new ArrayList<>();
        for (BookItems item : mAllItems) {
            if (chosen.contains(item.getCate())) {
                mProductList.add(item);
            }
        }
        // Each call builds a new adapter holding only the chosen books' chapters. The filter then
        // narrows it asynchronously, so the list can show every chosen chapter until the filtered
        // result is published.
        sub_adapter = new FilterAdaper(this, mProductList);
        recycler_search.setAdapter(sub_adapter);
        sub_adapter.getFilter().filter(query);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves the submit to the SearchView's default handling; results
                // already follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The field is set first, so this showResults and any later change of book both
                // use the new text.
                query = newText;
                try {
                    showResults();
                } catch (Exception e) {
                }
                return false;
            }
        });
        return true;
    }
}
