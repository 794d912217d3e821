/*
 * Launches an Intent that the caller has already built and hands back the raw result code and data
 * as an ActivityResult. createIntent goes through prepareIntent, which returns its input
 * unchanged.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * An [ActivityResultContract] that launches the given Intent and returns the
 * result as an [ActivityResult].
 */
public class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    public companion object StartActivityForResultCompanion {
    }


    fun prepareIntent(context: Context, input: Intent):Intent{
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is not checked, so a cancelled launch is returned as is, possibly with
        // null data.
        return ActivityResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: Intent): Intent  = prepareIntent(context, input)


}
