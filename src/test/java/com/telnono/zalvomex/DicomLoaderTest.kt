/*
 * Builds a minimal DICOM file in the cache directory, runs it through DicomLoader.loaderAsync, and
 * checks the frame bitmaps and the error path. dicomFile writes a 128-byte preamble and the "DICM"
 * marker. Explicit VR little-endian elements follow for transfer syntax, frame count, rows,
 * columns, bits allocated, and window centre and width, and the pixel data comes last. load blocks
 * on a latch until onLoadAll or onLoadError arrives, then returns the preview, all frames and the
 * error.
 */
package com.telnono.zalvomex

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Frames of an uncompressed multi-frame DICOM file come out windowed, first frame early. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DicomLoaderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun element(out: ByteArrayOutputStream, group: Int, element: Int, vr: String, value: ByteArray) {
        // The short explicit-VR header is 2 bytes of group, 2 of element, 2 VR characters and a
        // 2-byte length, 8 bytes in all. The value is written as given, so callers pass even
        // lengths: the UID plus its NUL is 20 bytes, "2 " is 2 and "100 " is 4.
        val b = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        b.putShort(group.toShort()).putShort(element.toShort()).put(vr.toByteArray()).putShort(value.size.toShort())
        out.write(b.array())
        out.write(value)
    }

    private fun us(v: Int) = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(v.toShort()).array()

    /** Explicit VR little endian, 2x1 pixels, 16 bit, 2 frames, window 100 +/- 50. */
    private fun dicomFile(): File {
        val out = ByteArrayOutputStream()
        out.write(ByteArray(128))
        out.write("DICM".toByteArray())
        element(out, 0x0002, 0x0010, "UI", "1.2.840.10008.1.2.1\u0000".toByteArray())
        element(out, 0x0028, 0x0008, "IS", "2 ".toByteArray())
        element(out, 0x0028, 0x0010, "US", us(1))
        element(out, 0x0028, 0x0011, "US", us(2))
        element(out, 0x0028, 0x0100, "US", us(16))
        element(out, 0x0028, 0x1050, "DS", "100 ".toByteArray())
        element(out, 0x0028, 0x1051, "DS", "100 ".toByteArray())
        // One row of two 16-bit pixels per frame: frame one is 0 and 200, frame two is 100 and
        // 150, so 2 frames × 2 pixels × 2 bytes = 8 bytes.
        val pixels = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        pixels.putShort(0).putShort(200).putShort(100).putShort(150)
        val header = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
        // OW takes the long header form: two zero reserved bytes, then a 4-byte length, 12 bytes
        // in all, with the length set to the 8 pixel bytes.
        header.putShort(0x7FE0.toShort()).putShort(0x0010).put("OW".toByteArray()).putShort(0).putInt(8)
        out.write(header.array())
        out.write(pixels.array())
        return File(app.cacheDir, "test.dcm").apply { writeBytes(out.toByteArray()) }
    }

    private fun load(uri: Uri): Triple<Bitmap?, List<Bitmap>?, FileNotFoundException?> {
        var first: Bitmap? = null
        var all: List<Bitmap>? = null
        var error: FileNotFoundException? = null
        val done = CountDownLatch(1)
        DicomLoader.getInstance().loaderAsync(app, uri, object : OnLoaderProcessListener {
            override fun onPreLoader(first0: Bitmap) { first = first0 }
            override fun onLoadAll(frames: List<Bitmap>) { all = frames; done.countDown() }
            override fun onLoadError(e: FileNotFoundException) { error = e; done.countDown() }
        })
        // The latch bounds the wait at ten seconds and makes the listener's writes visible here
        // after await returns.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return Triple(first, all, error)
    }

    @Test
    fun framesAreDecodedWithTheWindow() {
        val (first, all, error) = load(Uri.fromFile(dicomFile()))
        assertEquals(null, error)
        assertEquals(2, all!!.size)
        // The preview passed to onPreLoader must be the very object delivered as the first frame.
        assertTrue(first === all[0])
        val grey = { b: Bitmap, x: Int -> Color.red(b.getPixel(x, 0)) }
        // Centre 100 and width 100 give a window of 50 to 150. So 0 is expected at 0, while 200
        // and 150 are expected at 255. The centre value 100 is expected at 128.
        assertEquals(listOf(0, 255), listOf(grey(all[0], 0), grey(all[0], 1)))
        assertEquals(listOf(128, 255), listOf(grey(all[1], 0), grey(all[1], 1)))
    }

    @Test
    fun missingFileIsAnError() {
        val (_, all, error) = load(Uri.fromFile(File(app.cacheDir, "missing.dcm")))
        assertEquals(null, all)
        assertTrue(error != null)
    }
}
