/*
 * Shows a screen of seven premium resume templates: each card either starts a Google Play purchase
 * or, once unlocked, opens that template's activity. Unlock state lives in the "purchases"
 * SharedPreferences file as the string "Purchased", one key per template. The state is read into
 * cached String fields in onCreateView and again in onResume, and those reads drive both the
 * labels and the tap behaviour. A BillingConnector is built at the end of onCreateView. Its
 * listener's onProductsPurchased writes the flag, updates the label and opens the bought template.
 * That callback is the only place a new unlock is recorded.
 */
package talrenix.pk.resumemaker.previewfragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.resumes.Crystal.crystal;
import talrenix.pk.resumemaker.resumes.ElegantCardView.ElegantCardView;
import talrenix.pk.resumemaker.resumes.Passion.passion;
import talrenix.pk.resumemaker.resumes.cornova.cornovaMultiPage;
import talrenix.pk.resumemaker.resumes.gracefulResume.gracefulOne;
import talrenix.pk.resumemaker.resumes.grovee.grovee;
import talrenix.pk.resumemaker.resumes.magazinelook.magazine_look;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs an attached activity, because the billing connector, the purchase flow and the resource
 * lookup all go through getActivity() or getResources().
 */
public class Premium extends Fragment {
    Context context;
    /**
     * Built once per onCreateView call by initializeBillingClient; the click listeners read it
     * only when tapped, after it has been assigned.
     */
    private BillingConnector billingConnector;
    ImageView  gracefulview,cornova,magazinelook,grovee,passionview, crystalview,elegantcardviewview;
    /**
     * Product ids handed to the connector: seven ids are appended on each onCreateView, and the
     * list is emptied again by whichever of onPause, onStop, onDetach or onDestroy runs first.
     */
    List<String> consumableIdsskus=new ArrayList<>();
    SharedPreferences myPrefs;
    /**
     * Cached flag per template, either "Purchased" or the default "" when nothing was stored; each
     * card's tap branch decides from these values.
     */
    String graceful_product_id,cornova_multipage_id,magazine_look,grovee_string,passion_string,crystal_string,elegantcardview_string;
    /**
     * Status label on each card, switched to "Purchased" once its template is unlocked.
     */
    TextView purchasetextgracefull,purchasetextcornova,purchasetextmagazine,purchasetextgrovee,purchasetextpassion,purchasetextcrystal,purchasetextelegantcardview;

    List<String> products;
    /**
     * Every PurchaseInfo delivered to onProductsPurchased is appended here, whether or not its sku
     * matched one of the seven templates.
     */
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    /**
     * Filled with the product details the connector reports in onProductsFetched.
     */
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // The view's context is kept because the billing callbacks use it later to build intents,
        // outside the inflation call.
        context = view.getContext();

        purchasetextgracefull = view.findViewById(R.id.purchasetextgracefull);
        purchasetextcornova = view.findViewById(R.id.purchasetextcornova);
        purchasetextmagazine = view.findViewById(R.id.purchasetextmagazine);
        purchasetextgrovee = view.findViewById(R.id.purchasetextgrovee);
        purchasetextpassion = view.findViewById(R.id.purchasetextpassion);
        purchasetextcrystal = view.findViewById(R.id.purchasetextcrystal);
        purchasetextelegantcardview = view.findViewById(R.id.purchasetextelegantcardview);

        // Each unlocked template is stored as "Purchased" under its own key
        myPrefs = context.getSharedPreferences("purchases", 0);
        // Any stored value other than exactly "Purchased", including the missing-key default "",
        // leaves the template locked.
        graceful_product_id =  myPrefs.getString("graceful_product_id", "");
        cornova_multipage_id =  myPrefs.getString("cornova_multipage_id", "");
        magazine_look =  myPrefs.getString("magazine_look", "");
        grovee_string =  myPrefs.getString("grovee", "");
        passion_string =  myPrefs.getString("passion", "");
        crystal_string =  myPrefs.getString("crystal", "");
        // The Elegant Card View flag is kept under "elegantcardview", while its store product id
        // is "elegant_card_view_id"; the other six use the same string for both.
        elegantcardview_string =  myPrefs.getString("elegantcardview", "");

        // Only the unlocked case changes a label, so a locked card keeps whatever text the layout
        // gives it.
        if (graceful_product_id.equals("Purchased")){
            purchasetextgracefull.setText("Purchased");
            // setTextSize(float) takes scaled pixels, so the shorter "Purchased" text is drawn at
            // 10sp.
            purchasetextgracefull.setTextSize(10f);
        }
        if (cornova_multipage_id.equals("Purchased")){
            purchasetextcornova.setText("Purchased");
            purchasetextcornova.setTextSize(10f);
        }
        if (magazine_look.equals("Purchased")){
            purchasetextmagazine.setText("Purchased");
            purchasetextmagazine.setTextSize(10f);
        }
        if (grovee_string.equals("Purchased")){
            purchasetextgrovee.setText("Purchased");
            purchasetextgrovee.setTextSize(10f);

        }
        if (passion_string.equals("Purchased")){
            purchasetextpassion.setText("Purchased");
            purchasetextpassion.setTextSize(10f);

        }
        if (crystal_string.equals("Purchased")){
            purchasetextcrystal.setText("Purchased");
            purchasetextcrystal.setTextSize(10f);

        }

        if (elegantcardview_string.equals("Purchased")){
            purchasetextelegantcardview.setText("Purchased");
            purchasetextelegantcardview.setTextSize(10f);

        }
        // These exact strings must match the ids passed to purchase() below and the sku checks in
        // onProductsPurchased, or a purchase will not be recognised.
        consumableIdsskus.add("graceful_product_id");
        consumableIdsskus.add("cornova_multipage_id");
        consumableIdsskus.add("magazine_look");
        consumableIdsskus.add("grovee");
        consumableIdsskus.add("passion");
        consumableIdsskus.add("crystal");
        // Store id for the Elegant Card View template, which differs from its preference key
        // "elegantcardview".
        consumableIdsskus.add("elegant_card_view_id");

        gracefulview = view.findViewById(R.id.gracefulview);
        gracefulview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached flag is not updated by onProductsPurchased. It is refreshed in
                // onResume, which runs when the user comes back from the template screen that the
                // purchase opened.
                if (! graceful_product_id.equals("Purchased")){
                    // Opens the Play purchase sheet. A successful result comes back later through
                    // onProductsPurchased, not as a return value here.
                    billingConnector.purchase(getActivity(), "graceful_product_id");
                }
                else {
                    startActivity(new Intent(getContext(), gracefulOne.class));
                }
            }
        });
        cornova = view.findViewById(R.id.cornovaview);
        cornova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! cornova_multipage_id.equals("Purchased")){
                    billingConnector.purchase(getActivity(),  "cornova_multipage_id");
                }
                else {
                    startActivity(new Intent(getContext(), cornovaMultiPage.class));
                }

            }
        });

        magazinelook = view.findViewById(R.id.magazineview);
        magazinelook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! magazine_look.equals("Purchased")){
                    billingConnector.purchase(getActivity(),  "magazine_look");
                }
                else {
                    // In a class literal, magazine_look names the imported activity type and not
                    // the String field of the same name.
                    startActivity(new Intent(getContext(), magazine_look.class));
                }
            }
        });

        grovee =  view.findViewById(R.id.groveeview);
        grovee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! grovee_string.equals("Purchased")){
                    billingConnector.purchase(getActivity(),  "grovee");
                }
                else {
                    // As a class literal, grovee means the imported activity type, not the
                    // ImageView field of the same name.
                    startActivity(new Intent(getContext(), grovee.class));
                }
            }
        });

        passionview = view.findViewById(R.id.passionview);
        passionview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! passion_string.equals("Purchased")){
                    billingConnector.purchase(getActivity(),  "passion");
                }
                else {
                    startActivity(new Intent(getContext(), passion.class));
                }
            }
        });

        crystalview = view.findViewById(R.id.crystalview);
        crystalview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! crystal_string.equals("Purchased")){
                    billingConnector.purchase(getActivity(),  "crystal");
                }
                else {
                    startActivity(new Intent(getContext(), crystal.class));
                }
            }
        });

        elegantcardviewview = view.findViewById(R.id.elegantcardviewview);
        elegantcardviewview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (! elegantcardview_string.equals("Purchased")){
                    // The purchase is started with the store id "elegant_card_view_id". The unlock
                    // check above reads the preference stored under "elegantcardview".
                    billingConnector.purchase(getActivity(),  "elegant_card_view_id");
                }
                else {
                    startActivity(new Intent(getContext(), ElegantCardView.class));
                }
            }
        });
        // Runs after the listeners are attached. It must stay before any tap can reach
        // billingConnector, and it receives the list holding the seven ids just added.
        initializeBillingClient(consumableIdsskus);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the list keeps the next onCreateView from appending a second set of seven ids.
        // The connector built from it already holds its own copy.
        consumableIdsskus.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same clearing as in onDestroy. With several lifecycle hooks doing it, the list is empty
        // before the view can be built again.
        consumableIdsskus.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the id list when the fragment leaves its activity, so a later onCreateView starts
        // from an empty list.
        consumableIdsskus.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause is normally the first of the clearing hooks to run, so the list is usually
        // emptied here.
        consumableIdsskus.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads every flag, so purchases recorded while another screen was in front take effect
        // for both the labels and the tap branches.
        graceful_product_id =  myPrefs.getString("graceful_product_id", "");
        cornova_multipage_id =  myPrefs.getString("cornova_multipage_id", "");
        magazine_look =  myPrefs.getString("magazine_look", "");
        grovee_string =  myPrefs.getString("grovee", "");
        passion_string =  myPrefs.getString("passion", "");
        crystal_string =  myPrefs.getString("crystal", "");
        elegantcardview_string =  myPrefs.getString("elegantcardview", "");

        // Like onCreateView, this only marks unlocked cards. A label already showing "Purchased"
        // is never turned back.
        if (graceful_product_id.equals("Purchased")){
            purchasetextgracefull.setText("Purchased");
            purchasetextgracefull.setTextSize(10f);
        }
        if (cornova_multipage_id.equals("Purchased")){
            purchasetextcornova.setText("Purchased");
            purchasetextcornova.setTextSize(10f);
        }
        if (magazine_look.equals("Purchased")){
            purchasetextmagazine.setText("Purchased");
            purchasetextmagazine.setTextSize(10f);
        }
        if (grovee_string.equals("Purchased")){
            purchasetextgrovee.setText("Purchased");
            purchasetextgrovee.setTextSize(10f);

        }
        if (passion_string.equals("Purchased")){
            purchasetextpassion.setText("Purchased");
            purchasetextpassion.setTextSize(10f);

        }
        if (crystal_string.equals("Purchased")){
            purchasetextcrystal.setText("Purchased");
            purchasetextcrystal.setTextSize(10f);

        }
        if (elegantcardview_string.equals("Purchased")){
            purchasetextelegantcardview.setText("Purchased");
            purchasetextelegantcardview.setTextSize(10f);

        }
    }

    /**
     * Creates the billing connector for the given product ids and installs the listener. That
     * listener turns completed purchases into stored flags, label changes and template launches.
     */
    private void initializeBillingClient(List<String> consumables) {


        // A separate list is handed to the connector, so the later clear() calls on
        // consumableIdsskus do not empty the connector's id list.
        List<String> skuIds = new ArrayList<>(  );
        skuIds.addAll( consumables );

        // The connector registers the ids as consumables, acknowledges and consumes purchases
        // automatically, and logs its activity. It is set up with the key taken from the app's
        // string resources, and connect() starts the connection to Play billing.
        billingConnector =
                new BillingConnector(getActivity(), getResources().getString(R.string.pub_key))
                        .setConsumableIds(skuIds)
                        .autoAcknowledge()
                        .autoConsume()
                        .enableLogging()
                        .connect();

        // Every result from the connector arrives through this listener; only onProductsPurchased
        // changes stored state or the UI.
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(List<SkuInfo> skuDetails) {
                // Each reported product is added to fetchedSkuInfoList; the sku and price are read
                // into locals only.
                for (SkuInfo skuInfo: skuDetails){
                    String sku = skuInfo.getSku();
                    String price = skuInfo.getPrice();
                    fetchedSkuInfoList.add( skuInfo );
                }
            }

            @Override
            public void onPurchasedProductsFetched(List<PurchaseInfo> purchases) {
                // Purchases already owned and reported here do not change flags or labels; the
                // loop only reads each sku.
                for (PurchaseInfo purchaseInfo: purchases){
                    String sku = purchaseInfo.getSku();
                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseInfo> purchases) {

                // One editor serves the whole batch, and each matched sku puts its own key before
                // writing.
                SharedPreferences.Editor editor = myPrefs.edit();

                for (PurchaseInfo purchaseInfo: purchases){
                    String sku = purchaseInfo.getSku();
                    String token = purchaseInfo.getPurchaseToken();

                    // The sku is compared ignoring case, so "Graceful_Product_Id" would also
                    // unlock the Graceful template.
                    if (sku.equalsIgnoreCase("graceful_product_id")){

                        editor.putString("graceful_product_id", "Purchased");
                        // apply() queues an asynchronous write and commit() writes synchronously,
                        // so the flag is on disk before the template activity starts.
                        editor.apply();
                        editor.commit();

                        purchasetextgracefull.setText("Purchased");
                        purchasetextgracefull.setTextSize(10f);

                        // Every matched purchase starts its own activity, so a batch holding two
                        // templates opens two screens.
                        startActivity(new Intent(context, gracefulOne.class));

                    }
                    else if (sku.equalsIgnoreCase("cornova_multipage_id")){
                        editor.putString("cornova_multipage_id", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextcornova.setText("Purchased");
                        purchasetextcornova.setTextSize(10f);

                        // Opens the multi-page Cornova template right after its flag and label are
                        // updated.
                        startActivity(new Intent(context, cornovaMultiPage.class));

                    }
                    else if (sku.equalsIgnoreCase("magazine_look")){
                        editor.putString("magazine_look", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextmagazine.setText("Purchased");
                        purchasetextmagazine.setTextSize(10f);


                        // The class literal refers to the magazine_look activity type, not the
                        // String field of the same name.
                        startActivity(new Intent(context, magazine_look.class));

                    }
                    else if (sku.equalsIgnoreCase("grovee")){
                        editor.putString("grovee", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextgrovee.setText("Purchased");
                        purchasetextgrovee.setTextSize(10f);


                        // The class literal refers to the grovee activity type, not the ImageView
                        // field of the same name.
                        startActivity(new Intent(context, grovee.class));

                    }
                    else if (sku.equalsIgnoreCase("passion")){
                        editor.putString("passion", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextpassion.setText("Purchased");
                        purchasetextpassion.setTextSize(10f);

                        startActivity(new Intent(context, passion.class));

                    }
                    else if (sku.equalsIgnoreCase("crystal")){
                        editor.putString("crystal", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextcrystal.setText("Purchased");
                        purchasetextcrystal.setTextSize(10f);

                        startActivity(new Intent(context, crystal.class));

                    }
                    else if (sku.equalsIgnoreCase("elegant_card_view_id")){
                        // The purchase arrives under "elegant_card_view_id" but is stored under
                        // "elegantcardview", the key the click handler and onResume read.
                        editor.putString("elegantcardview", "Purchased");
                        editor.apply();
                        editor.commit();

                        purchasetextelegantcardview.setText("Purchased");
                        purchasetextelegantcardview.setTextSize(10f);

                        startActivity(new Intent(context, ElegantCardView.class));

                    }



                    // Added after the if-chain, so an sku matching none of the seven branches is
                    // still recorded in purchasedInfoList.
                    purchasedInfoList.add( purchaseInfo );
                }
            }
            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Only the sku is read. Acknowledgement is handled by the connector's
                // autoAcknowledge setting, and nothing here depends on this call.
                String sku = purchase.getSku();
            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {
                // Only the sku is read. Consumption is done automatically by the connector, and
                // stored flags do not depend on this callback.
                String sku = purchase.getSku();
            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
                // No case takes any action, so a cancelled or failed purchase leaves the flags and
                // labels as they were. The user can tap the card again to retry.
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
}
