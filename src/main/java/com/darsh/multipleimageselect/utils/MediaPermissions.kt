package com.darsh.multipleimageselect.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The permissions that read photos here, the one for all photos first. */
private fun mediaPermissions(): Array<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

private fun Context.isGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** True when photos can be read: all of them, or (API 34) those the user selected. */
fun Context.hasMediaPermissions() = mediaPermissions().any { isGranted(it) }

/** Asks for the media permissions; the result says whether photos can be read now. */
class MultiplePermissionsContract : ActivityResultContract<Unit, Boolean>() {
    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Unit): Intent =
        request.createIntent(context, mediaPermissions())

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        request.parseResult(resultCode, intent).containsValue(true)

    companion object {
        /** Whether all photos can be read. */
        fun getSynchronousResult(context: Context) = context.isGranted(mediaPermissions()[0])

        /** Whether only the photos the user selected can be read, so that they may select again. */
        fun isSettingsEnabled(context: Context) =
            context.hasMediaPermissions() && !getSynchronousResult(context)
    }
}

/**
 * Acts on the state a media permission request left: granted (with whether access is only to
 * selected photos), denied for good (the system asks no more: only the settings can grant it),
 * or denied once (explain, then ask again).
 */
fun requestMediaPermissions(
    activity: Activity,
    onGranted: (selectedOnly: Boolean) -> Unit,
    onGoToSettings: () -> Unit,
    onRationale: () -> Unit
) = when {
    activity.hasMediaPermissions() -> onGranted(MultiplePermissionsContract.isSettingsEnabled(activity))
    mediaPermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> onRationale()
    else -> onGoToSettings()
}
