/*
 * Requests one runtime permission through the multiple-permissions request action and reports
 * whether it was granted. createIntent puts the single permission name into the permissions extra.
 * getSynchronousResult delegates to checkPermission, so a permission that is already held yields
 * true without launching anything. Otherwise parseResult reads the grant results from the returned
 * intent.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request a single permission.
 *
 * Produces true if the permission was granted and false if not.
 */
public class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {

        // The multiple-permissions action takes an array of names, so the one permission is
        // wrapped in a single-element array.
        val arrayOf = arrayOf(input)
        return Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf)
    }

    fun checkPermission(context: Context,input: String):SynchronousResult<Boolean>?{
            // When the permission is not held this returns null rather than
            // SynchronousResult(false), so the caller goes on to launch the request instead of
            // reporting a denial.
            return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED){
                SynchronousResult(true)
            }else{
                null
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled result, or one with no data, counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // The result is true if any entry is PERMISSION_GRANTED, which for a single request is
        // that permission's own result. For example, [GRANTED] gives true, [DENIED] gives false,
        // and a missing array gives false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? = checkPermission(context, input)
}
