/*
 * Builds a cover letter preview as an HTML page in a WebView from saved sender and recipient
 * fields, and lets the user export it to PDF, email it or share it through a download-and-share
 * helper. onCreate reads preferences and swaps blank fields for sample text. It then appends the
 * page in order: styles, sender block, recipient block, salutation, body, signature and an
 * optional promo image. A stored purchase flag decides whether that image appears and whether
 * downloading first offers an in-app purchase. A separate preference value of 2 skips banner and
 * interstitial ads, and the interstitial is kept in a static field on MainPage so one loaded here
 * is shown on a later download or visit.
 */
package talrenix.pk.resumemaker.coverletter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.onesignal.OneSignal;

import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.utils.Downloadandshare;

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
import static talrenix.pk.resumemaker.utils.HtmlText.esc;

public class Basiccoverletter extends AppCompatActivity {

    /**
     * Name of the private preferences file the cover letter fields are read from; each key
     * constant below names one field in that file and is read once in settingSavedData.
     */
    public final String coverletterSharedPreferancekey = "CoverPref";
    public final String nameKey = "namekey";
    public final String designationKey = "designationkey";
    public final String addressKey = "addresskey";
    public final String phoneKey = "phonekey";
    public final String emailKey = "emailkey";
    public final String sendtotitleKey = "sendtotitlekey";
    public final String tosendnameKey = "tosendnamekey";
    public final String tosenddesignationKey = "tosenddesignationkey";
    public final String tosendaddresskey = "tosendaddresskey";
    public final String tosenddateKey = "tosenddatekey";
    public final String descriptionKey = "descriptionkey";
    public final String signatureKey = "signaturekey";
    public SharedPreferences coverletterSharedPreferences;
    /**
     * Holds the whole page while onCreate appends its fragments in order. Because it is created
     * with the instance, the restart after a purchase starts from an empty builder instead of
     * appending a second copy.
     */
    StringBuilder htmlContent = new StringBuilder();
    /**
     * After settingSavedData these hold HTML-escaped field values, and checkforEmpty then replaces
     * blank ones with sample text, so none is empty when the page is formatted.
     */
    String name,
            desc,
            designation,
            address,
            phone,
            email,
            sendtotitle,
            tosendname,
            tosenddesi,
            tosendaddress,
            senddate,
            signature;
    FrameLayout frameLayout;
    /**
     * Value stored under "key" in the default preferences. Exactly 2 skips all banner and
     * interstitial setup; any other value, including the default 0, loads ads. It is also passed
     * to the email and share helpers.
     */
    int savedValue;
    SharedPreferences sharedPreferences;

    // The WebView for display the HTML file
    static WebView webView;

    //Ads
    private AdView mAdView;

    /**
     * Stored so the listeners and helper calls below can pass this activity as their Context
     * without qualifying the outer class.
     */
    Activity activity;
    Downloadandshare downloadandshare;

    //Save to pdf
    File[] directory;

    //FAB
    FloatingActionButton fab, downloadfab, emailfab, sharefab, videofab;
    /**
     * True while the four option buttons are slid out; the main button and the back key both read
     * it to decide between opening and closing the menu.
     */
    boolean isFABOpen = false;

    //In App Purchase
    static int purchased;
    /**
     * The "purchases" file whose "purchased" int controls the promo logo; the billing listener
     * sets it to 1 after a matching purchase.
     */
    SharedPreferences myPrefs;
    SharedPreferences.Editor editor;
    /**
     * Built and connected at the end of onCreate, so removelogo's purchase call relies on onCreate
     * having finished first.
     */
    private BillingConnector billingConnector;
    /**
     * Collect every purchase and product reported by the billing listener, including ones whose id
     * does not match the requested product.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();

    // In app purchase product ids
    List<String> products;


    /**
     * Runs before the activity is attached to a context, so it only stores references; the
     * activity reference is first used as a Context from onCreate onward.
     */
    public Basiccoverletter() {
        this.downloadandshare = new Downloadandshare();
        this.activity = Basiccoverletter.this;
    }

    /**
     * Swaps the parenthesised platform part of the user agent for a desktop Linux one, then turns
     * on wide viewport and overview mode so the page lays out at desktop width and is scaled to
     * fit. For example, "Mozilla/5.0 (Linux; Android 13) AppleWebKit" becomes "Mozilla/5.0 (X11;
     * Linux x86_64) AppleWebKit". Passing false clears the custom agent and turns both layout
     * settings off.
     */
    public void setDesktopMode(WebView webView, boolean enabled) {
        String newUserAgent = webView.getSettings().getUserAgentString();
        if (enabled) {
            try {
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")" inclusive. If either
                // bracket is missing, indexOf yields -1 and substring throws; the catch then
                // leaves the agent unchanged, while the viewport settings below are still applied.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);
                newUserAgent = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes the WebView fall back to its default string.
            newUserAgent = null;
        }
        webView.getSettings().setUserAgentString(newUserAgent);
        webView.getSettings().setUseWideViewPort(enabled);
        webView.getSettings().setLoadWithOverviewMode(enabled);
        // Reload makes the new agent and viewport take effect on content already loaded; in
        // onCreate this runs before any page is loaded.
        webView.reload();
    }

    /**
     * Each stored value goes through esc before it can reach the HTML, and a missing key reads as
     * an empty string, which checkforEmpty later replaces.
     */
    private void settingSavedData() {
        // Restore preferences
        name = esc(coverletterSharedPreferences.getString(nameKey, ""));
        designation = esc(coverletterSharedPreferences.getString(designationKey, ""));
        address = esc(coverletterSharedPreferences.getString(addressKey, ""));
        phone = esc(coverletterSharedPreferences.getString(phoneKey, ""));
        email = esc(coverletterSharedPreferences.getString(emailKey, ""));
        sendtotitle = esc(coverletterSharedPreferences.getString(sendtotitleKey, ""));
        tosendname = esc(coverletterSharedPreferences.getString(tosendnameKey, ""));
        tosenddesi = esc(coverletterSharedPreferences.getString(tosenddesignationKey, ""));
        tosendaddress = esc(coverletterSharedPreferences.getString(tosendaddresskey, ""));
        senddate = esc(coverletterSharedPreferences.getString(tosenddateKey, ""));
        desc = esc(coverletterSharedPreferences.getString(descriptionKey, ""));
        // Runs after escaping so the inserted tags are not escaped themselves and still break
        // lines; both \n and \r\n are matched, so "a\r\nb" becomes "a<br />b".
        desc=desc.replaceAll("\\r?\\n","<br />");

        signature = esc(coverletterSharedPreferences.getString(signatureKey, ""));
        // Passes the freshly read field values as arguments; checkforEmpty tests those copies but
        // writes its defaults back to the fields.
        checkforEmpty(name, designation, address, phone, email, sendtotitle, tosendname, tosenddesi, tosendaddress, senddate, desc, signature);
    }

    /**
     * Parameters shadow the fields, so each test reads the passed value and each default is
     * written through this. Only a zero-length value is replaced; whitespace-only text counts as
     * filled. The sample values skip esc and the newline conversion, so they are inserted into the
     * page as written.
     */
    private void checkforEmpty(String name, String designation, String address, String phone, String email, String sendtotitle, String tosendname, String tosenddesi, String tosendaddress, String senddate, String desc, String signature) {
        if (sendtotitle.isEmpty()) {
            this.sendtotitle = "Mr. ";
        }
        if (name.isEmpty()) {
            this.name = "John Doe";
        }

        if (designation.isEmpty()) {
            this.designation = "Resume Maker";
        }
        if (address.isEmpty()) {
            this.address = "12 Sample Street, Springfield, ST, 00000";
        }
        if (phone.isEmpty()) {
            this.phone = "(555) 010-0199";
        }
        if (email.isEmpty()) {
            this.email = "sender@mail.example";
        }
        if (tosendname.isEmpty()) {
            this.tosendname = "Karen Smith";
        }
        if (tosenddesi.isEmpty()) {
            this.tosenddesi = "Marketer";
        }
        if (tosendaddress.isEmpty()) {
            this.tosendaddress = "34 Example Avenue, Riverton, ST, 00000";
        }
        if (senddate.isEmpty()) {
            this.senddate = "12 Jan, 2019";
        }
        if (desc.isEmpty()) {
            // The default body carries its own break tags because it skips the newline-to-<br />
            // conversion that user text gets in settingSavedData.
            this.desc = "Refer to a time you took the lead on an important project or how you introduced a new system to improve productivity. Once you get more experience, your cover letter is a great place to call out key statistics and sales growth numbers, because you'll have more measurable results to draw upon.\n" +
                    "</br>Your cover letter is your opportunity to set yourself apart from the competition. Use this coveted space to demonstrate your experience, knowledge, and performance. Leave the hiring manager with no doubt that you could perform the job duties at the highest level.\n" +
                    "</br>To help you craft the best cover letter, we’re providing you with some examples to review. Let the content inspire your own cover letter. Think about the most important things you have done in your career thus far and use these experiences to your advantage in your cover letter. \n" +
                    "</br>It’s essential that you customize each cover letter to the job that you are applying. After all, each position values different experiences and responsibilities, and you will want to showcase different situations and career highlights based on the specific job you are seeking. This will only increase your chances of securing that coveted interview.\n";
        }
        if (signature.isEmpty()) {
            this.signature = "John Doe";
        }
    }


    /**
     * Linear search of products for an exact, case-sensitive match of the given id; returns false
     * when none matches.
     */
    public boolean isPurchasedFound(String prID) {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).equals(prID)) {
                return true;
            }
        }
        return false;
    }

    // Creates the activity when it is started used for initialisation
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: preferences are read before the ad and logo decisions,
        // settingSavedData runs before the page is formatted, the WebView is looked up before
        // setDesktopMode, and billing is connected last.
        super.onCreate(savedInstanceState);

        //Adding layout to the Java file.
        setContentView(R.layout.activity_resume_four);

        // Get access to the directory where the PDF would be stored
        directory = ContextCompat.getExternalFilesDirs(activity, Environment.DIRECTORY_DCIM+ "/ResumeMaker/");

        //Restoring Saved Data
        coverletterSharedPreferences = getSharedPreferences(coverletterSharedPreferancekey, Context.MODE_PRIVATE);
        editor = coverletterSharedPreferences.edit();

        //To check whether user has purchased remove logo
        myPrefs = this.getSharedPreferences("purchases", Context.MODE_PRIVATE);
        // 0, which is also the default when nothing has been stored, means not purchased: the
        // promo logo is added and download first shows the remove-logo dialog.
        purchased = myPrefs.getInt("purchased", 0);

        // Get free/paid user saved value
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        savedValue = sharedPreferences.getInt("key", 0);

        //Initialize Ads if user is not paid
        if (savedValue != 2) {
            //Ads
            frameLayout = (FrameLayout) findViewById(R.id.adView);
            // The banner is created in code and added to the frame before loadBanner, which has to
            // set the adaptive size before loadAd.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.banner_id_coverlater_main));
            frameLayout.addView(mAdView);
            loadBanner(mAdView);
            //Loading Interstial ads
            if (MainPage.interstial_coverletter != null) {
                // An interstitial preloaded by an earlier visit is shown once, the shared static
                // is cleared so it is not shown again, and a new one is requested. Both branches
                // call InitCoverLetterAds, so a fresh ad is always requested here.
                MainPage.interstial_coverletter.show(this);
                MainPage.interstial_coverletter = null;
                InitCoverLetterAds();
            } else {
                //Loading Interstial ads
                InitCoverLetterAds();
            }
        }

        // Must run before the page is built, because the String.format calls below read the fields
        // it fills.
        settingSavedData();

        // Initializing FAB
        fab = (FloatingActionButton) findViewById(R.id.fab);
        downloadfab = (FloatingActionButton) findViewById(R.id.downloadfab);
        emailfab = (FloatingActionButton) findViewById(R.id.emailfab);
        sharefab = (FloatingActionButton) findViewById(R.id.sharefab);
        videofab = (FloatingActionButton) findViewById(R.id.videofab);
        // The WebView field is static, so this overwrites any reference left by an earlier
        // instance; onDestroy relies on that when deciding whether to clear it.
        webView = findViewById(R.id.webView);


        //OnClick of FAB to show different Options
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the option menu; both branches flip isFABOpen inside the called method.
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        //Onclick of Download FAB
        downloadfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Logging custom events
                JSONObject sendTags = new JSONObject();
                try {
                    // Marks this user with a COVERLETTER tag through the OneSignal library before
                    // any ad or export step; a JSON error is only printed.
                    sendTags.put("COVERLETTER", "COVERLETTER");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OneSignal.sendTags(sendTags);

                //Loading Interstial ads
                if (savedValue != 2) {
                    // Same show-once-then-reload pattern as in onCreate, so a download tap can
                    // show the interstitial preloaded on entry.
                    if (MainPage.interstial_coverletter != null) {
                        MainPage.interstial_coverletter.show(Basiccoverletter.this);
                        MainPage.interstial_coverletter = null;
                        InitCoverLetterAds();
                    } else {
                        //Loading Interstial ads
                        InitCoverLetterAds();
                    }
                }

                //To remove logo
                if (purchased == 0) {
                    // Unpurchased users go through the dialog, which either starts the purchase or
                    // exports with the logo and does its own permission check.
                    removelogo(webView);
                } else {
                    // A false result has already asked for permission, and it only shows a toast
                    // here, so the user taps download again after granting.
                    if (isStoragePermissionGranted()) {
                        // Prints the WebView as currently rendered, so the PDF matches the
                        // on-screen page, including the print-only CSS rules.
                        downloadandshare.createWebPrintJob(directory[0], activity, webView);

                    } else {
                        Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //onClick of Video Fab
        videofab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the link to whichever installed app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=UoEdfNJMOdo")));
            }
        });

        //onClick of email fab
        emailfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {

                    // Passes the WebView and the ad-tier value to the helper, which produces the
                    // email from the page now shown.
                    downloadandshare.emailfab(directory[0], activity, webView, savedValue);
                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Email Resume", Toast.LENGTH_LONG).show();

                }
            }
        });

        //onClick of share fab
        sharefab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {

                    // Same permission gate as email; the helper receives the shown page and the
                    // ad-tier value.
                    downloadandshare.sharefab(directory[0], activity, webView, savedValue);

                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission to Share Resume", Toast.LENGTH_LONG).show();

                }
            }
        });

        //UnderLying Html file.
        //Desktop Mode of webview is set to true so that webview does not change anything in the html  file.
        setDesktopMode(webView, true);
        // Builds the head and styles. Every literal percent is written as %% because the text
        // passes through String.format even with no arguments, and a lone % before a character
        // like ";" would throw UnknownFormatConversionException. The @page margin of 0 and the
        // print media rule shape the exported PDF.
        htmlContent.append(String.format(
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\" />\n" +
                        "	<title>Basic Cover Letter</title>\n" +
                        "	<style type=\"text/css\">\n" +
                        "		\n" +
                        "body {\n" +
                        "    padding: 0px;\n" +
                        "    margin: 0px;\n" +
                        "}\n" +
                        ".header-image{\n" +
                        "\tbackground-image: url(\"file:///android_asset/basiccoverletter/bg.jpg\");\n" +
                        "    background-repeat: no-repeat;\n" +
                        "    background-size: 100%% 250%%;\n" +
                        "    background-position:right bottom;\n" +
                        "}\n" +
                        ".senderinformation {\n" +
                        "    width: 100%%;\n" +
                        "    display: inline-block;\n" +
                        "}\n" +
                        "\n" +
                        ".sendername {\n" +
                        "    background: cornflowerblue;\n" +
                        "    padding: 25px;\n" +
                        "    margin-top: 10%%;\n" +
                        "    padding-right: 2%%;\n" +
                        "    width: 35%%;\n" +
                        "    float: left;\n" +
                        "}\n" +
                        "\n" +
                        ".sendername .name {\n" +
                        "    color: white;\n" +
                        "    text-align: right;\n" +
                        "    text-transform: uppercase;\n" +
                        "    font-family: sans-serif;\n" +
                        "    font-size: 25px;\n" +
                        "    font-weight: 900;\n" +
                        "}\n" +
                        ".sendername .designation {\n" +
                        "    color: white;\n" +
                        "    text-align: right;\n" +
                        "    font-family: sans-serif;\n" +
                        "}\n" +
                        "\n" +
                        ".senderinfo {\n" +
                        "    float: right;\n" +
                        "    margin-top: 10%%;\n" +
                        "    padding-right: 5%%;\n" +
                        "}\n" +
                        "\n" +
                        ".senderinfo p {\n" +
                        "    margin: 7px;\n" +
                        "    font-size: 16px;\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "   \n" +
                        "\n" +
                        ".to {\n" +
                        "    color: darkgrey;\n" +
                        "    font-style: italic;\n" +
                        "    /*font-size: 21px;*/\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        ".sendtoaddress {\n" +
                        "    /*font-size: 21px;*/\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "\n" +
                        ".sendtodesignation {\n" +
                        "    /*font-size: 21px;*/\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "\n" +
                        ".sendtoname {\n" +
                        "    /*font-size: 21px;*/\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        ".sendto {\n" +
                        "    width: 30%%;\n" +
                        "    margin-top: 10px;\n" +
                        "    margin-left: 10%%;\n" +
                        "    margin-bottom: 3%%;\n" +
                        "}\n" +
                        ".date {\n" +
                        "    color: darkgrey;\n" +
                        "    font-style: italic;\n" +
                        "    /*font-size: 21px;*/\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "\n" +
                        ".dear {\n" +
                        "    display: flex;\n" +
                        "    width: 30%%;\n" +
                        "    margin-left: 10%%;\n" +
                        "    margin-bottom: 3%%;\n" +
                        "}\n" +
                        "\n" +
                        ".dear div {\n" +
                        "    padding-right: 5px;\n" +
                        "    font-size: 21px;\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "\n" +
                        ".description {\n" +
                        "    width: 84%%;\n" +
                        "    margin-left: 10%%;\n" +
                        "    margin-bottom: 3%%;\n" +
                        "    font-size: 21px;\n" +
                        "    font-family: serif;\n" +
                        "    text-align: justify;\n" +
                        "}\n" +
                        "\n" +
                        ".footer {\n" +
                        "    width: 100%%;\n" +
                        "    display: inline-flex;\n" +
                        "}\n" +
                        "\n" +
                        ".sign {\n" +
                        "    width: 80%%;\n" +
                        "    margin-left: 10%%;\n" +
                        "    margin-bottom: 0%%;\n" +
                        "    font-size: 21px;\n" +
                        "    font-family: serif;\n" +
                        "}\n" +
                        "\n" +
                        ".logo {\n" +
                        "    width: 27%%;\n" +
                        "    float: right;\n" +
                        "    margin-right: 5%%;" +
                        "}\n" +
                        "\n" +
                        "@media print {\n" +
                        ".sendto {\n" +
                        "    width: 30%%;\n" +
                        "    margin-left: 10%%;\n" +
                        "}\n" +
                        "\n" +
                        "}\n" +
                        "@page {\n" +
                        "    margin: 0;\n" +
                        "}" +
                        "	</style>\n" +
                        "\n" +
                        "</head><body><div id=\"container\"><div class=\"section sectiontop\">"));
        // User values are placed with %s as escaped when read. desc gets its <br /> tags after
        // escaping, so they still act as line breaks.
        htmlContent.append(String.format(
                "<body>\n" +
                        "\n" +
                        "<div class=\"header-image\"> \n" +
                        "<div class=\"senderinformation\">\n" +
                        "	<div class=\"sendername\">\n" +
                        "		<div class=\"name\">%s</div>\n" +
                        "		<div class=\"designation\">%s</div>\n" +
                        "	</div>", name, designation));


        // The right-hand sender block places email, phone and address beside icons from the Font
        // Awesome stylesheet linked in the head.
        htmlContent.append(String.format(

                "<div class=\"senderinfo\">\n" +
                        "		<p align=\"right\">%s <i class=\"fa fa-envelope\"></i></p>\n" +
                        "		<p align=\"right\">%s <i class=\"fa fa-phone-square\"></i></p>\n" +
                        "		<p align=\"right\">%s <i class=\"fa fa-map-marker\"></i></p>\n" +
                        "</div>", email, phone, address));
        // The leading </div> closes senderinformation, and the final one closes header-image, so
        // the recipient block still sits over the header background.
        htmlContent.append(String.format(

                "</div><div class=\"sendto\">\n" +
                        "	<div class=\"to\">To:</div>\n" +
                        "	<div class=\"sendtoname\">%s</div>\n" +
                        "	<div class=\"sendtodesignation\">%s</div>\n" +
                        "	<div class=\"sendtoaddress\">%s</div>\n" +
                        "	<div class=\"date\">%s</div>\n" +
                        "</div>\n" +
                        "</div>", tosendname, tosenddesi, tosendaddress, senddate));

        // The salutation uses only the first space-separated token of the recipient name, so "Jane
        // Roe" gives "Jane" after the title.
        String tpname[] = tosendname.split(" ");
        String genunename = tpname[0];

        htmlContent.append(String.format(

                "<div class=\"dear\">\n" +
                        "	<div class=\"gender\">%s</div>\n" +
                        "	<div class=\"firstname\">%s</div>\n" +
                        "</div>", sendtotitle, genunename));
        // desc is inserted as already escaped text with its <br /> tags, so user line breaks
        // survive while any other markup in it shows as plain text.
        htmlContent.append(String.format(
                "<div class=\"description\">%s</div>", desc));
        // The footer div opened here is left open so that the optional logo ends up beside the
        // signature; the closing fragment below closes it.
        htmlContent.append(String.format(

                "<div class=\"footer\">\n" +
                        "\n" +
                        "<div class=\"sign\">\n" +
                        "<div class=\"sincerely\">Sincerely,</div>\n" +
                        "<div class=\"signature\">%s</div>\n" +
                        "</div>\n" +
                        "\n", signature));

        // Same flag that routes download through the dialog, so the logo appears exactly when the
        // dialog would offer its removal.
        if (purchased == 0) {
            //If not purchased then show logo
            htmlContent.append(String.format(
                    "<div class=\"logo\"><img src=\"file:///android_asset/basiccoverletter/Promo.webp\"></div>\n"));
        }
        // Closes the footer and the document; the file base URL set below lets the asset image and
        // stylesheet links resolve.
        htmlContent.append(String.format(
                "</div></body>\n" +
                        "</html>"));

        //Htmlcontent is loaded to webview
        webView.loadDataWithBaseURL("file:///", htmlContent.toString(), "text/html", "utf-8", null);
        // Registers the same product id that the dialog's purchase button requests, so
        // onProductsPurchased can match it.
        initializeBillingClient("removelogo");
    }

    //Function to play animation on FAB onClick.
    //This animation is for options to appear
    private void showFABMenu() {
        // Each button moves up by a larger dimension so they stack above the main button; a
        // negative translationY moves a view upward.
        isFABOpen = true;
        downloadfab.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        emailfab.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        sharefab.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        videofab.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
    }

    //Function to play animation on FAB onClick.
    //This animation is to close the options
    private void closeFABMenu() {
        // Translation 0 returns each option to its layout position behind the main button.
        isFABOpen = false;
        downloadfab.animate().translationY(0);
        emailfab.animate().translationY(0);
        sharefab.animate().translationY(0);
        videofab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // With the menu open, back only closes it; a second press leaves the activity.
        if (!isFABOpen) {
            super.onBackPressed();
        } else {
            closeFABMenu();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this activity's view, so a
        // newer instance that has already replaced it, such as the restart after a purchase, keeps
        // its own.
        if (webView == findViewById(R.id.webView)) {
            webView = null;
        }
        // The banner exists only when ads were set up in onCreate, so it is null for users with
        // savedValue 2.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();


    }

    //Method used to check Storage permission
    public boolean isStoragePermissionGranted() {
        // A runtime check happens only from API 23 up to, but not including, API 33. On a denial
        // it fires a request with code 1 and returns false at once, without waiting for the user's
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation, and the app folder needs none from sdk 33

            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    //Showing popup to get user response so that they can remove logo.
    public void removelogo(WebView webView) {
        //show dialog
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        // Two choices are offered: without logo starts the purchase flow, and with logo exports
        // the page as it is. The dialog is dismissed after either tap.
        dialog.setContentView(R.layout.removelogopopup);

        Button Btnwithoutlogo = dialog.findViewById(R.id.withoutlogo);
        Button Btnwithlogo = dialog.findViewById(R.id.withlogo);

        dialog.create();
        dialog.show();
        Btnwithoutlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase result arrives asynchronously in onProductsPurchased, which saves
                // the flag and restarts the activity; the user then downloads again to export
                // without the logo.
                billingConnector.purchase(Basiccoverletter.this, "removelogo");
                dialog.dismiss();

            }
        });

        Btnwithlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    // Exports the WebView passed in, which is the page still showing the logo.
                    downloadandshare.createWebPrintJob(directory[0], activity, webView);

                } else {
                    Toast.makeText(activity, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();

            }
        });

    }


    //Ads
    private void loadBanner(AdView mAdView) {
        // A plain request with no extra targeting, loaded after the size is set, since loadAd
        // needs the size in place.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.setAdSize(getAdSize());
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels for an anchored adaptive
     * banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // For example, 1080 px at density 2.625 is 411.4, truncated by the cast to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    //In app purchase
    private void initializeBillingClient(String skuitem) {

        // Holds the one product id passed in and is registered as consumable. With autoConsume,
        // each purchase is consumed, so the store stops reporting it as owned and the local
        // "purchased" flag is the lasting record.
        List<String> essentialIds = new ArrayList<>();

        essentialIds.add(skuitem);

        // Reads the key from string resources, then chains auto-acknowledge, auto-consume and
        // logging before connect starts the connection; listener events arrive once connected.
        billingConnector = new BillingConnector(this, getResources().getString(R.string.pub_key))
                .setConsumableIds(essentialIds)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();


        // Each callback compares product ids case-insensitively with the id given to this method.
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<SkuInfo> skuDetails) {
                // Every fetched product is appended to fetchedSkuInfoList, whether or not its id
                // matches.
                for (SkuInfo skuInfo : skuDetails) {

                    /*
                     * Here we get the information of the products which we have fetched from the Google Play.
                     */

                    String productId = skuInfo.getSku();
                    String productPrice = skuInfo.getPrice();

                    if (productId.equalsIgnoreCase(skuitem)) {
                    }

                    fetchedSkuInfoList.add(skuInfo);
                }
            }

            @Override
            public void onPurchasedProductsFetched(List<PurchaseInfo> purchases) {
                for (PurchaseInfo purchaseInfo : purchases) {

                    /*
                     * Here we get the purchase information of the products which are purchased by the user.
                     */

                    String productId = purchaseInfo.getSku();

                    if (productId.equalsIgnoreCase(skuitem)) {
                    }
                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchases) {
                // Gets the recent purchases made by the user; a matching id triggers the flag
                // write and restart below.
                for (PurchaseInfo purchaseInfo : purchases) {

                    /*
                     * Here we get the recent purchases made by the user.
                     */

                    String productId = purchaseInfo.getSku();
                    String purchaseToken = purchaseInfo.getPurchaseToken();

                    // Stores 1 under "purchased" in the file onCreate reads, so the restarted
                    // instance leaves out the logo and lets download skip the dialog.
                    if (productId.equalsIgnoreCase(skuitem)) {
                        // Remember the purchase and restart so the logo is left out
                        SharedPreferences.Editor editor = myPrefs.edit();
                        editor.putInt("purchased", 1);
                        editor.apply();
                        editor.commit();
                        // Finishing and restarting with the same intent rebuilds the page from
                        // scratch, because the logo decision is made only in onCreate.
                        finish();
                        startActivity(getIntent());


                    }

                    // Every purchase is appended here, matching or not, after any restart has been
                    // started.
                    purchasedInfoList.add(purchaseInfo);
                }
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                if (purchase.getSku().equalsIgnoreCase(skuitem)) {

                }
            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {
                if (purchase.getSku().equalsIgnoreCase(skuitem)) {

                }
            }

            // Every error type ends in break, so the user sees no message and the purchase flag
            // stays as it was.
            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {

                // Billing errors are ignored
                switch (response.getErrorType()) {

                    case CLIENT_NOT_READY:
                        break;

                    case BILLING_UNAVAILABLE:
                        break;

                    case DEVELOPER_ERROR:
                        break;

                    case USER_CANCELED:
                        break;

                    case ITEM_ALREADY_OWNED:
                        break;

                    case SERVICE_UNAVAILABLE:
                        break;

                    case ERROR:
                        break;

                }


            }
        });
    }


    /**
     * Requests an interstitial asynchronously. The loaded ad is only stored in MainPage's static
     * field, not shown, so it appears on the next download tap or the next time this activity is
     * created.
     */
    private void InitCoverLetterAds() {
        //Loading Interstial ads
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The interstitial unit id comes from string resources, and the load runs without blocking
        // onCreate or the click handler.
        InterstitialAd.load(this,getString(R.string.interstial_id_coverletter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstialAd) {
                        // Replaces any stored ad; the show sites clear the field after showing, so
                        // each loaded ad is shown at most once.
                        MainPage.interstial_coverletter = interstialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the field is set to null, so the next show site finds nothing
                        // to show and requests a fresh ad.
                        MainPage.interstial_coverletter = null;
                    }
                });
    }




}
