package mm.fanshanjia.cloud.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import mm.fanshanjia.cloud.R

/**
 * A collapsible TextView, one could click on the text or specific
 * text specified via `setSuffixTrigger` attribute to expand or collapse
 * the TextView when text exceeds the max lines specified via `collapsedLines` attribute.
 */
class CollapsibleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    private var mSuffixColor = Color.BLUE // hold suffix color
    private var mCollapsedLines = 1 // hold collapsed lines
    /**
     * This is set whenever the text or line count changes. onLayout clears it once the text
     * overflows, so trimming runs once per new text.
     */
    private var mShouldInitLayout = true // hold if should trigger while initial
    private var mCollapsedText = " Show All" // hold the collapsed suffix text
    private var mExpandedText = " Hide" // hold the expand suffix text
    private var mExpanded // hold the state if it was expanded
            = false
    private var mSuffixTrigger = false // hold if a specific string works for trigger or not
    private var mText // hold origin text
            : String? = null

    private var mCustomClickListener: View.OnClickListener? = null // hold custom click listener
    /**
     * The whole view toggles only when the suffix is not the trigger. A custom listener is always
     * called afterwards.
     */
    private val mClickListener = View.OnClickListener { v ->
        if (!mSuffixTrigger) {
            mExpanded = !mExpanded
            applyState(mExpanded)
        }
        mCustomClickListener?.onClick(v)
    }
    /**
     * This toggles only in suffix-trigger mode, so exactly one of the two click paths changes
     * state.
     */
    private val mClickSpanListener: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (mSuffixTrigger) {
                mExpanded = !mExpanded
                applyState(mExpanded)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Apply the effect, expand/collapse (folding).
     *
     * @param needToExpand need expand or not
     */
    private fun applyState(needToExpand: Boolean) {
        if (TextUtils.isEmpty(mText)) return
        // Nothing is applied until onLayout has found the text overflowing.
        if (mShouldInitLayout) return
        var originText = mText!!

        //Trim origin text, get width of TextView after layout first
        var trimEnd: Int
        val suffix: String?
        if (!needToExpand) {
            if (mCollapsedLines - 1 < 0) throw RuntimeException(
                "CollapsedLines must equal or greater than 1"
            )
            // This needs a completed layout. Trimming starts from the end of the last visible
            // collapsed line.
            trimEnd = layout.getLineEnd(mCollapsedLines - 1)
            suffix = mCollapsedText
            // The budget is content width times line count, e.g. 300 px over 2 lines gives 600 px.
            // Text plus suffix is measured as one line and cut one character at a time until it
            // fits.
            val width = (measuredWidth - paddingLeft - paddingRight) * mCollapsedLines
            while (paint.measureText(originText.substring(0, trimEnd) + suffix) > width) {
                trimEnd -= 1
            }
            // One more character is dropped past the fit point, e.g. 40 fitting characters leave
            // 39.
            trimEnd -= 1
            originText = originText.substring(0, trimEnd)
        } else {
            suffix = mExpandedText
        }

        val spannableString = SpannableString("$originText$suffix")
        // The span covers only the suffix, e.g. 39 text characters plus " Show All" gives [39,
        // 48).
        if (mSuffixTrigger) spannableString.setSpan(
            mClickSpanListener,
            originText.length,
            originText.length + suffix!!.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(mSuffixColor),
            originText.length,
            originText.length + suffix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The text is posted, so it is not replaced inside the onLayout call that triggered this.
        this@CollapsibleTextView.post { text = spannableString }
    }

    fun setFullString(str: String?) {
        mText = str
        mShouldInitLayout = true
        // The full text is shown first; onLayout trims it only if it exceeds mCollapsedLines, and
        // text that fits gets no suffix.
        text = str
        requestLayout()
    }

    /**
     * The caller's listener is stored, not installed, because init registers mClickListener
     * through super.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mCustomClickListener = listener
    }

    /**
     * Whether it is expanded or not.
     *
     * @return true if it was expanded else false
     */
    fun isExpanded(): Boolean {
        return mExpanded
    }

    /**
     * Set expand or collapse.
     *
     * @param expand expand or collapse
     */
    fun setExpanded(expand: Boolean) {
        // Calling with the current state does nothing.
        if (mExpanded != expand) {
            mExpanded = expand
            applyState(expand)
        }
    }

    /**
     * Returns suffix color
     *
     * @return color int used for suffix color
     */
    fun getSuffixColor(): Int {
        return mSuffixColor
    }

    /**
     * Set suffix color
     *
     * @param color color int used for suffix color
     */
    fun setSuffixColor(color: Int) {
        mSuffixColor = color
        applyState(mExpanded)
    }

    /**
     * Returns collapsed lines
     *
     * @return int num of lines
     */
    fun getCollapsedLines(): Int {
        return mCollapsedLines
    }

    /**
     * Set the lines to display when it is collapsed
     *
     * @param lines int num of lines
     */
    fun setCollapsedLines(lines: Int) {
        // Restoring the full text and the flag makes the next layout re-trim with the new count.
        mCollapsedLines = lines
        mShouldInitLayout = true
        text = mText
    }

    /**
     * Whether a specific string works as trigger or not.
     *
     * @return true if a specific string was set else false
     */
    fun isSuffixTrigger(): Boolean {
        return mSuffixTrigger
    }

    /**
     * Set a specific string as trigger of collapse and expansion.
     *
     * @param trigger whether use a specific string as trigger
     */
    fun setSuffixTrigger(trigger: Boolean) {
        mSuffixTrigger = trigger
        applyState(mExpanded)
    }

    fun getCollapsedText(): String? {
        return mCollapsedText
    }

    fun setCollapsedText(collapsedText: String?) {
        this.mCollapsedText = collapsedText!!
        applyState(mExpanded)
    }

    fun getExpandedText(): String? {
        return mExpandedText
    }

    fun setExpandedText(expandedText: String?) {
        this.mExpandedText = expandedText!!
        applyState(mExpanded)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mShouldInitLayout) {
            if (lineCount > mCollapsedLines) {
                mShouldInitLayout = false
                applyState(mExpanded)
            }
        }
    }

    init {
        val theme = context.theme
        val ta = theme.obtainStyledAttributes(
            attrs, R.styleable.CollapsibleTextView, defStyle, 0
        )
        // Styleable indices: 0 lines, 1 collapsed text, 2 expanded text, 3 suffix color, 4 suffix
        // trigger.
        mSuffixColor =
            ta.getColor(3, Color.BLUE)
        mCollapsedLines =
            ta.getInt(0, 1)

        mCollapsedText = ta.getString(1) ?: ""
        if (TextUtils.isEmpty(mCollapsedText)) mCollapsedText = " Show All"
        mExpandedText = ta.getString(2) ?: ""
        if (TextUtils.isEmpty(mExpandedText)) mExpandedText = " Hide"

        mSuffixTrigger = ta.getBoolean(4, false)
        ta.recycle()
        mText = text?.toString()
        // ClickableSpan receives taps only with this movement method.
        movementMethod = LinkMovementMethod.getInstance()
        super.setOnClickListener(mClickListener)
    }
}
