/*
 * Retrofit interface: the POST starts a run from a RunWorkflowRequest and answers with its run_id,
 * which the GET then passes as a query to fetch that run's WorkflowRunOutput. Both send the
 * Authorization value exactly as given.
 */
package com.solvenor.photoediter.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WorkflowService {
    @Headers("Content-Type: application/json")
    @POST("api/run")
    Call<RunWorkflowResponse> runWorkflow(
            @Body RunWorkflowRequest request,
            @Header("Authorization") String authorization
    );

    @GET("api/run")
    @Headers("Content-Type: application/json")
    Call<WorkflowRunOutput> getWorkflowRunOutput(
            @Query("run_id") String runId,
            @Header("Authorization") String authorization
    );
}
