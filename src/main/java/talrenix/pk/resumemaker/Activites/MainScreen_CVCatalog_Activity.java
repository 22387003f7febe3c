/*
 * Builds a two-column grid of resume template previews. onCreate inflates the layout, gives the
 * RecyclerView a grid layout manager and an adapter, and then calls PrepareCvCatalogData. That
 * method appends one title-and-image entry per template to the list field. The list object handed
 * to the adapter is the same one the method fills, and the filling happens inside onCreate, before
 * the RecyclerView has laid out its first frame.
 */
package talrenix.pk.resumemaker.Activites;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.CvCatalogMVC;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.adaptors.CvCatalogAdopter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the catalog list and view references are kept here; nothing in this class handles taps on
 * grid items.
 */
public class MainScreen_CVCatalog_Activity extends AppCompatActivity {

    /**
     * Holds the catalog entries in display order: list position i is grid cell i, filled left to
     * right, two cells per row. A recreated activity gets a fresh empty list and fills it again,
     * so entries do not pile up across recreations.
     */
    public List<CvCatalogMVC> CvCatalogMVCSList = new ArrayList<>();
    private CvCatalogAdopter cvCatalogAdopter;
    private RecyclerView CvCatalogrecyclerview;
    RelativeLayout cvtemplatesheadertext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a view with id recyclerview, because the setup calls below run
        // on whatever findViewById returns.
        setContentView(R.layout.activity_cvcatalog);

        CvCatalogrecyclerview = findViewById(R.id.recyclerview);
        // The adapter receives the list while it is still empty, since the entries are only added
        // at the end of onCreate.
        cvCatalogAdopter = new CvCatalogAdopter(CvCatalogMVCSList, MainScreen_CVCatalog_Activity.this);

        // With a span count of 2, the 46 entries added below fill 23 rows. An odd entry count
        // would leave the last row with a single cell.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        CvCatalogrecyclerview.setLayoutManager(layoutManager);
        CvCatalogrecyclerview.setItemAnimator(new DefaultItemAnimator());
        CvCatalogrecyclerview.setAdapter(cvCatalogAdopter);

        cvtemplatesheadertext = findViewById(R.id.cvtemplatesheadertext);

        // This runs last so the views and adapter already exist. No change notification is sent to
        // the adapter, and at this point the RecyclerView has not laid out yet.
        PrepareCvCatalogData();
    }
    /**
     * Appends the fixed template set of 46 entries, each pairing a display title with the drawable
     * resource id of its preview image. One local variable is reused throughout, but each add
     * stores a newly constructed object, so the list elements are distinct. Insertion order is
     * grid order, so moving a block here moves that template in the catalog. Calling the method a
     * second time would append a second copy of every entry.
     */
    private void PrepareCvCatalogData() {

        // The first entry lands at position 0, the top-left cell.
        CvCatalogMVC CvCatalogMVC = new CvCatalogMVC("PENGUEN ONE PAGE", R.drawable.penguenonepage);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("CRYSTAL ONE PAGE", R.drawable.crystal);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("GRACEFUL ONE PAGE", R.drawable.graceful);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PASSION ONE PAGE", R.drawable.passionblue);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("GROVEE ONE PAGE", R.drawable.grovee);
        CvCatalogMVCSList.add(CvCatalogMVC);

        // Titles are literal strings shown as written, not string resources.
        CvCatalogMVC = new CvCatalogMVC("CORNOVA MULTIPAGE", R.drawable.cornovamultipage);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("MAGAZINE LOOK", R.drawable.magazinelook);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("ELEGANT ONE PAGE", R.drawable.elegant_one_page);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PASSION MULTIPAGE", R.drawable.passionmultipage);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("SIDEBAR RESUME", R.drawable.sidebarresume);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("FUNKY INFO GRAPHICS", R.drawable.funkyinfographics);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("CRONICAL BLUE", R.drawable.cronicalblue);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("USA TEMPLATE", R.drawable.usa);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL TWO", R.drawable.professional_two);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC MINION PRO", R.drawable.minion);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL FOUR", R.drawable.professional_four);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL ONE", R.drawable.professional_one);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL THREE", R.drawable.professional_three);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC TWO", R.drawable.basic_two);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC FOUR", R.drawable.basic_four);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC ONE", R.drawable.basic_one);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL TWO ORANGE", R.drawable.professional_two_orange);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC THREE", R.drawable.basic_three);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL THREE ORANGE", R.drawable.professional_three_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL ONE BLUE", R.drawable.professional_one_blue);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL ONE BLACK", R.drawable.professional_one_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL THREE BLUE", R.drawable.professional_three_blue);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL FOUR BLACK", R.drawable.professional_four_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL FOUR ORANGE", R.drawable.professional_four_orange);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL TWO GREEN", R.drawable.professional_two_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL TWO BLACK", R.drawable.professional_two_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL FOUR GREEN", R.drawable.professional_four_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL ONE GREEN", R.drawable.professional_one_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC TWO BLACK", R.drawable.basic_two_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("PROFESSIONAL THREE GREEN", R.drawable.professional_three_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC ONE GREEN", R.drawable.basic_one_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC ONE BLACK", R.drawable.basic_one_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC THREE GREEN", R.drawable.basic_three_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC FOUR BLACK", R.drawable.basic_four_black);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC TWO ORANGE", R.drawable.basic_two_orange);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC TWO GREEN", R.drawable.basic_two_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC FOUR ORANGE", R.drawable.basic_four_orange);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC FOUR GREEN", R.drawable.basic_four_green);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC THREE BLUE", R.drawable.basic_three_blue);
        CvCatalogMVCSList.add(CvCatalogMVC);

        CvCatalogMVC = new CvCatalogMVC("BASIC THREE ORANGE", R.drawable.basic_three_orange);
        CvCatalogMVCSList.add(CvCatalogMVC);

        // The last entry is position 45; since 45 is odd, it sits in the right-hand cell of row
        // 23.
        CvCatalogMVC = new CvCatalogMVC("BASIC ONE BLUE", R.drawable.basic_one_blue);
        CvCatalogMVCSList.add(CvCatalogMVC);

    }
}
