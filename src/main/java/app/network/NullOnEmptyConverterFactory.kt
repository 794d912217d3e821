/*
 * Wraps the next response body converter in the Retrofit chain, so a body that reports a length of
 * zero becomes null instead of being parsed.
 */
package app.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    companion object {
        private fun convertOrNull(delegate: Converter<ResponseBody, Any?>, value: ResponseBody): Any? {
            // An unknown length (-1) still goes to the delegate, so only an explicit zero gives
            // null.
            return if (value.contentLength() == 0L) null else delegate.convert(value)
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body -> convertOrNull(delegate, body) }
    }
}
