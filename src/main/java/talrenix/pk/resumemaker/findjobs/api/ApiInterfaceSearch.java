package talrenix.pk.resumemaker.findjobs.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import talrenix.pk.resumemaker.findjobs.pojo.JobsPOJO;

/** The job search API: jobs whose title holds the words, in the given state, a page at a time. */
public interface ApiInterfaceSearch {
    @GET("jobs/search")
    Call<List<JobsPOJO>> searchByPositionName(@Query("title") String title,
                                              @Query("state") String city,
                                              @Query("start") String start,
                                              @Query("limit") String limit);
}
