/*
 * Lists the chapters marked favourite in a one-column grid through FilterAdaper, whose rows open
 * Details. The list is read from getAll_Fav once, in onCreate, so the adapter shows the favourites
 * as they stood when the screen was created.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.adapters.FilterAdaper;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

/**
 * Lists the chapters marked favourite; a tap opens one in Details.
 */
public class Frag_Fav extends AppCompatActivity {

    RecyclerView recycler_sura;
    DatabaseHelper mDBHelper;
    FilterAdaper sub_adapter;

    /**
     * The locale override must be in place before the layout's resources are read in onCreate.
     */
    public Frag_Fav() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);
        try {
            mDBHelper = new DatabaseHelper(this);
            recycler_sura = findViewById(R.id.recycler_sura);
            sub_adapter = new FilterAdaper(this, mDBHelper.getAll_Fav());
            // A span count of 1 makes the grid a plain vertical list.
            recycler_sura.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_sura.setAdapter(sub_adapter);
        } catch (Exception e) {
        }
    }
}
