/*
 * Searches a job API by job title and US state and shows one page of results at a time in a list.
 * Every search goes through searchJobByPositionname. That method reads the paging field
 * startIndexPosition along with the current title and state, checks connectivity, and enqueues an
 * asynchronous request whose response replaces both the list and its adapter. The state spinner,
 * Find, Retry and Next all call it: the spinner and Find reset paging to the first page, Next
 * advances it by 15, and Retry repeats the current page. The chosen state is stored under the key
 * "byCity" and used to preselect the spinner in the next onCreate. A scroll listener decides when
 * Next is offered, based on the size of the last page.
 */
package talrenix.pk.resumemaker.findjobs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.findjobs.adapter.JobsAdapter;
import talrenix.pk.resumemaker.findjobs.api.ApiClientURL;
import talrenix.pk.resumemaker.findjobs.api.ApiInterfaceSearch;
import talrenix.pk.resumemaker.findjobs.pojo.JobsPOJO;
import talrenix.pk.resumemaker.tinydb.TinyDB;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindJobs extends AppCompatActivity {
    private RecyclerView recyclerView;
    private JobsAdapter adapter;
    /**
     * Current page of results. It stays null until a response with a body arrives, and the scroll
     * listener reads null as nothing ever having loaded.
     */
    private List<JobsPOJO> list;
    private ProgressBar progressBar;
    private EditText et_byJobTitle;
    private Button find_jobs, btn_next;
    /**
     * Both values go to the API as strings. Each new search starts at 1 and Next adds 15 (1, 16, 31, …).
     * The 15 here must match the size check in the scroll listener and the step in the Next
     * handler.
     */
    private String startIndexPosition = "1", limitDataTo = "15";
    private Button btn_retry;
    private TinyDB tinyDB;
    /**
     * Job title sent with each request. It is empty until Find is pressed, so searches fired by
     * the spinner before that go out with an empty title.
     */
    private String postionName = "";
    private Spinner stateSpinner;
    /**
     * Last chosen state. It is read from TinyDB before the spinner is set up so the spinner can
     * preselect it, and it is updated on each selection.
     */
    private String getSavedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_jobs);

        // Must exist before the "byCity" read below and before the spinner listener can store a
        // selection.
        tinyDB = new TinyDB(this);
        initView();
        askNotificationPermission();

        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down, which
                // also happens when the content is shorter than the view.
                if (!recyclerView.canScrollVertically(1)) { // 1 for down
                    if (list != null) {
                        if (list.size() > 0) {
                            // Next appears only when the last page came back full: a page of 15
                            // shows it, while a page of 9 is treated as the end and does not. This
                            // check runs on every scroll-state change at the bottom, so the fade
                            // restarts each time.
                            if (list.size() >= 15) {
                                btn_next.setVisibility(View.VISIBLE);
                                fadeInAnimation();
                            }
                        }
                    } else {
                        // list is null only while no response body has arrived yet, for example
                        // after an offline start or a failed first request.
                        Toast.makeText(FindJobs.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Not at the bottom, hide the button
                    btn_next.setVisibility(View.GONE);
                }
            }
        });

        // Must run before loadStatesSpinner, which uses this value to choose the initial spinner
        // position.
        getSavedCity = tinyDB.getString("byCity");

        loadStatesSpinner();
        Buttons();
        onEditTexChange();
    }

    private void loadStatesSpinner() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.us_states, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);

        // ArrayAdapter.getPosition returns -1 when the saved string is not one of the us_states
        // entries, so it must match an entry exactly to be preselected.
        int spinnerPosition = adapter.getPosition(getSavedCity);
        stateSpinner.setSelection(spinnerPosition);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String byCity = adapterView.getItemAtPosition(i).toString();
                tinyDB.putString("byCity", byCity);
                getSavedCity = byCity;
                startIndexPosition = "1";
                searchJobByPositionname(postionName, byCity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Repeats the current search without resetting startIndexPosition.
                searchJobByPositionname(postionName, getSavedCity);
            }
        });
    }

    private void onEditTexChange() {
        Random random = new Random();
        int max = 3000, min = 1;
        int number = random.nextInt(max + min);

        find_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is taken exactly as typed; an empty field is sent as an empty title.
                postionName = et_byJobTitle.getText().toString();
                startIndexPosition = "1";
                searchJobByPositionname(postionName, getSavedCity);
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps by the page size, so a start of 1 becomes 16 and then 31. The button stays
                // hidden until the scroll listener reaches the end of the new page.
                int a = Integer.parseInt(startIndexPosition) + 15;
                startIndexPosition = String.valueOf(a);
                searchJobByPositionname(postionName, getSavedCity);

                btn_next.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.progressBar);
        progressBar.bringToFront();
        btn_retry = findViewById(R.id.btn_retry);
        stateSpinner = findViewById(R.id.stateSpinner);
        et_byJobTitle = findViewById(R.id.sv_byJobTitle);
        find_jobs = findViewById(R.id.find_jobs);
        btn_next = findViewById(R.id.btn_next);
    }

    /**
     * Sends jobTitle and city together with startIndexPosition and limitDataTo as they stand at
     * call time. Each of the three outcomes (no connection, failure, response) hides the progress
     * bar again. A new Retrofit service object is created on every call.
     */
    private void searchJobByPositionname(String jobTitle, String city) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterfaceSearch apiInterface =
                ApiClientURL.getApiClient().create(ApiInterfaceSearch.class);
        // When NetworkUtils reports no connection, no request is made and Retry is shown instead.
        if (NetworkUtils.isNetworkConnected(this)) {
            btn_retry.setVisibility(View.GONE);
            Call<List<JobsPOJO>> call = apiInterface.searchByPositionName(
                    jobTitle, city, startIndexPosition, limitDataTo);
            call.enqueue(new Callback<List<JobsPOJO>>() {
                @Override
                public void onResponse(Call<List<JobsPOJO>> call, Response<List<JobsPOJO>> response) {
                    // A non-null body replaces the whole page instead of appending to it, so Next
                    // moves to a new page rather than growing the list. Shuffling only reorders
                    // results within that page.
                    if (response.body() != null) {
                        list = response.body();
                        Collections.shuffle(list);
                        adapter = new JobsAdapter(FindJobs.this, list);
                        recyclerView.setAdapter(adapter);
                    }
                    // When the body is null, list still holds the previous page, so this toast
                    // appears only if there was no earlier page or it was empty.
                    if (list == null || list.size() == 0) {
                        Toast.makeText(FindJobs.this, "No job found, try different keyword", Toast.LENGTH_SHORT).show();
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<List<JobsPOJO>> call, @NonNull Throwable t) {
                    // list and the adapter are left untouched, so the previous page stays visible
                    // alongside the Retry button.
                    Toast.makeText(FindJobs.this, "Slow internet or no internet!", Toast.LENGTH_LONG).show();
                    btn_retry.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(this, "Slow internet or no internet!", Toast.LENGTH_LONG).show();
            btn_retry.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }


    private void Buttons() {

        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the current title, state and startIndexPosition, so a failed Next page is
                // retried at the same offset.
                searchJobByPositionname(postionName, getSavedCity);
            }
        });
    }

    private void fadeInAnimation() {
        // Fades the Next button from fully transparent to opaque over 300 ms; the listener
        // callbacks below do nothing.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        btn_next.startAnimation(fadeIn);
    }

    /**
     * Only asks on API level 33 and above; on lower levels the whole check is skipped.
     */
    private void askNotificationPermission() {
    // This is only necessary for API level >= 33 (TIRAMISU)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // Already granted, nothing to do.
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)){
                    // Rationale case: the permission is not requested here.
                } else {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        /**
         * Registered in a field initializer, which runs when the activity is constructed, before
         * onCreate. registerForActivityResult must be called before the activity is started, so
         * launching from askNotificationPermission during onCreate works.
         */
        private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            // Receives the answer from the system dialog. A toast is shown in both cases, and
            // nothing else in this class depends on whether permission was granted.
            if (isGranted) {
                Toast.makeText(this, "You will receive new jobs alert", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Allow notification permission to receive jobs alert", Toast.LENGTH_SHORT).show();
            }
        });
}
