/*
 * Response of runWorkflow; run_id is what getWorkflowRunOutput takes as its query.
 */
package com.solvenor.photoediter.api;

import com.google.gson.annotations.SerializedName;

public class RunWorkflowResponse {

    @SerializedName("run_id")
    private String runId;

    public String getRunId() {
        return runId;
    }
}
