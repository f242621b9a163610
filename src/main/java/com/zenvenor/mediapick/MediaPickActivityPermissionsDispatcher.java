/*
 * Runs local media loading only once the read and write external storage permissions are held. If
 * they are missing, it either shows the activity's rationale with a request object the user can
 * proceed or cancel, or asks the system directly. The activity must pass its permission result
 * into onRequestPermissionsResult, which loads or reports denial.
 */
package com.zenvenor.mediapick;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MediaPickActivityPermissionsDispatcher {

    private static final int REQUEST_LOADLOCALMEDIA = 0;

    private static final String[] PERMISSION_LOADLOCALMEDIA = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MediaPickActivityPermissionsDispatcher() {
    }

    static void loadLocalMediaWithPermissionCheck(MediaPickActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADLOCALMEDIA)) {
            target.loadLocalMedia();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADLOCALMEDIA)) {
                // The system request is deferred until proceed is called on the request object
                // handed to the rationale.
                target.showRationaleForRecord(new MediaPickActivityLoadLocalMediaPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_LOADLOCALMEDIA, REQUEST_LOADLOCALMEDIA);
            }
        }
    }

    static void onRequestPermissionsResult(MediaPickActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOADLOCALMEDIA:
                // Any grant result that is not granted leads to showRecordDenied instead of
                // loading.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.loadLocalMedia();
                } else {
                    target.showRecordDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class MediaPickActivityLoadLocalMediaPermissionRequest implements PermissionRequest {
        /**
         * Holds the activity weakly so a pending rationale does not keep it reachable; once
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<MediaPickActivity> weakTarget;

        private MediaPickActivityLoadLocalMediaPermissionRequest(MediaPickActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            MediaPickActivity target = this.weakTarget.get();
            if (target != null) {
                // Reuses the same permissions and request code so the answer returns to the
                // REQUEST_LOADLOCALMEDIA case.
                ActivityCompat.requestPermissions(target, MediaPickActivityPermissionsDispatcher.PERMISSION_LOADLOCALMEDIA, MediaPickActivityPermissionsDispatcher.REQUEST_LOADLOCALMEDIA);
            }
        }

        public void cancel() {
            MediaPickActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showRecordDenied();
        }
    }
}
