package talrenix.pk.resumemaker.findjobs.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the job search API. Its address is the system property
 * "jobs.api.url", by default the replacement server on this machine (stubs/jobsearch).
 */
public class ApiClientURL {
    public static final String BASE_URL_PROPERTY = "jobs.api.url";

    public static Retrofit getApiClient() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the main thread, as Retrofit does on a phone.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build();
    }
}
