/*
 * Shows every book item from the database in a one-column list, with an action-bar search box that
 * filters it. The list is built only when MyAsyncTask reports success; on error it stays empty.
 * The first fully visible position is saved in this activity's preferences under "listPosition99"
 * on pause and restored each time the list is built.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.adapters.FilterAdaper;
import so.ateya.ahmed.bwdaya_nehaya.adapters.MyAsyncTask;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

public class Search_Activity extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    List<BookItems> mProductList;
    RecyclerView recycler_alltabs;
    FilterAdaper sub_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);


        try {
            mDBHelper = new DatabaseHelper(this);
            recycler_alltabs = findViewById(R.id.recycler_sura);
            try {
                // initViews_tab2 runs only from the task's onSuccess, so the list waits for the
                // task to finish.
                MyAsyncTask mytask = new MyAsyncTask(this);
                mytask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {

                    @Override
                    public void onSuccess(String message) {
                        initViews_tab2();
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
                mytask.execute();
            } catch (Exception e) {
            }

            // The icon is set here and again in initViews_tab2, which also sets the title.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);

        } catch (Exception e) {

        }
    }
    public Search_Activity(){
        LocaleUtils.updateConfig(this);
    }

    private void initViews_tab2() {

        try {

            mProductList = mDBHelper.getListBookItems();
            sub_adapter = new FilterAdaper(this, mProductList);

            recycler_alltabs.setHasFixedSize(true);

            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            // Defaults to 0 when nothing has been saved, so the first visit starts at the top.
            int scrolledPosition = this.getPreferences(Context.MODE_PRIVATE)
                    .getInt("listPosition99", 0);
            Objects.requireNonNull(recycler_alltabs.getLayoutManager()).scrollToPosition(scrolledPosition);

        } catch (Exception e) {
        }

        try {
            ActionBar actionBar = getSupportActionBar();
            // The title is a fixed string literal, not a resource.
            actionBar.setTitle(" \u0627\u0644\u0641\u0647\u0631\u0633 ");
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The cast holds because GridLayoutManager extends LinearLayoutManager. If the pause
            // comes before the list is built, there is no layout manager, requireNonNull throws,
            // and nothing is saved.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) Objects.requireNonNull(recycler_alltabs.getLayoutManager()));
            int listPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
            preferences.edit().putInt("listPosition99", listPosition).apply();
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // Initiate search action item here
        SearchView searchViewAndroidActionBar = (SearchView) searchItem.getActionView();
        // IME_ACTION_DONE makes the keyboard show a Done action instead of a search action.
        searchViewAndroidActionBar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Every keystroke rereads the full list and builds a new adapter before
                    // filtering. Filtering therefore always starts from all items, not from the
                    // previous result. For example, after typing "ab" and deleting back to "a",
                    // items that match only "a" return.
                    mProductList = mDBHelper.getListBookItems();
                    sub_adapter = new FilterAdaper(Search_Activity.this, mProductList);
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();

                    sub_adapter.getFilter().filter(newText);
                } catch (Exception e) {
                }
                // Returning false leaves the SearchView's default handling of the text change in
                // place.
                return false;
            }
        });

        // Returning true makes the inflated menu visible.
        return true;
    }

}
