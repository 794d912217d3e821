/*
 * Shows an image scaled to the screen width and draws OCR text lines over it. Each line's
 * four-point polygon is covered with a white box, and the line's text is drawn along one edge of
 * that box at a size fitted to the box. setImageSize must run first, because it sets the image and
 * display sizes that every coordinate conversion divides by. setBg and setData then supply the
 * picture and the blocks and schedule a redraw. Both onDraw and captureBitmap go through
 * drawRegions, which reuses the shared paths, paints, normal flag and region sizes, resetting them
 * for each line.
 */
package com.valtator.speakfreely.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ScreenUtils
import com.valtator.speakfreely.ui.bean.OCRResult2.ReadResult.Block
import com.valtator.speakfreely.ui.bean.OCRResult2.ReadResult.Block.Line.BoundingPolygon
import java.lang.ref.WeakReference

class OcrImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    var bitmap: Bitmap? = null
    var blocks: ArrayList<Block>? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    /**
     * Display-space size of the image, set in setImageSize; the height keeps the image's aspect
     * ratio.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * Box edge lengths of the current line in display pixels, overwritten for every line in
     * drawRegions.
     */
    var regionMaxWidth: Int = 0
    var regionMaxHeight: Int = 0

    var boxPath: Path? = Path()
    var textPath: Path? = Path()


    var boxPaint: Paint? = Paint().apply {
        isAntiAlias = true//抗锯齿
        color = Color.WHITE
        strokeWidth = 1f
    }

    var textPaint: Paint? = Paint().apply {
        isAntiAlias = true//抗锯齿
        color = Color.BLACK
        strokeWidth = 1f
        textSize = 30f
    }
    private val bounds = Rect()

    /**
     * Renders the image plus overlays into a new screen-width bitmap whose height keeps the aspect
     * ratio, e.g. a 2000x1000 image on a 1080-wide screen gives 1080x540. Returns null if anything
     * throws, including the integer division by zero when imageWidth is still 0.
     */
    fun captureBitmap(): Bitmap? {
        var result: Bitmap? = null
        try {
            result = Bitmap.createBitmap(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenWidth() * imageHeight / imageWidth,
                Bitmap.Config.ARGB_8888
            )
            val weakResult = WeakReference(result)
            val canvas: Canvas = Canvas(weakResult.get()!!)
            if (matrix != null) canvas.setMatrix(matrix)
            if (bitmap != null) {
                canvas.drawBitmap(bitmap!!, null, Rect()
                    .apply {
                        right = ScreenUtils.getScreenWidth()
                        bottom = ScreenUtils.getScreenWidth() * imageHeight / imageWidth
                        left = 0
                        top = 0
                    }, null)
            } else {
                // Without a background bitmap the capture is filled white so the overlays still
                // get a background.
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC)
            }

            drawRegions(canvas)

            result = weakResult.get()
        } catch (e: Exception) {
            e.printStackTrace()
            result = null
        }
        return result
    }

    var normal = true
    /**
     * Euclidean distance between two polygon vertices in image pixels, e.g. (0,0) to (3,4) gives
     * 5.
     */
    fun distance(
        p1: BoundingPolygon,
        p2: BoundingPolygon
    ): Double {
        return Math.sqrt(Math.pow((p2.x - p1.x).toDouble(), 2.0) + Math.pow(
            (p2.y - p1.y).toDouble(), 2.0
        ))
    }

    fun drawRegions(canvas: Canvas?) {
        blocks?.forEach { block ->
            block.lines?.forEach { line ->
                line.boundingPolygon?.let {
                    // Only four-point polygons are drawn; edges 0-1 and 2-3 are taken as the width
                    // edges, and 0-3 and 1-2 as the height edges.
                    if (!it.isEmpty() && it.size == 4) {
                        //从boundingPolygon信息上分析
                        line.text?.let { text ->
                            boxPath?.reset()
                            textPath?.reset()
                            normal = true
                            // Each extent takes the longer of two opposite edges scaled by
                            // screenWidth/imageWidth, e.g. edges of 100 and 110 in a 2000-wide
                            // image shown 1080 wide give 110*0.54 = 59 px.
                            regionMaxHeight = (Math.max(
                                distance(it[0], it[3]),
                                distance(it[1], it[2])
                            ) * screenWidth.toDouble() / imageWidth.toDouble()).toInt()
                            regionMaxWidth = (Math.max(
                                distance(it[0], it[1]),
                                distance(it[2], it[3])
                            ) * screenWidth.toDouble() / imageWidth.toDouble()).toInt()

                            // The first fit lets the text run along the longer of width and
                            // height, so in a tall narrow box the text can be wider than the box;
                            // the check below handles that.
                            textPaint?.textSize = fitTextSizeInBox(text, regionMaxWidth, regionMaxHeight)

                            //测量文字
                            var rect = Rect().also {
                                textPaint?.getTextBounds(text, 0, text.length, it)
                            }

                            // An overflow of up to 20% refits the text strictly to width and
                            // height, e.g. with a limit of 100 a measured 115 is refitted, while
                            // 130 sets normal to false so the text runs along the edge from vertex
                            // 1 to vertex 2 instead.
                            if (rect.width() > regionMaxWidth) {
                                //放不下
                                if (rect.width() > regionMaxWidth * 1.2) {
                                    //偏差太大，文字改沿第1到第2个顶点的边绘制
                                    normal = false
                                } else {
                                    //勉强能放下
                                    textPaint?.textSize =  fitTextSizeToBox(text, regionMaxWidth, regionMaxHeight)
                                    normal = true
                                }
                            }


                            // Each vertex maps to display space with x scaled by
                            // screenWidth/imageWidth and y by screenHeight/imageHeight; the box
                            // path traces all four vertices, and the text path gets segment 0 to 1
                            // when normal is true, or 1 to 2 otherwise.
                            it.forEachIndexed { index, pointF ->
                                if (0 == index) {
                                    boxPath?.moveTo(
                                        pointF.x.toFloat() * screenWidth / imageWidth,
                                        pointF.y.toFloat() * screenHeight / imageHeight
                                    )
                                    if (normal) {
                                        textPath?.moveTo(
                                            pointF.x.toFloat() * screenWidth / imageWidth,
                                            pointF.y.toFloat() * screenHeight / imageHeight
                                        )
                                    }
                                } else if (1 == index) {
                                    boxPath?.lineTo(
                                        pointF.x.toFloat() * screenWidth / imageWidth,
                                        pointF.y.toFloat() * screenHeight / imageHeight
                                    )
                                    if (normal) {
                                        textPath?.lineTo(
                                            pointF.x.toFloat() * screenWidth / imageWidth,
                                            pointF.y.toFloat() * screenHeight / imageHeight
                                        )
                                    } else {
                                        textPath?.moveTo(
                                            pointF.x.toFloat() * screenWidth / imageWidth,
                                            pointF.y.toFloat() * screenHeight / imageHeight
                                        )
                                    }
                                } else if (2 == index) {
                                    boxPath?.lineTo(
                                        pointF.x.toFloat() * screenWidth / imageWidth,
                                        pointF.y.toFloat() * screenHeight / imageHeight
                                    )
                                    if (!normal) {
                                        textPath?.lineTo(
                                            pointF.x.toFloat() * screenWidth / imageWidth,
                                            pointF.y.toFloat() * screenHeight / imageHeight
                                        )
                                    }
                                } else {
                                    boxPath?.lineTo(
                                        pointF.x.toFloat() * screenWidth / imageWidth,
                                        pointF.y.toFloat() * screenHeight / imageHeight
                                    )
                                }
                            }
                            boxPath?.close()
                            // boxPaint keeps Paint's default FILL style, so the quadrilateral is
                            // painted solid white over that part of the image.
                            canvas?.drawPath(boxPath!!, boxPaint!!)

                            //测量文字边界，用其高度作为路径上的垂直偏移
                            textPaint!!.getTextBounds(text, 0, text.length, bounds)
                            // Using the text bounds height as the vertical offset moves the
                            // baseline off the path, so the glyphs sit inside the box rather than
                            // above its edge.
                            canvas?.drawTextOnPath(text, textPath!!, 0f, bounds.height().toFloat(), textPaint!!)
                        }
                    }
                }

            }//end lines foreach
        }//end block foreach
    }

    /**
     * +-------------------> maxWidth  (x)
     * |
     * |
     * |
     * maxHeight (y)
     *
     * 计算 （maxWidth, maxHeight） 约束下 的最大字体大小
     */
    fun fitTextSizeInBox(text: String, w: Int, h: Int): Float {
        // Fixed fallback size, used only when neither limit is positive.
        if (w <= 0 && h <= 0) {
            return 20f
        }

        // 较长的一边作为宽，较短的一边作为高
        val maxW = maxOf(w, h)
        val maxH = minOf(w, h)

        val testPaint = Paint()
        val bounds = Rect()

        var textSize = 200f // 初始字号
        testPaint.setTextSize(textSize)
        testPaint.getTextBounds(text, 0, text.length, bounds)

        // Steps down by 1 from 200 with a fresh default Paint until the bounds fit, giving the
        // largest whole size that fits; this can take up to about 200 measurements per line on
        // every draw.
        while (bounds.width() > maxW || bounds.height() > maxH) {
            textSize--
            testPaint.setTextSize(textSize)
            testPaint.getTextBounds(text, 0, text.length, bounds)
        }

        return textSize
    }

    /**
     * +-------------------> maxWidth  (x)
     * |
     * |
     * |
     * maxHeight (y)
     *
     * 计算 （maxWidth, maxHeight） 约束下 的最大字体大小
     */
    fun fitTextSizeToBox(text: String, w: Int, h: Int): Float {
        // Same search as fitTextSizeInBox, but the limits are not swapped: the text width must fit
        // w and its height must fit h.
        if (w <= 0 && h <= 0) {
            return 20f
        }

        val testPaint = Paint()
        val bounds = Rect()

        var textSize = 200f // 初始字号
        testPaint.setTextSize(textSize)
        testPaint.getTextBounds(text, 0, text.length, bounds)

        while (bounds.width() > w || bounds.height() > h) {
            textSize--
            testPaint.setTextSize(textSize)
            testPaint.getTextBounds(text, 0, text.length, bounds)
        }

        return textSize
    }

    /**
     * After this, onDraw draws nothing until setBg supplies a new bitmap, because it only draws
     * when bitmap is non-null.
     */
    fun releaseBitmap() {
        bitmap?.recycle()
        bitmap = null
        blocks = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap is stretched to screenWidth x screenHeight, the same space drawRegions maps
        // vertices into, so the boxes line up with the picture.
        bitmap?.let {
            try {
                //绘制原始图片
                canvas.drawBitmap(it, null, Rect().apply {
                    right = screenWidth
                    bottom = screenHeight
                    left = 0
                    top = 0
                }, null)
                
                drawRegions(canvas)

            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    fun setImageSize(width: Int, height: Int) {
        imageHeight = height
        imageWidth = width

        screenWidth = ScreenUtils.getScreenWidth()
        // The height follows the aspect ratio, e.g. a 1000x1500 image on a 1080-wide screen gives
        // 1620; a width of 0 throws ArithmeticException here.
        screenHeight = ScreenUtils.getScreenWidth() * imageHeight / imageWidth
    }

    fun setBg(bitmap: Bitmap) {
        this.bitmap = bitmap
        // postInvalidate lets setBg and setData be called from threads other than the main thread.
        postInvalidate()
    }

    fun setData(blocks: ArrayList<Block>?) {
        this.blocks = blocks
        postInvalidate()
    }
}
