/*
 * Turns a local image file into a cartoon by sending it to a remote workflow and downloading the
 * result. startCartoonize decodes the file, downscales it and posts it to inputBitmap. It then
 * starts a run through APIService and, once that succeeds, polls for output using the returned
 * runId. progress tracks the polled fraction until Glide has downloaded the output image into
 * resultBitmap. The polling subscription lives in pollingDisposables, which is cleared when a
 * result arrives (so a later run can add its own) and disposed when the ViewModel is cleared, and
 * both failure paths show the same connection toast.
 */
package com.solvenor.photoediter.ui.ai.process

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.darsh.multipleimageselect.base.BaseViewModel
import com.solvenor.cartoonme.artphotoeditor.R
import com.solvenor.photoediter.api.APIService
import com.solvenor.photoediter.api.ApiCallback
import com.solvenor.photoediter.api.RunWorkflowResponse
import com.solvenor.photoediter.api.WorkflowRunOutput
import com.solvenor.photoediter.common.BaseActivity
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle
import com.solvenor.photoediter.utils.AppPreferences
import com.solvenor.photoediter.utils.RemoteConfigManager
import com.solvenor.photoediter.utils.StyleEventLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProcessViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Percent complete from 0 to 100: reset to 0 when a run starts, fed from the polled fraction,
     * and set to 100 only after the result image has downloaded.
     */
    val progress = MutableLiveData<Int>(0)
    /**
     * Holds the polling subscription so the Glide listener and onCleared can both cancel it.
     */
    var pollingDisposables: CompositeDisposable = CompositeDisposable()
    val resultBitmap = MutableLiveData<Bitmap>()
    /**
     * The bitmap actually sent to the service, posted before the request so it can be shown while
     * the run is pending.
     */
    val inputBitmap = MutableLiveData<Bitmap>()

    /**
     * Keeps the aspect ratio while capping the longer side at 3000 px.
     */
    private fun downscaleBitmap(original: Bitmap): Bitmap {
        val maxDimension = 3000
        val largestDim = Math.max(original.width, original.height)

        // Images that already fit are returned as the same instance, not copied.
        if (largestDim <= maxDimension) {
            return original
        }

        // For 6000x4000 the factor is 2.0, giving 3000x2000. For 4500x2000 it is 1.5, giving
        // 3000x1333 after truncation.
        val scaleFactor = (largestDim.toDouble() / maxDimension).toFloat()

        val newWidth = (original.width / scaleFactor).toInt()
        val newHeight = (original.height / scaleFactor).toInt()

        // With filtering off, the resize uses nearest-neighbour sampling and is not smoothed.
        return Bitmap.createScaledBitmap(original, newWidth, newHeight, false)
    }

    /**
     * Cancels any polling still running when the ViewModel is discarded.
     */
    override fun onCleared() {
        pollingDisposables.dispose()
    }

    fun startCartoonize(uri: Uri, style: AICartoonStyle) {

        // The style is logged before decoding, so it is counted even when the file cannot be read.
        StyleEventLogger.getInstance().logApplyStyle(getApplication(), style.name)

        // The file is read straight from uri.path, so the Uri must carry a filesystem path. If
        // decoding yields null, the method returns before any LiveData changes.
        val originalBitmap = BitmapFactory.decodeFile(uri.path) ?: return
        val bitmap = downscaleBitmap(originalBitmap)

        inputBitmap.postValue(bitmap)

        // Start time, used only to log how many milliseconds the whole run took.
        val time = System.currentTimeMillis()
        progress.postValue(0)

        // The run call only starts the workflow. The output is fetched afterwards by polling with
        // the runId from the response.
        APIService.instance.run(
            bitmap,
            style.deploymentId,
            style.strength,
            RemoteConfigManager.getInstance().apiAuthToken,
            object : ApiCallback<RunWorkflowResponse> {
                override fun onSuccess(response: RunWorkflowResponse) {
                    Log.d(BaseActivity.TAG, "run onSuccess: runId: ${response.runId}")
                    // The polling disposable is added to pollingDisposables so it can be stopped
                    // once a result is loaded.
                    pollingDisposables.add(
                        APIService.instance.getWorkflowRunOutputWithPolling(
                            response.runId,
                            RemoteConfigManager.getInstance().apiAuthToken,
                            object : ApiCallback<WorkflowRunOutput> {
                                override fun onSuccess(result: WorkflowRunOutput) {
                                    // Polls that have no outputs, no status or an empty output
                                    // list are ignored, and they do not update progress either.
                                    if (result.outputs != null && result.status != null && result.outputs.isNotEmpty()) {
                                        for (output in result.outputs) {
                                            // Status applies to the whole poll result. Until it
                                            // reads "success", each output only updates progress.
                                            if (result.status == "success") {
                                                if (output.data.images != null && output.data.images.isNotEmpty()) {
                                                    val url =
                                                        output.data.images[0].url
                                                    if (url != null && url.isNotEmpty()) {
                                                        // The load uses the application context and is
                                                        // started with submit() without a view target. The
                                                        // bitmap reaches the ViewModel only through this
                                                        // listener.
                                                        Glide.with(getApplication<Application>()).asBitmap()
                                                            .load(
                                                                url
                                                            )
                                                            .listener(object :
                                                                RequestListener<Bitmap> {
                                                                override fun onResourceReady(
                                                                    resource: Bitmap?,
                                                                    model: Any,
                                                                    target: Target<Bitmap>,
                                                                    dataSource: DataSource,
                                                                    isFirstResource: Boolean
                                                                ): Boolean {
                                                                    // A null or recycled resource is not posted, but the
                                                                    // steps after this check still run.
                                                                    if (resource != null && !resource.isRecycled) {
                                                                        resultBitmap.postValue(
                                                                            resource
                                                                        )
                                                                    }
                                                                    progress.postValue(100)

                                                                    // Ends the polling once the result bitmap has
                                                                    // arrived.
                                                                    pollingDisposables.clear()

                                                                    // The free-use counter goes up every time
                                                                    // onResourceReady fires, including when no bitmap
                                                                    // was posted.
                                                                    AppPreferences.setUsedFreeUses(
                                                                        AppPreferences.getUsedFreeUses() + 1)

                                                                    // Returning false lets Glide also deliver the bitmap
                                                                    // to the target created by submit().
                                                                    return false
                                                                }

                                                                override fun onLoadFailed(
                                                                    e: GlideException?,
                                                                    model: Any,
                                                                    target: Target<Bitmap>,
                                                                    isFirstResource: Boolean
                                                                ): Boolean {
                                                                    // A failed download posts nothing, so resultBitmap
                                                                    // stays unset and progress keeps its last polled
                                                                    // value.
                                                                    return false
                                                                }
                                                            })
                                                            .submit()
                                                        Log.d(
                                                            BaseActivity.TAG,
                                                            "getWorkflowRunOutputWithPolling onSuccess: url: $url\n time: ${System.currentTimeMillis() - time}"
                                                        )
                                                    }
                                                }
                                            }
                                            // The polled fraction becomes a percent, so 0.42 posts
                                            // 42. This is posted once per output, and the final
                                            // 100 comes only from the Glide listener.
                                            progress.postValue((result.progress * 100).toInt())
                                            Log.d(
                                                BaseActivity.TAG,
                                                "getWorkflowRunOutputWithPolling onProgress: ${result.progress} , status: ${result.status}"
                                            )
                                        }
                                    }
                                }

                                // Polling errors show the same toast as a failed start and leave
                                // progress at its last value.
                                override fun onError(message: String?) {
                                    Toast.makeText(
                                        getApplication(),
                                        R.string.error_internet,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    Log.d(
                                        BaseActivity.TAG,
                                        "getWorkflowRunOutputWithPolling onError: message: $message"
                                    )
                                }
                            }
                        )
                    )
                }

                // If the run cannot be started, no polling begins and progress stays at 0.
                override fun onError(message: String?) {
                    Log.d(BaseActivity.TAG, "run onError: message: $message")
                    Toast.makeText(
                        getApplication(),
                        R.string.error_internet,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        )

    }
}
