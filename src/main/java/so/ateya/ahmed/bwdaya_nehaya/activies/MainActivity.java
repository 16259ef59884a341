/*
 * Runs the home screen. On creation it asks the consent platform for ad consent and requests
 * network permissions. When a network is up it loads an interstitial and an adaptive banner, then
 * wires six cards as click targets and, on first run, copies a bundled SQLite asset into the app's
 * database path. Card clicks go through MoveToAnotherActivity or the last-reading branch: if an
 * interstitial is loaded they show it, and otherwise a countdown keeps requesting one behind a
 * progress dialog, then either shows it or moves straight on. mInterstitialAd is shared state:
 * loadInter1 sets it, and every show path clears it in its full-screen callbacks before starting
 * the next screen.
 */
package so.ateya.ahmed.bwdaya_nehaya.activies;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import so.ateya.ahmed.bwdaya_nehaya.R;
import so.ateya.ahmed.bwdaya_nehaya.database.BookItems;
import so.ateya.ahmed.bwdaya_nehaya.database.DatabaseHelper;
import so.ateya.ahmed.bwdaya_nehaya.my_ads.LocaleUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in init, so the database check in onCreate and every database read on a card click
     * depend on init having run first.
     */
    DatabaseHelper mDBHelper;
    MDToast mdToast;
    Intent intent;
    BookItems product;
    Button btn_back_all2, btn_rate_all2, btn_save_all2;
    /**
     * Static, so the page value read by getlastreading is kept across instances of this activity
     * within the same process.
     */
    static String lastPageTitle = "";
    /**
     * Filled from the chosen book item just before Details is started. bookId starts at 1, the
     * same id card 6 falls back to when no page is saved.
     */
    String bookTitle = "", bookCate = "";
    int bookId = 1;
    /**
     * Calls LocaleUtils.updateConfig with this activity at construction time, before any lifecycle
     * method runs.
     */
    public MainActivity() {
        LocaleUtils.updateConfig(this);
    }
    CircleImageView img1, img2, img3, img4, img5, img6;
    ScrollView lin_main_color;
    CardView card_adView1, car1_main, car2_main, car3_main, car4_main, car5_main, car6_main;
    RelativeLayout scrol_main;
    Animation animation;
    /**
     * One drawable is picked in onCreate and applied to all six cards, so they always share a
     * background.
     */
    int cardBackground;
    /**
     * Null until a loadInter1 callback delivers an ad. It goes back to null when a load fails and
     * after each show is dismissed or fails, so a non-null value means a loaded ad that has not
     * been shown yet.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequest, adRequest1;
    private AdView adView;
    private FrameLayout adContainerView;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    // The ad wait that is running, if any, and its dialog; onDestroy stops both.
    CountDownTimer timer;
    ProgressDialog progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each startup step has its own try block, so a failure in one, such as consent,
        // permissions or ads, never stops the steps after it.
        try {
            requestConsent();
        } catch (Exception ignored) {
        }

        try {
            getpermission();
        } catch (Exception ignored) {
        }

        boolean isNet = false;

        // If the connectivity check itself throws, the activity starts Sura_Activity and returns.
        // That skips ads, card setup and the database copy.
        try {
            isNet = isNetworkAvailable(getApplicationContext());
        } catch (Exception ignored) {
            intent = new Intent(getApplicationContext(), Sura_Activity.class);
            startActivity(intent);
            return;
        }

        // Ads are only requested when a network is up. Otherwise mInterstitialAd stays null, and
        // the card paths later check the network again before waiting for an ad.
        if (isNet) {

            try {
                loadInter1();
                loadBanner();
            } catch (Exception ignored) {
            }
        }

        // init must come before the background and database steps because both use fields it
        // assigns. If it failed, those steps would hit null fields, and their catch blocks would
        // swallow the error.
        try {
            init();
        } catch (Exception ignored) {
        }

        try {
            // b11 appears once and btn_white twice, so nextInt(3) returning 0 picks b11 (1 chance
            // in 3) and returning 1 or 2 picks btn_white (2 chances in 3).
            int[] images = {R.drawable.b11, R.drawable.btn_white, R.drawable.btn_white};
            cardBackground = images[new Random().nextInt(images.length)];

            car1_main.setBackgroundResource(cardBackground);
            car2_main.setBackgroundResource(cardBackground);
            car3_main.setBackgroundResource(cardBackground);
            car4_main.setBackgroundResource(cardBackground);
            car5_main.setBackgroundResource(cardBackground);
            car6_main.setBackgroundResource(cardBackground);
        } catch (Exception ignored) {
        }
        try {
            // The copy only happens when the database file does not exist yet. Later launches keep
            // the existing file and show no greeting.
            File dbFile = getApplicationContext().getDatabasePath("sample.sqlite");
            if (!dbFile.exists()) {
                // Opens and closes the helper once before the copy, which then writes the asset to
                // the same path that was checked above.
                mDBHelper.getReadableDatabase();
                mDBHelper.close();
                if (!copyDatabase(getApplicationContext())) {
                    // When the copy fails, copyDatabase shows why and the greeting toast is skipped.
                    return;
                }
                mdToast = MDToast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                mdToast.show();
            }
        } catch (Exception ignored) {
        }
    }

    private void requestConsent() {
        // The request tags the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Kept in a field so loadForm's callback can read the current consent status later.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                },
                formError -> {
                });
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // A consent form is loaded only when the platform reports one available. The
                    // loaded form is kept in consentForm, and shown when consent is required.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    }
                },
                formError -> {
                });
    }

    public void loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    MainActivity.this.consentForm = consentForm;
                    // The form is shown only while the user's consent is still required.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        // An error from showing the form is ignored, and the activity carries on
                        // whether or not the form appears.
                        consentForm.show(MainActivity.this, formError -> {
                        });
                    }
                },
                formError -> {
                }
        );

    }

    /**
     * This opens and closes the helper once unconditionally, then copies the asset only if the
     * database file is still missing. Unlike onCreate, it shows the message of any failure.
     */
    private void createDataBase() throws IOException {
        mDBHelper.getReadableDatabase();
        mDBHelper.close();
        try {
            File dbFile = getApplicationContext().getDatabasePath("sample.sqlite");
            if (!dbFile.exists()) {
                mDBHelper.getReadableDatabase();
                mDBHelper.close();
                if (!copyDatabase(getApplicationContext())) {
                    return;
                }
                Toast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception mSQLException) {
            Toast.makeText(getApplicationContext(), mSQLException.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean copyDatabase(Context context) {
        // Both streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("sample.sqlite");
             // The same file that onCreate checks and the helper opens.
             OutputStream outputStream = new FileOutputStream(context.getDatabasePath("sample.sqlite").getPath())) {
            // Copies in 1024-byte chunks until read returns -1 at end of stream. For example, a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            // True only after the whole asset is written and flushed.
            return true;
        } catch (Exception e) {
            // Any failure in opening, reading or writing shows its message as a toast and returns
            // false, so callers skip the greeting.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void init() {
        try {
            lin_main_color = findViewById(R.id.lin_main_color);
            scrol_main = findViewById(R.id.scrol_main);
            // Built inside the same try block as the view lookups, so an exception before this
            // line would leave mDBHelper null.
            mDBHelper = new DatabaseHelper(this);
            img1 = findViewById(R.id.img1);
            img2 = findViewById(R.id.img2);
            img3 = findViewById(R.id.img3);
            img4 = findViewById(R.id.img4);
            img5 = findViewById(R.id.img5);
            img6 = findViewById(R.id.img6);

            car1_main = findViewById(R.id.car1_main);
            car2_main = findViewById(R.id.car2_main);
            car3_main = findViewById(R.id.car3_main);
            car4_main = findViewById(R.id.car4_main);
            car5_main = findViewById(R.id.car5_main);
            car6_main = findViewById(R.id.car6_main);

            // All six cards share this activity's onClick, which tells them apart by view id.
            car1_main.setOnClickListener(this);
            car2_main.setOnClickListener(this);
            car3_main.setOnClickListener(this);
            car4_main.setOnClickListener(this);
            car5_main.setOnClickListener(this);
            car6_main.setOnClickListener(this);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is never called, so the back key alone does not finish the
            // activity. It only opens the exit dialog.
            exitall();
        } catch (Exception ignored) {
        }
    }

    private void exitall() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.exitall, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            final AlertDialog alertDialog = dialogBuilder.create();
            // The dialog is shown only if the activity is not finishing, but its buttons are wired
            // either way.
            if (!isFinishing()) {
                alertDialog.show();
            }
            // Android's Dialog also turns cancelable back on when touch-outside cancel is enabled,
            // which overrides the setCancelable(false) above. After this line, both an outside
            // touch and back close the dialog.
            alertDialog.setCanceledOnTouchOutside(true);

            btn_save_all2 = dialogView.findViewById(R.id.btn_save_all2);
            btn_back_all2 = dialogView.findViewById(R.id.btn_back_all2);
            btn_rate_all2 = dialogView.findViewById(R.id.btn_rate_all2);
            btn_save_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdToast = MDToast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    alertDialog.dismiss();
                    // finishAffinity finishes this activity and those below it in the task with
                    // the same affinity, and System.exit(0) then ends the process. The toast is
                    // made with the application context and queued just before.
                    finishAffinity();
                    System.exit(0);

                }
            });
            btn_back_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_rate_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the store intent first, then closes the dialog.
                    rateMe();
                    alertDialog.dismiss();

                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onClick(View v) {


        try {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate);
            // The ids are tested with separate if statements, and each card id matches exactly one
            // branch.
            if (v.getId() == R.id.car1_main) {
                try {
                    // Cards 1, 3 and 4 go through MoveToAnotherActivity, which may show an
                    // interstitial before the target screen opens.
                    MoveToAnotherActivity(Sura_Activity.class);
                } catch (Exception ignored) {
                }
            }

            if (v.getId() == R.id.car2_main) {
                try {

                    moreapp();
                } catch (Exception ignored) {
                }

            }
            if (v.getId() == R.id.car3_main) {
                try {
                    MoveToAnotherActivity(Frag_Fav.class);
                } catch (Exception ignored) {
                }


            }
            if (v.getId() == R.id.car4_main) {
                try {
                    MoveToAnotherActivity(Note_Activity.class);
                } catch (Exception ignored) {
                }

            }
            // Card 5 only needs a network. It opens Container_Search directly, without an ad.
            if (v.getId() == R.id.car5_main) {
                try {
                    if (!isNetworkAvailable(getApplicationContext())) {
                        mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.check_net), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                        mdToast.show();
                    } else {
                        intent = new Intent(getApplicationContext(), Container_Search.class);
                        startActivity(intent);
                    }
                } catch (Exception ignored) {
                }

            }
            if (v.getId() == R.id.car6_main) {

                // With no saved page title, card 6 opens book 1 right away, with no network check
                // and no ad. With a saved page, it resumes that page, after an ad when the network
                // is up. If getpage returns null, the outer catch swallows the exception and
                // nothing opens.
                if (mDBHelper.getpage().getPagetitle() == null) {
                    product = mDBHelper.getBookItemsById(1);
                    bookTitle = product.getTitle();
                    bookCate = product.getCate();
                    bookId = product.getId();

                    mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.openmypage) + " " + product.getTitle(), MDToast.LENGTH_LONG, MDToast.TYPE_INFO);
                    mdToast.show();
                    intent = new Intent(getApplicationContext(), Details.class);
                    // These extras use the same keys and values that getlastreading sends, so
                    // Details gets the same shape either way.
                    intent.putExtra("bid", product.getId());
                    intent.putExtra("btitle", product.getTitle());
                    intent.putExtra("bcate", product.getCate());
                    intent.putExtra("back", 1);

                    startActivity(intent);
                } else {
                    if (!isNetworkAvailable(getApplicationContext())) {
                        mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.check_net), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                        mdToast.show();
                    } else {
                        if (mInterstitialAd != null) {
                            // The callback is attached right after show. Its dismiss and failure
                            // handlers both clear the ad and continue to getlastreading.
                            mInterstitialAd.show(MainActivity.this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd = null;
                                    getlastreading();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    mInterstitialAd = null;
                                    getlastreading();

                                }
                            });
                        } else {
                            String[] page_title = {

                                    "\u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u06c6\u0628\u062d\u064d\u0645\u062f\u0650\u06c1 \u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u0622\u0644\u064f\u0639\u064d\u0638\u064b\u064a\u064e\u0645",
                                    "\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0644\u0647 \u0648\u0644\u0627 \u0625\u0644\u0647 \u0625\u0644\u0627 \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631",
                                    "\u0644\u0627 \u0625\u0644\u064e\u0647\u064e \u0625\u0644\u0627\u0651\u064e \u0627\u0644\u0644\u0647 \u0648\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u0644\u064e\u0647\u064f \u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u0647\u064f\u0648\u064e \u0639\u0644\u0649 \u0643\u0644\u0651\u0650 \u0634\u064a\u0621\u064d \u0642\u064e\u062f\u064a\u0631",

                            };
                            // One of the three titles is picked at random for the progress dialog.
                            String random_page_title = page_title[new Random().nextInt(page_title.length)];
                            progress = new ProgressDialog(MainActivity.this);
                            progress.setTitle(random_page_title);
                            progress.setCancelable(false);
                            // A 15-second countdown with 1-second ticks. The first onTick runs at
                            // start, and each tick starts another loadInter1 request, so roughly
                            // fifteen loads are started. The wait always lasts the full 15 seconds
                            // even if an ad arrives early, because only onFinish checks
                            // mInterstitialAd.
                            timer = new CountDownTimer(15000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    loadInter1();
                                    progress.show();
                                }

                                // Closes the dialog and then shows whichever ad the most recent
                                // load callback left in mInterstitialAd. If there is none, it
                                // opens the last reading directly.
                                public void onFinish() {
                                    progress.dismiss();
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(MainActivity.this);
                                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                mInterstitialAd = null;
                                                getlastreading();

                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                mInterstitialAd = null;
                                                getlastreading();

                                            }
                                        });
                                    } else {
                                        getlastreading();
                                    }
                                }
                            }.start();

                        }
                    }


                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the saved page, parses its title as a book id and loads that item. For example, a
     * title of "12" opens getBookItemsById(12). A non-numeric title makes parseInt throw, the
     * catch swallows it, and no screen opens.
     */
    private void getlastreading() {
        try {
            product = mDBHelper.getpage();
            lastPageTitle = product.getPagetitle();
            int itemId = Integer.parseInt(lastPageTitle);
            product = mDBHelper.getBookItemsById(itemId);
            bookTitle = product.getTitle();
            bookCate = product.getCate();
            bookId = product.getId();

            mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.resumeread) + " " + product.getTitle(), MDToast.LENGTH_LONG, MDToast.TYPE_INFO);
            mdToast.show();
            intent = new Intent(getApplicationContext(), Details.class);
            intent.putExtra("bid", product.getId());
            intent.putExtra("btitle", product.getTitle());
            intent.putExtra("bcate", product.getCate());
            intent.putExtra("back", 1);
            startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds a text/plain send intent whose subject is the app name and whose body is the
     * sharewithyou string followed by a store details link for this package, then offers it
     * through a chooser. Both branches assign the same link.
     */
    private void share_app() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            String uri = "";
            String appPackageName = getApplicationContext().getPackageName();
            try {
                uri = "https://play.google.com/store/apps/details?id=" + appPackageName;
            } catch (android.content.ActivityNotFoundException anfe) {
                uri = "https://play.google.com/store/apps/details?id=" + appPackageName;
            }


            share.setType("text/plain");
            String shareBody = getString(R.string.sharewithyou) + " \n" + uri;
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_app)));
        } catch (Exception ignored) {
        }


    }

    /**
     * Tries the market: scheme first. Only if no activity handles it, raising
     * ActivityNotFoundException, does it open the web store page instead.
     */
    private void rateMe() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } catch (Exception ignored) {
        }

    }

    private void moreapp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the developer listing in whatever app handles ACTION_VIEW for that link.
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=So+Smart+Apps"));
            startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 123 has
     * been granted, so the code here must match the request code below.
     */
    @AfterPermissionGranted(123)
    private void getpermission() {
        try {
            // hasPermissions checks all three permissions. Any request is then made with code 123.
            String[] perms = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, perms);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated for code 123.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shows EasyPermissions' dialog that sends the user to the app's system settings page.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        // Whenever timer is set, progress was assigned just before it, in both countdown paths.
        // Cancelling stops any further ticks and onFinish, so no screen is started after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            progress.dismiss();
        }
        super.onDestroy();
    }


    /**
     * The progress dialog is built on every call, even when it is not needed. With no network it
     * shows only a toast. With an ad ready it calls ShowInter1. Otherwise it starts a 10-second
     * countdown, shorter than card 6's 15 seconds, that requests an ad on each tick.
     */
    private void MoveToAnotherActivity(Class<? extends AppCompatActivity> activity) {
        try {
            String[] page_title = {

                    "\u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u06c6\u0628\u062d\u064d\u0645\u062f\u0650\u06c1 \u0633\u0628\u062d\u064d\u0622\u0646 \u0622\u0644\u064f\u0644\u064f\u06c1 \u0622\u0644\u064f\u0639\u064d\u0638\u064b\u064a\u064e\u0645",
                    "\u0633\u064f\u0628\u0652\u062d\u0627\u0646\u064e \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0644\u0647 \u0648\u0644\u0627 \u0625\u0644\u0647 \u0625\u0644\u0627 \u0627\u0644\u0644\u0647 \u0648\u0627\u0644\u0644\u0647 \u0623\u0643\u0628\u0631",
                    "\u0644\u0627 \u0625\u0644\u064e\u0647\u064e \u0625\u0644\u0627\u0651\u064e \u0627\u0644\u0644\u0647 \u0648\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u0627 \u0634\u064e\u0631\u0650\u064a\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u0644\u064e\u0647\u064f \u0627\u0644\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u0647\u064f\u0648\u064e \u0639\u0644\u0649 \u0643\u0644\u0651\u0650 \u0634\u064a\u0621\u064d \u0642\u064e\u062f\u064a\u0631",

            };
            String random_page_title = page_title[new Random().nextInt(page_title.length)];
            progress = new ProgressDialog(MainActivity.this);
            progress.setTitle(random_page_title);
            progress.setCancelable(false);
            if (!isNetworkAvailable(getApplicationContext())) {
                mdToast = MDToast.makeText(getApplicationContext(), getString(R.string.check_net), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
                mdToast.show();
            } else {
                if (mInterstitialAd != null) {
                    ShowInter1(activity);
                } else {
                    timer = new CountDownTimer(10000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            loadInter1();
                            progress.show();
                        }

                        // After the full 10 seconds it shows the ad if a load succeeded, and
                        // otherwise opens the target screen directly.
                        public void onFinish() {
                            progress.dismiss();
                            if (mInterstitialAd != null) {
                                ShowInter1(activity);
                            } else {

                                intent = new Intent(getApplicationContext(), activity);
                                startActivity(intent);

                            }
                        }
                    }.start();
                }

            }
        } catch (Exception ignored) {
        }

    }


    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when a default network exists and reports itself connected. A null
        // getActiveNetworkInfo means no network.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Each call builds a fresh request and starts a separate load. Each result overwrites
     * mInterstitialAd, so a failed load that finishes after a successful one sets it back to null.
     */
    private void loadInter1() {
        adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this, getString(R.string.inter1), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Expects mInterstitialAd to be non-null, and both callers check this first. The target screen
     * starts once the ad is dismissed or fails to show.
     */
    private void ShowInter1(Class<? extends AppCompatActivity> activity) {
        mInterstitialAd.show(MainActivity.this);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mInterstitialAd = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                mInterstitialAd = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);

            }
        });
    }

    private void loadBanner() {
        try {
            adContainerView = findViewById(R.id.ad_view_container_main);
            adRequest = new AdRequest.Builder().build();
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner));
            // The container is emptied first, so it only ever holds the newly created AdView.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdSize adSize = getAdSize();
            // The size is set before loadAd, which requests an ad for that size.
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception ignored) {

        }


    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, truncated to 392 dp, which is passed as the anchored adaptive banner width.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
}
