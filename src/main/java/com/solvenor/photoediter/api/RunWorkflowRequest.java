/*
 * Request body for WorkflowService.runWorkflow; SerializedName maps each field to the JSON keys
 * deployment_id, inputs and webhook.
 */
package com.solvenor.photoediter.api;

import com.google.gson.annotations.SerializedName;

public class RunWorkflowRequest {

    @SerializedName("deployment_id")
    private String deploymentId;

    @SerializedName("inputs")
    private WorkflowInputs inputs;

    /**
     * With Gson's default settings a null webhook is left out of the JSON body entirely.
     */
    @SerializedName("webhook")
    private String webhook;

    public String getDeploymentId() {
        return deploymentId;
    }

    public WorkflowInputs getInputs() {
        return inputs;
    }

    public String getWebhook() {
        return webhook;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public void setInputs(WorkflowInputs inputs) {
        this.inputs = inputs;
    }

    public void setWebhook(String webhook) {
        this.webhook = webhook;
    }
}
