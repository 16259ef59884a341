/*
 * Robolectric tests of the home screen, MainActivity, driven through TestSupport's helpers. These
 * helpers start or launch the screen, idle the clock, take the next started intent or the last
 * toast, and cut the network. The tests cover the first start and a later one, and the three cards
 * that wait behind a progress dialog before opening their screen. They also cover the cards that
 * need the network, continuing from the last page read, and the back dialog. Timed checks are
 * bounds: nothing must start by one idle total, and the screen must have started by the next.
 */
package so.ateya.ahmed.bwdaya_nehaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.follow;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.goOffline;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.idle;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.launchHome;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.nextStarted;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.startHome;
import static so.ateya.ahmed.bwdaya_nehaya.TestSupport.toast;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

import so.ateya.ahmed.bwdaya_nehaya.activies.Container_Search;
import so.ateya.ahmed.bwdaya_nehaya.activies.Details;
import so.ateya.ahmed.bwdaya_nehaya.activies.Frag_Fav;
import so.ateya.ahmed.bwdaya_nehaya.activies.MainActivity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Note_Activity;
import so.ateya.ahmed.bwdaya_nehaya.activies.Sura_Activity;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Expected both at the first start and after leaving through the exit button; it is compared
     * trimmed.
     */
    private static final String GREETING = "السلام عليكم ورحمة الله وبركاته";

    @Test
    public void firstStartShowsCardsCopiesDataGreetsAndLoadsBanner() {
        MainActivity home = startHome();
        for (int card : new int[]{R.id.car1_main, R.id.car2_main, R.id.car3_main, R.id.car4_main, R.id.car5_main, R.id.car6_main}) {
            assertTrue(home.findViewById(card).isShown());
        }
        // The home screen must lay out right to left, as the Arabic locale gives.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
        DatabaseHelper helper = new DatabaseHelper(home);
        // Nine chapters show that the first start put the bundled database in place; a fresh
        // helper reads the same file.
        assertEquals(9, helper.getListBookItems().size());
        helper.close();
        assertEquals(GREETING, toast().trim());
        // On the first start, while online, the banner container's first child must be an AdView.
        assertTrue(((FrameLayout) home.findViewById(R.id.ad_view_container_main)).getChildAt(0) instanceof AdView);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_NETWORK_STATE));
    }

    @Test
    public void laterStartKeepsTheReadersDataAndOfflineLoadsNoBanner() {
        DatabaseHelper helper = new DatabaseHelper(startHome());
        // Clears the note of the chapter with this title, so the second start can be checked for
        // keeping that change.
        helper.makeBab_notenull("بدء الخلق");
        helper.close();
        // Drops the first start's greeting, so the assertNull below sees only toasts from the
        // second start.
        ShadowToast.reset();
        // Offline from here on, so the second start must add nothing to the banner container.
        goOffline();

        MainActivity home = startHome();
        assertNull(toast());
        helper = new DatabaseHelper(home);
        // No notes after the second start shows that the change made before it survived.
        assertTrue(helper.getAll_Notes().isEmpty());
        helper.close();
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.ad_view_container_main)).getChildCount());
    }

    @Test
    public void gatedCardsWaitForTheAdThenOpenTheirScreen() {
        MainActivity home = startHome();
        int[] cards = {R.id.car1_main, R.id.car3_main, R.id.car4_main};
        Class<?>[] screens = {Sura_Activity.class, Frag_Fav.class, Note_Activity.class};
        // For each of the three cards, a ProgressDialog must still be open with nothing started
        // after idling 9000. 2000 later it must be closed and the card's screen started, which
        // bounds the wait between the two.
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            idle(9000);
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting instanceof ProgressDialog && waiting.isShowing());
            assertNull(nextStarted());
            idle(2000);
            assertFalse(waiting.isShowing());
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void leavingDuringTheAdWaitClosesTheDialogAndOpensNothing() {
        // launchHome returns a controller, so the test can take the activity through pause, stop
        // and destroy while the dialog is up.
        ActivityController<MainActivity> home = launchHome();
        home.get().findViewById(R.id.car1_main).performClick();
        idle(2000);
        Dialog waiting = ShadowDialog.getLatestDialog();
        home.pause().stop().destroy();
        // 11000 is past the point where the wait ended in the test above, so any pending start
        // would have fired by now.
        idle(11000);
        assertFalse(waiting.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void gatedCardOfflineOnlyWarns() {
        MainActivity home = startHome();
        goOffline();
        home.findViewById(R.id.car1_main).performClick();
        // Offline, a gated card ends with the check_net toast and opens no screen.
        idle(11000);
        assertEquals(home.getString(R.string.check_net), toast());
        assertNull(nextStarted());
    }

    @Test
    public void moreAppsOpensTheStoreAndSearchHubNeedsNetwork() {
        MainActivity home = startHome();
        home.findViewById(R.id.car2_main).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // More apps starts an ACTION_VIEW of the store's developer page at once.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        home.findViewById(R.id.car5_main).performClick();
        // The search hub opens at once while online, and once offline it only warns.
        assertEquals(Container_Search.class.getName(), nextStarted().getComponent().getClassName());
        goOffline();
        home.findViewById(R.id.car5_main).performClick();
        assertEquals(home.getString(R.string.check_net), toast());
        assertNull(nextStarted());
    }

    @Test
    public void continueReadingOpensChapterOneUntilAPageIsRead() {
        MainActivity home = startHome();
        // Before any page is read, card 6 opens chapter one at once with back=1, so the back key
        // in Details returns to home; the toast names that chapter.
        home.findViewById(R.id.car6_main).performClick();
        assertEquals(home.getString(R.string.openmypage) + " بدء الخلق", toast());
        Details first = follow(Details.class);
        assertEquals(1, first.getIntent().getIntExtra("bid", 0));
        assertEquals(1, first.getIntent().getIntExtra("back", 0));

        Intent read = new Intent(home, Details.class).putExtra("bid", 5).putExtra("btitle", "قصة هود");
        // Opening Details for id 5 records that chapter through updatepage as the last page read.
        TestSupport.open(Details.class, read);
        home.findViewById(R.id.car6_main).performClick();
        // With a page recorded the start is delayed: nothing has started by 14000, and 2000 later
        // come the resume toast with that chapter's title and Details for id 5.
        idle(14000);
        assertNull(nextStarted());
        idle(2000);
        assertEquals(home.getString(R.string.resumeread) + " قصة هود", toast());
        Intent resumed = nextStarted();
        assertEquals(Details.class.getName(), resumed.getComponent().getClassName());
        assertEquals(5, resumed.getIntExtra("bid", 0));

        goOffline();
        home.findViewById(R.id.car6_main).performClick();
        // Offline, the same card ends with the check_net toast after 16000 and opens nothing.
        idle(16000);
        assertEquals(home.getString(R.string.check_net), toast());
        assertNull(nextStarted());
    }

    @Test
    public void backAsksToExitStayOrRate() {
        MainActivity home = startHome();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The stay button closes the dialog and keeps the home screen alive.
        dialog.findViewById(R.id.btn_back_all2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_rate_all2).performClick();
        // Rate opens the store entry for this app's package through a market URI.
        assertEquals("market://details?id=so.ateya.ahmed.bwdaya_nehaya", nextStarted().getDataString());

        home.onBackPressed();
        SecurityManager before = System.getSecurityManager();
        // A real System.exit would end the test JVM, so checkExit throws instead and carries the
        // status; checkPermission is left empty so that no other check is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_save_all2).performClick();
            // Reached only if the click returns without calling System.exit.
            throw new AssertionError("the exit button did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored whatever happens, so later tests run without this
            // one.
            System.setSecurityManager(before);
        }
        // The exit path must also finish the activity and show the greeting again.
        assertTrue(home.isFinishing());
        assertEquals(GREETING, toast().trim());
    }
}
