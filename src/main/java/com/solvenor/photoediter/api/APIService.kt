/*
 * Builds one Retrofit client for a remote workflow service and wraps two calls on it: starting a
 * run from an image, and polling for that run's output. run encodes the bitmap, works out capped
 * dimensions with getImageSize and passes the request to runWorkflow, which reports back
 * asynchronously through the caller's ApiCallback. getWorkflowRunOutputWithPolling fetches the
 * output every five seconds until the run reports success with an image URL. It returns a
 * Disposable the caller keeps in order to stop polling.
 */
package com.solvenor.photoediter.api

import android.graphics.Bitmap
import android.util.Pair
import com.google.gson.GsonBuilder
import com.solvenor.photoediter.utils.BitmapEncoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor is private, so callers reach the client through the companion's instance field.
 */
class APIService private constructor() {


    private val workflowService: WorkflowService

    init {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("workflow.base.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        workflowService = retrofit.create(WorkflowService::class.java)
    }

    // Scales the larger side down to 1024 while keeping the aspect ratio
    private fun getImageSize(bitmap: Bitmap): Pair<Int, Int> {
        val width = bitmap.width
        val height = bitmap.height
        val maxSize = 1024
        try {
            // A side of exactly 1024 still goes through scaling, which leaves that side at 1024.
            if (width < maxSize && height < maxSize) {
                return Pair(width, height)
            }

            val newWidth: Int
            val newHeight: Int
            // For 2048x1536 the width is larger, giving 1024 x (1024*1536/2048) = 1024x768, and
            // integer division truncates. Square images take the else branch.
            if (width > height) {
                newWidth = maxSize
                newHeight = (maxSize * height) / width
            } else {
                newHeight = maxSize
                newWidth = (maxSize * width) / height
            }

            return Pair(newWidth, newHeight)
        } catch (e: Exception) {
            return Pair(width, height)
        }
    }


    private fun runWorkflow(
        request: RunWorkflowRequest,
        authToken: String,
        callback: ApiCallback<RunWorkflowResponse>
    ) {
        workflowService.runWorkflow(request, authToken).enqueue(object : Callback<RunWorkflowResponse> {
            override fun onResponse(
                call: Call<RunWorkflowResponse>,
                response: Response<RunWorkflowResponse>
            ) {
                // A 2xx response with an empty body is also reported as an error.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    // Retrofit leaves body null for non-2xx responses, so this message usually
                    // carries only the status code.
                    callback.onError("Failed to run workflow: ${response.code()}: ${response.body()}" )
                }
            }

            override fun onFailure(call: Call<RunWorkflowResponse>, t: Throwable) {
                callback.onError("Failed to run workflow: ${t.message}")
            }
        })
    }


     fun getWorkflowRunOutputWithPolling(
        runId: String?,
        authToken: String?,
        callback: ApiCallback<WorkflowRunOutput>
    ): Disposable{
        val intervalInSeconds = 5L
        // The first poll fires at once, then every 5 seconds. Each tick makes a blocking call on
        // the IO scheduler and delivers the result on the main thread.
        return Observable.interval(0, intervalInSeconds, TimeUnit.SECONDS)
            .flatMapSingle {
                Single.fromCallable {
                    workflowService.getWorkflowRunOutput(runId, authToken).execute().body()
                        ?: throw NullPointerException("Response body is null")
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .takeUntil { response ->
                if (response != null && response.outputs != null) {
                    // Only the exact status "success" can stop polling.
                    if (response.status != null && response.status == "success") {
                        for (output in response.outputs) {
                            if (output.data.images != null && output.data.images.isNotEmpty()) {
                                // Only the first image of each output is checked; an empty images
                                // list is passed over like a missing one.
                                val urlImage = output.data.images[0].url
                                if (urlImage != null && urlImage.length > 0) {
                                    return@takeUntil true
                                }
                            }
                        }
                    }
                }
                false
            }
            .subscribe({ response ->
                if (response != null) {
                    callback.onSuccess(response)
                } else {
                    callback.onError("Failed to get workflow run output: Response body is null")
                }
            }, { throwable ->
                throwable.printStackTrace()
                callback.onError("Failed to get workflow run output: ${throwable.message}")
            })
    }

    fun run(bitmap: Bitmap, deploymentId:String?, inputStrength: Double, authToken: String, callback: ApiCallback<RunWorkflowResponse>) {
        val request = RunWorkflowRequest()
        request.deploymentId = deploymentId
        val base64 = BitmapEncoder.encodeToBase64(bitmap)
        // Only the declared width and height are capped, while the base64 payload encodes the
        // bitmap at its own size.
        val size: Pair<Int, Int> = getImageSize(bitmap)
        val inputs = WorkflowInputs().apply {
            width = size.first
            height = size.second
            image = BASE64_PREFIX + base64
            strength = inputStrength
        }
        request.inputs = inputs
        runWorkflow(request, authToken, callback)
    }

    companion object {
        /** The default of the setting workflow.base.url (a Java system property). */
        private const val BASE_URL = "https://www.comfydeploy.com/"
        /**
         * Built eagerly with the companion, and it is a var, so it can be reassigned.
         */
        var instance : APIService = APIService()
        private const val BASE64_PREFIX = "data:image/jpeg;base64,"
    }
}
