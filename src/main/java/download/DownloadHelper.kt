/*
 * Streams an HTTP response body into a file on an RxJava IO thread. download() registers a task
 * observer under its URL, then subscribes an Observable whose body runs fetch(). fetch() reads 8
 * KB at a time, stops early once the emitter is disposed, and passes each new whole percentage to
 * the callback. Success calls the callback's onComplete before completing the stream, and any
 * exception, including one thrown by that onComplete, reaches the task's onError; both endings
 * call end(). Callbacks are invoked on the IO worker, not the main thread.
 */
package download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads a file to a folder on an IO thread, reporting the percentage done. Running downloads
 * are kept by URL in downLoadHashMap until they end; removing one from downloadSet cancels it.
 * downloadMap holds each URL's target file.
 */
class DownloadHelper private constructor() {

    interface DownloadCallback {
        fun onProgress(progress: Int, totalSize: Long)

        @Throws(IOException::class)
        fun onComplete()

        fun onError(msg: String)
    }

    val downLoadHashMap: MutableMap<String, Disposable> = ConcurrentHashMap()
    val downloadSet = CompositeDisposable()
    val downloadMap: MutableMap<String, String> = ConcurrentHashMap()
    private val client = OkHttpClient()

    fun download(url: String, dir: String, fileName: String, callback: DownloadCallback) {
        val target = File(dir, fileName)
        downloadMap[url] = target.path
        val task = object : DisposableObserver<Int>() {
            override fun onNext(progress: Int) {
            }

            override fun onError(e: Throwable) {
                end(url, this)
                callback.onError(e.message ?: e.toString())
            }

            override fun onComplete() {
                end(url, this)
            }
        }
        // A second download of the same URL replaces this entry; the first task's end() then
        // leaves the newer entry in place, because remove(url, task) matches only its own task.
        downLoadHashMap[url] = task
        downloadSet.add(task)
        Observable.create<Int> { emitter ->
            emitter.setCancellable { downLoadHashMap.remove(url, task) }
            try {
                fetch(url, target, callback) { emitter.isDisposed }
                if (!emitter.isDisposed) {
                    callback.onComplete()
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // a cancelled download's failure has nobody to go to
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io()).subscribe(task)
    }

    private fun fetch(url: String, target: File, callback: DownloadCallback, cancelled: () -> Boolean) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body!!
            val total = body.contentLength()
            var done = 0L
            var reported = -1
            body.byteStream().use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(8192)
                    while (!cancelled()) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        // Example: total 1,000,000 and done 16384 gives 1. An unknown length (-1)
                        // always gives 0, so onProgress fires once, with 0.
                        val progress = if (total > 0) (done * 100 / total).toInt() else 0
                        // Reported only when the percentage changes, so a known length gives at
                        // most 101 calls, one for each value from 0 to 100.
                        if (progress != reported) {
                            reported = progress
                            callback.onProgress(progress, total)
                        }
                    }
                }
            }
        }
    }

    /**
     * delete takes the task out of the composite without disposing it, since the task has already
     * ended.
     */
    private fun end(url: String, task: Disposable) {
        downLoadHashMap.remove(url, task)
        downloadSet.delete(task)
    }

    companion object {
        private val instance = DownloadHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
