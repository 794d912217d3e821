/*
 * Base activity that gives subclasses two PermissionX callbacks. The rationale callback shows a
 * dialog whose confirm button calls the subclass's requestPermission again. The settings callback
 * shows a dialog whose confirm button opens this app's system details page through an
 * activity-result launcher. Subclasses implement requestPermission and can store the outcome with
 * setPermissionGranted, which isPermissionGranted reads back.
 */
package com.valtator.speakfreely.ui.view

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import activity.contract.StartActivityForResultContract
import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import com.permissionx.guolindev.callback.ExplainReasonCallback as RuntimeRequester
import com.permissionx.guolindev.callback.ForwardToSettingsCallback as SettingRequester
import app.resource.StringIds
import com.valtator.nqcore.base.BaseActivity

abstract class PremissionBaseActivity<VM: AndroidViewModel, SV: ViewDataBinding>: BaseActivity<VM, SV>() {
    /**
     * Starts false and changes only through setPermissionGranted.
     */
    private var permissionGranted: Boolean = false
    open abstract fun requestPermission()

    /**
     * The JvmName gives the generated getter a different JVM name, so it does not clash with the
     * explicit getRationaleRequester below.
     */
    @get:JvmName("rationaleRequesterProperty")
    val rationaleRequester = RuntimeRequester { scope, deniedList ->
        AlertDialog.Builder(getSelf())
            .setCancelable(true)
            .setTitle(StringIds.permissionTitle)
            .setMessage(StringIds.permissionMessage)
            .setOnCancelListener { }
            .setPositiveButton(getString(StringIds.confirm), { _, i ->
                requestPermission()
            })
            .setNegativeButton(getString(StringIds.cancel), { _, i ->
            })
            .show()
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val settingsLauncher =
        registerForActivityResult<Intent, ActivityResult>(StartActivityForResultContract()) {
        }
    /**
     * The JvmName avoids a getter signature clash with getDeniedSettingsRequester.
     */
    @get:JvmName("deniedSettingsRequesterProperty")
    val deniedSettingsRequester =
        SettingRequester { scope, deniedList ->
            AlertDialog.Builder(getSelf())
                .setCancelable(true)
                .setTitle(StringIds.permissionTitle)
                .setMessage(StringIds.permissionMessage)
                .setOnCancelListener { }
                .setPositiveButton(getString(StringIds.confirm), { _, i ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme with this app's package name points the
                    // details-settings screen at this app.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    settingsLauncher.launch(intent)
                })
                .setNegativeButton(getString(StringIds.cancel), { _, i ->
                })
                .show()
        }



    fun getRationaleRequester(): RuntimeRequester {
        return rationaleRequester
    }

    fun getDeniedSettingsRequester(): SettingRequester {
        return deniedSettingsRequester
    }

    fun isPermissionGranted(): Boolean {
        return permissionGranted
    }

    fun setPermissionGranted(granted: Boolean) {
        this.permissionGranted = granted
    }
}
