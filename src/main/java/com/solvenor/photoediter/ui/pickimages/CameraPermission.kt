/*
 * Opens the camera for PickImagesActivity only behind the CAMERA runtime permission. The check
 * function opens it at once or asks the system. The activity must pass its permission result on to
 * onRequestPermissionsResult, which opens the camera if the permission was granted, or offers the
 * settings dialog.
 */
package com.solvenor.photoediter.ui.pickimages

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_CAMERA = 6
private val CAMERA_PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA)

/**
 * Opens the camera at once if permission is already held. Otherwise the system result comes back
 * through onRequestPermissionsResult with request code 6.
 */
fun PickImagesActivity.launchCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        launchCamera()
    } else {
        ActivityCompat.requestPermissions(
            this,
            CAMERA_PERMISSIONS,
            REQUEST_CODE_CAMERA
        )
    }
}

fun PickImagesActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_CODE_CAMERA) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            launchCamera()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *CAMERA_PERMISSIONS
            )
        )
            // Reached only on a denial where the system says no rationale should be shown, as
            // after a permanent denial; a denial that still allows a rationale does nothing.
            showPermissionSettingsDialog()
    }
}
