/*
 * Lists the book items that have notes, read from the database into a one-column grid. Swiping an
 * item left or right clears its note in the database, removes it from the list and adapter, and
 * sets an empty-state background once none remain. The list, adapter and database helper are
 * static fields, so they are shared by all instances, and each onCreate overwrites them.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.brnunes.swipeablerecyclerview.SwipeableRecyclerViewTouchListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.adapters.Note_Adapter;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

public class Note_Activity extends AppCompatActivity {
    private RecyclerView recycler_ayah_note;
    /**
     * Static, so it outlives this instance; each new onCreate replaces it.
     */
    private static Note_Adapter sub_adapter;
    static List<BookItems> mProductList;
    static DatabaseHelper mDBHelper;
    CardView card_sura;
    RelativeLayout rel_sura;
    /**
     * Holds the title of the most recently swiped item. The database clears notes by title.
     */
    String title = " ";
    /**
     * Holds the list size after the last removal; zero switches the background to the empty-state
     * image.
     */
    int remaining;
    MDToast mdToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab4);
        try {
            mDBHelper = new DatabaseHelper(this);
            initViews_Tab1();

        } catch (Exception e) {
            // If setup fails, a fixed text is shown as a success-type toast instead of an error.
            mdToast= MDToast.makeText(getApplicationContext(), "\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0647 \u0648\u0628\u062d\u0645\u062f\u0647", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
            mdToast.show();
        }

    }
    public Note_Activity(){
        LocaleUtils.updateConfig(this);
    }

    private void initViews_Tab1() {
        try {
            recycler_ayah_note = findViewById(R.id.recycler_ayah_note);
            recycler_ayah_note.setHasFixedSize(true);
            // The list is read once here. Later changes happen only through the swipe handlers,
            // which keep it and the database in step.
            mProductList = mDBHelper.getAll_Notes();
            sub_adapter = new Note_Adapter(Note_Activity.this, mProductList);
            recycler_ayah_note.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_ayah_note.setItemAnimator(new DefaultItemAnimator());
            recycler_ayah_note.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        // Swipe either way to clear the item's note
        try {
            // Both directions are allowed for every position and handled identically.
            SwipeableRecyclerViewTouchListener swipeTouchListener = new SwipeableRecyclerViewTouchListener(recycler_ayah_note,
                    new SwipeableRecyclerViewTouchListener.SwipeListener() {
                        @Override
                        public boolean canSwipeLeft(int position) {
                            return true;
                        }

                        @Override
                        public boolean canSwipeRight(int position) {
                            return true;
                        }

                        @Override
                        public void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions) {
                            // Positions arrive in descending order, so each removal leaves the
                            // indices still to be processed valid. For example, with positions [3,
                            // 1], removing 3 first keeps index 1 pointing at the same item.
                            for (int position : reverseSortedPositions) {
                                title = mProductList.get(position).getTitle();
                                // The title is read before removal because the database note is
                                // cleared by title, not by position.
                                mDBHelper.makeBab_notenull(title);
                                mProductList.remove(position);
                                sub_adapter.notifyItemRemoved(position);
                                remaining = mProductList.size();
                                if (remaining == 0) {
                                    recycler_ayah_note.setBackgroundResource(R.drawable.nonote);
                                }
                            }
                            // A full refresh follows the per-item removal notices.
                            sub_adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions) {
                            // Same steps as the left swipe: clear the note by title, remove the
                            // item, notify the adapter, and check for an empty list.
                            for (int position : reverseSortedPositions) {
                                title = mProductList.get(position).getTitle();
                                mDBHelper.makeBab_notenull(title);
                                mProductList.remove(position);
                                sub_adapter.notifyItemRemoved(position);
                                remaining = mProductList.size();
                                if (remaining == 0) {
                                    recycler_ayah_note.setBackgroundResource(R.drawable.nonote);
                                }
                            }
                            sub_adapter.notifyDataSetChanged();

                        }
                    });
            recycler_ayah_note.addOnItemTouchListener(swipeTouchListener);
        } catch (Exception e) {

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
