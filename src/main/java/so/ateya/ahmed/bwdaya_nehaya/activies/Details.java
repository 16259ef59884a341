/*
 * Shows one chapter, read by id through DatabaseHelper, and writes the reader's actions straight
 * back to the database. onCreate reads the extras and loads the chapter. It fills the title from
 * btitle and the text and note from the row, and wires the favourite box to updateFav and the save
 * button to updateNote. Only then does it record bid with updatepage as the last page read. open
 * does not set back, so a screen opened through it finishes normally on the back key.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.valdesekamdem.library.mdtoast.MDToast;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

/**
 * The reading screen: shows the chapter named by the extras bid, btitle and bcate, saves it as the
 * last page read, and lets the reader write its note and mark it favourite. With the extra back=1
 * the back key returns to MainActivity.
 */
public class Details extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    BookItems product;
    int bid, back;
    TextView txt_details_title, txt_details_text;
    CheckBox check_fav;
    EditText edit_note;
    Button btn_save_note;
    MDToast mdToast;

    /**
     * The locale override has to be applied in the constructor, before any resource is read.
     */
    public Details() {
        LocaleUtils.updateConfig(this);
    }

    /**
     * Opens the given chapter here, as the lists of chapters do when one is tapped.
     */
    public static void open(Context context, BookItems item) {
        Intent intent = new Intent(context, Details.class);
        intent.putExtra("bid", item.getId());
        intent.putExtra("btitle", item.getTitle());
        intent.putExtra("bcate", item.getCate());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        try {
            // A missing bid falls back to chapter 1, and a missing back falls back to 0, which
            // means a plain back.
            bid = getIntent().getIntExtra("bid", 1);
            back = getIntent().getIntExtra("back", 0);
            mDBHelper = new DatabaseHelper(this);
            // getBookItemsById returns null for an id with no row; the product calls below then
            // throw, which ends the setup inside the try.
            product = mDBHelper.getBookItemsById(bid);

            txt_details_title = findViewById(R.id.txt_details_title);
            txt_details_text = findViewById(R.id.txt_details_text);
            check_fav = findViewById(R.id.check_fav);
            edit_note = findViewById(R.id.edit_note);
            btn_save_note = findViewById(R.id.btn_save_note);

            txt_details_title.setText(getIntent().getStringExtra("btitle"));
            txt_details_text.setText(product.getText());
            edit_note.setText(product.getNote());
            check_fav.setChecked(product.getFav() == 1);
            // Each toggle writes at once, 1 for checked and 0 for unchecked. The listener is set
            // after setChecked so that the initial state is not written back.
            check_fav.setOnCheckedChangeListener((button, isChecked) -> mDBHelper.updateFav(bid, isChecked));
            btn_save_note.setOnClickListener(v -> {
                // The note is trimmed before it is saved, so an all-blank note is stored as an
                // empty string, which getAll_Notes skips.
                mDBHelper.updateNote(bid, edit_note.getText().toString().trim());
                mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.note_saved), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                mdToast.show();
            });
            // Runs on every open, so the last page is always the chapter shown most recently; e.g.
            // opening id 5 stores "5".
            mDBHelper.updatepage(bid);

            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getIntent().getStringExtra("bcate"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // With back=1, MainActivity is started before this screen finishes, so the back key leads
        // to the home screen.
        if (back == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        super.onBackPressed();
    }
}
