package com.telnono.arch.logger

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/** Decides whether a line is logged and hands it on to its format strategy. */
interface LogAdapter {
    fun isLoggable(priority: Int, tag: String?): Boolean
    fun log(priority: Int, tag: String?, message: String)
}

/** Formats a line and passes it to a [LogStrategy]. */
interface FormatStrategy {
    fun log(priority: Int, tag: String?, message: String)
}

/** Writes a formatted line somewhere (logcat, a file). */
interface LogStrategy {
    fun log(priority: Int, tag: String?, message: String)
}

/**
 * The logging facade: every call goes to each added [LogAdapter]. Messages with arguments are
 * formatted with String.format.
 */
object Logger {
    private val adapters = mutableListOf<LogAdapter>()

    @JvmStatic
    fun addLogAdapter(adapter: LogAdapter) {
        synchronized(adapters) { adapters.add(adapter) }
    }

    @JvmStatic
    fun clearLogAdapters() {
        synchronized(adapters) { adapters.clear() }
    }

    @JvmStatic
    fun log(priority: Int, tag: String?, message: String?, throwable: Throwable?) {
        var text = message ?: ""
        if (throwable != null) text += " : " + Log.getStackTraceString(throwable)
        if (text.isEmpty()) text = "Empty/NULL log message"
        synchronized(adapters) { adapters.toList() }.forEach {
            if (it.isLoggable(priority, tag)) it.log(priority, tag, text)
        }
    }

    private fun format(message: String, args: Array<out Any?>) =
        if (args.isEmpty()) message else String.format(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = log(Log.DEBUG, null, format(message, args), null)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = log(Log.ERROR, null, format(message, args), null)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = log(Log.INFO, null, format(message, args), null)

    @JvmStatic
    fun v(message: String, vararg args: Any?) = log(Log.VERBOSE, null, format(message, args), null)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = log(Log.WARN, null, format(message, args), null)

    @JvmStatic
    fun wtf(message: String, vararg args: Any?) = log(Log.ASSERT, null, format(message, args), null)

    /** Logs [json] indented, or an error line when it is neither an object nor an array. */
    @JvmStatic
    fun json(json: String?) {
        val text = json?.trim()
        if (text.isNullOrEmpty()) return d("Empty/Null json content")
        runCatching {
            when {
                text.startsWith("{") -> d(JSONObject(text).toString(2))
                text.startsWith("[") -> d(JSONArray(text).toString(2))
                else -> e("Invalid Json")
            }
        }.onFailure { e("Invalid Json") }
    }

    /** Logs [xml] indented, or an error line when it does not parse. */
    @JvmStatic
    fun xml(xml: String?) {
        if (xml.isNullOrEmpty()) return d("Empty/Null xml content")
        runCatching {
            val out = StringWriter()
            TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.INDENT, "yes")
                setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            }.transform(StreamSource(StringReader(xml)), StreamResult(out))
            d(out.toString().replaceFirst(">", ">\n"))
        }.onFailure { e("Invalid xml") }
    }
}

/** Logs to logcat through [formatStrategy]; everything is loggable. */
open class AndroidLogAdapter @JvmOverloads constructor(
    private val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder().build()
) : LogAdapter {
    override fun isLoggable(priority: Int, tag: String?) = true
    override fun log(priority: Int, tag: String?, message: String) =
        formatStrategy.log(priority, tag, message)
}

/** Logs to a file through [formatStrategy] (CSV lines by default); everything is loggable. */
open class DiskLogAdapter @JvmOverloads constructor(
    private val formatStrategy: FormatStrategy = CsvFormatStrategy.newBuilder().build()
) : LogAdapter {
    override fun isLoggable(priority: Int, tag: String?) = true
    override fun log(priority: Int, tag: String?, message: String) =
        formatStrategy.log(priority, tag, message)
}

/** Writes each line to logcat. */
class LogcatLogStrategy : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "NO_TAG", message)
    }
}
