/*
 * Tests the search hub that the fifth home card opens. Its three buttons and four of its menu
 * items start their screen only after a wait. assertOpensAfterWait checks that nothing has started
 * after 11 seconds of fake main-looper time and that the expected screen has started by 13. When
 * offline, the all-books button shows the check_net toast and starts nothing. The share, apps and
 * rate items start their Intents at once, back from the hub goes home, and destroying the hub
 * during the wait closes its waiting dialog and cancels the start.
 */
package so.ateya.ahmed.bwdaya_nehaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.follow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.goOffline;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.idle;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.nextStarted;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.startHome;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.toast;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import so.ateya.ahmed.bwdaya_nehaya.activies.Container_Search;
import so.ateya.ahmed.bwdaya_nehaya.activies.Frag_Fav;
import so.ateya.ahmed.bwdaya_nehaya.activies.MainActivity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Note_Activity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Search_Activity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Sura_Activity;
import so.ateya.ahmed.bwdaya_nehaya.search_multi_books.SearchAtMultiBooks;
import so.ateya.ahmed.bwdaya_nehaya.search_one_book.SearchAtOneBook;

@RunWith(RobolectricTestRunner.class)
public class SearchHubTest {

    /**
     * The fifth card asks for the hub, and follow checks that the Intent names Container_Search
     * before building it.
     */
    private static Container_Search openHub() {
        startHome().findViewById(R.id.car5_main).performClick();
        return follow(Container_Search.class);
    }

    /**
     * The start must come after 11 seconds of looper time but no later than 13. Each nextStarted
     * call uses up the record it returns, so a later check sees only newer starts.
     */
    private static void assertOpensAfterWait(Class<?> screen) {
        idle(11000);
        assertNull(nextStarted());
        idle(2000);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenEachSearchAfterTheAdWait() {
        Container_Search hub = openHub();
        int[] buttons = {R.id.btn_one_book_search, R.id.btn_multi_books_search, R.id.btn_all_books_search};
        Class<?>[] screens = {SearchAtOneBook.class, SearchAtMultiBooks.class, Search_Activity.class};
        // Each pass taps one button and uses up its start record, so the next pass sees only its
        // own screen.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertOpensAfterWait(screens[i]);
        }
        // With no active network the same button gives a toast instead of a screen, even after the
        // full 13 seconds.
        goOffline();
        hub.findViewById(R.id.btn_all_books_search).performClick();
        idle(13000);
        assertEquals(hub.getString(R.string.check_net), toast());
        assertNull(nextStarted());
    }

    @Test
    public void menuSharesRatesAndOpensTheOtherScreensAndBackGoesHome() {
        Container_Search hub = openHub();
        // The hub fills this MenuBuilder, which yields its seven items for selection without an
        // action bar.
        MenuBuilder menu = new MenuBuilder(hub);
        assertTrue(hub.onCreateOptionsMenu(menu));
        assertEquals(7, menu.size());

        hub.onOptionsItemSelected(menu.findItem(R.id.menu_share_container));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send Intent in EXTRA_INTENT, and the text checked is that inner
        // Intent's EXTRA_TEXT.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(hub.getString(R.string.sharewithyou)));
        assertTrue(text.endsWith("details?id=so.ateya.ahmed.bwdaya_nehaya"));

        // These four items go through the same wait as the buttons, while the share, apps and rate
        // items start at once.
        int[] gated = {R.id.menu_fav_container, R.id.menu_pop_container, R.id.menu_remark_container, R.id.menu_home_container};
        Class<?>[] screens = {Frag_Fav.class, Sura_Activity.class, Note_Activity.class, MainActivity.class};
        for (int i = 0; i < gated.length; i++) {
            hub.onOptionsItemSelected(menu.findItem(gated[i]));
            assertOpensAfterWait(screens[i]);
        }

        hub.onOptionsItemSelected(menu.findItem(R.id.menu_apps_container));
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        hub.onOptionsItemSelected(menu.findItem(R.id.menu_like_container));
        assertEquals("market://details?id=so.ateya.ahmed.bwdaya_nehaya", nextStarted().getDataString());

        // Back from the hub starts MainActivity and finishes the hub.
        hub.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void leavingDuringTheAdWaitClosesTheDialogAndOpensNothing() {
        startHome().findViewById(R.id.car5_main).performClick();
        // The controller is built from the hub Intent that the fifth card requested, so the hub
        // can be paused, stopped and destroyed during the wait.
        ActivityController<Container_Search> hub = Robolectric.buildActivity(Container_Search.class, nextStarted()).setup();
        hub.get().findViewById(R.id.btn_one_book_search).performClick();
        // After two seconds, the latest dialog is taken as the waiting dialog before the hub is
        // torn down.
        idle(2000);
        Dialog waiting = ShadowDialog.getLatestDialog();
        hub.pause().stop().destroy();
        // Runs past the 13 seconds within which the screen would otherwise have started.
        idle(13000);
        assertFalse(waiting.isShowing());
        assertNull(nextStarted());
    }
}
