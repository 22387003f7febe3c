/*
 * Shows the user's resume profiles as a two-column grid and lets them add new named profiles
 * through a dialog. Profiles are kept in profileList, which backs the adapter, and are saved as
 * one JSON list under the "profiles" key of the "ProfilesPref" preferences. After three profiles,
 * adding more needs the "add_profile" in-app purchase, recorded as a flag in the "purchases"
 * preferences. On create, it also shows the interstitial ad cached in a static field of MainPage
 * and loads the next one, unless the stored int "key" is 2. The purchase callback saves the flag
 * and reopens the add dialog, so buying flows straight into adding a profile.
 */
package talrenix.pk.resumemaker.Activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import talrenix.pk.resumemaker.MVC.Profiles;
import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.adaptors.Profile_Adopter;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Profile_Activity extends AppCompatActivity {
    public static final String ProfilesNamePref = "ProfilesPref";
    public static final String Profiles = "profiles";
    Button addnewprofile;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so each add() shows on screen only after
     * notifyDataSetChanged(). After prepareProfilesData() runs, index 0 holds the default profile
     * "My Profile".
     */
    private List<Profiles> profileList = new ArrayList<>();
    private Profile_Adopter mAdapter;
    SharedPreferences sharedpreferences;
    private AdView mAdView;
    FrameLayout frameLayout;



    private BillingConnector billingConnector;
    List<String> products;
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();
    /**
     * Points at the "purchases" file, where "add_profile" maps to "Purchased" once bought; the
     * click handler reads it.
     */
    public SharedPreferences prefs;
    SharedPreferences sharedPreferences;
    int savedValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        recyclerView = findViewById(R.id.profile_recycler_view);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to 0 when nothing is stored, so ads are handled unless the value is exactly 2.
        savedValue = sharedPreferences.getInt("key", 0);
        if (savedValue!=2){
            // With no ad cached, this only starts a load, so nothing shows on this visit. With one
            // cached, it is shown and the field is cleared before reloading, so the same ad is not
            // shown twice; onAdLoaded later fills the field again.
            if(MainPage.interstial_id_addnewprofile == null){
                InitAddNewProfileAds(getString(R.string.interstial_id_addnewprofile));
            }
            else
            {
                MainPage.interstial_id_addnewprofile.show(Profile_Activity.this);
                MainPage.interstial_id_addnewprofile = null;
                InitAddNewProfileAds(getString(R.string.interstial_id_addnewprofile));
            }
        }

        prefs = getSharedPreferences("purchases", MODE_PRIVATE);
        // The adapter is attached before prepareProfilesData() fills the list, so its notify calls
        // have a live adapter to update.
        mAdapter = new Profile_Adopter(profileList);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        prepareProfilesData();
        // The add dialog saves through this reference; prepareProfilesData() has already assigned
        // the same file.
        sharedpreferences = getSharedPreferences(ProfilesNamePref,
                Context.MODE_PRIVATE);
        addnewprofile = findViewById(R.id.addnewprofile);

        addnewprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up to three profiles are free; more need the "add_profile" purchase.
                if (profileList.size()<3){
                    AddnewProfilePopUp(Profile_Activity.this);
                }
                else
                {
                    // The empty default means "not bought", so without the flag the purchase
                    // dialog opens.
                    if (prefs.getString("add_profile","").equals("Purchased")){
                        AddnewProfilePopUp(Profile_Activity.this);
                    }
                    else
                    {
                        showadd_profileDialog(Profile_Activity.this);
                    }


                }


            }
        });

        // billingConnector is only used from the purchase dialog, which opens after a click, so
        // creating it last in onCreate still precedes any use.
        initializeBillingClient();
    }

    /**
     * Puts the default profile first if the list is empty, then appends the saved names. The saved
     * JSON is the whole list, default included, which is why reading starts at 1. Example: stored
     * ["My Profile","Work"] gives the list My Profile, Work and not a duplicate default.
     */
    private void prepareProfilesData() {

        if (profileList.isEmpty()){
            Profiles nm;
            nm = new Profiles("My Profile");
            profileList.add(nm);
            mAdapter.notifyDataSetChanged();
        }

        sharedpreferences = getSharedPreferences(ProfilesNamePref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        Gson gson = new Gson();
        // An empty string is returned when nothing was saved yet; Gson parses it to null, so only
        // the default profile remains.
        String json = sharedpreferences.getString(Profiles, "");
        Type type = new TypeToken<List<Profiles>>() {}.getType();
        List<Profiles> name = gson.fromJson(json, type);
        if (name!=null)
        {
            // Index 0 is the default profile, which was already added above.
            for (int i =1; i<name.size();i++)
            {
                Profiles nm;
                // A fresh Profiles is made from each name, so only the name is carried over from
                // the stored objects.
                nm = new Profiles(name.get(i).getProfile_Name());
                profileList.add(nm);
                mAdapter.notifyDataSetChanged();
            }

        }

    }
    /**
     * The duplicate flag is kept across dialog openings. It is set by the add button's scan and
     * cleared by the text watcher, so after an "already exists" error, editing the name allows a
     * new check.
     */
    boolean allreadyexist = false;
    private void AddnewProfilePopUp(Context context) {
        final Dialog dialog = new Dialog(context,R.style.CustomDialog);
        dialog.setContentView(R.layout.addnewprofilepopup);


        EditText ProfileName = dialog.findViewById(R.id.profilename);
        ImageButton add = dialog.findViewById(R.id.add);
        ImageButton cancle = dialog.findViewById(R.id.cancel);
        dialog.create();
        dialog.show();
        // All three callbacks clear the flag, so any edit to the name drops a stale duplicate
        // result.
        ProfileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                allreadyexist = false;

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                allreadyexist = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                allreadyexist = false;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is compared as typed, without trimming and case-sensitively, so "work"
                // is accepted next to "Work".
                String value = ProfileName.getText().toString();

                    // The scan covers every entry, including the default at index 0, so "My
                    // Profile" cannot be added again.
                    for (int i =0; i<profileList.size();i++)
                    {

                       if (profileList.get(i).getProfile_Name().equals(value))
                       {
                            allreadyexist = true;
                       }
                    }

                    // The empty check comes after the scan, but an empty name gets its own error
                    // whatever the flag holds.
                    if (!value.isEmpty()){
                        if (allreadyexist){
                            ProfileName.setError("Profile Name Already Exists");
                        }
                        else
                        {
                            Profiles nm = new Profiles(value);
                            profileList.add(nm);
                            mAdapter.notifyDataSetChanged();
                            SharedPreferences.Editor edit = sharedpreferences.edit();
                            Gson gson = new Gson();
                            // The whole list is written again, default included, which matches
                            // prepareProfilesData() skipping index 0 when it reads it back.
                            String json = gson.toJson(profileList);
                            edit.putString(Profiles, json);
                            edit.apply();
                            edit.commit();
                            // The dialog closes only on success; on either error it stays open
                            // with the error shown on the field.
                            dialog.dismiss();
                        }

                    }
                    else
                    {
                        ProfileName.setError("Please Enter Profile Name");
                    }




            }
        });
    }
    /**
     * Asks the user to buy extra profiles; confirming starts the Play purchase for "add_profile"
     * and the result arrives in onProductsPurchased.
     */
    public void showadd_profileDialog(Context context) {
        final Dialog dialog = new Dialog(context,R.style.CustomDialog);
        dialog.setContentView(R.layout.multiprofilepopup);
        ImageButton btn_confirm = dialog.findViewById(R.id.btn_confirm_profile);
        ImageButton btn_cancel = dialog.findViewById(R.id.btn_cancel_profile);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs an Activity context; the only caller passes
                // Profile_Activity.this.
                billingConnector.purchase((Activity) context, "add_profile");
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.create();

        dialog.show();

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the grid each time the screen returns, on top of the notify calls made after
        // each change.
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Registers "add_profile" as the only consumable product, sets up acknowledging and consuming,
     * and wires the event listener that records the purchase.
     */
    private void initializeBillingClient() {

        List<String> products = new ArrayList<>();
        products.add("add_profile");
        billingConnector = new BillingConnector(this, getResources().getString(R.string.pub_key))
                .setConsumableIds(products)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<SkuInfo> skuDetails) {

                // Every fetched product is kept in fetchedSkuInfoList, whatever its ID.
                for (SkuInfo skuInfo : skuDetails) {
                    String sku = skuInfo.getSku();
                    String price = skuInfo.getPrice();
                    if (sku.equalsIgnoreCase("add_profile")) {

                    }


                    fetchedSkuInfoList.add(skuInfo);

                }
            }

            @Override
            public void onPurchasedProductsFetched(@NonNull List<PurchaseInfo> purchases) {

                for (PurchaseInfo purchaseInfo : purchases) {
                    String sku = purchaseInfo.getSku();
                    if (sku.equalsIgnoreCase("add_profile")) {
                    }



                }
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {

                for (PurchaseInfo purchaseInfo : purchases) {
                    String sku = purchaseInfo.getSku();
                    String purchaseToken = purchaseInfo.getPurchaseToken();
                    // On purchase, the flag is saved so later taps past three profiles open the
                    // add dialog directly, and the dialog opens now so the user can go on.
                    if (sku.equalsIgnoreCase("add_profile")) {
                        // This is the same "purchases" file that onCreate opened, so the click
                        // handler sees the new value.
                        prefs =
                                getSharedPreferences("purchases", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("add_profile", "Purchased");
                        editor.apply();
                        editor.commit();
                        AddnewProfilePopUp(Profile_Activity.this);
                    }

                    // Every purchase reported here is recorded, not only "add_profile".
                    purchasedInfoList.add(purchaseInfo);

                }
            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {

                String sku = purchase.getSku();
                if (sku.equalsIgnoreCase("add_profile")) {
                }
            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {
                String sku = purchase.getSku();
                if (sku.equalsIgnoreCase("add_profile")) {
                }
            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, BillingResponse response) {
                // Every listed error type only breaks, so a failed or cancelled purchase leaves
                // the flag unset and the next tap past the limit shows the purchase dialog again.
                switch (response.getErrorType()) {
                    case CLIENT_NOT_READY:
                        break;
                    case CLIENT_DISCONNECTED:
                        break;
                    case SKU_NOT_EXIST:
                        break;
                    case CONSUME_ERROR:
                        break;
                    case ACKNOWLEDGE_ERROR:
                        break;
                    case ACKNOWLEDGE_WARNING:
                        break;
                    case FETCH_PURCHASED_PRODUCTS_ERROR:
                        break;
                    case BILLING_ERROR:
                        break;
                    case USER_CANCELED:
                        break;
                    case SERVICE_UNAVAILABLE:
                        break;
                    case BILLING_UNAVAILABLE:
                        break;
                    case ITEM_UNAVAILABLE:
                        break;
                    case DEVELOPER_ERROR:
                        break;
                    case ERROR:
                        break;
                    case ITEM_ALREADY_OWNED:
                        break;
                    case ITEM_NOT_OWNED:
                        break;
                }
            }
        });
    }
    /**
     * Loads one interstitial into MainPage's static field, which onCreate reads on the next visit.
     * The field is shared, so it outlives this activity.
     */
    private void InitAddNewProfileAds(String interstial_id) {
        InterstitialAd.load(Profile_Activity.this,interstial_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Cache the loaded ad so it can be shown on the next visit.
                MainPage.interstial_id_addnewprofile = interstitialAd;


            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad cached, so the next onCreate starts a new load
                // instead of showing one.
                MainPage.interstial_id_addnewprofile = null;

            }
        });
    }
}
