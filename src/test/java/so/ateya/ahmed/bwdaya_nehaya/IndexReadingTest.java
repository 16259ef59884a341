/*
 * Drives the reading screens through Robolectric. The home cards open the index, notes and
 * favourites lists. A chapter is read by starting Details with an Intent that carries its id,
 * title and book. The tests check four things: the index opens a book into its chapters and closes
 * it on a second tap; a saved note and the last page are kept in the database and shown again;
 * back from a page opened on home leads home; and only chapters still ticked as favourite are
 * listed. Each test starts with startHome, which clears the earlier started-screen records, so
 * nextStarted sees only what the test itself triggers.
 */
package so.ateya.ahmed.bwdaya_nehaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.follow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.idle;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.nextStarted;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.open;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.startHome;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.tapRow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.titles;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.toast;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.activies.Details;
import so.ateya.ahmed.bwdaya_nehaya.activies.Frag_Fav;
import so.ateya.ahmed.bwdaya_nehaya.activies.MainActivity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Note_Activity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Sura_Activity;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class IndexReadingTest {

    /**
     * Taps a home card and runs 11 seconds of fake main-looper time, so the screen that the card
     * starts has been requested. It then builds that screen with follow, which fails unless its
     * class matches, and returns its list.
     */
    private static RecyclerView openFromHome(MainActivity home, int card, Class<? extends android.app.Activity> screen, int list) {
        home.findViewById(card).performClick();
        idle(11000);
        return follow(screen).findViewById(list);
    }

    /**
     * Starts Details with the extras that the index puts on a chapter Intent: bid is the chapter
     * id, btitle its title and bcate its book. The first test shows the index sending bid 3 with
     * the first book for this same chapter.
     */
    private static Details read(MainActivity home, int id, String title, String book) {
        return open(Details.class, new Intent(home, Details.class)
                .putExtra("bid", id).putExtra("btitle", title).putExtra("bcate", book));
    }

    @Test
    public void indexShowsBooksAsSectionsThatOpenCloseAndOpenChapters() {
        RecyclerView index = openFromHome(startHome(), R.id.car1_main, Sura_Activity.class, R.id.recycler_sura);
        List<String> books = Arrays.asList("الجزء الأول", "الجزء الثاني", "الجزء الثالث");
        assertEquals(books, titles(index));

        // Tapping the second book inserts its three chapters right after its row and before the
        // third book, and tapping it again removes them.
        tapRow(index, "الجزء الثاني");
        assertEquals(Arrays.asList("الجزء الأول", "الجزء الثاني", "قصة نوح", "قصة هود", "قصة صالح", "الجزء الثالث"), titles(index));
        tapRow(index, "الجزء الثاني");
        assertEquals(books, titles(index));

        // The first book has to be opened before its chapter row exists to be tapped.
        tapRow(index, "الجزء الأول");
        tapRow(index, "الماء والرياح");
        Intent chapter = nextStarted();
        assertEquals(Details.class.getName(), chapter.getComponent().getClassName());
        // The index sends id 3, the same id that read passes for this chapter in the next test.
        assertEquals(3, chapter.getIntExtra("bid", 0));
        assertEquals("الجزء الأول", chapter.getStringExtra("bcate"));
    }

    @Test
    public void readingShowsTheChapterSavesThePageAndTheNote() {
        MainActivity home = startHome();
        Details details = read(home, 3, "الماء والرياح", "الجزء الأول");
        assertEquals("الماء والرياح", ((TextView) details.findViewById(R.id.txt_details_title)).getText().toString());
        assertEquals("ذكر خلق الماء والرياح والسحاب.", ((TextView) details.findViewById(R.id.txt_details_text)).getText().toString());
        assertEquals("الجزء الأول", details.getSupportActionBar().getTitle().toString());

        ((EditText) details.findViewById(R.id.edit_note)).setText("ملاحظة عن السحاب");
        // Saving shows the note_saved toast and stores the note, so the notes list shows it after
        // the note that the starting database already holds.
        details.findViewById(R.id.btn_save_note).performClick();
        assertEquals(details.getString(R.string.note_saved), toast());
        RecyclerView notes = openFromHome(home, R.id.car4_main, Note_Activity.class, R.id.recycler_ayah_note);
        assertEquals(Arrays.asList("بدء الخلق", "الماء والرياح"), titles(notes));

        DatabaseHelper helper = new DatabaseHelper(home);
        // Opening the chapter also records it as the last page: getpage returns its id, 3, as text
        // in the title field.
        assertEquals("3", helper.getpage().getPagetitle());
        helper.close();

        // Back from a page opened through the index finishes Details and starts nothing, unlike
        // the page opened from a home card in the next test.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertNull(nextStarted());
        // A fresh Details for the same chapter fills the note field from the database.
        Details resumed = read(home, 3, "الماء والرياح", "الجزء الأول");
        assertEquals("ملاحظة عن السحاب", ((EditText) resumed.findViewById(R.id.edit_note)).getText().toString());
    }

    @Test
    public void backFromAPageOpenedOnHomeReturnsHome() {
        MainActivity home = startHome();
        // The sixth card starts Details with no wait, and back from that page starts MainActivity
        // again.
        home.findViewById(R.id.car6_main).performClick();
        Details details = follow(Details.class);
        details.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void favouritesListTheMarkedChaptersAndOpenThem() {
        MainActivity home = startHome();
        ((CheckBox) read(home, 8, "قصة يوسف", "الجزء الثالث").findViewById(R.id.check_fav)).setChecked(true);
        // Ticking and then unticking must leave this chapter out of favourites, so only the
        // chapter ticked once is listed.
        CheckBox unmarked = read(home, 4, "قصة نوح", "الجزء الثاني").findViewById(R.id.check_fav);
        unmarked.setChecked(true);
        unmarked.setChecked(false);

        // The favourites screen uses recycler_sura as its list id, the same as the index.
        RecyclerView favourites = openFromHome(home, R.id.car3_main, Frag_Fav.class, R.id.recycler_sura);
        assertEquals(Arrays.asList("قصة يوسف"), titles(favourites));
        tapRow(favourites, "قصة يوسف");
        // The Details opened from a favourite shows its box already ticked.
        assertTrue(((CheckBox) follow(Details.class).findViewById(R.id.check_fav)).isChecked());
    }
}
