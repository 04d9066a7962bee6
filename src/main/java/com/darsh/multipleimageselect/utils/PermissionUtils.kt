/*
 * Groups Android version checks, main-thread posting and CustomDialog helpers. One dialog's OK
 * action opens the system app-details screen for a package, and the other's runs a caller's
 * callback.
 */
package com.darsh.multipleimageselect.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.darsh.multipleimageselect.dialog.CustomDialog
import com.solvenor.cartoonme.artphotoeditor.R

object PermissionUtils {
    /**
     * Always posts, even from the main thread, so callback runs on a later loop pass rather than
     * immediately.
     */
    fun postToMainThread(callback: () -> Unit){
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            callback.invoke()
        }
    }

    private fun openAppDetails(packageName: String, context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // NEW_TASK is required because context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The settings screen is chosen by a package scheme Uri whose part after the scheme is
        // packageName.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    @JvmStatic
    fun isAtLeastM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isAtLeastN() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun isAtLeastT() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun isAtLeastQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAtLeastR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun showGoToSettingsDialog(context: Context, packageName: String, message: String) {
        val confirmDialog =
            CustomDialog.create(context).setCancelable(true).setMessage(message)
        confirmDialog.setOkLabel(context.getString(R.string.go_to_setting))
            .setOnOkClickListener { openAppDetails(packageName, context) }.show()
    }

    fun showConfirmDialog(context: Context, callback: () -> Unit) {
        // callback is attached only to the OK action.
        CustomDialog.create(context).setCancelable(true).setOnOkClickListener {
            callback.invoke()
        }.show()
    }

}
