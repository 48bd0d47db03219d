/*
 * Shows today's task progress as a snake-shaped grid of five columns. Each onResume fetches
 * today's tasks, and the result fills text spans, a progress ring and a list with one cell per
 * task. Cells run left to right on even rows and right to left on odd rows. Invisible placeholders
 * pad an odd partial last row so its real cells sit at the right edge. SnakeAdapter maps each grid
 * position back to task order to choose its look, while ConnectorDecoration reads the same items
 * list to draw lines joining consecutive cells.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.TodayTaskResponse
import mm.fanshanjia.cloud.databinding.ActivityTaskTodayBinding
import mm.fanshanjia.cloud.http.GN

class TaskTodayActivity : AppActivity() {

    companion object {
        /**
         * Grid width; sortData, the padding step, the decoration and ItemHolder.bind all derive
         * rows and columns from it.
         */
        private const val COLUMN_COUNT = 5
        private const val ITEM_COUNT = 20
        private const val PLACEHOLDER = "placeHolder"
        fun start(context: Context) {
            val intent = Intent(context, TaskTodayActivity::class.java)
            context.startActivity(intent)
        }
    }


    private val binding by lazy { ActivityTaskTodayBinding.inflate(layoutInflater) }

    /**
     * Shared by SnakeAdapter and ConnectorDecoration and refilled on every fetch; entries whose
     * is_lins is true are placeholders.
     */
    private val items = mutableListOf<TodayTaskResponse>()
    /**
     * Holds the decoration added by the latest fetch; cleared in onDestroy.
     */
    private var currentDecoration: ConnectorDecoration? = null

    override fun setBingView() {
        setContentView(binding.root)
    }
    override fun initData() {}

    override fun initView() {
        setOnClickListener(R.id.llCompleted, R.id.llPending)
        // Sets up the five-column grid here; updateUIWithTodayTasks only creates one if it is
        // missing.
        binding.rvTaskProgress.layoutManager = GridLayoutManager(this, COLUMN_COUNT)

    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.llCompleted -> {
                startActivity(TaskRecordActivity::class.java)
            }

            R.id.llPending -> {
                startActivity(DoTaskActivity::class.java)
            }

        }
    }

    /**
     * Fetching on every resume reloads the counts after returning from the record or task screens;
     * initData does nothing.
     */
    override fun onResume() {
        super.onResume()
        fetchTodayTasks()
    }

    private fun fetchTodayTasks() {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getTodayTasks()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {
                    updateUIWithTodayTasks(response.responseData)
                } else  {
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }

    }

    private fun updateUIWithTodayTasks(data: TodayTaskResponse?) {
        // A null payload leaves the previous content in place.
        if (data == null) {
            // 处理空数据情况
            return
        }

        // Each setForegroundColor and setFontSize styles the segment appended just before it, so
        // the completed count and slash are dark and 16sp while the total keeps the view's own
        // style.
        SpanUtils.with(binding.tvProgress)
            .append("${data.today_completed_num}/")
            .setForegroundColor(Color.parseColor("#ff363646"))
            .setFontSize(SizeUtils.sp2px(16f)) // 设置字体大小
            .append("${data.today_task_all_num}")
            .create()


        SpanUtils.with(binding.tvCompletedCount)
            .append("已完成")
            .append(data.today_completed_num.toString())
            .setForegroundColor(getColor(R.color.main))
            .append("个任务")
            .create()

        SpanUtils.with(binding.tvPendingCount)
            .append("待完成")
            .append(data.today_no_task_num.toString())
            .setForegroundColor(getColor(R.color.main))
            .append("个任务")
            .create()

        SpanUtils.with(binding.tvTaskCount)
            .append("今日已完成")
            .append(data.today_completed_num.toString())
            .setForegroundColor(getColor(R.color.main))
            .append("个任务")
            .create()


        SpanUtils.with(binding.tvTaskDesc)
            .append("每日需要累计完成")
            .append(data.today_task_all_num.toString())
            .setForegroundColor(getColor(R.color.main)).setFontSize(SizeUtils.sp2px(14f))
            .append("个任务才能获得")
            .append(data.reward_beans.toString())
            .setForegroundColor(getColor(R.color.main)).setFontSize(SizeUtils.sp2px(18f))
            .append("个金豆")
            .create()

        val progress = data.progress
        binding.progressRing.setProgress(progress)
        binding.progressRing.setQMUIProgressBarTextGenerator { qmuiProgressBar, value, maxValue ->
            "${value * 100 / maxValue}%"
        }

        // 创建数据
        val originalItems = (0 until data.today_task_all_num).map {
            // One entry per task, all the same data instance, so reordering changes no content and
            // each cell's state comes from its position in ItemHolder.bind. A zero or negative
            // today_task_all_num gives an empty grid.
            data
        }

        // 获取排序后的列表
        val sortedItems2 = sortData(originalItems, COLUMN_COUNT)

        // The decoration keeps reading this list object, so it is cleared and refilled rather than
        // replaced.
        items.clear()
        items.addAll(sortedItems2)


        // Pads only when the last row is partial and its index, size / COLUMN_COUNT, is odd, so
        // that row runs right to left. Example: 8 tasks leave 3 in row 1. Those 3 are lifted off,
        // 2 placeholders appended and the 3 put back, giving 10 entries with the real ones in
        // columns 2 to 4.
        if (!(items.size % COLUMN_COUNT == 0 || items.size / COLUMN_COUNT % 2 == 0)) {
            val takeLast = items.takeLast(items.size % COLUMN_COUNT)

            val collect =
                (0 until COLUMN_COUNT - items.size % COLUMN_COUNT).map {
                    TodayTaskResponse(
                        today_task_all_num = 0,
                        today_completed_num = 0,
                        task_desc = "",
                        reward_beans = 0,
                        today_no_task_num = 0,
                        progress = 0,
                        is_lins = true
                    )
                }
            // 按位置移除最后一行，避免误删相同的元素
            repeat(takeLast.size) { items.removeAt(items.lastIndex) }
            // Placeholders go first and the saved tail after them, so the reversed row starts at
            // the right edge under the end of the row above.
            items.addAll(collect)
            items.addAll(takeLast)
        }

        // 配置RecyclerView
        binding.rvTaskProgress.run {
            // 移除旧的装饰器
            if (itemDecorationCount > 0) {
                // Removing from the highest index down keeps the remaining indices valid; without
                // this, every fetch would stack another decoration.
                for (i in itemDecorationCount - 1 downTo 0) {
                    removeItemDecorationAt(i)
                }
            }

            // 设置布局管理器
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(this@TaskTodayActivity, COLUMN_COUNT)
            }

            // 添加新的装饰器并保存引用
            val newDecoration = ConnectorDecoration(this@TaskTodayActivity)
            currentDecoration = newDecoration
            addItemDecoration(newDecoration)

            // 设置适配器
            adapter = SnakeAdapter(this@TaskTodayActivity, items)
        }

    }


    // 奇数行反转顺序，实现蛇形排列
    private fun sortData(
        list: List<TodayTaskResponse>, columnCount: Int
    ): List<TodayTaskResponse> {
        // Reverses odd rows by swapping each left-half column with its mirror, leaving the middle
        // of five columns in place. A partial odd last row is mirrored only within its own
        // lastNodeCount cells. Example: 8 items put 3 nodes in row 1, so index 5 swaps with 7 and
        // index 6 stays.
        val newList = list.toMutableList()
        // Ceiling division: 8 items over 5 columns gives 2 rows.
        val totalRows = (list.size + columnCount - 1) / columnCount // 总行数
        val lastNodeCount = list.size % columnCount // 最后一行的节点数量
        for (index in list.indices) {
            val currentLine = index / columnCount // 当前行数
            if (isOdd(currentLine)) { // 只处理奇数行
                val columnIndex = index % columnCount // 当前行中的列索引

                // 确保只对前一半的节点进行排序
                if (columnIndex < columnCount / 2) {
                    if (lastNodeCount == 0 && currentLine <= totalRows - 1) {
                        // 最后一行已填满，正常处理所有行
                        swapItems(newList, index, currentLine, columnCount, columnIndex)
                    } else if (lastNodeCount != 0 && currentLine < totalRows - 1) {
                        // 最后一行有节点数量，跳过最后一行
                        swapItems(newList, index, currentLine, columnCount, columnIndex)
                    } else if (lastNodeCount != 0 && currentLine == totalRows - 1) {
                        // 处理最后一行
                        if (columnIndex % lastNodeCount < lastNodeCount / 2) {
                            swapLastLineItems(
                                newList, index, currentLine, columnCount, columnIndex, lastNodeCount
                            )
                        }
                    }
                }
            }
        }

        return newList
    }

    // 交换列表中的元素
    private fun swapItems(
        list: MutableList<TodayTaskResponse>,
        index: Int,
        currentLine: Int,
        columnCount: Int,
        columnIndex: Int,
    ) {
        // Mirror column within the row: with 5 columns, index 5 (row 1, column 0) pairs with 9,
        // and index 6 pairs with 8.
        val targetIndex = currentLine * columnCount + (columnCount - 1 - columnIndex)
        val temp = list[index]
        list[index] = list[targetIndex]
        list[targetIndex] = temp
    }

    // 处理最后一行的元素交换
    private fun swapLastLineItems(
        list: MutableList<TodayTaskResponse>,
        index: Int,
        currentLine: Int,
        columnCount: Int,
        columnIndex: Int,
        lastLineNodeCount: Int,
    ) {
        // Mirrors within only the filled part of the row: with 3 nodes in row 1, index 5 maps to 5
        // + (3 - 1 - 0) = 7.
        val targetIndex =
            currentLine * columnCount + (lastLineNodeCount - 1 - (columnIndex % lastLineNodeCount))
        val temp = list[index]
        list[index] = list[targetIndex]
        list[targetIndex] = temp
    }

    // 判断一个数字是否为奇数
    private fun isOdd(number: Int): Boolean = number % 2 != 0

    override fun onDestroy() {
        super.onDestroy()
        currentDecoration = null
    }

    // 自定义连接装饰器
    inner class ConnectorDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * Inset on every side of each cell. Because decorated bounds include it, a line from
         * bounds.bottom - space to bounds.bottom + space covers exactly the gap between two
         * neighbouring cells.
         */
        private val space = context.dpToPx(14)
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = (Color.parseColor("#FFE7DA")) // 根据需求设置颜色
            strokeWidth = context.dpToPx(4).toFloat() // 根据需求设置线宽
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.set(space, space, space, space)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Without a layout manager there are no decorated bounds to measure, so nothing is
            // drawn.
            val layoutManager = parent.layoutManager ?: return

            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // layoutPosition indexes straight into items because the adapter was built from
                // that same list; the bound check skips children whose position lies past the
                // current list.
                val position = parent.getChildViewHolder(child).layoutPosition

                // 跳过占位符的连接线绘制
                if (position < items.size && !items[position].is_lins) {
                    val rect = Rect().apply {
                        left = layoutManager.getDecoratedLeft(child)
                        right = layoutManager.getDecoratedRight(child)
                        top = layoutManager.getDecoratedTop(child)
                        bottom = layoutManager.getDecoratedBottom(child)
                    }
                    drawConnectors(canvas, rect, position, parent)
                }
            }
        }

        private fun drawConnectors(
            canvas: Canvas, bounds: Rect, position: Int, parent: RecyclerView
        ) {
            val centerX = bounds.left + bounds.width() / 2
            val centerY = bounds.top + bounds.height() / 2

            // 判断是否需要绘制竖直连接线
            if (shouldDrawVerticalConnector(position, parent.adapter?.itemCount ?: 0)) {
                canvas.drawLine(
                    centerX.toFloat(),
                    (bounds.bottom - space).toFloat(),
                    centerX.toFloat(),
                    (bounds.bottom + space).toFloat(),
                    linePaint
                )
            }

            // 判断是否需要绘制水平连接线
            if (shouldDrawHorizontalConnector(position, parent.adapter?.itemCount ?: 0)) {
                canvas.drawLine(
                    (bounds.right - space).toFloat(),
                    centerY.toFloat(),
                    (bounds.right + space).toFloat(),
                    centerY.toFloat(),
                    linePaint
                )
            }
        }

        // 判断是否需要绘制竖直连接线
        private fun shouldDrawVerticalConnector(position: Int, itemCount: Int): Boolean {
            // Vertical lines join row ends: the first column of an odd row when a full row's width
            // of positions follows, and the last column of an even row unless it is the final
            // position. itemCount includes placeholders. With 10 entries, position 4 draws down
            // toward 9, and position 5 gets none because 5 is not below 10 - 5.
            val isFirstColumn = position % COLUMN_COUNT == 0
            val isLastColumn = position % COLUMN_COUNT == COLUMN_COUNT - 1
            val isLastPosition = position == itemCount - 1
            val rowNumber = position / COLUMN_COUNT

            // 第一列奇数行的竖直连接线
            if (isFirstColumn && isOdd(rowNumber) && position < itemCount - COLUMN_COUNT) {
                return true
            }

            // 最后一列偶数行的竖直连接线
            return isLastColumn && isEven(rowNumber) && !isLastPosition
        }

        // 判断是否需要绘制水平连接线
        private fun shouldDrawHorizontalConnector(position: Int, itemCount: Int): Boolean {
            // Both parities give the same answer: a line to the right of every cell except in the
            // last column or at the final position. onDraw skips placeholders, so with 10 entries,
            // only positions 7 and 8 in row 1 draw toward their right neighbours.
            val rowNumber = position / COLUMN_COUNT
            val isLastColumn = position % COLUMN_COUNT == COLUMN_COUNT - 1
            val isLastPosition = position == itemCount - 1

            return when {
                // 偶数行的水平连接线
                isEven(rowNumber) -> !isLastColumn && !isLastPosition
                // 奇数行的水平连接线
                isOdd(rowNumber) -> !isLastColumn && !isLastPosition
                else -> false
            }
        }

        private fun isOdd(number: Int) = number % 2 != 0
        private fun isEven(number: Int) = !isOdd(number)
    }

    // RecyclerView适配器类
    inner class SnakeAdapter(
        private val context: Context, private val items: List<TodayTaskResponse>
    ) : RecyclerView.Adapter<SnakeAdapter.ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(
                LayoutInflater.from(context).inflate(R.layout.bao_xiang_item, parent, false)
            )

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun getItemCount(): Int = items.size

        inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.item_tv)
            private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)

            fun bind(item: TodayTaskResponse, position: Int) {
                // INVISIBLE keeps the placeholder's grid slot, so the cells after it stay in their
                // columns.
                itemView.visibility = if (item.is_lins) View.INVISIBLE else View.VISIBLE
                // Converts a grid position back to task order by mirroring odd rows. With 10
                // entries, positions 9, 8 and 7 map to tasks 5, 6 and 7, and the placeholders at 5
                // and 6 map to 9 and 8.
                val realPosition = if (isOdd(position / COLUMN_COUNT)) {
                    // 奇数行 (0-indexed)，使用逆向索引
                    (position / COLUMN_COUNT) * COLUMN_COUNT + (COLUMN_COUNT - 1 - (position % COLUMN_COUNT))
                } else {
                    // 偶数行 (0-indexed)，使用正向索引
                    position
                }

                // The final task shows the reward count and box image, red with the lit box only
                // when every task is complete. Placeholders fall through to the else branch, where
                // their zero counts make them render as pending while staying invisible.
                if (!item.is_lins && realPosition == item.today_task_all_num - 1) {
                    // 最后一项特殊处理
                    if (item.today_task_all_num == item.today_completed_num) {
                        textView.setTextColor(Color.RED)
                        textView.text = "${item.reward_beans}"
                        ivIcon.setImageResource(R.drawable.ic_task_box)
                    } else {
                        textView.text = "${item.reward_beans}"
                        textView.setTextColor(Color.parseColor("#B0B0B0"))
                        ivIcon.setImageResource(R.drawable.ic_task_box_off)
                    }
                } else {
                    // Tasks earlier in order than the completed count show as done; for example,
                    // with 3 completed, realPositions 0 to 2 show as done.
                    if (realPosition< item.today_completed_num) {
                        textView.text = "已完成"
                        textView.setTextColor(Color.parseColor("#767C9A"))
                        ivIcon.setImageResource(R.drawable.ic_gold_bean)
                    } else {
                        textView.text = "未完成"
                        textView.setTextColor(Color.parseColor("#B0B0B0"))
                        ivIcon.setImageResource(R.drawable.ic_gold_bean_gray)
                    }
                }
            }
        }
    }

}

/**
 * Converts density-independent pixels to pixels for the current display, truncating toward zero;
 * for example, 14dp at density 3.0 gives 42.
 */
internal fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).toInt()

/**
 * Short-duration toast helper, visible only inside this file.
 */
private fun Context.toast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
