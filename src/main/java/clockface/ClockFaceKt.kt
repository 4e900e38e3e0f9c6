/*
 * Draws a set of clock-face designs onto an Android Canvas and adds a few small helpers for
 * rounding, character comparison, radix checks, map sizing and theme-attribute lookup. Each dial
 * function takes the canvas, an optional typeface, a size factor and the time and date parts as
 * strings, and draws with locally created Paint objects. Most dials scale the canvas twice about
 * its centre by dialScaleFactor / 50, so the factor acts squared, and no dial restores that
 * transform before returning. Numeric parts are read with Integer.parseInt, and many two-digit
 * parts are split with toCharArray, so callers must pass digit strings of at least two characters
 * where a design indexes [0] and [1]. Several dials read System.currentTimeMillis directly, so the
 * seconds arcs and dots move on every redraw even when the passed strings do not change.
 */
@file:JvmName("ClockFaceKt")

package clockface

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.TypedValue

import androidx.core.content.FileProvider

import com.jalnetor.edgealwaysdisplayproject.utils.AlignmentPosition
/* Imports of the library copies below, left out of the build.
import com.google.android.gms.common.internal.Preconditions

import animated.AnimatedImageDecoder
import animated.ResourceDrawableDecoder
import assets.AssetLoaderFactory
import bitmap.BitmapDrawableDecoder
import bitmap.BitmapEncoder
import bitmap.DefaultHeaderParser
import bitmap.Downsampler
import bitmap.DownsamplerDecoder
import bitmap.ExifHeaderParser
import bitmap.FrameDecoder
import bitmap.GifFrameDecoder
import bitmap.ImageDecoderBitmapDecoder
import bitmap.UnitDecoder
import builtins.NullableSerializers
import callbacks.TaggedListener
import checks.Validate
import codecs.TaggedCodec
import composite.CompositeComponent
import core.AdUnitEntry
import core.Failure
import core.Outcome
import option.ResourceDecoder
import factories.ComponentFactory
import firebase.App
import frames.FrameSource
import gif.ByteBufferGifDecoder
import gif.GifDrawable
import gif.StreamGifDecoder
import gifframe.GifFrameSource
import http.MediaType
import installations.Installations
import installations.InstallationsApi
import loaders.ContextLoaderFactory
import mediastore.MediaStoreLoaderFactory
import model.FileLoaderFactory
import model.LoaderFactory
import model.ModelUrl
import model.ResourceLoaderFactory
import model.UriLoaderFactory
import nodes.Node
import platform.TypeClasses
import providers.ContextModelFactory
import rewind.RewinderFactory
import runtime.TypeRef
import serialization.Serializer
import serialization.SerializerCaches
import serializers.ParameterSerializers
import support.ActivityCallback
import support.TaggedComponent
import transcode.BitmapBytesTranscoder
import transcode.GifBytesTranscoder
import transcode.ResourcesTranscoder
import traversal.NodeVisitor
import types.TypeArgument
import types.TypeClass
import types.TypeDescriptor
*/

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Collections
import java.util.Locale

/* Copy of library internals that nothing in the app calls; left out of the build.
@Volatile
var sharedInstance: TaggedComponent? = null

@Volatile
var sharedCache: ActivityCallback? = null
*/

fun roundToInt(value: Float): Int {
    // Math.round returns 0 for NaN instead of failing, so NaN is rejected here first; a NaN that
    // is passed on silently would look like a real zero.
    if (java.lang.Float.isNaN(value)) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // Math.round(Float) rounds half up and clamps to the Int range: 2.5f gives 3, -2.5f gives -2,
    // and positive infinity gives Int.MAX_VALUE.
    return Math.round(value)
}

/* Copy of library internals that nothing in the app calls; left out of the build.
fun convertJavaType(module: com.google.gson.internal.d_2, type: TypeDescriptor, forceInline: Boolean): Serializer? {
    val rootClass: TypeClass = TypeClasses.classOf(type)
    val typeRef = type as TypeRef
    val isMarkedNullable = (typeRef.flags and 1) != 0
    @Suppress("UNCHECKED_CAST")
    val typeArguments = typeRef.arguments as Iterable<TypeArgument>
    val arguments = ArrayList<TypeDescriptor>(Iterables.sizeOrDefault(typeArguments, 10))
    for (argument in typeArguments) {
        val argumentType = argument.type
            ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
        arguments.add(argumentType)
    }

    val cachedSerializer: Serializer?
    if (arguments.isEmpty()) {
        cachedSerializer = if (!isMarkedNullable) {
            SerializerCaches.plain.find(rootClass)
        } else {
            SerializerCaches.nullable.find(rootClass)
        }
    } else {
        val result: Any? = if (!isMarkedNullable) {
            SerializerCaches.parameterized.findParameterized(rootClass, arguments)
        } else {
            SerializerCaches.nullableParameterized.findParameterized(rootClass, arguments)
        }
        if (forceInline) {
            cachedSerializer = (if (result is Failure) null else result) as Serializer?
        } else {
            if (Outcome.exceptionOf(result) != null) {
                return null
            }
            cachedSerializer = result as Serializer?
        }
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }

    var contextualSerializer: Serializer?
    if (arguments.isEmpty()) {
        module.k(rootClass, ApplyTextRunnable.EMPTY)
        contextualSerializer = null
    } else {
        val serializers = ParameterSerializers.forParameters(module, arguments, forceInline) ?: return null
        contextualSerializer = ParameterSerializers.parameterizedOrNull(rootClass, arguments, serializers)
        if (contextualSerializer == null) {
            module.k(rootClass, serializers)
            contextualSerializer = null
        }
    }
    var result: Serializer? = null
    if (contextualSerializer != null) {
        result = if (isMarkedNullable) NullableSerializers.wrap(contextualSerializer) else contextualSerializer
    }
    return result
}

fun initFirebaseApp() {
    try {
        val app = App.getInstance()
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
        (app.get(InstallationsApi::class.java) as Installations).requestId().addOnCompleteListener(TaggedListener(11))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun pairListToMap(pairs: ArrayList<AdUnitEntry>): Map<Any?, Any?> =
    when (pairs.size) {
        0 -> AdController.EMPTY
        1 -> {
            val pair = pairs[0]
            Collections.singletonMap(pair.first, pair.second)
        }
        else -> {
            val map = LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size))
            for (pair in pairs) {
                map[pair.first] = pair.second
            }
            map
        }
    }
*/

fun toSingletonMap(map: Map<*, *>): Map<*, *> {
    // Precondition: the map must hold at least one entry, otherwise next() throws
    // NoSuchElementException; if it holds more, only the first one the iterator yields is kept.
    val entry = map.entries.iterator().next()
    // The result is an immutable one-entry map; a later put on it throws
    // UnsupportedOperationException.
    return Collections.singletonMap(entry.key, entry.value)
}

/* Copy of library internals that nothing in the app calls; left out of the build.
fun traverseTree(visitor: NodeVisitor, root: Node) {
    Validate.notNull(root)
    var current: Node? = root
    var depth = 0

    while (current != null) {
        var node: Node = current
        val parent = node.parent

        visitor.head(node, depth)

        // The visitor may have replaced the node; continue from its replacement
        if (parent != null && node.parent == null) {
            node = parent.childNodes()[node.siblingIndex] as Node
        }

        if (node.childNodeSize() > 0) {
            current = node.childNodes()[0] as Node
            depth++
            continue
        }

        while (node.nextSibling() == null && depth > 0) {
            visitor.tail(node, depth)
            node = node.parent
            depth--
        }

        visitor.tail(node, depth)

        if (node === root) break

        current = node.nextSibling()
    }
}
*/

fun checkRadix(radix: Int) {
    // Accepts 2 through 36 inclusive, the bases that digits 0-9 plus letters a-z can spell; 1 and
    // 37 both throw.
    if (2 > radix || radix >= 37) {
        // (2..36) is an IntRange, so its string form "2..36" appears in the message.
        throw IllegalArgumentException("radix " + radix + " was not in valid range " + (2..36))
    }
}

/* Copy of library internals that nothing in the app calls; left out of the build.
fun createRegistry(glide: com.bumptech.glide.b_2, modules: List<*>): com.bumptech.glide.g_2 {
    val bitmapPool = glide.b
    val glideContext = glide.d
    val applicationContext = glideContext.applicationContext
    val callback = glideContext.h
    val registry = com.bumptech.glide.g_2()
    val defaultParser = DefaultHeaderParser()
    val parserRegistry = registry.g
    synchronized(parserRegistry) {
        parserRegistry.entries.add(defaultParser)
    }
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 27) {
        val exifParser = ExifHeaderParser()
        val exifParserRegistry = registry.g
        synchronized(exifParserRegistry) {
            exifParserRegistry.entries.add(exifParser)
        }
    }
    val resources = applicationContext.resources
    val imageHeaderParsers = registry.e()
    val arrayPool = glide.f
    val byteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
    val parcelFrameDecoder = FrameDecoder(bitmapPool, FrameSource(3))
    val downsampler = Downsampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferBitmapDecoder: ResourceDecoder
    val streamBitmapDecoder: ResourceDecoder
    if (sdkInt >= 28 && (callback.options as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
        streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
        byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
    } else {
        byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
        streamBitmapDecoder = BitmapDrawableDecoder(2, downsampler, arrayPool)
    }
    if (sdkInt >= 28) {
        registry.d("Animation", InputStream::class.java, Drawable::class.java,
            AnimatedImageDecoder(TaggedComponent(6, imageHeaderParsers, arrayPool), 1))
        registry.d("Animation", ByteBuffer::class.java, Drawable::class.java,
            AnimatedImageDecoder(TaggedComponent(6, imageHeaderParsers, arrayPool), 0))
    }
    val resourceDrawableDecoder = ResourceDrawableDecoder(applicationContext)
    val bitmapEncoder = BitmapEncoder(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder(0)
    val gifBytesTranscoder = GifBytesTranscoder(1)
    val contentResolver = applicationContext.contentResolver
    registry.b(ByteBuffer::class.java, LoaderFactory(5))
    registry.b(InputStream::class.java, ComponentFactory(arrayPool, 23))
    registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    val fingerprint = Build.FINGERPRINT
    if ("robolectric" != fingerprint) {
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplerDecoder(downsampler, 1))
    }
    registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, FrameDecoder(bitmapPool, TaggedCodec(2)))
    registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelFrameDecoder)
    val passthrough = LoaderFactory.PASSTHROUGH
    registry.a(Bitmap::class.java, Bitmap::class.java, passthrough)
    registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitDecoder(0))
    registry.c(Bitmap::class.java, bitmapEncoder)
    registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, byteBufferBitmapDecoder))
    registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, streamBitmapDecoder))
    registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, parcelFrameDecoder))
    registry.c(BitmapDrawable::class.java, TaggedComponent(2, bitmapPool, bitmapEncoder))
    registry.d("Animation", InputStream::class.java, GifDrawable::class.java,
        StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool))
    registry.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
    registry.c(GifDrawable::class.java, TaggedCodec(8))
    registry.a(GifFrameSource::class.java, GifFrameSource::class.java, passthrough)
    registry.d("Bitmap", GifFrameSource::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
    registry.d("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
    registry.d("legacy_append", Uri::class.java, Bitmap::class.java,
        BitmapDrawableDecoder(1, resourceDrawableDecoder, bitmapPool))
    registry.h(RewinderFactory(0))
    registry.a(File::class.java, ByteBuffer::class.java, LoaderFactory(6))
    registry.a(File::class.java, InputStream::class.java, FileLoaderFactory(LoaderFactory(9), 4))
    registry.d("legacy_append", File::class.java, File::class.java, UnitDecoder(2))
    registry.a(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(LoaderFactory(8), 4))
    registry.a(File::class.java, File::class.java, passthrough)
    registry.h(com.bumptech.glide.load.data.l_2(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.h(RewinderFactory(2))
    }
    val streamFactory = ContextLoaderFactory(applicationContext, 3)
    val assetFdFactory = ContextLoaderFactory(applicationContext, 2)
    val drawableFactory = ContextModelFactory(applicationContext, 3)
    val intClass = Integer.TYPE
    val integerClass = Int::class.javaObjectType
    registry.a(intClass, InputStream::class.java, streamFactory)
    registry.a(integerClass, InputStream::class.java, streamFactory)
    registry.a(intClass, AssetFileDescriptor::class.java, assetFdFactory)
    registry.a(integerClass, AssetFileDescriptor::class.java, assetFdFactory)
    registry.a(intClass, Drawable::class.java, drawableFactory)
    registry.a(integerClass, Drawable::class.java, drawableFactory)
    registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 4))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, ContextModelFactory(applicationContext, 5))
    val resourceUriFactory = ResourceLoaderFactory(resources, 1)
    val resourceFdFactory = ResourceLoaderFactory(resources, 0)
    val resourceStreamFactory = ResourcesTranscoder(resources)
    registry.a(integerClass, Uri::class.java, resourceUriFactory)
    registry.a(intClass, Uri::class.java, resourceUriFactory)
    registry.a(integerClass, AssetFileDescriptor::class.java, resourceFdFactory)
    registry.a(intClass, AssetFileDescriptor::class.java, resourceFdFactory)
    registry.a(integerClass, InputStream::class.java, resourceStreamFactory)
    registry.a(intClass, InputStream::class.java, resourceStreamFactory)
    registry.a(String::class.java, InputStream::class.java, ComponentFactory(22))
    registry.a(Uri::class.java, InputStream::class.java, ComponentFactory(22))
    registry.a(String::class.java, InputStream::class.java, LoaderFactory(13))
    registry.a(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(12))
    registry.a(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(11))
    registry.a(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext.assets))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, ComponentFactory(applicationContext.assets, 21))
    registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 5))
    registry.a(Uri::class.java, InputStream::class.java, ContextModelFactory(applicationContext, 6))
    if (sdkInt >= 29) {
        registry.a(Uri::class.java, InputStream::class.java,
            MediaStoreLoaderFactory(applicationContext, InputStream::class.java))
        registry.a(Uri::class.java, ParcelFileDescriptor::class.java,
            MediaStoreLoaderFactory(applicationContext, ParcelFileDescriptor::class.java))
    }
    registry.a(Uri::class.java, InputStream::class.java, UriLoaderFactory(contentResolver, 1))
    registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ComponentFactory(contentResolver, 24))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, UriLoaderFactory(contentResolver, 0))
    registry.a(Uri::class.java, InputStream::class.java, LoaderFactory(14))
    registry.a(URL::class.java, InputStream::class.java, com.google.gson.internal.d_2(27))
    registry.a(Uri::class.java, File::class.java, ContextModelFactory(applicationContext, 4))
    registry.a(ModelUrl::class.java, InputStream::class.java, ComponentFactory(25))
    val byteArrayClass = ByteArray::class.java
    registry.a(byteArrayClass, ByteBuffer::class.java, LoaderFactory(2))
    registry.a(byteArrayClass, InputStream::class.java, LoaderFactory(4))
    registry.a(Uri::class.java, Uri::class.java, passthrough)
    registry.a(Drawable::class.java, Drawable::class.java, passthrough)
    registry.d("legacy_append", Drawable::class.java, Drawable::class.java, UnitDecoder(1))
    registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourcesTranscoder(resources))
    registry.i(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
    registry.i(Drawable::class.java, byteArrayClass,
        CompositeComponent(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 6))
    registry.i(GifDrawable::class.java, byteArrayClass, gifBytesTranscoder)
    val byteBufferFrameDecoder = FrameDecoder(bitmapPool, FrameSource(2))
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferFrameDecoder)
    registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, byteBufferFrameDecoder))
    val iterator = modules.iterator()
    if (iterator.hasNext()) {
        iterator.next()
        // No module type is available here, so any module in the list ends the registration
        throw NullPointerException()
    }
    return registry
}
*/

fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    // Identical characters match whatever ignoreCase says, so this fast path also covers
    // non-letters.
    if (first == second) {
        return true
    }
    // With case-sensitive comparison, any difference at all is a mismatch.
    if (!ignoreCase) {
        return false
    }
    // Both characters are first mapped to upper case; for example, 'a' and 'A' both become 'A' and
    // match on the first test.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // The second test lowers the upper-cased forms, which catches characters whose upper-case
    // forms differ but fold to the same lower-case letter; both tests must fail for false.
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

/* Copy of library internals that nothing in the app calls; left out of the build.
fun parseMediaType(mediaType: String): MediaType {
    val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(mediaType)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"" + mediaType + '"')
    }
    typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)

    val parameterNamesAndValues = ArrayList<String>()
    val parameter = MediaType.PARAMETER.matcher(mediaType)
    var s = typeSubtype.end()

    while (s < mediaType.length) {
        parameter.region(s, mediaType.length)

        if (!parameter.lookingAt()) {
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + mediaType.substring(s) + "\" for: \"" + mediaType + '"'
            )
        }

        val name = parameter.group(1)
        if (name == null) {
            s = parameter.end()
            continue
        }

        var value = parameter.group(2)
        if (value == null) {
            value = parameter.group(3)
        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
            value = value.substring(1, value.length - 1)
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)

        s = parameter.end()
    }

    return MediaType(mediaType, parameterNamesAndValues.toTypedArray())
}

fun fileToContentUri(context: Context, file: File): Uri {
    val authority = context.packageName + ".cropper.fileprovider"
    try {
        Log.i("AIC", "Try get URI for scope storage - content://")
        return FileProvider.getUriForFile(context, authority, file)
    } catch (e: Exception) {
        try {
            Log.e("AIC", e.message.toString())
            Log.w("AIC", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices")

            val copyFileLocation = File(context.cacheDir, "CROP_LIB_CACHE")
            val cacheLocation = File(copyFileLocation, file.name)
            var fileInputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                fileInputStream = FileInputStream(file)
                fileOutputStream = FileOutputStream(cacheLocation)
                com.bumptech.glide.d_2.j(fileInputStream, fileOutputStream, 8192)
                Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                return FileProvider.getUriForFile(context, authority, cacheLocation)
            } catch (copyError: Exception) {
                Log.e("AIC", copyError.message.toString())
                Log.i("AIC", "Trying to provide URI manually")
                val path = "content://$authority/files/my_images/"
                Files.createDirectories(Paths.get(path))
                return Uri.parse(path + file.name)
            } finally {
                fileInputStream?.close()
                fileOutputStream?.close()
            }
        } catch (fallbackError: Exception) {
            Log.e("AIC", fallbackError.message.toString())
            if (Build.VERSION.SDK_INT < 29) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir != null) {
                    try {
                        Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                        return Uri.fromFile(File(externalCacheDir.path, file.absolutePath))
                    } catch (externalError: Exception) {
                        Log.e("AIC", externalError.message.toString())
                    }
                }
            }
            Log.i("AIC", "Try get URI using file://")
            return Uri.fromFile(file)
        }
    }
}

fun getOrFail(map: Map<Any?, Any?>, key: Any?): Any? {
    val value: Any?
    if (map is DefaultingMap) {
        value = map.implicitDefault()
    } else {
        value = map[key]
        if (value == null && !map.containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
    }
    return value
}
*/

fun drawStyledDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, alignment: AlignmentPosition, hours: String, caption: String, seconds: String, minutes: String) {
    Color.parseColor("#FA9C00")
    Color.parseColor("#FA9C00")
    // Canvas width and height are the size of the drawing surface and are not changed by translate
    // or scale, so these centres stay in untransformed pixel units.
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    // Integer halves: a 1080 x 2400 surface gives centerHorizontal 540 and centerVertical 1200.
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    val timeBounds = Rect()
    val captionBounds = Rect()
    // Half of the smaller side, in whole pixels; for 1080 x 2400 this is 540, and it drives every
    // alignment offset below.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2

    // One Paint is reused for all text on this dial, so each block below sets colour and size
    // before it draws.
    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 0f
    // Centre alignment makes every drawText x coordinate the middle of the string, not its left
    // edge.
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    // Moves the dial towards the chosen alignment before scaling it
    when (alignment.ordinal) {
        // The branch is chosen by AlignmentPosition's ordinal, so it depends on the declaration
        // order of that enum; reordering its constants moves dials to other spots. Ordinals 0-2
        // move the dial up and 3-5 and 6-8 move it to other heights, each with a different scale
        // pivot.
        0 -> {
            // For 1080 x 2400 the shift is 1200 - 2.15 * 540 = 39 px down, and the pivot is (540 -
            // 837, 1200 - 1647) = (-297, -447), so shrinking pulls the dial toward the upper left.
            canvas.translate(0f, centerVertical - 2.15f * canvasMinDim)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal - 1.55f * canvasMinDim, centerVertical - canvasMinDim * 3.05f)
        }
        // Same vertical shift as ordinal 0, but the pivot x is the horizontal centre, so scaling
        // keeps the dial centred left to right.
        1 -> {
            canvas.translate(0f, centerVertical - 2.15f * canvasMinDim)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical - canvasMinDim * 3.05f)
        }
        // Horizontal shift is 540 - 540 / 0.99, about -5.5 px; the pivot x is 540 / 0.7 + 540,
        // about 1311, so scaling pulls toward the right edge.
        2 -> {
            canvas.translate(centerHorizontal - canvasMinDim / 0.99f, centerVertical - 2.15f * canvasMinDim)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, canvasMinDim / 0.7f + centerHorizontal, centerVertical - canvasMinDim * 3.05f)
        }
        // Vertical shift is 1200 - 540 / 0.7, about 429 px; the pivot y is centerVertical -
        // canvasMinDim (660 for the example), and the x shift centerHorizontal - canvasMinDim is 0
        // there.
        3 -> {
            canvas.translate((centerHorizontal - canvasMinDim).toFloat(), centerVertical - canvasMinDim / 0.7f)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal - canvasMinDim * 1.55f, (centerVertical - canvasMinDim).toFloat())
        }
        // Middle band with a centred pivot (540, 660 in the example), so changing the factor grows
        // or shrinks the dial around a point near the upper middle.
        4 -> {
            canvas.translate(0f, centerVertical - canvasMinDim / 0.7f)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), (centerVertical - canvasMinDim).toFloat())
        }
        // Like ordinal 3 but the pivot x is 540 / 0.65 + 540, about 1371, so scaling pulls the
        // dial toward the right.
        5 -> {
            canvas.translate((centerHorizontal - canvasMinDim).toFloat(), centerVertical - canvasMinDim / 0.7f)
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, canvasMinDim / 0.65f + centerHorizontal, (centerVertical - canvasMinDim).toFloat())
        }
        // Vertical shift is 2400 - (486 + 1200) = 714 px; the pivot x uses integer maths, 540 / 2
        // - 540 = -270, and the pivot y is 540 / 0.75 + 1200 = 1920.
        6 -> {
            canvas.translate(0f, canvasHeight - (0.9f * canvasMinDim + centerVertical))
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, (centerHorizontal / 2 - canvasMinDim).toFloat(), canvasMinDim / 0.75f + centerVertical)
        }
        // Bottom band with a pivot just right of centre, 0.05 * 540 + 540 = 567.
        7 -> {
            canvas.translate(0f, canvasHeight - (0.9f * canvasMinDim + centerVertical))
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, 0.05f * canvasMinDim + centerHorizontal, canvasMinDim / 0.75f + centerVertical)
        }
        // Bottom band with the right-hand pivot 1.55 * 540 + 540 = 837 + 540 = 1377, after a shift
        // of about -5.4 px.
        8 -> {
            canvas.translate(centerHorizontal - 1.01f * canvasMinDim, canvasHeight - (0.9f * canvasMinDim + centerVertical))
            canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, 1.55f * canvasMinDim + centerHorizontal, canvasMinDim / 0.75f + centerVertical)
        }
        else -> canvas.translate(0f, 0f)
    }

    // A second scale is applied on top of the alignment scale, so for ordinals 0-8 the dial
    // shrinks by (factor / 50) squared: factor 25 gives 0.25 of the size, factor 100 gives 4
    // times.
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    // Scaling about the canvas centre leaves that pixel fixed, which lets the hands below reuse
    // the same centre coordinates.
    canvas.scale(dialScale, dialScale, centerX, centerY)

    paint.color = Color.WHITE
    // Text sizes scale with the canvas width through centerX, so the design keeps its proportions
    // on any surface.
    paint.textSize = centerX / 6f
    val joinedString = hours + ":" + minutes
    // The measured range covers the whole "hours:minutes" string; the height of timeBounds then
    // serves as the unit for placing the caption and all numerals below.
    paint.getTextBounds(joinedString, 0, minutes.length + (hours.length + 1), timeBounds)
    // The time sits 14.5 text heights above the centre; with a 60 px tall string that is 870 px up
    // before the canvas transform.
    canvas.drawText(hours + ":" + minutes, centerX, centerY - timeBounds.height() * 14.5f, paint)

    // The caption is smaller, but it is placed with the time's height, not its own bounds, so it
    // lines up with the time row.
    paint.textSize = centerX / 10f
    paint.getTextBounds(caption, 0, caption.length, captionBounds)
    // The caption starts 2.5 time-heights right of centre on the same baseline as the time.
    canvas.drawText(caption, timeBounds.height() * 2.5f + centerX, centerY - timeBounds.height() * 14.5f, paint)

    // The hour numerals use a very large size (centerX / 1.1) and are placed from the time height
    // measured at the smaller size.
    paint.color = Color.parseColor("#A3A4AA")
    paint.textSize = centerX / 1.1f
    // The "12" sits 2.5 heights above centre; "9", "3" and "6" use offsets of 2.5, 3.5 and 7
    // heights.
    canvas.drawText("12", centerX, centerY - timeBounds.height() * 2.5f, paint)
    canvas.drawText("9", centerX - timeBounds.height() * 2.5f, timeBounds.height() * 3.5f + centerY, paint)
    canvas.drawText("3", timeBounds.height() * 3.5f + centerX, timeBounds.height() * 3.5f + centerY, paint)
    // The y here adds an Int product to centerVertical before converting, so timeBounds.height() *
    // 7 is exact integer pixels.
    canvas.drawText("6", timeBounds.height() / 2f + centerX, (timeBounds.height() * 7 + centerVertical).toFloat(), paint)

    // The hand geometry re-reads the canvas size; since it ignores the transform, the hands pivot
    // on the same centre the dial was scaled around.
    val handCanvasWidth = canvas.width
    val handCanvasHeight = canvas.height
    val handCenterX = handCanvasWidth / 2
    val handCenterY = handCanvasHeight / 2
    // A separate anti-aliased Paint is used for the hands so the text paint's size and alignment
    // do not affect the lines.
    val handPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    handPaint.style = Paint.Style.FILL
    handPaint.strokeCap = Paint.Cap.ROUND
    handPaint.color = Color.WHITE
    val widthF = handCanvasWidth.toFloat()
    // Stroke widths are fractions of the width: 1080 / 90 = 12 px for the thin lines.
    val thinStroke = widthF / 90f
    handPaint.strokeWidth = thinStroke

    // Hour hand
    val hourAngle = (Integer.parseInt(hours) - 3) * 0.5235987755982988
    // The hour angle multiplies (hours - 3) by π/6 radians (30 degrees), so "03" points right,
    // "12" points up (screen y grows downward) and "06" points down; values above 12 wrap around,
    // for example "15" points right.
    val originX = handCenterX.toDouble()
    val widthD = handCanvasWidth.toDouble()
    val originY = handCenterY.toDouble()
    // The hour hand is about 0.545 of half the width: 540 - 540 / 2.2 ≈ 294.5 px for a 1080 px
    // canvas.
    val hourLength = originX - originX / 2.2
    val pivotX = handCenterX.toFloat()
    val pivotY = handCenterY.toFloat()
    // The tip is truncated to whole pixels before drawing, so tiny angle changes can snap by one
    // pixel.
    val hourTipX = (Math.cos(hourAngle) * hourLength + originX).toInt().toFloat()
    val hourTipY = (Math.sin(hourAngle) * hourLength + originY).toInt().toFloat()
    // A thin line runs from the pivot to the tip, and a thick segment is laid over its outer part,
    // leaving a narrow neck near the centre.
    canvas.drawLine(pivotX, pivotY, hourTipX, hourTipY, handPaint)
    // The thick stroke is width / 35, about 31 px for 1080; it is also the radius of the pivot
    // disc drawn later.
    val thickStroke = widthF / 35f
    handPaint.strokeWidth = thickStroke
    // The thick part starts width / 12 (90 px for 1080) out from the centre along the same angle.
    canvas.drawLine((Math.cos(hourAngle) * widthD / 12.0 + originX).toInt().toFloat(), (Math.sin(hourAngle) * widthD / 12.0 + originY).toInt().toFloat(), hourTipX, hourTipY, handPaint)

    // Minute hand
    handPaint.color = Color.WHITE
    // The stroke is reset to thin because the thick width from the hour hand is still set on the
    // shared hand paint.
    handPaint.strokeWidth = thinStroke
    // The minute angle is minutes · π/30 - π/2: "00" points straight up and "15" points right;
    // parseInt throws NumberFormatException on non-digit input.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    val minuteTailX = (Math.cos(minuteAngle) * widthD / 12.0 + originX).toInt()
    val minuteTailY = (Math.sin(minuteAngle) * widthD / 12.0 + originY).toInt()
    // The minute hand reaches 540 - 540 / 3.6 = 390 px for a 1080 px canvas, longer than the hour
    // hand.
    val minuteLength = originX - originX / 3.6
    val minuteTipX = (Math.cos(minuteAngle) * minuteLength + originX).toInt().toFloat()
    val minuteTipY = (Math.sin(minuteAngle) * minuteLength + originY).toInt().toFloat()
    // Same two-layer build as the hour hand: a thin core from the pivot, then a width / 55 overlay
    // from width / 12 outward.
    canvas.drawLine(pivotX, pivotY, minuteTipX, minuteTipY, handPaint)
    handPaint.strokeWidth = widthF / 55f
    canvas.drawLine(minuteTailX.toFloat(), minuteTailY.toFloat(), minuteTipX, minuteTipY, handPaint)

    handPaint.style = Paint.Style.FILL
    handPaint.color = Color.WHITE
    // The hub disc is drawn after both hands so it covers where they meet.
    canvas.drawCircle(pivotX, pivotY, thickStroke, handPaint)

    // Second hand
    handPaint.color = Color.parseColor("#D5A187")
    // The second hand uses width / 100, about 11 px for 1080.
    val secondStroke = widthF / 100f
    handPaint.strokeWidth = secondStroke
    handPaint.strokeCap = Paint.Cap.ROUND
    // The angle uses the passed seconds string with the same zero-at-top rule as the minute hand,
    // not the wall clock.
    val secondAngle = Integer.parseInt(seconds) * Math.PI / 30.0 - Math.PI / 2
    // This tail offset is subtracted from the centre, so the tail sticks out width / 15 on the
    // side opposite the tip.
    val secondTailX = Math.cos(secondAngle) * widthD / 15.0
    val secondTailY = Math.sin(secondAngle) * widthD / 15.0
    // The tip reaches 6/7 of half the width, 540 - 540 / 7 ≈ 463 px.
    val secondLength = originX - originX / 7.0
    val secondTipX = (Math.cos(secondAngle) * secondLength + originX).toInt().toFloat()
    val secondTipY = (Math.sin(secondAngle) * secondLength + originY).toInt().toFloat()
    canvas.drawLine((originX - secondTailX).toInt().toFloat(), (originY - secondTailY).toInt().toFloat(), secondTipX, secondTipY, handPaint)
    // The path runs from a point width / 7 beyond the tip back to the tip, along the hand's own
    // direction.
    val arrowLength = widthF / 7f
    val arrowEndX = (Math.cos(secondAngle).toFloat() * arrowLength + secondTipX).toInt()
    val arrowEndY = (Math.sin(secondAngle).toFloat() * arrowLength + secondTipY).toInt()
    val arrowPath = Path()
    arrowPath.moveTo(arrowEndX.toFloat(), arrowEndY.toFloat())
    arrowPath.lineTo(secondTipX, secondTipY)
    canvas.drawPath(arrowPath, handPaint)

    // Two hub circles follow: a filled one of second-stroke radius and then an outlined ring of
    // radius width / 70.
    handPaint.color = Color.parseColor("#D58055")
    canvas.drawCircle(pivotX, pivotY, secondStroke, handPaint)
    handPaint.color = Color.parseColor("#D58055")
    // Style is switched to STROKE last so the ring is outlined; the paint is local, so this does
    // not leak to other dials.
    handPaint.style = Paint.Style.STROKE
    canvas.drawCircle(pivotX, pivotY, widthF / 70f, handPaint)
}

/**
 * Draws a seconds ring plus a large two-line digit stack and a small side gauge; topDigits and
 * bottomDigits must have at least two characters, and the ring's length comes from the wall clock,
 * not from the arguments.
 */
fun drawSecondsDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, topDigits: String, dateSuffix: String, datePrefix: String, largeText: String, circleText: String, bottomDigits: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    val arcTextPaddingRect = Rect()

    // Unlike the styled dial, this uses the full smaller side, not half, so the radii below are
    // fractions of the whole width on a portrait screen.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight).toFloat()
    // On a 1080-wide canvas the ticks are 108 px long, the gauge circle radius is 60 px and the
    // arc radius is about 470 px.
    val tickLength = canvasMinDim / 10f
    val innerCircleRadius = canvasMinDim / 18f
    val arcSize = canvasMinDim / 2.3f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val widthF = canvasWidth.toFloat()
    paint.strokeWidth = widthF / 50f
    paint.strokeCap = Paint.Cap.SQUARE
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    // A zero translate changes nothing; the two scales below give the squared size factor about
    // the centre.
    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    // Arc growing with the seconds of the current minute
    val oval = RectF()
    // The same paint draws the arc as a stroke and later the digits as fills, so style changes
    // below must keep this order.
    paint.color = Color.parseColor("#00FFFF")
    oval.set(centerX - arcSize, centerY - arcSize, centerX + arcSize, arcSize + centerY)
    // The sweep is the seconds in the current minute times 6 degrees, starting at 270 degrees (12
    // o'clock in Canvas angles): at 30.5 s it sweeps 183 degrees, at 59.9 s about 359.
    canvas.drawArc(oval, 270f, System.currentTimeMillis() % 60000L / 1000.0f * 6.0f, false, paint)

    val topChars = topDigits.toCharArray()
    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL
    paint.textSize = widthF / 4f
    // Only the height of the measured bounds is used, as a spacing unit for both digits of the
    // row.
    paint.getTextBounds(topDigits, 0, topDigits.length, arcTextPaddingRect)
    val topY = centerY / 1.05f
    // The first digit sits one text height left of centre and the second a third of a height left,
    // so the pair reads as one number slightly left of centre.
    canvas.drawText(topChars[0].toString(), (centerHorizontal - arcTextPaddingRect.height()).toFloat(), topY, paint)
    canvas.drawText(topChars[1].toString(), centerX - arcTextPaddingRect.height() / 3f, topY, paint)

    val bottomChars = bottomDigits.toCharArray()
    // The bottom row is measured on its own, so its spacing follows its own height; its baseline
    // is centerY / 0.85, about 18% below centre.
    paint.getTextBounds(bottomDigits, 0, bottomDigits.length, arcTextPaddingRect)
    val bottomY = centerY / 0.85f
    canvas.drawText(bottomChars[0].toString(), (centerHorizontal - arcTextPaddingRect.height()).toFloat(), bottomY, paint)
    canvas.drawText(bottomChars[1].toString(), centerX - arcTextPaddingRect.height() / 3f, bottomY, paint)

    paint.style = Paint.Style.STROKE
    val thinStroke = widthF / 200f
    paint.strokeWidth = thinStroke
    // Twelve ticks at 30-degree steps around a centre that is offset right (centerX / 0.7) and up
    // (centerVertical / 1.15) from the dial centre.
    for (x in 0 until 12) {
        val angle = Math.toRadians((x * 30).toFloat().toDouble())
        val originX = (centerX / 0.7f).toDouble()
        val length = tickLength.toDouble()
        // Ticks run from 90% of tickLength out to the full length; sin gives x and -cos gives y,
        // so tick 0 points up and tick 3 points right.
        var startX = (Math.sin(angle) * length * 0.8999999761581421 + originX).toFloat()
        val originY = centerVertical / 1.15
        var startY = (originY - Math.cos(angle) * length * 0.8999999761581421).toFloat()
        var endX = (Math.sin(angle) * length + originX).toFloat()
        var endY = (originY - Math.cos(angle) * length).toFloat()
        paint.color = Color.parseColor("#00FFFF")
        // Every third tick (0, 3, 6, 9) stays cyan; the others turn white.
        if (x % 3 != 0) {
            paint.color = Color.WHITE
        }
        // Tick 4 alone is made longer, starting at 60% of the length, and thicker; it is white
        // because 4 is not a multiple of 3.
        if (x == 4) {
            startX = (Math.sin(angle) * length * 0.6000000238418579 + originX).toFloat()
            startY = (originY - Math.cos(angle) * length * 0.6000000238418579).toFloat()
            endX = (Math.sin(angle) * length + originX).toFloat()
            endY = (originY - Math.cos(angle) * length).toFloat()
            paint.strokeWidth = widthF / 100f
        } else {
            paint.strokeWidth = thinStroke
        }
        // Endpoints are truncated to whole pixels before the line is drawn.
        canvas.drawLine(startX.toInt().toFloat(), startY.toInt().toFloat(), endX.toInt().toFloat(), endY.toInt().toFloat(), paint)
    }

    // The stroke width is still whatever the last tick set, so it is reset before the gauge ring
    // is drawn.
    paint.color = Color.parseColor("#00FFFF")
    paint.strokeWidth = widthF / 100f
    val circleX = centerX / 0.7f
    // The ring shares its centre with the tick fan, so the ticks spread out from around it.
    canvas.drawCircle(circleX, centerY / 1.15f, innerCircleRadius, paint)

    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL
    paint.textSize = widthF / 15f
    // circleText sits just below the fan centre (centerY / 1.125 against / 1.15) inside the small
    // ring.
    canvas.drawText(circleText, circleX, centerY / 1.125f, paint)
    paint.textSize = widthF / 7f
    val textX = centerX / 0.72f
    canvas.drawText(largeText, textX, centerY / 0.9f, paint)
    // The date is joined as prefix/suffix, for example "12" and "05" give "12/05".
    canvas.drawText(datePrefix + "/" + dateSuffix, textX, centerY / 0.8f, paint)
}

/**
 * Draws a dark full ring with a seconds arc over it and the hour and minute digits stacked in the
 * middle; hours and minutes must each have at least two characters.
 */
fun drawCircleDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, caption: String, minutes: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    val arcTextRect = Rect()
    val arcTextRect1 = Rect()
    // The ring radius is the smaller side divided by 2.2, about 491 px on a 1080-wide canvas,
    // leaving a margin for the stroke.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2.2f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val widthF = canvasWidth.toFloat()
    // Stroke width / 40 (27 px for 1080) is shared by the background ring and the seconds arc.
    paint.strokeWidth = widthF / 40f
    paint.strokeCap = Paint.Cap.SQUARE
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    val oval = RectF()
    paint.color = Color.parseColor("#013A4A")
    // The background ring is drawn first so the coloured arc paints over it.
    canvas.drawCircle(centerX, centerY, canvasMinDim, paint)
    paint.color = Color.parseColor("#00BCD4")
    // Round caps are set only after the background ring, so just the seconds arc gets rounded
    // ends.
    paint.strokeCap = Paint.Cap.ROUND
    oval.set(centerX - canvasMinDim, centerY - canvasMinDim, centerX + canvasMinDim, canvasMinDim + centerY)
    // The sweep is 6 degrees per elapsed second of the current minute from 12 o'clock; at 10 s it
    // covers 60 degrees.
    canvas.drawArc(oval, 270f, System.currentTimeMillis() % 60000L / 1000.0f * 6.0f, false, paint)

    // Digits are a third of the width tall; the bounds of the hour string set the spacing for both
    // rows.
    paint.textSize = widthF / 3f
    paint.style = Paint.Style.FILL
    paint.getTextBounds(hours, 0, hours.length, arcTextRect)
    val charArrayHour = hours.toCharArray()
    // The hour digits keep the arc's cyan colour and sit half a text height left and right of
    // centre, above the centre line.
    canvas.drawText(charArrayHour[0].toString(), centerX - arcTextRect.height() / 2f, centerY - arcTextRect.height() / 2f, paint)
    canvas.drawText(charArrayHour[1].toString(), arcTextRect.height() / 2f + centerX, centerY - arcTextRect.height() / 2f, paint)

    paint.color = Color.WHITE
    paint.getTextBounds(minutes, 0, minutes.length, arcTextRect1)
    val charArrayMinutes = minutes.toCharArray()
    // The minute rows reuse the hour bounds' height for spacing and sit 1/1.5 of that height below
    // centre, so both rows share one grid.
    canvas.drawText(charArrayMinutes[0].toString(), centerX - arcTextRect.height() / 2f, arcTextRect.height() / 1.5f + centerY, paint)
    canvas.drawText(charArrayMinutes[1].toString(), arcTextRect.height() / 2f + centerX, arcTextRect.height() / 1.5f + centerY, paint)

    paint.textSize = widthF / 10f
    // The caption goes below the minutes at 1.25 hour-heights under the centre.
    canvas.drawText(caption, centerX, arcTextRect.height() / 0.8f + centerY, paint)
}

/**
 * Draws a thick ring with fixed slogan text, a digital time line, an hour hand, a minute hand and
 * a dot that circles with the wall-clock seconds; hours and minutes must parse as integers.
 */
fun drawBePatientDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, minutes: String, hourText: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // The ring radius is the smaller side over 2.2 and its stroke is centerX / 8, so on a 1080
    // canvas it is a 491 px ring 67.5 px thick.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2.2f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val centerX = centerHorizontal.toFloat()
    paint.strokeWidth = centerX / 8f
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerX, centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    paint.color = Color.parseColor("#7F00D7")
    canvas.drawCircle(centerX, centerY, canvasMinDim, paint)

    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL
    paint.textSize = centerX / 5f
    // The slogan words use centre alignment at fixed fractions of the centre, so they sit in the
    // left half of the dial.
    canvas.drawText("BE", centerX / 5.1f, centerY / 1.4f, paint)
    canvas.drawText("PATIENT.", centerX / 2.1f, centerY / 1.2f, paint)
    // These three words are drawn as outlines, because STROKE makes drawText trace the glyph edges
    // with the thin stroke set next.
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = centerX / 150f
    canvas.drawText("PROGRESS", centerX / 1.75f, centerY / 0.9f, paint)
    val wordX = centerX / 2.55f
    canvas.drawText("TAKES", wordX, centerY / 0.83f, paint)
    canvas.drawText("TIME.", wordX, centerY / 0.77f, paint)

    paint.style = Paint.Style.FILL
    // hourText and minutes are joined with a dot, for example "10" and "05" give "10.05", at 1.4
    // times the centre height.
    canvas.drawText(hourText + "." + minutes, centerX * 1.05f, centerY * 1.4f, paint)

    val handCanvasWidth = canvas.width
    val handCanvasHeight = canvas.height
    val handCenterX = handCanvasWidth / 2
    val handCenterY = handCanvasHeight / 2
    val handPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    handPaint.style = Paint.Style.FILL
    handPaint.strokeCap = Paint.Cap.ROUND
    handPaint.color = Color.parseColor("#FF0151")
    val widthF = handCanvasWidth.toFloat()
    // One stroke width, width / 15 (72 px for 1080), is used for both hands.
    val handStroke = widthF / 15f
    handPaint.strokeWidth = handStroke

    // Hour hand
    val hourAngle = (Integer.parseInt(hours) - 3) * 0.5235987755982988
    // The hour angle is (hours - 3) · π/6 as in the other dials, so "12" points up.
    val originX = handCenterX.toDouble()
    val widthD = handCanvasWidth.toDouble()
    val originY = handCenterY.toDouble()
    // The hour hand starts width / 50 from the centre and ends at about 0.545 of half the width
    // (≈294 px for 1080).
    val hourLength = originX - originX / 2.2
    canvas.drawLine(
        (Math.cos(hourAngle) * widthD / 50.0 + originX).toInt().toFloat(),
        (Math.sin(hourAngle) * widthD / 50.0 + originY).toInt().toFloat(),
        (Math.cos(hourAngle) * hourLength + originX).toInt().toFloat(),
        (Math.sin(hourAngle) * hourLength + originY).toInt().toFloat(),
        handPaint
    )

    // Dot running around the dial with the seconds
    handPaint.color = Color.parseColor("#37EB90")
    // The wall-clock seconds in the current minute give the angle with 0 s at the top, but the dot
    // position below subtracts the offset, so at 0 s the dot is at the bottom and at 30 s at the
    // top.
    val secondAngle = (System.currentTimeMillis() % 60000L / 1000.0f).toDouble() * Math.PI / 30.0 - Math.PI / 2
    // The dot's distance from the centre is width / 2.35, about 460 px for 1080, and its radius is
    // width / 40.
    canvas.drawCircle(
        (originX - Math.cos(secondAngle) * widthD / 2.3499999046325684).toInt().toFloat(),
        (originY - Math.sin(secondAngle) * widthD / 2.3499999046325684).toInt().toFloat(),
        widthF / 40f,
        handPaint
    )

    // Minute hand
    handPaint.color = Color.parseColor("#DEF100")
    // The stroke is set again for the minute hand even though it still holds the same value.
    handPaint.strokeWidth = handStroke
    // The minute angle is minutes · π/30 - π/2, so "00" is up and "30" is down.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    Math.cos(minuteAngle)
    Math.sin(minuteAngle)
    // The minute hand starts at the pivot and reaches half the width minus width / 15.6: 540 - 69
    // ≈ 471 px for 1080.
    val minuteLength = originX - widthD / 15.6
    canvas.drawLine(
        handCenterX.toFloat(),
        handCenterY.toFloat(),
        (Math.cos(minuteAngle) * minuteLength + originX).toInt().toFloat(),
        (Math.sin(minuteAngle) * minuteLength + originY).toInt().toFloat(),
        handPaint
    )
}

/**
 * Draws a gradient ring, a striped upper half, coloured hour and minute text, two captions, a
 * month badge and two arcs; month must parse as an integer, and measureText only supplies a height
 * used to size the arcs.
 */
fun drawGradientDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hourText: String, leftCaption: String, rightCaption: String, centerText: String, ignored: String, month: String, minuteText: String, measureText: String) {
    // Slots 0 and 2 are black; slot 1 is filled from colors[0] later, giving a black-grey-black
    // vertical gradient for the ring.
    val ringColors = IntArray(3)
    ringColors[0] = Color.BLACK
    // Palette by index: 0 ring grey, 1 hour text, 2 minute text, 3 month digit, 4 captions;
    // entries 5 to 7 are not read by this function.
    val colors = intArrayOf(Color.DKGRAY, Color.parseColor("#FFD720"), Color.parseColor("#F98128"), Color.parseColor("#30FE32"), Color.WHITE, Color.rgb(0, 109, 91), Color.parseColor("#1F576A"), Color.parseColor("#81F2F5"))

    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // textSize is half the width as an Int, used only for the starting text size and the grey arc
    // stroke.
    val textSize = canvas.width / 2
    val captionBase = canvas.width / 5

    val centerTextBounds = Rect()
    val measureBounds = Rect()
    val colonBounds = Rect()
    val minuteBounds = Rect()
    val leftCaptionBounds = Rect()
    val rightCaptionBounds = Rect()

    // The ring radius is half the smaller side in whole pixels, 540 for 1080 x 2400.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 2f
    paint.textAlign = Paint.Align.CENTER
    val textSizeF = textSize.toFloat()
    paint.textSize = textSizeF
    paint.color = Color.WHITE
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    // Outer ring
    paint.style = Paint.Style.STROKE
    val ringStroke = centerX / 30f
    paint.strokeWidth = ringStroke
    paint.strokeCap = Paint.Cap.ROUND
    ringColors[1] = colors[0]
    ringColors[2] = Color.BLACK
    val heightF = canvasHeight.toFloat()
    // The gradient runs top to bottom over the full canvas height; MIRROR makes it repeat reversed
    // beyond those ends.
    paint.shader = LinearGradient(centerX, 0f, centerX, heightF, ringColors, null, Shader.TileMode.MIRROR)
    val radius = canvasMinDim.toFloat()
    canvas.drawCircle(centerX, centerY, radius, paint)

    // The shader must be cleared before text, otherwise the gradient would paint the glyphs
    // instead of the set colour.
    paint.shader = null
    paint.style = Paint.Style.FILL
    paint.textSize = centerX / 6f
    paint.getTextBounds(centerText, 0, centerText.length, centerTextBounds)
    // centerText is placed one of its own heights right of and below the centre.
    canvas.drawText(centerText, (centerTextBounds.height() + centerHorizontal).toFloat(), (centerTextBounds.height() + centerVertical).toFloat(), paint)

    // Shaded stripes in the upper half
    val stripeColors = intArrayOf(Color.DKGRAY, Color.BLACK)
    // Stripes start radius / 2.3 above centre (about 235 px for radius 540) and repeat every 15 px
    // down to the centre, about 16 lines.
    var stripeY = centerY - radius / 2.3f
    while (stripeY <= centerY) {
        val stripeStart = centerX - radius / 3.9f
        val stripeEnd = radius / 1.2f + centerX
        // Each stripe gets its own horizontal gradient spanning exactly its length, so every line
        // fades the same way from grey to black.
        paint.shader = LinearGradient(stripeStart, stripeY, stripeEnd, stripeY, stripeColors, null, Shader.TileMode.MIRROR)
        val lineY = stripeY.toInt().toFloat()
        canvas.drawLine(stripeStart.toInt().toFloat(), lineY, stripeEnd.toInt().toFloat(), lineY, paint)
        stripeY += 15f
    }

    // The shader is cleared again so the time text uses plain colours.
    paint.shader = null
    val timeTextSize = centerX / 2.4f
    paint.textSize = timeTextSize
    paint.color = colors[1]
    // Only the height of measureText is kept; it is used later to pull the two arcs inward from
    // the ring.
    paint.getTextBounds(measureText, 0, measureText.length, measureBounds)
    val timeY = centerY / 1.05f
    // The hour text is centred on the canvas centre, the colon sits at centerX / 0.78 and the
    // minutes at centerX / 0.64, all near the same baseline.
    canvas.drawText(hourText, centerX, timeY, paint)

    paint.textSize = timeTextSize
    paint.color = colors[1]
    paint.getTextBounds(":", 0, 1, colonBounds)
    canvas.drawText(":", centerX / 0.78f, centerY / 1.07f, paint)

    paint.textSize = timeTextSize
    paint.color = colors[2]
    paint.getTextBounds(minuteText, 0, minuteText.length, minuteBounds)
    // The minutes' measured height also sets the captions' vertical offset below.
    canvas.drawText(minuteText, centerX / 0.64f, timeY, paint)

    // Caption size is (width / 5) / 2.4; the width / 5 is an integer division, so 1080 gives 216
    // and a 90 px caption.
    val captionTextSize = captionBase / 2.4f
    paint.textSize = captionTextSize
    paint.color = colors[4]
    paint.getTextBounds(leftCaption, 0, leftCaption.length, leftCaptionBounds)
    // Both captions sit minuteBounds.height() / 0.6 above the centre; the left one at centerX /
    // 1.1, the right at centerX / 0.8.
    canvas.drawText(leftCaption, centerX / 1.1f, centerY - minuteBounds.height() / 0.6f, paint)

    paint.textSize = captionTextSize
    paint.color = colors[4]
    paint.getTextBounds(rightCaption, 0, rightCaption.length, rightCaptionBounds)
    canvas.drawText(rightCaption, centerX / 0.8f, centerY - minuteBounds.height() / 0.6f, paint)

    // Month circle
    paint.strokeWidth = ringStroke
    paint.style = Paint.Style.STROKE
    val monthCircleColors = intArrayOf(Color.parseColor("#F68F50"), Color.parseColor("#F3C665"))
    // CLAMP holds the end colours beyond the gradient line, which runs from the centre down to the
    // bottom edge.
    paint.shader = LinearGradient(centerX, centerY, centerX, heightF, monthCircleColors, null, Shader.TileMode.CLAMP)
    // The month circle sits left of and below centre with radius centerX / 7.
    canvas.drawCircle(centerX / 1.6f, centerY / 0.94f, centerX / 7f, paint)

    paint.shader = null
    paint.textSize = centerX / 5.8f
    paint.color = colors[3]
    paint.style = Paint.Style.FILL
    // The month value is shown one higher than passed, so "0" appears as 1 and "11" as 12;
    // non-digit input throws NumberFormatException.
    canvas.drawText((Integer.parseInt(month) + 1).toString(), centerX / 1.58f, centerY / 0.91f, paint)

    // Grey background arc
    paint.strokeWidth = textSizeF / 30f
    paint.style = Paint.Style.STROKE
    val pathTime = Path()
    val pathRectTime = RectF()
    paint.color = Color.DKGRAY
    // The arc box is the ring radius pulled in by half the measureText height and half the left
    // caption height on every side, so the arc stays inside the ring.
    pathRectTime.set(
        centerX - (radius - measureBounds.height() / 2f - leftCaptionBounds.height() / 2f),
        centerY - (radius - measureBounds.height() / 2f - leftCaptionBounds.height() / 2f),
        radius - measureBounds.height() / 2f - leftCaptionBounds.height() / 2f + centerX,
        radius - measureBounds.height() / 2f - leftCaptionBounds.height() / 2f + centerY
    )
    // The arc starts at 110 degrees (lower left, clockwise from 3 o'clock) and sweeps 140 degrees,
    // up around the left side to 250.
    pathTime.addArc(pathRectTime, 110f, 140f)
    canvas.drawPath(pathTime, paint)

    // Dashed coloured arc
    paint.strokeWidth = centerX / 20f
    // Seven colours spread evenly along a diagonal gradient from the top-left corner to the
    // centre, repeated mirrored beyond it.
    val arcColors = IntArray(7)
    arcColors[0] = Color.parseColor("#C031FF")
    arcColors[1] = Color.parseColor("#7050EC")
    arcColors[2] = Color.parseColor("#2EA9EB")
    arcColors[3] = Color.parseColor("#79E632")
    arcColors[4] = Color.parseColor("#CAE01E")
    arcColors[5] = Color.parseColor("#FB8D23")
    arcColors[6] = Color.parseColor("#FD3F2D")
    paint.shader = LinearGradient(0f, 0f, centerX, centerY, arcColors, null, Shader.TileMode.MIRROR)
    val colouredPath = Path()
    val colouredRect = RectF()
    // This box is shrunk by different amounts on each side, so the coloured arc lies slightly off
    // the grey one.
    colouredRect.set(
        centerX - (radius - measureBounds.height() / 2.5f),
        centerY - (radius - measureBounds.height() / 2f),
        radius - measureBounds.height() / 2f - leftCaptionBounds.height() / 2f + centerX,
        radius - measureBounds.height() / 2f + centerY
    )
    // A 139-degree sweep from the same 110-degree start, one degree shorter than the grey arc.
    colouredPath.addArc(colouredRect, 110f, 139f)
    // Dashes are centerX / 5 long with 25 px gaps, which splits the coloured arc into segments.
    paint.pathEffect = DashPathEffect(floatArrayOf(centerX / 5f, 25f), 0f)
    canvas.drawPath(colouredPath, paint)
}

/**
 * Draws three concentric progress arcs for seconds, minutes and hours with small labels, a large
 * digital time and analog hands; hours, minutes and seconds must parse as integers.
 */
fun drawProgressDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, seconds: String, minutes: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    val timeRect = Rect()
    val arcTextPaddingRect = Rect()

    // Arc radii derive from the full smaller side: for 1080 wide they are about 491, 400 and 309
    // px for seconds, minutes and hours.
    val minWidth = Math.min(canvasWidth, canvasHeight).toFloat()
    val arcRadiusSeconds = minWidth / 2.2f
    val arcRadiusMinutes = minWidth / 2.7f
    val arcRadiusHours = minWidth / 3.5f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val centerX = centerHorizontal.toFloat()
    // One thick stroke, centerX / 8, is shared by all three arcs.
    paint.strokeWidth = centerX / 8f
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerX, centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    val secondsOval = RectF()
    val minutesOval = RectF()
    val hoursOval = RectF()
    paint.strokeCap = Paint.Cap.ROUND

    paint.color = Color.parseColor("#00FF8A")
    secondsOval.set(centerX - arcRadiusSeconds, centerY - arcRadiusSeconds, centerX + arcRadiusSeconds, arcRadiusSeconds + centerY)
    // The seconds arc uses the wall clock at 5.7 degrees per second from 280 degrees, so it never
    // closes: 59.9 s gives about 341 degrees.
    canvas.drawArc(secondsOval, 280f, System.currentTimeMillis() % 60000L / 1000.0f * 5.7f, false, paint)
    val labelSize = centerX / 10f
    paint.textSize = labelSize
    paint.style = Paint.Style.FILL
    // The label text comes from the seconds argument, which can differ from the wall-clock time
    // the arc shows.
    canvas.drawText(seconds, centerX, centerY / 1.73f, paint)

    paint.style = Paint.Style.STROKE
    paint.color = Color.parseColor("#8A00FF")
    minutesOval.set(centerX - arcRadiusMinutes, centerY - arcRadiusMinutes, centerX + arcRadiusMinutes, arcRadiusMinutes + centerY)
    // Minute sweep is minutes / 60 · 343 degrees from 281: "30" gives 171.5 degrees.
    canvas.drawArc(minutesOval, 281f, Integer.parseInt(minutes) / 60f * 343f, false, paint)
    paint.textSize = labelSize
    paint.style = Paint.Style.FILL
    canvas.drawText(minutes, centerX, centerY / 1.52f, paint)

    paint.style = Paint.Style.STROKE
    paint.color = Color.parseColor("#FF005A")
    hoursOval.set(centerX - arcRadiusHours, centerY - arcRadiusHours, centerX + arcRadiusHours, arcRadiusHours + centerY)
    // Hour sweep is hours / 24 · 340 degrees from 285, so the input is read on a 24-hour scale:
    // "12" gives 170 degrees and "23" about 326.
    canvas.drawArc(hoursOval, 285f, Integer.parseInt(hours) / 24f * 340f, false, paint)
    paint.textSize = labelSize
    paint.style = Paint.Style.FILL
    canvas.drawText(hours, centerX, centerY / 1.35f, paint)

    // The big time is a fifth of the width tall; its position uses the height of the hour string.
    paint.textSize = canvasWidth / 5f
    paint.color = Color.WHITE
    paint.getTextBounds(hours, 0, hours.length, timeRect)
    // Hours and minutes sit 2.5 heights left of centre, stacked 2.8 and 1.5 heights above it.
    canvas.drawText(hours, centerX - timeRect.height() * 2.5f, centerY - timeRect.height() * 2.8f, paint)
    paint.getTextBounds(hours, 0, hours.length, arcTextPaddingRect)
    canvas.drawText(minutes, centerX - timeRect.height() * 2.5f, centerY - timeRect.height() * 1.5f, paint)

    val handCanvasWidth = canvas.width
    val handCanvasHeight = canvas.height
    val handCenterX = handCanvasWidth / 2
    val handCenterY = handCanvasHeight / 2
    val handPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    handPaint.style = Paint.Style.FILL
    handPaint.strokeCap = Paint.Cap.ROUND
    handPaint.color = Color.WHITE
    val widthF = handCanvasWidth.toFloat()
    // The hands start thin at width / 90 and get a width / 25 overlay, thicker than in the styled
    // dial.
    val thinStroke = widthF / 90f
    handPaint.strokeWidth = thinStroke

    // Hour hand
    val hourAngle = (Integer.parseInt(hours) - 3) * 0.5235987755982988
    val originX = handCenterX.toDouble()
    val widthD = handCanvasWidth.toDouble()
    // The hour angle is (hours - 3) · π/6, so "12" is up; the thick overlay starts width / 12 from
    // the centre.
    val hourTailX = (Math.cos(hourAngle) * widthD / 12.0 + originX).toInt()
    val originY = handCenterY.toDouble()
    val hourTailY = (Math.sin(hourAngle) * widthD / 12.0 + originY).toInt()
    // The hour hand length is about 0.545 of half the width.
    val hourLength = originX - originX / 2.2
    val hourTipY = (Math.sin(hourAngle) * hourLength + originY).toInt()
    val pivotX = handCenterX.toFloat()
    val pivotY = handCenterY.toFloat()
    val hourTipXF = (Math.cos(hourAngle) * hourLength + originX).toInt().toFloat()
    val hourTipYF = hourTipY.toFloat()
    canvas.drawLine(pivotX, pivotY, hourTipXF, hourTipYF, handPaint)
    val thickStroke = widthF / 25f
    handPaint.strokeWidth = thickStroke
    canvas.drawLine(hourTailX.toFloat(), hourTailY.toFloat(), hourTipXF, hourTipYF, handPaint)

    // Minute hand
    handPaint.color = Color.WHITE
    handPaint.strokeWidth = thinStroke
    // The minute angle puts "00" at the top; the hand reaches half the width less a 3.6th of it.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    val minuteTailX = (Math.cos(minuteAngle) * widthD / 12.0 + originX).toInt()
    val minuteTailY = (Math.sin(minuteAngle) * widthD / 12.0 + originY).toInt()
    val minuteLength = originX - originX / 3.6
    val minuteTipY = (Math.sin(minuteAngle) * minuteLength + originY).toInt()
    val minuteTipXF = (Math.cos(minuteAngle) * minuteLength + originX).toInt().toFloat()
    val minuteTipYF = minuteTipY.toFloat()
    canvas.drawLine(pivotX, pivotY, minuteTipXF, minuteTipYF, handPaint)
    handPaint.strokeWidth = thickStroke
    canvas.drawLine(minuteTailX.toFloat(), minuteTailY.toFloat(), minuteTipXF, minuteTipYF, handPaint)

    handPaint.style = Paint.Style.FILL
    handPaint.color = Color.WHITE
    // The hub disc radius is width / 35 and is drawn over both hands.
    canvas.drawCircle(pivotX, pivotY, widthF / 35f, handPaint)

    // Second hand
    handPaint.color = Color.parseColor("#EBA427")
    val secondStroke = widthF / 100f
    handPaint.strokeWidth = secondStroke
    handPaint.strokeCap = Paint.Cap.ROUND
    // The second hand follows the seconds argument, not the wall clock, and has a tail width / 15
    // long on the opposite side.
    val secondAngle = Integer.parseInt(seconds) * Math.PI / 30.0 - Math.PI / 2
    val secondTailX = (originX - Math.cos(secondAngle) * widthD / 15.0).toInt()
    val secondTailY = (originY - Math.sin(secondAngle) * widthD / 15.0).toInt()
    val secondLength = originX - originX / 7.0
    val secondTipY = (Math.sin(secondAngle) * secondLength + originY).toInt()
    val secondTipXF = (Math.cos(secondAngle) * secondLength + originX).toInt().toFloat()
    val secondTipYF = secondTipY.toFloat()
    canvas.drawLine(secondTailX.toFloat(), secondTailY.toFloat(), secondTipXF, secondTipYF, handPaint)
    val arrowLength = widthF / 7f
    // The path runs width / 7 beyond the tip and back to it, along the hand's direction.
    val arrowEndX = (Math.cos(secondAngle).toFloat() * arrowLength + secondTipXF).toInt()
    val arrowEndY = (Math.sin(secondAngle).toFloat() * arrowLength + secondTipYF).toInt()
    val arrowPath = Path()
    arrowPath.moveTo(arrowEndX.toFloat(), arrowEndY.toFloat())
    arrowPath.lineTo(secondTipXF, secondTipYF)
    canvas.drawPath(arrowPath, handPaint)

    // A grey inner disc and an outlined ring cap the hub over the second hand.
    handPaint.color = Color.GRAY
    canvas.drawCircle(pivotX, pivotY, secondStroke, handPaint)
    handPaint.color = Color.parseColor("#D58055")
    handPaint.style = Paint.Style.STROKE
    canvas.drawCircle(pivotX, pivotY, widthF / 70f, handPaint)
}

/**
 * Draws a partial tick ring, caption and digit text, two rounded bars and a rotated level label;
 * hours and minutes need two characters and level must parse as an integer.
 */
fun drawRoundDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, topText: String, caption: String, level: String, minutes: String, hours: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // The tick radius is the smaller side over 2.2, about 491 px on a 1080-wide canvas.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2.2f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val widthF = canvasWidth.toFloat()
    val thinStroke = widthF / 150f
    paint.strokeWidth = thinStroke
    paint.strokeCap = Paint.Cap.ROUND
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    // Ticks, with longer ones every five steps
    paint.color = Color.parseColor("#E48B83")
    // i runs from -1 to 24 at 6 degrees each, so ticks cover -6 to 144 degrees measured clockwise
    // from the top.
    for (i in -1 until 25) {
        val angle = Math.toRadians((i * 6).toFloat().toDouble())
        val originX = centerHorizontal.toDouble()
        val radius = canvasMinDim.toDouble()
        // By default a tick spans 90% to 105% of the radius, crossing the circle, with the heavier
        // width / 120 stroke.
        var startX = (Math.sin(angle) * radius * 0.8999999761581421 + originX).toFloat()
        val originY = centerVertical.toDouble()
        var startY = (originY - Math.cos(angle) * radius * 0.8999999761581421).toFloat()
        var endX = (Math.sin(angle) * radius * 1.0499999523162842 + originX).toFloat()
        var endY = (originY - Math.cos(angle) * radius * 1.0499999523162842).toFloat()
        paint.strokeWidth = widthF / 120f
        // Only indices divisible by 5 keep the long form (0, 5, 10, 15, 20); -1 % 5 is -1 in
        // Kotlin, so index -1 gets the short form.
        if (i % 5 != 0) {
            // Short ticks span 91% to 100% of the radius with the thin stroke.
            startX = (Math.sin(angle) * radius * 0.9100000262260437 + originX).toFloat()
            startY = (originY - Math.cos(angle) * radius * 0.9100000262260437).toFloat()
            endX = (Math.sin(angle) * radius + originX).toFloat()
            endY = (originY - Math.cos(angle) * radius).toFloat()
            paint.strokeWidth = thinStroke
        }
        canvas.drawLine(startX, startY, endX, endY, paint)
    }

    paint.color = Color.WHITE
    // FILL_AND_STROKE with a hairline stroke slightly thickens the top text.
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = centerX / 700f
    val smallText = widthF / 10f
    paint.textSize = smallText
    val topY = centerY / 1.4f
    canvas.drawText(topText, centerX, topY, paint)

    paint.color = Color.parseColor("#E48B83")
    paint.textSize = smallText
    paint.style = Paint.Style.FILL
    val digitX = centerX / 0.88f
    val captionY = centerY / 1.25f
    // The caption and the first digit of each row share x = centerX / 0.88.
    canvas.drawText(caption, digitX, captionY, paint)

    paint.textSize = widthF / 3f
    val charArrayHours = hours.toCharArray()
    val charArrayMinutes = minutes.toCharArray()
    val hoursY = centerY / 0.95f
    // Hour digits are a third of the width tall, the first at the shared x and the second at
    // centerX / 0.64.
    canvas.drawText(charArrayHours[0].toString(), digitX, hoursY, paint)
    canvas.drawText(charArrayHours[1].toString(), centerX / 0.64f, hoursY, paint)

    paint.textSize = widthF / 4f
    paint.color = Color.WHITE
    val minutesY = centerY / 0.79f
    canvas.drawText(charArrayMinutes[0].toString(), digitX, minutesY, paint)
    // Minute digits are a quarter of the width tall; the second one uses centerX / 0.68, slightly
    // left of the hour's second digit.
    canvas.drawText(charArrayMinutes[1].toString(), centerX / 0.68f, minutesY, paint)

    // Bar backgrounds
    paint.color = Color.parseColor("#6C4540")
    // The first bar background is the column between centerX / 1.4 and / 1.1, from centerY / 1.55
    // down to centerY / 0.71, edges truncated to whole pixels.
    val firstLeft = (centerX / 1.4f).toInt().toFloat()
    val firstTop = (centerY / 1.55f).toInt().toFloat()
    val firstRight = (centerX / 1.1f).toInt().toFloat()
    val firstBottom = centerY / 0.71f
    val cornerRadius = widthF / 30f
    canvas.drawRoundRect(firstLeft, firstTop, firstRight, firstBottom.toInt().toFloat(), cornerRadius, cornerRadius, paint)
    // The second bar lies further left and shorter: centerX / 2.2 to / 1.55, centerY / 1.35 to /
    // 0.81.
    val secondLeft = (centerX / 2.2f).toInt().toFloat()
    val secondTop = (centerY / 1.35f).toInt().toFloat()
    val secondRight = (centerX / 1.55f).toInt().toFloat()
    val secondBottom = centerY / 0.81f
    canvas.drawRoundRect(secondLeft, secondTop, secondRight, secondBottom.toInt().toFloat(), cornerRadius, cornerRadius, paint)

    // Bar fills
    paint.color = Color.parseColor("#E48B83")
    // The first fill has a fixed bottom, 100 · firstBottom / 203 + topY, so it does not change
    // with any argument.
    canvas.drawRoundRect(firstLeft, firstTop, firstRight, (100 * firstBottom / 203f + topY).toInt().toFloat(), cornerRadius, cornerRadius, paint)
    // The second fill's bottom grows with level: for centerY 1200, level 50 gives 50 · 1481.5 /
    // 169 + 960 ≈ 1398, inside the 888-1481 background.
    canvas.drawRoundRect(secondLeft, secondTop, secondRight, (Integer.parseInt(level) * secondBottom / 169f + captionY).toInt().toFloat(), cornerRadius, cornerRadius, paint)

    paint.textSize = widthF / 15f
    paint.color = Color.BLACK
    // The rotation is wrapped in save and restore so only the level text is turned; the earlier
    // scales remain on the canvas afterward.
    canvas.save()
    // Turning 270 degrees about the centre makes the text read bottom to top; its coordinates are
    // given in the rotated frame.
    canvas.rotate(270f, centerX, centerY)
    canvas.drawText(level, centerX / 0.72f, centerY / 1.245f, paint)
    canvas.restore()
}

/**
 * Draws six diagonal colour bands behind large hour and minute digits and a white label with a
 * date line; hours and minutes need at least two characters.
 */
fun drawColorStripesDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, middlePart: String, firstPart: String, lastPart: String, minutes: String, hours: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    Math.min(canvasWidth, canvasHeight)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    val widthF = canvasWidth.toFloat()
    // Thick strokes (width / 12, 90 px for 1080) turn each line into a band; square caps carry the
    // ends past their endpoints.
    paint.strokeWidth = widthF / 12f
    paint.strokeCap = Paint.Cap.SQUARE
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    // Diagonal stripes
    paint.color = Color.parseColor("#FF9139")
    val centerYD = centerVertical.toDouble()
    // centerHorizontal / 0.5 is double the centre, i.e. the full width, so every band runs from
    // the left edge to the right.
    val stripeEndX = (centerHorizontal / 0.5).toInt().toFloat()
    // Each band slopes up from left to right; for centerVertical 1200 the first goes from y 923 to
    // y 600.
    canvas.drawLine(0f, (centerYD / 1.3).toInt().toFloat(), stripeEndX, (centerVertical / 2).toFloat(), paint)
    paint.color = Color.parseColor("#FEDE44")
    canvas.drawLine(0f, (centerYD / 1.17).toInt().toFloat(), stripeEndX, (centerYD / 1.71).toInt().toFloat(), paint)
    paint.color = Color.parseColor("#E13454")
    canvas.drawLine(0f, (centerYD / 1.065).toInt().toFloat(), stripeEndX, (centerYD / 1.49).toInt().toFloat(), paint)
    paint.color = Color.parseColor("#8548B3")
    canvas.drawLine(0f, (centerYD / 0.98).toInt().toFloat(), stripeEndX, (centerYD / 1.325).toInt().toFloat(), paint)
    paint.color = Color.parseColor("#83E98C")
    canvas.drawLine(0f, (centerYD / 0.903).toInt().toFloat(), stripeEndX, (centerYD / 1.19).toInt().toFloat(), paint)
    paint.color = Color.parseColor("#1685B7")
    canvas.drawLine(0f, (centerYD / 0.84).toInt().toFloat(), stripeEndX, (centerYD / 1.085).toInt().toFloat(), paint)

    paint.color = Color.WHITE
    paint.textSize = widthF / 2f
    val charArrayHours = hours.toCharArray()
    val charArrayMinutes = minutes.toCharArray()
    val leftX = centerX / 1.3f
    val hoursY = centerY / 1.35f
    // The digits form a 2 x 2 grid: columns at centerX / 1.3 and / 0.73, rows at centerY / 1.35
    // and / 0.9.
    canvas.drawText(charArrayHours[0].toString(), leftX, hoursY, paint)
    val rightX = centerX / 0.73f
    canvas.drawText(charArrayHours[1].toString(), rightX, hoursY, paint)
    val minutesY = centerY / 0.9f
    canvas.drawText(charArrayMinutes[0].toString(), leftX, minutesY, paint)
    canvas.drawText(charArrayMinutes[1].toString(), rightX, minutesY, paint)

    val cornerRadius = (canvasWidth / 30).toFloat()
    // The white box reuses the digit paint, so it stays white; it spans centerY / 0.85 to / 0.75,
    // under the digit grid.
    canvas.drawRoundRect((centerX / 2f).toInt().toFloat(), (centerY / 0.85f).toInt().toFloat(), (centerX / 0.65f).toInt().toFloat(), (centerY / 0.75f).toInt().toFloat(), cornerRadius, cornerRadius, paint)

    paint.color = Color.parseColor("#191919")
    paint.textSize = widthF / 9f
    // The date line is built as first/middle plus two spaces and lastPart, for example "12/05
    // Mon", in dark text on the white box.
    canvas.drawText(firstPart + "/" + middlePart + "  " + lastPart, centerX, centerY / 0.775f, paint)
}

/**
 * Draws large cyan hour digits, a gradient rounded panel holding words and two two-digit rows, and
 * two arcs on the panel; hours, upperDigits, lowerDigits and sideDigits need at least two
 * characters each.
 */
fun drawNeonDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, secondWord: String, firstWord: String, lowerDigits: String, upperDigits: String, sideDigits: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // A quarter of the height sets how far down the panel's diagonal gradient runs.
    val quarterHeight = canvasHeight / 4
    val rect = Rect()
    Math.min(canvasWidth, canvasHeight)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    val widthF = canvasWidth.toFloat()
    paint.strokeWidth = widthF / 100f
    paint.strokeCap = Paint.Cap.ROUND
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    paint.color = Color.parseColor("#00FFDC")
    paint.textSize = widthF / 2.2f
    // The hour bounds' height centres the big digits vertically on the centre line.
    paint.getTextBounds(hours, 0, hours.length, rect)
    val charArrayHours = hours.toCharArray()
    val charArrayUpper = upperDigits.toCharArray()
    val charArrayLower = lowerDigits.toCharArray()
    // The two hour digits sit at centerX / 2.5 and / 1.2, both in the left half.
    canvas.drawText(charArrayHours[0].toString(), centerX / 2.5f, rect.height() / 2f + centerY, paint)
    canvas.drawText(charArrayHours[1].toString(), centerX / 1.2f, rect.height() / 2f + centerY, paint)

    paint.textSize = widthF / 20.5f
    val charArraySide = sideDigits.toCharArray()
    val sideX = centerX / 0.9f
    // The two side digits are stacked in one column at centerX / 0.9, one above and one just below
    // the centre.
    canvas.drawText(charArraySide[0].toString(), sideX, centerY / 1.01f, paint)
    canvas.drawText(charArraySide[1].toString(), sideX, centerY / 0.95f, paint)

    val gradientColors = intArrayOf(Color.parseColor("#09FCD7"), Color.parseColor("#90EF59"))
    // The gradient runs from the top-right corner toward the left edge a quarter of the way down;
    // with a shader set, it replaces the paint colour for this shape.
    paint.shader = LinearGradient(widthF, 0f, 0f, quarterHeight.toFloat(), gradientColors, null, Shader.TileMode.CLAMP)
    val cornerRadius = widthF / 4f
    // The corner radius is width / 4, large compared with the panel, so its ends are strongly
    // rounded.
    canvas.drawRoundRect((centerX / 0.84f).toInt().toFloat(), (centerY / 1.3f).toInt().toFloat(), (centerX / 0.55f).toInt().toFloat(), (centerY / 0.8f).toInt().toFloat(), cornerRadius, cornerRadius, paint)
    // The shader is cleared so the text and arcs use their own colours.
    paint.shader = null

    paint.color = Color.parseColor("#191919")
    paint.textSize = widthF / 20f
    // The two words are joined with a space as "firstWord secondWord".
    canvas.drawText(firstWord + " " + secondWord, centerX / 0.67f, centerY / 1.19f, paint)

    val digitSize = widthF / 5f
    paint.textSize = digitSize
    val leftX = centerX / 0.715f
    val upperY = centerY / 0.99f
    // Upper and lower digit rows share columns at centerX / 0.715 and / 0.615.
    canvas.drawText(charArrayUpper[0].toString(), leftX, upperY, paint)
    val rightX = centerX / 0.615f
    canvas.drawText(charArrayUpper[1].toString(), rightX, upperY, paint)
    paint.textSize = digitSize
    val lowerY = centerY / 0.85f
    canvas.drawText(charArrayLower[0].toString(), leftX, lowerY, paint)
    canvas.drawText(charArrayLower[1].toString(), rightX, lowerY, paint)

    // Both arcs share one oval laid over the panel.
    val arc = RectF(centerX / 0.83f, centerY / 1.1f, centerX / 0.56f, centerY / 0.81f)
    paint.color = Color.parseColor("#191919")
    paint.style = Paint.Style.STROKE
    // The dark arc sweeps 130 degrees clockwise from 24, across the lower part of the oval.
    canvas.drawArc(arc, 24f, 130f, false, paint)
    paint.color = Color.WHITE
    // A negative sweep draws counter-clockwise: the white arc goes from -206 degrees to -336,
    // across the upper part.
    canvas.drawArc(arc, -206f, -130f, false, paint)
}

/**
 * Draws date and time text in the upper right, a large outlined Roman numeral for the hour and
 * analog hands; hours, minutes and seconds must parse as integers.
 */
fun drawRomanDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, dateText: String, caption: String, minutes: String, hourText: String, monthText: String, seconds: String) {
    // Index 0 is the numeral colour; indexes 1 to 3 colour the date, time and caption lines.
    val colors = intArrayOf(Color.parseColor("#628CE8"), Color.WHITE, Color.WHITE, Color.WHITE)
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    canvas.width
    canvas.height
    val dateBounds = Rect()
    val timeBounds = Rect()
    val captionBounds = Rect()
    val romanBounds = Rect()
    Math.min(canvasWidth, canvasHeight)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.textAlign = Paint.Align.CENTER
    paint.isAntiAlias = true
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    paint.color = colors[1]
    // The date size is a tenth of the width; its text height is then the unit for placing the
    // date, time and caption lines.
    paint.textSize = canvas.width * 0.1f
    val dateLine = dateText + " " + monthText
    paint.getTextBounds(dateLine, 0, monthText.length + dateText.length, dateBounds)
    val widthF = canvasWidth.toFloat()
    // The date line is centred 2.4 of its own heights in from the right edge and about one height
    // below the top.
    canvas.drawText(dateText + " " + monthText, widthF - dateBounds.height() * 2.4f, dateBounds.height() / 0.95f, paint)

    paint.color = colors[2]
    paint.textSize = canvas.width * 0.15f
    val timeLine = hourText + " : " + minutes
    // The time is measured with spaces around the colon but drawn without them.
    paint.getTextBounds(timeLine, 0, minutes.length + hourText.length, timeBounds)
    // The time's baseline is the date height divided by 0.38, about 2.6 date heights from the top.
    canvas.drawText(hourText + ":" + minutes, widthF - timeBounds.height() * 1.8f, dateBounds.height() / 0.38f, paint)

    paint.color = colors[3]
    paint.textSize = canvas.height * 0.04f
    paint.getTextBounds(caption, 0, caption.length, captionBounds)
    // The caption x is eight time heights from the left and its y is the date height over 0.28.
    canvas.drawText(caption, timeBounds.height() * 8f, dateBounds.height() / 0.28f, paint)

    val romanNumbers = arrayOf("I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII")
    // The numeral is two thirds of the width tall and outlined in blue with a 4 px stroke.
    paint.textSize = widthF / 1.5f
    paint.color = colors[0]
    paint.style = Paint.Style.STROKE
    paint.isAntiAlias = true
    paint.strokeWidth = 4f
    paint.style = Paint.Style.STROKE
    paint.strokeCap = Paint.Cap.ROUND

    // Only "01" to "11" and "00" map to a numeral ("00" shows XII); any other string, such as
    // "12", "1" or "13", draws no numeral.
    val romanIndex = when (hourText) {
        "01" -> 0
        "02" -> 1
        "03" -> 2
        "04" -> 3
        "05" -> 4
        "06" -> 5
        "07" -> 6
        "08" -> 7
        "09" -> 8
        "10" -> 9
        "11" -> 10
        "00" -> 11
        else -> -1
    }
    if (romanIndex >= 0) {
        val romanText = romanNumbers[romanIndex]
        paint.getTextBounds(romanText, 0, romanText.length, romanBounds)
        // The numeral is centred on the canvas and dropped by half its height so it sits around
        // the centre line.
        canvas.drawText(romanNumbers[romanIndex], centerX, romanBounds.height() / 2f + centerY, paint)
    }

    val handCanvasWidth = canvas.width
    val handCanvasHeight = canvas.height
    val handCenterX = handCanvasWidth / 2
    val handCenterY = handCanvasHeight / 2
    val handPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    handPaint.style = Paint.Style.FILL
    handPaint.strokeCap = Paint.Cap.ROUND
    handPaint.color = Color.WHITE
    val handWidthF = handCanvasWidth.toFloat()
    val thinStroke = handWidthF / 90f
    handPaint.strokeWidth = thinStroke
    val pivotX = handCenterX.toFloat()
    val pivotY = handCenterY.toFloat()
    // A third scale about the centre applies to the hands only, so they shrink by (factor / 50)
    // cubed while the text above uses the square.
    canvas.scale(dialScale, dialScale, pivotX, pivotY)

    // Hour hand
    val hourAngle = (Integer.parseInt(hours) - 3) * 0.5235987755982988
    val originX = handCenterX.toDouble()
    val widthD = handCanvasWidth.toDouble()
    val originY = handCenterY.toDouble()
    // The hour hand is about 0.545 of half the width; the overlay starts width / 12 out and is
    // width / 25 thick.
    val hourLength = originX - originX / 2.2
    val hourTipX = (Math.cos(hourAngle) * hourLength + originX).toInt().toFloat()
    val hourTipY = (Math.sin(hourAngle) * hourLength + originY).toInt().toFloat()
    canvas.drawLine(pivotX, pivotY, hourTipX, hourTipY, handPaint)
    val thickStroke = handWidthF / 25f
    handPaint.strokeWidth = thickStroke
    canvas.drawLine((Math.cos(hourAngle) * widthD / 12.0 + originX).toInt().toFloat(), (Math.sin(hourAngle) * widthD / 12.0 + originY).toInt().toFloat(), hourTipX, hourTipY, handPaint)

    // Minute hand
    handPaint.color = Color.WHITE
    handPaint.strokeWidth = thinStroke
    // The minute angle puts "00" at the top and "15" at the right.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    val minuteTailX = (Math.cos(minuteAngle) * widthD / 12.0 + originX).toInt()
    val minuteTailY = (Math.sin(minuteAngle) * widthD / 12.0 + originY).toInt()
    // The minute hand reaches half the width less a 3.6th of it, 390 px for 1080.
    val minuteLength = originX - originX / 3.6
    val minuteTipX = (Math.cos(minuteAngle) * minuteLength + originX).toInt().toFloat()
    val minuteTipY = (Math.sin(minuteAngle) * minuteLength + originY).toInt().toFloat()
    canvas.drawLine(pivotX, pivotY, minuteTipX, minuteTipY, handPaint)
    handPaint.strokeWidth = thickStroke
    canvas.drawLine(minuteTailX.toFloat(), minuteTailY.toFloat(), minuteTipX, minuteTipY, handPaint)

    handPaint.style = Paint.Style.FILL
    handPaint.color = Color.WHITE
    // The hub disc of radius width / 35 is drawn over the hour and minute hands.
    canvas.drawCircle(pivotX, pivotY, handWidthF / 35f, handPaint)

    // Second hand
    handPaint.color = Color.parseColor("#EBA427")
    val secondStroke = handWidthF / 100f
    handPaint.strokeWidth = secondStroke
    handPaint.strokeCap = Paint.Cap.ROUND
    // The second hand follows the seconds argument; its tail extends width / 15 opposite the tip.
    val secondAngle = Integer.parseInt(seconds) * Math.PI / 30.0 - Math.PI / 2
    val secondTailX = (originX - Math.cos(secondAngle) * widthD / 15.0).toInt()
    val secondTailY = (originY - Math.sin(secondAngle) * widthD / 15.0).toInt()
    val secondLength = originX - originX / 7.0
    val secondTipX = (Math.cos(secondAngle) * secondLength + originX).toInt().toFloat()
    val secondTipY = (Math.sin(secondAngle) * secondLength + originY).toInt().toFloat()
    canvas.drawLine(secondTailX.toFloat(), secondTailY.toFloat(), secondTipX, secondTipY, handPaint)
    // The path runs from width / 7 beyond the tip back to the tip.
    val arrowLength = handWidthF / 7f
    val arrowEndX = (Math.cos(secondAngle).toFloat() * arrowLength + secondTipX).toInt()
    val arrowEndY = (Math.sin(secondAngle).toFloat() * arrowLength + secondTipY).toInt()
    val arrowPath = Path()
    arrowPath.moveTo(arrowEndX.toFloat(), arrowEndY.toFloat())
    arrowPath.lineTo(secondTipX, secondTipY)
    canvas.drawPath(arrowPath, handPaint)

    // A grey disc and a copper-coloured outline cap the hub above the second hand.
    handPaint.color = Color.GRAY
    canvas.drawCircle(pivotX, pivotY, secondStroke, handPaint)
    handPaint.color = Color.parseColor("#D58055")
    handPaint.style = Paint.Style.STROKE
    canvas.drawCircle(pivotX, pivotY, handWidthF / 70f, handPaint)
}

/**
 * Draws four concentric arcs (a fixed outer ring, seconds, minutes and hours), each with a small
 * marker dot, small value labels and a large stacked time; hours and minutes must parse as
 * integers.
 */
fun drawRingDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, caption: String, minutes: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    val timeRect = Rect()
    val arcTextPaddingRect = Rect()

    // The radii come from the full smaller side: 540, about 470, 400 and 327 px for a 1080-wide
    // canvas.
    val minWidth = Math.min(canvasWidth, canvasHeight).toFloat()
    val arcRadiusOuter = minWidth / 2f
    val arcRadiusSeconds = minWidth / 2.3f
    val arcRadiusMinutes = minWidth / 2.7f
    val arcRadiusHours = minWidth / 3.3f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    val centerX = centerHorizontal.toFloat()
    // All arcs use a centerX / 25 stroke with round caps.
    paint.strokeWidth = centerX / 25f
    paint.textAlign = Paint.Align.CENTER
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerX, centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    val outerOval = RectF()
    val secondsOval = RectF()
    val minutesOval = RectF()
    val hoursOval = RectF()
    paint.strokeCap = Paint.Cap.ROUND

    paint.color = Color.parseColor("#13B8CE")
    // The marker dots share x = centerX / 0.9 and are stacked at rising y values, one per ring,
    // each with radius 2.
    val markerX = centerX / 0.9f
    canvas.drawCircle(markerX, centerY / 1.93f, 2f, paint)
    outerOval.set(centerX - arcRadiusOuter, centerY - arcRadiusOuter, centerX + arcRadiusOuter, arcRadiusOuter + centerY)
    // The outer ring is a fixed 343-degree arc from 281 degrees, independent of the time.
    canvas.drawArc(outerOval, 281f, 343f, false, paint)

    paint.color = Color.parseColor("#F1DC48")
    canvas.drawCircle(markerX, centerY / 1.7f, 2f, paint)
    secondsOval.set(centerX - arcRadiusSeconds, centerY - arcRadiusSeconds, centerX + arcRadiusSeconds, centerY + arcRadiusSeconds)
    // The seconds arc follows the wall clock at 5.7 degrees per second from 282, reaching about
    // 342 degrees at the end of a minute.
    canvas.drawArc(secondsOval, 282f, System.currentTimeMillis() % 60000L / 1000.0f * 5.7f, false, paint)

    paint.color = Color.parseColor("#FB7F24")
    canvas.drawCircle(markerX, centerY / 1.535f, 2f, paint)
    minutesOval.set(centerX - arcRadiusMinutes, centerY - arcRadiusMinutes, centerX + arcRadiusMinutes, centerY + arcRadiusMinutes)
    // The minute sweep is minutes / 60 · 340 degrees: "45" gives 255.
    canvas.drawArc(minutesOval, 284f, Integer.parseInt(minutes) / 60f * 340f, false, paint)

    paint.color = Color.parseColor("#E63C48")
    canvas.drawCircle(markerX, centerY / 1.4f, 2f, paint)
    hoursOval.set(centerX - arcRadiusHours, centerY - arcRadiusHours, centerX + arcRadiusHours, centerY + arcRadiusHours)
    // The hour sweep is hours / 24 · 340, so "06" gives 85 degrees; the input is read on a 24-hour
    // scale.
    canvas.drawArc(hoursOval, 286f, Integer.parseInt(hours) / 24f * 340f, false, paint)

    paint.textSize = centerX / 10f
    paint.style = Paint.Style.FILL
    paint.color = Color.WHITE
    // The first label is always the number 100; the caption, minutes and hours labels follow, one
    // per ring.
    canvas.drawText(100.toString(), centerX, centerY / 1.88f, paint)
    canvas.drawText(caption, centerX, centerY / 1.67f, paint)
    canvas.drawText(minutes, centerX, centerY / 1.5f, paint)
    canvas.drawText(hours, centerX, centerY / 1.375f, paint)

    paint.textSize = centerX / 2.2f
    paint.getTextBounds(hours, 0, hours.length, timeRect)
    // The big hours sit a third of their height left of centre and about a quarter above it, with
    // the minutes just below.
    canvas.drawText(hours, centerX - timeRect.height() / 3f, centerY - timeRect.height() / 3.5f, paint)
    paint.getTextBounds(hours, 0, hours.length, arcTextPaddingRect)
    val textX = centerX - timeRect.height() / 3f
    val timeHeight = timeRect.height().toFloat()
    canvas.drawText(minutes, textX, arcTextPaddingRect.height() / 3f + timeHeight + centerY, paint)
    // A dot of radius 7 is placed right of centre and above the hours line, using the measured
    // height twice.
    canvas.drawCircle(timeRect.height() / 2f + centerX, centerY - (arcTextPaddingRect.height() / 2f + timeHeight), 7f, paint)
}

/**
 * Draws coloured numerals 1 to 12 around a circle and two filled kite-shaped hands; hours and
 * minutes must parse as integers.
 */
fun drawNumberedDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, minutes: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // The numeral ring radius is the smaller side over 2.3, about 470 px on a 1080-wide canvas.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2.3f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.textAlign = Paint.Align.CENTER
    paint.isAntiAlias = true
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerHorizontal.toFloat(), centerY)

    paint.textSize = canvasWidth / 5.5f
    // Each numeral sits at number · 30 degrees; sin gives x and -cos gives y, so 12 is at the top
    // and 3 at the right.
    for (number in 1..12) {
        val angle = Math.toRadians((number * 30).toFloat().toDouble())
        val radius = canvasMinDim.toDouble()
        val clockNumberX = (Math.sin(angle) * radius + centerHorizontal).toFloat()
        // The ring centre is moved down to centerY / 0.95, slightly below the canvas centre, while
        // the hands pivot at the true centre.
        val clockNumberY = (centerY / 0.95f - Math.cos(angle) * radius).toFloat()
        // Every number from 1 to 12 has a colour here; 12, 3, 6 and 9 share one colour, as do 2
        // and 4, and 5 and 10.
        val numberColor = when (number) {
            12, 3, 6, 9 -> "#F8ECE5"
            1 -> "#C072BA"
            2, 4 -> "#F60026"
            5, 10 -> "#FCDB02"
            7 -> "#A5D5E5"
            8 -> "#E20081"
            11 -> "#9EC824"
            else -> null
        }
        if (numberColor != null) {
            paint.color = Color.parseColor(numberColor)
            canvas.drawText(number.toString(), clockNumberX.toInt().toFloat(), clockNumberY.toInt().toFloat(), paint)
        }
    }

    // Hour hand
    val hourCanvasWidth = canvas.width
    val hourCanvasHeight = canvas.height
    val hourCenterX = hourCanvasWidth / 2
    val hourCenterY = hourCanvasHeight / 2
    // Each hand gets its own filled paint, so the shape comes from the path, not from strokes.
    val hourPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    hourPaint.style = Paint.Style.FILL
    hourPaint.strokeCap = Paint.Cap.ROUND
    hourPaint.color = Color.parseColor("#F7E313")
    hourPaint.strokeWidth = hourCenterX / 30f
    val hourValue = Integer.parseInt(hours).toFloat()
    // The hour position is counted in minute steps: (hours + minutes / 60) · 5, so 3:30 gives
    // 17.5, and the angle is that times 6 degrees minus 90, here 15 degrees below the 3 o'clock
    // direction.
    val hourPosition = (Integer.parseInt(minutes) / 60f + hourValue) * 5f
    val hourPositionD = hourPosition.toDouble()
    val hourAngle = hourPositionD * Math.PI / 30.0 - Math.PI / 2
    val originX = hourCenterX.toDouble()
    Math.cos(hourAngle)
    val widthD = hourCanvasWidth.toDouble()
    val originY = hourCenterY.toDouble()
    Math.sin(hourAngle)
    Math.cos(hourAngle)
    Math.sin(hourAngle)
    // The kite has five corners: two base points width / 50 from the centre at right angles to the
    // hand, two shoulders 0.8 steps either side at half the radius, and the tip.
    val hourPath = Path()
    val hourBackAngle = (hourPosition + 15f).toDouble() * Math.PI / 30.0 - Math.PI / 2
    // Adding 15 steps turns 90 degrees, and subtracting the offset puts the first base point on
    // one side of the pivot.
    hourPath.moveTo((originX - Math.cos(hourBackAngle) * widthD / 50.0).toInt().toFloat(), (originY - Math.sin(hourBackAngle) * widthD / 50.0).toInt().toFloat())
    val hourLeftAngle = (hourPositionD - 0.8) * Math.PI / 30.0 - Math.PI / 2
    val hourSideLength = originX - originX / 2.0
    hourPath.lineTo((Math.cos(hourLeftAngle) * hourSideLength + originX).toInt().toFloat(), (Math.sin(hourLeftAngle) * hourSideLength + originY).toInt().toFloat())
    // The tip reaches about 0.545 of half the width, beyond the shoulders at 0.5, giving a pointed
    // end.
    val hourTipLength = originX - originX / 2.2
    hourPath.lineTo((Math.cos(hourAngle) * hourTipLength + originX).toInt().toFloat(), (Math.sin(hourAngle) * hourTipLength + originY).toInt().toFloat())
    val hourRightAngle = (hourPositionD + 0.8) * Math.PI / 30.0 - Math.PI / 2
    hourPath.lineTo((Math.cos(hourRightAngle) * hourSideLength + originX).toInt().toFloat(), (Math.sin(hourRightAngle) * hourSideLength + originY).toInt().toFloat())
    val hourOtherBackAngle = (hourPosition - 15f).toDouble() * Math.PI / 30.0 - Math.PI / 2
    hourPath.lineTo((originX - Math.cos(hourOtherBackAngle) * widthD / 50.0).toInt().toFloat(), (originY - Math.sin(hourOtherBackAngle) * widthD / 50.0).toInt().toFloat())
    // The open contour is closed implicitly when it is filled, so the last base point joins back
    // to the first.
    canvas.drawPath(hourPath, hourPaint)

    // Minute hand
    val minuteCanvasWidth = canvas.width
    val minuteCanvasHeight = canvas.height
    val minuteCenterX = minuteCanvasWidth / 2
    val minuteCenterY = minuteCanvasHeight / 2
    val minutePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    minutePaint.style = Paint.Style.FILL
    // Both stroke widths are integer divisions, and the second one replaces the first; neither
    // affects the filled shape's outline much.
    minutePaint.strokeWidth = (minuteCanvasWidth / 100).toFloat()
    minutePaint.strokeCap = Paint.Cap.ROUND
    minutePaint.color = Color.parseColor("#F7E313")
    minutePaint.strokeWidth = (minuteCenterX / 30).toFloat()
    // The minute kite uses the whole minute value only, so it steps once per minute; "00" points
    // straight up.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    val minuteOriginX = minuteCenterX.toDouble()
    Math.cos(minuteAngle)
    val minuteWidthD = minuteCanvasWidth.toDouble()
    val minuteOriginY = minuteCenterY.toDouble()
    Math.sin(minuteAngle)
    Math.cos(minuteAngle)
    Math.sin(minuteAngle)
    val minutePath = Path()
    // The base points are ±15 minute steps (±90 degrees) off the hand, width / 50 from the pivot.
    val minuteBackAngle = (Integer.parseInt(minutes) + 15) * Math.PI / 30.0 - Math.PI / 2
    minutePath.moveTo((minuteOriginX - Math.cos(minuteBackAngle) * minuteWidthD / 50.0).toInt().toFloat(), (minuteOriginY - Math.sin(minuteBackAngle) * minuteWidthD / 50.0).toInt().toFloat())
    val minuteLeftAngle = (Integer.parseInt(minutes) - 0.8) * Math.PI / 30.0 - Math.PI / 2
    val minuteSideLength = minuteOriginX - minuteOriginX / 2.0
    minutePath.lineTo((Math.cos(minuteLeftAngle) * minuteSideLength + minuteOriginX).toInt().toFloat(), (Math.sin(minuteLeftAngle) * minuteSideLength + minuteOriginY).toInt().toFloat())
    val minuteTipAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    // The minute tip uses the same length as the hour tip, so the two hands differ only in angle.
    val minuteTipLength = minuteOriginX - minuteOriginX / 2.2
    minutePath.lineTo((Math.cos(minuteTipAngle) * minuteTipLength + minuteOriginX).toInt().toFloat(), (Math.sin(minuteTipAngle) * minuteTipLength + minuteOriginY).toInt().toFloat())
    val minuteRightAngle = (Integer.parseInt(minutes) + 0.8) * Math.PI / 30.0 - Math.PI / 2
    minutePath.lineTo((Math.cos(minuteRightAngle) * minuteSideLength + minuteOriginX).toInt().toFloat(), (Math.sin(minuteRightAngle) * minuteSideLength + minuteOriginY).toInt().toFloat())
    val minuteOtherBackAngle = (Integer.parseInt(minutes) - 15) * Math.PI / 30.0 - Math.PI / 2
    minutePath.lineTo((minuteOriginX - Math.cos(minuteOtherBackAngle) * minuteWidthD / 50.0).toInt().toFloat(), (minuteOriginY - Math.sin(minuteOtherBackAngle) * minuteWidthD / 50.0).toInt().toFloat())
    // Both hands use the same yellow, and the minute hand is drawn last, so it covers the hour
    // hand where they overlap.
    canvas.drawPath(minutePath, minutePaint)
}

/**
 * Draws a gradient ring with tick lines, fixed and passed text lines, and a thick hour and minute
 * hand; hours and minutes must parse as integers.
 */
fun drawKeepCalmDial(canvas: Canvas, typeface: Typeface?, dialScaleFactor: Float, hours: String, topText: String, middleText: String, bottomText: String, minutes: String, hourText: String) {
    val canvasWidth = canvas.width
    val canvasHeight = canvas.height
    val centerHorizontal = canvasWidth / 2
    val centerVertical = canvasHeight / 2
    // The ring radius is the smaller side over 2.2, about 491 px for 1080 wide.
    val canvasMinDim = Math.min(canvasWidth, canvasHeight) / 2.2f

    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    paint.textAlign = Paint.Align.CENTER
    paint.isAntiAlias = true
    paint.typeface = typeface

    canvas.translate(0f, 0f)
    canvas.scale(dialScaleFactor / 50f, dialScaleFactor / 50f, centerHorizontal.toFloat(), centerVertical.toFloat())
    val dialScale = dialScaleFactor / 50f
    val centerX = centerHorizontal.toFloat()
    val centerY = centerVertical.toFloat()
    canvas.scale(dialScale, dialScale, centerX, centerY)

    val gradientColor = intArrayOf(Color.parseColor("#C7FF50"), Color.parseColor("#FFFF46"))
    val widthF = canvasWidth.toFloat()
    // A horizontal gradient across the full width colours the ring; MIRROR repeats it reversed
    // past the ends.
    paint.shader = LinearGradient(0f, 0f, widthF, 0f, gradientColor, null, Shader.TileMode.MIRROR)
    paint.strokeWidth = widthF / 30f
    canvas.drawCircle(centerX, centerY, canvasMinDim, paint)

    // The ticks keep the gradient shader because it is cleared only after the loop.
    paint.strokeWidth = widthF / 120f
    // The angle steps 30 degrees per pass, so the 60 passes fall on 12 positions, 12 at the top
    // and 3 at the right.
    for (i in 0 until 60) {
        val angle = Math.toRadians((i * 30).toFloat().toDouble())
        val originX = centerHorizontal.toDouble()
        val radius = canvasMinDim.toDouble()
        val originY = centerVertical.toDouble()
        // Each tick runs from the ring inward to radius / 1.15, about 427 px for a 491 px ring.
        canvas.drawLine(
            (Math.sin(angle) * radius + originX).toFloat().toInt().toFloat(),
            (originY - Math.cos(angle) * radius).toFloat().toInt().toFloat(),
            (originX + Math.sin(angle) * radius / 1.149999976158142).toFloat().toInt().toFloat(),
            (originY - Math.cos(angle) * radius / 1.149999976158142).toFloat().toInt().toFloat(),
            paint
        )
    }

    // The shader is cleared so the text lines draw in plain white.
    paint.shader = null
    paint.style = Paint.Style.FILL
    paint.textSize = widthF / 8f
    paint.color = Color.WHITE
    canvas.drawText(topText, centerX, centerY / 1.1f, paint)
    paint.textSize = widthF / 6f
    canvas.drawText(middleText, centerX, 1.05f * centerY, paint)
    paint.textSize = widthF / 10f
    // hourText and minutes are shown as "hh:mm" between the middle and bottom lines.
    canvas.drawText(hourText + ":" + minutes, centerX, 1.15f * centerY, paint)
    paint.textSize = widthF / 20f
    canvas.drawText(bottomText, centerX, 1.3f * centerY, paint)
    paint.textSize = widthF / 15f
    // The fixed phrase sits highest, at centerY / 1.38, above the topText line.
    canvas.drawText("KEEP CALM", centerX, centerY / 1.38f, paint)

    val handCanvasWidth = canvas.width
    val handCanvasHeight = canvas.height
    val handCenterX = handCanvasWidth / 2
    val handCenterY = handCanvasHeight / 2
    val handPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    handPaint.style = Paint.Style.FILL
    handPaint.strokeCap = Paint.Cap.ROUND
    handPaint.color = Color.WHITE
    // One stroke, width / 25 (about 43 px for 1080), is used for both hands.
    val handStroke = handCanvasWidth / 25f
    handPaint.strokeWidth = handStroke

    // Hour hand
    val hourAngle = (Integer.parseInt(hours) - 3) * 0.5235987755982988
    val originX = handCenterX.toDouble()
    val widthD = handCanvasWidth.toDouble()
    val originY = handCenterY.toDouble()
    // The hour hand starts width / 7 from the centre and ends at half the width less a 2.6th of
    // it: for 1080, from 154 to about 332 px.
    val hourTailY = (Math.sin(hourAngle) * widthD / 7.0 + originY).toInt()
    val hourLength = originX - originX / 2.6
    canvas.drawLine(
        (Math.cos(hourAngle) * widthD / 7.0 + originX).toInt().toFloat(),
        hourTailY.toFloat(),
        (Math.cos(hourAngle) * hourLength + originX).toInt().toFloat(),
        (Math.sin(hourAngle) * hourLength + originY).toInt().toFloat(),
        handPaint
    )

    handPaint.color = Color.WHITE
    // This seconds angle is computed, but no drawing in this function reads it.
    val secondAngle = (System.currentTimeMillis() % 60000L / 1000.0f).toDouble() * Math.PI / 30.0 - Math.PI / 2
    Math.cos(secondAngle)
    Math.sin(secondAngle)

    // Minute hand
    handPaint.color = Color.WHITE
    handPaint.strokeWidth = handStroke
    // The minute angle puts "00" at the top and "30" at the bottom.
    val minuteAngle = Integer.parseInt(minutes) * Math.PI / 30.0 - Math.PI / 2
    val minuteTailX = (Math.cos(minuteAngle) * widthD / 7.0 + originX).toInt()
    val minuteTailY = (Math.sin(minuteAngle) * widthD / 7.0 + originY).toInt()
    // The minute hand runs from width / 7 out to half the width less width / 15.6: 154 to about
    // 471 px for 1080.
    val minuteLength = originX - widthD / 15.6
    canvas.drawLine(
        minuteTailX.toFloat(),
        minuteTailY.toFloat(),
        (Math.cos(minuteAngle) * minuteLength + originX).toInt().toFloat(),
        (Math.sin(minuteAngle) * minuteLength + originY).toInt().toFloat(),
        handPaint
    )
}

/**
 * isWhitespace rejects no-break spaces such as U+00A0, and isSpaceChar rejects tabs and line
 * breaks, so combining them accepts both groups.
 */
fun isWhitespaceChar(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

/**
 * Returns a HashMap capacity that holds expectedSize entries without resizing at the default 0.75
 * load factor.
 */
fun mapCapacity(expectedSize: Int): Int =
    if (expectedSize < 0) {
        // Negative sizes pass through unchanged, so a LinkedHashMap built with the result throws
        // IllegalArgumentException.
        expectedSize
    } else {
        if (expectedSize < 3) {
            // Small sizes get one extra slot: 0 gives 1 and 2 gives 3.
            expectedSize + 1
        } else {
            // Below 2^30 the size is divided by 0.75 and increased by 1: 6 gives 9 and 12 gives
            // 17.
            if (expectedSize < 1073741824) {
                ((expectedSize / .75F) + 1.0F).toInt()
            } else {
                // At 2^30 and above the division would pass the Int range, so the largest Int is
                // returned.
                Int.MAX_VALUE
            }
        }
    }

/**
 * Builds an insertion-ordered map from pairs; when a key repeats, the later value wins but the key
 * keeps its first position.
 */
fun mapOfPairs(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> {
    val map: Map<Any?, Any?>
    if (pairs.size > 0) {
        // The capacity is sized from the pair count, so no rehash happens while filling.
        val result = LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size))
        for (pair in pairs) {
            result[pair.first] = pair.second
        }
        map = result
    } else {
        // With no pairs the result is the shared read-only empty map, not a new LinkedHashMap.
        map = emptyMap()
    }
    return map
}

/* Copy of library internals that nothing in the app calls; left out of the build.
fun parseMediaTypeOrNull(mediaType: String): MediaType? {
    var result: MediaType? = null
    try {
        result = parseMediaType(mediaType)
    } catch (_: IllegalArgumentException) {
    }
    return result
}
*/

fun resolveThemeAttr(context: Context, attributeResId: Int): TypedValue? {
    // A new TypedValue is created on every call.
    val typedValue = TypedValue()
    // Passing true follows resource references to their final value; the call returns false when
    // the theme does not define the attribute, which gives null here.
    if (context.theme.resolveAttribute(attributeResId, typedValue, true)) {
        return typedValue
    }
    return null
}

/**
 * Reads a boolean theme attribute and falls back to defaultValue when the attribute is missing or
 * is not stored as a boolean.
 */
fun getThemeBoolean(context: Context, defaultValue: Boolean, attrResId: Int): Boolean {
    val typedValue = resolveThemeAttr(context, attrResId)
    // Only TYPE_INT_BOOLEAN counts; an integer or string value of the same attribute gives
    // defaultValue.
    return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
        // Boolean attributes are stored as ints, and any nonzero value counts as true.
        typedValue.data != 0
    } else {
        defaultValue
    }
}

/**
 * Like resolveThemeAttr, but a missing attribute throws IllegalArgumentException naming
 * componentName and the attribute's resource name.
 */
fun requireThemeAttr(context: Context, attributeResId: Int, componentName: String): TypedValue {
    return resolveThemeAttr(context, attributeResId) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            componentName,
            context.resources.getResourceName(attributeResId)
        )
    )
}
