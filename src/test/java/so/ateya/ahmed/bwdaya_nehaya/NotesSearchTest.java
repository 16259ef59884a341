/*
 * Tests the notes list and the three search screens. A note is cleared by a simulated swipe: a
 * down, move and up touch sequence at the row's mid height. Search text is typed into the screen's
 * SearchView, and the results are polled with await because the filter finishes on another thread.
 * The all-books search must keep its scroll place across a rebuilt screen, keep only chapters that
 * hold every word, and list all chapters for an empty query. The one-book and multi-book screens
 * must follow their book buttons, and each result row opens a Details Intent whose bid names the
 * chapter.
 */
package so.ateya.ahmed.bwdaya_nehaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.await;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.follow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.idle;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.nextStarted;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.open;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.searchView;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.startHome;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.tapRow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.titles;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import so.ateya.ahmed.bwdaya_nehaya.activies.Details;
import so.ateya.ahmed.bwdaya_nehaya.activies.MainActivity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Note_Activity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Search_Activity;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.search_multi_books.SearchAtMultiBooks;
import so.ateya.ahmed.bwdaya_nehaya.search_one_book.SearchAtOneBook;

@RunWith(RobolectricTestRunner.class)
public class NotesSearchTest {

    /**
     * Drags across the row at the given adapter position, from 90% to 10% of the list width for
     * left and the reverse for right, with y held fixed. The 80% sideways distance passes the
     * swipe listener's third-of-width threshold, and zero vertical movement passes its
     * twice-as-sideways rule.
     */
    private static void swipe(RecyclerView list, int position, boolean left) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getY() + row.getHeight() / 2f;
        float from = list.getWidth() * (left ? 0.9f : 0.1f);
        float to = list.getWidth() * (left ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        // The events go through dispatchTouchEvent so the list's item touch listeners see them.
        // All share the down time t; the move comes 50 ms later and the lift 100 ms later.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
        // Runs 100 ms of main-looper time so that updates queued by the dismissal have run before
        // the caller checks the list.
        idle(100);
    }

    /**
     * Types the words into the screen's SearchView and waits until the list shows the expected
     * chapters.
     */
    private static void search(Activity screen, RecyclerView list, String words, List<String> expected) throws InterruptedException {
        // The whole decor view is walked, so a SearchView is found even when it sits in the action
        // bar.
        SearchView searchView = searchView(screen.getWindow().getDecorView());
        // Passing false sets the text without submitting it, so only the filtering on query change
        // is tested.
        searchView.setQuery(words, false);
        // Fails the test unless the titles equal the expected list, in order, within about 300
        // rounds of 10 ms each.
        await(() -> titles(list).equals(expected));
    }

    @Test
    public void swipingANoteClearsItAndNoNoteShowsWhenNoneIsLeft() {
        MainActivity home = startHome();
        DatabaseHelper helper = new DatabaseHelper(home);
        // Adds a note to chapter 4 before the notes screen opens, so the list holds the note
        // already in the database and then this one.
        helper.updateNote(4, "عن السفينة");
        home.findViewById(R.id.car4_main).performClick();
        idle(11000);
        RecyclerView notes = follow(Note_Activity.class).findViewById(R.id.recycler_ayah_note);
        assertEquals(Arrays.asList("بدء الخلق", "قصة نوح"), titles(notes));
        // Child 1 is the second row, and its subtitle shows the note text.
        assertEquals("عن السفينة", ((TextView) notes.getChildAt(1).findViewById(R.id.txt_row_sub)).getText().toString());

        // A left swipe on row 0 also deletes that note from the database, and while notes remain
        // the list has no background.
        swipe(notes, 0, true);
        assertEquals(Collections.singletonList("قصة نوح"), titles(notes));
        assertEquals(1, helper.getAll_Notes().size());
        assertNull(notes.getBackground());

        // A right swipe clears a note too, and once none are left the list's background is the
        // nonote drawable.
        swipe(notes, 0, false);
        assertTrue(titles(notes).isEmpty());
        assertTrue(helper.getAll_Notes().isEmpty());
        assertEquals(R.drawable.nonote, shadowOf(notes.getBackground()).getCreatedFromResId());
        helper.close();
    }

    /**
     * Gives -1 while no adapter is set, so await keeps polling rather than mistaking missing
     * results for zero.
     */
    private static int shown(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The first fully visible position needs a layout pass, so main-looper time runs first. The
     * call gives -1 when no row is fully shown.
     */
    private static int firstVisible(RecyclerView list) {
        idle(100);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Test
    public void searchAllBooksFiltersLiveAndRemembersItsPlace() throws InterruptedException {
        startHome();
        // The controller is kept so that this instance can be destroyed, which lets a second
        // instance show whether the scroll place survived.
        ActivityController<Search_Activity> first = Robolectric.buildActivity(Search_Activity.class).setup();
        RecyclerView list = first.get().findViewById(R.id.recycler_sura);
        // Nine chapters in all across the three books.
        await(() -> shown(list) == 9);
        // Scrolling to the last row leaves a first fully visible position above 0, and the rebuilt
        // screen must restore that position.
        list.scrollToPosition(8);
        int place = firstVisible(list);
        assertTrue(place > 0);
        first.pause().stop().destroy();

        Search_Activity screen = Robolectric.buildActivity(Search_Activity.class).setup().get();
        RecyclerView again = screen.findViewById(R.id.recycler_sura);
        await(() -> shown(again) == 9);
        assertEquals(place, firstVisible(again));
        // This word matches two chapters; the second of them is the one with bid 9.
        search(screen, again, "الماء", Arrays.asList("الماء والرياح", "قصة موسى"));
        tapRow(again, "قصة موسى");
        assertEquals(9, nextStarted().getIntExtra("bid", 0));
    }

    @Test
    public void filterKeepsChaptersHoldingEveryWordAndAllForNoWords() throws InterruptedException {
        startHome();
        Search_Activity screen = open(Search_Activity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_sura);
        await(() -> shown(list) == 9);
        // A chapter must hold both words to be kept, and only one chapter does.
        search(screen, list, "قصة الطوفان", Collections.singletonList("قصة نوح"));
        // A word that no chapter holds leaves the adapter set but empty, so shown gives 0, not -1.
        searchView(screen.getWindow().getDecorView()).setQuery("بغداد", false);
        await(() -> shown(list) == 0);
        // An empty query brings all nine chapters back.
        searchView(screen.getWindow().getDecorView()).setQuery("", false);
        await(() -> shown(list) == 9);
    }

    @Test
    public void searchOneBookFindsTheWordsInTheChosenBookOnly() throws InterruptedException {
        startHome();
        SearchAtOneBook screen = open(SearchAtOneBook.class, new Intent());
        RadioGroup books = screen.findViewById(R.id.group_books);
        RecyclerView list = screen.findViewById(R.id.recycler_search);
        // There is one radio button per book.
        assertEquals(3, books.getChildCount());
        // With the first book chosen at the start, only that book's match is listed.
        search(screen, list, "الماء", Collections.singletonList("الماء والرياح"));

        ((CompoundButton) books.getChildAt(2)).setChecked(true);
        // Checking the third button unchecks the first, as a RadioGroup allows only one checked
        // button, and the results change to the third book's match.
        assertFalse(((CompoundButton) books.getChildAt(0)).isChecked());
        await(() -> titles(list).equals(Collections.singletonList("قصة موسى")));
        tapRow(list, "قصة موسى");
        Intent chapter = nextStarted();
        assertEquals(Details.class.getName(), chapter.getComponent().getClassName());
        assertEquals(9, chapter.getIntExtra("bid", 0));
    }

    @Test
    public void searchMultiBooksFindsTheWordsInTheTickedBooks() throws InterruptedException {
        startHome();
        SearchAtMultiBooks screen = open(SearchAtMultiBooks.class, new Intent());
        RadioGroup books = screen.findViewById(R.id.group_books);
        RecyclerView list = screen.findViewById(R.id.recycler_search);
        // At the start only the first book counts as ticked.
        search(screen, list, "الماء", Collections.singletonList("الماء والرياح"));

        ((CompoundButton) books.getChildAt(2)).setChecked(true);
        // Checking the third button here keeps the first book's match, so the results of both
        // books show, in book order.
        await(() -> titles(list).equals(Arrays.asList("الماء والرياح", "قصة موسى")));
        ((CompoundButton) books.getChildAt(0)).setChecked(false);
        // Unchecking the first book drops its match and leaves only the third book's.
        await(() -> titles(list).equals(Collections.singletonList("قصة موسى")));
        tapRow(list, "قصة موسى");
        assertEquals(9, nextStarted().getIntExtra("bid", 0));
    }
}
