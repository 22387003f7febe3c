/*
 * Lets the user pick one of five résumé-writing packages, enter a name and email, and buy the
 * chosen package through Google Play billing using BillingConnector. onCreate tags the
 * push-notification user, may add an adaptive banner ad, wires the package buttons so that one is
 * highlighted and its product id kept in selectedpackage, and builds the billing connector last.
 * Submit checks the form and starts a purchase for the stored id. The connector's listener then
 * reacts to a finished purchase by showing the order id and opening an email chooser filled with
 * the order details and the typed email, after which the activity finishes.
 */
package talrenix.pk.resumemaker.HireCvWriter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.R;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HireCVWriter extends AppCompatActivity {

    String FilePath;
    File file;
    Uri uri;


    /**
     * The five package buttons share one highlight state: each click handler sets its own checked
     * background and resets the other four.
     */
    ImageButton fivehundred, fourhundred, threehundred, twohundred, visual_resume;
    /**
     * Product id of the highlighted package, or empty until a package button is tapped, which
     * submit reads as no selection; its values are the same strings registered in
     * consumableIdsskus.
     */
    String selectedpackage = "";
    EditText fullname, email;
    ImageButton submit,backbtn;

    Context context;


    FrameLayout frameLayout;


    private AdView mAdView;

    /**
     * Assigned in initializeBillingClient at the end of onCreate; clicks are only delivered after
     * onCreate returns, so submit always finds it set.
     */
    private BillingConnector billingConnector;
    /**
     * Appended with each purchase from onProductsPurchased, after its email chooser has been
     * launched.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    /**
     * Appended with every product reported by onProductsFetched; the list is never cleared, so
     * each fetch adds to it.
     */
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();

    /**
     * Product ids the connector treats as consumables; filled in onCreate before
     * initializeBillingClient copies them.
     */
    List<String> consumableIdsskus = new ArrayList<>();


    List<String> products;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hirecvwriter);

        // Marks this user in the push-notification service as having opened this screen; put only
        // throws for invalid names or values, so the catch only prints the trace.
        JSONObject extras = new JSONObject();
        try {
            extras.put("HIRECVWRITER", "HIRECVWRITER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OneSignal.sendTags(extras);




        // The banner is only built when the stored int under "key" is not 2; a missing entry reads
        // as 0, so ads show by default.
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int keyValue = prefs1.getInt("key", 0);
        if (keyValue != 2) {


            frameLayout = (FrameLayout) findViewById(R.id.adView);
            // The AdView is created in code and added to the layout's container; its size is set
            // later in loadBanner, before the ad is requested.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_hirecvwriter));

            frameLayout.addView(mAdView);
            loadBanner(mAdView);



        }




        fullname = findViewById(R.id.fullnamehirecv);
        email = findViewById(R.id.emailhirecv);



        // These five strings are the same ids the button handlers store and submit passes to
        // purchase.
        consumableIdsskus.add("500");
        consumableIdsskus.add("400");
        consumableIdsskus.add("300");
        consumableIdsskus.add("200");
        consumableIdsskus.add("visual_resume");

        fivehundred = findViewById(R.id.fivehundred);
        fivehundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked background here, plain ones for the rest; the visual résumé button uses
                // its own mipmap images rather than the shared drawables.
                fivehundred.setBackgroundResource(R.drawable.btn_bg_package_checked);
                fourhundred.setBackgroundResource(R.drawable.btn_bg_package);
                threehundred.setBackgroundResource(R.drawable.btn_bg_package);
                twohundred.setBackgroundResource(R.drawable.btn_bg_package);
                visual_resume.setBackgroundResource(R.mipmap.btn_visual_cv);
                selectedpackage = "500";
            }
        });
        fourhundred = findViewById(R.id.fourhundred);
        fourhundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourhundred.setBackgroundResource(R.drawable.btn_bg_package_checked);
                fivehundred.setBackgroundResource(R.drawable.btn_bg_package);
                threehundred.setBackgroundResource(R.drawable.btn_bg_package);
                twohundred.setBackgroundResource(R.drawable.btn_bg_package);
                visual_resume.setBackgroundResource(R.mipmap.btn_visual_cv);
                selectedpackage = "400";

            }
        });
        threehundred = findViewById(R.id.threehundred);
        threehundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threehundred.setBackgroundResource(R.drawable.btn_bg_package_checked);
                fourhundred.setBackgroundResource(R.drawable.btn_bg_package);
                fivehundred.setBackgroundResource(R.drawable.btn_bg_package);
                twohundred.setBackgroundResource(R.drawable.btn_bg_package);
                visual_resume.setBackgroundResource(R.mipmap.btn_visual_cv);
                selectedpackage = "300";

            }
        });
        twohundred = findViewById(R.id.twohundred);
        twohundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twohundred.setBackgroundResource(R.drawable.btn_bg_package_checked);
                threehundred.setBackgroundResource(R.drawable.btn_bg_package);
                fourhundred.setBackgroundResource(R.drawable.btn_bg_package);
                fivehundred.setBackgroundResource(R.drawable.btn_bg_package);
                visual_resume.setBackgroundResource(R.mipmap.btn_visual_cv);
                selectedpackage = "200";

            }
        });
        visual_resume = findViewById(R.id.visualresume);
        visual_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twohundred.setBackgroundResource(R.drawable.btn_bg_package);
                threehundred.setBackgroundResource(R.drawable.btn_bg_package);
                fourhundred.setBackgroundResource(R.drawable.btn_bg_package);
                fivehundred.setBackgroundResource(R.drawable.btn_bg_package);
                visual_resume.setBackgroundResource(R.mipmap.btn_visual_cv_checked);
                selectedpackage="visual_resume";


            }
        });

        // Back behaves like the system back action and leaves the screen without buying.
        backbtn=findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields must be non-empty; the text is not trimmed, so a single space counts
                // as filled. With both filled but no package chosen, the empty-selection branch
                // shows a toast and no purchase starts.
                if (!fullname.getText().toString().isEmpty() && !email.getText().toString().isEmpty()) {


                    // Each branch passes the same string it compared against, so a purchase starts
                    // for exactly the id held in selectedpackage when it is one of the five.
                    if (selectedpackage.equals("500")) {
                        billingConnector.purchase(HireCVWriter.this, "500");
                    } else if (selectedpackage.equals("400")) {
                        billingConnector.purchase(HireCVWriter.this, "400");
                    } else if (selectedpackage.equals("300")) {
                        billingConnector.purchase(HireCVWriter.this, "300");
                    } else if (selectedpackage.equals("200")) {
                        billingConnector.purchase(HireCVWriter.this, "200");
                    } else if (selectedpackage.equals("visual_resume")) {
                        billingConnector.purchase(HireCVWriter.this, "visual_resume");
                    } else if (selectedpackage.isEmpty()) {
                        Toast.makeText(HireCVWriter.this, "Please Select Package...", Toast.LENGTH_SHORT).show();
                    }


                } else {


                    Toast.makeText(HireCVWriter.this, "Please Fill All Fields...", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Runs after the id list is filled; the connector it builds is the one the submit handler
        // uses.
        initializeBillingClient(consumableIdsskus);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Opens a mail app through a mailto URI with a fixed body asking to resend the purchased
     * product.
     */
    public void callEmail() {
        Intent Email = new Intent(Intent.ACTION_VIEW);
        Email.setData(Uri.parse("mailto:support@mail.example"));

        Email.putExtra(Intent.EXTRA_TEXT, "Re-email for the product i have purchased!");
        startActivity(Email);
    }

    @Override
    public void onDestroy() {
        // mAdView is only non-null when the ad branch in onCreate ran.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();


    }


    /**
     * Sets the adaptive size before loadAd, since the request uses the size already on the view.
     */
    private void loadBanner(AdView mAdView) {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * for example 1080 px at density 2.75 gives 392.7, truncated by the cast to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Copies the ids into a new list for the connector. autoAcknowledge and autoConsume let the
     * library acknowledge and consume each purchase itself, so a consumable package can be bought
     * again; the listener below receives the results.
     */
    private void initializeBillingClient(List<String> consumableIds) {
        final List<String> consumableSkuIds = new ArrayList<>();


        consumableSkuIds.addAll(consumableIds);

        // The public key string resource is handed to the connector along with the consumable ids.
        billingConnector = new BillingConnector(this, getResources().getString(R.string.pub_key))
                .setConsumableIds(consumableSkuIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<SkuInfo> skuDetails) {

                // Keeps the details of each fetched product in fetchedSkuInfoList.
                for (SkuInfo skuInfo : skuDetails) {
                    String sku = skuInfo.getSku();
                    String price = skuInfo.getPrice();


                    fetchedSkuInfoList.add(skuInfo);
                }
            }

            @Override
            public void onPurchasedProductsFetched(@NonNull List<PurchaseInfo> purchases) {
                for (PurchaseInfo purchase : purchases) {
                    String sku = purchase.getSku();
                }
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {

                // For each completed purchase the order id is shown in a long toast, then an email
                // is prepared with the order id, purchase token, product id and the address typed
                // in the form at that moment.
                for (PurchaseInfo purchase : purchases) {
                    String sku = purchase.getSku();
                    String purchaseToken = purchase.getPurchaseToken();


                    Toast.makeText(HireCVWriter.this, "We get your Request for Resume package " + purchase.getOrderId() + " we will contact on your email soon ", Toast.LENGTH_LONG).show();


                    String[] TO = {"support@mail.example"};
                    String[] CC = {"Hire CV Writer"};
                    // ACTION_SEND with a chooser lets the user pick any app that can send this
                    // plain-text message.
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);


                    emailIntent.setData(Uri.parse("mailto:support@mail.example"));
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    emailIntent.putExtra(Intent.EXTRA_CC, CC);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hired CV Writer Product ID: " + purchase.getSku());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Thanks for hiring us. \nYour transaction ID is: " + purchase.getOrderId() + " \n Your purchase Token: " + purchase.getPurchaseToken() + " \n Your Product ID: " + purchase.getSku() + "\n Your Email: " + email.getText().toString());

                    // finish() only runs once the chooser has started; if no app can handle the
                    // intent, the toast appears and the screen stays open.
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        finish();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(HireCVWriter.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }


                    // Added after the email step, whether or not a mail app was found.
                    purchasedInfoList.add(purchase);
                }
            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {
                String sku = purchase.getSku();

            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {
                String sku = purchase.getSku();


            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
                // Every listed case falls through to the same break, so all error types reach the
                // same log and toast below.
                switch (response.getErrorType()) {
                    case CLIENT_NOT_READY:

                    case CLIENT_DISCONNECTED:

                    case SKU_NOT_EXIST:

                    case CONSUME_ERROR:

                    case ACKNOWLEDGE_ERROR:

                    case ACKNOWLEDGE_WARNING:

                    case FETCH_PURCHASED_PRODUCTS_ERROR:

                    case BILLING_ERROR:

                    case USER_CANCELED:

                    case SERVICE_UNAVAILABLE:

                    case BILLING_UNAVAILABLE:

                    case ITEM_UNAVAILABLE:

                    case DEVELOPER_ERROR:

                    case ERROR:

                    case ITEM_ALREADY_OWNED:

                    case ITEM_NOT_OWNED:
                        break;

                }


                // Logs and shows the error type, numeric response code and debug message; a user
                // cancelling the purchase flow also ends up in this toast.
                Log.d("BillingConnector", "Error type: " + response.getErrorType() + " Response code: " + response.getResponseCode() + " Message: " + response.getDebugMessage());
                Toast.makeText(HireCVWriter.this, "Error type: " + response.getErrorType() + " Response code: " + response.getResponseCode() + " Message: " + response.getDebugMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }



}
