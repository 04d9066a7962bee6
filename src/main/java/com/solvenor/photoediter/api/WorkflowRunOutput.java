/*
 * Status record of one workflow run, built by Gson from the getWorkflowRunOutput response. Fields
 * whose Java names differ from the snake_case JSON keys carry SerializedName; the rest match by
 * field name. Results arrive nested: each OutputEntry in outputs holds a Data with images and
 * tags, and run_log holds RunLog records. Any key absent from the JSON leaves its field null,
 * false or 0.0.
 */
package com.solvenor.photoediter.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkflowRunOutput {

    /**
     * Times are kept as raw strings; parsing them is left to callers.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("ended_at")
    private String endedAt;

    /**
     * Without an annotation the JSON key is the field name itself, so renaming gpu or id changes
     * what is read.
     */
    private String gpu;
    private String id;

    /**
     * The JSON key stays is_realtime whatever the accessor names; the getter is isRealtime and the
     * setter setRealtime.
     */
    @SerializedName("is_realtime")
    private boolean isRealtime;

    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("machine_id")
    private String machineId;

    @SerializedName("machine_type")
    private String machineType;

    @SerializedName("machine_version")
    private String machineVersion;

    @SerializedName("modal_function_call_id")
    private String modalFunctionCallId;

    @SerializedName("org_id")
    private String orgId;

    private String origin;
    /**
     * Walking outputs to data to images needs a null check at each level, as any of them can be
     * absent from the JSON.
     */
    private List<OutputEntry> outputs;
    private double progress;

    @SerializedName("queued_at")
    private String queuedAt;

    @SerializedName("run_log")
    private List<RunLog> runLog;

    @SerializedName("started_at")
    private String startedAt;

    /**
     * Free-form status text; no fixed set of values is checked here.
     */
    private String status;

    @SerializedName("user_id")
    private String userId;

    private String webhook;

    @SerializedName("workflow_id")
    private String workflowId;

    /**
     * Parsed into the same WorkflowInputs type that RunWorkflowRequest sends.
     */
    @SerializedName("workflow_inputs")
    private WorkflowInputs workflowInputs;

    @SerializedName("workflow_version_id")
    private String workflowVersionId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEndedAt() {
        return endedAt;
    }

    public String getGpu() {
        return gpu;
    }

    public String getId() {
        return id;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getMachineVersion() {
        return machineVersion;
    }

    public String getModalFunctionCallId() {
        return modalFunctionCallId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes to it show up here.
     */
    public List<OutputEntry> getOutputs() {
        return outputs;
    }

    public double getProgress() {
        return progress;
    }

    public String getQueuedAt() {
        return queuedAt;
    }

    public List<RunLog> getRunLog() {
        return runLog;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebhook() {
        return webhook;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public WorkflowInputs getWorkflowInputs() {
        return workflowInputs;
    }

    public String getWorkflowVersionId() {
        return workflowVersionId;
    }

    /**
     * Named without a get prefix; Gson ignores accessors and reads the field directly.
     */
    public boolean isRealtime() {
        return isRealtime;
    }

    // Setters
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEndedAt(String endedAt) {
        this.endedAt = endedAt;
    }

    public void setGpu(String gpu) {
        this.gpu = gpu;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachineVersion(String machineVersion) {
        this.machineVersion = machineVersion;
    }

    public void setModalFunctionCallId(String modalFunctionCallId) {
        this.modalFunctionCallId = modalFunctionCallId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOutputs(List<OutputEntry> outputs) {
        this.outputs = outputs;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setQueuedAt(String queuedAt) {
        this.queuedAt = queuedAt;
    }

    /**
     * The parameter is named realtime, so the field is assigned without this. and no shadowing
     * occurs.
     */
    public void setRealtime(boolean realtime) {
        isRealtime = realtime;
    }

    /**
     * Stores the given reference; a later change to that list is visible through getRunLog.
     */
    public void setRunLog(List<RunLog> runLog) {
        this.runLog = runLog;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebhook(String webhook) {
        this.webhook = webhook;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    /**
     * Replaces the whole inputs object rather than merging values into the existing one.
     */
    public void setWorkflowInputs(WorkflowInputs workflowInputs) {
        this.workflowInputs = workflowInputs;
    }

    public void setWorkflowVersionId(String workflowVersionId) {
        this.workflowVersionId = workflowVersionId;
    }
}
