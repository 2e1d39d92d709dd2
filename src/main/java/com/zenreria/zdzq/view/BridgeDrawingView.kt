/*
 * Draws a bridge arch over a fixed grid and lets the user place anchor dots, dashed lines and
 * labelled measurement lines by touch. Touch input from onTouchEvent feeds startPoint, endPoint
 * and the recentPoints smoothing window, and each finished drag is stored as a point pair in
 * lineSegments or measureSegments. onDraw and getBridgeScreenshot render the same stored state in
 * the same order (grid, arch, anchors, lines, measurements), and only onDraw adds the stroke in
 * progress. The arch is rebuilt from spanValue, heightValue and curvatureValue only when
 * updateBridge runs, so callers must call it after changing those properties and after layout,
 * since it reads width and height.
 */
package com.zenreria.zdzq.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class BridgeDrawingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 绘制工具枚举
    enum class DrawingTool {
        /**
         * BRIDGE rebuilds the arch on touch-down, ANCHOR adds one dot per touch-down, and LINE and
         * MEASURE each turn one drag into a stored segment.
         */
        BRIDGE, ANCHOR, LINE, MEASURE
    }

    // 桥梁参数
    var spanValue = 100f        // 跨径
    /**
     * heightValue maps linearly so that 50 fills 40% of the view height, and curvatureValue below
     * 0.5 selects a quadratic arch, otherwise a cubic one.
     */
    var heightValue = 25f       // 高度
    var curvatureValue = 0.8f   // 曲率

    // Canvas 核心状态
    private var drawing = false // 绘制状态标志
    /**
     * startPoint holds the raw touch-down point and endPoint the latest smoothed point; both are
     * null outside a stroke.
     */
    private var startPoint: PointF? = null
    private var endPoint: PointF? = null
    /**
     * minSpan and maxSpan only normalise spanValue when widthRatio is computed; spanValue itself
     * is never clamped.
     */
    private val minSpan = 100f  // 最小跨径
    private val maxSpan = 10000f  // 最大跨径
    private var widthRatio = 0.8f // 桥梁占屏幕宽度的比例
    private var touchRadius = 8f

    // 绘图元素
    var currentTool = DrawingTool.BRIDGE // 默认桥梁绘制
    private val bridgePath = Path()
    private val anchors = ArrayList<PointF>()
    /**
     * Each segment is a start and end pair built from fresh PointF copies at ACTION_UP, and
     * segments are only ever appended.
     */
    private val lineSegments = ArrayList<Pair<PointF, PointF>>()
    private val measureSegments = ArrayList<Pair<PointF, PointF>>()
    private val linePath = Path()
    private val measurePath = Path()

    // 弹性跟随相关变量
    private val recentPoints = ArrayList<PointF>()
    private val maxRecentPoints = 10 // 最近10个点用于平滑

    // 画笔配置
    private val gridPaint = Paint().apply {
        color = Color.WHITE
        alpha = 50
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }
    private val bridgePaint = Paint().apply {
        color = Color.parseColor("#4CD964")
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }
    private val anchorPaint = Paint().apply {
        color = Color.parseColor("#4CD964")
        strokeWidth = 4f
        style = Paint.Style.FILL
    }
    private val linePaint = Paint().apply {
        color = Color.parseColor("#4A90E2")
        strokeWidth = 2f
        style = Paint.Style.STROKE
        // The 4 px on, 4 px off dash is the only visual difference between plain lines and
        // measurement lines, which share a colour.
        pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    }
    private val measurePaint = Paint().apply {
        color = Color.parseColor("#4A90E2")
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 24f
    }

    // 比例尺计算：屏幕宽度对应 spanValue 米
    private fun distance(start: PointF, end: PointF): Float {
        val dx = end.x - start.x
        val dy = end.y - start.y
        return sqrt(dx * dx + dy * dy) / width * spanValue  // 比例尺：屏幕宽度=spanValue米
    }

    // 网格绘制（8行9列，垂直水平对齐）
    private fun drawGrid(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val rows = 8
        val columns = 9

        // 水平线：8条，间距=屏幕高度/7，最后一条=屏幕高度
        val horizontalSpacing = height / (rows - 1)
        for (i in 0 until rows) {
            val y = i * horizontalSpacing
            canvas.drawLine(0f, y, width, y, gridPaint)
        }

        // 垂直线：9条，间距=屏幕宽度/8，最后一条=屏幕宽度
        val verticalSpacing = width / (columns - 1)
        for (i in 0 until columns) {
            val x = i * verticalSpacing
            canvas.drawLine(x, 0f, x, height, gridPaint)
        }
    }

    // 计算平滑后的绘制点（加权平均）
    private fun getSmoothPoint(): PointF {
        if (recentPoints.size <= 1) return recentPoints.last()

        // 计算加权平均，最近的点权重更高
        var sumX = 0f
        var sumY = 0f
        var totalWeight = 0f

        for (i in recentPoints.indices) {
            val weight = i + 1 // 权重从1开始，最新的权重最大
            sumX += recentPoints[i].x * weight
            sumY += recentPoints[i].y * weight
            totalWeight += weight
        }

        return PointF(sumX / totalWeight, sumY / totalWeight)
    }

    // 桥梁更新核心（端点与宽度映射）
    fun updateBridge() {
        val width = width.toFloat()
        val height = height.toFloat()
        bridgePath.reset()

        // 随 spanValue 平滑变化的桥梁长度（占屏幕比例 0.4-0.9）
        widthRatio = min(
            0.9f,
            max(
                0.4f,
                0.4f + 0.5f * ((spanValue - minSpan) / (maxSpan - minSpan))
            )
        )

        // 端点：底部(height-24f)，左端x=(width*(1-widthRatio))/2，右端与之对称
        val leftMargin = (width * (1 - widthRatio)) / 2
        // widthRatio grows linearly from 0.4 at spanValue 100 to 0.9 at 10000 and is clamped
        // outside that range; spanValue 5050 gives 0.65, so on a 1000 px view the arch runs from x
        // = 175 to 825.
        val startPointX = leftMargin
        // Both endpoints sit 24 px above the bottom edge, so the arch is symmetric about the view
        // centre.
        val startPointY = height - 24f
        val endPointX = width - leftMargin
        val endPointY = height - 24f

        bridgePath.moveTo(startPointX, startPointY)
        // 映射高度（高度(m)→屏幕高度0.4）
        val mappedHeight = (heightValue / 50f) * (height * 0.4f)
        // 曲率线性映射（桥拱形状）
        when {
            // mappedHeight for heightValue 25 on an 800 px view is 25 / 50 · 320 = 160 px; a
            // quadratic control point that high puts the curve's actual apex at half of it, 80 px
            // above the base.
            curvatureValue < 0.5f -> {
                bridgePath.quadTo(
                    (startPointX + endPointX) / 2,
                    startPointY - mappedHeight,
                    endPointX,
                    endPointY
                )
            }

            else -> {
                // deep grows from 0 at curvature 0.5 to 0.2 at 1.0: with 0.8, deep is 0.12, so the
                // control points rise to 0.92 · mappedHeight and sit 0.22 of the span in from each
                // end, giving a fuller, flatter-topped arch.
                val deep = (curvatureValue - 0.5f) * 2 * 0.2f
                val cp = mappedHeight * (0.8f + deep)
                val cpx = (endPointX - startPointX) * 0.25f * (1 - deep)
                bridgePath.cubicTo(
                    startPointX + cpx, startPointY - cp,
                    endPointX - cpx, startPointY - cp,
                    endPointX, endPointY
                )
            }
        }
        // This requests a redraw, so the new arch appears without any further call from the
        // caller.
        invalidate()
    }

    // 返回当前桥梁绘图的截图 Bitmap
    fun getBridgeScreenshot(): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bmp)
        cv.drawColor(Color.BLACK)
        drawGrid(cv)
        if (!bridgePath.isEmpty) cv.drawPath(bridgePath, bridgePaint)
        anchors.forEach { a -> cv.drawCircle(a.x, a.y, 10f, anchorPaint) }
        lineSegments.forEach { (s, e) -> cv.drawLine(s.x, s.y, e.x, e.y, linePaint) }
        measureSegments.forEach { (s, e) ->
            cv.drawLine(s.x, s.y, e.x, e.y, measurePaint)
            val d = distance(s, e)
            val mx = (s.x + e.x) / 2f
            val my = (s.y + e.y) / 2f
            cv.drawText(if (d >= 1000f) "%.1fkm".format(d / 1000) else "%.1fm".format(d), mx, my, textPaint)
        }
        return bmp
    }

    // 绘制逻辑（含跟随绘制）
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        if (!bridgePath.isEmpty) canvas.drawPath(bridgePath, bridgePaint)
        anchors.forEach { anchor ->
            canvas.drawCircle(anchor.x, anchor.y, 10f, anchorPaint)
        }

        // 已完成的线画
        lineSegments.forEach { (start, end) ->
            canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
        }

        // 已完成的测量线+标注
        measureSegments.forEach { (start, end) ->
            canvas.drawLine(start.x, start.y, end.x, end.y, measurePaint)
            val dist = distance(start, end)
            val midX = (start.x + end.x) / 2
            val midY = (start.y + end.y) / 2
            canvas.drawText(
                if (dist >= 1000) "%.1fkm".format(dist / 1000) else "%.1fm".format(dist),
                midX, midY, textPaint
            )
        }

        // 正在绘制的跟随路径（不闭合）
        if (startPoint != null && endPoint != null && drawing) {
            when (currentTool) {
                DrawingTool.LINE -> {
                    if (recentPoints.size >= 2) {
                        canvas.drawLine(
                            startPoint!!.x, startPoint!!.y,
                            endPoint!!.x, endPoint!!.y,
                            linePaint
                        )
                    }
                }

                DrawingTool.MEASURE -> {
                    canvas.drawLine(
                        startPoint!!.x, startPoint!!.y,
                        endPoint!!.x, endPoint!!.y,
                        measurePaint
                    )
                    val dist = distance(startPoint!!, endPoint!!)
                    val midX = (startPoint!!.x + endPoint!!.x) / 2
                    val midY = (startPoint!!.y + endPoint!!.y) / 2
                    canvas.drawText(
                        if (dist >= 1000) "%.1fkm".format(dist / 1000) else "%.1fm".format(
                            dist
                        ), midX, midY, textPaint
                    )
                }
                else -> {} // 其他工具不绘制
            }
        }
    }

    // 触摸事件处理（跟随绘制+弹性平滑）
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentPoint = PointF(event.x, event.y)

        // event.action is compared unmasked, so secondary-pointer actions match no branch and fall
        // through to super.onTouchEvent.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { // 手指触碰：开始绘制
                drawing = true
                recentPoints.clear()
                recentPoints.add(currentPoint)
                startPoint = currentPoint
                endPoint = currentPoint

                // 初始化路径 moveTo 起点
                val path = when (currentTool) {
                    DrawingTool.LINE -> {
                        linePath.reset()
                        linePath
                    }
                    DrawingTool.MEASURE -> {
                        measurePath.reset()
                        measurePath
                    }
                    // The bridge is rebuilt from the current parameters and the method returns
                    // before moveTo, and ACTION_UP stores nothing for this tool.
                    DrawingTool.BRIDGE -> {
                        bridgePath.reset()
                        updateBridge()
                        return true
                    }
                    // Each touch-down adds one anchor, including repeated touches at the same
                    // spot.
                    DrawingTool.ANCHOR -> {
                        anchors.add(PointF(event.x, event.y))
                        invalidate()
                        return true
                    }
                }
                path.moveTo(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_MOVE -> { // 手指拖拽：连续绘制
                if (!drawing) return true

                // 添加新点到历史记录
                recentPoints.add(currentPoint)
                // Capping the window keeps smoothing local, so the weighted point lags the finger
                // by at most ten samples.
                if (recentPoints.size > maxRecentPoints) {
                    recentPoints.removeAt(0)
                }

                // 计算平滑后的点
                val smoothedPoint = getSmoothPoint()
                // endPoint is the smoothed point, not the finger position, so the preview trails
                // slightly behind fast drags.
                endPoint = smoothedPoint

                // 连续绘制到平滑点
                when (currentTool) {
                    DrawingTool.LINE -> linePath.lineTo(smoothedPoint.x, smoothedPoint.y)
                    DrawingTool.MEASURE -> measurePath.lineTo(smoothedPoint.x, smoothedPoint.y)
                    else -> {}
                }
                invalidate() // 刷新画布
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!drawing) return true
                drawing = false // 结束绘制

                // 计算最终端点
                val finalPoint = if (recentPoints.size > 1) {
                    getSmoothPoint()
                } else {
                    currentPoint
                }

                // 固定最终路径
                when (currentTool) {
                    DrawingTool.LINE -> {
                        // 保存当前绘制的线段信息（连续绘制或单线绘制）
                        startPoint?.let {
                            lineSegments.add(Pair(PointF(it.x, it.y), PointF(finalPoint.x, finalPoint.y)))
                        }
                        linePath.reset()
                    }
                    DrawingTool.MEASURE -> {
                        startPoint?.let {
                            measureSegments.add(Pair(PointF(it.x, it.y), PointF(finalPoint.x, finalPoint.y)))
                        }
                        measurePath.reset()
                    }
                    else -> {}
                }

                // 重置状态
                recentPoints.clear()
                startPoint = null
                endPoint = null
                invalidate()
                return true
            }
        }
        // Only actions matched by none of the branches above reach the default View handling.
        return super.onTouchEvent(event)
    }
}
