package activity.contract

import android.content.Context
import android.content.Intent

/**
 * Describes how to launch an activity for a result: which [Intent] to start for an input
 * (via [createIntent]) and how to turn the returned data into an output (via [parseResult]).
 *
 * @param I type of the input required to execute this contract
 * @param O type produced by this contract
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Creates an intent to launch for a result.
     *
     * @param context a [Context] that can be used to create the Intent
     * @param input the input required to execute this contract
     * @return Intent to launch
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and its data to the output type.
     *
     * @param resultCode A result code from the Activity Result
     * @param intent An Intent containing the optional data.
     *
     * @return The parsed output from the result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is known without launching an activity.
     *
     * @param context A context that can be used to obtain the synchronous result.
     * @param input the input required to execute this contract
     * @return the synchronous result or null if there is none.
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? {
        // Null means no result is known up front, so the activity is launched.
        return null
    }

    /**
     * Wraps a result that is available without launching an activity.
     *
     * @param value The result value
     */
    public class SynchronousResult<T>(public val value: T)
}
