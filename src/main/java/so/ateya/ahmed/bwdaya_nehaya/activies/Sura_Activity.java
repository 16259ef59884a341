package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List.ItemClickListener;
import so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List.Section;
import so.ateya.ahmed.bwdaya_nehaya.Main_Expandable_List.SectionedExpandableLayoutHelper;
import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

/**
 * The index: one closed section a book, with its chapters under it in the database's order. A
 * tapped section opens or closes; a tapped chapter opens in Details.
 */
public class Sura_Activity extends AppCompatActivity implements ItemClickListener {

    RecyclerView recycler_sura;
    DatabaseHelper mDBHelper;
    SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper;

    public Sura_Activity() {
        LocaleUtils.updateConfig(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);
        try {
            recycler_sura = findViewById(R.id.recycler_sura);
            mDBHelper = new DatabaseHelper(this);
            sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this, recycler_sura, this, 1, false);
            Set<String> books = new HashSet<>();
            for (BookItems item : mDBHelper.getListBookItems()) {
                if (books.add(item.getCate())) {
                    sectionedExpandableLayoutHelper.addSection(item.getCate(), new ArrayList<>());
                }
                sectionedExpandableLayoutHelper.addItem(item.getCate(), item);
            }
            sectionedExpandableLayoutHelper.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void itemClicked(BookItems item) {
        Details.open(this, item);
    }

    @Override
    public void itemClicked(Section section) {
        // The adapter opens or closes the section itself; the index has nothing more to do.
    }
}
