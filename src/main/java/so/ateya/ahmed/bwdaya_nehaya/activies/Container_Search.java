/*
 * Search hub screen with three buttons that open different search screens, plus an options menu
 * for sharing, rating, store links and other screens. Every in-app move goes through
 * MoveToAnotherActivity, which puts an interstitial ad in front of the move. If an ad is already
 * loaded, it is shown, and the target starts when the ad is dismissed or fails to show. Otherwise
 * a 12-second CountDownTimer keeps retrying the load behind a progress dialog, and at the end it
 * shows the ad if one arrived or starts the target directly. The mInterstitialAd field is shared
 * state: the load callback sets it, and each show clears it.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;
import so.ateya.ahmed.bwdaya_nehaya.search_multi_books.SearchAtMultiBooks;
import so.ateya.ahmed.bwdaya_nehaya.search_one_book.SearchAtOneBook;

public class Container_Search extends AppCompatActivity {

    /**
     * Each button sends the user to a different search screen through MoveToAnotherActivity.
     */
    Button btn_one_book_search, btn_all_books_search, btn_multi_books_search;
    Intent intent;
    ActionBar actionBar;
    // Add Inter
    InterstitialAd mInterstitialAd;
    /**
     * This request is rebuilt on every loadInter1 call.
     */
    AdRequest adRequest1;
    MDToast mdToast;
    // The ad wait that is running, if any, and its dialog; onDestroy stops both.
    CountDownTimer timer;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_search);
        try {
            btn_one_book_search = findViewById(R.id.btn_one_book_search);
            btn_multi_books_search = findViewById(R.id.btn_multi_books_search);
            btn_all_books_search = findViewById(R.id.btn_all_books_search);

            // An ad is preloaded only if the device is online at creation. Otherwise the first
            // navigation goes through the timer path.
            if (isNetworkAvailable(getApplicationContext())) {
                try {
                    loadInter1();
                } catch (Exception e) {
                }
            }

            btn_one_book_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        MoveToAnotherActivity(SearchAtOneBook.class);
                    } catch (Exception e) {
                    }
                }
            });

            btn_multi_books_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        MoveToAnotherActivity(SearchAtMultiBooks.class);
                    } catch (Exception e) {
                    }
                }
            });

            btn_all_books_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        MoveToAnotherActivity(Search_Activity.class);
                    } catch (Exception e) {
                    }
                }
            });
            // getSupportActionBar returns null when the theme has no action bar; the
            // NullPointerException that follows is swallowed by the outer catch.
            actionBar = getSupportActionBar();
            actionBar.setTitle(R.string.titileof_allbook_search);
            actionBar.setDisplayShowHomeEnabled(true);

        } catch (Exception e) {

        }
    }

    /**
     * Runs at construction, before any lifecycle callback such as onCreate.
     */
    public Container_Search(){
        LocaleUtils.updateConfig(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu item) {
        getMenuInflater().inflate(R.menu.container_search_menu, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the click. Unknown ids fall through to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.menu_share_container) {
            try {
                share_app();
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_fav_container) {
            try {
                MoveToAnotherActivity(Frag_Fav.class);
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_pop_container) {
            try {
                MoveToAnotherActivity(Sura_Activity.class);
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_remark_container) {
            try {
                MoveToAnotherActivity(Note_Activity.class);
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_home_container) {
            try {
                MoveToAnotherActivity(MainActivity.class);
            } catch (Exception e) {
            }
            return true;
        } else if (id == R.id.menu_apps_container) {
            // Not wrapped in try like the others because moreapp catches its own exceptions.
            moreapp();
            return true;
        } else if (id == R.id.menu_like_container) {
            try {
                rateMe();
            } catch (Exception e) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void rateMe() {
        try {
            // The market: scheme opens an installed store app. If no activity handles it,
            // ActivityNotFoundException triggers the web URL fallback.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }
    public void moreapp() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            startActivity(i);
        } catch (Exception e) {

        }
    }
    public void share_app() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            String link = null;
            String appPackageName = getApplicationContext().getPackageName();

            try {
                link = "https://play.google.com/store/apps/details?id=" + appPackageName;

            } catch (ActivityNotFoundException anfe) {

                link = "https://play.google.com/store/apps/details?id=" + appPackageName;

            }
            i.setType("text/plain");

            String message = getString(R.string.sharewithyou);
            // The shared text is the localized message, a newline, then the store link.
            link = message + " \n" + link;
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser asks the user to pick a target app each time.
            startActivity(Intent.createChooser(i, getResources().getString(R.string.share_app)));
        } catch (Exception e) {

        }
    }
    @Override
    public void onBackPressed() {
        try {
            // MainActivity is started explicitly, and super.onBackPressed then finishes this
            // screen.
            intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            super.onBackPressed();
        } catch (Exception e) {
        }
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
        // timer is only assigned on the timer path, after progress has been created, so a non-null
        // timer means progress is non-null too.
        if (timer != null) {
            timer.cancel();
            progress.dismiss();
        }
        super.onDestroy();
    }

    private void MoveToAnotherActivity(Class<? extends AppCompatActivity> activity) {
        try {
            String[] arr = {"\u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u06c6\u0628\u062d\u064d\u0645\u062f\u0650\u06c1 \u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u0622\u0644\u064f\u0639\u064d\u0638\u064b\u064a\u064e\u0645",
                    "\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0644\u0647 \u0648\u0644\u0627 \u0625\u0644\u0647 \u0625\u0644\u0627 \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631",
                    "\u0644\u0627 \u0625\u0644\u064e\u0647\u064e \u0625\u0644\u0627\u0651\u064e \u0627\u0644\u0644\u0647 \u0648\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u0644\u064e\u0647\u064f \u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u0647\u064f\u0648\u064e \u0639\u0644\u0649 \u0643\u0644\u0651\u0650 \u0634\u064a\u0621\u064d \u0642\u064e\u062f\u064a\u0631"};
            // One of the three fixed strings is picked at random as the dialog title; nextInt(3)
            // yields 0, 1 or 2.
            String title = arr[new Random().nextInt(arr.length)];
            progress = new ProgressDialog(this);
            progress.setTitle(title);
            // Not cancelable, so the user cannot dismiss the dialog during the wait.
            progress.setCancelable(false);
            // When offline, nothing navigates; only a toast is shown.
            if (!isNetworkAvailable(getApplicationContext())) {
                mdToast= MDToast.makeText(getApplicationContext(), getString(R.string.check_net), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                mdToast.show();
            } else {

                //  If Inter1 loaded
                if (mInterstitialAd != null) {
                    // An ad is already loaded, so it is shown with no wait.
                    ShowInter1(activity);
                }
                // if Inter1 not loaded
                else {
                    // Runs 12000 ms with ticks every 1000 ms, and the first tick fires at start.
                    // Each tick issues another load request and shows the dialog. The timer is not
                    // stopped early when an ad arrives, so the target opens only in onFinish,
                    // about 12 seconds later.
                    timer = new CountDownTimer(12000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            loadInter1();
                            progress.show();
                        }
                        public void onFinish() {
                            progress.dismiss();
                            // If InterAd loaded meanwhile
                            if (mInterstitialAd != null) {
                                ShowInter1(activity);
                            }
                            // If Not Show InterAd
                            else {
                                // No ad arrived within the wait, so the target starts directly.
                                intent = new Intent(getApplicationContext(), activity);
                                startActivity(intent);
                            }

                        }
                    }.start();

                }
            }
        } catch (Exception e) {
        }

    }
    // How to check the internet is available
    private boolean isNetworkAvailable(Context ctx) {
        // Returns true only when there is an active network and it reports itself connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    // Add Inter1
    private void loadInter1() {
        // Each call issues a fresh asynchronous load. Its callback overwrites mInterstitialAd,
        // setting it to the ad on success and to null on failure.
        adRequest1 = new AdRequest.Builder().build();
        // Load an ad.
        InterstitialAd.load(this, getString(R.string.inter2), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Requires mInterstitialAd to be non-null. Both callbacks start the target activity, so
     * navigation continues whether the ad is dismissed or fails to show.
     */
    private void ShowInter1(Class<? extends AppCompatActivity> activity) {
        mInterstitialAd.show(this);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                super.onAdDismissedFullScreenContent();
                // An interstitial can be shown only once, so the reference is cleared, and a later
                // navigation must load a new ad.
                mInterstitialAd = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                mInterstitialAd = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
        });
    }


}
